/*
 * Outer JSON object pairing CustomerKYCData with its kycType string; both may be null.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class CustomerKYCDataMain(

    @field:SerializedName("customerKYCData")
	val customerKYCData: CustomerKYCData? = null,

    @field:SerializedName("kycType")
	val kycType: String? = null
)
