/*
 * Holds a single WalletRevampServices value, with equality and copying supplied by the data class.
 */
package spice.mudra.wallethistorynew.responses

data class AddMoneyScreen (val walletRevampStatic: WalletRevampServices)
