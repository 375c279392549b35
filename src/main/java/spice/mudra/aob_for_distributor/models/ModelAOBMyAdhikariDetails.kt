/*
 * Response model holding one optional Details record beside the rc, rd and rs result fields.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAOBMyAdhikariDetails(
    val details: Details?,
    val rc: String?,
    val rd: String?,
    val rs: String?
){
    /**
     * Every field is a nullable String, so any reader must handle null for each value.
     */
    @Keep
    data class Details(
        val address: String?,
        val cd: String?,
        val email: String?,
        val id: String?,
        val mno: String?,
        val nm: String?,
        val pc: String?,
        val pic: String?,
        val state: String?,
        val sts: String?
    )
}
