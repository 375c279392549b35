/*
 * Maps a settlement response with head, amount, message and result strings and two lists of detail
 * and summary entries.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills fields by reflection and leaves missing keys null, so both lists and each of their
 * items must be null-checked.
 */
@Parcelize
data class SettlementDetailsModel (

    @Expose
    @SerializedName("head")
    var head: String?,

    @Expose
    @SerializedName("txnAmount")
    var txnAmount: String?,

    @Expose
    @SerializedName("txnMessage")
    var txnMessage: String?,

    @Expose
    @SerializedName("txnResult")
    var txnResult: String?,


    @Expose
    @SerializedName("details")
    var details: List<SettlementDetails?>?,

    @Expose
    @SerializedName("summaryDetails")
    var summaryDetails : List<SettlementSummaryDetails?>?

) : Parcelable
