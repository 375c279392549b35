/*
 * Parses a printer response frame. The raw bytes go to ResultEntity, then parseResponse reads a
 * length field after the first byte and copies that many payload bytes, which getVar returns.
 * Format 1 uses a one-byte length, and every other format uses a two-byte one.
 */
package com.dorvovan.oaf.api.printer;

import com.dorvovan.oaf.api.common.ResultEntity;

import unnamed.ByteUtils;

/**
 * 打印结果返回实体类
 *
 */

public class PrinterResultEntity extends ResultEntity {
    // 数据
    private byte[] content;
    // 数据长度
    private int length;
    // 标志类型
    private int format;
    // 打印指令
    private INSTRUCTION instruction;

    /**
     * format must be set before parseResponse runs, because it selects the header size; this
     * constructor leaves instruction null.
     */
    public PrinterResultEntity(byte[] content, int format) {
        super(content);
        this.format = format;
        parseResponse(content);
    }

    public PrinterResultEntity(byte[] content, int format, INSTRUCTION instruction) {
        super(content);
        this.format = format;
        this.instruction = instruction;
        parseResponse(content);
    }

    /**
     * The length is clamped to the bytes actually present: if the header claims 5 but only 3
     * follow, length becomes 3 and those 3 are copied. Input too short for the header, or a zero
     * length, leaves getVar null.
     */
    public void parseResponse(byte[] content) {
        if (format == 1) {
            if (content.length >= 2) {
                length = ByteUtils.bytesToInt((byte) 0, content[1]);
                if (length > 0) {
                    length = Math.min(length, content.length - 2);
                    this.content = new byte[length];
                    System.arraycopy(content, 2, this.content, 0, length);
                }
            }
        } else {
            if (content.length >= 3) {
                length = ByteUtils.bytesToInt(content[1], content[2]);
                if (length > 0) {
                    length = Math.min(length, content.length - 3);
                    this.content = new byte[length];
                    System.arraycopy(content, 3, this.content, 0, length);
                }
            }
        }
    }

    /**
     * 打印指令
     *
     */
    public enum INSTRUCTION {
        /**
         * 打印格式初始化
         */
        CMD_PRINT_INIT,
        /**
         * 打印机信息
         */
        CMD_PRINT_INFO,
        /**
         * 打印机状态
         */
        CMD_PRINT_GET_STATE,
        /**
         * 打印字符串
         */
        CMD_PRINT_WRITE_CONTENT,
        /**
         * 设置行距
         */
        CMD_PRINT_SET_SPACE_LINE,
        /**
         * 设置字体浓度
         */
        CMD_PRINT_SET_CONCENTRATION
    }

    public INSTRUCTION getInstruction() {
        return instruction;
    }

    public int getLength() {
        return length;
    }

    public byte[] getVar() {
        return content;
    }
}
