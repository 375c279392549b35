// Stand-in for com.zennetia.android.sdk.vidus.nodeui.PivFragment: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.nodeui;

public class PivFragment extends androidx.fragment.app.Fragment {
    public boolean awaitingConfirmation;
    public android.app.AlertDialog.Builder dialogBuilder;
    public com.zennetia.android.sdk.vidus.nodeui.NodeFragmentInteractionListener interactionListener;
    public java.lang.Object lastCode;
    public java.lang.Object lastPrompt;
    public android.widget.TextView messageText;
    public android.view.View overlayView;
    public android.widget.TextView percentText;
    public android.animation.ObjectAnimator progressAnimator;
    public android.widget.ProgressBar progressBar;
    public com.zennetia.android.sdk.vidus.nodeui.PivFragment.SpeechText speechHelper;
    public int speechStatus;
    public com.zennetia.android.sdk.vidus.nodeui.PivFragment.StateListener stateListener;
    public com.zennetia.android.sdk.vidus.nodeui.PivFragment.TextOptions textOptions;
    public com.zennetia.android.sdk.vidus.settings.VidusConfig transactionPath;
    public boolean ttsFailed;
    public boolean useSecondaryText;
    public com.zennetia.android.sdk.vidus.settings.VidusConfig vidusConfig;
    public PivFragment() {}
    public void dispatchControl(int a0) { }
    public java.lang.String formatText(java.lang.Object a0) { return ""; }
    public static com.zennetia.android.sdk.vidus.nodeui.PivFragment getNodeResult(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0) throws java.io.IOException { return null; }
    public java.lang.Object localize(java.lang.Object a0) { return null; }
    public static void onNodeNotReady(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0) { }
    public static void onScreenshotUploadFailed(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0) { }
    public static void onScreenshotUploaded(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0) throws java.io.IOException { }
    public static void onSpeechComplete(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0) { }
    public void sendNodeControl(int a0) { }
    public static void sendText(com.zennetia.android.sdk.vidus.nodeui.PivFragment a0, java.lang.String a1) { }
    public void setControlsState(boolean a0, boolean a1, java.lang.Object a2, java.lang.Object a3) { }
    public void setSetImageReferenceId(java.lang.String a0) throws java.io.IOException { }
    public void showText(java.lang.String a0) { }
    public void speak(java.lang.CharSequence a0) { }
    public static class TextOptions {
        public java.lang.String primaryText;
        public java.lang.String secondaryText;
    }
    public static class SpeechText {
        public java.lang.String pendingText = "";
        public java.lang.String language;
        public void setLanguage(java.lang.String language) { this.language = language; }
    }
    public interface StateListener {
        void setActive(boolean active);
    }
}
