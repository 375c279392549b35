/*
 * Carries the host's reply for finishing the EMV flow and turns it into TLV bytes: the response
 * code under 8A, the authorization code under 89, then the received field 55 bytes appended as
 * they are.
 */
package com.dorvovan.oaf.api.emv;

import android.text.TextUtils;

import java.util.Arrays;

import unnamed.TlvBuilder;

public class EmvOnlineResultEntity {
    /**
     * 应答码
     */
    private String responseCode;
    /**
     * 授权码
     */
    private String authCode;

    /**
     * Already TLV-formatted bytes; getTLVData copies them after the 8A and 89 entries without
     * adding a tag or length.
     */
    private byte[] recvField55;

    public EmvOnlineResultEntity(String responseCode, String authCode, byte[] recvField55){
        this.responseCode = responseCode;
        this.authCode = authCode;
        this.recvField55 = recvField55;
    }
    public EmvOnlineResultEntity() {
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setRecvField55(byte[] recvField55) {
        this.recvField55 = recvField55;
    }

    public String getAuthCode() {
        return authCode;
    }

    public byte[] getRecvField55() {
        return recvField55;
    }

    /**
     * Null or empty codes and a null or empty field 55 are skipped; the 1024-byte buffer is
     * trimmed with Arrays.copyOfRange.
     */
    public byte[] getTLVData() {
        byte[] tlv = new byte[1024];
        int position = 0;
        if (!TextUtils.isEmpty(responseCode)){
            // The value is the code's text bytes from String.getBytes, not a hex decoding, so a
            // response code "00" gives two value bytes, the character codes of '0' and '0'.
            byte[] authCodeTlvData =TlvBuilder.build("8a",responseCode.getBytes());
            System.arraycopy(authCodeTlvData, 0, tlv, position, authCodeTlvData.length);
            position += authCodeTlvData.length;
        }
        if (!TextUtils.isEmpty(authCode)){
            byte[] authCodeTlvData = TlvBuilder.build("89", authCode.getBytes());
            System.arraycopy(authCodeTlvData, 0, tlv, position, authCodeTlvData.length);
            position += authCodeTlvData.length;
        }

        if(recvField55!= null && recvField55.length>0){
            System.arraycopy(recvField55, 0, tlv, position, recvField55.length);
            position += recvField55.length;
        }
        return Arrays.copyOfRange(tlv,0,position);
    }
}
