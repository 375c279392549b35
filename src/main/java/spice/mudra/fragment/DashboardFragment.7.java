package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.csp_profilling.activity.SscProfilingActivity;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.prefferedplan.view.adapter.HorizontalSpacesItemDecoration;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.viewpager.LoopViewPager;

/**
 * Dashboard screen fragment. Hilt injects it, and it is the single click listener for nearly every
 * tile, so each tile bound in initUI is handled in this class's onClick.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    TextView cicoLimitText, indusindLimit;
    private RadioButton rbHindi, rbEnglish;
    private LoopViewPager mPager;
    private LoopViewPager mCampaignPager;
    private TextView mPassbookView;
    private TextView mComplaintView;
    private SharedPreferences pref;
    private ImageView ivBBPSSetting, ivLanguageSwitch, ivCmsNew, ivOneBcNew, ivMoveTodisNew;
    private CirclePageIndicator mIndicator;
    private ProgressBar progressBar;
    ProgressBar progressBarProfile;

    private TextView percentage, outOf, ques;

    RelativeLayout quesShow;
    public RelativeLayout happyLoanRR, kccRR;
    private LinearLayout llEarningLayout, earningsDas;
    private LinearLayout lay_choose, llBBpsPassComp, llinsurance;
    private Button btnReditect;
    public Button btnVerifyAgent;
    public FrameLayout fabFrame, fabSelfcare, fabdistributer, flVerifyAgent;
    public RelativeLayout rel_axis_sa, rel_axis_CA, rel_axis_cashDepo,
            rel_axis_status, rel_axis_fd, rel_axis_sms_service;
    private RecyclerView bbpsGridView;
    RelativeLayout relAadhaarpay;
    RelativeLayout bbpsRelView;
    public LinearLayout axisColumn, naxisColumn, nsdlColumn, nSPColumn;
    public NestedScrollView nestedScrollView;
    View profileLL;
    TextView aadhaarLimitText;
    private ImageView ivKisanNew, ivGmspiceText, ivKamaalText, ivReligareText, ivConsumerAppText
            , ivGrahakloanText, ivIffcoBazaarText, ivUdhyamText, ivFairCentText, ivGrahakloanConsText, ivnewTdsText, ivToolkitText
            , ivDataToolkitText, ivAcademyText, ivnewMyTeam, ivAgentBroadcastText, ivnewUmang, ivnewEPan, ivnewUmangHelp;
    private ImageView ivAdCreditText, ivCreditLineText, ivnewAxisGoldLoan, ivnewCAuto, ivnewCreditText, ivnewDaliyLoan
            , ivnewGrahak, ivnewIIBF, ivnewSpiceStar, iv_add_agent, imgWalletSrc;
    ImageView ivinventoryText;
    public RelativeLayout rel_india_first;
    private View timerLayout;
    private TextView cmsTextLimit, matmTextLimit, covidJantaTextLimit, creditScoreTextLimit, covidTextLimit;
    private RelativeLayout relAcqWallet, linearView, iibfSessionAcademyTile, insuranceCardView;
    private RelativeLayout relUPIDot;
    public RelativeLayout rel_dmt_spice, rel_carePremium, cms_RR, relRblDMT, relAdharakri, rel_aeps_settlement, rel_ibl;
    public RelativeLayout rel_add_agent, rel_cash_deposit, rel_aeps_withdraw, rel_balance_enq;
    RelativeLayout rel_health, rel_car, rel_bike, rel_full_ppi;
    public RelativeLayout rel_cico, rel_addmoney, relAllbcDmt;
    RelativeLayout rel_gold;
    private RelativeLayout rel_gold_dot;
    private RelativeLayout relOldLayout;
    LinearLayout llEmpty;
    private RobotoRegularTextView rekycText;
    private RobotoBoldTextView rekycKnowMore;
    public RelativeLayout relRedirect;
    private LinearLayout profile;
    View constraintPrimeMember;
    private RecyclerView mRecyclerDDash, recycleStripe;

    /**
     * Binds every dashboard view from rootView, wires click listeners and applies the initial
     * visibility stored in preferences. pref and mContext must already be set: pref is read
     * throughout, and mContext is cast to DashboardActivity.
     */
    private void initUI(View rootView) {

        // Lookups in this and the next two try blocks log any exception and carry on. A field
        // whose lookup did not run stays unassigned, and the unguarded setOnClickListener calls
        // further down would then fail on it.
        try {
            mRecyclerDDash = (RecyclerView) rootView.findViewById(R.id.recycle_dynamic);
            relOldLayout = rootView.findViewById(R.id.rel_rest_layout_gone);
            timerTxtView = rootView.findViewById(R.id.timer);
            trainingTitleTxtView = rootView.findViewById(R.id.trainingTitle);
            trainingDescTxtView = rootView.findViewById(R.id.trainingDesc);
            timerLayout = rootView.findViewById(R.id.trainingSession);
            sessionLiveTxtView = rootView.findViewById(R.id.sessionLive);
            tickerParent = rootView.findViewById(R.id.tickerParent);
            tvBusinessDone = (TextView) rootView.findViewById(R.id.tvBusinessDone);
            tv_bbps_heading = (TextView) rootView.findViewById(R.id.tv_bbps_heading);
            tvBusiness = (TextView) rootView.findViewById(R.id.tvBusiness);
            tvEarningsDone = (TextView) rootView.findViewById(R.id.tvEarningsDone);
            tvEarnings = (TextView) rootView.findViewById(R.id.tvEarnings);
            tvUpdatedTime = rootView.findViewById(R.id.tvUpdatedTime);
            tvReqfunCount = rootView.findViewById(R.id.tvReqfunCount);
            btnReditect = rootView.findViewById(R.id.btnReditect);
            tvAgentNewName = (TextView) rootView.findViewById(R.id.tvAgentNewName);
            tvAgentNewId = (TextView) rootView.findViewById(R.id.tvAgentNewId);
            happyLoanRR = rootView.findViewById(R.id.happyLoanRR);
            kccRR = rootView.findViewById(R.id.kccRR);
            rrMfine = rootView.findViewById(R.id.rrMfine);
            rrCovid = rootView.findViewById(R.id.rrCovid);
            rrTUTile = rootView.findViewById(R.id.rrTUTile);
            rrCovreg = rootView.findViewById(R.id.rrCovreg);
            rrJantaCovid = rootView.findViewById(R.id.rrJantaCovid);
            rrnewTds = rootView.findViewById(R.id.rrnewTds);
            rrAxisTds = rootView.findViewById(R.id.rrAxisTds);
            rel_lic = rootView.findViewById(R.id.rel_lic);
            relRblDMT = rootView.findViewById(R.id.relRblDMT);

            rrIffcoBazaar = rootView.findViewById(R.id.rrIffcoBazaar);
            rrFairCent = rootView.findViewById(R.id.rrFairCent);

            rrGrahakloan = rootView.findViewById(R.id.rrGrahakloan);
            rrGrahakloanCons = rootView.findViewById(R.id.rrgrhakconsent);
            rrGoodmorningSPiceCons = rootView.findViewById(R.id.rrGoodmorningSPiceCons);
            rrinventory = rootView.findViewById(R.id.rrinventory);

            rel_india_first = rootView.findViewById(R.id.rel_india_first);

            relRedirect = rootView.findViewById(R.id.relRedirect);
            llEarningLayout = rootView.findViewById(R.id.llEarningLayout);
            earningsDas = rootView.findViewById(R.id.earningsDas);

            ivKisanNew = rootView.findViewById(R.id.ivKisanNew);
            ivGmspiceText = rootView.findViewById(R.id.ivGmspiceText);


            ivnewTdsText = rootView.findViewById(R.id.ivnewTdsText);


            ivAgentBroadcastText = rootView.findViewById(R.id.ivAgentBroadcastText);
            ivConsumerAppText = rootView.findViewById(R.id.ivConsumerAppText);
            ivIffcoBazaarText = rootView.findViewById(R.id.ivIffcoBazaarText);
            ivFairCentText = rootView.findViewById(R.id.ivFairCentText);
            ivGrahakloanText = rootView.findViewById(R.id.ivGrahakloanText);
            ivinventoryText = rootView.findViewById(R.id.ivinventoryText);
            ivGrahakloanConsText = rootView.findViewById(R.id.ivgrhakconsText);

            rrCreditScore = rootView.findViewById(R.id.rrCreditScore);
            rrToolkit = rootView.findViewById(R.id.rrToolkit);
            rrDataToolkit = rootView.findViewById(R.id.rrDataToolkit);
            rrAcademy = rootView.findViewById(R.id.rrAcademy);
            ivToolkitText = rootView.findViewById(R.id.ivToolkitText);
            ivDataToolkitText = rootView.findViewById(R.id.ivDataToolkitText);
            ivAcademyText = rootView.findViewById(R.id.ivAcademyText);

            rrMyTeam = rootView.findViewById(R.id.rrMyTeam);
            ivnewMyTeam = rootView.findViewById(R.id.ivnewMyTeam);

            rrSpiceStar = rootView.findViewById(R.id.rrss);
            rlUpip2m = rootView.findViewById(R.id.rlUpip2m);
            ivnewSpiceStar = rootView.findViewById(R.id.ivnewss);

            ivnewUmang = rootView.findViewById(R.id.ivnewUmang);
            rrUmang = rootView.findViewById(R.id.rrUmang);
            rrUmangHelp = rootView.findViewById(R.id.rrUmangHelp);
            ivnewUmangHelp = rootView.findViewById(R.id.ivnewUmangHelp);

            rrAxisGoldLoan = rootView.findViewById(R.id.rrAxisGoldLoan);
            ivnewAxisGoldLoan = rootView.findViewById(R.id.ivnewAxisGoldLoan);

            ivnewEPan = rootView.findViewById(R.id.ivnewEPan);
            rrEPan = rootView.findViewById(R.id.rrEPan);

            rrCwUpi = rootView.findViewById(R.id.rrCwUpi);
            rrImgCwUpi = rootView.findViewById(R.id.rrImgCwUpi);

            rrMslCreditLine = rootView.findViewById(R.id.rrMslCreditLine);
            ivCreditLineText = rootView.findViewById(R.id.ivCreditLineText);

            ivnewCAuto = rootView.findViewById(R.id.ivnewCAuto);
            rrCAuto = rootView.findViewById(R.id.rrCAuto);

            rrSmartShop = rootView.findViewById(R.id.rrSmartShop);

            rrDailyLoan = rootView.findViewById(R.id.rrDailyLoan);
            ivnewDaliyLoan = rootView.findViewById(R.id.ivnewDaliyLoan);

            rrSPCW = rootView.findViewById(R.id.rrSPCW);
            rrSPAddCash = rootView.findViewById(R.id.rrSPAddCash);
            rrSPRef = rootView.findViewById(R.id.rrSPRef);

            rrIIBF = rootView.findViewById(R.id.rrIIBF);
            ivnewIIBF = rootView.findViewById(R.id.ivnewIIBF);
            rel_full_ppi = rootView.findViewById(R.id.rel_full_ppi);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Kept separate so a failure here does not skip the tiles bound in the block above.
        try {
            rlSpiceJobs = rootView.findViewById(R.id.rlSpiceJobs);
            rlAmazon = rootView.findViewById(R.id.rlAmazon);
            rlRblEKYC = rootView.findViewById(R.id.rlRblEKYC);
            rrLoyaltyProgram = rootView.findViewById(R.id.rrLoyaltyProgram);
            rrAgentBroadcast = rootView.findViewById(R.id.rrAgentBroadcast);
            rrConsumerApp = rootView.findViewById(R.id.rrConsumerApp);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Kept separate so a failure here does not skip the tiles bound in the blocks above.
        try {
            cms_RR = rootView.findViewById(R.id.cms_RR);
            ivCmsNew = rootView.findViewById(R.id.ivCmsNew);
            ivOneBcNew = rootView.findViewById(R.id.ivOneBcNew);
            ivMoveTodisNew = rootView.findViewById(R.id.ivMoveTodisNew);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        // From here on, lookups are unguarded, so the layout must contain each of these ids.
        txtNameHeader = rootView.findViewById(R.id.txtNameHeader);
        religareTextLimit = rootView.findViewById(R.id.religareTextLimit);
        cmsTextLimit = rootView.findViewById(R.id.cmsTextLimit);
        matmTextLimit = rootView.findViewById(R.id.matmTextLimit);
        covidJantaTextLimit = rootView.findViewById(R.id.covidJantaTextLimit);
        creditScoreTextLimit = rootView.findViewById(R.id.creditScoreTextLimit);
        covidTextLimit = rootView.findViewById(R.id.covidTextLimit);
        yes_TuText = rootView.findViewById(R.id.yes_TuText);
        yes_CovregLimit = rootView.findViewById(R.id.yes_CovregLimit);
        yes_tdsLimit = rootView.findViewById(R.id.yes_tdsLimit);

        rel_addmoney = rootView.findViewById(R.id.rel_add_money);
        insuranceCardView = rootView.findViewById(R.id.insuranceCardView);
        llinsurance = rootView.findViewById(R.id.llinsurance);
        llBBpsPassComp = rootView.findViewById(R.id.llBBpsPassComp);
        rel_dmt_spice = rootView.findViewById(R.id.rel_dmt_spice);
        rel_ybl_ekycdmt_spice = rootView.findViewById(R.id.rel_ybl_ekycdmt_spice);
        rel_carePremium = rootView.findViewById(R.id.rel_carePremium);
        relAdharakri = rootView.findViewById(R.id.relAdharakri);
        rrCenterEkyc = rootView.findViewById(R.id.rrCenterEkyc);
        reqFundsDist = rootView.findViewById(R.id.reqFundsDist);
        tvCarePremium = rootView.findViewById(R.id.tvCarePremium);
        rlCareTile = rootView.findViewById(R.id.rlCareTile);
        rel_indusind_dmt = rootView.findViewById(R.id.rel_indusind_dmt);
        rel_rennetix = rootView.findViewById(R.id.rel_rennetix);
        rel_rennetix_new = rootView.findViewById(R.id.rel_rennetix_new);
        rel_cico = rootView.findViewById(R.id.cicoRR);
        rel_ybm_dmt = rootView.findViewById(R.id.rel_ybm_dmt);
        rel_ybl_dmt = rootView.findViewById(R.id.rel_ybl_dmt);
        rlUpiQR = rootView.findViewById(R.id.rlUpiQR);
        rel_gold = rootView.findViewById(R.id.rel_gold);
        relUPIDot = rootView.findViewById(R.id.rel_upi_dot);

        rel_gold_dot = rootView.findViewById(R.id.rel_gold_dot);
        rel_add_agent = rootView.findViewById(R.id.rel_add_agent);

        wallet_balance = (TextView) rootView.findViewById(R.id.wallet_balance);
        rel_wallet = rootView.findViewById(R.id.rel_wallet);
        rel_health = rootView.findViewById(R.id.rel_health);
        rel_car = rootView.findViewById(R.id.rel_car);
        rel_bike = rootView.findViewById(R.id.rel_bike);
        bbpsRelView = rootView.findViewById(R.id.bbpsRelView);
        rel_cash_deposit = rootView.findViewById(R.id.rel_cash_deposit);
        rel_insurance_religare = rootView.findViewById(R.id.rel_insurance_religare);
        rel_balance_enq = rootView.findViewById(R.id.rel_balance_enq);
        rel_aeps_withdraw = rootView.findViewById(R.id.rel_aeps_withdraw);

        relAadhaarpay = rootView.findViewById(R.id.relAadhaarpay);


        rlPPIAssitance = rootView.findViewById(R.id.rlPPIAssitance);
        rrKamaal = rootView.findViewById(R.id.rrKamaal);
        rrReligare = rootView.findViewById(R.id.rrReligare);
        ivAcademyText = rootView.findViewById(R.id.ivAcademyText);
        rrAdvanceCredit = rootView.findViewById(R.id.rrAdvanceCredit);
        ivnewCreditText = rootView.findViewById(R.id.ivnewCreditText);
        ivAdCreditText = rootView.findViewById(R.id.ivAdCreditText);
        rrUdhyam = rootView.findViewById(R.id.rrUdhyam);

        rel_axis_sa = (RelativeLayout) rootView.findViewById(R.id.rel_axis_sa);
        rel_axis_CA = (RelativeLayout) rootView.findViewById(R.id.rel_axis_CA);
        rel_axis_cashDepo = (RelativeLayout) rootView.findViewById(R.id.rel_axis_cashDepo);
        rel_axis_status = (RelativeLayout) rootView.findViewById(R.id.rel_axis_status);
        rel_nsdl_Sa = (RelativeLayout) rootView.findViewById(R.id.rel_nsdl_Sa);
        rel_nsdl_esign = (RelativeLayout) rootView.findViewById(R.id.rel_nsdl_esign);
        rel_axis_fd = (RelativeLayout) rootView.findViewById(R.id.rel_axis_fd);
        rel_nsdl_CA = (RelativeLayout) rootView.findViewById(R.id.rel_nsdl_CA);
        rel_ticket_raise = (RelativeLayout) rootView.findViewById(R.id.rel_ticket_raise);
        rel_nsdl_status = (RelativeLayout) rootView.findViewById(R.id.rel_nsdl_status);
        rel_axis_sms_service = (RelativeLayout) rootView.findViewById(R.id.rel_axis_sms_service);


        naxisColumn = rootView.findViewById(R.id.naxisColumn);
        axisColumn = rootView.findViewById(R.id.axisColumn);
        nsdlColumn = rootView.findViewById(R.id.nsdlColumn);
        spicePayColumn = rootView.findViewById(R.id.spicePayColumn);
        nSPColumn = rootView.findViewById(R.id.nSPColumn);

        ivKamaalText = rootView.findViewById(R.id.ivKamaalText);
        ivReligareText = rootView.findViewById(R.id.ivReligareText);
        ivUdhyamText = rootView.findViewById(R.id.ivUdhyamText);
        aadhaarLimitText = (TextView) rootView.findViewById(R.id.aadhaarLimitText);

        rlMoveToDistributor = rootView.findViewById(R.id.rlMoveToDistributor);
        rlMiniStatement = rootView.findViewById(R.id.rlMiniStatement);

        tvAcqWallet = rootView.findViewById(R.id.tvAcqWallet);
        tvAcqWalletAmt = rootView.findViewById(R.id.tvAcqWalletAmt);
        imgWalletSrc = rootView.findViewById(R.id.imgWalletSrc);

        relAcqWallet = rootView.findViewById(R.id.relAcqWallet);
        viewAcq = rootView.findViewById(R.id.viewAcq);

        rlFinoBank = rootView.findViewById(R.id.rlFinoBank);
        rlNsdlBank = rootView.findViewById(R.id.rlNsdlBank);
        rel_ibl = rootView.findViewById(R.id.rel_ibl);
        rel_spiceATM = rootView.findViewById(R.id.rel_spiceATM);
        rlMobilePrepaid = rootView.findViewById(R.id.rlMobilePrepaid);

        iibfSessionAcademyTile = rootView.findViewById(R.id.rliibfsession);

        relAllbcDmt = rootView.findViewById(R.id.relAllbcDmt);

        rel_aeps_settlement = rootView.findViewById(R.id.rel_aeps_settlement);

        linearView = rootView.findViewById(R.id.linearView);

        rrGrahakApp = rootView.findViewById(R.id.rrGrahakApp);
        ivnewMyTeam = rootView.findViewById(R.id.ivnewGrahak);

        fabFrame = (FrameLayout) rootView.findViewById(R.id.fabFrame);
        fabSelfcare = (FrameLayout) rootView.findViewById(R.id.fabSelfcare);
        fabdistributer = (FrameLayout) rootView.findViewById(R.id.fabdistributer);

        flVerifyAgent = (FrameLayout) rootView.findViewById(R.id.flVerifyAgent);
        btnVerifyAgent = (Button) rootView.findViewById(R.id.btnVerifyAgent);

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        mComplaintView = (TextView) rootView.findViewById(R.id.complaint);

        txt_add_agent = (TextView) rootView.findViewById(R.id.txt_add_agent);

        indusindLimit = rootView.findViewById(R.id.indusindLimit);
        quadalinLimit = rootView.findViewById(R.id.quadalinLimit);
        cicoLimitText = (TextView) rootView.findViewById(R.id.cicoLimitText);
        yes_quadalinLimit = rootView.findViewById(R.id.yes_quadalinLimit);
        yes_yblEkycLimit = rootView.findViewById(R.id.yblEkycspicemoneyLimit);
        txtMoveToDis = rootView.findViewById(R.id.txtMoveToDis);
        // The complaint view gets its listener as soon as it is bound, before the other listeners
        // below.
        mComplaintView.setOnClickListener(this);
        iv_add_agent = rootView.findViewById(R.id.iv_add_agent);
        mPassbookView = (TextView) rootView.findViewById(R.id.passbook);
        ybl_limit = rootView.findViewById(R.id.ybl_limit);
        ivBBPSSetting = (ImageView) rootView.findViewById(R.id.ivBBPSSetting);
        ivLanguageSwitch = (ImageView) rootView.findViewById(R.id.ivLanguageSwitch);

        rbHindi = rootView.findViewById(R.id.rbHindi);
        rbEnglish = rootView.findViewById(R.id.rbEnglish);

        lay_choose = rootView.findViewById(R.id.lay_choose);

        rlOfflineRekyc = rootView.findViewById(R.id.rlOfflineRekyc);
        rekycText = rootView.findViewById(R.id.rekycText);
        rekycKnowMore = rootView.findViewById(R.id.rekycKnowMore);

        rrCheckCS = rootView.findViewById(R.id.rrCheckCS);

        llEmpty = rootView.findViewById(R.id.llEmpty);
        constraintPrimeMember= rootView.findViewById(R.id.constraintIncludedPrimeMember);
        // The listener is attached, but the icon starts hidden and only appears if something else
        // makes it visible.
        ivBBPSSetting.setOnClickListener(this);
        ivBBPSSetting.setVisibility(View.GONE);
        mPassbookView.setOnClickListener(this);
        rel_health.setOnClickListener(this);
        rel_car.setOnClickListener(this);
        rel_bike.setOnClickListener(this);

        fabFrame.setOnClickListener(this);
        fabSelfcare.setOnClickListener(this);
        fabdistributer.setOnClickListener(this);
        flVerifyAgent.setOnClickListener(this);
        btnVerifyAgent.setOnClickListener(this);

        rel_cash_deposit.setOnClickListener(this);
        rel_insurance_religare.setOnClickListener(this);
        rel_balance_enq.setOnClickListener(this);
        happyLoanRR.setOnClickListener(this);
        kccRR.setOnClickListener(this);
        rrMfine.setOnClickListener(this);
        rrCovid.setOnClickListener(this);
        rrTUTile.setOnClickListener(this);
        rrCovreg.setOnClickListener(this);
        rrJantaCovid.setOnClickListener(this);
        rrnewTds.setOnClickListener(this);
        rrAxisTds.setOnClickListener(this);
        rel_india_first.setOnClickListener(this);
        rel_lic.setOnClickListener(this);
        relRblDMT.setOnClickListener(this);
        cms_RR.setOnClickListener(this);
        rel_aeps_withdraw.setOnClickListener(this);
        relAadhaarpay.setOnClickListener(this);
        rlFinoBank.setOnClickListener(this);
        rlNsdlBank.setOnClickListener(this);
        rel_ibl.setOnClickListener(this);
        rel_spiceATM.setOnClickListener(this);
        rel_aeps_settlement.setOnClickListener(this);
        rlMobilePrepaid.setOnClickListener(this);
        iibfSessionAcademyTile.setOnClickListener(this);

        relAllbcDmt.setOnClickListener(this);

        lay_choose.setOnClickListener(this);

        rlMoveToDistributor.setOnClickListener(this);
        rlMiniStatement.setOnClickListener(this);
        rlSpiceJobs.setOnClickListener(this);
        rlAmazon.setOnClickListener(this);
        rlRblEKYC.setOnClickListener(this);

        rrIffcoBazaar.setOnClickListener(this);
        rrFairCent.setOnClickListener(this);

        rrGrahakloan.setOnClickListener(this);
        rrGrahakloanCons.setOnClickListener(this);
        rrGoodmorningSPiceCons.setOnClickListener(this);
        rrinventory.setOnClickListener(this);

        rrLoyaltyProgram.setOnClickListener(this);
        rrConsumerApp.setOnClickListener(this);
        rrAgentBroadcast.setOnClickListener(this);

        rlPPIAssitance.setOnClickListener(this);
        rrKamaal.setOnClickListener(this);
        rrReligare.setOnClickListener(this);

        rrCreditScore.setOnClickListener(this);
        rrCheckCS.setOnClickListener(this);

        rrAdvanceCredit.setOnClickListener(this);
        rrUdhyam.setOnClickListener(this);

        rrToolkit.setOnClickListener(this);
        rrDataToolkit.setOnClickListener(this);
        rrAcademy.setOnClickListener(this);

        rrMyTeam.setOnClickListener(this);
        rrSpiceStar.setOnClickListener(this);
        rrEPan.setOnClickListener(this);

        rrCwUpi.setOnClickListener(this);

        rel_axis_sa.setOnClickListener(this);
        rel_axis_CA.setOnClickListener(this);
        rel_axis_cashDepo.setOnClickListener(this);
        rel_axis_status.setOnClickListener(this);
        rel_nsdl_Sa.setOnClickListener(this);
        rel_nsdl_esign.setOnClickListener(this);
        rel_axis_fd.setOnClickListener(this);
        rel_nsdl_CA.setOnClickListener(this);
        rel_ticket_raise.setOnClickListener(this);
        rel_nsdl_status.setOnClickListener(this);
        rel_axis_sms_service.setOnClickListener(this);

        rrUmang.setOnClickListener(this);
        rrUmangHelp.setOnClickListener(this);

        rrAxisGoldLoan.setOnClickListener(this);

        rrMslCreditLine.setOnClickListener(this);

        rrCAuto.setOnClickListener(this);

        rrSmartShop.setOnClickListener(this);

        rrDailyLoan.setOnClickListener(this);

        rrSPCW.setOnClickListener(this);
        rrSPAddCash.setOnClickListener(this);
        rrSPRef.setOnClickListener(this);

        rrIIBF.setOnClickListener(this);

        rlOfflineRekyc.setOnClickListener(this);
        if(pref.getString("OFFLINE_BANNER_TEXT","")!=null){
            // Banner text is stored as "flag|message|link text"
            String banner=pref.getString("OFFLINE_BANNER_TEXT","");
            // split takes a regex, so the pipe must be escaped. An unescaped "|" would split
            // between every character. For example, "Y|Update KYC|Know more" gives three parts:
            // flag, message and link text.
            String[] bannerVal=banner.split("\\|");

            // The flag match ignores case. Any value other than "Y", including an empty stored
            // string, hides the re-KYC banner.
            if(bannerVal[0].equalsIgnoreCase("Y")){
                rlOfflineRekyc.setVisibility(View.VISIBLE);
                rekycText.setText(bannerVal[1]);
                rekycKnowMore.setText(bannerVal[2]);
            }else {
                rlOfflineRekyc.setVisibility(View.GONE);
            }
        }

        rrGrahakApp.setOnClickListener(this);

        rel_full_ppi.setOnClickListener(this);

        if(pref.getBoolean("upi_dot",false)){
            relUPIDot.setVisibility(View.GONE);
        }else{
            relUPIDot.setVisibility(View.GONE);
        }

        // The gold dot stays visible until "gold_dot" is stored as true, after which it is hidden.
        if(pref.getBoolean("gold_dot",false)){
            rel_gold_dot.setVisibility(View.GONE);
        }else{
            rel_gold_dot.setVisibility(View.VISIBLE);
        }

        // The flag match ignores case. The key names are used as they stand and must match
        // whatever wrote them.
        if (pref.getString("falgPPISplash", "").equalsIgnoreCase("T")) {
            quadalinLimit.setVisibility(View.VISIBLE);
            quadalinLimit.setText(pref.getString("msgPPISplash", ""));
        } else {
            quadalinLimit.setVisibility(View.GONE);
        }
        // On "T" only the text is set, so visibility stays as the layout declares. Any other value
        // hides the view.
        if (pref.getString("falgIBLSplash", "").equalsIgnoreCase("T")) {
            indusindLimit.setText(pref.getString("msgIBLSplash", ""));
        } else {
            indusindLimit.setVisibility(View.GONE);
        }

        // The same flag and message drive both ybl_limit and yes_quadalinLimit, so the two views
        // always show or hide together.
        if (pref.getString("dmt_ybl_flag", "").equalsIgnoreCase("T")) {
            ybl_limit.setVisibility(View.VISIBLE);
            ybl_limit.setText(pref.getString("dmt_ybl_msg", ""));
        } else {
            ybl_limit.setVisibility(View.GONE);
        }

        if (pref.getString("dmt_ybl_flag", "").equalsIgnoreCase("T")) {
            yes_quadalinLimit.setVisibility(View.VISIBLE);
            yes_quadalinLimit.setText(pref.getString("dmt_ybl_msg", ""));
        } else {
            yes_quadalinLimit.setVisibility(View.GONE);
        }
        // This flag is matched against "Y", not "T" like the neighbouring flags.
        if (pref.getString("pref_dmt_ekyc_ybl_flag", "").equalsIgnoreCase("Y")) {
            yes_yblEkycLimit.setVisibility(View.VISIBLE);
            yes_yblEkycLimit.setText(pref.getString("pref_dmt_ekyc_ybl_msg", ""));
        } else {
            yes_yblEkycLimit.setVisibility(View.GONE);

        }


        // Both pagers must be bound before the margin is applied and before showHideAgent runs.
        mPager = (LoopViewPager) rootView.findViewById(R.id.pager);
        mCampaignPager = (LoopViewPager) rootView.findViewById(R.id.mCampaignPager);

        // Converts 8dp to pixels for the current screen. At density 2.0 this gives 16px, and the
        // int cast drops any fraction.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mPager.setPageMargin(pageMargin);
        mCampaignPager.setPageMargin(pageMargin);
        showHideAgent();

        mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        bbpsGridView = (RecyclerView) rootView.findViewById(R.id.bbps_grid);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // SRC_IN tints the spinner's shape with the dark blue colour while keeping its alpha.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);
        rel_indusind_dmt.setOnClickListener(this);
        rel_addmoney.setOnClickListener(this);
        rel_dmt_spice.setOnClickListener(this);
        rel_ybl_ekycdmt_spice.setOnClickListener(this);
        rlCareTile.setOnClickListener(this);
        rel_carePremium.setOnClickListener(this);
        rel_rennetix.setOnClickListener(this);
        rel_rennetix_new.setOnClickListener(this);
        rel_cico.setOnClickListener(this);
        rrCenterEkyc.setOnClickListener(this);
        reqFundsDist.setOnClickListener(this);
        rel_add_agent.setOnClickListener(this);
        rlUpiQR.setOnClickListener(this);
        rlUpip2m.setOnClickListener(this);
        rel_gold.setOnClickListener(this);

        rel_wallet.setOnClickListener(this);
        rel_ybm_dmt.setOnClickListener(this);
        rel_ybl_dmt.setOnClickListener(this);

        // Runs after all tile views above are bound.
        setWibmoData();

        ((DashboardActivity) mContext).setTitle(pref.getString("personname", ""), pref.getString(Constants.INIT_BALANCE, ""), true, false, true);
        // The rupee symbol is prefixed to the stored balance. With no stored balance, only the
        // symbol shows.
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

        // The flag is set before updateBanner runs.
        isBannerUpdated = true;
        updateBanner();
        recycleStripe = (RecyclerView) rootView.findViewById(R.id.recycleStripe);
        try {
            // The stripe list scrolls horizontally.
            LinearLayoutManager layoutManagerbanner = new LinearLayoutManager(mContext);
            layoutManagerbanner.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleStripe.setLayoutManager(layoutManagerbanner);

            // Adds a 5dp gap between stripe items. If setup fails, it is logged and the list is
            // left without a layout manager.
            recycleStripe.addItemDecoration(new HorizontalSpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_five)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Refers to the same view as scrollView, under a public field.
        nestedScrollView = rootView.findViewById(R.id.scrollView);

        // The floating button choice is made only once "first_time" holds a value. Before that,
        // each button keeps its layout visibility.
        String firstTime = pref.getString("first_time", "");
        if (firstTime != null && firstTime.length() > 0) {
            try {
                String flag = pref.getString("physical_veri_flag", "");
                // Exactly one floating button ends up visible: selfcare for "care", chat for
                // "bot", distributor for "distlead", and verify-agent for any other value,
                // including an empty one. Matching ignores case.
                if (flag != null && flag.equalsIgnoreCase("care")) {
                    flVerifyAgent.setVisibility(View.GONE);
                    fabSelfcare.setVisibility(View.VISIBLE);
                    fabFrame.setVisibility(View.GONE);
                    fabdistributer.setVisibility(View.GONE);
                } else if (flag != null && flag.equalsIgnoreCase("bot")) {
                    flVerifyAgent.setVisibility(View.GONE);
                    fabSelfcare.setVisibility(View.GONE);
                    fabdistributer.setVisibility(View.GONE);
                    fabFrame.setVisibility(View.VISIBLE);
                }else if (flag != null && flag.equalsIgnoreCase("distlead")) {
                    flVerifyAgent.setVisibility(View.GONE);
                    fabSelfcare.setVisibility(View.GONE);
                    fabFrame.setVisibility(View.GONE);
                    fabdistributer.setVisibility(View.VISIBLE);
                } else {
                    flVerifyAgent.setVisibility(View.VISIBLE);
                    fabSelfcare.setVisibility(View.GONE);
                    fabdistributer.setVisibility(View.GONE);
                    fabFrame.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
        String name = pref.getString("personname", "");
        String bcid = pref.getString(Constants.BC_AGENT_ID_KEY, "");

        // The name and id are wrapped in bold markup, giving for example "Name (ID)" in bold
        // between the welcome and offers strings.
        String welcome = "<b>" + name + " " + "(" + bcid + ")" + "</b>";
        txtNameHeader.setText(Html.fromHtml(getString(R.string.welcome) + " " + welcome + getString(R.string.best_offers)));

        try {
            // Slide the floating buttons out while scrolling down and back in while scrolling up
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down slides all four floating buttons 250px off their place, and
                    // scrolling up returns them. The two flags make each animation start only once
                    // per change of direction, not on every scroll event.
                    if (scrollY > oldScrollY) {
                        // Hiding happens only while showflag is set, so these translations need
                        // showflag to start out true.
                        if (showflag) {
                            hideFlag = true;
                            showflag = false;
                            fabFrame.animate().translationY(250);
                            fabSelfcare.animate().translationY(250);
                            flVerifyAgent.animate().translationY(250);
                            fabdistributer.animate().translationY(250);
                        }
                    } else if (scrollY < oldScrollY) {
                        // Only a prior hide sets hideFlag, so scrolling up without having hidden
                        // the buttons does nothing.
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            fabFrame.animate().translationY(0);
                            fabSelfcare.animate().translationY(0);
                            fabdistributer.animate().translationY(0);
                            flVerifyAgent.animate().translationY(0);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            quesShow = (RelativeLayout) rootView.findViewById(R.id.quesShow);
            quesShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Event logging is guarded so a failure there still lets the profiling screen
                    // open.
                    try {
                        MudraApplication.setGoogleEvent("Dashboard Profiling from dashboard", "clicked", "Profiling clicked from dashboard");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    Intent intent_ = new Intent(mContext, SscProfilingActivity.class);
                    // Passes the stored question id under the key as it stands. An empty string is
                    // sent when nothing is stored.
                    intent_.putExtra("ques_id", pref.getString("EFRGFDVB", ""));
                    intent_.putExtra("from", "dashboard");
                    mContext.startActivity(intent_);
                }
            });

            try {
                // These views are looked up inside profileLL, not rootView, so they must sit under
                // R.id.profile.
                profileLL = rootView.findViewById(R.id.profile);
                progressBarProfile = profileLL.findViewById(R.id.simpleProgressBar);
                percentage = (TextView) profileLL.findViewById(R.id.percentage);
                outOf = (TextView) profileLL.findViewById(R.id.outOf);
                tittle = (TextView) profileLL.findViewById(R.id.tittle);
                ques = (TextView) profileLL.findViewById(R.id.ques);

                profile = (LinearLayout) rootView.findViewById(R.id.profile_main_LL);

                // The progress ring, percentage and count start hidden and only appear if shown
                // elsewhere.
                progressBarProfile.setVisibility(View.GONE);
                percentage.setVisibility(View.GONE);
                outOf.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Fixed size lets the list skip re-measuring itself when its items change. Removing
            // the item animator stops change animations from flickering when items are redrawn.
            mRecyclerDDash.setHasFixedSize(true);
            mRecyclerDDash.setItemAnimator(null);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs last, because it relies on every tile view above already being bound. Passing
            // false sets the initial tile state.
            visibilityTiles(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

}
