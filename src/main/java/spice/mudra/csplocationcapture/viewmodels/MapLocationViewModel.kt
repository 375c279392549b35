/*
 * Sends a shop's details to the repository as an add or a modify request, with or without a geo
 * code, and relays the result to observers. The shop fields come in through the constructor, while
 * latitude, longitude and the modify flag arrive through LiveData fields that the caller sets
 * before sending. sendDetailsWithLocation and sendDetailsWithoutLocation pick which request to
 * build, and every request goes through the one mediator returned by getSubmitDetailsResponse.
 * Before a request is built, a "withLocation" flag is stored in default preferences and an
 * analytics event is logged.
 */
package spice.mudra.csplocationcapture.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.models.SubmitCSPDetailsModel
import spice.mudra.csplocationcapture.repository.CSPShopDetailsRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * The constructor values are copied into every request, and mNevigate also labels the analytics
 * events and decides whether a modify without location is sent at all.
 */
class MapLocationViewModel(var application: Application,var mState : String,var mPincode : String,var mCity : String,var mDIstrict : String,var mShopName : String,var mShopAddress : String,var mTaluka : String,var mNevigate : String) : ViewModel() {

  var repository: CSPShopDetailsRepository
  /**
   * Default preferences supply the agent id, client id, sender mobile and log id (each defaulting
   * to an empty string), and receive the "withLocation" flag.
   */
  var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
  var dataMapLocationModel= MediatorLiveData<Resource<SubmitCSPDetailsModel>>()
  /**
   * Both coordinates are read only when a request is built, so they must be set before
   * sendDetailsWithLocation or modifyShopDetails(true) runs.
   */
  var locationLat= MutableLiveData<String>()
  var locationLng= MutableLiveData<String>()
  /**
   * Compared to "TRUE" ignoring case; any other value, including an unset one (toString gives
   * "null"), leads to the add path.
   */
  var modifyDetail= MutableLiveData<String>()
  /**
   * Set to true only in sendDetailsWithoutLocation, when a modify is requested but mNevigate rules
   * it out, so no request is sent.
   */
  var finishOfCall= MutableLiveData<Boolean>()
  /**
   * Kept so the next submission can detach it from the mediator before attaching its own source.
   */
  private var lastSource: LiveData<Resource<SubmitCSPDetailsModel>>? = null

  init {
    repository = CSPShopDetailsRepository(application)
  }

