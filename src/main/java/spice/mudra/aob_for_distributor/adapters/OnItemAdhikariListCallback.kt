/*
 * Lets an adhikari list report a tapped item and ask for more rows.
 */
package spice.mudra.aob_for_distributor.adapters

import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikaris

interface OnItemAdhikariListCallback {
    fun onItemClick(node:ModelAOBMyAdhikaris.Adhikari?)
    fun onLoadMore(pos: Int, node:ModelAOBMyAdhikaris.Adhikari?)
}
