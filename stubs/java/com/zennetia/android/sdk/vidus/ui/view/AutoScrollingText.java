// Stand-in for com.zennetia.android.sdk.vidus.ui.view.AutoScrollingText: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.ui.view;

public class AutoScrollingText extends android.widget.TextView {
    public AutoScrollingText(android.content.Context context) { super(context); }
    public AutoScrollingText(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setContinuousScrolling(boolean continuous) { }
    public void setHighlightTextWhenScrolling(boolean highlight) { }
    public void setOnUpdateListener(com.zennetia.android.sdk.vidus.ui.view.AutoScrollingText.OnUpdateListener listener) { }
    public void setSpeed(float speed) { }
    public interface OnUpdateListener {
        default void onScrollFinish() { }
        default void onScrollStart(int duration) { }
    }
}
