/*
 * Callback through which a chosen registered bank entry, possibly null, reaches its listener.
 */
package spice.mudra.wallethistorynew.adapter

import spice.mudra.wallethistorynew.models.ModelRegBankListing

interface OnRegBankCallback {
    fun onRegBank(mNode : ModelRegBankListing.BankDtl?)
}
