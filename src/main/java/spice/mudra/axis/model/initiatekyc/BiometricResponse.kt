/*
 * Maps a biometric validation reply from JSON through Gson.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

/**
 * The success flags arrive as strings, not booleans, so callers compare text.
 */
data class BiometricResponse(

	@field:SerializedName("isValidationSuccess")
	val isValidationSuccess: String? = null,

	@field:SerializedName("aplRefId")
	val aplRefId: String? = null,

	@field:SerializedName("isSuccess")
	val isSuccess: String? = null
)
