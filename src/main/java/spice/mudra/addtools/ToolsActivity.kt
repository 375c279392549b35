/*
 * Shows a two-tab screen of message broadcast tools and opens the screen for creating a new one.
 * onCreate inflates the view binding, sets the toolbar title and passes two tab labels to
 * configureTabLayout. That method builds one tab and one MainFragment page per label, indexed by
 * position, and places the pages in a ViewPagerAdapter. Tab taps and page swipes are kept in step
 * in both directions, and each tab carries its own TextView whose colour marks the selected tab.
 * The create button calls goToNext, which opens ToolsAddActivity in non-edit mode.
 */
package spice.mudra.addtools

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.crashlytics.android.Crashlytics
import com.example.myapplication.addtools.MainFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityToolsBinding

import spice.mudra.application.MudraApplication

class ToolsActivity : AppCompatActivity() {

    /**
     * Holds the view binding; it is null until onCreate inflates the layout.
     */
    private var _binding: ActivityToolsBinding? = null

    /**
     * Non-null access to _binding; reading it before onCreate throws because of the !! assertion.
     */
    private val binding get() = _binding!!

    var mAdapter: ViewPagerAdapter? = null

    var link: String? = null
    var action: String? = null

    /**
     * Records the analytics event, then opens ToolsAddActivity; each step has its own try, so a
     * failed event log still lets the next screen open.
     */
    fun goToNext(){
        try {
            MudraApplication.setGoogleEventConsumer(
                "Create Ad Tools",
                "Clicked",
                "Create Ad Tools"
            )
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            val intent = Intent(this, ToolsAddActivity::class.java)
            // False makes ToolsAddActivity show AddToolsListFragment rather than the edit fragment
            // for an existing broadcast.
            intent.putExtra("isedit",false)
            startActivity(intent)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }
    /**
     * Pager adapter backed by a plain list: page i is the i-th fragment added, so fragments must
     * be added in tab order before the adapter is set on the pager.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(
        manager
    ) {
        var mFragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList.get(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            val list: MutableList<String> = ArrayList()
            // The order of the labels sets the tab order and the index passed to
            // MainFragment.getInstance: the live_tools label gets 0 and older_tools gets 1.
            list.add(getString(R.string.live_tools))
            list.add(getString(R.string.older_tools))
            binding.toolbar.titleText.text = getString(R.string.message_broadcast_tools)
            configureTabLayout(list)
            binding.buttonCreate.setOnClickListener {
                goToNext()
            }
            binding.toolbar.backArrow.setOnClickListener {
                onBackPressed()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
    /**
     * Builds tabs and pages in one loop over data, so tab i and page i always match; any exception
     * stops setup partway and is only recorded.
     */
    private fun configureTabLayout(data: List<String>) {
        try {
            mAdapter =
                ViewPagerAdapter(this.supportFragmentManager)
            val size = data.size
            for (i in 0 until size) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(data[i]))
                val mainFragment = MainFragment.getInstance(i)
                mAdapter?.addFragment(mainFragment)
            }
            binding.viewPager.adapter = mAdapter
            // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
            // recreate them.
            binding.viewPager.offscreenPageLimit = 2
            // Moves the selected tab when the user swipes the pager; the tab listener below covers
            // the other direction.
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabLayout
                )
            )
            // A second pass styles each tab with a custom TextView; tab 0 starts selected, so it
            // alone gets the highlight colour.
            val tabsCount = binding.tabLayout.tabCount
            for (i in 0 until tabsCount) {
                val tab = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    val tv = TextView(this)
                    // The custom view is set before layoutParams are touched: a new TextView has
                    // none until the tab adds it to its parent, and reading them first would
                    // throw.
                    tab.customView = tv
                    tv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    tv.text = tab.text
                    tv.textSize = 16f
                    tv.typeface =
                        Typeface.createFromAsset(assets, "fonts/roboto_bold.ttf")
                    if (i == 0) {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.blue_background_light
                            )
                        )
                    } else {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.light_black_grey
                            )
                        )
                    }
                }
            }
            // Keeps the pager and label colours in sync: selecting a tab scrolls to its page and
            // highlights its label, while onTabUnselected greys the previous one; reselecting
            // needs no change.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        binding.viewPager.setCurrentItem(tab.position, true)
                        // The cast relies on the custom view set during setup; a tab without one
                        // makes !! throw, which is caught and recorded.
                        val tv = tab.customView as TextView?
                        tv!!.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.blue_background_light
                            )
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    try {
                        val tv = tab.customView as TextView?
                        tv!!.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.light_black_grey
                            )
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
