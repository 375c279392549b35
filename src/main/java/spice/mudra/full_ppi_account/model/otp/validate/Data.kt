/*
 * Holds one account number; the field is nullable and defaults to null.
 */
package spice.mudra.full_ppi_account.model.otp.validate

data class Data constructor (
        var accountNumber: String? = null
)
