/*
 * Wraps the MF60 Controller's static calls into methods that turn device status into plain
 * results: a CardInfo, byte array, boolean, result object or card-type code on success, and null,
 * false or a negative code on failure. Two pieces of state carry over between calls. The
 * SwipeCardBean saved by waitCard supplies the amount that readSaleCard parses, so waitCard must
 * run first. Three work-key parts are cached by loadWorkKey until a type-3 part arrives, and then
 * the joined key is sent. Bad input, such as a non-numeric amount, throws instead of returning a
 * failure value.
 */
package com.mf.mpos.mf60device;

import android.content.Context;

import com.cnepay.cnepayinterfacelib.CallbackPBOCData;
import com.cnepay.cnepayinterfacelib.CardInfo;
import com.cnepay.cnepayinterfacelib.DisplayLineBean;
import com.cnepay.cnepayinterfacelib.DisplayLinesListener;
import com.cnepay.cnepayinterfacelib.InputPinBean;
import com.cnepay.cnepayinterfacelib.NotifyPBOCData;
import com.cnepay.cnepayinterfacelib.SwipeCardBean;
import com.cnepay.cnepayinterfacelib.WorkKeyData;
import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.PosConstants.CardType;
import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.PosConstants.CryptoMode;
import com.mf.mpos.pub.PosConstants.KeyIndex;
import com.mf.mpos.pub.PosConstants.PayType;
import com.mf.mpos.pub.PosConstants.PinStatus;
import com.mf.mpos.pub.PosConstants.SaleStatus;
import com.mf.mpos.pub.PosConstants.TradeFunction;
import com.mf.mpos.pub.result.CombinedReadResult;
import com.mf.mpos.pub.result.ConnectResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.EmvDataResult;
import com.mf.mpos.pub.result.IcDataResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.SaleResult;
import com.mf.mpos.pub.result.WaitCardResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.util.ByteUtils;

/**
 * 
 * MF60的设备操作
 *
 */
public class Mf60DeviceBridge {

    private static final String TAG = "MF60DeviceImpl";

    /**
     * Key parts are held between loadWorkKey calls; each starts as 20 bytes and is replaced by a
     * copy sized to the part received for its type.
     */
    private byte[] keyPart1 = new byte[20];
    private byte[] keyPart2 = new byte[20];
    private byte[] keyPart3 = new byte[20];

    /**
     * Set by waitCard and read by readSaleCard for the amount; it is null until waitCard or an
     * outside assignment sets it, so an earlier readSaleCard throws NullPointerException.
     */
    public SwipeCardBean swipeCardBean;

    /**
     * The context argument is not kept.
     */
    public Mf60DeviceBridge(Context context) {
        // 初始化
        this.swipeCardBean = null;
    }

    /**
     * Calls setAudioMode and then queryBoot; nothing is returned, so failures are not reported to
     * the caller.
     */
    public void close() {
        Controller.setAudioMode();
        Controller.queryBoot();
    }

    /**
     * Returns the Controller's result as is, including a failure status.
     */
    public DeviceInfoResult getDeviceInfo() {
        return Controller.readPosInfo();
    }

    /**
     * Runs a sale with PIN entry forbidden and a full read, using the amount from the stored bean.
     * Only a NOERROR status with a SUCC, ONLINE or ACCEPT outcome leads to reading EMV and base
     * card data and copying four fields into a CardInfo as hex strings; every other outcome
     * returns null.
     */
    public CardInfo readSaleCard() {
        CardInfo cardInfo = null;
        // Long.parseLong throws NumberFormatException for text such as "12.50", while "1250"
        // parses to 1250.
        long amount = Long.parseLong(swipeCardBean.amount);
        TradeFunction func = TradeFunction.FUNC_SALE;
        final SaleResult saleResult = Controller.sale(amount, 0L, func, PosConstants.PinOption.FORBIT, PosConstants.ReadMode.FULL, PosConstants.Confirmation.YES);

        if (saleResult.status.equals(ConnectState.NOERROR)) {
            if (saleResult.transactionStatus.equals(SaleStatus.SUCC)
                    || saleResult.transactionStatus.equals(SaleStatus.ONLINE)
                    || saleResult.transactionStatus.equals(SaleStatus.ACCEPT)) {
                // Both reads follow the sale with the same TradeFunction; their status fields are
                // not checked before their byte fields are converted.
                EmvDataResult emvData = Controller.readEmvData(func,false);
                IcDataResult posInfo = Controller.readPosBaseInfo();
                CardInfo info = new CardInfo();
                info.setCardNo(ByteUtils.toHex(posInfo.track3Data));
                info.setCardSerial(ByteUtils.toHex(posInfo.track2Data));
                info.setTrack2(ByteUtils.toHex(posInfo.randomData2));
                info.setIcData(ByteUtils.toHex(emvData.emvData));
                cardInfo = info;
            }
        }
        return cardInfo;
    }

