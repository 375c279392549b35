/*
 * Turns Firebase Cloud Messaging data messages into stored in-app notification records, analytics
 * events and, for some payment notices, a voice confirmation. onMessageReceived logs a banner
 * event and then asks the SmartPush library whether the payload belongs to it. SmartPush payloads
 * are reshaped right there; all others go to handlePush, which maps the raw data map by its
 * "type", "product" and "udf1" keys. Both paths build a flat JSONObject and pass it to
 * parsePushJson. parsePushJson picks a target Intent from login state, OTP state and type, then
 * hands off to showNotificationMessage or showNotificationMessageTrans, which write database rows
 * and set the "unread_noti" preference. The fields recordTime, timeStamp and list are instance
 * state, overwritten for each displayed message.
 */
package spice.mudra.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pritanor.android.smartechpush.SmartPush;

import in.calnoria.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.GetDetailsForegroundKt;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.aws.Util;
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity;

public class ParseGCMService extends FirebaseMessagingService {

    private final String TAG = ParseGCMService.class.getSimpleName();
    private List myEntries;
    private String recordTime, timeStamp;
    private static final String COMMA_DELIMITER = ",";
    private static final String NEW_LINE_SEPARATOR = "\n";
    /**
     * Instance state, reset to false for each message. It is set to the Smartech result only when
     * the Smartech check completes without a JSONException.
     */
    private boolean pushFromSmartPush;

