/*
 * Gson response with three nullable strings under the JSON keys rc, rd and rs.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LocationModel(
    @SerializedName("rc")
    @Expose
    val rc: String?,
    @SerializedName("rd")
    @Expose
    val rd: String?,
    @SerializedName("rs")
    @Expose
    val rs: String?
)
