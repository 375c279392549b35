/*
 * Shows a list of TransactionList entries as table rows, four cells per row, through the generated
 * ItemMiniStatmentBinding. Each holder's bind fills in the date, the signed amount with the
 * currency string, the type and the category. It then gives position 0 the header background and
 * every later position the cell background. Errors while binding are logged to Crashlytics, and
 * the row keeps whatever had been set before the failure.
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ItemMiniStatmentBinding

import spice.mudra.aeps.models.TransactionList

class MiniStatmentAdapter(var context: Context?, private var moduleList: List<TransactionList>) :
    RecyclerView.Adapter<MiniStatmentAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return moduleList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position is passed so bind can give the first row its header style.
        holder.bind(moduleList[position],position)
    }

    /**
     * Inflation goes through the generic ViewDataBinding and is then cast, which works only while
     * item_mini_statment is a data binding layout that generates ItemMiniStatmentBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_mini_statment, parent, false)
        return MyViewHolder(binding as ItemMiniStatmentBinding)
    }

    inner class MyViewHolder(val itembinding: ItemMiniStatmentBinding) :
        RecyclerView.ViewHolder(itembinding.getRoot()) {

        /**
         * Each field except the type is only written when it is non-null. A recycled holder
         * therefore keeps the previous row's text for any such field that is null here.
         */
        fun bind(value: TransactionList?, position: Int) {
            try {
                value?.date?.let {
                    itembinding.button.text = it
                }

                value?.amount?.let {
                    // Only "Debit" (any case) is shown with a minus sign; every other type gets a
                    // plus, including a null transType.
                    if (value.transType?.equals("Debit", ignoreCase = true) == true)
                    // With type "debit" and amount "250", the cell reads "- ", then the Rs string,
                    // then "250", with no space before the amount unless the string ends in one.
                    itembinding.button4.text = "- " + (context?.resources?.getString(R.string.Rs)) + it else
                        itembinding.button4.text = "+ " + (context?.resources?.getString(R.string.Rs)) + it
                }

                // A null type clears the field, so a recycled holder does not show the last type.
                itembinding.button2.text = value?.transType ?: ""
                value?.category?.let {
                    itembinding.button3.text = it
                }

                // The first element gets the header style whatever it holds. Both branches set all
                // four cells, so a recycled holder never keeps the other style.
                if (position == 0) {
                    // With a null context, no background is set at all.
                    context?.let {
                        itembinding.button.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_header_bg))
                        itembinding.button2.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_header_bg))
                        itembinding.button3.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_header_bg))
                        itembinding.button4.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_header_bg))

                    }

                } else {
                    context?.let {
                        itembinding.button.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_cell_bg))
                        itembinding.button2.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_cell_bg))
                        itembinding.button3.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_cell_bg))
                        itembinding.button4.setBackgroundDrawable(it.resources.getDrawable(R.drawable.table_content_cell_bg))
                    }

                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }
}
