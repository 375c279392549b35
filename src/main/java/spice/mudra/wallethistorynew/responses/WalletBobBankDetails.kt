/*
 * Holds one bank entry read from a JSON response, with display fields such as dropDownName, grpId
 * and a list of helpVideo strings. Gson fills each property from the key named in its
 * @SerializedName, and @Parcelize lets the result be passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson assigns fields reflectively and skips Kotlin's null checks, so a key absent from the JSON
 * leaves its non-null String or List property holding null.
 */
@Parcelize
data class WalletBobBankDetails(

        @Expose
        @SerializedName("bankName")
        val bankName: String,

        @Expose
        @SerializedName("dropDownName")
        val dropDownName: String,

        @Expose
        @SerializedName("grpId")
        val grpId: String,

        @Expose
        @SerializedName("accNumber")
        val accNumber: String,

        @Expose
        @SerializedName("accName")
        val accName: String,

        @Expose
        @SerializedName("ifscCode")
        val ifscCode: String,

        @Expose
        @SerializedName("bankLogo")
        val bankLogo: String,

        @Expose
        @SerializedName("bankSlip")
        val bankSlip: String,

        @Expose
        @SerializedName("helpVideo")
        val helpVideo: List<String>,

        @Expose
        @SerializedName("slipExt")
        val slipExt: String
) : Parcelable {

}
