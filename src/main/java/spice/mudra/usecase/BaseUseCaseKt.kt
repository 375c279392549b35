/*
 * Converts an ApiResponse into a Resource, then routes that Resource's status into loading,
 * success and error LiveData. handleResult runs first and its output is then passed to
 * handleStatus. Every update uses postValue, so these calls can come from a background thread.
 */
@file:JvmName("BaseUseCaseKt")

package spice.mudra.usecase

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.ApiErrorResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status

/**
 * Gives the extension a plain-function form under its own JVM name.
 */
@JvmName("handleApiResult") fun <T> handleResult(response: ApiResponse<T>): Resource<T> = response.handleResult()

fun <T> ApiResponse<T>.handleResult(): Resource<T> {

    return if (this is ApiErrorResponse) {
        Resource.error(
                errorMessage, errorCode.toString()
        )
    } else {
        if (this is ApiSuccessResponse) {
            Resource.success(
                    body
            )
        } else {
            // A response that is neither an error nor a success becomes an error with an empty
            // message and an empty code.
            Resource.error(
                    "", "")
        }

    }
}

fun <T> Resource<T>.handleStatus(loadingLiveData: MutableLiveData<Boolean>?, successLiveData: MutableLiveData<T>, errorLiveData: MutableLiveData<ErrorModel>) {
    when (status) {

        Status.LOADING -> {
            loadingLiveData?.postValue(true)
        }

        Status.SUCCESS -> {
            loadingLiveData?.postValue(false)
            // A success without data is reported as an error with empty fields, so successLiveData
            // never receives null.
            if(data == null) {
                errorLiveData.postValue(
                        ErrorModel(
                                "", ""
                        )
                )
            } else {
                successLiveData.postValue(data as T)
            }
        }

        Status.ERROR -> {
            loadingLiveData?.postValue(false)
            // error resources carry the error code as their data
            errorLiveData.postValue(
                    ErrorModel(
                            message ?: "", data as String
                    )
            )

        }

        else -> {

        }
    }
}
