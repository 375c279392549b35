/*
 * Turns a list of refund-eligible remittance records into one card each for the refund screen.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it with the reference and
 * amount, the date, a sender-to-beneficiary header made from names shortened by getfirstName, the
 * account and mode, a status line coloured by whether it says FAIL, and optional remarks. Each
 * card also gets two tap handlers: one copies the transaction id to the clipboard, and the other
 * builds a request map for that record's remit channel and passes it to the host activity's
 * initiateOtp. The adapter holds only the host activity and the record list, and reads both on
 * every bind and tap.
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
import spice.mudra.model.CommonFetchEligibleRefundList
import spice.mudra.onebc.OneBcRefundActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * mContext is typed as the concrete refund activity rather than a plain Context because the claim
 * tap calls its initiateOtp. dataList is read by index on every bind and every tap.
 */
class OnebcRefundAdapter(var mContext: OneBcRefundActivity, var dataList: List<CommonFetchEligibleRefundList>, s: String) : RecyclerView.Adapter<ViewHolderOnebcRefund>() {


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns everything before the last space, so "Ram Kumar Singh" gives "Ram Kumar" and "Asha"
     * comes back unchanged. A name with only a leading space, such as " Ram", gives an empty
     * string. If anything throws, the exception is logged and the input is returned as it was.
     */
    fun getfirstName(fullName: String): String {
        //***Code to get firstname and lastname
        try {
            var first_name = ""
            var last_name = ""
            var positionOfWhiteSpace = 0
            positionOfWhiteSpace = fullName.lastIndexOf(' ')
            if (positionOfWhiteSpace == -1)
                return fullName

            first_name = fullName.substring(0, positionOfWhiteSpace)
            last_name = fullName.substring(positionOfWhiteSpace + 1)

            return first_name
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
            return fullName
        }
    }

    /**
     * The whole bind sits in one try. If a step throws, it is logged, and the views after that
     * step keep whatever this recycled holder showed before.
     */
    override fun onBindViewHolder(holder: ViewHolderOnebcRefund, position: Int) {

        try {
            // Adding the Html.fromHtml result to a String turns it into plain text, so any markup
            // in remittanceId is parsed but its styling is dropped.
            holder.leftHeader1.text = "RRN :" + Html.fromHtml(dataList.get(position).remittanceId)
            holder.rightheader1.text = mContext.resources.getString(R.string.Rs) + dataList.get(position).remittanceAmount
            // Date and time are joined by R.string.at with no spaces added here, so any spacing
            // has to come from that resource.
            holder.leftHeader2.text = dataList[position].transDate + mContext.resources.getString(R.string.at) + dataList[position].transTime

            // A null sender name is turned into an empty string so that the check below picks the
            // "sent to" form of the header.
            var senderName = dataList[position].sanderName
            if (senderName == null)
                senderName = ""
            var beneName = dataList[position].beneName
            if (beneName == null)
                beneName = ""

            // The language preference falls back to Hindi when it is unset. For sender "Ravi
            // Kumar" and beneficiary "Asha Devi", the header reads "Ravi", then R.string.uknto_,
            // then "Asha". With no sender it reads R.string.sent_to followed by "Asha".
            val lang = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
            if (lang.equals(Constants.HINDI_PREF, true)) {
                if (senderName.equals(""))
                    holder.headerTV.text = mContext.getString(R.string.sent_to) + " " + getfirstName(beneName)
                else
                    holder.headerTV.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneName)
            } else {
                if (senderName.equals(""))
                    holder.headerTV.text = mContext.getString(R.string.sent_to) + " " + getfirstName(beneName)
                else
                    holder.headerTV.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneName)
            }

            // The transaction id is read from dataList at tap time, using the position captured
            // when the row was bound, and a toast confirms the copy.
            holder.copyIV.setOnClickListener {
                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(dataList[position].transId)
                Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show()
            }

            // Produces text of the form "<a_c_text> <account number> | <remittance mode>".
            holder.tvBody.text = mContext.resources.getString(R.string.a_c_text) + " " + dataList[position].beneAccountNo + " | " + dataList[position].remittanceMode

