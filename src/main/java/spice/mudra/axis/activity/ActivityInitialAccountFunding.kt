package spice.mudra.axis.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityInitialAccountFundingBinding
import spice.mudra.axis.activity.newactivity.ActivityStatus
import spice.mudra.axis.activity.newactivity.ActivitySuccessScreen
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * Last step of an Axis account: the initial deposit, paid from the agent's wallet, for the
 * applicant ("userName", "photo"). With the consent given, the application is looked up
 * (appStatusDetailedEnquiry): an allotted account goes through the success screen to the account
 * created screen; otherwise the application status shows.
 */
class ActivityInitialAccountFunding : AppCompatActivity() {

    private var mBinding: ActivityInitialAccountFundingBinding? = null
    private var mModel: IncomeDetailsViewModel? = null

    private val enquiryObserver = Observer<Resource<AppAxisEnquiryResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? AppAxisEnquiryResponse)?.let { response ->
                val allocation = response.detailedStageData?.productAllocationStageData
                if (!allocation?.accountNumber.isNullOrEmpty()) {
                    val intent = Intent(this, ActivitySuccessScreen::class.java)
                    intent.putExtra("fromProduct", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ActivityStatus::class.java)
                    intent.putExtra("type", "1")
                    startActivity(intent)
                }
                finish()
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "APP_ENQUIRY_API")
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_initial_account_funding)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(IncomeDetailsViewModel::class.java)
        try {
            TordaZa.logEvent("Axis ActivityInitialAccountFunding OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.appEnquiry?.observe(this, enquiryObserver)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val userName = intent.getStringExtra("userName") ?: ""
        prefs.edit().putString(Constants.AXIS_APP_USER_NAME, userName).apply()
        mBinding?.toolbar?.textName?.text = userName
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        mBinding?.toolbar?.waletBalance?.text = "\u20B9" + (prefs.getString(Constants.INIT_BALANCE, "0") ?: "0")
        try {
            val photo = intent.getStringExtra("photo") ?: ""
            if (photo.isNotEmpty()) {
                val bytes = Base64.decode(photo, Base64.DEFAULT)
                mBinding?.toolbar?.roundedImageView?.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding?.tvAmount?.text = "\u20B9" + (prefs.getString(Constants.AXISCASA_APP_REG_WALLET_AMOUNT, "") ?: "")
        mBinding?.textWallet?.text = getString(R.string.wallet_blnce) + "\u20B9" + (prefs.getString(Constants.INIT_BALANCE, "0") ?: "0")
        mBinding?.btnDone?.setOnClickListener {
            mModel?.appEnquiryStatus(AppStatusRequest(prefs.getString(Constants.AXIS_APP_REF_ID, "")))
        }
    }
}
