/*
 * Shows three chart pages (daily, weekly, monthly) for one service, switched through a tab bar
 * bound to a data-bound ViewPager. getInstance stores position, serviceName, displayName and
 * milestoneSid as arguments. onViewCreated copies these into fields before calling
 * configureTabLayout, which passes serviceName to each chart fragment and then asks the current
 * page to fill in its data. Tab selection moves the pager and swaps fonts, and page swipes move
 * the tab back through TabLayoutOnPageChangeListener. checkAndGetMilestone reads a saved milestone
 * response and returns a matching offer tag, or 0.
 */
package spice.mudra.fragment

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityChartsBinding
import spice.mudra.adapter.TabPagerAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.model.MilestoneofferModel

class EarningMainFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and configureTabLayout rely on it already being set.
     */
    lateinit var binding: ActivityChartsBinding
    var mPosition = 0
    var isExecuted = false
    var isLoaded = false
    /**
     * Stays null until configureTabLayout creates it, and only when an activity is attached; while
     * it is null, pages are not added.
     */
    var mAdapter: TabPagerAdapter? = null
    var serviceName = ""
    var displayName = ""

    /**
     * Reset to "" if reading the arguments throws; checkAndGetMilestone compares offer tag ids
     * against this field.
     */
    var milestoneSid = ""

    companion object {
        /**
         * These keys must match the ones onViewCreated reads back.
         */
        fun getInstance(position: Int, serviceName: String, displayName: String, milestoneSid: String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("displayName", displayName)
            bundle.putString("milestoneSid", milestoneSid)
            val dailyFragment = EarningMainFragment()
            dailyFragment.arguments = bundle
            return dailyFragment
        }
    }


    private fun configureTabLayout() {
        // Set first, so the flag stays true even if a later step throws.
        isExecuted = true
        try {


            // Tabs are added in the same order as the fragments below, so tab index i matches page
            // index i.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.daily)))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.weekly)))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.monthly)))

            // With no activity, mAdapter stays null, no pages are added and the pager is later
            // given a null adapter.
            if (activity != null) {
                mAdapter = TabPagerAdapter(childFragmentManager, 3)
            }

            val earningDailyFragment: Fragment? = MpChartDayFragment.getInstance(0,"DAILY",serviceName)
            val earningWeeklyFragment: Fragment? = MpChartWeekFragment.getInstance(1,"WEEKLY",serviceName)
            // The monthly page reuses MpChartWeekFragment and is told apart by index 2 and
            // "MONTHLY".
            val earningMonthlyFragment: Fragment? = MpChartWeekFragment.getInstance(2,"MONTHLY",serviceName)

            if (earningDailyFragment != null && mAdapter != null) {
                mAdapter!!.addFragment(earningDailyFragment)
            }

            if (earningWeeklyFragment != null && mAdapter != null) {
                mAdapter!!.addFragment(earningWeeklyFragment)
            }

            if (earningMonthlyFragment != null && mAdapter != null) {
                mAdapter!!.addFragment(earningMonthlyFragment)
            }

            // Each tab gets a TextView custom view that carries its text, so the listener can
            // change its font; only tab 0 starts in the medium font because it is selected first.
            val tabCount: Int = binding.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    val textView = TextView(activity)
                    tab.customView = textView
                    textView.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    textView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    textView.text = tab.text
                    if (i == 0) {
                        textView.typeface = Typeface.createFromAsset(activity?.assets, "fonts/roboto_medium.ttf")
                    }
                }
            }

            // Selecting a tab scrolls the pager with animation, switches that tab to the medium
            // font and refreshes the adapter; unselecting a tab restores the regular font. Both
            // casts rely on the TextView custom views set above.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        binding.viewPagerHome.setCurrentItem(tab.position, true)
                        val textView: TextView = tab.customView as TextView
                        textView.typeface = Typeface.createFromAsset(activity?.assets, "fonts/roboto_medium.ttf")
                        if (binding.viewPagerHome.adapter != null) {
                            binding.viewPagerHome.adapter!!.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textView: TextView = tab.customView as TextView
                    try {
                        textView.typeface = Typeface.createFromAsset(activity?.assets, "fonts/roboto_regular.ttf")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

            binding.viewPagerHome.adapter = mAdapter
            // Together with the tab listener above, this keeps tab and page in step in both
            // directions.
            binding.viewPagerHome.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            binding.viewPagerHome.setPagingEnabled(true)
            // A limit of 3 covers every page on either side of the current one, so all three stay
            // alive.
            binding.viewPagerHome.offscreenPageLimit = 3

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @Override
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only records isLoaded; building happens in onViewCreated whatever the visibility.
        if (isVisibleToUser == true && !isExecuted) {
            isLoaded = true
        }
    }

    /**
     * Parses the JSON saved under "milestone_response" in default shared preferences into
     * MilestoneofferModel and walks offerTags in order. It returns the first tag that has offers
     * and either the parameter is "ALL" (any case) or the tag's tgId equals the milestoneSid field
     * ignoring case. Example: passing "all" returns the first tag with offers whatever its tgId.
     * An empty response, no match or a parse failure returns 0, so callers must check the result's
     * type.
     */
    fun checkAndGetMilestone(serviceName: String): Any {

        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // The "" default sends a missing key down the empty path to return 0.
        val milestoneResponse = sp.getString("milestone_response", "")

        try {
            if (milestoneResponse!!.isNotEmpty()) {
                val milestoneofferModel = Gson().fromJson(milestoneResponse, MilestoneofferModel::class.java)

                if (milestoneofferModel.offerTags.size > 0) {

                    for (row in milestoneofferModel.offerTags) {

                        if (serviceName.equals("ALL", true) && row.offers.size > 0) {
                            return row
                        } else if (row.tgId.equals(milestoneSid, true) && row.offers.size > 0) {
                            return row
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        // 0 is returned when no matching milestone offer is found
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_charts, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // displayName is filled in onViewCreated, which runs before onResume.
            MudraApplication.setScreenName(activity, "EarningMainFragment_" + displayName, "EarningMainFragment_" + displayName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Each !! throws on a missing key and the catch logs it, leaving milestoneSid as "".
            // Fields read before the failing key keep their values; for example, a missing
            // displayName leaves mPosition and serviceName set and displayName "".
            val bundle = this.arguments
            if (bundle != null) {

                mPosition = bundle.getInt("position")
                serviceName = bundle.getString("serviceName")!!
                displayName = bundle.getString("displayName")!!
                milestoneSid = bundle.getString("milestoneSid")!!

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            milestoneSid = ""
        }
        try {
            configureTabLayout()
            // If mAdapter is null or is not a FragmentPagerAdapter, the cast throws and is logged.
            // Otherwise the page at the current item has setDataInView called according to its
            // chart type.
            val pos: Int = binding.viewPagerHome.getCurrentItem()
            val fragmentPagerAdapter: FragmentPagerAdapter = mAdapter as FragmentPagerAdapter
            val fr: Fragment = fragmentPagerAdapter.getItem(pos)
            if (fr is MpChartDayFragment){
               (fr as MpChartDayFragment).setDataInView()
            }else if (fr is MpChartWeekFragment){
               (fr as MpChartWeekFragment).setDataInView()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
