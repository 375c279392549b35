/*
 * Lists bank outage messages, and each row shows a down or up icon next to its message. The list
 * is fixed when the adapter is built and is read by position, and a null list shows no rows.
 */
package spice.mudra.dmt2_0.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemBankOutageDmt2DashboardBinding

import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2

class AdapterOutageNotificationsDmt2(val bList: MutableList<ModelBankOutageNotificationsDmt2.Payload.Msg>?) : RecyclerView.Adapter<AdapterOutageNotificationsDmt2.MyHolder>() {

    inner class MyHolder(val binding : RowItemBankOutageDmt2DashboardBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindData(bNode: ModelBankOutageNotificationsDmt2.Payload.Msg?){
            binding.setVariable(41, bNode)
            // A status of "DOWN", in any case, gets the down icon; every other status, including
            // null, gets the up icon.
            if(bNode?.status.equals("DOWN", true)){
                binding.ivStatus.setImageResource(R.drawable.ico_down_bdmtinfo)
            } else{
                binding.ivStatus.setImageResource(R.drawable.ico_up)
            }
            binding.executePendingBindings()

        }
    }


    override fun getItemCount() = bList?.size ?: 0

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        try {
            // getOrNull gives null for a position outside the list, and errors thrown while
            // binding are logged instead of propagating.
            holder.bindData(bList?.getOrNull(position))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_bank_outage_dmt2_dashboard,
            parent,
            false
        ) as RowItemBankOutageDmt2DashboardBinding

        return MyHolder(binding)
    }
}
