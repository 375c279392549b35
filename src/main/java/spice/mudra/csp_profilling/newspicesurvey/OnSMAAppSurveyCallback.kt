/*
 * Reports selecting or deselecting at a position, passing the affected question node.
 */
package spice.mudra.csp_profilling.newspicesurvey

interface OnSMAAppSurveyCallback {

    fun onAnswerSelect(position: Int,updatedNode: ModelSMASurveyQuestion.Result?)
    fun onAnswerDeSelect(position: Int, updatedNode: ModelSMASurveyQuestion.Result?)
}
