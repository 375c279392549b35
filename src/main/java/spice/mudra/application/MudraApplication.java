/*
 * Process-wide application object that starts the app's SDKs, schedules its recurring background
 * alarms and offers static helpers for analytics, the database and the image cache. onCreate
 * stores the instance in sInstance first, which the static context accessors depend on. It then
 * runs a series of separate try blocks so most setup failures are logged to Crashlytics without
 * stopping later steps. Preferences and the database helper are opened on a single-thread
 * executor, while the provider update and the advertising id lookup also run asynchronously. Each
 * recurring alarm is guarded by a boolean preference that defaults to true and is cleared after
 * scheduling, so the alarm is set up once rather than on every launch.
 */
package spice.mudra.application;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pritanor.android.smartechpush.SmartPush;
import com.pritanor.android.smartechpush.notification.SMTNotificationOptions;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import dagger.hilt.android.HiltAndroidApp;

import in.calnoria.R;

import io.evdezo.ujmtracker.EvdezoTracker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executors;

import spice.mudra.broadcastreciever.AWSBroadcast;
import spice.mudra.broadcastreciever.DeeplinkReceiver;
import spice.mudra.database.DatabaseHelper;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.nudge.NudgeEventListener;
import spice.mudra.services.DailyGCMservice;
import spice.mudra.services.HeartBeatService;
import spice.mudra.services.NotificationAWSUpload;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.SmartechKotlinCommonUtility;
import spice.mudra.utils.pubsub.lifecycleobserver.SpiceAppLifeCycleObserver;
import spice.mudra.utils.pubsub.lifecycleobserver.SpiceAppLifeCycleObserverKt;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@HiltAndroidApp
public class MudraApplication extends Hilt_MudraApplication {

    /**
     * Pending lifecycle events; setEventView appends here and persists the whole list, so the list
     * grows with every call made during the process.
     */
    public static ArrayList<PubsubReqestModel> listMatrix = new ArrayList<>();
    public static ExoPlayer player;
    public static DataSource.Factory dataSourceFactory;
    public static DefaultBandwidthMeter defaultBandwidthMeter;
    public static BandwidthMeter bandwidthMeter;
    public static ExtractorsFactory extractorsFactory;
    public static TrackSelector trackSelector;
    public static DefaultMediaSourceFactory mediaSourceFactory;
    public static MediaSource mediaSource;
    /**
     * Set at the start of onCreate; getAppContext, getMudraContext, getAnalyticsTracker and
     * getDataBaseInstance dereference it, so calling them before the application is created throws
     * a NullPointerException, which only getDataBaseInstance catches.
     */
    private static MudraApplication sInstance;
    /**
     * Created lazily by getDataBaseInstance and then reused for the rest of the process.
     */
    private static DatabaseHelper mInstance;
    private static Tracker tracker;
    public static String splashInitRes = "";
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Base64 text of the signing certificate digest written by getAppKeyHash; it stays empty until
     * then, or is reset to empty if hashing fails.
     */
    public static String hashEncrypt = "";
    private SharedPreferences prefs;

