/*
 * Renders application history rows with the ID, date, amount, mobile number and a status label
 * whose text and colour come from the status string. Tapping the ID line copies the raw
 * transaction ID to the clipboard and shows a toast. The constructor's context serves the
 * clipboard, the toast and the status colours. When that context is null, no colour is set and the
 * copy step throws inside its own try block.
 */
package spice.mudra.axis.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.nsdl.model.fetchOtp.history.ApplicationHistory
import spice.mudra.utils.RobotoBoldTextView
import spice.mudra.utils.RobotoMediumTextView
import spice.mudra.utils.RobotoRegularTextView

class NsdlHistoryAdapter(
        var context: Context?,
        private var list: ArrayList<ApplicationHistory>,
        ) : RecyclerView.Adapter<NsdlHistoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            try {
                itemView.findViewById<RobotoBoldTextView>(R.id.tvTransID)?.setOnClickListener {
                    try {
                        // With a null context the cast of null to ClipboardManager throws. The
                        // catch below logs this to Crashlytics, so no copy or toast happens.
                        val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Reads absoluteAdapterPosition at tap time and copies only the
                        // transactionId, without the "Application ID: " prefix shown on screen.
                        clipboard.text = list[this.absoluteAdapterPosition]?.transactionId
                        Toast.makeText(context, "Application id copied", Toast.LENGTH_LONG).show()
                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }
                }
            }catch (e : Exception){}
        }

        fun bind(module: ApplicationHistory?) {
            // Kotlin templates print null fields as the word null, so a missing ID shows
            // "Application ID: null" and a missing amount shows "₹null".
            itemView.findViewById<RobotoBoldTextView>(R.id.tvTransID)
                    ?.text = "Application ID: ${module?.transactionId}"

            itemView.findViewById<RobotoRegularTextView>(R.id.tvDateTime)
                    ?.text = module?.transactionDate

            itemView.findViewById<RobotoBoldTextView>(R.id.tvAmount)
                    ?.text = "₹${module?.amount}"

            itemView.findViewById<RobotoMediumTextView>(R.id.tvMobileNo)
                    ?.text = "Mobile No: ${module?.mobileNo}"

            // The match ignores case, so "success" or "Success" both show Success. A null status
            // compares as false here and in the FAILED check.
            if (module?.status.equals("SUCCESS", true)) {
                itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)
                        ?.text = "Success"
                // The colour is set only when context is non-null. Otherwise the label keeps its
                // previous colour.
                context?.resources?.getColor(R.color.magicash_success)?.let {
                    itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)?.setTextColor(it)
                }
            } else if ((module?.status ?: "").equals("FAILED", true)) {
                itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)
                        ?.text = "Failed"
                context?.resources?.getColor(R.color.magicash_failed)?.let {
                    itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)?.setTextColor(it)
                }
            } else {
                itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)
                        ?.text = "Pending"
                context?.resources?.getColor(R.color.magicash_pending)?.let {
                    itemView.findViewById<RobotoMediumTextView>(R.id.tvStatus)?.setTextColor(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nsdl_item_history, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])

    }
}
