/*
 * Gson model of a response holding eight nullable strings, from response code and status to wait
 * time and description.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * waitTime and the flags are strings too, so callers must parse them; absent keys stay null.
 */
@Keep
data class InitEmail(
    @SerializedName("authId")
    @Expose
    val authId: String?,
    @SerializedName("autoRead")
    @Expose
    val autoRead: String?,
    @SerializedName("obdFlag")
    @Expose
    val obdFlag: String?,
    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,
    @SerializedName("responseDescription")
    @Expose
    val responseDescription: String?,
    @SerializedName("responseStatus")
    @Expose
    val responseStatus: String?,
    @SerializedName("waitDesc")
    @Expose
    val waitDesc: String?,
    @SerializedName("waitTime")
    @Expose
    val waitTime: String?
)
