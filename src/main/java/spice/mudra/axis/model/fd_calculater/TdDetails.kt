/*
 * Holds a term deposit's investment amount, expected rate, maturity amount and date, and its
 * tenure.
 */
package spice.mudra.axis.model.fd_calculater

import java.io.Serializable

/**
 * All fields default to null, so an empty instance can be built.
 */
data class TdDetails(
    var expectedMaturityAmount: Double? = null,
    var expectedMaturityDate: String? = null,
    var expectedRateOfInterest: Double? = null,
    var investmentAmount: Double? = null,
    var maturityDetails: String? = null,
    var tenure: Tenure? = null
) : Serializable
