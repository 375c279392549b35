/*
 * Request fields for fetching a certificate, which Gson reads and writes under the JSON names
 * given in each annotation. Every field is nullable and defaults to null, so callers can set only
 * the values they need.
 */
package spice.mudra.settingtds_more.model.training

import com.google.gson.annotations.SerializedName

data class GetCertificateRequest(

	@field:SerializedName("productId")
	val productId: Int? = null,

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("userId")
	val userId: String? = null,

	@field:SerializedName("isSMAApp")
	val isSMAApp: Boolean? = null,

	@field:SerializedName("loginID")
	val loginID: String? = null,

	@field:SerializedName("clientId")
	val clientId: String? = null,

	@field:SerializedName("bcAgentId")
	val bcAgentId: String? = null
)
