/*
 * Models an employee activation response as nested data classes: status fields rc, rd and rs, plus
 * an optional payload with message text, token and session identifiers, and an employee record.
 * Every field is nullable.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelEmpActivation(
    val payLoad: PayLoad?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {

    @Keep
    data class PayLoad(
        val message: String?,
        val title: String?,
        val employee : Employee?,
        val token: String?,
        val asscId: String?,
        val sessionId: String?,
        val aggrId: String?,
        val frsVideoKey : String?
    ){

        /**
         * Employee carries its own asscId in addition to the payload's asscId.
         */
        @Keep
        data class Employee (
            val asscId: String?,
            val email: String?,
            val mob: String?,
            val name: String?,
            val pic: String?,
            val proof1: String?,
            val proof2: String?,
            val status: String?
        )
    }
}
