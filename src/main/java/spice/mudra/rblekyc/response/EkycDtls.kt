package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One key/value entry of a details list (the eKYC home's steps, the UPI settings): the screens
 * look entries up by key.
 */
@Parcelize
data class EkycDtls(
    @SerializedName("key")
    @Expose
    val key: String,

    @SerializedName("value")
    @Expose
    val value: String
) : Parcelable
