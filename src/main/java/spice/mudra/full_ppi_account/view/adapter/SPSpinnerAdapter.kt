/*
 * Supplies string rows to an AdapterView, such as a spinner, from dataSource. Each row inflates
 * custom_spinner_item and writes its string into the txtItem TextView. A row is inflated only when
 * no recycled view is passed in. Its ItemHolder is then kept in the view tag so later calls can
 * reuse the row without another lookup.
 */
package spice.mudra.full_ppi_account.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import `in`.calnoria.R

/**
 * dataSource can be replaced, but this class never calls notifyDataSetChanged, so the widget shows
 * the new list only after something else notifies it.
 */
class SPSpinnerAdapter(val context: Context, var dataSource: List<String>) : BaseAdapter() {

    private val inflater: LayoutInflater = context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The ID is simply the position, so item 2 gets 2L whatever string it holds.
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val holder: ItemHolder

        // Reuse the recycled row and its holder when available
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.custom_spinner_item, parent, false)
            holder = ItemHolder(rowView)
            // The reuse branch below casts this tag back to ItemHolder without a check, so every
            // recycled row must carry one.
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as ItemHolder
        }

        val titleTextView = holder.label
        titleTextView.text = dataSource[position]

        return rowView
    }

    class ItemHolder(row: View?) {
        /**
         * Throws if the row is null or the layout has no txtItem view.
         */
        val label: TextView = row!!.findViewById<TextView>(R.id.txtItem)!!
    }
}
