/*
 * Maps a JSON reply with three nullable strings and a payLoad typed Any?, which Gson fills with
 * generic maps, lists or primitives.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class rst(
    @SerializedName("payLoad")
    @Expose
    val payLoad: Any?,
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
