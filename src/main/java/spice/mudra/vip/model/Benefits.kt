/*
 * Holds one benefit entry read by Gson from the JSON keys named in each @SerializedName, and is
 * Parcelable so it can be passed between Android components.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key specialPreviledges fills specialPrivileges, and a key absent from the JSON keeps
 * its default here.
 */
@Parcelize
data class Benefits(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("header")
    var header: String? = null,

    @SerializedName("description")
    var description: ArrayList<String> = arrayListOf(),

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("display")
    var display: String? = null,

    @SerializedName("specialPreviledges")
    var specialPrivileges: String? = null,

    @SerializedName("previledgeImage")
    var previledgeImage: String? = null,

    @SerializedName("knowMore")
    var knowMore: KnowMore? = KnowMore(),

    @SerializedName("pdf")
    var pdf: String? = null,

): Parcelable
