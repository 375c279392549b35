/*
 * Pairs a question and survey id with lists of answer ids and answer texts, plus the next
 * question.
 */
package spice.mudra.aob4.model

import java.util.ArrayList

data class UserProfileDetailsRequestItem(
    var answer_ids: ArrayList<String>,
    var answers: ArrayList<String>,
    var next_question: String,
    var question: String,
    var survey_id: String
)
