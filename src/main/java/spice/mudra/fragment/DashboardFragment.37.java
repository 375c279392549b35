package spice.mudra.fragment;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.VolleyResponse;

/**
 * Dashboard screen that builds the bill-payment tile lists from feature flags in SharedPreferences
 * and from cached category data, and toggles the care-premium and mobile-prepaid entries.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse,OnItemClickPager, OnBBPSOptionSelectedInterface {
    private SharedPreferences pref;
    private TextView tvCarePremium;
    private RelativeLayout rlMobilePrepaid;
    public RelativeLayout rel_carePremium,relAdharakri;
    boolean isCarePremiumThere = false,isMobilePrepaid=false,redirectMobilePrepaid=false;
    /**
     * bbpsArrayList is the tile list shown to the user and never holds the "mobile prepaid"
     * category. bbpsArrayListWithMobPrepaid holds only the server categories, including mobile
     * prepaid.
     */
    private final ArrayList<BillCategory> bbpsArrayList = new ArrayList<>(), bbpsArrayListWithMobPrepaid = new ArrayList<>();

    /**
     * Rebuilds both tile lists from scratch. The tiles appear in the order they are added here:
     * the flag-driven travel tiles, TBO hotels, PAN card, the server categories, then gold, UPI
     * QR, Spice Pay and Yuva. Each optional tile is added only when its preference is "Y",
     * compared case-insensitively. A missing key counts as not enabled.
     */
    public void setBBPSData() {
        try {
            // Clearing first keeps repeated calls from stacking duplicate tiles.
            bbpsArrayList.clear();
            bbpsArrayListWithMobPrepaid.clear();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // These four flag checks share one try. An exception in any of them skips the rest of
            // this group but not the groups that follow.
            try {
                String irctcVisibility = pref.getString("IRCTC_APP_VISIBILITY", "");
                if (irctcVisibility != null && irctcVisibility.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("IRCTC");
                    billCatCareTblModel.setCatDisplayName("IRCTC");
                    billCatCareTblModel.setHindiName("IRCTC");
                    billCatCareTblModel.setMarathiName("IRCTC");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewItem(false);
                    bbpsArrayList.add(billCatCareTblModel);
                }
                String hotelsVisibility = pref.getString("VERCHASKA_HOTELS_VISIBILITY", "");
                if (hotelsVisibility != null && hotelsVisibility.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Hotels");
                    billCatCareTblModel.setCatDisplayName("Hotels");
                    billCatCareTblModel.setHindiName("होटल");
                    billCatCareTblModel.setMarathiName("होटल");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewFlight(true);
                    try {
                        // The tile text has the form "flag|title". For example, "Y|Flat 10% off"
                        // marks the tile as new with the title "Flat 10% off". "N|..." or text
                        // without "|" leaves it not new. For "Y|", split drops the trailing empty
                        // part, so index 1 throws and the catch below resets the tile to not new.
                        String flight_tile_text = pref.getString("VERCHAKA_HOTEL_TILE_TEXT", "");
                        if (flight_tile_text != null && flight_tile_text.length() > 0 && flight_tile_text.contains("|")) {
                            if (flight_tile_text.split("\\|")[0].equalsIgnoreCase("Y")) {
                                billCatCareTblModel.setNewItem(true);
                                billCatCareTblModel.setTitleText(flight_tile_text.split("\\|")[1]);
                            } else {
                                billCatCareTblModel.setNewItem(false);
                            }
                        } else {
                            billCatCareTblModel.setNewItem(false);
                        }
                    } catch (Exception e) {
                        // The tile is still added after a parse failure, just without the new
                        // badge or title.
                        billCatCareTblModel.setNewItem(false);
                        Crashlytics.logException(e);
                    }
                    bbpsArrayList.add(billCatCareTblModel);
                }
                String flightsVisibility = pref.getString("VERCHASKA_FLIGHTS_VISIBILITY", "");
                if (flightsVisibility != null && flightsVisibility.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Flights");
                    billCatCareTblModel.setCatDisplayName("Flights");
                    billCatCareTblModel.setHindiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    billCatCareTblModel.setMarathiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewFlight(true);
                    try {
                        // Same "flag|title" format as the hotel tile, read from its own key.
                        String flight_tile_text = pref.getString("VERCHAKA_FLIGHT_TILE_TEXT", "");
                        if (flight_tile_text != null && flight_tile_text.length() > 0 && flight_tile_text.contains("|")) {
                            if (flight_tile_text.split("\\|")[0].equalsIgnoreCase("Y")) {
                                billCatCareTblModel.setNewItem(true);
                                billCatCareTblModel.setTitleText(flight_tile_text.split("\\|")[1]);
                            } else {
                                billCatCareTblModel.setNewItem(false);
                            }
                        } else {
                            billCatCareTblModel.setNewItem(false);
                        }
                    } catch (Exception e) {
                        billCatCareTblModel.setNewItem(false);
                        Crashlytics.logException(e);
                    }
                    bbpsArrayList.add(billCatCareTblModel);
                }
                // This flag is independent of VERCHASKA_FLIGHTS_VISIBILITY. When both are "Y", two
                // Flights tiles are added.
                String flightsVisibilityOld = pref.getString("flight_visibility", "");
                if (flightsVisibilityOld != null && flightsVisibilityOld.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Flights");
                    billCatCareTblModel.setCatDisplayName("Flights");
                    billCatCareTblModel.setHindiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    billCatCareTblModel.setMarathiName("\u0909\u0921\u093c\u093e\u0928\u0947\u0902");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewItem(false);
                    bbpsArrayList.add(billCatCareTblModel);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // This flag is independent of VERCHASKA_HOTELS_VISIBILITY. When both are "Y", two
                // Hotels tiles are added.
                String hotelsVisibilityTbo = pref.getString("TBO_HOTELS_VISIBILITY", "");
                if (hotelsVisibilityTbo != null && hotelsVisibilityTbo.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Hotels");
                    billCatCareTblModel.setCatDisplayName("Hotels");
                    billCatCareTblModel.setHindiName("होटल");
                    billCatCareTblModel.setMarathiName("होटल");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewItem(false);
                    bbpsArrayList.add(billCatCareTblModel);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String panCardVisibility = pref.getString("pancard_visibility", "");
                if (panCardVisibility != null && panCardVisibility.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Apply PAN Card");
                    billCatCareTblModel.setCatDisplayName("Apply PAN Card");
                    billCatCareTblModel.setHindiName("पैन कार्ड अप्लाई करें");
                    billCatCareTblModel.setMarathiName("पॅन कार्ड वापरा");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewItem(false);
                    bbpsArrayList.add(billCatCareTblModel);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The category JSON comes from the local database. When it is null or empty, only the
            // flag-driven tiles are built and the prepaid row keeps its current visibility.
            String categoryData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            if (categoryData != null && categoryData.length() > 0) {
                try {
                    BbpsCategoryResponse bbpsCatResponse = new Gson().fromJson(categoryData, BbpsCategoryResponse.class);
                    // The prepaid row is hidden before the loop and shown again only if a mobile
                    // prepaid category is found. If parsing fails after this line, the row stays
                    // hidden.
                    rlMobilePrepaid.setVisibility(View.GONE);
                    for (int i = 0; i < bbpsCatResponse.getCategoryMdm().size(); i++) {
                        // The parsed BillCategory objects are modified in place and the same
                        // instance is added to both lists.
                        BillCategory billCatCareTblModel = bbpsCatResponse.getCategoryMdm().get(i);
                        String catName = bbpsCatResponse.getCategoryMdm().get(i).getCatName();
                        String iconUrl = bbpsCatResponse.getCategoryMdm().get(i).getIconURL();
                        billCatCareTblModel.setCatName(catName);
                        billCatCareTblModel.setIconURL(iconUrl);
                        billCatCareTblModel.setNewItem(false);
                        // The branches are tested in order and the first match wins. The exact
                        // matches ignore case. The "Housing" through "Cable" checks are
                        // case-sensitive substring matches. The last three lower-case the name
                        // first. A category that matches nothing keeps whatever Hindi and Marathi
                        // names came in the JSON. A null category name throws here and ends the
                        // loop, so categories already added stay in the lists.
                        if (catName.equalsIgnoreCase("mobile prepaid")) {
                            billCatCareTblModel.setHindiName("मोबाइल प्रीपेड");
                            billCatCareTblModel.setMarathiName("मोबाईल प्रीपेड");
                            rlMobilePrepaid.setVisibility(View.VISIBLE);
                            // The category id and its cache flag are saved for later use. The
                            // cache flag is read back below to decide on the prepaid redirect.
                            pref.edit().putString("mobile_prepaid_cat_id", bbpsCatResponse.getCategoryMdm().get(i).getCatId()).apply();
                            // This key must match the one read when deciding whether to call
                            // getMobilePrepaidIntent.
                            pref.edit().putString("mobile_prepaid_caching_flag#$#$#$", bbpsCatResponse.getCategoryMdm().get(i).getBillerMdmCacheFlag()).apply();
                            isMobilePrepaid=true;
                        } else if (catName.equalsIgnoreCase("mobile postpaid")) {
                            billCatCareTblModel.setHindiName("मोबाइल पोस्टपेड");
                            billCatCareTblModel.setMarathiName("मोबाइल पोस्टपेड");
                        } else if (catName.equalsIgnoreCase("DTH")) {
                            billCatCareTblModel.setHindiName("डीटीएच");
                            billCatCareTblModel.setMarathiName("डीटीएच");
                        } else if (catName.equalsIgnoreCase("Electricity")) {
                            billCatCareTblModel.setHindiName("बिजली");
                            billCatCareTblModel.setMarathiName("वीज");
                        } else if (catName.equalsIgnoreCase("Gas")) {
                            billCatCareTblModel.setHindiName("गैस");
                            billCatCareTblModel.setMarathiName("गॅस");
                        } else if (catName.equalsIgnoreCase("water")) {
                            billCatCareTblModel.setHindiName("पानी");
                            billCatCareTblModel.setMarathiName("पाणी");
                        } else if (catName.equalsIgnoreCase("Landline")) {
                            billCatCareTblModel.setHindiName("लैंडलाइन");
                            billCatCareTblModel.setMarathiName("\u0932\u0901\u0921\u0932\u093e\u0907\u0928");
                        } else if (catName.equalsIgnoreCase("broadband")) {
                            billCatCareTblModel.setHindiName("ब्रॉडबैंड");
                            billCatCareTblModel.setMarathiName("\u092c\u094d\u0930\u0949\u0921\u092c\u0901\u0921");
                        } else if (catName.equalsIgnoreCase("Book a cylinder")) {
                            billCatCareTblModel.setHindiName("सिलेंडर बुक");
                            billCatCareTblModel.setMarathiName("सिलेंडर बुक");
                        } else if (catName.equalsIgnoreCase("Fastag")) {
                            billCatCareTblModel.setHindiName("फास्टैग");
                            billCatCareTblModel.setMarathiName("फास्टैग");
                        } else if (catName.equalsIgnoreCase("Loan repayment")) {
                            billCatCareTblModel.setHindiName("लोन रीपेमेंट");
                            billCatCareTblModel.setMarathiName("लोन रीपेमेंट");
                        } else if (catName.equalsIgnoreCase("Life insurance")) {
                            billCatCareTblModel.setHindiName("जीवन बीमा");
                            billCatCareTblModel.setMarathiName("जीवन बीमा");
                        } else if (catName.contains("Housing")) {
                            billCatCareTblModel.setHindiName("हाउसिंग सोसाइटी");
                            billCatCareTblModel.setMarathiName("हाउसिंग सोसाइटी");
                        } else if (catName.contains("Municipal")) {
                            billCatCareTblModel.setHindiName("मुनिसिपल टॅक्सस");
                            billCatCareTblModel.setMarathiName("मुनिसिपल टॅक्सस");
                        } else if (catName.contains("Education")) {
                            billCatCareTblModel.setHindiName("एजुकेशन फीस");
                            billCatCareTblModel.setMarathiName("एजुकेशन फीस");
                        } else if (catName.contains("Health")) {
                            billCatCareTblModel.setHindiName("स्वास्थ्य बीमा");
                            billCatCareTblModel.setMarathiName("स्वास्थ्य बीमा");
                        } else if (catName.contains("Cable")) {
                            billCatCareTblModel.setHindiName("केबल टीवी");
                            billCatCareTblModel.setMarathiName("केबल टीवी");
                        }else if (catName.toLowerCase().contains(("hospital"))){
                            billCatCareTblModel.setHindiName("अस्पताल");
                            billCatCareTblModel.setMarathiName("अस्पताल");
                        }else if (catName.toLowerCase().contains(("credit"))){
                            billCatCareTblModel.setHindiName("क्रेडिट कार्ड");
                            billCatCareTblModel.setMarathiName("क्रेडिट कार्ड");
                        }else if (catName.toLowerCase().contains(("subscription"))){
                            billCatCareTblModel.setHindiName("सब्सक्रिप्शन");
                            billCatCareTblModel.setMarathiName("सब्सक्रिप्शन");
                        }

                        bbpsArrayListWithMobPrepaid.add(billCatCareTblModel);
                        // Mobile prepaid goes only into the list that includes prepaid. It is
                        // reached through the separate prepaid row instead of the tile grid.
                        if (!catName.equalsIgnoreCase("Mobile Prepaid"))
                            bbpsArrayList.add(billCatCareTblModel);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            try {
                String digiGoldVisibility = pref.getString("digi_gold_visibility", "");
                if (digiGoldVisibility != null && digiGoldVisibility.equalsIgnoreCase("Y")) {
                    try {
                        BillCategory billCatCareTblModel = new BillCategory();
                        // The "\n" in these labels splits the tile caption over two lines. The
                        // Hindi and Marathi names keep the same break.
                        billCatCareTblModel.setCatName("Buy/Sell\nGold");
                        billCatCareTblModel.setCatDisplayName("Buy/Sell\nGold");
                        billCatCareTblModel.setHindiName("खरीद बिक्री\nसोना");
                        billCatCareTblModel.setMarathiName("खरेदी विक्री\nसोने");
                        billCatCareTblModel.setIconURL("");
                        billCatCareTblModel.setNewItem(false);
                        bbpsArrayList.add(billCatCareTblModel);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String upiQRVisibility = pref.getString("upi_visibility", "");
                if (upiQRVisibility != null && upiQRVisibility.equalsIgnoreCase("Y")) {
                    try {
                        BillCategory billCatCareTblModel = new BillCategory();
                        billCatCareTblModel.setCatName("QR Pay\nvia UPI");
                        billCatCareTblModel.setCatDisplayName("QR Pay\nvia UPI");
                        billCatCareTblModel.setHindiName("QR पेमेंट\nयूपीआई");
                        billCatCareTblModel.setMarathiName("यूपीआय द्वारे\nक्यूआर पे");
                        billCatCareTblModel.setIconURL("");
                        billCatCareTblModel.setNewItem(false);
                        bbpsArrayList.add(billCatCareTblModel);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String pspVisibility = pref.getString("UPI_P2M_VISIBILITY","");
                if (pspVisibility != null && pspVisibility.equalsIgnoreCase("Y")){
                    try {
                        BillCategory billCatCareTblModel = new BillCategory();
                        billCatCareTblModel.setCatName("Spice Pay");
                        billCatCareTblModel.setCatDisplayName("Spice Pay");
                        billCatCareTblModel.setHindiName("Spice Pay");
                        billCatCareTblModel.setMarathiName("Spice Pay");
                        billCatCareTblModel.setIconURL("");
                        billCatCareTblModel.setNewItem(false);
                        bbpsArrayList.add(billCatCareTblModel);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String yuvaVisibility = pref.getString("yuva_visibility", "");
                if (yuvaVisibility != null && yuvaVisibility.equalsIgnoreCase("Y")) {
                    BillCategory billCatCareTblModel = new BillCategory();
                    billCatCareTblModel.setCatName("Yuva Aatm Nirbhar Program");
                    billCatCareTblModel.setCatDisplayName("Yuva Aatm Nirbhar Program");
                    billCatCareTblModel.setHindiName("युवा आत्म निर्भर प्रोग्राम");
                    billCatCareTblModel.setMarathiName("युवा आत्म निर्भर प्रोग्राम");
                    billCatCareTblModel.setIconURL("");
                    billCatCareTblModel.setNewItem(false);
                    bbpsArrayList.add(billCatCareTblModel);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This runs only after a mobile prepaid category has been seen and its cache flag
            // stored as "Y". redirectMobilePrepaid is cleared before the call.
            if (isMobilePrepaid&& pref.getString("mobile_prepaid_caching_flag#$#$#$", "").equalsIgnoreCase("Y")) {
                redirectMobilePrepaid=false;
                getMobilePrepaidIntent();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // This check is outside the try, so an exception here propagates to the caller. It is
        // passed the list that includes mobile prepaid, which holds only the server categories.
        String isDynamicDashboard = pref.getString("dynamicdashboardflag", "");
        if (isDynamicDashboard.equalsIgnoreCase("Y")) {
            searchForBbpsConfirmation(bbpsArrayListWithMobPrepaid);
        }
    }

    /**
     * Shows the care-premium row when care_premium_visibility is "Y" and hides it otherwise. The
     * rep name label is set in both cases and is empty when the key is missing.
     */
    public void setCarePremiumVisibility() {
        try {
            String carePremiumVisibility = pref.getString("care_premium_visibility", "");
            if (carePremiumVisibility.equalsIgnoreCase("Y")) {
                rel_carePremium.setVisibility(View.VISIBLE);
                // relAdharakri is made visible together with care premium. The else branch does
                // not change it.
                relAdharakri.setVisibility(View.VISIBLE);
                isCarePremiumThere = true;
            }else
                rel_carePremium.setVisibility(View.GONE);
            tvCarePremium.setText(pref.getString("care_premium_rep_name", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
