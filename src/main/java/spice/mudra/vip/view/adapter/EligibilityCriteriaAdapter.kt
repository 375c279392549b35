/*
 * Lists EligibilityCriteria rows through a ListAdapter, which diffs submitted lists by equality
 * and binds each row to its own layout. Binding also splits the item's pipe-separated prize and
 * image strings into CriteriaData pairs and shows them in a nested list inside the row.
 */
package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipEligibilityCriteriaItemsBinding
import spice.mudra.vip.model.CriteriaData
import spice.mudra.vip.model.EligibilityCriteria

class EligibilityCriteriaAdapter : ListAdapter<EligibilityCriteria, EligibilityCriteriaAdapter.PaymentModeViewHolder>(EligibilityCriteriaAdapter.SampleItemDiffCallback()) {

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PaymentModeViewHolder {
        val itemBinding = VipEligibilityCriteriaItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentModeViewHolder(itemBinding)
    }

    class PaymentModeViewHolder(val binding: VipEligibilityCriteriaItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: EligibilityCriteria) {
            binding.setEligibilityCriteria(item)
            try {
                // With a null prize the nested list is left as it was. Splitting a non-null string
                // always yields at least one part, so prizeList is never empty.
                if(item.prize != null) {
                    var imageList = mutableListOf<String>()
                    val prizeList = item.prize!!.split("|")
                    if(item.images != null) imageList = item.images!!.split("|").toMutableList()

                    val list = arrayListOf<CriteriaData>()
                    // A null images string leaves imageList empty, so no pairs are built and the
                    // nested list is submitted empty.
                    if (prizeList.isNotEmpty() && imageList.isNotEmpty()) {
                        // Matching counts pair parts by index: prize "A|B" with images "x|y" gives
                        // (A,x) and (B,y). With images "x" the counts differ, so both prizes get a
                        // blank image.
                        if (prizeList.size == imageList.size) {
                            for (i in prizeList.indices) {
                                list.add(CriteriaData(prizeList[i], imageList[i]))
                            }

                        } else {
                            for (i in prizeList.indices) {
                                list.add(CriteriaData(prizeList[i], ""))
                            }

                        }
                    }

                    val adapter = EligibilityPrizeAdapter()
                    binding.llPrize.layoutManager = LinearLayoutManager(binding.llPrize.context)
                    binding.llPrize.adapter = adapter
                    adapter.submitList(list)
                }

            } catch (e: Exception) {
                // Any failure while building the nested list is printed, and the row keeps the
                // bindings already set.
                e.printStackTrace()
            }
        }

    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<EligibilityCriteria>() {

        override fun areContentsTheSame(oldItem: EligibilityCriteria, newItem: EligibilityCriteria): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is full equality, so an item whose fields change is diffed as a removal plus an
         * insertion rather than as an update.
         */
        override fun areItemsTheSame(oldItem: EligibilityCriteria, newItem: EligibilityCriteria): Boolean {
            return oldItem == newItem
        }
    }
}