    /**
     * Evicts one URL from both image caches; each removal has its own try, so a failure on the
     * memory side still lets the disk entry be removed.
     */
    public static void clearUrlCache(String imageUrl) {
        try {
            MemoryCacheUtils.removeFromCache(imageUrl, ImageLoader.getInstance().getMemoryCache());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            DiskCacheUtils.removeFromCache(imageUrl, ImageLoader.getInstance().getDiskCache());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a new tracker from the analytics XML config on each call and also stores it in the
     * tracker field.
     */
    public static Tracker getAnalyticsTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(sInstance.getApplicationContext());
        return tracker = analytics.newTracker(R.xml.analytics);
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Hashes each signature's bytes with the "SHA" digest and Base64-encodes the result with flag
     * 0 (Base64.DEFAULT), so the text ends with a newline; hashEncrypt is overwritten inside the
     * loop, so with several signatures only the last one's value remains.
     */
    private void getAppKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hashEncrypt = new String(Base64.encode(md.digest(), 0));
            }
        } catch (Exception e) {
            hashEncrypt = "";
            Crashlytics.logException(e);
        }

    }

    /**
     * Returns the shared DatabaseHelper, creating it on first use; if construction throws, the
     * trace is printed, null is returned and the next call tries again.
     */
    public static DatabaseHelper getDataBaseInstance() {
        try {
            if (mInstance == null) {
                mInstance = new DatabaseHelper(sInstance.getApplicationContext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInstance;
    }

    public static Context getMudraContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Disables the view and re-enables it 2000 ms later through the view's message queue, so taps
     * during those two seconds are ignored; a null view throws and is only logged.
     */
    public static void preventTwoClick(final View view) {
        try {
            view.setEnabled(false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Appends the model to listMatrix and saves the entire list under the "events" key, so the
     * stored copy matches the in-memory list after each successful call.
     */
    public static void setEventView(PubsubReqestModel model) {
        try {
            listMatrix.add(model);
            SpiceAppLifeCycleObserverKt.saveArrayList(listMatrix, "events");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the push SDK to fetch the FCM token it already holds; the context is passed wrapped in
     * a WeakReference as the SDK's getInstance expects.
     */
    private static void setFCMToken(Context appContext) {
        try {
            SmartPush.getInstance(new WeakReference<>(appContext)).fetchAlreadyGeneratedTokenFromFCM();
        } catch (Exception e) {
            // a failed token fetch is not fatal
        }
    }

    /**
     * Logs a SELECT_CONTENT event with the upper-cased action as item id, the category as content
     * type and the label under "content", then sets the user id from "login_show" or "Id Not
     * Found". Example: ("Home", "pay", "x") sends ITEM_ID "PAY". A null action, or a call before
     * onCreate sets firebaseAnalytics, throws inside the try and is only logged.
     */
    public static void setGoogleEvent(String category, String action, String label) {
        try {
            action = action.toUpperCase();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, action);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
            try {
                params.putString("content", label);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getAppContext());

            String userId = prefs.getString("login_show", "Id Not Found");
            firebaseAnalytics.setUserId(userId);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs a "Consumer_APP" event with the category as item name, then sets the user id the same
     * way setGoogleEvent does.
     */
    public static void setGoogleEventConsumer(String category, String action, String label) {
        try {
            action = action.toUpperCase();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, category);
            firebaseAnalytics.logEvent("Consumer_APP", params);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getAppContext());

            String userId = prefs.getString("login_show", "Id Not Found");
            firebaseAnalytics.setUserId(userId);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates the shared analytics instance on demand if it has not been set yet, then records the
     * current screen for the given activity.
     */
    public static void setScreenName(Activity activity, String screenName, String displayedName) {
        try {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(sInstance);
            }
            firebaseAnalytics.setCurrentScreen(activity, screenName, displayedName);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts an asynchronous security provider update through Play services and reports the result
     * as an analytics event; on failure the error code is appended, so code 2 gives "SSL
     * Certificate update fail 2".
     */
    private void updateForSSLCertificate() {

        try {
            ProviderInstaller.installIfNeededAsync(this,
                    new ProviderInstaller.ProviderInstallListener() {
                        @Override
                        public void onProviderInstalled() {
                            try {
                                String msg = "SSL Certificate update success";
                                MudraApplication.setGoogleEvent(msg, "Success", msg);
                            } catch (Exception r) {
                                Crashlytics.logException(r);
                            }
                        }

                        @Override
                        public void onProviderInstallFailed(int errorCode, Intent intent) {
                            try {
                                String msg = "SSL Certificate update fail " + errorCode;
                                MudraApplication.setGoogleEvent(msg, "Failed", msg);
                            } catch (Exception r) {
                                Crashlytics.logException(r);
                            }

                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any code from them is loaded; it comes after
        // super.attachBaseContext so the base context is already attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so the static context accessors work in any code run from
        // here on, including the background executor task.
        sInstance = this;
        super.onCreate();

        // Register the app lifecycle observer
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new SpiceAppLifeCycleObserver(sInstance.getApplicationContext()));

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Shared instance behind setGoogleEvent and the other static event helpers; events sent
        // before this line throw inside their try blocks.
        firebaseAnalytics = FirebaseAnalytics.getInstance(sInstance);

        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Preference and database setup run on a one-thread executor to keep disk work off the
        // main thread; onCreate continues without waiting, and the two steps run in order, each
        // with its own catch.
        try {
            // Add execution for get the Private Pref. and DB instance in sub thread
            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    PrivatePrefInstance.INSTANCE.initPreferences(getMudraContext(), DmtConstants.getPRIVATE_DMT_PREFERENCE());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    getDataBaseInstance();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            updateForSSLCertificate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Each SDK start is wrapped separately so one failing SDK does not stop the ones after
            // it.
            FinoApplication.init(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Starts push SDK initialisation with a pass-through callback; the token fetch,
            // receiver, notification options and listener below share this try, so an exception
            // here skips them all.
            SmartechKotlinCommonUtility.INSTANCE.initialiseSmartechSdkInBackground(this, smartech -> smartech);
            // Fetch the already generated FCM token after SDK initialisation
            setFCMToken(getApplicationContext());

            try {
                // Routes the push inbox-click broadcast to DeeplinkReceiver;
                // ContextCompat.registerReceiver needs an export flag, and RECEIVER_EXPORTED lets
                // broadcasts from other apps reach it.
                ContextCompat.registerReceiver(this, new DeeplinkReceiver(), new IntentFilter("com.smartech.EVENT_PN_INBOX_CLICK"), ContextCompat.RECEIVER_EXPORTED);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            SMTNotificationOptions smtNotificationOptions = new SMTNotificationOptions(this);
            // The small icon is passed as the drawable's resource id written as a decimal string.
            smtNotificationOptions.setSmallIconTransparent(String.valueOf(R.drawable.notification_icon));
            SmartPush.getInstance(new WeakReference<>(this)).setNotificationOptions(smtNotificationOptions);

            // Connects the tracker's internal events to the nudge listener.
            EvdezoTracker.registerListener(new NudgeEventListener().getEvdezoInternalEventsListener());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            getAppKeyHash();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The advertising id lookup blocks, so it runs on an AsyncTask thread and stores the
            // result when it is done.
            new AdvertisingId().execute();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Reads the language preference, defaulting to Hindi, and compares it
            // case-insensitively with each known language; an unset or unrecognised value falls
            // through to the Hindi event. Example: a stored English value logs action "English",
            // which setGoogleEvent upper-cases to "ENGLISH".
            if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "English", "Current Language English");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MALYALAM_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Malayalam", "Current Language Malayalam");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Marathi", "Current Language Marathi");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.GUJRATI_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Gujarati", "Current Language Gujarati");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.KANNAD_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Kannada", "Current Language Kannada");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TAMIL_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Tamil", "Current Language Tamil");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.TELGU_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Telugu", "Current Language Telugu");
            } else if (prefs.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.BENGALI_PREF)) {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Bengali", "Current Language Bengali");
            } else {
                setGoogleEvent(getClass().getSimpleName() + "- Current Language", "Hindi", "Current Language Hindi");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Stores the platform's default HTTP user agent; if this write throws, the outer catch
            // ends with return, so onCreate skips the remaining alarms and the image loader setup.
            prefs.edit().putString("userAgent", System.getProperty("http.agent")).apply();
            try {
                // The flag defaults to true, so the 12-hour alarm is scheduled on first launch and
                // the flag is then cleared; it is scheduled again only after the preferences are
                // reset.
                boolean isCheckDayOnce = prefs.getBoolean("daily_aws_flag", true);
                if (isCheckDayOnce) {
                    //for 12 hrs broadcast

                    Intent intent = new Intent(this, AWSBroadcast.class);
                    PendingIntent pi;
                    // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                    // is used there and no flags on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pi = PendingIntent.getBroadcast(this, 0, intent, 0);
                    }
                    AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // First run is now, then every 1000*60*60*12 = 43,200,000 ms (12 hours);
                    // RTC_WAKEUP wakes the device if it is asleep.
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 12, pi);// Millisec * Second * Minute
                    prefs.edit().putBoolean("daily_aws_flag", false).apply();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            // Same once-only pattern for the daily heartbeat; unlike the other blocks, failures
            // here are dropped without logging.
            boolean isHeartBeatCheck = prefs.getBoolean("HEART_BEAT_ACTIVATE", true);
            if (isHeartBeatCheck) {

                //for 24 hrs broadcast

                Intent intent = new Intent(getAppContext(), HeartBeatService.class);
                intent.putExtra("TRACK_ACTION", "heartbeat");
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pi = PendingIntent.getService(getAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getService(getAppContext(), 0, intent, 0);
                }
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // 60*60*1000*24 = 86,400,000 ms, one day, starting immediately.
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60 * 60 * 1000 * 24, pi);
                prefs.edit().putBoolean("HEART_BEAT_ACTIVATE", false).apply();
            }
        } catch (Exception ignored) {
        }

        try {
            boolean isCheckForDayOnceGCM = prefs.getBoolean("daily_gcm_flag_new", true);

            // Scheduled only when an auth value exists; while it is empty the flag stays true, so
            // a later launch tries again.
            if (isCheckForDayOnceGCM && !CommonUtility.getAuth().equalsIgnoreCase("")) {
                //for 24 hrs broadcast

                Intent inten = new Intent(getAppContext(), DailyGCMservice.class);
                PendingIntent pi;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pi = PendingIntent.getService(getAppContext(), 0, inten, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getService(getAppContext(), 0, inten, 0);
                }
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC rather than RTC_WAKEUP, so this daily alarm does not wake the device and is
                // delivered when it next wakes.
                am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 60 * 60 * 1000 * 24, pi);
                prefs.edit().putBoolean("daily_gcm_flag_new", false).apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            try {
                // Same login-gated, once-only scheme for the daily notification upload.
                boolean isUpload = prefs.getBoolean(Constants.UPLOAD_NOTI_AWS, true);
                if (isUpload && !CommonUtility.getAuth().equalsIgnoreCase("")) {
                    //for 24 hrs broadcast
                    Intent intentAWS = new Intent(getAppContext(), NotificationAWSUpload.class);

                    PendingIntent pi;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pi = PendingIntent.getService(getAppContext(), 0, intentAWS, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pi = PendingIntent.getService(getAppContext(), 0, intentAWS, 0);
                    }

                    AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Anchors the first run to 10:00 today, keeping the current seconds and
                    // milliseconds; when launched after 10:00 that time has already passed, so the
                    // first alarm fires right away and then every 24 hours.
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 0);

                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, pi);// Millisec * Second * Minute

                    prefs.edit().putBoolean(Constants.UPLOAD_NOTI_AWS, false).apply();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Image loader setup: 30 * 1048576 = 31,457,280 bytes (30 MiB) of LRU memory
                // cache, a disk cache in a subfolder of the app cache directory, and 20 loader
                // threads; clearUrlCache works on the caches set up here.
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                        .diskCacheSize(30 * 1048576)
                        .memoryCacheSize(30 * 1048576)
                        .memoryCache(new LruMemoryCache(30 * 1048576))
                        .diskCache(new UnlimitedDiskCache(new File(this.getCacheDir(), "QuadaLin_cache")))
                        .threadPoolSize(20)
                        .build();
                ImageLoader.getInstance().init(config);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onLowMemory() {
        // Reports each low-memory callback as an analytics event after the framework's own
        // handling.
        super.onLowMemory();
        try {
            String errorMsg = "Low Memory";
            setGoogleEvent(errorMsg, "memory", errorMsg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Inner (non-static) task so it can use MudraApplication.this as the context for the lookup
     * and for the preferences.
     */
    public class AdvertisingId extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            AdvertisingIdClient.Info idInfo = null;
            try {
                // Any exception leaves idInfo null, so no id is written and any stored value stays
                // as it was.
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(MudraApplication.this);
            } catch (Exception ignored) {
            }
            String advertId = null;
            if (idInfo != null) {
                try {
                    advertId = idInfo.getId();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MudraApplication.this);
                    prefs.edit().putString(Constants.ADVERTISING_ID, advertId).apply();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            return null;
        }
    }

}
