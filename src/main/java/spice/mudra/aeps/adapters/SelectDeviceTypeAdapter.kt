/*
 * Shows device types as single-choice radio rows whose selection is kept in each DeviceItem's
 * isSelected flag. A radio click clears every flag, sets the clicked one and redraws the whole
 * list. onBindViewHolder then shows the input section, focuses the text field and raises the
 * keyboard only for the selected row.
 */
package spice.mudra.aeps.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.ItemSelectDeviceTypeBinding
import spice.mudra.aeps.models.DeviceItem

class SelectDeviceTypeAdapter(
    var context: Context?,
    private var list: ArrayList<DeviceItem>
) : RecyclerView.Adapter<SelectDeviceTypeAdapter.MyViewHolder>() {



    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])

        val myBean = list[position]
        // This runs on every rebind of the selected row, so each notifyDataSetChanged focuses its
        // field and calls toggleSoftInput again.
        if (myBean.isSelected) {
            holder.binding.radioButton.isChecked = true
            holder.binding.constraintID.visibility=View.VISIBLE
            holder.binding.editTextDevice.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } else {
            holder.binding.radioButton.isChecked = false
            holder.binding.constraintID.visibility=View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ItemSelectDeviceTypeBinding =
            ItemSelectDeviceTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ItemSelectDeviceTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {

            binding.radioButton.setOnClickListener {
                // Clicking a row that is already selected does nothing. Otherwise the flags are
                // changed on the caller's own DeviceItem objects, so the choice is visible to
                // anything else that holds the list.
                if (!list[adapterPosition].isSelected) {
                    for (i in 0 until list.size) {
                        list[i].isSelected = false
                    }
                    list[adapterPosition].isSelected = true
                    notifyDataSetChanged()
                }
            }
        }

        fun bind(module: DeviceItem?) {
            binding.textDeviceName?.let {
                // A null module or name shows the text "null", because toString is called on the
                // nullable result.
                binding.textDeviceName.text = module?.name.toString()
            }
        }
    }
}
