/*
 * Shows each fetched plan as a row in a list and reports taps back through the callback by row
 * position. onCreateViewHolder inflates a row binding, the holder wires its click once in init,
 * and bind refills the row on every rebind from the plan at that position.
 */
package spice.mudra.bbps.fetchplan.activity.bbpsvalidation

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R
import `in`.calnoria.databinding.CustomTariffplansListBinding

import spice.mudra.LockDown.AddaPollCallBack

class FetchPlanBbpsValidationAdapter(
    var context: Context?,
    private val list: ArrayList<spice.mudra.bbps.fetchplan.validate.PlanResponse>,
    var callback: AddaPollCallBack
) : RecyclerView.Adapter<FetchPlanBbpsValidationAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val addaPollModel = list[position]
        holder.bind(addaPollModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = CustomTariffplansListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: CustomTariffplansListBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {

            // The position is read when the tap happens, not captured at bind time, so it matches
            // the row's current place in the list.
            binding.linearMain?.setOnClickListener {
                callback.onAddaPollItemClickListener(adapterPosition)
            }


        }
        fun bind(
            module: spice.mudra.bbps.fetchplan.validate.PlanResponse?
        ) {
            // Joins every param as bold name, colon, value and a trailing space; name "Data" with
            // value "2GB" gives "<b>Data</b>:2GB ".
            val stringBuilderParams = StringBuilder()

            if (module?.planResponseParams != null) {
                for (planItem in module.planResponseParams) {

                    stringBuilderParams.append("<b>" + planItem?.name + "</b>" + ":" + planItem?.value)
                    stringBuilderParams.append(" ")

                }
            }
            binding.tvPlandetails?.setText(Html.fromHtml(stringBuilderParams.toString()))

            val currency = context?.resources?.getString(R.string.Rs)
            // Amount text is the R.string.Rs resource, a space, then amountInRupees exactly as
            // received.
            binding.tvAmount?.setText(currency + " " + module?.amountInRupees)
            // Validity and talktime views from the shared row layout are always hidden for these
            // plans.
            binding.tvValidity?.setVisibility(View.GONE)
            binding.tvTalktime?.setVisibility(View.GONE)
        }
    }
}
