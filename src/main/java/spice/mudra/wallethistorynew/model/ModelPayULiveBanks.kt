/*
 * Bank list response whose fields are all nullable, so any of them may be missing.
 */
package spice.mudra.wallethistorynew.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ModelPayULiveBanks(
    val list: ArrayList<PayuLiveBanks>?,
    val note: String?,
    val rc: String?,
    val rd: String?,
    val rs: String?,
    val udf1: String?,
    val udf2: String?
) {
    @Keep
    data class PayuLiveBanks(
        val bankName: String?,
        val bankUrl: String?
    )
}
