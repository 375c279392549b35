/*
 * Shows an invite screen from which an agent shares a referral link, and optionally a customer-app
 * referral, through the Android share chooser. onCreate binds the views, then reads a stored flag.
 * On "Y" it shows a progress view and posts a referral request; the JSON reply reaches onResult,
 * which fills and reveals the customer section. Otherwise the dashboard card is hidden. The invite
 * text and referral URL come from default shared preferences, and both share buttons launch a
 * chooser with request code 1, which onActivityResult answers by starting an upload service.
 * Nearly every step has its own try/catch that logs to Crashlytics, so one failure leaves the rest
 * of the screen working.
 */
package spice.mudra.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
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
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * This Screen is used To Invite A Friend by Sharing the Agent Referral Link
 */
public class InviteActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {
    /**
     * referURL and the two invite texts are filled by getSharedPreferences. shareImageUrl is only
     * tested for emptiness to choose an image or text share; the image itself always comes from a
     * fixed content URI.
     */
    private String referURL, inviteTitle, invitedDescription, shareImageUrl, applicationName;
    private LinearLayout btnInvite, btnCustomerInvite;
    /**
     * Filled only from the payload of a successful referral reply in onResult. They stay null when
     * the flag is off or the request fails.
     */
    private String customerUrl, customerUrlText, customerTitle;
    private ImageView ivSpiceAnim, ivCustomerGift;
    private TextView toolbarTitleText, tvTitle, tvSubtitle, tvCustomerTitle, tvCustomerDesc;
    /**
     * frameAnimation1 holds the customer gift frame animation, which is started once the referral
     * reply succeeds.
     */
    private AnimationDrawable frameAnimation1, frameAnimation2;
    private ImageView backArrowImage, wallet_icon;
    private Toolbar mToolbar;
    private CardView dashboard_card;
    /**
     * rel_progress is shown while the referral request is pending, and relCustomer replaces it on
     * a successful reply.
     */
    private RelativeLayout rel_progress,relCustomer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Must run before the flag check below, because that branch touches rel_progress and
        // relCustomer, which initViews looks up.
        initViews();

