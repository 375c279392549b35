package spice.mudra.gmspice.spicemoneyoffers.offers

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.ActivitySpiceOffersBinding
import spice.mudra.gmspice.spicemoneyoffers.navigation.Navigation
import spice.mudra.gmspice.spicemoneyoffers.utils.DashBoardOfferClickListener
import spice.mudra.gmspice.spicemoneyoffers.utils.RemoveFilterListner
import spice.mudra.gmspice.spicemoneyoffers.utils.SpiceBottomSheet
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility

private const val OFFER_DETAIL_DIALOGUE = "OFFER_DETAIL"
/**
 * Number of columns intended for a two-span grid.
 */
private const val SPAN_COUNT = 2

/**
 * The offers dashboard: earnings and missed earnings on top, the agent's offers in a two-span
 * grid. Opened with the dashboard's raw "response" JSON; "OPEN_SCANNER" opens the offer scan at
 * once. Screens inside it (scan, confirmation, milestone, how it works) are shown by Navigation;
 * the scan result arrives here and is handed to the fragment that started the scan.
 */
class SpiceOffersActivity : AppCompatActivity(), RemoveFilterListner {

    private lateinit var binding: ActivitySpiceOffersBinding
    lateinit var navigation: Navigation
    private lateinit var viewModel: GoodMorningDashBoardViewModel
    private var adapter: GoodMorningDashBoardOfferAdapter? = null
    private var allOffers: ArrayList<GoodMorningDashBoardOfferEntity?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpiceOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navigation = Navigation(SpiceBottomSheet(), binding, supportFragmentManager)
        viewModel = ViewModelProvider(this).get(GoodMorningDashBoardViewModel::class.java)
        try {
            adapter = GoodMorningDashBoardOfferAdapter(DashBoardOfferClickListener {
                navigation.navigateToHowItWorks(intent.getStringExtra("response"))
            }, ArrayList(), this)
            binding.rcvActiveInactiveOffers.layoutManager = GridLayoutManager(this, SPAN_COUNT)
            binding.rcvActiveInactiveOffers.adapter = adapter
            binding.backArrow.setOnClickListener { onBackPressed() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        viewModel.dashboardOffersLiveData.observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> it.data?.let { data ->
                    binding.lblTotalEarningAmount.text = data.earnings ?: ""
                    binding.lblOfferLoss.text = data.opportunityLoss ?: ""
                    allOffers = ArrayList(data.dashboardOffers ?: emptyList())
                    adapter?.setData(allOffers)
                    binding.clOfferContainer.visibility = View.VISIBLE
                }
                Status.ERROR -> CommonUtility.handleError(this, it.message)
                else -> {}
            }
        })
        viewModel.getDashboard(CommonUtility.getCustomHeaderParams(this))
        if (intent.getStringExtra("OPEN_SCANNER") != null) navigation.displayOfferScan()
    }

    override fun removeFilter() {
        adapter?.setData(allOffers)
    }

    /** Scan results started on this activity go on to the fragment on screen that asked for them. */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            supportFragmentManager.findFragmentByTag(Navigation.CONFIRM_SCAN)
                ?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
