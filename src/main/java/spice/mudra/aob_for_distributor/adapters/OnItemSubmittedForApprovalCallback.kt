/*
 * Lets the submitted-request list ask for more, given its current size and last item.
 */
package spice.mudra.aob_for_distributor.adapters

import spice.mudra.aob_for_distributor.models.ModelSubmittedRequestList

interface OnItemSubmittedForApprovalCallback {
    fun onLoadMore(pos: Int, node:ModelSubmittedRequestList.PayLoad?)
}
