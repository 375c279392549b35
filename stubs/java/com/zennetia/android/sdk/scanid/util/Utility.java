// Stand-in for com.zennetia.android.sdk.scanid.util.Utility: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid.util;

public class Utility {
    public Utility() {}
    public enum Alert {
        SOUND;
    }
    public enum DataPoints {
        ALL, ANY;
    }
    public enum Language {
        ;
    }
    public enum Orientation {
        ALL_ANGLES, FLAT_TO_SURFACE;
    }
    public enum ScanMode {
        AUTO, MANUAL;
    }
    public enum Side {
        BACK, FRONT, FRONT_BACK;
    }
    public enum Status {
        NO, YES;
    }
    public enum SubType {
        CODE_39, MRZ, OCR, QR_CODE;
    }
}
