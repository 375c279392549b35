package spice.mudra.wallethistorynew.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Serves fragments and their titles from two lists that share the same indexes. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager drop and
 * rebuild all of its pages.
 */
class ViewPagerAdapter(val manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    var mCurrentPosition:Int= -1

    var mFragmentList = ArrayList<Fragment>()
    var mFragmentTitleList = ArrayList<String>()

    /**
     * Both lists grow together here, so a page's title stays at the same index as its fragment.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentTitleList.add(title)
        mFragmentList.add(fragment)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
