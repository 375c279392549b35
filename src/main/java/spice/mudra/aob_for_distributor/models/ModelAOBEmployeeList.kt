/*
 * Response model pairing result fields with an optional list of employee PayLoad entries.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAOBEmployeeList(
    val eof: String?,
    val payLoad: ArrayList<PayLoad>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
){
    /**
     * Status is a var, so an entry's status can be changed after the list is built.
     */
    @Keep
    data class PayLoad(
        val id: String?,
        val name: String?,
        var status: String?,
        val pic: String?
    )
}
