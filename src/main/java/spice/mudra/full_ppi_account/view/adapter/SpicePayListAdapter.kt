/*
 * Shows WalletType plans as a single-choice list. Each row shows a title, a total and a rupee
 * breakdown. The row at selectedPosition gets a purple border and a checked radio button, and
 * every other row gets a grey border and an unchecked button. Tapping a row stores its position
 * and rebinds all rows, which moves the highlight. Exceptions thrown while binding are logged to
 * Crashlytics instead of being thrown.
 */
package spice.mudra.full_ppi_account.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.SpicePayProductItemBinding
import spice.mudra.full_ppi_account.model.staticdata.WalletType

class SpicePayListAdapter : ListAdapter<WalletType, SpicePayListAdapter.SpicePayListViewHolder>(SampleItemDiffCallback()) {

    /**
     * Adapter position of the chosen row. It starts at 0, so the first plan is selected by
     * default. A value outside 0 until itemCount leaves every row unselected.
     */
    var selectedPosition = 0
    /**
     * Defaults to a no-op until setCallback replaces it.
     */
    private var planInfoItem: (WalletType) -> Unit = {}

    fun setCallback(planInfoItem: (WalletType) -> Unit) {
        this.planInfoItem = planInfoItem
    }

    override fun onBindViewHolder(holder: SpicePayListViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bindTo(item)
            // Both branches set the background and the check state, because a recycled holder
            // keeps the look of the row it showed before.
            if (holder.absoluteAdapterPosition == selectedPosition) {
                holder.binding.constraintMain.background =
                    ResourcesCompat.getDrawable(
                        holder.binding.constraintMain.resources, R.drawable.rounded_purple_border_small,
                        null
                    )
                holder.binding.rbPlan.isChecked = true
            } else {
                holder.binding.rbPlan.isChecked = false
                holder.binding.constraintMain.background =
                    ResourcesCompat.getDrawable(
                        holder.binding.constraintMain.resources, R.drawable.rounded_grey_border_small,
                        null
                    )
            }
            holder.binding.constraintMain.setOnClickListener {
                // The position is read when the row is clicked, not when it is bound, so it
                // matches the row's current place. Tapping the third row sets the value to 2.
                selectedPosition = holder.absoluteAdapterPosition
                // A full refresh rebinds every row so the previously chosen row goes back to grey
                // and unchecked.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // A failure here can leave the row partly bound, with only the earlier steps applied.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SpicePayListViewHolder {
        return SpicePayListViewHolder(
            SpicePayProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class SpicePayListViewHolder(val binding: SpicePayProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: WalletType) {
            try {
                binding.rdPpdOnetime.text = item.title
                binding.txtSpTotalAmount.text = item.totalAmnt
                binding.txtSpAmountBreakup.text = item.amntBreakUp
                binding.txtSpTotalAmountValue.text = "₹" + item.totalAmntValue
                // Example: a cardFeeValue of "100" and a firstLoadValue of "150" display as "₹100
                // Card fees + ₹150 First load".
                binding.txtSpAmountBreakupValue.text =
                    "₹" + item.cardFeeValue + " Card fees + ₹" + item.firstLoadValue + " First load"
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    class SampleItemDiffCallback : DiffUtil.ItemCallback<WalletType>() {
        /**
         * Identity and content are both judged by equals, so DiffUtil never reports an in-place
         * change, only a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: WalletType, newItem: WalletType): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: WalletType, newItem: WalletType): Boolean =
            oldItem == newItem
    }
}
