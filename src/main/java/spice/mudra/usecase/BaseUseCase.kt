package spice.mudra.usecase

import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import spice.mudra.network.Resource

interface BaseUseCase<in I, out T> {
    /**
     * UseCase can be invoked by calling this method
     * @param input an instance of [I] which contain all the required inputs to execute the use case
     * @returns output from usecase
     */
    suspend fun execute(input: I): T

    /**
     * Fire the use case the kotlin way. Return a Flow that can be collected.
     * Exceptions thrown while collecting are reported to Crashlytics and end the flow with an error
     * resource, as ApiResponse.create makes of a failed call.
     */
    fun fire(input: I): Flow<T> = flow {
        // Every flow starts with a loading resource, then exactly one result.
        emit(Resource.loading<Any>("") as T)
        // Suspends briefly so collectors can react to the loading state before execute runs, which
        // may complete without suspending.
        delay(1)
        emit(execute(input))
        }.catch { e ->
        Crashlytics.logException(e)
        emit(Resource.error<Any>(e.message ?: "unknown error", "-1") as T)
    }
}
