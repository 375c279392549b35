package spice.mudra.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;

/**
 * Listens for the agent's fingerprint once CheckForFingerPrint has a key and a cipher ready, and
 * tells the screen that asked (the pattern screens: ConfirmPattern, PatternBeforeTransaction,
 * RBLConfirmPattern, RKBYBLConfirmationPatteran) whether it matched. Without the fingerprint
 * permission it reports an error at once, so the screen stays with the pattern.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /** What the pattern screens are told. */
    public interface FingerPrintInterface {
        void onFingerPrintError(String message, int errorCode);

        void onFingerPrintSuccess();
    }

    private final Context context;
    private final FingerPrintInterface listener;
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(Context context, FingerPrintInterface listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            listener.onFingerPrintError("", -1);
            return;
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    /** Stops listening, as when the agent leaves the screen or draws the pattern instead. */
    public void cancelFingerPrint() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        listener.onFingerPrintError(errString == null ? "" : errString.toString(), errorCode);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        listener.onFingerPrintError(helpString == null ? "" : helpString.toString(), helpCode);
    }

    @Override
    public void onAuthenticationFailed() {
        listener.onFingerPrintError("", -1);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onFingerPrintSuccess();
    }
}
