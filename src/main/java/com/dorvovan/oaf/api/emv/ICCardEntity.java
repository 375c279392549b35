/*
 * Turns the raw response buffer of the reader's EMV standard flow into card fields that callers
 * read through getters. The constructor that takes bytes walks a layout of a two-byte track-2
 * length, the track-2 bytes, a two-byte IC-data length and the IC TLV bytes. It then reads tags
 * from that hex TLV string with ByteUtils and DecodingTlv. A malformed length or an unreadable
 * DF75 status sets the result to 4 and stops parsing. buildTlvData repeats the same layout walk to
 * build a fixed subset of tags, and the setters and copy constructor let callers adjust or
 * duplicate the parsed values.
 */
package com.dorvovan.oaf.api.emv;

import android.text.TextUtils;

import java.util.Locale;

import org.scf4a.ConnSession;

import unnamed.CardNumberEncryptor;
import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

/**
 * EMV标准流程接口返回的IC卡信息
 */
public class ICCardEntity {
    public static final int EMV_CANCEL_ERROR = 2;
    //cardNumber 卡号
    private String cardNumber = "";
    //track2 二磁道数据
    private String track2 = "";
    //序列号
    private String serials = "";
    //pinString pin密钥
    private String pinString = "";
    //expiryDate 有效期
    private String expiryDate = "";
    //icData IC卡数据
    private String icData = "";
    //icDataFull 55域全部数据
    private String icDataFull = "";
    //terminalDealResult 终端返回的错误码
    private int terminalDealResult = 0;

    //是否为MSD
    private boolean msd = false;

    //empty object
    public ICCardEntity() {}

