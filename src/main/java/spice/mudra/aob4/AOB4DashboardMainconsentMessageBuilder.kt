/*
 * Message-settings callback that turns on HTML rendering for the dialog message and changes
 * nothing else.
 */
package spice.mudra.aob4

import com.afollestad.materialdialogs.message.DialogMessageSettings

object AOB4DashboardMainconsentMessageBuilder: (DialogMessageSettings) -> Unit {
    override fun invoke(p1: DialogMessageSettings) {
        p1.html()
    }
}
