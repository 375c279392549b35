/*
 * Rotates the in-card promotion list and saves it. The current promotion goes back on the end with
 * reset flags, and the head is dropped. The campaign table is then rewritten and read back. The
 * reloaded list is copied into Constants.inCardPromoList, and its first entry becomes the shown
 * promotion, rendered on the main dispatcher.
 */
package spice.mudra.utils

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import spice.mudra.application.MudraApplication
import spice.mudra.campaign.InCardPromotion

fun refreshInCardPromo(
    scope: CoroutineScope,
    inCardPromotionList: Ref.ObjectRef<ArrayList<InCardPromotion>>,
    inCardData: Ref.ObjectRef<InCardPromotion>,
    inCardTxt: TextView,
    relInCardPromotion: ConstraintLayout
) {
    if (inCardPromotionList.element.size > 0) {
        inCardData.element?.apply {
            visibilityNoLocal = 0
            isThresholdCompleted = 2
            inCardPromotionList.element.add(this)

        }
        // The head is removed even when inCardData is null. Example: with [A, B, C] and current A,
        // the list becomes [A, B, C, A] and then [B, C, A].
        inCardPromotionList.element.removeAt(0)

    }
    // The table is cleared before writing, so an empty list leaves no stored in-card campaign.
    MudraApplication.getDataBaseInstance().deleteCampaignTable("6")

    try {
        if (inCardPromotionList.element.size > 0)
            MudraApplication.getDataBaseInstance().addInCardCampaignData(
                "INCARD_CAMPAIGN",
                inCardPromotionList.element
            )
    } catch (e: Exception) {
        // A failed write is logged and not rethrown, so the reload below still runs.
        Crashlytics.logException(e)
    }
    // From here on, the list is whatever the database returns.
    inCardPromotionList.element = MudraApplication.getDataBaseInstance().inCardPromotionCampaignData
    Constants.inCardPromoList = ArrayList()
    Constants.inCardPromoList.addAll(inCardPromotionList.element)
    // If nothing is stored, inCardData keeps its old value and nothing is shown.
    if (inCardPromotionList.element.isNotEmpty()) {
        inCardData.element = inCardPromotionList.element[0]
        scope.launch(Dispatchers.Main) {
            showInCardPromo(inCardTxt, inCardData, relInCardPromotion)
        }
    }
}
