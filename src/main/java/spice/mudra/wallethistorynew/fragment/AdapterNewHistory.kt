/*
 * Fills RecyclerView rows with wallet history entries and opens a detail screen when a clickable
 * row is tapped. onCreateViewHolder inflates one binding per holder, and onBindViewHolder fills it
 * through MyViewHolder.bind. The click listener, set in the holder's init, reads the row's item
 * again from the same list by its adapter position. If binding a row or handling a click throws,
 * the exception is recorded to Crashlytics and the row keeps whatever state it had reached.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.NewHistoryItemBinding
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.addtools.CallBackClick
import spice.mudra.wallethistorynew.responses.WalletHistoryList

class AdapterNewHistory(
    var mContext: Context?,
    private var mList: ArrayList<WalletHistoryList>?,
    private var mCallback: CallBackClick
) :
    RecyclerView.Adapter<AdapterNewHistory.MyViewHolder>() {
    var message: String = ""
    fun clickableMsg(msg: String) {
        message = msg
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return mList?.let { it.size } ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            holder.bind(mList?.get(position))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: NewHistoryItemBinding =
            NewHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: NewHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder and looks up the item when the click
            // happens, so it uses the position the holder is bound to at that moment.
            binding.constraintMain?.setOnClickListener {
                mList?.let { list->
                    try {
                        if (list.size > absoluteAdapterPosition) {
                            val item = list.get(absoluteAdapterPosition)
                            // Only a Y, in either case, opens the detail screen, and the product,
                            // transaction ID and row position are passed as extras.
                            if (item.isClickable.equals("Y", true)) {
                                val intent = Intent(mContext, NewTransactionHistoryDetail::class.java)
                                intent.putExtra("product", item.product)
                                intent.putExtra("transactionID", item.transactionId)
                                intent.putExtra("position", absoluteAdapterPosition)
                                mContext?.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        fun bind(item: WalletHistoryList?) {
            try {
                binding.textTransId?.text = item?.leftHeader1
                binding.textAmount?.text = item?.rightHeader1
                binding.textDate?.text = "${item?.leftHeader2}"
                try {
                    // Status matching is case-sensitive. Only an exact P, F or S sets the label
                    // and its colour, and any other value leaves textStatus as it was.
                    if (item?.transactionStatus.equals("P", false)) {
                        binding.textStatus?.text = "Transaction Pending"
                        mContext?.resources?.getColor(R.color.magicash_pending)?.let {
                            binding.textStatus?.setTextColor(it)
                        }
                    } else if (item?.transactionStatus.equals("F", false)) {
                        binding.textStatus?.text = "Transaction Failed"
                        mContext?.resources?.getColor(R.color.magicash_failed)?.let {
                            binding.textStatus?.setTextColor(it)
                        }
                    } else if (item?.transactionStatus.equals("S", false)) {
                        binding.textStatus?.text = "Transaction Successful"
                        mContext?.resources?.getColor(R.color.magicash_success)?.let {
                            binding.textStatus?.setTextColor(it)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                binding.textMobile?.text = "Mobile ${item?.header}"

                // The body line is shown only when it is non-empty. A null or empty body sets it
                // to GONE, so it takes no space in the row.
                if (item?.body != null && !item?.body.equals("")) {
                    binding.textEmail?.text = item?.body
                    binding.textEmail?.visibility = View.VISIBLE
                }else{
                    binding.textEmail?.visibility = View.GONE
                }

                try {
                    // The arrow is hidden only for N, in either case, and every other value shows
                    // it.
                    if (item?.isClickable.equals("N", true) ){
                        binding.ivNext?.visibility = View.GONE
                    } else {
                        binding.ivNext?.visibility = View.VISIBLE
                    }
                } catch (e:Exception){
                    Crashlytics.logException(e)
                }

                "$item" + "d"
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
