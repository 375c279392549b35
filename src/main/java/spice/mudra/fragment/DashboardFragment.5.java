package spice.mudra.fragment;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.adapter.DashboardViewpagerAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.CatVerData;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.campaign.InCardPromotion;
import spice.mudra.campaign.LandingBanners;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;
import spice.mudra.database.DBStateCity;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.BannerList;
import spice.mudra.model.multilingualbanner.ModelMultilingualBanners;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.utils.viewpager.FixedSpeedScroller;
import spice.mudra.utils.viewpager.LoopViewPager;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    private LoopViewPager mCampaignPager;
    private CirclePageIndicator mIndicator;
    private DashboardViewpagerAdapter adapter;
    private SharedPreferences pref;
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;
    private ImageView ivLanguageSwitch;
    private RelativeLayout insuranceCardView;
    private DBStateCity db;
    private AutoCompleteTextView edDialogCity;
    ArrayList<BannerList> urlList = new ArrayList<>();
    private ArrayList<String> stCity, state_list;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    private BroadcastReceiver locationReceiver;
    int locationStateAeps = 0;
    Context mContext;
    boolean redirectMobilePrepaid = false;
    private LoopViewPager mPager;
    private boolean isBannerUpdated = false;

    public static RelativeLayout accessInsuranceCardView(DashboardFragment fragment) {
        return fragment.insuranceCardView;
    }

    public static boolean accessIsBannerUpdated(DashboardFragment fragment) {
        return fragment.isBannerUpdated;
    }

    public static ImageView accessIvLanguageSwitch(DashboardFragment fragment) {
        return fragment.ivLanguageSwitch;
    }

    /**
     * Binds the city autocomplete to the cities of the given state, with suggestions starting
     * after 2 typed characters. The touch listener returns false so the view's normal touch
     * handling still runs. A failed lookup is logged and leaves the previous adapter in place.
     */
    private void fillCityAdapter(String State_Code) {
        try {
            stCity = new ArrayList<>();
            stCity = db.getCitiesFromState(State_Code);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                    R.layout.listrow_layout, stCity);
            edDialogCity.setAdapter(adapter);
            edDialogCity.setThreshold(2);
            edDialogCity.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Counts popups whose date to display is non-empty. An empty list gives 0.
     */
    private int getPopupDateCount(ArrayList<Popup> mCampaignPopList) {
        int i = 0;
        for (int j = 0; j < mCampaignPopList.size(); j++) {
            if (!TextUtils.isEmpty(mCampaignPopList.get(j).getDateToDisplay())) {
                i++;
            }
        }
        return i;
    }

    /**
     * Marks popups whose campaign is cleared in all four campaign lists, and gives each unshown,
     * undated one a display date. Returns true if at least one popup cleared the check, even if it
     * already had a date. An empty or null popup list returns false, and any exception is logged
     * and also returns false.
     */
    private boolean dashboardThresholdCompleted() {
        boolean isAny = false;
        try {
            ArrayList<Popup> mCampaignPopList = MudraApplication.getDataBaseInstance().getCampaignPopList();
            if (mCampaignPopList == null || mCampaignPopList.size() <= 0) return isAny;

            ArrayList<Object> mListScrollBanner = MudraApplication.getDataBaseInstance().getCampaignDataMain("3");
            ArrayList<Object> mLisStripes = MudraApplication.getDataBaseInstance().getCampaignDataMain("2");
            ArrayList<Object> mListIncardPromo = MudraApplication.getDataBaseInstance().getCampaignDataMain("6");
            ArrayList<Object> mLandingBanners = MudraApplication.getDataBaseInstance().getCampaignDataMain("8");

            // Day offset handed to addDayToDate. It goes up by one for each popup that clears the
            // check, so the first qualifying popup gets offset 0, the next gets 1, and so on.
            int currentDate = 0;
            // The flags carry over between popups when a campaign list is empty
            boolean scrollThresholdCompleted = false;
            boolean stripeThresholdCompleted = false;
            boolean insCardThresholdCompleted = false;
            boolean landingThresholdCompleted = false;
            if (mCampaignPopList.size() > 0) {
                for (int i = 0; i < mCampaignPopList.size(); i++) {

                    Popup mPopup = mCampaignPopList.get(i);
                    // If no entry in this list matches the popup's campaign id, the flag stays
                    // true from the per-entry assignment below. A matching entry breaks out and
                    // keeps its own threshold state. An empty list leaves the flag as it was,
                    // possibly from the previous popup.
                    for (int k = 0; k < mListScrollBanner.size(); k++) {
                        // The cast assumes getCampaignDataMain("3") returns only ScrollBanners. A
                        // different type throws ClassCastException, which the outer catch turns
                        // into a false result for the whole check.
                        ScrollBanners mScrollBanners = (ScrollBanners) mListScrollBanner.get(k);
                        if (Objects.equals(mPopup.getCampaignId(), mScrollBanners.getCampaignId())) {
                            scrollThresholdCompleted = mScrollBanners.isThresholdCompleted() == 1;
                            break;
                        }
                        scrollThresholdCompleted = true;
                    }

                    for (int j = 0; j < mLisStripes.size(); j++) {
                        Stripes mStripes = (Stripes) mLisStripes.get(j);
                        if (Objects.equals(mPopup.getCampaignId(), mStripes.getCampaignId())) {
                            stripeThresholdCompleted = mStripes.isThresholdCompleted() == 1;
                            break;
                        }
                        stripeThresholdCompleted = true;
                    }

                    for (int j = 0; j < mListIncardPromo.size(); j++) {
                        InCardPromotion mIncardPromo = (InCardPromotion) mListIncardPromo.get(j);
                        if (Objects.equals(mPopup.getCampaignId(), mIncardPromo.getCampaignId())) {
                            insCardThresholdCompleted = mIncardPromo.isThresholdCompleted() == 1;
                            break;
                        }
                        insCardThresholdCompleted = true;
                    }

                    for (int j = 0; j < mLandingBanners.size(); j++) {
                        LandingBanners mLandingBanner = (LandingBanners) mLandingBanners.get(j);
                        if (Objects.equals(mPopup.getCampaignId(), mLandingBanner.getCampaignId())) {
                            landingThresholdCompleted = mLandingBanner.isThresholdCompleted() == 1;
                            break;
                        }
                        landingThresholdCompleted = true;
                    }

                    // The popup qualifies only when all four flags are true, that is, each list
                    // either has no matching campaign or its match reports isThresholdCompleted()
                    // == 1.
                    if (scrollThresholdCompleted && stripeThresholdCompleted && insCardThresholdCompleted && landingThresholdCompleted) {
                        // Popups that are already shown or already dated keep their date, but they
                        // still advance currentDate and set isAny below.
                        if (!mPopup.isAlreadyShown() && TextUtils.isEmpty(mPopup.getDateToDisplay())) {

                            String dateToInsert = KotlinCommonUtilityKt.addDayToDate(currentDate);

                            // If another popup already holds this date, the offset falls back to
                            // the count of dated popups. For example, with 2 popups already dated,
                            // the new date is addDayToDate(2). This count does not include the
                            // current popup, because its date is still empty here.
                            if (popupDateAlreadyAdded(dateToInsert, mCampaignPopList)) {
                                dateToInsert = KotlinCommonUtilityKt.addDayToDate(getPopupDateCount(mCampaignPopList));
                            }

                            // The changed popup is written straight to the database, so its date
                            // and needToShow flag persist even if a later popup throws.
                            mPopup.setDateToDisplay(dateToInsert);
                            mPopup.setNeedToShow(true);
                            MudraApplication.getDataBaseInstance().updatePopupVisibilityData(mPopup);
                        }

                        currentDate++;
                        isAny = true;

                    }
                }
            }
            return isAny;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return isAny;
        }
    }

    /**
     * Reverse-geocodes the stored coordinates into a locality name. Missing preferences default to
     * "0", so the lookup then runs for 0,0. Any non-empty result also closes the progress dialogs,
     * unregisters the location receiver and continues the AEPS flow, and these side effects happen
     * before the locality is returned.
     */
    private String getAddressFromLatLng() {

        String latitude = pref.getString(Constants.LATITUDE_LOCATION, "0");
        String longitude = pref.getString(Constants.LONGITUDE_LOCATION, "0");

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(mContext, Locale.getDefault());

        try {
            // Only IOException is caught here. A non-numeric stored coordinate makes parseDouble
            // throw NumberFormatException, which propagates to the caller.
            addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1); // 1 = maximum number of results

            if (addresses.size() > 0) {
                try {
                    if (materialDialog != null && materialDialog.isShowing()) {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    if (locationReceiver != null) {
                        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // Runs only when geocoding returned at least one address. An empty result skips
                // the AEPS continuation and returns "".
                aepsClicked(locationStateAeps);
                // getLocality may be null for an address, so callers can receive null as well as
                // "".
                String knownName = addresses.get(0).getLocality();
                return knownName;
            } else {
                return "";
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
        }

        return "";
    }

    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog,
                    result -> onPermissionDialogResult(result));
        } catch (Exception ee) {
            Crashlytics.logException(ee);
        }
    }

    private void getLeadGenAPI(String serviceCategory, String requestFor) {
        // Stored so the lead-gen response handler can tell which service the request was for.
        mServiceName = serviceCategory;
        HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
        hashMap.put("token", CommonUtility.getAuth());
        hashMap.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        hashMap.put("clientId", pref.getString("client_id", ""));
        hashMap.put("requestFor", requestFor);
        hashMap.put("serviceName", serviceCategory);
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.LEAD_GEN_REQUEST_API, true, hashMap, Constants.RESULT_LEAD_GEN_REQUEST_API, "");
    }

    private String mServiceName = "";
    private String isWebViewOrBrowser = "";

    /**
     * Handles a tap on the mobile prepaid tile. It opens RechargeActivity from cached category
     * data only when the cached category version matches the version stored for the prepaid
     * category id. Otherwise it refetches through hitRequestNewDetails. If recharge is disabled,
     * it shows the not-available dialog instead.
     */
    private void getMobilePrepaidIntent() {
        try {
            KotlinCommonUtilityKt.userExperierInitialize("Axis Dashboard Mobile Prepaid Tile Clicked", pref.getString(Constants.MOBILE_PREPAID_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            try {
                // The analytics event is sent only when the call comes from an actual tile tap.
                // Other calls can still refresh the cached data.
                if (redirectMobilePrepaid) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
                    hashMap.put("Tile Cick Status", "Y");
                    hashMap.put("Mode", "APP");
                    hashMap.put("Service Selected_Name", getString(R.string.transfer_recharge));
                    KotlinCommonUtilityKt.trackEvents(Constants.RECHARGE_CATEGORY__NETCORE, hashMap);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String rechargeStatus = pref.getString("recharge_enabled", "");
            if (rechargeStatus != null && rechargeStatus.equalsIgnoreCase("Y")) {
                try {
                    String categoryData = pref.getString("rechareg_category_data", "");
                    String isRechargeCaching = pref.getString("mobile_prepaid_caching_flag#$#$#$", "");


                    // A caching flag of "N" forces a fresh request even when cached data exists.
                    if (categoryData == null || categoryData.isEmpty() || isRechargeCaching.equalsIgnoreCase("N")) {
                        hitRequestNewDetails();
                    } else {
                        String catVer = "";
                        try {
                            String catVerData = pref.getString("cat_bbps_version_data", "");
                            // If the stored JSON is empty, fromJson returns null, and
                            // arrayList.size() then throws. The catch leaves catVer empty, which
                            // forces a refetch below.
                            ArrayList<CatVerData> arrayList = new Gson().fromJson(catVerData, new TypeToken<ArrayList<CatVerData>>() {
                            }.getType());
                            if (arrayList.size() > 0) {
                                for (int j = 0; j < arrayList.size(); j++) {
                                    String catId = arrayList.get(j).getCatId();
                                    // No break here, so when several entries share the category
                                    // id, the last one wins.
                                    if (catId != null && catId.equalsIgnoreCase(pref.getString("mobile_prepaid_cat_id", ""))) {
                                        catVer = arrayList.get(j).getVer();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        categoryData = pref.getString("rechareg_category_data", "");
                        if (categoryData == null || categoryData.isEmpty()) {
                            hitRequestNewDetails();
                        } else {
                            Gson gson = new Gson();
                            CategoryBillerDetailsResponse categoryBillerDetailsResponse = gson.fromJson(categoryData, CategoryBillerDetailsResponse.class);
                            boolean isMatchedVersion = false;
                            // An empty catVer never matches, so a missing version entry always
                            // leads to hitRequestNewDetails.
                            if (catVer != null && !catVer.isEmpty() && catVer.equalsIgnoreCase(categoryBillerDetailsResponse.getPayload().getCatVer())) {
                                isMatchedVersion = true;
                            }

                            if (isMatchedVersion) {
                                // Even when the versions match, the activity starts only for a
                                // tile tap. Otherwise the cached data is simply treated as
                                // current.
                                if (redirectMobilePrepaid) {
                                    try {
                                        ((BaseActivity) mContext).trackEvent("Dashboard Recharge Service", "clicked", "Recharge Service", 1L);
                                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Recharge Service", "clicked", getClass().getSimpleName()));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    TordaZa.logEvent("Dashboard Recharge Activity Called With Local Data");
                                    Intent intent = new Intent(mContext, RechargeActivity.class);
                                    intent.putExtra("option_selected", 0);
                                    startActivity(intent);
                                }
                            } else {
                                hitRequestNewDetails();
                            }
                        }


                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    TordaZa.logEvent("Dashboard Recharge Service Not Availabe");
                    MudraApplication.setGoogleEvent("Dashboard Mobile Prepaid Not Available", "clicked", "Non BBPS Service");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String leadStatus = pref.getString("recharge_lead", "");
                String leadButton = pref.getString("rechargeButtonlead", "");
                // Read before serviceNotAvailable so the lead flow can decide between a web view
                // and a browser.
                isWebViewOrBrowser = pref.getString("rechargeBrowserWeb", "");

                // A lead status of "Y" shows the configured lead button and makes the dialog
                // lead-enabled. Otherwise only an OK button is shown.
                if (leadStatus != null && leadStatus.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("recharge_message", ""), true, leadButton, "RCHG");
                } else {
                    serviceNotAvailable(pref.getString("recharge_message", ""), false, getString(R.string.ok), "RCHG");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void errorMessageDialog(String msg) {
        AlertManagerKt.showAlertDialog(this, "", msg);
    }

    private void getBalance() {
        try {
            HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            hashMap.put("token", CommonUtility.getAuth());
            hashMap.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, hashMap, Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void fetchStaticNsdlData() {
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Static Data", "clicked", "Dashboard Nsdl Static Data");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            TordaZa.logEvent("Dashboard NSDL Static Data Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Falls back to the application context when the fragment is not attached. pref is
            // still used as it is.
            if (mContext == null) {
                mContext = MudraApplication.getAppContext();
            }

            HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
            hashMap.put("Authorization", CommonUtility.getAuth());
            hashMap.put("agentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            hashMap.put("clientId", pref.getString("client_id", ""));
            JSONObject jsonObject = new JSONObject();
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_NSDL_CASA + "static/fetchStaticData", "DashboardFragment", "NSDL Static Api Called", "GET", "", "NSDL_STATIC_API");
            } catch (Exception e) {
            }
            // The progress indicator is shown before the request, so the response handler is
            // expected to dismiss it.
            loadingProgress();

            customDialogNetworkRequest.makeGMSRequestJsonHeader(hashMap, Constants.CORE_URL_NSDL_CASA + "static/fetchStaticData", false, jsonObject, "nsdl_static_data", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void getDetailsFromDatabase() {
        try {

            db = DBStateCity.getDBAdapterInstance(mContext);
            state_list = new ArrayList<>();

            try {
                state_list = db.getStateList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills mPager from the multilingual banners JSON, keeping only banners whose visibility is
     * "Y". mCampaignPager is always hidden. A null or empty input, or a null mPager, returns
     * without changing mPager or mIndicator. A missing payload, no banner list or no visible
     * banners hides both pagers and the indicator.
     */
    private void getHomeScreenBanners(String homeScreenBanners) {
        try {
            mCampaignPager.setVisibility(View.GONE);
            if (homeScreenBanners != null && homeScreenBanners.length() > 0 && mPager != null) {
                // Cleared before parsing, so a response with no visible banners leaves urlList
                // empty rather than stale.
                urlList.clear();

                // If the JSON does not parse, the exception is only printed and the method returns
                // before the scroller swap below.
                ModelMultilingualBanners response = new Gson().fromJson(homeScreenBanners, ModelMultilingualBanners.class);

                if (response.getPayload() == null || response.getPayload().getHomeScreenBanners() == null || response.getPayload().getHomeScreenBanners().getBannerList() == null) {
                    mPager.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.GONE);
                    mCampaignPager.setVisibility(View.GONE);
                    return;
                }

                ArrayList<ModelMultilingualBanners.Payload.HomeScreenBanners.Banner> mBanner = response.getPayload().getHomeScreenBanners().getBannerList();

                if (mBanner == null || mBanner.isEmpty()) {
                    mPager.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.GONE);
                    mCampaignPager.setVisibility(View.GONE);
                    return;
                }

                BannerList bannerList;
                String isVisisble = "";
                String url = "";

                for (int i = 0; i < mBanner.size(); i++) {

                    isVisisble = mBanner.get(i).getVisibility();

                    if (isVisisble != null && isVisisble.equalsIgnoreCase("Y")) {
                        bannerList = new BannerList();

                        url = mBanner.get(i).getUrl();
                        bannerList.setUrl(url);

                        urlList.add(bannerList);
                    }
                }

                if (urlList.isEmpty()) {
                    mPager.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.GONE);
                    mCampaignPager.setVisibility(View.GONE);
                    return;
                }

                mCampaignPager.setVisibility(View.GONE);
                mPager.setVisibility(View.VISIBLE);

                // A new adapter is created on every call, and it is bound to the current contents
                // of urlList.
                adapter = new DashboardViewpagerAdapter(mContext, urlList, DashboardFragment.this, false);
                mPager.setAdapter(adapter);

            } else {
                return;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }

        // Swap the pager's scroller through reflection to control the paging speed
        try {
            Field mScroller;
            // The private field names of ViewPager are looked up by reflection. If they are not
            // found, the default scroller and paging speed stay in place, and the failure is
            // ignored.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mPager.getContext(),
                    (Interpolator) sInterpolator.get(null));
            mScroller.set(mPager, scroller);
        } catch (Exception ignored) {
        }

        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }
    }
}
