// Stand-in for com.zennetia.android.sdk.octus.decode.Form16Fragment: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class Form16Fragment extends androidx.fragment.app.Fragment {
    public Form16Fragment() {}
    public void showInstruction(java.lang.String instruction) { }
}
