/*
 * A RecyclerView adapter that lists DataItem tabs by name and lets the user select one at a time.
 * Tapping a row that is not selected clears isSelected on every item, marks the tapped item,
 * reports it through SubServiceInterface and then rebinds the whole list. Binding reads isSelected
 * to color the title and to restyle the row's GradientDrawable background. A selected row gets a
 * filled background with a 1-pixel transparent stroke, and an unselected row gets a transparent
 * fill with a 3-pixel border. The selection state is stored in the items of moduleList, so the
 * caller's list objects are changed, and exceptions during binding or clicks are logged to
 * Crashlytics.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemDiscoverEarningBinding
import spice.mudra.custom_bar_chart.DataItem

class EarningDiscoverServiceAdapter(
    var context: Context,
    private var moduleList: ArrayList<DataItem>?,
    val subServiceInterface: SubServiceInterface
) : RecyclerView.Adapter<EarningDiscoverServiceAdapter.MyViewHolder>() {


    override fun getItemCount(): Int {
        // A null list gives zero rows, so binding is only asked for positions inside the list.
        return moduleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = moduleList?.get(position)
        holder.bind(module)

        try {
            // A null entry skips all styling, so a recycled view keeps the colors of the row it
            // showed before.
            if (moduleList?.get(position) != null) {
                val dataItem = moduleList?.get(position) as DataItem
                if (dataItem.isSelected) {
                    holder.binding.textTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_background_light
                        )
                    )
                    // mutate() gives this view its own drawable state, so recoloring it does not
                    // change other views that share the same background. If the background is not
                    // a GradientDrawable, the cast throws and the exception is logged below.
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
                    holder.binding.textTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.light_grey_intro_grey
                        )
                    )
                    val bgShape: GradientDrawable =
                        holder.binding.constraintRoot.background.mutate() as GradientDrawable
                    bgShape.setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                    bgShape.setStroke(
                        3, ContextCompat.getColor(
                            context,
                            R.color.earning_border_tab
                        )
                    )

                    bgShape.invalidateSelf()

                }
            }
        } catch (ex: Exception) {
            // Any failure here leaves the row with its text bound but its styling possibly unset.
            Crashlytics.logException(ex)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding =
            ItemDiscoverEarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }


    inner class MyViewHolder(val binding: ItemDiscoverEarningBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {

            // The listener is attached once per holder, and adapterPosition is read at click time,
            // so it refers to whichever row the holder currently shows.
            binding.constraintRoot.setOnClickListener {
                try {
                    // Tapping the tab that is already selected does nothing, so the callback does
                    // not fire again for the same item.
                    if (!moduleList!![adapterPosition].isSelected) {
                        // Every flag is cleared before the tapped one is set, so exactly one item
                        // is selected after a click.
                        for (i in moduleList!!.indices) {
                            moduleList!![i].isSelected = false
                        }
                        moduleList!![adapterPosition].isSelected = true
                        try {
                            if (subServiceInterface != null) {
                                // The callback has its own try block, so an exception thrown by
                                // the listener is logged and the list is still redrawn below.
                                subServiceInterface.onSubServiceListener(
                                    moduleList!![adapterPosition],
                                    adapterPosition
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            Crashlytics.logException(ex)
                        }
                        // The whole list is rebound because the row that was selected before can
                        // be at any position.
                        notifyDataSetChanged()
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)

                }
            }
        }

        fun bind(module: DataItem?) {
            // If module or its name is null, toString() produces the text "null".
            binding.textTitle?.text = module?.name.toString()

        }


    }

    /**
     * The host implements this interface to receive the newly selected item and its position.
     */
    interface SubServiceInterface {
        fun onSubServiceListener(subServiceData: DataItem, position: Int)
    }

}
