/*
 * Holds the result of the VBD OTP validation call: Gson fills each nullable string from its
 * serialized key, and Parcelable lets the object be passed between Android components.
 */
package spice.mudra.vbd.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VBDValidateOtp(
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("pNo")
    val pNo: String?,
    @Expose
    @SerializedName("pDate")
    val pDate: String?,
    @Expose
    @SerializedName("vbdId")
    val vbdId: String?,
    @Expose
    @SerializedName("earning")
    val earning: String?,
    @Expose
    @SerializedName("vfrom")
    val vfrom: String?,
    @Expose
    @SerializedName("vTo")
    val vTo: String?,
    @Expose
    @SerializedName("pAmt")
    val pAmt: String?
):Parcelable{
}
