package spice.mudra.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import spice.mudra.interfaces.AadhaarImageInterface;

/**
 * Asks how the Aadhaar card will be photographed: both sides in one image (the caller then takes a
 * single proof of identity and address) or the front and the back separately. The answer goes to
 * the caller's aadhaarImageSide(singleSide, doubleSide); cancelling calls nothingSelected().
 */
public class AadhaarImageVerification extends DialogFragment {

    private AadhaarImageInterface aadhaarImageInterface;
    private boolean answered = false;

    public AadhaarImageVerification() {
    }

    public AadhaarImageVerification(AadhaarImageInterface aadhaarImageInterface) {
        this.aadhaarImageInterface = aadhaarImageInterface;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (aadhaarImageInterface == null) {
            if (getParentFragment() instanceof AadhaarImageInterface) {
                aadhaarImageInterface = (AadhaarImageInterface) getParentFragment();
            } else if (getActivity() instanceof AadhaarImageInterface) {
                aadhaarImageInterface = (AadhaarImageInterface) getActivity();
            } else if (getFragmentManager() != null) {
                // The caller shows this dialog in its own fragment manager, so after recreation it
                // is found there.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof AadhaarImageInterface) {
                        aadhaarImageInterface = (AadhaarImageInterface) fragment;
                        break;
                    }
                }
            }
        }
        final String[] items = {"Front and back in one image", "Front and back separately"};
        return new AlertDialog.Builder(getActivity())
                .setTitle("Aadhaar card image")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answered = true;
                        try {
                            if (aadhaarImageInterface != null) {
                                aadhaarImageInterface.aadhaarImageSide(which == 0, which == 1);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (!answered && aadhaarImageInterface != null
                    && (getActivity() == null || !getActivity().isChangingConfigurations())) {
                aadhaarImageInterface.nothingSelected();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
