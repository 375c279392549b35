/*
 * Shows a fixed list of Reasons as single-choice rows. Tapping a row checks it, unchecks the row
 * chosen before, and passes the reason's id to reasonsId. The choice is kept as two positions,
 * where -1 means nothing has been chosen.
 */
package spice.mudra.miniplans.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.MiniPlanVoiceReasonItemBinding
import java.util.ArrayList
import spice.mudra.miniplans.model.Reasons

class VoiceReasonListAdapter(private val reasons: ArrayList<Reasons>,
                             val reasonsId:(reasonId:String)->Unit) : RecyclerView.Adapter<VoiceReasonListAdapter.VoiceReasonViewHolder>() {
    var lastItemSelectedPos: Int = -1
    var selectedItemPos: Int = -1

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: VoiceReasonViewHolder, position: Int) {
        val reason = reasons.get(position)
        holder.bindTo(reason)

        // The check state is set on every bind because holders are recycled. Without the else
        // branch, a reused row could stay checked.
        if (position == selectedItemPos) {
            holder.binding.txtPlanInfo.isChecked = true
        } else {
            holder.binding.txtPlanInfo.isChecked = false
        }

        holder.binding.constReason.setOnClickListener {
            // Example: row 2 is chosen, then row 5 is tapped. selectedItemPos becomes 5, row 2 is
            // refreshed and unchecks, lastItemSelectedPos becomes 5, and row 5 is refreshed and
            // checks.
            selectedItemPos = holder.bindingAdapterPosition
            if (lastItemSelectedPos == -1) {
                lastItemSelectedPos = selectedItemPos
            } else {
                notifyItemChanged(lastItemSelectedPos)
                lastItemSelectedPos = selectedItemPos
            }
            notifyItemChanged(selectedItemPos)
            // A reason with a null id still shows as chosen but is not reported.
            reasons[position].id?.let { it1 ->
                reasonsId(it1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceReasonViewHolder {
        val binding = MiniPlanVoiceReasonItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoiceReasonViewHolder(binding)
    }

    class VoiceReasonViewHolder(val binding: MiniPlanVoiceReasonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: Reasons) {
            binding.reason = item
        }
    }
}
