/*
 * Builds the multi-line display command: a two-byte header of line count and timeout, then for
 * each line its number, an attribute byte, one length byte and the encoded text. Lines are encoded
 * into a list first, so the total size is known before the output array is allocated.
 */
package com.dorvovan.oaf.api.display;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ByteUtils;

public class MultiLineTransBytes {

    /**
     * These are static, so a mode or direction chosen for one line carries into later lines and
     * later calls whenever a switch reaches default. The values 1 and 2 hold only until they are
     * first overwritten.
     */
    private static int displayMode = 1;
    private static int displayDirect = 2;

    public static byte[] toBytes(DisPlayContentList list, boolean isUTF8Code) {
        byte[] sum;
        List<byte[]> list1 = new ArrayList<byte[]>();
        byte[] retBytes = null;
        byte[] bytes = null;
        byte[] bLen = null;
        // Starts at 2 for the count and timeout header bytes.
        int totalLength = 2;
        List<DisplayContentEntity> lists = list.getAttributes();
        for (DisplayContentEntity entity : lists) {
            try {
                if (!isUTF8Code)
                    bytes = entity.getContent().getBytes("GB2312");
                else
                    bytes = entity.getContent().getBytes("utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                // An unknown charset stops the loop, so later lines are not encoded.
                break;
            }

            switch (entity.getDisplayModeEnum()) {
                case POSITIVE_DISPLAY:
                    displayMode = 1;
                    break;
                case REVERSED_DISPLAY:
                    displayMode = 0;
                    break;
                default:
                    break;
            }

            switch (entity.getDisplayDirectEnum()) {
                case ALIGN_LEFT_DISPLAY:
                    displayDirect = 3;
                    break;
                case ALIGN_CENTER_DISPLAY:
                    displayDirect = 2;
                    break;
                case ALIGN_RIGHT_DISPLAY:
                    displayDirect = 1;
                    break;
                default:
                    break;
            }
            bLen = ByteUtils.shortToBytes((short) bytes.length);  //本行内容的长度
            // Three record header bytes precede the text.
            retBytes = new byte[bytes.length + 3];
            retBytes[0] = (byte) entity.getLineNumber();
            // Mode goes in bit 0 and direction from bit 4: positive left gives 1 | 0x30 = 0x31,
            // and reversed center gives 0x20.
            retBytes[1] = (byte) ((displayMode & 0x01) | (displayDirect << 4));
            // Only one byte of the length goes out, taken from index 1 of the shortToBytes result.
            retBytes[2] = bLen[1];
            System.arraycopy(bytes, 0, retBytes, 3, bytes.length);
            totalLength += (bytes.length + 3);
            list1.add(retBytes);
        }

        sum = new byte[totalLength]; //每一行的指令累加
        // Both values are cast to a byte, so a count or timeout above 255 wraps.
        sum[0] = (byte) list.getAttributes().size();
        sum[1] = (byte) list.getTimeout();
        int offeset = 2;
        for (byte[] b : list1) {
            System.arraycopy(b, 0, sum, offeset, b.length);
            offeset += b.length;
        }
        return sum;
    }
}
