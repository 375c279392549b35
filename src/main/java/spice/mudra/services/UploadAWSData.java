/*
 * Turns each incoming intent into one CSV row and appends it to a log file chosen by the intent's
 * UPLOAD_TYPE extra. onHandleIntent reads the type and fills the shared list field with cells from
 * intent extras, default shared preferences, CommonUtility helpers and Build fields, then hands
 * the list to createTransactionTable. That method copies and clears the list, maps the type to one
 * of six file names under the private files directory, and starts a thread that writes a header
 * when the file is empty and then the row. Fields carry the type, timestamps and file name between
 * these steps. Failures are logged to Crashlytics and not thrown.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.aws.Util;

/**
 * IntentService that builds one CSV row per intent from the intent extras, the agent's preferences
 * and device details. The rows are kept in list; createTransactionTable appends list to a per-type
 * CSV file under the app's private notifications directory.
 */
public class UploadAWSData extends IntentService {

    /**
     * Replaced with a fresh Util whenever onCreate runs; being static, the one instance is shared
     * by all instances of this class.
     */
    static Util util;

    /**
     * Public no-argument constructor Android uses to create the service; the name passed to super
     * labels the IntentService worker thread.
     */
    public UploadAWSData() {
        super("UploadAWSData");
    }

    /**
     * RECORDTIME cell for the current intent, formatted with the pattern yyyy-MM-dd HH_mm_ss, so
     * hours, minutes and seconds are joined by underscores rather than colons.
     */
    String date = "";
    /**
     * Set from the UPLOAD_TYPE extra and turned from null into an empty string; it selects both
     * the row layout and the target file.
     */
    String upload_type = "";
    /**
     * Epoch milliseconds as a decimal string, used for the TIME_STAMP cell of the registration,
     * morpho, registration process, invite and flash sale layouts.
     */
    String currentDateTime = "";
    /**
     * Full path of the target CSV, assigned in createTransactionTable from upload_type.
     */
    private String filename;

    /**
     * Holds the cells of the row being built, in header column order. It is filled by
     * onHandleIntent and cleared when createTransactionTable takes a copy of it.
     */
    private ArrayList<String> list = new ArrayList<String>();

