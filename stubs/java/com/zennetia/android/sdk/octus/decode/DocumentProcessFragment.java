// Stand-in for com.zennetia.android.sdk.octus.decode.DocumentProcessFragment: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class DocumentProcessFragment extends androidx.fragment.app.Fragment {
    public com.zennetia.android.sdk.octus.decode.DocumentProcessFragment.CaptureAction captureAction;
    public com.evrevan.constant.PanSDKCustomProgressDialog captureButton;
    public android.widget.TextView debugText;
    public android.view.View hintView;
    public android.view.View progressView;
    public int state;
    public DocumentProcessFragment() {}
    public void showInstruction(java.lang.String instruction, int type) { }
    public static class CaptureAction {
        public CaptureAction() {}
        public void onCapture() { }
    }
}
