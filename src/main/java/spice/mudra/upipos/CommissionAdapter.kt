/*
 * Shows a list of PlanDetails as rows under one header row. Position 0 is always the header, and
 * each later position p shows list[p - 1]. getItemViewType picks the view type from the position,
 * and onCreateViewHolder uses that type to choose which binding to inflate. Only item rows get
 * data in onBindViewHolder, and any exception during binding is sent to Crashlytics instead of
 * being thrown.
 */
package spice.mudra.upipos

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.databinding.ItemCommissionBinding
import `in`.calnoria.databinding.ItemSlabHeaderBinding
import spice.mudra.upipos.responses.PlanDetails

class CommissionAdapter(var context: Context?, private var list: ArrayList<PlanDetails>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_HEADER) {
            val binding = ItemSlabHeaderBinding.inflate(inflater, parent, false)
            holder = VHHeader(binding)
        } else if (viewType == TYPE_ITEM) {
            val binding = ItemCommissionBinding.inflate(inflater, parent, false)
            holder = MyViewHolder(binding)
        }
        // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so one of the branches above has
        // always assigned holder before this assertion.
        return holder!!
    }

    override fun getItemCount(): Int {
        // The extra slot is the header row. For example, 3 plans give 4 rows, and an empty list
        // still shows the header.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder.getItemViewType() == TYPE_ITEM) {
                val vh = holder as MyViewHolder
                // Subtract one to skip the header: position 1 binds list[0], and position 3 binds
                // list[2].
                vh.bind(list.get(position - 1))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class VHHeader(val binding: ItemSlabHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    }



    inner class MyViewHolder(val binding: ItemCommissionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PlanDetails?) {
            try {
                // If data is null, both texts are set to null, which leaves the row's slab and
                // commission blank.
                binding.tvSlab.text = data?.slab
                binding.tvComm.text = data?.comm
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
