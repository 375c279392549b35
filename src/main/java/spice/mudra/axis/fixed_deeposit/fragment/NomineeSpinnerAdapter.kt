/*
 * Spinner adapter over a list of strings that lets drop-down rows wrap onto several lines and
 * keeps the first row from being picked.
 */
package spice.mudra.axis.fixed_deeposit.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

class NomineeSpinnerAdapter(activity: FragmentActivity, list: ArrayList<String>): ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list)  {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds because simple_spinner_item, used for drop-down rows unless another
        // layout is set, has a TextView as its root.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.isSingleLine = false
        return view
    }

    // The first entry is a hint and cannot be chosen
    override fun isEnabled(position: Int): Boolean {
        return if (position == 0) {
            false
        } else {
            true
        }
    }

}
