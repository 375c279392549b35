/*
 * Shows a list of eKYC dashboard modules in a RecyclerView using data binding. Each row gets its
 * item as the layout's model and shows a tick for status "C". A tap on a row passes that item to
 * the caller's EkycInterface. Errors while binding are logged to Crashlytics instead of being
 * thrown.
 */
package spice.mudra.yblekyc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.EkycModuleItemBinding
import spice.mudra.yblekyc.models.EkycDashboardDtls

class EKYCModuleAdapter(
    val context: Context,
    var dashboardDtls: List<EkycDashboardDtls>,
    var ekycInterface: EkycInterface
) : RecyclerView.Adapter<EKYCModuleAdapter.EkycModuleHolder>() {


    override fun getItemCount(): Int = dashboardDtls?.size ?: 0

    override fun onBindViewHolder(holder: EkycModuleHolder, position: Int) {
        try {
            val dtls = dashboardDtls[position]
            holder.bind(dtls)

            // The match ignores case, so "c" also shows the tick. Any other status hides the icon.
            if (dtls.moduleStatus.equals("C", true)) {
                holder.itemViewBind.ivStatus.visibility = View.VISIBLE
                holder.itemViewBind.ivStatus.setImageResource(R.drawable.bbps_tick)
            } else {
                // GONE must be set here because a recycled holder may still show the icon from an
                // earlier row.
                holder.itemViewBind.ivStatus.visibility = View.GONE
            }
             // The listener is set again on each bind, so a tap reports the row now bound and not
             // an earlier one.
             holder.itemViewBind.relView.setOnClickListener {
                  ekycInterface.onEkycListener(dtls)
              }


        } catch (ex: Exception) {
            Crashlytics.logException(ex);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EkycModuleHolder {
        // The cast throws if this layout's binding is not EkycModuleItemBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.ekyc_module_item,
            parent, false
        ) as EkycModuleItemBinding

        return EkycModuleHolder(binding)
    }

    class EkycModuleHolder(val itemViewBind: EkycModuleItemBinding) :
        RecyclerView.ViewHolder(itemViewBind.root) {

        fun bind(ekycDashboardDtls: EkycDashboardDtls) {
            try {
                itemViewBind.ekycModel = ekycDashboardDtls
            } catch (ex: Exception) {
                Crashlytics.logException(ex);
            }
        }
    }

    interface EkycInterface{
        fun onEkycListener(ekycDashboardDtls: EkycDashboardDtls)
    }

}
