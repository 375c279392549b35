/*
 * A MaterialDialog callback whose invoke takes no action and returns Unit.
 */
package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

object DisplayErrorBuilder : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) = Unit
}
