/*
 * Holds a wibmoRes value as a String, the same shape as the OTP Payload.
 */
package spice.mudra.full_ppi_account.model.profiling

data class Payload constructor(
        var wibmoRes: String? = null
)
