/*
 * Builds the agent-facing contact screen. Almost every row is shown, hidden or filled from default
 * SharedPreferences values, mostly pipe-separated strings whose first part must be "Y" for the row
 * to show. onAttach stores the context, and onCreateView sets pref and runs initUI, then loads the
 * share texts into the invite card. Every tap reaches the single onClick, which opens dialers,
 * contact inserters, email or share choosers, WhatsApp, or a server request. The two call-token
 * kinds, feedback and the self-care session come back through onResult, which routes on the tag
 * string; token replies open a bottom sheet whose callback can dial or request again, while the
 * token cards share player state with the hosting ContactusActivityNew.
 */
package spice.mudra.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.ContactusActivityNew;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.bottomsheets.BtmTokenGenerated;
import spice.mudra.fragment.bottomsheets.callbacks.GenericCallback;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.QueryDialog;

/**
 * This class is used as a fragment to show contact us details.
 */
public class ContactUsFragment extends Fragment implements View.OnClickListener, VolleyResponse, YouTubePlayer.OnInitializedListener {

    private static final String TAG = "Main";
    /**
     * Tag sent with the regular call-token request and matched in onResult to pick its reply
     * branch; the premium tag on the next line works the same way for the premium request.
     */
    private final String RESULT_CODE_TOKEN_SERVICE = "resultcodetokenservice";
    private final String RESULT_CODE_PREMIUM_TOKEN_SERVICE = "resultcodepremiumtokenservice";
    /**
     * Context saved in onAttach. Every preference read, toast, dialog and intent uses it, so the
     * fragment must be attached before onCreateView or any click runs. Several paths cast it to
     * BaseActivity, AppCompatActivity or ContactusActivityNew.
     */
    Context mContext;
    TextView chat_text;
    Button submitButtonContact, buttonLabel;
    List<String> agentList = new ArrayList<>();
    List<String> botList = new ArrayList<>();
    /**
     * Default shared preferences, assigned at the start of onCreateView before initUI, because
     * initUI and both token-card setups read their flags and texts through this field.
     */
    SharedPreferences pref;
    TextView dial_call;
    TextView dial_phone;
    EditText feedbackEditText;
    ProgressDialog botdialog;
    private LinearLayout btnInvite;
    Animation animBlink;

    View view;
    NetworkRequestClass request;
    private Toolbar mToolbar;
    /**
     * bot_type is read in onCreateView with default "2"; the chat handlers in onClick take the
     * agent-name path only when it equals "1", ignoring case.
     */
    String type="",bot_type="";

    CardView frame_chat;
    private RelativeLayout chat_rel;
    ImageView chat_img;
    private ImageView chat_icon;
    /**
     * Invite-card texts and share data filled by getSharedPreferences; each becomes the empty
     * string when its key is missing.
     */
    private String inviteTitle, invitedDescription, shareImageUrl, referURL;

    private ImageView ivSpiceAnim, addContact, sendEmail, addContact1, dialPhoneIcon;
    private ImageView addDistContact, dialDistNumber, sendDistEmail;
    private RelativeLayout tvView;
    RelativeLayout distDetails, rlNodel;
    private RelativeLayout frameCall2;
    private ImageView dialPhoneIcon1;
    private ImageView imgWhatsapp;
    private TextView txtWhatsapp;
    private RelativeLayout rlWhatsapp;
    private RelativeLayout mRelativeCallFirst, mRelativeCallSecond, mRelativeCallThird;
    private ImageView mAddUserCallFirst, mAddUserCallSecond, mAddUserCallThird;
    private ImageView mCallFirst, mCallSecond, mCallThird;
    private TextView mTextCallFirst, mTextCallSecond, mTextCallThird;
    /**
     * Numbers of the three extra contact rows, taken from the second part of their preference
     * strings in initUI. They are only assigned when a row is shown, and the matching dial and
     * add-contact branches of onClick read them.
     */
    private String mFlightContact, mIRCTCContact, mTravelContact;

    private ImageView addContactMobile, dialMobileIcon;

    TextView txtPwm;
    RelativeLayout rlPwm;
    RelativeLayout frameCall1, selfcare;
    private CardView cardTokenLayout,premcardTokenLayout;
    private AppCompatButton tkBtn;
    private TextView tvTitle, tvSubtitle;
    TextView nodelDeskTitle;
    private TextView tkTitle, tkDesc, tkDisclaimer, tkFaq;
    TextView distHeading, distNumber, distEmail, tvInstructions, tvSelfCare;
    RelativeLayout frameEmail;
    LinearLayout writeFeedback;
    /**
     * Created lazily by getCallToken or getPremCallToken and then shared by both, so the two
     * replies are told apart only by the tag passed with each request.
     */
    private AEPSNetworkRequestClass requestAeps;
    HashMap<String, String> map;
    /**
     * Text submitted in the feedback dialog; showInputDialog sets it before calling
     * hitFeedbackService, which sends it.
     */
    private String queryInput;

    int SMS_PERMISSION = 102, SMS_PERMISSION_MOBILE = 103;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Thumbnail display settings built in the constructor and reused for both token-card video
     * thumbnails.
     */
    DisplayImageOptions optionsvideo;
    private FrameLayout frameThumnail, frameThumnailprem;
    private FrameLayout videoViewLL, videoViewLLprem;
    private ImageView youtube_thumbnail, youtube_thumbnail_prem;
    private AnimationDrawable frameAnimation2;



