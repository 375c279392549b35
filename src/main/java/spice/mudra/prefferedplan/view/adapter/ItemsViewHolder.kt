/*
 * Fills one row of a plan comparison list from a data-bound PlanDetails and wires the row's
 * special-plan tap to a callback supplied by the caller. Only the row at adapter position 0 shows
 * the header, and its amount and duration fields are filled from the banner list. Each banner goes
 * to the platinum, gold, silver or bronze fields by its plan name. A banner whose name matches
 * none of these goes to a slot chosen by its index in the list.
 */
package spice.mudra.prefferedplan.view.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R
import `in`.calnoria.databinding.PlansFeaturedItemContentBinding

import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.PlanDetails
import spice.mudra.prefferedplan.model.PlanPayment

class ItemsViewHolder(private val binding: PlansFeaturedItemContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        tablePayload: PlanDetails,
        specialPlanId: (String) -> Unit,
        position: Int,
        planBannerDetailsList: ArrayList<PlanBannerDetails>
    ) {
        binding.tablePayLoad = tablePayload

        /*work for visibility of product head and details*/
        if (position == 0) {
            binding.constraintHeader.isVisible = true
            // Banners are handled in list order, so if two of them map to the same tier, the later
            // one's amount and duration are the ones left showing.
            for (i in planBannerDetailsList.indices) {
                setPlanDetailsTitlesWithName(i, planBannerDetailsList[i])
            }
        } else {
            // The header must be hidden explicitly on other rows because holders are recycled. A
            // holder first bound at position 0 would otherwise keep showing the header at another
            // position.
            binding.constraintHeader.isVisible = false
        }
        binding.txtSpecialPlan.setOnClickListener {
            // A null id makes the tap do nothing instead of calling the callback.
            tablePayload.id?.let {
                specialPlanId(it)
            }
        }

    }

    /**
     * Names are tested in a fixed order, all ignoring case. PLATINUM and GOLD match anywhere in
     * the name, but SILVER and BRONZE match only as a prefix. For example, "Gold Silver" goes to
     * the gold fields. "Premium Silver" matches neither prefix, so it falls to the index-based
     * slot. A null name is treated as empty and always falls through.
     */
    private fun setPlanDetailsTitlesWithName(pos: Int, planBannerDetails: PlanBannerDetails) {
        val planName = planBannerDetails.planName ?: ""
        val planPaymentDetail = planBannerDetails.planPaymentDetail
        if (planName.contains("PLATINUM", ignoreCase = true)) {
            // The amount text is the rupee string resource followed directly by planAmount, with
            // no separator.
            binding.txtPlatinumAmount.text = binding.txtPlatinumAmount.context.getString(R.string.rupayy) + planPaymentDetail.planAmount
            binding.txtPlatinumDuration.text = planPaymentDetail.planDuration
        } else if (planName.contains("GOLD", ignoreCase = true)) {
            binding.txtGoldAmount.text = binding.txtGoldAmount.context.getString(R.string.rupayy) + planPaymentDetail.planAmount
            binding.txtGoldDuration.text = planPaymentDetail.planDuration
        } else if (planName.startsWith("SILVER", true)) {
            binding.txtSilverAmount.text = binding.txtSilverAmount.context.getString(R.string.rupayy) + planPaymentDetail.planAmount
            binding.txtSilverDuration.text = planPaymentDetail.planDuration
        } else if (planName.startsWith("BRONZE", true)) {
            binding.txtBronzeAmount.text = binding.txtBronzeAmount.context.getString(R.string.rupayy) + planPaymentDetail.planAmount
            binding.txtBronzeDuration.text = planPaymentDetail.planDuration
        } else {
            setPlanDetailsTitlesWithPos(pos, planPaymentDetail)
        }
    }

    /**
     * Indices 0 to 3 map to platinum, gold, silver and bronze. Any higher index reuses the
     * platinum fields, so an unnamed banner at index 4 overwrites whatever the platinum fields
     * already show.
     */
    private fun setPlanDetailsTitlesWithPos(pos: Int, planPayment: PlanPayment) {
        when (pos) {
            0 -> {
                binding.txtPlatinumAmount.text = binding.txtPlatinumAmount.context.getString(R.string.rupayy) + planPayment.planAmount
                binding.txtPlatinumDuration.text = planPayment.planDuration
            }
            1 -> {
                binding.txtGoldAmount.text = binding.txtGoldAmount.context.getString(R.string.rupayy) + planPayment.planAmount
                binding.txtGoldDuration.text = planPayment.planDuration
            }
            2 -> {
                binding.txtSilverAmount.text = binding.txtSilverAmount.context.getString(R.string.rupayy) + planPayment.planAmount
                binding.txtSilverDuration.text = planPayment.planDuration
            }
            3 -> {
                binding.txtBronzeAmount.text = binding.txtBronzeAmount.context.getString(R.string.rupayy) + planPayment.planAmount
                binding.txtBronzeDuration.text = planPayment.planDuration
            }
            else -> {
                binding.txtPlatinumAmount.text = binding.txtPlatinumAmount.context.getString(R.string.rupayy) + planPayment.planAmount
                binding.txtPlatinumDuration.text = planPayment.planDuration
            }
        }
    }
}
