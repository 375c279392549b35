/*
 * Static helpers for managing a folder on external storage, building a mostly fixed key-value map
 * around a passed number and JSON array, checking connectivity, showing a simple alert, and
 * appending timestamped entries to per-minute log files. CreateDirectory, DeleteDirectory and
 * writeLog all share the folder in Storagepath. writeLog creates that folder itself when it is
 * missing, so no call order is required. The folder helpers report failures through their boolean
 * result, while writeLog drops them silently.
 */
package spice.mudra.EKYCModule;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import in.calnoria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public class CommonMethod {
    /**
     * Computed once when the class loads, from the external storage root; the value already ends
     * in a slash.
     */
    public static String Storagepath =  Environment.getExternalStorageDirectory().getPath() + "/MFS100/";

    public static boolean CreateDirectory() {
        boolean flag = false;
        try {
            File dir = new File(Storagepath);

            // Returns true when the folder already exists or mkdirs creates it, and false when
            // mkdirs fails or any exception is thrown.
            if (!dir.exists()) {
                if (dir.mkdirs())
                    return true;
                else return false;
            } else
                flag = true;

        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean DeleteDirectory() {
        try {
            File dir = new File(Storagepath);
            if (dir.exists()) {
                // File.delete removes only an empty directory and its boolean result is ignored
                // here, so the method returns true unless an exception is thrown, even when files
                // keep the folder in place.
                dir.delete();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static HashMap<String, Object> checkAuthentication(Context con, JSONArray ar, String adhaarno) {
        // Only the aid and pid entries come from the arguments; every other key gets a constant
        // string, with rmks, notp and stid set to empty.
        HashMap<String, Object> info = new HashMap<>();
        info.put("aid", adhaarno);
        info.put("uip", "203.0.113.10");
        info.put("uid", "234523451234");
        info.put("bcaid", "sdl32203");
        info.put("bcmid", "SDL0024353");
        info.put("mid", "SDL002");
        info.put("sid", "1abd96e3-d0fd-4e95-97d0-04bd7c2d39a0");
        info.put("mno", "919000000001");
        info.put("bcsid", "SDL00214810876118247453837");
        info.put("ekrs", "SS");
        info.put("rmks", "");
        info.put("ekrt", "BIO_ACP");
        info.put("nfdc", "NA");
        info.put("nudc", "SDU020161207203");
        info.put("npip", "203.0.113.10");
        info.put("nra", "F");
        info.put("nrc", "Y");
        info.put("nmec", "N");
        info.put("notp", "");
        info.put("stid", "");
        info.put("pid", ar);

        return info;

    }

    public enum ScannerAction {
        Capture,
        Verify
    }

    static public boolean isNetworkAvailable(ConnectivityManager con) {

        // getActiveNetworkInfo returns null when no network is active, which yields false before
        // isConnected is ever called.
        NetworkInfo networkInfo = con.getActiveNetworkInfo();
        return ((networkInfo != null) && networkInfo.isConnected());
    }

    public static void showAlertDialog(final Context con, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(con);

        alertDialogBuilder.setMessage(msg);
        // Not cancelable, so the dialog closes only through its single positive button.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(R.mipmap.ic_launcher);
        // create and show run inside a try so that a failure to show the dialog is printed rather
        // than thrown to the caller.
        try {
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("SimpleDateFormat")
    public static void writeLog(String strLog) {
        try {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            // The file name carries the time down to the minute, so every call within the same
            // minute appends to one file and the next minute starts a new one.
            String date = df.format(new Date());
            String fileName = Storagepath + "/Log_" + date + ".txt";
            String content = "";
            boolean FirstTym = false;
            DateFormat dd = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String tm = dd.format(new Date());
            File dir = new File(Storagepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
                // FirstTym marks a brand-new file so that its first entry has no leading newline;
                // each later entry starts with one, giving a timestamp line followed by the
                // message.
                FirstTym = true;
            }
            // Opened in append mode, so earlier entries in the same file are kept.
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                OutputStreamWriter osw = new OutputStreamWriter(fos);


                if (FirstTym)
                    content = tm + "\n" + strLog;
                else
                    content = "\n" + tm + "\n" + strLog;

                osw.append(content);
                osw.flush();
                osw.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
        }
    }
}
