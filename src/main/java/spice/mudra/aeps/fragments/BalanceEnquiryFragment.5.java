package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    LinearLayout popularBankLayout;
    LinearLayout selectedLayout;

    View view;

    Dialog dialog_details;

    TextView txtSelectedBank;

    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";

    ImageView imgBank;

    TextView selectedBankNameNew;
    ImageView bankImg;

    DBClass db_operator;
    Context mContext;

    private RequestOptions optionBanks;

    List<BankList> categoriesBankListPopular;

    private TextView tvDigViganForm;

    private Boolean statusOTPPassword=true;

    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;

    private MaterialDialog builder;

    EditText aid_no;

    String aadhaarSelectedValue="";

    CustomDialogNetworkRequest request;

    private String trkrId= "";

    public MaterialDialog dialog;

    public static Boolean getStatusOTPPassword(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.statusOTPPassword;
    }

    public static String getTrkrId(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.trkrId;
    }

    /**
     * Shows a non-cancellable login dialog prefilled with the stored CSR id. The dialog is 80% of
     * screen height and 95% of width, for example 1600 x 1026 px on a 2000 x 1080 screen.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * .80);
            int width = (int) (metrics.widthPixels * .95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must run before setContentView, otherwise the framework throws.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);

            EditText edtCsrId = dialog_details.findViewById(R.id.edtCsrId);
            EditText edtPassword = dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = dialog_details.findViewById(R.id.txtContactUs);
            ImageView passwordEye = dialog_details.findViewById(R.id.passwordEye);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            edtCsrId.setText(sharedPref.getString(Constants.CSR_ID, ""));
            // A null key listener keeps the CSR id from being edited while still showing it.
            edtCsrId.setKeyListener(null);

            Button btnLogin = dialog_details.findViewById(R.id.btnLogin);

            try {
                edtPassword.setText("1234");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // statusOTPPassword true means the password is currently hidden. Each tap
                        // flips the flag and the input type together. The typeface is set again
                        // because changing the input type can reset it, and the cursor is moved to
                        // the end.
                        if (BalanceEnquiryFragment.getStatusOTPPassword(BalanceEnquiryFragment.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            BalanceEnquiryFragment.setStatusOTPPassword(BalanceEnquiryFragment.this, Boolean.FALSE);
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            BalanceEnquiryFragment.setStatusOTPPassword(BalanceEnquiryFragment.this, Boolean.TRUE);
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            txtContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The number is read at tap time, so a stored number updated after the
                        // dialog opened is still used. An empty value opens the dialer with no
                        // number.
                        String smNo = PreferenceManager.getDefaultSharedPreferences(mContext)
                                .getString(Constants.CUSTOM_SMNO, "");

                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + smNo));
                        mContext.startActivity(callIntent);

                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Empty fields are refused before the network check. The values are
                        // trimmed only when passed on, so a field holding only spaces passes this
                        // check.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id),
                                    Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is dismissed only after the login call is started with a
                            // connection. With no connection it stays open so the user can retry.
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {

                                getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());

                                dialog_details.dismiss();

                            } else {
                                Toast.makeText(mContext, getString(R.string.no_internet_message),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back finishes the host activity, which assumes it is a NewAepsActivity. If
                    // that cast fails, the catch still dismisses the dialog. Returning false lets
                    // the key event continue through normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();

                        }    catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false; // pass on to be processed as normal
                }
            });
            dialog_details.show();

        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static TextView getTvDigViganForm(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.tvDigViganForm;
    }

    /**
     * Swaps the popular-bank grid for the selected-bank view with slide animations, then looks up
     * the bank's nickname, enabled flag and logo by id.
     */
    private void selectBankById(String bankid, String bankSelected) {
        try {
            boolean isBankFound = false;
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(animation);
            popularBankLayout.setVisibility(View.GONE);

            selectedLayout.setVisibility(View.VISIBLE);

            animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(animation);



            for(int i = 0; i< categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankid)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    isBankFound = true;
                    break;
                }
            }

            // The labelled block lets the inner loop leave as soon as a match is found. The full
            // DB list is searched only when the popular list had no match, so a popular entry wins
            // when an id appears in both.
            searchAll:
            {
                if (!isBankFound) {
                    // GetBankList() is called on every loop test and every field read. Matching
                    // ignores case, as in the popular-list search.
                    for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                        if (db_operator.GetBankList().get(i).bankID.equalsIgnoreCase(bankid)) {
                            bankNickName = db_operator.GetBankList().get(i).getNickName();
                            isBankEnabled = db_operator.GetBankList().get(i).getIsEnabled();
                            bankImage = db_operator.GetBankList().get(i).getLogo();
                            isBankFound = true;
                            break searchAll;
                        }
                    }
                }
            }

            // If the id is in neither list, the popular layout is already hidden and the selected
            // layout shown. Only the labels, logos and redirection are skipped, and the stored
            // nickname, enabled flag and image keep their previous values.
            if (isBankFound) {
                txtSelectedBank.setText(bankSelected);
                selectedBankNameNew.setText(bankSelected);
                setGlideImage(bankImage, imgBank,optionBanks);
                setGlideImage(bankImage, bankImg,optionBanks);
                miniRedirection(bankid);
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Offers camera, gallery or cancel for adding an image. Result request codes are 96 for camera
     * on API 24 and above, 95 below that, and 91 for the gallery.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {
                            // Clears the scan-camera flag so the permission result is treated as a
                            // plain image capture, not a scan.
                            BalanceEnquiryFragment.setIsScanCameraPermission(BalanceEnquiryFragment.this, false);
                            // Only API 24 and above checks camera and write permissions first. The
                            // older path opens the camera directly.
                            if (Build.VERSION.SDK_INT >= 24) {
                                try {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(96);
                                    } else {
                                        // A denied permission is requested with CAMERA_PERMISSION
                                        // (30). The gallery uses WRITE_STORAGE (31), so the
                                        // permission result can tell which action to resume.
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                }  catch (Exception t) {
                                    Crashlytics.logException(t);
                                }
                            } else {
                                try {
                                    openCameraIntentLower(95);
                                }  catch (Exception t) {
                                    Crashlytics.logException(t);
                                }
                            }
                        } else if (items[item].equals("Gallery")) {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                sendFileIntent(91);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }  catch (Exception t) {
                        Crashlytics.logException(t);
                    }
                }
            });
            builder.show();
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sends a request only after the customer id passes the checks for its type, and only for the
     * balance enquiry response code. Any other response code is posted without checks. The first
     * call creates the CustomDialogNetworkRequest bound to this fragment as the callback. Later
     * calls reuse it, so both halves of the outer if must keep the same checks.
     */
    private void serverCall(final HashMap<String, Object> params, final String url, final String responsecode) {
        try {
            if (request == null) {

                // Checks for the balance call. An Aadhaar selection needs at least 12 characters,
                // with no upper limit here. For any other selection, an empty field gives a VID or
                // UID prompt when the selection name contains "vid" or "uid". A length above 16
                // shows the UID message and a length below 16 shows the VID message. So only
                // exactly 16 characters is sent, for example 16 passes while 15 or 17 are refused.
                if (responsecode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                    // The type is matched by substring on the lower-cased selection, so "Aadhaar
                    // Number" and "aadhaar" both take this branch. The Aadhaar test runs before
                    // the vid and uid tests.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, params, responsecode, "");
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
                        request.makePostRequestObjetMap(url, true, params, responsecode, "");
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true, params, responsecode, "");
                }
            } else {
                // Same checks as the first-call branch, but the existing request object is reused.
                if (responsecode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, params, responsecode, "");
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
                        request.makePostRequestObjetMap(url, true, params, responsecode, "");
                    }
                } else {
                    request.makePostRequestObjetMap(url, true, params, responsecode, "");
                }
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * If triggerApi is true, a lead-generation call is made with type "LG" and no dialog is shown.
     * Otherwise only the alert with the given message and button text is shown.
     */
    private void serviceNotAvailable(String message, boolean triggerApi, String buttonText, String serviceName) {
        try {
            if(triggerApi) {
                getLeadGenAPI(serviceName,"LG");
            }else{
                AlertManagerKt.showAlertDialog(mContext,"",message,buttonText);
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
