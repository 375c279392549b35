/*
 * Renders milestone offers in a RecyclerView from one flat list in which each String is an offer
 * header and the OfferLevel elements after it are that offer's levels. getItemViewType picks the
 * row kind from each element's runtime type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder styles a level by looking at its neighbours. The element before a level tells
 * whether it is the offer's first level and whether the previous level was reached. The element
 * after tells whether it ends the offer. Header rows show a title and an underlined link that
 * opens that offer's terms in a dialog.
 */
package spice.mudra.milestones.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.aeps.models.TransactionList
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.model.MilestoneofferModel.OfferTag.Offer.OfferLevel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog

/**
 * ctx supplies resources, colours and the dialog host; every element of mytittles must be either a
 * String header or an OfferLevel, and the list must begin with a header.
 */
class Main_Adapter(internal var ctx: Context, private val mytittles: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var flag: Boolean = false
    var mainList = ArrayList<Any>()
    internal var list: List<TransactionList> = ArrayList()
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any code other than
     * VIEW_LIST as a header.
     */
    internal var VIEW_HEADER = 1
    internal var VIEW_LIST = 2


    init {
        // Kotlin assignment shares the caller's list object rather than copying it, so later
        // changes to that list show up here once the adapter is notified.
        this.mainList = mytittles
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Layout follows element order, e.g. ["A|terms", l1, l2, "B", l3] yields header, list,
        // list, header, list.
        return if (mainList[position] is String) VIEW_HEADER else VIEW_LIST
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_LIST) {
            (holder as ViewHolder2).timer1?.isEnabled = false
            holder.timerll?.visibility = View.VISIBLE
            holder.timer1?.visibility = View.VISIBLE
            holder.timer1?.max = 100
            holder.tvLL?.visibility = View.GONE


            // Any non-String element must be an OfferLevel, otherwise this cast throws
            // ClassCastException.
            val level = mainList[position] as OfferLevel
            // Reads the previous element. At position 0 this index would be -1 and throw, which is
            // why a header must come first. A header before this level marks it as the offer's
            // first level.
            if (mainList[position - 1] is String) {
                //get 1st offer level
                if (!level.status) {
                    //1st level is not achieved
                    holder.startIV?.visibility = View.VISIBLE
                    holder.timer1?.visibility = View.VISIBLE
                    holder.postmilestone?.text = level.targetDesc
                    holder.tvCashbackText?.text = level.rewardDesc
                    holder.tv?.text = level.currValDesc
                    holder.posttransIV?.setImageResource(R.drawable.milestone_circle)
                    holder.tvCashbackText?.setBackgroundResource(R.drawable.white_roundedbox)
                    holder.tvCashbackText?.setTextColor(Color.parseColor("#39B54A"))
                    holder.cornerIV?.setBackgroundResource(R.drawable.poly_white)
                    // Only a level in progress gets the visible circle thumb with zero offset.
                    // Finished or locked levels use transparentthumb, so the bar shows without a
                    // marker.
                    holder.timer1?.thumb = ctx.resources.getDrawable(R.drawable.circle)
                    holder.timer1?.thumbOffset = 0
                    // The percent comes from calPercentage of the current value against the
                    // target, and it also drives which label slot is used below.
                    val percentage = CommonUtility.calPercentage(level.currVal, level.target)
                    holder.timer1?.progress = percentage
                    holder.tvLL?.visibility = View.VISIBLE
                    // Only exact values 40, 60 and 85 move the current-value label to another
                    // slot. 20 and any value other than 40, 60 or 85 use the first slot, while the
                    // bar still shows the true progress.
                    when (percentage) {
                        40 -> {
                            holder.tv?.visibility = View.INVISIBLE
                            holder.tv2?.visibility = View.VISIBLE
                            holder.tv3?.visibility = View.INVISIBLE
                            holder.tv4?.visibility = View.INVISIBLE
                            holder.tv2?.text = level.currValDesc
                        }
                        60 -> {
                            holder.tv?.visibility = View.INVISIBLE
                            holder.tv2?.visibility = View.INVISIBLE
                            holder.tv3?.visibility = View.VISIBLE
                            holder.tv4?.visibility = View.INVISIBLE
                            holder.tv3?.text = level.currValDesc
                        }
                        85 -> {
                            holder.tv?.visibility = View.INVISIBLE
                            holder.tv2?.visibility = View.INVISIBLE
                            holder.tv3?.visibility = View.INVISIBLE
                            holder.tv4?.visibility = View.VISIBLE
                            holder.tv4?.text = level.currValDesc
                        }
                        else -> {
                            holder.tv?.visibility = View.VISIBLE
                            holder.tv2?.visibility = View.INVISIBLE
                            holder.tv3?.visibility = View.INVISIBLE
                            holder.tv4?.visibility = View.INVISIBLE
                            holder.tv?.text = level.currValDesc
                        }
                    }
                } else {
                    //1st transaction done
                    if (position == mainList.size - 1 || mainList[position + 1] is String) {
                        //last item of the offer
                        holder.startIV?.visibility = View.VISIBLE
                        // Reached here when the first level is done and it is also the offer's
                        // last one, because the list ends or a header follows. The lone level is
                        // drawn complete: full bar, green tick and green reward box.
                        holder.timer1?.progress = 100
                        holder.tv?.visibility = View.GONE
                        holder.timerll?.visibility = View.VISIBLE
                        holder.tvLL?.visibility = View.GONE
                        holder.posttransIV?.setImageResource(R.drawable.lite_green_tick)
                        holder.postmilestone?.text = level.targetDesc
                        holder.tvCashbackText?.text = level.rewardDesc
                        holder.tvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                        holder.cornerIV?.setBackgroundResource(R.drawable.poly_green)
                        holder.tvCashbackText?.setTextColor(ctx.resources.getColor(R.color.black))
                        holder.timer1?.thumb = ctx.resources.getDrawable(R.drawable.transparentthumb)

                    } else {
                        //middle item of the offer
                        holder.timerll?.visibility = View.GONE
                        // The first level is done and more levels follow. The bar row is removed,
                        // and the start icon is set INVISIBLE so it still holds its space. The
                        // tick and green box mark the level as reached.
                        holder.tvLL?.visibility = View.GONE
                        holder.startIV?.visibility = View.INVISIBLE
                        holder.posttransIV?.setImageResource(R.drawable.lite_green_tick)
                        holder.postmilestone?.text = level.targetDesc
                        holder.tvCashbackText?.text = level.rewardDesc
                        holder.tvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                        holder.cornerIV?.setBackgroundResource(R.drawable.poly_green)
                        holder.tvCashbackText?.setTextColor(ctx.resources.getColor(R.color.black))
                    }
                }

            } else {
                //normal cases
                val preLevel = mainList[position - 1] as OfferLevel

                // Not a first level, so the previous element is an OfferLevel of the same offer.
                // The start icon is removed entirely and the bar row is shown.
                holder.startIV?.visibility = View.GONE
                holder.tvLL?.visibility = View.GONE
                holder.timerll?.visibility = View.VISIBLE
                holder.timer1?.visibility = View.VISIBLE

                // A reached level is drawn full and green whatever the previous level's state is.
                if (level.status) {
                    //level is completed
                    holder.posttransIV?.setImageResource(R.drawable.lite_green_tick)
                    holder.postmilestone?.text = level.targetDesc
                    holder.tvCashbackText?.text = level.rewardDesc
                    holder.tvCashbackText?.setBackgroundResource(R.drawable.milestone_greenbox)
                    holder.cornerIV?.setBackgroundResource(R.drawable.poly_green)
                    holder.tvCashbackText?.setTextColor(ctx.resources.getColor(R.color.black))
                    holder.timer1?.progress = 100
                    holder.tv?.visibility = View.GONE
                    holder.timerll?.visibility = View.VISIBLE
                    holder.timer1?.thumb = ctx.resources.getDrawable(R.drawable.transparentthumb)

                } else {
                    if (!preLevel.status) {
                        //previous level is not achieved
                        holder.timerll?.visibility = View.VISIBLE
                        // The previous level is still open, so this level is locked. It shows an
                        // empty bar with no visible thumb and the same white-box styling as an
                        // open level.
                        holder.timer1?.progress = 0
                        holder.tvLL?.visibility = View.GONE
                        holder.posttransIV?.setImageResource(R.drawable.milestone_circle)
                        holder.tvCashbackText?.setBackgroundResource(R.drawable.white_roundedbox)
                        holder.tvCashbackText?.setTextColor(Color.parseColor("#39B54A"))
                        holder.cornerIV?.setBackgroundResource(R.drawable.poly_white)
                        holder.postmilestone?.text = level.targetDesc
                        holder.tvCashbackText?.text = level.rewardDesc
                        holder.timer1?.thumb = ctx.resources.getDrawable(R.drawable.transparentthumb)

                    } else {
                        //previous level is achieved
                        holder.timerll?.visibility = View.VISIBLE
                        // The previous level is reached and this one is not, so this is the level
                        // in progress. It is the only non-first level that gets a live percentage,
                        // a thumb and a value label.
                        holder.timer1?.thumb = ctx.resources.getDrawable(R.drawable.circle)
                        val percentage = CommonUtility.calPercentage(level.currVal, level.target)
                        holder.timer1?.progress = percentage
                        holder.tvLL?.visibility = View.VISIBLE
                        // Same slot rule as for the first level: 20 and any value other than 40, 60
                        // or 85 use the first slot.
                        when (percentage) {
                            40 -> {
                                holder.tv?.visibility = View.INVISIBLE
                                holder.tv2?.visibility = View.VISIBLE
                                holder.tv3?.visibility = View.INVISIBLE
                                holder.tv4?.visibility = View.INVISIBLE
                                holder.tv2?.text = level.currValDesc
                            }
                            60 -> {
                                holder.tv?.visibility = View.INVISIBLE
                                holder.tv2?.visibility = View.INVISIBLE
                                holder.tv3?.visibility = View.VISIBLE
                                holder.tv4?.visibility = View.INVISIBLE
                                holder.tv3?.text = level.currValDesc
                            }
                            85 -> {
                                holder.tv?.visibility = View.INVISIBLE
                                holder.tv2?.visibility = View.INVISIBLE
                                holder.tv3?.visibility = View.INVISIBLE
                                holder.tv4?.visibility = View.VISIBLE
                                holder.tv4?.text = level.currValDesc
                            }
                            else -> {
                                holder.tv?.visibility = View.VISIBLE
                                holder.tv2?.visibility = View.INVISIBLE
                                holder.tv3?.visibility = View.INVISIBLE
                                holder.tv4?.visibility = View.INVISIBLE
                                holder.tv?.text = level.currValDesc
                            }
                        }
                        holder.posttransIV?.setImageResource(R.drawable.milestone_circle)
                        holder.tvCashbackText?.setBackgroundResource(R.drawable.white_roundedbox)
                        holder.tvCashbackText?.setTextColor(Color.parseColor("#39B54A"))
                        holder.cornerIV?.setBackgroundResource(R.drawable.poly_white)
                        holder.postmilestone?.text = level.targetDesc
                        holder.tvCashbackText?.text = level.rewardDesc

                    }
                }


            }


            //last layout
            if (position == mainList.size - 1) {
                // Shown only on the last row of the whole list, not at the end of each offer. With
                // five elements, for example, only position 4 shows it.
                holder.bottom_layout?.visibility = View.VISIBLE
            } else {
                holder.bottom_layout?.visibility = View.GONE
            }



            // Must run after the branches above, each of which sets startIV. It is VISIBLE for a
            // first level that is open or completes its offer, INVISIBLE for a first level
            // followed by more levels, and GONE otherwise. dummystart is kept as INVISIBLE space
            // only when startIV is VISIBLE, and is GONE in every other case.
            if (holder.startIV?.visibility == View.VISIBLE) holder.dummystart?.visibility = View.INVISIBLE else holder.dummystart?.visibility = View.GONE


        } else {


            try {
                // newll is hidden for the header at position 0 and shown for every later header.
                if (position == 0) {
                    (holder as ViewHolder1).newll?.visibility = View.GONE
                } else {
                    (holder as ViewHolder1).newll?.visibility = View.VISIBLE

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Terms text for this header; the click listener below captures it.
                var ref = ""
                // header text is "title|terms and conditions"
                val text = mainList[position].toString()
                // Splits on a literal bar and drops trailing empty parts. "Cashback|<b>Terms</b>"
                // gives ["Cashback", "<b>Terms</b>"], while "Cashback|" and "Cashback" both give
                // ["Cashback"]. An empty string gives no parts, so parts[0] throws, and the outer
                // catch logs it before the title or the listener are set.
                val parts = text.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                (holder as ViewHolder1).miletype?.text = parts[0]
                try {

                    // A header without a terms part makes parts[1] throw. The catch then leaves
                    // ref empty and logs the exception, so the dialog opens with an empty body.
                    ref = parts[1]


                } catch (e: Exception) {
                    ref = ""
                    Crashlytics.logException(e)
                }


                // The listener is set on every bind, so a recycled header's link uses this
                // header's terms. Analytics and the dialog sit in separate try blocks, so a failed
                // event still lets the dialog open.
                holder.tc.setOnClickListener {
                    try {
                        MudraApplication.setGoogleEvent("MILESTONE_smallT&C", "CLICK", "MILESTONE_smallT&C")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // ref is parsed as HTML for the dialog body; the OK button's callback does
                        // nothing.
                        showAlertDialog(ctx, ctx.resources.getString(R.string.terms_conditions), Html.fromHtml(ref), ctx.resources.getString(R.string.ok)) { }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_LIST inflates the header layout text_view.
        return if (viewType == VIEW_LIST) {
            //Inflating recycle view item layout
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.milestone_item, parent, false)
            ViewHolder2(itemView)
        } else {
            //Inflating header view
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.text_view, parent, false)
            ViewHolder1(itemView)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }

    override fun getItemId(position: Int): Long {
        // Each row's id is its position, so a row's id changes when elements are inserted or
        // removed before it.
        return position.toLong()
    }

    fun setProgress(progress: Int) {

    }

    //header item
    inner class ViewHolder1 : RecyclerView.ViewHolder {
        internal var miletype: TextView? = null

        internal var newll: LinearLayout? = null
        lateinit var tc: TextView
        /**
         * Views are cast with as, so a missing or differently typed id in text_view fails when the
         * holder is created. The terms link is underlined through its paint flags.
         */
        constructor(itemView: View) : super(itemView) {
            miletype = itemView.findViewById<View>(R.id.miletype) as TextView
            tc = itemView.findViewById<View>(R.id.tc) as TextView
            newll = itemView.findViewById<View>(R.id.newll) as LinearLayout
            tc.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        }
    }

    //list item
    inner class ViewHolder2 : RecyclerView.ViewHolder {


        internal var premilstone: TextView? = null
        internal var postmilestone: TextView? = null

        internal var tvCashbackText: TextView? = null
        /**
         * Four slots for the current-value text. In the in-progress branches exactly one is made
         * visible: tv2 at 40, tv3 at 60, tv4 at 85 and tv otherwise.
         */
        internal var tv: TextView? = null
        internal var tv2: TextView? = null
        internal var tv3: TextView? = null
        internal var tv4: TextView? = null
        internal var posttransIV: ImageView? = null
        internal var startIV: ImageView? = null
        internal var dummystart: ImageView? = null
        internal var pretransIV: ImageView? = null
        internal var cornerIV: ImageView? = null
        /**
         * Made visible only for a level in progress; the label slots tv to tv4 are set alongside
         * it.
         */
        internal var tvLL: RelativeLayout? = null
        internal var prelevel: LinearLayout? = null
        internal var timerll: LinearLayout? = null
        internal var bottom_layout: LinearLayout? = null
        /**
         * Display-only progress bar; onBindViewHolder disables it and sets its max to 100 on every
         * list bind.
         */
        internal var timer1: SeekBar? = null

        /**
         * Looks up the milestone_item views once per holder. Each cast throws if the id is missing
         * or has another type, so the layout must provide every one of them.
         */
        constructor(itemView: View) : super(itemView) {

            postmilestone = itemView.findViewById<View>(R.id.postmilestone) as TextView
            tvCashbackText = itemView.findViewById<View>(R.id.tvCashbackText) as TextView
            tv = itemView.findViewById<View>(R.id.tv) as TextView
            tv2 = itemView.findViewById<View>(R.id.tv2) as TextView
            tv3 = itemView.findViewById<View>(R.id.tv3) as TextView
            tv4 = itemView.findViewById<View>(R.id.tv4) as TextView
            posttransIV = itemView.findViewById<View>(R.id.posttransIV) as ImageView
            startIV = itemView.findViewById<View>(R.id.startIV) as ImageView
            dummystart = itemView.findViewById<View>(R.id.dummystart) as ImageView
            pretransIV = itemView.findViewById<View>(R.id.pretransIV) as ImageView
            cornerIV = itemView.findViewById<View>(R.id.cornerIV) as ImageView
            tvLL = itemView.findViewById<View>(R.id.tvLL) as RelativeLayout
            prelevel = itemView.findViewById<View>(R.id.prelevel) as LinearLayout
            timerll = itemView.findViewById<View>(R.id.timerll) as LinearLayout
            bottom_layout = itemView.findViewById<View>(R.id.bottom_layout) as LinearLayout
            timer1 = itemView.findViewById<View>(R.id.timer1) as SeekBar

        }
    }
}
