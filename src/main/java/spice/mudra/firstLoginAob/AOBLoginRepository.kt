/*
 * Wraps three AOB4 network calls as LiveData streams: the login status fetch, the email initiation
 * and the email validation. Each method builds a new anonymous NetworkBoundResource. Its
 * createCall sends the request through the AOB4 api manager from RetroUtils, and its
 * processResponse hands back the success body unchanged. asLiveData() then gives the caller the
 * Resource stream that wraps that exchange.
 */
package spice.mudra.firstLoginAob

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.aob_for_distributor.models.InitEmail
import spice.mudra.aob_for_distributor.models.ValidateEmail
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class AOBLoginRepository(var application: Application) {


    /**
     * Takes the JSON body first and the headers second, and the headers must be a HashMap; both go
     * to fetchAobstatusnew in the same order. Each call builds a new resource, so callers get a
     * separate LiveData every time.
     */
    fun fetchStatuslogin(obj: JsonObject, header: HashMap<String, String>):
            MutableLiveData<Resource<AobStatusModel>> {
        return object : NetworkBoundResource<AobStatusModel, AobStatusModel>() {
            override fun processResponse(response: ApiSuccessResponse<AobStatusModel>)
                    : AobStatusModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AobStatusModel>> {
                return RetroUtils.getApiManager(Constants.AOB4).fetchAobstatusnew(obj, header)
            }
        }.asLiveData()
    }

    /**
     * Unlike fetchStatuslogin, this takes the headers first and accepts any Map; they reach
     * initEmail in the order given, and each call returns a new LiveData.
     */
    fun initemail(
        header: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<InitEmail>> {
        return object : NetworkBoundResource<InitEmail, InitEmail>() {
            override fun processResponse(response: ApiSuccessResponse<InitEmail>): InitEmail {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<InitEmail>> {
                return RetroUtils.getApiManager(Constants.AOB4).initEmail(header, obj)
            }
        }.asLiveData()
    }

    /**
     * Mirrors initemail but calls validateEmail, with the headers first and then the body.
     */
    fun validatEmail(
        header: Map<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<ValidateEmail>> {
        return object : NetworkBoundResource<ValidateEmail, ValidateEmail>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateEmail>): ValidateEmail {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateEmail>> {
                return RetroUtils.getApiManager(Constants.AOB4).validateEmail(header, obj)
            }
        }.asLiveData()
    }


}
