/*
 * Captures the UTM source and medium of an install from one of two places: the "referrer" extra of
 * the starting intent, or, when that extra is missing or empty, the Play Install Referrer API. The
 * API is queried asynchronously, and this class is its listener. Both paths split the referrer
 * into its first two key/value pairs, in URL-encoded or plain form, save the values to the default
 * shared preferences and report analytics events at each step. The API path also stores the click
 * and install-begin timestamps. onHandleIntent assigns the context field before it starts either
 * path, and the API callback later reads that field. Every exception is logged to Crashlytics
 * instead of being thrown.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.crashlytics.android.Crashlytics;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class ReferralIntentServiceNew extends IntentService implements InstallReferrerStateListener {
    private String referrer;
    private Context context;
    /**
     * Built anew on each getRefer call; onInstallReferrerSetupFinished reads details from it and
     * ends its connection only on an OK response.
     */
    InstallReferrerClient mReferrerClient;
    /**
     * Boxed Longs filled from the API's long getters and unboxed again by putLong when stored.
     */
    Long referrerClickTimestampSeconds;
    Long installBeginTimestampSeconds;
    /**
     * Set only by the OK callback; until then it is null.
     */
    String refer = null;

    /**
     * Created when the service is constructed, so it is bound to the looper of the thread that
     * constructs the service; a Runnable such as DisplayToast posted to it runs there.
     */
    Handler mHandler = new Handler();
    public ReferralIntentServiceNew() {
        super("ReferralIntentServiceNew");
    }

    // Starts an asynchronous connection; the referrer is delivered in onInstallReferrerSetupFinished
    public String getRefer() {

        try {

            mReferrerClient = InstallReferrerClient.newBuilder(this).build();
            mReferrerClient.startConnection(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Returns whatever refer holds at this moment; the result of the connection just started
        // reaches the class only through the callback.
        return refer;
    }

    @Override
    public void onHandleIntent(Intent intent) {
            try {
                // Logged for every intent, before the extras are examined.
                trackEvent("REFERAL", "ReferralIntentServiceNew started", "service Started", 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        try {
            Bundle extras = intent.getExtras();
            context = this;
            if (extras != null) {
                referrer = extras.getString("referrer");

                try {
                    // A null or empty extra falls through to the Play API query instead.
                    if (referrer != null && referrer.isEmpty() == false) {
                        // setData releases the wake lock itself once the referrer has been
                        // handled.
                        setData(referrer, intent);
                    } else {
                        trackEvent("REFERAL", "referrer in intent is null", "null referrer", 1);
                        // The wakeful intent is completed here once the Play service query has
                        // been started.
                        getRefer();
                        WakefulBroadcastReceiver.completeWakefulIntent(intent);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else {
                // Missing extras are handled like an empty referrer: the event is tracked, then
                // the API query starts.
                trackEvent("REFERAL", "EXTRAS is null", "null EXTRAS", 1);
                getRefer();
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        try {
            trackEvent("REFERAL", "onInstallReferrerServiceDisconnected", "DISCONNECTED", 1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            switch (responseCode) {
                // Only this case reads the referrer, stores data and ends the connection.
                case InstallReferrerResponse.OK:
                    try {
                        trackEvent("REFERAL", "InstallReferrerResponse.OK", "InstallReferrerResponse.OK", 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Connection established.
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();

                    refer = response.getInstallReferrer();
                    if (refer != null) {
                        try {
                            // Parsing comes first; if a timestamp step below throws, the source
                            // and medium may already be saved without the timestamps.
                            setDataFromGoogle(refer);
                            referrerClickTimestampSeconds = response.getReferrerClickTimestampSeconds();
                            installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds();

                            // Relies on the context assigned in onHandleIntent before getRefer
                            // started the connection.
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();

                            edit.putLong(Constants.REFERRER_CLICK_TS, referrerClickTimestampSeconds);
                            edit.putLong(Constants.REFERRER_INSTAL_TS, installBeginTimestampSeconds);
                            edit.commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            trackEvent("REFERAL", "getInstallReferrer() returns null", "null getInstallReferrer()", 1);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    try {
                        // Ended in its own try, so a failure here is logged without skipping the
                        // break.
                        mReferrerClient.endConnection();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                // This case and SERVICE_UNAVAILABLE are only tracked, with no retry and nothing
                // stored; any other response code matches no case and does nothing.
                case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    try {
                        trackEvent("REFERAL", "InstallReferrerResponse.FEATURE_NOT_SUPPORTED", "FEATURE_NOT_SUPPORTED", 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // API not available on the current Play Store app.
                    break;
                case InstallReferrerResponse.SERVICE_UNAVAILABLE:

                    try {
                        trackEvent("REFERAL", "InstallReferrerResponse.SERVICE_UNAVAILABLE", "SERVICE_UNAVAILABLE", 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Connection couldn't be established.
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a short toast with the given context and text when run, so it can be posted to a
     * Handler and shown on that handler's thread.
     */
    public class DisplayToast implements Runnable {
        private final Context mContext;
        String mText;

        public DisplayToast(Context mContext, String text) {
            this.mContext = mContext;
            mText = text;
        }

        public void run() {
            Toast.makeText(mContext, mText, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Parses the referrer from the intent into source and medium, reports the stored values and
     * releases the wake lock. Example: "utm_source%3Dgoogle%26utm_medium%3Dcpc" gives attr =
     * ["utm_source%3Dgoogle", "utm_medium%3Dcpc"], so the source is "google" and the medium is
     * "cpc".
     */
    public void setData(String referrer, Intent intent) {
        try {
            if (referrer != null) {
                try {
                    // The action text embeds the whole raw referrer string.
                    trackEvent("REFERAL", "BROADCAST_REFERAL_URL" + referrer, referrer, 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try
                {
                    // URL-encoded referrer: pairs separated by "%26", key and value by "%3D"
                    if (referrer.contains("%26")) {
                        // Declared outside the try so the tracking block below can reuse the same
                        // split.
                        String[] attr = new String[0];

                        try {
                            attr = referrer.split("%26");
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            edit.putString(Constants.UTM_SOURCE, attr[0].split("%3D")[1]);
                            // Source is committed first, so a single pair still saves it before
                            // attr[1] throws.
                            edit.commit();
                            edit.putString(Constants.UTM_MEDIUM, attr[1].split("%3D")[1]);
                            edit.commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    // The source event is sent before the medium event, so with a single pair the
                    // source is still reported before attr[1] throws and the medium event is
                    // skipped.
                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("%3D")[1],
                                "UTM_SOURCE_EVENT", 1);
                        trackEvent(getClass().getSimpleName() + "- UTM_MEDIUM_EVENT", "" + attr[1].split("%3D")[1],
                                "UTM_MEDIUM_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // Plain form, e.g. "utm_source=google&utm_medium=cpc" gives "google" and
                    // "cpc". With only one pair, the medium put throws before writing, so any
                    // medium stored earlier stays unchanged.
                    String[] attr = new String[0];
                        try {
                            attr = referrer.split("&");
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            edit.putString(Constants.UTM_SOURCE, attr[0].split("=")[1]);
                            edit.commit();
                            edit.putString(Constants.UTM_MEDIUM, attr[1].split("=")[1]);
                            edit.commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("=")[1],
                                "UTM_SOURCE_EVENT", 1);

                        trackEvent(getClass().getSimpleName() + "- UTM_MEDIUM_EVENT", "" + attr[1].split("=")[1],
                                "UTM_MEDIUM_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
                    // Reads back from the preferences, so it reports what is actually stored: an
                    // older medium if none was parsed now, or "" if nothing was ever stored.
                    try {
                        trackEvent("REFERAL", "UTM_SOURCE",
                                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_SOURCE, ""), 1);

                        trackEvent("REFERAL", "UTM_MEDIUM",
                                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_MEDIUM, ""), 1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Reached on every non-null referrer path, because the parsing and
                        // tracking blocks above catch their own exceptions.
                        WakefulBroadcastReceiver.completeWakefulIntent(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

            } else {
                // A null referrer is only tracked, and in that case this method does not release
                // the wake lock.
                try {
                    trackEvent("REFERAL", "referrer in intent is null", "null referrer", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Called from the OK callback and applies the same encoded or plain two-pair parsing as
     * setData, e.g. "utm_source=google&utm_medium=cpc" gives "google" and "cpc". Unlike setData,
     * it does not report the stored values back and does not touch any wakeful intent.
     */
    public void setDataFromGoogle(String referrer) {
        try {
            if (referrer != null) {

                try {
                    // The action embeds the raw referrer returned by the Play API.
                    trackEvent("REFERAL", "GOOGLEREFERAL_URL" + referrer, referrer, 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                // URL-encoded referrer: pairs separated by "%26", key and value by "%3D"
                if (referrer.contains("%26")) {
                    String[] attr = new String[0];
                    try {
                        // With one encoded pair, the source is committed before attr[1] throws, so
                        // the medium keeps its earlier stored value.
                        attr = referrer.split("%26");
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        edit.putString(Constants.UTM_SOURCE, attr[0].split("%3D")[1]);
                        edit.commit();
                        edit.putString(Constants.UTM_MEDIUM, attr[1].split("%3D")[1]);
                        edit.commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("%3D")[1],
                                "UTM_SOURCE_EVENT", 1);

                        trackEvent(getClass().getSimpleName() + "- UTM_MEDIUM_EVENT", "" + attr[1].split("%3D")[1],
                                "UTM_MEDIUM_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    String[] attr = new String[0];

                    try {
                        // A string with neither "%26" nor "&" is treated as a single plain pair,
                        // so only the source can be stored.
                        attr = referrer.split("&");
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        edit.putString(Constants.UTM_SOURCE, attr[0].split("=")[1]);
                        edit.commit();
                        edit.putString(Constants.UTM_MEDIUM, attr[1].split("=")[1]);
                        edit.commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("=")[1],
                                "UTM_SOURCE_EVENT", 1);

                        trackEvent(getClass().getSimpleName() + "- UTM_MEDIUM_EVENT", "" + attr[1].split("=")[1],
                                "UTM_MEDIUM_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // Reached when the OK response carried no referrer string.
                    trackEvent("REFERAL", "referrer from google is null", "null referrer", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The numeric value is accepted but not forwarded; only category, action and label go to
     * MudraApplication.setGoogleEvent, and any failure is logged.
     */
    public void trackEvent(String category, String action, String label, long value) {

        try {
            MudraApplication.setGoogleEvent(category, action, label);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


}
