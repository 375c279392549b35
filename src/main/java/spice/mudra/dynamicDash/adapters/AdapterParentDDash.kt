package spice.mudra.dynamicDash.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.RowItemDynamicDashboradParentViewBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.dynamicDash.OnDDashCallback
import spice.mudra.dynamicDash.OnDDashPassbookComplaint
import spice.mudra.dynamicDash.OnShowMoreLess
import spice.mudra.dynamicDash.dynamodels.DynamicCategories
import spice.mudra.utils.Constants

/**
 * The dashboard's list of tile groups: one row per category (its heading and, through the
 * binding, a nested grid of AdapterDDashTile tiles that share one view pool). Tile clicks go to
 * the fragment's OnDDashCallback, the passbook/complaint links to OnDDashPassbookComplaint and the
 * view more/less tile to OnShowMoreLess. With the campaign flag "Y" a category also shows the
 * in-card promotion that targets it (Constants.inCardPromoList).
 */
class AdapterParentDDash(
    activity: DashboardActivity?,
    private val callback: OnDDashCallback?,
    private val callbackPassComp: OnDDashPassbookComplaint?,
    private val callbackShowMore: OnShowMoreLess?,
    private val campaignFlag: String?
) : ListAdapter<DynamicCategories, AdapterParentDDash.ViewHolder>(DIFF) {

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemDynamicDashboradParentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: RowItemDynamicDashboradParentViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(node: DynamicCategories?) {
            binding.setGroupNode(node)
            binding.setMCallback(callback)
            binding.setMCallbackPassComp(callbackPassComp)
            binding.setMCallbackShowMore(callbackShowMore)
            binding.setMViewPool(viewPool)
            binding.executePendingBindings()
            try {
                val promotion = if (campaignFlag.equals("Y", true)) {
                    Constants.inCardPromoList.firstOrNull { it.category?.toString() == node?.catId }
                } else {
                    null
                }
                if (promotion != null) {
                    binding.relInCardPromotion.visibility = View.VISIBLE
                    binding.inCardTxt.text = promotion.text ?: ""
                } else {
                    binding.relInCardPromotion.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DynamicCategories>() {
            override fun areItemsTheSame(oldItem: DynamicCategories, newItem: DynamicCategories): Boolean =
                oldItem.catId == newItem.catId

            override fun areContentsTheSame(oldItem: DynamicCategories, newItem: DynamicCategories): Boolean =
                oldItem == newItem
        }
    }
}
