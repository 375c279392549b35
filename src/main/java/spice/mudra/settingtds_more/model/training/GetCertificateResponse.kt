/*
 * Holds the training-certificate reply as parsed by Gson, with every field nullable so that
 * missing JSON keys leave null.
 */
package spice.mudra.settingtds_more.model.training

import com.google.gson.annotations.SerializedName

 data class GetCertificateResponse(

	@field:SerializedName("respDesc")
	val respDesc: String? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("respStatus")
	val respStatus: String? = null,

	@field:SerializedName("respCode")
	val respCode: String? = null
)
