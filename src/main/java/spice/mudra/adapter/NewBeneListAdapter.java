/*
 * Shows a sender's beneficiaries in a RecyclerView with a spacing row at position 0, a sender-name
 * row at position 1 and a beneficiary row for every later position, so binding reads the backing
 * list only from index 2 onward. Binding fills each beneficiary row and sets up two taps: the
 * activate/deactivate button asks for confirmation and passes the change to SenderActivity, and
 * the row itself checks the sender's KYC state before ekycTransactionProcess opens a verification
 * or money-transfer dialog. The filter searches the original list by account number and rebuilds
 * listBene with two leading null slots so the fixed rows keep their positions. beneListPosition
 * remembers the last tapped row so withoutActivateSender can resume that row's flow. The Context
 * is cast to SenderActivity and AppCompatActivity, and much of the transfer data comes from
 * SenderActivity's static fields.
 */
package spice.mudra.adapter;

import android.app.Dialog;
import android.content.Context;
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

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.BeneVerifyDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.model.BeneDetail;
import spice.mudra.model.BeneficiaryListResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/*
 * Adapter that displays the beneficiary list of a sender
 */


public class NewBeneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, VolleyResponse, ActivateSenderInterface {

    /**
     * View-type codes returned by getItemViewType: TYPE_HEADER (0) for position 0, TYPE_NAME (1)
     * for position 1 and TYPE_ITEM (2) for every other position; onCreateViewHolder maps each code
     * to its own layout.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_NAME = 1;

    Context activity;
    public static int flagSender = 0;
    /**
     * Position of the last tapped beneficiary row. It is set in the row click before any KYC check
     * and reused by withoutActivateSender to restart ekycTransactionProcess for the same row.
     */
    int beneListPosition = 0;

    CheckSenderAdapter mCheckAdapter;
    CheckSenderStatus checkStatus;
    /**
     * List currently displayed, replaced by each filter result. Its size is the item count, so its
     * first two entries stand for the header and name rows and are never bound as beneficiaries.
     */
    List<BeneDetail> listBene;
    SharedPreferences pref;
    NetworkRequestClass request;
    String mobileNm, pancardStatus, form60Status, senderStatus;
    private BeneficiaryListResponse mBeneficiaryListResponse;
    String mWalletType, kycGetStatus, kycMsg, docStatus;
    /**
     * Unfiltered list that every filter pass searches, so a new query always starts from the full
     * set rather than from the previous result.
     */
    List<BeneDetail> orig;
    private static int TYPE_HEADER = 0;


    /**
     * The caller's list is kept by reference in both listBene and orig, so changes the caller
     * makes to it show in both until a filter replaces listBene. docStatus, kycGetStatus and
     * kycMsg drive the KYC prompt, while the PAN, Form 60 and sender statuses are only forwarded
     * into the transfer dialog arguments.
     */
    public NewBeneListAdapter(Context activity, List<BeneDetail> mbenes, String mobile, CheckSenderAdapter checkAdapter, BeneficiaryListResponse mBenefi, CheckSenderStatus checkstatus, String kycGetStatus, String kycMsg, String docStatus, String panCardStatus, String form60Status, String senderStatus, String mWalletType) {
        this.activity = activity;
        this.listBene = mbenes;
        this.mCheckAdapter = checkAdapter;
        this.checkStatus = checkstatus;
        this.kycGetStatus = kycGetStatus;
        this.kycMsg = kycMsg;
        this.docStatus = docStatus;
        this.pancardStatus = panCardStatus;
        this.form60Status = form60Status;
        this.senderStatus = senderStatus;
        this.mWalletType = mWalletType;
        orig = mbenes;
        this.mBeneficiaryListResponse = mBenefi;
        this.mobileNm = mobile;
        pref = PreferenceManager.getDefaultSharedPreferences(activity);
        request = new NetworkRequestClass(this, activity);
    }

