package spice.mudra.fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.campaign.Popup;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    String parseResult = "";
    boolean isDownloadClicked = false;
    Context mContext;
    private SharedPreferences pref;
    private AlertDialog alertDialogKYC;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private AlertDialog.Builder dialogBuilderKYC;
    private String pac_FINO;
    private String pac_RBL;
    private String pac_BCYBL;
    private final ExecutorService myExecutor;

    /**
     * Opens the TU app dialog with the app info and its download and mobile site actions
     */
    private void openTUDialog() {
        try {
            dialogBuilderKYC = new AlertDialog.Builder(mContext);
            dialogBuilderKYC.setCancelable(true);
            View dialogView = getLayoutInflater().inflate(R.layout.tu_dialog_display, null);
            try {
                TextView tvHeading = dialogView.findViewById(R.id.tvHeading);
                TextView tvSubHeading = dialogView.findViewById(R.id.tvSubHeading);
                LinearLayout llAddItems = dialogView.findViewById(R.id.llAddItems);
                TextView tvDownload = dialogView.findViewById(R.id.tvDownload);
                TextView tvMobileUrl = dialogView.findViewById(R.id.tvMobileUrl);

                ImageView relCross = dialogView.findViewById(R.id.relCross);
                RelativeLayout relDownload = dialogView.findViewById(R.id.relDownload);

                tvHeading.setText(Html.fromHtml(pref.getString("TUAPP_HEADING", "")));
                tvSubHeading.setText(Html.fromHtml(pref.getString("TUAPP_SUB_HEADING", "")));

                String pipedListing = pref.getString("TUAPP_LISTING", "");
                // Adds one line item per pipe-separated entry of the listing
                if (pipedListing != null && pipedListing.contains("|")) {
                    String strSplit[] = pipedListing.split("\\|");
                    for (int i = 0; i < strSplit.length; i++) {
                        View viewAdd = LayoutInflater.from(mContext).inflate(R.layout.sonu_item_add, null, false);
                        TextView tvItem = viewAdd.findViewWithTag("tvItem");
                        RelativeLayout relView = viewAdd.findViewWithTag("relView");
                        String reslt = strSplit[i];
                        tvItem.setText(reslt);
                        // The first four entries each get their own leading icon by position; a
                        // fifth entry or any later one falls back to the rupee icon used for the
                        // first.
                        if (i == 0) {
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_rupee, 0, 0, 0);
                        } else if (i == 1) {

                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_mask_group, 0, 0, 0);
                        } else if (i == 2) {

                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_booking_refund, 0, 0, 0);
                        } else if (i == 3) {

                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_mask_wallet, 0, 0, 0);
                        } else {

                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_rupee, 0, 0, 0);
                        }

                        // Only the relView child is added to the dialog list, not the whole
                        // inflated item, so the item layout must keep tvItem inside relView or the
                        // text never appears.
                        llAddItems.addView(relView);

                    }
                }


                String pipeSeparatedPlayStore = pref.getString("TUAPP_PLAY_STORE", "");
                // The stored value reads as "flag|label". The flag at index 0 must be "Y", in any
                // case, for the button to show. A value without a pipe hides the button just as
                // "N" does.
                if (pipeSeparatedPlayStore != null && pipeSeparatedPlayStore.contains("|")) {
                    String[] strSplit = pipeSeparatedPlayStore.split("\\|");
                    /**
                     * This is to hide the the Download action is availability is switched
                     * off*/
                    if (strSplit[0].equalsIgnoreCase("Y")) {
                        relDownload.setVisibility(View.VISIBLE);
                        // A value like "Y|" splits into a one-element array, because split drops
                        // trailing empty strings, so index 1 throws here. The outer catch then
                        // skips all the click listeners set below.
                        tvDownload.setText(strSplit[1]);
                    } else {
                        relDownload.setVisibility(View.GONE);
                    }
                } else {
                    relDownload.setVisibility(View.GONE);
                }

                String pipeSeparateMobileSite = pref.getString("TUAPP_MOBILE_SITE", "");
                // This uses the same "flag|label" layout as the Play Store entry, and it has the
                // same rule that a value without a pipe hides the link.
                if (pipeSeparateMobileSite != null && pipeSeparateMobileSite.contains("|")) {
                    String[] strSplit = pipeSeparateMobileSite.split("\\|");
                    /**
                     * This is to hide the the Mobile Site action is availability is switched
                     * off*/
                    if (strSplit[0].equalsIgnoreCase("Y")) {
                        tvMobileUrl.setVisibility(View.VISIBLE);
                        tvMobileUrl.setText(strSplit[1]);
                    } else {
                        tvMobileUrl.setVisibility(View.GONE);
                    }
                } else {
                    tvMobileUrl.setVisibility(View.GONE);
                }

                relCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("TU Cross clicked app", "Clicked", "TU Cross clicked app");
                            getAlertDialogKYC(DashboardFragment.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

                // url mobile site redirection on clicking

                tvMobileUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("TU mobilesite redirect app", "Clicked", "TU mobilesite redirect app");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String pipeSepredirectinocdes = getPref(DashboardFragment.this).getString("TUAPP_REDIRECTION_SERVICE", "");
                        String strSplit[];

                        // Redirection needs three pipe-separated parts, passed in order to
                        // onDirectDownloadClicked. With fewer parts this throws outside any try
                        // block, and the dialog stays open.
                        if (pipeSepredirectinocdes != null && pipeSepredirectinocdes.contains("|")) {
                            strSplit = pipeSepredirectinocdes.split("\\|");
                            onDirectDownloadClicked(strSplit[0], strSplit[1], strSplit[2]);
                        }
                        // The dialog is dismissed even when no redirection value is stored, so a
                        // tap always closes it.
                        getAlertDialogKYC(DashboardFragment.this).dismiss();
                    }
                });

                relDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("TU downlaod app", "Clicked", "TU downlaod app");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The flag and the isTuRedirection preference are set before the dialog is
                        // dismissed. They record that the user left for the store, and other code
                        // can check them once the fragment resumes.
                        isDownloadClicked = true;
                        try {
                            // The market scheme opens the Play Store app directly. When no app
                            // handles it, the https fallback opens the same listing in a browser.
                            // The package name is read fresh from preferences on each tap.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                        } catch (ActivityNotFoundException anfe) {
                            // This fallback call is outside any catch, so a device with neither
                            // handler throws from the click listener.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                        }
                        getPref(DashboardFragment.this).edit().putBoolean("isTuRedirection", true).apply();
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            dialogBuilderKYC.setView(dialogView);

            // The dialog is built even if filling the views failed above, so a partly filled
            // dialog can still be shown.
            alertDialogKYC = dialogBuilderKYC.create();
            // The transparent window background lets the rounded corners of the custom layout
            // show, instead of the default dialog frame.
            alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
            try {
                // A fresh dialog is created on every call, so this check only guards this
                // instance. Calling this method twice can stack two dialogs.
                if (alertDialogKYC != null && !alertDialogKYC.isShowing())
                    alertDialogKYC.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static String getBcyblPackage(DashboardFragment dashboardFragment) {
        return dashboardFragment.pac_BCYBL;
    }

    /**
     * Returns the third pipe-separated field of serviceDtls for the named service, matched without
     * regard to case. For "Y|N|Some text" it returns "Some text". An empty string is returned when
     * no response is cached, no service matches, or the field is missing; a short serviceDtls
     * throws and is logged. If several services share the name, the last match wins.
     */
    private String parseHomeInitDescription(String getName) {
        String getEnabled = "";
        try {
            if (parseResult != null && !parseResult.equalsIgnoreCase("")) {
                JSONObject payloadObj = new JSONObject(parseResult);
                JSONObject payload = payloadObj.optJSONObject("payload");
                JSONArray responseArray = payload.optJSONArray("services");

                for (int loop = 0; loop < responseArray.length(); loop++) {
                    JSONObject object = responseArray.optJSONObject(loop);
                    if (object.optString("serviceName").equalsIgnoreCase(getName)) {
                        String subServiceDtl = object.optString("serviceDtls");
                        // split never yields null elements, so the null check below never fails. A
                        // serviceDtls with fewer than three fields throws ArrayIndexOutOfBounds,
                        // which the catch turns into an empty result.
                        String[] splitDetails = subServiceDtl.split("\\|");
                        if (splitDetails[2] != null)
                            getEnabled = splitDetails[2];
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return getEnabled;
    }


    /**
     * Reads a Y/N flag from serviceDtls. Offset 0 reads the first field and offset 1 the second;
     * any other offset leaves the default. The default is true, so a service missing from the
     * response, an empty response, or a parse error all count as enabled. For "N|Y|x", offset 0
     * gives false and offset 1 gives true.
     */
    private boolean parseHomeInitEnabled(String name, int requiredOffset) {
        boolean getEnabled = true;
        try {
            if (parseResult != null && !parseResult.equalsIgnoreCase("")) {
                JSONObject payloadObj = new JSONObject(parseResult);
                JSONObject payload = payloadObj.optJSONObject("payload");
                JSONArray responseArray = payload.optJSONArray("services");

                for (int loop = 0; loop < responseArray.length(); loop++) {
                    JSONObject object = responseArray.optJSONObject(loop);
                    if (object.optString("serviceName").equalsIgnoreCase(name)) {
                        String subServiceDtl = object.optString("serviceDtls");
                        String[] splitDetails = subServiceDtl.split("\\|");
                        // The else branches that return true are never reached, because split does
                        // not produce null entries.
                        if (requiredOffset == 0) {
                            if (splitDetails[0] != null)
                                getEnabled = splitDetails[0].equalsIgnoreCase("Y");
                            else
                                return true;
                        } else if (requiredOffset == 1) {
                            if (splitDetails[1] != null)
                                getEnabled = splitDetails[1].equalsIgnoreCase("Y");
                            else
                                return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return getEnabled;
    }

    /**
     * Linear scan that compares dates without regard to case. It returns true on the first popup
     * whose display date matches, and false for an empty list.
     */
    private boolean popupDateAlreadyAdded(String dateToDelete, ArrayList<Popup> popuplistNew) {
        boolean shouldDelete = false;

        for (int i = 0; i < popuplistNew.size(); i++) {
            if (dateToDelete.equalsIgnoreCase(popuplistNew.get(i).getDateToDisplay())) {
                shouldDelete = true;
                break;
            }
        }
        return shouldDelete;
    }

    private void promptDialogPermission(String title, String message, boolean fromcamera) {

        try {
            // Only a Proceed button and an Exit button are offered. The result goes to
            // handlePermissionResult. The fromcamera argument is not used in this method.
            AlertManagerKt.showPermissionDialogWithoutProceed(this,
                    title,
                    message,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    this::handlePermissionResult);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void promptDialogPermissionLocation(String title, String message) {

        try {


            AlertManagerKt.showPermissionDialogWithoutProceed(this,
                    title,
                    message,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    this::handleLocationPermissionResult);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }



    public static String getFinoPackage(DashboardFragment dashboardFragment) {
        return dashboardFragment.pac_FINO;
    }

    public static String getRblPackage(DashboardFragment dashboardFragment) {
        return dashboardFragment.pac_RBL;
    }

    /**
     * The threshold is applied 20 ms later on the Looper of the calling thread, so this must be
     * called from a thread that has a Looper, normally the main thread.
     */
    private void resetCampaignThreshold(int threshold, int value, ArrayList<Popup> popupArrayList) {
        Handler handler = new Handler();
        handler.postDelayed(() -> applyCampaignThreshold(value, popupArrayList, threshold), 20);
    }

    private void resetPopupDates(ArrayList<Popup> popupArrayList) {
        try {
            // Resetting the dates runs on the fragment's executor, off the calling thread. A
            // rejected submit is only logged, so the reset is then skipped.
            myExecutor.execute(() -> resetPopupDatesInBackground(popupArrayList));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static SharedPreferences getPref(DashboardFragment dashboardFragment) {
        return dashboardFragment.pref;
    }

    /**
     * Rebuilds the cached dashboard categories against the current BBPS bill categories and writes
     * them back to the same preference. Recharge is kept only when mobile prepaid is a BBPS
     * category. Entries flagged as BBPS in the first serviceDtls field are kept only when their
     * name, after the two-character prefix, maps to a live bill category. Every other service is
     * kept as it is.
     */
    private void searchForBbpsConfirmation(ArrayList<BillCategory> billCats) {
        try {
            String stringJson = pref.getString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, "");
            if (stringJson != null && stringJson.length() > 0) {
                ArrayList<DynamicCategories> domainCat = new ArrayList<>();
                Type type = new TypeToken<List<DynamicCategories>>() {
                }.getType();
                ArrayList<DynamicCategories> inputArrayList = new Gson().fromJson(stringJson, type);
                if (inputArrayList != null && inputArrayList.size() > 0) {
                    for (int i = 0; i < inputArrayList.size(); i++) {
                        ArrayList<DynamicCategories.DynamicServices> dynamicServices = inputArrayList.get(i).getServices();
                        ArrayList<DynamicCategories.DynamicServices> arrayDSer = new ArrayList<>();
                        if (dynamicServices != null && dynamicServices.size() > 0) {
                            for (int j = 0; j < dynamicServices.size(); j++) {

                                try {
                                    if (dynamicServices.get(j) != null && dynamicServices.get(j).getServiceName() != null) {
                                        // getServiceDtls is not null-checked here. A null value
                                        // throws NullPointerException, which the inner catch does
                                        // not handle, so the outer catch ends the whole rebuild.
                                        String[] splitDetails = dynamicServices.get(j).getServiceDtls().split("\\|");
                                        if (dynamicServices.get(j).getServiceName().equalsIgnoreCase(SpiceAllServices.getRECHARGE())) {
                                            if (KotlinCommonUtilityKt.isPresentInBbpsElement(billCats, SpiceAllServices.getBPS_MOBILE_PREPAID())) {
                                                try {
                                                    if (dynamicServices.get(j) != null)
                                                        arrayDSer.add(dynamicServices.get(j));
                                                } catch (NullPointerException ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                            }
                                        } else if (SpiceAllServices.getBPS_B_CHECK().equalsIgnoreCase(splitDetails[0]))// Check for the bbps service of the MDM stored file
                                        {

                                            try {
                                                // The name must be longer than two characters so
                                                // that substring(2) leaves a non-empty category id
                                                // after the two-character prefix.
                                                if (dynamicServices.get(j).getServiceName().length() > 2) {
                                                    if (dynamicServices.get(j).getServiceName().substring(0, 2).equalsIgnoreCase(SpiceAllServices.getBPS_B_HYFEN_CHECK())) {
                                                        if (KotlinCommonUtilityKt.isPresentInBbpsElement(billCats, dynamicServices.get(j).getServiceName().substring(2))) {
                                                            try {
                                                                BillCategory node = KotlinCommonUtilityKt.bbpsCatNode(billCats, dynamicServices.get(j).getServiceName().substring(2));
                                                                if (node != null) {
                                                                    DynamicCategories.DynamicServices dSer = bbpsNodeCreation(node, dynamicServices.get(j));
                                                                    if (dSer != null)
                                                                        arrayDSer.add(dSer);
                                                                }
                                                            } catch (NullPointerException ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (NullPointerException ex) {
                                                Crashlytics.logException(ex);
                                            }
                                        } else {
                                            if (dynamicServices.get(j) != null)
                                                arrayDSer.add(dynamicServices.get(j));
                                        }
                                    }
                                } catch (UnsupportedOperationException ex) {
                                    Crashlytics.logException(ex);
                                }

                            }

                        }

                        // Category "5" also receives every bill category not yet shown as a tile,
                        // except category "13", so the bill-payment section lists all live
                        // categories.
                        if (inputArrayList.get(i).getCatId().equalsIgnoreCase("5")) {

                            if (billCats != null) {
                                try {
                                    if (billCats.size() > 0) {
                                        for (int j = 0; j < billCats.size(); j++) {
                                            if (!KotlinCommonUtilityKt.isPresentInBillPaymentDynamicDash(arrayDSer, billCats.get(j).getCatId())) {
                                                if (!billCats.get(j).getCatId().equalsIgnoreCase("13")) {
                                                    arrayDSer.add(bbpsNodeCreationFromMDM(billCats.get(j)));
                                                }
                                            }
                                        }
                                    }
                                } catch (NullPointerException ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }
                        // Categories left with no services are dropped from the saved list. If
                        // every category ends up empty, the preference is not overwritten and the
                        // tiles are not refreshed.
                        if (!arrayDSer.isEmpty())
                            domainCat.add(new DynamicCategories(inputArrayList.get(i).getName(),
                                    inputArrayList.get(i).getCatId(),
                                    arrayDSer,
                                    inputArrayList.get(i).getViewMoreFeature(),
                                    true));

                    }
                    if (!domainCat.isEmpty()) {
                        // The filtered list replaces the stored input, so later calls start from
                        // the already filtered set. Services removed here come back only when the
                        // preference is saved again elsewhere.
                        pref.edit().putString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, new Gson().toJson(domainCat)).apply();
                        // Update the dynamic tiles of the dashboard from the saved preference
                        updateDDashTiles();
                        // The campaign refresh is applied only when campaignFlag is exactly "Y",
                        // matched with case; the default is "N".
                        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
                            updateDDashforCamp(domainCat, false);
                        }
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serviceNotAvailable(String message, boolean isTriggerLeadNeeded, String serviceName, final String serviceCode) {
        try {
            // When a lead is needed, a lead-generation request of type "LG" is sent and no message
            // is shown. Otherwise a fixed not-activated alert is shown with the service name as
            // its title.
            if (isTriggerLeadNeeded) {
                getLeadGenAPI(serviceCode, "LG");
            } else {
                AlertManagerKt.showAlertDialog(mContext,
                        "",
                        "This service is not Activated, Please contact Customer Support for further assistance",
                        serviceName);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void setLanguageChangeAPI(String langKey) {
        HashMap<String, Object> urlParams = CommonUtility.getBasicUrlParamsJson(mContext);

        urlParams.put("token", CommonUtility.getAuth());
        urlParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        urlParams.put("reqsrc", "APP");
        urlParams.put("reqt", "SET");
        urlParams.put("svcn", "ALL");
        // The language key is sent in upper case. A null langKey throws here, before the request
        // is made.
        urlParams.put("lang", langKey.toUpperCase());

        customDialogNetworkRequest.makePostRequestObjetMap(Constants.LANG_CHANGE_API, true, urlParams, Constants.RESULT_LANG_CHANGE_API, "");

    }


}
