package spice.mudra.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private Context mContext;
    private List<BillerMdmItem> dtls;
    private BillerMdmItem selectedDTL;
    private BillerMdmItem mDTL;
    private RecyclerView recyclerView;
    private TextView tvplus500Full, tvplus1000Full, tvplus2000Full, tvRecent, tvplus2000data, tvplus1000data,
            tvplus500data, tvplus2000Validity, tvplus1000Validity, tvplus500Validity, editText1;
    private AutoCompleteTextView amount_edit;
    private NestedScrollView scrollview;
    private RelativeLayout relImageBanner;
    private TextView tvPlus20, tvPlus50, tvPlus100;
    private String _text20, _text50, _text100;
    private String talktime500, talktime1000, talktime2000;
    private String dataBenifits500, dataBenifits1000, dataBenifits2000;
    private String validity500, validity1000, validity2000;
    private EditText edt_operator;
    private TextView ivBannerCross;
    private LinearLayout amount_text;
    private String operator_str;
    private Button rechargeButton;
    private String circleID;
    private String operatorID;
    private DisplayImageOptions options;
    private ProgressBar progressBar;
    private ImageView ivImageView;
    private LinearLayout outerView, dot_bar;
    private String mPaymentMode;
    private Snackbar snackbar;
    TextView tvPopularPlans;
    private CoordinatorLayout coordinatorLayout;
    private RadioGroup radioGroup;
    private RadioButton topFlexiRadioButton, specialRechargeRadioButton;
    private TextView btnDigitalId, tvClearDigitalId;
    private boolean isAnotherNumber;
    private String billerImage;
    SharedPreferences pref;
    private String mobileNumber;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;

    private void setCrossBBPSOfferActivity(String crossServiceSubAction) {
        try {
            TordaZa.logEvent("RechargeActivity setCrossBBPSOfferActivity called " + crossServiceSubAction);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String crossServiceBbpsAction = "";
        String status = sharedPreferences.getString("bbps_enabled", "");
        // Only the exact flag "Y" (any case) enables BBPS; a missing key yields "" and shows the
        // "bbps_message" text instead.
        if (status != null && status.equalsIgnoreCase("Y")) {
            String categoryResponse = "";
            try {
                categoryResponse = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (categoryResponse != null && categoryResponse.length() > 0) {
                // The category list comes from the local database cache; an empty or null cache
                // skips navigation entirely rather than opening a view with no category.
                BbpsCategoryResponse categoryData = new Gson().fromJson(categoryResponse, BbpsCategoryResponse.class);
                String catId = "";
                // With no sub-action, catId and the BBPS action stay empty and goToView is still
                // called with those empty values.
                if (crossServiceSubAction != null && !crossServiceSubAction.isEmpty()) {
                    for (int i = 0; i < categoryData.getCategoryMdm().size(); i++) {
                        String catName = categoryData.getCategoryMdm().get(i).getCatName();
                        // Matching is case-insensitive and stops at the first category whose name
                        // matches.
                        if (catName.equalsIgnoreCase(crossServiceSubAction)) {
                            catId = categoryData.getCategoryMdm().get(i).getCatId();
                            crossServiceBbpsAction = categoryData.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                spice.mudra.utils.CommonUtility.goToView(crossServiceBbpsAction, catId, crossServiceSubAction, this, "dashboard");
            }
        } else {
            try {
                TordaZa.logEvent("RechargeActivity Service Not Availabe " + crossServiceSubAction);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service");
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", ""));
        }
    }

    private void setForVisibility(String operator_str) {
        dot_bar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tvPopularPlans.setVisibility(View.VISIBLE);
        amount_text.setVisibility(View.VISIBLE);
        // The plan labels are built from whatever the amount, talktime, data and validity fields
        // hold; a null field is shown as the text "null".
        tvPlus20.setText(getResources().getString(R.string.rupayy) + ' ' + _text20);
        tvPlus50.setText(getResources().getString(R.string.rupayy) + ' ' + _text50);
        tvPlus100.setText(getResources().getString(R.string.rupayy) + ' ' + _text100);
        tvplus500Full.setText(getString(R.string.talktime) + ' ' + talktime500);
        tvplus1000Full.setText(getString(R.string.talktime) + ' ' + talktime1000);
        tvplus2000Full.setText(getString(R.string.talktime) + ' ' + talktime2000);
        tvplus500data.setText(getString(R.string.data_) + ' ' + dataBenifits500);
        tvplus1000data.setText(getString(R.string.data_) + ' ' + dataBenifits1000);
        tvplus2000data.setText(getString(R.string.data_) + ' ' + dataBenifits2000);
        tvplus500Validity.setText(getString(R.string.validity) + ' ' + validity500);
        tvplus1000Validity.setText(getString(R.string.validity) + ' ' + validity1000);
        tvplus2000Validity.setText(getString(R.string.validity) + ' ' + validity2000);
    }

    private void setImageView(String imgUrl, String value, final String value1, String s, String skip_flag, String skip_word) {
        try {
            // A background colour string that Color.parseColor cannot parse is only logged; the
            // banner keeps its previous background.
            outerView.setBackgroundColor(Color.parseColor(s));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        ivBannerCross.setText(skip_word);
        final String skipTimer = value;
        final String splashDisplayTime = value1;
        final String skipStatus = skip_flag;

        // ALPHA_8 stores one byte per pixel, cutting memory for the banner bitmap; the same
        // placeholder covers empty, loading and failed states.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ALPHA_8)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoader.getInstance().displayImage(imgUrl, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On a failed image load the banner is dropped at once so the form is never
                // blocked by a placeholder.
                try {
                    relImageBanner.setVisibility(View.GONE);
                    rechargeButton.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    getProgressBar(RechargeActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The close control is hidden first so that it only appears once the skip
                    // countdown finishes, or never when skip_flag is not "Y".
                    getIvBannerCross(RechargeActivity.this).setVisibility(View.GONE);
                    // skip_flag decides which timer runs; a null skip_flag throws here and the
                    // outer catch logs it, leaving the banner shown with no timer.
                    if (skipStatus.equalsIgnoreCase("Y")) {
                        // Skippable banner: the countdown runs skipTimer seconds (e.g. "5" gives
                        // 5000 ms, ticking each second) and only reveals the close control on
                        // finish; the banner itself stays until the user closes it. A non-numeric
                        // skipTimer throws here and is logged, leaving the close control hidden.
                        new android.os.CountDownTimer(Integer.parseInt(skipTimer) * 1000L, 1000L) {
                            public void onTick(long millisUntilFinished) {
                                try {
                                    getSkipText(RechargeActivity.this).setVisibility(View.VISIBLE);
                                    // Integer division, so 4999 ms remaining reads as 4 seconds.
                                    getSkipText(RechargeActivity.this).setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            public void onFinish() {
                                try {
                                    getSkipText(RechargeActivity.this).setVisibility(View.GONE);
                                    getIvBannerCross(RechargeActivity.this).setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();

                    } else {
                        try {
                            // Non-skippable banner: after splashDisplayTime seconds (e.g. "3"
                            // gives 3000 ms) the banner is hidden and the recharge button and form
                            // are shown. The timer is handed to setCountDownTimer so it is held
                            // outside this listener.
                            setCountDownTimer(RechargeActivity.this, new CountDownTimer(Integer.parseInt(splashDisplayTime) * 1000L, 1000L) {
                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    getRelImageBanner(RechargeActivity.this).setVisibility(View.GONE);
                                    getRechargeButton(RechargeActivity.this).setVisibility(View.VISIBLE);
                                    getScrollview(RechargeActivity.this).setVisibility(View.VISIBLE);
                                }
                            }.start());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private void setTxnEvent(String reason_, String status_) {
        try {
            // Only terminal statuses (success or fail tags) mark the transaction campaign; other
            // statuses are still published as pub/sub events below.
            if (status_.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || status_.equalsIgnoreCase(getResources().getString(R.string.fail_tag))) {
                KotlinCommonUtilityKt.markTransactionCampaign(this, "Recharge");
            }

            // The operator field text is sent as the last field of the event, so an empty operator
            // still publishes an event.
            PubsubReqestModel pubsubReqestModel = new PubsubReqestModel("Recharge Txn", "Processed", getClass().getSimpleName(), reason_, "", 0f, status_, edt_operator.getText().toString());
            MudraApplication.setEventView(pubsubReqestModel);
            try {
                TordaZa.logEvent("Recharge Txn " + status_);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void spiceDMTSelected() {
        try {
            // dmtStatus reads the same key as dmtEnabled and is not used afterwards.
            String dmtStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");

            String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {


                // When the phishing flag is "Y", the money-transfer screen is not opened here; the
                // decision is passed to onPhishingDialogResult.
                String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "");
                if (status.equalsIgnoreCase("Y")) {
                    try {
                        PhisingDialog phisingDialog = new PhisingDialog(mContext);
                        phisingDialog.show();
                        phisingDialog.setCallback(isConfirmed -> onPhishingDialogResult(phisingDialog, isConfirmed));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {


                    // Opens money transfer with DMT option 1 and both FINO and IBL off, then
                    // resets "key_intent" and closes this screen so back does not return here.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").
                            putExtra("selectedItem", 0).
                            putExtra("FINO", false).
                            putExtra("IBL", false).
                            putExtra("DMT_SELECTED", 1));
                    // commit() writes synchronously so the value is stored before finish() tears
                    // the activity down.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                    finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");

                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void startDrawerActivity() {
        try {
            TordaZa.logEvent("startDrawerActivity called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pref.edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors expose private fields to code outside this class holding a RechargeActivity
     * reference.
     */
    public static Context getContext(RechargeActivity clazz) {
        return clazz.mContext;
    }

    public static BillerMdmItem getDTL(RechargeActivity clazz) {
        return clazz.mDTL;
    }

    public static String getPaymentMode(RechargeActivity clazz) {
        return clazz.mPaymentMode;
    }

    private void voiceConfirmation(String amount, String status) {
        try {
            // Voice confirmation needs all three flags set to "Y"; any one missing or different
            // leaves it silent.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_RECHARGE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_RECHARGE_FLAG, "").equalsIgnoreCase("Y")) {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RECHARGE_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                        getVoiceConfirmationData(amount, status);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void addAnotherNumber() {
        // Set before the field reset so the rest of the screen treats the entered number as a new
        // one rather than the digital-ID number.
        isAnotherNumber = true;
        try {
            MudraApplication.setGoogleEventConsumer("Recharge Digital ID other number", "clicked", "Recharge Digital Id other number");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mobileNumberInstantAutoCompleteView.setText("");
            mobileNumberInstantAutoCompleteView.setEnabled(true);
            mobileNumberInstantAutoCompleteView.setClickable(true);
            edt_operator.setClickable(true);
            edt_operator.setEnabled(true);
            recyclerView.setVisibility(View.GONE);
            tvRecent.setVisibility(View.GONE);
            editText1.setVisibility(View.GONE);
            tvPopularPlans.setVisibility(View.GONE);
            amount_text.setVisibility(View.GONE);
            // Operator and circle are cleared together with the operator text so no plan lookup
            // runs against the previous number's operator.
            operatorID = "";
            circleID = "";
            edt_operator.setText("");
            radioGroup.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            btnDigitalId.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static ProgressBar getProgressBar(RechargeActivity clazz) {
        return clazz.progressBar;
    }

    public static Button getRechargeButton(RechargeActivity clazz) {
        return clazz.rechargeButton;
    }

    public static RelativeLayout getRelImageBanner(RechargeActivity clazz) {
        return clazz.relImageBanner;
    }

    public static NestedScrollView getScrollview(RechargeActivity clazz) {
        return clazz.scrollview;
    }

    public void amountClicked() {
        try {
            // An empty operator text stops here with a prompt; mDTL is only read once an operator
            // has been chosen.
            if (edt_operator.getText().toString().equals("")) {
                snackbar = Snackbar.make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                // BBPS billers pick the plan flow from fetchPlanMdm and the response type:
                // MANDATORY or OPTIONAL with SINGLE fetches plans directly, CONDITIONAL with
                // SELECTIVE validates first. Any other combination does nothing.
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    if (mDTL.getFetchPlanMdm() != null && (mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY") || mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL")) && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE")) {
                        /*fetch plan*/
                        fetchPlanNew();

                    } else if (mDTL.getFetchPlanMdm() != null && mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE")) {

                        /*validate fetch plan*/
                        try {
                            TordaZa.logEvent("Fetch Validate Plan Called");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // A null result from reading the dynamic input fields aborts the request;
                        // this call passes 3, the non-BBPS path passes 1.
                        JSONArray inputParams = getValuesFromEditTextDynamic(3);
                        if (inputParams == null) return;
                        HashMap<String, Object> map = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
                        map.put("token", spice.mudra.utils.CommonUtility.getAuth());
                        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                        map.put("billerId", mDTL.getBillerId());
                        map.put("billerName", mDTL.getBillerName());
                        map.put("responseType", mDTL.getBillerResponseType());
                        map.put("customerMobileNo", mobileNumber);
                        map.put("billCategory", mDTL.getCatId());
                        map.put("billValidationSupported", mDTL.getBillValidationSupported());
                        map.put("billerParam", inputParams);
                        try {
                            // The request is also logged to TordaZa; a failure there is only
                            // recorded and does not stop the network call.
                            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS_VALIDATION, "RechargeActivity",
                                    "NEW_VALIDATE_PLAN",
                                    "POST", map.toString(), "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, this);
                        // The reply arrives through the VolleyResponse callback tagged
                        // RESULT_FETCH_PLAN_VALIDATION_BBPS_API.
                        aepsnrc.makePostRequestObjetMapWithoutHeader(Constants.FETCH_PLAN_BBPS_VALIDATION, true, map, Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API, "");
                    }

                } else {
                    // The parsed parameters are only used as a validity check here;
                    // hitCommonPlanApi is reached only when they are non-null.
                    JSONArray inputParams = getValuesFromEditTextDynamic(1);
                    if (inputParams == null) return;
                    hitCommonPlanApi();
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Resets the amount and finds the biller whose name matches operator_str, treating underscores
     * as spaces and ignoring case.
     */
    public void check_OperatorPlan() {
        try {
            amount_edit.setText("");
            for (int i = 0; i < dtls.size(); i++) {
                BillerMdmItem operatorDTL = dtls.get(i);
                String planOperator = operatorDTL.getBillerName();
                planOperator = planOperator.replace("_", " ");
                if (operator_str != null && operator_str.length() > 0) {
                    // operator_str is normalised in place, so the field keeps the spaced form
                    // after this call.
                    operator_str = operator_str.replace("_", " ");
                }
                // No break: if several billers match, the last one wins. With no match,
                // selectedDTL keeps its earlier value.
                if (planOperator.equalsIgnoreCase(operator_str)) {
                    selectedDTL = dtls.get(i);
                    billerImage = selectedDTL.getBillerIcon();
                }
            }


            amount_edit.setFocusable(true);
            amount_edit.setFocusableInTouchMode(true);
            try {
                if (selectedDTL != null) {
                    String rechargeType = selectedDTL.getRechargeTypes();
                    billerImage = selectedDTL.getBillerIcon();
                    if (rechargeType != null && rechargeType.length() > 0) {
                        String[] rechargeTypes;
                        // A rechargeTypes value like "Topup|Special" shows both radio buttons; a
                        // value without "|" leaves the radio group's visibility unchanged. A value
                        // ending in "|" splits into one element and the second label throws, which
                        // is logged.
                        if (rechargeType.contains("|")) {
                            rechargeTypes = rechargeType.split("\\|");
                            radioGroup.setVisibility(View.VISIBLE);
                            topFlexiRadioButton.setText("  " + rechargeTypes[0]);
                            specialRechargeRadioButton.setText("  " + rechargeTypes[1]);
                        }
                    } else {
                        // Hidden only when the biller has no recharge types at all.
                        radioGroup.setVisibility(View.GONE);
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
