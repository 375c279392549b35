/*
 * Keeps the app's local SQLite store: notifications, transaction notifications, saved senders,
 * entered amounts, AEPS bank rows, BBPS biller data and nine campaign tables. The constructor
 * looks for a database file at a fixed absolute path. If the file is there, it opens it into
 * myDataBase; if not, it creates the file and copies over it a bundled asset of the same name when
 * one exists. onCreate and onUpgrade build the schema through the platform helper. Write methods
 * fill a ContentValues and insert or update by column-name literals; read methods walk a cursor
 * into model objects or string maps. Campaign methods pick their table from a screen type string
 * "1" to "9".
 */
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
import java.util.ArrayList;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import spice.mudra.campaign.CAMPAIGN;
import spice.mudra.campaign.InCardPromotion;
import spice.mudra.campaign.LandingBanners;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.PostTransactionBanner;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Splash;
import spice.mudra.campaign.Stripes;
import spice.mudra.campaign.Tile;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.SQLException;
import java.util.HashMap;
import java.util.List;
import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.model.FavDtl;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.google.gson.Gson;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.yblmodels.YBLSenderSearchModel;

/**
 * SQLiteOpenHelper supplies getReadableDatabase and getWritableDatabase for DB_NAME at
 * DATABASE_VERSION. It runs onCreate for a fresh file and onUpgrade when the stored version is
 * lower. myDataBase is a second handle, opened separately by opendatabase and used only by close()
 * within this class.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Public so other classes can share these column names. FOOTER and ISCLICKABLE also match keys
     * in the maps built by getTransNotifications.
     */
    public static final String FOOTER = "footer";
    public static final String ISCLICKABLE = "isClickable";
    /**
     * Stored in notifications_trans by addTransNotification; getTransNotifications does not copy
     * this column into its maps.
     */
    public static final String TRANSID = "transactionId";

    // All Table Names
    private static final String TABLE_SENDER = "sender_table";
    /**
     * These table-name constants feed only the CREATE_TABLE strings. The insert, query and delete
     * methods spell the same names as literals, so renaming a constant here does not rename the
     * table anywhere else.
     */
    private static final String TABLE_AMOUNT = "amount";
    private static final String AEPS_BANK_TABLE_NAME = "aeps_bank_table";
    /**
     * Holds whole category payloads. getBBPSCategoryData returns the category_data of the last row
     * read, and clearBBPSCategpryData empties the table.
     */
    private static final String TABLE_BBPS_CATEGORY = "bbps_category_new";
    /**
     * Biller rows keyed by category, state (category_data_type) and city
     * (category_data_type_city); getBBPSCategoryDataBiller filters on them.
     */
    private static final String TABLE_BBPS_CATEGORY_BILLER = "bbps_category_new_biller";
    /**
     * Category-keyed data read by getBBPSData. No clear method in this class empties it.
     */
    private static final String TABLE_BBPS_DATA = "bbps_data";
    private static final String TABLE_BBPS_TITLE = "bbps_title";
    /**
     * Maps a state name to a comma-separated district string that getDistrictOnState splits and
     * merges.
     */
    private static final String BBPS_MAPPING_TABLE = "bbps_mapping_table";
    /**
     * Installs upgraded from below version 9 gain the notiType column here through the ALTER run
     * in onUpgrade.
     */
    private static final String TABLE_NOTIFICATIONS = "notifications";
    private static final String TABLE_NOTIFICATION_AWS = "notification_aws";
    /**
     * One data string per category name, written by addCategoryByStateCity and replaced by
     * updateCategoryState.
     */
    private static final String TABLE_BBPS_CATEGORY_STATE_CITY_CHECK = "bbps_category_state_city";
    /**
     * Transaction notifications; getTransNotifications reads the newest fifty by id.
     */
    private static final String TABLE_NOTI_TRANSACTIONS = "notifications_trans";

    // Table keys
    private static final String KEY_ID = "id";
    /**
     * sender_table columns. getSenderAddedById and getSenderAddedList read them by position
     * (mobile at index 1, name at index 2), so the column order in the CREATE statement matters.
     */
    private static final String KEY_SENDER_NAME = "sender_name";
    private static final String KEY_SENDER_MOBILE = "sender_mobile";
    /**
     * The amount table is looked up by the pair sender_id and bene_id. addAmount always appends,
     * updateAmount changes existing pairs, and getAmount returns the last match.
     */
    private static final String KEY_BENE_ID = "bene_id";
    public static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_AMOUNT = "amount_entered";


    /**
     * Public notification column names; getNotifications and its variants use the same strings as
     * keys in their result maps.
     */
    public static final String KEY_NOTIFY_ID = "not_id";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    /**
     * Columns of notifications_trans. addTransNotification and getTransNotifications use equal
     * string literals, so a change here must be mirrored there and in onCreate and onUpgrade.
     */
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
    /**
     * notiType exists on both notification tables. The reads on notifications filter it by the
     * literals 'OFFERS' and 'UPDATES'.
     */
    public static final String NOTITYPE = "notiType";

    /**
     * REMARKS and COPYORNOT are further notifications_trans text columns passed through unchanged
     * by the insert and read methods.
     */
    public static final String REMARKS = "remarks";
    public static final String COPYORNOT = "copyOrNot";

    /**
     * Stored and returned as text like every other notifications_trans field.
     */
    public static final String REMITTANCEID = "remittanceId";
    public static final String SPICEREFID = "spiceRefid";


    /**
     * Columns shared by notifications and notification_aws. getNotifications and
     * getAwsNotifications use them as map keys.
     */
    public static final String KEY_TYPE = "type";
    /**
     * time_stamp is stored as TEXT. No query here sorts by it; the newest-first reads order by id
     * instead.
     */
    public static final String KEY_TIME_STAMP_NOTIFICATION = "time_stamp";
    public static final String KEY_URL = "url";
    /**
     * flag is free text. The unread queries match the exact literal 'false', so a stored 'False'
     * or '0' would not be counted.
     */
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
    /**
     * The enabled state is stored as whatever string the caller passes; nothing here interprets
     * it.
     */
    private static final String AEPS_BANK_ISENABLED = "aeps_bank_isenabled";
    private static final String AEPS_BANK_NICK_NAME = "aeps_bank_nick_name";

    // BBPS
    private static final String KEY_BBPS_CATEGORY_NAME = "category_name";
    private static final String KEY_BBPS_CATEGORY_IMAGE = "category_image";
    private static final String KEY_BBPS_CATEGORY_DATA = "category_data";
    /**
     * Holds the state that getBBPSCategoryDataBiller compares with its state argument. The _city
     * column holds the city for the two-key lookup.
     */
    private static final String KEY_BBPS_CATEGORY_STATE = "category_data_type";
    private static final String KEY_BBPS_CATEGORY_STATE_CITY = "category_data_type_city";

    //BBPS FILTER DATA
    private static final String BBPS_STATENAME_VALUE = "stateName";
    private static final String BBPS_FILTER_VALUE = "districtValue";

    // LANDING BANNERS CAMPAIGN
    private static final String TABLE_LANDING_BANNER_CAMPAIGN = "table_landing_banners_campaigns";
    /**
     * Stored as INTEGER in every campaign table. Deletes and updates bind the id as text, which
     * the column's INTEGER affinity converts before comparing, so '5' matches a stored 5.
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
    /**
     * Holds the threshold state taken from the model. The scroll-banner and stripe methods set it
     * to 1 or 2 when a selected campaign completes or is closed out.
     */
    private static final String TABLE_CAMPAIGN_THRESHOLD = "table_campaign_threshold";
    /**
     * The campaign's visibility count as supplied by the model. The scroll-banner logic compares
     * it with the local counter to decide when the threshold is reached.
     */
    private static final String TABLE_CAMPAIGN_VISIBILITY = "table_campaign_visibility";
    /**
     * Counter kept on the device. updateCampaignVisibility sets it, setCampaignViewData adds to
     * it, and resetCampaignThreshold zeroes it.
     */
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
    /**
     * The beacon visibility column keeps the 'beaicon' spelling in every statement and in
     * updateTileData; the spelling must match everywhere it is used.
     */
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
     * Spelled 'diaplay' in the table, and the insert, update and read code use the same spelling.
     * Changing it in one place alone would break the match.
     */
    private static final String TABLE_CAMPAIGN_DISPLAY_TYPE = "table_campaign_diaplay_type";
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
     * Adds notiType to notifications with 'OFFERS' as the default, so rows that existed before the
     * column was added appear in getOfferNotification. onUpgrade runs an equal statement written
     * as a literal.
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
     * Same column list as the notifications_trans statements in onCreate and in onUpgrade's
     * version-9 step. All three must agree because the inserts and reads name these columns.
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
     * One category_data string per category name; getCategoryDataByCityState and
     * getCategoryDataByCityMain read it back.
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
     * Set only by opendatabase and closed in close(). The query and write methods use the helper's
     * own connection instead.
     */
    public SQLiteDatabase myDataBase;
    /**
     * Kept for later use: copydatabase opens the bundled asset through it, and insertSenderDetails
     * reads default SharedPreferences through it.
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
        // Only records name and version with the helper. No file is opened until a
        // getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, DATABASE_VERSION);

        // Any failure while opening or creating is logged to Crashlytics and the object is still
        // built; the methods below open the helper's connection on their own.
        try {
            // Must be assigned before createdatabase runs, because copydatabase reads the asset
            // through this context.
            this.mycontext = context;
            boolean dbexist = checkdatabase();
            // An existing file is opened read-write into myDataBase. A missing one goes through
            // createdatabase, which lets the helper create it and then copies the asset over it.
            if (dbexist) {
                this.opendatabase();
            } else {
                System.out.println("Database doesn't exist");
                this.createdatabase();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reports whether a file exists at a fixed absolute path built from DB_NAME. The result is
     * simply File.exists on that path.
     */
    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            // The same directory string appears in copydatabase and opendatabase. All three must
            // change together or the existence check, the copy and the open would point at
            // different files.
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
        // Every exception inside, IOException included, is caught and logged here, so
        // createdatabase's own IOException catch does not receive failures from this copy.
        try {
            //Open your local db as the input stream
            InputStream myinput;
            try {
                // AssetManager.open throws FileNotFoundException when no asset has this name. The
                // method then returns without touching the database file, leaving the
                // helper-created one in place.
                myinput = mycontext.getAssets().open(DB_NAME);
                if (myinput == null) {
                    return;
                }
            } catch (FileNotFoundException e) {
                return; //it just means the database does not exist in the assets folder
            }

            //Open the empty db as the output stream
            OutputStream myoutput = new FileOutputStream("/data/data/in.calnoria/databases/" + DB_NAME);


            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read: a 2500-byte asset is written as 1024, 1024 and then 452.
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }

            //Close the streams
            myoutput.flush();
            myoutput.close();
            myinput.close();

        } catch (Exception e) {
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
        // Each call inserts one row with no duplicate check. If a bank name is added twice,
        // getAEPSBankLogo returns the logo of whichever matching row the cursor gives last.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AEPS_BANK_SRNO, getaeps_bank_srno);
        values.put(AEPS_BANK_NAME, getaeps_bank_name);
        values.put(AEPS_BANK_IIN, getaeps_bank_iin);
        values.put(AEPS_BANK_ACQUIREID, getaeps_bank_acquireid);
        values.put(AEPS_BANK_CODE, getaeps_bank_code);
        values.put(AEPS_BANK_LOGO, getaeps_bank_logo);
        values.put(AEPS_BANK_ISENABLED, getaeps_bank_isenabled);
        values.put(AEPS_BANK_NICK_NAME, bank_nick_name);
        // insert row
        long id = db.insert(AEPS_BANK_TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 instead of throwing when SQLite rejects the row, so
        // callers must test for -1.
        return id;
    }

    /**
     * Adds an amount entry
     *
     * @return row ID
     */
    public long addAmount(String getbene_id, String getsender_id, String getamount) {
        // Appends a row even when the sender and beneficiary pair is already stored. getAmount
        // returns the last such row, and updateAmount changes every row of the pair.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BENE_ID, getbene_id);
        values.put(KEY_SENDER_ID, getsender_id);
        values.put(KEY_AMOUNT, getamount);


        // insert row
        long id = db.insert(TABLE_AMOUNT, null, values);
        return id;
    }

    /**
     * Adds a BBPS Category Data
     *
     * @return row ID
     */
    public long addBBPSCategoryData(String categoryName, String categoryData) {
        // Rows accumulate. getBBPSCategoryData returns the data of the last row read, and
        // clearBBPSCategpryData empties this table together with the biller and state-city tables.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BBPS_CATEGORY_NAME, categoryName);
        values.put(KEY_BBPS_CATEGORY_DATA, categoryData);
        // insert row
        long id = db.insert(TABLE_BBPS_CATEGORY, null, values);
        return id;
    }

    /**
     * Adds a BBPS Data
     *
     * @return row ID
     */
    public long addBBPSData(String categoryName, String categoryData) {
        // Stores data under a category name. getBBPSData returns the category_data of the last row
        // with that name, so later inserts shadow earlier ones.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BBPS_CATEGORY_NAME, categoryName);
        values.put(KEY_BBPS_CATEGORY_DATA, categoryData);
        // insert row
        long id = db.insert(TABLE_BBPS_DATA, null, values);
        return id;
    }

    /**
     * Stores a state's district list as one string. getDistrictOnState splits it on commas, so a
     * value such as "X,Y,Z" yields three districts.
     */
    public long addBBPSMappingData(String stateName, String districtValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // These literals equal BBPS_STATENAME_VALUE and BBPS_FILTER_VALUE and must stay equal to
        // the bbps_mapping_table column names.
        values.put("stateName", stateName);
        values.put("districtValue", districtValue);



        return db.insert("bbps_mapping_table", null, values);
    }


    /**
     * categoryDataType goes to category_data_type, which getBBPSCategoryDataBiller matches against
     * its state argument. categoryDataCity goes to the city column used only when that lookup asks
     * for a city.
     */
    public long addBBPSDataByStateCity(String categoryName, String categoryData, String categoryDataType, String categoryDataCity) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category_name", categoryName);
        values.put("category_data", categoryData);
        values.put("category_data_type", categoryDataType);
        values.put("category_data_type_city", categoryDataCity);


        // Returns the new row id, or -1 if the insert is rejected.
        return db.insert("bbps_category_new_biller", null, values);
    }
    /**
     * Plain insert with no duplicate check. updateCategoryState is the matching update by category
     * name, and getCategoryDataByCityState returns the last row's data.
     */
    public long addCategoryByStateCity(String categoryName, String categoryData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category_name", categoryName);
        values.put("category_data", categoryData);


        return db.insert("bbps_category_state_city", null, values);
    }

    /**
     * notiType is stored exactly as given. getOfferNotification and getUpdateNotification select
     * only 'OFFERS' and 'UPDATES', so rows with other values show up only in getNotifications and
     * the flag='false' reads.
     */
    public long addNotifications(String notId, String message, String longDesc, String shortDesc, String flag, String timeStamp, String type, String title, String url, String packageName, String notiType) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("not_id", notId);
        values.put("message", message);
        values.put("long_desc", longDesc);
        values.put("short_desc", shortDesc);
        // Stored as passed. A row counts in the flag='false' reads only when this is the exact
        // text 'false'.
        values.put("flag", flag);
        values.put("time_stamp", timeStamp);
        values.put("type", type);
        values.put("title", title);
        values.put("url", url);
        values.put("notiType", notiType);
        values.put("package_name", packageName);

        return db.insert("notifications", null, values);
    }

    /**
     * Same fields as addNotifications minus notiType, written to notification_aws.
     * getAwsNotifications reads them back, and clearNotificationTable empties the table.
     */
    public long addNotificationsForAws(String notId, String message, String longDesc, String shortDesc, String flag, String timeStamp, String type, String title, String url, String packageName) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("not_id", notId);
        values.put("message", message);
        values.put("long_desc", longDesc);
        values.put("short_desc", shortDesc);
        values.put("flag", flag);
        values.put("time_stamp", timeStamp);
        values.put("type", type);
        values.put("title", title);
        values.put("url", url);
        values.put("package_name", packageName);

        return db.insert("notification_aws", null, values);
    }

    /**
     * Inserts one campaign object into the table chosen by screenId, which uses the same numbering
     * as deleteCampaignTable. The object must be the model class for that screen. A mismatched
     * class, an unknown screenId or a closed database returns 0, and a thrown exception is logged
     * and also returns 0.
     */
    public long addCampaignData(String type, Object object, String screenId) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // A closed handle skips the whole switch and the method returns 0.
            if (db.isOpen()) {

                ContentValues values = new ContentValues();
                // The type is put once; each branch then adds its own columns to the same
                // ContentValues before inserting.
                values.put("table_campaign_type", type);

                // A switch on a null String throws NullPointerException, which the catch below
                // logs before 0 is returned.
                switch (screenId) {
                    case "1":
                        // Screen "1" accepts only Splash; anything else breaks out and returns 0
                        // without inserting.
                        if (object instanceof Splash) {
                            Splash splash = (Splash) object;
                            values.put("table_campaign_id", splash.getCampaignId());
                            values.put("table_campaign_name", splash.getCampaignName());
                            // Splash rows keep the timer and image, and have no threshold or
                            // service detail to store.
                            values.put("table_campaign_timer", splash.getTimer());
                            values.put("table_campaign_visibility", splash.getVisibility_no());
                            values.put("table_campaign_visibility_local", splash.getVisibilityNoLocal());
                            values.put("table_campaign_image", splash.getImageUrl());

                            return db.insert("table_splash_data_campaign", null, values);
                        }
                        break;
                    case "3":
                        if (object instanceof ScrollBanners) {
                            ScrollBanners scrollBanners = (ScrollBanners) object;
                            values.put("table_campaign_id", scrollBanners.getCampaignId());
                            values.put("table_campaign_name", scrollBanners.getCampaignName());
                            values.put("table_campaign_small_banner", scrollBanners.getSmallBanner());
                            values.put("table_campaign_large_banner", scrollBanners.getLargeBanner());
                            values.put("table_campaign_action", scrollBanners.getAction());
                            // The threshold state is stored in an INTEGER column; the
                            // scroll-banner methods later set it to 1 or 2.
                            values.put("table_campaign_threshold", scrollBanners.isThresholdCompleted());
                            values.put("table_campaign_visibility", scrollBanners.getVisibilityNo());
                            values.put("table_campaign_visibility_local", scrollBanners.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", scrollBanners.getServiceDetails());

                            return db.insert("table_scrollbanner_campaign", null, values);
                        }
                        break;
                    case "2":
                        // Screen "2" writes the stripe columns, which must match the column list
                        // of table_stripe_campaign.
                        if (object instanceof Stripes) {
                            Stripes stripes = (Stripes) object;
                            values.put("table_campaign_id", stripes.getCampaignId());
                            values.put("table_campaign_name", stripes.getCampaignName());
                            values.put("table_campaign_anim_count", stripes.getAnimCount());
                            values.put("table_campaign_anim_enable", stripes.getDsAnimEnable());
                            values.put("table_campaign_title", stripes.getStripeTitle());
                            values.put("table_campaign_sub_title", stripes.getSubTitle());
                            values.put("table_campaign_threshold", stripes.isThresholdCompleted());
                            values.put("table_campaign_banner_text", stripes.getBannerText());
                            values.put("table_campaign_large_banner", stripes.getLargeBanner());
                            values.put("table_campaign_action", stripes.getAction());
                            values.put("table_campaign_icon", stripes.getIcon());
                            values.put("table_campaign_bg_text_clr", stripes.getBadgeTxtColor());
                            values.put("table_campaign_bg_clr", stripes.getBadgeBgColor());
                            values.put("table_campaign_visibility", stripes.getVisibilityNo());
                            values.put("table_campaign_visibility_local", stripes.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", stripes.getServiceDetails());

                            return db.insert("table_stripe_campaign", null, values);
                        }
                        break;
                    case "6":
                        // Screen "6" stores the promotion's text in the title column; the readers
                        // pass it back as the title argument.
                        if (object instanceof InCardPromotion) {
                            InCardPromotion promotion = (InCardPromotion) object;
                            values.put("table_campaign_id", promotion.getCampaignId());
                            values.put("table_campaign_name", promotion.getCampaignName());
                            values.put("table_campaign_title", promotion.getText());
                            values.put("table_campaign_action", promotion.getAction());
                            values.put("table_campaign_category", promotion.getCategory());
                            values.put("table_campaign_icon", promotion.getIcon());
                            values.put("table_campaign_threshold", promotion.isThresholdCompleted());
                            values.put("table_campaign_bg_clr", promotion.getBgColor());
                            values.put("table_campaign_large_banner", promotion.getLargeBanner());
                            values.put("table_campaign_visibility", promotion.getVisibilityNo());
                            values.put("table_campaign_visibility_local", promotion.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", promotion.getServiceDetails());

                            return db.insert("table_promotion_campaign", null, values);
                        }
                        break;
                    case "5":
                        if (object instanceof Popup) {
                            Popup popup = (Popup) object;
                            values.put("table_campaign_id", popup.getCampaignId());
                            values.put("table_campaign_name", popup.getCampaignName());
                            values.put("table_campaign_title", popup.getTitle());
                            values.put("table_campaign_desc", popup.getDescription());
                            values.put("table_campaign_action", popup.getAction());
                            values.put("table_campaign_image", popup.getImageUrl());
                            values.put("table_campaign_button_text", popup.getBtnTxt());
                            values.put("table_campaign_diaplay_type", popup.getDisplayType());
                            values.put("table_campaign_diaplay_date", popup.getDateToDisplay());
                            // Java booleans put into ContentValues are stored as 1 or 0 in these
                            // BOOLEAN columns, and the readers turn them back with > 0.
                            values.put("table_campaign_is_visible", popup.isVisible());
                            values.put("table_campaign_need_show", popup.getNeedToShow());
                            values.put("table_campaign_already_show", popup.isAlreadyShown());
                            values.put("table_campaign_large_banner", popup.getLargeBanner());
                            values.put("table_campaign_visibility", popup.getVisibilityNo());
                            values.put("table_campaign_visibility_local", popup.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", popup.getServiceDetails());

                            return db.insert("table_popup_campaign", null, values);
                        }
                        break;
                    case "9":
                        if (object instanceof PostTransactionBanner) {
                            PostTransactionBanner transactionBanner = (PostTransactionBanner) object;
                            values.put("table_campaign_id", transactionBanner.getCampaignId());
                            values.put("table_campaign_name", transactionBanner.getCampaignName());
                            values.put("table_campaign_small_banner", transactionBanner.getSmallBanner());
                            values.put("table_campaign_action", transactionBanner.getAction());
                            values.put("table_campaign_threshold", transactionBanner.isThresholdCompleted());
                            values.put("table_campaign_large_banner", transactionBanner.getLargeBanner());
                            values.put("table_campaign_visibility", transactionBanner.getVisibilityNo());
                            values.put("table_campaign_visibility_local", transactionBanner.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", transactionBanner.getServiceDetails());

                            return db.insert("table_transaction_banner_campaigns", null, values);
                        }
                        break;
                    case "8":
                        // Screen "8" writes landing banners with both colour columns; the bulk
                        // method addPreTransCampaignData sets the same fields.
                        if (object instanceof LandingBanners) {
                            LandingBanners landingBanners = (LandingBanners) object;
                            values.put("table_campaign_id", landingBanners.getCampaignId());
                            values.put("table_campaign_name", landingBanners.getCampaignName());
                            values.put("table_campaign_small_banner", landingBanners.getSmallBanner());
                            values.put("table_campaign_action", landingBanners.getAction());
                            values.put("table_campaign_banner_text", landingBanners.getBannerText());
                            values.put("table_campaign_button_text", landingBanners.getButtonText());
                            values.put("table_campaign_button_clr", landingBanners.getButtonColor());
                            values.put("table_campaign_threshold", landingBanners.isThresholdCompleted());
                            values.put("table_campaign_bg_clr", landingBanners.getBgColor());
                            values.put("table_campaign_bg_text_clr", landingBanners.getTxtColor());
                            values.put("table_campaign_large_banner", landingBanners.getLargeBanner());
                            values.put("table_campaign_visibility", landingBanners.getVisibilityNo());
                            values.put("table_campaign_visibility_local", landingBanners.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", landingBanners.getServiceDetails());

                            return db.insert("table_landing_banners_campaigns", null, values);
                        }
                        break;
                    case "4":
                        // Screen "4" accepts only Tile. Tile rows have no service_detail column,
                        // so none is put.
                        if (object instanceof Tile) {
                            Tile tile = (Tile) object;
                            values.put("table_campaign_id", tile.getCampaignId());
                            values.put("table_campaign_name", tile.getCampaignName());
                            values.put("table_campaign_badge", tile.getBadge());
                            values.put("table_campaign_anim_enable", tile.isAnim());
                            values.put("table_campaign_tooltip", tile.getTooltip());
                            values.put("table_campaign_tooltip_visibility", tile.getTooltipVisiblity());
                            values.put("table_campaign_beaicon_visibility", tile.getBeaconVisiblity());
                            values.put("table_campaign_beaicon_color", tile.getBeaconColor());
                            values.put("table_campaign_image", tile.getTileUrl());
                            values.put("table_campaign_threshold", tile.isThresholdCompleted());
                            values.put("table_campaign_service_name", tile.getServiceName());
                            values.put("table_campaign_bg_clr", tile.getBadgeBgColor());
                            values.put("table_campaign_bg_text_clr", tile.getBadgeTxtColor());
                            values.put("table_campaign_visibility", tile.getVisibilityNo());
                            values.put("table_campaign_visibility_local", tile.getVisibilityNoLocal());
                            // Returns the new row id from the tile table, or -1 if the insert is
                            // rejected.
                            return db.insert("table_tile_campaign", null, values);
                        }
                        break;
                    case "7":
                        if (object instanceof CAMPAIGN) {
                            CAMPAIGN campaign = (CAMPAIGN) object;
                            values.put("table_campaign_id", campaign.getCampaignId());
                            values.put("table_campaign_name", campaign.getCampaignName());
                            // Main campaigns keep only id and name; isCampaignIdExist searches
                            // this table.
                            return db.insert("table_main_campaigns", null, values);
                        }
                        break;
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        // Reached when no branch inserted anything. AUTOINCREMENT ids start at 1, so 0 never
        // collides with a real row id.
        return 0;
    }

    /**
     * Bulk insert of promotions. One ContentValues is reused, but every pass overwrites all the
     * columns it set before, so no value leaks from one row into the next. Returns the id of the
     * last insert, 0 for an empty list, or the last id reached before an exception.
     */
    public long addInCardCampaignData(@Nullable String type, @NotNull ArrayList<InCardPromotion> stripesArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (InCardPromotion stripes :stripesArrayList  ) {
                values.put("table_campaign_id", stripes.getCampaignId());
                values.put("table_campaign_name", stripes.getCampaignName());
                values.put("table_campaign_title", stripes.getText());
                values.put("table_campaign_action", stripes.getAction());
                values.put("table_campaign_category", stripes.getCategory());
                values.put("table_campaign_icon", stripes.getIcon());
                values.put("table_campaign_threshold", stripes.isThresholdCompleted());
                values.put("table_campaign_bg_clr", stripes.getBgColor());
                values.put("table_campaign_large_banner", stripes.getLargeBanner());
                values.put("table_campaign_visibility", stripes.getVisibilityNo());
                values.put("table_campaign_visibility_local", stripes.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", stripes.getServiceDetails());
                // Only the latest insert's id is kept. A -1 from a rejected middle row is hidden
                // if a later row succeeds.
                returnVal = db.insert("table_promotion_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }

    /**
     * Inserts one row per banner into table_landing_banners_campaigns with a shared campaign type.
     * The columns must stay in step with the "8" case of addCampaignData. Exceptions are sent to
     * Crashlytics.
     */
    public long addPreTransCampaignData(@Nullable String type, @NotNull ArrayList<LandingBanners> landingBannersArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            // Rows are inserted one by one outside a transaction, so an exception part way leaves
            // the earlier rows stored.
            for (LandingBanners landingBanners : landingBannersArrayList) {
                values.put("table_campaign_id", landingBanners.getCampaignId());
                values.put("table_campaign_name", landingBanners.getCampaignName());
                values.put("table_campaign_small_banner", landingBanners.getSmallBanner());
                values.put("table_campaign_action", landingBanners.getAction());
                values.put("table_campaign_banner_text", landingBanners.getBannerText());
                values.put("table_campaign_button_text", landingBanners.getButtonText());
                values.put("table_campaign_button_clr", landingBanners.getButtonColor());
                values.put("table_campaign_threshold", landingBanners.isThresholdCompleted());
                values.put("table_campaign_bg_clr", landingBanners.getBgColor());
                values.put("table_campaign_bg_text_clr", landingBanners.getTxtColor());
                values.put("table_campaign_large_banner", landingBanners.getLargeBanner());
                values.put("table_campaign_visibility", landingBanners.getVisibilityNo());
                values.put("table_campaign_visibility_local", landingBanners.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", landingBanners.getServiceDetails());

                returnVal = db.insert("table_landing_banners_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }

    /**
     * A value of 0 or more overwrites every banner's local count, both in the stored rows and in
     * the caller's objects; a negative value keeps each banner's own count. For example, value 2
     * with three banners stores visibility_local 2 on all three.
     */
    public long addPostTransCampaignData(@Nullable String type, @NotNull ArrayList<PostTransactionBanner> transactionBannerArrayList, int value) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (PostTransactionBanner transactionBanner : transactionBannerArrayList) {
                if (value >= 0) {
                    // The setter changes the model that was passed in, so a caller still holding
                    // the list sees the new count.
                    transactionBanner.setVisibilityNoLocal(value);
                }

                values.put("table_campaign_id", transactionBanner.getCampaignId());
                values.put("table_campaign_name", transactionBanner.getCampaignName());
                values.put("table_campaign_small_banner", transactionBanner.getSmallBanner());
                values.put("table_campaign_action", transactionBanner.getAction());
                values.put("table_campaign_threshold", transactionBanner.isThresholdCompleted());
                values.put("table_campaign_large_banner", transactionBanner.getLargeBanner());
                values.put("table_campaign_visibility", transactionBanner.getVisibilityNo());
                values.put("table_campaign_visibility_local", transactionBanner.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", transactionBanner.getServiceDetails());
                returnVal = db.insert("table_transaction_banner_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }


    /**
     * Re-inserts the whole scroll-banner list, first advancing the view state of the banner whose
     * id matches currentSelctedObject. thresholdVal 1 counts a view: if the local count already
     * equals the visibility count, it resets to 0 and sets threshold 1; otherwise it adds 1.
     * thresholdVal 2 sets threshold 2 and keeps the count. Every other banner is stored unchanged.
     */
    public long addScrollBannersCampaignData(@Nullable String type, @NotNull ArrayList<ScrollBanners> scrollBannersArrayList, @Nullable ScrollBanners currentSelctedObject, int thresholdVal) {
        SQLiteDatabase db = this.getWritableDatabase();
        long returnVal = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (ScrollBanners banners : scrollBannersArrayList) {
                try {
                    if (currentSelctedObject != null) {
                        // With visibility 3, local 1 becomes 2 and local 2 becomes 3. At local 3
                        // the next call stores 0 with threshold 1.
                        if (thresholdVal == 1) {
                            // Objects.equals compares the ids without throwing on null, and treats
                            // two null ids as a match.
                            if (Objects.equals(currentSelctedObject.getCampaignId(), banners.getCampaignId())) {
                                if (banners.getVisibilityNoLocal() == banners.getVisibilityNo()) {
                                    banners.setVisibilityNoLocal(0);
                                    banners.setThresholdCompleted(1);

                                } else {
                                    banners.setVisibilityNoLocal(banners.getVisibilityNoLocal() + 1);
                                }
                            }
                        } else if (thresholdVal == 2) {
                            if (Objects.equals(currentSelctedObject.getCampaignId(), banners.getCampaignId())) {
                                banners.setThresholdCompleted(2);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while updating the view state is only printed; the banner is still
                    // inserted with whatever state it had reached.
                    e.printStackTrace();
                }
                values.put("table_campaign_id", banners.getCampaignId());
                values.put("table_campaign_name", banners.getCampaignName());
                values.put("table_campaign_small_banner", banners.getSmallBanner());
                values.put("table_campaign_large_banner", banners.getLargeBanner());
                values.put("table_campaign_action", banners.getAction());
                values.put("table_campaign_threshold", banners.isThresholdCompleted());
                values.put("table_campaign_visibility", banners.getVisibilityNo());
                values.put("table_campaign_visibility_local", banners.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", banners.getServiceDetails());
                // Returns the id of the last inserted banner; earlier ids are not kept.
                returnVal = db.insert("table_scrollbanner_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }


    /**
     * Inserts each popup with its display bookkeeping (date, need-to-show and already-shown flags,
     * local count). updatePopupVisibilityData later rewrites those fields by campaign id.
     */
    public long addPopupCampaignData(@Nullable String type, @NotNull ArrayList<Popup> popupArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (Popup popup : popupArrayList) {
                values.put("table_campaign_id", popup.getCampaignId());
                values.put("table_campaign_name", popup.getCampaignName());
                values.put("table_campaign_title", popup.getTitle());
                values.put("table_campaign_desc", popup.getDescription());
                values.put("table_campaign_action", popup.getAction());
                values.put("table_campaign_image", popup.getImageUrl());
                values.put("table_campaign_button_text", popup.getBtnTxt());
                values.put("table_campaign_diaplay_type", popup.getDisplayType());
                values.put("table_campaign_diaplay_date", popup.getDateToDisplay());
                // The three boolean getters are stored as 1 or 0 and read back with > 0 in
                // getCampaignPopList and getCampaignDataMain.
                values.put("table_campaign_is_visible", popup.isVisible());
                values.put("table_campaign_need_show", popup.getNeedToShow());
                values.put("table_campaign_already_show", popup.isAlreadyShown());
                values.put("table_campaign_large_banner", popup.getLargeBanner());
                values.put("table_campaign_visibility", popup.getVisibilityNo());
                values.put("table_campaign_visibility_local", popup.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", popup.getServiceDetails());
                returnVal = db.insert("table_popup_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }

    /**
     * Fills table_main_campaigns, the table isCampaignIdExist searches, with only id and name per
     * row.
     */
    public long addMainCampaignData(@Nullable String type, @NotNull ArrayList<CAMPAIGN> campaignArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (CAMPAIGN popup : campaignArrayList) {
                values.put("table_campaign_id", popup.getCampaignId());
                values.put("table_campaign_name", popup.getCampaignName());
                returnVal = db.insert("table_main_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }

    //Splash Data
    public long addSplashCampaignData(@Nullable String campaignType, @NotNull ArrayList<Splash> categoryAL) {
        // Returns the id of the last inserted splash row, or 0 for an empty list or when the first
        // insert throws. Splash rows carry a timer and image and no threshold.
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Splash categoryModel : categoryAL) {
                cv.put("table_campaign_id", categoryModel.getCampaignId());
                cv.put("table_campaign_name", categoryModel.getCampaignName());
                cv.put("table_campaign_timer", categoryModel.getTimer());
                // Splash models supply the visibility count through getVisibility_no, where the
                // other models use getVisibilityNo.
                cv.put("table_campaign_visibility", categoryModel.getVisibility_no());
                cv.put("table_campaign_visibility_local", categoryModel.getVisibilityNoLocal());
                cv.put("table_campaign_image", categoryModel.getImageUrl());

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
        // Re-inserts all stripes. The stripe whose id equals trueStripe's first has its local
        // count reset to 0 and threshold set to 1, on the caller's object too. Unlike the
        // scroll-banner list method there is no counting step: a match always completes the
        // threshold.
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Stripes stripes : categoryAL) {
                try {
                    // A null trueStripe leaves every stripe as passed. Objects.equals also matches
                    // when both ids are null.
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

                // The last insert's id is what the method returns; a rejected row is not reported
                // unless it is the last.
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
        // Inserts each tile with its badge, tooltip and beacon fields. updateTileData later zeroes
        // the beacon and tooltip visibility for one campaign id.
        long insertedInd = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", campaignType);
            for (Tile tileModel : categoryAL) {
                cv.put("table_campaign_id", tileModel.getCampaignId());
                cv.put("table_campaign_name", tileModel.getCampaignName());
                cv.put("table_campaign_badge", tileModel.getBadge());
                // The animation switch goes into an INTEGER column, and the readers recover it
                // with getInt.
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
        // Walks every row and keeps overwriting data, so the result is the category_data of the
        // last row the cursor returns, or "" when the table is empty.
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_category_new";


        // The query runs before the try, so an SQLiteException here reaches the caller; only
        // reading the cursor is guarded.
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
     * Looks up by category name with a bound argument. String.valueOf turns a null category into
     * the text "null" rather than binding NULL, so it matches nothing unless a row has that name.
     * The last match wins, and no match gives "".
     */
    public String getBBPSData(String category) {
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_data WHERE category_name =?";


        Cursor c = null;
        try {
            // Unlike getBBPSCategoryData, the query itself is inside the try, so a query failure
            // is printed and "" is returned.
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

    /**
     * Filters billers by state and category, adding the city only when isCityRequired is exactly
     * "2"; any other value, such as "1", ignores the city. Returns the category_data of the last
     * matching row, or "" when none match.
     */
    @SuppressLint("Range")
    public String getBBPSCategoryDataBiller(String isCityRequired,String city,  String state, String category) {
        String data = "";

        String BBPSQuery = "SELECT  * FROM bbps_category_new_biller WHERE category_data_type =? and category_name =?";
        // Arguments follow the placeholder order: state first, then category.
        String[] queryArgs = new String[]{String.valueOf(state), String.valueOf(category)};

        // equals is called on isCityRequired before any try, so a null value throws
        // NullPointerException to the caller.
        if(isCityRequired.equals("2")){
            BBPSQuery = "SELECT  * FROM bbps_category_new_biller WHERE category_data_type =? and category_data_type_city =? and category_name =?";
            // Order is now state, city, category, matching the three placeholders of the longer
            // query.
            queryArgs = new String[]{String.valueOf(state), String.valueOf(city), String.valueOf(category)};
        }


        // Like getBBPSCategoryData, the query runs outside the try, so a query failure reaches the
        // caller.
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
     * Empties the campaign table picked by tableType "1" to "9", or all nine for "0". Any other
     * value, null included through the catch, deletes nothing. Errors are printed, not rethrown.
     */
    public void deleteCampaignTable(String tableType){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String tableName = "";

            switch (tableType){
                // Case "0" runs its nine deletes directly and leaves tableName empty, so the
                // single-table delete below is skipped.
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

            if(!tableName.equals("")){
                // A null where clause makes db.delete remove every row; the table and its
                // AUTOINCREMENT counter remain.
                db.delete(tableName, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the rows carrying campaign id campId from one table and returns how many were
     * removed. An unknown type, "0" included since this switch has no such case, or an error
     * returns 0.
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
                // The id is bound as text and matched through the INTEGER affinity, so campId 12
                // removes rows storing 12.
                numberOfRowAffected = db.delete(tableName, "table_campaign_id =?", new String[]{String.valueOf(campId)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return numberOfRowAffected;
    }

    /**
     * Removes the id from all nine campaign tables in order. Only SQLException is caught, so a
     * failure stops the deletes after it, and other exception types reach the caller.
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
     * Deletes every row of sender_table but keeps the table, so later inserts need no recreation.
     */
    public void dropSenderTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from sender_table");
    }

    /**
     * Returns the first column of each t_bank_name row in cursor order. That table is not created
     * by onCreate or onUpgrade; if it is absent, rawQuery throws into the catch and an empty list
     * is returned.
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
                    // Index 0 is simply the table's first column, whatever its name.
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
     * The argument is compared with aeps_bank_name, not with the logo column. Returns the logo of
     * the last row with that name, or "" if none matches.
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

    /**
     * Removes every biller row of one category across all states and cities.
     */
    public void deleteCategoryData(String categoryName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("bbps_category_new_biller", "category_name =?", new String[]{categoryName});
    }

    /**
     * Empties the category, biller and state-city tables together so the three stay consistent;
     * bbps_data and bbps_title are left as they are.
     */
    public void clearBBPSCategpryData() {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.execSQL("delete from bbps_category_new");
        db1.execSQL("delete from bbps_category_new_biller");

        //STATE TABLES
        db1.execSQL("delete from bbps_category_state_city");
    }

    /**
     * Returns every notification_aws row as a map keyed by column name. The query has no ORDER BY,
     * so the order is whatever SQLite returns.
     */
    public ArrayList<HashMap<String, String>> getAwsNotifications() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        String selectQuery = "SELECT  * FROM notification_aws";
        // The query runs outside the try, so a failing query reaches the caller, while read errors
        // are only printed.
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        HashMap<String, String> object = new HashMap<>();
                        object.put("not_id", cursor.getString(cursor.getColumnIndex("not_id")));
                        // The integer id is turned into text so every map value is a String.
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

    /**
     * Empties the state-to-district table; addBBPSMappingData is the only method here that refills
     * it.
     */
    public void clearBBPSMappingTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from bbps_mapping_table");
    }

    /**
     * Clears only notification_aws. The notifications table is cleared together with
     * notifications_trans by deleteNotiTransTable.
     */
    public void clearNotificationTable() {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.execSQL("delete from notification_aws");
    }

    /**
     * Stores one transaction notification, every field as text, in notifications_trans. Returns
     * the new row id, or -1 when the insert is rejected.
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
        // The column keys must match the notifications_trans schema in onCreate and onUpgrade, or
        // insert fails with -1.
        insertedInd = db.insert("notifications_trans", null, cv);

        return insertedInd;
    }

    /**
     * Deletes every transaction notification sharing notiID. Platform bind arguments may not be
     * null, so a null id ends in the Crashlytics catch.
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
     * Clears both notifications_trans and notifications, outside a transaction, so a failure on
     * the second leaves the first already empty.
     */
    public void deleteNotiTransTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from notifications_trans");
        db.execSQL("delete from notifications");
    }

    /**
     * Removes notifications rows matched by not_id; transaction rows are removed by deleteTrans
     * instead.
     */
    public void delete(String not_id) {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.delete("notifications", "not_id =?", new String[]{not_id});

    }

    /**
     * Returns the amount_entered of the last row for this sender and beneficiary, or "-1" when
     * none matches. Its arguments are sender first, unlike addAmount and updateAmount, which take
     * the beneficiary first.
     */
    public String getAmount(String user_id, String bene_id) {
        String amount = "-1";

        // The placeholders are bound sender_id then bene_id, in the order of the two arguments.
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
     * Writes nothing when checkdatabase already finds the file. Otherwise the helper's open
     * creates the file and runs onCreate, and then copydatabase writes the asset, if present, over
     * that path.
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
                    // Error is not an Exception, so if thrown it would pass the outer catch and
                    // reach the caller.
                    throw new Error("Error copying database");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Closes the separately opened myDataBase before letting the helper close its own connection.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    // key selects the campaign table: "1" splash, "2" stripes, "3" scroll banners, "4" tiles,
    // "5" popups, "6" in-card promotions, "7" main campaigns, "8" landing banners,
    // "9" post-transaction banners
    public ArrayList<Object> getCampaignDataMain(String key) {
        // Each case opens a readable handle and a cursor, builds one model per row column by
        // column, and closes the cursor in its own finally. An unknown key returns an empty list.
        String table = "";

        ArrayList<Object> objectArrayList = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // A null key throws NullPointerException, which the outer catch prints before the
            // empty list is returned.
            switch (key) {
                case "7":
                    table = "table_main_campaigns";
                    String main_campaign_select_query = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        // If rawQuery throws, cursor stays null and the case adds nothing.
                        cursor = db.rawQuery(main_campaign_select_query, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));

                                    // Main campaigns rebuild from id and name only, as
                                    // addMainCampaignData stored them.
                                    CAMPAIGN campaign = new CAMPAIGN(id, name);
                                    objectArrayList.add(campaign);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "1":
                    table = "table_splash_data_campaign";
                    String splash_select_query = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(splash_select_query, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String splashName = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    int timerSplash = cursor.getInt(cursor.getColumnIndex("table_campaign_timer"));
                                    String SplashTitle = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

                                    // The Splash constructor takes the image second and the name
                                    // third, the reverse of the column order read above.
                                    Splash splash = new Splash(id, SplashTitle, splashName, timerSplash, visibility, visibilityLocal);
                                    objectArrayList.add(splash);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "2":
                    table = "table_stripe_campaign";
                    String stripeSelectQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(stripeSelectQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    int animcount = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_count"));
                                    int animenable = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_enable"));
                                    String initialtitle = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String afterTitle = cursor.getString(cursor.getColumnIndex("table_campaign_sub_title"));
                                    String bannertext = cursor.getString(cursor.getColumnIndex("table_campaign_banner_text"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String intent = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_icon"));
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // Stripes takes the name first and a fixed 0 third. The local
                                    // count comes before visibility and threshold, and bgcolor
                                    // comes before bgtextcolor; keep this order if the constructor
                                    // changes.
                                    Stripes stripes = new Stripes(name, initialtitle, 0, afterTitle, bannertext, id, animcount, animenable, visibilityLocal, visibility, threshold, largeBanner, intent, icon, bgcolor, bgtextcolor, serviceDetail);
                                    objectArrayList.add(stripes);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "3":
                    table = "table_scrollbanner_campaign";
                    String scrollBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(scrollBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // ScrollBanners takes the local count, then threshold, then
                                    // visibility, and getScrollBannerCampaignData uses the same
                                    // order.
                                    ScrollBanners scrollBanners = new ScrollBanners(id, name, smallBanner, largeBanner, action, visibilityLocal, threshold, visibility, serviceDetail);
                                    objectArrayList.add(scrollBanners);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "4":
                    table = "table_tile_campaign";
                    String tileselectQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(tileselectQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String badgetext = cursor.getString(cursor.getColumnIndex("table_campaign_badge"));
                                    int animenable = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_enable"));
                                    String tooltipText = cursor.getString(cursor.getColumnIndex("table_campaign_tooltip"));
                                    int tooltipVisibility = cursor.getInt(cursor.getColumnIndex("table_campaign_tooltip_visibility"));
                                    int badge_icon_visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_beaicon_visibility"));
                                    String be_badge_icon_color = cursor.getString(cursor.getColumnIndex("table_campaign_beaicon_color"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    String serviceName = cursor.getString(cursor.getColumnIndex("table_campaign_service_name"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

                                    // Tile takes the local count before visibility, and the bg
                                    // colour before the bg text colour, matching getTileCampaign.
                                    Tile tile = new Tile(id, name, badgetext, visibilityLocal, visibility, animenable, tooltipText, tooltipVisibility, badge_icon_visibility, be_badge_icon_color,  icon, threshold, serviceName,  bgcolor,  bgtextcolor);
                                    objectArrayList.add(tile);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "5":
                    table = "table_popup_campaign";
                    String popupQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(popupQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String desc = cursor.getString(cursor.getColumnIndex("table_campaign_desc"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String dayBtntext = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                                    String displayType = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_type"));
                                    String displaydate = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_date"));
                                    // BOOLEAN columns come back as integers; any value above 0
                                    // counts as true and NULL reads as 0, that is false.
                                    boolean isVisible = cursor.getInt(cursor.getColumnIndex("table_campaign_is_visible")) > 0;
                                    boolean needShow = cursor.getInt(cursor.getColumnIndex("table_campaign_need_show")) > 0;
                                    boolean alreadyShown = cursor.getInt(cursor.getColumnIndex("table_campaign_already_show")) > 0;
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    // The image column is passed to Popup as the sixth argument,
                                    // between action and button text.
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    Popup popup = new Popup(id, name, title, desc, action, smallBanner, dayBtntext, displayType, displaydate, isVisible, needShow, alreadyShown, visibility, visibilityLocal, largeBanner, serviceDetail);
                                    objectArrayList.add(popup);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "6":
                    table = "table_promotion_campaign";
                    String promotionQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(promotionQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String largebanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_icon"));
                                    int category = cursor.getInt(cursor.getColumnIndex("table_campaign_category"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // InCardPromotion takes category and icon before the local
                                    // count, then threshold, visibility, bg colour, large banner
                                    // and service detail.
                                    InCardPromotion promotion = new InCardPromotion(id, name, title, action, category, icon, visibilityLocal, threshold, visibility, bgcolor, largebanner, serviceDetail);
                                    objectArrayList.add(promotion);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "8": {
                    table = "table_landing_banners_campaigns";
                    String landingBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(landingBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String initialTitle = cursor.getString(cursor.getColumnIndex("table_campaign_banner_text"));
                                    String buttonText = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                                    String buttonClr = cursor.getString(cursor.getColumnIndex("table_campaign_button_clr"));
                                    // Here bgtextcolor holds bg_clr and bgtextClr holds
                                    // bg_text_clr. They are passed in that order, as
                                    // getPreTransCampaignData passes backgroundColor then
                                    // textColor.
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String bgtextClr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // LandingBanners takes visibility before the banner text, the
                                    // local count after the button text, and the button colour
                                    // near the end.
                                    LandingBanners landingBanners = new LandingBanners(id, name, smallBanner, largeBanner, action, visibility, initialTitle, buttonText, visibilityLocal, bgtextcolor, bgtextClr, threshold, buttonClr, serviceDetail);
                                    objectArrayList.add(landingBanners);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                case "9": {

                    table = "table_transaction_banner_campaigns";
                    String postTransactionBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(postTransactionBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // PostTransactionBanner takes visibility, threshold and then
                                    // the local count, a different order from ScrollBanners.
                                    PostTransactionBanner postTransactionBanner = new PostTransactionBanner(id, name, smallBanner, largeBanner, action, visibility, threshold, visibilityLocal, serviceDetail);
                                    objectArrayList.add(postTransactionBanner);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objectArrayList;
    }

    /**
     * Reads all popup rows into Popup objects with the same column-to-argument mapping as case "5"
     * of getCampaignDataMain, and returns an empty list on error.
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
                    String displaydate = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_date"));
                    boolean isvisible = cursor.getInt(cursor.getColumnIndex("table_campaign_is_visible")) > 0;
                    boolean needshow = cursor.getInt(cursor.getColumnIndex("table_campaign_need_show")) > 0;
                    boolean altreadyshow = cursor.getInt(cursor.getColumnIndex("table_campaign_already_show")) > 0;
                    String origIcon = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String imageurl = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));
                    // The image column goes in sixth and the large banner fifteenth, the same
                    // positions the getCampaignDataMain reader uses.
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
     * Returns the category_data of the last bbps_category_state_city row with that category name,
     * or "" if none matches.
     */
    public String getCategoryDataByCityState(String categortyName) {

        String queryData = "";

        Cursor cursor = null;
        try {
            String selectQuery = "SELECT  * FROM bbps_category_state_city WHERE category_name =?";

            SQLiteDatabase db = this.getReadableDatabase();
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
     * Takes no category: returns the data of the last row in the whole state-city table, or ""
     * when it is empty.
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
     * Typed form of case "6" of getCampaignDataMain. The query runs outside the try, so a failing
     * query reaches the caller, while read errors give the rows built so far.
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
     * Typed form of case "3". The small banner column goes third and the large banner fourth,
     * whatever the local variable names suggest.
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
                    String apititle = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                    String subtitle = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                    String mServiceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                    // Argument order local count, threshold, visibility, as in the scroll-banner
                    // case of getCampaignDataMain.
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
     * Typed form of case "8", mapping bg_clr and bg_text_clr to the background and text colour
     * arguments in that order.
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
     * Typed form of case "9". The small banner goes third and the large banner fourth, followed by
     * visibility, threshold and local count.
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
     * Returns every notifications row newest first by id, each as a map keyed by column name with
     * id as text.
     */
    public ArrayList<HashMap<String, String>> getNotifications() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        // This first map is replaced on every row; a fresh map per row keeps the list entries from
        // sharing one object.
        HashMap<String, String> map = new HashMap<>();

        String selectAllNotification = "SELECT  * FROM notifications order by id DESC ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectAllNotification, null);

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
     * Same map shape as getNotifications, for rows whose flag is exactly 'false', with no
     * ordering. There is no catch here, so a read error reaches the caller after the cursor is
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
     * Counts the rows getNotificationsWithFalse would return, using Cursor.getCount without
     * building maps; errors give 0.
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
     * Newest fifty rows with notiType 'OFFERS'. Rows that existed before the version-9 ALTER take
     * that default and appear here.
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
     * Collects one string per row of t_city_names in cursor order. That table is not created by
     * onCreate or onUpgrade here.
     */
    public List<String> getCityNameList() {
        List<String> list = new ArrayList<>();
        // Select All Query
        String selectQuery = "select * from t_city_names";

        SQLiteDatabase db = this.getReadableDatabase();
        // The query runs outside the try, so a missing table throws to the caller instead of
        // giving an empty list.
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
     * Merges the comma-separated district lists of every row for the state into one list without
     * duplicates, keeping first-seen order. Rows "X,Y" and "Y,Z" give [X, Y, Z].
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
                    // A null districtValue throws on split; the catch logs it and the loop moves
                    // on to the next row.
                    String parts[] = districtValue.split(",");
                    for (int i = 0; i < parts.length; i++) {
                        String string = parts[i];
                        String district_name = string;
                        // Entries are not trimmed, so "X, Y" yields "X" and " Y" as different
                        // districts.
                        if (!stringArrayList.contains(district_name))
                            stringArrayList.add(district_name);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            cursor.close();
        }
        return stringArrayList;
    }

    /**
     * Returns a FavDtl for the last row with that mobile, or null when none matches. Fields are
     * read by position, 1 for mobile and 2 for name, following sender_table's column order.
     */
    public FavDtl getSenderAddedById(String senderMobile) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM sender_table WHERE sender_mobile =?";
        FavDtl favDtl = null;
        // The query runs outside the try, so a query failure reaches the caller.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(senderMobile)});
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    favDtl = new FavDtl();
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
     * Returns the saved senders in cursor order, read by column positions 1 and 2, with one FavDtl
     * per kept row.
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
    
    /**
     * Reads tile rows into Tile objects. bg_clr is read into campaign_bg_text_clr and bg_text_clr
     * into campaign_bg_clr, and they are passed in that order, so the constructor receives bg_clr
     * first as in case "4" of getCampaignDataMain.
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
                    String campaign_bg_clr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));

                    // appCode carries the threshold column and is passed in the threshold
                    // position.
                    int appCode = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                    int campaign_visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                    int campaign_visibility_local = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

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
     * Newest fifty transaction notifications by id, one map each keyed by column name.
     * transactionId is not copied into the maps.
     */
    public ArrayList<HashMap<String, String>> getTransNotifications() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM notifications_trans order by id DESC " + " LIMIT 50", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    // A new map per row keeps the entries from sharing one object.
                    user = new HashMap<>();
                    user.put("not_id", cursor.getString(cursor.getColumnIndex("not_id")));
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
     * Selects only the flag column, so each map has the single key "flag" with the value 'false'.
     * At most fifty entries are returned.
     */
    public ArrayList<HashMap<String, String>> getTransNotificationsWithFalse() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<>();
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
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
     * Counts rows with flag 'false', capped by LIMIT 50: seventy such rows give 50.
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
     * Newest fifty notifications with notiType 'UPDATES', in the same map shape as
     * getNotifications.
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
     * Inserts a mobile and name pair with no duplicate check; getSenderAddedById returns the last
     * of any duplicates.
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
     * Extracts a sender mobile and name from value and inserts them. With ybl true, validate 1
     * parses JSON into one of two models chosen by the 'yes_or_rkb' preference, and any other
     * validate expects "mobile|name" text. With ybl false, validate 1 parses a SenderLoginResponse
     * and anything else a SenderRegistration.
     */
    public long insertSenderDetails(String value,int validate,boolean ybl) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        SenderLoginResponse senderLoginResponse;
        SenderRegistration senderRegistration;

        if (ybl) {
            // Read through mycontext. When the key is absent the default false selects the
            // YBLSenderSearchModel branch.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mycontext);
            boolean selectRbl = sharedPreferences.getBoolean("yes_or_rkb", false);
            YBLSenderSearchModel yblSenderSearchModel;
            RBKYBLSenderSearchModel rbkyblSenderSearchModel;
            if (validate == 1) {
                if (selectRbl) {
                    Gson gson = new Gson();
                    // Parse errors and a missing payload are not caught in this method and reach
                    // the caller.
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
                // For example, "111|abc" stores mobile "111" and name "abc". A value without '|'
                // puts nothing, and the insert gets empty values.
                if (value.contains("|")) {
                    // The pipe is escaped because split takes a regex, where a bare | would split
                    // between every character. Trailing empty parts are dropped, so "111|" yields
                    // one element and split[1] throws to the caller.
                    String[] split = value.split("\\|");

                    values.put("sender_mobile", split[0]);
                    values.put("sender_name", split[1]);
                }
            }
        } else {
            if (validate == 1) {
                Gson gson2 = new Gson();
                // Gson returns null for null input, and getPayload() on that throws
                // NullPointerException to the caller.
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
        // Returns the new row id, or -1 when SQLite rejects the values.
        return db.insert("sender_table", null, values);
    }

    /**
     * True when at least one table_main_campaigns row has this id. The id is written into the SQL
     * as a quoted literal, and the INTEGER column's affinity makes '5' match a stored 5.
     */
    public boolean isCampaignIdExist(int campaignId) {
        Cursor cursor = null;
        boolean campExist = false;
        SQLiteDatabase database = this.getReadableDatabase();
        String camp_exist = "SELECT  * FROM table_main_campaigns WHERE table_campaign_id ='" + campaignId + "'";

        try {
            cursor = database.rawQuery(camp_exist, null);
            // getCount runs the query; any count above zero means the id exists.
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
     * Runs once, when the helper creates a new file, and builds the full version-11 schema. Each
     * non-campaign table has its own try, so one failure does not stop the rest. The nine campaign
     * tables share one try, so a failure there skips the campaign tables after it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Must match CREATE_TABLE_NOTIFICATIONS including notiType, since fresh installs never
            // run the version-9 ALTER.
            db.execSQL("CREATE TABLE notifications(id INTEGER PRIMARY KEY AUTOINCREMENT,not_id TEXT," +
                    "message TEXT,long_desc TEXT,short_desc TEXT,flag TEXT," +
                    "time_stamp TEXT,type TEXT,title TEXT,url TEXT,notiType TEXT,package_name TEXT );");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The column list here, in CREATE_TABLE_NOTI_TRANSACTIONS and in onUpgrade's version-9
            // step must stay equal.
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
            // Columns run city then state type, as in onUpgrade. The inserts name their columns,
            // so this order does not affect them.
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
            // getSenderAddedById and getSenderAddedList read sender_mobile at index 1 and
            // sender_name at index 2, so this column order must be kept.
            db.execSQL("CREATE TABLE sender_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "sender_mobile TEXT," +
                    "sender_name TEXT " +
                    ");");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Same columns as onUpgrade's version-7 step, which older installs take instead.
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
            // Same columns as onUpgrade's version-8 step; getDistrictOnState reads districtValue
            // by name.
            db.execSQL("CREATE TABLE bbps_mapping_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "stateName TEXT," +
                    "districtValue TEXT " +
                    ");");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Every campaign table starts with type, campaign id and name; the read code looks
            // columns up by name, not position.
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
            
            // Tile has no service_detail column, and neither addCampaignData nor
            // addTileCampaignData sets one.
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

            // BOOLEAN has no storage class of its own in SQLite; values put from Java booleans are
            // kept as 1 or 0.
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
            // Only SQLException is caught for the campaign block; it is printed and logged.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Each if block adds the tables introduced in that version, so an install at any older version
     * gets every later step in order. From version 8, for example, the steps for 9, 10 and 11 run.
     * Each block catches its own failure, so a table that already exists only logs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Installs below version 4 get bbps_data and bbps_title; both share one try.
        if(oldVersion<4){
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

        new StringBuilder().append(newVersion).append(" ").append(oldVersion);
        // Installs below version 5 get sender_table, with mobile and name in the positions the
        // sender reads rely on.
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

        // Installs below version 6 get notification_aws, with the same columns as in onCreate.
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

        // Installs below version 7 get aeps_bank_table.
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


        // Installs below version 8 get bbps_mapping_table.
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
            // Installs below version 9 get notifications_trans, with the same column list as
            // onCreate.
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
                // Kept in a separate try so the ALTER still runs if the CREATE above fails.
                // Existing notifications rows get notiType 'OFFERS'.
                db.execSQL("ALTER TABLE notifications ADD COLUMN notiType TEXT DEFAULT 'OFFERS'");
            }catch (SQLException e){

                Crashlytics.logException(e);
            }

        }


        if (oldVersion < 10)
        {

            // The three new BBPS tables share one try, so a failure on the first skips the other
            // two.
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

            // All nine campaign tables share one try, so the first failing CREATE stops the ones
            // after it.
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
        // Opens the file directly by path, bypassing onCreate and onUpgrade. openDatabase throws
        // if the file cannot be opened, and the constructor catches that.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Sets the local count to 0 and the threshold to the given value on every row with this id, in
     * the table chosen by type "1" to "9". getWritableDatabase runs before the try, so an open
     * failure reaches the caller.
     */
    public void resetCampaignThreshold(int campaignID, int thresholdCompleted, String type){
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            // Stays -1 for an unknown type, which matches no case below and leaves tableName "".
            // The update on an empty name then fails into the Crashlytics catch.
            int whichCampaign = -1;
            String tableName = "";
            // Zeroing the local count together with the threshold lets a campaign start counting
            // views again from 0.
            cv.put("table_campaign_visibility_local", 0);
            cv.put("table_campaign_threshold", thresholdCompleted);

            String[] selectionArgs = {String.valueOf(campaignID)};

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

            // Changes every row with that id; the returned row count is not used.
            sqliteDB.update(tableName, cv, "table_campaign_id =?", selectionArgs);

        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Overwrites amount_entered for the beneficiary-sender pair and returns the number of rows
     * changed. 0 means no row exists yet, for instance before any addAmount for that pair.
     */
    public int updateAmount( String bene_id,String sender_id,String amount)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("amount_entered",amount);
        // Bound in placeholder order: beneficiary first, then sender.
        return db.update("amount", contentValues, "bene_id =? AND sender_id =?",new String[]{bene_id,sender_id});
    }
    /**
     * Uses the same type-to-table mapping as resetCampaignThreshold but writes only the local
     * count. Type "3", id 7, count 2 sets visibility_local 2 on scroll-banner rows with id 7.
     */
    public void updateCampaignVisibility(int campaignID, int newVisibilityLocal, String type){
        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            int whichCampaign = -1;
            String tableName = "";
            cv.put("table_campaign_visibility_local", newVisibilityLocal);

            String[] selectionArgs = {String.valueOf(campaignID)};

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
     * Counts views of a campaign found by name: raises its local view count by views in the table
     * of that screen type (the type numbers of updateCampaignVisibility). The two detail strings
     * name what was viewed more closely and are not stored.
     */
    public void setCampaignViewData(String type, String campaignName, String detail1, String detail2, int views) {
        String[] tables = {"table_splash_data_campaign", "table_stripe_campaign", "table_scrollbanner_campaign",
                "table_tile_campaign", "table_popup_campaign", "table_promotion_campaign", "table_main_campaigns",
                "table_landing_banners_campaigns", "table_transaction_banner_campaigns"};
        try {
            // Type "1" maps to index 0, so the array order follows the screen numbering. A
            // non-numeric type throws NumberFormatException into the catch.
            int index = Integer.parseInt(type) - 1;
            // Out-of-range types such as "0" or "10", and a null name, return without writing.
            if (campaignName == null || index < 0 || index >= tables.length) {
                return;
            }
            // The addition happens inside one SQL statement: a stored 2 plus views 3 gives 5, on
            // every row with that campaign name.
            getWritableDatabase().execSQL("UPDATE " + tables[index] + " SET table_campaign_visibility_local = "
                            + "table_campaign_visibility_local + ? WHERE table_campaign_name = ?",
                    new Object[]{views, campaignName});
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Replaces the data of every bbps_category_state_city row with that category name and returns
     * the row count. 0 means no row exists yet, and addCategoryByStateCity must insert one.
     */
    public int updateCategoryState(String categry_name,String data_string)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_data",data_string);
        return db.update("bbps_category_state_city", contentValues, "category_name =?",new String[]{categry_name});
    }

    /**
     * Sets flag on every notifications row with the given not_id and returns how many changed.
     * Writing 'false' makes those rows match the flag='false' reads again.
     */
    public int updateNotification(String id, String flag) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("flag", flag);
        return db.update("notifications", contentValues, "not_id =?",new String[] {id});
    }


    /**
     * Writes back the popup's local count, display date and both show flags for every row with its
     * campaign id; the title, images and other columns keep their inserted values.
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
     * Sets beacon and tooltip visibility to 0 for one tile campaign id; other columns stay.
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
     * Transaction counterpart of updateNotification: sets flag on notifications_trans rows with
     * that not_id and returns the count changed.
     */
    public int updateTransNotification(String nid, String flag)
    {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("flag", flag);
        return db.update("notifications_trans", contentValues, "not_id =?",new String[] {nid});
    }



    /**
     * Single-banner form of the list method. thresholdCompleted 1 counts a view: it resets the
     * local count to 0 with threshold 1 once the count equals the visibility count, and otherwise
     * adds 1. A value of 2 resets the count to 0 and sets threshold 2, where the list form keeps
     * the count. Any other value inserts the banner as is.
     */
    public long addScrollBannersCampaignData(@Nullable String type, @NotNull ScrollBanners mainData, int thresholdCompleted) {

        long success = 0;
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", type);


            if (thresholdCompleted == 1) {
                if (mainData.getVisibilityNoLocal() == mainData.getVisibilityNo()) {
                    mainData.setVisibilityNoLocal(0);
                    mainData.setThresholdCompleted(1);
                } else {
                    // For example, with visibility 3 a local count of 1 is stored as 2.
                    int increaseVisibilityNoLocal = mainData.getVisibilityNoLocal() + 1;
                    mainData.setVisibilityNoLocal(increaseVisibilityNoLocal);
                }

            } else if (thresholdCompleted == 2) {
                mainData.setVisibilityNoLocal(0);
                mainData.setThresholdCompleted(2);
            }

            cv.put("table_campaign_id", mainData.getCampaignId());
            cv.put("table_campaign_name", mainData.getCampaignName());
            cv.put("table_campaign_small_banner", mainData.getSmallBanner());
            cv.put("table_campaign_large_banner", mainData.getLargeBanner());
            cv.put("table_campaign_action", mainData.getAction());
            cv.put("table_campaign_threshold", mainData.isThresholdCompleted());
            cv.put("table_campaign_visibility", mainData.getVisibilityNo());
            cv.put("table_campaign_visibility_local", mainData.getVisibilityNoLocal());
            cv.put("table_campaign_service_detail", mainData.getServiceDetails());

            success = sqliteDB.insert("table_scrollbanner_campaign", null, cv);

        } catch (Exception e) {
            Crashlytics.logException(e);
            // Any exception gives 0, while a rejected insert without an exception still returns
            // insert's -1.
            success = 0;
        }

        return success;
    }

    /**
     * Both 1 and 2 reset the local count to 0, setting threshold 1 or 2. There is no counting step
     * as in the single scroll-banner form, and any other value inserts the stripe as is.
     */
    public long addStripeCampaignData(@Nullable String type, @NotNull Stripes mainData, @Nullable int thresholdCompleted) {

        long success = 0;
        SQLiteDatabase sqliteDB = getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put("table_campaign_type", type);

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

            // Inserts a new row rather than updating one, so an existing row for the same campaign
            // id remains unless it was deleted first.
            success = sqliteDB.insert("table_stripe_campaign", null, cv);

        } catch (Exception e) {
            Crashlytics.logException(e);
            success = 0;
        }

        return success;
    }


}
