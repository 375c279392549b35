/*
 * Shows a scrollable list of agent shops, one row per item of the supplied list, using a
 * data-bound item layout. For each row, onBindViewHolder fills the shop name, phone, address,
 * district and pin, and hides any field that has no usable value. It also sets the phone icon to
 * open the dialer with that shop's number. Finally it passes the item to the layout's binding
 * variable through MyViewHolder.bind.
 */
package spice.mudra.cico.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.QuadalinAgentDetailItemBinding
import spice.mudra.application.MudraApplication
import spice.mudra.cico.model.QuadaLinAgentsDetailsModel

/**
 * Reassigning cicoCustDtlList does not redraw rows by itself; RecyclerView refreshes only after
 * one of the adapter's notify calls.
 */
class AgentsDetailsAdapter(val context: Context, var cicoCustDtlList: List<QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls>) : RecyclerView.Adapter<AgentsDetailsAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return cicoCustDtlList.size
    }

    override fun onBindViewHolder(holder: AgentsDetailsAdapter.MyViewHolder, position: Int) {
        // Any exception is logged to Crashlytics instead of crashing, so a failing row may stay
        // partly bound.
        try {
            val cicoCustDtl = cicoCustDtlList[position]

            // A value counts as missing when it is null, empty, or the literal text "null" in any
            // case, so "NULL" also hides the view. Both branches set visibility because recycled
            // holders would otherwise keep the previous row's state.
            if (cicoCustDtl.shopName != null && (!cicoCustDtl.shopName.equals("", ignoreCase = true)) && (!cicoCustDtl.shopName.equals("null", ignoreCase = true))) {
                holder.cicoCustomerItemBinding.txtShopName.text = cicoCustDtl.shopName
                holder.cicoCustomerItemBinding.txtShopName.visibility = View.VISIBLE
            } else {
                holder.cicoCustomerItemBinding.txtShopName.visibility = View.GONE
            }

            // The number also controls the llContact container, so it is shown and hidden together
            // with the number text.
            if (cicoCustDtl.shopContactNo != null && (!cicoCustDtl.shopContactNo.equals("", ignoreCase = true)) && (!cicoCustDtl.shopContactNo.equals("null", ignoreCase = true))) {
                holder.cicoCustomerItemBinding.txtShopMobile.text = "Phone No: " + cicoCustDtl.shopContactNo
                holder.cicoCustomerItemBinding.txtShopMobile.visibility = View.VISIBLE
                holder.cicoCustomerItemBinding.llContact.visibility = View.VISIBLE
            } else {
                holder.cicoCustomerItemBinding.txtShopMobile.visibility = View.GONE
                holder.cicoCustomerItemBinding.llContact.visibility = View.GONE
            }

            if (cicoCustDtl.shopAddr != null && (!cicoCustDtl.shopAddr.equals("", ignoreCase = true)) && (!cicoCustDtl.shopAddr.equals("null", ignoreCase = true))) {
                holder.cicoCustomerItemBinding.txtShopAdress.text = cicoCustDtl.shopAddr
                holder.cicoCustomerItemBinding.txtShopAdress.visibility = View.VISIBLE
            } else {
                holder.cicoCustomerItemBinding.txtShopAdress.visibility = View.GONE
            }

            if (cicoCustDtl.shopDist != null && (!cicoCustDtl.shopDist.equals("", ignoreCase = true)) && (!cicoCustDtl.shopDist.equals("null", ignoreCase = true))) {
                holder.cicoCustomerItemBinding.txtShopDist.text = cicoCustDtl.shopDist
                holder.cicoCustomerItemBinding.txtShopDist.visibility = View.VISIBLE
            } else {
                holder.cicoCustomerItemBinding.txtShopDist.visibility = View.GONE
            }

            if (cicoCustDtl.ivrpin != null && (!cicoCustDtl.ivrpin.equals("", ignoreCase = true)) && (!cicoCustDtl.ivrpin.equals("null", ignoreCase = true))) {
                holder.cicoCustomerItemBinding.txtShopPin.text = "Pin: " + cicoCustDtl.ivrpin
                holder.cicoCustomerItemBinding.txtShopPin.visibility = View.VISIBLE
            } else {
                holder.cicoCustomerItemBinding.txtShopPin.visibility = View.GONE
            }

            try {
                // The listener is set again on every bind so the closure uses this row's item
                // rather than the item a recycled holder showed before.
                holder.cicoCustomerItemBinding.imgMobile.setOnClickListener {
                    // A failure in the analytics call is logged, and the dial still goes ahead.
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + " MagiCash location mobile number", "Dialed", "MagiCash location mobile number")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + cicoCustDtl.shopContactNo)
                    context.startActivity(intent)
                }
            } catch (e: Exception) { Crashlytics.logException(e) }

            // Runs after the manual setup so the layout's binding expressions read the same item.
            holder.bind(cicoCustDtl)
        } catch (e: Exception) { Crashlytics.logException(e) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentsDetailsAdapter.MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val cicoCustomerItemBinding: QuadalinAgentDetailItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quadalin_agent_detail_item, parent,
                false)
        return MyViewHolder(cicoCustomerItemBinding)
    }

    class MyViewHolder : RecyclerView.ViewHolder {
        val cicoCustomerItemBinding: QuadalinAgentDetailItemBinding

        /**
         * The binding is kept on the holder so binds reach row views without searching the view
         * tree again.
         */
        constructor(cicoCustomerItemBinding: QuadalinAgentDetailItemBinding) : super(cicoCustomerItemBinding.root) {
            this.cicoCustomerItemBinding = cicoCustomerItemBinding
        }

        fun bind(cicoCustDtl: QuadaLinAgentsDetailsModel.PayloadCspDetls.SpiceAgentDtls) {
            cicoCustomerItemBinding.setNearAgentModel(cicoCustDtl)
        }
    }
}
