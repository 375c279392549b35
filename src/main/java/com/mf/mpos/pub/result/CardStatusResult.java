/*
 * Reports the outcome of a card status check as a ResultStatus, plus a message and a card number.
 * fromCode turns a status byte into the enum, and the accessors store and return values with no
 * validation.
 */
package com.mf.mpos.pub.result;

public class CardStatusResult extends BaseResult {

    public enum ResultStatus {
        SUCCESS((byte) 0x01),               //成功
        FAIL((byte) 0x02),	                //失败
        CARD_LOCK((byte) 0x03),	        //锁卡
        APP_LOCK((byte) 0x04);	            //APP LOCK

        /**
         * One-byte status value that fromCode maps back to this constant and getCode returns.
         */
        private byte code;
        private ResultStatus(byte code) {
            this.code = code;
        }
        public byte getCode() {
            return this.code;
        }
        /**
         * Maps 0x01 through 0x04 onto the matching constant. Any other byte, such as 0x7F, matches
         * no case, so it comes back as SUCCESS, the value enm starts with.
         */
        public static ResultStatus fromCode(byte code) {
            ResultStatus enm = ResultStatus.SUCCESS;
            switch(code) {
                case 0x01: {
                    enm = ResultStatus.SUCCESS;
                    break;
                }
                case 0x02: {
                    enm = ResultStatus.FAIL;
                    break;
                }
                case 0x03: {
                    enm = ResultStatus.CARD_LOCK;
                    break;
                }
                case 0x04: {
                    enm = ResultStatus.APP_LOCK;
                    break;
                }
            }
            return enm;
        }
    }

    private ResultStatus status;
    public ResultStatus getStatus() {
        return status;
    }
    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    private String message;
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    private String cardNo;
    public String getCardNo() {
        return cardNo;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
