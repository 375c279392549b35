package spice.mudra.fragment;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.PagerBannerDialog;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.database.DBStateCity;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    private SharedPreferences pref;
    private DBStateCity db;
    String largeBanner;
    Context mContext;
    private Dialog d;
    private AlertDialog alertDialogUpdate;
    private Dialog dialog_details;

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    boolean redirectMobilePrepaid = false;
    private String serviceType = "";

    /**
     * When from is true and the threshold gate applies, the flow ends at the threshold check.
     * Otherwise it tracks the click, then either shows the eKYC mandate popup or launches Aadhaar
     * Pay with code. Each stage has its own try, so a failure in tracking does not block the
     * launch.
     */
    private void aadhaarPayClicked(int code, boolean from) {
        try {
            // The transaction type is set before any branch, so it is already "AP" even when the
            // threshold path returns early.
            AEPSAuthValidation.Companion.setTransType("AP");
            if (from) {
                serviceType = "AADHARPAY";

                String thesholdValue = pref.getString("AOBthresholdservice", "");
                // split never returns null and always gives at least one element, so an empty
                // preference yields [""]. That entry never matches serviceType, which means the
                // null and length checks below always pass.
                String[] services = thesholdValue.split("\\|");

                // The gate needs the master flag set to "Y" and the service listed in the
                // pipe-separated threshold string. Once the gate passes, the method returns even
                // if no entry matches, so the Aadhaar Pay launch below is skipped. For example,
                // "AADHARPAY|CW" calls hitThresholdApi("AADHARPAY") and then returns.
                if (services != null && services.length > 0 && !pref.getString("AOBThresholdMasterFlag", "").isEmpty() && pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")) {
                    for (String s : services) {
                        if (s.equalsIgnoreCase(serviceType)) {
                            hitThresholdApi(s);
                            break;
                        }
                    }
                    return;
                }
            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Aadhaar Pay", "clicked", "Aadhaar Pay", 1L);
            MudraApplication.setEventView(new PubsubReqestModel(
                    "Dashboard- Aadhaar pay Service",
                    "clicked",
                    DashboardFragment.this.getClass().getSimpleName(),
                    ""));
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- Aadhaar pay Service Clicked", pref.getString(Constants.aadhaarPExperiorJourney, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // getFirst() is cast to Boolean, so the first element of the returned pair must be a
            // Boolean. A null there would unbox to a NullPointerException, which the catch below
            // logs, and then nothing launches.
            if (((Boolean) KotlinCommonUtilityKt.needToShowYBLPopup().getFirst())) {
                hitEkycMandatePOPUp(true, "AADHAARPAY");
            } else {
                onAadhaarPayLaunch(code);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps a campaign or notification action name, matched case-insensitively, to a dashboard
     * destination. largeBanner carries the action's payload, such as a URL, a package id, a
     * pipe-separated BBPS target or an offer banner. Unmatched names fall through to
     * serviceOfferBanners.
     */
    private void actionNavigation(String actionName, String largeBanner) {
        // These flags are set before dispatch, so they are set for every action name, including
        // ones that end in an error toast.
        Constants.CAMPAIGN_NEED_TO_REFRESH = true;
        Constants.CAMPAIGN_IS_TILE_CLICK = true;
        // The payload is stored in the field before dispatch, because some branches read
        // this.largeBanner. Any later handler reading the field sees the latest value.
        this.largeBanner = largeBanner;
        if (actionName.equalsIgnoreCase("INTERSTIAL")) {
            // The negative codes are item identifiers handled by onItemClick. Each action name
            // must keep its code exactly as written here.
            onItemClick(-33);
        } else if (actionName.equalsIgnoreCase("Credit_line")) {
            onItemClick(-25);
        } else if (actionName.equalsIgnoreCase("Axis_goldloan")) {
            onItemClick(-26);
        } else if (actionName.equalsIgnoreCase("Spice_prefered_plans")) {
            onItemClick(-27);
        } else if (actionName.equalsIgnoreCase("Daily_EMI_loan")) {
            onItemClick(-28);
        } else if (actionName.equalsIgnoreCase("SMART_SHOPPING")) {
            onItemClick(-29);
        } else if (actionName.equalsIgnoreCase("JIOMART_PRODUCT_SHOPPING")) {
            onItemClick(-30);
        } else if (actionName.equalsIgnoreCase("JIOMART_TILE_SHOPPING")) {
            onItemClick(-31);
        } else if (actionName.equalsIgnoreCase("CREDIT_SCORE")) {
            onItemClick(-32);
        } else if (actionName.equalsIgnoreCase(Constants.STRIPE_ADRPFLAG)) {
            onStripViewPlanClick(true);
        } else if (actionName.equalsIgnoreCase(Constants.STRIPE_ADHIKARI_LOANBANNER)) {
            onFairCentLoanClick(false);
        } else if (actionName.equalsIgnoreCase(Constants.STRIPE_GOODMORNING_FLAG)) {
            onGMSStripeClick();
        } else if (actionName.equalsIgnoreCase(Constants.STRIPE_SRPFLAG)) {
            navigateToServicePack();
        } else if (actionName.equalsIgnoreCase(Constants.STRIPE_INVENTORYFLAG)) {
            onInventoryModuleClick();
        } else if (actionName.equalsIgnoreCase("loanCenterFlag")) {
            onCreditScoreClick(false);
        } else if (actionName.equalsIgnoreCase("DMT_ONE_BC")) {
            try {
                ((BaseActivity) mContext).trackEvent(DashboardFragment.this.getClass().getSimpleName() + "- DMT_ONE_BC", "clicked", "DMT_ONE_BC", 1L);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            try {
                ((DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container)).onItemClick(-17);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MINI_STATEMENT")) {
            try {
                ((BaseActivity) mContext).trackEvent(DashboardFragment.this.getClass().getSimpleName() + "- MINI_STATEMENT Service", "clicked", "MINI_STATEMENT Service", 1L);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            try {
                ((DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container)).onItemClick(-8);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("AEPS_COMMISSION_PLAN")) {
            try {
                ((BaseActivity) mContext).trackEvent(DashboardFragment.this.getClass().getSimpleName() + "- AEPS_COMMISSION_PLAN Service", "clicked", "AEPS_COMMISSION_PLAN Service", 1L);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            onItemClick(-34);
        } else if (actionName.equalsIgnoreCase("WEBVIEW")) {
            try {
                Intent intent = new Intent(mContext, NotificationWebView.class);
                intent.putExtra("url", this.largeBanner);
                intent.putExtra("title", "Spice Money");
                startActivity(intent);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("WEBBROWSER")) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is set on the browser intent. If no app handles the URL,
                // a toast is shown instead.
                startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(largeBanner)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
            }
        } else if (actionName.equalsIgnoreCase("GOOGLEPLAY")) {
            try {
                // largeBanner is treated here as a Play Store package id, not a URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + largeBanner)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, getResources().getString(R.string.goole_play_store_error), Toast.LENGTH_LONG).show();
            }
        } else if (actionName.equalsIgnoreCase("GRAHAK_LOAN_CONSENT")) {
            try {
                String isAvailable = pref.getString("GRAHAK_CONS_ENABLED", "");
                // Only an explicit "N" disables the feature. A missing key gives "" and is treated
                // as enabled.
                if (isAvailable != null && !isAvailable.equalsIgnoreCase("N")) {
                    try {
                        // These two flags are set before redirecting, so the web screen opened by
                        // the redirection sees the toolbar hidden and no Iffco selection.
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String redirectionMethod = pref.getString("GRAHAK_CONS_REDIRECTION", "");
                        // A value without "|" is taken as the signal to show the configured
                        // unavailable message instead of redirecting.
                        if (redirectionMethod != null && redirectionMethod.contains("|")) {
                            // The redirection value needs at least three pipe-separated parts. For
                            // "A|B|C" the arguments are A, B, C. With fewer parts, indexing throws
                            // and the outer catch logs it, so no dialog is shown.
                            String[] parties = redirectionMethod.split("\\|");
                            triggerBannerRedirectionApi(parties[0], parties[1], parties[2], "");
                        } else {
                            String grahak_conse_message = pref.getString("GRAHAK_CONS_MESSAGE", "");
                            serviceNotAvailable(grahak_conse_message, false, getString(R.string.ok), "Grahak Loan");
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Grahakcons Dashboard not available", "clicked", "Grahakcons Dashboard", 1L);
                        String grahak_consss_mess = pref.getString("GRAHAK_CONS_MESSAGE", "");
                        serviceNotAvailable(grahak_consss_mess, false, getString(R.string.ok), "Grahakcons");
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }

                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("Udyam")) {
            try {
                try {
                    MudraApplication.setGoogleEvent("Notification clicked Udyam ", "clicked", "Udyam via notification");
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }
                // This branch uses the same enabled, redirection and message pattern as the Grahak
                // loan branch, with the "udhyam" preference keys.
                String isAvailable = pref.getString("udhyam_enabled", "");
                if (isAvailable != null && !isAvailable.equalsIgnoreCase("N")) {
                    try {
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String redirectionMethod = pref.getString(Constants.UDHYAM_REDIRECTION, "");
                        if (redirectionMethod != null && redirectionMethod.contains("|")) {
                            String[] redirectionMethodArray = redirectionMethod.split("\\|");
                            triggerBannerRedirectionApi(redirectionMethodArray[0], redirectionMethodArray[1], redirectionMethodArray[2], "");
                        } else {
                            String udyam_conse_message = pref.getString("udhyam_message", "");
                            serviceNotAvailable(udyam_conse_message, false, getString(R.string.ok), "Grahak Loan");
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Udyam not available", "clicked", "Udyam Dashboard", 1L);
                        String udyam_consss_mess = pref.getString("udhyam_message", "");
                        serviceNotAvailable(udyam_consss_mess, false, getString(R.string.ok), "Udyam");
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("CREDIT_SCORE")) {
            try {
                try {
                    MudraApplication.setGoogleEvent("Notification clicked CREDIT_SCORE ", "clicked", "CREDIT_SCORE via notification");
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }
                String isAvailable = pref.getString("CREDIT_ENABLED", "");
                if (isAvailable != null && !isAvailable.equalsIgnoreCase("N")) {
                    try {
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String redirectionMethod = pref.getString("CREDIT_REDIRECTION", "");
                        if (redirectionMethod != null && redirectionMethod.contains("|")) {
                            String[] redirectionMethodArray = redirectionMethod.split("\\|");
                            triggerBannerRedirectionApi(redirectionMethodArray[0], redirectionMethodArray[1], redirectionMethodArray[2], "");
                        } else {
                            String udyam_conse_message = pref.getString("CREDIT_MESSAGE", "");
                            serviceNotAvailable(udyam_conse_message, false, getString(R.string.ok), "Grahak Loan");
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("CREDIT_SCORE not available", "clicked", "CREDIT_SCORE Dashboard", 1L);
                        String udyam_consss_mess = pref.getString("CREDIT_MESSAGE", "");
                        serviceNotAvailable(udyam_consss_mess, false, getString(R.string.ok), "CREDIT SCORE");
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("INVENTORY")) {
            try {
                try {
                    MudraApplication.setGoogleEvent("Notification clicked INVENTORY ", "clicked", "INVENTORY via notification");
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }
                // This branch uses the same enabled, redirection and message pattern, with the
                // inventory preference keys.
                String isAvailable = pref.getString("INVENTORY_CONS_ENABLED", "");
                if (isAvailable != null && !isAvailable.equalsIgnoreCase("N")) {
                    try {
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String redirectionMethod = pref.getString("INVENTORY_CONS_REDIRECTION", "");
                        if (redirectionMethod != null && redirectionMethod.contains("|")) {
                            String[] redirectionMethodArray = redirectionMethod.split("\\|");
                            triggerBannerRedirectionApi(redirectionMethodArray[0], redirectionMethodArray[1], redirectionMethodArray[2], "");
                        } else {
                            String udyam_conse_message = pref.getString("INVENTORY_CONS_MESSAGE", "");
                            serviceNotAvailable(udyam_conse_message, false, getString(R.string.ok), "inven Loan");
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("inventry Dashboard not available", "clicked", "inventry Dashboard", 1L);
                        String inventry_conss_mess = pref.getString("INVENTORY_CONS_MESSAGE", "");
                        serviceNotAvailable(inventry_conss_mess, false, getString(R.string.ok), "invencons");
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }

                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("YOUTUBE")) {
            try {
                // largeBanner is treated here as a YouTube video id and appended to the watch URL.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + largeBanner));
                // This branch starts the activity through mContext rather than the fragment,
                // unlike the browser and Play Store branches.
                mContext.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.youtube_store_error), Toast.LENGTH_LONG).show();
            }
        } else if (actionName.equalsIgnoreCase("BIOMETRIC")) {
            try {
                onItemClick(0);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("HOME_SCREEN")) {
            try {
                AlertManagerKt.showAlertDialog(mContext, "", this.largeBanner);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MPOS")) {
            try {
                ((BaseActivity) mContext).trackEvent(DashboardFragment.this.getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service", 1L);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            try {
                Intent intent = new Intent(mContext, MosambiActivity.class);
                mContext.startActivity(intent);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }

        } else if (actionName.equalsIgnoreCase("OFFERS_AVAILABLE")) {
            try {
                PagerBannerDialog upiReceiveDialog = new PagerBannerDialog();
                Bundle upiBundle = new Bundle();
                upiBundle.putString("url", this.largeBanner);
                upiReceiveDialog.setArguments(upiBundle);
                // The offer dialog receives the banner URL in its arguments under "url".
                upiReceiveDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("CREDITCARD")) {
            try {
                onItemClick(1);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MATM")) {
            try {
                onItemClick(-6);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MOBILE_PREPAID")) {
            try {
                // The flag is set before the intent is built, so the prepaid handler can tell this
                // launch came from a redirect.
                redirectMobilePrepaid = true;
                getMobilePrepaidIntent();
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("CASH_WITHDRAWAL")) {
            try {
                onItemClick(-10);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("BALANCE_ENQUIRY")) {
            try {
                onItemClick(-9);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("CASH_DEPOSIT")) {
            try {
                onItemClick(-7);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MINI_STATEMENT")) {
            try {
                onItemClick(-8);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("BBPS")) {
            try {
                // The BBPS payload needs three pipe-separated parts for goToView. The length check
                // only guarantees one part, so a shorter payload throws and is logged.
                String actiondata[] = this.largeBanner.split("\\|");
                if (actiondata != null && actiondata.length > 0) {
                    CommonUtility.goToView(actiondata[0], actiondata[1], actiondata[2], mContext, "dashbaord");
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("EPAN")) {
            try {
                onItemClick(-35);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("MARKETING_KIT")) {
            try {
                onItemClick(-36);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("UPI_CW")) {
            try {
                onItemClick(-37);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("AXIS_SA")) {
            try {
                onItemClick(-38);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("AXIS_CA")) {
            try {
                onItemClick(-39);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("AXIS_STATUS")) {
            try {
                onItemClick(-40);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("TRAVEL_UNION")) {
            try {
                onItemClick(-41);
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } else if (actionName.equalsIgnoreCase("iibf_certi")) {
            showAttentionDialog("iibfcerti_service", false);
        } else if (actionName.equalsIgnoreCase("VIP")) {
            navigateToVipList();
        } else {
            // requireContext() throws if the fragment is not attached. Unlike most branches here,
            // this call has no surrounding catch.
            KotlinCommonUtilityKt.serviceOfferBanners(requireContext(), largeBanner);
        }
    }
}
