/*
 * Holds a server reply that Gson reads from JSON through each SerializedName key: a response code
 * and message, record and reference ids, a PDF flag, and customer and account details.
 */
package spice.mudra.nsdl.model.fetchOtp.customer_email

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field, the showPdf flag included, is a String, and Serializable lets the object go into a
 * Bundle or Intent extra.
 */
data class InstaKitMainResponse(
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("cardDetailRecId")
    val cardDetailRecId: String,
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("showPdf")
    val showPdf: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("transactionId")
    val transactionId: String,
) : Serializable
