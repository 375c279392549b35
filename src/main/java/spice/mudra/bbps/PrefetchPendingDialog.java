/*
 * Shows a bottom-anchored list of fetched bills, keeping only payloads whose response status is
 * "SU", parsed from the JSON result held by the hosting PreFetchBillActivity. Tapping a row looks
 * up the matching biller in locally stored BBPS category data, then opens either a recharge screen
 * (bill already PAID) or the fetch-and-pay screen. The "pay another" button instead opens operator
 * or state selection for the category in the "selectedItem" argument. Every path that starts a
 * screen then dismisses the dialog, and the arguments bundle must carry "selectedItem" and
 * "mobileNo" before the dialog is shown.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.bbps.fetchbillResponse.DynamicField;
import spice.mudra.bbps.fetchbillResponse.FetchBillPayload;
import spice.mudra.bbps.fetchbillResponse.PrefetchBillResponse;
import spice.mudra.utils.Constants;

/**
 * Implementing the adapter's interface lets each tapped row call back into
 * onPrefetchPendingListener with its payload.
 */
public class PrefetchPendingDialog extends DialogFragment implements PrefetchPendingAdapter.PrefetchPendingInterface {

    /**
     * Filled in onCreateView with the "SU" payloads only; the adapter is handed this same list.
     */
    private ArrayList<FetchBillPayload> fetchBillPayloadArrayList = new ArrayList<>();
    /**
     * Captured in onAttach and used for intents, the layout manager and the screen width in
     * onStart.
     */
    private Activity mActivity;
    private RecyclerView recyclerView;
    private PrefetchPendingAdapter prefetchPendingAdapter;
    private TextView btnPayAnother;
    /**
     * Raw response JSON copied from the host activity's mResult.
     */
    String result = "";
    /**
     * Category name from the arguments; it picks the button's target screen and is matched against
     * category names to find a category id.
     */
    private String selectedItem="";
    private String mobileNo ="";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before any content is added, which is why it is
        // set here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touches outside do not close the dialog; only the back key, the button or a row tap
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            // The transparent window background lets the inflated layout draw its own shape, with
            // the area behind dimmed by the shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        View view = inflater.inflate(R.layout.prefetch_dialog, container, false);
        try {
            // A host that is not a PreFetchBillActivity, a missing argument or malformed JSON
            // throws here and is only logged, leaving the list empty; a failure partway through
            // the loop keeps the rows already added.
            result= ((PreFetchBillActivity)mActivity).mResult;
            selectedItem = getArguments().getString("selectedItem");
            PrefetchBillResponse billerDetails = (new Gson()).fromJson(result, PrefetchBillResponse.class);
            if (billerDetails != null) {
                ArrayList<FetchBillPayload> assisteObject = billerDetails.getPayload();
                for (int i = 0; i< assisteObject.size(); i++) {
                    // The match ignores case, so statuses "SU", "FA" and "su" yield two rows; a
                    // null status throws and ends the loop.
                    if(assisteObject.get(i).getResponseStatus().equalsIgnoreCase("SU")) {
                        fetchBillPayloadArrayList.add(assisteObject.get(i));
                    }
                }
            }
        }
        catch (Exception exe){
            Crashlytics.logException(exe);
        }

        try{

            recyclerView = view.findViewById(R.id.recyclerView);
            btnPayAnother = view.findViewById(R.id.btnPayAnother);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            prefetchPendingAdapter = new PrefetchPendingAdapter(mActivity,fetchBillPayloadArrayList,this);
            recyclerView.setAdapter(prefetchPendingAdapter);
            btnPayAnother.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Mobile Postpaid" and "DTH" (any case) go straight to operator selection
                    // with state "all" and direct "false"; every other category goes to state
                    // selection first.
                    if(getSelectedItem(PrefetchPendingDialog.this).equalsIgnoreCase("Mobile Postpaid")||getSelectedItem(PrefetchPendingDialog.this).equalsIgnoreCase("DTH")){
                        Intent fetch = new Intent(getHostActivity(PrefetchPendingDialog.this), SelectOperatorActivity.class);
                        fetch.putExtra("selectedItem", getSelectedItem(PrefetchPendingDialog.this));
                        fetch.putExtra("selectedState", "all");
                        fetch.putExtra("direct", "false");
                        // The mobile number is read from the arguments at click time.
                        fetch.putExtra("mobileNo", getArguments().getString("mobileNo"));
                        getHostActivity(PrefetchPendingDialog.this).startActivity(fetch);

                    }else {
                        Intent fetch = new Intent(getHostActivity(PrefetchPendingDialog.this), SelectStateActivity.class);
                        fetch.putExtra("selectedItem", getSelectedItem(PrefetchPendingDialog.this));
                        fetch.putExtra("mobileNo", getArguments().getString("mobileNo"));
                        getHostActivity(PrefetchPendingDialog.this).startActivity(fetch);
                    }

                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception exe){
            Crashlytics.logException(exe);
        }