    /**
     * Formats one cell: null becomes the text null, a value holding a comma, double quote, CR or
     * LF is wrapped in double quotes with inner quotes doubled, and anything else passes
     * unchanged. For example x,y becomes "x,y" and a"b becomes "a""b".
     */
    private static String csvCell(String value) {
        if (value == null) {
            return "null";
        }
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * Picks the file from upload_type and writes the row on a separate thread, so it returns
     * before anything reaches disk.
     */
    private void createTransactionTable(final ArrayList<String> list) {
        // The copy lets the shared list be emptied at once, so the next intent starts from an
        // empty list while this row is still being written.
        final ArrayList<String> rows = new ArrayList<String>(list);
        list.clear();


        // Every CSV file sits directly inside the notifications directory.
        File file = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS);
        if (!file.exists()) {
            boolean wasSuccessful = file.mkdir();

            new StringBuilder().append("").append(wasSuccessful);
        }
        // Six transaction-like types share one file and one column layout; the checks ignore case,
        // so bbps and BBPS land in the same file.
        if (upload_type.equalsIgnoreCase("RECHARGE") ||
                upload_type.equalsIgnoreCase("MPOS_TRANS") ||
                upload_type.equalsIgnoreCase("QuadaLin POS") ||
                upload_type.equalsIgnoreCase("AEPS") ||
                upload_type.equalsIgnoreCase("DMT") ||
                upload_type.equalsIgnoreCase("BBPS")) {
            filename = file.toString() + "/Transaction.csv";
        }

        // The remaining types each map to their own file; the type strings differ, so at most one
        // of these independent checks matches.
        if (upload_type.equalsIgnoreCase("REGISTRATION")) {
            filename = file.toString() + "/Registration.csv";
        }

        if (upload_type.equalsIgnoreCase("MORPHO")) {
            filename = file.toString() + "/Morpho.csv";
        }

        if (upload_type.equalsIgnoreCase("REGISTRATION_PROCESS")) {
            filename = file.toString() + "/Registration_Process.csv";
        }

        if (upload_type.equalsIgnoreCase("INVITE")) {
            filename = file.toString() + "/Invite.csv";
        }
        if (upload_type.equalsIgnoreCase("FLASH_SALE")) {
            filename = file.toString() + "/FlashSale.csv";
        }

        // The thread uses these copies, so the next intent cannot change its file or header.
        final String upload_type = this.upload_type;
        final String filename = this.filename;
        new Thread() {
            @Override
            public void run() {

                FileWriter out = null;
                try {
                    // The second argument opens the file in append mode and creates it when
                    // absent, so earlier rows are kept.
                    out = new FileWriter(filename, true);

                    // Header row is written when the file is still empty
                    if (new File(filename).length() == 0) {
                        // Each header's columns must stay in the same order as the list.add calls
                        // for that type in onHandleIntent; adding a column means changing both
                        // places.
                        if (upload_type.equalsIgnoreCase("RECHARGE") || upload_type.equalsIgnoreCase("MPOS_TRANS") ||
                                upload_type.equalsIgnoreCase("QuadaLin POS") ||
                                upload_type.equalsIgnoreCase("AEPS") ||
                                upload_type.equalsIgnoreCase("DMT") ||
                                upload_type.equalsIgnoreCase("BBPS")) {
                            out.append("RECORDTIME,AGENT_ID,DEVICE_ID,MOBILE_NUMBER,SERVICE,SUB-CATEGORY,MPOS_DEVICE_TYPE,BILLER_NAME,RESPONSE_CODE,CONSUMER_CODE,CUSTOMER_NAME,PAYMENT_STATUS,PAYMENT_MODE,TRANS_REFERENCE_ID,TRANSACTION_DATE,BBPS_AGENT_ID_ADDRESS,IS_BBPS,IMEI_NUMBER,TOKEN,BANK_TYPE,SENDER_MOBILE,WALLET_TYPE,SENDER_BALANCE,TRANSFER_LIMIT,UPLOAD_LIMIT,BENE_NAME,AGENT_CHARGES,REMIT_FINAL_AMOUNT,BENE_ACCOUNT_NUM,BANK_IFSC,REMIT_MODE," +
                                    "PAN_STATUS,MODEL,MANUFACTURER,OS,APP_VERSION,EMAIL,DESCRIPTION,STATUS,AGENT_NAME,AGENT_BALANCE,RECHARGE_NUMBER,OPEREATOR,AMOUNT,MERCHANT_ID,CARD_TYPE,TYPE,DEVICE_TYPE,ISLOGOUT");

                        }


                        if (upload_type.equalsIgnoreCase("REGISTRATION")) {
                            // The header is a single line whose columns follow the row cells.
                            out.append("RECORDTIME,AGENT_ID,REGISTER_TYPE,STATUS,DESCRIPTION,MOBILE_NUMBER,CUSTOMER_NAME,CUSTOMER_STATE,CUSTOMER_CITY," +
                                    "CUSTOMER_PINCODE,CUSTOMER_GENDER,CUSTOMER_DOB,CUSTOMER_ADDRESS," +
                                    "CUSTOMER_SHOP_ADDRESS,CUSTOMER_SHOP_STATE,CUSTOMER_SHOP_CITY,CUSTOMER_SHOP_PINCODE," +
                                    "CUSTOMER_PAN_CARD_NO,DEVICE_ID,IMEI_NUMBER,MODEL,MANUFACTURER,OS,APP_VERSION,TIME_STAMP,DEVICE_USED");
                        }

                        if (upload_type.equalsIgnoreCase("MORPHO")) {
                            out.append("RECORDTIME,AGENT_ID,DEVICE_ID,TOKEN,MOBILE_NUMBER,IMEI_NUMBER,ERROR_DESC,TIME_STAMP");

                        }

                        if (upload_type.equalsIgnoreCase("REGISTRATION_PROCESS")) {
                            out.append("RECORDTIME,AGENT_ID,STATUS,DESCRIPTION,MOBILE_NUMBER,DEVICE_ID,IMEI_NUMBER,MODEL,MANUFACTURER,OS,APP_VERSION,TIME_STAMP,STEP");

                        }

                        if (upload_type.equalsIgnoreCase("INVITE")) {
                            out.append("RECORDTIME,AGENT_ID,DEVICE_ID,MOBILE_NUMBER,IMEI_NUMBER,TIME_STAMP,REFERRAL_URL");

                        }
                        if (upload_type.equalsIgnoreCase("FLASH_SALE")) {
                            out.append("RECORDTIME,AGENT_ID,DEVICE_ID,MOBILE_NUMBER,IMEI_NUMBER,TIME_STAMP,TRANSACTION_ID, QUANTITY, EUP_AMOUNT, ACTUAL_AMOUNT, PRODUCT_NAME, PRODUCT_ID");

                        }

                        // Ends the header line so the row starts on its own line.
                        out.append("\n");
                    }
                    // Every cell, including the last, is followed by a comma; cells a, b and c are
                    // written as a,b,c with one more comma after c, then the newline.
                    for (int i = 0; i < rows.size(); i++) {
                        out.append(csvCell(rows.get(i)));
                        out.append(",");
                    }
                    // rows is a copy taken before this thread started, and list was cleared then.
                    try {
                        out.append("\n");
                        // Closing flushes the buffered header and row to the file; a failure here
                        // is logged and not rethrown.
                        out.close();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } catch (Exception sqlEx) {
                    // Any failure opening or writing is logged; the row is not retried, because
                    // rows exists only for this thread.
                    Crashlytics.logException(sqlEx);
                } finally {
                    // Runs again after the close in the try; closing an already closed FileWriter
                    // has no effect, and this close matters when writing threw first.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }


        }.start();


    }


    /**
     * Runs once when the service instance is created, before any intent is handled.
     */
    @Override
    public void onCreate() {

        super.onCreate();
        util = new Util();

    }

    /**
     * Read from preferences at the start of each intent; the row cells below read the same
     * preference again rather than this field.
     */
    private String agent_id;

    /**
     * Runs on the IntentService worker thread, one intent at a time; it fills list with the cells
     * for the intent's type and passes it on when any were added.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // getStringExtra yields null when the extra is absent; that null is replaced by an
            // empty string below before any comparison.
            upload_type = intent.getStringExtra("UPLOAD_TYPE");

            agent_id = PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, "");


            try {
                if (upload_type == null) {
                    upload_type = "";
                }
                Date date_time = new Date();
                // Locale.ENGLISH keeps the digits and format independent of the device locale.
                date = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH_mm_ss",
                        Locale.ENGLISH).format(date_time));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                currentDateTime = String.valueOf(System.currentTimeMillis());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Cells here follow the 49-column transaction header in order; the first five are
            // record time, agent id, device id, mobile number and the type itself as SERVICE.
            if (upload_type.equalsIgnoreCase("RECHARGE") || upload_type.equalsIgnoreCase("MPOS_TRANS") ||
                    upload_type.equalsIgnoreCase("QuadaLin POS") ||
                    upload_type.equalsIgnoreCase("AEPS") ||
                    upload_type.equalsIgnoreCase("DMT") ||
                    upload_type.equalsIgnoreCase("BBPS")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));
                try {
                    // The agent's stored mobile number takes precedence; the MOBILE_NUMBER extra
                    // is used only when that stored value is empty.
                    if (CommonUtility.getMobileNo(UploadAWSData.this).equals("") || CommonUtility.getMobileNo(UploadAWSData.this) == null) {
                        list.add(intent.getStringExtra("MOBILE_NUMBER"));
                    } else {
                        list.add(CommonUtility.getMobileNo(UploadAWSData.this));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                list.add(upload_type);
                // Empty SUB-CATEGORY cell, kept so later cells stay under their headers.
                list.add("");
                list.add(intent.getStringExtra("MPOS_DEVICE_TYPE"));
                list.add(intent.getStringExtra("BILLER_NAME"));
                list.add(intent.getStringExtra("RESPONSE_CODE"));
                list.add(intent.getStringExtra("CONSUMER_CODE"));
                list.add(intent.getStringExtra("CUSTOMER_NAME"));
                // PAYMENT_STATUS comes from the STATUS extra; the same extra fills the STATUS
                // column again further down.
                list.add(intent.getStringExtra("STATUS"));
                list.add(intent.getStringExtra("PAYMENT_MODE"));
                list.add(intent.getStringExtra("TRANS_REFERENCE_ID"));
                list.add(intent.getStringExtra("TRANSACTION_DATE"));
                list.add(intent.getStringExtra("BBPS_AGENT_ID_ADDRESS"));
                list.add(intent.getStringExtra("IS_BBPS"));
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                // TOKEN column, filled from CommonUtility.getAuth.
                list.add(CommonUtility.getAuth());
                list.add(intent.getStringExtra("BANK_TYPE"));
                list.add(intent.getStringExtra("SENDER_MOBILE"));
                list.add(intent.getStringExtra("WALLET_TYPE"));
                list.add(intent.getStringExtra("SENDER_BALANCE"));
                list.add(intent.getStringExtra("TRANSFER_LIMIT"));
                list.add(intent.getStringExtra("UPLOAD_LIMIT"));
                list.add(intent.getStringExtra("BENE_NAME"));
                list.add(intent.getStringExtra("AGENT_CHARGES"));
                list.add(intent.getStringExtra("REMIT_FINAL_AMOUNT"));
                list.add(intent.getStringExtra("BENE_ACCOUNT_NUM"));
                list.add(intent.getStringExtra("BANK_IFSC"));
                list.add(intent.getStringExtra("REMIT_MODE"));
                // Empty PAN_STATUS cell, holding the column position.
                list.add("");
                list.add(CommonUtility.encodeString(Build.MODEL));
                list.add(CommonUtility.encodeString(Build.MANUFACTURER));
                // The OS cell is Android followed directly by the encoded release string, with no
                // separator.
                list.add("Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
                list.add(CommonUtility.encodeString(CommonUtility.getVersionCode(UploadAWSData.this)));
                list.add(CommonUtility.getEmailId(UploadAWSData.this));
                list.add(intent.getStringExtra("DESCRIPTION"));
                list.add(intent.getStringExtra("STATUS"));
                list.add(intent.getStringExtra("AGENT_NAME"));
                list.add(intent.getStringExtra("AGENT_BALANCE"));
                // RECHARGE_NUMBER column is filled from the MOBILE_NUMBER extra, the same extra
                // that may fill the fourth cell.
                list.add(intent.getStringExtra("MOBILE_NUMBER"));
                list.add(intent.getStringExtra("OPERATOR"));
                // AMOUNT falls back to the AMOUNT_RECHARGE extra when AMOUNT is absent; if both
                // are missing the cell is null and csvCell writes the text null.
                if (intent.getStringExtra("AMOUNT") == null) {
                    list.add(intent.getStringExtra("AMOUNT_RECHARGE"));
                } else {
                    list.add(intent.getStringExtra("AMOUNT"));
                }
                list.add(intent.getStringExtra("MERCHANT_ID"));
                list.add(intent.getStringExtra("CARD_TYPE"));
                // TYPE column takes the PRODUCT_TYPE extra.
                list.add(intent.getStringExtra("PRODUCT_TYPE"));
                list.add(intent.getStringExtra("DEVICE_TYPE"));
                list.add(intent.getStringExtra("ISLOGOUT"));

            }
            // Registration rows hold 26 cells matching the registration header, with the formatted
            // time first and the millisecond string in TIME_STAMP.
            if (upload_type.equalsIgnoreCase("REGISTRATION")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                // REGISTER_TYPE column reads the extra key spelled REGISTARTION_TYPE; senders must
                // use that exact key.
                list.add(intent.getStringExtra("REGISTARTION_TYPE"));
                list.add(intent.getStringExtra("STATUS"));
                list.add(intent.getStringExtra("DESCRIPTION"));
                list.add(intent.getStringExtra("MOBILE_NUMBER"));
                list.add(intent.getStringExtra("CUSTOMER_NAME"));
                list.add(intent.getStringExtra("CUSTOMER_STATE"));
                list.add(intent.getStringExtra("CUSTOMER_CITY"));
                list.add(intent.getStringExtra("CUSTOMER_PINCODE"));
                list.add(intent.getStringExtra("CUSTOMER_GENDER"));
                list.add(intent.getStringExtra("CUSTOMER_DOB"));
                list.add(intent.getStringExtra("CUSTOMER_ADDRESS"));
                list.add(intent.getStringExtra("CUSTOMER_SHOP_ADDRESS"));
                list.add(intent.getStringExtra("CUSTOMER_SHOP_STATE"));
                list.add(intent.getStringExtra("CUSTOMER_SHOP_CITY"));
                list.add(intent.getStringExtra("CUSTOMER_SHOP_PINCODE"));
                list.add(intent.getStringExtra("CUSTOMER_PAN_CARD_NO"));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                list.add(CommonUtility.encodeString(Build.MODEL));
                list.add(CommonUtility.encodeString(Build.MANUFACTURER));
                list.add("Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
                list.add(CommonUtility.encodeString(CommonUtility.getVersionCode(UploadAWSData.this)));
                list.add(currentDateTime);
                list.add(intent.getStringExtra("DEVICE_USED"));
            }
            // Morpho rows hold 8 cells matching the morpho header.
            if (upload_type.equalsIgnoreCase("MORPHO")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));
                // TOKEN cell; the same auth value then picks the mobile number: the stored user
                // number when auth is non-empty, the OTP-service number when it is empty.
                list.add(CommonUtility.getAuth());
                if (!CommonUtility.getAuth().equalsIgnoreCase("")) {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_USER, ""));
                } else {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                }
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                list.add(intent.getStringExtra("ERROR_DESC"));
                list.add(currentDateTime);
            }

            // Registration process rows hold 13 cells, ending with the millisecond TIME_STAMP and
            // the STEP extra.
            if (upload_type.equalsIgnoreCase("REGISTRATION_PROCESS")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                list.add(intent.getStringExtra("STATUS"));
                list.add(intent.getStringExtra("DESCRIPTION"));
                list.add(intent.getStringExtra("MOBILE_NUMBER"));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                list.add(CommonUtility.encodeString(Build.MODEL));
                list.add(CommonUtility.encodeString(Build.MANUFACTURER));
                list.add("Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
                list.add(CommonUtility.encodeString(CommonUtility.getVersionCode(UploadAWSData.this)));
                list.add(currentDateTime);
                list.add(intent.getStringExtra("STEP"));
            }

            // Invite rows hold 7 cells; the mobile number is chosen from the auth value as for
            // morpho rows.
            if (upload_type.equalsIgnoreCase("INVITE")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));

                if (!CommonUtility.getAuth().equalsIgnoreCase("")) {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_USER, ""));
                } else {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                }
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                list.add(currentDateTime);
                list.add(intent.getStringExtra("REFERRAL_URL"));

            }
            // Flash sale rows hold 12 cells: six shared identity and time cells followed by the
            // six transaction and product extras.
            if (upload_type.equalsIgnoreCase("FLASH_SALE")) {
                list.add(date);
                list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                list.add(CommonUtility.getDeviceId(UploadAWSData.this));

                if (!CommonUtility.getAuth().equalsIgnoreCase("")) {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_USER, ""));
                } else {
                    list.add(PreferenceManager.getDefaultSharedPreferences(UploadAWSData.this).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                }
                list.add(CommonUtility.getImeiNumber(UploadAWSData.this));
                list.add(currentDateTime);
                list.add(intent.getStringExtra("TRANSACTION_ID"));
                list.add(intent.getStringExtra("QUANTITY"));
                list.add(intent.getStringExtra("EUP_AMOUNT"));
                list.add(intent.getStringExtra("ACTUAL_AMOUNT"));
                list.add(intent.getStringExtra("PRODUCT_NAME"));
                list.add(intent.getStringExtra("PRODUCT_ID"));

            }

            // Only the six transaction types and five other types add cells; any other type leaves
            // list empty, so no file is opened.
            if (!list.isEmpty()) {
                createTransactionTable(list);
            }
        } catch (Exception e) {
            // Any exception while gathering cells is logged and the method returns normally, so
            // the service goes on to the next intent.
            Crashlytics.logException(e);
        }
    }

    /**
     * Passes a caller-chosen worker-thread name to IntentService instead of the default one.
     */
    public UploadAWSData(String name) {
        super(name);
    }


}
