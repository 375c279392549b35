/*
 * Callback for settlement history items: onItemClick must be implemented, while onLoadMore
 * defaults to doing nothing.
 */
package spice.mudra.activity.fundrequests.callback

import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory

interface OnSettlementHistoryCallback {
        fun onItemClick(mData: ModelDistSettlementHistory.SettlementListing?, position: Int)

        fun onLoadMore(position: Int) {
        }
}
