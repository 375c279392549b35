package spice.mudra.axis.fixed_deeposit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisFdIntroUrlMainBinding
import spice.mudra.axis.model.fd_calculater.FDCalculaterRequest
import spice.mudra.axis.model.fd_calculater.FDCalculaterResponse
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityRequest
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityResponse
import spice.mudra.axis.model.fd_statis.FDStaticDataResponse
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.model.response.IINListForAadharSeedingItem
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setValue
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * First screen of an Axis fixed deposit, opened from the dashboard once the FD static data
 * (AXIS_FD_STATIC_DATA) is stored: the intro and requirement pages, then the deposit itself (amount
 * within the FD limits, tenure, maturity instruction, senior citizen or not). Each change asks
 * v1/fdCalculator for the maturity; Proceed checks eligibility (v1/productEligibility), keeps the
 * application reference and KYC type, and goes on to the customer's Aadhaar eKYC.
 */
class ActivityFdIntroScreen : AppCompatActivity() {

    private lateinit var binding: AxisFdIntroUrlMainBinding
    private var mModel: AxisMainViewModel? = null
    private var staticData: FDStaticDataResponse? = null
    private var minAmount = 0L
    private var maxAmount = Long.MAX_VALUE
    private var maturityInstructions: List<IINListForAadharSeedingItem> = emptyList()
    private var calculation: FDCalculaterResponse? = null
    private var calcInFlight = false
    private var recalcPending = false

