/*
 * Request with OTP length, OTP value and verunqid as nullable strings, all null until set.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

data class AdharSeedValidateOtpReq(
    var otplength: String?=null,
    var otpval: String?=null,
    var verunqid: String?=null
)
