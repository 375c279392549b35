/*
 * Lists service plans with a check control per row and tracks which ones the user picked. The
 * adapter holds one selectedPlans list, set by updateSelection or reset by clearSelection, and
 * hands it to each view holder at bind time. Tapping a row's check area adds or removes that plan
 * and sends the whole list to the callback from setCallback. Row 0 shows a header instead of plan
 * details, and active plans show a label instead of the check control.
 */
package spice.mudra.servicepacks.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ServiceFeatureListItemBinding
import spice.mudra.servicepacks.model.SPPlanDetails

class ServiceFeatureAdapter : ListAdapter<SPPlanDetails, ServiceFeatureAdapter.ServiceFeatureViewHolder>(
    SampleItemDiffCallback()
) {
    private var selectedPlanItems: (List<SPPlanDetails>) -> Unit = {}

    var selectedPlans: ArrayList<SPPlanDetails> = arrayListOf()

    fun setCallback(planInfoItem: (List<SPPlanDetails>) -> Unit) {
        selectedPlanItems = planInfoItem
    }

    fun updateSelection(
        activePlansList: ArrayList<SPPlanDetails>) {
        // Keeps the caller's list itself, so later row clicks change the caller's list too, and
        // rows show the new selection only once they are bound again.
        selectedPlans = activePlansList
    }

    fun clearSelection() {
        // Already bound rows keep their check state and the old list in their listeners until they
        // are rebound.
        selectedPlans = ArrayList<SPPlanDetails>()
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<SPPlanDetails>() {
        override fun areItemsTheSame(oldItem: SPPlanDetails, newItem: SPPlanDetails): Boolean {
            // Because isSelected is part of identity, a toggled flag makes DiffUtil treat the row
            // as removed and inserted rather than changed.
            return oldItem.planId == newItem.planId && oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItem: SPPlanDetails, newItem: SPPlanDetails): Boolean {
            return oldItem.planId == newItem.planId && oldItem.isSelected == newItem.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ServiceFeatureViewHolder {
        return ServiceFeatureViewHolder(
            ServiceFeatureListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ServiceFeatureViewHolder, position: Int) {
        return holder.bindTo(
            getItem(position),
            position,
            selectedPlans,
            selectedPlanItems
        )
    }


    class ServiceFeatureViewHolder(val binding: ServiceFeatureListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(
            item: SPPlanDetails,
            position: Int,
            selectedPlans: MutableList<SPPlanDetails>,
            selectedPlanItems: (List<SPPlanDetails>) -> Unit
        ) {
            binding.planDetail = item

            // the first row shows the header instead of plan details
            if (position == 0) {
                binding.constraintHeader.visibility = View.VISIBLE
                binding.constraintDetails.visibility = View.GONE
            } else {
                binding.constraintHeader.visibility = View.GONE
                binding.constraintDetails.visibility = View.VISIBLE
            }

            if (item.isActivePlan == true) {
                binding.txtActive.visibility = View.VISIBLE
                binding.relAddValueCheck.visibility = View.GONE
            } else {
                binding.txtActive.visibility = View.GONE
                binding.relAddValueCheck.visibility = View.VISIBLE
            }


            // Checked state comes from membership in the list, using SPPlanDetails equality, not
            // from isSelected.
            binding.txtAddValueCheck.isChecked = selectedPlans.contains(item)

            binding.relAddValueCheck.setOnClickListener {

                // The current check state picks the direction: an unchecked row becomes checked
                // and its plan is appended, a checked one is cleared and its plan removed, and
                // then the full list is reported.
                if (binding.txtAddValueCheck.isChecked) {
                    binding.txtAddValueCheck.isChecked = false
                    selectedPlans.remove(item)
                } else {
                    binding.txtAddValueCheck.isChecked = true
                    selectedPlans.add(item)
                }


                selectedPlanItems.invoke(
                    selectedPlans
                )
            }

        }
    }
}
