package spice.mudra.nsdl.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAccountCreatedNsdlBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.activity.consent.FreshConsentActivity
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedGenOtpRespon
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedSignOnDocRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingGenerateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingSignOnDocReq
import spice.mudra.nsdl.model.fetchOtp.customer_email.AdharSeedingResponse
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import java.io.File

/**
 * The NSDL account that was opened ("data", the account allocation): holder, number, branch, IFSC,
 * customer id. The receipt can be printed (account/generateAccountReceipt, saved and opened). When
 * Aadhaar seeding is offered ("aadhaarSeedingEnabled" "Y"), the seeding OTP, its validation and the
 * customer's consent to the text that validation brings lead to the signed request and the seeding.
 */
class ActivityAccountCreatedNsdl : AppCompatActivity() {

    private var mBinding: ActivityAccountCreatedNsdlBinding? = null
    private var mModel: NsdlMainViewModel? = null
    private var account: AccountAllocationNsdlResponse? = null
    private var validated: AdharSeedValidateOtpRes? = null

    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val validated = validated
        if (result.resultCode == Activity.RESULT_OK && validated != null) {
            mModel?.adharSeedingSignOnDoc(AdharSeedingSignOnDocReq(validated.appRefId ?: account?.appRefId, validated.respxml,
                validated.seedingSrNumber, validated.accountNumber ?: account?.accountno))
        }
    }

    private val otpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        validated = result.data?.getSerializableExtra("data") as? AdharSeedValidateOtpRes
        if (result.resultCode == Activity.RESULT_OK && validated != null) {
            consentLauncher.launch(Intent(this, FreshConsentActivity::class.java).putExtra("otpValidateResponse", validated))
        }
    }

    private val receiptObserver = Observer<Resource<NsdlPrintReceiptResponse>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? NsdlPrintReceiptResponse)?.let { response ->
                if (response.responseCode == "00" && response.receiptData.isNotEmpty()) {
                    saveReceipt(response.fileName, response.receiptData)
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "PRINT_RECEIPT_API")
            else -> {}
        }
        mBinding?.mStatus = it?.status
    }

    private val seedingOtpObserver = Observer<Resource<AdharSeedGenOtpRespon>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? AdharSeedGenOtpRespon)?.let { response ->
                if (response.respCode == "00") {
                    val intent = Intent(this, ActivityOtpValidateAdharSeeding::class.java)
                    intent.putExtra("data", response)
                    otpLauncher.launch(intent)
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "SEEDING_OTP_API")
            else -> {}
        }
        mBinding?.mStatus = it?.status
    }

    private val signOnDocObserver = Observer<Resource<AdharSeedSignOnDocRes>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? AdharSeedSignOnDocRes)?.let { response ->
                if (response.respCode == "00") {
                    mModel?.hitAdharSeeding(AdharSeedingNsdlRequest(account?.accountno ?: "", account?.appRefId ?: "", "", ""))
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "SEEDING_SIGN_ON_DOC_API")
            else -> {}
        }
        mBinding?.mStatus = it?.status
    }

    private val seedingObserver = Observer<Resource<AdharSeedingResponse>?> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? AdharSeedingResponse)?.let { response ->
                if (response.respCode == "00") {
                    mBinding?.consytraintSeeding?.visibility = View.GONE
                    showAlertDialog("", response.responseMessage)
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "ADHAR_SEEDING_API")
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
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_created_nsdl)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        account = intent.getSerializableExtra("data") as? AccountAllocationNsdlResponse
        try {
            TordaZa.logEvent("Nsdl Account Created OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getPrintReceiptData()?.observe(this, receiptObserver)
        mModel?.getAdharSeedOtpGenResp()?.observe(this, seedingOtpObserver)
        mModel?.getAdharSeedSignOnDocs()?.observe(this, signOnDocObserver)
        mModel?.getAdharSeedFinalApi()?.observe(this, seedingObserver)
        account?.let { data ->
            mBinding?.accountHolderNameValue?.text = data.customerName
            mBinding?.accountNumberValue?.text = data.accountno
            mBinding?.accountTypeValue?.text = if (data.acountType.equals("CA", true)) "Current Account" else "Savings Account"
            mBinding?.customerIdValue?.text = data.customerId
            mBinding?.accountCifId?.text = data.customerId
            mBinding?.branchNameValue?.text = data.branch
            mBinding?.branchCodeValue?.text = data.ifscCode
            mBinding?.applicationId?.text = "Application ID: ${data.appRefId}"
            mBinding?.applicationDate?.text = data.trasactionDate
        }
        val seeding = account?.aadhaarSeedingEnabled.equals("Y", true)
        mBinding?.consytraintSeeding?.visibility = if (seeding) View.VISIBLE else View.GONE
        mBinding?.btnYes?.setOnClickListener {
            mModel?.getFetchOtpSeeding(AdharSeedingGenerateOtpReq(account?.mobileNo ?: PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "")))
        }
        mBinding?.layoutPrintReceipt?.setOnClickListener {
            mModel?.printReceiptData(NsdlPrintReceiptRequest(account?.appRefId ?: PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: ""))
        }
        mBinding?.btnDone?.setOnClickListener { goHome() }
        mBinding?.llBackHome?.setOnClickListener { goHome() }
    }

    private fun goHome() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() = goHome()

    private fun saveReceipt(fileName: String, base64: String) {
        try {
            val base = cacheDir.canonicalFile
            if (!File(base, fileName).canonicalFile.path.startsWith(base.path + File.separator)) {
                showToast(this, getString(R.string.share_unable_invoice))
                return
            }
            val file = CommonUtility.createFile(this, CommonUtility.decodeToBytes(base64), fileName)
            CommonUtility.pushNotification(this, file, fileName, true, false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            showToast(this, getString(R.string.share_unable_invoice))
        }
    }
}
