/*
 * Holds the settings of one EMV card transaction and encodes them as tag-length-value bytes.
 * Setters normalise input as it arrives: enums become numeric codes, booleans become 0/1 flags,
 * and the serial number is padded or cut to 8 characters. getTlv runs fillTlv into a 1024-byte
 * scratch buffer and trims the result. getTlvV2 takes that same output and appends the callback
 * settings and further tags built with TlvBuilder. Both encoders read the fields at call time, so
 * every setter must run before encoding.
 */
package com.dorvovan.oaf.api.emv;

import android.text.TextUtils;

import unnamed.ByteUtils;
import unnamed.TlvBuilder;

public class EmvAttributeEntity {

    /**
     * 授权金额
     */
    private final String AUTH_AMOUNT_TAG = "9F02";
    /**
     * A hex digit string that fillTlv decodes with ByteUtils.hexToBytes, so "000000001000" becomes
     * 6 value bytes; null or empty leaves tag 9F02 out entirely.
     */
    private String authAccount;
    /**
     * 其他金额
     */
    private final String OTHER_AMOUNT_TAG = "9F03";
    /**
     * Encoded the same way as authAccount under tag 9F03, and likewise skipped when null or empty.
     */
    private String authAccountOther;
    /**
     * 交易类型 1 byte
     * <ul>
     * <li>00-消费(默认)
     * <li>31-余额查询
     * <li>01-获取现金
     * <li>20-退货
     * <li>其他参见 "ISO8583"
     * </ul>
     */
    private final String TRANS_TYPE_TAG = "9C";
    /**
     * Only the low 8 bits reach the output, as the single value byte of tag 9C;
     * setTradeType(TradeTypeEnum) overwrites this together with customTradeType.
     */
    private int tradeType = 0x00; // default 0x00

    /**
     * 交易类型 1 byte
     * <ul>
     * <li>01:PBOCE;
     * <li>02:MSD模式;
     * </ul>
     */
    private final String CUSTOM_TRADE_TYPE_TAG = "DF7C";
    /**
     * Sent as the one value byte of DF7C; every branch of setTradeType(TradeTypeEnum) resets it to
     * 0x01, so a different value must be set with setCustomTradeType after that call.
     */
    private int customTradeType = 0x01; // default 1;
    /**
     * 标识当前交易的EMV流程
     * <ul>
     *     <li>1 SIMPLE（默认）
     *     <li>6 FULL
     * </ul>
     */
    private final String EMV_PROCESS_TAG = "DF71";
    /**
     * Set through setEmvProcess, which maps SIMPLE to 0x01 and FULL to 0x06, and sent as the value
     * byte of DF71.
     */
    private int emvProcess = 0x01;// default 1;
    /**
     * 标识当前交易是否强制联机
     * <ul>
     *     <li>0 不强制联机
     *     <li>1 强制联机
     * </ul>
     */
    private final String FORCE_ON_LINE_TAG = "DF72";
    /**
     * setForceOnLine first resets this to 0 and then sets 1 for true, so the setter only ever
     * stores 0 or 1 for DF72.
     */
    private int forceOnLine = 0x00;// 默认 0;

    private final String CALL_BACK_MODE_TAG = "BF71";
    /**
     * Read only by getTlvV2, which writes it as a single byte under BF71, so values above 255 lose
     * their high bits.
     */
    private int callBackMode = 0;

    private final String CALL_BACK_TIMEOUT_TAG = "BF72";
    /**
     * getTlvV2 casts this to short and encodes it with ByteUtils.shortToBytes under BF72; values
     * above 32767 wrap in that cast.
     */
    private int callBackTimeout = 60;

