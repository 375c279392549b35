/*
 * Holds biometric capture settings as strings that Gson maps to and from JSON by their serialized
 * names, and that can be passed between Android components as a Parcelable.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is a non-null String, and otp alone is a var with an empty default, so it can be
 * set after construction while the rest stay fixed.
 */
@Parcelize
data class BiometricDevicesModel(
    @Expose
    @SerializedName("pos")
    val pos: String,

    @Expose
    @SerializedName("fingerCount")
    val fingerCount: String,

    @Expose
    @SerializedName("iCount")
    val iCount: String,

    @Expose
    @SerializedName("optVer")
    val optVer: String,

    @Expose
    @SerializedName("fingerType")
    val fingerType:String,

    @Expose
    @SerializedName("wadh")
    val wadh:String,

    @Expose
    @SerializedName("pCount")
    val pCount:String,

    @Expose
    @SerializedName("env")
    val env:String,

    @Expose
    @SerializedName("pidVer")
    val pidVer:String,

    @Expose
    @SerializedName("fingerFormat")
    val fingerFormat:String,

    @Expose
    @SerializedName("iType")
    val iType:String,

    @Expose
    @SerializedName("pType")
    val pType:String,

    @Expose
    @SerializedName("otp")
    var otp:String = "",

    @Expose
    @SerializedName("timeOut")
    val timeOut:String

) :
    Parcelable
