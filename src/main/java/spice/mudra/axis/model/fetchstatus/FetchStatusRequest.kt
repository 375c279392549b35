/*
 * Request body that sends a mobile number and an account type under the JSON keys shown.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName

data class FetchStatusRequest(

	@SerializedName("mobileNo")
	val mobileNo: String? = null,

	@SerializedName("accountType")
	val accountType: String? = null
)
