package spice.mudra.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaDrm;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.PreFetchBillActivity;

/**
 * Static helpers shared by most screens: the device, network and location details that go into
 * every request, the session token and encryption key, permission sets, error and alert
 * handling, files and notifications, dates, formatting and validation. Lookups swallow their own
 * failures (logged to Crashlytics) and fall back to an empty or zero value, so callers always get
 * a result.
 */
public class CommonUtility {

    /**
     * Session token set at login. Read directly by Kotlin callers as CommonUtility.auth; empty until
     * a login succeeds.
     */
    public static String auth = "";

    private static String authGold = "";
    private static String encKey = "";
    private static String tempVar = "";

    /**
     * Accepts letters, digits, spaces and the address punctuation , . / - only; any other character
     * typed or pasted is dropped.
     */
    public static InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || c == ',' || c == '.' || c == '/' || c == '-') {
                sb.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? sb.toString() : null;
    };

    // ------------------------------------------------------------------ session token and keys

    public static String getAuth() {
        return auth == null ? "" : auth;
    }

    public static void setAuth(String token) {
        auth = token == null ? "" : token;
    }

    public static String getAuthGold() {
        return authGold == null ? "" : authGold;
    }

    public static void setAuthGold(String token) {
        authGold = token == null ? "" : token;
    }

    /**
     * Key for encryptData, sent by the server at home init (aviData). Empty until then.
     */
    public static String getEncKey() {
        return encKey == null ? "" : encKey;
    }

    public static void setEncKey(String key) {
        encKey = key == null ? "" : key;
    }

    public static void setTempVar(String value) {
        tempVar = value == null ? "" : value;
    }

    // ------------------------------------------------------------------ request parameters

    /**
     * Returns "" for null or empty input; otherwise the value is URL-encoded as UTF-8, e.g.
     * "Pixel 7" becomes "Pixel+7".
     */
    public static String encodeString(String value) {
        try {
            if (value != null && !value.equals("")) {
                return URLEncoder.encode(value, "UTF-8");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * "latitude,longitude" from the stored location; a value never saved counts as "0".
     */
    public static String fetchLocation() {
        String location = "";
        try {
            SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext());
            String latitude = spf.getString(Constants.LATITUDE_LOCATION, "0");
            String longitude = spf.getString(Constants.LONGITUDE_LOCATION, "0");
            location = latitude + "," + longitude;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return location;
    }

    /**
     * Stored conversion entries go in under their own keys, attribution entries with an "A-"
     * prefix.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void putAttribution(Context mContext, HashMap params) {
        try {
            String myConversionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("conversionData", "");
            if (myConversionData != null && myConversionData.length() > 0) {
                HashMap<String, String> conversionData = new Gson().fromJson(myConversionData, new TypeToken<HashMap<String, String>>() {
                }.getType());
                for (String key : conversionData.keySet()) {
                    params.put(key, conversionData.get(key));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String myAttributionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("attributionData", "");
            if (myAttributionData != null && myAttributionData.length() > 0) {
                HashMap<String, String> attributionData = new Gson().fromJson(myAttributionData, new TypeToken<HashMap<String, String>>() {
                }.getType());
                for (String key : attributionData.keySet()) {
                    params.put("A-" + key, attributionData.get(key));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void putSimAndLocationState(Context mContext, HashMap params) {
        try {
            params.put("simCardID", simCardID(mContext));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            params.put("simState", KotlinCommonUtility.INSTANCE.getSimState(mContext));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            params.put("signalStrength", KotlinCommonUtility.INSTANCE.getSignalStrength(mContext));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext());
            params.put("isMock", pref.getString(Constants.IS_MOCK_LOCATION, ""));
            params.put("locProvider", pref.getString(Constants.FUSION_PROVIDER, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The device map that almost every request body starts from. The map is raw so that callers
     * can hold it as HashMap&lt;String, Object&gt; or HashMap&lt;String, String&gt;: every value put
     * here is a String.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap getBasicUrlParamsJson(Context mContext) {
        HashMap params = new HashMap<String, Object>();
        try {
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(Build.MODEL));
            params.put("handsetMake", encodeString(Build.MANUFACTURER));
            params.put("mobileOS", "Android" + encodeString(Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("celId", getCellID(mContext));
            params.put("appVer", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            params.put("lac", encodeString(getLAC(mContext)));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            for (int i = 1; i <= 10; i++) {
                params.put("udf" + i, "");
            }
            params.put("androidId", "" + getAndroidId(mContext));
            params.put("mediaDrmId", "" + getUniqueID());
            params.put("geoCode", fetchLocation());
            params.put("geoAccuracy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("accuracy_location", ""));
            params.put("internetType", isConected(mContext));
            params.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            putAttribution(mContext, params);
            putSimAndLocationState(mContext, params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * The flat string device map; the key spellings ("celId", "mobileOS") are the ones the server
     * reads for these endpoints.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap<String, String> getBasicUrlParams(Context mContext) {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(Build.MODEL));
            params.put("handsetMake", encodeString(Build.MANUFACTURER));
            params.put("mobileOS", "Android" + encodeString(Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("celId", getCellID(mContext));
            params.put("appVer", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            params.put("emailId", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            params.put("lac", encodeString(getLAC(mContext)));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            for (int i = 1; i <= 10; i++) {
                params.put("udf" + i, "");
            }
            params.put("androidId", "" + getAndroidId(mContext));
            params.put("mediaDrmId", "" + getUniqueID());
            putAttribution(mContext, (HashMap) params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * AEPS device map with the device details at the top level, the app version under
     * "appVersion" and the language upper-cased.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap getBasicUrlParamsAEPSDeviceInfo(Context mContext, String mobileNo) {
        HashMap params = new HashMap<String, Object>();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            params.put("mobileNumber", mobileNo);
            params.put("geoCode", fetchLocation());
            params.put("geoAccuracy", pref.getString("accuracy_location", ""));
            params.put("mobileOperator", "");
            params.put("internetType", isConected(mContext));
            params.put("lang", pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(Build.MODEL));
            params.put("handsetMake", encodeString(Build.MANUFACTURER));
            params.put("mobileOs", "Android" + encodeString(Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("cellId", getCellID(mContext));
            params.put("appVersion", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            params.put("emailId", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            params.put("lac", getLAC(mContext));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", pref.getString(Constants.ADVERTISING_ID, ""));
            for (int i = 1; i <= 10; i++) {
                params.put("udf" + i, "");
            }
            params.put("androidId", "" + getAndroidId(mContext));
            params.put("mediaDrmId", "" + getUniqueID());
            params.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            putAttribution(mContext, params);
            putSimAndLocationState(mContext, params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * Header map for the add-tools service: token, agent, client, app version and language.
     */
    public static HashMap<String, String> getBasicUrlParamsAddTools(Context mContext) {
        HashMap<String, String> params = getCustomHeaderParams(mContext);
        try {
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * The headers that Retrofit and header-based Volley calls carry: the session token, agent and
     * client ids, app version, language and device details.
     */
    public static HashMap<String, String> getCustomHeaderParams(Context mContext) {
        HashMap<String, String> headers = new HashMap<>();
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getAppContext();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
            headers.put("token", getAuth());
            headers.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            headers.put("clientId", pref.getString("client_id", ""));
            headers.put("appVer", getVersionCode(ctx));
            headers.put("appversion", getVersionCode(ctx));
            headers.put("deviceId", getDeviceId(ctx));
            headers.put("androidId", getAndroidId(ctx));
            headers.put("lang", pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF));
            headers.put("mode", "APP");
            headers.put("geoCode", fetchLocation());
            headers.put("deviceType", "mobile");
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return headers;
    }

    /**
     * Axis Bank headers: the custom headers plus the Axis partner flag.
     */
    public static HashMap<String, String> getAxisHeaders(Context mContext) {
        HashMap<String, String> headers = getCustomHeaderParams(mContext);
        headers.put("partner", "AXIS");
        return headers;
    }

    /**
     * Axis cash-deposit headers: the Axis headers with the deposit product.
     */
    public static HashMap<String, String> getAxisDepositHeaders(Context mContext) {
        HashMap<String, String> headers = getAxisHeaders(mContext);
        headers.put("product", "CASH_DEPOSIT");
        return headers;
    }

    /**
     * NSDL Bank headers: the custom headers plus the NSDL partner flag.
     */
    public static HashMap<String, String> getNsdlHeaders(Context mContext) {
        HashMap<String, String> headers = getCustomHeaderParams(mContext);
        headers.put("partner", "NSDL");
        return headers;
    }

    /**
     * Headers for the card-payment (Wibmo) service.
     */
    public static HashMap<String, String> commonParamHeaderWibmo(Context mContext) {
        HashMap<String, String> headers = getCustomHeaderParams(mContext);
        headers.put("partner", "WIBMO");
        return headers;
    }

    /**
     * Body for the card-payment (Wibmo) service: the device map plus token, agent and client.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> commonParamJsonWibmo(Context mContext) {
        HashMap<String, Object> params = getBasicUrlParamsJson(mContext);
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            params.put("token", getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", pref.getString("client_id", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * The device details as a Gson JsonObject, for Retrofit bodies.
     */
    @SuppressWarnings("unchecked")
    public static JsonObject commonParam() {
        JsonObject jsonObject = new JsonObject();
        try {
            HashMap<String, Object> map = getBasicUrlParamsJson(MudraApplication.getAppContext());
            for (String key : map.keySet()) {
                Object value = map.get(key);
                jsonObject.addProperty(key, value == null ? "" : String.valueOf(value));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return jsonObject;
    }

    /**
     * The device details as an org.json JSONObject.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject commonParamJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            HashMap<String, Object> map = getBasicUrlParamsJson(MudraApplication.getAppContext());
            for (String key : map.keySet()) {
                jsonObject.put(key, map.get(key) == null ? "" : map.get(key));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return jsonObject;
    }

    /**
     * Multipart body for a bank-deposit slip: the document, reference, bank and amount with the
     * token, agent and client ids.
     */
    public static String ftrJson(Context mContext, String documentType, String bankRRN, String bankName,
                                 String depositBankName, String amount, String walletMode) {
        JSONObject jsonObject = commonParamJSON();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            jsonObject.put("token", getAuth());
            jsonObject.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("clientId", pref.getString("client_id", ""));
            jsonObject.put("documentType", documentType);
            jsonObject.put("bankRRN", bankRRN);
            jsonObject.put("bankName", bankName);
            jsonObject.put("depositBankName", depositBankName);
            jsonObject.put("amount", amount);
            jsonObject.put("walletMode", walletMode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Wraps a request or response body for the user-experience logger: valid JSON is passed on as
     * it is, anything else is sent as a JSON string value.
     */
    public static String handleRequestExperier(String body) {
        try {
            if (body == null) {
                return "";
            }
            new JSONObject(body);
            return body;
        } catch (Exception e) {
            return JSONObject.quote(body);
        }
    }

    // ------------------------------------------------------------------ device details

    public static String getCellID(Context mContext) {
        String cellId = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            cellId = String.valueOf(((GsmCellLocation) ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getCid());
        } catch (Exception e) {
        }
        return cellId;
    }

    public static String getLAC(Context mContext) {
        String lac = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            lac = String.valueOf(((GsmCellLocation) ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getLac());
        } catch (Exception e) {
        }
        return lac;
    }

    /**
     * First three characters of the network operator, e.g. "40445" gives "404".
     */
    public static String getMCC(Context mContext) {
        String mcc = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            mcc = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(0, 3);
        } catch (Exception e) {
        }
        return mcc;
    }

    /**
     * Everything after the first three characters of the network operator, e.g. "40445" gives "45".
     */
    public static String getMNC(Context mContext) {
        String mnc = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            mnc = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(3);
        } catch (Exception e) {
        }
        return mnc;
    }

    /**
     * Settings.Secure ANDROID_ID of the device, "" if it cannot be read.
     */
    public static String getDeviceId(Context mContext) {
        String androidId = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId == null ? "" : androidId;
    }

    public static String getAndroidId(Context mContext) {
        return getDeviceId(mContext);
    }

    /**
     * Telephony device id; "" when it cannot be read (for example without the phone-state
     * permission, or on Android 10 and later where apps may not read it).
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getImeiNumber(Context mContext) {
        String imei = "";
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            imei = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        return imei == null ? "" : imei;
    }

    /**
     * SHA-256 of the Widevine device-unique id, which stays the same across reinstalls; "" when
     * the DRM is not available.
     */
    public static String getUniqueID() {
        UUID wideVineUuid = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
        MediaDrm wvDrm = null;
        try {
            wvDrm = new MediaDrm(wideVineUuid);
            byte[] wideVineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(wideVineId);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            try {
                if (wvDrm != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        wvDrm.close();
                    } else {
                        wvDrm.release();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * A saved "authenticated_phone_number" wins; otherwise the SIM line number, cut to its last 10
     * digits.
     */
    @SuppressWarnings("MissingPermission")
    public static String getMobileNo(Context context) {
        String mobileNo = "";
        try {
            SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            final String mPhoneNumber = defaultPreference.getString("authenticated_phone_number", "");
            if (!mPhoneNumber.equals("")) {
                return mPhoneNumber;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = telephonyManager.getLine1Number();
            if (phoneNumber != null) {
                mobileNo = phoneNumber;
            }
            if (mobileNo.length() > 10) {
                mobileNo = mobileNo.substring(mobileNo.length() - 10);
            }
        } catch (Exception e) {
        }
        return mobileNo;
    }

    /**
     * Keeps the last 10 characters of a number, e.g. "919876543210" becomes "9876543210" and a
     * 10-digit number stays as it is; fewer than 10 characters, and null, give "".
     */
    public static String getLast10DigitMobileNumber(String number) {
        String mobile10 = "";
        try {
            if (number.length() >= 10) {
                mobile10 = number.substring(number.length() - 10);
            }
        } catch (Exception e) {
        }
        return mobile10;
    }

    public static String getVersionCode(Context mContext) {
        PackageInfo packageInfo = null;
        try {
            Context ctx = mContext != null ? mContext : MudraApplication.getMudraContext();
            packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
        }
        return String.valueOf(packageInfo != null ? packageInfo.versionCode : 0);
    }

    /**
     * The agent's e-mail is not read from the device, so this is always "".
     */
    public static String getEmailId(Context mContext) {
        return "";
    }

    /**
     * Agent PAN saved at login, "" if none.
     */
    public static String getPAN() {
        try {
            return PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString("AGENT_PAN", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * ICCIDs of the active SIMs joined with "~~", "" when they cannot be read.
     */
    @SuppressWarnings("MissingPermission")
    public static String simCardID(Context mContext) {
        StringBuilder ids = new StringBuilder();
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> list = subscriptionManager.getActiveSubscriptionInfoList();
            if (list != null) {
                for (SubscriptionInfo info : list) {
                    if (ids.length() > 0) {
                        ids.append("~~");
                    }
                    ids.append(info.getIccId());
                }
            }
        } catch (Exception e) {
        }
        return ids.toString();
    }

    /**
     * State of each SIM slot, e.g. "SIM_STATE_READY~~SIM_STATE_ABSENT" on a dual-SIM phone.
     */
    public static String getSimStateSS(Context mContext) {
        String state = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int slots = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? telephonyManager.getPhoneCount() : 1;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < slots; i++) {
                if (i > 0) {
                    sb.append("~~");
                }
                sb.append(KotlinCommonUtility.INSTANCE.getSimStateBySlot(i, mContext));
            }
            state = sb.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return state;
    }

    /**
     * Starts listening to the signal strength, which KotlinCommonUtility keeps for getSignalStrength.
     */
    public static void simSignalStrengthSS(Context mContext) {
        try {
            KotlinCommonUtility.INSTANCE.getGSMSignals(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Connection type: "WIFI", "MOBILE" (with the subtype, e.g. "MOBILE LTE") or "" when offline.
     */
    @SuppressWarnings("deprecation")
    public static String isConected(Context mContext) {
        String type = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = "WIFI";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    type = "MOBILE " + info.getSubtypeName();
                } else {
                    type = info.getTypeName();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return type;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context mContext) {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    /**
     * True when pageUrl has the scheme, host and port of url, the page a screen opened with.
     */
    public static boolean isSameOrigin(String url, String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        Uri launch = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return launch.getHost() != null && launch.getHost().equalsIgnoreCase(page.getHost())
                && launch.getScheme() != null && launch.getScheme().equalsIgnoreCase(page.getScheme())
                && launch.getPort() == page.getPort();
    }

    /**
     * True on an emulator, judged from the build fields that emulator images carry.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")
                || Build.FINGERPRINT.contains("test-keys") && Build.MODEL.contains("sdk")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.startsWith("sdk_gphone")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox86")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.PRODUCT.contains("vbox86p")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * True, after telling the user, when the location comes from a mock provider: the given fix
     * says so, the last stored fix was marked mock, or (before Android 6) mock locations are
     * allowed in the developer settings.
     */
    @SuppressWarnings("deprecation")
    public static boolean isMockLocationEnable(Context mContext, double latitude, double longitude, Location location, String requestCode) {
        boolean isMock = false;
        try {
            if (location != null) {
                isMock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
            }
            if (!isMock) {
                isMock = "true".equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IS_MOCK_LOCATION, ""));
            }
            if (!isMock && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                isMock = !"0".equals(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
            }
            if (isMock) {
                AlertManagerKt.showAlertDialog(mContext, "", "Mock location detected. Please turn off any app that changes your location and try again.");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return isMock;
    }

    // ------------------------------------------------------------------ permissions

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] permissionsReadWriteValues() {
        return storagePermissions();
    }

    public static String[] permissionsCamraWriteValues() {
        String[] storage = storagePermissions();
        String[] all = new String[storage.length + 1];
        all[0] = Manifest.permission.CAMERA;
        System.arraycopy(storage, 0, all, 1, storage.length);
        return all;
    }

    public static String[] permissionsLocationValues() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Everything the app asks for at start when location is not yet granted.
     */
    public static String[] permissionsValues() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * What the app asks for at start once location is granted.
     */
    public static String[] otherPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * False when a permission that is not granted was asked for before and the system will no
     * longer show its prompt ("don't ask again"), so the user has to go to the app settings.
     */
    public static boolean hasPermissionsWithRational(Activity activity, String... permissions) {
        try {
            if (activity != null && permissions != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                            && pref.getBoolean(RuntimePermissionsActivity.PERMISSION_ASKED_PREFIX + permission, false)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return true;
    }

    public static boolean appInstalledOrNot(Context mContext, String uri) {
        try {
            mContext.getPackageManager().getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ errors and alerts

    public static void showDialogError(Context mContext, String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alert whose OK closes the screen.
     */
    public static void showDialogErrorandFinish(Context mContext, String msg) {
        try {
            AlertManagerKt.showAlertDialogFinish(mContext, "", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context mContext, String msg) {
        try {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Error messages come as "...errorMessage={errorCode:401,errorMsg:Expired}...": 401 and 403
     * end the session through the logout dialog, any other code shows errorMsg; a message without
     * that part is shown as it is under the time-out title.
     */
    public static void handleError(Context mContext, String message) {
        try {
            if (message != null && message.contains("errorMessage={")) {
                String temp = message.substring(message.indexOf("={") + 1);
                temp = temp.substring(0, temp.indexOf("}") + 1);
                JSONObject error = new JSONObject(temp);
                String code = error.optString("errorCode");
                String descr = error.optString("errorMsg");
                AlertManagerKt.showAlertLogoutDialog(mContext, "", descr, code.equals("401") || code.equals("403"));
            } else {
                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title),
                        message == null || message.isEmpty() ? mContext.getResources().getString(R.string.something_wrong) : message);
            }
        } catch (Exception e) {
            try {
                AlertManagerKt.showAlertDialog(mContext, mContext.getResources().getString(R.string.timeout_error_title), message);
            } catch (Exception ignored) {
            }
            Crashlytics.logException(e);
        }
    }

    public static void handleErrorForProfiling(Context mContext, String message) {
        handleError(mContext, message);
    }

    /**
     * As handleError, and the failure of the named Axis API is sent to the user-experience log.
     */
    public static void handleAxisError(Context mContext, String message, String apiName) {
        logApiFailure(message, apiName);
        handleError(mContext, message);
    }

    /**
     * As handleError, and the failure of the named NSDL API is sent to the user-experience log.
     */
    public static void handleNsdlError(Context mContext, String message, String apiName) {
        logApiFailure(message, apiName);
        handleError(mContext, message);
    }

    private static void logApiFailure(String message, String apiName) {
        try {
            KotlinCommonUtilityKt.userExApiResponse(message == null ? "" : message, "FL", message == null ? "" : message, "FL", apiName);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The readable part of an error message: errorMsg out of "errorMessage={...}", else the message
     * itself, else the generic error text.
     */
    public static String returnErrorMsg(String message) {
        try {
            if (message != null && message.contains("errorMessage={")) {
                String temp = message.substring(message.indexOf("={") + 1);
                temp = temp.substring(0, temp.indexOf("}") + 1);
                return new JSONObject(temp).optString("errorMsg");
            }
            if (message != null && !message.isEmpty()) {
                return message;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return MudraApplication.getAppContext().getResources().getString(R.string.something_wrong);
    }

    /**
     * With logout true the message is shown and OK ends the session; otherwise it is a plain alert.
     */
    public static void commonLogoutOrMessage(String message, Activity activity, boolean logout) {
        try {
            if (logout) {
                AlertManagerKt.showAlertLogoutDialog(activity, "", message, true);
            } else {
                AlertManagerKt.showAlertDialog(activity, "", message);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the message of a transaction whose outcome is not yet known.
     */
    public static void showUnknownTransactions(Activity activity, Context mContext, String message) {
        try {
            AlertManagerKt.showAlertDialog(activity != null ? activity : mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fingerprint-device alert whose highlighted part dials the device support line.
     */
    public static void showMorphoContactDialog(Context mContext, String mesg) {
        try {
            View dialogLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.morpho_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setView(dialogLayout)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
            TextView linkText = dialogLayout.findViewById(R.id.link_text);
            SpannableString ss = new SpannableString(mesg);
            ClickableSpan clickMo = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01200000000")));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(mContext.getResources().getColor(R.color.blue_background));
                }
            };
            String lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
            int start = Constants.HINDI_PREF.equalsIgnoreCase(lang) ? 124 : 113;
            int end = Constants.HINDI_PREF.equalsIgnoreCase(lang) ? 136 : 124;
            if (mesg != null && end <= mesg.length()) {
                ss.setSpan(clickMo, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            linkText.setText(ss);
            linkText.setMovementMethod(LinkMovementMethod.getInstance());
            linkText.setHighlightColor(mContext.getResources().getColor(R.color.blue_background));
            builder.create().show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static void printErrorLog(String tag, Exception e) {
        try {
            Log.e(tag, "" + e.getMessage(), e);
            Crashlytics.logException(e);
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays the success sound after a transaction.
     */
    public static void transactionSuccess(Context context) {
        try {
            MediaPlayer mp = MediaPlayer.create(context, R.raw.mario_bros_coin_sms);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ keyboard and views

    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void showKeyboard(Context context, View view) {
        try {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static void setGlideImage(Context context, String url, ImageView imageView, RequestOptions options) {
        try {
            if (options != null) {
                Glide.with(context).load(url).apply(options).into(imageView);
            } else {
                Glide.with(context).load(url).into(imageView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Frees Glide's memory cache now and its disk cache on a background thread.
     */
    public static void cleartheGlide(Context context) {
        try {
            Glide.get(context).clearMemory();
            new Thread(() -> {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }).start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gives the view RelativeLayout params that wrap its content.
     */
    public static void setLayoutParamas(View view) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Colours the characters from start to end of text and makes the view show it.
     */
    public static void setSpannableString(Context context, String text, TextView textView, int color, int start, int end) {
        try {
            SpannableString ss = new SpannableString(text);
            if (start >= 0 && end <= text.length() && start < end) {
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Limits the field to maxLength characters and keeps the filters it already had.
     */
    public static InputFilter[] getAllFilters(EditText editText, int maxLength) {
        ArrayList<InputFilter> filters = new ArrayList<>();
        try {
            for (InputFilter f : editText.getFilters()) {
                if (!(f instanceof InputFilter.LengthFilter)) {
                    filters.add(f);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        filters.add(new InputFilter.LengthFilter(maxLength));
        return filters.toArray(new InputFilter[0]);
    }

    // ------------------------------------------------------------------ navigation

    /**
     * Opens the BBPS bill-fetch screen for the category; from tells where the user came from.
     */
    public static void goToView(String billerMdmCriteria, String catId, String selectedItem, Context context, String from) {
        try {
            Intent intent = new Intent(context, PreFetchBillActivity.class);
            intent.putExtra("selectedItem", selectedItem);
            intent.putExtra("catId", catId);
            intent.putExtra("billerMdmCriteria", billerMdmCriteria);
            intent.putExtra("from", from);
            context.startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static void openWhatsApp(Context context, String message, String mobileNumber) {
        try {
            if (appInstalledOrNot(context, "com.whatsapp")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // ------------------------------------------------------------------ files and notifications

    /**
     * Writes the bytes to fileName in the app's cache folder and returns the file, or null if it
     * could not be written.
     */
    public static File createFile(Context context, byte[] data, String fileName) {
        try {
            File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }
            return file;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Base64 text (as the server sends file content) to bytes.
     */
    public static byte[] decodeToBytes(String data) {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return new byte[0];
    }

    /**
     * Base64 text to a UTF-8 string, "" if it is not Base64.
     */
    public static String decodeData(String data) {
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * Decrypts a scanned payload with the session key (the AES-GCM layout of encryptData).
     */
    public static String decryptString(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] authByte = getEncKey().getBytes(StandardCharsets.UTF_8);
            byte[] key = new byte[16];
            System.arraycopy(authByte, 0, key, 0, Math.min(authByte.length, key.length));
            byte[] all = Base64.decode(text, Base64.DEFAULT);
            byte[] iv = new byte[12];
            System.arraycopy(all, 0, iv, 0, iv.length);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, iv));
            byte[] data = new byte[all.length - 12];
            System.arraycopy(all, 12, data, 0, data.length);
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES/GCM with the first 16 bytes of the key (zero-padded when shorter); output is Base64 of
     * the random IV followed by the ciphertext and tag. Returns "" on any failure.
     */
    public static String encryptData(String text, String authKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] key = authKey.getBytes(StandardCharsets.UTF_8);
            byte[] seckey = new byte[16];
            System.arraycopy(key, 0, seckey, 0, Math.min(key.length, seckey.length));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(seckey, "AES"));
            byte[] dataBytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            byte[] message = new byte[iv.length + dataBytes.length];
            System.arraycopy(iv, 0, message, 0, iv.length);
            System.arraycopy(dataBytes, 0, message, iv.length, dataBytes.length);
            return Base64.encodeToString(message, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5 decryption of Base64 text with the given key and IV; "" on failure.
     */
    public static String decrypt(String text, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * RSA (PKCS#1) encryption with a Base64 X.509 public key; Base64 output, "" on failure.
     */
    public static String doRSAEncryption(String publicKey, String data) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * Lowercase hex SHA-256 of the string, "" on failure.
     */
    public static String getHashedString(String string2Hash) {
        StringBuilder result = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(string2Hash.getBytes(StandardCharsets.UTF_8));
            for (byte b : digest.digest()) {
                result.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return "";
        }
        return result.toString();
    }

    /**
     * Salted password hash: hex SHA-256 of the password, then for k = hashCount down to 1 the seed
     * is spliced in at index k and the result re-hashed.
     */
    public static String getMasterHash(int hashCount, String randomSeed, String pass) {
        String hConcatPass = getHashedString(pass);
        while (hashCount > 0) {
            try {
                hConcatPass = getHashedString(hConcatPass.substring(0, hashCount) + randomSeed + hConcatPass.substring(hashCount));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }
        return hConcatPass;
    }

    /**
     * Proof that the request comes from this signed app: hex SHA-256 of the signing-certificate
     * hash, the server's seed and the data. With upperCase the hex is upper-cased.
     */
    public static String provideChecksum(Context context, String data, String authSeed, boolean upperCase) {
        String signature = MudraApplication.hashEncrypt == null ? "" : MudraApplication.hashEncrypt.trim();
        String checksum = getHashedString(signature + (authSeed == null ? "" : authSeed) + (data == null ? "" : data));
        return upperCase ? checksum.toUpperCase(Locale.ENGLISH) : checksum;
    }

    /**
     * Shows a notification for a downloaded file; tapping it opens the file. With isShare the
     * notification text says the file is ready to share.
     */
    public static void pushNotification(Context context, File file, String title, boolean isOpen, boolean isShare) {
        pushNotificationTitle(context, file, title, isOpen, isShare, "", "");
    }

    public static void pushNotificationTitle(Context context, File file, String title, boolean isOpen, boolean isShare,
                                             String notificationTitle, String fileType) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, file.getName().toLowerCase(Locale.ENGLISH).endsWith(".pdf") ? "application/pdf" : "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
            String channelId = "downloads";
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
            }
            String heading = notificationTitle != null && !notificationTitle.isEmpty() ? notificationTitle : "Download complete";
            String text = title != null && !title.isEmpty() ? title : file.getName();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(heading)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
            if (isOpen) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * As pushNotification for a certificate or other document (docType) of a service.
     */
    public static void pushNotificationCOI(Context context, String docType, File file, String serviceName, boolean isOpen, boolean isShare) {
        pushNotificationTitle(context, file, serviceName + " " + docType, isOpen, isShare, "", docType);
    }

    public static void pushNotificationCOITitle(Context context, String docType, File file, String serviceName, boolean isOpen,
                                                boolean isShare, String notificationTitle) {
        pushNotificationTitle(context, file, serviceName + " " + docType, isOpen, isShare, notificationTitle, docType);
    }

    /**
     * Opens the share sheet for a file that createFile wrote to the cache folder.
     */
    public static void shareFile(Context context, String fileName) {
        try {
            File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(fileName.toLowerCase(Locale.ENGLISH).endsWith(".pdf") ? "application/pdf" : "image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(share, "Share");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Hands the URL to the system download manager, saving into Downloads as fileName.
     */
    public static void directDownload(String url, String fileName, String description, Context context) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(fileName);
            request.setDescription(description);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stored bytes (a document picked in a multi-step form) by name; null if none.
     */
    public static byte[] getmBytes(Context ctx, String name) {
        try {
            File file = new File(ctx.getFilesDir(), name);
            if (!file.exists()) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = fis.read(buffer)) > 0) {
                    bos.write(buffer, 0, n);
                }
            }
            return bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public static void setmBytes(Context ctx, byte[] bytes, String name) {
        try {
            File file = new File(ctx.getFilesDir(), name);
            if (bytes == null) {
                file.delete();
                return;
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bytes);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Offers JSON saved by the AEPS bank list (preference "aeps_offer_data"), "" if none.
     */
    public static String readDataAEPS(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("aeps_offer_data", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    public static Set<String> getSetString(Context context, String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, new HashSet<String>());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return new HashSet<>();
    }

    /**
     * The image at the given path, scaled down to at most 1024 px and JPEG-compressed to quality
     * 70; null if it cannot be read.
     */
    public static byte[] compressBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int scale = 1;
            while (options.outWidth / scale > 1024 || options.outHeight / scale > 1024) {
                scale *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            return bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            return stream.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Writes a file part of a multipart body.
     */
    public static void buildPart(String twoHyphens, String boundary, String lineEnd, DataOutputStream dataOutputStream,
                                 String multipartParam, byte[] fileData, String fileName) {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + multipartParam + "\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData == null ? new byte[0] : fileData);
            byte[] buffer = new byte[1024 * 1024];
            int bytesRead;
            while ((bytesRead = fileInputStream.read(buffer, 0, buffer.length)) > 0) {
                dataOutputStream.write(buffer, 0, bytesRead);
            }
            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes a text part of a multipart body.
     */
    public static void buildTextPart(String twoHyphens, String boundary, String lineEnd, DataOutputStream dataOutputStream,
                                     String parameterName, String parameterValue) {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.write((parameterValue + lineEnd).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // ------------------------------------------------------------------ dates and numbers

    /**
     * Whole seconds since the given epoch time in milliseconds.
     */
    public static float timeDiffInSecond(long startTime) {
        try {
            return (System.currentTimeMillis() - startTime) / 1000f;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return 0f;
    }

    /**
     * Current date and time as {"dd-MM-yyyy", "HH:mm:ss"}.
     */
    public static String[] getDateTime() {
        Date now = new Date();
        return new String[]{new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now),
                new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now)};
    }

    /**
     * Epoch seconds as "dd MMM yyyy, hh:mm a".
     */
    public static String convertDate(long seconds) {
        try {
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(seconds * 1000L));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "";
    }

    /**
     * Shows how long ago the epoch-seconds time was: "Just now", "5 min ago", "3 hr ago",
     * "2 days ago", or the date after a week.
     */
    public static void setTimeDifference(long seconds, TextView textView) {
        try {
            long diff = System.currentTimeMillis() / 1000L - seconds;
            String text;
            if (diff < 60) {
                text = "Just now";
            } else if (diff < 3600) {
                text = (diff / 60) + " min ago";
            } else if (diff < 86400) {
                text = (diff / 3600) + " hr ago";
            } else if (diff < 7 * 86400) {
                long days = diff / 86400;
                text = days + (days == 1 ? " day ago" : " days ago");
            } else {
                text = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(seconds * 1000L));
            }
            textView.setText(text);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static boolean between(Date date, Date dateStart, Date dateEnd) {
        if (date != null && dateStart != null && dateEnd != null) {
            return date.after(dateStart) && date.before(dateEnd);
        }
        return false;
    }

    /**
     * Days from today until the given "dd-MM-yyyy" date (negative once it has passed); -1 when the
     * date cannot be read.
     */
    public static int getDays(String date) {
        try {
            Date end = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((end.getTime() - today.getTimeInMillis()) / 86400000d);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return -1;
    }

    /**
     * True when the date of birth makes the person at least 18 years old.
     */
    public static boolean getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        dob.set(year, month, day);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age >= 18;
    }

    /**
     * Percentage of target reached, between 0 and 100; 0 when the target is 0.
     */
    public static int calPercentage(long current, long target) {
        if (target <= 0) {
            return 0;
        }
        return (int) Math.min(100, Math.max(0, current * 100 / target));
    }

    public static int calPercentagehorizontal(long current, long target) {
        return calPercentage(current, target);
    }

    /**
     * "Min ₹min - Max ₹max" for the amount hint.
     */
    public static String getMinandMax(Context context, String min, String max) {
        return "Min " + context.getResources().getString(R.string.rupee_symbol) + " " + min + " - Max "
                + context.getResources().getString(R.string.rupee_symbol) + " " + max;
    }

    /**
     * Receipt line with the label on the left and the value on the right of a 32-character
     * printer line; longer pairs are separated by one space.
     */
    public static String leftRightAlignbill(String left, String right) {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        int spaces = 32 - left.length() - right.length();
        StringBuilder sb = new StringBuilder(left);
        for (int i = 0; i < Math.max(1, spaces); i++) {
            sb.append(' ');
        }
        sb.append(right);
        return sb.toString();
    }

    /**
     * Replaces Devanagari, Arabic-Indic and other Unicode digits with 0-9.
     */
    public static String convertToEnglishDigits(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                sb.append(Character.forDigit(Character.getNumericValue(c), 10));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void showDatePicker(TextView view, Context context, String format, boolean futureAllowed, long minDate, long maxDate) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            view.setText(new SimpleDateFormat(format, Locale.ENGLISH).format(c.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        } else if (!futureAllowed) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }

    /**
     * Date picker up to today that writes "dd/MM/yyyy" into the view (the date filter dialogs
     * parse it so, then send it with "-").
     */
    public static void setDateToView(TextView view, Context context) {
        try {
            showDatePicker(view, context, "dd/MM/yyyy", false, 0, 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Date picker that writes "dd/MM/yyyy" into the field.
     */
    public static void setDateToViewWithFormat(TextView view, Context context) {
        try {
            showDatePicker(view, context, "dd/MM/yyyy", true, 0, 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Date picker for the field: futureDate allows dates after today; daysBefore and daysAfter
     * (in days, "0" for none) limit the range around today.
     */
    public static void setDateToEditView(EditText view, Context context, boolean futureDate, String daysBefore, String daysAfter) {
        try {
            long day = 86400000L;
            long now = System.currentTimeMillis();
            long before = KotlinCommonUtilityKt.convertStringToInt(daysBefore);
            long after = KotlinCommonUtilityKt.convertStringToInt(daysAfter);
            long minDate = before > 0 ? now - before * day : 0;
            long maxDate = after > 0 ? now + after * day : (futureDate ? 0 : now);
            showDatePicker(view, context, "dd-MM-yyyy", futureDate, minDate, maxDate);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Date picker for a birth date (isDob: at least 18 years ago) or an expiry date (isExpiry: from
     * today on), written as "dd/MM/yyyy".
     */
    public static void bdaycheck(EditText view, boolean isDob, boolean isExpiry, Context context) {
        try {
            long now = System.currentTimeMillis();
            if (isDob) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.YEAR, -18);
                showDatePicker(view, context, "dd/MM/yyyy", false, 0, c.getTimeInMillis());
            } else if (isExpiry) {
                showDatePicker(view, context, "dd/MM/yyyy", true, now, 0);
            } else {
                showDatePicker(view, context, "dd/MM/yyyy", true, 0, 0);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // ------------------------------------------------------------------ validation

    public static boolean isValidVPA(String vpa) {
        return vpa != null && Pattern.compile("^[\\w.\\-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$").matcher(vpa).matches();
    }

    public static boolean isValidEmaillId(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean emailValidator(String email) {
        return isValidEmaillId(email);
    }

    /**
     * 15-character GSTIN: state code, PAN, entity number, "Z" and check character.
     */
    public static boolean validGstNo(String gst) {
        return gst != null && Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$").matcher(gst.toUpperCase(Locale.ENGLISH)).matches();
    }

    // ------------------------------------------------------------------ offers

    /**
     * Fills the offer strip of a history screen from the stored offers (each "title|action|url"):
     * up to three offer views get their text; with none the strip is hidden.
     */
    public static void languageOtherOffer(String screen, Context context, ArrayList<String> offers, String tag, View offerServices,
                                          View serviceOfferOne, View serviceOfferTwo, View serviceOfferThree,
                                          TextView offerTxtOne, TextView offerTxtTwo, TextView offerTxtThree) {
        try {
            View[] offerViews = {serviceOfferOne, serviceOfferTwo, serviceOfferThree};
            TextView[] texts = {offerTxtOne, offerTxtTwo, offerTxtThree};
            int shown = 0;
            for (int i = 0; i < offerViews.length; i++) {
                if (offers != null && i < offers.size() && offers.get(i) != null && !offers.get(i).isEmpty()) {
                    String[] parts = offers.get(i).split("\\|");
                    texts[i].setText(parts[0]);
                    offerViews[i].setVisibility(View.VISIBLE);
                    shown++;
                } else if (offerViews[i] != null) {
                    offerViews[i].setVisibility(View.GONE);
                }
            }
            offerServices.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // ------------------------------------------------------------------ biometric auth

    /**
     * Adds the captured PID data to the auth body: for a registered device (Evolute) the captured
     * XML is encrypted with the session key and sent as "data" with the device type.
     */
    public static JsonObject createAuthXMLRegistered(Context mContext, String capturedData, int moduleSelected,
                                                     SharedPreferences pref, JsonObject params) {
        try {
            params.addProperty("data", encryptData(capturedData == null ? "" : capturedData, getEncKey()));
            params.addProperty("moduleSelected", String.valueOf(moduleSelected));
            params.addProperty("deviceType", pref.getString(Constants.IN_DEVICES_FROM, ""));
            return params;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }
}
