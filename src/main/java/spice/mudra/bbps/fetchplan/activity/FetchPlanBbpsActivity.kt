package spice.mudra.bbps.fetchplan.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import `in`.calnoria.R
import spice.mudra.bbps.fetchplan.FetchPlanBbpsResponse
import spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationFragment
import spice.mudra.bbps.fetchplan.validate.PlanResponse

/**
 * Plan picker for a biller. The plans of the reply passed as "data" are grouped into one tab per
 * plan type; picking a plan returns "selectedAmount", "selectedPlan" and "planId" to the caller
 * (see FetchPlanBbpsValidationFragment).
 */
open class FetchPlanBbpsActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var backArrowImage: ImageView
    private val planTypes = ArrayList<String>()
    private val plansByType = LinkedHashMap<String, ArrayList<PlanResponse>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariff_plans_layout)

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        val view = mToolbar.rootView
        view.findViewById<TextView>(R.id.title_text).setText(R.string.tariff_plans)
        try {
            view.findViewById<View>(R.id.wallet_view).visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        backArrowImage = view.findViewById(R.id.back_arrow)
        backArrowImage.setOnClickListener(this)

        try {
            // Plans keep the order of the reply; a type seen again joins the tab of its first
            // appearance.
            for (plan in plansFromIntent()) {
                val type = plan.type ?: ""
                plansByType.getOrPut(type) { ArrayList() }.add(plan)
            }
            planTypes.addAll(plansByType.keys)
            val viewPager = findViewById<ViewPager>(R.id.pager)
            val tabs = findViewById<TabLayout>(R.id.tabs)
            viewPager.adapter = PlanPagerAdapter(supportFragmentManager)
            tabs.setupWithViewPager(viewPager)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The plans to show, read from the "data" extra.
     */
    protected open fun plansFromIntent(): List<PlanResponse> {
        val data = intent.getSerializableExtra("data") as FetchPlanBbpsResponse?
        return data?.payload?.plans ?: emptyList()
    }

    override fun onClick(view: View) {
        if (view === backArrowImage) {
            onBackPressed()
        }
    }

    inner class PlanPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence {
            return planTypes[position]
        }

        override fun getItem(position: Int): Fragment {
            return FetchPlanBbpsValidationFragment.getInstance(plansByType[planTypes[position]]!!)
        }

        override fun getCount(): Int {
            return planTypes.size
        }
    }
}
