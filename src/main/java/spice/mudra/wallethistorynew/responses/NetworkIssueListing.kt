/*
 * Maps a response whose payload holds a list of key-value query entries, with every field
 * nullable.
 */
package spice.mudra.wallethistorynew.responses

import androidx.annotation.Keep

@Keep
data class NetworkIssueListing(
    val payload: Payload?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    /**
     * Because udf1 and udf2 are typed Any?, Gson fills them with whatever JSON shape arrives.
     */
    @Keep
    data class Payload(
        val queryDataList: List<QueryData?>?,
        val udf1: Any?,
        val udf2: Any?
    ) {
        @Keep
        data class QueryData(
            val key: Int?,
            val value: String?
        )
    }
}
