/*
 * Feeds ProductPlans items into a RecyclerView through ListAdapter, with PPDiffUtil deciding which
 * rows changed when a new list is submitted. Each row is a FragmentDeviceSelectItemBinding held by
 * MyHolder, which receives the item for its position.
 */
package spice.mudra.ekycsdk.ui.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.FragmentDeviceSelectItemBinding
import spice.mudra.ekycsdk.model.ProductPlans

internal class ProductListAdapter: ListAdapter<ProductPlans, ProductListAdapter.MyHolder>(PPDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = FragmentDeviceSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class MyHolder(val binding: FragmentDeviceSelectItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindData(plan: ProductPlans?) {

        }

    }

}
