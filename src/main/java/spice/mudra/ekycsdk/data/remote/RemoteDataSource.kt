/*
 * Wraps ReKycService with one method per endpoint and forwards headers, path versions and bodies
 * unchanged. Each method returns the raw Retrofit Response and adds no caching, retry or error
 * mapping. Callers therefore still handle status codes and thrown I/O errors, which
 * BaseApiResponse.safeApiCall can turn into NetworkResult values.
 */
package spice.mudra.ekycsdk.data.remote

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ConsentResponse
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.model.SessionProductResponse

/**
 * The service is passed in, so any ReKycService implementation, such as
 * RetrofitBuilder.apiService, can back this class.
 */
class RemoteDataSource(
  private val reKycService: ReKycService
) {

    suspend fun getSession(headers: HashMap<String, Any>): Response<SessionProductResponse>{
        return reKycService.getSession(headers)
    }

    suspend fun getProduct(headers: HashMap<String, Any>):Response<ProductResponse>{
        return  reKycService.getProduct(headers)
    }

    /**
     * rdDevVer is sent as the {ver} path segment of deviceData/{ver}.
     */
    suspend fun getDeviceData(headers: HashMap<String, Any>,rdDevVer:String):Response<DeviceDataResponse>{
        return reKycService.getDeviceData(headers,rdDevVer)
    }
    /**
     * rdDevVer fills the {ver} segment of consent/{ver}, just as in getDeviceData.
     */
    suspend fun getConsent(headers: HashMap<String, Any>,rdDevVer:String):Response<ConsentResponse>{
        return reKycService.getConsent(headers,rdDevVer)
    }
    suspend fun getAuthStatus(headers: HashMap<String, Any>,obj: JsonObject):Response<KYCCompleteResponse>{
        return reKycService.getAuthStatus(headers,obj)
    }

    suspend fun getBFDStatus(headers: HashMap<String, Any>,obj: JsonObject):Response<ModelBFDTransaction>{
        return reKycService.getBFDStatus(headers,obj)
    }

    suspend fun otpAuthInitiate(headers: HashMap<String, Any>,obj: JsonObject):Response<CommonResponse>{
        return reKycService.otpAuthInitiate(headers,obj)
    }

    suspend fun otpAuthValidate(headers: HashMap<String, Any>,obj: JsonObject):Response<CommonResponse>{
        return reKycService.otpAuthValidate(headers,obj)
    }

    /**
     * Calls the same endpoint as getAuthStatus but yields CommonResponse instead of
     * KYCCompleteResponse.
     */
    suspend fun userAuthentication(headers: HashMap<String, Any>,obj: JsonObject):Response<CommonResponse>{
        return reKycService.userAuthentication(headers,obj)
    }

    suspend fun getDemoStatus(headers: HashMap<String, Any>,obj: JsonObject):Response<KYCCompleteResponse>{
        return reKycService.getDemoStatus(headers,obj)
    }

    suspend fun otpDemoInitiate(headers: HashMap<String, Any>,obj: JsonObject):Response<CommonResponse>{
        return reKycService.otpDemoInitiate(headers,obj)
    }

    /**
     * Returns KYCCompleteResponse, not CommonResponse as otpAuthValidate does.
     */
    suspend fun otpDemoValidate(headers: HashMap<String, Any>,obj: JsonObject):Response<KYCCompleteResponse>{
        return reKycService.otpDemoValidate(headers,obj)
    }
}
