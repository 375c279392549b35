/*
 * Forwards a query dialog click to the fragment's view model, taking the type and the reason code
 * from the first two extra strings, or empty strings when they are absent.
 */
package spice.mudra.upipos.fragment

import spice.mudra.activity.fundrequests.callback.OnRaiseQueryDialogClickCallback

class FilterRejectCallback(private val fragment: NewHistoryFragmentQr) : OnRaiseQueryDialogClickCallback {

    override fun onDialogClick(mAction: String, vararg data: String) {

        val type = data.getOrNull(0) ?: ""
        val reasonCode = data.getOrNull(1) ?: ""

        fragment.walletHistoryViewModel.raiseQuery(mAction,fragment.mTransactionId,reasonCode,type)
    }
}
