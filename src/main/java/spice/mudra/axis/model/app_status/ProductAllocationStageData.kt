/*
 * Holds the product allocation stage result read by Gson: customer ID, account number, a failure
 * reason and status flags.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * Success and completion each come from two JSON keys, one with the is prefix and one without, and
 * each key has its own field; an absent key leaves null rather than false.
 */
data class ProductAllocationStageData(

	@SerializedName("isProductAllocationSuccessful")
	val isProductAllocationSuccessful: Boolean? = null,

	@SerializedName("productAllocationCompleted")
	val productAllocationCompleted: Boolean? = null,

	@SerializedName("customerId")
	val customerId: String? = null,

	@SerializedName("productAllocationFailureReason")
	val productAllocationFailureReason: String? = null,

	@SerializedName("accountNumber")
	val accountNumber: String? = null,

	@SerializedName("isProductAllocationCompleted")
	val isProductAllocationCompleted: Boolean? = null,

	@SerializedName("productAllocationSuccessful")
	val productAllocationSuccessful: Boolean? = null
)
