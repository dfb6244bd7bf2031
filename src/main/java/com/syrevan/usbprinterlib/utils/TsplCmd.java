/*
 * Builds TSPL label-printer commands as text lines ending in CRLF and returns each line as a byte
 * array for the caller to send in sequence. No state is kept between calls. SIZE and GAP describe
 * the label stock, CLS empties the image buffer, TEXT, BAR and BARCODE draw into it, and PRINT
 * outputs it. Command text is converted with String.getBytes() in the platform default charset.
 * Only the TEXT payload is encoded with a requested charset or a GB-family fallback.
 */
package com.syrevan.usbprinterlib.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class TsplCmd {
    /**
     * In SIZE, inch adds no unit suffix while mm and dot add their own; in GAP, dot values are
     * converted to mm.
     */
    public enum DimensionUnit {
        inch,
        mm,
        dot
    }

    /**
     * Written as 0, 90, 180 or 270 in the rotation field of TEXT and BARCODE.
     */
    public enum RotationDegrees {
        Degrees0,
        Degrees90,
        Degrees180,
        Degrees270
    }

    /**
     * addText tries these in this order when no charset is given.
     */
    public static final String CHARSET_NAME_GB18030 = "GB18030";
    public static final String CHARSET_NAME_GBK = "GBK";
    public static final String CHARSET_NAME_GB2312 = "GB2312";

    // 标签尺寸和间隙
    public static byte[] setLabelSize(int width, int height, DimensionUnit unit) {
        // setLabelSize(40, 30, mm) gives "SIZE 40 mm,30 mm\r\n". With inch, a blank is left where
        // the unit goes ("SIZE 4 ,3 \r\n"), and the int parameters allow whole inches only.
        String unit_str = "";
        // inch,mm,dot
        switch (unit) {
            case inch:
                unit_str = "";
                break;
            case mm:
                unit_str = "mm";
                break;
            case dot:
                unit_str = "dot";
                break;
            default:
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("SIZE ").append(width).append(" ").append(unit_str)
                .append(",")
                .append(height).append(" ").append(unit_str).append("\r\n");
        byte[] result = builder.toString().getBytes();
        return result;
    }

    public static byte[] setGapSize(int height, int offset, DimensionUnit unit) {
        String unit_str = "";
        // inch,mm,dot
        switch (unit) {
            case inch:
                unit_str = "";
                break;
            case mm:
                unit_str = "mm";
                break;
            case dot:
                // 按8点/mm换算为mm
                unit_str = "mm";
                height /= 8;
                offset /= 8;
                break;
            default:
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("GAP ").append(height).append(" ").append(unit_str)
                .append(",")
                .append(offset).append(" ").append(unit_str).append("\r\n");
        byte[] result = builder.toString().getBytes();
        return result;
    }

    // 清除图像缓冲区
    public static byte[] setCls() {
        StringBuilder builder = new StringBuilder();
        builder.append("CLS").append("\r\n");
        byte[] result = builder.toString().getBytes();
        return result;
    }

    // clear image buffer
    public static byte[] clearImageBuffer() {
        // Produces exactly the same bytes as setCls.
        return setCls();
    }

    public static byte[] print(int setsOfLabels, int copyCount) {
        StringBuilder builder = new StringBuilder();
        builder.append("PRINT ").append(setsOfLabels);
        // The copy count is appended only for values 1 through 999999998. print(2, 0) gives "PRINT
        // 2\r\n" and print(2, 3) gives "PRINT 2,3\r\n".
        if (copyCount > 0 && copyCount < 999999999) {
            builder.append(",").append(copyCount);
        }
        builder.append("\r\n");
        byte[] result = builder.toString().getBytes();
        return result;
    }

    public static byte[] addText(int posX, int posY, String font, RotationDegrees rotateDegrees, int xMultiplication,
                                 int yMultiplication, String textToPrt, String charSetName) {
        StringBuilder builder = new StringBuilder();
        builder.append("TEXT ");
        builder.append(posX).append(",").append(posY).append(",");
        builder.append("\"").append(font).append("\"").append(",");
        switch (rotateDegrees) {
            case Degrees0:
                builder.append("0");
                break;
            case Degrees90:
                builder.append("90");
                break;
            case Degrees180:
                builder.append("180");
                break;
            case Degrees270:
                builder.append("270");
                break;
            default:
                break;
        }
        builder.append(",");
        builder.append(xMultiplication).append(",").append(yMultiplication).append(",");
        // The header ends with the opening quote of the text field. The encoded text bytes are
        // appended right after it, outside the StringBuilder, so they are not converted by
        // getBytes().
        builder.append("\"");

        byte[] tmpBuffer = builder.toString().getBytes();
        byte[] contentByte = null;
        try {
            // textToPrt must be non-null, since getBytes is called on it on every path.
            if (charSetName != null && !charSetName.isEmpty()) {
                if (Charset.isSupported(charSetName)) {
                    contentByte = textToPrt.getBytes(charSetName);
                } else {
                    contentByte = textToPrt.getBytes();
                }
            } else {
                // 如果没有指定字符集，则采用中国市场默认的字符集
                if (Charset.isSupported(CHARSET_NAME_GB18030)) {
                    contentByte = textToPrt.getBytes(CHARSET_NAME_GB18030);
                } else if (Charset.isSupported(CHARSET_NAME_GBK)) {
                    contentByte = textToPrt.getBytes(CHARSET_NAME_GBK);
                } else if (Charset.isSupported(CHARSET_NAME_GB2312)) {
                    contentByte = textToPrt.getBytes(CHARSET_NAME_GB2312);
                } else {
                    contentByte = textToPrt.getBytes();
                }
            }
        } catch (UnsupportedEncodingException e) {
            // A charset reported as supported can still fail to encode, in which case the platform
            // default is used.
            contentByte = textToPrt.getBytes();
        }

        // The extra 3 bytes hold the closing quote, CR and LF. A 31-byte header and 4 content
        // bytes give a 38-byte array.
        byte[] result = new byte[tmpBuffer.length + 3 + contentByte.length];
        for (int i = 0; i < tmpBuffer.length; i++) {
            result[i] = tmpBuffer[i];
        }
        for (int i = 0; i < contentByte.length; i++) {
            result[i + tmpBuffer.length] = contentByte[i];
        }
        result[result.length - 3] = '"';
        result[result.length - 2] = '\r';
        result[result.length - 1] = '\n';
        return result;
    }

    // 位图模式下打印直线
    public static byte[] addBar(int x, int y, int width, int height) {
        // addBar(10, 20, 300, 4) gives "BAR 10,20,300,4\r\n", a filled rectangle 300 wide and 4
        // high.
        StringBuilder builder = new StringBuilder();
        builder.append("BAR ");
        builder.append(x).append(",").append(y).append(",").append(width).append(",")
                .append(height);
        builder.append("\r\n");
        byte[] result = builder.toString().getBytes();
        return result;
    }

    public static byte[] addBarCode(int x, int y, String codeType, int height, boolean readable,
                                    RotationDegrees rotateDegrees, int narrowWidth, int wideWidth, String codeContent) {
        StringBuilder builder = new StringBuilder();
        builder.append("BARCODE ");
        builder.append(x).append(",").append(y).append(",");
        // 条码类型
        builder.append("\"").append(codeType).append("\"").append(",");
        // 条码高度
        builder.append(height).append(",");
        // 是否可读
        builder.append(readable ? 1 : 0).append(",");
        // 旋转角度
        switch (rotateDegrees) {
            case Degrees0:
                builder.append("0");
                break;
            case Degrees90:
                builder.append("90");
                break;
            case Degrees180:
                builder.append("180");
                break;
            case Degrees270:
                builder.append("270");
                break;
            default:
                break;
        }
        builder.append(",");
        // 窄条和宽条宽度
        builder.append(narrowWidth).append(",").append(wideWidth).append(",");
        // 条码内容
        builder.append("\"").append(codeContent).append("\"");
        builder.append("\r\n");

        byte[] result = builder.toString().getBytes();
        return result;
    }
}
