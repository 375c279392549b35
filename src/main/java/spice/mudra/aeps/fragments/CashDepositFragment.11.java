package spice.mudra.aeps.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.List;
import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for the cash deposit form. It handles all of its own clicks in one switch, and every
 * input check in the capture path returns early after showing a toast for the first failure it
 * finds.
 */
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    FrameLayout imgScanQr;
    RelativeLayout change_rel;

    /**
     * Defaults to "Balance Enquiry", so a capture starts the device flow directly until the action
     * type is changed to "Cash Deposit".
     */
    String selectedActionType = "Balance Enquiry";
    String bankImage = "";
    LinearLayout selectedLayout,popularBankLayout;

    PidDataMorpho pidDataMorpho = null;
    EditText aid_no, mobileNo, displayValueEdt, amount;
    String selectedBankID = "";

    private PidData pidData = null;
    SharedPreferences pref;
    int bankPosition;
    boolean checkFlag = false;
    List<BankList> categoriesBankListPopular ;
    PopupWindow popupWindowOptions;
    private TextView btnDigitalId;
    private TextView tvClearDigitalId,plus_500,plus_1000,plus_2000,plus_5000;
    private String[] denomiList;
    int CAMERA_PERMISSION = 30;
    String aadhaarSelectedValue = "";

    /**
     * Holds the index, 0 to 4, of the popular-bank tile the user last tapped.
     */
    int currentbankSelected = 0;
    private String digitalId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txtSelectBank:
                try {
                    // Clears any earlier choice before the bank list opens. Its result comes back
                    // under request code 101.
                    bankPosition = -1;
                    selectedBankID = "";
                    Intent bankListIntent = new Intent(mContext, BankListActivity.class);
                    bankListIntent.putExtra("SERVICE_TYPE", "CD");
                    startActivityForResult(bankListIntent, 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.change_rel:
                try {
                    // Clears the image, position and ID together, so a half-cleared choice can
                    // never pass the selectedBankID check at capture time.
                    bankImage = "";
                    bankPosition = -1;
                    selectedBankID = "";
                    Animation slideLeftIn = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                    // The selected-bank view slides out and the popular-bank grid slides in. The
                    // two animations run at the same time.
                    selectedLayout.startAnimation(slideLeftIn);
                    selectedLayout.setVisibility(View.GONE);
                    popularBankLayout.setVisibility(View.VISIBLE);
                    Animation slideRightIn = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                    popularBankLayout.startAnimation(slideRightIn);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.layout_1:
                try {
                    // Configured denominations take priority. If the list is null, or this entry
                    // is empty, the label text is used instead. The list needs at least four
                    // entries: a shorter one throws an index exception, which is caught and
                    // logged, and the amount is left unchanged.
                    if (denomiList != null && !denomiList[0].equalsIgnoreCase("")) {
                        amount.setText(denomiList[0]);
                    } else {
                        amount.setText(plus_500.getText().toString());
                    }
                    // Moves the cursor to the end of the inserted amount, so typing adds to it
                    // rather than going before it.
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.layout_2:
                try {
                    if (denomiList != null && !denomiList[1].equalsIgnoreCase("")) {
                        amount.setText(denomiList[1]);
                    } else {
                        amount.setText(plus_1000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.layout_3:
                try {
                    if (denomiList != null && !denomiList[2].equalsIgnoreCase("")) {
                        amount.setText(denomiList[2]);
                    } else {
                        amount.setText(plus_2000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.layout_4:
                try {
                    if (denomiList != null && !denomiList[3].equalsIgnoreCase("")) {
                        amount.setText(denomiList[3]);
                    } else {
                        amount.setText(plus_5000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutOne:

                try {
                    currentbankSelected =0;
                    // When the flag stored under this key is "Y", the tile's bank ID goes to the
                    // outage check. Otherwise the tile is selected locally by its index. The
                    // popular list must have at least index+1 entries, or the index exception is
                    // caught and the tap does nothing.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(0).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutTwo:
                try {
                    currentbankSelected =1;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(1).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutThree:
                try {
                    currentbankSelected =2;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(2).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutFour:
                try {
                    currentbankSelected =3;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(3).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutFive:
                try {
                    currentbankSelected =4;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(4).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.gotoHistory:

                try {
                    Intent intent = new Intent(mContext, AEPSActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.imgScanQr:
                try {
                    // Marks this scan as an Aadhaar QR scan rather than a digital ID scan. The
                    // digital ID path sets the same static flag to true.
                    NewAepsActivity.selectedDigitalId=false;
                    if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // The host context must be NewAepsActivity, because the scan result is
                            // delivered to that activity. Any other host throws a cast exception,
                            // which is logged, and no scan starts.
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        // Without camera permission, only the request is made, under code 30. The
                        // user has to tap again once permission is granted.
                        requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.ivScanAddhaar:
                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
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

                } else {
                    requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                }
                break;
            case R.id.btnStartCapture:
                try {
                    // Drops any earlier fingerprint capture, so data from a previous attempt
                    // cannot be sent with this one.
                    pidData = null;
                    pidDataMorpho = null;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    // Network is checked before any field, so when offline no validation toast
                    // appears.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ID-type label decides the path. Any label that does not contain
                    // "aadhaar", ignoring case, goes through the 16-character VID/UID checks.
                    // Aadhaar goes through the 12-character checks.
                    if (!aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                        if (aadhaarSelectedValue.toLowerCase().contains("vid")){
                            // The VID checksum runs before the empty and length checks. An empty
                            // VID field therefore fails here and shows the invalid-VID message.
                            if (!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Only a lower bound is checked: any mobile number of 10 or more
                        // characters passes.
                        if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {

                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {

                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Together with the next check, this accepts exactly 16 characters. For
                        // example, 15 or 17 characters are rejected, and 16 goes on to the bank
                        // check.
                        if (aid_no.getText().length() > 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().length() <16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The empty check comes before the zero check. Only the exact text "0" is
                        // caught as zero; "00" passes on to the range check.
                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The amount and both configured limits are parsed as ints, and both
                        // limits are inclusive. With min 100 and max 10000, 99 is rejected and 100
                        // is accepted. If a limit is missing from prefs, the empty string throws
                        // NumberFormatException, which the outer catch logs, and the capture
                        // silently does nothing.
                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment"))
                                &&
                                (
                                        Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                                Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, ""))
                                )
                        ) {
                            // Language defaults to Hindi. The English message puts "between"
                            // before the limits, while the other message puts it after, to follow
                            // each language's word order.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                    .equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit)
                                        +  mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "")
                                        + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Cash deposit needs the consent box ticked. It then either asks the
                        // activity for a location first or goes straight to confirmation. Balance
                        // enquiry skips both and starts the device capture.
                        if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Cash Deposit")) {
                            try {
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }

                            try {
                                // Defaults to "N", so location is only fetched when the setting
                                // says "Y".
                                String isLocationMandatory = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N"));

                                if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                    ((NewAepsActivity) mContext).fetchLocation();

                                } else
                                    confirmCashWid();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        else if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                            // The capture routine is chosen by the device type stored in the
                            // activity's static field. A value that matches none of these names
                            // does nothing on this path.
                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                startCapture();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                checkParams();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                checkParamsPrecision();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                checkParamsSecugen();
                            }
                            else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                checkParamsNext();
                            }
                        }
                    }else {
                        // Aadhaar numbers must pass the Verhoeff checksum before anything else is
                        // checked. The keyboard is hidden only after the number passes.
                        if(!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            return;
                        }


                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // This needs at least 12 characters. No upper length is enforced here.
                        if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment"))
                                &&
                                (
                                        Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                                Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, ""))
                                )
                        ) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                    .equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit)
                                        +  mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "")
                                        + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Cash Deposit")) {
                            try {
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }
                            try {
                                String isLocationMandatory = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N"));

                                if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                    ((NewAepsActivity) mContext).fetchLocation();

                                } else
                                    confirmCashWid();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        else if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                            // This path dispatches MANTRA, MORPHO, PRECISION and SECUGEN. Any
                            // other device type leaves the click with no action.
                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                startCapture();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                checkParams();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                checkParamsPrecision();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                checkParamsSecugen();
                            }
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.tvDigitalTd:
                // The intro page is shown until the click counter reaches the configured count; after that the scanner opens directly
                String isShowed = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "");
                if (isShowed.equalsIgnoreCase("Y")) {
                    String showCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                    String clickedCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                    // The click counter is compared as ints against the configured show count.
                    // With a show count of "3", the first three taps open the intro page and the
                    // fourth tap opens the scanner. A non-numeric stored value throws
                    // NumberFormatException, which nothing in this case catches.
                    if (Integer.parseInt(clickedCount) < Integer.parseInt(showCount)) {
                        clickedCount = String.valueOf(Integer.parseInt(clickedCount) + 1);
                        // commit() writes the count synchronously, before the intro activity
                        // starts, so a quick second tap reads the updated value.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(Constants.aepsDigitalIntroCounterClicked, clickedCount).commit();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                        intent.putExtra("title", "");
                        intent.putExtra("hideWebToolbar", true);
                        intent.putExtra("serviceSelected","cashDeposit");
                        // The intro page opens for a result under request code 187, and the
                        // service name tells it which flow opened it.
                        startActivityForResult(intent, 187);
                    } else {
                        // Marks the scan as a digital ID scan, using the custom capture activity
                        // instead of the default one.
                        NewAepsActivity.selectedDigitalId=true;
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            IntentIntegrator integrator = new IntentIntegrator(getActivity());
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt("Scan Customer's Digital ID");
                            integrator.setCaptureActivity(ScanQrCodeActivity.class);
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }else{
                    NewAepsActivity.selectedDigitalId=true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case R.id.tvClearDigitalId:
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CD Digital Id Cleared ", "clicked", "AEPS CD Digital Id Cleared");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Clearing the digital ID undoes the locked state: both ID fields become editable
                // again and the listeners are reattached.
                digitalId = "";
                tvClearDigitalId.setVisibility(View.GONE);
                btnDigitalId.setVisibility(View.VISIBLE);
                aid_no.setEnabled(true);
                aid_no.setClickable(true);

                mobileNo.setEnabled(true);
                mobileNo.setClickable(true);

                change_rel.setOnClickListener(this);
                imgScanQr.setOnClickListener(this);
                displayValueEdt.setOnClickListener(this);

                // Reuses the change_rel case above to reset the bank choice and show the
                // popular-bank grid again, so no bank from the digital ID stays selected.
                change_rel.performClick();

                // Both fields are emptied last, after they have been re-enabled.
                aid_no.setText("");
                mobileNo.setText("");

                break;
            case R.id.displayValueEdt:
                try {
                    // The keyboard is hidden first, so it does not cover the dropdown list of ID
                    // types.
                    CommonUtility.hideKeyboard(getActivity());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The dropdown is anchored to the tapped field and shifted 5 pixels to the
                    // left.
                    popupWindowOptions.showAsDropDown(v, -5, 0);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            default:
                break;
        }


    }

}
