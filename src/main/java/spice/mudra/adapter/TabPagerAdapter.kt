/*
 * Supplies a ViewPager with the fragments added through addFragment, in the order they were added,
 * and takes the page count from that list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the
 * visible page to the resumed state.
 */
package spice.mudra.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, private var tabCount: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        this@TabPagerAdapter.mFragmentList.add(fragment)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
}
