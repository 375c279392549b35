/*
 * Shows a sender's beneficiary list in a RecyclerView and runs the actions a tap on a row starts:
 * deleting or adding a beneficiary, OTP verification, account verification and opening the
 * money-transfer dialog. Rows 0 and 1 are a spacer header and a name row, so beneficiaries start
 * at index 2, and the filter keeps this layout by putting two null entries first. Network calls
 * use AEPSNetworkRequestClass with this adapter as the callback, so each reply comes back to
 * onResult, which branches on the request tag. The OTP flow keeps state across calls: a tap stores
 * beneID, the generate-OTP reply stores verifyCode and the input dialog stores QueryInput.
 * hitVerifyOTPService then sends all three, so generating the OTP has to come before verifying it.
 * Most actions cast the context to YBLSenderActivity or AppCompatActivity and pass the work back
 * to that activity.
 */
package spice.mudra.yblmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.activity.LoginActivity;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;

/**
 * Implements Filterable for searching by name, VolleyResponse to receive network replies, and
 * YBLBeneVerifyInterface so the verification dialog can call back into the adapter.
 */
public class YBLBeneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, VolleyResponse, YBLBeneVerifyDialog.YBLBeneVerifyInterface {
    /**
     * View-type codes. getItemViewType returns them and onCreateViewHolder maps each one to a
     * layout. TYPE_NAME covers the fixed row at position 1 and also any row that has no account
     * number.
     */
    private  static  final int TYPE_NAME = 1;
    private  static  final int TYPE_ITEM = 2;
    /**
     * Never assigned, so it keeps the int default 0. This gives the header row a code that differs
     * from 1 and 2.
     */
    private static int TYPE_HEADER;
    Context activity;
    /**
     * The list currently shown. Each filter publish replaces it with the result list, while orig
     * keeps the list given to the constructor.
     */
    ArrayList<YBLBeneDetails> listBene;
    CheckSenderAdapter mCheckAdapter;
    CheckSenderStatus checkStatus;
    /**
     * Starts as the same list object as listBene. Each search therefore runs over the full
     * constructor list, not over the previous result.
     */
    ArrayList<YBLBeneDetails> orig;
    private TextView tvTitle;
    /**
     * Replaced in the constructor by the sender mobile from the search response, and sent as
     * senderMobile in both OTP requests.
     */
    String mobileNm = "";
    /**
     * Set from the payload of a successful generate-OTP reply and sent back in the verify request.
     * It stays "" until that reply arrives.
     */
    private String verifyCode = "";
    private Dialog otpDialog;
    /**
     * Id of the row tapped last. It is set before any OTP dialog opens, so hitVerifyOTPService
     * sends the matching beneId.
     */
    private String beneID = "";
    /**
     * The OTP text typed into the input dialog, read later by hitVerifyOTPService.
     */
    private String QueryInput;
    NetworkRequestClass request;
    SharedPreferences pref;
    /**
     * Sender search result. Its sender details supply the KYC status, wallet type, limits, name
     * and mobile used when a row is tapped.
     */
    private YBLSenderSearchModel mBeneficiaryListResponse;
    public static int flagSender=0;

    /**
     * Needs a non-null search response that has a payload and sender details, because the sender
     * mobile is read from it at once. listBene and orig start as the same list.
     */
    public YBLBeneListAdapter(Context activity, ArrayList<YBLBeneDetails> listBene,String mobileNm, CheckSenderAdapter mCheckAdapter, YBLSenderSearchModel mBeneficiaryListResponse,CheckSenderStatus check) {
        this.activity=activity;
        this.listBene=listBene;
        this.mCheckAdapter=mCheckAdapter;
        this.checkStatus=check;
        this.orig = listBene;
        this.mBeneficiaryListResponse = mBeneficiaryListResponse;
        this.mobileNm = mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderMobile();
        pref = PreferenceManager.getDefaultSharedPreferences(activity);
        request = new NetworkRequestClass(YBLBeneListAdapter.this,activity);
    }

