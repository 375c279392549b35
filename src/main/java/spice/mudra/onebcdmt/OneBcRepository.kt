/*
 * Wraps a set of one-shot network calls, each turning a JSON request body, and sometimes a header
 * map, into an observable Resource stream. Every method follows the same path. It builds an
 * anonymous NetworkBoundResource whose createCall picks an API manager by base-URL constant and
 * invokes one endpoint. Its processResponse passes the success body through, and asLiveData hands
 * the stream back to the caller. The calls mostly come in init and validate pairs per provider,
 * plus refund and lookup requests. No mutable state is shared between calls.
 */
package spice.mudra.onebcdmt

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.dmt2_0.modelclass.NewCommonRefund
import spice.mudra.model.CommonRefundModel
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.network.Resource
import spice.mudra.onebcdmt.models.GenricModel
import spice.mudra.onebcdmt.models.IBLinitOtp
import spice.mudra.onebcdmt.models.NsdlinitOtp
import spice.mudra.onebcdmt.models.RBLinitOtp
import spice.mudra.onebcdmt.models.RefundInitModel
import spice.mudra.onebcdmt.models.RefundValidateModel
import spice.mudra.onebcdmt.models.TakeRefValidate
import spice.mudra.onebcdmt.models.TakeRefundInit
import spice.mudra.onebcdmt.models.UknModel
import spice.mudra.onebcdmt.models.ValidateFinoModel
import spice.mudra.onebcdmt.models.ValidateNsdlModel
import spice.mudra.onebcdmt.models.YBLinitOtp
import spice.mudra.utils.Constants

/**
 * The only field is the application passed in, and no method reads it. Each call creates a fresh
 * anonymous resource object and a separate LiveData, so two calls with the same body never share a
 * stream or a result.
 */
class OneBcRepository(var application: Application) {




