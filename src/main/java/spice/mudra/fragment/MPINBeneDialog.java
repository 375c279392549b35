/*
 * A dialog takes the sender's MPIN, hashes it with a seed and posts it with the chosen beneficiary
 * ids to the import-beneficiary service. onCreateView reads hashCount and seed from the arguments
 * and creates the NetworkRequestClass with this dialog as its VolleyResponse. A submit click with
 * a non-blank PIN calls hitImportBeneService, which builds the parameters from the arguments, the
 * preferences and getMasterHash. The reply arrives in onResult, which dismisses the dialog and
 * then, depending on the response, logs out, closes the host and refreshes its beneficiaries, or
 * shows an alert.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.SenderActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * A simple {@link DialogFragment} subclass.
 * Asks for the sender's MPIN and imports the selected beneficiaries.
 */
public class MPINBeneDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    private Context mContext;

    private Button submitButton;
    SharedPreferences pref;
    private EditText mpinEditText;
    NetworkRequestClass request;
    /**
     * Decimal text from the "hashCount" argument. hitImportBeneService parses it with
     * Integer.parseInt, and a null or non-numeric value throws there, which is logged and sends no
     * request.
     */
    private String hashCount;
    private String seed;

    public MPINBeneDialog() {
        // Required empty public constructor
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes of s as 64 lowercase hex characters, or an
     * empty string if hashing throws.
     */
    public String getHashedString(String s) {
        String generatedPassword = "";
        try {
            MessageDigest digest = null;
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(s.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 makes every byte print as three hex digits before the first is
                // dropped, which keeps the leading zero: byte 0x0a gives 10 + 256 = 266, then
                // "10a", then "0a".
                hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }

            generatedPassword = hexString.toString();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return generatedPassword;
    }

    /**
     * Hashes pwd once, then for i from hashCount down to 1 inserts seed after the first i
     * characters of the current hex hash and hashes again. With hashCount 2: h0 = hash(pwd), h1 =
     * hash(h0[0..2] + seed + h0[2..]), and the result is hash(h1[0..1] + seed + h1[1..]). A count
     * of zero or less returns the single hash.
     */
    public String getMasterHash(int hashCount, String seed, String pwd) {
        String HashedPWD = getHashedString(pwd);

        for (int i = hashCount; i > 0; --i) {
            try {
                // An i above the current hash length (64, or 0 after a failed hash) makes
                // substring throw; that round is logged and skipped with HashedPWD unchanged.
                HashedPWD = HashedPWD.substring(0, i) + seed + HashedPWD.substring(i);
                HashedPWD = getHashedString(HashedPWD);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return HashedPWD;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before onCreateView runs, so the request object, the preferences and the toasts
        // created there have a Context.
        this.mContext = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            try {
                // An empty PIN or a PIN of only spaces gives only a toast; the PIN is trimmed
                // before hashing.
                if (mpinEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, R.string.enter_sender_mpin, Toast.LENGTH_LONG).show();
                } else {
                    try {
                        hitImportBeneService();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //dialog without a title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mpinbene_dialog, container, false);

        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            //set dialog background brightness
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            submitButton = (Button) view.findViewById(R.id.submitButton);
            submitButton.setOnClickListener(this);
            mpinEditText = (EditText) view.findViewById(R.id.enterMpinEditText);
            request = new NetworkRequestClass(this, mContext);
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            // hashCount and seed are read once here; the sender, mobile, provider mobile and
            // beneIds arguments are read later, at submit time.
            hashCount = getArguments().getString("hashCount");
            seed = getArguments().getString("seed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onResult(String response, String resultCode) {
        // A null response does nothing, and the dialog stays open.
        if (response != null) {
            try {
                // The dialog is dismissed for any non-null response, before the result code or
                // status is checked.
                dismiss();
                if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_IMPORT_BENE_DETAILS)) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);

                        String responseCode = jsonResponse.optString("responseCode");
                        String responseStatus = jsonResponse.optString("responseStatus");
                        String responseDescription = jsonResponse.optString("responseDesc");
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Statuses other than "SU" and "FL" produce no message.
                            if (responseStatus.equalsIgnoreCase("SU")) {
                                // Finishing the host and setting
                                // AddBeneMoneyTransferDialog.refreshBeneListFlag to 1 come first;
                                // if either throws, the method returns and the refresh and toast
                                // are skipped.
                                try {
                                    ((Activity) mContext).finish();
                                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    return;
                                }
                                // Calls refreshBene on the same host, which throws and is logged
                                // unless the host is a SenderActivity.
                                try {
                                    ((SenderActivity) mContext).refreshBene();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Toast.makeText(mContext, responseDescription, Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (responseStatus.equalsIgnoreCase("FL")) {
                                try {
                                    AlertManagerKt.showAlertDialog(mContext, "", responseDescription);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            }
            // Sets the window to 95% of the screen width, e.g. 1080 px gives 1026 px, with the
            // height fitting the content.
            int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            getDialog().getWindow().setLayout((int) (dialogWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Both branches build the same parameters and post them to IMPORT_BENE_DETAILS_URL under
     * RESULT_CODE_IMPORT_BENE_DETAILS, which onResult matches. The else branch first creates the
     * request object when onCreateView did not.
     */
    public void hitImportBeneService() {
        try {
            String mPin = mpinEditText.getText().toString().trim();
            if (request != null) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderId", getArguments().getString("senderid"));
                params.put("senderMobile", getArguments().getString("mobile"));
                params.put("providerMobile", getArguments().getString("providerMobile"));
                params.put("beneIds", getArguments().getString("beneIds"));
                // Only the master hash of the trimmed PIN is sent, never the typed digits.
                params.put("mpin", getMasterHash(Integer.parseInt(hashCount), seed, mPin));
                request.makePostRequest(Constants.IMPORT_BENE_DETAILS_URL, true, params, Constants.RESULT_CODE_IMPORT_BENE_DETAILS);
            } else {
                request = new NetworkRequestClass(this, mContext);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderId", getArguments().getString("senderid"));
                params.put("senderMobile", getArguments().getString("mobile"));
                params.put("providerMobile", getArguments().getString("providerMobile"));
                params.put("beneIds", getArguments().getString("beneIds"));
                params.put("mpin", getMasterHash(Integer.parseInt(hashCount), seed, mPin));
                request.makePostRequest(Constants.IMPORT_BENE_DETAILS_URL, true, params, Constants.RESULT_CODE_IMPORT_BENE_DETAILS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
