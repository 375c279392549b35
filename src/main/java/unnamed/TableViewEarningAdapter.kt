/*
 * A RecyclerView adapter that shows DataTableItem rows as a striped table, each row holding a date
 * and a count. bind sets the text first, and then onBindViewHolder styles the row's
 * GradientDrawable background by position and shows a badge when highestFlag is "Y". The row click
 * listener is empty, so rows do not react to taps.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemTableViewBinding
import spice.mudra.custom_bar_chart.DataTableItem

class TableViewEarningAdapter(
    var context: Context,
    private var moduleList: ArrayList<DataTableItem>?,
) : RecyclerView.Adapter<TableViewEarningAdapter.MyViewHolder>() {


    override fun getItemCount(): Int {
        return moduleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = moduleList?.get(position)
        holder.bind(module)
        // A null entry skips the styling, so a recycled view keeps the previous row's background
        // and badge.
        if (moduleList?.get(position) != null) {
            val dataItem = moduleList?.get(position) as DataTableItem
            // Striping follows the adapter position, not the data. For example, positions 0, 2 and
            // 4 get the filled color, and positions 1 and 3 stay transparent.
            if (position % 2 == 0) {
                // mutate() gives this row its own drawable state, so setting one row's color does
                // not change other rows that share the background.
                val bgShape: GradientDrawable =
                    holder.binding.constraintRoot.background.mutate() as GradientDrawable
                bgShape.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.earning_discover_select_tab
                    )
                )
                bgShape.setStroke(
                    1, ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )

                bgShape.invalidateSelf()

            } else {
                val bgShape: GradientDrawable =
                    holder.binding.constraintRoot.background.mutate() as GradientDrawable
                bgShape.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                bgShape.setStroke(
                    0, ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )

                bgShape.invalidateSelf()
            }

            // The comparison ignores case, so "y" also shows the badge. A null highestFlag
            // compares as not equal, so the badge is hidden.
            if (moduleList?.get(position)?.highestFlag.equals("Y",true)){
                holder.binding.imageBadge?.visibility = View.VISIBLE
            }  else {
                // INVISIBLE keeps the badge's space in the layout, so the row's layout does not
                // shift.
                holder.binding.imageBadge?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding =
            ItemTableViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }


    inner class MyViewHolder(val binding: ItemTableViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {

            binding.constraintRoot.setOnClickListener {

            }
        }

        fun bind(module: DataTableItem?) {
            // A null module or a null field is shown as the text "null".
            binding.textTimePeriodValue?.text = module?.date.toString()
            binding.textTimeTransactionCountValue?.text = module?.count.toString()

        }


    }


}
