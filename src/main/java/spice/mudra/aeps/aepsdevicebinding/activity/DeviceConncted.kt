/*
 * Shows a connected-device screen: its back arrow leaves the screen and its proceed button opens
 * BindingDeviceListActivity. Any failure while inflating the layout or handling either click is
 * logged to Crashlytics.
 */
package spice.mudra.aeps.aepsdevicebinding.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDeviceConnectedBinding

class DeviceConncted : AppCompatActivity() {
    lateinit var binding: ActivityDeviceConnectedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_device_connected) as ActivityDeviceConnectedBinding
            binding.lifecycleOwner = this
        } catch (e: Exception) {
            Crashlytics.logException(e)
            // Without a binding the listeners below cannot be attached, so the screen closes
            // instead of staying blank.
            finish()
            return
        }

        binding.backArrow.setOnClickListener { v: View? ->
            try {
                onBackPressed()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        binding.proceed.setOnClickListener { v: View? ->
            try {
                startActivity(Intent(this, BindingDeviceListActivity::class.java))
                // Finishing after the start removes this screen from the back stack, so going back
                // from the list skips it.
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
