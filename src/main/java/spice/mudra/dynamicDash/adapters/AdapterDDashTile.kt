/*
 * Displays dynamic-dashboard service tiles in a RecyclerView and routes their clicks to two
 * callbacks. submitList can trim the incoming list and append a synthetic marker tile for View
 * More or View Less, depending on the expand-feature text and the viewMore state. Clicking the
 * marker calls OnShowMoreLess.onViewMore with a toggled flag. Clicking a campaign tile first
 * handles its beacon and tooltip flags and then calls OnDDashCallback.onTileClick, while every
 * other tile goes straight to onTileClick. Each bind of a campaign tile schedules a delayed
 * Balloon tooltip over that tile.
 */
package spice.mudra.dynamicDash.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemDynamicDashboardTileBinding
import java.lang.ref.WeakReference
import spice.mudra.application.MudraApplication
import spice.mudra.dynamicDash.OnDDashCallback
import spice.mudra.dynamicDash.OnShowMoreLess
import spice.mudra.dynamicDash.dynamodels.DynamicCategories.DynamicServices
import spice.mudra.utils.isViewVisible

/**
 * A null sMore seeds viewMore as true. mCatId is passed back with every callback, and a null value
 * is sent as an empty string.
 */
class AdapterDDashTile(clb: OnDDashCallback?, mSMClb: OnShowMoreLess?, val mCatId: String?, val sMore: Boolean?, expFeatureText: String?) :
    ListAdapter<DynamicServices, AdapterDDashTile.ViewHolder>(AdapterDDashTileDiffCallback()) {

    private val callback = WeakReference(clb).get()
    private val callbackShowMore = WeakReference(mSMClb).get()
    /**
     * Both values come from expFeatureText split on "|": "Y|6" enables the feature with size 6,
     * and a null text falls back to "N|8".
     */
    private var dynamicViewMoreFeature = isExpandFeatureEnable(expFeatureText)
    private var dynamicViewMoreSize = showItemCount(expFeatureText)
    /**
     * True means the collapsed form that ends in a View More tile. False shows every item followed
     * by a View Less tile.
     */
    private var viewMore = sMore ?: true

    // Tooltip visibility 2 shows a plain text tooltip, 1 a tooltip with a close action
    private fun showTooltipTile(
        msg: String?,
        relTile: RelativeLayout,
        toolTipvisibility: Int?,
        campaignId: Int,
        mNode: DynamicServices
    ) {
        // The balloon is built and shown 3000 ms later on the main thread, so the tile's
        // visibility is checked at that moment rather than when the call is made.
        Handler(Looper.getMainLooper()).postDelayed({
            // Any value other than 1 or 2, including null and 0, builds no balloon, and the posted
            // block then does nothing.
            val balloon = when (toolTipvisibility) {
                2 -> {
                    Balloon.Builder(MudraApplication.getAppContext())
                        .setWidth(BalloonSizeSpec.WRAP).setHeight(BalloonSizeSpec.WRAP)
                        .setText(msg ?: "").setTextColorResource(R.color.white)
                        .setTextSize(15f)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowSize(10)
                        .setArrowPosition(0.5f)
                        .setPadding(8)
                        .setCornerRadius(8f)
                        .setBackgroundColorResource(R.color.black)
                        .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                        .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
                        .setAutoDismissDuration(8000L)
                        .build()
                }

                // Uses a custom layout whose text and close button are filled in below, after the
                // show step.
                1 -> {
                    Balloon.Builder(MudraApplication.getAppContext())
                        .setLayout(R.layout.layout_campaign_tooltip)
                        .setArrowSize(10)
                        .setArrowOrientation(ArrowOrientation.TOP)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowPosition(0.5f)
                        .setWidth(BalloonSizeSpec.WRAP)
                        .setHeight(BalloonSizeSpec.WRAP)
                        .setCornerRadius(8f)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                MudraApplication.getAppContext(),
                                R.color.black
                            ))
                        .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                        .setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
                        .build()
                }

                else -> {
                    null
                }
            }
            balloon?.also {
                // A hidden tile gets no balloon shown, but for type 1 the close listener is still
                // attached.
                if(relTile.isViewVisible()) {
                    it.showAlignTop(relTile)
                }
                if (toolTipvisibility == 1) {
                    val ivClose =
                        it.getContentView().findViewById<ImageView>(R.id.tvTips_cancel)
                    val tvTtl = it.getContentView().findViewById<TextView>(R.id.tvTips)
                    tvTtl?.text = msg
                    // Closing reports the campaign as updated, then sends a campaign tile click
                    // whose last flag is true, then dismisses the balloon.
                    ivClose?.setOnClickListener {
                        callback?.onUpdateTile(campaignId)
                        callback?.onTileClick(
                            mNode,
                            mNode.campaignName ?: "",
                            true, mCatId ?: "", true)
                        balloon.dismiss()
                    }

                }
            }
        }, 3000)
    }

    /**
     * Example with the feature on and size 8: with viewMore true, 10 items become the first 7 plus
     * View More, 8 tiles in all, while 8 or fewer items pass unchanged. With viewMore false, all
     * 10 items are kept and View Less is added. With the feature off the list passes unchanged,
     * and a null list stays null.
     */
    override fun submitList(list: List<DynamicServices?>?) {
        val finalList = if (list != null) {
            if (!dynamicViewMoreFeature) {
                // No changes to list
                list
            } else {
                if (viewMore) {
                    if (list.size > dynamicViewMoreSize) {
                        // Taking size minus one leaves a slot for the marker, so the collapsed
                        // list holds exactly dynamicViewMoreSize tiles.
                        list.take(dynamicViewMoreSize - 1).toMutableList().also {
                            // This is the View More marker tile. The click handler treats a
                            // serviceName of "-1" as a marker and compares its whichCall with "Y".
                            it.add(
                                DynamicServices(
                                "-1",
                                "",
                                "",
                                R.drawable.ic_group_view_more,
                                "View More",
                                "",
                                "",
                                null,
                                "Y"))
                        }
                    } else {
                        list
                    }
                } else {
                    // viewMore false
                    list.toMutableList().also {
                        it.add(DynamicServices(
                            "-1",
                            "",
                            "",
                            R.drawable.ic_group_view_less,
                            "View Less",
                            "",
                            "",
                            null,
                            "N"))
                    }
                }
            }
        } else {
            null
        }
        // Each submission hands ListAdapter a fresh copy, so resubmitting the same list instance
        // is still diffed instead of being ignored as identical.
        super.submitList(finalList?.toMutableList())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.updateWithUrl(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lInflater = LayoutInflater.from(parent.context)
        val binding = RowItemDynamicDashboardTileBinding.inflate(lInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder and looks up the item at click time, so it
         * follows recycling and list changes.
         */
        init {
            (binding as RowItemDynamicDashboardTileBinding).relTile.setOnClickListener {
                // Clicks on a holder that is detached or pending removal are ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val mNode = getItem(absoluteAdapterPosition)
                try {
                    when {
                        mNode?.serviceName.equals("-1", true) -> {
                            // The View More marker (whichCall "Y") sends false, and the View Less
                            // marker sends true.
                            callbackShowMore?.onViewMore(!mNode?.whichCall.equals("Y"), mCatId ?: "")
                        }

                        mNode != null && mNode.isCampEnable == "Y" -> {

                            // Beacon flag 1 hides the beacon at once and reports the campaign as
                            // updated.
                            if(mNode.beaconVisiblity == 1) {
                                (this.binding as RowItemDynamicDashboardTileBinding).imgBeacon.visibility = View.GONE
                                // A non-numeric campaignId throws here, and the outer catch
                                // swallows the exception, so onTileClick is skipped for that
                                // click.
                                mNode.campaignId?.toInt()?.also {
                                    callback?.onUpdateTile(it)
                                }
                            }
                            // Passing visibility 0 reaches the else branch, so no balloon is
                            // built, but the campaign is still reported as updated.
                            if (mNode.tooltipVisiblity == 1 || mNode.tooltipVisiblity == 2) {
                                try {
                                    mNode.campaignId?.toInt()?.also {
                                        showTooltipTile(
                                            "",
                                            (this.binding as RowItemDynamicDashboardTileBinding).relTile,
                                            toolTipvisibility = 0,
                                            campaignId = it, mNode = mNode
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                mNode.campaignId?.toInt()?.also {
                                    callback?.onUpdateTile(it)
                                }
                            }
                            // Campaign clicks pass the campaign name and true. The final false
                            // differs from the true that the tooltip close action sends.
                            callback?.onTileClick(
                                mNode,
                                mNode.campaignName ?: "",
                                true, mCatId ?: "", false)
                        }

                        else -> {
                            // Plain tiles, and a null item, report an empty name with both flags
                            // false.
                            callback?.onTileClick(mNode, "", false, mCatId ?: "", false)
                        }
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                }
            }
        }

        /**
         * Binds the item and the callback as layout variables, and executePendingBindings applies
         * them immediately, before the visibility changes below.
         */
        fun updateWithUrl(inNode: DynamicServices?, pos: Int) {
            binding.apply {
                setVariable(41, inNode)
                setVariable(31, callback)
                executePendingBindings()
            }
            try {
                (binding as RowItemDynamicDashboardTileBinding).apply {
                    when {
                        // Every bind of a campaign tile schedules a new tooltip, so rebinding or
                        // scrolling back can show it again.
                        inNode != null && inNode.isCampEnable == "Y" -> {
                            try {
                                inNode.campaignId?.toInt()?.also {
                                    showTooltipTile(
                                        inNode.tooltip, this@ViewHolder.binding.relTile,
                                        inNode.tooltipVisiblity, it, inNode
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The creditScoreService tile replaces its static icon with a GIF loaded
                        // through Glide, using the shimmer drawable as the placeholder and on
                        // error.
                        inNode?.serviceName.equals("creditScoreService", true) -> {
                            this@ViewHolder.binding.ivGif.visibility = View.VISIBLE
                            this@ViewHolder.binding.ivGif.let {
                                Glide.with(it)
                                    .load(R.raw.test_gif)
                                    .placeholder(R.drawable.stripe_shimmer)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .error(R.drawable.stripe_shimmer)
                                    .into(it)
                            }
                            this@ViewHolder.binding.ivTile.visibility = View.GONE
                        }
                        else -> {
                            // Recycled holders may still be in the GIF state, so every other tile
                            // resets to the static icon.
                            this@ViewHolder.binding.ivTile.visibility = View.VISIBLE
                            this@ViewHolder.binding.ivGif.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure here falls back to showing the static icon.
                e.printStackTrace()
                (this@ViewHolder.binding as RowItemDynamicDashboardTileBinding).ivTile.visibility = View.VISIBLE
                this@ViewHolder.binding.ivGif.visibility = View.GONE
            }
        }
    }
}
