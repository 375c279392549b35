/*
 * Holds an optional response status, code, description, timeout and authentication values, each
 * defaulting to null.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelYBLDMT(
    val responseStatus: String? = null,
    val responseCode: String? = null,
    val responseDesc: String? = null,
    val timeout: String? = null,
    val authId: String? = null,
    val auth: String? = null,
    val wadh: String? = null,
    val sessionid: String? = null
)
