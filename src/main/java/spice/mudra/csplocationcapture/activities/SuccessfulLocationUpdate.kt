package spice.mudra.csplocationcapture.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.CspShopDetailsStatusBinding

/**
 * The end of the shop location capture: the server's message ("message"), with the address
 * ticked as updated and, when "from" is true (the shop was marked on the map), the location
 * ticked too. Closing or the button leaves.
 */
class SuccessfulLocationUpdate : AppCompatActivity() {

    lateinit var binding: CspShopDetailsStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.csp_shop_details_status)
        binding.txtShopDetail.text = intent.getStringExtra("message") ?: ""
        binding.imgTick.visibility = View.VISIBLE
        val located = intent.getBooleanExtra("from", false)
        binding.imgLocationSetting.visibility = if (located) View.VISIBLE else View.GONE
        binding.imgUntick.visibility = if (located) View.GONE else View.VISIBLE
        binding.btnStartCapture.visibility = View.GONE
        binding.txtEditLocation.visibility = View.GONE
        binding.imgCross.setOnClickListener { finish() }
    }
}