    fun initYBLOtp(obj: JsonObject): MutableLiveData<Resource<YBLinitOtp>> {
        return object : NetworkBoundResource<YBLinitOtp, YBLinitOtp>() {
            /**
             * The network type and the result type are the same class here, so the success body is
             * returned unchanged. Any reshaping or filtering of a successful reply would have to
             * happen in this step. The same holds for every processResponse in this class.
             */
            override fun processResponse(response: ApiSuccessResponse<YBLinitOtp>): YBLinitOtp {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<YBLinitOtp>> {
                // The API manager is fetched inside createCall with a base-URL constant, so the
                // host is chosen per request. Changing the constant moves only the calls that name
                // it. Here both YBL calls use YBL_RKB_CORE_URL.
                return RetroUtils.getApiManager(Constants.YBL_RKB_CORE_URL).initYBL(obj)
            }
        }.asLiveData()
    }


    /**
     * The validate step for YBL returns GenricModel, the same result type used by valRBLOtp and
     * valIBLOtp. A change to that model affects all three validation screens.
     */
    fun valYBLOtp(obj: JsonObject): MutableLiveData<Resource<GenricModel>> {
        return object : NetworkBoundResource<GenricModel, GenricModel>() {
            override fun processResponse(response: ApiSuccessResponse<GenricModel>): GenricModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<GenricModel>> {
                return RetroUtils.getApiManager(Constants.YBL_RKB_CORE_URL).validateYBL(obj)
            }
        }.asLiveData()
    }


    /**
     * The Fino init call returns IBLinitOtp, the same model initIBLotp uses. However, it goes to
     * CORE_URL, while the IBL calls go to CORE_URL_OTP_TEMP.
     */
    fun initFinoOtp(obj: JsonObject): MutableLiveData<Resource<IBLinitOtp>> {
        return object : NetworkBoundResource<IBLinitOtp, IBLinitOtp>() {
            override fun processResponse(response: ApiSuccessResponse<IBLinitOtp>): IBLinitOtp {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<IBLinitOtp>> {
                return RetroUtils.getApiManager(Constants.CORE_URL).initFino(obj)
            }
        }.asLiveData()
    }

    /**
     * The return type is written fully qualified, but it resolves to the same ValidateFinoModel
     * imported above.
     */
    fun valFinoOtp(obj: JsonObject): MutableLiveData<Resource<spice.mudra.onebcdmt.models.ValidateFinoModel>> {
        return object : NetworkBoundResource<ValidateFinoModel, ValidateFinoModel>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateFinoModel>): ValidateFinoModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateFinoModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL).validateFino(obj)
            }
        }.asLiveData()
    }


    /**
     * The NSDL init takes a HashMap of headers, while valNSDLOtp and the other header-taking
     * methods accept any Map. Callers building headers for both NSDL steps therefore need a
     * HashMap for this one.
     */
    fun initNSDLOtp(obj: JsonObject, head: HashMap<String,String>): MutableLiveData<Resource<NsdlinitOtp>> {
        return object : NetworkBoundResource<NsdlinitOtp, NsdlinitOtp>() {
            override fun processResponse(response: ApiSuccessResponse<NsdlinitOtp>): NsdlinitOtp {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NsdlinitOtp>> {
                // The API manager receives headers first and the body second, the reverse of this
                // method's parameter order. The same swap happens in valNSDLOtp, initRBLOtp,
                // valRBLOtp, newInit and newValidate.
                return RetroUtils.getApiManager(Constants.CORE_URL_NSDL).initNSdl(head,obj)
            }
        }.asLiveData()
    }

    fun valNSDLOtp(obj: JsonObject, header: Map<String, String>): MutableLiveData<Resource<ValidateNsdlModel>> {
        return object : NetworkBoundResource<ValidateNsdlModel, ValidateNsdlModel>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateNsdlModel>): ValidateNsdlModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateNsdlModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_NSDL).validateNSDL(header,obj)
            }

        }.asLiveData()
    }


    /**
     * Both RBL calls use RBL_CORE_URL and forward the caller's header map as is. Nothing is added
     * or removed here.
     */
    fun initRBLOtp(obj: JsonObject, headers: Map<String, String>): MutableLiveData<Resource<RBLinitOtp>> {
        return object : NetworkBoundResource<RBLinitOtp, RBLinitOtp>() {
            override fun processResponse(response: ApiSuccessResponse<RBLinitOtp>): RBLinitOtp {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RBLinitOtp>> {
                return RetroUtils.getApiManager(Constants.RBL_CORE_URL).initRBL(headers,obj)
            }
        }.asLiveData()
    }


    fun valRBLOtp(obj: JsonObject, header: Map<String, String>): MutableLiveData<Resource<GenricModel>> {
        return object : NetworkBoundResource<GenricModel, GenricModel>() {
            override fun processResponse(response: ApiSuccessResponse<GenricModel>): GenricModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<GenricModel>> {
                return RetroUtils.getApiManager(Constants.RBL_CORE_URL).validateRBL(header,obj)
            }
        }.asLiveData()
    }



    /**
     * The IBL pair sends no custom headers. It shares CORE_URL_OTP_TEMP with fetchRefund.
     */
    fun initIBLotp(obj: JsonObject): MutableLiveData<Resource<IBLinitOtp>> {
        return object : NetworkBoundResource<IBLinitOtp, IBLinitOtp>() {
            override fun processResponse(response: ApiSuccessResponse<IBLinitOtp>): IBLinitOtp {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<IBLinitOtp>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_OTP_TEMP).initIBL(obj)
            }
        }.asLiveData()
    }


    fun valIBLOtp(obj: JsonObject): MutableLiveData<Resource<GenricModel>> {
        return object : NetworkBoundResource<GenricModel, GenricModel>() {
            override fun processResponse(response: ApiSuccessResponse<GenricModel>): GenricModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<GenricModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_OTP_TEMP).validateIBL(obj)
            }
        }.asLiveData()
    }



    /**
     * Unlike newInit and newValidate, this method takes the header map first and the body second.
     * Passing arguments positionally in the other order fails to compile, because a Map and a
     * JsonObject are not interchangeable.
     */
    fun fetchRefund(header: Map<String,String>,obj: JsonObject): MutableLiveData<Resource<CommonRefundModel>> {
        return object : NetworkBoundResource<CommonRefundModel,CommonRefundModel>(){
            override fun processResponse(response:ApiSuccessResponse<CommonRefundModel>): CommonRefundModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CommonRefundModel>> {
                return RetroUtils.getApiManager(Constants.CORE_URL_OTP_TEMP).fetchRefund(header,obj)
            }


        }.asLiveData()
    }

    /**
     * fetchUkn is one of four calls on BASE_URL_FOR_DMT2_0, together with newInit, newValidate and
     * newfetchRefund. Changing that constant moves all four together.
     */
    fun fetchUkn(header: Map<String,String>,obj: JsonObject): MutableLiveData<Resource<UknModel>> {
        return object : NetworkBoundResource<UknModel,UknModel>(){
            override fun processResponse(response:ApiSuccessResponse<UknModel>): UknModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UknModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).fetchUkn(header,obj)
            }


        }.asLiveData()
    }

    /**
     * Returns RefundInitModel. Its companion newValidate returns RefundValidateModel, and both
     * take the body before the headers.
     */
    fun newInit(obj: JsonObject, header: Map<String,String>): MutableLiveData<Resource<RefundInitModel>> {
        return object : NetworkBoundResource<RefundInitModel,RefundInitModel>(){
            override fun processResponse(response:ApiSuccessResponse<RefundInitModel>): RefundInitModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RefundInitModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newInitref(header,obj)
            }


        }.asLiveData()
    }


    /**
     * Sends the caller's headers and body to newValref. The result type is distinct from the
     * GenricModel returned by the provider validate calls.
     */
    fun newValidate(obj: JsonObject, header: Map<String,String>): MutableLiveData<Resource<RefundValidateModel>> {
        return object : NetworkBoundResource<RefundValidateModel,RefundValidateModel>(){
            override fun processResponse(response:ApiSuccessResponse<RefundValidateModel>): RefundValidateModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<RefundValidateModel>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newValref(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Mirrors fetchRefund, but targets BASE_URL_FOR_DMT2_0 instead of CORE_URL_OTP_TEMP. It parses
     * the reply into NewCommonRefund from the dmt2_0 model package, not CommonRefundModel, so the
     * two refund lists are not interchangeable for observers.
     */
    fun newfetchRefund(header: Map<String,String>,obj: JsonObject): MutableLiveData<Resource<NewCommonRefund>> {
        return object : NetworkBoundResource<NewCommonRefund,NewCommonRefund>(){
            override fun processResponse(response:ApiSuccessResponse<NewCommonRefund>): NewCommonRefund {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NewCommonRefund>> {
                return RetroUtils.getApiManager(Constants.BASE_URL_FOR_DMT2_0).newfetchRefund(header,obj)
            }
        }.asLiveData()
    }



    /**
     * takerefInit and takerefVal send no custom headers and both use QUADALIN_CORE_URL. Whatever
     * headers the API manager adds by default are the only ones sent.
     */
    fun takerefInit(obj: JsonObject): MutableLiveData<Resource<TakeRefundInit>> {
        return object : NetworkBoundResource<TakeRefundInit,TakeRefundInit>(){
            override fun processResponse(response:ApiSuccessResponse<TakeRefundInit>): TakeRefundInit {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<TakeRefundInit>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).takeInit(obj)
            }


        }.asLiveData()
    }




    /**
     * The validate half of the takeref pair, returning TakeRefValidate. The init half,
     * takerefInit, returns TakeRefundInit. Both bodies go to takeInit and takeVal exactly as the
     * caller built them.
     */
    fun takerefVal(obj: JsonObject): MutableLiveData<Resource<TakeRefValidate>> {
        return object : NetworkBoundResource<TakeRefValidate,TakeRefValidate>(){
            override fun processResponse(response:ApiSuccessResponse<TakeRefValidate>): TakeRefValidate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<TakeRefValidate>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).takeVal(obj)
            }


        }.asLiveData()
    }



}
