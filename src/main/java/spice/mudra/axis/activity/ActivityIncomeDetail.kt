package spice.mudra.axis.activity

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
import `in`.calnoria.databinding.ActivityIncomeDetailBinding
import spice.mudra.axis.activity.newactivity.ActivityOtpValidate
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.axis.model.productelegibility.ProductEligibilityRequest
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * First step of an Axis account: the applicant's annual income band and PAN (or, without a PAN,
 * Form 60 later). Eligibility is checked (axisbank/productEligibility), which sends the OTP to the
 * applicant's mobile; the OTP screen follows, told whether Form 60 is needed ("saveform" "1").
 */
class ActivityIncomeDetail : AppCompatActivity() {

    private var mBinding: ActivityIncomeDetailBinding? = null
    private var mModel: IncomeDetailsViewModel? = null

    private val eligibilityObserver = Observer<Resource<ProductEligibiityResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ProductEligibiityResponse)?.let { response ->
                if ("true".equals(response.isEligible, true) && "true".equals(response.isOtpGenerated, true)) {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this).edit()
                    response.applicationReferenceId?.let { ref -> prefs.putString(Constants.AXIS_APP_REF_ID, ref) }
                    prefs.putString(Constants.AXIS_INCOME_AMOUNT, income()).apply()
                    val intent = Intent(this, ActivityOtpValidate::class.java)
                    intent.putExtra("tokenRef", response.tokenReference ?: "")
                    intent.putExtra("otpTime", response.otpTime ?: "")
                    intent.putExtra("saveform", if (panAvailable()) "0" else "1")
                    startActivity(intent)
                    finish()
                } else {
                    somethingWrongAlert(this, "", response.message)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "PRODUCT_ELIGIBILITY_API")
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
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_income_detail)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(IncomeDetailsViewModel::class.java)
        try {
            TordaZa.logEvent("Axis ActivityIncomeDetail OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.productEligibility?.observe(this, eligibilityObserver)
        mBinding?.toolbar?.titleText?.text = getString(R.string.income_details_option)
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        mBinding?.radioPanAvailability?.setOnCheckedChangeListener { _, _ ->
            mBinding?.applicantPanNumber?.visibility = if (panAvailable()) View.VISIBLE else View.GONE
        }
        mBinding?.btnSubmit?.setOnClickListener { submit() }
    }

    private fun panAvailable() = mBinding?.rbPanYes?.isChecked == true

    private fun income(): String = when {
        mBinding?.rbIncomeAbove?.isChecked == true -> "ABOVE_2.5L"
        mBinding?.rbIncomeBelow?.isChecked == true -> "BELOW_2.5L"
        else -> ""
    }

    private fun submit() {
        val pan = mBinding?.ediTextPanNumber?.text?.toString()?.trim()?.uppercase() ?: ""
        when {
            income().isEmpty() -> showToast(this, "Please select the annual income")
            mBinding?.rbPanYes?.isChecked != true && mBinding?.rbPanNo?.isChecked != true -> showToast(this, "Please tell whether the applicant has a PAN")
            panAvailable() && !pan.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]")) -> showToast(this, getString(R.string.valid_pan))
            else -> {
                CommonUtility.hideKeyboard(this)
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                val request = ProductEligibilityRequest(income(), "91", if (panAvailable()) pan else null,
                    prefs.getString(Constants.MOBILE_AXIS, "") ?: "", prefs.getString("axis_account_type", "") ?: "",
                    mBinding?.ediTextnumberApplicantET?.text?.toString()?.trim(), panAvailable())
                mModel?.productEligibility(request)
            }
        }
    }
}
