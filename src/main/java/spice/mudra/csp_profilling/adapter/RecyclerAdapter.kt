/*
 * Feeds a list of QuestionK items into RecyclerView rows, each inflated from AboutMeListBinding
 * and filled by viewHolder.bind, with the final row flagged so its divider can be hidden.
 */
package spice.mudra.csp_profilling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.databinding.AboutMeListBinding

import spice.mudra.csp_profilling.model.QuestionK

class RecyclerAdapter(val context : Context
                      , val questions: ArrayList<QuestionK>)
    : RecyclerView.Adapter<viewHolder>() {

    override fun getItemCount(): Int {
    return questions.size
}

    override fun onBindViewHolder(holder: viewHolder, postion: Int) {
        try {

            // With three questions only position 2 gets "last". Any exception while binding is
            // logged instead of ending the scroll.
            if (postion == questions.size - 1){
                holder.bind(questions[postion],"last")
            }else{
                holder.bind(questions[postion],"notlast")
            }

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onCreateViewHolder(view: ViewGroup, postion: Int): viewHolder {
        val from = LayoutInflater.from(view.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val inflater = AboutMeListBinding.inflate(from, view, false)
        return viewHolder(inflater)
    }


}