    /**
     * Builds the image options once per instance. Images are stretched to the view, one
     * placeholder covers loading, an empty URI and failure, and results are cached both in memory
     * and on disk.
     */
    public ContactUsFragment() {

        optionsvideo = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_with_family)
                .showImageForEmptyUri(R.drawable.placeholder_with_family)
                .showImageOnFail(R.drawable.placeholder_with_family)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Loads the referral link and invite texts for the share card. It must run before setData,
     * which writes the title and description, and before any invite tap, which reads shareImageUrl
     * and referURL. A failed read is only logged and leaves the fields as they were.
     */
    private void getSharedPreferences(){
        try {

            referURL = PreferenceManager.getDefaultSharedPreferences(mContext).getString("refferUrl", "");

            inviteTitle = PreferenceManager.getDefaultSharedPreferences(mContext).getString("inviteTitle", "");
            invitedDescription = PreferenceManager.getDefaultSharedPreferences(mContext).getString("invitedDescription", "");
            shareImageUrl = PreferenceManager.getDefaultSharedPreferences(mContext).getString("shareImageUrl", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Dismisses the progress dialog only when one exists; any exception from dismissing is logged
     * instead of thrown.
     */
    private void hidebotDialog() {
        try {
            if (botdialog != null)
                botdialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showbotDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as a field because onCreateView and every later handler read preferences and start
        // intents through it.
        this.mContext = context;
    }

    /**
     * Finds every view in the inflated layout, wires click listeners to this fragment, then shows,
     * hides and fills each section from preferences. It needs pref and mContext already set. Most
     * sections sit in their own try block, so a malformed value only logs and the later sections
     * still run. Order matters: the distributor block runs after the extra contact rows so that it
     * can hide rows those blocks showed.
     */
    private void initUI(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        addContact = view.findViewById(R.id.add_contact);
        addDistContact = view.findViewById(R.id.addDistContact);
        dialDistNumber = view.findViewById(R.id.dialDistNumber);
        sendDistEmail = view.findViewById(R.id.sendDistEmail);
        addContact.setOnClickListener(this);
        addDistContact.setOnClickListener(this);
        dialDistNumber.setOnClickListener(this);
        sendDistEmail.setOnClickListener(this);
        sendEmail = view.findViewById(R.id.send_email);
        dial_phone = view.findViewById(R.id.dial_phone);
        dial_call = (TextView) view.findViewById(R.id.dial_call);

        tvView = view.findViewById(R.id.tvView);
        rlNodel = view.findViewById(R.id.rlNodel);
        tvInstructions = view.findViewById(R.id.tvInstructions);
        tvSelfCare = view.findViewById(R.id.tvSelfCare);
        ivSpiceAnim = view.findViewById(R.id.ivSpiceAnim);
        btnInvite = view.findViewById(R.id.btnInvite);
        btnInvite.setOnClickListener(this);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvTitle = view.findViewById(R.id.tvTitle);
        addContact1 = view.findViewById(R.id.add_contact1);
        addContact1.setOnClickListener(this);
        distDetails = view.findViewById(R.id.distDetails);
        distHeading = view.findViewById(R.id.distHeading);
        distNumber = view.findViewById(R.id.distNumber);
        distEmail = view.findViewById(R.id.distEmail);
        nodelDeskTitle = view.findViewById(R.id.nodelDeskTitle);
        addContact1.setOnClickListener(this);
        try {
            // The regular token card appears only when the flag is "Y" in any case; an empty or
            // missing flag leaves the card as the layout set it. setupTokenLayout fills texts and
            // the video thumbnail before the button is wired.
            if (pref.getString("tokenFlowFeatureVisibility", "").equalsIgnoreCase("Y")) {
                cardTokenLayout = view.findViewById(R.id.layoutGenerateToken);
                cardTokenLayout.setVisibility(View.VISIBLE);
                setupTokenLayout(cardTokenLayout);
                AppCompatButton generateTokenBtn = (AppCompatButton) cardTokenLayout.findViewById(R.id.btnGenerateToken);
                // Each tap logs an analytics event, then posts a regular token request whose reply
                // arrives in onResult under RESULT_CODE_TOKEN_SERVICE.
                generateTokenBtn.setOnClickListener(view1 -> {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Token Generate", "clicked", "Contact us token");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    ContactUsFragment.this.getCallToken();
                });

            }
            // The premium card uses the same inner ids as the regular one, so lookups on each card
            // find that card's own button and texts. When both flags are "Y", setupPremTokenLayout
            // runs second and the shared tk fields end up pointing at the premium card's views.
            if (pref.getString("premiumTokenFlowFeatureVisibility", "").equalsIgnoreCase("Y")) {
                premcardTokenLayout = view.findViewById(R.id.layoutPremiumGenrateToken);
                premcardTokenLayout.setVisibility(View.VISIBLE);
                setupPremTokenLayout(premcardTokenLayout);
                AppCompatButton generateTokenBtn = (AppCompatButton) premcardTokenLayout.findViewById(R.id.btnGenerateToken);
                // Logs the same event as the regular button, then posts a premium token request
                // tagged RESULT_CODE_PREMIUM_TOKEN_SERVICE.
                generateTokenBtn.setOnClickListener(view1 -> {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Token Generate", "clicked", "Contact us token");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    ContactUsFragment.this.getPremCallToken();
                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The main line shows the custom number preference, or the built-in care number when
            // the key is missing.
            dial_phone.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
            String dial = PreferenceManager.getDefaultSharedPreferences(mContext).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);
            try {
                // A value such as "Contact Helpline - 12345" contains the marker, so only its
                // first 16 characters, "Contact Helpline", go on the label, while onClick dials
                // from index 19, which is 12345. Other values are shown whole. The check runs on a
                // lower-cased copy, so any letter case matches.
                if (dial.toLowerCase().contains("contact helpline -"))
                    dial_call.setText(dial.substring(0, 16));
                else
                    dial_call.setText(dial);
            } catch (Exception e) {
                // If slicing throws, the whole stored value is shown instead.
                dial_call.setText(dial);
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Banner format is "flag|html". For example, "Y|<b>Note</b>" shows the banner with
            // bold text. A missing key gives "", which has no pipe, so the banner is hidden; any
            // first part other than "Y" also hides it.
            String instructionString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("INSTRUCTION_SET", "");
            if (instructionString != null && instructionString.contains("|")) {
                String[] instructionArray = instructionString.split("\\|");
                if (instructionArray[0] != null && instructionArray[0].equalsIgnoreCase("Y")) {
                    tvView.setVisibility(View.VISIBLE);
                    tvInstructions.setText(Html.fromHtml(instructionArray[1]));
                } else {
                    tvView.setVisibility(View.GONE);
                }
            } else {
                tvView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Self-care text uses three parts and shows the third. For example, "Y|x|Visit
            // <i>help</i>" shows "Visit help" with italics; the second part is not read here.
            String selfCareString = PreferenceManager.getDefaultSharedPreferences(mContext).getString("SELF_CARE_TEXT", "");
            if (selfCareString != null && selfCareString.contains("|")) {
                String[] selfCareArray = selfCareString.split("\\|");
                if (selfCareArray[0] != null && selfCareArray[0].equalsIgnoreCase("Y")) {
                    tvSelfCare.setVisibility(View.VISIBLE);
                    tvSelfCare.setText(Html.fromHtml(selfCareArray[2]));
                } else {
                    tvSelfCare.setVisibility(View.GONE);
                }
            } else {
                tvSelfCare.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        sendEmail.setOnClickListener(this);
        chat_icon= (ImageView) view.findViewById(R.id.chat_icon);
        chat_icon.setOnClickListener(this);

        dialPhoneIcon = view.findViewById(R.id.dial_phone_icon);
        dialPhoneIcon.setOnClickListener(this);
        dialPhoneIcon1 = view.findViewById(R.id.dial_phone_icon1);
        dialPhoneIcon1.setOnClickListener(this);
        dialMobileIcon = view.findViewById(R.id.dial_mobile_icon);
        dialMobileIcon.setOnClickListener(this);
        writeFeedback = view.findViewById(R.id.writeFeedback);
        addContactMobile = view.findViewById(R.id.add_contact_mobile);
        imgWhatsapp = view.findViewById(R.id.imgWhatsapp);
        txtWhatsapp = view.findViewById(R.id.txtWhatsapp);
        rlWhatsapp = view.findViewById(R.id.rlWhatsapp);

        addContactMobile.setOnClickListener(this);
        imgWhatsapp.setOnClickListener(this);
        mRelativeCallFirst = view.findViewById(R.id.relativeContactFirst);
        mTextCallFirst = view.findViewById(R.id.textNewContactFirst);
        mTextCallThird = view.findViewById(R.id.textNewContactThird);
        mAddUserCallFirst = view.findViewById(R.id.addNewContactFirst);
        mAddUserCallThird = view.findViewById(R.id.addNewContactThird);
        mCallFirst = view.findViewById(R.id.dialNewContactFirst);
        mCallThird = view.findViewById(R.id.dialNewContactThird);

        mTextCallFirst.setOnClickListener(this);
        mTextCallThird.setOnClickListener(this);
        mAddUserCallFirst.setOnClickListener(this);
        mAddUserCallThird.setOnClickListener(this);
        mCallFirst.setOnClickListener(this);
        mCallThird.setOnClickListener(this);

        mRelativeCallSecond = view.findViewById(R.id.relativeContactSecond);
        mRelativeCallThird = view.findViewById(R.id.relativeContactThird);
        mTextCallSecond = view.findViewById(R.id.textNewContactSecond);
        mAddUserCallSecond = view.findViewById(R.id.addNewContactSecond);
        mCallSecond = view.findViewById(R.id.dialNewContactSecond);

        mTextCallSecond.setOnClickListener(this);
        mAddUserCallSecond.setOnClickListener(this);
        mCallSecond.setOnClickListener(this);
        try {
            // Each extra contact row reads "flag|number|label". For example, "Y|12345|Support"
            // shows the first row labelled "Support" and keeps 12345 for dialing and saving. An
            // empty preference splits to a single empty element, fails the "Y" test and hides the
            // row. A "Y" value with fewer than three parts throws an index error, which the catch
            // logs.
            String flightString = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CONTACT_US_FLIGHT_VISIBILITY, "");
            String[] flightArray = flightString.split("\\|");
            if (flightArray != null) {
                if (flightArray[0] != null && flightArray[0].equalsIgnoreCase("Y")) {
                    mRelativeCallFirst.setVisibility(View.VISIBLE);
                    mFlightContact = flightArray[1];
                    mTextCallFirst.setText(flightArray[2]);
                } else {
                    mRelativeCallFirst.setVisibility(View.GONE);
                }
            } else {
                mRelativeCallFirst.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The second row follows the same format and rules as the first, storing its number
            // for the second dial and add-contact branches.
            String recToString = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CONTACT_US_IRCTC_VISIBILITY, "");
            String[] recToArray = recToString.split("\\|");
            if (recToArray != null) {
                if (recToArray[0] != null && recToArray[0].equalsIgnoreCase("Y")) {
                    mRelativeCallSecond.setVisibility(View.VISIBLE);
                    mIRCTCContact = recToArray[1];
                    mTextCallSecond.setText(recToArray[2]);
                } else {
                    mRelativeCallSecond.setVisibility(View.GONE);
                }
            } else {
                mRelativeCallSecond.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String travelString = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CONTACT_US_TRAVEL_VISIBILITY, "");
            String[] travelArray = travelString.split("\\|");
            if (travelArray != null) {
                // Unlike the first two rows, this one checks for at least three parts before
                // indexing, so a short value hides the row instead of throwing. The label also
                // gets the number after two spaces, so "Y|12345|Travel" shows "Travel  12345".
                if (travelArray.length > 2 && travelArray[0] != null && travelArray[0].equalsIgnoreCase("Y")) {
                    mRelativeCallThird.setVisibility(View.VISIBLE);
                    mTravelContact = travelArray[1];
                    mTextCallThird.setText(travelArray[2] + "  " + mTravelContact);
                } else {
                    mRelativeCallThird.setVisibility(View.GONE);
                }
            } else {
                mRelativeCallThird.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // WhatsApp row format is "flag|number". The text is the whatsapp string resource, a dash,
        // then the number. onClick splits the same preference again when the icon is tapped.
        String[] whatsApparray = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dep_whatsapp_no", "").split("\\|");
        if (whatsApparray != null && whatsApparray[0].equalsIgnoreCase("Y")) {
            rlWhatsapp.setVisibility(View.VISIBLE);
            txtWhatsapp.setText(getString(R.string.whatsapp) + " - " + whatsApparray[1]);
        } else {
            rlWhatsapp.setVisibility(View.GONE);
        }

        try {
            // The nodal desk row uses a plain "Y" flag rather than a pipe string, and its header
            // text comes from a separate key.
            String nodal_visibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.NODEL_DESK_FLAG, "");
            if (nodal_visibility != null && nodal_visibility.equalsIgnoreCase("Y")) {
                rlNodel.setVisibility(View.VISIBLE);
                String title = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.NODEL_DESK_HEADER, "");
                nodelDeskTitle.setText(title);
                // The body is read when the row is tapped, not when it is built, so it reflects
                // the HTML stored at tap time. It is shown as a spanned alert with one OK button
                // whose action returns null.
                rlNodel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Noda Desk Details", "clicked", "Noda Desk Details");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Spanned body = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.NODEL_DESK_TEXT, ""));
                            AlertManagerKt.showSpannedAlertDialog(mContext,"",body,getString(R.string.ok),() -> null);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                });
            } else {
                rlNodel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Every contact action icon is set fully opaque here, whatever alpha the layout gave it.
        addContact.setAlpha(1.0f);
        addDistContact.setAlpha(1.0f);
        addContact1.setAlpha(1.0f);
        addContactMobile.setAlpha(1.0f);
        dialMobileIcon.setAlpha(1.0f);
        dialPhoneIcon.setAlpha(1.0f);
        dialDistNumber.setAlpha(1.0f);
        dialPhoneIcon1.setAlpha(1.0f);

        rlPwm = view.findViewById(R.id.rlPwm);
        txtPwm = view.findViewById(R.id.txtPwm);
        // The PWM row uses a plain "Y" flag and shows the number stored under its paired key; any
        // other value hides the row.
        String PwmVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("PWM_visibility_&*&%&*^", "");
        if (PwmVisibility.equalsIgnoreCase("Y")) {
            String pwmNumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString("PWM_number_&*&%&*^", "");
            rlPwm.setVisibility(View.VISIBLE);
            txtPwm.setText(pwmNumber);
        } else {
            try {
                rlPwm.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        frameCall1 = view.findViewById(R.id.frame_call1);
        frameCall1.setOnClickListener(this);
        frameCall2 = view.findViewById(R.id.frameCall2);
        frameCall2.setOnClickListener(this);

        // Each of the two call frames has its own plain "Y" flag; anything else, including a
        // missing key, hides it. Both frames dial the same custom care number when tapped.
        String CONTACT1_VISIBILITY = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CONTACT1_VISIBILITY, "");
        String CONTACT2_VISIBILITY = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CONTACT2_VISIBILITY, "");

        if (CONTACT1_VISIBILITY != null && CONTACT1_VISIBILITY.equalsIgnoreCase("Y")) {
            frameCall1.setVisibility(View.VISIBLE);
        } else {
            frameCall1.setVisibility(View.GONE);
        }

        if (CONTACT2_VISIBILITY != null && CONTACT2_VISIBILITY.equalsIgnoreCase("Y")) {
            frameCall2.setVisibility(View.VISIBLE);
        } else {
            frameCall2.setVisibility(View.GONE);
        }

        selfcare = view.findViewById(R.id.selfcare);
        selfcare.setOnClickListener(this);

        // The card chat entry is hidden here. Chat is offered through chat_rel, whose final
        // visibility is decided by chat_flag further down, overriding the VISIBLE set just below.
        frame_chat = view.findViewById(R.id.frame_chat);
        frame_chat.setOnClickListener(this);
        frame_chat.setVisibility(View.GONE);

        chat_text=(TextView)view.findViewById(R.id.chat_text);
        chat_text.setVisibility(View.GONE);
        frameEmail = view.findViewById(R.id.frame_email);
        frameEmail.setOnClickListener(this);


        chat_rel=(RelativeLayout)view.findViewById(R.id.chat_rel);
        chat_img=(ImageView)view.findViewById(R.id.chat_img);
        chat_rel.setVisibility(View.VISIBLE);
        chat_rel.setOnClickListener(this);

        submitButtonContact =  view.findViewById(R.id.submit_contac);
         submitButtonContact.setOnClickListener(this);
        feedbackEditText =  view.findViewById(R.id.feedback);

        try {
            // Distributor section format is "flag|heading". When shown, it also hides the second
            // and third contact rows, overriding the earlier blocks because it runs after them.
            String distStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_details_flag", "");
            String[] distArray = distStr.split("\\|");
            if (distArray != null) {
                if (distArray[0] != null && distArray[0].equalsIgnoreCase("Y")) {
                    distDetails.setVisibility(View.VISIBLE);
                    mRelativeCallSecond.setVisibility(View.GONE);
                    mRelativeCallThird.setVisibility(View.GONE);
                    distHeading.setText(distArray[1]);

                    String distNumber1 = "";
                    try {
                        // Numbers longer than 10 characters keep only their last 10, so
                        // "001234567890" becomes "1234567890"; shorter or equal values are used as
                        // stored. The add-contact and dial branches of onClick repeat the same
                        // trimming.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "") != null) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() > 10) {
                                distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").substring(PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() - 10);
                            } else {
                                distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                            }
                        } else {
                            distNumber1 = "";
                        }
                    } catch (Exception e) {
                        distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                        Crashlytics.logException(e);
                    }

                    distNumber.setText(distNumber1);
                    distEmail.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("#$#$^#$%distributor_email", ""));
                } else {
                    distDetails.setVisibility(View.GONE);
                }
            } else {
                distDetails.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The self-care entry uses a plain "Y" flag; tapping it calls settingSelfCare.
            String selfCareVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("selfcarevisibisett", "");
            if(selfCareVisibility.equalsIgnoreCase("Y")){
                selfcare.setVisibility(View.VISIBLE);
            }else{
                selfcare.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Warns when the feedback text is exactly 2000 characters long. The check runs in
        // afterTextChanged, so every edit that leaves the length at 2000 shows the toast again.
        feedbackEditText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (feedbackEditText.getText().length() == 2000) {
                    Toast.makeText(mContext, getResources().getString(R.string.max_char), Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            // chat_flag picks the bottom action. "Y" shows the chat entry with a blinking image
            // and hides the feedback submit button, "R" shows only the submit button, and any
            // other value, including a missing key, hides both.
            String showChat = PreferenceManager.getDefaultSharedPreferences(mContext).getString("chat_flag", "");

            if (showChat != null && showChat.equalsIgnoreCase("Y")) {
                chat_rel.setVisibility(View.VISIBLE);
                submitButtonContact.setVisibility(View.GONE);
                try {
                    // The animation load casts the context to BaseActivity; if the cast or load
                    // fails, the failure is logged and the image simply does not blink.
                    animBlink = AnimationUtils.loadAnimation((BaseActivity) mContext,
                            R.anim.blink);
                    chat_img.setAnimation(animBlink);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (showChat != null && showChat.equalsIgnoreCase("R")) {
                chat_rel.setVisibility(View.GONE);
                submitButtonContact.setVisibility(View.VISIBLE);
            } else {
                chat_rel.setVisibility(View.GONE);
                submitButtonContact.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Copies the invite title and description loaded by getSharedPreferences into the card;
     * onCreateView calls it right after that load.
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
     * Asks the server for a self-care session. The basic parameters gain the auth token, the
     * client id under both agentId and clientId, a millisecond timestamp as uniqueId, the
     * upper-cased language (the English preference when unset), and fixed mode, service and
     * urlType values. A new network helper is made per call, and the reply comes back to onResult
     * under SELF_CARE_PRE_LOGIN, which opens the web screen.
     */
    private void settingSelfCare() {

        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("agentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("uniqueId", System.currentTimeMillis());
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            params.put("mode", "APP");
            params.put("service", "postlogin");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            params.put("urlType", "SETTINGS");
            new AEPSNetworkRequestClass(ContactUsFragment.this, mContext)
                    .makePostRequestObjetMap(Constants.SELF_CARE_URL + "createSession", Boolean.TRUE, params, Constants.SELF_CARE_PRE_LOGIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the premium card from its preference keys and swaps the user icon for the premium icon
     * on a gray circle. It renders the FAQ as HTML, stores the video id in premvideoUrl, then
     * builds the thumbnail. It writes the same tk fields that setupTokenLayout uses.
     */
    private void setupPremTokenLayout(CardView cardTokenLayout) {
        try {
            tkTitle = cardTokenLayout.findViewById(R.id.ttvTitle);
            tkDesc = cardTokenLayout.findViewById(R.id.ttvSubtitle);
            tkBtn = cardTokenLayout.findViewById(R.id.btnGenerateToken);
            tkDisclaimer = cardTokenLayout.findViewById(R.id.ttvCharge);
            tkFaq = cardTokenLayout.findViewById(R.id.tvHowWorksh);
            ImageView ivUser = cardTokenLayout.findViewById(R.id.tiv_user);
            ivUser.setImageResource(R.drawable.ic_premium_icon);
            ivUser.setBackgroundResource(R.drawable.circle_gray);

            tkTitle.setText(pref.getString("premiumTokenFlowTitle", ""));
            tkDesc.setText(pref.getString("premiumTokenFlowDesc", ""));
            tkBtn.setText(pref.getString("premiumTokenFlowBtnTxt", ""));
            tkDisclaimer.setText(pref.getString("premiumTokenFlowDisclaimer", ""));
            tkFaq.setText(Html.fromHtml(pref.getString("premiumTokenFlowFaq", "")));
            premvideoUrl = pref.getString("premiumTokenFlowVideoLink","");
            setupPremiumYoutubeVideo(cardTokenLayout);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * With a non-empty id, loads that video's thumbnail into the card. A tap then releases any
     * player held by the host activity, clears iscareToken and opens the video through
     * openYoutube. With an empty id the video area is hidden. If the context is not a
     * ContactusActivityNew, the release step fails and is logged, but the video still opens.
     */
    private void setupPremiumYoutubeVideo(CardView cardTokenLayout) {
        try {
            frameThumnailprem = cardTokenLayout.findViewById(R.id.tubnailFrame);
            videoViewLLprem = cardTokenLayout.findViewById(R.id.videoViewLL);
            youtube_thumbnail_prem = (ImageView)cardTokenLayout.findViewById(R.id.youtube_thumbnail);
            if(!premvideoUrl.isEmpty()){
                // The stored value is placed into the thumbnail path, so it has to be a bare video
                // id rather than a full link.
                String img_url="https://img.youtube.com/vi/" + premvideoUrl + "/mqdefault.jpg";
                imageLoader.displayImage(img_url, youtube_thumbnail_prem, optionsvideo);
                youtube_thumbnail_prem.setOnClickListener(view -> {
                        try {
                            if(((ContactusActivityNew)mContext).player != null)
                            ((ContactusActivityNew)mContext).player.release();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        iscareToken = false;

                    KotlinCommonUtilityKt.openYoutube(requireActivity(),premvideoUrl);
                });
            }else
                videoViewLLprem.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Regular counterpart of setupPremTokenLayout. It fills the card from the tokenFlow keys,
     * keeps the layout's own icon, stores the video id in videoUrl, then builds the thumbnail.
     */
    private void setupTokenLayout(CardView cardTokenLayout) {
        try {
            tkTitle = cardTokenLayout.findViewById(R.id.ttvTitle);
            tkDesc = cardTokenLayout.findViewById(R.id.ttvSubtitle);
            tkBtn = cardTokenLayout.findViewById(R.id.btnGenerateToken);
            tkDisclaimer = cardTokenLayout.findViewById(R.id.ttvCharge);
            tkFaq = cardTokenLayout.findViewById(R.id.tvHowWorksh);

            tkTitle.setText(pref.getString("tokenFlowTitle", ""));
            tkDesc.setText(pref.getString("tokenFlowDesc", ""));
            tkBtn.setText(pref.getString("tokenFlowBtnTxt", ""));
            tkDisclaimer.setText(pref.getString("tokenFlowDisclaimer", ""));
            tkFaq.setText(Html.fromHtml(pref.getString("tokenFlowFaq", "")));
            videoUrl = pref.getString("tokenFlowVideoLink","");
            setupYoutubeVideo(cardTokenLayout);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Set by the regular thumbnail tap and read by onInitializationSuccess to decide whether the
     * player loads videoUrl or premvideoUrl.
     */
    boolean iscareToken = false,isPremiumCare=false;
    private void setupYoutubeVideo(CardView cardTokenLayout) {
        try {
            frameThumnail = cardTokenLayout.findViewById(R.id.tubnailFrame);
            videoViewLL = cardTokenLayout.findViewById(R.id.videoViewLL);
            youtube_thumbnail = (ImageView)cardTokenLayout.findViewById(R.id.youtube_thumbnail);

            if(!videoUrl.isEmpty()){
                String img_url="https://img.youtube.com/vi/" + videoUrl + "/mqdefault.jpg";
                imageLoader.displayImage(img_url, youtube_thumbnail, optionsvideo);
                // The tap releases any current player and marks the regular video for loading. It
                // then places youTubePlayerFragment into the activity's frame_fragment container
                // and also opens the video through openYoutube.
                youtube_thumbnail.setOnClickListener(view -> {
                        try {
                            if(((ContactusActivityNew)mContext).player != null)
                            ((ContactusActivityNew)mContext).player.release();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                            iscareToken = true;
                            isPremiumCare=false;
                            ((ContactusActivityNew)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, youTubePlayerFragment).commit();
                        KotlinCommonUtilityKt.openYoutube(requireActivity(),videoUrl);
                });
            }else
                videoViewLL.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Inflates the layout, sets pref and records that the contact screen was opened, then runs
     * initUI, which depends on pref. Afterwards it reads bot_type, sets the announcement drawable
     * as the image background, and loads and shows the invite texts. Because mContext comes from
     * onAttach, this has to run after attach.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_new, container, false);

        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        pref.edit().putBoolean("contact_us_screen", true).apply();

        initUI(view);

        try {
            bot_type=pref.getString("bot_type","2");
        } catch(Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ivSpiceAnim.setBackgroundResource(R.drawable.spice_announcement1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        getSharedPreferences();

        setData();

        return view;
    }


    /**
     * Dispatches by comparing the tapped view with the stored fields in separate if checks, so
     * every check is evaluated on each tap. Most branches first log an analytics event inside
     * their own try, so a tracking failure never stops the action. They then start a dialer,
     * contact inserter, email or share chooser, WhatsApp, or a server request.
     */
    @Override
    public void onClick(View v) {

        if (v == submitButtonContact) {
            showInputDialog();
        }

        // Both call frames and the main phone icon dial the custom care number, falling back to
        // the built-in number, so 12345 becomes "tel:12345". ACTION_DIAL only fills in the dialer
        // and does not place the call.
        if (v == frameCall1) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Phone dialed in contact us", "clicked",
                        "Phone dialed in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String dial = "tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


        // Self care only starts the session request; the web screen opens after onResult receives
        // a successful reply.
        if (v == selfcare) {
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

        if (v == btnInvite) {
            try {
                trackEvent(getClass().getSimpleName() +"- Refer Friends", "clicked",
                    "refer friends", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // Only whether shareImageUrl is empty matters here. A non-empty value shares the
                // fixed image from this app's content provider as an image share; otherwise a
                // plain text share is sent. Both carry the referral link as text.
                if (!shareImageUrl.equals("") && shareImageUrl.length() > 0) {
                    try {

                        sendIntent.setType("image/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://in.calnoria.provider/ShareImage.png"));
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Zentro Pay");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, referURL);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Zentro Pay");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, referURL);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // If no chooser can start, the outer catch shows a toast instead of letting the
                // exception escape.
                startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 1);

            } catch (Exception e) {
                Toast.makeText(mContext, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }

        }

        if (v == frameCall2) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Phone dialed in contact us", "clicked",
                        "Phone dialed in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String dial = "tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == frame_chat) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Chat option in contact us", "Clicked",
                        "Chat option in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                ((BaseActivity)mContext).trackEvent(getClass().getSimpleName() + "- Chat option in contact us", "Clicked" ,"Chat option in contact us", 1);
            } catch(Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // With bot_type "1", splits the agent name at the first space to get the first
                // name and cuts the stored mobile number to its last 10 characters, so
                // "001234567890" becomes "1234567890". A number shorter than 10 throws and is
                // logged. Other types call showbotDialog.
                if(bot_type.equalsIgnoreCase("1")) {
                    try {
                        String agentNameArray[] = pref.getString(Constants.AGENT_NAME, "").split(" ", 2);
                        String agentFirstName = agentNameArray[0];
                        String startsWith = agentFirstName != null ? agentFirstName : pref.getString(Constants.AGENT_NAME, "");

                        String mibilenumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "");
                        String visitorsUniqueID = "";
                        if (mibilenumber.length() == 10) {
                            visitorsUniqueID = mibilenumber;
                        } else if (mibilenumber.length() > 10) {
                            visitorsUniqueID = mibilenumber.substring(mibilenumber.length() - 10);

                        } else {
                            throw new IllegalArgumentException("word has less than 10 characters!");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    showbotDialog();
                }
            } catch(Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == chat_rel) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Chat option in contact us", "Clicked",
                        "Chat option in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Applies the same bot_type rule and mobile-number trimming as the chat card branch
            // above.
            if(bot_type.equalsIgnoreCase("1")) {

                try {
                    String agentNameArray[] = pref.getString(Constants.AGENT_NAME, "").split(" ", 2);
                    String agentFirstName = agentNameArray[0];
                    String startsWith = agentFirstName != null ? agentFirstName : pref.getString(Constants.AGENT_NAME, "");

                    String mibilenumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "");
                    String visitorsUniqueID = "";
                    if (mibilenumber.length() == 10) {
                        visitorsUniqueID = mibilenumber;
                    } else if (mibilenumber.length() > 10) {
                        visitorsUniqueID = mibilenumber.substring(mibilenumber.length() - 10);

                    } else {
                        throw new IllegalArgumentException("word has less than 10 characters!");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else{
                showbotDialog();
            }
        }

        if (v == chat_icon) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Chat option in contact us", "Clicked",
                        "Chat option in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The chat icon follows the same rule as chat_rel.
            if(bot_type.equalsIgnoreCase("1")) {

                try {
                    String agentNameArray[] = pref.getString(Constants.AGENT_NAME, "").split(" ", 2);
                    String agentFirstName = agentNameArray[0];
                    String startsWith = agentFirstName != null ? agentFirstName : pref.getString(Constants.AGENT_NAME, "");

                    String mibilenumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "");
                    String visitorsUniqueID = "";
                    if (mibilenumber.length() == 10) {
                        visitorsUniqueID = mibilenumber;
                    } else if (mibilenumber.length() > 10) {
                        visitorsUniqueID = mibilenumber.substring(mibilenumber.length() - 10);

                    } else {
                        throw new IllegalArgumentException("word has less than 10 characters!");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else{
                showbotDialog();
            }
        }
        if (v == frameEmail) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Email button clicked in contact us", "clicked",
                        "Email button clicked in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The subject is the queries string followed by "-" and the agent's BC id; if building
            // it throws, the subject keeps the plain string. The mail goes to the fixed help-desk
            // address, and a missing email app shows a toast.
            String subject = getResources().getString(R.string.spice_money_queries);
            try {
                String imei = CommonUtility.getImeiNumber(mContext);
                String mobileNumber = CommonUtility.getMobileNo(mContext);

                subject = subject + "-" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"helpdesk@zentropay.example"});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            try {
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.please_choose_app)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
        // Opens the system insert-contact screen with the helpline name and the custom care number
        // filled in; the user still confirms the save.
        if (v == addContact) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, "Zentro Pay Helpline");
                i.putExtra(ContactsContract.Intents.Insert.PHONE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if (v == addDistContact) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Add Distributor Number", "clicked",
                        "Add Distributor Number", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Trims the distributor number to its last 10 characters, as in initUI, before filling
            // it into the new contact.
            String distNumber1 = "";
            try {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "") != null) {
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() > 10) {
                        distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").substring(PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() - 10);
                    } else {
                        distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                    }
                } else {
                    distNumber1 = "";
                }
            } catch (Exception e) {
                distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                Crashlytics.logException(e);
            }
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, "Zentro Pay Helpline");
                i.putExtra(ContactsContract.Intents.Insert.PHONE, distNumber1);
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == imgWhatsapp) {
            try {
                // Splits the WhatsApp preference again and sends its second part with the greeting
                // "Hi"; a value without a number part throws and is logged.
                String[] whatsApparray = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dep_whatsapp_no", "").split("\\|");
                openWhatsApp("Hi", whatsApparray[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // Saves the fixed mobile helpline number under the helpline name; dialMobileIcon dials the
        // same number.
        if (v == addContactMobile) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, "Zentro Pay Helpline");
                i.putExtra(ContactsContract.Intents.Insert.PHONE, "09000000000");
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == sendEmail) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Email icon clicked in contact us", "clicked",
                        "Email icon clicked in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Uses the same subject rule as the email frame. Here any exception from the
                // chooser shows the no-client toast, not only ActivityNotFoundException.
                String subject = getResources().getString(R.string.spice_money_queries);
                try {
                    String imei = CommonUtility.getImeiNumber(mContext);
                    String mobileNumber = CommonUtility.getMobileNo(mContext);
                    subject = subject + "-" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"helpdesk@zentropay.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.please_choose_app)));
                } catch (Exception e) {
                    Toast.makeText(mContext, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // Same as the email icon, but addressed to the distributor email stored in preferences,
        // which is empty when the key is missing.
        if (v == sendDistEmail) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Distributor Email icon clicked in contact us", "clicked",
                        "Distributor Email icon clicked in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String subject = getResources().getString(R.string.spice_money_queries);
                try {
                    String imei = CommonUtility.getImeiNumber(mContext);
                    String mobileNumber = CommonUtility.getMobileNo(mContext);
                    subject = subject + "-" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{PreferenceManager.getDefaultSharedPreferences(mContext).getString("#$#$^#$%distributor_email", "")});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.please_choose_app)));
                } catch (Exception e) {
                    Toast.makeText(mContext, getResources().getString(R.string.email_client_not_installed), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == dialPhoneIcon) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Phone dialed in contact us", "clicked",
                        "Phone dialed in contact us", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String dial = "tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == dialDistNumber) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() +"- Distributor number dialed", "clicked",
                        "Distributor number dialed", 1l);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Trims the distributor number to its last 10 characters, as in initUI, before dialing
            // it.
            String distNumber1 = "";
            try {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "") != null) {
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() > 10) {
                        distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").substring(PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "").length() - 10);
                    } else {
                        distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                    }
                } else {
                    distNumber1 = "";
                }
            } catch (Exception e) {
                distNumber1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("%$@#^&#$^&%#distributor_number", "");
                Crashlytics.logException(e);
            }
            try {
                String dial = "tel:" + distNumber1;
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == dialPhoneIcon1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Phone dialed in contact us", "clicked", "Phone dialed in contact us");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Dials the secondary helpline. A value with the "contact helpline -" marker loses
                // its first 19 characters, so "Contact Helpline - 12345" dials 12345. Other values
                // are dialed whole, and if slicing throws the whole value is dialed.
                String dial = PreferenceManager.getDefaultSharedPreferences(mContext).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);

                try {
                    if (dial.toLowerCase().contains("contact helpline -")) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial.substring(19))));
                    } else {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial)));
                    }
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial)));
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        if (v == addContact1) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, "Zentro Pay Helpline");
                // Applies the same 19-character strip before saving the contact; on any failure
                // the catch saves the raw stored value instead.
                String dial = PreferenceManager.getDefaultSharedPreferences(mContext).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER);
                if (dial.toLowerCase().contains("contact helpline -"))
                    dial = dial.substring(19);
               i.putExtra(ContactsContract.Intents.Insert.PHONE, dial);
               startActivity(i);
            } catch (Exception e) {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, "Zentro Pay Helpline");
                i.putExtra(ContactsContract.Intents.Insert.PHONE, PreferenceManager.getDefaultSharedPreferences(mContext).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER));
                startActivity(i);
                Crashlytics.logException(e);
            }
        }

        if (v == dialMobileIcon) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000000")));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // The three extra rows dial the numbers stored by initUI, and tapping either the icon or
        // the label text works.
        if (v == mCallFirst || v == mTextCallFirst) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mFlightContact)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        if (v == mCallThird || v == mTextCallThird) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTravelContact)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == mCallSecond || v == mTextCallSecond) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mIRCTCContact)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // Fills the contact name with the row's visible label; for the third row that label
        // already includes the number after two spaces.
        if (v == mAddUserCallFirst) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, mTextCallFirst.getText());
                i.putExtra(ContactsContract.Intents.Insert.PHONE, mFlightContact);
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        if (v == mAddUserCallThird) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, mTextCallThird.getText());
                i.putExtra(ContactsContract.Intents.Insert.PHONE, mTravelContact);
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        if (v == mAddUserCallSecond) {
            try {
                Intent i = new Intent(Intent.ACTION_INSERT, Contacts.People.CONTENT_URI);
                i.putExtra(ContactsContract.Intents.Insert.NAME, mTextCallSecond.getText());
                i.putExtra(ContactsContract.Intents.Insert.PHONE, mIRCTCContact);
                startActivity(i);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Reports the screen name to analytics every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), "Contact us screen", "Contact us screen");
        } catch (Exception e) {

            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The boolean is the library's was-restored flag, so only a freshly created player is stored
     * on the host activity and loads a video. videoUrl loads when iscareToken is set and
     * premvideoUrl when isPremiumCare is set. The fullscreen state is copied onto the activity
     * each time it changes.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        try {
            if (!b) {
                ((ContactusActivityNew)mContext).player = player;
                if(iscareToken){
                    player.loadVideo(videoUrl);
                }if(isPremiumCare){
                    player.loadVideo(premvideoUrl);
                }
            }
            player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean b) {
                    ((ContactusActivityNew)mContext).fullScreen=b;
                }
            });

            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Single reply handler for every request this fragment sends, chosen by the tag passed with
     * the request. An empty response shows a generic error toast and stops. The token branches
     * come first, then feedback and self care; any other tag only checks whether it equals the
     * logout code.
     */
    @Override
    public void onResult(String response, String tag_json_obj) {
        try {
            if (TextUtils.isEmpty(response)) {
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
                return;
            }
            if (tag_json_obj.equalsIgnoreCase(RESULT_CODE_TOKEN_SERVICE)) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A status of "S" or "SU" opens the token bottom sheet with the raw response
                    // and mGCallback, so its helpline and regenerate buttons come back to this
                    // fragment.
                    if (object.optString("responseStatus").equalsIgnoreCase("S") ||
                            object.optString("responseStatus").equalsIgnoreCase("SU")) {
                        BtmTokenGenerated.Companion.newInstance(response, mGCallback, false).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "GenerateTokenBottomSheet");
                    } else {
                        try {
                            // getString throws when the code field is absent, which skips both
                            // logout and the alert; the failure is only logged.
                            String responseCode = object.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                AlertManagerKt.showAlertDialog(this, "", new JSONObject(response).optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (tag_json_obj.equalsIgnoreCase(RESULT_CODE_PREMIUM_TOKEN_SERVICE)) {
                try {
                    // Same handling as the regular token reply, but the sheet is created with the
                    // premium flag set to true.
                    JSONObject object = new JSONObject(response);
                    if (object.optString("responseStatus").equalsIgnoreCase("S") ||
                            object.optString("responseStatus").equalsIgnoreCase("SU")) {
                        BtmTokenGenerated.Companion.newInstance(response, mGCallback, true).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "GenerateTokenBottomSheet");
                    } else {
                        try {
                            String responseCode = object.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                AlertManagerKt.showAlertDialog(this, "", new JSONObject(response).optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


            else if (tag_json_obj.equalsIgnoreCase(Constants.RESULT_CODE_FEEDBACK_SERVICE)) {
                // Feedback status "S" shows a plain alert with the server text; any other status
                // passes the same text to showAlertDialogFinish with the context.
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.optString("responseStatus");
                    if (status.equalsIgnoreCase("S")) {
                        AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                    } else {
                        AlertManagerKt.showAlertDialogFinish(mContext, "", object.optString("responseDesc"));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (tag_json_obj == Constants.SELF_CARE_PRE_LOGIN) {
                // On status "S", the payload's aggUrl and token open SelfcareWebActivity with an
                // empty lead URL; a missing payload throws inside and is logged. Failure messages
                // are read from responseDescription, not from responseDesc as in the other
                // branches.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        try {
                            JSONObject object = jsonObject.optJSONObject("payload");
                            Intent mIntent = new Intent(mContext, SelfcareWebActivity.class);
                            mIntent.putExtra("url", object.optString("aggUrl"));
                            mIntent.putExtra("token", object.optString("token"));
                            mIntent.putExtra("leadURL", "");
                            mIntent.putExtra("title", "Self care");
                            startActivity(mIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            String responseCode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                AlertManagerKt.showAlertDialog(this, "", new JSONObject(response).optString("responseDescription"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // For an unknown tag, the only action is a logout when the tag itself equals
                    // the logout code.
                    if (tag_json_obj.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Recoverable player errors show the library's error dialog with request code 333, which
     * onActivityResult uses to initialize both players again; other errors show a toast.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        try {
            if (youTubeInitializationResult.isUserRecoverableError()) {
                youTubeInitializationResult.getErrorDialog(this.getActivity(), 333).show();
            } else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Callback handed to the token bottom sheet. Dialing is skipped when the fragment is no longer
     * added or has no activity, because startActivity needs an attached fragment.
     */
    private final GenericCallback mGCallback = new GenericCallback() {
        @Override
        public void onCallHelpline(@NotNull String number) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Token Generate call number", "clicked", "Contact us token call number");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if(isAdded() && getActivity() != null) {
                    String dial = "tel:" + number;
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public void onRegenerateToken() {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "_Token Regenerate", "clicked", "Contact us regenerate token");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ContactUsFragment.this.getCallToken();
        }
    };

    /**
     * Posts the regular call-token request with the basic parameters plus request mode, auth
     * token, client id and BC agent id. The shared requestAeps helper is created on first use, and
     * the reply reaches onResult under RESULT_CODE_TOKEN_SERVICE.
     */
    public void getCallToken() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("reqMode", "APP");
            params.put("token", CommonUtility.getAuth());
            params.put("clientId", pref.getString("client_id", ""));
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            if (requestAeps == null) {
                requestAeps = new AEPSNetworkRequestClass(ContactUsFragment.this, mContext);
            }

            requestAeps.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "get/callToken/v1", Boolean.TRUE, params, RESULT_CODE_TOKEN_SERVICE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the same parameters to the premium-token endpoint with the premium tag, so onResult
     * opens the sheet in premium mode.
     */
    public void getPremCallToken() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("reqMode", "APP");
            params.put("token", CommonUtility.getAuth());
            params.put("clientId", pref.getString("client_id", ""));
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            if (requestAeps == null) {
                requestAeps = new AEPSNetworkRequestClass(ContactUsFragment.this, mContext);
            }

            requestAeps.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "get/premiumToken/v1", Boolean.TRUE, params, RESULT_CODE_PREMIUM_TOKEN_SERVICE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Sends queryInput as feedbackDesc, along with the auth token and BC agent id, through
     * NetworkRequestClass, which is created once and reused. The map is rebuilt on each call and
     * kept in the field. The reply arrives in onResult under the feedback tag.
     */
    public void hitFeedbackService() {
        try {
            if (request == null) {
                request = new NetworkRequestClass(ContactUsFragment.this, mContext);
            }
            map = CommonUtility.getBasicUrlParams(mContext);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("feedbackDesc", queryInput);

            request.makePostRequest(Constants.FEEDBACK_URL, Boolean.TRUE, map, Constants.RESULT_CODE_FEEDBACK_SERVICE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens a WhatsApp chat link only when the WhatsApp package is installed, otherwise shows a
     * toast. Phone and text go into the query string as given, so "12345" and "Hi" give
     * phone=12345 and text=Hi.
     */
    public void openWhatsApp(String text, String number) {
        try {
            if (CommonUtility.appInstalledOrNot(mContext, "com.whatsapp")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone="+number +"&text="+text));
                mContext.startActivity(sendIntent);
            } else {
                Toast.makeText(mContext, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the feedback dialog. Submitting empty or all-space text shows a toast and returns
     * early, leaving the dialog open for another try. Valid text is stored in queryInput, tracked
     * and sent through hitFeedbackService, then the dialog is dismissed. Cancel only dismisses.
     * Every exit of the callback returns null.
     */
    public void showInputDialog() {
        try {
            QueryDialog queryDialog = new QueryDialog(mContext);
            queryDialog.setTitle(getString(R.string.feedback_query));
            // The dialog's buttons exist once it shows, so their words are set after show().
            queryDialog.show();
            queryDialog.setPositiveText(getResources().getString(R.string.submit));
            queryDialog.setNegativeText(getResources().getString(R.string.cancel));

            queryDialog.setCallback((isSubmitted, query) -> {
                if (isSubmitted){
                    try {
                        queryInput= query;

                        // The first check catches the empty string, the second catches text made
                        // only of spaces such as "   ".
                        if (queryInput.isEmpty()) {
                            Toast.makeText(mContext, getResources().getString(R.string.write_feedback), Toast.LENGTH_LONG).show();
                            return null;
                        } else if (queryInput.trim().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.write_feedback), Toast.LENGTH_LONG).show();
                            return null;
                        } else {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Query sent in contact us", "clicked",
                                        "Query sent in contact us", 1l);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            hitFeedbackService();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }

                    // Reached only after a non-blank query was sent; an exception from dismissing
                    // is ignored.
                    try {
                        queryDialog.dismiss();
                    } catch (Exception e) {
                    }
                }

                else{
                    try {
                        queryDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333 is the request code given to the player error dialog. On return, both player
        // fragments are initialized again with the key read from preferences, and a success comes
        // back to onInitializationSuccess.
        if(requestCode==333){
            try {

                youTubePlayerFragment.initialize(pref.getString("3445df45fvideo_service2ssed45edd34",""),this);
                youTubePlayerFragmentPrem.initialize(pref.getString("3445df45fvideo_service2ssed45edd34",""),this);

            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Fragment-level tracker used by the invite branch; it forwards category, action and label to
     * the analytics helper and ignores value.
     */
    public void trackEvent(String category, String action, String label, long value) {
        try {
            MudraApplication.setGoogleEvent(category, action, label);
        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Player fragments created with the fragment instance. The regular one is placed in the
     * activity's frame when its thumbnail is tapped, and both are initialized again after a
     * recoverable player error.
     */
    private YouTubePlayerSupportFragmentX youTubePlayerFragment = YouTubePlayerSupportFragmentX.newInstance();
    private YouTubePlayerSupportFragmentX youTubePlayerFragmentPrem = YouTubePlayerSupportFragmentX.newInstance();
    /**
     * Video ids from preferences, set by the token card setups and read by the thumbnail taps and
     * player initialization; an empty id hides that card's video area.
     */
    private String videoUrl="",premvideoUrl="";
}
