/*
 * Holds the result of fetching a UPI transaction: the response code, status and message, plus the
 * transaction's status, customer VPA, time, banner and ID. Detail rows reuse the EkycDtls type
 * from the eKYC response package.
 */
package spice.mudra.upipos.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import spice.mudra.rblekyc.response.EkycDtls

/**
 * Every value, transactionDateTime included, is kept as the raw string from JSON. Nothing here
 * parses or checks these values.
 */
@Parcelize
data class UPITransactionFetch(
    @SerializedName("code")
    @Expose
    val code: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("transactionStatus")
    @Expose
    val transactionStatus: String,
    @SerializedName("customerVPA")
    @Expose
    val customerVPA: String,
    @SerializedName("transactionDateTime")
    @Expose
    val transactionDateTime: String,
    @SerializedName("banner")
    @Expose
    val banner: String,
    @SerializedName("details")
    @Expose
    val details: List<EkycDtls>,
    @SerializedName("transactionID")
    @Expose
    val transactionID: String
):Parcelable
