/*
 * Runs the sign-up screen where a user enters or picks a mobile number and proves it with an OTP.
 * Submitting posts an OTP init request, and a successful reply pushes an OTP fragment over the
 * form. The OTP then reaches beneOTPSend, either typed by the user or read from an SMS through the
 * SMS Retriever receiver and gotSms, and is posted for validation. Unless the init reply flagged
 * plain text, the OTP is hashed with that reply's seed and round count. Both replies come back
 * through onResult, told apart by result code. The init reply must arrive before validation
 * because it fills the seed, round count, flag, OT and refId fields that the validation request
 * reads.
 */
package spice.mudra.aob4;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pritanor.android.Smartech;

import in.calnoria.R;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.LeadGenerationOTPDialog;
import spice.mudra.aob4.fragment.AOB_screen1Fragement;
import spice.mudra.aob4.fragment.AOB_screen2Fragement;
import spice.mudra.aob4.fragment.LeadGenerationOTPFragment;
import spice.mudra.application.MudraApplication;
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver;
import spice.mudra.fragment.Email_Dialog_Fragment;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.GoogleSmsReceiver;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * VolleyResponse supplies onResult for both network calls, BeneAdditionInterface supplies the
 * beneOTPSend overloads and resendOTP, and GoogleSmsReceiver supplies gotSms.
 */
public class AOBLeadGenerationActivity extends AppCompatActivity implements VolleyResponse , BeneAdditionInterface, GoogleSmsReceiver {
    private EditText mCustomerEd;
    private Button edButton;
    private CirclePageIndicator mIndicator;
    private RelativeLayout parentcontainer;
    /**
     * A new receiver instance is created on each registration in onResume, so this field holds
     * only the most recently registered one.
     */
    public MySMSBroadcastReceiver myReceiverLead;
    /**
     * Reset to 0 whenever onBackPressed pops the OTP fragment off the back stack.
     */
    public int otpflag = 0;

    ViewPager viewPager;
    /**
     * Request codes that let onActivityResult tell the account picker's result from the number
     * picker's result.
     */
    public static final int REQUEST_CODE_PICK_ACCOUNT = 1;
    public static final int REQUEST_CODE_PICK_NUMBER = 2;
    /**
     * Filled from the OTP init payload in onResult and read by the validation request; all stay
     * null until the first successful init reply.
     */
    private String OT, seed, hashCount, flag, refId, waitTime, waitDesc, otpAccType;
    private LeadGenerationOTPDialog leadGenerationOTPDialog;
    private ImageView ivCloseB;
    private LinearLayout relBottom, emailLL, callLL;
    LinearLayout mainLL;
    private String leadGeneration;
    /**
     * Kept equal to the number field by the text watcher set in onCreate; passed to the OTP
     * fragment and to Smartech.
     */
    public String mobileNumber;
    /**
     * Guards every register and unregister so the receiver is never registered twice or
     * unregistered when absent, which Android reports as an IllegalArgumentException.
     */
    public Boolean myReceiverIsRegistered = false;
    private String phoneNum;
    boolean editTouch = false;
    private final String PREFIX = "+91-";
    /**
     * Last number returned by the number picker, written back into the field on every onResume;
     * starts empty, so the field is blank on first show.
     */
    private String backmobileno = "";

   /**
    * This overload has an empty body, so OTPs sent through it trigger no request.
    */
   @Override
    public void beneOTPSend(String otp, int position, TransacConfirmResponse transacConfirmResponse) {


    }

    /**
     * Defaults to false; it is set from the submit path's argument and forced false on the SMS
     * path, then sent in the validation request and passed to the next screen.
     */
    boolean isOtpEnteredManuallyMain = false;

