package spice.mudra.aadhaarpay.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.GuideView;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.movetodistributor.fragments.MoveToFundsTransfer;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse,
        BalanceUpdate, KycBannerDialog.KycBannerInterface,
        View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private LocationManager locationManager;
    private ProgressBar progressBar1;
    private TextView skipText;
    private RelativeLayout relImageBanner;
    CustomDialogNetworkRequest request;
    private Dialog mOverlayDialogLocation;
    private Boolean statusOTPPassword = true;
    SharedPreferences pref;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;

    private ProgressBarHandler materialDialogLocation;
    public static boolean selectedDigitalId;
    private boolean isInResumeStateActivity;

    private CountDownTimer countDownTimer;

    RelativeLayout rlDacsPlan;
    Context mContext;
    Animation animBlink;

    View view;
    private BroadcastReceiver locationReceiver;

    /**
     * Pager adapter that keeps pages and their titles in two parallel lists. addFragment must be
     * the only way to add, or a title would no longer match its page index.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager, so they stay within 0..getCount()-1. A direct call
            // with any other index throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE tells the pager every page is stale whenever
            // notifyDataSetChanged runs, so each fragment is destroyed and rebuilt. Keep this if
            // page contents are meant to refresh on change.
            return POSITION_NONE;
        }
    }

    /**
     * Passes an Aadhaar number to the page now on screen, and only when that page is the Aadhaar
     * Pay transaction. On any other page the value is silently dropped, and a null adapter or
     * pager lands in the catch.
     */
    private void setTextForED(String s) {
        try {
            int pos = (viewPager.getCurrentItem());
            Fragment fragment = adapter.getItem(pos);
            if (fragment instanceof AadhaarPayTransaction) {
                (((AadhaarPayTransaction) fragment)).setAdharNumber(s,selectedDigitalId);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Page order is fixed: Aadhaar Pay at index 0, then one transfer page, then help videos at
     * index 2. Code that picks a page by index relies on this order.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new AadhaarPayTransaction(), getString(R.string.aadhaar_pay));
            // The middle page is chosen only by the "retailer_tile_visibility" flag. "Y" in any
            // case gives the distributor transfer page, and a missing or other value gives the
            // move-to-bank page.
            if (pref.getString("retailer_tile_visibility", "").equalsIgnoreCase("Y")) {
                adapter.addFragment(new MoveToFundsTransfer(), mContext.getResources().getString(R.string.move_funds));
            } else {
                adapter.addFragment(new MoveToBankAeps(), mContext.getResources().getString(R.string.move_to_bank_small));
            }
            adapter.addFragment(new HelpVideosFragment(), getString(R.string.help_videos_));

            viewPager.setAdapter(adapter);

            // Runs right after setAdapter, so the current item is normally 0 and the Aadhaar Pay
            // landing event fires. The move-to-bank branch runs only if the pager starts on that
            // page.
            try {
                int pos = (viewPager.getCurrentItem());
                Fragment fragment = adapter.getItem(pos);
                if (fragment instanceof AadhaarPayTransaction ) {
                    setLandEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Landed");
                } else if (fragment instanceof MoveToBankAeps) {
                    MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", getClass().getSimpleName()));
                    // This tag is joined to "Landed" with no space, while the Aadhaar Pay tag
                    // above gets one. Analytics filters must match each form exactly.
                    setLandEvent(getResources().getString(R.string.m2b_tag) + "Landed");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void blinkFlash() {
        try {
            animBlink = AnimationUtils.loadAnimation(this, R.anim.blink_inside);
            rlDacsPlan.startAnimation(animBlink);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showIntro(View targetview, String content) {
        try {
            GuideView guideView = new GuideView.Builder(mContext)
                    .setTitle(getResources().getString(R.string.comm_plan_settings))
                    .setTitleTypeFace(Typeface.DEFAULT_BOLD)
                    .setContentText(getResources().getString(R.string.change_plan_here))
                    .setGravity(GuideView.Gravity.center)
                    .setTargetView(targetview)
                    .setDismissType(GuideView.DismissType.anywhere)
                    .setGuideListener(new GuideView.GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // Saving false here keeps the plan tutorial from showing again.
                            // commit() writes at once, before the blink animation starts.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("dacs_tutorial_key", false).commit();

                            try {
                                blinkFlash();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    })
                    .build();
            guideView.show();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps the Devanagari digits 0 to 9 to ASCII one at a time. Every other character is left as
     * it is, and a null argument throws NullPointerException.
     */
    public String convertToEnglishDigits(String strNum) {
        strNum = strNum.replace("१", "1");
        strNum = strNum.replace("२", "2");
        strNum = strNum.replace("३", "3");
        strNum = strNum.replace("४", "4");
        strNum = strNum.replace("५", "5");
        strNum = strNum.replace("६", "6");
        strNum = strNum.replace("७", "7");
        strNum = strNum.replace("८", "8");
        strNum = strNum.replace("९", "9");
        strNum = strNum.replace("०", "0");
        return strNum;
    }

    public void digViganForm(TextView tvDigViganForm) {
        try {
            String strings = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIVVANGJAN_DFORM_ADHARPAY", "");
            // A value with no '|' hides the view. A value with fewer than four parts can still
            // throw ArrayIndexOutOfBoundsException, which the outer catch or the click's catch
            // logs.
            if ((strings != null) && (strings.contains("|"))) {
                // The pipe is escaped because split() takes a regular expression, and a bare "|"
                // would split between every character.
                final String[] split = strings.split("\\|");

                if (split[0].equalsIgnoreCase("Y")) {
                    tvDigViganForm.setVisibility(View.VISIBLE);

                    String hindi = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, "");
                    if ((hindi != null) && (hindi.equalsIgnoreCase(Constants.HINDI_PREF))) {
                        tvDigViganForm.setText(split[2]);
                    } else {
                        tvDigViganForm.setText(split[1]);
                    }

                    tvDigViganForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Download Divyangjan form", "clicked", "Divyangjan form");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // split[3] is read only on click, so a missing URL fails at that
                                // point and is logged, not when the view is shown.
                                Uri webpage = Uri.parse(split[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(webpage);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("Divyangjan Form");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file always lands at
                                // Downloads/RedirectFile/Divyangjan_Form.pdf, so each new download
                                // goes to that same name in that folder.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + "Divyangjan_Form.pdf");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } else {
                    tvDigViganForm.setVisibility(View.GONE);
                }
            } else {
                tvDigViganForm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The shop-type sheet opens only when "MCIF_" is "Y" in any case. Otherwise the method does
     * nothing, and it logs no event.
     */
    private void showMCCCodeBottomSheet() {
        try {
            String mcif_ = pref.getString("MCIF_", "");
            if (mcif_.equalsIgnoreCase("Y")) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "show Shop type Bottomsheet", "clicked", "show shop type Bottomsheet");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                showBSSheet();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The dialog cannot be cancelled, so the Okay handler is the only way out of it.
     */
    private void showSuccessDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(AadhaarPayBaseActivity.this);
            builder.setCancelable(false);
            View layout = getLayoutInflater().inflate(R.layout.dialog_request_approval_success, null);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            // A fully transparent background lets the layout's own shape show in place of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // This sets the animation on the attributes object read from the window without
            // writing it back through setAttributes.
            wlp.windowAnimations = R.style.DialogAnimation;
            TextView app_msg = (TextView) layout.findViewById(R.id.txt_approvalMsg);
            TextView tv_ref = (TextView) layout.findViewById(R.id.txt_req_id);
            Button btn_okay = (Button) layout.findViewById(R.id.btn_okay);
            TextView tv_bot_info = (TextView) layout.findViewById(R.id.txt_botom_info_note);
            app_msg.setText("Thanks for confirmation,\nPlease proceed with\nAadhaar Pay Transaction.");
            btn_okay.setOnClickListener(v -> onSuccessDialogOkayClick(alertDialog, v));


            try {
                alertDialog.show();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the money transfer module only when "dmt_enabled" is "Y". When the phishing flag is
     * "Y", the phishing dialog is shown first and onPhisingDialogResult handles the result.
     */
    private void spiceDMTSelected() {
        try {
            String dmt = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            String ibl_ = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmt != null && (dmt.equalsIgnoreCase("Y"))) {
                if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "").equalsIgnoreCase("Y"))) {
                    try {
                        PhisingDialog phisingDialog = new PhisingDialog(mContext);
                        phisingDialog.show();
                        phisingDialog.setCallback(cancelcallback -> onPhisingDialogResult(phisingDialog, cancelcallback));
                        phisingDialog.show();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // This activity is finished after the launch, so Back from money transfer does
                    // not return here. "key_intent" is reset to "init" for the next screen.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                            .putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                    finish();
                }

            } else {
                // If DMT is disabled or missing, the stored "dmt_message" is shown. It falls back
                // to an empty string when the preference is absent.
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
                String recordfound = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message" , "");
                serviceNotAvailable(recordfound);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Both blocking overlays are created once and reused. The overlay cannot be cancelled, so it
     * stays up until locationReceiver dismisses it.
     */
    private void startLocationBroadcast() {
        try {
            if (materialDialogLocation == null) {
                materialDialogLocation = new ProgressBarHandler(this);
                materialDialogLocation.setMessage(getResources().getString(R.string.please_wait));
            }
            if (mOverlayDialogLocation == null) {
                mOverlayDialogLocation = new Dialog(this,
                        android.R.style.Theme_Panel);
            }
            mOverlayDialogLocation.setCancelable(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        // Each show step is in its own try, so one failed show does not stop the receiver from
        // being registered and the GPS service from starting.
        try {
            mOverlayDialogLocation.show();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            materialDialogLocation.show();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // Registration comes before the service starts, so a location broadcast sent right
            // after the start is not missed.
            LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("locationReceiver"));
            // The service starts only while this activity is resumed and not finishing. Otherwise
            // the overlays are shown and the receiver registered with no location request behind
            // them.
            if (!isFinishing() && isInResumeStateActivity) {

                // From Android O, background apps may not call startService, so
                // startForegroundService is used there. The started service must then call
                // startForeground quickly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(mContext, GPSTracker.class));

                } else {
                    startService(new Intent(mContext, GPSTracker.class));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * These static accessors expose private fields of the given instance to code outside the
     * class. They return live references, not copies.
     */
    public static ProgressBarHandler getMaterialDialogLocation(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.materialDialogLocation;
    }

    public static ProgressBar getProgressBar1(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.progressBar1;
    }

    public static RelativeLayout getRelImageBanner(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.relImageBanner;
    }

    public static TextView getSkipText(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.skipText;
    }

    public static Boolean getStatusOTPPassword(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.statusOTPPassword;
    }

    public static ViewPager getViewPager(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.viewPager;
    }

    public static void setCountDownTimer(AadhaarPayBaseActivity AadhaarPayBaseActivity, CountDownTimer countDownTimer){
        AadhaarPayBaseActivity.countDownTimer = countDownTimer;
    }

    /**
     * Either fine or coarse location permission is enough to continue. If GPS is off, the user is
     * asked to turn it on before any location work starts.
     */
    public void fetchLocation() {
        try {
            if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mEnableGps();
                } else {
                    startLocationBroadcast();
                }
            } else {
                if (super.hasPermissions(this, CommonUtility.permissionsLocationValues())) {
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        mEnableGps();
                    } else {
                        startLocationBroadcast();
                    }
                } else {
                    // Request code 21 is the one the permission result callback must check before
                    // it resumes this flow.
                    super.requestAppPermissions(CommonUtility.permissionsLocationValues(), R.string.app_name, 21);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the AEPS login request on top of the device info parameters. freshnessFactor is the
     * current epoch time in milliseconds, for example "1700000000000", so each request carries a
     * different value.
     */
    public void getParamsforLogin(String userID, String password) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("csrId", userID);
            map.put("csrPassword", password);
            map.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            map.put("udf1", CommonUtility.getAuth());
            map.put("requestApp", "SM");
            // serviceType "200" is also sent by getAEPSData, so both calls identify the same
            // service.
            map.put("serviceType", "200");
            serverCall(map, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Calls initApp on the micro-ATM URL with service "MATM" and logs the same request through
     * userExApiRequest. The result arrives by response code FETCH_FINO_DATA.
     */
    public void getFinoCredentials() {
        try {
            HashMap params = new HashMap();
            // This replaces the empty map from the line above, so only the shared base parameters
            // plus the keys added below are sent.
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp", "AadhaarPayBaseActivity", "init",
                    "POST", params.toString(), "FETCH_FINO_DATA");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true,
                    params, Constants.FETCH_FINO_DATA, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public void fetchMCCList() {
        try {
            HashMap params = new HashMap();
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "fetchMcc", "AadhaarPayBaseActivity", "fetch mcc",
                    "POST", params.toString(), "FETCH_MCC_DATA");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            // Unlike getFinoCredentials, this passes false as the second argument, with the same
            // parameters and a different endpoint.
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "fetchMcc", false,
                    params, Constants.FETCH_MCC_DATA, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The transaction type is read from AEPSAuthValidation's companion when the call is made, so
     * it must be set before this runs.
     */
    public void getAEPSData() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("serviceType", "200");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("transType", AEPSAuthValidation.Companion.getTransType());

            KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "initApp", "AadhaarPayBaseActivity",
                    "init", "POST", params.toString(), "RESPONSE_AEPS");

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "initApp", true,
                    params, Common.RESPONSE_AEPS, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
