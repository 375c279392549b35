/*
 * Shows a sender's beneficiaries in a RecyclerView. Rows 0 and 1 are fixed header and label slots,
 * rows with an account number are beneficiary cards, and rows without one are section labels.
 * Tapping a card branches on the sender's KYC state and on the beneficiary's status and validation
 * flags: it may show a notice, ask to send an OTP, offer verification or transfer, or open the
 * money transfer dialog directly. The OTP path is a chain: the send button posts a generate
 * request, onResult opens the OTP input, hitVerifyOTPService posts the code, and onResult asks the
 * host activity to refresh. The bene id, account and name saved from the last tap, plus the typed
 * OTP, are the state shared across that chain, and getFilter narrows the shown list by name while
 * orig keeps the full one.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.newdmt.RKBYBLBeneDetails;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

/**
 * Acts as the callback for its own network requests and for the verify dialog it opens. Replies
 * come back through onResult, and dialog completion comes back through yblBeneVerifyListener.
 * Several paths cast the context to RKBYBLSenderActivity or AppCompatActivity, so the adapter must
 * be built with such an activity.
 */
public class RKBYBLBeneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, VolleyResponse, RKBYBLBeneVerifyDialog.YBLBeneVerifyInterface {

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder. A card needs a
     * non-empty account number. Position 1 and any row without an account number use TYPE_NAME.
     */
    private final static int TYPE_ITEM = 2;
    private static final int TYPE_NAME = 1;
    /**
     * Used only for position 0, which is drawn as the spacing row and is never bound to data.
     */
    private static int TYPE_HEADER = 0;
    CheckSenderAdapter mCheckAdapter;
    CheckSenderStatus checkStatus;
    private TextView tvTitle;
    /**
     * OTP typed into the input dialog. showInputDialog sets it just before hitVerifyOTPService
     * sends it as the verification code.
     */
    private String QueryInput;
    /**
     * Dialog from the most recent card tap. Each tap builds a new one and stores it here, so the
     * static getter and the button handlers act on whichever dialog was stored last.
     */
    private Dialog otpDialog;
    public static int flagSender;
    /**
     * Copied from the payload in the constructor and sent with the OTP requests and the verify
     * dialog arguments.
     */
    String mobileNm = "";
    String senderName = "";
    Context activity;
    NetworkRequestClass request;
    /**
     * Set from the tapped beneficiary on every card tap. The generate-OTP request reads all three,
     * and hitVerifyOTPService later reads beneID, so verification targets the beneficiary tapped
     * last.
     */
    private String verifyCode = "", beneID = "", beneAccount = "", beneName = "";
    SharedPreferences pref;
    /**
     * Rows currently shown. Each filter result replaces it, and every filter result starts with
     * two null placeholders for the header and label slots.
     */
    ArrayList<RKBYBLBeneDetails> listBene;
    /**
     * Full list kept across filtering. It starts as the same list object as listBene, and filtered
     * lists hold the same item objects, so status changes made through listBene also show here.
     */
    ArrayList<RKBYBLBeneDetails> orig;

    /**
     * Sender search response whose payload supplies the sender id, limits, KYC values and wallet
     * type used when building requests and dialog arguments.
     */
    private RBKYBLSenderSearchModel mBeneficiaryListResponse;

    /**
     * The response must carry a payload, because the sender mobile and name are read from it
     * immediately. A null payload throws here, before any row can be shown.
     */
    public RKBYBLBeneListAdapter(Context activity, ArrayList<RKBYBLBeneDetails> listBene, String sendermobile, CheckSenderAdapter adapter, RBKYBLSenderSearchModel beneficiaryListResponse, CheckSenderStatus checkSenderStatus) {
        this.activity = activity;
        this.listBene = listBene;
        this.mCheckAdapter = adapter;
        this.checkStatus = checkSenderStatus;
        orig = listBene;
        mBeneficiaryListResponse = beneficiaryListResponse;
        mobileNm = beneficiaryListResponse.getPayload().getSenderMobile();
        senderName=beneficiaryListResponse.getPayload().getSn();
        pref = PreferenceManager.getDefaultSharedPreferences(activity);
        request = new NetworkRequestClass(this, activity);
    }

