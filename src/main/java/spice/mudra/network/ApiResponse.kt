package spice.mudra.network

import retrofit2.Response

/**
 * What a Retrofit call hands back through LiveDataCallAdapterFactory: a body, an empty reply, or
 * an error with its message and HTTP status code.
 */
sealed class ApiResponse<T> {

    companion object {

        /**
         * A call that never reached the server (no connection, timeout, bad response body).
         * There is no HTTP status, so the code is -1.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error", -1)

        /**
         * A 2xx reply with a body is a success; a 2xx reply without one (or a 204) is empty. Any
         * other status is an error carrying the error body, or the status message when the body
         * is blank. A null response (the suspend calls may return one) counts as an error.
         */
        fun <T> create(response: Response<T>?): ApiResponse<T> {
            if (response == null) {
                return ApiErrorResponse("unknown error", -1)
            }
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                val errorBody = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                val message = if (errorBody.isNullOrEmpty()) response.message() else errorBody
                ApiErrorResponse(if (message.isNullOrEmpty()) "unknown error" else message, response.code())
            }
        }
    }
}

/**
 * A 2xx reply without a body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String, val errorCode: Int) : ApiResponse<T>()
