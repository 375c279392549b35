/*
 * Holds income and tax identity fields; the Boolean flags are nullable, so null stays distinct
 * from false until a value is set.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class IncomeDetails(
    var Form60File: String? = null,
    var Form60Submission: Boolean? = null,
    var PANApplicable: Boolean? = null,
    var PanAadharNameMatch: Boolean? = null,
    var agriincome: String? = null,
    var nonAgriIncome: String? = null,
    var panNumber: String? = null
) : Serializable
