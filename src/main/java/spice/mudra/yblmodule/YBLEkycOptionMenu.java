/*
 * Lets a user pick how a sender's KYC is done: upload a document, or go through the biometric
 * route by entering an Aadhaar number or VID. The option rows shown depend on a saved preference.
 * A document tap opens the upload screen directly. A fingerprint or OTP tap posts an eKYC initiate
 * request, and a successful reply in onResult stores the returned wadh and consent text and opens
 * the number-entry popup. In the popup, three input boxes feed the shared field userAadharNumebr
 * and a tick box sets checkFlag. Proceed then checks the length, the Verhoeff checksum where
 * needed and the consent tick before pushing the device-selection screen. onAttach must run before
 * the views are built, and the popup must exist before the scan helpers write into its first box.
 */
package spice.mudra.yblmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.application.MudraApplication;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.YblConsentDialog;

/**
 * Acts as the click listener for the option rows and as the VolleyResponse callback for the
 * initiate request, so the same instance both sends the request and handles its reply.
 */
public class YBLEkycOptionMenu extends Fragment implements View.OnClickListener, VolleyResponse {


    /**
     * Set in onAttach. Later cast to YBLEkycActivity for the toolbar, progress and skip calls, and
     * to Activity to start the QR scanner.
     */
    private Context mContext;
    /**
     * Read in onCreateView to decide which option rows to show.
     */
    private SharedPreferences pref;

    RelativeLayout identity_layout;
    private RelativeLayout fingerprint_layout, otpLayout;
    /**
     * Filled from the payload's udf1 on a successful initiate reply; getConsentMessage puts the
     * entered number into it.
     */
    private String concentMessage = "";
    private String hindiConcentMessage = "";
    private String senderId = "";
    private String storeCode = "";
    private String userId = "";
    private String merchantId = "";
    private String accessToken = "";
    private String senderMobileNumber = "";
    private View view1;
    private View relView;
    private View viewDoc;
    private String uniqueId = "";
    /**
     * Comes from the initiate reply payload and is handed to the device-selection screen as
     * "wadh".
     */
    private String wadh = "";
    /**
     * Concatenation of the three input boxes. The proceed checks compare its length with 12 for an
     * Aadhaar number and 16 for a VID.
     */
    private String userAadharNumebr = "";
    /**
     * Assigned only when the popup is built, so they stay null until enterAadhaarNumberPopup has
     * run.
     */
    private EditText et_aadhaar_no_first, et_aadhaar_no_center, et_aadhaar_no_last;
    private TextView textView;
    /**
     * Set to "biometric" by onResult before the popup opens. setupEkycOption acts only on that
     * value.
     */
    String optionSelected = "";
    /**
     * Tracks the consent tick box; proceed refuses to continue while it is false.
     */
    boolean checkFlag = false;
    private FrameLayout frameLayout;
    /**
     * Mode read from preferences each time the popup opens: "A" means Aadhaar only, "V" means VID
     * only, and any other value accepts either.
     */
    private String otpBioEkycSelected = "";
    private String rbiMandate;

