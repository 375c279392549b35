package spice.mudra.activity.requestdistributor.adapter

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.activity.requestdistributor.model.SettlementDataModel

/**
 * A settlement row is the same row when its transaction id matches; its contents are unchanged
 * when every field matches.
 */
class DiffCallback : DiffUtil.ItemCallback<SettlementDataModel>() {

    override fun areItemsTheSame(oldItem: SettlementDataModel, newItem: SettlementDataModel): Boolean {
        return oldItem.tid == newItem.tid
    }

    override fun areContentsTheSame(oldItem: SettlementDataModel, newItem: SettlementDataModel): Boolean {
        return oldItem == newItem
    }
}
