/*
 * Shows a list of proof-of-address document choices, with one MyViewHolder per PoaMapping. Each
 * known document name gets a fixed icon, and only the Aadhaar entry shows the recommended label.
 * Tapping a row saves its both-sides flag to default preferences and then passes the document's
 * details to SelectPOAList.uploadDocs.
 */
package spice.mudra.rekyc2_0.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.aob4.AOBStaticAPi.PoaMapping
import spice.mudra.rekyc2_0.fragments.SelectPOAList
import spice.mudra.utils.defPref

class POAListAdapter(
    val context: Context,
    val items: ArrayList<PoaMapping?>,
    val frag: SelectPOAList
) : RecyclerView.Adapter<MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.newpoalist, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        holder.poaName.text = item?.docName
        holder.desc.text = item?.docDescription

        // Names must match exactly, including case. Any other name, or a null one, takes the else
        // branch: it gets the Aadhaar icon but no recommended label, so "aadhaar card" in lower
        // case shows that icon without the label.
        when (item?.docName) {
            "Voter ID" -> {
                holder.desc.text = item.docDescription
                holder.icon.setImageResource(R.drawable.voter_id)
                holder.recomendedTV.visibility = View.GONE

            }
            "Aadhaar Card" -> {
                holder.desc.text = item.docDescription
                holder.icon.setImageResource(R.drawable.aadhaar_aob)
                holder.recomendedTV.visibility = View.VISIBLE
            }
            "Driving Licence" -> {
                holder.desc.text = item.docDescription
                holder.icon.setImageResource(R.drawable.dl)
                holder.recomendedTV.visibility = View.GONE

            }
            "NREGA Card" -> {
                holder.desc.text = item.docDescription
                holder.icon.setImageResource(R.drawable.nrega)
                holder.recomendedTV.visibility = View.GONE

            }
            "Passport"->{
                holder.desc.text = item.docDescription
                holder.icon.setImageResource(R.drawable.passport)
                holder.recomendedTV.visibility = View.GONE

            }
            else -> {
                // Every branch sets the label's visibility because holders are reused and would
                // otherwise keep a previous row's state.
                holder.recomendedTV.visibility = View.GONE
                holder.icon.setImageResource(R.drawable.aadhaar_aob)
            }
        }


        // The listener captures this row's item, so each bind gives a recycled holder a fresh
        // listener for its new item.
        holder.mainLL.setOnClickListener {
            try {
                // The flag is written before uploadDocs runs. If defPref() returns null, the write
                // is skipped but uploadDocs is still called. A null item passes nulls throughout.
                defPref()?.edit()
                    ?.putString("IsBothSidesRequired", item?.isBothSidesRequired)
                    ?.apply()
                frag.uploadDocs(item?.docNameToSend,item?.isDocExpiryRequired,item?.isBothSidesRequired,item?.docNumberPattern)
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
