package spice.mudra.upiwithdraw.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.UpiCashwithrawalActivityBinding
import spice.mudra.upiwithdraw.fragment.UPICWHistoryFragment
import spice.mudra.upiwithdraw.fragment.UPIWithdrawFragment
import spice.mudra.upiwithdraw.fragment.UpiCwSettelmentFragment

/**
 * UPI cash withdrawal, opened from the dashboard (or from its intro once seen): the withdrawal form
 * (UPIWithdrawFragment), the transaction history and the settlement tab, in a tabbed pager.
 */
class UPIWithdrawMainActivity : AppCompatActivity() {

    lateinit var mBinding: UpiCashwithrawalActivityBinding

    companion object {
        /**
         * Set when a withdrawal has finished, so the form fetches its configuration again and
         * clears its fields on the next resume.
         */
        var isNeedToRefreshAcceptPayment = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.upi_cashwithrawal_activity)
        try {
            mBinding.toolbarTop.titleText.text = getString(R.string.cash_withdrawal)
            mBinding.toolbarTop.walletView.visibility = View.GONE
            mBinding.toolbarTop.backArrow.setOnClickListener { finish() }
            val adapter = ViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(UPIWithdrawFragment.getInstance(), getString(R.string.cash_withdrawal))
            adapter.addFragment(UPICWHistoryFragment.getInstance("", 1), getString(R.string.history))
            adapter.addFragment(UpiCwSettelmentFragment.getInstance("", 2), getString(R.string.settlement))
            mBinding.viewPagerUpi.adapter = adapter
            mBinding.viewPagerUpi.offscreenPageLimit = 3
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPagerUpi)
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
