/*
 * Wraps a prebuilt SQLite file that ships as an app asset. createDataBase copies the asset into
 * the app's databases folder when no file is there, and otherwise backs the live file up into the
 * cache folder. Most query and write methods open their own read-write handle into the shared myDB
 * field, run one statement, then close both that handle and the helper before returning. Errors
 * are mostly caught and printed, so callers get an empty list, an empty string, false or FAIL
 * instead of an exception. onCreate and onUpgrade do nothing, so tables exist only if the asset
 * contains them.
 */
package spice.mudra.EKYCModule;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DBClass extends SQLiteOpenHelper {
    final String DATA_FOLDER = "/data/data/";
    private static String DB_PATH = "";
    private static final String DB_NAME = "ekyc_added_new.db";// Database name
    /**
     * Shared handle used by every query and write method: openDataBase assigns a new one on each
     * call and close closes it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private SQLiteDatabase myDB;
    /**
     * Singleton slot filled by getDBAdapterInstance; the public constructor can still create
     * further instances.
     */
    @SuppressLint("StaticFieldLeak")
    private static DBClass mDBConnection;
    private final Context myContext;


    public DBClass(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Each construction rewrites the static DB_PATH to /data/data/ plus the package name plus
        // /databases/. Until some instance is built, the static checkDataBase sees an empty prefix
        // and looks only for the bare file name.
        DB_PATH = DATA_FOLDER + context.getApplicationContext().getPackageName() + "/databases/";
    }

    /**
     * Creates no tables; the schema exists only in the asset file that createDataBase copies into
     * place.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, and the version passed to super is fixed at 1, so no upgrade step runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the file read-only without creating it, so this returns false for a missing database.
     */
    public static boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies the asset byte for byte in 1 KB chunks; on failure the error is printed, the partial
     * file is deleted so the next run copies again, and an IOException is passed on.
     */
    private void copyDataBase() throws IOException {
        String outFileName = DB_PATH + DB_NAME;
        // The asset must be named exactly DB_NAME; a missing asset throws here and goes through
        // the catch below.
        try (InputStream myInput = myContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the bytes actually read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(outFileName).delete();
            throw new IOException("Error copying database", e);
        }

    }

    public static synchronized DBClass getDBAdapterInstance(Context context) {

        // The first caller's Context is kept for the life of the process; later calls return the
        // same object and ignore their Context argument.
        if (mDBConnection == null) {
            mDBConnection = new DBClass(context);
        }
        return mDBConnection;
    }

    /**
     * Turns each cursor row into a map from column name to its text value, keeps the rows in order
     * and closes the cursor; an empty result gives an empty list.
     */
    private ArrayList<HashMap<String, String>> processCursor(Cursor cur) {

        ArrayList<HashMap<String, String>> arr = new ArrayList<>();
        String[] columnNames = cur.getColumnNames();
        if (cur.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                for (String columnName : columnNames) {
                    map.put(columnName, cur.getString(cur.getColumnIndex(columnName)));
                }

                arr.add(map);
            } while (cur.moveToNext());
        }

        cur.close();

        return arr;
    }

    public ArrayList<BankList> GetBankList() {
        openDataBase();
        ArrayList<BankList> paymodev = new ArrayList<>();
        try {
            // Columns are read by position 1 through 4, skipping the first column, so the table
            // must keep name, ID, acquierID and code in that order.
            Cursor cur = myDB.rawQuery("SELECT * from banklist", null);
            if (cur.moveToFirst()) {
                do {
                    BankList lst = new BankList();
                    lst.setBankName(cur.getString(1));
                    lst.setBankID(cur.getString(2));
                    lst.setAcquierID(cur.getString(3));
                    lst.setBankCode(cur.getString(4));
                    // nickName and isEnabled are fixed here rather than read from the table, so
                    // every bank comes back enabled.
                    lst.setNickName("");
                    lst.setIsEnabled("1");
                    paymodev.add(lst);
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any error this prints the error and returns whatever rows were collected before it,
        // possibly none.
        close();
        return paymodev;
    }

    public synchronized ArrayList<String> GetDatafromTables(String tablename) {
        openDataBase();
        ArrayList<String> paymodev = new ArrayList<>();
        try {
            // The table name is pasted into the SQL text, so it must name an existing table with a
            // lead_device_id column; otherwise rawQuery throws and an empty list comes back.
            String selQuery = "SELECT distinct lead_device_id FROM " + tablename;

            Cursor cur = myDB.rawQuery(selQuery, null);
            if (cur.moveToFirst()) {
                do {
                    paymodev.add(cur.getString(0));
                } while (cur.moveToNext());
            }
            cur.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return paymodev;
    }

    public synchronized void UpdateActiveInvestmentIntoLeadMaster(String tablename, String[] vals, String lead_device_id
    ) {
        openDataBase();
        try {

            ContentValues cv = new ContentValues();
            // vals needs at least two entries; a shorter array throws inside the try and nothing
            // is updated.
            cv.put("active_money", vals[0]);
            cv.put("investment_account", vals[1]);
            cv.put("rec_sync_status", "n");
            // updateDB reuses the open handle and closes it, so the close call after it runs
            // against an already closed handle.
            updateDB(tablename, cv, "lead_device_id = ?", new String[]{lead_device_id});

        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public synchronized void UpdateIntoCOCOLeadMasterFromCompanyDetails(String tablename, String[] vals, String lead_device_id, int ID) {
        openDataBase();
        try {


            ContentValues cv = new ContentValues();

            // vals is read at indexes 0 through 16, so it needs at least 17 entries in exactly
            // this column order.
            cv.put("avg_emp_sal", vals[0]);
            cv.put("lead_current_status", vals[1]);
            cv.put("address1", vals[2]);
            cv.put("address2", vals[3]);
            cv.put("address3", vals[4]);
            cv.put("city", vals[5]);
            cv.put("state", vals[6]);
            cv.put("country", vals[7]);
            cv.put("pin", vals[8]);
            cv.put("location", vals[9]);
            cv.put("lob", vals[10]);
            cv.put("no_of_emp", vals[11]);
            cv.put("existing_bankers", vals[12]);
            cv.put("lead_nextappointment_date", vals[13]);
            cv.put("lead_nextappointment_time", vals[14]);
            cv.put("lead_remarks", vals[15]);
            cv.put("lead_current_disposition", vals[16]);
            cv.put("rec_sync_status", "n");
            // The row must match both the device lead ID and the numeric id, which is turned into
            // a string for binding.
            updateDB(tablename, cv, "deviceCoco_leadid = ? and id = ?",
                    new String[]{lead_device_id, String.valueOf(ID)});


        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    @Override
    public synchronized void close() {
        // Closes the shared handle first, then lets SQLiteOpenHelper close any handle it opened
        // itself, such as the one from getReadableDatabase.
        if (myDB != null)
            myDB.close();

        super.close();

    }

    /**
     * Copies the live database file into the cache folder as ekycBackup, replacing any earlier
     * copy. Streams are closed even when an error is thrown.
     */
    public void copyDataBaseOut() throws IOException {
        //Open your local db as the input stream
        String inFileName = DB_PATH + DB_NAME;
        try (InputStream myInput = new FileInputStream(inFileName)) {
            File outFile = new File(myContext.getCacheDir().getAbsolutePath(), "/ekycBackup");
            if (!outFile.exists())
                outFile.createNewFile();
            //Open the backup file as the output stream
            try (OutputStream myOutput = new FileOutputStream(outFile)) {
                int length;
                byte[] buffer = new byte[1024];
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
                myOutput.close();
            }
            myInput.close();
        }
    }

    /**
     * When the database file already exists this takes the backup branch instead of the copy.
     */
    public void createDataBase() throws IOException {

        // checkDataBase is static and reads DB_PATH, which this object's constructor has already
        // set.
        boolean dbExist = checkDataBase();

        if (dbExist) {
            copyDataBaseOut();
        } else {

            // Opening through the helper creates an empty database file and its databases folder,
            // so the FileOutputStream in copyDataBase has a directory to write into; the copy then
            // overwrites that empty file.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw e;
            }
        }

    }

    public void deletefromContact(String CocoleadId, String contactid) {
        openDataBase();
        try {
            String[] args = {CocoleadId, contactid};
            // Both values are bound, and a call that matches no row simply deletes nothing.
            String delQuery = "delete from coco_lead_contacts where deviceCoco_leadid = ? and id = ?";
            myDB.execSQL(delQuery, args);

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        close();
    }

    public void deletefromLeadDocs(String tablename, String leadId, String docid, String imageid, String docpurpose
    ) {
        openDataBase();
        try {

            String[] args = {leadId, docid, imageid, docpurpose};
            // Only the table name is spliced into the SQL; the four match values are bound, and a
            // row is deleted only when all four match.
            String delQuery = "delete from " + tablename + " where lead_device_id= ? and doc_id= ? and image_id= ? and doc_purpose=?";
            myDB.execSQL(delQuery, args);

        } catch (Exception e) {
            close();
        }
        close();
    }

    public void deletefromLeadDocsusingDocPurpose(String tablename, String leadId, String doc_purpose
    ) {
        openDataBase();
        try {

            String[] args = {leadId, doc_purpose};
            // Removes every row of this lead with the given doc_purpose, whatever its doc_id or
            // image_id.
            String delQuery = "delete from " + tablename + " where lead_device_id= ? and doc_purpose= ?";
            myDB.execSQL(delQuery, args);

        } catch (Exception e) {
            close();
        }
        close();
    }

    public void deletefromLeadError(String deviceLeadID, String tab) {
        openDataBase();
        try {
            String[] args = {deviceLeadID, tab};
            String delQuery = "delete from lead_errors where lead_device_id = ? and tab = ?";
            myDB.execSQL(delQuery, args);

        } catch (Exception e) {
            // Errors here are neither printed nor passed on, so a failed delete is invisible to
            // the caller.
            close();
        }
        close();
    }

    public void deletefromRecordFromTable(String tablename, String leadID) {
        openDataBase();
        try {

            String[] args = {leadID};
            // Deletes every row of the lead in the named table, not just one.
            String delQuery = "delete from " + tablename + " where lead_device_id = ?";
            myDB.execSQL(delQuery, args);

        } catch (Exception e) {
            close();
        }
        close();
    }

    public HashMap<String, String> getDataFromDefaultMaster() {
        HashMap<String, String> hm = new HashMap<>();
        openDataBase();
        try {
            String selQuery = "SELECT * from default_master";

            @SuppressLint("Recycle")
            Cursor cur = myDB.rawQuery(selQuery, null);
            if (cur.moveToFirst()) {
                do {
                    // Column 1 becomes the key and column 2 the value; a repeated key keeps the
                    // value from the last row read.
                    hm.put(cur.getString(1), cur.getString(2));
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        close();
        return hm;
    }

    public ArrayList<HashMap<String, String>> getDataFromQuery(String rawQuery, String[] args) {

        ArrayList<HashMap<String, String>> arr = new ArrayList<>();
        openDataBase();
        try {
            // The caller supplies the full SQL and its bound args; if rawQuery or processCursor
            // throws, an empty list is returned.
            Cursor cur = myDB.rawQuery(rawQuery, args);
            arr = processCursor(cur);
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return arr;
    }

    public String getNameFromCode(String paramString, String columnname, String tablename, String columncode) {
        String str = "";
        openDataBase();
        try {

            // Column, table and key-column names are spliced into the SQL text and only
            // paramString is bound. When several rows match, the loop keeps the last row's value,
            // and no match leaves the empty string.
            String selQuery = "SELECT " + columnname + " from " + tablename + " where " + columncode + " = ?";
            String[] args = {paramString};
            Cursor cur = myDB.rawQuery(selQuery, args);
            if (cur.moveToFirst()) {
                do {
                    str = cur.getString(0);
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        close();
        return str;
    }

    public String getProductNameFromCode(String paramString) {
        String productName = "";
        openDataBase();
        try {
            // Same lookup pattern as getNameFromCode with fixed names: the last matching row wins,
            // and no match returns an empty string.
            String selQuery = "SELECT product_value from product_master where product_code = ?";
            String[] args = {paramString};
            Cursor cur = myDB.rawQuery(selQuery, args);
            if (cur.moveToFirst()) {
                do {
                    productName = cur.getString(0);
                } while (cur.moveToNext());
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        close();
        return productName;
    }

    public synchronized void insertIntoAadharDetails(String tablename, String[] vals) {
        openDataBase();
        try {

            @SuppressLint("RtlHardcoded") String q = "";
            // Builds one placeholder per value, so three values give ?,?,?. With the nine named
            // columns below, vals must hold exactly nine entries or SQLite rejects the statement,
            // and that error is only printed.
            for (int b = 0; b < vals.length; b++) {
                q = q + "?";
                if (b < vals.length - 1)
                    q = q + ",";
            }

            // insert or replace removes any existing row that clashes on a unique or primary key,
            // then inserts the new one.
            q = "insert or replace into " + tablename + "(lead_device_id,aadhar_no,father_name,subdist,district,dob,name," +
                    "state,city) values(" + q + ")";

            myDB.execSQL(q, vals);
        } catch (Exception e) {
            e.printStackTrace();
        }

        close();
    }

    public synchronized Common.QueryResult insertIntoDB(String tablename, String[] vals) {
        openDataBase();
        Common.QueryResult result;
        result = Common.QueryResult.SUCCESS;
        try {
            String q = "";
            for (int b = 0; b < vals.length; b++) {
                q = q + "?";
                if (b < vals.length - 1)
                    q = q + ",";
            }

            // No column list is given, so vals must supply one value for every column in table
            // order; an empty array produces values(), which SQLite rejects, so the method returns
            // FAIL.
            q = "insert or replace into " + tablename + " values(" + q + ")";

            myDB.execSQL(q, vals);
        } catch (Exception e) {
            // Any failure, including a failed open that leaves myDB unusable, reports FAIL instead
            // of throwing.
            result = Common.QueryResult.FAIL;
            e.printStackTrace();
        }
        close();
        return result;
    }

    public synchronized void insertIntoLeadUserProfile(String tablename, String[] vals) {
        openDataBase();
        try {

            @SuppressLint("RtlHardcoded") String q = "";
            for (int b = 0; b < vals.length; b++) {
                q = q + "?";
                if (b < vals.length - 1)
                    q = q + ",";
            }

            // Four named columns, so vals must hold four values in that order.
            q = "insert or replace into " + tablename + "(lead_device_id,question,answer,rec_sync_status) values(" + q + ")";
            myDB.execSQL(q, vals);
        } catch (Exception e) {
            e.printStackTrace();
        }

        close();
    }

    public synchronized void insertIntoPANDetails(String tablename, String[] vals) {
        openDataBase();
        try {

            @SuppressLint("RtlHardcoded") String q = "";
            for (int b = 0; b < vals.length; b++) {
                q = q + "?";
                if (b < vals.length - 1)
                    q = q + ",";
            }

            // Eight named columns, so vals must hold eight values in that order.
            q = "insert or replace into " + tablename + "(lead_device_id,pan_no,field1,field2,field3,field4,field5," +
                    "rec_sync_status) values(" + q + ")";

            myDB.execSQL(q, vals);
        } catch (Exception e) {
            e.printStackTrace();
        }

        close();
    }

    public boolean isStatusValid(String columnname, String tablename, String lead_device_id) {
        String s;
        String q = "Select " + columnname + " from " + tablename + " where lead_device_id = ?";
        String[] args = {lead_device_id};
        boolean flag = false;
        try {
            openDataBase();
            Cursor c = myDB.rawQuery(q, args);
            // Only the first matching row is checked: the result is true when its value is Y or y,
            // and false for any other text, a null column, no row or an error.
            if (c.moveToFirst()) {
                s = c.getString(0);
                if ("Y".equalsIgnoreCase(s))
                    flag = true;
            }
            c.close();
        } catch (Exception e) {
            close();
            e.getMessage();
        }
        close();
        return flag;
    }

    public void openDataBase() throws SQLException {
        try {
            // Each call opens a new handle in place of the previous one. A failure is only printed
            // and leaves myDB as it was, so the caller's next statement throws and the caller's
            // own catch handles it.
            myDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public synchronized void updateDB(String table, ContentValues values, String whereclause, String[] argb
    ) {
        // Reopens only when no usable handle exists, so it can run inside a caller that already
        // opened the database.
        if (myDB == null || !myDB.isOpen())
            openDataBase();
        // An exception here still reaches the caller, after the database is closed.
        try {
            myDB.update(table, values, whereclause, argb);
        } finally {
            close();
        }
    }
}
