/*
 * Request body that sends an OTP with a token reference and application id. By default Gson leaves
 * out null fields when writing.
 */
package spice.mudra.axis.model.validatePrint

import com.google.gson.annotations.SerializedName

data class ValidatePrintRequest(
    @SerializedName("tokenReference")
    val tokenReference: String? = null,
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("aplRefId")
    val aplRefId: String? = null
)
