package spice.mudra.database;
import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;

public class DatabaseHelper extends SQLiteOpenHelper
{

    public SQLiteDatabase myDataBase;

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Each block runs for every version above the old one, so a device several versions behind
        // creates all the missing tables in order. Example: oldVersion 7 runs the blocks for 8, 9,
        // 10 and 11.
        if(oldVersion<4){
            // Each version step has its own try, so a table that already exists only gets logged
            // and the later steps still run.
            try{

                // CREATION OF BBPS CATEGORY TABLE
                String CREATE_NOTIFICATIONS_TABLE = "CREATE TABLE bbps_data" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "category_name TEXT," +
                        "category_data TEXT "+
                        ");";
                db.execSQL(CREATE_NOTIFICATIONS_TABLE);

                String CREATE_NOTIFICATIONS_TABLE1 = "CREATE TABLE bbps_title"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "category_name TEXT," +
                        "category_image TEXT "+
                        ");";
                db.execSQL(CREATE_NOTIFICATIONS_TABLE1);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        // This builder is never assigned or read, so the line has no effect.
        new StringBuilder().append(newVersion).append(" ").append(oldVersion);
        if(oldVersion<5){
            try{
                // CREATION OF SENDER TABLE
                String CREATE_SENDER_TABLE = "CREATE TABLE sender_table" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "sender_mobile TEXT," +
                        "sender_name TEXT "+
                        ");";
                db.execSQL(CREATE_SENDER_TABLE);
            }catch (Exception e){

                Crashlytics.logException(e);
            }
        }

        if (oldVersion < 6)
        {
            try{
                // for updating our local table

                String CRETATE_NOTIFICATIONS_AWS_TABLE = "CREATE TABLE notification_aws" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "not_id TEXT," +
                        "message TEXT," +
                        "long_desc TEXT," +
                        "short_desc TEXT," +
                        "flag TEXT," +
                        "time_stamp TEXT," +
                        "type TEXT," +
                        "title TEXT," +
                        "url TEXT," +
                        "package_name TEXT " +
                        ");";
                db.execSQL(CRETATE_NOTIFICATIONS_AWS_TABLE);
            }catch (Exception e){
                Crashlytics.logException(e);

            }

        }

        if (oldVersion < 7)
        {
            try{
                // for updating our aeps bank local table
                String CREATETABLE_AEPS_BANKS = "CREATE TABLE aeps_bank_table" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "aeps_bank_srno TEXT," +
                        "aeps_bank_name TEXT," +
                        "aeps_bank_iin TEXT," +
                        "aeps_bank_acquireid TEXT," +
                        "aeps_bank_code TEXT," +
                        "aeps_bank_logo TEXT," +
                        "aeps_bank_isenabled TEXT," +
                        "aeps_bank_nick_name TEXT " +
                        ");";
                db.execSQL(CREATETABLE_AEPS_BANKS);
            }catch (Exception e){

                Crashlytics.logException(e);
            }

        }


        if (oldVersion < 8)
        {
            try{
                String CREATE_BBPS_MAPPING_TABLE = "CREATE TABLE bbps_mapping_table" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "stateName TEXT," +
                        "districtValue TEXT " +
                        ");";
                db.execSQL(CREATE_BBPS_MAPPING_TABLE);
            }catch (Exception e){


                Crashlytics.logException(e);
            }

        }


        //Transaction Notifications
        if (oldVersion < 9)
        {
            try{
                // for updating our transaction local table
                String CREATETABLE_AEPS_BANKS = "CREATE TABLE notifications_trans" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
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
                        "remarks TEXT \t," +
                        "copyOrNot TEXT ," +
                        "remittanceId TEXT  ," +
                        "time_stamp TEXT," +
                        "flag TEXT," +
                        "spiceRefid TEXT" +
                        ");";
                db.execSQL(CREATETABLE_AEPS_BANKS);
            }catch (Exception e){

                Crashlytics.logException(e);
            }

            //update notification table
            try {
                // Existing notification rows get 'OFFERS' in the new column, because SQLite fills
                // an added column with its default.
                db.execSQL("ALTER TABLE notifications ADD COLUMN notiType TEXT DEFAULT 'OFFERS'");
            }catch (SQLException e){

                Crashlytics.logException(e);
            }

        }


        if (oldVersion < 10)
        {

            try{
                // CREATION OF BBPS CATEGORY TABLE
                String CREATE_BBPS_NEW_TABLE = "CREATE TABLE bbps_category_new"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "category_name TEXT," +
                        "category_data TEXT "+
                        ");";
                db.execSQL(CREATE_BBPS_NEW_TABLE);

                // CREATION OF SPECIFIC BBPS BILLER BASED ON CATEGORY BASIS
                String CREATE_BBPS_NEW_TABLE_STATE_CITY = "CREATE TABLE bbps_category_new_biller"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "category_name TEXT," +
                        "category_data TEXT,"+
                        "category_data_type_city TEXT,"+
                        "category_data_type TEXT"+
                        ");";
                db.execSQL(CREATE_BBPS_NEW_TABLE_STATE_CITY);

                // CREATION OF BBPS STATE BASED ON CATEGORY BASIS
                String CREATE_BBPS_NEW_TABLE_STATE = "CREATE TABLE bbps_category_state_city"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key
                        "category_name TEXT," +
                        "category_data TEXT"+
                        ");";
                db.execSQL(CREATE_BBPS_NEW_TABLE_STATE);


            }catch (SQLException ex){
                Crashlytics.logException(ex);
            }
        }

        //campaign tables
        if (oldVersion < 11)
        {

            // All nine campaign tables are created in one try, so a failure on one table skips
            // every table after it. The nine tables are the targets of the type codes "1" to "9"
            // in the update methods.
            try{

                // CREATION OF SPLASH CAMPAIGN TABLE
                String DS_CAMPAIGN = "CREATE TABLE table_splash_data_campaign" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_image TEXT," +
                        "table_campaign_timer INTEGER,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER" +
                        ");";
                db.execSQL(DS_CAMPAIGN);

                String DS_CAMPAIGN_STRIPE = "CREATE TABLE table_stripe_campaign" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_anim_count INTEGER,"+
                        "table_campaign_anim_enable INTEGER,"+
                        "table_campaign_title TEXT," +
                        "table_campaign_sub_title TEXT," +
                        "table_campaign_banner_text TEXT," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_action TEXT,"+
                        "table_campaign_icon TEXT,"+
                        "table_campaign_bg_text_clr TEXT," +
                        "table_campaign_bg_clr TEXT,"+
                        "table_campaign_threshold INTEGER,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT"+
                        ");";
                db.execSQL(DS_CAMPAIGN_STRIPE);

                String DS_CAMPAIGN_SCROLLBANNER = "CREATE TABLE table_scrollbanner_campaign"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_small_banner TEXT," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_action TEXT,"+
                        "table_campaign_threshold INTEGER,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT" +
                        ");";
                db.execSQL(DS_CAMPAIGN_SCROLLBANNER);

                String DS_CAMPAIGN_TILE = "CREATE TABLE table_tile_campaign" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_badge TEXT," +
                        "table_campaign_anim_enable INTEGER,"+
                        "table_campaign_tooltip TEXT," +
                        "table_campaign_tooltip_visibility INTEGER,"+
                        "table_campaign_beaicon_visibility INTEGER," +
                        "table_campaign_beaicon_color TEXT,"+
                        "table_campaign_image TEXT,"+
                        "table_campaign_threshold INTEGER," +
                        "table_campaign_service_name TEXT," +
                        "table_campaign_bg_text_clr TEXT," +
                        "table_campaign_bg_clr TEXT,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER" +
                        ");";
                db.execSQL(DS_CAMPAIGN_TILE);


                String DS_CAMPAIGN_POPUP = "CREATE TABLE table_popup_campaign"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_title TEXT,"+
                        "table_campaign_desc TEXT,"+
                        "table_campaign_action TEXT," +
                        "table_campaign_image TEXT,"+
                        "table_campaign_button_text TEXT,"+
                        "table_campaign_diaplay_type TEXT," +
                        "table_campaign_diaplay_date TEXT," +
                        "table_campaign_is_visible BOOLEAN," +
                        "table_campaign_need_show BOOLEAN," +
                        "table_campaign_already_show BOOLEAN," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT"+
                        ");";
                db.execSQL(DS_CAMPAIGN_POPUP);

                //Promotion Campaign
                String DS_CAMPAIGN_PROMOTION = "CREATE TABLE table_promotion_campaign"+
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_title TEXT,"+
                        "table_campaign_action TEXT," +
                        "table_campaign_category INTEGER," +
                        "table_campaign_icon TEXT," +
                        "table_campaign_bg_clr TEXT," +
                        "table_campaign_threshold INTEGER," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT" +
                        ");";
                db.execSQL(DS_CAMPAIGN_PROMOTION);

                // CREATION OF MAIN CAMPAIGNS TABLE
                String TABLE_MAIN_CAMPAIGN = "CREATE TABLE table_main_campaigns" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT" +
                        ");";
                db.execSQL(TABLE_MAIN_CAMPAIGN);

                // CREATION OF LANDING BANNER CAMPAIGNS TABLE
                String LANDING_BANNER_CAMPAIGN = "CREATE TABLE table_landing_banners_campaigns" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_small_banner TEXT," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_action TEXT,"+
                        "table_campaign_banner_text TEXT,"+
                        "table_campaign_button_text TEXT,"+
                        "table_campaign_bg_clr TEXT,"+
                        "table_campaign_bg_text_clr TEXT,"+
                        "table_campaign_button_clr TEXT,"+
                        "table_campaign_threshold INTEGER,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT"+
                        ");";
                db.execSQL(LANDING_BANNER_CAMPAIGN);

                // CREATION OF TRANSACTION BANNER CAMPAIGNS TABLE
                String TABLE_TRANSACTION_CAMPAIGN = "CREATE TABLE table_transaction_banner_campaigns" +
                        "(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "table_campaign_type TEXT," +
                        "table_campaign_id INTEGER,"+
                        "table_campaign_name TEXT," +
                        "table_campaign_small_banner TEXT," +
                        "table_campaign_large_banner TEXT," +
                        "table_campaign_action TEXT,"+
                        "table_campaign_threshold INTEGER,"+
                        "table_campaign_visibility INTEGER,"+
                        "table_campaign_visibility_local INTEGER," +
                        "table_campaign_service_detail TEXT"+
                        ");";
                db.execSQL(TABLE_TRANSACTION_CAMPAIGN);

            }catch (SQLException e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }


    }


    // METHOD FOR OPENING DATABASE FOR USE
    public void opendatabase() throws SQLException
    {

        //Open the database
        String myPath = "/data/data/in.calnoria/databases/spicemudranewdatabases";
        // This opens a fixed file path directly rather than the file managed by this helper, and
        // keeps it in the public field myDataBase. The call throws if that file does not exist.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public void resetCampaignThreshold(int campaignID, int thresholdCompleted, String type){
        // The database is opened before the try, so a failure to open it reaches the caller; only
        // failures after this point are logged.
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            int whichCampaign = -1;
            String tableName = "";
            // A reset always zeroes the local visibility count and stores the given threshold
            // state, whichever table is chosen.
            cv.put("table_campaign_visibility_local", 0);
            cv.put("table_campaign_threshold", thresholdCompleted);

            String[] selectionArgs = {String.valueOf(campaignID)};

            // The type string "1" to "9" selects one of nine campaign tables. Any other string,
            // including one with spaces or a leading zero, leaves whichCampaign at -1 and
            // tableName empty. The update on an empty table name then throws and only gets logged.
            // A null type throws inside the switch and is caught the same way.
            switch (type) {
                case "1":
                    whichCampaign = 0;
                    break;

                case "2":
                    whichCampaign = 1;
                    break;

                case "3":
                    whichCampaign = 2;
                    break;

                case "4":
                    whichCampaign = 3;
                    break;

                case "5":
                    whichCampaign = 4;
                    break;

                case "6":

                    whichCampaign = 5;
                    break;

                case "7":
                    whichCampaign = 6;
                    break;

                case "8":
                    whichCampaign = 7;
                    break;

                case "9":
                    whichCampaign = 8;
                    break;

            }


            // This mapping must stay in step with the identical one in updateCampaignVisibility.
            // Both depend on the table names created in the version 11 upgrade.
            switch (whichCampaign) {
                case 0:
                    tableName = "table_splash_data_campaign";
                    break;

                case 1:
                    tableName  = "table_stripe_campaign";
                    break;

                case 2:
                    tableName  = "table_scrollbanner_campaign";
                    break;

                case 3:
                    tableName  = "table_tile_campaign";
                    break;

                case 4:
                    tableName  = "table_popup_campaign";
                    break;

                case 5:
                    tableName  = "table_promotion_campaign";
                    break;

                case 6:
                    tableName  = "table_main_campaigns";
                    break;

                case 7:
                    tableName  = "table_landing_banners_campaigns";
                    break;

                case 8:
                    tableName  = "table_transaction_banner_campaigns";
                    break;

            }

            // This matches on the campaign id rather than the row id, so every row with that
            // campaign id in the chosen table is updated.
            sqliteDB.update(tableName, cv, "table_campaign_id =?", selectionArgs);

        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the number of rows whose bene_id and sender_id both match; 0 means nothing was
     * updated.
     */
    public int updateAmount( String bene_id,String sender_id,String amount)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("amount_entered",amount);
        return db.update("amount", contentValues, "bene_id =? AND sender_id =?",new String[]{bene_id,sender_id});
    }
    /**
     * This sets only the local visibility count and leaves the threshold column as it is.
     */
    public void updateCampaignVisibility(int campaignID, int newVisibilityLocal, String type){
        try {
            // Here the database is opened inside the try, so an open failure is logged instead of
            // being thrown to the caller.
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            int whichCampaign = -1;
            String tableName = "";
            cv.put("table_campaign_visibility_local", newVisibilityLocal);

            String[] selectionArgs = {String.valueOf(campaignID)};

            // This uses the same type-to-table rule as resetCampaignThreshold. An unknown or null
            // type only gets logged and changes no rows.
            switch (type) {
                case "1":
                    whichCampaign = 0;
                    break;

                case "2":
                    whichCampaign = 1;
                    break;

                case "3":
                    whichCampaign = 2;
                    break;

                case "4":
                    whichCampaign = 3;
                    break;

                case "5":
                    whichCampaign = 4;
                    break;

                case "6":

                    whichCampaign = 5;
                    break;

                case "7":
                    whichCampaign = 6;
                    break;

                case "8":
                    whichCampaign = 7;
                    break;

                case "9":
                    whichCampaign = 8;
                    break;

            }


            switch (whichCampaign) {
                case 0:
                    tableName = "table_splash_data_campaign";
                    break;

                case 1:
                    tableName  = "table_stripe_campaign";
                    break;

                case 2:
                    tableName  = "table_scrollbanner_campaign";
                    break;

                case 3:
                    tableName  = "table_tile_campaign";
                    break;

                case 4:
                    tableName  = "table_popup_campaign";
                    break;

                case 5:
                    tableName  = "table_promotion_campaign";
                    break;

                case 6:
                    tableName  = "table_main_campaigns";
                    break;

                case 7:
                    tableName  = "table_landing_banners_campaigns";
                    break;

                case 8:
                    tableName  = "table_transaction_banner_campaigns";
                    break;

            }

            sqliteDB.update(tableName, cv, "table_campaign_id =?", selectionArgs);

        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Replaces category_data for every row with this category name and returns how many rows
     * changed.
     */
    public int updateCategoryState(String categry_name,String data_string)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_data",data_string);
        return db.update("bbps_category_state_city", contentValues, "category_name =?",new String[]{categry_name});
    }

    /**
     * Matches on not_id, not the row id, and returns the count of updated rows.
     */
    public int updateNotification(String id, String flag) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("flag", flag);
        return db.update("notifications", contentValues, "not_id =?",new String[] {id});
    }


    /**
     * The row is found by the popup's campaign id. A failure is only printed and is not sent to
     * Crashlytics, unlike the other campaign updates.
     */
    public void updatePopupVisibilityData(Popup popupData) {

        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_visibility_local", popupData.getVisibilityNoLocal());
            cv.put("table_campaign_diaplay_date" , popupData.getDateToDisplay());
            cv.put("table_campaign_already_show" , popupData.isAlreadyShown());
            cv.put("table_campaign_need_show" , popupData.getNeedToShow());

            String[] selectionArgs = {String.valueOf(popupData.getCampaignId())};

            sqliteDB.update("table_popup_campaign", cv, "table_campaign_id =?", selectionArgs);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides both the beacon icon and the tooltip for this tile campaign by setting both flags to
     * 0.
     */
    public void updateTileData(int campaignId) {

        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_beaicon_visibility", 0);
            cv.put("table_campaign_tooltip_visibility" , 0);

            String[] selectionArgs = {String.valueOf(campaignId)};

            sqliteDB.update("table_tile_campaign", cv, "table_campaign_id =?", selectionArgs);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the same flag update as updateNotification, applied to the transaction notifications
     * table.
     */
    public int updateTransNotification(String nid, String flag)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("flag", flag);
        return db.update("notifications_trans", contentValues, "not_id =?",new String[] {nid});
    }



    /**
     * Returns the new row id, or 0 when an exception is caught. SQLiteDatabase.insert itself
     * returns -1 on failure, so callers can see either 0 or -1 for a failed insert.
     */
    public long addScrollBannersCampaignData(@Nullable String type, @NotNull ScrollBanners mainData, int thresholdCompleted) {

        long success = 0;
        // The database is opened outside the try, so an open failure reaches the caller instead of
        // returning 0.
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", type);


            // thresholdCompleted 1 counts one more showing: once the local count has reached the
            // configured visibility number, it resets to 0 and the threshold is marked done;
            // otherwise the local count goes up by one. Example: visibility 3 and local 1 stores
            // local 2, while visibility 3 and local 3 stores local 0 with threshold 1.
            if (thresholdCompleted == 1) {
                if (mainData.getVisibilityNoLocal() == mainData.getVisibilityNo()) {
                    // The passed object is changed in place, so the caller sees the reset count
                    // and threshold after this call.
                    mainData.setVisibilityNoLocal(0);
                    mainData.setThresholdCompleted(1);
                } else {
                    int increaseVisibilityNoLocal = mainData.getVisibilityNoLocal() + 1;
                    mainData.setVisibilityNoLocal(increaseVisibilityNoLocal);
                }

            } else if (thresholdCompleted == 2) {
                mainData.setVisibilityNoLocal(0);
                mainData.setThresholdCompleted(2);
            }

            // The campaign id is not unique in the schema, so inserting the same campaign twice
            // adds a second row.
            cv.put("table_campaign_id", mainData.getCampaignId());
            cv.put("table_campaign_name", mainData.getCampaignName());
            cv.put("table_campaign_small_banner", mainData.getSmallBanner());
            cv.put("table_campaign_large_banner", mainData.getLargeBanner());
            cv.put("table_campaign_action", mainData.getAction());
            // The threshold state written here comes from the object, so it reflects the
            // adjustment made above.
            cv.put("table_campaign_threshold", mainData.isThresholdCompleted());
            cv.put("table_campaign_visibility", mainData.getVisibilityNo());
            cv.put("table_campaign_visibility_local", mainData.getVisibilityNoLocal());
            cv.put("table_campaign_service_detail", mainData.getServiceDetails());

            success = sqliteDB.insert("table_scrollbanner_campaign", null, cv);

        } catch (Exception e) {
            Crashlytics.logException(e);
            success = 0;
        }

        return success;
    }

    public long addStripeCampaignData(@Nullable String type, @NotNull Stripes mainData, @Nullable int thresholdCompleted) {

        long success = 0;
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", type);

            // Unlike the scroll banner insert, value 1 here does not count showings. Both 1 and 2
            // reset the local count to 0 and store the passed value as the threshold. Any other
            // value leaves the Stripes object as it came in.
            if (thresholdCompleted == 1) {
                mainData.setVisibilityNoLocal(0);
                mainData.setThresholdCompleted(1);
            } else if (thresholdCompleted == 2) {
                mainData.setVisibilityNoLocal(0);
                mainData.setThresholdCompleted(2);
            }


            cv.put("table_campaign_id", mainData.getCampaignId());
            cv.put("table_campaign_name", mainData.getCampaignName());
            cv.put("table_campaign_anim_count", mainData.getAnimCount());
            cv.put("table_campaign_anim_enable", mainData.getDsAnimEnable());
            cv.put("table_campaign_title", mainData.getStripeTitle());
            cv.put("table_campaign_sub_title", mainData.getSubTitle());
            cv.put("table_campaign_threshold", mainData.isThresholdCompleted());
            cv.put("table_campaign_banner_text", mainData.getBannerText());
            cv.put("table_campaign_large_banner", mainData.getLargeBanner());
            cv.put("table_campaign_action", mainData.getAction());
            cv.put("table_campaign_icon", mainData.getIcon());
            cv.put("table_campaign_bg_text_clr", mainData.getBadgeTxtColor());
            cv.put("table_campaign_bg_clr", mainData.getBadgeBgColor());
            cv.put("table_campaign_visibility", mainData.getVisibilityNo());
            cv.put("table_campaign_visibility_local", mainData.getVisibilityNoLocal());
            cv.put("table_campaign_service_detail", mainData.getServiceDetails());

            success = sqliteDB.insert("table_stripe_campaign", null, cv);

        } catch (Exception e) {
            Crashlytics.logException(e);
            success = 0;
        }

        return success;
    }

}
