/*
 * Holds one analytics event record and fills in its device and session details automatically.
 * Callers pass the event fields to the secondary constructor. It then reads location, OS release,
 * device id, version code, IMEI and unique id through CommonUtility, and stamps the time with
 * getFormatedDate. Null event arguments become empty strings.
 */
package spice.mudra.utils.pubsub.model

import android.os.Build
import androidx.annotation.Keep
import com.crashlytics.android.Crashlytics
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref

/**
 * Every field defaults to empty, so any field the caller does not pass stays "". The secondary
 * constructor never sets event_view, event_action or event_label.
 */
@Keep
data class PubsubReqestModel (
    val event_value:String = "",
    val event_type:String = "",
    val page:String = "",
    val client_id:String? = "",
    val location:String = "",
    val deviceOS:String = "",
    val deviceId:String = "",
    val versionCode:String = "",
    val imei:String = "",
    val deviceType:String="",
    val event_time:String = "",
    val sessionId:String="",
    val deviceName:String="",
    val drm:String? = "",
    val reasons:String = "",
    val serviceDeviceType:String = "",
    val serviceTimeSpent : Float = 0f,
    val txnStatus: String = "",
    val operator: String = "",
    val scheduleID: String = "",
    val event_view: String = "",
    val event_action: String = "",
    val event_label: String = ""
){
    @JvmOverloads
    @Throws(UnsupportedEncodingException::class)
    constructor(event_value: String?, event_type: String?, page: String?, reasons: String? = "",
                serviceDeviceType: String? = "",
                serviceTimeSpent : Float = 0f,
                txnStatus: String? = "",
                operator: String? = "",
                // Falls back to the pre-login id until a client id has been stored
                clientId: String? = if (defPref()?.getString("client_id","").isNullOrEmpty())
                    defPref()?.getString("pre_login_id","") else
                    defPref()?.getString("login_show",""),
                scheduleID:String? = ""
    ):this(event_value?:"",event_type?:"",page?:"",
        clientId,
        CommonUtility.fetchLocation(),
        CommonUtility.encodeString(Build.VERSION.RELEASE),
        CommonUtility.getDeviceId(MudraApplication.getAppContext()),
        CommonUtility.getVersionCode(MudraApplication.getAppContext()),
        CommonUtility.getImeiNumber(MudraApplication.getAppContext())?:"",
        "android",
        getFormatedDate(System.currentTimeMillis()),
        System.currentTimeMillis().toString()+"_"+clientId,
        CommonUtility.encodeString(Build.MANUFACTURER) + CommonUtility.encodeString(
            Build.MODEL),
        CommonUtility.getUniqueID(),
        reasons?:"",
        serviceDeviceType?:"",
        serviceTimeSpent,
        txnStatus?:"",
        operator?:"",
        scheduleID?:""
    )

}

fun getFormatedDate(milliSeconds: Long?): String {
    var formattedDate = ""
    try {
        // A fresh formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe. Time is rendered in the device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
        // format(Object) treats a Long as epoch millis. A null argument throws and is caught
        // below.
        formattedDate = String.format("%s", sdf.format(milliSeconds))
    } catch (e: Exception) {
        Crashlytics.logException(e)
        // Any formatting failure is logged and yields an empty event time rather than an
        // exception.
        formattedDate = ""
    }
    return formattedDate
}
