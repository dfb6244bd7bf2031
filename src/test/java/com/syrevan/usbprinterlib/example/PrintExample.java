/*
 * Builds two printer command sequences, an ESC/POS receipt and a TSPL label, as arrays of byte
 * arrays and streams each one to a file path given on the command line, then reports the byte
 * count for each file. main checks the arguments, assembles both arrays and calls write once per
 * file. write sends the commands in array order, so the order of the entries is the order in which
 * the printer receives them.
 */
package com.syrevan.usbprinterlib.example;

import com.syrevan.usbprinterlib.constants.labelprinter.TsplBarcodeType;
import com.syrevan.usbprinterlib.constants.labelprinter.TsplFontName;
import com.syrevan.usbprinterlib.utils.EscPosCmd;
import com.syrevan.usbprinterlib.utils.TsplCmd;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a receipt (ESC/POS) to the first path and a label (TSPL) to the second. The files stand
 * in for the printers; on Linux the same bytes can go to a device file such as /dev/usb/lp0.
 */
public class PrintExample {
    public static void main(String[] args) throws IOException {
        // Exactly two paths are required; any other count exits with status 2 before any file is
        // opened.
        if (args.length != 2) {
            System.err.println("usage: PrintExample <receipt-file> <label-file>");
            System.exit(2);
        }

        // Init comes first so that the alignment and the later commands apply from a fresh state,
        // and the cut comes last, after the three-line feed.
        byte[][] receipt = {
                EscPosCmd.escPosInit(),
                EscPosCmd.escPosSetAlign((byte) 0),
                "Hello, printer\n".getBytes("US-ASCII"),
                EscPosCmd.escPosQrCode("https://example.com/order/42".getBytes("US-ASCII")),
                EscPosCmd.escPosFeedLine((byte) 3),
                EscPosCmd.escPosCutPaper((byte) 0),
        };
        // Size and gap are set before CLS, and the drawing commands come before PRINT, because
        // PRINT (here "PRINT 1,1") outputs whatever has been drawn up to that point.
        byte[][] label = {
                TsplCmd.setLabelSize(40, 30, TsplCmd.DimensionUnit.mm),
                TsplCmd.setGapSize(2, 0, TsplCmd.DimensionUnit.mm),
                TsplCmd.setCls(),
                TsplCmd.addText(10, 10, TsplFontName.FONT_TSS24_BF2, TsplCmd.RotationDegrees.Degrees0,
                        1, 1, "Order 42", null),
                TsplCmd.addBarCode(10, 50, TsplBarcodeType.TYPE_128, 60, true,
                        TsplCmd.RotationDegrees.Degrees0, 2, 2, "000042"),
                TsplCmd.addBar(10, 140, 300, 4),
                TsplCmd.print(1, 1),
        };

        System.out.println(write(args[0], receipt) + " bytes written to " + args[0]);
        System.out.println(write(args[1], label) + " bytes written to " + args[1]);
    }

    private static int write(String path, byte[][] commands) throws IOException {
        int total = 0;
        // Try-with-resources closes the file even if a write throws, and FileOutputStream replaces
        // any existing contents rather than appending.
        try (OutputStream out = new FileOutputStream(path)) {
            for (byte[] command : commands) {
                out.write(command);
                // The total is the sum of the command array lengths; for example, the receipt's
                // first two entries add 2 and 3 bytes.
                total += command.length;
            }
        }
        return total;
    }
}
