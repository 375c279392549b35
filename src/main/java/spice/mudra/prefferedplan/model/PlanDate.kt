/*
 * A Parcelable k/v string pair that Gson reads from JSON and @Parcelize lets pass between Android
 * components.
 */
package spice.mudra.prefferedplan.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanDate(
    @SerializedName(value = "k")
    var k: String ? = null,
    @SerializedName(value = "v")
    var v: String ? = null,
) : Parcelable
