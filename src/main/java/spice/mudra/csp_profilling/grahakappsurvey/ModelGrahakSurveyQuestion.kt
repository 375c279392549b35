/*
 * Holds a survey response: a status code, message and timestamp around a list of questions, each
 * with its answer options; var fields such as isAnswered, isSelectedAns and freeTextValue can be
 * changed in place.
 */
package spice.mudra.csp_profilling.grahakappsurvey

import androidx.annotation.Keep

@Keep
data class ModelGrahakSurveyQuestion(
    val message: String?,
    var results: List<Result>?,
    val statusCode: Int?,
    val timestamp: String?
) {
    @Keep
    data class Result(
        var answers: List<Answer>?,
        val cooling_period: Int?,
        val home_placement: Int?,
        var heading: String?,
        val force_close: Int?,
        var id: Int?,
        val is_mandatory: Int?,
        val next_question: Int?,
        val question: String?,
        val question_type: String?,
        val survey_id: Int?,
        var isAnswered: Boolean = false
    ) {
        /**
         * Both an answer and its question carry next_question; freeTextValue has no default, so
         * every constructor call must pass it.
         */
        @Keep
        data class Answer(
            val answer: String?,
            val id: Int?,
            val next_question: Int?,
            var isSelectedAns: Boolean = false,
            var freeTextValue:String?
        )
    }
}
