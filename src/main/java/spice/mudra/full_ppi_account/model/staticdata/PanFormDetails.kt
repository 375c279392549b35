/*
 * Mutable data holder for a nullable title and description, both defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class PanFormDetails(
    var desc: String? = null,
    var title: String? = null,
)
