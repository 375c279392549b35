/*
 * Carries a seeding status reply whose three text fields are required and read-only.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

data class AdharSeedingStatusResponse(
    val respCode: String, val responseMessage: String,
    val status: String
)
