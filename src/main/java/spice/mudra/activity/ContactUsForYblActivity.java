/*
 * Runs a contact-us screen. onCreate binds the dial, add-contact, email, invite, chat, self-care
 * and feedback views to one shared onClick. It sets their visibility and labels from default
 * shared preferences and from whether an auth token exists. onClick matches each tap by view
 * identity and either fires a system intent (dialer, contact insert, email or share chooser) or
 * starts a network call. Feedback goes through a lazily built NetworkRequestClass and self-care
 * sessions through AEPSNetworkRequestClass; both answer in onResult with a result code that picks
 * how the reply is parsed. Most steps sit in a try/catch that logs to Crashlytics and carries on,
 * so a failure usually skips one step instead of closing the screen.
 */
package spice.mudra.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own click listener and as the VolleyResponse callback, so every bound view and both
 * network helpers route back into this one instance.
 */
public class ContactUsForYblActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {
    private static final String TAG = "Main";
    private ImageView dialPhoneIcon,dialPhoneIcon1,dialMobileIcon;
    private ImageView addContact,addContact1, addContactMobile,sendEmail;
    private LinearLayout btnInvite;
    private CardView cardSpice;
    ImageView walletIcon,backArrowImage;
    TextView walletBalance;
    EditText feedbackEditText;
    private ProgressDialog botdialog;
    LinearLayout writeFeedback;
    /**
     * Parameters of the latest feedback request, rebuilt on every hitFeedbackService call, so
     * nothing carries over between submissions.
     */
    HashMap<String, String> map;
    private ImageView ivSpiceAnim;
    private AnimationDrawable frameAnimation2;

    /**
     * Filled by getSharedPreferences with empty-string fallbacks; btnInvite reads shareImageUrl to
     * choose image or text sharing, and referURL becomes the shared text.
     */
    private String referURL, inviteTitle, invitedDescription, shareImageUrl;
    private TextView tvSubtitle, tvTitle;
    ImageView chat_img;
    CardView frame_chat;
    private ImageView chat_icon;
    private RelativeLayout chat_rel;
    private RelativeLayout frameCall2;
    RelativeLayout frameCall1;
    /**
     * Assigned first in onCreate; hitFeedbackService and the chat handlers read from it, so they
     * rely on onCreate having run.
     */
    SharedPreferences pref;
    Button submitButtonContact,buttonLabel;
    TextView toolbarTitleText, chat_text;
    /**
     * Read in onCreate from the bot_type preference with default "2"; the chat handlers take their
     * first branch only when it equals "1", ignoring case.
     */
    private String bot_type;
    private TextView dial_call;
    TextView dial_phone;
    RelativeLayout selfcare;
    private Animation animBlink;
    RelativeLayout frameEmail;
    private Toolbar mToolbar;
    View view;
    /**
     * Created on the first feedback submission and reused for later ones.
     */
    NetworkRequestClass request;
    List<String> agentList = new ArrayList<>();
    List<String> botList = new ArrayList<>();

