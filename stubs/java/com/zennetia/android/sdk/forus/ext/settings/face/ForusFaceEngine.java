// Stand-in for com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.forus.ext.settings.face;

public class ForusFaceEngine {
    public ForusFaceEngine() {}
    public static com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine createDefaultEngine(boolean a0, int a1, boolean a2) { return Holder.INSTANCE; }
    public com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine.ForusFaceEngineType getForusFaceEngineType() { return null; }
    private static final class Holder {
        static final com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine INSTANCE = new com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine();
    }
    public enum ForusFaceEngineType {
        PROTEUS;
    }
}
