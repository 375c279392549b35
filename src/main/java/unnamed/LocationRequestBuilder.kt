/*
 * A fluent builder contract for location requests that also receives location results. Each
 * configuration call returns the builder, and build() produces the LocationProvider.
 */
package unnamed

import ps.module.location.LocationProvider
import ps.module.location.LocationResultCallbacks

interface LocationRequestBuilder : LocationResultCallbacks {

    fun receiveUpdateOnlyOnce(): LocationRequestBuilder

    fun requestCurrentLocation():LocationRequestBuilder

    fun build(): LocationProvider

}
