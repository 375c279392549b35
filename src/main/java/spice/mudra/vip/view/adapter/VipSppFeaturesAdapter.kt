/*
 * Shows a flat list of feature descriptions, one text row per feature. updateData swaps in a new
 * list and redraws every row. Each row hides its heading view and shows only the label.
 */
package spice.mudra.vip.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.VipSppFeatureItemViewBinding
import spice.mudra.vip.model.VipPlanFeatures

class VipSppFeaturesAdapter() :
    RecyclerView.Adapter<VipSppFeaturesAdapter.PaymentModeViewHolder>() {
    private var vipPlanFeatures = arrayListOf<VipPlanFeatures>()

    /**
     * Keeps the caller's list reference rather than a copy and rebinds every row.
     */
    fun updateData(vipFeatures: ArrayList<VipPlanFeatures>) {
        this.vipPlanFeatures = vipFeatures
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val binding = VipSppFeatureItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Without a getItemViewType override, viewType is 0, so pos is 0 for every holder.
        return PaymentModeViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        val data = vipPlanFeatures[position]
        // A null description shows as an empty label.
        holder.bindTo(data.description ?: "")

    }

    override fun getItemCount(): Int {
        return vipPlanFeatures.size
    }

    class PaymentModeViewHolder(val binding: VipSppFeatureItemViewBinding, val pos: Int) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: String) {
            // The layout also holds a heading; this list never shows it.
            binding.txtHeading.visibility = View.GONE
            binding.txtFeatureLabel.visibility = View.VISIBLE
            binding.txtFeatureLabel.text = item

        }
    }
}
