/*
 * A read-only RecyclerView adapter that shows one DataItemInactive per row with its name, offer
 * text and icon. No click handling is attached, and the list is never modified.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ItemInactiveProductBinding
import spice.mudra.custom_bar_chart.DataItemInactive

class EarningInactiveProductAdapter(
    var context: Context,
    private var moduleList: ArrayList<DataItemInactive>?,
) : RecyclerView.Adapter<EarningInactiveProductAdapter.MyViewHolder>() {


    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return moduleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val module = moduleList?.get(position)
        holder.bind(module)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding =
            ItemInactiveProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }


    inner class MyViewHolder(val binding: ItemInactiveProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(module: DataItemInactive?) {
            // A null module or a null field is shown as the text "null", because toString() is
            // called on the nullable value.
            binding.textTitle?.text = module?.name.toString()
            binding.textOffer?.text = module?.offer.toString()

            // id is used as a drawable resource id; when id is null the icon is cleared, so a
            // recycled row does not keep its previous icon.
            binding.imageIcon.setBackgroundResource(module?.id ?: 0)
        }


    }



}
