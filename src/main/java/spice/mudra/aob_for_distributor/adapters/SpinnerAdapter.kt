package spice.mudra.aob_for_distributor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import `in`.calnoria.R
import spice.mudra.aob_for_distributor.models.ThresholdModel

/**
 * The threshold choices of the pending verifications list: each row shows a choice's value; the
 * screen reads the chosen key by position.
 */
class SpinnerAdapter(private val context: Context?, private val list: ArrayList<ThresholdModel.PayLoad>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): ThresholdModel.PayLoad = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.aob_spinner, parent, false)
        view.findViewById<TextView>(R.id.textView).text = list[position].value ?: ""
        return view
    }
}
