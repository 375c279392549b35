/*
 * Forwards a raise-query dialog click to the detail screen's view model with its transaction ID,
 * passing absent vararg entries as empty strings.
 */
package spice.mudra.activity

import spice.mudra.activity.fundrequests.callback.OnRaiseQueryDialogClickCallback

class FilterRejectDialogClickCallback(private val detail: NewTransactionHistoryDetail) : OnRaiseQueryDialogClickCallback {

    override fun onDialogClick(mAction: String, vararg data: String) {
        // The first extra value is the screen origin; the second, read on the next line, is passed
        // before it.
        val screenOrigin = data.getOrNull(0) ?: ""
        detail.walletHistoryViewModel.raiseQuery(mAction, detail.transactionID, data.getOrNull(1) ?: "",screenOrigin)
    }
}
