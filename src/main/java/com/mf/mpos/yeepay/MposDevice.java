/*
 * Adapts the static Controller reader API to the Device and CryptoDevice interfaces, turning each
 * call into a Controller command and mapping its result to a boolean, byte array, Date or null.
 * The key and data methods return true only when the result state equals ConnectState.NOERROR.
 * Terminal parameters are not read through Controller but kept in a KeyManager held by each
 * instance, which getParam, setParam, setParams, getParams and nextFlowNo all share. deriveKey and
 * verify split the master key the same way, so a key loaded by one checks against the same halves
 * in the other.
 */
package com.mf.mpos.yeepay;

import android.util.Log;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosEnums.ConnectState;
import com.mf.mpos.pub.PosEnums.ConnectionType;
import com.mf.mpos.pub.PosEnums.CryptoMode;
import com.mf.mpos.pub.PosEnums.DataOp;
import com.mf.mpos.pub.PosEnums.EncryptionType;
import com.mf.mpos.pub.PosEnums.KeyIndex;
import com.mf.mpos.pub.PosEnums.KeyKind;
import com.mf.mpos.pub.PosEnums.KeyOp;
import com.mf.mpos.pub.PosEnums.KeyScheme;
import com.mf.mpos.pub.result.BaseResult;
import com.mf.mpos.pub.result.MasterKeyResult;
import com.mf.mpos.pub.result.TextResult;
import com.mf.yeepay.mpos.support.CryptoDevice;
import com.mf.yeepay.mpos.support.Device;
import com.mf.yeepay.mpos.support.DeviceParam;
import com.mf.yeepay.mpos.support.Display;
import com.mf.yeepay.mpos.support.KeyUsage;
import com.mf.yeepay.mpos.support.Printer;
import com.mf.yeepay.mpos.support.SessionData;
import com.mf.yeepay.mpos.support.Transaction;
import com.dorvafen.protocol.PosChannel;
import com.dorvafen.protocol.PosCommand;
import com.dorvafen.protocol.PosResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no connection of its own: every reader call goes through the static Controller, so it acts
 * on whichever reader Controller is connected to at that moment.
 */
public class MposDevice implements Device, CryptoDevice {
    private static String TAG = MposDevice.class.getSimpleName() + "mf";
    /**
     * Bluetooth name the reader was found under, or "" for BLE; only the two MP checks read it,
     * and null is allowed there.
     */
    private String deviceName;
    /**
     * Shared by the parameter getters and setters and by nextFlowNo, so writing DeviceParamFlowNo
     * changes the next number handed out.
     */
    private KeyManager paramStore = new KeyManager();

