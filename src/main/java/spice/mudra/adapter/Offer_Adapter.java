/*
 * Shows a scrolling list of offer banners and turns a tap on a banner into an in-app or external
 * action. The adapter keeps the BannerListOffer list it was given and loads each banner image
 * through the shared ImageLoader with one set of display options. On each bind it sets a click
 * listener on the image. The listener splits the item's action string on pipes into a type and a
 * value, then picks a branch by type: dialogs, activities, browser, store or dialer intents, or
 * calls into the OfferFragement found in frame_container. Several branches first check a Y flag in
 * default shared preferences and show a stored message when it is off. Nearly every step has its
 * own try block that logs to Crashlytics, so a failed cast or launch is recorded and the tap goes
 * no further.
 */
package spice.mudra.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.List;

import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.InviteActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.PagerBannerDialog;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.fragment.OfferFragement;
import spice.mudra.model.BannerListOffer;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * Uses the raw RecyclerView.Adapter type, so the holder arrives as RecyclerView.ViewHolder and is
 * cast to the inner ViewHolder in onBindViewHolder. onCreateViewHolder only ever builds that inner
 * type, so the cast holds for every view this adapter created.
 */
public class Offer_Adapter extends RecyclerView.Adapter {
    /**
     * Backing data. The constructor stores the caller's list reference, so getItemCount and every
     * tap read the list as it is at that moment.
     */
    private List<BannerListOffer> bannerListOffers;
    /**
     * Built once in the constructor and shared by every bind, so all banners load with the same
     * caching and placeholder rules.
     */
    private final DisplayImageOptions options;
    /**
     * Process-wide Universal Image Loader singleton. It must be initialised with a configuration
     * before displayImage works; otherwise that call throws, and the exception is caught and
     * logged in onBindViewHolder.
     */
    private final ImageLoader imageLoader;
    /**
     * Used for intents, preferences and as the host for dialogs. Many branches cast it to
     * OfferOfMonth or AppCompatActivity, so it is expected to be that activity; any other context
     * makes those casts throw into the surrounding catch blocks.
     */
    private Context context;

