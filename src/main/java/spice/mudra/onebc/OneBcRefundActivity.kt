package spice.mudra.onebc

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
import spice.mudra.model.CommonFetchEligibleRefundList
import spice.mudra.model.CommonRefundModel
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.OnebcRefundAdapter
import spice.mudra.onebcdmt.OneBcViewModel
import spice.mudra.onebcdmt.RefundOtpActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * The older refund list of a sender ("senderMobile" extra), from the BC refund service: claiming
 * a transfer opens RefundOtpActivity for the channel it went through, and the list is fetched
 * again once the refund succeeds.
 */
class OneBcRefundActivity : BaseActivity() {
    lateinit var binding: ActivityOneBcRefundBinding
    lateinit var viewModel: OneBcViewModel
    private var senderMobile: String = ""
    private var dataList: MutableList<CommonFetchEligibleRefundList> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_bc_refund)
        binding.lifecycleOwner = this
        binding.titleText.text = getString(R.string.eligib_forrefund)
        binding.backArrow.setOnClickListener { finish() }
        senderMobile = intent.getStringExtra("senderMobile").orEmpty()
        binding.refundRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.norecTV.visibility = View.GONE
        viewModel = ViewModelProvider(this)[OneBcViewModel::class.java]
        viewModel.getRefundresp().observe(this) {
            if (it == null) {
                showAlertDialog(getString(R.string.error), getString(R.string.something_wrong))
                return@observe
            }
            binding.resource = it.status
            if (it.status == Status.ERROR) {
                CommonUtility.handleError(this, it.message)
            } else if (it.status == Status.SUCCESS && it.data != null) {
                try {
                    val response = it.data as CommonRefundModel
                    if (!response.responseStatus.equals("SU") && !response.responseStatus.equals("S")) {
                        showAlertDialog("", response.responseDesc ?: "")
                    } else {
                        dataList = response.payload?.commonFetchEligibleRefundLists?.toMutableList() ?: mutableListOf()
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putString(Constants.REFUND_YBLAGENTID, response.payload?.yblAgentId ?: "").apply()
                        binding.refundRV.adapter = OnebcRefundAdapter(this, dataList, "ALL")
                        binding.norecTV.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        hitRefund()
    }

    private fun hitRefund() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val postParam = JsonObject()
        postParam.addProperty("token", CommonUtility.getAuth())
        postParam.addProperty("lang", sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault()))
        postParam.addProperty("clientId", sharedPreferences.getString("client_id", ""))
        postParam.addProperty("bcAgentId", sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""))
        postParam.addProperty("senderMobile", senderMobile)
        postParam.addProperty("requestFor", "ALL")
        viewModel.hitRefund(CommonUtility.getCustomHeaderParams(this), postParam)
    }

    fun initiateOtp(map: HashMap<String, String>, bctype: String, amount: String, otpskip: String) {
        val i = Intent(this, RefundOtpActivity::class.java)
        i.putExtra("map", map)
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
            hitRefund()
        }
    }
}
