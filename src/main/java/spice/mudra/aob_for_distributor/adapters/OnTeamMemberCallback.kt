/*
 * Declares two callbacks: item clicks carrying varargs strings, and load-more requests carrying a
 * position and payload.
 */
package spice.mudra.aob_for_distributor.adapters

import spice.mudra.aob_for_distributor.models.ModelAOBEmployeeList

interface OnTeamMemberCallback {
    fun onItemClick(vararg data: String?)
    fun onLoadMore(pos: Int, node: ModelAOBEmployeeList.PayLoad?)
}
