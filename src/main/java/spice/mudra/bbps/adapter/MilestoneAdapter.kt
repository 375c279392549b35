/*
 * Draws each CashbackTimeline entry as one milestone cell: a connecting line, a start marker or
 * cursor image, and an optional footer with a transaction label and a cashback badge.
 * onBindViewHolder picks one of five layouts from the row's position and its isEarned and
 * isShowTransactionLabel flags. It hands end padding to setLastViewPadding and the footer's label
 * and badge to setTooltipVisibility. The flags are compared with "Y", and exceptions during
 * binding are logged to Crashlytics instead of being thrown.
 */
package spice.mudra.bbps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.bbps.bbpsnew.CashbackTimeline

/**
 * The list is kept by reference, so getItemCount and every bind read its current contents;
 * mContext supplies both the inflater and the drawables and colours.
 */
class MilestoneAdapter(var mContext: Context, var cashbackTimeLine: List<CashbackTimeline>) : RecyclerView.Adapter<ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.bbps_seek_milestone, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // An earned first row is drawn here; an unearned first row takes the same path as
            // the later rows below. Earned is matched case-sensitively for the first row, so a
            // first row marked "y" takes the later-row path.
            if (position == 0 && cashbackTimeLine[position].isEarned.equals("Y")) {
                // An earned first row never gets the end padding from setLastViewPadding, even
                // when it is the only row.
                holder.mainLL.setPadding(0, 0, 0, 0)
                // The earned first row has no line leading into it, so only the start marker is
                // shown.
                holder.timelineView.visibility = View.GONE
                holder.cursorIV.visibility = View.GONE
                holder.startIV.visibility = View.VISIBLE
                // This label flag is also matched case-sensitively, so "y" takes the else branch,
                // which hides the badge and shows the plain start image.
                if (cashbackTimeLine[position].isShowTransactionLabel.equals("Y")) {
                    holder.ll_footer.visibility = View.VISIBLE
                    holder.ll_cashback.visibility = View.VISIBLE
                    // This fills the badge directly instead of calling setTooltipVisibility, so it
                    // never falls back to upcomingLabel, even when timeLineamount is empty.
                    holder.ll_cashback.background =
                        mContext.resources.getDrawable(R.drawable.earned_bg)
                    holder.tv_earned.text = cashbackTimeLine[position].timeLineamount
                    holder.tv_earned.setTextColor(mContext.resources.getColor(R.color.white))
                    holder.tvTransLevel.visibility = View.VISIBLE
                    holder.tvTransLevel.text = cashbackTimeLine[position].transactionLabel
                    holder.startIV.background = mContext.resources.getDrawable(R.drawable.filled_mile)
                } else {
                    holder.ll_cashback.visibility = View.GONE
                    holder.startIV.background = mContext.resources.getDrawable(R.drawable.start)
                }
            } else {
                // From here on, "Y" is matched ignoring case, so "y" and "Y" both count as earned.
                if (cashbackTimeLine[position].isEarned.equals("Y", true)) {
                    if (cashbackTimeLine[position].isShowTransactionLabel.equals("Y", true)) {
                        // This resets padding to zero on non-last rows, so a recycled holder does
                        // not keep the 40-pixel end padding.
                        setLastViewPadding(position, holder)
                        holder.cursorIV.visibility = View.GONE
                        holder.startIV.visibility = View.VISIBLE
                        holder.startIV.background =
                            mContext.resources.getDrawable(R.drawable.filled_mile)
                        holder.timelineView.visibility = View.VISIBLE
                        holder.timelineView.setBackgroundColor(mContext.resources.getColor(R.color.green))
                        holder.ll_footer.visibility = View.VISIBLE
                        // The row is earned here, so the badge shows timeLineamount unless that
                        // amount is null or empty.
                        setTooltipVisibility(holder, position)
                    } else {
                        setLastViewPadding(position, holder)
                        holder.startIV.visibility = View.GONE
                        // The cursor flag is matched case-sensitively: only an exact "Y" shows the
                        // cursor on an earned row without a label.
                        if (cashbackTimeLine[position].isCursorVisible.equals("Y")) {
                            holder.cursorIV.visibility = View.VISIBLE
                        } else {
                            holder.cursorIV.visibility = View.GONE
                        }
                        holder.ll_footer.visibility = View.GONE
                        holder.timelineView.visibility = View.VISIBLE
                        holder.timelineView.setBackgroundColor(mContext.resources.getColor(R.color.green))
                    }
                } else {
                    // An unearned milestone with a label gets a hollow marker and a grey line.
                    if (cashbackTimeLine[position].isShowTransactionLabel.equals(
                            "Y",
                            true
                        )
                    ) {
                        setLastViewPadding(position, holder)
                        holder.timelineView.visibility = View.VISIBLE
                        holder.timelineView.setBackgroundColor(mContext.resources.getColor(R.color.grey))
                        holder.startIV.visibility = View.VISIBLE
                        holder.startIV.background =
                            mContext.resources.getDrawable(R.drawable.empty_circle)
                        holder.ll_footer.visibility = View.VISIBLE
                        holder.cursorIV.visibility = View.GONE
                        // isEarned already failed the case-insensitive "Y" test, so
                        // setTooltipVisibility always takes its upcoming branch here.
                        setTooltipVisibility(holder, position)
                    } else {
                        // The grey line is shown for an unearned, unlabelled row.
                        setLastViewPadding(position, holder)
                        holder.timelineView.visibility = View.VISIBLE
                        holder.ll_footer.visibility = View.GONE
                        holder.startIV.visibility = View.GONE
                        holder.cursorIV.visibility = View.GONE
                        holder.timelineView.setBackgroundColor(mContext.resources.getColor(R.color.grey))
                    }
                }

            }
        } catch (e: Exception) {
            // A failure, such as a bad index or a missing resource, leaves the row as far as it
            // got before the throw.
            Crashlytics.logException(e)
        }

    }

    /**
     * Adds 40 pixels of end padding to the last row only; for example, with 5 entries, position 4
     * gets (0, 0, 40, 0) and positions 0 to 3 get all zeros.
     */
    private fun setLastViewPadding(position: Int, holder: ViewHolder) {
        try {
            if (position == cashbackTimeLine.size - 1) {
                holder.mainLL.setPadding(0, 0, 40, 0)
            } else {
                holder.mainLL.setPadding(0, 0, 0, 0)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the transaction label and then picks the badge style. An earned row with a non-empty
     * amount gets a white amount on earned_bg. Any other row gets upcomingLabel in black on
     * cashback_bg. For example, isEarned "y" with amount "" shows upcomingLabel.
     */
    private fun setTooltipVisibility(holder: ViewHolder, position: Int) {
        try {
            holder.tvTransLevel.visibility = View.VISIBLE
            holder.tvTransLevel.text = cashbackTimeLine[position].transactionLabel
            holder.ll_cashback.visibility = View.VISIBLE
            if (!cashbackTimeLine[position].timeLineamount.isNullOrEmpty() && cashbackTimeLine[position].isEarned.equals("Y",true)) {
                holder.ll_cashback.background =
                    mContext.resources.getDrawable(R.drawable.earned_bg)
                holder.tv_earned.text = cashbackTimeLine[position].timeLineamount
                holder.tv_earned.setTextColor(mContext.resources.getColor(R.color.white))
            } else {
                holder.ll_cashback.background =
                    mContext.resources.getDrawable(R.drawable.cashback_bg)
                holder.tv_earned.text = cashbackTimeLine[position].upcomingLabel
                holder.tv_earned.setTextColor(mContext.resources.getColor(R.color.black))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun getItemCount(): Int {
        // One cell per timeline entry; an empty list shows nothing.
        return cashbackTimeLine.size
    }


}
