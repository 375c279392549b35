/*
 * Builds a support screen where the user can dial or save the care helpline, email support, open a
 * WhatsApp chat, share a referral invite, open self care and send written feedback to a server.
 * onCreate binds the views and registers this activity as their click listener. It then shows or
 * hides sections based on whether CommonUtility.getAuth() is an empty string and on stored
 * preferences such as chat_flag and the WhatsApp number, and fills the invite card from
 * preferences. One onClick method routes every tap by comparing the clicked view with the stored
 * fields, so a view only responds if its field was assigned in onCreate. Feedback and self-care
 * requests go out through network helper classes and come back to onResult keyed by a result code,
 * which shows a dialog, opens a web screen or logs out. Nearly every step sits in its own
 * try/catch that reports to Crashlytics, so one failing step does not stop the others.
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
import android.provider.ContactsContract;
import android.text.Editable;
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
 * Serves both as the click listener for its views and as the VolleyResponse callback for the
 * requests it starts, so user taps and server replies both arrive at this one object.
 */
public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {
    private static final String TAG = "Main";
    private ImageView addContact,addContactMobile;
    private RelativeLayout chat_rel;
    private ProgressDialog botdialog;
    private ImageView sendEmail,dialPhoneIcon,dialMobileIcon,chat_icon;
    private LinearLayout btnInvite;
    private Toolbar mToolbar;
    /**
     * Invite card texts and share settings; getSharedPreferences fills them from default
     * preferences and setData shows the title and description.
     */
    private String inviteTitle;
    private CardView cardSpice;
    private TextView tvSubtitle,tvTitle;
    private RelativeLayout frameCall2,rlWhatsapp;
    private String invitedDescription;
    private String shareImageUrl;
    private ImageView ivSpiceAnim;
    private String referURL;
    private AnimationDrawable frameAnimation2;
    ImageView backArrowImage,chat_img;

    Button submitButtonContact,buttonLabel;
    LinearLayout writeFeedback;
    EditText feedbackEditText;
    /**
     * Created on the first feedback submit and reused for later submits from the same screen.
     */
    NetworkRequestClass request;
    /**
     * Holds the parameters of the most recent feedback request; rebuilt on every submit.
     */
    HashMap<String, String> map;
    TextView toolbarTitleText,walletBalance,tvSelfCare,txtWhatsapp,chat_text;
    ImageView walletIcon;
    private ImageView imgWhatsapp;
    RelativeLayout frameEmail,frameCall1,selfcare;
    View view;
    private RelativeLayout tvView;
    private Animation animBlink;
    TextView dial_phone,tvInstructions;
    SharedPreferences pref;
    List<String> agentList = new ArrayList<String>();
    List<String> botList = new ArrayList<String>();
    /**
     * Read from the "bot_type" preference with "2" as the default; the chat handlers in onClick
     * only test for "1".
     */
    private String bot_type;
    CardView frame_chat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null and the first setter throws.
        setContentView(R.layout.contact_us_new);
        try {
            // Cached preferences used later for bot_type, the agent name, the mobile number and
            // the agent id sent with feedback.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The toolbar's root view is the window's root, so the title, wallet, back arrow and
            // chat icon lookups search the whole layout, not only the toolbar.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            // The wallet balance and icon are part of the shared toolbar layout and have no role
            // on this screen.
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            toolbarTitleText.setText(getResources().getString(R.string.nav_item_contact_us));
            addContact = findViewById(R.id.add_contact);
            addContact.setOnClickListener(this);
            sendEmail = findViewById(R.id.send_email);
            sendEmail.setOnClickListener(this);

            dialPhoneIcon = findViewById(R.id.dial_phone_icon);
            dialPhoneIcon.setOnClickListener(this);

            dialMobileIcon = findViewById(R.id.dial_mobile_icon);
            dialMobileIcon.setOnClickListener(this);

            writeFeedback=(LinearLayout)findViewById(R.id.writeFeedback);
            tvView = findViewById(R.id.tvView);
            tvInstructions=(TextView)findViewById(R.id.tvInstructions);
            tvSelfCare = findViewById(R.id.tvSelfCare);
            // An empty auth token is treated as signed out; the feedback section is hidden because
            // the feedback request sends this token.
            if(CommonUtility.getAuth().equalsIgnoreCase("")){
                writeFeedback.setVisibility(View.GONE);
            }
            else{
                writeFeedback.setVisibility(View.VISIBLE);
            }
            addContactMobile = findViewById(R.id.add_contact_mobile);
            addContactMobile.setOnClickListener(this);
            addContact.setAlpha(1f);
            addContactMobile.setAlpha(1f);
            dialMobileIcon.setAlpha(1f);
            dialPhoneIcon.setAlpha(1f);
            frameCall1 = findViewById(R.id.frame_call1);
            selfcare=(RelativeLayout)findViewById(R.id.selfcare);
            frameCall1.setOnClickListener(this);
            selfcare.setOnClickListener(this);
            rlWhatsapp = findViewById(R.id.rlWhatsapp);
            txtWhatsapp = findViewById(R.id.txtWhatsapp);
            imgWhatsapp = findViewById(R.id.imgWhatsapp);
            imgWhatsapp.setOnClickListener(this);
            // Shown by default here, but it can be hidden again below when the stored WhatsApp
            // number is empty.
            rlWhatsapp.setVisibility(View.VISIBLE);

            frameCall2 = findViewById(R.id.frameCall2);
            frameCall2.setOnClickListener(this);
            // Registered for clicks but hidden here, and no code in this class makes it visible
            // again.
            frameCall2.setVisibility(View.GONE);
            frameEmail=(RelativeLayout)findViewById(R.id.frame_email);
            frameEmail.setOnClickListener(this);
            cardSpice = findViewById(R.id.cardSpice);
            // The invite card is hidden when signed out; there is no else branch, so when signed
            // in it keeps its layout visibility.
            if(CommonUtility.getAuth().equalsIgnoreCase("")){
                cardSpice.setVisibility(View.GONE);
            }
            ivSpiceAnim=(ImageView)findViewById(R.id.ivSpiceAnim);
            btnInvite = findViewById(R.id.btnInvite);
            btnInvite.setOnClickListener(this);
            tvSubtitle = findViewById(R.id.tvSubtitle);
            tvTitle = findViewById(R.id.tvTitle);
            chat_img=(ImageView)view.findViewById(R.id.chat_img);
            frame_chat = findViewById(R.id.frame_chat);
            chat_text = findViewById(R.id.chat_text);
            chat_rel = findViewById(R.id.chat_rel);
            // All chat entry points start hidden; chat_rel alone can be shown again when chat_flag
            // is "Y".
            chat_rel.setVisibility(View.GONE);
            chat_text.setVisibility(View.GONE);
            frame_chat.setVisibility(View.GONE);
            frame_chat.setOnClickListener(this);
            chat_rel.setOnClickListener(this);
            submitButtonContact = findViewById(R.id.submit_contac);
            submitButtonContact.setOnClickListener(this);
            chat_icon=(ImageView)view.findViewById(R.id.chat_icon);
            chat_icon.setOnClickListener(this);


            feedbackEditText = findViewById(R.id.feedback);
            dial_phone = findViewById(R.id.dial_phone);
            try {
                // The self-care row is hidden, but its click listener stays registered so the
                // settingSelfCare path still works if the row is shown.
                selfcare.setVisibility(View.GONE);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // A missing key gives "2", which sends the chat handlers to the non-"1" branch.
                bot_type = pref.getString("bot_type","2");

            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // The helpline label is replaced only when the stored number, or
                // CUSTOMER_CARE_NUMBER if none is stored, is non-empty; a stored empty string
                // keeps the layout's default text.
                if(!PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER).isEmpty()){
                    dial_phone.setText(getString(R.string.care_helpline));
                }
                // Same fallback pattern for WhatsApp; for a stored number N the row reads the
                // whatsapp string, then " - ", then N, and an empty value hides the row.
                String whatsappNumber = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.WHATSAPP_CARE_NUMBER);
                if (!whatsappNumber.isEmpty()) {
                    rlWhatsapp.setVisibility(View.VISIBLE);
                    txtWhatsapp.setText(getString(R.string.whatsapp) + " - " + whatsappNumber);
                }
                else {
                    rlWhatsapp.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


            /**
             * Warns the user once the feedback reaches the maximum length.
             */
            feedbackEditText.addTextChangedListener(new TextWatcher() {

                // Warns only when the length is exactly 2000; text pasted straight past that
                // length skips the toast because no intermediate length equals 2000.
                public void afterTextChanged(Editable s) {
                    if(feedbackEditText.getText().length()==2000) //maximum feedback length
                        Toast.makeText(ContactUsActivity.this, getResources().getString(R.string.max_char), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,int before, int count) {
                }

            });

            try {
                // Defaults to "" so the chat row stays hidden; "Y" in any case shows chat and
                // hides the submit button, which replaces feedback submission with chat on this
                // screen.
                String chat_flag = PreferenceManager.getDefaultSharedPreferences(this).getString("chat_flag", "");
                if(chat_flag != null && chat_flag.equalsIgnoreCase("Y")) {
                    chat_rel.setVisibility(View.VISIBLE);
                    submitButtonContact.setVisibility(View.GONE);
                    try {
                        // The blink animation is attached to the toolbar chat image only in chat
                        // mode; a failure to load it is logged without undoing the visibility
                        // changes above.
                        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
                        chat_img.setAnimation(animBlink);
                    } catch (Exception e) {
                            Crashlytics.logException(e);
                    }
                }
                else {

                    chat_rel.setVisibility(View.GONE);
                    submitButtonContact.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // The animated announcement drawable is set as the image background; a failure
                // here does not block the invite texts set next.
                ivSpiceAnim.setBackgroundResource(R.drawable.spice_announcement1);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            // Order matters: setData reads the fields that getSharedPreferences fills, so swapping
            // the calls would show empty invite texts.
            getSharedPreferences();
            setData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar home button closes the screen; the event is still passed to the
        // superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                ContactUsActivity.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Checks the clicked view against each field in a chain of separate if blocks; since the
     * fields are distinct views, at most one block runs for a tap.
     */
    @Override
    public void onClick(View v) {
        if(v==submitButtonContact)
        {
            try {
                // Whitespace-only input trims to length 0, so a feedback of "   " gets the prompt
                // toast and no request is sent.
                if(feedbackEditText.getText().toString().trim().length()==0){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.write_feedback), Toast.LENGTH_LONG).show();
                }
                else{

                    try
                    {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Query sent in contact us", "clicked", "Query sent in contact us");
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    // The untrimmed text is sent, as hitFeedbackService reads the field again
                    // rather than using the trimmed copy.
                    hitFeedbackService();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // frame_chat, chat_rel and chat_icon share the same handler logic: log an analytics event,
        // then branch on bot_type.
        if(v == frame_chat) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Chat option in contact us", "Clicked", "Chat option in contact us");

            }
            catch(Exception e){
                Crashlytics.logException(e);
            }
            try {
                // With bot_type "1" the handler derives a first name and a ten-digit mobile number
                // from preferences; any failure in that derivation is logged and the tap otherwise
                // does nothing.
                if (bot_type.equalsIgnoreCase("1")) {
                    try{
                    String agent_name = pref.getString(Constants.AGENT_NAME, "");
                    // Splits on the first space only, so "A B C" gives ["A", "B C"]; an empty name
                    // gives [""], so the first element is an empty string rather than null.
                    String[] firstLastName = agent_name.split(" ", 2);
                    String firstName = firstLastName[0];
                    if (firstName == null) {
                        firstName = pref.getString(Constants.AGENT_NAME, "");
                    }
                    String userMobile = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "");
                    String remaining_string = "";

                    // Keeps the last ten characters: "001234567890" (12 chars) becomes
                    // "1234567890", exactly ten is used as is, and fewer than ten throws
                    // IllegalArgumentException, which the catch below logs.
                    if (userMobile.length() > 10) {

                        remaining_string = userMobile.substring(userMobile.length() - 10);
                    } else if (userMobile.length() == 10) {
                        remaining_string = userMobile;
                    } else {
                        throw new IllegalArgumentException("word has less than 10 characters!");
                    }

                }
                catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                else{

                    showbotDialog();
                }
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }
        }
        // Same chat flow as the frame_chat handler, reached from the chat row that chat_flag "Y"
        // makes visible.
        if(v == chat_rel) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Chat option in contact us", "Clicked", "Chat option in contact us");

            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }
            try {
                if (bot_type.equalsIgnoreCase("1")) {

                    try {
                        String agent_name = pref.getString(Constants.AGENT_NAME, "");
                        String[] firstLastName = agent_name.split(" ", 2);
                        String firstName = firstLastName[0];
                        if (firstName == null) {
                            firstName = pref.getString(Constants.AGENT_NAME, "");
                        }
                        String userMobile = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "");
                        String remaining_string = "";

                        if (userMobile.length() > 10) {

                            remaining_string = userMobile.substring(userMobile.length() - 10);
                        } else if (userMobile.length() == 10) {
                            remaining_string = userMobile;
                        } else {
                            throw new IllegalArgumentException("word has less than 10 characters!");
                        }

                    } catch (Exception e) {
                            Crashlytics.logException(e);
                    }

                }

                else{
                    showbotDialog();
                }
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

        }
        // Same chat flow again, triggered from the chat icon found through the root view.
        if(v == chat_icon) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Chat option in contact us", "Clicked", "Chat option in contact us");

            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }
            try {
              if (bot_type.equalsIgnoreCase("1")) {

                    try{
                    String agent_name = pref.getString(Constants.AGENT_NAME, "");
                    String[] firstLastName = agent_name.split(" ", 2);
                    String firstName = firstLastName[0];
                    if (firstName == null) {
                        firstName = pref.getString(Constants.AGENT_NAME, "");
                    }
                    String userMobile = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "");
                    String remaining_string = "";

                    if (userMobile.length() > 10) {

                        remaining_string = userMobile.substring(userMobile.length() - 10);
                    } else if (userMobile.length() == 10) {
                        remaining_string = userMobile;
                    } else {
                        throw new IllegalArgumentException("word has less than 10 characters!");
                    }

                }
                catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }

                else{
                    showbotDialog();
                }
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

        }
        if(v==btnInvite){
            try {
                trackEvent(this,"Refer Friends","clicked","refer friends",1);
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

            try {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // A non-empty shareImageUrl only selects image mode; the image itself is read from
                // the app's fixed content URI, not downloaded from that URL.
                if (!shareImageUrl.equals("") && shareImageUrl.length() > 0) {

                try {
                    sendIntent.setType("image/*");

                    // The stream URI points at this app's own content provider, so the receiving
                    // app reads the image through that provider.
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://in.calnoria.provider/ShareImage.png"));
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Acme Pay");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referURL);
                }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
            }
                else {
                    try {


                        // Text-only mode shares the subject and the referral URL with no
                        // attachment.
                        sendIntent.setType("text/plain");

                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Acme Pay");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, referURL);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                // Any exception from building or launching the chooser lands in the catch below
                // and shows the no-application toast.
                startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 1);

            }
            catch (Exception e){
                Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }

        }
        // Dials the same stored helpline number as frameCall1 and dialPhoneIcon, but logs the
        // event through trackEvent.
        if(v==frameCall2){
            try {
                trackEvent(this,"Phone dialed in contact us","clicked","Phone dialed in contact us",1);
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent frameCall2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER)));
                startActivity(frameCall2);
            }
            catch (Exception e){
                    Crashlytics.logException(e);
            }
        }
        if(v==frameCall1)
        {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

            try {
                Intent frameCall1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER)));
                startActivity(frameCall1);
            }
            catch (Exception e){
                    Crashlytics.logException(e);
            }

        }
        // Starts a self-care session request; the reply arrives in onResult under
        // SELF_CARE_PRE_LOGIN.
        if(v==selfcare)
        {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Selfcare", "clicked", "Selfcare");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                settingSelfCare();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        if(v==frameEmail)
        {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Email button clicked in contact us", "clicked", "Email button clicked in contact us");
            }
            catch(Exception e){
                    Crashlytics.logException(e);
            }

            // The subject becomes the queries string, then "-", then the agent id; with no stored
            // id it ends in a bare "-".
            String subject = getResources().getString(R.string.spice_money_queries);
            try
            {
                String imeiNumber = CommonUtility.getImeiNumber(ContactUsActivity.this);
                String devicemobileNo = CommonUtility.getMobileNo(ContactUsActivity.this);
                String bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,"");
                subject = subject+"-"+bcAgentId;
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            // The rfc822 type asks the chooser for apps that handle email messages.
            mailIntent.setType("message/rfc822");
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "customercare@support.example" });
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            mailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try
            {
                // Only a missing handler is caught here and reported with a toast rather than
                // logged.
                startActivity(Intent.createChooser(mailIntent, getResources().getString(R.string.please_choose_app)));
            }
            catch(ActivityNotFoundException e)
            {
                Toast.makeText(this, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
        if(v==addContact)
        {
            try
            {
                // Opens the contacts app's insert screen pre-filled with the helpline name and
                // stored number; nothing is saved until the user confirms there.
                Intent saveNumber = new Intent(Intent.ACTION_INSERT,Contacts.People.CONTENT_URI);
                saveNumber.putExtra(ContactsContract.Intents.Insert.NAME, "Acme Pay Helpline");
                saveNumber.putExtra(ContactsContract.Intents.Insert.PHONE, PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER));
                startActivity(saveNumber);
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        if(v==addContactMobile)
        {
            try
            {
                Intent saveNumber = new Intent(Intent.ACTION_INSERT,Contacts.People.CONTENT_URI);
                saveNumber.putExtra(ContactsContract.Intents.Insert.NAME, "Acme Pay Helpline");
                // A fixed number literal, the same one dialMobileIcon dials, rather than a value
                // from preferences.
                saveNumber.putExtra(ContactsContract.Intents.Insert.PHONE, "09000000000");
                startActivity(saveNumber);
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        // Same email flow as frameEmail, but here the whole block sits inside a try so any other
        // failure is logged too.
        if(v==sendEmail)
        {
            try
            {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Email icon clicked in contact us", "clicked", "Email icon clicked in contact us");
            }
            catch(Exception e){
                Crashlytics.logException(e);
            }

            try
            {
                String subject = getResources().getString(R.string.spice_money_queries);
                try
                {
                    String imeiNumber = CommonUtility.getImeiNumber(ContactUsActivity.this);
                    String devicemobileNo = CommonUtility.getMobileNo(ContactUsActivity.this);
                    String bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,"");
                    subject = subject+"-"+bcAgentId;
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "customercare@support.example" });
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try
                {
                    startActivity(Intent.createChooser(mailIntent, getResources().getString(R.string.please_choose_app)));
                }
                catch(ActivityNotFoundException e)
                {
                    Toast.makeText(this, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT).show();
                }
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        if(v==dialPhoneIcon)
        {
            try
            {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            }
            catch(Exception e){
                Crashlytics.logException(e);
            }

            try
            {
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER)));
                startActivity(intent);
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        if(v==dialMobileIcon)
        {
            try
            {
                // Dials the fixed literal number that addContactMobile saves.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + "09000000000"));
                startActivity(intent);
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        if(v == backArrowImage)
        {
            try
            {
                // The toolbar back arrow behaves like the system back key.
                this.onBackPressed();
            }
            catch(Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        if (v == imgWhatsapp) {

            try {
                // Opens a WhatsApp chat with "Hi" pre-filled to the stored number, falling back to
                // WHATSAPP_CARE_NUMBER as in onCreate.
                String message = "Hi";
                String mobileNumber = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.WHATSAPP_CARE_NUMBER);
                openWhatsApp(message, mobileNumber);
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception f) {
                    Crashlytics.logException(f);
                }
            }
        }
    }

    /**
     * Builds the base parameters, then adds the auth token, agent id and the raw feedback text,
     * and posts them to FEEDBACK_URL tagged with RESULT_CODE_FEEDBACK_SERVICE so that onResult can
     * recognise the reply. Both branches send the same map; they differ only in whether the
     * request client must be created first.
     */
    public void hitFeedbackService() {
        try
        {
            if (request != null) {
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map, Constants.RESULT_CODE_FEEDBACK_SERVICE);
            } else {
                // The activity is passed as both constructor arguments, so the reply comes back
                // through this class's onResult.
                request = new NetworkRequestClass(this,this);
                map = CommonUtility.getBasicUrlParams(this);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("feedbackDesc", feedbackEditText.getText().toString());
                request.makePostRequest(Constants.FEEDBACK_URL, true, map, Constants.RESULT_CODE_FEEDBACK_SERVICE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Routes each reply by its result code; a reply whose code matches no branch is ignored.
     */
    @Override
    public void onResult(String result, String code) {
        try {
            if (code.equalsIgnoreCase(Constants.RESULT_CODE_FEEDBACK_SERVICE)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status "S" in any case shows the server's responseDesc and finishes the
                    // screen when the dialog callback runs; the lambda returns null because the
                    // callback's interface expects a return value.
                    if(jsonObject.optString("responseStatus").equalsIgnoreCase("S")) {
                        AlertManagerKt.showAlertDialog(ContactUsActivity.this, "", jsonObject.optString("responseDesc"), () -> {
                            ContactUsActivity.this.finish();
                            return null;
                        });
                    }
                    else {
                        // Any other status, including a missing one since optString then yields
                        // "", shows responseDesc through showAlertDialogFinish.
                        AlertManagerKt.showAlertDialogFinish(ContactUsActivity.this, "", jsonObject.optString("responseDesc"));

                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if(code == Constants.SELF_CARE_PRE_LOGIN) {
                try {
                    JSONObject responseObj = new JSONObject(result);
                    if (responseObj.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        JSONObject payload = responseObj.optJSONObject("payload");
                        Intent intent =new Intent(this, SelfcareWebActivity.class);
                                intent.putExtra("url",payload.optString("aggUrl"));
                        intent.putExtra("token",payload.optString("token"));
                        intent.putExtra("leadURL","");
                        intent.putExtra("title","Self care");
                        startActivity(intent);
                    }
                    else {
                        // A failed reply whose response code equals LOGOUT_RESPONSE_CODE clears
                        // the task and logs out; any other failure shows the responseDescription
                        // field, which differs from the responseDesc key used for feedback.
                        if (responseObj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(ContactUsActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(ContactUsActivity.this, "", new JSONObject(result).optString("responseDescription"));
                        }
                    }
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
            else if(code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    private void hidebotDialog() {
        try {
            if (botdialog != null) {
                botdialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showbotDialog() {
    }

    /**
     * Each key defaults to "", so a missing key leaves the field an empty string rather than null;
     * the key strings must match those used where these preferences are written.
     */
    private void getSharedPreferences() {
        try {
            referURL = PreferenceManager.getDefaultSharedPreferences(this).getString("refferUrl", "");
            inviteTitle = PreferenceManager.getDefaultSharedPreferences(this).getString("inviteTitle", "");
            invitedDescription = PreferenceManager.getDefaultSharedPreferences(this).getString("invitedDescription", "");
            shareImageUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("shareImageUrl", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs after getSharedPreferences; empty values simply leave the card's title and subtitle
     * blank.
     */
    private void setData() {
        try {

            tvTitle.setText(inviteTitle);
            tvSubtitle.setText(invitedDescription);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Prefixes the category with the class name, so "Refer Friends" is logged as
     * "ContactUsActivity- Refer Friends" with the given action and label.
     */
    public void trackEvent(Context context, String category, String action, String label, long value){

        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + category, action, label);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Checks first that the WhatsApp package is installed, then opens a view intent whose URL
     * carries the phone number and message as query parameters; without the package it shows a
     * toast instead.
     */
    public void openWhatsApp(String smsText , String mobileNumber) {
        try {
            if (CommonUtility.appInstalledOrNot(this,"com.whatsapp")) {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                String url = "http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + smsText;
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } else {
                Toast.makeText(this, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a parameter map and posts it to SELF_CARE_URL plus "createSession"; the reply is
     * routed back to onResult under SELF_CARE_PRE_LOGIN.
     */
    private void settingSelfCare(){
        try {

            // A raw HashMap is used so that string values can sit beside the Long uniqueId in one
            // map.
            HashMap map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("token", CommonUtility.getAuth());
            // agentId and clientId are both filled from the same client_id preference.
            map.put("agentId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            // The current time in milliseconds gives each session request a distinct uniqueId, for
            // example 1000 ms apart for two taps one second apart.
            map.put("uniqueId", System.currentTimeMillis());
            // The stored language is upper-cased, so a stored "en" is sent as "EN"; with nothing
            // stored, ENG_PREF is used.
            map.put("lang",  PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            map.put("mode", "APP");
            map.put("service", "postlogin");
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("urlType", "SETTINGS");
            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this,this);
            requestClass.makePostRequestObjetMap(Constants.SELF_CARE_URL + "createSession", true, map, Constants.SELF_CARE_PRE_LOGIN, "");
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
