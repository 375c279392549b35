/*
 * Carries a nullable mobile number for an Aadhaar seeding OTP request.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

data class AdharSeedingGenerateOtpReq (var mobileNo:String?=null)
