/*
 * Keeps profiling answers as nullable strings: maximum and minimum annual income, occupation,
 * fatcadeclaration and pepflag. Every field defaults to null, so values that are absent stay null.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class ProfilingDetails(
    var annualMaxIncome: String? = null,
    var fatcadeclaration: String? = null,
    var occupation: String? = null,
    var annualMinIncome: String? = null,
    var pepflag: String? = null
) : Serializable
