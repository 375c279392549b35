package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import java.util.List;
import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    View view;
    CountDownTimer myCountDownTimer;
    EditText mobileNo;
    EditText aid_no;
    EditText amount;
    Dialog mOverlayDialog;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String selectedBankID = "";
    private RequestOptions options;
    private RequestOptions optionBanks;
    BluetoothService mService = null;
    String docType = "";
    boolean checkFlag = false;
    LinearLayout selectedLayout,popularBankLayout;

    List<BankList> categoriesBankListPopular;
    ImageView imgBank;
    TextView txtSelectedBank;
    String aadhaarSelectedValue = "";

    ProgressDialog progress;
    Context mContext;

    public void buttonScanDigitalId() {
        try {
            Handler handler = new Handler();
            // The 500 ms delay gives the layout time to draw before the coach mark is anchored to
            // the digital-ID button. The coach mark only shows when the DIGI_ID flag is "Y" and
            // the coach marks have not been seen; AEPS_COACH_MARKS defaults to "false".
            handler.postDelayed(new Runnable() {
                public void run() {
                    String digiIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("DIGI_ID_AEPS_FLAG", "");
                    if (digiIdFlag != null && digiIdFlag.equalsIgnoreCase("Y") &&
                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                        ((NewAepsActivity) mContext).showDigitalCoachMark(getDigitalIdButton(CashDepositFragment.this));
                    }
                }
            }, 500);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void BankOutageService(String IIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Builds the bank outage query for one bank IIN, limited to the AEPS service and the
            // cash deposit ("CD") transaction type across all aggregators. The reply comes back
            // through VolleyResponse under RESPONSE_BANK_OUTAGE.
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("iin", IIN);
            jsonParams.put("all", false);
            jsonParams.put("service", "AEPS");
            jsonParams.put("transType", "CD");
            jsonParams.put("agg", "ALL");
            AEPSNetworkRequestClass pis = new AEPSNetworkRequestClass(CashDepositFragment.this, mContext);
            // The endpoint is read from preferences. If the key is absent, the request is made to
            // an empty URL.
            String url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");
            pis.makePostRequestObjetMap(url, true, jsonParams, Common.RESPONSE_BANK_OUTAGE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * position must be valid in categoriesBankListPopular. An out-of-range index is caught and
     * logged after the animations have already started, leaving the selected view shown with old
     * bank data.
     */
    public void BankSelectionForService(int position) {

        try {

            Animation topToBottom = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(topToBottom);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation topToBottomincome = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(topToBottomincome);

            setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);
            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());
            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
            // bankImage is cleared, so the confirmation dialog loads an empty image for banks
            // picked from the popular list.
            bankImage = "";

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    public void checkParams() {
        // Morpho takes the INFO action first, not CAPTURE. The result for request code 1002 is
        // where capture goes on. Each device has its own request code so onActivityResult can tell
        // which RD service replied. Tatvik and NextBiometrics both use 1001.
        if (CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.scl.rdservice");
                startActivityForResult(intent, 1002);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            // When the RD service app is missing, showAppToast is reset before the activity checks
            // for Morpho services so that the activity shows its prompt for this path.
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        }
    }

    public void checkParamsPrecision() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent, 3333);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkPrecisionRDServices();
        }
    }

    public void checkParamsSecugen() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
            try {
                String value = getPIDOptionsSecugen();
                Intent intent1 = new Intent();
                intent1.setPackage("com.secugen.rdservice");
                intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent1.putExtra("PID_OPTIONS", value);
                startActivityForResult(intent1, 4445);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkSecugenRDServices();
        }
    }

    public void checkParamsAratek() {
        try {
            if (CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
                try {
                    // trim() runs before the null check, so a null from getPIDOptionsAratek throws
                    // here and is caught by the handler below rather than being skipped by the
                    // check.
                    String value = getPIDOptionsAratek().trim();
                    if (value != null) {
                        Intent intent_aratek = new Intent();
                        intent_aratek.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent_aratek.setPackage("co.aratek.asix_gms.rdservice");
                        intent_aratek.putExtra("PID_OPTIONS", value);
                        startActivityForResult(intent_aratek, 1003);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkAratekRDServices();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkParamsNext() {
        try {
            if (CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                try {
                    String value = getPIDOptionsNext();
                    if (value != null) {
                        Intent t = new Intent();
                        t.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        t.setPackage("com.nextbiometrics.onetouchrdservice");
                        t.putExtra("PID_OPTIONS", value);
                        startActivityForResult(t, 1001);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkNextRDServices();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkParamsTatvik() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            try {
                // Tatvik capture waits for checkFlag, the Aadhaar consent flag. Without consent
                // only a toast is shown. The other devices do not check the flag in this method.
                if (checkFlag) {
                    try {
                        String value = getPIDOptionsTatvik();
                        if (value != null) {
                            Intent t = new Intent();
                            t.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            t.setPackage("com.tatvik.bio.tmf20");
                            t.putExtra("PID_OPTIONS", value);
                            startActivityForResult(t, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();
        }
    }

    public void Print() {
        try {
            if (!progress.isShowing())
                progress.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The printer logo comes from the stored bank key "@#$$$rbl_pop_up": RBL prints rbl_m
            // and anything else prints the Kotak logo. The text part sends ESC 'a' 1, the ESC/POS
            // centre-align command, then "Thank You!!" and three line feeds to feed the paper out,
            // encoded as GBK.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            }
            // Dismiss only runs after a successful send. If sendMessage throws, the progress
            // dialog stays visible.
            progress.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Teardown runs even when printing failed: it stops the timer, closes the overlay, and
        // disconnects the Bluetooth printer. The overlay dismiss has its own try so that a failure
        // there still lets the disconnect run.
        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            try {
                if (mOverlayDialog != null)
                    mOverlayDialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

        /**
         * Shows the bottom confirmation sheet for a deposit. On confirm it starts fingerprint
         * capture for the configured device, and cancelling only closes the sheet.
         */
        public void confirmCashWid() {

            try {
                // The logo options cache decoded resources on disk. They are built here, before
                // use, on every confirmation.
                options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                final Dialog d = new Dialog(mContext, R.style.ConfirmDialog);
                d.setCancelable(true);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.aeps_confirmation_dialog);
                try {
                    d.getWindow().setGravity(Gravity.BOTTOM);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                TextView mobile = d.findViewById(R.id.mobile_number);
                TextView rchrMny = d.findViewById(R.id.recharge_money);
                LinearLayout btnCanc = d.findViewById(R.id.btn_cancel);
                TextView btnCnfr = d.findViewById(R.id.btn_confirm);
                TextView txtAction = d.findViewById(R.id.aepsAction);
                TextView aadhar_no = d.findViewById(R.id.cutomerAadhaar);
                TextView docTypeTxt = d.findViewById(R.id.txtDocType);
                TextView customer_mob = d.findViewById(R.id.customer_mob);
                ImageView imgBank = d.findViewById(R.id.bankImageView);
                txtAction.setText(" " + getString(R.string.depositing));
                // Any selected document whose label does not contain "aadhaar" in any case is
                // handled as a virtual ID. An empty selection takes that branch too.
                if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    docType = mContext.getResources().getString(R.string.ad_num);
                    docTypeTxt.setText(mContext.getResources().getString(R.string.aadhaar));
                    try {
                        // Masks the first 8 characters of the 12-digit Aadhaar number, so only the
                        // last 4 show, e.g. "123412341234" becomes "XXXX-XXXX-1234".
                        // String.replace swaps every match of that prefix, not only the leading
                        // one, and a shorter input throws StringIndexOutOfBounds, which is caught
                        // here and leaves the field blank.
                        aadhar_no.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 8), "XXXX-XXXX-"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    docType = mContext.getResources().getString(R.string.virtual_id);
                    docTypeTxt.setText(mContext.getResources().getString(R.string.virtual_id));
                    try {
                        // A virtual ID is 16 digits, so masking the first 12 leaves the last 4,
                        // e.g. "1234123412341234" becomes "XXXX-XXXX-XXXX-1234". Input under 12
                        // characters throws and is caught, and the field stays empty.
                        aadhar_no.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 12), "XXXX-XXXX-XXXX-"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                customer_mob.setText("+91-" + mobileNo.getText().toString());
                setGlideImage(bankImage, imgBank, optionBanks);
                rchrMny.setText(getResources().getString(R.string.rupayy) + amount.getText().toString());
                mobile.setText(bankSelected);

                btnCanc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                btnCnfr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is dismissed before capture starts so it is not left over the
                        // biometric screen that the RD service opens.
                        d.dismiss();
                        try {


                            // Dispatches on the static device type set by NewAepsActivity. An
                            // unmatched value starts nothing and fails silently, and a null
                            // deviceType throws and is only logged.
                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                startCapture();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {

                                checkParams();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {

                                checkParamsPrecision();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {

                                checkParamsSecugen();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                startCaptureEvolute();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                startCaptureStartek();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {

                                checkParamsTatvik();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {

                                checkParamsNext();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {

                                checkParamsAratek();

                            }


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

                d.show();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    }
