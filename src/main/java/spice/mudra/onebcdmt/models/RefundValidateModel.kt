/*
 * Gson reads a refund validation reply into three nullable strings, and @Keep stops code shrinking
 * from renaming the fields Gson fills by reflection.
 */
package spice.mudra.onebcdmt.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefundValidateModel(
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
