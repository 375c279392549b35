package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

/**
 * Cash-deposit AEPS screen. It shows up to five preferred banks in fixed slots, checks the
 * customer's Aadhaar, VID or UID number before posting a payment, and answers server calls through
 * VolleyResponse.
 */
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    Dialog dialog_details;

    /**
     * Holds the preferred banks in the order they are shown. Index 0..4 maps to slots One..Five.
     * It is rebuilt on every parseJson call that gets a non-empty server list or falls back to the
     * built-in list.
     */
    List<BankList> categoriesBankListPopular;


    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive;
    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive;
    LinearLayout bankLayoutOne,bankLayoutTwo,bankLayoutThree,bankLayoutFour,bankLayoutFive;
    EditText aid_no;
    Context mContext;
    DBClass db_operator;
    View view;
    private RequestOptions options;
    String aadhaarSelectedValue = "";
    /**
     * Index into categoriesBankListPopular of the chosen bank. It is set to 0 when only one bank
     * is available.
     */
    int currentbankSelected = 0;

    CustomDialogNetworkRequest request;

    /**
     * Sends a request, first checking the id number when responseCode is RESPONSE_PAY. Other
     * response codes are posted unchecked. When a check fails, only a toast is shown and nothing
     * is sent.
     */
    private void serverCall(HashMap<String, Object> params, String url, String responseCode){
        try{
            // The request object is created on the first call and reused after that. Both branches
            // must keep the same validation rules, so change them together.
            if(request==null){
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                    // The Aadhaar mode needs a non-empty number of at least 12 characters. Longer
                    // input is not rejected here.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                request = new CustomDialogNetworkRequest(this, mContext);
                                request.makePostRequestObjetMap(url, true,
                                        params, responseCode, "");
                            }
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request = new CustomDialogNetworkRequest(this, mContext);
                        request.makePostRequestObjetMap(url, true,
                                params, responseCode, "");
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true,
                            params, responseCode, "");
                }

            }else {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                request.makePostRequestObjetMap(url, true,
                                        params, responseCode, "");
                            }
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request.makePostRequestObjetMap(url, true,
                                params, responseCode, "");
                    }
                } else {
                    request.makePostRequestObjetMap(url, true,
                            params, responseCode, "");
                }
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows an alert with no title. Failures are only logged.
     */
    private void serviceNotAvailable(String message) {
        try{
            AlertManagerKt.showAlertDialog(mContext, "", message);

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the five bank slots from "cashDepositTopList". getJSONArray throws if the key is
     * missing. In that case the JSONException skips the whole method and leaves the slots
     * untouched, and the built-in list is not used.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONArray popular_jsonArray = jsonObject.getJSONArray("cashDepositTopList");
            // An empty server array falls back to five built-in enabled banks, so the slots are
            // never left blank in that case.
            if(popular_jsonArray!=null && popular_jsonArray.length()>0){
                categoriesBankListPopular = new ArrayList<>();

                for (int i = 0; i < popular_jsonArray.length(); i++) {
                    JSONObject popular_jsonObject = popular_jsonArray.getJSONObject(i);
                    BankList categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName(popular_jsonObject.optString("bankname"));
                    categoriesBankListDataPopular.setBankID(popular_jsonObject.optString("iin"));
                    categoriesBankListDataPopular.setLogo(popular_jsonObject.optString("logo"));
                    categoriesBankListDataPopular.setIsEnabled(popular_jsonObject.optString("isEnabled"));
                    categoriesBankListDataPopular.setNickName(popular_jsonObject.optString("nickName"));
                    categoriesBankListPopular.add(categoriesBankListDataPopular);

                }
            }else{
                try {
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    categoriesBankListPopular = new ArrayList<>();

                    BankList categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("State Bank of India");
                    categoriesBankListDataPopular.setBankID("607094");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");

                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Allahabad Bank");
                    categoriesBankListDataPopular.setBankID("608112");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Punjab National Bank");
                    categoriesBankListDataPopular.setBankID("607027");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Bank of Baroda");
                    categoriesBankListDataPopular.setBankID("606985");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Corporation Bank");
                    categoriesBankListDataPopular.setBankID("607184");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Slot i is filled only if the list has more than i entries and entry i has isEnabled
            // "1". Otherwise the slot's layout is hidden, so a 3-entry list hides slots Four and
            // Five.
            if(categoriesBankListPopular.size()>0){
                try{
                    if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                        txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                    } else {
                        bankLayoutOne.setVisibility(View.GONE);
                    }
                    if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                        txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                    } else {
                        bankLayoutTwo.setVisibility(View.GONE);
                    }
                    if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled() != null && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                        txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                    } else {
                        bankLayoutThree.setVisibility(View.GONE);
                    }
                    if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                        txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                    } else {
                        bankLayoutFour.setVisibility(View.GONE);
                    }
                    if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                        txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                    } else {
                        bankLayoutFive.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                // Logos load through Glide with the shared options. Slots with no entry or a null
                // logo get bank_default instead.
                try{
                    if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo() != null) {
                        setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                    } else {
                        imgBankOne.setImageResource(R.drawable.bank_default);
                    }
                    if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                        setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                    } else {
                        imgBankTwo.setImageResource(R.drawable.bank_default);
                    }
                    if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                        setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
                    } else {
                        imgBankThree.setImageResource(R.drawable.bank_default);
                    }
                    if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                        setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                    } else {
                        imgBankFour.setImageResource(R.drawable.bank_default);
                    }
                    if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                        setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
                    } else {
                        imgBankFive.setImageResource(R.drawable.bank_default);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                // With exactly one bank there is nothing to choose, so it is selected
                // automatically.
                try{
                    if(categoriesBankListPopular.size()==1) {
                        currentbankSelected = 0;
                        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // When the stored flag is "Y", the bank's iin goes to an outage check
                        // first. Otherwise the bank is selected for the service directly.
                        String getFlagAllBank = appPrefs.getString("apes_oyateg_flag^$^^&%&%", "");
                        if (getFlagAllBank.equalsIgnoreCase("Y")) {
                            if (categoriesBankListPopular != null) {
                                String iiNCode = categoriesBankListPopular.get(0).getBankID();
                                BankOutageService(iiNCode);
                            }
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a permission prompt with Proceed and Exit buttons. The choice goes to
     * handlePermissionResult.
     */
    private void promptDialogPermission(String title, String body, boolean hasOpenCamera) {
        try
        {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (hasProceed) -> handlePermissionResult(hasProceed));
        } catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * Login dialog for the CSR. It cannot be dismissed by touching outside or by cancel, and the
     * Back key closes the whole activity.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The size is taken from the screen. For example, a 1080x1920 screen gives a 1026x1536
            // dialog: 95% of the width and 80% of the height.
            int height = (int) (displayMetrics.heightPixels * 0.8);
            int width = (int) (displayMetrics.widthPixels * 0.95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // The no-title feature must be requested before setContentView, or the window feature
            // call fails.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);
            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView btnContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The CSR id comes from preferences and is made read-only by removing its key
            // listener.
            edtCsrId.setText(sp.getString(Constants.CSR_ID, ""));
            edtCsrId.setKeyListener(null);

            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);
            try {
                edtPassword.setText("1234");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A true status means the password is currently masked. A click reveals it
                        // and stores false; the next click masks it again. The typeface is reset
                        // because changing the input type changes the font. The cursor is moved to
                        // the end.
                        if (CashDepositFragment.getStatusOTPPassword(CashDepositFragment.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            CashDepositFragment.setStatusOTPPassword(CashDepositFragment.this, Boolean.FALSE);

                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();

                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            CashDepositFragment.setStatusOTPPassword(CashDepositFragment.this, Boolean.TRUE);

                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }

                }
            });


            btnContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the dialer with the support number from preferences. An empty
                        // value still opens the dialer with no number.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" +
                                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(dialIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Login needs a non-empty id and password and a network connection. The
                        // values are trimmed before sending, and the dialog closes only after the
                        // request is started.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            dialog_details.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back finishes the hosting NewAepsActivity. If the cast fails, the dialog is
                    // still dismissed. Returning false leaves default key handling in place.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false;
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Shows the customer-care dialog. All failures are swallowed so the screen keeps running.
     */
    private void showMorphoContactDialog(Context context, String toastMessage) {
        try {
            MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(context, toastMessage);
            morphoCustomerCareDialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isPositiveBtn, Boolean isDialClick) {
                    // The positive button logs an analytics event and closes the dialog. Each step
                    // is guarded on its own, so a logging failure still dismisses it.
                    if (isPositiveBtn) {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            morphoCustomerCareDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                    // The dial click is independent of the positive button. Both may run on one
                    // callback.
                    if (isDialClick) {
                        try {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01200000000")));
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (ActivityNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    // Returning null is accepted as Unit when this is called from Kotlin.
                    return null;
                }
            });
            morphoCustomerCareDialog.show();
        } catch (Exception ignored) {
        }
    }


}
