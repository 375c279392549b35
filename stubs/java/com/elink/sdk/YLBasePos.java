// Stand-in for com.elink.sdk.YLBasePos: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk;

public interface YLBasePos {
    default void addAid(java.lang.String a0, com.elink.sdk.callback.AddAidListener a1) { }
    default void addPubKey(java.lang.String a0, com.elink.sdk.callback.AddPubKeyListener a1) { }
    default void calcMac(java.lang.String a0, com.elink.sdk.callback.CalcMacListener a1) { }
    default void cancelCommand(com.elink.sdk.callback.CancelCMDListener a0) { }
    default void clearAids(com.elink.sdk.callback.ClearAidsListener a0) { }
    default void clearPubKeys(com.elink.sdk.callback.ClearPubKeysListener a0) { }
    default com.elink.sdk.YLBasePos createInstance(android.content.Context a0) { return null; }
    default void disconnect() { }
    default void download(java.lang.String a0, com.elink.sdk.callback.DownloadCallback a1) { }
    default void enterFirmwareUpdateMode(com.elink.sdk.callback.EnterFirmwareUpdateModeListener a0) { }
    default void getBatchSerialSn(com.elink.sdk.callback.GetBatchSerialSnListener a0) { }
    default void getDateTime(com.elink.sdk.callback.GetDateTimeListener a0) { }
    default void getDeviceElectricity(com.elink.sdk.callback.GetDeviceElectricityListener a0) { }
    default void getDeviceInfo(com.elink.sdk.callback.GetDeviceInfoListener a0) { }
    default java.lang.String getVersion() { return ""; }
    default void inputPin(com.elink.sdk.entity.YLInputPin a0, com.elink.sdk.callback.InputPinListener a1) { }
    default boolean isReady() { return false; }
    default void loadMainKey(java.lang.String a0, com.elink.sdk.callback.LoadMainKeyListener a1) { }
    default void loadWorkKey(com.elink.sdk.entity.YLKeyData a0, com.elink.sdk.callback.LoadWorkKeyListener a1) { }
    default void openDevice(com.elink.sdk.entity.YLDeviceBaseInfo a0, com.elink.sdk.callback.OpenDeviceListener a1) { }
    default void queryMasterKey(com.elink.sdk.callback.QueryMKeyListener a0) { }
    default void setBatchSerialSn(com.elink.sdk.entity.YLBatchSerialSn a0, com.elink.sdk.callback.SetBatchSerialSnListener a1) { }
    default void setLogState(com.elink.sdk.enums.YLLogState a0) { }
    default void startSearchDevice(com.elink.sdk.callback.DeviceSearchListener a0, long a1) { }
    default void stopDiscovery() { }
    default void stopPboc(com.elink.sdk.callback.StopPBOCListener a0) { }
    default void waitingCard(com.elink.sdk.entity.YLSwipCardInfo a0, com.elink.sdk.callback.WaitingCardListener a1) { }
}
