/*
 * Wraps one partner's name read from JSON, and a missing "name" key leaves it null.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartnerDetails(
        @Expose
        @SerializedName("name")
        val name: String?) : Parcelable