    /**
     * Sends the OTP-verify request for the tapped row with reqFor "BV". It uses beneID from the
     * row tap, QueryInput from the input dialog and verifyCode from the generate-OTP reply. The
     * reply arrives in onResult under YBL_RESULT_VERIFY_OTP.
     */
    private void hitVerifyOTPService(){
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(activity);
        jsonParams.put("token",CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(activity).getString("client_id", ""));
        jsonParams.put("senderMobile", mobileNm);
        jsonParams.put("reqFor", "BV");
        jsonParams.put("beneId", beneID);
        jsonParams.put("otp", QueryInput);
        jsonParams.put("verifyCode", verifyCode);

        // A new request object is built for each call with this adapter as the callback, so
        // onResult receives the reply and tells it apart by its tag.
        new AEPSNetworkRequestClass(YBLBeneListAdapter.this, activity).makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, jsonParams, Constants.YBL_RESULT_VERIFY_OTP,"");
    }

    /**
     * Shows the OTP entry dialog with the server's message. Confirming with text sends the verify
     * request and closes the dialog. Cancelling sets refreshBene to true, calls the activity's
     * onResume and then closes the dialog.
     */
    private void showInputDialog(String message) {
        try {
            OtpVerifyDialog otpVerifyDialog = new  OtpVerifyDialog(activity);
            otpVerifyDialog.setMessage(message);
            otpVerifyDialog.setCallback((button, input) -> {
                if (button) {
                    try {
                        // Stored before the empty check, so QueryInput holds whatever was typed
                        // even when nothing is sent.
                        QueryInput = input;
                        if (!input.isEmpty()) {
                            hitVerifyOTPService();
                        } else {
                            // keep the dialog open so the OTP can be entered
                            Toast.makeText(activity, "Please enter OTP", Toast.LENGTH_LONG).show();
                            return null;
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                        // If sending throws, the callback also returns before dismiss, so the
                        // dialog stays on screen.
                        return null;
                    }
                    // Reached only after a non-empty OTP has been sent.
                    try{
                        otpVerifyDialog.dismiss();
                    }catch (Exception e){}
                } else {
                    try{
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the flag is already set when onResume runs next.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("refreshBene", true).apply();
                        ((YBLSenderActivity)activity).onResume();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try{
                        otpVerifyDialog.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            otpVerifyDialog.show();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Handles a reply that is not a success. If the code under RESPONSE_CODE_OTP_SERVICE equals
     * LOGOUT_RESPONSE_CODE, the logout alert is shown; confirming it clears two stored values and
     * starts LoginActivity in a new, cleared task. Any other code shows responseDesc. If the code
     * key is missing, getString throws, the exception is logged and no alert appears.
     */
    private void userErrorResponse(JSONObject testObject){
        try{
            if(testObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                AlertManagerKt.showAlertDialog(activity, "", activity.getResources().getString(R.string.logout_message), () -> {
                    // commit writes synchronously, so both values are cleared before the login
                    // screen starts.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("test_test", "").commit();
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.CSR_ID, "").commit();
                    Intent mStartActivity = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing activities, so Back
                    // cannot return to this screen after logout.
                    mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((Activity) activity).startActivity(mStartActivity);
                    ((Activity) activity).finish();
                    return null;
                });

            }else {
                AlertManagerKt.showAlertDialog(activity, "", testObject.optString("responseDesc"));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a new Filter on each call that matches beneficiary names against the typed text.
     */
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // The result list. The two leading nulls take positions 0 and 1, so the header and
                // name rows still appear above the matches.
                List<YBLBeneDetails> click = new ArrayList<>();
                try {
                    click.add(null);
                    click.add(null);

                    // Falls back to the current list when orig is null.
                    if (orig == null) {
                        orig = listBene;
                    }

                    // A null constraint leaves results.values null. publishResults then sets
                    // listBene to null, and getItemCount returns 0.
                    if (constraint != null) {
                        if (orig != null && orig.size() > 0) {
                            for (YBLBeneDetails g : orig) {
                                if (g != null) {
                                    // The name is lowercased but the constraint is compared as
                                    // given. For example "ra" matches "Ravi" because "ravi"
                                    // contains "ra". A null name throws; the empty catch swallows
                                    // it and results.values stays unset for that run.
                                    if (g.getBeneName().toLowerCase().contains(constraint.toString())) {
                                        click.add(g);
                                    }
                                }
                            }
                        }

                        // With no matches the list still holds the two nulls, so its size is 2.
                        results.values = click;
                    }

                } catch (Exception e) {
                }

                return results;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // The result replaces listBene, while orig keeps the full list for the next
                    // search.
                    listBene = (ArrayList<YBLBeneDetails>) results.values;
                    // A non-null result always holds at least the two placeholders, so VISIBLE is
                    // sent for it; GONE is sent only for a null result.
                    if (mCheckAdapter != null && listBene != null && listBene.size() > 0) {
                        mCheckAdapter.onSenderData(View.VISIBLE);
                    } else {
                        mCheckAdapter.onSenderData(View.GONE);
                    }
                    // Redraws everything, since the result can differ in length and content from
                    // the previous list.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }


        };
    }



    /**
     * Counts every entry of listBene, including the two null placeholders that a filter result
     * starts with.
     */
    @Override
    public int getItemCount() {
        try {
            if (listBene != null) {
                return listBene.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Position 0 is always the header and position 1 always a name row. From index 2, an entry
     * with a non-empty account number is a beneficiary card and one without is a section heading.
     * For example, an entry at index 4 with beneAccNo "" is drawn as a heading that shows its
     * beneName.
     */
    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position))
            return TYPE_HEADER;
        if (position == 1)
            return TYPE_NAME;

        // From index 2 on, entries are read from listBene and must be non-null; only the two
        // leading entries may be null.
        YBLBeneDetails naw = listBene.get(position);
        if (naw.getBeneAccNo() != null && naw.getBeneAccNo().length() > 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_NAME;
        }
    }
    /**
     * Binds beneficiary cards and section headings; the header at 0 and the name row at 1 get no
     * data. The click listeners keep the position they were bound with and read listBene at that
     * index when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof CategoryViewHolder) {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                // Capitalises the first letter and lowercases the rest, for example "rAVI kumar"
                // becomes "Ravi kumar". An empty or null name shows as empty text.
                String beneName = listBene.get(position).getBeneName();
                categoryViewHolder.name.setText(beneName == null || beneName.isEmpty() ? "" : beneName.substring(0, 1).toUpperCase() + beneName.substring(1).toLowerCase());
                categoryViewHolder.number.setText(" " + listBene.get(position).getBeneAccNo());
                categoryViewHolder.paymentType.setText(listBene.get(position).getBankIfsc());
                // The avatar letter comes from the name already formatted above, so it is the
                // capital first letter, or empty for an empty name.
                categoryViewHolder.textFirstLetter.setText(categoryViewHolder.name.getText().length() == 0 ? "" : categoryViewHolder.name.getText().toString().substring(0, 1));
                categoryViewHolder.textFirstLetter.setAllCaps(true);
                // Made visible for every card here and hidden again below for rows whose source is
                // not YBL. A recycled view may still carry the state of a previous row, so both
                // cases are set each time.
                categoryViewHolder.beneStatus.setVisibility(View.VISIBLE);
                // getImageBackground supplies the drawable resource id used behind the avatar
                // letter.
                categoryViewHolder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());

                // Only "YBL"-sourced beneficiaries get a verified or unverified badge. Any other
                // isBeneVerified value clears the badge.
                if (listBene.get(position).getBeneSource().equalsIgnoreCase("YBL")) {
                    // isBeneVerified is compared as text. A null value throws and the outer catch
                    // logs it, which leaves the rest of the card, including its click listeners,
                    // unbound.
                    if (listBene.get(position).getIsBeneVerified().equalsIgnoreCase("true")) {
                        categoryViewHolder.beneStatus.setImageResource(R.drawable.verify_bene);
                    } else if (listBene.get(position).getIsBeneVerified().equalsIgnoreCase("false")) {
                        categoryViewHolder.beneStatus.setImageResource(R.drawable.non_veri);
                    } else {
                        categoryViewHolder.beneStatus.setImageDrawable(null);
                    }
                }

                // Picks the action button by source: YBL rows get a grey delete button, and other
                // rows get a blue add button with the status badge hidden.
                try {
                    if (listBene.get(position).getBeneSource().equalsIgnoreCase("YBL")) {
                        categoryViewHolder.textActDeact.setText(R.string.delete);
                        categoryViewHolder.textActDeact.setTextColor(activity.getResources().getColor(R.color.grey));
                        categoryViewHolder.textActDeact.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sender_search_drawable));
                        categoryViewHolder.activateDeactivateFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.full_grey));
                    } else {
                        categoryViewHolder.beneStatus.setVisibility(View.GONE);
                        categoryViewHolder.textActDeact.setText(R.string.add_);
                        categoryViewHolder.textActDeact.setTextColor(activity.getResources().getColor(R.color.white));
                        categoryViewHolder.textActDeact.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue_change_drawable));
                        categoryViewHolder.activateDeactivateFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue_change_drawable));
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                // Asks for confirmation before acting. The title, message and action are chosen at
                // tap time from the row's source, and only a positive answer calls the activity.
                categoryViewHolder.textActDeact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msgtitle;
                        String message;
                        boolean isDelete;
                        if(listBene.get(position).getBeneSource().equalsIgnoreCase("YBL")){
                            msgtitle = activity.getString(R.string.del_bene);
                            message = activity.getString(R.string.want_to_del_bene) +" "+listBene.get(position).getBeneName()+ " " + activity.getString(R.string.del_bene_list);
                            isDelete = true;
                        }else {
                            msgtitle = activity.getString(R.string.add_bene);
                            message = activity.getString(R.string.add_ybl_bene) +" "+listBene.get(position).getBeneName()+ " " + activity.getString(R.string.in_bene_list);
                            isDelete =false;
                        }
                        AlertManagerKt.showAlertDialog(activity,msgtitle,message, activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.dialog_cancel), flag-> {
                            if(flag) {
                                try{
                                    // Deletion passes only the beneficiary id, while adding passes
                                    // the whole YBLBeneDetails object.
                                    if(isDelete){
                                        ((YBLSenderActivity)activity).callBeneDeletion(listBene.get(position).getBeneId());
                                    }else{
                                        ((YBLSenderActivity)activity).addYBLBene(listBene.get(position));
                                    }
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });
                    }
                });


                categoryViewHolder.letterBackImage.setTag(listBene.get(position));
                // Sends a tap on a row that is not a suggested beneficiary to one of four
                // outcomes, tested in this order. KYC status "PROCESSING" with mandate flag "m"
                // shows a notice. An otpVerified value other than "true" offers an OTP.
                // isBeneVerified "false" offers account verification. Anything else opens money
                // transfer directly. Suggested rows do nothing on tap.
                categoryViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        try {
                            if (!listBene.get(position).isSuggestedBene()) {

                                YBLBeneDetails beneDetailRequested = listBene.get(position);
                                String otpVerified = listBene.get(position).getOtpVerified();
                                String isBeneVerified = listBene.get(position).getIsBeneVerified();
                                // Kept in the field because the OTP verify request, sent later
                                // from another callback, reads beneID.
                                beneID = listBene.get(position).getBeneId();
                                if (mBeneficiaryListResponse.getPayload().getSenderDetails().getKycStatus().equalsIgnoreCase("PROCESSING")
                                        && PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_rbi_mandate_flag", "") != null && PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_rbi_mandate_flag", "").equalsIgnoreCase("m")) {
                                    try {
                                        AlertManagerKt.showAlertDialog(activity, "", activity.getString(R.string.verification_under_process));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else if (!otpVerified.equalsIgnoreCase("true")) {


                                    try {
                                        // otpDialog is a field, so a later tap replaces it, and
                                        // the button listeners dismiss whichever dialog the field
                                        // holds when they run.
                                        otpDialog = new Dialog(activity, R.style.ConfirmDialog);
                                        otpDialog.setCancelable(true);
                                        otpDialog.getWindow().setGravity(Gravity.CENTER);
                                        // requestWindowFeature comes before setContentView because
                                        // Android requires window features to be requested before
                                        // content is added.
                                        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        otpDialog.setContentView(R.layout.verify_adddition_bene);
                                        Button money_transfer = otpDialog.findViewById(R.id.transfer_money);
                                        Button verifyAccount = otpDialog.findViewById(R.id.verify_account);


                                        TextView verify_text = otpDialog.findViewById(R.id.text);
                                        TextView subHeading = otpDialog.findViewById(R.id.sub_heading);
                                        subHeading.setVisibility(View.VISIBLE);
                                        // This dialog only sends an OTP, so the transfer button is
                                        // hidden.
                                        money_transfer.setVisibility(View.GONE);

                                        verify_text.setText(R.string.otp_sender_verify);
                                        subHeading.setText(R.string.otp_sender_subtitle);
                                        verifyAccount.setText(R.string.send_otp);

                                        // Dismisses the dialog, then requests an OTP with reqFor
                                        // "BV". The reply arrives in onResult under
                                        // YBL_RESULT_GENERATE_OTP, which opens the input dialog.
                                        verifyAccount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    otpDialog.dismiss();
                                                } catch (Exception e) {
                                                    try {
                                                        Crashlytics.logException(e);
                                                    } catch (Exception r) {
                                                        Crashlytics.logException(r);
                                                        return;
                                                    }

                                                }

                                                // Runs even when dismissing failed, because that
                                                // exception is only logged.
                                                try {
                                                    HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(activity);
                                                    jsonParams.put("token", CommonUtility.getAuth());
                                                    jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""));
                                                    jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(activity).getString("client_id", ""));
                                                    jsonParams.put("senderMobile", mobileNm);
                                                    jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_agent_id", ""));
                                                    jsonParams.put("reqFor", "BV");
                                                    new AEPSNetworkRequestClass(YBLBeneListAdapter.this, activity).makePostRequestObjetMap(Constants.YBL_GENERATE_OTP, true, jsonParams, Constants.YBL_RESULT_GENERATE_OTP,"");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });

                                        otpDialog.show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else if (isBeneVerified.equalsIgnoreCase("false")) {
                                    try {
                                        otpDialog = new Dialog(activity, R.style.ConfirmDialog);
                                        otpDialog.setCancelable(true);
                                        otpDialog.getWindow().setGravity(Gravity.CENTER);
                                        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        otpDialog.setContentView(R.layout.verify_adddition_bene);
                                        Button money_transfer = otpDialog.findViewById(R.id.transfer_money);
                                        Button verifyAccount = otpDialog.findViewById(R.id.verify_account);
                                        TextView verify_text = otpDialog.findViewById(R.id.text);
                                        // Reached only when isBeneVerified is "false", so the
                                        // verify button is shown.
                                        if (isBeneVerified.equalsIgnoreCase("false")) {
                                            verifyAccount.setVisibility(View.VISIBLE);
                                        } else {
                                            verifyAccount.setVisibility(View.GONE);
                                        }


                                        verifyAccount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    otpDialog.dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    // The adapter is passed in as the
                                                    // YBLBeneVerifyInterface, and its
                                                    // yblBeneVerifyListener calls the activity's
                                                    // onResume.
                                                    YBLBeneVerifyDialog yblBeneVerifyDialog = new YBLBeneVerifyDialog(YBLBeneListAdapter.this, true, false, false);
                                                    Bundle bundle = new Bundle();
                                                    // Gson turns the row into JSON so the dialog
                                                    // receives it as a string argument.
                                                    bundle.putString("beneDetail", new Gson().toJson(listBene.get(position)));
                                                    bundle.putString("senderMobile", mobileNm);
                                                    bundle.putString("kycType", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderWalletType());
                                                    yblBeneVerifyDialog.setArguments(bundle);
                                                    yblBeneVerifyDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "fragmentDialog");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                            }
                                        });

                                        // Lets the user transfer without verifying the account
                                        // first. It builds the same arguments as the
                                        // direct-transfer branch below.
                                        money_transfer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    otpDialog.dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    // beneDetailRequested was captured at tap time, so
                                                    // the arguments describe the tapped row even though
                                                    // this code runs later.
                                                    YBLMoneyTransferDialog yblMoneyTransferDialog = new YBLMoneyTransferDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("beneid", beneDetailRequested.getBeneId());
                                                    bundle.putString("beneifsc", beneDetailRequested.getBankIfsc());
                                                    bundle.putString("beneacc", beneDetailRequested.getBeneAccNo());
                                                    bundle.putString("benename", beneDetailRequested.getBeneName());
                                                    bundle.putString("bankName", beneDetailRequested.getBankName());
                                                    // senderLimit and monthLimitLeft both take the value
                                                    // of getMonTfLimitLeft.
                                                    bundle.putString("senderLimit", mBeneficiaryListResponse.getPayload().getSenderDetails().getMonTfLimitLeft());
                                                    bundle.putString("pancardstatus", mBeneficiaryListResponse.getPayload().getSenderDetails().getPanCardStatus());
                                                    bundle.putString("monthLimitLeft", mBeneficiaryListResponse.getPayload().getSenderDetails().getMonTfLimitLeft());
                                                    bundle.putString("benemobno", beneDetailRequested.getBeneMobNo());
                                                    // mobile comes from the static
                                                    // YBLSenderActivity.mobile, while senderMobile below
                                                    // comes from the search response.
                                                    bundle.putString("mobile", YBLSenderActivity.mobile);
                                                    bundle.putString("senderName", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderName());
                                                    bundle.putString("wallet_type", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderWalletType());
                                                    bundle.putString("senderMobile", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderMobile());
                                                    yblMoneyTransferDialog.setArguments(bundle);
                                                    yblMoneyTransferDialog.show(((YBLSenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                            }
                                        });
                                        otpDialog.show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // Rows whose OTP and account are both verified skip the
                                    // intermediate dialog and open the transfer dialog at once
                                    // with the same arguments.
                                    try {
                                        YBLMoneyTransferDialog yblMoneyTransferDialog = new YBLMoneyTransferDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("beneid", beneDetailRequested.getBeneId());
                                        bundle.putString("beneifsc", beneDetailRequested.getBankIfsc());
                                        bundle.putString("beneacc", beneDetailRequested.getBeneAccNo());
                                        bundle.putString("benename", beneDetailRequested.getBeneName());
                                        bundle.putString("bankName", beneDetailRequested.getBankName());
                                        bundle.putString("senderLimit", mBeneficiaryListResponse.getPayload().getSenderDetails().getMonTfLimitLeft());
                                        bundle.putString("pancardstatus", mBeneficiaryListResponse.getPayload().getSenderDetails().getPanCardStatus());
                                        bundle.putString("monthLimitLeft", mBeneficiaryListResponse.getPayload().getSenderDetails().getMonTfLimitLeft());
                                        bundle.putString("benemobno", beneDetailRequested.getBeneMobNo());
                                        bundle.putString("mobile", YBLSenderActivity.mobile);
                                        bundle.putString("senderName", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderName());
                                        bundle.putString("wallet_type", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderWalletType());
                                        bundle.putString("senderMobile", mBeneficiaryListResponse.getPayload().getSenderDetails().getSenderMobile());
                                        yblMoneyTransferDialog.setArguments(bundle);
                                        yblMoneyTransferDialog.show(((YBLSenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });
            } else if (holder instanceof VHName && position != 0 && position != 1) {
                VHName vhName = (VHName) holder;
                vhName.header.setVisibility(View.VISIBLE);
                vhName.view1.setVisibility(View.VISIBLE);
                vhName.header.setText(listBene.get(position).getBeneName());
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }


    }


    /**
     * Maps each view-type code to a layout: TYPE_ITEM to a beneficiary card, TYPE_HEADER (0) to a
     * spacer and TYPE_NAME to a name row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_list_item, parent, false);
            return new CategoryViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bene_spacing, parent, false);
            return new VHHeader(view);
        }

        else if (viewType == TYPE_NAME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_name, parent, false);
            return new VHName(view);
        }
        return null;
    }

    /**
     * Holds the views of one beneficiary card. They are looked up once per inflated view, so
     * binding does not search the layout again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView number;
        TextView paymentType;
        TextView textFirstLetter;
        ImageView letterBackImage;
        ImageView beneStatus;
        RelativeLayout item_layout;
        FrameLayout activateDeactivateFrame;
        TextView textActDeact;
        public CategoryViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            number = view.findViewById(R.id.phonenum);
            paymentType = view.findViewById(R.id.transfertype);
            textFirstLetter = view.findViewById(R.id.text_first);
            letterBackImage = view.findViewById(R.id.letterBackImage);
            beneStatus = view.findViewById(R.id.beneStatus);
            item_layout = view.findViewById(R.id.item_layout);
            activateDeactivateFrame = view.findViewById(R.id.activate_deactivate);
            textActDeact = view.findViewById(R.id.text_act_deact);
        }
    }


    /**
     * Holds the spacer row shown at position 0; nothing is bound to it.
     */
    public class VHHeader extends RecyclerView.ViewHolder {
        View header ;

        public VHHeader(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.view_header);

        }
    }

    /**
     * Holds the name row used at position 1 and for section headings. header receives the text,
     * and view1 is made visible when the row is bound.
     */
    public class VHName extends RecyclerView.ViewHolder {
        TextView header;
        View view1;

        public VHName(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.favSender);
            view1 = itemView.findViewById(R.id.view);
        }
    }



    /**
     * Receives the replies to both OTP requests and tells them apart by tag. A generate success
     * reads verifyCode from the payload and opens the input dialog. A verify success sets
     * refreshBene and calls the activity's onResume. Any other status goes to userErrorResponse. A
     * reply that is not valid JSON is logged, and nothing else happens.
     */
    @Override
    public void onResult(String result, String tag) {
        try {
            JSONObject testObject = new JSONObject(result);
            String responseCode = testObject.optString("responseCode");
            String responseStatus = testObject.optString("responseStatus");
            if (tag.equalsIgnoreCase(Constants.YBL_RESULT_GENERATE_OTP)) {
                try {
                    String message = testObject.optString("responseDesc");

                    if (responseStatus.equalsIgnoreCase("SU")) {
                        // payload is read with optString, which returns a nested object as text,
                        // and is then parsed again. A missing payload gives "", the parse throws,
                        // and no input dialog opens.
                        JSONObject jsonObject = new JSONObject(testObject.optString("payload"));
                        verifyCode = jsonObject.optString("verifyCode");
                        showInputDialog(message);
                    } else {
                        userErrorResponse(testObject);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (tag.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
                try {
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        try{
                            // commit writes before it returns, so the flag is stored before
                            // onResume runs.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("refreshBene", true).commit();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        ((YBLSenderActivity)activity).onResume();
                    } else {
                        userErrorResponse(testObject);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Called through YBLBeneVerifyInterface. It calls the host activity's onResume, which requires
     * the context to be a YBLSenderActivity.
     */
    @Override
    public void yblBeneVerifyListener() {
        ((YBLSenderActivity)activity).onResume();
    }
}
