package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tordaza.TordaZa;

import in.calnoria.R;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.PrepaidOperatorsFragment;
import spice.mudra.fragment.RechargeTransactionConfirmationDialog;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Prepaid recharge screen. It takes clicks on its own views, results from the last-recharge list,
 * the digital ID scan dialog and poll items, and it tracks the selected plan and the scanned
 * digital ID in fields.
 */
public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse,
        LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private AutoCompleteTextView amount_edit;
    private LinearLayout amount_text;
    private TextView btnDigitalId;
    private CoordinatorLayout coordinatorLayout;
    private TextView editText1;
    private EditText edt_operator;
    private boolean isApiTriggered;
    private Context mContext;
    private TextView offerKnowMore;
    private TextView offerKnowMoreTwo;
    LinearLayout offerServices;
    TextView offerTxtOne;
    TextView offerTxtTwo;
    SharedPreferences pref;
    private RadioGroup radioGroup;
    private RecyclerView recyclerView;
    RelativeLayout serviceOfferOne;
    RelativeLayout serviceOfferTwo;
    private Snackbar snackbar;
    private TextView tvClearDigitalId;
    TextView tvPopularPlans;
    private TextView tvRecent;
    private String jioPlanID;
    private String mobileNumber;
    private String _text20;
    private String _text50;
    private String _text100;
    private String planId20;
    private String planId50;
    private String planId100;
    private String planCode20;
    private String planCode50;
    private String planCode100;
    private String billerImage;
    private String planID;
    private boolean isAnotherNumber;
    private String digitalId;

    @Override
    public void onAddaPollItemClickListener(int position) {
        // The campaign banner is built only when the stored flag is exactly "Y". A missing flag
        // reads as "N" and skips the banner, and any failure while building it is only logged.
        if ("Y".equals(pref.getString("campaignFlag","N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("bbps_prepaid_offer",this.getClass().getSimpleName(),mContext,"Recharge prepaid",offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            TordaZa.logEvent("Recharge onBackPressed Called");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // The default back handling runs first, and the drawer screen is started after it.
        super.onBackPressed();
        startDrawerActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rechargeButton:
                try {
                    TordaZa.logEvent("RechargeActivity Button Clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Recharge button clicked ", "clicked", "Recharge button clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    // Operator text may carry a suffix after a dash. Only the part before the
                    // first dash is kept, trimmed, so "Airtel - Delhi" becomes "Airtel". Text with
                    // no dash is left untrimmed.
                    String temp = edt_operator.getText().toString();
                    if (temp.contains("-")) {
                        temp = temp.split("-")[0];
                        temp = temp.trim();
                    }
                    // The checks run in this order and stop at the first failure, so only one
                    // message shows per tap.
                    if (temp.equals("")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else if (getValuesFromEditTextDynamic(1) == null) {
                        return;
                    } else if (amount_edit.getText().toString().equals("")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, getString(R.string.please_enter_amount), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else if (amount_edit.getText().toString().startsWith("0")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, getString(R.string.enter_valid_amount), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {

                        try {
                            spice.mudra.utils.CommonUtility.hideKeyboard(this);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("RechargeActivity RechargeTransactionConfirmationDialog Called");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // The dialog receives the trimmed operator name, not the raw field text.
                        RechargeTransactionConfirmationDialog rechargeTransactionConfirmationDialog
                                = new RechargeTransactionConfirmationDialog();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("billerName", temp);
                        mBundle.putString("billerImage", billerImage);
                        mBundle.putString("amountRecharge", amount_edit.getText().toString());
                        mBundle.putString("customermobile", mobileNumber);
                        // The same mobile number goes under two keys, because the dialog reads it
                        // both as the customer number and as the parameter value.
                        mBundle.putString("mParamaterValue", mobileNumber);

                        rechargeTransactionConfirmationDialog.setArguments(mBundle);

                        // The fragment tag is the activity name.
                        rechargeTransactionConfirmationDialog.show(getSupportFragmentManager(), "RechargeActivity");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.tvClearDigitalId:
                try {
                    TordaZa.logEvent("RechargeActivity Digital Id Cleared Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    try {
                        MudraApplication.setGoogleEventConsumer("Recharge Digital Id Cleared", "clicked", "Recharge Digital Id Cleared");
                    } catch (Exception e) {Crashlytics.logException(e);
                    }

                    // Clearing the digital ID returns the screen to its pre-selection state.
                    // Operator entry is re-enabled and emptied, the plan, recent and amount views
                    // are hidden, and isApiTriggered is reset so a later selection can trigger its
                    // load again.
                    isAnotherNumber = false;
                    digitalId = "";
                    tvClearDigitalId.setVisibility(View.GONE);
                    btnDigitalId.setVisibility(View.VISIBLE);
                    edt_operator.setClickable(true);
                    edt_operator.setEnabled(true);
                    isApiTriggered = false;
                    recyclerView.setVisibility(View.GONE);
                    tvRecent.setVisibility(View.GONE);
                    editText1.setVisibility(View.GONE);
                    tvPopularPlans.setVisibility(View.GONE);
                    amount_text.setVisibility(View.GONE);
                    edt_operator.setText("");
                    radioGroup.setVisibility(View.GONE);


                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.tvDigitalTd:
                try {
                    TordaZa.logEvent("RechargeActivity Digital Id Button Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }

                try {
                    try {
                        MudraApplication.setGoogleEventConsumer("Recharge Digital Id Button clicked", "clicked", "Recharge Digital Id clicked");
                    } catch (Exception e) {Crashlytics.logException(e);
                    }

                    // Show the digital ID intro page until it has been opened the configured number of times
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                        // The limit and the click count are stored as strings and parsed here. If
                        // either is not numeric, parseInt throws, the outer catch only logs it,
                        // and the scanner is not opened on that tap. Missing values default to
                        // "0", so with no limit stored the intro never shows.
                        String counterLimit = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroCounter, "0");
                        String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroCounterClicked, "0");
                        // With a limit of "3" and a count of "1", the count is saved as "2" and
                        // the intro opens. Once the count reaches "3", taps go straight to the
                        // scanner.
                        if (Integer.parseInt(counterClicked) < Integer.parseInt(counterLimit)) {
                            int clickedCounter = Integer.parseInt(counterClicked);
                            ++clickedCounter;
                            // commit() writes synchronously, so the new count is stored before the
                            // web screen starts.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.rechargeDigitalIntroCounterClicked, String.valueOf(clickedCounter)).commit();
                            Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                            intentWeb.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroLink, ""));
                            intentWeb.putExtra("title", "");
                            intentWeb.putExtra("hideWebToolbar", true);
                            intentWeb.putExtra("serviceSelected", "recharge");
                            // Request code 187 marks the return from the intro page. The return
                            // skips the scanner on this tap.
                            startActivityForResult(intentWeb, 187);
                            return;
                        }
                    }

                    try {
                        TordaZa.logEvent("RechargeActivity Digital Id Clicked");
                    } catch (Exception ex) {Crashlytics.logException(ex);
                    }
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Recharge Digital Id clicked");
                        } catch (Exception e) {Crashlytics.logException(e);
                        }

                        // The scan uses ScanQrCodeActivity as the capture screen, accepts every
                        // barcode format, locks orientation and asks for camera 0. Its result
                        // comes back through the zxing integrator's activity result.
                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.operator:
                try {
                    TordaZa.logEvent("RechargeActivity Operator Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Recharge operator clicked ", "clicked", "Recharge operator clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // PrepaidOperatorsFragment is started as an activity here. Request code 2
                    // marks the operator picker's result.
                    Intent intent = new Intent(RechargeActivity.this, PrepaidOperatorsFragment.class);
                    intent.putExtra("operator", "PREPAID");
                    startActivityForResult(intent, 2);
                } catch (Exception ex) {
                    try {
                        Crashlytics.logException(ex);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            case R.id.terrifPlan:
                try {
                    TordaZa.logEvent("RechargeActivity Terrif Plan Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " TerrifPlans button clicked ", "clicked", "TerrifPlans button clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    if (CheckInternetConnection.haveNetworkConnection(RechargeActivity.this)) {
                        // This check is on the raw field text, so a value that is only a dash
                        // suffix still passes. The network check runs before the operator check,
                        // so with no connection the alert shows even when no operator is chosen.
                        if (edt_operator.getText().toString().equals("")) {
                            snackbar = Snackbar
                                    .make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            getTerrifPlans();
                        }
                    } else {
                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.no_internet_message));
                    }
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;
            case R.id.back_arrow:
                try {
                    TordaZa.logEvent("back_arrow Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Unlike onBackPressed, this opens the drawer screen without the default back
                    // handling.
                    startDrawerActivity();
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;

            case R.id.amount_edit:
            case R.id.textViewPlans:
                try {
                    TordaZa.logEvent("Amount Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // The method returns once the plan selection is logged, so the break below is
                    // reached only when one of these calls throws.
                    amountClicked();
                    MudraApplication.setEventView(new PubsubReqestModel("Recharge- Plan selected",
                            "Clicked", getClass().getSimpleName()));
                    TordaZa.logEvent("Recharge- Plan selected");
                    return;
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;

            case R.id.layout_1:
                try {
                    TordaZa.logEvent("RechargeActivity Layout1 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 1", "Clicked", "Quick Plan 1");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Each quick plan tile puts its amount in the field, moves the cursor to the
                    // end, and replaces both the plan code and the plan ID with that tile's
                    // values. Any plan chosen earlier is overwritten. Null tile values are passed
                    // through as they are.
                    amount_edit.setText(_text20);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode20;
                    planID = planId20;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.layout_2:
                try {
                    TordaZa.logEvent("RechargeActivity Layout2 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 2", "Clicked", "Quick Plan 2");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Same as the first tile, using the second tile's amount, code and ID.
                    amount_edit.setText(_text50);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode50;
                    planID = planId50;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.layout_3:
                try {
                    TordaZa.logEvent("RechargeActivity Layout3 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 3", "Clicked", "Quick Plan 3");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Same as the first tile, using the third tile's amount, code and ID.
                    amount_edit.setText(_text100);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode100;
                    planID = planId100;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.tvHowToUse:
                try {
                    // Each analytics call sits in one shared try, so a failure skips the later
                    // logging calls but never stops the video screen from opening.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Video", "clicked", "Recharge Video");
                    MudraApplication.setEventView(new PubsubReqestModel("Recharge- Help", "Clicked", getClass().getSimpleName()));
                    TordaZa.logEvent("Recharge- Help");
                } catch (Exception e) {Crashlytics.logException(e);
                }
                try {
                    Intent video = new Intent(RechargeActivity.this, HelpVideoActivity.class);
                    // The help screen is told which service's video to show.
                    video.putExtra("service", "recharge");
                    startActivity(video);
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;
        }
    }

}
