package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityIncomeDetailsNsdlBinding
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * PAN step of an NSDL account: annual income band and the PAN, or no PAN, in which case Form 60
 * follows (only when the bank allows Form 60, "form60Enabled" "Y"). Saved with
 * account/checkPanExist; the form's income step is done.
 */
class ActivityIncomeDetailNsdl : AppCompatActivity() {

    private var mBinding: ActivityIncomeDetailsNsdlBinding? = null
    private var mModel: NsdlMainViewModel? = null
    private var form60Enabled = "N"

    private val incomeObserver = Observer<Resource<IncomeDetailsResponse>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? IncomeDetailsResponse)?.let { response ->
                if (response.respCode == "00") {
                    val intent = Intent(this, ActivityFillFormNsdl::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("step", "income")
                    intent.putExtra("saveform", if (panAvailable()) "0" else "1")
                    startActivity(intent)
                    finish()
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "INCOME_DETAILS_API")
            else -> {}
        }
        mBinding?.mStatus = it?.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_income_details_nsdl)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        form60Enabled = intent.getStringExtra("form60Enabled") ?: "N"
        try {
            TordaZa.logEvent("Nsdl ActivityIncomeDetailNsdl OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getFetchIncomeDetails()?.observe(this, incomeObserver)
        mBinding?.toolbar?.titleText?.text = getString(R.string.income_details_option)
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        // Without Form 60 the customer must have a PAN.
        if (!form60Enabled.equals("Y", true)) {
            mBinding?.constraintPanAvailability?.visibility = View.GONE
            mBinding?.rbPanYes?.isChecked = true
        }
        mBinding?.radioPanAvailability?.setOnCheckedChangeListener { _, _ ->
            mBinding?.applicantPanNumber?.visibility = if (panAvailable()) View.VISIBLE else View.GONE
        }
        mBinding?.btnSubmit?.setOnClickListener { submit() }
    }

    private fun panAvailable() = mBinding?.rbPanYes?.isChecked == true

    private fun submit() {
        val pan = mBinding?.ediTextPanNumber?.text?.toString()?.trim()?.uppercase() ?: ""
        val income = when {
            mBinding?.rbIncomeAbove?.isChecked == true -> "ABOVE_2.5L"
            mBinding?.rbIncomeBelow?.isChecked == true -> "BELOW_2.5L"
            else -> ""
        }
        when {
            income.isEmpty() -> showToast(this, "Please select the annual income")
            !panAvailable() && mBinding?.rbPanNo?.isChecked != true -> showToast(this, "Please tell whether the customer has a PAN")
            panAvailable() && !pan.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]")) -> showToast(this, getString(R.string.valid_pan))
            else -> {
                CommonUtility.hideKeyboard(this)
                mModel?.submitIncomeData(IncomeDetailsRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: "",
                    if (panAvailable()) pan else "", if (panAvailable()) "Y" else "N", income))
            }
        }
    }
}
