/*
 * Shows a title-less dialog where an agent enters an alternate mobile number, a remark and, when
 * no email is already stored, an email address, then posts them as a lead-generation request.
 * onAttach stores the context that every later step uses; onCreateView reads the stored mobile
 * number and email, builds the form and keeps a "+91-" prefix in the phone field. Pressing send
 * runs onClick's checks in order, calls sendEmail and dismisses the dialog at once. The network
 * class later reports back through onResult, which shows the server's responseDesc in an alert
 * built on the saved context.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so that the request class created in sendEmail can hand its reply and
 * request code back to onResult.
 */
public class Email_Dialog_Fragment extends DialogFragment implements View.OnClickListener, VolleyResponse {
    private EditText ed_remark, ed_phone;
    private TextInputLayout lay_email;
    private EditText ed_email;
    /**
     * The agent's own number from CommonUtility, sent as mobileNo; it stays null if the lookup in
     * onCreateView throws.
     */
    private String phoneNum;
    private Button button_send;
    private Context mContext;
    private ScrollView mScrollView;
    private LinearLayout ll_lay;

    public Email_Dialog_Fragment() {
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set here because the fragment attaches before its dialog and views are created, and all
        // toasts, stored-value reads and alerts use this context.
        this.mContext = activity;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is added to the window, so it is done
        // right after the dialog is created rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.email_us_popup, container, false);

        /*adjusting the dim amount on the popup*/
        try {

            // Both flags in one call, because setSoftInputMode overwrites the whole soft-input
            // value rather than combining flags.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /*Getting the agent's mobile number*/
            phoneNum = CommonUtility.getMobileNo(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        mScrollView = view.findViewById(R.id.mScrollView);
        ll_lay = view.findViewById(R.id.ll_lay);


        ed_phone = view.findViewById(R.id.ed_mobile);
        ed_remark = view.findViewById(R.id.ed_remark);
        ed_email = view.findViewById(R.id.ed_email);
        lay_email = view.findViewById(R.id.lay_email);
        button_send = view.findViewById(R.id.btn_send);

        ed_phone.setText("+91-");
        // The field starts as "+91-" with the cursor after the prefix, so typed digits follow it.
        Selection.setSelection(ed_phone.getText(), ed_phone.getText().length());

        // The email box is shown only when the stored email is blank after trimming, and onClick
        // checks the email only while the box is visible.
        if (CommonUtility.getEmailId(mContext).trim().equals(""))/*agent email Id is not present then email visible*/
            lay_email.setVisibility(View.VISIBLE);
        else
            lay_email.setVisibility(View.GONE);


        ed_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that breaks the prefix resets the field to just "+91-" and drops the
                // typed digits, e.g. deleting the hyphen of "+91-98765" leaves "+91-". The setText
                // here fires this watcher again, but the new text keeps the prefix, so it stops
                // there.
                if (!s.toString().startsWith("+91-")) {
                    ed_phone.setText("+91-");
                    Selection.setSelection(ed_phone.getText(), ed_phone.getText().length());

                }
            }
        });

        button_send.setOnClickListener(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();

                // difference between the root view height and the visible frame height
                int result = screenHeight - (r.bottom - r.top);

                if (result < 500) {
                    // Posting defers the scroll until the current layout pass ends, so
                    // ll_lay.getTop() gives its laid-out position.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.smoothScrollTo(0, ll_lay.getTop());
                        }
                    });
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*sends the lead generation email request*/
    private void sendEmail(String alt_mobileNo, String remark, String email) {

        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            // mobileNo carries the stored agent number, while altMobileNo carries the digits typed
            // after "+91-".
            params.put("mobileNo", phoneNum);
            params.put("altMobileNo", alt_mobileNo);
            params.put("remarks", remark);
            try {
                // An empty email, as when the box was hidden and never filled, sends no agentEmail
                // key.
                if (!email.equals("")) {
                    params.put("agentEmail", email);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mContext);
            // The reply comes back to onResult with Constants.RESULT_CONTACT_EMAIL_API as its
            // request code, which onResult checks for.
            requestClass.makePostRequestObjetMap(Constants.CONTACT_EMAIL_API, true, params, Constants.RESULT_CONTACT_EMAIL_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            // The checks run in order; the first one that fails shows a toast and keeps the dialog
            // open.
            if (ed_email.getText().toString().trim().length() == 0 && lay_email.getVisibility() == View.VISIBLE) {
                /*validations for the lead generation email screen*/
                Toast.makeText(mContext, R.string.enter_email_add, Toast.LENGTH_SHORT).show();
            } else if (!CommonUtility.isValidEmaillId(ed_email.getText().toString().trim()) && lay_email.getVisibility() == View.VISIBLE) {
                Toast.makeText(mContext, R.string.valid_email_add, Toast.LENGTH_SHORT).show();
            } else if (ed_email.getText().toString().trim().length() == 0 && lay_email.getVisibility() == View.VISIBLE) {
                Toast.makeText(mContext, R.string.enter_your_add, Toast.LENGTH_SHORT).show();
            } else if (ed_phone.getText().toString().isEmpty()) {
                Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
            } else if (ed_phone.getText().toString().trim() != null && ed_phone.getText().toString().trim().length() < 14) {
                Toast.makeText(mContext, getString(R.string.digits_mbl), Toast.LENGTH_LONG).show();
            } else if (ed_phone.getText().toString().trim() != null && ed_phone.getText().toString().trim().startsWith("+91-0")) {
                Toast.makeText(mContext, getString(R.string.invalid_customer_num), Toast.LENGTH_LONG).show();
            } else {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Lead Generation Email button clicked.", "clicked", "Lead Generation Email button clicked.");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // split("-")[1] takes the text after the first hyphen, e.g. "+91-9876543210" gives
                // "9876543210". The dialog closes before the reply arrives, so onResult relies on
                // mContext rather than on the dialog.
                sendEmail(ed_phone.getText().toString().trim().split("-")[1].trim(), ed_remark.getText().toString().trim(), ed_email.getText().toString().trim());
                dismiss();
            }
        }

    }

    @Override
    public void onResult(String results, String apiResCode) {
        try {
            // Whatever the status, the contact-email reply shows its responseDesc in an alert with
            // an empty title; bad JSON or a missing responseDesc is only logged.
            JSONObject jsonObject = new JSONObject(results);
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            if (apiResCode.equalsIgnoreCase(Constants.RESULT_CONTACT_EMAIL_API)) {
                if (responseStatus.equalsIgnoreCase("SU") || (responseStatus.equalsIgnoreCase("S"))) {
                    JSONObject jObj = new JSONObject(results);
                    AlertManagerKt.showAlertDialog(
                            mContext,
                            "",
                            jObj.getString("responseDesc"),
                            () -> null
                    );
                } else {
                    JSONObject jObj = new JSONObject(results);
                    AlertManagerKt.showAlertDialog(
                            mContext,
                            "",
                            jObj.getString("responseDesc"),
                            () -> null
                    );
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() is null when the fragment is not shown as a dialog, and then the window
            // layout is skipped.
            if (getDialog() == null) {
                return;
            }
            int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // The dialog fills the screen width, and its height wraps the form.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
