/*
 * Read-only model of a bank outage notice: rc, rd and rs strings wrap an optional Payload that
 * holds a list of per-bank Msg entries.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelBankOutageNotificationsDmt2(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        val ifscOutageLimit: Int?,
        val lastUpdated: String?,
        val msg: List<Msg>?,
        val v: String?
    ) {
        @Keep
        data class Msg(
            val bankName: String?,
            val bc: String?,
            val icon: String?,
            val outageIfscList: List<String>?,
            val outageSdt: String?,
            val reason: String?,
            val status: String?
        )
    }
}
