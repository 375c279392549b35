/*
 * Nested data classes model a response with three nullable strings and a payload holding two
 * optional lists: benefit entries and key-value pairs.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelDMTStaticContent(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        val benefits: List<Benefit?>?,
        val keyValues: List<KeyValues?>?
    ) {
        /**
         * isEnabled is a nullable Boolean, so a missing value arrives as null rather than false.
         */
        @Keep
        data class Benefit(
            val icon: String?,
            val priority: String?,
            val isEnabled: Boolean?,
            val text: String?
        )
        @Keep
        data class KeyValues(
            val k : String?,
            val v : String?
        )
    }
}
