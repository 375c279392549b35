/*
 * Holds FD eligibility request inputs as mutable nullable strings, each defaulting to null, so an
 * instance can be filled in field by field.
 */
package spice.mudra.axis.model.fd_calculater

data class FdProductEligibilityRequest(
    var accountNumber: String? = null, var amount: String? = null,
    var days: String? = null, var maturity: String? = null,
    var month: String? = null, var year: String? = null)
