/*
 * Checks that each EscPosCmd builder returns exactly the expected byte sequence. The helper bytes
 * lets expected values be written as unsigned ints, and concat joins pieces when an expected
 * output is long or wraps a large payload. Each test compares whole arrays with assertArrayEquals,
 * so any extra, missing or reordered byte fails the test. The final test checks identity rather
 * than content.
 */
package com.syrevan.usbprinterlib.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

public class EscPosCmdTest {
    /**
     * Each int is narrowed to its low eight bits, so 200 or 0x9A give the same byte that a (byte)
     * cast produces in the call under test.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * The first pass sums the lengths to size the result exactly, and the second copies the parts
     * in argument order.
     */
    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, at, part.length);
            at += part.length;
        }
        return result;
    }

    @Test
    public void printerSetUp() {
        assertArrayEquals(bytes(0x1B, 0x40), EscPosCmd.escPosInit());
        assertArrayEquals(bytes(0x1B, 0x33, 200), EscPosCmd.escPosSetLine((byte) 200));
        assertArrayEquals(bytes(0x1B, 0x32), EscPosCmd.escPosDefaultLine());
        assertArrayEquals(bytes(0x1B, 0x4D, 1), EscPosCmd.escPosSetFont((byte) 1));
        assertArrayEquals(bytes(0x1D, 0x50, 180, 90), EscPosCmd.escPosModifyUnit((byte) 180, (byte) 90));
        assertArrayEquals(bytes(0x1B, 0x61, 1), EscPosCmd.escPosSetAlign((byte) 1));
    }

    @Test
    public void paperFeedCutAndCashDrawer() {
        assertArrayEquals(bytes(0x1B, 0x4A, 15), EscPosCmd.escPosFeed((byte) 15));
        assertArrayEquals(bytes(0x1B, 0x64, 3), EscPosCmd.escPosFeedLine((byte) 3));
        assertArrayEquals(bytes(0x1D, 0x56, 49), EscPosCmd.escPosCutPaper((byte) 49));
        // The expected sequence has a fixed 0 after the two command bytes, followed by the two
        // arguments in the order they were passed.
        assertArrayEquals(bytes(0x1B, 0x70, 0, 25, 250), EscPosCmd.escPosOpenCashBox((byte) 25, (byte) 250));
    }

    @Test
    public void statusRequest() {
        assertArrayEquals(bytes(0x10, 0x04, 1), EscPosCmd.escPosGetStatus((byte) 1));
    }

    @Test
    public void barcodeSettingsKeepLowEightBitsOfHeight() {
        assertArrayEquals(bytes(0x1D, 0x48, 2), EscPosCmd.setBarCodeHriPosition((byte) 2));
        // 300 is 0x12C, and only its low byte 0x2C (44) is expected, so the higher bits are
        // dropped rather than rejected.
        assertArrayEquals(bytes(0x1D, 0x68, 44), EscPosCmd.setBarCodeHeight(300));
        assertArrayEquals(bytes(0x1D, 0x66, 1), EscPosCmd.setBarCodeHriFont((byte) 1));
    }

    @Test
    public void bitmapStripeCountsColumnsLowByteFirstAndFeeds24() {
        // 384 columns and one leftover byte: the leftover is copied but not counted.
        byte[] image = new byte[384 * 3 + 1];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        // 1153 bytes divided by 3 gives 384 by integer division, which is 0x0180 and is sent as
        // 128 and then 1. After the data comes a feed of 24 (0x1B 0x4A 24).
        byte[] expected = concat(bytes(0x1B, 0x2A, 33, 128, 1), image, bytes(0x1B, 0x4A, 24));
        assertArrayEquals(expected, EscPosCmd.escPosBitmap(image));
    }

    @Test
    public void qrCode() {
        // The store block's length bytes 5,0 are the content length 2 plus 3, and the alignment
        // command 0x1B 0x61 0x01 sits between the store block and the last two blocks.
        assertArrayEquals(bytes(
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x08,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x30,
                0x1D, 0x28, 0x6B, 5, 0, 0x31, 0x50, 0x30, 'A', 'B',
                0x1B, 0x61, 0x01,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x52, 0x30,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30),
                EscPosCmd.escPosQrCode(bytes('A', 'B')));
    }

    @Test
    public void qrCodeLongContentArrivesWholeWithTwoByteStoreLength() {
        // A payload over 255 bytes forces the high length byte to be nonzero, which checks that
        // the length is not truncated to one byte.
        byte[] content = new byte[1100];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) ('0' + i % 10);
        }
        // 1100 + 3 = 1103 = 0x044F, sent low byte first.
        byte[] expected = concat(
                bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x08),
                bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x30),
                bytes(0x1D, 0x28, 0x6B, 0x4F, 0x04, 0x31, 0x50, 0x30), content,
                bytes(0x1B, 0x61, 0x01),
                bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x52, 0x30),
                bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30));
        assertArrayEquals(expected, EscPosCmd.escPosQrCode(content));
    }

    @Test
    public void pageMode() {
        assertArrayEquals(bytes(0x1B, 0x4C), EscPosCmd.escPosSetPageMode());
        // Each of the four ints is sent as two bytes, low byte first: 300 becomes 44,1, 10 becomes
        // 10,0, 400 becomes 0x90,1 and 200 becomes 200,0.
        assertArrayEquals(bytes(0x1B, 0x57, 44, 1, 10, 0, 0x90, 1, 200, 0), EscPosCmd.escPosSetPageSize(300, 10, 400, 200));
        // 576 is 0x0240, so the expected bytes are 0x40 and then 0x02.
        assertArrayEquals(bytes(0x1D, 0x57, 0x40, 0x02), EscPosCmd.setPageWidth(576));
        assertArrayEquals(bytes(0x0C), EscPosCmd.escPosPrintPageBackStdMode());
        assertArrayEquals(bytes(0x1B, 0x0C), EscPosCmd.escPosPrintPageRemainPageMode());
        assertArrayEquals(bytes(0x18), EscPosCmd.escPosClearPage());
    }

    @Test
    public void storedPaperWidthAndOffsets() {
        // All three commands share the six-byte prefix 1B 73 42 45 92 9A, followed by the value
        // and a 0. The trailing bytes differ per command: two for the width and one for each
        // offset.
        assertArrayEquals(bytes(0x1B, 0x73, 0x42, 0x45, 0x92, 0x9A, 80, 0, 0x66, 0x0A),
                EscPosCmd.setFinalPaperWidth((byte) 80));
        assertArrayEquals(bytes(0x1B, 0x73, 0x42, 0x45, 0x92, 0x9A, 4, 0, 0x4E),
                EscPosCmd.setFinalOffsetLeft((byte) 4));
        assertArrayEquals(bytes(0x1B, 0x73, 0x42, 0x45, 0x92, 0x9A, 6, 0, 0x4A),
                EscPosCmd.setFinalOffsetRight((byte) 6));
    }

    @Test
    public void doCmdHandsBackTheSameArray() {
        byte[] data = bytes(0x1B, 0x40);
        // assertSame requires doCmd to return the very array it was given, not an equal copy.
        assertSame(data, EscPosCmd.doCmd(data));
    }
}
