/*
 * Carries a replacement price breakdown (cost, discount, final amount) as nullable strings, beside
 * note, refId, rc, rd and rs.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class MatmReplacementDiscount(
    val note: String?,
    val productCost: String?,
    val productDiscount: String?,
    val productFinalAmount: String?,
    val rc: String?,
    val rd: String?,
    val refId: String?,
    val rs: String?
)
