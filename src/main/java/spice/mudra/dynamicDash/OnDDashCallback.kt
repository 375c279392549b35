/*
 * Callback contract that reports a tile click, with its service data and flags, or an update by
 * campaign id.
 */
package spice.mudra.dynamicDash

import spice.mudra.dynamicDash.dynamodels.DynamicCategories

interface OnDDashCallback {
    fun onTileClick(tileDataNode: DynamicCategories.DynamicServices?, compaignName : String, isBeaconTool : Boolean, catId: String, isTooltipClick : Boolean)
    fun onUpdateTile(campaignId: Int?)
}
