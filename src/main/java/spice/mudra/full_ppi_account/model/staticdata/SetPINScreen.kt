/*
 * Holds a title and a nullable list of Steps texts, both null by default.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class SetPINScreen(
    var Steps: List<String>? = null,
    var title: String? = null
)
