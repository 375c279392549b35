/*
 * Nested data classes model a response with three nullable strings and a payload that wraps an
 * optional list of bank entries.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ModelDMTBankList(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Payload(
        val bList: ArrayList<BankList>?
    ) {
        @Keep
        data class BankList(
            val bct: String?,
            val bc: String?,
            val bn: String?,
            val fb: String?,
            val lu: String?,
            val uif: String?
        )
    }
}
