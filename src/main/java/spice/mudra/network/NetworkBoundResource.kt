/*
 * Runs one network request per instance and exposes its progress as LiveData of Resource. The
 * first asLiveData call starts the fetch. fetchFromNetwork watches the LiveData from createCall
 * through the result mediator. A success becomes Resource.success of the body and an error becomes
 * Resource.error.
 */
package spice.mudra.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Starts the request when asLiveData is first called, so a subclass's own properties (its
 * constructor arguments) are set before createCall reads them.
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor() {

    var result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    init {
        // Readers see loading before any response arrives, and it stays loading if the response is
        // empty.
        result.value = Resource.loading(null)
    }

    private var started = false

    private fun fetchFromNetwork() {
        val apiResponse = createCall()

        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // The first emission only chooses the branch. Re-adding the same source makes the
            // mediator deliver its value again, and that second callback posts the result.
            if (response is ApiSuccessResponse) {

                result.addSource(apiResponse) { newData ->
                    setValue(Resource.success((response as ApiSuccessResponse<RequestType>).body))
                }
            } else if (response is ApiEmptyResponse) {

            } else if (response is ApiErrorResponse) {
                result.addSource(apiResponse) { newData ->
                    setValue(Resource.error(newData.toString(), null))
                }
            }
        }
    }

    @WorkerThread
    open fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType =
        response.body

    open fun onFetchFailed() {}

    fun asLiveData(): MutableLiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            fetchFromNetwork()
        }
        return result
    }

    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Resource is a data class, so an equal value is skipped and observers are not notified
        // twice.
        if (result.value != newValue) {
            result.value = newValue
        }
    }
}
