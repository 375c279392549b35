/*
 * Shows a non-cancellable dialog that collects a sender's PAN number and then, depending on launch
 * arguments, sends the user to photograph the card, fill Form 60, or submit an income declaration.
 * In onCreateView, arguments such as TYPE, TRANSFER, FORM_STATUS, sender_mobile and sender_id,
 * together with saved preferences, decide which sections are shown. Clicks check the number
 * against a five-letters, four-digits, one-letter pattern, then either open PANCardImageActivity
 * directly or post a verification request whose reply comes back through onResult, keyed by the
 * request tag. A successful verification or declaration leads to a sender login; when that login
 * succeeds, SenderActivity opens and the host activity finishes. Camera and storage permissions
 * are requested up front and asked for again through dialogs when refused, and nearly every step
 * is wrapped so that failures are logged to Crashlytics instead of crashing.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import spice.mudra.activity.Form60Activity;
import spice.mudra.activity.PANCardImageActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.CustomTypefaceSpan;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

import static android.Manifest.permission.CAMERA;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
import static spice.mudra.utils.AlertManagerKt.showAlertDialog;
import static spice.mudra.utils.AlertManagerKt.showPermissionDialogWithoutProceed;
import static spice.mudra.utils.CommonUtility.permissionsCamraWriteValues;
import static spice.mudra.utils.Constants.BC_AGENT_ID_KEY;
import static spice.mudra.utils.Constants.DIALOG_BACK_RANGE;
import static spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE;
import static spice.mudra.utils.Constants.RESULT_CODE_SENDER_LOGIN;
import static spice.mudra.utils.Constants.RESULT_CODE_VERIFY_PANCARD;
import static spice.mudra.utils.Constants.SENDER_LOGIN;
import static spice.mudra.utils.Constants.VERIFY_PANCARD;

/**
 * Acts as its own click listener for the next button and the declaration row, and as the
 * VolleyResponse sink for every request it starts, so all network replies arrive in onResult.
 */