    /**
     * The fragment passed here is not kept. The click handler looks the OfferFragement up in
     * frame_container at tap time instead, so it reaches whichever fragment is showing then.
     */
    public Offer_Adapter(Context context, OfferFragement offerFragement, List<BannerListOffer> mBannerListOffers) {
        this.context = context;
        bannerListOffers = mBannerListOffers;
        imageLoader = ImageLoader.getInstance();
        // Caches each banner in memory and on disk so scrolling back does not refetch it. The same
        // placeholder shows while loading and on failure. Images stretch to fill the view exactly
        // and follow EXIF orientation. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888,
        // so a 1080x400 banner takes 864,000 bytes rather than 1,728,000, at the cost of
        // transparency.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_bannner)
                .showImageOnFail(R.drawable.placeholder_bannner)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getItemCount() {
        // One banner row per list entry; an empty list shows no rows.
        return bannerListOffers.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every position. RecyclerView reads item ids only when stable ids are
        // turned on through setHasStableIds.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // Loads asynchronously, so the placeholder shows first and the image arrives later. If
            // this throws, for example from an uninitialised loader, the error is logged, the row
            // has no image, and the click listener below is still set.
            imageLoader.displayImage(bannerListOffers.get(position).getBannerUrl(), ((ViewHolder) holder).imageView, options);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A new listener is set on every bind and replaces any listener a recycled holder carried,
        // so the captured position matches the item bound to this view most recently.
        try {
            ((ViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Read at tap time rather than bind time, so the handler uses the entry at
                        // the captured position when the user taps. A null action, or one with no
                        // pipe, makes the whole tap do nothing, including the tracking at the end.
                        String action = bannerListOffers.get(position).getAction();

                        // Actions are encoded as "TYPE|value"
                        if (action != null && action.contains("|")) {

                            // split takes a regex, so the pipe must be escaped; a bare "|" is an
                            // empty alternation and would split between every character. Example:
                            // WEBVIEW|page gives array[0] WEBVIEW and array[1] page, and any
                            // further pipes only add parts that are ignored. Trailing empty
                            // strings are dropped, so "TYPE|" gives a one-element array and any
                            // read of array[1] throws, which the outer catch logs.
                            String[] array = action.split("\\|");

                            // Types match ignoring case, here and in every branch below. This is a
                            // separate if rather than the head of the else-if chain that follows,
                            // but INTERSTITIAL matches none of the later types, so only this
                            // dialog opens. It has no try of its own: if context is not
                            // OfferOfMonth the cast throws to the outer catch, which also skips
                            // the click tracking at the end.
                            if (array[0].equalsIgnoreCase("INTERSTITIAL")) {
                                BannerDialog mBannerDialog = new BannerDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", array[1]);
                                mBannerDialog.setArguments(bundle);
                                // Shown through OfferOfMonth's fragment manager with an empty tag.
                                // The dialog's url argument is the value after the pipe.
                                mBannerDialog.show(((OfferOfMonth) context).getSupportFragmentManager(), "");
                            }

                            // Shows the value after the pipe as the message of a plain alert with
                            // an empty title. The callback does nothing; it returns null to
                            // satisfy the Kotlin function type.
                            if (array[0].equalsIgnoreCase("HOME_SCREEN")) {
                                try {
                                    AlertManagerKt.showAlertDialog(context, "", array[1], () -> null);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("WEBVIEW")) {
                                try {
                                    // Opens the in-app web view at the URL after the pipe,
                                    // together with a fixed title extra.
                                    Intent mIntent = new Intent(context, NotificationWebView.class);
                                    mIntent.putExtra("url", array[1]);
                                    mIntent.putExtra("title", "Sample Wallet");
                                    context.startActivity(mIntent);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else if (array[0].equalsIgnoreCase("WEBBROWSER")) {
                                try {
                                    // Hands the URL to whatever app handles ACTION_VIEW. NEW_TASK
                                    // lets the launch work even when context is not an activity.
                                    // Only ActivityNotFoundException is caught here and shown as a
                                    // toast; any other exception goes to the outer catch.
                                    Uri uri = Uri.parse(array[1]);
                                    Intent intent = new Intent(Intent.ACTION_VIEW)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .setData(uri);
                                    context.startActivity(intent);

                                } catch (ActivityNotFoundException ex) {
                                    // There are no apps to handle this
                                    Toast.makeText(context,
                                            context.getResources().getString(R.string.browser_error),
                                            Toast.LENGTH_LONG).show();
                                }
                            } else if (array[0].equalsIgnoreCase("GOOGLEPLAY")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + array[1]));
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(context,
                                            context.getResources().getString(R.string.goole_play_store_error),
                                            Toast.LENGTH_LONG).show();
                                }
                            } else if (array[0].equalsIgnoreCase("BIOMETRIC")) {
                                try {
                                    // Finds the fragment currently in frame_container on each tap
                                    // and passes it a code. The codes here are 0 for BIOMETRIC, -2
                                    // for GOLD, -3 for FLASH_SALE, 1 for CREDITCARD and -1 for
                                    // BCIBL_MONEY_TRANSFER. If some other fragment is in the
                                    // container, the cast throws and the tap is only logged.
                                    OfferFragement offerFragement = ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container));
                                    offerFragement.onItemClick(0);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else if (array[0].equalsIgnoreCase("GOLD")) {
                                try {
                                    OfferFragement offerFragement = ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container));
                                    // Same lookup as BIOMETRIC, with code -2; the value after the
                                    // pipe is used only by the final tracking.
                                    offerFragement.onItemClick(-2);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("FLASH_SALE")) {
                                try {
                                    OfferFragement offerFragement = ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container));
                                    // Same lookup, with code -3.
                                    offerFragement.onItemClick(-3);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("CREDITCARD")) {
                                try {
                                    OfferFragement offerFragement = ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container));
                                    // Same lookup, with code 1.
                                    offerFragement.onItemClick(1);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("BBPS")) {
                                // Tracking has its own try, so a failed analytics call cannot
                                // block the navigation that follows.
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- BBPS Banner Service", "BBPS Banner clicked", "BBPS Banner Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // The flag is read from default preferences on every tap. Only
                                    // Y, in any letter case, enables the flow, and the empty
                                    // default makes a missing key count as off.
                                    String firebaseData = PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_enabled", "");
                                    if (firebaseData != null && firebaseData.equalsIgnoreCase("Y")) {
                                        OfferFragement offerFragement = ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container));
                                        // Passes -1 and the value after the pipe, so the fragment
                                        // receives the target named in the action string.
                                        offerFragement.onBBPSOptionSelectedListener(-1, array[1]);
                                    } else {
                                        try {
                                            ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- " + array[1] + " Not Available", "clicked", "BBPS  Service", 1);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            // The message text also comes from preferences; if
                                            // bbps_message is absent, the dialog body is empty.
                                            AlertManagerKt.showAlertDialog(context, "", PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_message", ""), () -> null);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("CALL_TYPE")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // ACTION_DIAL only opens the dialer with the number filled in:
                                    // CALL_TYPE|12345 becomes tel:12345. The user still places the
                                    // call, so no call permission is needed.
                                    intent.setData(Uri.parse("tel:" + array[1]));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("INVITE_SCREEN")) {
                                try {
                                    // Opens the invite screen with no extras; the value after the
                                    // pipe is read only by the final tracking.
                                    Intent intent = new Intent(context, InviteActivity.class);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("ADD_MONEY")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Intent mIntent = new Intent(context, AddMoneyActivity.class);
                                    // Passes the balance string cached under INIT_BALANCE, or an
                                    // empty string when none is stored.
                                    mIntent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(context).
                                            getString(Constants.INIT_BALANCE, ""));
                                    context.startActivity(mIntent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else if (array[0].equalsIgnoreCase("MONEY_TRANSFER")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Money Transfer Service", "clicked", "Money Transfer Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Same flag pattern as BBPS, using dmt_enabled and
                                    // dmt_message.
                                    String firebaseData = PreferenceManager.getDefaultSharedPreferences(context).getString("dmt_enabled", "");
                                    if (firebaseData != null && firebaseData.equalsIgnoreCase("Y")) {
                                        // Opens the money transfer screen on item 0, with the FINO
                                        // and IBL extras both false.
                                        context.startActivity(new Intent(context, NewMoneyTransferModule.class)
                                                .putExtra("title", "Money_Transfer")
                                                .putExtra("selectedItem", 0)
                                                .putExtra("FINO", false)
                                                .putExtra("IBL", false));

                                        // commit() writes synchronously, so key_intent is init in
                                        // preferences before this handler returns. startActivity
                                        // only queues the launch, so the new screen is created
                                        // after this write.
                                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_intent", "init").commit();
                                    } else {
                                        ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service", 1);
                                        // The tracking call just above has no try of its own; if
                                        // it throws, this dialog is skipped and the enclosing
                                        // catch logs the error.
                                        try {
                                            AlertManagerKt.showAlertDialog(context, "", PreferenceManager.getDefaultSharedPreferences(context).getString("dmt_message", ""), () -> null);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("BCIBL_MONEY_TRANSFER")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Same flag pattern, using bcibl_enabled and bcibl_message.
                                    // When the flag is on, the fragment in frame_container gets
                                    // code -1.
                                    String firebaseData = PreferenceManager.getDefaultSharedPreferences(context).getString("bcibl_enabled", "");
                                    if (firebaseData != null && firebaseData.equalsIgnoreCase("Y")) {
                                        ((OfferFragement) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.frame_container)).onItemClick(-1);
                                    } else {
                                        ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service", 1);
                                        try {
                                            AlertManagerKt.showAlertDialog(context, "", PreferenceManager.getDefaultSharedPreferences(context).getString("bcibl_message", ""), () -> null);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else if (array[0].equalsIgnoreCase("MOBILE_PREPAID")) {

                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Opens the recharge screen with option_selected 0. No
                                    // preference flag guards this branch.
                                    Intent mIntent = new Intent(context, RechargeActivity.class);
                                    mIntent.putExtra("option_selected", 0);
                                    context.startActivity(mIntent);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("MOBILE_POSTPAID")) {
                                try {
                                    // Unlike the BBPS branch, this one finds the biller category
                                    // itself from cached category JSON and goes straight to it.
                                    String firebaseData = PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_enabled", "");
                                    if (firebaseData != null && firebaseData.equalsIgnoreCase("Y")) {
                                        String mData = "";
                                        try {
                                            // Reads the cached category JSON from the app
                                            // database. A read error leaves mData empty, so the
                                            // branch does nothing and shows no message.
                                            mData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // With no cached categories nothing opens, and the tap is
                                        // only tracked at the end.
                                        if (mData != null && mData.length() > 0) {
                                            // Parses the whole cached JSON on every tap.
                                            BbpsCategoryResponse bbpsCategoryResponse = new Gson().fromJson(mData, BbpsCategoryResponse.class);
                                            String categoryId = "";
                                            String categoryName = "Mobile Postpaid";
                                            String billerMdmFile = "";
                                            if (bbpsCategoryResponse.getCategoryMdm() != null) {
                                                // Linear search for the first category whose name
                                                // equals Mobile Postpaid, ignoring case; entries
                                                // with a null name are skipped. With categories DTH,
                                                // Mobile Postpaid and Electricity, the loop stops at
                                                // index 1 and takes that entry's id and biller
                                                // criteria.
                                                for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                                                    String title = bbpsCategoryResponse.getCategoryMdm().get(i).getCatName();
                                                    if (title != null && title.equalsIgnoreCase(categoryName)) {
                                                        categoryId = bbpsCategoryResponse.getCategoryMdm().get(i).getCatId();
                                                        billerMdmFile = bbpsCategoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                                                        break;
                                                    }
                                                }
                                            }
                                            // Called even when no name matched; categoryId and
                                            // billerMdmFile are then still empty strings.
                                            // dashboard is passed as the source label.
                                            CommonUtility.goToView(billerMdmFile, categoryId, categoryName, context, "dashboard");
                                        }
                                    } else {
                                        ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Mobile Postpaid Not Available", "clicked", "BBPS Service", 1);
                                        try {
                                            AlertManagerKt.showAlertDialog(context, "", PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_message", ""), () -> null);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else if (array[0].equalsIgnoreCase("DTH_RECHARGE")) {
                                try {
                                    // Same flow as MOBILE_POSTPAID, gated by bbps_enabled, but it
                                    // searches for the category named DTH.
                                    String firebaseData = PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_enabled", "");
                                    if (firebaseData != null && firebaseData.equalsIgnoreCase("Y")) {
                                        String mData = "";
                                        try {
                                            mData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        if (mData != null && mData.length() > 0) {
                                            BbpsCategoryResponse bbpsCategoryResponse = new Gson().fromJson(mData, BbpsCategoryResponse.class);
                                            String categoryId = "";
                                            String categoryName = "DTH";
                                            String billerMdmFile = "";
                                            if (bbpsCategoryResponse.getCategoryMdm() != null) {
                                                for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                                                    String title = bbpsCategoryResponse.getCategoryMdm().get(i).getCatName();
                                                    if (title != null && title.equalsIgnoreCase(categoryName)) {
                                                        categoryId = bbpsCategoryResponse.getCategoryMdm().get(i).getCatId();
                                                        billerMdmFile = bbpsCategoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                                                        break;
                                                    }
                                                }
                                            }
                                            // As with postpaid, this runs with empty id and
                                            // criteria when no DTH category is found.
                                            CommonUtility.goToView(billerMdmFile, categoryId, categoryName, context, "dashboard");
                                        }
                                    } else {
                                        ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- DTH Not Available", "clicked", "BBPS Service", 1);
                                        try {
                                            AlertManagerKt.showAlertDialog(context, "", PreferenceManager.getDefaultSharedPreferences(context).getString("bbps_message", ""), () -> null);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("CASH_DEPOSIT")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Cash Deposit Service", "clicked", "Cash Deposit Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // An empty CSR_ID stops the flow with the aeps_error dialog.
                                    // Otherwise the stored biometric_device picks the screen:
                                    // MANTRA, MORPHO, PRECISION or SECUGEN, matched ignoring case,
                                    // opens NewAepsActivity with TYPE CASH_DEPOSIT and that device
                                    // name in upper case. So a stored value of mantra sends
                                    // DEVICE_TYPE MANTRA.
                                    if (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                                        CommonUtility.showDialogError(context, context.getString(R.string.aeps_error));
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                                        Intent mantra = new Intent(context, NewAepsActivity.class);
                                        mantra.putExtra("TYPE", "CASH_DEPOSIT");
                                        mantra.putExtra("DEVICE_TYPE", "MANTRA");
                                        context.startActivity(mantra);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                                        Intent morpho = new Intent(context, NewAepsActivity.class);
                                        morpho.putExtra("TYPE", "CASH_DEPOSIT");
                                        morpho.putExtra("DEVICE_TYPE", "MORPHO");
                                        context.startActivity(morpho);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                                        Intent precision = new Intent(context, NewAepsActivity.class);
                                        precision.putExtra("TYPE", "CASH_DEPOSIT");
                                        precision.putExtra("DEVICE_TYPE", "PRECISION");
                                        context.startActivity(precision);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                                        Intent secugen = new Intent(context, NewAepsActivity.class);
                                        secugen.putExtra("TYPE", "CASH_DEPOSIT");
                                        secugen.putExtra("DEVICE_TYPE", "SECUGEN");
                                        context.startActivity(secugen);
                                    } else {
                                        // Used for any other stored device value, or none; only
                                        // TYPE is passed, so the device is chosen on the next
                                        // screen.
                                        Intent mantra = new Intent(context, AEPSDeviceSelectActivity.class);
                                        mantra.putExtra("TYPE", "CASH_DEPOSIT");
                                        context.startActivity(mantra);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("CASH_WITHDRAWAL")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Cash withdrawal AEPS", "clicked", "Cash withdrawal AEPS", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Same checks and device mapping as CASH_DEPOSIT, with TYPE
                                    // CASH_WITHDRAWAL. The two branches must list the same device
                                    // names to behave alike.
                                    if (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                                        CommonUtility.showDialogError(context, context.getString(R.string.aeps_error));
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                                        Intent mantra = new Intent(context, NewAepsActivity.class);
                                        mantra.putExtra("TYPE", "CASH_WITHDRAWAL");
                                        mantra.putExtra("DEVICE_TYPE", "MANTRA");
                                        context.startActivity(mantra);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                                        Intent morpho = new Intent(context, NewAepsActivity.class);
                                        morpho.putExtra("TYPE", "CASH_WITHDRAWAL");
                                        morpho.putExtra("DEVICE_TYPE", "MORPHO");
                                        context.startActivity(morpho);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                                        Intent precision = new Intent(context, NewAepsActivity.class);
                                        precision.putExtra("TYPE", "CASH_WITHDRAWAL");
                                        precision.putExtra("DEVICE_TYPE", "PRECISION");
                                        context.startActivity(precision);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(context).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                                        Intent secugen = new Intent(context, NewAepsActivity.class);
                                        secugen.putExtra("TYPE", "CASH_WITHDRAWAL");
                                        secugen.putExtra("DEVICE_TYPE", "SECUGEN");
                                        context.startActivity(secugen);
                                    } else {
                                        Intent mantra = new Intent(context, AEPSDeviceSelectActivity.class);
                                        mantra.putExtra("TYPE", "CASH_WITHDRAWAL");
                                        context.startActivity(mantra);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("MPOS")) {
                                try {
                                    ((OfferOfMonth) context).trackEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service", 1);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Opens MosambiActivity with no extras; the value after the
                                    // pipe is not read here.
                                    Intent mosam = new Intent(context, MosambiActivity.class);
                                    context.startActivity(mosam);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (array[0].equalsIgnoreCase("OFFERS_AVAILABLE")) {
                                try {

                                    // Works like INTERSTITIAL but with the pager dialog. It is
                                    // hosted through an AppCompatActivity cast rather than
                                    // OfferOfMonth, and it sits inside its own try.
                                    PagerBannerDialog mBannerDialog = new PagerBannerDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", array[1]);
                                    mBannerDialog.setArguments(bundle);
                                    mBannerDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            // Runs after whichever branch matched, and also for unknown types,
                            // because it sits outside the chain. It is skipped only when an
                            // earlier step threw to the outer catch, such as a short array or the
                            // INTERSTITIAL cast. Example: WEBVIEW|page logs the event
                            // OfferOfMonth- WEBVIEW Action, page - Offer Clicked, using the
                            // context's class name.
                            try {
                                ((OfferOfMonth) context).trackEvent(context.getClass().getSimpleName() + "- " + array[0] + " Action, "+array[1]+" - Offer Clicked", "clicked", "Offer Clicked", 1);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        // Last guard for anything not caught inside a branch, mainly a missing
                        // value after the pipe or a failed cast; the tap then has no visible
                        // effect.
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Reached if the ViewHolder cast fails, in which case the banner gets no click
            // listener.
            Crashlytics.logException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent for layout params but does not attach to it, because RecyclerView adds
        // the item view itself when it lays out the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_view_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. It caches the banner ImageView
     * so binds avoid a findViewById per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // bannerIcon must exist in banner_view_layout; otherwise imageView is null and each
            // bind's image load and listener setup fail into their catch blocks.
            imageView = itemView
                    .findViewById(R.id.bannerIcon);
        }
    }
}
