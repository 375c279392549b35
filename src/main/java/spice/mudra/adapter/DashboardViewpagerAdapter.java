/*
 * Builds the pages of a dashboard banner carousel and turns each banner tap into a navigation, a
 * dialog, an external intent or a tracking call. instantiateItem splits each banner's url string
 * on "|", picks the image segment according to the leading action word, loads it with the shared
 * image loader, and attaches a click handler that branches on the same action word. Many branches
 * pass a code to the dashboard fragment found in the activity's frame container. Others start
 * activities, read feature flags from default shared preferences, or send network requests whose
 * responses come back through onResult, which parses a micro-ATM init payload into preferences and
 * then chooses which screen to open.
 */
package spice.mudra.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.Lockdownengagment;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.InviteActivity;
import spice.mudra.activity.LockdownIntroActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.PagerBannerDialog;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.fragment.DashboardFragment;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.BannerList;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so that network request objects built with this adapter as their
 * callback deliver their results to onResult. Many branches cast the stored context to
 * AppCompatActivity or BaseActivity. With any other context type those casts throw, the
 * surrounding catch logs the error to Crashlytics, and the tap does nothing visible.
 */
public class DashboardViewpagerAdapter extends PagerAdapter implements VolleyResponse {
    /**
     * Stores the caller's list reference as is, so getCount follows later changes to that list. As
     * PagerAdapter requires, the pager must then be told through notifyDataSetChanged.
     */
    ArrayList<BannerList> bannerList;
    private Context mContext;
    /**
     * Set once in the constructor from the language preference. A missing preference counts as
     * Hindi because the lookup defaults to the Hindi constant.
     */
    private boolean hindiSelected = false;
    SharedPreferences pref;
    private LayoutInflater mLayoutInflater;
    /**
     * imgView and the two text fields below point at the views of the most recently inflated page.
     * Each instantiateItem call overwrites them, so they do not identify the page the user taps.
     */
    private ImageView imgView;
    private CardView mCardView;
    /**
     * result and imageName are rewritten on every banner tap while the banner name for the click
     * event is derived. No other method in this class reads them.
     */
    private String result;
    private String imageName;
    /**
     * Singleton instance from the image loading library. It is used with options for every page's
     * image.
     */
    private ImageLoader imageLoader;
    /**
     * Built once in the constructor and reused for every page, so all banners share the same
     * caching and placeholder behaviour.
     */
    private DisplayImageOptions options;
    /**
     * Listener supplied by the caller. getIBLCredentials forwards to it with -1.
     */
    private OnItemClickPager mOnItemClickPager;
    private TextView bannerTitleText;
    private TextView bannerMsgText;
    /**
     * Kept as a field rather than a local because the close and option listeners in onResult are
     * created before builder.create() assigns it. They read the field only when tapped, and by
     * then the dialog exists.
     */
    private AlertDialog alertDialogMatmService;

    /**
     * Caches default preferences, the image loader and one set of display options so that
     * instantiateItem can reuse them for every page, and resolves the language flag once.
     */
    public DashboardViewpagerAdapter(Context inContext, ArrayList<BannerList> inList, OnItemClickPager mLister, boolean isFromDummyDashboard) {
        mContext = inContext;
        mOnItemClickPager = mLister;
        bannerList = inList;
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk and stretched to fill the view exactly. The
        // placeholder drawable shows while an image loads and when it fails. Images are decoded as
        // ARGB_8888, with EXIF orientation taken into account.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.placeholder_bannner).showImageOnFail(R.drawable.placeholder_bannner).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

        // Only a case-insensitive match of the Hindi constant sets the flag. Any other stored
        // value, including an empty string, leaves it false.
        String language = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
        if (language != null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
            hindiSelected = true;
        } else {
            hindiSelected = false;
        }
    }

    @Override
    public int getCount() {
        // One page per banner entry. An empty list gives a pager with no pages.
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, because instantiateItem returns the inflated
        // view itself as the page object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object received here is the view that instantiateItem returned for that page, so the
        // cast holds for pages this adapter created.
        container.removeView((View) object);
    }