    /**
     * On NOERROR the card number and tracks 2 and 3 are copied as returned and track 1 is set to
     * an empty string; any other status returns null.
     */
    public CardInfo readCombinedNoMask() {
        CardInfo cardInfo = null;
        CombinedReadResult result = Controller.readCombinedCard(PosConstants.CardReadType.COMBINED_N, PosConstants.MaskType.NOMASK);
        if (result.status.equals(ConnectState.NOERROR)) {
            CardInfo info = new CardInfo();
            info.setCardNo(result.cardNo);
            info.setTrack2(result.track2);
            info.setTrack3(result.track3);
            info.setTrack1("");
            cardInfo = info;
        }
        return cardInfo;
    }

    public void cancelOperation() {
        Controller.queryStatusLite();
    }

    /**
     * Collects a work key over three calls. Types 1 and 2 only cache their part and return null.
     * Type 3 caches the last part, joins parts 1, 2 and 3 in that order, and sends the result to
     * key index 0 in DOUBLEMAG mode. Any other type changes nothing and returns null. Parts
     * persist across calls, so a type-3 call reuses whatever parts 1 and 2 were stored last.
     */
    public WorkKeyResult loadWorkKey(WorkKeyData key) {
        WorkKeyResult workKeyResult = null;
        if (key.type == 1) {
            this.keyPart1 = new byte[key.data.length];
            ByteUtils.copy(this.keyPart1, key.data, key.data.length);
        } else if (key.type == 2) {
            this.keyPart2 = new byte[key.data.length];
            ByteUtils.copy(this.keyPart2, key.data, key.data.length);
        } else if (key.type == 3){
            this.keyPart3 = new byte[key.data.length];
            ByteUtils.copy(this.keyPart3, key.data, key.data.length);
            // Example: three 16-byte parts give a 48-byte buffer, with part 2 at offset 16 and
            // part 3 at offset 32; pos tracks the next free offset.
            byte[] wkey = new byte[this.keyPart1.length + this.keyPart2.length + this.keyPart3.length];
            int pos = 0;
            System.arraycopy(this.keyPart1, 0, wkey, pos, this.keyPart1.length);
            pos += this.keyPart1.length;
            System.arraycopy(this.keyPart2, 0, wkey, pos, this.keyPart2.length);
            pos += this.keyPart2.length;
            System.arraycopy(this.keyPart3, 0, wkey, pos, this.keyPart3.length);
            pos += this.keyPart3.length;
            // The whole joined buffer length is passed as the key length.
            workKeyResult = Controller.calcWorkKey(KeyIndex.INDEX0, CryptoMode.DOUBLEMAG, wkey, wkey.length);
        }
        return workKeyResult;
    }

    /**
     * Only hashIndexStr is used, passed to connectPos; indexKey is ignored.
     */
    public ConnectResult calculateHash(String indexKey, String hashIndexStr) {
        // 调用connect
        return Controller.connectPos(hashIndexStr);
    }

