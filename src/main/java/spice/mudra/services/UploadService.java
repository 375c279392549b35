/*
 * Background job that, on each run, reads the agent id from preferences, takes one timestamp,
 * builds paths to seven fixed CSV files under the app's files directory, and passes each file that
 * exists to beginUpload with a type tag. beginUpload turns the tag into a folder name and a key
 * made of a type prefix, the agent id and the timestamp, then calls observer. The agentid and date
 * fields are shared instance state, so onHandleWork must set them before beginUpload reads them.
 * Work arrives only through enqueueWork, and failures are logged to Crashlytics rather than
 * thrown.
 */
package spice.mudra.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import spice.mudra.utils.Constants;
import spice.mudra.utils.aws.Util;

/**
 * Background job that looks for per-type CSV files in the app's private notifications directory
 * and hands each one found to beginUpload.
 */
public class UploadService extends JobIntentService {
    /**
     * Job id passed with every enqueue; JobIntentService expects one fixed id per service class.
     */
    private static final int JOB_ID = 273030399;

    /**
     * Absolute CSV paths rebuilt on each onHandleWork run; if building a path throws, that field
     * keeps its earlier value, or null before the first run.
     */
    private String notificationFile, transactionFile, registrationFile, morphoFile, registration_ProcessFile, inviteFile, flashSaleFile;
    /**
     * Timestamp shared by every key built in one run, formatted as yyyy-MM-dd HH_mm_ss so the time
     * part holds underscores, not colons.
     */
    private String date;
    /**
     * Agent id used in upload keys; overwritten at the start of each run and, if that leaves it
     * empty, filled from the login_show preference in beginUpload.
     */
    String agentid = "";
    /**
     * Key prefixes, one per upload type; each is the matching CSV base name plus an underscore,
     * e.g. Registration_Process.csv pairs with Registration_Process_.
     */
    public static final String NOTIFICATION_ = "Notification_", TRANSACTION_ = "Transaction_", REGISTRATION_ = "Registration_", MORPHO_ = "Morpho_",REGISTRATION_PROCESS_ = "Registration_Process_", INVITE_ = "Invite_", FLASH_SALE_ = "FlashSale_";
    static Util util;
    public static UploadService uploadService;

    public UploadService() {
        uploadService = this;
    }

    /**
     * Maps upload_type to a folder and key: TRANSACTION with agent id A1 gives folder
     * spicemoneyapp/transaction and key Transaction_A1_ followed by the run's timestamp and .csv.
     * Matching ignores case, and an unknown type matches no branch, so observer is not called.
     */
    private void beginUpload(String file, String upload_type) {
        try {
            // Falls back to the login_show preference only when the run found no agent id; a
            // failed lookup is printed and leaves it empty.
            if(agentid.isEmpty()){
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                agentid = prefs.getString("login_show", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null path returns here, after the agent id lookup but before any key is built.
        if (file == null) return;
        final File path = new File(file);
        // Each type sits in its own try, so an exception from observer is logged and the later
        // checks still run; at most one branch matches a given type.
        try {
            if (upload_type.equalsIgnoreCase("TRANSACTION"))
                observer("spicemoneyapp/transaction", TRANSACTION_+ agentid +"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("REGISTRATION"))
                observer("spicemoneyapp/registration", REGISTRATION_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("MORPHO"))
                observer("spicemoneyapp/morpho", MORPHO_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("REGISTRATION_PROCESS"))
                observer("spicemoneyapp/registration_process", REGISTRATION_PROCESS_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("INVITE"))
                observer("spicemoneyapp/invite", INVITE_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("FLASH_SALE"))
                observer("spicemoneyapp/flashsale", FLASH_SALE_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (upload_type.equalsIgnoreCase("NOTIFICATION"))
                observer("spicemoneyapp/notification", NOTIFICATION_+agentid+"_" + date+".csv", path);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Entry point for callers: schedules the Intent for onHandleWork under JOB_ID, logging any
     * scheduling failure instead of passing it on.
     */
    public static void enqueueWork(Context context, Intent work) {
        try {
            enqueueWork(context, UploadService.class, JOB_ID, work);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates a fresh static Util each time the service is created; a failure is logged and
        // leaves the previous instance in place.
        try {
            util = new Util();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Reads the agent id anew each run, so no value carries over from an earlier run; an
            // empty result triggers beginUpload's fallback.
            agentid = prefs.getString(Constants.BC_AGENT_ID_KEY, "");
            try {
                Date now = new Date(System.currentTimeMillis());
                date = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH_mm_ss", Locale.ENGLISH).format(now));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Paths sit in the Notifications subdirectory of the private files directory,
                // named by the standard Environment.DIRECTORY_NOTIFICATIONS constant.
                notificationFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Notification.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                transactionFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Transaction.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                registrationFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Registration.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                morphoFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Morpho.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                registration_ProcessFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Registration_Process.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                inviteFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/Invite.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                flashSaleFile = new File(getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath() + "/FlashSale.csv";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Files are checked in a fixed order and any missing file is skipped; if all seven are
            // absent, beginUpload is never called.
            if (notificationFile != null && new File(notificationFile).exists()) {
                beginUpload(notificationFile, "NOTIFICATION");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (transactionFile != null && new File(transactionFile).exists()) {
                beginUpload(transactionFile, "TRANSACTION");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (morphoFile != null && new File(morphoFile).exists()) {
                beginUpload(morphoFile, "MORPHO");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (registration_ProcessFile != null && new File(registration_ProcessFile).exists()) {
                beginUpload(registration_ProcessFile, "REGISTRATION_PROCESS");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (inviteFile != null && new File(inviteFile).exists()) {
                beginUpload(inviteFile, "INVITE");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (registrationFile != null && new File(registrationFile).exists()) {
                beginUpload(registrationFile, "REGISTRATION");
                String name = String.valueOf(System.currentTimeMillis());
            }
            if (flashSaleFile != null && new File(flashSaleFile).exists()) {
                beginUpload(flashSaleFile, "FLASH_SALE");
                String name = String.valueOf(System.currentTimeMillis());
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // No-op: nothing is uploaded here.
    private void observer(String accessControlList, final String uploadKey, final File filetoBeUploaded) {
    }

}
