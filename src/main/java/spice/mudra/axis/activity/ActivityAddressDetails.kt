package spice.mudra.axis.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddressDetailsBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.adapter.AxisBranchAdapter
import spice.mudra.axis.model.form60.AddressDetails
import spice.mudra.axis.model.form60.NomineeDetails
import spice.mudra.axis.model.form60.PersonalDetailsData
import spice.mudra.axis.model.nearestBranch.NearestBranchItem
import spice.mudra.axis.model.nearestBranch.NearestBranchResponse
import spice.mudra.axis.model.productAllocation.ProductAllocationRequest
import spice.mudra.axis.model.productAllocation.ProductAllocationResponse
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * Address step of an Axis account: the applicant's Aadhaar address ("address") is the permanent
 * and communication address, and the home branch is picked from the nearest branches ("data"). The
 * branch and everything the earlier steps kept go to axisbank/productAllocation; the address is kept
 * ("axis_address_details") for the account-created screen, and the form's address step is done.
 */
class ActivityAddressDetails : AppCompatActivity(), AddaPollCallBack {

    private var mBinding: ActivityAddressDetailsBinding? = null
    private var mModel: PersonalDetailsViewModel? = null
    private var branches: ArrayList<NearestBranchItem> = ArrayList()
    private var selected: NearestBranchItem? = null
    private var address = ""

    private val allocationObserver = Observer<Resource<ProductAllocationResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ProductAllocationResponse)?.let {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("axis_address_details",
                    Gson().toJson(AddressDetails(address, "Y", null, null, null, address, selected))).apply()
                val intent = Intent(this, ActivityFillForm::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("step", "address")
                startActivity(intent)
                finish()
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "PRODUCT_ALLOCATION_API")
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
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_details)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(PersonalDetailsViewModel::class.java)
        try {
            TordaZa.logEvent("Axis ActivityAddressDetails OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getProductAllocations()?.observe(this, allocationObserver)
        address = intent.getStringExtra("address") ?: ""
        branches = (intent.getSerializableExtra("data") as? NearestBranchResponse)?.nearestBranch ?: ArrayList()
        mBinding?.toolbar?.titleText?.text = getString(R.string.address_details_option)
        mBinding?.toolbar?.backArrow?.setOnClickListener { finish() }
        mBinding?.permanentAddress?.text = address
        mBinding?.communicationAddress?.text = address
        mBinding?.changeAddress?.visibility = View.GONE
        mBinding?.textNoDataFound?.visibility = if (branches.isEmpty()) View.VISIBLE else View.GONE
        mBinding?.addressRecycler?.layoutManager = LinearLayoutManager(this)
        mBinding?.addressRecycler?.adapter = AxisBranchAdapter(branches, this, this)
        mBinding?.btnDone?.setOnClickListener { submit() }
    }

    override fun onAddaPollItemClickListener(position: Int) {
        selected = branches.getOrNull(position)
    }

    private fun submit() {
        val branch = selected
        when {
            branch == null -> showToast(this, "Please select a branch")
            mBinding?.checkBox?.isChecked != true -> showToast(this, getString(R.string.plz_accept_declaration))
            else -> {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                val gson = Gson()
                val personal = try { gson.fromJson(prefs.getString("axis_personal_details", ""), PersonalDetailsData::class.java) } catch (e: Exception) { null }
                val nominee = try { gson.fromJson(prefs.getString("axis_nominee_details", ""), NomineeDetails::class.java) } catch (e: Exception) { null }
                val request = ProductAllocationRequest(
                    branchId = branch.branchId, branchName = branch.branchName, branchIfscCode = branch.ifscCode,
                    branchPinCode = branch.pincode, branchAddress = branch.addressLine1, branchCountryCode = "IN",
                    communicationAddressSameAsPermanent = "Y", communicationAddress = address,
                    aplRefId = prefs.getString(Constants.AXIS_APP_REF_ID, ""),
                    productType = prefs.getString("axis_account_type", ""),
                    emailAddress = personal?.applicantEmailId, maritalStatus = personal?.maritialStatus,
                    fatherFirstName = personal?.fatherFirstName, fatherLastName = personal?.fatherLastName,
                    motherFirstName = personal?.motherFirstName, motherLastName = personal?.motherLastName,
                    purposeOfOpeningAccount = personal?.accountOpeningPurpose, educationalQualification = personal?.educationQualification,
                    occupationType = personal?.occupationType, occupation = personal?.occupation,
                    natureOfBusiness = personal?.natureBusiness, sourceOfIncome = personal?.sourceIncome,
                    isNominationAvailed = personal?.addNomineeToBankAccount, reasonForNomineeNotAvailable = personal?.reasonNomineeBank,
                    nomineeFirstName = nominee?.nomineeFirstName, nomineeLastName = nominee?.nomineeLastName,
                    nomineeGender = nominee?.nomineeGender, nomineeDateOfBirth = nominee?.nomineeDob,
                    nomineeRelationshipWithAcHolder = nominee?.relationWithApplicant,
                    nomineeAddressSameAsPrimary = if (nominee == null) null else "Y",
                    guardianFirstName = nominee?.gaurdianFirstName, guardianLastName = nominee?.gaurdianLastName,
                    guardianRelationshipWithNominee = nominee?.relationWithGuardian,
                    latitude = prefs.getString(Constants.LATITUDE_LOCATION, ""), longitude = prefs.getString(Constants.LONGITUDE_LOCATION, "")
                )
                mModel?.productAllocation(request)
            }
        }
    }
}
