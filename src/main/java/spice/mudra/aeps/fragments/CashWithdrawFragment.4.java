package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

    /**
     * Hosts the AEPS cash withdrawal screen. Network replies come back through VolleyResponse with
     * the response code passed at request time, so each code sent here must have its own branch in
     * the handler.
     */
    public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
        CustomDialogNetworkRequest request;
        Context mContext;
        ProgressDialog progress;
        TextView txtSelectedBank;
        String bankSelected = "";
        String bankImage = "";
        String isBankEnabled = "";
        String bankNickName="";
        String selectedBankID = "";
        EditText aid_no;
        ImageView imgBank;
        LinearLayout selectedLayout;
        LinearLayout popularBankLayout;
        private RequestOptions options;

        BluetoothService mService = null;

        List<BankList> categoriesBankListPopular;

        CountDownTimer myCountDownTimer;
        Dialog mOverlayDialog;
        String aadhaarSelectedValue = "";

        /**
         * Builds the shared CustomDialogNetworkRequest on first use and reuses it afterwards. Only
         * Common.RESPONSE_PAY requests are checked against the ID field; every other code is sent
         * as is. Any exception is logged to Crashlytics and no request is sent.
         */
        private void serverCall(final HashMap<String, Object> body,
                                final String url, final String responsecode) {

            try {
                if (request == null) {
                    TordaZa.logEvent("CashWithdrawFragment " + "Response pay transaction initiated");
                    // Analytics logging has its own catch, so a failure there never stops the
                    // request below.
                    try {
                        KotlinCommonUtilityKt.userExApiRequest(url,"CashWithdrawFragment","Response pay","POST", body.toString(),responsecode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (responsecode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                        // The mode is matched by substring after lower-casing, so any label
                        // containing "aadhaar" takes this branch.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            if ((aid_no.getText().toString().equalsIgnoreCase(""))) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                // An Aadhaar entry is rejected only when it is empty or under 12
                                // characters. There is no upper limit here, so 13 or more
                                // characters pass.
                                if ((aid_no.getText().length() < 12)) {
                                    Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    request = new CustomDialogNetworkRequest(this, mContext);
                                    request.makePostRequestObjetMap(url, true, body, responsecode, "");
                                }
                            }
                        } else {
                            // The empty-field messages depend on whether the mode label contains
                            // "vid" or "uid". If it contains neither, an empty field falls through
                            // to the length checks and shows the VID length message.
                            if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("vid"))) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("uid"))) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Together with the next check, this accepts exactly 16
                                    // characters. For example, 15 is rejected as too short and 17
                                    // as too long.
                                    if ((aid_no.getText().length() > 16)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                                    } else {

                                        if ((aid_no.getText().length() < 16)) {
                                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                        } else {
                                            request = new CustomDialogNetworkRequest(this, mContext);
                                            request.makePostRequestObjetMap(url, true, body, responsecode, "");

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        request = new CustomDialogNetworkRequest(this, mContext);
                        request.makePostRequestObjetMap(url, true, body, responsecode, "");
                    }

                } else {
                    if (responsecode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            if ((aid_no.getText().toString().equalsIgnoreCase(""))) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().length() < 12)) {
                                    Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    request.makePostRequestObjetMap(url, true, body, responsecode, "");
                                }
                            }
                        } else {
                            if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("vid"))) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("uid"))) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                                } else {
                                    if ((aid_no.getText().length() > 16)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                                    } else {

                                        if ((aid_no.getText().length() < 16)) {
                                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                        } else {
                                            request.makePostRequestObjetMap(url, true, body, responsecode, "");

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        request.makePostRequestObjetMap(url, true, body, responsecode, "");
                    }
                }

            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }

        /**
         * Sends the request with no ID validation, and passes false where serverCall passes true,
         * through the same shared request object.
         */
        private void serverCallMatmPromotion(final HashMap<String, Object> body,
                                             final String url, final String responsecode) {

            try {
                if (request == null) {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, false, body, responsecode, "");
                } else {
                    request.makePostRequestObjetMap(url, false, body, responsecode, "");
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }


        /**
         * When needToShowBtn is true, a lead-generation call with type "LG" replaces the alert,
         * and errorMsg and btnText go unused.
         */
        private void serviceNotAvailable(String errorMsg, boolean needToShowBtn, String btnText, String serviceName) {
            try {
                if (needToShowBtn) {
                    getLeadGenAPI(serviceName, "LG");
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", errorMsg, btnText);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        private void showMorphoContactDialog(Context mContext, String errorMsg) {
            try {
                final MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext,errorMsg);
                // The first flag logs the event and dismisses the dialog. The second opens the
                // dialer. Both can be true in one callback.
                dialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean, Boolean aBoolean2) {
                        if(aBoolean){
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Contacted Customer care","clicked","Contacted Customer care");
                            }catch (Exception e){e.printStackTrace();}
                            try{
                                dialog.dismiss();
                            }catch (Exception e){}
                        }

                        if(aBoolean2){
                            Uri uri = Uri.parse("tel:01100000000");
                            // ACTION_DIAL only pre-fills the dialer, so no call permission is
                            // needed. A missing dialer app is caught and logged.
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            try {
                                startActivity(intent);
                            }catch (Exception e){
                                try {
                                    Crashlytics.logException(e);
                                }catch (ActivityNotFoundException e1){e1.printStackTrace();}
                            }
                        }

                        // Returning null satisfies the Function2<..., Unit> signature, and no
                        // caller reads the value.
                        return null;
                    }
                });
                dialog.show();
            }catch (Exception e){
            }
        }

        /**
         * Asks for the outage status of one bank IIN, for AEPS cash withdrawal ("CW") only ("all"
         * is false). The reply arrives under Common.RESPONSE_BANK_OUTAGE.
         */
        public void BankOutageService(String IIN) {
            try {
                TordaZa.logEvent("CashWithdrawFragment " + "BankOutage Service transaction initiated");
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra AEPS Login","Fetched","AEPS Login");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                HashMap<String, Object> body = CommonUtility.getBasicUrlParamsJson(mContext);
                body.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                body.put("token", CommonUtility.getAuth());
                body.put("iin", IIN);
                body.put("all", false);
                body.put("service", "AEPS");
                body.put("transType", "CW");
                body.put("agg", "ALL");
                // This is a new local AEPSNetworkRequestClass, separate from the shared request
                // field, so it does not affect serverCall's object.
                AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
                // The URL comes from preferences and defaults to an empty string when the key is
                // unset.
                String url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");
                request.makePostRequestObjetMap(url, true, body, Common.RESPONSE_BANK_OUTAGE, "");
                try {
                    KotlinCommonUtilityKt.userExApiRequest(url,"CashWithdrawFragment","BankOutageService","POST", body.toString(),Common.RESPONSE_BANK_OUTAGE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * position must be a valid index into categoriesBankListPopular. An out-of-range index or
         * a null list is caught, but only after the layouts have already switched.
         */
        public void BankSelectionForService(int position) {
            try {
                Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(slideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(slideRight);
                setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());
                selectedBankID = categoriesBankListPopular.get(position).getBankID();
                bankSelected = categoriesBankListPopular.get(position).getBankName();
                bankNickName = categoriesBankListPopular.get(position).getNickName();
                isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
                // The fragment fields are set before the activity fields. If mContext is not a
                // NewAepsActivity, the cast below throws and the activity is left holding the
                // previous bank.
                bankImage =categoriesBankListPopular.get(position).getLogo();

                ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                ((NewAepsActivity) mContext).selectedBankName = bankSelected;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * Prints a closing receipt section through mService, then releases the timer, overlay
         * dialog and Bluetooth connection. mService must already be connected.
         */
        public void Print() {
            try {
                if (!progress.isShowing())
                    progress.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The printed logo depends on the bank chosen for the pop-up
                try {
                    String excelPath = PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "");
                    if (excelPath.equalsIgnoreCase("RBL")) {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m);
                        // ESC 'a' 1 is the ESC/POS command for centre alignment, so the text
                        // prints centred.
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.kotak);
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    } else {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.kotak);
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    }
                    // The progress dialog is dismissed only after a send that does not throw.
                    progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (myCountDownTimer != null)
                        myCountDownTimer.cancel();
                    // The dialog dismissal has its own catch so that disconnect still runs if it
                    // fails.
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

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


        public void buttonScanDigitalId() {
            try {
                // Delays the check by 500 ms before showing the coach mark.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String isDigitalIdFlg = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                        if (isDigitalIdFlg != null) {
                            if (isDigitalIdFlg.equalsIgnoreCase("Y")) {
                                // The coach mark appears only when the digital ID flag is "Y" and
                                // AEPS_COACH_MARKS is "false" or unset.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                                    ((NewAepsActivity) mContext).showDigitalCoachMark(getBtnDigitalId(CashWithdrawFragment.this));
                                }
                            }
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * If the Morpho RD service is missing, this resets showAppToast and hands off to the
         * activity's install check. Otherwise it queries device info with request code 1002.
         */
        public void checkParams() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkMorphoRDServices();
            } else {
                try {
                    try {
                        final Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage("com.scl.rdservice");
                        // Request codes 1002, 1003, 1001, 3333 and 4445 identify which device
                        // replied in onActivityResult, so they must stay distinct.
                        startActivityForResult(intent, 1002);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        public void checkParamsAratek() {
            try {
                if (!CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
                    NewAepsActivity.showAppToast = 0;
                    NewAepsActivity.checkAratekRDServices();
                } else {
                    try {
                        // trim() runs before the null check, so a null PID options value throws
                        // here and is caught below instead of being skipped.
                        String pidOptionsAratek = getPIDOptionsAratek().trim();
                        if (pidOptionsAratek != null) {
                            try {
                                Intent capture = new Intent();
                                capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                capture.setPackage("co.aratek.asix_gms.rdservice");
                                capture.putExtra("PID_OPTIONS", pidOptionsAratek);
                                // Aratek goes straight to fingerprint CAPTURE with the PID
                                // options, rather than an INFO query first.
                                startActivityForResult(capture, 1003);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        public void checkParamsNext() {
            try {
                if (!CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                    NewAepsActivity.showAppToast = 0;
                    NewAepsActivity.checkNextRDServices();
                } else {
                    try {
                        String pidOptionsAratek = getPIDOptionsNext();
                        // A null PID options value skips the capture silently, with no message to
                        // the user.
                        if (pidOptionsAratek != null) {
                            try {

                                Intent capture = new Intent();
                                capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                capture.setPackage("com.nextbiometrics.onetouchrdservice");
                                capture.putExtra("PID_OPTIONS", pidOptionsAratek);
                                startActivityForResult(capture, 1001);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        public void checkParamsPrecision() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkPrecisionRDServices();
            } else {
                try {
                        try {
                            // Like Morpho, Precision starts with an INFO query (code 3333) rather
                            // than a direct capture.
                            final Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            intent.setPackage("com.precision.pb510.rdservice");
                            startActivityForResult(intent, 3333);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        public void checkParamsSecugen() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkSecugenRDServices();
            } else {
                try {
                    // Unlike the Aratek and Next paths, the Secugen options are passed to CAPTURE
                    // without a null check.
                    String pidOptionsSecugen = getPIDOptionsSecugen();
                    try {
                        Intent capture = new Intent();
                        capture.setPackage("com.secugen.rdservice");
                        capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        capture.putExtra("PID_OPTIONS", pidOptionsSecugen);
                        startActivityForResult(capture, 4445);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }
