package spice.mudra.aadhaarpay.fragment;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Entry screen for an Aadhaar Pay transaction. It collects the customer's ID number, mobile
 * number, bank and amount, then starts fingerprint capture or hands off to the host activity. A
 * view acts only when its id matches a branch in onClick.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    RelativeLayout change_rel;
    EditText displayValueEdt;
    List<BankList> categoriesBankListPopular;
    LinearLayout popularBankLayout, selectedLayout;
    LinearLayout txtSelectBank;
    EditText aid_no, amount;
    EditText mobileNo;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive;
    ImageView gotoHistory;
    PopupWindow popupWindowOptions;
    SharedPreferences pref;
    int bankPosition;
    String selectedActionType = "Balance Enquiry";
    String bankImage = "";
    Button btnStartCapture;
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    FrameLayout imgScanQr;
    private ImageView ivScanAddhaar;
    private PidData pidData;
    boolean checkFlag;
    int CAMERA_PERMISSION;
    String aadhaarSelectedValue;
    private LinearLayout layout_1, layout_2, layout_3, layout_4;
    private TextView plus_500, plus_1000, plus_2000, plus_5000;
    private RelativeLayout llSpinnerBottom;
    private String[] denomiList;
    private String digitalId;
    private String withdrawalAmount;
    int currentbankSelected;

    private TextView btnDigitalId;
    private TextView tvClearDigitalId;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.displayValueEdt) {
            try {
                CommonUtility.hideKeyboard(getActivity());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The popup opens under the tapped field, shifted 5 pixels to the left. The
                // keyboard is hidden first so it does not cover the options.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.tvClearDigitalId) {
            try {
                MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital Id Cleared ", "clicked", "Aadhaar Pay Digital Id Cleared");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Clearing the Digital ID makes the ID and mobile fields editable again. It
            // re-attaches the listeners for the bank, QR and ID-type controls, and resets the bank
            // selection through change_rel before the fields are emptied.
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

            // performClick runs the change_rel branch below, which clears the selected bank and
            // shows the popular bank list again.
            change_rel.performClick();

            aid_no.setText("");
            mobileNo.setText("");

        } else if (v.getId() == R.id.tvDigitalTd) {
            // When the intro feature is on, the intro page is shown for a limited number of
            // clicks. Each shown intro increments the stored click counter. Once the counter
            // reaches the configured limit, clicks go straight to the scanner. For example, with a
            // limit of 2, the first two clicks open the intro and the third one scans.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                String aepsDigitalIntroCounter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String aepsDigitalIntroCounterClick = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                // Both counters are stored as strings. A value that is not a number throws
                // NumberFormatException here, and there is no catch around this block.
                if (Integer.parseInt(aepsDigitalIntroCounterClick) < Integer.parseInt(aepsDigitalIntroCounter)) {
                    // commit() writes the counter synchronously, so the incremented value is
                    // already saved when the intro activity starts.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(aepsDigitalIntroCounterClick) + 1)).commit();
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    intent.putExtra("title", "");
                    intent.putExtra("hideWebToolbar", true);
                    intent.putExtra("serviceSelected", "cashwithdrawal");
                    // Request code 187 tags this launch for the result handler.
                    startActivityForResult(intent, 187);
                } else {
                    // The flag tells the shared scan result handler that this scan holds a Digital
                    // ID rather than an Aadhaar QR code.
                    AadhaarPayBaseActivity.selectedDigitalId = true;

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The Digital ID scan uses the app's own capture screen with the
                        // orientation locked. The Aadhaar QR scans below keep the library's
                        // default capture screen.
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
                AadhaarPayBaseActivity.selectedDigitalId = true;

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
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
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Any earlier capture result is dropped first, so a new attempt never reuses stale
                // biometric data.
                pidData = null;
                pidDataMorpho = null;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Scan Finger", "Clicked", "AadhaarPay Scan Finger");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Connectivity is checked before any field. Without a network, the customer sees
                // only the internet message, even if the fields are also invalid.
                if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The ID type label picks the validation path. A label containing "aadhaar" must
                // pass the Verhoeff checksum and be at least 12 characters. A label containing
                // "vid" that fails the checksum stops here. Any other label falls through to the
                // exact 16-character rule below.
                if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    if (!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The keyboard is hidden once the checksum passes, so the toasts that follow
                    // are not covered by the keyboard.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);

                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (aid_no.getText().length() < 12) {
                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (selectedBankID.equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // These amount checks apply only to "Cash Withdrawal" and "Payment". A balance
                    // enquiry skips them, so an empty amount field is allowed there.
                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only the literal text "0" is caught here. Values such as "00" reach the
                    // numeric limit check instead.
                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment"))) {
                        // Both limits come from stored preferences as decimal strings. If a limit
                        // or the amount will not parse, the outer catch logs the exception and
                        // nothing further runs for this click.
                        if (Long.parseLong(amount.getText().toString()) < Long.parseLong(pref.getString(Constants.AEPS_MIN_VAL, "")) || Long.parseLong(amount.getText().toString()) > Long.parseLong(pref.getString(Constants.AEPS_MAX_VAL, ""))) {
                            // The English and non-English messages put "between" in different
                            // places, so each language reads naturally. Only the message text
                            // differs; the limit check is the same.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }

                    if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {

                        try {
                            // The consent checkbox state is required before any cash withdrawal.
                            // If reading it fails, the click is abandoned rather than allowed
                            // through.
                            if (checkFlag == false) {
                                Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            // When location is mandatory, the flow continues inside the host
                            // activity's fetchLocation. Otherwise the amount is stored first,
                            // because confirmCashWid may read withdrawalAmount.
                            String locationStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if (locationStr.equalsIgnoreCase("Y")) {
                                ((AadhaarPayBaseActivity) mContext).fetchLocation();
                            } else {
                                withdrawalAmount = amount.getText().toString();
                                confirmCashWid(true);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {

                        // The capture routine is chosen by the device type stored on the host
                        // activity. A device type that matches none of these branches does nothing
                        // on this click.
                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                            startCapture();
                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();
                        }
                    }
                } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With the two checks below, the ID must be exactly 16 characters in this
                    // path. For example, 15 or 17 characters both show a toast and return.
                    if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (selectedBankID.equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment"))) {
                        if (Long.parseLong(amount.getText().toString()) < Long.parseLong(pref.getString(Constants.AEPS_MIN_VAL, "")) || Long.parseLong(amount.getText().toString()) > Long.parseLong(pref.getString(Constants.AEPS_MAX_VAL, ""))) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }

                    if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {

                        try {
                            if (checkFlag == false) {
                                Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            // In this path the preference value is read but not used. The location
                            // fetch always runs for a withdrawal here.
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            ((AadhaarPayBaseActivity) mContext).fetchLocation();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;

                    } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {

                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                            startCapture();
                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                            checkParamsNext();
                        }
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.gotoHistory) {
            try {
                startActivity(new Intent(mContext, AEPSActivity.class));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.txtSelectBank) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay View All Banks", "Clicked", "AadhaarPay View All Banks");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The current bank is cleared before the full list opens. If the customer returns
                // without choosing a bank, none stays selected.
                bankPosition = -1;
                selectedBankID = "";

                Intent intent = new Intent(mContext, BankListActivity.class);
                intent.putExtra("SERVICE_TYPE", "AP");
                // Request code 101 with service type "AP" tags the bank list result for this
                // fragment.
                startActivityForResult(intent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutOne) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay First Bank", "Selected", "AadhaarPay First Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The index is saved before the outage call, so the selection can continue at the
                // right tile after the check.
                currentbankSelected = 0;

                // When the stored flag is "Y", the bank's outage status is checked through
                // BankOutageService before selection. Otherwise the bank is selected directly by
                // its index. Each of the five tiles follows this rule with its own index.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    // The list must hold at least five entries for every tile. A shorter list
                    // throws IndexOutOfBoundsException, which the catch below logs.
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(0).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutTwo) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Second Bank", "Selected", "AadhaarPay Second Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 1;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(1).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Third Bank", "Selected", "AadhaarPay Third Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 2;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(2).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFour) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Foruth Bank", "Selected", "AadhaarPay Fourth Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 3;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(3).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFive) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Fifth Bank", "Selected", "AadhaarPay Fifth Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 4;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(4).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.change_rel) {
            try {
                // Resetting the bank state here makes an empty selectedBankID, which blocks
                // capture until a bank is chosen again.
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";

                Animation rightAnim = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(rightAnim);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);
                Animation rightAnim1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(rightAnim1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            try {
                // addhaar QR code
                AadhaarPayBaseActivity.selectedDigitalId = false;


                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked",
                                "Scan Adhaar QR Aadhaar Pay");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scanner is started from the host activity, so the scan result is
                        // delivered to that activity and not to this fragment.
                        IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Without camera permission, the permission is requested and no scan starts.
                    // The customer must tap again after granting it.
                    requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.ivScanAddhaar) {
            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked",
                            "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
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

        } else if (v.getId() == R.id.layout_1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination One", "Selected", "AadhaarPay Denomination One");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // A non-empty stored denomination replaces the tile's default label text. The
                // cursor is then moved to the end of the amount.
                if (denomiList != null && !denomiList[0].equalsIgnoreCase("")) {
                    amount.setText(denomiList[0]);
                } else {
                    amount.setText(plus_500.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.layout_2) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Two", "Selected", "AadhaarPay Denomination Two");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Each denomination tile reads its own slot, from 0 to 3. A shorter array throws,
                // and the catch below logs it.
                if (denomiList != null && !denomiList[1].equalsIgnoreCase("")) {
                    amount.setText(denomiList[1]);
                } else {
                    amount.setText(plus_1000.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.layout_3) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Three", "Selected", "AadhaarPay Denomination Three");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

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
        } else if (v.getId() == R.id.layout_4) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Four", "Selected", "AadhaarPay Denomination Four");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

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
        } else if (v.getId() == R.id.llSpinnerBottom) {
            try {
                AepsSelectDeviceDialog aepsSelectDeviceDialog;
                // The dialog gets the "ap" tag only when the stored aggregator flag is "Y".
                // Otherwise it gets null.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IS_CHECK_AGGR, "").equalsIgnoreCase("Y")) {
                    aepsSelectDeviceDialog = AepsSelectDeviceDialog.getInstance(false, false, "ap");
                } else {
                    aepsSelectDeviceDialog = AepsSelectDeviceDialog.getInstance(false, false, null);
                }

                aepsSelectDeviceDialog.setCallback(this::onDeviceSelected);

                // The dialog is shown only while the fragment is attached. A detached fragment has
                // no activity and no fragment manager to show it with.
                if (getActivity() != null)
                    aepsSelectDeviceDialog.show(getActivity().getSupportFragmentManager(), "AepsSelectDeviceDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
