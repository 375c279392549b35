/*
 * Shows a full-width dialog pinned to the bottom of the screen that collects an IMEI and a ticked
 * checkAddahr box, then sends a subscription payment request for the amount passed in the "amount"
 * argument. onCreateView tries to prefill the IMEI through CommonUtility and wires three clickable
 * views to onClick. A Pay click checks the input, and confirmIRCTCPay then either shows a
 * server-configured confirmation alert or goes straight to hitIRCTCPayApi. The POST's answer comes
 * back through onResult. On success it opens IRCTCConfirmationActivity and finishes the host
 * activity; on the logout code it logs the user out; otherwise it shows the server's description.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

import spice.mudra.activity.IRCTCConfirmationActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class IRCTCImeiDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    private Button btnPay;
    private ImageView ivCross;
    private TextView tvImei, tvAmount;
    /**
     * Starts empty and is overwritten in onCreateView from the "amount" argument; both the shown
     * total and the confirmation text's <AMOUNT> placeholder read it.
     */
    private String amount = "";
    private EditText edimei;
    private CheckBox checkAddahr;
    /**
     * Set in onAttach and used as the Context for preferences, toasts and network calls, and as
     * the activity that onResult finishes on success.
     */
    private Activity mActivity;
    /**
     * The fragment framework needs a public no-argument constructor to recreate the dialog, so
     * data comes in through the arguments Bundle and not through constructor parameters.
     */
    public IRCTCImeiDialog(){

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog gets its content view, which DialogFragment
        // sets after onCreateView, so it is done here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Taps outside the dialog leave it open; ivCross and the back-key listener set in
            // onResume dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.irctc_imei_dialog, container, false);
        try {
            // A transparent window background lets the layout's own background shape show; the
            // keyboard starts hidden, and the dim level comes from Constants.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The caller must supply an arguments Bundle; if getArguments() is null the exception
            // jumps to the catch below, and none of the click listeners get attached.
            amount = getArguments().getString("amount");
            btnPay = rootView.findViewById(R.id.btnPay);
            edimei = rootView.findViewById(R.id.edimei);
            ivCross = rootView.findViewById(R.id.ivCross);
            try {
                // Has its own try so that failing to read the IMEI only leaves the field empty for
                // manual entry, while the rest of the view wiring still runs.
                String imei = CommonUtility.getImeiNumber(mActivity);
                if (imei != null && imei.length() > 0) {
                    edimei.setText(imei);
                }
            }catch (Exception e){Crashlytics.logException(e);}
            tvImei = rootView.findViewById(R.id.tvImei);
            checkAddahr = rootView.findViewById(R.id.checkAddahr);
            tvAmount = rootView.findViewById(R.id.tvAmount);
            // For example, an amount of "120" shows as the rupee symbol, a space, then 120.
            tvAmount.setText(getString(R.string.rupee_symbol) + " " + amount);
            btnPay.setOnClickListener(this);
            tvImei.setOnClickListener(this);
            ivCross.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return rootView;
    }
    @Override
    public void onClick(View view) {
        // Dispatches on the three view ids registered in onCreateView.
        int id = view.getId();
        if (id == R.id.btnPay) {

            try {
                MudraApplication.setGoogleEvent("IRCTC Pay button", "Clicked", "IRCTC Pay button");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                    // The checks run in order: empty IMEI first, then the unticked box. The text
                    // is not checked for length or format, so any non-empty text passes.
                    if (TextUtils.isEmpty(edimei.getText())) {
                        Toast.makeText(mActivity, "Please input IMEI number", Toast.LENGTH_LONG).show();
                    } else if (!checkAddahr.isChecked()) {
                        Toast.makeText(mActivity, "Please accepts terms and conditions", Toast.LENGTH_LONG).show();
                    } else {
                        confirmIRCTCPay(edimei.getText().toString());
                    }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (id == R.id.tvImei) {

            try {
                MudraApplication.setGoogleEvent("IRCTC IMEI clicked", "Clicked", "IRCTC IMEI clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String ussd="#06#";
                // Uri.encode turns each '#' into %23, so the whole code survives inside the tel:
                // URI; without it the '#' would be read as a URI fragment.
                String ussdCode = "*" + Uri.encode(ussd);
                // ACTION_DIAL only opens the dialer with the code filled in; nothing is dialled
                // without the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussdCode)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (id == R.id.ivCross) {

            try {
                MudraApplication.setGoogleEvent("IRCTC cross button", "Clicked", "IRCTC cross button");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            // getDialog() is null when the fragment is shown embedded rather than as a dialog, and
            // then there is no window to size.
            if (dialog == null) {
                return;
            }
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            float SCREEN_WIDTH_PERCENTAGE = (float) 1.0;
            // The factor of 1.0 gives the full screen width, so 1080 px wide becomes 1080 px; the
            // height wraps the content.
            dialog.getWindow().setLayout((int) (width * SCREEN_WIDTH_PERCENTAGE), ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                // Gravity and animation each have their own try, so a failure in one still lets
                // the other apply.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the pipe-separated preference IRCTC_CONFIRMATION_TEXT. Field 0 is a Y flag, fields 1
     * to 4 hold the English heading, message, cancel and positive texts, and fields 5 to 8 hold
     * the same in Hindi. For "Y|Pay|Pay <AMOUNT>?|No|Yes|..." with English chosen and amount 100,
     * the message becomes "Pay " plus the rupee symbol plus "100?".
     */
    private void confirmIRCTCPay(String imei) {
        try {
            String heading,message,positiveText,cancelText;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
            String irctcScript = pref.getString("IRCTC_CONFIRMATION_TEXT", "");
            // With no '|' in the stored text (including the empty default), the request is sent
            // without any prompt.
            if (irctcScript != null && irctcScript.contains("|")) {
                String remitfinal[] = irctcScript.split("\\|");
                String showalert = remitfinal[0];
                if(showalert!=null && showalert.equalsIgnoreCase("Y")) {
                    // An unset language preference counts as Hindi.
                    if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                        remitfinal = irctcScript.split("\\|");
                        heading = remitfinal[5];
                        // The Hindi message gets the bare amount, with no rupee symbol in front of
                        // it.
                        message = remitfinal[6].replace("<AMOUNT>",amount);
                        cancelText = remitfinal[7];
                        positiveText = remitfinal[8];
                    } else {
                        remitfinal = irctcScript.split("\\|");
                        heading = remitfinal[1];
                        message = remitfinal[2].replace("<AMOUNT>",getString(R.string.rupee_symbol)+amount);
                        cancelText = remitfinal[3];
                        positiveText = remitfinal[4];
                    }
                    // Only when the callback's boolean is true is the request sent; the lambda
                    // stands in for a Kotlin function returning Unit, so Java returns null for it.
                    AlertManagerKt.showAlertDialog(mActivity,
                            heading,
                            message,
                            positiveText,
                            cancelText,
                            dialog -> {
                                if (dialog) {
                                    try {
                                        hitIRCTCPayApi(imei);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            });
                }
                else
                {
                    hitIRCTCPayApi(imei);
                }
            }
            else
            {
                hitIRCTCPayApi(imei);
            }
        }catch (Exception e){
            // Any exception while building the prompt, such as a stored text with fewer than nine
            // fields making an index throw, still sends the request without confirmation.
            hitIRCTCPayApi(imei);
            Crashlytics.logException(e);
        }
    }

    private void errorMessageDialog(String msg) {
        try {
            AlertManagerKt.showAlertDialog(
                    IRCTCImeiDialog.this,
                    "",
                    msg);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds on the shared base parameters from CommonUtility, adding the auth token, the agent
     * and client ids from preferences (empty when unset), fixed product and action values, and the
     * IMEI.
     */
    private void hitIRCTCPayApi(String imei) {
        HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mActivity);
        hashMap.put("token", CommonUtility.getAuth());
        hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY, ""));
        hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mActivity).getString("client_id", ""));
        hashMap.put("productId", "564");
        hashMap.put("requestMedium", "APP");
        hashMap.put("imei", imei);
        hashMap.put("action", "IRCTCOTPTRANSACT");
        // The reply is routed to this fragment's onResult with the tag "IMEI_RESPONSE".
        new AEPSNetworkRequestClass(this, mActivity).makePostRequestObjetMap(Constants.TDS_CERTFICATE + "irctc/subscription", true, hashMap, "IMEI_RESPONSE", "");
    }
    @Override
    public void onResult(String result, String tag_json_obj) {

        try {

            JSONObject jsonObject = new JSONObject(result);
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            String responseCode = jsonObject.optString("responseCode");

            // "SU" is tested before the logout code, so a successful status wins even if the code
            // also matches.
            if (responseStatus.equalsIgnoreCase("SU")) {
                Intent intent = new Intent(mActivity, IRCTCConfirmationActivity.class);
                // The raw JSON is passed on as-is for IRCTCConfirmationActivity to parse.
                intent.putExtra("response", result);
                intent.putExtra("action", "IRCTCOTPTRANSACT");
                startActivity(intent);
                // Finishing the host activity means the back button from the confirmation screen
                // skips it.
                mActivity.finish();
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                logoutUser();
            } else {
                errorMessageDialog(responseDesc);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(IRCTCImeiDialog.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(mActivity, "IRCTCImeiDialog dialog", "IRCTCImeiDialog dialog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The view has to be focusable and hold focus, or its OnKeyListener never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of BACK dismisses the dialog and is consumed; key-down and every
                // other key fall through by returning false.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;
                }
                return false;
            }
        });
    }

}
