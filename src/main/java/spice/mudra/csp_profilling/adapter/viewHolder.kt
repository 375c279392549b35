/*
 * Binds one question row of the about-me list. bind shows the question text, then either an arrow
 * for an unanswered question or the joined answers with an optional edit link, hides the divider
 * on the last row, and sets click handlers. The card (only while unanswered) and the edit link
 * both log an analytics event and open CspProfilingActivity with the question id and "about_me" as
 * origin. The optionShow field carries the answer string through the option loop and is reset
 * after each bind, because holders are reused for other rows.
 */
package spice.mudra.csp_profilling.adapter

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.databinding.AboutMeListBinding

import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.activity.CspProfilingActivity
import spice.mudra.csp_profilling.model.QuestionK

class viewHolder(val binding : AboutMeListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Accumulator for the answer text. It must be "" when each bind starts, because the loop
     * appends to any non-empty value.
     */
    var optionShow : String?= ""

    fun bind(item: QuestionK,last: String) {
        // This is the row's root View, not an Activity, so the event labels below start with that
        // view's class name.
        val context = itemView
        binding.ques.text = item.q

        // Compared as text, so only "false" in any letter case counts as unanswered; true, null or
        // any other value takes the answered branch.
        if(item.is_answered.toString().equals("false",true)){
            //UNANSWERED
            try {
                binding.ans.visibility = View.GONE
                binding.editLL.visibility = View.GONE
                binding.arrow.visibility = View.VISIBLE
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
        }else{
            try {
                binding.ans.visibility = View.VISIBLE
                // Likewise, the edit link appears only for "true" in any case.
                if(item.isEditable.toString().equals("true",true)){
                    binding.editLL.visibility = View.VISIBLE
                }else{
                    binding.editLL.visibility = View.GONE
                }

                binding.arrow.visibility = View.GONE

                // Selected options are joined in list order. If A is selected with optionValue
                // "Yes" and B is selected with showtextField "true" and textValue "Shop", the
                // answer reads "Yes , Shop": the first match sets the value and later ones append
                // after " , ".
                for (k in item.optionsList){
                    if(k.isSelected.toString().equals("true",true)){
                        try {
                            if( optionShow!=null && optionShow!!.isEmpty()){
                                try {
                                    // When the option shows a text field, its typed textValue is
                                    // displayed instead of optionValue.
                                    if(k.showtextField.toString().equals("TRUE",true)){
                                        try {
                                            optionShow = k.textValue
                                        }catch (e : Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }else{
                                        try {
                                            optionShow = k.optionValue
                                        }catch (e : Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }catch (e : Exception){
                                    Crashlytics.logException(e)
                                }
                            }else if ( optionShow!=null){
                                try {
                                    if(k.showtextField.toString().equals("TRUE",true)){
                                        try {
                                            optionShow = optionShow + " , " +k.textValue
                                        }catch (e : Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }else{
                                        try {
                                            optionShow = optionShow + " , " +k.optionValue
                                        }catch (e : Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }catch (e : Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                        }catch (e : Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }

                binding.ans.text = optionShow
                // Reset so the next bind on this reused holder starts from an empty answer.
                optionShow = ""
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
        }
        try {
            // Both branches are needed because a recycled holder that was last before may now sit
            // in the middle.
            if(last == "last"){
                binding.bottomline.visibility = View.GONE
            }else{
                binding.bottomline.visibility = View.VISIBLE
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

        try {
            // Listeners are replaced on every bind so they capture the current item. Answered rows
            // ignore the tap.
            binding.card.setOnClickListener {
                if(item.is_answered.toString().equals("false",true)){
                    //UNANSWERED
                    try {
                        MudraApplication.setGoogleEvent(context::class.java.simpleName+ "- Unanswered question from About me"

                                ,"clicked",  "Unanswered question clicked from About me")

                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }

                    try {
                        // Any exception from building or starting the intent is logged instead of
                        // crashing.
                        val intent = Intent(itemView.context, CspProfilingActivity::class.java)
                        intent.putExtra("ques_id",item.question_id)
                        intent.putExtra("from","about_me")
                        itemView.context.startActivity(intent)
                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }

                }
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }


        try {
            // Same destination and extras as the card tap. This link is only visible on answered,
            // editable questions, as set above.
            binding.editLL.setOnClickListener {

                try {
                    MudraApplication.setGoogleEvent(context::class.java.simpleName+ "- Edit from About me"

                            ,"clicked",  "Edit clicked from About me")

                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                try {
                    val intent = Intent(itemView.context, CspProfilingActivity::class.java)
                    intent.putExtra("ques_id",item.question_id)
                    intent.putExtra("from","about_me")
                    itemView.context.startActivity(intent)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }


            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }



    }
}
