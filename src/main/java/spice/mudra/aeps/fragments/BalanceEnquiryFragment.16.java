package spice.mudra.aeps.fragments;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen for an AEPS balance enquiry. Server replies come back through VolleyResponse, and clicks
 * through View.OnClickListener.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    View view;
    Context mContext;
    FrameLayout imgScanQr;
    String aadhaarSelectedValue = "";
    EditText displayValueEdt, aid_no;
    ListView listViewOptions;
    String[] popUpContents;
    PopupWindow popupWindowOptions;




    PopupWindow popupWindowDismiss = null;

    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    private Uri photoURI;
    File file;
    private MaterialDialog builder;
    TextInputLayout tilAadhaarNumber;

    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();

    SharedPreferences pref;
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), BalanceEnquiryFragment.class.getSimpleName(), BalanceEnquiryFragment.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            boolean dontShowAgain = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            // The rate-us dialog needs both flags. SHOULD_SHOW_RATEUS defaults to false, so it
            // must be set elsewhere. isRatingDialogShow defaults to true until the user rates or
            // declines.
            if (dontShowAgain && pref.getBoolean("isRatingDialogShow",true)) {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setCancelable(false);
                LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilder.setView(dialogView);

                final RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                final TextView remindLaterButton = (TextView) dialogView.findViewById(R.id.buttonRemindMeLatter);
                final TextView noThanksButton = (TextView) dialogView.findViewById(R.id.buttonNoThankx);
                final TextView rateNowButton = (TextView) dialogView.findViewById(R.id.buttonRateNow);
                final AlertDialog alertDialogRateUs = alertDialogBuilder.create();
                if(alertDialogRateUs != null) {
                    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                    int width = displaymetrics.widthPixels;
                    // The dialog takes 95% of the screen width. For example, 1080 px wide gives
                    // 1026 px.
                    alertDialogRateUs.getWindow().setLayout((int) (width * .95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    noThanksButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining turns the dialog off for good. Only isRatingDialogShow is
                            // set to false here.
                            pref.edit().putBoolean("isRatingDialogShow",false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    rateNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A rating of zero means no star was chosen. The dialog stays open
                            // with a prompt.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try{
                                    String event = getClass().getSimpleName() + "- Rating";
                                    String action = "Press";
                                    String label = "Rate Value";
                                    MudraApplication.setGoogleEvent(event, action, label);
                                    // Once a real rating is given, the dialog never comes back,
                                    // whichever way the rating goes below.
                                    pref.edit().putBoolean("isRatingDialogShow",false).commit();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                // Ratings of 3 or less open in-app feedback. Anything above 3, for
                                // example 3.5, opens the store listing for this package.
                                if (ratingBar.getRating() <= 3.0) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        Intent feed = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(feed);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }

                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    remindLaterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                            ratingBar.setRating(v);
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                // SHOULD_SHOW_RATEUS is cleared once the dialog is shown, so it appears at most
                // once each time that flag is raised. "Remind me later" leaves isRatingDialogShow
                // as it was, so a later raise of the flag shows the dialog again.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The same receiver gets Bluetooth devices as they are found and the end-of-discovery
            // signal.
            mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The outage notice is shown only when the activity reports apiStatus and has not
            // shown it yet.
            if(((NewAepsActivity)mContext).apiStatus && !((NewAepsActivity)mContext).isBEPopUpDisplayed)
                promptBEOutagePopup();
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Camera capture that writes to a file created by createImageFile and exposed through
     * FileProvider. The authority string must match the provider declared for this app, or
     * getUriForFile throws and the camera is not launched.
     */
    public void openCameraIntent(int code) {
        try{
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    photoURI = FileProvider.getUriForFile(mContext,
                            "in.calnoria.fileprovider",
                            photoFile);
                    if (photoFile != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(cameraIntent, code);
                    }
                } catch (IOException ex) {
                    Crashlytics.logException(ex);
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }

            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    public void openCameraIntentLower(int code) {
        try{
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            photoURI = Uri.fromFile(file);
            startActivityForResult(cameraIntent, code);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Asks the server to record the balance-enquiry charge for txnID. The reply arrives tagged
     * RESPONSE_PAY_BAL_ENQUIRY.
     */
    public void payForBalanceEnquiry(String txnID) {

        try{
            String event = getClass().getSimpleName() + "- Pay for balance enquiry";
            String action = "Clicked";
            String label = "Pay for balance enquiry";
            MudraApplication.setGoogleEvent(event, action, label);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            // A missing mobile number or agent ID is sent as an empty string rather than stopping
            // the call.
            String mobileNumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "");
            HashMap<String, Object> input = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNumber);
            input.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            input.put("token", CommonUtility.getAuth());
            input.put("txnId", txnID);
            serverCall(input,Constants.AEPS_CORE_URL + "rbl/balDed",Common.RESPONSE_PAY_BAL_ENQUIRY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Builds the dropdown of ID types from popUpContents. popUpContents must hold at least one
     * entry, since item 0 is used as the default.
     */
    public PopupWindow popupWindowOptions() {

        PopupWindow popupWindow = null;
        // initialize a pop up window type
        try {
            popupWindow = new PopupWindow(mContext);

            listViewOptions = new ListView(mContext);
            listViewOptions.setDivider(null);
            listViewOptions.setDividerHeight(0);
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // set our adapter and pass our pop up window contents
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            // This call runs before the item listener is attached, so it does not run the
            // selection handler.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                    0, listViewOptions.getAdapter().getItemId(0));
            // set on item selected
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Picking a type resets the number field to whatever Aadhaar number the
                        // activity has kept, or to empty.
                        aadhaarSelectedValue = popUpContents[position].toString();
                        if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                            aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                        else
                            aid_no.setText("");
                        // The checks match case-insensitively by substring, in order, and the
                        // first hit wins. Aadhaar allows 12 characters, VID/virtual 16 and UID
                        // token 32. Only Aadhaar shows the QR scan button.
                        if (popUpContents[position].toString().toLowerCase().contains("aadhaar")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("vid")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("virtual")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }

                        // Runs whether or not any pattern matched. A label matching none keeps the
                        // previous hint and length limit.
                        displayValueEdt.setText(aadhaarSelectedValue);
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });

            popupWindow.setFocusable(true);
            // The width is in pixels, not dp, so it looks different across screen densities.
            popupWindow.setWidth(350);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // The listener is set by now, so this applies the first option as the default
            // selection. That fills the field, hint, QR visibility and length limit.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                    0, listViewOptions.getAdapter().getItemId(0));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Kept so the item handler can close the window. It is null if building failed, and then
        // the handler skips the dismiss.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }

    /**
     * Fills the ID field from a scanned QR. In digital-ID mode the payload is decoded and passed
     * on, and a bad code shows an error. Otherwise it is read as XML, and the uid attribute of
     * PrintLetterBarcodeData is used.
     */
    public void processScannedData(String scanData) {
        if(NewAepsActivity.selectedDigitalId){
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            }catch (Exception e){
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        }else{
            XmlPullParserFactory pullParserFactory;
            try {
                pullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullParserFactory.newPullParser();

                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));

                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String eltName = null;

                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            eltName = parser.getName();

                            if ("PrintLetterBarcodeData".equals(eltName)) {
                                String attributeValue = parser.getAttributeValue(null, "uid");
                                // If the tag is missing, the field is left unchanged. If the tag
                                // repeats, the last one wins. If the attribute is absent, the
                                // field is cleared.
                                aid_no.setText(attributeValue);
                            }
                            break;
                    }

                    eventType = parser.next();
                }

            } catch (XmlPullParserException e) {
                Crashlytics.logException(e);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }
    /**
     * Starts fingerprint capture for the selected device brand, compared without regard to case.
     * An unknown brand does nothing.
     */
    public void promptForDeviceCategory(){
        if(NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")){
            startCapture();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")){
            checkParams();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")){
            checkParamsPrecision();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")){
            checkParamsSecugen();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")){
            startCaptureEvolute();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")){
            startCaptureStartek();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")){
            checkParamsTatvik();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
            checkParamsNext();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")){
            checkParamsAratek();
        }
    }
    public void promptBEOutagePopup() {
        try{
            // The flag is set before the stored string is checked. This means a malformed or empty
            // value still counts as shown, and the popup is attempted at most once per activity
            // instance.
            if(!((NewAepsActivity)mContext).isBEPopUpDisplayed){
                ((NewAepsActivity)mContext).isBEPopUpDisplayed = true;
                // The expected format is "priority|title|message". Only priority "Y" (any case)
                // shows a dialog. With fewer than three fields, the array indexing throws and the
                // outer catch logs it.
                final String BEOutage = pref.getString("aeps_outage_balance_enquiry","");
                if(BEOutage != null && BEOutage.length()>0 && BEOutage.contains("|")){
                    String[] arr = BEOutage.split("\\|");
                    String priority = arr[0];
                    if(priority != null && priority.equalsIgnoreCase("Y")){
                        String title = arr[1];
                        String message = arr[2];
                        try{
                            AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, title, message);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try{
                            MudraApplication.setGoogleEvent("AEPS Outage popup Balance Enq","Clicked","AEPS Outage popup Balance Enq");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Reads AEPS_BANK.txt from app-private storage. Each line is returned with a trailing newline.
     * A missing or unreadable file gives "".
     */
    public String readDataAEPS(Context context) {
        StringBuffer datax = new StringBuffer();
        try {
            InputStream fis = context.openFileInput("AEPS_BANK.txt");

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));

            String line;
            while ((line = reader.readLine()) != null) {
                datax.append(line + "\n");
            }
            return datax.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