    /**流水号
     * Serial number
     * AN 8    */
    private final String SEN_NO_TAG = "9F41";
    /**
     * setSenNO keeps this at exactly 8 characters; both encoders hex-decode it for 9F41, so 8 hex
     * digits give 4 value bytes.
     */
    private String senNo;
    /**
     * 交易日期
     *  N 6        交易日期 末年字节不同
     *  */
    private final String TRANS_DATE_TAG = "9A";
    /**
     * fillTlv hex-decodes the whole string, while getTlvV2 sends only its last 6 characters.
     */
    private String transDate;
    /**
     * 交易时间
     * N 6            */
    private final String TRANS_TIME_TAG = "9F21";
    private String transTime;


    private final String MER_NAME_TAG = "9F4E";
    /**
     * Written only by getTlvV2, as text bytes from ByteUtils.stringToBytes under 9F4E.
     */
    private String merName;
    
    /**商户号 Merchant code,     AN 
     *联机交易前建议传值，否则可能导致识别黑名单失败
     */
    private final String MER_ID_TAG = "9F16";
    /**
     * fillTlv writes the raw String.getBytes output rather than a hex decoding, so "12345678"
     * gives a length byte of 8 followed by the eight character bytes.
     */
    private String merId;
    /**终端号 Terminal code      AN 8
     * 联机交易前建议传值，否则可能导致识别黑名单失败
     */
    private final String TERM_ID_TAG = "9F1C";
    /**
     * Encoded like merId, as character bytes under 9F1C, and skipped when null or empty.
     */
    private String termId;
    /**
    终端类型 Terminal type     N 2 */
    private EmvTerminalTypeEnum terminalType; 
    /**未配置暗码时，是否需要输入密码*/
    private final String NEED_PIN_TAG = "DF34";
    private int needPin;// 默认 0; //0,需要输入密码 ;1,不需要输入密码

    private final String ENCRYPT_IC_DATA_TAG = "DF35";
    /**
     * Written unchanged as the one value byte of DF35, so only its low 8 bits are sent.
     */
    private int encryptIcData;// 默认 0; //1,ICC数据加密 ; 0,非加密模式

    private byte[] tek2Text;//加密密文
    /**
     * 最大最小密码长度
     */
    private final String PIN_LENGTH_TAG = "DF36";
    private boolean inputNullPinCode  = true;//用户是否允许输入空密码
    /**
     * fillTlv writes the smaller of the two lengths first and the larger second, so swapped values
     * still encode in ascending order.
     */
    private int minPinCodeLength = 4;//最小密码长度
    private int maxPinCodeLength = 12;//最大密码长度
    private boolean rf = false;


    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Maps the enum to its 9C code and sets customTradeType to 0x01 in every branch; a constant
     * matched by no case leaves both fields unchanged. For CHECK_BALANCE the output carries 9C 01
     * 31 and DF7C 01 01.
     */
    public void setTradeType(TradeTypeEnum tradeTypeEnum){
        switch (tradeTypeEnum){
            case SALE:
                tradeType = 0x00;
                customTradeType = 0x01;
                break;
            case CHECK_BALANCE:
                tradeType = 0x31;
                customTradeType = 0x01;
                break;
            case PRE_AUTH:
                tradeType = 0x03;
                customTradeType = 0x01;
                break;
            case VOID:
                tradeType = 0x17;
                customTradeType = 0x01;
                break;
            case REFUND:
                tradeType = 0x20;
                customTradeType = 0x01;
                break;
            case CASH:
                tradeType = 0x01;
                customTradeType = 0x01;
                break;
            case SALE_WITH_CASHBACK:
                tradeType = 0x09;
                customTradeType = 0x01;
                break;
            case BALANCE_UPDATE:
                tradeType = 0x29;
                customTradeType = 0x01;
                break;
            case MONEY_ADD:
                tradeType = 0x28;
                customTradeType = 0x01;
                break;
        }
    }

    public void setCustomTradeType(int customTradeType) {
        this.customTradeType = customTradeType;
    }

    public void setEmvProcess(EmvTransFlowEnum emvTransFlowEnum){
        switch (emvTransFlowEnum){
            case SIMPLE:
                emvProcess = 0x01;
                break;
            case FULL:
                emvProcess = 0x06;
                break;
        }
    }

