/*
 * Inputs for a deposit calculation, with the term split into years, months and days, and every
 * value a nullable string.
 */
package spice.mudra.axis.model.fd_calculater

data class FDCalculaterRequest(
    var days: String? = null,
    var depositAmount: String? = null,
    var mobileNo: String? = null,
    var months: String? = null,
    var schemeCode: String? = null,
    var seniorCitizen: String? = null,
    var years: String? = null,
)
