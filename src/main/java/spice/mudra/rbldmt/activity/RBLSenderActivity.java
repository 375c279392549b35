/*
 * Shows one remitter and that remitter's beneficiaries, built from a sender-login JSON passed in
 * the launching Intent, and lets the agent add or delete beneficiaries, toggle the sender as a
 * favourite, reset the MPIN, view the ledger, take a refund and open a promotional banner.
 * initViews parses the sender model, builds the list and installs the listeners, and
 * setUIForSender copies the sender's details into the views; every later step depends on the
 * senderModel this sets. Each server call passes this activity as its response callback with its
 * own result code, and onResult branches on that code to update the screen or open the next
 * dialog. The beneficiary deletion spans two requests: callBeneDeletion stores the id, and
 * deleteBene later reuses that id with the OTP. Public static fields and SharedPreferences flags
 * carry sender details and refresh signals between this screen and the others it opens.
 */
package spice.mudra.rbldmt.activity;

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
import androidx.fragment.app.DialogFragment;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.ForgotMpinDialog;
import spice.mudra.activity.MoneyTransferLimitDialog;
import spice.mudra.activity.TakeRefundActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.ImportBeneDialog;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rbldmt.adapter.RBLBeneListAdapter;
import spice.mudra.rbldmt.responses.RBLBeneDetail;
import spice.mudra.rbldmt.responses.RBLLoginResponse;
import spice.mudra.rkbYesModule.RKBSenderEkycActivity;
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

/**
 * Receives its own clicks, every network result through VolleyResponse, and filter results from
 * the beneficiary adapter through CheckSenderAdapter.
 */
public class RBLSenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter {

    /**
     * Set in initViews from the login payload. Because the fields are static, they keep the last
     * sender shown, and any class can read them after this screen has closed.
     */
    public static String mSenderID = "", mSenderMobile = "";
    public static String verifyMessageOne, verifyMessageTwo;
    public static String docStatus = "", flagPending = "";
    public static int flagSender;
    /**
     * The sender mobile number as written by setUIForSender, and passed to the PAN card and
     * import-beneficiary dialogs.
     */
    public static String mobile = "";
    /**
     * Written by setUIForSender from the raw remitter name, before the first letter is capitalised
     * for the toolbar.
     */
    public static String senderName = "";
    private Toolbar mToolbar;
    Filter filter;
    private TextView addToFavoriteTextView, uploadPanCardTextView, forgotMPINTextView, doDontsBtn;
    private TextView addToFavoriteTextView_;
    /**
     * Holds the remitter's remaining limit as written by setUIForSender; takeRefund only starts
     * when it is non-empty.
     */
    public static String senderBalance = "";
    RelativeLayout emptyView, senderLedgerTextView;
    TextView agentNumber, agentBalance, toolbarTitleText, txtSenderLimit;
    private TextView toolbaragentBalance;
    private RelativeLayout add_fav, add_fav_, changeLimitLayout;
    private RequestOptions options;
    TextView change_limit;
    private LinearLayout favLinear, mobile_no, linearView;
    /**
     * Cleared to an empty string on every setUIForSender call.
     */
    public static String mWalletType = "";
    private RelativeLayout forgot_mpin_view, rel_card, upload_pan_view, upgrade_kyc_rel;
    EditText senderSearch;
    View view, whiteView;
    /**
     * showflag and hideFlag are opposite states of the fab menu, shown or slid away. The scroll
     * listener flips them so that each slide animation starts once per change of scroll direction,
     * not on every scroll event.
     */
    boolean showflag = true;
    boolean hideFlag = false;
    ImageView backArrowImage;
    private ImageView dmtSettings;
    private ImageView favStarImage, favStarImage_;
    /**
     * Mirrors the server's favourite state for this sender. It picks ADD or REMOVE in
     * addSenderToFavoriteList and is flipped only after a successful response.
     */
    boolean favStatus;
    private TextView senderLimit, no_result, tvTextLimit, kyc_type, upgrage_kyc, upload_pan_view_text, tvViewLedger;
    private TextView transferLimit;
    /**
     * Five circle backgrounds; randInt(0, 4) picks one index per beneficiary, so every index from
     * 0 to 4 is reachable.
     */
    private int[] randIntArray = new int[]{R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple};
    RBLBeneListAdapter adapter;
    /**
     * Positions 0 and 1 always hold null placeholders, and real beneficiaries start at index 2. A
     * size above 2 therefore means at least one beneficiary exists.
     */
    private ArrayList<RBLBeneDetail> beneDetails;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton importBeneFabButton, addBeneFabButton;
    private boolean isFabExpanded;
    private AlertDialog alertDialogKYC;
    private AlertDialog.Builder dialogBuilderKYC;
    SharedPreferences pref;
    /**
     * Compared with "P", "NU" and "A" when the settings popup opens; any other value, including
     * the initial empty string, leaves the upload menu item as inflated.
     */
    private String panCardStatus = "";
    /**
     * The parsed login response that every request and screen in this class reads sender details
     * from; it is replaced when a refresh succeeds.
     */
    RBLLoginResponse senderModel;
    private ImageView fabView;
    /**
     * Passed to ForgotMpinDialog as an argument; this class never changes it from false.
     */
    private boolean hitBeneList = false;
    /**
     * Parsed from the cached "vbdStaticResponse" preference in hitVbdEligibilityApi and read again
     * in onResult to find the banner image.
     */
    VBDStaticResponse vbdStaticResponse;
    RelativeLayout relVbd;
    ImageView ivImageView;
    NestedScrollView nestedScroll;
    /**
     * kycType is the remitter wallet type read in initViews and handed to the add-beneficiary
     * screen.
     */
    private String kycType = "", doDontsLink = "", doDontsTitle = "";
    NetworkRequestClass request;
    RecyclerView benifioryList;
    /**
     * Bridges the two deletion requests: callBeneDeletion stores the beneficiary id here, and
     * deleteBene sends this stored value with the OTP.
     */
    String getDelBeneId = "";
    CheckSenderStatus checkStatus;
    /**
     * Filled from the "knowMoreLink" entry of the static banner config and opened in a web view
     * when the banner is tapped; it stays empty if that entry is absent.
     */
    String knowMoreUrl = "";

    /**
     * These static wrappers let the anonymous popup and dialog listeners reach the private request
     * methods through an explicit activity reference.
     */
    public static void requestForgotMPIN(RBLSenderActivity rblSenderActivity) {
        rblSenderActivity.forgotMPIN();
    }

