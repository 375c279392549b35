package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tordaza.TordaZa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import in.calnoria.R;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse ,View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {

    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    EditText aid_no;
    private TextView btnDigitalId;
    EditText displayValueEdt;
    FrameLayout imgScanQr;
    ListView listViewOptions;
    String[] popUpContents;
    PopupWindow popupWindowOptions;
    ScanQRModel scanQRModel;
    TextInputLayout tilAadhaarNumber;
    private TextView tvClearDigitalId;
    View view;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    String aadhaarSelectedValue = "";
    PopupWindow popupWindowDismiss = null;


    SharedPreferences pref;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The rate-us prompt needs two flags: SHOULD_SHOW_RATEUS in the default preferences is
            // a one-shot trigger cleared below, and isRatingDialogShow in pref stays false for
            // good once the user declines or rates.
            boolean shouldShowRateUs = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            boolean isRatingDialogShow = pref.getBoolean("isRatingDialogShow",true);
            if(shouldShowRateUs && isRatingDialogShow) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                dialogBuilder.setCancelable(false);
                View dialogView = ((NewAepsActivity)mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                dialogBuilder.setView(dialogView);
                RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                TextView remindLatter = (TextView) dialogView.findViewById(R.id.buttonRemindMeLatter);
                TextView btnNoThanks = (TextView) dialogView.findViewById(R.id.buttonNoThankx);
                TextView btnRateNow = (TextView) dialogView.findViewById(R.id.buttonRateNow);

                final AlertDialog alertDialogRateUs = dialogBuilder.create();
                // create() never returns null, so this check always passes; the width is 95% of
                // the screen, e.g. 1080 px wide gives a 1026 px dialog.
                if (alertDialogRateUs != null) {
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                    alertDialogRateUs.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    btnNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    btnRateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A zero rating means no star was chosen, so the dialog stays open and
                            // only a toast is shown.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    // The flag is cleared before the dialog is dismissed, so a
                                    // rated user is never prompted again even if the feedback or
                                    // store launch fails.
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A rating of 3 or less sends the user to in-app feedback;
                                // anything higher opens the store listing for this package through
                                // a market link.
                                if (ratingBar.getRating() <= 3) {
                                    alertDialogRateUs.dismiss();

                                    try {
                                        Intent intent = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }

                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    remindLatter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try{
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged( RatingBar ratingBar,  float rating,  boolean fromUser) {
                            ratingBar.setRating(rating);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The trigger is cleared as soon as the dialog is built, so "Remind me later" only
                // closes it; it comes back only when SHOULD_SHOW_RATEUS is set to true again.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            // The outage popup is shown at most once per NewAepsActivity instance, because
            // promptCWOutagePopup sets isCWPopUpDisplayed before it shows anything.
            if(((NewAepsActivity)mContext).apiStatus && !((NewAepsActivity)mContext).isCWPopUpDisplayed){
                promptCWOutagePopup();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Cash withdraw AEPS", "clicked", "Cash withdraw AEPS");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void payForBalanceEnquiry(String txnIdBalenq) {
        try {
            TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction initiated");
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("txnId", txnIdBalenq);
            // The balance-enquiry charge is posted to the rbl/balDed path on the AEPS core URL;
            // the response comes back through the VolleyResponse callback, tagged
            // RESPONSE_PAY_BAL_ENQUIRY.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl" + "/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);

            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl" + "/balDed",
                        "CashWithdrawFragment",
                        "Pay for balance enquiry",
                        "POST",
                        params.toString(),
                        Common.RESPONSE_PAY_BAL_ENQUIRY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    Context mContext;

    public PopupWindow popupWindowOptions() {
        PopupWindow popupWindow = null;
        try {
            // initialize a pop up window type
            popupWindow = new PopupWindow(mContext);

            // the drop down list is a list view
            listViewOptions = new ListView(mContext);
            listViewOptions.setDivider(null);
        listViewOptions.setDividerHeight(0);
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // set our adapter and pass our pop up window contents
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            // pre-select the first item
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            // handle item selection
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        aadhaarSelectedValue = popUpContents[position].toString();
                        // The Aadhaar or ID text already entered in the activity is restored
                        // whenever the option changes; otherwise the field is cleared, because the
                        // new length filter may not suit the old value.
                        if(((NewAepsActivity)mContext).enteredAdharCard != null && ((NewAepsActivity)mContext).enteredAdharCard.length() > 0){
                            aid_no.setText(((NewAepsActivity)mContext).enteredAdharCard);
                        }else{
                            aid_no.setText("");
                        }
                        // Option labels are matched by lowercase substring in the order aadhaar,
                        // then vid or virtual, then uid, so a label holding more than one keyword
                        // takes the first branch. The input length limits are 12, 16 and 32
                        // characters.
                        if (popUpContents[position].toString().toLowerCase().contains("aadhaar") || popUpContents[position].toString().toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("vid") || popUpContents[position].toString().toLowerCase().contains("virtual") || popUpContents[position].toString().toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid") || popUpContents[position].toString().toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }
                        displayValueEdt.setText(aadhaarSelectedValue);
                        // popupWindowDismiss is only assigned at the end of this method, so the
                        // default selection made during construction does not try to dismiss a
                        // window that is still being built.
                        if (popupWindowDismiss != null)
                            popupWindowDismiss.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // some other visual settings for popup window
            popupWindow.setFocusable(true);
        // The width is a fixed 350 pixels, not density-independent units, so the popup looks
        // narrower on high-density screens.
        popupWindow.setWidth(350);
            popupWindow.setHeight(ListView.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));

            // set the listview as popup content
            popupWindow.setContentView(listViewOptions);
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        popupWindowDismiss = popupWindow;
        return popupWindow;

    }

    public void processScannedData(String scanData) {

        // A digital-ID scan is decoded and handed to digitalQrCode; any other scan is read as XML,
        // and the uid attribute of a PrintLetterBarcodeData element fills the Aadhaar field.
        if (NewAepsActivity.selectedDigitalId) {
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            XmlPullParser xmlPullParser = null;
            try {
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                xmlPullParser = xmlPullParserFactory.newPullParser();

                xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                String inp_text = scanData;
                xmlPullParser.setInput(new StringReader(inp_text));
                int eventType = xmlPullParser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {

                    } else if (eventType == XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(xmlPullParser.getName())) {
                        String userAdhaar = xmlPullParser.getAttributeValue(null, "uid");
                        // If several PrintLetterBarcodeData elements appear, the last one wins; a
                        // missing uid attribute sets the field to null, which shows as empty.
                        aid_no.setText(userAdhaar);
                    }
                    eventType = xmlPullParser.next();

                }
            } catch (XmlPullParserException e) {
                Crashlytics.logException(e);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

        }

    }

    public void promptCWOutagePopup() {
        try {
            if(!((NewAepsActivity)mContext).isCWPopUpDisplayed) {
                    ((NewAepsActivity)mContext).isCWPopUpDisplayed = true;
                String outageBankMessage = pref.getString("aeps_outage_cash_withdrawal", "");
                // The stored value is expected as "flag|title|message", for example "Y|Bank
                // down|Try later"; only a first field equal to Y, ignoring case, shows the dialog.
                if (outageBankMessage != null && outageBankMessage.length() > 0 && outageBankMessage.contains("|")) {
                    String[] errMsg = outageBankMessage.split("\\|");
                    String showPopup = errMsg[0];
                    if(showPopup != null && showPopup.equalsIgnoreCase("Y")){
                        // A value with fewer than three fields, such as "Y|title", throws
                        // ArrayIndexOutOfBoundsException here, which the outer catch only logs.
                        String title = errMsg[1];
                        String msg = errMsg[2];
                        try {
                            AlertManagerKt.showAlertDialog(mContext, title, msg);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent("AEPS Outage popup Cash Withdrawal", "Clicked", "AEPS Outage popup Cash Withdrawal");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    String bankSelected = "";
    String selectedBankID = "";

    // reads the locally stored AEPS bank list file
    public String readDataAEPS(Context context) {
        String ret = "";
        try {
            // A missing AEPS_BANK.txt raises FileNotFoundException, an IOException, so the method
            // returns an empty string. Every line read, including the last, gets a trailing
            // newline.
            InputStreamReader inputStreamReader = new InputStreamReader(context.openFileInput("AEPS_BANK.txt"));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuffer stringBuffer = new StringBuffer();

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuffer.append(receiveString + "\n");
            }
            ret = stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            // Each check returns 0 when granted and -1 when denied, so the sum stays at
            // PERMISSION_GRANTED only if every requested permission is held; a single denial makes
            // it negative.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }
        // Both branches make the same request, so the rationale flag never changes what happens
        // here; the system dialog is shown either way.
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {

            // The granted branch only acts for WRITE_STORAGE and CAMERA_PERMISSION; any other
            // request code with all permissions held does nothing.
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    // Camera id 0 is the first camera the device lists, and the scan result comes
                    // back to the NewAepsActivity passed to the integrator, not to this fragment.
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }

    }

    public void scanQrBankSelected() {
        try {
            MudraApplication.setGoogleEventConsumer("AEPS CW Digital ID result", "result", "AEPS CW Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A QR without a services, AEPS service or bank section throws NullPointerException
            // here; the catch leaves the earlier bank selection and the buttons as they were.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
            // With no bank IIN in the QR, the activity receives an empty IIN together with
            // whatever bank name the QR held, and the digital-ID button is still swapped for the
            // clear action.
            if (selectedBankID != null && selectedBankID.length() > 0) {
                selectBankById(selectedBankID, bankSelected);

            } else {
                selectedBankID = "";

            }
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
