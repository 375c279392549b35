// Stand-in for com.zennetia.android.sdk.octus.decode.DocumentSpecification: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class DocumentSpecification {
    public DocumentSpecification() {}
    public DocumentSpecification(int type, boolean hasMrz, boolean hasOcr, boolean hasFace) {}
    public DocumentSpecification(int type, boolean hasMrz, boolean hasOcr, boolean hasFace, boolean hasBarcode) {}
    public boolean hasBarcode() { return false; }
    public boolean hasFace() { return false; }
    public boolean hasMrz() { return false; }
    public boolean hasOcr() { return false; }
}
