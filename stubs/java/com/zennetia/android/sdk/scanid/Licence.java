// Stand-in for com.zennetia.android.sdk.scanid.Licence: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid;

public class Licence {
    public Licence() {}
    public static class SDKLicence {
        public SDKLicence() {}
        public java.lang.String getApiBaseURL() { return ""; }
        public java.lang.String getApiKey() { return ""; }
        public java.lang.String getApiSec() { return ""; }
        public java.lang.String getAppId() { return ""; }
        public java.lang.String getExpiryDate() { return ""; }
        public int getTransactional() { return 0; }
        public java.lang.Object getType() { return null; }
    }
}
