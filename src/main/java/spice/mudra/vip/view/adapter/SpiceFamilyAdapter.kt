/*
 * Lists contacts from the sales hierarchy, one row per payload. Each row is bound through a
 * data-binding variable and shows an underlined contact, or the email when the contact is empty. A
 * tap on that text sends the row's payload to the callback set through setCallback. The divider
 * below a row is hidden only for the final row.
 */
package spice.mudra.vip.view.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.SpiceFamilyContactItemBinding
import spice.mudra.vip.model.SaleHierarchyPayload

class SpiceFamilyAdapter : ListAdapter<SaleHierarchyPayload, SpiceFamilyAdapter.PaymentModeViewHolder>(
    SampleItemDiffCallback()
) {

    /**
     * Defaults to a no-op. Each row captures this function when it is bound, so setCallback has to
     * run before rows bind if their taps should reach it.
     */
    private var payloads: (SaleHierarchyPayload) -> Unit = {}

    fun setCallback(payload: (SaleHierarchyPayload) -> Unit) {
        this.payloads = payload
    }

    override fun onBindViewHolder(paymentModeViewHolder: PaymentModeViewHolder, position: Int) {
        val item = getItem(position)
        paymentModeViewHolder.bindTo(item,payloads)
        // Only the row at the final index hides its bottom divider.
        if(position == itemCount-1)
        {
            paymentModeViewHolder.binding.viewBottom.visibility = View.GONE
        }
        else
        {
            paymentModeViewHolder.binding.viewBottom.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SpiceFamilyContactItemBinding.inflate(inflater, parent, false)
        return PaymentModeViewHolder(binding)
    }

    class PaymentModeViewHolder(val binding: SpiceFamilyContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(model: SaleHierarchyPayload, payloads: (SaleHierarchyPayload) -> Unit) {
            binding.node=model
            // The whole payload is sent, whether the row is showing the contact or the email.
            binding.txtContact.setOnClickListener { payloads(model) }

            // The contact wins when it is non-empty. If the contact is empty and the email is
            // null, this block leaves txtContact unchanged.
            if(model.contact.isNullOrEmpty())
                model.email?.let {
                    val content =SpannableString(it)
                    // The underline spans the full text, and flags 0 are passed.
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    binding.txtContact.text = content
                }
            else
                model.contact?.let {
                    val content =SpannableString(it)
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    binding.txtContact.text = content
                }


        }
    }

    /**
     * Equality is used for both identity and contents, so an edited payload is treated as a
     * different item.
     */
    class SampleItemDiffCallback : DiffUtil.ItemCallback<SaleHierarchyPayload>() {

        override fun areItemsTheSame(oldItem: SaleHierarchyPayload, newItem: SaleHierarchyPayload): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SaleHierarchyPayload, newItem: SaleHierarchyPayload): Boolean {
            return oldItem == newItem
        }

    }
}