    /**
     * Clears the device's AID list, then adds each entry in order. A failed clear, or the first
     * failed add, returns false at once and leaves any AIDs already added in place. An empty array
     * only clears and returns true.
     */
    public boolean loadAids(String[] aids) {
        if (Controller.aidOperation(PosConstants.AidAction.CLEAR, null).status.equals(ConnectState.NOERROR)) {
            int i;
            for (i = 0; i < aids.length; i++) {
                String aid = aids[i];
                if (!Controller.aidOperation(PosConstants.AidAction.ADD, ByteUtils.toBytes(aid, aid.length(), 0)).status
                        .equals(ConnectState.NOERROR)) {
                    return false;
                }
            }
            if (i == aids.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same clear-then-add sequence as loadAids, applied to the RID list through ridOperation, with
     * the same false on first failure and true on an empty array.
     */
    public boolean loadRids(String[] rids) {
        if (Controller.ridOperation(PosConstants.RidAction.CLEAR, null).status.equals(ConnectState.NOERROR)) {
            int i;
            for (i = 0; i < rids.length; i++) {
                String rid = rids[i];
                if (!Controller.ridOperation(PosConstants.RidAction.ADD, ByteUtils.toBytes(rid, rid.length(), 0)).status
                        .equals(ConnectState.NOERROR)) {
                    return false;
                }
            }
            if (i == rids.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the text with ByteUtils.toBytes and computes an ENCRYPTION_MAC_UPAY MAC over its
     * full length; the MAC bytes are returned on NOERROR and null otherwise.
     */
    public byte[] encryptMac(String data) {
        byte[] inputData = ByteUtils.toBytes(data, data.length(), 0);
        CryptoResult result = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_UPAY, inputData, inputData.length);
        if (result.status.equals(ConnectState.NOERROR)) {
            return result.data;
        } else {
            return null;
        }
    }

    /**
     * Saves the bean for readSaleCard, waits for a card and returns a code. The codes are 1 for a
     * magnetic card, 0 for an IC card, -2 for an RFID card, -998 for any other card type, and -999
     * when the wait does not end in NOERROR.
     */
    public int waitCard(SwipeCardBean data) {
        this.swipeCardBean = data;
        PayType payType = PayType.COMBINED;
        // supportPayType 2 selects RFID only and 3 selects MAG_IC_RFID; any other value keeps
        // COMBINED.
        switch (data.supportPayType) {
            case 2:
                payType = PayType.RFID;
                break;
            case 3:
                payType = PayType.MAG_IC_RFID;
                break;
        }
        // The amount is parsed as in readSaleCard, so non-numeric text throws
        // NumberFormatException before the device is asked to wait.
        WaitCardResult result = Controller.startWaitCard(" ", Long.parseLong(data.amount), (int) data.timeout, payType, "");
        if (result.status.equals(ConnectState.NOERROR)) {
            if (result.cardType != CardType.MAGCARD && result.cardType != CardType.ICCARD && result.cardType != CardType.RFID) {
                return -998;
            } else {
                int cardType = 0;
                // Reached only for the three accepted types, so a non-magnetic card is either IC
                // (0) or, by elimination, RFID, which returns -2 directly.
                if (result.cardType != CardType.MAGCARD) {
                    if (result.cardType == CardType.ICCARD) {
                        cardType = 0;
                    } else {
                        return -2;
                    }
                } else {
                    cardType = 1;
                }
                return cardType;
            }
        } else {
            return -999;
        }
    }

    /**
     * Asks the device for a PIN for key.cardNum. A CardInfo with only the PIN set is returned when
     * the status is NOERROR and pinStatus is OK, and null for every other outcome.
     */
    public CardInfo inputPin(InputPinBean key) {
        CardInfo cardInfo = null;
        // key.timeout is narrowed to a byte, so values above 127 wrap; for example, 200 becomes
        // -56.
        PinEntryResult result = Controller.enterPin((byte)6, (byte)key.timeout, key.cardNum);
        if (result.status.equals(ConnectState.NOERROR)) {
            CardInfo info = new CardInfo();
            if (result.pinStatus == PinStatus.OK) {
                // An empty PIN (pinLength 0) is reported as sixteen F hex digits instead of
                // converting pinData.
                if (result.pinLength == 0) {
                    info.setPass("FFFFFFFFFFFFFFFF");
                } else {
                    info.setPass(ByteUtils.toHex(result.pinData));
                }
                cardInfo = info;
            }
        }
        return cardInfo;
    }

    /**
     * Sends the online result back to the card. The approval flag is true only for an auth code of
     * exactly "00", and "00".equals returns false for a null code instead of throwing. The PBOC
     * data goes with its full length. NOERROR returns an empty NotifyPBOCData, otherwise null.
     */
    public NotifyPBOCData onLineProcess(CallbackPBOCData data) {
        NotifyPBOCData notifyPBOCData = null;
        if (Controller.sendOnlineResult("00".equals(data.getAuthCode()), data.getPbocData(), data.getPbocData().length).status
                .equals(ConnectState.NOERROR)) {
            notifyPBOCData = new NotifyPBOCData();
        }
        return notifyPBOCData;
    }

    /**
     * Reports success at once without sending anything to the device.
     */
    public void displayLines(DisplayLineBean data, DisplayLinesListener listener) {
        listener.success();
    }
}
