/*
 * Shows the tariff plans passed in the intent as a ViewPlans parcelable, with one tab for each
 * distinct plan name. onCreate styles the tabs and the toolbar, turns the whole ViewPlans into one
 * JSON string, and collects the plan names in first-seen order. It then reorders them by a saved
 * preference sequence, copies them into plan_list and attaches MyPagerAdapter. Each page is a
 * NewFragmentTariffPlans that gets the same JSON and differs only by its plan_type. current_title
 * follows the selected page.
 */
package spice.mudra.rechargemodule.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import `in`.calnoria.R

import java.lang.reflect.InvocationTargetException

import org.json.JSONException

import spice.mudra.activity.NewFragmentTariffPlans
import spice.mudra.rechargemodule.response.ViewPlans
import spice.mudra.utils.NetworkRequestClass

class NewViewPlansActivity : AppCompatActivity(), View.OnClickListener {

    private var mToolbar: Toolbar? = null
    private var title: TextView? = null
    internal lateinit var tabs: TabLayout

    lateinit var viewPager: ViewPager
    internal lateinit var toolbarTitleText: TextView
    private var typeFaceRs: Typeface? = null
    internal lateinit var view: View
    private var progressBarWallet: ProgressBar? = null
    private var tariffPlanJSON: String? = null
    /**
     * It is set only in onPageSelected, so it holds no value until the user changes page.
     */
    internal lateinit var current_title: String
    private var walletBalance: TextView? = null
    lateinit var plans: ViewPlans
    /**
     * Keeps insertion order and drops repeated names; for example, payload names A, B, A give two
     * tabs, A and B.
     */
    private val tariffPlan = LinkedHashSet<String>()
    /**
     * Used only while a saved sequence is applied, to build the reordered names before they are
     * copied back into tariffPlan.
     */
    private val newTariffPlan = LinkedHashSet<String>()

    /**
     * The tab titles, each fragment's plan_type and current_title all index this list, so its
     * order and size must match the adapter's pages.
     */
    internal lateinit var plan_list: ArrayList<String>
    private var adapter: MyPagerAdapter? = null

    internal lateinit var backArrowImage: ImageView
    internal var request: NetworkRequestClass? = null


    /**
     * Only the toolbar back arrow is handled; other views registered here do nothing.
     */
    override fun onClick(view: View) {
        if (view === backArrowImage) {

            try {
                onBackPressed()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariff_plans_layout)

        viewPager = findViewById(R.id.pager)
        tabs = findViewById(R.id.tabs)
        try {
            tabs.setSelectedTabIndicatorColor(resources.getColor(R.color.red))
            tabs.setTabTextColors(Color.parseColor("#aaaecf"), resources.getColor(R.color.blue_background))
            try {
                // Also recolour the indicator on the legacy support-library tab strip via reflection
                val field = TabLayout::class.java.getDeclaredField("mTabStrip")
                field.isAccessible = true
                val linearLayout = field.get(tabs)
                val method =
                    Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip").getDeclaredMethod(
                        "setSelectedIndicatorColor",
                        Int::class.javaPrimitiveType
                    )
                method.isAccessible = true
                method.invoke(linearLayout, resources.getColor(R.color.red))
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // The listener is registered before plan_list is assigned; it reads the list only when a
        // page is selected, after the adapter exists.
        viewPager.setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                // no code
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // no code
            }

            override fun onPageSelected(position: Int) {
                current_title = plan_list.get(position)
            }
        })
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)

        // The title, wallet view and back arrow are looked up from the toolbar's root view, not
        // from the toolbar itself.
        view = mToolbar!!.rootView
        toolbarTitleText = view.findViewById(R.id.title_text)
        toolbarTitleText.setText(R.string.tariff_plans)
        view.findViewById<View>(R.id.wallet_view).visibility = View.GONE
        backArrowImage = view.findViewById(R.id.back_arrow)
        backArrowImage.setOnClickListener(this)
        try {
            typeFaceRs = Typeface.createFromAsset(assets, "Rupee_Foradian.ttf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            plans = intent.getParcelableExtra<Parcelable>("jsondata") as ViewPlans
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val gson = Gson()

        try {
            // Serialised once here; every page receives this same string in its arguments.
            tariffPlanJSON = gson.toJson(plans)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            for (i in plans.payload.indices) {
                tariffPlan.add(plans.payload.get(i).planName)
            }


            // Reorder the plans by the saved "|"-separated sequence; unlisted plans follow in their original order
            var seqString = PreferenceManager.getDefaultSharedPreferences(this).getString("recharge_plan_seq", "") ?: ""
            // A saved sequence is applied only if it contains "|". For example, "Topup|Data|" with
            // plans Data, SMS and Topup splits to Topup and Data, because the trailing empty part
            // is dropped, and gives the order Topup, Data, SMS.
            if (seqString!=null && seqString.isNotEmpty() && seqString.contains("|") ){
                val sequence = seqString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                for (key in sequence.toTypedArray()){
                    // Names in the saved sequence that are not among the current plans are
                    // skipped.
                    if (tariffPlan.contains(key)){
                        newTariffPlan.add(key)
                    }
                }
                try {
                    // Plans missing from the saved sequence are appended in their first-seen
                    // order.
                    for (key in tariffPlan){
                        if (!newTariffPlan.contains(key)){
                            newTariffPlan.add(key)
                        }
                    }
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }

                tariffPlan.clear()
                tariffPlan.addAll(newTariffPlan)
            }
            val it = tariffPlan.iterator()


            plan_list = ArrayList()
            // The adapter is created only when the last name has been added, so it sees the full
            // list. With no plans the loop never runs, plan_list stays empty and the pager gets no
            // adapter.
            while (it.hasNext()) {
                plan_list.add(it.next())
                if (!it.hasNext()) {
                    val fragmentManager = supportFragmentManager
                    adapter = MyPagerAdapter(fragmentManager)
                    viewPager.setAdapter(adapter)
                    tabs.setupWithViewPager(viewPager)
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return plan_list[position]
        }

        /**
         * A new fragment is built whenever the pager asks for a page; its bundle carries the
         * shared JSON and the plan name at this position.
         */
        override fun getItem(position: Int): Fragment {


            val bundle = Bundle()
            bundle.putString("tariff_plans_json", tariffPlanJSON)
            bundle.putString("plan_type", plan_list[position])
            val planFragment = NewFragmentTariffPlans()
            planFragment.arguments = bundle
            return planFragment
        }

        override fun getCount(): Int {
            return plan_list.size
        }
    }
}