    /**
     * Loads the four invite values, each falling back to an empty string when its key is absent;
     * must run before setData, which shows two of them.
     */
    private void getSharedPreferences() {
        try {
            referURL = PreferenceManager.getDefaultSharedPreferences(this).getString("refferUrl", "");
            inviteTitle = PreferenceManager.getDefaultSharedPreferences(this).getString("inviteTitle", "");
            invitedDescription = PreferenceManager.getDefaultSharedPreferences(this).getString("invitedDescription", "");
            shareImageUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("shareImageUrl", "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * A null dialog is skipped, and a dismiss failure is only logged.
     */
    private void hidebotDialog() {
        try {
            if (botdialog != null) {
                botdialog.dismiss();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Copies the invite title and description into the invite card; with no stored values both
     * views end up blank.
     */
    private void setData() {
        try {
            tvTitle.setText(inviteTitle);
            tvSubtitle.setText(invitedDescription);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds and posts the createSession request for the self-care page; the reply reaches
     * onResult under SELF_CARE_PRE_LOGIN, which opens SelfcareWebActivity on success.
     */
    private void settingSelfCare() {
        try {
            HashMap<String, Object> authMap = CommonUtility.getBasicUrlParamsJson(ContactUsForYblActivity.this);
            authMap.put("token", CommonUtility.getAuth());
            // The same client_id preference value goes out as both agentId and clientId.
            authMap.put("agentId", (PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString("client_id", "")));
            authMap.put("clientId", (PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString("client_id", "")));
            // Current time in milliseconds serves as the request's unique id, so each request gets
            // a fresh value unless two are built in the same millisecond.
            authMap.put("uniqueId", System.currentTimeMillis());
            // The stored language, or ENG_PREF when unset, is sent upper-cased.
            authMap.put("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF,
                    Constants.ENG_PREF).toUpperCase());
            authMap.put("mode", "APP");
            authMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            authMap.put("service", "postlogin");
            authMap.put("urlType", "SETTINGS");
            new AEPSNetworkRequestClass((VolleyResponse) this, ContactUsForYblActivity.this).makePostRequestObjetMap(Constants.SELF_CARE_URL + "createSession", true, authMap, Constants.SELF_CARE_PRE_LOGIN, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Posts the typed feedback with the auth token and BC agent id to FEEDBACK_URL. Both branches
     * build the same parameter map and differ only in creating the helper on first use. The reply
     * arrives in onResult under RESULT_CODE_FEEDBACK_SERVICE.
     */
    public void hitFeedbackService() {
        try {
            if (request != null) {
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                // The text is sent untrimmed; the trim in onClick only decides whether to send at
                // all.
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map , Constants.RESULT_CODE_FEEDBACK_SERVICE);
            } else {
                request = new NetworkRequestClass((VolleyResponse) this, ContactUsForYblActivity.this);
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map , Constants.RESULT_CODE_FEEDBACK_SERVICE);

            }
        }catch(Exception ex){
            Crashlytics.logException(ex);
        }

    }



    /**
     * Compares the clicked view with each stored view reference through a run of separate if
     * blocks. Each handler guards its own steps with try/catch, so a failing intent or preference
     * read is logged and the screen stays open.
     */
    @Override
    public void onClick(View v) {
        if (v == submitButtonContact) {
            try {
                // Whitespace-only input such as three spaces trims to length 0, so a toast asks
                // for feedback and no request is made.
                if (feedbackEditText.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.write_feedback), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // The analytics call has its own try, so a failure there still lets the
                        // feedback post go out.
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Query sent in contact us", "clicked", "Query sent in contact us");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    hitFeedbackService();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Each chat entry point first logs the same analytics event, then branches on bot_type.
        if (v == frame_chat) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Chat option in contact us", "Clicked", "Chat option in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                // Only a bot_type of "1" takes this branch; the default "2" from onCreate goes to
                // showbotDialog.
                if (bot_type.equalsIgnoreCase("1")) {

                    try {
                        String agentname = pref.getString(Constants.AGENT_NAME, "");
                        // split with limit 2 cuts at the first space, so "First Middle Last" gives
                        // "First"; a name with no space, or an empty name, comes back whole.
                        String firstName = agentname.split(" ", 2)[0];
                        if (firstName == null) {
                            firstName = agentname;
                        }
                        String mobileNo = PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString(Constants.MOBILENUMBER_USER, "");
                        // Brings the stored number to ten characters: a shorter value throws and
                        // is logged by the catch below, and a longer one keeps its last ten, e.g.
                        // a twelve-character value drops its first two.
                        if (mobileNo.length() != 10) {
                            if (mobileNo.length() <= 10)
                                throw new IllegalArgumentException("word has less than 10 characters!");
                            mobileNo = mobileNo.substring(mobileNo.length() - 10);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    showbotDialog();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Repeats the frame_chat handling exactly, including the bot_type check and the number
        // trimming.
        if (v == chat_rel) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Chat option in contact us", "Clicked", "Chat option in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                if (bot_type.equalsIgnoreCase("1")) {
                    try {
                        String agentname = pref.getString(Constants.AGENT_NAME, "");
                        String firstName = agentname.split(" ", 2)[0];
                        if (firstName == null) {
                            firstName = agentname;
                        }
                        String mobileNo = PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString(Constants.MOBILENUMBER_USER, "");
                        if (mobileNo.length() != 10) {
                            if (mobileNo.length() <= 10)
                                throw new IllegalArgumentException("word has less than 10 characters!");
                            mobileNo = mobileNo.substring(mobileNo.length() - 10);
                        }

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    showbotDialog();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Same handling again, for the chat icon found in the toolbar.
        if (v == chat_icon) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Chat option in contact us", "Clicked","Chat option in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                if (bot_type.equalsIgnoreCase("1")) {
                    try {
                        String agentname = pref.getString(Constants.AGENT_NAME, "");
                        String firstName = agentname.split(" ", 2)[0];
                        if (firstName == null) {
                            firstName = agentname;
                        }
                        String mobileNo = PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString(Constants.MOBILENUMBER_USER, "");
                        if (mobileNo.length() != 10) {
                            if (mobileNo.length() <= 10)
                                throw new IllegalArgumentException("word has less than 10 characters!");
                            mobileNo = mobileNo.substring(mobileNo.length() - 10);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    showbotDialog();

                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        // Shares the invite through the system chooser, choosing image or plain-text sharing by
        // whether a share image URL is stored.
        if (v == btnInvite) {
            try {
                trackEvent(ContactUsForYblActivity.this, "Refer Friends", "clicked", "refer friends", 1);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Intent share = new Intent();
                share.setAction(android.content.Intent.ACTION_SEND);
                // A non-empty shareImageUrl switches to image sharing, but the image itself is
                // read from the fixed content-provider URI below, not from that URL.
                if (!shareImageUrl.equals("") && shareImageUrl.length() > 0) {
                    try {

                        share.setType("image/*");
                        String uri = "content://in.calnoria.provider/ShareImage.png";
                        Uri targetUri = Uri.parse(uri);
                        share.putExtra(Intent.EXTRA_STREAM, targetUri);
                        share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                "You have been invited to use Nimbus Pay");
                        share.putExtra(android.content.Intent.EXTRA_TEXT, referURL);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {

                    try {
                        share.setType("text/plain");
                        share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                "You have been invited to use Nimbus Pay");
                        share.putExtra(Intent.EXTRA_TEXT, referURL);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // Request code 1 identifies this chooser; if anything in this block throws, the
                // outer catch shows the no-app toast.
                startActivityForResult(Intent.createChooser(share, "Share via"), 1);
            } catch (Exception e) {
                Toast.makeText(ContactUsForYblActivity.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }
        }
        // This entry, addContact1 and dialPhoneIcon1 read the custom_smo1 preference, while
        // frameCall1, addContact and dialPhoneIcon read CUSTOM_SMNO; both fall back to
        // CUSTOMER_CARE_NUMBER.
        if (v == frameCall2) {
            try {
                trackEvent(this, "Phone dialed in contact us", "clicked", "Phone dialed in contact us", 1);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                String md1;
                String quadalin1 = PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);
                md1 = quadalin1;
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + md1));
                startActivity(dialIntent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        if (v == frameCall1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                String md;
                // Reads CUSTOM_SMNO, the same number that addContact and dialPhoneIcon use.
                String quadalin = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                md = quadalin;
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + md));
                startActivity(dialIntent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Only starts the session request; the self-care web screen opens later from onResult.
        if (v == selfcare) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"_Selfcare", "clicked", "Selfcare");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                settingSelfCare();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        if (v == frameEmail) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Email button clicked in contact us", "clicked", "Email button clicked in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // The subject is the string resource plus "-" and the BC agent id, e.g. text Q and id
            // 42 give "Q-42"; with no stored id it ends in a bare "-". The resource lookup sits
            // outside the try, so only the suffix step is guarded.
            String subject = getResources().getString(R.string.spice_money_queries);
            try {
                String deviceId = CommonUtility.getImeiNumber(ContactUsForYblActivity.this);
                String mobileNo = CommonUtility.getMobileNo(ContactUsForYblActivity.this);
                subject = subject + "-" + PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString(Constants.BC_AGENT_ID_KEY, "");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customercare@helpdesk.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.please_choose_app)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(ContactUsForYblActivity.this, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Opens the system insert-contact screen prefilled with a helpline name and the
        // CUSTOM_SMNO number, falling back to CUSTOMER_CARE_NUMBER.
        if (v == addContact) {
            try {
                Intent intent = new Intent(Contacts.Intents.Insert.ACTION,
                        Contacts.People.CONTENT_URI);

                intent.putExtra(Contacts.Intents.Insert.NAME, "Nimbus Pay Helpline");
                String strNo = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                intent.putExtra(Contacts.Intents.Insert.PHONE, strNo);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        if (v == addContact1) {
            try {
                Intent intent = new Intent(Contacts.Intents.Insert.ACTION,
                        Contacts.People.CONTENT_URI);

                intent.putExtra(Contacts.Intents.Insert.NAME, "Nimbus Pay Helpline");
                String strNo = PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);
                intent.putExtra(Contacts.Intents.Insert.PHONE, strNo);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        // Same as addContact, but the number is written in the code rather than read from a
        // preference.
        if (v == addContactMobile) {
            try {
                Intent intent = new Intent(Contacts.Intents.Insert.ACTION,
                        Contacts.People.CONTENT_URI);

                intent.putExtra(Contacts.Intents.Insert.NAME, "Nimbus Pay Helpline");
                intent.putExtra(Contacts.Intents.Insert.PHONE, "09000012345");
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        // Builds the same message as frameEmail, with the whole handler, including the resource
        // lookup, inside one try.
        if (v == sendEmail) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Email icon clicked in contact us", "clicked", "Email icon clicked in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                String subject = getResources().getString(R.string.spice_money_queries);
                try {
                    String deviceId = CommonUtility.getImeiNumber(ContactUsForYblActivity.this);
                    String mobileNo = CommonUtility.getMobileNo(ContactUsForYblActivity.this);
                    subject = subject + "-" + PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString(Constants.BC_AGENT_ID_KEY, "");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customercare@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.please_choose_app)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ContactUsForYblActivity.this, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        // Dials the CUSTOM_SMNO number, though onCreate hides this icon.
        if (v == dialPhoneIcon) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {

                String strNo = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNo));
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        // Dials the custom_smo1 number, the same one frameCall2 uses; onCreate hides this icon
        // too.
        if (v == dialPhoneIcon1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {

                String strNo = PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNo));
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        // Unlike the other dial entries, this one logs no analytics event and dials a fixed number
        // instead of a stored one.
        if (v == dialMobileIcon) {
            try {

                String strNo = "09000012345";

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNo));
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * setContentView runs before the try so the lookups below have a layout to search. The rest of
     * setup shares one outer try, so an exception partway, such as a missing view id, skips every
     * later step and leaves the later views without listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_new);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar =  findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Toolbar views (title, wallet, back arrow, chat icon and image) are looked up through
            // the toolbar's root view.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            toolbarTitleText.setText(getResources().getString(R.string.nav_item_contact_us));
            addContact = findViewById(R.id.add_contact);
            addContact.setOnClickListener(this);
            addContact1 = findViewById(R.id.add_contact1);
            addContact1.setOnClickListener(this);
            sendEmail = findViewById(R.id.send_email);
            sendEmail.setOnClickListener(this);
            dialPhoneIcon = findViewById(R.id.dial_phone_icon);
            dialPhoneIcon.setOnClickListener(this);
            dialPhoneIcon1 = findViewById(R.id.dial_phone_icon1);
            dialPhoneIcon1.setOnClickListener(this);
            dialMobileIcon = findViewById(R.id.dial_mobile_icon);
            dialMobileIcon.setOnClickListener(this);

                writeFeedback = findViewById(R.id.writeFeedback);
                // An empty auth token hides the feedback form here and the invite card below; any
                // token shows the form.
                if (CommonUtility.getAuth().equalsIgnoreCase("")) {
                    writeFeedback.setVisibility(View.GONE);
                } else {
                    writeFeedback.setVisibility(View.VISIBLE);
                }


            addContactMobile = findViewById(R.id.add_contact_mobile);
            addContactMobile .setOnClickListener(this);

                // Sets all six contact icons fully opaque.
                addContact.setAlpha((float) 1.0);
                addContact1.setAlpha((float) 1.0);
                addContactMobile.setAlpha((float) 1.0);
                dialMobileIcon.setAlpha((float) 1.0);
                dialPhoneIcon.setAlpha((float) 1.0);
                dialPhoneIcon1.setAlpha((float) 1.0);
                frameCall1 = findViewById(R.id.frame_call1);
                frameCall1.setOnClickListener(this);
                selfcare = findViewById(R.id.selfcare);
                selfcare.setOnClickListener(this);
                frameCall2 = findViewById(R.id.frameCall2);
                frameCall2.setOnClickListener(this);
                frameEmail = findViewById(R.id.frame_email);
                frameEmail.setOnClickListener(this);

                // invite card
                cardSpice = findViewById(R.id.cardSpice);
                if (CommonUtility.getAuth().equalsIgnoreCase("")) {
                    cardSpice.setVisibility(View.GONE);
                }

                ivSpiceAnim = findViewById(R.id.ivSpiceAnim);
                btnInvite = findViewById(R.id.btnInvite);
                btnInvite.setOnClickListener(this);
                tvSubtitle = findViewById(R.id.tvSubtitle);
                tvTitle = findViewById(R.id.tvTitle);

            // chat button
            chat_img = view.findViewById(R.id.chat_img);
            frame_chat = findViewById(R.id.frame_chat);
            chat_text = findViewById(R.id.chat_text);
            chat_rel = findViewById(R.id.chat_rel);
            // Chat views start hidden; the chat_flag check further down decides whether chat_rel
            // is shown.
            chat_rel.setVisibility(View.GONE);
            chat_text.setVisibility(View.GONE);
            frame_chat.setVisibility(View.GONE);
            frame_chat.setOnClickListener(this);
            chat_rel.setOnClickListener(this);
            submitButtonContact =  findViewById(R.id.submit_contac);
            submitButtonContact.setOnClickListener(this);

            chat_icon = view.findViewById(R.id.chat_icon);
            chat_icon.setOnClickListener(this);
            feedbackEditText =  findViewById(R.id.feedback);

            dial_phone = findViewById(R.id.dial_phone);
            dial_call = findViewById(R.id.dial_call);

            try {
                // This local string shadows the selfcare field, so the field is reached as
                // this.selfcare; only "Y", in any case, shows it.
                String selfcare = PreferenceManager.getDefaultSharedPreferences(ContactUsForYblActivity.this).getString("selfcarevisibisett", "");
                if (selfcare.equalsIgnoreCase("Y")) {
                    this.selfcare.setVisibility(View.VISIBLE);
                } else {
                    this.selfcare.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        try {
            // With the default "2", the chat handlers call showbotDialog unless the stored value
            // is "1".
            bot_type = pref.getString("bot_type", "2");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

            try {

                    // Both labels come from preferences rendered as HTML, falling back to
                    // CUSTOMER_CARE_NUMBER. The two dial icons are hidden, leaving frameCall1 and
                    // frameCall2 as the dial targets.
                    String customercare = PreferenceManager.getDefaultSharedPreferences(this).getString("spicemoney_contact_us_&*&%&*^", Constants.CUSTOMER_CARE_NUMBER);
                    String anagrm = PreferenceManager.getDefaultSharedPreferences(this).getString("YBL_contact_us_&*&%&*^", Constants.CUSTOMER_CARE_NUMBER);
                    dial_phone.setText(Html.fromHtml(customercare));
                    dial_call.setText(Html.fromHtml(anagrm));
                    dialPhoneIcon.setVisibility(View.GONE);
                    dialPhoneIcon1.setVisibility(View.GONE);
                } catch(Exception ex){
                    Crashlytics.logException(ex);

                }

        feedbackEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            }

            public void afterTextChanged(Editable c) {

                // The toast fires only when the length is exactly 2000, e.g. on the character that
                // reaches it; at 1999 or 2001 characters nothing shows.
                if (feedbackEditText.getText().length() == 2000) {
                    Toast.makeText(ContactUsForYblActivity.this, getResources().getString(R.string.max_char), Toast.LENGTH_SHORT).show();
                }

            }

        });

        try {
            String chatFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("chat_flag", "");
            // When chat is enabled the chat row replaces the submit button, the only view that
            // sends feedback; otherwise submit shows and chat stays hidden.
            if (chatFlag != null && chatFlag.equalsIgnoreCase("Y")) {
                chat_rel.setVisibility(View.VISIBLE);
                submitButtonContact.setVisibility(View.GONE);

                try {
                    // chat_img blinks only in the chat-enabled case.
                    animBlink = AnimationUtils.loadAnimation(ContactUsForYblActivity.this, R.anim.blink);
                    chat_img.setAnimation(animBlink);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                chat_rel.setVisibility(View.GONE);
                submitButtonContact.setVisibility(View.VISIBLE);

            }
        }catch(Exception ex){
            Crashlytics.logException(ex);
        }

        try {
            ivSpiceAnim.setBackgroundResource(R.drawable.spice_announcement1);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // Invite values have to load before setData displays them.
        getSharedPreferences();
        setData();
        }
        catch(Exception ex){
            Crashlytics.logException(ex);
        }

    }

    /**
     * The home item finishes the activity, and the call still passes to the superclass for its
     * return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Routes a reply by result code. A feedback reply shows its description, and the self-care
     * reply opens the web screen or reports an error. A logout code on either non-feedback path
     * logs out and clears the task. Parsing errors are logged and leave the screen as it is.
     */
    @Override
    public void onResult(String result, String resultCode) {
        try {
            try {
                if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_FEEDBACK_SERVICE)) {
                    JSONObject respObj = new JSONObject(result);
                    String status = respObj.optString("responseStatus");
                    String description = respObj.optString("responseDesc");
                    // On status "S", the alert's callback finishes this screen; any other status
                    // goes to showAlertDialogFinish with the server's description.
                    if (status.equalsIgnoreCase("S")) {
                        AlertManagerKt.showAlertDialog(ContactUsForYblActivity.this, "", description, () -> {
                            ContactUsForYblActivity.this.finish();
                            return null;
                        });

                    } else {
                        AlertManagerKt.showAlertDialogFinish(ContactUsForYblActivity.this, "", description);
                    }
                } else  if (resultCode != Constants.SELF_CARE_PRE_LOGIN) {
                    try {
                        if (resultCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(ContactUsForYblActivity.this, "", "", "", false);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }  else{
                    try {
                        JSONObject jsonObject= new JSONObject(result);
                        // getString throws when the status key is missing, and the catch below
                        // logs it instead of showing anything.
                        String responseStatus = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);
                        if (responseStatus.equalsIgnoreCase("S")) {
                            // If payload is absent, optJSONObject returns null and the next
                            // optString call throws, ending in the same catch.
                            JSONObject responsePayloadObject = jsonObject.optJSONObject("payload");
                            Intent aepsServiceIntent=new Intent(this, SelfcareWebActivity.class);
                            aepsServiceIntent.putExtra("url", responsePayloadObject.optString("aggUrl"));
                            aepsServiceIntent.putExtra("token", responsePayloadObject.optString("token"));
                            // The web screen gets the session URL and token from the payload, an
                            // empty leadURL and a fixed title.
                            aepsServiceIntent.putExtra("leadURL", "");
                            aepsServiceIntent.putExtra("title","Self care");
                            this.startActivity(aepsServiceIntent);
                        } else {
                            String responseCode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(ContactUsForYblActivity.this, "", "", "", false);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                // The failure text is read from responseDescription here, unlike
                                // responseDesc in the feedback reply.
                                AlertManagerKt.showAlertDialog(ContactUsForYblActivity.this, "", new JSONObject(result).optString("responseDescription"));
                            }

                        }
                    }
                    catch (Exception ex){
                        Crashlytics.logException(ex);

                    }
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);

        }


    }


    @Override public void onStart() {
        super.onStart();
    }


    /**
     * Logs an event named by this class's simple name, a dash and a space, then the category, e.g.
     * "ContactUsForYblActivity- Refer Friends", with action and title passed through.
     */
    public void trackEvent(Context context, String category, String action, String title, long value) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- "+ category, action, title);
        }catch(Exception ex){
            Crashlytics.logException(ex);
        }

    }

    // No bot dialog is shown on this screen.
    private void showbotDialog() {
    }

}
