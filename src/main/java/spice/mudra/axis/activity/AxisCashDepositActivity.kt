package spice.mudra.axis.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAxisCashDepositBinding
import spice.mudra.axis.activity.fragment.AxisCDHelpFragment
import spice.mudra.axis.activity.fragment.AxisCDHistoryFragment
import spice.mudra.axis.activity.fragment.AxisCashDepositFragment
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot

/**
 * Axis cash deposit, opened from its intro screen: the deposit form, the deposit history and the
 * help page as tabs. The limits the form checks were stored by the dashboard from fetchStaticData.
 */
class AxisCashDepositActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityAxisCashDepositBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_axis_cash_deposit)
        try {
            TordaZa.logEvent("Axis Cash Deposit Screen OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding.toolbar.titleText.text = getString(R.string.cash_deposit)
            mBinding.toolbar.backArrow.setOnClickListener { finish() }
            mBinding.toolbar.walletIcon.visibility = View.GONE
            val balance = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.INIT_BALANCE, "0") ?: "0"
            mBinding.toolbar.waletBalance.text = "\u20B9$balance"

            val adapter = ViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(AxisCashDepositFragment.newInstance(), getString(R.string.cash_deposit))
            adapter.addFragment(AxisCDHistoryFragment.getInstance("", 1), getString(R.string.history))
            adapter.addFragment(AxisCDHelpFragment.newInstance(), getString(R.string.help_tag))
            mBinding.cashDepositViewPager.adapter = adapter
            mBinding.cashDepositViewPager.offscreenPageLimit = 3
            mBinding.cashDepositTabLayout.setupWithViewPager(mBinding.cashDepositViewPager)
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
