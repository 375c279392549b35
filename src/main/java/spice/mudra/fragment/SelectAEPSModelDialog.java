/*
 * Shows a bottom dialog with two radio options for choosing a mode, preselected from the
 * "mSelectedMode" argument. The selection is reported through SelectAEPSModeInterface as "1" for
 * rdAll or "2" otherwise, and the dialog then closes. The preselection is applied before the
 * change listener is registered, so only a user change triggers the callback.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.utils.Constants;

public class SelectAEPSModelDialog extends DialogFragment {

    private Activity mActivity;
    private SelectAEPSModeInterface mSelectAEPSModeInterface;
    private RadioGroup rgSelectMode;
    private RadioButton rdAll,rdMoveToBank;
    private String mSelectedMode = "";
    /**
     * Set to true in both preselection branches before the listener is added, so the listener's
     * check always passes after setup.
     */
    private boolean isFirstTime;

    /**
     * Only this constructor sets the callback; after recreation it is null and a selection only
     * closes the dialog.
     */
    @SuppressLint("ValidFragment")
    public SelectAEPSModelDialog(SelectAEPSModeInterface selectAEPSModeInterface) {
        mSelectAEPSModeInterface  = selectAEPSModeInterface;
    }
    public SelectAEPSModelDialog() {

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_aeps_mode, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A precondition, since this is outside any try. Callers must supply arguments holding
        // "mSelectedMode": missing arguments make getArguments() return null, and a missing key
        // makes the equalsIgnoreCase call below throw.
        mSelectedMode = getArguments().getString("mSelectedMode");
        rdMoveToBank = v.findViewById(R.id.rdMoveToBank);
        rdAll = v.findViewById(R.id.rdAll);
        rgSelectMode = v.findViewById(R.id.rgSelectMode);

        // Example: "1" checks rdAll. Any other value, such as "2" or "", checks rdMoveToBank.
        if(mSelectedMode.equalsIgnoreCase("1")) {
            rdAll.setChecked(true);
            isFirstTime = true;
        }
        else {
            rdMoveToBank.setChecked(true);
            isFirstTime = true;
        }
        try {
            rgSelectMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if(isFirstTime) {
                        group.getCheckedRadioButtonId();
                        if (mSelectAEPSModeInterface == null) {
                            // No host callback available; just close.
                        } else if (checkedId == R.id.rdAll) {
                            mSelectAEPSModeInterface.selectAepsMode("1");
                        }
                        else {
                            mSelectAEPSModeInterface.selectAepsMode("2");
                        }
                        SelectAEPSModelDialog.this.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(false);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled at ACTION_UP only, and dismissal failures are logged so the key
                // is still consumed.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        SelectAEPSModelDialog.this.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;
            // Full width at the bottom with the shared dialog animation, matching the other bottom
            // dialogs.
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            getDialog().getWindow().setLayout((int) (1.0F * width), WindowManager.LayoutParams.WRAP_CONTENT);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public interface SelectAEPSModeInterface {
        void selectAepsMode(String mode);
    }
}
