/*
 * Binds refund-eligible remittance records to RecyclerView rows and starts the OTP step of a
 * refund claim. Each row shows the RRN, amount, date and time, and a sender-to-beneficiary heading
 * built from names cut at their last space. It also shows account number and mode, a status footer
 * and optional remarks. Tapping the copy icon puts the transaction id on the clipboard. Tapping
 * claim builds a request map whose keys depend on the remit channel and passes it to the owning
 * fragment's initiateOtp. Click listeners use the position captured at bind time to read dataList
 * again when tapped.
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
import spice.mudra.onebcdmt.RefundMobileFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * dataList may be null, in which case the list shows no rows; fragment is the receiver of every
 * claim request started from a row.
 */
class AdhikariRefundAdapter(var mContext: Context, var dataList: List<NewCommonRefund.Payload.EligibleRefundLists>?,
                         s: String, var fragment: RefundMobileFragment) : RecyclerView.Adapter<ViewHolderAdhikariRefund>(){

    override fun getItemCount(): Int {

        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return dataList?.size ?: 0

    }


    /**
     * Returns everything before the last space, so "A B C" gives "A B"; a name with no space,
     * including an empty string, comes back unchanged, and any exception is logged and the full
     * name returned.
     */
    fun getfirstName(fullName: String): String {
        try {

            val lastindexOfSpace = fullName.lastIndexOf(' ')
            if (lastindexOfSpace == -1)
                return fullName // No space found, so its a one word name.

            val firstName = fullName.substring(0, lastindexOfSpace)
            val lastName = fullName.substring(lastindexOfSpace + 1)
            return firstName
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        return fullName
    }


    override fun onBindViewHolder(holder: ViewHolderAdhikariRefund, position: Int) {

        try {
            // A null remittanceId is shown as an empty RRN so the rest of this row is still
            // bound.
            holder.leftHeader1.text = "RRN :" + Html.fromHtml(dataList?.get(position)?.remittanceId ?: "")
            holder.rightheader1.text = mContext.resources.getString(R.string.Rs) + dataList?.get(position)?.remittanceAmount
            holder.leftHeader2.text = (dataList?.get(position)?.transDate ?: "") + mContext.resources.getString(R.string.at) + dataList?.get(position)?.transTime
            val senderName = dataList?.get(position)?.senderName ?: ""
            val beneficName = dataList?.get(position)?.beneName ?: ""

            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
            // The language preference defaults to Hindi when unset. Both branches build "<sender>
            // <uknto_> <beneficiary>" when a sender name exists and "<sent_to> <beneficiary>"
            // otherwise, each name shortened by getfirstName.
            if (sharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)) {
                if (senderName != null && !senderName.isEmpty() && senderName != "") {
                    holder.headerTV.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneficName)

                } else {
                    holder.headerTV.text = mContext.getString(R.string.sent_to) + " " + getfirstName(beneficName)
                }
            } else {

                if (senderName != null && !senderName.isEmpty() && senderName != "") {
                    holder.headerTV.text = getfirstName(senderName) + " " + mContext.getString(R.string.uknto_) + " " + getfirstName(beneficName)
                } else {
                    holder.headerTV.text = mContext.getString(R.string.sent_to) + " " + getfirstName(beneficName)
                }
            }

            holder.copyIV.setOnClickListener {
                // The listener reads transId at tap time using the position captured when the row
                // was bound.
                val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                clipboard.text = dataList?.get(position)?.transId
                Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show()
            }

            holder.tvBody.text = mContext.resources.getString(R.string.a_c_text) + " " + dataList?.get(position)?.beneAccountNo + " | " + dataList?.get(position)?.remittanceMode

            try {
                val helpSection = dataList?.get(position)?.helpSection
                // The match is case-sensitive, so only "Y" shows the help text; "y" or a null
                // value hides it. INVISIBLE keeps the row's layout space, unlike GONE.
                if (helpSection.equals("Y", ignoreCase = false)) {

                    holder.tvHelpSection.visibility = View.VISIBLE
                } else {
                    holder.tvHelpSection.visibility = View.INVISIBLE
                }
            }
            catch(e:Exception){
                Crashlytics.logException(e)
            }
            holder.claimrefundTv.setOnClickListener {
                try {

                    // Missing values become the text "null" through toString, so every value put
                    // into the request map is non-null.
                    val txnId = dataList?.get(position)?.transId.toString()
                    val senderMobileNo = dataList?.get(position)?.senderMobile.toString()
                    val txnAmount = dataList?.get(position)?.remittanceAmount.toString()
                    var remittance = dataList?.get(position)?.remitChannel
                    val ybltxnId = dataList?.get(position)?.remittanceId.toString()
                    val refID = dataList?.get(position)?.spiceTid.toString()
                    var remitChannel = dataList?.get(position)?.remitChannel.toString()

                    // bcmd and aggName both carry the remit channel; token, amount, mode and
                    // sender mobile are common to all channels.
                    val otpRequest = HashMap<String, String>()
                    otpRequest["token"] = CommonUtility.getAuth()
                    otpRequest["txnAmt"] = txnAmount
                    otpRequest["mode"] = "APP"
                    otpRequest["bcmd"] = remitChannel
                    otpRequest["aggName"] = remitChannel
                    otpRequest["smno"] = senderMobileNo

                    val sp = PreferenceManager.getDefaultSharedPreferences(mContext)
                    // Agent ids come from default preferences and fall back to an empty string
                    // when not stored.
                    otpRequest["aggId"] = sp.getString(Constants.REFUND_YBLAGENTID, "") ?: ""
                    otpRequest["bcAgentId"] = sp.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""

                    // FEDERAL, FINO, BCIBL and BCRBL send reqType GENERATE with spiceTid as refId.
                    // BCYBL also sends GENERATE but uses remittanceId as refId, and BCNSDL sends
                    // SEND. Any other channel adds none of these three keys, yet initiateOtp is
                    // still called below.
                    when (remitChannel) {
                        "FEDERAL" -> {
                            otpRequest["reqType"] = "GENERATE"
                            otpRequest["refId"] = refID
                            otpRequest["txnId"] = txnId

                        }
                        "FINO" -> {
                            otpRequest["reqType"] = "GENERATE"
                            otpRequest["refId"] = refID
                            otpRequest["txnId"] = txnId

                        }
                        "BCIBL" -> {
                            otpRequest["reqType"] = "GENERATE"
                            otpRequest["refId"] = refID
                            otpRequest["txnId"] = txnId

                        }
                        "BCRBL" -> {
                            otpRequest["reqType"] = "GENERATE";
                            otpRequest["refId"] = refID
                            otpRequest["txnId"] = txnId

                        }
                        "BCYBL" -> {
                            otpRequest["refId"] = ybltxnId
                            otpRequest["txnId"] = txnId
                            otpRequest["reqType"] = "GENERATE";
                        }
                        "BCNSDL" -> {
                            otpRequest["reqType"] = "SEND";
                            otpRequest["refId"] = refID
                            otpRequest["txnId"] = txnId

                        }
                    }

                    // The remittance id, amount and OTP bypass flag are passed separately from the
                    // map; a null amount or flag is sent as an empty string.
                    fragment.initiateOtp(ybltxnId, otpRequest, remitChannel,dataList?.get(position)?.remittanceAmount ?: "", dataList?.get(position)?.otpByPassFlag?:"")
                }
                catch(e:Exception){
                    Crashlytics.logException(e)
                }
            }
            holder.footer.text = dataList?.get(position)?.remittanceStatus

            // The status is upper-cased before the check, so "Failed" becomes "FAILED" and the
            // footer turns red; a null status gives false and keeps the default colour.
            if(dataList?.get(position)?.remittanceStatus?.uppercase(Locale.getDefault())?.contains("FAIL") == true) {
                holder.footer.setTextColor(mContext.resources.getColor(R.color.new_red))
            }
            else {
                holder.footer.setTextColor(mContext.resources.getColor(R.color.light_black_low_light))
            }
            // The remarks block appears only for a non-empty remark. Safe calls allow a layout
            // without relStatus or remarks views.
            if (!dataList?.get(position)?.remittanceRemarks.isNullOrEmpty()) {
                holder.relStatus?.visibility = View.VISIBLE
                holder.remarks?.text = dataList?.get(position)?.remittanceRemarks
            } else
                holder.relStatus?.visibility = View.GONE

        }
        catch (e:Exception){
            // Any exception during binding is logged, and the fields set before it keep their
            // values.
            Crashlytics.logException(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAdhikariRefund {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view =  LayoutInflater.from(mContext).inflate(R.layout.item_onebc_refund,parent,false)

        return ViewHolderAdhikariRefund(view)
    }



}
