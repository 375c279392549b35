/*
 * Lets a pending-verification list report a tapped item and ask for more rows.
 */
package spice.mudra.aob_for_distributor.adapters

import spice.mudra.aob_for_distributor.models.ModelPendingVerificationsList

interface OnItemPendingVerificationCallback {
    fun onItemClick(node:ModelPendingVerificationsList.PayLoad?)
    fun onLoadMore(pos: Int, node:ModelPendingVerificationsList.PayLoad?)
}
