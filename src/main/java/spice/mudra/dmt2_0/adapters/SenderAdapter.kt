/*
 * Lists favourite senders in a RecyclerView and narrows them by typed name through Android's
 * Filter. The constructor copies the incoming senders into mListData, which is what the rows
 * display. Each filter pass searches the untouched internalList and swaps its result into
 * mListData before redrawing. Each row shows the sender's initial in a badge and, on tap, hands
 * the sender's smno to the callback as text.
 */
package spice.mudra.dmt2_0.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.SenderItemBinding

import java.util.Locale
import java.util.Random

import spice.mudra.dmt2_0.interfaces.OnSenderItemCLick
import spice.mudra.dmt2_0.modelclass.FavSenderLists

class SenderAdapter(
    internalList: ArrayList<FavSenderLists>?,
    mContext: Context,
    callback: OnSenderItemCLick<in String>
) :
    RecyclerView.Adapter<SenderAdapter.ViewHolderUknRefund>(), Filterable {
    /**
     * Full list the filter searches; nothing here changes it, so clearing the query brings back
     * every sender.
     */
    var internalList: ArrayList<FavSenderLists>? = null
    var mContext: Context
    val callback: OnSenderItemCLick<String>
    private val randIntArray = intArrayOf(
        R.drawable.circle_image_view_blue, R.drawable.circle_image_view_red, R.drawable.circle_image_view_purple,
        R.drawable.circle_image_view_orange, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple
    )
    private var mListData: ArrayList<FavSenderLists>? = ArrayList<FavSenderLists>()
    override fun getItemCount(): Int {
        return mListData?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread. An empty query returns internalList itself; any other
             * query keeps senders whose sname contains it, ignoring case, so "ab" keeps names
             * containing "AB" or "Ab".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query becomes the text "null", not an empty string, so it goes through
                // the matching branch.
                val charString = charSequence.toString()
                val resultList: ArrayList<FavSenderLists>?
                if (charString.length == 0) {
                    resultList = internalList
                } else {
                    val filteredList = ArrayList<FavSenderLists>()
                    if (internalList != null) {
                        for (mList in internalList!!) {
                            if (mList?.sname.toString().lowercase(Locale.getDefault())
                                    .contains(charString.lowercase(Locale.getDefault()))
                            ) {
                                filteredList.add(mList)
                            }
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                try {
                    // Runs on the main thread; after an empty query the displayed list is
                    // internalList itself, not a copy.
                    mListData = filterResults?.values as ArrayList<FavSenderLists>
                    notifyDataSetChanged()
                }catch (e:Exception){

                }

            }
        }
    }

    fun randInt(min: Int, max: Int): Int {
        var num = 0
        try {
            val rand = Random()
            num = rand.nextInt(max - min + 1) + min
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return num
    }

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind(mListData?.get(position))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        return ViewHolderUknRefund(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.sender_item, parent, false
            )
        )
    }

    inner class ViewHolderUknRefund(val binding: SenderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mDataModel: FavSenderLists?) {
            binding.node = mDataModel
            // The badge shows the first character, upper-cased on screen by isAllCaps; a null name
            // shows "N", and an empty name throws, which onBindViewHolder logs.
            binding.textFirst.text = mDataModel?.sname.toString().substring(0, 1)
            binding.textFirst.isAllCaps = true
            binding.topLayout.setOnClickListener(
                View.OnClickListener { callback.onSenderClick(mDataModel?.smno.toString()) })
            binding.executePendingBindings()
        }

    }

    init {
        // Property initializers run before this block, so mListData is reset and then filled with
        // a copy of the incoming senders, keeping it separate from internalList.
        mListData = ArrayList()
        this.internalList = internalList
        this.mContext = mContext
        this.callback = callback as OnSenderItemCLick<String>
        if (internalList != null) {
            mListData?.addAll(this.internalList!!)
        }
    }
}
