package spice.mudra.rkbYesModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;

import in.calnoria.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.ForgotMpinDialog;
import spice.mudra.activity.MoneyTransferLimitDialog;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.dmt2_0.bottomsheets.DialogDoEkycVerifcationNeeded;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.fragment.ImportBeneDialog;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.model.BeneDetail;
import spice.mudra.model.BeneficiaryListResponse;
import spice.mudra.model.FavDtl;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.model.PayLoadInit;
import spice.mudra.model.PayloadLogin;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.RBKYBLOtherBeneDetails;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.newdmt.RKBYBLBeneDetails;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;
import spice.mudra.vbd.model.VBDStaticResponse;
import spice.mudra.yblmodule.YBLEkycActivity;

/**
 * VolleyResponse supplies onResult, where every reply handled here is told apart by its flag
 * string, and CheckSenderAdapter supplies onSenderData, which toggles the list and the no-result
 * text.
 */
public class RKBYBLSenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter {
    CheckSenderStatus checkStatus;
    private FloatingActionMenu fabMenu;
    /**
     * Starts as shown. The scroll listener flips these two together, so each slide animation of
     * the FAB menu starts once per change of scroll direction instead of on every scroll event.
     */
    boolean showflag = true, hideFlag = false;
    private FloatingActionButton addBeneFabButton, importBeneFabButton;
    private RequestOptions options;
    /**
     * Parsed sender search result. It is replaced whenever a sender refresh succeeds, and most
     * request builders read the sender mobile and name from its payload.
     */
    RBKYBLSenderSearchModel senderModel;
    NestedScrollView nestedScroll;
    TextView agentName, txtSenderLimit, walletBalance;
    TextView agentBalance;
    ImageView walletIcon;
    TextView agentNumber;
    private TextView senderLimit;
    LinearLayout root_layout;
    RecyclerView benifioryList;
    private Toolbar mToolbar;
    RelativeLayout senderLedgerTextView;
    /**
     * Adapter over beneDetails. It is created once in initViews; later refreshes change only the
     * list contents and then call notifyDataSetChanged.
     */
    RKBYBLBeneListAdapter adapter;
    TextView toolbarTitleText;
    private TextView toolbaragentBalance;
    EditText senderSearch;
    ImageView backArrowImage;
    View whiteView;
    String ifscCode;
    /**
     * Filter from the adapter, fed by the search box. It stays null if initViews failed before the
     * adapter existed, which the text watcher checks for.
     */
    Filter filter;
    ImageView ivImageView;
    RelativeLayout emptyView;
    private String merchantId;
    private String accessToken;
    private String QueryInput;
    /**
     * List shared with the adapter: indices 0 and 1 hold null, then saved beneficiaries, then an
     * optional suggested header and suggested rows. The sender refresh clears and refills this
     * same object, so the adapter needs no new list.
     */
    private ArrayList<RKBYBLBeneDetails> beneDetails;
    private boolean isAddToFavorite;
    /**
     * Five circle backgrounds; randInt(0, 4) returns an index from 0 to 4, so every draw lands
     * inside this array.
     */
    private int[] randIntArray = {R.drawable.circle_image_view_blue, R.drawable.circle_image_view_red, R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};
    private RelativeLayout upgrade_kyc_rel;
    private LinearLayout mobile_no;
    private RelativeLayout upload_pan_view;
    private RelativeLayout forgot_mpin_view;
    private RelativeLayout changeLimitLayout;
    private RelativeLayout add_fav;
    private RelativeLayout add_fav_;
    private LinearLayout linearView;
    private LinearLayout favLinear;
    SharedPreferences pref;
    boolean favStatus;
    private TextView forgotMPINTextView;
    private String panCardStatus = "";
    private TextView uploadPanCardTextView;
    private RelativeLayout rel_card;
    String beneName;
    String beneAcountNum;
    private TextView kyc_type;
    View view;
    PayloadLogin loginDetailDataList;
    PayLoadInit initDetailDataList;
    TextView change_limit;
    private TextView tvTextLimit;
    List<BeneDetail> mListBeneDetails;
    NetworkRequestClass request;
    private ImageView dmtSettings;
    private TextView transferLimit;
    /**
     * Beneficiary id of the latest delete, activate or deactivate call. The delete reply reads it
     * back to open the OTP dialog for that same beneficiary.
     */
    String getDelBeneId = "";
    /**
     * Set true when a beneficiary-list reply fails with code 021 and MPIN reset starts from there;
     * it is passed on to ForgotMpinDialog and set back to false by the next successful list reply.
     */
    private boolean hitBeneList = false;
    private ImageView favStarImage;
    private ImageView favStarImage_;
    private TextView addToFavoriteTextView;
    private TextView addToFavoriteTextView_;
    private TextView no_result;
    /**
     * Starts false; the shown code reads it nowhere and tracks the FAB menu state through
     * fabMenu.isOpened instead.
     */
    private boolean isFabExpanded = false;
    SenderRegistration senderRegDetailDataList;
    FavDtl favDetailList;
    private TextView upload_pan_view_text;
    private String kycType = "";
    private TextView upgrage_kyc;
    private TextView doDontsBtn;
    private AlertDialog.Builder dialogBuilderKYC;
    private AlertDialog alertDialogKYC;
    private String doDontsLink = "";
    private String doDontsTitle = "";
    String panDesc;

    VBDStaticResponse vbdStaticResponse;
    RelativeLayout relVbd;
    String knowMoreUrl = "";
    /**
     * Static sender values are written by each parse or refresh and can be read from other classes
     * without an instance, so they hold whatever sender screen wrote them last.
     */
    public static String mSenderMobile = "";
    public static String mSenderID = "";
    public static String mobile = "", senderName = "";
    public static String senderBalance = "";
    public static String mWalletType = "";

    /**
     * Set from the payload of a successful beneficiary-list reply.
     */
    public static String verifyMessageOne, verifyMessageTwo;
    public static String docStatus = "";
    public static String flagPending = "";
    public static int flagSender;