    public static void requestYblKycInit(RBLSenderActivity rblSenderActivity) {
        rblSenderActivity.initApiYblKyc();
    }

    public static void requestUploadPan(RBLSenderActivity rblSenderActivity) {
        rblSenderActivity.uploadPan();
    }

    /**
     * Shared failure handling. When the response's OTP-service code equals the logout code, the
     * session is cleared; otherwise its responseDesc is shown in an alert. If the code key is
     * missing, getString throws, the exception is logged, and no dialog appears.
     */
    private void optUserLogout(JSONObject responseObject){
        try {
            if(responseObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            }
            else{
                AlertManagerKt.showAlertDialog(this, "", responseObject.optString("responseDesc"));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a value between min and max, both included; for example, randInt(0, 4) gives
     * nextInt(5) + 0, which is 0 to 4. If max is below min, nextInt gets a bound of zero or less
     * and throws, and the method then returns 0.
     */
    public static int randInt(int min, int max) {

        int randomNum = 0;
        try {
            Random rand = new Random();

            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return randomNum;
    }

    /**
     * Binds every view, registers this activity as their click listener, parses the sender from
     * the Intent, builds the beneficiary adapter, and then installs the scroll, keyboard and
     * search listeners. It ends with setUIForSender. The whole body sits in one try, so an
     * exception stops all later steps; for example, a null adapter makes getFilter throw and the
     * listeners after it are never installed.
     */
    private void initViews() {
        try {
            add_fav = findViewById(R.id.add_fav);
            add_fav_ = findViewById(R.id.add_fav_);
            changeLimitLayout = findViewById(R.id.changeLimitLayout);
            changeLimitLayout.setOnClickListener(this);
            // Starts hidden, so the confirm-and-raise-limit path in onClick only runs if this
            // layout is made visible.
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
            tvViewLedger = findViewById(R.id.tvViewLedger);
            dmtSettings = findViewById(R.id.dmt_settings);
            dmtSettings.setOnClickListener(this);
            emptyView = findViewById(R.id.empty);
            fabView = findViewById(R.id.fabView);
            whiteView = findViewById(R.id.whiteView);
            // pref must be set here because onResume, onResult and the spotlight listener all read
            // it; onCreate calls initViews before onResume runs.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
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
            relVbd = findViewById(R.id.relVbd);
            ivImageView = findViewById(R.id.ivImageViewVbd);
            relVbd.setOnClickListener(this);
            benifioryList = (RecyclerView) findViewById(R.id.benelist);
            nestedScroll = (NestedScrollView) findViewById(R.id.nestedScroll);
            benifioryList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            benifioryList.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so that the RecyclerView scrolls as part of the
            // NestedScrollView. That is why the fab-hiding scroll listener is attached to
            // nestedScroll and not to the list.
            benifioryList.setNestedScrollingEnabled(false);
            try {
                tvViewLedger.setText(getString(R.string.eligible_refund));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The "data" extra carries the sender-login JSON. If the extras or that string are
                // missing, the parse or the getPayload chain throws, this inner catch logs it, and
                // the adapter stays null.
                Bundle extras = getIntent().getExtras();
                mToolbar = findViewById(R.id.toolbar);
                setSupportActionBar(mToolbar);
                view = mToolbar.getRootView();
                toolbarTitleText = findViewById(R.id.senderName);
                upgrage_kyc = findViewById(R.id.upgrage_kyc);
                upgrade_kyc_rel = findViewById(R.id.upgrade_kyc_rel);
                backArrowImage = view.findViewById(R.id.back_arrow);
                backArrowImage.setOnClickListener(this);
                upgrade_kyc_rel.setOnClickListener(this);
                String data = extras.getString("data");
                Gson gson = new Gson();
                // Gson builds the whole RBLLoginResponse tree; the
                // getPayload().getRemitterDetails() chains below assume that payload and remitter
                // details are both present.
                senderModel = gson.fromJson(data, RBLLoginResponse.class);
                mSenderMobile = senderModel.getPayload().getRemitterDetails().getRemitterMobileNo();
                mSenderID = senderModel.getPayload().getRemitterDetails().getRemitterId();
                kycType = senderModel.getPayload().getRemitterDetails().getRemitterWalletType();
                beneDetails = new ArrayList<>();
                // Two null entries occupy positions 0 and 1 ahead of the beneficiaries, so the
                // list is never empty even for a sender with none.
                beneDetails.add(null);
                beneDetails.add(null);
                if (senderModel.getPayload().getBeneDetails() != null) {
                    beneDetails.addAll(senderModel.getPayload().getBeneDetails());
                }
                // Indices 0 and 1 are skipped because they are the null placeholders. For example,
                // three beneficiaries sit at indices 2, 3 and 4, and each gets one of the five
                // circle drawables at random.
                for (int i = 0; i < beneDetails.size(); i++) {
                    if (i != 0 && i != 1) {
                        beneDetails.get(i).setImageBackground(randIntArray[randInt(0, 4)]);
                    }
                }
                RBLSenderActivity context = this;
                RBLSenderActivity context2 = this;
                // A no-op sender-status callback handed to the adapter; nothing here reacts to it.
                CheckSenderStatus isSender = new CheckSenderStatus() {
                    @Override
                    public void beneSenderStatus() {

                    }
                };
                // This activity is passed in more than one role, so the adapter can call back into
                // it, including onSenderData when a filter changes what is visible.
                adapter = new RBLBeneListAdapter(context, beneDetails, "", context2, senderModel, isSender);
                try {
                    // Only placeholders present (size 2) shows the empty view and hides the list
                    // and the white backing view; three or more entries show the list.
                    if (beneDetails != null && beneDetails.size() > 2) {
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

            // The adapter's filter is reused by the search field's watcher for every keystroke.
            filter = adapter.getFilter();
            nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A growing scrollY means the content moved up; the fab menu then slides 250
                    // pixels down out of view, and it returns to 0 when the user scrolls back. The
                    // flags stop a repeat animation while the direction stays the same.
                    if (scrollY > oldScrollY) {
                        if (showflag) {
                            hideFlag = true;
                            showflag = false;
                            getFabMenu(RBLSenderActivity.this).animate().translationY(250);
                        }
                    } else if (scrollY < oldScrollY) {
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            getFabMenu(RBLSenderActivity.this).animate().translationY(0);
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
            try {
                // The toolbar first shows the agent balance cached in INIT_BALANCE, prefixed with
                // the currency string; it falls back to an empty string if nothing is cached.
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
                // Detects the soft keyboard on every layout pass by comparing the root height with
                // the visible frame.
                final View activityRootView = findViewById(R.id.nestedScroll);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {

                                Rect r = new Rect();
                                //r will be populated with the coordinates of your view that area still visible.
                                activityRootView.getWindowVisibleDisplayFrame(r);

                                // Example: root height 2000 and visible bottom 1400 give a
                                // difference of 600, which exceeds 15% (300), so a keyboard is
                                // assumed. The view then scrolls to the bottom edge of the empty
                                // view, or of rel_card when the list is showing, so that the area
                                // below stays reachable.
                                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                                    try {
                                        if (emptyView.getVisibility() == View.VISIBLE) {
                                            nestedScroll.smoothScrollTo(0, emptyView.getBottom());
                                        } else {
                                            nestedScroll.smoothScrollTo(0, getRelCard(RBLSenderActivity.this).getBottom());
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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The query is read from the field itself and lower-cased, then the adapter
                    // filters on every change. The result comes back through onSenderData, which
                    // toggles the list and the no-result text.
                    String text = senderSearch.getText().toString().toLowerCase();
                    if (filter != null)
                        filter.filter(text);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            fabMenu = findViewById(R.id.fab_menu);
            // A tap outside the open fab menu closes it; onBackPressed also closes it before
            // leaving the screen.
            fabMenu.setClosedOnTouchOutside(true);
            addBeneFabButton = findViewById(R.id.add_bene_fab);
            addBeneFabButton.setOnClickListener(this);
            importBeneFabButton = findViewById(R.id.import_bene_fab);
            importBeneFabButton.setOnClickListener(this);
            // The import-beneficiary button is bound and wired, but it starts hidden.
            importBeneFabButton.setVisibility(View.GONE);
            agentNumber = findViewById(R.id.agent_mobile_num);

            setUIForSender();
            // The PAN description text comes from a stored preference and is passed to both PAN
            // card dialog paths.
            panDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_pan_desc", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts the e-KYC flow for this sender, from the KYC dialog's do-KYC button. The result
     * arrives in onResult as RESULT_CODE_EKYC_INIT, which dismisses the KYC dialog and opens the
     * e-KYC screen with the returned session values.
     */
    private void initApiYblKyc() {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
        params.put("senderMobile", senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        params.put("senderId", mSenderID);
        params.put("reqMedium", "APP");
        new AEPSNetworkRequestClass(this, this)
                .makePostRequestObjetMap(Constants.EKYC_INIT_API, Boolean.TRUE, params, Constants.RESULT_CODE_EKYC_INIT, "");
    }

    /**
     * These static accessors let the anonymous listeners inside this class read private views
     * through an explicit activity reference.
     */
    public static FloatingActionMenu getFabMenu(RBLSenderActivity rblSenderActivity) {
        return rblSenderActivity.fabMenu;
    }

    public static RelativeLayout getRelCard(RBLSenderActivity rblSenderActivity) {
        return rblSenderActivity.rel_card;
    }

    private String QueryInput;

    /**
     * OTP prompt for the second deletion step. An empty entry only shows a toast and returns
     * without dismissing, so the user can retry. The check runs before trimming, so an entry of
     * spaces passes and is sent trimmed to empty. The callback returns null as the Kotlin Unit
     * value.
     */
    private void showInputDialog(final String beneId, final String verifyCode) {

        try {
            final OtpVerifyDialog otpVerifyDilaog = new OtpVerifyDialog(this);
            otpVerifyDilaog.setMessage(getString(R.string.otp_bene_del));
            otpVerifyDilaog.setTitle(getString(R.string.del_bene));
            otpVerifyDilaog.setCallback((positiveAction, input) -> {

                try {
                    if (positiveAction) {
                        QueryInput = input;
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        } else {
                            // The OTP is forwarded with the beneficiary id; deleteBene itself
                            // sends the id stored in getDelBeneId.
                            deleteBene(beneId, "", QueryInput.trim());
                        }
                        try {
                            otpVerifyDilaog.dismiss();
                        } catch (Exception ex) {

                        }
                        return null;
                    } else {

                        try {
                            otpVerifyDilaog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                return null;

            });
            otpVerifyDilaog.show();
        } catch (Exception ex) {

        }
    }


    /**
     * Highlights the given view with a spotlight overlay the first time a response arrives.
     * Tapping the highlight hides the fab view and stores sender_tutorial_key as false, so
     * onResult stops showing the intro.
     */
    private void showIntro(View view, String usageId) {
        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String s) {
                        getFabView(RBLSenderActivity.this).setVisibility(View.GONE);
                        // commit() writes synchronously, so the flag is already false before the
                        // next network response checks it.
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

    public static ImageView getFabView(RBLSenderActivity rblSenderActivity) {
        return rblSenderActivity.fabView;
    }

    /**
     * Opens the refund screen with the sender's remaining-limit string as "amount" and the sender
     * mobile number. Nothing opens when that string is null or empty.
     */
    private void takeRefund() {

        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + " Take Refund bt Clicked ", "Clicked",
                    " Take Refund Clicked Take Refund bt Clicked");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            if (senderBalance != null && !senderBalance.isEmpty()) {
                Intent refund = new Intent(this, TakeRefundActivity.class);
                refund.putExtra("amount", senderBalance);
                refund.putExtra("smno", mSenderMobile);
                startActivity(refund);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Opens the monthly-limit dialog only when a network connection is available; otherwise it
     * shows the no-internet alert.
     */
    private void triggerMonthlyApi() {
        try {
            if (CheckInternetConnection.haveNetworkConnection(this)) {

                DialogFragment newFragment = new MoneyTransferLimitDialog();
                newFragment.show(getSupportFragmentManager(), "fragmentDialog");
            } else {
                AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Opens the PAN card dialog only on a device that reports at least one camera; with zero
     * cameras, an alert is shown. The onClick branch for the upload text view repeats this body.
     */
    private void uploadPan() {
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked",
                    "YBL Upload PAN Card Click");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            int i = Camera.getNumberOfCameras();
            if (i != 0) {
                DialogFragment newFragment = new PANCardDialog();
                Bundle bundle = new Bundle();
                bundle.putString("sender_mobile", mobile);
                bundle.putString("idProofReqSrc", "LOGIN");
                bundle.putString("panDesc", panDesc);
                bundle.putString("TYPE", "YBL");
                newFragment.setArguments(bundle);
                newFragment.show(getSupportFragmentManager(), "fragmentDialog");
            } else {
                AlertManagerKt.showAlertDialog(this, "", getString(R.string.camera_does_not_support));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * First step of beneficiary deletion. It stores the id in getDelBeneId, then sends a
     * BENE_DELETE_INIT request. A success in onResult opens the OTP prompt, which leads to
     * deleteBene, then to the validate response, and finally to a full refresh.
     */
    public void callBeneDeletion(String beneId) {
        try {
            getDelBeneId = beneId;
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject requestParam = new JSONObject();
            requestParam.put("deviceDtlsReqDto", jsonObject);
            requestParam.put("token", CommonUtility.getAuth());
            requestParam.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            requestParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            requestParam.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            requestParam.put("remitterId", senderModel.getPayload().getRemitterDetails().getRemitterId());
            requestParam.put("reqMedium", "RBLAPP");
            requestParam.put("requestFor", "BENE_DELETE_INIT");
            requestParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            requestParam.put("beneId", getDelBeneId);
            new AEPSNetworkRequestClass(this, this)
                    .makePostRequestJsonRBL(Constants.RBL_DMT_BENE_DELETE_API, Boolean.TRUE, requestParam, Constants.RBL_DMT_RESULT_BENE_DELETE_API, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Second deletion step, sent as BENE_DELETE_VALIDATE with the OTP under the "verficationcode"
     * key, spelled as the request expects it. The beneficiary id comes from getDelBeneId, so
     * callBeneDeletion must have run first for the same beneficiary.
     */
    public void deleteBene(String beneId, String verifyCode, String otp) {
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject requestParam = new JSONObject();
            requestParam.put("deviceDtlsReqDto", jsonObject);
            requestParam.put("token", CommonUtility.getAuth());
            requestParam.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            requestParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            requestParam.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            requestParam.put("remitterId", senderModel.getPayload().getRemitterDetails().getRemitterId());
            requestParam.put("reqMedium", "RBLAPP");
            requestParam.put("requestFor", "BENE_DELETE_VALIDATE");
            requestParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            requestParam.put("beneId", getDelBeneId);
            requestParam.put("verficationcode", otp);
            new AEPSNetworkRequestClass(this, this)
                    .makePostRequestJsonRBL(Constants.RBL_DMT_BENE_DELETE_VALIDATE, Boolean.TRUE, requestParam, Constants.RBL_DMT_RESULT_BENE_DELETE_VALIDATE, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Asks the server to add or remove this sender from the favourites, based on favStatus. For
     * example, when favStatus is true, "REMOVE" is sent, and only a success response flips the
     * star to not_favorite and sets favStatus to false.
     */
    private void addSenderToFavoriteList() {
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject requestParam = new JSONObject();
            requestParam.put("deviceDtlsReqDto", jsonObject);
            requestParam.put("token", CommonUtility.getAuth());
            requestParam.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            requestParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            requestParam.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            requestParam.put("reqMedium", "RBLAPP");
            requestParam.put("requestFor", "FAV_SET_SENDER");
            requestParam.put("remitterMobileNo", senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
            requestParam.put("remitterName", senderModel.getPayload().getRemitterDetails().getRemittername());
            if (favStatus) {
                requestParam.put("action", "REMOVE");
            } else {
                requestParam.put("action", "ADD");
            }

            requestParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            new AEPSNetworkRequestClass(this, this)
                    .makePostRequestJsonRBL(Constants.RBL_DMT_FETCH_FAV_SENDERS, Boolean.TRUE, requestParam, Constants.RBL_DMT_RESULT_FETCH_FAV_SENDERS, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Requests an MPIN reset of type "forgot" for the sender mobile number through
     * CustomDialogNetworkRequest. The reply arrives as RESET_MPIN_DMT_REQUEST_CONSTANT, and a
     * success opens ForgotMpinDialog with the returned seed and wait values.
     */
    private void forgotMPIN() {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("senderMobile", mSenderMobile);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("reqType", "forgot");
            new CustomDialogNetworkRequest(this, this)
                    .makePostRequestObjetMap(Constants.RESET_MPIN_DMT_REQUEST, Boolean.TRUE, params, Constants.RESET_MPIN_DMT_REQUEST_CONSTANT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Copies the current senderModel into the header views and the static sender fields, and sets
     * the favourite controls. It runs from initViews and again after each successful sender
     * refresh, so every value here must come from senderModel.
     */
    public void setUIForSender() {
        // The view held in agentBalance shows the remitter's remaining limit, prefixed with the
        // currency string.
        agentBalance.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getRemitterDetails().getRemaininglimit());
        String sendername = senderModel.getPayload().getRemitterDetails().getRemittername();
        try {
            // Upper-cases the first letter for the toolbar title; for example, "abc" becomes
            // "Abc". An empty name makes substring throw; that is logged and the name is shown
            // unchanged.
            sendername = sendername.substring(0, 1).toString().toUpperCase() + sendername.substring(1, sendername.length());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        toolbarTitleText.setText(sendername);
        agentNumber.setText(senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
        senderName = senderModel.getPayload().getRemitterDetails().getRemittername();
        senderBalance = senderModel.getPayload().getRemitterDetails().getRemaininglimit();
        // The refund row shows only when the remaining limit text equals "0.0" exactly, ignoring
        // case; "0" or "0.00" hide it. Tapping that row runs takeRefund.
        if (senderBalance.equalsIgnoreCase("0.0") || senderBalance.equalsIgnoreCase("0.0"))
            upload_pan_view.setVisibility(View.VISIBLE);
        else
            upload_pan_view.setVisibility(View.GONE);
        senderLimit.setText(getResources().getString(R.string.Rs) + senderModel.getPayload().getRemitterDetails().getLimit());
        mobile = senderModel.getPayload().getRemitterDetails().getRemitterMobileNo();
        // A trailing space is appended, and that space is kept when this text is later saved as
        // VBD_KYC_STATUS.
        kyc_type.setText(senderModel.getPayload().getRemitterDetails().getRemitterWalletType() + " ");
        mWalletType = "";

        try {
            tvTextLimit.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_rkb_ekyc_text", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The favourite flag is a string; only "TRUE", in any case, counts as favourite, and null
        // or any other value means not favourite.
        if (senderModel.getPayload().getRemitterDetails().getFavourite() != null && senderModel.getPayload().getRemitterDetails().getFavourite().equalsIgnoreCase("TRUE")) {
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
        // These rows are always hidden here, and the favourite row is always shown, whatever the
        // sender data.
        upgrade_kyc_rel.setVisibility(View.GONE);
        linearView.setVisibility(View.GONE);
        favLinear.setVisibility(View.VISIBLE);

        try {
            doDontsBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Decides whether to show the promotional banner. Both cached results are cleared first, so an
     * earlier sender's outcome never carries over. With the module flag "Y", the static config is
     * scanned: senderScreenVisibility "Y" shows the banner and requests eligibility, and
     * knowMoreLink stores the link. Any exception, including an empty stored config that parses to
     * null, hides the banner.
     */
    public void hitVbdEligibilityApi() {

        try {
            String vbdModuleFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_MODULE_FLAG", "");
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_RESULT_PREF", "").commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_KYC_STATUS", "").commit();
            if (vbdModuleFlag != null && vbdModuleFlag.equalsIgnoreCase("Y")) {
                String json = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse", "");
                Gson gson = new Gson();
                vbdStaticResponse = gson.fromJson(json, VBDStaticResponse.class);
                // The loop goes through every config entry, so an entry order with knowMoreLink
                // before or after senderScreenVisibility gives the same result.
                for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                    String name = vbdStaticResponse.getKeyValues().get(i).getName();
                    if (name != null && name.equalsIgnoreCase("senderScreenVisibility")) {
                        if (vbdStaticResponse.getKeyValues().get(i).getValue().equalsIgnoreCase("Y")) {
                            relVbd.setVisibility(View.VISIBLE);
                            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
                            String sMobile = mSenderMobile;
                            if (sMobile != null) {
                                try {
                                    // A 12-character sender number has its two-digit country
                                    // prefix dropped before being sent; for example "919876543210"
                                    // becomes "9876543210". Any other length is sent as stored.
                                    if (sMobile.length() == 12) {
                                        sMobile = sMobile.substring(2);
                                    }
                                } catch (Exception e) {
                                    sMobile = mSenderMobile;
                                    Crashlytics.logException(e);
                                }
                            }
                            // The trimmed number goes both in the sMob header and in the query
                            // string; the reply is handled under the literal code
                            // "GET_VBD_RESPONSE".
                            headers.put("sMob", sMobile);
                            headers.put("reqModule", "DMT_RBL");
                            String urlSuffix = Constants.TDS_CERTFICATE + "vbd/eligibilty/senderApp?sMob=" + sMobile;
                            JSONObject jsonObject = new JSONObject();
                            new AEPSNetworkRequestClass(this, this)
                                    .makeGetRequestJsonHeader(headers, urlSuffix, Boolean.TRUE, jsonObject, "GET_VBD_RESPONSE", "");

                        } else {
                            relVbd.setVisibility(View.GONE);
                        }
                    } else if (name.equalsIgnoreCase("knowMoreLink")) {
                        knowMoreUrl = vbdStaticResponse.getKeyValues().get(i).getValue();
                    }
                }
            } else {
                relVbd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            relVbd.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }

    /**
     * 990 is the request code used to open the add-beneficiary screen; only a result code of 990
     * as well triggers a balance and beneficiary refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    /**
     * Dispatch compares the tapped view by identity with each stored field. The whole chain sits
     * in one try, so an exception in any branch is logged and the tap does nothing more.
     */
    @Override
    public void onClick(View v) {
        try {
            // Opens add-beneficiary with the sender details and limits, for result 990, so that a
            // matching result in onActivityResult refreshes the list. The fab menu is closed
            // afterwards.
            if (v == addBeneFabButton) {
                Intent intent = new Intent(RBLSenderActivity.this, RBLAddBeneMoneyTransfer.class);
                intent.putExtra("senderMobile", senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
                intent.putExtra("senderId", senderModel.getPayload().getRemitterDetails().getRemitterId());
                intent.putExtra("sn", senderModel.getPayload().getRemitterDetails().getRemittername());
                intent.putExtra("kyc_type", kycType);
                intent.putExtra("remittanceStatus", senderModel.getPayload().getRemitterDetails().getRemitterstatus());
                intent.putExtra("monTfLimitLeft", senderModel.getPayload().getRemitterDetails().getRemaininglimit());
                intent.putExtra("TransactionDone", senderModel.getPayload().getRemitterDetails().getConsumedLimit());
                intent.putExtra("kycStatus", senderModel.getPayload().getRemitterDetails().getKycstatus());
                startActivityForResult(intent, 990);
                try {
                    MudraApplication.setGoogleEvent(RBLSenderActivity.this.getClass().getSimpleName() + "- RBL Add Beneficiary FAB", "clicked",
                            "RBL Add Beneficiary FAB");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    fabMenu.close(true);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (v == relVbd) {
                try {
                    MudraApplication.setGoogleEvent(RBLSenderActivity.this.getClass().getSimpleName() + "- VBD know more", "Clicked",
                            "VBD know more");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent startB = new Intent(this, WebViewActivity.class);
                    startB.putExtra("url", knowMoreUrl);
                    startB.putExtra("title", "dwdFileName");
                    startB.putExtra("hideWebToolbar", true);
                    startB.putExtra("isIffcoSelected", false);
                    startB.putExtra("serviceSelected", "");
                    startActivity(startB);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == importBeneFabButton) {
                try {
                    MudraApplication.setGoogleEvent(RBLSenderActivity.this.getClass().getSimpleName() + "- YBL Import Beneficiary FAB", "clicked",
                            "YBL Import Beneficiary FAB");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    fabMenu.close(true);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    // The import dialog gets an empty sender id and the sender mobile number, with
                    // the import flag set.
                    DialogFragment newFragment = new ImportBeneDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("senderid", "");
                    bundle.putString("mobile", mobile);
                    bundle.putBoolean("isFromYBLImport", true);
                    newFragment.setArguments(bundle);
                    newFragment.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == addToFavoriteTextView || v == favStarImage || v == favLinear || v == addToFavoriteTextView_ || v == favStarImage_ || v == add_fav_ || v == add_fav) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Sender Activity Option", "Clicked",
                            "RBL add to favourite click");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                addSenderToFavoriteList();
            } else if (v == forgotMPINTextView) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked",
                            "YBL forgot MPIN click");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {

                    forgotMPIN();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (v == senderLedgerTextView) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Sender Activity Option", "Clicked",
                            "RBL Sender Ledger");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // Opens the sender ledger for this remitter, marked as coming from the sender
                // screen.
                Intent senderLedger = new Intent(this, RBLSenderLedger.class);
                senderLedger.putExtra("senderMobile", senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
                senderLedger.putExtra("senderId", senderModel.getPayload().getRemitterDetails().getRemitterId());
                senderLedger.putExtra("fromSenderLedger", true);
                startActivity(senderLedger);
            } else if (v == uploadPanCardTextView) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked",
                            "YBL Upload PAN Card Click");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    int i = Camera.getNumberOfCameras();
                    if (i != 0) {
                        DialogFragment newFragment = new PANCardDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("sender_mobile", mobile);
                        bundle.putString("idProofReqSrc", "LOGIN");
                        bundle.putString("panDesc", panDesc);
                        bundle.putString("TYPE", "YBL");
                        newFragment.setArguments(bundle);
                        newFragment.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        AlertManagerKt.showAlertDialog(this, "", getString(R.string.camera_does_not_support));
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (v == dmtSettings) {
                try {
                    PopupMenu popup = new PopupMenu(view.getContext(), dmtSettings);
                    Menu menu = popup.getMenu();
                    getMenuInflater().inflate(R.menu.menu_settings, menu);

                    try {
                        MenuItem menuItem = menu.findItem(R.id.upload_pan);
                        if (panCardStatus.equalsIgnoreCase("P")) {
                            menuItem.setTitle(R.string.pan_in_progress);
                            menuItem.setEnabled(false);
                        } else if (panCardStatus.equalsIgnoreCase("NU")) {
                            menuItem.setEnabled(true);
                            menuItem.setTitle(getResources().getString(R.string.upload_pan));
                        } else if (panCardStatus.equalsIgnoreCase("A")) {
                            menuItem.setTitle(R.string.pan_approved);
                            menuItem.setEnabled(false);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int i = item.getItemId();
                            if (i == R.id.upload_pan) {
                                requestUploadPan(RBLSenderActivity.this);
                            } else if (i == R.id.forgot_mpin) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Sender Activity Option", "Clicked",
                                            "YBL forgot MPIN click");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                requestForgotMPIN(RBLSenderActivity.this);
                            }
                            return true;
                        }
                    });
                    popup.show();//showing popup menu
                    try {
                        // Reflection reaches PopupMenu's private mPopup helper to set a horizontal
                        // offset of -30 and then calls its show again, so the offset applies to a
                        // popup already shown. Any failure is swallowed, and the popup stays where
                        // show placed it.
                        Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
                        mPopup.setAccessible(true);
                        Object menuPopupHelper = mPopup.get(popup);
                        Class<?> classPopupHelper = menuPopupHelper.getClass();
                        Method setForceIcons = classPopupHelper.getDeclaredMethod(
                                "setHorizontalOffset", int.class);
                        setForceIcons.invoke(menuPopupHelper, -30);
                        Method show = classPopupHelper.getDeclaredMethod("show");
                        show.invoke(menuPopupHelper);
                    } catch (Exception ex) {

                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (v == upload_pan_view) {
                takeRefund();
            } else if (v == forgot_mpin_view) {
                forgotMPIN();
            } else if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (v == doDontsBtn) {
                try {
                    Intent returnIntent = new Intent(this, WebViewActivity.class);
                    returnIntent.putExtra("url", doDontsLink);
                    returnIntent.putExtra("title", doDontsTitle);
                    startActivity(returnIntent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (v == upgrade_kyc_rel) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL RKB Manaual upgrade KYC", "Clicked",
                            "YBL RKB Sender home Manaual upgrade KYC");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    pref.edit().putString("transactionActionYBL", "RESULT_CODE_MANUAL").putString("transactionDataYBL", "")
                            .putBoolean("YBL_TRANSFER", false).putString("id", "").putString("beneId", "").putString("senderName", "").putString("senderBalance", "")
                            .putString("beneName", "").putString("beneAccountNo", "").putString("beneIfsc", "").putString("remitType", "")
                            .putString("remitAmount", "").putString("tranId", "").putString("seqId", "").commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == changeLimitLayout) {

                // Asks for confirmation first; only a positive answer runs triggerMonthlyApi, and
                // the callback returns null as the Kotlin Unit value.
                AlertManagerKt.showAlertDialog(this, "",
                        "Are you sure you want to increase your monthly transfer limit",
                        getResources().getString(R.string.yes),
                        getResources().getString(R.string.no),
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean positiveAction) {

                                if (positiveAction) {
                                    try {
                                        triggerMonthlyApi();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                }
                                return null;
                            }
                        }
                );
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The layout must be set before initViews, because initViews looks up every view by id. The
     * banner check runs last because it reads relVbd and mSenderMobile, which initViews sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rkb_ybl_sender_activity);

        try {
            // Glide options for the banner image loaded in onResult. The placeholder is used while
            // loading, on error and for a null source, and decoded resources are cached on disk.
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.placeholder_bannner).fallback(R.drawable.placeholder_bannner)
                    .placeholder(R.drawable.placeholder_bannner);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        try {
            // A default result of 22 with an empty Intent is returned to the caller unless
            // something later replaces it.
            setResult(22, new Intent());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            initViews();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        hitVbdEligibilityApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar home button follows the same path as the back key, so an open fab menu is
        // closed first.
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
     * Single callback for every request made here, chosen by result code. Most branches treat "SU"
     * or "S" as success. On failure they log out on the logout code and otherwise show
     * responseDesc, though the MPIN-reset branch accepts only "SU" and the favourite branch shows
     * only a toast.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            // Runs on every response while the tutorial key is true, which is the default, so the
            // intro reappears until the user taps it.
            if (pref.getBoolean("sender_tutorial_key", true)) {
                showIntro(getFabView(this), "senderFab");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (responseCode.equalsIgnoreCase(Constants.RBL_DMT_RESULT_BENE_DELETE_API)) {
                JSONObject jsonObject = new JSONObject(result);
                String desc = jsonObject.optString("responseDesc");
                // A successful init opens the OTP prompt for the same stored beneficiary id.
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    showInputDialog(getDelBeneId, "");

                } else {
                    try {
                        if(jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                        else{
                            AlertManagerKt.showAlertDialog(this, "", desc);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            } else if (responseCode.equalsIgnoreCase("GET_VBD_RESPONSE")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The raw eligibility reply is cached whatever its flag. Only eFlag "Y" shows
                    // the banner, loads the first knowMoreBannerApp image, and records the
                    // displayed KYC type.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_RESULT_PREF", result).commit();
                    String eFlag = jsonObject.optString("eFlag");
                    if (eFlag != null && eFlag.equalsIgnoreCase("Y")) {
                        relVbd.setVisibility(View.VISIBLE);
                        for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                            if (vbdStaticResponse.getKeyValues().get(i).getName().equalsIgnoreCase("knowMoreBannerApp")) {
                                CommonUtility.setGlideImage(this, vbdStaticResponse.getKeyValues().get(i).getValue(), ivImageView, options);
                                break;
                            }
                        }

                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_KYC_STATUS", kyc_type.getText().toString()).commit();
                    } else {
                        relVbd.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (responseCode.equalsIgnoreCase(Constants.RBL_DMT_RESULT_BENE_DELETE_VALIDATE)) {
                JSONObject jsonObject = new JSONObject(result);
                String desc = jsonObject.optString("responseDesc");
                // A validated deletion refreshes both the balance and the sender data. The toast
                // below shows responseDesc on success and on failure, so a failure also gets an
                // alert.
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString("responseStatus").equalsIgnoreCase("S")) {
                    hitBeneRefreshApi();
                } else {
                    try {
                        if(jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                        else{
                            AlertManagerKt.showAlertDialog(this, "", desc);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                Toast.makeText(RBLSenderActivity.this, desc, Toast.LENGTH_LONG).show();
            } else if (responseCode.equalsIgnoreCase(Constants.RBL_DMT_RESULT_FETCH_FAV_SENDERS)) {
                JSONObject jsonObject = new JSONObject(result);
                String desc = jsonObject.optString("responseDesc");
                // On success, ybl_fav_list is set to true, and the stars, labels and favStatus
                // switch to the opposite state. On failure the state is kept, and only the toast
                // and a possible logout follow.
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
                        if(jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                Toast.makeText(RBLSenderActivity.this, desc, Toast.LENGTH_LONG).show();
            } else if (responseCode.equalsIgnoreCase(Constants.RESET_MPIN_DMT_REQUEST_CONSTANT)) {
                JSONObject root = new JSONObject(result);
                String responseCode_ = root.optString("responseCode");
                String responseStatus = root.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // The payload arrives as a nested JSON string, so it is parsed a second time;
                    // missing fields become empty strings through optString.
                    String payload = root.optString("payload");
                    JSONObject payloadRoot = new JSONObject(payload);
                    String seed = payloadRoot.optString("seed");
                    String hashCount = payloadRoot.optString("hashCount");
                    String waitTime = payloadRoot.optString("waitTime");
                    String waitDesc = payloadRoot.optString("waitDesc");
                    DialogFragment newFragment = new ForgotMpinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("seed", seed);
                    bundle.putString("hashCount", hashCount);
                    bundle.putString("waitTime", waitTime);
                    bundle.putString("waitDesc", waitDesc);
                    bundle.putString("mobileNumber", mSenderMobile);
                    bundle.putBoolean("hitBeneList", hitBeneList);
                    newFragment.setArguments(bundle);
                    newFragment.show(getSupportFragmentManager(), "fragmentDialog");
                } else {
                    optUserLogout(root);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RBL_DMT_RESULT_SENDER_LOGIN)) {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("responseStatus");
                if (status.equalsIgnoreCase("SU")) {
                    Gson gson = new Gson();
                    // A successful refresh replaces senderModel. For response codes SNE or SNV,
                    // finish() only schedules the close, and the rest of this branch still updates
                    // the screen.
                    senderModel = gson.fromJson(result, RBLLoginResponse.class);
                    if (senderModel.getResponseCode().equalsIgnoreCase("SNE") || senderModel.getResponseCode().equalsIgnoreCase("SNV")) {
                        finish();
                    }
                    setUIForSender();
                    ArrayList<RBLBeneDetail> list = senderModel.getPayload().getBeneDetails();
                    // The list is refilled in place with the same two leading placeholders before
                    // notifyDataSetChanged; a null server list leaves only the placeholders and
                    // shows the empty view.
                    beneDetails.clear();
                    beneDetails.add(null);
                    beneDetails.add(null);
                    // As in initViews, a missing server list adds no beneficiaries. The
                    // refreshed items keep no random background, since none is assigned on
                    // this path.
                    if (list != null) {
                        beneDetails.addAll(list);
                    }
                    try {
                        if (beneDetails != null && beneDetails.size() > 2) {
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
                    adapter.notifyDataSetChanged();


                } else {
                    optUserLogout(jsonObject);
                }
            } else if (responseCode == Constants.RBL_DMT_RESULT_AGENT_BAL) {
                try {
                    // The agent-balance reply from getBalance updates the toolbar and the cached
                    // balances.
                    handleBalanceFetchResponse(result);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode == Constants.RESULT_CODE_EKYC_INIT) {
                JSONObject root = new JSONObject(result);
                String responseStatus = root.optString("responseStatus");
                // After a successful e-KYC init, any open KYC dialog is dismissed first; then the
                // session id, timeout and wadh values from the reply open the e-KYC screen with
                // the sender's id and mobile number.
                if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {

                    try {
                        if (this.alertDialogKYC != null)
                            this.alertDialogKYC.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String sessionId = root.optString("sessionid");
                        String timeout = root.optString("timeout");
                        String wadh = root.optString("wadh");
                        Intent returnIntent = new Intent(RBLSenderActivity.this, RKBSenderEkycActivity.class);
                        returnIntent.putExtra("sessionId", sessionId);
                        returnIntent.putExtra("timeout", timeout);
                        returnIntent.putExtra("wadh", wadh);
                        returnIntent.putExtra("senderId", mSenderID);
                        returnIntent.putExtra("senderMobile", mSenderMobile);
                        startActivity(returnIntent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }else {
                    optUserLogout(root);
                }
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Other screens signal through preference flags that are checked on every resume, including
     * the first. redirect_dmt_transaction triggers a refresh, and hitBeneRefreshApi clears it.
     * refresh_balance closes this screen. ybl_refresh_balance shows the cached balance, with only
     * a space in front. refreshBene is cleared before its refresh, so it acts once. kycrefresh is
     * only cleared. isVbdTransaction is cleared and re-runs the banner check.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pref.getBoolean("redirect_dmt_transaction", false)) {
                hitBeneRefreshApi();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            if (pref.getBoolean("refresh_balance", false)) {
                finish();
            }
            if (pref.getBoolean("ybl_refresh_balance", false)) {
                toolbaragentBalance.setText(" " + pref.getString(Constants.INIT_BALANCE, ""));
            }

            if (pref.getBoolean("refreshBene", false)) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refreshBene", false).commit();
                // Setting ybl_refresh_balance makes later resumes show the cached balance; nothing
                // here clears it again.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ybl_refresh_balance", true).commit();
                hitBeneRefreshApi();
            }

            if (pref.getBoolean("kycrefresh", false)) {
                pref.edit().putBoolean("kycrefresh", false).commit();
            }

            try{
                if(pref.getBoolean("isVbdTransaction", false)){
                    pref.edit().putBoolean("isVbdTransaction", false).apply();
                    hitVbdEligibilityApi();
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Called after filtering. The list takes the given visibility, and the no-result text takes
     * the opposite: any value other than VISIBLE shows the text.
     */
    @Override
    public void onSenderData(int visibility) {
        try {
            benifioryList.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                no_result.setVisibility(View.GONE);
            } else {
                no_result.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests the agent balance as AGENT_BAL; the reply is handled under RBL_DMT_RESULT_AGENT_BAL
     * by handleBalanceFetchResponse.
     */
    private void getBalance() {
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject requestParam = new JSONObject();
            requestParam.put("deviceDtlsReqDto", jsonObject);
            requestParam.put("token", CommonUtility.getAuth());
            requestParam.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            requestParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            requestParam.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            requestParam.put("reqMedium", "RBLAPP");
            requestParam.put("requestFor", "AGENT_BAL");
            requestParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            new AEPSNetworkRequestClass(this, this)
                    .makePostRequestJsonRBL(Constants.RBL_DMT_AGENT_BAL, Boolean.TRUE, requestParam, Constants.RBL_DMT_RESULT_AGENT_BAL, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Switches to the money-transfer module with the given sender number and transaction code,
     * with the other DMT flags off and DMT_SELECTED set to 2. CLEAR_TOP reuses an existing
     * instance of that screen. key_intent is set to "init" and this screen finishes.
     */
    public void promptToYesBankTransaction(String senderNumber, String bcId) {
        try {
            Intent intent = new Intent(this, NewMoneyTransferModule.class)
                    .putExtra("title", "Money_Transfer")
                    .putExtra("selectedItem", 1)
                    .putExtra("FINO", false)
                    .putExtra("IBL", false)
                    .putExtra("RBL", false)
                    .putExtra("DMT_SELECTED", 2)
                    .putExtra("bcTnxCode", bcId)
                    .putExtra("ppiMobileNumber", senderNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Refreshes the screen with two requests, the agent balance and a SENDER_SEARCH for this
     * remitter, each answered in onResult under its own code. The redirect flag is cleared only
     * after the search request has been issued.
     */
    private void hitBeneRefreshApi() {
        getBalance();
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject requestParam = new JSONObject();
            requestParam.put("deviceDtlsReqDto", jsonObject);
            requestParam.put("token", CommonUtility.getAuth());
            requestParam.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            requestParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            requestParam.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            requestParam.put("remitterMobileNo", senderModel.getPayload().getRemitterDetails().getRemitterMobileNo());
            requestParam.put("reqMedium", "RBLAPP");
            requestParam.put("requestFor", "SENDER_SEARCH");
            requestParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            new AEPSNetworkRequestClass(this, this)
                    .makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, Boolean.TRUE, requestParam, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
            pref.edit().putBoolean("redirect_dmt_transaction", false).commit();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Loaded from the "ybl_pan_desc" preference at the end of initViews, and passed to the PAN
     * card dialog.
     */
    String panDesc;

    /**
     * On "SU", the agent balance is shown in the toolbar and cached under INIT_BALANCE, and the
     * total and settlement balances are saved too. Any other status only logs out when the
     * response code equals the logout code.
     */
    private void handleBalanceFetchResponse(String result) {
        try {
            Gson gson = new Gson();
            GetBalance getBalance = gson.fromJson(result, GetBalance.class);
            if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                toolbaragentBalance.setText(" " + getBalance.getPayload().getAgentBal());
                pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();
            } else {
                try {
                    if(getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public static AlertDialog getAlertDialogKYC(RBLSenderActivity rblSenderActivity) {
        return rblSenderActivity.alertDialogKYC;
    }

    /**
     * Builds the KYC prompt from two pipe-separated preferences: the heading parts 0 and 1 fill
     * the offer text and the do-KYC button, and the note parts 0, 1 and 2 fill the title,
     * description and do-later text. For example, a heading of "A|B" puts "A" in the offer text
     * and "B" on the button.
     */
    public void showEkycDialog() {
        try {
            TextView doDo, doKyc, txt, doDoLater;
            dialogBuilderKYC = new AlertDialog.Builder(RBLSenderActivity.this);
            dialogBuilderKYC.setCancelable(true);
            final View layoutview = getLayoutInflater().inflate(R.layout.ybl_kyc_layout, null);

            doDoLater = layoutview.findViewById(R.id.tvDoLater);
            try {
                doDo = layoutview.findViewById(R.id.offer_desc);
                String listStrings = pref.getString("ybl_rkb_kyc_heading", "");
                List<String> listItems = Arrays.asList(listStrings.split("\\|"));
                String listStringsDesc = pref.getString("ybl_rkb_kyc_note", "");
                List<String> listItemsDesc = Arrays.asList(listStringsDesc.split("\\|"));
                // With fewer than three note parts, get throws here, so the remaining texts and
                // the do-KYC click listener are never set, but the dialog is still shown.
                doDo.setText(listItemsDesc.get(1));
                doDoLater.setText(listItemsDesc.get(2));
                txt = layoutview.findViewById(R.id.offer);
                txt.setText(listItems.get(0));
                doDo = layoutview.findViewById(R.id.do_kyc);
                doDo.setText(listItems.get(1));
                doDo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestYblKycInit(RBLSenderActivity.this);

                    }
                });
                txt = layoutview.findViewById(R.id.offer_tittle);
                txt.setText(listItemsDesc.get(0));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            dialogBuilderKYC.setView(layoutview);
            alertDialogKYC = dialogBuilderKYC.create();
            // A transparent window background lets the inflated layout's own shape show, and the
            // dim amount comes from a shared constant.
            alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
            // Do-later dismisses the dialog through the static accessor; the do-KYC button instead
            // starts the e-KYC request, and the dialog closes when that request succeeds.
            doDoLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (RBLSenderActivity.getAlertDialogKYC(RBLSenderActivity.this) != null)
                            RBLSenderActivity.getAlertDialogKYC(RBLSenderActivity.this).dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            try {
                // The dialog is shown only if it is not already showing.
                if (alertDialogKYC != null && !alertDialogKYC.isShowing()) {
                    alertDialogKYC.show();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


}
