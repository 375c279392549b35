package spice.mudra.csplocationcapture.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DeviceRepairActivityBinding
import spice.mudra.csplocationcapture.fragments.CSPPersonalInfoFragment
import spice.mudra.csplocationcapture.fragments.CSPShopInfoFragment
import spice.mudra.csplocationcapture.fragments.CSPWorkingCapitalFragment
import spice.mudra.devicerepair.adapter.ViewPagerCustomAdapter

/**
 * "My profile" of the settings screen: the agent's personal details, shop details (address and
 * geotag) and working capital, one tab each. The fragments read what they show from the
 * preferences the settings reply filled (the e-mail, the shop address and location flag).
 * It has no layout of its own: it uses the toolbar, tabs and pager of device_repair_activity.
 */
class MyProfileActivity : AppCompatActivity() {

    lateinit var binding: DeviceRepairActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.device_repair_activity)
        try {
            binding.toolbar.titleText.text = "My Profile"
            binding.toolbar.backArrow.setOnClickListener { finish() }

            val adapter = ViewPagerCustomAdapter(supportFragmentManager)
            adapter.addFragment(CSPPersonalInfoFragment(), getString(R.string.personal_details_option))
            adapter.addFragment(CSPShopInfoFragment(), "Shop Details")
            adapter.addFragment(CSPWorkingCapitalFragment(), "Working Capital")
            binding.viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
