package spice.mudra.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import java.util.ArrayList

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.milestones.MilestoneFrag
import spice.mudra.milestones.model.MilestoneofferModel

import unnamed.EarningDiscoverServiceAdapter

@Suppress("FunctionName")
class MpChartWeekFragment : Fragment(), View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface, AddaPollCallBack {

    var serviceName = ""
    private var actionType = ""

    fun setupViewPager(earningservice: String, mytype: MilestoneofferModel.OfferTag.Offer, mservice: String, place: String) {
        try {
            val adapter = ViewPagerAdapter(childFragmentManager)
            if (earningservice == "ALL") {

                var getResponse = PreferenceManager.getDefaultSharedPreferences(activity).getString("milestone_response", "")

                // An empty stored response adds no pages, so the pager for "ALL" comes up empty;
                // the try around the whole method also catches a parse failure here.
                if (getResponse!!.isNotEmpty()) {
                    val gson = Gson()
                    val json2 = gson.fromJson(getResponse, MilestoneofferModel::class.java)
                    for (i in 0 until json2.offerTags.size) {
                        for (j in 0 until json2.offerTags[i].offers.size) {
                            // Only offers flagged onTop become pages when every service is shown,
                            // each titled with its tag name, so one tag can give several tabs with
                            // the same title.
                            if (json2.offerTags[i].offers[j].onTop) {
                                // The try sits inside the loop so that one offer whose page cannot
                                // be built is logged and skipped, and the other offers still get
                                // their pages.
                                try {
                                    adapter.addFragment(MilestoneFrag.getInstance(earningservice, json2.offerTags[i].offers[j]), json2.offerTags[i].name)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }
                }

            } else {
                adapter.addFragment(MilestoneFrag.getInstance(earningservice, mytype), mservice)
            }

            // An empty place hides both milestone views and binds the adapter to neither pager,
            // although the listener at the end is still added to the bottom pager.
            if (place.isEmpty()) {
                roundedChartWeeklyBinding.milestoneView.visibility = View.GONE
                roundedChartWeeklyBinding.milestoneViewTop.visibility = View.GONE
            } else if (place.equals("top", true)) {
                roundedChartWeeklyBinding.milestoneViewTop.visibility = View.VISIBLE
                try {

                    roundedChartWeeklyBinding.tviewPager.adapter = adapter

                    roundedChartWeeklyBinding.ttabLayout.setupWithViewPager(roundedChartWeeklyBinding.tviewPager)
                    // A limit of 10 keeps up to ten pages on each side of the current one alive,
                    // so switching tabs does not rebuild nearby milestone pages.
                    roundedChartWeeklyBinding.tviewPager.offscreenPageLimit = 10
                    roundedChartWeeklyBinding.ttabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                    roundedChartWeeklyBinding.ttabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab), ContextCompat.getColor(mContext, R.color.white))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                roundedChartWeeklyBinding.tviewMoreLL.setOnClickListener {
                    // An offer named "add a vehicle", in any case, does nothing on tap; every
                    // other name opens the earnings screen with that offer name.
                    if (mservice!!.toLowerCase() == "add a vehicle") {

                    }else{
                        val intent = Intent(mContext, DashboardEarnMoneyActivity::class.java)
                        intent.putExtra("oldConstraints", true)
                        intent.putExtra("onboarding", 1)
                        intent.putExtra("offer_name", mservice)

                        // The screen is started only while the fragment is attached; a tap after
                        // detach is dropped.
                        activity?.let {
                            it.startActivity(intent)
                            Utility().onActivityTransition(it, false, false, true)
                        }
                    }
                }

                roundedChartWeeklyBinding.tviewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {


                    }

                    // On each page switch the selected page is told to refresh through reshh, so
                    // its content reflects the moment it becomes visible.
                    override fun onPageSelected(p0: Int) {
                        try {
                            val fragment = adapter.getItem(p0)
                            if (fragment is MilestoneFrag) {
                                (fragment).reshh()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                })

            } else {

                roundedChartWeeklyBinding.milestoneView.visibility = View.VISIBLE
                try {

                    roundedChartWeeklyBinding.viewPager.adapter = adapter
                    roundedChartWeeklyBinding.tabLayout.setupWithViewPager(roundedChartWeeklyBinding.viewPager)
                    roundedChartWeeklyBinding.viewPager.offscreenPageLimit = 10
                    roundedChartWeeklyBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                    roundedChartWeeklyBinding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab), ContextCompat.getColor(mContext, R.color.white))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                roundedChartWeeklyBinding.viewMoreLL.setOnClickListener {
                    if (mservice!!.toLowerCase() == "add a vehicle") {

                    }else{
                        val intent = Intent(mContext, DashboardEarnMoneyActivity::class.java)
                        intent.putExtra("oldConstraints", true)
                        intent.putExtra("onboarding", 1)
                        intent.putExtra("offer_name", mservice)

                        activity?.let {
                            it.startActivity(intent)
                            Utility().onActivityTransition(it, false, false, true)
                        }
                    }
                }
            }

            // This listener is always added to the bottom pager, whichever pager got the adapter,
            // so it also fires for "top" once anything else sets an adapter there.
            roundedChartWeeklyBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {


                }

                override fun onPageSelected(p0: Int) {
                    try {
                        // The count check keeps getItem from reading past an empty list when a
                        // page event arrives before any page was added.
                        if (adapter?.count!! > 0) {

                            val fragment = adapter.getItem(p0)
                            if (fragment is MilestoneFrag) {
                                (fragment).reshh()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Only these pairs of type and animationType start a move; equal values and any other numbers
     * leave the layout as it is.
     */
    fun showAnimationType(type: Int, constraintLayoutAnimation: ConstraintLayout, animationType: Int) {
        try {
            when (type) {
                1 -> {
                    when (animationType) {
                        2 -> {
                            moveFive(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveSix(constraintLayoutAnimation)
                        }
                    }
                }
                2 -> {
                    when (animationType) {
                        1 -> {
                            moveFirst(constraintLayoutAnimation)
                        }
                        3 -> {
                            moveFour(constraintLayoutAnimation)
                        }
                    }
                }
                3 -> {
                    when (animationType) {
                        1 -> {
                            moveThird(constraintLayoutAnimation)
                        }
                        2 -> {
                            moveSecond(constraintLayoutAnimation)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun showHideAnimationImage(view: ConstraintLayout, constraintLayout: ConstraintLayout) {
        try {
            // The overlay is hidden first, so it stays invisible even when the background matches
            // neither drawable kind below.
            constraintLayout.alpha = 0.0f
            activity?.let {
                // mutate gives this view its own copy of the drawable, so recolouring it does not
                // change other views that share the same background resource.
                if (view.background.mutate() is GradientDrawable) {
                    val bgShape = view.background.mutate() as GradientDrawable
                    bgShape.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    bgShape.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    bgShape.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    // cast to 'LayerDrawable'
                    val layerDrawable = view.background.mutate() as LayerDrawable
                    // get the reference of item
                    val gradientDrawable: GradientDrawable = layerDrawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    // change the color
                    gradientDrawable.setStroke(2, ContextCompat.getColor(it, R.color.blue_background_light))
                    gradientDrawable.setColor(ContextCompat.getColor(it, R.color.blue_background_light))
                    layerDrawable.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This resets the tab to a white fill with the border colour, undoing the light blue that
     * showHideAnimationImage applies.
     */
    fun whiteBackgroundDrawable(view: ConstraintLayout) {
        try {

            activity?.let {
                if (view.background.mutate() is GradientDrawable) {
                    val bgShape = view.background.mutate() as GradientDrawable
                    bgShape.setColor(ContextCompat.getColor(it, R.color.white))
                    bgShape.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    bgShape.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    // cast to 'LayerDrawable'
                    val layerDrawable = view.background.mutate() as LayerDrawable
                    // get the reference of item
                    val gradientDrawable: GradientDrawable = layerDrawable.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    // change the color
                    gradientDrawable.setColor(ContextCompat.getColor(it, R.color.white))
                    gradientDrawable.setStroke(2, ContextCompat.getColor(it, R.color.earning_border_tab))
                    layerDrawable.invalidateSelf()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The manager must not be null; the !! throws at construction otherwise.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        /**
         * Pages and titles sit in two parallel lists, so a page and its title always share the
         * same index.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList.get(position)
        }

        // Makes the pager rebuild its pages whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page
            // instead of keeping old ones by position.
            return PagerAdapter.POSITION_NONE
        }
    }
    companion object {
        /**
         * Values go into the fragment arguments so they survive the fragment being recreated by
         * the system.
         */
        fun getInstance(position: Int, actionType: String, serviceName: String): androidx.fragment.app.Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)

            val mpChartFragment = MpChartWeekFragment()
            mpChartFragment.arguments = bundle
            return mpChartFragment
        }
    }

}
