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
import android.util.DisplayMetrics;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;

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
import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    EditText aid_no;
    Context mContext;
    DBClass db_operator;
    ImageView imgBank;
    private TextView btnDigitalId, tvClearDigitalId;
    private RequestOptions optionBanks;
    PopupWindow popupWindowDismiss = null;
    SharedPreferences pref;
    View view;
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    EditText displayValueEdt;
    ListView listViewOptions;
    PopupWindow popupWindowOptions;
    String[] popUpContents;
    TextView selectedBankNameNew;
    TextInputLayout tilAadhaarNumber;
    LinearLayout popularBankLayout;
    List<BankList> categoriesBankListPopular;
    TextView txtSelectedBank;
    LinearLayout selectedLayout;
    FrameLayout imgScanQr;
    ImageView bankImg;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "", selectedBankID = "";
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    String aadhaarSelectedValue = "";
    ScanQRModel scanQRModel;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The dialog needs the one-shot trigger and the per-user opt-out flag. The opt-out
            // defaults to true, so it shows until the user declines or rates.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false) && pref.getBoolean("isRatingDialogShow", true)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false);
                View view = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                builder.setView(view);
                RatingBar ratingBar = view.findViewById(R.id.ratingBar);
                TextView buttonRemindMeLatter = view.findViewById(R.id.buttonRemindMeLatter);
                TextView buttonNoThankx = view.findViewById(R.id.buttonNoThankx);
                TextView buttonRateNow = view.findViewById(R.id.buttonRateNow);
                AlertDialog alertDialogRateUs = builder.create();
                if (alertDialogRateUs != null) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;
                    // The dialog takes 95% of the screen width, e.g. 1080 px gives 1026 px. Its
                    // height wraps the content.
                    alertDialogRateUs.getWindow().setLayout((int) (width * .95f), WindowManager.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();
                try {
                    buttonNoThankx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                        public void onClick(View view) {
                            // A zero rating shows a warning and keeps the dialog open. The opt-out
                            // flag is not written.
                            if (ratingBar.getRating() == 0.0f) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    // The flag is written before routing, so the dialog is not
                                    // offered again whatever the rating.
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Ratings of 3 or below go to the in-app feedback screen, and
                                // higher ratings open the store page for this package.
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
                    buttonRemindMeLatter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                // Clearing the trigger makes the dialog appear once per trigger. "Remind me later"
                // leaves the opt-out untouched, so the dialog can come back at the next trigger.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The outage popup is offered on resume only while the activity reports apiStatus and
            // has not yet shown it.
            if (((NewAepsActivity) mContext).apiStatus && !((NewAepsActivity) mContext).isCWPopUpDisplayed) {
                promptCWOutagePopup();
            }
        } catch (Exception e) {Crashlytics.logException(e);}
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cash Deposit AEPS", "clicked", "Cash Deposit AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void payForBalanceEnquiry(String txnId) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The request carries the device-info base params plus agent ID, auth token and
            // transaction ID. The response is matched by RESPONSE_PAY_BAL_ENQUIRY.
            HashMap childNode = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            childNode.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            childNode.put("token", CommonUtility.getAuth());
            childNode.put("txnId", txnId);
            // Network failures are reported through the VolleyResponse callback. Only exceptions
            // thrown while building the request are caught here.
            serverCall(childNode, Constants.AEPS_CORE_URL + "rbl/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);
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
            // set our adapter and pass our pop up window contents
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            // This click runs before any item click listener is attached, so it does not set the
            // hint, filter or display text.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            /*set the item click listener*/
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        aadhaarSelectedValue = popUpContents[position].toString();
                        // The field is refilled from the number kept on the activity, so switching
                        // type does not lose it. Without a stored number the field is cleared.
                        if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0) {
                            aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                        } else {
                            aid_no.setText("");
                        }
                        // The order of checks matters: a label containing "aadhaar" is treated as
                        // Aadhaar even if it also contains "vid" or "uid". A label matching none
                        // of the branches keeps the previous hint, filter and scan-button state.
                        if (popUpContents[position].toString().toLowerCase().contains("aadhaar") || popUpContents[position].toString().toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            // Input lengths per type: Aadhaar 12, virtual ID 16, UID token 32.
                            // Only Aadhaar allows QR scanning.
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
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // some other visual settings
            popupWindow.setFocusable(true);
            // The width is fixed at 350 px, not dp, so on screen it shrinks as pixel density
            // rises.
            popupWindow.setWidth(350);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // set the list view as pop up window content
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // The listener is attached by this point, so this click selects option 0. That sets
            // the hint, the length filter and the display text before the popup is first shown.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));

        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
        // Stored even when construction failed and popupWindow is still null; the item click
        // handler checks for null before dismissing.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }

    public void processScannedData(String scanData) {
        /*Redirect the user to Digital ID*/
        if (NewAepsActivity.selectedDigitalId) {
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            XmlPullParserFactory pullParserFactory;
            try {
                // init the parserfactory
                pullParserFactory = XmlPullParserFactory.newInstance();
                // get the parser
                XmlPullParser parser = pullParserFactory.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));
                // parse the XML
                int eventType = parser.getEventType();
                // The uid attribute of each PrintLetterBarcodeData tag is written to the field, so
                // the last such tag wins. With no such tag the field is left unchanged. Input that
                // is not XML stops parsing, and the exception is logged.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        if ("PrintLetterBarcodeData".equals(parser.getName())) {
                            String uid = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
                        }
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

    public void promptCWOutagePopup() {
        try {
            // The flag is set before the message is parsed or shown, so the popup is tried at most
            // once per activity flag, even if parsing or showing fails.
            if (!((NewAepsActivity) mContext).isCWPopUpDisplayed) {
                ((NewAepsActivity) mContext).isCWPopUpDisplayed = true;
                String aeps_outage_cash_withdrawal = pref.getString("aeps_outage_cash_deposit", "");
                if (aeps_outage_cash_withdrawal != null && aeps_outage_cash_withdrawal.length() > 0 && aeps_outage_cash_withdrawal.contains("|")) {
                    // The expected pref format is "Y|title|message". A value with fewer than three
                    // parts throws on index 1 or 2, and the outer catch logs it.
                    String[] message_type = aeps_outage_cash_withdrawal.split("\\|");
                    // Only a first field equal to "Y" in any case shows the popup. Any other value
                    // leaves it silent.
                    if (message_type[0] != null && message_type[0].equalsIgnoreCase("Y")) {
                        String popTitle = message_type[1];
                        String popMesssage = message_type[2];
                        try {
                            AlertManagerKt.showAlertDialog(mContext, popTitle, popMesssage);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent("AEPS Outage popup Cash Deposit", "Clicked", "AEPS Outage popup Cash Deposit");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {Crashlytics.logException(e);}
    }

    public String readDataAEPS(Context context) {
        FileInputStream fis;
        String ret = "";

        try {
            fis = context.openFileInput("AEPS_BANK.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // A newline is added after every line, so non-empty content always ends with "\n".
                // A missing file is an IOException, and then the result is "".
                sb.append(line + "\n");
            }
            ret = sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns "" when the file cannot be opened or read, so callers should treat an empty
        // string as no cached bank data.
        return ret;
    }

    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every requested permission is granted. One denial out of two permissions gives a sum
            // of -1 and triggers the request.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                // Both branches request the same permissions, so whether a rationale is due does
                // not change the outcome here.
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {
            // With everything already granted, the request code picks the action right away:
            // WRITE_STORAGE (31) loads the bank list and CAMERA_PERMISSION (30) starts the
            // scanner.
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /*On scan Digital ID for banks add the selected layout*/
    public void scanQrBankSelected() {
        try {
            MudraApplication.setGoogleEventConsumer("AEPS CD Digital ID result", "result", "AEPS CD Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // An empty or null IIN from the QR clears the selected bank ID, and the layout stays
            // as it was.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            if (selectedBankID != null && selectedBankID.length() > 0) {
                final Animation myAnimSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(myAnimSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                final Animation myAnimSlideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(myAnimSlideRight);
                // The displayed name comes from the QR, while nickname, enabled state and logo
                // come from the local lists.
                bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
                boolean isBankIdPresentInCache = false;
                // The popular list is searched first and the full database list only if no match
                // is found there. The first case-insensitive ID match wins.
                for (int item = 0; item < categoriesBankListPopular.size(); item++) {
                    if (categoriesBankListPopular.get(item).bankID.equalsIgnoreCase(selectedBankID)) {
                        isBankIdPresentInCache = true;
                        bankNickName = categoriesBankListPopular.get(item).getNickName();
                        isBankEnabled = categoriesBankListPopular.get(item).getIsEnabled();
                        bankImage = categoriesBankListPopular.get(item).getLogo();
                        break;
                    }
                }
                if (!isBankIdPresentInCache) {
                    for (int item = 0; item < db_operator.GetBankList().size(); item++) {
                        if (((BankList) db_operator.GetBankList().get(item)).bankID.equalsIgnoreCase(selectedBankID)) {
                            isBankIdPresentInCache = true;
                            bankNickName = ((BankList) db_operator.GetBankList().get(item)).getNickName();
                            isBankEnabled = ((BankList) db_operator.GetBankList().get(item)).getIsEnabled();
                            bankImage = ((BankList) db_operator.GetBankList().get(item)).getLogo();
                            break;
                        }
                    }
                }
                // If the IIN is in neither list, the selected layout is shown but its name and
                // logo views are not updated.
                if (isBankIdPresentInCache) {
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);
                    setGlideImage(bankImage, imgBank, optionBanks);
                    setGlideImage(bankImage, bankImg, optionBanks);
                }
            } else {
                selectedBankID = "";
            }
            // Reached after any non-throwing lookup, even with an empty IIN. The Digital ID button
            // is swapped for the clear action.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setAdharNumber(String adh_number, boolean withHv) {
        if (withHv) {
            // With withHv set, the value goes through the digital QR handler instead of being put
            // straight into the field.
            digitalQrCode(adh_number);
        } else {
            try {
                aid_no.setText(adh_number);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void setGlideImage(String path, ImageView imageView, RequestOptions requestOptions) {
        try {
            // Glide is bound to this fragment, so loads follow its lifecycle. A call after the
            // fragment is detached throws, and the exception is printed.
            Glide.with(this)
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
