package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFullPpiaccountOpeningBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.adapter.AxisFillFormAdapter
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoRecoverableStepsResponse
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoResRecoverable
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponse
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.settingtds_more.model.DataViewFormDetails
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * The steps of a full-KYC PPI account for the customer whose mobile FullPPIActivity looked up:
 * Aadhaar, live photo, PAN/income, profiling, account funding, RuPay card link and card PIN. Where
 * the customer stands comes from the server (recoverableStep): finished steps are ticked and the
 * next one opens. The card link opens the card-kit scan, the PIN step the PIN instructions; the
 * steps done with the customer at the bank's side show what is pending. When every step is done,
 * Submit completes the onboarding (fullKycOnboarding) and the success screen follows.
 */
class FullPPIAccountOpeningActivity : BaseSPActivity(), AddaPollCallBack {

    private lateinit var binding: ActivityFullPpiaccountOpeningBinding
    private lateinit var spicePayViewModel: SpicePayViewModel
    private var staticData: PayloadDataInternalString? = null
    private val steps = ArrayList<DataViewFormDetails>()
    private var adapter: AxisFillFormAdapter? = null

    companion object {
        const val STEP_AADHAAR = 0
        const val STEP_PHOTO = 1
        const val STEP_PAN = 2
        const val STEP_PROFILE = 3
        const val STEP_FUNDING = 4
        const val STEP_CARD = 5
        const val STEP_PIN = 6

        /** laststepAction values past the KYC steps, in order. */
        val LATER_STEPS = listOf("FUNDING", "CARD_LINK", "SET_PIN")
    }

