package spice.mudra.wallethistorynew.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import spice.mudra.upipos.fragment.NewHistoryFragmentQr

/**
 * The transaction history of one service (wallet, DMT ledger, fund requests ...), a tab of the
 * history screens. It is the history list of NewHistoryFragmentQr: filters, paging, downloads,
 * receipts and queries on a row. "serviceName" picks the service, "position" the tab.
 */
class NewHistoryFragment : NewHistoryFragmentQr() {

    /** The first tab, or the tab shown, loads its service as soon as its view is made. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (position == 0 || isMenuVisible) callingApiWhenVisibleFragment()
    }

    /**
     * NewHistoryFragmentQr, once shown, loads at once, the wallet if its view is not made yet;
     * this tab loads its own service, once, when it is first shown after its view is made.
     */
    override fun setMenuVisibility(isvisible: Boolean) {
        val loaded = isExecutePaid
        isExecutePaid = true
        super.setMenuVisibility(isvisible)
        isExecutePaid = loaded
        if (isvisible && !isLoaded && view != null) callingApiWhenVisibleFragment()
    }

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
