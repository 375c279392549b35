/*
 * Shows biller parameter groups as a single-choice list of radio rows. bind builds each row's text
 * by joining the group's params as "A, B and C", or uses groupName when there are none. Selection
 * is stored in each item's isSelected. A row click clears it across mList, reports the position to
 * SmallStoryBack, marks the clicked item and redraws every row. onBindViewHolder then sets each
 * radio button from that flag.
 */
package spice.mudra.bbps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.databinding.ItemBillParamBinding
import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.bbps.bbpsnew.BillerParamGroupsItem

class RadioBillParamAdapter(
    var mContext: Context?,
    private var mList: ArrayList<BillerParamGroupsItem>,
    private var mCallback: SmallStoryBack
): RecyclerView.Adapter<RadioBillParamAdapter.MyViewHolder>() {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList[position])
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // This runs outside the try, so the checked state is still applied after a failed bind.
        val item = mList[position]
        // A null isSelected is shown as unchecked.
        holder.billParamBinding.radioButton.isChecked = item.isSelected ?: false
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioBillParamAdapter.MyViewHolder {
        val binding = ItemBillParamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val billParamBinding: ItemBillParamBinding) : RecyclerView.ViewHolder(
        billParamBinding.root)
    {
        init {
            try {
                billParamBinding.constraintMain?.setOnClickListener {
                    // This skips clicks on a holder that no longer has an adapter position, such
                    // as one being removed.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = mList[adapterPosition]
                    for(item in mList){
                        item.isSelected = false
                    }
                    // When the callback runs, every item in mList has isSelected false; the
                    // clicked one is set only afterwards.
                    mCallback.onStoryClickListener(adapterPosition)
                    item.isSelected = true
                    // A full refresh is needed so the previously selected row, which may be
                    // anywhere in the list, loses its check.
                    notifyDataSetChanged()
                }
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun bind(item: BillerParamGroupsItem?) {
            try {
                var sb: StringBuilder = StringBuilder()
                if (item?.params != null && item.params!!.size > 0) {
                    // Items get ", " between them, " and " before the last, and nothing after it:
                    // ["A","B","C"] gives "A, B and C", ["A","B"] gives "A and B", and ["A"] gives
                    // "A".
                    for (i in 0 until item.params!!.size) {
                        sb.append(item.params!![i])
                        if (item.params!!.size > 1) {
                            if (i != item.params!!.size - 1) {
                                if (i == (item.params!!.size - 2)) {
                                    sb.append(" and ")
                                } else {
                                    sb.append(", ")
                                }
                            }
                        }
                    }
                } else {
                    // Without params, fall back to the group's name
                    sb.append(item?.groupName)
                }

                billParamBinding.radioText.text = sb.toString()
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
