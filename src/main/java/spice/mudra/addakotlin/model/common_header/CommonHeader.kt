/*
 * Base class whose fields gather device, app, network, location and user details as soon as a
 * subclass instance is built. The values come from CommonUtility helpers, Build and the default
 * SharedPreferences, all through the application context. Each value is read once per instance, so
 * later changes on the device are not seen by an existing object. The constructor declares
 * UnsupportedEncodingException for Java callers. The udf fields start empty for subclasses or
 * callers to fill.
 */
package spice.mudra.addakotlin.model.common_header

import android.os.Build
import android.preference.PreferenceManager

import java.io.UnsupportedEncodingException
import java.util.Locale

import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

abstract class CommonHeader @Throws(UnsupportedEncodingException::class) constructor() {
    val deviceId: String? = CommonUtility.getDeviceId(MudraApplication.getMudraContext())
    val imei: String? = CommonUtility.getImeiNumber(MudraApplication.getMudraContext())
    val handsetModel: String? =
        CommonUtility.encodeString(Build.MODEL)
    var handsetMake: String? =
        CommonUtility.encodeString(Build.MANUFACTURER)
    /**
     * The encoded release string is appended to "Android" with no separator.
     */
    var mobileOS: String? =
        "Android" + CommonUtility.encodeString(
            Build.VERSION.RELEASE
        )
    var isMobileApp: String? = "true"
    var celId: String? = CommonUtility.getCellID(MudraApplication.getMudraContext())
    /**
     * appVer and appVersion hold the same encoded version code.
     */
    var appVer: String? =
        CommonUtility.encodeString(CommonUtility.getVersionCode(MudraApplication.getMudraContext()))
    var appVersion: String? =
        CommonUtility.encodeString(CommonUtility.getVersionCode(MudraApplication.getMudraContext()))
    /**
     * agentEmail and emailId are both read from the same getEmailId call.
     */
    var agentEmail: String? = CommonUtility.getEmailId(MudraApplication.getMudraContext())
    var emailId: String? = CommonUtility.getEmailId(MudraApplication.getMudraContext())
    var mcc: String? = CommonUtility.encodeString(CommonUtility.getMCC(MudraApplication.getMudraContext()))
    /**
     * Unlike mcc and lac, mnc is stored without encodeString.
     */
    var mnc: String? =
        CommonUtility.getMNC(MudraApplication.getMudraContext())
    var lac: String? = CommonUtility.encodeString(CommonUtility.getLAC(MudraApplication.getMudraContext()))
    /**
     * An absent preference gives an empty string, not null.
     */
    var userAgent: String? =
        PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext())
            .getString("userAgent", "")
    var advId: String? =
        PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext())
            .getString(Constants.ADVERTISING_ID, "")
    var geoCode: String? = CommonUtility.fetchLocation()
    var geoAccuracy: String? =
        PreferenceManager.getDefaultSharedPreferences(MudraApplication.getMudraContext())
            .getString("accuracy_location", "")
    /**
     * Without a saved language preference this falls back to Constants.HINDI_PREF, then
     * upper-cases it with the device's default locale.
     */
    val lang: String? = PreferenceManager.getDefaultSharedPreferences(
        MudraApplication.getMudraContext()
    )
        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!
            .uppercase(Locale.getDefault())
    /**
     * These three stay empty, since val fields cannot be reassigned, while udf2 to udf10 can be
     * set later.
     */
    val mobileOperator: String? = ""
    val internetType: String? = ""
    val udf1: String? = ""
    var udf2: String? = ""
    var udf3: String? = ""
    var udf4: String? = ""
    var udf5: String? = ""
    var udf6: String? = ""
    var udf7: String? = ""
    var udf8: String? = ""
    var udf9: String? = ""
    var udf10: String? = ""
}
