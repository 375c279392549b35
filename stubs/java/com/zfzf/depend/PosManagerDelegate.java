// Stand-in for com.zfzf.depend.PosManagerDelegate: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend;

public class PosManagerDelegate {
    public PosManagerDelegate() {}
    public void onAddAidSuccess() { }
    public void onAddRidSuccess() { }
    public void onCancelReadCard() { }
    public void onDeviceConnected() { }
    public void onDeviceDisConnected() { }
    public void onGenerateQRCodeSuccess() { }
    public void onGetCalcMacResult(java.lang.String a0) { }
    public void onGetCardNumber(java.lang.String a0) { }
    public void onGetDeviceBattery(boolean a0) { }
    public void onGetDeviceInfo(com.zfzf.depend.entity.DeviceInfoEntity a0) { }
    public void onGetICCardWriteback(boolean a0) { }
    public void onGetReadCardInfo(com.zfzf.depend.entity.CardInfoEntity a0) { }
    public void onGetReadInputInfo(java.lang.String a0) { }
    public void onGetTransactionInfoSuccess(java.lang.String a0) { }
    public void onGetTransportSessionKey(java.lang.String a0) { }
    public void onReceiveErrorCode(int a0, java.lang.String a1) { }
    public void onScannerResult(android.bluetooth.BluetoothDevice a0) { }
    public void onSetTransactionInfoSuccess() { }
    public void onUpdateFirmwareProcess(float a0) { }
    public void onUpdateFirmwareSuccess() { }
    public void onUpdateMasterKeySuccess() { }
    public void onUpdateWorkingKeySuccess() { }
}
