/*
 * Wraps each remote call in a cold Flow that emits one NetworkResult. Every public method follows
 * the same path: it builds a flow, runs the matching RemoteDataSource call inside safeApiCall
 * (inherited from BaseApiResponse), emits that result once, and moves the upstream work onto
 * Dispatchers.IO. Nothing runs until a collector starts, and each new collection repeats the
 * request. The class holds no state beyond the data source.
 */
package spice.mudra.ekycsdk.data

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.model.BaseApiResponse
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ConsentResponse
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.model.SessionProductResponse
import spice.mudra.ekycsdk.utils.NetworkResult
import java.util.HashMap

/**
 * The remote source is the only dependency. Headers and request bodies pass through unchanged, so
 * callers must build them fully.
 */
class Repository (private val remoteDataSource: RemoteDataSource):BaseApiResponse() {

    /**
     * flowOn changes only the context of the flow block above it. The request runs on the IO
     * dispatcher while the collector keeps its own context. For example, a collector started from
     * a main-thread scope still receives the emitted value there.
     */
    suspend fun getConsent(headers: HashMap<String, Any>, consentVer: String):
            Flow<NetworkResult<ConsentResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getConsent(headers, consentVer)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends obj to userAuthentication, not to a remote method with this method's name. The
     * JsonObject is forwarded as given.
     */
    suspend fun getKycAuthStatus(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.userAuthentication(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * rdDevVer goes to getDeviceData as a plain string.
     */
    suspend fun getDeviceData(headers: HashMap<String, Any>, rdDevVer: String):
            Flow<NetworkResult<DeviceDataResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getDeviceData(headers, rdDevVer)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * getAuthStatus and getDemoStatus share the KYCCompleteResponse result type but call different
     * remote methods.
     */
    suspend fun getAuthStatus(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<KYCCompleteResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getAuthStatus(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getDemoStatus(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<KYCCompleteResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getDemoStatus(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same single-emission pattern, so each collection yields exactly one value,
     * whatever safeApiCall returns.
     */
    suspend fun getBFDStatus(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<ModelBFDTransaction>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getBFDStatus(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The OTP initiate and validate steps each call their own remote method. The order between
     * them is left to the caller.
     */
    suspend fun otpAuthInitiate(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.otpAuthInitiate(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun otpAuthValidate(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.otpAuthValidate(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun otpDemoInitiate(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.otpDemoInitiate(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike otpAuthValidate, this returns KYCCompleteResponse rather than CommonResponse.
     */
    suspend fun otpDemoValidate(headers: HashMap<String, Any>, obj: JsonObject):
            Flow<NetworkResult<KYCCompleteResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.otpDemoValidate(headers, obj)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only headers are sent, with no body or version argument.
     */
    suspend fun getProduct(headers: HashMap<String, Any>):
            Flow<NetworkResult<ProductResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getProduct(headers)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Like getProduct, this is a header-only request. Collecting the flow again sends it again.
     */
    suspend fun getSession(headers: HashMap<String, Any>):
            Flow<NetworkResult<SessionProductResponse>> {
        return flow {
            emit(safeApiCall {
                remoteDataSource.getSession(headers)
            })
        }.flowOn(Dispatchers.IO)
    }
}