  fun addDetailsWithLocation(){
    try {
      MudraApplication.setGoogleEvent(MapLocationViewModel::class.java.simpleName+"- "+mNevigate+"- CSP details update- With Location","clicked","CSP details update- With Location")
      // Analytics and the preference write sit in their own try block, so an exception there is
      // logged and the request below is still built and sent.
      pref.edit().putBoolean("withLocation",true).apply()
    }catch (e : Exception){
      Crashlytics.logException(e)
    }

    try {
      var objectRequest = JsonObject()
      // The empty object is replaced by the common parameter object, and the shop fields are added
      // on top of it.
      objectRequest = CommonUtility.commonParam()
      objectRequest.addProperty("pinCode", mPincode)
      objectRequest.addProperty("shopName",mShopName)
      objectRequest.addProperty("shopAddress",mShopAddress)
      objectRequest.addProperty("taluka",mTaluka)
      objectRequest.addProperty("token", CommonUtility.getAuth())
      objectRequest.addProperty("state", mState)
      objectRequest.addProperty("city", mCity)
      objectRequest.addProperty("district", mDIstrict)
      objectRequest.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
      objectRequest.addProperty("clientId", pref.getString("client_id", ""))
      objectRequest.addProperty("reqMode", "APP")
      objectRequest.addProperty("action", "ADD")
      objectRequest.addProperty("reqMedium", "POPUP")
      objectRequest.addProperty("senderMobile", pref.getString(Constants.MOBILENUMBER_USER, ""))
      var mLat = locationLat.value
      var mLng = locationLng.value
      // Built with a string template, so unset coordinates produce "null,null", and values 12.9
      // and 77.5 produce "12.9,77.5".
      objectRequest.addProperty("geoCode", "$mLat,$mLng")

      // Each call attaches a new source to the mediator and detaches the previous one, so only
      // the latest submission updates the value.
      lastSource?.let { dataMapLocationModel.removeSource(it) }
      val source = repository.uploadShopData(objectRequest)
      lastSource = source
      // Each Resource from the repository is copied into the mediator; the status string computed
      // in the lambda is discarded.
      dataMapLocationModel.addSource(source) {
        dataMapLocationModel.value = it
        it.status.toString()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }
  }

  fun addDetailsWithoutLocation(){
    try {
      MudraApplication.setGoogleEvent(MapLocationViewModel::class.java.simpleName+"- "+mNevigate+"- CSP details update- Without Location","clicked","CSP details update- Without Location")
      pref.edit().putBoolean("withLocation",false).apply()
    }catch (e : Exception){
      Crashlytics.logException(e)
    }

    try {
      var objectRequest = JsonObject()
      objectRequest = CommonUtility.commonParam()
      objectRequest.addProperty("pinCode", mPincode)
      objectRequest.addProperty("shopName",mShopName)
      objectRequest.addProperty("shopAddress",mShopAddress)
      objectRequest.addProperty("taluka",mTaluka)
      objectRequest.addProperty("token", CommonUtility.getAuth())
      objectRequest.addProperty("state", mState)
      objectRequest.addProperty("city", mCity)
      objectRequest.addProperty("district", mDIstrict)
      objectRequest.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
      objectRequest.addProperty("clientId", pref.getString("client_id", ""))
      objectRequest.addProperty("reqMode", "APP")
      objectRequest.addProperty("action", "ADD")
      objectRequest.addProperty("reqMedium", "POPUP")
      objectRequest.addProperty("senderMobile", pref.getString(Constants.MOBILENUMBER_USER, ""))
      // An empty geo code marks a submission without location; the other fields match the located
      // add.
      objectRequest.addProperty("geoCode", "")

      lastSource?.let { dataMapLocationModel.removeSource(it) }
      val source = repository.uploadShopData(objectRequest)
      lastSource = source
      dataMapLocationModel.addSource(source) {
        dataMapLocationModel.value = it
        it.status.toString()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }
  }

  fun finishOfResponse(): MutableLiveData<Boolean>{
    return finishOfCall
  }

  fun getSubmitDetailsResponse(): MutableLiveData<Resource<SubmitCSPDetailsModel>>{
    return dataMapLocationModel
  }

  /**
   * Unlike the add paths, this sends action "MODIFY" with reqMedium "setting", adds a stored
   * logId, and uses isLocation both for the preference flag and for the geo code.
   */
  fun modifyShopDetails(isLocation : Boolean){
    try {
      MudraApplication.setGoogleEvent(MapLocationViewModel::class.java.simpleName+"- "+mNevigate+"- CSP details modify-","clicked","CSP details modify")
      if(isLocation) {
        pref.edit().putBoolean("withLocation",true).apply()
      } else {
        pref.edit().putBoolean("withLocation",false).apply()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }

    try {
      var objectRequest = JsonObject()
      objectRequest = CommonUtility.commonParam()
      objectRequest.addProperty("pinCode", mPincode)
      objectRequest.addProperty("shopName",mShopName)
      objectRequest.addProperty("shopAddress",mShopAddress)
      objectRequest.addProperty("taluka",mTaluka)
      objectRequest.addProperty("token", CommonUtility.getAuth())
      objectRequest.addProperty("state", mState)
      objectRequest.addProperty("city", mCity)
      objectRequest.addProperty("district", mDIstrict)
      objectRequest.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
      objectRequest.addProperty("clientId", pref.getString("client_id", ""))
      objectRequest.addProperty("reqMode", "APP")
      objectRequest.addProperty("action", "MODIFY")
      objectRequest.addProperty("reqMedium", "setting")
      objectRequest.addProperty("senderMobile", pref.getString(Constants.MOBILENUMBER_USER, ""))
      // With isLocation false the geo code is an empty string, as in addDetailsWithoutLocation.
      if (isLocation) {
        var mLat = locationLat.value
        var mLng = locationLng.value
        objectRequest.addProperty("geoCode", "$mLat,$mLng")
      }
      else{
        objectRequest.addProperty("geoCode", "")
      }
      // The log id comes from preferences and is sent as an empty string when none is stored.
      objectRequest.addProperty("logId", pref.getString("csp_location_log_id%&*%*&^%&^*^", ""))

      lastSource?.let { dataMapLocationModel.removeSource(it) }
      val source = repository.uploadShopData(objectRequest)
      lastSource = source
      dataMapLocationModel.addSource(source) {
        dataMapLocationModel.value = it
        it.status.toString()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }
  }

  fun sendDetailsWithLocation(){
    try {
      // A modify flag of "true" or "TRUE" leads to a located modify, and anything else leads to a
      // located add.
      if (modifyDetail.value.toString().equals("TRUE",true)){
        modifyShopDetails(true)
      }else{
        addDetailsWithLocation()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }
  }

  fun sendDetailsWithoutLocation(){
    try {
      if (modifyDetail.value.toString().equals("TRUE",true)){
        // A modify without location is sent only when mNevigate is "Address Details" or "Setting"
        // (ignoring case); for example, any other value sets finishOfCall instead, and the
        // mediator receives nothing.
        if (mNevigate.equals("Address Details",true) || mNevigate.equals("Setting",true)){
          modifyShopDetails(false)
        }else{
          finishOfCall.value = true
        }
      }else{
        addDetailsWithoutLocation()
      }
    }catch (e : Exception){
      Crashlytics.logException(e)
    }
  }
}
