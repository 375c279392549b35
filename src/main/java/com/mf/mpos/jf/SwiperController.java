/*
 * Drives a payment card reader through the Controller library and turns each read into
 * SwiperCallback events. connectDevice stores the device info that startCardReading uses to choose
 * a path. Models starting with M60M-READER use a single Controller.startTrade call. Other models
 * first detect the card type, then send a raw command over PosChannel for a magnetic or chip card,
 * with an EMV run around the chip case. setTransactionParams supplies the amount and trade type
 * that both paths read, and handleResponse later passes a host reply to Controller.completeEmv.
 * Failures reach onError with code 1 for link errors, 2 for a failed magnetic read, 3 for a
 * rejected or failed EMV result, 4 for other card-type outcomes and 5 for a failed writeback.
 */
package com.mf.mpos.jf;

import android.content.Context;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.EmvTags;
import com.mf.mpos.pub.PosConstants.CardType;
import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.PosConstants.EmvFlow;
import com.mf.mpos.pub.PosConstants.EmvTransResult;
import com.mf.mpos.pub.PosConstants.EncryptionType;
import com.mf.mpos.pub.PosConstants.ExecuteResult;
import com.mf.mpos.pub.PosConstants.ForceOnline;
import com.mf.mpos.pub.PosConstants.ReadCardMode;
import com.mf.mpos.pub.PosConstants.TradeFunction;
import com.mf.mpos.pub.PosConstants.YesNo;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CardTypeResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.EmvProcessResult;
import com.mf.mpos.pub.result.EmvWritebackResult;
import com.mf.mpos.util.ByteUtils;
import com.dorvafen.comm.PosChannel;
import com.dorvafen.comm.PosCommand;
import com.dorvafen.comm.PosResponse;

import java.util.ArrayList;
import java.util.List;

public class SwiperController {

    private String TAG = "CMFSwiperController";

    /**
     * Set only by a successful connectDevice; startCardReading reads its model, so a read needs an
     * earlier successful connect.
     */
    public DeviceInfoResult deviceInfo;

    private SwiperCallback callback;
    private Context context;

    // Transaction parameters
    private long amount;
    /**
     * terminalNo is sent only by readCardViaM60, while transType is used there and in the EMV
     * start of readMagOrIcCard.
     */
    private String terminalNo;
    private String merchantNo;
    private TradeFunction transType;

    public SwiperController(Context context, SwiperCallback callback) {
        this.callback = callback;
        this.context = context;
        // pluginListener is assigned through the Controller class itself, so each new instance
        // replaces any earlier listener and plug events go to the latest callback.
        Controller.pluginListener = new Controller.DevicePluginListener() {
            @Override
            public void onDevicePlugin(String deviceName) {
                callback.onDevicePlugged();
            }

            @Override
            public void onDevicePlugout(String deviceName) {
                callback.onDeviceUnplugged();
            }
        };
    }

    /**
     * Builds a fresh list of EMV tag identifiers on each call for readCardViaM60. It differs from
     * the inline list in readMagOrIcCard, which adds TAG_8A and leaves out TAG_DF31 and TAG_9F06.
     */
    private List<byte[]> buildTagList() {
        List<byte[]> tags = new ArrayList<>();
        tags.add(EmvTags.TAG_DF31);
        tags.add(EmvTags.TAG_9F26);
        tags.add(EmvTags.TAG_9F27);
        tags.add(EmvTags.TAG_9F10);
        tags.add(EmvTags.TAG_9F37);
        tags.add(EmvTags.TAG_9F36);
        tags.add(EmvTags.TAG_95);
        tags.add(EmvTags.TAG_9A);
        tags.add(EmvTags.TAG_9C);
        tags.add(EmvTags.TAG_9F02);
        tags.add(EmvTags.TAG_5F2A);
        tags.add(EmvTags.TAG_82);
        tags.add(EmvTags.TAG_9F1A);
        tags.add(EmvTags.TAG_9F03);
        tags.add(EmvTags.TAG_9F33);
        tags.add(EmvTags.TAG_9F06);
        tags.add(EmvTags.TAG_9F34);
        tags.add(EmvTags.TAG_9F35);
        tags.add(EmvTags.TAG_9F09);
        tags.add(EmvTags.TAG_9F1E);
        tags.add(EmvTags.TAG_84);
        tags.add(EmvTags.TAG_9F63);
        tags.add(EmvTags.TAG_9F41);
        tags.add(EmvTags.TAG_57);
        tags.add(EmvTags.TAG_5F20);
        tags.add(EmvTags.TAG_5F34);
        tags.add(EmvTags.TAG_5A);
        tags.add(EmvTags.TAG_9F74);
        tags.add(EmvTags.TAG_5F24);
        tags.add(EmvTags.TAG_50);
        tags.add(EmvTags.TAG_9F12);
        tags.add(EmvTags.TAG_9F11);
        tags.add(EmvTags.TAG_4F);
        return tags;
    }

