// Stand-in for com.mf.yeepay.mpos.support.DeviceParam: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public class DeviceParam {
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamBatchNo;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamCreditTotalAmount;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamCreditTotalCount;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamDebitTotalAmount;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamDebitTotalCount;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamFlowNo;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamLastOrderPrintStatus;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamMerchCode;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamMerchNm;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamMerchNo;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamParamterTaskId;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamParamterVersion;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamPosDate;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamPosSN;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamPosYear;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamSettleFlag;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamSignFlag;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamSignedDate;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamSoftTaskId;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamSoftVersion;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamTmsFlag;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamTrmnlNo;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamUnconfirmRecord;
    public static com.mf.yeepay.mpos.support.DeviceParam DeviceParamUpadteUrl;
    public DeviceParam() {}
    public java.lang.String name() { return ""; }
}
