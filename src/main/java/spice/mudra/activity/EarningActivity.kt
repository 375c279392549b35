/*
 * Shows earnings history as six swipeable tabs, one EarningFragment per service name. onCreate
 * builds a ViewPagerAdapter, adds a fragment and title for each entry of serviceName in order,
 * attaches the adapter to the ViewPager and links the TabLayout so tab titles come from the
 * adapter. It then styles the tabs and, through reflection, tries to set the selected indicator
 * color again on an internal tab strip.
 */
package spice.mudra.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import spice.mudra.fragment.EarningFragment
import java.lang.reflect.InvocationTargetException

class EarningActivity : AppCompatActivity() {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * List order fixes both the tab order and the index each fragment receives, so AEPS gets 0 and
     * FLIGHTS gets 5.
     */
    val serviceName = arrayListOf("AEPS","DMT","BBPS","MPOS","MATM","FLIGHTS")
    lateinit var title_text: TextView

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earning_activity)
        title_text = findViewById(R.id.title_text)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
        title_text.setText(resources.getString(R.string.history))

        // The lateinit adapter declared at the bottom of the class must be assigned here before
        // any addFragment call, or access throws UninitializedPropertyAccessException.
        adapter = ViewPagerAdapter(supportFragmentManager)

        // each fragment gets the index of its service name
        var pos = 0
        for (x in serviceName){
            adapter.addFragment(EarningFragment.getInstance(pos),x)
            pos++
        }
        viewPager.adapter = adapter
        try {
            tabLayout.setupWithViewPager(viewPager)
            // With six pages, a limit of 10 keeps every page alive, so swiping never destroys a
            // fragment's state.
            viewPager.offscreenPageLimit = 10
            tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.red))
            // The first color is for unselected tab text, the second for the selected tab.
            tabLayout.setTabTextColors(resources.getColor(R.color.grey_background), resources.getColor(R.color.white))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val imageView = findViewById<ImageView>(R.id.back_arrow)
            imageView.setOnClickListener { view -> finish() }

        } catch (e: Exception) {

        }

        try {
            // Each lookup names an internal member; if one is not found, the matching exception is
            // printed and the indicator keeps the color set above.
            val slidingTabStrip =
                TabLayout::class.java.getDeclaredField("mTabStrip")
            slidingTabStrip.isAccessible = true
            val tabStrip = slidingTabStrip[tabLayout]
            val setSelectedIndicatorColor =
                Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
                    .getDeclaredMethod(
                        "setSelectedIndicatorColor",
                        Int::class.javaPrimitiveType
                    )
            setSelectedIndicatorColor.isAccessible = true
            setSelectedIndicatorColor.invoke(tabStrip, Color.parseColor("#ed1b24"))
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
    }

    class ViewPagerAdapter(val manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        /**
         * addFragment keeps these two lists in step, so one position indexes both a fragment and
         * its title.
         */
        var mFragmentList = ArrayList<Fragment>()
        var mFragmentTitleList = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentTitleList.add(title)
            mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the stored instance for the position; the adapter calls this when it needs
            // to create a page's fragment.
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        //this is called when notifyDataSetChanged() is called
        override fun getItemPosition(`object`: Any): Int { // refresh all fragments when data set changed
            return PagerAdapter.POSITION_NONE
        }
    }

    lateinit var adapter: ViewPagerAdapter
}
