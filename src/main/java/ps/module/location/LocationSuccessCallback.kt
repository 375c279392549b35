/*
 * Callback handed a bare LocationData with no DataStatus wrapper.
 */
package ps.module.location

import androidx.annotation.Keep

@Keep
interface LocationSuccessCallback {

    fun onLocationReceived(locationData: LocationData)
}
