/*
 * Turns a Retrofit call into a NetworkResult, mapping success, HTTP errors and thrown exceptions
 * to Success or Error.
 */
package spice.mudra.ekycsdk.model

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import spice.mudra.ekycsdk.utils.NetworkResult

abstract class BaseApiResponse {

    private fun <T> error(errorMessage: String): NetworkResult<T> =
        NetworkResult.Error(errorMessage)

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            // Only a 200 status with a non-null body counts as success; 201, 204 or a null body
            // fall through to the generic error.
            if (response.isSuccessful && response.code() ==200) {
                val body = response.body()
                if (body != null) {
                    return NetworkResult.Success(body)
                }
            }
            if(response.code() ==400){
                val errorString = response.errorBody()?.string()
                return error(errorString ?: "Oops Something went wrong : ${response.message()}")
            }
            error("Oops Something went wrong : ${response.message()}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }
    }
}
