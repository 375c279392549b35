/*
 * Holds one saved answer that links a merchant and a question id to its text, with string
 * timestamps.
 */
package spice.mudra.csp_profilling.model

import androidx.annotation.Keep

@Keep
data class ModelSubmitProfileQues(
    val answer: String?,
    val created: String?,
    val id: Int?,
    val merchant: String?,
    val question: Int?,
    val updated: String?
)
