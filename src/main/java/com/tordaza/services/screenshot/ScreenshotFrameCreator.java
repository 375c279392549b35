/*
 * Parcelable.Creator for ScreenshotFrame: createFromParcel delegates to the Parcel constructor,
 * and newArray allocates a null-filled array.
 */
package com.tordaza.services.screenshot;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenshotFrameCreator implements Parcelable.Creator<ScreenshotFrame> {
    @Override 
    public final ScreenshotFrame createFromParcel(Parcel parcel) {
        return new ScreenshotFrame(parcel);
    }

    @Override 
    public final ScreenshotFrame[] newArray(int i) {
        return new ScreenshotFrame[i];
    }
}
