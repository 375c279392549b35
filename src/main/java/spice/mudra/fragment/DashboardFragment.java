package spice.mudra.fragment;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.adapter.BBPSGridAdapter;
import spice.mudra.adapter.DashboardBannerAdapter;
import spice.mudra.adapter.DashboardStripeListAdapter;
import spice.mudra.adapter.DashboardViewpagerAdapter;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.bbps.bbpsnew.CityMappingItem;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;
import spice.mudra.database.DBStateCity;
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.adapters.AdapterParentDDash;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.BannerList;
import spice.mudra.model.StatisticEarning;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.WrapContentViewPager;
import spice.mudra.utils.viewpager.LoopViewPager;

/**
 * Home dashboard screen. It implements click, Volley response, pager item and BBPS option
 * callbacks, so all of those events come back into this one fragment. Hilt injects it through the
 * generated Hilt_DashboardFragment base class.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    public TextView tv_bbps_heading;
    public Button btnVerifyAgent;
    public LinearLayout axisColumn;
    public LinearLayout naxisColumn;
    public FrameLayout flVerifyAgent;
    public NestedScrollView nestedScrollView;
    public FrameLayout fabFrame;
    public FrameLayout fabSelfcare;
    public FrameLayout fabdistributer;
    private RelativeLayout relUPIDot;
    private RelativeLayout rel_gold_dot;
    public RelativeLayout kccRR;
    public RelativeLayout happyLoanRR;
    public RelativeLayout cms_RR;
    public RelativeLayout rel_india_first;
    public RelativeLayout rel_axis_CA;
    public RelativeLayout rel_axis_sa;
    public RelativeLayout rel_axis_fd;
    public RelativeLayout rel_axis_status;
    public RelativeLayout rel_axis_sms_service;
    public RelativeLayout rel_axis_cashDepo;
    public RelativeLayout rel_aeps_settlement;
    public LinearLayout relBBPS;
    public RelativeLayout rel_balance_enq;
    public RelativeLayout rel_bbps;
    public RelativeLayout rel_carePremium;
    public RelativeLayout rrCovreg;
    public RelativeLayout rel_chat;
    public RelativeLayout rel_mobile_recharge;
    public RelativeLayout rel_dth_recharge;
    public RelativeLayout rel_cash_deposit;
    public RelativeLayout rel_lic;
    private RelativeLayout relAcqWallet;
    public RelativeLayout relRblDMT;
    public RelativeLayout relRedirect;
    public RelativeLayout rlAlpStipe;
    public RelativeLayout rel_ticket_raise;
    public RelativeLayout rlPPIAssitance;
    RelativeLayout rel_bike;
    RelativeLayout rel_car;
    public RelativeLayout rel_rennetix;
    public RelativeLayout rel_rennetix_new;
    public RelativeLayout rel_nsdl_Sa;
    public RelativeLayout rel_nsdl_esign;
    public RelativeLayout rel_nsdl_status;
    public RelativeLayout rel_nsdl_CA;
    public boolean isFirstTime = false;
    public boolean isIffcoSelected = false;
    public RelativeLayout rrGrahakloanCons;
    public RelativeLayout rrGoodmorningSPiceCons;
    RelativeLayout rel_gold;
    RelativeLayout rel_health;
    public RelativeLayout rel_ibl;
    public RelativeLayout relAdharakri;
    public RelativeLayout relAllbcDmt;
    boolean isvisited = true;
    public RelativeLayout rel_cico;
    public LinearLayout nsdlColumn;
    public RelativeLayout rlNsdlBank;
    public RelativeLayout rlFinoBank;
    public RelativeLayout rlSpiceJobs;
    public RelativeLayout rlRblEKYC;
    public RelativeLayout rlUpip2m;
    RelativeLayout rlUpiQR;
    public boolean hideWebToolbar = false;
    public RelativeLayout rel_wallet;
    public RelativeLayout rel_upi;
    public RelativeLayout rlAmazon;
    public RelativeLayout rlCareTile;
    public RelativeLayout reqFundsDist;
    public RelativeLayout rlMoveToDistributor;
    public LinearLayout spicePayColumn;
    RelativeLayout rlMiniStatement;
    private RelativeLayout rlMobilePrepaid;
    public RelativeLayout rel_dmt_spice;
    public RelativeLayout rel_ybl_ekycdmt_spice;
    public RelativeLayout rel_aeps_withdraw;
    public RelativeLayout rel_wallet_history;
    public RelativeLayout rel_add_agent;
    public RelativeLayout rel_addmoney;
    public RelativeLayout rel_insurance_religare;
    RelativeLayout rel_indusind_dmt;
    RelativeLayout relAadhaarpay;
    RelativeLayout bbpsRelView;
    private RelativeLayout rel_spiceATM;
    public LinearLayout nSPColumn;
    public RelativeLayout rrCheckCS;
    public RelativeLayout rrAcademy;
    public RelativeLayout rrAdvanceCredit;
    public RelativeLayout rrAgentBroadcast;
    public RelativeLayout rrAxisGoldLoan;
    public RelativeLayout rrAxisTds;
    public RelativeLayout rrCAuto;
    public RelativeLayout rrCenterEkyc;
    public RelativeLayout rrConsumerApp;
    public RelativeLayout rrCovid;
    public RelativeLayout rrCreditScore;
    public RelativeLayout rrCwUpi;
    public RelativeLayout rrDailyLoan;
    public RelativeLayout rrDataToolkit;
    public RelativeLayout rrEPan;
    public RelativeLayout rrFairCent;
    public RelativeLayout rrGrahakApp;
    public RelativeLayout rrGrahakloan;
    public RelativeLayout rrIIBF;
    public RelativeLayout rrIffcoBazaar;
    private ImageView rrImgCwUpi;
    public RelativeLayout rrJantaCovid;
    public RelativeLayout rrKamaal;
    public RelativeLayout rrLoyaltyProgram;
    public RelativeLayout rrMfine;
    public RelativeLayout rrMslCreditLine;
    public RelativeLayout rrMyTeam;
    public RelativeLayout rrReligare;
    public RelativeLayout rrSPAddCash;
    public RelativeLayout rrSPCW;
    public RelativeLayout rrSPRef;
    public RelativeLayout rrSmartShop;
    public RelativeLayout rrSpiceStar;
    public RelativeLayout rrToolkit;
    public RelativeLayout rrUdhyam;
    public RelativeLayout rrUmang;
    public RelativeLayout rrUmangHelp;
    public RelativeLayout rrinventory;
    public RelativeLayout rrnewTds;
    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver campaignRefBroadcast;
    private LinearLayout lay_choose;
    private TextView tittle;
    private TextView ques;
    private TextView percentage;
    private TextView outOf;
    private CheckBox check_box;
    private Button btnDialogDone;
    private ImageView btnDialogCancel;
    private Button btnReditect;
    Button buttonLabel;
    private ProgressBar progressBar;
    ProgressBar progressBarProfile;
    ProgressDialog botdialog;
    DashboardBannerAdapter dashboardBannerAdapter;
    private LoopViewPager mPager;
    private LoopViewPager mCampaignPager;
    private CirclePageIndicator mIndicator;
    private WrapContentViewPager mWrapContentViewPager;
    private TextView tvBusiness;
    private TextView tvEarnings;
    private TextView tvCarePremium;
    private TextView tvAgentNewId, tvAgentNewName, tvAcqWallet, tvAcqWalletAmt;
    private TextView tvBusinessDone;
    private TextView tvEarningsDone;
    private TextView covidTextLimit, religareTextLimit, matmTextLimit, yes_tdsLimit, creditScoreTextLimit, covidJantaTextLimit;
    TextView cicoLimitText, indusindLimit, aadhaarLimitText;
    TextView quadalinLimit, yes_quadalinLimit, yes_yblEkycLimit;
    private TextView yes_CovregLimit, yes_TuText, txt_add_agent;
    private TextView tvReqfunCount, wallet_balance, txtMoveToDis, txtNameHeader;
    private TextView tvUpdatedTime;
    private TextView ybl_limit;
    private TextView cmsTextLimit;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    private ProgressBarHandler materialDialog;
    private RobotoBoldTextView rekycKnowMore, sessionLiveTxtView;
    private RobotoRegularTextView rekycText;
    private Dialog d;
    private Dialog mOverlayDialog;
    /**
     * Final and created once. Callers must clear and refill it rather than replace it.
     */
    private final ArrayList<String> bannerImagesList = new ArrayList<>();
    private TextView trainingDescTxtView;
    private RobotoRegularTextView trainingTitleTxtView;
    private RobotoRegularTextView timerTxtView;
    private Dialog dialog_details;
    private View timerLayout;
    private ConstraintLayout tickerParent;
    private AlertDialog alertDialogUpdate;
    private String currentBalamce = "";
    private String state_code = "";
    private SharedPreferences pref;
    Context mContext;
    private RadioButton rbHindi;
    private RadioButton rbEnglish;
    private boolean radioFlag;
    /**
     * Kept as two final lists. One version of the bill categories includes the mobile prepaid
     * entry and the other does not.
     */
    private final ArrayList<BillCategory> bbpsArrayList = new ArrayList<>();
    private final ArrayList<BillCategory> bbpsArrayListWithMobPrepaid = new ArrayList<>();
    BillCategory selectedbillCategory;
    private ArrayList<String> stCity;
    private ArrayList<String> state_list;
    private ListView lv_state;
    private EditText edDialogName;
    private EditText edDialogState;
    private AutoCompleteTextView edDialogCity;
    private boolean cicoVisible;
    private RecyclerView recycleStripe;
    private RecyclerView bbpsGridView;
    private List<CityMappingItem> mappingDataList;
    private TextView mComplaintView;
    private TextView mPassbookView;
    private LinearLayout llBBpsPassComp;
    private DashboardViewpagerAdapter adapter;
    private View viewAcq;
    private ImageView imgWalletSrc;
    private String mSelectedItem = "";
    private TextView phishingData;
    private boolean isBannerUpdated = false;
    private String pac_BCYBL;
    private String pac_BCIBL;
    private String pac_FINO;
    private String pac_RBL;
    private String yesBank;
    private String rblBank;
    private String finoBank;
    private String bcList;
    DashboardStripeListAdapter stripeListAdapter;
    private ArrayList<Stripes> stripeList;
    private ArrayList<ScrollBanners> dashboardScrollBanners;
    private ArrayList<Object> dashboardStrips;
    private AlertDialog alertDialogMatmService;
    private String bot_type;
    private boolean showAgentOrNot = false;
    private LinearLayout llinsurance;
    private LinearLayout llEarningLayout;
    LinearLayout llEmpty;
    NestedScrollView scrollView;
    private LinearLayout earningsDas;
    View constraintPrimeMember;
    private boolean Yatra = false;
    private RelativeLayout relOldLayout;
    private RelativeLayout linearView;
    private AlertDialog alertDialogKYC;
    private AlertDialog.Builder dialogBuilderKYC;
    private boolean isJobsTriggered = false;
    private String selectedLanguage = "";
    private String isWebViewOrBrowser = "";
    private DBStateCity db;
    private DashboardVM dashboardVM;
    private SpicePayViewModel spiceMainModel;
    RelativeLayout rel_full_ppi;
    private RelativeLayout iibfSessionAcademyTile, insuranceCardView;
    ImageView ivinventoryText;
    private ImageView ivAcademyText;
    private ImageView ivAdCreditText;
    private ImageView ivAgentBroadcastText;
    private ImageView ivBBPSSetting;
    private ImageView ivCmsNew;
    private ImageView ivConsumerAppText;
    private ImageView ivCreditLineText;
    private ImageView ivCreditScore;
    private ImageView ivDataToolkitText;
    private ImageView ivFairCentText;
    private ImageView ivGmspiceText;
    private ImageView ivGoldUnoText;
    private ImageView ivGrahakloanConsText;
    private ImageView ivGrahakloanText;
    private ImageView ivIffcoBazaarText;
    private ImageView ivKamaalText;
    private ImageView ivKisanNew;
    private ImageView ivLanguageSwitch;
    private ImageView ivMoveTodisNew;
    private ImageView ivOneBcNew;
    private ImageView ivReligareText;
    private ImageView ivToolkitText;
    private ImageView ivUdhyamText;
    private ImageView iv_add_agent;
    private ImageView ivnewAxisGoldLoan;
    private ImageView ivnewCAuto;
    private ImageView ivnewCreditText;
    private ImageView ivnewDaliyLoan;
    private ImageView ivnewEPan;
    private ImageView ivnewGrahak;
    private ImageView ivnewIIBF;
    private ImageView ivnewMyTeam;
    private ImageView ivnewSpiceStar;
    private ImageView ivnewTdsText;
    private ImageView ivnewUmang;
    private ImageView ivnewUmangHelp;
    private String indusInd;
    private LinearLayout profile;
    View profileLL;
    private String mServiceName = "";
    private String serviceSelected = "";
    private Point p;
    RelativeLayout quesShow;
    private RelativeLayout rlOfflineRekyc;
    private boolean mIsBbpsCalled = false;
    private boolean mAepsCalled = false;
    private boolean mIsAxisCA = false, mIsAxisSA = false, mIsInstantPan = false, mIsNSDL = false;
    private StatisticEarning mStatEaring = null;
    private String serviceType = "";
    private int is_paid = 0;
    private LocationManager locationManager;
    private BroadcastReceiver locationReceiver;
    private boolean isGPSEnabled;
    private boolean isNWEnabled;
    private boolean triggeredLocationSettings;
    private boolean scannedData;
    String action;
    String largeBanner;
    List<String> agentList = new ArrayList<>();
    List<String> botList = new ArrayList<>();
    String parseResult = "";
    ArrayList<BannerList> urlList = new ArrayList<>();
    String insuranceSelected = "";
    boolean showflag = true;
    boolean hideFlag = false;
    int WRITE_STORAGE = 31;
    int WRITE_LOACTION = 89;
    int locationStateAeps = 0;
    String videoKYCData = "";
    String nsdlType = "0";
    boolean isCarePremiumThere = false;
    boolean isMobilePrepaid = false;
    String typeSACAStatus = "0";
    boolean redirectMobilePrepaid = false;
    boolean isDownloadClicked = false;

    private RelativeLayout rel_ybm_dmt;
    private RelativeLayout rel_ybl_dmt;
    public RelativeLayout rrTUTile;

    private BBPSGridAdapter bbpsGridAdapter;

    private final OnShowMoreLess mDDashShowMoreLess;
    private final OnDDashPassbookComplaint mDDashPassComplaint;
    private final OnDDashCallback mDDashCallback;

    private RecyclerView mRecyclerDDash;
    private String modeType;
    private String modeTypeLink;
    private String aacSessionId;
    private boolean isSurveyVisible;
    private final OnBtmSurveyCallback mBtmCallback;
    private AdapterParentDDash mAdapterDDash;

    private final ExecutorService myExecutor;
    private final Handler myHandler;

    public DashboardFragment() {
        // The callbacks are built in the constructor and stored in final fields, so each lasts for
        // the whole life of the fragment instance and must not depend on views existing yet.
        mDDashShowMoreLess = (bType, mCatID) -> hitShowMoreFeature(bType, mCatID);
        /**
         * Passbook and Complaint click callback.
         * P = Passbook, C = Complaint.
         */
        mDDashPassComplaint = new OnDDashPassbookComplaint() {

            @Override
            public void onPassComplaint(@Nullable String callType) {
                try {
                    // The match ignores case, so "p" and "P" both open the passbook. Any other
                    // value, including null, does nothing.
                    if (callType != null && callType.equalsIgnoreCase("P")) {
                        // Routing through onClick with the passbook view reuses the same handling
                        // as a direct tap on that view.
                        onClick(getPassbookView(DashboardFragment.this));
                    } else if (callType != null && callType.equalsIgnoreCase("C")) {
                        onClick(getComplaintView(DashboardFragment.this));
                    }
                } catch (Exception e) {
                    // Failures are logged to Crashlytics and swallowed, so a broken click never
                    // crashes the dashboard.
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onJioMartSection(@Nullable String clickType) {
                // Forwards the click type as given, including null. It is not wrapped in the
                // try/catch used above.
                onJioMartBanTile(clickType);
            }
        };

        mDDashCallback = new OnDDashCallback() {

            @Override
            public void onTileClick(@Nullable DynamicCategories.DynamicServices tileDataNode,
                                    @NonNull String compaignName,
                                    boolean isBeaconTool,
                                    @NonNull String catId,
                                    boolean isTooltipClick) {
                // Forwards every argument unchanged, including a null tile node.
                dashTileCallback(tileDataNode, compaignName, isBeaconTool, catId, isTooltipClick);
            }

            @Override
            public void onUpdateTile(@Nullable Integer campaignId) {
                /* Triggering Tile update on background thread. */
                getMyExecutor(DashboardFragment.this).execute(() -> {
                    // A null campaign id is dropped without any update.
                    if (campaignId != null) {
                        KotlinCommonUtilityKt.updateTileData(campaignId);
                    }
                });
            }
        };

        // Starts as empty strings rather than null, so string calls on these fields do not need
        // null checks.
        modeType = "";
        modeTypeLink = "";
        aacSessionId = "";
        // The survey starts out visible until something else clears this flag.
        isSurveyVisible = true;
        mBtmCallback = new OnBtmSurveyCallback() {
            @Override
            public void onConfirmAction(@Nullable String data) {
                // A null message shows no snackbar. A non-null message is shown as a long snackbar
                // anchored on scrollView, so scrollView must already be bound.
                if (data != null) {
                    KotlinCommonUtilityKt.showLongSnack(scrollView, data);
                }
            }
        };

        // One worker thread is shared by every background task this fragment submits, so a long
        // task delays the ones after it.
        myExecutor = Executors.newSingleThreadExecutor();
        // This handler is bound to the main looper, so work posted to it can touch views after a
        // background task finishes.
        myHandler = new Handler(Looper.getMainLooper());
    }

    BroadcastReceiver mredirectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The stored value must hold at least three fields separated by "|". With the empty
            // default, split returns a single element and reading data2[1] throws
            // ArrayIndexOutOfBoundsException. For example, "A|B|C" gives service "A", sub-service
            // "B" and action "C".
            String data = getPref(DashboardFragment.this).getString(Constants.DIST_SIGN_REDIRECTION, "");
            // split takes a regular expression, so the pipe has to be escaped. An unescaped "|"
            // would split between every character.
            String[] data2 = data.split("\\|");
            // Any fields after the third are ignored, and serviceSelected is always passed as
            // empty here.
            triggerBannerRedirectionApi(data2[0], data2[1], data2[2], "");
        }
    };

    /**
     * The static helpers below let code outside the class read or drive private members of a given
     * fragment instance. Each one only forwards to that instance.
     */
    public static void setStateCode(DashboardFragment fragment, String state_code) {
        fragment.state_code = state_code;
    }

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time. The list is stored
     * as given, not copied.
     */
    public static void setStripeList(DashboardFragment fragment, ArrayList stripeList) {
        fragment.stripeList = stripeList;
    }

    /**
     * Delegates to actionNavigation with the same action and url.
     */
    public static void callActionNavigation(DashboardFragment fragment, String action, String url) {
        fragment.actionNavigation(action, url);
    }

    public static void callChangeBank(DashboardFragment fragment, String packageId) {
        fragment.changeBank(packageId);
    }

    public static void callDashTileCallback(DashboardFragment fragment, DynamicCategories.DynamicServices services, String compaignName, boolean isBeaconTool,
                                            String catId, boolean isTooltipClick) {
        fragment.dashTileCallback(services, compaignName, isBeaconTool, catId, isTooltipClick);
    }

    public static void callFillCityAdapter(DashboardFragment fragment, String stateCode) {
        fragment.fillCityAdapter(stateCode);
    }

    public static void callGetTBOFlightUrl(DashboardFragment fragment, String product) {
        fragment.getTBOFlightUrl(product);
    }

    public static void callCovregAppRedirection(DashboardFragment fragment) {
        fragment.mCovregAppRedirection();
    }

    public static void callTuAppRedirection(DashboardFragment fragment) {
        fragment.mTuAppRedirection();
    }

    public static void callNavigateToVipList(DashboardFragment fragment) {
        fragment.navigateToVipList();
    }

    public static void callGMSStripeClick(DashboardFragment fragment) {
        fragment.onGMSStripeClick();
    }

    public static void callInventoryModuleClick(DashboardFragment fragment) {
        fragment.onInventoryModuleClick();
    }

    /**
     * triggerApi and buttonText are passed straight through to serviceNotAvailable, which decides
     * how the message is shown.
     */
    public static void callServiceNotAvailable(DashboardFragment fragment, String message, boolean triggerApi, String buttonText, String serviceName) {
        fragment.serviceNotAvailable(message, triggerApi, buttonText, serviceName);
    }

    public static void callSetLanguageChangeAPI(DashboardFragment fragment, String languageSelected) {
        fragment.setLanguageChangeAPI(languageSelected);
    }

    public static void callSetStripeAdapter(DashboardFragment fragment) {
        fragment.setStripeAdapter();
    }

    public static void callShowDynamicStripes(DashboardFragment fragment) {
        fragment.showDynamicStripes();
    }

    /**
     * Same path the redirect receiver uses, but here the caller can supply serviceSelected.
     */
    public static void callTriggerBannerRedirectionApi(DashboardFragment fragment, String serviceName, String subServiceName, String action,
                                                       String serviceSelected) {
        fragment.triggerBannerRedirectionApi(serviceName, subServiceName, action, serviceSelected);
    }

    /**
     * May return null if the adapter has not been created yet.
     */
    public static DashboardViewpagerAdapter getAdapter(DashboardFragment fragment) {
        return fragment.adapter;
    }

    public static AEPSNetworkRequestClass getAepsNetworkRequestClass(DashboardFragment fragment) {
        return fragment.aepsNetworkRequestClass;
    }

    /**
     * Returns the current dialog reference, which may be null if no KYC dialog has been built.
     */
    public static AlertDialog getAlertDialogKYC(DashboardFragment fragment) {
        return fragment.alertDialogKYC;
    }

    public static AlertDialog getAlertDialogMatmService(DashboardFragment fragment) {
        return fragment.alertDialogMatmService;
    }

}
