package spice.mudra.onebcdmt

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOneBcRefundBinding
import java.util.HashMap
import java.util.Locale
import spice.mudra.activity.BaseActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.NewOnebcRefundAdapter
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * The refunds a sender can claim ("senderMobile" extra; "type" is the refund type asked for, e.g.
 * ALL). Claiming one opens NewRefundOtpActivity; when that succeeds the list is fetched again.
 */
class NewOneBcRefundActivity : BaseActivity() {
    lateinit var binding: ActivityOneBcRefundBinding
    lateinit var viewModel: OneBcViewModel
    private var senderMobile: String = ""
    private var type: String = "ALL"
    private var dataList: MutableList<NewCommonRefund.Payload.EligibleRefundLists> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_bc_refund)
        binding.lifecycleOwner = this
        binding.titleText.text = getString(R.string.eligib_forrefund)
        binding.backArrow.setOnClickListener { finish() }
        senderMobile = intent.getStringExtra("senderMobile").orEmpty()
        type = intent.getStringExtra("type") ?: "ALL"
        binding.refundRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.norecTV.visibility = View.GONE
        viewModel = ViewModelProvider(this)[OneBcViewModel::class.java]
        attachObserver()
        hitCommonRefund()
    }

    private fun attachObserver() {
        viewModel.newRefundresp.observe(this) {
            if (it == null) {
                showAlertDialog(getString(R.string.error), getString(R.string.something_wrong))
                return@observe
            }
            binding.resource = it.status
            if (it.status == Status.ERROR) {
                CommonUtility.handleError(this, it.message)
            } else if (it.status == Status.SUCCESS && it.data != null) {
                try {
                    val response = it.data as NewCommonRefund
                    if (!response.rs.equals("SU") && !response.rs.equals("S")) {
                        showAlertDialog("", response.rd ?: "")
                    } else {
                        dataList = response.payload?.eligibleRefundLists?.toMutableList() ?: mutableListOf()
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putString(Constants.REFUND_YBLAGENTID, response.payload?.yblAgentId ?: "").apply()
                        binding.refundRV.adapter = NewOnebcRefundAdapter(this, dataList, type)
                        binding.norecTV.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    private fun hitCommonRefund() {
        try {
            MudraApplication.setGoogleEvent(NewOneBcRefundActivity::class.java.simpleName + "Refund API hit", "Clicked", "Refund API hit")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val postParam = JsonObject()
        postParam.addProperty("token", CommonUtility.getAuth())
        postParam.addProperty("uniqueId", System.currentTimeMillis())
        postParam.addProperty("lang", sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault()))
        postParam.addProperty("clientId", sharedPreferences.getString("client_id", ""))
        postParam.addProperty("bcAgentId", sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""))
        postParam.addProperty("senderMobile", senderMobile)
        postParam.addProperty("smno", senderMobile)
        postParam.addProperty("requestFor", type)
        postParam.addProperty("reqForModule", type)
        viewModel.hitnewRefund(CommonUtility.getCustomHeaderParams(this), postParam)
    }

    fun initiateOtp(remiterId: String, map: HashMap<String, String>, bctype: String, amount: String, otpskip: String) {
        val i = Intent(this, NewRefundOtpActivity::class.java)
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
        if (resultCode == RESULT_OK && requestCode == 786) {
            dataList.clear()
            hitCommonRefund()
        }
    }
}
