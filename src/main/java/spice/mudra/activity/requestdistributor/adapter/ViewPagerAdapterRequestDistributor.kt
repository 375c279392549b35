/*
 * Serves a set of titled fragments to a ViewPager, keeping fragments and titles in two lists that
 * addFragment fills in step, aligned by index. Only the current page's fragment is resumed.
 */
package spice.mudra.activity.requestdistributor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapterRequestDistributor  : FragmentStatePagerAdapter {
    var mFragmentList: ArrayList<Fragment> = arrayListOf()

    var mFragmentTitleList: ArrayList<String>  = arrayListOf()
    val manager: FragmentManager


    constructor( manager: androidx.fragment.app.FragmentManager) : super(
        manager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        this.manager = manager
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentTitleList.add(title)
        mFragmentList.add(fragment)
    }

    override fun getCount() = mFragmentList.size

    override fun getItem(position: Int) = mFragmentList.get(position)

    override fun getPageTitle(position: Int) = mFragmentTitleList.get(position)


/**
 * Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather than keep the
 * existing ones.
 */
override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
}
}
