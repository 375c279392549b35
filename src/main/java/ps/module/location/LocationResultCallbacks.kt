/*
 * Declares two ways to get location results: a LocationStatusResult callback whose registration
 * returns the request builder, or a LiveData stream.
 */
package ps.module.location

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import ps.module.network.models.DataStatus
import unnamed.LocationRequestBuilder

@Keep
interface LocationResultCallbacks {

    fun addCallback(locationStatusResult: LocationStatusResult?): LocationRequestBuilder

    fun getLiveLocationUpdates(): LiveData<DataStatus<LocationData>>
}
