/*
 * Parses the K200 reader reply that CardInfoEntity hands over, keeping the leading byte as a raw
 * type value instead of mapping it to CardType. Only type values 0x01, 0x21, 0x04 and 0x41 are
 * decoded further, along the same cursor walk as CardInfoEntity: a fixed 19-byte card number,
 * length-prefixed tracks, a second block of track lengths, expiry, service code and holder name.
 * Two length-prefixed encrypted expiry fields then take the place of the extension fields. Each
 * step checks the remaining length and returns early, leaving later fields at their empty
 * defaults. Card number encryption follows the same ConnSession flag and stores the plain number
 * in the session first.
 */
package com.dorvovan.oaf.api.cardReader;

import org.scf4a.ConnSession;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;
import unnamed.CardNumberEncryptor;

/**
 * {@link org.scf4a.Event.ConnectMachine#K200} 机型读卡返回的数据
 */

@Deprecated
public class CardInfoEntitySpp {

    /**
     * Empty unless the type byte is one of the four decoded values; holds the encrypted form when
     * the session flag is set.
     */
    private String cardNumber = "";
    /**
     * Tracks are hex strings; a zero-length track is still copied and converted, with no
     * zero-length guard as in CardInfoEntity.
     */
    private String track1 = "";
    private String track2 = "";
    private String track3 = "";
    /**
     * Each length first takes that track's prefix, then is overwritten by the second length block
     * when the reply reaches it.
     */
    private int track1Len = 0;
    private int track2Len = 0;
    private int track3Len = 0;
    private String expiryDate = "";
    private String serviceCode = "";
    private String cardholderName = "";

    /**
     * Hex strings of the two length-prefixed fields after the holder name, read only when the name
     * length is non-zero.
     */
    private String expireYearEnc = "";
    private String expireMonthEnc = "";

    /**
     * The raw byte 0 of the reply, unmapped; 0 after the no-argument constructor or a null buffer.
     */
    private byte cardType;

    public CardInfoEntitySpp() {

    }

    public String getCardNumber() {
        return cardNumber;
    }

    public byte getCardType() {
        return cardType;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getExpireMonthEnc() {
        return expireMonthEnc;
    }

    public String getExpireYearEnc() {
        return expireYearEnc;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTrack1() {
        return track1;
    }

    public int getTrack1Len() {
        return track1Len;
    }

    public String getTrack2() {
        return track2;
    }

    public int getTrack2Len() {
        return track2Len;
    }

    public String getTrack3() {
        return track3;
    }

    public int getTrack3Len() {
        return track3Len;
    }

    public void setCardType(byte cardType) {
        this.cardType = cardType;
    }

    /**
     * Lets a caller replace the parsed track2 string after construction.
     */
    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    /**
     * Byte 0 is read into cardType and the cursor moved to 1 before any length check, so even a
     * one-byte reply sets the type, while an empty array throws ArrayIndexOutOfBoundsException.
     */
    public CardInfoEntitySpp(byte[] cardInfo) {
        if (cardInfo == null) {
            return;
        }
        int cardInfoLen = 0; //记录当前解析数据所处的位置
        byte[] cardNumberBuf = new byte[19]; //卡号
        byte[] temp = null;

        //读卡器返回信息的标志
        cardType = cardInfo[cardInfoLen++];
        ReaderSdkLogger.debug("\u8fd4\u56de\u7684\u5361\u7247\u7c7b\u578b\uff1a{}", Integer.toHexString(cardType));
        // Twenty bytes cover the type byte and the 19-byte card number.
        if (cardInfo.length < 20) {
            return;
        }
        //需要根据cardType进行分类
        if (cardType == 0x01 || cardType == 0x21 || cardType == 0x04 || cardType == 0x41) {

            // Any other type byte stops before this point, so such a reply keeps only cardType;
            // the cursor is already 1, so the number fills offsets 1 to 19.
            System.arraycopy(cardInfo, cardInfoLen, cardNumberBuf, 0, 19);
            cardInfoLen += 19;

            cardNumber = ByteUtils.bytesToAsciiString(cardNumberBuf).trim();
            // One trailing lowercase f is dropped after trimming.
            if (cardNumber.endsWith("f")) {
                cardNumber = cardNumber.substring(0, cardNumber.length() - 1);
            }

            //根据参数加密卡号
            boolean isEncry = ConnSession.getInstance().isEncryCardNumber();
            // The plain number is stored in the session before the field is overwritten with its
            // encrypted form.
            if (isEncry) {
                //先保存明文卡号
                ConnSession.getInstance().setCardNumber(cardNumber);
                //加密卡号
                cardNumber = CardNumberEncryptor.encrypt(cardNumber);
                ReaderSdkLogger.debug("cardNumber:{}", cardNumber);
            }
            if (cardInfo.length < 22) {
                return;
            }
            //track1
            int track1_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track1Len = track1_len;
            ReaderSdkLogger.debug("track1 len:{}", track1_len);
            // Same offsets as CardInfoEntity, with the prefix at 20 and 21 and data from 22;
            // track1Len is already set if this check returns.
            temp = new byte[track1_len];
            if (track1_len > cardInfo.length - 22) {
                return;
            }
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, track1_len);
            cardInfoLen += track1_len;
            track1 = ByteUtils.bytesToHexString(temp);


            //track2
            if (cardInfo.length < track1_len + 24) {
                return;
            }
            // Thresholds grow by two per prefix plus the data read so far: with track1 of 8 bytes,
            // the track2 prefix at 30 and 31 needs 32 = 8 + 24 bytes.
            int track2_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track2Len = track2_len;
            ReaderSdkLogger.debug("track2 len:{}", track2_len);
            if (track2_len > cardInfo.length - 24 - track1_len) {
                return;
            }
            temp = new byte[track2_len];
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, track2_len);
            cardInfoLen += track2_len;
            track2 = ByteUtils.bytesToHexString(temp);


            //track3
            if (cardInfo.length < track1_len + 26 + track2_len) {
                return;
            }
            int track3_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track3Len = track3_len;
            ReaderSdkLogger.debug("track3 len:{}", track3_len);
            if (track3_len > cardInfo.length - 26 - track1_len - track2_len) {
                return;
            }
            temp = new byte[track3_len];
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, track3_len);
            cardInfoLen += track3_len;
            track3 = ByteUtils.bytesToHexString(temp);


            //track1,track2,track3 data length
            if (cardInfo.length < track1_len + 32 + track2_len + track3_len) {
                return;
            }

            track1Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track2Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track3Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);

