/*
 * Models a reply whose nested Payload carries wadh, session, flag and agent strings plus a list of
 * e/k/v sender entries; every field defaults to null.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelFetchWadh(
        val payload: Payload? = null,
        val rc: String? = null,
        val rd: String? = null,
        val rs: String? = null,
        val action: String? = null
)
{
    @Keep
    data class Payload(
            val wadh: String? = null,
            val flag: String? = null,
            val sessId: String? = null,
            val otpByPass: String? = null,
            val bcModule: String? = null,
            val aggAgentId: String? = null,
            val senderDtl: List<Senderdtls?>? = null)
    {
        /**
         * Unlike its enclosing classes, Senderdtls has no defaults, so e, k and v must all be
         * given.
         */
        @Keep
        data class Senderdtls(
                val e: String?,
                val k: String?,
                val v: String?)
    }
}
