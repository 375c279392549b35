/*
 * Shows a full-width, non-cancellable dialog that displays the shop address passed in through
 * arguments and asks whether the user is at that shop. The "on shop" button checks location
 * permissions, then either opens MapLocationActivity through moveToLocation, or asks Play services
 * to turn location on through enableLoc. That settings request returns with code 101, and
 * onActivityResult then runs fetchingLocation and checkForGPSNetworkOn, which use a last known fix
 * or wait for a GPSTracker broadcast. The "somewhere else" link either dismisses the dialog or
 * submits the details without a location, and the LiveData observer stores the pipe-separated
 * reply in preferences before opening SuccessfulLocationUpdate. mContext is set in onAttach and
 * the address fields in onCreateView, and both must be set before any handler runs.
 */
package spice.mudra.csplocationcapture.fragments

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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import `in`.calnoria.databinding.CspShopLocationDialogBinding

import spice.mudra.application.MudraApplication
import spice.mudra.csplocationcapture.activities.MapLocationActivity
import spice.mudra.csplocationcapture.activities.SuccessfulLocationUpdate
import spice.mudra.csplocationcapture.models.SubmitCSPDetailsModel
import spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed

/**
 * Create it with newInstance so the address bundle is in place when onCreateView reads it.
 */
class CSPAskLocationFragment : DialogFragment() {

    /**
     * Assigned only in onAttach. Every method below dereferences it, so any call before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Reassigned from the system service in checkForGPSNetworkOn and onActivityResult rather than
     * cached once.
     */
    private var locationManager: LocationManager? = null
    /**
     * Refreshed together with isNWEnabled each time providers are checked, so they only reflect
     * the state at the last check.
     */
    private var isGPSEnabled = false
    private var isNWEnabled = false
    /**
     * Built lazily and connected on the first enableLoc call. It is disconnected in onDestroyView
     * and onDestroy.
     */
    var googleApiClient: GoogleApiClient? = null

    lateinit var binding: CspShopLocationDialogBinding
    /**
     * Read from "IS_LOCATION". True makes "somewhere else" just dismiss the dialog; false makes it
     * upload the details without coordinates.
     */
    var isNotSameLocation :Boolean = false
    /**
     * The address fields are filled only when an arguments bundle exists. Without one they stay
     * unset, and the first read throws inside a try block and is logged.
     */
    lateinit var mStateSelected :String
    lateinit var mCitySelected :String
    lateinit var mTalukaSelected :String
    lateinit var mShopNameSelected :String
    lateinit var mShopAddressSelected :String
    lateinit var mDistrictSelected :String
    lateinit var mPincodeSelected :String
    /**
     * Read with !!, so a missing "IS_MODIFY" throws before mNevigateFrom is assigned, leaving both
     * unset.
     */
    lateinit var isModify :String
    lateinit var mNevigateFrom :String

    /**
     * Both dialogs are created in fetchingLocation and hidden once a location is available.
     */
    private var materialDialog: ProgressBarHandler? = null
    private var mOverlayDialog: Dialog? = null

    /**
     * Set before the system location settings screen opens and cleared when the 101 result
     * arrives.
     */
    private var triggeredLocationSettings = false
    /**
     * Non-null only while waiting for the GPSTracker broadcast. onDestroy uses that to decide
     * whether the service must be stopped.
     */
    private var locationReceiver: BroadcastReceiver? = null

    lateinit var vModel : CSPShopDetailsViewModel

