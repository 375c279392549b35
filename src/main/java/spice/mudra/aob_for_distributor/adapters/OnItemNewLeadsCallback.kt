/*
 * Lets a new-leads list report a tapped request and ask for more rows.
 */
package spice.mudra.aob_for_distributor.adapters

import spice.mudra.aob_for_distributor.models.ModelNewLeadsRequestList

interface OnItemNewLeadsCallback {
    fun onItemClick(node:ModelNewLeadsRequestList.PayLoad?)
    fun onLoadMore(pos: Int, node:ModelNewLeadsRequestList.PayLoad?)
}
