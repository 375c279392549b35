package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordaza.TordaZa;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.aeps.fragments.BalanceEnquiryFragment;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.rennetix.callbacks.UpdateFragments;
import spice.mudra.rennetix.fragments.BottomSheetShopType;
import spice.mudra.rennetix.model.ModelMCC;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Base screen for the Aadhaar Pay flow. It shows a one-time rate-us prompt on resume, registers
 * the device-service receivers, routes scanned Aadhaar QR data to the transaction page, and shows
 * the auth and shop-type sheets. The Google API and printer callbacks are implemented with empty
 * bodies, so those events are ignored here.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    SharedPreferences pref;
    Intent intent;
    /**
     * Static, so the value is shared by every instance and outlives this activity. It picks the
     * branch in processScannedData: true means the scan is an encrypted string, false means it is
     * XML.
     */
    public static boolean selectedDigitalId;
    /**
     * Static and shared across instances. It is sent as the last field of every landing event
     * built in setLandEvent.
     */
    public static String deviceType = "";
    Context mContext;
    View view;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Final and never assigned in the shown body, so whatever value it holds is passed unchanged
     * to the shop-type sheet as its selection callback.
     */
    private final OnDialogClickCallback mCallbackShopSelection;
    BroadcastReceiver receiveMantraServiceAEPS;
    BroadcastReceiver receiveMorphoServiceAEPS;
    BroadcastReceiver receivePrecisionServiceAEPS;
    BroadcastReceiver receiveSecuganServiceAEPS;
    BroadcastReceiver receiveEvoluteServiceAEPS;
    BroadcastReceiver receiveStartekServiceAEPS;
    BroadcastReceiver receiveTatvikServiceAEPS;
    BroadcastReceiver receiveNextServiceAEPS;
    BroadcastReceiver receiveAratekServiceAEPS;
    /**
     * True between onResume and onStop. It is cleared in onStop rather than onPause, so it stays
     * true while the screen is paused but still visible.
     */
    private boolean isInResumeStateActivity;

    /**
     * Tells other fragments to refresh Layout/Data
     */
    private UpdateFragments mUpdateFragCallback;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared here so code that reads this flag does not treat a stopped screen as active.
        isInResumeStateActivity = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            isInResumeStateActivity = true;
            // The prompt shows only when both flags allow it. SHOULD_SHOW_RATEUS is read from the
            // default preferences and defaults to off. isRatingDialogShow is read from pref and
            // defaults to on, so a user who has never answered still sees it. The two flags may
            // live in different files, depending on how pref was obtained.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOULD_SHOW_RATEUS", false) && pref.getBoolean("isRatingDialogShow", true)) {
                AlertDialog.Builder alertDialogBuilderPayment = new AlertDialog.Builder(this);
                // The dialog is not cancelable, so the user must close it through one of its three
                // buttons.
                alertDialogBuilderPayment.setCancelable(false);
                View promptsView = getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilderPayment.setView(promptsView);
                final RatingBar ratingBar = promptsView.findViewById(R.id.ratingBar);
                TextView remindMeLater = promptsView.findViewById(R.id.buttonRemindMeLatter);
                TextView dontTellMe = promptsView.findViewById(R.id.buttonNoThankx);
                TextView haveNow = promptsView.findViewById(R.id.buttonRateNow);
                final AlertDialog alertDialogRateUs = alertDialogBuilderPayment.create();

                if (alertDialogRateUs != null) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int displayWidth = displayMetrics.widthPixels;
                    // The dialog takes 95% of the screen width; on a 1080 px wide screen that is
                    // (int)(1080 * 0.95) = 1026 px.
                    int newWidth = (int) (displayWidth * 0.95f);
                    alertDialogRateUs.getWindow().setLayout(newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // This line runs even when the null check above fails. A null dialog would then
                // throw here, and the outer catch would skip the rest of the prompt, including the
                // flag reset at the end of this block.
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    dontTellMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "No thanks" turns the prompt off for good by clearing
                            // isRatingDialogShow. commit() writes synchronously, so the flag is
                            // saved before the dialog is dismissed.
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    haveNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A rating of zero counts as no choice. The user gets a toast and the
                            // dialog stays open, with no flag change and no navigation.
                            if (ratingBar.getRating() == 0.0f) {
                                try {
                                    Toast.makeText(AadhaarPayBaseActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    // Any non-zero rating turns the prompt off for good, whichever
                                    // way the user is routed next.
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                if (ratingBar.getRating() <= 3.0f) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        startActivity(new Intent(AadhaarPayBaseActivity.this, FeedbackActivity.class));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationInfo().packageName)));

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    remindMeLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // "Remind me later" only dismisses the dialog and leaves
                                // isRatingDialogShow set. The prompt still will not come back on
                                // its own, because SHOULD_SHOW_RATEUS is cleared below; it returns
                                // only if something sets that flag again.
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                            ratingBar.setRating(v);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // SHOULD_SHOW_RATEUS is cleared right after the dialog is shown, before the user
                // picks anything. The prompt therefore appears at most once per time the flag is
                // set, whatever the user chooses.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Every device receiver listens on the same local "AppInstall" action, so one
            // broadcast reaches all of them. Each registration sits in its own try, so a failure
            // for one receiver does not skip the ones after it. They are registered on every
            // resume, and no matching unregister appears in this class.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMantraServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMorphoServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receivePrecisionServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveSecuganServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveEvoluteServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveStartekServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveTatvikServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveNextServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveAratekServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }




    /**
     * Acts only when the fragment in frame_container is an AadhaarPayTransaction. Any exception
     * here is swallowed without being logged.
     */
    public void promptUserToCheckForDevices() {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (currentFragment != null && currentFragment instanceof AadhaarPayTransaction) {
                ((AadhaarPayTransaction) currentFragment).confirmCashWid(true);
            }
        } catch (Exception e) {
        }

    }

    public void setLandEvent(String title) {
        try {
            // Records when the user landed on the service and resets isTxnDone to false. apply()
            // writes asynchronously, and each line opens its own editor.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isTxnDone", false).apply();
            MudraApplication.setEventView(new PubsubReqestModel(title, "Clicked", getClass().getSimpleName(), "", deviceType));
            TordaZa.logEvent(title);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void setPrinterReset(BalanceEnquiryFragment balanceEnquiryFragment) {
        try {
            // A mode of -1, with this activity as the callback, is passed to the fragment's
            // printer. Since the printer callbacks here are empty, any events it sends back are
            // ignored.
            balanceEnquiryFragment.mHoinPrinter.swichMode(mContext, -1, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onEvent(PrinterEvent printerEvent) {

    }

    @Override
    public void onState(int i) {

    }

    @Override
    public void onError(int i) {

    }


    /**
     * Show an ViewPager Adapter with a list of fragments
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Titles and fragments are added as a pair, so both lists always keep the same size and
         * order for position lookups.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed on
         * notifyDataSetChanged, so all pages are rebuilt and not reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void updateMCCCode(String mCatId) {

        try {
            // The request carries the basic params plus the token, category, agent and client ids.
            // The agent and client ids default to "" when they are not stored.
            HashMap		basicUrlParamsJson	= CommonUtility.getBasicUrlParamsJson(mContext);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("catId", mCatId);
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            basicUrlParamsJson.put("mode", "APP");
            basicUrlParamsJson.put("service", "MATM");
            // The same payload is first logged through userExApiRequest and then sent as a POST.
            // The response arrives through VolleyResponse tagged with UPDATE_MCC_DATA.
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "updateMcc", "AadhaarPayBaseActivity", "update mcc", "POST", basicUrlParamsJson.toString(), "UPDATE_MCC_DATA");

            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            aepsNetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "updateMcc", true, basicUrlParamsJson, Constants.UPDATE_MCC_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    public void processScannedData(String scanData) {

        // In digital-id mode the scan is decrypted and passed to the transaction page. That only
        // works when the pager's current page is an AadhaarPayTransaction; on any other page the
        // user gets a toast instead.
        if (selectedDigitalId) {

            try {
                int pageNumber = viewPager.getCurrentItem();
                Fragment fragment = adapter.getItem(pageNumber);
                if (fragment instanceof AadhaarPayTransaction) {
                    String data = CommonUtility.decryptString(scanData);
                    ((AadhaarPayTransaction) fragment).setAdharNumber(data, selectedDigitalId);
                } else {
                    Toast.makeText(this, "Context Aadhaar Pay Not current Fragment", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                // A decryption failure, or a null pager or adapter, ends here, and the user sees
                // an invalid-QR message.
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            try {
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = xmlPullParserFactory.newPullParser();
                // Namespace processing is off, so getAttributeValue(null, "uid") matches the plain
                // attribute name.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            // Only the uid attribute of PrintLetterBarcodeData is used. If that
                            // tag occurs more than once, setTextForED is called once for each
                            // occurrence. If the tag has no uid attribute, it is called with null.
                            if ("PrintLetterBarcodeData".equals(name)) {

                                String uid = parser.getAttributeValue(null, "uid");
                                setTextForED(uid);

                            }
                            break;
                    }

                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                Crashlytics.logException(e);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }



    @Override
    public void updateBalance(Boolean b){
        try{
            // When the flag is true, refresh_balance is written synchronously before getBalance
            // runs. A null Boolean throws on unboxing, and the empty catch swallows that.
            if(b){
                pref.edit().putBoolean("refresh_balance",true).commit();
                getBalance();
            }
        }catch (Exception e){

        }
    }


    public void setUpdateCallback(UpdateFragments upFrag) {
        mUpdateFragCallback = upFrag;
    }

    /**
     * Never assigned in this class, so the image loader gets whatever null options value it holds.
     */
    private DisplayImageOptions options;

    public void showAuthDialog(AEPSAuthResponse authModel) {

        try {
            final Dialog d = new Dialog(this, R.style.ConfirmDialog);
            d.setCancelable(true);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.aeps_auth_bio_confirmation);
            try {
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView authTitle = (TextView) d.findViewById(R.id.authTitle);
            TextView authDesc = (TextView) d.findViewById(R.id.authDesc);
            TextView tvtranslimit = (TextView) d.findViewById(R.id.translimit);
            TextView tvincentivekyc = d.findViewById(R.id.incentivekyc);
            TextView tvreducedtransferrate = d.findViewById(R.id.reducedtransferrate);
            TextView tvboekyc = d.findViewById(R.id.tvboekyc);
            TextView btnProceed = d.findViewById(R.id.proceed);
            ImageView close = (ImageView) d.findViewById(R.id.close);
            ImageView imgFirst = d.findViewById(R.id.imgFirst);
            ImageView imgSecond = d.findViewById(R.id.imgSecond);
            ImageView imgThird = d.findViewById(R.id.imgThird);
            RelativeLayout rlScan = d.findViewById(R.id.rlScan);
            authTitle.setText(Html.fromHtml(authModel.getAuthData().getHeader()));
            authDesc.setText(Html.fromHtml(authModel.getAuthData().getBody()));
            // The list is checked only for being non-empty, but the code below reads indexes 0, 1
            // and 2. A list with fewer than three icons throws, and the outer catch drops the
            // dialog without showing it.
            if (authModel.getBeneIconList() != null && authModel.getBeneIconList().size() > 0) {
                tvtranslimit.setText(authModel.getBeneIconList().get(0).getName());
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(0).getUrl(), imgFirst, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(1).getUrl(), imgSecond, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(2).getUrl(), imgThird, options);
                tvincentivekyc.setText(authModel.getBeneIconList().get(1).getName());
                tvreducedtransferrate.setText(authModel.getBeneIconList().get(2).getName());
            }
            tvboekyc.setText(authModel.getAuthData().getBenefitsTxt());
            btnProceed.setText(authModel.getAuthData().getBtnTxt());
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            rlScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the auth screen starts, so it is not left
                    // open behind that screen.
                    d.dismiss();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay Login Authentication", "clicked", "Aadhaar Pay Login Authentication");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Intent intent = new Intent(AadhaarPayBaseActivity.this, AEPSAuthValidation.class);
                        intent.putExtra("auth_model", authModel);
                        intent.putExtra("aggre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
                        intent.putExtra("TYPE", "AADHAAR_PAY");
                        // The AADHAAR_PAY type and service id "200" are sent to the auth screen
                        // together with the stored aggregator and bank logo; both of those default
                        // to "" when not stored.
                        intent.putExtra("service_id", "200");
                        intent.putExtra("powerBy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_bank_logo", ""));

                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void showBSSheet() {

        try {
            // The shop-type list is read from cached JSON. An empty string makes Gson return null,
            // so nothing is shown. Malformed JSON throws and is only logged.
            String mccSheetJsonResponse = pref.getString("MCC_CODE_DATA_LISTING_", "");
            ModelMCC model = new Gson().fromJson(mccSheetJsonResponse, ModelMCC.class);
            if (model != null && model.getPayload() != null) {
                try {
                    // Passes false as the third argument to the bottom sheet factory, along with
                    // the shared selection callback.
                    BottomSheetShopType bottomSheetFragment = BottomSheetShopType.newInstance(model.getPayload().getList(), AadhaarPayBaseActivity.this.mCallbackShopSelection, false);
                    bottomSheetFragment.show(getSupportFragmentManager(), "ShopTypeSelection");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