    /**
     * sets Terminal type
     * @param terminalTypeEnum
     */
    public void setTerminalTypeEnum(EmvTerminalTypeEnum terminalTypeEnum){
        terminalType = terminalTypeEnum;
    }
    
    public EmvTerminalTypeEnum getTerminalTypeEnum(){
        return terminalType;
    }

    public void setForceOnLine(boolean forceOnLine) {
        this.forceOnLine = 0x00;
        if (forceOnLine){
            this.forceOnLine = 0x01;
        }
    }

    /**
     * sets Serial number
     * @param senNO the Serial number
     */
    public void setSenNO(String senNO) {
        // Trimming first keeps surrounding spaces out of the length check; a blank or
        // whitespace-only argument returns early and keeps the previous senNo.
        senNO = senNO.trim();
        if (TextUtils.isEmpty(senNO)){
            return;
        }
        if (senNO.length()<8){
            this.senNo = "00000000";
            // Left-pads with as many zeros as are missing: "123" takes the first 5 zeros and
            // becomes "00000123".
            this.senNo = this.senNo
                    .substring(0,8-senNO.length())
                    + senNO;
        }else {
            // Longer input keeps only its first 8 characters, so "123456789" becomes "12345678".
            this.senNo  = senNO.substring(0,8);
        }
    }

    /**
     * sets Transaction time &#44; format is HHmmss
     * @param transTime Transaction time &#44; format is HHmmss
     */
    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    /**
     * sets Transaction date &#44; format is yyMMdd
     * @param transDate
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setMerID(String merID) {
        this.merId = merID;
    }

    public void setTermID(String termID) {
        this.termId = termID;
    }

    public void setNeedInputPin(boolean needInputPin) {
        this.needPin = 0;
        // The mapping is inverted: asking for PIN entry stores 0 and not asking stores 1, which is
        // the coding written under DF34.
        if(needInputPin == false) {
            this.needPin = 1;
        }
    }
    //ICC数据加密 1; 非加密模式 0
    public void setEncryptIcData(int encryptIcData) {
        this.encryptIcData = encryptIcData;
    }

    public void setInputNullPinCode(boolean inputNullPinCode) {
        this.inputNullPinCode = inputNullPinCode;
    }


    public void setMinPinCodeLength(int minPinCodeLength) {
        this.minPinCodeLength = minPinCodeLength;
    }

    public void setMaxPinCodeLength(int maxPinCodeLength) {
        this.maxPinCodeLength = maxPinCodeLength;
    }

    public void setAuthAccountOther(String authAccountOther) {
        this.authAccountOther = authAccountOther;
    }

    public void setAuthAccount(String authAccount) {
        this.authAccount = authAccount;
    }

    public void setTEK2_TEXT(byte[] tek2Text) {
        this.tek2Text = tek2Text;
    }

    public void setCallBackMode(int callBackMode) {
        this.callBackMode = callBackMode;
    }

    public int getCallBackMode() {
        return callBackMode;
    }


    public void setCallBackTimeout(int callBackTimeout) {
        this.callBackTimeout = callBackTimeout;
    }

    public int getCallBackTimeout() {
        return callBackTimeout;
    }

    public int getForceOnLine() {
        return forceOnLine;
    }

    public int getCustomTradeType() {
        return customTradeType;
    }

    public int getEmvProcess() {
        return emvProcess;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerID() {
        return merId;
    }

    public String getTermID() {
        return termId;
    }

    public byte[] getTEK2_TEXT() {
        return tek2Text;
    }

    public String getSenNO() {
        return this.senNo;
    }

    public int getMinPinCodeLength() {
        return minPinCodeLength;
    }

    public int getMaxPinCodeLength() {
        return maxPinCodeLength;
    }

    public String getAuthAccount() {
        return authAccount;
    }
    public String getAuthAccountOther() {
        return authAccountOther;
    }

    public boolean isRf(){
        return rf;
    }
    public boolean isInputNullPinCode() {
        return inputNullPinCode;
    }

    public void setIsRf(boolean b) {
        this.rf = b;
    }

    /**
     * Copies only the filled prefix of the 1024-byte buffer, so the result length equals the
     * encoded length.
     */
    public byte[] getTlv() {
        byte[] tlv = new byte[1024];
        int position = 0;
        position = fillTlv(tlv, position);

        byte[] resultByteArray = new byte[position];
        System.arraycopy(tlv, 0, resultByteArray, 0, position);
        return resultByteArray;
    }

