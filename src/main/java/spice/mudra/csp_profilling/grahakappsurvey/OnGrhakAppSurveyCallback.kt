/*
 * Reports an answer being selected or deselected, passing the question id and the updated,
 * possibly null, Result.
 */
package spice.mudra.csp_profilling.grahakappsurvey

interface OnGrhakAppSurveyCallback {
    fun onAnswerDeSelect(quesId: Int,updatedNode: ModelGrahakSurveyQuestion.Result?)
    fun onAnswerSelect(quesId: Int,updatedNode: ModelGrahakSurveyQuestion.Result?)
}
