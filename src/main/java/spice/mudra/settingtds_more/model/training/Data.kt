/*
 * Wraps an optional CertificateData, read by Gson from the JSON key "certificateData".
 */
package spice.mudra.settingtds_more.model.training

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("certificateData")
	val certificateData: CertificateData? = null
)
