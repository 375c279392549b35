/*
 * Builds the TLV reply passed in after online authorization: a response code under 8A, an optional
 * authorization code under 89, then a preformatted hex block appended untouched. Values are hex
 * strings decoded by ByteUtils.hexToBytes, and the no-argument constructor keeps the field
 * defaults.
 */
package com.dorvovan.oaf.api.emv;

import unnamed.ByteUtils;

public class EmvOnlineEntity {

    /**
     * 应答码
     */
    private final String authResponseTag = "8a";
    /**
     * Decoded from hex in getTLVData, so the default "3030" becomes two value bytes and encodes as
     * 8A 02 30 30.
     */
    private String authorizationResponse = "3030";
    /**
     * 授权码
     */
    private final String authCodeTag = "89";
    /**
     * The empty default makes getTLVData leave out tag 89; a non-empty value is hex-decoded and
     * written with a one-byte length.
     */
    private String authorizationCode = "";

    private final String issuerAuthDataTag = "91";//发卡行认证数据
    /**
     * 脚本数据
     */
    private String scriptData = ""; //非必传

    private String scriptResult = ""; //非必传

    /**
     * Used as the trailing block whenever setAuthenticate or the five-argument constructor has not
     * replaced it.
     */
    private String authenticate = "0012910AB8FFD0E6C054917E3030";
    /**
     * Pboc 联机处理接口
     *
     * @param authorizationResponse 应答码
     * @param authorizationCode     授权码
     * @param issuerAuthData        发卡行认证数据
     * @param scriptData         脚本数据
     * @param authenticate       附加的TLV数据
     */
    public EmvOnlineEntity(String authorizationResponse, String authorizationCode, String issuerAuthData, String scriptData,final String authenticate) {

        this.authorizationResponse = authorizationResponse;
        this.authorizationCode = authorizationCode;
        this.scriptData = issuerAuthData;
        this.scriptResult = scriptData;
        this.authenticate = authenticate;
    }

    public EmvOnlineEntity()  {

    }

    public String getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    /**
     * Fills a 1024-byte buffer in the order 8A, optional 89, then authenticate, and returns a copy
     * cut to the used length. With the defaults this is 8A 02 30 30 followed by the decoded
     * authenticate bytes.
     */
    public byte[] getTLVData(){
        byte[] tlv = new byte[1024];
        int position = 0;
        byte[] tag = ByteUtils.hexToBytes(authResponseTag);
        byte[] authRes = ByteUtils.hexToBytes(authorizationResponse);
        System.arraycopy(tag, 0, tlv, position, tag.length);
        position += tag.length;
        // The length is a single byte holding the decoded byte count, not the hex character count.
        tlv[position++] = (byte)authRes.length;
        System.arraycopy(authRes, 0, tlv, position, authRes.length);
        position += authRes.length;

        if (!authorizationCode.equals("")){
            tag = ByteUtils.hexToBytes(authCodeTag);
            byte[] authCode = ByteUtils.hexToBytes(authorizationCode);
            System.arraycopy(tag, 0, tlv, position, tag.length);
            position += tag.length;
            tlv[position++] = (byte)authCode.length;
            System.arraycopy(authCode, 0, tlv, position, authCode.length);
            position += authCode.length;
        }

        // authenticate is already TLV-encoded and appended as is
        byte[] bytes = ByteUtils.hexToBytes(authenticate);
        System.arraycopy(bytes, 0, tlv, position, bytes.length);
        position += bytes.length;
        byte[] resultByteArray = new byte[position];
        System.arraycopy(tlv, 0, resultByteArray, 0, position);
        return resultByteArray;
    }

    public void setAuthorizationResponse(String authorizationResponse) {
        this.authorizationResponse = authorizationResponse;
    }

    public String getAuthorizationResponse() {
        return authorizationResponse;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

}
