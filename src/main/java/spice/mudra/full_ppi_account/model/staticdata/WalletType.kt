/*
 * Holds six nullable String fields that default to null, so amount-named values are stored as text
 * rather than numbers.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class WalletType(
    var amntBreakUp: String? = null,
    var cardFeeValue: String? = null,
    var firstLoadValue: String? = null,
    var title: String? = null,
    var totalAmnt: String? = null,
    var totalAmntValue: String? = null
)
