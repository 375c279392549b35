package spice.mudra.aadhaarpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    private ImageLoader imageLoader;
    private DisplayImageOptions optionBanks;
    EditText displayValueEdt;
    PopupWindow popupWindowDismiss;
    PopupWindow popupWindowOptions;
    EditText aid_no;
    String[] popUpContents;
    ListView listViewOptions;
    FrameLayout imgScanQr;
    LinearLayout popularBankLayout, selectedLayout;
    TextView txtSelectedBank, selectedBankNameNew;
    ImageView imgBank, bankImg;
    SharedPreferences pref;
    List<BankList> categoriesBankListPopular;
    Context mContext;
    DBClass db_operator;
    String bankSelected = "", bankImage = "", isBankEnabled = "", bankNickName = "", selectedBankID = "";
    String aadhaarSelectedValue;
    TextInputLayout tilAadhaarNumber;
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    ScanQRModel scanQRModel;
    int WRITE_STORAGE, CAMERA_PERMISSION;
    private TextView btnDigitalId, tvClearDigitalId;

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The rate-us dialog needs both flags. SHOULD_SHOW_RATEUS is a one-shot trigger that
            // is cleared once the dialog has been shown. isRatingDialogShow defaults to true and
            // is switched off for good by "No thanks" or by submitting a rating.
            final boolean shouldShowRateUsDialog = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            if (shouldShowRateUsDialog && pref.getBoolean("isRatingDialogShow", true)) {
                final AlertDialog.Builder alertDialogBuilderee = new AlertDialog.Builder(mContext);
                alertDialogBuilderee.setCancelable(false);
                // This cast assumes the fragment is hosted by AadhaarPayBaseActivity. Any other
                // host throws, and the outer catch logs it.
                LayoutInflater inflater = (((AadhaarPayBaseActivity) mContext).getLayoutInflater());
                View myview = inflater.inflate(in.calnoria.R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilderee.setView(myview);

                final RatingBar ratingBar = (RatingBar) myview.findViewById(in.calnoria.R.id.ratingBar);

                final TextView buttonRemindMeLatter = (TextView) myview.findViewById(in.calnoria.R.id.buttonRemindMeLatter);
                final TextView buttonNoThankx = (TextView) myview.findViewById(in.calnoria.R.id.buttonNoThankx);
                final TextView buttonRateNow = (TextView) myview.findViewById(in.calnoria.R.id.buttonRateNow);


                final AlertDialog alertDialogRateUs = alertDialogBuilderee.create();


                if (alertDialogRateUs != null) {

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;

                    alertDialogRateUs.getWindow().setLayout((int) (width * 0.95f), LinearLayout.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }

                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();


                try {
                    buttonNoThankx.setOnClickListener(new View.OnClickListener() {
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
                    buttonRateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // A rating of zero is rejected with a toast, and the dialog stays
                            // open.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(in.calnoria.R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Ratings of 3 or below go to the in-app feedback screen. Higher
                                // ratings open the store page for this package.
                                if (ratingBar.getRating() <= 3) {

                                    alertDialogRateUs.dismiss();

                                    try {
                                        Intent feedbackIntetnt = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(feedbackIntetnt);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                } else {

                                    try {

                                        alertDialogRateUs.dismiss();
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName));
                                        startActivity(intent);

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
                    buttonRemindMeLatter.setOnClickListener(new View.OnClickListener() {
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

                try {

                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {


                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                            ratingBar.setRating(rating);
                        }
                    });

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // The trigger is cleared after the dialog is shown, whichever button is later
                // pressed. "Remind me later" therefore only waits for the next time
                // SHOULD_SHOW_RATEUS is set.
                PreferenceManager.getDefaultSharedPreferences(mContext).
                        edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // isAPPopUpDisplayed limits the outage popup to once for each host activity instance.
            if (((AadhaarPayBaseActivity) mContext).apiStatus && !((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed) {
                promptCWOutagePopup();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            updateMccSubCategory();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // The stored RD flag is split on "|". A service update check runs only when a second field
        // exists and equals "N". For example, "x|N" triggers it, while "x" or "x|Y" does not. The
        // MANTRA check ignores case, but the MORPHO check needs an exact uppercase "N".
        try {
            if (AadhaarPayBaseActivity.deviceType != null && !AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("") && AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                String flagVal = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MANTRA_FLAG, "");
                String arr[] = flagVal.split("\\|");
                if (arr != null && arr.length > 1 && arr[1].equalsIgnoreCase("N")) {
                    checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                }
            } else if (AadhaarPayBaseActivity.deviceType != null && !AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("") && AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                String flagVal = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MORPHO_FLAG, "");
                String arr[] = flagVal.split("\\|");
                if (arr != null && arr.length > 1 && arr[1].equals("N")) {
                    checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay", "clicked", "Aadhaar Pay");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void payForBalanceEnquiry(String transactionId) {

        String mUrl = "";
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The agent's mobile number and BC agent ID are read from default shared preferences.
            // If they are missing, they are sent as empty strings.
            HashMap<String, Object> userMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            userMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            userMap.put("token", CommonUtility.getAuth());
            userMap.put("txnId", transactionId);
            // The balance deduction call is sent with serviceType "200" and the given transaction
            // ID. Its response is identified by RESPONSE_PAY_BAL_ENQUIRY.
            userMap.put("serviceType", "200");

            mUrl = Constants.AEPS_CORE_URL + "rbl/balDed";
            serverCall(userMap, mUrl, Common.RESPONSE_PAY_BAL_ENQUIRY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public PopupWindow popupWindowOptions() {

        PopupWindow popupWindow = null;
        try {

            // initialize a pop up window type
            popupWindow = new PopupWindow(mContext);

            // the drop down list is a list view
            listViewOptions = new ListView(mContext);
            listViewOptions.setDivider(null);
            listViewOptions.setDividerHeight(0);

            listViewOptions.setBackgroundColor(mContext.getResources().getColor(in.calnoria.R.color.white));

            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);

            listViewOptions.setAdapter(aepsSelectionSpinner);
            // This click runs before the item listener is attached, so it does not change the
            // selection fields.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            // set on item selected
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {

                        aadhaarSelectedValue = popUpContents[position];
                        // The field is cleared before the new length filter is set, so text typed
                        // for the old ID type never stays under a different limit.
                        aid_no.setText("");
                        // Matching is by case-insensitive substring of the option label. Checks
                        // run in order aadhaar, then vid/virtual, then uid. A label matching none
                        // of them keeps the previous hint, scanner visibility and filter.
                        if (popUpContents[position].toLowerCase().contains("aadhaar") || popUpContents[position].toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            // The length limits per ID type are 12 for Aadhaar, 16 for virtual ID
                            // and 32 for UID token. Only the Aadhaar option shows the QR scanner.
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toLowerCase().contains("vid") || popUpContents[position].toLowerCase().contains("virtual") || popUpContents[position].toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toLowerCase().contains("uid") || popUpContents[position].toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }


                        displayValueEdt.setText(aadhaarSelectedValue);

                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setWidth(350);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, in.calnoria.R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // This click runs after the listener is attached, so option 0 is applied as the
            // default. It sets the hint, the length limit and the shown value, then dismisses the
            // previous popupWindowDismiss. If popUpContents is empty, this throws and the
            // exception is logged.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // This assignment is outside the try, so even if setup fails partway, the field and the
        // return value still hold the window that was created, or null if construction itself
        // failed.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }


    /*QR code processing */
    public void processScannedData(String scanData) {
        // With Digital ID selected, the scan is decoded and handed to digitalQrCode. Any failure
        // there shows the invalid-QR error. Otherwise the scan is parsed as XML to find an Aadhaar
        // number.
        if (AadhaarPayBaseActivity.selectedDigitalId) {

            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(in.calnoria.R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }

        } else {
            try {
                String uid = "";


                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();


                xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                xpp.setInput(new StringReader(scanData));


                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        // Only the uid attribute of PrintLetterBarcodeData tags is used. If there
                        // are several such tags, the last one wins. If the attribute is missing,
                        // the field is set from a null value.
                        if ("PrintLetterBarcodeData".equals(xpp.getName())) {

                            uid = xpp.getAttributeValue(null, "uid");

                            aid_no.setText(uid);
                        }
                    }
                    eventType = xpp.next();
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
            if (mContext != null) {
                if (mContext instanceof AadhaarPayBaseActivity && !((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed) {
                    ((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed = true;

                    // ap_outage is expected to look like "flag|title|message". A value that
                    // contains "|" but has fewer than three fields throws on arr[1] or arr[2], and
                    // the outer catch logs it.
                    String response = pref.getString("ap_outage", "");
                    if (response != null && response.length() > 0 && response.contains("|")) {
                        String[] arr = response.split("\\|");
                        String flag = arr[0];
                        if (flag != null && flag.equalsIgnoreCase("Y")) {
                            String title = arr[1];
                            String message = arr[2];
                            try {
                                AlertManagerKt.showAlertDialog(mContext, title, message);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {


                                MudraApplication.setGoogleEvent("Aadhaar Pay Outage popup", "Clicked", "Aadhaar Pay Outage popup");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /*Read AEPS bank list file for offset.*/
    public String readDataAEPS(Context context) {
        try {
            FileInputStream fis = context.openFileInput("AEPS_BANK.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            // Every line gets a trailing "\n", including the last one, so non-empty content always
            // ends with a newline.
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\n");
            }
            return buffer.toString();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // An empty string is returned when the file is missing or cannot be read. Callers cannot
        // tell that apart from an empty file.
        return "";
    }

    /**
     * Each checkSelfPermission result is added to a running total that starts at
     * PERMISSION_GRANTED (0). A denied permission returns a negative value, so any denial makes
     * the total differ from PERMISSION_GRANTED. For example, two permissions with one denied give
     * 0 + 0 + (-1) = -1.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        boolean shouldShowRequestPermissionRationale = false;
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck
                    + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    (AppCompatActivity) getActivity(), permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request, so the rationale flag does not change what
            // happens here.
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(
                        requestedPermissions, requestCode);
            } else {
                requestPermissions(
                        requestedPermissions, requestCode);
            }
        } else {

            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The scan is started on the hosting activity, so the scan result is delivered
                    // to that activity, not to this fragment.
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }

    // Digital Qr code is scanned from QR or from Digital ID after decoding data and selecting bank.
    public void scanQrBankSelected() {
        try {
            MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital ID result", "result", "Aadhaar Pay Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {


            // An empty or null IIN from the QR clears selectedBankID, and the bank layouts are
            // left unchanged.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            if (selectedBankID != null && selectedBankID.length() > 0) {
                Animation bottomUp = AnimationUtils.loadAnimation(mContext,
                        in.calnoria.R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(bottomUp);
                popularBankLayout.setVisibility(View.GONE);

                selectedLayout.setVisibility(View.VISIBLE);

                bottomUp = AnimationUtils.loadAnimation(mContext,
                        in.calnoria.R.anim.aeps_slide_right);
                selectedLayout.startAnimation(bottomUp);

                // The bank is looked up by IIN, ignoring case, first in the popular list and then
                // in the full database list. The first match supplies the nick name, enabled flag
                // and logo.
                boolean selectedBank = false;
                // The displayed name always comes from the QR data, not from the matched list
                // entry.
                bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
                for (int i = 0; i < categoriesBankListPopular.size(); i++) {


                    if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(selectedBankID)) {
                        selectedBank = true;


                        bankNickName = categoriesBankListPopular.get(i).getNickName();
                        isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();

                        bankImage = categoriesBankListPopular.get(i).getLogo();
                        break;
                    }
                }
                if (!selectedBank) {

                    // GetBankList() is called on every loop step and every comparison, so the list
                    // is fetched again each time.
                    for (int i = 0; i < db_operator.GetBankList().size(); i++) {


                        if (((BankList) db_operator.GetBankList().get(i)).bankID.equalsIgnoreCase(selectedBankID)) {

                            bankNickName = ((BankList) db_operator.GetBankList().get(i)).getNickName();
                            isBankEnabled = ((BankList) db_operator.GetBankList().get(i)).getIsEnabled();

                            bankImage = ((BankList) db_operator.GetBankList().get(i)).getLogo();
                            selectedBank = true;
                            break;
                        }
                    }
                }
                // The bank name and logos are updated only when the IIN is found in one of the
                // lists. If it is not found, the views keep the previous bank while the stored
                // fields hold the QR values.
                if (selectedBank) {
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);

                    imageLoader.displayImage(bankImage, imgBank, optionBanks);
                    imageLoader.displayImage(bankImage, bankImg, optionBanks);
                }


            } else {
                selectedBankID = "";
            }
            // The Digital ID button is swapped for the clear option whenever this method gets this
            // far, even if no bank matched.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