    public void onDeviceStatus(String deviceName) { }

    /**
     * Connects by portname alone and queries device info only when the link is up; on failure
     * deviceInfo keeps its previous value.
     */
    public boolean connectDevice(int port,String portname) {
        Controller.connect(portname);
        boolean connected = Controller.isConnected();
        if(connected) {
            deviceInfo = Controller.getDeviceInfo();
        }
        return connected;
    }

    public void initDevice() {
        Controller.initDevice();
    }

    /**
     * Disconnect from device
     */
    public void closeDevice() {
        Controller.disconnect();
    }

    public boolean isReady() {
        return Controller.isConnected();
    }

    public boolean resetAndCheckReady() {
        Controller.connect("");
        return Controller.isConnected();
    }

    /**
     * cancelSwipe and stopSwipe both end the current trade with the same Controller.cancelTrade
     * call.
     */
    public void cancelSwipe() {
        Controller.cancelTrade();
    }

    public void stopSwipe() {
        Controller.cancelTrade();
    }

    /**
     * amount must be an integer string such as "1250"; text like "12.50" makes Long.parseLong
     * throw NumberFormatException before any field is set.
     */
    public void setTransactionParams(String amount, String terminalNo, String merchantNo, TradeFunction transType) {
        this.amount = Long.parseLong(amount);
        this.terminalNo = terminalNo;
        this.merchantNo = merchantNo;
        this.transType = transType;
    }

    /**
     * track1Buf is logged as hex before the path is chosen. A model string starting with
     * M60M-READER goes to readCardViaM60; any other model goes to readMagOrIcCard.
     */
    public void startCardReading(int timeOut, byte[] track1Buf, byte[] track2Buf, int track123returnFlag) {
        ByteUtils.logHex(TAG, "startCSwiper", track1Buf);
        if(!deviceInfo.model.startsWith("M60M-READER")) {
            readMagOrIcCard(timeOut, track1Buf, track2Buf, track123returnFlag);
        } else {
            readCardViaM60(timeOut, track1Buf, track2Buf, track123returnFlag);
        }
    }

