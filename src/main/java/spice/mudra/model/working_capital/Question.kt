/*
 * One mutable question with its type, option list, flags, error text and a nullable provided
 * answer.
 */
package spice.mudra.model.working_capital

data class Question(
    var question: String,
    var questionType: String,
    var providedAns: String?,
    var isOtherSelect: Boolean,
    var requestKey: String,
    var errMsg: String,
    var mandatory: String,
    var feasibility: String,
    var options:ArrayList<String>
)
