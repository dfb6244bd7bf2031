package com.syrevan.usbprinterlib.constants.labelprinter;

/**
 * TSPL指令的条码类型
 */
public class TsplBarcodeType {
    ///
    /// 以下的一维条码数据判断方式一样
    ///
    /// CODE128 128
    /// CODE128M 用不到
    /// EAN128 128
    /// CODE39 39识别码
    /// CODE39C 39校验码
    /// CODE39S 用不到
    /// CODE93 用不到
    /// EAN13/UPCA 条码数据12或者13个字符
    /// EAN13+2/UPCA+2 条码数据12或者13个字符
    /// EAN13+5/UPCA+5 条码数据12或者13个字符
    /// EAN8 条码数据7或者8个字符
    /// EAN8+2 条码数据7或者8个字符
    /// EAN8+5 条码数据7或者8个字符
    /// UPCE 条码数据7或者8个字符
    /// UPCE+2 条码数据7或者8个字符
    /// UPCE+5 条码数据7或者8个字符
    /// CODA 大写字母开头、中间为数字、大写字母、小写字母，以大写字母或者小写字母结尾
    /// ITF14 按打印宽度显示，根据参数进行条码压缩
    /// ITF25 按打印宽度显示，根据参数进行条码压缩（宽度呈整数倍变化）
    /// ITF25C 按打印宽度显示，根据参数进行条码压缩（宽度呈整数倍变化）
    /// POST 用不到
    /// CPOST 用不到
    /// MSI 识别码
    /// MSIC 校验码
    /// PLESSEY 用不到

    public static final String TYPE_128 = "128";
    /**
     * Each value is written verbatim between double quotes as the code type of the BARCODE command
     * in TsplCmd.addBarCode. The printer sees the string, not the field name, so changing a value
     * changes the command sent.
     */
    public static final String TYPE_128M = "128M";
    public static final String TYPE_EAN128 = "EAN128";
    public static final String TYPE_25 = "25";
    public static final String TYPE_25C = "25C";  // 数字
    public static final String TYPE_39 = "39";
    public static final String TYPE_39C = "39C";
    public static final String TYPE_39S = "39S";
    public static final String TYPE_93 = "93";
    public static final String TYPE_EAN13 = "EAN13";
    /**
     * The +2 and +5 suffixes are literal characters of the type name sent to the printer, not
     * arithmetic.
     */
    public static final String TYPE_EAN13_2 = "EAN13+2";
    public static final String TYPE_EAN13_5 = "EAN13+5";
    public static final String TYPE_EAN8 = "EAN8";
    public static final String TYPE_EAN8_2 = "EAN8+2";
    public static final String TYPE_EAN8_5 = "EAN8+5";
    public static final String TYPE_UPCA = "UPCA";
    public static final String TYPE_UPCA_2 = "UPCA+2";
    public static final String TYPE_UPCA_5 = "UPCA+5";
    public static final String TYPE_UPCE = "UPCE";
    public static final String TYPE_UPCE_2 = "UPCE+2";
    public static final String TYPE_UPCE_5 = "UPCE+5";

    public static final String TYPE_CODA = "CODA";

    public static final String TYPE_POST = "POST";
    public static final String TYPE_CPOST = "CPOST";
    public static final String TYPE_MSI = "MSI";
    public static final String TYPE_MSIC = "MSIC";
    public static final String TYPE_PLESSEY = "PLESSEY";
    public static final String TYPE_ITF14 = "ITF14";
    public static final String TYPE_EAN14 = "EAN14";
}
