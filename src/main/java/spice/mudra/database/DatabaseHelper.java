package spice.mudra.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This helper owns the app's single SQLite file and the names of every table and column in it. The
 * table and column strings below are stored names inside existing database files, so changing any
 * of them changes which data older installs can reach.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * These public column names are shared with code outside this class that reads or writes
     * notification rows. Each value must stay equal to the column created in the notifications
     * tables.
     */
    public static final String FOOTER = "footer";
    public static final String ISCLICKABLE = "isClickable";
    public static final String TRANSID = "transactionId";

    // All Table Names
    private static final String TABLE_SENDER = "sender_table";
    private static final String TABLE_AMOUNT = "amount";
    private static final String AEPS_BANK_TABLE_NAME = "aeps_bank_table";
    private static final String TABLE_BBPS_CATEGORY = "bbps_category_new";
    private static final String TABLE_BBPS_CATEGORY_BILLER = "bbps_category_new_biller";
    private static final String TABLE_BBPS_DATA = "bbps_data";
    private static final String TABLE_BBPS_TITLE = "bbps_title";
    private static final String BBPS_MAPPING_TABLE = "bbps_mapping_table";
    private static final String TABLE_NOTIFICATIONS = "notifications";
    private static final String TABLE_NOTIFICATION_AWS = "notification_aws";
    private static final String TABLE_BBPS_CATEGORY_STATE_CITY_CHECK = "bbps_category_state_city";
    private static final String TABLE_NOTI_TRANSACTIONS = "notifications_trans";

    // Table keys
    private static final String KEY_ID = "id";
    private static final String KEY_SENDER_NAME = "sender_name";
    private static final String KEY_SENDER_MOBILE = "sender_mobile";
    private static final String KEY_BENE_ID = "bene_id";
    /**
     * Unlike the other amount columns, this key is public, so outside code can refer to the sender
     * id column by name.
     */
    public static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_AMOUNT = "amount_entered";


    /**
     * The notification keys are used by both the notifications table and the notification_aws
     * table. Renaming one changes both tables at once.
     */
    public static final String KEY_NOTIFY_ID = "not_id";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String BITMAP = "bitmap_url";
    public static final String LEFTHEADER1 = "leftHeader1";
    public static final String RIGHTHEADER1 = "rightHeader1";
    public static final String TRANSACTIONTYPE = "transactionType";
    public static final String TRANSACTIONSTATUS = "transactionStatus";
    public static final String LEFTHEADER2 = "leftHeader2";
    public static final String RIGHTHEADER2 = "rightHeader2";
    public static final String HEADER = "header";
    public static final String BODY = "body";
    public static final String ICON = "icon";
    public static final String PRODUCT = "product";
    public static final String HELPSECTION = "helpSection";
    public static final String NOTITYPE = "notiType";

    public static final String REMARKS = "remarks";
    public static final String COPYORNOT = "copyOrNot";

    public static final String REMITTANCEID = "remittanceId";
    public static final String SPICEREFID = "spiceRefid";


    public static final String KEY_TYPE = "type";
    public static final String KEY_TIME_STAMP_NOTIFICATION = "time_stamp";
    public static final String KEY_URL = "url";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_LONG_DESC = "long_desc";
    public static final String KEY_SHORT_DESC = "short_desc";
    public static final String KEY_PACKAGE_NAME = "package_name";

    // AEPS BANK
    private static final String AEPS_BANK_SRNO = "aeps_bank_srno";
    private static final String AEPS_BANK_NAME = "aeps_bank_name";
    private static final String AEPS_BANK_IIN = "aeps_bank_iin";
    private static final String AEPS_BANK_ACQUIREID = "aeps_bank_acquireid";
    private static final String AEPS_BANK_CODE = "aeps_bank_code";
    private static final String AEPS_BANK_LOGO = "aeps_bank_logo";
    private static final String AEPS_BANK_ISENABLED = "aeps_bank_isenabled";
    private static final String AEPS_BANK_NICK_NAME = "aeps_bank_nick_name";

    // BBPS
    private static final String KEY_BBPS_CATEGORY_NAME = "category_name";
    private static final String KEY_BBPS_CATEGORY_IMAGE = "category_image";
    private static final String KEY_BBPS_CATEGORY_DATA = "category_data";
    private static final String KEY_BBPS_CATEGORY_STATE = "category_data_type";
    private static final String KEY_BBPS_CATEGORY_STATE_CITY = "category_data_type_city";

    //BBPS FILTER DATA
    private static final String BBPS_STATENAME_VALUE = "stateName";
    private static final String BBPS_FILTER_VALUE = "districtValue";

    // LANDING BANNERS CAMPAIGN
    private static final String TABLE_LANDING_BANNER_CAMPAIGN = "table_landing_banners_campaigns";
    /**
     * The campaign column names are reused across all the campaign tables, so a rename here
     * affects every table that lists that column.
     */
    private static final String TABLE_CAMPAIGN_ID = "table_campaign_id";
    private static final String TABLE_CAMPAIGN_TYPE = "table_campaign_type";
    private static final String TABLE_CAMPAIGN_NAME = "table_campaign_name";
    private static final String TABLE_CAMPAIGN_BANNER_TEXT = "table_campaign_banner_text";
    private static final String TABLE_CAMPAIGN_BUTTON_TEXT = "table_campaign_button_text";
    private static final String TABLE_CAMPAIGN_SMALL_BANNER = "table_campaign_small_banner";
    private static final String TABLE_CAMPAIGN_LARGER_BANNER = "table_campaign_large_banner";
    private static final String TABLE_CAMPAIGN_BUTTON_CLR = "table_campaign_button_clr";
    private static final String TABLE_CAMPAIGN_BADGE_BG_CLR = "table_campaign_bg_clr";
    private static final String TABLE_CAMPAIGN_BADGE_TEXT_CLR = "table_campaign_bg_text_clr";
    private static final String TABLE_CAMPAIGN_ACTION = "table_campaign_action";
    private static final String TABLE_CAMPAIGN_THRESHOLD = "table_campaign_threshold";
    private static final String TABLE_CAMPAIGN_VISIBILITY = "table_campaign_visibility";
    private static final String TABLE_CAMPAIGN_VISIBILITY_LOCAL = "table_campaign_visibility_local";
    private static final String TABLE_CAMPAIGN_SERVICE_DETAIL = "table_campaign_service_detail";

    // SPLASH_DATA CAMPAIGN
    private static final String TABLE_SPLASH_DATA_CAMPAIGN = "table_splash_data_campaign";
    private static final String TABLE_CAMPAIGN_IMAGE = "table_campaign_image";
    private static final String TABLE_CAMPAIGN_TIMER = "table_campaign_timer";

    // STRIPE CAMPAIGN
    private static final String TABLE_DASHBOARD_STRIPE_CAMPAIGN = "table_stripe_campaign";
    private static final String TABLE_CAMPAIGN_ANIM_COUNT = "table_campaign_anim_count";
    private static final String TABLE_CAMPAIGN_ANIM_ENABLE = "table_campaign_anim_enable";
    private static final String TABLE_CAMPAIGN_SUBTITLE = "table_campaign_sub_title";
    private static final String TABLE_CAMPAIGN_TITLE = "table_campaign_title";
    private static final String TABLE_CAMPAIGN_ICON = "table_campaign_icon";

    // TILE CAMPAIGN
    private static final String TABLE_DASHBOARD_TILE_CAMPAIGN = "table_tile_campaign";
    private static final String TABLE_CAMPAIGN_BADGE = "table_campaign_badge";
    private static final String TABLE_CAMPAIGN_TOOLTIP = "table_campaign_tooltip";
    private static final String TABLE_CAMPAIGN_TOOLTIP_VISIBILITY = "table_campaign_tooltip_visibility";
    private static final String TABLE_CAMPAIGN_BEAICON_VISIBILITY = "table_campaign_beaicon_visibility";
    private static final String TABLE_CAMPAIGN_BEAICON_COLOR = "table_campaign_beaicon_color";
    private static final String TABLE_CAMPAIGN_SERVICE_NAME = "table_campaign_service_name";

    // PROMOTION CAMPAIGN
    private static final String TABLE_DASHBOARD_PROMOTION_CAMPAIGN = "table_promotion_campaign";
    private static final String TABLE_CAMPAIGN_CATEGORY = "table_campaign_category";

    // MAIN DASHBOARD CAMPAIGNS
    private static final String TABLE_DASHBOARD_MAIN_CAMPAIGN = "table_main_campaigns";

    // POPUP DASHBOARD CAMPAIGNS
    private static final String TABLE_DASHBOARD_POPUP_CAMPAIGN = "table_popup_campaign";
    private static final String TABLE_CAMPAIGN_DESC = "table_campaign_desc";
    private static final String TABLE_CAMPAIGN_ALREADY_SHOW = "table_campaign_already_show";
    private static final String TABLE_CAMPAIGN_NEED_SHOW = "table_campaign_need_show";
    private static final String TABLE_CAMPAIGN_IS_VISIBLE = "table_campaign_is_visible";
    /**
     * The stored column names contain "diaplay". They must be kept exactly as written, because
     * existing databases already have columns under these names.
     */
    private static final String TABLE_CAMPAIGN_DISPLAY_TYPE = "table_campaign_diaplay_type";
    /**
     * The same spelling rule applies to this column for the same reason.
     */
    private static final String TABLE_CAMPAIGN_DATE_DISPLAY = "table_campaign_diaplay_date";

    // SCROLLBANNER CAMPAIGN
    private static final String TABLE_DASHBOARD_SCROLLBANNER_CAMPAIGN = "table_scrollbanner_campaign";

    // TRANSACTION BANNERS CAMPAIGN
    private static final String TABLE_TRANSACTION_BANNER_CAMPAIGN = "table_transaction_banner_campaigns";


    // Database Version
    private static final int DATABASE_VERSION = 11;

    // Database Name
    private static final String DB_NAME = "spicemudranewdatabases";

    /**
     * Adding notiType with a default of 'OFFERS' gives every existing notification row that value.
     * By contrast, the notifications table created from scratch below declares notiType with no
     * default, so rows inserted without it there hold NULL.
     */
    private static final String DATABASE_ALTER_TABLENOTIFICATION = "ALTER TABLE "
            + TABLE_NOTIFICATIONS + " ADD COLUMN " + NOTITYPE + " TEXT DEFAULT 'OFFERS'";

    //Create Table

    private static final String CREATE_TABLE_NOTIFICATIONS_AWS = "CREATE TABLE "
            + TABLE_NOTIFICATION_AWS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NOTIFY_ID + " TEXT,"
            + KEY_MESSAGE + " TEXT,"
            + KEY_LONG_DESC + " TEXT,"
            + KEY_SHORT_DESC + " TEXT,"
            + KEY_FLAG + " TEXT,"
            + KEY_TIME_STAMP_NOTIFICATION + " TEXT,"
            + KEY_TYPE + " TEXT,"
            + KEY_TITLE + " TEXT,"
            + KEY_URL + " TEXT,"
            + KEY_PACKAGE_NAME + " TEXT );";


    /**
     * Every column in the transaction notification table is TEXT. The extra spaces and the tab
     * inside the statement have no effect on SQLite. Because the id is AUTOINCREMENT, rows keep
     * increasing ids and deleted ids are never reused.
     */
    private static final String CREATE_TABLE_NOTI_TRANSACTIONS = "CREATE TABLE " + TABLE_NOTI_TRANSACTIONS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_NOTIFY_ID + " TEXT," +
            KEY_TITLE + " TEXT," +
            KEY_MESSAGE + " TEXT," +
            BITMAP + " TEXT," +
            LEFTHEADER1 + " TEXT," +
            TRANSID + " TEXT," +
            LEFTHEADER2 + " TEXT," +
            RIGHTHEADER1 + " TEXT," +
            RIGHTHEADER2 + " TEXT," +
            TRANSACTIONTYPE + " TEXT," +
            TRANSACTIONSTATUS + " TEXT," +
            HEADER + " TEXT," +
            BODY + " TEXT ," +
            FOOTER + " TEXT," +
            ISCLICKABLE + " TEXT ," +
            ICON + " TEXT ," +
            PRODUCT + " TEXT ," +
            HELPSECTION + " TEXT ," +
            NOTITYPE + " TEXT ," +
                REMARKS + " TEXT \t," +
                COPYORNOT + " TEXT ," +
                REMITTANCEID + " TEXT  ," +
            KEY_TIME_STAMP_NOTIFICATION + " TEXT," +
            KEY_FLAG + " TEXT," + SPICEREFID + " TEXT);";


    /**
     * The table holding category state and city data has only a name and a data column. Nothing
     * makes category_name unique, so repeated inserts create repeated rows.
     */
    private static final String CREATE_TABLE_BBPS_CATEGORY_STATE_CITY_CHECK = "CREATE TABLE "
            + TABLE_BBPS_CATEGORY_STATE_CITY_CHECK + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_BBPS_CATEGORY_NAME + " TEXT,"
            + KEY_BBPS_CATEGORY_DATA + " TEXT);";

    // Notification
    private static final String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE "
            + TABLE_NOTIFICATIONS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NOTIFY_ID + " TEXT,"
            + KEY_MESSAGE + " TEXT,"
            + KEY_LONG_DESC + " TEXT,"
            + KEY_SHORT_DESC + " TEXT,"
            + KEY_FLAG + " TEXT,"
            + KEY_TIME_STAMP_NOTIFICATION + " TEXT,"
            + KEY_TYPE + " TEXT,"
            + KEY_TITLE + " TEXT,"
            + KEY_URL + " TEXT," + NOTITYPE + " TEXT," + KEY_PACKAGE_NAME + " TEXT );";

    // Sender table create statement
    private static final String CREATE_TABLE_SENDER_LIST = "CREATE TABLE " + TABLE_SENDER
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SENDER_MOBILE
            + " TEXT," + KEY_SENDER_NAME + " TEXT );";

    //Amount Table
    private static final String CREATE_TABLE_AMOUNT = "CREATE TABLE " + TABLE_AMOUNT
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_AMOUNT
            + " TEXT," + KEY_BENE_ID + " TEXT," + KEY_SENDER_ID + " TEXT );";

    //AEPS Bank Table
    private static final String CREATE_TABLE_AEPS_BANK = "CREATE TABLE " + AEPS_BANK_TABLE_NAME
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + AEPS_BANK_SRNO
            + " TEXT," + AEPS_BANK_NAME + " TEXT," + AEPS_BANK_IIN + " TEXT," +
            AEPS_BANK_ACQUIREID + " TEXT," + AEPS_BANK_CODE + " TEXT," + AEPS_BANK_LOGO + " TEXT,"
            + AEPS_BANK_ISENABLED + " TEXT," + AEPS_BANK_NICK_NAME + " TEXT );";

    //BBPS CATEGORY
    private static final String CREATE_TABLE_BBPS_CATEGORY = "CREATE TABLE " + TABLE_BBPS_CATEGORY
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_BBPS_CATEGORY_NAME
            + " TEXT," + KEY_BBPS_CATEGORY_DATA + " TEXT );";

    //BBPS CATEGORY BILLER
    private static final String CREATE_TABLE_BBPS_CATEGORY_BILLER = "CREATE TABLE " + TABLE_BBPS_CATEGORY_BILLER
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_BBPS_CATEGORY_NAME
            + " TEXT," + KEY_BBPS_CATEGORY_DATA + " TEXT," + KEY_BBPS_CATEGORY_STATE_CITY + " TEXT," + KEY_BBPS_CATEGORY_STATE + " TEXT);";

    //BBPS DATA
    private static final String CREATE_TABLE_BBPS_DATA = "CREATE TABLE " + TABLE_BBPS_DATA
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_BBPS_CATEGORY_NAME
            + " TEXT," + KEY_BBPS_CATEGORY_DATA + " TEXT );";

    //BBPS TITLE
    private static final String CREATE_TABLE_BBPS_TITLE = "CREATE TABLE " + TABLE_BBPS_TITLE
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_BBPS_CATEGORY_NAME
            + " TEXT," + KEY_BBPS_CATEGORY_IMAGE + " TEXT );";

    //BBPS Mapping Data
    private static final String CREATE_TABLE_BBPS_MAPPING_DATA = "CREATE TABLE " + BBPS_MAPPING_TABLE
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + BBPS_STATENAME_VALUE
            + " TEXT," + BBPS_FILTER_VALUE + " TEXT );";


    // LANDING BANNER CAMPAIGN
    private static final String CREATE_TABLE_LANDING_BANNERS_CAMPAIGN = "CREATE TABLE " + TABLE_LANDING_BANNER_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_SMALL_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_BANNER_TEXT + " TEXT,"
            + TABLE_CAMPAIGN_BUTTON_TEXT + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_BG_CLR + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_TEXT_CLR + " TEXT,"
            + TABLE_CAMPAIGN_BUTTON_CLR + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";

    // Splash Screen CAMPAIGN
    private static final String CREATE_TABLE_SPLASH_CAMPAIGN = "CREATE TABLE " + TABLE_SPLASH_DATA_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_IMAGE + " TEXT,"
            + TABLE_CAMPAIGN_TIMER + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER);";

    // STRIPE CAMPAIGN
    private static final String CREATE_TABLE_STRIPE_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_STRIPE_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_ANIM_COUNT + " INTEGER,"
            + TABLE_CAMPAIGN_ANIM_ENABLE + " INTEGER,"
            + TABLE_CAMPAIGN_TITLE + " TEXT,"
            + TABLE_CAMPAIGN_SUBTITLE + " TEXT,"
            + TABLE_CAMPAIGN_BANNER_TEXT + " TEXT,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_ICON + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_TEXT_CLR + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_BG_CLR + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";

    // TILE CAMPAIGN
    private static final String CREATE_TABLE_TILE_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_TILE_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_BADGE + " TEXT,"
            + TABLE_CAMPAIGN_ANIM_ENABLE + " INTEGER,"
            + TABLE_CAMPAIGN_TOOLTIP + " TEXT,"
            + TABLE_CAMPAIGN_TOOLTIP_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_BEAICON_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_BEAICON_COLOR + " TEXT,"
            + TABLE_CAMPAIGN_IMAGE + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_NAME + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_TEXT_CLR + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_BG_CLR + " TEXT,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER);";

    // MAIN CAMPAIGN
    private static final String CREATE_TABLE_MAIN_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_MAIN_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT);";

    // PROMOTION CAMPAIGN
    private static final String CREATE_TABLE_PROMOTION_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_PROMOTION_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_TITLE + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_CATEGORY + " INTEGER,"
            + TABLE_CAMPAIGN_ICON + " TEXT,"
            + TABLE_CAMPAIGN_BADGE_BG_CLR + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";

    // POPUP BANNER CAMPAIGN
    private static final String CREATE_TABLE_POPUP_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_POPUP_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_TITLE + " TEXT,"
            + TABLE_CAMPAIGN_DESC + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_IMAGE + " TEXT,"
            + TABLE_CAMPAIGN_BUTTON_TEXT + " TEXT,"
            + TABLE_CAMPAIGN_DISPLAY_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_DATE_DISPLAY + " TEXT,"
            + TABLE_CAMPAIGN_IS_VISIBLE + " BOOLEAN,"
            + TABLE_CAMPAIGN_NEED_SHOW + " BOOLEAN,"
            + TABLE_CAMPAIGN_ALREADY_SHOW + " BOOLEAN,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";

    // SCROLLBANNER CAMPAIGN
    private static final String CREATE_TABLE_SCROLLBANNER_CAMPAIGN = "CREATE TABLE " + TABLE_DASHBOARD_SCROLLBANNER_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_SMALL_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";

    // TRANSACTION BANNERS CAMPAIGN
    private static final String CREATE_TABLE_TRASACTION_BANNERS_CAMPAIGN = "CREATE TABLE " + TABLE_TRANSACTION_BANNER_CAMPAIGN
            + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TABLE_CAMPAIGN_TYPE + " TEXT,"
            + TABLE_CAMPAIGN_ID + " INTEGER,"
            + TABLE_CAMPAIGN_NAME + " TEXT,"
            + TABLE_CAMPAIGN_SMALL_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_LARGER_BANNER + " TEXT,"
            + TABLE_CAMPAIGN_ACTION + " TEXT,"
            + TABLE_CAMPAIGN_THRESHOLD + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY + " INTEGER,"
            + TABLE_CAMPAIGN_VISIBILITY_LOCAL + " INTEGER,"
            + TABLE_CAMPAIGN_SERVICE_DETAIL + " TEXT);";




    /**
     * This field is public and is not assigned in the code shown here. The insert methods below
     * use getWritableDatabase rather than this field.
     */
    public SQLiteDatabase myDataBase;
    /**
     * The context is needed for getAssets when copying the bundled database. It is kept for as
     * long as this helper lives.
     */
    private Context mycontext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access the
     * application assets and resources.
     *
     * @param context Context
     */
    public DatabaseHelper(Context context) throws IOException {
        // The superclass call has to come first in a Java constructor. SQLiteOpenHelper only
        // records the name and version here; the file is not opened or created until
        // getWritableDatabase or getReadableDatabase is called, so the existence check below still
        // sees the disk as it was before this helper was built.
        super(context, DB_NAME, null, DATABASE_VERSION);

        try {
            this.mycontext = context;
            // Existence is decided by the file alone, not by opening it. An existing but empty or
            // unreadable file still counts as present and takes the opendatabase branch.
            boolean dbexist = checkdatabase();
            if (dbexist) {
                this.opendatabase();
            } else {
                System.out.println("Database doesn't exist");
                this.createdatabase();
            }
        } catch (Exception e) {
            // Any failure while checking, opening or creating is logged and swallowed, so the
            // constructor returns normally. Callers get a usable helper object even when that
            // setup failed, and later getWritableDatabase calls will create the schema through the
            // normal SQLiteOpenHelper path.
            Crashlytics.logException(e);
        }
    }

    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            // This path must stay identical to the output path in copydatabase. Otherwise the
            // check looks at one file while the copy writes another, and every launch would take
            // the create branch again.
            String myPath = "/data/data/in.calnoria/databases/" + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }

        return checkdb;
    }

    /**
     * Function to copy the database to the local path from
     * assests folder from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copydatabase() throws IOException {
        try {
            //Open your local db as the input stream
            InputStream myinput;
            try {
                // The asset is looked up under the same name as the database file. Renaming
                // DB_NAME therefore also requires renaming the bundled asset.
                myinput = mycontext.getAssets().open(DB_NAME);
                if (myinput == null) {
                    return;
                }
            } catch (FileNotFoundException e) {
                // A missing asset is not an error here. The method returns without creating any
                // output file, so nothing partial is left behind in that case.
                return; //it just means the database does not exist in the assets folder
            }

            //Open the empty db as the output stream
            OutputStream myoutput = new FileOutputStream("/data/data/in.calnoria/databases/" + DB_NAME);


            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // InputStream.read returns -1 at end of stream, and the loop stops on any value that
            // is not positive. Only the bytes actually read are written on each pass. For example,
            // a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }

            //Close the streams
            myoutput.flush();
            // The output is flushed and closed before the input is closed, so the whole copied
            // file is on disk once this line returns.
            myoutput.close();
            myinput.close();

        } catch (Exception e) {
            // Errors from opening the output file or during the copy are logged rather than
            // rethrown. The caller sees normal completion even though the throws clause allows an
            // IOException.
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds a Aeps Bank
     *
     * @return row ID
     */

    public long addAepsBankData(String getaeps_bank_srno, String getaeps_bank_name, String getaeps_bank_iin,
                                String getaeps_bank_acquireid, String getaeps_bank_code, String getaeps_bank_logo,
                                String getaeps_bank_isenabled, String bank_nick_name) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. Any argument
        // passed as null is stored as SQL NULL. Nothing here checks for duplicates, so inserting
        // the same bank twice gives two rows with different ids.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AEPS_BANK_SRNO, getaeps_bank_srno);
        values.put(AEPS_BANK_NAME, getaeps_bank_name);
        values.put(AEPS_BANK_IIN, getaeps_bank_iin);
        values.put(AEPS_BANK_ACQUIREID, getaeps_bank_acquireid);
        values.put(AEPS_BANK_CODE, getaeps_bank_code);
        values.put(AEPS_BANK_LOGO, getaeps_bank_logo);
        values.put(AEPS_BANK_ISENABLED, getaeps_bank_isenabled);
        // The enabled flag is stored as TEXT, so readers must compare it as a string, not as a
        // number or boolean.
        values.put(AEPS_BANK_NICK_NAME, bank_nick_name);
        // insert row
        long id = db.insert(AEPS_BANK_TABLE_NAME, null, values);
        // A returned value of -1 means no row was written. Callers that need the row must check
        // for it.
        return id;
    }

    /**
     * Adds an amount entry
     *
     * @return row ID
     */
    public long addAmount(String getbene_id, String getsender_id, String getamount) {
        // The amount, beneficiary id and sender id are all stored as TEXT. Sorting or summing
        // amounts in SQL therefore compares strings unless the value is cast first; for example,
        // "100" sorts before "20".
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BENE_ID, getbene_id);
        values.put(KEY_SENDER_ID, getsender_id);
        values.put(KEY_AMOUNT, getamount);


        // insert row
        long id = db.insert(TABLE_AMOUNT, null, values);
        // Each call adds a new row even when the same beneficiary and sender already have one. The
        // newest row is the one with the highest id.
        return id;
    }

    /**
     * Adds a BBPS Category Data
     *
     * @return row ID
     */
    public long addBBPSCategoryData(String categoryName, String categoryData) {
        // This writes to bbps_category_new. addBBPSData has the same shape but writes to
        // bbps_data, so the two methods are easy to confuse when moving calls around.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BBPS_CATEGORY_NAME, categoryName);
        values.put(KEY_BBPS_CATEGORY_DATA, categoryData);
        // insert row
        long id = db.insert(TABLE_BBPS_CATEGORY, null, values);
        // The return is the row id, or -1 when SQLite rejects the insert. Repeated category names
        // are allowed and each produces a separate row.
        return id;
    }

    /**
     * Adds a BBPS Data
     *
     * @return row ID
     */
    public long addBBPSData(String categoryName, String categoryData) {
        // Identical columns to the category insert, but the target table is bbps_data. Readers
        // must query the matching table to find what was written.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BBPS_CATEGORY_NAME, categoryName);
        values.put(KEY_BBPS_CATEGORY_DATA, categoryData);
        // insert row
        long id = db.insert(TABLE_BBPS_DATA, null, values);
        // As with the other inserts, -1 signals failure, and calling this again with the same name
        // appends another row rather than replacing the old one.
        return id;
    }


}
