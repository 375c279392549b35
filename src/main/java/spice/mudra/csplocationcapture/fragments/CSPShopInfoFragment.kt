/*
 * Prefills a shop-details form from saved preferences, lets the user correct it, checks the fields
 * and passes them in a Bundle to CSPAskLocationFragment, which is shown as a dialog. onCreateView
 * inflates the binding, attaches CSPUpdateShopDetailsViewModel and fills the fields from
 * SharedPreferences. Depending on a stored flag, it then either jumps straight to the location
 * dialog or opens CSPAddressLocationFragment. It also observes the view model's pincode response,
 * which puts the form into spinner mode and sets validPincode and the selected taluka, district
 * and state. Both buttons call detailsValidate, whose checks depend on showSpinnerSelection and
 * which ends in moveToLocation.
 */
package spice.mudra.csplocationcapture.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.CspShopDetailInformationBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.models.PincodeDetailsModel
import spice.mudra.csplocationcapture.viewmodels.CSPUpdateShopDetailsViewModel
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class CSPShopInfoFragment : Fragment() {
    /**
     * Set in onCreateView; every later method reads the fields, error wrappers and spinners
     * through it.
     */
    lateinit var binding: CspShopDetailInformationBinding
    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment and outlives a
     * recreated view; it holds the spinner-mode flag and the selected taluka, district and state.
     */
    lateinit var vModel: CSPUpdateShopDetailsViewModel
    lateinit var pref : SharedPreferences
    /**
     * Becomes true only after a successful pincode response and false after an ERROR or a
     * non-success response; only the spinner-mode validation requires it.
     */
    var validPincode = false
    /**
     * Assigned in onAttach, before onCreateView reads preferences with it; it is also cast to
     * AppCompatActivity to show dialogs, so the host must be one.
     */
    lateinit var mContext : Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.csp_shop_detail_information,
                container,
                false
            )
            // Lets LiveData used in the layout's binding expressions update the views while this
            // fragment is active.
            binding.setLifecycleOwner(this)
            vModel =
                ViewModelProviders.of(this).get(CSPUpdateShopDetailsViewModel::class.java)
            binding.cspShopDetailModel = vModel
            // showSelection starts as true here, and nothing in this fragment changes it
            // afterwards.
            vModel.showSelection.value = true

        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            // Resets this stored boolean to false every time the view is created.
            pref.edit().putBoolean("csp_location_update_location%&*%*&^%&^*^",false).apply()

            // Each field is filled from its saved value, or from an empty string when none is
            // stored, so a first visit shows a blank form.
            binding.pinCode.setText(pref.getString("csp_address_location_pincode%&*%*&^%&^*^", ""))
            binding.hideTaluka.setText(pref.getString("csp_address_location_taluka%&*%*&^%&^*^", ""))
            binding.hideState.setText(pref.getString("csp_address_location_state%&*%*&^%&^*^", ""))
            binding.hideDistrict.setText(
                pref.getString(
                    "csp_address_location_district%&*%*&^%&^*^",
                    ""
                )
            )
            binding.shopAddress.setText(
                pref.getString(
                    "csp_address_location_shop_address%&*%*&^%&^*^",
                    ""
                )
            )
            binding.shopName.setText(
                pref.getString(
                    "csp_address_location_shop_name%&*%*&^%&^*^",
                    ""
                )
            )
            binding.shopCity.setText(pref.getString("csp_address_location_city%&*%*&^%&^*^", ""))
            // The taluka, state and district wrappers are hidden, but their hide* text fields keep
            // the saved values that the non-spinner path hands to moveToLocation.
            binding.tilTaluka.visibility = View.GONE
            binding.tilState.visibility = View.GONE
            binding.tilDistrict.visibility = View.GONE


            // A stored flag chooses what happens next. "L" (any case) passes the saved values on
            // at once with isLocation true, and "A" opens CSPAddressLocationFragment. Any other
            // value, including an empty one, leaves the form on screen.
            if ("L".equals(
                    pref.getString("csp_address_location_flag%&*%*&^%&^*^", ""),
                    ignoreCase = true
                )
            ) {
                // The arguments are read back from the fields just filled, so they equal the saved
                // preference values.
                moveToLocation(
                    "${binding.hideState.text}",
                    "${binding.shopCity.text}",
                    "${binding.hideTaluka.text}",
                    "${binding.shopAddress.text}",
                    "${binding.hideDistrict.text}",
                    "${binding.pinCode.text}",
                    "${binding.shopName.text}",
                    true,
                    "TRUE"
                )
            } else if ("A".equals(
                    pref.getString(
                        "csp_address_location_flag%&*%*&^%&^*^",
                        ""
                    ), true
                )
            ) {
                try {
                    val bundle = Bundle()
                    bundle.putString("NEVIGATE_FROM", "Setting")
                    // This dialog receives only the NEVIGATE_FROM marker and none of the saved
                    // address values.
                    val isProfileLocationDialogFragment: DialogFragment = CSPAddressLocationFragment()
                    isProfileLocationDialogFragment.arguments = bundle
                    isProfileLocationDialogFragment.show(
                        (mContext as AppCompatActivity).supportFragmentManager,
                        "CSP_LOCATION_FRAGMENT"
                    )
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }


            // The observer is tied to the view lifecycle, not the fragment. A null resource shows
            // a generic error. ERROR shows the server message under the timeout title. Only a
            // non-null payload reaches the parsing branch.
            vModel.getPincodeResponse().observe(viewLifecycleOwner, Observer { resource ->
                try {
                    // For a non-null resource, its status is pushed to the layout before the
                    // branches below run.
                    resource?.let { binding.resource = resource.status }
                    when {
                        resource == null -> {

                            showAlertDialog(
                                this@CSPShopInfoFragment, MudraApplication.getAppContext() .resources.getString(R.string.error),
                                MudraApplication.getAppContext() .resources.getString(R.string.something_wrong)
                            )
                        }
                        resource.status == Status.ERROR -> {
                            validPincode = false
                            showAlertDialog(
                                this@CSPShopInfoFragment, MudraApplication.getAppContext() .resources.getString(R.string.timeout_error_title),
                                resource.message.toString()
                            )
                        }
                        // A non-ERROR resource without data only updates binding.resource; nothing
                        // else changes.
                        resource.data != null -> {
                            val data = resource.data as PincodeDetailsModel
                            binding.pincodeModel = data

                            // The logout response code is checked before the status, so it wins
                            // even if the status is a success.
                            if (data.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                logoutWithClearTask()
                            } else {
                                // On "SU" the form switches to spinner mode, and the district,
                                // state and taluka are taken from vModel instead of the hidden
                                // text fields.
                                if (data.responseStatus.equals("SU", true)) {
                                    vModel.showSpinnerSelection.value = true


                                    // The hidden fields are blanked with a single space rather
                                    // than emptied; spinner-mode validation never reads them.
                                    binding.hideTaluka.setText(" ")
                                    binding.hideState.setText(" ")
                                    binding.hideDistrict.setText(" ")
                                    binding.shopCity.setText(data.payload.city)

                                    validPincode = true
                                    if (data.payload != null) {
                                        if ((data.payload.talukas != null) && (data.payload.talukas!!.isNotEmpty())
                                        ) {
                                            // Each list's first entry is preselected in both
                                            // vModel and its spinner. A null or empty list leaves
                                            // whatever that selection held before.
                                            vModel.selectedTaluka.value = data.payload.talukas?.get(0)
                                            binding.taluka.setSelection(0)
                                        }
                                    }
                                    if (data.payload != null) {
                                        if ((data.payload.districts != null) && (data.payload.districts!!.isNotEmpty())
                                        ) {
                                            vModel.selectedDistrict.value = data.payload.districts?.get(0)
                                            binding.district.setSelection(0)
                                        }
                                    }

                                    if (data.payload != null) {
                                        if ((data.payload.states != null) && (data.payload.states!!.isNotEmpty())
                                        ) {
                                            vModel.selectedState.value = data.payload.states?.get(0)
                                            binding.state.setSelection(0)
                                        }
                                    }

                                } else {
                                    // A failed lookup also enters spinner mode but clears all
                                    // three selections and validPincode. detailsValidate therefore
                                    // stops at the pincode check until a later lookup succeeds.
                                    vModel.showSpinnerSelection.value = true
                                    binding.hideTaluka.setText(" ")
                                    binding.hideState.setText(" ")
                                    binding.hideDistrict.setText(" ")
                                    vModel.selectedTaluka.value = ""
                                    vModel.selectedState.value = ""
                                    vModel.selectedDistrict.value = ""
                                    validPincode = false
                                    showAlertDialog(this@CSPShopInfoFragment, "", data.responseDesc)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            })

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }


        // Both buttons run the same validation and differ only in the submitDetails argument
        // passed.
        binding.btnGetMoreBusiness.setOnClickListener {
            try{
                detailsValidate(true)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        binding.btnMarkShopLocation.setOnClickListener {
            try{
                detailsValidate(false)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Checks the fields in a fixed order and sets an error only on the first wrapper that fails,
     * then calls moveToLocation with isLocation false. Which rule set applies depends on
     * showSpinnerSelection.
     */
    fun detailsValidate(submitDetails : Boolean) {
        try {
            // Spinner mode requires a trimmed pincode of at least six characters and a successful
            // lookup. For example, "56001" fails on length, and "560001" still fails while
            // validPincode is false.
            if (vModel.showSpinnerSelection.value == true) {

                if ("${binding.shopName.text?.trim()}".isEmpty()) {
                    binding.tilShopName.error = getString(R.string.please_enter_shop_name)
                } else if ("${binding.pinCode.text?.trim()}".isEmpty()) {
                    binding.tilPincode.error = getString(R.string.enter_pincode)
                } else if (binding.pinCode.text!!.trim().length < 6 || !validPincode) {
                    binding.tilPincode.error = getString(R.string.enter_valid_pincode)
                } else if ("${vModel.selectedDistrict.value}".isEmpty()) {
                    binding.tilHideDistrict.error = getString(R.string.select_district)
                } else if ("${vModel.selectedState.value}".isEmpty()) {
                    binding.tilHideState.error = getString(R.string.select_a_state)
                } else if ("${binding.shopCity.text?.trim()}".isEmpty()) {
                    binding.tilShopCity.error = getString(R.string.enter_city_name)
                } else if ("${binding.shopAddress.text?.trim()}".isEmpty()) {
                    binding.tilShopAddress.error = getString(R.string.enter_shopaddress)
                } else {

                    try {
                        // Taluka is optional; a null value is replaced by an empty string so the
                        // Bundle never carries the text "null" for it.
                        if ((vModel.selectedTaluka.value == null)) {
                            vModel.selectedTaluka.value = ""
                        }
                    } catch (ex: java.lang.Exception) {
                        vModel.selectedTaluka.value = ""
                        Crashlytics.logException(ex)
                    }


                    // State, taluka and district come from the view-model selections, while the
                    // other values come from the text fields.
                    moveToLocation(
                        "${vModel.selectedState.value}",
                        "${binding.shopCity.text}",
                        "${vModel.selectedTaluka.value}",
                        "${binding.shopAddress.text}",
                        "${vModel.selectedDistrict.value}",
                        "${binding.pinCode.text}",
                        "${binding.shopName.text}",
                        false,
                        "TRUE"
                    )


                }
            } else {

                // The plain mode skips validPincode and checks only the pincode length. State,
                // district and taluka are taken from the hidden text fields that hold the saved
                // values.
                if ("${binding.shopName.text?.trim()}".isEmpty()) {
                    binding.tilShopName.error = getString(R.string.please_enter_shop_name)
                } else if ("${binding.pinCode.text?.trim()}".isEmpty()) {
                    binding.tilPincode.error = getString(R.string.enter_pincode)
                } else if (binding.pinCode.text!!.trim().length < 6) {
                    binding.tilPincode.error = getString(R.string.enter_valid_pincode)
                } else if ("${binding.shopCity.text?.trim()}".isEmpty()) {
                    binding.tilShopCity.error = getString(R.string.enter_city_name)
                } else if ("${binding.shopAddress.text?.trim()}".isEmpty()) {
                    binding.tilShopAddress.error = getString(R.string.enter_shopaddress)
                } else {

                    moveToLocation(
                        "${binding.hideState.text}",
                        "${binding.shopCity.text}",
                        "${binding.hideTaluka.text}",
                        "${binding.shopAddress.text}",
                        "${binding.hideDistrict.text}",
                        "${binding.pinCode.text}",
                        "${binding.shopName.text}",
                        false,
                        "TRUE"
                    )
                }


            }
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
    }


    /**
     * Puts nine values under fixed keys, plus NEVIGATE_FROM set to "Setting", and shows
     * CSPAskLocationFragment under the tag CSP_ASK_LOCATION. Every call in this class passes
     * "TRUE" for isModify.
     */
    private fun moveToLocation(mState: String,
                               mCity: String,
                               mTaluka: String,
                               mShopAddress: String,
                               mDistrict: String,
                               mPincode: String,
                               mShopName: String,
                               isLocation: Boolean,
                               isModify: String) {

        try {
            val bundle = Bundle()
            bundle.putString("SHOP_ADDRESS", mShopAddress)
            bundle.putString("TALUKA", mTaluka)
            bundle.putString("CITY", mCity)
            bundle.putString("DISTRICT", mDistrict)
            bundle.putString("STATE", mState)
            bundle.putString("PINCODE",  mPincode)
            bundle.putString("SHOP_NAME", mShopName)
            bundle.putBoolean("IS_LOCATION",isLocation)
            bundle.putString("IS_MODIFY",isModify)
            bundle.putString("NEVIGATE_FROM", "Setting")

            val isLocationFragment : DialogFragment = CSPAskLocationFragment.newInstance(bundle)
            // If building or showing the dialog fails, the exception is logged to Crashlytics and
            // the user stays on the form.
            isLocationFragment.show((mContext as AppCompatActivity).supportFragmentManager, "CSP_ASK_LOCATION")
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }

    }
}
