package spice.mudra.aeps.fragments;

import android.Manifest;
import android.app.Activity;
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
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse , View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {
    /**
     * Validation and dispatch compare this text without regard to case. Until another action is
     * picked, the default takes the Balance Enquiry path.
     */
    String selectedActionType = "Balance Enquiry";
    EditText aid_no,mobileNo;
    FrameLayout imgScanQr;

    //for gettting bank image
    String bankImage = "";
    SharedPreferences pref;
    RelativeLayout change_rel;
    private String[] denomiList;
    private TextView plus_500,plus_1000,plus_2000,plus_5000;
    EditText amount;
    boolean checkFlag= false;
    private TextView btnDigitalId,tvClearDigitalId;

    LinearLayout popularBankLayout, selectedLayout;

    int CAMERA_PERMISSION = 30;
    Context mContext;
    int bankPosition;
    BalanceUpdate updateBal;
    PidDataMorpho pidDataMorpho = null;
    private PidData pidData = null;
    int currentbankSelected = 0;

    List<BankList> categoriesBankListPopular;
    String selectedBankID = "";

    PopupWindow popupWindowOptions;
    EditText displayValueEdt;
    private String digitalId = "";
    /**
     * This holds the popup label last chosen. The validation branches test whether it contains
     * "aadhaar", "vid" or "uid", ignoring case.
     */
    String aadhaarSelectedValue = "";  //for maintaining the previous selected value from the popup options

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The context is stored before the cast, so it is set even when the host does not
            // implement BalanceUpdate. In that case updateBal stays null.
            mContext = activity;
            updateBal = (BalanceUpdate) activity;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.displayValueEdt) {
                try {
                    CommonUtility.hideKeyboard(getActivity());
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // The popup is anchored under the tapped field, shifted left by 5 pixels.
                    popupWindowOptions.showAsDropDown(view, -5, 0);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.tvClearDigitalId) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Digital Id Cleared "
                                , "clicked", "AEPS CW Digital Id Cleared");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Clearing the Digital ID unlocks the number and mobile fields and empties
                    // them, so they are entered by hand again.
                    digitalId = "";
                    tvClearDigitalId.setVisibility(View.GONE);
                    btnDigitalId.setVisibility(View.VISIBLE);
                    aid_no.setEnabled(true);
                    aid_no.setClickable(true);
                    mobileNo.setEnabled(true);
                    mobileNo.setClickable(true);

                    // Listeners are set again before performClick. performClick only runs the
                    // handler when a listener is set, and it resets the bank selection at 413.
                    change_rel.setOnClickListener(this);
                    imgScanQr.setOnClickListener(this);
                    displayValueEdt.setOnClickListener(this);
                    change_rel.performClick();
                    aid_no.setText("");
                    mobileNo.setText("");
        } else if (id == R.id.tvDigitalTd) {
                // When the intro is enabled, the intro page is shown until the click counter
                // reaches the stored total. After that, the tap goes straight to the scanner. Both
                // counts are stored as strings and must parse as integers.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                    String totalCounts = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                    String currentCounts = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                    if (Integer.parseInt(currentCounts) < Integer.parseInt(totalCounts)) {
                        // commit writes the new count at once, so it is saved before the web page
                        // activity takes over. Example: with a total of 3, the fourth tap scans.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(currentCounts) + 1)).commit();
                        Intent i = new Intent(mContext, WebViewActivity.class);
                        i.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                        i.putExtra("title", "");
                        i.putExtra("hideWebToolbar", true);
                        i.putExtra("serviceSelected", "cashwithdrawal");
                        // Request code 187 marks the intro page's result for this fragment's
                        // onActivityResult.
                        startActivityForResult(i, 187);
                    } else {
                        // The static flag tells the host that the next scan result is a Digital ID
                        // and not an Aadhaar QR. The Aadhaar scan at 431 sets it back to false.
                        NewAepsActivity.selectedDigitalId = true;
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked "
                                    , "clicked", "AEPS CW Digital Id clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The integrator is built on the activity, so the scan result is
                            // delivered to the activity rather than to this fragment.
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
                } else {
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked "
                                , "clicked", "AEPS CW Digital Id clicked");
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
        } else if (id == R.id.btnStartCapture) {
                try{
                    // Clearing earlier capture results stops a fingerprint from a previous attempt
                    // from being sent with this request.
                    pidData = null;
                    pidDataMorpho = null;
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // Network is checked before any field validation, so an offline user sees only
                    // the connection toast.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The identifier type picked in the popup decides the checks. An Aadhaar value
                    // runs the Verhoeff checksum first, so an empty or short entry usually gets
                    // the "valid Aadhaar" toast at 257 before the empty and length checks below
                    // are reached.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                       if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                            if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();

                            } else if (mobileNo.getText().length() < 10) {
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();

                            } else if (selectedBankID.equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();

                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();

                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                            Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, "")))) {
                                // The language preference defaults to Hindi. Only English puts
                                // "between" before the limits. Other languages place it after the
                                // maximum and add spaces to follow their word order.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            } else {
                                // A cash withdrawal needs the consent checkbox. The return after
                                // either outcome keeps it from falling into the Balance Enquiry
                                // dispatch below. A validated "Payment" starts nothing in this
                                // handler.
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    try {
                                        if (!checkFlag) {
                                            Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                        } else {
                                            try{
                                                String locationVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                                                // When the location preference is "Y", the host
                                                // activity fetches the location before going on.
                                                // Otherwise the withdrawal is confirmed at once. The
                                                // cast needs the host to be NewAepsActivity.
                                                if(locationVisibility!=null && locationVisibility.equalsIgnoreCase("Y")) {
                                                    ((NewAepsActivity) mContext).fetchLocation();
                                                }
                                                else{
                                                    confirmCashWid();
                                                }
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }

                                        }
                                        return;
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    // Each device type has its own capture routine. A device type
                                    // not listed here does nothing after validation passes.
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
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        }
                    } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                            if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if (mobileNo.getText().length() < 10) {
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() > 16) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 16) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                            } else if (selectedBankID.equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                            Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, "")))) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            } else {

                                // On this path the withdrawal always asks the host for location
                                // once consent is given.
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    try {
                                        if (!checkFlag) {
                                            Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                                                ((NewAepsActivity) mContext).fetchLocation();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        return;
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                }
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        startCapture();
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        checkParams();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        checkParamsPrecision();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        checkParamsSecugen();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        checkParamsNext();
                                    }
                                }
                            }
                    }

                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.gotoHistory) {
                try {
                    Intent shoppingIntent = new Intent(mContext, AEPSActivity.class);
                    startActivity(shoppingIntent);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.txtSelectBank) {
                try {

                    // The old selection is dropped before the list opens. If the user backs out,
                    // no stale bank ID gets past the "select bank" check.
                    bankPosition = -1;
                    selectedBankID = "";
                    Intent in = new Intent(mContext, BankListActivity.class);
                    in.putExtra("SERVICE_TYPE", "CW");
                    // Request code 101 identifies the bank list result. SERVICE_TYPE "CW" picks
                    // the cash withdrawal bank list.
                    startActivityForResult(in, 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutOne) {
                try {
                    // The index matches the position in the popular bank list. If the list is
                    // shorter than the tapped slot, get throws and the catch logs it.
                    currentbankSelected = 0;
                    // When the preference under this key is "Y", an outage check for the bank's ID
                    // runs instead of selecting it directly. With a null list, nothing happens.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(0).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutTwo) {
                try {
                    currentbankSelected = 1;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(1).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutThree) {
                try {
                    currentbankSelected = 2;

                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(2).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutFour) {
                try {
                    currentbankSelected = 3;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(3).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutFive) {
                try {
                    currentbankSelected = 4;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                      if(categoriesBankListPopular!=null)
                          BankOutageService(categoriesBankListPopular.get(4).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.change_rel) {
                try {
                    // The selection is cleared both here and in the host activity, so neither side
                    // keeps the previous bank's IIN or name.
                    bankImage = "";
                    bankPosition = -1;
                    selectedBankID = "";
                    ((NewAepsActivity)mContext).selectedBankIIN = "";
                    ((NewAepsActivity)mContext).selectedBankName = "";
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                    // The selected bank view slides out and the popular banks slide in. Visibility
                    // is switched right after each animation starts.
                    selectedLayout.startAnimation(anim);
                    selectedLayout.setVisibility(View.GONE);
                    popularBankLayout.setVisibility(View.VISIBLE);
                    Animation anim1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                    popularBankLayout.startAnimation(anim1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.imgScanQr) {
                try {
                    NewAepsActivity.selectedDigitalId = false;
                    // Without camera permission, the scan is not started. Permission is requested
                    // under code 30, and the user must tap again once it is granted.
                    if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity)mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    else{
                        requestAppPermissions(new String[]{
                                Manifest.permission.CAMERA}, R.string.app_name,
                                CAMERA_PERMISSION);

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.ivScanAddhaar) {
                if (hasPermissions(mContext, Manifest.permission.CAMERA)){
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity)mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else{
                    requestAppPermissions(new String[]{
                            Manifest.permission.CAMERA}, R.string.app_name,
                            CAMERA_PERMISSION);

                }
        } else if (id == R.id.layout_1) {
                try {
                    // Quick amount buttons use the configured denomination when one is present at
                    // that index. Otherwise they use the label text. An array shorter than the
                    // index throws, and the catch logs it.
                    if (denomiList!=null && !denomiList[0].equalsIgnoreCase("")) {
                        amount.setText(denomiList[0]);
                    } else {
                        amount.setText(plus_500.getText().toString());
                    }
                    // Putting the cursor at the end lets further typing extend the amount instead
                    // of inserting before it.
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_2) {
                try {
                    if (denomiList!=null && !denomiList[1].equalsIgnoreCase("")) {
                        amount.setText(denomiList[1]);
                    } else {
                        amount.setText(plus_1000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_3) {
                try {
                    if (denomiList!=null && !denomiList[2].equalsIgnoreCase("")) {
                        amount.setText(denomiList[2]);
                    } else {
                        amount.setText(plus_2000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_4) {
                try {
                    if (denomiList!=null && !denomiList[3].equalsIgnoreCase("")) {
                        amount.setText(denomiList[3]);
                    } else {
                        amount.setText(plus_5000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        }
    }
}
