/*
 * Data holder for an about-me section: answered weightage, displayed question id, header text and
 * its question list.
 */
package spice.mudra.csp_profilling.modle

import java.util.ArrayList

import spice.mudra.csp_profilling.model.QuestionK

data class AboutMeModleK(
    val answeredWeightage: String,
    val display_question_id: String,
    val header_text: String,
    val questions: ArrayList<QuestionK>
)
