/*
 * Shows status filters in a RecyclerView whose selection state lives only in each StatusFilter's
 * isSelected flag, which updateFilter writes and bind reads. Tapping a row calls updateFilter,
 * which toggles that row, clears every other row, reports the result through mCallback and then
 * redraws the whole list. After a tap, at most one filter is selected. setData swaps in a new list
 * and redraws it.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemFilterStatusBinding

class OnGoodMorningDashBoardFilterAdapter (
    var items: ArrayList<StatusFilter>? = null, var context: Context
) : RecyclerView.Adapter<OnGoodMorningDashBoardFilterAdapter.ViewHolderfilter>() {

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size?: 0
    }
    var mCallback: OnFilterCallback? = null

    fun setData(items: ArrayList<StatusFilter>){
        this.items = items
        notifyDataSetChanged()
    }

    fun updateFilter(position: Int) {
        items?.forEachIndexed { idx, _ ->
            if (idx == position) {
                items?.get(position)?.let {
                    it.isSelected = !(items?.get(position)?.isSelected)!!
                }
            } else {
                items?.get(idx)?.isSelected = false
            }
        }

        // Example: tapping the already selected row clears every row, so filter falls back to
        // "ALL".
        val filter = items?.firstOrNull { it.isSelected }?.status?:"ALL"
        mCallback?.let {
            // isAdd is true when this tap selected the row and false when it deselected it.
            val isAdd = items?.get(position)?.isSelected?:false
            it.onItemClick(isAdd, filter)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderfilter, position: Int) {
        try{
        holder.bind(items?.get(position))
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderfilter {
       val binding = DataBindingUtil.inflate<ItemFilterStatusBinding>(
               LayoutInflater.from(parent.context),
                R.layout.item_filter_status,
                parent,
                false
        )
        return ViewHolderfilter(binding!!)
    }

    inner class ViewHolderfilter(val binding: ItemFilterStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads layoutPosition at tap time, so
            // recycled holders report the row they currently show.
            binding.llRoot.setOnClickListener { updateFilter(layoutPosition) }
        }

        fun bind(mData: StatusFilter?) {
            binding.txtItem.text = mData?.status
            val isSelected = mData?.isSelected?:false
            if (isSelected) {
                binding.llRoot.setBackgroundResource(R.drawable.rectgrey)
                binding.ivIcon.visibility = View.VISIBLE
                binding.txtItem.setTextColor(Color.parseColor("#293897"))
            } else {
                // Resource id 0 removes the background.
                binding.llRoot.setBackgroundResource(0)
                binding.ivIcon.visibility = View.GONE
                binding.txtItem.setTextColor(Color.parseColor("#757575"))
            }
            binding.executePendingBindings()
        }

    }


}
