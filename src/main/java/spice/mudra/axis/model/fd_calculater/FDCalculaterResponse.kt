/*
 * Deposit calculation result: amounts, rate and maturity date as strings, plus response code,
 * message and status.
 */
package spice.mudra.axis.model.fd_calculater

import java.io.Serializable

/**
 * Unlike the request, no field has a default, so callers must pass all eight values.
 */
data class FDCalculaterResponse(
        var depositAmount: String?,
        var interestAmount: String?,
        var interestRate: String?,
        var maturityAmount: String?,
        var maturityDate: String?,
        var responseCode: String?,
        var responseMessage: String?,
        var responseStatus: String?,
) : Serializable
