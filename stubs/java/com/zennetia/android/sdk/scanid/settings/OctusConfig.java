// Stand-in for com.zennetia.android.sdk.scanid.settings.OctusConfig: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid.settings;

public class OctusConfig {
    public OctusConfig() {}
    public com.zennetia.android.sdk.scanid.util.Country getDocumentCountry() { return null; }
    public com.zennetia.android.sdk.scanid.util.Utility.Side getDocumentSide() { return null; }
    public com.zennetia.android.sdk.scanid.util.Utility.SubType getDocumentSubType() { return null; }
    public com.zennetia.android.sdk.scanid.util.Document getDocumentType() { return null; }
    public com.zennetia.android.sdk.scanid.util.Utility.Language getLanguage() { return null; }
    public java.lang.String getLicenseKey() { return ""; }
    public com.zennetia.android.sdk.scanid.util.Utility.Alert getScanAlertType() { return null; }
    public com.zennetia.android.sdk.scanid.util.Utility.ScanMode getScanMode() { return null; }
    public int getScanTimeLimit() { return 0; }
    public boolean isAadhaarNumberMasked() { return false; }
    public boolean isDataPointsAll() { return false; }
    public boolean isOrientationFlat() { return false; }
    public boolean isRemoveWatermark() { return false; }
    public boolean isShowInstruction() { return false; }
    public boolean isSkipDocumentAlternateCaptureMode() { return false; }
}
