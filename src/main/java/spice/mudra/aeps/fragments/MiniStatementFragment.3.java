package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

/**
 * Fragment for the mini-statement screen; shows up to five popular banks from a payload or a
 * fallback list, and hosts printer, permission, QR scan and login dialogs.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse,
        View.OnClickListener {

    View view;
    Context mContext;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;

    List<BankList> categoriesBankListPopular;
    DBClass db_operator;
    Dialog dialog_details;

    BluetoothService mService = null;
    private Boolean statusOTPPassword = Boolean.TRUE;

    private TextView tvDigViganForm,tvTips;


    private boolean mBluetoothConnected = false;
    private BluetoothChatService mChatService = null;

    private RequestOptions options;
    private MaterialDialog builder;
    public MaterialDialog dialogprinter;

    int CAMERA_PERMISSION = 30;





    /**
     * Callback from the customer care dialog; the two flags are independent, so both branches may
     * run for one result. Always returns null because the caller expects a Kotlin Unit result.
     */
    private Unit onMorphoContactDialogResult(MorphoCustomerCareDialog dialog, Boolean callCare, Boolean callPhone) {
        if (callCare) {
            try {

                MudraApplication
                        .setGoogleEvent("Mini_S_Contacted Customer care",
                                "clicked", "Contacted Customer care");
            } catch (Exception e) {

            }

            try {
                // Only the care branch dismisses the dialog; the phone branch leaves it open
                // behind the dialer.
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
        if (callPhone) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; a failure to start is logged and swallowed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890")));
            } catch (Exception ignored) {
                try {
                    Crashlytics.logException(ignored);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    private boolean isExecuted = false;
    int WRITE_STORAGE = 31;

    /**
     * Reads the saved AEPS response only when read/write permission is already held; otherwise it
     * asks for it and falls through with an empty response, which goes to the local database list.
     */
    private void localBankList() {
        String response = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            response = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }
        try {
            // A missing or empty response and a response without a "payload" object both lead to
            // getLocalDBBankList, so the screen is never left without a bank source on these
            // paths. A malformed response only prints the JSON error and loads nothing.
            if (response != null && !response.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject Payload_obj = jsonObject.optJSONObject("payload");
                if (Payload_obj != null) {
                    parseJson(Payload_obj);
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
     * Opens the location capture sheet prefilled from saved shop address preferences; each missing
     * key becomes an empty string. mContext must be an AppCompatActivity or the cast fails and is
     * only logged.
     */
    private void moveToLocation() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            // IS_MODIFY is passed as the string "TRUE", not a boolean, next to the boolean
            // IS_LOCATION; the receiver must read each with the matching type.
            bundle.putString("IS_MODIFY", "TRUE");
            bundle.putString("NEVIGATE_FROM", "AEPS_BE");
            CSPAskLocationFragment.Companion.newInstance(bundle).show(((AppCompatActivity)mContext).getSupportFragmentManager(), "CSP_ASK_LOCATION");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Fills the five bank slots from the payload. Both the "miniStatment" and the "miniStatement"
     * keys are accepted, with the first taking precedence when both are present.
     */
    private void parseJson(JSONObject Payload_obj) {
        JSONArray miniStmt_arr = null;
        try {
            if (Payload_obj.optJSONArray("miniStatment") != null) {
                miniStmt_arr = Payload_obj.optJSONArray("miniStatment");
            }
        } catch (Exception ignored) {

        }
        try{
            if (miniStmt_arr == null) {
                if (Payload_obj.optJSONArray("miniStatement") != null) {
                    miniStmt_arr = Payload_obj.optJSONArray("miniStatement");
                }
            }
        }catch (Exception ignored){}

        try {
            // An empty array is treated the same as an absent one and triggers the built-in
            // fallback list.
            if (miniStmt_arr != null && miniStmt_arr.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int i = 0; i < miniStmt_arr.length(); i++) {
                    JSONObject miniStmt_obj = miniStmt_arr.getJSONObject(i);
                    BankList objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName(miniStmt_obj.optString("bankname"));
                    objBankListPrepaid.setBankID(miniStmt_obj.optString("iin"));
                    objBankListPrepaid.setLogo(miniStmt_obj.optString("logo"));
                    objBankListPrepaid.setIsEnabled(miniStmt_obj.optString("isEnabled"));
                    objBankListPrepaid.setNickName(miniStmt_obj.optString("bankNickName"));
                    categoriesBankListPopular.add(objBankListPrepaid);
                }
            } else {
                try {
                    db_operator = DBClass.getDBAdapterInstance(mContext);

                    // Fallback list of popular banks when the payload has none
                    categoriesBankListPopular = new ArrayList<>();

                    BankList objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("State Bank of India");
                    objBankListPrepaid.setBankID("607094");
                    // The first fallback entry has an empty enabled flag, so the slot check below
                    // hides slot one whenever this list is used; only the four entries marked "1"
                    // are shown.
                    objBankListPrepaid.setIsEnabled("");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Allahabad Bank");
                    objBankListPrepaid.setBankID("608112");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Punjab National Bank");
                    objBankListPrepaid.setBankID("607027");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Bank of Baroda");
                    objBankListPrepaid.setBankID("606985");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Corporation Bank");
                    objBankListPrepaid.setBankID("607184");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Slot i is shown only when the list has more than i entries and entry i has enabled
            // flag "1" (case-insensitive); otherwise its whole layout is hidden. For example,
            // three entries all enabled show slots one to three and hide four and five.
            try {
                // A bank with any other flag value, including null or empty, hides its slot, yet
                // its logo is still loaded below.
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

            // Logos are set independently of visibility. optString returns an empty string rather
            // than null for a missing "logo", so payload entries always reach setGlideImage;
            // fallback entries, which set no logo, get the default drawable only if getLogo
            // returns null.
            try {
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(0).getLogo(),
                            imgBankOne, options);
                } else {
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(1).getLogo(),
                            imgBankTwo, options);
                }else {
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(2).getLogo(),
                            imgBankThree, options);
                } else {
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(3).getLogo(),
                            imgBankFour, options);
                } else {
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(4).getLogo(),
                            imgBankFive, options);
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
     * Shows the retry or change-device dialog after a printer failure and stops both Bluetooth
     * services first so a retry starts from a closed connection.
     */
    private void printerConnectionError() {

        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), b -> onPrinterDialogResult(b));
            try {
                if (mChatService != null) mChatService.stop();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (mService != null) mService.stop();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The first dialog built is kept in dialogprinter and reused; later calls build a
                // new dialog into builder but show only the kept one, and only when it is not
                // already showing.
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }

                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * On Proceed, starts the Aadhaar QR scan. From API 24 upward camera and write permissions are
     * checked first and requested with CAMERA_PERMISSION when missing; below 24 the scan starts at
     * once. isForCamera is not read.
     */
    private void promptDialogPermission(String title, String message, final boolean isForCamera) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, message, "Proceed", getString(R.string.exit),
                    R.layout.permission_dialog,
                    success -> {

                        if (success) {

                            try {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        try {
                                            MudraApplication
                                                    .setGoogleEvent("Mini_S- Scan Adhaar QR AEPS",
                                                            "Scan QR Clicked", "Scan Adhaar QR AEPS");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        try {
                                            // The scan result comes back to NewAepsActivity, not
                                            // to this fragment, so mContext must be that activity
                                            // or the cast fails and is only logged.
                                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                            integrator.setPrompt(getString(R.string.scan_adhar));
                                            integrator.setOrientationLocked(true);
                                            // Camera id 0 selects the first camera the device
                                            // reports.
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
                                        MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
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
     * Static accessors exposing the two text views for callers outside the class; the views are
     * null until set by this instance.
     */
    public static TextView getTvDigViganForm(MiniStatementFragment aepsMiniStatementBeAgentFragment) {
        return aepsMiniStatementBeAgentFragment.tvDigViganForm;
    }

    public static TextView getTvTips(MiniStatementFragment aepsMiniStatementBeAgentFragment) {
        return aepsMiniStatementBeAgentFragment.tvTips;
    }



    /**
     * Builds the login dialog at 95% of screen width and 80% of height; for a 1080x1920 screen
     * that is 1026x1536 pixels.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.8);
            int width = (int) (dm.widthPixels * .95);
            dialog_details.getWindow().setLayout(width, height);
            // 0x11 is Gravity.CENTER, the combination of horizontal and vertical centering.
            dialog_details.getWindow().setGravity(0x11);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Neither back nor an outside touch can cancel the dialog, so the key listener below
            // is the only back path.
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must run before setContentView or Android throws; keep this
            // order.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);


            final EditText edtCsrId = dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = dialog_details.findViewById(R.id.txtContactUs);
            Button btnLogin = dialog_details.findViewById(R.id.btnLogin);
            final ImageView passwordEye = dialog_details.findViewById(R.id.passwordEye);
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID,""));
            // A null key listener makes the CSR id read-only while still showing the saved value.
            edtCsrId.setKeyListener(null);
            try {
                String password_retuned = "1234";
                edtPassword.setText(password_retuned);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // statusOTPPassword true means the password is currently masked; each tap
                        // flips the icon, input type and flag together.
                        if (statusOTPPassword) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            statusOTPPassword = Boolean.FALSE;
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            // Setting the input type resets the typeface to monospace for password
                            // fields, so sans-serif is set again each time, and the cursor is
                            // moved to the end because the reset also moves it.
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            statusOTPPassword = Boolean.TRUE;
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            txtContactUs.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PreferenceManager
                            .getDefaultSharedPreferences(mContext)
                            .getString(Constants.CUSTOM_SMNO, "")));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });

            btnLogin.setOnClickListener(view -> {
                try {
                    // Checks run in order: empty id, empty password, then network; only when all
                    // pass is the login request sent and the dialog closed. Trimmed values are
                    // sent, so an input of spaces only passes the length check but sends an empty
                    // string.
                    if (edtCsrId.getText().length() == 0) {

                        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT);
                        toast.show();

                    } else if (edtPassword.getText().length() == 0) {

                        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT);
                        toast.show();

                    } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    } else {
                        getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                        dialog_details.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });

            dialog_details.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Back finishes the host activity and closes the dialog; false is returned so
                    // the event is not marked consumed, and back is handled on both key down and
                    // key up.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try{

                        ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();
                        }catch (Exception e){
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
}