    @Override
    public void beneOTPSend(String otp, int position, TransacConfirmResponse transacConfirmResponse, boolean isOtpEnteredManually) {
        try {
            isOtpEnteredManuallyMain = isOtpEnteredManually;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> urlParams = new HashMap<>();
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(AOBLeadGenerationActivity.this, this);
            // The request body starts from the common parameters returned by CommonUtility and
            // adds the OTP-specific fields after them.
            HashMap mapGenerateOTP = CommonUtility.getBasicUrlParamsJson(this);
            mapGenerateOTP.put("reqFor","FRESHER");
            mapGenerateOTP.put("udf3","AOB_3_0");
            // A "PLAINTXT" flag (any case) sends the OTP as typed; otherwise it is hashed. For
            // example, with hashCount "3" the OTP goes through getMasterHash with 3 seeded rounds.
            if (flag != null && flag.equalsIgnoreCase("PLAINTXT"))
                mapGenerateOTP.put("otp", otp);
            else {
                // The numeric check keeps parseInt from throwing; an empty or non-numeric
                // hashCount sends an empty otp value instead of a hash.
                if (!TextUtils.isEmpty(hashCount) && KotlinCommonUtilityKt.isNumeric(hashCount))
                    mapGenerateOTP.put("otp", getMasterHash(Integer.parseInt(hashCount), seed, otp));
                else
                    mapGenerateOTP.put("otp", "");
            }
            mapGenerateOTP.put("isOtpEnteredManually", isOtpEnteredManually);
            // OT and refId come from the init reply and tie this validation to that OTP request;
            // before any init reply they are null.
            mapGenerateOTP.put("ot", OT);
            mapGenerateOTP.put("gcmId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, ""));
            mapGenerateOTP.put("udf1", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, ""));
            mapGenerateOTP.put("udf2", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());
            // The number is read from the field at send time rather than from mobileNumber, so it
            // reflects the current text.
            mapGenerateOTP.put("newUserMno", mCustomerEd.getText().toString());
            mapGenerateOTP.put("refId", refId);
            // RESULT_CODE_VALIDATE_DISTRIBUTOR_ID is what makes onResult handle the reply in its
            // validation branch.
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.AOBURL + "nu/reg/otp/validate/v1", Boolean.TRUE, mapGenerateOTP, Constants.RESULT_CODE_VALIDATE_DISTRIBUTOR_ID, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void beneOTPSend(String otp, String otpId) {

    }

    /**
     * Keeps two parallel lists in which index i of each belongs to the same page, so fragments and
     * titles must always be added together through addFragment.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The position comes straight from the pager, so getItem relies on positions staying
            // below getCount.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the two intro pages, in pager order, with empty titles; any failure is logged and
     * leaves the pager without an adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

            adapter.addFragment(new AOB_screen1Fragement(), "");
            adapter.addFragment(new AOB_screen2Fragement(), "");

            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the OTP init request. joinNowButton passes "SEND" and resendOTP passes "RESEND"; the
     * reply carries RESULT_CODE_UPLOAD_DOC, so onResult treats it as an init response.
     */
    private void hitOTPApiNew(String reqType) {
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParamsJson(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("reqFor", "FRESHER");
            urlParams.put("udf3", "AOB_3_0");
            urlParams.put("reqType", reqType);
            urlParams.put("requestMode", "APP");
            urlParams.put("udf2", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());

            // Only a resend carries the OT from the previous init reply, which links the new OTP
            // to the earlier request.
            if (reqType == "RESEND")
                urlParams.put("ot", OT);


            urlParams.put("newUserMno", mCustomerEd.getText().toString());

            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(AOBLeadGenerationActivity.this, this);
            String url_str = Constants.AOBURL + "nu/reg/otp/init/v1";
            customDialogNetworkRequest.makePostRequestObjetMap(url_str, true, urlParams, Constants.RESULT_CODE_UPLOAD_DOC, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static accessor used by the listeners in onCreate to reach the number field through the
     * activity reference.
     */
    public static EditText getCustomerEditText(AOBLeadGenerationActivity aobLeadGenerationActivity) {
        return aobLeadGenerationActivity.mCustomerEd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aob_leadgen_activity);


        try {
            mCustomerEd = findViewById(R.id.ed_cust_mobile);
            mCustomerEd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Copies every edit of the field into mobileNumber, so later reads of
                    // mobileNumber reflect the latest text.
                    mobileNumber = getCustomerEditText(AOBLeadGenerationActivity.this).getText().toString();
                }
            });


            viewPager = (ViewPager) findViewById(R.id.viewPager);
            parentcontainer = findViewById(R.id.parentcontainer);
            edButton = (Button) findViewById(R.id.pay_btn);
            leadGeneration = getIntent().getStringExtra("leadURL");
            emailLL = findViewById(R.id.emailLL);
            mainLL = findViewById(R.id.mainLL);
            callLL = findViewById(R.id.callLL);
            ivCloseB = findViewById(R.id.ivCloseB);
            relBottom = findViewById(R.id.relBottom);

            mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
            mIndicator.setVisibility(View.VISIBLE);
            // The adapter is attached to the pager before the indicator is bound to it below.
            setupViewPager(viewPager);
            try {
                mIndicator.setViewPager(viewPager);
                mIndicator.setFillColor(getResources().getColor(R.color.white));
                // Indicator styling; a missing colour resource is caught here without aborting the
                // rest of onCreate.
                mIndicator.setRadius(12);
                mIndicator.setStrokeColor(getResources().getColor(R.color.blue_background));
            } catch (Resources.NotFoundException ex) {
                Crashlytics.logException(ex);
            }


        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // From API 26 (O) on, the whole window and its children are excluded from autofill.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Email entry either asks the user to pick an account or opens the email dialog directly;
        // see getDefaultEmail.
        emailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDefaultEmail();
            }
        });

        callLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Phone dialed in lead us", "clicked", "Phone dialed in lead us");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Opens the dialer with the saved support number, or the built-in number when
                    // none is saved; ACTION_DIAL only fills the dialer and places no call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(AOBLeadGenerationActivity.this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER)));
                    startActivity(callIntent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


        edButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent("AOB Submit OTP", "clicked", "AOB Submit OTP");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Runs the number checks and, if they pass, sends the OTP init request.
                joinNowButton();
            }
        });
        mainLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the form opens the number picker screen, prefilled with the current
                // number and returning under REQUEST_CODE_PICK_NUMBER.
                Intent i = new Intent(AOBLeadGenerationActivity.this, Aob_MobileNumber.class);
                try {
                    i.putExtra("mob", getCustomerEditText(AOBLeadGenerationActivity.this).getText().toString());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The number field is the shared element, matched by the transition name
                // "aobtransition" on the picker screen.
                Pair<View, String> p1 = Pair.create((View) getCustomerEditText(AOBLeadGenerationActivity.this), "aobtransition");
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(AOBLeadGenerationActivity.this, p1);
                ActivityCompat.startActivityForResult(AOBLeadGenerationActivity.this, i, REQUEST_CODE_PICK_NUMBER, options.toBundle());
                // The field is cleared while the picker is open; onResume later refills it from
                // backmobileno, which onActivityResult has already updated.
                getCustomerEditText(AOBLeadGenerationActivity.this).setText("");
                overridePendingTransition(R.anim.slide_in_up, 0);

            }
        });

        ivCloseB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


    }

    /**
     * If no email is stored, opens the account picker limited to Google and legacy IMAP accounts
     * with no preselected account; otherwise opens the email dialog. The picker's answer is
     * handled in onActivityResult under REQUEST_CODE_PICK_ACCOUNT.
     */
    public void getDefaultEmail() {
        try {
            if (CommonUtility.getEmailId(this).trim().equals("")) {
                Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                        new String[]{"com.google", "com.google.android.legacyimap"}, false, null, null, null, null);
                startActivityForResult(intent, REQUEST_CODE_PICK_ACCOUNT);
            } else
                new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes of str, 64 characters long, or an empty
     * string if hashing fails. A null str throws inside the try and also yields "".
     */
    public String getHashedString(String str) {
        String hashedString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] digest = md.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
                // zero-pads each byte. For byte 0x0a, 10 + 256 = 266 gives "10a", which becomes
                // "0a".
                hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            hashedString = hexString.toString();
            return hashedString;

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        return hashedString;

    }

    /**
     * Hashes the password once, then runs loopCount rounds with i counting down from loopCount to
     * 1. Each round inserts the seed at character i of the current hex string and hashes the
     * result. For loopCount 2, the seed goes in after 2 characters and the string is hashed, then
     * after 1 character and hashed again. A loopCount of 0 or less returns the plain single hash.
     */
    public String getMasterHash(int loopCount, String seed, String password) {
        String message = getHashedString(password);

        for (int i = loopCount; i > 0; --i) {
            try {
                // Because the hex string is 64 characters, an i above 64 makes substring throw;
                // that round is logged and skipped, leaving the message unchanged. A null seed is
                // appended as the text "null".
                message = getHashedString(message.substring(0, i) + seed + message.substring(i));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return message;
    }


    /**
     * Takes the first run of digits, without a leading minus, from the retrieved SMS as the
     * OTP. A message with no digits is ignored.
     */
    @Override
    public void gotSms(String message) {

        try {
            String pattern;
            // The regex matches one or more consecutive digits, and find() stops at the first such
            // run in the message.
            pattern = "\\d+";
            Pattern pattern1 = Pattern.compile(pattern);
            Matcher matcher;

            try {
                matcher = pattern1.matcher(message);
                // A message with no digits leaves the OTP screen and the receiver untouched.
                if (!matcher.find()) {
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                return;
            }


            try {

                // Uses the same "otptag" tag onResult gives the OTP fragment; if that screen is
                // not showing, nothing is displayed but the OTP is still validated below.
                LeadGenerationOTPFragment fragment = (LeadGenerationOTPFragment) getSupportFragmentManager().findFragmentByTag("otptag");
                if (fragment != null) {

                    // Fills the OTP screen with the digits found so the user can see what is about
                    // to be validated.
                    fragment.setotp(matcher.group());
                }


            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }


            try {
                // The OTP was read automatically, so the flag is false. That value is what gets
                // sent as isOtpEnteredManually and passed on to the next screen.
                isOtpEnteredManuallyMain = false;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Validates at once with the extracted digits, reusing the submit path; the position 1
            // and null response are not read by that overload.
            beneOTPSend(matcher.group(), 1, null, isOtpEnteredManuallyMain);
            try {
                // Unregistering after the first OTP keeps later SMS from triggering another
                // validation until onResume registers a new receiver.
                if (myReceiverIsRegistered) {
                    unregisterReceiver(myReceiverLead);
                    myReceiverIsRegistered = false;
                }



            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Checks run in order: an empty field, then fewer than 10 characters, then a leading "0". Each
     * failure shows its own toast. For example, "98765" fails the length check, and "0123456789"
     * passes length but fails the zero check. There is no upper length limit. A number that passes
     * all three sends the OTP init request.
     */
    public void joinNowButton() {
        if (mCustomerEd.getText().toString().isEmpty()) {

            Toast.makeText(AOBLeadGenerationActivity.this, getString(R.string.customer_mobile_num_ber), Toast.LENGTH_LONG).show();
        } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() < 10) {
            Toast.makeText(AOBLeadGenerationActivity.this, getString(R.string.digits_mbl_number), Toast.LENGTH_LONG).show();
        } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().startsWith("0")) {
            Toast.makeText(AOBLeadGenerationActivity.this, getString(R.string.invalid_customer_numer), Toast.LENGTH_LONG).show();
        } else {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Join Now", "Clicked", "Join Now");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


            try {
                // Sends the first OTP request; the OTP screen appears only after onResult sees a
                // successful reply.
                hitOTPApiNew("SEND");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


            try {

                KotlinCommonUtilityKt.setCommEvent(getResources().getString(R.string.aob_tag) + " OTP initiated", getClass().getSimpleName(), mCustomerEd.getText().toString().trim(), "");
                MudraApplication.setGoogleEvent("AOB LIGHT OTP send initiated", "Clicked", "AOB LIGHT OTP send initiated");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            // Receiving a result from the AccountPicker
            if (resultCode == RESULT_OK) {

                // The picked account details are only printed; the email dialog opens next in
                // every case.
                System.out.println(data.getStringExtra("accountType"));

                System.out.println(data.getStringExtra("authAccount"));

                new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
            } else if (resultCode == RESULT_CANCELED) {

                // On cancel, the alert's true answer runs getDefaultEmail again, which reopens the
                // picker while no email is stored, and the false answer opens the email dialog for
                // manual entry.
                AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.proceed_email_id), getResources().getString(R.string.cancel), getResources().getString(R.string.acc_select), getResources().getString(R.string.email_manually), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean v) {
                        if (v) {
                            getDefaultEmail();
                        } else {
                            try {
                                new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        }
                        return null;
                    }
                });


            }


        }

        if (requestCode == REQUEST_CODE_PICK_NUMBER) {
            // Receiving a result from the mobile number picker
            if (resultCode == RESULT_OK) {

                // A successful pick stores the number as backmobileno, puts it in the field with
                // the cursor at the end, and submits it at once through joinNowButton.
                editTouch = false;
                try {
                    backmobileno = data.getStringExtra("mobileNumber");
                    mCustomerEd.setText(data.getStringExtra("mobileNumber"));
                    mCustomerEd.setSelection(mCustomerEd.getText().length());
                    joinNowButton();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode == RESULT_CANCELED) {

                editTouch = false;

                try {
                    // On cancel, the picker's current number is kept for onResume; a null data
                    // intent throws here, is logged, and keeps the previous backmobileno.
                    backmobileno = data.getStringExtra("mobileNumber");

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }

        }
    }

   @Override
    public void onBackPressed() {
        try {

                            try {
                                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    otpflag = 0;
                                    getSupportFragmentManager().popBackStack();
                                } else
                                   super.onBackPressed();
                            } catch (Exception ex) {
                               Crashlytics.logException(ex);
                            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {

            try {
                // Unregistering while paused pairs with the registration in onResume; the flag
                // records the change so onResume can register again.
                if (myReceiverLead != null && myReceiverIsRegistered) {
                    unregisterReceiver(myReceiverLead);
                    myReceiverIsRegistered = false;
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onResult(String resultResponse, String resultCode) {

        try {


            if ((resultResponse == null) || (resultResponse.isEmpty())) {
                KotlinCommonUtilityKt.showToast(AOBLeadGenerationActivity.this, getString(R.string.something_wrong));
                return;
            }

            // Malformed JSON throws here and reaches the outer catch, which only logs it, so no
            // message is shown for a non-JSON reply.
            JSONObject response = new JSONObject(resultResponse);

            String response_code = response.optString("responseCode");
            String status = response.optString("responseStatus");
            String desc = response.optString("responseDesc");


            // RESULT_CODE_UPLOAD_DOC marks the OTP init reply; the status "SU", compared in any
            // case, means success and anything else shows responseDesc.
            if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_UPLOAD_DOC)) {
                if (status.equalsIgnoreCase("SU")) {


                    // The payload is read as a string and parsed again, so it works whether the
                    // server sends an object or an encoded string; a missing payload becomes ""
                    // and fails parsing.
                    String payloadString = response.optString("payload");
                    JSONObject payload = new JSONObject(payloadString);

                    try {
                        seed = payload.optString("seed");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        hashCount = payload.optString("hashCount");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // optString returns "" for any missing key, so these fields are never null
                    // after a successful reply, though they may be empty.
                    waitTime = payload.optString("waitTime");
                    waitDesc = payload.optString("waitDesc");
                    otpAccType = payload.optString("otpAccType");
                    refId = payload.optString("refId");
                    flag = payload.optString("flag");

                    try {
                        OT = payload.optString("ot");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    // A resend comes back through here, so any earlier OTP fragment is removed
                    // first and the "otptag" lookup in gotSms finds only the new one.
                    try {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("otptag");
                        if (fragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        KotlinCommonUtilityKt.setCommEvent(getResources().getString(R.string.aob_tag) + " OTP initiated Success", getClass().getSimpleName(), mCustomerEd.getText().toString().trim(), "");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // The OTP fragment gets the init values and the number; the transaction
                        // replaces the screen in parentcontainer and joins the back stack, which
                        // onBackPressed pops.
                        Fragment newf = new LeadGenerationOTPFragment();
                        Bundle args = new Bundle();
                        args.putString("seed", seed);
                        args.putString("hashCount", hashCount);
                        args.putString("OT", OT);
                        args.putString("waitTime", waitTime);
                        args.putString("waitDesc", waitDesc);
                        args.putString("otpAccType", otpAccType);
                        args.putString("mobileNumber", mobileNumber);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        newf.setArguments(args);
                        transaction.replace(R.id.parentcontainer, newf, "otptag")
                                .addToBackStack(null).commit();
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                } else {

                    try {
                        // A failed init shows responseDesc, and the failure event is sent when the
                        // dialog callback runs; errors while sending it are ignored.
                        AlertManagerKt.showAlertDialog(this, "", desc, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {


                                try {
                                    KotlinCommonUtilityKt.setCommEvent(getResources().getString(R.string.aob_tag) + " OTP initiated Fail", AOBLeadGenerationActivity.this.getClass().getSimpleName(), mCustomerEd.getText().toString().trim(), desc);
                                } catch (Exception ex) {

                                }

                                return null;
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } else if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_VALIDATE_DISTRIBUTOR_ID)) {
                // RESULT_CODE_VALIDATE_DISTRIBUTOR_ID marks the OTP validation reply; any parse
                // failure in this branch is printed rather than logged.
                if (status.equalsIgnoreCase("SU")) {
                    try {

                        String payloadString = response.optString("payload");
                        JSONObject payload = new JSONObject(payloadString);
                        String ot = payload.optString("ot");
                        String stage = payload.optString("stage");
                        String details = payload.optString("details");
                        JSONObject obj = new JSONObject(details);
                        // details is itself a JSON string, and regInfoMsg is read from it to be
                        // passed to the next screen; a missing details value makes parsing throw.
                        String regInfoMsg = obj.optString("regInfoMsg");


                        // The netCoreId is saved with commit, which writes synchronously, before
                        // the same id is used to log the user into Smartech.
                        String netcoreCustomerId = payload.optString("netCoreId");
                        try {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("newNetcoreID", netcoreCustomerId).commit();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Overwrites the stored AOB_LIGHT_HASMAP with an empty map, so a fresh
                            // validation starts without earlier saved entries.
                            HashMap<String, String> lhmp = loadMap();
                            lhmp.clear();
                            saveMap(lhmp);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            KotlinCommonUtilityKt.setCommEvent(getResources().getString(R.string.aob_tag) + " OTP Validate Success", "AOBLeadGenerationActivity", mCustomerEd.getText().toString().trim(), "");
                            MudraApplication.setGoogleEvent("AOB LIGHT login sucess", "Clicked", "AOB LIGHT login sucess");

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {

                            // Logs the user into Smartech with the server's id, then sets the
                            // MOBILE profile field and tracks the validation event with
                            // mobileNumber.
                            Smartech.getInstance(new WeakReference<>(this)).login(netcoreCustomerId);
                            HashMap<String, Object> userMap = new HashMap<>();
                            userMap.put("MOBILE", mobileNumber);
                            Smartech.getInstance(new WeakReference<>(this)).updateUserProfile(userMap);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }


                        try {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("Mobile_Number",mobileNumber);
                            Smartech.getInstance(new WeakReference<>(this)).trackEvent("signup_OTP_validated", hashMap);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {

                            try {
                                // Agent OT, number and stage go into default shared preferences
                                // for the screens opened next.
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("AGENT_OT", ot).apply();
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("AGENT_MOBILE_NUM", mCustomerEd.getText().toString()).apply();
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("AGENT_MAINSTAGE", stage).apply();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            // A stage of "FULL_ONBOARDING_COMPLETE" or "9", in any case, opens the
                            // status screen, and every other stage opens the dashboard.
                            if (stage != null && (stage.equalsIgnoreCase("FULL_ONBOARDING_COMPLETE") || stage.equalsIgnoreCase("9"))) {

                                try {
                                    Intent intent = new Intent(this, AOBStatusActivity.class);
                                    String[] iso = mCustomerEd.getText().toString().split("\\-");
                                    intent.putExtra("mobile", mCustomerEd.getText().toString());
                                    intent.putExtra("ot", ot);
                                    intent.putExtra("regInfoMsg", regInfoMsg);
                                    intent.putExtra("isOtpEnteredManuallyMain",  isOtpEnteredManuallyMain);
                                    // NEW_TASK together with CLEAR_TASK empties the task, and
                                    // finish closes this screen, so back cannot return to sign-up.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {

                                try {
                                    Intent intent = new Intent(this, AOB4Dashboard.class);
                                    String[] iso = mCustomerEd.getText().toString().split("\\-");
                                    intent.putExtra("mobile", mCustomerEd.getText().toString());
                                    intent.putExtra("ot", ot);
                                    intent.putExtra("regInfoMsg", regInfoMsg);
                                    intent.putExtra("isOtpEnteredManuallyMain", isOtpEnteredManuallyMain);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    try {
                        AlertManagerKt.showAlertDialog(this, "", desc, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                try {
                                    KotlinCommonUtilityKt.setCommEvent(getResources().getString(R.string.aob_tag) + " OTP Validate Fail", "AOBLeadGenerationActivity", mCustomerEd.getText().toString().trim(), desc);
                                } catch (Exception ex) {

                                }

                                return null;
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Reads the JSON object stored under AOB_LIGHT_HASMAP into a string map. A missing key parses
     * as "{}", and unreadable JSON is printed and yields what was read so far, possibly empty.
     */
    private HashMap<String, String> loadMap() {
        HashMap<String, String> outputMap = new HashMap<String, String>();
        SharedPreferences pSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        if (pSharedPref != null) {

            try {
                String jsonString = pSharedPref.getString("AOB_LIGHT_HASMAP", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    String value = jsonObject.getString(key);
                    outputMap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return outputMap;
    }

    /**
     * Stores the map as one JSON object string under AOB_LIGHT_HASMAP, replacing any earlier
     * value.
     */
    private void saveMap(HashMap<String, String> inputMap) {
        SharedPreferences pSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        if (pSharedPref != null) {
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = pSharedPref.edit();
            editor.remove("AOB_LIGHT_HASMAP").apply();
            editor.putString("AOB_LIGHT_HASMAP", jsonString);
            editor.commit();
        }
    }


    @Override
    public void onResume() {

        super.onResume();
        try {
            // Restores the last picked number, or empty, with the cursor at the end; this also
            // repopulates the field that was cleared before the picker opened.
            mCustomerEd.setText(backmobileno);
            mCustomerEd.setSelection(mCustomerEd.getText().length());
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            try {


                editTouch = false;
                if (!myReceiverIsRegistered) {
                    myReceiverLead = new MySMSBroadcastReceiver(this);
                    // Registers for SMS_RETRIEVED_ACTION with the Play services SEND permission,
                    // so only broadcasters holding it can deliver an SMS to gotSms.
                    registerReceiver(myReceiverLead, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), "com.google.android.gms.auth.api.phone.permission.SEND", null);
                    myReceiverIsRegistered = true;
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void resendOTP() {
        try {

            hitOTPApiNew("RESEND");

            try {
                MudraApplication.setGoogleEvent("AOB LIGHT OTP resend initiated", "Clicked", "AOB LIGHT OTP resend initiated");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void startGoogleAuth() {
        try {


            // Starts the SMS Retriever session, whose matching SMS arrives as the
            // SMS_RETRIEVED_ACTION broadcast registered in onResume.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Successfully started retriever, expect broadcast intent


                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failed to start retriever, stop listening for the broadcast
                    try {
                        // If the retriever cannot start, the receiver is dropped since no
                        // broadcast will come; onResume registers it again on return.
                        if (myReceiverIsRegistered) {
                            unregisterReceiver(myReceiverLead);
                            myReceiverIsRegistered = false;
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
