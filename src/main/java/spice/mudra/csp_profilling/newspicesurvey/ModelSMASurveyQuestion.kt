/*
 * Models a survey response as a status envelope holding questions, each holding answer options;
 * every parsed field is nullable, so absent values arrive as null.
 */
package spice.mudra.csp_profilling.newspicesurvey

import androidx.annotation.Keep

@Keep
data class ModelSMASurveyQuestion (

    val message: String?,
    val results: List<Result>?,
    val statusCode: Int?,
    val timestamp: String?
) {
    @Keep
    data class Result (

        val answers: List<Answer>?,
        val cooling_period: Int?,
        val home_placement: Int?,
        var heading: String?,
        val force_close: Int?,
        val id: Int?,
        val is_mandatory: Int?,
        val next_question: Int?,
        val question: String?,
        val question_type: String?,
        val survey_id: Int?,
        var isAnswered: Boolean = false
    ) {
        @Keep
        data class Answer(
            val answer: String?,
            val id: Int?,
            val next_question: Int?,
            var isSelectedAns: Boolean = false,
            var freeTextValue: String?,
        )
    }
}
