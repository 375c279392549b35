/*
 * Shows product plans in a RecyclerView, one row per ModelProductPlan.ProductPlans item.
 * ListAdapter keeps the submitted list and uses PPDiffUtil to work out which rows changed.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes that row's item to
 * MyHolder, which writes it into the binding.
 */
package spice.mudra.activity.feedbackinventa

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.databinding.RowItemInventaProductPlansBinding

class AdapterProductPlansForFeedback :
    ListAdapter<ModelProductPlan.ProductPlans, AdapterProductPlansForFeedback.MyHolder>(PPDiffUtil()) {
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // getItem reads from the list most recently submitted to the adapter.
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = RowItemInventaProductPlansBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyHolder(binding)
    }


    inner class MyHolder(val binding:ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ModelProductPlan.ProductPlans?)
        {
            // 41 is the generated data binding variable id that receives the plan item
            binding.setVariable(41,item)
            // Applies the new item now rather than on the next frame, so a recycled row does not
            // briefly show its previous plan.
            binding.executePendingBindings()
        }

    }
}
