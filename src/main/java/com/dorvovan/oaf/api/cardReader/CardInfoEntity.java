/*
 * Parses the raw reply a card reader returns after a read into a plain value object, or hands the
 * whole buffer to CardInfoEntitySpp when the session's connected machine is K200. Byte 0 is a
 * status code that picks the card type, and only a magnetic-stripe reply is decoded further. That
 * decoding walks one cursor through a fixed 19-byte card number, then length-prefixed tracks, a
 * second block of track lengths, expiry, service code, holder name and three extension fields.
 * Each step first checks that the buffer is long enough and returns early otherwise, so fields
 * past the cut keep their empty defaults. When the session asks for card number encryption, the
 * plain number goes into ConnSession and this object keeps only the encrypted one.
 */
package com.dorvovan.oaf.api.cardReader;

import org.scf4a.ConnSession;
import org.scf4a.Event;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;
import unnamed.CardNumberEncryptor;

/**
 * 封装的读卡返回的信息
 */
public class CardInfoEntity {

    /**
     * ASCII card number with blanks trimmed; it holds the encrypted form when the session
     * encryption flag is set, and stays empty for non-magnetic-stripe replies.
     */
    private String cardNumber = "";
    /**
     * Track contents are hex strings of the raw bytes; each stays empty when its length prefix is
     * zero or the buffer ends before it.
     */
    private String track1 = "";
    private String track2 = "";
    private String track3 = "";
    /**
     * Each track length first takes that track's length prefix, then is overwritten by the second
     * block of three lengths that follows track3, if the reply reaches it.
     */
    private int track1Len = 0; //track1 数据长度
    private int track2Len = 0; //track2 数据长度
    private int track3Len = 0; //track3 数据长度
    /**
     * Four ASCII bytes read right after the second length block; empty when the reply is shorter.
     */
    private String expiryDate = "";
    private String serviceCode = "";
    private String cardholderName = "";
    /**
     * Three extension fields, each a two-byte length followed by that many bytes, stored as hex
     * strings.
     */
    private String expandField1 = "";
    private String expandField2 = "";
    private String expandField3 = "";

    /**
     * Set from the status byte: 0x0c and 0x1d give MSR, 0x0d gives ICC, 0x0e gives RF, and any
     * other value leaves it null.
     */
    private CardType cardType; //卡片类型
    /**
     * The raw byte 0 of the reply; stays 0 for a K200 reply because that path returns before
     * reading it.
     */
    private byte errCode;      //错误码

    //K200 机型返回的数据
    private CardInfoEntitySpp cardInfoEntitySpp;

    /**
     * Leaves every string empty, every length 0, and cardType and cardInfoEntitySpp null.
     */
    public CardInfoEntity() {
    }

