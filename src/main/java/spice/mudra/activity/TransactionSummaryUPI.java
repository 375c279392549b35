/*
 * Shows the outcome of an add-money UPI request and, while the request waits on the payer, polls
 * the server until a final answer arrives or a countdown runs out. onCreate branches on the
 * TRANSTYPE extra. For UPI_INSTANT it paints success or failure straight from the STATUS_TYPE
 * extra. Otherwise it reads a parcelled response and, on SU, starts two CountDownTimers: one
 * drives the arc countdown, the other calls getUPIStatus at a set interval. Replies return through
 * onResult keyed by request code, and a final code cancels both timers and the animation before
 * repainting. Back and cancel stop the timers through onBackPressed, then back, cancel and home
 * either finish, refresh the balance and finish, or reopen the dashboard.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.model.TrasactionStatusUPIResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.ArcProgress;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class TransactionSummaryUPI extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    private Button homeButton;
    private Toolbar mToolbar;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    View view;
    TextView toolbarTitleText, trans_amount, trans_id;
    /**
     * Parcelled result of the initial UPI request, read only on the non-instant path of onCreate.
     */
    TrasactionStatusUPIResponse response;
    TextView amountUpi, idNumb, recharge_text, reasonText;
    SharedPreferences pref;
    ImageView backArrowImage, walletIcon;
    TextView walletBalance;
    LinearLayout timerLayout,layoutOffer;
    RelativeLayout dateTimeLayout,amountLayout;
    ArcProgress seekArcComplete;
    /**
     * yourCountDownTimer fires the status polls and seekBarTimer drives the arc and the mm:ss
     * label. Both must be cancelled once a final status is shown, or seekBarTimer's onFinish would
     * repaint the pending state over it.
     */
    CountDownTimer yourCountDownTimer,seekBarTimer;
    RelativeLayout cancelRequestLayout;
    TextView waitTimeRequest, timeTransaction,amountStatus,transIdText,pendingStatus,transStatus;
    /**
     * Looping vertical bob on the status image while the request is pending; cancelled whenever a
     * final or pending-timeout state is painted.
     */
    TranslateAnimation mAnimation;
    /**
     * Taken from the AMOUNT extra; shown after the currency symbol and sent with every upload.
     */
    String amountPaid = "";
    ImageView upiStatusImg,bannerIcon,transStatusImage,shadow1;
    /**
     * Taken from the transId extra; sent in every status poll and upload, and shown in the
     * transaction-id label.
     */
    String transId = "";
    private boolean shouldRateDialogShow;
    /**
     * Set from the isFromFlash extra; when true, leaving the screen refreshes the balance and
     * finishes instead of opening the dashboard.
     */
    private boolean isFromFlashSale = false;

    /**
     * Receives every network reply made with this activity as listener and dispatches on
     * resultCode. Status polls, balance fetches and the bot request all land here, but only the
     * first two are handled.
     */
    @Override
    public void onResult(String result, String resultCode) {
        JSONObject jObject = null;
        try {
            // Status poll reply. A null body, a non-SU responseStatus or an unknown responseCode
            // changes nothing, so the poll timer keeps running and the next tick asks again.
            if (resultCode.equalsIgnoreCase(Constants.FETCH_UPI_STATUS)) {

                if (result == null)
                    return;

                jObject = new JSONObject(result);
                // session validation
                if (jObject.optString("isLogout").equalsIgnoreCase("1")) {
                    // A server-flagged logout ends the session before any status handling.
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    return;
                }

                if (jObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        // "000" is the final success: stop the animation and both timers, then
                        // show the tick, the amount and the time.
                        if (jObject.optString("responseCode").equalsIgnoreCase("000")) {
                            try {
                                if (mAnimation!= null) {
                                    mAnimation.cancel();
                                }
                            }catch (Exception e)
                            {Crashlytics.logException(e);}
                            // Without these cancels the poll timer would keep sending requests,
                            // and seekBarTimer's onFinish would later switch the view to the
                            // pending layout.
                            try {
                                if (yourCountDownTimer != null) {
                                    yourCountDownTimer.cancel();
                                }
                                if (seekBarTimer != null) {
                                    seekBarTimer.cancel();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // Same success layout that onCreate paints for an instant success,
                            // except the transaction-id label is set even when transId is empty.
                            try {
                                seekArcComplete.setProgress(0);
                                waitTimeRequest.setText(String.format("%02d:%02d",0,0));
                                seekArcComplete.setVisibility(View.GONE);
                                upiStatusImg.setImageResource(R.drawable.motion_tick);
                                shadow1.setVisibility(View.GONE);
                                transStatus.setVisibility(View.GONE);
                                timerLayout.setVisibility(View.GONE);
                                amountUpi.setText(getResources().getString(R.string.Rs)+amountPaid);
                                pendingStatus.setVisibility(View.VISIBLE);
                                amountUpi.setVisibility(View.VISIBLE);
                                layoutOffer.setVisibility(View.VISIBLE);
                                amountStatus.setVisibility(View.VISIBLE);
                                homeButton.setVisibility(View.VISIBLE);
                                pendingStatus.setText(getResources().getString(R.string.spice_money));
                                amountLayout.setVisibility(View.GONE);
                                cancelRequestLayout.setVisibility(View.GONE);
                                dateTimeLayout.setVisibility(View.VISIBLE);
                                transIdText.setText(getResources().getString(R.string.transId)+" "+transId);
                                timeTransaction.setText(getDateTime());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jObject.optString("responseCode").equalsIgnoreCase("001")) {
                            try {
                                if (yourCountDownTimer != null) {
                                    yourCountDownTimer.cancel();
                                }
                                if (seekBarTimer != null) {
                                    seekBarTimer.cancel();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                if (mAnimation!= null) {
                                    mAnimation.cancel();
                                }
                            }catch (Exception e)
                            {Crashlytics.logException(e);}
                            try {
                                seekArcComplete.setProgress(0);
                                waitTimeRequest.setText(String.format("%02d:%02d",0,0));
                                seekArcComplete.setVisibility(View.GONE);
                                upiStatusImg.setImageResource(R.drawable.failed_new);
                                shadow1.setVisibility(View.GONE);
                                transStatus.setVisibility(View.GONE);
                                timerLayout.setVisibility(View.GONE);
                                pendingStatus.setVisibility(View.VISIBLE);
                                amountUpi.setVisibility(View.GONE);
                                layoutOffer.setVisibility(View.VISIBLE);
                                amountStatus.setVisibility(View.VISIBLE);
                                homeButton.setVisibility(View.VISIBLE);
                                pendingStatus.setText(getResources().getString(R.string.declined_upi));
                                amountStatus.setText(getResources().getString(R.string.transaction_failed));
                                amountLayout.setVisibility(View.GONE);
                                cancelRequestLayout.setVisibility(View.GONE);
                                dateTimeLayout.setVisibility(View.VISIBLE);
                                transIdText.setText(getResources().getString(R.string.transId)+" "+transId);
                                timeTransaction.setText(getDateTime());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jObject.optString("responseCode").equalsIgnoreCase("002")) {
                            transStatusImage.setImageResource(R.drawable.rqst_sent);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Runs for every SU reply, including "002", so each pending poll also starts
                    // an upload carrying that responseCode.
                    try {
                        uploadData(jObject.optString("responseCode"),amountPaid,"Add Money UPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            else if (resultCode == Constants.FETCH_AGENT_BALANCE_CODE) {
                // throws on a response that is not valid JSON
                new JSONObject(result);
                try {
                    handleBalanceFetchResponse(result);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the agent-balance request. Its reply comes back to onResult under
     * FETCH_AGENT_BALANCE_CODE and is stored by handleBalanceFetchResponse.
     */
    private void getBalance()
    {
        try {

            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            SharedPreferences defSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            jsonParams.put("bcAgentId", defSharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest objNetworkTask = new CustomDialogNetworkRequest(this, this);
            objNetworkTask.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, jsonParams, Constants.FETCH_AGENT_BALANCE_CODE,"");


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Parses the balance reply with Gson and, on SU only, writes three balance figures into the
     * default preferences; any other status leaves the stored values as they were.
     */
    private void handleBalanceFetchResponse(String Balanceresult)
    {
        try {
            Gson gson = new Gson();
            GetBalance mGetBalance = gson.fromJson(Balanceresult, GetBalance.class);


            if (!mGetBalance.getResponseStatus().equalsIgnoreCase("SU")) {

                return;
            }

            // The init balance is written synchronously with commit; the other two use apply and
            // are written in the background.
            pref.edit().putString(Constants.INIT_BALANCE, mGetBalance.getPayload().getAgentBal()).commit();
            pref.edit().putString("settlementTotalBalSplitWalelt@#$345", mGetBalance.getPayload().getTotalBalance()).apply();
            pref.edit().putString("settlemenBalanceSplitWalelt@#$234", mGetBalance.getPayload().getSettlementBalance()).apply();

        }catch (Exception e)
        {Crashlytics.logException(e);}
    }

    /**
     * Formats the current device time as a 12-hour hour and minute, then the AM/PM marker after a
     * colon, then day, short month name and year. The default locale is used, so month names and
     * markers follow the device language.
     */
    private String getDateTime()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:a, dd MMM yyyy");
        return sdf.format(new Date());
    }

    /**
     * Posts a "payment successful" message to an external bot endpoint addressed by login id and
     * first name. The reply arrives in onResult under BOT_STATUS, which onResult does not handle.
     */
    public void updateBotStatus() {
        try {

            // split(" ", 2)[0] keeps only the first word, so a name "A B C" yields "A".
            String firstName = pref.getString(Constants.AGENT_NAME, "").split(" ", 2)[0];
            if (firstName == null)
                firstName = pref.getString(Constants.AGENT_NAME, "");
            String urlPath = "https://api.motion.ai/messageHuman";
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("bot", "YOUR_BOT_ID");
            jsonParams.put("key", "YOUR_BOT_API_KEY");
            jsonParams.put("msg", "Your payment is successful");
            // Recipient id joins a fixed prefix, the login_show preference and the first name,
            // with "|" before the name.
            jsonParams.put("to", "YOUR_BOT_ID" + "_custom_" + pref.getString("login_show", "")+"|"+firstName);

            CustomDialogNetworkRequest objNetworkTask = new CustomDialogNetworkRequest(this, this);
            objNetworkTask.makePostRequestObjetMapWithoutPinning(urlPath, false, jsonParams, Constants.BOT_STATUS, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary_upi);

        try {

            mToolbar = findViewById(R.id.toolbar);

            setSupportActionBar(mToolbar);
            // The title and wallet widgets are looked up from the toolbar's root view; the wallet
            // balance is hidden on this screen.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.upi_request_status));
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            try
            {
                imageLoader = ImageLoader.getInstance();
                // Banner image options: memory and disk cache, stretched to the view, and the same
                // placeholder both while loading and on failure.
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .showImageOnLoading(R.drawable.placeholder_bannner)
                        .showImageOnFail(R.drawable.placeholder_bannner)
                        .cacheOnDisk(true).considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
            }catch (Exception e)
            {Crashlytics.logException(e);}
            try {
                isFromFlashSale = getIntent().getBooleanExtra("isFromFlash",false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            // pref must be set here, before the banner code and the later timer and balance
            // handlers read it.
            pref = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryUPI.this);

            idNumb = findViewById(R.id.idNumb);
            trans_amount = findViewById(R.id.trans_amount);
            trans_id = findViewById(R.id.trans_id);
            transStatus = findViewById(R.id.trans_status);
            amountUpi = findViewById(R.id.amountUpi);
            amountStatus = findViewById(R.id.amountStatus);
            recharge_text = findViewById(R.id.recharge_text);
            upiStatusImg = findViewById(R.id.upiStatusImg);
            timerLayout = findViewById(R.id.timerLayout);
            pendingStatus = findViewById(R.id.pendingStatus);
            amountLayout = findViewById(R.id.amountLayout);
            dateTimeLayout = findViewById(R.id.dateTimeLayout);
            timeTransaction = findViewById(R.id.timeTransaction);
            transIdText = findViewById(R.id.transIdText);
            bannerIcon = findViewById(R.id.bannerIcon);
            layoutOffer = findViewById(R.id.layoutOffer);
            transStatusImage = findViewById(R.id.trans_status_image);
            shadow1 = findViewById(R.id.shadow1);
            seekArcComplete = findViewById(R.id.seekBar1);
            cancelRequestLayout = findViewById(R.id.cancelRequestLayout);
            waitTimeRequest = findViewById(R.id.waitTimeRequest);

            // set listeners
            cancelRequestLayout.setOnClickListener(this);

            // Animation
            try {
                // Moves the image from 0 to 10% of the parent's height downward. With a 1 s
                // duration, infinite repeat and reverse mode it bobs up and down until cancelled.
                mAnimation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 0.1f);

                mAnimation.setDuration(1000);
                mAnimation.setRepeatCount(-1);
                mAnimation.setRepeatMode(Animation.REVERSE);
                mAnimation.setInterpolator(new LinearInterpolator());
                upiStatusImg.setAnimation(mAnimation);
            }catch (Exception e)
            {Crashlytics.logException(e);}

            homeButton = findViewById(R.id.home);
            homeButton.setOnClickListener(this);


            // TRANSTYPE must be present: a null extra throws here and the outer catch logs it,
            // leaving the rest of setup undone.
            if (getIntent().getStringExtra("TRANSTYPE").equalsIgnoreCase("UPI_INSTANT"))
            {
                // The instant path takes its result from the intent alone; no polling is started.
                amountPaid = getIntent().getStringExtra("AMOUNT");
                transId = getIntent().getStringExtra("transId");

                try {
                    if (yourCountDownTimer != null) {
                        yourCountDownTimer.cancel();
                    }
                    if (seekBarTimer != null) {
                        seekBarTimer.cancel();
                    }
                }catch (Exception e)
                {Crashlytics.logException(e);}


                // STATUS_TYPE "success", in any case, paints success; any other non-null value
                // paints the failure layout.
                if (getIntent().getStringExtra("STATUS_TYPE").equalsIgnoreCase("success"))
                {
                    try {
                        if (mAnimation!= null) {
                            mAnimation.cancel();
                        }
                    }catch (Exception e)
                    {Crashlytics.logException(e);}


                    try {

                        seekArcComplete.setProgress(0);
                        waitTimeRequest.setText(String.format("%02d:%02d",0,0));
                        seekArcComplete.setVisibility(View.GONE);
                        upiStatusImg.setImageResource(R.drawable.motion_tick);
                        shadow1.setVisibility(View.GONE);
                        transStatus.setVisibility(View.GONE);
                        timerLayout.setVisibility(View.GONE);
                        amountUpi.setText(getResources().getString(R.string.Rs)+amountPaid);
                        pendingStatus.setVisibility(View.VISIBLE);
                        amountUpi.setVisibility(View.VISIBLE);
                        layoutOffer.setVisibility(View.VISIBLE);
                        amountStatus.setVisibility(View.VISIBLE);
                        homeButton.setVisibility(View.VISIBLE);
                        pendingStatus.setText(getResources().getString(R.string.spice_money));
                        amountLayout.setVisibility(View.GONE);
                        cancelRequestLayout.setVisibility(View.GONE);
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        // The transaction-id label is only filled when transId is non-empty;
                        // otherwise the layout's own text stays.
                        if (transId!=null && !transId.equalsIgnoreCase(""))
                            transIdText.setText(getResources().getString(R.string.transId)+" "+transId);
                        timeTransaction.setText(getDateTime());
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                }
                else
                {
                    try {
                        if (mAnimation!= null) {
                            mAnimation.cancel();
                        }
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                    try {

                        seekArcComplete.setProgress(0);
                        waitTimeRequest.setText(String.format("%02d:%02d",0,0));
                        seekArcComplete.setVisibility(View.GONE);
                        upiStatusImg.setImageResource(R.drawable.failed_new);
                        shadow1.setVisibility(View.GONE);
                        transStatus.setVisibility(View.GONE);
                        timerLayout.setVisibility(View.GONE);
                        pendingStatus.setVisibility(View.VISIBLE);
                        amountUpi.setVisibility(View.GONE);
                        layoutOffer.setVisibility(View.VISIBLE);
                        amountStatus.setVisibility(View.VISIBLE);
                        homeButton.setVisibility(View.VISIBLE);
                        pendingStatus.setText(getResources().getString(R.string.declined_upi));
                        amountStatus.setText(getResources().getString(R.string.transaction_failed));
                        amountLayout.setVisibility(View.GONE);
                        cancelRequestLayout.setVisibility(View.GONE);
                        dateTimeLayout.setVisibility(View.VISIBLE);
                        if (transId!=null && !transId.equalsIgnoreCase(""))
                            transIdText.setText(getResources().getString(R.string.transId)+" "+transId);
                        timeTransaction.setText(getDateTime());
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                }
                try {

                    // The language preference defaults to Hindi, so the Hindi banner keys are used
                    // unless another language has been saved.
                    String lang = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    if (lang!=null &&lang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        // An empty banner URL hides the whole offer layout; otherwise the banner
                        // loads and a tap opens BannerDialog with the matching interstitial URL.
                        if ((pref.getString("bannerPPI_hindi","") != null && !pref.getString("bannerPPI_hindi","").equalsIgnoreCase("")))
                        {
                            imageLoader.displayImage(pref.getString("bannerPPI_hindi",""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add money hindi banner", "clicked", "Clicked on hindi banner in add money activity");
                                    }catch (Exception e)
                                    {}
                                    try {
                                        BannerDialog freeBalanceDialog = new BannerDialog();
                                        Bundle bn = new Bundle();
                                        bn.putString("url",pref.getString("interstitialPPI_hindi",""));
                                        freeBalanceDialog.setArguments(bn);
                                        freeBalanceDialog.show(getSupportFragmentManager(), "");
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }
                        else
                        {
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // English banner: same flow as the Hindi branch but with the non-Hindi
                        // preference keys.
                        if ((pref.getString("bannerPPI","") != null && !pref.getString("bannerPPI","").equalsIgnoreCase("")))
                        {
                            imageLoader.displayImage(pref.getString("bannerPPI",""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add money english banner", "clicked", "Clicked on english banner in add money activity");
                                    }catch (Exception e)
                                    {}
                                    try {
                                        BannerDialog freeBalanceDialog = new BannerDialog();
                                        Bundle bn = new Bundle();
                                        bn.putString("url",pref.getString("interstitialPPI",""));
                                        freeBalanceDialog.setArguments(bn);
                                        freeBalanceDialog.show(getSupportFragmentManager(), "");
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }
                        else
                        {
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }

                }catch (Exception e)
                {Crashlytics.logException(e);}
                try {
                    // The raw STATUS_TYPE string is uploaded as the status, unlike the poll path,
                    // which sends responseCode.
                    uploadData(getIntent().getStringExtra("STATUS_TYPE"),amountPaid,"Add Money via UPI instant");
                }catch (Exception e)
                {Crashlytics.logException(e);}
            }

            else {

                try {
                    // Non-instant path: the first reply arrives as a parcel under "data". A null
                    // parcel skips every label update and leaves the layout defaults.
                    response = (TrasactionStatusUPIResponse) getIntent()
                            .getExtras().getParcelable("data");

                    amountPaid = getIntent().getStringExtra("AMOUNT");
                    transId = getIntent().getStringExtra("transId");
                    if (response != null) {


                        // SU means the collect request reached the payer: show the accept prompt,
                        // fire the success hook, then start the countdown and polling.
                        if (response.getResponseStatus().equalsIgnoreCase("SU")) {
                            transStatusImage.setImageResource(R.drawable.rqst_sent);
                            transStatus.setTextColor(getResources().getColor(R.color.black));
                            transStatus.setAlpha(0.87f);
                            transStatus.setTextSize(16);
                            transStatus.setText(Html.fromHtml(getString(R.string.please_acpet_upi)));
                            try {
                                CommonUtility.transactionSuccess(TransactionSummaryUPI.this);
                            }catch (Exception e)
                            {Crashlytics.logException(e);}
                            try {
                                SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryUPI.this);
                                // UPI_STATUS_CHECK holds "total|interval" in seconds. For "300|10"
                                // the arc max is 300, seekBarTimer runs 300000 ms ticking each
                                // second, and the poll timer runs 300000 ms ticking every 10000
                                // ms. An empty value splits to one empty element, parseLong
                                // throws, and the catch leaves no timers and no polling.
                                String s = pre.getString(Constants.UPI_STATUS_CHECK,"");
                                String data[] = s.split("\\|");
                                if (data!=null)
                                {
                                    // Multiplying by 1000 and dividing by 1000 leaves the total in
                                    // seconds, matching the per-second progress values set in
                                    // onTick.
                                    seekArcComplete.setMax((int) ((Long.parseLong(data[0])*1000)/1000L));
                                    seekBarTimer = new CountDownTimer(Long.parseLong(data[0])*1000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            try
                                            {
                                                // Remaining time in whole seconds drives both the
                                                // arc and the label. For example, 125000 ms left
                                                // gives progress 125 and the text "02:05".
                                                int progress =(int) (millisUntilFinished/1000L);
                                                seekArcComplete.setProgress(progress);
                                                waitTimeRequest.setText(String.format("%02d:%02d",
                                                        progress/60,
                                                        progress%60));
                                            }catch (Exception e)
                                            {Crashlytics.logException(e);}

                                        }

                                        @Override
                                        public void onFinish() {
                                            try {
                                                if (mAnimation!= null) {
                                                    mAnimation.cancel();
                                                }
                                            }catch (Exception e)
                                            {Crashlytics.logException(e);}
                                            try {

                                                seekArcComplete.setProgress(0);
                                                waitTimeRequest.setText(String.format("%02d:%02d",0,0));
                                                seekArcComplete.setVisibility(View.GONE);
                                                upiStatusImg.setImageResource(R.drawable.pending_upi);
                                                shadow1.setVisibility(View.GONE);
                                                transStatus.setText(getString(R.string.upi_request_pending));
                                                timerLayout.setVisibility(View.GONE);
                                                pendingStatus.setVisibility(View.VISIBLE);
                                                pendingStatus.setText(getString(R.string.upi_request) + " " +
                                                        getResources().getString(R.string.Rs) + amountPaid + "\n" + getString(R.string.pending_small));
                                                amountLayout.setVisibility(View.GONE);
                                                cancelRequestLayout.setVisibility(View.GONE);
                                                dateTimeLayout.setVisibility(View.VISIBLE);
                                                transIdText.setText(getResources().getString(R.string.transId)+" "+transId);
                                                try {
                                                    timeTransaction.setText(getDateTime());
                                                }catch (Exception e)
                                                {Crashlytics.logException(e);}
                                            }catch (Exception e)
                                            {Crashlytics.logException(e);}

                                        }
                                    }.start();

                                    // polls the UPI transaction status at the configured interval
                                    yourCountDownTimer = new CountDownTimer(Long.parseLong(data[0])*1000, Long.parseLong(data[1])*1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Each tick posts one status request, and its reply is
                                            // handled in onResult under FETCH_UPI_STATUS.
                                            getUPIStatus();
                                        }

                                        // Nothing happens here; the pending-timeout view is
                                        // painted by seekBarTimer's onFinish.
                                        @Override
                                        public void onFinish() {
                                        }
                                    }.start();

                                }
                            }catch (Exception e)
                            {Crashlytics.logException(e);}
                       } else if (response.getResponseStatus().equalsIgnoreCase("FL")) {
                            // FL shows the failure image and background with the server's
                            // description as the status text.
                            transStatusImage.setImageResource(R.drawable.fail);
                            transStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_fail_maroon));
                            try {
                                transStatus.setText(response.getResponseDesc());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Any other status shows the unknown-transaction image with no status
                            // text set.
                            transStatusImage.setImageResource(R.drawable.unknown_trans);
                            transStatus.setTextColor(getResources().getColor(R.color.black));
                            transStatus.setAlpha(0.87f);
                            transStatus.setTextSize(16);


                        }

                        // Runs for every non-null response. A null payload throws and the catch
                        // below shows the unknown-transaction image.
                        trans_amount.setText(getResources().getString(R.string.Rs)+amountPaid);
                        trans_id.setText(response.getPayload().getTxnId());

                        idNumb.setText(response.getPayload().getBankRrn());
                    }
                } catch (Exception e) {
                    try {
                        // Any failure while reading the parcel, such as a missing extras bundle,
                        // shows the unknown-transaction image instead.
                        transStatusImage.setImageResource(R.drawable.unknown_trans);
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Builds a status-check request for the current transId with the auth token, agent id and
     * client id. The reply comes back to onResult under FETCH_UPI_STATUS, where a final code stops
     * the polling.
     */
    public void getUPIStatus()
    {
        try {

            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());

            jsonParams.put("transId", transId);
            SharedPreferences defSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            jsonParams.put("bcAgentId", defSharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("clientId", defSharedPreferences.getString("client_id", ""));

            CustomDialogNetworkRequest objNetworkTask = new CustomDialogNetworkRequest(this, this);
            // The endpoint is the base URL constant followed by the UPI status path.
            String UPI_STATUS = Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/check/txn/status/v1";
            objNetworkTask.makePostRequestObjetMap(UPI_STATUS, false, jsonParams, Constants.FETCH_UPI_STATUS,"");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Cancels both timers, so no poll or countdown callback runs after the user leaves. It then
     * routes by origin: a BOT_RECHARGE request only finishes, flash sale refreshes the balance and
     * finishes, and anything else opens the dashboard on a cleared task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (yourCountDownTimer != null) {
                yourCountDownTimer.cancel();
            }
            if (seekBarTimer != null) {
                seekBarTimer.cancel();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (getIntent().getStringExtra("TYPE_RECHARGE") != null && getIntent().getStringExtra("TYPE_RECHARGE").equalsIgnoreCase("BOT_RECHARGE")) {
            finish();
        } else {
            if (isFromFlashSale) {
                getBalance();
                finish();
            } else {
                startDrawerActivity();
            }
        }
    }

    /**
     * Back arrow and cancel-request go through onBackPressed and so stop the timers. Home applies
     * the same routing directly, without the timer cancellation in onBackPressed.
     */
    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if (view == homeButton) {
            try {
                if (getIntent().getStringExtra("TYPE_RECHARGE") != null && getIntent().getStringExtra("TYPE_RECHARGE").equalsIgnoreCase("BOT_RECHARGE")) {
                    finish();
                } else {
                    if (isFromFlashSale) {
                        getBalance();
                        finish();
                    } else {
                        startDrawerActivity();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if (view == cancelRequestLayout) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The action-bar home item opens the dashboard and still passes the event on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startDrawerActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the application's splash-init value and marks key_intent as "init" before opening the
     * dashboard. The new-task and clear-task flags remove this screen and every activity below it.
     */
    private void startDrawerActivity() {
        try {
            MudraApplication.splashInitRes = "";

        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            // commit writes synchronously, so the flag is stored before the dashboard starts and
            // reads it.
            pref.edit().putString("key_intent", "init").commit();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("shouldRateDialogShow", shouldRateDialogShow);
            startActivity(intent);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Starts the UploadAWSData service with the status, amount, product type and current transId,
     * leaving operator, mobile number and description empty. It is called once on the instant path
     * and on every SU poll reply.
     */
    public void uploadData(String returnedMessage,String amount,String type)
    {
        try {
            Intent intent = new Intent(this, UploadAWSData.class);
            intent.putExtra("STATUS", returnedMessage);
            intent.putExtra("AMOUNT_RECHARGE", amount);
            intent.putExtra("OPERATOR", "");
            intent.putExtra("PRODUCT_TYPE", type);
            intent.putExtra("MOBILE_NUMBER", "");
            intent.putExtra("TRANSACTION_ID", transId);
            intent.putExtra("DESCRIPTION", "");
            intent.putExtra("UPLOAD_TYPE", "RECHARGE");
            startService(intent);

        }catch (Exception e)
        {Crashlytics.logException(e);}
    }
}