    private val recoverableObserver = Observer<Resource<WibmoRecoverableStepsResponse>> {
        try {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it.data as? WibmoRecoverableStepsResponse)?.let { response ->
                    val wibmoRes = response.payload?.wibmoRes
                    if (wibmoRes.isNullOrEmpty()) {
                        showToast(this, response.responseDesc ?: getString(R.string.something_wrong))
                    } else {
                        val recoverable = Gson().fromJson(wibmoRes, WibmoResRecoverable::class.java)
                        if (recoverable.resCode.equals("AGT200")) {
                            applyProgress(recoverable)
                        } else {
                            showToast(this, recoverable.resDesc ?: getString(R.string.something_wrong))
                        }
                    }
                }
                else -> {}
            }
            binding.mStatus = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private val onboardingObserver = Observer<Resource<PpiStaticDataResponseMain>> {
        try {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it.data as? PpiStaticDataResponseMain)?.let { response ->
                    val wibmoRes = response.payload?.wibmoRes
                    val result = if (wibmoRes.isNullOrEmpty()) null else Gson().fromJson(wibmoRes, PpiStaticDataResponse::class.java)
                    if (result?.resCode.equals("AGT200")) {
                        startActivity(Intent(this, SPSuccessActivity::class.java))
                        finish()
                    } else {
                        openStatusDialogFinish(result?.resDesc ?: response.responseDesc ?: getString(R.string.something_wrong))
                    }
                }
                else -> {}
            }
            binding.mStatus = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_ppiaccount_opening)
        binding.lifecycleOwner = this
        spicePayViewModel = ViewModelProvider(this).get(SpicePayViewModel::class.java)
        try {
            TordaZa.logEvent("SpicePay FullPPIAccountOpeningActivity OnCreate")
            val data = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""
            if (data.isNotEmpty()) staticData = Gson().fromJson(data, PayloadDataInternalString::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.textSaving.text = staticData?.payload?.fullKYCScreen?.title ?: ""
        setSteps()
        spicePayViewModel.getWibmoRecoverableStepResponse().observe(this, recoverableObserver)
        spicePayViewModel.getFormOnBoarding().observe(this, onboardingObserver)
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun onResume() {
        super.onResume()
        fetchProgress()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A step finished elsewhere: the progress is fetched again in onResume, and the next step's
        // screen opens.
        when (intent.getStringExtra("step")) {
            "rupayCard" -> startActivity(Intent(this, ScanQrCodeWithNumberActivity::class.java))
            "setPin" -> startActivity(Intent(this, SetRupayCardPinActivity::class.java))
        }
    }

    private fun setSteps() {
        val screen = staticData?.payload?.fullKYCScreen
        fun row(title: String?, fallback: String, desc: String?) =
            DataViewFormDetails(title ?: fallback, desc ?: "", false, "0", getString(R.string.fill), 1, true, 0)
        steps.clear()
        steps.add(row(screen?.aadhaarDetails?.title, "Aadhaar Details", screen?.aadhaarDetails?.desc))
        steps.add(row(screen?.livePhoto?.title, "Live Photo", screen?.livePhoto?.desc))
        steps.add(row(screen?.panFormDetails?.title, "PAN Details", screen?.panFormDetails?.desc))
        steps.add(row(screen?.profilingDetails?.title, "Profiling Details", screen?.profilingDetails?.desc))
        steps.add(row(screen?.accountFunding?.title, "Account Funding", screen?.accountFunding?.desc))
        steps.add(row(screen?.linkRupayCard?.title, "Link RuPay Card", screen?.linkRupayCard?.desc))
        steps.add(row(screen?.setPin?.title, "Set Card PIN", screen?.setPin?.desc))
        steps[STEP_AADHAAR].status = true
        binding.recyclerTds.layoutManager = LinearLayoutManager(this)
        adapter = AxisFillFormAdapter(this, steps, this)
        binding.recyclerTds.adapter = adapter
        binding.btnSubmit.isEnabled = false
    }

    private fun fetchProgress() {
        try {
            val body = CommonUtility.commonParamJsonWibmo(this)
            val wibmoReq = JsonObject()
            wibmoReq.addProperty("mobile", PrivatePrefInstance.prefs?.getString(Constants.PPI_WALLET_MOBILE, "") ?: "")
            body["wibmoReq"] = wibmoReq
            spicePayViewModel.recoverableStepWibmo(body)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Ticks the steps the server reports done and opens the first step that is not. The KYC
     * steps are done when their details exist; the later ones by laststepAction.
     */
    fun applyProgress(recoverable: WibmoResRecoverable) {
        val data = recoverable.data
        data?.accountNum?.let { PrivatePrefInstance.prefs?.edit()?.putString(Constants.PPI_WALLET_ACCNO, it)?.apply() }
        data?.applicationId?.let { PrivatePrefInstance.prefs?.edit()?.putString(Constants.PPI_WALLET_APPID, it)?.apply() }
        val laterDone = LATER_STEPS.indexOf(data?.laststepAction ?: "") + 1
        val done = booleanArrayOf(
            data?.aadharDetails != null,
            data?.livePhotoDetails != null,
            data?.incomeDetails != null,
            data?.profilingDetails != null,
            laterDone >= 1,
            laterDone >= 2,
            laterDone >= 3
        )
        var open = true
        for (i in steps.indices) {
            steps[i].value = if (done[i]) "1" else "0"
            steps[i].status = open
            if (!done[i]) open = false
        }
        adapter?.notifyDataSetChanged()
        binding.btnSubmit.isEnabled = done.all { it }
    }

    override fun onAddaPollItemClickListener(position: Int) {
        try {
            TordaZa.logEvent("SpicePay FullPPIAccountOpeningActivity step $position")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        when (position) {
            STEP_CARD -> startActivity(Intent(this, ScanQrCodeWithNumberActivity::class.java))
            STEP_PIN -> startActivity(Intent(this, SetRupayCardPinActivity::class.java))
            else -> openStatusDialog("1", steps[position].title, steps[position].description, false)
        }
    }

    private fun submit() {
        if (!binding.btnSubmit.isEnabled) return
        val body = CommonUtility.commonParamJsonWibmo(this)
        val wibmoReq = JsonObject()
        wibmoReq.addProperty("mobile", PrivatePrefInstance.prefs?.getString(Constants.PPI_WALLET_MOBILE, "") ?: "")
        body["wibmoReq"] = wibmoReq
        spicePayViewModel.hitWibmoOnBoarding(body)
    }

    /** A refused onboarding: the reason is shown, and the screen closes once it is read. */
    private fun openStatusDialogFinish(message: String) {
        val dialog = SPStatusDialog().newInstance(getString(R.string.error), message, true, "1")
        dialog.setCallback(FinishAfterRefusalCallback(this))
        dialog.show(supportFragmentManager, "SPStatusDialog")
    }
}
