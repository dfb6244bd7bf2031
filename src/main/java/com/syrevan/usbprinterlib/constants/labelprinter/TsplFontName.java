/*
 * Holds font name strings for the quoted font field of a TSPL TEXT command, as taken by the font
 * argument of TsplCmd.addText; each constant is passed through verbatim.
 */
package com.syrevan.usbprinterlib.constants.labelprinter;

/**
 * TSPL指令的字体名称
 */
public class TsplFontName {
    public static final String FONT_0 = "0";
    public static final String FONT_1 = "1";
    public static final String FONT_2 = "2";  // x相对倍数2~100，y相对倍数2~84
    public static final String FONT_3 = "3";
    public static final String FONT_4 = "4";
    public static final String FONT_5 = "5";
    public static final String FONT_6 = "6";  // x相对倍数2~100，y相对倍数2~84
    public static final String FONT_7 = "7";
    public static final String FONT_8 = "8";

    /**
     * Names ending in .TTF or .BF2 are font file names, used as the font argument exactly like the
     * single-character names above.
     */
    public static final String FONT_ROMAN_TTF = "ROMAN.TTF";
    public static final String FONT_TST24_BF2 = "TST24.BF2";
    public static final String FONT_TST16_BF2 = "TST16.BF2";
    public static final String FONT_TTT24_BF2 = "TTT24.BF2";
    public static final String FONT_TSS24_BF2 = "TSS24.BF2";
    public static final String FONT_TSS16_BF2 = "TSS16.BF2";
    public static final String FONT_K = "K";  // K为Kanji字符
    public static final String FONT_L = "L";  // L为拉丁文字库（只有部分字体支持）
}
