package spice.mudra.devicerepair.adapter

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.devicerepair.model.ModelPendingRequests

/**
 * Pending repair requests are the same row when their ticket id matches; contents compare by data
 * class equality.
 */
class BeneDiffUtil : DiffUtil.ItemCallback<ModelPendingRequests.HistoryDetails>() {
    override fun areItemsTheSame(
        oldItem: ModelPendingRequests.HistoryDetails,
        newItem: ModelPendingRequests.HistoryDetails
    ): Boolean {
        return oldItem.ticketId.equals(newItem.ticketId, true)
    }

    override fun areContentsTheSame(
        oldItem: ModelPendingRequests.HistoryDetails,
        newItem: ModelPendingRequests.HistoryDetails
    ): Boolean {
        return oldItem == newItem
    }
}
