/*
 * Models the wallet history reply. Gson binds the JSON keys rc, rd, rs and payload to longer
 * property names, and the object can travel in a Bundle or Intent as a Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * All properties are non-null vars. Gson matches on the SerializedName key rather than the
 * property name, so renaming a property does not change parsing.
 */
@Parcelize
data class WalletHistoryModel(
        @SerializedName("rc")
        @Expose
        var responseCode: String,
        @SerializedName("rd")
        @Expose
        var responseDesc: String,
        @SerializedName("rs")
        @Expose
        var responseStatus: String,
        @SerializedName("payload")
        @Expose
        var WalletHistoryPayload: WalletHistoryPayload
) : Parcelable
