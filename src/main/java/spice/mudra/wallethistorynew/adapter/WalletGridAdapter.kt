/*
 * Shows a grid of add-money options. Each AddMoneyScreen fills one cell with its name, subtitle
 * and icon, and a tap on that cell hands the same item to the WalletGridInterface the caller
 * supplied. The adapter keeps the caller's list by reference, so updateItem replaces one entry and
 * asks RecyclerView to rebind only that cell.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletGridItemBinding
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.responses.AddMoneyScreen

class WalletGridAdapter(val context: Context, var walletScreenList: ArrayList<AddMoneyScreen>, var walletGridInterface: WalletGridInterface): RecyclerView.Adapter<WalletGridAdapter.GridViewHolder>() {
    override fun getItemCount(): Int {
        return walletScreenList?.size ?: 0
    }

    /**
     * If the position is out of range, set throws before notifyItemChanged runs, so the exception
     * is logged and neither the list nor the grid changes.
     */
    fun updateItem(position: Int, addMoneyScreen: AddMoneyScreen) {
        try {
            walletScreenList.set(position, addMoneyScreen)
            notifyItemChanged(position)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    class GridViewHolder(var view: WalletGridItemBinding): RecyclerView.ViewHolder(view.root) {
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        try {
            val screen = walletScreenList[position]
            holder.view.tvHeading.text = screen.walletRevampStatic.name
            holder.view.tvSubHeading.text = screen.walletRevampStatic.subtitle

            // The tag is hidden on every bind, which also clears any state left over on a recycled
            // cell.
            holder.view.imgNewTag.visibility = View.INVISIBLE

            CommonUtility.setGlideImage(context, screen.walletRevampStatic.icon, holder.view.ivIcon, null)
            // The listener captures the item read at bind time. After updateItem the changed cell
            // is rebound, so from then on it reports the new item.
            holder.view.llAddMoney.setOnClickListener {
                walletGridInterface?.onWalletGridListener(screen)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = DataBindingUtil.inflate<WalletGridItemBinding>(LayoutInflater.from(context), R.layout.wallet_grid_item, parent, false)
        return GridViewHolder(
                binding)
    }

    interface WalletGridInterface {
        fun onWalletGridListener(addMoneyScreen: AddMoneyScreen)
    }
}
