/*
 * Holds the fields of a seeding request as mutable, nullable strings that all default to null.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

data class AdharSeedingSignOnDocReq(
        var appRefId: String? = null,
        var responsexml: String? = null,
        var seedingSrNumber: String? = null,
        var accountNumber: String? = null
)
