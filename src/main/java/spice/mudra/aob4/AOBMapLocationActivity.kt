package spice.mudra.aob4

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AobLocationMapBinding
import spice.mudra.utils.defPref

/**
 * Confirms the shop's location for the workplace step: it takes the device's current position
 * (the last fix of the GPS or network provider, else the one stored by the location step) and,
 * on confirm, hands back "latitude" and "longitude" (request 109 of the caller). "Not at shop"
 * goes back without a location.
 */
class AOBMapLocationActivity : AppCompatActivity() {

    lateinit var binding: AobLocationMapBinding
    private var latitude = ""
    private var longitude = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.aob_location_map)
        binding.lifecycleOwner = this
        binding.toolbar.titleText.text = intent.getStringExtra("SHOP_NAME") ?: ""
        binding.toolbar.backArrow.setOnClickListener { finish() }
        currentLocation()?.let {
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
        } ?: run {
            latitude = defPref(this).getString("aob_lattitude", "") ?: ""
            longitude = defPref(this).getString("aob_longitude", "") ?: ""
        }
        binding.btnConfirm.setOnClickListener {
            val result = Intent()
            result.putExtra("latitude", latitude)
            result.putExtra("longitude", longitude)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        binding.txtNotShopLocation.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    @SuppressLint("MissingPermission")
    private fun currentLocation(): Location? {
        return try {
            val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            null
        }
    }
}
