/*
 * Builds the agent's settings screen from stored preferences and sends every tap to one click
 * handler, which opens other screens, shows dialogs or posts requests. Three request helpers send
 * the posts, each given the fragment as its callback, and onResult branches on the result code
 * passed with each request. Building the view wires the rows, applies feature flags and ends with
 * a settings fetch. The reply to that fetch fills the bank, PAN, video KYC and settlement-mode
 * values that later taps pass on. A language tap is stored at once and rolled back if the server
 * refuses it, and a settlement-mode tap is posted and its radio reverted on failure. The
 * hitAutocash and updateStatus flags stop radio changes made by code from being posted as user
 * changes.
 */
package spice.mudra.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.SignUpAccountVerificationCamera.CameraActivity;
import spice.mudra.activity.AboutUsActivity;
import spice.mudra.activity.AccountVerificationActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.InviteActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.SettingsActivityNew;
import spice.mudra.activity.SplashActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csp_cred.AccountSettingsActivity;
import spice.mudra.csp_profilling.activity.AboutMe;
import spice.mudra.csp_profilling.activity.CspProfilingActivity;
import spice.mudra.csplocationcapture.activities.MyProfileActivity;
import spice.mudra.devicerepair.DeviceRepairActivity;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.matm_newdevice.MatmNewDeviceActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;

public class SettingsFragment extends Fragment implements View.OnClickListener, VolleyResponse {

    /**
     * Holds the bytes of the face album last serialized by saveAlbum, which writes them as text
     * into the ALBUM_NAME preference file.
     */
    private byte albumBuffer[];
    /**
     * Name of the private preference file in which saveAlbum stores the album text under the key
     * albumArray.
     */
    private static final String ALBUM_NAME = "serialize_deserialize";
    /**
     * Created in onCreateView only to call retrieveHash, and used by resetFace to call saveHash
     * after a person is removed from the album.
     */
    private SplashActivity faceRecog;
    /**
     * Maps a stored person name to that person's album position, held as text; loaded in
     * onCreateView and edited by resetFace. It stays null if loading threw, and the reset's lookup
     * then throws inside its own catch.
     */
    private HashMap<String, String> hash;

    /**
     * Mirrors the radio_toggle preference: initailizeUI checks it when the stored flag is true,
     * and its listener commits every later change back to that key.
     */
    Switch toggleRadio;
    /**
     * Settlement-mode group; its listener maps the index of the checked child to a server mode,
     * index 0 to "n" (wallet) and index 1 to "y" (bank).
     */
    RadioGroup radioAutoBank;
    private RadioButton radioInstantAccount, radioTransferToBank;
    private RelativeLayout about_me, rel_invite, relPrivacy, relAbout, relHelp, relPattern, my_devices, change_rel, myRepairDevices;
    RelativeLayout bankDetails, accSettingsDetails, myProfile, manageBankDetails;
    private RelativeLayout matmmy_devices;
    FrameLayout hindLangFrame, englishLangFrame, bengaliFrame, tamilFrame, telguFrame, gujratiFrame, kannadFrame, malyalamFrame, marathiFrame;
    ImageView hindiTick, englisTick, bengaliTick, tamilTick, telguTick, gujratiTick, marathiTick, kannadTick, malyalamTick;
    ImageButton facebook, instagram, linkedIn, twitter;
    RelativeLayout PANcard;
    private RelativeLayout relResetFace, relKYCStatus;

    TextView panStatusView;
    private LinearLayout profile, lay_language;
    private ScrollView scrollView;
    private LinearLayout llViewStatus, linearLogout;
    private TextView tvKYCStatus, kycStatusReason;
    private ProgressBar progressBar;
    /**
     * hitAutocash is true from construction, and again before each onResume refetch, until the
     * settings reply has set the radio, so that change is not posted. updateStatus is raised just
     * before a failed update reverts the radio, and the listener lowers it instead of posting.
     * autoCashCheck holds the last mode the server confirmed, true meaning bank.
     */
    boolean updateStatus, hitAutocash, autoCashCheck;
    /**
     * Filled from the payload of a successful settings reply and null until one arrives; the bank
     * and PAN values go to the bank details screen and email goes to the profile screen.
     */
    String banName, bankIfsc, accNum, panStatus, panDesc, PANnum, firmName, city, state, address1, address2, email, pincode;
    /**
     * Raw vedioKyc value from the settings reply: pipe-separated text whose first part is a status
     * and whose second part is the text shown for it.
     */
    private String videoKycStatus;
    /**
     * Default shared preferences, assigned in initailizeUI; onResume and the response handlers
     * read it, so both depend on that assignment having happened first.
     */
    SharedPreferences pref;

    LinearLayout rlDownloads;
    private RelativeLayout rlYblCertificate;
    private RelativeLayout quesShow;
    /**
     * Value of the Language_dialog argument read in onCreateView; when it contains focus_language,
     * the screen scrolls to the language section once layout is done.
     */
    private String scroll_lang_lay;
    private TextView percentage, outOf, tittle, ques;
    ProgressBar progressBarProfile;
    /**
     * Code of the language tapped most recently; the language result handler applies it once the
     * server accepts. Each new tap overwrites it, so only the last choice is applied.
     */
    private String setLanguage = "";
    /**
     * Language stored when the screen was built. A rejected language change restores it.
     */
    private String confirmedLanguage = "";

    /**
     * Request code passed to requestPermissions for the PAN camera flow;
     * onRequestPermissionsResult reads only the grant results, not this code.
     */
    int PAN_CAMERA_PERMISSION = 30;
    private Toolbar mToolbar;
    /**
     * Request helper shared with serverCall; getSettings replaces it with a new instance each time
     * it runs.
     */
    CustomDialogNetworkRequest request;
    View profileLL,view;

    /**
     * Second and third parts of the DEVICE_REPAIR preference. A repair tap opens the repair screen
     * only when the first is "Y", and otherwise shows the second in an alert.
     */
    private String isDeviceRepairEnabled = "";
    private String deviceRepairMessage = "";

    /**
     * Host context set by both onAttach overloads; every preference read, intent and dialog in
     * this fragment goes through it, so none of them can run before attach.
     */
    private Context mContext;
    /**
     * Starts with hitAutocash true so that setting the radio from the first settings reply posts
     * no update.
     */
    public SettingsFragment() {
        hitAutocash = true;
    }


