// Stand-in for com.mf.mpos.pub.result.DeviceInfoResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class DeviceInfoResult {
    public java.lang.String appVersion;
    public byte batteryLevel;
    public int batteryState;
    public java.lang.String bootVersion;
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public java.lang.Object customNO;
    public java.lang.String dataVersion;
    public byte deviceFlag;
    public java.lang.String deviceId;
    public byte deviceType;
    public java.lang.String firmwareVersion;
    public java.lang.String hardwareVersion;
    public com.mf.mpos.pub.PosConstants.KeyStatus keyStatus;
    public java.lang.Object ksn;
    public int level;
    public java.lang.String model;
    public java.lang.String name;
    public boolean newFirmware;
    public java.lang.String operatorId;
    public java.lang.String posVersion;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public java.lang.String serialNo;
    public java.lang.String serialNumber;
    public java.lang.String sn;
    public java.lang.String snNumber;
    public java.lang.Object softVersion;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public com.mf.mpos.pub.PosConstants.ConnectState status;
    public java.lang.String version;
    public DeviceInfoResult() {}
}