    public void readCardViaM60(int timeOut, byte[] track1Buf, byte[] track2Buf, int track123returnFlag) {
        // Packs the stored amount, terminal number and trade type into one TransactionParam, so a
        // single startTrade call returns the whole card result.
        TransactionParam transParams = new TransactionParam();
        transParams.setAmount(amount);
        transParams.setTerminalNo(terminalNo);
        transParams.setTradeType(transType);
        transParams.setReadMode((byte) 0x01);
        // Device status 1 is forwarded as onSwipeStart and 2 as onIccWait; other status bytes
        // produce no event.
        transParams.setListener(new TransactionParam.StatusListener() {
            @Override
            public void onStatus(byte status) {
                if (status == 1) {
                    callback.onSwipeStart();
                } else if (status == 2) {
                    callback.onIccWait();
                }
            }
        });
        transParams.setTagList(buildTagList());

        // Here track1Buf travels as custom text decoded with the platform default charset, whereas
        // the raw-command path sends it as a field.
        transParams.setCustomData(new String(track1Buf, 0, track1Buf.length));

        CardReadResult cardResult = Controller.startTrade(transParams);

        if (cardResult.isSuccess()) {
            String track2 = cardResult.track2;
            String ksn = cardResult.ksn;

            // serviceCode is only a flag: 24 when the result has any track-2 length, else 0.
            int serviceCode = cardResult.track2Length > 0 ? 24 : 0;
            // Example: with a nonzero track3Length and a 64-character track2, pinLen becomes (64 -
            // 48) / 2 = 8; a zero track3Length leaves pinLen at 0.
            int pinLen = cardResult.track3Length;
            // Hex data beyond the first 24 bytes (48 hex chars) of track data
            pinLen = pinLen > 0? (track2.length() - 48)/2 : pinLen;

            String cardNo = cardResult.pan;
            String expDate = cardResult.expDate;
            String amount = cardResult.amount;
            String encPin = cardResult.encPin;
            boolean flag = cardResult.fallback;
            // Any entry mode other than 1 counts as chip for the fldG argument.
            boolean chipCard = cardResult.entryMode != 1;

            // The serial, expiry, a literal FF and the param's extra data are joined first. When
            // the serial is null or empty, the whole value is replaced by a fixed run of F
            // characters and the joined form is dropped.
            String cardSn = cardResult.cardSerialNo + expDate + "FF" + transParams.getExtraData();
            if(cardResult.cardSerialNo == null || cardResult.cardSerialNo.length() == 0) {
                cardSn = "FFFFFFFFFFFFFFFFFFFFFFFF";
            }

            String cardType = "0";
            // Entry mode 1 maps to "0", 2 to "1" and 3 to "3"; any other mode keeps the default
            // "0".
            switch (cardResult.entryMode) {
                case 1:
                    cardType = "0";
                    break;
                case 2:
                    cardType = "1";
                    break;
                case 3:
                    cardType = "3";
                    break;
            }

            // The mapped code reaches the callback only as parity, and a fallback read overrides
            // it with "2"; the int card-type argument stays 0.
            String parity = cardType;
            if(flag) {
                parity = "2";
            }

            // The joined string is decoded as hex, so every part must be hex text; track2Buf is
            // hex-encoded here to match. The MAC is computed over the decoded bytes.
            String fullData = track2 + expDate + ksn + ByteUtils.bytesToHex(track2Buf);

            byte[] allData = ByteUtils.hexToBytes(fullData, fullData.length(), 0);

            CryptoResult cryptoResult = Controller.encrypt(EncryptionType.ENCRYPTION_MAC_X99, allData, allData.length);

            // The MAC data and its extra data are each turned into text with the platform default
            // charset and joined into one string.
            String dataMac = new String(cryptoResult.data) + new String(cryptoResult.extraData);

            callback.onCardDataReady("0", ksn, track2, 0, serviceCode, pinLen, expDate, cardNo, amount, "", parity, dataMac, encPin, chipCard, cardSn, cardResult.maskedPan);
        } else {
            // A failed trade reports code 1 with the connection state's message, the same code
            // used for link errors elsewhere.
            callback.onError(1, cardResult.connectState.getMessage());
        }
    }

