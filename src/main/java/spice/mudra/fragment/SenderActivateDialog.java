/*
 * Shows a full-width dialog at the bottom of the screen that asks whether to activate a sender,
 * filling a description and the PPI and BC limit labels from default shared preferences. Tapping
 * the activate view dismisses the dialog and then calls activateSender on the listener. The close
 * view dismisses it and calls withoutActivateSender with the flag read from the "FLAG" argument,
 * which also picks the close label. Most steps sit in their own try blocks that log failures to
 * Crashlytics instead of letting them propagate.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

public class SenderActivateDialog extends DialogFragment implements View.OnClickListener {
    private Context mContext;
    private ActivateSenderInterface activateSenderInterface;
    /**
     * Read from the "FLAG" argument in onCreateView; it chooses the close label and is passed back
     * unchanged through withoutActivateSender.
     */
    boolean activateFlag;

    LinearLayout close;

    public SenderActivateDialog() {}

    @SuppressLint("ValidFragment")
    public SenderActivateDialog(ActivateSenderInterface activateSenderInterface) {
        this.activateSenderInterface = activateSenderInterface;
    }

    private TextView activateSender;
    TextView descText,ppiTag,bcTag,ppiLimit,bcLimit,closeTxt;


  /**
   * Reads the "dmt_limits" preference as entries separated by "|", each with "#"-separated fields:
   * name, tag, limit. The entry whose name matches the "allowed_bc" preference, ignoring case,
   * fills the BC labels, and an entry named "PPI" fills the PPI labels; "PPI#T#500" sets ppiTag to
   * T and ppiLimit to 500. If several entries match, the last one wins. A matching entry with
   * fewer than three fields throws, the exception is logged and the remaining entries are skipped.
   */
  private void setLimits() {
        try {
            String dmt_limits= PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_limits","");
            String[] limitArray=dmt_limits.split("\\|");
            String[] limitSplits;
            for (int i=0;i<limitArray.length;i++){
                limitSplits=limitArray[i].split("\\#");
                if(limitSplits!=null && limitSplits[0].equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("allowed_bc",""))){
                    bcLimit.setText(limitSplits[2]);
                    bcTag.setText(limitSplits[1]);
                }
                if(limitSplits!=null && limitSplits[0].equalsIgnoreCase("PPI")){
                    ppiTag.setText(limitSplits[1]);
                    ppiLimit.setText(limitSplits[2]);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the host activity as mContext; onCreateView casts it to AppCompatActivity to hide the
     * keyboard, and onStart reads the screen width from it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Matches the clicked view by identity against the two views wired in onCreateView. The
     * analytics event has its own try block, so a failed event still lets the dismissal and
     * callback run; the dialog is dismissed before the listener is called.
     */
    @Override
    public void onClick(View view) {
        try {
        if (view == activateSender) {
            try {
                MudraApplication.setGoogleEvent(SenderActivateDialog.this.getClass().getSimpleName() + "- Activate Sender", "Clicked", "Activate sender clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                dismiss();
                activateSenderInterface.activateSender();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == close) {
            try {
                MudraApplication.setGoogleEvent(SenderActivateDialog.this.getClass().getSimpleName() + "- Skipped Activate Sender", "Clicked", "Skipped activate sender");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                dismiss();
                activateSenderInterface.withoutActivateSender(activateFlag);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);

        }
    }

    /**
     * A no-title request must come before the dialog gets its content, which is why it is made
     * here. Touching outside does not cancel, so the dialog closes only through its two views or
     * the back key.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.inactve_sender_dialog, container, false);

        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            close=v.findViewById(R.id.close);
            close.setOnClickListener(this);

            activateSender = v.findViewById(R.id.activateSender);
            ppiTag=v.findViewById(R.id.ppiTag);
            ppiLimit=v.findViewById(R.id.ppiLimit);
            bcTag=v.findViewById(R.id.bcTag);
            bcLimit=v.findViewById(R.id.bcLimit);
             descText =v.findViewById(R.id.descText);
             closeTxt =v.findViewById(R.id.closeTxt);

            activateSender.setOnClickListener(this);
            descText.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.SENDER_INACTIVE_DESC,""));
            setLimits();

            try {
                // With no arguments bundle this throws, the exception is logged, activateFlag
                // stays false and the close label keeps its layout text.
                activateFlag = getArguments().getBoolean("FLAG");
                if(activateFlag)
                    closeTxt.setText(getString(R.string.skip));
                else
                    closeTxt.setText(getString(R.string.dialog_cancel));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return v;
    }


    /**
     * The root view must be focusable and hold focus for key events to reach it. A released back
     * key dismisses without calling either listener method, and returning true consumes the event.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    try {
                        SenderActivateDialog.this.dismiss();

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                    return true;
                }
                return false;
            }


        });
    }

    /**
     * getDialog() is null when the fragment is not shown as a dialog, and then nothing changes.
     * Otherwise the window takes the full screen width (factor 1f), wraps its content in height,
     * sits at the bottom and uses the DialogAnimation style.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;
            int dialogHeight = ActionBar.LayoutParams.WRAP_CONTENT;
            int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1f);
            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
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

}
