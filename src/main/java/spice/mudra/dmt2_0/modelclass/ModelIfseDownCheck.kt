/*
 * Response model with nullable fields and a nested payload object whose fields are also nullable.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelIfseDownCheck(val payload: Payload?,val rc: String?,
                              val rd: String?,val rs: String?){
    /**
     * Payload has its own Keep annotation, so shrinking leaves this nested class in place as well.
     */
    @Keep
    data class Payload(val fs: String?,val messsage: String?,val s: String?)
}