    /**
     * Parses pIn in one pass, so fields not reached before an early return keep their empty-string
     * or false defaults; a null pIn leaves the result at 0.
     */
    public ICCardEntity(byte[] pIn) {

        if (pIn == null) {
            return;
        }

        ReaderSdkLogger.info("PbocStartOption result: {}", ByteUtils.bytesToHex(pIn));

        if (pIn.length < 4) {
            terminalDealResult = 4;
            return;
        }
        // Bytes 2 and 3 must read as a positive value before any other parsing happens.
        int templen = ByteUtils.bytesToInt(pIn[2], pIn[3]);
        ReaderSdkLogger.info("length:{}",  templen);
        if (templen <= 0) {
            terminalDealResult = 4;
            ReaderSdkLogger.info("terminalDealResult :{}",  "" + terminalDealResult);
            return;
        }
        // 二磁道数据
        int track2Len = ByteUtils.bytesToInt(pIn[0], pIn[1]);
        ReaderSdkLogger.info("二磁道数据长度：{}",  track2Len);
        // The limit of length minus 4 leaves room for both two-byte length headers; for a 20-byte
        // buffer with track2Len 6, the track-2 data is bytes 2–7 and the IC length sits at bytes
        // 8–9.
        if (track2Len < 0 || track2Len > pIn.length - 4) {
            terminalDealResult = 4;
            return;
        }
        byte[] track2Data = new byte[track2Len];
        System.arraycopy(pIn, 2, track2Data, 0, track2Len);

        // IC卡数据
        int code = ByteUtils.bytesToInt(pIn[track2Len + 2], pIn[track2Len + 2 + 1]);
        // In that example the IC data starts at byte 10 and may be at most 20 - 6 - 4 = 10 bytes
        // long.
        if (code < 0 || code > pIn.length - track2Len - 4) {
            terminalDealResult = 4;
            return;
        }

        byte[] temp = new byte[code];
        System.arraycopy(pIn, track2Len + 2 + 2, temp, 0, code);
        String temp2 = ByteUtils.bytesToHex(temp);
        ReaderSdkLogger.info("pboc标准流程返回的数据为：{}",  temp2);
        // Stored before the status check so the full hex TLV stays available even when parsing
        // stops on a failed or unknown status.
        icDataFull = temp2;
        String terminalDealResultStr = "";
        try {
            // Upper-cased so that lowercase hex such as "f6" still matches the cases below.
            terminalDealResultStr = ByteUtils.getTlvValue(temp2, "DF75").toUpperCase();
        } catch (Exception e) {
            ReaderSdkLogger.error("解析DF75异常", e);
            terminalDealResult = 4;
            return;
        }
        ReaderSdkLogger.debug("DF75 value:{}", terminalDealResultStr);
        // "02"、"FD" 及未知结果不再继续解析卡数据
        switch (terminalDealResultStr) {
            case "00":
                terminalDealResult = 0;
                break;
            case "01":
                terminalDealResult = -8007;
                break;
            case "02":
                terminalDealResult = -8021;
                return;
            case "03":
                terminalDealResult = -8019;
                break;
            case "06":
                terminalDealResult = -8029;
                break;
            case "F6":
                terminalDealResult = -8031;
                break;
            case "F7":
                terminalDealResult = -8030;
                break;
            case "F8":
                terminalDealResult = -8013;
                break;
            case "F9":
                terminalDealResult = -8017;
                break;
            case "FA":
                terminalDealResult = -8010;
                break;
            case "FB":
                terminalDealResult = -7004;
                break;
            case "FC":
                terminalDealResult = -7009;
                break;
            case "FD":
                terminalDealResult = -8020;
                return;
            case "FE":
                terminalDealResult = -8014;
                break;
            default:
                terminalDealResult = 4;
                return;
        }

        String isEncrypt = "";
        try {
            // A failed lookup is only printed, which leaves isEncrypt empty so the plain branch
            // below handles track 2.
            isEncrypt = ByteUtils.getTlvValue(temp2, "df76");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReaderSdkLogger.info("isEncrypt :{}",  isEncrypt);

        //加密版本获取二磁道数据
        if (!TextUtils.isEmpty(isEncrypt)) {
            // "01" marks MSD, but because it is nonzero it also takes the raw-hex path below.
            if (isEncrypt.equals("01")) {
                msd = true;
            }
            // Only a value that parses to zero decodes track 2 through convertTrackData and
            // GetTrackString; any other number keeps the bytes as hex.
            if (Integer.parseInt(isEncrypt) == 0) {
                track2 = DecodingTlv.GetTrackString(ByteUtils.convertTrackData(track2Data));
                ReaderSdkLogger.info("二磁道数据为：{}",  track2);
            } else {
                track2 = ByteUtils.bytesToHex(track2Data);
                ReaderSdkLogger.info("二磁道数据为：{}",  track2);
            }
            //普通版本获取二磁道数据
        } else {
            ReaderSdkLogger.debug("普通版本获取二磁道数据");
            track2 = ByteUtils.bytesToHex(track2Data);
            ReaderSdkLogger.info("二磁道数据为：{}",  track2);
        }

        try {
            // A failure here is logged and leaves icData empty without stopping the rest of the
            // card parsing.
            icData = buildTlvData(pIn);
            ReaderSdkLogger.info("55域数据：{}",  icData);
        } catch (Exception e) {
            ReaderSdkLogger.error("解析TLV异常", e);
        }

        pinString = ByteUtils.getTlvValue(temp2, "df36");
        ReaderSdkLogger.info("pin密钥：{}",  pinString);

        // Tag 5A is the EMV application PAN, which is padded with a trailing F when its digit
        // count is odd; only a lowercase "f" is stripped here.
        cardNumber = ByteUtils.getTlvValue(temp2, "5A");

        if (cardNumber.endsWith("f")) {
            cardNumber = cardNumber.substring(0, cardNumber.length() - 1);
        }

        ReaderSdkLogger.info("卡号：{}",  cardNumber);

        // Without 5A the PAN is cut from tag 57, the track-2 equivalent data. The separators ";"
        // and "?" are dropped and "=" becomes "D", so "6212345678901234D2512" yields
        // "6212345678901234".
        if (TextUtils.isEmpty(cardNumber)) {
            String field57 = ByteUtils.getTlvValue(temp2, "57");
            ReaderSdkLogger.info("57：{}",  field57);
            if (!TextUtils.isEmpty(field57)) {
                field57 = field57.replaceAll(";", "");
                field57 = field57.replaceAll("\\?", "");
                field57 = field57.replaceAll("=", "D");
                field57 = field57.toUpperCase(Locale.ENGLISH);
                cardNumber = field57.substring(0, field57.indexOf("D"));
            }
        }

        //判断是否进行卡号加密
        if(ConnSession.getInstance().isEncryCardNumber()){
            cardNumber = CardNumberEncryptor.encrypt(cardNumber);
        }
        ReaderSdkLogger.info("卡号为：{}",  cardNumber);

        serials = ByteUtils.getTlvValue(temp2, "5F34");
        ReaderSdkLogger.info("serialNum :{}",  serials);
        // Tag 5F24 holds the expiry as YYMMDD, so keeping four characters turns "251231" into
        // "2512".
        expiryDate = ByteUtils.getTlvValue(temp2, "5F24");
        ReaderSdkLogger.info("expiryDate :{}",  expiryDate);

        if (!TextUtils.isEmpty(expiryDate)) {
            if (expiryDate.length() > 0) {
                expiryDate = expiryDate.substring(0, 4);
            }
        }
    }

    /**
     * 通过另一个ICCardEntity初始化
     *
     * @param cardInfoEntity 要被复制的卡信息对象
     */
    public ICCardEntity(ICCardEntity cardInfoEntity) {
        // Only six fields are copied; icDataFull, terminalDealResult and msd keep their defaults
        // of empty, 0 and false.
        this.cardNumber = cardInfoEntity.getCardNumber();
        this.serials = cardInfoEntity.getSerials();
        this.track2 = cardInfoEntity.getTrack2();
        this.pinString = cardInfoEntity.getPinString();
        this.expiryDate = cardInfoEntity.getExpiryDate();
        this.icData = cardInfoEntity.getIcData();
    }

    /**
     * 从返回数据中提取指定标签，拼接为55域数据
     * @param icData 终端返回的原始数据
     * @return 拼接后的TLV数据
     */
    private String buildTlvData(byte[] icData){
        // Expects the same buffer the byte constructor received, and returns an empty string when
        // either length header is out of range.
        StringBuffer icTlvData = new StringBuffer("");
        // 二磁道数据
        int track2Len = ByteUtils.bytesToInt(icData[0], icData[1]);
        if (track2Len < 0 || track2Len > icData.length - 4) {
            return icTlvData.toString();
        }
        // IC卡数据
        int code = ByteUtils.bytesToInt(icData[track2Len + 2], icData[track2Len + 2 + 1]);
        if (code < 0 || code > icData.length - track2Len - 4) {
            return icTlvData.toString();
        }
        byte[] temp = new byte[code];
        System.arraycopy(icData, track2Len + 2 + 2, temp, 0, code);

        // Lowercased so the hex matches the lowercase tag names passed to decodingTLV.
        String temp2 = ByteUtils.bytesToHex(temp).toLowerCase();
        // Tags are appended in this fixed order, so the order of the resulting field 55 string
        // follows these lines rather than the order in the card's response.
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f26"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f27"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f10"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f37"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f36"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "95"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9a"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9c"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f02"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "5f2a"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "82"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f1a"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f03"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f33"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f1e"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "84"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f09"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f41"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f34"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f35"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f63"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "9f74"));
        icTlvData.append(DecodingTlv.decodingTLV(temp2, "8a"));
        return icTlvData.toString();
    }

    /**
     * 获取卡号
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * 获取有效期
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * 获取ic数据
     * @return ic数据
     */
    public String getIcData() {
        return icData;
    }

    /**
     * 获取55域全部数据
     */
    public String getIcDataFull() { return icDataFull; }

    /**
     * 获取pin
     */
    public String getPinString() {
        return pinString;
    }

    /**
     * 获取序列号
     */
    public String getSerials() {
        return serials;
    }

    /**
     * 获取终端返回的结果，0为成功，其他为错误码
     */
    public int getTerminalDealResult() {
        // Besides the mapped status codes, 4 signals a short buffer, a non-positive or
        // out-of-range length, or a DF75 status that is unreadable or not recognized.
        return terminalDealResult;
    }

    /**
     * 获取二磁道数据
     */
    public String getTrack2() {
        return track2;
    }

    /**
     * 是否为MSD
     */
    public boolean isMSD() { return this.msd;}

    /**
     * 设置卡号
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * 设置有效期
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * 设置ic数据
     */
    public void setIcData(String icData) { this.icData = icData; }

    /**
     * 设置全部55域数据
     */
    public void setIcDataFull(String icDataFull) { this.icDataFull = icDataFull; }

    /**
     * 设置pin
     */
    public void setPinString(String pinString) {
        this.pinString = pinString;
    }

    /**
     * 设置序列号
     */
    public void setSerials(String serials) { this.serials = serials; }

    /**
     * 设置终端处理结果
     */
    public void setTerminalDealResult(int terminalDealResult) {
        this.terminalDealResult = terminalDealResult;
    }

    /**
     * 设置二磁道数据
     */
    public void setTrack2(String track2) {
        this.track2 = track2;
    }
}
