package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.movetodistributor.Activities.IntroScreenActivity;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    private ImageView ivKamaalText;
    private ImageView ivKisanNew;
    private ImageView ivnewMyTeam;
    Context mContext;
    private SharedPreferences pref;
    private ImageView ivMoveTodisNew;
    private boolean radioFlag;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private String isWebViewOrBrowser = "";
    /**
     * Each step has its own try/catch, so an analytics failure never blocks the navigation that
     * follows.
     */
    private void onKamaalKaMoukaClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Kamaal Dashboard tile", "clicked", "Kamaal Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Kamaal Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Mode", "App");
            map.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.KAMAAL_NETCORE, map);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            //For new Red Text
            int localKamaalCount = pref.getInt("LOCAL_KAMAAL_COUNT", 0);
            // The "new" badge stays until the local click count catches up with the count from the
            // API. With an API count of 3, the first three clicks raise the local count to 1, 2
            // and 3, and the fourth click hides the badge.
            if (localKamaalCount < pref.getInt("API_KAMAAL_COUNT", 0)) {
                // The count goes up by one per click. Because the stored value is compared each
                // time, the badge state survives across launches.
                pref.edit().putInt("LOCAL_KAMAAL_COUNT", localKamaalCount + 1).apply();
            } else {
                // Once the counts match, the KAMAAL_NEW flag is stored, so the badge stays hidden
                // even if the counts change later.
                pref.edit().putBoolean("KAMAAL_NEW", true).apply();
                ivKamaalText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        String kamaalEnabled = pref.getString("kamaal_enabled", "");
        // An empty or missing value counts as enabled. Only an explicit "N", in any case, shows
        // the not-available dialog.
        if (kamaalEnabled != null && !kamaalEnabled.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String kamaalRedir = pref.getString("KAMAAL_REDIRECTION", "");
                // The redirection must have the form "target|mode". Without a "|", the
                // not-available dialog opens instead.
                if (kamaalRedir != null && kamaalRedir.contains("|")) {
                    String[] redir = kamaalRedir.split("\\|");
                    try {
                        // Mode "WEBVIEW", in any case, opens the in-app web screen. Any other mode
                        // hands the target to an external ACTION_VIEW handler.
                        if (redir[1].equalsIgnoreCase("WEBVIEW")) {
                            Intent webIntent = new Intent(mContext, WebViewActivity.class);
                            webIntent.putExtra("url", redir[0]);
                            webIntent.putExtra("title", "");
                            // The fields are set just above, so the web screen always opens with
                            // its toolbar hidden and the Iffco selection cleared.
                            webIntent.putExtra("hideWebToolbar", hideWebToolbar);
                            webIntent.putExtra("isIffcoSelected", isIffcoSelected);
                            webIntent.putExtra("serviceSelected", "");
                            startActivity(webIntent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redir[0]));
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    serviceNotAvailable(pref.getString("kamaal_message", ""), false, getString(R.string.ok), "Grahak Loan");
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Grahak Dashboard not available", "clicked", "Grahak Dashboard", 1L);
                serviceNotAvailable(pref.getString("kamaal_message", ""), false, getString(R.string.ok), "Grahak");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Analytics is logged first and then routing happens by prefs flag. The badge is cleared last,
     * regardless of the outcome.
     */
    private void onKccClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard KCC", "clicked", "KCC Clicked", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- KCC Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String kccEnabled = pref.getString("kcc_enabled", "");
            // Unlike the Kamaal and My Team tiles, KCC opens only on an explicit "Y". Empty or any
            // other value shows the not-available path.
            if (kccEnabled != null && kccEnabled.equalsIgnoreCase("Y")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard KCC", "clicked", "KCC", 1L);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                kccRedirectionAPI();
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard KCC not available", "clicked", "KCC", 1L);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                String kccLead = pref.getString("kcc_lead", "");
                String kccLeadtypeText = pref.getString("kcc_button_lead", "");
                // This is stored in a field rather than passed along, so the dialog's lead button
                // reads whichever tile was clicked last.
                isWebViewOrBrowser = pref.getString("kcc_browser_web", "");
                // With the lead flag "Y", the dialog shows a lead button labelled from prefs.
                // Otherwise it shows a plain OK.
                if (kccLead != null && kccLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("kcc_message", ""), true, kccLeadtypeText, "KCC");
                } else {
                    serviceNotAvailable(pref.getString("kcc_message", ""), false, getString(R.string.ok), "KCC");
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // The KCC badge is cleared on every click, whether or not the service opened. The other
        // tiles use counters instead.
        try {
            ivKisanNew.setVisibility(View.GONE);
            pref.edit().putBoolean("kcc_new", true).apply();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void onLicClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard LIC", "clicked", "LIC Clicked", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- LIC Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Mode", "App");
            map.put("Tile CLick Status", "Y");

            KotlinCommonUtilityKt.trackEvents(Constants.LIC_NETCORE, map);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            licTileClicked();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void onLoyalityProgramClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Loyalty program tile", "clicked", "Loyalty program Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Loyalty program Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        String loyaltyProgramEnabled = pref.getString("LOYALTY_PROGRAM_ENABLED", "");
        // Only an explicit "N" disables the tile. An empty value goes on to the redirection check.
        if (loyaltyProgramEnabled != null && !loyaltyProgramEnabled.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String loyaltyRedir = pref.getString("LOYALTY_REDIRECTION", "");
                if (loyaltyRedir != null && loyaltyRedir.contains("|")) {
                    // This follows the same three-part redirection format as the My Team tile. A
                    // value with only one "|" reaches the catch below.
                    String[] redir = loyaltyRedir.split("\\|");

                    triggerBannerRedirectionApi(redir[0], redir[1], redir[2], "");
                } else {
                    serviceNotAvailable(pref.getString("LOYALTY_PROGRAM_MESSAGE", ""), false, getString(R.string.ok), "LOYALTY PROGRAM");
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Loyalty program tile Dashboard not available", "clicked", "Loyalty program tile Dashboard", 1L);
                serviceNotAvailable(pref.getString("LOYALTY_PROGRAM_MESSAGE", ""), false, getString(R.string.ok), "LOYALTY PROGRAM");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

    }

    /**
     * The TordaZa journey is started before the enabled check, so both the available and
     * unavailable paths are recorded in it.
     */
    private void onMATMClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard MATM Service", "clicked", "MATM Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MATM Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- MATM Service Clicked", pref.getString(Constants.matmExperiorJourney, ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        String matmEnabled = pref.getString("matm_enabled", "");

        // The value is not null-checked here. The empty default from getString keeps this safe for
        // missing keys.
        if (matmEnabled.equalsIgnoreCase("Y")) {
            try {
                TordaZa.logEvent("Dashboard- MATM Service available");
                // Only "Y" goes on to fetch credentials. Every other value logs the disabled-tile
                // event and shows the not-available dialog.
                getFinoCredentials();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        } else {
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Mode", "App");
                map.put("Click Status", "Y");
                map.put("Service enable", "N");
                KotlinCommonUtilityKt.trackEvents(Constants.TILE_MATM_NETCORE, map);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard MATM service not available", "clicked", "MATM Service", 1L);
                TordaZa.logEvent("Dashboard- MATM Service not available");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            String matmLead = pref.getString("matm_lead", "");
            String matmLeadtypeText = pref.getString("matm_btn_lead", "");
            // This overwrites the shared web-or-browser choice before the dialog opens, so it must
            // be set before serviceNotAvailable.
            isWebViewOrBrowser = pref.getString("matm_bro_web", "");
            if (matmLead != null && matmLead.equalsIgnoreCase("Y")) {
                serviceNotAvailable(pref.getString("matm_message", ""), true, matmLeadtypeText, "MATM");
            } else {
                serviceNotAvailable(pref.getString("matm_message", ""), false, getString(R.string.ok), "MATM");
            }
        }
    }


    private void onMCenterEkycClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard EKYC Full Service", "clicked", "EKYC Full Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- EKYC Full Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        String mcenterKYCEnabled = pref.getString("MCENTER_KYC_ENABLED", "");

        // Only "Y" opens the EKYC screen. Empty falls through to the message dialog.
        if (mcenterKYCEnabled.equalsIgnoreCase("Y")) {
            try {
                Intent intent = new Intent(mContext, EKYCModuleActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard EKYC Full not available", "clicked", " EKYC Full Dashboard", 1L);
                serviceNotAvailable(pref.getString("MCENTER_KYC_MESSAGE", ""), false, getString(R.string.ok), "EKYC FULL");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void onMPOSClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Rennetix Service", "clicked", "Rennetix Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MPOS Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- MPOS Service", pref.getString(Constants.mposExperiorJourney, ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String mposEnabled = pref.getString("mpos_enabled", "");
            if (mposEnabled != null && mposEnabled.equalsIgnoreCase("Y")) {
                TordaZa.logEvent("Dashboard- MPOS Service available");
                String cashDevice = pref.getString("cash_device_selected", "");
                // A previously stored device skips device selection and opens the Rennetix screen
                // directly. An empty value forces selection first.
                if (cashDevice != null && cashDevice.length() > 0) {
                    Intent intentRennetix = new Intent(mContext, MosambiActivity.class);
                    intentRennetix.putExtra("from", "dashboard");
                    startActivity(intentRennetix);
                } else {
                    Intent intentMPOS = new Intent(mContext, MPOSDeviceSelection.class);
                    intentMPOS.putExtra("from", "dashboard");
                    startActivity(intentMPOS);
                }

            } else {
                String mposLead = pref.getString("mpos_lead", "");
                String mposLeadtypeText = pref.getString("mpos_button_lead", "");
                // The field is set before the dialog so that its lead button uses the MPOS
                // setting.
                isWebViewOrBrowser = pref.getString("mpos_broswer_web", "");
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard mPOS not available", "clicked", "mPOS service", 1L);
                    TordaZa.logEvent("Dashboard- MPOS Service");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                if (mposLead != null && mposLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("mpos_message", ""), true, mposLeadtypeText, "MPOS");
                } else {
                    serviceNotAvailable(pref.getString("mpos_message", ""), false, getString(R.string.ok), "MPOS");
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


    }

    private void onMoveToDistributor() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard move to distributor", "clicked", "Move to distributor", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Move to distributor Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            String distributorTileVisiblility = pref.getString("distributor_tile_visibility", "");
            // Both branches log analytics only. The intro screen opens either way, with only the
            // event label differing.
            if (distributorTileVisiblility.equalsIgnoreCase("Y")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard_Distributor_Move to distributor", "clicked", "Move to distributor", 1L);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Retailer_Move to distributor", "clicked", "Move to distributor", 1L);

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            // The badge is hidden and the flag is stored before navigating, so the tile shows as
            // seen even if starting the screen fails.
            ivMoveTodisNew.setVisibility(View.GONE);
            pref.edit().putBoolean("move_to_dis_new", true).apply();
            Intent intent = new Intent(mContext, IntroScreenActivity.class);
            intent.putExtra("SHOW_PADDING", false);
            startActivity(intent);
            ((AppCompatActivity) mContext).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }



    private void onMyTeamClick() {
        try {
            ((BaseActivity) mContext).trackEvent("MyTeam Dashboard tile", "clicked", "MyTeam Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MyTeam Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Mode", "App");
            map.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.MY_TEAM_NETCORE, map);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            //For new Red Text
            int localMyTeamCount = pref.getInt("LOCAL_MY_TEAM_COUNT", 0);
            // This uses the same badge counting as the Kamaal tile, with separate keys, so the two
            // tiles age independently.
            if (localMyTeamCount < pref.getInt("API_MY_TEAM_COUNT", 0)) {
                pref.edit().putInt("LOCAL_MY_TEAM_COUNT", localMyTeamCount + 1).apply();
            } else {
                pref.edit().putBoolean("MY_TEAM_NEW", true).apply();
                ivnewMyTeam.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        String myTeamEnabled = pref.getString("MY_TEAM_ENABLED", "");
        // An empty value counts as enabled. Only "N" blocks the tile.
        if (myTeamEnabled != null && !myTeamEnabled.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String myTeamRedir = pref.getString("MY_TEAM_REDIRECTION", "");
                if (myTeamRedir != null && myTeamRedir.contains("|")) {
                    // The redirection needs at least three "|"-separated parts, for example
                    // "a|b|c", which are passed in order to the banner redirection call. With
                    // fewer parts, the out-of-range index is caught below and logged, and no
                    // dialog appears.
                    String[] redir = myTeamRedir.split("\\|");
                    triggerBannerRedirectionApi(redir[0], redir[1], redir[2], "");
                } else {
                    serviceNotAvailable(pref.getString("MY_TEAM_MESSAGE", ""), false, getString(R.string.ok), "My Team");
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("MyTeam Dashboard not available", "clicked", "MyTeam Dashboard", 1L);
                serviceNotAvailable(pref.getString("MY_TEAM_MESSAGE", ""), false, getString(R.string.ok), "My Team");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Money transfer runs through the EKYC mode returned for "BCFINO". The exact branch depends on
     * that mode string.
     */
    private void onNSDLClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using NSDL Service", "clicked", "Money Transfer", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money transfer using NSDL Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // "NA" means no EKYC step is needed and the transfer starts directly. "RBL" opens the
            // RBL EKYC intro. Any other mode starts playback and then the EKYC module with that
            // mode.
            String mode = initiateRblEkyc("BCFINO");
            if (mode.equalsIgnoreCase("NA")) {
                triggerNsdlDmt();
            } else {
                if (mode.equalsIgnoreCase("RBL")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("RBL EKYC NSDL dashboard", "clicked", "RBL EKYC NSDL dashboard", 1L);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard-  RBL EKYC NSDL", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    Intent intent = new Intent(mContext, RBLekycIntroActivity.class);
                    intent.putExtra("serviceName", "BCFINO");
                    // The result comes back to this fragment with request code 100, the same code
                    // the EKYC module launch uses, so the handler cannot tell the two apart by
                    // code.
                    startActivityForResult(intent, 100);
                } else {
                    // This marks that playback was started from this fragment.
                    radioFlag = true;
                    // The player and its sources are stored in application-wide statics, so
                    // playback outlives this fragment. Each such click builds a new player and
                    // replaces the old reference without releasing it.
                    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(mContext);
                    MudraApplication.dataSourceFactory = dataSourceFactory;

                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse("http://stream.radiojar.com/km3w434uk9duv")));
                    MudraApplication.mediaSource = mediaSource;

                    // The media source factory wraps the same data source factory that was stored
                    // just above, so both read from one configuration.
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(MudraApplication.dataSourceFactory);
                    MudraApplication.mediaSourceFactory = mediaSourceFactory;

                    MudraApplication.player = new ExoPlayer.Builder(mContext).setMediaSourceFactory(MudraApplication.mediaSourceFactory).build();
                    MudraApplication.player.setMediaSource(MudraApplication.mediaSource);
                    // Playback should be prepared before EKYC opens, and with playWhenReady set it
                    // starts as soon as buffering allows.
                    MudraApplication.player.prepare();
                    MudraApplication.player.setPlayWhenReady(true);

                    // The toggle is stored as on so other screens can reflect that playback is
                    // active.
                    pref.edit().putBoolean("radio_toggle", true).apply();
                    try {
                        Intent intent = new Intent(mContext, EKYCModuleActivity.class);
                        intent.putExtra("skipFlag", "N");
                        intent.putExtra("mode", mode);
                        intent.putExtra("serviceName", "BCFINO");
                        // autoTrigger and skipFlag "N" tell the module to run EKYC immediately for
                        // the BCFINO service.
                        intent.putExtra("autoTrigger", true);
                        startActivityForResult(intent, 100);

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

}
