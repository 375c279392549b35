/*
 * Runs the screen where an agent starts accepting UPI payments by scanning a QR code. It fills in
 * its text from intent extras, makes sure a merchant category (MCC) list is cached in default
 * preferences, and may offer a shop-type bottom sheet whose chosen MCC id is saved under
 * "mMCCCOde". Proceed checks camera permission, opens the barcode scanner and sends the scanned QR
 * content with the saved MCC through the view model's upiScanQrAPI. Two LiveData observers,
 * registered in attachObserver, react to the MCC fetch and the scan call, and the scan call's
 * result shows a success/failed dialog that can move on to AccceptPaymentMainActivity.
 */
package spice.mudra.upipos.payment

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityStartAcceptingPaymentBinding
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.application.MudraApplication
import spice.mudra.rennetix.callbacks.UpdateFragments
import spice.mudra.rennetix.fragments.BottomSheetShopType
import spice.mudra.rennetix.model.ModelMCC
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.story.CallbackNew
import spice.mudra.upipos.dialog.QrSuccessFailedDialog
import spice.mudra.upipos.responses.ScanQrResponseUpi
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class AccceptStartAcceptingPayment :AppCompatActivity(){

    /**
     * Set when a camera denial arrives with no rationale to show; after that checkPermission shows
     * a toast instead of asking again, for the life of this activity instance.
     */
    private var mNeverAskAgain = false
    private var mUpdateFragCallback: UpdateFragments? = null
    var mBinding: ActivityStartAcceptingPaymentBinding? = null
    var walletRevampViewModel: WalletRevampViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_start_accepting_payment)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {

            // Missing extras fall back to empty strings, so the title and description views are
            // cleared rather than left at their layout text.
            var title: String = this.intent?.getStringExtra("title") ?: ""
            var description: String = this.intent?.getStringExtra("description") ?: ""
            mBinding?.titleText?.text = title
            mBinding?.textDes?.text = description

        } catch (e: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
        }

        try {


            // The cached listing is refetched when the stored old version differs from the current
            // version, ignoring case. For example, OLD "3" and VERSION "4" trigger a fetch, and a
            // successful fetch copies "4" into the old-version key, so the next launch reads the
            // cache.
            try {
                // Refresh the MCC list when the cached version is outdated
                if (!defPref(this).getString("MCC_CODE_OLD_VERSION_", "")
                        .equals(defPref(this).getString("MCC_CODE_VERSION_", ""), true))
                    fetchMCCList()
                else
                    showMCCCodeBottomSheet()
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            try {
                // Proceed only starts the permission check; the scan itself starts from openQr,
                // either here or after a grant.
                mBinding?.btnProceed?.setOnClickListener{
                    try {
                        MudraApplication.setGoogleEvent(this.javaClass.simpleName+"Proceed from AcceptStartAccepting Payment","Clicked","Proceed from AcceptStartAccepting Payment")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    checkPermission()
                }

                mBinding?.imgBack?.setOnClickListener{
                    try {
                        MudraApplication.setGoogleEvent(this.javaClass.simpleName+"Back from AcceptStartAccepting Payment","Clicked","Back from AcceptStartAccepting Payment")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    finish()
                }

                mBinding?.textContactDistributer?.setOnClickListener {
                    try {
                        MudraApplication.setGoogleEvent(this.javaClass.simpleName+"Distributer Contact from AcceptStartAccepting Payment","Clicked","Distributer Contact from AcceptStartAccepting Payment")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Hands RESULT_OK with the extra "result" = "true" back to whichever activity
                    // started this one for a result, then closes.
                    val returnIntent = Intent()
                    returnIntent.putExtra("result","true")
                    setResult(RESULT_OK,returnIntent)
                    finish()
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // Observers are registered after fetchMCCList may already have started. LiveData
            // passes its latest value to an observer once the activity becomes active, so a
            // response posted in between still reaches mccListResp.
            attachObserver()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Passed to the shop-type bottom sheet. Only the MCC overload does anything: it keeps the
     * chosen id so hitApi can send it later.
     */
    private val mCallbackShopSelection: OnDialogClickCallback = object : OnDialogClickCallback {
        override fun onDialogClick(mAction: String, mModelData: ModelAgentDetails?) {
            // do nothing
        }

        override fun onDialogClick(mccID: String?, selectedSubCat: String) {
            try {
                val mPreferences: SharedPreferences = defPref(this@AccceptStartAcceptingPayment)!!
                // A null mccID makes the !! throw; the exception is logged and nothing is stored,
                // so hitApi then sends whatever MCC was saved before, or "".
                mPreferences.edit()!!.putString("mMCCCOde", mccID!!).apply()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


    /**
     * Handles every emission of the MCC list fetch. "S" and "SU" cache the list as JSON and mark
     * the version as current, "F" and "FL" go to the shared failure handler, and any other rs
     * shows a generic alert with rd or "". At the end the binding's resource is set to the
     * emission's status whatever the branch.
     */
    private val mccListResp = Observer<Resource<ModelMCC>> { it ->
        mBinding?.let {mBinding->
            when(it?.status){
                Status.SUCCESS->{

                    var mTempModel: ModelMCC? =null
                    if((it.data as ModelMCC?)!=null){
                        mTempModel=it.data as? ModelMCC
                        when(mTempModel?.rs){
                            "S","SU"->{
                                try {
                                    defPref(this).edit()!!.putString("MCC_CODE_DATA_LISTING_", Gson().toJson(mTempModel)).apply()
                                    // The copy happens only after the listing is saved, so the
                                    // versions match only when a fresh listing is actually in
                                    // preferences.
                                    defPref(this).edit()!!.putString("MCC_CODE_OLD_VERSION_", defPref(this).getString("MCC_CODE_VERSION_", "")).apply()
                                    showMCCCodeBottomSheet()
                                }catch (e : Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                            "F"->{
                                failureCaseHandler(this,mTempModel!!.rc,mTempModel.rd)
                            }
                            "FL"->{
                                failureCaseHandler(this,mTempModel!!.rc,mTempModel.rd)
                            }
                            else->{
                                somethingWrongAlert(
                                    null,if(mTempModel?.rd!=null)mTempModel?.rd!! else ""
                                )
                            }
                        }
                    }
                }
                Status.ERROR->{
                    CommonUtility.handleError(this,it.message)
                }
                else->{

                }
            }

            // Runs for loading, success and error emissions alike, which keeps the layout's
            // resource binding in step with the request state.
            mBinding.resource = it.status
        }
    }

    /**
     * The request carries the common parameters plus the auth token, client id, BC agent id, mode
     * "APP" and service "UPIP2M". The answer arrives through mccListResponse_2 and is handled by
     * mccListResp.
     */
    private fun fetchMCCList(){
        try {
            val mJsonObject: JsonObject = CommonUtility.commonParam()
            mJsonObject?.addProperty("token", CommonUtility.getAuth())
            mJsonObject.addProperty("clientId", defPref(this).getString("client_id", ""))
            mJsonObject.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            mJsonObject.addProperty("mode","APP")
            mJsonObject.addProperty("service","UPIP2M")
            walletRevampViewModel?.fetchMCCList(mJsonObject)
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The sheet is offered only when the "MCIF_" preference is "Y", ignoring case; otherwise no
     * MCC is picked here.
     */
    private fun showMCCCodeBottomSheet(){
        try {
            if (defPref(this).getString("MCIF_", "").equals(
                    "Y",
                    ignoreCase = true
                )
            ) {
                showBSSheet()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun attachObserver() {
        try {
            walletRevampViewModel?.mccListResponse_2?.observe(this@AccceptStartAcceptingPayment, mccListResp)

            // A non-null emission first updates the resource binding. After that, a null emission
            // shows a generic error, an ERROR status goes to handleError, and any emission
            // carrying data opens the result popup. Other emissions, such as loading without data,
            // only change the binding.
            walletRevampViewModel?.upiQrResponse?.observe(this) {
                if(it!=null)
                    mBinding?.resource = it.status
                when {
                    it == null -> {
                        showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    }
                    it.status == Status.ERROR -> {
                        mBinding?.resource = it.status
                        CommonUtility.handleError(this, it.message)
                    }
                    it.data != null -> {
                        showSuccessFailedPopup(it.data as ScanQrResponseUpi)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * When the permission is already granted the scanner opens at once. On API 23 and up the
     * permission is requested with code 100, which onRequestPermissionsResult matches. Below API
     * 23 a not-granted result does nothing, since there runtime permissions are granted at
     * install.
     */
    fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                openQr()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            try {
                if (mNeverAskAgain) {
                    CommonUtility.showToast(this, "Please enable your camera permission")
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA
                        ), 100
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The scanned QR content goes out as "vpa", and the MCC saved by the shop-type sheet goes as
     * "mcc" ("" if none was chosen). The BC agent id fills both userAgent and bcAgentId. The
     * result comes back through upiQrResponse.
     */
    fun hitApi(data:String){
        try {
            val mJsonObject: JsonObject = CommonUtility.commonParam()
            mJsonObject.addProperty("token", CommonUtility.getAuth())
            mJsonObject.addProperty("userAgent", defPref(this)!!.getString(Constants.BC_AGENT_ID_KEY, ""))
            mJsonObject.addProperty("clientId", defPref(this)!!.getString("client_id", ""))
            mJsonObject.addProperty("bcAgentId", defPref(this)!!.getString(Constants.BC_AGENT_ID_KEY, ""))
            mJsonObject.addProperty("vpa", data)
            mJsonObject.addProperty("mcc", defPref(this)!!.getString("mMCCCOde", ""))
            walletRevampViewModel?.upiScanQrAPI(mJsonObject)
        }
        catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code used by the barcode scanner
        if (requestCode == 49374) {
            try {

                // Only a non-empty scan can reach the API, and only if its format is QR_CODE. A
                // CODE_128 result or a null format is dropped without a toast. Any other non-empty
                // format, or empty content, shows "Scan Cancelled".
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                if (result != null) {
                    val content = result.contents
                    val format = result.formatName
                    if (content != null && content.isNotEmpty()) {
                        if (format!=null && !format.equals("CODE_128", ignoreCase = true)) {
                            if (format.equals("QR_CODE", ignoreCase = true)) {
                                hitApi(content)
                            } else {
                                Toast.makeText(
                                    this@AccceptStartAcceptingPayment,
                                    "Scan Cancelled",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@AccceptStartAcceptingPayment,
                            "Scan Cancelled",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 100 is the code checkPermission passes to requestPermissions; other request codes
        // go straight to super.
        if (requestCode == 100) {

            try {
                var permissionGranted = false
                try {
                    // Any one denied entry stops the loop with permissionGranted false, even if
                    // earlier entries were granted. An empty result array, as when the request is
                    // interrupted, also leaves it false, so the scanner does not open.
                    for (i in permissions.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permissionGranted =
                                true
                        } else {
                            // No rationale after a denial means the user chose not to be asked
                            // again, so later Proceed taps only show the enable-camera toast.
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                mNeverAskAgain = true
                            }

                            permissionGranted = false
                            break
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }

                try {
                    if (permissionGranted) {
                        openQr()
                    }
                } catch (ex: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            } catch (ex: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Starts the zxing scan with every barcode type allowed, orientation locked and camera id 0.
     * The result comes back in onActivityResult, which then narrows it to QR codes.
     */
    fun openQr(){
        try {
            val integrator = IntentIntegrator(this)
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            integrator.setPrompt("Scan the QR printed on Contoso Pay branded Bluetooth speaker")
            integrator.setOrientationLocked(true)
            integrator.setCameraId(0)
            integrator.initiateScan()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Stores the callback in mUpdateFragCallback.
     */
    fun setUpdateCallback(upFrag: UpdateFragments) {
        mUpdateFragCallback = upFrag
    }

    /**
     * Reads the MCC listing cached by mccListResp. A missing or empty cache parses to null, so no
     * sheet appears, and neither does one for a listing with no payload list.
     */
    fun showBSSheet() {
        try {
            val defPref = defPref(this)
            val dataFromPref = defPref.getString("MCC_CODE_DATA_LISTING_", "")
            val mccModel = Gson().fromJson(dataFromPref, ModelMCC::class.java)

            if(mccModel?.payload?.list!=null){
                val codeList = mccModel.payload?.list
                if (codeList != null) {
                    try {
                        val bottomSheetDialogShopType =
                            BottomSheetShopType.newInstance(codeList, mCallbackShopSelection,true)
                        bottomSheetDialogShopType.show(
                            supportFragmentManager,
                            "ShopTypeSelection"
                        )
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
     * The dialog reports back through CallbackNew. True opens AccceptPaymentMainActivity and
     * closes this screen; false leaves the user here, where they can scan again.
     */
    fun showSuccessFailedPopup(data:ScanQrResponseUpi){
        try {
            val dialog =  QrSuccessFailedDialog.newInstance(data)
            dialog.bindListener(object:CallbackNew{
                override fun onStoryIdListener(callback: Boolean) {
                    if (callback) {
                        val intent = Intent(this@AccceptStartAcceptingPayment, AccceptPaymentMainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            })
            dialog.show(supportFragmentManager, "fragmentDialog")

        }catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
