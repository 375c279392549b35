/*
 * Feeds a ViewPager the fragments added through addFragment, in order, and takes the page count
 * from that list. The one-argument FragmentPagerAdapter constructor keeps the older
 * setUserVisibleHint lifecycle behaviour for off-screen pages.
 */
package spice.mudra.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerEarningAdapter(fm: FragmentManager, private var tabCount: Int) :
    FragmentPagerAdapter(
        fm
    ) {

    private var mFragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        this@TabPagerEarningAdapter.mFragmentList.add(fragment)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
}
