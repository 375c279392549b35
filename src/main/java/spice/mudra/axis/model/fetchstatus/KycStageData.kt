/*
 * Gson model pairing a customer's KYC data with a completion flag.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The completion flag is text, not a Boolean, and absent JSON keys leave fields null.
 */
data class KycStageData(

	@field:SerializedName("customerKYCData")
	val customerKYCDataMain: CustomerKYCDataMain? = null,

	@field:SerializedName("isKYCCompleted")
	val isKYCCompleted: String? = null

) : Serializable
