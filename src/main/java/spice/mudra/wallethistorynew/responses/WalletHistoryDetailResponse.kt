/*
 * Wraps the wallet history detail reply. Gson maps the JSON keys rc, rs, rd and payload onto these
 * properties, and the object can be parcelled between Android components.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Only rc is a var, so callers can overwrite it after parsing. The three strings accept null,
 * while the payload is typed non-null.
 */
@Parcelize
data class WalletHistoryDetailResponse(
        @SerializedName("rc")
        @Expose
        var rc: String?,
        @SerializedName("rs")
        @Expose
        val rs: String?,
        @SerializedName("rd")
        @Expose
        val rd: String?,
        @SerializedName("payload")
        @Expose
        val walletHistoryDetailPayload: WalletHistoryDetailPayload
) : Parcelable
