package spice.mudra.csplocationcapture.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.CspShopDetailLocationBinding
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment
import spice.mudra.csplocationcapture.models.PincodeDetailsModel
import spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * The shop's address, asked for by the "capture your shop location" prompt (after a transaction,
 * or from the address popup): shop name, PIN code (looked up as soon as six digits are typed, to
 * offer the taluka, district and state), city and address. "Get more business" checks them and
 * opens CSPAskLocationFragment, which marks the shop on the map or sends the address alone.
 */
class CSPShopDetailsActivity : AppCompatActivity() {

    lateinit var binding: CspShopDetailLocationBinding
    lateinit var vModel: CSPShopDetailsViewModel
    private var validPincode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.csp_shop_detail_location)
        vModel = ViewModelProviders.of(this).get(CSPShopDetailsViewModel::class.java)
        binding.cspShopDetailModel = vModel
        binding.lifecycleOwner = this

        vModel.getPincodeResponse().observe(this, Observer { resource ->
            try {
                binding.resource = resource?.status
                when {
                    resource == null -> showAlertDialog(this, getString(R.string.error), getString(R.string.something_wrong))
                    resource.status == Status.ERROR -> {
                        validPincode = false
                        showAlertDialog(this, getString(R.string.timeout_error_title), resource.message.toString())
                    }
                    resource.data != null -> onPincode(resource.data as PincodeDetailsModel)
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        })

        binding.btnGetMoreBusiness.setOnClickListener { detailsValidate() }
        binding.imgBack.setOnClickListener { finish() }
    }

    private fun onPincode(data: PincodeDetailsModel) {
        binding.pincodeModel = data
        if (data.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
            logoutWithClearTask(this)
        } else if (data.responseStatus.equals("SU", true)) {
            vModel.showSelection.value = true
            validPincode = true
            binding.shopCity.setText(data.payload.city)
            vModel.selectedTaluka.value = data.payload.talukas?.firstOrNull() ?: ""
            vModel.selectedDistrict.value = data.payload.districts?.firstOrNull() ?: ""
            vModel.selectedState.value = data.payload.states?.firstOrNull() ?: ""
        } else {
            validPincode = false
            vModel.selectedTaluka.value = ""
            vModel.selectedDistrict.value = ""
            vModel.selectedState.value = ""
            showAlertDialog(this, "", data.responseDesc)
        }
    }

    private fun detailsValidate() {
        try {
            if ("${binding.shopName.text?.trim()}".isEmpty()) {
                binding.tilShopName.error = getString(R.string.please_enter_shop_name)
            } else if ("${binding.pinCode.text?.trim()}".isEmpty()) {
                binding.tilPincode.error = getString(R.string.enter_pincode)
            } else if (binding.pinCode.text!!.trim().length < 6 || !validPincode) {
                binding.tilPincode.error = getString(R.string.enter_valid_pincode)
            } else if ("${vModel.selectedDistrict.value ?: ""}".isEmpty()) {
                binding.tilHideDistrict.error = getString(R.string.select_district)
            } else if ("${vModel.selectedState.value ?: ""}".isEmpty()) {
                binding.tilHideState.error = getString(R.string.select_a_state)
            } else if ("${binding.shopCity.text?.trim()}".isEmpty()) {
                binding.tilShopCity.error = getString(R.string.enter_city_name)
            } else if ("${binding.shopAddress.text?.trim()}".isEmpty()) {
                binding.tilShopAddress.error = getString(R.string.enter_shopaddress)
            } else {
                val bundle = Bundle()
                bundle.putString("SHOP_ADDRESS", "${binding.shopAddress.text}")
                bundle.putString("TALUKA", vModel.selectedTaluka.value ?: "")
                bundle.putString("CITY", "${binding.shopCity.text}")
                bundle.putString("DISTRICT", vModel.selectedDistrict.value ?: "")
                bundle.putString("STATE", vModel.selectedState.value ?: "")
                bundle.putString("PINCODE", "${binding.pinCode.text}")
                bundle.putString("SHOP_NAME", "${binding.shopName.text}")
                bundle.putBoolean("IS_LOCATION", false)
                bundle.putString("IS_MODIFY", "FALSE")
                bundle.putString("NEVIGATE_FROM", "Address Details")
                CSPAskLocationFragment.newInstance(bundle).show(supportFragmentManager, "CSP_ASK_LOCATION")
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
