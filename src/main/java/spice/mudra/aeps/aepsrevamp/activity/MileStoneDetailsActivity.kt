package spice.mudra.aeps.aepsrevamp.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.Status
import spice.mudra.onebc.adapters.SucesOfferAdapter
import spice.mudra.onebc.adapters.SucessMilestoneAdapter
import spice.mudra.utils.CommonUtility

// Key of the AEPS transaction reply that the balance enquiry screen hands to this screen.
const val ARG_PARAM1 = "param1"

/**
 * Details of the agent's AePS milestones, opened from "View details" on the balance enquiry
 * receipt: the milestone timeline and the offers of the first offer tag, fetched with the same
 * milestone API the receipt screen uses.
 */
class MileStoneDetailsActivity : AppCompatActivity() {

    private lateinit var rvTimeline: RecyclerView
    private lateinit var rvOffer: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        rvTimeline = RecyclerView(this)
        rvTimeline.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvOffer = RecyclerView(this)
        rvOffer.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        layout.addView(rvTimeline)
        layout.addView(rvOffer)
        setContentView(layout)

        try {
            val fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
            fetchDeviceListViewModle.getMilestonesApi().observe(this) { resource ->
                if (resource?.status == Status.SUCCESS) {
                    showMilestones(resource.data)
                }
            }
            fetchDeviceListViewModle.fetchMilestone(CommonUtility.getCustomHeaderParams(this), "AePS")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showMilestones(model: MilestoneofferModel?) {
        try {
            val offers = model?.offerTags?.firstOrNull()?.offers
            if (offers.isNullOrEmpty()) {
                rvTimeline.visibility = View.GONE
                rvOffer.visibility = View.GONE
                return
            }
            rvTimeline.adapter = SucessMilestoneAdapter(this, offers.toMutableList())
            rvOffer.adapter = SucesOfferAdapter(this, offers.toMutableList())
            rvTimeline.visibility = View.VISIBLE
            rvOffer.visibility = View.VISIBLE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
