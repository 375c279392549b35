/*
 * Holds two nullable title strings that stay null until assigned.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class LinkRupayCardScreen(

    var enterURNTitle: String? = null,
    var scanTitle: String? = null

)
