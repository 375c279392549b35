/*
 * Holds the parsed detail of one wallet-history transaction and carries it between Android
 * components as a Parcelable. Gson fills each property from the JSON key named in its
 * @SerializedName. Some keys differ from the property names, such as "certificates" to
 * certificatesList and "details" to additionalDetails. Every property carries @Expose, so it is
 * still read if Gson is set to skip fields that lack that annotation.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the primary-constructor properties, so
 * every nested type listed here must itself be parcelable. Only noteDescription and
 * certificatesList are var, so they are the only properties that can be reassigned after parsing.
 */
@Parcelize
data class WalletHistoryDetailPayload(
    @Expose
    @SerializedName("txnId")
    val txnId: String,
    @Expose
    @SerializedName("txnAmount")
    val txnAmount: String,
    @Expose
    @SerializedName("txnMessage")
    val txnMessage: String,
    @Expose
    @SerializedName("txnResult")
    val txnResult: String,
    @Expose
    @SerializedName("noteDescription")
    var noteDescription: String = "",
    @Expose
    @SerializedName("certificates")
    var certificatesList: ArrayList<CertificateDetails>,
    @Expose
    @SerializedName("txnDetailSummary")
    val txnDetailSummary: ArrayList<WalletTxnDetailSummary>?,
    @Expose
    @SerializedName("printReceipt")
    val printReceipt: String,
    @Expose
    @SerializedName("details")
    val additionalDetails: AdditionalDetails,
    @Expose
    @SerializedName("previewDoc")
    val previewDoc: PreviewDoc?,
    @Expose
    @SerializedName("shareReceipt")
    val shareReceipt: String,
    @Expose
    @SerializedName("ticketSection")
    val ticketSection: String,
    @Expose
    @SerializedName("receiptUrl")
    val receiptUrl: String,
    @Expose
    @SerializedName("ticketStatus")
    val ticketStatus: String,
    @Expose
    @SerializedName("ticketProduct")
    val ticketProduct: String,
    @Expose
    @SerializedName("ticketId")
    val ticketId: String,
    @Expose
    @SerializedName("timelineTitle")
    val timelineTitle: String,
    @Expose
    @SerializedName("displayWallet")
    val displayWallet: String,
    @Expose
    @SerializedName("canRequest")
    val canRequest: String,
    @Expose
    @SerializedName("issAction")
    val issAction: String,
    @Expose
    @SerializedName("displayAction")
    val displayAction: String,
    @Expose
    @SerializedName("images")
    val images: java.util.ArrayList<ImagesData>,
    @Expose
    @SerializedName("summaryDetails")
    val summaryDetailsList: java.util.ArrayList<WalletHistorySummaryDetail>,
    @Expose
    @SerializedName("txnDetails")
    val walletHistoryTxnDetails: WalletHistoryTxnDetails
) : Parcelable
