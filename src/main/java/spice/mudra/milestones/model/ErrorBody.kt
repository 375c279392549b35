/*
 * Error code and message, both defaulting to empty strings.
 */
package spice.mudra.milestones.model

import com.google.gson.annotations.SerializedName

data class ErrorBody(

	@field:SerializedName("errorCode")
	var errorCode: String = "",

	@field:SerializedName("errorMsg")
	var errorMsg: String = ""
)
