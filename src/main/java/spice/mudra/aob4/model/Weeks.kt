/*
 * Gson model of a day and its isholiday flag, kept as a string; @Keep guards it against code
 * shrinking.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Weeks(
    @SerializedName("day")
    @Expose
    val day: String,
    @SerializedName("isholiday")
    @Expose
    var isholiday: String
)
