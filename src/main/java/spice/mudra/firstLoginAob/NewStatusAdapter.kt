/*
 * Binds onboarding status entries into RecyclerView rows, each showing a title, a timestamp, a
 * step icon and a colored connector whose style depends on the entry's flag. Flags A or Y mark a
 * completed step, N a pending one that may offer an action button routed to the hosting
 * AOBCurrentstatusActivity, and R a rejected one that can show remarks. onBindViewHolder passes
 * each item and its position to MyViewHolder.bind, which sets every branch's views because rows
 * are recycled. Completed steps at or past a step count stored in default preferences raise that
 * count and send an event, so the count field and the preference carry state between binds.
 */
package spice.mudra.firstLoginAob

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AobstatsuBinding
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.setEvent
import spice.mudra.utils.show

class NewStatusAdapter(
        var moduleList: MutableList<AobStatusModel.Payload.FinalStatusPojo>?,
        var context: Context?)
    : RecyclerView.Adapter<NewStatusAdapter.MyViewHolder>() {
    /**
     * Highest step number this adapter instance has written; it is combined with the stored
     * preference so the stored value only grows.
     */
    var count = 0

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return moduleList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bind(moduleList?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The item is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        val itemBinding: AobstatsuBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.aobstatsu, parent, false)

        return MyViewHolder(itemBinding)
    }

    inner class MyViewHolder(val itembinding: AobstatsuBinding) : RecyclerView.ViewHolder(itembinding.root) {

        fun bind(value: AobStatusModel.Payload.FinalStatusPojo?, position: Int) {
            // Recycled rows may still show a button from a previous item, so the action box is
            // hidden first and only the N branch with a matched action shows it again.
            itembinding.baseboxLL.visibility = View.GONE

            itembinding.title.text = value?.key
            itembinding.subtitle.text = value?.dateTime

            // equals with ignoreCase true on a nullable flag returns false for null, so remarks
            // appear only for R entries with non-empty text.
            if (value?.flag.equals("R", true)) {
                var remarks = value?.remarks
                if (remarks != null && remarks.isNotEmpty()) {
                    itembinding.baseboxLL.visibility = View.GONE
                    itembinding.remrksTV.text = remarks
                    itembinding.remrksTV.visibility = View.VISIBLE
                } else itembinding.remrksTV.visibility = View.GONE
            } else itembinding.remrksTV.visibility = View.GONE


            // The review label stays hidden without udf1 text; the N branch later sets both review
            // views explicitly.
            if (value?.udf1.isNullOrEmpty()) itembinding.reviewtext.visibility = View.GONE

            if (value?.flag.equals("A", true) || value?.flag.equals("Y", true)) {
                if (itembinding.baseboxLL.visibility != View.GONE) {

                }
                context?.resources?.let {
                    itembinding.succesview.setBackgroundColor(it.getColor(R.color.magicash_success))
                }
                itembinding.review.visibility = View.GONE
                itembinding.reviewtext.hide()
                itembinding.subtitle.show()

                itembinding.transIV.setImageResource(R.drawable.progress)
                // Steps past the stored step count are counted and reported once
                val stepCount = defPref().getInt("stepCount", 0)
                // Example: stored stepCount 2, count 0 and position 2 give count = max(0, 2) + 1 =
                // 3, which is stored before the event with the tag and key is sent; positions
                // below the stored value skip this block.
                if (position >= stepCount) {
                    // Failures while writing the preference or sending the event are logged to
                    // Crashlytics so the row still binds.
                    try {
                        count = maxOf(count, stepCount) + 1
                        defPref()?.edit()?.putInt("stepCount", count)?.apply()
                        val tag = context?.resources?.getString(R.string.aob_tag)
                        setEvent(tag + " " + value?.key, "NewStatusAdapter", "", "")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (value?.flag?.equals("N", true) ?: false) {
                itembinding.baseboxLL.visibility = View.GONE
                itembinding.transIV.setImageResource(R.drawable.circular_border)
                context?.resources?.let {

                    itembinding.succesview.setBackgroundColor(it.getColor(R.color.castle_grey))

                }
                // The button is offered only when udf6 equals "true" ignoring case; buttonAction
                // is matched case-sensitively, and each match sets a click that calls the matching
                // activity method.
                if (value?.udf6.equals("true", true)) {
                    if (value?.buttonAction.equals("email", false)) {
                        itembinding.baseboxLL.visibility = View.VISIBLE
                        // A null buttonText falls back to the pro_ceed string.
                        itembinding.buttontext.text = value?.buttonText ?: context?.getString(R.string.pro_ceed)
                        itembinding.baseboxLL.setOnClickListener {
                            (context as? AOBCurrentstatusActivity)?.gottoEmail()
                        }
                    } else if (value?.buttonAction.equals("profile", false)) {
                        itembinding.baseboxLL.visibility = View.VISIBLE
                        itembinding.buttontext.text = value?.buttonText ?: context?.getString(R.string.pro_ceed)
                        itembinding.baseboxLL.setOnClickListener {
                            (context as AOBCurrentstatusActivity).gotoProfiling()
                        }
                    } else if (value?.buttonAction.equals("ekyc", false)) {
                        itembinding.baseboxLL.visibility = View.VISIBLE
                        itembinding.buttontext.text = value?.buttonText ?: context?.getString(R.string.pro_ceed)
                        itembinding.baseboxLL.setOnClickListener {
                            (context as AOBCurrentstatusActivity).gotoEKYC()
                        }
                    } else if (value?.buttonAction.equals("caf", false)) {
                        itembinding.baseboxLL.visibility = View.VISIBLE
                        itembinding.buttontext.text = value?.buttonText ?: context?.getString(R.string.pro_ceed)
                        // The CAF route passes udf3 and udf5, with an empty string for either when
                        // null.
                        itembinding.baseboxLL.setOnClickListener {
                            (context as AOBCurrentstatusActivity).gottoCaf(value?.udf3 ?: "", value?.udf5 ?: "")
                        }
                    } else if (value?.buttonAction.equals("profile", false)) {
                        itembinding.baseboxLL.visibility = View.VISIBLE
                        itembinding.buttontext.text = value?.buttonText ?: context?.getString(R.string.pro_ceed)
                        itembinding.baseboxLL.setOnClickListener {
                            (context as AOBCurrentstatusActivity).gotoProfiling()
                        }
                    } else {
                        itembinding.baseboxLL.visibility = View.GONE
                    }
                } else {
                    itembinding.baseboxLL.visibility = View.GONE
                }


                // For pending steps with udf1 text, the review text replaces the timestamp
                // subtitle.
                if (!value?.udf1.isNullOrEmpty()) {
                    itembinding.review.text = value?.udf1
                    itembinding.review.visibility = View.VISIBLE
                    itembinding.reviewtext.visibility = View.VISIBLE
                    itembinding.subtitle.visibility = View.GONE
                } else {
                    itembinding.review.visibility = View.GONE
                    itembinding.reviewtext.visibility = View.GONE
                    itembinding.subtitle.visibility = View.VISIBLE
                }
            } else if (value?.flag?.equals("R", true) ?: false) {
                // Rejected steps use the red connector and keep the subtitle visible with review
                // views hidden.
                itembinding.transIV.setImageResource(R.drawable.aadhaar)
                itembinding.baseboxLL.visibility = View.GONE
                context?.resources?.let {

                    itembinding.succesview.setBackgroundColor(it.getColor(R.color.red))

                }
                itembinding.review.visibility = View.GONE
                itembinding.reviewtext.visibility = View.GONE
                itembinding.subtitle.visibility = View.VISIBLE

            }
            // Any exception while sizing the connector is logged instead of failing the bind.
            try {
                var size = moduleList?.size ?: 0
                // With four items the last index is 3, so row 3 gets an invisible connector and
                // the line stops at the final step; INVISIBLE keeps the space the connector takes.
                if (position == if (size > 0) size - 1 else size)
                    itembinding.succesview.visibility = View.INVISIBLE
                else
                    itembinding.succesview.visibility = View.VISIBLE
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        }
    }
}
