package spice.mudra.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import spice.mudra.campaign.Splash;
import spice.mudra.campaign.Stripes;
import spice.mudra.campaign.Tile;

/**
 * Wraps the app's SQLite file and holds the campaign, BBPS, AEPS, notification and amount tables.
 * Every method opens the database through the helper.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * This handle is separate from the helper's own connection, so close() closes both.
     */
    public SQLiteDatabase myDataBase;

    //Splash Data
    public long addSplashCampaignData(@Nullable String campaignType, @NotNull ArrayList<Splash> categoryAL) {
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // One ContentValues object is reused for every row. The campaign type is put once and
            // carries into each insert, and the other columns are overwritten on each pass.
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Splash categoryModel : categoryAL) {
                cv.put("table_campaign_id", categoryModel.getCampaignId());
                cv.put("table_campaign_name", categoryModel.getCampaignName());
                cv.put("table_campaign_timer", categoryModel.getTimer());
                cv.put("table_campaign_visibility", categoryModel.getVisibility_no());
                cv.put("table_campaign_visibility_local", categoryModel.getVisibilityNoLocal());
                cv.put("table_campaign_image", categoryModel.getImageUrl());

                // Each pass overwrites insertedInd, so only the last row's result is returned.
                insertedInd = db.insert("table_splash_data_campaign", null, cv);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return insertedInd;
    }
    //Splash Data

    //Strip Data
    public long addStripeCampaignData(@Nullable String campaignType, @NotNull ArrayList<Stripes> categoryAL, @Nullable Stripes trueStripe) {
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Stripes stripes : categoryAL) {
                // A failure while matching against trueStripe is only printed, so that entry is
                // still inserted unchanged.
                try {
                    // Objects.equals allows either campaign id to be null; two nulls count as a
                    // match.
                    if (trueStripe != null && Objects.equals(trueStripe.getCampaignId(), stripes.getCampaignId())) {
                        stripes.setVisibilityNoLocal(0);
                        stripes.setThresholdCompleted(1);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                cv.put("table_campaign_id", stripes.getCampaignId());
                cv.put("table_campaign_name", stripes.getCampaignName());
                cv.put("table_campaign_anim_count", stripes.getAnimCount());
                cv.put("table_campaign_anim_enable", stripes.getDsAnimEnable());
                cv.put("table_campaign_title", stripes.getStripeTitle());
                cv.put("table_campaign_sub_title", stripes.getSubTitle());
                // This must be written after the trueStripe adjustment above, or the stored
                // threshold will not reflect the match.
                cv.put("table_campaign_threshold", stripes.isThresholdCompleted());
                cv.put("table_campaign_banner_text", stripes.getBannerText());
                cv.put("table_campaign_large_banner", stripes.getLargeBanner());
                cv.put("table_campaign_action", stripes.getAction());
                cv.put("table_campaign_icon", stripes.getIcon());
                cv.put("table_campaign_bg_text_clr", stripes.getBadgeTxtColor());
                cv.put("table_campaign_bg_clr", stripes.getBadgeBgColor());

                cv.put("table_campaign_visibility", stripes.getVisibilityNo());
                cv.put("table_campaign_visibility_local", stripes.getVisibilityNoLocal());

                cv.put("table_campaign_service_detail", stripes.getServiceDetails());

                // As in the splash insert, only the last row's id, 0 for an empty list, or -1 for
                // a failed last insert is returned.
                insertedInd = db.insert("table_stripe_campaign", null, cv);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return insertedInd;
    }
    //Strip Data

    //Tile Data
    public long addTileCampaignData(@Nullable String campaignType, @NotNull ArrayList<Tile> categoryAL) {
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Tile tileModel : categoryAL) {
                cv.put("table_campaign_id", tileModel.getCampaignId());
                cv.put("table_campaign_name", tileModel.getCampaignName());
                cv.put("table_campaign_badge", tileModel.getBadge());
                cv.put("table_campaign_anim_enable", tileModel.isAnim());
                cv.put("table_campaign_tooltip", tileModel.getTooltip());

                cv.put("table_campaign_tooltip_visibility", tileModel.getTooltipVisiblity());

                cv.put("table_campaign_beaicon_visibility", tileModel.getBeaconVisiblity());

                cv.put("table_campaign_beaicon_color", tileModel.getBeaconColor());
                cv.put("table_campaign_image", tileModel.getTileUrl());
                cv.put("table_campaign_threshold", tileModel.isThresholdCompleted());
                cv.put("table_campaign_service_name", tileModel.getServiceName());
                cv.put("table_campaign_bg_clr", tileModel.getBadgeBgColor());
                cv.put("table_campaign_bg_text_clr", tileModel.getBadgeTxtColor());

                cv.put("table_campaign_visibility", tileModel.getVisibilityNo());
                cv.put("table_campaign_visibility_local", tileModel.getVisibilityNoLocal());

                insertedInd = db.insert("table_tile_campaign", null, cv);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return insertedInd;
    }
    //Tile Data

    public String getBBPSCategoryData() {
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_category_new";


        // The query runs outside the try, so a failure to open or query the database reaches the
        // caller. Only errors while reading rows are caught.
        Cursor c = this.getReadableDatabase().rawQuery(BBPSQuery, null);

        try {
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        data = c.getString(c.getColumnIndex("category_data"));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return data;
    }

    /**
     * Returns the category_data of the last matching row, or "" when none match or the query
     * fails. A null category is bound as the text "null" by String.valueOf.
     */
    public String getBBPSData(String category) {
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_data WHERE category_name =?";


        Cursor c = null;
        try {
            c = this.getReadableDatabase().rawQuery(BBPSQuery, new String[]{String.valueOf(category)});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        data = c.getString(c.getColumnIndex("category_data"));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return data;
    }

    @SuppressLint("Range")
    public String getBBPSCategoryDataBiller(String isCityRequired,String city,  String state, String category) {
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_category_new_biller WHERE category_data_type =? and category_name =?";
        // String.valueOf turns a null state or category into the text "null", so the bind never
        // receives null.
        String[] queryArgs = new String[]{String.valueOf(state), String.valueOf(category)};

        if(isCityRequired.equals("2")){
            BBPSQuery = "SELECT  * FROM bbps_category_new_biller WHERE category_data_type =? and category_data_type_city =? and category_name =?";
            queryArgs = new String[]{String.valueOf(state), String.valueOf(city), String.valueOf(category)};
        }


        // As in getBBPSCategoryData, a query failure here is not caught.
        Cursor c = this.getReadableDatabase().rawQuery(BBPSQuery, queryArgs);
        try {
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        data = c.getString(c.getColumnIndex("category_data"));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return data;
    }

    /**
     * Code "0" empties all nine campaign tables with execSQL and leaves tableName empty, so the
     * single delete below is skipped. Codes "1" to "9" empty one table each. Any other code does
     * nothing.
     */
    public void deleteCampaignTable(String tableType){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String tableName = "";

            switch (tableType){
                case "0":
                    db.execSQL("delete from table_splash_data_campaign");
                    db.execSQL("delete from table_stripe_campaign");
                    db.execSQL("delete from table_scrollbanner_campaign");
                    db.execSQL("delete from table_tile_campaign");
                    db.execSQL("delete from table_popup_campaign");
                    db.execSQL("delete from table_promotion_campaign");
                    db.execSQL("delete from table_main_campaigns");
                    db.execSQL("delete from table_landing_banners_campaigns");
                    db.execSQL("delete from table_transaction_banner_campaigns");
                    break;
                case "1":
                    tableName = "table_splash_data_campaign";
                    break;
                case "2":
                    tableName = "table_stripe_campaign";
                    break;
                case "3":
                    tableName = "table_scrollbanner_campaign";
                    break;
                case "4":
                    tableName = "table_tile_campaign";
                    break;
                case "5":
                    tableName = "table_popup_campaign";
                    break;
                case "6":
                    tableName = "table_promotion_campaign";
                    break;
                case "7":
                    tableName = "table_main_campaigns";
                    break;
                case "8":
                    tableName = "table_landing_banners_campaigns";
                    break;
                case "9":
                    tableName = "table_transaction_banner_campaigns";
                    break;
            }

            // An empty tableName means either code "0", already handled, or an unknown code.
            if(!tableName.equals("")){
                db.delete(tableName, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "1" to "9" codes as deleteCampaignTable, but there is no "0" case here.
     * Returns the number of rows removed, which is 0 for an unknown code or after an error.
     */
    public int deleteCampaignData(String tableType, int campId){
        int numberOfRowAffected = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String tableName = "";

            switch (tableType){
                case "1":
                    tableName = "table_splash_data_campaign";
                    break;
                case "2":
                    tableName = "table_stripe_campaign";
                    break;
                case "3":
                    tableName = "table_scrollbanner_campaign";
                    break;
                case "4":
                    tableName = "table_tile_campaign";
                    break;
                case "5":
                    tableName = "table_popup_campaign";
                    break;
                case "6":
                    tableName = "table_promotion_campaign";
                    break;
                case "7":
                    tableName = "table_main_campaigns";
                    break;
                case "8":
                    tableName = "table_landing_banners_campaigns";
                    break;
                case "9":
                    tableName = "table_transaction_banner_campaigns";
                    break;
            }

            if(!tableName.equals("")){
                numberOfRowAffected = db.delete(tableName, "table_campaign_id =?", new String[]{String.valueOf(campId)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return numberOfRowAffected;
    }

    /**
     * Removes the campaign id from all nine campaign tables. Only SQLException is caught, so the
     * deletes before a failing table stay done.
     */
    public void deleteCampFromTable(int campId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            db.delete("table_splash_data_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_stripe_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_scrollbanner_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_tile_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_popup_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_promotion_campaign", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_main_campaigns", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_landing_banners_campaigns", "table_campaign_id =?", new String[]{String.valueOf(campId)});
            db.delete("table_transaction_banner_campaigns", "table_campaign_id =?", new String[]{String.valueOf(campId)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties sender_table; the table itself is kept. Errors are not caught.
     */
    public void dropSenderTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from sender_table");
    }

    /**
     * Takes the first column of each t_bank_name row, in the order the query returns them. Returns
     * an empty list if the table is empty or the read fails.
     */
    public List<String> getBankNameList() {
        List<String> list = new ArrayList<>();

        String selectQuery = "select * from t_bank_name ";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bankName;
                    bankName = cursor.getString(0);
                    list.add(bankName);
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

    /**
     * Looks up a logo by bank name and returns the last match's aeps_bank_logo, or "" if nothing
     * matches.
     */
    public String getAEPSBankLogo(String bankLogo) {
        String data = "";
        String AEPSQuery = "SELECT  * FROM aeps_bank_table WHERE aeps_bank_name =?";
        Cursor c = null;
        try {
            c = this.getReadableDatabase().rawQuery(AEPSQuery, new String[]{String.valueOf(bankLogo)});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        data = c.getString(c.getColumnIndex("aeps_bank_logo"));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return data;
    }

    public void deleteCategoryData(String categoryName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("bbps_category_new_biller", "category_name =?", new String[]{categoryName});
    }

    /**
     * The two category tables and the state/city table are emptied together, so category and
     * location data are cleared at the same time.
     */
    public void clearBBPSCategpryData() {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.execSQL("delete from bbps_category_new");
        db1.execSQL("delete from bbps_category_new_biller");

        //STATE TABLES
        db1.execSQL("delete from bbps_category_state_city");
    }

    /**
     * Returns one map per notification_aws row. The integer id column is stored as its text form,
     * and the other columns are stored as strings. Returns an empty list when there are no rows.
     */
    public ArrayList<HashMap<String, String>> getAwsNotifications() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        String selectQuery = "SELECT  * FROM notification_aws";
        // The query runs outside the try, so a failure to open or query reaches the caller.
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        HashMap<String, String> object = new HashMap<>();
                        object.put("not_id", cursor.getString(cursor.getColumnIndex("not_id")));
                        object.put("id", String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
                        object.put("message", cursor.getString(cursor.getColumnIndex("message")));
                        object.put("long_desc", cursor.getString(cursor.getColumnIndex("long_desc")));
                        object.put("short_desc", cursor.getString(cursor.getColumnIndex("short_desc")));
                        object.put("time_stamp", cursor.getString(cursor.getColumnIndex("time_stamp")));
                        object.put("type", cursor.getString(cursor.getColumnIndex("type")));
                        object.put("title", cursor.getString(cursor.getColumnIndex("title")));
                        object.put("url", cursor.getString(cursor.getColumnIndex("url")));
                        object.put("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
                        object.put("flag", cursor.getString(cursor.getColumnIndex("flag")));
                        list.add(object);
                    } while (cursor.moveToNext());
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

    public void clearBBPSMappingTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from bbps_mapping_table");
    }

    public void clearNotificationTable() {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.execSQL("delete from notification_aws");
    }

    /**
     * Stores one row in notifications_trans. Context is not used here. Returns the new row id, or
     * -1 if the insert fails; errors while opening the database are not caught.
     */
    public long addTransNotification(Context context, String not_id, String title, String message, String bitmap_url, String leftHeader1, String transactionId, String leftHeader2, String rightHeader1, String rightHeader2, String transactionType,
                                     String transactionStatus, String header, String body, String footer, String icon, String isClickable, String product, String helpSection, String remarks, String copyOrNot, String spiceRefid, String remittanceId, String notiType, String flag, String timeStamp
    ) {

        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("not_id", not_id);
        cv.put("title", title);
        cv.put("message", message);
        cv.put("bitmap_url", bitmap_url);
        cv.put("leftHeader1", leftHeader1);
        cv.put("transactionId", transactionId);
        cv.put("leftHeader2", leftHeader2);
        cv.put("rightHeader1", rightHeader1);
        cv.put("rightHeader2", rightHeader2);
        cv.put("transactionType", transactionType);
        cv.put("transactionStatus", transactionStatus);
        cv.put("header", header);
        cv.put("body", body);
        cv.put("footer", footer);
        cv.put("isClickable", isClickable);
        cv.put("icon", icon);
        cv.put("product", product);
        cv.put("helpSection", helpSection);
        cv.put("notiType", notiType);
        cv.put("remarks", remarks);
        cv.put("copyOrNot", copyOrNot);
        cv.put("remittanceId", remittanceId);
        cv.put("time_stamp", timeStamp);
        cv.put("flag", flag);
        cv.put("spiceRefid", spiceRefid);
        insertedInd = db.insert("notifications_trans", null, cv);

        return insertedInd;
    }

    /**
     * Removes the notifications_trans rows with the given not_id; errors are logged, not thrown.
     */
    public void deleteTrans(String notiID) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("notifications_trans", "not_id =?", new String[]{notiID});
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Empties both notifications_trans and notifications.
     */
    public void deleteNotiTransTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from notifications_trans");
        db.execSQL("delete from notifications");
    }

    /**
     * Removes rows from notifications only. Transaction notifications are removed with
     * deleteTrans.
     */
    public void delete(String not_id) {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.delete("notifications", "not_id =?", new String[]{not_id});

    }

    /**
     * Returns the last matching amount_entered, or "-1" when no row matches the sender and
     * beneficiary pair.
     */
    public String getAmount(String user_id, String bene_id) {
        String amount = "-1";

        String AEPSQuery = "SELECT  * FROM amount WHERE sender_id =? and bene_id =?";

        Cursor c = this.getReadableDatabase().rawQuery(AEPSQuery, new String[]{String.valueOf(user_id), String.valueOf(bene_id)});
        try {
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        amount = c.getString(c.getColumnIndex("amount_entered"));
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return amount;
    }

    /**
     * Copies the bundled database only when checkdatabase reports no existing file.
     */
    public void createdatabase() throws IOException {
        try {
            if (checkdatabase()) {
                System.out.println(" Database exists.");
            } else {
                // creates the empty database file that the bundled copy replaces
                getReadableDatabase();
                try {
                    copydatabase();
                } catch (IOException e) {
                    // Error is not an Exception, so a failed copy passes through the catch below
                    // and reaches the caller. Other failures are logged and then ignored.
                    throw new Error("Error copying database");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }
}
