/*
 * Holds a wallet summary detail reply that Gson parses from JSON and that, being Parcelable, can
 * travel in an Intent or Bundle.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key payload fills walletHistoryList, the list of transaction rows.
 */
@Parcelize
data class WalletSummaryDetailResponse(
        @SerializedName("responseCode") @Expose val responseCode: String,
        @SerializedName("responseDesc") @Expose val responseDesc: String,
        @SerializedName("responseStatus") @Expose val responseStatus: String,
        @SerializedName("payload") @Expose val walletHistoryList: ArrayList<WalletSummaryDetailTransaction>
) : Parcelable {

}
