package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.model.PayLoadInit;
import spice.mudra.model.PayloadLogin;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen for one selected sender: shows balance, limits, KYC and PAN state, and the beneficiary
 * list. Most sender fields are static, so other screens read the values set here, and each opening
 * of this screen overwrites them.
 */
public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {
    Filter filter;
    /**
     * Set from whichever payload opened the screen; stays "" when no branch below matches.
     */
    public static String senderName = "";
    public static String senderBalance = "";
    public static String mWalletType = "";
    /**
     * Read from the launch extras, separate from the mobile taken from the payload.
     */
    public static String mSenderMobile = "";
    public static String mSenderID = "";
    public static String docStatus = "";
    public static String getPanStatus = "";
    public static String mRbiMessage;
    public static String mrbiMandate;
    public static String mrbiMandatePt;
    RelativeLayout emptyView;
    public static String mobile = "";
    private TextView addToFavoriteTextView;
    ImageView backArrowImage;
    private TextView mSenderBalance;
    private RelativeLayout add_fav, rel_card;
    private TextView tvSearchBene;
    private ImageView fabView;
    private TextView forgotMPINTextView;
    private RelativeLayout forgot_mpin_view;
    private TextView uploadPanCardTextView;
    private RelativeLayout upload_pan_view;
    EditText senderSearch;
    TextView agentBalance;
    private RelativeLayout upgrade_kyc_rel;
    private TextView upgrage_kyc, bcSenderLimit;
    RelativeLayout senderLedgerTextView;
    /**
     * showflag and hideFlag are always opposite, so each scroll direction animates the floating
     * menu once rather than on every scroll event.
     */
    boolean showflag = true;
    boolean hideFlag = false;
    private LinearLayout mobile_no;
    String mode = "";
    public static String senderId;
    PayLoadInit initDetailDataList;
    PayloadLogin loginDetailDataList;
    SenderLoginResponse senderDetailDataList;
    SenderRegistration senderRegDetailDataList;
    FavDtl favDetailList;
    RecyclerView benifioryList;
    RelativeLayout relVbd;
    ImageView ivImageView;
    private LinearLayout pansubview;
    /**
     * Filled only from a SenderLoginResponse payload; the update-bank action passes them on, and
     * they stay "" otherwise.
     */
    public String senderBank = "", senderIfsc = "", senderAccountNo = "";
    private FloatingActionButton importBeneFabButton;
    private TextView kyc_type;
    private ImageView favStarImage;
    private LinearLayout favLinear;
    private TextView tvStatus;
    private TextView tvRemarks;
    private TextView sview;
    private TextView tvHeading;
    private TextView no_result;
    View whiteView;
    private boolean isBC;
    private TextView tvUpdate;
    private LinearLayout llViewOrUpdate;

    private TextView tvAdd;
    private TextView tvView;
    private LinearLayout relBankDetails;
    private RelativeLayout changeLimitLayout;
    TextView change_limit, txtmonthlyLimit;
    private LinearLayout linearView;
    private TextView senderLimit;
    private LinearLayout refundview;
    private TextView toolbaragentBalance;
    private TextView upload_pan_view_text;
    private FloatingActionMenu fabMenu;
    TextView agentNumber;
    NestedScrollView nestedScroll;
    private FloatingActionButton addBeneFabButton;
    private TextView limtText;

    private ImageView dmtSettings;

    private Toolbar mToolbar;
    View view;
    TextView toolbarTitleText;
    TextView walletType;
    SharedPreferences pref;
    String panDesc;
    private String panCardStatus = "";
    private String form60Status = "";
    private String senderStatus = "";
    private String pancardForm60Visibility = "";
    String kycLiveStatus = "";
    String kycStatusMsg = "";
    private String declarationValue = "";
    private String verificationStatus = "";

    /**
     * Wires the views, then reads the launch extras, then fills the header from the payload type
     * the stored "key_intent" and AddSenderNewDialog.flagAddBne point to. The order matters: the
     * payload branches write into views found earlier.
     */
    private void initViews() {

        // If a view lookup here throws, the method returns at once, because every later step uses
        // these views.
        try {
            add_fav = findViewById(R.id.add_fav);
            changeLimitLayout = findViewById(R.id.changeLimitLayout);
            changeLimitLayout.setOnClickListener(this);
            mobile_no = findViewById(R.id.mobile_no);
            linearView = findViewById(R.id.linearView);
            favLinear = findViewById(R.id.favLinear);
            upload_pan_view = findViewById(R.id.upload_pan_view);
            forgot_mpin_view = findViewById(R.id.forgot_mpin_view);
            kyc_type = findViewById(R.id.kyc_type);
            sview = findViewById(R.id.sview);
            upload_pan_view_text = findViewById(R.id.upload_pan_view_text);
            no_result = findViewById(R.id.no_result);
            change_limit = findViewById(R.id.change_limit);
            txtmonthlyLimit = findViewById(R.id.monthlyLimit);
            mSenderBalance = findViewById(R.id.mSenderBalance);
            tvSearchBene = findViewById(R.id.tvSearchBene);
            dmtSettings = findViewById(R.id.dmt_settings);
            limtText = findViewById(R.id.limtText);
            dmtSettings.setOnClickListener(this);

            emptyView = findViewById(R.id.empty);
            fabView = findViewById(R.id.fabView);
            whiteView = findViewById(R.id.whiteView);
            bcSenderLimit = findViewById(R.id.bcSenderLimit);

            pref = PreferenceManager.getDefaultSharedPreferences(this);
            favStarImage = findViewById(R.id.favStarImage);
            relVbd = findViewById(R.id.relVbd);
            ivImageView = findViewById(R.id.ivImageViewVbd);


            relVbd.setOnClickListener(this);
            favStarImage.setOnClickListener(this);
            favLinear.setOnClickListener(this);

            upload_pan_view.setOnClickListener(this);
            forgot_mpin_view.setOnClickListener(this);
            tvSearchBene.setOnClickListener(this);

            forgot_mpin_view.setVisibility(View.GONE);
            relBankDetails = findViewById(R.id.relBankDetails);
            tvAdd = findViewById(R.id.tvAdd);
            tvView = findViewById(R.id.tvView);
            tvRemarks = findViewById(R.id.tvRemarks);
            tvStatus = findViewById(R.id.tvStatus);
            tvHeading = findViewById(R.id.tvHeading);
            tvUpdate = findViewById(R.id.tvUpdate);
            llViewOrUpdate = findViewById(R.id.llViewOrUpdate);
            refundview = (LinearLayout) findViewById(R.id.refundview);
            pansubview = findViewById(R.id.pansubview);

            try {

                // Fino, IBL and NSDL senders never show the bank details row; for the rest it
                // follows the stored "sender_visibility" flag.
                if (NewMoneyTransferModule.isFino || NewMoneyTransferModule.isIBL || NewMoneyTransferModule.isNSDL) {
                    relBankDetails.setVisibility(View.GONE);
                } else {
                    SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    String isSenderDetailsVisible = mPreferences.getString("sender_visibility", "");

                    // Only "Y", in any case, shows the row; a missing or empty value hides it.
                    if(isSenderDetailsVisible != null && isSenderDetailsVisible.equalsIgnoreCase("Y")) {
                        relBankDetails.setVisibility(View.VISIBLE);
                    } else {
                        relBankDetails.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                // A failure here is only logged, so the rest of setup still runs.
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            // Each extra is read in its own try, so one missing value or a missing extras bundle
            // does not stop the others; the statics keep their previous values when a read fails.
            try {
                Bundle bundle = getIntent().getExtras();
                mWalletType = bundle.getString("wallet_type", "");
                mSenderID = bundle.getString("senderID", "");
                mSenderMobile = bundle.getString("senderMobile", "");
                // The RBI message and mandate values come from preferences, not from the intent.
                mRbiMessage = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_message","");
                mrbiMandate = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_flag","");
                mrbiMandatePt = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_target","");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = getIntent();

            try {
                mode = intent.getExtras().getString("mode", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                docStatus = intent.getExtras().getString("docStatus", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // a failure while reading the passed sender data still lets the screen set up
            try {
                // "init" and "log" choose the list payload type (PayLoadInit or PayloadLogin);
                // flagAddBne 1 or 2 means the screen was opened with a sender login or
                // registration response under the "data" extra instead.
                if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {
                    if (AddSenderNewDialog.flagAddBne == 1) {
                        senderDetailDataList = intent.getParcelableExtra("data");
                    } else if (AddSenderNewDialog.flagAddBne == 2) {
                        senderRegDetailDataList = intent.getParcelableExtra("data");
                    } else {
                        initDetailDataList = intent.getParcelableExtra("data_list");
                        favDetailList = intent.getParcelableExtra("fav_detail_list");
                    }
                } else if (pref.getString("key_intent", "").equalsIgnoreCase("log")) {
                    if (AddSenderNewDialog.flagAddBne == 1) {
                        senderDetailDataList = intent.getParcelableExtra("data");
                    } else if (AddSenderNewDialog.flagAddBne == 2) {
                        senderRegDetailDataList = intent.getParcelableExtra("data");
                    } else {
                        loginDetailDataList = intent.getParcelableExtra("data_list");
                        favDetailList = intent.getParcelableExtra("fav_detail_list");
                    }
                }

                // Stores udf6 of the sender payload under "ibl_flag##". commit() writes
                // synchronously, so the value is stored before the rest of setup reads
                // preferences.
                if (AddSenderNewDialog.flagAddBne == 1) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ibl_flag##", senderDetailDataList.getPayload().getUdf6()).commit();
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ibl_flag##", senderRegDetailDataList.getPayload().getUdf6()).commit();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            // The toolbar must be the action bar before its child views are looked up through the
            // root view.
            setSupportActionBar(mToolbar);
            //root view, used to find the children of the toolbar
            view = mToolbar.getRootView();
            toolbarTitleText = findViewById(R.id.senderName);

            walletType = view.findViewById(R.id.wallet_type_toolbar);
            upgrage_kyc = findViewById(R.id.upgrage_kyc);
            upgrade_kyc_rel = findViewById(R.id.upgrade_kyc_rel);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            upgrade_kyc_rel.setOnClickListener(this);
            benifioryList = findViewById(R.id.benelist);
            nestedScroll = findViewById(R.id.nestedScroll);

            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView,
            // whose scroll changes drive the floating menu below.
            benifioryList.setVisibility(View.VISIBLE);
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
            benifioryList.setLayoutManager(myLayoutManager);
            benifioryList.setNestedScrollingEnabled(false);


            // Scrolling down slides the floating menu 250 px off its place; scrolling up brings it
            // back to 0.
            nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Equal positions change nothing.
                    if (scrollY > oldScrollY) {
                        if (showflag) {
                            showflag = false;
                            hideFlag = true;
                            getFabMenu(SenderActivity.this).animate().translationY(250);
                        }

                    } else if (scrollY < oldScrollY) {
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            getFabMenu(SenderActivity.this).animate().translationY(0);
                        }

                    }
                }
            });

            addToFavoriteTextView = findViewById(R.id.addToFavoriteTextView);
            addToFavoriteTextView.setOnClickListener(this);
            senderLimit = findViewById(R.id.sender_limit);
            agentBalance = findViewById(R.id.agent_balance);
            toolbaragentBalance = (TextView) view.findViewById(R.id.tool_baragent_balance);
            try {
                // Shows the stored balance after the currency sign; a missing value leaves the
                // sign alone.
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
                // The three bank actions open DMTSelectBankActivity with the same sender extras,
                // differing by "action"; only UPDATE also sends the current bank, IFSC and
                // account.
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ADD Bank Change sender", "Clicked", "Bank Change sender");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "ADD");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-Update Bank Change sender", "Clicked", "Bank Change sender Clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "UPDATE");
                            intent.putExtra("senderBank", senderBank);
                            intent.putExtra("senderIfsc", senderIfsc);
                            intent.putExtra("senderAccount", senderAccountNo);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                tvView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VIEW Bank Change sender", "Clicked", "Bank Change sender Clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "VIEW");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                final View activityRootView = findViewById(R.id.nestedScroll);
                // Runs after every layout pass to tell whether the soft keyboard is up.
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int height = activityRootView.getRootView().getHeight();
                        // Height hidden below the visible frame. Example: a root of 2000 px with
                        // the frame ending at 1500 gives 500, above 2000 * 0.15 = 300, so the
                        // keyboard counts as open.
                        int heightDiff = height - r.bottom;
                        if (heightDiff > height * 0.15) { // more than 15% of the screen hidden, probably the soft keyboard
                            try {
                                // With the keyboard open, scroll to the empty view when it shows,
                                // or else to the card, and hide the floating menu; it shows again
                                // once the keyboard closes.
                                if (emptyView.getVisibility() == View.VISIBLE) {
                                    nestedScroll.smoothScrollTo(0, emptyView.getBottom());
                                } else {
                                    nestedScroll.smoothScrollTo(0, getRelCard(SenderActivity.this).getBottom());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                getFabMenu(SenderActivity.this).setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                getFabMenu(SenderActivity.this).setVisibility(View.VISIBLE);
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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The text is lowercased before filtering; nothing is filtered until a filter
                    // has been set.
                    String text = senderSearch.getText().toString().toLowerCase();
                    if (filter!=null)
                    filter.filter(text);
                }

                public void afterTextChanged(Editable s) {
                }
            });


            fabMenu = findViewById(R.id.fab_menu);
            // Touching outside the open menu closes it.
            fabMenu.setClosedOnTouchOutside(true);
            addBeneFabButton = findViewById(R.id.add_bene_fab);
            addBeneFabButton.setOnClickListener(this);
            importBeneFabButton = findViewById(R.id.import_bene_fab);
            importBeneFabButton.setOnClickListener(this);

            agentNumber = (TextView) findViewById(R.id.agent_mobile_num);
            // The four blocks below fill the same views from each payload type; a change in one
            // usually needs the same change in the others.
            if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {
                if (AddSenderNewDialog.flagAddBne == 1) {
                    try {
                        // The verify-status read sits in its own try so a payload without it still
                        // fills the rest of the header.
                        setBankOptionPPI(senderDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderDetailDataList.getPayload().getSenderName();
                    try {
                        // Makes only the first letter upper case, e.g. "ravi kumar" becomes "Ravi
                        // kumar". An empty or null name throws, and the name is then shown
                        // unchanged.
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {

                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderDetailDataList.getPayload().getSenderMobile());
                    senderName = senderDetailDataList.getPayload().getSenderName();
                    senderBalance = senderDetailDataList.getPayload().getSenderBalance();
                    // PPI and BC senders show a transfer limit of 0.0, and their monthly limit row
                    // shows the sender balance instead of mLimit.
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getBcLimit());

                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    else
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getmLimit());


                    senderId = senderDetailDataList.getPayload().getSenderId();
                    mobile = senderDetailDataList.getPayload().getSenderMobile();
                    try {
                        verificationStatus = senderDetailDataList.getPayload().getSenderVerifyStatus();
                        senderBank = senderDetailDataList.getPayload().getSenderBank();
                        senderAccountNo = senderDetailDataList.getPayload().getSenderAccountNo();
                        senderIfsc = senderDetailDataList.getPayload().getSenderIfsc();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The trailing space keeps the label apart from the next text.
                    walletType.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    // udf3, when present and not "NA", is shown as the KYC type; otherwise the
                    // wallet type is shown.
                    if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderDetailDataList.getPayload().getWalletType();
                    senderStatus = senderDetailDataList.getPayload().getSenderValidity();

                    try {
                        // udf2 has the form "status#message", e.g. "P#Pending" gives kycLiveStatus
                        // "P" and kycStatusMsg "Pending". Empty, null or "NA#NA" falls back to the
                        // default KYC state.
                        if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            // A value without "#" makes array[1] throw, and the catch then falls
                            // back to senderKycStatus().
                            String[] array = senderDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            senderKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        senderKycStatus();
                    }
                    panDesc = senderDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderDetailDataList.getPayload().getPanStatus();
                    form60Status = senderDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderDetailDataList.getPayload().getDeclarationStatus();

                    // The visibility value has the form "visibility|declaration", e.g. "Y|N" keeps
                    // "Y" here and stores "N" as "declaration_visibility". Without "|", the
                    // earlier visibility is kept and nothing is stored.
                    String pancardForm60VisibilityWithDeclaarion = senderDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    // Runs after all PAN, Form 60 and declaration fields are set, since it uses
                    // all four.
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    try {
                        // Registration payloads use the same layout as login ones, but an absent
                        // or unreadable udf2 falls back to setNewRegisterKycStatus().
                        setBankOptionPPI(senderRegDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderRegDetailDataList.getPayload().getSenderName();

                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderRegDetailDataList.getPayload().getSenderMobile());
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getmLimit());
                    }

                    senderName = senderRegDetailDataList.getPayload().getSenderName();
                    senderBalance = senderRegDetailDataList.getPayload().getSenderBalance();
                    // The KYC type is set twice in this branch with the same rule, so the second
                    // write decides what is shown.
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    senderId = senderRegDetailDataList.getPayload().getSenderId();
                    mobile = senderRegDetailDataList.getPayload().getSenderMobile();
                    walletType.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderRegDetailDataList.getPayload().getWalletType();
                    senderStatus = senderRegDetailDataList.getPayload().getSenderValidity();
                    try {
                        if (senderRegDetailDataList.getPayload().getUdf2() != null && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderRegDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            setNewRegisterKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        setNewRegisterKycStatus();
                    }
                    panDesc = senderRegDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    form60Status = senderRegDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderRegDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderRegDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else {
                    // Values come from favDetailList, checked only through initDetailDataList,
                    // since both are read from the same intent.
                    if (initDetailDataList != null) {
                        mobile = favDetailList.getSenderMobile();
                        agentBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        mSenderBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        String sendernameWithCaps = favDetailList.getSenderName();

                        try {
                            sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        toolbarTitleText.setText(sendernameWithCaps);
                        agentNumber.setText(favDetailList.getSenderMobile());
                        if (NewMoneyTransferModule.isPPISelected || isBC)
                            senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                        else
                            senderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getTransferLimit());
                        bcSenderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getBcLimit());
                        if (NewMoneyTransferModule.isPPISelected || isBC) {
                            txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        } else {
                            txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getmLimit());
                        }


                        senderName = favDetailList.getSenderName();
                        senderBalance = favDetailList.getSenderBalance();
                        senderId = favDetailList.getSenderId();
                        walletType.setText(favDetailList.getWalletType() + " ");
                        kyc_type.setText(favDetailList.getWalletType() + " ");
                        mWalletType = favDetailList.getWalletType();
                        senderStatus = favDetailList.getSenderValidity();
                        // A "min kyc" wallet shows the KYC prompt from the favourite's own
                        // document status instead of the launch "docStatus".
                        if (favDetailList.getWalletType().equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(favDetailList.getDocStatus());
                        } else {
                            if (NewMoneyTransferModule.isPPISelected || isBC) {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            } else {
                                if (senderStatus != null) {
                                    // Only an INACTIVE sender with a "KYC" wallet gets the
                                    // activate prompt; every other case hides it and shows the
                                    // favourite row in place of the linear view.
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        panDesc = favDetailList.getPanDesc();
                        panCardStatus = favDetailList.getPanStatus();
                        getPanStatus = favDetailList.getPanStatus();
                        form60Status = favDetailList.getForm60Status();
                        declarationValue = favDetailList.getDeclarationStatus();

                        String pancardForm60VisibilityWithDeclaarion = favDetailList.getPancardForm60Visibility();

                        if (pancardForm60VisibilityWithDeclaarion != null) {
                            if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                                if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                    String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                    pancardForm60Visibility = values[0];
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                                }
                            }
                        }
                        uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                    }
                }
            } else if (pref.getString("key_intent", "").equalsIgnoreCase("log")) {
                // The "log" blocks fill the same fields as the "init" ones, but the payload reads
                // run in another order.
                if (AddSenderNewDialog.flagAddBne == 1) {
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderDetailDataList.getPayload().getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderDetailDataList.getPayload().getSenderMobile());
                    senderId = senderDetailDataList.getPayload().getSenderId();

                    try {
                        verificationStatus = senderDetailDataList.getPayload().getSenderVerifyStatus();
                        senderBank = senderDetailDataList.getPayload().getSenderBank();
                        senderAccountNo = senderDetailDataList.getPayload().getSenderAccountNo();
                        senderIfsc = senderDetailDataList.getPayload().getSenderIfsc();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    walletType.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderDetailDataList.getPayload().getWalletType();

                    try {
                        if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            senderKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        senderKycStatus();
                    }
                    try {
                        setBankOptionPPI(senderDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getBcLimit());

                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    else
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getmLimit());


                    senderName = senderDetailDataList.getPayload().getSenderName();
                    senderBalance = senderDetailDataList.getPayload().getSenderBalance();
                    mobile = senderDetailDataList.getPayload().getSenderMobile();
                    panDesc = senderDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderDetailDataList.getPayload().getPanStatus();
                    form60Status = senderDetailDataList.getPayload().getForm60Status();
                    senderStatus = senderDetailDataList.getPayload().getSenderValidity();

                    declarationValue = senderDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }

                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderRegDetailDataList.getPayload().getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    try {
                        setBankOptionPPI(senderRegDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getmLimit());
                    }
                    senderName = senderRegDetailDataList.getPayload().getSenderName();
                    senderBalance = senderRegDetailDataList.getPayload().getSenderBalance();
                    agentNumber.setText(senderRegDetailDataList.getPayload().getSenderMobile());
                    senderId = senderRegDetailDataList.getPayload().getSenderId();
                    walletType.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderRegDetailDataList.getPayload().getWalletType();
                    senderStatus = senderRegDetailDataList.getPayload().getSenderValidity();
                    try {
                        if (senderRegDetailDataList.getPayload().getUdf2() != null && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderRegDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            // In this branch the prompt is shown without checking kycLiveStatus.
                            promptKYCStatus(docStatus);
                        } else {
                            setNewRegisterKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        setNewRegisterKycStatus();
                    }
                    mobile = senderRegDetailDataList.getPayload().getSenderMobile();
                    panDesc = senderRegDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    form60Status = senderRegDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderRegDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderRegDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (loginDetailDataList != null) {
                    mobile = favDetailList.getSenderMobile();
                    agentBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    String sendernameWithCaps = favDetailList.getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(favDetailList.getSenderMobile());
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getmLimit());
                    }
                    senderName = favDetailList.getSenderName();
                    senderBalance = favDetailList.getSenderBalance();
                    senderId = favDetailList.getSenderId();
                    walletType.setText(favDetailList.getWalletType() + " ");
                    senderStatus = favDetailList.getSenderValidity();
                    kyc_type.setText(favDetailList.getWalletType() + " ");
                    // The wallet-type check is wrapped here, so a null wallet type is logged and
                    // the PAN fields below still load.
                    try {
                        mWalletType = favDetailList.getWalletType();
                        if (favDetailList.getWalletType().equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(favDetailList.getDocStatus());
                        } else {
                            if (NewMoneyTransferModule.isPPISelected || isBC) {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            } else {
                                if (senderStatus != null) {
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    panDesc = favDetailList.getPanDesc();
                    panCardStatus = favDetailList.getPanStatus();
                    getPanStatus = favDetailList.getPanStatus();
                    form60Status = favDetailList.getForm60Status();
                    declarationValue = favDetailList.getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = favDetailList.getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }

                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                }
            }
            // The beneficiary list is requested only after senderId and the other sender statics
            // are set.
            hitSendlistService();


            try {
                // Favourite senders are kept as one string in the "fav" preferences; a plain
                // substring match on senderId marks the star as active.
                SharedPreferences sharedPref = getSharedPreferences("fav", MODE_PRIVATE);
                String favSenders = sharedPref.getString("favSenders", "");
                if (favSenders != null) {
                    if (favSenders.contains(senderId)) {
                        favStarImage.setImageResource(R.drawable.fav_active);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
