/*
 * Shows a list of plan cards and keeps one of them highlighted. Each card gets its own nested
 * VipSppVipAdapter, built with the card's position, which lists that plan's value for every
 * feature. The highlight is tracked by the shared index viewPos. On each bind, the highlighted
 * card gets the gold background and calls the selection callback. Tapping a card moves viewPos and
 * rebinds the whole list.
 */
package spice.mudra.vip.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.VipSppFeatureValueLayoutBinding
import spice.mudra.vip.model.VipPlanFeatures
import spice.mudra.vip.model.VipPlans

class VipPlanListAdapter :
    RecyclerView.Adapter<VipPlanListAdapter.VipPlanListViewHolder>() {
    private var vipPlanFeatures = arrayListOf<VipPlanFeatures>()
    /**
     * No-op until setCallback replaces it. It receives the plan and its index both on tap and on
     * each bind of the highlighted card.
     */
    private var setSelectPlan: (VipPlans, Int) -> Unit = { _, _ -> }
    /**
     * Index of the highlighted card. It starts at 0, so the first plan is selected until a tap
     * moves it.
     */
    var viewPos: Int = 0
    var vipPlans = arrayListOf<VipPlans>()
    fun setCallback(setSelectPlan: (VipPlans, Int) -> Unit) {
        this.setSelectPlan = setSelectPlan
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(vipFeatures: ArrayList<VipPlanFeatures>, updatedPlans: ArrayList<VipPlans>) {
        // New data puts the highlight back on the first plan.
        viewPos = 0
        vipPlans = updatedPlans
        this.vipPlanFeatures = vipFeatures
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPlanListViewHolder {
        val binding = VipSppFeatureValueLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VipPlanListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipPlanListViewHolder, position: Int) {
        val data = vipPlans[position]
        holder.bindTo(data, vipPlanFeatures, position, viewPos, setSelectPlan)
        // Example: viewPos is 0 and card 2 is tapped. The callback fires, viewPos becomes 2, and
        // the full rebind clears card 0's background and paints card 2 gold.
        holder.binding.llMain.setOnClickListener {
            setSelectPlan(data, position)
            this.viewPos = position
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return vipPlans.size
    }

    class VipPlanListViewHolder(val binding: VipSppFeatureValueLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindTo(
            item: VipPlans,
            vipPlanFeatures: ArrayList<VipPlanFeatures>,
            position: Int,
            viewPos: Int,
            setSelectPlan: (VipPlans, Int) -> Unit
        ) {
            binding.vipPlans = item
            // A new inner adapter is built on every bind. Its position picks this plan's entry out
            // of each comma-separated benefit.
            val adapter = VipSppVipAdapter(position)
            binding.rvPlanVip.layoutManager = LinearLayoutManager(binding.rvPlanVip.context, RecyclerView.VERTICAL, false)
            binding.rvPlanVip.adapter = adapter
            adapter.submitList(vipPlanFeatures)
            // Because the callback runs here too, a tap reports the selection twice: once directly
            // and once during the rebind.
            if (viewPos == position) {
                setSelectPlan(item, position)
                binding.llMain.background = ContextCompat.getDrawable(binding.llMain.context,
                    R.drawable.rounded_corners_gold_features
                )
            } else {
                // Cleared explicitly so a recycled holder does not keep a previous card's gold
                // background.
                binding.llMain.background = null
            }
        }
    }


}
