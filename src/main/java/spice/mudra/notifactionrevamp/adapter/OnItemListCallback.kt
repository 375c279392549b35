/*
 * Receives row taps and the end-of-list signal; pos is the current item count.
 */
package spice.mudra.notifactionrevamp.adapter

import spice.mudra.notifactionrevamp.model.UpdateNotification

interface OnItemListCallback {
    fun onItemClick(node: UpdateNotification.Interactions?)
    fun onLoadMore(pos: Int, node: UpdateNotification.Interactions?)
}