            ReaderSdkLogger.debug("track data length, track1Len:{} track2Len:{} track3Len:{}", track1Len, track2Len, track3Len);


            // Expiry takes four ASCII bytes and service code three, so the fixed header count
            // steps from 36 to 39 to 40.
            if (cardInfo.length < track1_len + 36 + track2_len + track3_len) {
                return;
            }
            //expiryDate
            byte[] dateBuf = new byte[4];
            System.arraycopy(cardInfo, cardInfoLen, dateBuf, 0, 4);
            cardInfoLen += 4;
            expiryDate = ByteUtils.bytesToAsciiString(dateBuf);
            ReaderSdkLogger.debug("expiryDate:{}", expiryDate);

            if (cardInfo.length < track1_len + 39 + track2_len + track3_len) {
                return;
            }

            //serviceCode
            byte[] serviceCodeBuf = new byte[3];
            System.arraycopy(cardInfo, cardInfoLen, serviceCodeBuf, 0, 3);
            cardInfoLen += 3;
            serviceCode = ByteUtils.bytesToAsciiString(serviceCodeBuf);
            ReaderSdkLogger.debug("serviceCode:{}", serviceCode);


            if (cardInfo.length < track1_len + 40 + track2_len + track3_len) {
                return;
            }
            //cardholderName
            int name_len = ByteUtils.bytesToInt((byte) 0x00, cardInfo[cardInfoLen++]);

            // The name length is a single byte padded with zero for the two-byte conversion.
            if (name_len > cardInfo.length - 40 - track1_len - track2_len - track3_len) {
                return;
            }
            // An empty holder name ends parsing here, unlike CardInfoEntity, so both encrypted
            // expiry fields stay empty.
            if (name_len == 0) {
                return;
            }
            temp = new byte[name_len];
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, name_len);
            cardInfoLen += name_len;
            cardholderName = ByteUtils.bytesToAsciiString(temp);


            if (cardInfo.length < track1_len + 42 + track2_len + track3_len + name_len) {
                return;
            }
            // Each encrypted expiry field is a two-byte length followed by that many bytes, stored
            // as hex.
            int expireYearEnc_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            ReaderSdkLogger.debug("expireYearEnc len:{}", expireYearEnc_len);

            if (expireYearEnc_len > cardInfo.length - 42 - track1_len - track2_len - track3_len - name_len) {
                return;
            }
            temp = new byte[expireYearEnc_len];
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, expireYearEnc_len);
            cardInfoLen += expireYearEnc_len;
            expireYearEnc = ByteUtils.bytesToHexString(temp);
            ReaderSdkLogger.debug("expireYearEnc:{}", expireYearEnc);

            if (cardInfo.length < track1_len + 44 + track2_len + track3_len + name_len + expireYearEnc_len) {
                return;
            }
            int expireMonthEnc_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            ReaderSdkLogger.debug("expireMonthEnc len:{}", expireMonthEnc_len);

            if (expireMonthEnc_len > cardInfo.length - 44 - track1_len - track2_len - track3_len - name_len - expireYearEnc_len) {
                return;
            }
            // The cursor is not advanced after this copy because nothing is read after the last
            // field.
            temp = new byte[expireMonthEnc_len];
            System.arraycopy(cardInfo, cardInfoLen, temp, 0, expireMonthEnc_len);
            expireMonthEnc = ByteUtils.bytesToHexString(temp);
            ReaderSdkLogger.debug("expireMonthEnc:{}", expireMonthEnc);


        }

    }


    /**
     * Copies type, number, tracks, expiry, service code, holder name and both encrypted expiry
     * fields by assignment; a null source throws NullPointerException at the first getter.
     */
    public CardInfoEntitySpp(CardInfoEntitySpp cardInfoEntitySpp) {
        cardType = cardInfoEntitySpp.getCardType();
        cardNumber = cardInfoEntitySpp.getCardNumber();
        track1 = cardInfoEntitySpp.getTrack1();
        track2 = cardInfoEntitySpp.getTrack2();
        track3 = cardInfoEntitySpp.getTrack3();
        expiryDate = cardInfoEntitySpp.getExpiryDate();
        serviceCode = cardInfoEntitySpp.getServiceCode();
        cardholderName = cardInfoEntitySpp.getCardholderName();
        expireYearEnc = cardInfoEntitySpp.getExpireYearEnc();
        expireMonthEnc = cardInfoEntitySpp.getExpireMonthEnc();
    }
}
