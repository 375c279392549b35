/*
 * Facade over the reader's Controller and a KeyManager, kept as a lazily created singleton. It
 * connects over Bluetooth, reads cards, loads double-length keys into index 0 and computes MACs.
 * It also gathers device information into a string map. Most methods pass straight through to
 * Controller and reduce its result to a boolean, byte array or map. setDeviceParam and the two
 * terminal fields of getDeviceInfo go through the KeyManager instead.
 */
package com.mf.mpos.terminalapi;

import android.content.Context;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.util.ByteUtils;
import com.mf.yeepay.mpos.support.SupportKey;

import java.util.HashMap;

public class KszfApi {

    private static final String TAG = "kszfApi";
    /**
     * Created with the facade and used for device parameters in setDeviceParam and getDeviceInfo.
     */
    public com.mf.mpos.yeepay.KeyManager yeepayApi = new com.mf.mpos.yeepay.KeyManager();

    public static KszfApi instance;
    public Context context;



    public KszfApi(Context context) {
        this.context = context;
    }

    public static KszfApi getInstance(Context ctx) {
        if (instance == null) {
            // The first context fixes the instance, and later ones are ignored here, though
            // initBluetooth replaces the stored context.
            instance = new KszfApi(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * 计算mac 对数据进行密钥加密
     * @return 失败时返回 null
     */
    public byte[] encryptMac(byte[] inp, int len) {

        CryptoResult r = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_UPAY, inp, len);
        // Any state other than NOERROR yields null, so callers must check before using the MAC.
        if (r.state.equals(PosConstants.ConnectState.NOERROR)) {
            return r.data;
        }
        return null;
    }

    /**
     * 设置设备参数
     * @param key SupportKey 的名称
     */
    public boolean setDeviceParam(String key, String value) {
        // key must match a SupportKey constant name exactly.
        boolean ok = yeepayApi.setParam(SupportKey.valueOf(key), value);
        return ok;
    }

    /**
     * 终端刷卡
     */
    public CardReadResult execute(TransactionParam txnParam) {
        return Controller.readCard(txnParam);
    }

    /***
     *   导入密钥（KEK，索引0，双倍长）
     *   keyValue 分前后两段导入，keyChecksum 为校验值
     */
    public boolean loadKey(int keyIndex, String keyValue, String keyChecksum) {
        // The key is taken from keyValue in two parts and the checksum from keyChecksum. It always
        // goes to KEK slot INDEX0 as DOUBLE length.
        byte[] bytesKey = ByteUtils.hexSubBytes(keyValue, 0, 16, 0);
        byte[] bytesKeyAppend = ByteUtils.hexSubBytes(keyValue, 16, 16, 0);
        byte[] bytesChecksum = ByteUtils.hexSubBytes(keyChecksum, 0, 8, 0);
        return Controller.loadKeys(
                PosConstants.KeyType.KEK, PosConstants.KeyIndex.INDEX0, PosConstants.KeyLength.DOUBLE, bytesKey, bytesKeyAppend, bytesChecksum).success;
    }

    /***
     * 连接蓝牙设备
     */
    public boolean connectDevice(String blueToothName) {
        Controller.connectPos(blueToothName);
        // The result is whatever isConnected reports once connectPos returns.
        return Controller.isConnected();
    }

    public void initBluetooth(Context context) {
        // Keeps the application context, while initConnection receives the context passed in.
        this.context = context.getApplicationContext();
        Controller.initConnection(context, PosConstants.ConnectionType.BLUETOOTH, 34);
    }

    /**
     * 关闭蓝牙连接通道
     */
    public void disconnect(){

        Controller.setAudioMode();

        Controller.resetConnection();

        Controller.resetReader();
    }

    public boolean clearState() {
        Controller.resetConnection();
        // Returns true whatever resetConnection does.
        return true;
    }

    /***
     * 复位设备
     */
    public void reset(){
        Controller.setAudioMode();
        Controller.queryBoot();
    }

    /**
     * 获取设备信息
     *          sn                  设备序列号
     *          btype               设备类型
     *          sdkVer              SDK的版本号
     *          posVer              终端程序的版本号
     *          dataVer             终端参数数据的版本号
     *          DeviceParamTrmnlNo  终端号
     *          DeviceParamFlowNo   流水号
     */
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        DeviceInfoResult deviceInfoResult = Controller.readPosInfo();
        map.put("sn", deviceInfoResult.serialNumber);
        // deviceType is a byte rendered in decimal, so 3 becomes "3".
        map.put("btype", Byte.toString(deviceInfoResult.deviceType));
        map.put("sdkVer", Controller.getVersion());
        map.put("posVer", deviceInfoResult.posVersion);
        map.put("dataVer", deviceInfoResult.dataVersion);
        // These two values come from the KeyManager, not from readPosInfo.
        String param = yeepayApi.getParam(SupportKey.DeviceParamTrmnlNo);
        map.put("DeviceParamTrmnlNo", param);
        String param2 = yeepayApi.getParam(SupportKey.DeviceParamFlowNo);
        map.put("DeviceParamFlowNo", param2);
        return map;
    }

    /**
     *  按指定模式导入双倍长密钥（索引0）
     * @param macType  未使用
     * @param iMacFlag 未使用
     * @param macIndex 按十进制解析为一个字节后传给设备
     * @param macLen   密钥数据，分前后两段导入
     * @param macData  校验值
     * @return 是否成功
     */
    public boolean calculateMac(int macType, int iMacFlag, String macIndex, String macLen, String macData) {
        byte[] bytesMacData = ByteUtils.hexSubBytes(macLen, 0, 16, 0);
        byte[] bytesMacKey = ByteUtils.hexSubBytes(macLen, 16, 16, 0);
        byte[] bytesMacChecksum = ByteUtils.hexSubBytes(macData, 0, 8, 0);
        // macIndex must be a decimal in -128..127. "5" gives 5, while "200" makes Byte.parseByte
        // throw NumberFormatException.
        byte macLenByte = Byte.parseByte(macIndex);
        return Controller.loadKeyWithMode(
                PosConstants.KeyIndex.INDEX0, PosConstants.CryptoMode.DOUBLE,
                macLenByte, bytesMacData, bytesMacKey, bytesMacChecksum).success;
    }
}
