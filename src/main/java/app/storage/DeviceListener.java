/*
 * Turns callbacks from a card reader into Android Handler messages, with a numeric what code that
 * names each event. When a callback carries data, the data is usually written into fields of the
 * TransactionState singleton before the message is sent. Code handling the message on the
 * Handler's thread then reads it from there. Handler delivery only happens once a Handler has been
 * assigned, either through setHandler or the public field. Card, chip and device payloads are also
 * walked with TlvParser and ByteUtils, and the results are formatted into throwaway builders.
 */
package app.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reader.CardEntryMode;
import reader.DeviceInfo2;
import reader.ReaderListener;

/**
 * 命令监听
 */
public class DeviceListener implements ReaderListener {

    /**
     * Used only to resolve string resources for the connect, disconnect and connect-failure
     * messages, so it must be non-null before any of those callbacks arrive.
     */
    public Context context;
    /**
     * Stays null until setHandler runs or the field is assigned. Every send is guarded by a null
     * check, so events that arrive earlier are dropped rather than queued.
     */
    public Handler handler;

    public DeviceListener(Context context) {
        this.context = context;
    }

    // 查找到外接设备
    @Override
    public void onDeviceListRefresh(List<DeviceInfo2> list) {
        for (int i = 0; i < list.size(); i++) {
            new StringBuilder().append("   #").append(i).append("  Name=").append(list.get(i).getName()).append(" Mac=").append(list.get(i).getAddress()).append(" Rssi=").append(list.get(i).getRssi());
        }
        log("onDeviceListRefresh....");
        if (null != handler) {
            handler.sendEmptyMessage(1001);
        }
        devices = list;
        for (int i = 0; i < list.size(); i++) {
            log("[devicename: " + list.get(i).getName() + "]\n[deviceaddress: " + list.get(i).getAddress() + "]");
        }
    }

    //停止扫描
    @Override
    public void onDeviceScanStopped() {
        log("onDeviceScanStopped....");
        if (null != handler) {
            handler.sendEmptyMessage(1002);
        }
    }

    // 连接成功
    @Override
    public void onConnected() {
        log(context.getResources().getString(R.string.listener_connect_device_success));
        if (handler != null) {
            handler.sendEmptyMessage(1010);
        }
    }

    @Override
    public void onNeedInsertCard() {
        if (handler != null) {
            handler.sendEmptyMessage(1020);
        }
        log("Need to read IC card, please insert card");

    }

    // 连接断开
    @Override
    public void onDisconnected() {
        log(context.getResources().getString(R.string.listener_disconnected));

        if (handler != null) {
            handler.sendEmptyMessage(1011);
        }
    }

    // 连接失败
    @Override
    public void onConnectFailed() {
        log(context.getResources().getString(R.string.listener_connect_device_fail));

        if (handler != null) {
            handler.sendEmptyMessage(1012);
        }
    }

    @Override
    public void onPrint() {
        if (handler != null) {
            handler.sendEmptyMessage(1084);
        }
    }

    @Override
    public void onQrCodeGenerated() {
        if (handler != null) {
            handler.sendEmptyMessage(1061);
        }
        log("QR code generated successfully!");
    }

    @Override
    public void onDeviceBusy() {
        if (handler != null) {
            handler.sendEmptyMessage(1083);
        }
    }

    @Override
    public void onNotify() {
        if (handler != null) {
            handler.sendEmptyMessage(1070);
        }
    }

    @Override
    public void onProcess(float v) {
        new StringBuilder().append("   process=").append(v);
        if (handler != null) {
            // obtainMessage takes a Message from the Handler's pool with what already set. The
            // float is autoboxed to a Float in obj, so the receiver must cast obj back to Float.
            Message msg = handler.obtainMessage(1071);
            msg.obj = v;
            handler.sendMessage(msg);
        }
        log("process : " + v + "\n");
    }


    @Override
    public void onWaitingForDevice() {
        log("onWaitingForDevice....");
        if (handler != null) {
            handler.sendEmptyMessage(1021);
        }
    }

