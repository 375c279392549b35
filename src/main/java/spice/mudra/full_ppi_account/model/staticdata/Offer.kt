/*
 * Mutable data holder for three nullable strings (action, redirection URL and title), each
 * defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class Offer(
    var action: String? = null,
    var redirectionURL: String? = null,
    var title: String? = null,
)
