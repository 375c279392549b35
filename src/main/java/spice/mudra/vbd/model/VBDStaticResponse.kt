/*
 * Maps JSON keyValues, an array of VBDStaticKeyValue pairs, and bullets, a string array stored as
 * bulletsList, into one Parcelable.
 */
package spice.mudra.vbd.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VBDStaticResponse(
    @Expose
    @SerializedName("keyValues")
    val keyValues: ArrayList<VBDStaticKeyValue>?,
    @Expose
    @SerializedName("bullets")
    val bulletsList: ArrayList<String>?
) : Parcelable
