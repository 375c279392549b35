// Stand-in for com.yeepay.mpos.money.manager.PosManagerListener: the yeepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.yeepay.mpos.money.manager;

public class PosManagerListener {
    public PosManagerListener() {}
    public void onBackMposHome(boolean a0) { }
    public void onBatteryElectricity(java.lang.String a0) { }
    public void onDetectedCard(int a0) { }
    public void onDevQrcode(boolean a0) { }
    public void onDeviceConnected() { }
    public void onDeviceConnectedFailed() { }
    public void onDeviceDisconnected() { }
    public void onDeviceListRefresh(java.util.List<android.bluetooth.BluetoothDevice> a0) { }
    public void onEncryptPin(java.lang.String a0) { }
    public void onEncryptionData(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { }
    public void onError(int a0) { }
    public void onNeedInsertICCard() { }
    public void onPBOCSecondResult(java.lang.String a0) { }
    public void onPinMac(java.lang.String a0, java.lang.String a1) { }
    public void onPressCancelKey() { }
    public void onReturnCardInfo(java.util.Map<java.lang.String,java.lang.String> a0) { }
    public void onReturnDeviceInfo(java.util.Map<java.lang.String,java.lang.String> a0) { }
    public void onTimeout() { }
    public void onUpdateMasterKey(boolean a0) { }
    public void onUpdateWorkingKey(boolean a0) { }
    public void onWaitingForCardSwipe() { }
}
