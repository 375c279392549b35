/*
 * Carries a response's status, code, description, language and payload; every field is nullable
 * and defaults to null.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

data class CategoryBillerDetailsResponse(
    val respDesc: String? = null,
    val respStatus: String? = null,
    val payload: Payload? = null,
    val lang: String? = null,
    val respCode: String? = null
) : Serializable
