/*
 * Data holder with nullable string fields rc, rd and rs, plus an optional Payload holding
 * reAttempt and refNo.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelValidateOtpCC (

    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?

) {
    @Keep
    data class Payload (

        val reAttempt: String?,
        val refNo: String?

    )

}
