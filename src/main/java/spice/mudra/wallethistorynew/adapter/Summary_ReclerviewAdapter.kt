/*
 * Shows one row per wallet-summary category with its name, amount and a sign that is green "+" for
 * CREDIT and "-" in color1 for DEBIT. A tap on a row whose isClickable is "Y" logs analytics
 * events and opens WalletSummaryDeatilsActivity, passing the row's category data and the adapter's
 * productID and date range. A tap on any other row calls showClickToast on the context, so that
 * context must be a WalletSummary or the cast throws ClassCastException.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.application.MudraApplication
import spice.mudra.wallethistorynew.activity.WalletSummary
import spice.mudra.wallethistorynew.activity.WalletSummaryDeatilsActivity
import spice.mudra.wallethistorynew.responses.NewSummary

/**
 * productID, fromDate and toDate only travel as extras on the detail Intent; ServiceName appears
 * only in the analytics label.
 */
class Summary_ReclerviewAdapter(val context: Context, val questions: ArrayList<NewSummary.Payload.Product.ProductDetail>,
                         var productID:String,
                         var fromDate :String,
                         var toDate : String,
                         var ServiceName : String) : RecyclerView.Adapter<viewHolder>() {
    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: viewHolder, postion: Int) {
        try {


            // Any exception while filling the views is logged to Crashlytics, and the row keeps
            // whatever text was set before the failure.
            holder.data.text = questions[postion].categoryName
            holder.amount.text = questions[postion].transAmt

            // transType is matched without case; a value other than CREDIT or DEBIT clears the
            // sign view.
            if (questions[postion].transType.equals("CREDIT", ignoreCase = true)) {
                holder.plus_minus.text = "+"
                holder.plus_minus.setTextColor(context.resources.getColor(R.color.new_green))
            } else if (questions[postion].transType.equals("DEBIT", ignoreCase = true)) {
                holder.plus_minus.text = "-"
                holder.plus_minus.setTextColor(context.resources.getColor(R.color.color1))
            } else {
                holder.plus_minus.text = ""
            }
        }

        catch (ex:Exception)

        {
            Crashlytics.logException(ex)
        }

        // The listener is set again on every bind, so it reads questions at the position this
        // holder was last bound to.
        holder.item.setOnClickListener {
            if (questions[postion].isClickable.equals("Y", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent("WSummary " + questions.get(postion).categoryName + " Detail Clicked in " + ServiceName
                            , "Clicked", "Detail Click")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // categoryName, amount and transType are sent as strings through toString(), while
                // categoryId is put with its own type.
                val intent = Intent(context, WalletSummaryDeatilsActivity::class.java)
                intent.putExtra("categoryId", questions[postion].categoryId)
                intent.putExtra("productID", productID)
                intent.putExtra("categoryName", questions[postion].categoryName.toString())
                intent.putExtra("amount", questions[postion].transAmt.toString())
                intent.putExtra("transType", questions[postion].transType.toString())
                intent.putExtra("toDate", toDate)
                intent.putExtra("fromDate", fromDate)
                context.startActivity(intent)
                // This second event runs after startActivity and is tagged with productID rather
                // than the category name.
                try {
                    MudraApplication.setGoogleEvent("WSummary detail clicked $productID", "Clicked", "summarydetailclicked $productID")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                (context as WalletSummary).showClickToast()
            }
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): viewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        val view = LayoutInflater.from(view.context).inflate(R.layout.wallet_summary_all_item, view, false)
        return viewHolder(view)
    }

}
