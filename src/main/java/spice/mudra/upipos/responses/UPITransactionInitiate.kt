/*
 * Holds the reply to a UPI transaction initiation, read by Gson from the JSON keys named in each
 * SerializedName; Parcelize makes it a Parcelable for passing between Android components.
 */
package spice.mudra.upipos.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UPITransactionInitiate(
    @Expose @SerializedName("code")
    val code: String,

    @Expose @SerializedName("status")
    val status: String,

    @Expose @SerializedName("message")
    val message: String,

    @Expose @SerializedName("base64QRCode")
    val base64QRCode: String,

    @Expose @SerializedName("transactionID")
    val transactionID: String
) : Parcelable
