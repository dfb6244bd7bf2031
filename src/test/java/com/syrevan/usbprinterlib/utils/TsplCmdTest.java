package com.syrevan.usbprinterlib.utils;

import com.syrevan.usbprinterlib.constants.labelprinter.TsplBarcodeType;
import com.syrevan.usbprinterlib.constants.labelprinter.TsplFontName;
import com.syrevan.usbprinterlib.utils.TsplCmd.DimensionUnit;
import com.syrevan.usbprinterlib.utils.TsplCmd.RotationDegrees;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TsplCmdTest {
    private static String text(byte[] command) {
        return new String(command, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void labelSetUp() {
        assertEquals("SIZE 40 mm,30 mm\r\n", text(TsplCmd.setLabelSize(40, 30, DimensionUnit.mm)));
        assertEquals("GAP 2 mm,0 mm\r\n", text(TsplCmd.setGapSize(2, 0, DimensionUnit.mm)));
        assertEquals("CLS\r\n", text(TsplCmd.setCls()));
        assertEquals("CLS\r\n", text(TsplCmd.clearImageBuffer()));
    }

    @Test
    public void labelSizeInchSendsNoUnitAndDotSendsDot() {
        assertEquals("SIZE 2 ,1 \r\n", text(TsplCmd.setLabelSize(2, 1, DimensionUnit.inch)));
        assertEquals("SIZE 320 dot,240 dot\r\n", text(TsplCmd.setLabelSize(320, 240, DimensionUnit.dot)));
    }

    @Test
    public void gapInDotsBecomesWholeMillimetres() {
        assertEquals("GAP 2 mm,0 mm\r\n", text(TsplCmd.setGapSize(20, 7, DimensionUnit.dot)));
    }

    @Test
    public void textWithoutCharsetUsesGb18030() {
        // 标签 in GB18030 is B1 EA C7 A9.
        byte[] expected = "TEXT 10,20,\"TSS24.BF2\",0,1,1,\"\u00B1\u00EA\u00C7\u00A9\"\r\n"
                .getBytes(StandardCharsets.ISO_8859_1);
        assertArrayEquals(expected, TsplCmd.addText(10, 20, TsplFontName.FONT_TSS24_BF2,
                RotationDegrees.Degrees0, 1, 1, "标签", null));
    }

    @Test
    public void textCharsetEmptySupportedAndUnsupported() {
        assertEquals("TEXT 0,0,\"1\",0,1,1,\"\u00B1\u00EA\u00C7\u00A9\"\r\n",
                text(TsplCmd.addText(0, 0, "1", RotationDegrees.Degrees0, 1, 1, "标签", "")));
        assertEquals("TEXT 0,0,\"1\",0,1,1,\"\u0000A\u0000B\"\r\n",
                text(TsplCmd.addText(0, 0, "1", RotationDegrees.Degrees0, 1, 1, "AB", "UTF-16BE")));
        assertEquals("TEXT 0,0,\"1\",0,1,1,\"AB\"\r\n",
                text(TsplCmd.addText(0, 0, "1", RotationDegrees.Degrees0, 1, 1, "AB", "NO-SUCH-CHARSET")));
    }

    @Test
    public void rotationIsSentInDegrees() {
        String[] degrees = {"0", "90", "180", "270"};
        RotationDegrees[] rotations = RotationDegrees.values();
        for (int i = 0; i < rotations.length; i++) {
            assertEquals("TEXT 0,0,\"1\"," + degrees[i] + ",1,1,\"A\"\r\n",
                    text(TsplCmd.addText(0, 0, "1", rotations[i], 1, 1, "A", "US-ASCII")));
            assertEquals("BARCODE 0,0,\"39\",50,0," + degrees[i] + ",1,2,\"A\"\r\n",
                    text(TsplCmd.addBarCode(0, 0, "39", 50, false, rotations[i], 1, 2, "A")));
        }
    }

    @Test
    public void bar() {
        assertEquals("BAR 10,140,300,4\r\n", text(TsplCmd.addBar(10, 140, 300, 4)));
    }

    @Test
    public void barcode() {
        assertEquals("BARCODE 10,10,\"128\",80,1,0,2,2,\"123\"\r\n", text(TsplCmd.addBarCode(10, 10,
                TsplBarcodeType.TYPE_128, 80, true, RotationDegrees.Degrees0, 2, 2, "123")));
    }

    @Test
    public void print() {
        assertEquals("PRINT 2,1\r\n", text(TsplCmd.print(2, 1)));
    }

    @Test
    public void printSendsCopyCountOnlyFrom1To999999998() {
        assertEquals("PRINT 1\r\n", text(TsplCmd.print(1, 0)));
        assertEquals("PRINT 1,999999998\r\n", text(TsplCmd.print(1, 999999998)));
        assertEquals("PRINT 1\r\n", text(TsplCmd.print(1, 999999999)));
    }
}
