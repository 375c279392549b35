package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.fragment.OfferFragement;
import spice.mudra.model.BannerListOffer;
import spice.mudra.model.OfferPayload;
import spice.mudra.model.OfferServiceBanner;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The offers of the month: fetches the offer banners of every service (OfferPayload.serviceBanners)
 * and shows them all in one OfferFragement in R.id.frame_container. The fragment and its adapter
 * use this activity for trackEvent and openOfferOfMonth (which fetches the offers again).
 */
public class OfferOfMonth extends BaseActivity implements VolleyResponse {

    private static final String OFFER_OF_MONTH_URL = Constants.CORE_URL + "offers/month/v1";
    private static final String RESULT_OFFER_OF_MONTH = "RESULT_OFFER_OF_MONTH";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_of_month);
        try {
            // The layout is a bare LinearLayout; the fragment container is added to it here.
            LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.frame_container);
            root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        openOfferOfMonth();
    }

    /**
     * Fetches the offers; the reply comes back to onResult under RESULT_OFFER_OF_MONTH.
     */
    public void openOfferOfMonth() {
        try {
            HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(this);
            hashMap.put("token", CommonUtility.getAuth());
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(OFFER_OF_MONTH_URL, true, hashMap, RESULT_OFFER_OF_MONTH, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (!RESULT_OFFER_OF_MONTH.equalsIgnoreCase(responseCode)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            String responseStatus = object.optString("responseStatus");
            if (responseStatus.equalsIgnoreCase("SU")) {
                OfferPayload payload = new Gson().fromJson(object.optJSONObject("payload").toString(), OfferPayload.class);
                List<BannerListOffer> banners = new ArrayList<>();
                if (payload != null && payload.getServiceBanners() != null) {
                    for (OfferServiceBanner serviceBanner : payload.getServiceBanners()) {
                        if (serviceBanner != null && serviceBanner.getBannerList() != null) {
                            banners.addAll(serviceBanner.getBannerList());
                        }
                    }
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new OfferFragement(banners))
                        .commitAllowingStateLoss();
            } else if (object.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
