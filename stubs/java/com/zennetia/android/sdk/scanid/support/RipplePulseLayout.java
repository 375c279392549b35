// Stand-in for com.zennetia.android.sdk.scanid.support.RipplePulseLayout: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid.support;

public class RipplePulseLayout extends android.widget.FrameLayout {
    public boolean animating;
    public android.animation.ValueAnimator pulseAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f);
    public android.view.View pulseView;
    public RipplePulseLayout(android.content.Context context) { super(context); }
    public RipplePulseLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public RipplePulseLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
