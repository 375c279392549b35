/*
 * Holds FD eligibility reply values as mutable nullable strings, each defaulting to null, so
 * callers must null-check any field before using it.
 */
package spice.mudra.axis.model.fd_calculater

data class FdProductEligibilityResponse(
    var aplRefId: String? = null, var consentType: String? = null,
    var responseCode: String? = null, var responseMessage: String? = null,
    var responseStatus: String? = null)
