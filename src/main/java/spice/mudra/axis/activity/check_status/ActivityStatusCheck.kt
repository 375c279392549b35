package spice.mudra.axis.activity.check_status

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCheckStatusBinding
import spice.mudra.axis.activity.ActivityAccountCreated
import spice.mudra.axis.model.check_status.CheckStatusResponse
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * Status of an Axis account application, from the dashboard: the customer's mobile number is looked
 * up (fetchCheckStatus). An opened account shows the account-created screen with its number; any
 * other application shows its status.
 */
class ActivityStatusCheck : AppCompatActivity() {

    private var mBinding: ActivityCheckStatusBinding? = null
    private var mModel: PersonalDetailsViewModel? = null

    private val statusObserver = Observer<Resource<CheckStatusResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? CheckStatusResponse)?.let { response ->
                if (!response.aplRefId.isNullOrEmpty()) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(Constants.AXIS_APP_REF_ID, response.aplRefId).apply()
                }
                if (!response.accNo.isNullOrEmpty()) {
                    val intent = Intent(this, ActivityAccountCreated::class.java)
                    intent.putExtra("accNo", response.accNo)
                    intent.putExtra("conId", response.customerId ?: "")
                    startActivity(intent)
                } else {
                    showAlertDialog("Application Status", response.status ?: getString(R.string.something_wrong))
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "CHECK_STATUS_API")
            else -> {}
        }
        mBinding?.mStatus = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_status)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(PersonalDetailsViewModel::class.java)
        try {
            TordaZa.logEvent("Axis Check Status OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getCheckStatusResponseData()?.observe(this, statusObserver)
        mBinding?.toolbar?.titleText?.text = "Application Status"
        mBinding?.textGetStarted?.text = "Application Status"
        mBinding?.btnInstaKit?.visibility = View.GONE
        mBinding?.btnAdharSeeding?.visibility = View.GONE
        mBinding?.toolbar?.linearHelp?.visibility = View.GONE
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        mBinding?.btnSubmit?.setOnClickListener { check() }
    }

    private fun check() {
        val mobile = mBinding?.editTextMobileNoET?.text?.toString()?.trim() ?: ""
        if (mobile.length != 10 || mobile.first() !in '6'..'9') {
            showToast(this, getString(R.string.please_enter_valid_number_axis))
            return
        }
        CommonUtility.hideKeyboard(this)
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MOBILE_AXIS, mobile).apply()
        val accountType = PreferenceManager.getDefaultSharedPreferences(this).getString("axis_account_type", "") ?: ""
        mModel?.fetchCheckStatus(FetchStatusRequest(mobile, accountType))
    }
}
