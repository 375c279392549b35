/*
 * Shows the SpecialPlanPayload list passed to the constructor, one SpecialPlansViewHolder row per
 * entry, in list order.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.SpecialPlansItemBinding
import spice.mudra.prefferedplan.model.SpecialPlanPayload

class SpecialPlansAdapter(val specialPlanList: ArrayList<SpecialPlanPayload>) : RecyclerView.Adapter<SpecialPlansViewHolder>() {

    private lateinit var bindng: SpecialPlansItemBinding

    // connects the viewholder to its xml view file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialPlansViewHolder {
        bindng = SpecialPlansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialPlansViewHolder(bindng)
    }

    /**
     * Reads the constructor list on each call, so the row count tracks that same list object.
     */
    override fun getItemCount() = specialPlanList.size


    override fun onBindViewHolder(holder: SpecialPlansViewHolder, position: Int) {
        // Each holder receives only its own payload, and the index equals the position.
        holder.bind(specialPlanList.get(position))

    }
}
