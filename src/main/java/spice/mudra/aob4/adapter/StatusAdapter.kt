/*
 * Shows a vertical timeline of status entries, one row per FinalStatusPojo, with a title, a date,
 * and a connector bar colour and icon chosen from the entry's flag. Each bind first resets the
 * reusable action button, then styles the row for flag A/Y, N or R. It can show remarks and a
 * "Login with your ID" or "Fix and submit again" button. Those button clicks cast context to
 * AOBStatusActivity and call back into it. Analytics events go through setCommEvent with the agent
 * mobile number read from default preferences, and the last row hides its connector bar.
 */
package spice.mudra.aob4.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AobstatsuBinding
import spice.mudra.aob4.AOBStatusActivity
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.utils.defPref
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.show

/**
 * A null moduleList counts as empty: getItemCount returns 0, so bind is never asked to index into
 * it.
 */
class StatusAdapter(
    var moduleList:  List<AobStatusModel.Payload.FinalStatusPojo>?,
    var context: Context?
) : RecyclerView.Adapter<StatusAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return moduleList?.size?:0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // bind takes a nullable value and reads every field through safe calls, so a null entry
        // still binds with empty text.
        holder.bind(moduleList?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.aobstatsu, parent, false)
            val itembinding: AobstatsuBinding = binding as AobstatsuBinding
        return MyViewHolder(itembinding)
    }

    inner class MyViewHolder(val itembinding: AobstatsuBinding) : RecyclerView.ViewHolder(itembinding.root) {
        fun bind(value: AobStatusModel.Payload.FinalStatusPojo?,position: Int) {
            itembinding.title.text = (value?.key)
            itembinding.subtitle.text = (value?.dateTime)
            // Holders are recycled, so every bind hides the button row and drops its old click
            // listener. Without this, a previous row's login or resubmit action would stay
            // attached to this row.
            itembinding.baseboxLL.visibility = View.GONE
            itembinding.baseboxLL.setOnClickListener(null)
            // reviewtext is hidden here when udf1 is null or empty; only the N branch below can
            // show it again, and only when udf1 has text.
            if (value?.udf1.isNullOrEmpty()) {
                itembinding.reviewtext.visibility = View.GONE
            }
            // Flags compare ignoring case, so "a" or "y" also take this branch. A value other than
            // A, Y, N or R skips all three branches and keeps only the resets above.
            if (value?.flag.equals("A",true) || value?.flag.equals("Y",true)) {
                context?.resources?.getColor(R.color.magicash_success)
                      ?.let { itembinding.succesview.setBackgroundColor(it) }
                itembinding.review.visibility = View.GONE
                itembinding.reviewtext.visibility = View.GONE
                itembinding.subtitle.visibility = View.VISIBLE
                // Unlike flag, loginFlag compares case-sensitively, so only an exact "Y" shows the
                // login button.
                if(value?.loginFlag.equals("Y")){
                    itembinding.baseboxLL.show()
                    itembinding.buttontext.setText("Login with your ID")
                    // The click hands control to the activity's goLogin first and then logs the
                    // event. A failure in the logging is caught and sent to Crashlytics without
                    // undoing the navigation.
                    itembinding.baseboxLL.setOnClickListener{
                        (context as AOBStatusActivity).goLogin()
                        try {

                            val prefs = defPref()
                            // A missing preference yields an empty string, so the event is still
                            // sent. It is skipped only when defPref() returns null.
                            val agentId = prefs?.getString("AGENT_MOBILE_NUM","")
                            agentId?.let { it1 ->
                                setCommEvent(
                                    context?.resources?.getString(R.string.aob_tag)+" Login with your ID",
                                    "StatusAdapter",
                                    it1,
                                    ""
                                )
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
                // This event is logged inside bind, so it is sent again each time the row is
                // bound, for example on scrolling back to it or on a data refresh. The label is
                // the aob_tag string, a space, then the entry's key.
                try {
                    val prefs = defPref()
                    val agentId = prefs?.getString("AGENT_MOBILE_NUM","")
                    agentId?.let { it1 ->
                        setCommEvent(
                            context?.resources?.getString(R.string.aob_tag)+" "+value?.key,
                            "StatusAdapter",
                            it1,
                            ""
                        )
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                itembinding.transIV.setImageResource(R.drawable.progress)
            } else if (value?.flag.equals("N",true)) {
                itembinding.transIV.setImageResource(R.drawable.circular_border)
                context?.resources?.getColor(R.color.castle_grey)
                      ?.let { itembinding.succesview.setBackgroundColor(it) }
                // For a pending entry with udf1 text, the review text replaces the date subtitle;
                // without udf1 the subtitle shows instead.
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

            } else if (value?.flag.equals("R",true)) {
                itembinding.transIV.setImageResource(R.drawable.failed_new)
                context?.resources?.getColor(R.color.red)
                      ?.let { itembinding.succesview.setBackgroundColor(it) }
                itembinding.review.visibility = View.GONE
                itembinding.reviewtext.visibility = View.GONE
                itembinding.subtitle.visibility = View.VISIBLE
                // Rejected entries log the same label as completed ones, but pass remarks as the
                // fourth argument, or "" when remarks is null.
                try {
                    val prefs = defPref()
                    val agentId = prefs?.getString("AGENT_MOBILE_NUM","")
                    agentId?.let { it1 ->
                        setCommEvent(
                            context?.resources?.getString(R.string.aob_tag)+" "+value?.key,
                            "StatusAdapter",
                            it1,
                            value?.remarks ?:""
                        )
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            if(value?.loginFlag.equals("Y")){
                itembinding.buttonLL.visibility
            }else{
                itembinding.buttonLL.visibility
            }
            // Remarks show only for flag R with non-empty remarks. The resubmit button also needs
            // buttonAction to be exactly "reject", compared case-sensitively.
            if(value?.flag.equals("R",true)){
                if(value?.remarks.isNullOrEmpty()){
                    itembinding.remrksTV.visibility = View.GONE
                }else{
                    itembinding.remrksTV.visibility = View.VISIBLE
                    itembinding.remrksTV.text =  value?.remarks?:""
                    if(value?.buttonAction.equals("reject")){
                        itembinding.baseboxLL.show()
                        itembinding.buttontext.setText("Fix and submit again")
                        itembinding.baseboxLL.setOnClickListener{
                            (context as AOBStatusActivity).gobackandSubmit()
                        }
                    }
                }
            }else{
                itembinding.remrksTV.visibility = View.GONE
            }
            // paos is the last index: with 4 rows it is 3, so only row 3 hides its connector bar.
            // INVISIBLE keeps the bar's space, so row heights stay aligned. With size 0, bind is
            // never called, so the size branch only guards the subtraction.
            try {
                val size = moduleList?.size?:0
                val paos = (if (size > 0) size - 1 else size)
                if(position == paos){
                    itembinding.succesview.visibility = View.INVISIBLE
                }else{
                    itembinding.succesview.visibility = View.VISIBLE
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }


}
