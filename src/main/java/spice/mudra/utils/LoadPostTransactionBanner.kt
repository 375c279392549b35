/*
 * Shows the current post-transaction banner's small image in an ImageView and moves the dot
 * indicator to the shared index. When the activity check fails, it does nothing.
 */
package spice.mudra.utils

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import `in`.calnoria.R
import kotlin.jvm.internal.Ref
import spice.mudra.campaign.PostTransactionBanner
import spice.mudra.utils.custom_pager.DotsIndicator

fun loadPostTransactionBanner(
    postTransactionActivity: Activity,
    context: Activity?,
    indicator: DotsIndicator,
    index: Ref.IntRef,
    postTransactionBanner: Ref.ObjectRef<PostTransactionBanner>,
    ivBanner1: ImageView
) {
    if (isActivityCheck(postTransactionActivity)) {
        // If context is null, no image is loaded, but the dot selection below still updates.
        context?.let {
            // A null banner or null smallBanner is passed as an empty string rather than null.
            Glide.with(it).load(postTransactionBanner.element?.smallBanner ?: "").placeholder(R.drawable.placeholder_bannner)
                .into(ivBanner1)
        }
        indicator.setDotSelection(index.element)
    }
}