    /**
     * Starts with the bytes getTlv would return, then appends BF71, BF72, 9F41, 9A, 9F21, 9F4E,
     * 9F16 and 9F1C built with TlvBuilder, in that order, printing each piece to standard output.
     */
    public byte[] getTlvV2(){
        byte[] tlv = new byte[1024];
        int position = 0;
        position = fillTlv(tlv, position);
        byte[] mergeTlv = new byte[position];
        System.arraycopy(tlv, 0, mergeTlv, 0, position);

        byte[] bfTlv = TlvBuilder.build(CALL_BACK_MODE_TAG,new byte[]{(byte) callBackMode});
        System.out.println("_BF71:"+ ByteUtils.bytesToHex(bfTlv));
        byte[] bfTlv2 = TlvBuilder.build(CALL_BACK_TIMEOUT_TAG,ByteUtils.shortToBytes((short) callBackTimeout));
        System.out.println("_BF72:"+ByteUtils.bytesToHex(bfTlv2));

        byte[] tlvSenNo = TlvBuilder.build(SEN_NO_TAG, ByteUtils.hexToBytes(senNo));
        System.out.println("_9F41:"+ByteUtils.bytesToHex(tlvSenNo));

        // only the last 6 digits (yyMMdd) of the date are sent
        String tmpDate = transDate;
        // The date must hold at least 6 characters; an 8-character value drops its first two.
        tmpDate = tmpDate.substring(tmpDate.length()-6,transDate.length());
        System.out.println("tmpDate:"+tmpDate);
        byte[] tlvTransDate = TlvBuilder.build(TRANS_DATE_TAG,ByteUtils.hexToBytes(tmpDate));
        System.out.println("_9A:"+ByteUtils.bytesToHex(tlvTransDate));

        byte[] tlvTransTime = TlvBuilder.build(TRANS_TIME_TAG,ByteUtils.hexToBytes(transTime));
        System.out.println("_9F21:"+ByteUtils.bytesToHex(tlvTransTime));

        // Merchant name, merchant id and terminal id go through ByteUtils.stringToBytes as text,
        // while the serial, date and time above are hex-decoded.
        byte[] tlvmerName = TlvBuilder.build(MER_NAME_TAG,ByteUtils.stringToBytes(merName));
        System.out.println("_9F4E:"+ByteUtils.bytesToHex(tlvmerName));

        byte[] tlvmerId = TlvBuilder.build(MER_ID_TAG,ByteUtils.stringToBytes(merId));
        System.out.println("_9F16:"+ByteUtils.bytesToHex(tlvmerId));

        byte[] tlvtermId = TlvBuilder.build(TERM_ID_TAG,ByteUtils.stringToBytes(termId));
        System.out.println("_9F1C:"+ByteUtils.bytesToHex(tlvtermId));

        // ByteUtils.concat joins the pieces in argument order, so the fillTlv output always comes
        // first.
        mergeTlv = ByteUtils.concat(mergeTlv,bfTlv,bfTlv2,tlvSenNo,tlvTransDate,tlvTransTime,tlvmerName,tlvmerId,tlvtermId);
        System.out.println("mergeTlv:"+ByteUtils.bytesToHex(mergeTlv));
        return mergeTlv;
    }

