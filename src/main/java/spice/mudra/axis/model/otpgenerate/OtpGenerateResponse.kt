/*
 * Holds aplRefNo, tokenReference and isSuccess; isSuccess is a nullable string, not a Boolean.
 */
package spice.mudra.axis.model.otpgenerate

import com.google.gson.annotations.SerializedName

data class OtpGenerateResponse(
    @SerializedName("aplRefNo") val aplRefNo: String?=null,
    @SerializedName("tokenReference") val tokenReference: String?=null,
    @SerializedName("isSuccess") val isSuccess: String?=null
)
