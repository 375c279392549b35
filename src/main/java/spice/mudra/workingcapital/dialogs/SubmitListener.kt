/*
 * Callback the confirm dialog calls on its host when confirm is pressed.
 */
package spice.mudra.workingcapital.dialogs

interface SubmitListener {
    fun clickListener()
}
