/*
 * Holds a transfer amount as a string that is set once at construction.
 */
package spice.mudra.movetodistributor.Models

class TransferBalanceModel(amount: String) {
    val amount: String

    init {
        this.amount = amount
    }
}
