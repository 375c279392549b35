// Stand-in for com.zennetia.android.sdk.vidus.ui.view.Typewriter: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.ui.view;

public class Typewriter extends android.widget.TextView {
    public java.lang.Runnable characterAdder;
    public long delay;
    public java.lang.String fullText;
    public android.view.View handler;
    public int index;
    public Typewriter(android.content.Context context) { super(context); }
    public Typewriter(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public Typewriter(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void setCharacterDelay(long delay) { }
}
