/*
 * Dialog callback carrying an action plus any number of strings; empty by default.
 */
package spice.mudra.activity.fundrequests.callback

interface OnRaiseQueryDialogClickCallback {
    fun onDialogClick(mAction: String, vararg data: String) {
    }

}
