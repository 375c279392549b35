/*
 * Holds a question and its OptionK choices; its flags, ids and weightage are all non-null strings.
 */
package spice.mudra.csp_profilling.model

import spice.mudra.csp_profilling.modle.OptionK

data class QuestionK(
    val q:String,
    val weightage:String,
    val isEditable:String,
    val question_id:String,
    val is_answered:String,
    val fieldType:String,
    val hasTextfield:String,
    val optionsList:List<OptionK>
){

}