    @Override
    public void onDeviceBatteryParam(Map<String, Integer> map) {
        log("onDeviceBatteryParam....");

        if (handler != null) {
            // The counters map is published only when a Handler exists. It is stored before the
            // message is sent so the receiver sees it when message 1065 is handled.
            TransactionState.getInstance().counters = map;
            handler.sendEmptyMessage(1065);
        }
        // Auto-unboxing the Integer means a map without BATTERY_CHARGE_STATUS throws
        // NullPointerException here. A value of 1 takes the charging branch and any other value
        // takes the not-charging branch.
        int chargeStatus = map.get("BATTERY_CHARGE_STATUS");

        if (chargeStatus == 1)
            new StringBuilder().append("   charge status: ").append(chargeStatus).append(" charging");
        else new StringBuilder().append("   charge status: ").append(chargeStatus).append(" not charging");
        new StringBuilder().append("   power: ").append(map.get("BATTERY_POWER")).append("  level:=[0,1,2,3]");

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();

            new StringBuilder().append("      key=").append(key).append(" value=").append(value);
        }

    }

    @Override
    public void onReadData(String s1) {
        new StringBuilder().append("   data=").append(s1);
        if (handler != null) {
            handler.sendEmptyMessage(1060);
        }
        log("data : ");
        log(s1 + "\n");
    }

    @Override
    public void onPinBlock(Map<String, String> map) {
        new StringBuilder().append("   pinBlock: ").append(map.get("PINBLOCK"));
        if (handler != null) {
            TransactionState.getInstance().tags = map;
            handler.sendEmptyMessage(1025);
        }
        // Requires PINBLOCK to be present in the map; a missing key makes length() throw
        // NullPointerException.
        int n1 = map.get("PINBLOCK").length();

        log("pinBlock: " + map.get("PINBLOCK"));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            new StringBuilder().append("      key=").append(key).append(" value=").append(value);
        }

    }

    @Override
    public void onReturnString(String data) {
        new StringBuilder().append("   s=").append(data);

        if (data != null) {
            // Unlike most payloads, this one is stored whether or not a Handler is set. A null
            // string leaves the previous lastTxnType in place.
            TransactionState.getInstance().lastTxnType = new String(data);
        }

        if (null != handler) {
            handler.sendEmptyMessage(1082);
        }
    }

    @Override
    public void onStatusCode(int code) {
        if (handler != null) {
            handler.sendEmptyMessage(1050);
        }
    }

    @Override
    public void onLogEntries(ArrayList<String> list) {
        if (handler != null) {
            // The list is published as-is, even when it is null or empty. Only the formatting loop
            // below is skipped for those cases.
            TransactionState.getInstance().logEntries = list;

            handler.sendEmptyMessage(1069);
        }

        // Returning early here avoids calling size() on a null list in the loop.
        if (list == null || (list.size() == 0)) {

            return;
        }

        for (int i = 0; i < list.size(); i++) {
            new StringBuilder().append("   #").append(i).append(": ").append(list.get(i));
        }

    }

    @Override
    public void onAmount(String money) {
        new StringBuilder().append("   money=").append(money);
        if (handler != null) {
            handler.sendEmptyMessage(1080);
        }
        log("money : " + money + "\n");
    }

    // Has no output of its own here: every call throws a NullPointerException
    public void log(String s) {
        throw null;
    }

    public List<DeviceInfo2> devices = null;

    @Override
    public void onError(int errorCode) {
        new StringBuilder().append("   errorCode=").append(errorCode);
        // The numeric code becomes its decimal text, so 5 becomes "5". It is passed as the
        // language argument with msgType 1, while the string overload of onError uses msgType 2.
        handleError("" + errorCode, 1);
        log("onError...." + errorCode);
    }

    /**
     * Shared by both onError overloads. The language and msgType arguments are stored as
     * TransactionState.language and sequence before message 1051 is sent. The ResponseCodes lookup
     * afterwards runs whether or not a Handler is set.
     */
    public final void handleError(String language, int msgType) {
        if (handler != null) {
            TransactionState.getInstance().language = language;
            TransactionState.getInstance().sequence = msgType;
            handler.sendEmptyMessage(1051);
        }
        new StringBuilder().append("   ** ").append(ResponseCodes.getInstance().lookupMessage(language, msgType));
    }

    @Override
    public void onUserCancel() {
        if (handler != null) {
            handler.sendEmptyMessage(1030);
        }
        log("User clicks cancel button");
    }

    @Override
    public void onError(String s2) {
        new StringBuilder().append("   errorMsg=").append(s2);
        // The try block means an exception from handleError, including the ResponseCodes lookup,
        // is printed instead of propagating. Execution then continues to the log call.
        try {
            handleError(s2, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        log("onError...." + s2);
    }

    @Override
    public void onTransactionResult(int amount, String field55) {
        // Only the value 1 is labelled Approved; 0, 2 or any other value falls to the Declined
        // text.
        if (amount == 1)
            new StringBuilder().append("   result=").append(amount).append(" (Approved)");
        else
            new StringBuilder().append("   result=").append(amount).append(" (Declined)");

        if (handler != null) {
            // The result code goes into retryCount and the chip data into emvData, keeping the
            // field names as they stand. Both are set before message 1040 so the receiver reads
            // the pair together.
            TransactionState.getInstance().retryCount = amount;
            TransactionState.getInstance().emvData = field55;
            handler.sendEmptyMessage(1040);
        }

        new StringBuilder().append("   chipdata=").append(field55);
        if (field55 != null) {
            // field55 is treated as a hex string of TLV data and is decoded separately for the
            // full parse and for the DF31 lookup. A null value skips both.
            TlvParser.parseTlvs("ttt", "          ", ByteUtils.hexToBytes(field55), 0, null, true);
        }
        if (field55 != null) {
            // findTlv returns null when tag 0xDF31 is absent, and in that case nothing is
            // formatted.
            byte[] issuerScriptResult = TlvParser.findTlv(ByteUtils.hexToBytes(field55), 0, 0xDF31, true);
            if (issuerScriptResult != null) {
                new StringBuilder().append("   ** Issuer Script Result (DF31): ").append(ByteUtils.bytesToHex(issuerScriptResult));
            }
        }
    }

    @Override
    public void onWaitingForCardSwipe() {
        if (handler != null) {
            handler.sendEmptyMessage(1021);
        }
        log("WaitingForCardSwipe....");
    }

    @Override
    public void onMobileNumberError() {
        if (handler != null) {
            handler.sendEmptyMessage(1085);
        }
    }

    //獲取卡片信息回調：
    @Override
    public void onReturnCardInfo(Map<String, String> map) {
        if (handler != null) {
            // The whole card map is published before message 1023. Every lookup below reads the
            // same map, so keys missing from it produce the text null rather than an exception,
            // except in the numeric parses.
            TransactionState.getInstance().responseFields = map;
            handler.sendEmptyMessage(1023);
        }
        new StringBuilder().append("   isIC=").append(map.get("ICCARDFLAG"));
        new StringBuilder().append("   CardNumber: ").append(map.get("CARDNUMBER"));
        new StringBuilder().append("   expired: ").append(map.get("EXPIRED"));
        new StringBuilder().append("   CRDSQN: ").append(map.get("CRDSQN"));
        new StringBuilder().append("   track1length: ").append(map.get("TRACK1LENGTH"));
        new StringBuilder().append("   track1: ").append(map.get("TRACK1"));
        new StringBuilder().append("   track2length: ").append(map.get("TRACK2LENGTH"));
        new StringBuilder().append("   track2: ").append(map.get("TRACK2"));
        new StringBuilder().append("   track3length: ").append(map.get("TRACK3LENGTH"));
        new StringBuilder().append("   track3: ").append(map.get("TRACK3"));
        String s1 = map.get("ICDATA");

        new StringBuilder().append("   icdata: ").append(s1);
        if (s1 != null) {
            TlvParser.parseTlvs("ttt", "          ", ByteUtils.hexToBytes(s1), 0, null, true);
        }

        if (map.get("ICCARDFLAG") != null) {
            // This parse is outside any try block, so an ICCARDFLAG value that is not a number
            // throws NumberFormatException out of the callback. The values "1" and "01" both count
            // as IC here.
            boolean isIc = (Integer.parseInt(map.get("ICCARDFLAG")) == 1);
            if (isIc) {
                // The 9F27 lookup runs only for IC cards, reusing the ICDATA hex string read
                // above.
                byte[] tag = TlvParser.findTlv(ByteUtils.hexToBytes(s1), 0, 0x9F27, true);
                if (tag != null) {
                    // The top two bits of the first value byte select the label. Masking with 0xC0
                    // after int promotion keeps the result in 0 to 3 even for negative bytes. For
                    // example, 0x80 gives (0x80 & 0xC0) >> 6 = 2 (ARQC), 0x40 gives 1 (TC), 0x00
                    // gives 0 (AAC), and 0xC0 gives 3, which falls to the last branch.
                    byte ict = (byte) ((tag[0] & 0xC0) >> 6);
                    if (ict == 0) {
                        new StringBuilder().append("       9F27=").append(ByteUtils.bytesToHex(tag)).append(" (AAC)");
                    } else if (ict == 1) {
                        new StringBuilder().append("       9F27=").append(ByteUtils.bytesToHex(tag)).append(" (TC)");
                    } else if (ict == 2) {
                        new StringBuilder().append("       9F27=").append(ByteUtils.bytesToHex(tag)).append(" (ARQC)");
                    } else {
                        new StringBuilder().append("       9F27=").append(ByteUtils.bytesToHex(tag)).append(" (AAR) unsupported !!!");
                    }
                    byte firstByte = tag[0];

                }
            }
        }

        new StringBuilder().append("   needpin: ").append(map.get("NEEDPIN"));
        try {
            // Here the same ICCARDFLAG and NEEDPIN parses sit inside a try block, so a bad or
            // missing NEEDPIN only prints a stack trace.
            if (map.get("ICCARDFLAG") != null) {
                boolean isIc = (Integer.parseInt(map.get("ICCARDFLAG")) == 1);
                if (isIc) {
                    int needpin = Integer.parseInt(map.get("NEEDPIN"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new StringBuilder().append("   pinblock: ").append(map.get("PINBLOCK"));
        new StringBuilder().append("   ENCTRACK: ").append(map.get("ENCTRACK"));

        new StringBuilder().append("   NEEDINSERTICC: ").append(map.get("NEEDINSERTICC"));
        try {
            // A missing NEEDINSERTICC defaults to 0, and a non-numeric value is caught and
            // printed.
            int iccard = (map.get("NEEDINSERTICC") != null) ? Integer.parseInt(map.get("NEEDINSERTICC")) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            new StringBuilder().append("      key=").append(key).append(" value=").append(value);
        }

        log("onReturnCardInfo....");

        String iccflag = map.get("ICCARDFLAG");
        // This is an exact string comparison, so only "01" selects the IC branch, even though the
        // parse above also treats "1" as IC. The IC branch adds icdata and CRDSQN to the fields
        // the other branch logs.
        if (iccflag != null && iccflag.equals("01")) {
            log("CardNumber: " + map.get("CARDNUMBER"));
            log("track2length: " + map.get("TRACK2LENGTH"));
            log("track2: " + map.get("TRACK2"));
            log("track3length: " + map.get("TRACK3LENGTH"));
            log("track3: " + map.get("TRACK3"));
            log("needpin: " + map.get("NEEDPIN"));
            log("icdata: " + map.get("ICDATA"));
            log("CRDSQN: " + map.get("CRDSQN"));
            log("expired: " + map.get("EXPIRED"));
            log("pinblock: " + map.get("PINBLOCK"));
        } else {
            log("CardNumber: " + map.get("CARDNUMBER"));
            log("track2length: " + map.get("TRACK2LENGTH"));
            log("track2: " + map.get("TRACK2"));
            log("track3length: " + map.get("TRACK3LENGTH"));
            log("track3: " + map.get("TRACK3"));
            log("needpin: " + map.get("NEEDPIN"));
            log("expired: " + map.get("EXPIRED"));
            log("pinblock: " + map.get("PINBLOCK"));
        }
        log("onReturnCardInfo..end.");

    }

    @Override
    public void onCancelSwipe() {
        if (handler != null) {
            handler.sendEmptyMessage(1031);
        }
        log("onCancleSwipe");
    }

    @Override
    public void onCardDetected(CardEntryMode cardType, boolean bool, int n1, int n2) {
        new StringBuilder().append("    cardType=").append(cardType);
        new StringBuilder().append("    needPinResult=").append(bool);
        new StringBuilder().append("    pinType=").append(n1);
        new StringBuilder().append("    retriesNumber=").append(n2);

        // Switching on a null cardType throws NullPointerException. Values outside the four named
        // constants fall to the unknown label.
        switch (cardType) {
            case ALL_CARD:
                new StringBuilder().append("   cardType=").append(cardType).append(" (ALL_CARD)");
                break;

            case IC_CARD:
                new StringBuilder().append("   cardType=").append(cardType).append(" (IC_CARD)");
                break;

            case MAGNETIC_CARD:
                new StringBuilder().append("   cardType=").append(cardType).append(" (MAGNETIC_CARD)");
                break;

            case RF_CARD:
                new StringBuilder().append("   cardType=").append(cardType).append(" (RF_CARD)");
                break;

            default:
                new StringBuilder().append("   cardType=").append(cardType).append(" (unknown)");
                break;
        }
        log("Card detected:" + cardType.toString());
        if (handler != null) {
            // The entry mode is always stored, but the boolean and the two ints are copied only
            // for IC_CARD, into isEnabled, maxRetries and pinLength in that order. For other card
            // types those three fields keep whatever an earlier IC detection left.
            TransactionState.getInstance().secondaryEntryMode = cardType;
            if (TransactionState.getInstance().secondaryEntryMode == CardEntryMode.IC_CARD) {
                TransactionState.getInstance().isEnabled = bool;
                TransactionState.getInstance().maxRetries = n1;
                TransactionState.getInstance().pinLength = n2;
            }
            handler.sendEmptyMessage(1022);
        }
    }

    @Override
    public void onDeviceInfo(Map<String, String> map) {
        if (handler != null) {
            // Only the config map depends on the Handler being set. sessionKey, serverUrl and the
            // sessionTag flag below are written even when it is null.
            TransactionState.getInstance().config = map;
            handler.sendEmptyMessage(1064);
        }
        // TERMINALSN goes into sessionKey and DEVRANDOM into serverUrl; both are null when their
        // keys are missing from the map.
        TransactionState.getInstance().sessionKey = map.get("TERMINALSN");
        new StringBuilder().append("   TERMINALSN: ").append(TransactionState.getInstance().sessionKey);
        new StringBuilder().append("   KSN: ").append(map.get("KSN"));
        new StringBuilder().append("   INIT: ").append(map.get("INIT"));
        new StringBuilder().append("   MPOS: ").append(map.get("MPOS"));
        // FIRMWARE_VERSION is hex-decoded to bytes and turned into text with the platform default
        // charset. The key must be present for the decode to receive a value.
        new StringBuilder().append("   FIRMWARE_VERSION: ").append(new String(ByteUtils.hexToBytes(map.get("FIRMWARE_VERSION"))));
        TransactionState.getInstance().serverUrl = map.get("DEVRANDOM");
        new StringBuilder().append("   RANDOM: ").append(TransactionState.getInstance().serverUrl);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            new StringBuilder().append("      key=").append(key).append(" value=").append(value);
        }

        // sessionTag must already be non-null in the singleton, or this call throws
        // NullPointerException.
        TransactionState.getInstance().sessionTag.setFlags(1);
        log("deviceInfos:");
        log("\tTERMINALSN: " + map.get("TERMINALSN"));
        log("\tKSN: " + map.get("KSN"));
        log("\tINIT: " + map.get("INIT"));
        log("\tMPOS: " + map.get("MPOS"));
        log("\tFIRMWARE_VERSION: " + map.get("FIRMWARE_VERSION"));
        log("\tRANDOM: " + map.get("DEVRANDOM"));

    }
    /**
     * Assigning the Handler enables message delivery and the Handler-guarded state writes in every
     * callback from then on. Passing null turns them off again.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

}
