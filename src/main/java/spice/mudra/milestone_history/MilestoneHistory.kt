/*
 * Activity that asks MilestoneViewModel for the milestone history tabs and shows one tab and one
 * FragmentMilestoneHistory page for each returned tag. onCreate binds the views, starts fetchTabs
 * and observes getAllHistoryTabs(). The observer sends error messages to displayErrorMessage and
 * sends data either to configureTabLayout or to a no-records view. configureTabLayout fills
 * ViewPagerAdapter, links the pager and tab bar both ways, and gives each tab a TextView whose
 * colour marks the selection. Most failures are caught and logged to Crashlytics rather than
 * rethrown.
 */
package spice.mudra.milestone_history

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMilestoneHistoryBinding
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.milestones.model.MilestoneTabsModel
import spice.mudra.milestones.viewmodel.MilestoneViewModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertLogoutDialog

/*
* Activity showing the milestone history in a tab layout, one fragment per history tag.
 * */
class MilestoneHistory : AppCompatActivity() {

    var mAdapter: ViewPagerAdapter? = null
    lateinit var binding: ActivityMilestoneHistoryBinding
    lateinit var viewModel: MilestoneViewModel
    /**
     * Set by the observer from the resource data before configureTabLayout reads it.
     */
    lateinit var mymodel: MilestoneTabsModel
    lateinit var tabLayout: TabLayout

    lateinit var viewPager: ViewPager

    lateinit var title_text: TextView

    val serviceName = arrayListOf("AEPS", "DMT", "BBPS", "MPOS", "MATM", "FLIGHTS")

    /**
     * Builds the tabs and pages from the model's tags. Any exception, such as a null tags list
     * hitting the !!, abandons the rest of the setup and is only logged.
     */
    private fun configureTabLayout(myModel: MilestoneTabsModel) {
        try {
            mAdapter = ViewPagerAdapter(this.supportFragmentManager)
            // Each tab and its fragment are added at the same index i, so tab position and page
            // position always match.
            for (i in 0 until myModel.tags!!.size) {
                tabLayout.addTab(tabLayout.newTab().setText((myModel.tags[i] as MilestoneTabsModel.HistoryTag).tagName))
                val frag: FragmentMilestoneHistory = FragmentMilestoneHistory.getInstance((myModel.tags[i] as MilestoneTabsModel.HistoryTag).id)
                mAdapter?.addFragment(frag)
            }
            viewPager.adapter = mAdapter
            // Page swipes update the selected tab here. Tab taps move the pager through
            // onTabSelected below, so the two stay in step in both directions.
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // Keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    // Reading layoutParams below depends on assigning customView first, because a
                    // new TextView has no layout params until it is added to a parent.
                    val frameLayout = TextView(this)
                    tab.customView = frameLayout
                    frameLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    frameLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    frameLayout.setText(tab.text)
                    frameLayout.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf"))
                    // Tab 0 starts out selected, so it gets the white colour and the others get
                    // the dimmer one. After that, the listener keeps the colours in sync.
                    if (i == 0) {
                        frameLayout.setTextColor(Color.WHITE)
                    } else {
                        frameLayout.setTextColor(ContextCompat.getColor(applicationContext, R.color.light_white_tab))
                    }
                }
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    try {
                        // The cast assumes the TextView custom view set above. A
                        // ClassCastException or NullPointerException is caught and logged.
                        val frameLayout: TextView = tab.customView as TextView
                        frameLayout.setTextColor(ContextCompat.getColor(applicationContext, R.color.light_white_tab))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        viewPager.setCurrentItem(tab.getPosition(), true)
                        val frameLayout: TextView = tab.customView as TextView
                        frameLayout.setTextColor(Color.WHITE)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // Reselecting the current tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Holds fragments created up front, and getItem returns those stored instances. With this
     * behaviour flag, only the visible page's fragment is moved to RESUMED.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var mFragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            // A position outside the list throws IndexOutOfBoundsException.
            return mFragmentList[position]
        }
    }

    /**
     * Pulls the first {...} that follows "errorMessage=" and parses it as JSON. For example,
     * message x errorMessage={"errorCode":"401","errorMsg":"Expired"} gives code 401 and shows the
     * logout dialog with true. A nested object is cut at its first closing brace, so parsing fails
     * and the catch shows the plain dialog instead.
     */
    fun displayErrorMessage(message: String) {
        try {

            if (message.contains("errorMessage={")) {
                var temp = message.substringAfter("errorMessage={")
                temp = "{" + temp.substringBefore("}") + "}"
                val error = JSONObject(temp)
                val code = error.optString("errorCode")
                val descr = error.optString("errorMsg")
                // Only 401 and 403 pass true. Other codes, including a missing code read as "",
                // pass false.
                if (code == "401" || code == "403") {
                    showAlertLogoutDialog(this, "", descr, true)
                } else {
                    showAlertLogoutDialog(this, "", descr, false)
                }
            } else {
                // Without the marker, the raw message is shown under the timeout title.
                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), message)
            }
        } catch (e: Exception) {
            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), message)
            Crashlytics.logException(e)
        }

    }

    /**
     * A new fetch is started on every creation, including after a configuration change.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_milestone_history)
        title_text = findViewById<TextView>(R.id.title_text)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        title_text.text = getString(R.string.Offers_hist)
        // The view model is scoped to this activity, so the LiveData outlives configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(MilestoneViewModel::class.java)
        val customHeaderParams: HashMap<String, String> = CommonUtility.getCustomHeaderParams(this)
        viewModel.fetchTabs(customHeaderParams)
        viewModel.getAllHistoryTabs().observe(this, {
            try {
                // A null resource clears the binding status and shows a generic error.
                if (it == null) {
                    binding.setResource(null)
                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else if (it != null) {
                    if (it.status === Status.ERROR) {
                        binding.setResource(it.status)
                        val message = it.message
                        if (message != null) {
                            displayErrorMessage(message)
                        }

                    } else {
                        // Statuses other than ERROR come here. When data is null, only the binding
                        // status is updated and the views stay as they are.
                        binding.setResource(it.status)
                        if (it.data != null) {
                            binding.mainRL.visibility = View.VISIBLE
                            mymodel = it.data as MilestoneTabsModel

                            // A null tags list throws at !!, which the outer catch logs. An empty
                            // list shows the no-records text instead of tabs.
                            if (mymodel?.tags!!.size > 0) {
                                binding.tabLayout.visibility = View.VISIBLE
                                configureTabLayout(mymodel)
                            } else {
                                binding.norecTV.visibility = View.VISIBLE
                                binding.tabLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        try {
            // The back arrow just closes the activity. The safe call skips this when the layout
            // has no such view.
            findViewById<ImageView>(R.id.back_arrow)?.setOnClickListener(View.OnClickListener { finish() })
        } catch (e: Exception) {
        }
    }
}
