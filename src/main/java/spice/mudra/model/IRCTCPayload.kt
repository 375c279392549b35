/*
 * Carries the udf1 to udf3 strings and a list of IRCTCReceiptDetails, each bound to its JSON key
 * for Gson.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IRCTCPayload(
    @SerializedName("udf1") val udf1: String,
    @SerializedName("udf2") val udf2: String,
    @SerializedName("udf3") val udf3: String,
    @SerializedName("receiptDetails") val receiptDetails: List<IRCTCReceiptDetails>
): Parcelable