    public void readMagOrIcCard(int timeOut, byte[] track1Buf, byte[] track2Buf, int track123returnFlag) {
        // onSwipeStart fires before the card type is known, for magnetic and chip cards alike.
        callback.onSwipeStart();

        // 1. Read card type
        CardTypeResult cardTypeResult = Controller.readCard(" ", amount, track123returnFlag, ReadCardMode.COMBINED, "");

        // readCard takes the stored amount and the caller's track123returnFlag in COMBINED mode. A
        // link error skips all card handling and goes straight to onError code 1.
        if (cardTypeResult.connectState.equals(ConnectState.NOERROR)) {
            if (cardTypeResult.cardType.equals(CardType.MAGCARD)) {
                // 2. Read mag card
                PosCommand cmd = new PosCommand(0x8005);
                // track1Buf goes in through putField and track2Buf through putBytes, the same
                // layout that the chip command starts with.
                cmd.putField(track1Buf);
                cmd.putBytes(track2Buf);

                PosResponse resp = PosChannel.send(cmd);

                ConnectState state = resp.getState();
                if(state == ConnectState.NOERROR) {
                    // A zero first byte means success. The remaining reads each advance the reply
                    // cursor, so their order must match the device's reply layout.
                    if (resp.readByte() == 0) {
                        String ksn = resp.readString(36);
                        String track2 = ByteUtils.bytesToHex(resp.readLengthPrefixed());
                        int appType = resp.readByte();
                        int serviceCode = resp.readByte() > 0 ? 24 : 0;
                        // As on the reader-model path, a nonzero byte turns pinLen into the
                        // track-2 hex length beyond 48 characters, halved.
                        int pinLen = resp.readByte();
                        pinLen = pinLen > 0 ? (track2.length() - 48)/2 :pinLen;
                        String expDate = ByteUtils.bytesToHex(resp.readBytes(4));
                        String cardNo = ByteUtils.toPanString(resp.readVariable(true));
                        // This local amount is the 2-byte field as 4 hex characters, and it
                        // shadows the long field for the rest of this block.
                        String amount = ByteUtils.bytesToHex(resp.readBytes(2));
                        // Skipped field
                        resp.readString(3);
                        // The skipped 3 characters must still be consumed so that the 8-byte MAC
                        // is read from the right offset.
                        String dataMac = ByteUtils.bytesToHex(resp.readBytes(8));

                        // A magnetic result passes parity "0", no encrypted PIN, fldG false, and
                        // no card serial or masked number.
                        callback.onCardDataReady("0", ksn, track2, appType, serviceCode, pinLen, expDate,
                                cardNo, amount, "", "0", dataMac, null, false, null, null);
                    } else {
                        callback.onError(2, "Card reading failed");
                    }
                } else {
                    callback.onError(1, state.getMessage());
                }
            } else if (cardTypeResult.cardType.equals(CardType.ICCARD)) {
                // Both chip notices fire back to back before the EMV run begins.
                callback.onIccWait();
                callback.onIccStart();

                // This call uses the long field amount, because the shadowing locals exist only
                // inside the response blocks. The second amount is 0, with ForceOnline.FORBIT, the
                // FULL flow and YesNo.YES.
                EmvProcessResult icResult = Controller.startEmv(amount, 0L, transType, ForceOnline.FORBIT, EmvFlow.FULL, YesNo.YES);

                if (icResult.connectState.equals(ConnectState.NOERROR)) {
                    // Every result other than REJECT or FAIL continues to the data read; those two
                    // report code 3 with the result name.
                    if (!icResult.transResult.equals(EmvTransResult.REJECT)
                            && !icResult.transResult.equals(EmvTransResult.FAIL)) {

                        List<byte[]> tags = new ArrayList<byte[]>();
                        tags.add(EmvTags.TAG_9F26);
                        tags.add(EmvTags.TAG_9F27);
                        tags.add(EmvTags.TAG_9F10);
                        tags.add(EmvTags.TAG_9F37);
                        tags.add(EmvTags.TAG_9F36);
                        tags.add(EmvTags.TAG_95);
                        tags.add(EmvTags.TAG_9A);
                        tags.add(EmvTags.TAG_9C);
                        tags.add(EmvTags.TAG_9F02);
                        tags.add(EmvTags.TAG_5F2A);
                        tags.add(EmvTags.TAG_82);
                        tags.add(EmvTags.TAG_9F1A);
                        tags.add(EmvTags.TAG_9F03);
                        tags.add(EmvTags.TAG_9F33);
                        tags.add(EmvTags.TAG_9F34);
                        tags.add(EmvTags.TAG_9F35);
                        tags.add(EmvTags.TAG_9F1E);
                        tags.add(EmvTags.TAG_84);
                        tags.add(EmvTags.TAG_9F09);
                        tags.add(EmvTags.TAG_9F41);
                        tags.add(EmvTags.TAG_9F63);
                        tags.add(EmvTags.TAG_5F34);
                        tags.add(EmvTags.TAG_8A);
                        tags.add(EmvTags.TAG_9F74);
                        tags.add(EmvTags.TAG_4F);
                        tags.add(EmvTags.TAG_50);
                        tags.add(EmvTags.TAG_9F12);
                        tags.add(EmvTags.TAG_9F11);
                        tags.add(EmvTags.TAG_5F20);
                        tags.add(EmvTags.TAG_57);
                        tags.add(EmvTags.TAG_5A);
                        tags.add(EmvTags.TAG_5F24);

                        // The tags are flattened in two passes: the first sums lengths to size the
                        // array, and the second copies each tag at a running offset. For tags of
                        // 2, 2 and 1 bytes, the array is 5 bytes, with copies at offsets 0, 2 and
                        // 4.
                        int length = 0;
                        for (byte[] tag : tags) {
                            length += tag.length;
                        }

                        byte[] tagList = new byte[length];

                        length = 0;
                        for (byte[] tag : tags) {
                            System.arraycopy(tag, 0, tagList, length, tag.length);
                            length += tag.length;
                        }

                        // The chip command begins like the magnetic one and appends the flattened
                        // tag list.
                        PosCommand ccCmd = new PosCommand(0x8006);
                        ccCmd.putField(track1Buf);
                        ccCmd.putBytes(track2Buf);
                        ccCmd.putBytes(tagList);

                        PosResponse resp = PosChannel.send(ccCmd);

                        ConnectState state = resp.getState();
                        if (state == ConnectState.NOERROR) {
                            // Unlike the magnetic reply, no leading status byte is read before the
                            // KSN; the fields up to the MAC then follow the same order.
                            String ksn = resp.readString(36);
                            String track2 = ByteUtils.bytesToHex(resp.readLengthPrefixed());
                            int appType = resp.readByte();
                            int serviceCode = resp.readByte() > 0 ? 24 : 0;
                            int pinLen = resp.readByte();
                            pinLen = pinLen > 0 ? (track2.length() - 48)/2 :pinLen;
                            String expDate = ByteUtils.bytesToHex(resp.readBytes(4));
                            String cardNo = ByteUtils.toPanString(resp.readVariable(true));
                            String amount = ByteUtils.bytesToHex(resp.readBytes(2));
                            // Skipped field
                            resp.readString(3);
                            String dataMac = ByteUtils.bytesToHex(resp.readBytes(8));

                            // Two more length-prefixed fields follow the MAC, the chip data and
                            // then the PIN block, each hex-encoded.
                            String icData = ByteUtils.bytesToHex(resp.readLengthPrefixed());
                            String pinBlock = ByteUtils.bytesToHex(resp.readLengthPrefixed());

                            // A chip result passes parity "1", the PIN block as encPin, fldG true,
                            // and the chip data in the maskedNo slot.
                            callback.onCardDataReady("0", ksn, track2, appType, serviceCode, pinLen, expDate,
                                    cardNo, amount, "", "1", dataMac, pinBlock, true, null, icData);
                        } else {
                            callback.onError(1, state.getMessage());
                        }
                    } else {
                        callback.onError(3, icResult.transResult.name());
                    }
                } else {
                    callback.onError(1, icResult.connectState.getMessage());
                }

                // endEmv runs after every outcome once startEmv has returned, including rejections
                // and link errors.
                Controller.endEmv();
            } else if (cardTypeResult.cardType.equals(CardType.USERCACEL)) {
                callback.onCancelled();
            } else if (cardTypeResult.cardType.equals(CardType.TIMEOVER)) {
                callback.onTimeout();
            } else {
                // Card types other than magnetic, chip, user cancel and timeout report code 4 with
                // the type's message.
                callback.onError(4, cardTypeResult.cardType.getMessage());
            }
        } else {
            callback.onError(1, cardTypeResult.connectState.getMessage());
        }
    }

