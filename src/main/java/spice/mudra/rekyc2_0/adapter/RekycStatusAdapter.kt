/*
 * Shows a list of re-KYC status steps, one row per FinalStatus entry, and sends row taps back to
 * the hosting screen. Each row's flag sets its look. "A" and "R" set an icon and a connector
 * colour, and make the action button call logoutUser or goBackandSubmit. "U" shows the review area
 * and a refresh control that calls refreshStatus. These calls reach the host by casting the
 * adapter's context to RekycStatusDetailsActivity. Remarks and button text are applied after the
 * flag, so they can hide the refresh control that the flag just showed.
 */
package spice.mudra.rekyc2_0.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.R
import `in`.calnoria.databinding.RekycStatusViewBinding
import spice.mudra.rekyc2_0.RekycStatusDetailsActivity
import spice.mudra.rekyc2_0.model.StatusModel

class RekycStatusAdapter(
    var context: Context?,
    private var list:List<StatusModel.Payload.FinalStatus>?) :
    RecyclerView.Adapter<RekycStatusAdapter.MyViewHolder>() {
    /**
     * A null list counts as zero rows, so no row is bound until a list is supplied.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: MyViewHolder, position: Int){
        holder.bind(list?.get(position))
    }
    inner class MyViewHolder(val binding: RekycStatusViewBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(module: StatusModel.Payload.FinalStatus?){
            binding.title.text = module?.key
            binding.title.visibility = View.VISIBLE

            // A null or empty dateTime hides the subtitle, but the "U" branch below turns it back
            // on anyway.
            if(module?.dateTime!=null && module.dateTime!=""){
                binding.subtitle.text = module.dateTime
                binding.subtitle.visibility = View.VISIBLE
            }else{
                binding.subtitle.visibility = View.GONE
            }

            // The review views are reset on every bind because holders are recycled. Only the "U"
            // branch or non-empty remarks make them visible again.
            binding.review.visibility = View.GONE
            binding.reviewLayout.visibility = View.GONE

            if (module?.flag != null && module.flag.equals("A", ignoreCase = true)){
                binding.imageStatus.setImageResource(R.drawable.progress)
                context?.let {
                    val color = ContextCompat.getColor(it, R.color.magicash_success)
                    binding.succesview.setBackgroundColor(color)
                }
                binding.constraintButton.setOnClickListener {
                    (context as RekycStatusDetailsActivity).logoutUser()
                }
                binding.refreshLL.visibility = View.GONE

            }else if (module?.flag != null && module.flag.equals("R", ignoreCase = true)){
                binding.imageStatus.setImageResource(R.drawable.failed_big)
                context?.let {
                    val color = ContextCompat.getColor(it, R.color.red)
                    binding.succesview.setBackgroundColor(color)
                }
                binding.constraintButton.setOnClickListener {
                    (context as RekycStatusDetailsActivity).goBackandSubmit()
                }
                binding.refreshLL.visibility = View.GONE
            }else if(module?.flag.equals("U", ignoreCase = true)){
                    binding.review.visibility = View.VISIBLE
                    binding.reviewLayout.visibility = View.VISIBLE
                    binding.subtitle.visibility =View.VISIBLE
                    binding.imageStatus.setImageResource(R.drawable.circular_border)
                    context?.let {
                        val color = ContextCompat.getColor(it, R.color.grey)
                        binding.succesview.setBackgroundColor(color)
                    }

                    binding.refreshLL.visibility = View.VISIBLE
                    binding.refreshLL.setOnClickListener {
                        (context as RekycStatusDetailsActivity).refreshStatus()
                    }
            }

            // The connector view links a row to the next one, so the last row hides it. With three
            // rows, position 2 hides it and positions 0 and 1 show it.
            if(absoluteAdapterPosition==list!!.size-1){
                binding.succesview.visibility = View.GONE
            }else{
                binding.succesview.visibility = View.VISIBLE
            }

            // Remarks take over from the "U" state: they keep the review box open, add the tooltip
            // and hide the refresh control.
            if (module?.remarks!=null && module.remarks!=""){
                binding.reviewRemarks.text = module.remarks
                binding.reviewLayout.visibility = View.VISIBLE
                binding.toolTipLayout.visibility = View.VISIBLE
                binding.refreshLL.visibility = View.GONE
            }else{
                binding.toolTipLayout.visibility = View.GONE
            }

            // Non-empty button text also hides the refresh control, so a row never shows both the
            // action button and the refresh control.
            if (module?.buttonText.isNullOrEmpty()){
                binding.constraintButton.visibility = View.GONE
            }else{
                binding.textButtom.text = module?.buttonText
                binding.constraintButton.visibility = View.VISIBLE
                binding.refreshLL.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(RekycStatusViewBinding.inflate(inflater, parent, false))
    }
}
