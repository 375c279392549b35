/*
 * Hosts three pages (accepting payment, history and settlement) in a ViewPager and switches
 * between them with three tab-like ConstraintLayouts. Each tab tap first resets all three tab
 * backgrounds with unselectView, then highlights the chosen tab with changeDrawable and moves the
 * pager to that tab's index. The refresh icon is visible only while page 0 is selected.
 * onNewIntent and the refresh icon both reach page 0's fragment through the adapter's
 * instantiateItem and call hideIncreaseLimit on it. Exceptions from styling, paging and these
 * fragment calls are recorded to Crashlytics rather than rethrown.
 */
package spice.mudra.upipos.payment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityUpiPayBinding
import spice.mudra.upipos.fragment.FragmentAcceptPayment
import spice.mudra.upipos.fragment.NewHistoryFragmentQRNew
import spice.mudra.upiwithdraw.fragment.UpiCwSettelmentFragment

class AccceptPaymentMainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method touches it, because reading a lateinit property
     * first throws.
     */
    lateinit var mBinding: ActivityUpiPayBinding
    /**
     * Stays null until configureViewPager builds it.
     */
    var mAdapter: ViewPagerAdapter? = null

    companion object {
        /**
         * Lives in the companion, so every instance of this activity shares the same flag for the
         * life of the process.
         */
        var isNeedToRefreshAcceptPayment = false
    }

    //SetupViewPager
    private fun configureViewPager() {
        try {
            // The order of the addFragment calls fixes the page indices: 0 is accept payment, 1 is
            // history and 2 is settlement. setListener and onNewIntent depend on these indices.
            mAdapter = ViewPagerAdapter(supportFragmentManager)
            mAdapter?.addFragment(FragmentAcceptPayment.getInstance())
            mAdapter?.addFragment(NewHistoryFragmentQRNew.getInstance("", 0))
            mAdapter?.addFragment(UpiCwSettelmentFragment.getInstance("", 1))

            mBinding.viewPager.adapter = mAdapter
            // Three pages means a limit of 3 keeps every page attached beside the current one, and
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
            mBinding.viewPager.offscreenPageLimit = 3
            // With paging turned off here, the tab listeners in setListener are the shown way to
            // change pages.
            mBinding.viewPager.setPagingEnabled(false)
        }catch (e:Exception){
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Marks one tab as selected. It fills that tab's named gradient layer blue with a 2-pixel blue
     * stroke, turns its label white and turns the other two labels blue. It does not clear the
     * other tabs' fills, so callers run unselectView first. A view other than the three tabs, or a
     * background that is not a LayerDrawable, leaves everything unchanged.
     */
    fun changeDrawable(view: ConstraintLayout) {
        try {
            // mutate() stops the colour changes from reaching other views that share the same
            // drawable state.
            if (view.background.mutate() is LayerDrawable) {
                val backgroundDrawable = view.background.mutate() as LayerDrawable
                if (view == mBinding.constraintPayment) {
                    val gradientDrawbleItem =
                        backgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
                    gradientDrawbleItem.setColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    gradientDrawbleItem.setStroke(
                        2,
                        ContextCompat.getColor(this, R.color.color_primary_blue)
                    )

                    mBinding.textAcceptpayment?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    mBinding.textHistory?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    mBinding.textSettle?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )

                } else if (view == mBinding.constraintHistory) {
                    val gradientDrawbleItem =
                        backgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleMid) as GradientDrawable
                    gradientDrawbleItem.setColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    gradientDrawbleItem.setStroke(
                        2,
                        ContextCompat.getColor(this, R.color.color_primary_blue)
                    )

                    mBinding.textAcceptpayment?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    mBinding.textHistory?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    mBinding.textSettle?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                } else if (view == mBinding.constraintSettle) {
                    // The settle tab uses the right layer and the payment tab the left one,
                    // matching their positions in the row.
                    val gradientDrawbleItem =
                        backgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
                    gradientDrawbleItem.setColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    gradientDrawbleItem.setStroke(
                        2,
                        ContextCompat.getColor(this, R.color.color_primary_blue)
                    )

                    mBinding.textAcceptpayment?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                    mBinding.textSettle?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    mBinding.textHistory?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_primary_blue
                        )
                    )
                }
            }
        }catch (e:Exception){
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The order matters here. The binding must exist before configureViewPager, and the
     * reset-then-highlight pair styles the payment tab to match the pager's default item 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upi_pay)

        configureViewPager()
        unselectView()

        val view = mBinding.constraintPayment

        changeDrawable(view)
        // Listeners are attached only after the initial styling, so no tap can act before the tabs
        // are set up.
        setListener()
    }

    /**
     * Runs when an existing instance receives a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try{
            // A missing "success" extra becomes an empty string and takes no action; the match
            // ignores case, so "TRUE" also counts.
            var status = intent?.getStringExtra("success")?:""
            // instantiateItem at position 0 returns page 0's fragment object. The is-check guards
            // the cast on the next line.
            if (status.equals("true", true) && mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, 0) is FragmentAcceptPayment) {
                (mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, 0) as FragmentAcceptPayment).hideIncreaseLimit()
            }
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Each tab handler follows the same order: reset all tabs, highlight the tapped one, set the
     * pager index, then set the refresh icon's visibility. The inner val view shadows the lambda's
     * own parameter.
     */
    fun setListener() {
        mBinding.constraintPayment.setOnClickListener { view ->
            unselectView()
            val view = mBinding.constraintPayment
            changeDrawable(view)
            mBinding.viewPager?.currentItem = 0
            // Refresh is shown only on the payment page, because its handler acts on page 0's
            // fragment.
            mBinding.imgRefresh?.visibility  = View.VISIBLE
        }
        mBinding.constraintHistory?.setOnClickListener { view ->
            unselectView()
            val view = mBinding.constraintHistory
            changeDrawable(view)
            mBinding.viewPager?.currentItem = 1
            mBinding.imgRefresh.visibility = View.GONE
        }
        mBinding.constraintSettle?.setOnClickListener { view ->
            unselectView()
            val view = mBinding.constraintSettle
            changeDrawable(view)
            mBinding.viewPager?.currentItem = 2
            mBinding.imgRefresh.visibility = View.GONE
        }
        mBinding.imgBack?.setOnClickListener {
            finish()
        }
        // Unlike onNewIntent, this handler casts without a type check. Any exception, including a
        // failed cast, goes to the older Crashlytics.logException call.
        mBinding.imgRefresh?.setOnClickListener {
            // Refresh hides the increase-limit area of the accept-payment page.
            try {
                (mBinding.viewPager.adapter?.instantiateItem(mBinding.viewPager, 0) as FragmentAcceptPayment).hideIncreaseLimit()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * Resets all three tabs to a transparent fill with a 2-pixel blue stroke and leaves label
     * colours to changeDrawable. The casts are unchecked, so one non-LayerDrawable background
     * throws, skips the resets after it and lands in the catch.
     */
    fun unselectView() {
        try {
            val leftbackgroundDrawable = mBinding.constraintPayment.background.mutate() as LayerDrawable
            val midbackgroundDrawable = mBinding.constraintHistory.background.mutate() as LayerDrawable
            val rightbackgroundDrawable = mBinding.constraintSettle.background.mutate() as LayerDrawable

            val leftgradientDrawbleItem = leftbackgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleLeft) as GradientDrawable
            leftgradientDrawbleItem.setColor(ContextCompat.getColor(this, R.color.transparent))
            leftgradientDrawbleItem.setStroke(2, ContextCompat.getColor(this, R.color.color_primary_blue))
            val midgradientDrawbleItem = midbackgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleMid) as GradientDrawable
            midgradientDrawbleItem.setColor(ContextCompat.getColor(this, R.color.transparent))
            midgradientDrawbleItem.setStroke(2, ContextCompat.getColor(this, R.color.color_primary_blue))
            val rightgradientDrawbleItem = rightbackgroundDrawable.findDrawableByLayerId(R.id.gradientDrawbleRight) as GradientDrawable
            rightgradientDrawbleItem.setColor(ContextCompat.getColor(this, R.color.transparent))
            rightgradientDrawbleItem.setStroke(2, ContextCompat.getColor(this, R.color.color_primary_blue))
        }catch (e:Exception){
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Keeps the fragments it is given in a list. getItem hands the pager those exact instances
     * instead of creating new ones, and getCount reports how many were added.
     */
    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var mFragmentList = ArrayList<Fragment>()
        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        override fun getItem(position: Int): Fragment {
            // A position outside 0 until the list size throws IndexOutOfBoundsException.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }
}
