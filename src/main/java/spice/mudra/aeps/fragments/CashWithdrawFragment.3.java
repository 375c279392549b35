package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * <h>CashWithdrawFragment</h>
 * The <b>CashWithdrawFragment</b> is designed for the display of the Cash Withdrawal Section.
 */
public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    private TextView tvDigViganForm, tvTips;

    List<BankList> categoriesBankListPopular;
    private RequestOptions options;
    private Boolean statusOTPPassword = true;
    DBClass db_operator;
    View view;
    Context mContext;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    private boolean isExecuted = false;

    private Unit launchRdService() {
        try {
            Intent launchIntent;
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // mContext must be a NewAepsActivity, or this cast throws. The exception is caught
            // below and only logged.
            final PackageManager packageManager = ((NewAepsActivity) mContext).getPackageManager();
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo app : apps) {
                String packageName = app.activityInfo.packageName;
                // The package name is matched case-insensitively. Every launcher activity of a
                // matching package gets started, so a package with two launcher entries would open
                // twice.
                if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // This returns Unit as null because the method is passed as a Kotlin callback. The return
        // value carries no meaning for callers.
        return null;
    }

    /**
     * When retry is true, the MATM dialog flow runs again. When it is false, only an analytics
     * event is logged and nothing else happens.
     */
    private Unit handleRetryResult(Boolean retry) {
        if (retry) {
            try {
                // Failures in the MATM flow are logged rather than thrown, so they never reach the
                // Kotlin caller of this callback.
                onMatmAepsDialogListener("MATM");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retry Cash Withdrawal", "clicked", "Retry Cash Withdrawal");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * finishActivityFirst and finishActivitySecond do the same thing. Each ends the hosting
     * NewAepsActivity, which requires mContext to be that activity.
     */
    private Unit finishActivityFirst() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishActivitySecond() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * Prepare local bank list based on the our requirements
     */
    private void localBankList() {
        String finalJson = "";
        // Without read/write permission, the permission request is only started and finalJson
        // stays "". The method then falls through to getLocalDBBankList in this same call, instead
        // of waiting for the grant.
        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            finalJson = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }
        try {
            // An empty or missing file, or a root object with no "payload" object, both lead to
            // the local DB list. Malformed JSON throws instead and is only printed, so in that
            // case no list is loaded at all.
            if (finalJson != null && !finalJson.equalsIgnoreCase("")) {
                JSONObject jsonobj = new JSONObject(finalJson);
                JSONObject jsonpayloadobj = jsonobj.optJSONObject("payload");


                if (jsonpayloadobj != null) {
                    parseJson(jsonpayloadobj);
                } else {
                    getLocalDBBankList();
                }
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param object Json Object for bank
     */
    private void parseJson(JSONObject object) {

        try {
            // getJSONArray throws when "cashWithTopList" is absent, and the outer catch swallows
            // that exception. In that case neither the fallback list nor the slot setup runs, so
            // the layouts keep whatever their layout file gives them.
            final JSONArray jsonArray = object.getJSONArray("cashWithTopList");
            // The fallback below is used only when the array exists but is empty; the null check
            // cannot be true after getJSONArray returns.
            if (jsonArray != null && jsonArray.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BankList bankList = new BankList();
                    bankList.setBankName(jsonObject.optString("bankname"));
                    bankList.setBankID(jsonObject.optString("iin"));
                    bankList.setLogo(jsonObject.optString("logo"));
                    bankList.setIsEnabled(jsonObject.optString("isEnabled"));
                    bankList.setNickName(jsonObject.optString("nickName"));
                    categoriesBankListPopular.add(bankList);
                }

            } else {
                try {
                    // db_operator is assigned here but is not read anywhere in this method.
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    // The hard-coded fallback holds exactly five entries, one per slot, all
                    // enabled. Logo is never set on them, so each slot's image depends on what
                    // getLogo returns for an unset logo.
                    categoriesBankListPopular = new ArrayList<>();

                    BankList bankList = new BankList();
                    bankList.setBankName("State Bank of India");
                    bankList.setBankID("607094");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Allahabad Bank");
                    bankList.setBankID("608112");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Punjab National Bank");
                    bankList.setBankID("607027");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Bank of Baroda");
                    bankList.setBankID("606985");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);


                    bankList = new BankList();
                    bankList.setBankName("Corporation Bank");
                    bankList.setBankID("607184");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Each of the five fixed slots reads only its own list index. A slot is hidden
                // when the list is too short for it, or when its entry's isEnabled is anything
                // other than "1" (case ignored). The slot keeps its place in the row, so an
                // enabled bank at index 3 still shows in slot four even when index 2 is disabled.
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The logo pass is separate from the visibility pass above. A hidden slot still
                // gets an image, and an entry with an empty logo string still goes to
                // setGlideImage, because optString returns "" rather than null for a missing key.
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * isCamera is not read in this method.
     */
    private void promptDialogPermission(String title, String message, final boolean isCamera) {
        try {
            // The callback runs only after the user answers the dialog. A refusal (allowed ==
            // false) does nothing and simply returns Unit.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, allowed -> {
                if (allowed) {
                    try {
                        // From API 24 on, the scanner is started only after camera and write
                        // permissions are confirmed; otherwise they are requested with
                        // CAMERA_PERMISSION. Below that, the scanner is started directly, relying
                        // on permissions granted at install time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {

                                    // IntentIntegrator is built on the activity, so the scan
                                    // result goes to NewAepsActivity's onActivityResult, not to
                                    // this fragment's.
                                    IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                    integrator.setPrompt(getString(R.string.scan_adhar));
                                    integrator.setOrientationLocked(true);
                                    // Camera id 0 selects the device's first camera, usually the
                                    // rear one.
                                    integrator.setCameraId(0);
                                    integrator.initiateScan();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {

                                IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                integrator.setPrompt(getString(R.string.scan_adhar));
                                integrator.setOrientationLocked(true);
                                integrator.setCameraId(0);
                                integrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Code to the View for the RBL Login
     */
    Dialog dialog_details;

    private void rblLoginPopup() {

        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog is sized to 95% of the screen width and 80% of the screen height. For
            // example, a 1080x2340 screen gives 1026x1872.
            int hight = (int) (metrics.heightPixels * 0.8);
            int width = (int) (metrics.widthPixels * 0.95);
            // These window settings are applied before setContentView and show().
            dialog_details.getWindow().setLayout(width, hight);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The dialog cannot be dismissed by touching outside it or by a normal cancel. The key
            // listener below handles Back.
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must be called before setContentView, or Android throws.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);
            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // A null KeyListener makes the CSR id read-only while still showing the value loaded
            // from preferences.
            edtCsrId.setKeyListener(null);
            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);
            try {
                edtPassword.setText("1234");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // statusOTPPassword true means the password is currently masked. Each tap
                        // flips both the flag and the input type.
                        if (statusOTPPassword) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            statusOTPPassword = false;
                            // The typeface is set again after every input-type change, because
                            // switching to a password type resets the font. Moving the selection
                            // keeps the cursor at the end of the text.
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            statusOTPPassword = true;
                            // TYPE_CLASS_TEXT must be combined with the password variation for the
                            // masking to take effect.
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
            /**
             * Dial to the SM number
             */
            txtContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number comes from preferences. If it was never stored, the dialer
                        // opens with "tel:" and no digits.
                        intent.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            /**
             * Perform validation to check for empty validation
             * revalidate to see ethe network availability
             * submit the login details
             */
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The checks run in a fixed order: CSR id, then password, then network.
                        // Only the first failing one shows a toast, and the dialog stays open
                        // until all three pass.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            // The values are trimmed before they are sent, but the emptiness
                            // checks above use the untrimmed length. An all-space entry therefore
                            // passes validation and is sent as an empty string.
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            // The dialog closes right after the login request is issued. A failed
                            // login has to reopen it from the response handler.
                            dialog_details.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            /**
             * Finish the Activity and exit the module on back press
             */
            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // The check matches every key event with the Back key code, which includes
                    // both the press and the release. The activity is finished and the dialog
                    // dismissed on each of them.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }// hide the dialog

                    }
                    // Returning false leaves the key unconsumed, so the dialog's default Back
                    // handling still runs as well.
                    return false;
                }
            });
            // Any failure while building the dialog is logged and the dialog is never shown, which
            // leaves the user with no login prompt.
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
