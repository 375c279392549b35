/*
 * Turns each device operation into a command code plus payload bytes and posts it on the default
 * EventBus as a RequestData, so callers never touch the transport and get no reply here;
 * onUpdateCore instead hands a path to OtaUpdater.
 */
package oaf.datahub.protocol;

import oaf.datahub.device.OtaUpdater;

import org.greenrobot.eventbus.EventBus;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class CmdMgr {
    /**
     * Created eagerly when the class loads, so getInstance needs no null check or locking.
     */
    private static CmdMgr instance = new CmdMgr();

    private CmdMgr() {

    }

    public static CmdMgr getInstance() {
        return instance;
    }

    private void sendRequest(byte[] cmd, byte[] data) {
        EventBus.getDefault().post(new RequestData(cmd, data));
    }

    // 验证
    public void auth(String appid) {
        byte[] data = ByteUtils.stringToBytes("XGDPOS-K100");
        ReaderSdkLogger.info("Auth:{}", ByteUtils.toHexDump(data));
        sendRequest(PackageUtils.CMD_AUTH, data);
    }

    public void echo(byte[] data) {
        sendRequest(PackageUtils.CMD_TERMINAL_ECHO, data);
    }

    public void getBat() {
        // Commands without a payload send an empty array, never null.
        sendRequest(PackageUtils.CMD_GET_BAT, new byte[0]);
    }

    public void getDevInfo() {
        sendRequest(PackageUtils.CMD_DEVICE_GET_INFO, new byte[0]);
    }

    public void getDeviceTime() {
        sendRequest(PackageUtils.CMD_GET_DEVICE_TIME, new byte[0]);
    }

    public void getHWVer() {
        sendRequest(PackageUtils.CMD_GET_HW_VER, new byte[0]);
    }

    public void get_calMac(byte[] mac) {
        if (mac == null) {
            return;
        }
        ReaderSdkLogger.debug("data length {}", mac.length);
        // Payload is a two-byte length prefix from ByteUtils.toLengthBytes followed by the raw
        // bytes: an 8-byte input gives a 10-byte buffer with the data starting at index 2. A null
        // input sends nothing.
        byte[] data = new byte[mac.length + 2];
        byte[] b = ByteUtils.toLengthBytes(mac.length);
        data[0] = b[0];
        data[1] = b[1];
        ReaderSdkLogger.debug("buffer[0] , buffer[1] {},{}", data[0], data[1]);
        System.arraycopy(mac, 0, data, 2, mac.length);
        ReaderSdkLogger.debug("buffer length {}", data.length);

        sendRequest(PackageUtils.CMD_SET_MAC, data);
    }

    public void get_psamNo() {
        sendRequest(PackageUtils.CMD_GET_SN, new byte[0]);
    }

    public void onUpdateCore(String path) {
        OtaUpdater.getInstance().startOta(path);
    }

    public void opBT(boolean isOpen, String mac) {
        byte[] data = new byte[7];
        data[0] = (byte) (isOpen ? 0x01 : 0x00);
        // Layout is one on/off flag byte then six bytes parsed from the hex string with colons
        // stripped; a string yielding fewer than six bytes makes arraycopy throw.
        System.arraycopy(ByteUtils.hexToBytes(mac.replace(":", "")), 0, data, 1, 6);

        sendRequest(PackageUtils.CMD_OP_BT, data);
    }

    public void powerOffIC() {
        sendRequest(PackageUtils.CMD_ICC_POWER_OFF, new byte[]{0x00});
    }

    public void setSN(String sn) {
        // getBytes uses the platform default charset.
        sendRequest(PackageUtils.CMD_SET_SN, sn.getBytes());
    }


}
