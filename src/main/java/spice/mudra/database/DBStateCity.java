/*
 * Ships a prebuilt SQLite database of states, cities and mobile network codes as an app asset,
 * copies it into the app's database folder and answers lookups against it. createDataBase copies
 * the file when it is missing, or once more on newer Android versions while the stateflag
 * preference is unset. Each query method then opens its own connection through openDataBase,
 * reads, and closes again. The static DB_PATH is set by the constructor and used by checkDataBase,
 * the copy methods and openDataBase, so an instance must exist before any of them runs. The query
 * methods are synchronized and return an empty list or empty string when nothing matches or a
 * query fails.
 */
package spice.mudra.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBStateCity extends SQLiteOpenHelper {

    /**
     * Set by every constructor call to the folder holding DB_NAME, with a trailing slash. It is
     * static so that checkDataBase can use it without an instance.
     */
    private static String DB_PATH = "";

    private static final String DB_NAME = "statecity_new.db";

    /**
     * Connection opened by openDataBase and read by the query methods. It is separate from the one
     * SQLiteOpenHelper manages, and close shuts both.
     */
    private SQLiteDatabase myDB;
    private final Context myContext;

    /**
     * Process-wide instance handed out by getDBAdapterInstance.
     */
    private static DBStateCity mDBConnection;

    // Constructor
    public DBStateCity(Context context) {
        // Registers DB_NAME at version 1, then records the folder where Android keeps that file,
        // so DB_PATH matches the location the helper uses.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    // Method to check database exist or not
    public static boolean checkDataBase() {
        // Existence is tested by trying a read-only open. A failure is printed and leaves checkDB
        // null, which yields false.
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


    // Method to copy database
    private void copyDataBase() throws IOException {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try{
            // Overwrites the target file with the asset byte for byte; copy failures are printed
            // and swallowed, and the streams are closed either way.
            myInput = myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;

            myOutput = new FileOutputStream(outFileName);

            // Copy the database.
            int size = 1024;
            byte[] buffer = new byte[size];
            int length;

            // The loop stops when read returns -1 at the end of the asset. Each pass writes only
            // the length bytes actually read, so the last partial buffer adds no padding.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            // Close the streams
            try {
                if (myOutput != null) {
                    myOutput.close();
                }
            } finally {
                if (myInput != null) {
                    myInput.close();
                }
            }
        }
    }

    /**
     * Lazily creates one shared helper under the class lock. The Context from the first call is
     * kept and later contexts are ignored.
     */
    public static synchronized DBStateCity getDBAdapterInstance(Context context) {

        if (mDBConnection == null) {
            mDBConnection = new DBStateCity(context);
        }

        return mDBConnection;

    }

    @Override
    public synchronized void close() {
        // myDB stays null until openDataBase has run, hence the check.
        if(myDB != null)
            myDB.close();
        super.close();
    }

    /**
     * Copies the installed database file byte for byte into a file named Backup at the root of
     * external storage. Unlike copyDataBase, this method lets I/O errors propagate to the caller
     * once both streams are closed.
     */
    public void copyDataBaseOut() throws IOException {
        // Open your local database as the input stream
        InputStream myInput = new FileInputStream(DB_PATH + DB_NAME);
        OutputStream myOutput = null;
        try {
            // Path to the backup file
            File file = Environment.getExternalStorageDirectory();
            File to = new File(file.getAbsolutePath() + "/Backup");
            if (!to.exists()) {
                to.createNewFile();
            }

            // Open the backup file as the output stream
            myOutput = new FileOutputStream(to);

            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            // Close the streams
            try {
                if (myOutput != null) {
                    myOutput.close();
                }
            } finally {
                myInput.close();
            }
        }
    }

    // Method to create Database
    public void createDataBase() throws IOException{
        boolean dbExist = checkDataBase();

        if(dbExist){
            // An existing file is replaced only on API levels above 27, and only while stateflag
            // is still "0", which is also the default when the key is unset. Setting it to "1"
            // afterwards makes this recopy happen once.
            if(Build.VERSION.SDK_INT > 27) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
                String unibillerflag = preferences.getString("stateflag", "0");
                if (unibillerflag.equals("0")) {
                    // Opening and closing through the helper first makes SQLite create the
                    // database file and its folder, so copyDataBase has a path to write over.
                    this.getReadableDatabase();
                    this.close();
                    try {
                        // Copy the database from assets
                        copyDataBase();
                    } catch (IOException e) {
                        // copyDataBase catches its own copy errors, so only an IOException from
                        // closing a stream reaches here, and it is rethrown as an Error.
                        throw new Error("Error copying database");
                    }
                    // commit writes the flag synchronously before returning.
                    PreferenceManager.getDefaultSharedPreferences(myContext).edit().putString("stateflag", "1").commit();
                }
            }
        }else{
            // Same create-then-overwrite sequence as above, for the case where no database file
            // exists yet.
            this.getReadableDatabase();
            this.close();
            try {
                // Copy the database from assets
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
            PreferenceManager.getDefaultSharedPreferences(myContext).edit().putString("stateflag", "1").commit();
        }
    }
    
    /**
     * Returns every city_name whose state_code matches, in the order SQLite yields them. The code
     * is bound as a ? argument, not spliced into the SQL. An unknown code gives an empty list.
     */
    public synchronized ArrayList<String> getCitiesFromState(String state_code) {
        ArrayList<String> citylist = new ArrayList<>();
        String sql = "";
        String selectQuery = "";

        sql = "Select city_name from city_master where state_code = ?";
        selectQuery = sql;

        String[] arguments = new String[]{state_code};

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, arguments);
            if (cursor.moveToFirst()) {
                do {
                    citylist.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

            // On a failure, the rows added before the error are still returned once the connection
            // is closed.
            close();
            e.getMessage();
        }
        close();
        return citylist;
    }

    /**
     * Matches on both the city name and the state code. Only the first row is read, and "" is
     * returned when no row matches.
     */
    public synchronized String getCityCodeFromCityName(String cityname,String statecode) {
        String citycode = "";
        String sql = "";
        String selectQuery = "";

        sql = "Select city_id from city_master where city_name = ? and state_code = ?";
        selectQuery = sql;

        String[] arguments = new String[]{cityname,statecode};

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, arguments);
            if (cursor.moveToFirst()) {
                citycode = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {

            close();
            e.getMessage();
        }
        close();
        return citycode;
    }

    /**
     * Unfiltered list of every city_name in city_master, across all states.
     */
    public synchronized ArrayList<String> getCityList() {
        ArrayList<String> citylist = new ArrayList<>();
        String sql = "";
        String selectQuery = "";

        sql = "Select city_name from city_master";
        selectQuery = sql;

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    citylist.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

            close();
            e.getMessage();
        }
        close();
        return citylist;
    }

    /**
     * Maps a state_name to its state_code, which is the value getCitiesFromState and
     * getCityCodeFromCityName expect. Returns "" when the name is unknown.
     */
    public synchronized String getStateCodeFromStateValue(String statename) {
        String statecode = "";
        String sql = "";
        String selectQuery = "";

        sql = "Select state_code from state_master where state_name = ?";
        selectQuery = sql;

        String[] arguments = new String[]{statename};

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, arguments);
            if (cursor.moveToFirst()) {
                statecode = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {

            close();
            e.getMessage();
        }
        close();
        return statecode;
    }

    /**
     * Resolves a mobile country code and network code pair to the State column of mnc_list, taking
     * the first matching row. Both values are bound as string arguments.
     */
    public synchronized String getStateFromMncList(String MCC,String MNC) {

        String statename = "";
        String sql = "";
        String selectQuery = "";

        sql = "Select State from mnc_list where MCC = ? and MNC = ?";
        selectQuery = sql;

        String[] arguments = new String[]{MCC,MNC};

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, arguments);
            if (cursor.moveToFirst()) {
                statename = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {

            close();
            e.getMessage();
        }
        close();
        return statename;
    }

    /**
     * Every state_name in state_master. A chosen name can be turned into a code with
     * getStateCodeFromStateValue.
     */
    public synchronized ArrayList<String> getStateList() {
        ArrayList<String> statelist = new ArrayList<>();
        String sql = "";
        String selectQuery = "";

        sql = "Select state_name from state_master";
        selectQuery = sql;

        try {
            openDataBase();
            Cursor cursor = myDB.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    statelist.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

            close();
            e.getMessage();
        }
        close();
        return statelist;
    }

    // Open Database
    public void openDataBase() throws SQLException {
        try{
        String myPath = DB_PATH + DB_NAME;
        // A failure here is printed and leaves myDB as it was. The caller's rawQuery then throws,
        // and its catch returns the empty result.
        myDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	    }catch(Exception e) {
		 e.printStackTrace();
	    }
    }
    /**
     * onCreate and onUpgrade are left empty because the tables arrive with the copied asset
     * instead of being created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
