/*
 * Wraps the card terminal's command set in static methods. Each method builds a Command with a
 * fixed code, appends fields in the order the device expects, and sends it through CommManager,
 * blocking with an optional timeout. It then reads the Response fields in sequence into a result
 * object, usually only when the transport reports NOERROR. initDevice or init must run first,
 * because it calls CommManager.init and stores the manufacturer id. That id changes how
 * runTradeCommands, calcMac and parseSwipeResult decode replies, and setDatetime sends it to the
 * device. The static posInfo cache is filled by readPosInfo and readPosInfoSimple, cleared by
 * connectPos and read lazily by startTradeWithMac. updateFirmware drives sendFirmwareChunk through
 * its BEGIN, UPDATEING and END phases, and fetchTradeData chains buildFuncList into
 * runTradeCommands.
 */
package com.mf.mpos.pub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.mf.mpos.audio.AudioBuffer;
import com.mf.mpos.audio.AudioDevice;
import com.mf.mpos.audio.AudioEngine;
import com.mf.mpos.pub.PosConstants.AuthMode;
import com.mf.mpos.pub.PosConstants.CardHolderKind;
import com.mf.mpos.pub.PosConstants.CardType;
import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.PosConstants.ConnectionType;
import com.mf.mpos.pub.PosConstants.ContinueOption;
import com.mf.mpos.pub.PosConstants.CryptoMode;
import com.mf.mpos.pub.PosConstants.DataKind;
import com.mf.mpos.pub.PosConstants.DataMode;
import com.mf.mpos.pub.PosConstants.DisplayMode;
import com.mf.mpos.pub.PosConstants.EmvProcessStatus;
import com.mf.mpos.pub.PosConstants.EmvResultCode;
import com.mf.mpos.pub.PosConstants.EncryptionType;
import com.mf.mpos.pub.PosConstants.KeyAlgorithm;
import com.mf.mpos.pub.PosConstants.KeyIndex;
import com.mf.mpos.pub.PosConstants.KeyKind;
import com.mf.mpos.pub.PosConstants.KeyUsage;
import com.mf.mpos.pub.PosConstants.ParamLevel;
import com.mf.mpos.pub.PosConstants.PinInputStatus;
import com.mf.mpos.pub.PosConstants.ReaderKind;
import com.mf.mpos.pub.PosConstants.ReportKind;
import com.mf.mpos.pub.PosConstants.ServiceKind;
import com.mf.mpos.pub.PosConstants.SwipeKind;
import com.mf.mpos.pub.PosConstants.TrackKind;
import com.mf.mpos.pub.PosConstants.TradeFunction;
import com.mf.mpos.pub.PosConstants.UpdatePhase;
import com.mf.mpos.pub.PosConstants.UpdateStatus;
import com.mf.mpos.pub.PosConstants.WorkKeyAlgorithm;
import com.mf.mpos.pub.param.CardParam;
import com.mf.mpos.pub.param.ExtraParam;
import com.mf.mpos.pub.param.FieldParam;
import com.mf.mpos.pub.param.LoadParam;
import com.mf.mpos.pub.param.PinParam;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.AccountResult;
import com.mf.mpos.pub.result.AmountInputResult;
import com.mf.mpos.pub.result.BaseResult;
import com.mf.mpos.pub.result.BoolQueryResult;
import com.mf.mpos.pub.result.BoolResult;
import com.mf.mpos.pub.result.BoolStatusResult;
import com.mf.mpos.pub.result.ByteDataResult;
import com.mf.mpos.pub.result.CalPinResult;
import com.mf.mpos.pub.result.CardInfoResult;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CardTypeResult;
import com.mf.mpos.pub.result.ChannelDataResult;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.ConnectResult;
import com.mf.mpos.pub.result.ContentResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DataBlockResult;
import com.mf.mpos.pub.result.DateResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.DukptResult;
import com.mf.mpos.pub.result.EightByteResult;
import com.mf.mpos.pub.result.EmvContinueResult;
import com.mf.mpos.pub.result.EmvDataResult;
import com.mf.mpos.pub.result.EmvProcessResult;
import com.mf.mpos.pub.result.EmvStartResult;
import com.mf.mpos.pub.result.EmvWritebackResult;
import com.mf.mpos.pub.result.FileBlockResult;
import com.mf.mpos.pub.result.FirmwareChunkResult;
import com.mf.mpos.pub.result.FirmwareResult;
import com.mf.mpos.pub.result.FlagResult;
import com.mf.mpos.pub.result.FlaggedDataResult;
import com.mf.mpos.pub.result.IntValueResult;
import com.mf.mpos.pub.result.KeyInfoResult;
import com.mf.mpos.pub.result.LabelValueResult;
import com.mf.mpos.pub.result.LogRecordResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.ParamResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.PlainResult;
import com.mf.mpos.pub.result.QueryResult;
import com.mf.mpos.pub.result.RawDataResult;
import com.mf.mpos.pub.result.ReadCardInfoResult;
import com.mf.mpos.pub.result.SecureDataResult;
import com.mf.mpos.pub.result.SetDatetimeResult;
import com.mf.mpos.pub.result.SignResult;
import com.mf.mpos.pub.result.StringResult;
import com.mf.mpos.pub.result.SwipeDataResult;
import com.mf.mpos.pub.result.TermVersionResult;
import com.mf.mpos.pub.result.TlvDataResult;
import com.mf.mpos.pub.result.TradeResult;
import com.mf.mpos.pub.result.TransQueryResult;
import com.mf.mpos.pub.result.TwoTrackResult;
import com.mf.mpos.pub.result.WorkKeyResult;
import com.mf.mpos.pub.result.WriteResult;
import com.mf.mpos.pub.swiper.CardSwiper;
import com.mf.mpos.pub.swiper.Swiper;
import com.mf.mpos.pub.swiper.SwiperCallback;
import com.mf.mpos.util.ByteUtil;
import com.mf.mpos.util.StringUtil;
import com.mf.mpos.utils.ImageUtils;
import com.mf.mpos.yeepay.YeepayValidator;
import com.mf.yeepay.mpos.support.OperatorId;
import com.dorvafen.comm.CommManager;
import com.dorvafen.comm.Command;
import com.dorvafen.comm.Response;
import com.dorvafen.device.DeviceScanner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Every member is static, so all callers in the process share one connection through CommManager
 * and one set of listeners and cached device info. Response fields must be read in exactly the
 * order the device writes them, since each read advances the same cursor.
 */
public class Controller {

    /**
     * Returned by getTag; the listener callbacks below call getTag without using its value.
     */
    private static String TAG = "Controler";
    /**
     * Stays Locale.CHINA from the static block until initDevice replaces it with the first locale
     * in the app's configuration.
     */
    public static Locale locale;
    /**
     * Shared protocol variant, set through setManufacturerId and appended to setDatetime.
     * runTradeCommands treats 0, 3 and 19 differently from other ids, calcMac reads a KSN only for
     * 4, and parseSwipeResult trims tracks only for 0. Because of the byte cast, ids above 127 are
     * stored as negative numbers.
     */
    public static byte manufacturerId;
    /**
     * Flipped by setDebugEnabled; starts true.
     */
    public static boolean enabled = true;

    /**
     * Returned by getVersion, and it is also the fallback from getApkVersion when no APK entry
     * matches or the APK cannot be read.
     */
    private static String defaultVersion = "VER2.2.20210628";

    static {
        locale = Locale.CHINA;
        manufacturerId = 0;
    }

    /**
     * Cached device info. readPosInfo and readPosInfoSimple fill it on success, connectPos resets
     * it to null after setting the clock, and startTradeWithMac reads the device only when it is
     * still null.
     */
    public static DeviceInfoResult posInfo = null;

    /**
     * Current plug listener. setConnectionListener replaces it with one that forwards plug-out
     * events.
     */
    public static DevicePluginListener deviceListener;
    /**
     * Set from the TransactionParam at the start of startTrade and set back to null after the
     * trade command returns.
     */
    public static TransactionParam.PinCallback pinListener;
    /**
     * Holds the listener passed to startBluetoothScan; cancelBluetoothScan sets it back to null.
     */
    public static DeviceFoundListener bluetoothListener;
    public static ProgressListener progressListener;
    /**
     * Single instance shared by lookupYeepay and checkYeepay.
     */
    public static YeepayValidator yeepay;

    static {
        // The default listener's callbacks only call getTag and build a message string that is
        // then discarded, so plug events change no state until setConnectionListener installs a
        // real listener.
        deviceListener = new DevicePluginListener() {

            @Override
            public void onPlugin(String msg) {
                Controller.getTag();
                new StringBuilder().append("listener device_Plugin ").append(msg);
            }

            @Override
            public void onPlugout(String msg) {
                Controller.getTag();
                new StringBuilder().append("listener device_Plugout ").append(msg);
            }
        };
        pinListener = null;

        bluetoothListener = null;
        progressListener = null;
        yeepay = new YeepayValidator();
    }

    /**
     * Padding direction flags passed to ByteUtil.padNumber, ByteUtil.padString and StringUtil.pad:
     * PAD_LEFT adds fill characters in front, as for lengths and amounts, and PAD_RIGHT adds them
     * behind, as for the version text.
     */
    private static final byte PAD_LEFT = 0x00;
    private static final byte PAD_RIGHT = 0x01;

    /**
     * Values for the first of the two trailing bytes in sendTextFlags, chosen by its stop
     * argument.
     */
    private static final byte AUTO_STOP = 0x00;
    private static final byte CANCEL_DISABLED = 0x01;

    /**
     * Callback type stored in bluetoothListener by startBluetoothScan.
     */
    public interface DeviceFoundListener {
        public void onDeviceFound(BluetoothDevice device);
    }

    /**
     * Plug event callbacks; setConnectionListener maps plug-out onto
     * ConnectionListener.onDisconnected and ignores plug-in.
     */
    public interface DevicePluginListener {
        public void onPlugin(String msg);

        public void onPlugout(String msg);
    }

    /**
     * Adapter target used by setConnectionListener; only plug-out reaches it.
     */
    public interface ConnectionListener {
        public void onDisconnected();
    }

    /**
     * Stored by setProgressListener into the shared progressListener field; receives bytes sent so
     * far and the total.
     */
    public interface ProgressListener {
        public void onProgress(int sendLength, int totalLength);
    }

    public static String getTag() {
        return TAG;
    }

    public static String getVersion() {
        return defaultVersion;
    }

    /**
     * Finds a version marker in the app's own APK. It opens the installed sourceDir as a zip file
     * and returns the name of the first entry whose name contains "VER". If the package lookup or
     * the zip read fails, or no entry matches, it returns defaultVersion.
     */
    private static String getApkVersion(Context context) {

        try {
            ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            String appPath = "";
            appPath = appinfo.sourceDir;
            // Closed in the finally block, so the file handle is released on the early return from
            // inside the loop as well.
            ZipFile zfile = new ZipFile(appPath);
            try {
                Enumeration<? extends ZipEntry> zList = zfile.entries();
                ZipEntry ze = null;
                String filename = null;
                while (zList.hasMoreElements()) {
                    ze = zList.nextElement();
                    filename = ze.getName();
                    // The first match in the zip's entry order wins, so two marker entries would
                    // make the result depend on how the APK was packed.
                    if (filename.contains("VER")) {
                        return filename;
                    }
                }
            } finally {
                zfile.close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ee) {
            ee.printStackTrace();
        }

        return defaultVersion;
    }

    public static ConnectionType getDeviceType() {
        return CommManager.getConnectionType();
    }


    /**
     * Prepares the SDK for a connection type. It computes the APK version marker, stores the
     * manufacturer id, calls CommManager.init with the context and type, and then copies the app's
     * current locale into the shared locale field.
     */
    public static void initDevice(Context c, ConnectionType type, int id) {
        String version = null;
        version = getApkVersion(c);
        new StringBuilder().append("MODEL:").append(Build.MODEL);
        new StringBuilder().append("ModelConnectInfo:").append(KeyValueParser.getModelConnectInfo());
        new StringBuilder().append("ManufacturerID:").append(id);

        // The id is stored before CommManager.init runs, so any command issued during or after
        // init sees the new value.
        setManufacturerId(id);
        CommManager.init(c, type);
        Configuration config = c.getResources().getConfiguration();
        // Configuration.getLocales exists from API 24 onward, and the single locale field is the
        // only option on older releases; the first locale in the list is treated as the primary
        // one.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        new StringBuilder().append("Controller locale:").append(locale);
        new StringBuilder().append("Controller >>>:").append(Locale.CHINA);
    }

    /**
     * Same as initDevice but keeps whatever manufacturer id is already stored, which is 0 unless
     * setManufacturerId ran earlier.
     */
    public static void init(Context c, ConnectionType type) {
        initDevice(c, type, manufacturerId);
    }

    public static void setDebugEnabled(boolean is) {
        enabled = is;
    }

    /**
     * Only the low eight bits survive the cast: an id of 300 is stored as 44, and 200 is stored as
     * -56.
     */
    public static void setManufacturerId(int id) {
        manufacturerId = (byte) id;
        new StringBuilder().append("SetManufacturerID:").append(id);
    }

    /**
     * Decides whether firmware counts as new by reading four characters right after the
     * "M60M-READER-V" marker, removing dots and comparing the number with 251. A null or unmatched
     * string, or a non-numeric slice, gives false.
     */
    private static boolean isVersionSupported(String pv) {
        try {
            new StringBuilder().append("Controller version:").append(pv);
            String ss = "";
            if (pv != null && pv.contains("M60M-READER-V")) {
                // The slice uses absolute indices 13 to 17, so it lines up only when the
                // 13-character marker starts the string. For "M60M-READER-V2.52", the slice is
                // "2.52", which becomes 252 and returns true. For "V2.51" the number is 251 and
                // the result is false.
                ss = pv.substring(13, 17);
                new StringBuilder().append("Controller versionCode:").append(Integer.parseInt(ss.replace(".", "")));
                if (Integer.parseInt(ss.replace(".", "")) > 251) {
                    return true;
                }
            }

        } catch (NumberFormatException nfe) {

        }
        return false;
    }

    /**
     * Sends the prefix length and returns the first 10 reply bytes as a hex string of 20
     * characters. It returns an empty string when the transport reports any error.
     */
    public static String readSerialNo(byte prefixLen) {
        Command cmd = new Command(0x9042);
        cmd.appendByte(prefixLen);
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            return ret.readHex(10);
        }
        return "";
    }

