/*
 * Callback contract through which a beneficiary list reports row actions to its host, passing the
 * Bene entry and its list position where an action needs them.
 */
package spice.mudra.dmt2_0.interfaces

import android.view.View
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber

interface OnItemClickBeneficiaries {
    fun isExpanded(isexpand: Boolean)
    fun paymentModeClick(view: View)
    fun onDeleteclicked(beneid: String)
    fun onVerifyAccount(modelData: ModelSearchSenderByNumber.Payload.Bene?, pos: Int)
    /**
     * This method has an empty default body, so implementers may skip it, and pos defaults to -1.
     */
    fun onActivateDeactivateBene(modelData: ModelSearchSenderByNumber.Payload.Bene?, action: String, pos: Int=-1) {}
    fun onSendMoney(pMode: String, amount: String,node: ModelSearchSenderByNumber.Payload.Bene?,twoKNotes:String,pos:Int)
}
