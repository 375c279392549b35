package spice.mudra.axis.fixed_deeposit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFdNomineeDetailsBinding
import spice.mudra.axis.fixed_deeposit.fragment.NomieeDetailsNoFragment
import spice.mudra.axis.fixed_deeposit.fragment.NomieeDetailsYesFragment
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataRequest
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataResponse
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.somethingWrongAlert

/**
 * Nominee of the FD. When the customer's account already has a nominee, the agent keeps it
 * (NomieeDetailsYesFragment) or adds a new one (NomieeDetailsNoFragment); without one, the agent
 * adds one or gives the reason there is none. The choice goes to v1/saveTempData with the deposit
 * from the eKYC answer, and the confirmation screen opens.
 */
class ActivityAxisFdNomineeDetails : AppCompatActivity() {

    lateinit var binding: ActivityFdNomineeDetailsBinding
    var mModel: AxisMainViewModel? = null
    var ekyc: InitiateKycFdResponse? = null
    var masterData: AllMasterDataResponse? = null
    private var addNominee = true

    private val saveObserver = Observer<Resource<FdSaveNomineeTempDataResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? FdSaveNomineeTempDataResponse)?.let { response ->
                if (response.responseCode == "00") {
                    startActivity(Intent(this, ActivityAxisFdConfirmDetails::class.java))
                } else {
                    somethingWrongAlert(this, "", response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_SAVE_TEMP_DATA_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    private val masterObserver = Observer<Resource<AllMasterDataResponse>> {
        if (it.status == Status.SUCCESS) {
            masterData = (it.data as AllMasterDataResponse)
            val reasons = masterData?.data?.reasonForNomineeNotAvailable?.map { reason -> reason.key ?: "" } ?: emptyList()
            binding.spnNomineeReason.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reasons)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fd_nominee_details)
        binding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        mModel?.FDSaveTempData?.observe(this, saveObserver)
        mModel?.masterResponse?.observe(this, masterObserver)
        try {
            TordaZa.logEvent("Axis FD Nominee Screen OnCreate")
            ekyc = Gson().fromJson(PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd_ekyc", ""), InitiateKycFdResponse::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.nominee_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.textCustomer.text = ekyc?.customerName ?: ""
        binding.textCustomerNew.text = ekyc?.customerName ?: ""

        val adapter = PagerAdapter(supportFragmentManager)
        binding.vp.adapter = adapter
        binding.vp.setPagingEnabled(false)

        // A nominee already on the account can be kept; the fresh-nominee flag hides that choice.
        val hasNominee = !ekyc?.isFreshNomineeRequired.equals("true", true)
        binding.constaintExistNominee.visibility = if (hasNominee) View.VISIBLE else View.GONE
        binding.textYes.setOnClickListener { showExisting(true) }
        binding.textNo.setOnClickListener { showExisting(false) }
        binding.textYesAdd.setOnClickListener { chooseAdd(true) }
        binding.textNoAdd.setOnClickListener { chooseAdd(false) }
        binding.btnSubmit.setOnClickListener { hitDataWithoutNominee() }
        showExisting(hasNominee)
        mModel?.fetchMasterDataFd()
    }

    private fun showExisting(existing: Boolean) {
        binding.textYes.isSelected = existing
        binding.textNo.isSelected = !existing
        binding.relativeNominee.visibility = if (existing) View.GONE else View.VISIBLE
        if (existing) {
            binding.constraintReasonNominee.visibility = View.GONE
            binding.constraintBottom.visibility = View.GONE
            binding.vp.visibility = View.VISIBLE
            binding.vp.currentItem = 0
        } else {
            chooseAdd(true)
        }
    }

    private fun chooseAdd(add: Boolean) {
        addNominee = add
        binding.textYesAdd.isSelected = add
        binding.textNoAdd.isSelected = !add
        binding.vp.visibility = if (add) View.VISIBLE else View.GONE
        binding.constraintReasonNominee.visibility = if (add) View.GONE else View.VISIBLE
        binding.constraintBottom.visibility = if (add) View.GONE else View.VISIBLE
        if (add) binding.vp.currentItem = 1
    }

    private fun baseRequest(): FdSaveNomineeTempDataRequest {
        val tenure = ekyc?.detailedStageData?.tdDetails?.tenure
        return FdSaveNomineeTempDataRequest(
            accountNumber = ekyc?.accountNumber,
            applicationReferenceId = PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd", "") ?: "",
            days = tenure?.days?.toIntOrNull() ?: 0,
            investmentAmount = ekyc?.detailedStageData?.tdDetails?.investmentAmount,
            month = tenure?.month?.toIntOrNull() ?: 0,
            year = tenure?.year?.toIntOrNull() ?: 0
        )
    }

    /** Keeps the nominee the account already has. */
    fun hitDatWithExistingNominee() {
        val request = baseRequest()
        request.existingNomineeSelected = "Y"
        request.isNomineeAdd = "N"
        mModel?.hitSaveTempData(request)
    }

    /** Saves the new nominee the form filled in. */
    fun hitDataWithNewNominee(request: FdSaveNomineeTempDataRequest) {
        val base = baseRequest()
        request.accountNumber = base.accountNumber
        request.applicationReferenceId = base.applicationReferenceId
        request.days = base.days
        request.month = base.month
        request.year = base.year
        request.investmentAmount = base.investmentAmount
        request.existingNomineeSelected = "N"
        request.isNomineeAdd = "Y"
        mModel?.hitSaveTempData(request)
    }

    private fun hitDataWithoutNominee() {
        val reasons = masterData?.data?.reasonForNomineeNotAvailable
        val reason = reasons?.getOrNull(binding.spnNomineeReason.selectedItemPosition)
        if (reason == null || binding.spnNomineeReason.selectedItemPosition == AdapterView.INVALID_POSITION) {
            CommonUtility.showToast(this, "Please select the reason")
            return
        }
        val request = baseRequest()
        request.existingNomineeSelected = "N"
        request.isNomineeAdd = "N"
        request.reasonForNomineeNotAvailable = reason.value
        mModel?.hitSaveTempData(request)
    }

    class PagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments = listOf<Fragment>(NomieeDetailsYesFragment.newInstance(), NomieeDetailsNoFragment.newInstance())

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }
}
