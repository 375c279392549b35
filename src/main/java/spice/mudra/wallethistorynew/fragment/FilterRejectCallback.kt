/*
 * Passes a raise-query dialog click to the fragment's view model with the fragment's transaction
 * id, taking remarks and reason id from the varargs, or empty strings.
 */
package spice.mudra.wallethistorynew.fragment

import spice.mudra.activity.fundrequests.callback.OnRaiseQueryDialogClickCallback

class FilterRejectCallback(private val fragment: NewHistoryFragment) : OnRaiseQueryDialogClickCallback {

    override fun onDialogClick(mAction: String, vararg data: String) {
        val remarks = data.getOrNull(0) ?: ""
        val reasonId = data.getOrNull(1) ?: ""
        fragment.walletHistoryViewModel.raiseQuery(mAction, fragment.mTransactionId, reasonId, remarks)
    }
}
