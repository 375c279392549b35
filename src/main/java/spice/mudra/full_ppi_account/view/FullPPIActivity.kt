package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFullPpiactivityBinding
import `in`.calnoria.databinding.FullPpiProductTypeItemBinding
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * Full-KYC PPI account, opened from the dashboard with the Wibmo screen texts cached
 * (RESULT_WIBMO_STATIC_DATA): the product, its benefits and the customer's mobile number. The
 * number is looked up (checkRegStatus); a customer who already has a full-KYC wallet (hostKyc 100
 * or 30) is told so, anyone else goes on to the account opening steps.
 */
class FullPPIActivity : BaseSPActivity() {

    private lateinit var binding: ActivityFullPpiactivityBinding
    private lateinit var spicePayViewModel: SpicePayViewModel
    private var staticData: PayloadDataInternalString? = null

    private val checkUserStatusResponse = Observer<Resource<WibmoUserStatusResponse>> {
        try {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it.data as? WibmoUserStatusResponse)?.let { response ->
                    val wibmoRes = response.payload?.wibmoRes
                    if (wibmoRes.isNullOrEmpty()) {
                        showToast(this, response.responseDesc ?: getString(R.string.something_wrong))
                    } else {
                        val status = Gson().fromJson(wibmoRes, WibmoUserStatusMain::class.java)
                        if (status.resCode.equals("AGT200")) {
                            if (status.data?.hostKyc == "100" || status.data?.hostKyc == "30") {
                                showAlertDialog(status.data?.kycName ?: "", "This customer already has a full KYC account.")
                            } else {
                                startActivity(Intent(this, FullPPIAccountOpeningActivity::class.java))
                            }
                        } else {
                            showToast(this, status.resDesc ?: getString(R.string.something_wrong))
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_ppiactivity)
        binding.lifecycleOwner = this
        spicePayViewModel = ViewModelProvider(this).get(SpicePayViewModel::class.java)
        try {
            TordaZa.logEvent("SpicePay FullPPIActivity OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        setStaticData()
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.toolbar.linearHelp.visibility = View.VISIBLE
        binding.toolbar.linearHelp.setOnClickListener { goToVideoActivity() }
        binding.txtProceed.setOnClickListener { checkUser() }
        spicePayViewModel.getCheckStatusResponse().observe(this, checkUserStatusResponse)
        binding.reyclerViewProductType.layoutManager = LinearLayoutManager(this)
        spicePayViewModel.spProductTypes?.observe(this) { benefits ->
            binding.reyclerViewProductType.adapter = BenefitsAdapter(benefits ?: ArrayList())
        }
    }

    private fun setStaticData() {
        try {
            val data = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""
            if (data.isNotEmpty()) {
                staticData = Gson().fromJson(data, PayloadDataInternalString::class.java)
            }
            val screen = staticData?.payload?.enterMobileNumberScreen
            binding.toolbar.titleText.text = screen?.productName ?: screen?.title ?: ""
            binding.textHeader.text = screen?.onBorardCustomer?.title ?: ""
            binding.textDescc.text = screen?.onBorardCustomer?.desc ?: ""
            binding.txtApplicantReg.text = screen?.onBorardCustomer?.mobileNumberTitle ?: ""
            val offer = screen?.Offer
            binding.serviceOffer.visibility = if (offer == null) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun checkUser() {
        val mobile = binding.mobileNo.text?.toString()?.trim() ?: ""
        if (mobile.length != 10 || mobile.first() !in '6'..'9') {
            binding.tilMobileNumber.error = getString(R.string.enter_valid_mobile_number)
            return
        }
        binding.tilMobileNumber.error = null
        CommonUtility.hideKeyboard(this)
        val body = CommonUtility.commonParamJsonWibmo(this)
        val wibmoReq = JsonObject()
        wibmoReq.addProperty("mobile", mobile)
        body["wibmoReq"] = wibmoReq
        PrivatePrefInstance.prefs?.edit()?.putString(Constants.PPI_WALLET_MOBILE, mobile)?.apply()
        spicePayViewModel.checkUserStatus(body)
    }

    /** The product's benefits, one line each. */
    class BenefitsAdapter(private val list: List<String>) : RecyclerView.Adapter<BenefitsAdapter.Holder>() {
        class Holder(val binding: FullPpiProductTypeItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(FullPpiProductTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.spProductTypes = list[position]
            holder.binding.executePendingBindings()
        }
    }
}
