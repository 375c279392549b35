/*
 * Holds the data block of a completed KYC response as a Gson-mapped value; payload starts as an
 * empty list and every other field starts as null.
 */
package spice.mudra.ekycsdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KYCCompleteData(
    @SerializedName("payload")
    var payload: ArrayList<Payload> = arrayListOf(),
    @SerializedName("uidToken")
    var uidToken: String? = null,
    @SerializedName("transDate")
    var transDate: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("uid")
    var uid: String? = null
) : Parcelable
