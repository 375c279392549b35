/*
 * Binds each eligible refund record to a row of the refund list, showing the RRN, amount, date and
 * time, a sender-to-receiver header, account and mode, a status that turns red on failure, and
 * optional remarks. The activity passed in supplies resources, the clipboard service and the
 * initiateOtp call. Tapping claim builds a header map from the row's fields and the stored agent
 * ids, then hands it to that activity to start the OTP step. Each binding step runs inside a try
 * block that logs any exception to Crashlytics, so a bad record leaves a partly filled row instead
 * of crashing the list.
 */
package spice.mudra.onebc.adapters

import android.content.ClipboardManager
import android.content.Context
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import java.util.HashMap
import java.util.Locale

import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.onebcdmt.NewOneBcRefundActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class NewOnebcRefundAdapter(var mContext: NewOneBcRefundActivity, var dataList:List<NewCommonRefund.Payload.EligibleRefundLists>?,tag:String): RecyclerView.Adapter<ViewHolderNewOnebcRefund>() {
    override fun getItemCount(): Int {
        // A null list yields zero rows, so the adapter can be created before data arrives.
        return dataList?.size?:0
    }

    /**
     * Returns everything before the last space, so "Ram Kumar Singh" gives "Ram Kumar". A name
     * with no space, or an empty string, comes back unchanged.
     */
    fun getfirstName(message:String):String{
        try{
            val i = message.lastIndexOf(' ')
            if (i == -1) {
                return message
            }
            val firstname = message.substring(0, i)
            message.substring(i + 1)
            return firstname
        }
        catch (e:Exception){
            com.crashlytics.android.Crashlytics.logException(e)
        }
        return message
    }

    override fun onBindViewHolder(holder: ViewHolderNewOnebcRefund, position: Int) {
        try{
            holder.leftHeader1.text="RRN :"+ Html.fromHtml(dataList?.get(position)?.remittanceId)
            holder.rightheader1.text=mContext.resources.getString(R.string.Rs) +"" +dataList?.get(position)?.remittanceAmount
            holder.leftHeader2.text=dataList?.get(position)?.transDate+mContext.resources.getString(R.string.at)+dataList?.get(position)?.transTime
            val senderName = dataList?.get(position)?.senderName ?: ""
            val receiverName = dataList?.get(position)?.beneName ?: ""
            // The language is read from default preferences, with Hindi as the fallback when
            // nothing is stored.
            var lang = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
                .getString(Constants.LANG_PREF, Constants.HINDI_PREF)

            if (lang.equals(Constants.HINDI_PREF, ignoreCase = true)) {
                // An empty sender gives the "<sent_to> <receiver>" form. Otherwise the header
                // reads "<sender> <uknto_> <receiver>", and each name is cut at its last word by
                // getfirstName.
                if (senderName == "") {
                    val sentMoney = mContext.getString(R.string.sent_to)
                    holder.headerTV!!.text =
                        sentMoney + " " + getfirstName(receiverName)
                } else {
                    val sentMoney = mContext.getString(R.string.uknto_)
                    holder.headerTV!!.text =
                        getfirstName(senderName) + " " + sentMoney + " " + getfirstName(
                            receiverName
                        )
                }

            } else {
                if (senderName == "") {
                    val sentMoney = mContext.getString(R.string.sent_to)
                    holder.headerTV!!.text =
                        sentMoney + " " + getfirstName(receiverName)
                } else {
                    val sentMoney = mContext.getString(R.string.uknto_)
                    holder.headerTV!!.text =
                        getfirstName(senderName) + " " + sentMoney + " " + getfirstName(receiverName)
                }
            }
            // The listener captures the position from bind time and copies that row's transId to
            // the clipboard.
            holder.copyIV.setOnClickListener {
                val clipboard =
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(dataList?.get(position)?.transId)
                Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show()
            }
            holder.tvBody.text= mContext.resources.getString(R.string.a_c_text)+" "+dataList?.get(position)?.beneAccountNo+" | "+ dataList?.get(position)?.remittanceMode
            try {
                // Only an exact, case-sensitive "Y" shows help; any other value, including null,
                // uses INVISIBLE, which keeps the view's space in the layout.
                if(dataList?.get(position)?.helpSection.equals("Y")){
                    holder.tvHelpSection.visibility = View.VISIBLE
                }
                else{
                    holder.tvHelpSection.visibility = View.INVISIBLE
                }

            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            holder.claimrefundTv.setOnClickListener {
                try {
                    // On a null field or list, toString() yields the text "null", so these header
                    // values are never Kotlin null.
                    var transId =dataList?.get(position)?.transId.toString()
                    var smno =dataList?.get(position)?.senderMobile.toString()
                    var aggamt =dataList?.get(position)?.remittanceAmount.toString()
                    var refundBankType =dataList?.get(position)?.remitChannel.toString()
                    var remitterId = dataList?.get(position)?.remittanceId.toString()
                    var spiceTid =dataList?.get(position)?.spiceTid.toString()
                    // remitChannel is used for both bcmd and aggName, and it also picks the branch
                    // below.
                    val bcmd =dataList?.get(position)?.remitChannel.toString()
                    var headers = HashMap<String, String>()
                    headers["token"] = CommonUtility.getAuth()
                    headers["txnAmt"] = aggamt
                    headers["mode"] = "APP"
                    headers["bcmd"] = bcmd
                    headers["aggName"] = bcmd
                    headers["smno"] = smno
                    headers["aggId"] = PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString(Constants.REFUND_YBLAGENTID, "") ?: ""
                    headers["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
                    // The listed channels add reqType, refId and txnId. BCYBL uses remittanceId as
                    // refId instead of spiceTid, and BCNSDL asks for "SEND" rather than
                    // "GENERATE". Any other channel sends none of these three keys.
                    when (bcmd) {
                        "FEDERAL" -> {
                            headers["reqType"] = "GENERATE"
                            headers["refId"] = spiceTid
                            headers["txnId"] = transId
                        }
                        "FINO" -> {
                            headers["reqType"] = "GENERATE"
                            headers["refId"] = spiceTid
                            headers["txnId"] = transId
                        }
                        "BCIBL" -> {
                            headers["reqType"] = "GENERATE"
                            headers["refId"] = spiceTid
                            headers["txnId"] = transId
                        }
                        "BCRBL" -> {
                            headers["reqType"] = "GENERATE"
                            headers["refId"] = spiceTid
                            headers["txnId"] = transId
                        }
                        "BCYBL" -> {
                            headers["refId"] = remitterId
                            headers["txnId"] = transId
                            headers["reqType"] = "GENERATE"
                        }
                        "BCNSDL" -> {
                            headers["reqType"] = "SEND"
                            headers["refId"] = spiceTid
                            headers["txnId"] = transId
                        }
                    }
                    // These two values fall back to an empty string rather than the text "null"
                    // used for the header values above.
                    val remittanceAmount : String = dataList?.get(position)?.remittanceAmount ?: ""
                    val otpByPassFlag : String = dataList?.get(position)?.otpByPassFlag ?: ""
                    // remitterId (the remittanceId) and bcmd go to the activity alongside the
                    // headers, so the activity gets the channel both inside and outside the map.
                    mContext.initiateOtp(remitterId,headers,bcmd,remittanceAmount,otpByPassFlag)
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }
            holder.footer.text=dataList?.get(position)?.remittanceStatus
            // The status is upper-cased before the check, so "Failed" or "payment failure" turns
            // red. A null status fails the == true test and takes the default colour.
            if (dataList?.get(position)?.remittanceStatus?.uppercase(Locale.getDefault())?.contains("FAIL") == true){
                holder.footer.setTextColor(mContext.resources.getColor(R.color.new_red))
            }
            else {
                holder.footer.setTextColor(mContext.resources.getColor(R.color.light_black_low_light))
            }
            // Null or empty remarks hide the whole status block with GONE, so it takes no space in
            // the row.
            if (dataList?.get(position)?.remittanceRemarks.isNullOrEmpty()) {
                holder.relStatus.visibility = View.GONE
            }
            else {
                holder.relStatus.visibility = View.VISIBLE
                holder.remarks.text =""+dataList?.get(position)?.remittanceRemarks
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNewOnebcRefund {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
        // only so the layout params resolve.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_onebc_refund, parent, false)
        return ViewHolderNewOnebcRefund(view)
    }

}
