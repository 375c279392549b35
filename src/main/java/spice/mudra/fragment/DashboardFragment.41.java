package spice.mudra.fragment;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import org.json.JSONObject;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.campaign.Popup;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.BannerList;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    private SharedPreferences pref;
    public RelativeLayout rrCheckCS, rrSpiceStarPlaceholderUnused;
    public RelativeLayout rrAxisGoldLoan, rrCAuto, rrIIBF, rrGrahakApp,
            rrDailyLoan, rrEPan, rrMslCreditLine, rrCreditScore, rrAdvanceCredit, rrConsumerApp;
    public RelativeLayout cms_RR, rrLoyaltyProgram,
            rrCenterEkyc, rrCovid, rrJantaCovid, rrCovreg, reqFundsDist, rlCareTile, rrIffcoBazaar,
            rrFairCent, rrKamaal, rrGrahakloan, rrMfine, rrAxisTds, rlMoveToDistributor,
            rrGrahakloanCons, rrGoodmorningSPiceCons, rrAgentBroadcast, rrDataToolkit,
            rrAcademy, rlRblEKYC, rlUpip2m,
            rrCwUpi, rlFinoBank, rlNsdlBank, rlPPIAssitance, rlAmazon, rlSpiceJobs;
    public RelativeLayout rel_axis_CA, rel_axis_sa, rel_axis_status, rel_axis_sms_service;
    public RelativeLayout rel_cash_deposit, rel_aeps_withdraw, rel_cico, rel_carePremium, rel_addmoney;
    public RelativeLayout rel_aeps_settlement;
    public RelativeLayout happyLoanRR, rel_balance_enq, rel_rennetix, rel_rennetix_new;
    public RelativeLayout rel_ybl_ekycdmt_spice, rel_dmt_spice, kccRR, rel_lic;
    public RelativeLayout rel_ibl;
    public RelativeLayout relRblDMT, relAllbcDmt, rel_india_first, rel_insurance_religare;
    public RelativeLayout relAdharakri;
    RelativeLayout relAadhaarpay, rel_gold, rlMiniStatement, rlUpiQR;
    private RelativeLayout rel_spiceATM, rel_ybl_dmt, rel_ybm_dmt, rlMobilePrepaid;
    public FrameLayout flVerifyAgent, fabSelfcare, fabdistributer, fabFrame;
    ArrayList<BannerList> urlList = new ArrayList<>();

    public LinearLayout axisColumn, naxisColumn, nSPColumn, nsdlColumn;
    private LinearLayout llinsurance;
    TextView cicoLimitText;

    private LinearLayout llBBpsPassComp;
    private ImageView ivIffcoBazaarText, ivUdhyamText, ivMoveTodisNew, ivReligareText, ivKamaalText,
            ivGrahakloanText, ivConsumerAppText, ivGmspiceText, ivAgentBroadcastText, ivDataToolkitText,
            ivAcademyText, ivToolkitText, ivnewMyTeam, ivnewIIBF, ivAdCreditText,
            ivnewUmangHelp, ivnewUmang, ivnewSpiceStar, ivCreditLineText,
            ivnewAxisGoldLoan, ivnewDaliyLoan, ivnewCAuto, ivOneBcNew, ivKisanNew, ivCmsNew, rrImgCwUpi;
    ImageView ivinventoryText;
    private boolean cicoVisible = false;
    /**
     * Rebuilds every dashboard tile and the BBPS category list from the flags stored in
     * preferences. A flag counts as on only when it equals "Y", ignoring case. Each tile sits in
     * its own try block, so an exception from one view or key is logged and the remaining tiles
     * still get updated.
     */
    public void visibilityTiles(boolean showOrNot) {
        try {
            // Runs before the flag-driven tiles below. It is in its own try, so a failure here
            // does not stop the rest of the method.
            updateDDashTiles();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The list is emptied first because every section below only appends. Calling this
            // method again therefore gives a fresh list, not duplicates. The order of the sections
            // sets the order of categories: the fixed travel and PAN entries come first, then the
            // cached BBPS categories, then Gold, UPI QR, Spice Pay and Yuva.
            bbpsArrayList.clear();
            try {
                // The default is "", so a missing key means the tile is hidden. The null check
                // only matters if null was stored as the value.
                String isirctcVisible = pref.getString("IRCTC_APP_VISIBILITY", "");
                if (isirctcVisible!= null && isirctcVisible.equalsIgnoreCase("Y")) {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("IRCTC");
                    mBillCategory.setCatDisplayName("IRCTC");
                    mBillCategory.setHindiName("IRCTC");
                    mBillCategory.setMarathiName("IRCTC");
                    mBillCategory.setIconURL("");
                    mBillCategory.setNewItem(false);
                    bbpsArrayList.add(mBillCategory);
                }
                String ishotelVisible = pref.getString("VERCHASKA_HOTELS_VISIBILITY", "");
                if (ishotelVisible!= null && ishotelVisible.equalsIgnoreCase("Y")) {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("Hotels");
                    mBillCategory.setCatDisplayName("Hotels");
                    mBillCategory.setHindiName("\u0939\u094b\u091f\u0932");
                    mBillCategory.setMarathiName("\u0939\u094b\u091f\u0932");
                    mBillCategory.setIconURL("");
                    // Hotels and Flights from the VERCHASKA keys are marked with
                    // setNewFlight(true). The older flight and hotel entries further down are not.
                    mBillCategory.setNewFlight(true);

                    try {
                        String isHotelNewItem = pref.getString("VERCHAKA_HOTEL_TILE_TEXT", "");
                        // The tile text has the form "flag|label". For example, "Y|Book now" gives
                        // newItem = true and title "Book now", while "N|Book now" gives newItem =
                        // false. A value with no pipe, or an empty value, also gives false.
                        if(isHotelNewItem != null && isHotelNewItem.length() > 0 && isHotelNewItem.contains("|")){
                            String visibilityfor = isHotelNewItem.split("\\|")[0];
                            if(visibilityfor.equalsIgnoreCase("Y")){
                                mBillCategory.setNewItem(true);
                                // If the label after the pipe is empty, as in "Y|", split drops
                                // the trailing empty part and index 1 throws. The catch below then
                                // sets newItem back to false.
                                mBillCategory.setTitleText(isHotelNewItem.split("\\|")[1]);
                            }else{
                                mBillCategory.setNewItem(false);
                            }
                        }else
                            mBillCategory.setNewItem(false);
                    } catch (Exception e) {
                        mBillCategory.setNewItem(false);
                        Crashlytics.logException(e);
                    }
                    bbpsArrayList.add(mBillCategory);
                }

                String isFlightVisible = pref.getString("VERCHASKA_FLIGHTS_VISIBILITY", "");
                if (isFlightVisible!= null && isFlightVisible.equalsIgnoreCase("Y")) {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("Flights");
                    mBillCategory.setCatDisplayName("Flights");
                    mBillCategory.setHindiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    mBillCategory.setMarathiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    mBillCategory.setIconURL("");
                    mBillCategory.setNewFlight(true);

                    try {
                        String isNewItem = pref.getString("VERCHAKA_FLIGHT_TILE_TEXT", "");
                        // Same "flag|label" format and fallbacks as the hotel tile text above.
                        if(isNewItem != null && isNewItem.length() > 0 && isNewItem.contains("|")){
                            String visibilityfor = isNewItem.split("\\|")[0];
                            if(visibilityfor.equalsIgnoreCase("Y")){
                                mBillCategory.setNewItem(true);
                                mBillCategory.setTitleText(isNewItem.split("\\|")[1]);
                            }else{
                                mBillCategory.setNewItem(false);
                            }
                        }else
                            mBillCategory.setNewItem(false);
                    } catch (Exception e) {
                        mBillCategory.setNewItem(false);
                        Crashlytics.logException(e);
                    }
                    bbpsArrayList.add(mBillCategory);
                }

                try {
                    // This key is checked independently of VERCHASKA_FLIGHTS_VISIBILITY. When both
                    // are "Y", the list gets two "Flights" entries.
                    String isOldFlightVisible = pref.getString("flight_visibility", "");
                    if (isOldFlightVisible!= null && isOldFlightVisible.equalsIgnoreCase("Y")) {
                        BillCategory mBillCategory = new BillCategory();
                        mBillCategory.setCatName("Flights");
                        mBillCategory.setCatDisplayName("Flights");
                        mBillCategory.setHindiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                        mBillCategory.setMarathiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                        mBillCategory.setIconURL("");
                        mBillCategory.setNewItem(false);
                        bbpsArrayList.add(mBillCategory);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    // Independent of VERCHASKA_HOTELS_VISIBILITY. Both being "Y" adds two "Hotels"
                    // entries.
                    String isHotelVisible = pref.getString("TBO_HOTELS_VISIBILITY", "");
                    if (isHotelVisible!= null && isHotelVisible.equalsIgnoreCase("Y")) {
                        BillCategory mBillCategory = new BillCategory();
                        mBillCategory.setCatName("Hotels");
                        mBillCategory.setCatDisplayName("Hotels");
                        mBillCategory.setHindiName("\u0939\u094b\u091f\u0932");
                        mBillCategory.setMarathiName("\u0939\u094b\u091f\u0932");
                        mBillCategory.setIconURL("");
                        mBillCategory.setNewItem(false);
                        bbpsArrayList.add(mBillCategory);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    String ispanVisible = pref.getString("pancard_visibility", "");
                    if (ispanVisible!= null && ispanVisible.equalsIgnoreCase("Y")) {
                        BillCategory mBillCategory = new BillCategory();
                        mBillCategory.setCatName("Apply PAN Card");
                        mBillCategory.setCatDisplayName("Apply PAN Card");
                        mBillCategory.setHindiName("\u092a\u0948\u0928 \u0915\u093e\u0930\u094d\u0921 \u0905\u092a\u094d\u0932\u093e\u0908 \u0915\u0930\u0947\u0902");
                        mBillCategory.setMarathiName("\u092a\u0945\u0928 \u0915\u093e\u0930\u094d\u0921 \u0935\u093e\u092a\u0930\u093e");
                        mBillCategory.setIconURL("");
                        mBillCategory.setNewItem(false);
                        bbpsArrayList.add(mBillCategory);
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // Called after the fixed entries are added and before the cached BBPS categories are
            // appended further down.
            setAcquisionWallet();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        try {
            String isAddMoney = pref.getString("add_money_visibility", "");
            if (isAddMoney != null && isAddMoney.equalsIgnoreCase("Y"))
                rel_addmoney.setVisibility(View.VISIBLE);
            else
                rel_addmoney.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isAeps = pref.getString("aeps_visibility", "");
            if (isAeps != null && isAeps.equalsIgnoreCase("Y")) {
                rel_balance_enq.setVisibility(View.VISIBLE);
                rel_aeps_withdraw.setVisibility(View.VISIBLE);
            } else {
                rel_balance_enq.setVisibility(View.GONE);
                rel_aeps_withdraw.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isAadharPay = pref.getString("aadhaar_pay_visibility", "");
            if (isAadharPay != null && isAadharPay.equalsIgnoreCase("Y"))
                relAadhaarpay.setVisibility(View.VISIBLE);
            else
                relAadhaarpay.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        //Code for customizing Verify agent tiles Starts
        try{
            // Exactly one of the four frames ends up visible. "care", "bot" and "distlead" (any
            // case) each select their own frame. Any other value, including the empty default,
            // shows flVerifyAgent.
            String isPhysicalVeri = pref.getString("physical_veri_flag", "");
            if(isPhysicalVeri != null && isPhysicalVeri.equalsIgnoreCase("care")) {
                flVerifyAgent.setVisibility(View.GONE);
                fabSelfcare.setVisibility(View.VISIBLE);
                fabdistributer.setVisibility(View.GONE);
                fabFrame.setVisibility(View.GONE);
            } else if (isPhysicalVeri != null && isPhysicalVeri.equalsIgnoreCase("bot")) {
                flVerifyAgent.setVisibility(View.GONE);
                fabSelfcare.setVisibility(View.GONE);
                fabdistributer.setVisibility(View.GONE);
                fabFrame.setVisibility(View.VISIBLE);
            } else if (isPhysicalVeri != null && isPhysicalVeri.equalsIgnoreCase("distlead")) {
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
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        //Code for customizing Verify agent tiles END


        try {
            String isrrSpiceJobVisible = pref.getString("spice_job_visibility", "");
            // No null check is needed here. getString returns the stored value or the non-null ""
            // default, and "" hides the tile.
            if (isrrSpiceJobVisible.equalsIgnoreCase("Y"))
                rlSpiceJobs.setVisibility(View.VISIBLE);
            else
                rlSpiceJobs.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isrrAmazonVisible = pref.getString("amazon_easy_visibility", "");
            if (isrrAmazonVisible.equalsIgnoreCase("Y"))
                rlAmazon.setVisibility(View.VISIBLE);
            else
                rlAmazon.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isrrRblVisible = pref.getString("AGENT_EKYC_RBL_VISIBILITY", "");
            if (isrrRblVisible.equalsIgnoreCase("Y"))
                rlRblEKYC.setVisibility(View.VISIBLE);
            else
                rlRblEKYC.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isIffCoBazzar = pref.getString("BADDA_BAZAR_VISIBILITY", "");
            if (isIffCoBazzar.equalsIgnoreCase("Y")) {

                rrIffcoBazaar.setVisibility(View.VISIBLE);

                // The "new" badge shows while the stored flag is still false. Once some other code
                // stores true, the badge stays hidden.
                if (!pref.getBoolean("IFFCO_BAZAAR_NEW", false)) {
                    ivIffcoBazaarText.setVisibility(View.VISIBLE);

                } else {
                    ivIffcoBazaarText.setVisibility(View.GONE);
                }
            } else
                rrIffcoBazaar.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isFaircent = pref.getString("FAIRCENT_VISIBILITY", "");

            if (isFaircent.equalsIgnoreCase("Y")) {

                rrFairCent.setVisibility(View.VISIBLE);

            } else
                rrFairCent.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isGrahak = pref.getString("GRAHAK_VISIBILITY", "");
            if (isGrahak.equalsIgnoreCase("Y")) {
                rrGrahakloan.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("GRAHAK_NEW", false)) {
                    ivGrahakloanText.setVisibility(View.VISIBLE);

                } else {
                    ivGrahakloanText.setVisibility(View.GONE);
                }
            } else
                rrGrahakloan.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isGrahakLoanPlus = pref.getString("GRAHAK_CONS_VISIBILITY", "");
            if (isGrahakLoanPlus.equalsIgnoreCase("Y")) {
                rrGrahakloanCons.setVisibility(View.VISIBLE);


            } else
                rrGrahakloanCons.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isInventoryCons = pref.getString("INVENTORY_CONS_VISIBILITY", "");
            if (isInventoryCons.equalsIgnoreCase("Y")) {
                rrinventory.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("INV_CONS_NEW", false)) {
                    ivinventoryText.setVisibility(View.VISIBLE);

                } else {
                    ivinventoryText.setVisibility(View.GONE);
                }
            } else
                rrinventory.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isLoyaltyProgram = pref.getString("LOYALTY_PROGRAM_VISIBILITY", "");
            if (isLoyaltyProgram.equalsIgnoreCase("Y")) {
                rrLoyaltyProgram.setVisibility(View.VISIBLE);

            } else
                rrLoyaltyProgram.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isAgentBroadcast = pref.getString("AGENT_BROADCAST_VISIBILITY", "");
            if (isAgentBroadcast.equalsIgnoreCase("Y")) {
                rrAgentBroadcast.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("AGENT_BROADCAST_NEW", false)){
                    ivAgentBroadcastText.setVisibility(View.VISIBLE);
                    ivAgentBroadcastText.setVisibility(View.VISIBLE);

                }
                else {
                    ivAgentBroadcastText.setVisibility(View.VISIBLE);
                    ivAgentBroadcastText.setVisibility(View.GONE);
                }
            } else
                rrAgentBroadcast.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isConsumerApp = pref.getString("CONSUMER_APP_VISIBILITY", "");
            if (isConsumerApp.equalsIgnoreCase("Y")) {
                rrConsumerApp.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("CONSUMER_APP_NEW", false))
                    ivConsumerAppText.setVisibility(View.VISIBLE);
                else {
                    ivConsumerAppText.setVisibility(View.GONE);
                }
            } else
                rrConsumerApp.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // The key string includes the trailing symbols, so the value must be written under
            // exactly the same key, symbols included.
            String isToolkit = pref.getString("TOOLKIT_VISIBILITY%@$#^", "");
            if (isToolkit.equalsIgnoreCase("Y")) {
                rrToolkit.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("TOOLKIT_NEW", false))
                    ivToolkitText.setVisibility(View.VISIBLE);
                else {
                    ivToolkitText.setVisibility(View.GONE);
                }
            } else
                rrToolkit.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isDataToolKit = pref.getString("DATA_TOOLKIT_VISIBILITY%@$#^", "");
            if (isDataToolKit.equalsIgnoreCase("Y")) {
                rrDataToolkit.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("DATA_TOOLKIT_NEW", false))
                    ivDataToolkitText.setVisibility(View.VISIBLE);
                else {
                    ivDataToolkitText.setVisibility(View.GONE);
                }
            } else
                rrDataToolkit.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isAcademy = pref.getString("SM_ACADEMY_VISIBILITY%@$#^", "");
            if (isAcademy.equalsIgnoreCase("Y")) {
                rrAcademy.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("SM_ACADEMY_NEW", false))
                    ivAcademyText.setVisibility(View.VISIBLE);
                else {
                    ivAcademyText.setVisibility(View.GONE);
                }
            } else
                rrAcademy.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isRMradha = pref.getString("retailer_tile_visibility", "");
            String isRTCacceptance = pref.getString("retailer_tc_acceptance", "");
            String isDistVisible = pref.getString("distributor_tile_visibility", "");

            // The tile shows in two cases: the retailer flag is "Y" and terms are not accepted
            // ("N"), or the distributor flag is "Y". An empty acceptance value does not count as
            // "N".
            if ((isRMradha.equalsIgnoreCase("Y") && isRTCacceptance.equalsIgnoreCase("N")) || isDistVisible.equalsIgnoreCase("Y")) {
                rlMoveToDistributor.setVisibility(View.VISIBLE);

                if (!pref.getBoolean("move_to_dis_new", false)) {
                    ivMoveTodisNew.setVisibility(View.GONE);
                } else {
                    ivMoveTodisNew.setVisibility(View.GONE);
                }
            } else rlMoveToDistributor.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCDVisible = pref.getString("aeps_cd_visibility", "");
            if (isCDVisible != null && isCDVisible.equalsIgnoreCase("Y")) {
                rel_cash_deposit.setVisibility(View.VISIBLE);

            } else
                rel_cash_deposit.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        try {
            String isCMS = pref.getString("CMS_visibilty", "");
            if (isCMS != null && isCMS.equalsIgnoreCase("Y")) {
                cms_RR.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("cms_new", false)) {
                    ivCmsNew.setVisibility(View.GONE);

                } else {
                    ivCmsNew.setVisibility(View.GONE);
                }
            } else
                cms_RR.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isHappyVisible = pref.getString("loan_visibilty", "");
            if (isHappyVisible != null && isHappyVisible.equalsIgnoreCase("Y")) {
                happyLoanRR.setVisibility(View.VISIBLE);


            } else
                happyLoanRR.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String iskccVisible = pref.getString("kcc_visibility", "");

            if (iskccVisible != null && iskccVisible.equalsIgnoreCase("Y")) {
                kccRR.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("kcc_new", false)) {
                    ivKisanNew.setVisibility(View.GONE);

                } else {
                    ivKisanNew.setVisibility(View.GONE);
                }
            } else
                kccRR.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isGoodmorningSpice = pref.getString("gms_visibility", "");

            if (isGoodmorningSpice != null && isGoodmorningSpice.equalsIgnoreCase("Y")) {
                rrGoodmorningSPiceCons.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("GMS_NEW", false))
                    ivGmspiceText.setVisibility(View.VISIBLE);
                else {
                    ivGmspiceText.setVisibility(View.GONE);
                }
            } else
                rrGoodmorningSPiceCons.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String islic = pref.getString("lic_visibility", "");
            if (islic != null && islic.equalsIgnoreCase("Y")) {

                rel_lic.setVisibility(View.VISIBLE);

            } else
                rel_lic.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isMFine = pref.getString("MFINRED_VISIBILITY", "");
            if (isMFine != null && isMFine.equalsIgnoreCase("Y")) {

                rrMfine.setVisibility(View.VISIBLE);

            } else
                rrMfine.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCovidActive = pref.getString("COVID_VISIBILITY", "");
            if (isCovidActive != null && isCovidActive.equalsIgnoreCase("Y")) {

                rrCovid.setVisibility(View.VISIBLE);

            } else
                rrCovid.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isTUActive = pref.getString("TU_APP_VISIBILITY", "");
            if (isTUActive != null && isTUActive.equalsIgnoreCase("Y")) {

                rrTUTile.setVisibility(View.VISIBLE);

            } else
                rrTUTile.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCovregVisible = pref.getString("COVREG_APP_VISIBILITY", "");
            if (isCovregVisible != null && isCovregVisible.equalsIgnoreCase("Y")) {

                rrCovreg.setVisibility(View.VISIBLE);

            } else
                rrCovreg.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isCovJantaVisible = pref.getString("COVID_JANTA_VISIBILITY", "");
            if (isCovJantaVisible != null && isCovJantaVisible.equalsIgnoreCase("Y")) {

                rrJantaCovid.setVisibility(View.VISIBLE);

            } else
                rrJantaCovid.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isNewTds = pref.getString("NEWTDS_VISIBILITY", "");
            if (isNewTds != null && isNewTds.equalsIgnoreCase("Y")) {

                rrnewTds.setVisibility(View.GONE);

            } else
                rrnewTds.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isNewAxisTds = pref.getString("NEWAXIS_VISIBILITY", "");
            if (isNewAxisTds != null && isNewAxisTds.equalsIgnoreCase("Y")) {

                rrAxisTds.setVisibility(View.VISIBLE);

            } else
                rrAxisTds.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isMcenterVisible = pref.getString("MCENTER_KYC_VISIBILITY", "");

            if (isMcenterVisible != null && isMcenterVisible.equalsIgnoreCase("Y")) {

                rrCenterEkyc.setVisibility(View.VISIBLE);
            } else
                rrCenterEkyc.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isReqFundDist = pref.getString("REQ_DISTRIBUTOR_VISIBILITY", "");
            if (isReqFundDist != null && isReqFundDist.equalsIgnoreCase("Y")) {

                reqFundsDist.setVisibility(View.VISIBLE);
                // The request count is read one second later, on the main thread's Handler. It
                // goes through getPref and getTvReqfunCount instead of the fields directly. An
                // empty or missing count hides the counter text instead of showing an empty
                // string.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String value = getPref(DashboardFragment.this).getString("REQ_DISTRIBUTOR_COUNT", "");
                            if ((value != null) && (value.length() > 0)) {
                                getTvReqfunCount(DashboardFragment.this).setText("" + value);
                            } else
                                getTvReqfunCount(DashboardFragment.this).setVisibility(View.GONE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }, 1000);
            } else
                reqFundsDist.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String careEnable = pref.getString("care_premium_visibility", "");
            if (careEnable != null && careEnable.equalsIgnoreCase("Y")) {

                rel_carePremium.setVisibility(View.VISIBLE);
                // isCarePremiumThere is only ever set to true in this method, never reset. Once
                // either care flag has been "Y", the Aadhaar tile stays visible on later calls.
                isCarePremiumThere = true;
            } else
                rel_carePremium.setVisibility(View.GONE);
            // The premium label is set even when the tile is hidden. A missing name gives an empty
            // label.
            tvCarePremium.setText(pref.getString("care_premium_rep_name", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String careEnable = pref.getString("sc_visibility", "");
            if (careEnable != null && careEnable.equalsIgnoreCase("Y")) {

                rlCareTile.setVisibility(View.VISIBLE);
                isCarePremiumThere = true;
            } else
                rlCareTile.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Depends on both care blocks above having run first. Either care_premium_visibility
            // or sc_visibility being "Y" is enough.
            if (isCarePremiumThere == true)
                relAdharakri.setVisibility(View.VISIBLE);
            else
                relAdharakri.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isIndiaFirstEnable = pref.getString("india_first_visibility", "");
            if (isIndiaFirstEnable != null && isIndiaFirstEnable.equalsIgnoreCase("Y")) {

                rel_india_first.setVisibility(View.GONE);
            } else
                rel_india_first.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isReligareVisible = pref.getString("RINSURANCE_VISIBILITY", "");
            if (isReligareVisible != null && isReligareVisible.equalsIgnoreCase("Y")) {

                rel_insurance_religare.setVisibility(View.VISIBLE);
                insuranceStripeMessage();
            } else
                rel_insurance_religare.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String nsdlCasaEnabled = pref.getString("CASA_NSDL_ELIGIBLE", "");
            String nsdlCasaEnabledFornonElig = pref.getString("CASA_NSDL_NONELIG", "");

            // The NSDL column is only made visible outside production. In production a "Y" flag
            // leaves the column's current visibility unchanged, and only the final else hides it.
            if (nsdlCasaEnabled.equalsIgnoreCase("Y")) {
                if (!Constants.IS_PRODUCTION)
                    nsdlColumn.setVisibility(View.VISIBLE);
            } else if (nsdlCasaEnabledFornonElig.equalsIgnoreCase("Y")) {
                if (!Constants.IS_PRODUCTION) {
                    nsdlColumn.setVisibility(View.VISIBLE);
                }
            } else
                nsdlColumn.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isAEPSMS = pref.getString("aeps_ms_visibility", "");
            if (isAEPSMS != null && isAEPSMS.equalsIgnoreCase("Y")) {

                rlMiniStatement.setVisibility(View.VISIBLE);
            } else
                rlMiniStatement.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCicoEnable = pref.getString("magicash_visibility", "");
            if (isCicoEnable != null && isCicoEnable.equalsIgnoreCase("Y")) {
                rel_cico.setVisibility(View.VISIBLE);
                cicoVisible = true;
            } else {
                rel_cico.setVisibility(View.GONE);
                cicoVisible = false;
            }
            // The three comment slots are checked in order, and the first one whose flag is "T"
            // supplies the text. For example, flags "F", "T", "T" show text2. If none is "T", the
            // limit text is hidden.
            if ((pref.getString("magicash_live_comment_flag1%$%^$", "")).equalsIgnoreCase("T")) {
                cicoLimitText.setVisibility(View.VISIBLE);
                cicoLimitText.setText(pref.getString("magicash_live_comment_text1%$%^$", ""));
            } else if ((pref.getString("magicash_live_comment_flag2%$%^$", "")).equalsIgnoreCase("T")) {
                cicoLimitText.setVisibility(View.VISIBLE);
                cicoLimitText.setText(pref.getString("magicash_live_comment_text2%$%^$", ""));
            } else if ((pref.getString("magicash_live_comment_flag3%$%^$", "")).equalsIgnoreCase("T")) {
                cicoLimitText.setVisibility(View.VISIBLE);
                cicoLimitText.setText(pref.getString("magicash_live_comment_text3%$%^$", ""));
            } else {
                cicoLimitText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isBBPSVisible = pref.getString("bbps_visibility", "");
            if (isBBPSVisible != null && isBBPSVisible.equalsIgnoreCase("Y")) {

                llBBpsPassComp.setVisibility(View.VISIBLE);

                // Categories come from the locally cached JSON, not from the network. If the cache
                // is null or empty, no server categories are added and rlMobilePrepaid keeps
                // whatever visibility it had.
                String bbpsData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                if (bbpsData != null && bbpsData.length() > 0) {

                    BbpsCategoryResponse mBbpsCategoryResponse = new Gson().fromJson(bbpsData, BbpsCategoryResponse.class);

                    // Hidden before the loop so the prepaid tile shows only when the cached list
                    // actually contains "mobile prepaid".
                    rlMobilePrepaid.setVisibility(View.GONE);
                    for (int i = 0; i < mBbpsCategoryResponse.getCategoryMdm().size(); i++) {
                        BillCategory mBillCategory = mBbpsCategoryResponse.getCategoryMdm().get(i);
                        String catName = mBbpsCategoryResponse.getCategoryMdm().get(i).getCatName();
                        String catIconURL = mBbpsCategoryResponse.getCategoryMdm().get(i).getIconURL();
                        mBillCategory.setCatName(catName);
                        mBillCategory.setIconURL(catIconURL);
                        mBillCategory.setNewItem(false);

                        // Exact names are matched first, ignoring case. Then come case-sensitive
                        // substring checks (Housing, Municipal, Education, Health, Cable), then
                        // lowercase substring checks. A name matching none of these keeps the
                        // Hindi and Marathi names it came with.
                        if (catName.equalsIgnoreCase("mobile prepaid")) {
                            mBillCategory.setHindiName("मोबाइल प्रीपेड");
                            mBillCategory.setMarathiName("मोबाईल प्रीपेड");
                            rlMobilePrepaid.setVisibility(View.VISIBLE);
                            // The prepaid category id is saved for use outside this list. Prepaid
                            // gets its own tile and is left out of bbpsArrayList below.
                            pref.edit().putString("mobile_prepaid_cat_id", mBbpsCategoryResponse.getCategoryMdm().get(i).getCatId()).apply();
                            isMobilePrepaid = true;
                        } else if (catName.equalsIgnoreCase("mobile postpaid")) {
                            mBillCategory.setHindiName("मोबाइल पोस्टपेड");
                            mBillCategory.setMarathiName("मोबाइल पोस्टपेड");
                        } else if (catName.equalsIgnoreCase("DTH")) {
                            mBillCategory.setHindiName("डीटीएच");
                            mBillCategory.setMarathiName("डीटीएच");
                        } else if (catName.equalsIgnoreCase("Electricity")) {
                            mBillCategory.setHindiName("बिजली");
                            mBillCategory.setMarathiName("वीज");
                        } else if (catName.equalsIgnoreCase("Gas")) {
                            mBillCategory.setHindiName("गैस");
                            mBillCategory.setMarathiName("गॅस");
                        } else if (catName.equalsIgnoreCase("water")) {
                            mBillCategory.setHindiName("पानी");
                            mBillCategory.setMarathiName("पाणी");
                        } else if (catName.equalsIgnoreCase("Landline")) {
                            mBillCategory.setHindiName("लैंडलाइन");
                            mBillCategory.setMarathiName("लँडलाइन");
                        } else if (catName.equalsIgnoreCase("broadband")) {
                            mBillCategory.setHindiName("ब्रॉडबैंड");
                            mBillCategory.setMarathiName("ब्रॉडबँड");
                        } else if (catName.equalsIgnoreCase("Book a cylinder")) {
                            mBillCategory.setHindiName("सिलेंडर बुक");
                            mBillCategory.setMarathiName("सिलेंडर बुक");
                        } else if (catName.equalsIgnoreCase("Fastag")) {
                            mBillCategory.setHindiName("फास्टैग");
                            mBillCategory.setMarathiName("फास्टैग");
                        } else if (catName.equalsIgnoreCase("Loan repayment")) {
                            mBillCategory.setHindiName("लोन रीपेमेंट");
                            mBillCategory.setMarathiName("लोन रीपेमेंट");
                        } else if (catName.equalsIgnoreCase("Life insurance")) {
                            mBillCategory.setHindiName("जीवन बीमा");
                            mBillCategory.setMarathiName("जीवन बीमा");
                        } else if (catName.contains("Housing")) {
                            mBillCategory.setHindiName("हाउसिंग सोसाइटी");
                            mBillCategory.setMarathiName("हाउसिंग सोसाइटी");
                        } else if (catName.contains("Municipal")) {
                            mBillCategory.setHindiName("मुनिसिपल टॅक्सस");
                            mBillCategory.setMarathiName("मुनिसिपल टॅक्सस");
                        } else if (catName.contains("Education")) {
                            mBillCategory.setHindiName("एजुकेशन फीस");
                            mBillCategory.setMarathiName("एजुकेशन फीस");
                        } else if (catName.contains("Health")) {
                            mBillCategory.setHindiName("स्वास्थ्य बीमा");
                            mBillCategory.setMarathiName("स्वास्थ्य बीमा");
                        } else if (catName.contains("Cable")) {
                            mBillCategory.setHindiName("केबल टीवी");
                            mBillCategory.setMarathiName("केबल टीवी");
                        } else if (catName.toLowerCase().contains("hospital")) {
                            mBillCategory.setHindiName("अस्पताल");
                            mBillCategory.setMarathiName("अस्पताल");
                        } else if (catName.toLowerCase().contains("credit")) {
                            mBillCategory.setHindiName("क्रेडिट कार्ड");
                            mBillCategory.setMarathiName("क्रेडिट कार्ड");
                        } else if (catName.toLowerCase().contains("subscription")) {
                            mBillCategory.setHindiName("सब्सक्रिप्शन");
                            mBillCategory.setMarathiName("सब्सक्रिप्शन");
                        }


                        if (!catName.equalsIgnoreCase("Mobile Prepaid"))
                            bbpsArrayList.add(mBillCategory);

                    }

                }


            } else {
                llBBpsPassComp.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isDMTSpiceVisible = pref.getString("dmt_visibility", "");
            if (isDMTSpiceVisible != null && isDMTSpiceVisible.equalsIgnoreCase("Y")) {
                rel_dmt_spice.setVisibility(View.VISIBLE);

            } else
                rel_dmt_spice.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String ybleDMTv = pref.getString("ybl_dmt_visibility", "");
            if (ybleDMTv != null && ybleDMTv.equalsIgnoreCase("Y")) {
                rel_ybl_ekycdmt_spice.setVisibility(View.VISIBLE);
                rel_ybm_dmt.setVisibility(View.VISIBLE);
                rel_ybl_dmt.setVisibility(View.VISIBLE);
            } else {
                rel_ybl_ekycdmt_spice.setVisibility(View.GONE);
                rel_ybm_dmt.setVisibility(View.GONE);
                rel_ybl_dmt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isFinoBankAccount = pref.getString("fino_visibility", "");
            if (isFinoBankAccount != null && isFinoBankAccount.equalsIgnoreCase("Y")) {
                rlFinoBank.setVisibility(View.VISIBLE);
            } else
                rlFinoBank.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isNsdlBankAccount = pref.getString("nsdl_visibility", "");
            if (isNsdlBankAccount != null && isNsdlBankAccount.equalsIgnoreCase("Y")) {
                rlNsdlBank.setVisibility(View.VISIBLE);
            } else
                rlNsdlBank.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isOneBc = pref.getString("ONEBC_visibility", "");
            if (isOneBc != null && isOneBc.equalsIgnoreCase("Y")) {
                relAllbcDmt.setVisibility(View.VISIBLE);
                ivOneBcNew.setVisibility(View.VISIBLE);
            } else {
                relAllbcDmt.setVisibility(View.GONE);
                ivOneBcNew.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isPPIAssistance = pref.getString("dmt_assitance_visibility", "");
            if (isPPIAssistance != null && isPPIAssistance.equalsIgnoreCase("Y")) {
                rlPPIAssitance.setVisibility(View.VISIBLE);
            } else
                rlPPIAssitance.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isKamal = pref.getString("kamaal_visibility", "");
            if (isKamal != null && isKamal.equalsIgnoreCase("Y")) {
                rrKamaal.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("KAMAAL_NEW", false))
                    ivKamaalText.setVisibility(View.VISIBLE);
                else {
                    ivKamaalText.setVisibility(View.GONE);
                }
            } else
                rrKamaal.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isReligare = pref.getString("religare_visibility", "");
            if (isReligare != null && isReligare.equalsIgnoreCase("Y")) {
                rrReligare.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("RELIGARE_NEW", false))
                    ivReligareText.setVisibility(View.VISIBLE);
                else {
                    ivReligareText.setVisibility(View.GONE);
                }
            } else
                rrReligare.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isIblVisible = pref.getString("bcibl_visibility", "");
            if (isIblVisible != null && isIblVisible.equalsIgnoreCase("Y")) {
                rel_ibl.setVisibility(View.VISIBLE);
            } else {
                rel_ibl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isRBLDMT = pref.getString("rbl_dmt_visibility", "");
            if (isRBLDMT != null && isRBLDMT.equalsIgnoreCase("Y")) {
                relRblDMT.setVisibility(View.VISIBLE);
            } else
                relRblDMT.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isSpiceATM = pref.getString("matm_visibility", "");
            if (isSpiceATM != null && isSpiceATM.equalsIgnoreCase("Y")) {
                rel_spiceATM.setVisibility(View.VISIBLE);
            } else {
                rel_spiceATM.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isSettlement = pref.getString("movetobank_visibility", "");
            if (isSettlement != null && isSettlement.equalsIgnoreCase("Y")) {
                rel_aeps_settlement.setVisibility(View.VISIBLE);
            } else {
                rel_aeps_settlement.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pref.getString("recharge_visibility", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This result is provisional. The next block reads mpos_visibility again and overwrites
        // both rennetix tiles in every branch.
        try {
            String isMPOSVisible = pref.getString("mpos_visibility", "");
            if (isMPOSVisible != null && isMPOSVisible.equalsIgnoreCase("Y")) {
                rel_rennetix.setVisibility(View.VISIBLE);
                rel_rennetix_new.setVisibility(View.GONE);
            } else {
                rel_rennetix.setVisibility(View.GONE);
                rel_rennetix_new.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String is_ybl_ekyc_visibility = pref.getString("ybl_dmt_ekyc_visibility", "");
            String is_mpos_visibility = pref.getString("mpos_visibility", "");
            String is_ybl_dmt_visibility = pref.getString("ybl_dmt_visibility", "");
            // The outcome depends on the two YBL flags, and always needs mpos "Y" to show
            // anything. Only ekyc "Y" shows rel_rennetix. Both "Y", only dmt "Y", or neither "Y"
            // shows rel_rennetix_new. When mpos is not "Y", both tiles are hidden.
            if (is_ybl_ekyc_visibility.equalsIgnoreCase("Y") || is_ybl_dmt_visibility.equalsIgnoreCase("Y")) {
                if ((is_ybl_ekyc_visibility.equalsIgnoreCase("Y") && !is_ybl_dmt_visibility.equalsIgnoreCase("Y"))) {
                    if (is_mpos_visibility.equalsIgnoreCase("Y")) {
                        rel_rennetix.setVisibility(View.VISIBLE);
                        rel_rennetix_new.setVisibility(View.GONE);
                    } else {
                        rel_rennetix.setVisibility(View.GONE);
                        rel_rennetix_new.setVisibility(View.GONE);
                    }
                } else if ((is_ybl_ekyc_visibility.equalsIgnoreCase("Y") && is_ybl_dmt_visibility.equalsIgnoreCase("Y"))) {
                    if (is_mpos_visibility.equalsIgnoreCase("Y")) {
                        rel_rennetix.setVisibility(View.GONE);
                        rel_rennetix_new.setVisibility(View.VISIBLE);
                    } else {
                        rel_rennetix.setVisibility(View.GONE);
                        rel_rennetix_new.setVisibility(View.GONE);
                    }
                } else if ((!is_ybl_ekyc_visibility.equalsIgnoreCase("Y") && is_ybl_dmt_visibility.equalsIgnoreCase("Y"))) {
                    if (is_mpos_visibility.equalsIgnoreCase("Y")) {
                        rel_rennetix.setVisibility(View.GONE);
                        rel_rennetix_new.setVisibility(View.VISIBLE);
                    } else {
                        rel_rennetix.setVisibility(View.GONE);
                        rel_rennetix_new.setVisibility(View.GONE);
                    }
                }
            } else {
                if (is_mpos_visibility.equalsIgnoreCase("Y")) {
                    rel_rennetix.setVisibility(View.GONE);
                    rel_rennetix_new.setVisibility(View.VISIBLE);
                } else {
                    rel_rennetix.setVisibility(View.GONE);
                    rel_rennetix_new.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String digiGoldVisible = pref.getString("digi_gold_visibility", "");
            if (digiGoldVisible != null && digiGoldVisible.equalsIgnoreCase("Y")) {
                rel_gold.setVisibility(View.VISIBLE);

                // The Gold entry is appended after the server categories. It therefore appears
                // after them in the BBPS list, even though it has its own tile as well.
                try {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("Buy/Sell\nGold");
                    mBillCategory.setCatDisplayName("Buy/Sell\nGold");
                    mBillCategory.setHindiName("खरीद बिक्री\nसोना");
                    mBillCategory.setMarathiName("खरेदी विक्री\nसोने");
                    mBillCategory.setIconURL("");
                    mBillCategory.setNewItem(false);
                    bbpsArrayList.add(mBillCategory);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else
                rel_gold.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String upiQRVisible = pref.getString("upi_visibility", "");
            if (upiQRVisible != null && upiQRVisible.equalsIgnoreCase("Y")) {
                rlUpiQR.setVisibility(View.VISIBLE);
                try {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("QR Pay\nvia UPI");
                    mBillCategory.setCatDisplayName("QR Pay\nvia UPI");
                    mBillCategory.setHindiName("QR पेमेंट\nयूपीआई");
                    mBillCategory.setMarathiName("यूपीआय द्वारे\nक्यूआर पे");
                    mBillCategory.setNewItem(false);
                    mBillCategory.setIconURL("");
                    bbpsArrayList.add(mBillCategory);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else
                rlUpiQR.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // UPI_P2M_VISIBILITY is read again further down for the rlUpip2m tile. This block only
            // adds the list entry.
            String upi_p2m_visibility = pref.getString("UPI_P2M_VISIBILITY", "");
            if (upi_p2m_visibility != null && upi_p2m_visibility.equalsIgnoreCase("Y")) {

                try {
                    BillCategory mBillCategory = new BillCategory();
                    mBillCategory.setCatName("Spice Pay");
                    mBillCategory.setCatDisplayName("Spice Pay");
                    mBillCategory.setHindiName("Spice Pay");
                    mBillCategory.setMarathiName("Spice Pay");
                    mBillCategory.setIconURL("");
                    mBillCategory.setNewItem(false);
                    bbpsArrayList.add(mBillCategory);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            String isYuvaAtmm = pref.getString("yuva_visibility", "");
            if (isYuvaAtmm != null && isYuvaAtmm.equalsIgnoreCase("Y")) {
                BillCategory mBillCategory = new BillCategory();
                mBillCategory.setCatName("Yuva Aatm Nirbhar Program");
                mBillCategory.setCatDisplayName("Yuva Aatm Nirbhar Program");
                mBillCategory.setHindiName("युवा आत्म निर्भर प्रोग्राम");
                mBillCategory.setMarathiName("युवा आत्म निर्भर प्रोग्राम");
                mBillCategory.setIconURL("");
                mBillCategory.setNewItem(false);
                bbpsArrayList.add(mBillCategory);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isAdvanceCredit = pref.getString("ad_credit_visibility", "");
            if (isAdvanceCredit != null && isAdvanceCredit.equalsIgnoreCase("Y")) {
                rrAdvanceCredit.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("ADCREDIT_NEW", false))
                    ivAdCreditText.setVisibility(View.VISIBLE);
                else {
                    ivAdCreditText.setVisibility(View.GONE);
                }
            } else
                rrAdvanceCredit.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Unlike the other flags, these three default to "Y". The Axis SA, CA and status tiles
            // therefore show when their key was never stored.
            String isAxisSA = pref.getString("add_AXIS_SA_visibility", "Y");
            if (isAxisSA != null && isAxisSA.equalsIgnoreCase("Y")) {

                rel_axis_sa.setVisibility(View.VISIBLE);
            } else {
                rel_axis_sa.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isCaSA = pref.getString("add_AXIS_CA_visibility", "Y");
            if (isCaSA != null && isCaSA.equalsIgnoreCase("Y")) {

                rel_axis_CA.setVisibility(View.VISIBLE);
            } else {
                rel_axis_CA.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isAxisStatus = pref.getString("add_AXIS_STATUS_visibility", "Y");
            if (isAxisStatus != null && isAxisStatus.equalsIgnoreCase("Y")) {

                rel_axis_status.setVisibility(View.VISIBLE);
            } else {
                rel_axis_status.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Also defaults to "Y", so the SMS service tile shows when the key is absent.
            String isAxisStatus = pref.getString(SpiceAllServices.getAXISSMS_VISIBILITY(), "Y");
            if (isAxisStatus != null && isAxisStatus.equalsIgnoreCase("Y")) {
                rel_axis_sms_service.setVisibility(View.VISIBLE);
            } else {
                rel_axis_sms_service.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // These reads default to "", not "Y". With the keys absent, the tiles above are shown
            // but this block hides both Axis columns. The columns are made visible only outside
            // production, and only when all three flags are "Y".
            String isAxisStatus = pref.getString("add_AXIS_STATUS_visibility", "");
            String isAxisCA = pref.getString("add_AXIS_CA_visibility", "");
            String isAxisSA = pref.getString("add_AXIS_SA_visibility", "");
            if (isAxisStatus.equalsIgnoreCase("Y") && isAxisCA.equalsIgnoreCase("Y") && isAxisSA.equalsIgnoreCase("Y")) {
                if (!Constants.IS_PRODUCTION) {
                    naxisColumn.setVisibility(View.VISIBLE);
                    axisColumn.setVisibility(View.VISIBLE);
                }
            } else {
                naxisColumn.setVisibility(View.GONE);
                axisColumn.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isrrSpiceJobVisible = pref.getString(SpiceAllServices.getSPICEPAYREFERRAL_VISIBILITY(), "");
            String isrrSpiceAddCashVisible = pref.getString(SpiceAllServices.getSPICEPAYADDCASH_VISIBILITY(), "");
            String isrrSpiceQRScanVisible = pref.getString(SpiceAllServices.getSPICEPAYQRSCAN_VISIBILITY(), "");
            // The Spice Pay columns are hidden only when all three flags are explicitly "N". An
            // absent key gives "" and counts as not "N". Otherwise the columns are shown outside
            // production, and their visibility is left unchanged in production.
            if (isrrSpiceJobVisible.equalsIgnoreCase("N") && isrrSpiceAddCashVisible.equalsIgnoreCase("N") && isrrSpiceQRScanVisible.equalsIgnoreCase("N")) {
                nSPColumn.setVisibility(View.GONE);
                spicePayColumn.setVisibility(View.GONE);
            } else {
                // Production is checked through Constants.INSTANCE.isProduction() here, while the
                // Axis and NSDL blocks read Constants.IS_PRODUCTION.
                if (!Constants.INSTANCE.isProduction()) {
                    nSPColumn.setVisibility(View.VISIBLE);
                    spicePayColumn.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isUdhyamVisible = pref.getString("udhyam_visibility", "");
            if (isUdhyamVisible != null && isUdhyamVisible.equalsIgnoreCase("Y")) {
                rrUdhyam.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("udhyam_new", false))
                    ivUdhyamText.setVisibility(View.VISIBLE);
                else {
                    ivUdhyamText.setVisibility(View.GONE);
                }
            } else
                rrUdhyam.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String is_upi_p2m_visibility = pref.getString("UPI_P2M_VISIBILITY", "");
            if (is_upi_p2m_visibility != null && is_upi_p2m_visibility.equalsIgnoreCase("Y")) {
                rlUpip2m.setVisibility(View.VISIBLE);

            } else
                rlUpip2m.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCreditScoreVisible = pref.getString("CREDIT_VISIBILITY", "");
            if (isCreditScoreVisible != null && isCreditScoreVisible.equalsIgnoreCase("Y")) {
                rrCreditScore.setVisibility(View.VISIBLE);
            } else
                rrCreditScore.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String myTeamVisibility = pref.getString("MY_TEAM_VISIBILITY", "");
            if (myTeamVisibility.equalsIgnoreCase("Y")) {
                rrMyTeam.setVisibility(View.VISIBLE);
                if ((!pref.getBoolean("MY_TEAM_NEW", false))) {
                    ivnewMyTeam.setVisibility(View.VISIBLE);
                } else {
                    ivnewMyTeam.setVisibility(View.GONE);
                }
            } else {
                rrMyTeam.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String spiceStarVisibility = pref.getString(SpiceAllServices.getSPICE_STAR_VISIBILITY(), "");
            if (spiceStarVisibility.equalsIgnoreCase("Y")) {
                rrSpiceStar.setVisibility(View.VISIBLE);
                // Both the visibility key and the "new" badge key come from SpiceAllServices
                // getters, not string literals.
                if ( !pref.getBoolean(SpiceAllServices.getSPICE_STAR_NEW(), false)) {
                    ivnewSpiceStar.setVisibility(View.VISIBLE);
                } else {
                    ivnewSpiceStar.setVisibility(View.GONE);
                }
            } else {
                rrSpiceStar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isePanVisible = pref.getString("EPAN_VISIBILITY", "");
            if (isePanVisible != null && isePanVisible.equalsIgnoreCase("Y")) {
                rrEPan.setVisibility(View.VISIBLE);

            } else
                rrEPan.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCAutoVisible = pref.getString("CREDIT_AUTOMATION_VISIBILITY", "");
            if (isCAutoVisible != null && isCAutoVisible.equalsIgnoreCase("Y")) {
                rrCAuto.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("CREDIT_AUTOMATION_NEW", false))
                    ivnewCAuto.setVisibility(View.VISIBLE);
                else {
                    ivnewCAuto.setVisibility(View.GONE);
                }
            } else
                rrCAuto.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String cwttobepresent = pref.getString("cw_upi_visibility", "");
            if (cwttobepresent != null && cwttobepresent.equalsIgnoreCase("Y")) {
                rrCwUpi.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("cw_upi_NEW", false))
                    rrImgCwUpi.setVisibility(View.VISIBLE);
                else {
                    rrImgCwUpi.setVisibility(View.GONE);
                }
            } else {
                ivOneBcNew.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isCAutoVisible = pref.getString("UMANG_VISIBILITY", "");
            if (isCAutoVisible != null && isCAutoVisible.equalsIgnoreCase("Y")) {
                rrUmang.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("UMANG_NEW", false))
                    ivnewUmang.setVisibility(View.VISIBLE);
                else {
                    ivnewUmang.setVisibility(View.GONE);
                }
            } else
                rrUmang.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isCAutoVisible = pref.getString("UMANG_HELP_VISIBILITY", "");
            if (isCAutoVisible != null && isCAutoVisible.equalsIgnoreCase("Y")) {
                rrUmangHelp.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("UMANG_HELP_NEW", false))
                    ivnewUmangHelp.setVisibility(View.VISIBLE);
                else {
                    ivnewUmangHelp.setVisibility(View.GONE);
                }
            } else
                rrUmangHelp.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isAxisGoldVisible = pref.getString("GOLDLOAN_SERVICE_VISIBILITY", "");
            if (isAxisGoldVisible != null && isAxisGoldVisible.equalsIgnoreCase("Y")) {
                rrAxisGoldLoan.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("GOLDLOAN_SERVICE_NEW", false))
                    ivnewAxisGoldLoan.setVisibility(View.VISIBLE);
                else {
                    ivnewAxisGoldLoan.setVisibility(View.GONE);
                }
            } else
                rrAxisGoldLoan.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isInsurance = pref.getString("insurance_visibility", "");
            if (isInsurance != null && isInsurance.equalsIgnoreCase("Y")) {

                llinsurance.setVisibility(View.GONE);
            } else {
                llinsurance.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isMSLCredit = pref.getString(SpiceAllServices.getMSL_CREDIT_VISIBILITY(), "");
            if (isMSLCredit != null && isMSLCredit.equalsIgnoreCase("Y")) {
                rrMslCreditLine.setVisibility(View.VISIBLE);
                if (!pref.getBoolean(SpiceAllServices.getMSL_CREDIT_NEW(), false))
                    ivCreditLineText.setVisibility(View.VISIBLE);
                else {
                    ivCreditLineText.setVisibility(View.GONE);
                }
            } else
                rrMslCreditLine.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isRrSmartShop = pref.getString(SpiceAllServices.getECOMMERCE_VISIBILITY(), "");
            if (isRrSmartShop.equalsIgnoreCase("Y")) {
                rrSmartShop.setVisibility(View.VISIBLE);
            } else {
                rrSmartShop.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String isDailyLoan = pref.getString(SpiceAllServices.getDAILY_INSTALMENT_VISIBILITY(), "");
            if (isDailyLoan != null && isDailyLoan.equalsIgnoreCase("Y")) {
                rrDailyLoan.setVisibility(View.VISIBLE);
                if (!pref.getBoolean(SpiceAllServices.getDAILY_INSTALMENT_NEW(), false)) {
                    ivnewDaliyLoan.setVisibility(View.VISIBLE);
                } else {
                    ivnewDaliyLoan.setVisibility(View.GONE);
                }
            } else
                rrDailyLoan.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isIIBF = pref.getString(SpiceAllServices.getIIBF_VISIBILITY(), "");
            if (isIIBF != null && isIIBF.equalsIgnoreCase("Y")) {
                rrIIBF.setVisibility(View.VISIBLE);
                if (!pref.getBoolean(SpiceAllServices.getIIBF_NEW(), false)) {
                    ivnewIIBF.setVisibility(View.VISIBLE);
                } else {
                    ivnewIIBF.setVisibility(View.GONE);
                }
            } else
                rrIIBF.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String isCaseCheckService = pref.getString(SpiceAllServices.getCREDIT_SCORE_VISIBILITY(), "");
            if (isCaseCheckService.equalsIgnoreCase("Y")) {
                rrCheckCS.setVisibility(View.VISIBLE);
            } else {
                rrCheckCS.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String isGrahakApp = pref.getString(SpiceAllServices.getGRAHAK_APP_VISIBILITY(), "");
            if (isGrahakApp.equalsIgnoreCase("Y")) {
                rrGrahakApp.setVisibility(View.VISIBLE);
            } else {
                rrGrahakApp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Log.wtf("bbps: ", "_Visible");

    }

    private void addImagesInList() {
    }

    private void onNotDefinedService(DynamicCategories.DynamicServices tSNode) {
    }

    private void showDi() {
    }

    private void showbotDialog() {
    }

    private void updateDate(Popup popup) {
    }

    public void creditScoreStripeMessage() {
    }

    public void insuranceStripeMessage() {
    }

    public void startIntro() {
    }

    /**
     * Clears the BBPS mapping table on a background thread, so the database work stays off the UI
     * thread. A failure is only logged and the task still returns null.
     */
    public class UploadBBPSAsync extends AsyncTask<Void, Void, Void> {

        private String mMapping;

        public UploadBBPSAsync(String mMapping) {
            this.mMapping = mMapping;
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                MudraApplication.getDataBaseInstance().clearBBPSMappingTable();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }
    }

    /**
     * Banner pager with a fixed count of two pages. Each page takes 85% of the width, so part of
     * the next banner shows at the edge. urlList must hold at least two entries, otherwise
     * get(position) throws.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<BannerList> urlList;

        public PagerAdapter(FragmentManager fm, ArrayList<BannerList> urlList) {
            super(fm);
            this.urlList = urlList;
        }

        @Override
        public Fragment getItem(int position) {
            String url = "";
            // The banner is serialized to JSON and read back to get the "url" field. If that
            // fails, or the field is absent, url stays "" (optString's default) and the page is
            // still created.
            String customer_banner_json = new Gson().toJson(urlList.get(position), BannerList.class);
            try {
                JSONObject mJsonObject = new JSONObject(customer_banner_json);
                url = mJsonObject.optString("url");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Both pages use the same layout and differ only in url. Any position other than 0 or
            // 1 returns null, which the count of 2 does not request.
            if (position == 0) {
                return ViewPagerFragment.getInstance(R.layout.banner_view_layout, url);
            } else if (position == 1) {
                return ViewPagerFragment.getInstance(R.layout.banner_view_layout, url);
            }
            return null;
        }

        @Override
        public float getPageWidth(int position) {
            // 0.85 means each page covers 85% of the pager width, leaving 15% for a peek at the
            // neighbouring page.
            return 0.85f;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return false;
        }
    }
}
