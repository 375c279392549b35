package spice.mudra.fragment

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

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.milestones.MilestoneFrag
import spice.mudra.milestones.model.MilestoneofferModel

import unnamed.EarningDiscoverServiceAdapter

class MpChartDayFragment : Fragment(),  View.OnClickListener, EarningDiscoverServiceAdapter.SubServiceInterface,AddaPollCallBack {

    var serviceName : String =  ""
    var actionType : String = ""

    companion object {

        fun getInstance(position: Int,actionType: String,serviceName : String): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("serviceName", serviceName)
            bundle.putString("actionType", actionType)
            val instanceFragment = MpChartDayFragment()
            instanceFragment.arguments = bundle
            return instanceFragment
        }

    }


    fun setupViewPager(earningservice : String, mytype : MilestoneofferModel.OfferTag.Offer, mservice : String, place: String) {

        try {
            var viewPagerAdapter: ViewPagerAdapter = ViewPagerAdapter(childFragmentManager)
            if (earningservice.equals("ALL")) {
                val milestonemodel = PreferenceManager.getDefaultSharedPreferences(activity).getString("milestone_response", "")
                // The stored milestone response defaults to an empty string, so an empty value
                // skips parsing and leaves the adapter with no pages.
                if (milestonemodel!!.length > 0) {
                    val milestonesmodel = Gson().fromJson(milestonemodel, MilestoneofferModel::class.java)

                    // Only offers flagged onTop become pages, one per offer, each titled with its
                    // tag's name. A tag with three onTop offers gives three tabs with the same
                    // title.
                    for (j in milestonesmodel.offerTags.indices) {
                        for (i in milestonesmodel.offerTags[j].offers.indices) {
                            if (milestonesmodel.offerTags[j].offers[i].onTop) {
                                // A failure building one offer's page is logged and skipped, so
                                // the other offers still get their tabs.
                                try {
                                    viewPagerAdapter.addFragment(MilestoneFrag.getInstance(earningservice, milestonesmodel.offerTags[j].offers.get(i)), milestonesmodel.offerTags[j].name)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    }
                }
            } else {
                // Any service other than "ALL" gets exactly one page, for the offer passed in,
                // titled with mservice.
                viewPagerAdapter.addFragment(MilestoneFrag.getInstance(earningservice, mytype), mservice)
            }


            // An empty place hides both milestone containers. The adapter is then built but never
            // attached.
            if (place.isEmpty()) {
                roundedChartBinding.milestoneView.visibility = View.GONE
                roundedChartBinding.milestoneViewTop.visibility=View.GONE

            } else {
                // "top" matches case-insensitively and fills the top pager. Any other non-empty
                // value fills the lower pager.
                if (place.equals("top", ignoreCase = true)) {
                    roundedChartBinding.milestoneViewTop.visibility = View.VISIBLE
                    try {
                        roundedChartBinding.tviewPager.adapter = viewPagerAdapter
                        roundedChartBinding.ttabLayout.setupWithViewPager(roundedChartBinding.tviewPager)
                        // A limit of 10 keeps up to ten pages on each side alive, so swiping
                        // between tabs does not recreate them.
                        roundedChartBinding.tviewPager.offscreenPageLimit=10
                        roundedChartBinding.ttabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                        roundedChartBinding.ttabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab),ContextCompat.getColor(mContext, R.color.white))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    roundedChartBinding.tviewMoreLL.setOnClickListener { view ->

                        if (PreferenceManager!!.savedAPPModel != null) {
                            val getApiURL = PreferenceManager!!.savedAPPModel.urls[mservice]
                            // equals("") is false for a null lookup, so a service with no URL
                            // entry goes on to the !! below rather than showing this message.
                            if (getApiURL.equals("")) {
                                showErrorLoading("Url not available")
                            } else {

                                // These URLs need a logged-in user. Without user data, this
                                // fragment is registered as the poll callback and the login check
                                // runs instead of opening the screen.
                                if (getApiURL!!.contains("nucleussoftware") && PreferenceManager!!.userModel.userData == null) {
                                    addaPollCallBack = this@MpChartDayFragment
                                    CommonUtil().setAddAPollCallBack(addaPollCallBack)
                                    CommonUtil().checkUserLogin(activity)
                                } else {
                                    val all_items = PreferenceManager!!.earningServices
                                    for (my in all_items.items.indices) {
                                        // Services are matched on the first five characters of the
                                        // item name, case-insensitively. substring(0, 5) throws on
                                        // a name shorter than five characters.
                                        if (mservice.toLowerCase().startsWith(all_items.items[my].name.toLowerCase().substring(0, 5))) {
                                            val main_icon = all_items.items[my].nav_link
                                            if (main_icon.isNotEmpty()) {
                                                (activity as DashboardActivity).openEmployeeServiceScreen(DashboardUtils.getServiceClassPath(main_icon),"quick_earn")
                                            }
                                            // Only the first matching item is used, even when its
                                            // nav_link is empty and nothing opens.
                                            break
                                        }
                                    }

                                }
                            }
                        }

                    }

                    // This listener goes on the top pager. The lower pager gets its own listener
                    // after the branch.
                    roundedChartBinding.tviewPager.addOnPageChangeListener(SetupViewPagerPageChangeListener2(viewPagerAdapter))

                } else {


                    roundedChartBinding.milestoneView.visibility = View.VISIBLE



                    try {
                        roundedChartBinding.viewPager.adapter = viewPagerAdapter
                        roundedChartBinding.tabLayout.setupWithViewPager(roundedChartBinding.viewPager)
                        roundedChartBinding.viewPager.offscreenPageLimit=10
                        roundedChartBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                        roundedChartBinding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.light_white_tab),ContextCompat.getColor(mContext, R.color.white))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    roundedChartBinding.viewMoreLL.setOnClickListener { view ->

                        if (PreferenceManager!!.savedAPPModel != null) {
                            val getApiURL = PreferenceManager!!.savedAPPModel.urls[mservice]
                            if (getApiURL.equals("")) {
                                showErrorLoading("Url not available")
                            } else {

                                if (getApiURL!!.contains("nucleussoftware") && PreferenceManager!!.userModel.userData == null) {
                                    addaPollCallBack = this@MpChartDayFragment
                                    CommonUtil().setAddAPollCallBack(addaPollCallBack)
                                    CommonUtil().checkUserLogin(activity)
                                } else {
                                    val all_items = PreferenceManager!!.earningServices
                                    for (my in all_items.items.indices) {
                                        if (mservice.toLowerCase().startsWith(all_items.items[my].name.toLowerCase().substring(0, 5))) {
                                            val main_icon = all_items.items[my].nav_link
                                            if (main_icon.isNotEmpty()) {
                                                (activity as DashboardActivity).openEmployeeServiceScreen(DashboardUtils.getServiceClassPath(main_icon),"quick_earn",)
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // This runs for every place value, so the lower pager gains another listener on each
            // call even when it is hidden or "top" was chosen.
            roundedChartBinding.viewPager.addOnPageChangeListener(SetupViewPagerPageChangeListener4(viewPagerAdapter))

        }catch (e : Exception){
            Crashlytics.logException(e)
        }


    }

    /**
     * Pager that holds a fixed list of fragments and titles in matching order. Titles and
     * fragments must be added together by addFragment, or getPageTitle will index past the title
     * list.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {

        private val mFragmentList: MutableList<Fragment> = mutableListOf()
        private val mFragmentTitleList: MutableList<String> = mutableListOf()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
        /**
         * Returning POSITION_NONE makes the pager treat every page as removed on
         * notifyDataSetChanged, so all pages are rebuilt rather than reused.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    /** Picks the move animation for the given type and animation type. */
    fun showAnimationType(
        type: Int,
        constraintLayoutAnimation: ConstraintLayout,
        animationType: Int
    ) {

        // Pairs where type equals animationType, and any value outside 1..3, do nothing. Each move
        // runs inside its own try, so an animation failure is only logged.
        when (type) {
            1 -> when (animationType) {

                2 -> try{
                    moveFive(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                3 -> try{
                    moveSix(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

            2 -> when (animationType) {

                1 -> try{
                    moveFirst(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
                3 -> try{
                    moveFour(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }


            3 -> when (animationType) {

                1 -> try{
                    moveThird(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                2 -> try{
                    moveSecond(constraintLayoutAnimation)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

        }
    }




    /** Hides the animation layout and tints the box background light blue. */
    fun showHideAnimationImage(view: ConstraintLayout, constraintLayout: ConstraintLayout) {
        try {
            // The overlay is made invisible with alpha 0 rather than GONE, so it still takes up
            // its space in the layout.
            constraintLayout.alpha = 0f
            val gui = activity
            // With no attached activity, no colors can be resolved and the background is left as
            // it is.
            if (gui != null) {
                // mutate() gives this view its own drawable state, so recoloring does not change
                // other views that share the same background resource.
                if (view.background.mutate() is GradientDrawable)
                {
                    val border = view.background.mutate() as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.invalidateSelf()
                }
                else if (view.background.mutate() is LayerDrawable)
                {
                    val bb = view.background.mutate() as LayerDrawable
                    // A layered background must contain a GradientDrawable with id
                    // gradientDrawble. Otherwise the cast fails and the catch below logs it.
                    val border = bb.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.blue_background_light))
                    border.setColor(ContextCompat.getColor(gui, R.color.blue_background_light))
                    bb.invalidateSelf()
                }
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Puts the box back to a white fill with the normal tab border. This is the opposite of the
     * tint applied in showHideAnimationImage.
     */
    fun whiteBackgroundDrawable(view: ConstraintLayout) {
        try {
            val gui = activity
            if (gui != null) {
                if (view.background.mutate() is GradientDrawable)
                {
                    val border = view.background.mutate() as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.white))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.earning_border_tab))
                    border.invalidateSelf()
                } else if (view.background.mutate() is LayerDrawable) {
                    val bb = view.background.mutate() as LayerDrawable
                    val border = bb.findDrawableByLayerId(R.id.gradientDrawble) as GradientDrawable
                    border.setColor(ContextCompat.getColor(gui, R.color.white))
                    border.setStroke(2, ContextCompat.getColor(gui, R.color.earning_border_tab))
                    bb.invalidateSelf()
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


}
