package spice.mudra.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import dagger.hilt.android.AndroidEntryPoint;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.services.GetBankListKt;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager,OnBBPSOptionSelectedInterface {

    Context mContext;
    private SharedPreferences pref;
    private LinearLayout profile;
    private ImageView imgWalletSrc;
    private TextView percentage, outOf, tittle, ques;

    private boolean radioFlag;
    private RelativeLayout relAcqWallet;
    private TextView tvAcqWallet, tvAcqWalletAmt, tvCarePremium;
    private View viewAcq;
    ProgressBar progressBarProfile;

    int WRITE_STORAGE = 31;




    /**
     * Fills the profile-completion widgets from stored preferences. Each widget has its own try,
     * so a failure in one still lets the others be filled.
     */
    public void profilingFirst() {
        try {
            // The stored value is shown with a percent sign, for example "40" becomes "40%". The
            // text is only filled when the view is still empty, so repeated calls never overwrite
            // it.
            if (pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "") != null && pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "").length() != 0) {
                if (percentage != null && percentage.getText().length() == 0) {
                    percentage.setText(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "") + "%");
                }
            }
        } catch (Exception e) {
            // If even the Crashlytics log fails here, the method returns early and the later steps
            // are skipped. Otherwise the remaining steps still run.
            try {
                Crashlytics.logException(e);
            } catch (Exception o) {

                Crashlytics.logException(o);
                return;
            }
        }

        try {
            try {
                // The two values are shown as "first/second", for example "3/10", and only when
                // both are non-empty.
                if (pref.getString("SEETRET", "") != null && pref.getString("SEETRET", "").length() != 0 && pref.getString("FGFGFGFG", "") != null && pref.getString("FGFGFGFG", "").length() != 0) {
                    if (outOf != null && outOf.getText().length() == 0) {
                        outOf.setText(pref.getString("SEETRET", "") + "/" + pref.getString("FGFGFGFG", ""));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (pref.getString("FHEUHFWEDHFFUHRUHH", "") != null && pref.getString("FHEUHFWEDHFFUHRUHH", "").length() != 0) {
                    if (tittle != null && tittle.getText().length() == 0) {
                        tittle.setText("Help us know you better");
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (pref.getString("FEGRRSFGEDG", "") != null && pref.getString("FEGRRSFGEDG", "").length() != 0) {
                    if (ques != null && ques.getText().length() == 0)
                        ques.setText("Do you have any other online business?");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Once the stored flag is non-empty, both the "Y" branch and the other branch make the
            // profile view visible. An empty flag leaves the visibility as it is.
            try {
                if (profile != null) {

                    if (pref.getString("DSDAGFWSDFBDGFSASDF", "") != null && pref.getString("DSDAGFWSDFBDGFSASDF", "").length() != 0) {
                        if (pref.getString("DSDAGFWSDFBDGFSASDF", "").equalsIgnoreCase("Y")) {
                            profile.setVisibility(View.VISIBLE);
                        } else {
                            profile.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (progressBarProfile != null) {
                    if (pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "") != null && pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "").length() != 0) {
                        // The stored value must parse as an int, or the parse throws and no
                        // animation runs. For example "40" animates the bar from 0 to 40.
                        ObjectAnimator anim = ObjectAnimator.ofInt(progressBarProfile, "progress", 0, Integer.parseInt(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "")));
                        // The animation runs for 2 seconds and slows toward the end, so the bar
                        // settles at the stored value instead of jumping to it.
                        anim.setDuration(2000);//in milliseconds
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.start();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Toggles the dashboard radio stream between playing and paused.
     */
    public void radioOnclickFunctions() {
        try {
            // Nothing happens until a shared player already exists. Playback is only ever started
            // from here once that player has been created.
            if (MudraApplication.player != null) {
                // radioFlag records whether this fragment last started playback. Pausing keeps the
                // player and only clears play-when-ready; the saved toggle lets the state be read
                // back later.
                if (radioFlag) {
                    radioFlag = false;

                    MudraApplication.player.setPlayWhenReady(false);

                    pref.edit().putBoolean("radio_toggle", false).apply();
                    try {
                        MudraApplication.setGoogleEvent("Dashboard Spice Radio", "Clicked", "Pause");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                } else {
                    // Starting builds a new data source, media source and player each time and
                    // stores them all in the shared MudraApplication fields, replacing the
                    // previous player reference.
                    radioFlag = true;
                    MudraApplication.dataSourceFactory = new DefaultDataSource.Factory(mContext);
                    MudraApplication.mediaSource = new ProgressiveMediaSource.Factory(MudraApplication.dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse("http://stream.radiojar.com/km3w434uk9duv")));

                    MudraApplication.mediaSourceFactory = new DefaultMediaSourceFactory(MudraApplication.dataSourceFactory);

                    MudraApplication.player = new ExoPlayer.Builder(mContext).setMediaSourceFactory(MudraApplication.mediaSourceFactory).build();
                    MudraApplication.player.setMediaSource(MudraApplication.mediaSource);
                    // The media source has to be set and prepared before play-when-ready is set,
                    // so playback can start once the stream has buffered.
                    MudraApplication.player.prepare();

                    MudraApplication.player.setPlayWhenReady(true);
                    pref.edit().putBoolean("radio_toggle", true).apply();
                    try {
                        MudraApplication.setGoogleEvent("Dashboard Spice Radio", "Clicked", "Play");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Opens the Religare insurance service when it is enabled, otherwise tracks that it was not available.
     */
    public void religareInsuranceRedirection() {
        try {
            if (pref.getString("RINSURANCE_ENABLED", "").equalsIgnoreCase("Y")) {

                try {
                    // These flags are set before the download call so that the screen it opens
                    // sees them.
                    hideWebToolbar = true;
                    isIffcoSelected = false;
                    String redirectionValue = pref.getString("RINSURANCE_REDIRECTION", "");
                    // The redirection value is expected as three "|"-separated parts. Fewer parts
                    // throw an ArrayIndexOutOfBoundsException, which is caught and logged, so no
                    // screen opens.
                    String[] separateUrl = redirectionValue.split("\\|");

                        onDirectDownloadClicked(separateUrl[0], separateUrl[1], separateUrl[2]);

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
            else {
                // This branch runs when the service flag is empty or anything other than "Y"; it
                // only records the event and opens nothing.
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Religare Service Dashboard not available", "clicked", "Religare Service Dashboard", 1L);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Expects "flag|text". With flag "Y", a tap on the wallet icon shows the text in an alert. Any
     * other flag, or a value with no "|", hides the icon.
     */
    public void setAcquisionDesc() {
        try {
            String acquisionDesc = pref.getString("ACQUITION_DESC", "");
            final String[] acqDescSplit;
            if (acquisionDesc != null && acquisionDesc.contains("|")) {
                // The array is final because the click listener captures it. If there is only a
                // flag and no text, the tap throws inside the listener, outside this try.
                acqDescSplit = acquisionDesc.split("\\|"); //0- flag, 1- value

                if (acqDescSplit[0] != null && acqDescSplit[0].equalsIgnoreCase("Y")) {
                    imgWalletSrc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertManagerKt.showAlertDialog(mContext,"",acqDescSplit[1]);
                        }
                    });
                } else {
                    imgWalletSrc.setVisibility(View.GONE);
                }
            } else {
                imgWalletSrc.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Expects "flag|amount|label". Flag "Y" shows the wallet row and its divider together;
     * otherwise both are hidden so they always match.
     */
    public void setAcquisionWallet() {
        try {
            String acquisionWallet = pref.getString("ACQUITION_WALLET", "");
            String[] acqWSplit;
            if (acquisionWallet != null && acquisionWallet.contains("|")) {
                // If the flag is "Y" but fewer than three parts are present, the lookup throws
                // before the row is shown. The care premium text below is then skipped too,
                // because it sits in the same try.
                acqWSplit = acquisionWallet.split("\\|"); //0- flag, 1- value, 2-desc

                if (acqWSplit[0] != null && acqWSplit[0].equalsIgnoreCase("Y")) {
                    tvAcqWalletAmt.setText(getString(in.calnoria.R.string.rupayy) + " " + acqWSplit[1]);
                    tvAcqWallet.setText(acqWSplit[2]);
                    relAcqWallet.setVisibility(View.VISIBLE);
                    viewAcq.setVisibility(View.VISIBLE);
                    // The description is set up only while the wallet is shown, since the info
                    // icon sits inside that row.
                    setAcquisionDesc();

                    try {
                        ((BaseActivity) mContext).trackEvent("Acquisition wallet", "Shown", "Dashboard Acquisition wallet",1L);

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                } else {
                    relAcqWallet.setVisibility(View.GONE);
                    viewAcq.setVisibility(View.GONE);
                }
            } else {
                relAcqWallet.setVisibility(View.GONE);
                viewAcq.setVisibility(View.GONE);
            }
            tvCarePremium.setText(pref.getString("care_premium_rep_name", ""));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;


    /**
     * Requests the given permissions if any is missing; when all are granted for the storage
     * request, refreshes the bank lists and opens the AEPS screen for the saved biometric device.
     */
    public void  requestAppPermissions(final String[] requestedPermissions,
                                             final int stringId, final int requestCode) {

        // Sums the checkSelfPermission results over every requested permission. PERMISSION_GRANTED
        // is 0 and PERMISSION_DENIED is -1, so the total stays 0 only when all are granted; for
        // example one denied of three gives -1.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||  ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);

        }

        // Any nonzero total means at least one permission is missing. Both rationale branches
        // request the full set again under the same requestCode, so the result arrives in this
        // fragment's permission callback.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
             if (shouldShowRequestPermissionRationale)
             {
                requestPermissions(requestedPermissions, requestCode);
             }
             else
             {
                 requestPermissions(requestedPermissions, requestCode);
             }
        }
        else
        {
            // The bank-list refresh and the AEPS launch run only for the storage request code
            // (31). Other request codes that already hold every permission fall through and
            // nothing happens.
            if (requestCode == WRITE_STORAGE)
            {
                // Each bank-list service start has its own try, so a failure for one list type
                // still lets the remaining lists and the screen launch proceed.
                try {
                    GetBankListKt.startGetBankListService("AEPS");
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    GetBankListKt.startGetBankListService("DMT_PPI");
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    GetBankListKt.startGetBankListService("DMT_UNI_PPI");
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard ATM clicked", "clicked", "ATM clicked",1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- ATM Service", "clicked",this.getClass().getSimpleName(),""));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                // The saved device name is matched case-insensitively and passed on unchanged as
                // DEVICE_TYPE. An empty or unknown value opens the device selection screen instead
                // of the AEPS screen.
                String biometricDevice = pref.getString("biometric_device", "");
                if (biometricDevice.equalsIgnoreCase("MANTRA")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "MANTRA");
                    startActivity(intent);

                } else if (biometricDevice.equalsIgnoreCase("MORPHO")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "MORPHO");
                    startActivity(intent);

                } else if (biometricDevice.equalsIgnoreCase("PRECISION")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "PRECISION");
                    startActivity(intent);
                } else if (biometricDevice.equalsIgnoreCase("SECUGEN")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "SECUGEN");
                    startActivity(intent);

                } else if (biometricDevice.equalsIgnoreCase("EVOLUTE")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                    startActivity(intent);
                } else if (biometricDevice.equalsIgnoreCase("STARTEK")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "STARTEK");
                    startActivity(intent);
                } else if (biometricDevice.equalsIgnoreCase("TATVIK")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "TATVIK");
                    startActivity(intent);
                } else if (biometricDevice.equalsIgnoreCase(Constants.MANTRA_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1);
                    startActivity(intent);
                }
                else if (biometricDevice.equalsIgnoreCase(Constants.STARTEK_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.STARTEK_L1);
                    startActivity(intent);
                }
                else if (biometricDevice.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1_IRIS);
                    startActivity(intent);
                }
                else if (biometricDevice.equalsIgnoreCase(Constants.MORPHO_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MORPHO_L1);
                    startActivity(intent);
                }

                else {
                    Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                    startActivity(intent);
                }
            }
        }
    }
}
