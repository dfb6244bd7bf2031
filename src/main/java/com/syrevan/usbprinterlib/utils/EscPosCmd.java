/*
 * Builds raw ESC/POS command byte arrays for a receipt printer, one static method per command,
 * with no state shared between calls. Each call returns a new array that the caller sends to the
 * printer in the order it wants the commands applied. Parameters are copied into the bytes without
 * range checks, and int parameters are cast to byte, so only their low 8 bits survive.
 * escPosQrCode is the only method that chains several commands into one array. The page-mode group
 * at the end switches into page mode, sizes the page, and then prints or discards it.
 */
package com.syrevan.usbprinterlib.utils;

import org.apache.http.util.ByteArrayBuffer;

public class EscPosCmd {
    // 初始化打印机，并设置打印机为标准模式
    public static byte[] escPosInit() {
        byte[] data = {0x1B, 0x40};
        return data;
    }

    // 恢复默认值
    public static byte[] escPosDefaultLine() {
        byte[] data = {0x1B, 0x32};
        return data;
    }

    // 字符行间距
    // n为1~255，即走纸为0.125~255/5mm
    public static byte[] escPosSetLine(byte n) {
        // n is a Java byte, so spacings from 128 to 255 must be passed as negative bytes, e.g.
        // (byte) 200, which is sent as 0xC8.
        byte[] data = {0x1B, 0x33, n};
        return data;
    }

    // 选择默认字符字体
    // n为0~3
    public static byte[] escPosSetFont(byte n) {
        byte[] data = {0x1B, 0x4D, n};
        return data;
    }

    // 走纸
    // 完全切纸 15dot
    public static byte[] escPosFeed(byte dot) {
        byte data[] = {0x1B, 0x4A, dot};

        return data;
    }

    // 进纸控制指令,n为行
    public static byte[] escPosFeedLine(byte line) {
        byte data[] = {0x1B, 0x64, line};

        return data;
    }

    public static byte[] escPosModifyUnit(byte x, byte y) {
        // GS P: x and y become the horizontal and vertical motion units that other spacing
        // commands are measured in.
        byte[] data = {0x1D, 0x50, x, y};
        return data;
    }

    // n=0~2
    public static byte[] escPosSetAlign(byte n) {
        // ESC a: 0 is left, 1 is center and 2 is right; escPosQrCode sends 1 to center the code.
        byte[] data = {0x1B, 0x61, n};
        return data;
    }

    // 完全切纸 0,48 部分切纸 1,49
    public static byte[] escPosCutPaper(byte n) {
        byte[] data = {0x1D, 0x56, n};
        return data;
    }

    public static byte[] escPosOpenCashBox(byte n, byte m) {
        // The pin byte is fixed at 0x00, so only n (on time) and m (off time) vary.
        byte[] data = {0x1B, 0x70, 0x00, n, m};
        return data;
    }

    public static byte[] escPosGetStatus(byte n) {
        // Only builds the DLE EOT request; the status byte the printer sends back has to be read
        // separately.
        byte[] data = {0x10, 0x04, n};
        return data;
    }

    // 打印条码
    // HRI条码字符位置
    public static byte[] setBarCodeHriPosition(byte n) {
        //n-->0,不打印 1，上 2, 下 3，上下
        byte[] data = {0x1D, 0x48, n};

        return data;
    }

    // 设置条码高度
    public static byte[] setBarCodeHeight(int n) {
        //n范围为1-255 默认是162
        byte[] data = {0x1D, 0x68, (byte) n};

        return data;
    }

    // HRI条码字符字体
    public static byte[] setBarCodeHriFont(byte n) {
        //n--> 0,标准 1,压缩
        byte[] data = {0x1D, 0x66, n};
        return data;
    }

    // 打印位图
    public static byte[] escPosBitmap(byte[] data) {
        int m = 33;  // 设置为24点密度模式
        // In 24-dot mode each column takes 3 bytes, so data.length is divided by 3; 1200 bytes
        // give 400 columns, sent as n1 = 144 and n2 = 1. Extra bytes left over by the division are
        // still copied but not counted.
        int n0 = data.length / 3;
        byte n1 = (byte) (n0 % 256);
        byte n2 = (byte) (n0 / 256);
        // Layout: 5 header bytes (ESC * m n1 n2), the image data at offset 5, then 3 trailer
        // bytes, which is why 8 is added.
        byte[] tmpArray = new byte[data.length + 8];

        for (int i = 0; i < data.length; i++) {
            tmpArray[i + 5] = data[i];
        }

        tmpArray[0] = 0x1B;
        tmpArray[1] = 0x2A;
        tmpArray[2] = (byte) m;
        tmpArray[3] = n1;
        tmpArray[4] = n2;

        // The trailer is ESC J 24, which feeds 24 dots after the strip so the next strip starts
        // below it.
        tmpArray[data.length + 5] = 0x1B;
        tmpArray[data.length + 6] = 0x4A;
        tmpArray[data.length + 7] = 24;
        return tmpArray;
    }