    /**
     * Static, so every instance of this service shares one value, and each onCreate replaces it.
     */
    static Util util;
    /**
     * Set in onCreate to the default shared preferences; left unassigned if that step throws.
     */
    SharedPreferences pref;
    /**
     * Reused for each message: showNotificationMessage clears it and refills it with one row of
     * sixteen values.
     */
    private ArrayList<String> list = new ArrayList<>();
    static final String KEY_MUDRA_NOTIFICATIONS = "key_mudra_notifications";
    private NotificationUtils notificationUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both assignments sit in one try, so a failure is only logged to Crashlytics and the
        // service still starts, possibly with util or pref unassigned.
        try {
            util = new Util();
            pref = PreferenceManager.getDefaultSharedPreferences(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only delegates to the superclass; removing the task does no extra work here.
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The banner event only records that a titled message arrived; its own try keeps any
        // failure from stopping the processing below.
        try {
            if (remoteMessage != null && remoteMessage.getData().size() > 0) {
                Map<String, String> data = remoteMessage.getData();
                if (data.size() > 0 && data.containsKey("title") && data.get("title") != null) {
                    String title = data.get("title");
                    KotlinCommonUtilityKt.setBannerEvent(getResources().getString(R.string.notification_tag) + " " + title,
                            "Landed", getClass().getSimpleName());
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Resetting first means that if the SmartPush check throws, the flag is false and the
        // message falls through to handlePush instead of keeping the previous message's result.
        pushFromSmartPush = false;
        try {
            // The JSONObject is built from the map's toString text, not from the map itself; if
            // that text does not parse, the JSONException skips both SmartPush calls.
            boolean flag = SmartPush.getInstance(new WeakReference<Context>(getApplicationContext())).isNotificationFromSmartech(new JSONObject(remoteMessage.getData().toString()));
            pushFromSmartPush = flag;
            // Runs whenever the parse succeeds, whatever value the check returned.
            SmartPush.getInstance(new WeakReference<Context>(getApplicationContext()))
                    .handlePushNotification(remoteMessage.getData().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pushFromSmartPush) {

            try {
                if (remoteMessage.getData().size() > 0)
                    try {
                        // The payload is parsed again from the same map text. The fields below are
                        // read with getJSONObject/getString, which throw on a missing key.
                        JSONObject strPush = new JSONObject(remoteMessage.getData().toString());
                        // A payload with no smtCustomPayload object throws here, so it reaches the
                        // silent catch below rather than the else branch; the else branch only
                        // handles an object that is present but empty.
                        if (strPush.getJSONObject("smtCustomPayload").length() != 0) {
                            JSONObject data = new JSONObject();
                            // No "message" key is set, so parsePushJson reads message as an empty
                            // string (optString's default) and the text travels only as
                            // longDescription.
                            data.put("title", strPush.getJSONObject("data").getString("title"));
                            data.put("longDescription", strPush.getJSONObject("data").getString("message"));
                            data.put("bitmap", strPush.getJSONObject("smtCustomPayload").getString("bitmap"));
                            data.put("udf1", strPush.getJSONObject("smtCustomPayload").getString("udf1"));
                            // url and type are optional and copied only when present. When type is
                            // absent, parsePushJson sees an empty type and the notification goes
                            // to the generic target.
                            if (strPush.getJSONObject("smtCustomPayload").has("url"))
                                data.put("url", strPush.getJSONObject("smtCustomPayload").getString("url"));
                            if (strPush.getJSONObject("smtCustomPayload").has("type"))
                                data.put("type", strPush.getJSONObject("smtCustomPayload").getString("type"));

                            parsePushJson(this, data);
                        } else {
                            // With an empty custom payload only image, title and message are
                            // mapped. notiType is not set, so parsePushJson falls back to
                            // "OFFERS".
                            JSONObject data = new JSONObject();
                            data.put("bitmap", strPush.getJSONObject("data").getString("image"));
                            data.put("title", strPush.getJSONObject("data").getString("title"));
                            data.put("longDescription", strPush.getJSONObject("data").getString("message"));
                            parsePushJson(this, data);
                        }
                    } catch (Exception e) {
                        // payload not in the expected Smartech shape; nothing is shown
                    }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            handlePush(remoteMessage);
        }

    }

    /**
     * Maps a non-SmartPush data message into the flat JSON that parsePushJson expects, or plays a
     * payment voice confirmation. Any notification block on the message is then handled at the
     * end.
     */
    private void handlePush(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            // The message continues unless it is an "exit" event with store_visited present and
            // not equal to 1. Example: type=exit, store_visited=0 is dropped; store_visited=1
            // continues; type=entry continues because the exit test fails. A non-numeric
            // store_visited makes Integer.parseInt throw NumberFormatException.
            if (data.get("type") == null ||
                    !(data.get("type").equalsIgnoreCase("exit") && data.get("store_visited") != null && Integer.parseInt(data.get("store_visited")) != 1)) {

                // A successful UPIP2M transaction takes the voice path only: it builds no JSON and
                // never calls parsePushJson.
                if (data.get("product") != null && data.get("product").equalsIgnoreCase("UPIP2M")
                        && data.get("transactionStatus") != null && data.get("transactionStatus").equalsIgnoreCase("S")) {

                    //this is for UPI P2M Transaction Voice confirmation
                    try {
                        // Voice playback needs all three preference flags set to "Y"; a missing
                        // flag reads as "" and blocks it.
                        if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")
                                && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_UPI_P2M_FLAG, "").equalsIgnoreCase("Y")
                                && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UPI_P2M_VOICE_FLAG, "").equalsIgnoreCase("Y")) {

                            try {
                                MudraApplication.setGoogleEvent("Spice Pay Notification Voice Confirmation Done $status Lang " + PreferenceManager.getDefaultSharedPreferences(ParseGCMService.this).getString(Constants.VOICE_LANG_CODE, ""),
                                        "Played", "Spice Pay Voice Confirmation");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // The amount comes from rightHeader1. If that key is absent,
                                // toString throws, the exception is logged, and the analytics
                                // event above has already fired.
                                String amount = data.get("rightHeader1").toString();
                                GetDetailsForegroundKt.workerPaymentDetails(amount);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {

                        new Gson().toJson(data);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        JSONObject jsonObject = new JSONObject();

                        // Store-visit messages ("exit" with store_visited 1, "entry" or "instore")
                        // use their own key names, so they are mapped separately. They are always
                        // tagged notiType "UPDATES".
                        if (data.get("type") != null
                                &&
                                (
                                        ((data.get("type").equalsIgnoreCase("exit") && data.get("store_visited") != null && Integer.parseInt(data.get("store_visited")) == 1)
                                                || data.get("type").equalsIgnoreCase("entry")) ||
                                                data.get("type").equalsIgnoreCase("instore"))) {

                            // Key mapping for store visits: timeStamp becomes id, sub_text becomes
                            // longDescription, image_url becomes bitmap, and store_visit_id
                            // becomes packageName. url is forced to an empty string.
                            String id = data.get("timeStamp");
                            String message = data.get("message");
                            String title = data.get("title");
                            String longDescription = data.get("sub_text");
                            String bitmap = data.get("image_url");
                            String packageName = data.get("store_visit_id");
                            String url = "";
                            String type = data.get("type");

                            jsonObject.put("id", id);
                            jsonObject.put("packageName", packageName);
                            jsonObject.put("notiType", "UPDATES");
                            jsonObject.put("title", title);
                            jsonObject.put("message", message);
                            jsonObject.put("longDescription", longDescription);
                            jsonObject.put("bitmap", bitmap);
                            jsonObject.put("url", url);
                            jsonObject.put("type", type);

                            // In this branch only the presence of ticketID, serviceName, recordId
                            // and otpType is kept; each is written as an empty string, not copied
                            // from the message.
                            if (data.get("ticketID") != null) {
                                String ticketID = "";
                                jsonObject.put("ticketID", ticketID);
                            }
                            try {
                                if (data.get("serviceName") != null) {
                                    // Because serviceName is written empty here, parsePushJson's
                                    // non-empty check fails, and a store-visit message never turns
                                    // into a DOWNLOAD_FILE notification.
                                    String serviceName = "";
                                    jsonObject.put("serviceName", serviceName);
                                }
                                if (data.get("recordId") != null) {
                                    String recordIdServicePack = "";
                                    jsonObject.put("recordId", recordIdServicePack);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                if (data.get("otpType") != null) {
                                    String otpType = "";
                                    jsonObject.put("otpType", otpType);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // General branch: the id, message, title and bitmap keys are taken
                            // directly from the message.
                            String id = data.get("id");
                            String message = data.get("message");
                            String title = data.get("title");
                            String bitmap;
                            String packageName;
                            String url;
                            String type;

                            // udf1 selects the notification category. A missing or empty value
                            // becomes "OFFERS"; "TRANSACTION" selects the detailed transaction
                            // layout below.
                            String notiType = data.get("udf1");
                            if (notiType == null || notiType.isEmpty())
                                notiType = "OFFERS";

                            bitmap = data.get("bitmap");
                            jsonObject.put("id", id);
                            jsonObject.put("notiType", notiType);
                            jsonObject.put("title", title);
                            jsonObject.put("message", message);
                            jsonObject.put("bitmap", bitmap);

                            // Transaction notices carry a fixed packageName (the app's own
                            // package) plus the receipt fields. A key missing from the map gives
                            // put a null value, which org.json treats as removing the key, so
                            // parsePushJson later reads it as "".
                            if (notiType.equalsIgnoreCase("TRANSACTION")) {

                                packageName = "in.calnoria";
                                jsonObject.put("packageName", packageName);

                                jsonObject.put("leftHeader1", data.get("leftHeader1"));
                                jsonObject.put("transactionId", data.get("transactionId"));
                                jsonObject.put("leftHeader2", data.get("leftHeader2"));
                                jsonObject.put("rightHeader1", data.get("rightHeader1"));
                                jsonObject.put("rightHeader2", data.get("rightHeader2"));
                                jsonObject.put("transactionType", data.get("transactionType"));
                                jsonObject.put("transactionStatus", data.get("transactionStatus"));
                                jsonObject.put("header", data.get("header"));
                                jsonObject.put("body", data.get("body"));
                                jsonObject.put("footer", data.get("footer"));
                                jsonObject.put("icon", data.get("icon"));
                                jsonObject.put("isClickable", data.get("isClickable"));
                                jsonObject.put("product", data.get("product"));
                                jsonObject.put("helpSection", data.get("helpSection"));
                                jsonObject.put("remarks", data.get("remarks"));
                                jsonObject.put("copyOrNot", data.get("copyOrNot"));
                                jsonObject.put("spiceRefid", data.get("spiceRefid"));
                                jsonObject.put("remittanceId", data.get("remittanceId"));

                            } else {
                                // Non-transaction messages carry their own packageName, url, type
                                // and longDescription, and optionally ticketID, serviceName,
                                // recordId and otpType.
                                packageName = data.get("packageName");
                                jsonObject.put("packageName", packageName);
                                url = data.get("url");
                                type = data.get("type");
                                String longDescription = data.get("longDescription");

                                jsonObject.put("url", url);
                                jsonObject.put("type", type);
                                jsonObject.put("longDescription", longDescription);

                                if (data.get("ticketID") != null) {
                                    String ticketID = data.get("ticketID");
                                    jsonObject.put("ticketID", ticketID);
                                }

                                try {
                                    if (data.get("serviceName") != null) {
                                        String serviceName = data.get("serviceName");
                                        // Unlike the store-visit branch, the real serviceName is
                                        // copied here. A non-empty value makes parsePushJson
                                        // switch the type to DOWNLOAD_FILE.
                                        jsonObject.put("serviceName", serviceName);
                                    }
                                    if (data.get("recordId") != null) {
                                        String recordIdServicePack = data.get("recordId");
                                        jsonObject.put("recordId", recordIdServicePack);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    if (data.get("otpType") != null) {
                                        String otpType = data.get("otpType");
                                        jsonObject.put("otpType", otpType);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }


                        // Both mapping branches meet here, so any message past the filters gets
                        // stored or shown through the same routine.
                        parsePushJson(this, jsonObject);

                        if (data.containsKey("type")) {

                            // OTP messages are also broadcast locally as "otpAction", with the
                            // whole mapped JSON as text. This happens after parsePushJson, so the
                            // database step runs first.
                            if (data.get("type").equalsIgnoreCase("otp")) {
                                Intent in = new Intent("otpAction");
                                in.putExtra("otpData", String.valueOf(jsonObject.toString()));
                                LocalBroadcastManager.getInstance(this).sendBroadcast(in);
                            }
                        }


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

            }
        }
        // Runs even after the data branch above, so a message that carries both data and a
        // notification body is processed twice. The body must be JSON text with a "data" object.
        if (remoteMessage.getNotification() != null) {
            try {
                JSONObject strPush = new JSONObject(remoteMessage.getNotification().getBody());
                // optJSONObject returns null when "data" is missing. parsePushJson then fails on
                // its first read, and its own catch logs the error.
                parsePushJson(this, strPush.optJSONObject("data"));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Turns one flat notification JSON into a target Intent and a stored record. Which target it
     * picks depends on whether a user is logged in, whether an OTP session value exists, and the
     * type, serviceName and notiType keys.
     */
    private void parsePushJson(Context applicationContext, JSONObject data) {
        try {

            try {
                // On a device that CommonUtils reports as rooted, the method returns before
                // anything is stored or shown. If the check itself throws, processing continues.
                if (CommonUtils.isRooted()) {
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String id = "0", title, message, type = "", packageName, url, bitmapUrl, longDescription;
            String ticketId = "";
            String serviceName = "";
            String recordIdServicePack = "";
            String notiType = "OFFERS";

            // optString never returns null, so the empty test is what catches a missing key; the
            // "OFFERS" fallback matches the one in handlePush.
            notiType = data.optString("notiType");
            if (notiType == null || notiType.isEmpty())
                notiType = "OFFERS";

            // id falls back to "0" when the key is absent or only whitespace. Example: " " trims
            // to "" and becomes "0"; " 42 " becomes "42".
            id = data.has("id") ? data.optString("id").trim() : "0";
            if (id.isEmpty()) {
                id = "0";
            }

            title = data.optString("title");
            message = data.optString("message");
            packageName = data.optString("packageName");
            url = data.optString("url");
            // type is trimmed so that comparisons such as "otp" and "BOT" still match values with
            // stray spaces.
            type = data.optString("type").trim();
            bitmapUrl = data.optString("bitmap");
            longDescription = data.optString("longDescription");

            // A ticket id is kept only for BOT messages; for every other type it stays "".
            if (type.equalsIgnoreCase("BOT")) {
                ticketId = data.optString("ticketID");
            }

            try {
                // A non-empty serviceName overrides whatever type arrived with DOWNLOAD_FILE. That
                // keeps the record out of both database tables and routes it to the download
                // screen when the user is logged in.
                if (data.optString("serviceName") != null && data.optString("serviceName").length() > 0) {
                    type = "DOWNLOAD_FILE";
                    serviceName = data.optString("serviceName");
                }
                if (data.optString("recordId") != null) {
                    recordIdServicePack = data.optString("recordId");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // An empty auth value means no user is logged in; the branches below then depend on
            // the AGENT_OT preference.
            String userAuth = CommonUtility.getAuth();
            if (userAuth.equalsIgnoreCase("")) {
                // When an AGENT_OT value is stored, only OTP messages are shown, through an Intent
                // with no target component. Other types in this state produce no notification.
                if (!PreferenceManager.getDefaultSharedPreferences(this).getString("AGENT_OT", "").isEmpty()) {
                    if (type.equalsIgnoreCase("otp")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("type", type);
                        resultIntent.putExtra("url", url);
                        resultIntent.putExtra("title", title);
                        resultIntent.putExtra("packageName", packageName);
                        resultIntent.putExtra("message", message);
                        resultIntent.putExtra("longDesc", longDescription);
                        resultIntent.putExtra("id", id);

                        showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(this).getString("AGENT_MAINSTAGE", "");
                    }
                } else {
                    // Without AGENT_OT, OTP messages still use a component-less Intent, and every
                    // other type opens the login screen.
                    if (type.equalsIgnoreCase("otp")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("type", type);
                        resultIntent.putExtra("url", url);
                        resultIntent.putExtra("title", title);
                        resultIntent.putExtra("packageName", packageName);
                        resultIntent.putExtra("message", message);
                        resultIntent.putExtra("longDesc", longDescription);
                        resultIntent.putExtra("id", id);
                        if (type.equalsIgnoreCase("BOT"))
                            resultIntent.putExtra("ticketID", ticketId);
                        showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                    } else {
                        Intent resultIntent = new Intent(applicationContext, LoginActivity.class);
                        resultIntent.putExtra("type", type);
                        resultIntent.putExtra("url", url);
                        resultIntent.putExtra("title", title);
                        resultIntent.putExtra("packageName", packageName);
                        resultIntent.putExtra("message", message);
                        resultIntent.putExtra("longDesc", longDescription);
                        resultIntent.putExtra("id", id);
                        if (type.equalsIgnoreCase("BOT"))
                            resultIntent.putExtra("ticketID", ticketId);

                        showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                    }
                }
            } else {
                // Logged-in download notices open DownloadTransactionActivity. recordId is passed
                // as "reportId", and isFromNotification marks where the screen was opened from.
                if (serviceName != null && serviceName.length() > 0) {
                    Intent resultIntent = new Intent(applicationContext, DownloadTransactionActivity.class);
                    resultIntent.putExtra("type", type);
                    resultIntent.putExtra("url", url);
                    resultIntent.putExtra("title", title);
                    resultIntent.putExtra("packageName", packageName);
                    resultIntent.putExtra("message", message);
                    resultIntent.putExtra("longDesc", longDescription);
                    resultIntent.putExtra("id", id);
                    resultIntent.putExtra("serviceName", serviceName);
                    resultIntent.putExtra("reportId", recordIdServicePack);
                    resultIntent.putExtra("isFromNotification", true);
                    if (type.equalsIgnoreCase("BOT"))
                        resultIntent.putExtra("ticketID", ticketId);
                    showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                } else {
                    // Logged-in OTP messages use an Intent with no target component, as in the
                    // logged-out branches.
                    if (type.equalsIgnoreCase("otp")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("type", type);
                        resultIntent.putExtra("url", url);
                        resultIntent.putExtra("title", title);
                        resultIntent.putExtra("packageName", packageName);
                        resultIntent.putExtra("message", message);
                        resultIntent.putExtra("longDesc", longDescription);
                        resultIntent.putExtra("id", id);
                        if (type.equalsIgnoreCase("BOT"))
                            resultIntent.putExtra("ticketID", ticketId);

                        showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                    } else {

                        Intent resultIntent;
                        // Everything else opens the dashboard. Only this Intent also carries
                        // notiType and bitmapUrl.
                        resultIntent = new Intent(applicationContext, DashboardActivity.class);

                        resultIntent.putExtra("type", type);
                        resultIntent.putExtra("notiType", notiType);
                        resultIntent.putExtra("url", url);
                        resultIntent.putExtra("title", title);
                        resultIntent.putExtra("packageName", packageName);
                        resultIntent.putExtra("message", message);
                        resultIntent.putExtra("longDesc", longDescription);
                        resultIntent.putExtra("id", id);
                        resultIntent.putExtra("bitmapUrl", bitmapUrl);
                        if (type.equalsIgnoreCase("BOT"))
                            resultIntent.putExtra("ticketID", ticketId);
                        // TRANSACTION notices read the receipt fields copied in handlePush; any
                        // that were missing come back as "". They go to the transaction table
                        // instead of the generic one.
                        if (notiType.equalsIgnoreCase("TRANSACTION")) {

                            String transaction_leftHeader1 = data.optString("leftHeader1");
                            String transaction_transactionID = data.optString("transactionId");
                            String transaction_leftHeader2 = data.optString("leftHeader2");
                            String transaction_rightHeader1 = data.optString("rightHeader1");
                            String transaction_rightHeader2 = data.optString("rightHeader2");
                            String transaction_transactionType = data.optString("transactionType");
                            String transaction_transactionStatus = data.optString("transactionStatus");
                            String transaction_header = data.optString("header");
                            String transaction_body = data.optString("body");
                            String transaction_footer = data.optString("footer");
                            String transaction_icon = data.optString("icon");
                            String transaction_isClickable = data.optString("isClickable");
                            String transaction_product = data.optString("product");
                            String transaction_help_section = data.optString("helpSection");
                            String transaction_remarks = data.optString("remarks");
                            String transaction_copy_or_not = data.optString("copyOrNot");

                            String transaction_refId = data.optString("spiceRefid");
                            String remittanceId = data.optString("remittanceId");

                            showNotificationMessageTrans(applicationContext, notiType, resultIntent, id, title, message, bitmapUrl,
                                    transaction_leftHeader1, transaction_transactionID, transaction_leftHeader2, transaction_rightHeader1, transaction_rightHeader2,
                                    transaction_transactionType, transaction_transactionStatus, transaction_header, transaction_body, transaction_footer,
                                    transaction_icon, transaction_isClickable, transaction_product, transaction_help_section,
                                    transaction_remarks, transaction_copy_or_not, transaction_refId, remittanceId);
                        } else {
                            showNotificationMessage(applicationContext, id, title, message, resultIntent, bitmapUrl, longDescription, type, ticketId, url, packageName, notiType);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Records a landed notification. It adds a row to the main notifications table (unread,
     * stamped with the current millis) and a row to the AWS table marked "LANDED", then fires an
     * analytics event and fills list with one row. The type decides which tables get a row.
     */
    private void showNotificationMessage(Context applicationContext, final String id, final String title, final String message, final Intent intent, String imageUrl,
                                         final String longDescription, final String type, final String ticketId, final String postClick, final String packName, String notiType) {

        try {
            // LANGUAGE, BOT, DOWNLOAD_FILE and otp messages are not added to the visible list, and
            // the unread flag is not raised for them. The comparison ignores case.
            if (!type.equalsIgnoreCase("LANGUAGE") && !type.equalsIgnoreCase("BOT") && !type.equalsIgnoreCase("DOWNLOAD_FILE") && !type.equalsIgnoreCase("otp")) {
                MudraApplication.getDataBaseInstance().addNotifications(id, imageUrl, longDescription, title, "false", "" + System.currentTimeMillis(), type, title, postClick, packName, notiType);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("unread_noti", true).apply();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // This table excludes BOT, DOWNLOAD_FILE and otp but, unlike the one above, includes
            // LANGUAGE messages.
            if (!type.equalsIgnoreCase("BOT") && !type.equalsIgnoreCase("DOWNLOAD_FILE") && !type.equalsIgnoreCase("otp")) {
                MudraApplication.getDataBaseInstance().addNotificationsForAws(id, imageUrl, longDescription, title, "LANDED", "" + System.currentTimeMillis(), type, title, postClick, packName);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            // If writing this row fails, the method returns early, skipping the timestamps, the
            // analytics event and the list row below.
            return;
        }


        try {
            Date currentTime = new Date();
            // The pattern uses underscores instead of colons between hours, minutes and seconds.
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss", Locale.ENGLISH);
            recordTime = String.valueOf(sdf3.format(currentTime));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            try {
                timeStamp = String.valueOf(System.currentTimeMillis());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String deviceId = CommonUtility.getDeviceId(applicationContext);
            String agentId = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(Constants.BC_AGENT_ID_KEY, "");
            // locationId holds the same auth value that is used below to decide whether the user
            // is logged in.
            String locationId = CommonUtility.getAuth();

            String phoneNo;
            // A logged-in user's mobile number comes from MOBILENUMBER_USER. Otherwise the number
            // kept for the OTP service is used; either falls back to "".
            if (!CommonUtility.getAuth().equalsIgnoreCase("")) { // is Login
                phoneNo = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(Constants.MOBILENUMBER_USER, "");
            } else {
                phoneNo = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(Constants.MOBILENUMBER_OTP_SERVICE, "");
            }

            String imei = CommonUtility.getImeiNumber(applicationContext);


            try {
                MudraApplication.setGoogleEvent("Notification landed"+" "+title,"landed","Notification landed");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The row order is fixed: record time, agent, device, location, phone, IMEI, id,
            // title, message, package, post-click URL, type, image, long description, status
            // "LANDED", millis timestamp. That is sixteen values in all.
            if (list != null)
                list.clear();
            list.add(recordTime);
            list.add(agentId);
            list.add(deviceId);
            list.add(locationId);
            list.add(phoneNo);
            list.add(imei);
            list.add(id);
            list.add(title);
            list.add(message);
            list.add(packName);
            list.add(postClick);
            list.add(type);
            list.add(imageUrl);
            list.add(longDescription);
            list.add("LANDED");
            list.add(timeStamp);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Stores one transaction notice in its own table with status "false" and the current millis as
     * its time, then raises the same "unread_noti" flag as the generic path.
     */
    private void showNotificationMessageTrans(Context applicationContext, final String notiType, final Intent intent, final String id, final String title, final String message, String imageUrl,
                                              final String leftHeader1, final String transactionID, final String leftHeader2, final String rightHeader1, final String rightHeader2,
                                              final String transactionType, final String transactionStatus, final String transaction_header, final String transaction_body, final String transaction_footer,
                                              final String transaction_icon, final String transaction_isClickable, final String product, final String help_section,
                                              final String remarks, final String copy_or_not, final String spice_ref_id, final String remittance_id) {

        try {
            // A database failure is logged; in that case the unread flag below is not set, because
            // both steps share one try.
            MudraApplication.getDataBaseInstance().addTransNotification(applicationContext, id, title, message, imageUrl,
                    leftHeader1, transactionID, leftHeader2, rightHeader1, rightHeader2, transactionType, transactionStatus,
                    transaction_header, transaction_body, transaction_footer, transaction_icon, transaction_isClickable,
                    product, help_section, remarks, copy_or_not, spice_ref_id, remittance_id, notiType, "false", "" + System.currentTimeMillis());
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("unread_noti", true).apply();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
