/*
 * Renders wallet summary transactions as rows with a title, remarks, amount, date, credit or debit
 * sign and a category icon. A row opens the transaction detail screen when its entry allows it.
 * Each bind reads the entry at its position from walletHistoryList and works in separate try
 * blocks, so text, icon and click setup fail independently and exceptions are only logged. Known
 * category names get bundled drawables. Any other value is loaded as an image address through a
 * Universal Image Loader instance that is created lazily on first need.
 */
package spice.mudra.wallethistorynew.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R

import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.application.MudraApplication
import spice.mudra.wallethistorynew.activity.WalletSummaryDeatilsActivity
import spice.mudra.wallethistorynew.responses.WalletHistoryList

/**
 * context resolves colors and starts the detail activity. For rows that are not clickable, it is
 * cast to WalletSummaryDeatilsActivity to show a toast.
 */
class RelatedSummaryTransactionAdapter(val context: Context, val walletHistoryList: ArrayList<WalletHistoryList>) :
    RecyclerView.Adapter<viewHolderDeatils>() {
    /**
     * Both stay null until the first row needs a remote icon; getImageOptions sets them together.
     */
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null

    /**
     * Only the first call does any work, because it is guarded by imageLoader being null; later
     * calls return at once. Images are cached in memory and on disk, and the default drawable is
     * shown while loading and on failure.
     */
    fun getImageOptions() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance()
            options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).showImageOnLoading(R.drawable.no_operator_bg_default)
                .showImageOnFail(R.drawable.no_operator_bg_default)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build()
        }
    }

    override fun getItemCount(): Int {
        return walletHistoryList.size
    }

    override fun onBindViewHolder(holder: viewHolderDeatils, postion: Int) {

        try {
            holder.tvTransID.text = walletHistoryList[postion].leftHeader1
            holder.tvDateTime.text = walletHistoryList[postion].leftHeader2
            holder.tvAmount.text = walletHistoryList[postion].rightHeader1
            // The match is case-sensitive, unlike the icon matching. Any other type clears
            // the text of tvCreditDebit.
            if (walletHistoryList[postion].transactionType.equals("CREDIT")) {
                holder.tvCreditDebit.text = " + "
                holder.tvCreditDebit.setTextColor(context.resources.getColor(R.color.new_green))
            } else if (walletHistoryList[postion].transactionType.equals("DEBIT")) {
                holder.tvCreditDebit.text = " - "
                holder.tvCreditDebit.setTextColor(context.resources.getColor(R.color.color1))
            } else {
                holder.tvCreditDebit.text = ""
            }

            try {
                val icon: String? = walletHistoryList[postion].icon
                // Null and empty values get the default drawable rather than leaving the icon from
                // a recycled row.
                if (icon.isNullOrEmpty()) {
                    holder.ivCategoryImage.setImageResource(R.drawable.no_operator_bg_default)
                } else {
                    // Exact names are checked first, ignoring case, and only unmatched values
                    // reach the substring checks in else. For example, "Loan" matches the loan
                    // branch exactly, while "Grahak Loan" is not equal to it, so it falls to else
                    // and gets icon_grak_loan.
                    when {
                        icon.equals("BBPS", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.bbps)
                        }
                        icon.equals("AEPS", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.aeps_withdraw_new)
                        }
                        icon.equals("RECHARGE", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.mobile_dash)
                        }
                        // All five DMT variants share one generic icon.
                        icon.equals("DMT-YBL", ignoreCase = true) || icon.equals("DMT", ignoreCase = true) ||
                                icon.equals("DMT-Spice Money", ignoreCase = true) ||
                                icon.equals("DMT-FINO", ignoreCase = true) || icon.equals("DMT-IBL", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.dmt_generic)
                        }
                        icon.equals("MPOS", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.mpos_icon)
                        }
                        icon.equals("MATM", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.spice_atm)
                        }
                        icon.equals("KCC", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.kcc_ico)
                        }
                        icon.equals("Cash Collection", ignoreCase = true) || icon.equals("Cash Drop", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.cash_deposit)
                        }
                        icon.equals("Happy Loan", ignoreCase = true) || icon.equals("Loan", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.loan_ico)
                        }
                        icon.equals("GOLD", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.gold_new)
                        }
                        icon.equals("FLIGHT", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.flight)
                        }
                        icon.equals("Pan Card", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.apply_pan)
                        }
                        icon.equals("Move to Bank", ignoreCase = true) -> {
                            holder.ivCategoryImage.setImageResource(R.drawable.ic_aeps_settlement)
                        }
                        else -> {
                            // The order of the substring checks decides overlaps: a value
                            // containing both "Insurance" and "Grahak Loan" gets the shield icon.
                            if (icon.contains("Insurance", ignoreCase = true) || icon.contains("Suraksha", ignoreCase = true)) {
                                holder.ivCategoryImage.setImageResource(R.drawable.ic_shield_insu)
                            } else if(icon.contains("Grahak Loan", ignoreCase = true)) {
                                holder.ivCategoryImage.setImageResource(R.drawable.icon_grak_loan)
                            }
                            else {
                                // Any other value goes to the image loader as the image address,
                                // which shows the default drawable while loading and if loading
                                // fails.
                                getImageOptions()
                                if (imageLoader != null)
                                    imageLoader!!.displayImage(
                                        icon,
                                        holder.ivCategoryImage,
                                        options
                                    )
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // relItemClick may be null, and then the row gets no listener. The handler reads the
            // entry at the position given at bind time.
            holder.relItemClick?.setOnClickListener {
                // Rows marked "Y", in any case, log an analytics event and then open
                // NewTransactionHistoryDetail with the product and transaction ID. Each step has
                // its own try, so a failed event does not stop the screen from opening.
                if (walletHistoryList[postion].isClickable.equals("Y", ignoreCase = true)) {
                    try {
                        // The label joins header and product; for example, header "Recharge" and
                        // product "RCH" give "WSummary Recharge Detail Clicked for product RCH".
                        MudraApplication.setGoogleEvent(
                            "WSummary " + walletHistoryList[postion].header + " Detail Clicked for product " + walletHistoryList[postion].product,
                            "Clicked", "Detail Click"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        val intent = Intent(context, NewTransactionHistoryDetail::class.java)
                        intent.putExtra("product", walletHistoryList[postion].product)
                        intent.putExtra("transactionID", walletHistoryList[postion].transactionId)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    // If context is not a WalletSummaryDeatilsActivity, the cast throws, the
                    // exception is logged and no toast appears.
                    try {
                        (context as WalletSummaryDeatilsActivity).showClickToast()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // These lines run on every bind, since every earlier block catches its own exceptions.
        holder.tvCategoryName.text = walletHistoryList[postion].header
        holder.tvTransRemarks.text = walletHistoryList[postion].footer
    }

    /**
     * Inflates with the parent's context and attachToRoot set to false, so the RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): viewHolderDeatils {
        val itemView: View =
            LayoutInflater.from(view.context).inflate(R.layout.new_item_service_history, view, false)
        return viewHolderDeatils(itemView)
    }

}
