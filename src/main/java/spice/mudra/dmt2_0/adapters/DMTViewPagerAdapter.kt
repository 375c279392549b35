package spice.mudra.dmt2_0.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager of the DMT 2.0 tabbed screens. Fragments and titles are added in pairs, in tab order.
 */
class DMTViewPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList: ArrayList<Fragment> = arrayListOf()
    private val mFragmentTitleList: ArrayList<String> = arrayListOf()

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getCount() = mFragmentList.size

    override fun getItem(position: Int) = mFragmentList[position]

    // Keeps the fragment the pager shows (a restored one after recreation), so getItem returns it.
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as Fragment).also { mFragmentList[position] = it }

    override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]
}
