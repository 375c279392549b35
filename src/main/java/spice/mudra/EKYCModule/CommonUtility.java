/*
 * Builds the device, network and location details that request builders attach to outgoing calls,
 * plus standalone helpers for the phone number, last known location, error dialogs and a success
 * sound. Each builder calls the small getters further down for handset identifiers, telephony cell
 * data and the app version, reads stored preference values, then merges two optional JSON maps
 * kept in default shared preferences: conversion entries keep their own keys and attribution
 * entries get an "A-" prefix. The getters catch their own failures and return a fallback such as
 * "" or "0.0". The builders log failures to Crashlytics and return whatever they had filled, so
 * apart from encodeString, which declares UnsupportedEncodingException, no method lets an
 * Exception reach its caller. When given a null Context, the telephony, device id and version
 * getters fall back to the application context.
 */
package spice.mudra.EKYCModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.calnoria.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.model.HandSetDtls;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * All members are static and the class keeps no fields, so its methods can be called in any order
 * and from any caller holding a Context.
 */
public class CommonUtility {

    /**
     * Returns "" for null or empty input instead of encoding. Otherwise it form-encodes the value
     * as UTF-8, so "Pixel 4" becomes "Pixel+4" while "5.0" stays "5.0". The builders pass the
     * model, make, OS release, app version and MCC through it.
     */
    public static String encodeString(String value) throws UnsupportedEncodingException {
        if (value != null && !value.equals("")) {
            return URLEncoder.encode(value, "UTF-8");
        }
        return "";
    }

    /**
     * Joins the stored latitude and longitude with a comma, giving for example "28.61,77.20". Each
     * value defaults to "0" when its preference is missing, so a device with no saved fix yields
     * "0,0". The result is "" only when reading throws, for example when a non-String value is
     * stored under one of the keys.
     */
    public static String fetchLocation() {
        String location = "";
        try {
            // Reads through the application context rather than a caller's Context, so this method
            // takes no arguments and works from anywhere.
            SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext());
            String latitude = spf.getString(Constants.LATITUDE_LOCATION,"0");
            String longitude = spf.getString(Constants.LONGITUDE_LOCATION,"0");
            location = latitude+","+longitude;
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        return location;

    }

