/*
 * Puts the current in-card promotion's text into the TextView and colours the layout through
 * bgView.
 */
package spice.mudra.utils

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import spice.mudra.campaign.InCardPromotion
import spice.mudra.gmspice.stagestepper.bgView

fun showInCardPromo(inCardTxt: TextView,inCardData: Ref.ObjectRef<InCardPromotion>,relInCardPromotion : ConstraintLayout
) {
    inCardTxt.text = inCardData.element?.text

    // A null promotion or null bgColor falls back to "#F2F4FB".
    inCardData.element?.bgColor?.let { bgView(relInCardPromotion, it) } ?: bgView(relInCardPromotion, "#F2F4FB")
}