    @Override
    public int getItemCount() {

        // Counts every list entry, including the two leading slots; a null list, as left by a null
        // filter constraint, gives 0 rows.
        try {
            if (listBene != null)
                return listBene.size();
        } catch (Exception e) {}
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed to the header and name rows whatever the list holds; e.g. a
        // list of 5 entries yields view types 0, 1, 2, 2, 2.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_NAME;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_list_item, parent, false);
            return new CategoryViewHolder(view);
        }
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bene_spacing, parent, false);
            return new VHHeader(view);
        }
        if (viewType == TYPE_NAME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_name, parent, false);
            return new VHName(view);
        }
        // Reached only for a view type other than the three codes, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only beneficiary rows are filled; header and name holders keep their inflated layouts.
        // Each part of the row is set inside its own try, so a missing field is logged and leaves
        // just that part unset. The listeners capture this bind's position but read listBene when
        // tapped, so they act on whatever entry sits at that index at click time.
        if (holder instanceof CategoryViewHolder) {
            final CategoryViewHolder beneHolder = (CategoryViewHolder) holder;
            try {
                // The name is shown with the first character upper-cased and the rest lower-cased,
                // e.g. "rAVI kumar" becomes "Ravi kumar". An empty or null name shows as empty text.
                String beneName = listBene.get(position).getBeneName();
                beneHolder.name.setText(beneName == null || beneName.isEmpty() ? "" : beneName.substring(0, 1).toUpperCase() + beneName.substring(1).toLowerCase());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The account number is shown after a leading space, and the IFSC goes into the
                // payment-type field.
                beneHolder.number.setText(" " + listBene.get(position).getBeneAccNo());
                beneHolder.paymentType.setText(listBene.get(position).getBankIfsc());
                // The initial comes from the already formatted name text, so it matches the
                // displayed name; an empty name leaves the initial blank.
                beneHolder.textFirstLetter.setText(beneHolder.name.getText().length() == 0 ? "" : beneHolder.name.getText().toString().substring(0, 1));
                beneHolder.textFirstLetter.setAllCaps(true);
                beneHolder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
                // Only "VERIFIED" and "PENDING" show a status icon. Any other value clears the
                // icon.
                if (listBene.get(position).getBeneVeriStatus().equalsIgnoreCase("VERIFIED")) {
                    beneHolder.beneStatus.setImageResource(R.drawable.verify_bene);
                } else if (listBene.get(position).getBeneVeriStatus().equalsIgnoreCase("PENDING")) {
                    beneHolder.beneStatus.setImageResource(R.drawable.non_veri);
                } else {
                    beneHolder.beneStatus.setImageDrawable(null);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }

            /* Shows the activate or deactivate option depending on the activation status*/
            try {
                // Only an activation status of "ACTIVE" (any case) gets the grey Deactivate
                // styling; every other value is offered Activate with the white-on-deactivate
                // styling.
                if (listBene.get(position).getBeneActivationStatus().equalsIgnoreCase("ACTIVE")) {
                    beneHolder.textActDeact.setText(R.string.deactivate);
                    beneHolder.textActDeact.setTextColor(activity.getResources().getColor(R.color.grey));
                    beneHolder.textActDeact.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sender_search_drawable));
                    beneHolder.activateDeactivateFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.full_grey));
                } else {
                    beneHolder.textActDeact.setTextColor(activity.getResources().getColor(R.color.white));
                    beneHolder.activateDeactivateFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.deactivate));
                    beneHolder.textActDeact.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.deactivate));
                    beneHolder.textActDeact.setText(R.string.activate);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            beneHolder.textActDeact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Select Bene to Deactivate", "Clicked", "Select Bene to Deactivate");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The action is chosen from the button's displayed text rather than the model,
                    // so it follows what the last bind set. Confirming calls
                    // SenderActivity.callBeneActivationDeactivation with "DEACTIVE" or "ACTIVE"
                    // and the beneficiary id; cancelling does nothing. A context that is not a
                    // SenderActivity fails the cast, which is caught and logged.
                    if (beneHolder.textActDeact.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.deactivate))) {
                        AlertManagerKt.showAlertDialog(activity, activity.getResources().getString(R.string.deactivate_bene), activity.getString(R.string.do_you_want_deactivate) + listBene.get(position).getBeneName() + activity.getString(R.string.from_bene_list), activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.dialog_cancel), (dialog) -> {
                            if (dialog) {
                                try {
                                    ((SenderActivity) activity).callBeneActivationDeactivation("DEACTIVE", listBene.get(position).getBeneId());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });
                    } else {
                        AlertManagerKt.showAlertDialog(activity, activity.getResources().getString(R.string.activate_bene), activity.getString(R.string.do_you_want_activate) + listBene.get(position).getBeneName() + activity.getString(R.string.from_bene_list), activity.getResources().getString(R.string.yes), "Cancel", (dialog) -> {
                            if (dialog) {
                                try {
                                    ((SenderActivity) activity).callBeneActivationDeactivation("ACTIVE", listBene.get(position).getBeneId());

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });
                    }
                }
            });


            beneHolder.letterBackImage.setTag(listBene.get(position));

            beneHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Select Bene for transaction", "Clicked", "Select Bene for transaction");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {

                        // Recorded first so withoutActivateSender can reopen the flow for this row
                        // later.
                        beneListPosition = position;

                        // Inactive beneficiaries only get a toast. For an active one, the KYC
                        // prompt replaces the transfer flow only when kycGetStatus is
                        // "KYC_EXPIRE", the stored mandate flag is "m", and the stored mandate
                        // target names TRANSACTION, either alone or as one item of a
                        // pipe-separated list. Every other combination goes straight to
                        // ekycTransactionProcess.
                        if (listBene.get(position).getBeneActivationStatus().equalsIgnoreCase("ACTIVE")) {
                            // Both preference values default to an empty string, which matches
                            // neither "m" nor TRANSACTION, so a missing setting lets the
                            // transaction proceed.
                            String mMandateFlag = PreferenceManager.getDefaultSharedPreferences(activity).getString("ekyc_mandate_flag##", "");
                            String mTargetValue = PreferenceManager.getDefaultSharedPreferences(activity).getString("ekyc_mandate_target##", "");
                            if (kycGetStatus != null && kycGetStatus.equalsIgnoreCase("KYC_EXPIRE")) {
                                if (mMandateFlag.equalsIgnoreCase("m")) {
                                    boolean hasValue = false;
                                    if (mTargetValue != null && mTargetValue.length() > 0) {
                                        String[] mrbiArray = null;
                                        // The pipe is escaped because split takes a regular
                                        // expression. Example: "LOGIN|TRANSACTION" splits into
                                        // ["LOGIN", "TRANSACTION"], matches on the second item and
                                        // prompts; "LOGIN|PROFILE" finds no match and proceeds to
                                        // the transaction.
                                        if (mTargetValue.contains("|")) {
                                            mrbiArray = mTargetValue.split("\\|");
                                            for (int ikk = 0; ikk < mrbiArray.length; ikk++) {
                                                if (mrbiArray[ikk] != null && mrbiArray[ikk].equalsIgnoreCase("TRANSACTION")) {
                                                    hasValue = true;
                                                    promptKYCExpireSender();
                                                    break;
                                                }
                                            }
                                            if (!hasValue) {
                                                ekycTransactionProcess(position);
                                            }
                                        } else if (mTargetValue.equalsIgnoreCase("TRANSACTION")) {
                                            promptKYCExpireSender();
                                        } else {
                                            ekycTransactionProcess(position);
                                        }
                                    } else {
                                        ekycTransactionProcess(position);
                                    }
                                } else {
                                    ekycTransactionProcess(position);
                                }
                            } else {
                                ekycTransactionProcess(position);
                            }

                        } else {

                            Toast.makeText(activity, R.string.activate_bene_again, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


        } else if (holder instanceof VHHeader) {
        } else if (holder instanceof VHName) {

        }
    }

    /**
     * Opens the next step for the beneficiary at position. A PENDING beneficiary first gets a
     * two-button dialog to verify the account or to transfer without verifying; any other status
     * goes straight to the money-transfer dialog with verStatus "N". Wallet type and doc status
     * are read from the response payload here, and this local docStatus hides the field of the
     * same name.
     */
    private void ekycTransactionProcess(final int position) {
        final BeneDetail beneDetail = listBene.get(position);
        String walletType = mBeneficiaryListResponse.getPayload().getWalletType();
        String docStatus = mBeneficiaryListResponse.getPayload().getDocStatus();
        if (beneDetail.getBeneVeriStatus().equalsIgnoreCase("PENDING")) {
            try {
                // requestWindowFeature is called before setContentView, as Android requires for
                // window features; the dialog is centered and cancelable.
                final Dialog dialog = new Dialog(activity, R.style.ConfirmDialog);
                dialog.setCancelable(true);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.verify_adddition_bene);

                // Both buttons dismiss the choice dialog first, then log an analytics event, then
                // open their own dialog.
                final Button transferMoney = (Button) dialog.findViewById(R.id.transfer_money);
                Button verifyAccount = (Button) dialog.findViewById(R.id.verify_account);
                verifyAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice dialog is dismissed before continuing.
                        dialog.dismiss();
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT Bene Verify", "Clicked", "DMT Bene Verify");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Verification is sent as a zero-amount IMPS remittance of type "V"
                            // with service type VERIFICATION, and bank name, MPIN, email, mobile
                            // and MMID are passed as empty strings. Sender details come from
                            // SenderActivity's static fields. The RBI message, mandate flag and
                            // mandate target come from default preferences and default to empty
                            // strings.
                            BeneVerifyDialog beneVerify = new BeneVerifyDialog();
                            Bundle mRemitInfo = new Bundle();
                            mRemitInfo.putString("beneId", beneDetail.getBeneId());
                            mRemitInfo.putString("verifymessage1", mBeneficiaryListResponse.getPayload().getVeriMsg1());
                            mRemitInfo.putString("verifymessage2", mBeneficiaryListResponse.getPayload().getVeriMsg2());
                            mRemitInfo.putString("beneName", beneDetail.getBeneName());
                            mRemitInfo.putString("beneAccNo", beneDetail.getBeneAccNo());

                            mRemitInfo.putString("beneBankName", "");
                            mRemitInfo.putString("bankIfsc", beneDetail.getBankIfsc());
                            mRemitInfo.putString("remittAmount", "0");
                            mRemitInfo.putString("mpin", "");
                            mRemitInfo.putString("mpinText", "");
                            mRemitInfo.putString("senderId", SenderActivity.mSenderID);
                            mRemitInfo.putString("remittType", "V");
                            mRemitInfo.putString("beneEmailId", "");
                            mRemitInfo.putString("beneMobileNo", "");
                            mRemitInfo.putString("beneMMId", "");
                            mRemitInfo.putString("remittRemarks", "VERIFICATION");
                            mRemitInfo.putString("remittMode", "IMPS");
                            mRemitInfo.putString("remittSource", "APP");
                            mRemitInfo.putString("requestFrom", "MoneyTransfer");
                            mRemitInfo.putString("senderMobile", SenderActivity.mobile);
                            mRemitInfo.putString("senderBalance", SenderActivity.senderBalance);
                            mRemitInfo.putString("senderName", SenderActivity.senderName);
                            mRemitInfo.putString("SERVICE_TYPE", "VERIFICATION");
                            mRemitInfo.putString("wallet_type", walletType);
                            String rbiMessage = PreferenceManager.getDefaultSharedPreferences(activity).getString("rbi_message", "");
                            mRemitInfo.putString("rbiMessage", rbiMessage);
                            String rbiMandate = PreferenceManager.getDefaultSharedPreferences(activity).getString("rbi_mandate_flag", "");
                            mRemitInfo.putString("rbiMandate", rbiMandate);
                            String mRbiTarget = PreferenceManager.getDefaultSharedPreferences(activity).getString("rbi_mandate_target", "");
                            mRemitInfo.putString("rbiMandatePt", mRbiTarget);
                            beneVerify.setArguments(mRemitInfo);
                            // Shown through the activity's support fragment manager, so the
                            // context must be an AppCompatActivity; a failed cast is caught and
                            // logged.
                            beneVerify.show(((AppCompatActivity) activity).getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
                transferMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT Transafer Without Bene Verify", "Clicked", "DMT Transafer Without Bene Verify");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // A PENDING beneficiary is sent with verStatus "P", the two
                            // verification messages and the payload's docStatus; otherwise
                            // verStatus "N" is sent with SenderActivity.docStatus and no
                            // verification messages.
                            if (beneDetail.getBeneVeriStatus().equalsIgnoreCase("PENDING")) {
                                // SenderActivity.flagSender is set to 1 before every
                                // AddBeneMoneyTransferDialog this method opens.
                                SenderActivity.flagSender = 1;
                                AddBeneMoneyTransferDialog addBene = new AddBeneMoneyTransferDialog();
                                Bundle args = new Bundle();
                                args.putString("beneid", beneDetail.getBeneId());
                                args.putString("beneifsc", beneDetail.getBankIfsc());
                                args.putString("beneacc", beneDetail.getBeneAccNo());
                                args.putString("benename", beneDetail.getBeneName());
                                args.putString("docStatus", docStatus);
                                args.putString("verifymessage1", SenderActivity.verifyMessageOne);
                                args.putString("verifymessage2", SenderActivity.verifyMessageTwo);
                                args.putString("verStatus", "P");
                                args.putString("senderid", SenderActivity.senderId);
                                args.putString("mobile", SenderActivity.mobile);
                                args.putString("senderName", SenderActivity.senderName);
                                args.putString("senderBalance", SenderActivity.senderBalance);
                                args.putString("wallet_type", SenderActivity.mWalletType);
                                args.putString("senderID", SenderActivity.mSenderID);
                                args.putString("senderMobile", SenderActivity.mSenderMobile);
                                args.putString("rbiMessage", SenderActivity.mRbiMessage);
                                args.putString("rbiMandate", SenderActivity.mrbiMandate);
                                args.putString("rbiMandatePt", SenderActivity.mrbiMandatePt);
                                args.putString("PAN_STATUS", pancardStatus);
                                args.putString("FORM60_STATUS", form60Status);
                                args.putString("SENDER_STATUS", senderStatus);
                                addBene.setArguments(args);
                                // The transfer dialog is shown under
                                // Constants.ADD_BENE_FRAGMENT_TAG through SenderActivity's
                                // fragment manager.
                                addBene.show(((SenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                            } else {
                                SenderActivity.flagSender = 1;
                                AddBeneMoneyTransferDialog addBene = new AddBeneMoneyTransferDialog();
                                Bundle args = new Bundle();
                                args.putString("beneid", beneDetail.getBeneId());
                                args.putString("beneifsc", beneDetail.getBankIfsc());
                                args.putString("beneacc", beneDetail.getBeneAccNo());
                                args.putString("benename", beneDetail.getBeneName());
                                args.putString("verStatus", "N");
                                args.putString("senderid", SenderActivity.senderId);
                                args.putString("mobile", SenderActivity.mobile);
                                args.putString("senderName", SenderActivity.senderName);
                                args.putString("senderBalance", SenderActivity.senderBalance);
                                args.putString("wallet_type", SenderActivity.mWalletType);
                                args.putString("senderID", SenderActivity.mSenderID);
                                args.putString("senderMobile", SenderActivity.mSenderMobile);
                                args.putString("rbiMessage", SenderActivity.mRbiMessage);
                                args.putString("rbiMandate", SenderActivity.mrbiMandate);
                                args.putString("rbiMandatePt", SenderActivity.mrbiMandatePt);
                                args.putString("docStatus", SenderActivity.docStatus);
                                args.putString("PAN_STATUS", pancardStatus);
                                args.putString("FORM60_STATUS", form60Status);
                                args.putString("SENDER_STATUS", senderStatus);
                                addBene.setArguments(args);
                                addBene.show(((SenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
                // Shown only after both listeners are attached; a failure while building the
                // dialog is logged and nothing opens.
                dialog.show();
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception e2) {
                    Crashlytics.logException(e2);
                }
            }
        } else if (beneDetail.getBeneVeriStatus().equalsIgnoreCase("PENDING")) {
            SenderActivity.flagSender = 1;
            AddBeneMoneyTransferDialog addBene = new AddBeneMoneyTransferDialog();
            Bundle args = new Bundle();
            args.putString("beneid", beneDetail.getBeneId());
            args.putString("beneifsc", beneDetail.getBankIfsc());
            args.putString("beneacc", beneDetail.getBeneAccNo());
            args.putString("benename", beneDetail.getBeneName());
            args.putString("docStatus", docStatus);
            args.putString("verifymessage1", SenderActivity.verifyMessageOne);
            args.putString("verifymessage2", SenderActivity.verifyMessageTwo);
            args.putString("docStatus", SenderActivity.docStatus);
            args.putString("verStatus", "P");
            args.putString("senderid", SenderActivity.senderId);
            args.putString("mobile", SenderActivity.mobile);
            args.putString("senderName", SenderActivity.senderName);
            args.putString("senderBalance", SenderActivity.senderBalance);
            args.putString("wallet_type", SenderActivity.mWalletType);
            args.putString("senderID", SenderActivity.mSenderID);
            args.putString("senderMobile", SenderActivity.mSenderMobile);
            args.putString("rbiMessage", SenderActivity.mRbiMessage);
            args.putString("rbiMandate", SenderActivity.mrbiMandate);
            args.putString("rbiMandatePt", SenderActivity.mrbiMandatePt);
            args.putString("PAN_STATUS", pancardStatus);
            args.putString("FORM60_STATUS", form60Status);
            args.putString("SENDER_STATUS", senderStatus);
            addBene.setArguments(args);
            addBene.show(((SenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
        } else {
            // Non-PENDING beneficiaries skip the choice dialog and open the transfer dialog
            // directly, with verStatus "N" and no verification messages.
            SenderActivity.flagSender = 1;
            AddBeneMoneyTransferDialog addBene = new AddBeneMoneyTransferDialog();
            Bundle args = new Bundle();
            args.putString("beneid", beneDetail.getBeneId());
            args.putString("beneifsc", beneDetail.getBankIfsc());
            args.putString("beneacc", beneDetail.getBeneAccNo());
            args.putString("benename", beneDetail.getBeneName());
            args.putString("verStatus", "N");
            args.putString("senderid", SenderActivity.senderId);
            args.putString("mobile", SenderActivity.mobile);
            args.putString("senderName", SenderActivity.senderName);
            args.putString("senderBalance", SenderActivity.senderBalance);
            args.putString("wallet_type", SenderActivity.mWalletType);
            args.putString("senderID", SenderActivity.mSenderID);
            args.putString("senderMobile", SenderActivity.mSenderMobile);
            args.putString("rbiMessage", SenderActivity.mRbiMessage);
            args.putString("rbiMandate", SenderActivity.mrbiMandate);
            args.putString("rbiMandatePt", SenderActivity.mrbiMandatePt);
            args.putString("docStatus", SenderActivity.docStatus);
            args.putString("PAN_STATUS", pancardStatus);
            args.putString("FORM60_STATUS", form60Status);
            args.putString("SENDER_STATUS", senderStatus);
            addBene.setArguments(args);
            addBene.show(((SenderActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
        }
    }

    /**
     * Handles an expired KYC when transactions are mandated. If the constructor's docStatus is
     * "nu", the alert shows kycMsg with Proceed and Cancel, and Proceed calls
     * checkStatus.beneSenderStatus(). Otherwise the alert shows the stored "ekyc_doc_user_msg##"
     * text with only OK. Neither path opens the transfer dialog.
     */
    private void promptKYCExpireSender() {
        if (docStatus.equalsIgnoreCase("nu")) {
            try {
                AlertManagerKt.showAlertDialog(activity, "", kycMsg, activity.getResources().getString(R.string.pro_ceed), activity.getResources().getString(R.string.cancel), (dialog) -> {
                    if (dialog) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Manaual upgrade KYC proceed", "Clicked", "Manaual upgrade KYC proceed");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            checkStatus.beneSenderStatus();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    return null;
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            try {
                String ekycDocMsg = PreferenceManager.getDefaultSharedPreferences(activity).getString("ekyc_doc_user_msg##", "");
                AlertManagerKt.showAlertDialog(activity, "", ekycDocMsg, activity.getResources().getString(R.string.ok), (dialog) -> {
                    return null;
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Responses delivered to this VolleyResponse callback are ignored.
     */
    @Override
    public void onResult(final String result, final String responseCode) {

    }


    /**
     * Looks up each beneficiary-row view once per holder, so binding does not search the layout
     * again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView name, number, paymentType, textFirstLetter, textActDeact;
        ImageView letterBackImage, beneStatus;
        RelativeLayout item_layout;
        FrameLayout activateDeactivateFrame;

        public CategoryViewHolder(View v) {
            super(v);
            this.name = (TextView) v.findViewById(R.id.name);
            this.number = (TextView) v.findViewById(R.id.phonenum);
            this.paymentType = (TextView) v.findViewById(R.id.transfertype);
            this.textFirstLetter = (TextView) v.findViewById(R.id.text_first);
            this.letterBackImage = (ImageView) v.findViewById(R.id.letterBackImage);
            this.beneStatus = (ImageView) v.findViewById(R.id.beneStatus);
            this.item_layout = (RelativeLayout) v.findViewById(R.id.item_layout);
            this.activateDeactivateFrame = (FrameLayout) v.findViewById(R.id.activate_deactivate);
            this.textActDeact = (TextView) v.findViewById(R.id.text_act_deact);
        }
    }

    /**
     * Holder for the spacing row at position 0; onBindViewHolder sets nothing on it.
     */
    public class VHHeader extends RecyclerView.ViewHolder {
        View header;

        public VHHeader(View v) {
            super(v);
            this.header = v.findViewById(R.id.view_header);
        }
    }

    /**
     * Holder for the sender-name row at position 1; its text view is looked up but this adapter
     * never sets it, so it shows the layout's own content.
     */
    public class VHName extends RecyclerView.ViewHolder {
        TextView header;

        public VHName(View v) {
            super(v);
            this.header = (TextView) v.findViewById(R.id.favSender);
        }
    }


    @Override
    public Filter getFilter() {

        // A new Filter is returned on each call. As with android.widget.Filter, performFiltering
        // runs off the UI thread and publishResults runs on it.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // Results always start with two null entries standing in for the header and name
                // rows, so positions 0 and 1 stay reserved after filtering.
                List<BeneDetail> vals = new ArrayList<BeneDetail>();
                try {
                    vals.add(null);
                    vals.add(null);
                    // If no original list was kept, the current list becomes the search base.
                    if (orig == null)
                        orig = listBene;
                    // A null constraint leaves results.values unset, so publishing sets listBene
                    // to null and the list shows no rows.
                    if (constraint != null) {
                        if (orig != null && orig.size() > 0) {
                            for (final BeneDetail g : orig) {
                                // The lower-cased account number is compared with the query as
                                // typed, and null entries are skipped. Example: query "4321" over
                                // account numbers "0043210" and "555" gives [null, null, first
                                // entry], three items in all.
                                if (g != null && g.getBeneAccNo().toLowerCase().contains(constraint.toString()))
                                    vals.add(g);
                            }
                        }
                        results.values = vals;
                    }
                } catch (Exception ignored) {
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    listBene = (List<BeneDetail>) results.values;

                    // More than two entries means at least one match beyond the reserved slots,
                    // and mCheckAdapter.onSenderData receives 0; otherwise it receives 8. Example:
                    // [null, null, bene] has size 3 and sends 0; [null, null] sends 8.
                    if (mCheckAdapter != null && listBene != null && listBene.size() > 2) {
                        mCheckAdapter.onSenderData(0);
                    } else {
                        mCheckAdapter.onSenderData(8);
                    }
                    // A full refresh is used because the whole list object was replaced.
                    NewBeneListAdapter.this.notifyDataSetChanged();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        };
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public void activateSender() {
        // noop
    }

    /**
     * Restarts the transfer flow for the last tapped row and skips the KYC check done in the row
     * click. It relies on beneListPosition having been set by a row tap.
     */
    @Override
    public void withoutActivateSender(boolean aBoolean) {
        try {
            ekycTransactionProcess(beneListPosition);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
