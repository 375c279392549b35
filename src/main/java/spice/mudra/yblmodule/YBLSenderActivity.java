/*
 * Runs the home screen for one YBL sender: initViews parses the sender search JSON from the intent
 * extra "data" and fills the header, KYC banner, favourite state, PAN status and the beneficiary
 * list. That list starts with two null placeholders, then the sender's beneficiaries, then an
 * optional header row and suggested beneficiaries. Clicks send POST requests whose replies all
 * come back through onResult, where the result code string picks the branch. Deletion chains
 * callBeneDeletion, the OTP dialog, deleteBene and hitBeneRefreshApi, whose reply rebuilds the
 * list in place. Preference flags read in onResume let other screens request a refresh or a close.
 */
package spice.mudra.yblmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import spice.mudra.application.MudraApplication;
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
import spice.mudra.yblmodels.YBLBeneDetails;
import spice.mudra.yblmodels.YBLOtherBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;

/**
 * Acts as its own click listener, as the VolleyResponse that receives every network reply through
 * onResult, and as the CheckSenderAdapter whose onSenderData hides or shows the list. A single
 * onResult therefore serves all request types, and each request must carry a distinct result code
 * string so that it reaches the right branch.
 */
public class YBLSenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter {

    RecyclerView benifioryList;
    RelativeLayout emptyView;
    private TextView no_result;
    private LinearLayout mobile_no;
    private RelativeLayout add_fav;
    private RelativeLayout add_fav_;
    private RelativeLayout upload_pan_view;
    private RelativeLayout changeLimitLayout;
    private TextView upgrage_kyc;
    private TextView upload_pan_view_text;

    /**
     * Scroll-direction latch for the fab menu. showflag is true while the menu sits in place and
     * hideFlag is true while it is pushed down. Exactly one of the two is true at every point,
     * because both start that way and the listener in initViews always sets them as a pair. As a
     * result, each animation starts only when the scroll direction changes, not on every scroll
     * event.
     */
    boolean showflag = true;
    boolean hideFlag = false;

    private FloatingActionButton addBeneFabButton;
    private FloatingActionButton importBeneFabButton;
    NetworkRequestClass request;

    /**
     * Backing list given to the adapter in initViews. Indices 0 and 1 hold null, and every loop
     * that assigns image backgrounds skips those two. Sender login replies in onResult clear and
     * refill this same ArrayList object, rather than assigning a new one, and then call
     * notifyDataSetChanged.
     */
    private ArrayList<YBLBeneDetails> beneDetails;
    YBLBeneListAdapter adapter;

    private FloatingActionMenu fabMenu;

    private Toolbar mToolbar;
    TextView toolbarTitleText;
    View whiteView;
    View view;
    TextView agentName, agentNumber;
    TextView agentBalance;
    private String accessToken;

    private TextView senderLimit;
    private TextView transferLimit;
    private  RelativeLayout upgrade_kyc_rel;


    public static int flagSender=0;
    /**
     * Public static sender values. Because they belong to the class rather than an instance, they
     * keep the last values written by initViews after this activity is gone, until another write
     * replaces them.
     */
    public static String senderName = "";
    public static String mobile = "";
    public static String senderBalance = "";
    private ImageView fabView;
    CheckSenderStatus checkStatus;

    TextView txtSenderLimit;

    private boolean isFabExpanded = false;

    /**
     * Written only by the successful beneficiary list branch of onResult, from the verify messages
     * in that reply's payload.
     */
    public static String verifyMessageOne;
    public static String verifyMessageTwo;
    /**
     * Last OTP text typed in showInputDialog; each positive press of the dialog overwrites it.
     */
    private String QueryInput = "";
    private TextView uploadPanCardTextView;
    /**
     * mSenderMobile is copied from the parsed sender model in initViews. It is sent by forgotMPIN
     * and hitBeneRefreshApi, and passed to ForgotMpinDialog as "mobileNumber".
     */
    public static String mSenderID = "", mSenderMobile = "";
    /**
     * Set from the sender wallet type in initViews. The beneficiary list reply overwrites it, and
     * there it decides whether the min-KYC banner rules apply.
     */
    public static String mWalletType = "";
    public static String flagPending = "";
    public static String docStatus = "";
    ImageView walletIcon;
    NestedScrollView nestedScroll;
    /**
     * Filter obtained from the adapter; the search box pushes its lowercased text through it on
     * every change. It stays null when adapter setup failed, and the text watcher checks for that.
     */
    Filter filter;
    LinearLayout root_layout;
    TextView change_limit;
    private LinearLayout favLinear;
    EditText senderSearch;

    ImageView backArrowImage;
    RelativeLayout senderLedgerTextView;
    private boolean isAddToFavorite = false;
    private TextView addToFavoriteTextView;
    private TextView addToFavoriteTextView_;
    private ImageView favStarImage;
    private ImageView favStarImage_;
    private TextView forgotMPINTextView;
    TextView walletBalance;

    private TextView kyc_type;
    private RelativeLayout forgot_mpin_view;

    private TextView toolbaragentBalance;

    private RelativeLayout rel_card;

    List<BeneDetail> mListBeneDetails;
    String beneName, beneAcountNum, ifscCode;
    FavDtl favDetailList;
    SenderRegistration senderRegDetailDataList;
    YBLSenderSearchModel senderModel;
    private ImageView dmtSettings;
    /**
     * Favourite state as last confirmed by the server. It is seeded from the payload value "Y" in
     * initViews and flipped only by a successful favourite reply. addSenderToFavoriteList reads it
     * to choose REMOVE when true and ADD when false.
     */
    boolean favStatus;
    /**
     * PAN description read from the "ybl_pan_desc" preference in initViews and passed unchanged to
     * every PANCardDialog as "panDesc".
     */
    String panDesc;


    SharedPreferences pref;

    PayLoadInit initDetailDataList;
    PayloadLogin loginDetailDataList;
    private String merchantId;
    /**
     * Five circle backgrounds. randInt(0, 4) returns 0 through 4 inclusive, which are exactly the
     * valid indices, so changing the number of drawables here also needs the bound changed at both
     * call sites.
     */
    private int[] randIntArray = new int[]{R.drawable.circle_image_view_blue, R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};
    /**
     * Sender PAN status from the sender model. Both uploadPanCardStatus and the settings popup
     * read it to set the PAN entry's text and enabled state.
     */
    private String panCardStatus = "";
    /**
     * Set true when a failed beneficiary list reply with code "021" starts forgotMPIN, and reset
     * false on a successful list reply. Its current value goes to ForgotMpinDialog as
     * "hitBeneList".
     */
    private boolean hitBeneList = false;
    /**
     * Beneficiary id kept between callBeneDeletion and the OTP reply, because that reply carries
     * only the verify code. A second deletion started before the reply arrives overwrites it.
     */
    String getDelBeneId = "";
    /**
     * Sender wallet type, passed to the add-beneficiary screen as "kyc_type".
     */
    private String kycType = "";
    private LinearLayout linearView;


