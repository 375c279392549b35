/*
 * Holds a merchant number, terminal ID and merchant name, set directly or parsed from a reply. The
 * reply is laid out as 15 bytes of merchant number, 8 of terminal ID, a 2-byte name length and
 * then the name. Each field is read only when the buffer reaches its end offset, so a short buffer
 * fills the leading fields and leaves the rest null.
 */
package com.dorvovan.oaf.api.terminal;

import unnamed.ByteUtils;

public class TerminalTradeEntity {
    private String merchantNum;
    private String terminalId;
    private String merchantName;

    public TerminalTradeEntity() {
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNum() {
        return merchantNum;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNum(String merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public TerminalTradeEntity(String merchantNum, String terminalId, String merchantName) {
        this.merchantNum = merchantNum;
        this.terminalId = terminalId;
        this.merchantName = merchantName;
    }

    public TerminalTradeEntity(byte[] resultbuffer) {
        if (null==resultbuffer||resultbuffer.length==0) {
            return ;
        }
        int offset = 0;
        byte[] merchantNumBuffer = new byte[15];
        byte[] terminalIdBuffer = new byte[8];
        byte[] buffer;
        int len;
        if (resultbuffer.length >= 15) {  //0-15
            System.arraycopy(resultbuffer, offset, merchantNumBuffer, 0, 15);
            // new String without a charset decodes with the platform default charset.
            merchantNum = new String(merchantNumBuffer);
            offset += 15;
        }
        if (resultbuffer.length >= 23) {  //15-23
            System.arraycopy(resultbuffer, offset, terminalIdBuffer, 0, 8);
            terminalId = new String(terminalIdBuffer);
            offset += 8;
        }
        if (resultbuffer.length >= 25) {  //23-25
            len = ByteUtils.bytesToInt(resultbuffer[offset], resultbuffer[offset+1]);
            offset += 2;
            // Clamps the declared name length to the bytes left after offset 25: a 30-byte buffer
            // declaring 10 gives a 5-byte name, and a buffer of exactly 25 bytes gives an empty
            // name.
            len = Math.max(0, Math.min(len, resultbuffer.length - offset));
            buffer = new byte[len];
            System.arraycopy(resultbuffer, offset, buffer, 0, len);
            merchantName = new String(buffer);
        }
    }
}
