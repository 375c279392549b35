/*
 * Wraps a wibmoRes value kept as a String, not as a WibmoRes object.
 */
package spice.mudra.full_ppi_account.model.otp.validate

data class Payload constructor (
        var wibmoRes: String? = null
)
