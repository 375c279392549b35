/*
 * Maps each question type to a display label, which choice() returns.
 */
package spice.mudra.csp_profilling.newspicesurvey

enum class QuesChoice(private val choiceName: String) {
    SINGLE("Single Choice"),
    MULTIPLE("Multiple Choice"),
    FREETEXT("Free Text"),
    DROPDOWN("Drop Down");

    fun choice(): String {
        return this.choiceName
    }
}
