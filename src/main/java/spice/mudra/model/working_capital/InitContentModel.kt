/*
 * Carries working-capital setup content: consent and info text, a read-only question list, and
 * amount bounds with messages.
 */
package spice.mudra.model.working_capital

data class InitContentModel(
    val consentText: String,
    val infoText: String,
    val questions: List<Question>,
    val workingCapitalAmt: String,
    val queHeading: String,
    val acceptConsent: String,
    val workingCapitalErrMsg: String,
    val workingCapAmount: String,
    val workingCapitalMinValue: String,
    val workingCapitalMaxValue: String,
    val workingCapitalValidationMsg:String
)