    /**
     * Returns the single status byte the device sends back, or -1 when the exchange fails. The
     * byte is widened with sign, so device values of 0x80 and above come back as negative ints.
     */
    public static int readStatusByte(byte param) {
        Command cmd = new Command(0x8020);
        cmd.appendByte(param);
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            return ret.readByte();
        }
        return -1;
    }

    /**
     * Shows raw bytes on the terminal for up to timeout seconds using the same 0x800F code as
     * sendTextFlags, but without the two trailing flag bytes. The key code or status the device
     * returns ends up in value.
     */
    public static IntValueResult displayBytes(byte[] data, int timeout) {
        IntValueResult result = new IntValueResult();
        Command cmd = new Command(0x800F);
        cmd.appendByte((byte) timeout);
        cmd.appendLvData(data);
        // The host waits the device timeout converted to milliseconds plus 10 ms, so a 30 second
        // display allows 30010 ms before the transport gives up.
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000 + 10);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.value = ret.readByte();
        }
        return result;
    }

    /**
     * Builds a string of tagged terminal fields: tag 01 "03", serial number, vendor code, model
     * code and a fixed 8-character version string, all wrapped in tag A2. The string is packed by
     * ByteUtil.packAscii and returned as hex. The transport result is not checked, so fields the
     * device did not return are left out.
     */
    public static String buildInfoHex(String oid) {
        TlvDataResult readTermRet = readTermInfo(oid);
        String fullInfo = appendField("01", "03");
        fullInfo += appendField("02", readTermRet.serialNo);
        fullInfo += appendField("03", readTermRet.vendorCode);
        fullInfo += appendField("04", readTermRet.modelCode);
        fullInfo += appendField("05", "V1.53   ");
        // Wraps the five fields in an outer A2 field whose length prefix counts every character of
        // the inner string.
        fullInfo = appendField("A2", fullInfo);
        int ul = fullInfo.length();
        // The length computed in the line above is not used; the returned value is the hex
        // rendering of the packed ASCII bytes.
        return ByteUtil.toHexString(ByteUtil.packAscii(fullInfo.getBytes()));
    }

    /**
     * Binary form of the same terminal info. It builds one-byte tag and one-byte length records
     * for tags 4 to 8 in a 512-byte scratch buffer, then prefixes "PI" and a three-digit decimal
     * length. It returns null when readTermInfo fails.
     */
    public static String buildInfoPacked(String oid) {
        TlvDataResult readTermRet = readTermInfo(oid);
        if (ConnectState.NOERROR == readTermRet.commResult) {
            int offset = 0;
            byte[] buff = new byte[512];

            offset = appendTlv(buff, offset, (byte) 4, "03");
            offset = appendTlv(buff, offset, (byte) 5, readTermRet.serialNo);
            offset = appendTlv(buff, offset, (byte) 6, readTermRet.vendorCode);
            offset = appendTlv(buff, offset, (byte) 7, readTermRet.modelCode);
            offset = appendTlv(buff, offset, (byte) 8, "V1.53   ");
            // Five header bytes: two for "PI" and three for the decimal length of the TLV body.
            byte[] record = new byte[5 + offset];
            ByteUtil.copyString(record, 0, "PI", 2);
            // Writes the body length as three digits: a 30-byte body gives "030", so the record
            // becomes "PI030" followed by 30 bytes.
            ByteUtil.copyString(record, 2, ByteUtil.padNumber(offset, "0", 3, PAD_LEFT), 3);
            ByteUtil.copyBytes(record, 5, buff, 0, offset);
            return ByteUtil.toHexString(record);
        }
        return null;
    }

    /**
     * Text form of the same data with tags 04 to 08 inside an A2 wrapper, each built by
     * StringUtil.withLengthPrefix with a three-character length. Padding "V1.53" on the right with
     * spaces to 8 characters produces the same value the other two builders use as a literal. It
     * returns null on transport failure.
     */
    public static String buildInfoFormatted(String oid) {
        TlvDataResult readTermRet = readTermInfo(oid);
        if (ConnectState.NOERROR == readTermRet.commResult) {
            String fullInfo = StringUtil.withLengthPrefix("04", "03", 3);
            fullInfo += StringUtil.withLengthPrefix("05", readTermRet.serialNo, 3);
            fullInfo += StringUtil.withLengthPrefix("06", readTermRet.vendorCode, 3);
            fullInfo += StringUtil.withLengthPrefix("07", readTermRet.modelCode, 3);
            fullInfo += StringUtil.withLengthPrefix("08", StringUtil.pad("V1.53", " ", 8, PAD_RIGHT), 3);
            fullInfo = StringUtil.withLengthPrefix("A2", fullInfo, 3);
            return fullInfo;
        }
        return null;
    }


    /**
     * Fills an empty target field from track data by taking the four characters after the first
     * "D" or, when there is no "D", after the first "=". A non-empty target, or an empty or null
     * source, comes back unchanged. For target null and source "6222020012345678D2512101", the D
     * is at index 16, so the result is "2512".
     */
    public static String fillMissingField(String targetField, String source) {
        if ((targetField == null || targetField.length() == 0) && (source != null && source.length() > 0)) {
            int idx = source.indexOf("D");
            if (idx == -1) {
                idx = source.indexOf("=");
            }
            if (idx != -1) {
                // take the four characters after the separator
                idx++;
                targetField = source.substring(idx, idx + 4);
            }
        }

        return targetField;
    }

    /**
     * Sends four device parameters parsed from a key/value config string: two shorts followed by
     * two bytes. When a key is missing, a default is used instead: defaultParams[3] for the
     * leading number and 0 for the others. A value that is present but not numeric throws
     * NumberFormatException to the caller.
     */
    public static Response sendParamCommand(String terminalConfig, int timeoutInMillis) {
        Map<String, String> data = KeyValueParser.parse(terminalConfig);
        Command cmd = new Command(0x1DAA);
        if (data.containsKey("leadingnumber")) {
            cmd.appendShort((short) Integer.parseInt(data.get("leadingnumber")));
        } else {
            // The default leading number comes from the parser's shared defaults table rather than
            // from this class.
            cmd.appendShort((short) KeyValueParser.defaultParams[3]);
        }
        if (data.containsKey("npacklen")) {
            cmd.appendShort((short) Integer.parseInt(data.get("npacklen")));
        } else {
            cmd.appendShort((short) 0);
        }
        if (data.containsKey("nfudu")) {
            cmd.appendByte((byte) Integer.parseInt(data.get("nfudu")));
        } else {
            cmd.appendByte((byte) 0);
        }
        if (data.containsKey("termtype")) {
            cmd.appendByte((byte) Integer.parseInt(data.get("termtype")));
        } else {
            cmd.appendByte((byte) 0);
        }
        return CommManager.sendWithTimeout(cmd, timeoutInMillis);
    }

    /**
     * Asks for a boot state with a short 1.5 second wait; ready is true only when the device
     * replies with a 0 byte.
     */
    public static BoolQueryResult queryBoot() {
        Command cmd = new Command(0x1D08);
        Response ret = CommManager.sendWithTimeout(cmd, 1500);
        BoolQueryResult result = new BoolQueryResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.ready = ret.readByte() == 0 ? true : false;
        }
        return result;
    }

    /**
     * Lightweight check with a 500 ms wait; only the transport result is reported and the reply
     * body is ignored.
     */
    public static PlainResult queryStatusLite() {
        Command cmd = new Command(0x1C07);
        Response ret = CommManager.sendWithTimeout(cmd, 500);
        PlainResult result = new PlainResult();
        result.commResult = (ret.getCommResult());
        return result;
    }

    /**
     * Asks the terminal to wait for a card on the given reader, then maps the returned card type
     * byte onto CardType by its ordinal. The buzzer option argument is not sent.
     */
    public static CardTypeResult startCardRead(String shortLabel, long timestamp, int timeout, ReaderKind reader, String buzzerOpt) {
        Command cmd = new Command(0xD121);
        cmd.appendByte(reader.toByte());
        // A timeout of 0 is replaced by the device default of 60 seconds before the value is
        // narrowed to a byte.
        cmd.appendByte((byte) (timeout == 0 ? 60 : timeout));
        cmd.appendByte((byte) (1));
        cmd.appendString(shortLabel);
        cmd.appendString(timestamp == 0 ? "" : String.valueOf(timestamp));
        // The host always waits up to 100 seconds here, whatever device timeout was requested.
        Response ret = CommManager.sendWithTimeout(cmd, 100 * 1000);

        CardTypeResult result = new CardTypeResult();
        result.commResult = (ret.getCommResult());
        if (result.commResult == ConnectState.NOERROR) {
            byte ct = ret.readByte();
            // TIMEOVER is preset so that a byte outside the CardType ordinal range, which makes
            // values() throw inside the try, still leaves a defined card type.
            result.cardType = (CardType.TIMEOVER);
            try {
                result.cardType = (CardType.values()[ct]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same request as startCardRead followed by a two-byte zeroed LV block and the terminal number
     * text; the reply is decoded the same way.
     */
    public static CardTypeResult startCardReadData(String shortLabel, long timestamp, int timeout, ReaderKind reader, String buzzerOpt, String terminalNo) {
        Command cmd = new Command(0xD121);
        cmd.appendByte(reader.toByte());
        cmd.appendByte((byte) (timeout == 0 ? 60 : timeout));
        cmd.appendByte((byte) (1));
        cmd.appendString(shortLabel);
        cmd.appendString(timestamp == 0 ? "" : String.valueOf(timestamp));
        cmd.appendLvData(new byte[] {0,0});
        cmd.appendText(terminalNo);

        Response ret = CommManager.sendWithTimeout(cmd, 100 * 1000);

        CardTypeResult result = new CardTypeResult();
        result.commResult = (ret.getCommResult());
        if (result.commResult == ConnectState.NOERROR) {
            byte ct = ret.readByte();
            result.cardType = (CardType.TIMEOVER);
            try {
                result.cardType = (CardType.values()[ct]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Variant that adds the fixed terminal number "000000" and a mode byte. It decodes a mode
     * byte, then card data and ATS as two LV blocks. cardType is derived from the mode byte by
     * CardTypeResult.toCardType, not by ordinal.
     */
    public static CardTypeResult startCardReadMode(String shortLabel, long timestamp, int timeout, ReaderKind reader, byte mode) {
        Command cmd = new Command(0xD121);
        cmd.appendByte(reader.toByte());
        cmd.appendByte((byte) (timeout == 0 ? 60 : timeout));
        cmd.appendByte((byte) (1));
        cmd.appendString(shortLabel);
        cmd.appendString(timestamp == 0 ? "" : String.valueOf(timestamp));
        cmd.appendLvData(new byte[] {0,0});
        cmd.appendText("000000");
        cmd.appendByte(mode);
        Response ret = CommManager.sendWithTimeout(cmd, 100 * 1000);

        CardTypeResult result = new CardTypeResult();
        result.commResult = (ret.getCommResult());
        if (result.commResult == ConnectState.NOERROR ) {
            try{
                result.cardMode = ret.readByte();
                // Each read sits inside the try, so a short reply leaves the fields after the
                // failing read unset instead of throwing to the caller.
                result.cardType = (CardTypeResult.toCardType(result.cardMode));

                result.cardData = ret.readData();
                result.ats = ret.readData();

                new StringBuilder().append("cardType:").append(result.cardType);
                new StringBuilder().append("cardMode:").append(result.cardMode);
                if (result.cardData != null) {
                    new StringBuilder().append("cardData:").append(ByteUtil.toHexString(result.cardData));
                }
                if (result.ats != null) {
                    new StringBuilder().append("ats:").append(ByteUtil.toHexString(result.ats));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Sends the clock string and the stored manufacturer id. status is 0 when the reply has no
     * body, and otherwise holds the device's status byte. connectPos treats anything other than 0
     * as a failed connection.
     */
    public static SetDatetimeResult setDatetime(String datetime, int timeout) {
        Command cmd = new Command(0x1D04);
        cmd.appendText(datetime);
        cmd.appendByte(manufacturerId);
        Response ret = CommManager.sendWithTimeout(cmd, timeout);
        SetDatetimeResult result = new SetDatetimeResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            // An empty reply counts as success, so devices that acknowledge without a status byte
            // do not fail the check.
            if (ret.isEnd()) {
                result.status = 0;
            } else {
                result.status = ret.readByte();
            }
        }
        return result;
    }

    /**
     * Uses a fixed 100000 ms wait.
     */
    public static SetDatetimeResult setDatetimeDefault(String params) {
        return setDatetime(params, 100000);
    }

    /**
     * Polls a status with a device timeout in seconds. The host waits timeout plus 10 seconds, so
     * 20 allows 30000 ms. The content string is read only when the status byte is 0.
     */
    public static QueryResult queryStatus(int timeout) {
        QueryResult status = new QueryResult();
        Command cmd = new Command(0x9017);
        cmd.appendByte((byte) timeout);
        // Preset to -1 so a failed exchange is distinguishable from any status the device sends.
        status.setStatus((byte) -1);
        Response ret = CommManager.sendWithTimeout(cmd, (timeout + 10) * 1000);
        if ((status.commResult = (ret.getCommResult())) == (ConnectState.NOERROR)) {
            status.setStatus(ret.readByte());
            if (status.getStatus() == 0) {
                status.setContent(ret.readLvString(false));
            }
        }
        return status;
    }

    /**
     * Fetches the stored last transaction and lets CardReadResult.parse decode the full body.
     */
    public static CardReadResult readLastTrans() {
        CardReadResult result = new CardReadResult();
        Command cmd = new Command(0x8013);
        Response ret = CommManager.send(cmd);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.parse(ret);
        }
        return result;
    }

    /**
     * Stops any running discovery on the default adapter and drops the stored scan listener.
     */
    public static void cancelBluetoothScan() {
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        mAdapter.cancelDiscovery();
        bluetoothListener = null;
    }

    /**
     * Connects using the connection parameters extracted from params. After a one-second pause it
     * confirms the link by setting the device clock to the phone's local time. Any failure in that
     * check disconnects again. For audio links it also fills an explanatory message and the
     * AudioBuffer status.
     */
    public static ConnectResult connectPos(String params) {
        long ticks = System.currentTimeMillis();
        new StringBuilder().append("connectPos  start ticks=").append(ticks);
        String userinfo = KeyValueParser.getConnectParam(params);
        ConnectResult result = new ConnectResult();
        result.message = ("Connection failed");
        result.connected = (CommManager.connect(userinfo));
        new StringBuilder().append("connectPos:").append(result.connected);
        // Pause between opening the link and the first command.
        ByteUtil.sleep(1000L);
        if (result.connected) {
            ConnectionType type = getDeviceType();
            // Only audio links send the parameter command; a CANCEL reply from it aborts the
            // connection before the clock is set.
            boolean isCancel = type == ConnectionType.AUDIO && sendParamCommand(userinfo, 1000).getCommResult() == ConnectState.CANCEL;
            if (!isCancel) {
                Date date = new Date();
                // The clock check uses format yyyyMMddHHmmss, for example 20240115093005, with a 5
                // second wait; a status of 0 is the only outcome that keeps connected true.
                SetDatetimeResult setDatetimeResult = setDatetime(new SimpleDateFormat("yyyyMMddHHmmss").format(date), 5000);
                new StringBuilder().append("connectPos SetDatetime:").append(setDatetimeResult.commResult);
                if (setDatetimeResult.commResult == (ConnectState.NOERROR)) {
                    result.connected = (setDatetimeResult.status == 0 ? true : false);
                    // A new connection may be to a different device, so the cached info is dropped
                    // and read again on next use.
                    posInfo = null;
                } else {
                    result.connected = (false);
                }
            } else {
                result.connected = (false);
            }
            // Failed handshakes tear the link down so a later connectPos starts clean.
            if (!result.connected) {
                resetConnection();
            }

        }
        // The message is chosen by the most specific cause: a null AudioEngine.device means init
        // was never called, and an unplugged device overrides the generic volume advice.
        if (getDeviceType() == ConnectionType.AUDIO) {
            result.audioStatus = AudioBuffer.getStatus();
            if (!result.connected) {
                result.message = "Make sure the sound is turned off, the volume is the highest, and recording is allowed";
                AudioDevice device = AudioEngine.device;
                if (device == null) {
                    result.message = "Controler.Init() Not called";
                } else if (!device.pluggedIn) {
                    result.message = "Audio device is not plugged in";
                }
            }
        }
        new StringBuilder().append("connectPos  ").append(result.connected).append(" ticks=")
                .append(System.currentTimeMillis() - ticks);
        return result;
    }

    /**
     * Sends the content with a leading byte 1 and a zero short, and success is true when the
     * device answers 0. sendRecord uses the same code with a key index and an LV payload instead.
     */
    public static IntValueResult writeRecord(String content) {
        Command cmd = new Command(0x8002);
        cmd.appendByte((byte) 1);
        cmd.appendShort((short) 0);
        cmd.appendString(content);
        Response ret = CommManager.send(cmd);
        FlagResult result = new FlagResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0);
        }
        return result;
    }

    /**
     * Switches CommManager into audio mode; no command is sent to the device.
     */
    public static void setAudioMode() {
        CommManager.setAudioMode(true);
    }

    /**
     * Restarts Bluetooth discovery. It first drops the current connection, stores the listener,
     * and turns the adapter on if it is off.
     */
    public static void startBluetoothScan(DeviceFoundListener listener) {
        resetConnection();
        bluetoothListener = listener;
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!mAdapter.isEnabled()) {
            mAdapter.enable();
        }
        // Cancelling before starting makes a second call restart discovery instead of overlapping
        // a running one.
        mAdapter.cancelDiscovery();
        mAdapter.startDiscovery();

    }

    /**
     * Replaces the shared plug listener, so only the last listener passed here is notified.
     * Plug-in events are ignored and plug-out calls onDisconnected.
     */
    public static void setConnectionListener(final ConnectionListener listener) {
        deviceListener = new DevicePluginListener() {
            @Override
            public void onPlugin(String msg) {
                Controller.getTag();
            }

            @Override
            public void onPlugout(String msg) {
                Controller.getTag();
                listener.onDisconnected();
            }
        };
    }

    public static void setProgressListener(ProgressListener listener) {
        Controller.progressListener = listener;
    }

    public static boolean isConnected() {
        return CommManager.isConnected();
    }

    public static void resetConnection() {
        CommManager.disconnect();
    }

    public static void resetReader() {
        CommManager.reset();
    }

    /**
     * Sends the card type with sub-function 0x0001, and returns true only when the exchange works
     * and the device replies 0. setCardClose uses the same code with sub-function 0x0002.
     */
    public static boolean setCardOpen(byte ncardType) {
        Command cmd = new Command(0x4001);
        cmd.appendByte(ncardType);
        cmd.appendWord(0x0001);
        Response ret = CommManager.send(cmd);

        BaseResult result = new BaseResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            return ret.readByte() == 0;
        }
        return false;
    }

    public static boolean setCardClose(byte ncardType) {
        Command cmd = new Command(0x4001);
        cmd.appendByte(ncardType);
        cmd.appendWord(0x0002);
        Response ret = CommManager.send(cmd);

        BaseResult result = new BaseResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            return ret.readByte() == 0;
        }
        return false;
    }

    /**
     * Sends a mode, a word parameter, raw data and a state string, then reads a status byte and an
     * LV data block back.
     */
    public static ChannelDataResult sendKeyCommand(byte mode, int param, byte[] data, String ncardState) {
        Command cmd = new Command(0x4002);
        cmd.appendByte(mode);
        cmd.appendWord(param);
        cmd.appendBytes(data);
        cmd.appendString(ncardState);
        Response ret = CommManager.send(cmd);

        ChannelDataResult result = new ChannelDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.status = ret.readByte();
            result.data = ret.readData();
        }
        return result;
    }

    /**
     * Sends a word parameter and an LV block; success is a 0 reply byte, followed by an LV data
     * block.
     */
    public static FlaggedDataResult readDataFile(int param, byte[] data) {
        Command cmd = new Command(0x4003);
        cmd.appendWord(param);
        cmd.appendLvData(data);
        Response ret = CommManager.send(cmd);

        FlaggedDataResult result = new FlaggedDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = ret.readByte() == 0 ? true : false;
            result.data = ret.readData();
        }
        return result;
    }

    /**
     * The param type is copied into the result before sending, so callers can tell which parameter
     * failed even when the transport fails.
     */
    public static ParamResult sendCardParam(CardParam cardParam) {
        ParamResult result = new ParamResult();
        result.setParamType(cardParam.getType());
        Command cmd = new Command(0x2001);
        cardParam.pack(cmd);
        Response ret = CommManager.send(cmd);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.parse(ret);
        }
        return result;
    }

    /**
     * The LoadParam serializes itself into the command; the reply is a status followed by an LV
     * data block.
     */
    public static SecureDataResult sendLoadParam(LoadParam loadParam) {
        SecureDataResult result = new SecureDataResult();
        Command cmd = new Command(0x6001);
        loadParam.pack(cmd);
        Response ret = CommManager.send(cmd);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.setResult(ret.readStatus());
            result.setData(ret.readData());
        }
        return result;
    }

    /**
     * Shows up to three lines of text, each sent as alignment, font and LV text, and returns the
     * device's status byte.
     */
    public static TradeResult sendTradeParam(ExtraParam extraParam) {
        Command cmd = new Command(0x8012);
        cmd.appendByte(extraParam.getTimeout());
        cmd.appendByte(extraParam.getMode());
        cmd.appendByte(extraParam.getFlag());
        cmd.appendByte(extraParam.getLine1Align());
        cmd.appendByte(extraParam.getLine1Font());
        cmd.appendLvData(extraParam.getLine1Text());
        cmd.appendByte(extraParam.getLine2Align());
        cmd.appendByte(extraParam.getLine2Font());
        cmd.appendLvData(extraParam.getLine2Text());
        cmd.appendByte(extraParam.getLine3Align());
        cmd.appendByte(extraParam.getLine3Font());
        cmd.appendLvData(extraParam.getLine3Text());
        TradeResult result = new TradeResult();
        // The timeout byte is read as unsigned, so a stored 0xC8 waits 200 seconds instead of a
        // negative time.
        Response ret = CommManager.sendWithTimeout(cmd, ByteUtil.toUnsigned(extraParam.getTimeout()) * 1000);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.status = ret.readByte();
        }
        return result;
    }


    /**
     * Runs an extended function by code. resultCode is preset to -1 for transport failure, and the
     * content string is read only when the device's result is 0. The host waits timeout plus 10
     * seconds.
     */
    public static ContentResult sendExtCommand(int timeout, String param, byte funCode) {
        ContentResult result = new ContentResult();
        Command cmd = new Command(0x800E);
        cmd.appendByte((byte) timeout);
        cmd.appendString(param);
        cmd.appendByte(funCode);
        result.resultCode = -1;
        Response ret = CommManager.sendWithTimeout(cmd, (timeout + 10) * 1000);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.resultCode = ret.readByte();
            if (result.resultCode == 0) {
                result.content = ret.readLvString(false);
            }
        }
        return result;
    }

    /**
     * Prompts for an amount on the terminal. When the transport works and the result byte is 0, it
     * reads 12 bytes of amount text, for example "000000001000".
     */
    public static AmountInputResult inputAmount(int timeout, String tip) {
        AmountInputResult result = new AmountInputResult();
        Command cmd = new Command(0x800D);
        cmd.appendByte((byte) timeout);
        cmd.appendString(tip);
        result.resultCode = -1;
        Response ret = CommManager.sendWithTimeout(cmd, (timeout + 10) * 1000);
        // The assignment inside the condition means resultCode holds the device byte even when it
        // is non-zero, while a transport failure leaves it at -1.
        if ((result.commResult = ret.getCommResult()) == ConnectState.NOERROR && (result.resultCode = ret.readByte()) == 0) {
            byte[] amount = ret.readBytes(12);
            result.amount = new String(amount);
        }
        return result;
    }

    /**
     * Sends a position and a duration as two words; only the transport result is reported.
     */
    public static boolean setTimer(int position, int milliSeconds) {
        Command cmd = new Command(0x1D0C);
        cmd.appendWord(position);
        cmd.appendWord(milliSeconds);
        Response ret = CommManager.send(cmd);
        BaseResult result = new BaseResult();
        result.commResult = (ret.getCommResult());
        return result.commResult == ConnectState.NOERROR;
    }

    /**
     * Decides whether a firmware image of the given size may be sent. Only firmware versions
     * containing ".EN" are checked. Versions at or above 189 accept any size, and older ones
     * accept at most 450560 bytes, which is 440 × 1024. readPosInfo runs a device command and
     * refreshes posInfo as a side effect.
     */
    private static boolean checkFirmwareSize(int size) {
        int ver;
        try {
            String ss = readPosInfo().firmwareVersion;
            if (!ss.contains(".EN")) {
                return true;
            }
            int vindex = ss.indexOf("V");
            // Takes the four characters after the first "V" and removes dots: "V1.88.EN" gives
            // "1.88", then 188, so a 500000-byte image is refused. Any parse or substring error
            // falls into the catch and allows the update.
            ss = ss.substring(ss.indexOf("V") + 1, vindex + 5).replace(".", "");
            new StringBuilder().append("ver:").append(ss).append("size:").append(size);

            ver = Integer.parseInt(ss);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        // older firmware cannot take images above this size
        return ver >= 189 || size <= 450560;
    }

    /**
     * Reads one LV data block, waiting timeout seconds plus 10 ms.
     */
    public static FirmwareChunkResult readFirmwareChunk(int timeout) {
        Command cmd = new Command(0x1A29);
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000 + 10);
        FirmwareChunkResult result = new FirmwareChunkResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = ret.readData();
        }
        return result;
    }

    /**
     * Streams a firmware image in 512-byte chunks. It first sends BEGIN with the total size, then
     * sends each chunk with its offset, and finishes with END carrying the SHA-1 digest of every
     * byte sent. The loop stops at the first transport error or non-SUCC status, and that result
     * is returned.
     */
    public static FirmwareResult updateFirmware(ImageStream stream) {
        FirmwareResult result = new FirmwareResult();

        try {
            // Chunk size and buffer are reused for every chunk, so only the first chunkLen bytes
            // of the buffer are valid in each pass.
            int chunkSize = 512;
            byte[] firmware = new byte[chunkSize];
            int chunkLen;
            int off = 0;

            // "SHA" resolves to SHA-1 in the Java security providers, giving the 20-byte digest
            // sent in the END phase.
            MessageDigest md = MessageDigest.getInstance("SHA");

            int totalSize = stream.getTotalSize();
            new StringBuilder().append("UpdatePos totalSize:").append(totalSize);
            // An oversized image returns before any command is sent, with verified set to false.
            if (!checkFirmwareSize(totalSize)) {
                result.verified = (false);
                return result;
            }

            // The BEGIN phase carries the total size in the offset slot and no data.
            result = sendFirmwareChunk(UpdatePhase.BEGIN, totalSize, null, 0);
            while (true) {
                // Guards both the end of the image and the outcome of the previous exchange,
                // including the BEGIN reply.
                if (off >= totalSize || result.commResult != ConnectState.NOERROR || result.status != UpdateStatus.SUCC)
                    break;
                // Progress is reported before each chunk is read, so the last call shows the
                // offset of the final chunk rather than the total.
                stream.onProgress(totalSize, off);
                chunkLen = stream.read(firmware, 0, chunkSize);
                // The running digest covers exactly the bytes handed to sendFirmwareChunk, in
                // order.
                md.update(firmware, 0, chunkLen);
                result = sendFirmwareChunk(UpdatePhase.UPDATEING, off, firmware, chunkLen);
                // A 1200-byte image is sent as chunks of 512, 512 and 176 bytes at offsets 0, 512
                // and 1024, and the loop exits when off reaches 1200.
                off += chunkLen;
            }
            // END is sent only after a fully successful loop; otherwise the failing chunk's result
            // is returned.
            if (result.commResult == ConnectState.NOERROR && result.status == UpdateStatus.SUCC) {
                firmware = md.digest();
                result = sendFirmwareChunk(UpdatePhase.END, 0, firmware, firmware.length);
            } else {
                new StringBuilder().append("UpdatePos ").append(result.getErrorMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends one firmware phase with an offset word and a data block, waiting up to 10 seconds. It
     * decodes the phase echo, a two-character status code and a 20-byte hash.
     */
    public static FirmwareResult sendFirmwareChunk(UpdatePhase phase, int off, byte[] data, int size) {
        Command cmd = new Command(0x1D09);
        cmd.appendByte(phase.toByte());
        cmd.appendWord(off);
        cmd.appendData(data, size);
        Response ret = CommManager.sendWithTimeout(cmd, 10000);
        FirmwareResult result = new FirmwareResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.phase = UpdatePhase.fromByte(ret.readByte());
            result.status = UpdateStatus.fromCode(ret.readString(2));
            // The device returns a SHA-1 of what it received, 20 bytes.
            result.hash = ret.readBytes(20);

            // For data chunks, the reply hash is compared with a local SHA-1 of the chunk, and
            // verified stays false when they differ. BEGIN, END and empty chunks are marked
            // verified without a hash comparison.
            if (phase == UpdatePhase.UPDATEING && size > 0) {
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(data, 0, size);
                    byte[] hash = md.digest();
                    if (ByteUtil.compareBytes(hash, result.hash, hash.length) == 0) {
                        result.verified = true;
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    result.verified = false;
                }
            } else {
                result.verified = (true);
            }
        }
        return result;
    }

    /**
     * Loads a DUKPT key into a zone and slot from two raw TLV blocks. success is a 0 reply byte,
     * followed by a 4-byte check value.
     */
    public static DukptResult loadDukptKey(byte zoneIndex, KeyIndex keyIndex, byte[] tlv1, byte[] tlv2) {
        Command cmd = new Command(0x9040);
        cmd.appendByte(zoneIndex);
        cmd.appendByte(keyIndex.toByte());
        cmd.appendBytes(tlv1);
        cmd.appendBytes(tlv2);
        Response ret = CommManager.send(cmd);

        DukptResult result = new DukptResult();

        new StringBuilder().append("LoadDukpt retMap.getCommRet():").append(ret.getCommResult());
        if (ret.getCommResult() == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);

            result.checkValue = ret.readBytes(4);
        }

        new StringBuilder().append("LoadDukpt Result:").append(result.success);
        return result;
    }

    /**
     * Sends the key name converted by ByteUtil.stringToBytes with mode 1 and reports only the
     * transport result.
     */
    public static boolean setTermKey(String keyName) {
        Command cmd = new Command(0x9012);
        cmd.appendBytes(ByteUtil.stringToBytes(keyName, keyName.length(), 1));
        Response ret = CommManager.send(cmd);
        return ret.getCommResult() == (ConnectState.NOERROR);
    }

    /**
     * Sends the value as one word; only the transport result is reported.
     */
    public static boolean setCounter(int value) {
        Command cmd = new Command(0x900A);
        cmd.appendWord(value);
        return CommManager.send(cmd).getCommResult() == (ConnectState.NOERROR);
    }

    /**
     * Sends the value as two bytes with the low byte first: 0x0102 goes out as 0x02 then 0x01.
     * Values above 0xFFFF lose their upper bits.
     */
    public static boolean setMaxLength(int value) {
        Command cmd = new Command(0x900C);
        byte[] data = new byte[2];
        data[1] = (byte) ((value >> 8) & 0xFF);
        data[0] = (byte) (value & 0xFF);
        cmd.appendBytes(data);
        return CommManager.send(cmd).getCommResult() == (ConnectState.NOERROR);
    }

    /**
     * Reads exactly 8 raw bytes.
     */
    public static EightByteResult readSerialInfo() {
        Command cmd = new Command(0xF102);
        Response ret = CommManager.send(cmd);
        EightByteResult result = new EightByteResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = (ret.readBytes(8));
        }
        return result;
    }

    /**
     * Reads fixed-width strings: 15 characters for the merchant number, then 8 for the terminal
     * number.
     */
    public static TermVersionResult readTermVersion() {
        Command cmd = new Command(0xF202);
        Response ret = CommManager.send(cmd);
        TermVersionResult result = new TermVersionResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.merchantNo = (ret.readString(15));
            result.terminalNo = (ret.readString(8));
        }
        return result;
    }

    /**
     * Requests a file block using a zero short and 1024, then reads a status byte and an LV
     * string. readFile sends the same request but returns raw bytes.
     */
    public static FileBlockResult readFileBlock() {
        Command cmd = new Command(0x8003);
        cmd.appendShort((short) 0);
        cmd.appendShort((short) 1024);
        Response ret = CommManager.send(cmd);
        FileBlockResult result = new FileBlockResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
            result.content = ret.readLvString(false);
        }
        return result;
    }

    /**
     * Sends the parameters as one LV block; the reply is a 0 status byte for success, followed by
     * an LV data block.
     */
    public static KeyInfoResult readKeyInfo(byte[] params) {
        Command cmd = new Command(0x3A28);
        cmd.appendLvData(params);
        Response ret = CommManager.send(cmd);
        KeyInfoResult result = new KeyInfoResult();
        result.commResult = ret.getCommResult();
        if (ret.getCommResult() == (ConnectState.NOERROR)) {
            result.setSuccess((ret.readByte() == 0 ? true : false));
            result.setData(ret.readData());
        }
        return result;
    }

    /**
     * The && stops the status byte from being read after a transport failure.
     */
    public static boolean verifyKey(byte[] params) {
        Command cmd = new Command(0x3A27);
        cmd.appendLvData(params);
        Response ret = CommManager.send(cmd);
        return ret.getCommResult() == ConnectState.NOERROR && ret.readByte() == 0;
    }

    /**
     * Raw data with no length prefix; true only for a 0 reply byte.
     */
    public static boolean writeSecureData(byte[] data) {
        Command cmd = new Command(0x9019);
        cmd.appendBytes(data);
        Response ret = CommManager.send(cmd);
        return ret.getCommResult() == ConnectState.NOERROR && ret.readByte() == 0;
    }

    /**
     * Same pattern as writeSecureData under a different command code.
     */
    public static boolean loadKeyData(byte[] data) {
        Command cmd = new Command(0x3A29);
        cmd.appendBytes(data);
        Response ret = CommManager.send(cmd);
        return ret.getCommResult() == ConnectState.NOERROR && ret.readByte() == 0;
    }

    /**
     * Only the transport result decides the return value; no reply byte is read.
     */
    public static boolean writeConfig(byte[] data) {
        Command cmd = new Command(0x1D10);
        cmd.appendBytes(data);
        Response ret = CommManager.send(cmd);
        BaseResult result = new BaseResult();
        result.commResult = ret.getCommResult();
        return result.commResult == ConnectState.NOERROR;
    }

    /**
     * Reads a 14-character date and time, in the same layout connectPos sends to setDatetime.
     */
    public static DateResult readDate() {
        Command cmd = new Command(0x1D05);
        Response ret = CommManager.send(cmd);
        DateResult result = new DateResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.datetime = (ret.readString(14));
        }
        return result;
    }

    /**
     * Same request as readFileBlock, but returns the LV data only when the status byte is 0, and
     * null otherwise.
     */
    public static byte[] readFile() {
        Command cmd = new Command(0x8003);
        cmd.appendShort((short) 0);
        cmd.appendShort((short) 1024);
        Response ret = CommManager.send(cmd);
        FileBlockResult result = new FileBlockResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
            if (result.success) {
                return ret.readData();
            }
        }
        return null;
    }

    /**
     * Reads sequence number, PAN, track 2 and expiry as LV blocks, followed by 8 check bytes.
     * runTradeCommands uses this for manufacturers other than 0, 3 and 19.
     */
    public static TwoTrackResult readPosBaseInfo() {
        Command cmd = new Command(0x8004);
        Response ret = CommManager.sendWithTimeout(cmd, 3000, 3);
        TwoTrackResult result = new TwoTrackResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.cardSeqNo = (ret.readData());
            result.pan = (ret.readData());
            result.track2 = (ret.readData());
            result.expDate = (ret.readData());
            result.checkData = (ret.readBytes(8));
        }
        return result;
    }

    /**
     * Same command and decoding as readPosBaseInfo minus the 8 check bytes; the service mode
     * argument is not sent.
     */
    public static TwoTrackResult readPosIdExt(String seviceMode) {
        Command cmd = new Command(0x8004);
        Response ret = CommManager.sendWithTimeout(cmd, 3000, 3);
        TwoTrackResult result = new TwoTrackResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.cardSeqNo = (ret.readData());
            result.pan = (ret.readData());
            result.track2 = (ret.readData());
            result.expDate = (ret.readData());
        }
        return result;
    }

    /**
     * Appends a three-digit length and the value to a tag. An empty or null value returns the bare
     * tag: ("05","V1.53   ") gives "05008V1.53   ", and ("02", null) gives "02".
     */
    private static String appendField(String tag, String value) {
        if (value != null && value.length() > 0) {
            tag += ByteUtil.padNumber(value.length(), "0", 3, PAD_LEFT);
            tag += value;
        }
        return tag;
    }

    /**
     * Writes tag byte, length byte and value at off and returns the offset after them; an empty or
     * null value leaves off unchanged. Tag 4 with "03" writes 04 02 '0' '3' and advances off by 4.
     */
    private static int appendTlv(byte[] buff, int off, byte tag, String value) {
        if (value != null && value.length() > 0) {
            int ln = value.length();
            int idx = 0;
            buff[off + idx++] = tag;
            buff[off + idx++] = (byte) value.length();
            ByteUtil.copyString(buff, off + idx, value, ln);
            off += ln + idx;
        }
        return off;
    }

    /**
     * Returns a fixed key name string.
     */
    public static String getKeyName() {
        return "A841A0EB4D";
    }

    /**
     * Delegates to DiagnosticReporter.
     */
    public static void dumpTestCommands(Context context, String fileName) {
        DiagnosticReporter.dumpTestCommands(context, fileName);
    }

    /**
     * Passes the two fixed numbers to DeviceScanner.scan and returns its list; scanner errors
     * propagate as Exception.
     */
    public static List<String> readAssetList(Context context) throws Exception {
        return DeviceScanner.scan(context, 0x15B0, 0xA500);
    }

    /**
     * Displays positioned text fields. Each field is encoded as type, x, y, font size, alignment,
     * a three-digit UTF-8 byte length and the content. The mask and delay are sent as four-digit
     * decimals. true means the device replied 0, and a null list or field falls into the
     * NullPointerException catch and returns false.
     */
    public static boolean showCardContent(int nmask, int ndelaytime, String scaptiontext, List<FieldParam> dislpayParamList) {
        StringBuilder dislpayParamsBuilder = new StringBuilder();
        try {
            for (int i = 0; i < dislpayParamList.size(); i++) {
                byte[] temp = dislpayParamList.get(i).getContent().getBytes("UTF-8");

                // The length counts UTF-8 bytes, not characters: "AB" gives "002", while two CJK
                // characters take 6 bytes and give "006".
                String len = String.format("%03d", temp.length);
                dislpayParamsBuilder.append(dislpayParamList.get(i).getType() + dislpayParamList.get(i).getPosX() +
                        dislpayParamList.get(i).getPosY() + dislpayParamList.get(i).getFontSize()
                        + dislpayParamList.get(i).getAlign() + len + dislpayParamList.get(i).getContent());

            }
            new StringBuilder().append("HKCardShow content:").append(dislpayParamsBuilder.toString());

            Command cmd = new Command(0x4004);
            // Zero-padded four-digit decimal: a mask of 5 becomes "0005". Values above 9999
            // produce more digits and shift the fields after them.
            cmd.appendText(String.format("%04d", nmask));
            cmd.appendText(String.format("%04d", ndelaytime));
            cmd.appendText(scaptiontext);
            cmd.appendEncoded(dislpayParamsBuilder.toString(), "UTF-8");

            Response ret = CommManager.send(cmd);

            BaseResult result = new BaseResult();
            if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
                return ret.readByte() == 0;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads terminal info for the given index with a 3 second wait; TlvDataResult.parse decodes
     * the fields used by the three info builders.
     */
    public static TlvDataResult readTermInfo(String index) {
        Command cmd = new Command(0x800B);
        cmd.appendString(index);
        Response ret = CommManager.sendWithTimeout(cmd, 3000);
        TlvDataResult result = new TlvDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.parse(ret);
        }
        return result;
    }

    /**
     * Sends four ints; the result carries only the transport state.
     */
    public static AccountResult setPaymentLimits(int ndegradegood, int ndegradebad, int ndegradecard, int nlimitamt) {
        Command cmd = new Command(0x1D01);
        cmd.appendInt(ndegradegood);
        cmd.appendInt(ndegradebad);
        cmd.appendInt(ndegradecard);
        cmd.appendInt(nlimitamt);
        Response ret = CommManager.send(cmd);

        AccountResult result = new AccountResult();
        result.commResult = ret.getCommResult();

        return result;
    }

    /**
     * Sends len bytes of data with a caller-supplied wait in milliseconds, and returns the LV
     * block the device answers with.
     */
    public static DataBlockResult sendDataBlock(byte[] data, int len, int timeout) {
        Command cmd = new Command(0x1D0A);
        cmd.appendData(data, len);
        Response ret = CommManager.sendWithTimeout(cmd, timeout);
        DataBlockResult result = new DataBlockResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = ret.readData();
        }
        return result;
    }

    /**
     * Converts the int to an OperatorId by ordinal, so an out-of-range value throws
     * ArrayIndexOutOfBoundsException before the validator is asked.
     */
    public static String lookupYeepay(int operatorid) {
        OperatorId yeepayOperatorId = OperatorId.values()[operatorid];
        return yeepay.getName(yeepayOperatorId);
    }

    /**
     * Same ordinal lookup as lookupYeepay, then delegates the check of the phone number.
     */
    public static boolean checkYeepay(int operatorid, String mobilePhone) {
        OperatorId yeepayOperatorId = OperatorId.values()[operatorid];
        return yeepay.check(yeepayOperatorId, mobilePhone);
    }

    /**
     * Renders content as a QR code with no margin and packs it into a monochrome bitmap, one bit
     * per module, trimmed to the code's enclosing rectangle. Null or empty content, or an encoder
     * failure, returns null.
     */
    public static byte[] createQrCode(int size, String content) {
        try {
            if (content != null && !"".equals(content) && content.length() >= 1) {
                Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.alh);
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
                // zxing returns left, top, width and height of the set modules, so the output is
                // cropped to the code itself.
                int[] rect = matrix.getEnclosingRectangle();
                int width = rect[2];
                int height = rect[3];
                int right = rect[0] + width;
                int bottom = rect[1] + height;
                // Each row takes whole bytes: a width of 21 needs (21+7)/8 = 3 bytes, so 21 rows
                // use 63 bytes.
                int bufLen = (width + 7) / 8 * height;
                byte[] bitmap = new byte[bufLen];
                ByteUtil.fill(bitmap, 255, bufLen);
                int pos = 0;
                // one bit per module, rows padded to whole bytes, dark modules clear the bit
                for (int y = rect[1]; y < bottom; y++) {
                    int bit = 1;
                    for (int x = rect[0]; x < right; x++) {
                        // After 8 modules the bit counter wraps and the next byte of the same row
                        // is used.
                        if (bit > 8) {
                            pos++;
                            bit = 1;
                        }
                        if (matrix.get(x, y)) {
                            // Shift 8 - bit makes bit 1 the most significant bit, so the leftmost
                            // module of a byte maps to 0x80. XOR on the pre-filled 255 clears that
                            // bit for dark modules.
                            bitmap[pos] ^= 1 << 8 - bit;
                        }
                        bit++;
                    }
                    // Moves to the next row's first byte even when the row ended part-way through
                    // a byte, which is what makes rows byte-aligned.
                    pos++;
                }
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rect = matrix.getEnclosingRectangle();
        int width = rect[2] + 1;
        int height = rect[3] + 1;
        BitMatrix trimmed = new BitMatrix(width, height);
        trimmed.clear();
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (matrix.get(rect[0] + i, rect[1] + j)) {
                    trimmed.set(i, j);
                }
            }
        }
        return trimmed;
    }

    /**
     * Converts the hex string to bytes and sends it as one LV block; only the transport result is
     * reported.
     */
    public static boolean setEmvParam(String aidParam) {
        new StringBuilder().append("SetEmvParam:").append(aidParam);
        Command cmd = new Command(0x1C03);
        cmd.appendLvData(ByteUtil.hexToBytes(aidParam));
        Response ret = CommManager.send(cmd);
        return ret.getCommResult() == ConnectState.NOERROR;
    }

    /**
     * Uses the same code as setEmvParam with a fixed request block and returns the raw LV reply,
     * or null on transport failure.
     */
    public static byte[] readEmvParamFlag() {
        Command cmd = new Command(0x1C03);
        cmd.appendLvData(ByteUtil.hexToBytes("DF010102"));
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            return ret.readData();
        }
        return null;
    }

    /**
     * Returns the reply's LV block as hex when the status byte is 0, and null otherwise.
     */
    public static String readStringPair(byte idx1, byte idx2) {
        Command cmd = new Command(0x1C08);
        cmd.appendByte(idx1);
        cmd.appendByte(idx2);
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR && ret.readByte() == 0) {
            return ByteUtil.toHexString(ret.readData());
        }
        return null;
    }

    /**
     * Sends a type byte followed by each parameter as its own LV block. It then collects LV blocks
     * from the reply until the body is exhausted. Transport failure gives an empty list, not null.
     */
    public static List<byte[]> transmitList(byte eofType, List<byte[]> params) {
        List<byte[]> outList = new ArrayList<byte[]>();
        Command cmd = new Command(0x1C09);
        cmd.appendByte(eofType);
        for (byte[] data : params) {
            cmd.appendLvData(data);
        }
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            while (!ret.isEnd()) {
                outList.add(ret.readData());
            }
        }

        return outList;
    }

    /**
     * sendText passes playCount false, and sendTextWithFlag passes its playCount as the stop
     * argument of sendTextFlags with autoPlayCount fixed at true.
     */
    public static IntValueResult sendText(String text, int timeout) {
        return sendTextWithFlag(text, timeout, false);
    }

    public static IntValueResult sendTextWithFlag(String text, int timeout, boolean playCount) {
        return sendTextFlags(text, timeout, playCount, true);
    }

    /**
     * Sends a string with no timeout byte or flags, waiting timeout seconds plus 10 ms, and
     * returns the reply byte.
     */
    public static IntValueResult sendString(String text, int timeout) {
        IntValueResult result = new IntValueResult();
        Command cmd = new Command(0x8014);
        cmd.appendString(text);
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000 + 10);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.value = ret.readByte();
        }
        return result;
    }

    /**
     * Shows GBK-encoded text for up to timeout seconds followed by two flag bytes, and returns the
     * single byte the device replies with.
     */
    public static IntValueResult sendTextFlags(String text, int timeout, boolean stop, boolean autoPlayCount) {
        IntValueResult result = new IntValueResult();
        Command cmd = new Command(0x800F);
        cmd.appendByte((byte) timeout);
        try {
            // GBK is used so Chinese text keeps the byte form the terminal shows; if the charset
            // is missing, the LV block is skipped and the flag bytes follow the timeout directly.
            cmd.appendLvData(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // true sends CANCEL_DISABLED (1) and false sends AUTO_STOP (0); autoPlayCount uses the
        // opposite sense, with true sending 0.
        cmd.appendByte(stop ? (byte) CANCEL_DISABLED : (byte) AUTO_STOP);
        cmd.appendByte(autoPlayCount ? (byte) 0 : (byte) 1);
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000 + 10);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.value = ret.readByte();
        }
        return result;
    }

    /**
     * The timeout is one byte here and also sets the host wait, 10 seconds giving 10010 ms.
     */
    public static IntValueResult sendCodeText(String text, byte timeout) {
        IntValueResult result = new IntValueResult();
        Command cmd = new Command(0x800C);

        cmd.appendByte(timeout);
        cmd.appendString(text);
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000 + 10);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.value = ret.readByte();
        }
        return result;
    }

    /**
     * Sends key kind, index and usage bytes, then the LMK-encrypted key and its KCV. success is a
     * 0 reply byte and is followed by a 4-byte check value; the encryptedKey argument is not sent.
     */
    public static MasterKeyResult loadKeys(KeyKind keyKind, KeyIndex keyIndex, KeyUsage keyUsage, byte[] encryptedKeyLmk, byte[] KCV, byte[] encryptedKey) {
        Command cmd = new Command(0x3A25);
        cmd.appendByte(keyKind.toByte());
        cmd.appendByte(keyIndex.toByte());
        cmd.appendByte(keyUsage.toByte());
        cmd.appendBytes(encryptedKeyLmk);
        cmd.appendBytes(KCV);
        Response ret = CommManager.send(cmd);

        MasterKeyResult result = new MasterKeyResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
            result.checkValue = ret.readBytes(4);
        }
        return result;
    }

    /**
     * Sends 0x01, the key index as a short and the data as an LV block; true only for a 0 reply
     * byte.
     */
    public static boolean sendRecord(short keyIndex, byte[] secureData) {
        Command cmd = new Command(0x8002);
        cmd.appendByte((byte) 0x01);
        cmd.appendShort(keyIndex);
        cmd.appendLvData(secureData);
        Response ret = CommManager.send(cmd);
        FlagResult result = new FlagResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            return ret.readByte() == 0;
        }
        return false;
    }

    /**
     * Sends a display mode, five word parameters and the bitmap converted by
     * ImageUtils.bitmapToBytes. The synchronized modifier makes concurrent setDisplay calls run
     * one at a time; other methods here do not take that lock.
     */
    public static synchronized TradeResult setDisplay(DisplayMode mode, int param1, int param2, int param3, int param4, int param5, Bitmap bitmap) {
        Command cmd = new Command(0x8011);
        cmd.appendWord(mode.toInt());
        cmd.appendWord(param1);
        cmd.appendWord(param2);
        cmd.appendWord(param3);
        cmd.appendWord(param4);
        cmd.appendWord(param5);
        cmd.appendLvData(ImageUtils.bitmapToBytes(bitmap));
        TradeResult result = new TradeResult();
        Response ret = CommManager.send(cmd);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.status = ret.readByte();
        }
        return result;
    }

    /**
     * Waits timeout plus 10 seconds for a status byte.
     */
    public static TradeResult sendDisplayData(int mode, int timeout, byte[] data) {
        Command cmd = new Command(0x8010);
        cmd.appendByte((byte) timeout);
        cmd.appendByte((byte) mode);
        cmd.appendLvData(data);
        TradeResult result = new TradeResult();
        Response ret = CommManager.sendWithTimeout(cmd, (timeout + 10) * 1000);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.status = ret.readByte();
        }
        return result;
    }

    /**
     * Same bytes as sendDisplayData, but sent without waiting for or reading a reply.
     */
    public static void sendDisplayDataAsync(int mode, int timeout, byte[] data) {
        Command cmd = new Command(0x8010);
        cmd.appendByte((byte) timeout);
        cmd.appendByte((byte) mode);
        cmd.appendLvData(data);
        CommManager.sendAsync(cmd);
    }

    /**
     * Sends the value and key index as text; only the transport state is returned.
     */
    public static WriteResult writeKey(String value, String keyIndex) {
        Command cmd = new Command(0xF201);
        cmd.appendText(value);
        cmd.appendText(keyIndex);
        Response ret = CommManager.send(cmd);
        WriteResult result = new WriteResult();
        result.commResult = (ret.getCommResult());
        return result;
    }

    /**
     * Asks the terminal to read a card and report its mode and whether it is an IC card. With
     * ParamLevel.FULL, amount, other amount and transaction type are sent as a TLV block; other
     * levels send an empty string in its place.
     */
    public static ReadCardInfoResult readCardSummary(long amount, long planAmount, TradeFunction funcCode, AuthMode authMode, ParamLevel paramLevel, ServiceKind serviceKind) {
        Command cmd = new Command(0x1C05);
        if (paramLevel.equals(ParamLevel.FULL)) {
            byte[] paramData = new byte[256];
            int len = 0;
            // Amounts become 12 zero-padded digits packed into 6 BCD bytes: 1234 becomes
            // "000000001234", which gives 00 00 00 00 12 34.
            byte[] amountComb = ByteUtil.stringToBcd(ByteUtil.padString(String.valueOf(amount), "0", 12, PAD_LEFT), 0, 12, 0);
            len += ByteUtil.putTlv(paramData, len, TlvTags.AMOUNT_AUTHORISED, TlvTags.AMOUNT_AUTHORISED.length, amountComb, amountComb.length);

            byte[] planAmountComb = ByteUtil.stringToBcd(ByteUtil.padString(String.valueOf(planAmount), "0", 12, PAD_LEFT), 0, 12, 0);
            len += ByteUtil.putTlv(paramData, len, TlvTags.AMOUNT_OTHER, TlvTags.AMOUNT_OTHER.length, planAmountComb, planAmountComb.length);
            byte[] fc = {ResultMapper.toFunctionCode(funcCode)};
            len += ByteUtil.putTlv(paramData, len, TlvTags.TRANSACTION_TYPE, TlvTags.TRANSACTION_TYPE.length, fc, 1);

            cmd.appendData(paramData, len);
        } else {
            cmd.appendString("");
        }
        cmd.appendByte(authMode.toByte());
        cmd.appendByte(paramLevel.toByte());
        cmd.appendByte(serviceKind.toByte());
        // Waits 300 ms before sending.
        ByteUtil.sleep(300L);
        Response ret = CommManager.sendWithTimeout(cmd, 100 * 1000, 1);

        ReadCardInfoResult result = new ReadCardInfoResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.cardMode = (ResultMapper.toCardMode(ret.readByte()));
            result.icCard = (ret.readByte() == 1);
        }
        return result;
    }

    /**
     * Starts EMV processing with the same amount and type TLVs as readCardSummary at a fixed
     * parameter level of 1, waiting 15 seconds. On SUCCESS it extracts the card number and an
     * optional AID list from the reply TLVs as hex strings.
     */
    public static EmvStartResult emvStart(long amount, long otherAmount, TradeFunction funcCode, AuthMode authMode, ServiceKind serviceKind) {
        Command cmd = new Command(0x1C0C);
        byte[] paramData = new byte[256];
        byte[] amountComb = ByteUtil.stringToBcd(ByteUtil.padString(String.valueOf(amount), "0", 12, PAD_LEFT), 0, 12, 0);
        byte[] amountTag = TlvTags.AMOUNT_AUTHORISED;
        // putTlv returns the bytes it wrote, so len is the end of the first TLV and the next one
        // is written there.
        int len = ByteUtil.putTlv(paramData, 0, amountTag, amountTag.length, amountComb, amountComb.length) + 0;
        byte[] otherAmountComb = ByteUtil.stringToBcd(ByteUtil.padString(String.valueOf(otherAmount), "0", 12, PAD_LEFT), 0, 12, 0);
        byte[] otherAmountTag = TlvTags.AMOUNT_OTHER;
        int len2 = len + ByteUtil.putTlv(paramData, len, otherAmountTag, otherAmountTag.length, otherAmountComb, otherAmountComb.length);
        byte[] fc = {ResultMapper.toFunctionCode(funcCode)};
        byte[] typeTag = TlvTags.TRANSACTION_TYPE;
        // The third TLV's size is added here, so the data block covers all three records and
        // nothing of the 256-byte scratch buffer beyond them.
        cmd.appendData(paramData, len2 + ByteUtil.putTlv(paramData, len2, typeTag, typeTag.length, fc, 1));
        cmd.appendByte(authMode.toByte());
        // Parameter level fixed at 1.
        cmd.appendByte((byte) 1);
        cmd.appendByte(serviceKind.toByte());
        Response ret = CommManager.sendWithTimeout(cmd, 15000, 1);
        EmvStartResult result = new EmvStartResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.setStatus(EmvStartResult.Status.fromByte(ret.readByte()));
            // The TLV block is read only on SUCCESS; other statuses leave card number and AID list
            // unset.
            if (result.getStatus() == EmvStartResult.Status.SUCCESS) {
                byte[] tlv = ret.readData();
                if (tlv != null) {
                    new StringBuilder().append("emvStart tlv:").append(ByteUtil.toHexString(tlv));
                    HashMap map = ByteUtil.parseTlvMap(tlv, tlv.length);
                    byte[] cardNo = ByteUtil.getTlvValue(map, new byte[]{-1, 17});
                    byte[] aidList = ByteUtil.getTlvValue(map, new byte[]{-1, 23});
                    new StringBuilder().append("cardNo:").append(ByteUtil.toHexString(cardNo));
                    new StringBuilder().append("aidList:").append(ByteUtil.toHexString(aidList));
                    result.setCardNo(ByteUtil.toHexString(cardNo));
                    if (aidList != null) {
                        result.setAidList(ByteUtil.toHexString(aidList));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Decodes cardholder kind and certificate type and number from the reply TLVs, waiting 15
     * seconds. If the cardholder tag is missing, a NullPointerException at the end is caught,
     * after the certificate fields are already set.
     */
    public static EmvProcessResult emvProcess() {
        Response ret = CommManager.sendWithTimeout(new Command(0x1C0D), 15000);
        EmvProcessResult result = new EmvProcessResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            try {
                byte[] tlv = ret.readData();
                if (tlv != null) {
                    new StringBuilder().append("EmvProcess tlv:").append(ByteUtil.toHexString(tlv));
                    HashMap map = ByteUtil.parseTlvMap(tlv, tlv.length);
                    byte[] cardHolder = ByteUtil.getTlvValue(map, new byte[]{-1, 16});
                    byte[] certificateType = ByteUtil.getTlvValue(map, new byte[]{-1, 18});
                    byte[] certificateNo = ByteUtil.getTlvValue(map, new byte[]{-1, 19});
                    if (cardHolder != null) {
                        new StringBuilder().append("cardHolder:").append(new String(cardHolder));
                    }
                    if (certificateType != null) {
                        new StringBuilder().append("certificateType:").append(ByteUtil.toHexString(certificateType));
                        // The hex of the type bytes is parsed as a decimal number to drop leading
                        // zeros: 0x01 gives "01", then 1, then "1".
                        result.setCertificateType(String.format("%d", Integer.parseInt(ByteUtil.toHexString(certificateType))));
                    }
                    if (certificateNo != null) {
                        new StringBuilder().append("certificateNo:").append(new String(certificateNo));
                        result.setCertificateNo(new String(certificateNo));
                    }
                    // Takes the first byte of the cardholder value as the kind.
                    result.setCardHolderKind(CardHolderKind.fromByte(cardHolder[0]));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Continues EMV with the chosen option and decodes cardholder kind, card number, certificate
     * data, process status, offline PIN count and bypass flag from the reply TLVs.
     */
    public static EmvContinueResult emvContinue(ContinueOption option) {
        Command cmd = new Command(0x1C0E);
        cmd.appendByte(option.toByte());
        Response ret = CommManager.sendWithTimeout(cmd, 15000);
        EmvContinueResult result = new EmvContinueResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            try {
                byte[] tlv = ret.readData();
                if (tlv != null) {
                    new StringBuilder().append("emvContinue tlv:").append(ByteUtil.toHexString(tlv));
                    HashMap map = ByteUtil.parseTlvMap(tlv, tlv.length);
                    byte[] cardHolder = ByteUtil.getTlvValue(map, new byte[]{-1, 16});
                    byte[] cardNo = ByteUtil.getTlvValue(map, new byte[]{-1, 17});
                    byte[] certificateType = ByteUtil.getTlvValue(map, new byte[]{-1, 18});
                    byte[] certificateNo = ByteUtil.getTlvValue(map, new byte[]{-1, 19});
                    byte[] processResult = ByteUtil.getTlvValue(map, new byte[]{-1, 20});
                    byte[] offlinePinTimes = ByteUtil.getTlvValue(map, new byte[]{-1, 21});
                    byte[] byPassPin = ByteUtil.getTlvValue(map, new byte[]{-1, 22});
                    new StringBuilder().append("cardHolder:").append(ByteUtil.toHexString(cardHolder));
                    new StringBuilder().append("certificateType:").append(ByteUtil.toHexString(certificateType));
                    new StringBuilder().append("certificateNo:").append(ByteUtil.toHexString(certificateNo));
                    new StringBuilder().append("processResult:").append(ByteUtil.toHexString(processResult));
                    new StringBuilder().append("offlinePinTimes:").append(ByteUtil.toHexString(offlinePinTimes));
                    new StringBuilder().append("byPassPin:").append(ByteUtil.toHexString(byPassPin));
                    // Single-byte fields are read from the first byte only when their tag is
                    // present; the hex string fields are set either way.
                    if (cardHolder != null) {
                        result.setCardHolderKind(CardHolderKind.fromByte(cardHolder[0]));
                    }
                    result.setCertificateNo(ByteUtil.toHexString(certificateNo));
                    result.setCertificateType(ByteUtil.toHexString(certificateType));
                    result.setCardNo(ByteUtil.toHexString(cardNo));
                    if (processResult != null) {
                        result.setProcessResult(EmvProcessStatus.fromByte(processResult[0]));
                    }
                    if (byPassPin != null) {
                        result.setBypassPin(byPassPin[0]);
                    }
                    if (offlinePinTimes != null) {
                        result.setOfflinePinTimes(offlinePinTimes[0]);
                    }
                    new StringBuilder().append("getEmvProcessResult result:").append(result.getProcessResult());
                }
            } catch (NullPointerException e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Fetches the TLV tags for the trade function without the card essentials.
     */
    public static EmvDataResult fetchTradeData(TradeFunction tradeFuncCode) {
        return fetchTradeDataEx(tradeFuncCode, false);
    }

    /**
     * Builds the tag list for the function and runs it, adding PAN, track 2, expiry and sequence
     * number when getEssentialInfo is true.
     */
    public static EmvDataResult fetchTradeDataEx(TradeFunction tradeFuncCode, boolean getEssentialInfo) {
        List<byte[]> tags = buildFuncList(tradeFuncCode);


        return runTradeCommands(tags, getEssentialInfo);
    }

    /**
     * Maps a trade function to the EMV tags the device should return, in request order. Functions
     * not listed get an empty list, which runTradeCommands sends as an empty request.
     */
    public static List<byte[]> buildFuncList(TradeFunction tradeFuncCode) {
        List<byte[]> tags = new ArrayList<byte[]>();

        switch (tradeFuncCode) {
            case FUNC_BALANCE:
            case FUNC_SALE:
            case FUNC_PREAUTH:
            case FUNC_EC_PURCHASE:
            case FUNC_EC_LOAD_CASH:
            case FUNC_EC_NOT_BIND_IN:
            case FUNC_EC_VOID_LOAD_CASH:
            case FUNC_BONUS_ALLIANCE:
            case FUNC_BONUS_IIS_SALE:
            case FUNC_INSTALMENT:
            case FUNC_EC_LOAD:
            case FUNC_QPBOC:
                // One list serves the purchase, load, balance and qPBOC style functions.
                tags.add(TlvTags.APP_CRYPTOGRAM);
                tags.add(TlvTags.CRYPTOGRAM_INFO_DATA);
                tags.add(TlvTags.ISSUER_APP_DATA);
                tags.add(TlvTags.UNPREDICTABLE_NUMBER);
                tags.add(TlvTags.ATC);
                tags.add(TlvTags.TVR);
                tags.add(TlvTags.TRANSACTION_DATE);
                tags.add(TlvTags.TRANSACTION_TYPE);
                tags.add(TlvTags.AMOUNT_AUTHORISED);
                tags.add(TlvTags.TRANS_CURRENCY_CODE);
                tags.add(TlvTags.AIP);
                tags.add(TlvTags.TERMINAL_COUNTRY_CODE);
                tags.add(TlvTags.AMOUNT_OTHER);
                tags.add(TlvTags.TERMINAL_CAPABILITIES);
                tags.add(TlvTags.CVM_RESULTS);
                tags.add(TlvTags.TERMINAL_TYPE);
                tags.add(TlvTags.DEDICATED_FILE_NAME);
                tags.add(TlvTags.APP_VERSION_NO);
                tags.add(TlvTags.TRANS_SEQ_COUNTER);
                tags.add(TlvTags.IFD_SERIAL_NO);
                tags.add(TlvTags.CARD_PRODUCT_INFO);
                break;
            case FUNC_REVERSAL:
                // Reversals need only the verification and script fields.
                tags.add(TlvTags.TVR);
                tags.add(TlvTags.IFD_SERIAL_NO);
                tags.add(TlvTags.ISSUER_APP_DATA);
                tags.add(TlvTags.ATC);
                tags.add(TlvTags.ISSUER_SCRIPT_RESULT);
                break;
            case FUNC_EMV_SCRIPE:
                tags.add(TlvTags.TERMINAL_CAPABILITIES);
                tags.add(TlvTags.TVR);
                tags.add(TlvTags.UNPREDICTABLE_NUMBER);
                tags.add(TlvTags.IFD_SERIAL_NO);
                tags.add(TlvTags.ISSUER_APP_DATA);
                tags.add(TlvTags.APP_CRYPTOGRAM);
                tags.add(TlvTags.ATC);
                tags.add(TlvTags.AIP);
                tags.add(TlvTags.ISSUER_SCRIPT_RESULT);
                tags.add(TlvTags.TERMINAL_COUNTRY_CODE);
                tags.add(TlvTags.TRANSACTION_DATE);
                break;
            // Same tags as the purchase list except the application version number.
            case FUNC_TC:
                tags.add(TlvTags.APP_CRYPTOGRAM);
                tags.add(TlvTags.CRYPTOGRAM_INFO_DATA);
                tags.add(TlvTags.ISSUER_APP_DATA);
                tags.add(TlvTags.UNPREDICTABLE_NUMBER);
                tags.add(TlvTags.ATC);
                tags.add(TlvTags.TVR);
                tags.add(TlvTags.TRANSACTION_DATE);
                tags.add(TlvTags.TRANSACTION_TYPE);
                tags.add(TlvTags.AMOUNT_AUTHORISED);
                tags.add(TlvTags.TRANS_CURRENCY_CODE);
                tags.add(TlvTags.AIP);
                tags.add(TlvTags.TERMINAL_COUNTRY_CODE);
                tags.add(TlvTags.AMOUNT_OTHER);
                tags.add(TlvTags.TERMINAL_CAPABILITIES);
                tags.add(TlvTags.CVM_RESULTS);
                tags.add(TlvTags.TERMINAL_TYPE);
                tags.add(TlvTags.DEDICATED_FILE_NAME);
                tags.add(TlvTags.TRANS_SEQ_COUNTER);
                tags.add(TlvTags.IFD_SERIAL_NO);
                tags.add(TlvTags.CARD_PRODUCT_INFO);
                break;
            default:
                break;
        }
        return tags;
    }

    /**
     * Reads 4 bytes but uses only the first two, with the low byte first: 0x34 0x12 gives 4660. It
     * returns -1 on transport failure.
     */
    public static int readCounter() {
        Command cmd = new Command(0x900B);
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            byte[] data = ret.readBytes(4);

            return (data[0] & 0xFF) + (data[1] & 0xFF) * 256;
        }
        return -1;
    }

    /**
     * Requests data for a key name and mode; dataLen is 0 when the device returns no block.
     */
    public static RawDataResult getRawData(DataKind mode, byte[] keyName) {
        Command cmd = new Command(0x1C01);
        cmd.appendByte(mode.toByte());
        cmd.appendLvData(keyName);
        Response ret = CommManager.send(cmd);

        RawDataResult result = new RawDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = (ret.readData());
            if (result.data != null) {
                result.dataLen = (result.data.length);
            } else {
                result.dataLen = (0);
            }
        }
        return result;
    }

    /**
     * Same pattern as getRawData with DataMode and a different code.
     */
    public static ByteDataResult getByteData(DataMode mode, byte[] keyName) {
        Command cmd = new Command(0x1C02);
        cmd.appendByte(mode.toByte());
        cmd.appendLvData(keyName);
        Response ret = CommManager.send(cmd);

        ByteDataResult result = new ByteDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = (ret.readData());
            if (result.data != null) {
                result.dataLen = (result.data.length);
            } else {
                result.dataLen = (0);
            }
        }
        return result;
    }

    /**
     * Sends the algorithm byte, then the LMK form, KCV and encrypted value as raw bytes; success
     * is a 0 reply byte.
     */
    public static BoolResult loadTerminalKeys(KeyAlgorithm algType, byte[] appNumberLmk, byte[] appNumberKcv, byte[] encryptedAppNumber) {
        Command cmd = new Command(0x3A21);
        cmd.appendByte(algType.toByte());
        cmd.appendBytes(appNumberLmk);
        cmd.appendBytes(appNumberKcv);
        cmd.appendBytes(encryptedAppNumber);
        Response ret = CommManager.send(cmd);

        BoolResult result = new BoolResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        return result;
    }

    /**
     * Requests the given EMV tags, sent back to back as one LV block, with a 5 second wait. It
     * reads TLV data, its length and 8 check bytes. With getEssentialInfo, a second exchange fills
     * card number, track 2, expiry and sequence number. That exchange is chosen by manufacturer
     * id.
     */
    public static EmvDataResult runTradeCommands(List<byte[]> tags, boolean getEssentialInfo) {
        int totalLength = 0;
        int offset = 0;
        // Tags are concatenated without separators: tags of 2, 1 and 2 bytes form a 5-byte
        // request.
        for (byte[] tag : tags) {
            totalLength += tag.length;
        }
        byte[] request = new byte[totalLength];

        for (byte[] tag : tags) {
            System.arraycopy(tag, 0, request, offset, tag.length);
            offset += tag.length;
        }

        Command cmd = new Command(0x1C04);
        cmd.appendLvData(request);
        Response ret = CommManager.sendWithTimeout(cmd, 5000, 3);
        EmvDataResult result = new EmvDataResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.tlvData = (ret.readData());
            // readDataLen is called after readData, so it reports the length of the block just
            // read.
            result.tlvDataLen = (ret.readDataLen());
            result.checkData = (ret.readBytes(8));
            // Manufacturer ids other than 0, 3 and 19 use the dedicated card info command; those
            // three request the four EMV tags instead.
            if (getEssentialInfo && manufacturerId != 0 && manufacturerId != 3 && manufacturerId != 19) {
                TwoTrackResult twoTrackRet = readPosBaseInfo();
                // commResult is replaced by the second exchange's result, so a failure there makes
                // the whole call report failure even though the tag data above was read.
                if ((result.commResult = twoTrackRet.commResult) == (ConnectState.NOERROR)) {
                    byte[] temp;
                    temp = twoTrackRet.cardSeqNo;
                    // Each BCD field is converted with two digits per byte: a 10-byte PAN field
                    // yields up to 20 digits.
                    result.cardSeqNo = (ByteUtil.bcdToString(temp, temp.length * 2, 0, true));
                    temp = twoTrackRet.pan;
                    result.pan = (ByteUtil.bcdToString(temp, temp.length * 2, 0, true));
                    temp = twoTrackRet.track2;
                    result.track2 = (ByteUtil.bcdToTrackString(temp, temp.length * 2, 0));
                    temp = twoTrackRet.expDate;
                    result.expDate = (ByteUtil.bcdToString(temp, temp.length * 2, 0, true));
                }
            } else if (getEssentialInfo) {
                List<byte[]> commands = new ArrayList<byte[]>();
                commands.add(TlvTags.PAN_SEQ_NO);
                commands.add(TlvTags.PAN);
                commands.add(TlvTags.TRACK2_EQUIVALENT);
                commands.add(TlvTags.EXPIRY_DATE);
                // sendCommandList calls runTradeCommands with getEssentialInfo false, so this
                // nested request cannot branch again.
                EmvDataResult icinforet = sendCommandList(commands);
                if ((result.commResult = icinforet.commResult) == (ConnectState.NOERROR)) {
                    try {
                        Vector<TlvItem> items = new Vector<TlvItem>();
                        ByteUtil.parseTlvItems(items, icinforet.tlvData, icinforet.tlvDataLen);
                        for (TlvItem item : items) {
                            if (item.hasTag(TlvTags.PAN_SEQ_NO)) {
                                result.cardSeqNo = (item.getValue());
                            } else if (item.hasTag(TlvTags.PAN)) {
                                result.pan = (item.getValue());
                            } else if (item.hasTag(TlvTags.EXPIRY_DATE)) {
                                result.expDate = (item.getValue());
                            } else if (item.hasTag(TlvTags.TRACK2_EQUIVALENT)) {
                                result.track2 = (item.getValue());
                            }
                        }
                    } catch (Exception e) {
                        new StringBuilder().append("parse  icinfo.tlvData error   s_nManufacturerID = ").append(manufacturerId);
                    }

                    // Cards that return no expiry tag get one from the four characters after the
                    // separator in track 2.
                    result.expDate = fillMissingField(result.expDate, result.track2);
                }
            }
        }
        return result;
    }

    /**
     * Runs a tag list without the essential-info step.
     */
    public static EmvDataResult sendCommandList(List<byte[]> params) {
        return runTradeCommands(params, false);
    }

    /**
     * Builds a result summary string from six EMV tags. It holds a type prefix 61 or 71, an AID
     * flag, a two-digit code, the hex amount and the currency hex without its first character.
     * Offline results also get an offline flag and a trailing digit. A failed request returns an
     * empty string.
     */
    public static String getIcTradeSummary() {
        List<byte[]> tags = new ArrayList<byte[]>();
        tags.add(TlvTags.AUTH_RESPONSE_CODE);
        tags.add(TlvTags.AID);
        tags.add(TlvTags.TVR);
        tags.add(TlvTags.CRYPTOGRAM_INFO_DATA);
        tags.add(TlvTags.AMOUNT_AUTHORISED);
        tags.add(TlvTags.TRANS_CURRENCY_CODE);
        EmvDataResult emvRet = sendCommandList(tags);
        String summary;
        if (emvRet.commResult == ConnectState.NOERROR) {
            byte[] tlvData = emvRet.tlvData;
            HashMap map = ByteUtil.parseTlvMap(tlvData, tlvData.length);
            String aidFlag;
            // "00" when the first 5 bytes of the AID equal the fixed prefix, otherwise "01".
            if (ByteUtil.compareBytes(ByteUtil.getTlvValue(map, TlvTags.AID), new byte[]{-96, 0, 0, 3, 51}, 5) == 0) {
                aidFlag = "00";
            } else {
                aidFlag = "01";
            }
            String cid = ByteUtil.toHexString(ByteUtil.getTlvValue(map, TlvTags.CRYPTOGRAM_INFO_DATA));
            String offlineFlag;
            // Offline flag: a CID of "00" gives "1", and "40" with bit 0x40 of the fifth TVR byte
            // gives "2". Everything else is "0".
            if (cid.equals("00")) {
                offlineFlag = "1";
            } else {
                byte[] tvr = ByteUtil.getTlvValue(map, TlvTags.TVR);
                // tvr[4] is the fifth byte of the TVR value.
                if (cid.equals("40") && (tvr[4] & 0x40) != 0) {
                    offlineFlag = "2";
                } else {
                    offlineFlag = "0";
                }
            }
            // Flag "0" yields "61" + AID flag + "00" + amount + currency: amount "000000001000"
            // with currency "0123" gives "610100000000001000123".
            if (!offlineFlag.equals("1") && !offlineFlag.equals("2")) {
                String prefix = "61" + aidFlag;
                prefix = prefix + "00";
                prefix = prefix + ByteUtil.toHexString(ByteUtil.getTlvValue(map, TlvTags.AMOUNT_AUTHORISED));
                summary = prefix + ByteUtil.toHexString(ByteUtil.getTlvValue(map, TlvTags.TRANS_CURRENCY_CODE)).substring(1);
            } else {
                // Flag "1" chooses the code by response code: "Z1" gives 11, "Z3" gives 13 and
                // other codes give 00. Flag "2" always gives 05.
                String prefix = "71" + aidFlag;
                String responseCode = new String(ByteUtil.getTlvValue(map, TlvTags.AUTH_RESPONSE_CODE));
                String body = (offlineFlag.equals("1") ? responseCode.equals("Z1") ? prefix + "11" : responseCode.equals("Z3") ? prefix + "13" : prefix + "00"
                        : offlineFlag.equals("2") ? prefix + "05" : prefix + "00")
                        + ByteUtil.toHexString(ByteUtil.getTlvValue(map, TlvTags.AMOUNT_AUTHORISED));
                body = body + ByteUtil.toHexString(ByteUtil.getTlvValue(map, TlvTags.TRANS_CURRENCY_CODE)).substring(1);
                body = body + offlineFlag;
                // Example with matching AID, CID "00", response "Z1", amount "000000001000" and
                // currency "0123": "71001100000000100012310".
                summary = body + (offlineFlag.equals("2") ? "2" : "0");
            }
        } else {
            summary = "";
        }
        return summary;
    }

    /**
     * Sends online data with no card MAC.
     */
    public static EmvWritebackResult sendEmvOnline(boolean fromCard, byte[] tlvData, int len) {
        return emvProcessWithData(fromCard, tlvData, len, null);
    }

    /**
     * Writes issuer data back to the card with a 20 second wait, adding the card MAC text only
     * when it is non-null. The reply byte maps 1 to SUCC, 2 to GAC2_AAC, 3 to GOTOONLINE, 4 to
     * REJECT and 0xFE to GOTOSTRIPE; any other byte, or a transport failure, gives FAIL.
     */
    public static EmvWritebackResult emvProcessWithData(boolean fromCard, byte[] tlvData, int len, String cardMac) {
        Command cmd = new Command(0x1C06);
        // 0x00 when the data comes from the card and 0x01 otherwise.
        cmd.appendByte((byte) (fromCard ? 0x00 : 0x01));
        cmd.appendData(tlvData, len);
        if (cardMac != null)
            cmd.appendText(cardMac);

        Response ret = CommManager.sendWithTimeout(cmd, 20000);

        EmvWritebackResult result = new EmvWritebackResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            byte rt = ret.readByte();
            if (rt == 0x01) {
                result.emvResult = (EmvResultCode.SUCC);
            } else if (rt == 0x02) {
                result.emvResult = (EmvResultCode.GAC2_AAC);
            } else if (rt == 0x03) {
                result.emvResult = (EmvResultCode.GOTOONLINE);
            } else if (rt == 0x04) {
                result.emvResult = (EmvResultCode.REJECT);
            } else if (rt == (byte) 0xFE) {
                result.emvResult = (EmvResultCode.GOTOSTRIPE);
            } else {
                result.emvResult = (EmvResultCode.FAIL);
            }
        } else {
            result.emvResult = (EmvResultCode.FAIL);
        }

        return result;
    }

    /**
     * Raw access for commands that have no wrapper here; the caller reads the Response.
     */
    public static Response sendCommand(Command cmd) {
        return CommManager.send(cmd);
    }


    /**
     * Sends the report kind; only the transport result is returned.
     */
    public static CommResult queryDeviceFlag(ReportKind reportType) {
        Command cmd = new Command(0x1D0B);
        cmd.appendByte(reportType.toByte());
        Response ret = CommManager.send(cmd);
        CommResult result = new CommResult();
        result.commResult = (ret.getCommResult());
        return result;
    }

    /**
     * Reads an LV time string with a 5 second wait.
     */
    public static StringResult readDeviceTime() {
        Command cmd = new Command(0x9001);
        Response ret = CommManager.sendWithTimeout(cmd, 5000);
        StringResult result = new StringResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.value = (ret.readLvString(false));
        }
        return result;
    }

    /**
     * flag is used as the wait in seconds, plus 10 ms. true only for a 0 reply byte.
     */
    public static boolean verifyPacket(byte[] data, int flag) {
        IntValueResult result = new IntValueResult();
        Command cmd = new Command(0x900E);
        cmd.appendByte((byte) 0x01);
        cmd.appendLvData(data);
        Response ret = CommManager.sendWithTimeout(cmd, flag * 1000 + 10);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            return ret.readByte() != 0x00 ? false : true;
        }
        return false;
    }

    /**
     * Computes a MAC on the device. The reply body length picks the MAC width: 20 gives 8 bytes,
     * 28 gives 16 bytes, and any other length gives 8.
     */
    public static CryptoResult calcMac(EncryptionType mode, byte[] data, int len) {
        Command cmd = new Command(0x1A22);
        cmd.appendByte(mode.toByte());
        cmd.appendData(data, len);
        Response ret = CommManager.send(cmd);

        CryptoResult result = new CryptoResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            new StringBuilder().append(">>>CalMac body len:").append(ret.bodyLength);
            int size = ret.bodyLength;
            if (size == 20) {
                result.mac = (ret.readBytes(8));
            } else if (size == 28) {
                result.mac = (ret.readBytes(16));
            } else {
                result.mac = (ret.readBytes(8));
            }

            // Manufacturer 4 sends a 10-byte KSN after the MAC; others send 8 random bytes.
            if (manufacturerId == 4) {
                result.ksn = (ret.readBytes(10));
            } else {
                result.random = (ret.readBytes(8));
            }
        }
        return result;
    }

    /**
     * Same width rule as calcMac: body length 28 yields a 16-byte PIN block, and other lengths
     * yield 8 bytes.
     */
    public static CalPinResult calcPin(byte[] data, String pan) {
        Command cmd = new Command(0x1A23);
        cmd.appendLvData(data);
        cmd.appendString(pan);
        Response ret = CommManager.send(cmd);
        CalPinResult result = new CalPinResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            new StringBuilder().append(">>>CalPin body len:").append(ret.bodyLength);
            int size = ret.bodyLength;
            if (size == 20) {
                result.pinBlock = ret.readBytes(8);
            } else if (size == 28) {
                result.pinBlock = ret.readBytes(16);
            } else {
                result.pinBlock = ret.readBytes(8);
            }
        }
        return result;
    }

    /**
     * Encrypts PIN data under a key index in the given mode and returns an 8-byte block.
     */
    public static CalPinResult encryptPin(byte[] pinData, int keyIndex, byte[] extraData, String pan, int mode) {
        Command cmd = new Command(0x1A24);
        cmd.appendByte((byte) mode);
        cmd.appendByte((byte) keyIndex);
        if (mode == 1) {
            // XOR mask applied to plain data in mode 1
            char[] mask = {'0', '0', '0', '0', '0', '0', '0', '0'};
            for (int i = 0; i < pinData.length; i++) {
                // Mode 1 XORs each byte with '0' (0x30), so '5' (0x35) becomes 0x05. This changes
                // the caller's array in place.
                pinData[i] ^= mask[i % 8];
            }
        }
        cmd.appendLvData(pinData);
        cmd.appendLvData(extraData);
        cmd.appendString(pan);
        Response ret = CommManager.send(cmd);
        CalPinResult result = new CalPinResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.pinBlock = ret.readBytes(8);
        }
        return result;
    }

    /**
     * Uses mode 3, so the bytes are sent without the XOR; getBytes uses the platform default
     * charset.
     */
    public static CalPinResult encryptPinText(String pin, int keyIndex, String pan, String extra) {
        return encryptPin(pin.getBytes(), keyIndex, extra.getBytes(), pan, 3);
    }

    /**
     * Mode 0 without extra data.
     */
    public static PinEntryResult inputPin(byte keyIndex, byte timeout, String pan) {
        return inputPin(keyIndex, timeout, pan, (byte) 0);
    }

    /**
     * Runs PIN entry with up to 100 seconds of host wait. Status 0 maps to OK, 2 to TIMEOUT and 6
     * to CANCEL. Any other status returns at once with pinStatus unset. For OK, a length byte and
     * then a PIN block, optionally followed by a KSN, are read according to the reply body length.
     */
    public static PinEntryResult inputPin(PinParam pinParam) {
        Command cmd = new Command(0x1A21);
        cmd.appendByte(pinParam.getKeyIndex());
        cmd.appendByte(pinParam.getTimeout());
        cmd.appendString(pinParam.getPan());
        cmd.appendByte(pinParam.getMode());
        cmd.appendLvData(pinParam.getExtraData());
        Response ret = CommManager.sendWithTimeout(cmd, 100000);
        PinEntryResult result = new PinEntryResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            byte status = ret.readByte();
            if (status == 0) {
                result.pinStatus = PinInputStatus.OK;
            } else if (status == 2) {
                result.pinStatus = PinInputStatus.TIMEOUT;
            } else {
                if (status != 6) {
                    return result;
                }
                result.pinStatus = PinInputStatus.CANCEL;
            }
            if (result.pinStatus.equals(PinInputStatus.OK)) {
                new StringBuilder().append(">>>InputPin body len:").append(ret.bodyLength);
                // The PIN length comes before the block.
                result.pinLength = ret.readByte();
                int size = ret.bodyLength;
                // Body length 22 gives an 8-byte block, 32 adds a 10-byte KSN, 30 gives a 16-byte
                // block, and 40 gives 16 bytes plus a KSN. Each size differs from 22 by the 8
                // extra block bytes, the 10 KSN bytes, or both.
                if (size == 22) {
                    result.pinBlock = ret.readBytes(8);
                } else if (size == 32) {
                    result.pinBlock = ret.readBytes(8);
                    result.ksn = ret.readBytes(10);
                } else if (size == 40) {
                    result.pinBlock = ret.readBytes(16);
                    result.ksn = ret.readBytes(10);
                } else if (size == 30) {
                    result.pinBlock = ret.readBytes(16);
                } else {
                    result.pinBlock = ret.readBytes(8);
                }
            }
        }
        return result;
    }

    /**
     * Same decoding as inputPin(PinParam), but the request ends after the mode byte with no extra
     * data block.
     */
    public static PinEntryResult inputPin(byte keyIndex, byte timeout, String pan, byte mode) {
        Command cmd = new Command(0x1A21);
        cmd.appendByte(keyIndex);
        cmd.appendByte(timeout);
        cmd.appendString(pan);
        cmd.appendByte(mode);
        Response ret = CommManager.sendWithTimeout(cmd, 100000);
        PinEntryResult result = new PinEntryResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            byte status = ret.readByte();
            if (status == 0) {
                result.pinStatus = PinInputStatus.OK;
            } else if (status == 2) {
                result.pinStatus = PinInputStatus.TIMEOUT;
            } else {
                if (status != 6) {
                    return result;
                }
                result.pinStatus = PinInputStatus.CANCEL;
            }
            if (result.pinStatus.equals(PinInputStatus.OK)) {
                new StringBuilder().append(">>>InputPin body len:").append(ret.bodyLength);
                result.pinLength = ret.readByte();
                int size = ret.bodyLength;
                if (size == 22) {
                    result.pinBlock = ret.readBytes(8);
                } else if (size == 32) {
                    result.pinBlock = ret.readBytes(8);
                    result.ksn = ret.readBytes(10);
                } else if (size == 40) {
                    result.pinBlock = ret.readBytes(16);
                    result.ksn = ret.readBytes(10);
                } else if (size == 30) {
                    result.pinBlock = ret.readBytes(16);
                } else {
                    result.pinBlock = ret.readBytes(8);
                }
            }
        }
        return result;
    }

    /**
     * Same code as transmitList but with a single LV block, returning the first LV block of the
     * reply or null.
     */
    public static byte[] sendDataCipher(byte idx1, byte[] data1) {
        Command cmd = new Command(0x1C09);
        cmd.appendByte(idx1);
        cmd.appendLvData(data1);
        Response ret = CommManager.send(cmd);
        if (ret.getCommResult() == ConnectState.NOERROR) {
            return ret.readData();
        }
        return null;
    }

    /**
     * Reads back exactly as many bytes as were sent.
     */
    public static SignResult cryptBlock(byte plain, byte[] data) {
        Command cmd = new Command(0x1A26);
        cmd.appendByte(plain);
        cmd.appendLvData(data);
        Response ret = CommManager.send(cmd);
        SignResult result = new SignResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = (ret.readBytes(data.length));
        }
        return result;
    }

    /**
     * Raw first block followed by an LV second block; the reply is one LV block.
     */
    public static SignResult sendCipher(byte[] data1, byte[] data2) {
        Command cmd = new Command(0x8001);
        cmd.appendBytes(data1);
        cmd.appendLvData(data2);
        Response ret = CommManager.send(cmd);

        SignResult result = new SignResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.data = (ret.readData());
        }
        return result;
    }

    /**
     * Reads fixed 20- and 16-character strings into sn and hardwareSn.
     */
    public static LabelValueResult queryRangeOfTimes() {
        Command cmd = new Command(0x8007);
        Response ret = CommManager.send(cmd);
        LabelValueResult result = new LabelValueResult();

        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.sn = (ret.readString(20));
            result.hardwareSn = (ret.readString(16));
        }
        return result;
    }

    /**
     * Reads a 6-byte balance and a 2-byte currency code with a 15 second wait.
     */
    public static CardInfoResult queryBalance(byte param) {
        Command cmd = new Command(0x1C0A);
        cmd.appendByte(param);
        Response ret = CommManager.sendWithTimeout(cmd, 15000);
        CardInfoResult result = new CardInfoResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.setBalance(ret.readBytes(6));
            result.setCurrencyCode(ret.readBytes(2));
        }
        return result;
    }

    /**
     * Reads up to count fixed-layout records from one LV block. Each record is 79 bytes long, and
     * field padding is trimmed from each value.
     */
    public static LogRecordResult queryLogRecord(byte param) {
        Command cmd = new Command(0x1C0B);
        cmd.appendByte(param);
        Response ret = CommManager.sendWithTimeout(cmd, 15000);
        LogRecordResult result = new LogRecordResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            byte count = ret.readByte();
            // The count is a signed byte, so only 1 to 127 produce records, and 0 leaves the
            // record list unset.
            if (count > 0) {
                List<LogRecordResult.Record> records = new ArrayList<>();
                byte[] data = ret.readData();
                new StringBuilder().append("queryLogRecord record:").append(ByteUtil.toHexString(data));
                int off = 0;
                // fixed-width fields, each followed by one separator byte except the type field
                for (int i = 0; i < count; i++) {
                    LogRecordResult.Record record = new LogRecordResult.Record();
                    // Offsets for record i start at 79 × i: date at +0, time +9, amount +16, other
                    // amount +29, country +42, currency +47, merchant +52, type +73, ATC +74.
                    record.setTransDate(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 8)));
                    off += 9;
                    record.setTransTime(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 6)));
                    off += 7;
                    record.setAuthAmount(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 12)));
                    off += 13;
                    record.setOtherAmount(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 12)));
                    off += 13;
                    record.setCountryCode(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 4)));
                    off += 5;
                    record.setCurrencyCode(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 4)));
                    off += 5;
                    record.setMerchantName(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 20)));
                    off += 21;
                    // The type field has no separator byte after it, so off moves by 1 instead of
                    // 2.
                    record.setTransType(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 1)));
                    off += 1;
                    record.setAtc(ByteUtil.trimPadding(ByteUtil.subBytes(data, off, 4)));
                    off += 5;
                    new StringBuilder().append("transDate:").append(new String(record.getTransDate()));
                    new StringBuilder().append("transTime:").append(new String(record.getTransTime()));
                    new StringBuilder().append("authAmount:").append(new String(record.getAuthAmount()));
                    new StringBuilder().append("otherAmount:").append(new String(record.getOtherAmount()));
                    new StringBuilder().append("atc:").append(new String(record.getAtc()));
                    records.add(record);
                }
                result.setRecords(records);
            }
        }
        return result;
    }

    /**
     * Sends both blocks raw; true only for a 0 reply byte.
     */
    public static boolean verifyPair(byte[] data1, byte[] data2) {
        Command cmd = new Command(0x3A30);
        cmd.appendBytes(data1);
        cmd.appendBytes(data2);
        Response ret = CommManager.send(cmd);

        return ret.getCommResult() == ConnectState.NOERROR
                && ret.readByte() == 0;
    }

    /**
     * Sends key kind, index and usage, then the LMK-encrypted key, work key and check value raw;
     * success is a 0 reply byte.
     */
    public static MasterKeyResult loadMainKey(KeyKind keyKind, KeyIndex keyIndex, KeyUsage keyUsage, byte[] inputKeyValueByLMK, byte[] inputWorkKeyByLMK, byte[] inputKeyCKV) {
        Command cmd = new Command(0x3A22);
        cmd.appendByte(keyKind.toByte());
        cmd.appendByte(keyIndex.toByte());
        cmd.appendByte(keyUsage.toByte());
        cmd.appendBytes(inputKeyValueByLMK);
        cmd.appendBytes(inputWorkKeyByLMK);
        cmd.appendBytes(inputKeyCKV);
        Response ret = CommManager.send(cmd);
        MasterKeyResult result = new MasterKeyResult();

        result.commResult = (ret.getCommResult());
        new StringBuilder().append("LoadMainKey retMap.getCommRet():").append(ret.getCommResult());
        if (result.commResult == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        new StringBuilder().append("LoadMainKey Result:").append(result.success);
        return result;
    }

    /**
     * The block length goes out as one byte before the block, so blocks longer than 255 bytes
     * wrap.
     */
    public static MasterKeyResult loadKeyBlock(KeyKind keyKind, KeyIndex keyIndex, byte[] keyBlock, byte[] KCV) {
        Command cmd = new Command(0x1A27);
        cmd.appendByte(keyKind.toByte());
        cmd.appendByte(keyIndex.toByte());
        cmd.appendByte((byte) keyBlock.length);
        cmd.appendBytes(keyBlock);
        cmd.appendBytes(KCV);
        Response ret = CommManager.send(cmd);

        MasterKeyResult result = new MasterKeyResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        return result;
    }

    /**
     * Splits a packed work key buffer into PIN, MAC and track keys, each as left half, right half
     * and 4-byte KCV. It sends a fixed 62-byte payload: index, key length, then nine fields. A
     * length that does not fit the mode returns PARAMSERR without sending.
     */
    public static WorkKeyResult loadWorkKey(KeyIndex keyIndex, CryptoMode cryptoMode, byte[] workKey, int len) {
        Command cmd = new Command(0x3A23);
        WorkKeyResult result = new WorkKeyResult();
        byte[] pinKeyLeft = new byte[8];
        byte[] pinKeyRight = new byte[8];
        byte[] pinKcv = new byte[4];
        byte[] macKeyLeft = new byte[8];
        byte[] macKeyRight = new byte[8];
        byte[] macKcv = new byte[4];
        byte[] trackKeyLeft = new byte[8];
        byte[] trackKeyRight = new byte[8];
        byte[] trackKcv = new byte[4];
        int keyLength;
        switch (cryptoMode) {
            case DOUBLEMAG:
                // DOUBLEMAG expects 60 bytes: three groups of 8 + 8 + 4 for PIN, MAC and track.
                if (len != 60) {
                    result.commResult = ConnectState.PARAMSERR;
                    return result;
                }
                ByteUtil.copyBytes(pinKeyLeft, 0, workKey, 0, 8);
                ByteUtil.copyBytes(pinKeyRight, 0, workKey, 8, 8);
                ByteUtil.copyBytes(pinKcv, 0, workKey, 16, 4);
                ByteUtil.copyBytes(macKeyLeft, 0, workKey, 20, 8);
                ByteUtil.copyBytes(macKeyRight, 0, workKey, 28, 8);
                ByteUtil.copyBytes(macKcv, 0, workKey, 36, 4);
                ByteUtil.copyBytes(trackKeyLeft, 0, workKey, 40, 8);
                ByteUtil.copyBytes(trackKeyRight, 0, workKey, 48, 8);
                ByteUtil.copyBytes(trackKcv, 0, workKey, 56, 4);
                keyLength = 2;
                break;
            case DOUBLE:
                // DOUBLE expects 40 bytes: PIN and MAC groups of 20 each, with track fields
                // zeroed.
                if (len != 40) {
                    result.commResult = ConnectState.PARAMSERR;
                    return result;
                }
                ByteUtil.copyBytes(pinKeyLeft, 0, workKey, 0, 8);
                ByteUtil.copyBytes(pinKeyRight, 0, workKey, 8, 8);
                ByteUtil.copyBytes(pinKcv, 0, workKey, 16, 4);
                ByteUtil.copyBytes(macKeyLeft, 0, workKey, 20, 8);
                ByteUtil.copyBytes(macKeyRight, 0, workKey, 28, 8);
                ByteUtil.copyBytes(macKcv, 0, workKey, 36, 4);
                ByteUtil.fillRange(trackKeyLeft, 0, 0, 8);
                ByteUtil.fillRange(trackKeyRight, 0, 0, 8);
                ByteUtil.fillRange(trackKcv, 0, 0, 4);
                keyLength = 2;
                break;
            case SIGNALE:
                // SIGNALE expects 24 bytes: an 8-byte key and a 4-byte KCV for PIN and for MAC.
                // Right halves and track fields are zeroed.
                if (len != 24) {
                    result.commResult = ConnectState.PARAMSERR;
                    return result;
                }
                ByteUtil.copyBytes(pinKeyLeft, 0, workKey, 0, 8);
                ByteUtil.fillRange(pinKeyRight, 0, 0, 8);
                ByteUtil.copyBytes(pinKcv, 0, workKey, 8, 4);
                ByteUtil.copyBytes(macKeyLeft, 0, workKey, 12, 8);
                ByteUtil.fillRange(macKeyRight, 0, 0, 8);
                ByteUtil.copyBytes(macKcv, 0, workKey, 20, 4);
                ByteUtil.fillRange(trackKeyLeft, 0, 0, 8);
                ByteUtil.fillRange(trackKeyRight, 0, 0, 8);
                ByteUtil.fillRange(trackKcv, 0, 0, 4);
                keyLength = 1;
                break;
            case SIGNALEMAG:
                // SIGNALEMAG expects 36 bytes: three single-length 12-byte groups with the right
                // halves zeroed.
                if (len != 36) {
                    result.commResult = ConnectState.PARAMSERR;
                    return result;
                }
                ByteUtil.copyBytes(pinKeyLeft, 0, workKey, 0, 8);
                ByteUtil.fillRange(pinKeyRight, 0, 0, 8);
                ByteUtil.copyBytes(pinKcv, 0, workKey, 8, 4);
                ByteUtil.copyBytes(macKeyLeft, 0, workKey, 12, 8);
                ByteUtil.fillRange(macKeyRight, 0, 0, 8);
                ByteUtil.copyBytes(macKcv, 0, workKey, 20, 4);
                ByteUtil.copyBytes(trackKeyLeft, 0, workKey, 24, 8);
                ByteUtil.fillRange(trackKeyRight, 0, 0, 8);
                ByteUtil.copyBytes(trackKcv, 0, workKey, 32, 4);
                keyLength = 1;
                break;
            default:
                // Other modes skip the length check and send all-zero fields with key length 1.
                keyLength = 1;
                break;
        }

        cmd.appendByte(keyIndex.toByte());
        // 2 marks double-length keys and 1 single-length keys.
        cmd.appendByte((byte) keyLength);
        cmd.appendBytes(pinKeyLeft);
        cmd.appendBytes(pinKeyRight);
        cmd.appendBytes(pinKcv);
        cmd.appendBytes(macKeyLeft);
        cmd.appendBytes(macKeyRight);
        cmd.appendBytes(macKcv);
        cmd.appendBytes(trackKeyLeft);
        cmd.appendBytes(trackKeyRight);
        cmd.appendBytes(trackKcv);
        Response ret = CommManager.send(cmd);

        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        new StringBuilder().append("LoadWorkKey Result:").append(result.success);
        return result;
    }

    /**
     * Sends index, mode and flag, then the three key blocks raw, with a 10 second wait.
     */
    public static WorkKeyResult loadWorkKeyGroup(KeyIndex keyIndex, CryptoMode cryptoMode, byte flag, byte[] pinKey, byte[] macKey, byte[] trackKey) {
        Command cmd = new Command(0x3A26);
        WorkKeyResult result = new WorkKeyResult();
        cmd.appendByte(keyIndex.toByte());
        cmd.appendByte(cryptoMode.toByte());
        cmd.appendByte(flag);
        cmd.appendBytes(pinKey);
        cmd.appendBytes(macKey);
        cmd.appendBytes(trackKey);
        Response ret = CommManager.sendWithTimeout(cmd, 10000);
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        return result;
    }

    /**
     * The length byte taken from the PIN block describes both blocks.
     */
    public static WorkKeyResult loadWorkKeyBlock(KeyIndex keyIndex, WorkKeyAlgorithm algType, byte[] workKeyBlockPin, byte[] workKeyBlockMac) {
        Command cmd = new Command(0x1A28);
        WorkKeyResult result = new WorkKeyResult();
        cmd.appendByte(keyIndex.toByte());
        cmd.appendByte((byte) workKeyBlockPin.length);
        cmd.appendByte(algType.toByte());
        cmd.appendBytes(workKeyBlockPin);
        cmd.appendBytes(workKeyBlockMac);
        Response ret = CommManager.sendWithTimeout(cmd, 10000);

        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.success = (ret.readByte() == 0 ? true : false);
        }
        return result;
    }

    /**
     * keyExists is true for a 0 reply byte.
     */
    public static BoolStatusResult checkKeyExists(KeyIndex keyIndex) {
        Command cmd = new Command(0x3A24);
        cmd.appendByte(keyIndex.toByte());
        Response ret = CommManager.send(cmd);
        BoolStatusResult result = new BoolStatusResult();
        if ((result.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            result.keyExists = ret.readByte() == 0;
        }
        return result;
    }

    /**
     * Same code as sendExtCommand, but sends the raw parameters. It returns the reply byte, or -1
     * when the exchange fails.
     */
    public static int updateWorkKey(byte[] params) {
        Command cmd = new Command(0x800E);
        new StringBuilder().append("updateWorkKey data.length").append(params.length);
        cmd.appendData(params, params.length);

        Response ret = CommManager.sendWithTimeout(cmd, 10 * 1000);
        ConnectState state = ret.getCommResult();
        byte result;
        if (state == ConnectState.NOERROR) {
            result = ret.readByte();
        } else {
            new StringBuilder().append("updateWorkKey ").append(state.getDescription());
            result = -1;
        }
        return result;
    }

    /**
     * Runs a card trade described by param. For a sale with amount 0, it first prompts for the
     * amount on the device. It then sends the packed transaction, waits for card and PIN entry,
     * and parses the reply with the final amount attached.
     */
    public static CardReadResult startTrade(TransactionParam param) {
        CardReadResult result = new CardReadResult();
        Controller.pinListener = param.getPinCallback();
        // Only sales prompt; other functions with amount 0 go to the device as is.
        if (param.getAmount() == 0L && param.getTradeFunction() == TradeFunction.FUNC_SALE) {
            TransactionParam.PinCallback pinListener = Controller.pinListener;
            if (pinListener != null) {
                // Step 4 is reported to the callback before the amount prompt.
                pinListener.onStep((byte) 4);
            }
            AmountInputResult amountRet = inputAmount(param.getAmountTimeout(), param.getAmountTip());
            result.commResult = amountRet.commResult;
            if (amountRet.commResult != ConnectState.NOERROR) {
                return result;
            }
            // A cancelled or failed prompt returns with commResult NOERROR and resultCode 0,
            // before any trade command is sent.
            if (amountRet.resultCode != 0) {
                result.resultCode = 0;
                return result;
            }
            // The 12-digit amount text is parsed as a long: "000000001000" becomes 1000.
            param.setAmount(Long.parseLong(amountRet.amount));
        }
        Command cmd = new Command(0x8009);
        param.pack(cmd);
        // Both timeouts are read unsigned and summed with 10 spare seconds: 60 and 30 give 100000
        // ms.
        Response ret = CommManager.sendWithTimeout(cmd,
                (ByteUtil.toUnsigned(param.getCardTimeout()) + ByteUtil.toUnsigned(param.getPinTimeout()) + 10) * 1000);
        if ((result.commResult = ret.getCommResult()) == ConnectState.NOERROR) {
            result.parse(ret);
            result.setAmount(param.getAmount());
        }
        Controller.pinListener = null;
        return result;
    }

    /**
     * Runs startTrade in mode 6 with the function's tag list plus the PAN sequence number. On
     * success it pads missing tracks and computes a MAC over the transaction id, track data,
     * expiry and device serial number.
     */
    public static CardReadResult startTradeWithMac(TransactionParam param) {
        // The flag is 0 only when the other amount is positive and larger than the amount.
        if (param.getOtherAmount() > 0L && param.getOtherAmount() > param.getAmount()) {
            param.setAmountCheckFlag((byte) 0);
        } else {
            param.setAmountCheckFlag((byte) 1);
        }
        param.setTradeMode((byte) 6);
        List<byte[]> tags = buildFuncList(param.getTradeFunction());
        tags.add(TlvTags.PAN_SEQ_NO);
        param.setTagList(tags);
        CardReadResult result = startTrade(param);
        if (result.isSuccess()) {
            String track2 = result.track2;
            String track3 = result.track3;
            // Empty tracks become 24 F characters so the MAC input keeps a fixed shape.
            if (track3 == null || track3.length() == 0) {
                result.track3 = "FFFFFFFFFFFFFFFFFFFFFFFF";
            }
            String track1 = result.track1;
            if (track1 == null || track1.length() == 0) {
                result.track1 = "FFFFFFFFFFFFFFFFFFFFFFFF";
            }
            String track3Data = result.track3;
            String expiry = result.getExpiryDate();
            // The serial number comes from the cache, so one device read serves later trades until
            // connectPos resets it.
            if (posInfo == null) {
                posInfo = readPosInfo();
            }
            // The transaction id goes in as hex of its bytes, so "AB" contributes "4142", followed
            // by track 2, track 3, expiry and the serial number.
            String macData = ByteUtil.toHexString(param.getTransId().getBytes()) + track2 + track3Data + expiry + posInfo.sn;
            byte[] macBytes = ByteUtil.stringToBytes(macData, macData.length(), 0);
            result.mac = ByteUtil.toHexString(calcMac(EncryptionType.ENCRYPTION_MAC_UPAY, macBytes, macBytes.length).mac);
        }
        return result;
    }

    /**
     * Requests card data for the given tags, concatenated into one LV block, plus a key text and a
     * data string. It returns null for a null or empty tag list.
     */
    public static CardReadResult readCardWithTags(List<byte[]> tags, String key, String data) {
        if (tags != null && tags.size() != 0) {
            CardReadResult result = new CardReadResult();
            Command cmd = new Command(0x8019);
            int totalLength = 0;
            for (byte[] tag : tags) {
                totalLength += tag.length;
            }
            byte[] request = new byte[totalLength];
            int offset = 0;
            for (byte[] tag : tags) {
                System.arraycopy(tag, 0, request, offset, tag.length);
                offset += tag.length;
            }
            cmd.appendLvData(request);
            cmd.appendText(key);
            cmd.appendString(data);
            Response ret = CommManager.send(cmd);
            if ((result.commResult = ret.getCommResult()) == ConnectState.NOERROR) {
                result.parse(ret);
            }
            return result;
        }
        return null;
    }

    /**
     * Decodes a swipe reply: a 0 status byte, then card number, expiry, service code, the two
     * track lengths and the tracks, and finally 8 check bytes.
     */
    public static SwipeDataResult parseSwipeResult(Response ret, TrackKind trackKind) {
        SwipeDataResult result = new SwipeDataResult();
        if ((result.commResult = ret.getCommResult()) == ConnectState.NOERROR) {
            boolean success;
            if (ret.readByte() == 0) {
                success = true;
            } else {
                success = false;
            }
            result.success = success;
            if (success) {
                result.trackKind = trackKind;
                result.cardNo = ret.readLvString(false);
                result.expDate = ret.readHex(2);
                result.serviceCode = ret.readBytes(3);
                result.track2Len = ret.readByte();
                result.track3Len = ret.readByte();
                String track2 = result.track2 = ret.readLvString(true);
                // For manufacturer 0, each track is cut to its declared length: with track2Len 37,
                // only the first 37 characters of the read string are kept.
                if (manufacturerId == 0) {
                    result.track2 = track2.substring(0, result.track2Len);
                }
                String track3 = result.track3 = ret.readLvString(true);
                if (manufacturerId == 0) {
                    result.track3 = track3.substring(0, result.track3Len);
                }
                result.checkData = ret.readBytes(8);
            }
        }
        return result;
    }

    /**
     * Waits 5 seconds for the swipe reply.
     */
    public static SwipeDataResult readSwipeCard(SwipeKind swipeKind, TrackKind trackKind) {
        Command cmd = new Command(0xD122);
        cmd.appendByte(swipeKind.toByte());
        cmd.appendByte(trackKind.toByte());
        return parseSwipeResult(CommManager.sendWithTimeout(cmd, 5000, 3), trackKind);
    }

    /**
     * Checks the three identifiers before sending: trace number 6 characters, date 4 and reference
     * 12. Otherwise it throws IllegalArgumentException. The result is true for a 0 reply byte,
     * followed by an LV data block.
     */
    public static TransQueryResult queryTransaction(byte timeout, String traceNo, String transDate, String referenceNo) throws IllegalArgumentException {
        if (traceNo == null || traceNo.length() != 6) {
            throw new IllegalArgumentException("\u6d41\u6c34\u53f7\u957f\u5ea6\u4e0d\u4e3a6");
        }
        if (transDate == null || transDate.length() != 4) {
            throw new IllegalArgumentException("\u4ea4\u6613\u65e5\u671f\u957f\u5ea6\u4e0d\u4e3a4");
        }
        if (referenceNo == null || referenceNo.length() != 12) {
            throw new IllegalArgumentException("\u53c2\u8003\u53f7\u957f\u5ea6\u4e0d\u4e3a12");
        }
        Command cmd = new Command(0x9018);
        cmd.appendByte(timeout);
        cmd.appendText(traceNo);
        cmd.appendText(transDate);
        cmd.appendText(referenceNo);
        // The timeout byte is multiplied as signed, so only values up to 127 give a positive wait.
        Response ret = CommManager.sendWithTimeout(cmd, timeout * 1000);
        TransQueryResult result = new TransQueryResult();
        result.commResult = ret.getCommResult();
        if (ret.getCommResult() == ConnectState.NOERROR) {
            result.setResult(ret.readByte() == 0);
            result.setData(ret.readData());
        }
        return result;
    }

    /**
     * Creates a swiper with no callback.
     */
    public static Swiper createSwiper() {
        return newSwiper((SwiperCallback) null);
    }

    public static Swiper newSwiper(SwiperCallback callback) {
        return new CardSwiper(callback);
    }

    /**
     * Reads a 15-character serial number, trimmed, then device type and flag bytes and three LV
     * version strings. newFirmware is set by checking the firmware string. posInfo is not updated
     * here.
     */
    public static DeviceInfoResult readDeviceInfo() {
        Response ret = CommManager.send(new Command(0xF101));
        DeviceInfoResult res = new DeviceInfoResult();
        if ((res.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            res.sn = ret.readString(15);
            res.sn = res.sn.trim();
            res.deviceType = ResultMapper.toDeviceType(ret.readByte());
            res.deviceFlag = ret.readByte();
            res.firmwareVersion = ret.readLvString(false);
            res.bootVersion = ret.readLvString(false);
            res.hardwareVersion = ret.readLvString(false);
            res.newFirmware = isVersionSupported(res.firmwareVersion);
        }
        return res;
    }

    /**
     * Reads the same layout as readPosInfo, but skips the software version and stores "1.0.00" as
     * the firmware version. newFirmware is left unset. The result is cached in posInfo.
     */
    public static DeviceInfoResult readPosInfoSimple() {
        Response ret = CommManager.send(new Command(0x8008));
        DeviceInfoResult res = new DeviceInfoResult();
        if ((res.commResult = ret.getCommResult()) == (ConnectState.NOERROR)) {
            res.sn = ret.readLvString(false);
            res.sn = res.sn.trim();
            res.deviceType = ResultMapper.toDeviceType(ret.readByte());
            res.deviceFlag = ret.readByte();
            ret.readLvString(false);//skip software version
            // "1.0.00" contains no ".EN", so a firmware size check run on this value would allow
            // any size.
            res.firmwareVersion = "1.0.00";
            res.bootVersion = ret.readLvString(false);
            res.hardwareVersion = ret.readLvString(false);
            posInfo = res;
        }
        return res;
    }

    /**
     * Reads device info and caches it in posInfo. Fields are decoded only when the reply echoes
     * the 0x8008 code.
     */
    public static DeviceInfoResult readPosInfo() {
        Response ret = CommManager.send(new Command(0x8008));
        DeviceInfoResult result = new DeviceInfoResult();
        result.commResult = ret.getCommResult();
        new StringBuilder().append("readPosInfo getCmd:").append(ret.getCommand());
        new StringBuilder().append("readPosInfo commResult:").append(result.commResult);
        // Checking the echoed command code rejects a reply that belongs to a different request.
        if (result.commResult == ConnectState.NOERROR && ret.getCommand() == 0x8008) {
            result.sn = (ret.readLvString(false));
            result.sn = result.sn.trim();
            result.deviceType = (ResultMapper.toDeviceType(ret.readByte()));
            result.deviceFlag = (ret.readByte());
            result.firmwareVersion = (ret.readLvString(false));
            result.bootVersion = (ret.readLvString(false));
            result.hardwareVersion = (ret.readLvString(false));
            result.newFirmware = (isVersionSupported(result.firmwareVersion));
            posInfo = result;
        } else {
            // Any failure, including transport errors, is reported as PARAMSERR, so callers cannot
            // tell the original cause from this result.
            result.commResult = (ConnectState.PARAMSERR);
        }
        return result;
    }
}
