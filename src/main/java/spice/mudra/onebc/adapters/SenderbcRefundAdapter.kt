/*
 * Shows refund-eligible remittances as RecyclerView rows and starts the refund OTP flow for the
 * row the user picks. onCreateViewHolder inflates item_onebc_refund into a
 * ViewHolderSenderbcRefund. onBindViewHolder fills it from dataList: reference id, amount, date
 * and time, a sender-to-beneficiary header, account and mode, status colour, help marker and
 * remarks. Tapping the claim view builds a request map from the row and stored agent ids, and
 * passes it to the owning SenderEligibleFragment through initiateOtp. A null dataList shows no
 * rows, and binding errors are logged to Crashlytics.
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
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.fragments.SenderEligibleFragment
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import java.util.HashMap
import java.util.Locale

class SenderbcRefundAdapter(
    var mContext: Context,
    var dataList: List<NewCommonRefund.Payload.EligibleRefundLists>?,
    beneName:String,
    var fragment:SenderEligibleFragment
    ) : RecyclerView.Adapter<ViewHolderSenderbcRefund>() {

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }
    /**
     * Returns everything before the last space, so "AB CD EF" gives "AB CD". A name without a
     * space is returned whole, and any exception is logged before the full name is returned.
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
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return fullName
    }

    override fun onBindViewHolder(holder: ViewHolderSenderbcRefund, position: Int) {
        try {
            // The remittance id goes through Html.fromHtml so any markup in it is rendered as
            // styled text after the "RRN :" label.
            holder.leftHeader1!!.text = "RRN :" + Html.fromHtml(dataList?.get(position)?.remittanceId)
            holder.rightheader1!!.text =
                mContext.resources.getString(R.string.Rs) + dataList?.get(position)?.remittanceAmount
            holder.leftHeader2!!.text =
                dataList?.get(position)?.transDate + mContext.resources.getString(R.string.at) + dataList?.get(
                    position
                )?.transTime

            val senderName = dataList?.get(position)?.senderName ?: ""
            val beneName = dataList?.get(position)?.beneName ?: ""
            // The language preference is treated as Hindi when unset. Both branches build the
            // header the same way: an empty sender name gives sent_to plus the beneficiary's
            // shortened name, otherwise sender, uknto_ and beneficiary.
            if (PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, true)){
                if (senderName.equals("")){
                    holder.headerTV!!.text = mContext.getString(R.string.sent_to)+" "+getfirstName(beneName)
                }else{
                    holder.headerTV!!.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneName)
                }
            }else{
                if (senderName.equals("")){
                    holder.headerTV!!.text = mContext.getString(R.string.sent_to)+" "+getfirstName(beneName)
                }else{
                    holder.headerTV!!.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneName)
                }
            }
            // Copies transId, which differs from the remittanceId shown after the RRN label.
            holder.copyIV!!.setOnClickListener {
                val clipboard =
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = dataList?.get(position)?.transId
                clipboard.setText(clip)
                Toast.makeText(
                    mContext,
                    R.string.trans_copied,
                    Toast.LENGTH_LONG
                ).show()
            }
            holder.tvBody!!.text =
                mContext.resources.getString(R.string.a_c_text) + " " + dataList?.get(position)?.beneAccountNo + " | " + dataList?.get(
                    position
                )?.remittanceMode

            try{
                // Only the exact value "Y" shows the help marker. Anything else, including null,
                // uses INVISIBLE, which hides the marker but keeps its space in the layout.
                if (dataList?.get(position)?.helpSection == "Y"){
                    holder.tvHelpSection!!.visibility = View.VISIBLE
                }else{
                    holder.tvHelpSection!!.visibility = View.INVISIBLE
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

            holder.claimrefundTv!!.setOnClickListener {
                // The list and position are checked again when the click happens, not only at bind
                // time. A position past the end of the list, or a null list, does nothing.
                if (dataList != null && (dataList?.size ?: 0) > position) {
                    val lists = dataList?.get(position)
                    try {
                        // String templates turn a null field into the text "null" instead of
                        // failing, so every map value here is a non-null string.
                        val s3Value = "${lists?.transId}"
                        val senderMobile = "${lists?.senderMobile}"
                        val amount = "${lists?.remittanceAmount}"
                        val channel = "${lists?.remitChannel}"
                        val referenceId = "${lists?.remittanceId}"
                        val spiceTid = "${lists?.spiceTid}"
                        val channelName = "${lists?.remitChannel}"
                        // Every channel gets these fields: the auth token, the amount, mode APP,
                        // the remit channel as both bcmd and aggName, the sender mobile, and two
                        // agent ids from default preferences. Each agent id is empty when unset.
                        var map = HashMap<String, String>()
                        map["token"] = CommonUtility.getAuth()
                        map["txnAmt"] = amount
                        map["mode"] = "APP"
                        map["bcmd"] = channelName
                        map["aggName"] = channelName
                        map["smno"] = senderMobile
                        map["aggId"] = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString(Constants.REFUND_YBLAGENTID, "") ?: ""
                        map["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
                        // FEDERAL, FINO, BCIBL and BCRBL send GENERATE with spiceTid as refId.
                        // BCYBL also sends GENERATE but uses remittanceId as refId. BCNSDL sends
                        // SEND with spiceTid. For any other channel, reqType, refId and txnId are
                        // left out of the map.
                        when (channel) {
                            "FEDERAL" -> {
                                map["reqType"] = "GENERATE"
                                map["refId"] = spiceTid
                                map["txnId"] = s3Value
                            }
                            "FINO" -> {
                                map["reqType"] = "GENERATE"
                                map["refId"] = spiceTid
                                map["txnId"] = s3Value
                            }
                            "BCIBL" -> {
                                map["reqType"] = "GENERATE"
                                map["refId"] = spiceTid
                                map["txnId"] = s3Value
                            }
                            "BCRBL" -> {
                                map["reqType"] = "GENERATE"
                                map["refId"] = spiceTid
                                map["txnId"] = s3Value
                            }
                            "BCYBL" -> {
                                map["refId"] = referenceId
                                map["txnId"] = s3Value
                                map["reqType"] = "GENERATE"
                            }
                            "BCNSDL" -> {
                                map["reqType"] = "SEND"
                                map["refId"] = spiceTid
                                map["txnId"] = s3Value
                            }
                        }
                        // The fragment receives the remittance id, the map, the channel, the
                        // amount and the OTP bypass flag, with a null amount or flag passed as an
                        // empty string.
                        fragment.initiateOtp(referenceId,  map, channel, (dataList?.get(
                                position
                            )?.remittanceAmount ?: ""),(dataList?.get(
                                position
                            )?.otpByPassFlag ?: ""))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            holder.footer!!.text = dataList?.get(position)?.remittanceStatus
            // The check ignores case: a status such as "Failed" uppercases to "FAILED", contains
            // "FAIL" and is shown in red. A null status counts as not failed.
            val isFail =
                dataList?.get(position)?.remittanceStatus?.uppercase(Locale.getDefault())
                    ?.contains("FAIL") ?: false
            if (isFail) {
                holder.footer?.setTextColor(
                    mContext.resources.getColor(R.color.new_red)
                )
            } else {
                holder.footer?.setTextColor(
                    mContext.resources.getColor(R.color.light_black_low_light)
                )
            }
            // The status block is hidden with GONE when remarks are null or empty, and set back to
            // VISIBLE otherwise so recycled rows do not keep a hidden block.
            if (dataList?.get(position)?.remittanceRemarks.isNullOrEmpty()) {
                holder.relStatus!!.visibility = View.GONE
            } else {
                holder.relStatus!!.visibility = View.VISIBLE
                holder.remarks!!.text = dataList?.get(position)?.remittanceRemarks
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderSenderbcRefund {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_onebc_refund, parent, false)

        return ViewHolderSenderbcRefund(view)
    }
}
