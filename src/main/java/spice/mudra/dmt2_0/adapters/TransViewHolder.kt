/*
 * Binds one chip in the wallet-history filter bar and styles it by whether its filter is selected.
 * A selected chip shows the filter name, its chosen value and a close icon, and date ranges are
 * reformatted first. An unselected chip shows only the name with a dropdown icon.
 */
package spice.mudra.dmt2_0.adapters

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FilerWalletItemBinding

import java.text.SimpleDateFormat

import spice.mudra.wallethistorynew.responses.FilterModel

class TransViewHolder(val binding: FilerWalletItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: FilterModel) {
        // itemView is used only to reach resources for the text colours.
        val context = itemView
        if (item.selected) {
            try {
                if (!item.filterInputType.equals("Date", true)) {
                    binding.text.text =
                        item.filterName + ": " + toTitleCase(item.selectedFilterName)
                } else {
                    try {
                        // Date filters hold their range as two dd-MM-yyyy values joined by "|".
                        // Each value is reprinted as day plus short month name, giving a label of
                        // the form "name: start - end".
                        val dateOfBirthDate = SimpleDateFormat("dd-MM-yyyy").parse(item.selectedFilterName.split("|")[0])
                        val currentDateDate = SimpleDateFormat("dd-MM-yyyy").parse(item.selectedFilterName.split("|")[1])
                        val formatter = SimpleDateFormat("dd MMM")
                        val startDate = formatter.format(dateOfBirthDate)
                        val endDate = formatter.format(currentDateDate)
                        binding.text.text =
                            item.filterName + ": " + startDate + " - " + endDate
                    } catch (e: Exception) {
                        // A value that fails to parse, or that has no "|", falls back to the raw
                        // stored text.
                        binding.text.text = item.filterName + ": " + item.selectedFilterName
                        Crashlytics.logException(e)
                    }

                }

                binding.text.setTextColor(context.resources.getColor(R.color.color_primary_blue))
                binding.text.setBackgroundResource(R.drawable.cico_grey_bg)
                binding.text.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.close_filter_cico,
                    0
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else {
            binding.text.setTextColor(context.resources.getColor(R.color.black))
            binding.text.setBackgroundResource(R.drawable.filer_grey_border)
            binding.text.text = item.filterName
            binding.text.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.dropdown_filter,
                0
            )
        }
        // This runs after both branches, so the statement chip always ends with its icon on the
        // left and none on the right, whatever its selection state.
        if (item.filterName.equals("Download Statement", true)) {
            binding.text.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.dropdown_statement,
                0,
                0,
                0
            )
        }
    }


}
