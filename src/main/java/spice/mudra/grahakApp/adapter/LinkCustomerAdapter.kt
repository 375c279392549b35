/*
 * Lists linked customers in a RecyclerView and reports row interactions to a LinkedCustomer
 * callback. A row shows the customer's name when there is one; otherwise it shows the phone number
 * with a bracketed prefix and reveals an add-name control. Each row also shows a transaction count
 * and a reward amount. Tapping the add-name control sends an empty name to the callback. A long
 * press on the displayed text, set only when that text lacks "(+91)", sends the stored name.
 */
package spice.mudra.grahakApp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutLinkedCustomerBinding
import java.util.regex.Pattern
import spice.mudra.LockDown.LinkedCustomer
import spice.mudra.domain.model.grahakApp.IntroModel

class LinkCustomerAdapter(
    var mContext: FragmentActivity?,
    var data: ArrayList<IntroModel.LinkedCustomer>,
    var callback: LinkedCustomer
) :
    RecyclerView.Adapter<LinkCustomerAdapter.CustomerViewHolder>() {

    /**
     * Returns true when any part of the view's text looks like a number: an optional minus sign,
     * digits and an optional decimal fraction. For example, "Pay 12.5 now" matches on "12.5", and
     * "abc" does not match.
     */
    fun containsNumericValue(textView: TextView): Boolean {
        val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
        val matcher = pattern.matcher(textView.text.toString())
        return matcher.find()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        try {
            // If the entry is null, the !! throws, and the catch below logs the exception and
            // leaves the row as it was.
            val mDataModel = data[position]!!
            holder.bind(mDataModel)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.layout_linked_customer, parent, false)
        )
    }

    inner class CustomerViewHolder(val binding: LayoutLinkedCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mDataModel: IntroModel.LinkedCustomer) {
            try {
                if (mDataModel.customerName?.isNotEmpty() == true) {
                    binding.tvMobileNo.text = mDataModel.customerName
                    binding.tvAddName.visibility = View.GONE
                } else {
                    if (mDataModel.mobileNumber?.isNotEmpty() == true) {
                        // Drops the first character, brackets the next two and appends the rest,
                        // so "091234" becomes "(+91)234". A number shorter than three characters
                        // makes substring throw, which the catch logs.
                        val text =
                            "(+" + mDataModel.mobileNumber?.substring(1, 3) + ")" + mDataModel.mobileNumber?.substring(
                                3)
                        binding.tvMobileNo.text = text
                    } else {
                        binding.tvMobileNo.text = ""
                    }
                    binding.tvAddName.visibility = View.VISIBLE
                }
                binding.tvTransCount.text = "${mDataModel.transactions} transaction done using QR"
                binding.tvAmount.text =
                    mContext?.getString(R.string.plus) + mContext?.getString(R.string.rupee_symbol) + mDataModel.reward
                // The position is read when the click happens rather than at bind time, so it
                // matches the row's current place in the list.
                binding.tvAddName.setOnClickListener {
                    callback.onLinkedCustomerListener(
                        absoluteAdapterPosition,
                        mDataModel.customerId,
                        "")
                }

                // Only named customers (not bare phone numbers) get the long-click action
                if (!binding.tvMobileNo.text.contains("(+91)")) {
                    binding.tvMobileNo.setOnLongClickListener {
                        callback.onLinkedCustomerListener(
                            absoluteAdapterPosition,
                            mDataModel.customerId,
                            mDataModel.customerName)
                        // Returning false leaves the long click unconsumed.
                        false
                    }
                } else {
                    // Holders are reused, so this removes a long-click listener left over from an
                    // earlier binding of a named customer.
                    binding.tvMobileNo.setOnLongClickListener(null)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }
}