    /**
     * Request code 89 is passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    var WRITE_LOACTION = 89

    lateinit var txtTitle: TextView
    lateinit var txtAddress: TextView
    lateinit var btnGetMoreBusiness: Button
    lateinit var txtSomewhereElse: TextView
    lateinit var imgCross: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Binding View with ViewModel
         */
        try {
            // The binding and ViewModel must be set up before the observer and click listeners
            // below, which dereference both.
            binding = DataBindingUtil.inflate(inflater,
                R.layout.csp_shop_location_dialog,container, false)
            // Lets LiveData bound in the layout update while this fragment is active.
            binding.lifecycleOwner = this
            // Scoped to this fragment, so the same ViewModel instance is returned after a
            // configuration change.
            vModel = ViewModelProviders.of(this).get(CSPShopDetailsViewModel::class.java)

            binding?.askForLocationModel = vModel
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            arguments?.let {
                // toString() on a missing key yields the text "null", not a null reference. That
                // text then appears in the address line and in the extras sent onward.
                mStateSelected = requireArguments().getString("STATE").toString()
                mCitySelected = requireArguments().getString("CITY").toString()
                mTalukaSelected = requireArguments().getString("TALUKA").toString()
                mDistrictSelected = requireArguments().getString("DISTRICT").toString()
                mPincodeSelected = requireArguments().getString("PINCODE").toString()
                mShopAddressSelected = requireArguments().getString("SHOP_ADDRESS").toString()
                mShopNameSelected = requireArguments().getString("SHOP_NAME").toString()
                isNotSameLocation = requireArguments().getBoolean("IS_LOCATION")
                isModify = requireArguments().getString("IS_MODIFY")!!
                mNevigateFrom = requireArguments().getString("NEVIGATE_FROM")!!
            }

            // Only a stored "Y" (any case) shows the close icon. A missing or other value hides
            // it, leaving the two actions as the only way out, because the dialog cannot be
            // cancelled.
            val cspLocationSkipFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_popup_skip_flag%&*%*&^%&^*^", "")
            if (cspLocationSkipFlag.equals("Y", ignoreCase = true)) {
                binding.imgCross.visibility = View.VISIBLE
            }else{
                binding.imgCross.visibility = View.GONE
            }

            // The stored title is treated as HTML markup, and an empty default gives an empty
            // title.
            val cspTitle = PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_confirmation_title%&*%*&^%&^*^", "")
            binding.txtTitle.text = Html.fromHtml(cspTitle)

            // For example, address "12 Main Rd", taluka "T", city "C", district "D", state "S" and
            // pincode "400001" display as "12 Main Rd, T, C, D, S, 400001".
            binding.txtAddress.text = "${mShopAddressSelected}, ${mTalukaSelected}, ${mCitySelected}, " +
                    "${mDistrictSelected}, ${mStateSelected}, ${mPincodeSelected}"

            binding.txtSomewhereElse.text = Html.fromHtml(getString(R.string.no_i_m_somewhere_else))

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        /**
         * Calling API and getting response success or error, on the basis of that we will show dialog.
         */
        vModel!!.getSubmitDetailsResponse().observe(this, Observer<Resource<SubmitCSPDetailsModel>?> {
            // Runs for each emission of the submit response, which comes from
            // sendDetailsWithoutLocation.
            try {
                if (it != null){
                    // Exposes the current status to the layout binding.
                    binding.resource = it.status
                }

                // A null resource gets the generic error dialog. An ERROR status shows the
                // request's own message under the timeout title.
                if (it == null) {
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else if (it.status == Status.ERROR) {
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                        it.message.toString())
                } else {
                    // With a null data payload, nothing happens.
                    it.data?.let { response ->
                        if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE,true)){
                            logoutWithClearTask(this)
                        }else {
                            // Only responseStatus "SU" counts as success. Any other status shows
                            // responseDesc with an empty title.
                            if (response.responseStatus.equals("SU", ignoreCase = true)){

                                try {
                                    val str = response.payload?.udf1.toString()

                                    // The pipe is escaped because it means alternation in a regex.
                                    val array = str.split("\\|".toRegex()).toTypedArray()

                                    // Each commit writes synchronously. If there are fewer than
                                    // nine fields, the earlier keys are already written when the
                                    // index exception is thrown and logged, and the flow still
                                    // goes on to the success screen.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_flag%&*%*&^%&^*^", array[0]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_state%&*%*&^%&^*^", array[1]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_city%&*%*&^%&^*^", array[2]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_district%&*%*&^%&^*^", array[3]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_pincode%&*%*&^%&^*^", array[4]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_taluka%&*%*&^%&^*^", array[5]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_shop_name%&*%*&^%&^*^", array[6]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_address_location_shop_address%&*%*&^%&^*^", array[7]).commit()
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "csp_location_log_id%&*%*&^%&^*^", array[8]).commit()


                                } catch (e: java.lang.Exception) {
                                    Crashlytics.logException(e)
                                }

                                // The dialog is dismissed first, then the success screen opens
                                // with the reply's description and "from" set to false. The host
                                // activity is finished, so pressing back does not return to it.
                                dismiss()
                                val intent =
                                    Intent(mContext, SuccessfulLocationUpdate::class.java)
                                intent.putExtra("message", response.responseDesc)
                                intent.putExtra("from", false)
                                startActivity(intent)
                                (mContext as AppCompatActivity).finish()
                            }else{
                                showAlertDialog(this, "", response.responseDesc)
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        // The "on shop" action needs both location permissions and an enabled provider before it
        // can open the map.
        binding.btnGetMoreBusiness.setOnClickListener {
            try {
                // If GPS is on, or the device has no GPS provider, go straight to the map.
                // Otherwise ask Play services to switch location on.
                if (hasPermissions(mContext,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (checkLocationStatus()) {
                        moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                            mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                    } else {
                        enableLoc()
                    }
                } else {
                    if (hasPermissions(mContext,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (checkLocationStatus()) {
                            moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                                mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                        } else {
                            enableLoc()
                        }
                    } else {
                        // The result comes back in onRequestPermissionsResult under code 89.
                        requestAppPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            R.string.app_name, WRITE_LOACTION)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // The same link either closes the dialog or submits the address without a location,
        // depending on isNotSameLocation.
        binding.txtSomewhereElse.setOnClickListener {
            try {
                if (isNotSameLocation){
                    MudraApplication.setGoogleEvent(CSPAskLocationFragment::class.java.simpleName + "- " + mNevigateFrom +
                            "- Select shop location- Not on shop- Dismiss dialog",
                        "clicked","Select shop location- Not on shop")
                    dismiss()
                }else{
                    MudraApplication.setGoogleEvent(CSPAskLocationFragment::class.java.simpleName + "- " + mNevigateFrom +
                            " -Select shop location- Somewhere else- Upload Data",
                        "clicked","Select shop location- Somewhere else")

                    // The reply arrives through the observer registered above.
                    vModel.sendDetailsWithoutLocation(mPincodeSelected,mShopNameSelected,mShopAddressSelected,
                        mTalukaSelected,mStateSelected,mCitySelected,mDistrictSelected,isModify)
                }
            }catch (ex : Exception){
                Crashlytics.logException(ex)
            }
        }

        // Reachable only when the skip flag made the icon visible.
        binding.imgCross.setOnClickListener {
            try {
                dismiss()
            }catch (ex : Exception){
                Crashlytics.logException(ex)
            }
        }

        return binding.root
    }

    /**
     * Runs on every start, so the window size and the "show" analytics event repeat when the
     * fragment comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        try {
            // dialog is null when the fragment is not shown as a dialog, and then there is no
            // window to size.
            if (dialog == null) {
                return
            }

            val displaymetrics = mContext.resources.displayMetrics
            val screenWidth = displaymetrics.widthPixels

            // Stretches the window to the full screen width and lets the height follow the
            // content.
            dialog?.window?.setLayout(
                (screenWidth * 1f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            }catch (ex : Exception){
                Crashlytics.logException(ex)
            }

            try {
                MudraApplication.setGoogleEvent(CSPAskLocationFragment::class.java.simpleName + "- " + mNevigateFrom +
                        "- Shop location popup",
                    "show","Shop location popup")
            }catch (ex : Exception){
                Crashlytics.logException(ex)
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    companion object {

        /**
         * Attaches the bundle before the fragment is added, so onCreateView can read the address
         * keys.
         */
        fun newInstance(args: Bundle) = CSPAskLocationFragment().apply {
            arguments = args
        }
    }

    /**
     * Removes the default title and the outside-touch and back dismissal, so the dialog closes
     * only through its own controls.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        try {
            // A transparent window background lets only the layout's own background show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // requestFeature has to happen before the dialog gets its content view, which is why
            // it is done here rather than in onStart.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
        }

        return dialog
    }

    /**
     * Sums checkSelfPermission results, where granted is 0 and denied is -1. For example, two
     * denied permissions give -2, which is not 0, so the request is made. Both rationale branches
     * issue the same request.
     */
    fun requestAppPermissions(requestedPermissions: Array<String?>, stringId: Int, requestCode: Int) {
        var permissionCheck = PackageManager.PERMISSION_GRANTED
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            // activity!! throws if the fragment is detached, and the click handler's catch then
            // logs it.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(activity!!, permission!!)
            shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity as AppCompatActivity, permission)
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode)
            } else {
                requestPermissions(requestedPermissions, requestCode)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Returns true when the GPS provider is enabled, or when the device has no GPS provider at
     * all. For example, a device listing only "network" and "passive" gets true and goes straight
     * to the map. Any exception logs it and returns false.
     */
    private fun checkLocationStatus(): Boolean {
        var isLatitude = false
        try {
            val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                hasGPSDevice()
            }
            hasGPSDevice()
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || !hasGPSDevice()) {
                isLatitude = true
            }
            else{
                isLatitude = false
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
            return isLatitude
        }

        return isLatitude
    }


    /**
     * Used when the permission can no longer be requested from the app. "Proceed" opens this app's
     * system details page so the user can grant it by hand.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exit: String = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", exit,
                R.layout.permission_dialog) { response ->
                if (response) {
                    try {
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.data = Uri.fromParts("package", requireActivity().packageName, null)
                        startActivity(i)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a progress message over a full-screen, non-cancellable panel dialog that blocks
     * touches while a fix is awaited. If creating either one fails, it returns before showing
     * anything.
     */
    private fun fetchingLocation() {
        try {
            materialDialog = ProgressBarHandler(mContext)
            materialDialog?.setMessage(resources.getString(R.string.fetching_location))
            mOverlayDialog = Dialog(mContext, android.R.style.Theme_Panel)
            mOverlayDialog!!.setCancelable(false)
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
            return
        }

        // Failures while showing are ignored so the location check that follows still runs.
        try {
            mOverlayDialog!!.show()
        } catch (ex: Exception) {
        }

        try {
            materialDialog?.show()
        } catch (ex: Exception) {
        }

    }
    /**
     * Decides whether any location fix is available; the fix itself is not passed to
     * moveToLocation. With a cached fix it proceeds at once. With none, it either prompts to open
     * location settings when both providers are off, or starts GPSTracker and waits for its local
     * broadcast.
     */
    private fun checkForGPSNetworkOn() {
        try {
            var location: Location? = null
            locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val criteria = Criteria()

            criteria.powerRequirement = Criteria.POWER_LOW

            // With enabledOnly set to false, the best provider may be one that is currently
            // disabled.
            val provider = locationManager!!.getBestProvider(criteria, false)

            if (provider != null) {
                // Without either location permission, it returns before reading any provider.
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    location = locationManager!!.getLastKnownLocation(provider)
                } else {
                    return
                }
            }

            // getting GPS status
            isGPSEnabled = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNWEnabled = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // A network fix replaces the best-provider fix when one exists.
            if (isNWEnabled && locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
                location =
                    locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            }

            // Checked last, so a cached GPS fix wins over a network fix.
            if (isGPSEnabled)
                if (locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
                    location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }


            if (location == null) {
                // Only when both providers are off does it ask to open the system location
                // settings, using request code 1.
                if (!isNWEnabled && !isGPSEnabled) {

                    val locationOffMsg = getString(R.string.location_off)
                    val ok = getString(R.string.ok)
                    val cancel = getString(R.string.pl_cancel)
                    showAlertDialog(this, "", locationOffMsg, ok, cancel
                    ) { ok ->
                        if (ok) {
                            try {
                                triggeredLocationSettings = true
                                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(i, 1)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }

                } else {
                    // Unregisters any earlier receiver so that only one listener waits for the
                    // broadcast.
                    if (locationReceiver != null) {
                        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                    }
                    // Handles the first broadcast only. It hides the progress dialogs, unregisters
                    // itself, then opens the map.
                    locationReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            if (materialDialog != null) {
                                if (materialDialog!!.isShowing()) {
                                    materialDialog!!.hide()
                                    mOverlayDialog!!.dismiss()
                                }
                            }
                            try {
                                if (locationReceiver != null) {
                                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                                }
                                // No longer waiting, so onDestroy leaves the service alone.
                                locationReceiver = null
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                                mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                        }
                    }
                    // Listens for the local broadcast action "locationReceiver" before starting
                    // the service, so a broadcast sent right away is not missed.
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(
                        locationReceiver!!,
                        IntentFilter("locationReceiver")
                    )
                    // From API 26, an app has to start this kind of service with
                    // startForegroundService, and the service must then promote itself to the
                    // foreground.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        (mContext as AppCompatActivity).startForegroundService(
                            Intent(
                                mContext,
                                GPSTracker::class.java
                            )
                        )
                    } else {
                        (mContext as AppCompatActivity).startService(
                            Intent(
                                mContext,
                                GPSTracker::class.java
                            )
                        )
                    }

                }

            } else {
                // A cached fix exists, so the progress dialogs are closed and any pending receiver
                // is unregistered before moving on.
                try {
                    if (materialDialog != null) {
                        if (materialDialog!!.isShowing()) {
                            materialDialog!!.hide()
                            mOverlayDialog!!.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (locationReceiver != null) {
                        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                    mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Reports whether the platform lists a "gps" provider at all, whether or not it is switched
     * on.
     */
    private fun hasGPSDevice(): Boolean {
        val mgr = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            ?: return false
        val providers = mgr.allProviders ?: return false
        return providers.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * The parameters shadow the fields of the same name, and every caller passes those fields. The
     * dialog is dismissed, then MapLocationActivity opens. The modify flag read from "IS_MODIFY"
     * is forwarded under the key "MODIFY".
     */
    private fun moveToLocation(mStateSelected: String, mCitySelected: String, mTalukaSelected: String, mShopNameSelected: String,
                                 mShopAddressSelected: String, mDistrictSelected: String, mPincodeSelected: String, isModify: String) {
        try {
            MudraApplication.setGoogleEvent(CSPAskLocationFragment::class.java.simpleName + mNevigateFrom +
                    " -Select shop location- On shop",
                "clicked","Select shop location- On shop")
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
        try {
            dismiss()
            val intent = Intent(context, MapLocationActivity::class.java)
            intent.putExtra("STATE", mStateSelected)
            intent.putExtra("CITY", mCitySelected)
            intent.putExtra("TALUKA", mTalukaSelected)
            intent.putExtra("SHOP_NAME", mShopNameSelected)
            intent.putExtra("SHOP_ADDRESS", mShopAddressSelected)
            intent.putExtra("DISTRICT", mDistrictSelected)
            intent.putExtra("PINCODE", mPincodeSelected)
            intent.putExtra("MODIFY", isModify)
            intent.putExtra("NEVIGATE_FROM", mNevigateFrom)
            startActivity(intent)
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * "Proceed" retries the on-shop flow. On API 24 and above it first re-checks both permissions
     * and asks again if either is missing. Below 24 it goes straight to the provider check.
     */
    private fun promptDialogPermissionLocation(title: String, description: String) {
        try {
            val exit: String = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", exit,
                R.layout.permission_dialog) { response ->
                if (response) {
                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            if (hasPermissions(mContext,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                if (checkLocationStatus()) {
                                    moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                                        mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                                } else {
                                    enableLoc()
                                }
                            } else {
                                requestAppPermissions(arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION),
                                    R.string.app_name,
                                    WRITE_LOACTION)
                            }
                        } else {
                            if (checkLocationStatus()) {
                                moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                                    mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                            } else {
                                enableLoc()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds a high-accuracy LocationSettingsRequest and asks Play services whether the device
     * settings meet it. When the settings are already met, the success branch does nothing, and
     * the user has to tap the button again to continue.
     */
    fun enableLoc() {
        try {
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {

                    override fun onConnected(bundle: Bundle?) {

                    }

                    override fun onConnectionSuspended(i: Int) {
                        // Reconnects after the connection is suspended.
                        googleApiClient?.connect()
                    }
                }).addOnConnectionFailedListener { connectionResult ->
                    val result = connectionResult.errorCode
                    ("Location error $result")
                }.build()
            googleApiClient?.connect()
        }

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // An interval of 30 * 1000 ms is 30 seconds, and the fastest interval is 5 seconds.
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // Asks for the settings dialog to be shown without offering a "never" choice.
        builder.setAlwaysShow(true)
        val result =
            LocationServices.getSettingsClient(mContext)
                .checkLocationSettings(builder.build())
        result.addOnCompleteListener { task ->
            try {
                // Rethrows the failure as ApiException so its status code can be checked below.
                val response = task.getResult(ApiException::class.java)
                // All location settings are satisfied. The client can initialize location
                // requests here.
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // The resolution dialog is launched on the host activity with request code
                    // 101, the code onActivityResult handles. A cast failure or a send failure is
                    // swallowed.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.

                        try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(
                                mContext as AppCompatActivity,
                                101
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (e: ClassCastException) {
                            // Ignore the error.
                        }

                    // SETTINGS_CHANGE_UNAVAILABLE and any other code shows nothing.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    }
                }// Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
            }
        }
    }catch (ex:Exception) {
            Crashlytics.logException(ex)
        }
}

    /**
     * Returns false on the first listed permission that is not granted. It returns true below API
     * 23, when context is null, or after an exception has been logged, so the order of permissions
     * does not change the result.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) run {
                    if (ContextCompat.checkSelfPermission(context, permission!!) !=
                        PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 101, from the settings resolution, is handled here. Location fetching
        // starts when the GPS or the network provider is enabled.
        if (requestCode == 101) {
            // Re-reads both providers, because the user may have enabled only one of them.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    triggeredLocationSettings = false
                    // getting GPS status
                    isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    // getting network status
                    isNWEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    if (isGPSEnabled || isNWEnabled) {
                        // The overlay is shown first so that checkForGPSNetworkOn, or the
                        // broadcast it waits for, can hide it.
                        fetchingLocation()
                        checkForGPSNetworkOn()
                    }
                } catch (e: Exception) {


                    Crashlytics.logException(e)
                }

            }
        }
    }

    /**
     * Releases the Play services connection when the view is torn down. onDestroy repeats this
     * check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (googleApiClient != null && googleApiClient!!.isConnected) {
                googleApiClient?.disconnect()
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A non-null receiver means a GPSTracker fix was still pending, so the service is
            // stopped along with unregistering.
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver!!)
                mContext.stopService(Intent(mContext, GPSTracker::class.java))
                locationReceiver = null
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (googleApiClient != null && googleApiClient!!.isConnected) {
                googleApiClient?.disconnect()
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The summed results are 0 only when every entry is granted, because granted is 0 and denied
     * is -1; for example [0, -1] sums to -1. Holding either fine or coarse permission is enough to
     * continue with code 89.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            var result = 0
            for (i in grantResults.indices) {
                result += grantResults[i]
            }

            if (hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (requestCode == WRITE_LOACTION) {
                    if (checkLocationStatus()) {
                        moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                            mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                    } else {
                        enableLoc()
                    }
                }
            } else {
                // An empty result array, as after an interrupted request, falls through to the
                // denial handling.
                if (grantResults.isNotEmpty() && result == 0) {
                    if (requestCode == WRITE_LOACTION) {
                        if (checkLocationStatus()) {
                            moveToLocation(mStateSelected,mCitySelected,mTalukaSelected,mShopNameSelected,
                                mShopAddressSelected,mDistrictSelected,mPincodeSelected,isModify)
                        } else {
                            enableLoc()
                        }
                    }
                } else {
                    if (requestCode == WRITE_LOACTION) {
                        var showRationale = false
                        // For example: fine denied with no rationale allowed (the request is
                        // blocked) gives true. Coarse granted gives false. A coarse rationale that
                        // can still be shown gives false. Otherwise it gives true.
                        showRationale = if (!hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        ) {
                            true
                        } else if (hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            false
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                            false
                        } else {
                            true
                        }
                        // True opens the app-settings dialog. False shows the retry prompt, which
                        // can request the permissions again.
                        if (showRationale) {
                            val location_permission = getString(R.string.location_permission)
                            val location_permission_setting =
                                getString(R.string.location_permissio_setting)
                            dialogPermissionWithoutProceed(location_permission, location_permission_setting)
                        } else {
                            val location_permission = getString(R.string.location_permission)
                            val location_essential = getString(R.string.location_essential)
                            promptDialogPermissionLocation(location_permission, location_essential)
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }
}
