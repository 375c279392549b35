/*
 * Draws a milestone track for the first offer in offers, one seek_milstone row per entry in its
 * offerLevels, each bound to a ViewHoldermile. A row's seekbar, text and marker come from that
 * level's status and, after the first row, the status of the level before it. The offer's currVal
 * and currValDesc show progress toward an unachieved level.
 */
package spice.mudra.onebc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.utils.CommonUtility

class SucessMilestoneAdapter(var mContext: Context,var offers: MutableList<MilestoneofferModel.OfferTag.Offer>): RecyclerView.Adapter<ViewHoldermile>() {

    override fun getItemCount(): Int {
        return if (offers.isEmpty()) 0 else offers.get(0).offerLevels.size
    }

    override fun onBindViewHolder(holder: ViewHoldermile, position: Int) {
        // Read from offers[0] on every bind; getItemCount returns 0 for an empty list, so this
        // index exists whenever a row is bound.
        var milelist=offers.get(0).offerLevels
        var custsegment=offers.get(0).currVal
        var custsegmentdesc=offers.get(0).currValDesc
        // The first row has no level before it, so only its own status decides between a full bar
        // and partial progress.
        if(position==0){
            holder.startIV.visibility=View.VISIBLE
            try {
                if (milelist.get(position).status) {
                    holder.seekbar.setProgress(100)
                    holder.tv_earned_price.text=""
                    holder.achievedIV.background=mContext.resources.getDrawable(R.drawable.filled_mile)
                } else {
                    holder.seekbar.setProgress(CommonUtility.calPercentagehorizontal(custsegment,milelist.get(position).target))
                    holder.tv_earned_price.text=custsegmentdesc
                    holder.achievedIV.background=mContext.resources.getDrawable(R.drawable.default_mile)
                }

            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }else{
            holder.startIV.visibility=View.GONE

            try {

                // A later row shows progress only if the level before it is achieved. For example,
                // statuses true, false, false give row 0 a full bar, row 1 the
                // calPercentagehorizontal value for currVal and its target plus currValDesc, and
                // row 2 an empty bar.
                if (milelist.get(position - 1).status) {
                    if (milelist.get(position).status) {
                        holder.seekbar.setProgress(100)
                        holder.tv_earned_price.text=""
                        holder.achievedIV.background=mContext.resources.getDrawable(R.drawable.filled_mile)
                    } else {
                        holder.seekbar.setProgress(CommonUtility.calPercentagehorizontal(custsegment,milelist.get(position).target))
                        holder.tv_earned_price.text=custsegmentdesc
                        holder.achievedIV.background=mContext.resources.getDrawable(R.drawable.default_mile)
                    }
                } else {
                    // The level before is not achieved, so this row stays empty with the default
                    // marker whatever its own status.
                    holder.seekbar.setProgress(0)
                    holder.tv_earned_price.text=""
                    holder.achievedIV.background=mContext.resources.getDrawable(R.drawable.default_mile)
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoldermile {
        var view=LayoutInflater.from(mContext).inflate(R.layout.seek_milstone,parent,false)
        return ViewHoldermile(view)
    }
}
