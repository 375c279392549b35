/*
 * Lists IINListForAadharSeedingItem entries in a RecyclerView and shows each item's key as the
 * bank name in an ItemBankNameBinding row. A tap on a row is sent to the AddaPollCallBack as the
 * adapter position only, so the caller looks the item up in its own data. updateList replaces the
 * backing list and redraws every row.
 */
package spice.mudra.axis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ItemBankNameBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.axis.model.response.IINListForAadharSeedingItem

class AxisBankAdapter(
    var context: Context?,
    private var list: ArrayList<IINListForAadharSeedingItem>,
    var callback: AddaPollCallBack
) : RecyclerView.Adapter<AxisBankAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemBankNameBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, and adapterPosition is read at click time, so
            // it gives the row's current position even after the holder is recycled.
            binding.constraintMain?.setOnClickListener {
                if (callback != null) callback?.onAddaPollItemClickListener(adapterPosition)
            }
        }

        fun bind(module: IINListForAadharSeedingItem?) {
            module?.let { mIIN ->
                mIIN.key?.let { mName ->
                    binding.textBank?.text = mName
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(listData: List<IINListForAadharSeedingItem>) {
        // A new ArrayList is filled, so later changes to the caller's list do not reach the
        // adapter.
        list = ArrayList()
        list.addAll(listData)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = list[position]
        holder.bind(module)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemBankNameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)

    }
}
