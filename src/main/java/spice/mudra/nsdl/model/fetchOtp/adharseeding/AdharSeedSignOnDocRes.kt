/*
 * Response with only a nullable code and message, both starting as null.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

data class AdharSeedSignOnDocRes(
    var respCode: String?=null,
    var responseMessage: String?=null
)
