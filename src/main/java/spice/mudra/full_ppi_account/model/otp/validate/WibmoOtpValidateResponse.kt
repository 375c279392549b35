/*
 * Response envelope with a payload and code, description and status strings, each nullable and
 * defaulting to null.
 */
package spice.mudra.full_ppi_account.model.otp.validate

data class WibmoOtpValidateResponse constructor(
        var payload: Payload? = null,
        var responseCode: String? = null,
        var responseDesc: String? = null,
        var responseStatus: String? = null
)