    /**
     * Toggles the favourite flag for the current sender. The action comes from favStatus, but
     * favStatus is not changed here; only a successful RESULT_CODE_ADD_TO_FAVORITE reply flips it.
     * Repeated taps before that reply therefore all send the same action. Agent and client ids
     * come from default preferences and are empty strings when absent.
     */
    private void addSenderToFavoriteList() {
        try {

            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(YBLSenderActivity.this, YBLSenderActivity.this);
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("ybl_agent_id", ""));
            params.put("senderMobile", senderModel.getPayload().getSenderDetails().getSenderMobile());
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("client_id", ""));
            if (favStatus)
                params.put("action", "REMOVE");
            else
                params.put("action", "ADD");
            request.makePostRequestObjetMap(Constants.YBL_CORE_URL + "favorite/data/v1", true, params, Constants.RESULT_CODE_ADD_TO_FAVORITE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts the forgot-MPIN flow with reqType "forgot". The reply arrives under
     * RESET_MPIN_DMT_REQUEST_CONSTANT, where a success opens ForgotMpinDialog with the seed and
     * timing values from its payload. The beneficiary list failure path also calls this, after
     * setting hitBeneList.
     */
    private void forgotMPIN() {

        try {

            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
            params.put("senderMobile", mSenderMobile);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("reqType", "forgot");

            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(YBLSenderActivity.this, YBLSenderActivity.this);
            request.makePostRequestObjetMap(Constants.RESET_MPIN_DMT_REQUEST, true, params, Constants.RESET_MPIN_DMT_REQUEST_CONSTANT, "");


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Requests the agent balance. The reply is routed under FETCH_AGENT_BALANCE_CODE to
     * handleBalanceFetchResponse, which updates the toolbar and the cached balance preferences.
     */
    private void getBalance() {

        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));

            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(YBLSenderActivity.this, YBLSenderActivity.this);
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, params, Constants.FETCH_AGENT_BALANCE_CODE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Parses a balance reply with Gson. On "SU" it shows the agent balance in the toolbar and
     * stores three payload values in preferences. On any other status, only the logout response
     * code has an effect, by clearing the task and logging out; every other failure is dropped
     * without a message.
     */
    private void handleBalanceFetchResponse(String result) {

        try {

            GetBalance getBalance = new Gson().fromJson(result, GetBalance.class);
            if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                toolbaragentBalance.setText(" " + getBalance.getPayload().getAgentBal());
                // INIT_BALANCE is written with commit, so it is on disk before the next line runs.
                // The two following keys use apply and are written in the background. onResume and
                // initViews later read INIT_BALANCE back for the toolbar.
                pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();


            } else {
                try {
                    if (getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Refreshes both balance and beneficiaries. getBalance is sent first, then a sender login
     * request whose YBL_RESULT_SENDER_LOGIN reply rebuilds beneDetails. Neither request waits for
     * the other. Unlike the other request builders, this method has no try block, so an exception
     * while building parameters propagates to its caller.
     */
    private void hitBeneRefreshApi() {
        getBalance();
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("senderMobile", mSenderMobile);
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("client_id", ""));

        // This request uses AEPSNetworkRequestClass instead of CustomDialogNetworkRequest. The
        // activity is still passed as the listener, so its reply is handled by the same onResult.
        AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(YBLSenderActivity.this, YBLSenderActivity.this);
        request.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, params, Constants.YBL_RESULT_SENDER_LOGIN, "");
    }

    private void initViews() {

        try {

            add_fav = findViewById(R.id.add_fav);
            add_fav_ = findViewById(R.id.add_fav_);
            changeLimitLayout = findViewById(R.id.changeLimitLayout);
            changeLimitLayout.setOnClickListener(YBLSenderActivity.this);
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
            dmtSettings = findViewById(R.id.dmt_settings);
            dmtSettings.setOnClickListener(this);
            emptyView = findViewById(R.id.empty);
            fabView = findViewById(R.id.fabView);
            whiteView = findViewById(R.id.whiteView);
            // pref is assigned here, and onResume and onResult both read it. Android calls
            // onCreate, and therefore initViews, before onResume, so this assignment happens
            // first.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            favStarImage = findViewById(R.id.favStarImage);
            favStarImage.setOnClickListener(YBLSenderActivity.this);
            favStarImage_ = findViewById(R.id.favStarImage_);
            favStarImage_.setOnClickListener(YBLSenderActivity.this);
            favLinear.setOnClickListener(YBLSenderActivity.this);
            add_fav_.setOnClickListener(YBLSenderActivity.this);
            add_fav.setOnClickListener(YBLSenderActivity.this);
            upload_pan_view.setOnClickListener(YBLSenderActivity.this);
            forgot_mpin_view.setOnClickListener(YBLSenderActivity.this);

            benifioryList = findViewById(R.id.benelist);
            nestedScroll = findViewById(R.id.nestedScroll);
            benifioryList.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            benifioryList.setLayoutManager(layoutManager1);
            // Nested scrolling is turned off so the list scrolls together with the
            // NestedScrollView. The scroll listener set below is registered on that
            // NestedScrollView.
            benifioryList.setNestedScrollingEnabled(false);

            try {
                Bundle data = getIntent().getExtras();
                //GET BENEFICIARY LIST
                mToolbar = findViewById(R.id.toolbar);
                setSupportActionBar(mToolbar);
                view = mToolbar.getRootView();
                toolbarTitleText = findViewById(R.id.senderName);
                upgrage_kyc = findViewById(R.id.upgrage_kyc);
                upgrade_kyc_rel = findViewById(R.id.upgrade_kyc_rel);
                backArrowImage = view.findViewById(R.id.back_arrow);
                backArrowImage.setOnClickListener(this);
                upgrade_kyc_rel.setOnClickListener(this);

                // The caller must put the sender search JSON under the extra "data". Missing
                // extras make data null and throw here, which lands in the catch below with no
                // adapter created.
                String senderDetails = data.getString("data");
                Gson gson = new Gson();
                senderModel = gson.fromJson(senderDetails, YBLSenderSearchModel.class);
                mSenderMobile = senderModel.getPayload().getSenderDetails().getSenderMobile();
                kycType = senderModel.getPayload().getSenderDetails().getSenderWalletType();

                // Positions 0 and 1 are reserved with null entries, so real rows begin at index 2.
                // For example, three beneficiaries plus two suggested ones give a list of size 2 +
                // 3 + 1 header + 2 = 8.
                beneDetails = new ArrayList<>();
                beneDetails.add(null);
                beneDetails.add(null);
                if (senderModel.getPayload().getBeneDetails() != null)
                    beneDetails.addAll(senderModel.getPayload().getBeneDetails());

                // The header row is a YBLBeneDetails with only its name set to the suggested_bene
                // string and its suggested flag left at the default. Each suggested entry copies
                // name, account number, source and IFSC from the other-bene details and is marked
                // suggested.
                if (senderModel.getPayload().getOtherBeneDetails() != null && senderModel.getPayload().getOtherBeneDetails().size() > 0) {
                    YBLBeneDetails headerBene = new YBLBeneDetails();
                    headerBene.setBeneName(getString(R.string.suggested_bene));
                    beneDetails.add(headerBene);
                    ArrayList<YBLOtherBeneDetails> otherBeneDetails = senderModel.getPayload().getOtherBeneDetails();
                    for (int index = 0; index < otherBeneDetails.size(); index++) {
                        YBLOtherBeneDetails otherBene = otherBeneDetails.get(index);
                        YBLBeneDetails bene = new YBLBeneDetails();
                        bene.setBeneName(otherBene.getBeneName());
                        bene.setBeneAccNo(otherBene.getBeneAccNo());
                        bene.setBeneSource(otherBene.getBeneSource());
                        bene.setBankIfsc(otherBene.getBankIfsc());
                        bene.setSuggestedBene(true);
                        beneDetails.add(bene);
                    }
                }

                // Every row except the two placeholders, including the suggested header, gets one
                // of the five backgrounds at random. Colours therefore differ each time the screen
                // opens.
                for (int count = 0; count < beneDetails.size(); count++) {
                    if (count != 0 && count != 1) {
                        beneDetails.get(count).setImageBackground(randIntArray[randInt(0, 4)]);
                    }
                }

                // The adapter receives this activity as its CheckSenderAdapter, which routes to
                // onSenderData, plus a CheckSenderStatus whose method does nothing.
                adapter = new YBLBeneListAdapter(YBLSenderActivity.this, beneDetails, "", YBLSenderActivity.this, senderModel, new CheckSenderStatus() {
                    @Override
                    public void beneSenderStatus() {
                    }
                });
                benifioryList.setAdapter(adapter);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            filter = adapter.getFilter();

            // When scrollY grows (scrolling down), the fab menu slides 250 pixels down once. When
            // scrollY shrinks, it returns to 0. For example, three downward events in a row fire
            // one animation, because the first one clears showflag.
            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                if (scrollY > oldScrollY) {

                    if (showflag) {
                        hideFlag = true;
                        showflag = false;
                        getFabMenu(YBLSenderActivity.this).animate().translationY(250);
                    }
                } else if (scrollY < oldScrollY) {

                    if (hideFlag == true) {
                        hideFlag = false;
                        showflag = true;
                        getFabMenu(YBLSenderActivity.this).animate().translationY(0);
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

            try {
                // Shows the cached INIT_BALANCE with the rupee symbol. The value is empty until a
                // balance reply has been stored.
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

            senderSearch = findViewById(R.id.search_fav);

            rel_card = findViewById(R.id.rel_card);

            try {
                final View activityRootView = findViewById(R.id.nestedScroll);
                // This runs on every layout pass of the scroll view. With a root height of 2000
                // and a visible frame bottom of 1400, the gap of 600 exceeds 300, so the view
                // scrolls. With a gap of 100 it does nothing.
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        Rect visibleFrameRectangle = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(visibleFrameRectangle);

                        int rootViewHeight = activityRootView.getRootView().getHeight();

                        // IF IS KEYBOARD OPEN IN THAT STATE HEIGHT WILL LESS  BY 0.15 THAN THE ROOT VIEW HEIGHT.
                        //AFTER THAT WE MAKE ACTION ONLY KEYBAORD IS OPEND
                        if (rootViewHeight - visibleFrameRectangle.bottom > rootViewHeight * 0.15) {

                            try {
                                // The scroll target is the bottom of the empty view when it is
                                // showing, otherwise the bottom of rel_card. This keeps the search
                                // box area in view while the keyboard is open.
                                if (emptyView.getVisibility() == View.VISIBLE) {
                                    nestedScroll.smoothScrollTo(0, emptyView.getBottom());
                                } else {
                                    nestedScroll.smoothScrollTo(0, rel_card.getBottom());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }


                    }
                });

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            senderSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The query is lowercased before filtering, so any case-insensitive match
                    // depends on the adapter filter also comparing in lower case.
                    String text = senderSearch.getText().toString().toLowerCase();
                    if (filter != null) {

                        filter.filter(text);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            fabMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
            // Touching outside the fab menu closes it. onBackPressed also closes it first when it
            // is open.
            fabMenu.setClosedOnTouchOutside(true);
            addBeneFabButton = (FloatingActionButton) findViewById(R.id.add_bene_fab);
            addBeneFabButton.setOnClickListener(this);
            importBeneFabButton = (FloatingActionButton) findViewById(R.id.import_bene_fab);
            importBeneFabButton.setOnClickListener(this);
            agentNumber = findViewById(R.id.agent_mobile_num);
            // This view, despite its name, shows the sender's remaining monthly transfer limit
            // with the rupee symbol, while senderLimit below shows the fixed monthly limit.
            agentBalance.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getSenderDetails().getMonTfLimitLeft());

            String nameFirst = senderModel.getPayload().getSenderDetails().getSenderName();
            try {
                // Upper-cases only the first character, so "ravi kumar" becomes "Ravi kumar". An
                // empty or null name throws here; the exception is logged and the unchanged value
                // is shown.
                nameFirst = nameFirst.substring(0, 1).toString().toUpperCase() + nameFirst.substring(1, nameFirst.length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            toolbarTitleText.setText(nameFirst);

            agentNumber.setText(senderModel.getPayload().getSenderDetails().getSenderMobile());
            senderName = senderModel.getPayload().getSenderDetails().getSenderName();
            senderBalance = senderModel.getPayload().getSenderDetails().getMonTfLimitLeft();
            senderLimit.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getSenderDetails().getMonTfFixedLimit());
            mobile = senderModel.getPayload().getSenderDetails().getSenderMobile();
            kyc_type.setText(senderModel.getPayload().getSenderDetails().getSenderWalletType() + " ");
            mWalletType = senderModel.getPayload().getSenderDetails().getSenderWalletType();

            // Only a payload favourite equal to "Y", ignoring case, counts as favourite. Null or
            // any other value sets the not-favourite icons and text on both the star and text
            // pairs.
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


            // A NON-KYC sender never sees the upload PAN row, whatever the PAN status set later.
            if (senderModel.getPayload().getSenderDetails().getSenderWalletType().equalsIgnoreCase("NON-KYC"))
                upload_pan_view.setVisibility(View.GONE);


            // KYC banner rules for NON-KYC senders. In MANUAL mode, reject flag "true" shows a
            // clickable upgrade prompt. Flag "false" then checks status: PROCESSING shows the
            // in-process text, PENDING or REJECTED shows the upgrade prompt, anything else hides
            // the banner. EKYC mode follows the same status rules, but PROCESSING also removes the
            // click listener. Any other mode, or any other flag value, shows the upgrade prompt.
            // Example: mode "ekyc" with status "processing" shows the in-process text and cannot
            // be tapped.
            if (senderModel.getPayload() != null && senderModel.getPayload().getSenderDetails().getSenderWalletType().equalsIgnoreCase("NON-KYC")) {

                if (senderModel.getPayload().getSenderDetails().getKycMode().equalsIgnoreCase("MANUAL")) {

                    if (senderModel.getPayload().getSenderDetails().getSenderDocRejectFlag().equalsIgnoreCase("true")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                        upgrade_kyc_rel.setOnClickListener(this);
                    } else if (senderModel.getPayload().getSenderDetails().getSenderDocRejectFlag().equalsIgnoreCase("false")) {

                        if (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PROCESSING")) {
                            upgrade_kyc_rel.setVisibility(View.VISIBLE);
                            upgrage_kyc.setText(getString(R.string.upgrade_in_process));
                        } else if (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PENDING") || (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("REJECTED"))) {
                            upgrade_kyc_rel.setVisibility(View.VISIBLE);
                            upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                            upgrade_kyc_rel.setOnClickListener(this);

                        } else {
                            upgrade_kyc_rel.setVisibility(View.GONE);
                            linearView.setVisibility(View.GONE);
                            favLinear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                        upgrade_kyc_rel.setOnClickListener(this);
                    }
                } else if (senderModel.getPayload().getSenderDetails().getKycMode().equalsIgnoreCase("EKYC")) {

                    if (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PROCESSING")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.upgrade_in_process));
                        upgrade_kyc_rel.setOnClickListener(null);

                    } else if (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PENDING") || (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("REJECTED"))) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                        upgrade_kyc_rel.setOnClickListener(this);

                    } else {
                        upgrade_kyc_rel.setVisibility(View.GONE);

                        linearView.setVisibility(View.GONE);
                        favLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                    upgrade_kyc_rel.setOnClickListener(this);

                }


            } else {
                // Senders whose wallet type is not NON-KYC always get the favourite row, and never
                // the upgrade banner or linearView.
                upgrade_kyc_rel.setVisibility(View.GONE);
                linearView.setVisibility(View.GONE);
                favLinear.setVisibility(View.VISIBLE);
            }


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this);
            panDesc = sharedPreferences.getString("ybl_pan_desc", "");
            panCardStatus = senderModel.getPayload().getSenderDetails().getPanCardStatus();
            // Applies the PAN status to the text view and the upload_pan_view row. A null status
            // throws inside uploadPanCardStatus and is caught by the outer catch, which is
            // harmless here because this is the last step.
            uploadPanCardStatus(panCardStatus);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors that take an activity instance and reach its private members. The scroll
     * listener, the Spotlight listener, onResult and the popup menu reach the fab menu, fab view
     * and actions through them.
     */
    public static FloatingActionMenu getFabMenu(YBLSenderActivity senderActivity) {
        return senderActivity.fabMenu;
    }

    public static ImageView getFabView(YBLSenderActivity senderActivity) {
        return senderActivity.fabView;
    }

    public static RelativeLayout getRelCard(YBLSenderActivity senderActivity) {
        return senderActivity.rel_card;
    }

    public static void triggerUploadPan(YBLSenderActivity senderActivity) {
        senderActivity.uploadPan();
    }

    public static void triggerForgotMpin(YBLSenderActivity senderActivity) {
        senderActivity.forgotMPIN();
    }

    /**
     * Handles a failed reply by logging out when the OTP service response code equals the logout
     * code, and otherwise by showing responseDesc in an alert. If the reply lacks that code key,
     * getString throws, and the exception is logged with no alert shown.
     */
    private void optUserLogout(JSONObject response_data) {
        try {
            if (response_data.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
            else
                AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "", response_data.optString("responseDesc"));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Mirrors the PAN state onto the upload_pan_view row: its label and whether it accepts clicks.
     */
    private void pancardStatus(String pancardText, boolean isEnabled) {
        upload_pan_view_text.setText(pancardText);
        upload_pan_view.setEnabled(isEnabled);
    }

    /**
     * randInt(0, 4) calls nextInt(5), which yields 0 to 4. If max is less than min, the bound is
     * zero or negative, nextInt throws IllegalArgumentException, and the method logs it and
     * returns 0. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = 0;
        try {
            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return randomNum;
    }


    /**
     * Shows the OTP entry dialog for deleting a beneficiary. On a positive press with empty text,
     * it shows a toast and returns without dismissing, so the user can type again. Otherwise it
     * calls deleteBene with the stored id, the verify code from the OTP reply and the trimmed OTP,
     * then dismisses. The emptiness check uses the raw text, while the value sent is trimmed. A
     * negative press only dismisses.
     */
    private void showInputDialog(final String benId, final String otpSecKey) {
        try {

            final OtpVerifyDialog dialog = new OtpVerifyDialog(YBLSenderActivity.this);
            dialog.setMessage(getString(R.string.otp_bene_del));
            dialog.setTitle(getString(R.string.del_bene));
            dialog.setCallback((positive, inputText) -> {
                if (positive) {
                    try {
                        QueryInput = inputText;
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(YBLSenderActivity.this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        } else
                            deleteBene(benId, otpSecKey, QueryInput.trim());

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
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

        } catch (Exception e) {
        }
    }


    /**
     * Shows a one-time Spotlight highlight on the fab view. Tapping it hides the fab view and
     * commits sender_tutorial_key as false, which stops onResult from showing it again. Until
     * then, onResult shows it on every network reply.
     */
    private void showIntro(View fabButton, String usageId) {

        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String usageId) {
                        getFabView(YBLSenderActivity.this).setVisibility(View.GONE);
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
                .target(fabButton)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(usageId)
                .show();

    }

    /**
     * Opens MoneyTransferLimitDialog only when a network connection is present; otherwise it shows
     * the no-internet alert. It is reached only through the change-limit confirmation in onClick.
     */
    private void triggerMonthlyApi() {

        try {

            if (CheckInternetConnection.haveNetworkConnection(YBLSenderActivity.this)) {

                MoneyTransferLimitDialog custFragmentDialog = new MoneyTransferLimitDialog();
                custFragmentDialog.show(getSupportFragmentManager(), "fragmentDialog");

            } else {
                AlertManagerKt.showAlertDialog(YBLSenderActivity.this, getResources().getString(R
                                .string.no_internet_title),
                        getResources().getString(R.string.no_internet_message));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Records an analytics event, then opens PANCardDialog with the sender mobile, source "LOGIN",
     * the PAN description and type "YBL". A device that reports zero cameras gets an alert
     * instead. The uploadPanCardTextView branch in onClick repeats the same steps.
     */
    private void uploadPan() {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Upload PAN Card Click");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            if (Camera.getNumberOfCameras() != 0) {

                PANCardDialog dialog = new PANCardDialog();
                Bundle args = new Bundle();
                args.putString("sender_mobile", mobile);
                args.putString("idProofReqSrc", "LOGIN");
                args.putString("panDesc", panDesc);
                args.putString("TYPE", "YBL");
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "fragmentDialog");
            } else
                AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "",
                        getString(R.string.camera_does_not_support));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Handles exactly three statuses, ignoring case. PROCESSING and VERIFIED show their text and
     * disable both the PAN views. REJECTED or NA show "upload PAN" and enable them. Any other
     * value leaves the views as the layout set them. Example: "na" enables upload.
     */
    private void uploadPanCardStatus(String panCardStatus) {

        if (panCardStatus.equalsIgnoreCase("PROCESSING")) {
            uploadPanCardTextView.setText(R.string.pan_in_progress);
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            uploadPanCardTextView.setEnabled(false);
            pancardStatus(getResources().getString(R.string.pan_in_progress), false);
        } else if (panCardStatus.equalsIgnoreCase("REJECTED") || panCardStatus.equalsIgnoreCase("NA")) {
            uploadPanCardTextView.setEnabled(true);
            uploadPanCardTextView.setText(getResources().getString(R.string.upload_pan));
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            pancardStatus(getResources().getString(R.string.upload_pan), true);
        } else if (panCardStatus.equalsIgnoreCase("VERIFIED")) {
            uploadPanCardTextView.setText(R.string.pan_approved);
            uploadPanCardTextView.setVisibility(View.VISIBLE);
            uploadPanCardTextView.setEnabled(false);
            pancardStatus(getResources().getString(R.string.pan_approved), false);
        }


    }


    /**
     * Opens the add-beneficiary screen prefilled with the given beneficiary, serialized to JSON as
     * "yblDetails". Request code 990 makes onActivityResult refresh the list when that screen
     * returns 990.
     */
    public void addYBLBene(YBLBeneDetails beneDetails) {

        String mBeneDetails = new Gson().toJson(beneDetails);

        Intent intent = new Intent(YBLSenderActivity.this, YBLAddBeneMoneyTransfer.class);
        intent.putExtra("senderMobile", mobile);
        intent.putExtra("kyc_type", kycType);
        intent.putExtra("yblDetails", mBeneDetails);
        startActivityForResult(intent, 990);
    }


    /**
     * First step of deletion. It stores the id in getDelBeneId and asks the server for an OTP with
     * reqFor "BD". The RESULT_CODE_BENE_DEL reply supplies the verify code, and onResult passes it
     * with the stored id to showInputDialog.
     */
    public void callBeneDeletion(String benId) {

        try {
            getDelBeneId = benId;
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(YBLSenderActivity.this, YBLSenderActivity.this);
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("ybl_agent_id", ""));
            params.put("senderMobile", senderModel.getPayload().getSenderDetails().getSenderMobile());
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("client_id", ""));
            params.put("reqFor", "BD");
            request.makePostRequestObjetMap(Constants.YBL_CORE_URL + "generate/otp/v1", true, params, Constants.RESULT_CODE_BENE_DEL, "");


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Final deletion request, carrying the beneficiary id, the verify code from the OTP reply and
     * the user's OTP. A successful RESULT_CODE_DELETE_BENE reply calls hitBeneRefreshApi; any
     * reply shows responseDesc in a toast.
     */
    public void deleteBene(String beneID, String verifyCode, String otp) {

        try {
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(YBLSenderActivity.this, YBLSenderActivity.this);
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(YBLSenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("ybl_agent_id", ""));
            params.put("senderMobile", senderModel.getPayload().getSenderDetails().getSenderMobile());
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("client_id", ""));
            params.put("beneId", beneID);
            params.put("verifyCode", verifyCode);
            params.put("otp", otp);
            request.makePostRequestObjetMap(Constants.YBL_CORE_URL + "delete/beneficiaryInfo/v1", true, params, Constants.RESULT_CODE_DELETE_BENE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 990. Any other result from the
        // add-beneficiary screen, including a cancel, leaves the list unchanged.
        if (requestCode == 990 && resultCode == 990) {
            hitBeneRefreshApi();
        }
    }

    @Override
    public void onBackPressed() {
        // An open fab menu is closed first; only when it is closed does back leave the screen.
        try {
            if (fabMenu.isOpened()) {
                fabMenu.close(true);
            } else {
                super.onBackPressed();
                finish();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onClick(View view) {

        try {
            // Launches add-beneficiary with request code 990, so a 990 result triggers a refresh,
            // then closes the fab menu. Each analytics and close step has its own try, so a
            // failure in one does not stop the others.
            if (view == addBeneFabButton) {

                Intent intent = new Intent(YBLSenderActivity.this, YBLAddBeneMoneyTransfer.class);
                intent.putExtra("senderMobile", mobile);
                intent.putExtra("kyc_type", kycType);
                startActivityForResult(intent, 990);
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Add Beneficiary FAB", "clicked", "YBL Add Beneficiary FAB");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    fabMenu.close(true);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (view == importBeneFabButton) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ".concat("YBL Import Beneficiary FAB"), "clicked", "YBL Import Beneficiary FAB");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    fabMenu.close(true);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                try {
                    ImportBeneDialog importBeneDialog = new ImportBeneDialog();
                    Bundle args = new Bundle();
                    args.putString("senderid", "");
                    args.putString("mobile", mobile);
                    args.putBoolean("isFromYBLImport", true);
                    importBeneDialog.setArguments(args);
                    importBeneDialog.show(getSupportFragmentManager(), "fragmentDialog");

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (view == addToFavoriteTextView || view == favStarImage || view == favLinear || view == addToFavoriteTextView_ ||
                    view == favStarImage_||view==add_fav_|| view == add_fav) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL add to favourite click");

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                addSenderToFavoriteList();

            } else if (view == forgotMPINTextView) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL forgot MPIN click");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                forgotMPIN();
            } else if (view == senderLedgerTextView) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Sender Ledger");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                Intent senderLedger = new Intent(YBLSenderActivity.this, YBLSenderLedger.class);
                senderLedger.putExtra("senderMobile", mobile);
                senderLedger.putExtra("fromSenderLedger", true);
                startActivity(senderLedger);
            } else if (view == uploadPanCardTextView) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL Upload PAN Card Click");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    if (Camera.getNumberOfCameras() != 0) {

                        PANCardDialog dialog = new PANCardDialog();
                        Bundle args = new Bundle();
                        args.putString("sender_mobile", mobile);
                        args.putString("idProofReqSrc", "LOGIN");
                        args.putString("panDesc", panDesc);
                        args.putString("TYPE", "YBL");
                        dialog.setArguments(args);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else
                        AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "",
                                getString(R.string.camera_does_not_support));

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (view == dmtSettings) {

                try {

                    // this.view is the toolbar root view stored in initViews. The method parameter
                    // named view shadows it, so the qualifier is needed to reach the field.
                    final PopupMenu popup = new PopupMenu(this.view.getContext(), dmtSettings);
                    Menu menu = popup.getMenu();
                    getMenuInflater().inflate(R.menu.menu_settings, menu);

                    try {
                        MenuItem item = menu.findItem(R.id.upload_pan);
                        // The menu checks the same PROCESSING, REJECTED, NA and VERIFIED values as
                        // uploadPanCardStatus; any other value keeps the inflated title.
                        if (panCardStatus.equalsIgnoreCase("PROCESSING")) {
                            item.setTitle(R.string.pan_in_progress);
                            item.setEnabled(false);
                        } else if (panCardStatus.equalsIgnoreCase("REJECTED") || panCardStatus.equalsIgnoreCase("NA")) {
                            item.setEnabled(true);
                            item.setTitle(getResources().getString(R.string.upload_pan));
                        } else if (panCardStatus.equalsIgnoreCase("VERIFIED")) {
                            item.setTitle(R.string.pan_approved);
                            item.setEnabled(false);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    // Menu taps reuse the same static triggers as the on-screen rows. upload_pan
                    // opens the PAN dialog and forgot_mpin starts the forgot-MPIN request after an
                    // analytics event. Every item reports the click as handled.
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == R.id.upload_pan) {
                                triggerUploadPan(YBLSenderActivity.this);
                            } else if (itemId == R.id.forgot_mpin) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked", "YBL forgot MPIN click");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                triggerForgotMpin(YBLSenderActivity.this);
                            }
                            return true;
                        }
                    });

                    //displaying the popup
                    popup.show();

                    // shift the popup horizontally through its internal helper
                    try {
                        // Looks up the popup's private mPopup helper by reflection, sets a
                        // horizontal offset of -30 and calls show again so the popup is drawn at
                        // the shifted position. Any failure is ignored, and the popup stays as
                        // already shown.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = menuPopupHelper.getClass();
                                Method setForceIcons = classPopupHelper.getDeclaredMethod(
                                        "setHorizontalOffset", new Class[]{int.class});
                                setForceIcons.invoke(menuPopupHelper, -30);
                                Method show = classPopupHelper.getDeclaredMethod("show");
                                show.invoke(menuPopupHelper);
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (view == upload_pan_view) {

                uploadPan();

            } else if (view == forgot_mpin_view) {
                forgotMPIN();
            } else if (view == backArrowImage) {

                try {
                    onBackPressed();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (view == upgrade_kyc_rel) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Manaual upgrade KYC", "Clicked", "YBL Sender home Manaual upgrade KYC");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    // Before the upgrade prompt, this commits "transactionActionYBL" as
                    // "RESULT_CODE_MANUAL" and clears a fixed set of transaction preference keys.
                    // It uses commit, so they are stored before the dialog or activity below
                    // starts.
                    pref.edit().putString("transactionActionYBL", "RESULT_CODE_MANUAL").putString("transactionDataYBL", "").putBoolean("YBL_TRANSFER", false).putString("id", "").
                            putString("beneId", "").putString("senderName", "").putString("senderBalance", "").putString("beneName", "").putString("beneAccountNo", "").
                            putString("beneIfsc", "").putString("remitType", "").putString("remitAmount", "").putString("tranId", "").putString("seqId", "").commit();

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                // A PROCESSING sender only sees the verification_under_process alert. Any other
                // status sees the "ybl_rbi_message" preference as HTML with proceed and cancel,
                // and proceed opens YBLEkycActivity with the sender mobile.
                if (senderModel.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PROCESSING")) {
                    try {
                        AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "", getString(R.string.verification_under_process));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "",
                            Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString("ybl_rbi_message", "")), getResources().getString(R.string.pro_ceed), getResources().getString(R.string.cancel), positive -> {
                                if (positive) {

                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Manaual upgrade KYC proceed", "Clicked", "YBL Manaual upgrade KYC proceed");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                    try {
                                        Intent ekycIntent = new Intent(YBLSenderActivity.this, YBLEkycActivity.class);
                                        ekycIntent.putExtra("mobileNumber", senderModel.getPayload().getSenderDetails().getSenderMobile());
                                        startActivity(ekycIntent);
                                    } catch (Exception ex) {
                                        try {
                                            Crashlytics.logException(ex);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                }
                                return null;
                            });
                }
            } else if (view == changeLimitLayout) {
                // Asks for confirmation before triggerMonthlyApi; a no answer does nothing.
                AlertManagerKt.showAlertDialog(YBLSenderActivity.this,
                        "", "Are you sure you want to increase your monthly transfer limit", getResources().getString(R.string.yes), getResources().getString(R.string.no), positive -> {
                            if (positive) {
                                try {
                                    triggerMonthlyApi();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                            return null;
                        });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_sender_activity);
        try {
            // Result 22 is set before any view work, so whoever started this screen receives 22
            // whenever it finishes, unless a later setResult replaces it.
            setResult(22, new Intent());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar home button goes through onBackPressed, so an open fab menu closes first.
        // super is still called afterwards and its return value is passed on.
        if (id == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Single entry point for every network reply, dispatched by result code. The tutorial check
     * runs first on every reply, so the Spotlight intro can appear after any request until it is
     * dismissed. A JSONException from parsing in any branch reaches the outer catch and is only
     * logged.
     */
    @Override
    public void onResult(String mResult, String resultCode) {
        try {
            try {

                if (pref.getBoolean("sender_tutorial_key", true)) {
                    showIntro(getFabView(this), "senderFab");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE)) {

                try {
                    BeneficiaryListResponse beneficiaryListResponse = new Gson().fromJson(mResult, BeneficiaryListResponse.class);
                    // On "SU", an empty beneficiary list shows the empty view and hides the list
                    // and whiteView; otherwise the reverse. hitBeneList is reset because the list
                    // loaded.
                    if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("SU")) {
                        hitBeneList = false;
                        try {
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                benifioryList.setVisibility(View.GONE);
                                whiteView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                benifioryList.setVisibility(View.VISIBLE);
                                whiteView.setVisibility(View.VISIBLE);

                            }

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }


                        try {
                            // Builds a local list with two null placeholders followed by the
                            // reply's BeneDetail objects. Each object from index 2 on gets a
                            // random background, matching the layout of beneDetails.
                            List<BeneDetail> listRandomImage = new ArrayList<>();
                            listRandomImage.add(null);
                            listRandomImage.add(null);

                            for (int i = 0; i < beneficiaryListResponse.getPayload().getBeneDetails().size(); i++) {
                                listRandomImage.add(beneficiaryListResponse.getPayload().getBeneDetails().get(i));
                            }

                            for (int count = 0; count < listRandomImage.size(); count++) {
                                if (count != 0 && count != 1) {
                                    int colorName = randInt(0, 4);
                                    listRandomImage.get(count).setImageBackground(randIntArray[colorName]);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        filter = adapter.getFilter();
                        mListBeneDetails = new ArrayList<>();
                        verifyMessageOne = beneficiaryListResponse.getPayload().getVeriMsg1();
                        verifyMessageTwo = beneficiaryListResponse.getPayload().getVeriMsg2();
                        mListBeneDetails = beneficiaryListResponse.getPayload().getBeneDetails();
                        mWalletType = beneficiaryListResponse.getPayload().getWalletType();

                        try {
                            // For a "min kyc" wallet, docStatus "nu" shows a clickable upgrade
                            // prompt, any other docStatus shows in-process text with no listener,
                            // and a missing docStatus shows the upgrade prompt. Every other wallet
                            // type hides the banner and shows the favourite row.
                            if (mWalletType.equalsIgnoreCase("min kyc")) {
                                if (beneficiaryListResponse.getPayload().getDocStatus() != null) {

                                    if (beneficiaryListResponse.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                                        upgrade_kyc_rel.setOnClickListener(this);

                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.upgrade_in_process));
                                        upgrade_kyc_rel.setOnClickListener(null);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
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
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0)
                                emptyView.setVisibility(View.VISIBLE);
                            else
                                emptyView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            // On "FL", a logout code logs out. Any other code shows responseDesc,
                            // and only after that alert is dismissed does code "021" set
                            // hitBeneList and start forgotMPIN.
                            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
                            else
                                AlertManagerKt.showAlertDialog(YBLSenderActivity.this, "", beneficiaryListResponse.getResponseDesc(), () -> {
                                    try {
                                        if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase("021")) {
                                            hitBeneList = true;
                                            forgotMPIN();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                });
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else {

                        try {
                            if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0)
                                emptyView.setVisibility(View.VISIBLE);
                            else
                                emptyView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            // Any status other than "SU" or "FL" shows no message; only the logout
                            // code acts.
                            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_BENE_DEL)) {
                JSONObject response_data = new JSONObject(mResult);

                String resultDesc = response_data.optString("responseDesc");
                String statusCode = response_data.getString("responseStatus");
                // A successful OTP reply supplies "verifyCode" in its payload, which is paired
                // with the id saved by callBeneDeletion to open the OTP dialog. A failed reply
                // shows nothing unless it carries the logout code.
                if (statusCode.equalsIgnoreCase("SU")) {
                    JSONObject obj = response_data.optJSONObject("payload");
                    String otpSecKey = obj.optString("verifyCode");
                    showInputDialog(getDelBeneId, otpSecKey);
                } else {
                    try {
                        if (response_data.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                            KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

            } else if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_DELETE_BENE)) {
                JSONObject response_data = new JSONObject(mResult);
                String resultDesc = response_data.optString("responseDesc");
                String statusCode = response_data.getString("responseStatus");
                if (statusCode.equalsIgnoreCase("SU")) {
                    hitBeneRefreshApi();
                } else {
                    try {
                        if (response_data.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                            KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                // The toast shows responseDesc for both outcomes; optString gives an empty string
                // when the field is absent.
                Toast.makeText(YBLSenderActivity.this, resultDesc, Toast.LENGTH_LONG).show();

            } else if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_ADD_TO_FAVORITE)) {
                JSONObject response_data = new JSONObject(mResult);
                String resultDesc = response_data.optString("responseDesc");
                String statusCode = response_data.getString("responseStatus");
                // On success, the ybl_fav_list flag is committed and the icons and texts flip with
                // favStatus. Example: favStatus true sends REMOVE, and this branch then sets
                // not_favorite icons, the add text and favStatus false.
                if (statusCode.equalsIgnoreCase("SU")) {
                    try {
                        pref.edit().putBoolean("ybl_fav_list", true).commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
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
                        if (response_data.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                            KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderActivity.this,"","","",false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                Toast.makeText(YBLSenderActivity.this, resultDesc, Toast.LENGTH_LONG).show();

            } else if (resultCode.equalsIgnoreCase(Constants.RESET_MPIN_DMT_REQUEST_CONSTANT)) {
                JSONObject response_data = new JSONObject(mResult);
                String statusCode = response_data.optString("responseCode");
                String status = response_data.optString("responseStatus");
                if (status.equalsIgnoreCase("SU")) {
                    // The payload arrives as a string and is parsed again. Missing keys become
                    // empty strings through optString, and they are passed unchanged to
                    // ForgotMpinDialog together with the sender mobile and the hitBeneList flag.
                    String response = response_data.optString("payload");
                    JSONObject payload = new JSONObject(response);
                    String seedKey = payload.optString("seed");
                    String hashCountKey = payload.optString("hashCount");
                    String waitTimeKey = payload.optString("waitTime");
                    String waitDescKwy = payload.optString("waitDesc");
                    ForgotMpinDialog dialogFragment = new ForgotMpinDialog();
                    Bundle args = new Bundle();
                    args.putString("seed", seedKey);
                    args.putString("hashCount", hashCountKey);
                    args.putString("waitTime", waitTimeKey);
                    args.putString("waitDesc", waitDescKwy);
                    args.putString("mobileNumber", mSenderMobile);
                    args.putBoolean("hitBeneList", hitBeneList);
                    dialogFragment.setArguments(args);
                    dialogFragment.show(getSupportFragmentManager(), "fragmentDialog");

                } else {
                    optUserLogout(response_data);
                }


            } else if (resultCode.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                // This branch compares result codes with equals, not equalsIgnoreCase. The sender
                // id, mobile and mandate come from SenderActivity statics, while merchantId and
                // accessToken come from this activity's fields.
                JSONObject response_data = new JSONObject(mResult);
                String status_code = response_data.optString("responseStatus");
                if (status_code.equalsIgnoreCase("SU")) {

                    String payloadText = response_data.optString("payload");
                    JSONObject payload = new JSONObject(payloadText);

                    String userId = payload.optString("userId");
                    String storeCode = payload.optString("storeCode");
                    String consent = payload.optString("consent");

                    Intent i = new Intent(YBLSenderActivity.this, YBLEkycActivity.class);
                    i.putExtra("directSender", true);
                    i.putExtra("openSender", true);
                    i.putExtra("senderID", SenderActivity.mSenderID);
                    i.putExtra("senderMobile", SenderActivity.mSenderMobile);
                    i.putExtra("rbiMandate", SenderActivity.mrbiMandate);
                    i.putExtra("userId", userId);
                    i.putExtra("merchantId", merchantId);
                    i.putExtra("accessToken", accessToken);
                    i.putExtra("consent", consent);
                    i.putExtra("storeCode", storeCode);
                    startActivity(i);
                } else {
                    optUserLogout(response_data);
                }

                try {
                    // Runs for both success and failure, starting UploadAWSData with the step
                    // label, status and description. A reply without responseDesc makes getString
                    // throw, which is logged, and the service is not started.
                    Intent intent = new Intent(this, UploadAWSData.class);
                    intent.putExtra("STEP", "Account authentication- step 1-YBL");
                    intent.putExtra("STATUS", response_data.optString("responseStatus"));
                    intent.putExtra("DESCRIPTION", response_data.getString("responseDesc"));
                    intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(YBLSenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (resultCode.equalsIgnoreCase(Constants.YBL_RESULT_SENDER_LOGIN)) {
                JSONObject response_data = new JSONObject(mResult);
                String responseStatus = response_data.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    Gson gson = new Gson();
                    YBLSenderSearchModel senderModel_ = gson.fromJson(mResult, YBLSenderSearchModel.class);

                    ArrayList<YBLBeneDetails> mBeneDetails = senderModel_.getPayload().getBeneDetails();

                    // beneDetails is cleared and refilled in place, so the ArrayList object passed
                    // to the adapter constructor in initViews is the one that changes before
                    // notifyDataSetChanged. The header name here is a fixed English string rather
                    // than the suggested_bene resource used in initViews.
                    beneDetails.clear();
                    beneDetails.add(null);
                    beneDetails.add(null);
                    // As in initViews, a success response without beneDetails leaves only the two
                    // placeholders ahead of any suggested beneficiaries.
                    if (mBeneDetails != null)
                        beneDetails.addAll(mBeneDetails);
                    if (senderModel_.getPayload().getOtherBeneDetails() != null && senderModel_.getPayload().getOtherBeneDetails().size() > 0) {
                        YBLBeneDetails headerBene = new YBLBeneDetails();
                        headerBene.setBeneName("Suggested beneficiary");
                        beneDetails.add(headerBene);
                        ArrayList<YBLOtherBeneDetails> otherBeneDetails = senderModel_.getPayload().getOtherBeneDetails();
                        for (int index = 0; index < otherBeneDetails.size(); index++) {
                            YBLOtherBeneDetails otherBene = otherBeneDetails.get(index);
                            YBLBeneDetails bene = new YBLBeneDetails();
                            bene.setBeneName(otherBene.getBeneName());
                            bene.setBeneAccNo(otherBene.getBeneAccNo());
                            bene.setBeneSource(otherBene.getBeneSource());
                            bene.setBankIfsc(otherBene.getBankIfsc());
                            bene.setSuggestedBene(true);
                            beneDetails.add(bene);
                        }
                    }
                    adapter.notifyDataSetChanged();


                } else {
                    optUserLogout(response_data);
                }

            } else if (resultCode == Constants.FETCH_AGENT_BALANCE_CODE) {
                try {
                    // Balance replies are handed to handleBalanceFetchResponse, which does its own
                    // logout check on failure.
                    handleBalanceFetchResponse(mResult);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Reads preference flags set elsewhere. refresh_balance finishes the screen but is not cleared
     * here, and the rest of the method still runs. ybl_refresh_balance is checked before
     * refreshBene sets it, so the toolbar update it triggers takes effect on a later resume.
     * refreshBene is cleared and starts hitBeneRefreshApi; kycrefresh is only cleared.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            if (pref.getBoolean("refresh_balance", false))
                finish();

            if (pref.getBoolean("ybl_refresh_balance", false))
                toolbaragentBalance.setText(" " + pref.getString(Constants.INIT_BALANCE, ""));

            if (pref.getBoolean("refreshBene", false)) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refreshBene", false).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ybl_refresh_balance", true).commit();
                hitBeneRefreshApi();
            }

            if (pref.getBoolean("kycrefresh", false)) {
                pref.edit().putBoolean("kycrefresh", false).commit();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Adapter callback whose status is a View visibility constant applied directly to the list.
     * no_result is hidden only for VISIBLE and shown for GONE or INVISIBLE, so the two views
     * always show opposite states.
     */
    @Override
    public void onSenderData(int status) {

        try {
            benifioryList.setVisibility(status);
            if (status == View.VISIBLE)
                no_result.setVisibility(View.GONE);
            else
                no_result.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
