/*
 * A Parcelable mini-statement result parsed by Gson. The JSON key msRawFormat fills the requestId
 * property, alongside the list of transactions.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AEPSMiniStatementObj(
    @SerializedName("msRawFormat")
    @Expose
    val requestId: String,

    @SerializedName("transactionList")
    @Expose
    val transactionList: List<TransactionList>
) : Parcelable
