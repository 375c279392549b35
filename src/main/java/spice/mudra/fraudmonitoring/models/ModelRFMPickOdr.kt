/*
 * Holds the reply to a pick-order fraud-monitoring request: status strings plus an optional
 * payload with biometric and device lists, a flag, and coordinate pairs, all nullable.
 */
package spice.mudra.fraudmonitoring.models

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ModelRFMPickOdr(
    val payload: Payload? = null,
    val responseCode: String? = null,
    val responseDesc: String? = null,
    val responseStatus: String? = null
) {
    @Keep
    data class Payload(
        val biometric: ArrayList<String>?,
        val device: ArrayList<String>?,
        val frcFlag: String?,
        val latlog: ArrayList<Latlog>?
    ) {
        @Keep
        data class Latlog(
            val lat: String?,
            val log: String?
        )

        fun serverFrcTag(): String {
            /**
             * A null, empty or whitespace-only flag yields "Purple", so " " returns "Purple" while
             * "Red" returns "Red"; isNullOrBlank lets frcFlag smart-cast to a non-null String.
             */
            return if (!frcFlag.isNullOrBlank()) frcFlag else "Purple"
        }
    }
}