    private val masterObserver = Observer<Resource<AllMasterDataResponse>> {
        if (it.status == Status.SUCCESS) {
            maturityInstructions = (it.data as? AllMasterDataResponse)?.data?.maturityInstruction ?: emptyList()
            binding.spnFdType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                maturityInstructions.map { item -> item.key ?: "" })
        } else if (it.status == Status.ERROR) {
            CommonUtility.handleAxisError(this, it.message, "FD_MASTER_DATA_API")
        }
        binding.mStatus = it.status
    }

    private val calculatorObserver = Observer<Resource<FDCalculaterResponse>> {
        if ((it.status == Status.SUCCESS || it.status == Status.ERROR) && calcInFlight) {
            calcInFlight = false
            if (recalcPending) {
                // The inputs changed while this call ran, so its result is dropped and the current inputs are sent.
                recalcPending = false
                binding.mStatus = it.status
                calculate()
                return@Observer
            }
        }
        when (it.status) {
            Status.SUCCESS -> (it.data as? FDCalculaterResponse)?.let { response ->
                if (response.responseCode == "00") {
                    calculation = response
                    binding.textViewMaturity.text = getString(R.string.rupee_symbol) + (response.maturityAmount ?: "") +
                            " on " + (response.maturityDate ?: "") + " @ " + (response.interestRate ?: "") + "%"
                } else {
                    calculation = null
                    binding.textViewMaturity.text = response.responseMessage ?: ""
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_CALCULATOR_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    private val eligibilityObserver = Observer<Resource<FdProductEligibilityResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? FdProductEligibilityResponse)?.let { response ->
                if (response.responseCode == "00") {
                    PrivatePrefInstance.prefs?.setValue("axis_app_ref_id_fd", response.aplRefId ?: "")
                    PrivatePrefInstance.prefs?.setValue("axis_fd_kyc_type", response.consentType ?: "")
                    startActivity(Intent(this, ActivityAxisFdScanData::class.java))
                } else {
                    somethingWrongAlert(this, "", response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_PRODUCT_ELIGIBILITY_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.axis_fd_intro_url_main)
        binding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        try {
            TordaZa.logEvent("Axis FD Intro Screen OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.masterResponse?.observe(this, masterObserver)
        mModel?.FDCalculaterResponse?.observe(this, calculatorObserver)
        mModel?.FDProductEligibility?.observe(this, eligibilityObserver)
        setStaticData()
        setListeners()
        mModel?.fetchMasterDataFd()
    }

    private fun setStaticData() {
        try {
            staticData = Gson().fromJson(PrivatePrefInstance.prefs?.getString("AXIS_FD_STATIC_DATA", ""), FDStaticDataResponse::class.java)
            staticData?.let { data ->
                // The PID options and OTP wait the later FD screens read.
                PrivatePrefInstance.prefs?.setValue("aadhaarEkycBiometricPid", data.aadhaarEkycBiometricPid ?: "")
                PrivatePrefInstance.prefs?.setValue("aadhaarEkycBiometricAuthPid", data.aadhaarEkycBiometricAuthPid ?: "")
                PrivatePrefInstance.prefs?.setValue("axis_fd_otp_time", data.OTP_TIME ?: "")
                minAmount = data.FDMinAmount?.toLongOrNull() ?: 0L
                maxAmount = data.FDMaxAmount?.toLongOrNull() ?: Long.MAX_VALUE
                binding.tvMinAmt.text = getString(R.string.rupee_symbol) + (data.FDMinAmount ?: "")
                binding.tvMaxAmt.text = getString(R.string.rupee_symbol) + (data.FDMaxAmount ?: "")
                if (!data.FDIntroPage.isNullOrEmpty()) binding.webFirst.loadUrl(data.FDIntroPage)
                if (!data.FDRequirementPage.isNullOrEmpty()) binding.webSecond.loadUrl(data.FDRequirementPage)
            }
            val years = (staticData?.tenureYear?.toIntOrNull() ?: 10).coerceAtLeast(0)
            binding.spnYr.adapter = numbers(years)
            binding.spnMonth.adapter = numbers(11)
            binding.spnDay.adapter = numbers(30)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun numbers(max: Int) = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, (0..max).map { it.toString() })

    private fun setListeners() {
        binding.imgBack.setOnClickListener { finish() }
        val recalculate = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = calculate()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spnYr.onItemSelectedListener = recalculate
        binding.spnMonth.onItemSelectedListener = recalculate
        binding.spnDay.onItemSelectedListener = recalculate
        binding.spnFdType.onItemSelectedListener = recalculate
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> calculate() }
        binding.editTextAmountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = calculate()
        })
        binding.constraintBottom.setOnClickListener { proceed() }
    }

    private fun amount(): Long? = binding.editTextAmountET.text?.toString()?.trim()?.toLongOrNull()

    private fun tenure(): Triple<Int, Int, Int> = Triple(
        binding.spnYr.selectedItem?.toString()?.toIntOrNull() ?: 0,
        binding.spnMonth.selectedItem?.toString()?.toIntOrNull() ?: 0,
        binding.spnDay.selectedItem?.toString()?.toIntOrNull() ?: 0
    )

    /**
     * The amount outside the limits, or a tenure of zero, gives the message that stops the deposit;
     * null when the deposit can be calculated.
     */
    private fun invalidReason(): String? {
        val amount = amount() ?: return getString(R.string.please_enter_amount)
        if (amount < minAmount || amount > maxAmount) {
            return "Please enter an amount between ${getString(R.string.rupee_symbol)}$minAmount and ${getString(R.string.rupee_symbol)}$maxAmount"
        }
        val (y, m, d) = tenure()
        if (y == 0 && m == 0 && d == 0) return "Please select the deposit period"
        return null
    }

    private fun calculate() {
        calculation = null
        binding.textViewMaturity.text = ""
        if (calcInFlight) {
            recalcPending = true
            return
        }
        if (invalidReason() != null) return
        val (y, m, d) = tenure()
        val scheme = maturityInstructions.getOrNull(binding.spnFdType.selectedItemPosition)?.value ?: ""
        calcInFlight = mModel != null
        mModel?.hitFdCalculator(FDCalculaterRequest(d.toString(), amount().toString(),
            defaultMobile(), m.toString(), scheme, if (binding.rbSenior.isChecked) "Y" else "N", y.toString()))
    }

    private fun defaultMobile(): String =
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILE_AXIS, "") ?: ""

    private fun proceed() {
        val reason = invalidReason()
        if (reason != null) {
            showToast(this, reason)
            return
        }
        val result = calculation
        if (result == null) {
            showToast(this, "Please wait for the maturity amount")
            calculate()
            return
        }
        val (y, m, d) = tenure()
        PrivatePrefInstance.prefs?.setValue("axis_fd_amount", amount().toString())
        mModel?.hitFdProductEligibility(FdProductEligibilityRequest(null, amount().toString(), d.toString(),
            result.maturityAmount, m.toString(), y.toString()))
    }
}
