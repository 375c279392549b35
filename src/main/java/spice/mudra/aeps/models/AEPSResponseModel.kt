/*
 * Holds one AEPS server reply, with status and error codes, balance, receipt details and a nested
 * mini statement, as a single immutable value. Gson fills it from JSON by matching each
 * SerializedName key, and Parcelize lets the whole object travel between Android components in a
 * Bundle or Intent. Every scalar is kept as the text received, so amounts and flags such as
 * balance, transAmt or isLogout must be parsed by whoever reads them.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the parcel writing and the CREATOR from the primary constructor
 * properties, so adding or removing a property changes both sides together; miniStatement is
 * written through its own type's parcel support. The JSON key vernMessage lands in
 * vernacularMessage, so renaming a property never changes its key. Gson does not run a Kotlin
 * constructor that has no defaults, so a key missing from the reply leaves that property null even
 * where its type is non-null. Only five properties, rfmApplyFlag, transAmt, transLogFlag, loggedRc
 * and vernacularMessage, admit null by type.
 */
@Parcelize
data class AEPSResponseModel(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("errorCode")
    val errorCode: String,
    @Expose
    @SerializedName("respCode")
    val respCode: String,
    @Expose
    @SerializedName("balU")
    val balU: String,
    @Expose
    @SerializedName("payloadAeps")
    val payloadAeps: String,
    @Expose
    @SerializedName("freshnessFactor")
    val freshnessFactor: String,
    @Expose
    @SerializedName("receiptPath")
    val receiptPath: String,
    @Expose
    @SerializedName("balance")
    val balance: String,
    @Expose
    @SerializedName("cauth")
    val cauth: String,
    @Expose
    @SerializedName("rrn")
    val rrn: String,
    @Expose
    @SerializedName("isLogout")
    val isLogout: String,
    @Expose
    @SerializedName("stan")
    val stan: String,
    @Expose
    @SerializedName("terminalId")
    val terminalId: String,
    @Expose
    @SerializedName("uidai")
    val uidai: String,
    @Expose
    @SerializedName("earning")
    val earning: String,
    @Expose
    @SerializedName("receiptAggregator")
    val receiptAggregator: String,
    @Expose
    @SerializedName("bankLogo")
    val bankLogo: String,
    @Expose
    @SerializedName("custName")
    val custName: String,
    @Expose
    @SerializedName("msText")
    val msText: String,
    @Expose
    @SerializedName("gstNumber")
    val gstNumber: String,
    @Expose
    @SerializedName("msReceiptMessage")
    val msReceiptMessage: String,
    @Expose
    @SerializedName("aggrBankName")
    val aggrBankName: String,
    @Expose
    @SerializedName("custBankName")
    val custBankName: String,
    @Expose
    @SerializedName("msNoRecord")
    val msNoRecord: String,
    @Expose
    @SerializedName("date")
    val date: String,
    @Expose
    @SerializedName("time")
    val time: String,
    @Expose
    @SerializedName("deviceNotFound")
    val deviceNotFound: String,
    @Expose
    @SerializedName("miniStatement")
    val miniStatement: AEPSMiniStatementObj,
    @Expose
    @SerializedName("matmReqId")
    val matmReqId: String,
    @Expose
    @SerializedName("bcName")
    val bcName: String,
    @Expose
    @SerializedName("bcLocation")
    val bcLocation: String,
    @Expose
    @SerializedName("txnCharges")
    val txnCharges: String,
    @Expose
    @SerializedName("requestId")
    val requestId: String,
    @Expose
    @SerializedName("fmCategoryId")
    val fmCategoryId: String,
    @Expose
    @SerializedName("rfmApplyFlag")
    val rfmApplyFlag: String?,
    @Expose
    @SerializedName("transAmt")
    val transAmt: String?,
    @Expose
    @SerializedName("transLogFlag")
    val transLogFlag: String?,
    @Expose
    @SerializedName("loggedRc")
    val loggedRc: String?,
    @Expose
    @SerializedName("divyangjanUForm")
    val divyangjanUForm: String,
    @Expose
    @SerializedName("vernMessage")
    val vernacularMessage: String?
) : Parcelable
