package spice.mudra.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.campaign.InCardPromotion;
import spice.mudra.campaign.LandingBanners;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.PostTransactionBanner;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.model.FavDtl;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Builds one Popup per row of table_popup_campaign, in the order the query returns them. An
     * empty table gives an empty list. Any exception, such as a column that getColumnIndex cannot
     * find, stops the loop and is only printed. The rows read before it stay in the returned list.
     */
    public ArrayList<Popup> getCampaignPopList() {
        ArrayList<Popup> popupCampaignArray = new ArrayList<>();

        Popup features = null;
        String countQuery = "SELECT  * FROM table_popup_campaign";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int api_id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                    String subtitle = cursor.getString(cursor.getColumnIndex("table_campaign_desc"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    String buttoniTitle = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                    String displaytype = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_type"));
                    // The column names are spelled "diaplay" in the stored schema, so they must
                    // stay that way for getColumnIndex to find them.
                    String displaydate = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_date"));
                    // The flags are stored as integers and count as true only when greater than
                    // zero, so 1 gives true while 0 or -1 give false. A null column reads as 0,
                    // which gives false.
                    boolean isvisible = cursor.getInt(cursor.getColumnIndex("table_campaign_is_visible")) > 0;
                    boolean needshow = cursor.getInt(cursor.getColumnIndex("table_campaign_need_show")) > 0;
                    boolean altreadyshow = cursor.getInt(cursor.getColumnIndex("table_campaign_already_show")) > 0;
                    String origIcon = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String imageurl = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));
                    // The constructor order differs from the order the columns are read in. For
                    // example, imageurl comes before buttoniTitle, and origIcon comes after
                    // visibilityLocal. Match arguments by name when editing, not by position.
                    features = new Popup(api_id, title, apititle, subtitle, action, imageurl, buttoniTitle, displaytype, displaydate, isvisible, needshow, altreadyshow, visibility, visibilityLocal, origIcon, mServiceDetail);
                    popupCampaignArray.add(features);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return popupCampaignArray;
    }

    /**
     * Returns category_data from the last matching row, because each pass of the loop overwrites
     * the value. It returns an empty string when nothing matches or the query fails.
     */
    public String getCategoryDataByCityState(String categortyName) {

        String queryData = "";

        Cursor cursor = null;
        try {
            String selectQuery = "SELECT  * FROM bbps_category_state_city WHERE category_name =?";

            SQLiteDatabase db = this.getReadableDatabase();
            // The category is passed as a bound argument rather than joined into the SQL, so
            // quotes in the name cannot change the query.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categortyName)});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    queryData = cursor.getString(cursor.getColumnIndex("category_data"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryData;
    }


    /**
     * Returns category_data from the last row of the whole table, in whatever order SQLite yields,
     * with no filter. It returns an empty string when the table is empty or the read fails.
     */
    public String getCategoryDataByCityMain() {

        String queryData = "";

        Cursor cursor = null;
        try {
            String selectQuery = "SELECT  * FROM bbps_category_state_city";
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    queryData = cursor.getString(cursor.getColumnIndex("category_data"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryData;
    }



    /**
     * Builds one InCardPromotion per row. The database is opened outside the try, so a failure to
     * open it reaches the caller. A failure while reading rows is printed, and the partly filled
     * list is returned.
     */
    public ArrayList<InCardPromotion> getInCardPromotionCampaignData() {
        ArrayList<InCardPromotion> smsFeatures = new ArrayList<>();

        InCardPromotion features = null;
        String countQuery = "SELECT  * FROM table_promotion_campaign";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int api_id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    String bgclr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                    String origIcon = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_icon"));
                    int category = cursor.getInt(cursor.getColumnIndex("table_campaign_category"));
                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));
                    // The arguments are ordered differently from the reads. For example, category
                    // comes before icon, and visibilityLocal comes before threshold.
                    features = new InCardPromotion(api_id, title, apititle, action, category, icon, visibilityLocal, threshold, visibility, bgclr, origIcon, mServiceDetail);
                    smsFeatures.add(features);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return smsFeatures;
    }

    /**
     * Same pattern as the other campaign readers: opening the database can throw to the caller,
     * while row errors return whatever was collected so far.
     */
    public ArrayList<ScrollBanners> getScrollBannerCampaignData() {
        ArrayList<ScrollBanners> scrollBannerCampaignArray = new ArrayList<>();

        ScrollBanners features = null;
        String countQuery = "SELECT  * FROM table_scrollbanner_campaign";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int api_id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    // Here the small-banner and large-banner columns fill the constructor slots
                    // held in apititle and subtitle.
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                    String subtitle = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                    features = new ScrollBanners(api_id, title, apititle, subtitle, action, visibilityLocal, threshold, visibility, mServiceDetail);
                    scrollBannerCampaignArray.add(features);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return scrollBannerCampaignArray;
    }


    /**
     * Reads landing banners for the pre-transaction screen. Opening failures propagate, and read
     * failures return a partial list.
     */
    public ArrayList<LandingBanners> getPreTransCampaignData() {
        ArrayList<LandingBanners> landingBannersCampaignArr = new ArrayList<>();

        LandingBanners features = null;
        String countQuery = "SELECT  * FROM table_landing_banners_campaigns";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int api_id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    String bannertext = cursor.getString(cursor.getColumnIndex("table_campaign_banner_text"));
                    String buttontext = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                    String buttoncolor = cursor.getString(cursor.getColumnIndex("table_campaign_button_clr"));
                    String backgroundColor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                    String textColor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                    String largebanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));
                    // Check the argument order against the LandingBanners constructor. For
                    // example, visibility comes before the text fields, and largebanner is in the
                    // fourth slot.
                    features = new LandingBanners(api_id, title, apititle, largebanner, action, visibility, bannertext, buttontext, visibilityLocal, backgroundColor, textColor, threshold, buttoncolor, mServiceDetail);
                    landingBannersCampaignArr.add(features);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return landingBannersCampaignArr;
    }

    /**
     * Reads post-transaction banners. Opening failures propagate, and read failures return a
     * partial list.
     */
    public ArrayList<PostTransactionBanner> getPostTransCampaignData() {
        ArrayList<PostTransactionBanner> postTranscationArr = new ArrayList<>();

        PostTransactionBanner features = null;
        String countQuery = "SELECT  * FROM table_transaction_banner_campaigns";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int api_id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                    String subtitle = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                    // Here visibility comes before threshold, and visibilityLocal is last but one.
                    // This order is unlike ScrollBanners, even though the columns read are the
                    // same.
                    features = new PostTransactionBanner(api_id, title, apititle, subtitle, action, visibility, threshold, visibilityLocal, mServiceDetail);
                    postTranscationArr.add(features);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return postTranscationArr;
    }






    /**
     * Returns every notification as a map keyed by column name, newest id first. Each row gets its
     * own map, so no entries are shared between list items.
     */
    public ArrayList<HashMap<String, String>> getNotifications() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        String selectAllNotification = "SELECT  * FROM notifications order by id DESC ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectAllNotification, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // A fresh map is needed on each pass. Reusing one would make every list entry
                    // point to the same last row.
                    map = new HashMap<String, String>();

                    String not_id = cursor.getString(cursor.getColumnIndex("not_id"));
                    // id is read as an integer and turned into text, so a null id becomes "0"
                    // rather than null.
                    String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    String message = cursor.getString(cursor.getColumnIndex("message"));
                    String long_desc = cursor.getString(cursor.getColumnIndex("long_desc"));
                    String short_desc = cursor.getString(cursor.getColumnIndex("short_desc"));
                    String time_stamp = cursor.getString(cursor.getColumnIndex("time_stamp"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                    String notiType = cursor.getString(cursor.getColumnIndex("notiType"));
                    String flag = cursor.getString(cursor.getColumnIndex("flag"));

                    map.put("not_id", not_id);
                    map.put("id", id);
                    map.put("message", message);
                    map.put("long_desc", long_desc);
                    map.put("short_desc", short_desc);
                    map.put("time_stamp", time_stamp);
                    map.put("type", type);
                    map.put("title", title);
                    map.put("url", url);
                    map.put("package_name", packageName);
                    map.put("notiType", notiType);
                    map.put("flag", flag);

                    userList.add(map);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userList;
    }



    /**
     * Returns only notifications whose flag column holds the text 'false', in storage order. This
     * method has no catch block, so a query or read error reaches the caller after the cursor is
     * closed.
     */
    public ArrayList<HashMap<String, String>> getNotificationsWithFalse() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        String selectAllNotification = "SELECT  * FROM notifications WHERE flag='false'";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectAllNotification, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    map = new HashMap<String, String>();
                    String not_id = cursor.getString(cursor.getColumnIndex("not_id"));
                    String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    String message = cursor.getString(cursor.getColumnIndex("message"));
                    String long_desc = cursor.getString(cursor.getColumnIndex("long_desc"));
                    String short_desc = cursor.getString(cursor.getColumnIndex("short_desc"));
                    String time_stamp = cursor.getString(cursor.getColumnIndex("time_stamp"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                    String notiType = cursor.getString(cursor.getColumnIndex("notiType"));
                    String flag = cursor.getString(cursor.getColumnIndex("flag"));

                    map.put("not_id", not_id);
                    map.put("id", id);
                    map.put("message", message);
                    map.put("long_desc", long_desc);
                    map.put("short_desc", short_desc);
                    map.put("time_stamp", time_stamp);
                    map.put("type", type);
                    map.put("title", title);
                    map.put("url", url);
                    map.put("package_name", packageName);
                    map.put("notiType", notiType);
                    map.put("flag", flag);

                    userList.add(map);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userList;
    }

    /**
     * Counts the rows with flag='false' using the cursor's row count. It returns 0 when there are
     * none or when the query fails.
     */
    public int getNotificationsWithFalseCount() {
        int count = 0;

        String selectAllNotification = "SELECT  * FROM notifications WHERE flag='false'";

        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectAllNotification, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Returns at most 50 notifications of type OFFERS, newest id first. Any older offers are left
     * out.
     */
    public ArrayList<HashMap<String, String>> getOfferNotification() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        String selectOfferNotification = "SELECT  * FROM notifications WHERE notiType='OFFERS' order by id DESC LIMIT 50";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectOfferNotification, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    map = new HashMap<String, String>();

                    String not_id = cursor.getString(cursor.getColumnIndex("not_id"));
                    String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    String message = cursor.getString(cursor.getColumnIndex("message"));
                    String long_desc = cursor.getString(cursor.getColumnIndex("long_desc"));
                    String short_desc = cursor.getString(cursor.getColumnIndex("short_desc"));
                    String time_stamp = cursor.getString(cursor.getColumnIndex("time_stamp"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                    String notiType = cursor.getString(cursor.getColumnIndex("notiType"));
                    String flag = cursor.getString(cursor.getColumnIndex("flag"));

                    map.put("not_id", not_id);
                    map.put("id", id);
                    map.put("message", message);
                    map.put("long_desc", long_desc);
                    map.put("short_desc", short_desc);
                    map.put("time_stamp", time_stamp);
                    map.put("type", type);
                    map.put("title", title);
                    map.put("url", url);
                    map.put("package_name", packageName);
                    map.put("notiType", notiType);
                    map.put("flag", flag);

                    userList.add(map);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userList;
    }




    /**
     * Returns the first column of every row in t_city_names. A new cursor starts before the first
     * row, so moveToNext alone visits every row, and an empty table gives an empty list.
     */
    public List<String> getCityNameList() {
        List<String> list = new ArrayList<>();
        // Select All Query
        String selectQuery = "select * from t_city_names";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0)); // it means 1st column
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public ArrayList<SubDivisionDatum> getDistributorsOnState(String stateName, String categorytype, String billerID) {
        ArrayList<SubDivisionDatum> arrDistributors = new ArrayList<>();

        return arrDistributors;
    }

    /**
     * Collects the distinct district names for a state. Each row holds a comma-separated list, and
     * the names keep the order in which they were first seen.
     */
    public ArrayList<String> getDistrictOnState(String state) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        String selectQuery = "select * from bbps_mapping_table where stateName =?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(state)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String districtValue = cursor.getString(cursor.getColumnIndex("districtValue"));
                try {
                    // Parts are not trimmed, so "A, B" yields "A" and " B". Text that differs only
                    // by spaces counts as a different name. A null districtValue throws here, and
                    // that row is skipped.
                    String parts[] = districtValue.split(",");
                    for (int i = 0; i < parts.length; i++) {
                        String string = parts[i];
                        String district_name = string;
                        // contains scans the whole list, so the cost grows with the square of the
                        // number of districts.
                        if (!stringArrayList.contains(district_name))
                            stringArrayList.add(district_name);
                    }
                } catch (Exception e) {
                    // A failure is logged and affects only this row, and the remaining rows are
                    // still read.
                    Crashlytics.logException(e);
                }
            }
        }
        return stringArrayList;
    }

    /**
     * Looks up a saved sender by mobile number. It returns null when there is no match. If several
     * rows match, the last one read wins, since each pass replaces favDtl.
     */
    public FavDtl getSenderAddedById(String senderMobile) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM sender_table WHERE sender_mobile =?";
        FavDtl favDtl = null;
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(senderMobile)});
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    favDtl = new FavDtl();
                    // Columns are read by position: 1 is the mobile and 2 is the name. Reordering
                    // the table's columns would swap or break these fields.
                    favDtl.setSenderMobile(cursor.getString(1));
                    favDtl.setSenderName(cursor.getString(2));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return favDtl;
    }

    /**
     * Returns all saved senders in storage order, reading the mobile and name by column position 1
     * and 2.
     */
    public List<FavDtl> getSenderAddedList() {
        List<FavDtl> list = new ArrayList<>();
        String selectQuery = "select * from sender_table";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    FavDtl favDtl = new FavDtl();
                    // skip rows without a sender mobile
                    if (cursor.getString(1) != null && cursor.getString(1).length() > 0) {
                        favDtl.setSenderMobile(cursor.getString(1));
                        favDtl.setSenderName(cursor.getString(2));
                        list.add(favDtl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
