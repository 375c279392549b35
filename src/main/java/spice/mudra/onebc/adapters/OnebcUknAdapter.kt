/*
 * Shows a list of transaction detail records as RecyclerView rows, each inflated from unknown_item
 * into a ViewHolderUknRefund. onBindViewHolder fills each row from the item at its position:
 * transaction id, amount, date, a sender-to-beneficiary header built with getfirstName, account
 * and type, status, and optional remarks. Any exception while binding a row is logged to
 * Crashlytics and not thrown, so that row may stay only partly filled.
 */
package spice.mudra.onebc.adapters

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.onebcdmt.models.UknModel
import spice.mudra.utils.getUnKnowValue

class OnebcUknAdapter(var items: MutableList<UknModel.Payload.TranDtl>,var mContext: Context) : RecyclerView.Adapter<ViewHolderUknRefund>() {
   override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Drops the last space-separated word, so "AB CD EF" becomes "AB CD". A name with no space, or
     * an empty string, comes back unchanged. Any exception is logged and the full name is
     * returned.
     */
    fun getfirstName(fullName: String): String {
        try {
            var lastSpace = fullName.lastIndexOf(' ')
            return if (lastSpace == -1) {
                fullName
            } else {
                val firstName = fullName.substring(0, lastSpace)
                val lastName = fullName.substring(lastSpace + 1)
                firstName
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return fullName
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
       try {
           holder.leftHeader1!!.text =  mContext.resources.getString(R.string.transId)+" : "+items?.get(position)?.transId
           holder.rightheader1!!.text = mContext.resources.getString(R.string.Rs)+items?.get(position)?.amount
           holder.leftHeader2!!.text = items?.get(position)?.transDate
           val senderName = items?.get(position)?.senderName ?: ""
           val beneName = items?.get(position)?.beneName ?: ""
           // Null names were turned into empty strings above, so the header still builds. For
           // example, "AB CD" and "EF" give "AB", the uknto_ string, then "EF".
           holder.headerTV!!.text = getfirstName(senderName) + " " + mContext.resources.getString(R.string.uknto_) + " " + getfirstName(beneName)
           holder.tvBody!!.text =
               mContext.resources.getString(R.string.a_c_text) + " " + items?.get(position)?.beneAccount +
                       " | " + items?.get(position)?.transType
           // The listener copies the transaction id of the item at the position captured when the
           // row was bound, then confirms with a long toast.
           holder.copyIV!!.setOnClickListener {
               val clipboard =
                   mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
               val clip = items?.get(position)?.transId
               clipboard.setText(clip)
               Toast.makeText(
                   mContext,
                   R.string.trans_copied,
                   Toast.LENGTH_LONG
               ).show()
           }
           holder.footer!!.text = getUnKnowValue(items?.get(position)?.status)
           // Rows without remarks hide the status block with GONE so it takes no space. The else
           // branch must set VISIBLE again because a recycled holder keeps its earlier visibility.
           if (items?.get(position)?.remarks.isNullOrEmpty()) {
               holder.relStatus!!.visibility = View.GONE
           } else {
               holder.relStatus!!.visibility = View.VISIBLE
               holder.remarks!!.text = items?.get(position)?.remarks
           }
       }
       catch (e:Exception){
           Crashlytics.logException(e)
       }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderUknRefund {
        val view = LayoutInflater.from(mContext).inflate(R.layout.unknown_item,parent,false)

        return ViewHolderUknRefund(view)
    }

}
