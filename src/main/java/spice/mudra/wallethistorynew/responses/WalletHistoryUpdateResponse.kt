/*
 * Wraps a wallet history update reply, with Gson mapping rc, rd and rs to Strings and payload to a
 * WalletItemResponsePayload.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so callers must null-check each one, payload included, before use.
 */
@Parcelize
data class WalletHistoryUpdateResponse(
    @Expose
    @SerializedName("payload")
    val payload: WalletItemResponsePayload?,
    @Expose
    @SerializedName("rc")
    val rc: String?,
    @Expose
    @SerializedName("rd")
    val rd: String?,
    @Expose
    @SerializedName("rs")
    val rs: String?,
):Parcelable
