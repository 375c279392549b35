// Stand-in for com.zennetia.android.sdk.octus.decode.QrFragment: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class QrFragment extends androidx.fragment.app.Fragment {
    public boolean animated;
    public com.zennetia.android.sdk.octus.decode.QrFragment.PointsView pointsView;
    public com.zennetia.android.sdk.octus.decode.QrFragment.ScanBoxView scanBoxView;
    public android.widget.TextView scanTextView;
    public QrFragment() {}
    public static class ScanBoxView extends android.view.View {
        public ScanBoxView(android.content.Context context) { super(context); }
        public void reset() { setAlpha(1f); }
    }
    public static class PointsView extends android.view.View {
        public android.graphics.Point[] points;
        public PointsView(android.content.Context context) { super(context); }
        public void setPoints(android.graphics.Point[] points) { this.points = points; invalidate(); }
    }
}
