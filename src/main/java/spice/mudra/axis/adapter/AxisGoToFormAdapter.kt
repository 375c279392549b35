/*
 * Renders a fixed list of DataViewForm entries in a RecyclerView, one ItemAxisGoToFormBinding row
 * per entry, showing the entry's name. onCreateViewHolder inflates the row against the parent
 * without attaching it. onBindViewHolder then looks the entry up by position and passes it to the
 * holder's bind.
 */
package spice.mudra.axis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ItemAxisGoToFormBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.settingtds_more.model.DataViewForm

class AxisGoToFormAdapter(
    var context: Context?,
    private var list: ArrayList<DataViewForm>,
    var callback: AddaPollCallBack
) : RecyclerView.Adapter<AxisGoToFormAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemAxisGoToFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(module: DataViewForm?) {
            // If the entry or its name is null, the row's text is left as it was.
            module?.let { mIIN ->
                mIIN.name?.let { mName ->
                    binding.textPersonalDetails?.text = mName
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = list[position]
        holder.bind(module)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemAxisGoToFormBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)

    }
}