    public MposDevice(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void setDate(Date date) {
        // The date is sent as 14 digits, year, month, day, hour, minute and second with no
        // separators; a failure is only logged, so the caller cannot tell whether the clock was
        // set.
        BaseResult baseResult = Controller.setDatetime(new SimpleDateFormat("yyyyMMddHHmmss").format(date), 5000);

        if (!baseResult.state.equals(ConnectState.NOERROR)) {
            Log.e(TAG, "setDeviceDate =" + baseResult.state.name());
        }
    }

    @Override
    public boolean clearKeys() {
        if (!Controller.keyOperation(KeyOp.CLEAR, null).state.equals(ConnectState.NOERROR)) {
            return false;
        }
        return true;
    }

    @Override
    public Date readDate() {
        // Parses the same 14-digit pattern setDate writes; on a ParseException the trace is
        // printed and null is returned, so callers must check for null.
        TextResult textResult = Controller.readDate();
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = formatter.parse(textResult.text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public String readPosInfo() {
        String info = Controller.readPosInfoNew().info;
        return info;
    }

    @Override
    public int nextFlowNo() {
        int traceNo = 0;
        // Example: stored "41" becomes 42, which is stored and returned; "999998" becomes 999999,
        // hits the limit, so 0 is stored and returned, and 999999 itself is never handed out. A
        // missing or non-numeric value makes parseInt throw, the catch swallows it, nothing is
        // stored and 0 is returned on every call until a numeric value is set.
        String trace = paramStore.get(DeviceParam.DeviceParamFlowNo);
        try {
            // the flow number wraps to 0 when it reaches 999999
            int maxTrace = 999999;
            traceNo = Integer.parseInt(trace);
            traceNo++;
            if (traceNo >= maxTrace) {
                traceNo = 0;
            }
            paramStore.put(DeviceParam.DeviceParamFlowNo, String.valueOf(traceNo));
        } catch (Exception e) {

        }
        return traceNo;
    }

    @Override
    public Transaction newTransaction() {
        // Each call returns a new TransactionImpl.
        Transaction transaction = new TransactionImpl();
        return transaction;
    }

    @Override
    public boolean isMpBluetooth() {
        // Over BLE the answer is false whatever the name; otherwise the name must begin with "MP".
        // isMpDevice applies the same test.
        if (Controller.getDeviceType() == ConnectionType.BLE) {
            return false;
        }

        if (deviceName != null && deviceName.startsWith("MP")) {
            return true;
        }

        return false;

    }

    @Override
    public boolean isMpDevice() {
        // MposDriver's BLE connect names the device "", so both MP checks report false for BLE
        // readers either way.
        if (Controller.getDeviceType() == ConnectionType.BLE) {
            return false;
        }

        if (deviceName != null && deviceName.startsWith("MP")) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isSimulated() {
        return false;
    }

    @Override
    public boolean isConnected() {
        boolean bRet = Controller.isConnected();
        return bRet;
    }

    /**
     * MposDriver calls this on the old device before replacing it; here it does nothing.
     */
    @Override
    public void release() {

    }

    @Override
    public String getParam(DeviceParam param) {
        return paramStore.get(param);
    }

    @Override
    public boolean addKey(byte[] key) {
        if (!Controller.keyOperation(KeyOp.ADD, key).state.equals(ConnectState.NOERROR)) {
            return false;
        }
        return true;
    }

    @Override
    public byte[] encryptData(byte[] keyIndex) {
        // unencrypted data
        byte[] srcData = keyIndex;

        // Runs calcMac in EBC mode over the whole argument and returns the result's data; a null
        // argument throws NullPointerException when its length is read.
        return Controller.calcMac(EncryptionType.EBC, srcData,
                srcData.length).data;
    }

    @Override
    public boolean clearKeyStore(byte[] keySlotIndex) {
        // true only when the data clear reports NOERROR.
        if (!Controller.dataOperation(DataOp.CLEAR, null).state.equals(ConnectState.NOERROR)) {
            return false;
        }
        return true;
    }

    @Override
    public void setParam(DeviceParam param, String value) {
        paramStore.put(param, value);
    }

    @Override
    public byte[] deriveKey(byte[] masterKey) {
        // Bytes 0-7 of masterKey are the enc half and bytes 8-15 the mac half, as in verify, and
        // the pck part is 4 zero bytes. masterKey must hold at least 16 bytes, or arraycopy throws.
        byte[] byteMasterEnc = new byte[8];
        byte[] byteMasterMac = new byte[8];
        byte[] byteMasterPck = new byte[4];

        System.arraycopy(masterKey, 0, byteMasterEnc, 0, 8);
        System.arraycopy(masterKey, 8, byteMasterMac, 0, 8);

        MasterKeyResult result = Controller.loadKeys(KeyKind.KEK_FIXED, KeyIndex.INDEX0,
                KeyScheme.DOUBLE, byteMasterEnc, byteMasterMac, byteMasterPck);


        // The loaded key is returned only on NOERROR; any other state gives null, so callers must
        // test for it.
        if (result.state.equals(ConnectState.NOERROR)) {
            return result.key;
        }
        return null;
    }

    @Override
    public void disconnect() {
        // The connection is reset before the reader; paramStore is left alone, so parameters
        // survive a disconnect.
        Controller.resetConnection();
        Controller.resetReader();
    }

    @Override
    public void setParams(Map<DeviceParam, String> params) {
        paramStore.putAll(params);
    }

    @Override
    public Map<DeviceParam, String> getParams(List<DeviceParam> params) {

        // Which keys come back and what a missing key maps to is decided by KeyManager.
        return paramStore.getAll(params);
    }

    @Override
    public boolean addData(byte[] keySlotIndex, byte[] data) {
        // The data is sent with DataOp.ADD; true only on NOERROR.
        if (!Controller.dataOperation(DataOp.ADD, data).state.equals(ConnectState.NOERROR)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean verify(byte[] masterKey, byte[] checkValue) {
        byte[] byteMasterEnc = new byte[8];
        byte[] byteMasterMac = new byte[8];
        System.arraycopy(masterKey, 0, byteMasterEnc, 0, 8);
        System.arraycopy(masterKey, 8, byteMasterMac, 0, 8);

        MasterKeyResult result = Controller.verifyKeys(KeyKind.KEK_FIXED, KeyIndex.INDEX0, KeyScheme.DOUBLE, byteMasterEnc, byteMasterMac, checkValue);
        boolean bRet;
        // true only when the command succeeded and the reader reported the key verified; a failed
        // command and a mismatch both give false, so callers cannot tell them apart.
        if (result.state.equals(ConnectState.NOERROR)) {
            if (result.verified) {
                bRet = true;
            } else {
                bRet = false;
            }
        } else {
            bRet = false;
        }
        return bRet;
    }

    @Override
    public byte[] transmit(byte[] prefix, byte[] payload) {
        PosCommand command = new PosCommand(0x1A25);
        // The prefix goes before the payload in the command body; on NOERROR the reply is
        // response.getData(8), on any other result code null.
        command.append(prefix);
        command.append(payload);
        PosResponse response = PosChannel.execute(command);
        if (response.getResultCode() == ConnectState.NOERROR) {
            return response.getData(8);
        }
        return null;
    }

    @Override
    public boolean sign(KeyUsage usage, byte[] keyData, byte[] checkValue) {
        byte signMode = 0x01;
        // Mode 0x02 is used for MAC_KEY and 0x01 for every other usage; keyData fills both data
        // arguments of signData, and only the verified flag of the result is returned.
        if (usage == KeyUsage.MAC_KEY)
        {
            signMode = 0x02;
        }

        boolean bRet = Controller.signData(KeyIndex.INDEX0, CryptoMode.SIGNALE, signMode, keyData, keyData, checkValue).verified;
        return bRet;
    }

    @Override
    public Display getDisplay() {
        // Display, session data and printer are not provided: each of these getters returns null,
        // so callers must check before use.
        return null;
    }

    @Override
    public SessionData getSessionData() {
        return null;
    }

    @Override
    public Printer getPrinter() {
        return null;
    }
}
