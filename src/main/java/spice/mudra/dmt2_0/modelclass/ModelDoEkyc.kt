/*
 * Models an eKYC reply: rc, rd, rs and seqNo strings plus an optional Payload of addr, dob, gen
 * and name, all nullable.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

/**
 * payload has no default value, so every construction must pass it explicitly, even when it is
 * null.
 */
@Keep
data class ModelDoEkyc(
        val payload: Payload?,
        val rc: String? = null,
        val rd: String? = null,
        val rs: String? = null,
        val seqNo: String? = null
)
{
    @Keep
    data class Payload(
            val addr: String? = null,
            val dob: String? = null,
            val gen: String? = null,
            val name: String? =null
    )
}
