package spice.mudra.axis.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAxisMainPagerBinding
import spice.mudra.axis.activity.fragment.LivePhotoFragment
import spice.mudra.axis.activity.fragment.PersonalDetailsFragment

/**
 * The applicant's details and live photo as pages of one form, with a step indicator; each page's
 * button moves to the next page (changePage) and the last one closes the form.
 */
class ActivityAxisMain : AppCompatActivity() {

    private lateinit var binding: ActivityAxisMainPagerBinding
    private val pages = listOf<Fragment>(PersonalDetailsFragment.newInstance(), LivePhotoFragment.newInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_axis_main_pager)
        try {
            binding.toolbar.backArrow.setOnClickListener { onBackPressed() }
            binding.vp.adapter = PagerAdapter(supportFragmentManager, pages)
            binding.vp.setPagingEnabled(false)
            binding.stepper.stepCount = pages.size
            binding.stepper.currentStep = 0
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun changePage() {
        val next = binding.vp.currentItem + 1
        if (next < pages.size) {
            binding.vp.currentItem = next
            binding.stepper.currentStep = next
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        val previous = binding.vp.currentItem - 1
        if (previous >= 0) {
            binding.vp.currentItem = previous
            binding.stepper.currentStep = previous
        } else {
            super.onBackPressed()
        }
    }

    class PagerAdapter(manager: FragmentManager, private val pages: List<Fragment>) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size
    }
}
