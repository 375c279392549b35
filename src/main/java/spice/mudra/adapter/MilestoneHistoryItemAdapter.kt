/*
 * Shows a mixed list in a RecyclerView with three kinds of row, chosen by element type: a String
 * becomes a header, an OfferTran a milestone row and a Boolean a loading row. The constructor adds
 * a scroll listener. It reads the layout manager's item count and last visible position on each
 * scroll and asks the fragment for the next page when the end of the data is in view. Both the
 * listener and binding ask the fragment to hide its progress indicator. The adapter only reads
 * listdata and never changes it.
 */
package spice.mudra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.milestone_history.FragmentMilestoneHistory
import spice.mudra.milestones.model.MilestoneHistoryModel

class MilestoneHistoryItemAdapter (var context: Context?, var listdata: List<Any>, recyclerView: RecyclerView,tfrag: FragmentMilestoneHistory)  : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the three must stay distinct.
     */
    private val HEADER = 1
    private val MSG = 2
    private val LOADER = 3
    lateinit var frag:FragmentMilestoneHistory
    /**
     * Rows of slack at the end: with 20 items, paging triggers once the last visible position
     * reaches 19, since 20 <= 19 + 1.
     */
    private  val visibleThreshold: Int = 1
    private var totalItemCount : Int = 0
    private var lastVisibleItem : Int=0
    var loading: Boolean = false
    /**
     * Position of the most recently bound row; starting at -1 means a first bind at position 0
     * never counts as a move back.
     */
    var lastItem:Int = -1

    init {
        frag = tfrag
        try {
            // Paging is wired only for a LinearLayoutManager or a subclass, because it needs
            // findLastVisibleItemPosition; any other layout manager gets no listener.
            if (recyclerView.layoutManager is LinearLayoutManager){
                val  linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only a positive vertical delta hides the progress indicator; upward or
                        // purely horizontal scrolling leaves it as it is.
                        if (dy > 0) {
                            frag.hideProgress()
                        }

                        try {
                            // Both values come fresh from the layout manager on each scroll event,
                            // not from listdata.
                            totalItemCount = linearLayoutManager.itemCount
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                            "${totalItemCount}-----$lastVisibleItem"
                            // Load the next page once the end of the list comes into view
                            if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // Called on every scroll callback that meets the condition, not
                                // once per page.
                                frag.getPagedData()
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }

                    }
                })
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    override fun getItemCount(): Int {
        return listdata.size
    }

    /**
     * Picks the row kind from the runtime type of the element; any other type, or an exception
     * while reading the list, falls through to 11.
     */
    override fun getItemViewType(position: Int): Int {
        try {
           if (listdata.get(position) is String) {
             return HEADER
            } else if (listdata.get(position) is Boolean) {
               return LOADER
           } else if (listdata.get(position) is MilestoneHistoryModel.ServiceTran.Category.OfferTran) {
                return MSG
           }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return 11
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

        // Binding a position at or before the previous one, as when scrolling back up or rebinding
        // the same row, hides the progress indicator; for example, binding 8 after 9.
        if (position<=lastItem){
            frag.hideProgress()
        }
        lastItem=position
        when (holder.itemViewType) {

            HEADER -> {

                try {
                    val holder1 = holder as ViewHolderHeader

                    // The header text is the element's string form.
                    holder1.textTitle.setText("${listdata.get(position)}")

                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }
            MSG -> {
                try {

                    val holder1 = holder as ViewHolderDesc
                    val item = listdata.get(position) as MilestoneHistoryModel.ServiceTran.Category.OfferTran
                    holder1.milestoneText.setText(item.milestoneText)
                    holder1.rewardText.setText(item.rewardText)
                    holder1.statusText.setText(item.statusText)
                    // The status check ignores case, so "success" also gets the tick; any other
                    // status clears the left drawable so a recycled row does not keep an old tick.
                    if (item.status.equals("SUCCESS",true)) {
                        holder1.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_tick, 0, 0, 0);
                    } else {

                        holder1.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            }
            LOADER -> {
                try {
                    // The loader row has nothing to bind; its layout is static.
                    val holder1 = holder as progressHolderDesc

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


            }

        }



    }

    /**
     * Inflates the layout for the code given by getItemViewType; each of the three codes maps to
     * one layout and one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.getContext())
        if (viewType == HEADER) {
            val view = inflater.inflate(R.layout.item_header_milestone_story, parent, false)
            viewHolder = ViewHolderHeader(view)

        } else if (viewType == MSG) {

            val view = inflater.inflate(R.layout.item_milestone_history, parent, false)
            viewHolder = ViewHolderDesc(view)
        } else if (viewType == LOADER) {
            val view = inflater.inflate(R.layout.recycler_progress_loan, parent, false)
            viewHolder = progressHolderDesc(view)
        }
        return viewHolder!!
    }



    /**
     * Looks up the title view once, when the holder is created, so binding only sets text.
     */
    inner class ViewHolderHeader( itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var textTitle: TextView

        init {
           textTitle=itemView.findViewById(R.id.textTitle)
        }

        fun bind() {

        }
    }

    /**
     * Caches the milestone, reward and status views so each bind reuses them instead of looking
     * them up again.
     */
    inner class ViewHolderDesc(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var milestoneText: TextView
        lateinit var statusText: TextView
        lateinit var acheivedText: TextView
        lateinit var rewardText: TextView
        init {
            milestoneText=itemView.findViewById(R.id.milestoneText)
            statusText=itemView.findViewById(R.id.statusText)
            rewardText = itemView.findViewById(R.id.rewardText)
        }

        fun bind() {

        }
    }


    inner class progressHolderDesc(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind() {


        }
    }


}
