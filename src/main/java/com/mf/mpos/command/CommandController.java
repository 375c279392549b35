/*
 * Runs card reads, PIN entry, MAC calculation and device queries on a connected reader through the
 * static Controller API. Each outcome is reported both in a returned CommandResult and through
 * MposCallback. psamInfo and device must already be set, as connectDevice in the Bluetooth
 * subclass does, since buildKsn concatenates psamInfo and isM60F checks device.version. For M60F
 * devices, readCard and getCardNo take a contactless open-card and EMV path; all other devices use
 * Controller.readCard. A successful read stores the PAN in lastPan, which getDeviceIdentifyInfo
 * later reuses, so a read must come first for its extra fields.
 */
package com.mf.mpos.command;

import android.content.Context;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.DataItem;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.PosConstants.CardType;
import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.PosConstants.DataMode;
import com.mf.mpos.pub.PosConstants.EncryptionType;
import com.mf.mpos.pub.PosConstants.PinStatus;
import com.mf.mpos.pub.PosConstants.ReaderType;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.OpenCardResult;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.TradeResult;
import com.mf.mpos.pub.result.LabelValueResult;
import com.mf.mpos.pub.result.EmvDataResult;
import com.mf.mpos.pub.result.IcDataResult;
import com.mf.mpos.pub.result.TlvDataResult;
import com.mf.mpos.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandController {

    private static final String TAG = "CommandController";
    public MposCallback callback;
    public Context context;
    /**
     * Holds the PAN from the last successful read and stays null until one happens;
     * getDeviceIdentifyInfo adds factor and cipher only when it is set.
     */
    private String lastPan;
    private String lastExpiryDate;
    /**
     * Holds the random from the latest readCard that returned one; its first 4 bytes fill bytes 8
     * to 11 of the PIN block.
     */
    private byte[] lastPsamRandom;
    /**
     * Key-info block read on connect: label followed by value forms the KSN, and value alone
     * becomes psamNo.
     */
    public LabelValueResult psamInfo = null;
    /**
     * Device info read on connect; its version string selects the M60F path and supplies the type,
     * model and software version fields.
     */
    public DeviceInfoResult device = null;

    public CommandController(Context context, MposCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns label then value with no separator, so label "AB" and value "12" give "AB12"; if
     * psamInfo was never read this throws NullPointerException.
     */
    private String buildKsn() {
        return psamInfo.label + psamInfo.value;
    }

    /**
     * True only when device info is cached and its version begins with M60F; without device info
     * it is false and the generic readCard path is used.
     */
    private boolean isM60F() {
        return device != null && device.version.startsWith("M60F");
    }

    /**
     * Contactless EMV read used for M60F devices. It opens the reader in RFID mode with the amount
     * and hex challenge, runs a sale EMV flow, reads the tag list and base card info, and hands
     * the filled result to onResult. mode, the key indexes, ctrlMode, outTradeNo and
     * transactionInfo do not affect this path, and every failure returns a mostly empty result
     * after a callback.
     */
    private CommandResult readCardWithEmv(int mode, int pinKeyIndex, int desKeyIndex, int macKeyIndex, int ctrlMode,
            byte[] challenge, String amount, byte[] outTradeNo, int timeout, DeviceState transactionInfo) {
        CommandResult commandReturn = new CommandResult();
        // amount must be a decimal integer string; anything else throws NumberFormatException
        // before the reader is touched.
        long lmount = Long.parseLong(amount);

        Controller.queryBoot();

        ConnectState commResult;
        OpenCardResult openCardResult;
        // Reopens the reader whenever the command succeeds but the card check reports CHECKERR,
        // firing onEmvStart on each pass; it stops only on a command error or a real card type,
        // with no retry limit.
        while (true) {
            callback.onEmvStart();
            openCardResult = Controller.openCardReader(
                    "",
                    lmount,
                    timeout,
                    ReaderType.RFID,
                    "",
                    ByteUtils.bytesToHex(challenge));

            commResult = openCardResult.resultCode;
            if (!commResult.equals(ConnectState.NOERROR)
                    || !openCardResult.cardType.equals(CardType.CHECKERR)) {
                break;
            }

        }

        new StringBuilder().append("OpenCardReader result:").append(commResult);
        new StringBuilder().append("OpenCardReader cardType:").append(openCardResult.cardType);

        // Maps connection failures to callbacks: TIMEOUT goes to onDisconnected, CONNDISCONNECT
        // goes to onCardRead, and any other code goes to onError with -1 and its message.
        if (!commResult.equals((ConnectState.NOERROR))) {
            if (commResult
                    .equals(ConnectState.TIMEOUT)) {
                callback.onDisconnected();
            } else if (commResult
                    .equals(ConnectState.CONNDISCONNECT)) {
                callback.onCardRead();
            } else {
                new StringBuilder().append("onError").append(commResult.getMessage());
                callback.onError(-1,
                        openCardResult.resultCode.getMessage());
            }

            return commandReturn;
        }

        // Only an RFID card goes on; any other card type falls through to the empty result with no
        // callback at all.
        if (openCardResult.cardType.equals(CardType.RFID)) {
            // 3 is the same cardType that readCard and getCardNo set for reader status 3.
            commandReturn.cardType = 3;

            TradeResult tradeResult = Controller.startEmv(
                    lmount,
                    0L,
                    PosConstants.TradeFunction.FUNC_SALE,
                    PosConstants.OptionMode.FORBIT,
                    DataMode.FULL,
                    PosConstants.YesNo.YES);

            commResult = tradeResult.resultCode;

            new StringBuilder().append("OpenCardReader StartEmv commResult:").append(commResult);
            new StringBuilder().append("OpenCardReader StartEmv execResult:")
                    .append(tradeResult.execResult);

            if (commResult.equals(ConnectState.NOERROR)) {
                // SUCC, ONLINE and ACCEPT all count as a good read and lead to data collection.
                if (tradeResult.execResult.equals(PosConstants.ExecResult.SUCC)
                        || tradeResult.execResult.equals(PosConstants.ExecResult.ONLINE)
                        || tradeResult.execResult.equals(PosConstants.ExecResult.ACCEPT)) {
                    // These 21 tags are the same list, in the same order, that readCard passes to
                    // setDataItems.
                    List<DataItem> items = new ArrayList<DataItem>();
                    items.add(DataItem.TAG_5F34);
                    items.add(DataItem.TAG_55);
                    items.add(DataItem.TAG_9F02);
                    items.add(DataItem.TAG_9F36);
                    items.add(DataItem.TAG_95);
                    items.add(DataItem.TAG_9F1A);
                    items.add(DataItem.TAG_9F33);
                    items.add(DataItem.TAG_9F35);
                    items.add(DataItem.TAG_82);
                    items.add(DataItem.TAG_9F10);
                    items.add(DataItem.TAG_5A);
                    items.add(DataItem.TAG_5F2A);
                    items.add(DataItem.TAG_9A);
                    items.add(DataItem.TAG_5F24);
                    items.add(DataItem.TAG_84);
                    items.add(DataItem.TAG_9F09);
                    items.add(DataItem.TAG_9C);
                    items.add(DataItem.TAG_57);
                    items.add(DataItem.TAG_9F06);
                    items.add(DataItem.TAG_5F28);
                    items.add(DataItem.TAG_9F7C);
                    EmvDataResult emvData = Controller.readEmvData(items, false);
                    new StringBuilder().append("OpenCardReader getdata result:")
                            .append(emvData.resultCode);

                    // The reported message is taken from emvData.
                    if (!emvData.resultCode.equals(ConnectState.NOERROR)) {
                        new StringBuilder().append("onError")
                                .append(emvData.resultCode.getMessage());
                        callback.onError(-1,
                                emvData.resultCode.getMessage());

                        return commandReturn;
                    }

                    // If base info fails, no callback fires, because none of the checks below
                    // match a good exec result, and the result returns with only cardType set.
                    IcDataResult posBaseInfo = Controller.readPosBaseInfo();
                    if (posBaseInfo.resultCode == ConnectState.NOERROR) {
                        commandReturn.emvData = emvData.emvData;
                        // Expiry is the hex text of the validity bytes stored as ASCII, so bytes
                        // 0x25 0x12 become the characters "2512".
                        commandReturn.expiryDate = ByteUtils
                                .bytesToHex(posBaseInfo.validity)
                                .getBytes();
                        commandReturn.cardSerial = posBaseInfo.track2Data;
                        // Card number is the hex of track3Data with every F removed, which strips
                        // padding nibbles, so "62123456789F" becomes "62123456789".
                        commandReturn.cardNo = ByteUtils
                                .bytesToHex(posBaseInfo.track3Data)
                                .replace("F", "").getBytes();
                        commandReturn.track2 = posBaseInfo.randomData2;
                        // extraData carries hex text, which is turned back into raw bytes for
                        // psamRandom.
                        commandReturn.psamRandom = ByteUtils
                                .hexStringToBytes(new String(posBaseInfo.extraData));
                        commandReturn.psamNo = psamInfo.value.getBytes();
                        commandReturn.ksn = buildKsn();

                        new StringBuilder().append("OnReadCard commandReturn.EmvDataInfo:")
                                .append(ByteUtils.bytesToHex(emvData.emvData));
                        new StringBuilder().append("OnReadCard commandReturn.cardexpiryDate:")
                                .append(new String(commandReturn.expiryDate));
                        new StringBuilder().append("OnReadCard commandReturn.CardSerial:")
                                .append(ByteUtils.bytesToHex(commandReturn.cardSerial));
                        new StringBuilder().append("OnReadCard commandReturn.Return_CardNo:")
                                .append(new String(commandReturn.cardNo));
                        new StringBuilder().append("OnReadCard commandReturn.Return_Track2:")
                                .append(ByteUtils.bytesToHex(commandReturn.track2));
                        new StringBuilder().append("OnReadCard commandReturn.Return_PSAMRandom:")
                                .append(ByteUtils.bytesToHex(commandReturn.psamRandom));
                        new StringBuilder().append("OnReadCard commandReturn.Return_PSAMNo:")
                                .append(ByteUtils.bytesToHex(commandReturn.psamNo));
                        new StringBuilder().append("OnReadCard commandReturn.Return_Ksn:")
                                .append(commandReturn.ksn);

                        // lastPan stores the PAN digits themselves. The readCard path stores
                        // result.pan directly.
                        lastPan = new String(commandReturn.cardNo);

                        callback.onResult(commandReturn);
                    }
                }

                // Runs after the success branch too, but for SUCC, ONLINE or ACCEPT neither test
                // matches, so only REJECT, FAIL or FALLBACK raise an error here.
                if (tradeResult.execResult.equals(PosConstants.ExecResult.REJECT)
                        || tradeResult.execResult
                                .equals(PosConstants.ExecResult.FAIL)) {
                    callback.onError(-1, "Card reading failed");
                } else if (tradeResult.execResult
                        .equals(PosConstants.ExecResult.FALLBACK)) {
                    callback.onError(-1, "IC card downgrade operation");
                }
            } else {
                // Same callback mapping as the open-card failure above, applied to the EMV command
                // result.
                if (commResult
                        .equals(ConnectState.TIMEOUT)) {
                    callback.onDisconnected();
                } else if (commResult
                        .equals(ConnectState.CONNDISCONNECT)) {
                    callback.onCardRead();
                } else {
                    new StringBuilder().append("onError").append(commResult.getMessage());
                    callback.onError(-1, commResult.getMessage());
                }
            }
        }

        return commandReturn;
    }

    /**
     * Resets only the card reader; the connection and the cached psamInfo, device and lastPan are
     * kept.
     */
    public void reset() {
        Controller.resetReader();
    }

    public CommandResult getResponseStatus(int timeout) {
        return null;
    }

    /**
     * Builds the KSN, pushes it through onMessage, and returns the same string.
     */
    public String getKsnAndReport() {
        String ksn = buildKsn();
        callback.onMessage(ksn);
        return ksn;
    }

    /**
     * The map always has ksn; factor and cipher come from readTermInfo keyed on lastPan, so they
     * appear only after a successful card read.
     */
    public HashMap<String, String> getDeviceIdentifyInfo() {
        new StringBuilder().append("getDeviceIdentifyInfo lastpan:").append(lastPan);

        StringBuilder stringBuilder = new StringBuilder();
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("ksn", buildKsn());
        if (lastPan != null) {
            TlvDataResult tlv = Controller.readTermInfo(lastPan);
            result.put("factor", tlv.randomValue);
            result.put("cipher", tlv.sndataValue);
        }

        // Keys that are absent show up as the text "null" in the summary string.
        stringBuilder.append("ksn:" + result.get("ksn"))
                .append("factor:" + result.get("factor"))
                .append("cipher:" + result.get("cipher"));

        new StringBuilder().append("getDeviceIdentifyInfo:").append(stringBuilder.toString());

        return result;
    }

    /**
     * Returns an empty map when no device info is cached. Otherwise deviceType and deviceModel are
     * both the first four characters of version and softversion is the whole string, so a version
     * shorter than four characters throws StringIndexOutOfBoundsException.
     */
    public HashMap<String, String> getDeviceKsnInfo() {
        HashMap<String, String> result = new HashMap<String, String>();
        DeviceInfoResult deviceInfo = device;
        StringBuilder stringBuilder = new StringBuilder();
        if (device != null) {
            result.put("ksn", buildKsn());
            result.put("deviceType", device.version.substring(0, 4));
            result.put("deviceModel", device.version.substring(0, 4));
            result.put("company", "ExampleCo");
            result.put("softversion", deviceInfo.version);
        }

        stringBuilder.append("ksn:" + result.get("ksn"))
                .append("deviceType:" + result.get("deviceType"))
                .append("deviceModel:" + result.get("deviceModel"))
                .append("company:" + result.get("company"))
                .append("softversion:" + result.get("softversion"));

        new StringBuilder().append("getDeviceKSNInfo:").append(stringBuilder.toString());

        return result;
    }

    /**
     * Reads only the card number and expiry. M60F devices use getCardNoMf60N; other devices run a
     * balance-type readCard with amount 0, timeout 60, mode 0 and a random built from three zero
     * bytes.
     */
    public CommandResult getCardNo() {
        if (isM60F()) {
            return getCardNoMf60N();
        }

        CommandResult commandResult = new CommandResult();
        TransactionParam pp = new TransactionParam();
        pp.setFunction(PosConstants.TradeFunction.FUNC_BALANCE);
        pp.setDescription("Get card number");
        pp.setTimeout((byte) 60);
        pp.setAmount(0L);
        pp.setMode((byte) 0);
        pp.setRandom(ByteUtils.bytesToHex(new byte[3]));
        CardReadResult result = Controller.readCard(pp);
        ConnectState commresult = result.resultCode;
        // The onError code is the negated ordinal of the ConnectState, so it depends on enum
        // order; for example ordinal 2 reports -2.
        if (commresult != ConnectState.NOERROR) {
            callback.onError(commresult.ordinal() * -1,
                    result.resultCode.getMessage());
            return commandResult;
        }

        // Reader status maps to cardType as 1 to 0, 2 to 1 and 3 to 3, and any other status to -1.
        // Statuses 6 and 5 only fire callbacks and leave cardType at 0.
        switch (result.cardStatus) {
            case 1:
                commandResult.cardType = 0;
                break;
            case 3:
                commandResult.cardType = 3;
                break;
            case 2:
                commandResult.cardType = 1;
                break;
            case 6:
                callback.onError(0, "Card reading error");
                break;
            case 5:
                callback.onDisconnected();
                break;
            default:
                commandResult.cardType = -1;
                break;
        }

        // Number and expiry are copied whatever the status, and onProgress always fires on this
        // path with the raw pan and expiry strings.
        commandResult.expiryDate = result.getBytes(CardReadResult.CardField.expData.getValue());
        commandResult.cardNo = result.getBytes(CardReadResult.CardField.pan.getValue());

        callback.onProgress(result.pan, result.expiryDate);

        return commandResult;
    }

    /**
     * Contactless form of getCardNo: it follows the same open-card and EMV flow as readCardWithEmv
     * with amount 1, timeout 30 and a fixed challenge. It reports through onProgress instead of
     * onResult and reads no tag list.
     */
    public CommandResult getCardNoMf60N() {
        CommandResult commandReturn = new CommandResult();

        Controller.queryBoot();

        ConnectState commResult;
        OpenCardResult openCardResult;
        // Retries while the card check reports CHECKERR, exactly as in readCardWithEmv, again with
        // no limit.
        while (true) {
            callback.onEmvStart();
            openCardResult = Controller.openCardReader("", 1L, 30, ReaderType.RFID, "", "000000");

            commResult = openCardResult.resultCode;
            if (!commResult.equals(ConnectState.NOERROR)
                    || !openCardResult.cardType.equals(CardType.CHECKERR)) {
                break;
            }
        }

        new StringBuilder().append("MF60NGetCardNo result:").append(commResult);
        new StringBuilder().append("MF60NGetCardNo cardType:").append(openCardResult.cardType);

        if (!commResult.equals((ConnectState.NOERROR))) {
            if (commResult
                    .equals(ConnectState.TIMEOUT)) {
                callback.onDisconnected();
            } else if (commResult
                    .equals(ConnectState.CONNDISCONNECT)) {
                callback.onCardRead();
            } else {
                new StringBuilder().append("onError").append(commResult.getMessage());
                callback.onError(-1, commResult.getMessage());
            }

            return commandReturn;
        }

        // A non-RFID card falls through to the empty result with no callback.
        if (openCardResult.cardType.equals(CardType.RFID)) {

            TradeResult tradeResult = Controller.startEmv(
                    1L,
                    0L,
                    PosConstants.TradeFunction.FUNC_SALE,
                    PosConstants.OptionMode.FORBIT,
                    DataMode.FULL,
                    PosConstants.YesNo.YES);

            commResult = tradeResult.resultCode;

            new StringBuilder().append("MF60NGetCardNo StartEmv commResult:").append(commResult);
            new StringBuilder().append("MF60NGetCardNo StartEmv execResult:")
                    .append(tradeResult.execResult);

            if (commResult.equals(ConnectState.NOERROR)) {
                if (tradeResult.execResult.equals(PosConstants.ExecResult.SUCC)
                        || tradeResult.execResult.equals(PosConstants.ExecResult.ONLINE)
                        || tradeResult.execResult.equals(PosConstants.ExecResult.ACCEPT)) {
                    IcDataResult posBaseInfo = Controller.readPosBaseInfo();
                    if (posBaseInfo.resultCode == ConnectState.NOERROR) {
                        // cardType is set only once base info is read, so every failure path here
                        // returns cardType 0.
                        commandReturn.cardType = 3;
                        commandReturn.expiryDate = ByteUtils
                                .bytesToHex(posBaseInfo.validity)
                                .getBytes();
                        // Same F-stripping as readCardWithEmv: each F nibble in the track3 hex is
                        // removed.
                        commandReturn.cardNo = ByteUtils
                                .bytesToHex(posBaseInfo.track3Data)
                                .replace("F", "").getBytes();

                        new StringBuilder().append("MF60NGetCardNo commandReturn.cardexpiryDate:")
                                .append(new String(commandReturn.expiryDate));
                        new StringBuilder().append("MF60NGetCardNo commandReturn.Return_CardNo:")
                                .append(new String(commandReturn.cardNo));

                        callback.onProgress(new String(commandReturn.cardNo),
                                new String(commandReturn.expiryDate));

                        // Early return on success skips the error checks that follow.
                        return commandReturn;
                    }
                }

                // These are reached only when the exec result was not a good read or base info
                // failed; in the second case nothing matches and no callback fires.
                if (tradeResult.execResult.equals(PosConstants.ExecResult.REJECT)
                        || tradeResult.execResult
                                .equals(PosConstants.ExecResult.FAIL)) {
                    callback.onError(-1, "Card reading failed");
                } else if (tradeResult.execResult
                        .equals(PosConstants.ExecResult.FALLBACK)) {
                    callback.onError(-1, "IC card downgrade operation");
                }
            } else {
                if (commResult
                        .equals(ConnectState.TIMEOUT)) {
                    callback.onDisconnected();
                } else if (commResult
                        .equals(ConnectState.CONNDISCONNECT)) {
                    callback.onCardRead();
                } else {
                    new StringBuilder().append("onError").append(commResult.getMessage());
                    callback.onError(-1, commResult.getMessage());
                }
            }
        }

        return commandReturn;
    }

    public void setCallback(MposCallback callback) {
        this.callback = callback;
    }

    /**
     * pinData is hex converted to bytes, and cryptData's first flag is true only when pinMode is
     * exactly "00". The returned verify result byte is the only field set.
     */
    public CommandResult checkPin(String pinMode, String pinData) {
        CommandResult commandReturn = new CommandResult();
        byte pdata[] = ByteUtils.hexToBytes(pinData, pinData.length(), 0);
        commandReturn.verifyResult = Controller.cryptData(
                pinMode.equals("00"),
                pdata,
                pdata.length).verifyResult.getValue();

        return commandReturn;
    }

    /**
     * Computes an X99 MAC over macData; mode, keyIndex and random do not change the calculation.
     */
    public CommandResult calculateMac(int mode, int keyIndex, byte[] random, byte[] macData) {
        new StringBuilder().append("macMode:").append(mode);
        new StringBuilder().append("keyindex:").append(keyIndex);
        new StringBuilder().append("Random:").append(ByteUtils.bytesToHex(random));
        new StringBuilder().append("data:").append(ByteUtils.bytesToHex(macData));

        CommandResult commandReturn = new CommandResult();
        CryptoResult result = Controller
                .calcMac(EncryptionType.ENCRYPTION_MAC_X99, macData, macData.length);

        // Fills a 16-byte buffer with 8 bytes of macPart, then the first 8 bytes of cipherData. It
        // is hex-encoded to 32 characters and stored as ASCII bytes in mac, while the raw
        // cipherData goes to psamRandom.
        byte ret[] = new byte[16];
        ByteUtils.copyBytes(ret, result.macPart, 8);
        ByteUtils.copyBytes(ret, 8, result.cipherData, 0, 8);
        String reportString = ByteUtils.bytesToHex(ret);

        commandReturn.psamRandom = result.cipherData;
        commandReturn.mac = reportString.getBytes();

        return commandReturn;
    }

    /**
     * Reports state through callbacks as well as the return value: connected fires onCardSwiping,
     * and not connected fires onCardRead.
     */
    public boolean isDeviceConnected() {
        if (Controller.isConnected()) {
            callback.onCardSwiping();
            return true;
        }

        callback.onCardRead();
        return false;
    }

    /**
     * Full card read with PIN. M60F devices go to readCardWithEmv. Other devices build a
     * TransactionParam, call Controller.readCard and map the status. After a successful read they
     * request a PIN, assemble the PIN block and deliver the result through onResult.
     */
    public CommandResult readCard(int mode, int pinKeyIndex, int desKeyIndex, int macKeyIndex, int ctrlMode,
            byte[] challenge, String amount, byte[] outTradeNo, int timeout, DeviceState transactionInfo) {

        new StringBuilder().append("Mode:").append(mode);
        new StringBuilder().append("Pinkeyindex:").append(pinKeyIndex);
        new StringBuilder().append("DesKeyindex:").append(desKeyIndex);
        new StringBuilder().append("MacKeyindexint:").append(macKeyIndex);
        new StringBuilder().append("Ctrlmode:").append(ctrlMode);
        new StringBuilder().append("Tandom:").append(ByteUtils.bytesToHex(challenge));
        new StringBuilder().append("Money:").append(amount);
        new StringBuilder().append("Appenddata:").append(ByteUtils.bytesToHex(outTradeNo));
        new StringBuilder().append("Time:").append(timeout);
        new StringBuilder().append("Transactioninfo").append(transactionInfo);

        if (isM60F()) {
            return readCardWithEmv(mode, pinKeyIndex, desKeyIndex, macKeyIndex, ctrlMode, challenge, amount, outTradeNo,
                    timeout,
                    transactionInfo);
        }

        CommandResult commandReturn = new CommandResult();
        TransactionParam pp = new TransactionParam();
        // Reader steps drive the EMV callbacks: step 1 fires onEmvStart, step 2 fires onEmvEnd,
        // and other steps are ignored.
        pp.setStepListener(new TransactionParam.StepListener() {
            @Override
            public void onStep(byte stepId) {
                switch (stepId) {
                    case 1:
                        callback.onEmvStart();
                        break;

                    case 2:
                        callback.onEmvEnd();
                        break;
                }
            }
        });

        // Parsed before the reader is called, so a non-numeric amount throws NumberFormatException
        // with no callback.
        long lmount = Long.parseLong(amount);

        // Sale is the default function when there is no DeviceState or getConnection returns null;
        // otherwise its value is used as the trade function.
        if (transactionInfo == null || transactionInfo.getConnection() == null) {
            pp.setFunction(PosConstants.TradeFunction.FUNC_SALE);
        } else {
            new StringBuilder().append("GetTransType:").append(transactionInfo.getConnection());
            pp.setFunction(transactionInfo.getConnection());
        }

        // timeout is divided by 1000 and cast to a byte, so 60000 gives 60. Quotients above 127
        // wrap, so 128000 gives -128.
        pp.setTimeout((byte) (timeout / 1000));
        pp.setAmount(lmount);
        pp.setRandom(ByteUtils.bytesToHex(challenge));
        new StringBuilder().append("statEmvSwiper: PINkeyindex=").append(pinKeyIndex);
        pp.setMode((byte) 0);
        List<DataItem> items = new ArrayList<DataItem>();
        items.add(DataItem.TAG_5F34);
        items.add(DataItem.TAG_55);
        items.add(DataItem.TAG_9F02);
        items.add(DataItem.TAG_9F36);
        items.add(DataItem.TAG_95);
        items.add(DataItem.TAG_9F1A);
        items.add(DataItem.TAG_9F33);
        items.add(DataItem.TAG_9F35);
        items.add(DataItem.TAG_82);
        items.add(DataItem.TAG_9F10);
        items.add(DataItem.TAG_5A);
        items.add(DataItem.TAG_5F2A);
        items.add(DataItem.TAG_9A);
        items.add(DataItem.TAG_5F24);
        items.add(DataItem.TAG_84);
        items.add(DataItem.TAG_9F09);
        items.add(DataItem.TAG_9C);
        items.add(DataItem.TAG_57);
        items.add(DataItem.TAG_9F06);
        items.add(DataItem.TAG_5F28);
        items.add(DataItem.TAG_9F7C);
        pp.setDataItems(items);
        CardReadResult result = Controller.readCard(pp);

        new StringBuilder().append("ReadCardResult:").append(result.resultCode);
        ConnectState commresult = result.resultCode;
        if (commresult != ConnectState.NOERROR) {
            callback.onError(commresult.ordinal() * -1,
                    result.resultCode.getMessage());
            return commandReturn;
        }

        // Same mapping as getCardNo, plus status 0 firing onOpened. The default case here also
        // reports onError with code 1.
        switch (result.cardStatus) {
            case 1:
                commandReturn.cardType = 0;
                break;
            case 3:
                commandReturn.cardType = 3;
                break;
            case 2:
                commandReturn.cardType = 1;
                break;
            case 0:
                callback.onOpened();
                break;
            case 6:
                callback.onError(0, "Card reading error");
                break;
            case 5:
                callback.onDisconnected();
                break;
            default:
                commandReturn.cardType = -1;
                callback.onError(1, "Card reading error 2");
                break;
        }

        // Field extraction and PIN entry run only when the read reports success; otherwise the
        // method returns after the status callback without onResult.
        if (result.isSuccess()) {
            commandReturn.emvData = result.getBytes(CardReadResult.CardField.icData.getValue());
            commandReturn.expiryDate = result.getBytes(CardReadResult.CardField.expData.getValue());
            commandReturn.cardSerial = result.getBytes(CardReadResult.CardField.pansn.getValue());
            commandReturn.cardNo = result.getBytes(CardReadResult.CardField.pan.getValue());
            commandReturn.track2 = result.getBytes(CardReadResult.CardField.track2.getValue());
            commandReturn.track3 = result.getBytes(CardReadResult.CardField.track3.getValue());
            // psamRandom arrives as hex text. When it is absent, lastPsamRandom keeps the previous
            // read's value, and that value goes into the PIN block below.
            if (result.psamRandom != null) {
                commandReturn.psamRandom = ByteUtils.hexToBytes(
                        result.psamRandom,
                        result.psamRandom.length(),
                        0);
                lastPsamRandom = commandReturn.psamRandom;
            }

            commandReturn.mac = result.getBytes(CardReadResult.CardField.mac.getValue());
            commandReturn.psamNo = psamInfo.value.getBytes();

            // A contactless card (status 3) with pinKeyIndex 1 skips PIN entry and leaves pinBlock
            // null.
            if (result.cardStatus == 3
                    && pinKeyIndex == 1) {
                commandReturn.pinBlock = null;
            } else {
                // Starts as 12 bytes of 0xFF, which stay in place if entry is cancelled.
                commandReturn.pinBlock = ByteUtils.hexToBytes(
                        "FFFFFFFFFFFFFFFFFFFFFFFF", 24, 0);
                byte pinLen = 12;
                // Maximum PIN length defaults to 12 when there is no DeviceState or its
                // getKeyIndex is 0; otherwise getKeyIndex is used.
                if (transactionInfo == null || transactionInfo.getKeyIndex() == 0) {
                    pinLen = 12;
                } else {
                    new StringBuilder().append("getPinMaxLen:").append(transactionInfo.getKeyIndex());
                    pinLen = transactionInfo.getKeyIndex();
                }

                // Requests the PIN with timeout 60 for the card's PAN.
                PinEntryResult pinEntryReturn = Controller.inputPin(pinLen,
                        (byte) 60, result.pan);

                // Cancel fires onOpened and returns early, so no KSN is set, lastPan is not stored
                // and onResult is never called.
                if (pinEntryReturn.status == PinStatus.CANCEL) {
                    callback.onOpened();
                    return commandReturn;
                }

                // The PIN block is 8 bytes from the reader at offsets 0 to 7, then 4 bytes of
                // lastPsamRandom at offsets 8 to 11. An empty PIN sets pinBlock to null instead.
                if (pinEntryReturn.pinLength > 0) {
                    ByteUtils.copyBytes(
                            commandReturn.pinBlock,
                            0,
                            pinEntryReturn.pinBlock,
                            0,
                            8);

                    ByteUtils.copyBytes(
                            commandReturn.pinBlock,
                            8,
                            lastPsamRandom,
                            0,
                            4);
                } else {
                    commandReturn.pinBlock = null;
                }
            }

            commandReturn.ksn = buildKsn();

            // Stored so getDeviceIdentifyInfo can later query terminal info for this PAN.
            lastPan = result.pan;
            lastExpiryDate = result.expiryDate;

            callback.onResult(commandReturn);
        }

        return commandReturn;
    }

    public CommandResult readCardStub(int mode, int pinKeyIndex, String data) {

        return null;
    }

}
