/*
 * Holds a nullable response whose payLoad describes one employee's contact, picture, proof and
 * status strings.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAobEmployeeDetails(
    val payLoad: PayLoad?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class PayLoad(
        val asscId: String?,
        val email: String?,
        val mob: String?,
        val name: String?,
        val pic: String?,
        val proof1: String?,
        val proof2: String?,
        val status: String?
    ) {
        /**
         * Returns an empty string when mob is null, so callers always get non-null text.
         */
        val phoneNumber: String get() = mob ?: ""
    }
}
