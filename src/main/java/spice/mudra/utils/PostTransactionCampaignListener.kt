/*
 * Handles touches on a post-transaction campaign banner carousel. A tap records the click, runs
 * the banner's action, moves that banner to the end of the list, rewrites the stored campaign rows
 * and reloads them. Swipes step the index left or right. The banner list, current index and
 * current banner are shared state: each handler changes them, then shows the banner at that index
 * in ivBanner1 through Glide and selects the matching dot. Database work runs on an IO coroutine,
 * and the list, banner, image and dots are then updated on the main thread.
 */
package spice.mudra.utils

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spice.mudra.application.MudraApplication
import spice.mudra.campaign.PostTransactionBanner
import spice.mudra.utils.custom_pager.DotsIndicator
import java.util.ArrayList

/**
 * Any step that needs context is skipped when context is null, while hostActivity is the activity
 * checked by isActivityCheck before analytics or image loading.
 */
class PostTransactionCampaignListener(
    private val context: Activity?,
    private var postTransactionBanner: PostTransactionBanner?,
    private val hostActivity: Activity,
    private val className: String,
    private var postBannerList: ArrayList<PostTransactionBanner>,
    private var index: Int, private val indicator: DotsIndicator,
    private val ivBanner1: ImageView
) : OnSwipeTouchListener(context) {

    override fun onClick() {
        super.onClick()
        postTransactionBanner?.isThresholdCompleted = 2
        postTransactionBanner?.campaignId?.let {
            if (isActivityCheck(hostActivity) && context != null) {
                // The campaign id must be a numeric string, since it is converted with toInt
                // before the status is marked.
                MarkCampaignStatus(context, it.toInt(), 1)
            }
        }
        postTransactionBanner?.campaignName?.let {
            if (isActivityCheck(hostActivity)) {
                setCampaignEvent(context?.resources?.getString(R.string.post_transaction_campaign) ?: "",
                    context?.resources?.getString(R.string.campaign_click) ?: "", className, it)
            }
        }
        postTransactionBanner?.action.let {
            if (it.orEmpty().isNotEmpty()) {
                // The action is matched case-insensitively. BBPS passes serviceDetails to
                // serviceOfferAction, any other non-empty action passes largeBanner, and a null or
                // empty action does nothing.
                if (it.equals("BBPS", true)) {
                    if (context != null) {
                        serviceOfferAction(context,it.orEmpty(),postTransactionBanner?.serviceDetails.orEmpty())
                    }
                } else {
                    if (context != null) {
                        serviceOfferAction(context,it.orEmpty(),postTransactionBanner?.largeBanner.orEmpty())
                    }
                }
            }
        }
        try {
            // Moves the clicked banner to the end of the list
            if (postBannerList.size > index) {
                // Appending before removing keeps the index valid. With [A, B, C] and index 1, the
                // list becomes [A, B, C, B] and then [A, C, B], so index now points at the banner
                // that followed the clicked one.
                postBannerList.add(postBannerList[index])
                postBannerList.removeAt(index)
            }
            // A snapshot copy lets the background write work from the reordered list while
            // postBannerList is reassigned later on the main thread.
            val bannersToStore = ArrayList(postBannerList)
            CoroutineScope(Dispatchers.IO).launch {
                MudraApplication.getDataBaseInstance().deleteCampaignTable("9")
                postTransactionBanner?.campaignName?.let {
                    if (isActivityCheck(hostActivity)) {
                        setCampaignEvent(context?.resources?.getString(R.string.post_transaction_campaign) ?: "",
                            context?.resources?.getString(R.string.campaign_show) ?: "", className, it)
                    }
                }
                try {
                    // Nothing is stored when the snapshot is empty. A failed insert is only
                    // logged, and the reload below still runs.
                    if (bannersToStore.size > 0)
                        MudraApplication.getDataBaseInstance()
                            .addPostTransCampaignData(
                                "TRANSACTION_BANNER_CAMPAIGN",
                                bannersToStore, -1
                            )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // What is shown next comes from this database read, not from the in-memory reorder
                // above.
                val reloadedList = MudraApplication.getDataBaseInstance().postTransCampaignData
                // The list, index and banner, along with Glide and the dots indicator, are only
                // touched on the main thread.
                launch(Dispatchers.Main) {
                    postBannerList = reloadedList
                    if (postBannerList.isNotEmpty()) {
                        // The index is kept, not reset. If the reloaded list has no entry at that
                        // index, the banner, image and dots stay as they were.
                        if (postBannerList.size > index) {
                            postTransactionBanner = postBannerList[index]
                            if (isActivityCheck(hostActivity)) {
                                context?.let {
                                    Glide.with(it).load(postTransactionBanner?.smallBanner.orEmpty()).placeholder(R.drawable.placeholder_bannner).into(ivBanner1)
                                }
                                index.toString().also { indicator.setDotSelection(index) }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onSwipeLeft() {
        super.onSwipeLeft()
        // The index only moves while a next banner exists; with 3 banners it stops at 2.
        if (index < postBannerList.size - 1) {
            index++
            postTransactionBanner = postBannerList[index]
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    // The image and dot change only after the list is reloaded and the new index
                    // is checked against it.
                    val reloadedList = MudraApplication.getDataBaseInstance().postTransCampaignData
                    launch(Dispatchers.Main) {
                        postBannerList = reloadedList
                        if (postBannerList.isNotEmpty()) {
                            if (postBannerList.size > index) {
                                postTransactionBanner = postBannerList[index]
                                if (isActivityCheck(hostActivity)) {
                                    context?.let {
                                        Glide.with(it).load(postTransactionBanner?.smallBanner.orEmpty()).placeholder(R.drawable.placeholder_bannner).into(ivBanner1)
                                    }
                                    index.toString().also { indicator.setDotSelection(index) }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onSwipeRight() {
        super.onSwipeRight()
        // The index stops at the first banner. Unlike a left swipe, this uses the in-memory list
        // with no reload, and getOrNull gives a null banner instead of throwing if the list is
        // shorter than the index.
        if (index > 0) {
            index--
            postTransactionBanner = postBannerList.getOrNull(index)
            if (isActivityCheck(hostActivity)) {
                context?.let {
                    Glide.with(it).load(postTransactionBanner?.smallBanner.orEmpty()).placeholder(R.drawable.placeholder_bannner).into(ivBanner1)
                }
                index.toString().also { indicator.setDotSelection(index) }
            }
        }
    }
}
