/*
 * Displays the reward levels of the first offer in offers, one row each, inflated from
 * R.layout.testmile into ViewHolderoffer. getItemCount and onBindViewHolder both read only
 * offers[0].offerLevels, so any later offers are ignored and a row's position is its index in that
 * list. Each row shows the level's target and reward text, styled filled or outlined by the
 * level's status.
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

class SucesOfferAdapter(var mContext: Context, var offers: MutableList<MilestoneofferModel.OfferTag.Offer>): RecyclerView.Adapter<ViewHolderoffer>() {
    override fun getItemCount(): Int {
       // Shows no rows if offers is empty.
       return offers.firstOrNull()?.offerLevels?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolderoffer, position: Int) {
        // Indexing offers[0] cannot fail here, because getItemCount returns 0 for an empty list
        // and no row is bound then.
        var offerlist=offers.get(0).offerLevels
        // INVISIBLE keeps startIV's space on the first row, while GONE removes it from the layout
        // on every later row.
        if(position==0){
            holder.startIV.visibility = View.INVISIBLE
        }else{
            holder.startIV.visibility = View.GONE
        }
            holder.tv_earned_price.text=offerlist.get(position).targetDesc
            holder.cashbackTV.text=offerlist.get(position).rewardDesc

            // Both branches set the background, arrow and text colour, so a recycled holder does
            // not keep the previous row's styling; a failed resource lookup is only logged.
            try {
                if (offerlist.get(position).status) {
                    holder.cashbackTV.background = mContext.resources.getDrawable(R.drawable.solid_green_box)
                    holder.arrIV.background = mContext.resources.getDrawable(R.drawable.green_arrowmile)
                    holder.cashbackTV.setTextColor(mContext.resources.getColor(R.color.white))
                } else {
                    holder.cashbackTV.background = mContext.resources.getDrawable(R.drawable.round_stroke_green_bg_milestone_cashback)
                    holder.cashbackTV.setTextColor(mContext.resources.getColor(R.color.milescolor))
                    holder.arrIV.background = mContext.resources.getDrawable(R.drawable.mile_arrow)

                }

            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderoffer {
        var view= LayoutInflater.from(mContext).inflate(R.layout.testmile,parent,false)
        return ViewHolderoffer(view)
    }
}
