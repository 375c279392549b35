/*
 * Beneficiary verification response: rc, rd and rs strings wrap an optional Payload of account,
 * IFSC and name details.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelBeneVerification(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        var bankName: String = "",
        var bankUrl: String = "",
        val acc: String?,
        val chr: String?,
        val dt: String?,
        val ifsc: String?,
        val name: String?,
        val powUrl: String?,
        val vid: String?,
        val txnId: String?
    )
}
