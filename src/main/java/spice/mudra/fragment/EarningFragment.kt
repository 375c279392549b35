/*
 * Builds a tab bar over a nested ViewPager with one DailyFragment page per entry in serviceName,
 * each given its own index and titled from the same entry. onCreateView builds at once for
 * position 0, or when the fragment is already visible. Otherwise setUserVisibleHint builds it the
 * first time the fragment becomes visible, and isExecuted stops later hints from building again.
 * setTabLayout wires the adapter into the pager, links and styles the tab bar, then tries a
 * reflective call to recolour the tab indicator.
 */
package spice.mudra.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import java.lang.reflect.InvocationTargetException

class EarningFragment : Fragment() {

    /**
     * Assigned in onCreateView; setTabLayout reads these, so it can only run after the view has
     * been inflated.
     */
    lateinit var viewPager : ViewPager
    lateinit var tabLayout : TabLayout
    lateinit var adapter : ViewPagerAdapter
    /**
     * Read from the "position" argument; 0 means build in onCreateView, any other value waits for
     * the visibility hint.
     */
    var mPosition = 0
    /**
     * Set by setTabLayout and checked only in setUserVisibleHint, so a second visible hint does
     * not rebuild the pages.
     */
    var isExecuted = false
    /**
     * Page titles in page order; its size (3) sets how many pages setTabLayout creates.
     */
    val serviceName = arrayListOf("Daily","Weekly","Montly")
    var isLoaded = false

    companion object {
        /**
         * Stores the index under the same "position" key that onCreateView reads back; arguments
         * survive fragment recreation.
         */
        fun getInstance(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val earningFragment = EarningFragment()
            earningFragment.arguments = bundle
            return earningFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.earning_fragment, container, false)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)
        // The !! throws if the fragment was created without getInstance's bundle.
        mPosition = arguments!!.getInt("position")
        // Example: getInstance(0) builds here; getInstance(2) builds here only if userVisibleHint
        // is already true, otherwise it waits for setUserVisibleHint.
        if (mPosition == 0 || userVisibleHint) {
            isLoaded = true
            setTabLayout()
        }
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser == true && !isExecuted) {
            isLoaded = true
            // Position 0 is skipped because onCreateView has already built it.
            if (mPosition != 0) setTabLayout()
        }
    }

    fun setTabLayout() {
        isExecuted = true
        // Uses this fragment's child fragment manager, so each nested pager owns its pages.
        adapter = ViewPagerAdapter(childFragmentManager)
        // Indices run 0, 1, 2, so each page's DailyFragment index and its title come from the same
        // slot.
        for (position in 0..serviceName.size-1){
            adapter.addFragment(DailyFragment.getInstance(position), serviceName[position])
        }
        viewPager.adapter = adapter

        try {
            tabLayout.setupWithViewPager(viewPager)
            // A limit of 10 exceeds the three pages, so every page is kept alive once created.
            viewPager.offscreenPageLimit = 10
            tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.red))
            // The first colour is for unselected tab text and the second is for the selected tab.
            tabLayout.setTabTextColors(resources.getColor(R.color.black), resources.getColor(R.color.blue_background))
        } catch (e: Exception) {

            Crashlytics.logException(e)
        }

        // Looks up the private mTabStrip field, finds setSelectedIndicatorColor on the named
        // nested class, and invokes it with the parsed colour; each listed failure only prints a
        // stack trace, so the method returns normally.
        try {
            val field = TabLayout::class.java.getDeclaredField("mTabStrip")
            field.isAccessible = true
            val strip = field.get(tabLayout)
            val method = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")
                    .getDeclaredMethod("setSelectedIndicatorColor", Int::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(strip, Color.parseColor("#ed1b24"))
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

    /**
     * Keeps pages in two parallel lists filled by addFragment, where index i in both lists refers
     * to the same page.
     */
    class ViewPagerAdapter(val manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

        var mFragmentList = arrayListOf<Fragment>()
        var mFragmentTitleList = arrayListOf<String>()

        /**
         * Both lists grow together, which keeps getItem and getPageTitle aligned.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentTitleList.add(title)
            mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Returns the stored instance rather than creating a new one.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        /**
         * POSITION_NONE tells the pager that every item has changed, so notifyDataSetChanged makes
         * it recreate all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

}
