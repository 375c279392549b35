/*
 * Holds two nullable String fields, consent and otpTitle, both defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class ValidateOTPScreen(
    var consent: String? = null,
    var otpTitle: String? = null
)
