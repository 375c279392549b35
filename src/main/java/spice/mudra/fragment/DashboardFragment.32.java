package spice.mudra.fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DacsIntroActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.services.BuyDeviceFromQuadaLinKt;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;

    public RelativeLayout rel_ybl_ekycdmt_spice;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;

    private AutoCompleteTextView edDialogCity;
    private EditText edDialogState;
    private Dialog dialog_details;
    private EditText edDialogName;
    private Button btnDialogDone;
    private ImageView btnDialogCancel;
    private String state_code = "";
    String largeBanner;

    private SharedPreferences pref;
    private ImageView ivGrahakloanText;

    public void onGrahakLoan() {
        // The tracking calls are guarded separately, so a failing event log or a context that is
        // not a BaseActivity never stops the loan flow below.
        try {
            ((BaseActivity) mContext).trackEvent("Grahakloan Dashboard tile", "clicked", "Grahakloan Dashboard Service", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- GrahakLoan Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // These keys and values are the event properties sent with the Grahak loan event, so
            // renaming them changes the recorded data.
            HashMap<String, Object> data = new HashMap<>();
            data.put("Mode", "App");
            data.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.GRAHAK_LOAN_NETCORE, data);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Both counts default to 0, so with neither stored the first click goes straight to
            // the else branch and hides the label.
            int grahakCount = pref.getInt("LOCAL_GRAHAK_LOAN_COUNT", 0);
            int dashboardCount = pref.getInt("API_GRAHAK_LOAN_COUNT", 0);
            // The local count rises by one per click until it reaches the count stored under
            // API_GRAHAK_LOAN_COUNT; from then on each click sets GRAHAK_NEW and hides the Grahak
            // loan label. With an API count of 3, the first three clicks raise the local count to
            // 1, 2 and 3, and the fourth hides the label.
            if (grahakCount < dashboardCount) {
                pref.edit().putInt("LOCAL_GRAHAK_LOAN_COUNT", grahakCount + 1).apply();
            } else {
                pref.edit().putBoolean("GRAHAK_NEW", true).apply();
                ivGrahakloanText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String grahakEnabled = pref.getString("GRAHAK_ENABLED","");
        // A missing GRAHAK_ENABLED value reads as an empty string, which counts as enabled; only
        // "N", in any case, falls to the not-available branch.
        if (grahakEnabled != null && !grahakEnabled.equalsIgnoreCase("N")) {
            try {
                // The web toolbar is marked hidden and the Iffco flag cleared before redirecting,
                // so the opened screen does not keep the state of an earlier Iffco selection.
                hideWebToolbar = true;
                isIffcoSelected = false;
                String redirectSource = pref.getString("GRAHAK_REDIRECTION","");
                // The redirection value is read as pipe-separated parts, passed in order as the
                // three leading arguments of the banner redirection call. Any exception from the
                // split or the call is caught below and logged, so the click does nothing more.
                if (redirectSource != null && redirectSource.contains("|")) {
                    // The pipe is escaped because String.split takes a regular expression, where a
                    // bare "|" would split between every character.
                    String[] redirections = redirectSource.split("\\|");
                    triggerBannerRedirectionApi(redirections[0], redirections[1], redirections[2], "");
                } else {
                    // With no redirection stored, the stored Grahak message is shown instead, with
                    // an OK button and the "Grahak Loan" title.
                    serviceNotAvailable(pref.getString("GRAHAK_MESSAGE",""), false, getString(in.calnoria.R.string.ok), "Grahak Loan");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Grahak Dashboard not available", "clicked", "Grahak Dashboard", 1);
                // The disabled case shows the same stored message but with the "Grahak" title,
                // after its own tracking event.
                serviceNotAvailable(pref.getString("GRAHAK_MESSAGE",""), false, getString(in.calnoria.R.string.ok), "Grahak");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onItemClick(int possition) {
        // Negative positions open dashboard tiles; any other position opens the device purchase form
        try {
            if (possition == -1) {
                getIBLCredentials();
            } else if (possition == -2) {
                hitForGold();
            } else if (possition == -3) {
                ((DashboardActivity) mContext).openOfferOfMonth();
            } else if (possition == -4) {
                openLoanModule();
            } else if (possition == -5) {
                ((DashboardActivity) mContext).openEarningDashboard();
            } else if (possition == -6) {
                // The mATM, card and attention-dialog actions have their own guards so their
                // failures are logged apart from the outer catch.
                try {
                    onMATMClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (possition == -7) {
                aepsClicked(6);
            } else if (possition == -8) {
                aepsClicked(4);
            } else if (possition == -9) {
                aepsClicked(2);
            } else if (possition == -10) {
                aepsClicked(0);
            } else if (possition == -11) {
                onDMTSpice();
            } else if (possition == -12) {
                rel_ybl_ekycdmt_spice.performClick();
            } else if (possition == -13) {
                onFinoTileClick();
            } else if (possition == -14) {
                onBcIBL();
            } else if (possition == -15) {
                onBCRBLClick();
            } else if (possition == -16) {
                onSelfcareClick();
            } else if (possition == -17) {
                onDMtOneBcClick();
            } else if (possition == -18) {
                onGrahakConsent();
            } else if (possition == -19) {
                onInventoryModuleClick();
            } else if (possition == -20) {
                onDematAccountClick();
            } else if (possition == -21) {
                onUdhyamClick();
            } else if (possition == -22) {
                onCMSClick();
            } else if (possition == -23) {
                onKamaalKaMoukaClick();
            } else if (possition == -24) {
                onFairCentLoanClick(true);
            } else if (possition == -25) {
                onMSLCreditserviceClick();
            } else if (possition == -26) {
                onAxisGoldLoanClick();
            } else if (possition == -27) {
                onStripViewPlanClick(true);
            } else if (possition == -28) {
                onDailyLoan();
            } else if (possition == -29) {
                showAttentionDialog("SMART_SHOP", false);
            } else if (possition == -30) {
                onJioMartBanTile("B");
            } else if (possition == -31) {
                onJioMartBanTile("T");
            } else if (possition == -32) {
                onCreditScoreClick(false);
            } else if (possition == -33) {
                try {
                    // This local dialog shadows the dialog_details field, so the buy-device form
                    // kept in that field is left untouched.
                    BannerDialog dialog_details = new BannerDialog();
                    Bundle bundle = new Bundle();
                    // largeBanner is passed as the "url" argument as it stands; it can be null if
                    // it was never set.
                    bundle.putString("url", largeBanner);
                    dialog_details.setArguments(bundle);
                    dialog_details.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                }catch (Exception e) { Crashlytics.logException(e); }
            } else if (possition == -34) {
                try {
                    // The DACS intro screen opens with TYPE set to "AEPS".
                    Intent intent = new Intent(mContext, DacsIntroActivity.class);
                    intent.putExtra("TYPE", "AEPS");
                    startActivity(intent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (possition == -35) {
                try {
                    showAttentionDialog("EPAN",false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (possition == -36) {
                onToolKit();
            } else if (possition == -37) {
                try {
                    // Positions -37 and -40 both open the attention dialog for "UpiCWFlag".
                    showAttentionDialog("UpiCWFlag", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (possition == -38) {
                try {
                    showAttentionDialog("axissatilevisibility", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (possition == -39) {
                try {
                    showAttentionDialog("axiscatilevisibility", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (possition == -40) {
                try {
                    showAttentionDialog("UpiCWFlag", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else if (possition == -41) {
                try {
                    mTuAppRedirection();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }else if (possition == -42) {
                try {
                    navigateToVipList();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                // Position 0 is tracked as the biometric device card; every other position that
                // reaches this branch is tracked as the card machine.
                if (possition == 0) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard buy Biometric card", "clicked", "Buy Biometric Device For AEPS card", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Buy Biometric card", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard buy credit card Machine card", "card clicked", "Buy credit card Machine Machine card", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Buy credit card Machine card", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // The state code is cleared before the form opens, so a state picked in an earlier
                // form cannot pass the state check in this one.
                state_code = "";
                try {
                    getDetailsFromDatabase();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    dialog_details = new Dialog(mContext, in.calnoria.R.style.AppDialogTheme);
                    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                    // The form takes 80% of the screen height and 95% of its width; on a 1080x2000
                    // pixel screen that is 1026 by 1600 pixels, truncated to whole pixels.
                    int height = (int) (displaymetrics.heightPixels * 0.8);
                    int width = (int) (displaymetrics.widthPixels * .95);
                    // The form cannot be dismissed by back press or an outside touch; only the
                    // cancel icon or a valid submit closes it.
                    dialog_details.setCancelable(false);
                    dialog_details.getWindow().setLayout(width, height);
                    dialog_details.getWindow().setGravity(Gravity.CENTER);
                    dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // This second call replaces the soft input mode set just above, so only the
                    // always-hidden state stays in effect and the resize mode is dropped.
                    dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // The title feature is requested before setContentView, because Android only
                    // accepts window features before content is set.
                    dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_details.setContentView(in.calnoria.R.layout.dialog_details);
                    edDialogName = (EditText) dialog_details.findViewById(in.calnoria.R.id.upload_name);
                    edDialogState = (EditText) dialog_details.findViewById(in.calnoria.R.id.editTextState);
                    edDialogCity = (AutoCompleteTextView) dialog_details.findViewById(in.calnoria.R.id.editTextCity);
                    btnDialogDone = (Button) dialog_details.findViewById(in.calnoria.R.id.submit);
                    btnDialogCancel = (ImageView) dialog_details.findViewById(in.calnoria.R.id.cancel);
                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The lambda reads possition, the method parameter, so each form
                            // reports the card it was opened from.
                            if (possition == 0) {
                                try {
                                    ((BaseActivity) mContext).trackEvent("Dashboard Buy Biometric card", "no clicked", "Buy Biometric Device For AEPS card", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    ((BaseActivity) mContext).trackEvent("Dashboard Buy credit card Machine card", "no clicked", "Buy credit card Machine Machine card", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            dialog_details.dismiss();
                        }
                    });

                    btnDialogDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The state code is only set by the state picker; a null is turned
                                // into an empty string so the empty check below rejects it like an
                                // unpicked state.
                                if (state_code == null) {
                                    state_code = "";
                                }
                                // The checks run in order, name, state, city, and only the first
                                // failing one shows a toast; the form stays open until all three
                                // pass.
                                if (edDialogName.getText() != null && edDialogName.getText().toString().trim().length() == 0) {
                                    Toast.makeText(mContext, getString(in.calnoria.R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
                                } else if (state_code != null && state_code.length() == 0) {
                                    Toast.makeText(mContext, getString(in.calnoria.R.string.enter_state), Toast.LENGTH_SHORT).show();
                                } else if (edDialogCity.getText().toString().trim().length() == 0) {
                                    Toast.makeText(mContext, getString(in.calnoria.R.string.enter_city), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The form is closed before the tracking, the alert and the
                                    // purchase call, so a failure in any of them still leaves it
                                    // closed, and each is logged on its own without stopping the
                                    // rest.
                                    dialog_details.dismiss();
                                    if (possition == 0) {
                                        try {
                                            ((BaseActivity) mContext).trackEvent("Dashboard Buy Biometric card", "yes clicked", "Buy Biometric Device For AEPS card", 1);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            ((BaseActivity) mContext).trackEvent("Dashboard Buy credit card Machine card", "yes clicked", "Buy credit card Machine Machine card", 1);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", getResources().getString(in.calnoria.R.string.buy_dialog));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        // Position 0 sends code "102" and every other position
                                        // sends "101". The state passed is the text shown in the
                                        // state field, not state_code.
                                        if (possition == 0) {
                                            BuyDeviceFromQuadaLinKt.startBuyDeviceService(
                                                    "102",
                                                    edDialogName.getText().toString().trim(),
                                                    edDialogState.getText().toString().trim(),
                                                    edDialogCity.getText().toString().trim()
                                            );
                                        } else {
                                            BuyDeviceFromQuadaLinKt.startBuyDeviceService(
                                                    "101",
                                                    edDialogName.getText().toString().trim(),
                                                    edDialogState.getText().toString().trim(),
                                                    edDialogCity.getText().toString().trim()
                                            );
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    });
                    // The state field opens a picker dialog on click instead of taking typed
                    // input.
                    edDialogState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                showStateDialog();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    // The dialog is shown only after all views and listeners are set; any
                    // exception while building it is logged and no form appears.
                    dialog_details.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }
    /**
     * Only tile ids "B" and "T" are handled, in any case; any other id or null does nothing.
     */
    public void onJioMartBanTile(String mTileId) {

        try {
            if (mTileId != null && mTileId.equalsIgnoreCase("B")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Jio Mart strip banner", "clicked", "Jio Mart strip banner", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Jio Mart strip banner", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // With no stored journey value the strip banner passes "Y", while the "T" tile
                    // below passes an empty string.
                    KotlinCommonUtilityKt.userExperierInitialize("Dashboard- Jio Mart strip banner", pref.getString(Constants.jioMartExperiorJourney, "Y"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String redirectSource = pref.getString(SpiceAllServices.getECOM_JMB_REDIRECTN(),"");
                // Without a pipe in the stored redirection no page opens, though the click is
                // still tracked. Only the second pipe-separated part is used as the address.
                if (redirectSource != null && redirectSource.contains("|")) {
                    goToChrome("Jio Mart", redirectSource.split("\\|")[1], false, "JIOMARTSHOP");
                }
            } else if (mTileId != null && mTileId.equalsIgnoreCase("T")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Flash Sale service", "clicked", "Flash Sale service", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Flash Sale service", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    KotlinCommonUtilityKt.userExperierInitialize("Dashboard- Flash Sale service", pref.getString(Constants.jioMartExperiorJourney, ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String redirectSource = pref.getString(SpiceAllServices.getECOM_JMT_REDIRECTN_STRIP(),"");
                if (redirectSource != null && redirectSource.contains("|")) {
                    String[] redirections = redirectSource.split("\\|");
                    triggerBannerRedirectionApi(redirections[0], redirections[1], redirections[2], "");
                }
                // The flag is stored after the redirection attempt and even when no redirection is
                // stored; an exception above skips it.
                pref.edit().putBoolean(SpiceAllServices.getECOM_JMT_NEW(), true).apply();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
