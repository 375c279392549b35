package spice.mudra.csplocationcapture.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.CspLocationMapBinding
import spice.mudra.csplocationcapture.models.CSPShopDetailFactory
import spice.mudra.csplocationcapture.viewmodels.MapLocationViewModel
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * Marks the shop on the map: the agent, standing at the shop, confirms the place the device is at
 * ("Confirm" sends the address with its geotag) or says the shop is elsewhere (the address goes
 * without one). The address comes from CSPAskLocationFragment's extras; a successful upload opens
 * SuccessfulLocationUpdate.
 */
class MapLocationActivity : AppCompatActivity() {

    lateinit var binding: CspLocationMapBinding
    lateinit var viewModel: MapLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.csp_location_map)
        val factory = CSPShopDetailFactory(application,
            intent.getStringExtra("STATE") ?: "",
            intent.getStringExtra("PINCODE") ?: "",
            intent.getStringExtra("CITY") ?: "",
            intent.getStringExtra("DISTRICT") ?: "",
            intent.getStringExtra("SHOP_NAME") ?: "",
            intent.getStringExtra("SHOP_ADDRESS") ?: "",
            intent.getStringExtra("TALUKA") ?: "",
            intent.getStringExtra("NEVIGATE_FROM") ?: "")
        viewModel = ViewModelProvider(this, factory).get(MapLocationViewModel::class.java)
        binding.mapLocationModel = viewModel
        binding.lifecycleOwner = this
        viewModel.modifyDetail.value = intent.getStringExtra("MODIFY") ?: ""

        binding.toolbar.titleText.text = getString(R.string.app_name)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        lastLocation()?.let {
            viewModel.locationLat.value = it.latitude.toString()
            viewModel.locationLng.value = it.longitude.toString()
        }

        binding.btnConfirm.setOnClickListener { viewModel.sendDetailsWithLocation() }
        binding.txtNotShopLocation.setOnClickListener { viewModel.sendDetailsWithoutLocation() }

        viewModel.finishOfResponse().observe(this, Observer { if (it == true) finish() })
        viewModel.getSubmitDetailsResponse().observe(this, Observer { resource ->
            try {
                binding.resource = resource?.status
                if (resource?.status == Status.ERROR) {
                    showAlertDialog(this, getString(R.string.timeout_error_title), resource.message.toString())
                } else if (resource?.status == Status.SUCCESS && resource.data != null) {
                    val response = resource.data!!
                    if (response.responseStatus.equals("SU", true) || response.responseStatus.equals("S", true)) {
                        val next = Intent(this, SuccessfulLocationUpdate::class.java)
                        next.putExtra("message", response.responseDesc)
                        next.putExtra("from", true)
                        startActivity(next)
                        finish()
                    } else if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        logoutWithClearTask(this)
                    } else {
                        showAlertDialog(this, "", response.responseDesc)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
    }

    /** The newest fix any location provider of the device holds, or null. */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        return try {
            val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            null
        }
    }
}
