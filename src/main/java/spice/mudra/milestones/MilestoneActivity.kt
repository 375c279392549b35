/*
 * Builds a tabbed screen of milestone offers from a JSON string saved in default shared
 * preferences under "milestone_response". onCreate reads the "mservice" extra before calling
 * setupViewPager. setupViewPager parses the JSON with Gson into MilestoneofferModel and adds one
 * MilestonePagerFrag per offer tag to ViewPagerAdapter. It opens on the tag whose name matches
 * mservice, ignoring case. The selected tag's terms are shown as HTML in note1, noteLL toggles the
 * notepoint panel, and failures are logged to Crashlytics rather than thrown.
 */
package spice.mudra.milestones

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMilestoneBinding
import spice.mudra.application.MudraApplication
import spice.mudra.milestone_history.MilestoneHistory
import spice.mudra.milestones.model.MilestoneofferModel

class MilestoneActivity : AppCompatActivity() {

    lateinit var binding: ActivityMilestoneBinding
    /**
     * Index of the tab to open first; stays 0 when no tag name matches mservice, and with
     * duplicate matches the last one wins.
     */
    var pos: Int = 0
    var mservice: String = ""

    private fun setupViewPager() {
        try {
            val adapter = ViewPagerAdapter(supportFragmentManager)
            val milestone_response = PreferenceManager.getDefaultSharedPreferences(this).getString("milestone_response", "")
            val gson = Gson()
            // An empty stored string makes Gson return null, so the loop below throws and is
            // logged, leaving an empty adapter while the remaining setup still runs.
            val obj = gson.fromJson(milestone_response, MilestoneofferModel::class.java)
            try {
                for (i in 0.until(obj.offerTags.size)) {
                    // Fragments and titles are added in tag order, so adapter position i maps to
                    // offerTags[i].
                    adapter.addFragment(MilestonePagerFrag.getInstance(obj.offerTags[i].tnc, obj.offerTags[i].tgId), obj.offerTags[i].name)
                    if (obj.offerTags[i].name.equals(mservice, true))
                        pos = i
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            binding.viewPager.adapter = adapter
            try {
                // Creates one tab per adapter page, each titled by getPageTitle.
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.light_white_tab), ContextCompat.getColor(this, R.color.white))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            binding.historyLL.setOnClickListener {
                var intent = Intent(this, MilestoneHistory::class.java)
                startActivity(intent)
            }
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                // p0 indexes offerTags directly because the fragments were added in the same order
                // as the tags.
                override fun onPageSelected(p0: Int) {
                    try {
                        binding.note1.setText(Html.fromHtml(obj.offerTags[p0].tnc))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            })
            try {
                // Set after the listener is registered, so a page change made here also goes
                // through onPageSelected.
                binding.viewPager.currentItem = pos
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            binding.noteLL.setOnClickListener {
                // A visible panel is hidden; a hidden one is shown and a Google event is sent, so
                // only openings are tracked.
                if (binding.notepoint.visibility == View.VISIBLE) {
                    binding.notepoint.visibility = View.GONE
                } else {
                    binding.notepoint.visibility = View.VISIBLE
                    try {
                        MudraApplication.setGoogleEvent("MILESTONE_MAINT&C", "CLICK", "MILESTONE_MAINT&C");
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // Runs after the jump to pos and sets note1 to that tab's terms. With an empty
            // tag list this throws and is logged, and the back button below is still wired.
            try {
                binding.note1.setText(Html.fromHtml(obj.offerTags[pos].tnc))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            binding.backbut.setOnClickListener {
                finish()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Hides notepoint after 100 ms through a Handler bound to the calling thread's looper, so it
     * needs a thread with a looper, such as the main thread.
     */
    fun hidenotepoint() {
        Handler().postDelayed(
            {
                binding.notepoint.visibility = View.GONE
            }, 100
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_milestone)
        binding.lifecycleOwner = this
        try {
            // If the extra is missing, the !! throws, the error is logged and mservice keeps its
            // default.
            mservice = intent.getStringExtra("mservice")!!
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        setupViewPager()
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so
     * getPageTitle(i) names getItem(i); a null manager throws at the !! operator.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page instead of keeping the
         * existing ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
