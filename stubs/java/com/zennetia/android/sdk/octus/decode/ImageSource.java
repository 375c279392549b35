// Stand-in for com.zennetia.android.sdk.octus.decode.ImageSource: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public class ImageSource<T> {
    public T image;
}
