/*
 * Holds a Gson-parsed JSON reply as four nullable strings, each read from the key named in its
 * @SerializedName.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateEmail(
    @SerializedName("dbDesc")
    @Expose
    val dbDesc: String?,
    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,
    @SerializedName("responseDescription")
    @Expose
    val responseDescription: String?,
    @SerializedName("responseStatus")
    @Expose
    val responseStatus: String?
)
