/*
 * Holds the reply to a transaction-data fraud-monitoring request: status strings plus an optional
 * payload whose counters are all kept as nullable strings, alongside five untyped udf fields.
 */
package spice.mudra.fraudmonitoring.models

import androidx.annotation.Keep

@Keep
data class ModelRFMTTData(
    val payload: Payload?,
    val responseCode: String?,
    val responseDesc: String?,
    val responseStatus: String?
) {
    @Keep
    data class Payload(
        val ttData: TtData?,
        val udf1: Any?,
        val udf2: Any?,
        val udf3: Any?,
        val udf4: Any?,
        val udf5: Any?
    ) {
        @Keep
        data class TtData(
            val apiStatusCount: String?,
            val apiStatusType: String?,
            val cwTxnCount: String?,
            val lfCount: String?,
            val lsCount: String?
        )
    }
}
