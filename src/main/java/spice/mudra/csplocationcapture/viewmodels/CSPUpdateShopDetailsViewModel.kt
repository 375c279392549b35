/*
 * Holds the shop-address form state as LiveData and looks up pincode details when the user has
 * entered a pincode. A text-change callback starts the lookup once the input is exactly six
 * characters long. The request carries common parameters, the auth token and the agent id taken
 * from default preferences. The repository's LiveData result is forwarded through a
 * MediatorLiveData that the screen observes. Spinner callbacks copy the chosen state, district or
 * taluka text into their own LiveData, and any exception is logged to Crashlytics instead of being
 * thrown.
 */
package spice.mudra.csplocationcapture.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import spice.mudra.csplocationcapture.models.PincodeDetailsModel
import spice.mudra.csplocationcapture.repository.CSPShopDetailsRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CSPUpdateShopDetailsViewModel(application: Application) :
    AndroidViewModel(application) {
    var repository: CSPShopDetailsRepository = CSPShopDetailsRepository(application)
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    var shopAddress: MutableLiveData<String> = MutableLiveData()
    var city: MutableLiveData<String> = MutableLiveData()
    var pinCode: MutableLiveData<String> = MutableLiveData()
    var shopName: MutableLiveData<String> = MutableLiveData()

    /**
     * Observers attach to this one object, while the repository LiveData feeding it changes with
     * each lookup.
     */
    var dataPincodeModel: MediatorLiveData<Resource<PincodeDetailsModel>> =
        MediatorLiveData()

    /**
     * Stays null until the first lookup, so the first call has nothing to detach.
     */
    private var pincodeSource: LiveData<*>? = null

    var selectedTaluka: MutableLiveData<String> = MutableLiveData()
    var selectedDistrict: MutableLiveData<String> = MutableLiveData()
    var selectedState: MutableLiveData<String> = MutableLiveData()
    var showSelection: MutableLiveData<Boolean> = MutableLiveData()
    var showSpinnerSelection: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * If building the parameters or calling the repository throws, the exception is logged and the
     * previously attached source keeps publishing.
     */
    fun getPincodeData(pincode: String) {

        try {
            val data = JsonObject()
            val params = CommonUtility.commonParam()
            params.addProperty("pinCode", pincode)
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            // Every call adds a fresh repository LiveData as a source and detaches the one
            // added before it, so only the latest request publishes.
            pincodeSource?.let { dataPincodeModel.removeSource(it) }
            val source = repository.fecthPincodeData(params)
            pincodeSource = source
            dataPincodeModel.addSource(source) {
                dataPincodeModel.setValue(it)
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Returns the same mediator instance each time, so observers receive every resource the
     * current source forwards.
     */
    fun getPincodeResponse(): MutableLiveData<Resource<PincodeDetailsModel>> {
        return dataPincodeModel
    }

    fun onDistrictSelectItem(
        parent: AdapterView<*>?, view: View?,
        pos: Int, id: Long
    ) {
        // A null parent leaves selectedDistrict unchanged.
        if (parent != null) {
            try {
                parent.selectedItem?.let { selectedDistrict.value = it.toString() }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * A request is sent only at length exactly six: typing "56000" sends nothing, "560001" sends
     * one request, and a seventh character sends none.
     */
    fun onPasswordTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            if (s != null && s.length == 6) {
                getPincodeData(s.toString())
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun onStateSelectItem(
        parent: AdapterView<*>?, view: View?,
        pos: Int, id: Long
    ) {
        try {
            pos.toString()
            // If nothing is selected, selectedItem is null and the previous state value is kept.
            parent?.selectedItem?.let { selectedState.value = it.toString() }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun onTalukaSelectItem(
        parent: AdapterView<*>?, view: View?,
        pos: Int, id: Long
    ) {
        try {
            pos.toString()
            // Follows the same rule as the state handler: a null parent or selection leaves
            // selectedTaluka unchanged.
            parent?.selectedItem?.let { selectedTaluka.value = it.toString() }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

}