public class PANCardDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    HashMap<String, String> map;
    Pattern pattern;
    TextInputLayout til;
    FrameLayout orLayout;
    /**
     * The pancardLayout and form60Layout action rows, with orLayout between them, are only wired
     * up and shown in TRANSFER mode.
     */
    RelativeLayout pancardLayout, form60Layout;
    private RelativeLayout decLayout;
    LinearLayout llForm60, llPancard;
    private LinearLayout llDec;
    private TextView consentText, decText, decDesc;
    private CheckBox cbConcentCheck;
    TextView form60DescText;
    Button nextButton;
    /**
     * nameEditText supplies the sender name on every route to the image screen, even though its
     * container input_ is visible only for TYPE YBL; elsewhere it passes an empty string.
     */
    EditText panNumberEditText,nameEditText;
    TextInputLayout input_;
    TextView panDesc;
    TextView panDescText;
    TextView header_text;
    NetworkRequestClass request;
    /**
     * Request code shared by every permission request here, both the camera-plus-write set and the
     * read/write set, so onRequestPermissionsResult handles them all in one branch.
     */
    int CAMERA_PERMISSION = 32;
    /**
     * Copied from the mode argument in onCreateView. When it equals PPI in any case, it is sent as
     * ConfiguredBc in the sender login request; otherwise the saved allowed_bc preference is sent.
     */
    String mode="";
    /**
     * Declaration text read from the upload_dmt_dec preference. It is shown in consentText, shown
     * again in an alert when tapped, and sent as declarationText by uplaodDecleration.
     */
    private String decConcent;
    /**
     * This field and the three below are read once in onCreateView and decide whether the
     * declaration section llDec is shown. An empty string is the default when a key is absent.
     */
    private String pancardStatus="";
    private String form60Status="";
    private String declarationStatus="";
    private String declarationVisibility="";

    /**
     * Host activity captured in onAttach. Several paths cast it back to Activity to finish it or
     * to check permission rationale, so it must stay an Activity.
     */
    private Context mContext;

    /**
     * Wraps the text in a span that uses the robotoLight asset font, then renders the string as
     * HTML into form60DescText. If the font asset cannot be loaded, the raw text is rendered as
     * HTML instead and the error is logged.
     */
    private void applyFontToMenuFormDesc(String errorMessage) {
        try {
            Typeface font = Typeface.createFromAsset(
                    mContext.getAssets(),
                    "fonts/robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(errorMessage);
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            form60DescText.setText(Html.fromHtml(mNewTitle.toString()));
        } catch (Exception ex) {
            form60DescText.setText(Html.fromHtml(errorMessage));
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same font wrapping as above, but the span is set on panDescText as it is, with no HTML
     * parsing. Any failure falls back to the plain text.
     */
    private void applyFontToMenuItem(String errorMessage) {
        try {
            Typeface font = Typeface.createFromAsset(
                    mContext.getAssets(),
                    "fonts/robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(errorMessage);
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            panDescText.setText(mNewTitle);
        } catch (Exception ex) {
            panDescText.setText(errorMessage);
            Crashlytics.logException(ex);
        }
    }

    /**
     * Variant that targets panDesc, with the same fallback to the unstyled string when the font
     * load or the span fails.
     */
    private void applyFontToMenuPandesc(String errorMessage) {
        try {
            Typeface font = Typeface.createFromAsset(
                    mContext.getAssets(),
                    "fonts/robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(errorMessage);
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            panDesc.setText(mNewTitle);
        } catch (Exception ex) {
            panDesc.setText(errorMessage);
            Crashlytics.logException(ex);
        }
    }

    /**
     * Stores the activity as mContext before any view is created; every later use of mContext
     * relies on this having run first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Used when the camera or storage permission can no longer be asked for in the app. Proceed
     * opens this app's system details screen, built from the package name, so the user can grant
     * the permission there; Exit does nothing.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {

        try {
            showPermissionDialogWithoutProceed(PANCardDialog.this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceed -> {
                if (isProceed) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Used when the permission can still be requested. Proceed re-runs requestAppPermissions for
     * the camera and write set, but only if some of it is still missing.
     */
    private void promptDialogPermission(String title, String message, final boolean esc) {
        try {
            showPermissionDialogWithoutProceed(PANCardDialog.this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceed -> {
                if (isProceed) {
                    try {
                        if (!hasPermissions(getActivity(), permissionsCamraWriteValues()))
                            requestAppPermissions(permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shown when PAN verification fails. OK falls back to the photo route: it opens
     * PANCardImageActivity with the typed PAN, the sender name and the argument values, then
     * closes this dialog. Cancel only closes the dialog.
     */
    private void errorMessageDialog(String message) {
        showAlertDialog(mContext, "", message, getResources().getString(R.string.ok), getResources().getString(R.string.pl_cancel), isOkClicked -> {
            if (isOkClicked) {
                try {
                    Intent intent = new Intent(mContext, PANCardImageActivity.class);
                    intent.putExtra("pan_number", panNumberEditText.getText().toString().trim());
                    intent.putExtra("sender_mobile", getArguments().getString("sender_mobile"));
                    intent.putExtra("idProofReqSrc", getArguments().getString("idProofReqSrc"));
                    intent.putExtra("TYPE", getArguments().getString("TYPE"));
                    intent.putExtra("sender_name", nameEditText.getText().toString().trim());
                    startActivity(intent);
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    dismiss();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            return null;
        });
    }

    /**
     * Returns false at the first permission that is not granted. Below Android M, or when the
     * context or the list is null, it returns true without checking, since runtime grants only
     * exist from M onward.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles the two views registered with this listener in onCreateView: the next button and the
     * declaration row.
     */
    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            try {
                MudraApplication.setGoogleEvent(getActivity().getClass().getSimpleName() + "- PAN Card Number Entered", "clicked", "PAN Card Number Entered");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                // Checks run in order: empty, then fewer than ten characters, then the full
                // pattern. For example, ABC12 fails the length check, ABCD12345F fails the
                // pattern, and ABCDE1234F passes. Because the field has an AllCaps filter,
                // lower-case typing still matches.
                if (panNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getResources().getString(R.string.enter_pan), Toast.LENGTH_LONG).show();
                } else if (panNumberEditText.getText().toString().trim().length() < 10) {
                    Toast.makeText(mContext, getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                } else if (!pattern.matcher(panNumberEditText.getText().toString().trim()).matches()) {
                    Toast.makeText(mContext, getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                } else {
                    // Camera and write access are required before either route, since both can
                    // lead to capturing the card image. Without them the request is made, and the
                    // user must tap again after granting.
                    if (hasPermissions(getActivity(), permissionsCamraWriteValues())) {
                        // For TYPE YBL the PAN is not verified online: a sender name is required
                        // and the image capture screen opens directly. A missing TYPE argument
                        // throws here and is caught below.
                        if (getArguments().getString("TYPE").equalsIgnoreCase("YBL")){
                            if (nameEditText.getText().length()<1){
                                Toast.makeText(mContext,"Please enter sender's name",Toast.LENGTH_LONG).show();
                            }else {
                                try {
                                    Intent intent = new Intent(mContext, PANCardImageActivity.class);
                                    intent.putExtra("pan_number", panNumberEditText.getText().toString().trim());
                                    intent.putExtra("sender_mobile", getArguments().getString("sender_mobile"));
                                    intent.putExtra("idProofReqSrc", getArguments().getString("idProofReqSrc"));
                                    intent.putExtra("TYPE", getArguments().getString("TYPE"));
                                    intent.putExtra("sender_name", nameEditText.getText().toString().trim());
                                    startActivity(intent);
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }else {
                            // Other types post the PAN to VERIFY_PANCARD with the sender mobile
                            // and id from the arguments and the saved agent id. The reply arrives
                            // in onResult under RESULT_CODE_VERIFY_PANCARD.
                            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
                            map.put("token", CommonUtility.getAuth());
                            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(BC_AGENT_ID_KEY, ""));
                            map.put("senderMobile", getArguments().getString("sender_mobile"));
                            map.put("senderId", getArguments().getString("sender_id"));
                            map.put("panNo", panNumberEditText.getText().toString().trim());
                            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(PANCardDialog.this, mContext);
                            request.makePostRequestObjetMap(VERIFY_PANCARD, true, map, RESULT_CODE_VERIFY_PANCARD, "");
                        }

                    } else {
                        requestAppPermissions(permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v==decLayout){
            // The declaration is uploaded only once the consent checkbox is ticked; otherwise a
            // toast asks for consent.
            if (cbConcentCheck.isChecked()){
                uplaodDecleration();
            }else {
                Toast.makeText(mContext, mContext.getString(R.string.declaration), Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Posts the stored declaration text to the income declaration endpoint, along with the sender
     * mobile, the sender id sent as smnoId, the saved client id, and fixed requestFrom and
     * requestType values. The fourth argument is the tag that the last branch of onResult checks
     * for.
     */
    private void uplaodDecleration(){
        try {
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(BC_AGENT_ID_KEY, ""));
            map.put("clientId",  PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
            map.put("senderMobile", getArguments().getString("sender_mobile"));
            map.put("smnoId", getArguments().getString("sender_id"));
            map.put("declarationText", decConcent);
            map.put("requestFrom", "SDL002");
            map.put("requestType", "APP");

            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(PANCardDialog.this, mContext);
            request.makePostRequestObjetMap(Constants.CORE_URL_DMT + "declaration/income/v1", Boolean.TRUE, map, "jdgfdgfdfjdbfjdbf", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Removes the title bar while the window is still new. requestFeature must run before any
     * content is added, which is why it is called here rather than in onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return dialog;
    }

    /**
     * Builds the whole UI and decides what is visible, in this order: window styling, view
     * lookups, the declaration section from preferences, the TRANSFER layout from arguments, the
     * name field for YBL, and finally the PAN pattern. It ends by asking for camera and write
     * permissions if any are missing, so the prompt appears as soon as the dialog opens.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pancard_dialog, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            // Keeps the keyboard hidden when the dialog opens; the dim level behind it comes from
            // DIALOG_BACK_RANGE.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(DIALOG_BACK_RANGE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
        // Neither an outside touch nor back cancels the dialog by itself; the key listener set in
        // onResume is what lets back close it.
        setCancelable(false);

            nextButton = (Button) view.findViewById(R.id.nextButton);

        nextButton.setOnClickListener(this);

            panNumberEditText = (EditText) view.findViewById(R.id.panNumberEditText);
            try {
                // Upper-cases input as it is typed, so the upper-case-only pattern accepts
                // whatever the user enters.
                panNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            nameEditText = (EditText) view.findViewById(R.id.nameEditText);
            input_ = (TextInputLayout) view.findViewById(R.id.input_);

            panDescText = (TextView) view.findViewById(R.id.panDescText);

            llForm60 = (LinearLayout) view.findViewById(R.id.llForm60);
            llPancard = (LinearLayout) view.findViewById(R.id.llPancard);
            form60DescText = (TextView) view.findViewById(R.id.form60DescText);
            decText = (TextView) view.findViewById(R.id.decText);
            decDesc = (TextView) view.findViewById(R.id.decDesc);
            panDesc = (TextView) view.findViewById(R.id.panDesc);
            header_text = (TextView) view.findViewById(R.id.header_text);

            pancardLayout = (RelativeLayout) view.findViewById(R.id.pancardLayout);
            form60Layout = (RelativeLayout) view.findViewById(R.id.form60Layout);
            orLayout = (FrameLayout) view.findViewById(R.id.orLayout);
            decLayout = (RelativeLayout) view.findViewById(R.id.decLayout);
            llDec = (LinearLayout) view.findViewById(R.id.llDec);
            cbConcentCheck = (CheckBox) view.findViewById(R.id.cbConcentCheck);
            consentText = (TextView) view.findViewById(R.id.consentText);

            decLayout.setOnClickListener(this);

            try {
                pancardStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pancardStatus","");
                form60Status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("form60Status","");
                declarationStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("declarationStatus","");
                declarationVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("declaration_visibility","");
                // The declaration section is hidden when the PAN status is A, otherwise when the
                // Form 60 status is A, otherwise when the declaration status is already Y; only if
                // none of these hold is it shown. For example, pancardStatus P, an empty
                // form60Status and declarationStatus N give VISIBLE.
                if (pancardStatus!=null && pancardStatus.equalsIgnoreCase("A")){
                    llDec.setVisibility(View.GONE);
                }else {
                    if (form60Status!=null && form60Status.equalsIgnoreCase("A")){
                        llDec.setVisibility(View.GONE);
                    }else{
                        if (declarationStatus!=null && declarationStatus.equalsIgnoreCase("Y")){
                            llDec.setVisibility(View.GONE);
                        }else {
                            llDec.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Applied last, so a declaration_visibility of N hides the section whatever the
                // chain above decided.
                if (declarationVisibility!=null && declarationVisibility.equalsIgnoreCase("N")) {
                    llDec.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // The header, footer and consent text all come from preferences with empty
                // defaults, so a missing key just shows blank text.
                decConcent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("upload_dmt_dec","");
                String topHeading = PreferenceManager.getDefaultSharedPreferences(mContext).getString("desc_top_heading","");
                String bottomHeading = PreferenceManager.getDefaultSharedPreferences(mContext).getString("desc_bottom_heading","");
                consentText.setText(decConcent);
                decDesc.setText(bottomHeading);
                decText.setText(topHeading);
                // Tapping the consent text repeats it in an alert; the listener reads the context
                // and the text through the static accessors at the end of the class.
                consentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            showAlertDialog(getDialogContext(PANCardDialog.this), "", getDecConcent(PANCardDialog.this));
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });
            }catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Kept for the sender login request in onResult. A missing key yields null, which
                // onResult checks for; missing arguments leave the empty default.
                mode = getArguments().getString("mode");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // TRANSFER equal to true switches to the upload layout. The next button is hidden,
                // and the PAN card row, plus the Form 60 row when FORM_STATUS is true, become the
                // only actions.
                if (getArguments().getString("TRANSFER") != null && getArguments().getString("TRANSFER").equalsIgnoreCase("true")) {
                    nextButton.setVisibility(View.GONE);
                    if (getArguments().getBoolean("FORM_STATUS")) {
                        orLayout.setVisibility(View.VISIBLE);
                        form60Layout.setVisibility(View.VISIBLE);
                        form60DescText.setVisibility(View.VISIBLE);
                        llForm60.setVisibility(View.VISIBLE);
                    } else {
                        orLayout.setVisibility(View.GONE);
                        form60Layout.setVisibility(View.GONE);
                        form60DescText.setVisibility(View.GONE);
                        llForm60.setVisibility(View.GONE);
                    }
                    nextButton.setVisibility(View.GONE);
                    pancardLayout.setVisibility(View.VISIBLE);
                    panDesc.setVisibility(View.VISIBLE);
                    // A TITLE argument replaces the default PAN card heading.
                    if (getArguments().getString("TITLE") != null) {
                        header_text.setText(getArguments().getString("TITLE"));
                    } else {
                        header_text.setText(R.string.pan_card);
                    }
                    try {

                        panDesc.setText(getArguments().getString("panDescText"));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {

                        // The form60DescText argument is rendered as HTML into the Form 60
                        // description.
                        form60DescText.setText(Html.fromHtml(getArguments().getString("form60DescText")));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    pancardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(PANCardDialog.class.getSimpleName() + "- PAN Card upload transfer", "clicked", "PAN Card upload transfer");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            // Same empty, length and pattern checks as the next button, but
                            // success always goes to image capture with upload_type PAN, with no
                            // online verification and no name check.
                            if (panNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                                Toast.makeText(getDialogContext(PANCardDialog.this), getResources().getString(R.string.enter_pan), Toast.LENGTH_LONG).show();
                            } else if (panNumberEditText.getText().toString().trim().length() < 10) {
                                Toast.makeText(getDialogContext(PANCardDialog.this), getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                            } else if (!pattern.matcher(panNumberEditText.getText().toString().trim()).matches()) {
                                Toast.makeText(getDialogContext(PANCardDialog.this), getResources().getString(R.string.valid_pan), Toast.LENGTH_LONG).show();
                            } else {
                                if (hasPermissions(getActivity(), permissionsCamraWriteValues())) {
                                    try {
                                        Intent intent = new Intent(getDialogContext(PANCardDialog.this), PANCardImageActivity.class);
                                        intent.putExtra("pan_number", panNumberEditText.getText().toString().trim());
                                        intent.putExtra("sender_mobile", getArguments().getString("sender_mobile"));
                                        intent.putExtra("idProofReqSrc", getArguments().getString("idProofReqSrc"));
                                        intent.putExtra("TYPE", getArguments().getString("TYPE"));
                                        intent.putExtra("sender_name", nameEditText.getText().toString().trim());
                                        intent.putExtra("upload_type", "PAN");
                                        startActivity(intent);
                                        dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    requestAppPermissions(permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                }
                            }
                        }
                    });
                    form60Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getActivity().getClass().getSimpleName() + "- Form 60 upload transfer", "clicked", "Form 60 upload transfer");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            // Form 60 needs only read and write storage access, not the camera.
                            // The request still uses CAMERA_PERMISSION as its code, so a refusal
                            // goes through the same recovery chain.
                            if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                                try {
                                    Intent intent = new Intent(getDialogContext(PANCardDialog.this), Form60Activity.class);
                                    intent.putExtra("sender_mobile", getArguments().getString("sender_mobile"));
                                    intent.putExtra("idProofReqSrc", getArguments().getString("idProofReqSrc"));
                                    intent.putExtra("senderId", getArguments().getString("sender_id"));
                                    startActivity(intent);
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        }
                    });
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                // The sender name field is shown only for TYPE YBL, matching the name check in
                // onClick.
                if (getArguments().getString("TYPE").equalsIgnoreCase("YBL")){
                    input_.setVisibility(View.VISIBLE);
                }else {
                    input_.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // Fills panDescText from the panDesc argument in every mode, including TRANSFER.
                panDescText.setText(getArguments().getString("panDesc"));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            // Compiled last inside the try and needed before any click can check a PAN. It
            // requires exactly five capitals, four digits and one capital, so ABCDE1234F matches.
            pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Runs outside the try, so the permission prompt is still attempted even if view setup
        // threw part-way.
        if (!hasPermissions(getActivity(), CommonUtility.permissionsCamraWriteValues()))
            requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);

        return view;
    }

    /**
     * Grant results are summed. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum
     * stays 0 only when every permission was granted; for example, [0, -1] sums to -1 and falls
     * into the recovery chain. An empty result array also takes that path because of the length
     * check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int checker = 0;
        for (int grantResult : grantResults) {
            checker += grantResult;
        }
        if (grantResults.length > 0 && checker == PackageManager.PERMISSION_GRANTED) { } else {
            // Checks the camera first, then storage. For each, a false result from
            // hasPermissionsWithRational sends the user to app settings, while a grant that is
            // still missing prompts again in the app. If both checks pass, the camera prompt is
            // shown as the fallback.
            if (requestCode == CAMERA_PERMISSION) {
                if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CAMERA)) {
                    dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                } else if (!hasPermissions(getActivity(), CAMERA)) {
                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
                } else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                    dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
                } else if (!hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                    promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
                } else {
                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
                }
            }
        }
    }

    /**
     * Sums checkSelfPermission over the list in the same way, so a single denied entry makes the
     * total nonzero; for example, three permissions with one denied give -1 and trigger
     * requestPermissions. Nothing is requested when all are granted. The fragment's own
     * requestPermissions is used, so the result returns to onRequestPermissionsResult in this
     * class.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {

        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }

        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        }
    }


    /**
     * Logs out through the shared helper, passing this fragment; it is called when a reply carries
     * LOGOUT_RESPONSE_CODE.
     */
    private void logoutUser(){
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(PANCardDialog.this,"","","",false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Dispatches on the request tag: PAN verification, sender login, or declaration upload. The
     * whole body is guarded, so a malformed reply is only logged.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
        if (responseCode.equalsIgnoreCase(RESULT_CODE_VERIFY_PANCARD)) {

            try {
                // optString returns an empty string for a missing key, so a reply without
                // responseStatus falls through to the logout and error branches.
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String nseResponseCode = jsonObject.optString("responseCode");
                String nseResponseDesc = jsonObject.optString("responseDesc");
                // On SU the server message is shown, and only after the user acknowledges it is
                // the sender login posted; its reply returns here under RESULT_CODE_SENDER_LOGIN.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        showAlertDialog(mContext, "", nseResponseDesc, () -> {
                            try {
                                NetworkRequestClass request = new NetworkRequestClass(PANCardDialog.this, mContext);
                                HashMap<String, String> map = CommonUtility.getBasicUrlParams(mContext);
                                map.put("senderMobile", getArguments().getString("sender_mobile"));
                                map.put("token", CommonUtility.getAuth());
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(BC_AGENT_ID_KEY, ""));
                                // ConfiguredBc is PPI when mode is PPI; otherwise it is the saved
                                // allowed_bc value, or an empty string if that preference is
                                // absent.
                                if (mode != null && mode.equalsIgnoreCase("PPI"))
                                    map.put("ConfiguredBc", mode);
                                else
                                    map.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(mContext).getString("allowed_bc", ""));
                                map.put("requestSource", "LoginSender");
                                request.makePostRequest(SENDER_LOGIN, true, map, RESULT_CODE_SENDER_LOGIN);
                            }catch(Exception e){
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else if (nseResponseCode.equalsIgnoreCase(LOGOUT_RESPONSE_CODE)) {
                    // A logout code ends the session before any error dialog is shown.
                    logoutUser();
                } else if (nseResponseCode.equalsIgnoreCase("-1")) {
                    // Both -1 and every other code show the error dialog that offers the photo
                    // upload route.
                    errorMessageDialog(nseResponseDesc);
                } else {
                    errorMessageDialog(nseResponseDesc);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        } else if (responseCode.equals(RESULT_CODE_SENDER_LOGIN)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String nseResponseCode = jsonObject.optString("responseCode");
                String nseResponseStatus = jsonObject.optString("responseStatus");
                String nseResponseDesc = jsonObject.optString("responseDesc");
                // On FL, if the field named by RESPONSE_CODE_OTP_SERVICE holds the logout code,
                // the user is logged out. Otherwise the message is shown and the host activity
                // finishes once the user acknowledges it. getString throws when that field is
                // absent, so in that case no dialog appears and the error is only logged.
                if (nseResponseStatus.equals("FL")) {
                    try {

                        if(jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(PANCardDialog.this,"","","",false);;
                        } else {
                            showAlertDialog(PANCardDialog.this, "", jsonObject.optString("responseDesc"), () -> {
                                try {
                                    ((Activity) mContext).finish();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                return null;
                            });
                        }
                    } catch (Exception ex) {

                        Crashlytics.logException(ex);
                    }
                } else if (nseResponseStatus.equals("SU")) {
                    // On SU, the whole reply is parsed into SenderLoginResponse and passed to
                    // SenderActivity together with payload fields and three RBI preference values,
                    // then the host activity is finished. A null payload throws before
                    // startActivity and is logged.
                    try {
                        SenderLoginResponse response = new Gson().fromJson(result, SenderLoginResponse.class);
                        AddSenderNewDialog.flagAddBne = 1;
                        Intent intent = new Intent(mContext, SenderActivity.class);
                        intent.putExtra("data", response);
                        intent.putExtra("wallet_type", response.getPayload().getWalletType());
                        intent.putExtra("docStatus", response.getPayload().getDocStatus());
                        intent.putExtra("senderID", response.getPayload().getSenderId());
                        intent.putExtra("senderMobile", response.getPayload().getSenderMobile());
                        intent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
                        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                        intent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
                        startActivity(intent);
                        ((Activity) mContext).finish();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (responseCode == "jdgfdgfdfjdbfjdbf") {
            // Declaration upload reply. SU triggers the same acknowledged sender login as PAN
            // verification, a logout code logs out, and any other result just shows the server
            // message with no photo fallback.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String nseResponseCode = jsonObject.optString("responseCode");
                String nseResponseDesc = jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        showAlertDialog(mContext, "", nseResponseDesc, () -> {
                            try {
                                NetworkRequestClass request = new NetworkRequestClass(PANCardDialog.this, mContext);
                                HashMap<String, String> map = CommonUtility.getBasicUrlParams(mContext);
                                map.put("senderMobile", getArguments().getString("sender_mobile"));
                                map.put("token", CommonUtility.getAuth());
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(BC_AGENT_ID_KEY, ""));
                                if (mode != null && mode.equalsIgnoreCase("PPI"))
                                    map.put("ConfiguredBc", mode);
                                else
                                    map.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(mContext).getString("allowed_bc", ""));
                                map.put("requestSource", "LoginSender");
                                request.makePostRequest(SENDER_LOGIN, true, map, RESULT_CODE_SENDER_LOGIN);
                            }catch(Exception e){
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else if (nseResponseCode.equalsIgnoreCase(LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    showAlertDialog(mContext, "", nseResponseDesc);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors that the anonymous listeners use to read mContext and decConcent from a
     * given instance.
     */
    public static Context getDialogContext(PANCardDialog pancarddialog){
        return pancarddialog.mContext;
    }

    public static String getDecConcent(PANCardDialog pancarddialog){
        return pancarddialog.decConcent;
    }

    /**
     * Because the dialog is not cancellable, this listener is what lets back close it. It returns
     * true to consume the back key and false so that every other key is handled normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    } else {
                        return false; // pass on to be processed as normal
                    }
                }
            });
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * Each time the dialog starts, stretches the window to full screen width with content height
     * and a transparent background. getDialog can be null, hence the check.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        try {
            // safety check
            Dialog dialog = getDialog();
            if (dialog != null)
            {
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


}
