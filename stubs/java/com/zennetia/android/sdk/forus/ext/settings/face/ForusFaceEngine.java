// Stand-in for com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.forus.ext.settings.face;

import android.os.Parcel;
import android.os.Parcelable;

public class ForusFaceEngine implements Parcelable {
    public ForusFaceEngine() {}
    // ForusFaceConfig parcels its engine; the stand-in engine has no state to write.
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {}
    public static final Creator<ForusFaceEngine> CREATOR = new Creator<ForusFaceEngine>() {
        @Override
        public ForusFaceEngine createFromParcel(Parcel in) { return Holder.INSTANCE; }
        @Override
        public ForusFaceEngine[] newArray(int size) { return new ForusFaceEngine[size]; }
    };
    public static com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine createDefaultEngine(boolean eyeBlinkDetection, int eyeBlinkMessage, boolean smileDetection) { return Holder.INSTANCE; }
    public com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine.ForusFaceEngineType getForusFaceEngineType() { return null; }
    private static final class Holder {
        static final com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine INSTANCE = new com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine();
    }
    public enum ForusFaceEngineType {
        PROTEUS;
    }
}
