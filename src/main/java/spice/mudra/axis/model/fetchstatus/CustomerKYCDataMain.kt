/*
 * Wraps one KYC record together with its kycType string, both left null when absent from the JSON.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerKYCDataMain(
	@SerializedName("customerKYCData") val customerKYCData: CustomerKYCData? = null,
	@SerializedName("kycType") val kycType: String? = null
) : Serializable
