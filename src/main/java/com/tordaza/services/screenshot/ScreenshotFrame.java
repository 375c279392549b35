/*
 * Parcelable frame carrying its index, a full-screen flag and the captured bitmap; sendFrame
 * builds one for each frame it sends.
 */
package com.tordaza.services.screenshot;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenshotFrame implements Parcelable {
    public static final Parcelable.Creator<ScreenshotFrame> CREATOR = new ScreenshotFrameCreator();
    public final Bitmap bitmap;
    public final boolean fullScreen;
    public final int frameIndex;

    public ScreenshotFrame(Parcel parcel) {
        // Reads the fields in the order writeToParcel writes them: the index, then the flag as an
        // int where nonzero means true, then the bitmap.
        this(parcel.readInt(), parcel.readInt() != 0, (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader()));
    }

    @Override 
    public final int describeContents() {
        return 0;
    }

    public ScreenshotFrame(int frameIndex, boolean fullScreen, Bitmap bitmap) {
        this.frameIndex = frameIndex;
        this.fullScreen = fullScreen;
        this.bitmap = bitmap;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.frameIndex);
        parcel.writeInt(this.fullScreen ? 1 : 0);
        parcel.writeParcelable(this.bitmap, flags);
    }
}
