/*
 * Pairs a title with description text; both are nullable and null by default.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class ProfilingDetails (
    var desc: String? = null,
    var title: String? = null
)
