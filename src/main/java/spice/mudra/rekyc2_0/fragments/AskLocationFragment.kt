/*
 * Asks the user, in a non-cancelable popup, whether they are at their shop right now, and shows
 * the shop address passed in through the arguments. Both answers usually lead to the map screen.
 * First the location permissions are granted, then GPS is checked, and the device settings dialog
 * is shown if it is off. A GPSTracker broadcast may be awaited before AOBMapLocationActivity
 * opens. When the map returns coordinates, they are saved to preferences and the hosting
 * RekycDashboard is told to continue. State shared between steps lives in fields: the shop
 * details, the GoogleApiClient, the waiting BroadcastReceiver and the two progress dialogs.
 */
package spice.mudra.rekyc2_0.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task

import `in`.calnoria.R
import `in`.calnoria.databinding.AobShopLocationDialogBinding

import spice.mudra.aob4.AOBMapLocationActivity
import spice.mudra.application.MudraApplication
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.ProgressBarHandler

/**
 * A DialogFragment whose flow is driven by request codes. Code 89 is for permissions, 101 for the
 * location-settings resolution and 109 for the map result; the last two arrive in
 * onActivityResult.
 */
class AskLocationFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read there right after; if inflation fails, the later binding
     * accesses in onCreateView throw.
     */
    lateinit var binding: AobShopLocationDialogBinding

    lateinit var btnGetMoreBusiness: Button
    lateinit var txtTitle: TextView
    lateinit var txtAddress: TextView
    lateinit var txtSomewhereElse: TextView
    lateinit var imgCross: ImageView
    /**
     * Origin tag from the NEVIGATE_FROM argument, appended to analytics event names and forwarded
     * to the map screen.
     */
    lateinit var mNevigateFrom: String

    /**
     * The seven shop fields below are filled only in onCreateView from the arguments and are then
     * passed unchanged to moveToLocation on every path that opens the map.
     */
    lateinit var mStateSelected: String
    lateinit var mCitySelected: String
    lateinit var mTalukaSelected: String
    lateinit var mDistrictSelected: String
    lateinit var mPincodeSelected: String
    lateinit var mShopAddressSelected: String
    lateinit var mShopNameSelected: String
    /**
     * Taken from IS_MODIFY, defaulting to an empty string, and forwarded to the map screen as the
     * MODIFY extra.
     */
    lateinit var isModify: String
    /**
     * Non-null only while the fragment waits for a GPSTracker broadcast; onDestroy uses a non-null
     * value to decide whether to unregister it and stop the service.
     */
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * Full-screen, non-cancelable panel shown together with materialDialog while the location is
     * fetched, so the popup underneath cannot be touched.
     */
    private var mOverlayDialog: Dialog? = null
    private var isGPSEnabled = false // flag for GPS status
    private var isNWEnabled = false // flag for network status
    /**
     * Set when the location-source settings screen is opened from the location-off alert, and
     * cleared when a code 101 settings result comes back.
     */
    private var triggeredLocationSettings = false

    /**
     * Set in onAttach and used as the context for every system service, permission check, receiver
     * registration and service start, so none of those may run before attach.
     */
    private lateinit var mContext: Context
    /**
     * Created lazily by enableLoc and disconnected in onDestroyView and onDestroy if it is
     * connected.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    var WRITE_LOACTION = 89
    /**
     * Read from the IS_LOCATION argument, defaulting to false when it is absent.
     */
    var isNotSameLocation = false

    /**
     * Progress dialog built by fetchingLocation and hidden in checkForGPSNetworkOn once a location
     * is available or the broadcast arrives.
     */
    private var materialDialog: ProgressBarHandler? = null
    private var locationManager: LocationManager? = null

    companion object {
        /**
         * Callers put the STATE, CITY, TALUKA, DISTRICT, PINCODE, SHOP_ADDRESS, SHOP_NAME,
         * IS_LOCATION, IS_MODIFY and NEVIGATE_FROM keys read in onCreateView into the bundle
         * passed in here.
         */
        fun newInstance(args: Bundle) = AskLocationFragment().apply {
            arguments = args
        }
    }

    fun interface AOBNotAtShopInterface {
        fun notAtShop()
    }

    /**
     * Defaults to a no-op, so the "not at shop" branch runs without error if setCallback was never
     * called.
     */
    private var isClicked: (Boolean) -> Unit = {}

    /**
     * The stored lambda is invoked with true only when the user taps "not at shop" and the manual
     * work-location flag is "N".
     */
    fun setCallback(isClicked: (Boolean) -> Unit){
        this.isClicked = isClicked
    }

    /**
     * Inflates the layout, copies the arguments into fields, fills the title and address, and
     * wires the three clickable views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.aob_shop_location_dialog, container, false)
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

        try {
            if (arguments != null) {

                // getString returns null for a missing key, and toString on that null yields the
                // four-letter text "null". That text is then shown in the address and sent to the
                // map screen.
                mStateSelected = arguments?.getString("STATE").toString()
                mCitySelected = arguments?.getString("CITY").toString()
                mTalukaSelected = arguments?.getString("TALUKA").toString()
                mDistrictSelected = arguments?.getString("DISTRICT").toString()
                mPincodeSelected = arguments?.getString("PINCODE").toString()
                mShopAddressSelected = arguments?.getString("SHOP_ADDRESS").toString()
                mShopNameSelected = arguments?.getString("SHOP_NAME").toString()

                // The elvis defaults here turn a missing key into false or an empty string rather
                // than "null".
                isNotSameLocation = arguments?.getBoolean("IS_LOCATION")?:false
                isModify = arguments?.getString("IS_MODIFY")?:""
                mNevigateFrom = arguments?.getString("NEVIGATE_FROM")?:""
            }
            binding.imgCross.visibility = View.VISIBLE
            binding.txtTitle.text = resources.getString(R.string.are_you_at_your_shop_right_now)
            // Taluka and city are joined with no separator between them. For example, address A,
            // taluka T, city C, district D, state S and pincode P display as "A, TC, D, S, P".
            binding.txtAddress.text = mShopAddressSelected + ", " + mTalukaSelected + mCitySelected + ", "+mDistrictSelected+", " + mStateSelected +", " +mPincodeSelected
            binding.txtSomewhereElse.text = Html.fromHtml(getString(R.string.no_i_m_not_at_shop))
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        binding.btnGetMoreBusiness.setOnClickListener {
            gotoMap()
            try{
                defPref(this)!!.edit().putString("AOB_IS_AT_SHOP", "Y").apply()
            }catch(ex:Exception){
                Crashlytics.logException(ex)
            }

        }

        // "Not at shop" either closes the popup and hands control back through the callback, or
        // runs the same map flow as the yes button, depending on a stored flag.
        binding.txtSomewhereElse.setOnClickListener {
            try {
                val manualWorkLocation = defPref()
                // The comparison ignores case, so "n" also counts. A missing flag reads as an
                // empty string and falls through to the map flow.
                if (manualWorkLocation?.getString(Constants.MANUAL_WORK_LOCATION_FLAG, "")
                        .equals("N", true)
                ) {
                    // The dismiss happens before the callback runs, so the callback sees the popup
                    // already closing.
                    dismiss()
                    isClicked(true)
                } else {
                    gotoMap()
                }
            }catch (ex: java.lang.Exception){
                try {
                    Crashlytics.logException(ex)
                }catch (ex:Exception){
                }

            }
            try{
                // Runs after either branch above, so N is stored even when the popup was dismissed
                // through the callback.
                defPref(this)!!.edit().putString("AOB_IS_AT_SHOP", "N").apply()
            }catch(ex:Exception){
                Crashlytics.logException(ex)
            }
        }

        // Since onCreateDialog makes the dialog non-cancelable, this cross is the only user-driven
        // way to close it without choosing an answer.
        binding.imgCross.setOnClickListener {
            try {
                dismiss()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        return binding.root
    }

    /**
     * Captures the host context for the later system-service and permission calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = requireContext()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Handles the answer to the WRITE_LOACTION request. If all permissions were granted, it
     * continues to GPS check and map, or to enableLoc. Otherwise it picks between a re-prompt
     * dialog and a go-to-settings dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only if
            // every entry was granted. For example, [0, -1] sums to -1 and takes the denial
            // branch.
            var totalGrants = 0
            for (totalGrant in grantResults.indices) {
                totalGrants += grantResults[totalGrant]
            }
            // An empty result array, which Android delivers when the request is interrupted, fails
            // the size check and is handled as a denial.
            if (grantResults != null && grantResults!!.size > 0 && totalGrants == 0) {
                if (requestCode == WRITE_LOACTION) {
                    try {
                        if (checkLocationStatus()) {
                            try {
                                moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)

                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        } else {
                            enableLoc()
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } else {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so someDenied means a permission can no longer be requested
                // from the app.
                var someDenied = false
                if (requestCode == WRITE_LOACTION) {
                    try {
                        // If fine location is neither granted nor re-requestable, the result is
                        // true. If fine location is fine, the result is true only if coarse
                        // location is neither granted nor re-requestable.
                        someDenied = if (hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            !(hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))
                        } else {
                            true
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                        return
                    }
                    // Blocked permissions can only be changed in system settings, so that dialog
                    // leads there. Otherwise the user is offered to try again.
                    if (someDenied) {
                        val msg = getString(R.string.location_permission)
                        val msg1 = getString(R.string.location_permissio_setting)
                        dialogPermissionWithoutProceed(msg, msg1)
                    } else {
                        val msg =  getString(R.string.location_permission)
                        val msg1 = getString(R.string.your_location_is_required_to_proceed_for_any_aob_transation)
                        promptDialogPermissionLocation(msg, msg1)
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Re-prompt shown after a denial that can still be asked again. Choosing Proceed repeats the
     * same decision tree as gotoMap, and Exit does nothing.
     */
    private fun promptDialogPermissionLocation(title: String, description: String) {
        try {
            val exit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", exit, R.layout.permission_dialog) {
                 try {
                        // The dialog reports true for the positive button, mapped to 1 here, and
                        // only 1 continues.
                        var position = if (it)  1 else 2
                        if (position == 1) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Both fine and coarse location must be granted before GPS
                                    // status is checked.
                                    if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        if (checkLocationStatus()) {
                                            try {
                                                moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)

                                            } catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }
                                        } else {
                                            enableLoc()
                                        }
                                    } else {
                                        val requestedPermissions = arrayOf<String>(
                                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                                        )
                                        // The answer comes back to onRequestPermissionsResult
                                        // under WRITE_LOACTION.
                                        requestAppPermissions(requestedPermissions, R.string.app_name, WRITE_LOACTION)
                                    }
                                } else {
                                    // Below API 23, permissions are granted at install time, so
                                    // only GPS status is checked.
                                    if (checkLocationStatus()) {
                                        try {
                                            moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                    } else {
                                        enableLoc()
                                    }
                                }
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Requests the given permissions only when at least one is not yet granted. The result arrives
     * in onRequestPermissionsResult with the given requestCode.
     */
    fun requestAppPermissions(requestedPermissions: Array<String>, stringId: Int, requestCode: Int) {
        // The sum starts at PERMISSION_GRANTED (0) and each check adds 0 or -1. Two granted
        // permissions leave 0 and no request is made; one denied gives -1 and triggers a request.
        var permissionCheck = PackageManager.PERMISSION_GRANTED
        var shouldShowRequestPermissionRationale = false
        // The non-null assertion throws for a null entry in the array.
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(requireActivity(), permission!!)
            shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(getActivity() as AppCompatActivity, permission)
        }
        // Both rationale branches make the same request call, so the rationale flag does not
        // change what happens.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode)
            } else {
                requestPermissions(requestedPermissions, requestCode)
            }

        }
    }
    /**
     * Shown when a location permission can no longer be requested. Proceed opens this app's system
     * details screen, where the user can grant it by hand.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", exit, R.layout.permission_dialog) {
                try {
                        if (it) {
                            try {
                                // The package URI scheme targets this app's own settings page
                                // rather than the global app list.
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sends an analytics event, then opens AOBMapLocationActivity with the shop details under
     * request code 109, whose result onActivityResult handles.
     */
    private fun moveToLocation(mStateSelected:String,mCitySelected:String,mTalukaSelected:String,mShopNameSelected:String,mShopAddressSelected:String,mDistrictSelected:String,mPincodeSelected:String, isModify: String?) {
        try {
            // If logging the event throws, the method returns early and the map screen is not
            // opened.
            MudraApplication.setGoogleEvent(
                AskLocationFragment::class.java.simpleName + mNevigateFrom + " -Select shop location- On shop",
                "clicked",
                "Select shop location- On shop"
            )
        }catch (ex:Exception){
            Crashlytics.logException(ex)
            return
        }
        try {
            // When the fragment is detached, context is null and nothing is launched.
            context?.let {
                val mIntent = Intent(it, AOBMapLocationActivity::class.java)
                mIntent.putExtra("STATE",mStateSelected)
                mIntent.putExtra("CITY",mCitySelected)
                mIntent.putExtra("TALUKA",mTalukaSelected)
                mIntent.putExtra("SHOP_NAME",mShopNameSelected)
                mIntent.putExtra("SHOP_ADDRESS",mShopAddressSelected)
                mIntent.putExtra("DISTRICT",mDistrictSelected)
                mIntent.putExtra("PINCODE",mPincodeSelected)
                mIntent.putExtra("MODIFY",isModify)
                mIntent.putExtra("NEVIGATE_FROM",mNevigateFrom)
                // Fragment.startActivityForResult routes the result back to this fragment's
                // onActivityResult rather than only to the activity.
                startActivityForResult(mIntent, 109)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Returns true when GPS is on, or when the device has no GPS provider at all. It returns false
     * only when a GPS provider exists but is off, or when the check throws.
     */
    private fun checkLocationStatus(): Boolean {
        var result = false
        try {
            val locationManager: LocationManager = mContext.getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager
            val gpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val hasGPS = hasGPSDevice()
            // This equals gpsEnabled || !hasGPS. For example, GPS off on a device with a GPS
            // provider gives !(true && true) = false, which sends callers to enableLoc.
            result = !(!gpsEnabled && hasGPS)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return result
    }
    /**
     * Reports whether the device lists a GPS provider at all, whether enabled or not.
     */
    private fun hasGPSDevice(): Boolean {
        val manager: LocationManager = mContext.getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = manager.getAllProviders()
        return providers.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * Asks Play Services whether high-accuracy location settings are satisfied and, if not, shows
     * the system dialog to turn them on. The user's choice comes back to onActivityResult under
     * code 101.
     */
    fun enableLoc() {
        try {
            // The client is built and connected only once per fragment instance, and later calls
            // reuse it.
            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        override fun onConnected(bundle: Bundle?) {}
                        // Reconnects after a suspension, so the client stays usable for later
                        // settings checks.
                        override fun onConnectionSuspended(i: Int) {
                            googleApiClient?.connect()
                        }
                    })
                    .addOnConnectionFailedListener { connectionResult ->
                    }.build()
                googleApiClient!!.connect()
            }
            // Requests high accuracy with a 30-second interval and a 5-second fastest interval.
            // The values are in milliseconds, so 30 * 1000 = 30000.
            val locationRequest =
                LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = 30 * 1000.toLong()
            locationRequest.fastestInterval = 5 * 1000.toLong()
            val builder =
                LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
            // Makes the resolution dialog appear even if the user dismissed it before.
            builder.setAlwaysShow(true)
            val result: Task<LocationSettingsResponse> =
                LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build())
            // When settings are already satisfied, getResult returns normally and nothing further
            // happens here. Only the exception path acts.
            result.addOnCompleteListener { task ->
                try {
                    // getResult rethrows a failed check as ApiException, whose status code chooses
                    // the branch below.
                    val response = task.getResult(
                        ApiException::class.java
                    )
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                                 // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                val resolvable = ex as ResolvableApiException
                                // Fragment.startIntentSenderForResult sends the dialog's outcome
                                // to this fragment's onActivityResult under code 101. The
                                // remaining zeros and nulls mean no fill-in intent, flags or
                                // options.
                                startIntentSenderForResult(resolvable.resolution.intentSender, 101, null, 0, 0, 0, null)
                            } catch (e: IntentSender.SendIntentException) {
                                // Ignore the error.
                            } catch (e: ClassCastException) {
                                // Ignore, should be an impossible error.
                            }
                        // Settings that cannot be changed by a dialog are left as they are, with
                        // no message to the user.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {}
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Entry point for both buttons. It asks for location permission if needed, then either opens
     * the map when GPS status passes or asks to enable location.
     */
    fun gotoMap() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With permission and GPS on, the map opens directly, without the fetching or
                // broadcast steps used after the settings dialog.
                if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (checkLocationStatus()) {
                        try {
                            moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                    } else {
                        enableLoc()
                    }
                } else {
                    // Without permission the flow stops here and resumes in
                    // onRequestPermissionsResult.
                    val requestedPermissions = arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    requestAppPermissions(requestedPermissions, R.string.app_name, WRITE_LOACTION)
                }
            } else {
                // Below API 23 there is no runtime permission step.
                if (checkLocationStatus()) {
                    try {
                        moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                } else {
                    enableLoc()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Returns true only if every listed permission is granted. It also returns true below API 23,
     * when context is null, or when a check throws, because the loop is skipped or abandoned in
     * those cases.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        try {
            // A null entry in permissions throws inside the loop, is logged, and the method
            // returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return true
    }
    /**
     * Sizes the dialog to the full screen width, applies the slide animation, and logs a
     * popup-shown event every time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        try {
            // When the fragment is used without a dialog, no layout or event work is done.
            dialog ?: return
            // The 1.0 factor keeps the full display width. For example, 1080 pixels stays 1080 and
            // the height wraps the content.
            val width = (mContext.resources.displayMetrics.widthPixels * 1.0f).toInt()
            getDialog()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                getDialog()?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                MudraApplication.setGoogleEvent(
                    AskLocationFragment::class.java.simpleName + "- " + mNevigateFrom + "- Shop location popup",
                    "show",
                    "Shop location popup"
                )
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Makes the dialog title-less with a transparent background so the layout's own shape shows.
     * It also blocks back-press and outside-touch dismissal.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // requestFeature only works before the window's content is set, which is why it is
            // done here, before the fragment's view is attached.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // With this false, only explicit dismiss calls close the popup: the cross, the
            // not-at-shop callback branch, or a successful map result.
            isCancelable = false
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }
    /**
     * Disconnects the Play Services client when the view goes away, so it is not held past the
     * view's life.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (googleApiClient != null) {
                if (googleApiClient!!.isConnected) {
                    googleApiClient!!.disconnect()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Cleans up a pending location wait: it unregisters the receiver and stops GPSTracker only if
     * a broadcast was still expected, then disconnects the client.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                // The service is stopped only inside this branch, so it keeps running if the
                // receiver was already cleared.
                mContext.stopService(Intent(mContext, GPSTracker::class.java))
                locationReceiver = null
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (googleApiClient != null) {
                if (googleApiClient!!.isConnected) {
                    googleApiClient!!.disconnect()
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Handles two results. Code 101 is the location-settings dialog from enableLoc; code 109 is
     * the map screen from moveToLocation. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On code 101, a cancelled dialog (any result other than RESULT_OK) leaves the popup open
        // with no further action.
        if ((requestCode == 101)) {
            if ((resultCode == Activity.RESULT_OK)) {

                try {
                    // Providers are read again because the user has just changed the location
                    // settings.
                    locationManager = mContext.getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager

                    triggeredLocationSettings = false

                    // getting GPS status
                    isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    // getting network status
                    isNWEnabled = locationManager!!.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )

                    // The flow goes on only when both GPS and network providers are on. With only
                    // one of them on, nothing more happens and the popup stays open.
                    if (isGPSEnabled == true && isNWEnabled == true) {
                        fetchingLocation()
                        checkForGPSNetworkOn()
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } else if ((requestCode == 109)) {
            // A cancelled map screen leaves the popup open so the user can try again.
            if ((resultCode == Activity.RESULT_OK)) {
                try {
                    if (data != null) {
                        // Each coordinate is stored only if present, so a missing one keeps its
                        // earlier preference value.
                        if (data.getStringExtra("latitude") != null) {
                            defPref(this)!!.edit().putString("aob_lattitude", data.getStringExtra("latitude"))
                                .apply()
                        }
                        if (data!!.getStringExtra("longitude") != null) {
                            defPref(this)!!.edit()
                                .putString("aob_longitude", data.getStringExtra("longitude"))
                                .apply()
                        }
                    }
                    try {
                        // The cast throws if the host is not RekycDashboard; the error is logged
                        // and the popup stays open without dismissing.
                        val activity = activity as RekycDashboard
                        activity.hitWorkPlace()
                        dismiss()
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Finds a last known location to decide whether the map can open now or must wait for
     * GPSTracker. It also asks the user to turn location on when both providers are off.
     */
    private fun checkForGPSNetworkOn() {
        try {
            locationManager = mContext.getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager
            var location: Location? = null
            if (locationManager != null) {

                // getting GPS status
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // getting network status
                isNWEnabled = locationManager!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )

                // Passing false to getBestProvider may return a provider that is disabled; it only
                // selects the starting location before the fallbacks below.
                val provider = locationManager?.getBestProvider(Criteria().apply {
                    powerRequirement = Criteria.POWER_LOW
                }, false)
                var haveAccess = false
                if (provider != null) {
                    // Access counts as granted when either fine or coarse location is granted,
                    // since the expression is true unless both checks fail.
                    haveAccess = !(ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                mContext, Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED)
                    // Without either location permission the method returns here, before any
                    // provider fallback runs.
                    location = if (haveAccess) {
                        locationManager?.getLastKnownLocation(provider)
                    } else {
                        return
                    }
                }

                // The network fix replaces the best-provider result, and the GPS check below runs
                // last. So a non-null GPS fix wins over both.
                if (isNWEnabled == true) {
                    if (locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
                        location = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                }

                if (isGPSEnabled == true) {
                    if (locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
                        location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    }
                }


                // A null location means no provider has a cached fix, so one must be obtained or
                // the providers turned on.
                if (location == null) {
                    // Both providers off: ask the user to open system location settings. Pressing
                    // cancel leaves the popup as it is.
                    if (isNWEnabled === false && isGPSEnabled === false) {

                        val title: String = getString(R.string.location_off)
                        val ok = getString(R.string.ok)
                        val cancel = getString(R.string.cancel)
                        showAlertDialog(this,"", title,ok, cancel){
                            if (it) {
                                try {
                                    triggeredLocationSettings = true
                                    val intent =
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    // Opens the system location-source screen under request code
                                    // 1.
                                    startActivityForResult(intent, 1)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }

                            }
                        }
                    } else {

                        // Waits for GPSTracker to broadcast on the "locationReceiver" action. The
                        // first broadcast closes the progress dialogs, unregisters this receiver
                        // and opens the map.
                        locationReceiver = object : BroadcastReceiver() {
                            override fun onReceive(contxt: Context, intent: Intent) {
                                // The overlay is dismissed only together with a progress dialog
                                // that is showing, since fetchingLocation creates both.
                                if (materialDialog != null && materialDialog!!.isShowing()) {
                                    materialDialog!!.hide()
                                    mOverlayDialog!!.dismiss()
                                }

                                try {
                                    if (locationReceiver != null) {
                                        LocalBroadcastManager.getInstance(mContext)
                                            .unregisterReceiver(locationReceiver!!)
                                    }
                                    // No longer waiting, so onDestroy leaves the service alone.
                                    locationReceiver = null
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }

                                try {
                                    // The map screen is opened whether or not the broadcast
                                    // carried a location, because the intent is not read.
                                    moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
                        // LocalBroadcastManager delivers only broadcasts sent inside this app
                        // process, on this exact action string.
                        LocalBroadcastManager.getInstance(mContext)
                            .registerReceiver(
                                locationReceiver!!,
                                IntentFilter("locationReceiver")
                            )

                        // From API 26 a background-started service must be launched as a
                        // foreground service. Older versions use a plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            (mContext as AppCompatActivity).startForegroundService(
                                Intent(
                                    mContext,
                                    GPSTracker::class.java
                                )
                            )
                        } else {
                            (mContext as AppCompatActivity).startService(Intent(mContext, GPSTracker::class.java))
                        }
                    }
                } else {

                    // A cached fix exists, so the fetching dialogs are closed and the map opens
                    // without starting GPSTracker.
                    try {
                        if (materialDialog != null) {
                            if (materialDialog!!.isShowing()) {
                                materialDialog!!.hide()
                                mOverlayDialog!!.dismiss()
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                    try {
                        // Unregisters any receiver left from an earlier wait so it cannot trigger
                        // a second map launch.
                        if (locationReceiver != null) {
                            LocalBroadcastManager.getInstance(mContext)
                                .unregisterReceiver(locationReceiver!!)
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    try {
                        moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,mShopAddressSelected,mDistrictSelected,mPincodeSelected, isModify)
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Shows a non-cancelable overlay and a "fetching location" progress dialog, which
     * checkForGPSNetworkOn hides once a location is available.
     */
    private fun fetchingLocation() {
        try {
            materialDialog = ProgressBarHandler(mContext)
            val loadingMessage: String = resources.getString(R.string.fetching_location)
            materialDialog!!.setMessage(loadingMessage);
            // Theme_Panel gives a bare, full-window dialog that blocks touches to the popup below
            // while the location is fetched.
            mOverlayDialog = Dialog(mContext, android.R.style.Theme_Panel)
            mOverlayDialog!!.setCancelable(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            return
        }

        try {
            // Errors from showing either dialog are swallowed without logging, so the flow
            // continues even if neither appears.
            mOverlayDialog!!.show()
        } catch (ex: Exception) {
        }

        try {
            materialDialog!!.show()

        } catch (ex: Exception) {
        }
    }

}
