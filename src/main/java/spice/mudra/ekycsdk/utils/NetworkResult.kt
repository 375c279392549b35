/*
 * Wraps a network call's state as success with data, error with message, or loading.
 */
package spice.mudra.ekycsdk.utils

sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T): NetworkResult<T>(data)
    class Error<T>(message: String, data: T? = null): NetworkResult<T>(data, message)
    class Loading<T>: NetworkResult<T>()
}
