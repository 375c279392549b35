/*
 * Shows a checkbox row for each Channel, with its name, a price or free label, and a reach line
 * built from one customer count shared by all rows. Rows whose visibility flag is false are
 * dimmed, show the coming label instead of a price, and ignore taps. Tapping an enabled row flips
 * that channel's isSelected flag in the list itself, reports the position and new state through
 * CallBackSelectView, then redraws every row. Binding reads isSelected back into the checkbox.
 * Calling totalCustomer replaces the count and redraws all rows, so every reach line follows it.
 */
package spice.mudra.addtools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemCheckboxAddtoolsBinding

import spice.mudra.addtools.CallBackSelectView
import spice.mudra.addtools.model.api_model.broadcast_config.Channel

class AdapterAddServiceSelected(
    var mContext: Context?,
    private var mList: ArrayList<Channel>?,
    private val mCallback: CallBackSelectView,
    private var totalCustomer: String?
) : RecyclerView.Adapter<AdapterAddServiceSelected.MyViewHolder>() {

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Replaces the count that every row's reach line reads, then rebinds the whole list because
     * each row shows the same value.
     */
    fun totalCustomer(totalCustomer: String?) {
        try {
            this.totalCustomer = totalCustomer
            notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Text and styling come from bind, and the checkbox state is then set from isSelected in a
     * separate step, so the checkbox is still set if bind throws.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList?.get(position))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val modelStory = mList?.get(position)

        modelStory?.let { it ->
            try {
                holder.binding.checkBox?.let { view ->
                    view.isChecked = it.isSelected }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding =
            ItemCheckboxAddtoolsBinding.inflate(layoutInflater, parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ItemCheckboxAddtoolsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.constraintMain?.let { view ->
                view.setOnClickListener {
                    try {
                        val mStoryModel = mList?.get(adapterPosition)

                        mStoryModel?.let {
                            // Channels with visibility false are drawn dimmed, and a tap on them
                            // changes nothing and sends no callback.
                            if(mStoryModel.visibility) {
                                it.isSelected = !it.isSelected

                                try {
                                    mCallback.onStoryClickListener(adapterPosition, it.isSelected)
                                } catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }

                                // Redraws all rows so that onBindViewHolder copies the flipped
                                // isSelected into the checkbox.
                                notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        fun bind(item: Channel?) {
            try {
                binding.textTitle?.let {
                    it.text = item?.name
                }

                // For an enabled channel the price is shown with "0" replaced by the free_tools
                // string: price "0" shows that label while "49" shows 49, and a null price does
                // not equal "0" so it is set as it is.
                if(item?.visibility == true){
                    try {
                        if(item?.price.equals("0")){
                            binding.textPrice?.let {
                                it.text = mContext?.getString(R.string.free_tools)
                            }
                        }else{
                            binding.textPrice?.let {
                                it.text = item?.price
                            }
                        }
                    }catch (e: Exception) {
                        // If the string lookup throws, the raw price is shown instead.
                        binding.textPrice?.let {
                            it.text = item?.price
                        }
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Full opacity, a shown price and a hidden coming label undo any dimmed state
                    // that a recycled holder carries over from a disabled row.
                    binding.textComing?.let {
                        it.visibility = View.GONE
                    }
                    binding.textPrice?.let {
                        it.visibility = View.VISIBLE
                    }
                    binding.checkBox?.let {
                        it.alpha = 1.0f
                    }
                    binding.textTitle?.let {
                        it.alpha = 1.0f
                    }
                    binding.textDesc?.let {
                        it.alpha = 1.0f
                    }
                    binding.viewBottom?.let {
                        it.alpha = 1.0f
                    }
                }else{
                    // For a disabled channel the coming label replaces the price and the checkbox,
                    // title, description and bottom view are drawn at 0.4 alpha.
                    binding.textComing?.let {
                        it.visibility = View.VISIBLE
                    }
                    binding.textPrice?.let {
                        it.visibility = View.GONE
                    }
                    binding.checkBox?.let {
                        it.alpha = 0.4f
                    }
                    binding.textTitle?.let {
                        it.alpha = 0.4f
                    }
                    binding.textDesc?.let {
                        it.alpha = 0.4f
                    }
                    binding.viewBottom?.let {
                        it.alpha = 0.4f
                    }
                }
                // A non-null, non-empty count shows the reach line and hides viewTop, so "250"
                // gives "Reach: 250 Customers"; a null or empty count hides the reach line and
                // shows viewTop instead.
                if (totalCustomer != null && !totalCustomer.equals("")) {
                    totalCustomer?.let {
                        if (it.isNotEmpty()) {
                            binding.textDesc?.let {
                                it.visibility = View.VISIBLE
                            }
                            binding.viewTop?.let {
                                it.visibility = View.GONE
                            }
                            binding.textDesc?.let { textView ->
                                textView.text = "Reach: $it Customers"
                            }
                        }
                    }
                }else{
                    binding.textDesc?.let {
                        it.visibility = View.GONE
                    }
                    binding.viewTop?.let {
                        it.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
