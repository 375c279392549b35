/*
 * Same nullable desc and title shape as AadhaarDetails, both defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class AccountFunding(
    var desc: String? = null,
    var title: String? = null
)
