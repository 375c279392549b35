/*
 * Holds a response whose payload is a list of key/value string pairs, along with status codes,
 * title and description texts. Every field may be null.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ThresholdModel(
    val payload:  ArrayList<PayLoad>?,
    val rc: String?,
    val rd: String?,
    val rs: String?,
    val eof: String?,
    val titleText: String?,
    val descText: String?,
    val udf1: String?,
    val udf2: String?
) {

    @Keep
    data class PayLoad(
        val key: String?,
        val value: String?,
    )
}
