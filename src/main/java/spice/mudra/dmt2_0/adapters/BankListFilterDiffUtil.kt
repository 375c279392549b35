/*
 * DiffUtil callback that matches bank rows between the shown list and a filtered list by bc,
 * treating a null list as empty.
 */
package spice.mudra.dmt2_0.adapters

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList

class BankListFilterDiffUtil(private val oldList : ArrayList<ModelDMTBankList.Payload.BankList>?, private val newList : ArrayList<ModelDMTBankList.Payload.BankList>?) : DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }
    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }
    override fun areItemsTheSame(op: Int, np: Int): Boolean {
        val bankCode = oldList?.get(op)?.bc
        val newBankCode = newList?.get(np)?.bc
        return bankCode == newBankCode
    }
    override fun areContentsTheSame(ol: Int, np: Int): Boolean {
        // Returning true means a row whose bc matches may be moved, but it is never rebound as
        // changed.
        return true
    }


}