        try {

            // The default "" means a missing flag takes the else branch and hides the dashboard
            // card.
            String referalFlag =
                    PreferenceManager.getDefaultSharedPreferences(this).getString(
                            "referal_flag", "");

            // The match ignores case, so "y" also enables the customer referral section. The
            // section stays hidden behind the progress view until onResult succeeds.
            if (referalFlag != null && referalFlag.equalsIgnoreCase(
                    "Y")) {
                rel_progress.setVisibility(View.VISIBLE);
                relCustomer.setVisibility(View.GONE);
                hitReferalApi();
            } else {
                dashboard_card.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Preferences must be loaded before setData, or the title and subtitle would be set to
        // null.
        getSharedPreferences();
        setData();

        try {
            // Only sets the drawable as the background; no animation is started on this view here.
            ivSpiceAnim.setBackgroundResource(R.drawable.spice_announcement1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Referral API hit
     */
    private void hitReferalApi() {
        try {
            // Starts from the shared base request parameters and adds the auth token and the
            // stored BC agent id. The agent id is an empty string when it has never been saved.
            HashMap<String, Object> hashmap = CommonUtility.getBasicUrlParamsJson(this);
            hashmap.put("token", CommonUtility.getAuth());
            hashmap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
            // Tags the request with Constants.RESULT_REFERAL_API; onResult only handles a reply
            // whose resultCode equals this tag.
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.REFERAL_API, true, hashmap, Constants.RESULT_REFERAL_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void initViews() {
        try {
            mToolbar = findViewById(R.id.toolbar);
            // The toolbar is installed as the action bar, so a home press reaches
            // onOptionsItemSelected.
            setSupportActionBar(mToolbar);
            toolbarTitleText = findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.invite_screen_title));
            wallet_icon = findViewById(R.id.wallet_icon);
            backArrowImage = findViewById(R.id.back_arrow);
            btnInvite = findViewById(R.id.btnInvite);
            tvSubtitle = findViewById(R.id.tvSubtitle);
            tvTitle = findViewById(R.id.tvTitle);
            dashboard_card = findViewById(R.id.dashboard_card);
            rel_progress = findViewById(R.id.rel_progress);
            relCustomer = findViewById(R.id.relCustomer);
            tvCustomerDesc = findViewById(R.id.tvCustomerDesc);
            tvCustomerTitle = findViewById(R.id.tvCustomerTitle);
            btnCustomerInvite = findViewById(R.id.btnCustomerInvite);
            ivCustomerGift = findViewById(R.id.ivCustomerGift);

            ivSpiceAnim = findViewById(R.id.ivSpiceAnim);
            // The wallet icon is hidden on this screen; the back arrow and both share buttons
            // route to onClick.
            wallet_icon.setVisibility(View.GONE);
            backArrowImage.setOnClickListener(this);
            btnInvite.setOnClickListener(this);
            btnCustomerInvite.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void setData() {
        try {
            tvTitle.setText(inviteTitle);
            tvSubtitle.setText(invitedDescription);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * METHOD TO SHARE LINK VIA OTHER APPS
     */
    private void shareViaOtherApps() {
        try {
            PackageManager pm = getPackageManager();

            // Explicit intent that carries the referral URL and opens the chooser. Matching apps
            // below overwrite its component and type, so when several match, the last one in
            // resInfo wins.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, referURL);
            i.putExtra(Intent.EXTRA_SUBJECT, "Subject email");
            i.setType("text/plain");


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            Intent openInChooser = Intent.createChooser(i, "Share using");

            // Lists every activity that accepts plain-text ACTION_SEND, with no extras set, so the
            // query is not narrowed by content.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            List<LabeledIntent> intentList = new ArrayList<>();
            for (int ii=0; ii < resInfo.size(); ii++) {
                // Extract the label, append it, and repackage it in a LabeledIntent
                ResolveInfo ri = resInfo.get(ii);
                String packageName = ri.activityInfo.packageName;


                // A package whose name contains any listed substring is not added as an extra
                // entry; it only reconfigures intent i. All other packages become labeled entries
                // placed ahead of the chooser's own targets.
                if (packageName.contains("twitter") || packageName.contains("com.facebook.katana") || packageName.contains("mms") || packageName.contains("android.gm") || packageName.contains("whatsapp") || packageName.contains("android.apps") || packageName.contains("android.email")) {

                    if(!shareImageUrl.equals("") && shareImageUrl.length() > 0) {
                        i.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        i.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://in.calnoria.provider/ShareImage.png"));
                        i.putExtra(Intent.EXTRA_TEXT, referURL);
                        i.setType("image/*");
                    } else {
                        i.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, referURL);
                        i.setType("text/plain");
                    }

                } else {
                    Intent intent = new Intent();

                    applicationName = ri.activityInfo.name;

                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, referURL);
                    intent.setType("text/plain");

                    // Keeps the app's own label and icon, so the extra entry looks like a normal
                    // chooser target.
                    LabeledIntent ilabel = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);
                    intentList.add(ilabel);
                }
            }
            // convert intentList to array
            LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

            // EXTRA_INITIAL_INTENTS puts these labeled intents in front of the targets the chooser
            // resolves for i.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

            startActivity(openInChooser);


        } catch (Exception e) {
            // Any failure while building or starting the chooser is reported as no matching app,
            // whatever its real cause.
            Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow is tested separately with no else, and then falls through the button
        // checks below without matching either.
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
            if (view == btnCustomerInvite) {

                try {
                    // The tracking call sits in its own try so that an analytics failure cannot
                    // block the share.
                    trackEvent(this, "Customer Refer Friends", "clicked", "customer refer friends", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    if (!shareImageUrl.equals("") && shareImageUrl.length() > 0) {
                        try {
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://in.calnoria.provider/ShareImage.png"));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Customer App");
                            intent.putExtra(Intent.EXTRA_TEXT, customerUrlText);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Customer App");
                            intent.putExtra(Intent.EXTRA_TEXT, customerUrlText);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // Request code 1 is what onActivityResult watches for, to start the upload
                    // after sharing.
                    startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

                } catch (Exception e) {
                    Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
                }

            } else if (view == btnInvite) {

                try {
                    trackEvent(this, "Refer Friends", "clicked", "refer friends", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Same branching as the customer share, but it sends the agent referral URL
                    // with a different subject.
                    if (!shareImageUrl.equals("") && shareImageUrl.length() > 0) {
                        try {
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://in.calnoria.provider/ShareImage.png"));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Acme Wallet");
                            intent.putExtra(Intent.EXTRA_TEXT, referURL);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "You have been invited to use Acme Wallet");
                            intent.putExtra(Intent.EXTRA_TEXT, referURL);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // Shares request code 1 with the customer button, so onActivityResult cannot
                    // tell which button started the share.
                    startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

                } catch (Exception e) {
                    Toast.makeText(this, "No application found to perform this action", Toast.LENGTH_LONG).show();
                }
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen name on every resume, including a return from the share chooser.
            MudraApplication.setScreenName(this, InviteActivity.class.getSimpleName(), InviteActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs for any resultCode, because chooser shares often come back without RESULT_OK. It
        // always sends referURL with type INVITE, even after a customer share.
        if (requestCode == 1) {
            try {
                Intent uploadService = new Intent(this, UploadAWSData.class);
                uploadService.putExtra("REFERRAL_URL", referURL);
                uploadService.putExtra("UPLOAD_TYPE", "INVITE");
                startService(uploadService);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void getSharedPreferences() {
        try {
            // Read the invite content from shared preferences
            referURL = PreferenceManager.getDefaultSharedPreferences(this).getString("refferUrl", "");
            inviteTitle = PreferenceManager.getDefaultSharedPreferences(this).getString("inviteTitle", "");
            invitedDescription = PreferenceManager.getDefaultSharedPreferences(this).getString("invitedDescription", "");
            shareImageUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("shareImageUrl", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * EVENT TRACKING
     */
    public void trackEvent(Context context, String category, String action, String label, long value) {
        try {
            // Only category, action and label are forwarded; the context and value arguments are
            // not used.
            MudraApplication.setGoogleEvent(category, action, label);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // android.R.id.home is the toolbar up button, and pressing it behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // The whole reply is parsed first. optString returns "" for a missing key, so the
            // status checks below cannot hit a null.
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("responseCode");
            String message = jsonObject.optString("responseDesc");
            String responseStatus = jsonObject.optString("responseStatus");

            if (resultCode.equalsIgnoreCase(Constants.RESULT_REFERAL_API)) {

                // Only the status "SU" counts as success. Any other status, including an empty
                // one, goes to the logout or alert path.
                if (responseStatus.equalsIgnoreCase("SU")) {

                    try {
                        // Starts the gift frame animation in its own try, so a cast or drawable
                        // failure still lets the payload below fill the text.
                        ivCustomerGift.setBackgroundResource(R.drawable.customer_annim);
                        frameAnimation1 = (AnimationDrawable) ivCustomerGift.getBackground();
                        frameAnimation1.start();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        rel_progress.setVisibility(View.GONE);
                        relCustomer.setVisibility(View.VISIBLE);
                    // The payload is read as a string and parsed again. If it is a nested object,
                    // optString gives its JSON text, which parses back to the same fields.
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    customerUrl = jsonObject1.optString("url");
                    customerUrlText = jsonObject1.optString("urlText");
                    customerTitle = jsonObject1.optString("referTitle");

                        if (customerTitle != null && customerTitle.length() > 0) {

                            // The title is split on a literal pipe. For example, "Refer|Earn" puts
                            // "Refer" in the title and "Earn" in the description. A title without
                            // a pipe only fills the description, and the title keeps its layout
                            // text.
                            if (customerTitle.contains("|")) {
                                String[] split = customerTitle.split("\\|");
                                tvCustomerTitle.setText(split[0]);
                                tvCustomerDesc.setText(split[1]);
                            } else {
                                tvCustomerDesc.setText(customerTitle);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    try {
                    // The logout code clears the task and logs the user out. Any other failure
                    // shows the server's responseDesc, and dismissing that alert finishes this
                    // screen.
                    if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }else {
                        AlertManagerKt.showAlertDialog(InviteActivity.this, "", message, () -> {
                            InviteActivity.this.finish();
                            return null;
                        });
                    }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
