/*
 * Wraps three network calls, each built as an anonymous NetworkBoundResource whose createCall
 * issues the request and whose processResponse returns the success body unchanged. Every method
 * call creates a new resource and returns its asLiveData stream, so each request gets its own
 * LiveData. The calls reach different base addresses through RetroUtils.getApiManager with
 * different constants. Only the training-certificate call forwards caller-supplied headers.
 */
package spice.mudra.settingtds_more.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.settingtds_more.model.GetTDSCertficateResponse
import spice.mudra.settingtds_more.model.GetTDSCertificateRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse
import spice.mudra.settingtds_more.model.training.GetCertificateRequest
import spice.mudra.settingtds_more.model.training.GetCertificateResponse
import spice.mudra.utils.Constants

class TDSCertificateRepository(var application: Application) {
    /**
     * The request object is captured by createCall, so changing it later can alter what is sent.
     */
    fun fetchData(obj: GetTDSCertificateRequest): MutableLiveData<Resource<GetTDSCertficateResponse>> {

            return object : NetworkBoundResource<GetTDSCertficateResponse, GetTDSCertficateResponse>() {
                override fun createCall(): LiveData<ApiResponse<GetTDSCertficateResponse>> {
                    return RetroUtils.getApiManager(Constants.TDS_CERTFICATE).getTDSCertificate(obj)
                }

                /**
                 * Both type arguments are the same response type, so the body is returned without
                 * conversion.
                 */
                override fun processResponse(response: ApiSuccessResponse<GetTDSCertficateResponse>): GetTDSCertficateResponse {
                    return response.body
                }
            }.asLiveData()

    }

    /**
     * Fetches the service banner data through the base address named by QUADALIN_CORE_URL.
     */
    fun fetchServiceData(obj: TDSServiceRequest): MutableLiveData<Resource<TDSServiceResponse>> {

        return object : NetworkBoundResource<TDSServiceResponse, TDSServiceResponse>() {
            override fun createCall(): LiveData<ApiResponse<TDSServiceResponse>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL).getTDsServiceBanner(obj)
            }

            override fun processResponse(response: ApiSuccessResponse<TDSServiceResponse>): TDSServiceResponse {
                return response.body
            }
        }.asLiveData()

    }

    /**
     * The headers map is passed to getTrainingCertificate together with the body, unlike the other
     * two calls.
     */
    fun fetchCertificateData(headers: Map<String, String>, obj: GetCertificateRequest): MutableLiveData<Resource<GetCertificateResponse>> {

        return object : NetworkBoundResource<GetCertificateResponse, GetCertificateResponse>() {
            override fun createCall(): LiveData<ApiResponse<GetCertificateResponse>> {
                return RetroUtils.getApiManager(Constants.TRAINING_CERTIFICATE).getTrainingCertificate(headers,obj)
            }

            override fun processResponse(response: ApiSuccessResponse<GetCertificateResponse>): GetCertificateResponse {
                return response.body
            }
        }.asLiveData()

    }

}
