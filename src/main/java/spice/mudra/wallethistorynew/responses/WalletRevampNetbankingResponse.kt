/*
 * Wraps a netbanking reply: a status, its description and a WalletNetbankingPayload, all filled by
 * Gson.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so the payload type must itself be Parcelable for this
 * class to build.
 */
@Parcelize
data class WalletRevampNetbankingResponse(
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String,
    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String,
    @Expose
    @SerializedName("payload")
    val payload: WalletNetbankingPayload,
) : Parcelable
