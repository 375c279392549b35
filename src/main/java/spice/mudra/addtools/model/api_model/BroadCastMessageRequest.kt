/*
 * Immutable request payload with broadcast ids, a date range and a string-keyed field map; only
 * broadcastId may be null.
 */
package spice.mudra.addtools.model.api_model

import java.util.HashMap

data class BroadCastMessageRequest(
        val broadcastId: String?,
        val endDate: String,
        val fields: HashMap<String, String>,
        val id: String,
        val startDate: String
)
