/*
 * Loads the stored bill-payment category JSON from the app database and indexes it by each
 * category's display name. The map is static and reused: a call that finds no stored data, or that
 * fails, returns whatever the previous call left, which starts as an empty map.
 */
package spice.mudra.bbps;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;

public class FullCategoryBBPSOperator {

    /**
     * Shared across all calls and instances; rebuilt from scratch only when stored data exists.
     */
    private static HashMap<String, ArrayList<BillCategory>> mdmDatumHashMap = new HashMap<>();

    private Context mContext;
    private static SharedPreferences pref;

    public FullCategoryBBPSOperator(Context context) {
        mContext  = context;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static HashMap<String, ArrayList<BillCategory>> getAllContents() {
        try {
            String getBBPSCategoryData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            if (getBBPSCategoryData != null && !getBBPSCategoryData.isEmpty() && getBBPSCategoryData.length() > 0) {

                BbpsCategoryResponse bbpsCategoryResponse = new Gson().fromJson(getBBPSCategoryData, BbpsCategoryResponse.class);
                // A fresh map is assigned before the loop, so a failure partway through returns
                // the map filled so far.
                mdmDatumHashMap = new HashMap<>();
                for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                    String category = bbpsCategoryResponse.getCategoryMdm().get(i).getCatDisplayName();
                    ArrayList<BillCategory> billListTemporal = new ArrayList<>();
                    billListTemporal.add(bbpsCategoryResponse.getCategoryMdm().get(i));
                    // Each key maps to a one-element list; when two categories share a display
                    // name, the later one replaces the earlier.
                    mdmDatumHashMap.put(category, billListTemporal);
                }
            }
            return mdmDatumHashMap;
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
            return mdmDatumHashMap;
        }
    }
}
