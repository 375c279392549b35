/*
 * Shows a non-cancellable dialog asking whether the user is at the shop whose address comes in the
 * arguments, then leads them to a map screen to pick the shop position. Both answers, unless the
 * manual-location flag is "N", run one chain: gotoMap checks the location permissions, then
 * whether location is usable, then either opens the map screen with the address as extras or asks
 * Play services to switch location on through enableLoc. Results return under request codes: 89
 * for permissions, 101 for the location-settings prompt and 109 for the map screen, whose
 * coordinates are saved to default preferences before the host dashboard sends its request. Once
 * location is on, checkForGPSNetworkOn opens the map at once when a last known location exists,
 * and otherwise waits for a local broadcast from the GPSTracker service. mContext is set in
 * onAttach, and the location methods read it.
 */
package spice.mudra.AOB.fragments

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
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.google.android.gms.location.LocationSettingsStatusCodes

import `in`.calnoria.R
import `in`.calnoria.databinding.AobShopLocationDialogBinding

import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBMapLocationActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed

class AOBAskLocstionFragmentKotlin : DialogFragment() {

    /**
     * Fills the arguments that onCreateView reads under the keys STATE, CITY, TALUKA, DISTRICT,
     * PINCODE, SHOP_ADDRESS, SHOP_NAME, IS_LOCATION, IS_MODIFY and NEVIGATE_FROM.
     */
    companion object{
        fun newInstance(args: Bundle) : AOBAskLocstionFragmentKotlin{
          val fragment = AOBAskLocstionFragmentKotlin()
          fragment.arguments = args
          return fragment
        }
    }

    /**
     * Invoked with true only from the not-at-shop link when MANUAL_WORK_LOCATION_FLAG is "N"; it
     * stays a no-op until setCallback replaces it.
     */
    private var isClicked: (Boolean) -> Unit = {}
    private lateinit var mContext: Context
    lateinit var binding: AobShopLocationDialogBinding
    /**
     * The address parts are lateinit and are filled only when arguments is non-null, so without
     * arguments any later read throws and ends in the surrounding catch.
     */
    lateinit var mStateSelected: String
    lateinit var mCitySelected: String
    lateinit var mTalukaSelected: String
    lateinit var mDistrictSelected: String
    lateinit var mPincodeSelected: String
    lateinit var mShopAddressSelected: String
    lateinit var mShopNameSelected: String
    var isNotSameLocation: Boolean = false
    lateinit var btnGetMoreBusiness: Button
    /**
     * Built lazily by enableLoc and reused on later calls; onDestroyView and onDestroy disconnect
     * it.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * Request code for the location permission request; onRequestPermissionsResult acts only on
     * this code.
     */
    var WRITE_LOACTION = 89
    lateinit var isModify: String
    lateinit var mNevigateFrom: String
    lateinit var imgCross: ImageView
    lateinit var txtSomewhereElse: TextView
    lateinit var txtAddress: TextView
    lateinit var txtTitle: TextView
    /**
     * Set when the system location settings screen is opened from the alert in
     * checkForGPSNetworkOn, and cleared when the 101 resolution returns OK.
     */
    private var triggeredLocationSettings: Boolean = false
    private var locationManager: LocationManager? = null
    /**
     * Both provider flags are read fresh from LocationManager at each check rather than being
     * tracked live.
     */
    private var isGPSEnabled = false
    private var isNWEnabled = false
    /**
     * The progress indicator and the overlay dialog are created together by fetchingLocation; both
     * are hidden once a location is ready.
     */
    private var materialDialog: ProgressBarHandler? = null
    private var mOverlayDialog: Dialog? = null
    /**
     * Non-null only while a "locationReceiver" broadcast from GPSTracker is awaited; onDestroy
     * relies on this to decide whether to unregister it and stop the service.
     */
    private var locationReceiver: BroadcastReceiver? = null