    //页参数
    //设置打印的宽度 mm为单位
    // 该设置仅在页模式下有效
    public static byte[] setPageWidth(int length) {
        // Low byte then high byte: 640 gives 128 and 2. Values above 65535 lose their upper bits.
        byte data[] = {0x1D, 0x57,
                (byte) (length % 256),
                (byte) (length / 256)
        };
        return data;
    }

    //执行打印
    public static byte[] doCmd(final byte[] data) {
        // Returns the same array it was given, with no copy and no bytes added.
        return data;
    }

    //最终打印指令
    public static byte[] setFinalPaperWidth(byte length) {
        // Only the sixth byte varies. The two offset methods below send the same fixed prefix and
        // differ only in the final command byte (0x4E or 0x4A) and in having no trailing 0x0A.
        byte data[] = {0x1B, 0x73,
                0x42,
                0x45,
                (byte) 0x92,
                (byte) 0x9A,
                length,   // ==打印纸宽
                0x00,
                0x66,
                0X0A
        };
        return data;
    }

    // 向左偏移
    public static byte[] setFinalOffsetLeft(byte length) {
        byte data[] = {0x1B, 0x73,
                0x42,
                0x45,
                (byte) 0x92,
                (byte) 0x9A,
                length,   // ==偏移量
                0x00,
                0x4E
        };
        return data;
    }

    // 向右偏移
    public static byte[] setFinalOffsetRight(byte length) {
        byte data[] = {0x1B, 0x73,
                0x42,
                0x45,
                (byte) 0x92,
                (byte) 0x9A,
                length,   // ==偏移量
                0x00,
                0x4A
        };
        return data;
    }

    // 打印qrcode
    public static byte[] escPosQrCode(final byte[] data) {
        int contentlength = data.length;
        byte[] ModuleSizeCmd = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31,
                0x43, 0x08};
        byte[] ErrorLevelCmd = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31,
                0x45, 0x30};
        // The length field counts the three bytes 0x31 0x50 0x30 plus the data, hence the +3. For
        // 20 bytes of data the count is 23, sent as 0x17 0x00.
        byte[] StoreCmd = {0x1D, 0x28, 0x6B, (byte) ((contentlength + 3) % 256),
                (byte) ((contentlength + 3) / 256), 0x31, 0x50, 0x30};

        // 设置居中
        byte[] alignCmd = {0x1B, 0x61, 0x01};
        byte[] TransmitSizeCmd = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x52,
                0x30};
        byte[] PrintCmd = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};

        // The initial capacity is 1024 bytes.
        ByteArrayBuffer buffer = new ByteArrayBuffer(1024);

        // 28, 6b, 设定QrCode的大小在1-16之间

        // Module size and error level are sent before the data is stored, and the print command
        // only after it.
        buffer.append(ModuleSizeCmd, 0, ModuleSizeCmd.length);
        buffer.append(ErrorLevelCmd, 0, ErrorLevelCmd.length);
        // 28, 6b, 由于长度可变，所以由第三个字节决定长度。长度=store_len+3
        buffer.append(StoreCmd, 0, StoreCmd.length);
        buffer.append(data, 0, data.length);
        // 设置居中
        // Alignment is sent after storing and before printing. This method never resets it, so
        // centering stays in effect for whatever is printed next.
        buffer.append(alignCmd, 0, alignCmd.length);
        buffer.append(TransmitSizeCmd, 0, TransmitSizeCmd.length);
        // 设置打印命令
        buffer.append(PrintCmd, 0, PrintCmd.length);

        return buffer.toByteArray();
    }

    //**********************页模式指令*********************/
    // 设置指令为页模式
    public static byte[] escPosSetPageMode() {
        byte[] temp;
        temp = new byte[]{0x1B, 0x4C};
        return temp;
    }

    // 设置页大小
    public static byte[] escPosSetPageSize(int originX, int originY, int width, int height) {
        byte[] temp;
        // Each value is split into low and high bytes. For a width of 384 that gives 128 and 1, in
        // the order originX, originY, width, height.
        temp = new byte[]{0x1B, 0x57, (byte) (originX % 256), (byte) (originX
                / 256), (byte) (originY % 256), (byte) (originY / 256), (byte) (width % 256),
                (byte) (width / 256), (byte) (height % 256), (byte) (height / 256)};
        return temp;
    }

    // 页模式下打印指令
    public static byte[] escPosPrintPageBackStdMode() {
        // A lone form feed, unlike escPosPrintPageRemainPageMode, which prefixes the same byte
        // with ESC.
        byte temp[] = new byte[]{0x0c};
        return temp;
    }

    // 停留在页模式
    public static byte[] escPosPrintPageRemainPageMode() {
        byte temp[] = new byte[]{0x1b, 0x0c};
        return temp;
    }

    // 清除页模式
    public static byte[] escPosClearPage() {
        byte[] temp;
        // CAN drops the page-mode data held for printing.
        temp = new byte[]{0x18};
        return temp;
    }
}