    /**
     * Name, date of birth and gender picked in the eKYC bottom sheet, stored here so the OTP-init
     * request and the later OTP screen both send the same values.
     */
    private String advName = "";
    private String advDob = "";
    private String advGender = "";
    /**
     * List position sent with the last activate or deactivate call, -1 before any. The reply
     * updates whatever index it holds at that moment, so it always points at the most recent call.
     */
    private int posToUpdate = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rkb_ybl_sender_activity);

        try {
            // Glide options for the VBD banner: cache the decoded resource on disk and show one
            // placeholder while loading, on error and when the URL is null.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.placeholder_bannner)
                    .fallback(R.drawable.placeholder_bannner)
                    .placeholder(R.drawable.placeholder_bannner);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            Intent response = new Intent();
            // Sets result code 22 with an empty intent up front, so the calling screen receives 22
            // whenever this activity finishes; nothing later in the shown code changes it.
            setResult(22, response);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A failure inside initViews is only logged, so the screen can open partly bound
            // instead of crashing.
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Runs after initViews because it reads mSenderMobile, set while parsing the intent data,
        // and toggles relVbd, found there.
        hitVbdEligibilityApi();
    }

    /**
     * Static accessors that take the activity as an argument; the anonymous listeners in this
     * class use them to reach the private views and dialog.
     */
    public static RelativeLayout getRelCard(RKBYBLSenderActivity rkbyblSenderActivity) {
        return rkbyblSenderActivity.rel_card;
    }

    public static FloatingActionMenu getFabMenu(RKBYBLSenderActivity rkbyblSenderActivity) {
        return rkbyblSenderActivity.fabMenu;
    }

    public static AlertDialog getAlertDialogKYC(RKBYBLSenderActivity rkbyblSenderActivity) {
        return rkbyblSenderActivity.alertDialogKYC;
    }

    public static ImageView getFabView(RKBYBLSenderActivity rkbyblSenderActivity) {
        return rkbyblSenderActivity.fabView;
    }

    /**
     * Target view for the first-use spotlight. It is hidden once the user taps through the intro.
     */
    private ImageView fabView;

    /**
     * Finds and binds the views, parses the sender model from the "data" extra, builds the list
     * and adapter, and then sets up the scroll, keyboard and search listeners. setUIForSender has
     * to run before the KYC prompt check at the end, because that check reads the banner
     * visibility it sets.
     */
    private void initViews() {
        try {
            add_fav = findViewById(R.id.add_fav);
            add_fav_ = findViewById(R.id.add_fav_);
            changeLimitLayout = findViewById(R.id.changeLimitLayout);
            changeLimitLayout.setOnClickListener(this);
            // Hidden from the start but still given a click listener, so onClick handles it if
            // something else makes it visible.
            changeLimitLayout.setVisibility(View.GONE);
            mobile_no = findViewById(R.id.mobile_no);
            linearView = findViewById(R.id.linearView);
            favLinear = findViewById(R.id.favLinear);
            upload_pan_view = findViewById(R.id.upload_pan_view);
            forgot_mpin_view = findViewById(R.id.forgot_mpin_view);
            kyc_type = findViewById(R.id.kyc_type);
            upload_pan_view_text = findViewById(R.id.upload_pan_view_text);
            no_result = findViewById(R.id.no_result);
            change_limit = findViewById(R.id.change_limit);
            txtSenderLimit = findViewById(R.id.senderLimit);
            tvTextLimit = findViewById(R.id.tvTextLimit);
            dmtSettings = findViewById(R.id.dmt_settings);
            dmtSettings.setOnClickListener(this);
            emptyView = findViewById(R.id.empty);

            fabView = (ImageView) findViewById(R.id.fabView);
            whiteView = findViewById(R.id.whiteView);

            // Default preferences are kept in a field because onResume, onResult and the spotlight
            // listener all read and write them.
            pref = PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this);

            favStarImage = findViewById(R.id.favStarImage);
            favStarImage.setOnClickListener(this);
            favStarImage_ = findViewById(R.id.favStarImage_);
            doDontsBtn = findViewById(R.id.doDontsBtn);
            favStarImage_.setOnClickListener(this);
            favLinear.setOnClickListener(this);
            add_fav_.setOnClickListener(this);
            add_fav.setOnClickListener(this);
            upload_pan_view.setOnClickListener(this);
            forgot_mpin_view.setOnClickListener(this);
            doDontsBtn.setOnClickListener(this);

            relVbd = (RelativeLayout) findViewById(R.id.relVbd);
            ivImageView = (ImageView) findViewById(R.id.ivImageViewVbd);
            relVbd.setOnClickListener(this);


            benifioryList = (RecyclerView) findViewById(R.id.benelist);
            nestedScroll = (NestedScrollView) findViewById(R.id.nestedScroll);
            benifioryList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            benifioryList.setLayoutManager(layoutManager);
            // With nested scrolling off, the outer NestedScrollView scrolls the whole page and the
            // RecyclerView lays out all of its rows inside it.
            benifioryList.setNestedScrollingEnabled(false);
            // This inner try covers intent parsing and adapter creation; if it fails, adapter
            // stays null and the getFilter call after it throws into the outer catch, skipping the
            // rest of the setup.
            try {
                Bundle extras = getIntent().getExtras();
                mToolbar = (Toolbar) findViewById(R.id.toolbar);
                setSupportActionBar(mToolbar);
                view = mToolbar.getRootView();
                toolbarTitleText = (TextView) findViewById(R.id.senderName);
                upgrage_kyc = (TextView) findViewById(R.id.upgrage_kyc);
                upgrade_kyc_rel = (RelativeLayout) findViewById(R.id.upgrade_kyc_rel);
                backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
                backArrowImage.setOnClickListener(this);
                upgrade_kyc_rel.setOnClickListener(this);

                // The "data" extra is a JSON string of the sender search model. Missing extras or
                // a missing payload throw and are logged by the catch below.
                String data = extras.getString("data");
                Gson gson = new Gson();
                senderModel = gson.fromJson(data, RBKYBLSenderSearchModel.class);
                mSenderMobile = senderModel.getPayload().getSenderMobile();
                mSenderID = senderModel.getPayload().getSenderId();
                // kycType keeps the wallet type string and is forwarded as "kyc_type" to the
                // add-beneficiary screen.
                kycType = senderModel.getPayload().getSenderWalletType();

                // the first two rows are placeholders for the list header
                beneDetails = new ArrayList<RKBYBLBeneDetails>();
                beneDetails.add(null);
                beneDetails.add(null);

                // Saved beneficiaries come straight from the payload; a null list just leaves the
                // two empty slots.
                if (senderModel.getPayload().getBeneDetails() != null) {
                    beneDetails.addAll(senderModel.getPayload().getBeneDetails());
                }

                // Suggested beneficiaries get a header row that carries only a name, then one row
                // each with just the name, account number and IFSC copied over. For example, two
                // suggestions add three rows after the saved ones.
                if (senderModel.getPayload().getOtherBeneDetails() != null && senderModel.getPayload().getOtherBeneDetails().size() > 0) {
                    RKBYBLBeneDetails rkbyblbeneDetails = new RKBYBLBeneDetails();
                    rkbyblbeneDetails.setBeneName(this.getString(R.string.suggested_bene));
                    beneDetails.add(rkbyblbeneDetails);
                    ArrayList<RBKYBLOtherBeneDetails> otherBeneDetails = senderModel.getPayload().getOtherBeneDetails();
                    for (int i = 0; i < otherBeneDetails.size(); i++) {
                        RBKYBLOtherBeneDetails rbkybOtherlbeneDetails = otherBeneDetails.get(i);
                        RKBYBLBeneDetails rkbyblbeneSuggestedDetails = new RKBYBLBeneDetails();
                        rkbyblbeneSuggestedDetails.setBeneName(rbkybOtherlbeneDetails.getBeneName());
                        rkbyblbeneSuggestedDetails.setBeneAccNo(rbkybOtherlbeneDetails.getBeneAccNo());
                        rkbyblbeneSuggestedDetails.setBankIfsc(rbkybOtherlbeneDetails.getBankIfsc());
                        beneDetails.add(rkbyblbeneSuggestedDetails);
                    }

                }

                // Gives every row from index 2 onward, the suggested header included, a random
                // circle background; indices 0 and 1 are skipped because they hold null.
                for (int i = 0; i < beneDetails.size(); i++) {
                    if (i != 0 && i != 1) {
                        int a = randIntArray[randInt(0, 4)];
                        beneDetails.get(i).setImageBackground(a);
                    }
                }
                // The adapter gets an empty search string and a CheckSenderStatus callback that
                // does nothing, so its status events have no effect here.
                adapter = new RKBYBLBeneListAdapter(this, beneDetails, "", RKBYBLSenderActivity.this, senderModel, new CheckSenderStatus() {
                    @Override
                    public void beneSenderStatus() {

                    }
                });

                try {
                    // More than two entries means at least one row beyond the two null slots. A
                    // lone suggested header also counts, so the list shows even with no saved
                    // beneficiaries.
                    if (beneDetails != null && beneDetails.size() > (2)) {
                        emptyView.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                        whiteView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                        whiteView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                benifioryList.setAdapter(adapter);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Taken after the inner try, so it depends on the adapter having been created there.
            filter = adapter.getFilter();

            nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // When scrolling down, the FAB menu slides 250 pixels down out of the way;
                    // when scrolling up, it slides back to 0. The flags keep a second animation
                    // from starting while moving the same way.
                    if (scrollY > oldScrollY) {
                        if (showflag) {
                            hideFlag = true;
                            showflag = false;
                            getFabMenu(RKBYBLSenderActivity.this).animate().translationY(250);
                        }
                    }
                    if (scrollY < oldScrollY) {
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            getFabMenu(RKBYBLSenderActivity.this).animate().translationY(0);
                        }
                    }
                }
            });

            addToFavoriteTextView = findViewById(R.id.addToFavoriteTextView);
            addToFavoriteTextView.setOnClickListener(this);
            addToFavoriteTextView_ = findViewById(R.id.addToFavoriteTextView_);
            addToFavoriteTextView_.setOnClickListener(this);
            senderLimit = findViewById(R.id.sender_limit);
            agentBalance = findViewById(R.id.agent_balance);
            toolbaragentBalance = view.findViewById(R.id.tool_baragent_balance);

            // get agent balance from sharedPreference
            try {
                // The agent balance shown in the toolbar is the last value saved under
                // INIT_BALANCE; if nothing is saved, only the currency symbol appears.
                toolbaragentBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            forgotMPINTextView = findViewById(R.id.forgotMPINTextView);
            forgotMPINTextView.setOnClickListener(this);
            senderLedgerTextView = findViewById(R.id.senderLedgerTextView);
            senderLedgerTextView.setOnClickListener(this);
            uploadPanCardTextView = findViewById(R.id.upload_pan);
            uploadPanCardTextView.setOnClickListener(this);

            senderSearch = (EditText) findViewById(R.id.search_fav);
            rel_card = findViewById(R.id.rel_card);

            try {
                // Detects the soft keyboard by layout size: with a root height of 2000 and a
                // visible frame bottom of 1200, the difference of 800 is more than 15% (300), so
                // the page scrolls to keep the empty view or the card above the keyboard.
                final View activityRootView = findViewById(R.id.nestedScroll);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);

                                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                                    try {
                                        if (emptyView.getVisibility() == View.VISIBLE) {
                                            // When the list is empty, scroll to the bottom of the
                                            // empty view; otherwise scroll to the bottom of
                                            // rel_card, where the search box sits.
                                            nestedScroll.smoothScrollTo(0, emptyView.getBottom());
                                        } else {
                                            nestedScroll.smoothScrollTo(0, getRelCard(RKBYBLSenderActivity.this).getBottom());
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            senderSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The query is lowercased before filtering, so matching depends on the adapter
                    // filter comparing against lowercased data.
                    String text = senderSearch.getText().toString().toLowerCase();
                    if (filter != null)
                        filter.filter(text);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            fabMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
            // A touch outside the open FAB menu closes it; back press also closes it first, as
            // handled in onBackPressed.
            fabMenu.setClosedOnTouchOutside(true);
            addBeneFabButton = (FloatingActionButton) findViewById(R.id.add_bene_fab);
            addBeneFabButton.setOnClickListener(this);
            importBeneFabButton = (FloatingActionButton) findViewById(R.id.import_bene_fab);
            importBeneFabButton.setOnClickListener(this);
            // The import button is bound and has a listener, but stays hidden in the shown code.
            importBeneFabButton.setVisibility(View.GONE);

            agentNumber = (TextView) findViewById(R.id.agent_mobile_num);
            setUIForSender();
            // PAN description text from preferences, passed to the PAN dialog on upload.
            panDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_pan_desc", "");

            try {
                // When the payload sets the KYC prompt flag to "Y" and setUIForSender left the
                // upgrade banner visible, a simulated click opens the eKYC dialog at once when the
                // screen opens.
                if (senderModel.getPayload().getKycPromptFlag() != null
                        && senderModel.getPayload().getKycPromptFlag().equalsIgnoreCase("Y")
                        && upgrade_kyc_rel.getVisibility() == View.VISIBLE) {
                    upgrade_kyc_rel.performClick();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) + min, so randInt(0, 4)
     * calls nextInt(5) and adds 0. A range with max below min makes nextInt throw; the catch logs
     * it and 0 is returned.
     */
    public static int randInt(int min, int max) {
        int randomNum = 0;
        try {
            Random rand = new Random();
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return randomNum;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /*
    update the sender details, favourite state and KYC views
     */
    public void setUIForSender() {
        // Fills the header from senderModel and sets the favourite and KYC views. It is called at
        // first bind and again after each successful sender refresh, so every branch sets
        // visibility explicitly instead of relying on the previous state.
        agentBalance.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getAviableLimit());
        String sendername = senderModel.getPayload().getSn();
        try {
            // Uppercases the first letter of the name, so "abc" becomes "Abc". A null or empty
            // name throws inside the try, and the name is shown unchanged.
            sendername = sendername.substring(0, 1).toString().toUpperCase() + sendername.substring(1, sendername.length());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        toolbarTitleText.setText(sendername);
        agentNumber.setText(senderModel.getPayload().getSenderMobile());
        // These static fields are rewritten here so the add-beneficiary intents built later send
        // the values from the latest refresh.
        senderName = senderModel.getPayload().getSn();
        senderBalance = senderModel.getPayload().getAviableLimit();
        senderLimit.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getMonTfFixedLimit());
        mobile = senderModel.getPayload().getSenderMobile();
        kyc_type.setText(senderModel.getPayload().getSenderWalletType() + " ");
        mWalletType = senderModel.getPayload().getSenderWalletType();
        try {
            // Limit text comes from preferences, not the payload; an empty default leaves the view
            // blank.
            tvTextLimit.setText(PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("ybl_rkb_ekyc_text", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // favStatus mirrors the payload's favourite flag. Both star and text pairs are updated
        // together because two favourite layouts exist and the click handler treats both the same.
        if (senderModel.getPayload().getFavourite() != null && senderModel.getPayload().getFavourite().equalsIgnoreCase("Y")) {
            favStarImage.setImageResource(R.drawable.fav_active);
            addToFavoriteTextView.setText(getResources().getString(R.string.remove_favourite));
            favStarImage_.setImageResource(R.drawable.fav_active);
            addToFavoriteTextView_.setText(getResources().getString(R.string.remove_favourite));
            favStatus = true;
        } else {
            favStatus = false;
            favStarImage.setImageResource(R.drawable.not_favorite);
            addToFavoriteTextView.setText(getResources().getString(R.string.add_to_favourite));
            favStarImage_.setImageResource(R.drawable.not_favorite);
            addToFavoriteTextView_.setText(getResources().getString(R.string.add_to_favourite));
        }
        // The PAN upload row is hidden on every bind; nothing later in this method shows it again.
        upload_pan_view.setVisibility(View.GONE);

        // Only NON-KYC wallets can show the upgrade banner; every other wallet type hides it and
        // the linear view and shows the favourite row instead.
        if (senderModel.getPayload() != null && senderModel.getPayload().getSenderWalletType().equalsIgnoreCase("NON-KYC")) {


            // Under MANUAL mode, PROCESSING hides the banner with the in-process text; PENDING,
            // REJECTED or "reject" show it only if the rkb_ybl_ekyc preference is "Y"; any other
            // description hides the banner and switches to the favourite row.
            if (senderModel.getPayload().getKycMode().equalsIgnoreCase("MANUAL")) {

                if (senderModel.getPayload().getKycDesc().equalsIgnoreCase("PROCESSING")) {
                    upgrade_kyc_rel.setVisibility(View.GONE);
                    upgrage_kyc.setText(getString(R.string.upgrade_in_process));

                } else if (senderModel.getPayload().getKycDesc().equalsIgnoreCase("PENDING") || senderModel.getPayload().getKycDesc().equalsIgnoreCase("REJECTED") || senderModel.getPayload().getKycDesc().equalsIgnoreCase("reject")) {
                    String rkbEkyc = PreferenceManager.getDefaultSharedPreferences(this).getString("rkb_ybl_ekyc", "");
                    if (rkbEkyc != null && rkbEkyc.equalsIgnoreCase("Y")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                    } else {
                        upgrade_kyc_rel.setVisibility(View.GONE);
                    }
                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                    upgrade_kyc_rel.setOnClickListener(this);

                } else {

                    upgrade_kyc_rel.setVisibility(View.GONE);
                    linearView.setVisibility(View.GONE);
                    favLinear.setVisibility(View.VISIBLE);
                }
            } else if (senderModel.getPayload().getKycMode().equalsIgnoreCase("EKYC")) {

                // EKYC mode follows the same rules as MANUAL, except that "reject" is not matched
                // and PROCESSING also removes the click listener, so the banner cannot open the
                // eKYC dialog.
                if (senderModel.getPayload().getKycDesc().equalsIgnoreCase("PROCESSING")) {
                    upgrade_kyc_rel.setVisibility(View.GONE);
                    upgrage_kyc.setText(getString(R.string.upgrade_in_process));
                    upgrade_kyc_rel.setOnClickListener(null);

                } else if (senderModel.getPayload().getKycDesc().equalsIgnoreCase("PENDING") || senderModel.getPayload().getKycDesc().equalsIgnoreCase("REJECTED")) {
                    String rkbEkyc = PreferenceManager.getDefaultSharedPreferences(this).getString("rkb_ybl_ekyc", "");
                    if (rkbEkyc != null && rkbEkyc.equalsIgnoreCase("Y")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                    } else {
                        upgrade_kyc_rel.setVisibility(View.GONE);
                    }
                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                    upgrade_kyc_rel.setOnClickListener(this);

                } else {
                    upgrade_kyc_rel.setVisibility(View.GONE);
                    linearView.setVisibility(View.GONE);
                    favLinear.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other KYC mode hides the banner but keeps its label and listener, so a later
                // simulated click still reaches onClick.
                upgrade_kyc_rel.setVisibility(View.GONE);
                upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                upgrade_kyc_rel.setOnClickListener(this);
            }
        } else {
            upgrade_kyc_rel.setVisibility(View.GONE);
            linearView.setVisibility(View.GONE);
            favLinear.setVisibility(View.VISIBLE);
        }
        try {
            // The do's and don'ts button is always hidden here, after all the KYC branches.
            doDontsBtn.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void pancardStatus(String message, boolean enable) {
        upload_pan_view_text.setText(message);
        upload_pan_view.setEnabled(enable);
    }

    private void uploadPanCardStatus(String panCardStatus) {
        if (panCardStatus.equalsIgnoreCase("PROCESSING")) {
            uploadPanCardTextView.setText(R.string.pan_in_progress);
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            uploadPanCardTextView.setEnabled(false);
            pancardStatus(this.getResources().getString(R.string.pan_in_progress), false);
        } else if (panCardStatus.equalsIgnoreCase("REJECTED") || panCardStatus.equalsIgnoreCase("NA")) {
            uploadPanCardTextView.setEnabled(true);
            uploadPanCardTextView.setText(this.getResources().getString(R.string.upload_pan));
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            pancardStatus(this.getResources().getString(R.string.upload_pan), true);
        } else if (panCardStatus.equalsIgnoreCase("VERIFIED")) {
            uploadPanCardTextView.setText(R.string.pan_approved);
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            uploadPanCardTextView.setEnabled(false);
            pancardStatus(this.getResources().getString(R.string.pan_approved), false);
        }
    }

    /**
     * Single dispatcher that compares the clicked view by identity with each bound field. The
     * whole body sits in one try, so a failure in any branch is logged and the tap does nothing
     * more.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == addBeneFabButton) {
                // Opens the add-beneficiary screen with the sender's mobile, id, name, wallet
                // type, monthly fixed limit, transaction count and KYC status. Request code 990
                // matters: onActivityResult refreshes the sender only when that screen returns 990
                // as well.
                Intent intent = new Intent(this, RKBYBLAddBeneMoneyTransfer.class);

                intent.putExtra("senderMobile", mobile);
                intent.putExtra("senderId", mSenderID);
                intent.putExtra("sn", senderName);
                intent.putExtra("kyc_type", kycType);
                intent.putExtra("monTfLimitLeft", senderModel.getPayload().getMonTfFixedLimit());
                intent.putExtra("TransactionDone", senderModel.getPayload().getTransactionDone());
                intent.putExtra("kycStatus", senderModel.getPayload().getKycStatus());

                startActivityForResult(intent, 990);

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Add Beneficiary FAB", "clicked", "YBL Add Beneficiary FAB");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The menu is closed after the new screen is started, so it is not left open
                    // when the user comes back.
                    fabMenu.close(true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if(v == relVbd) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- VBD know more", "Clicked", "VBD know more");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    Intent intent = new Intent(RKBYBLSenderActivity.this, WebViewActivity.class);
                    // knowMoreUrl stays empty unless the VBD static data had a knowMoreLink entry;
                    // the web screen gets the toolbar-hide flag and an empty service name.
                    intent.putExtra("url", knowMoreUrl);
                    intent.putExtra("title", "dwdFileName");
                    intent.putExtra("hideWebToolbar", true);
                    intent.putExtra("isIffcoSelected", false);
                    intent.putExtra("serviceSelected", "");
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (v == importBeneFabButton) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Import Beneficiary FAB", "clicked", "YBL Import Beneficiary FAB");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    fabMenu.close(true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The import dialog receives an empty sender id, the sender mobile and the
                    // isFromYBLImport flag as arguments.
                    ImportBeneDialog importBeneDialog = new ImportBeneDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("senderid", "");
                    bundle.putString("mobile", mobile);
                    bundle.putBoolean("isFromYBLImport", true);
                    importBeneDialog.setArguments(bundle);
                    importBeneDialog.show(getSupportFragmentManager(), "fragmentDialog");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == addToFavoriteTextView || v == favStarImage || v == favLinear || v == addToFavoriteTextView_ || v == favStarImage_ || v == add_fav_ || v == add_fav) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL add to favourite click");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                addSenderToFavoriteList();
            } else if (v == forgotMPINTextView) {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL forgot MPIN click");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                forgotMPIN();
            } else if (v == senderLedgerTextView) {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Sender Ledger");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                Intent intent = new Intent(this, RKBYBLSenderLedger.class);
                intent.putExtra("senderMobile", mobile);
                intent.putExtra("senderId", mSenderID);
                intent.putExtra("fromSenderLedger", true);
                this.startActivity(intent);

            } else if (v == uploadPanCardTextView) {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Upload PAN Card Click");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // PAN capture needs a camera; on a device that reports none, an alert is shown
                    // and no dialog opens.
                    if (Camera.getNumberOfCameras() != 0) {
                        PANCardDialog panCardDialog = new PANCardDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("sender_mobile", mobile);
                        bundle.putString("idProofReqSrc", "LOGIN");
                        bundle.putString("panDesc", panDesc);
                        bundle.putString("TYPE", "YBL");
                        panCardDialog.setArguments(bundle);
                        panCardDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        AlertManagerKt.showAlertDialog(this, "", getString(R.string.camera_does_not_support));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == dmtSettings) {
                try {
                    // Builds the settings popup, anchored on the settings icon, from
                    // menu_settings.
                    PopupMenu popup = new PopupMenu(view.getContext(), dmtSettings);
                    Menu menuOpts = popup.getMenu();

                    MenuInflater inflaterU = getMenuInflater();
                    inflaterU.inflate(R.menu.menu_settings, menuOpts);

                    try {
                        MenuItem menuItem = menuOpts.findItem(R.id.upload_pan);
                        // The upload item reflects panCardStatus codes: "P" shows in-progress and
                        // disables it, "NU" enables it with the upload title, "A" shows approved
                        // and disables it; any other value leaves the inflated item unchanged.
                        if (panCardStatus.equalsIgnoreCase("P")) {
                            menuItem.setTitle(R.string.pan_in_progress);
                            menuItem.setEnabled(false);
                        } else if (panCardStatus.equalsIgnoreCase("NU")) {
                            menuItem.setEnabled(true);
                            menuItem.setTitle(RKBYBLSenderActivity.this.getResources().getString(R.string.upload_pan));
                        } else if (panCardStatus.equalsIgnoreCase("A")) {
                            menuItem.setTitle(R.string.pan_approved);
                            menuItem.setEnabled(false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Menu taps go through the static trigger helpers into uploadPan and
                    // forgotMPIN; every tap returns true so the popup treats it as handled.
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            if (id == R.id.upload_pan) {
                                triggerUploadPan(RKBYBLSenderActivity.this);
                            } else if (id == R.id.forgot_mpin) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL forgot MPIN click");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                triggerForgotMPIN(RKBYBLSenderActivity.this);
                            }

                            return true;
                        }
                    });

                    popup.show();

                    // shift the popup horizontally through its internal helper
                    try {
                        // Looks up PopupMenu's private "mPopup" helper by reflection, sets a
                        // horizontal offset of -30 and shows it again so the popup moves left. Any
                        // reflection failure is ignored and the popup stays where show() placed
                        // it.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                        .getClass().getName());
                                Method setForceIcons = classPopupHelper.getDeclaredMethod(
                                        "setHorizontalOffset", int.class);
                                setForceIcons.invoke(menuPopupHelper, (-30));
                                Method show = menuPopupHelper.getClass().getDeclaredMethod("show");
                                show.invoke(menuPopupHelper);
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == upload_pan_view) {
                // The PAN row and the MPIN row run the same code paths as the popup menu items.
                uploadPan();
            } else if (v == forgot_mpin_view) {
                forgotMPIN();
            } else if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if(v == doDontsBtn){
                try {
                    // doDontsLink and doDontsTitle start empty and are not set in the shown code,
                    // and the button itself is hidden by setUIForSender.
                    Intent webIntent = new Intent(RKBYBLSenderActivity.this, WebViewActivity.class);
                    webIntent.putExtra("url",doDontsLink);
                    webIntent.putExtra("title",doDontsTitle);
                    startActivity(webIntent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == upgrade_kyc_rel) {
                try {
                    MudraApplication.setGoogleEvent(RKBYBLSenderActivity.this.getClass().getSimpleName() + "- YBL RKB Manaual upgrade KYC", "Clicked", "YBL RKB Sender home Manaual upgrade KYC");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Resets the YBL transaction keys and sets transactionActionYBL to
                    // RESULT_CODE_MANUAL before the eKYC dialog opens. commit writes the values
                    // synchronously, so they are stored before any later screen reads them.
                    pref.edit().putString("transactionActionYBL", "RESULT_CODE_MANUAL").putString("transactionDataYBL", "").putBoolean("YBL_TRANSFER", false).
                            putString("id", "").
                            putString("beneId", "").
                            putString("senderName", "").
                            putString("senderBalance", "").
                            putString("beneName", "").
                            putString("beneAccountNo", "").
                            putString("beneIfsc", "").
                            putString("remitType", "").
                            putString("remitAmount", "").
                            putString("tranId", "").
                            putString("seqId", "").commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                showEkycDialog();

            } else if (v == changeLimitLayout) {

                // Asks for confirmation first; only a positive answer opens the limit dialog. The
                // callback returns null because the Kotlin alert helper expects a Unit result.
                AlertManagerKt.showAlertDialog(
                        this,
                        "",
                        "Are you sure you want to increase your monthly transfer limit",
                        this.getResources().getString(R.string.yes),
                        this.getResources().getString(R.string.no),
                        aBoolean -> {
                            if (aBoolean) {
                                triggerMonthlyApi();
                            }
                            return null;
                        });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Opens the monthly limit dialog only when a network connection is present; otherwise the
     * no-internet alert is shown.
     */
    private void triggerMonthlyApi() {

        try {
            if (CheckInternetConnection.haveNetworkConnection(this)) {
                MoneyTransferLimitDialog moneyTransferLimitDialog = new MoneyTransferLimitDialog();
                moneyTransferLimitDialog.show(getSupportFragmentManager(), "fragmentDialog");
            } else {
                AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point used by the popup listener to reach the private uploadPan.
     */
    public static void triggerUploadPan(RKBYBLSenderActivity rkbyblSenderActivity) {
        rkbyblSenderActivity.uploadPan();
    }

    /**
     * Logs the click event, then opens the PAN dialog with the sender mobile, LOGIN as source, the
     * PAN description and type YBL, or shows the no-camera alert.
     */
    private void uploadPan() {

        try {
            MudraApplication.setGoogleEvent(RKBYBLSenderActivity.this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Upload PAN Card Click");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (Camera.getNumberOfCameras() != 0) {
                PANCardDialog panCardDialog = new PANCardDialog();
                Bundle bundle = new Bundle();
                bundle.putString("sender_mobile", mobile);
                bundle.putString("idProofReqSrc", "LOGIN");
                bundle.putString("panDesc", panDesc);
                bundle.putString("TYPE", "YBL");
                panCardDialog.setArguments(bundle);
                panCardDialog.show(getSupportFragmentManager(), "fragmentDialog");
            } else {
                AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, "", getString(R.string.camera_does_not_support));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point used by the popup listener to reach the private forgotMPIN.
     */
    public static void triggerForgotMPIN(RKBYBLSenderActivity rkbyblSenderActivity) {
        rkbyblSenderActivity.forgotMPIN();
    }

    /**
     * Posts a "forgot" reset request for the current sender mobile. The reply arrives under
     * RESET_MPIN_DMT_REQUEST_CONSTANT, where success opens ForgotMpinDialog with the server's seed
     * and hash count.
     */
    private void forgotMPIN() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(RKBYBLSenderActivity.this);
            jsonParams.put("senderMobile", mSenderMobile);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("reqType", "forgot");

            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(RKBYBLSenderActivity.this,RKBYBLSenderActivity.this);
            request.makePostRequestObjetMap(Constants.RESET_MPIN_DMT_REQUEST, true, jsonParams, Constants.RESET_MPIN_DMT_REQUEST_CONSTANT, "");
        }
        catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    /**
     * Starts the add-beneficiary screen prefilled with one beneficiary, serialized to JSON by Gson
     * under "yblDetails", together with its status. It uses request code 990, so a 990 result
     * refreshes the sender just like the FAB path.
     */
    public void addYBLBene(RKBYBLBeneDetails yblBeneDetails) {
        Gson gson = new Gson();
        String yblBene = gson.toJson(yblBeneDetails);
        Intent intent = new Intent(this, RKBYBLAddBeneMoneyTransfer.class);
        intent.putExtra("senderMobile", mobile);
        intent.putExtra("kyc_type", kycType);
        intent.putExtra("sn", senderName);
        intent.putExtra("monTfLimitLeft", senderModel.getPayload().getMonTfFixedLimit());
        intent.putExtra("TransactionDone", senderModel.getPayload().getTransactionDone());
        intent.putExtra("kycStatus", senderModel.getPayload().getKycStatus());
        intent.putExtra("beneStatus", yblBeneDetails.getBeneStatus());
        intent.putExtra("yblDetails", yblBene);
        startActivityForResult(intent, 990);
    }

    /**
     * Handles every network reply, chosen by flag. Each branch parses its own JSON; most failures
     * send a logout when the code matches LOGOUT_RESPONSE_CODE and otherwise show the server
     * description.
     */
    @Override
    public void onResult(String resp, String flag) {
        try {
            // The spotlight intro runs on any reply while the tutorial preference is still true;
            // it is set to false only after the user taps through.
            if (pref.getBoolean("sender_tutorial_key", true)) {
                showIntro(fabView, "senderFab");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (flag.equalsIgnoreCase(Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE)) {
                try {
                    Gson gson = new Gson();
                    BeneficiaryListResponse beneficiaryListResponse = gson.fromJson(resp, BeneficiaryListResponse.class);

                    // SU and S both count as success. A success also resets hitBeneList, because a
                    // list fetch started from the 021 MPIN path has now gone through.
                    if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("SU") || beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("S")) {
                        hitBeneList = false;

                        try {
                            // An empty beneficiary list shows the empty view and hides both the
                            // list and the white divider.
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                benifioryList.setVisibility(View.GONE);
                                whiteView.setVisibility(View.GONE);

                            } else {
                                emptyView.setVisibility(View.GONE);
                                benifioryList.setVisibility(View.VISIBLE);
                                whiteView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            List<BeneDetail> beneDetails = new ArrayList<BeneDetail>();

                            beneDetails.add(null);
                            beneDetails.add(null);

                            for (int i = 0; i < beneficiaryListResponse.getPayload().getBeneDetails().size(); i++) {
                                beneDetails.add(beneficiaryListResponse.getPayload().getBeneDetails().get(i));
                            }

                            for (int i = 0; i < beneDetails.size(); i++) {
                                if (i != 0 && i != 1) {
                                    int a = randIntArray[randInt(0, 4)];
                                    beneDetails.get(i).setImageBackground(a);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Re-reads the filter from the same adapter, so the search box keeps
                        // working.
                        filter = adapter.getFilter();

                        mListBeneDetails = new ArrayList<BeneDetail>();
                        verifyMessageOne = beneficiaryListResponse.getPayload().getVeriMsg1();
                        verifyMessageTwo = beneficiaryListResponse.getPayload().getVeriMsg2();
                        mListBeneDetails = beneficiaryListResponse.getPayload().getBeneDetails();
                        // Wallet type from this reply replaces the static value set when the
                        // sender was parsed.
                        mWalletType = beneficiaryListResponse.getPayload().getWalletType();
                        try {
                            // For NON-KYC wallets the doc status picks the banner label: "nu" or
                            // no status gives the upgrade text with the click listener, any other
                            // status gives the in-process text with no listener. The banner stays
                            // hidden in every case.
                            if (mWalletType.equalsIgnoreCase("NON-KYC")) {
                                if (beneficiaryListResponse.getPayload().getDocStatus() != null) {
                                    if (beneficiaryListResponse.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        upgrage_kyc.setText(this.getString(R.string.upgrade_kyc));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        upgrage_kyc.setText(this.getString(R.string.upgrade_in_process));
                                        upgrade_kyc_rel.setOnClickListener(null);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    upgrage_kyc.setText(this.getString(R.string.upgrade_kyc));
                                    upgrade_kyc_rel.setOnClickListener(this);
                                }


                            } else {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                                linearView.setVisibility(View.GONE);
                                favLinear.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("FL")) {
                        try {
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(
                                        RKBYBLSenderActivity.this,
                                        "",
                                        beneficiaryListResponse.getResponseDesc(),
                                        () -> {
                                            try {
                                                // Code 021 starts MPIN reset once the alert is
                                                // dismissed, marking hitBeneList so the reset dialog
                                                // knows it came from a list fetch.
                                                if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase("021")) {
                                                    hitBeneList = true;
                                                    forgotMPIN();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return null;
                                        });
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if(flag.equalsIgnoreCase("GET_VBD_RESPONSE")){
                // Saves the raw eligibility reply under VBD_RESULT_PREF. An eFlag of "Y" shows the
                // banner, loads the knowMoreBannerApp image from the static data and saves the
                // current KYC type text under VBD_KYC_STATUS; any other eFlag hides the banner.
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putString("VBD_RESULT_PREF",resp).commit();
                    String eFlag = jsonObject.optString("eFlag");
                    if(eFlag != null && eFlag.equalsIgnoreCase("Y")){
                        relVbd.setVisibility(View.VISIBLE);
                        // Stops at the first knowMoreBannerApp entry; the static data must have
                        // been parsed in hitVbdEligibilityApi, or this throws and the catch logs
                        // it.
                        for(int i=0; i< vbdStaticResponse.getKeyValues().size();i++){
                            if(vbdStaticResponse.getKeyValues().get(i).getName().equalsIgnoreCase("knowMoreBannerApp")){
                                CommonUtility.setGlideImage(this, vbdStaticResponse.getKeyValues().get(i).getValue(), ivImageView, options);
                                break;
                            }
                        }
                        PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putString("VBD_KYC_STATUS",kyc_type.getText().toString()).commit();
                    }else{
                        relVbd.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else if (flag.equalsIgnoreCase(Constants.RESULT_CODE_BENE_DEL)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseDesc");

                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    showInputDialog(getDelBeneId, "");
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, "", desc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

            } else if (flag.equalsIgnoreCase(Constants.RESULT_CODE_DELETE_BENE)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseDesc");

                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    hitBeneRefreshApi();

                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, "", desc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                Toast.makeText(this, desc, Toast.LENGTH_LONG).show();

            } else if (flag.equalsIgnoreCase(Constants.YBL_RKB_RESULT_FAV_SENDER)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseDesc");

                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    try {
                        pref.edit().putBoolean("ybl_fav_list", true).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (favStatus) {
                        favStarImage.setImageResource(R.drawable.not_favorite);
                        favStarImage_.setImageResource(R.drawable.not_favorite);
                        addToFavoriteTextView.setText(getResources().getString(R.string.add_to_favourite));
                        addToFavoriteTextView_.setText(getResources().getString(R.string.add_to_favourite));
                        favStatus = false;
                    } else {
                        favStatus = true;
                        favStarImage.setImageResource(R.drawable.fav_active);
                        favStarImage_.setImageResource(R.drawable.fav_active);
                        addToFavoriteTextView_.setText(getResources().getString(R.string.remove_favourite));
                        addToFavoriteTextView.setText(getResources().getString(R.string.remove_favourite));
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                Toast.makeText(this, desc, Toast.LENGTH_LONG).show();

            } else if (flag.equalsIgnoreCase(Constants.RESET_MPIN_DMT_REQUEST_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(resp);
                String statuscode = jsonObject.optString("responseCode");
                String desc = jsonObject.optString("responseStatus");
                if (desc.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);

                    String seed = jsonObject1.optString("seed");
                    String hashCount = jsonObject1.optString("hashCount");
                    String waitTime = jsonObject1.optString("waitTime");
                    String waitDesc = jsonObject1.optString("waitDesc");

                    ForgotMpinDialog forgotMpinDialog = new ForgotMpinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("seed", seed);
                    bundle.putString("hashCount", hashCount);
                    bundle.putString("waitTime", waitTime);
                    bundle.putString("waitDesc", waitDesc);
                    bundle.putString("mobileNumber", mSenderMobile);
                    bundle.putBoolean("hitBeneList", hitBeneList);

                    // pass bundle to your DialogFragment
                    forgotMpinDialog.setArguments(bundle);
                    forgotMpinDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (flag.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseStatus");
                if (desc.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    // A successful session login opens the eKYC screen with the returned userId,
                    // storeCode and consent, plus the sender id, mobile and the RBI mandate flag
                    // taken from SenderActivity's static field.
                    String mRefId = jsonObject1.optString("userId");
                    String mStoreCode = jsonObject1.optString("storeCode");
                    String consent = jsonObject1.optString("consent");

                    Intent intent = new Intent(this, YBLEkycActivity.class);
                    intent.putExtra("directSender", true);
                    intent.putExtra("openSender", true);
                    intent.putExtra("senderID", mSenderID);
                    intent.putExtra("senderMobile", mSenderMobile);
                    intent.putExtra("rbiMandate",SenderActivity.mrbiMandate);
                    intent.putExtra("userId", mRefId);
                    intent.putExtra("merchantId",merchantId);
                    intent.putExtra("accessToken",accessToken);
                    intent.putExtra("consent",consent);
                    intent.putExtra("storeCode",mStoreCode);


                    this.startActivity(intent);
                } else {
                    optUserLogout(jsonObject);
                }


                // Reports this step to the upload service with the reply's status and description,
                // whatever the status was. A reply without responseDesc makes getString throw, and
                // the report is skipped.
                try {
                    Intent uploadService = new Intent(RKBYBLSenderActivity.this, UploadAWSData.class);
                    uploadService.putExtra("STEP", "Account authentication- step 1-YBL");
                    uploadService.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    uploadService.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                    uploadService.putExtra("MOBILE_NUMBER",
                            PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    uploadService.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(uploadService);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (flag.equalsIgnoreCase(Constants.YBL_RKB_RESULT_SENDER_LOGIN)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseStatus");
                if (desc.equalsIgnoreCase("SU")) {

                    Gson gson = new Gson();
                    senderModel = gson.fromJson(resp, RBKYBLSenderSearchModel.class);

                    if (senderModel.getResponseCode().equalsIgnoreCase("SNE")) {
                        this.finish();
                    }

                    setUIForSender();
                    ArrayList<RKBYBLBeneDetails> beneDetails = senderModel.getPayload().getBeneDetails();

                    // Clears and refills this.beneDetails, the object the adapter holds, instead
                    // of assigning a new list. The local variable above shadows the field, so the
                    // "this." prefix is needed.
                    this.beneDetails.clear();

                    this.beneDetails.add(null);
                    this.beneDetails.add(null);

                    // As in onCreate, a payload without saved beneficiaries adds none.
                    if (beneDetails != null) {
                        this.beneDetails.addAll(beneDetails);
                    }
                    // Suggested rows are rebuilt the same way as in initViews, but the header name
                    // here is a fixed English string, and rows refilled here get no new
                    // background.
                    if (senderModel.getPayload().getOtherBeneDetails() != null && senderModel.getPayload().getOtherBeneDetails().size() > 0) {
                        RKBYBLBeneDetails rkbyblbeneDetails = new RKBYBLBeneDetails();
                        rkbyblbeneDetails.setBeneName("Suggested beneficiary");
                        this.beneDetails.add(rkbyblbeneDetails);
                        ArrayList<RBKYBLOtherBeneDetails> otherBeneDetails = senderModel.getPayload().getOtherBeneDetails();
                        for (int i = 0; i < otherBeneDetails.size(); i++) {
                            RBKYBLOtherBeneDetails rbkybOtherlbeneDetails = otherBeneDetails.get(i);
                            RKBYBLBeneDetails rkbyblbeneSuggestedDetails = new RKBYBLBeneDetails();
                            rkbyblbeneSuggestedDetails.setBeneName(rbkybOtherlbeneDetails.getBeneName());
                            rkbyblbeneSuggestedDetails.setBeneAccNo(rbkybOtherlbeneDetails.getBeneAccNo());
                            rkbyblbeneSuggestedDetails.setBankIfsc(rbkybOtherlbeneDetails.getBankIfsc());
                            this.beneDetails.add(rkbyblbeneSuggestedDetails);
                        }

                    }

                    try {
                        if (this.beneDetails != null && this.beneDetails.size() > (2)) {
                            emptyView.setVisibility(View.GONE);
                            benifioryList.setVisibility(View.VISIBLE);
                            whiteView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            benifioryList.setVisibility(View.GONE);
                            whiteView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Because the list object is the same, notifyDataSetChanged is enough to show
                    // the refreshed rows.
                    adapter.notifyDataSetChanged();
                } else {
                    optUserLogout(jsonObject);
                }

            }else if (flag.equalsIgnoreCase(Constants.FETCH_AGENT_BALANCE_CODE)) {
                try {
                    // Balance replies are handled by handleBalanceFetchResponse, which updates the
                    // toolbar and the stored balances.
                    handleBalanceFetchResponse(resp);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (flag.equalsIgnoreCase(Constants.RESULT_CODE_EKYC_INIT)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseStatus");

                // OTP init succeeded: the KYC dialog is closed if still open, and the OTP screen
                // is opened with the returned authId and the name, date of birth and gender chosen
                // in the bottom sheet.
                if (desc.equalsIgnoreCase("SU") || desc.equalsIgnoreCase("S")) {

                    try {
                        if (alertDialogKYC != null ) {
                            alertDialogKYC.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    String authId = jsonObject.optString("authId");
                    Intent intent = new Intent(this, DmtCommonOtpVerificationActivity.class);
                    intent.putExtra("incomingFrom", DmtConstants.getINTENT_VAL_DOEKYCFLOW_YBLDMT());
                    intent.putExtra("sid", mSenderID);
                    intent.putExtra("phone", mSenderMobile);
                    intent.putExtra("authId", authId);
                    intent.putExtra(DmtConstants.getINTENT_KEY_DOEKYCFLOW_NAME(), advName);
                    intent.putExtra(DmtConstants.getINTENT_KEY_DOEKYCFLOW_DOB(), advDob);
                    intent.putExtra(DmtConstants.getINTENT_KEY_DOEKYCFLOW_GENDER(), advGender);
                    startActivity(intent);
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (flag.equalsIgnoreCase(Constants.RESULT_CODE_BENE_DEACTIVATE)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseDesc");

                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    Toast.makeText(this, desc, Toast.LENGTH_LONG).show();
                    if(adapter != null){
                        adapter.updatedItem(posToUpdate, "0");
                    }

                } else {
                    checkForFalseResponse(jsonObject);
                }

            } else if (flag.equalsIgnoreCase(Constants.RESULT_CODE_BENE_ACTIVATE)) {
                JSONObject jsonObject = new JSONObject(resp);
                String desc = jsonObject.optString("responseDesc");

                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    Toast.makeText(this, desc, Toast.LENGTH_LONG).show();
                    if(adapter != null){
                        adapter.updatedItem(posToUpdate, "1");
                    }
                } else {
                    checkForFalseResponse(jsonObject);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetches the agent balance and, separately, the whole sender login record. Both replies come
     * back independently through onResult, so the order in which the toolbar and the list update
     * is not fixed.
     */
    private void hitBeneRefreshApi() {
        getBalance();
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(RKBYBLSenderActivity.this);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("senderMobile", mSenderMobile);
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("client_id", ""));

        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(RKBYBLSenderActivity.this, RKBYBLSenderActivity.this);
        networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_LOGIN, true, jsonParams, Constants.YBL_RKB_RESULT_SENDER_LOGIN, "");
    }
    /**
     * Shared failure handler for activation replies: logs out on the logout code, otherwise shows
     * the description; a reply without the code field is only logged.
     */
    private void checkForFalseResponse(JSONObject jsonObject) {
        try {
            String desc = jsonObject.optString("responseDesc");
            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, "", desc);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Back first closes an open FAB menu; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (fabMenu.isOpened()) {
                fabMenu.close(true);
            } else {
                super.onBackPressed();
                this.finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Saves the id first, because the delete reply reads getDelBeneId to open the OTP dialog. The
     * request sends reqFor "BD" to deleteBene/v1.
     */
    public void callBeneDeletion(String beneId) {
        try {
            getDelBeneId = beneId;
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
            jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("beneId", getDelBeneId);
            jsonParams.put("senderId", mSenderID);
            jsonParams.put("reqFor", "BD");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "deleteBene/v1", true, jsonParams, Constants.RESULT_CODE_BENE_DEL, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Saves the position and id before sending the request so the reply can update that adapter
     * row; the beneficiary's mobile, IFSC and account number go along with it.
     */
    public void callBeneActivate(RKBYBLBeneDetails resp, int pos) {
        try {
            posToUpdate = pos;
            getDelBeneId = resp.getBeneId();
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
            jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("beneId", getDelBeneId);
            jsonParams.put("senderId", mSenderID);
            jsonParams.put("mobileNo", resp.getBeneMobNo());
            jsonParams.put("beneIfsc", resp.getBankIfsc());
            jsonParams.put("beneAccNo", resp.getBeneAccNo());
            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "beneActivate/v1", true, jsonParams, Constants.RESULT_CODE_BENE_ACTIVATE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same request as callBeneActivate, but sent to beneDeactivate/v1 and answered under
     * RESULT_CODE_BENE_DEACTIVATE.
     */
    public void callBeneDeactivate(RKBYBLBeneDetails resp, int pos) {
        try {
            posToUpdate = pos;
            getDelBeneId = resp.getBeneId();
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
            jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("beneId", getDelBeneId);
            jsonParams.put("senderId", mSenderID);
            jsonParams.put("mobileNo", resp.getBeneMobNo());
            jsonParams.put("beneIfsc", resp.getBankIfsc());
            jsonParams.put("beneAccNo", resp.getBeneAccNo());
            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "beneDeactivate/v1", true, jsonParams, Constants.RESULT_CODE_BENE_DEACTIVATE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the user's OTP as verificationCode to validateBenDel/v1; the reply under
     * RESULT_CODE_DELETE_BENE refreshes the sender on success.
     */
    public void deleteBene(String beneId, String verifyCode, String otp) {

        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
            jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("beneId", beneId);
            jsonParams.put("verificationCode", otp);

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "validateBenDel/v1", true, jsonParams, Constants.RESULT_CODE_DELETE_BENE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows the deletion OTP dialog. Confirming with an empty input keeps the dialog open with a
     * toast; a non-empty input is trimmed, sent, and the dialog closed; cancelling just closes it.
     */
    private void showInputDialog(final String beneId, final String verifyCode) {

        try {
            final OtpVerifyDialog dialog = new OtpVerifyDialog(RKBYBLSenderActivity.this);
            dialog.setMessage(RKBYBLSenderActivity.this.getString(R.string.otp_bene_del));
            dialog.setTitle(RKBYBLSenderActivity.this.getString(R.string.del_bene));
            dialog.setCallback((aBoolean, input) -> {
                if (aBoolean) {
                    try {
                        QueryInput = input;
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(RKBYBLSenderActivity.this, RKBYBLSenderActivity.this.getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                        } else {
                            deleteBene(beneId, "", QueryInput.trim());
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends REMOVE when favStatus is true and ADD when it is false. favStatus flips only when the
     * reply succeeds, so a failed call leaves the screen unchanged.
     */
    private void addSenderToFavoriteList() {

        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(RKBYBLSenderActivity.this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("ybl_agent_id", ""));
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("client_id", ""));
            jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
            jsonParams.put("senderName", senderModel.getPayload().getSn());

            if (favStatus) {
                jsonParams.put("action", "REMOVE");
            } else {
                jsonParams.put("action", "ADD");
            }

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(RKBYBLSenderActivity.this, RKBYBLSenderActivity.this);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_FAV_SENDER, true, jsonParams, Constants.YBL_RKB_RESULT_FAV_SENDER, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Starts eKYC OTP for the sender id with the advName, advDob and advGender chosen in the
     * bottom sheet; those fields must be set before this is called. The reply arrives under
     * RESULT_CODE_EKYC_INIT.
     */
    private void initApiYblKyc() {
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(RKBYBLSenderActivity.this);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).getString("client_id", ""));
        jsonParams.put("senderMobile", senderModel.getPayload().getSenderMobile());
        jsonParams.put("remitterId", mSenderID);
        jsonParams.put("sn", advName);
        jsonParams.put("dob", advDob);
        jsonParams.put("gender", advGender);
        jsonParams.put("reqMedium","APP");

        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(RKBYBLSenderActivity.this, RKBYBLSenderActivity.this);
        networkRequestClass.makePostRequestObjetMap(Constants.EKYC_SN_OTP_INIT_API, true, jsonParams, Constants.RESULT_CODE_EKYC_INIT, "");
    }

    /**
     * Builds and shows the KYC prompt. Its texts come from preferences; the do-KYC button opens
     * the bottom sheet and do-later just dismisses. alertDialogKYC is kept so the OTP-init reply
     * can close it.
     */
    public void showEkycDialog() {

        try {
            dialogBuilderKYC = new AlertDialog.Builder(RKBYBLSenderActivity.this);
            dialogBuilderKYC.setCancelable(true);
            View mView = getLayoutInflater().inflate(R.layout.ybl_kyc_layout, null);

            final TextView doLaterView = (TextView) mView.findViewById(R.id.tvDoLater);

            try {
                TextView offerView = (TextView) mView.findViewById(R.id.offer);
                TextView offerDescView = (TextView) mView.findViewById(R.id.offer_desc);
                TextView doKycView = (TextView) mView.findViewById(R.id.do_kyc);
                TextView offerTittle = (TextView) mView.findViewById(R.id.offer_tittle);

                // Both preference strings are split on "|". Heading "A|B" sets the offer text to A
                // and the button to B; the note needs three parts for title, description and
                // do-later. Fewer parts throw, leaving the rest unset, including the do-KYC
                // listener.
                String[] headingCaption = pref.getString("ybl_rkb_kyc_heading", "").split("\\|");
                String[] headingCaption_val = pref.getString("ybl_rkb_kyc_note", "").split("\\|");

                offerView.setText(headingCaption[0]);
                doKycView.setText(headingCaption[1]);
                offerTittle.setText(headingCaption_val[0]);
                offerDescView.setText(headingCaption_val[1]);
                doLaterView.setText(headingCaption_val[2]);

                doKycView.setOnClickListener(v -> {
                    try {
                        if (alertDialogKYC != null) {
                            alertDialogKYC.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    initApiYblKycPreBottomSheet();
                });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            dialogBuilderKYC.setView(mView);
            alertDialogKYC = dialogBuilderKYC.create();
            // A transparent window background lets the inflated layout's own shape show, and the
            // dim amount sets how dark the screen behind becomes.
            alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);

            doLaterView.setOnClickListener(view -> {
                try {
                    if (getAlertDialogKYC(RKBYBLSenderActivity.this) != null) {
                        getAlertDialogKYC(RKBYBLSenderActivity.this).dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            });

            try {
                // Shows only when not already showing, so repeated taps on the banner do not stack
                // dialogs.
                if (alertDialogKYC != null && !alertDialogKYC.isShowing()) {
                    alertDialogKYC.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shared failure handler: logs out on the logout code, otherwise shows responseDesc in an
     * alert.
     */
    private void optUserLogout(JSONObject jsonObject) {
        try {
            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(RKBYBLSenderActivity.this, "", jsonObject.optString("responseDesc"));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Clears the saved VBD result and KYC status, then, when VBD_MODULE_FLAG is "Y", parses the
     * static VBD data from preferences and walks its key values. senderScreenVisibility "Y" shows
     * the banner and requests eligibility, and knowMoreLink sets the URL. Any failure hides the
     * banner.
     */
    private void hitVbdEligibilityApi() {
        try {
            String vbdModuleFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_MODULE_FLAG","");
            PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putString("VBD_RESULT_PREF","").commit();
            PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putString("VBD_KYC_STATUS","").commit();

            if(vbdModuleFlag != null && vbdModuleFlag.equalsIgnoreCase("Y")) {
                String vbd_static_response = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse","");
                vbdStaticResponse = new Gson().fromJson(vbd_static_response, VBDStaticResponse.class);
                for(int i=0; i<vbdStaticResponse.getKeyValues().size();i++) {
                    String name = vbdStaticResponse.getKeyValues().get(i).getName();
                    if (name != null && name.equalsIgnoreCase("senderScreenVisibility")) {
                        if(vbdStaticResponse.getKeyValues().get(i).getValue().equalsIgnoreCase("Y")){
                            relVbd.setVisibility(View.VISIBLE);
                            String senderMobile_ = mSenderMobile;
                            if (senderMobile_ != null) {
                                try {
                                    // A 12-character mobile loses its first two characters, so
                                    // 123456789012 becomes 3456789012; any other length is sent as
                                    // is.
                                    if (senderMobile_.length() == 12) {
                                        senderMobile_ = senderMobile_.substring(2);
                                    }
                                } catch (Exception e) {
                                    senderMobile_ = mSenderMobile;
                                    Crashlytics.logException(e);
                                }
                            }
                            HashMap<String, String> jsonParams = CommonUtility.getCustomHeaderParams(this);
                            jsonParams.put("sMob", senderMobile_);
                            jsonParams.put("reqModule", "DMT_RBL");

                            // The sender mobile goes both into the custom headers and into the
                            // query string of the eligibility URL; the request body is an empty
                            // JSON object.
                            String URL = Constants.TDS_CERTFICATE + "vbd/eligibilty/senderApp" +"?"+ "sMob="+senderMobile_;
                            JSONObject jsonObject = new JSONObject();
                            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
                            networkRequestClass.makeGetRequestJsonHeader(jsonParams, URL, true, jsonObject, "GET_VBD_RESPONSE", "");
                        }else{
                            relVbd.setVisibility(View.GONE);
                        }
                    }else if(name.equalsIgnoreCase("knowMoreLink")){
                        knowMoreUrl = vbdStaticResponse.getKeyValues().get(i).getValue();
                    }
                }
            }else{
                relVbd.setVisibility(View.GONE);
            }
        }catch (Exception e){
            relVbd.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

    }

    /**
     * Opens the bottom sheet that asks for eKYC details. Its send-OTP action returns one
     * "name|dob|gender" string, which is split into the adv fields before initApiYblKyc runs, so
     * that string must have at least three parts.
     */
    private void initApiYblKycPreBottomSheet() {
        try {
            DialogDoEkycVerifcationNeeded dialogDoEkycVerifcationNeeded = DialogDoEkycVerifcationNeeded.Companion.newInstance((action, object) -> {

                if (action.equalsIgnoreCase(DmtConstants.getBTS_ACTION_DO_EKYC_SEND_OTP()) && object != null) {
                    String string = (String) object;
                    String[] name = string.split("\\|");
                    advName = name[0];
                    advDob = name[1];
                    advGender = name[2];
                    initApiYblKyc();
                }

            }, null, senderModel.getPayload().getSenderMobile(), senderModel.getPayload().getSn(), "");

            dialogDoEkycVerifcationNeeded.show(getSupportFragmentManager(), "DoEkycVerificationNeeded");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Posts the agent balance request; the reply is handled by handleBalanceFetchResponse.
     */
    private void getBalance() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, jsonParams, Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Reads flags that other screens leave in preferences. refresh_balance closes this screen,
     * ybl_refresh_balance reprints the stored balance, refreshBene clears itself, sets
     * ybl_refresh_balance and refreshes the sender, kycrefresh is just cleared, and
     * isVbdTransaction clears itself and reruns the VBD check.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pref.getBoolean("refresh_balance", false)) {
                this.finish();
            }

            if (pref.getBoolean("ybl_refresh_balance", false)) {
                toolbaragentBalance.setText(" " + pref.getString(Constants.INIT_BALANCE, ""));
            }

            if(pref.getBoolean("refreshBene",false)){
                // The flag is cleared before the refresh starts, so a later resume does not
                // refresh again unless another screen sets it again.
                PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putBoolean("refreshBene",false).commit();
                PreferenceManager.getDefaultSharedPreferences(RKBYBLSenderActivity.this).edit().putBoolean("ybl_refresh_balance",true).commit();
                hitBeneRefreshApi();
            }

            if(pref.getBoolean("kycrefresh",false)){
                pref.edit().putBoolean("kycrefresh", false).commit();
            }

            try {
                if (pref.getBoolean("isVbdTransaction", false)) {
                    pref.edit().putBoolean("isVbdTransaction",false).apply();
                    hitVbdEligibilityApi();
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // back arrow on the toolbar
        switch (item.getItemId()) {
            // The home case calls onBackPressed and then falls into default, which only breaks, so
            // super still runs afterward.
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Spotlights the given view with the add-beneficiary heading. Tapping it hides fabView and
     * sets sender_tutorial_key to false, which stops onResult from showing it again.
     */
    private void showIntro(View view, String usageId) {
        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String s) {

                        getFabView(RKBYBLSenderActivity.this).setVisibility(View.GONE);

                        pref.edit().putBoolean("sender_tutorial_key", false).commit();

                    }
                })
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#3f8edd"))
                .headingTvSize(32)
                .headingTvText(getString(R.string.add_bene))
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText(getString(R.string.new_bene))
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(usageId)
                .show();
    }

    /**
     * The status goes straight to setVisibility; 0 is View.VISIBLE, so a visible list hides the
     * no-result text and any other value shows it.
     */
    @Override
    public void onSenderData(int status) {
        try {
            benifioryList.setVisibility(status);
            if (status == 0) {
                no_result.setVisibility(View.GONE);
            } else {
                no_result.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 990 result from a 990 request, meaning the add-beneficiary screen, starts a
        // sender refresh; all other results are ignored.
        if (requestCode == 990 && resultCode == 990) {
            hitBeneRefreshApi();


        }
    }

    /**
     * On SU, the toolbar shows the agent balance, which is also saved under INIT_BALANCE with
     * commit so the next screen bind reads it; the total and settlement balances are saved with
     * apply under their own keys. Other statuses only check for the logout code.
     */
    private void handleBalanceFetchResponse(String s) {

        try {
            GetBalance getBalance = new Gson().fromJson(s, GetBalance.class);
            if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                toolbaragentBalance.setText(" " + getBalance.getPayload().getAgentBal());
                pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();
            } else {
                try {
                    if (getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
