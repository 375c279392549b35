/*
 * Click callback for approval dialogs; both overloads have empty default bodies, so implementers
 * override only what they need.
 */
package spice.mudra.activity.fundrequests.callback

import spice.mudra.activity.fundrequests.model.ModelAgentDetails

interface OnDialogClickCallback {

    fun onDialogClick(mAction: String,mModelData: ModelAgentDetails? = null) {
    }

    fun onDialogClick(rmk: String?,mAction: String) {
    }
}
