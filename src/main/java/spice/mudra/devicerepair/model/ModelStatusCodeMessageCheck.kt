/*
 * Holds only nullable rc, rd and rs values in an immutable data class.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class ModelStatusCodeMessageCheck(
    val rc: String?,
    val rd: String?,
    val rs: String?
)
