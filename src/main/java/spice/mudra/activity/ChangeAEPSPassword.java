/*
 * Lets an agent set a new AEPS password using an OTP. onCreate binds the three input fields, their
 * eye toggles and the submit layout, routes their taps to onClick, and builds the network helper
 * that replies through onResult. On submit, onClick checks the OTP and the new password against a
 * fixed chain of rules and shows a toast for the first rule that fails. Only when every rule
 * passes and the confirmation matches does hitChangePasswordService post the request. onResult
 * then stores the returned freshness factor and shows the server message, closing the screen on
 * success.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class ChangeAEPSPassword extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    LinearLayout newuser_login_layout;

    View view;

    private long currentTimeInMillis;

    TextView toolbarTitleText;

    ImageView backArrowImage;

    private TextView contactUsButton;

    SharedPreferences pref;

    /**
     * Created in onCreate with this activity, which implements VolleyResponse, as its second
     * argument; onResult tells replies apart by the result code given in hitChangePasswordService.
     */
    CustomDialogNetworkRequest request;

    EditText new_password_edit_text, otp_edit_text, confirm_password_edit_text;

    private TextView submitButton;

    /**
     * Eye icons for the new-password, OTP and confirm fields; each tap flips the matching status
     * flag below and the field's input type together.
     */
    private ImageView passwordeye, otppasswordeye, confirmpasswordeye;
    /**
     * True while the matching field is masked, which is the starting state; each eye tap inverts
     * it.
     */
    private Boolean statusPassword = true;
    private Boolean statusConfirmPassword = true;
    private Boolean statusOTPPassword = true;
    /**
     * Request parameters, rebuilt on each submit from the common base parameters plus values read
     * from preferences.
     */
    HashMap<String, Object> map;

    boolean flagAutoManual = false;
    String agentId = "";

    TextView note_detail;
    boolean flagBackPress = false;

    TextView waitTxt;

    private String mobileNumberToSend = "", hashCountToSend = "", seedToSend = "", OT = "";

    /**
     * Binds the back arrow, the contact-us button and the submit layout, and sends their taps to
     * onClick; it runs right after setContentView because findViewById needs the inflated layout.
     */
    private void initliazeToolbar() {
        backArrowImage = (ImageView) findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        contactUsButton = (TextView) findViewById(R.id.contactus_button);
        contactUsButton.setOnClickListener(this);
        newuser_login_layout = findViewById(R.id.newuser_login_layout);
        newuser_login_layout.setOnClickListener(this);
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters on success; on
     * any exception it logs and returns an empty string.
     */
    public String getHashedString(String strToHash) {
        String PasswordHash = "";
        try {
            StringBuffer hexString = new StringBuffer();

            MessageDigest crypt = MessageDigest.getInstance("SHA-256");
            crypt.update(strToHash.getBytes(Charset.forName("UTF-8")));
            byte[] hash = crypt.digest();

            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces a three-digit hex value, and dropping its first digit keeps
                // two, so leading zeros survive: byte 0x0A gives 10+256=266, "10a", then "0a".
                String hex = Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1);
                hexString.append(hex);
            }

            PasswordHash = hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return PasswordHash;
    }

    /**
     * Adds the agent IDs, the mobile number and the freshness factor from default preferences,
     * then posts to rbl/changePassV1 with a progress indicator. A missing preference is sent as an
     * empty string. Exceptions while building are logged, not rethrown.
     */
    public void hitChangePasswordService(String newPassword, String oldPassword) {
        try {
            Boolean progress = true;
            map = CommonUtility.getBasicUrlParamsJson(ChangeAEPSPassword.this);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(ChangeAEPSPassword.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(ChangeAEPSPassword.this).getString(Constants.CSR_ID, ""));
            map.put("newPassword", newPassword);
            map.put("currentPassword", oldPassword);
            map.put("mobileNumber", PreferenceManager.getDefaultSharedPreferences(ChangeAEPSPassword.this).getString(Constants.MOBILENUMBER_USER, ""));
            // Holds the value onResult saved from the previous reply, so each request carries the
            // factor returned by the one before it.
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(ChangeAEPSPassword.this).getString(Constants.FFactor, ""));
            map.put("udf1", CommonUtility.getAuth());
            map.put("requestApp", "SM");
            // RESULT_CODE_CHANGE_PASSWORD is the code onResult checks to pick out this reply.
            request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/changePassV1", progress, map, Constants.RESULT_CODE_CHANGE_PASSWORD, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The lookahead needs at least one A-Z anywhere, and .{8,} needs eight or more characters in
     * all: "Abcdefgh" passes, while "abcdefgh" and "Abc" fail.
     */
    public boolean isValidPasswordCapital(final String password) {
        final String PASSWORD_PATTERN = "^(?=.*[A-Z]).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Same shape as the uppercase check, with a-z: "ABCDEFGh" passes, "ABCDEFGH" fails.
     */
    public boolean isValidPasswordSmall(final String password) {
        final String PASSWORD_PATTERN = "^(?=.*[a-z]).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public boolean isValidPasswordStartWith(final String password) {
        final String PASSWORD_PATTERN = "^(?=.*[A-Z])(?=.*[a-z]).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * The \S+$ lookahead rejects whitespace anywhere, tabs included, and .{8,} still needs eight
     * characters. onClick passes untrimmed text here, unlike the earlier checks, so leading or
     * trailing spaces are caught.
     */
    public boolean isValidPasswordWhiteSpace(final String password) {
        final String PASSWORD_PATTERN = "^(?=\\S+$).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Needs at least one digit 0-9 and eight or more characters: "Abcdefgh" fails, "Abcdefg1"
     * passes.
     */
    public boolean isValidPasswordNumeric(final String password) {
        final String PASSWORD_PATTERN = "^(?=.*[0-9]).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Only @ # $ % ^ & + = count as special, so "Abcdefg1!" fails and "Abcdefg1@" passes.
     */
    public boolean isValidPasswordSpecialChar(final String password) {
        final String PASSWORD_PATTERN = "^(?=.*[@#$%^&+=]).{8,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Dispatches on the identity of the tapped view. For submit, the rules run in this order, and
     * only the first failure is toasted: OTP not blank, length at least 8, first character a
     * letter, uppercase, lowercase, digit, special character, no whitespace, confirmation not
     * blank, confirmation equal. For example, "abcdefg1@" clears length and first-letter but stops
     * at the uppercase message.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == newuser_login_layout) {
                if (otp_edit_text.getText().toString().trim().length() > 0) {
                    // Length is measured on the raw text, spaces included, while the rule checks
                    // that follow use trimmed text.
                    if (new_password_edit_text.getText().length() >= 8) {
                        // Looks at the untrimmed first character, so a leading space fails here
                        // with the alphabet message before the whitespace rule runs. The length
                        // check above ensures charAt(0) is in range.
                        if (Character.isLetter(new_password_edit_text.getText().toString().charAt(0))) {
                            if (isValidPasswordCapital(new_password_edit_text.getText().toString().trim())) {
                                if (isValidPasswordSmall(new_password_edit_text.getText().toString().trim())) {
                                    if (isValidPasswordNumeric(new_password_edit_text.getText().toString().trim())) {
                                        if (isValidPasswordSpecialChar(new_password_edit_text.getText().toString().trim())) {
                                            if (isValidPasswordWhiteSpace(new_password_edit_text.getText().toString())) {
                                                if (confirm_password_edit_text.getText().toString().trim().length() == 0) {
                                                    Toast.makeText(this, getString(R.string.confirm_password), Toast.LENGTH_SHORT).show();
                                                } else if (!new_password_edit_text.getText().toString().trim().equals(confirm_password_edit_text.getText().toString().trim())) {
                                                    Toast.makeText(this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    try {
                                                        // The analytics call has its own try, so a tracking
                                                        // failure does not stop the request below.
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()
                                                                        + "- Change Password Submitted",
                                                                "Submitted", "Change Password Submitted");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    try {
                                                        // The OTP field's text goes in as oldPassword and is
                                                        // sent as currentPassword.
                                                        hitChangePasswordService(new_password_edit_text.getText().toString(), otp_edit_text.getText().toString());
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(this, R.string.pwd_contain_space, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(this, R.string.pwd_spcl_char, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(this, R.string.pwd_one_numeric, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.pwd_one_lowercase, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, R.string.pwd_one_uppercase, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, R.string.pwd_withalphabet, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, R.string.pwd_minimum_8_char, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show();
                }
            } else if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == contactUsButton) {
                try {
                    startActivity(new Intent(ChangeAEPSPassword.this, ContactUsActivity.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == passwordeye) {
                try {
                    if (statusPassword) {
                        passwordeye.setImageResource(R.drawable.eye_active_new);
                        statusPassword = false;
                        // Changing the input type reveals the text; the typeface is set again so
                        // both states keep the sans-serif font, and the cursor is moved back to
                        // the end of the text.
                        new_password_edit_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        new_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = new_password_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_visible), Toast.LENGTH_SHORT).show();
                    } else {
                        passwordeye.setImageResource(R.drawable.eye_otp);
                        statusPassword = true;
                        // Password variation masks the text again, with the same typeface and
                        // cursor handling as the reveal branch.
                        new_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        new_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = new_password_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_hidden), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == confirmpasswordeye) {
                try {
                    if (statusConfirmPassword) {
                        confirmpasswordeye.setImageResource(R.drawable.eye_active_new);
                        statusConfirmPassword = false;
                        confirm_password_edit_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        confirm_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = confirm_password_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_visible), Toast.LENGTH_SHORT).show();
                    } else {
                        confirmpasswordeye.setImageResource(R.drawable.eye_otp);
                        statusConfirmPassword = true;
                        confirm_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        confirm_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = confirm_password_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_hidden), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == otppasswordeye) {
                try {
                    if (statusOTPPassword) {
                        otppasswordeye.setImageResource(R.drawable.eye_active_new);
                        statusOTPPassword = false;
                        otp_edit_text.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        otp_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = otp_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_visible), Toast.LENGTH_SHORT).show();
                    } else {
                        otppasswordeye.setImageResource(R.drawable.eye_otp);
                        statusOTPPassword = true;
                        otp_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        otp_edit_text.setTypeface(Typeface.SANS_SERIF);
                        Editable etext = otp_edit_text.getText();
                        Selection.setSelection(etext, etext.length());
                        Toast.makeText(ChangeAEPSPassword.this, getString(R.string.otp_hidden), Toast.LENGTH_SHORT).show();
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
     * Inflates the layout, binds the toolbar and submit controls, then the input fields and eye
     * toggles, and creates the network helper last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_aeps_password);
        initliazeToolbar();
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);

            new_password_edit_text = (EditText) findViewById(R.id.new_password_edit_text);
            confirm_password_edit_text = (EditText) findViewById(R.id.confirm_password_edit_text);
            otp_edit_text = (EditText) findViewById(R.id.otp_edit_text);
            submitButton = (TextView) findViewById(R.id.submitButton);
            waitTxt = (TextView) findViewById(R.id.waitTxt);
            passwordeye = (ImageView) findViewById(R.id.passwordeye);
            otppasswordeye = (ImageView) findViewById(R.id.otppasswordeye);
            passwordeye.setOnClickListener(this);
            otppasswordeye.setOnClickListener(this);
            confirmpasswordeye = (ImageView) findViewById(R.id.confirmpasswordeye);
            confirmpasswordeye.setOnClickListener(this);

            note_detail = (TextView)findViewById(R.id.note_detail);
            try {
                // A bold note label followed by the password-rule text, rendered from HTML.
                String text = "<b>" + getResources().getString(R.string.note) + "</b> " + getResources().getString(R.string.pwd_validate);
                note_detail.setText(Html.fromHtml(text));

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            request = new CustomDialogNetworkRequest(this, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar home button finishes the activity; the item is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Parses the reply as JSON; text that is not JSON is logged and ignored. Success needs both
     * respCode and errorCode equal to "00", case-insensitive. In that case the server message is
     * shown and finish runs from the dialog callback. Otherwise the message is shown and the
     * screen stays open for another try.
     */
    @Override
    public void onResult(String result, String resultCode) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            if (resultCode == Constants.RESULT_CODE_CHANGE_PASSWORD) {
                try {
                    // Saved whether the reply succeeded or not. optString returns "" for a missing
                    // key, so a reply without this field stores an empty string.
                    String fFactor = jsonObject.optString("freshnessFactor");
                    // commit writes synchronously, so the new value is in place before a retry
                    // reads it.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.FFactor, fFactor).commit();
                    if (jsonObject.optString("respCode").equalsIgnoreCase("00") && jsonObject.optString("errorCode").equalsIgnoreCase("00")) {
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("message"), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                finish();
                                return null;
                            }
                        });
                    } else {
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
