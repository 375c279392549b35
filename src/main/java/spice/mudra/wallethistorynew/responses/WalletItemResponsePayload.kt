/*
 * Wraps a single WalletHistoryList read from JSON key "t"; item is nullable, so an absent key
 * leaves it null.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletItemResponsePayload(
    @Expose
    @SerializedName("t")
    val item: WalletHistoryList?
):Parcelable
