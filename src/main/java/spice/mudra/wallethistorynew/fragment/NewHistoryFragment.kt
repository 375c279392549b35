package spice.mudra.wallethistorynew.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import spice.mudra.upipos.fragment.NewHistoryFragmentQr

/**
 * The transaction history of one service (wallet, DMT ledger, fund requests ...), a tab of the
 * history screens. It is the history list of NewHistoryFragmentQr: filters, paging, downloads,
 * receipts and queries on a row. "serviceName" picks the service, "position" the tab.
 */
class NewHistoryFragment : NewHistoryFragmentQr() {

    companion object {
        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            val bundle = Bundle().apply {
                putString("serviceName", serviceName)
                putInt("position", position)
            }
            return NewHistoryFragment().apply {
                arguments = bundle
            }
        }
    }
}
