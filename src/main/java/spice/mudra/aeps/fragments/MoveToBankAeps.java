/*
 * Runs the AEPS move-to-bank screen, where an agent sends the wallet balance to a linked bank
 * account by IMPS, by NEFT or by an extra mode the server names, or queues the transfer during a
 * bank outage. onCreateView calls initViews, which wires the views and calls getData when the
 * stored feature flag is "Y". onResult then fills the account details, amount limits and mode
 * spinner from pipe-delimited response fields. onClick checks the typed amount against the limits
 * of the selected mode, asks for confirmation and calls moveToBankdata, whose response returns to
 * onResult under its own code. Mode flags, limits, paramArray and uniqueId are shared fields, so
 * each request reads what the last response, spinner choice or dialog left there.
 */
package spice.mudra.aeps.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.SetAccountDetail;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csp_cred.ManageBankAccountsActivity;
import spice.mudra.csplocationcapture.activities.CSPShopDetailsActivity;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * One instance is the callback for every request it starts, with onResult telling responses apart
 * by the code string given when posting. It is also the click listener for the submit row, the
 * submit button and the change-bank link.
 */
public class MoveToBankAeps extends Fragment implements VolleyResponse, View.OnClickListener {
    TextView btnStartCapture;
    EditText transaction_amt;
    Context mContext;
    TextView txtAccountNumber, txtIFSC, txtMinAmountEdit;
    /**
     * Amounts stay as strings and are parsed only when submitting. minimumAmount and maximumAmount
     * hold the limits of the mode being checked and are overwritten in onClick, while
     * impsMinimumAmount and impsMaximumAmount keep the fetched values. All of them are empty until
     * a fetch succeeds. uniqueId comes from an outage response and is sent with a queue request.
     */
    String minimumAmount = "", impsMinimumAmount = "", impsMaximumAmount = "", maximumAmount = "", charges = "", ifsc = "",
            accountNumber = "", uniqueId = "";
    private Spinner spinner;
    boolean isVisibleFragment;
    boolean isLoaded = false;
    /**
     * isImps starts true so the state matches the default first spinner item before any fetch.
     * isAddToQueue picks the queue endpoint in moveToBankdata and is cleared once that request is
     * posted. isOriginal keeps isNeft from before the outage dialog so that cancelling can restore
     * it.
     */
    boolean isImps = true, isAddToQueue = false, isOriginal = false;
    /**
     * isNeft is set by the spinner, by the second field of udf1 and by the outage dialog;
     * isExecutePaid becomes true after a successful fetch.
     */
    boolean isNeft, isExecutePaid;
    /**
     * Built in onCreateView; the methods that post requests each build a local request object of
     * their own.
     */
    CustomDialogNetworkRequest request;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree;
    FrameLayout frameLayoutBlank;
    RelativeLayout outLay;
    TextView rlNote;
    List<String> getOffers;
    Set<String> set;
    String noteText = "";
    /**
     * Spinner labels, read by position in the selection listener, so this must always be the array
     * the current adapter was built from. onResult replaces the array and the adapter together;
     * the default holds the two plain modes.
     */
    String[] transferMode = {"IMPS", "NEFT"};
    TextView serviceFeasiblity;
    TextView accountInfo;
    /**
     * sbiModeFlag is true while the selected spinner label is the extra mode, and it outranks
     * isNeft when moveToBankdata sets udf1. sbiPrompFlag asks for a confirmation with sbiPrompInfo
     * before such a transfer.
     */
    boolean sbiModeFlag;
    boolean sbiPrompFlag;
    /**
     * sbiMode becomes "Y" or "N" after a fetch, depending on whether the first field of the
     * sbiMode response value is "1"; the two limit strings come from its second and third fields.
     */
    String sbiMode = "";
    String sbiMaxLimit = "";
    String sbiMinLimit = "";
    String sbiPrompInfo = "";
    TextView sbiInfoText;
    private TextView tvSbiStripeMessage;
    private RelativeLayout relOutageStripe, relSbiOutageStripe;
    private TextView tvStripeMessage;
    /**
     * When true, a fetch leaves the spinner on its second entry, and picking the extra mode first
     * shows sbiOutageInfoText in an alert.
     */
    boolean sbiOutageFlag;
    String sbiOutageInfoText = "";
    private TextView tvCurrentAmount;
    private TextView tvCurrentAmountText;
    private TextView tvEligibleRefund;
    private TextView tvEligibleRefundText;
    private TextView tvAccountDetails;
    private TextView tvAccountIfsc;
    private TextView tvAccounType;
    private TextView tvBankName;
    private TextView tvChangeBank;
    RelativeLayout llTransferView;
    /**
     * udf1 of the fetch response, split on "|". Fields 0 and 1 turn IMPS and NEFT on with "1" or
     * off with "0", fields 3 and 4 are the NEFT minimum and maximum, and fields 6 and 7 are the
     * NEFT and IMPS confirmation messages. For example "1|0|a|500|10000|b|n|i" leaves isImps true
     * and isNeft false. Stays null until a fetch succeeds.
     */
    String[] paramArray;

