package spice.mudra.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import kotlin.jvm.internal.Ref
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.services.LockdownIntentService

/**
 * A tap on an option row of a pre-campaign poll (AddaPollClickListener): the option at the row's
 * place in optionsLayout becomes the shared selection and is shown in selectedOptionLayout, the
 * submit row appears, and the callback gets the option's position.
 */
fun updatePreCampaignData2(
    selectedOption: Ref.ObjectRef<Any>, context: Context, pollId: String, optionList: ArrayList<SubCatsResponse?>,
    pollQuestion: String, selectedAnswer: String?, optionsLayout: LinearLayout, submitLayout: RelativeLayout,
    customOptionText: TextView, selectedOptionLabel: TextView, selectedOptionLayout: RelativeLayout,
    status: TextView, pollTitle: TextView, callBack: AddaPollCallBack, view: View?
) {
    try {
        val position = optionsLayout.indexOfChild(view)
        val option = optionList.getOrNull(position) ?: return
        selectedOption.element = option
        pollTitle.text = pollQuestion
        selectedOptionLabel.text = option.name
        selectedOptionLayout.visibility = View.VISIBLE
        submitLayout.visibility = View.VISIBLE
        callBack.onAddaPollItemClickListener(position)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}

/**
 * The submit tap of a pre-campaign poll (PollActionClickListener): the shared selection (an option
 * of optionList) is sent as the answer of pollId through LockdownIntentService as the Adda polls'
 * answers are; with no selection the answer already given, if any, is sent.
 */
fun serviceOfferDisplay2(
    pollId: String, pollQuestion: String, selectedAnswer: String?, optionList: Array<String>,
    context: Context, selectedOption: Ref.ObjectRef<Any?>, view: View?
) {
    try {
        val selected = selectedOption.element
        val answer = (if (selected is SubCatsResponse) selected.id else selected?.toString()) ?: selectedAnswer
        if (answer.isNullOrEmpty()) return
        val intent = Intent(context, LockdownIntentService::class.java)
        intent.putExtra("hitAddaPoll", true)
        intent.putExtra("answerId", answer)
        intent.putExtra("pollId", pollId)
        context.startService(intent)
        view?.isEnabled = false
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