            // This check has its own try, so a failure here does not stop the rest of the bind.
            // Only an exact, case-sensitive "Y" shows the help text. Anything else hides it with
            // INVISIBLE, which still keeps its space in the layout.
            try {
                if (dataList[position].helpSection.equals("Y")) {
                    holder.tvHelpSection.visibility = View.VISIBLE
                } else {
                    holder.tvHelpSection.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // On a claim tap, a parameter map is built whose keys depend on remitChannel. Each
            // branch ends by calling initiateOtp with the map, the channel, the amount and the OTP
            // bypass flag, using "" when the flag is null. A null channel, or any channel other
            // than the six listed, does nothing.
            holder.claimrefundTv.setOnClickListener {

                try {
                    val transId = dataList[position].transId
                    val senderMobile = dataList[position].senderMobile
                    val remitAmount = dataList[position].remittanceAmount
                    val remitChannel = dataList[position].remitChannel
                    val stid = dataList[position].spiceTid
                    val remitChannelName = dataList[position].remitChannel

                    val map: HashMap<String, String> = HashMap()

                    if (remitChannelName != null) {
                        when (remitChannelName) {
                            "BCNSDL" -> {

                                // BCNSDL sends the sender mobile under "smno" and the spiceTid
                                // under refId.
                                map.put("token", CommonUtility.getAuth())
                                // If getString returns null, the !! throws. The outer catch logs
                                // it, and no OTP request is made.
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!)
                                map.put("smno", senderMobile)
                                map.put("requestType", "SEND")
                                map.put("refId", dataList[position].spiceTid)
                                map.put("transId", dataList[position].transId)
                                map.put("reqForModule", "BCNSDL")
                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")
                            }
                            "BCYBL" -> {

                                map.put("token", CommonUtility.getAuth())
                                // YBL uses ?: "" instead of !!, so a missing stored id is sent as
                                // an empty value rather than ending the tap.
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "") ?: "")
                                map.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", "") ?: "")
                                map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "") ?: "")
                                map.put("senderMobile", senderMobile)
                                // remittanceId is sent under two keys, and transId is sent under
                                // both transId and yesBankTransId.
                                map.put("remittanceId", dataList[position].remittanceId)
                                map.put("remitterId", dataList[position].remittanceId)
                                map.put("senderId", dataList[position].senderId)
                                map.put("transId", dataList[position].transId)
                                map.put("yesBankTransId", dataList[position].transId)
                                map.put("transAmt", remitAmount)

                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")
                            }
                            "FEDERAL" -> {

                                map.put("token", CommonUtility.getAuth())
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!)
                                map.put("senderMobile", senderMobile)
                                map.put("requestType", "SEND")
                                map.put("refId", dataList[position].spiceTid)
                                map.put("transId", dataList[position].transId)
                                // Federal has the same shape as BCNSDL, but uses the senderMobile
                                // key and module "FB".
                                map.put("reqForModule", "FB")
                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")
                            }
                            "FINO" -> {

                                map.put("token", CommonUtility.getAuth())
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!)
                                map.put("senderMobile", senderMobile)
                                map.put("requestType", "SEND")
                                map.put("refId", dataList[position].spiceTid)
                                map.put("transId", dataList[position].transId)
                                // FINO matches the Federal branch except for module "FN".
                                map.put("reqForModule", "FN")
                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")
                            }
                            "BCRBL" -> {

                                map.put("token", CommonUtility.getAuth())
                                // RBL sends the agent's own stored mobile number, marks the
                                // request as FetchEligible, and passes the transaction id as
                                // rblTransactionId.
                                map.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "")!!)
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!)
                                map.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", "")!!)
                                map.put("remitterMobileNo", senderMobile)
                                map.put("reqMedium", "RBLAPP")
                                map.put("requestFor", "FetchEligible")
                                map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")!!)
                                map.put("rblTransactionId", transId)

                                // Putting token a second time replaces the first value in the
                                // HashMap, so the map still holds a single token entry.
                                map.put("token", CommonUtility.getAuth())
                                map.put("remittanceId", dataList[position].remittanceId)
                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")

                            }
                            "BCIBL" -> {

                                map.put("token", CommonUtility.getAuth())
                                map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!)
                                map.put("senderMobile", senderMobile)
                                // IBL uses its own short keys: rt set to GENERATE, stid for
                                // spiceTid, tid for transId, and reqFrm for the channel itself.
                                map.put("rt", "GENERATE")
                                map.put("stid", dataList[position].spiceTid)
                                map.put("tid", dataList[position].transId)
                                map.put("reqFrm", dataList[position].remitChannel)
                                map.put("ramittanceAmount", dataList[position].remittanceAmount)
                                mContext.initiateOtp(map, remitChannelName, dataList[position].remittanceAmount, dataList[position].otpByPassFlag ?: "")
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Any exception while building the map is logged and the tap ends quietly,
                    // with no OTP request and no message to the user.
                    Crashlytics.logException(e)
                }

            }

            // The status text is shown exactly as it was received.
            holder.footer.text = dataList[position].remittanceStatus

            val remittanceStatus = dataList[position].remittanceStatus
            // Uppercasing makes the match case-insensitive, so "Failed" or "failure" turns red,
            // while "Success" or "Pending" uses the muted dark colour.
            if (remittanceStatus.uppercase(Locale.getDefault()).contains("FAIL")) {
                holder.footer.setTextColor(mContext.resources.getColor(R.color.new_red))
            } else {
                holder.footer.setTextColor(mContext.resources.getColor(R.color.light_black_low_light))
            }

            val remarks = dataList[position].remittanceRemarks
            // The remarks row is shown only for non-null, non-empty remarks. Otherwise GONE
            // removes it from the layout entirely.
            if (remarks != null && remarks.length != 0) {
                holder.relStatus.visibility = View.VISIBLE
                holder.remarks.text = dataList[position].remittanceRemarks
            } else
                holder.relStatus.visibility = View.GONE


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOnebcRefund {
        // The row is inflated with the parent but not attached to it, so the parent's layout
        // params apply and the RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_onebc_refund, parent, false)
        return ViewHolderOnebcRefund(itemView)
    }

}
