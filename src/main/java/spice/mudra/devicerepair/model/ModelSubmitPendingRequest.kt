/*
 * Immutable value holder for five nullable string fields.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from renaming or removing these fields.
 */
@Keep
data class ModelSubmitPendingRequest(
    val rc: String?,
    val rd: String?,
    val note: String?,
    val rs: String?,
    val ticketId: String?
)
