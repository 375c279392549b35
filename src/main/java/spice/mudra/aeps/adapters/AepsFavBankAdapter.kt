/*
 * Backs a RecyclerView of banks that works in one of two modes, chosen by isFavAdapter. In
 * favourites mode the rows come from aepsBankResponse; otherwise they come from allTempBanks,
 * which the Filter replaces with the matches from orig on each search. AepsFavBankHolder binds
 * each row, loading the logo through CommonUtility and drawing a filled or empty star, and taps
 * are reported through OnBankSelectedInterface.
 */
package spice.mudra.aeps.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsFavBankItemBinding
import spice.mudra.EKYCModule.BankList
import spice.mudra.utils.CommonUtility
import java.util.Locale

class AepsFavBankAdapter(
    val context: Context,
    var aepsBankResponse: ArrayList<BankList>,
    var allTempBanks: ArrayList<BankList>?,
    val isBankSelected: Boolean,
    val isFavAdapter: Boolean,
    var onBankSelectedInterface: OnBankSelectedInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * orig is the list the Filter searches; it starts as the same list object passed in as
     * aepsBankResponse, not a copy.
     */
    var orig: ArrayList<BankList> = arrayListOf()
    var tempBanks: ArrayList<BankList> = arrayListOf()

    init {
        orig = aepsBankResponse
        if (allTempBanks != null)
            tempBanks = allTempBanks!!
    }

    /**
     * Replaces aepsBankResponse with a fresh list holding banks and redraws; orig is not
     * reassigned here.
     */
    fun addItemsToList(banks: ArrayList<BankList>) {
        try {
            aepsBankResponse = arrayListOf()
            aepsBankResponse.addAll(banks)
            notifyDataSetChanged()
        } catch (e: Exception) {
            com.crashlytics.android.Crashlytics.logException(e)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val newList = ArrayList<BankList>()
                // Falls back to the current aepsBankResponse only when orig holds no banks, for
                // example when the adapter was built with an empty list.
                if (orig.size == 0)
                    orig = aepsBankResponse
                // A null or empty query returns every bank in orig, so publishResults restores
                // the full list.
                if (constraint != null && constraint.isNotEmpty()) {
                    for (data in orig) {
                        val query = constraint.toString()
                        // This is a case-insensitive substring match in the default locale: the
                        // query "hdf" keeps a bank named "HDFC Bank" because both sides are
                        // lowercased before contains.
                        if (data.bankName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())))
                            newList.add(data)
                    }
                    results.values = newList
                } else {
                    newList.addAll(orig)
                    results.values = newList
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    if (results?.values != null)
                        // The result replaces allTempBanks, which supplies the rows only when
                        // isFavAdapter is false; a null result keeps the previous list but still
                        // redraws.
                        allTempBanks = results.values as java.util.ArrayList<BankList>
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    com.crashlytics.android.Crashlytics.logException(e)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return if (isFavAdapter) {
            aepsBankResponse.size
        } else {
            // A null allTempBanks in this mode gives an empty list.
            allTempBanks?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val bankItem: BankList? = if (isFavAdapter) {
                aepsBankResponse[position]
            } else {
                allTempBanks!![position]
            }
            (holder as AepsFavBankHolder).bind(bankItem!!, context)
            // A row tap reports the bank with true and a star tap reports it with false, so the
            // listener can tell the two apart.
            holder.aepsFavBankItemBinding.relFavbank.setOnClickListener {
                onBankSelectedInterface.onBankSelectedListener(bankItem, true)
            }
            holder.aepsFavBankItemBinding.ivFavIcon.setOnClickListener {
                onBankSelectedInterface.onBankSelectedListener(bankItem, false)
            }
        } catch (e: Exception) {
            com.crashlytics.android.Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.aeps_fav_bank_item, parent, false
        ) as AepsFavBankItemBinding

        return AepsFavBankHolder(binding)
    }

    class AepsFavBankHolder(val aepsFavBankItemBinding: AepsFavBankItemBinding) :
        RecyclerView.ViewHolder(aepsFavBankItemBinding.root) {
        /**
         * The logo is cached on disk after it is transformed and resized to 200 by 150 pixels; one
         * drawable stands in while loading, on error and for a null logo.
         */
        var options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.no_operator_bg)
            .fallback(R.drawable.no_operator_bg)
            .override(200, 150)
            .placeholder(R.drawable.no_operator_bg)

        fun bind(bankItem: BankList, context: Context) {
            CommonUtility.setGlideImage(
                context,
                bankItem.logo,
                aepsFavBankItemBinding.ivBank1,
                options
            )
            aepsFavBankItemBinding.tvBankName.text = bankItem.bankName
            // Only the exact string "true" gives a filled star; "TRUE", null or any other value
            // shows the empty star.
            if (bankItem.isFav == "true") {
                aepsFavBankItemBinding.ivFavIcon.setImageResource(R.drawable.star_filled)
            } else {
                aepsFavBankItemBinding.ivFavIcon.setImageResource(R.drawable.star_unfilled)
            }
        }
    }

    interface OnBankSelectedInterface {
        fun onBankSelectedListener(aepsBankSelected: BankList, isBankSelected: Boolean)
    }
}
