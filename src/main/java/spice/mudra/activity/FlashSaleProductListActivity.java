/*
 * Shows a flash-sale screen with up to two product categories fetched from the server: the first
 * category fills a two-column grid and the second a vertical list. onCreate calls initui, which
 * sets up the toolbar and both RecyclerViews and then sends the fetch request. The reply arrives
 * in onResult, which fills the grids and stores each category's id and name in fields. onClick
 * later reads those fields to open the full category, and flashProductListener opens a single
 * product tapped in either list. A logout response code signs the user out, and any other failure
 * shows a dialog that closes the screen.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.FlashProductListPopularAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FlashProductDtl;
import spice.mudra.model.FlashSaleListModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class FlashSaleProductListActivity extends AppCompatActivity implements VolleyResponse, FlashProductListPopularAdapter.FlashProductInterface, View.OnClickListener {
    /**
     * The "see all" labels stay as the layout sets them until a successful response makes them
     * visible.
     */
    private TextView tvTopSeeAll, tvTopSelling, tvPopSeeAll, tvPopular;
    private RecyclerView topRecyclerView, popRecyclerView;
    private List<FlashProductDtl> flashProductDtls;
    private FlashProductListPopularAdapter flashTopProductListPopularAdapter, flashProductListPopularAdapter;
    private RelativeLayout relView;
    private SharedPreferences pref;
    private Toolbar mToolbar;
    private View view;
    private TextView waletBalanceAgent;
    private TextView wallet_balance, toolbarTitleText;
    private LinearLayout walletView;
    private ImageView notificationIconToolbar, backArrowImage;
    private ProgressBar progressBar;
    private FrameLayout notificationLayout;
    /**
     * These start empty and are filled only by a successful onResult, so a "see all" tap before
     * that sends empty strings as the category id and name.
     */
    private String popCateID = "", topCatID = "", popCateName = "", topCateName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initui looks up views by id; any failure during setup is
        // logged and leaves a partly built screen rather than crashing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_sale_list_activity);
        try {
            initui();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows desc in an alert with an empty title, and the callback finishes the activity, so an
     * error response always leaves this screen. The lambda returns null to satisfy the Kotlin
     * Unit-returning callback type.
     */
    private void errorMessageDialog(String desc) {
        FlashSaleProductListActivity activity = FlashSaleProductListActivity.this;
        AlertManagerKt.showAlertDialog(this, "", desc, () -> {
            activity.finish();
            return null;
        });
    }

    /**
     * Runs in two independent try blocks, so a failure while wiring the toolbar still lets the
     * lists be set up and the request be sent.
     */
    private void initui() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Toolbar widgets are looked up from the root view rather than through the activity
            // directly.
            view = mToolbar.getRootView();
            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = view.findViewById(R.id.title_text);
            try {
                toolbarTitleText.setText(getResources().getString(R.string.flash_sale_dash));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            walletView = view.findViewById(R.id.wallet_click_view);
            walletView.setVisibility(View.GONE);
            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = view.findViewById(R.id.progressBar);
            notificationIconToolbar = view.findViewById(R.id.notification);
            notificationLayout = view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // Prefixes the currency string to the stored balance; with no stored value, only the
            // prefix shows.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            tvTopSeeAll = findViewById(R.id.tvTopSeeAll);
            tvTopSeeAll.setOnClickListener(this);
            tvPopular = findViewById(R.id.tvPopular);
            tvPopSeeAll = findViewById(R.id.tvPopSeeAll);
            tvPopSeeAll.setOnClickListener(this);
            tvTopSelling = findViewById(R.id.tvTopSelling);
            relView = findViewById(R.id.relView);
            popRecyclerView = findViewById(R.id.popRecyclerView);
            topRecyclerView = findViewById(R.id.topRecyclerView);
            // Nested scrolling is turned off on both lists, which lets them scroll together with
            // their parent container instead of on their own.
            popRecyclerView.setNestedScrollingEnabled(false);
            topRecyclerView.setNestedScrollingEnabled(false);
            // Popular products are laid out two per row, while the top category below uses a
            // single column.
            popRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            topRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            topRecyclerView.setNestedScrollingEnabled(false);
            flashProductDtls = new ArrayList<>();
            // The request is sent only after both RecyclerViews have layout managers, so onResult
            // can attach adapters right away.
            hitApiForProduct();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Hands off to the shared logout helper with empty strings and false; any exception is only
     * logged.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Callback from the adapters when a product is tapped; catID is the id given to that adapter,
     * either popCateID or topCatID.
     */
    @Override
    public void flashProductListener(FlashProductDtl flashProductDtl, String catID) {
        try {
            // commit writes synchronously, so the category id is stored before the next activity
            // starts and can read it.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("category_id", catID).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Each step has its own try block, so a failing analytics call does not stop navigation.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Flash product " + flashProductDtl.getProductName(), "Clicked", "Flash product " + flashProductDtl.getProductName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent(this, FlashProductlandingActivity.class);
            // The product travels to the landing screen as a Gson JSON string under the key
            // "result", not as a Parcelable.
            intent.putExtra("result", new Gson().toJson(flashProductDtl));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the request from the shared base parameters plus the auth token, agent and client ids
     * from preferences, and asks for page "0" with a null categoryId. No category is selected, and
     * the response lists categories with their products. The reply is delivered to onResult,
     * tagged with RESULT_FETCH_PRODUCT_LIST_API.
     */
    public void hitApiForProduct() {
        HashMap<String, Object> requestBody = CommonUtility.getBasicUrlParamsJson(this);
        requestBody.put("token", CommonUtility.getAuth());
        requestBody.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        requestBody.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        requestBody.put("pageNo", "0");
        requestBody.put("categoryId", null);
        // This activity acts as both the context and the VolleyResponse listener, so the result
        // comes back to onResult.
        CustomDialogNetworkRequest req = new CustomDialogNetworkRequest(this, this);
        req.makePostRequestObjetMap(Constants.FETCH_PRODUCT_LIST_API, true,
                requestBody, Constants.RESULT_FETCH_PRODUCT_LIST_API, "");
    }

    @Override
    public void onClick(View v) {
        // Both branches open the same activity and differ only in which stored category id and
        // name they pass.
        int id = v.getId();
        if (id == R.id.tvPopSeeAll) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Flash Sale POP seel all", "clicked", "Flash Sale POP seel all");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(this, FlashSaleSelectedProductsActivity.class);
                intent.putExtra("catID", popCateID);
                intent.putExtra("catName", popCateName);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (id == R.id.tvTopSeeAll) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Flash Sale TOP seel all", "clicked", "Flash Sale TOP seel all");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(this, FlashSaleSelectedProductsActivity.class);
                intent.putExtra("catID", topCatID);
                intent.putExtra("catName", topCateName);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseStatus = jsonObject.optString("responseCode");
            String responseCodes = jsonObject.optString("responseStatus");
            String desc = jsonObject.optString("responseDesc");
            // Only replies tagged with the product-list tag are handled; any other tag is ignored.
            if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PRODUCT_LIST_API)) {
                if (responseCodes.equalsIgnoreCase("SU")) {
                    try {
                        FlashSaleListModel flashSaleListModel = new Gson().fromJson(result, FlashSaleListModel.class);
                        // An empty or null category list leaves both sections unfilled and shows
                        // no error dialog.
                        if (flashSaleListModel.getPayload().getCategories().getCatList() != null && flashSaleListModel.getPayload().getCategories().getCatList().size() > 0) {
                            // With one category, only the popular grid is filled. With two, the
                            // second also goes to the top list. Example: a list of size 1 sets
                            // popCateID from index 0 and skips the index-1 block, so topCatID
                            // stays empty.
                            if (flashSaleListModel.getPayload().getCategories().getCatList().size() <= 2) {
                                try {
                                    tvPopSeeAll.setVisibility(View.VISIBLE);
                                    popCateID = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryId();
                                    popCateName = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryName();
                                    tvPopular.setText(flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryName());
                                    List<FlashProductDtl> flashProductDtl = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getProducts();
                                    // The popular adapter is given 1 and the top adapter 2 as its
                                    // third argument, along with this activity as the tap listener
                                    // and the category id that comes back to flashProductListener.
                                    flashProductListPopularAdapter = new FlashProductListPopularAdapter(this, flashProductDtl, 1, this, popCateID);
                                    popRecyclerView.setAdapter(flashProductListPopularAdapter);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // The index-1 block runs only when exactly two categories
                                    // exist, which avoids reading past the end of a one-item list.
                                    if (flashSaleListModel.getPayload().getCategories().getCatList().size() == 2) {
                                        try {
                                            // relView and the top labels are shown only here and
                                            // in the branch for three or more, so with a single
                                            // category they stay as the layout sets them.
                                            relView.setVisibility(View.VISIBLE);
                                            tvTopSeeAll.setVisibility(View.VISIBLE);
                                            tvTopSelling.setVisibility(View.VISIBLE);

                                            List<FlashProductDtl> flashProductDtls = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getProducts();
                                            topCatID = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryId();
                                            topCateName = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryName();
                                            tvTopSelling.setText(flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryName());
                                            flashTopProductListPopularAdapter = new FlashProductListPopularAdapter(this, flashProductDtls, 2, this, topCatID);
                                            topRecyclerView.setAdapter(flashTopProductListPopularAdapter);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Same as the branch for up to two categories, repeated here so
                                // the first category is handled the same way.
                                try {
                                    tvPopSeeAll.setVisibility(View.VISIBLE);
                                    popCateID = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryId();
                                    popCateName = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryName();
                                    tvPopular.setText(flashSaleListModel.getPayload().getCategories().getCatList().get(0).getCategoryName());
                                    List<FlashProductDtl> flashProductDtl = flashSaleListModel.getPayload().getCategories().getCatList().get(0).getProducts();
                                    flashProductListPopularAdapter = new FlashProductListPopularAdapter(this, flashProductDtl, 1, this, popCateID);
                                    popRecyclerView.setAdapter(flashProductListPopularAdapter);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The second category is filled without a size check because this
                                // branch only runs when there are at least three.
                                try {
                                    relView.setVisibility(View.VISIBLE);
                                    tvTopSeeAll.setVisibility(View.VISIBLE);
                                    tvTopSelling.setVisibility(View.VISIBLE);
                                    List<FlashProductDtl> flashProductDtls = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getProducts();
                                    topCatID = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryId();
                                    topCateName = flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryName();
                                    tvTopSelling.setText(flashSaleListModel.getPayload().getCategories().getCatList().get(1).getCategoryName());
                                    flashTopProductListPopularAdapter = new FlashProductListPopularAdapter(this, flashProductDtls, 2, this, topCatID);
                                    topRecyclerView.setAdapter(flashTopProductListPopularAdapter);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseStatus.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    // Any other failure shows the server's description, and dismissing the dialog
                    // closes the activity.
                    errorMessageDialog(desc);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        // Reloads the balance on every return to the screen, so a value stored in preferences
        // while another activity was in front is shown. If setup failed and pref or the view is
        // null, the error is only logged.
        super.onResume();
        try {
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
