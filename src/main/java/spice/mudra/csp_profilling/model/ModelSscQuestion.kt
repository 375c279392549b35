/*
 * Describes a paged set of questions, each carrying its answer choices plus the id and type of the
 * question that follows it; every field may be null.
 */
package spice.mudra.csp_profilling.model

import androidx.annotation.Keep

@Keep
data class ModelSscQuestion(
    val count: Int?,
    val next: Any?,
    val previous: Any?,
    val results: List<Result?>?
) {
    @Keep
    data class Result(
        val answers: List<Answer?>?,
        val expiry: Int?,
        val id: Int?,
        val is_active: Boolean?,
        val is_mandatory: Boolean?,
        val next_question: Int?,
        val next_type: String?,
        val question: String?,
        val question_type: String?
    ) {
        @Keep
        data class Answer(
            val answer: String?,
            val id: Int?
        )
    }
}
