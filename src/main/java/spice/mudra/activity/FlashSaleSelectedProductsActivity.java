/*
 * Shows a paged list of flash-sale products for one category, whose id and title arrive as intent
 * extras. onCreate reads the extras, builds the toolbar and list in initui, then requests page 0
 * behind a blocking dialog. onResult appends each successful page to the list shared with the
 * adapter and advances the page counter. It re-enables loading only when the page added products
 * and is not marked EOF, and the scroll listener uses that flag to fetch one further page at a
 * time. Tapping a product stores the category id in default preferences and opens the landing
 * screen with the product as JSON.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.FlashSaleSelectedAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FlashProductDtl;
import spice.mudra.model.FlashSaleListModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class FlashSaleSelectedProductsActivity extends AppCompatActivity implements FlashSaleSelectedAdapter.FlashProductInterface, VolleyResponse {


    private ListView transaction_list;

    private Toolbar mToolbar;
    private SharedPreferences pref;
    private ImageView notificationIconToolbar;
    private ProgressBar progress;
    private TextView waletBalanceAgent;
    private LinearLayout walletView;
    private ImageView backArrowImage;
    private View view;
    private TextView wallet_balance;

    private TextView toolbarTitleText;
    private FrameLayout notificationLayout;
    private FlashSaleSelectedAdapter flashSaleSelectedAdapter;
    /**
     * Passed to the adapter as its backing list and only ever appended to in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<FlashProductDtl> popProductDtls = new ArrayList<>();

    private String catID;
    private String catName;
    private ProgressBar progressBar;

    /**
     * Page number sent as pageNo; it starts at 0 and is incremented once per successful response
     * with a non-empty category list.
     */
    private int numToSend = 0;
    /**
     * Starts true so that scroll callbacks before the first response cannot start a second load;
     * onResult sets it false only when more pages remain.
     */
    private boolean flagLoading = true;

    /**
     * The dismiss callback finishes the activity, so any failed fetch that is not a logout closes
     * this screen; null is returned to satisfy the Kotlin callback type.
     */
    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(FlashSaleSelectedProductsActivity.this, "", desc, () -> {
            this.finish();
            return null;
        });
    }

    /**
     * Static accessors let the anonymous scroll listener read and set the loading flag of this
     * instance.
     */
    public static boolean getFlagLoading(FlashSaleSelectedProductsActivity flashSaleSelectedProductsActivity) {
        return flashSaleSelectedProductsActivity.flagLoading;
    }

    public static void setFlagLoading(FlashSaleSelectedProductsActivity flashSaleSelectedProductsActivity, boolean b) {
        flashSaleSelectedProductsActivity.flagLoading = b;
    }

    private void initui() {

        //toolbar
        try {
            // Kept in a field because onResume reads the balance from it again.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();

            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = view.findViewById(R.id.title_text);

            try {
                toolbarTitleText.setText(catName);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            walletView = view.findViewById(R.id.wallet_click_view);
            // The clickable wallet view is hidden and only the plain balance text is shown.
            walletView.setVisibility(View.GONE);
            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = view.findViewById(R.id.progressBar);
            notificationIconToolbar = view.findViewById(R.id.notification);
            notificationLayout = view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // Balance is the currency string followed by the stored INIT_BALANCE, or the currency
            // string alone if nothing is stored.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            transaction_list = findViewById(R.id.transaction_list);
            flashSaleSelectedAdapter = new FlashSaleSelectedAdapter(FlashSaleSelectedProductsActivity.this, popProductDtls, FlashSaleSelectedProductsActivity.this);
            // The footer spinner is added before setAdapter, which older platform versions require
            // for ListView footers.
            progress = (ProgressBar) LayoutInflater.from(this).inflate(R.layout.progress_bar, null);
            transaction_list.addFooterView(progress);
            transaction_list.setAdapter(flashSaleSelectedAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transaction_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    // The footer counts as an item, so with 10 products, first visible 5 and 6
                    // visible, 5 + 6 == 11 == total and the bottom is reached; the zero check
                    // skips an empty list.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount != 0)) {
                        if (!FlashSaleSelectedProductsActivity.getFlagLoading(FlashSaleSelectedProductsActivity.this)) {
                            // The flag is set before the request so that scroll events arriving
                            // while it is pending do not send duplicates for the same page.
                            FlashSaleSelectedProductsActivity.setFlagLoading(FlashSaleSelectedProductsActivity.this, true);
                            hitApiForProduct(true);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

    }

    private void logoutUser() {

        try {
    KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
            
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The parameter is the tapped product, not an adapter.
     */
    @Override
    public void flashProductListener(FlashProductDtl flashSaleSelectedAdapter) {


        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FlashSaleSelectedProductsActivity.this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // commit writes synchronously, so the category id is stored before the next activity
            // starts.
            editor.putString("category_id", catID);
            editor.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            MudraApplication.setGoogleEvent((getClass().getSimpleName() + "- Flash product " + flashSaleSelectedAdapter.getProductName()), "Clicked", "Flash product " + flashSaleSelectedAdapter.getProductName());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            Intent intent = new Intent(this, FlashProductlandingActivity.class);
            Gson gson = new Gson();
            // The whole product object travels to the landing screen as a JSON string under the
            // "result" extra.
            String json = gson.toJson(flashSaleSelectedAdapter);
            intent.putExtra("result", json);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * With isClicked false (first load) the request shows its own dialog; with true (scroll
     * paging) no dialog is shown and the footer spinner is used instead.
     */
    public void hitApiForProduct(boolean isClicked) {

        HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(FlashSaleSelectedProductsActivity.this);
        basicParams.put("token", CommonUtility.getAuth());
        basicParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(FlashSaleSelectedProductsActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        // pageNo comes from numToSend, so the page requested depends on how many successful
        // responses came before.
        basicParams.put("pageNo", numToSend);
        basicParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        basicParams.put("categoryId", catID);
        if (!isClicked) {
            new CustomDialogNetworkRequest(FlashSaleSelectedProductsActivity.this, FlashSaleSelectedProductsActivity.this).makePostRequestObjetMap(Constants.FETCH_PRODUCT_LIST_API, true, basicParams, Constants.RESULT_FETCH_PRODUCT_LIST_API, "");
        } else {
            // The spinner is hidden again only in onResult on success with a non-empty category
            // list; on other outcomes it stays visible.
            progress.setVisibility(View.VISIBLE);
            new CustomDialogNetworkRequest(FlashSaleSelectedProductsActivity.this, FlashSaleSelectedProductsActivity.this).makePostRequestObjetMap(Constants.FETCH_PRODUCT_LIST_API, false, basicParams, Constants.RESULT_FETCH_PRODUCT_LIST_API, "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_sale_selected);

        try {
            Intent intent = getIntent();
            // Both extras feed later steps: catID is sent as categoryId and saved on tap, catName
            // becomes the toolbar title.
            catID = intent.getStringExtra("catID");
            catName = intent.getStringExtra("catName");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            initui();
            // Loads page 0 right after the list and adapter exist, since onResult relies on them.
            hitApiForProduct(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String resultcode) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString yields an empty string for a missing key, so a malformed body falls to the
            // error or logout branch rather than throwing here.
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            // Only product-list results are handled; other result codes are ignored.
            if (resultcode.equalsIgnoreCase(Constants.RESULT_FETCH_PRODUCT_LIST_API)) {
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        Gson gson = new Gson();
                        FlashSaleListModel popProductModel = gson.fromJson(result, FlashSaleListModel.class);
                        // A null or empty category list leaves the spinner visible and the flag
                        // true, so no further page is requested by scrolling.
                        if (popProductModel.getPayload().getCategories().getCatList() != null &&
                                popProductModel.getPayload().getCategories().getCatList().size() > 0) {
                            progress.setVisibility(View.GONE);
                            // Size is recorded before appending so the check below can tell
                            // whether this page added anything.
                            int existingSize = popProductDtls.size();
                            Gson gson1 = new Gson();
                            List<FlashProductDtl> productDtls = new ArrayList<>();
                            // Only the first category in the payload supplies products.
                            productDtls = popProductModel.getPayload().getCategories().getCatList().get(0).getProducts();
                            for (int i = 0; i < productDtls.size(); i++) {
                                popProductDtls.add(productDtls.get(i));
                            }
                            // The counter advances even when the page held no products, so a later
                            // request would ask for the following page.
                            numToSend++;
                            flashSaleSelectedAdapter.notifyDataSetChanged();
                            // With 10 products and a page of 0, the size stays 10 and the flag
                            // stays true, ending paging; if 10 are added and EOF is false, the
                            // flag turns false and the next scroll to the bottom loads page
                            // numToSend.
                            if (popProductDtls.size() != existingSize) {
                                // means more data remaining  | testing for eof using the existing and current data.
                                if (popProductModel.getPayload().getCategories().getCatList().get(0).getEOF() == false) {
                                    flagLoading = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // A logout response code clears the session; any other failure shows the
                    // closing error dialog.
                    if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(responseDesc);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-reads the stored balance each time the screen returns to the foreground, so a
            // value changed in preferences while away is shown.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