        return view;
    }

    /**
     * Static accessors that return the given dialog's fields, used from the anonymous click
     * listener.
     */
    public static Activity getHostActivity(PrefetchPendingDialog prefetchPendingDialog) {
        return prefetchPendingDialog.mActivity;
    }

    public static String getSelectedItem(PrefetchPendingDialog selectedItem) {
        return selectedItem.selectedItem;
    }

    @Override
    public void onPrefetchPendingListener(FetchBillPayload fetchBillModel) {
        String paymentMode = "";
        BillerMdmItem billerDataTemp=null;
        try{
            String tempSelectOperator = "";
            try{
                // The first category whose name equals selectedItem, ignoring case, supplies the
                // id; with no stored data or no match the id stays empty.
                String bbpsData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                if(bbpsData != null && !bbpsData.isEmpty()){
                    BbpsCategoryResponse categoryData = (new Gson()).fromJson(bbpsData, BbpsCategoryResponse.class);
                    if(selectedItem != null && !selectedItem.isEmpty() && categoryData.getCategoryMdm() != null){
                        for(int i = 0; i< categoryData.getCategoryMdm().size(); i++){
                            String catName = categoryData.getCategoryMdm().get(i).getCatName();
                            if(selectedItem.equalsIgnoreCase(catName)){
                                tempSelectOperator = categoryData.getCategoryMdm().get(i).getCatId();
                                break;
                            }
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                paymentMode = "";
                // Billers for the resolved category id are loaded, and the first one whose biller
                // id equals the tapped payload's supplies the record and its payment mode.
                String categoryJson = MudraApplication.getDataBaseInstance().getBBPSCategoryDataBiller("0", "", "all", tempSelectOperator);
                if(categoryJson != null && !categoryJson.isEmpty()){
                    CategoryBillerDetailsResponse categoryData = (new Gson()).fromJson(categoryJson, CategoryBillerDetailsResponse.class);

                    if(categoryData.getPayload() != null &&  categoryData.getPayload().getBillerMdm() != null){
                        List<BillerMdmItem> filterBillerData = categoryData.getPayload().getBillerMdm();

                        if(filterBillerData != null && filterBillerData.size() > 0){
                            for(int i = 0; i<filterBillerData.size(); i++){

                                // A biller entry with a null id throws here, which stops the
                                // search and leaves any earlier result unset.
                                if(filterBillerData.get(i).getBillerId().equalsIgnoreCase(fetchBillModel.getBillerId())){
                                    billerDataTemp = filterBillerData.get(i);
                                    paymentMode = filterBillerData.get(i).getPaymentMode();
                                    break;
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            // A PAID bill opens the recharge screen with the serialized biller record; Gson writes
            // a null record as the text "null".
            if(fetchBillModel.getBillStatus().equalsIgnoreCase("PAID")) {
                Intent i = new Intent(mActivity, RechargeOperator.class);
                i.putExtra("passed_dtl", new Gson().toJson(billerDataTemp));
                i.putExtra("position", "");
                i.putExtra("selectedItem", selectedItem);
                i.putExtra("mobileNo", getArguments().getString("mobileNo"));
                i.putExtra("isFromPending", true);
                i.putExtra("payeeJsonData", fetchBillModel.getPayeeDataJson());
                startActivity(i);
            }
            else{
                // Any other status opens fetch-and-pay, carrying the whole payload as JSON along
                // with its reference id and icon URL.
                String strinfo = new Gson().toJson(fetchBillModel);
                Intent intent = new Intent(mActivity, FetchBillandPayActivity.class);
                intent.putExtra("fetchBillModel",strinfo);
                intent.putExtra("fetchBillRefId",fetchBillModel.getReferenceId());
                intent.putExtra("billerIcon",fetchBillModel.getBillerUrl());
                // A non-empty payment mode from the biller record wins; an empty one, for example
                // when no biller matched, falls back to the payload's own transaction payment
                // mode.
                if(paymentMode != null && paymentMode.length() > 0){
                    intent.putExtra("paymentmode",paymentMode);
                }
                else{
                    intent.putExtra("paymentmode",fetchBillModel.getTransPaymentMode());
                }

                intent.putExtra("customerMobile",fetchBillModel.getPayeeMobileNo());
                // Only the first dynamic field is passed on; an empty list throws, so no screen
                // opens, though the dialog is still dismissed.
                intent.putExtra("mParamaterName",fetchBillModel.getDynamicFields().get(0).getParamName());
                intent.putExtra("mParamaterValue",fetchBillModel.getDynamicFields().get(0).getParamValue());
                intent.putExtra("prefetchBill",true);
                mActivity.startActivity(intent);
            }

        }catch (Exception exe){
            Crashlytics.logException(exe);
        }
        // Sits outside the try so the dialog closes whether or not a screen was started.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; the listener acts on
        // ACTION_UP only, so one back press dismisses once, and returning true consumes the event.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    try{
                        dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Without a dialog there is no window to size, so styling is skipped.
            if (getDialog() == null) {
                return;
            }

            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            // Width is the full screen width (factor 1.0, so 1080 px stays 1080) and height wraps
            // the content.
            getDialog().getWindow().setLayout((int) (width * 1.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                // Gravity and animation are set in separate try blocks so that a failure in one
                // still lets the other apply.
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