    /**
     * Inflates one banner page, sets its image and click behaviour, adds it to the container and
     * returns it as the page key. The url is read as "action|..." segments. With no "|", no image
     * is loaded and no click listener is set, but the page is still added. Any exception during
     * setup, such as an index past the end of the segments, is logged and leaves the page in
     * whatever state it had reached.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the adapter itself adds the view to the container at the
        // end of this method, as the PagerAdapter contract expects.
        View itemView = mLayoutInflater.inflate(R.layout.banner_view_layout, container, false);
        imgView = itemView.findViewById(R.id.bannerIcon);
        bannerTitleText = itemView.findViewById(R.id.bannerTitleText);
        bannerMsgText = itemView.findViewById(R.id.bannerMsgText);
        // value ends up holding the banner ID, which is the last segment of the split url. It
        // stays empty when the url has no "|".
        String value = "";
        String imgUrl = "";

        try {
            // A bad position or a failing getter leaves imgUrl empty, and an empty url skips the
            // whole setup below. If getUrl returns null, contains throws in the next block and the
            // outer catch logs it, which gives the same blank page.
            imgUrl = bannerList.get(position).getUrl();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Example: "WEBVIEW|pageUrl|imageUrl|42" splits into four parts. The action is
            // "WEBVIEW", the image comes from index 2 and the ID becomes "42". String.split drops
            // trailing empty parts, so "BIOMETRIC|imageUrl|" yields only two parts and its ID is
            // the image link itself.
            if (imgUrl.contains("|")) {
                String[] splitBanner = imgUrl.split("\\|");
                final String action = splitBanner[0];

                String finalImageLink = "";
                // Actions whose click handler reads a target from index 1 (a page or dialog url,
                // alert text, phone number, store package, video id, category or sub-target) take
                // the image from index 2. The rest take it from index 1, and REDIRECT reads its
                // click arguments from indexes 2 to 4. Any action not listed here falls to the
                // final else and uses index 1. If the chosen index is past the end, the exception
                // goes to the outer catch, and the page gets neither an image nor a click
                // listener.
                if (action.equalsIgnoreCase("INTERSTIAL"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("HOME_SCREEN"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("WEBVIEW"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("WEBBROWSER"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("GOOGLEPLAY"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("YOUTUBE"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("BIOMETRIC"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CREDITCARD"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CALL_TYPE"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("INVITE_SCREEN"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("MONEY_TRANSFER"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("ADD_MONEY"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BCIBL_MONEY_TRANSFER"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("MOBILE_PREPAID"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("MAGI_CASH"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("SPICEADDA"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("DTH_RECHARGE"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CASH_DEPOSIT"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CASH_WITHDRAWAL"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("MPOS"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("OFFERS_AVAILABLE"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("BBPS"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("GOLD"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("FLASH_SALE"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("REDIRECTION"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("HAPPY_LOAN"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("WHATSAPP"))
                    finalImageLink = splitBanner[2];
                else if (action.equalsIgnoreCase("REDIRECT"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("EARNINGS"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BC_PPI"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BC_YBL"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BC_IBL"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BC_FINO"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BC_RBL"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CASH_DEPOSIT"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("MINI_STATEMENT"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("BALANCE_ENQUIRY"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("CASH_WITHDRAWAL"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("SELF_CARE"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("GRAHAK_LOAN_CONSENT"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("DMT_ONE_BC"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("INVENTORY"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("Religare_Demat"))
                    finalImageLink = splitBanner[1];
                else if (action.equalsIgnoreCase("Udhyam"))
                    finalImageLink = splitBanner[1];
                else
                    finalImageLink = splitBanner[1];

                try {
                    // Failures here are swallowed without logging. The page keeps no loaded image,
                    // and setup goes on to read the ID and attach the click handler.
                    imageLoader.displayImage(finalImageLink, imgView, options);
                } catch (Exception e) {
                }

                try {
                    // The last segment is taken as the banner ID used by the "D_ban_" event. The
                    // length check only guards an empty split result, and the earlier
                    // splitBanner[0] read would already have rejected that case.
                    if (splitBanner.length > 0) {
                        value = splitBanner[splitBanner.length - 1];
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Copied into final locals so the anonymous click listener can capture them. The
                // listener runs later, on a tap, with these values fixed at page creation time.
                final String finalBannerID = value;
                final String finalImageLink1 = finalImageLink;
                // On each tap the handler runs the one branch chosen by action and then records up
                // to three analytics events. Each branch is wrapped in its own try, so a failure
                // it catches does not stop the tracking below.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // REDIRECTION reads a sub-target from index 1. "mpos" checks the mpos flag
                        // and whether a cash device was already chosen, and "matm" passes code -6
                        // to the dashboard fragment. Any other value does nothing beyond the
                        // tracking that follows.
                        if (action.equalsIgnoreCase("REDIRECTION")) {
                            try {
                                String value = splitBanner[1];
                                // The comparison ignores case, so "MPOS" and "mpos" take the same
                                // path.
                                if (value.equalsIgnoreCase("mpos")) {
                                    String mPOSEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                    // When the feature flag is "Y", a stored device selection goes
                                    // straight to the device activity, and an empty selection
                                    // opens device selection first. Both pass "from" set to
                                    // "dashboard". When the flag is anything else, the stored
                                    // mpos_message is shown with an OK button.
                                    if (mPOSEnabled != null && mPOSEnabled.equalsIgnoreCase("Y")) {
                                        String cash_device_selected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                        if (cash_device_selected != null && cash_device_selected.length() > 0) {
                                            Intent mPOSActivity = new Intent(mContext, MosambiActivity.class);
                                            mPOSActivity.putExtra("from", "dashboard");
                                            mContext.startActivity(mPOSActivity);
                                        } else {
                                            Intent mPOSDeviceSelectionActivity = new Intent(mContext, MPOSDeviceSelection.class);
                                            mPOSDeviceSelectionActivity.putExtra("from", "dashboard");
                                            mContext.startActivity(mPOSDeviceSelectionActivity);
                                        }
                                    } else {
                                        // An empty mpos_message still shows an alert, with no
                                        // text.
                                        serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message", ""), false, mContext.getString(R.string.ok), "MPOS");
                                    }
                                } else if (value.equalsIgnoreCase("matm")) {
                                    try {
                                        // The dashboard fragment is looked up in the frame
                                        // container on every tap. If a different fragment is
                                        // there, the cast throws; if none is there, the
                                        // onItemClick call throws. Either error is logged. Later
                                        // branches use the same lookup.
                                        DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                        fragment.onItemClick(-6);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("INTERSTIAL")) {
                            try {
                                // INTERSTIAL shows a dialog fragment whose "url" argument is index
                                // 1. It uses the activity's support fragment manager with an empty
                                // tag.
                                BannerDialog bannerDialog = new BannerDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", splitBanner[1]);
                                bannerDialog.setArguments(bundle);
                                bannerDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("HOME_SCREEN")) {
                            try {
                                // HOME_SCREEN shows index 1 as the alert message, with an empty
                                // title.
                                AlertManagerKt.showAlertDialog(mContext, "", splitBanner[1]);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("WEBVIEW")) {
                            try {
                                Intent webView = new Intent(mContext, NotificationWebView.class);
                                webView.putExtra("url", splitBanner[1]);
                                // The title extra is a fixed string, whatever the banner.
                                webView.putExtra("title", "Demo Pay");
                                mContext.startActivity(webView);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("WEBBROWSER")) {
                            try {
                                // Opens index 1 in any app that handles ACTION_VIEW, with the
                                // new-task flag set. Only ActivityNotFoundException is caught
                                // here, and it is reported with a toast rather than to
                                // Crashlytics.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(splitBanner[1])));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equalsIgnoreCase("GOOGLEPLAY")) {
                            try {
                                // The market scheme targets the store app, with index 1 as the
                                // package id. When no app handles it, a toast explains the
                                // failure.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splitBanner[1]));
                                mContext.startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.goole_play_store_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equalsIgnoreCase("YOUTUBE")) {
                            try {
                                // Index 1 is appended as the video id. The same
                                // ActivityNotFoundException-only catch applies as in the two
                                // branches above.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + splitBanner[1]));
                                mContext.startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.youtube_store_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equalsIgnoreCase("BIOMETRIC")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                // Branches that navigate inside the dashboard pass a fixed integer
                                // code to DashboardFragment.onItemClick, and that fragment defines
                                // what each code means. BIOMETRIC passes 0, CREDITCARD passes 1,
                                // and the other branches of this shape pass negative codes.
                                fragment.onItemClick(0);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("GOLD")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-2);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("EARNINGS")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                // EARNINGS passes -5. GOLD passed -2 and MONTH_OFFER passes -3.
                                fragment.onItemClick(-5);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("MONTH_OFFER")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-3);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("HAPPY_LOAN")) {
                            // HAPPY_LOAN and the branches below that share its shape log an
                            // analytics event in a separate try first. A failed BaseActivity cast
                            // therefore loses only the event, and the fragment navigation still
                            // runs.
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Happy Loan Banner", "clicked", "Happy Loan Banner", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-4);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("Religare_Demat")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Religare demat Banner", "clicked", "Religare demat Banner", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-20);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("Udhyam")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Udhyam Banner", "clicked", "Udhyam Banner", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-21);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("CASH_COLLECTION")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- CASH_COLLECTION", "clicked", "CASH_COLLECTION", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-22);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("Kamaal_Ka_mauka")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Kamaal_Ka_mauka", "clicked", "Kamaal_Ka_mauka", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-23);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("Adhikari_Loan")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Adhikari_Loan", "clicked", "Adhikari_Loan", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-24);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("CREDITCARD")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(1);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("REDIRECT")) {
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                // REDIRECT needs at least five parts, because indexes 2, 3 and 4
                                // are the three arguments to onDirectDownloadClicked.
                                // hideWebToolbar is set to false on the fragment before that call.
                                // With fewer parts the call throws and the error is logged, after
                                // the flag has already been set.
                                fragment.hideWebToolbar = false;
                                fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onDirectDownloadClicked(splitBanner[2], splitBanner[3], splitBanner[4]);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("WHATSAPP")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Whatspp Service", "Whatspp Service clicked", "Whatspp Service", (long) 1);
                                // WHATSAPP expects the phone number at index 1 and the message
                                // text at index 3, with the image at index 2. The event is tracked
                                // inside the same try, so a failed cast also skips opening the
                                // chat.
                                String Name = splitBanner[0];
                                openWhatsApp(mContext, splitBanner[3], splitBanner[1]);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("BBPS")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BBPS Banner Service", "BBPS Banner clicked", "BBPS Banner Service", (long) 1);
                                // BBPS is gated on bbps_enabled being "Y". When enabled, -1 and
                                // the index 1 category name go to the fragment's BBPS listener;
                                // otherwise the stored bbps_message is shown. The first tracking
                                // call shares the try with the navigation, so a failed
                                // BaseActivity cast skips both.
                                String bbpsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_enabled", "");
                                if (bbpsEnabled != null && bbpsEnabled.equalsIgnoreCase("Y")) {
                                    DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                    // The first argument is -1 and the second is the index 1
                                    // segment of the banner url.
                                    fragment.onBBPSOptionSelectedListener(-1, splitBanner[1]);
                                } else {
                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- " + splitBanner[1] + " Not Available", "clicked", "BBPS  Service", (long) 1);
                                    try {
                                        // Each disabled-service alert has its own try, so a
                                        // failing dialog is logged without hiding the outer catch.
                                        AlertManagerKt.showAlertDialog(mContext, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_message", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("CALL_TYPE")) {
                            try {
                                // ACTION_DIAL only fills in index 1 in the dialer. No call is
                                // placed and no call permission is needed.
                                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + splitBanner[1])));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("INVITE_SCREEN")) {
                            try {
                                mContext.startActivity(new Intent(mContext, InviteActivity.class));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("ADD_MONEY")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent addMoneyActivity = new Intent(mContext, AddMoneyActivity.class);
                                // Passes the cached initial balance string as the BAL extra, or an
                                // empty string if none was stored.
                                addMoneyActivity.putExtra("BAL", pref.getString(Constants.INIT_BALANCE, ""));
                                mContext.startActivity(addMoneyActivity);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("MAGI_CASH")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MagiCash Service", "clicked", "MagiCash Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // MAGI_CASH does its gating in getHomeInitData, which either shows
                                // an alert or sends a network request.
                                getHomeInitData();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("SPICEADDA")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- SPICEADDA Service", "clicked", "SPICEADDA Service", (long) 1);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                // The intro limit is the first "|" segment of adda_intro, and
                                // intro_open starts at 1. Example with adda_intro "3|x": taps 1 to
                                // 3 show the intro and raise the counter to 2, 3 and 4. From tap 4
                                // on, the counter 4 is above 3 and the engagement screen opens
                                // with isDash true. An empty value, or one without "|", skips the
                                // intro. A non-numeric first segment makes parseInt throw, and the
                                // error is logged with nothing opened.
                                String addaOneTime = PreferenceManager.getDefaultSharedPreferences(mContext).getString("adda_intro", "");
                                int openCount = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("intro_open", 1);

                                if (addaOneTime != null && addaOneTime.length() > 0 && addaOneTime.contains("|")) {
                                    String[] temp_arry = addaOneTime.split("\\|");
                                    if (openCount <= Integer.parseInt(temp_arry[0])) {
                                        // commit writes synchronously, so the raised count is
                                        // stored before the intro starts. The counter only grows
                                        // on this path, so it stops changing once the limit is
                                        // passed.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("intro_open", openCount + 1).commit();
                                        Intent addaActivity = new Intent(mContext, LockdownIntroActivity.class);
                                        // The intro path passes no extras, unlike the engagement
                                        // path, which sets isDash.
                                        mContext.startActivity(addaActivity);
                                    } else {
                                        Intent addaActivity = new Intent(mContext, Lockdownengagment.class);
                                        addaActivity.putExtra("isDash", true);
                                        mContext.startActivity(addaActivity);
                                    }
                                } else {
                                    Intent addaActivity = new Intent(mContext, Lockdownengagment.class);
                                    addaActivity.putExtra("isDash", true);
                                    mContext.startActivity(addaActivity);
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("MONEY_TRANSFER")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Money Transfer Service", "clicked", "Money Transfer Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
                                if (dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
                                    // When dmt_enabled is "Y", opens the transfer module with
                                    // selectedItem 0 and both boolean bank extras set to false.
                                    // Otherwise the stored dmt_message is shown.
                                    Intent transfer = new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false);
                                    mContext.startActivity(transfer);
                                    // key_intent is set to "init" after the transfer screen has
                                    // been started.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                } else {
                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service", (long) 1);
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("BCIBL_MONEY_TRANSFER")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String bcibl_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                // When the bcibl flag is "Y", the work is handed through
                                // getIBLCredentials to the caller's pager listener; otherwise
                                // bcibl_message is shown.
                                if (bcibl_enabled != null && bcibl_enabled.equalsIgnoreCase("Y")) {
                                    try {
                                        getIBLCredentials();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service", (long) 1);
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("MOBILE_PREPAID")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                                // option_selected 0 is passed to the recharge screen, which
                                // defines its meaning.
                                rechargeIntent.putExtra("option_selected", 0);
                                mContext.startActivity(rechargeIntent);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("MOBILE_POSTPAID")) {
                            try {
                                // MOBILE_POSTPAID and DTH_RECHARGE share this flow. With BBPS
                                // enabled, they read the cached category JSON from the app
                                // database, parse it with Gson, and take the first category whose
                                // name matches, ignoring case. A null or empty cache opens
                                // nothing, and a disabled flag shows bbps_message.
                                String bbpsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_enabled", "");
                                if (bbpsEnabled != null && bbpsEnabled.equalsIgnoreCase("Y")) {

                                    String Category_Data = null;
                                    BillCategory mBillCategory;

                                    try {
                                        // A database failure is logged and leaves Category_Data
                                        // null, which skips navigation below.
                                        Category_Data = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                    String categoryMdmArry = "";
                                    String catName = "";
                                    String catId = "";
                                    if (Category_Data != null) {
                                        if (Category_Data.length() > 0) {
                                            Gson gson = new Gson();
                                            // Malformed JSON makes fromJson throw. A null parse
                                            // result makes getCategoryMdm throw. Both are caught
                                            // by the branch's outer try.
                                            BbpsCategoryResponse bbpsCategoryResponse = gson.fromJson(Category_Data, BbpsCategoryResponse.class);
                                            if (bbpsCategoryResponse.getCategoryMdm() != null) {
                                                for (int m = 0; m < bbpsCategoryResponse.getCategoryMdm().size(); m++) {
                                                    catName = bbpsCategoryResponse.getCategoryMdm().get(m).getCatName();
                                                    if (catName != null && catName.equalsIgnoreCase("Mobile Postpaid")) {
                                                        mBillCategory = bbpsCategoryResponse.getCategoryMdm().get(m);
                                                        categoryMdmArry = bbpsCategoryResponse.getCategoryMdm().get(m).getBillerMdmCriteria();
                                                        catId = mBillCategory.getCatId();
                                                        // break keeps the first match, so later categories
                                                        // with the same name are ignored.
                                                        break;
                                                    }
                                                }

                                            }
                                            // Called even when no category matched, with
                                            // categoryMdmArry and catId still empty.
                                            CommonUtility.goToView(categoryMdmArry, catId, "Mobile Postpaid", mContext, "dashboard");
                                        }
                                    }
                                } else {
                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Mobile Postpaid Not Available", "clicked", "BBPS Service", (long) 1);
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_message", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("DTH_RECHARGE")) {
                            try {
                                String bbpsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_enabled", "");
                                if (bbpsEnabled != null && bbpsEnabled.equalsIgnoreCase("Y")) {

                                    String Category_Data = null;
                                    BillCategory mBillCategory;

                                    try {
                                        Category_Data = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                    String categoryMdmArry = "";
                                    String catName = "";
                                    String catId = "";
                                    if (Category_Data != null) {
                                        if (Category_Data.length() > 0) {
                                            Gson gson = new Gson();
                                            BbpsCategoryResponse bbpsCategoryResponse = gson.fromJson(Category_Data, BbpsCategoryResponse.class);
                                            if (bbpsCategoryResponse.getCategoryMdm() != null) {
                                                for (int m = 0; m < bbpsCategoryResponse.getCategoryMdm().size(); m++) {
                                                    catName = bbpsCategoryResponse.getCategoryMdm().get(m).getCatName();
                                                    // Same search as the postpaid branch, matching the
                                                    // category name "DTH" instead.
                                                    if (catName != null && catName.equalsIgnoreCase("DTH")) {
                                                        mBillCategory = bbpsCategoryResponse.getCategoryMdm().get(m);
                                                        categoryMdmArry = bbpsCategoryResponse.getCategoryMdm().get(m).getBillerMdmCriteria();
                                                        catId = mBillCategory.getCatId();
                                                        break;
                                                    }
                                                }

                                            }
                                            CommonUtility.goToView(categoryMdmArry, catId, "DTH", mContext, "dashboard");
                                        }
                                    }
                                } else {
                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- DTH Not Available", "clicked", "BBPS Service", (long) 1);
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bbps_message", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (action.equalsIgnoreCase("BC_PPI")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BC_PPI Service", "clicked", "BC_PPI Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // The BC_ branches and the branches after them, through INVENTORY,
                                // each track an event and then pass their own negative code, from
                                // -7 to -19, to the fragment.
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-11);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("BC_YBL")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BC_YBL Service", "clicked", "BC_YBL Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-12);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("BC_IBL")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BC_IBL Service", "clicked", "BC_IBL Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-14);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("BC_RBL")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BC_RBL Service", "clicked", "BC_RBL Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-15);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("BC_FINO")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BC_FINO Service", "clicked", "BC_FINO Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-13);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("CASH_DEPOSIT")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Cash Deposit Service", "clicked", "Cash Deposit Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-7);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("MINI_STATEMENT")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI_STATEMENT Service", "clicked", "MINI_STATEMENT Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-8);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("BALANCE_ENQUIRY")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- BALANCE_ENQUIRY Service", "clicked", "BALANCE_ENQUIRY Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-9);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("CASH_WITHDRAWAL")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Cash withdrawal AEPS", "clicked", "Cash withdrawal AEPS", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-10);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("SELFCARE")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- SELFCARE", "clicked", "SELFCARE", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-16);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("DMT_ONE_BC")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- DMT_ONE_BC", "clicked", "DMT_ONE_BC", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-17);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("GRAHAK_LOAN_CONSENT")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- GRAHAK_LOAN_CONSENT", "clicked", "GRAHAK_LOAN_CONSENT", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-18);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("INVENTORY")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- INVENTORY", "clicked", "INVENTORY", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                fragment.onItemClick(-19);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("MPOS")) {
                            try {
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service", (long) 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // MPOS opens the device activity directly, without the
                                // enabled-flag and device-selection checks made on the REDIRECTION
                                // "mpos" path, and with no "from" extra.
                                Intent mPOSActivity = new Intent(mContext, MosambiActivity.class);
                                mContext.startActivity(mPOSActivity);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("OFFERS_AVAILABLE")) {
                            try {
                                // OFFERS_AVAILABLE uses a different dialog fragment, with index 1
                                // as its "url" argument.
                                PagerBannerDialog bannerDialog = new PagerBannerDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", splitBanner[1]);
                                bannerDialog.setArguments(bundle);
                                bannerDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            try {
                                // Any action not matched above, including unknown ones, goes to
                                // onBannerNotificationClicked. That method tracks the action and
                                // maps a further set of names to fragment codes.
                                onBannerNotificationClicked(action);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                        try {
                            // Derives a readable banner name from the image link. For a link
                            // ending in "Banner/summer.png", the split takes "summer.png", and the
                            // text before its first dot gives "summer", which is sent with the
                            // dashboard banner label. Links without "Banner/" skip this event.
                            if (finalImageLink1.contains("Banner/")) {
                                result = finalImageLink1.split("Banner/")[1];
                                if (result != null && result.contains("."))
                                    imageName = result.substring(0, result.indexOf("."));
                                else
                                    imageName = result;
                                KotlinCommonUtilityKt.setBannerEvent(mContext.getResources().getString(R.string.dashboard_banner) + " " + imageName, "Clicked", mContext.getClass().getSimpleName());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The generic event name combines the activity class name, the action and
                        // the full image link, so it is recorded for every tapped banner.
                        try {
                            ((BaseActivity) mContext).trackEvent(mContext.getClass().getSimpleName() + "- " + action + " Action, " + finalImageLink1 + " - Banner Clicked", "clicked", "Banner Clicked", (long) 1);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The ID event name is "D_ban_" plus the last url segment, so ID "42"
                        // gives "D_ban_42". With a two-part url the ID is the image link itself.
                        try {
                            ((BaseActivity) mContext).trackEvent("D_ban_" + finalBannerID, "clicked", "Banner Clicked", (long) 1);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The page is added even when setup failed, so every position still has a view for
        // isViewFromObject and destroyItem.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Shows message in an alert with an empty title and okay as the button label. Failures to show
     * it are logged.
     */
    private void serviceNotAvailable(String message, final boolean flag, String okay, final String type) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message, okay);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Forwards to the caller's OnItemClickPager with -1. Any exception from the listener,
     * including a null listener, is logged.
     */
    public void getIBLCredentials() {
        try {
            mOnItemClickPager.onItemClick(-1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the micro-ATM init request from the common params plus the auth token, the stored
     * agent id and client id, mode "APP" and service "MATM". It posts to MICRO_ATM_URL + "initApp"
     * with the FETCH_FINO_DATA tag. Because this adapter is passed as the callback, the response
     * arrives in onResult. Ids that were never stored are sent as empty strings.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, String> mHashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            mHashMap.put("token", CommonUtility.getAuth());
            mHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            mHashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            mHashMap.put("mode", "APP");
            mHashMap.put("service", "MATM");

            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, mContext);
            networkRequest.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", Boolean.TRUE, mHashMap, Constants.FETCH_FINO_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles only responses tagged FETCH_FINO_DATA. Any other tag returns with no effect, and a
     * null tag throws at the comparison, is logged, and also returns. When "rs" is "S", the
     * payload is written to preferences and the micro-ATM entry screen is chosen. Otherwise "rc"
     * decides between a logout dialog and a plain alert.
     */
    @Override
    public void onResult(String result, String requestType) {
        boolean isFinoData;
        try {
            isFinoData = requestType.equalsIgnoreCase(Constants.FETCH_FINO_DATA);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }
        if (isFinoData) {
            boolean status = false;
            try {
                String message = "";
                // A body that is not JSON throws here and lands in the last catch, which only
                // logs. optString returns an empty string for missing keys, so a missing "rs"
                // counts as failure.
                JSONObject jsonObject = new JSONObject(result);
                message = jsonObject.optString("rd");
                String code = jsonObject.optString("rs");
                JSONObject payloadJson = jsonObject.optJSONObject("payload");

                // True only when rs equals "S", ignoring case.
                status = (code.equalsIgnoreCase("S"));
                if (status) {

                    // Each value is committed one at a time, and absent fields are stored as empty
                    // strings. If the payload object is missing, payloadJson is null and the first
                    // put throws, which sends control to the outer catch and skips everything
                    // after it.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", payloadJson.optString("merchantId")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", payloadJson.optString("version")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", payloadJson.optString("udf1")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", payloadJson.optString("udf2")).commit();

                    // payswiff
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", payloadJson.optString("paySwiffErrorMsg")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", payloadJson.optString("paySwiffAmtList")).commit();


                    try {
                        // Given its own try so that a failure here does not stop the parsing and
                        // navigation below.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", payloadJson.optString("outageSectionCW")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", payloadJson.optString("outageSectionBE")).commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    // udf3 has the form "check|value": for "Y|500", the check key gets "Y" and the
                    // value key gets "500". Without a "|", reading index 1 throws after the first
                    // key is committed, which leaves the previous value key in place. The catch
                    // lets processing continue.
                    String multiple_value = payloadJson.optString("udf3");
                    try {
                        String[] arrMultiple = multiple_value.split("\\|");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", arrMultiple[0]).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", arrMultiple[1]).commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        // Same "check|value" format for the paySwiffMultiple field, stored under
                        // its own pair of keys, with the same partial-write behaviour on a missing
                        // "|".
                        String paySwiffMultiple = payloadJson.optString("paySwiffMultiple");
                        String[] arrMultiple = paySwiffMultiple.split("\\|");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", arrMultiple[0]).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", arrMultiple[1]).commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        // The list holds "|"-separated rows of "#"-separated columns, and only
                        // rows whose first column is "156" or "157" are stored. A "156" row needs
                        // five columns and a "157" row needs three. For example,
                        // "156#Y#msg#100#10000" stores the id, visibility, message, minimum and
                        // maximum. A short row throws after its earlier columns are stored, and
                        // the rest of the list is skipped.
                        String serviceList = payloadJson.optString("paySwiffServiceList");
                        String[] arrService = serviceList.split("\\|");
                        if (arrService != null && arrService.length > 0) {
                            for (int i = 0; i < arrService.length; i++) {
                                String[] arrColumns = arrService[i].split("\\#");
                                if (arrColumns != null && arrColumns.length > 0) {
                                    if (arrColumns[0].equalsIgnoreCase("156")) {
                                        // Cash Withdrawal
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, arrColumns[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, arrColumns[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, arrColumns[2]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, arrColumns[3]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, arrColumns[4]).commit();
                                    }
                                    if (arrColumns[0].equalsIgnoreCase("157")) {
                                        // Balance Enquiry
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, arrColumns[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, arrColumns[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, arrColumns[2]).commit();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        // Same row format as the list above, stored under the other set of
                        // constant keys. Unlike the earlier blocks, a parse failure here returns,
                        // so no screen is opened.
                        String serviceList = payloadJson.optString("serviceList");
                        String[] arrService = serviceList.split("\\|");
                        if (arrService != null && arrService.length > 0) {
                            for (int i = 0; i < arrService.length; i++) {
                                String[] arrColumns = arrService[i].split("\\#");
                                if (arrColumns != null && arrColumns.length > 0) {
                                    if (arrColumns[0].equalsIgnoreCase("156")) {
                                        // Cash Withdrawal
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, arrColumns[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, arrColumns[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, arrColumns[2]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, arrColumns[3]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, arrColumns[4]).commit();
                                    }
                                    if (arrColumns[0].equalsIgnoreCase("157")) {
                                        // Balance Enquiry
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, arrColumns[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, arrColumns[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, arrColumns[2]).commit();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                        return;
                    }

                    try {

                        // isMATMIntro records that the introduction was seen, and
                        // MATM_SERVICE_SELECTED holds the provider chosen earlier. If the intro
                        // was seen and nothing is chosen yet, the chooser dialog opens when both
                        // visibility flags are "Y". Otherwise the stored choice follows whichever
                        // flag is "Y", checking the first flag first, and falls back to the first
                        // provider's value when neither is "Y".
                        boolean isMATMIntro = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false);
                        String selected_payswiff_service = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "");
                        if (isMATMIntro && selected_payswiff_service.equalsIgnoreCase("")) {
                            try {
                                boolean fino_visible = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y");
                                boolean payswiff_visible = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y");
                                if (fino_visible && payswiff_visible) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    // Not cancelable, so only the close icon or one of the two
                                    // options dismisses it.
                                    builder.setCancelable(false);
                                    View view = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                    builder.setView(view);
                                    TextView txtFino = view.findViewById(R.id.txtFino);
                                    TextView txtPayswiff = view.findViewById(R.id.txtPayswiff);
                                    ImageView imgCrose = view.findViewById(R.id.imgCrose);

                                    txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                    txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));
                                    RelativeLayout relFino = view.findViewById(R.id.relFino);
                                    RelativeLayout relPayswiff = view.findViewById(R.id.relPayswiff);
                                    try {
                                        imgCrose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reads the field at tap time; by then create()
                                                // below has assigned it.
                                                alertDialogMatmService.dismiss();
                                            }
                                        });
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    try {
                                        relFino.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", (long) 1);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // The choice is committed before the intent reads it
                                                // back from preferences. The MATM_TYPE extra
                                                // therefore carries the value just stored, and later
                                                // responses skip the chooser because a choice now
                                                // exists.
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                                matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                ((AppCompatActivity) mContext).startActivity(matmIntent);
                                                try {
                                                    alertDialogMatmService.dismiss();
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    try {
                                        relPayswiff.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", (long) 1);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                                matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                ((AppCompatActivity) mContext).startActivity(matmIntent);
                                                try {
                                                    alertDialogMatmService.dismiss();
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    // create() runs after the listeners are attached. The
                                    // listeners reach the dialog through this field, which is set
                                    // here before show.
                                    alertDialogMatmService = builder.create();
                                    // Transparent window background and a dim level taken from
                                    // Constants.DIALOG_BACK_RANGE. Both calls need the dialog
                                    // created first, because they act on its window.
                                    alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                    alertDialogMatmService.show();
                                } else {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    } else {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {

                            // Reached when the intro has not been seen or a provider is already
                            // stored. If the intro was not seen, the introduction screen opens and
                            // nothing is stored. If it was seen and both flags are "Y", the stored
                            // choice is passed on unchanged; otherwise the choice is overwritten
                            // by visibility, as in the branch above.
                            boolean isMATMIntro1 = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false);
                            if (!isMATMIntro1) {
                                Intent matmIntent = new Intent(mContext, MicroATMIntroduction.class);
                                ((AppCompatActivity) mContext).startActivity(matmIntent);
                            } else {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                    // Passes the earlier choice without rewriting it, so a user
                                    // who picked once keeps that provider while both are visible.
                                    Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                    matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    ((AppCompatActivity) mContext).startActivity(matmIntent);
                                } else {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    } else {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent matmIntent = new Intent(mContext, SpiceATMActivity.class);
                                        matmIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        ((AppCompatActivity) mContext).startActivity(matmIntent);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // An rc of "1" is read as an expired session and shows the logout dialog; any
                    // other code shows the rd message. A missing rc makes getString throw, so no
                    // dialog appears and the error is logged.
                    boolean isSessionExipred = false;
                    try {
                        String messageCode = jsonObject.getString("rc");
                        if (messageCode.equalsIgnoreCase("1")) {
                            isSessionExipred = true;
                        }
                        if (isSessionExipred) {
                            // The final argument to the logout dialog is true.
                            AlertManagerKt.showAlertLogoutDialog(mContext, "", mContext.getResources().getString(R.string.logout_message), true);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", message);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        }
    }

    /**
     * Gated on magicash_enabled. "Y" tracks an accessible event and sends the home request. "N"
     * together with the intro flag "I" tracks a not-accessible event and still sends the request.
     * Any other combination shows magicash_message and returns without a request. Only
     * Resources.NotFoundException is caught at this level, so other exceptions reach the caller,
     * whose try logs them.
     */
    public void getHomeInitData() {

        try {


            String isEnabled_magicash_active = PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_enabled", "");

            // A missing preference reads as an empty string, which is neither "Y" nor "N", so it
            // takes the alert-and-return path.
            if (!isEnabled_magicash_active.equalsIgnoreCase("Y")) {
                if (isEnabled_magicash_active.equalsIgnoreCase("N")
                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_skip_flag", "") != null
                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_intro_flag%$%^$", "").equalsIgnoreCase("I")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Banner " + "MagiCash not accessible", "clicked", "MagiCash not accessible", (long) 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Banner " + "MagiCash not available", "clicked", "MagiCash", (long) 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {

                        serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_message", ""), false, mContext.getResources().getString(R.string.ok), "MAGICASH");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // This return is the only exit that skips the network request.
                    return;
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Banner " + "MagiCash accessible", "clicked", "Banner MagiCash accessible", (long) 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            try {
                // Reached for both the "Y" case and the "N" with intro "I" case.
                hitCicoService();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Nests the common handset JSON, with the auth token added, in the body, along with a
     * time-based uniqueId, the cached merchant and client ids, the upper-cased language and
     * requestType "ALL". It posts to CICO_CORE_URL + "home/v1" with the FETCH_CICO_DATA tag, and
     * the response goes to onResult, which acts only on the FETCH_FINO_DATA tag. Exceptions while
     * building the body are logged and no request is sent.
     */
    private void hitCicoService() {
        try {
            HashMap<String, Object> basicUrlParamsJson = new HashMap<String, Object>();
            JSONObject handSetDtls = CommonUtility.commonParamJSON();
            handSetDtls.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("handSetDtls", handSetDtls);
            basicUrlParamsJson.put("uniqueId", String.valueOf(System.currentTimeMillis()));
            basicUrlParamsJson.put("merchantId",pref.getString("cico_merchant_id", ""));
            // The language defaults to the English constant here, while the constructor defaults
            // the same preference to Hindi.
            basicUrlParamsJson.put("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            basicUrlParamsJson.put("clientId", pref.getString("client_id",""));
            basicUrlParamsJson.put("requestType", "ALL");
            basicUrlParamsJson.put("udf1", "");
            basicUrlParamsJson.put("udf2", "");

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
            networkRequest.makePostRequestObjetMap(Constants.CICO_CORE_URL + "home/v1", Boolean.TRUE, basicUrlParamsJson, Constants.FETCH_CICO_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Tracks the action name, then maps a fixed set of names, ignoring case, to fragment codes -25
     * to -32 and -42. Names that match nothing only produce the event. Failures in the fragment
     * lookup or cast are logged.
     */
    private void onBannerNotificationClicked(String cameFrom) {
        try {
            try {

                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- " + cameFrom, "clicked", "" + cameFrom, (long) 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The fragment is looked up even when the name matches nothing, so a wrong fragment
            // type throws and is logged even for those names.
            DashboardFragment fragment = (DashboardFragment) ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (cameFrom.equalsIgnoreCase("Credit_line")) {
                fragment.onItemClick(-25);
            } else if (cameFrom.equalsIgnoreCase("Axis_goldloan")) {
                fragment.onItemClick(-26);
            } else if (cameFrom.equalsIgnoreCase("Spice_prefered_plans")) {
                fragment.onItemClick(-27);
            } else if (cameFrom.equalsIgnoreCase("Daily_EMI_loan")) {
                fragment.onItemClick(-28);
            } else if (cameFrom.equalsIgnoreCase("SMART_SHOPPING")) {
                fragment.onItemClick(-29);
            } else if (cameFrom.equalsIgnoreCase("JIOMART_PRODUCT_SHOPPING")) {
                fragment.onItemClick(-30);
            } else if (cameFrom.equalsIgnoreCase("JIOMART_TILE_SHOPPING")) {
                fragment.onItemClick(-31);
            } else if (cameFrom.equalsIgnoreCase("CREDIT_SCORE")) {
                fragment.onItemClick(-32);
            } else if (cameFrom.equalsIgnoreCase("VIP")) {
                fragment.onItemClick(-42);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens a chat link for mobile with smsText filled in, but only when the com.whatsapp package
     * is installed; otherwise a short toast is shown. Both arguments are appended to the link as
     * given. Note the argument order: text first, number second.
     */
    public void openWhatsApp(Context context, String smsText, String mobile) {

        try {
            if (CommonUtility.appInstalledOrNot(context, "com.whatsapp")) {
                // The link's phone and text parameters come straight from the arguments.
                Uri uri = Uri.parse("http://api.whatsapp.com/send?phone=" + mobile + "&text=" + smsText);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);
            } else {
                // The toast text is a fixed English string, not a string resource.
                Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
