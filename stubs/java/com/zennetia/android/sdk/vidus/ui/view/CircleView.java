// Stand-in for com.zennetia.android.sdk.vidus.ui.view.CircleView: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.ui.view;

public class CircleView extends android.view.View {
    public CircleView(android.content.Context context) { super(context); }
    public CircleView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public CircleView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
