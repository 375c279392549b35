package spice.mudra.dynamicDash.adapters

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.dynamicDash.dynamodels.DynamicCategories.DynamicServices

/**
 * Tiles are the same tile when they name the same service; their contents are the same when every
 * field matches (DynamicServices is a data class).
 */
class AdapterDDashTileDiffCallback : DiffUtil.ItemCallback<DynamicServices>() {
    override fun areItemsTheSame(oldItem: DynamicServices, newItem: DynamicServices): Boolean =
        oldItem.serviceName == newItem.serviceName

    override fun areContentsTheSame(oldItem: DynamicServices, newItem: DynamicServices): Boolean =
        oldItem == newItem
}