    /**
     * Builds the number-entry dialog and wires the input boxes, scan button, consent link, tick
     * box and proceed button. All shared input state ends up in userAadharNumebr and checkFlag.
     * Any exception during setup is logged and the dialog is not shown.
     */
    private void enterAadhaarNumberPopup() {

        final Dialog dialogAadhaar;
        int width, height;
        DisplayMetrics displaymetrics;
        try {
            dialogAadhaar = new Dialog(getActivity(), R.style.AppDialogTheme);

            displaymetrics = getResources().getDisplayMetrics();
            // The dialog takes 80% of the screen height and 95% of its width; on a 1080x1920
            // screen that is 1026 wide by 1536 high.
            height = (int) (displaymetrics.heightPixels * 0.80);
            width = (int) (displaymetrics.widthPixels * .95);
            dialogAadhaar.getWindow().setLayout(width, height); //Controlling width and height.
            dialogAadhaar.getWindow().setGravity(Gravity.CENTER);
            dialogAadhaar.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialogAadhaar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialogAadhaar.setCancelable(true);
            dialogAadhaar.setCanceledOnTouchOutside(false);
            // requestWindowFeature has to come before setContentView, because Android rejects
            // window feature requests once content has been added.
            dialogAadhaar.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogAadhaar.setContentView(R.layout.aadhaar_consent_ybl);
            et_aadhaar_no_first = dialogAadhaar.findViewById(R.id.et_aadhaar_no_first);
            et_aadhaar_no_first.requestFocus();
            et_aadhaar_no_center = dialogAadhaar.findViewById(R.id.et_aadhaar_no_center);
            et_aadhaar_no_last = dialogAadhaar.findViewById(R.id.et_aadhaar_no_last);
            TextView proceed = dialogAadhaar.findViewById(R.id.proceed);
            TextView termsAndCond = dialogAadhaar.findViewById(R.id.terms_and_cond);
            ImageView termsCheck = dialogAadhaar.findViewById(R.id.check_box);
            TextView statusTxt = dialogAadhaar.findViewById(R.id.statusTxt);
            String statusTxtString = "";
            // The prompt follows the mode preference for the chosen route. Biometric reads
            // pref_ekyc_biometric and everything else reads pref_ekyc_otp.
            if (optionSelected.equalsIgnoreCase("biometric")) {
                this.otpBioEkycSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_ekyc_biometric", "");
                if (this.otpBioEkycSelected != null && this.otpBioEkycSelected.equalsIgnoreCase("A")) {
                    statusTxtString = getResources().getString(R.string.enter_aadhaar_number_small);
                } else if (this.otpBioEkycSelected != null && this.otpBioEkycSelected.equalsIgnoreCase("V")) {
                    statusTxtString = getResources().getString(R.string.enter_vid_small);
                } else {
                    statusTxtString = getResources().getString(R.string.enter_aadhaar_number_or_vid_number);
                }
            } else {
                this.otpBioEkycSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_ekyc_otp", "");
                if (this.otpBioEkycSelected != null && this.otpBioEkycSelected.equalsIgnoreCase("A")) {
                    statusTxtString = getResources().getString(R.string.enter_aadhaar_number_small);
                } else if (this.otpBioEkycSelected != null && this.otpBioEkycSelected.equalsIgnoreCase("V")) {
                    statusTxtString = getResources().getString(R.string.enter_vid_small);
                } else {
                    statusTxtString = getResources().getString(R.string.enter_aadhaar_number_or_vid_number);
                }
            }
            statusTxt.setText(statusTxtString);

            // The consent text is parsed as HTML and wrapped in a SpannableString so that a
            // clickable range can be attached to it.
            SpannableString str = new SpannableString(Html.fromHtml(getString(R.string.ybl_consent_msg)));




            // Tapping the linked part opens the consent dialog; its callback only dismisses it.
            // Errors while showing or dismissing are swallowed.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        YblConsentDialog yblDialog = new YblConsentDialog(requireActivity());
                        yblDialog.setTitle(getString(R.string.customer_concent));
                        yblDialog.show();
                        yblDialog.setCallback((b)->{
                            try {
                                yblDialog.dismiss();
                            } catch (Exception e) {
                            }
                            return null;
                        });
                    } catch (Exception e) {
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.blue_background));
                }
            };

            String language = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF);

            // The span offsets are fixed per language: characters 4 to 30 in Hindi and 12 to 35
            // otherwise, end exclusive. They must match the wording of the consent string. An end
            // past the text length makes setSpan throw, the outer catch logs it and the dialog
            // never appears.
            if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                str.setSpan(clickableSpan, 4, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                str.setSpan(clickableSpan, 12, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsAndCond.setText(str);
            // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
            // highlight hides the tap flash.
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.TRANSPARENT);
            checkFlag = false;
            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkFlag is a field, not a local, and is cleared each time the popup opens
                    // so it always matches the unticked box shown.
                    if (checkFlag) {
                        termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                        checkFlag = false;
                    } else {
                        termsCheck.setImageResource(R.drawable.checkbox_checked);
                        checkFlag = true;
                    }
                }
            });
            // The scanner is started through the host Activity, so its result is delivered to that
            // activity rather than to this fragment.
            ImageView ivScanAadhaar = dialogAadhaar.findViewById(R.id.ivScanAddhaar);
            ivScanAadhaar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An analytics failure is logged separately so it cannot stop the scan
                        // from starting.
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR YBL KYC", "Scan QR Clicked", "Scan Adhaar QR YBL KYC");
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        // Asks for the device's first camera, with orientation locked and all
                        // barcode formats accepted.
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // Only this watcher and the last box's watcher rebuild userAadharNumebr. An edit made
            // only in the center box is not reflected until the first or last box changes.
            et_aadhaar_no_first.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The first box stores its text joined with the other two boxes, so the number
                    // can be typed or pasted there in one piece or corrected after all three are
                    // filled. The last box's afterTextChanged joins the three boxes the same way.
                    userAadharNumebr = String.valueOf(charSequence).trim() + et_aadhaar_no_center.getText().toString().trim() + et_aadhaar_no_last.getText().toString().trim();

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Moves focus by length. Four or more characters jump to the last box, an empty box
            // goes back to the first box with the cursor at its end, and one to three characters
            // stay here.
            et_aadhaar_no_center.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Example: typing the fourth digit "5678" moves focus to the last box;
                    // deleting back to "" returns focus to the first box.
                    if (charSequence.length() == 4) {
                        et_aadhaar_no_last.requestFocus();
                    } else if (charSequence.length() > 4) {
                        et_aadhaar_no_last.requestFocus();
                    } else if (charSequence.length() == 0) {
                        et_aadhaar_no_first.requestFocus();
                        et_aadhaar_no_first.setSelection(et_aadhaar_no_first.getText().length());
                    } else {
                        et_aadhaar_no_center.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // An empty last box sends focus back to the center box with the cursor at its end.
            // Four characters leave focus where it is, and any other length keeps focus here.
            et_aadhaar_no_last.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence.length() == 4) {

                    } else if (charSequence.length() == 0) {
                        et_aadhaar_no_center.requestFocus();
                        et_aadhaar_no_center.setSelection(et_aadhaar_no_center.getText().length());
                    } else {
                        et_aadhaar_no_last.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: "1234" + "5678" + "9012" gives 12 characters, which triggers the
                    // checksum warning below. The warning is only a toast and does not block
                    // anything; proceed checks again.
                    userAadharNumebr = et_aadhaar_no_first.getText().toString().trim() + et_aadhaar_no_center.getText().toString().trim() + et_aadhaar_no_last.getText().toString().trim();
                    if (userAadharNumebr.length() == 12) {
                        if (!VerhoeffAlgorithm.validateVerhoeff(userAadharNumebr.trim())) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Proceed rules: in "A" mode the number needs 12 characters, a passing Verhoeff check
            // and the tick. In "V" mode it needs 16 characters and the tick, with no checksum. Any
            // other mode accepts either form under the same rules. On success the dialog closes
            // and setupEkycOption runs.
            proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // In Aadhaar mode the checksum is checked before the tick, so a bad number
                        // is reported even when consent is missing.
                        if (otpBioEkycSelected != null && otpBioEkycSelected.equalsIgnoreCase("A")) {
                            if (userAadharNumebr.length() == 12) {
                                if (!VerhoeffAlgorithm.validateVerhoeff(userAadharNumebr.trim())) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_terms), Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        dialogAadhaar.dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Runs after dismissal so the next screen is not covered by
                                    // the dialog, even if the dismiss itself failed and was
                                    // logged.
                                    setupEkycOption();
                                }
                            } else {
                                try {
                                    Toast.makeText(getActivity(), getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else if (otpBioEkycSelected != null && otpBioEkycSelected.equalsIgnoreCase("V")) {
                            // A VID is checked only by its length of 16; no checksum is applied.
                            if (userAadharNumebr.length() == 16) {
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_terms), Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        dialogAadhaar.dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    setupEkycOption();
                                }
                            } else {
                                try {
                                    Toast.makeText(getActivity(), getString(R.string.valid_vid), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else if (userAadharNumebr.length() == 12) {
                            if (!VerhoeffAlgorithm.validateVerhoeff(userAadharNumebr.trim())) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (!checkFlag) {
                                Toast.makeText(mContext, getResources().getString(R.string.accept_terms), Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    dialogAadhaar.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                setupEkycOption();
                            }
                        } else {
                            // Otherwise 16 characters are treated as a VID. Any other length gets
                            // the Aadhaar error message.
                            if (userAadharNumebr.length() == 16) {
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_terms), Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        dialogAadhaar.dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    setupEkycOption();
                                }
                            } else {
                                try {
                                    Toast.makeText(getActivity(), getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches any failure inside the proceed handler so a tap cannot crash the
                        // screen; the dialog stays open.
                        Crashlytics.logException(e);
                    }
                }
            });

            // Shown only after every listener is attached, so no input can arrive before the
            // watchers exist.
            dialogAadhaar.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the "biometric" choice does anything. It adds the device-selection screen into
     * frame_container with the sender mobile, wadh and entered number as arguments.
     */
    private void setupEkycOption() {
        try {
            if (optionSelected != null && !optionSelected.equalsIgnoreCase("")) {
                if (optionSelected.equalsIgnoreCase("biometric")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("senderMobile", senderMobileNumber);
                        bundle.putString("wadh", wadh);
                        bundle.putString("aadhar_number", userAadharNumebr);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new YBLAadhaarSlectDevice();
                        // add keeps this fragment underneath and addToBackStack lets Back return
                        // to it.
                        transaction.add(R.id.frame_container, fragment);
                        transaction.addToBackStack(null);
                        // Arguments can still be set here because the transaction has not been
                        // committed yet.
                        fragment.setArguments(bundle);
                        transaction.commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        // The document row opens the upload screen directly, passing only the sender mobile; no
        // network call is made.
        if (view == identity_layout) {

            try {

                Bundle bundle = new Bundle();
                bundle.putString("senderMobile", senderMobileNumber);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new YBLUploadDocs();
                transaction.add(R.id.frame_container, fragment);
                transaction.addToBackStack(null);
                fragment.setArguments(bundle);
                transaction.commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (view == fingerprint_layout) {
            // The fingerprint and OTP rows both start the same initiate request. onResult then
            // always opens the popup in biometric mode.
            try {
                makeWayInRequest();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (view == otpLayout) {
            try {
                makeWayInRequest();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the request from the common parameters plus the auth token, agent ids, client id from
     * preferences and the sender mobile. A missing preference is sent as an empty string. The
     * reply comes back through onResult tagged with SESSION_DMT_REDIRECT_CONSTANT.
     */
    private void makeWayInRequest() {
        HashMap<String, String> hashMap = CommonUtility.getBasicUrlParamsJson(getActivity());
        hashMap.put("token", CommonUtility.getAuth());
        hashMap.put("bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
        hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        hashMap.put("senderMobile", senderMobileNumber);
        hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));

        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, getActivity());
        networkRequest.makePostRequestObjetMap(Constants.YBL_CORE_URL + "eKYC/initiate/v1", Boolean.TRUE, hashMap,
                Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_dmt_choose_register, container, false);

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // If no arguments were passed, the exception is logged and senderMobileNumber keeps
            // its empty default.
            senderMobileNumber = getArguments().getString("senderMobile");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // If the host is not YBLEkycActivity, the cast fails and is logged; the title is then left
        // unchanged.
        try {
            ((YBLEkycActivity) mContext).addToolbarTitle(getString(R.string.sender_kyc));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        identity_layout = view.findViewById(R.id.identity_layout);
        identity_layout.setOnClickListener(this);
        fingerprint_layout = view.findViewById(R.id.fingerprint_layout);
        fingerprint_layout.setOnClickListener(this);
        otpLayout = view.findViewById(R.id.otp_layout);
        view1 = view.findViewById(R.id.view1);
        relView = view.findViewById(R.id.view);
        viewDoc = view.findViewById(R.id.view);
        otpLayout.setOnClickListener(this);
        textView = view.findViewById(R.id.statusTxt);

        // Hides the OTP row and the separators first, so only the entries named in the preference
        // turn anything back on.
        try {
            otpLayout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            relView.setVisibility(View.GONE);
            viewDoc.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The value is split on "|" and only its first two entries are read. Each entry of
            // "BIO" or "DOC" shows its row and separator, and other entries are ignored. For
            // example "DOC|BIO" shows both rows. Rows are never hidden here, so any row not named
            // keeps its layout visibility.
            if (pref.getString("ybl_kyc_input", "") != null && !pref.getString("ybl_kyc_input", "").equalsIgnoreCase("")) {
                String parts[] = pref.getString("ybl_kyc_input", "").split("\\|");
                if (parts != null && parts.length > 0) {
                    if (parts[0] != null) {
                        if (parts[0].equalsIgnoreCase("BIO")) {
                            fingerprint_layout.setVisibility(View.VISIBLE);
                            relView.setVisibility(View.VISIBLE);
                        } else if (parts[0].equalsIgnoreCase("DOC")) {
                            identity_layout.setVisibility(View.VISIBLE);
                            viewDoc.setVisibility(View.VISIBLE);
                        }
                    }
                    if (parts.length > 1) {
                        if (parts[1].equalsIgnoreCase("BIO")) {
                            fingerprint_layout.setVisibility(View.VISIBLE);
                            relView.setVisibility(View.VISIBLE);
                        } else if (parts[1].equalsIgnoreCase("DOC")) {
                            identity_layout.setVisibility(View.VISIBLE);
                            viewDoc.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A value such as "|" splits into an empty array, so it lands here and both
                    // rows are shown, just like an absent preference.
                    identity_layout.setVisibility(View.VISIBLE);
                    fingerprint_layout.setVisibility(View.VISIBLE);
                    otpLayout.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }


            } else {
                identity_layout.setVisibility(View.VISIBLE);
                fingerprint_layout.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ((YBLEkycActivity) mContext).animateProgress(2, 0, 100);

        if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m")) {
            ((YBLEkycActivity) mContext).skipVisibility(View.GONE);
        } else {
            ((YBLEkycActivity) mContext).skipVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Handles only the initiate reply. On "SU" it stores wadh and the consent text, chooses
     * biometric and opens the popup; any other status goes to optUserLogout. Both outcomes are
     * then reported to the upload service.
     */
    @Override
    public void onResult(String result, String url) {
        try {

            if (url.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                try {
                    JSONObject resultObj = new JSONObject(result);

                    if (resultObj.optString("responseStatus").equalsIgnoreCase("SU")) {
                        JSONObject payloadObject = resultObj.optJSONObject("payload");
                        // A reply without a payload object throws here. The catch below logs it,
                        // and both the popup and the upload report are skipped.
                        this.wadh = payloadObject.optString("wadh");
                        this.concentMessage = payloadObject.optString("udf1");
                        this.optionSelected = "biometric";
                        enterAadhaarNumberPopup();

                    } else {
                        optUserLogout(resultObj);
                    }

                    // Reports this step's status and description together with the stored user
                    // mobile, whether the initiate call succeeded or not.
                    try {
                        Intent uploadAWSIntent = new Intent(getActivity(), UploadAWSData.class);
                        uploadAWSIntent.putExtra("STEP",  "Agent eKYC - step 1-YBL");
                        uploadAWSIntent.putExtra("STATUS", resultObj.optString("responseStatus"));
                        uploadAWSIntent.putExtra("DESCRIPTION", resultObj.optString("responseDesc"));
                        uploadAWSIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MOBILENUMBER_USER, ""));
                        uploadAWSIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        getActivity().startService(uploadAWSIntent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs the user out and clears the task when the response code equals the logout code;
     * otherwise it shows responseDesc in an alert. If the response code key is missing, getString
     * throws and nothing is shown.
     */
    private void optUserLogout(JSONObject responseObj) {
        try {

            if (responseObj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", responseObj.optString("responseDesc"));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


    }

    /**
     * Puts the entered number in place of the "XXXXXX" placeholder and writes the result back into
     * the field. After the first call the placeholder is gone, so later calls return the same text
     * even if the number changes. A null message becomes empty.
     */
    public Spanned getConsentMessage() {

        try {
            if (concentMessage != null)
                concentMessage = concentMessage.replace("XXXXXX", userAadharNumebr);
            else {
                concentMessage = "";
            }
        } catch (Exception e) {

        }

        return Html.fromHtml(concentMessage);
    }

    /**
     * Same substitution for the Hindi text, with the same write-back into its own field.
     */
    public Spanned hindiConsent() {

        try {
            if (hindiConcentMessage != null)
                hindiConcentMessage = hindiConcentMessage.replace("XXXXXX", userAadharNumebr);
            else {
                hindiConcentMessage = "";
            }
        } catch (Exception e) {

        }

        return Html.fromHtml(hindiConcentMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((YBLEkycActivity) mContext).addToolbarTitle(getString(R.string.sender_kyc));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Reads the XML carried by an Aadhaar QR and copies the uid attribute of each
     * PrintLetterBarcodeData tag into the first box. The popup must already be built, since the
     * first box is null before that. XML or IO errors are printed and leave the box unchanged.
     */
    public void processScannedData(String scandData) {

        XmlPullParserFactory pullParserFactory;

        try {
            // init the parserfactory
            pullParserFactory = XmlPullParserFactory.newInstance();
            // get the parser
            XmlPullParser parser = pullParserFactory.newPullParser();

            // With namespace processing off, tag names come back plain, so the attribute lookup
            // with a null namespace matches.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scandData));


            // parse the XML
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                } else if (eventType == XmlPullParser.START_TAG) {
                    // the Aadhaar QR carries the number in the "uid" attribute
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {
                        String uid = parser.getAttributeValue(null, "uid");
                        // The whole uid goes into the first box. Its text watcher joins it with
                        // the other two boxes into userAadharNumebr, so with those empty a 12-digit
                        // uid can pass the proceed check without touching them.
                        et_aadhaar_no_first.setText(uid);
                        et_aadhaar_no_first.setSelection(uid.length());

                    }

                }
                // Advances to the next event until END_DOCUMENT ends the loop.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets the host put a number straight into the first box with the cursor at its end. Like the
     * scan path, it needs the popup to exist already.
     */
    public void setAdharNumber(String number) {
        et_aadhaar_no_first.setText(number);
        et_aadhaar_no_first.setSelection(number.length());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            try {
                ((YBLEkycActivity) getActivity()).addToolbarTitle(getString(R.string.sender_kyc));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
