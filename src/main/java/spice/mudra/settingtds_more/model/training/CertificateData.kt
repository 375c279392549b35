/*
 * Holds certificate content as a nullable list of bytes, together with a nullable "type" string.
 */
package spice.mudra.settingtds_more.model.training

import com.google.gson.annotations.SerializedName

data class CertificateData(

	@field:SerializedName("data")
	val data: List<Byte>? = null,

	@field:SerializedName("type")
	val type: String? = null
)
