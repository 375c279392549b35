/*
 * Shows a plan comparison table with a header row at position 0, then one row per
 * PlanComparisonData, each row holding its own horizontal list. updateData supplies both lists and
 * setCallback supplies the special-plan click handler, and binding reads those fields as they
 * stand at that moment.
 */
package spice.mudra.prefferedplan.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.PlansFeaturedContentBinding
import `in`.calnoria.databinding.PlansFeaturedHeaderBinding
import spice.mudra.prefferedplan.model.Header
import spice.mudra.prefferedplan.model.PlanComparisonData

class PlansFeaturedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        const val THE_HEADER_VIEW = 0
        const val THE_CONTENT_VIEW = 1
    }

    private var dataList = ArrayList<PlanComparisonData>()

    private var headerList = ArrayList<Header>()

    /**
     * Receives the row's id, or an empty string when the id is null, and does nothing until
     * setCallback is called.
     */
    private var specialPlanId: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == THE_HEADER_VIEW){
            var view = PlansFeaturedHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,
                    false)
            HeaderViewHolder(view)
        }else{
            var view1 = PlansFeaturedContentBinding.inflate(LayoutInflater.from(parent.context),parent,
                    false)
            ItemViewHolder(view1)
        }
    }

    /**
     * One extra slot holds the header, so an empty dataList still yields one row that shows only
     * the header.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        if(position == 0){
            val viewHolder: HeaderViewHolder = holder as HeaderViewHolder
            viewHolder.bind()
        }else{
            val viewHolder: ItemViewHolder = holder as ItemViewHolder
            // Shifts by one because the header takes position 0, so position 3 binds dataList[2].
            viewHolder.bind(dataList[position-1])
        }
    }

    inner class HeaderViewHolder(val binding: PlansFeaturedHeaderBinding): RecyclerView.ViewHolder(binding.root){
      fun bind(){
            // A fresh nested adapter is built on every bind and fed the headerList current at that
            // moment.
            val adapter = PlansFeaturedHeaderAdapter()
            binding.recylerviewHeader.layoutManager = LinearLayoutManager(itemView.context, LinearLayout.HORIZONTAL,false)
            binding.recylerviewHeader.adapter = adapter
          adapter.submitList(headerList)
        }
    }

    inner class ItemViewHolder(val binding: PlansFeaturedContentBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: PlanComparisonData){

            // First part of the name is the remark, the rest are the per-plan values
            val list = item.name?.split("|") ?: kotlin.collections.emptyList()
            // For a name like "Cashback|10|20" the remark is "Cashback", and a null name leaves it
            // empty.
            binding.remarks.text = list.getOrNull(0) ?: ""
            // Only the exact value "Y" shows the special-plan label, and anything else, null
            // included, hides it.
            if(item.specialPlan == "Y"){
                binding.txtSpecialPlan.visibility = View.VISIBLE
            }else{
                binding.txtSpecialPlan.visibility = View.GONE
            }
            binding.txtSpecialPlan.setOnClickListener { specialPlanId(item.id ?: "") }

            val adapter = PlansFeaturedDataAdapter()
            binding.recylerviewContent.layoutManager = LinearLayoutManager(itemView.context, LinearLayout.HORIZONTAL,false)
            binding.recylerviewContent.adapter = adapter
            if(!list.isNullOrEmpty())
                // The remark is dropped, so the nested list receives ["10","20"] in the example
                // above, and with a null name nothing is submitted.
                adapter.submitList(list.drop(1))
        }
    }

    fun updateData(header: ArrayList<Header>,data: ArrayList<PlanComparisonData>){
        headerList = header
        dataList = data
        // Redraws every row because both lists are replaced wholesale.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if(position==0){ THE_HEADER_VIEW }else{ THE_CONTENT_VIEW }
    }

    fun setCallback(specialPlanId : (String) -> Unit) {
        this.specialPlanId = specialPlanId
    }
}