    public String readSerialNumber() {
        // Sends the serial command with no payload. On success, two text fields read as 20 and 16
        // characters are joined, reported through onSerialNumber and returned.
        PosResponse resp = PosChannel.send(new PosCommand(0x8007));

        ConnectState state = resp.getState();
        if(state == ConnectState.NOERROR) {
            String ksn = resp.readString(20) + resp.readString(16);

            callback.onSerialNumber(ksn);
            return ksn;
        }
        else {
            callback.onError(1, state.getMessage());
            // On failure the caller gets an empty string after onError code 1.
            return "";
        }
    }

    public void handleResponse(String s) {
        // s must be hex text; it is decoded in full and passed with true to
        // Controller.completeEmv.
        byte[] responseData = ByteUtils.hexToBytes(s, s.length(), 0);
        EmvWritebackResult emvWritebackResult = Controller.completeEmv(true, responseData, responseData.length);
        if(emvWritebackResult.connectState.equals(ConnectState.NOERROR)) {
            if (emvWritebackResult.writebackStatus.equals(ExecuteResult.SUCC)) {
                // onDataReceived carries only a status here, 0 for a successful writeback and 1
                // otherwise, with null data and ext.
                callback.onDataReceived(0, null, null);
            } else {
                callback.onDataReceived(1, null, null);
                // A failed writeback reports onDataReceived(1) and then onError code 5; a link
                // error reports only onError code 1.
                callback.onError(5, emvWritebackResult.writebackStatus.name());
            }
        } else {
            callback.onError(1, emvWritebackResult.connectState.getMessage());
        }
    }
}
