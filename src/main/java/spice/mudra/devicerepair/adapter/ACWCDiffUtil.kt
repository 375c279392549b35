package spice.mudra.devicerepair.adapter

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.devicerepair.model.ModelComponentWiseCharges

/**
 * Component-wise charge rows are the same row when they name the same component; contents compare
 * by data class equality.
 */
class ACWCDiffUtil : DiffUtil.ItemCallback<ModelComponentWiseCharges.ComponentAndChargesModel>() {
    override fun areItemsTheSame(
        oldItem: ModelComponentWiseCharges.ComponentAndChargesModel,
        newItem: ModelComponentWiseCharges.ComponentAndChargesModel
    ): Boolean {
        return oldItem.componentName.equals(newItem.componentName, true)
    }

    override fun areContentsTheSame(
        oldItem: ModelComponentWiseCharges.ComponentAndChargesModel,
        newItem: ModelComponentWiseCharges.ComponentAndChargesModel
    ): Boolean {
        return oldItem == newItem
    }
}
