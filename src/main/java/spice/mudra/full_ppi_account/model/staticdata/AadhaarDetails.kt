/*
 * Holds a nullable desc and title pair, both defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class  AadhaarDetails(
    var desc: String? = null,
    var title: String? = null
)
