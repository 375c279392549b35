/*
 * Shows an order summary for one flash-sale product, then places the order and acts on the
 * server's reply. onCreate decodes the product JSON and the quantity from the launching intent and
 * fills the views. It also splits the stored delivery address into five fields, which the submit
 * request and onActivityResult share. A tap on submit posts the order through
 * CustomDialogNetworkRequest, and the reply comes back in onResult, which opens the success
 * screen, logs the user out or shows an alert. Tapping the address row opens
 * FlashSaleChangeAddress, and the extras it returns overwrite those same address fields.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.model.FlashProductDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Serves as both the click listener for its own views and the network callback, so onClick picks
 * its action by comparing view references and onResult picks its action by the request tag.
 */
public class FlashOrderConfirmationActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse {
    private TextView txtProductName, tvAgentName, tvAgentAddress,
            actual_amount, discount_amount, subTotalAmount, deliveryamount,tvTotalAMT,tvCharges,tvQuantity;

    private DisplayImageOptions options;
    private ImageView operator_item, dialogClose;
    private TextView submit;
    private FlashProductDtl flashProductDtl;
    /**
     * quantity stays the raw intent string: it is parsed with Integer.parseInt for every amount
     * and sent as-is in the order payload. The five address fields start null and are set either
     * from the stored address or from the change-address result.
     */
    private String quantity,addLine1,addLine2,state,city,pincode;
    private RelativeLayout change_rel;
    private ScrollView scrollView;
    private SharedPreferences pref;
    private TextView tvChargesSlab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_order_conf_dialog);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            Gson gson = new Gson();
            // Both extras feed the rest of onCreate and the submit request, but a failure here is
            // only logged. A later dereference of flashProductDtl then fails inside the outer
            // catch of view setup.
            flashProductDtl = gson.fromJson(getIntent().getStringExtra("result"), FlashProductDtl.class);
            quantity = getIntent().getStringExtra("quantity");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            operator_item = (ImageView) findViewById(R.id.operator_item);
            dialogClose = (ImageView) findViewById(R.id.dialogClose);
            txtProductName = (TextView) findViewById(R.id.txtProductName);
            submit = (TextView) findViewById(R.id.submit);
            tvAgentName = (TextView) findViewById(R.id.tvAgentName);
            tvAgentAddress = (TextView) findViewById(R.id.tvAgentAddress);
            actual_amount = (TextView) findViewById(R.id.actual_amount);
            discount_amount = (TextView) findViewById(R.id.discount_amount);
            subTotalAmount = (TextView) findViewById(R.id.subTotalAmount);
            deliveryamount = (TextView) findViewById(R.id.deliveryamount);
            tvTotalAMT= findViewById(R.id.tvTotalAMT);
            tvCharges= findViewById(R.id.tvCharges);
            tvQuantity= findViewById(R.id.tvQuantity);
            tvChargesSlab= findViewById(R.id.tvChargesSlab);
            scrollView= findViewById(R.id.scrollView);
            change_rel= findViewById(R.id.change_rel);
            // This listener is attached before any price parsing, so the address can still be
            // changed even when the amount code below throws.
            change_rel.setOnClickListener(this);
            try {
                options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .showImageForEmptyUri(R.drawable.dummy_flash_sale_product)
                        .showImageOnLoading(R.drawable.dummy_flash_sale_product)
                        .showImageOnFail(R.drawable.dummy_flash_sale_product)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();

                // Only the first image path is displayed. An empty or null image list throws into
                // this inner catch, so the remaining setup still runs.
                ImageLoader.getInstance().displayImage(flashProductDtl.getImagePath().get(0), operator_item, options);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            txtProductName.setText(flashProductDtl.getProductName());
            tvAgentName.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, ""));

            try {
                String previousAddress = PreferenceManager.getDefaultSharedPreferences(this).getString("agent_address", "");
                // When the stored address has no "~", it is shown as stored and the five address
                // fields stay null. In that case they reach the submit payload as null unless the
                // user picks a new address.
                if (previousAddress != null && previousAddress.length() > 0) {
                    if (previousAddress.contains("~")) {
                        // stored as pincode~line1~line2~state~city
                        String[] arrayVal = previousAddress.split("~");
                        // String.split drops trailing empty strings, so "560001~A~B~~" yields only
                        // three parts. The index for state then throws, pincode, addLine1 and
                        // addLine2 keep the values already assigned, and state and city stay null.
                        try {
                            pincode = arrayVal[0];
                            addLine1 = arrayVal[1];
                            addLine2 = arrayVal[2];
                            state = arrayVal[3];
                            city = arrayVal[4];
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                        // Null parts are concatenated as the text "null" instead of being skipped.
                        tvAgentAddress.setText(addLine1 + ", " + addLine2 + ", " + city + ", " + state + ", " + pincode);
                    } else {
                        tvAgentAddress.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("agent_address", ""));
                    }
                } else {
                    tvAgentAddress.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("agent_address", ""));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



            tvQuantity.setText("Quantity: " + quantity);
            // Every amount is quantity times a per-unit price string, e.g. quantity "2" and
            // original price "150.5" give 301.00. A null or non-numeric quantity or price throws
            // here. The outer catch then ends setup, so the total, close and submit listeners
            // below are never attached.
            BigDecimal amount = new BigDecimal(flashProductDtl.getOriginalPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(quantity))).setScale(2, RoundingMode.HALF_UP);
            BigDecimal discountAmt = new BigDecimal(flashProductDtl.getDiscountPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(quantity))).setScale(2, RoundingMode.HALF_UP);
            BigDecimal subtotal = new BigDecimal(flashProductDtl.getEup()).multiply(BigDecimal.valueOf(Integer.parseInt(quantity))).setScale(2, RoundingMode.HALF_UP);

            actual_amount.setText(getResources().getString(R.string.rupayy) + amount.toPlainString());

            // A positive discount gets a leading minus so it reads as a deduction, for example
            // 30.00 becomes "-" plus the currency string plus "30.00". A zero or negative discount
            // has no sign added.
            if(discountAmt.signum() > 0){
                discount_amount.setText("-" + getResources().getString(R.string.rupayy) + discountAmt.toPlainString());
            }else{
                discount_amount.setText(getResources().getString(R.string.rupayy) + discountAmt.toPlainString());
            }
            subTotalAmount.setText(getResources().getString(R.string.rupayy) + subtotal.toPlainString());
            // The delivery charge is a flat amount for the whole order and is not multiplied by
            // quantity. Rounding to scale 2 with HALF_UP turns "40" into 40.00 and "12.345" into
            // 12.35.
            BigDecimal deliveryCharge = new BigDecimal(flashProductDtl.getDeliveryCharges()).setScale(2, RoundingMode.HALF_UP);
            deliveryamount.setText(getResources().getString(R.string.rupayy) + deliveryCharge.toPlainString());
            // The total is the subtotal (quantity times eup) plus delivery, with the discount not
            // subtracted again. For example, 2 × 120 + 40 = 280.00. The same figure is shown in
            // both total fields.
            tvTotalAMT.setText(getResources().getString(R.string.rupayy)+subtotal.add(deliveryCharge).toPlainString());
            tvCharges.setText(getResources().getString(R.string.rupayy)+subtotal.add(deliveryCharge).toPlainString());

            // Close and submit only work if every amount above parsed without an exception.
            dialogClose.setOnClickListener(this);
            submit.setOnClickListener(this);

            try {
                // Underlines the label's whole current text. A flags value of 0 is passed for the
                // span.
                SpannableString spanString = new SpannableString(tvChargesSlab.getText().toString());
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                tvChargesSlab.setText(spanString);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            tvChargesSlab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the ScrollView's own bottom edge as the target y. smoothScrollTo
                        // clamps the position to the scrollable range.
                        scrollView.smoothScrollTo(0, scrollView.getBottom());
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            });



        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    @Override
    public void onClick(View v) {
        // These are identity comparisons against the references stored in onCreate, so only those
        // exact views trigger an action.
        if (v == dialogClose) {
            try {
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == submit) {
            try {
                // Starts from the common base parameters and adds the order fields. The address
                // values are whatever the shared fields hold at tap time, which may be null.
                HashMap<String, Object> urlPayLoad = CommonUtility.getBasicUrlParamsJson(this);
                urlPayLoad.put("token", CommonUtility.getAuth());
                urlPayLoad.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                urlPayLoad.put("quantity", quantity);
                urlPayLoad.put("productId", flashProductDtl.getProductId());
                urlPayLoad.put("addr1", addLine1);
                urlPayLoad.put("addr2", addLine2);
                urlPayLoad.put("city", city);
                urlPayLoad.put("state", state);
                urlPayLoad.put("pincode", pincode);
                urlPayLoad.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id",""));
                urlPayLoad.put("mode", "APP");
                urlPayLoad.put("categoryId", PreferenceManager.getDefaultSharedPreferences(this).getString("category_id",""));

                CustomDialogNetworkRequest customDialogNetworkRequest = new
                        CustomDialogNetworkRequest(this, this);
                // The reply is delivered to onResult with RESULT_CONFIRM_FLASH_PRODUCT_API as its
                // tag, and that tag is what onResult checks.
                customDialogNetworkRequest.makePostRequestObjetMap(Constants.CONFIRM_FLASH_PRODUCT_API,
                        true, urlPayLoad, Constants.RESULT_CONFIRM_FLASH_PRODUCT_API, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if(v==change_rel){
            Intent intent = new Intent(this, FlashSaleChangeAddress.class);
            // Request code 101 is not checked in onActivityResult, so any returned result with
            // data is treated as a new address.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onResult(String result, String tag) {
        try {
            // optString returns an empty string for a missing key, so a reply with no status or
            // code falls through to the error dialog.
            JSONObject obj = new JSONObject(result);
            String responseCode = obj.optString("responseCode");
            String responseDesc = obj.optString("responseDescription");
            String responseStatus = obj.optString("responseStatus");
            if (tag.equalsIgnoreCase(Constants.RESULT_CONFIRM_FLASH_PRODUCT_API)) {
                // The status check runs before the logout-code check, so a reply whose status is
                // "SU" counts as success whatever its response code.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    Intent intent = new Intent(this, FlashOrderSuccessActivity.class);
                    intent.putExtra("result", result);
                    // Passes both the order reply and the original product JSON from this screen's
                    // own intent on to the success screen.
                    intent.putExtra("confirmationResult",getIntent().getStringExtra("result"));
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the success
                    // screen cannot resubmit the order.
                    finish();
                } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(responseDesc, responseCode);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the server description in an alert. When the alert's callback runs, only response code
     * "SIB" leads on to AddMoneyActivity, opened with fromFlash set to true.
     */
    private void errorMessageDialog(final String responseDesc, final String responseCode) {
        AlertManagerKt.showAlertDialog(FlashOrderConfirmationActivity.this, "", responseDesc,() -> {
            try {
                if (responseCode.equalsIgnoreCase("SIB")) {
                    Intent intent = new Intent(this, AddMoneyActivity.class);
                    intent.putExtra("fromFlash", true);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The callback is a Kotlin function implemented from Java, so it has to return a
            // value, and null is returned.
            return null;
        });
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "",false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result Intent is returned (data is null), the current address and fields stay
        // unchanged. The result code is not checked, so any returned data replaces all five
        // fields, and a missing extra becomes null.
        if (data != null) {
            try {
                addLine1 = data.getStringExtra("add1");
                addLine2 = data.getStringExtra("add2");
                state = data.getStringExtra("state");
                city = data.getStringExtra("city");
                pincode = data.getStringExtra("pincode");
                tvAgentAddress.setText(addLine1 + ", " + addLine2 + ", " + city + ", " + state + ", " + pincode);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


}
