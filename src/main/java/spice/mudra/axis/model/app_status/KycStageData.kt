/*
 * Wraps customer KYC data, read from the key customerKYCData, with a completion flag kept as a
 * string rather than a boolean.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class KycStageData(
	@SerializedName("customerKYCData")
	val customerKYCDataMain: CustomerKYCDataMain? = null,
	@SerializedName("isKYCCompleted")
	val isKYCCompleted: String? = null
)