    /**
     * Handles the two results this fragment starts itself: 101 from the resolution prompt in
     * enableLoc and 109 from the map screen opened by moveToLocation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Request code 101 is the location-settings resolution started from enableLoc. The
            // follow-up runs when the GPS or the network provider ends up enabled.
            if (requestCode == 101) {

                if (resultCode == Activity.RESULT_OK) {

                    // Provider states are read again because the user has just changed them in the
                    // resolution dialog.
                    locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    triggeredLocationSettings = false

                    isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    isNWEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                    // fetchingLocation must run before checkForGPSNetworkOn, because the latter
                    // hides the progress again, either at once when a last location exists or
                    // later when the broadcast arrives.
                    if (isGPSEnabled || isNWEnabled) {
                        fetchingLocation()
                        checkForGPSNetworkOn()
                    }

                }

            }
            else if (requestCode == 109) {
                if (resultCode == Activity.RESULT_OK) {

                    // Each coordinate is stored only when the map screen returned it, so a missing
                    // extra leaves the earlier aob_lattitude or aob_longitude value in place.
                    // commit writes synchronously, so both values are saved before the dashboard
                    // call runs.
                    if (data != null) {
                        if (data.getStringExtra("latitude") != null)
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aob_lattitude", data.getStringExtra("latitude")).commit()

                        if (data.getStringExtra("longitude") != null)
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aob_longitude", data.getStringExtra("longitude")).commit()
                    }

                    // The host activity must be AOB4Dashboard; otherwise the cast throws, the
                    // exception is logged, and the dialog stays open.
                    try {
                        (activity as AOB4Dashboard).sendMultiPartRequestAOB("2")
                        dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * mContext is lateinit, so any method that reads it before this point would throw;
     * requireContext here returns the context just attached.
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
     * Gives the dialog a transparent background and no title, and blocks closing by outside taps
     * or back, so only the cross icon, the not-at-shop branch or a returned map result closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // requestFeature has to run before content is added to the window, which is why it
            // sits here and not in onCreateView.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        try {
            // If inflation fails, the exception is logged, but binding stays uninitialized and the
            // listener setup below, which has no try, throws.
            binding = DataBindingUtil.inflate(inflater, R.layout.aob_shop_location_dialog, container, false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            if (arguments != null) {
                // getString returns null for a missing key, and toString on null gives the text
                // "null", so an absent part shows up as that word in the address and in the map
                // extras.
                mStateSelected = arguments?.getString("STATE").toString()
                mCitySelected = arguments?.getString("CITY").toString()
                mTalukaSelected = arguments?.getString("TALUKA").toString()
                mDistrictSelected = arguments?.getString("DISTRICT").toString()
                mPincodeSelected = arguments?.getString("PINCODE").toString()
                mShopAddressSelected = arguments?.getString("SHOP_ADDRESS").toString()
                mShopNameSelected = arguments?.getString("SHOP_NAME").toString()
                // Unlike the string parts above, these three fall back to false or an empty
                // string.
                isNotSameLocation = arguments?.getBoolean("IS_LOCATION") ?: false
                isModify = arguments?.getString("IS_MODIFY") ?: ""
                mNevigateFrom = arguments?.getString("NEVIGATE_FROM") ?: ""

            }

            binding.imgCross.visibility = View.VISIBLE
            binding.txtTitle.text = resources.getString(R.string.are_you_at_your_shop_right_now)

            // No separator is placed between taluka and city: the one caller (WorkPlaceFragment)
            // passes an empty taluka, so the city follows the shop address's comma.
            binding.txtAddress.text = mShopAddressSelected + ", " + mTalukaSelected + mCitySelected + ", " +
                    mDistrictSelected + ", " + mStateSelected + ", " + mPincodeSelected

            // Html.fromHtml renders any markup in the resource text, so the link can carry
            // styling.
            binding.txtSomewhereElse.text =  Html.fromHtml(getString(R.string.no_i_m_not_at_shop))
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }


        // Yes, at the shop: start the permission and location chain, then record AOB_IS_AT_SHOP as
        // "Y". The preference is written as soon as gotoMap returns, before any started screen
        // reports back.
        binding.btnGetMoreBusiness.setOnClickListener {
            gotoMap()
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("AOB_IS_AT_SHOP", "Y").commit()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        // No, not at the shop: when MANUAL_WORK_LOCATION_FLAG equals "N" in any case, the dialog
        // closes and the callback gets true. Any other value, including a missing one or a null
        // preferences object, sends the user through the same map flow as the yes button. In every
        // case AOB_IS_AT_SHOP then becomes "N".
        binding.txtSomewhereElse.setOnClickListener {
            try {
                if (defPref()?.getString(Constants.MANUAL_WORK_LOCATION_FLAG, "").equals("N", true)) {
                    dismiss()
                    isClicked(true)
                }
                else{
                    gotoMap()
                }

            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("AOB_IS_AT_SHOP", "N").commit()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        // The cross closes the dialog without writing AOB_IS_AT_SHOP and without starting any
        // location step.
        binding.imgCross.setOnClickListener {
            try {
                dismiss()

            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        return binding.getRoot()
    }

    /**
     * Cleans up the GPSTracker wait only while it is still pending. The receiver sets
     * locationReceiver to null itself once the broadcast arrives, and after that the service is
     * not stopped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                mContext.stopService(Intent(mContext, GPSTracker::class.java))
                locationReceiver = null
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        // Same disconnect as in onDestroyView; if the client is already disconnected, the
        // isConnected check skips it.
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
     * Asks Play services whether the current settings meet a high-accuracy request. When they
     * don't but the user can fix them, it shows the system prompt, whose answer reaches
     * onActivityResult under code 101. Any other status code ends without further action.
     */
    fun enableLoc() {
        try {
            // The client is built and connected once and reused by later calls; a suspended
            // connection reconnects at once.
            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        override fun onConnectionSuspended(i: Int) {
                            if (googleApiClient != null)
                                googleApiClient!!.connect()
                        }

                        override fun onConnected(bundle: Bundle?) {

                        }
                    })
                    .addOnConnectionFailedListener { connectionResult ->
                        val code = connectionResult.errorCode
                        "Location error $code"
                    }.build()
                if (googleApiClient != null)
                    googleApiClient!!.connect()
            }

            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // A 30-second interval and a 5-second fastest interval (30 * 1000 = 30000 ms); they
            // only shape the settings check, since no location updates are requested here.
            locationRequest.interval = (30 * 1000).toLong()
            locationRequest.fastestInterval = 5000
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            builder.setAlwaysShow(true)

            val result = LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build())
            result.addOnCompleteListener { task ->
                try {
                    // getResult rethrows the task's failure as ApiException; a successful result
                    // needs no action.
                    task.getResult(ApiException::class.java)
                } catch (exception: ApiException) {

                    if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {

                        try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Show the dialog through the fragment; the result arrives in onActivityResult().
                            startIntentSenderForResult(resolvable.resolution.intentSender, 101, null, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (e: ClassCastException) {
                            // Ignore the error.
                        }

                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Shared entry for both answers. With a permission missing, it requests both under code 89.
     * With the permissions held and location usable, it opens the map. With the permissions held
     * and GPS off, it calls enableLoc.
     */
    fun gotoMap() {
        try {
            if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                try {
                    if (checkLocationStatus()) {
                        moveToLocation(mStateSelected, mCitySelected, mTalukaSelected,
                                mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                    } else {
                        enableLoc()
                    }
                } catch (ignored: Exception) {
                    Crashlytics.logException(ignored)
                }
            } else {
                requestAppPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),  //permission
                        R.string.app_name,
                        WRITE_LOACTION)

            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Returns true without checking when the API level is below 23 or context is null, and also
     * when the check throws. Otherwise it returns false at the first permission that is not
     * granted.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= 23 && context != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }

        return true
    }

    /**
     * grantResults holds 0 for granted and -1 for denied, so a zero sum with at least one entry
     * means all were granted: {0, 0} sums to 0 and proceeds, while {0, -1} sums to -1 and goes to
     * the denial branch. An empty array, as when the request is interrupted, also goes to the
     * denial branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            var sum = 0
            for (num in grantResults) {
                sum += num
            }
            if (grantResults.size > 0 && sum == 0) {

                if (requestCode == WRITE_LOACTION) {
                    try {
                        if (checkLocationStatus()) {
                            try {
                                moveToLocation(mStateSelected, mCitySelected, mTalukaSelected,
                                        mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            enableLoc()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                return
            } else
                if (requestCode == WRITE_LOACTION) {
                    // Set when a permission is refused and there is no rationale to show, which
                    // the platform reports after a "don't ask again" refusal; then only the system
                    // settings screen can grant it. Fine refused without rationale gives true.
                    // Fine held or explainable but coarse refused without rationale also gives
                    // true. Anything else gives false, which leads to the retry prompt.
                    var somePermissionWasDenied = false

                    try {
                        if (hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (!hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                somePermissionWasDenied = true
                            }
                        } else {
                            somePermissionWasDenied = true
                        }

                        if (somePermissionWasDenied) {
                            dialogPermissionWithoutProceed(getString(R.string.location_permission), getString(R.string.location_permissio_setting))
                        } else {
                            promptDialogPermissionLocation(getString(R.string.location_permission), getString(R.string.your_location_is_required_to_proceed_for_any_aob_transation))
                        }
                    } catch (ignored: Exception) {
                        Crashlytics.logException(ignored)
                    }
                }
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }

    }

    /**
     * Retry prompt: Proceed runs the same checks as gotoMap again, and the exit button triggers
     * nothing here.
     */
    private fun promptDialogPermissionLocation(title: String, description: String) {
        try {
            val no = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", no, R.layout.permission_dialog) { pressedPositive ->
                if (pressedPositive) {
                    try {
                        // Below API 23 the permissions are granted at install time, so only the
                        // location state is checked.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                try {
                                    if (checkLocationStatus()) {
                                        try {
                                            moveToLocation(mStateSelected, mCitySelected, mTalukaSelected,
                                                    mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else {
                                        enableLoc()
                                    }
                                } catch (ignored: Exception) {
                                    Crashlytics.logException(ignored)
                                }
                            } else {
                                requestAppPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),  //permission
                                        R.string.app_name,
                                        WRITE_LOACTION)
                            }
                        } else {
                            try {
                                if (checkLocationStatus()) {
                                    try {
                                        moveToLocation(mStateSelected, mCitySelected, mTalukaSelected,
                                                mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    enableLoc()
                                }
                            } catch (ignored: Exception) {
                                Crashlytics.logException(ignored)
                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Adds up the checkSelfPermission results (0 for granted, -1 for denied): for two permissions
     * with one denied the sum is -1, so a request fires whenever any permission is missing. The
     * answer comes back to onRequestPermissionsResult with requestCode. The cast of getActivity()
     * throws if the host is not an AppCompatActivity.
     */
    fun requestAppPermissions(requestedPermissions: Array<String>, stringId: Int, requestCode: Int) {
        var permissionCheck = 0
        var requestPermissions = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(requireActivity(), permission)
            requestPermissions = requestPermissions || ActivityCompat.shouldShowRequestPermissionRationale(getActivity() as AppCompatActivity, permission)

        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (requestPermissions) {
                requestPermissions(requestedPermissions, requestCode)
            } else {
                // fire off the request
                requestPermissions(requestedPermissions, requestCode)
            }
        }
    }

    /**
     * Shown when the permission can only be granted in system settings: Proceed opens this app's
     * details page, and the other button triggers nothing here.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val yes = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", yes, R.layout.permission_dialog) { pressedPositive ->
                if (pressedPositive) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }

        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sizes the window to the full screen width with a factor of 1.0 (1080 px gives 1080) and
     * wraps the height to the content, then logs the popup-shown event.
     */
    override fun onStart() {
        super.onStart()
        try {
            // dialog is null when the fragment is used as a plain embedded fragment, so there is
            // no window to size.
            if (dialog == null)
                return

            val width = mContext.resources.displayMetrics.widthPixels
            val percentWidth = (width * 1.0f).toInt()
            dialog?.window?.setLayout(percentWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (ex: java.lang.Exception) {
                Crashlytics.logException(ex)
            }
            try {
                // Reads mNevigateFrom; without arguments it is uninitialized, so this throws into
                // the inner catch and only the event is skipped.
                MudraApplication.setGoogleEvent(AOBAskLocstionFragmentKotlin::class.java.simpleName + "- $mNevigateFrom- Shop location popup", "show", "Shop location popup")
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }

        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Logs the click event, then opens AOBMapLocationActivity with the address parts; its result
     * comes back under code 109. The modify flag travels under the key MODIFY, not IS_MODIFY as in
     * the arguments. Every caller passes the same fields.
     */
    private fun moveToLocation(mState: String, mCity: String, mTaluka: String, mShopName: String, mShopAddress: String,
                               mDistrict: String, pincode: String, isModify: String) {
        try {
            MudraApplication.setGoogleEvent(AOBAskLocstionFragmentKotlin::class.java.simpleName + mNevigateFrom +
                    " -Select shop location- On shop", "clicked", "Select shop location- On shop")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val intent = Intent(context, AOBMapLocationActivity::class.java)
            intent.putExtra("STATE", mState)
            intent.putExtra("CITY", mCity)
            intent.putExtra("TALUKA", mTaluka)
            intent.putExtra("SHOP_NAME", mShopName)
            intent.putExtra("SHOP_ADDRESS", mShopAddress)
            intent.putExtra("DISTRICT", mDistrict)
            intent.putExtra("PINCODE", pincode)
            intent.putExtra("MODIFY", isModify)
            intent.putExtra("NEVIGATE_FROM", mNevigateFrom)

            startActivityForResult(intent, 109)
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    interface AOBNotAtShopInterface {
        fun notAtShop()
    }

    /**
     * True when the GPS provider is enabled, or when the device has no GPS provider at all, so
     * such devices go straight to the map. False when GPS hardware exists but is off, or when any
     * exception occurs; the state of the network provider plays no part. Example: GPS present but
     * switched off gives false, which leads to enableLoc.
     */
    private fun checkLocationStatus(): Boolean {
        return try {
            val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) hasGPSDevice()
            hasGPSDevice()
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || !hasGPSDevice()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            false
        }

    }

    /**
     * allProviders lists providers whether or not they are enabled, so this tests for GPS hardware
     * rather than for GPS state.
     */
    private fun hasGPSDevice(): Boolean {
        val mgr = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mgr.allProviders ?: return false
        return providers.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * Chooses a last known location in a fixed order: the best low-power provider first, then the
     * network provider if it has a fix, then GPS if it has a fix, so a GPS fix wins when one
     * exists. With a fix it goes straight to the map; without one it either offers the location
     * settings or waits for GPSTracker.
     */
    private fun checkForGPSNetworkOn() {
        try {
            locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager != null) {
                val criteria = Criteria()
                criteria.powerRequirement = Criteria.POWER_LOW
                var lastKnownLocation: Location? = null
                // getBestProvider with false may return a disabled provider; its last location, if
                // any, serves only as a fallback.
                val provider = locationManager!!.getBestProvider(criteria, false)

                if (provider != null) {
                    // Only the case where neither fine nor coarse permission is granted returns
                    // here; either one is enough to continue.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // No location permission granted
                        return
                    }
                    lastKnownLocation = locationManager!!.getLastKnownLocation(provider)
                }

                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                isNWEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                if (isNWEnabled) {
                    if (locationManager != null) {
                        if (locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
                            lastKnownLocation = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        }
                    }
                }

                if (isGPSEnabled) {
                    if (locationManager != null) {
                        if (locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
                            lastKnownLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        }
                    }
                }

                if (lastKnownLocation == null) {

                    // Both providers are off: offer the system location settings screen under
                    // request code 1.
                    if (!isNWEnabled && !isGPSEnabled) {
                        val mOn = getString(R.string.location_off)
                        val yes = getString(R.string.ok)
                        val no = getString(R.string.cancel)
                        showAlertDialog(this, "", mOn, yes, no) { pressedPositive ->
                            if (pressedPositive) {
                                try {
                                    triggeredLocationSettings = true
                                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    } else {
                        // Any earlier receiver is dropped first so that only one waits at a time,
                        // and the new one is registered before the service starts.
                        if (locationReceiver != null) {
                            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                        }
                        locationReceiver = object : BroadcastReceiver() {
                            // On the broadcast, it hides the progress, unregisters itself and
                            // opens the map with the stored address fields.
                            override fun onReceive(context: Context, intent: Intent) {
                                if (materialDialog != null)
                                    if (materialDialog!!.isShowing()) {
                                        materialDialog!!.hide()
                                        mOverlayDialog!!.dismiss()
                                    }

                                try {
                                    if (locationReceiver != null)
                                        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                                    // No longer waiting, so onDestroy leaves the service alone.
                                    locationReceiver = null
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                try {
                                    moveToLocation(mStateSelected, mCitySelected,
                                            mTalukaSelected, mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        }
                        LocalBroadcastManager.getInstance(mContext).registerReceiver(locationReceiver!!, IntentFilter("locationReceiver"))
                        // From Android O onward, a service started from this path goes through
                        // startForegroundService. The cast requires mContext to be an
                        // AppCompatActivity; otherwise the outer catch logs the exception.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            (mContext as AppCompatActivity).startForegroundService(Intent(mContext, GPSTracker::class.java))
                        } else {
                            (mContext as AppCompatActivity).startService(Intent(mContext, GPSTracker::class.java))
                        }
                    }

                } else {
                    // A fix already exists: close any progress and any pending receiver, then go
                    // to the map.
                    try {
                        if (materialDialog != null)
                            if (materialDialog!!.isShowing()) {
                                materialDialog!!.hide()
                                mOverlayDialog!!.dismiss()
                            }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        if (locationReceiver != null)
                            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        moveToLocation(mStateSelected, mCitySelected,
                                mTalukaSelected, mShopNameSelected, mShopAddressSelected, mDistrictSelected, mPincodeSelected, isModify)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Creates the progress message and a non-cancelable panel-themed dialog, then shows the
     * overlay first and the progress second. If creating either one fails, it logs the error and
     * returns without showing anything; failures while showing are swallowed.
     */
    private fun fetchingLocation() {
        try {
            materialDialog = ProgressBarHandler(mContext)
            materialDialog!!.setMessage(resources.getString(R.string.fetching_location))
            mOverlayDialog = Dialog(mContext, android.R.style.Theme_Panel)
            mOverlayDialog!!.setCancelable(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }

        try {
            mOverlayDialog!!.show()
        } catch (e: Exception) {
        }

        try {
            materialDialog!!.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Replaces the not-at-shop callback; it has to be set before the user taps the link for the
     * "N" branch to reach the caller.
     */
    fun setCallback(isClicked: (Boolean) -> Unit) {
        this.isClicked = isClicked
    }

}
