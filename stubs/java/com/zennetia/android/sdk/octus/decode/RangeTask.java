// Stand-in for com.zennetia.android.sdk.octus.decode.RangeTask: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public interface RangeTask {
    void accept(int start, int end);
}
