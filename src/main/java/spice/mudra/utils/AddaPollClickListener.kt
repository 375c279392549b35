/*
 * Handles a click on an Adda poll view by passing its constructor-held poll data, layouts and
 * labels, together with the clicked view, to the top-level function updatePreCampaignData2. The
 * same selectedOption holder object given to the constructor is passed on, so it is shared with
 * whoever created this listener.
 */
package spice.mudra.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import spice.mudra.LockDown.AddaPollCallBack

class AddaPollClickListener(val selectedOption:Ref.ObjectRef<Any>, val context: Context, val pollId: String,
                            val optionList: ArrayList<SubCatsResponse?>, val pollQuestion: String,
                            val selectedAnswer: String?, val optionsLayout: LinearLayout, val submitLayout: RelativeLayout,
                            val customOptionText: TextView, val selectedOptionLabel: TextView, val selectedOptionLayout: RelativeLayout,
                            val status: TextView, val pollTitle: TextView, val callBack: AddaPollCallBack):View.OnClickListener {

    /**
     * The clicked view may be null, and it is forwarded as received.
     */
    override fun onClick(it: View?) {

        updatePreCampaignData2(
            selectedOption,
            context,
            pollId,
            optionList,
            pollQuestion,
            selectedAnswer,
            optionsLayout,
            submitLayout,
            customOptionText,
            selectedOptionLabel,
            selectedOptionLayout,
            status,
            pollTitle,
            callBack,
            it
        )
    }

}
