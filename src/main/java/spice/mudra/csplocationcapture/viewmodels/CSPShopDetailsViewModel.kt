/*
 * Holds the shop-details form state and turns it into two server requests through
 * CSPShopDetailsRepository. Spinner callbacks store the chosen taluka, district and state, and the
 * pincode text callback starts a lookup once six characters are typed. Both requests start from
 * CommonUtility.commonParam() plus the auth token and the agent id from default SharedPreferences.
 * Results are relayed through MediatorLiveData fields that detach the previous request's source,
 * so observers see only the latest call, and failures are logged to Crashlytics while the LiveData
 * keeps its old value.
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
import spice.mudra.csplocationcapture.models.SubmitCSPDetailsModel
import spice.mudra.csplocationcapture.repository.CSPShopDetailsRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CSPShopDetailsViewModel(application: Application) : AndroidViewModel(application) {
    var repository: CSPShopDetailsRepository = CSPShopDetailsRepository(application)
    var shopAddress: MutableLiveData<String>  = MutableLiveData()
    var pinCode: MutableLiveData<String>  = MutableLiveData()
    var shopName: MutableLiveData<String>  = MutableLiveData()

    /**
     * Relays values from the latest pincode lookup only; getPincodeResponse returns this same
     * object.
     */
    var dataPincodeModel: MediatorLiveData<Resource<PincodeDetailsModel>> = MediatorLiveData()

    /**
     * Kept so the next lookup can detach this source before attaching its own.
     */
    private var lastPincodeSource: LiveData<Resource<PincodeDetailsModel>>? = null

    var dataMapLocationModel: MediatorLiveData<Resource<SubmitCSPDetailsModel>> = MediatorLiveData()

    private var lastLocationSource: LiveData<Resource<SubmitCSPDetailsModel>>? = null

    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    var selectedTaluka:MutableLiveData<String> = MutableLiveData()
    var selectedDistrict:MutableLiveData<String> = MutableLiveData()
    var selectedState:MutableLiveData<String> = MutableLiveData()
    var showSelection:MutableLiveData<Boolean> = MutableLiveData()

    fun getPincodeResponse(): MutableLiveData<Resource<PincodeDetailsModel>> = dataPincodeModel

    fun getSubmitDetailsResponse(): MutableLiveData<Resource<SubmitCSPDetailsModel>> = dataMapLocationModel

    /**
     * Detaching the previous source first stops a slower, older lookup from overwriting the result
     * for a newer pincode.
     */
    private fun getPincodeData(pincode:String){
       try{
           lastPincodeSource?.let { dataPincodeModel?.removeSource(it) }
           var jsonObject = JsonObject()
           jsonObject = CommonUtility.commonParam()
           jsonObject.addProperty("pinCode",pincode)
           jsonObject.addProperty("token", CommonUtility.getAuth())
           // With no stored agent id, bcAgentId is still sent, as an empty string.
           jsonObject.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))

           val pincodeSource = repository.fecthPincodeData(jsonObject)
           lastPincodeSource = pincodeSource
           dataPincodeModel?.addSource(pincodeSource){result ->
               dataPincodeModel?.setValue(result)
               result.status.toString()
           }!!

       }catch (ex:Exception){
           // Failures are swallowed here, so dataPincodeModel keeps its last value and the caller
           // gets no signal.
           Crashlytics.logException(ex)
       }
    }

    /**
     * Stores the spinner's current item as text; if parentView is null or nothing is selected,
     * selectedTaluka keeps its old value.
     */
    fun onTalukaSelectItem(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        try{
            if(parentView!=null){
                parentView?.selectedItem?.run {
                    selectedTaluka?.value = this.toString()
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Same rule as the taluka handler, applied to selectedDistrict.
     */
    fun onDistrictSelectItem(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        try{
            if(parentView!=null){
                parentView?.selectedItem?.run {
                    selectedDistrict?.value = this.toString()
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Same rule again, applied to selectedState.
     */
    fun onStateSelectItem(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        try{
            if(parentView!=null){
                parentView?.selectedItem?.run {
                    selectedState?.value = this.toString()
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    // Looks up the pincode details once six characters have been entered
    fun onPasswordTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        try {
            s?.run {
                // Only an exact length of six triggers it: typing 11000 does nothing, the sixth
                // digit of 110001 calls getPincodeData("110001"), and a seventh character does not
                // call again.
                if(s.length==6){
                    getPincodeData(s.toString())
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Submits the shop details with an empty geoCode as an ADD or MODIFY action; the result
     * arrives through dataMapLocationModel after the previous submission's source is detached.
     */
    fun sendDetailsWithoutLocation(mPincode:String,mShopName:String,mShopAddress:String,mTaluka:String,mState:String,mCity:String,mDIstrict:String,isModify:String){
        try{
            lastLocationSource?.let { dataMapLocationModel?.removeSource(it) }
            var jsonObject = JsonObject()
            jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("pinCode",mPincode)
            jsonObject.addProperty("shopName",mShopName)
            jsonObject.addProperty("shopAddress",mShopAddress)
            jsonObject.addProperty("taluka",mTaluka)
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("state",mState)
            jsonObject.addProperty("city",mCity)
            jsonObject.addProperty("district",mDIstrict)
            jsonObject.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))
            jsonObject.addProperty("clientId", pref.getString("client_id",""))
            jsonObject.addProperty("reqMode", "APP")
            // Case is ignored, so "true" also selects MODIFY; any other value sends ADD without a
            // logId.
            if(isModify.equals("TRUE",true)){
                jsonObject.addProperty("action",  "MODIFY")
                jsonObject.addProperty("logId", pref.getString("csp_location_log_id%&*%*&^%&^*^",""))
            }else{
                jsonObject.addProperty("action",  "ADD")
            }
            jsonObject.addProperty("reqMedium",  "POPUP")
            jsonObject.addProperty("senderMobile", pref.getString(Constants.MOBILENUMBER_USER,""))
            jsonObject.addProperty("geoCode",  "")

            val locationSource = repository.uploadShopData(jsonObject)
            lastLocationSource = locationSource
            // Forwarded as with pincode results, so getSubmitDetailsResponse observers see only
            // this submission.
            dataMapLocationModel?.addSource(locationSource){result ->
                dataMapLocationModel?.setValue(result)
                result.status.toString()
            }!!

        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

}
