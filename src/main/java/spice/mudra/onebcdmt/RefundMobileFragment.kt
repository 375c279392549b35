package spice.mudra.onebcdmt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentRefundMobileBinding
import java.util.HashMap
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.AdhikariRefundAdapter
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog

/**
 * The "eligible for refund" tab of DMT 2.0: the agent types the sender's mobile number and gets
 * the sender's transfers that can be refunded; claiming one starts the refund OTP
 * (NewRefundOtpActivity), and the list is fetched again once that succeeds.
 */
class RefundMobileFragment : Fragment() {
    lateinit var mContext: Context
    lateinit var binding: FragmentRefundMobileBinding
    lateinit var viewModel: OneBcViewModel
    private var senderMobile: String = ""
    private var dataList: MutableList<NewCommonRefund.Payload.EligibleRefundLists> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_refund_mobile, container, false)
        try {
            viewModel = ViewModelProvider(this)[OneBcViewModel::class.java]
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.refundRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.norecTV.visibility = View.GONE
        attachObserver()
        binding.newuserLoginLayout.setOnClickListener {
            try {
                val mobile = binding.mobileNo.text.toString().trim()
                if (mobile.length == 10) {
                    try {
                        MudraApplication.setGoogleEvent(RefundMobileFragment::class.java.simpleName + "Refund mobile entered", "Clicked", "Refund mobile entered")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    CommonUtility.hideKeyboard(activity)
                    senderMobile = mobile
                    hitCommonRefund()
                } else {
                    Toast.makeText(mContext, resources.getString(R.string.enter_valid_mobile_number), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        return binding.root
    }

    private fun attachObserver() {
        viewModel.newRefundresp.observe(viewLifecycleOwner) {
            if (it == null) {
                showAlertDialog(getString(R.string.error), getString(R.string.something_wrong))
                return@observe
            }
            binding.resource = it.status
            if (it.status == Status.ERROR) {
                CommonUtility.handleError(mContext, it.message)
            } else if (it.status == Status.SUCCESS && it.data != null) {
                try {
                    val response = it.data as NewCommonRefund
                    if (!response.rs.equals("SU") && !response.rs.equals("S")) {
                        showAlertDialog("", response.rd ?: "")
                    } else {
                        dataList = response.payload?.eligibleRefundLists?.toMutableList() ?: mutableListOf()
                        defPref(this)?.edit()?.putString(Constants.REFUND_YBLAGENTID, response.payload?.yblAgentId ?: "")?.apply()
                        binding.refundRV.adapter = AdhikariRefundAdapter(mContext, dataList, "ALL", this)
                        binding.norecTV.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    private fun hitCommonRefund() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val hashMap = CommonUtility.getCustomHeaderParams(mContext)
        val postParam = JsonObject()
        postParam.addProperty("token", CommonUtility.getAuth())
        postParam.addProperty("uniqueId", System.currentTimeMillis())
        postParam.addProperty("lang", sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault()))
        postParam.addProperty("clientId", sharedPreferences.getString("client_id", ""))
        postParam.addProperty("bcAgentId", sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""))
        postParam.addProperty("senderMobile", senderMobile)
        postParam.addProperty("smno", senderMobile)
        postParam.addProperty("requestFor", "ALL")
        postParam.addProperty("reqForModule", "ALL")
        viewModel.hitnewRefund(hashMap, postParam)
    }

    /**
     * Called by the list when a refund is claimed; the OTP screen answers under request code 786.
     */
    fun initiateOtp(remiterId: String, map: HashMap<String, String>, bctype: String, amount: String, otpskip: String) {
        val i = Intent(mContext, NewRefundOtpActivity::class.java)
        i.putExtra("map", map)
        i.putExtra("remiterId", remiterId)
        i.putExtra("bctype", bctype)
        i.putExtra("amount", amount)
        i.putExtra("senderMobile", senderMobile)
        i.putExtra("otpskip", otpskip)
        startActivityForResult(i, 786)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 786) {
            dataList.clear()
            hitCommonRefund()
        }
    }
}
