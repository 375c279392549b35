/*
 * Pairs a Data object with its own result code and result description.
 */
package spice.mudra.full_ppi_account.model.otp.validate

data class WibmoRes constructor(
    var data: Data? = null,
    var resCode: String? = null,
    var resDesc: String? = null
)
