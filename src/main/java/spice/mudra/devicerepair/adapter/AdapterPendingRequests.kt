/*
 * Lists pending repair requests through data binding; ListAdapter diffs submitted lists with
 * BeneDiffUtil, and a tap on a row's relItemClick view passes that row's current item to clb.
 */
package spice.mudra.devicerepair.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.RowItemPendingRequestsBinding
import spice.mudra.devicerepair.model.ModelPendingRequests

/**
 * clb may be null; taps are then ignored.
 */
class AdapterPendingRequests(val clb: OnItemRequestClick?) : ListAdapter<ModelPendingRequests.HistoryDetails, AdapterPendingRequests.MyHolder>(
    BeneDiffUtil()
) {

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(RowItemPendingRequestsBinding.inflate(LayoutInflater.from(parent.context) , parent, false))
    }

    /**
     * The binding is typed as ViewDataBinding, but onCreateViewHolder only passes
     * RowItemPendingRequestsBinding, so the cast in init holds.
     */
    inner class MyHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder and reads the position at tap time, so it reports
         * whichever item the holder currently shows.
         */
        init {
            (binding as RowItemPendingRequestsBinding).relItemClick.setOnClickListener {
                val pos = adapterPosition
                // adapterPosition is NO_POSITION while the holder is being removed or awaiting
                // layout; the check keeps getItem from receiving -1.
                if (pos != RecyclerView.NO_POSITION) clb?.onItemRequestClick(getItem(pos))
            }
        }

        fun bindData(item: ModelPendingRequests.HistoryDetails?) {
            // 41 is the generated data binding id of the row's model variable
            binding.setVariable(41, item)
            // Applies the binding immediately so recycled rows show the new request at once.
            binding.executePendingBindings()
        }

    }

    interface OnItemRequestClick {
        fun onItemRequestClick(modelData:ModelPendingRequests.HistoryDetails?)
    }

}
