/*
 * Handles a click on a poll action by forwarding the poll id, question, answer, option array,
 * context, shared selectedOption holder and clicked view to the top-level function
 * serviceOfferDisplay2.
 */
package spice.mudra.utils

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref

class PollActionClickListener(val pollId:String, val pollQuestion: String, val selectedAnswer: String?,
                               val optionList: Array<String>, val context: Context, val selectedOption: Ref.ObjectRef<Any?>):View.OnClickListener {

    override fun onClick(v: View?) {
        serviceOfferDisplay2(
            pollId,
            pollQuestion,
            selectedAnswer,
            optionList,
            context,
            selectedOption,
            v
        )
    }

}
