// Stand-in for com.zennetia.android.sdk.octus.decode.PointTransform: the image/matrix SDK classes absent from com.zennetia, written from their callers in this package.
package com.zennetia.android.sdk.octus.decode;

public interface PointTransform {
    void compute(int x, int y, SampleCoordinate out);
}
