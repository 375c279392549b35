/*
 * Supplies the spinner rows for a list of WalletBobBankDetails, showing each bank's dropDownName.
 * getView (the closed spinner) and getDropDownView (the open list) both build their row through
 * initView, so the two always look the same.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import `in`.calnoria.R

import spice.mudra.wallethistorynew.responses.WalletBobBankDetails

class BankNameArrayAdapter(context: Context, bankNameList: List<WalletBobBankDetails>) :
    ArrayAdapter<WalletBobBankDetails>(context,0,bankNameList) {

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call; convertView is not reused.
        val view = LayoutInflater.from(context).inflate(R.layout.bank_spinner_item, parent, false)
       var tvBankName = view.findViewById(R.id.text) as TextView
        val currentItem = getItem(position)
        // A null item leaves the text as the layout sets it.
        if (currentItem != null) {
            tvBankName.text = currentItem?.dropDownName
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
      return initView(position,convertView,parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position,convertView,parent)
    }


}
