/*
 * Carries the product allocation stage of a status response as Gson-mapped, Serializable data:
 * flags, a failure reason, a customer id and an account number.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields default to null, so absent keys stay null; success and completion each come under two
 * JSON keys, held in separate properties.
 */
data class ProductAllocationStageData(
    @SerializedName("isProductAllocationSuccessful")
    val isProductAllocationSuccessful: Boolean? = null,
    @SerializedName("productAllocationCompleted")
    val productAllocationCompleted: Boolean? = null,
    @SerializedName("productAllocationFailureReason")
    val productAllocationFailureReason: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("productAllocationSuccessful")
    val productAllocationSuccessful: Boolean? = null,
    @SerializedName("isProductAllocationCompleted")
    val isProductAllocationCompleted: Boolean? = null
) : Serializable