    /**
     * Finds and wires each view, applies the feature flags kept in default preferences, marks the
     * stored language and calls getSettings last. The main body sits in one try, so a throw at any
     * step is logged and skips the rest of that block, getSettings included. The profiling row
     * listener is set in a second try, which runs either way.
     */
    private void initailizeUI(View view) {

        try {
            // Created before any request is sent, so serverCall has a helper even if getSettings
            // never runs.
            request = new CustomDialogNetworkRequest(this, mContext);
            scrollView = view.findViewById(R.id.mScrollView);
            bankDetails = view.findViewById(R.id.bank_details);
            accSettingsDetails = view.findViewById(R.id.acc_settings);
            bankDetails.setOnClickListener(this);
            accSettingsDetails.setOnClickListener(this);

            PANcard = view.findViewById(R.id.pan_update);
            PANcard.setOnClickListener(this);
            panStatusView = view.findViewById(R.id.pan_status);

            // Captured before any tap can change the stored language, so a refused change has a
            // value to return to; Hindi is the fallback when nothing is stored.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            confirmedLanguage = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
            myProfile = view.findViewById(R.id.my_profile);
            relKYCStatus = view.findViewById(R.id.relKYCStatus);
            rlYblCertificate = view.findViewById(R.id.rlYblCertificate);
            rlDownloads = view.findViewById(R.id.rlDownloads);
            toggleRadio = view.findViewById(R.id.toggleRadio);
            myProfile.setOnClickListener(this);
            radioAutoBank = view.findViewById(R.id.radioAutoBank);
            radioInstantAccount = view.findViewById(R.id.radioInstantAccount);
            radioTransferToBank = view.findViewById(R.id.radioTransferToBank);
            change_rel = view.findViewById(R.id.change_rel);
            tvKYCStatus = view.findViewById(R.id.tvKYCStatus);
            llViewStatus = view.findViewById(R.id.llViewStatus);
            kycStatusReason = view.findViewById(R.id.kycStatusReason);
            progressBar = view.findViewById(R.id.progressBar);
            change_rel.setOnClickListener(this);
            relPattern = view.findViewById(R.id.rel_pattern);
            relHelp = view.findViewById(R.id.rel_help);
            relAbout = view.findViewById(R.id.rel_about);
            relPrivacy = view.findViewById(R.id.rel_privacy);
            myRepairDevices = view.findViewById(R.id.myRepairDevices);
            try {
                // DEVICE_REPAIR holds pipe-separated parts: a visibility flag, the open flag, the
                // message, then two values copied into REPAIR_VER_API and REPAIR_HISTORY_KEY. For
                // "Y|N|text|a|b" the row shows, a tap shows "text", and a and b are committed.
                String isEnable = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DEVICE_REPAIR", "");
                if(isEnable.contains("|")){
                    // The pipe is escaped because split takes a regular expression, in which a
                    // bare pipe matches the empty string and would split between every character.
                    String data[] = isEnable.split("\\|");
                    String repairEnableValue= data[0];

                    if (repairEnableValue != null && repairEnableValue.equalsIgnoreCase("Y"))
                    {
                        myRepairDevices.setVisibility(View.VISIBLE);
                        // Parts 1 to 4 are read by index, so the value needs at least five parts;
                        // with fewer, the index throws and the catch below logs it.
                        isDeviceRepairEnabled=data[1];
                        deviceRepairMessage=data[2];
                        // commit writes synchronously, so both values are on disk before building
                        // goes on.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("REPAIR_VER_API", data[3]).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("REPAIR_HISTORY_KEY", data[4]).commit();

                    } else {
                        myRepairDevices.setVisibility(View.GONE);
                    }
                }
                else {
                    myRepairDevices.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            rel_invite = view.findViewById(R.id.rel_invite);
            relResetFace = view.findViewById(R.id.rel_reset_face);
            facebook = view.findViewById(R.id.facebook);
            instagram = view.findViewById(R.id.instagram);
            linkedIn = view.findViewById(R.id.linkedIn);
            twitter = view.findViewById(R.id.twitter);
            linearLogout = view.findViewById(R.id.newuser_login_layout);
            lay_language = view.findViewById(R.id.lay_language);
            about_me = view.findViewById(R.id.about_me);

            try {
                my_devices = view.findViewById(R.id.my_devices);
                my_devices.setOnClickListener(this);
                try {
                    // The devices row shows only when the value under this key equals "Y",
                    // ignoring case; a missing key gives "" and hides it.
                    String getMein = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mmkskmxskd888822122", "");
                    if (getMein != null && getMein.equalsIgnoreCase("Y")) {
                        my_devices.setVisibility(View.VISIBLE);
                    } else {
                        my_devices.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            matmmy_devices = view.findViewById(R.id.matmmy_devices);
            // The device-addition row stays hidden unless deviceadditionvis is "Y". When it shows,
            // deviceadditioacess decides whether a tap opens the add-device screen or shows the
            // stored deviceaddimessage text.
            String deviceAdditionVisibility=PreferenceManager.getDefaultSharedPreferences(mContext).getString("deviceadditionvis","");
            if(deviceAdditionVisibility.equalsIgnoreCase("Y")){
                matmmy_devices.setVisibility(View.VISIBLE);
                String deviceAdditionAcess=PreferenceManager.getDefaultSharedPreferences(mContext).getString("deviceadditioacess","");
                if(deviceAdditionAcess.equalsIgnoreCase("Y")){
                    try{
                        matmmy_devices.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The anonymous listener reaches the host context through the
                                // static accessor getHostContext.
                                Intent addDevice = new Intent(getHostContext(SettingsFragment.this), MatmNewDeviceActivity.class);
                                startActivity(addDevice);
                                try {
                                    MudraApplication.setGoogleEvent("Device Addition Clicked from Settings", "Clicked", "Device Addition Clicked from Settings");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });

                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                else{
                    // Read once while the view is built, so a message changed later in preferences
                    // appears only after the view is built again.
                    String message=PreferenceManager.getDefaultSharedPreferences(mContext).getString("deviceaddimessage","");
                    matmmy_devices.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                AlertManagerKt.showDismissAlertDialog(SettingsFragment.getHostContext(SettingsFragment.this), "", message);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });

                }
            }
            else{
                matmmy_devices.setVisibility(View.GONE);
            }

            // The logout row, the social buttons and the rows below all share the fragment's
            // onClick, which tells them apart by identity.
            linearLogout.setOnClickListener(this);

            facebook.setOnClickListener(this);
            instagram.setOnClickListener(this);
            linkedIn.setOnClickListener(this);
            twitter.setOnClickListener(this);
            relPattern.setOnClickListener(this);
            relHelp.setOnClickListener(this);
            relAbout.setOnClickListener(this);
            relPrivacy.setOnClickListener(this);
            myRepairDevices.setOnClickListener(this);
            rel_invite.setOnClickListener(this);
            relResetFace.setOnClickListener(this);
            about_me.setOnClickListener(this);
            try {
                if (scroll_lang_lay != null && scroll_lang_lay.contains("focus_language")) {
                    // Posting waits until after the pending layout pass; before layout the
                    // language section's getTop is 0, and the scroll would stop at the top.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            getScrollView(SettingsFragment.this).smoothScrollTo(0, getLayLanguage(SettingsFragment.this).getTop());
                        }
                    });
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // video_verify is a pipe-separated record; part 13 decides whether the KYC status
                // row shows. An empty value leaves the row as the layout set it.
                String resultmerchantINQ_proof = PreferenceManager.getDefaultSharedPreferences(mContext).getString("video_verify", "");
                if (resultmerchantINQ_proof != null && resultmerchantINQ_proof.length() > 0) {
                    String[] inquiry_data_proof = resultmerchantINQ_proof.split("\\|");
                    // Needs at least fourteen parts; a shorter record throws here and the row
                    // keeps its layout visibility.
                    String videokyc = inquiry_data_proof[13];
                    if (videokyc.equalsIgnoreCase("Y")) {
                        relKYCStatus.setVisibility(View.VISIBLE);
                    } else {
                        relKYCStatus.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                rlDownloads.setVisibility(View.GONE);
                rlYblCertificate.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the true case is applied; a false or missing flag leaves the switch in its
            // layout state.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("radio_toggle", false)) {
                toggleRadio.setChecked(true);
            }

            /*Profiling Questions Start*/
            try {
                profile = view.findViewById(R.id.profile_main_LL);
                try {
                    profileLL = view.findViewById(R.id.profile);
                    // The profiling card shows only when FSRFR is "Y", ignoring case; any other
                    // value, or none, hides it.
                    if (pref.getString("FSRFR", "").equalsIgnoreCase("Y")) {
                        profileLL.setVisibility(View.VISIBLE);
                    }else {
                        profileLL.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    quesShow =  view.findViewById(R.id.quesShow);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // These views are looked up inside profileLL, so if that lookup failed, each
                    // step below throws and is logged on its own without stopping the others.
                    progressBarProfile = profileLL.findViewById(R.id.simpleProgressBar);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if(!TextUtils.isEmpty(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF",""))) {
                        // Animates the bar from 0 to the stored number over two seconds, slowing
                        // near the end; a stored "40" raises it to 40. A value that is not an
                        // integer makes parseInt throw and the bar keeps its state.
                        ObjectAnimator anim = ObjectAnimator.ofInt(progressBarProfile, "progress", 0, Integer.parseInt(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "")));
                        anim.setDuration(2000);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.start();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    percentage = profileLL.findViewById(R.id.percentage);
                    // Shows the same stored number with a percent sign, so "40" reads "40%"; an
                    // empty value shows only "%".
                    percentage.setText(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "") + "%");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    outOf = profileLL.findViewById(R.id.outOf);

                    // Joins two stored values with a slash; "3" and "10" give "3/10", and two
                    // missing values give "/".
                    outOf.setText(pref.getString("SEETRET", "") + "/" + pref.getString("FGFGFGFG", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    tittle = profileLL.findViewById(R.id.tittle);
                    tittle.setText(pref.getString("FHEUHFWEDHFFUHRUHH", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    ques = profileLL.findViewById(R.id.ques);
                    ques.setText(pref.getString("FEGRRSFGEDG", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The about-me row shows only when DFGRDFGSFVG is "Y", ignoring case.
                    if (pref.getString("DFGRDFGSFVG", "").equalsIgnoreCase("Y")) {
                        about_me.setVisibility(View.VISIBLE);
                    } else {
                        about_me.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Every change of the switch, by the user or by code, is committed, so the stored flag
            // always matches the switch.
            toggleRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("radio_toggle", isChecked).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            radioAutoBank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The mode is chosen by the child's position in the group, not its id, so the
                    // wallet option must stay first and the bank option second in the layout.
                    View radioButton = radioAutoBank.findViewById(checkedId);
                    int index = radioAutoBank.indexOfChild(radioButton);
                    switch (index) {
                        case 0: // settlement in wallet
                            try {
                                MudraApplication.setGoogleEvent("- Settlement in Wallet", "Clicked", "Settlement in Wallet");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Posts only for a user change: hitAutocash blocks the change made
                                // while applying the settings reply, and updateStatus blocks the
                                // one made by a revert. A blocked change lowers updateStatus so
                                // the next real tap posts. With no network a toast shows and the
                                // radio keeps the new choice.
                                if (!hitAutocash && !updateStatus) {
                                    if (CheckInternetConnection.haveNetworkConnection(getHostContext(SettingsFragment.this))) {
                                        getParamsforAutocash("n");
                                    } else {
                                        Toast.makeText(getHostContext(SettingsFragment.this), getHostContext(SettingsFragment.this).getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    updateStatus = false;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                        case 1: // settlement in bank account
                            try {
                                MudraApplication.setGoogleEvent("- Settlement in bank account", "Clicked", "Settlement in bank account");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Same gate as the wallet case; "y" asks the server to settle to
                                // the bank account.
                                if (!hitAutocash && !updateStatus) {
                                    if (CheckInternetConnection.haveNetworkConnection(getHostContext(SettingsFragment.this))) {
                                        getParamsforAutocash("y");
                                    } else {
                                        Toast.makeText(getHostContext(SettingsFragment.this), getHostContext(SettingsFragment.this).getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    updateStatus = false;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                }
            });

            // Each language frame and each tick image uses the shared onClick, but only the frames
            // have branches there, so a tap on a tick image matches nothing.
            hindLangFrame = view.findViewById(R.id.frame_hindi);
            hindLangFrame.setOnClickListener(this);

            englishLangFrame = view.findViewById(R.id.frame_english);
            englishLangFrame.setOnClickListener(this);

            bengaliFrame = view.findViewById(R.id.frame_bengali);
            bengaliFrame.setOnClickListener(this);

            tamilFrame = view.findViewById(R.id.frame_tamil);
            tamilFrame.setOnClickListener(this);

            telguFrame = view.findViewById(R.id.frame_telgu);
            telguFrame.setOnClickListener(this);

            gujratiFrame = view.findViewById(R.id.frame_gujrati);
            gujratiFrame.setOnClickListener(this);

            kannadFrame = view.findViewById(R.id.frame_kannad);
            kannadFrame.setOnClickListener(this);

            malyalamFrame = view.findViewById(R.id.frame_malyalam);
            malyalamFrame.setOnClickListener(this);

            marathiFrame = view.findViewById(R.id.frame_marathi);
            marathiFrame.setOnClickListener(this);

            englisTick = view.findViewById(R.id.lanugae_image_english);
            englisTick.setOnClickListener(this);

            hindiTick = view.findViewById(R.id.lanugae_hindi_image);
            hindiTick.setOnClickListener(this);

            bengaliTick = view.findViewById(R.id.lanugae_bengali_image);
            bengaliTick.setOnClickListener(this);

            gujratiTick = view.findViewById(R.id.lanugae_gujrati_image);
            gujratiTick.setOnClickListener(this);

            marathiTick = view.findViewById(R.id.lanugae_marathi_image);
            marathiTick.setOnClickListener(this);

            tamilTick = view.findViewById(R.id.lanugae_tamil_image);
            tamilTick.setOnClickListener(this);

            telguTick = view.findViewById(R.id.lanugae_telgu_image);
            telguTick.setOnClickListener(this);

            malyalamTick = view.findViewById(R.id.lanugae_malyalam_image);
            malyalamTick.setOnClickListener(this);

            kannadTick = view.findViewById(R.id.lanugae_kannad_image);
            kannadTick.setOnClickListener(this);

            // Shows the tick for the stored language, using Hindi when nothing is stored; a stored
            // code that matches no branch leaves every tick as the layout set it.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.ENG_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.VISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.HINDI_PREF)) {
                hindiTick.setVisibility(View.VISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.MARATHI_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.VISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.GUJRATI_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.VISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.TAMIL_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.VISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.TELGU_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.VISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.MALYALAM_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.VISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.KANNAD_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.VISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);

            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(
                    Constants.BENGALI_PREF)) {
                hindiTick.setVisibility(View.INVISIBLE);
                englisTick.setVisibility(View.INVISIBLE);
                marathiTick.setVisibility(View.INVISIBLE);
                malyalamTick.setVisibility(View.INVISIBLE);
                telguTick.setVisibility(View.INVISIBLE);
                tamilTick.setVisibility(View.INVISIBLE);
                kannadTick.setVisibility(View.INVISIBLE);
                gujratiTick.setVisibility(View.INVISIBLE);
                bengaliTick.setVisibility(View.VISIBLE);

            }
            // Called last so every view the reply fills has already been found.
            getSettings();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
                // Kept in its own try so the profiling entry still gets its listener when the main
                // block threw part way.
                quesShow = view.findViewById(R.id.quesShow);
                quesShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Profiling from settings", "clicked", "Profiling clicked from settings");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(getHostContext(SettingsFragment.this), CspProfilingActivity.class);
                            intent.putExtra("from", "settings");
                            // Passes the stored EFRGFDVB value as the question id, empty when
                            // absent, with from set to settings.
                            intent.putExtra("ques_id", pref.getString("EFRGFDVB", ""));
                            getHostContext(SettingsFragment.this).startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * logout the user from application
     */
    private void logoutUser() {
        // Asks for confirmation first; only OK builds and posts the logout request. Its reply
        // comes back as result_agent_logout, and onResult turns a successful one into a local
        // sign-out.
        try {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Log out", "clicked", "Log out", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The callback gets true for OK and false for Cancel; it returns null because the
            // callback type needs a return value.
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.nav_item_logout), getResources().getString(R.string.fogot_patern_message), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), dialog -> {
                if (dialog) {
                    try {
                        // Starts from the common request parameters, adds the auth token, then the
                        // three stored agent ids, each empty when missing.
                        HashMap<String, Object> hashMap=CommonUtility.getBasicUrlParamsJson(mContext);
                        hashMap.put("token", CommonUtility.getAuth());
                        String spiceAgentId = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,"");
                        String yblAgentId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id","");
                        String clientId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "");

                        hashMap.put("bcAgentId", spiceAgentId);
                        hashMap.put("yblAgentId", yblAgentId);
                        hashMap.put("clientId", clientId);
                        // Posted through the AEPS helper, with the fragment as callback and result
                        // code result_agent_logout.
                        new AEPSNetworkRequestClass(SettingsFragment.this, mContext).makePostRequestObjetMap(Constants.QUADALIN_CORE_URL+"agentApp/logout/v1", true, hashMap, "result_agent_logout", "");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessor used by the scroll Runnable in initailizeUI to reach the scroll view.
     */
    public static ScrollView getScrollView(SettingsFragment settingsFragment) {
        return settingsFragment.scrollView;
    }

    /**
     * Paired with getScrollView; gives the language section whose top is the scroll target.
     */
    public static LinearLayout getLayLanguage(SettingsFragment settingsFragment) {
        return settingsFragment.lay_language;
    }

    /**
     * Stores the host context as soon as the fragment attaches, before onCreateView builds
     * anything that reads it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.mContext = context;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns false at the first permission not granted. Returns true when the SDK is below
     * Android 6.0, where permissions are granted at install time, when context or the list is
     * null, and for an empty list.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles results for any permission request this fragment makes; success opens the PAN camera
     * and anything else leads to one of the explanation dialogs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Adds the grant results: PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum
        // is 0 only when every one was granted. Results [0, 0] sum to 0 and open the camera; [0,
        // -1] sum to -1.
        int sum = 0;
        for (int grantR : grantResults) {
            sum = sum + grantR;
        }
        // An empty array, which the system gives for an interrupted request, is treated as a
        // denial.
        if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
            Intent matmV2Intent = new Intent(mContext, CameraActivity.class);
            matmV2Intent.putExtra("key", "P");
            startActivity(matmV2Intent);
        } else {
            try {
                // Checked in order. Camera denied with no rationale to show means the system will
                // not prompt again, so the user is sent to app settings. Camera denied with a
                // rationale gets a dialog that asks again. The same two checks then run for
                // storage, and if all pass, the camera dialog shows again.
                if (!hasPermissions(getActivity(), Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA)) {
                    //permission denied  permission with never ask again
                    dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                } else if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
                } else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                    dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
                } else if (!hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                    promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
                } else {
                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Shows the permission dialog; Proceed opens this app's page in system settings, where blocked
     * permissions can be granted, and the exit button only closes the dialog.
     */
    private void dialogPermissionWithoutProceed(String title, String description) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, dialog -> {
                if (dialog) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package name comes from the host activity, so the settings page
                        // opened is this app's own.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the permission dialog; on Proceed, Android 7.0 and later check camera and storage
     * again, then open the PAN camera or ask again with PAN_CAMERA_PERMISSION. Older versions open
     * the camera straight away.
     */
    private void promptDialogPermission(String title, String description, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, dialog -> {
                if (dialog) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                            try {
                                Intent matmV2Intent = new Intent(mContext, CameraActivity.class);
                                matmV2Intent.putExtra("key", "P");
                                startActivity(matmV2Intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // A new request goes back through onRequestPermissionsResult, so a
                            // user who keeps denying sees this dialog again.
                            requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, PAN_CAMERA_PERMISSION);
                        }
                    } else {
                        try {
                            Intent matmV2Intent = new Intent(mContext, CameraActivity.class);
                            matmV2Intent.putExtra("key", "P");
                            startActivity(matmV2Intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the tapped view with a stored field by identity, and the first
        // match wins.
        if (v == linearLogout) {
            try {
                logoutUser();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == my_devices) {
            try {
                MudraApplication.setGoogleEvent("Settings My devices from settings More", "clicked", "My devices clicked from settings");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Stores where the devices screen was opened from and sets hit_api, both committed
                // before the activity starts.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "NewSettings").commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Started through the host context rather than the fragment, so no result comes
                // back to this fragment.
                Intent moreintent = new Intent(mContext, MyDeviceListActivity.class);
                mContext.startActivity(moreintent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == about_me) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- About me from settings", "clicked", "About me clicked from settings");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent moreintent = new Intent(mContext, AboutMe.class);
                mContext.startActivity(moreintent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == rlYblCertificate) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBl certificate from settings", "clicked", "YBl certificate clicked from settings");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The certificate link comes from preferences under the key shown; it is empty
                // when nothing is stored.
                intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString("setting_certificate_link_&*&%&*^", ""));
                intent.putExtra("title", getString(R.string.yes_bank_bc_certificate));
                mContext.startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == facebook) {
            try {
                // Default page, used when no stored link exists for this button.
                String facebookLink = "https://www.facebook.com/AgentAppOfficial/";
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Facebook More fragment", "clicked", "Social connect Facebook");

                // socialLinks comes from the settings reply, stored pipe-separated: part 0 is this
                // button's page, part 1 the link for the video app, part 2 that button's web
                // fallback. Splitting "" gives [""], so part 0 always exists, and an empty stored
                // value picks the default.
                String social_links = PreferenceManager.getDefaultSharedPreferences(mContext).getString("social_links_setting", "");
                String[] social_links_array = social_links.split("\\|");
                Uri facebookUri;
                if (social_links_array != null && social_links_array[0] != null && !social_links_array[0].equalsIgnoreCase("")) {
                    // Wraps the page in the app's facewebmodal deep link so the installed app
                    // opens it.
                    facebookUri = Uri.parse("fb://facewebmodal/f?href=" + social_links_array[0]);
                } else {
                    facebookUri = Uri.parse("fb://facewebmodal/f?href=" + facebookLink);
                }

                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebookUri);
                // Pinning the package means only that app can take the intent; it is started only
                // after appInstalledOrNot confirms the app, since startActivity throws when
                // nothing can handle an intent.
                facebookIntent.setPackage("com.facebook.katana");

                // Without the app, the page opens in a browser, the stored link first and the
                // default when none is stored.
                if (CommonUtility.appInstalledOrNot(mContext, "com.facebook.katana")) {
                    startActivity(facebookIntent);
                } else if (social_links_array != null && social_links_array[0] != null && !social_links_array[0].equalsIgnoreCase("")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_links_array[0])));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink)));
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == linkedIn) {
            try {
                String linkedIn = "https://www.linkedin.com/company/agentappindia/";
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- LinkedIn More fragment", "clicked", "Social connect LinkedIn");

                // This button opens its web page directly, with no app check and no stored link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedIn)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == twitter) {
            try {
                String twitterLink = "https://twitter.com/AgentAppIndia";
                String twitterLinkId = "000000000000000000";
                final String twitterID = "com.twitter.android";
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Twitter More fragment", "clicked", "Social connect Twitter");
                Intent finalIntent;
                Uri twitterUri;
                // The user id goes into the app's own URI scheme; the web profile is the fallback
                // when the app is missing.
                twitterUri = Uri.parse("twitter://user?user_id=" + twitterLinkId);

                finalIntent = new Intent(Intent.ACTION_VIEW, twitterUri);
                finalIntent.setPackage(twitterID);

                if (CommonUtility.appInstalledOrNot(mContext, twitterID)) {
                    startActivity(finalIntent);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitterLink)));
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == instagram) {
            try {
                // This button's analytics labels name the video service. Parts 1 and 2 have length
                // checks because a short socialLinks value may hold only part 0. For "a|b", part 1
                // gives b to the app, and with no part 2 the default channel page is the web
                // fallback.
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Youtube More fragment", "clicked", "Social connect Youtube");
                String youtubeLink = "https://youtu.be/VIDEO_ID";
                String social_links = PreferenceManager.getDefaultSharedPreferences(mContext).getString("social_links_setting", "");
                String[] social_links_array = social_links.split("\\|");
                Uri youtubeUri;
                if (social_links_array != null && social_links_array.length > 1 && social_links_array[1] != null && !social_links_array[1].equalsIgnoreCase("")) {
                    youtubeUri = Uri.parse(social_links_array[1]);
                } else {
                    youtubeUri = Uri.parse(youtubeLink);
                }
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, youtubeUri);
                youtubeIntent.setPackage("com.google.android.youtube");
                if (CommonUtility.appInstalledOrNot(mContext, "com.google.android.youtube")) {
                    startActivity(youtubeIntent);
                } else if (social_links_array != null && social_links_array.length > 2 && social_links_array[2] != null && !social_links_array[2].equalsIgnoreCase("")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(social_links_array[2])));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID/")));
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relPattern) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings Forgot pattern", "clicked", "Settings Forgot pattern");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // forgotPattern shows its own confirmation; nothing is posted until OK.
            forgotPattern();
        } else if (v == change_rel) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings Video KYC option", "clicked", "Settings Video KYC option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Started with no extras; the video KYC screen gets nothing from this fragment.
                Intent intent = new Intent(mContext, DoVideoKycActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relHelp) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Settings Help", "clicked", "Settings Help");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // helpClicked picks the FAQ page that matches the stored language.
            helpClicked();
        } else if (v == relAbout) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- About Us", "clicked", "About Us", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relPrivacy) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Privacy Policy clicked", "clicked", "Privacy Policy clicked", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // requireActivity throws when the fragment is detached; the catch logs that and no
                // screen opens.
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://b2b.agentportal.example/main/html/cr/prvPol.html");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == myRepairDevices) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Device Repair", "clicked", "Device Repair", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // isDeviceRepairEnabled stays "" unless DEVICE_REPAIR was parsed, and then a tap
                // shows deviceRepairMessage, also "".
                if(isDeviceRepairEnabled!=null &&isDeviceRepairEnabled.equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(mContext, DeviceRepairActivity.class);
                    startActivity(intent);
                }
                else {
                    AlertManagerKt.showAlertDialog(mContext, "", deviceRepairMessage);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == rel_invite) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Refer Friends", "clicked", "Refer Friends", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(mContext, InviteActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relResetFace) {
            // resetFace acts only when the face feature and face_set are both "T"; otherwise the
            // tap does nothing visible.
            resetFace();
        } else if (v == PANcard) {
            // With camera and storage granted the PAN capture opens directly; otherwise
            // requestAppPermissions asks, and onRequestPermissionsResult takes over.
            if (hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                Intent matmV2Intent = new Intent(mContext, CameraActivity.class);
                // Every camera start in this fragment passes key "P", so every path into
                // CameraActivity opens it the same way.
                matmV2Intent.putExtra("key", "P");
                startActivity(matmV2Intent);
            } else {
                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, PAN_CAMERA_PERMISSION);
            }
        } else if (v == myProfile) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- My Profile", "Clicked", "My Profile");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // email is null until a settings reply has arrived, and the profile screen then gets
            // no email.
            Intent intent = new Intent(mContext, MyProfileActivity.class);
            intent.putExtra("email", email);
            startActivity(intent);
        } else if (v == bankDetails) {
            // Passes the values from the last settings reply, null before it arrives, plus key "S"
            // and from "settings".
            Intent intent = new Intent(mContext, AccountVerificationActivity.class);
            intent.putExtra("bankName", banName);
            intent.putExtra("bankIfsc", bankIfsc);
            intent.putExtra("pan_num", PANnum);
            intent.putExtra("acc_num", accNum);
            intent.putExtra("firm_name", firmName);
            intent.putExtra("key", "S");
            intent.putExtra("from", "settings");
            startActivity(intent);
        } else if (v == manageBankDetails) {

        } else if(v==accSettingsDetails){
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Account Settings clicked", "Clicked", "Account Settings clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(mContext, AccountSettingsActivity.class);
            startActivity(intent);
        } else if (v == hindLangFrame) {
            // Every language branch takes the same steps: log the event, raise the two
            // HIT_AD_TOOLS flags, store the new code, show only its tick, post the change, and
            // record the code in setLanguage.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Hindi", "Language Changed to Hindi");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Both flags are committed one at a time; a throw here is logged and does not stop
                // the language change.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Stored before the server answers; if the server refuses, onResult writes
            // confirmedLanguage back.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.HINDI_PREF).commit();
            // All nine ticks are set here, so exactly one is visible after the tap.
            hindiTick.setVisibility(View.VISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.HINDI_PREF);
            // Set after the request call; the result handler reads it when the reply comes back.
            setLanguage = Constants.HINDI_PREF;

        } else if (v == englishLangFrame) {
            // Same steps as the Hindi branch, for the English code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "English", "Language Changed to English");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).commit();

            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.VISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.ENG_PREF);
            // The English code is applied by changeLanguage only after the server accepts it.
            setLanguage = Constants.ENG_PREF;

        } else if (v == bengaliFrame) {
            // Same steps as the Hindi branch, for the Bengali code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Bengali", "Language Changed to Bengali");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.BENGALI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.VISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.BENGALI_PREF);
            // Overwrites any code left by an earlier tap whose reply has not come back yet.
            setLanguage = Constants.BENGALI_PREF;
        } else if (v == marathiFrame) {
            // Same steps as the Hindi branch, for the Marathi code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Marathi", "Language Changed to Marathi");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.MARATHI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.VISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.MARATHI_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.MARATHI_PREF;

        } else if (v == kannadFrame) {
            // Same steps as the Hindi branch, for the Kannada code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Kannada", "Language Changed to Kannada");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.KANNAD_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.VISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.KANNAD_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.KANNAD_PREF;
        } else if (v == malyalamFrame) {
            // Same steps as the Hindi branch, for the Malayalam code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Malayalam", "Language Changed to Malayalam");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.MALYALAM_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.VISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.MALYALAM_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.MALYALAM_PREF;

        } else if (v == tamilFrame) {
            // Same steps as the Hindi branch, for the Tamil code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Tamil", "Language Changed to Tamil");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.TAMIL_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.VISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);


            //to change language in api's
            setLanguageChangeAPI(Constants.TAMIL_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.TAMIL_PREF;

        } else if (v == telguFrame) {
            // Same steps as the Hindi branch, for the Telugu code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Telugu", "Language Changed to Telugu");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.TELGU_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.VISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.INVISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.TELGU_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.TELGU_PREF;

        } else if (v == gujratiFrame) {
            // Same steps as the Hindi branch, for the Gujarati code.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Language Changed", "Gujarati", "Language Changed to Gujarati");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_TEMPLATE", true).commit();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("HIT_AD_TOOLS_SERVICES", true).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putString(Constants.LANG_PREF, Constants.GUJRATI_PREF).commit();
            hindiTick.setVisibility(View.INVISIBLE);
            englisTick.setVisibility(View.INVISIBLE);
            marathiTick.setVisibility(View.INVISIBLE);
            malyalamTick.setVisibility(View.INVISIBLE);
            telguTick.setVisibility(View.INVISIBLE);
            tamilTick.setVisibility(View.INVISIBLE);
            kannadTick.setVisibility(View.INVISIBLE);
            gujratiTick.setVisibility(View.VISIBLE);
            bengaliTick.setVisibility(View.INVISIBLE);

            //to change language in api's
            setLanguageChangeAPI(Constants.GUJRATI_PREF);
            // Recorded for the result handler, as in the other branches.
            setLanguage = Constants.GUJRATI_PREF;

        }
    }

    /**
     * Posts a SET request for all services with the chosen language, using a new helper on each
     * call instead of the shared request field; the reply comes back as RESULT_LANG_CHANGE_API.
     */
    private void setLanguageChangeAPI(String languageSelected) {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        String bcAgentID = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,"");
        params.put("bcAgentId", bcAgentID);
        // reqsrc APP, reqt SET and svcn ALL are fixed for every language change.
        params.put("reqsrc", "APP");
        params.put("reqt", "SET");
        params.put("svcn", "ALL");
        // Upper-cased before sending, so a stored code "xx" goes out as "XX".
        String language = languageSelected.toUpperCase();
        params.put("lang", language);
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.LANG_CHANGE_API, true, params, Constants.RESULT_LANG_CHANGE_API, "");
    }

    /**
     * Shows the tick only for the given language.
     */
    private void showLanguageTick(String lang) {
        // Each tick shows only when the code matches its language, ignoring case, so an unknown
        // code hides all nine. Used to restore the ticks after a refused change.
        hindiTick.setVisibility(lang.equalsIgnoreCase(Constants.HINDI_PREF) ? View.VISIBLE : View.INVISIBLE);
        englisTick.setVisibility(lang.equalsIgnoreCase(Constants.ENG_PREF) ? View.VISIBLE : View.INVISIBLE);
        marathiTick.setVisibility(lang.equalsIgnoreCase(Constants.MARATHI_PREF) ? View.VISIBLE : View.INVISIBLE);
        malyalamTick.setVisibility(lang.equalsIgnoreCase(Constants.MALYALAM_PREF) ? View.VISIBLE : View.INVISIBLE);
        telguTick.setVisibility(lang.equalsIgnoreCase(Constants.TELGU_PREF) ? View.VISIBLE : View.INVISIBLE);
        tamilTick.setVisibility(lang.equalsIgnoreCase(Constants.TAMIL_PREF) ? View.VISIBLE : View.INVISIBLE);
        kannadTick.setVisibility(lang.equalsIgnoreCase(Constants.KANNAD_PREF) ? View.VISIBLE : View.INVISIBLE);
        gujratiTick.setVisibility(lang.equalsIgnoreCase(Constants.GUJRATI_PREF) ? View.VISIBLE : View.INVISIBLE);
        bengaliTick.setVisibility(lang.equalsIgnoreCase(Constants.BENGALI_PREF) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * update new language
     */
    public void changeLanguage(String languageNew) {
        // Makes the new language both the default locale and the resources configuration, empties
        // the static banner version, clears the private DMT preference file, then restarts the
        // dashboard so screens rebuild in that language.
        Locale myLocale = new Locale(languageNew);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Emptying the version makes the stored banner data look out of date.
        pref.edit().putString("multilanbannersStaticVersion_", "").apply();
        // initPreferences binds the holder to the DMT file before getPrefs, so the clear below
        // acts on that file; requireActivity throws if the fragment is detached.
        PrivatePrefInstance.INSTANCE.initPreferences(requireActivity().getApplicationContext(), DmtConstants.getPRIVATE_DMT_PREFERENCE());
        PrivatePrefInstance.INSTANCE.getPrefs().edit().clear().apply();
        pref.edit().putString("multilanbannersStaticVersion_", "").apply();
        PrivatePrefInstance.INSTANCE.initPreferences(requireActivity().getApplicationContext(), DmtConstants.getPRIVATE_DMT_PREFERENCE());
        PrivatePrefInstance.INSTANCE.getPrefs().edit().clear().apply();
        // Runs last, after the preferences are cleared, so the restarted screens read the cleared
        // state.
        startDrawerActivity();
    }

    private void startDrawerActivity() {
        try {
            // Clears the cached splash init response before the dashboard starts.
            MudraApplication.splashInitRes = "";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // key_intent is committed as "init" before the dashboard starts.
            pref.edit().putString("key_intent", "init").commit();
            Intent i = new Intent(mContext, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK ends every activity in the task, this fragment's
            // host included, and makes the dashboard the new root.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * forgot pattern dialog
     */
    private void forgotPattern() {
        // Asks for confirmation; OK posts to LOGOUT_URL with the token and the agent id, and
        // onResult signs out on any non-empty reply for RESULT_CODE_LOGOUT_SERVICE. The first
        // event's label reads "Log out".
        try {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Forgot Pattern", "clicked", "Log out", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // true from the dialog means OK; both choices send their own analytics event.
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.fogot_pattern_title), getResources().getString(R.string.forgot_pattern_text), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), dialog -> {
                if (dialog) {
                    try {
                        ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Forgot pattern OK", "clicked", "Forgot pattern OK", 1L);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Uses the plain string parameter map because NetworkRequestClass posts form
                    // fields, while the other helpers take object maps.
                    HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
                    hashMap.put("token", CommonUtility.getAuth());
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                    hashMap.put("bcAgentId", prefs.getString(Constants.BC_AGENT_ID_KEY,""));
                    // Inside the lambda `this` is the fragment, so the fragment gets the reply.
                    new NetworkRequestClass(this, mContext).makePostRequest(Constants.LOGOUT_URL, true, hashMap, Constants.RESULT_CODE_LOGOUT_SERVICE);
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Forgot pattern Cancel", "clicked", "Forgot pattern Cancel", 1L);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Does nothing unless the face feature and face_set are both "T". After OK it removes the
     * person from the face album, saves the album, drops the name from the map, clears stored
     * login values and opens login.
     */
    private void resetFace() {
        String feature = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.KEY_FEATURE_FACE, "F");
        String faceSet = PreferenceManager.getDefaultSharedPreferences(mContext).getString("face_set", "F");

        // Same two-flag test as in onCreateView, so only a visible reset row leads to the dialog.
        if (feature.equalsIgnoreCase("T") && faceSet.equalsIgnoreCase("T")) {
            try {
                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Resetface", "clicked", "Resetface", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.reset_face_title), getResources().getString(R.string.reset_face_message), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), dialog -> {
                if (dialog) {
                    try {
                        // The position comes from the map under the stored personname, or "re"
                        // when none is stored; an entry that is missing gives position 0. Text
                        // that is not a number makes parseInt throw, and the catch ends the reset
                        // before anything is deleted.
                        String strPosition = hash.get(pref.getString("personname", "re"));
                        if (strPosition == null)
                            strPosition = "0";
                        int pos = Integer.parseInt(strPosition);
                        // Removes the person from the album held in memory by
                        // SplashActivity.faceObj.
                        SplashActivity.faceObj.deletePerson(pos);
                        // Saved right after the deletion so the stored album matches the one in
                        // memory.
                        saveAlbum();

                        // The map entry is removed under the same personname key that was looked
                        // up, then the map is saved through faceRecog.
                        hash.remove(pref.getString("personname", "re"));
                        faceRecog.saveHash(hash, mContext);
                        // test_test and CSR_ID are cleared and face_set is set to "F", each
                        // committed before login starts.
                        pref.edit().putString("test_test", "").commit();
                        pref.edit().putString(Constants.CSR_ID, "").commit();

                        // With face_set "F", onCreateView hides the reset row from then on.
                        pref.edit().putString("face_set", "F").commit();

                        // Login starts before the host finishes; the finish call requires the host
                        // to be SettingsActivityNew, and a different host makes the cast throw
                        // into the catch.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);

                        ((SettingsActivityNew) mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                return null;
            });
        }
    }

    /**
     * Serializes the album held by SplashActivity.faceObj and commits it to the ALBUM_NAME file; a
     * throw is logged and leaves the stored value as it was.
     */
    private void saveAlbum() {
        try {
            albumBuffer = SplashActivity.faceObj.serializeRecogntionAlbum();

            SharedPreferences.Editor editor = mContext.getSharedPreferences(ALBUM_NAME, Context.MODE_PRIVATE).edit();
            // Stored as Arrays.toString text, so bytes 1, -2 and 3 become "[1, -2, 3]"; whatever
            // reads it must parse that form back.
            editor.putString("albumArray", Arrays.toString(albumBuffer));
            editor.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the web screen with the FAQ page for the stored language, Hindi when nothing is
     * stored, and the FAQ title.
     */
    private void helpClicked() {
        try {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FAQ", "clicked", "FAQ", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent helpintent = new Intent(mContext, WebViewActivity.class);
            // Checked from the top; a code that matches no branch starts the web screen with no
            // url extra.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TELGU_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_te.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TAMIL_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_ta.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_mr.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.GUJRATI_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_gu.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MALYALAM_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_ml.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.KANNAD_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_kn.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_hi.html");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.BENGALI_PREF)) {
                helpintent.putExtra("url", "https://www.agentportal.example/h_faq_bn.html");
            }
            helpintent.putExtra("title", getResources().getString(R.string.nav_item_faq));
            startActivity(helpintent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the PAN camera when every permission is already granted, and otherwise asks the system
     * for them under requestCode.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {

        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean showRequestPermissions = false;
        // Adds each check result to 0. Granted is 0 and denied is -1, so any denial makes the
        // total negative; three permissions with one denied total -1.
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            // The cast requires the host to be an AppCompatActivity; any other host throws here,
            // before a request is made.
            showRequestPermissions = showRequestPermissions || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) mContext, permission);
        }

        // With or without a rationale the same request is made; the answer arrives in
        // onRequestPermissionsResult.
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {//Permission Denied Or First Time Ask the permission
            if (showRequestPermissions) {
                requestPermissions(requestedPermissions, requestCode);
            } else {//Ask for permission
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {//Permission Granted, open the camera
            // Every permission was already granted, so the camera opens with no prompt.
            try {
                Intent matmV2Intent = new Intent(mContext, CameraActivity.class);
                matmV2Intent.putExtra("key", "P");
                startActivity(matmV2Intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Does two refresh jobs: when flag_ques is "true" it redraws the profiling card from
     * preferences and resets the flag, and when update_setting is true it fetches the settings
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.flag_ques, "false").equalsIgnoreCase("true")) {
                try {
                    // Null checks cover an onResume after initailizeUI threw before these views
                    // were found.
                    if (profileLL != null) {
                        if (pref.getString("FSRFR", "").equalsIgnoreCase("Y")) {
                            profileLL.setVisibility(View.VISIBLE);
                        } else {
                            profileLL.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (progressBarProfile != null) {
                        // Repeats the animation from initailizeUI with the stored number; a
                        // missing or non-numeric value makes parseInt throw and is logged.
                        ObjectAnimator anim = ObjectAnimator.ofInt(progressBarProfile, "progress", 0, Integer.parseInt(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "")));
                        anim.setDuration(2000);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.start();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (percentage != null) {
                        percentage.setText(pref.getString("DSDAGFWSDFDGGFFBDGFSASDF", "") + "%");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (outOf != null) {
                        outOf.setText(pref.getString("SEETRET", "") + "/" + pref.getString("FGFGFGFG", ""));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (tittle != null) {
                        tittle.setText(pref.getString("FHEUHFWEDHFFUHRUHH", ""));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (ques != null) {
                        ques.setText(pref.getString("FEGRRSFGEDG", ""));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (about_me != null) {
                        if (pref.getString("DFGRDFGSFVG", "").equalsIgnoreCase("Y")) {
                            about_me.setVisibility(View.VISIBLE);
                        } else {
                            about_me.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Reset after the redraw, so each raised flag causes one redraw.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.flag_ques, "false").apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // update_setting is committed back to false before the fetch, so the next resume
            // refetches only if the flag is raised again.
            if (pref.getBoolean("update_setting", false)) {
                // Raised before the fetch so the radio change made while applying the reply is not
                // posted as a user change.
                hitAutocash = true;
                pref.edit().putBoolean("update_setting", false).commit();
                getSettings();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the token and agent id to FETCH_SETTINGS_URL; the reply arrives as
     * RESULT_CODE_FETCH_SETTINGS and fills the fields onClick passes on.
     */
    public void getSettings() {
        try {
            // Each call makes a new helper and keeps it in request, which serverCall then reuses.
            request = new CustomDialogNetworkRequest(this, mContext);
            HashMap<String, Object> hash = new HashMap<>();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            HashMap<String, Object> hash1 =CommonUtility.getBasicUrlParamsJson(mContext);

            hash1.put("token", CommonUtility.getAuth());
            // The agent id here is read under the plain key bcAgentId, while the other requests
            // read Constants.BC_AGENT_ID_KEY.
            hash1.put("bcAgentId", prefs.getString("bcAgentId", ""));
            request.makePostRequestObjetMap(Constants.FETCH_SETTINGS_URL, true, hash1, Constants.RESULT_CODE_FETCH_SETTINGS, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the settlement mode, "y" for bank or "n" for wallet, with reqType "ac", the token and
     * the agent id; the reply comes back as RESPONSE_AUTOCASH.
     */
    public void getParamsforAutocash(String n) {
        HashMap<String, Object> hash = CommonUtility.getBasicUrlParamsJson(mContext);
        hash.put("autoCash", n);
        hash.put("reqType", "ac");
        hash.put("token", CommonUtility.getAuth());
        hash.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));

        serverCall(hash, Constants.CORE_URL_OTP_TEMP + "mer/setting/upd", Common.RESPONSE_AUTOCASH);
    }

    /**
     * Posts through request, creating it first when it is null; either way the same post is made,
     * and failures are only printed.
     */
    private void serverCall(final HashMap<String, Object> params, final String subUrl, final String urlCode) {
        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(subUrl, true, params, urlCode, "");
            } else {
                request.makePostRequestObjetMap(subUrl, true, params, urlCode, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on the result code; a null or empty result shows a toast, whatever the code.
     * Everything is inside one try, so malformed JSON is logged and changes nothing.
     */
    @Override
    public void onResult(String result, String urlCode) {
        try {
            if (result != null && !result.isEmpty()) {
                // The settings reply; its "SU" status applies the payload, and
                // LOGOUT_RESPONSE_CODE ends the session.
                if (urlCode.equalsIgnoreCase(Constants.RESULT_CODE_FETCH_SETTINGS)) {
                    JSONObject jsonObject1 = new JSONObject(result);

                    String responseStatus = jsonObject1.optString("responseStatus");
                    String responseDesc = jsonObject1.optString("responseDesc");
                    String responseCode = jsonObject1.optString("responseCode");

                    if (responseStatus.equalsIgnoreCase("SU")) {
                        JSONObject payload = jsonObject1.optJSONObject("payload");
                        // Read before the payload's other fields, and used near the end of this
                        // branch to set the radio.
                        String autocash = payload.optString("autoCash");
                        panStatus = payload.optString("panStatus");
                        banName = payload.optString("bankName");
                        firmName = payload.optString("firmName");
                        bankIfsc = payload.optString("bankIfsc");
                        accNum = payload.optString("accNo");
                        panDesc = payload.optString("panDesc");
                        PANnum = payload.optString("pan");
                        city = payload.optString("city");
                        state = payload.optString("state");
                        address1 = payload.optString("cAddrLine1");
                        address2 = payload.optString("cAddrLine2");
                        email = payload.optString("cEmail");
                        pincode = payload.optString("pinCode");

                        // Committed at once so the stored email matches the reply; the location
                        // details below are stored only when cSPDtls is present.
                        pref.edit().putString("csp_location_email_id%&*%*&^%&^*^", email).commit();
                        try {
                            // Each cSPDtls field goes under its own key, empty when absent from
                            // the object.
                            JSONObject cspJsonObject = payload.optJSONObject("cSPDtls");
                            if (cspJsonObject != null) {
                                pref.edit().putString("csp_address_location_state%&*%*&^%&^*^", cspJsonObject.optString("state")).commit();
                                pref.edit().putString("csp_address_location_district%&*%*&^%&^*^", cspJsonObject.optString("district")).commit();
                                pref.edit().putString("csp_address_location_pincode%&*%*&^%&^*^", cspJsonObject.optString("pincode")).commit();
                                pref.edit().putString("csp_address_location_taluka%&*%*&^%&^*^", cspJsonObject.optString("taluka")).commit();
                                pref.edit().putString("csp_address_location_city%&*%*&^%&^*^", cspJsonObject.optString("city")).commit();
                                pref.edit().putString("csp_address_location_shop_address%&*%*&^%&^*^", cspJsonObject.optString("shopAddress")).commit();
                                pref.edit().putString("csp_address_location_shop_name%&*%*&^%&^*^", cspJsonObject.optString("shopName")).commit();
                                pref.edit().putString("csp_location_log_id%&*%*&^%&^*^", cspJsonObject.optString("logId")).commit();
                                pref.edit().putString("csp_location_lat_lng%&*%*&^%&^*^", cspJsonObject.optString("shopLatLng")).commit();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            // socialLinks is stored for the social buttons, which split it on
                            // pipes when tapped.
                            pref.edit().putString("social_links_setting", payload.optString("socialLinks")).commit();
                            pref.edit().putString("agent_email", email).commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // A missing vedioKyc gives "", which skips the block and leaves the
                            // rows as they were.
                            videoKycStatus = payload.optString("vedioKyc");
                            if (videoKycStatus != null && videoKycStatus.length() > 0) {
                                // A first part of "NU" or "REJECTED" shows the video KYC row and
                                // hides the status text. Any other status shows part 1, so
                                // "DONE|Verified" shows "Verified". A value with no pipe and
                                // another status throws at part 1, after the row was hidden.
                                String[] split = videoKycStatus.split("\\|");
                                if (split[0].equalsIgnoreCase("NU") ||
                                        split[0].equalsIgnoreCase("REJECTED")) {
                                    change_rel.setVisibility(View.VISIBLE);
                                    tvKYCStatus.setVisibility(View.GONE);
                                } else {
                                    change_rel.setVisibility(View.GONE);
                                    tvKYCStatus.setVisibility(View.VISIBLE);
                                    tvKYCStatus.setText(split[1]);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        // Setting the radio here fires the group listener, but hitAutocash is
                        // still true, so the listener only lowers updateStatus. autoCashCheck
                        // keeps this confirmed mode for later reverts.
                        if (autocash.equalsIgnoreCase("y")) {
                            autoCashCheck = true;
                            radioTransferToBank.setChecked(true);
                        } else {
                            autoCashCheck = false;
                            radioInstantAccount.setChecked(true);
                        }

                        // r or t shows rejected in red and keeps the PAN row open for a new
                        // upload; p shows pending in red and disables it.
                        if (panStatus.equalsIgnoreCase("r") || panStatus.equalsIgnoreCase("t")) {
                            panStatusView.setText(R.string.rejected);
                            PANcard.setEnabled(true);
                            panStatusView.setTextColor(getResources().getColor(R.color.red));
                        } else if (panStatus.equalsIgnoreCase("p")) {
                            panStatusView.setText(R.string.pending);
                            PANcard.setEnabled(false);
                            panStatusView.setTextColor(getResources().getColor(R.color.red));

                        } else if (panStatus.equalsIgnoreCase("a")) {
                            panStatusView.setText(R.string.approved);
                            PANcard.setEnabled(false);
                            // Colours the text only while the fragment is attached, since
                            // getContext is null after detach.
                            if (isAdded() && getContext() != null)
                                panStatusView.setTextColor(getContext().getResources().getColor(R.color.green_buton_normal));

                        }
                    } else {
                        // Another status ends the session when the code is LOGOUT_RESPONSE_CODE,
                        // and otherwise shows responseDesc.
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }

                    }

                    try {
                        // Lowered after the radio is set, on success and on failure, so later user
                        // taps post updates.
                        hitAutocash = false;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (urlCode.equalsIgnoreCase(Common.RESPONSE_AUTOCASH)) {
                    // The outer check already excludes empty results, so this test passes whenever
                    // the branch is reached.
                    if (!result.equalsIgnoreCase("")) {
                        JSONObject object = new JSONObject(result);
                        String responseStatus = object.optString("responseStatus");
                        String responseCode = object.optString("responseCode");

                        // On "SU" the radio already shows the new mode, which becomes the
                        // confirmed mode. Only failure needs a revert.
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            autoCashCheck = radioTransferToBank.isChecked();
                        } else {

                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // revert the radio selection to the previous state
                                try {
                                    // Reverts to the last confirmed mode, raising updateStatus
                                    // first so the listener fired by setChecked lowers it instead
                                    // of posting. Example: bank confirmed, user taps wallet,
                                    // server fails; updateStatus goes true, bank is checked again,
                                    // and the listener sets updateStatus back to false.
                                    if (autoCashCheck) {
                                        updateStatus = true;
                                        radioTransferToBank.setChecked(true);
                                    } else {
                                        updateStatus = true;
                                        radioInstantAccount.setChecked(true);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // After the revert, the server's responseDesc is shown in an
                                // untitled alert.
                                AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                            }
                        }
                    } else {
                        showDialogError(mContext, getString(R.string.something_wrong));
                    }
                } else if (urlCode.equalsIgnoreCase(Constants.RESULT_LANG_CHANGE_API)) {//Result Lang Change API
                    // Reply to the language change; success applies setLanguage, and refusal
                    // restores the stored code and the ticks.
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("responseCode");
                    String status = jsonObject.optString("responseStatus");
                    String message = jsonObject.optString("responseDesc");
                    if (status.equalsIgnoreCase("SU")) {
                        // Empties the version and cache values under the keys shown; the later
                        // groups each have their own try, so one failure does not stop the rest.
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("result_adda_version", "").apply();
                        try {
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(Constants.VOICE_DATA, "").apply();
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(Constants.VOICE_DATA_VERSION, "").apply();
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("is_report_mdm", false).apply();
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("report_mdm_version", "").apply();
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("VBD_STATIC_API_VER", "").commit();
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("walletRechargeStaticVersion", "").commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("super_init_version", "").apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("EARNING_INIT_VERSION", "").apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("ADDA_DB_INIT_VERSION", "").apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // changeLanguage restarts the dashboard in a new task; the milestone value
                        // is emptied after that start call.
                        changeLanguage(setLanguage);
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("milestoneoldversion", "").commit();
                    } else {
                        // Writes back the language captured when the view was built, undoing the
                        // write made on tap, and shows its tick again.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.LANG_PREF, confirmedLanguage).commit();
                        showLanguageTick(confirmedLanguage);
                        // After the rollback, LOGOUT_RESPONSE_CODE ends the session and any other
                        // code shows responseDesc.
                        if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", message);
                        }
                    }
                } else if (urlCode.equalsIgnoreCase(Constants.RESULT_CODE_LOGOUT_SERVICE)) {
                    // Any non-empty reply to the forgot-pattern request signs out; its content is
                    // not read.
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (urlCode.equalsIgnoreCase(Constants.RESULT_KYC_REQUEST_API)) {
                    try {
                        // KYC request reply: both outcomes show the video KYC row and hide the
                        // progress bar, status text, reason and status link, so the section
                        // returns to its start state.
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("responseCode");
                        String status = jsonObject.optString("responseStatus");
                        String message = jsonObject.optString("responseDesc");
                        if (status.equalsIgnoreCase("SU")) {

                            // payload is read as a string and parsed again, so it must hold JSON
                            // text; a non-JSON payload throws and the inner catch logs it.
                            String payload = jsonObject.optString("payload");

                            JSONObject payloadObject = new JSONObject(payload);

                            // On success, the reset is followed by a dialog whose title is
                            // verifyStatus and whose text is verifyDesc.
                            change_rel.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            tvKYCStatus.setVisibility(View.GONE);
                            tvKYCStatus.setVisibility(View.GONE);
                            kycStatusReason.setVisibility(View.GONE);
                            llViewStatus.setVisibility(View.GONE);
                            String verifyStatus = payloadObject.optString("verifyStatus");
                            try {
                                AlertManagerKt.showAlertDialog(this, verifyStatus, payloadObject.optString("verifyDesc"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            change_rel.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            tvKYCStatus.setVisibility(View.GONE);
                            tvKYCStatus.setVisibility(View.GONE);
                            kycStatusReason.setVisibility(View.GONE);
                            llViewStatus.setVisibility(View.GONE);
                            if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", message);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (urlCode.equalsIgnoreCase("result_agent_logout")) {//Result agent logout API
                    try {
                        // Reply to the logout request sent from logoutUser.
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("responseCode");
                        String status = jsonObject.optString("responseStatus");
                        String message = jsonObject.optString("responseDesc");
                        // On "SU" the stored login values are cleared, then login replaces the
                        // whole task and the host is finished.
                        if (status.equalsIgnoreCase("SU")) {
                            try {
                                pref.edit().putString("test_test", "").apply();
                                pref.edit().putString(Constants.CSR_ID, "").apply();
                                // CUSTOM_SMNO, custom_smo1 and selfcarevisibisett are removed
                                // outright, while test_test and CSR_ID are set to "".
                                pref.edit().remove(Constants.CUSTOM_SMNO).apply();
                                pref.edit().remove("custom_smo1").apply();
                                pref.edit().remove("selfcarevisibisett").apply();
                                try {
                                    // logoutBot runs in its own try, so a throw there does not
                                    // stop the move to login.
                                    logoutBot();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // NEW_TASK with CLEAR_TASK ends every activity in the task before
                                // login shows.
                                Intent loginAct = new Intent(mContext, LoginActivity.class);
                                loginAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginAct);
                                ((SettingsActivityNew) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // A refusal with LOGOUT_RESPONSE_CODE still signs out locally, but
                            // only after the user closes the message; other codes just show
                            // responseDesc.
                            if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    // The dismiss callback clears the same values and starts
                                    // login, without the logoutBot step.
                                    AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.logout_message), () -> {
                                        try {
                                            pref.edit().putString("test_test", "").apply();
                                            pref.edit().putString(Constants.CSR_ID, "").apply();
                                            pref.edit().remove(Constants.CUSTOM_SMNO).apply();
                                            pref.edit().remove("custom_smo1").apply();
                                            pref.edit().remove("selfcarevisibisett").apply();
                                            Intent loginAct = new Intent(mContext, LoginActivity.class);
                                            loginAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(loginAct);
                                            ((SettingsActivityNew) mContext).finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return null;
                                    });
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", message);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                // Shown for a null or empty reply to any request.
                KotlinCommonUtilityKt.showToast(mContext, getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    private void logoutBot() {

    }

    /**
     * Shows message in an untitled alert through the fragment; a throw is printed rather than
     * logged.
     */
    public void showDialogError(Context context, String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The androidx onAttach(Context) calls this overload when the host is an activity, so both
     * overloads run and store the same host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContext = activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static accessor that gives the anonymous listeners in initailizeUI the stored host context.
     */
    public static Context getHostContext(SettingsFragment settingsFragment) {
        return settingsFragment.mContext;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        View view = inflater.inflate(R.layout.setting_fragment, container, false);

        try {
            // getArguments is null when no arguments were set, so this call throws and the catch
            // logs it, leaving scroll_lang_lay null. It must run before initailizeUI, which reads
            // the value to decide on the scroll.
            if (getArguments().containsKey("Language_dialog")) {
                scroll_lang_lay = getArguments().getString("Language_dialog");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Wires the views and starts the settings fetch before the face map is loaded.
        initailizeUI(view);
        try {
            // Loaded after initailizeUI; only resetFace uses the map, on a later tap.
            faceRecog = new SplashActivity();
            hash = faceRecog.retrieveHash(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Both flags default to "F", so a missing value hides the reset row.
        String feature = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.KEY_FEATURE_FACE, "F");
        String faceSet = PreferenceManager.getDefaultSharedPreferences(mContext).getString("face_set", "F");

        // Same two-flag test as resetFace, so the row is visible only when a tap on it would open
        // the dialog.
        if (feature.equalsIgnoreCase("T") && faceSet.equalsIgnoreCase("T")) {
            relResetFace.setVisibility(View.VISIBLE);
        } else {
            relResetFace.setVisibility(View.GONE);
        }

        // The returned view keeps the listeners set in initailizeUI.
        return view;
    }
}
