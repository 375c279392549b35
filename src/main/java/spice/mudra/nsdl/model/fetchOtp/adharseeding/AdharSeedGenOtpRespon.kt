/*
 * Response with OTP details, a code and a message; each field is nullable and starts as null.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

import java.io.Serializable

data class AdharSeedGenOtpRespon(
    var otpDetails: OtpDetails?=null,
    var respCode: String?=null,
    var responseMessage: String?=null
): Serializable
