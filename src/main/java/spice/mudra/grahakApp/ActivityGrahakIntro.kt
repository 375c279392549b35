package spice.mudra.grahakApp

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import dagger.hilt.android.AndroidEntryPoint
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityGrahakIntroBinding
import spice.mudra.grahakApp.fragment.CommissionFragment
import spice.mudra.grahakApp.fragment.IntroFragment

/**
 * The Grahak app screen the dashboard opens: the agent's linked customers (IntroFragment) and the
 * promotions with their commission (CommissionFragment) as two tabs.
 */
@AndroidEntryPoint
class ActivityGrahakIntro : Hilt_ActivityGrahakIntro() {

    private lateinit var mBinding: ActivityGrahakIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grahak_intro)
        try {
            TordaZa.logEvent("Grahak App Screen OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding.backArrow.setOnClickListener { finish() }
            val adapter = ViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(IntroFragment.getInstance(), getString(R.string.myCustomers))
            adapter.addFragment(CommissionFragment.getInstance(), getString(R.string.commision))
            mBinding.viewPager.adapter = adapter
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mTitles = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mTitles.add(title)
        }

        override fun getItem(position: Int): Fragment = mFragmentList[position]

        override fun getCount(): Int = mFragmentList.size

        override fun getPageTitle(position: Int): CharSequence = mTitles[position]
    }
}
