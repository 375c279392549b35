/*
 * Response envelope pairing an optional Payload with nullable code, description and status
 * strings.
 */
package spice.mudra.fraudmonitoring.models

import androidx.annotation.Keep

@Keep
data class ModelRFmPreHomeInit(
    val payload: Payload?,
    val responseCode: String?,
    val responseDesc: String?,
    val responseStatus: String?
)
