/*
 * Lists registered bank accounts for net banking. onBindViewHolder passes each BankDtl, or null,
 * to the holder, which fills in the name, the account line, the support status and the logo. A tap
 * reports the bank to whatever OnRegBankCallback the caller assigned to callbak.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemNbNewRegisterBanksBinding
import spice.mudra.bindingadapters.remoteBankImageUrl
import spice.mudra.wallethistorynew.models.ModelRegBankListing

class WalletNBRegisteredBanks(val context: Context, var walletScreenList: ArrayList<ModelRegBankListing.BankDtl>?, val note: String?):
        RecyclerView.Adapter<WalletNBRegisteredBanks.MyViewHolder>() {

    /**
     * This is assigned after construction, and while it is null, taps on rows do nothing.
     */
    var callbak: OnRegBankCallback? = null

    override fun getItemCount(): Int {
        return walletScreenList?.size ?: 0
    }

    inner class MyViewHolder(var binding: RowItemNbNewRegisterBanksBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the tap happens, not when the row is bound. If the holder
            // is no longer bound, the position is NO_POSITION, getOrNull yields null and the
            // callback receives null.
            binding.layoutblueLL.setOnClickListener {
                callbak?.onRegBank(walletScreenList?.getOrNull(absoluteAdapterPosition))
            }
        }

        fun onBind(mNode: ModelRegBankListing.BankDtl?) {
            try {
                binding.tvName.text= mNode?.bankName.toString()
                binding.tvAcn.text= "A/c: ${mNode?.accountNumber} | ${mNode?.accountType}"
                // supportNetBanking is split on "#". The second part is shown here as HTML and the
                // first part picks the icon on the next line. For example, "Y#<b>Available</b>"
                // gives a check icon and bold text, while "Y" alone gives a check icon and empty
                // text.
                binding.tvAcType.text= mNode?.supportNetBanking?.split("#")?.getOrNull(1)?.let { HtmlCompat.fromHtml(it, 0, null, null) } ?: ""
                binding.ivChecks.setImageResource(if(mNode?.supportNetBanking?.split("#")?.getOrNull(0).equals("Y", true)) R.drawable.check else R.drawable.close_red)
                // INVISIBLE rather than GONE keeps the label's space in the row layout.
                binding.tvPrimary.visibility = if (mNode?.primaryFlag.equals("Y",true)) View.VISIBLE else View.INVISIBLE

                remoteBankImageUrl(binding.bankImage,mNode?.bankLogo)
                // This applies pending binding changes immediately instead of on the next frame,
                // so the row is complete before it is drawn.
                binding.executePendingBindings()
            }catch (ex:Exception) {
                Crashlytics.logException(ex)
            }
        }

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(walletScreenList?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<RowItemNbNewRegisterBanksBinding>(LayoutInflater.from(context), R.layout.row_item_nb_new_register_banks, parent, false)
        return MyViewHolder(binding)
    }
}