    /**
     * Writes each entry as tag bytes, one length byte and then the value, starting at position,
     * and returns the position just past the last byte. The amounts, serial, date, time, merchant
     * id, terminal id and terminal type are skipped when empty or null, while 9C, DF7C, DF71,
     * DF72, DF34, DF35 and DF36 are always written.
     */
    private int fillTlv(byte[] tlv, int position) {
        if (!TextUtils.isEmpty(authAccount)) {
            // Tags are hex strings, so a two-byte tag such as 9F02 becomes two tag bytes and 9C
            // becomes one.
            byte[] authAmountTagBytes = ByteUtils.hexToBytes(AUTH_AMOUNT_TAG);
            byte[] authAmountBytes = ByteUtils.hexToBytes(authAccount);
            System.arraycopy(authAmountTagBytes, 0, tlv, position, authAmountTagBytes.length);
            position += authAmountTagBytes.length;

            // The length is one byte taken from the decoded value, so 12 hex digits give 0x06.
            tlv[position++] = (byte) authAmountBytes.length;
            System.arraycopy(authAmountBytes, 0, tlv, position, authAmountBytes.length);
            position += authAmountBytes.length;
        }
        if (!TextUtils.isEmpty(authAccountOther)) {
            byte[] otherAmountTagBytes = ByteUtils.hexToBytes(OTHER_AMOUNT_TAG);
            byte[] otherAmountBytes = ByteUtils.hexToBytes(authAccountOther);
            System.arraycopy(otherAmountTagBytes, 0, tlv, position, otherAmountTagBytes.length);
            position += otherAmountTagBytes.length;

            tlv[position++] = (byte) otherAmountBytes.length;
            System.arraycopy(otherAmountBytes, 0, tlv, position, otherAmountBytes.length);
            position += otherAmountBytes.length;
        }

        byte[] transTypeTagBytes = ByteUtils.hexToBytes(TRANS_TYPE_TAG);
        System.arraycopy(transTypeTagBytes, 0, tlv, position, transTypeTagBytes.length);
        position += transTypeTagBytes.length;

        // Uses a fixed length of 1 with the low byte of tradeType, so 0x31 encodes as 9C 01 31.
        tlv[position++] = 1;
        tlv[position++] = (byte) tradeType;

        byte[] customTransTypeTagBytes = ByteUtils.hexToBytes(CUSTOM_TRADE_TYPE_TAG);
        System.arraycopy(customTransTypeTagBytes, 0, tlv, position, customTransTypeTagBytes.length);
        position += customTransTypeTagBytes.length;

        tlv[position++] = 1;
        tlv[position++] = (byte) customTradeType;

        byte[] emvProcessTagBytes = ByteUtils.hexToBytes(EMV_PROCESS_TAG);
        System.arraycopy(emvProcessTagBytes, 0, tlv, position, emvProcessTagBytes.length);
        position += emvProcessTagBytes.length;

        tlv[position++] = 1;
        tlv[position++] = (byte) emvProcess;

        byte[] forceOnLineTagBytes = ByteUtils.hexToBytes(FORCE_ON_LINE_TAG);
        System.arraycopy(forceOnLineTagBytes, 0, tlv, position, forceOnLineTagBytes.length);
        position += forceOnLineTagBytes.length;

        tlv[position++] = 1;
        tlv[position++] = (byte) forceOnLine;

        if (!TextUtils.isEmpty(senNo)) {
            byte[] senNoTagBytes = ByteUtils.hexToBytes(SEN_NO_TAG);
            System.arraycopy(senNoTagBytes, 0, tlv, position, senNoTagBytes.length);
            position += senNoTagBytes.length;

            byte[] senNoBytes = ByteUtils.hexToBytes(senNo);
            tlv[position++] = (byte) senNoBytes.length;
            System.arraycopy(senNoBytes, 0, tlv, position, senNoBytes.length);
            position += senNoBytes.length;
        }
        if (!TextUtils.isEmpty(transDate)) {
            byte[] transDateTagBytes = ByteUtils.hexToBytes(TRANS_DATE_TAG);
            System.arraycopy(transDateTagBytes, 0, tlv, position, transDateTagBytes.length);
            position += transDateTagBytes.length;

            byte[] transDateBytes = ByteUtils.hexToBytes(transDate);
            tlv[position++] = (byte) transDateBytes.length;
            System.arraycopy(transDateBytes, 0, tlv, position, transDateBytes.length);
            position += transDateBytes.length;
        }
        if (!TextUtils.isEmpty(transTime)) {
            byte[] transTimeTagBytes = ByteUtils.hexToBytes(TRANS_TIME_TAG);
            System.arraycopy(transTimeTagBytes, 0, tlv, position, transTimeTagBytes.length);
            position += transTimeTagBytes.length;

            byte[] transTimeBytes = ByteUtils.hexToBytes(transTime);
            tlv[position++] = (byte) transTimeBytes.length;
            System.arraycopy(transTimeBytes, 0, tlv, position, transTimeBytes.length);
            position += transTimeBytes.length;
        }
        if (!TextUtils.isEmpty(merId)) {
            byte[] merIdTagBytes = ByteUtils.hexToBytes(MER_ID_TAG);
            System.arraycopy(merIdTagBytes, 0, tlv, position, merIdTagBytes.length);
            position += merIdTagBytes.length;

            // These are raw character bytes from String.getBytes in the platform default charset,
            // unlike the hex-decoded fields above.
            byte[] merIdBytes = merId.getBytes();
            tlv[position++] = (byte) merIdBytes.length;
            System.arraycopy(merIdBytes, 0, tlv, position, merIdBytes.length);
            position += merIdBytes.length;
        }
        if (!TextUtils.isEmpty(termId)) {
            byte[] termIdTagBytes = ByteUtils.hexToBytes(TERM_ID_TAG);
            System.arraycopy(termIdTagBytes, 0, tlv, position, termIdTagBytes.length);
            position += termIdTagBytes.length;

            byte[] termIdBytes = termId.getBytes();
            tlv[position++] = (byte) termIdBytes.length;
            System.arraycopy(termIdBytes, 0, tlv, position, termIdBytes.length);
            position += termIdBytes.length;
        }
        if (terminalType != null){
            byte[] terminalTypeTagBytes = ByteUtils.hexToBytes("9F35");
            System.arraycopy(terminalTypeTagBytes, 0, tlv, position, terminalTypeTagBytes.length);
            position += terminalTypeTagBytes.length;

            tlv[position++] = 1;
            tlv[position++] = terminalType.getValue();
        }
        //是否联机输入密码
        byte[] needPinTagBytes = ByteUtils.hexToBytes(NEED_PIN_TAG);
        System.arraycopy(needPinTagBytes, 0, tlv, position, needPinTagBytes.length);
        position += needPinTagBytes.length;

        tlv[position++] = 1;
        tlv[position++] = (byte) needPin;

        // IC卡数据是否加密
        byte[] encryptIcDataTagBytes = ByteUtils.hexToBytes(ENCRYPT_IC_DATA_TAG);
        System.arraycopy(encryptIcDataTagBytes, 0, tlv, position, encryptIcDataTagBytes.length);
        position += encryptIcDataTagBytes.length;

        tlv[position++] = 1;
        tlv[position++] = (byte) encryptIcData;

        // 密码长度
        byte[] pinLengthTagBytes = ByteUtils.hexToBytes(PIN_LENGTH_TAG);
        System.arraycopy(pinLengthTagBytes, 0, tlv, position, pinLengthTagBytes.length);
        position += pinLengthTagBytes.length;

        // Writes three value bytes: the empty-PIN flag, then the minimum and maximum length. With
        // the defaults this gives DF36 03 01 04 0C.
        tlv[position++] = 3;
        tlv[position++] = (byte)  (isInputNullPinCode()?1:0);
        tlv[position++] = (byte)  Math.min(minPinCodeLength, maxPinCodeLength);
        tlv[position++] = (byte) Math.max(maxPinCodeLength, minPinCodeLength);

        // Callers use the returned position as the count of valid bytes in tlv.
        return position;
    }
}
