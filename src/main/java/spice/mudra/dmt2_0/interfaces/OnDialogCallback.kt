/*
 * Single-method callback that hands the implementer a confirmation payload, which may be null.
 */
package spice.mudra.dmt2_0.interfaces

interface OnDialogCallback {

    fun onConfirmAction(data:Any?)
}
