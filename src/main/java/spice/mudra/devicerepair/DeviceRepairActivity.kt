package spice.mudra.devicerepair

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DeviceRepairActivityBinding
import spice.mudra.devicerepair.adapter.ViewPagerCustomAdapter

/**
 * Device repair home (settings "My repair devices"): a tab to raise a repair request and a tab
 * with the requests already raised. Its companion holds the product and serial chosen on the
 * request form, which RepairAddressActivity reads, and the path of the last photo taken, which
 * ConfirmImageAcitivity shows. A raised request's success dialog brings the user to the requests tab.
 */
class DeviceRepairActivity : AppCompatActivity(), RepairSuccessDialog.OnRepairInterface {

    lateinit var binding: DeviceRepairActivityBinding

    companion object {
        @JvmField var prodId: String = ""
        @JvmField var isSerialSelected: Boolean = false
        @JvmField var dummyImageSelected: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.device_repair_activity)
        try {
            binding.toolbar.titleText.text = "Device Repair"
            binding.toolbar.backArrow.setOnClickListener { finish() }

            val adapter = ViewPagerCustomAdapter(supportFragmentManager)
            adapter.addFragment(CreateRepairFragment(), "Create Request")
            adapter.addFragment(FragmentPendingRequest.newInstance(), resources.getString(R.string.pending_request))
            binding.viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onRepairListener() {
        binding.viewPager.currentItem = 1
    }
}
