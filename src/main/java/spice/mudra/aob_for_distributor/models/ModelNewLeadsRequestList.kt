/*
 * Holds a response with a nullable list of lead entries and status strings; every field, nested
 * ones included, is nullable and needs a null check.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelNewLeadsRequestList(
    val payLoad: ArrayList<PayLoad>?,
    val rc: String?,
    val rd: String?,
    val rs: String?,
    val eof: String?
) {
    @Keep
    data class PayLoad(
        val name: String?,
        val profilePhoto: String?,
        val remarks: String?,
        val leadId: String?,
        val mobileNO: String?,
        val requestTime: String?,
        val otId: String?
    )
}
