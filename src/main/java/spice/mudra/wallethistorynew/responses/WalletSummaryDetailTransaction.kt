/*
 * Describes one wallet transaction row from the response's payload list; Gson maps each JSON key
 * onto the matching property, and Parcelize generates the code to write and read it from a Parcel.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only mobileNumber is nullable and mutable, with an empty-string default when the constructor
 * omits it; amount and dateTime stay strings as received.
 */
@Parcelize
data class WalletSummaryDetailTransaction(
        @SerializedName("transactionId") @Expose val transactionId: String,
        @SerializedName("dateTime") @Expose val dateTime: String,
        @SerializedName("amount") @Expose val amount: String,
        @SerializedName("category") @Expose val category: String,
        @SerializedName("mobileNumber") @Expose var mobileNumber: String? ="",
        @SerializedName("remarks") @Expose val remarks: String,
        @SerializedName("type") @Expose val type: String,
        @SerializedName("logo") @Expose val logo: String,
        @SerializedName("serviceType") @Expose val serviceType: String,
) : Parcelable {

}
