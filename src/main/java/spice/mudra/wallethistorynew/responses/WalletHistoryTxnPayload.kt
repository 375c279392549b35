/*
 * Holds one header and body pair tagged with a blockId, used as the element type of the payload
 * list in WalletHistoryTxnDetails.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletHistoryTxnPayload(
    @Expose
    @SerializedName("header")
    val header: String,
    @Expose
    @SerializedName("body")
    val body: String,
    @Expose
    @SerializedName("blockId")
    val blockId: String,
): Parcelable