    /**
     * Shows the stored outage text with an empty title; the spinner listener calls it when the
     * extra mode is picked while sbiOutageFlag is set.
     */
    private void callOutageReplacement() {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", sbiOutageInfoText);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows message in an alert and passes serviceName as the fourth argument;
     * mNewAxisRedirection, the caller, passes the OK string there.
     */
    private void serviceNotAvailable(String message, final boolean showDialog, String serviceName, final String serviceSelected) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message, serviceName);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Copies seven stored shop-address values into a bundle, with any absent value as "". It marks
     * the bundle as a location modify request coming from this screen and shows the
     * CSPAskLocationFragment dialog. The cast needs the host to be an AppCompatActivity; any
     * failure, a ClassCastException included, is only logged.
     */
    private void moveToLocation() {
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            bundle.putString("IS_MODIFY", "TRUE");
            bundle.putString("NEVIGATE_FROM", "MoveToBank");
            final CSPAskLocationFragment cspAskLocationFragment = CSPAskLocationFragment.Companion.newInstance(bundle);
            cspAskLocationFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_ASK_LOCATION");
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reports a transaction event named m2b_tag plus "Txn", with the given state, reason and
     * seconds spent. The finally block runs even if building the event fails, so state must not be
     * null. For the success, fail and unknown states it stamps service_land_time with the current
     * time and sets isTxnDone. moveToBankdata reads both on the next transfer, to send a landed
     * event and to measure the time until initiation.
     */
    private void setTxnEvent(final String failureReason, final String state, final Float timeSpendOnService) {
        try {
            PubsubReqestModel pubsub_event = new PubsubReqestModel(getResources().getString(R.string.m2b_tag) + "Txn", "Processed", getClass().getSimpleName(), failureReason, "", timeSpendOnService, state);
            MudraApplication.setEventView(pubsub_event);
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // An initiate state does not reset the clock, so the next initiate still measures from
            // the last finished transaction, or from 0 when none was stored.
            if (state.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || state.equalsIgnoreCase(getResources().getString(R.string.fail_tag)) || state.equalsIgnoreCase(getResources().getString(R.string.unknown_tag))) {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isTxnDone", true).apply();
            }
        }
    }

    /**
     * Shows the result of a queued transfer in a dialog that only its OK button closes. OK sets
     * refresh_balance and closes the host activity when it is a NewAepsActivity; in any other host
     * the screen stays open.
     */
    private void showAddSuccess(String respTitle, String transStatus) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_transaction_enque);
            TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewTitle);
            TextView textViewMsg = (TextView) dialog.findViewById(R.id.textDesc);
            textViewTitle.setText(respTitle);
            textViewMsg.setText(transStatus);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(v -> {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).apply();
                // getActivity is checked as well, since the fragment may already be detached by
                // the time the button is pressed.
                if (mContext instanceof NewAepsActivity && getActivity() != null)
                    getActivity().finish();
            });
            dialog.show();
            try {
                // The width is set after show(); if this fails it is logged and the dialog stays
                // up at its default size.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Offers to queue the transfer, with title and text taken from two stored strings; absent ones
     * show as empty. Cancel falls back to the mode-change dialog of showBankOutage, and confirm
     * marks the request for the queue and sends it again.
     */
    private void showAddtoQueue() {
        try {
            MudraApplication.setGoogleEvent("Move To Bank Queueing Popup", "Show", "Move To Bank Queueing Popup");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps cannot close it, so one of its two buttons always
            // decides what happens next.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_add_queue);
            TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewTitle);
            TextView textViewMsg = (TextView) dialog.findViewById(R.id.textDesc);
            textViewTitle.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mb_add_queue_res@#@#@@#", ""));
            textViewMsg.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mb_bank_server_down_res@#@#@@#", ""));
            Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(v -> {
                try {
                    MudraApplication.setGoogleEvent("Move To Bank Queueing Cancel", "Clicked", "Move To Bank Queueing Cancel");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                dialog.dismiss();
                showBankOutage();
            });
            btn_confirm.setOnClickListener(v -> {
                try {
                    MudraApplication.setGoogleEvent("Move To Bank Queueing Confirm", "Clicked", "Move To Bank Queueing Confirm");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Set before moveToBankdata, which reads it to choose the queue endpoint and to
                // attach uniqueId, and then clears it.
                isAddToQueue = true;
                moveToBankdata("Queue");
                dialog.dismiss();

            });
            dialog.show();
            try {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shown when a transfer comes back with the OUTAGE_IMPS code. The agent either switches to
     * NEFT, which is preselected, or queues the transfer in its original mode. With NEFT chosen,
     * confirm sends moveToBankdata("Queue") to the normal endpoint with udf1 "NEFT", unless
     * sbiModeFlag is set, and serviceType "Queue". With the queue chosen, the queue endpoint gets
     * uniqueId. The cross restores the earlier mode and closes without sending.
     */
    private void showBankOutage() {
        try {
            isAddToQueue = false;
            // Saved before isNeft is forced true below; without it, choosing the queue or closing
            // could not bring back the mode the failed transfer used.
            isOriginal = isNeft;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_bank_outage);
            RadioButton radioQueue = (RadioButton) dialog.findViewById(R.id.radioQueue);
            RadioButton radioNeft = (RadioButton) dialog.findViewById(R.id.radioNeft);
            RelativeLayout rlQueue = (RelativeLayout) dialog.findViewById(R.id.rlQueue);
            RelativeLayout rlNeft = (RelativeLayout) dialog.findViewById(R.id.rlNeft);
            // Checked before the change listeners are attached, so this preselection does not run
            // them.
            radioNeft.setChecked(true);
            isAddToQueue = false;
            isNeft = true;
            // Each row sets the flags and both radio states itself, so a tap anywhere on a row
            // acts like a tap on its radio. Choosing the queue restores isNeft, so a queued IMPS
            // transfer is still sent as IMPS.
            rlQueue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isAddToQueue = true;
                    isNeft = isOriginal;
                    radioNeft.setChecked(false);
                    radioQueue.setChecked(true);
                }
            });
            rlNeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAddToQueue = false;
                    isNeft = true;
                    radioQueue.setChecked(false);
                    radioNeft.setChecked(true);
                }
            });
            // isPressed is true only for a touch on the radio itself. The setChecked calls from
            // the row handlers or from the other listener therefore uncheck the partner radio
            // without changing the flags a second time.
            radioNeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (radioNeft.isPressed()) {
                        isAddToQueue = false;
                        isNeft = true;
                    }
                    if (isChecked) {
                        radioQueue.setChecked(false);
                    }
                }
            });
            radioQueue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (radioQueue.isPressed()) {
                        isAddToQueue = true;
                        isNeft = isOriginal;
                    }
                    if (isChecked) {
                        radioNeft.setChecked(false);
                    }
                }
            });
            TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewTitle);
            TextView textViewMsg = (TextView) dialog.findViewById(R.id.textDesc);
            TextView neftOptTitle = (TextView) dialog.findViewById(R.id.neftOptTitle);
            TextView queueOptTitle = (TextView) dialog.findViewById(R.id.queueOptTitle);
            TextView neftOptDesc = (TextView) dialog.findViewById(R.id.neftOptDesc);
            TextView queueOptDesc = (TextView) dialog.findViewById(R.id.queueOptDesc);
            // Both stored values are read as "title|description". A value without the separator
            // makes index 1 throw; the outer catch then restores the mode flags and the dialog is
            // never shown.
            String queueValues[] = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.QUEUE_DESC, "").split("\\|");
            String neftValues[] = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.NEFT_DESC, "").split("\\|");
            neftOptTitle.setText(neftValues[0]);
            queueOptTitle.setText(queueValues[0]);
            neftOptDesc.setText(neftValues[1]);
            queueOptDesc.setText(queueValues[1]);
            textViewTitle.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mb_change_mode_title@#@#@@#", ""));
            textViewMsg.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mb_change_mode_res@#@#@@#", ""));
            Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
            ImageView imgCross = dialog.findViewById(R.id.imgCross);
            imgCross.setOnClickListener(view -> {
                try {
                    MudraApplication.setGoogleEvent("Move To Bank Change Mode Cancel", "Clicked", "Move To Bank Change Mode Cancel");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                isNeft = isOriginal;
                isAddToQueue = false;
                dialog.dismiss();

            });
            // What gets sent depends on the option chosen last; the dialog closes once the request
            // has been started.
            btn_confirm.setOnClickListener(v -> {
                try {
                    MudraApplication.setGoogleEvent("Move To Bank Change Mode Confirm", "Clicked", "Move To Bank Change Mode Confirm");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                moveToBankdata("Queue");
                dialog.dismiss();
            });
            dialog.show();
            try {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            // Restores the mode flags, so a dialog that fails to build leaves the next submit as
            // it was before the outage.
            isNeft = isOriginal;
            isAddToQueue = false;
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills up to three offer tiles from the MOVE_BANK_OFFERS string set, in that set's iteration
     * order; any further entries are ignored. Each entry is "text|url|action", and a tile shows
     * only when its text field is non-empty. Tapping a tile logs the click and then acts on its
     * action value. A missing or empty set hides the whole section.
     */
    private void showServiceSpecficOffers(View view) {
        try {
            offerServices = (LinearLayout) view.findViewById(R.id.offerServices);
            serviceOfferOne = (RelativeLayout) view.findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = (RelativeLayout) view.findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = (RelativeLayout) view.findViewById(R.id.serviceOfferThree);
            offerTxtOne = (TextView) view.findViewById(R.id.offerTxtOne);
            offerTxtTwo = (TextView) view.findViewById(R.id.offerTxtTwo);
            offerTxtThree = (TextView) view.findViewById(R.id.offerTxtThree);
            // null is the default so an absent preference can be told apart; an empty set is
            // hidden too, through the size check below.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("MOVE_BANK_OFFERS", null) != null) {
                Set<String> stringSet = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("MOVE_BANK_OFFERS", null);
                getOffers = new ArrayList<String>();
                getOffers.addAll(stringSet);
                if (getOffers != null && getOffers.size() > 0) {
                    offerServices.setVisibility(View.VISIBLE);
                    if (getOffers.get(0) != null) {
                        final String[] offerIndex = getOffers.get(0).split("\\|");
                        if (offerIndex != null && offerIndex[0] != null && !offerIndex[0].equalsIgnoreCase("")) {
                            serviceOfferOne.setVisibility(View.VISIBLE);
                            offerTxtOne.setText(offerIndex[0]);
                            // Read before the listener is attached, so an entry with fewer than
                            // three fields throws here; the outer catch logs it and the later
                            // tiles are not set up.
                            final String serviceAction = offerIndex[2];
                            serviceOfferOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MOVE TO BANK offer 1 " + offerIndex[0], "clicked", "MOVE TO BANK offer 1 " + offerIndex[0]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Actions match without regard to case. INTERSTIAL opens
                                    // BannerDialog with the url, WEBVIEW opens
                                    // NotificationWebView, WEBBROWSER hands the url to whatever
                                    // app views it, and the last value starts the redirection
                                    // request through mNewAxisRedirection. Any other value only
                                    // logs the click.
                                    if (serviceAction != null && serviceAction.equalsIgnoreCase("INTERSTIAL")) {
                                        try {
                                            final BannerDialog dialog = new BannerDialog();
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("url", offerIndex[1].trim());
                                            dialog.setArguments(bundle);
                                            dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBVIEW")) {
                                        try {
                                            final Intent intent = new Intent(mContext, NotificationWebView.class);
                                            intent.putExtra("url", offerIndex[1].trim());
                                            intent.putExtra("title", "Acme Pay");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBBROWSER")) {
                                        try {
                                            // Only ActivityNotFoundException is caught, which is
                                            // thrown when no installed app can open the url; it
                                            // shows the browser error toast instead.
                                            startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(offerIndex[1].trim())));
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("AXISTDS")) {
                                        try {
                                            mNewAxisRedirection("AXIS_TDS_FREE");
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });
                        } else {
                            serviceOfferOne.setVisibility(View.GONE);
                        }
                    } else {
                        serviceOfferOne.setVisibility(View.GONE);
                    }
                    // The size is checked before get, so with one stored entry, tiles two and
                    // three are hidden instead of the call throwing.
                    if (getOffers.size() > 1 && getOffers.get(1) != null) {
                        final String[] offerIndexTwo = getOffers.get(1).split("\\|");
                        if (offerIndexTwo != null && offerIndexTwo[0] != null && !offerIndexTwo[0].equalsIgnoreCase("")) {
                            serviceOfferTwo.setVisibility(View.VISIBLE);
                            offerTxtTwo.setText(offerIndexTwo[0]);
                            final String serviceAction = offerIndexTwo[2];
                            serviceOfferTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MOVE TO BANK offer 2 " + offerIndexTwo[0], "clicked", "MOVE TO BANK offer 2 " + offerIndexTwo[0]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    if (serviceAction != null && serviceAction.equalsIgnoreCase("INTERSTIAL")) {
                                        try {
                                            final BannerDialog dialog = new BannerDialog();
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("url", offerIndexTwo[1].trim());
                                            dialog.setArguments(bundle);
                                            dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBVIEW")) {
                                        try {
                                            final Intent intent = new Intent(mContext, NotificationWebView.class);
                                            intent.putExtra("url", offerIndexTwo[1].trim());
                                            intent.putExtra("title", "Acme Pay");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBBROWSER")) {
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(offerIndexTwo[1].trim())));
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("AXISTDS")) {
                                        try {
                                            mNewAxisRedirection("AXIS_TDS_FREE");
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });
                        } else {
                            serviceOfferTwo.setVisibility(View.GONE);
                        }
                    } else {
                        serviceOfferTwo.setVisibility(View.GONE);
                    }
                    if (getOffers.size() > 2 && getOffers.get(2) != null) {
                        final String[] offerIndexThree = getOffers.get(2).split("\\|");
                        if (offerIndexThree != null && offerIndexThree[0] != null && !offerIndexThree[0].equalsIgnoreCase("")) {
                            serviceOfferThree.setVisibility(View.VISIBLE);
                            offerTxtThree.setText(offerIndexThree[0]);
                            final String serviceAction = offerIndexThree[2];
                            serviceOfferThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MOVE TO BANK offer 3 " + offerIndexThree[0], "clicked", "MOVE TO BANK offer 3 " + offerIndexThree[0]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    if (serviceAction != null && serviceAction.equalsIgnoreCase("INTERSTIAL")) {
                                        try {
                                            final BannerDialog dialog = new BannerDialog();
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("url", offerIndexThree[1].trim());
                                            dialog.setArguments(bundle);
                                            dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBVIEW")) {
                                        try {
                                            final Intent intent = new Intent(mContext, NotificationWebView.class);
                                            intent.putExtra("url", offerIndexThree[1].trim());
                                            intent.putExtra("title", "Acme Pay");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBBROWSER")) {
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(offerIndexThree[1].trim())));
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("AXISTDS")) {
                                        try {
                                            mNewAxisRedirection("AXIS_TDS_FREE");
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            });
                        } else {
                            serviceOfferThree.setVisibility(View.GONE);
                        }
                    } else {
                        serviceOfferThree.setVisibility(View.GONE);
                    }
                } else {
                    offerServices.setVisibility(View.GONE);
                }
            } else {
                offerServices.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Requests the account and limit details for the transfer. The body carries the basic
     * parameters, clientId, the auth token and the agent id as udf5, and the response reaches
     * onResult under RESPONSE_MOVE_BANK. It runs on first display, each time the page becomes
     * visible, and on return from the change-bank screen. The request is also passed to
     * userExApiRequest in a separate catch, so a failure there does not affect the call already
     * sent.
     */
    public void getData() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Move to bank", "Fetched", "Get data");
            TordaZa.logEvent("MoveToBankAeps Fetch Bank Data initiated");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            // clientId goes out as a number when the stored value passes isNumeric, for example
            // "1234" as 1234, and as "" otherwise. A numeric value beyond int range makes parseInt
            // throw; the outer catch logs it and nothing is sent.
            if (KotlinCommonUtilityKt.isNumeric(PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")))
                hashMap.put("clientId", Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")));
            else
                hashMap.put("clientId", "");
            hashMap.put("token", CommonUtility.getAuth());
            hashMap.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, mContext);
            request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/fetchAepsBuisApp", Boolean.TRUE, hashMap, Common.RESPONSE_MOVE_BANK, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl/fetchAepsBuisApp", "MoveToBankAeps", "Fetch Bank Data", "POST", hashMap.toString(), Common.RESPONSE_MOVE_BANK);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the views, fills the offer tiles, sets up the mode spinner and the click listeners,
     * shows the location banner or popup when the stored flags ask for it, and attaches the amount
     * watcher. It then starts the first fetch when the fragment is visible. The location, watcher,
     * visibility and layout stages each have their own catch, so one failing leaves the others set
     * up. A failure while attaching the watcher, though, ends the method early.
     */
    public void initViews(final View view) {
        try {
            txtAccountNumber = (TextView) view.findViewById(R.id.txtAccountNumber);
            serviceFeasiblity = (TextView) view.findViewById(R.id.serviceFeasiblity);
            accountInfo = (TextView) view.findViewById(R.id.accountInfo);
            txtIFSC = (TextView) view.findViewById(R.id.txtIFSC);
            txtMinAmountEdit = (TextView) view.findViewById(R.id.txtMinAmountEdit);
            tvCurrentAmount = (TextView) view.findViewById(R.id.tvCurrentAmount);
            tvCurrentAmountText = (TextView) view.findViewById(R.id.tvCurrentAmountText);
            tvEligibleRefund = (TextView) view.findViewById(R.id.tvEligibleRefund);
            tvEligibleRefundText = (TextView) view.findViewById(R.id.tvEligibleRefundText);
            tvAccountDetails = (TextView) view.findViewById(R.id.tvAccountDetails);
            tvAccountIfsc = (TextView) view.findViewById(R.id.tvAccountIfsc);
            tvAccounType = (TextView) view.findViewById(R.id.tvAccounType);
            tvChangeBank = (TextView) view.findViewById(R.id.tvChangeBank);
            tvBankName = (TextView) view.findViewById(R.id.tvBankName);
            spinner = (Spinner) view.findViewById(R.id.spinner);
            relOutageStripe = (RelativeLayout) view.findViewById(R.id.relOutageStripe);
            tvStripeMessage = (TextView) view.findViewById(R.id.tvStripeMessage);
            frameLayoutBlank = (FrameLayout) view.findViewById(R.id.frameLayoutBlank);
            outLay = (RelativeLayout) view.findViewById(R.id.outLay);
            rlNote = (TextView) view.findViewById(R.id.rlNote);
            sbiInfoText = (TextView) view.findViewById(R.id.sbiInfoText);
            tvSbiStripeMessage = (TextView) view.findViewById(R.id.tvSbiStripeMessage);
            transaction_amt = (EditText) view.findViewById(R.id.transaction_amt);
            btnStartCapture = (TextView) view.findViewById(R.id.btnStartCapture);
            llTransferView = (RelativeLayout) view.findViewById(R.id.llTransferView);
            relSbiOutageStripe = (RelativeLayout) view.findViewById(R.id.relSbiOutageStripe);
            showServiceSpecficOffers(view);
            // i indexes transferMode, which always matches the adapter. A label containing the
            // upper- or lower-case literal checked below sets sbiModeFlag and leaves isImps and
            // isNeft as the fetch set them. "imps" in any case selects IMPS, and every other
            // label, an empty udf8 label included, selects NEFT. The minimum shown under the
            // amount follows the choice: sbiMinLimit, minimumAmount or the fourth field of udf1.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        MudraApplication.setGoogleEvent("MOVE TO BANK Mode Selected " + transferMode[i], "Clicked", "MOVE TO BANK Mode Selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (transferMode[i].contains("SBI") || transferMode[i].contains("sbi")) {
                        if (sbiOutageFlag)
                            callOutageReplacement();
                        sbiModeFlag = true;
                        txtMinAmountEdit.setText(getString(R.string.minimum_small) + " " + getResources().getString(R.string.rupayy) + sbiMinLimit);
                    } else if (transferMode[i].equalsIgnoreCase("imps")) {
                        isImps = true;
                        isNeft = false;
                        sbiModeFlag = false;
                        txtMinAmountEdit.setText(getString(R.string.minimum_small) + " " + getResources().getString(R.string.rupayy) + minimumAmount);
                    } else {
                        isImps = false;
                        sbiModeFlag = false;
                        isNeft = true;
                        // The NEFT minimum can only be shown once a fetch has set paramArray;
                        // before that, the label keeps its earlier text.
                        if (paramArray != null && paramArray[2] != null && paramArray != null && paramArray[3] != null) {
                            txtMinAmountEdit.setText(getString(R.string.minimum_small) + " " + getResources().getString(R.string.rupayy) + paramArray[3]);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(aa);
            // Once laid out, the spinner reports this first position to the listener above, which
            // sets up the default IMPS state before any fetch.
            spinner.setSelection(0);
            btnStartCapture.setOnClickListener(this);
            llTransferView.setOnClickListener(this);
            tvChangeBank.setOnClickListener(this);
            // The location banner and popup appear only when the stored address flag is "A" or "L"
            // and the move-to-bank service flag is "Y". The banner also needs its own flag, and so
            // does the popup. "A" leads to the shop details screen and "L" to the location dialog
            // of moveToLocation. The popup check runs on every view creation, so the popup opens
            // again each time the screen is built while the flags hold.
            try {
                RelativeLayout rlLocation = (RelativeLayout) view.findViewById(R.id.rlLocation);
                boolean isAddressisSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A");
                if (isAddressisSelected || PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_movetobank_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_movetobank_banner_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                            rlLocation.setVisibility(View.VISIBLE);
                            View locationBanner = view.findViewById(R.id.locationBanner);
                            TextView txtTitle = (TextView) locationBanner.findViewById(R.id.txtTitle);
                            TextView txtDescription = (TextView) locationBanner.findViewById(R.id.txtDescription);
                            Button btnGetMoreBusiness = (Button) locationBanner.findViewById(R.id.btnGetMoreBusiness);
                            txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_title%&*%*&^%&^*^", "")));
                            txtDescription.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_description%&*%*&^%&^*^", "")));
                            btnGetMoreBusiness.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_button_text%&*%*&^%&^*^", "")));
                            locationBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- CSP location capture banner AEPS" + "- Agree", "clicked", "CSP location capture banner AEPS");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // The flag is read again at tap time rather than captured, so
                                    // a value stored while the screen is open decides where the
                                    // tap goes.
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                                        //Detail Shop Address alternate for location capture
                                        try {
                                            Intent shopDetailsIntent = new Intent(mContext, CSPShopDetailsActivity.class);
                                            startActivity(shopDetailsIntent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                                        moveToLocation();
                                    }
                                }
                            });
                        } else {
                            rlLocation.setVisibility(View.GONE);
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_movetobank_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("NEVIGATE_FROM", "MoveToBank");
                                    CSPAddressLocationFragment cspAddressLocationFragment = new CSPAddressLocationFragment();
                                    cspAddressLocationFragment.setArguments(bundle);
                                    cspAddressLocationFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                                moveToLocation();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Keeps the submit label in step with the typed amount. English puts the transfer
                // word before the rupayy string and the amount, while Hindi, also the default when
                // no language is stored, puts the amount first. Any other stored language leaves
                // the label alone. Text starting with "0", such as "05", leaves the label as it
                // was, and clearing the field resets it to the transfer word alone.
                transaction_amt.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        try {
                            if (s.length() > 0) {
                                if (!s.toString().startsWith("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                        btnStartCapture.setText(getString(R.string.transfer) + " " + getResources().getString(R.string.rupayy) + s);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                        btnStartCapture.setText(getResources().getString(R.string.rupayy) + s + " " + getString(R.string.transfer));
                                    }
                                }
                            } else {
                                btnStartCapture.setText(getString(R.string.transfer));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
                // Returning here skips the first fetch too, so the screen shows no account details
                // unless setUserVisibleHint later calls getData.
                return;
            }
            try {
                // The hint is true by default, so a fragment shown outside a pager fetches here; a
                // page that starts hidden in a pager waits for setUserVisibleHint.
                if (getUserVisibleHint()) {
                    isLoaded = true;
                    String moveToBankEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("movetobank_enabled", "");
                    // Only "Y", in any case, enables the feature; any other stored value hides the
                    // submit button and shows the stored unavailability message in outLay.
                    if (moveToBankEnabled != null && moveToBankEnabled.equalsIgnoreCase("Y")) {
                        outLay.setVisibility(View.GONE);
                        try {
                            getData();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        btnStartCapture.setVisibility(View.GONE);
                        outLay.setVisibility(View.VISIBLE);
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Move to bank not available", "AEPS", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("movetobank_message", ""));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("movetobank_message", ""));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight();
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // The submit row and the submit button share one path; the change-bank link opens
        // ManageBankAccountsActivity instead.
        if (view == llTransferView || view == btnStartCapture) {
            try {
                MudraApplication.setGoogleEvent("AEPS Move To Bank Submit", "Clicked", "AEPS Move To Bank Submit");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Taken when the fetch reported sbiMode "Y" and the spinner holds the extra mode.
                // The typed amount is parsed as an int here, and text that does not parse throws
                // to the outer catch, which only logs it. When sbiPrompFlag is set, a confirm
                // dialog with sbiPrompInfo comes first; otherwise the transfer is sent at once,
                // with no confirmation.
                if (sbiMode.equalsIgnoreCase("Y") && sbiModeFlag) {
                    if (transaction_amt.getText().toString() != null && !transaction_amt.getText().toString().equalsIgnoreCase("") &&
                            Integer.parseInt(transaction_amt.getText().toString()) < Integer.parseInt(minimumAmount) || Integer.parseInt(transaction_amt.getText().toString()) > Integer.parseInt(maximumAmount)) {
                        // English places the between word before the two limits, while other
                        // languages put it after them.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, getString(R.string.upi_amount_limit) + getString(R.string.between) + sbiMinLimit + getString(R.string.and) + sbiMaxLimit, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, getString(R.string.upi_amount_limit) + " " + sbiMinLimit + " " + getString(R.string.and) + " " + sbiMaxLimit + " " + getString(R.string.between), Toast.LENGTH_SHORT).show();
                        }

                    } else if (sbiPrompFlag) {
                        AlertManagerKt.showAlertDialog(mContext, "", sbiPrompInfo, getString(R.string.ok), getString(R.string.confirm_trans_dialog_cancel), b -> {
                            if (b) {
                                try {
                                    moveToBankdata("Normal");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        });
                    } else {
                        try {
                            MudraApplication.setGoogleEvent("AEPS Move To Bank Submit", "Clicked", "AEPS Move To Bank Submit");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            moveToBankdata("Normal");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (!isNeft && !isImps) {
                    // Reached when the fetch turned both IMPS and NEFT off and the extra mode is
                    // not selected.
                    Toast.makeText(mContext, getString(R.string.select_transfer_mode), Toast.LENGTH_SHORT).show();
                } else {
                    // The active limits are rewritten on every submit, so they follow the mode
                    // chosen now. Example: a fetch gives IMPS limits "100" and "25000", and udf1
                    // fields 3 and 4 are "500" and "10000". With NEFT selected, an amount of 300
                    // is rejected because 300 < 500; with IMPS selected, the same 300 passes.
                    if (isNeft) {
                        if (paramArray != null && paramArray[3] != null) {
                            minimumAmount = paramArray[3];
                        }
                        if (paramArray != null && paramArray[4] != null) {
                            maximumAmount = paramArray[4];
                        }
                    } else if (isImps) {
                        minimumAmount = impsMinimumAmount;
                        maximumAmount = impsMaximumAmount;
                    }
                    // Both limits must be non-empty, so before a successful fetch every submit
                    // ends in the enter-amount toast. Amounts are parsed as long here, and text
                    // that does not parse throws to the outer catch.
                    if (transaction_amt.getText() != null && !transaction_amt.getText().toString().equalsIgnoreCase("") && !minimumAmount.isEmpty() && !maximumAmount.isEmpty()) {
                        if (transaction_amt.getText() != null && !transaction_amt.getText().toString().equalsIgnoreCase("") &&
                                Long.parseLong(transaction_amt.getText().toString()) < Long.parseLong(minimumAmount) || Long.parseLong(transaction_amt.getText().toString()) > Long.parseLong(maximumAmount)) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, getString(R.string.upi_amount_limit) + getString(R.string.between) + minimumAmount + getString(R.string.and) + maximumAmount, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, getString(R.string.upi_amount_limit) + " " + minimumAmount + " " + getString(R.string.and) + " " + maximumAmount + " " + getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Field 6 of udf1 is the NEFT confirmation and field 7 the IMPS one.
                            // split drops trailing empty fields, so a udf1 whose last fields are
                            // empty can lack index 7; the exception is then logged and no dialog
                            // appears.
                            String message;
                            if (isNeft) {
                                message = paramArray[6];
                            } else {
                                message = paramArray[7];
                            }
                            // The transfer is sent only when the dialog callback reports true.
                            AlertManagerKt.showAlertDialog(mContext, "", message, getString(R.string.ok), getString(R.string.confirm_trans_dialog_cancel), b -> {
                                if (b) {
                                    try {
                                        MudraApplication.setGoogleEvent("AEPS Move To Bank Submit", "Clicked", "AEPS Move To Bank Submit");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        moveToBankdata("Normal");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            });
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == tvChangeBank) {
            try {
                MudraApplication.setGoogleEvent("Move To Bank Change Bank", "Clicked", "Move To Bank Change Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(mContext, ManageBankAccountsActivity.class);
            // Request code 101 is matched in onActivityResult, which fetches the account again
            // whatever the result code, so a changed account shows up on return.
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Used for a failed banner redirection whose response code is not the logout code.
     */
    public void errorMessageDialog(String response) {
        AlertManagerKt.showAlertDialog(mContext, "", response);
    }

    public void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(MoveToBankAeps.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * When NEWAXIS_ENABLED is "Y", splits the stored AXISAC_REDIRECTION value as
     * "service|subService|action" and passes it on to triggerBannerRedirectionApi, whose answer
     * arrives in onResult. A stored value with fewer than three fields throws and is only logged.
     * The service argument only labels the analytics events. When the feature is off, the stored
     * NEWAXIS_MESSAGE is shown instead.
     */
    public void mNewAxisRedirection(String service) {
        try {
            MudraApplication.setGoogleEvent(service + " Service", "clicked", service + " Service");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEWAXIS_ENABLED", "").equalsIgnoreCase("Y")) {
            try {
                String data[] = PreferenceManager.getDefaultSharedPreferences(mContext).getString("AXISAC_REDIRECTION", "").split("\\|");
                onDirectDownloadClicked(data[0], data[1], data[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            try {
                MudraApplication.setGoogleEvent(service + " not available", "clicked", service + " Service not availale");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEWAXIS_MESSAGE", ""), false, mContext.getString(R.string.ok), "JANTACOVID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Sends the transfer, either to the initiate endpoint under RESPONSE_BANK_TRANSFER or, when
     * isAddToQueue is set, to the queue endpoint under RESPONSE_ADD_QUEUE. Before a non-queue send
     * it reports a landed event if the previous transaction finished, then an initiate event with
     * the seconds since service_land_time. type goes out as serviceType, but the queue path forces
     * it to "Queue". Account number and IFSC come from the last successful fetch.
     */
    public void moveToBankdata(final String type) {
        try {
            if (isAddToQueue)
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Added to queue", "Click", "Move to bank transferring");
            else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Move to bank transferring", "Click", "Move to bank transferring");
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("isTxnDone", false)) {
                    PubsubReqestModel pubsub_event = new PubsubReqestModel(getResources().getString(R.string.m2b_tag) + "Landed", "Clicked", getClass().getSimpleName());
                    MudraApplication.setEventView(pubsub_event);
                }
                setTxnEvent("", getResources().getString(R.string.initiate_tag), CommonUtility.timeDiffInSecond(PreferenceManager.getDefaultSharedPreferences(mContext).getLong("service_land_time", 0)));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            String clientId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "");
            // Only emptiness is checked here, unlike getData. A non-numeric stored value makes
            // parseInt throw, and the outer catch logs it without sending the transfer.
            if (!TextUtils.isEmpty(clientId))
                hashMap.put("clientId", Integer.parseInt(clientId));
            else
                hashMap.put("clientId", clientId);
            hashMap.put("token", CommonUtility.getAuth());
            hashMap.put("accountNumber", accountNumber);
            hashMap.put("ifsc", ifsc);
            // The extra mode outranks NEFT, which outranks IMPS. Example: after a fetch that
            // enabled both IMPS and NEFT, picking the extra mode leaves all three flags true, and
            // udf1 is sent with the extra mode's fixed value.
            if (sbiModeFlag)
                hashMap.put("udf1", "SBI");
            else if (isNeft)
                hashMap.put("udf1", "NEFT");
            else
                hashMap.put("udf1", "IMPS");
            // The amount is sent as the raw typed text, not as a parsed number.
            hashMap.put("c2Bamount", transaction_amt.getText().toString());
            hashMap.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            hashMap.put("serviceType", type);
            if (isAddToQueue) {
                try {
                    TordaZa.logEvent("MoveToBankAeps Move to bank with queue initiated");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hashMap.put("uniqueId", uniqueId);
                hashMap.put("serviceType", "Queue");
                // Cleared before posting, so any later submit goes to the normal endpoint unless a
                // dialog sets the flag again.
                isAddToQueue = false;
                CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "initiateAepsBuis/addToQueue/app", Boolean.TRUE, hashMap, Common.RESPONSE_ADD_QUEUE, "");
                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "initiateAepsBuis/addToQueue/app", "MoveToBankAeps", "Move to bank", "POST", hashMap.toString(), Common.RESPONSE_ADD_QUEUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    TordaZa.logEvent("MoveToBankAeps Move to bank with transfer initiated");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/initiateAepsBuisApp", Boolean.TRUE, hashMap, Common.RESPONSE_BANK_TRANSFER, "");
                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl/initiateAepsBuisApp", "MoveToBankAeps", "Move to bank", "POST", hashMap.toString(), Common.RESPONSE_BANK_TRANSFER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            getData();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host as the context for preferences, dialogs and requests; onCreateView sets
        // it again from getActivity.
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews may already call getData, which builds its own request, so it does not rely on
        // the request field assigned after it.
        View view = inflater.inflate(R.layout.move_to_bank_aeps_new, container, false);
        try {
            mContext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews(view);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Forwards the three stored redirection fields, with an empty name.
     */
    public void onDirectDownloadClicked(String service, String subService, String action) {
        try {
            triggerBannerRedirectionApi(mContext, service, subService, action, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Dispatches on the code given when each request was posted: account fetch, transfer, queue or
     * banner redirection. The first three branches check for a null response and end in a message,
     * a logout or a closed screen.
     */
    @Override
    public void onResult(final String response, final String code) {
        try {
            if (code.equalsIgnoreCase(Common.RESPONSE_MOVE_BANK)) {
                if (response != null) {
                    // A body that is not valid JSON throws here and drops to the final catch, so
                    // the user sees nothing for it.
                    final JSONObject jsonObject = new JSONObject(response);
                    try {
                        // The response is also handed to userExApiResponse in a catch of its own,
                        // so a failure there does not stop the handling below.
                        KotlinCommonUtilityKt.userExApiResponse(jsonObject.toString(), jsonObject.optString("responseCode"), jsonObject.optString("responseDescription"), jsonObject.optString("responseStatus"), Common.RESPONSE_MOVE_BANK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A logout response returns here, so the status checks below do not run
                    // after logout has started.
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Fetch Bank Data Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        KotlinCommonUtilityKt.logoutWithClearTask(MoveToBankAeps.this, "", "", "", false);
                        return;
                    }
                    // An "AHB" responseCode blocks the screen and shows responseDescription. The
                    // dialog callback decides the outcome: true closes the activity, and false
                    // opens SetAccountDetail and then closes it. This check comes before the
                    // status check, so the path is taken whatever responseStatus says.
                    if (jsonObject.optString("responseCode").equalsIgnoreCase("AHB")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Fetch Bank Data Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        btnStartCapture.setVisibility(View.GONE);
                        frameLayoutBlank.setVisibility(View.VISIBLE);
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDescription"), getString(R.string.confirm_trans_dialog_cancel), getString(R.string.proceed), b -> {
                            if (b) {
                                try {
                                    if (getActivity() != null)
                                        getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    startActivity(new Intent(mContext, SetAccountDetail.class));
                                    if (getActivity() != null)
                                        getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });
                        return;
                    }
                    // A successful fetch sets up the account labels, limits, notes, mode flags,
                    // stripes and spinner, in that order. Everything after the account labels
                    // shares the catch near the end of this branch, so one malformed field stops
                    // every step after it.
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("S")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Fetch Bank Data Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Hides the blank overlay and shows the submit button again, since an
                            // earlier failed fetch on this instance may have swapped them.
                            isExecutePaid = true;
                            frameLayoutBlank.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                            final String accountNumberTxt = jsonObject.optString("accountNumber");
                            String accountType = null;
                            try {
                                accountType = jsonObject.optString("udf7");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Account number and IFSC go into both the older and the newer
                                // labels. The type line uses udf7, which shows as empty when
                                // missing because optString returns "".
                                txtAccountNumber.setText(mContext.getString(R.string.confirm_trans_dialog_ac_no) + ": " + accountNumberTxt);
                                final String ifscTxt = jsonObject.optString("ifsc");
                                txtIFSC.setText(mContext.getString(R.string.ifsc) + ": " + ifscTxt);
                                try {
                                    tvAccountDetails.setText(mContext.getString(R.string.confirm_trans_dialog_ac_no) + ": " + accountNumberTxt);
                                    tvAccountIfsc.setText(mContext.getString(R.string.ifsc) + ": " + ifscTxt);
                                    try {
                                        tvAccounType.setText(mContext.getString(R.string.a_c_type_aeps) + ": " + accountType);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    String primaryBankName = jsonObject.optString("primaryBankName");
                                    // optString returns "" for a missing key, so a bank name
                                    // absent from the response shows "Not available".
                                    if (primaryBankName != null && primaryBankName.length() > 0)
                                        tvBankName.setText(primaryBankName);
                                    else
                                        tvBankName.setText("Not available");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                if (mContext != null)
                                    txtMinAmountEdit.setText(mContext.getResources().getString(R.string.minimum_small) + " " + mContext.getResources().getString(R.string.rupayy) + jsonObject.optString("minAmount"));
                                // The response limits fill both the active pair and the IMPS pair;
                                // onClick later copies either the IMPS pair or the NEFT fields of
                                // udf1 into the active pair, by mode.
                                minimumAmount = jsonObject.optString("minAmount");
                                maximumAmount = jsonObject.optString("maxAmount");
                                impsMinimumAmount = jsonObject.optString("minAmount");
                                impsMaximumAmount = jsonObject.optString("maxAmount");
                                charges = jsonObject.optString("charges");
                                ifsc = ifscTxt;
                                accountNumber = accountNumberTxt;
                                String moveBankMode = jsonObject.optString("udf1");
                                String bankBalenceNote = jsonObject.optString("udf5");
                                // udf5 is split on the two-character separator "|!". Fields 0 and
                                // 2 are amounts shown after the rupayy string, fields 1 and 3 are
                                // their captions, and each field from 4 on is appended to
                                // accountInfo as "* " plus its trimmed text. Example:
                                // "500|!Balance|!450|!Eligible|!Note A|!Note B" gives "* Note A*
                                // Note B". Fewer than four fields throws, which skips everything
                                // after it, paramArray and the spinner included.
                                String[] bankBalenceNoteArray = bankBalenceNote.split("\\|!");
                                if (bankBalenceNoteArray != null && bankBalenceNoteArray.length > 0) {
                                    tvCurrentAmount.setText(mContext.getString(R.string.rupayy) + bankBalenceNoteArray[0]);
                                    tvCurrentAmountText.setText(bankBalenceNoteArray[1]);
                                    tvEligibleRefund.setText(mContext.getString(R.string.rupayy) + bankBalenceNoteArray[2]);
                                    tvEligibleRefundText.setText(bankBalenceNoteArray[3]);
                                    accountInfo.setText("");
                                    if (bankBalenceNoteArray.length > 1) {
                                        for (int i = 4; i < bankBalenceNoteArray.length; i++) {
                                            accountInfo.setText(accountInfo.getText().toString() + "* " + bankBalenceNoteArray[i].trim());
                                        }
                                    } else {
                                        accountInfo.setVisibility(View.GONE);
                                    }
                                }
                                String noteArr = jsonObject.optString("udf3");
                                // Notes use the same separator and each gets a "* " prefix. An
                                // empty udf3 still splits into one empty element, so the note
                                // shows "* ".
                                String[] arrNote = noteArr.split("\\|!");
                                if (arrNote != null && arrNote.length > 0) {
                                    noteText = "";
                                    for (int index = 0; index < arrNote.length; index++) {
                                        noteText = noteText + "* " + arrNote[index];
                                    }
                                }
                                rlNote.setText(noteText);
                                // Needs at least two fields. Only "0" and "1" change the flags, so
                                // any other value keeps the flag from before: the default, or the
                                // last spinner choice.
                                if (moveBankMode != null)
                                    paramArray = moveBankMode.split("\\|");
                                if (paramArray[1] != null) {
                                    if (paramArray[1].equalsIgnoreCase("0"))
                                        isNeft = false;
                                    else if (paramArray[1].equalsIgnoreCase("1"))
                                        isNeft = true;
                                }
                                if (paramArray[0] != null) {
                                    if (paramArray[0].equalsIgnoreCase("0"))
                                        isImps = false;
                                    else if (paramArray[0].equalsIgnoreCase("1"))
                                        isImps = true;
                                }
                                try {
                                    // "Y|text" shows the outage stripe with that text; any other
                                    // form hides it.
                                    String stripeMessage = jsonObject.optString("stripeMessage");
                                    if (stripeMessage != null && stripeMessage.length() > 0 && stripeMessage.contains("|")) {
                                        String[] stripeMessageArray = stripeMessage.split("\\|");
                                        if (stripeMessageArray[0] != null && stripeMessageArray[0].equalsIgnoreCase("Y")) {
                                            relOutageStripe.setVisibility(View.VISIBLE);
                                            tvStripeMessage.setText("" + stripeMessageArray[1]);
                                        } else {
                                            relOutageStripe.setVisibility(View.GONE);
                                        }
                                    } else {
                                        relOutageStripe.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The sbiMode value is read as "flag|min|max|prompt|promptText".
                                // With flag "1", the spinner gets the udf8 label first, then each
                                // of IMPS and NEFT that udf1 enabled; IMPS on and NEFT off, for
                                // example, gives [udf8, "IMPS"]. The minimum, maximum and prompt
                                // fields must then be present.
                                String sbiModes = jsonObject.optString("sbiMode");
                                String[] sbiModesArray = sbiModes.split("\\|");
                                if (sbiModesArray != null && sbiModesArray.length > 0) {
                                    if (sbiModesArray[0].equalsIgnoreCase("1")) {
                                        sbiMode = "Y";
                                        try {
                                            if (isImps && isNeft) {
                                                transferMode = new String[]{jsonObject.optString("udf8"), "IMPS", "NEFT"};
                                            } else if (!isImps && !isNeft) {
                                                transferMode = new String[]{jsonObject.optString("udf8")};
                                            } else if (!isImps && isNeft) {
                                                transferMode = new String[]{jsonObject.optString("udf8"), "NEFT"};
                                            } else if (isImps && !isNeft) {
                                                transferMode = new String[]{jsonObject.optString("udf8"), "IMPS"};
                                            }
                                        } catch (Exception e) {
                                            transferMode = new String[]{jsonObject.optString("udf8"), "IMPS", "NEFT"};
                                            Crashlytics.logException(e);
                                        }
                                        txtMinAmountEdit.setText(getString(R.string.minimum_small) + " " + getResources().getString(R.string.rupayy) + sbiModesArray[1]);
                                        sbiMaxLimit = sbiModesArray[2];
                                        sbiMinLimit = sbiModesArray[1];
                                        // sbiPrompFlag and sbiPrompInfo are set only here, so a
                                        // later fetch whose fourth field is not "Y" keeps the
                                        // prompt from an earlier fetch on this instance.
                                        if (sbiModesArray[3].equalsIgnoreCase("Y")) {
                                            sbiPrompFlag = true;
                                            sbiPrompInfo = sbiModesArray[4];
                                        }
                                        // "Y|html" shows the info text parsed as HTML; any other
                                        // first field hides it.
                                        String sbiInfo = jsonObject.optString("sbiInfo");
                                        String[] sbiInfoArray = sbiInfo.split("\\|");
                                        if (sbiInfoArray != null && sbiInfoArray.length > 0) {
                                            if (sbiInfoArray[0].equalsIgnoreCase("Y")) {
                                                sbiInfoText.setVisibility(View.VISIBLE);
                                                sbiInfoText.setText(Html.fromHtml(sbiInfoArray[1]));
                                            } else {
                                                sbiInfoText.setVisibility(View.GONE);
                                            }
                                        }
                                        // "Y|text" sets sbiOutageFlag, keeps the text for the
                                        // spinner alert and shows the stripe; any other first
                                        // field clears the flag and hides the stripe.
                                        String sbiOutage = jsonObject.optString("sbiOutage");
                                        String[] sbiOutageArray = sbiOutage.split("\\|");
                                        if (sbiOutageArray != null && sbiOutageArray.length > 0) {
                                            try {
                                                if (sbiOutageArray[0].equalsIgnoreCase("Y")) {
                                                    sbiOutageFlag = true;
                                                    sbiOutageInfoText = sbiOutageArray[1];
                                                    relSbiOutageStripe.setVisibility(View.VISIBLE);
                                                    tvSbiStripeMessage.setText("" + sbiOutageInfoText);
                                                } else {
                                                    relSbiOutageStripe.setVisibility(View.GONE);
                                                    sbiOutageFlag = false;
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        try {
                                            // During an outage the spinner starts on its second
                                            // entry, the first plain mode, so the extra mode is
                                            // not preselected.
                                            if (sbiOutageFlag) {
                                                ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
                                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                spinner.setAdapter(aa);
                                                spinner.setSelection(1);
                                            } else {
                                                ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
                                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                spinner.setAdapter(aa);
                                                spinner.setSelection(0);
                                            }
                                        } catch (Exception e) {
                                            // If setting up the spinner at the outage position
                                            // fails, it is built again starting at the first
                                            // entry.
                                            ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
                                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinner.setAdapter(aa);
                                            spinner.setSelection(0);
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        sbiMode = "N";
                                        // Without the extra mode, the list holds only the enabled
                                        // plain modes. When udf1 turned both off, no case matches
                                        // and transferMode keeps the list it had before, such as
                                        // the default pair.
                                        try {
                                            if (isImps && isNeft) {
                                                transferMode = new String[]{"IMPS", "NEFT"};
                                            } else if (!isImps && isNeft) {
                                                transferMode = new String[]{"NEFT"};
                                            } else if (isImps && !isNeft) {
                                                transferMode = new String[]{"IMPS"};
                                            }
                                        } catch (Exception e) {
                                            transferMode = new String[]{"IMPS", "NEFT"};
                                            Crashlytics.logException(e);
                                        }
                                        ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
                                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinner.setAdapter(aa);
                                        spinner.setSelection(0);
                                    }

                                } else {

                                    // Same list rule, reached when splitting sbiMode produced no
                                    // fields at all, as with a value made only of separators.
                                    sbiMode = "N";
                                    try {
                                        if (isImps && isNeft) {
                                            transferMode = new String[]{"IMPS", "NEFT"};
                                        } else if (!isImps && isNeft) {
                                            transferMode = new String[]{"NEFT"};
                                        } else if (isImps && !isNeft) {
                                            transferMode = new String[]{"IMPS"};
                                        }
                                    } catch (Exception e) {
                                        transferMode = new String[]{"IMPS", "NEFT"};
                                        Crashlytics.logException(e);
                                    }
                                    ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, transferMode);
                                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(aa);
                                    spinner.setSelection(0);
                                }
                                try {
                                    // "Y|title|message" opens an alert with that title and message
                                    // each time a fetch succeeds.
                                    String outage_section_cw = jsonObject.optString("outageSectionCW");
                                    if (outage_section_cw != null && outage_section_cw.length() > 0 && outage_section_cw.contains("|")) {
                                        String[] outage_section_cw_array = outage_section_cw.split("\\|");
                                        if (outage_section_cw_array[0] != null && outage_section_cw_array[0].equalsIgnoreCase("Y")) {
                                            try {
                                                AlertManagerKt.showAlertDialog(mContext, outage_section_cw_array[1], outage_section_cw_array[2]);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                MudraApplication.setGoogleEvent("Outage popup Move to Bank", "Clicked", "Outage popup Move to Bank");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Fetch Bank Data Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any other status blocks the screen behind the blank frame and closes the
                        // activity when the alert's callback runs.
                        btnStartCapture.setVisibility(View.GONE);
                        frameLayoutBlank.setVisibility(View.VISIBLE);
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDescription"), () -> {
                            try {
                                if (getActivity() != null)
                                    getActivity().finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    }
                } else {
                    // A null body gets the generic error, with the same blocking and closing.
                    btnStartCapture.setVisibility(View.GONE);
                    frameLayoutBlank.setVisibility(View.VISIBLE);
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> {
                        try {
                            if (getActivity() != null)
                                getActivity().finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                }
            } else if (code.equalsIgnoreCase(Common.RESPONSE_BANK_TRANSFER)) {
                // Success and plain failure show responseDescription; when the alert's callback
                // runs, they set refresh_balance and close the activity. Every outcome except the
                // outage code reports a transaction event, so setTxnEvent can stamp the time of
                // the finished transaction.
                if (response != null) {
                    final JSONObject jsonObject = new JSONObject(response);
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(jsonObject.toString(), jsonObject.optString("responseCode"), jsonObject.optString("responseDescription"), jsonObject.optString("responseStatus"), Common.RESPONSE_BANK_TRANSFER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Recorded as failed, with the logout message as the reason, before the
                        // logout starts.
                        setTxnEvent(getResources().getString(R.string.logout_message), getResources().getString(R.string.fail_tag), 0f);
                        KotlinCommonUtilityKt.logoutWithClearTask(MoveToBankAeps.this, "", "", "", false);
                        return;
                    }
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("S")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            setTxnEvent("", getResources().getString(R.string.success_tag), 0f);
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDescription"), () -> {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).apply();
                                    if (getActivity() != null)
                                        getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("responseCode").equalsIgnoreCase("OUTAGE_IMPS")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Kept so that choosing the queue in the outage dialog can send it
                            // with the queue request.
                            uniqueId = jsonObject.optString("uniqueId");
                            showBankOutage();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String transStatus = null;
                        transStatus = jsonObject.optString("transStatus");
                        // An "UNKNOWN" transStatus shows the stored text through
                        // showUnknownTransactions: the Hindi text when the language is Hindi or
                        // unset, the English one otherwise. The screen stays open. When that
                        // stored text is empty nothing is shown, though the unknown event is still
                        // reported.
                        if (transStatus != null && transStatus.equalsIgnoreCase("UNKNOWN")) {
                            String strMessage = "";
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                strMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("UKN_TRANS_M2B_HI", "");
                            } else {
                                strMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("UKN_TRANS_M2B_EN", "");
                            }
                            setTxnEvent(strMessage, getResources().getString(R.string.unknown_tag), 0f);
                            if (strMessage != null && strMessage.length() > 0) {
                                CommonUtility.showUnknownTransactions(getActivity(), mContext, strMessage);
                            }
                        } else {
                            try {
                                TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Success");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setTxnEvent(jsonObject.optString("responseDescription"), getResources().getString(R.string.fail_tag), 0f);
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDescription"), () -> {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).apply();
                                    if (getActivity() != null)
                                        getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
                        }
                    }
                } else {
                    try {
                        TordaZa.logEvent("MoveToBankAeps Move to bank with transfer Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTxnEvent(getString(R.string.something_wrong), getResources().getString(R.string.fail_tag), 0f);
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> {
                        try {
                            if (getActivity() != null)
                                getActivity().finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                }
            } else if (code.equalsIgnoreCase(Common.RESPONSE_ADD_QUEUE)) {
                // Queue responses use respCode, respDesc and respStatus instead of the keys of the
                // other branches. A respCode of "1" logs out just as isLogout "1" does. Success
                // needs respStatus "S" together with respCode "00" and goes to showAddSuccess;
                // anything else shows respDesc, sets refresh_balance and closes the activity.
                if (response != null) {
                    final JSONObject jsonObject = new JSONObject(response);
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(jsonObject.toString(), jsonObject.optString("respCode"), jsonObject.optString("respDesc"), jsonObject.optString("respStatus"), Common.RESPONSE_ADD_QUEUE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1") || jsonObject.optString("respCode").equalsIgnoreCase("1")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with queue Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        KotlinCommonUtilityKt.logoutWithClearTask(MoveToBankAeps.this, "", "", "", false);
                        return;
                    }
                    if (jsonObject.optString("respStatus").equalsIgnoreCase("S") && jsonObject.optString("respCode").equalsIgnoreCase("00")) {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with queue Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            showAddSuccess(jsonObject.optString("respTitle"), jsonObject.optString("respDesc"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            TordaZa.logEvent("MoveToBankAeps Move to bank with queue Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("respDesc"), () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_balance", true).apply();
                                if (getActivity() != null)
                                    getActivity().finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    }
                } else {
                    try {
                        TordaZa.logEvent("MoveToBankAeps Move to bank with queue Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> {
                        try {
                            if (getActivity() != null)
                                getActivity().finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                }
            } else if (code.equalsIgnoreCase("banner_redirect_constant")) {
                // A status of "S" or "SU" reads payload, itself a JSON text, whose redirectAction
                // chooses between a download, WebViewActivity and an outside viewer. Any other
                // status logs out on LOGOUT_RESPONSE_CODE and otherwise shows responseDesc. A null
                // response throws in the JSON constructor and is only logged.
                final JSONObject jsonObject = new JSONObject(response);
                final String responseStatus = jsonObject.optString("responseStatus");
                final String responseDescription = jsonObject.optString("responseDesc");
                final String responseCode = jsonObject.optString("responseCode");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(jsonObject.toString(), responseCode, responseDescription, responseStatus, "banner_redirect_constant");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        TordaZa.logEvent("MoveToBankAeps BannerRedirectionApi Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final String payload = jsonObject.optString("payload");
                    // A missing payload gives "", which the JSON constructor rejects, so the
                    // exception reaches the final catch and is logged.
                    final JSONObject jsonPayload = new JSONObject(payload);
                    final String redirectAction = jsonPayload.optString("redirectAction");
                    final String redirectUrl = jsonPayload.optString("redirectUrl");
                    String dwdFileName = jsonPayload.optString("dwdFileName");
                    if (redirectAction != null && redirectAction.equalsIgnoreCase("DOWNLOAD")) {
                        String dwdAction = jsonPayload.optString("dwdAction");
                        // With dwdAction "direct", redirectUrl carries the file content itself: it
                        // is turned into bytes, written under dwdFileName and announced in a
                        // notification. Any other dwdAction downloads the url through
                        // DownloadManager.
                        if (dwdAction != null && dwdAction.equalsIgnoreCase("direct")) {
                            byte[] getBytes = CommonUtility.decodeToBytes(redirectUrl);
                            File getPdf = CommonUtility.createFile(mContext, getBytes, dwdFileName);
                            CommonUtility.pushNotification(mContext, getPdf, "", false, false);
                        } else {
                            Uri Download_Uri = Uri.parse(redirectUrl);
                            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                            //Restrict the types of networks over which this download may proceed.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setTitle(dwdFileName);
                            request.setDescription("");
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // Saved as RedirectFile/ plus dwdFileName under the public Downloads
                            // folder, typed as a PDF, with the system notification kept after
                            // completion.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + dwdFileName);
                            request.setMimeType("application/pdf");
                            downloadManager.enqueue(request);

                        }
                    } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBVIEW")) {
                        try {
                            // The first stored redirection field is passed as serviceSelected, and
                            // dwdFileName becomes the page title.
                            String data[] = PreferenceManager.getDefaultSharedPreferences(mContext).getString("AXISAC_REDIRECTION", "").split("\\|");
                            Intent intent5 = new Intent(mContext, WebViewActivity.class);
                            intent5.putExtra("url", redirectUrl);
                            intent5.putExtra("title", dwdFileName);
                            intent5.putExtra("hideWebToolbar", false);
                            intent5.putExtra("isIffcoSelected", false);
                            intent5.putExtra("serviceSelected", data[0]);
                            startActivity(intent5);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBBROWSER")) {
                        // No ActivityNotFoundException handler wraps this call, so a missing
                        // viewer falls to the final catch and is logged.
                        Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                        startActivity(intent5);
                    }
                } else {
                    try {
                        TordaZa.logEvent("MoveToBankAeps BannerRedirectionApi Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(responseDescription);
                    }
                }
            }
        } catch (Exception e) {
            // Only redirection failures are reported; other response errors are ignored
            if ("banner_redirect_constant".equalsIgnoreCase(code)) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fetches again each time the pager page becomes visible while resumed. The resumed check
     * stops it from running before initViews has bound the views; the first display is covered in
     * initViews through getUserVisibleHint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            isVisibleFragment = isVisibleToUser;
            isLoaded = true;
            String moveToBankEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("movetobank_enabled", "");
            if (moveToBankEnabled != null && moveToBankEnabled.equalsIgnoreCase("Y")) {
                outLay.setVisibility(View.GONE);
                try {
                    getData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Move to bank not available", "AEPS", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("movetobank_message", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("movetobank_message", ""));
            }
        }
    }

    /**
     * Posts the redirection request with the service, subService and serviceAction values, and the
     * answer reaches onResult under "banner_redirect_constant". The mContext parameter is used
     * here rather than the field. clientId is sent as the stored string, not parsed as in the
     * fetch and transfer requests.
     */
    public void triggerBannerRedirectionApi(Context mContext, String service, String subService, String action, String name) {
        try {
            try {
                TordaZa.logEvent("MoveToBankAeps BannerRedirectionApi initiated");
            } catch (Exception e) {
                e.printStackTrace();
            }
            HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            hashMap.put("token", CommonUtility.getAuth());
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            hashMap.put("requestType", "APP");
            hashMap.put("service", service);
            hashMap.put("subService", subService);
            hashMap.put("serviceAction", action);
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, mContext);
            request.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1", Boolean.TRUE, hashMap, "banner_redirect_constant", "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL + "utilredirect/v1", "MoveToBankAeps", "BannerRedirectionApi", "POST", hashMap.toString(), "banner_redirect_constant");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
