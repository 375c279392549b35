/*
 * Declares the Retrofit endpoints of the KYC backend as suspend calls. Each call takes a header
 * map, and each POST also takes a Gson JsonObject body. Because they return Response<T>, non-2xx
 * HTTP statuses come back as values rather than exceptions, and the caller must check them. Only
 * transport or parsing failures throw.
 */
package spice.mudra.ekycsdk.data.remote

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ConsentResponse
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.model.SessionProductResponse

interface ReKycService {

    /**
     * Header values are typed Any, and Retrofit sends each one as its toString() text.
     */
    @GET("init/session")
    suspend fun getSession(@HeaderMap headers: HashMap<String, Any>): Response<SessionProductResponse>

    @GET("init/product")
    suspend fun getProduct(@HeaderMap headers: HashMap<String, Any>): Response<ProductResponse>

    /**
     * The ver argument replaces the {ver} segment, and Retrofit URL-encodes it, so a slash inside
     * it does not add a path level.
     */
    @GET("deviceData/{ver}")
    suspend fun getDeviceData(@HeaderMap headers: HashMap<String, Any>,@Path("ver") ver:String): Response<DeviceDataResponse>

    @GET("consent/{ver}")
    suspend fun getConsent(@HeaderMap headers: HashMap<String, Any>,@Path("ver") ver:String): Response<ConsentResponse>

    /**
     * Posts to the same path as userAuthentication below; the two differ only in how the reply is
     * parsed, KYCCompleteResponse here and CommonResponse there.
     */
    @POST("transaction/init/auth")
    suspend fun getAuthStatus(@HeaderMap headers: HashMap<String, Any>,
                              @Body obj: JsonObject): Response<KYCCompleteResponse>

    @POST("transaction/bfd")
    suspend fun getBFDStatus(@HeaderMap headers: HashMap<String, Any>,
                             @Body obj: JsonObject): Response<ModelBFDTransaction>

    /*AUTH OTP*/
    @POST("transaction/init/auth/otp/initiate")
    suspend fun otpAuthInitiate(@HeaderMap headers: HashMap<String, Any>,
                                @Body obj: JsonObject): Response<CommonResponse>

    @POST("transaction/init/auth/otp/val")
    suspend fun otpAuthValidate(@HeaderMap headers: HashMap<String, Any>,
                                @Body obj: JsonObject): Response<CommonResponse>

    @POST("transaction/init/auth")
    suspend fun userAuthentication(@HeaderMap headers: HashMap<String, Any>,
                                   @Body obj: JsonObject): Response<CommonResponse>

    /*DEMO*/
    @POST("transaction/init/demo")
    suspend fun getDemoStatus(@HeaderMap headers: HashMap<String, Any>,
                              @Body obj: JsonObject): Response<KYCCompleteResponse>

    @POST("transaction/init/demo/otp/initiate")
    suspend fun otpDemoInitiate(@HeaderMap headers: HashMap<String, Any>,
                                @Body obj: JsonObject): Response<CommonResponse>

    /**
     * Unlike the auth OTP validation, demo OTP validation parses its reply as KYCCompleteResponse.
     */
    @POST("transaction/init/demo/otp/val")
    suspend fun otpDemoValidate(@HeaderMap headers: HashMap<String, Any>,
                                @Body obj: JsonObject): Response<KYCCompleteResponse>

}
