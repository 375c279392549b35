package spice.mudra.aob_for_distributor.cashcollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import spice.mudra.aob_for_distributor.fragments.EMPNewHistoryFragment
import spice.mudra.devicerepair.adapter.ViewPagerCustomAdapter

/**
 * The employee dashboard's cash collection tab: a cash request to the distributor for an
 * adhikari (FragmentSendRequestInFSE) beside the history of those requests.
 */
class FragmentDashCashCollection : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = TabLayout(context)
        val pager = ViewPager(context)
        pager.id = View.generateViewId()
        root.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // The history loads when its page is shown (EMPNewHistoryFragment.setUserVisibleHint).
        val adapter = ViewPagerCustomAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT)
        adapter.addFragment(FragmentSendRequestInFSE.getInstance(), getString(R.string.submit))
        adapter.addFragment(EMPNewHistoryFragment.getInstance("CASH COLLECTION", 1), getString(R.string.history))
        pager.adapter = adapter
        tabs.setupWithViewPager(pager)
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentDashCashCollection = FragmentDashCashCollection()
    }
}
