/*
 * Carries a charge result: amounts before and after charges, a note and a response code, status
 * and description.
 */
package spice.mudra.wallethistorynew.models

import androidx.annotation.Keep

/**
 * Every field is nullable, so callers must handle absent values.
 */
@Keep
data class ModelCalculateCharges(
    val amountBeforeGst: String?,
    val charge: String?,
    val note: String?,
    val resCode: String?,
    val resStatus: String?,
    val respDesc: String?,
    val totalAmt: String?,
    val transId: String?
)
