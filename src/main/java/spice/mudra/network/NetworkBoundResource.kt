package spice.mudra.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Starts the request as soon as it is constructed, so subclasses must be ready to answer
 * createCall before their own initializers run.
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor() {

    var result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    init {
        result.value = Resource.loading(null)
        fetchFromNetwork()
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()

        // The first emission removes this source, then re-adds the same LiveData, which
        // re-delivers its current value to the new observer.
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // An empty response adds no new source, so result stays at loading.
            if (response is ApiSuccessResponse) {

                result.addSource(apiResponse) { newData ->
                    setValue(Resource.success((response as ApiSuccessResponse<RequestType>).body))
                }
            } else if (response is ApiEmptyResponse) {

            } else if (response is ApiErrorResponse) {
                result.addSource(apiResponse) { newData ->
                    setValue(Resource.error(newData.toString(), newData.toString()))
                }
            }
        }
    }

    @WorkerThread
    open fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType =
        response.body

    open fun onFetchFailed() {}

    fun asLiveData() = result as MutableLiveData<Resource<ResultType>>

    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Skips equal values so observers are not notified twice; Resource is a data class, so
        // equality compares status, data and message.
        if (result.value != newValue) {
            result.value = newValue
        }
    }
}
