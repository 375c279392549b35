/*
 * Binds a list of bank account entries for instant credit into cards. Each card shows the bank
 * name, account holder, account number, logo and, when present, an IFSC code. onBindViewHolder
 * fills these fields from listdata, then sets two texts from a JSON block cached in default shared
 * preferences, which it parses again on every bind. The two stages run in separate try blocks, so
 * a failure in one still lets the other run, and exceptions are only logged.
 */
package spice.mudra.wallethistorynew.adapter

import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * mContext supplies the inflater, the preferences and the image options; listdata must be set
 * before the RecyclerView first asks for the item count.
 */
class InstantCreditAdapter(val mContext: WalletRevampActivity?,
                           var listdata: MutableList<WalletBobBankDetails>? = null) : RecyclerView.Adapter<InstantCreditAdapter.InstantCreditHolder>() {

    class InstantCreditHolder(item: View) : RecyclerView.ViewHolder(item)  {
        val tvVirtualImage: TextView = item.findViewById(R.id.tvVirtualImage)
        val bankImage: ImageView = item.findViewById(R.id.bankImage)
        val tvBankName: TextView = item.findViewById(R.id.tvBankName)
        val tvAccountName: TextView = item.findViewById(R.id.tvAccountName)
        val tvVAccNum: TextView = item.findViewById(R.id.tvVAccNum)
        val tvIFSCCode: TextView = item.findViewById(R.id.tvIFSCCode)
        val tvTextual : TextView = item.findViewById(R.id.tvTextual)
        val llifsc: LinearLayout = item.findViewById(R.id.llifsc)
    }

    override fun onBindViewHolder(holder: InstantCreditHolder, position: Int) {

        try {
            holder.tvBankName.text = listdata?.get(position)?.bankName
            holder.tvAccountName.text = listdata?.get(position)?.accName
            holder.tvVAccNum.text = listdata?.get(position)?.accNumber
            val bankLogo = listdata?.get(position)?.bankLogo
            CommonUtility.setGlideImage(
                mContext,
                bankLogo,
                holder.bankImage,
                mContext?.options
            )
            // The IFSC row is shown only for a non-empty code and hidden otherwise, so a recycled
            // card never keeps a code from an earlier entry.
            if (listdata?.get(position)?.ifscCode != null && listdata?.get(position)?.ifscCode!!.length > 0) {
                holder.llifsc.visibility = View.VISIBLE
                holder.tvIFSCCode.text = listdata?.get(position)?.ifscCode
            } else {
                holder.llifsc.visibility = View.GONE
            }

            val instantcreditBankName = listdata?.get(position)?.bankName
            // The comparison ignores case, so a name such as "BANK OF BARODA" hides the footer,
            // while a null name or any other name shows it.
            if (instantcreditBankName.equals("bank of baroda",ignoreCase = true)){
                holder.tvTextual.visibility = View.GONE
            }else{
                holder.tvTextual.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // If the cached JSON is missing or malformed, parsing or the details access fails; the
            // failure is logged and both texts keep their current values.
            val jsonStatic = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_REVAMP_STATIC", "")!!
            val tStatic = Gson().fromJson(jsonStatic, WalletRevampStaticResponse::class.java)
            tStatic.details?.let { list ->
                list.forEach {
                    // Keys are matched exactly and other keys are skipped. A later duplicate key
                    // overwrites an earlier one, and a null value shows as empty text.
                    when (it.k) {
                        "instCreditSubText" -> {
                            val htmlString = it.v ?: ""
                            holder.tvVirtualImage.text=Html.fromHtml(htmlString)
                        }
                        "instCreditFooter" -> {
                            val htmlString = it.v ?: ""
                            holder.tvTextual.text=Html.fromHtml(htmlString)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstantCreditHolder {

        return InstantCreditHolder(LayoutInflater.from(mContext).inflate(R.layout.item_instant_credit,parent,false))
    }
    override fun getItemCount(): Int {
        return listdata!!.size
    }



}
