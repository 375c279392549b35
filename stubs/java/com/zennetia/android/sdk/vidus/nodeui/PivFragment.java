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
    public void dispatchControl(int control) { }
    public java.lang.String formatText(java.lang.Object text) { return ""; }
    public static com.zennetia.android.sdk.vidus.nodeui.PivFragment getNodeResult(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment) throws java.io.IOException { return null; }
    public java.lang.Object localize(java.lang.Object text) { return null; }
    public static void onNodeNotReady(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment) { }
    public static void onScreenshotUploadFailed(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment) { }
    public static void onScreenshotUploaded(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment) throws java.io.IOException { }
    public static void onSpeechComplete(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment) { }
    public void sendNodeControl(int control) { }
    public static void sendText(com.zennetia.android.sdk.vidus.nodeui.PivFragment fragment, java.lang.String text) { }
    public void setControlsState(boolean firstFlag, boolean secondFlag, java.lang.Object code, java.lang.Object prompt) { }
    public void setSetImageReferenceId(java.lang.String imageReferenceId) throws java.io.IOException { }
    public void showText(java.lang.String text) { }
    public void speak(java.lang.CharSequence text) { }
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