    /**
     * Builds a two-level map. Device, location, agent and token fields go into the JSONObject
     * stored under "handSetDtls". Conversion, attribution, SIM state, signal strength, mock flag
     * and location provider sit beside it at the top level, while simCardID goes into the inner
     * object. All puts up to batteryStatus share the outer try, so the first one that throws skips
     * every later step. A failure before the "handSetDtls" put therefore returns an empty map.
     */
    public static HashMap getBasicUrlForGold(Context mContext, String mobileNo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            JSONObject handSetDtls = new JSONObject();
            handSetDtls.put("deviceId", getDeviceId(mContext));
            handSetDtls.put("deviceType", "mobile");
            handSetDtls.put("imei", getImeiNumber(mContext));
            handSetDtls.put("mobileNo", mobileNo);
            handSetDtls.put("handsetModel", encodeString(android.os.Build.MODEL));
            handSetDtls.put("handsetMake", encodeString(android.os.Build.MANUFACTURER));
            // No separator is added, so release "11" gives "Android11".
            handSetDtls.put("mobileOs", "Android" + encodeString(android.os.Build.VERSION.RELEASE));
            handSetDtls.put("isMobileApp", "true");
            handSetDtls.put("cellId", getCellID(mContext));
            handSetDtls.put("appVer", encodeString(getVersionCode(mContext)));
            handSetDtls.put("agentEmail", getEmailId(mContext));
            handSetDtls.put("mcc", encodeString(getMCC(mContext)));
            handSetDtls.put("mnc", getMNC(mContext));
            handSetDtls.put("lac", getLAC(mContext));
            handSetDtls.put("userAgent", System.getProperty("http.agent"));
            // The advertising id, geo accuracy and BC agent id come from values saved earlier in
            // default preferences; each is "" when absent.
            handSetDtls.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            handSetDtls.put("geoCode", fetchLocation());
            handSetDtls.put("geoAccuracy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("accuracy_location", ""));
            handSetDtls.put("mobileOperator", "");
            handSetDtls.put("internetType", Connectivity.isConected(mContext));
            handSetDtls.put("emailId", getEmailId(mContext));
            handSetDtls.put("udf1", "");
            handSetDtls.put("udf2", "");
            handSetDtls.put("udf4", "");
            handSetDtls.put("udf5", "");
            handSetDtls.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // The auth token travels inside the nested device object here, not at the top level of
            // params.
            handSetDtls.put("token", spice.mudra.utils.CommonUtility.getAuth());
            // params keeps a reference to this same JSONObject, so androidId, mediaDrmId,
            // batteryStatus and simCardID, which are put into it afterwards, still appear in the
            // returned map.
            params.put("handSetDtls", handSetDtls);
            // Prefixing "" turns a null id into the text "null" instead of leaving a null value.
            handSetDtls.put("androidId", "" + spice.mudra.utils.CommonUtility.getAndroidId(mContext));
            handSetDtls.put("mediaDrmId", "" + spice.mudra.utils.CommonUtility.getUniqueID());
            handSetDtls.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());


            try {
                // Each optional block below has its own try, so a failure in one only drops its
                // own keys and the later blocks still run.
                String myConversionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("conversionData", "");
                if (myConversionData != null && myConversionData.length() > 0) {
                    // Malformed stored JSON makes Gson throw here; the catch logs it and no
                    // conversion keys are added.
                    HashMap<String, String> conversionData = new Gson().fromJson(myConversionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    // Conversion keys go in unprefixed, so a key that equals an existing top-level
                    // key, such as "handSetDtls", replaces that entry.
                    for (String key : conversionData.keySet()) {
                        params.put(key, conversionData.get(key));
                    }
                }
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                String myAttributionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("attributionData", "");
                if (myAttributionData != null && myAttributionData.length() > 0) {
                    HashMap<String, String> attributionData = new Gson().fromJson(myAttributionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (String key : attributionData.keySet()) {
                        // Attribution keys get an "A-" prefix, so "campaign" becomes "A-campaign".
                        // They can then only collide with keys that also start with "A-".
                        params.put("A-" + key, attributionData.get(key));
                    }
                }


            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }


            try {
                // Unlike the AEPS builders, this one puts simCardID into the nested device object,
                // not the top-level map.
                handSetDtls.put("simCardID", spice.mudra.utils.CommonUtility.simCardID(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                // SIM state and signal strength go at the top level, each in its own try, so one
                // failing read drops only its key.
                params.put("simState", KotlinCommonUtility.INSTANCE.getSimState(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            try {
                params.put("signalStrength", KotlinCommonUtility.INSTANCE.getSignalStrength(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                // Both values are read from the application context's preferences and default to
                // "" when never saved.
                params.put("isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                params.put("locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));

            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        return params;
    }

    /**
     * Flat String-to-String map holding the device fields, ten empty udf slots and the merged
     * conversion and attribution entries. It adds no SIM, signal, battery, location, mock or
     * provider keys. Key spellings differ from the AEPS builders: this one uses "celId",
     * "mobileOS" and "appVer" where they use "cellId", "mobileOs" and "appVersion", and it
     * URL-encodes lac where they do not. An exception from the outer block is dropped without
     * logging, and the entries put so far are returned.
     */
    public static HashMap<String, String> getBasicUrlParams(Context mContext) {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            // deviceId holds the ANDROID_ID secure setting read by getDeviceId, while androidId
            // further down comes from spice.mudra.utils.CommonUtility.
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(android.os.Build.MODEL));
            params.put("handsetMake", encodeString(android.os.Build.MANUFACTURER));
            params.put("mobileOS", "Android" + encodeString(android.os.Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("celId", getCellID(mContext));
            params.put("appVer", encodeString(getVersionCode(mContext)));
            // getEmailId always returns "", so agentEmail and emailId are always empty strings.
            params.put("agentEmail", getEmailId(mContext));
            params.put("emailId", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            // A numeric LAC such as "1234" comes out of encodeString unchanged, and "" stays "".
            params.put("lac", encodeString(getLAC(mContext)));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf3", "");
            params.put("udf4", "");
            params.put("udf5", "");
            params.put("udf6", "");
            params.put("udf7", "");
            params.put("udf8", "");
            params.put("udf9", "");
            params.put("udf10", "");
            params.put("androidId", "" + spice.mudra.utils.CommonUtility.getAndroidId(mContext));
            params.put("mediaDrmId", "" + spice.mudra.utils.CommonUtility.getUniqueID());


            try {
                String myConversionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("conversionData", "");
                if (myConversionData != null && myConversionData.length() > 0) {
                    HashMap<String, String> conversionData = new Gson().fromJson(myConversionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (String key : conversionData.keySet()) {
                        // The map is String-typed, so parsed conversion values go in as the
                        // strings Gson produced.
                        params.put(key, conversionData.get(key));
                    }
                }
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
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
                com.crashlytics.android.Crashlytics.logException(e);
            }


        } catch (Exception e) {
        }
        return params;
    }


    /**
     * Flat map that starts with mobileNumber and the geo fields, then adds the device fields of
     * the Gold builder's inner object, batteryStatus and ten udf slots. The return type is a raw
     * HashMap, so callers get unchecked Object values. SIM card id, SIM state, signal strength and
     * the mock flag with its provider are each added in their own try, so one failing read drops
     * only those keys.
     */
    public static HashMap getBasicUrlParamsAEPS(Context mContext, String mobileNo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("mobileNumber", mobileNo);
            // Comes from stored preferences through fetchLocation, not from a fresh location
            // request.
            params.put("geoCode", fetchLocation());
            params.put("geoAccuracy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("accuracy_location", ""));
            params.put("mobileOperator", "");
            params.put("internetType", Connectivity.isConected(mContext));
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(android.os.Build.MODEL));
            params.put("handsetMake", encodeString(android.os.Build.MANUFACTURER));
            params.put("mobileOs", "Android" + encodeString(android.os.Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("cellId", getCellID(mContext));
            // The key is "appVersion" here but "appVer" in getBasicUrlParams and
            // getBasicUrlForGold; keep each spelling when editing.
            params.put("appVersion", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            // lac is put unencoded here, while getBasicUrlParams and getBasicUrlParamsJson encode
            // it.
            params.put("lac", getLAC(mContext));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            params.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf3", "");
            params.put("udf4", "");
            params.put("udf5", "");
            params.put("udf6", "");
            params.put("udf7", "");
            params.put("udf8", "");
            params.put("udf9", "");
            params.put("udf10", "");
            params.put("androidId", "" + spice.mudra.utils.CommonUtility.getAndroidId(mContext));
            // Both ids are prefixed with "", so a null id is sent as the text "null".
            params.put("mediaDrmId", "" + spice.mudra.utils.CommonUtility.getUniqueID());

            try {
                String myConversionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("conversionData", "");
                if (myConversionData != null && myConversionData.length() > 0) {
                    HashMap<String, String> conversionData = new Gson().fromJson(myConversionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (String key : conversionData.keySet()) {
                        // Unprefixed conversion keys can overwrite any device field put above with
                        // the same name, such as "deviceId".
                        params.put(key, conversionData.get(key));
                    }
                }
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                String myAttributionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("attributionData", "");
                if (myAttributionData != null && myAttributionData.length() > 0) {
                    HashMap<String, String> attributionData = new Gson().fromJson(myAttributionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (String key : attributionData.keySet()) {
                        // The "A-" prefix keeps attribution entries apart from the conversion
                        // entries merged just above.
                        params.put("A-" + key, attributionData.get(key));
                    }
                }


            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }



            try {
                // At the top level here, not nested as in getBasicUrlForGold.
                params.put("simCardID", spice.mudra.utils.CommonUtility.simCardID(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                params.put("simState", KotlinCommonUtility.INSTANCE.getSimState(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            try {
                params.put("signalStrength", KotlinCommonUtility.INSTANCE.getSignalStrength(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {

                // Read through the application context, like fetchLocation, so mContext is not
                // used for these two keys.
                params.put("isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                params.put("locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));

            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        return params;

    }

    /**
     * Same content as getBasicUrlParamsAEPS plus "lang" and "emailId", with no "udf3" key,
     * returned as a typed HashMap<String, Object>.
     */
    public static HashMap<String, Object> getBasicUrlParamsAEPSDeviceInfo(Context mContext, String mobileNo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("mobileNumber", mobileNo);
            params.put("geoCode", fetchLocation());
            params.put("geoAccuracy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("accuracy_location", ""));
            params.put("mobileOperator", "");
            params.put("internetType", Connectivity.isConected(mContext));
            // Takes the stored language, or Constants.HINDI_PREF when none is saved, and
            // upper-cases it with the default locale, so a stored "en" is sent as "EN".
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toUpperCase());
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(android.os.Build.MODEL));
            params.put("handsetMake", encodeString(android.os.Build.MANUFACTURER));
            params.put("mobileOs", "Android" + encodeString(android.os.Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("cellId", getCellID(mContext));
            params.put("appVersion", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            // getEmailId returns "", so both agentEmail and emailId are empty.
            params.put("emailId", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            params.put("lac", getLAC(mContext));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf4", "");
            params.put("udf5", "");
            params.put("udf6", "");
            params.put("udf7", "");
            params.put("udf8", "");
            params.put("udf9", "");
            params.put("udf10", "");
            params.put("androidId", "" + spice.mudra.utils.CommonUtility.getAndroidId(mContext));
            params.put("mediaDrmId", "" + spice.mudra.utils.CommonUtility.getUniqueID());
            // Battery status is put in the outer try, so a failure here skips the conversion,
            // attribution and SIM blocks below.
            params.put("batteryStatus", KotlinCommonUtilityKt.getBatteryStatus());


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
                com.crashlytics.android.Crashlytics.logException(e);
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
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                // Each device-state read has its own try so one failure does not drop the others.
                params.put("simCardID", spice.mudra.utils.CommonUtility.simCardID(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                params.put("simState", KotlinCommonUtility.INSTANCE.getSimState(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            try {
                params.put("signalStrength", KotlinCommonUtility.INSTANCE.getSignalStrength(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {

                // Both values default to "" when the preferences were never written.
                params.put("isMock", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.IS_MOCK_LOCATION, ""));
                params.put("locProvider", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.FUSION_PROVIDER, ""));

            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        return params;

    }



    /**
     * Object-valued twin of getBasicUrlParams with the same keys, plus simCardID, simState and
     * signalStrength at the top level. It adds no location, battery, mock or provider keys, and
     * its outer catch also drops the exception without logging.
     */
    public static HashMap<String, Object> getBasicUrlParamsJson(Context mContext) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("deviceId", getDeviceId(mContext));
            params.put("deviceType", "mobile");
            params.put("imei", getImeiNumber(mContext));
            params.put("handsetModel", encodeString(android.os.Build.MODEL));
            params.put("handsetMake", encodeString(android.os.Build.MANUFACTURER));
            params.put("mobileOS", "Android" + encodeString(android.os.Build.VERSION.RELEASE));
            params.put("isMobileApp", "true");
            params.put("celId", getCellID(mContext));
            params.put("appVer", encodeString(getVersionCode(mContext)));
            params.put("agentEmail", getEmailId(mContext));
            params.put("mcc", encodeString(getMCC(mContext)));
            params.put("mnc", getMNC(mContext));
            params.put("lac", encodeString(getLAC(mContext)));
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("advId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.ADVERTISING_ID, ""));
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf3", "");
            params.put("udf4", "");
            params.put("udf5", "");
            params.put("udf6", "");
            params.put("udf7", "");
            params.put("udf8", "");
            params.put("udf9", "");
            params.put("udf10", "");
            params.put("androidId", "" + spice.mudra.utils.CommonUtility.getAndroidId(mContext));
            params.put("mediaDrmId", "" + spice.mudra.utils.CommonUtility.getUniqueID());


            try {
                String myConversionData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("conversionData", "");
                if (myConversionData != null && myConversionData.length() > 0) {
                    HashMap<String, String> conversionData = new Gson().fromJson(myConversionData, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    for (String key : conversionData.keySet()) {
                        // Unprefixed conversion keys replace earlier entries with the same name in
                        // this flat map.
                        params.put(key, conversionData.get(key));
                    }
                }
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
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
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                // The SIM blocks run only if every put in the outer try before them succeeded.
                params.put("simCardID", spice.mudra.utils.CommonUtility.simCardID(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            try {
                params.put("simState", KotlinCommonUtility.INSTANCE.getSimState(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            try {
                params.put("signalStrength", KotlinCommonUtility.INSTANCE.getSignalStrength(mContext));
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }



        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Casts the current cell location to GsmCellLocation and returns its cell id as text. A null
     * cell location, a non-GSM location type or a missing location permission throws inside the
     * try, and the method returns "".
     */
    public static String getCellID(Context mContext) {
        String CellID = "";
        try {
            if (mContext != null) {
                CellID = String.valueOf(((GsmCellLocation) ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getCid());
            } else {
                // With a null Context it falls back to the application context; the same pattern
                // recurs in the other telephony getters below.
                CellID = String.valueOf(((GsmCellLocation) ((TelephonyManager) MudraApplication.getMudraContext().getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getCid());
            }
        } catch (Exception e) {

        }
        return CellID;

    }

    /**
     * Returns the ANDROID_ID secure setting as read, null included. It returns "" only when the
     * read itself throws.
     */
    public static String getDeviceId(Context mContext) {
        String androidId = "";
        try {
            if (mContext != null) {
                androidId = Settings.Secure.getString(mContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else {
                androidId = Settings.Secure.getString(MudraApplication.getMudraContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {

        }
        return androidId;
    }

    /**
     * Fills a HandSetDtls model with the values the Gold builder puts into its inner JSON object.
     * It sets no deviceType, advId, geoAccuracy, emailId, androidId, mediaDrmId, battery or SIM
     * values. On an exception, the object is returned with only the setters that ran before it
     * applied.
     */
    public static HandSetDtls getHandSetDtls(Context mContext, String mobileNo) {
        HandSetDtls handSetDtls = new HandSetDtls();
        try {
            JSONObject handSetObject = new JSONObject();
            handSetDtls.setDeviceId(getDeviceId(mContext));
            handSetDtls.setImei(getImeiNumber(mContext));
            handSetDtls.setMobileNo(mobileNo);
            handSetDtls.setHandsetModel(encodeString(android.os.Build.MODEL));
            handSetDtls.setHandsetMake(encodeString(android.os.Build.MANUFACTURER));
            handSetDtls.setMobileOS("Android" + encodeString(android.os.Build.VERSION.RELEASE));
            handSetDtls.setIsMobileApp("true");
            handSetDtls.setCelId(getCellID(mContext));
            handSetDtls.setAppVer(encodeString(getVersionCode(mContext)));
            handSetDtls.setAgentEmail(getEmailId(mContext));
            handSetDtls.setMcc(encodeString(getMCC(mContext)));
            handSetDtls.setMnc(getMNC(mContext));
            handSetDtls.setLac(getLAC(mContext));
            handSetDtls.setUserAgent(System.getProperty("http.agent"));

            handSetDtls.setGeoCode(fetchLocation());
            handSetDtls.setMobileOperator("");
            handSetDtls.setInternetType(Connectivity.isConected(mContext));
            // agentEmail is set again with the same always-empty value from getEmailId.
            handSetDtls.setAgentEmail(getEmailId(mContext));
            handSetDtls.setUdf1("");
            handSetDtls.setUdf2("");
            handSetDtls.setUdf3("");
            handSetDtls.setUdf4("");
            handSetDtls.setUdf5("");
            handSetDtls.setBcAgentId(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // The token comes from the shared auth helper, as in getBasicUrlForGold.
            handSetDtls.setToken(spice.mudra.utils.CommonUtility.getAuth());
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        return handSetDtls;
    }

    /**
     * Uses TelephonyManager.getDeviceId. Without phone-state access the call throws
     * SecurityException and "" is returned. A null result from the call is returned as null.
     */
    public static String getImeiNumber(Context mContext) {
        String IMEI = "";
        try {
            if (mContext != null) {
                IMEI = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } else {
                IMEI = ((TelephonyManager) MudraApplication.getMudraContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
        } catch (Exception e) {

        }
        return IMEI;
    }

    /**
     * Same steps as getCellID but reads the location area code. Any null, non-GSM or permission
     * failure yields "".
     */
    public static String getLAC(Context mContext) {
        String Lac = "";
        try {
            if (mContext != null) {
                Lac = String.valueOf(((GsmCellLocation) ((TelephonyManager) mContext
                        .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getLac());
            } else {
                Lac = String.valueOf(((GsmCellLocation) ((TelephonyManager) MudraApplication.getMudraContext()
                        .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getLac());
            }
        } catch (Exception e) {

        }
        return Lac;
    }

    /**
     * Keeps only the last ten characters of numbers longer than ten: "919876543210" gives
     * "9876543210". A number of exactly ten characters or fewer gives "", and null throws inside
     * the try and also gives "".
     */
    public static String getLast10DigitMobileNumber(String number) {
        String mobile10 = "";
        try {
            final int length = number.length();
            if (length > 10) {
                mobile10 = number.substring(number.length() - 10);
            }
        } catch (Exception e) {

        }
        return mobile10;
    }

    /**
     * The network operator string is the MCC followed by the MNC, for example "310260", and the
     * first three characters, "310", are returned. With no registered network the string is empty,
     * substring throws, and "" is returned.
     */
    public static String getMCC(Context mContext) {
        String MCC = "";
        try {
            if (mContext != null) {
                MCC = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(0, 3);
            } else {
                MCC = ((TelephonyManager) MudraApplication.getMudraContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(0, 3);
            }
        } catch (Exception e) {

        }
        return MCC;
    }

    /**
     * Returns everything after the first three characters, so "310260" gives "260". An empty
     * operator string throws and gives "", while a string of exactly three characters gives "".
     */
    public static String getMNC(Context mContext) {
        String MNC = "";
        try {
            if (mContext != null) {
                MNC = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(3);
            } else {
                MNC = ((TelephonyManager) MudraApplication.getMudraContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator().substring(3);
            }

        } catch (Exception e) {

        }
        return MNC;
    }

    /**
     * Prefers the number saved under "authenticated_phone_number" and returns it untrimmed. Only
     * when that is empty does it ask the SIM for its line number.
     */
    public static String getMobileNo(Context context) {
        String mobileNo = "";
        try {
            SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(context);
            final String mPhoneNumber = defaultPreference.getString("authenticated_phone_number", "");
            if (!mPhoneNumber.equals("")) {
                mobileNo = mPhoneNumber;
                return mobileNo;
            }
            String phoneNumber = null;
            String serviceName = Context.TELEPHONY_SERVICE;
            TelephonyManager m_telephonyManager = (TelephonyManager) context
                    .getSystemService(serviceName);
            // May return null or throw when the SIM has no number or access is denied. Null leaves
            // mobileNo as "", and a throw returns "".
            phoneNumber = m_telephonyManager.getLine1Number();
            if (phoneNumber != null) {
                mobileNo = phoneNumber;
            }
            // Unlike getLast10DigitMobileNumber, a number of ten characters or fewer is kept as
            // is; only longer ones are cut, for example "+919876543210" to "9876543210".
            final int length = mobileNo.length();
            if (length > 10) {
                mobileNo = mobileNo.substring(mobileNo.length() - 10);
            }
        } catch (Exception e) {
        }
        return mobileNo;
    }

    /**
     * Returns the latitude of the last known fix as text, or "0.0" when none is found. It does not
     * request a new fix.
     */
    public static String getReturnLocation(Context context) {
        String LatitudeValue = "0.0";
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (locationManager != null) {
                Criteria criteria = new Criteria();
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                // Picks the best provider for low power use, including disabled providers because
                // enabledOnly is false.
                String strLocationProvider = locationManager.getBestProvider(criteria, false);
                if (strLocationProvider != null)
                    location = locationManager.getLastKnownLocation(strLocationProvider);
                // A non-null network fix replaces the best-provider fix, so the network result
                // wins whenever it exists.
                if (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null)
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // A null location throws here, and the catch leaves the "0.0" default in place.
            double latValue = location.getLatitude();
            LatitudeValue = String.valueOf(latValue);
        } catch (Exception e) {
        }
        return LatitudeValue;
    }

    /**
     * Same provider choice as getReturnLocation but returns the longitude, with "0.0" when no fix
     * is found. latValue holds the longitude here.
     */
    public static String getReturnLocationLongitude(Context context) {
        String LongitudeValue = "0.0";
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (locationManager != null) {
                Criteria criteria = new Criteria();
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                String strLocationProvider = locationManager.getBestProvider(criteria, false);
                if (strLocationProvider != null)
                    location = locationManager.getLastKnownLocation(strLocationProvider);
                // The network fix again overrides the best-provider fix when it is non-null.
                if (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null)
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            double latValue = location.getLongitude();
            LongitudeValue = String.valueOf(latValue);
        } catch (Exception e) {
        }
        return LongitudeValue;
    }

    /**
     * Returns the package's integer versionCode as text. If the lookup throws, packageInfo stays
     * null and the method returns "0".
     */
    public static String getVersionCode(Context mContext) {
        PackageInfo packageInfo = null;
        int versionCode = 0;
        try {
            if (mContext != null) {
                packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            } else {
                packageInfo = MudraApplication.getMudraContext().getPackageManager().getPackageInfo(MudraApplication.getMudraContext().getPackageName(), 0);
            }


        } catch (Exception e) {
        }
        // The ternary picks the fallback 0 when packageInfo is null, so a failed lookup still
        // yields a parseable number.
        return String.valueOf(packageInfo != null ? packageInfo.versionCode : versionCode);
    }

    /**
     * Always returns "" and ignores mContext, which is why every builder's email fields are empty.
     */
    public static String getEmailId(Context mContext) {
        return "";
    }


    /**
     * Shows msg in an alert with an empty title. Any exception thrown while showing it is printed
     * and ignored.
     */
    public static void showDialogError(Context mContext, String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the success sound. MediaPlayer.create returns null when the resource cannot be loaded;
     * the calls that follow then throw, and the exception is only printed.
     */
    public static void transactionSuccess(Context context) {
        try {
            MediaPlayer mp = MediaPlayer.create(context, R.raw.mario_bros_coin_sms);
            // Releasing in the completion callback frees the player once the sound ends; without
            // it, each call would keep its player's resources.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            // start returns at once and playback continues after this method exits, so only the
            // listener above frees the player.
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
