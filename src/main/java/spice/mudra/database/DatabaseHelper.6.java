package spice.mudra.database;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import spice.mudra.campaign.Tile;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.yblmodels.YBLSenderSearchModel;

/**
 * DatabaseHelper is a class to perform CRUD operations on SQL database
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private Context mycontext;
    
    /**
     * Reads every row of table_tile_campaign into Tile objects in table order. Returns an empty
     * list, never null, when the table is empty or the query fails.
     */
    public List<Tile> getTileCampaign() {
        Cursor cursor = null;
        List<Tile> campaignSubList = new ArrayList<Tile>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT  * FROM table_tile_campaign", null);
            if (cursor != null && cursor.moveToFirst()) {
                Tile campaign = null;
                do {
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws;
                    // the catch below then ends the loop, so rows built before the failure are
                    // still returned.
                    int campid = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                    String campaign_name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                    String campaign_badge = cursor.getString(cursor.getColumnIndex("table_campaign_badge"));
                    int campaign_is_animation = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_enable"));
                    String campaign_information = cursor.getString(cursor.getColumnIndex("table_campaign_tooltip"));
                    int campaign_information_visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_tooltip_visibility"));
                    int campaign_is_service_visible = cursor.getInt(cursor.getColumnIndex("table_campaign_beaicon_visibility"));
                    String campaign_service_icon = cursor.getString(cursor.getColumnIndex("table_campaign_beaicon_color"));
                    String campaign_icon = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                    String service_name = cursor.getString(cursor.getColumnIndex("table_campaign_service_name"));
                    String campaign_bg_text_clr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                    // The value read from table_campaign_bg_text_clr goes into campaign_bg_clr,
                    // and table_campaign_bg_clr goes into campaign_bg_text_clr; the Tile
                    // constructor receives them in that crossed order, so swapping either side
                    // alone changes which color each Tile field gets.
                    String campaign_bg_clr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));

                    int appCode = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int campaign_visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int campaign_visibility_local = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

                    // Argument order must match the Tile constructor exactly: visibility_local
                    // comes before visibility, and the threshold value (appCode) sits between icon
                    // and service name.
                    campaign = new Tile(campid,campaign_name,campaign_badge,campaign_visibility_local,campaign_visibility,
                            campaign_is_animation,
                            campaign_information,campaign_information_visibility,campaign_is_service_visible,campaign_service_icon,
                            campaign_icon,appCode,service_name,campaign_bg_text_clr,campaign_bg_clr
                    );
                    campaignSubList.add(campaign);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return campaignSubList;
    }

    /**
     * Returns at most the 50 newest transaction notifications, newest first by id, one map per row
     * keyed by column name. Returns an empty list when there are none or the read fails.
     */
    public ArrayList<HashMap<String, String>> getTransNotifications() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The query runs outside the try block, so a failure to open the database or run the query
        // reaches the caller instead of giving an empty list.
        Cursor cursor = db.rawQuery("SELECT  * FROM notifications_trans order by id DESC " + " LIMIT 50", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    user = new HashMap<>();
                    user.put("not_id", cursor.getString(cursor.getColumnIndex("not_id")));
                    // The integer id is stored as a string, so all values in the map have the same
                    // type for callers.
                    user.put("id", String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
                    user.put("message", cursor.getString(cursor.getColumnIndex("message")));
                    user.put("bitmap_url", cursor.getString(cursor.getColumnIndex("bitmap_url")));
                    user.put("leftHeader1", cursor.getString(cursor.getColumnIndex("leftHeader1")));
                    user.put("time_stamp", cursor.getString(cursor.getColumnIndex("time_stamp")));
                    user.put("rightHeader1", cursor.getString(cursor.getColumnIndex("rightHeader1")));
                    user.put("title", cursor.getString(cursor.getColumnIndex("title")));
                    user.put("rightHeader2", cursor.getString(cursor.getColumnIndex("rightHeader2")));
                    user.put("leftHeader2", cursor.getString(cursor.getColumnIndex("leftHeader2")));
                    user.put("transactionStatus", cursor.getString(cursor.getColumnIndex("transactionStatus")));
                    user.put("transactionType", cursor.getString(cursor.getColumnIndex("transactionType")));
                    user.put("header", cursor.getString(cursor.getColumnIndex("header")));
                    user.put("body", cursor.getString(cursor.getColumnIndex("body")));
                    user.put("footer", cursor.getString(cursor.getColumnIndex("footer")));
                    user.put("isClickable", cursor.getString(cursor.getColumnIndex("isClickable")));
                    user.put("icon", cursor.getString(cursor.getColumnIndex("icon")));
                    user.put("product", cursor.getString(cursor.getColumnIndex("product")));
                    user.put("helpSection", cursor.getString(cursor.getColumnIndex("helpSection")));
                    user.put("notiType", cursor.getString(cursor.getColumnIndex("notiType")));
                    user.put("remarks", cursor.getString(cursor.getColumnIndex("remarks")));
                    user.put("copyOrNot", cursor.getString(cursor.getColumnIndex("copyOrNot")));
                    user.put("remittanceId", cursor.getString(cursor.getColumnIndex("remittanceId")));
                    // The transactionId column exists in the table but is not copied into the map.
                    user.put("spiceRefid", cursor.getString(cursor.getColumnIndex("spiceRefid")));
                    user.put("flag", cursor.getString(cursor.getColumnIndex("flag")));
                    userList.add(user);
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
     * Returns one map per unread row (flag stored as the text 'false'), each holding only the
     * flag, capped at 50 rows. Only the list size tells the caller anything.
     */
    public ArrayList<HashMap<String, String>> getTransNotificationsWithFalse() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The flag is compared as text, so rows whose flag holds another value or NULL are not
        // counted as unread.
        Cursor cursor = db.rawQuery("SELECT  flag FROM notifications_trans WHERE flag='false' LIMIT 50", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    user = new HashMap<>();
                    user.put("flag", cursor.getString(cursor.getColumnIndex("flag")));
                    userList.add(user);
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
     * Counts unread transaction notifications without building maps. Because of LIMIT 50 the
     * result is never above 50. Example: 73 unread rows give 50. Any failure gives 0.
     */
    public int getTransNotificationsWithFalseCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT  flag FROM notifications_trans WHERE flag='false' LIMIT 50", null);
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
     * Returns at most the 50 newest rows of the notifications table whose notiType is exactly
     * 'UPDATES', newest first by id.
     */
    public ArrayList<HashMap<String, String>> getUpdateNotification() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM notifications WHERE notiType='UPDATES' order by id DESC LIMIT 50", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    user = new HashMap<>();
                    user.put("not_id", cursor.getString(cursor.getColumnIndex("not_id")));
                    user.put("id", String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
                    user.put("message", cursor.getString(cursor.getColumnIndex("message")));
                    user.put("long_desc", cursor.getString(cursor.getColumnIndex("long_desc")));
                    user.put("short_desc", cursor.getString(cursor.getColumnIndex("short_desc")));

                    user.put("time_stamp", cursor.getString(cursor.getColumnIndex("time_stamp")));
                    user.put("type", cursor.getString(cursor.getColumnIndex("type")));
                    user.put("title", cursor.getString(cursor.getColumnIndex("title")));
                    user.put("url", cursor.getString(cursor.getColumnIndex("url")));
                    user.put("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
                    user.put("notiType", cursor.getString(cursor.getColumnIndex("notiType")));
                    user.put("flag", cursor.getString(cursor.getColumnIndex("flag")));
                    userList.add(user);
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
     * Adds a sender row from a mobile number and a name. Returns the new row id, or -1 if the
     * insert fails. Duplicates are not checked, so the same sender can be stored more than once.
     */
    public long insertRblSenderDetails(String sender_mobile, String sender_name) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("sender_mobile", sender_mobile);
        values.put("sender_name", sender_name);

        // Inserting Row
        return db.insert("sender_table", null, values);
    }

    /**
     * Stores one sender row. The source of mobile and name depends on both flags: ybl with
     * validate == 1 parses JSON whose model is chosen by the "yes_or_rkb" preference, ybl with any
     * other validate expects "mobile|name" text, and a false ybl parses JSON as a login response
     * (validate == 1) or as a registration (anything else).
     */
    public long insertSenderDetails(String value,int validate,boolean ybl) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        SenderLoginResponse senderLoginResponse;
        SenderRegistration senderRegistration;

        if (ybl) {
            // Reads from the context field, so that field must be set before this branch runs.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mycontext);
            boolean selectRbl = sharedPreferences.getBoolean("yes_or_rkb", false);
            YBLSenderSearchModel yblSenderSearchModel;
            RBKYBLSenderSearchModel rbkyblSenderSearchModel;
            if (validate == 1) {
                if (selectRbl) {
                    Gson gson = new Gson();
                    rbkyblSenderSearchModel = gson.fromJson(value, RBKYBLSenderSearchModel.class);

                    values.put("sender_mobile", rbkyblSenderSearchModel.getPayload().getSenderMobile());
                    values.put("sender_name", rbkyblSenderSearchModel.getPayload().getSn());
                } else {
                    Gson gson = new Gson();
                    yblSenderSearchModel = gson.fromJson(value, YBLSenderSearchModel.class);

                    values.put("sender_mobile", yblSenderSearchModel.getPayload().getSenderDetails().getSenderMobile());
                    values.put("sender_name", yblSenderSearchModel.getPayload().getSenderDetails().getSenderName());
                }
            } else {
                // Input without '|' puts nothing into values, so the insert below adds a row with
                // both columns NULL, or fails if the platform refuses an empty value set.
                if (value.contains("|")) {
                    // split takes a regex, so the pipe must be escaped. "98xxxxxx12|Name" gives
                    // mobile at index 0 and name at index 1. A value with nothing after the pipe,
                    // such as "98xxxxxx12|", splits into one element, and reading index 1 then
                    // throws.
                    String[] split = value.split("\\|");

                    values.put("sender_mobile", split[0]);
                    values.put("sender_name", split[1]);
                }
            }
        } else {
            if (validate == 1) {
                Gson gson2 = new Gson();
                // If fromJson yields null or the payload is missing, the getter calls below throw;
                // this method has no catch, so the exception reaches the caller.
                senderLoginResponse = gson2.fromJson(value, SenderLoginResponse.class);

                values.put("sender_mobile", senderLoginResponse.getPayload().getSenderMobile());
                values.put("sender_name", senderLoginResponse.getPayload().getSenderName());
            } else {
                Gson gson2 = new Gson();
                senderRegistration = gson2.fromJson(value, SenderRegistration.class);

                values.put("sender_mobile", senderRegistration.getPayload().getSenderMobile());
                values.put("sender_name", senderRegistration.getPayload().getSenderName());
            }
        }
        return db.insert("sender_table", null, values);
    }

    /**
     * True when table_main_campaigns has at least one row with this campaign id. A query error is
     * treated as "not present".
     */
    public boolean isCampaignIdExist(int campaignId) {
        Cursor cursor = null;
        boolean campExist = false;
        SQLiteDatabase database = this.getReadableDatabase();
        // The integer id is written into the SQL as a quoted literal; SQLite's type affinity still
        // matches it against the INTEGER column.
        String camp_exist = "SELECT  * FROM table_main_campaigns WHERE table_campaign_id ='" + campaignId + "'";

        try {
            cursor = database.rawQuery(camp_exist, null);
            if (cursor != null && cursor.getCount() > 0) {
                campExist = true;
            } else campExist = false;

        } catch (Exception e) {
            campExist = false;
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return campExist;
    }
    
    /**
     * Runs once, when the database file is first created. Each of the early tables has its own try
     * block, so one failed CREATE is logged and the rest are still created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE notifications(id INTEGER PRIMARY KEY AUTOINCREMENT,not_id TEXT," +
                    "message TEXT,long_desc TEXT,short_desc TEXT,flag TEXT," +
                    "time_stamp TEXT,type TEXT,title TEXT,url TEXT,notiType TEXT,package_name TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The column order here does not matter to readers; getTransNotifications looks
            // columns up by name.
            db.execSQL("CREATE TABLE notifications_trans(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "not_id TEXT," +
                    "title TEXT," +
                    "message TEXT," +
                    "bitmap_url TEXT," +
                    "leftHeader1 TEXT," +
                    "transactionId TEXT," +
                    "leftHeader2 TEXT," +
                    "rightHeader1 TEXT," +
                    "rightHeader2 TEXT," +
                    "transactionType TEXT," +
                    "transactionStatus TEXT," +
                    "header TEXT," +
                    "body TEXT ," +
                    "footer TEXT," +
                    "isClickable TEXT ," +
                    "icon TEXT ," +
                    "product TEXT ," +
                    "helpSection TEXT ," +
                    "notiType TEXT ," +
                    "remarks TEXT " + "\t," +
                    "copyOrNot TEXT ," +
                    "remittanceId TEXT " + " ," +
                    "time_stamp TEXT," +
                    "flag TEXT," +
                    "spiceRefid TEXT);");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE bbps_data(id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT," +
                    "category_data TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            db.execSQL("CREATE TABLE bbps_category_new(id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT," +
                    "category_data TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE bbps_category_new_biller(id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT," +
                    "category_data TEXT,category_data_type_city TEXT,category_data_type TEXT);");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE bbps_title(id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT," +
                    "category_image TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE bbps_category_state_city(id INTEGER PRIMARY KEY AUTOINCREMENT,category_name TEXT," +
                    "category_data TEXT);");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE amount(id INTEGER PRIMARY KEY AUTOINCREMENT,amount_entered TEXT," +
                    "bene_id TEXT," +
                    "sender_id TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE notification_aws(id INTEGER PRIMARY KEY AUTOINCREMENT,not_id TEXT," +
                    "message TEXT,long_desc TEXT,short_desc TEXT,flag TEXT," +
                    "time_stamp TEXT,type TEXT,title TEXT,url TEXT,package_name TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE sender_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "sender_mobile TEXT," +
                    "sender_name TEXT " +
                    ");");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE aeps_bank_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "aeps_bank_srno TEXT," +
                    "aeps_bank_name TEXT," +
                    "aeps_bank_iin TEXT," +
                    "aeps_bank_acquireid TEXT," +
                    "aeps_bank_code TEXT," +
                    "aeps_bank_logo TEXT," +
                    "aeps_bank_isenabled TEXT," +
                    "aeps_bank_nick_name TEXT " +
                    ");");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            db.execSQL("CREATE TABLE bbps_mapping_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "stateName TEXT," +
                    "districtValue TEXT " +
                    ");");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The campaign tables share one try block. If one CREATE fails, every later campaign
            // table is skipped, so table_main_campaigns, used by isCampaignIdExist, would then be
            // missing.
            db.execSQL("CREATE TABLE table_splash_data_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_image TEXT," +
                    "table_campaign_timer INTEGER," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER);");

            db.execSQL("CREATE TABLE table_stripe_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_anim_count INTEGER," +
                    "table_campaign_anim_enable INTEGER," +
                    "table_campaign_title TEXT," +
                    "table_campaign_sub_title TEXT," +
                    "table_campaign_banner_text TEXT," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_icon TEXT," +
                    "table_campaign_bg_text_clr TEXT," +
                    "table_campaign_bg_clr TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT);");


            db.execSQL("CREATE TABLE table_scrollbanner_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_small_banner TEXT," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT);");
            
            // The column names here must stay identical to the names read in getTileCampaign,
            // since every read there looks columns up by name.
            db.execSQL("CREATE TABLE table_tile_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_badge TEXT," +
                    "table_campaign_anim_enable INTEGER," +
                    "table_campaign_tooltip TEXT," +
                    "table_campaign_tooltip_visibility INTEGER," +
                    "table_campaign_beaicon_visibility INTEGER," +
                    "table_campaign_beaicon_color TEXT," +
                    "table_campaign_image TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_service_name TEXT," +
                    "table_campaign_bg_text_clr TEXT," +
                    "table_campaign_bg_clr TEXT," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER);");

            db.execSQL("CREATE TABLE table_popup_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_title TEXT," +
                    "table_campaign_desc TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_image TEXT," +
                    "table_campaign_button_text TEXT," +
                    "table_campaign_diaplay_type TEXT," +
                    "table_campaign_diaplay_date TEXT," +
                    "table_campaign_is_visible BOOLEAN," +
                    "table_campaign_need_show BOOLEAN," +
                    "table_campaign_already_show BOOLEAN," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT);");

            db.execSQL("CREATE TABLE table_promotion_campaign(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_title TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_category INTEGER," +
                    "table_campaign_icon TEXT," +
                    "table_campaign_bg_clr TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT" +
                    ");");
            db.execSQL("CREATE TABLE table_main_campaigns(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT);");
            db.execSQL("CREATE TABLE table_landing_banners_campaigns(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_small_banner TEXT," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_banner_text TEXT," +
                    "table_campaign_button_text TEXT," +
                    "table_campaign_bg_clr TEXT," +
                    "table_campaign_bg_text_clr TEXT," +
                    "table_campaign_button_clr TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT);");
            db.execSQL("CREATE TABLE table_transaction_banner_campaigns(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "table_campaign_type TEXT," +
                    "table_campaign_id INTEGER," +
                    "table_campaign_name TEXT," +
                    "table_campaign_small_banner TEXT," +
                    "table_campaign_large_banner TEXT," +
                    "table_campaign_action TEXT," +
                    "table_campaign_threshold INTEGER," +
                    "table_campaign_visibility INTEGER," +
                    "table_campaign_visibility_local INTEGER," +
                    "table_campaign_service_detail TEXT);");
        } catch (SQLException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
    
}
