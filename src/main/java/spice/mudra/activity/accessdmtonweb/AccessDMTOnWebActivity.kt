package spice.mudra.activity.accessdmtonweb

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAccessDmtOnWebBinding
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

/**
 * Access service on web (opened from the More tab): asks ApplicationAuth/generatec/v1 for a one-time
 * code for the agent and shows it; the refresh view asks for a new one.
 */
class AccessDMTOnWebActivity : AppCompatActivity() {

    private var mBinding: ActivityAccessDmtOnWebBinding? = null
    private var mModel: NsdlMainViewModel? = null

    private val generateCodeObserver = Observer<Resource<GenerateCodeResponse>?> { resource ->
        try {
            mBinding?.mStatus = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> {
                    val response = resource.data
                    if (response?.code.isNullOrEmpty()) {
                        showError(response?.responseMessage)
                    } else {
                        mBinding?.passcode?.text = response?.code
                        mBinding?.passcodeView?.visibility = View.VISIBLE
                        mBinding?.frameLayout7?.visibility = View.GONE
                    }
                }
                Status.ERROR -> showError(resource.message)
                else -> {}
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_access_dmt_on_web)
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        mModel?.getGenerateOtpResponse()?.observe(this, generateCodeObserver)

        mBinding?.backArrow?.setOnClickListener { finish() }
        mBinding?.refreshCodeView?.setOnClickListener { generateCode() }
        generateCode()
    }

    private fun generateCode() {
        try {
            mBinding?.passcodeView?.visibility = View.GONE
            mModel?.hitGenerateCode(GenerateCodeRequest(defPref(this).getString(Constants.BC_AGENT_ID_KEY, "")))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showError(message: String?) {
        mBinding?.passcodeView?.visibility = View.GONE
        mBinding?.frameLayout7?.visibility = View.VISIBLE
        mBinding?.textView17?.text = message ?: ""
        if (!message.isNullOrEmpty()) CommonUtility.showToast(this, message)
    }
}