    /**
     * Non-null only when this object was parsed from a K200 reply or copied from one that was.
     */
    public CardInfoEntitySpp getCardInfoEntitySpp() {
        return cardInfoEntitySpp;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public byte getErrCode() {
        return errCode;
    }

    public String getExpandField1() {
        return expandField1;
    }

    public String getExpandField2() {
        return expandField2;
    }

    public String getExpandField3() {
        return expandField3;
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

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setErrCode(byte errCode) {
        this.errCode = errCode;
    }

    /**
     * Reads ConnSession for the connected machine and, on the magnetic-stripe path, for the
     * encryption flag, so the session must be set up before parsing; a null buffer keeps the
     * defaults, and an empty array throws ArrayIndexOutOfBoundsException when byte 0 is read.
     */
    public CardInfoEntity(byte[] cardInfo) {
        if (cardInfo == null) {
            return;
        }
        //K200 使用单独的数据格式
        if (ConnSession.getInstance().getConnectMachine() == Event.ConnectMachine.K200) {
            cardInfoEntitySpp = new CardInfoEntitySpp(cardInfo);
            return;
        }
        int cardInfoLen = 0; //记录当前解析数据所处的位置
        byte[] cardNumberBuf = new byte[19]; //卡号
        byte[] temp;

        //读卡器返回信息的标志
        errCode = cardInfo[0];
        // An unmatched status value leaves cardType null, which also skips all parsing below.
        switch (errCode) {
            case (byte) 0x0c:
                cardType = CardType.MSR;
                break;

            case (byte) 0x0d:
                cardType = CardType.ICC;
                break;

            case (byte) 0x0e:
                cardType = CardType.RF;
                break;
            case (byte) 0x1d:
                cardType = CardType.MSR;
                break;
            default:
                break;
        }
        ReaderSdkLogger.debug("\u8fd4\u56de\u7684\u5361\u7247\u7c7b\u578b\uff1a{}", cardType);

        // Twenty bytes cover the status byte plus the 19-byte card number, so a shorter reply
        // keeps only errCode and cardType.
        if (cardInfo.length < 20) {
            return;
        }
        // ICC and RF replies carry nothing more that this class decodes.
        if (cardType == CardType.MSR) {

            // The cursor starts past the status byte, so the card number fills offsets 1 to 19.
            cardInfoLen = 1;
            System.arraycopy(cardInfo, cardInfoLen, cardNumberBuf, 0, 19);
            cardInfoLen += 19;

            cardNumber = ByteUtils.bytesToAsciiString(cardNumberBuf).trim();
            // After trimming, one trailing lowercase f is dropped: digits followed by f become
            // just the digits, and only a single f is removed.
            if (cardNumber.endsWith("f")) {
                cardNumber = cardNumber.substring(0, cardNumber.length() - 1);
            }

            //根据参数加密卡号
            boolean isEncry = ConnSession.getInstance().isEncryCardNumber();
            // The plain number must go into the session before the field is overwritten with its
            // encrypted form, or it is lost.
            if (isEncry) {
                //先保存明文卡号
                ConnSession.getInstance().setCardNumber(cardNumber);
                //加密卡号
                cardNumber = CardNumberEncryptor.encrypt(cardNumber);
                ReaderSdkLogger.debug("cardNumber:{}", cardNumber);
            }
            // Offsets 20 and 21 hold the two-byte track1 length, so at least 22 bytes are needed.
            if (cardInfo.length < 22) {
                return;
            }
            //track1
            int track1_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            // Java evaluates the two arguments left to right, so the first gets the byte at the
            // cursor and the second the next one, and the cursor moves on by two.
            track1Len = track1_len;
            ReaderSdkLogger.debug("track1 len:{}", track1Len);
            temp = new byte[track1_len];
            // The 22 counts the status byte, 19 card number bytes and the two-byte prefix; because
            // track1Len is already set, a reply that ends inside track1 leaves track1Len non-zero
            // while track1 stays empty.
            if (track1_len > cardInfo.length - 22) {
                return;
            }
            if (track1_len > 0) {
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, track1_len);
                cardInfoLen += track1_len;
                track1 = ByteUtils.bytesToHexString(temp);
            }

            //track2
            if (cardInfo.length < track1_len + 24) {
                return;
            }
            // Each later threshold adds the data lengths read so far to a fixed header count: with
            // track1 of 10 bytes and track2 of 20, the track2 prefix sits at 32 and 33 (needing 34
            // = 10 + 24 bytes), track2 fills 34 to 53, and the track3 prefix at 54 and 55 needs 56
            // = 10 + 26 + 20.
            int track2_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track2Len = track2_len;
            ReaderSdkLogger.debug("track2 len:{}", track2Len);
            if (track2_len > cardInfo.length - 24 - track1_len) {
                return;
            }
            if (track2_len > 0) {
                temp = new byte[track2_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, track2_len);
                cardInfoLen += track2_len;
                track2 = ByteUtils.bytesToHexString(temp);
            }

            //track3
            if (cardInfo.length < track1_len + 26 + track2_len) {
                return;
            }
            int track3_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track3Len = track3_len;
            ReaderSdkLogger.debug("track3 len:{}", track3Len);
            if (track3_len > cardInfo.length - 26 - track1_len - track2_len) {
                return;
            }
            if (track3_len > 0) {
                temp = new byte[track3_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, track3_len);
                cardInfoLen += track3_len;
                track3 = ByteUtils.bytesToHexString(temp);
            }

            // Three more two-byte lengths follow track3 and replace the prefixes stored above; in
            // the example with an empty track3 they fill 56 to 61, needing 62 bytes.
            if (cardInfo.length < track1_len + 32 + track2_len + track3_len) {
                return;
            }
            //track1,track2,track3 data length
            track1Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track2Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            track3Len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            ReaderSdkLogger.debug("track data length, track1Len:{} track2Len:{} track3Len:{}", track1Len, track2Len, track3Len);

            // Expiry is four ASCII bytes and service code three; in the example they fill 62 to 65
            // and 66 to 68, matching thresholds 36 and 39 plus 30.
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
            // The holder name has a single length byte, padded with a zero byte for the two-byte
            // conversion; a zero length skips the copy and leaves cardholderName empty, yet
            // parsing goes on to the extension fields.
            if (cardInfo.length < track1_len + 40 + track2_len + track3_len) {
                return;
            }

            //cardholderName
            int name_len = ByteUtils.bytesToInt((byte) 0x00, cardInfo[cardInfoLen++]);
            if (name_len > cardInfo.length - 40 - track1_len - track2_len - track3_len) {
                return;
            }
            if (name_len > 0) {
                temp = new byte[name_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, name_len);
                cardInfoLen += name_len;
                cardholderName = ByteUtils.bytesToAsciiString(temp);
            }

            //expandField1
            if (cardInfo.length < track1_len + 42 + track2_len + track3_len + name_len) {
                return;
            }
            // The extension fields repeat the track pattern of length prefix, bounds check and hex
            // data, each threshold two bytes above the last plus the data already read.
            int field1_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            if (field1_len > cardInfo.length - 42 - track1_len - track2_len - track3_len - name_len) {
                return;
            }
            if (field1_len > 0) {
                temp = new byte[field1_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, field1_len);
                cardInfoLen += field1_len;
                expandField1 = ByteUtils.bytesToHexString(temp);
                ReaderSdkLogger.debug("expandField1:{}", expandField1);
            }

            //expandField2
            if (cardInfo.length < track1_len + 44 + track2_len + track3_len + name_len + field1_len) {
                return;
            }
            int field2_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            if (field2_len > cardInfo.length - 44 - track1_len - track2_len - track3_len - name_len - field1_len) {
                return;
            }
            if (field2_len > 0) {
                temp = new byte[field2_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, field2_len);
                cardInfoLen += field2_len;
                expandField2 = ByteUtils.bytesToHexString(temp);
                ReaderSdkLogger.debug("expandField2:{}", expandField2);
            }

            //expandField3
            if (cardInfo.length < track1_len + 46 + track2_len + track3_len + name_len + field1_len + field2_len) {
                return;
            }
            int field3_len = ByteUtils.bytesToInt(cardInfo[cardInfoLen++], cardInfo[cardInfoLen++]);
            if (field3_len > cardInfo.length - 46 - track1_len - track2_len - track3_len - name_len - field1_len - field2_len) {
                return;
            }
            // The cursor is not advanced after this copy because nothing is read after the third
            // field.
            if (field3_len > 0) {
                temp = new byte[field3_len];
                System.arraycopy(cardInfo, cardInfoLen, temp, 0, field3_len);
                expandField3 = ByteUtils.bytesToHexString(temp);
                ReaderSdkLogger.debug("expandField3:{}", expandField3);
            }
        }

    }


    /**
     * 拷贝某个对象的数据到当前对象中，使当前对象拥有相同的内容
     *
     * @param cardInfoEntity 数据源
     */
    public CardInfoEntity(CardInfoEntity cardInfoEntity) {
        // Copies all sixteen fields by assignment, so cardInfoEntitySpp is the same instance as
        // the source's; a null source throws NullPointerException at the first getter.
        cardType = cardInfoEntity.getCardType();
        errCode = cardInfoEntity.getErrCode();
        cardNumber = cardInfoEntity.getCardNumber();
        track1 = cardInfoEntity.getTrack1();
        track2 = cardInfoEntity.getTrack2();
        track3 = cardInfoEntity.getTrack3();
        track1Len = cardInfoEntity.getTrack1Len();
        track2Len = cardInfoEntity.getTrack2Len();
        track3Len = cardInfoEntity.getTrack3Len();
        expiryDate = cardInfoEntity.getExpiryDate();
        serviceCode = cardInfoEntity.getServiceCode();
        cardholderName = cardInfoEntity.getCardholderName();
        expandField1 = cardInfoEntity.getExpandField1();
        expandField2 = cardInfoEntity.getExpandField2();
        expandField3 = cardInfoEntity.getExpandField3();
        cardInfoEntitySpp = cardInfoEntity.getCardInfoEntitySpp();
    }

}
