/*
 * Hosts a three-page ViewPager for fund requests: a funds-request history page, a
 * settlement-history page and a settlement page, with tabs attached to it. onCreate binds the
 * layout and loads headerMap, then calls initViews, which creates the adapter before
 * initializeViewPager fills and attaches it, and then decides whether a help link shows. When a
 * started screen returns RESULT_OK, onActivityResult asks the history fragment on page 0 to
 * refetch using the returned transaction ID. onHelp opens TransparentYoutubeActivity with the
 * video ID parsed in initViews and two saved contact values.
 */
package spice.mudra.activity.fundrequests

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityScreenFundRequestsBinding
import java.lang.reflect.InvocationTargetException
import spice.mudra.activity.fundrequests.fragments.FragmentSettlement
import spice.mudra.activity.requestdistributor.ScreenRequestDistributor
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment

class ScreenFundRequests : AppCompatActivity() {

    lateinit var binding: ActivityScreenFundRequestsBinding
    /**
     * Filled once by initializeViewPager; onActivityResult reads pages back from it by index, so
     * the order of addFragment calls decides which page is refreshed.
     */
    lateinit var adapter: ScreenRequestDistributor.ViewPagerAdapter
    lateinit var headerMap: HashMap<String, String>
    /**
     * Stays "" unless initViews finds a saved value starting with "Y|"; onHelp passes it on
     * unchanged, so it can be empty.
     */
    var youtubeVideoId = ""

    /**
     * The adapter must exist before initializeViewPager runs, because that method adds pages to it
     * and attaches it to the pager.
     */
    private fun initViews(viewPager: ViewPager) {
        adapter = ScreenRequestDistributor.ViewPagerAdapter(supportFragmentManager)
        initializeViewPager(viewPager)
        try {
            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(this@ScreenFundRequests)
            val youtubeVideo = sharedPreference.getString("DIST_WALLET_VIDEO", "")
            // Example: "Y|abc" splits into ["Y", "abc"], so the ID becomes "abc" and titleHelp
            // shows; "N|abc", or a value with no "|", hides it.
            if (youtubeVideo != null && youtubeVideo.contains("|") && youtubeVideo.split("|")[0] == "Y") {
                youtubeVideoId = youtubeVideo.split("|")[1]
                binding.titleHelp.visibility = View.VISIBLE
            } else
                binding.titleHelp.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Pages are built in the first try block and attached in the second, so an exception while
     * building fragments is logged and whatever pages were already added are still attached.
     */
    private fun initializeViewPager(viewPager: ViewPager) {
        try {

            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(this@ScreenFundRequests)

            // The saved request body ("" when the key is absent) is what the funds-request page
            // loads with; onActivityResult reads the same key for its refetch.
            val jsonBody = sharedPreference.getString("REQ_DISTRI_HISTRY", "")
            val mFragment: Fragment = NewHistoryFragment.getInstance(jsonBody!!, 0)
            val fragmentSettlement: Fragment = FragmentSettlement
                .getInstance( "DISTRIBUTOR_SETTLEMENT_HISTORY", 0)
            // Unlike page 0, this NewHistoryFragment is built from a fixed text rather than the
            // saved request body.
            val settlementHistroy:Fragment=NewHistoryFragment.getInstance("REQUEST FUND SETTLEMENT HISTORY",0)
            // Add order gives index 0 = funds request, 1 = settlement history and 2 = settlement;
            // onActivityResult only acts on index 0.
            adapter.addFragment(mFragment, getString(R.string.funds_request))
            adapter.addFragment(settlementHistroy,"Settlement History")
            adapter.addFragment(fragmentSettlement, getString(R.string.settlement))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            viewPager.adapter = adapter

            // Give the TabLayout the ViewPager
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // With three pages and a limit of 2, every page stays within range of whichever page
            // is shown, so none is destroyed while swiping.
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this@ScreenFundRequests,R.color.red))
            binding.tabLayout.setTabTextColors(ContextCompat.getColor(this@ScreenFundRequests,R.color.grey),ContextCompat.getColor(this@ScreenFundRequests,R.color.blue_background))
            // Reaches a private tab strip through reflection to set the indicator color; each of
            // the five caught reflection errors is only printed, and the indicator keeps the color
            // set just above.
            try {
                val field = TabLayout::class.java.getDeclaredField("mTabStrip")
                field.setAccessible(true)
                val mTabStrip = field.get(binding.tabLayout)
                val method = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
                    .getDeclaredMethod("setSelectedIndicatorColor", Int::class.javaPrimitiveType)
                method.setAccessible(true)
                method.invoke(mTabStrip, Color.parseColor("#ed1b24"))
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Called many times during a single swipe, so the keyboard is hidden as soon as
                // the user starts moving between pages.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    try {
                        CommonUtility.hideKeyboard(this@ScreenFundRequests)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Replaces whatever is in frame_container with mFrag in a single committed transaction; any
     * exception is logged.
     */
    private fun replaceFragment(mFrag: Fragment) {
        try {
            val ft = supportFragmentManager.beginTransaction()

            ft.replace(R.id.frame_container, mFrag).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with a non-null Intent is handled; missing extras give -1 for
        // position and null for the two strings.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    val position = data.getIntExtra("position", -1)
                    val transID = data.getStringExtra("transactionID")
                    val type = data.getStringExtra("type")
                    val curPos = binding.viewPager.currentItem
                    // Asks the adapter for the fragment at the visible index; only a
                    // NewHistoryFragment page at index 0 (funds request) is refreshed, so results
                    // arriving while either settlement tab is shown are ignored.
                    val fragment: Fragment? = adapter.getItem(curPos)
                    if (curPos == 0 && fragment != null && (fragment is NewHistoryFragment)) {
                        // Example: transactionID "T1" gives historyParams
                        // [{"key":"1","value":"T1"}], which is sent with the saved body, page 0,
                        // true and the position the finished screen returned.
                        val historyParams = JsonArray()

                        val param1 = JsonObject().apply {
                            addProperty("key", "1")
                            addProperty("value", transID)
                        }
                        historyParams.add(param1)

                        val sharedPreference =
                            PreferenceManager.getDefaultSharedPreferences(this@ScreenFundRequests)
                        val jsonBody =
                            sharedPreference.getString("REQ_DISTRI_HISTRY", "")
                        fragment.fetchServiceWalletHistory(jsonBody!!, "", "", 0, historyParams, true, position)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    fun onBackClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@ScreenFundRequests, R.layout.activity_screen_fund_requests)
        binding.lifecycleOwner = this
        binding.curRef = this
        headerMap = CommonUtility.getCustomHeaderParams(this)
        initViews(binding.viewPager)
    }

    /**
     * Both contact values are "" when not saved; contactInfo is always true here, and
     * youtubeVideoId may be empty if initViews did not find a "Y|" value.
     */
    fun onHelp()
    {
        val sharedPreference =
            PreferenceManager.getDefaultSharedPreferences(this@ScreenFundRequests)
        val mobileNo = sharedPreference.getString("DIST_WHATS_APP", "")
        val whatsapp = sharedPreference.getString("DIST_CUST_NUM", "")
        val intent=Intent(this@ScreenFundRequests, TransparentYoutubeActivity::class.java)
        intent.putExtra("youtubeVideoId", youtubeVideoId)
        intent.putExtra("mobileNo",mobileNo)
        intent.putExtra("whatsapp",whatsapp)
        intent.putExtra("contactInfo",true)
        startActivity(intent)
    }

}
