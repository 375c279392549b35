/*
 * Parses a device reply laid out as one state byte, then a length field of one or two bytes, then
 * the payload. ResultEntity keeps the state byte, and parse copies the payload into data. An
 * optional InstructionEmum tags which command the reply answers.
 */
package com.dorvovan.oaf.api.common;

import unnamed.ByteUtils;

/**
 * 功    能：各API结果类的基类
 *
 */

public class APIResultEntity extends ResultEntity {
    /**
     * A value of 1 selects a one-byte length at index 1; every other value is read as a two-byte
     * length at indices 1 and 2.
     */
    private int format;
    /**
     * Stays null when the frame is too short for its length field or when the decoded length is
     * zero or below.
     */
    private byte[] data;
    //data数据域的长度
    private int length;

    /**
     * 业务指令，根据具体业务判断
     */
    private InstructionEmum instruction;

    /**
     * @param retData      unpack得到的数据
     * @param lengthFormat 长度域的字节数
     */
    public APIResultEntity(byte[] retData, int lengthFormat) {
        super(retData);
        // Set before parse, because parse picks its branch from format.
        format = lengthFormat;
        parse(retData);
    }

    /**
     * @param data         unpack得到的数据
     * @param lengthFormat 长度域的字节数
     * @param instr        业务指令
     */
    public APIResultEntity(byte[] data, int lengthFormat, InstructionEmum instr) {
        super(data);
        format = lengthFormat;
        instruction = instr;
        parse(data);
    }

    /**
     * Public, so calling it again overwrites length, and data too when the new length is positive.
     * Example with format 1 and bytes 00 05 41 42 43, if the length field decodes to 5: only 3
     * bytes follow, so length becomes 3 and data is 41 42 43.
     */
    public void parse(byte[] retData) {

        if (format == 1) {
            if (retData.length >= 2) {
                //第二个字节是数据长度
                length = ByteUtils.bytesToInt((byte) 0, retData[1]);
                if (length > 0) {
                    length = Math.min(length, retData.length - 2); //避免数组越界
                    data = new byte[length];
                    System.arraycopy(retData, 2, data, 0, length);
                }

            }
        } else { //默认是2
            if (retData.length >= 3) {
                //第二第三个字节是数据长度
                length = ByteUtils.bytesToInt(retData[1], retData[2]);
                if (length > 0) {
                    length = Math.min(length, retData.length - 3); //避免数组越界
                    data = new byte[length];
                    System.arraycopy(retData, 3, data, 0, length);
                }
            }
        }

    }

    public byte[] getData() {
        return data;
    }

    public InstructionEmum getInstruction() {
        return instruction;
    }

    public int getLength() {
        return length;
    }

    /**
     * @ClassName: InstructionEmum
     * @Description: 定义业务命令标记，根据不同的命令标记区分是哪一个命令
     */
    public enum InstructionEmum {

        /**
         * Nothing here reads these constants. getInstruction returns whatever the three-argument
         * constructor was given, or null after the two-argument one.
         */
        SET_PUBLIC_KEY,

        SET_AID,

        GET_TERMINAL_ATTRIBUTE,

        UPDATE_MASTER_KEY,

        UPDATE_ENC_MASTER_KEY,

        UPDATE_WORKING_KEY,

        DEVICE_DESBYTMSKEY,

        DATA_ENCRY_AND_DECRYPT,

        DUKPT_KSN_INCREASE,


        DUKPT_CURRENT_KSN,

        DUKPT_ENCRYPT,

        DUKPT_INJECT,

        RSA_PUBLIC_KEY,

        BEEPER,

        RKL,

        DISPLAY_MAIN_SCREEN
    }

}
