/*
 * Callback receiving each location result wrapped in a DataStatus.
 */
package ps.module.location

import androidx.annotation.Keep
import ps.module.network.models.DataStatus

@Keep
interface LocationStatusResult {

    fun onLocationResult(status: DataStatus<LocationData>)
}
