/*
 * Groups consent text, info text and a replaceable, mutable question list.
 */
package spice.mudra.model.working_capital

data class Data(
    val consentText: String,
    val infoText: String,
    var questions: ArrayList<Question>
)
