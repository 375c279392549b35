// Stand-in for com.lk.qf.pay.mpos.YLMPOS: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.mpos;

public interface YLMPOS {
    default void cancelOperate(com.lk.qf.pay.callback.CancelOperateListener a0) { }
    default void connect(java.lang.String a0, com.lk.qf.pay.callback.ConnectListener a1) { }
    default void des3Encrypt(int a0, int a1, java.lang.String a2, com.lk.qf.pay.callback.Des3EncryptListener a3) { }
    default void disconnect(com.lk.qf.pay.callback.DisconnectMPosListener a0) { }
    default void getCardInfo(int a0, byte a1, int a2, int a3, int a4, int a5, com.lk.qf.pay.callback.GetCardInfoListener a6) { }
    default void getDateTime(com.lk.qf.pay.callback.GetMPosDateTimeListener a0) { }
    default int getDeviceStatus() { return 0; }
    default void getElectricity(com.lk.qf.pay.callback.GetMPosElectricityListener a0) { }
    default void getMPosInfo(com.lk.qf.pay.callback.GetMPosInfoListener a0) { }
    default void getPinBlock(int a0, int a1, int a2, int a3, int a4, java.lang.String a5, com.lk.qf.pay.callback.GetPinblockListener a6) { }
    default void loadAWorkKey(int a0, int a1, java.lang.String a2, com.lk.qf.pay.callback.LoadAWorkKeyListener a3) { }
    default void loadAid(java.lang.String[] a0, com.lk.qf.pay.callback.LoadAidListener a1) { }
    default void loadCapk(java.lang.String[] a0, com.lk.qf.pay.callback.LoadCapkListener a1) { }
    default void loadMainKey(int a0, int a1, int a2, java.lang.String a3, com.lk.qf.pay.callback.LoadMainKeyListener a4) { }
    default void loadWorkKey(int a0, int a1, int a2, java.lang.String a3, com.lk.qf.pay.callback.LoadWorkKeyListener a4) { }
    default void setStatusListener(com.lk.qf.pay.callback.MPosStatusListener a0) { }
}
