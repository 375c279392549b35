package spice.mudra.bbps;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Lists the billers of a bill category for the chosen state (and district or city, where the
 * category is split that far) and opens the bill screen for the biller picked.
 * <p>
 * The billers come from the local biller table; when it holds none for this category and
 * region, they are requested from the category-details API and stored there first, so the next
 * visit (and the pending-bill dialog) reads them locally.
 */
public class SelectOperatorActivity extends RuntimePermissionsActivity implements OperatorSelectedItemListener, VolleyResponse, View.OnClickListener {

    private String categoryName = "";
    private String selectedState = "";
    private String selectedDistrict = "";
    private String selectedCity = "";
    private String catId = "";
    private String mobileNo = "";

    private RecyclerView recyclerView;
    private TextView txtNoOperator;
    private ImageView backArrowImage;
    private BBPSOperatorAdapter operatorAdapter;
    private final List<BillerMdmItem> billerList = new ArrayList<>();

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_list_activity);

        try {
            categoryName = getIntent().getStringExtra("selectedItem");
            selectedState = getIntent().getStringExtra("selectedState");
            if (getIntent().hasExtra("selectedDistrict")) {
                selectedDistrict = getIntent().getStringExtra("selectedDistrict");
            }
            if (getIntent().hasExtra("selectedCity")) {
                selectedCity = getIntent().getStringExtra("selectedCity");
            }
            if (getIntent().hasExtra("selectedId")) {
                catId = getIntent().getStringExtra("selectedId");
            }
            if (getIntent().hasExtra("mobileNo")) {
                mobileNo = getIntent().getStringExtra("mobileNo");
            }
            // A missing state means the whole country, as for Mobile Postpaid and DTH.
            if (selectedState == null || selectedState.isEmpty()) {
                selectedState = "all";
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setScreenName(this, SelectOperatorActivity.class.getSimpleName(), SelectOperatorActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(categoryName);
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        txtNoOperator = findViewById(R.id.txt_empty_list);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        operatorAdapter = new BBPSOperatorAdapter(this, billerList, this, 1);
        recyclerView.setAdapter(operatorAdapter);

        EditText edSearch = findViewById(R.id.ed_search_list);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                operatorAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String cached = "";
        try {
            if (catId == null || catId.isEmpty()) {
                catId = categoryIdFor(categoryName);
            }
            // The biller table keeps each category's billers under its category id, as the
            // pending-bill dialog reads them.
            cached = MudraApplication.getDataBaseInstance().getBBPSCategoryDataBiller(cityRequired(), regionCity(), selectedState, catId);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (!showBillers(cached)) {
            fetchBillers();
        }
    }

    /**
     * "2" when the billers of this category are kept per city or district as well as per state.
     */
    private String cityRequired() {
        return regionCity().isEmpty() ? "0" : "2";
    }

    private String regionCity() {
        if (selectedCity != null && !selectedCity.isEmpty()) {
            return selectedCity;
        }
        return selectedDistrict == null ? "" : selectedDistrict;
    }

    /**
     * Fills the list from a stored or received category-details reply. Returns false when the
     * reply holds no billers.
     */
    private boolean showBillers(String categoryJson) {
        try {
            if (categoryJson == null || categoryJson.isEmpty()) {
                return false;
            }
            CategoryBillerDetailsResponse response = new Gson().fromJson(categoryJson, CategoryBillerDetailsResponse.class);
            if (response == null || response.getPayload() == null || response.getPayload().getBillerMdm() == null
                    || response.getPayload().getBillerMdm().isEmpty()) {
                return false;
            }
            billerList.clear();
            billerList.addAll(response.getPayload().getBillerMdm());
            operatorAdapter.notifyDataSetChanged();
            txtNoOperator.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }

    private void fetchBillers() {
        try {
            String clientId = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "");
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(this);
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("catId", catId);
            basicParams.put("state", selectedState);
            basicParams.put("city", regionCity().isEmpty() ? null : regionCity());
            basicParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_CATEGORY_DETAILS + "APP/" + clientId, "SelectOperatorActivity",
                        "CATEGORY_DETAILS", "POST", basicParams.toString(), "BBPS_CATEGORY_DETAILS");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.BBPS_CATEGORY_DETAILS + "APP/" + clientId, true,
                    basicParams, Constants.RESULT_MDM_REQUEST_BILLER_API_NEW, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks the category id up by name in the stored category list; the first match wins.
     */
    private String categoryIdFor(String name) {
        try {
            String categoryData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            if (categoryData != null && !categoryData.isEmpty()) {
                BbpsCategoryResponse categories = new Gson().fromJson(categoryData, BbpsCategoryResponse.class);
                for (int i = 0; i < categories.getCategoryMdm().size(); i++) {
                    if (categories.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(name)) {
                        return categories.getCategoryMdm().get(i).getCatId();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (result == null || result.isEmpty()) {
            return;
        }
        if (responseCode.equalsIgnoreCase(Constants.RESULT_MDM_REQUEST_BILLER_API_NEW)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String respStatus = jsonObject.optString("respStatus");
                String respCode = jsonObject.optString("respCode");
                String respDesc = jsonObject.optString("respDesc");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(result, respCode, respDesc, respStatus, "BBPS_CATEGORY_DETAILS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (respStatus.equalsIgnoreCase("S") || respStatus.equalsIgnoreCase("SU")) {
                    if (showBillers(result)) {
                        MudraApplication.getDataBaseInstance().addBBPSDataByStateCity(catId, result, selectedState, regionCity());
                    } else {
                        txtNoOperator.setVisibility(View.VISIBLE);
                    }
                } else if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                } else {
                    AlertManagerKt.showAlertDialog(this, "", respDesc);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void operatorSelectedItem(BillerMdmItem item, int position, ImageView operator_item, TextView txt_bbps) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + categoryName + " Biller Selected", "Clicked", item.getBillerName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent(this, RechargeOperator.class);
            intent.putExtra("passed_dtl", new Gson().toJson(item));
            intent.putExtra("selectedItem", categoryName);
            intent.putExtra("selectedState", selectedState);
            intent.putExtra("selectedDistrict", regionCity());
            intent.putExtra("mobileNo", mobileNo);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void showEmptyView(int status, Boolean mSearch) {
        txtNoOperator.setVisibility(mSearch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        }
    }
}
