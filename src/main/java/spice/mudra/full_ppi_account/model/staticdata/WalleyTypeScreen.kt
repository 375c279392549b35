/*
 * Wraps a nullable list of WalletType entries that defaults to null rather than an empty list.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class WalleyTypeScreen(
    var walletTypes: List<WalletType>? = null
)
