/*
 * Callback that reports which sender ledger entry was tapped, by its position.
 */
package spice.mudra.dmt2_0.interfaces

interface OnSenderLedgerCallback {

    fun onSenderLedgerItemClick(pos:Int)
}
