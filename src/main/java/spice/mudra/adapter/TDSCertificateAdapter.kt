/*
 * Shows one row per Certificate with its cerName as the title, and decides on each bind whether
 * the row is visible. Rows whose service is TRAININGCERT appear only when a flag stored in the
 * default shared preferences reads "Y", ignoring case. Rows of other services are shown. A tap on
 * a row sends only its adapter position to the callback, so the caller must look the item up in
 * the same list.
 */
package spice.mudra.adapter

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.databinding.ItemTdsCertificateBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.settingtds_more.model.Certificate

class TDSCertificateAdapter(
    var context: Context?,
    private var list: ArrayList<Certificate>,
    var callback: AddaPollCallBack
) :
    RecyclerView.Adapter<TDSCertificateAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemTdsCertificateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MyViewHolder(val binding: ItemTdsCertificateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.constraintMain?.setOnClickListener {
                // The listener is set once per holder in init, so it reads adapterPosition when
                // the tap happens rather than keeping the position of the first bind. It passes -1
                // if the row is no longer in the adapter.
                callback.onAddaPollItemClickListener(adapterPosition)
            }
        }

        /**
         * A null module leaves the title as it was and shows the row.
         */
        fun bind(module: Certificate?) {
            module?.cerName?.let {
                binding.textTitle?.text = it
            }

            // Preferences are read on every bind, so a changed flag affects rows bound after the
            // change without rebuilding the adapter. A missing key falls back to the default,
            // which fails the "Y" check below and hides TRAININGCERT rows.
            val trainingCertData =
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    "SM_ACADEMY_ENABLED#^@%#$&", "")
            PreferenceManager.getDefaultSharedPreferences(context).getString("training_certificate_data", "")
            // Only TRAININGCERT rows depend on the flag; rows of other services are always shown.
            // equals on a null service returns false.
            if (module?.service.equals("TRAININGCERT",true)) {

                // Every branch sets both views, so a recycled holder never keeps the visibility of
                // the row it showed before.
                if (trainingCertData != null && trainingCertData.equals("Y", ignoreCase = true)) {
                    binding.constraintMain.visibility = View.VISIBLE
                    binding.imageViewSuccess.visibility = View.VISIBLE
                } else {
                    binding.constraintMain.visibility = View.GONE
                    binding.imageViewSuccess.visibility = View.GONE

                }

            } else {
                binding.constraintMain.visibility = View.VISIBLE
                binding.imageViewSuccess.visibility = View.VISIBLE
            }
        }
    }
}
