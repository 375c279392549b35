/*
 * Models a raise-query response whose nullable payload carries the query text, its status and
 * identifiers, alongside three status strings.
 */
package spice.mudra.wallethistorynew.responses

import androidx.annotation.Keep

@Keep
data class NetworkRaiseQuery(val payload: Payload?,
                             val rc: String?,
                             val rd: String?,
                             val rs:String?) {
    @Keep
    data class Payload(val query: String?,
             val queryStatus: String?,
             val ticketId:String?,
             val udf1:String?,
             val udf2:String?)

}
