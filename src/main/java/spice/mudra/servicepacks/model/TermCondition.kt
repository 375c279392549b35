/*
 * Holds terms-and-conditions text from the tnc key; Parcelize makes it Parcelable.
 */
package spice.mudra.servicepacks.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermCondition(
    @SerializedName("tnc")
    var tnc: String? = null
) : Parcelable
