/*
 * Draws one filter chip from a FilterModel. A selected chip reads "filterName: value" in blue on a
 * grey background with a close icon on the right; an unselected chip shows only the name with a
 * dropdown icon. Date filters hold two "dd-MM-yyyy" dates joined by "|", which are shown as "dd
 * MMM - dd MMM". The "Download Statement" entry always ends up with the statement icon on the left
 * instead.
 */
package spice.mudra.wallethistorynew.adapter

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FilerWalletItemBinding

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import spice.mudra.wallethistorynew.responses.FilterModel

class TransViewHolder(val binding: FilerWalletItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FilterModel) {
        with(binding) {

            if (item.selected) {

                try {
                    // Values that are not dates go through toTitleCase, so "SUCCESS" is shown as
                    // "Success" and "a|b" is shown as "B".
                    if (!item.filterInputType.equals("date", ignoreCase = true)) {
                        text.text = item.filterName + ": " + toTitleCase(item.selectedFilterName)
                    } else {
                        try {
                            val sdf: DateFormat =
                                SimpleDateFormat("dd-MM-yyyy")
                            val sdf1: DateFormat = SimpleDateFormat("dd MMM")
                            // Both halves must parse. A value with no "|" throws IndexOutOfBounds,
                            // and a bad date throws ParseException; either one drops to the catch,
                            // which shows the raw value. Month names follow the default locale.
                            val dateArr = item.selectedFilterName.split("|")
                            val date1: Date = sdf.parse(dateArr[0])
                            val date2: Date = sdf.parse(dateArr[1])
                            val newDate: String =
                                sdf1.format(date1) + " - " + sdf1.format(
                                    date2
                                )
                            text.text = item.filterName + ": " + newDate
                        } catch (pex: Exception) {
                            text.text = item.filterName + ": " + item.selectedFilterName
                            Crashlytics.logException(pex)
                        }
                    }

                    // This styling is inside the outer try, so if it fails the label has already
                    // been set but the colors stay as they were.
                    text.setTextColor(itemView.resources.getColor(R.color.color_primary_blue))
                    text.setBackgroundResource(R.drawable.cico_grey_bg)
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_filter_cico, 0)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                text.setTextColor(itemView.resources.getColor(R.color.black))
                text.setBackgroundResource(R.drawable.filer_grey_border)
                text.text = item.filterName
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_filter, 0)
            }

            // This check runs after both branches and replaces the right-hand icon with a
            // left-only statement icon, whether or not the chip is selected.
            if (item.filterName.equals("Download Statement", true)) {
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dropdown_statement, 0, 0, 0)
            }
        }
    }
}