    /**
     * Static accessors that the anonymous click listeners use, through RKBYBLBeneListAdapter.this,
     * to reach this adapter's response and its last dialog.
     */
    public static RBKYBLSenderSearchModel getBeneficiaryListResponse(RKBYBLBeneListAdapter adapter) {
        return adapter.mBeneficiaryListResponse;
    }

    public static Dialog getOtpDialog(RKBYBLBeneListAdapter adapter) {
        return adapter.otpDialog;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows. publishResults leaves listBene null when filtering
        // produced no values.
        int count = 0;
        try {
            if (listBene != null) {
                count = listBene.size();
            }

        } catch (Exception ex) {

        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 and 1 never read the list, so the null placeholders there are never
        // dereferenced. From position 2 on, the item's account number decides the type. For
        // example, an item at position 4 with account "" returns TYPE_NAME and is drawn as a label
        // row.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_NAME;
        } else {
            RKBYBLBeneDetails data = listBene.get(position);
            if (data.getBeneAccNo() != null && data.getBeneAccNo().length() > 0)
                return TYPE_ITEM;
            else {
                return TYPE_NAME;
            }


        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // Cards bind the full beneficiary, label rows bind only the name, and VHHeader rows
            // get no binding.
            if (holder instanceof CategoryViewHolder) {

                try {
                    // When a bank-side name is present, it overwrites the stored bene name. This
                    // writes into the shared model object, so the filter, the dialogs and the
                    // requests made after this bind all see the bank-side name.
                    if (this.listBene.get(position).getBeneBankName() != null && !this.listBene.get(position).getBeneBankName().equalsIgnoreCase("")) {
                        this.listBene.get(position).setBeneName(this.listBene.get(position).getBeneBankName());
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);

                }


                CategoryViewHolder categoryViewHolder = ((CategoryViewHolder) holder);
                // Title-cases the name as one word, so "rAVI KUMAR" shows as "Ravi kumar". An
                // empty or null name shows as empty text.
                String name = this.listBene.get(position).getBeneName();
                categoryViewHolder.name.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
                categoryViewHolder.number.setText(" " + this.listBene.get(position).getBeneAccNo());
                categoryViewHolder.paymentType.setText(this.listBene.get(position).getBankIfsc());

                // The initial is taken from the already cased name text. An empty name therefore
                // gives an empty initial instead of failing on substring.
                categoryViewHolder.textFirstLetter.setText(categoryViewHolder.name.getText().length() == 0 ? "" : categoryViewHolder.name.getText().toString().substring(0, 1));
                categoryViewHolder.textFirstLetter.setAllCaps(true);
                categoryViewHolder.beneStatus.setVisibility(View.VISIBLE);
                // The avatar background resource comes from each item, so a recycled view always
                // gets the image of the row it now shows.
                categoryViewHolder.letterBackImage.setImageResource(this.listBene.get(position).getImageBackground());

                try {
                    // "1" shows the verified badge and "0" the unverified one. Any other value
                    // clears the badge.
                    if (this.listBene.get(position).getBeneBankValidateStatus().equalsIgnoreCase("1")) {

                        categoryViewHolder.beneStatus.setImageResource(R.drawable.verify_bene);
                    } else if (this.listBene.get(position).getBeneBankValidateStatus().equalsIgnoreCase("0")) {

                        categoryViewHolder.beneStatus.setImageResource(R.drawable.non_veri);
                    } else {
                        categoryViewHolder.beneStatus.setImageDrawable(null);
                    }
                } catch (Exception ex) {
                    // A null validate status throws on the first equalsIgnoreCase. The catch logs
                    // it and the badge keeps the image the recycled view last had.
                    Crashlytics.logException(ex);

                }

                try {
                    // Status "1" marks an active row, so the button offers deactivate. A null
                    // status or any other value offers activate. Colours and backgrounds are the
                    // same in both states.
                    if (this.listBene.get(position).getBeneActiveDeactiveStatus() != null && this.listBene.get(position).getBeneActiveDeactiveStatus().equalsIgnoreCase("1")) {
                        categoryViewHolder.textActDeact.setText(R.string.deactivate);
                    } else {
                        categoryViewHolder.textActDeact.setText(R.string.activate);
                    }
                    categoryViewHolder.textActDeact.setTextColor(activity.getResources().getColor(R.color.grey));
                    categoryViewHolder.textActDeact.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sender_search_drawable));

                    categoryViewHolder.activateDeactivateFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.full_grey));

                } catch (Exception ex) {
                    Crashlytics.logException(ex);

                }


                ((CategoryViewHolder) holder).textActDeact.setOnClickListener(v -> {
                    // The status is read again at click time, with trim, so the choice reflects
                    // changes made through updatedItem after binding. The position used is the one
                    // captured when the row was bound.
                    if (listBene.get(position).getBeneActiveDeactiveStatus() != null && listBene.get(position).getBeneActiveDeactiveStatus().trim().equalsIgnoreCase("1")) {
                        try {
                            MudraApplication.setGoogleEvent("YBL beni to deactivate clicked", "clicked", "YBL beni to deactivate clicked");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // Confirming passes the item and its position to the host activity, which
                        // can report the new status back through updatedItem. Cancelling does
                        // nothing.
                        AlertManagerKt.showAlertDialog(activity, activity.getResources().getString(R.string.deactivate_bene), Html.fromHtml(activity.getResources().getString(R.string.do_you_want_deactivate) + "<b>" + listBene.get(position).getBeneName() + "</b>" + activity.getResources().getString(R.string.from_bene_list)), activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.dialog_cancel), confirmed -> {
                            if (confirmed) {
                                try {
                                    MudraApplication.setGoogleEvent("YBL beni to deactivate api hit", "clicked", "BL beni to deactivate api hit");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                ((RKBYBLSenderActivity) activity).callBeneDeactivate(listBene.get(position), position);
                            }
                            // The alert callback type expects a return value, so each branch
                            // returns null.
                            return null;
                        });
                    } else {
                        try {
                            MudraApplication.setGoogleEvent("YBL beni to activate clicked", "clicked", "YBL beni to activate clicked");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        AlertManagerKt.showAlertDialog(activity, activity.getResources().getString(R.string.activate_bene), Html.fromHtml(activity.getResources().getString(R.string.do_you_want_activate) + "<b>" + listBene.get(position).getBeneName() + "</b>" + activity.getResources().getString(R.string.from_bene_list)), activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.dialog_cancel), confirmed -> {
                            if (confirmed) {
                                try {
                                    MudraApplication.setGoogleEvent("YBL beni to activate api hit", "clicked", "BL beni to activate api hit");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                ((RKBYBLSenderActivity) activity).callBeneActivate(listBene.get(position), position);
                            }
                            return null;
                        });
                    }


                });


                categoryViewHolder.letterBackImage.setTag(listBene.get(position));
                categoryViewHolder.item_layout.setOnClickListener(v -> {
                    try {
                        MudraApplication.setGoogleEvent("YBL beni Clicked", "clicked", "YBL beni Clicked");

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // Only rows whose active status is non-null and not "0" respond to a tap. A
                    // deactivated row ignores it.
                    if (listBene.get(position).getBeneActiveDeactiveStatus() != null && !listBene.get(position).getBeneActiveDeactiveStatus().trim().equalsIgnoreCase("0")) {
                        try {


                            // The item is captured here for the transfer handlers. The id, account
                            // and name also go into fields so the OTP requests, which run after
                            // this listener returns, can use them.
                            final RKBYBLBeneDetails beneDetail = listBene.get(position);
                            String beneStatus = listBene.get(position).getBeneStatus();
                            String isBeneVerified = listBene.get(position).getBeneBankValidateStatus();
                            beneID = listBene.get(position).getBeneId();
                            beneAccount = listBene.get(position).getBeneAccNo();
                            beneName = listBene.get(position).getBeneName();
                            // When the sender's KYC description is "PROCESSING" and the stored
                            // mandate flag is "m", the tap only shows a notice. A null KYC
                            // description throws here, and the outer catch logs it.
                            if (mBeneficiaryListResponse.getPayload().getKycDesc().equalsIgnoreCase("PROCESSING") && PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_rbi_mandate_flag", "") != null && PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_rbi_mandate_flag", "").equalsIgnoreCase("m")) {

                                try {

                                    AlertManagerKt.showAlertDialog(activity, "", activity.getString(R.string.verification_under_process));

                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }


                            } else if (!beneStatus.equalsIgnoreCase("1")) {
                                // A bene status other than "1" leads to OTP verification of the
                                // beneficiary. A null bene status throws on equalsIgnoreCase
                                // first, and the outer catch logs it, so no dialog opens.
                                try {

                                    otpDialog = new Dialog(activity, R.style.ConfirmDialog);
                                    otpDialog.setCancelable(true);
                                    otpDialog.getWindow().setGravity(Gravity.CENTER);
                                    // Android requires requestWindowFeature before setContentView,
                                    // so this order must be kept.
                                    otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    otpDialog.setContentView(R.layout.verify_adddition_bene);
                                    Button transferBtn = otpDialog.findViewById(R.id.transfer_money);
                                    Button verifyAccount = otpDialog.findViewById(R.id.verify_account);
                                    TextView text = otpDialog.findViewById(R.id.text);
                                    TextView sub_heading = otpDialog.findViewById(R.id.sub_heading);
                                    sub_heading.setVisibility(View.VISIBLE);
                                    // The transfer button is hidden, which leaves sending the OTP
                                    // as the only action in this dialog.
                                    transferBtn.setVisibility(View.GONE);
                                    text.setText(R.string.otp_sender_verify);
                                    sub_heading.setText(R.string.otp_sender_subtitle);
                                    verifyAccount.setText(R.string.send_otp);
                                    verifyAccount.setOnClickListener(v1 -> {
                                        try {
                                            // The prompt is closed before the request, so a
                                            // failing request leaves no dialog open.
                                            otpDialog.dismiss();

                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);

                                        }
                                        try {
                                            try {
                                                MudraApplication.setGoogleEvent("YBL beni verify clicked", "clicked", "YBL beni verify clicked");
                                            } catch (Exception ex) {
                                                Crashlytics.logException(ex);
                                            }

                                            // Builds the generate-OTP body from the base
                                            // parameters, the auth token and the stored agent and
                                            // client ids, plus the sender and the three fields
                                            // saved from this tap. Missing preferences are sent as
                                            // empty strings.
                                            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(activity);
                                            jsonParams.put("token", CommonUtility.getAuth());
                                            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""));
                                            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(activity).getString("client_id", ""));
                                            jsonParams.put("senderMobile", mobileNm);
                                            jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_agent_id", ""));
                                            jsonParams.put("reqFor", "BV");
                                            jsonParams.put("beneId", beneID);
                                            jsonParams.put("beneAccont", beneAccount);
                                            jsonParams.put("beneName", beneName);
                                            jsonParams.put("senderId", mBeneficiaryListResponse.getPayload().getSenderId());
                                            // This adapter is the callback. The reply arrives in
                                            // onResult under YBL_RKB_RESULT_GENERATE_OTP and, on
                                            // success, opens the OTP input dialog.
                                            AEPSNetworkRequestClass aepsRequests = new AEPSNetworkRequestClass(this, activity);
                                            aepsRequests.makePostRequestObjetMap(Constants.YBL_RKB_GENERATE_OTP, true, jsonParams, Constants.YBL_RKB_RESULT_GENERATE_OTP, "");
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);

                                        }
                                    });
                                    otpDialog.show();


                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);

                                }

                            } else {
                                // For an active beneficiary whose validate status is null or "0",
                                // the dialog offers a transfer. It also offers verification when
                                // the status is "0".
                                if (isBeneVerified == null || isBeneVerified.equalsIgnoreCase("0")) {
                                    try {

                                        otpDialog = new Dialog(activity, R.style.ConfirmDialog);
                                        otpDialog.setCancelable(true);
                                        otpDialog.getWindow().setGravity(Gravity.CENTER);
                                        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        otpDialog.setContentView(R.layout.verify_adddition_bene);
                                        Button transferBtn = otpDialog.findViewById(R.id.transfer_money);
                                        Button verifyAccount = otpDialog.findViewById(R.id.verify_account);
                                        TextView text = otpDialog.findViewById(R.id.text);
                                        // A null status hides the verify button and leaves only
                                        // the transfer choice.
                                        if (isBeneVerified != null && isBeneVerified.equalsIgnoreCase("0")) {

                                            verifyAccount.setVisibility(View.VISIBLE);
                                        } else {
                                            verifyAccount.setVisibility(View.GONE);
                                        }


                                        verifyAccount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // Dismisses the dialog currently held in otpDialog,
                                                    // read through the static getter from inside the
                                                    // anonymous class.
                                                    getOtpDialog(RKBYBLBeneListAdapter.this).dismiss();
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);

                                                }

                                                try {
                                                    MudraApplication.setGoogleEvent("YBL beni verify clicked", "clicked", "YBL beni verify clicked");
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);

                                                }

                                                try {
                                                    // The verify dialog gets this adapter as its
                                                    // listener, so its completion returns through
                                                    // yblBeneVerifyListener. The beneficiary is passed
                                                    // as Gson JSON, built from the list item at click
                                                    // time.
                                                    RKBYBLBeneVerifyDialog addBeneFragment = new RKBYBLBeneVerifyDialog(RKBYBLBeneListAdapter.this, true, false);
                                                    Bundle bundle = new Bundle();
                                                    String jsonBene = new Gson().toJson(listBene.get(position));
                                                    bundle.putString("beneDetail", jsonBene);
                                                    bundle.putString("senderMobile", mobileNm);
                                                    bundle.putString("senderName", senderName);
                                                    bundle.putString("senderId", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderId());
                                                    bundle.putString("kycType", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderWalletType());
                                                    bundle.putString("monTfLimitLeft", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getMonTfFixedLimit());
                                                    bundle.putString("TransactionDone", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getTransactionDone());
                                                    bundle.putString("kycStatus", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getKycStatus());
                                                    bundle.putString("beneStatus", isBeneVerified);
                                                    addBeneFragment.setArguments(bundle);
                                                    // Showing the verify dialog needs the context to be
                                                    // an AppCompatActivity. Any failure here is only
                                                    // logged.
                                                    addBeneFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "fragmentDialog");
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }

                                            }
                                        });
                                        transferBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                try {
                                                    getOtpDialog(RKBYBLBeneListAdapter.this).dismiss();
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);

                                                }
                                                try {
                                                    MudraApplication.setGoogleEvent("YBL send money clicked", "clicked", "YBL send money clicked");


                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);

                                                }

                                                try {
                                                    // The transfer dialog gets beneficiary and sender
                                                    // values as string arguments. The direct-transfer
                                                    // branch below builds the same keys, so the two
                                                    // bundles must be changed together.
                                                    RKBYBLMoneyTransferDialog moneyTransferDialog = new RKBYBLMoneyTransferDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("beneid", beneDetail.getBeneId());
                                                    bundle.putString("beneifsc", beneDetail.getBankIfsc());
                                                    bundle.putString("beneacc", beneDetail.getBeneAccNo());
                                                    bundle.putString("benename", beneDetail.getBeneName());
                                                    bundle.putString("bankName", beneDetail.getBank());
                                                    bundle.putString("senderLimit", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getMonTfFixedLimit());
                                                    bundle.putString("monthLimitLeft", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getAviableLimit());
                                                    bundle.putString("benemobno", beneDetail.getBeneMobNo());
                                                    // The agent mobile comes from a static field of the
                                                    // sender activity, not from the payload.
                                                    bundle.putString("mobile", RKBYBLSenderActivity.mobile);
                                                    bundle.putString("senderName", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSn());
                                                    bundle.putString("wallet_type", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderWalletType());
                                                    bundle.putString("senderMobile", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderMobile());
                                                    bundle.putString("kycStatus", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getKycStatus());
                                                    bundle.putString("beneImpsStatus", beneDetail.getBeneBankValidateStatus());
                                                    bundle.putString("beneStatus", beneDetail.getBeneStatus());
                                                    bundle.putString("beneBankName", beneDetail.getBeneBankName());
                                                    bundle.putString("senderId", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderId());
                                                    bundle.putString("senderStatus", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getRemitterStatus());
                                                    bundle.putString("TransactionDone", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getTransactionDone());
                                                    bundle.putString("eup", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getEup());

                                                    moneyTransferDialog.setArguments(bundle);


                                                    // Needs the context to be an RKBYBLSenderActivity
                                                    // for its fragment manager. The tag reuses the
                                                    // add-bene fragment tag.
                                                    moneyTransferDialog.show(((RKBYBLSenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);

                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                            }
                                        });
                                        otpDialog.show();


                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);

                                    }
                                } else {
                                    // An active beneficiary with any validate status other than
                                    // null or "0" goes straight to the transfer dialog, with no
                                    // intermediate prompt.
                                    try {
                                        RKBYBLMoneyTransferDialog moneyTransferDialog = new RKBYBLMoneyTransferDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("beneid", beneDetail.getBeneId());
                                        bundle.putString("beneifsc", beneDetail.getBankIfsc());
                                        bundle.putString("beneacc", beneDetail.getBeneAccNo());
                                        bundle.putString("benename", beneDetail.getBeneName());
                                        bundle.putString("bankName", beneDetail.getBank());
                                        bundle.putString("senderLimit", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getMonTfFixedLimit());
                                        bundle.putString("monthLimitLeft", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getAviableLimit());
                                        bundle.putString("benemobno", beneDetail.getBeneMobNo());
                                        bundle.putString("mobile", RKBYBLSenderActivity.mobile);
                                        bundle.putString("senderName", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSn());
                                        bundle.putString("wallet_type", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderWalletType());
                                        bundle.putString("senderMobile", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderMobile());
                                        bundle.putString("kycStatus", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getKycStatus());

                                        bundle.putString("beneImpsStatus", beneDetail.getBeneBankValidateStatus());
                                        bundle.putString("beneStatus", beneDetail.getBeneStatus());
                                        bundle.putString("beneBankName", beneDetail.getBeneBankName());
                                        bundle.putString("senderId", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getSenderId());
                                        bundle.putString("senderStatus", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getRemitterStatus());
                                        bundle.putString("TransactionDone", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getTransactionDone());
                                        bundle.putString("eup", getBeneficiaryListResponse(RKBYBLBeneListAdapter.this).getPayload().getEup());

                                        moneyTransferDialog.setArguments(bundle);

// Show DialogFragment


                                        moneyTransferDialog.show(((RKBYBLSenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);

                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);

                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                });
            } else if (holder instanceof VHName) {
                // Positions 0 and 1 keep their layout defaults. Later label rows show the divider
                // and use the item's name as the label text.
                if (position != 0 && position != 1) {
                    VHName VHname = (VHName) holder;
                    (VHname).header.setVisibility(View.VISIBLE);
                    (VHname).view1.setVisibility(View.VISIBLE);
                    (VHname).header.setText(this.listBene.get(position).getBeneName());
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);

        }
    }

    /**
     * Each call returns a new Filter. Filtering runs off the UI thread, and publishResults then
     * swaps listBene on the UI thread.
     */
    public Filter getFilter() {
        return new Filter() {
            //Automatic on background thread
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults oReturn = new FilterResults();
                ArrayList<RKBYBLBeneDetails> results = new ArrayList<>();
                try {
                    // Two null placeholders reserve positions 0 and 1, so matched items start at
                    // position 2, just as in the full list.
                    results.add(null);
                    results.add(null);
                    // If orig was never set, the current list is used as the source.
                    if (orig == null) {
                        orig = listBene;
                    }
                    // A null query leaves values unset, so publishResults empties the list. Any
                    // exception, such as a null bene name, has the same effect, because values is
                    // assigned only after the loop.
                    if (query != null) {
                        if (orig != null && orig.size() > 0) {
                            // Null entries are skipped, which drops orig's own placeholders so the
                            // result has exactly the two added here.
                            for (RKBYBLBeneDetails g : orig) {
                                // Matching is a substring test of the lowercased name against the
                                // query as given, so only a lowercase query can match letters. For
                                // example, names "Ravi" and "Amit" with query "av" give [null,
                                // null, Ravi], while "Av" gives [null, null]. An empty query
                                // matches every named item.
                                if (g != null && g.getBeneName().toLowerCase()
                                        .contains(query.toString()))
                                    results.add(g);
                            }

                        }
                        oReturn.values = results;
                    }
                } catch (Exception e) {

                }

                return oReturn;
            }

            //Automatic on UI thread
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // A non-null query always yields at least the two placeholders, so the caller
                    // is told VISIBLE even when nothing matched. Only null values give GONE.
                    listBene = (ArrayList<RKBYBLBeneDetails>) results.values;
                    if (mCheckAdapter != null) {
                        if (listBene != null && listBene.size() > 0) {
                            mCheckAdapter.onSenderData(View.VISIBLE);
                        } else {
                            mCheckAdapter.onSenderData(View.GONE);
                        }
                    }

                    // The whole list object was replaced, so a full refresh is needed rather than
                    // item-level notifications.
                    notifyDataSetChanged();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        };
    }

    /**
     * Only position 0 is the header. Position 1 is handled separately in getItemViewType.
     */
    private boolean isPositionHeader(int position) {
        boolean header = false;
        header = position == 0;
        return header;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returns null for an unknown type. getItemViewType only yields the three types handled
        // here.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_list_item, parent, false);
            viewHolder = new CategoryViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bene_spacing, parent, false);
            viewHolder = new VHHeader(view);
        } else if (viewType == TYPE_NAME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_name, parent, false);
            viewHolder = new VHName(view);
        }
        return viewHolder;
    }

    /**
     * Routes each reply by the flag given when its request was made. Other flags are ignored, and
     * a reply that is not valid JSON is logged.
     */
    @Override
    public void onResult(String response, String flag) {
        JSONObject object = null;
        String status = "";
        try {
            object = new JSONObject(response);
            String responsedesc = object.optString("responseCode");
            status = object.optString("responseStatus");
            // For the generate-OTP reply, status "SU" opens the OTP input with the server's
            // description as its message. Any other status goes to userErrorResponse.
            if (flag.equalsIgnoreCase(Constants.YBL_RKB_RESULT_GENERATE_OTP)) {
                try {
                    String msg = object.optString("responseDesc");
                    if (status.equalsIgnoreCase("SU")) {
                        showInputDialog(msg);
                    } else {
                        userErrorResponse(object);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (flag.equalsIgnoreCase(Constants.YBL_RKB_RESULT_VERIFY_OTP)) {
                try {
                    // For the verify-OTP reply, status "SU" sets refreshBene and then calls the
                    // activity's onResume directly. Any other status shows the error or logout
                    // alert.
                    if (status.equalsIgnoreCase("SU")) {
                        try {

                            // commit writes synchronously, so the flag is stored before onResume
                            // is called on the next line.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("refreshBene", true).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        ((RKBYBLSenderActivity) activity).onResume();
                    } else {
                        userErrorResponse(object);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Label row. It holds the name text and a divider, both made visible only when bound past
     * position 1.
     */
    public class VHName extends RecyclerView.ViewHolder {
        TextView header;
        View view1;

        public VHName(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.favSender);
            view1 = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Spacing row used at position 0. It is never bound.
     */
    public class VHHeader extends RecyclerView.ViewHolder {
        View header;

        public VHHeader(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.view_header);
        }
    }

    /**
     * Beneficiary card views: name, account, IFSC, initial avatar, verification badge, and the
     * activate/deactivate control.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name, number, paymentType, textFirstLetter;
        ImageView letterBackImage, beneStatus;
        RelativeLayout item_layout;
        FrameLayout activateDeactivateFrame;
        TextView textActDeact;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.phonenum);
            paymentType = itemView.findViewById(R.id.transfertype);
            textFirstLetter = itemView.findViewById(R.id.text_first);
            letterBackImage = itemView.findViewById(R.id.letterBackImage);
            beneStatus = itemView.findViewById(R.id.beneStatus);
            item_layout = itemView.findViewById(R.id.item_layout);
            activateDeactivateFrame = itemView.findViewById(R.id.activate_deactivate);
            textActDeact = itemView.findViewById(R.id.text_act_deact);
        }
    }

    /**
     * Shows the OTP input. Confirming with text starts verification. Confirming with empty text
     * shows a toast and keeps the dialog open. Cancelling sets the refresh flag and calls the
     * activity's onResume.
     */
    private void showInputDialog(String title) {
        try {
            final OtpVerifyDialog dialog = new OtpVerifyDialog(activity);
            dialog.setMessage(title);
            dialog.setCallback((confirmed, input) -> {
                if (confirmed) {
                    try {
                        QueryInput = input;
                        // Returning before dismiss keeps the dialog open so the OTP can be entered
                        // again.
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(activity, "Please enter OTP", Toast.LENGTH_LONG).show();
                            return null;
                        }
                        hitVerifyOTPService();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                        // If starting the request throws, the dialog stays open after the error is
                        // logged.
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                    }
                    return null;

                } else {
                    try {

                        // Cancelling triggers the same refresh as a verified OTP, with the flag
                        // written through apply.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("refreshBene", true).apply();
                        ((RKBYBLSenderActivity) activity).onResume();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                    return null;

                }
            });

            dialog.show();

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Sends the typed OTP with the bene id saved from the last tap. The reply returns to onResult
     * under YBL_RKB_RESULT_VERIFY_OTP. Unlike the generate request, this one sends no sender id,
     * account or bene name.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(activity);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(activity).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(activity).getString("client_id", ""));
        jsonParams.put("senderMobile", mobileNm);
        jsonParams.put("reqFor", "BV");
        jsonParams.put("beneId", beneID);
        jsonParams.put("verificationCode", QueryInput);
        AEPSNetworkRequestClass aepsRequests = new AEPSNetworkRequestClass(this, activity);
        aepsRequests.makePostRequestObjetMap(Constants.YBL_RKB_VERIFY_OTP, true, jsonParams, Constants.YBL_RKB_RESULT_VERIFY_OTP, "");
    }

    /**
     * Shows the server's error to the user, or forces a return to login when the response code
     * matches the logout code.
     */
    private void userErrorResponse(JSONObject jsonObject) {
        try {
            // getString throws when the response-code key is missing. Both alerts are then skipped
            // and the error is only logged.
            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                // After the alert is acknowledged, two stored values are cleared and login starts
                // with NEW_TASK and CLEAR_TASK, which clears the back stack; the current activity
                // is finished too. The context must be an Activity.
                AlertManagerKt.showAlertDialog(activity, "", activity.getString(R.string.logout_message), () -> {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("test_test", "").apply();
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Constants.CSR_ID, "").apply();
                    Intent intent = new Intent(activity,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((Activity) activity).startActivity(intent);
                    ((Activity) activity).finish();
                    return null;
                });
            } else {
                AlertManagerKt.showAlertDialog(activity, "", jsonObject.optString("responseDesc"));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The position indexes the current, possibly filtered, list, and -1 is ignored. The item
     * object is shared with orig, so the new status survives later filtering.
     */
    public void updatedItem(int position, String deactive) {
        if (position != -1) {
            listBene.get(position).setBeneActiveDeactiveStatus(deactive);
            notifyItemChanged(position);
        }
    }

    /**
     * Called by the verify dialog when it completes. It refreshes by calling the host activity's
     * onResume directly.
     */
    @Override
    public void yblBeneVerifyListener() {
        ((RKBYBLSenderActivity) activity).onResume();
    }
}
