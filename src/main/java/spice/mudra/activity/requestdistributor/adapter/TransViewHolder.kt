/*
 * Draws one filter chip from a FilterProductModel into a recycled list row. A selected chip shows
 * its name and chosen value with blue text, a grey background and a close icon at the end. An
 * unselected chip shows only its name, with black text, a bordered background and a dropdown icon.
 * Both branches reset colour, background, text and icon because the row may still carry another
 * item's look.
 */
package spice.mudra.activity.requestdistributor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FilerWalletItemBinding
import java.text.SimpleDateFormat
import spice.mudra.wallethistorynew.responses.FilterProductModel

class TransViewHolder(val binding: FilerWalletItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: FilterProductModel,
    ) {
        val context = itemView.context
        if (item.selected) {
            try {
                // Non-date values go through toTitleCase, so a value holding "|" shows only its
                // last part.
                if (!item.filterInputType.equals("date", true)) {
                    binding.text?.text =
                        item.filterName + ": " + toTitleCase(item.selectedFilterName)
                } else {
                    try {
                        val simpleFmt = SimpleDateFormat("dd-MM-yyyy")
                        val newFmt = SimpleDateFormat("dd MMM")
                        // Expects selectedFilterName as two dd-MM-yyyy dates joined by "|" and
                        // renders them as "dd MMM - dd MMM", with month names from the default
                        // locale. A missing part or a bad date falls to the catch, which shows the
                        // raw value.
                        val dateSplit = item.selectedFilterName.split("|")
                        val pastDate = simpleFmt.parse(dateSplit[0])
                        val newDate = simpleFmt.parse(dateSplit[1])
                        var selectedFilterName = newFmt.format(pastDate) + " - " + newFmt.format(
                            newDate
                        )

                        binding.text?.text = item.filterName + ": " + selectedFilterName
                    } catch (e: Exception) {
                        binding.text?.text = item.filterName + ": " + item.selectedFilterName
                        Crashlytics.logException(e)
                    }
                }
                try {
                    binding.text?.setTextColor(
                        context.resources.getColor(
                            R.color.color_primary_blue
                        )
                    )
                    binding.text?.setBackgroundResource(R.drawable.cico_grey_bg)
                    binding.text?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.close_filter_cico, 0
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

        } else {
            binding.text?.setTextColor(context.resources.getColor(R.color.black))
            binding.text?.setBackgroundResource(R.drawable.filer_grey_border)
            binding.text?.text = item.filterName
            binding.text?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.dropdown_filter, 0
            )

        }

        // This runs after either branch and replaces all compound drawables, so this chip shows a
        // start icon and loses its close or dropdown icon even when selected.
        if (item.filterName.equals("Download Statement", true)) {
            binding.text?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.dropdown_statement, 0,
                0, 0
            )
        }


    }
}
