/*
 * Holds an eligibility-check reply: a banner and its link, an eligibility flag kept as text, three
 * udf slots and response fields.
 */
package spice.mudra.model

import androidx.annotation.Keep

/**
 * Keeps the class from being stripped or renamed when the app is shrunk.
 */
@Keep
data class AOBEligibleCheckModel(
    val udf1: String?,
    val udf2: String?,
    val udf3: String?,
    val banner: String?,
    val bannerUrl : String?,
    val isEligible: String?,
    val rc: String?,
    val rd: String?,
    val rs: String?) {

    // Upper-case aliases of the response code, description and status
    val RC: String?
        get() = rc

    val RD: String?
        get() = rd

    val RS: String?
        get() = rs
}
