/*
 * Account details returned for a validated print. Every field defaults to null, so a JSON key that
 * is absent leaves that field null.
 */
package spice.mudra.axis.model.validatePrint

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("appRefId")
    val appRefId: String? = null,
    @SerializedName("branchName")
    val branchName: String? = null,
    @SerializedName("accType")
    val accType: String? = null,
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("initialFunds")
    val initialFunds: Int? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("accCreationDate")
    val accCreationDate: String? = null
)
