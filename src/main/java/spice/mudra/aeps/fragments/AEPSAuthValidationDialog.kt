package spice.mudra.aeps.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAepsAuthValidationDialogBinding
import org.simpleframework.xml.Serializer
import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.model.ScanQRModel
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,ViewTreeObserver.OnScrollChangedListener {
    private var _binding: FragmentAepsAuthValidationDialogBinding? = null
    lateinit var serializer: Serializer
    /**
     * This accessor throws if used before the binding is set or after it is cleared. Only call it
     * while the view exists.
     */
    private val aepsRevampFragmentBinding get() = _binding!!
    private var isFirstTime = false
    private var aadhaarTypeSpinnerList = ArrayList<String>()
    private var aadhaarSelectedValue = ""
    private var docType = ""
    private var adh = ""
    private var isScanDigitalID = false
    private var pidData: PidData? = null
    private var isBankSelected = false
    private var currentbankSelected = 0
    private var bankResponseThere = false
    private var selectedBankID = ""
    private var bankSelected = ""
    private var bankNickName =  ""
    private var  isBankEnabled = ""
    private var pidDataAratek: PidDataAratek? = null
    private var pidDataMorpho: PidDataMorpho? = null
    private var bankImage = ""
    private var showMinistatementView = false
    private var bavType: String?=null
    private var moduleSelected = 0
    private var selectedActionType = ""
    private var evoluteData = ""
    private var isNoteVisible = false
    private var authChargesFlag : String ?= null
    private var dbOperator: DBClass? = null
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    lateinit var dialog_details: Dialog
    lateinit var dialog_RdService: Dialog
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    lateinit var glbDevname: String
    lateinit var glbDevmac: String
    var appName = ""
    private var deviceType = ""
    lateinit var packageName0: String
    lateinit var packageName1: String
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var scanQrModel: ScanQRModel
    private var popupWindowDismiss: PopupWindow? = null
    private val REQUEST_CODE_MANTRA_IRIS = 1009
    private val REQUEST_CODE_MANTRA = 1001
    private val REQUEST_CODE_ARATEK = 1032
    private val REQUEST_CODE_CAPTURE_SECUGEN = 4445
    private val REQUEST_CODE_CAPTURE_PRECISION = 3443
    private val REQUEST_CODE_INFO_PRECISION = 3333
    private val REQUEST_CODE_INFO_PRECISION_L1 = 3334
    private val RESULT_EVOLUTE = 2323
    private val REQUEST_EVOLUTE_INITIATE = 3434
    private val REQUEST_CODE_MORPHO = 1002
    private val REQUEST_CODE_MORPHO_L1 = 1003
    private var digitalId = ""
    lateinit var mContext: Context
    private var dldAadhaarFound = "N"
    lateinit var listViewOptions: ListView
    private var statusOTPPassword = true
    private var isNeedToShowPassWord = true
    lateinit var popupWindowOptions: PopupWindow
    lateinit var popUpContents: Array<String>
    lateinit var options: RequestOptions
    lateinit var pref : SharedPreferences
    private var aepsAuthBio : AepsAutBioResponseModel ?= null

    /**
     * This callback is called with the capture result and digital ID. The default does nothing, so
     * results are dropped until a caller assigns it.
     */
    internal var isBioSuccess: (isSuccess: Boolean, digitalID: String) -> Unit =
        { _, _ -> }

    private var serviceType = ""
    private var bankName = ""
    private var selectedBankIIN = ""
    private var mobileNumber = ""

    private var amountEntered = ""

    private var aggregator = ""
    private var aggre =""
    private var serviceId = ""
    private var type = ""
    private var powerByVisibility = ""
    private var powerBy = ""

    private var uidAllowed = ""
    private var sameDeviceFlag = ""
    private var aepsSelectedDeviceType = ""

    private var denom1 = ""
    private var denom2 = ""
    private var denom3 = ""
    private var denom4 = ""

    private fun addChargesNotes(){
        try{
            // A null flag leaves the note hidden, and isNoteVisible keeps its earlier value.
            authChargesFlag?.let {
                // The flag has the form "Y|<html text>". Only a case-insensitive "Y" in the first
                // segment shows the note. A missing second segment gives an empty note rather than
                // an exception. For example, "Y|Fee {Rupee}5" shows "Fee ₹5", rendered as HTML.
                val split = it.split("|")
                if(split.getOrNull(0).equals("Y", true)){
                    isNoteVisible = true
                    aepsRevampFragmentBinding.relNote.visibility = View.VISIBLE
                    aepsRevampFragmentBinding.tvNote.text =
                        (split.getOrNull(1) ?: "").replace("{Rupee}", getString(R.string.rupee_symbol)).fromHtml()

                }
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addRightIconClick(){
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 of compoundDrawables is the right drawable. A tap counts as a hit
                    // when its raw screen X is at or past the view's right edge minus that
                    // drawable's width. A missing right drawable throws, and the catch only covers
                    // setting the listener, not the touch itself.
                    if (event.rawX >= (aepsRevampFragmentBinding.edAadhaarNumber.right - aepsRevampFragmentBinding.edAadhaarNumber.compoundDrawables[2]
                            .bounds.width())
                    ) {
                        enablePassWordField()
                        // Returning true consumes the touch, so a tap on the icon does not also
                        // move the cursor or open the keyboard.
                        return@OnTouchListener true
                    }
                }
                // Any other touch returns false so normal EditText handling still runs.
                false
            })
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }
    private fun changeIcons(isFaceScan: String = "") {
        aepsRevampFragmentBinding.btnStartCapture.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) R.drawable.facescan_ic_btn else R.drawable.fingerprint_aeps, 0, 0, 0
        )
        // Only the MANTRA_L1_IRIS value, compared case-insensitively, switches the capture button
        // to eye scanning. Any other value, including the empty default, keeps the fingerprint
        // icon and label.
        if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) {
            aepsRevampFragmentBinding.btnStartCapture.text = "Scan Eye"
        } else {
            aepsRevampFragmentBinding.btnStartCapture.text = getString(R.string.scan_finger)
        }
    }

    /**
     * This receiver updates the install rows of the RD service dialog, so those views and package
     * names must be assigned before a broadcast arrives. Otherwise the lateinit reads throw and
     * the broadcast is only logged.
     */
    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try{
                // A missing intent or packageName extra throws. The catch at the bottom logs it
                // and skips all of the UI updates.
                val packageNameTemp =
                    intent!!.getStringExtra("packageName")!!
                if (intent.getStringExtra("action")
                        .equals("INSTALL", ignoreCase = true)
                ) {
                    // MANTRA tracks two packages, one per row. Every other listed device tracks
                    // only packageName0, in the first row.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installFirst.visibility = View.GONE
                        }
                        if (packageNameTemp.equals(
                                packageName1,
                                ignoreCase = true
                            )
                        ) {
                            installImageSecond.setImageResource(R.drawable.installed)
                            installstatusSecond.text =
                                resources.getString(R.string.installed)
                            installstatusSecond.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installSecond.visibility = View.GONE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true)
                        || appName.equals("MORPHO", ignoreCase = true)
                        || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                        || appName.equals("STARTEK", ignoreCase = true)
                        || appName.equals("PRECISION", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)
                    ) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installFirst.visibility = View.GONE
                        }
                    }
                } else if (intent.getStringExtra("action")
                        .equals("UNINSTALL", ignoreCase = true)
                ) {
                    // For MANTRA, uninstall uses else-if, so only the first matching row is reset.
                    // If packageName0 and packageName1 are equal, only the first row changes.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        } else if (packageNameTemp.equals(
                                packageName1,
                                ignoreCase = true
                            )
                        ) {
                            installImageSecond.setImageResource(R.drawable.not_installed)
                            installstatusSecond.text =
                                resources.getString(R.string.not_installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                            installSecond.visibility = View.VISIBLE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true)
                        || appName.equals("STARTEK", ignoreCase = true)
                        || appName.equals("MORPHO", ignoreCase = true)
                        || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                        || appName.equals("PRECISION", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)
                    ) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
                // This re-check runs after every broadcast, whether the action was install or
                // uninstall. The RD service dialog closes once every package the device needs is
                // present: both for MANTRA, only packageName0 for the others.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        ) && CommonUtility.appInstalledOrNot(mContext, packageName1)
                    ) {
                        // The null check has no effect on a lateinit property. If it was never
                        // assigned, the read throws and the catch below logs it.
                        if (dialog_RdService != null) dialog_RdService.dismiss()
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)
                    || appName.equals("STARTEK", ignoreCase = true)
                    || appName.equals("MORPHO", ignoreCase = true)
                    || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                    || appName.equals("PRECISION", ignoreCase = true)
                    || appName.equals("TATVIK", ignoreCase = true)
                    || appName.equals("EVOLUTE", ignoreCase = true)
                    || appName.equals("TATVIK", ignoreCase = true)
                    || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                    || appName.equals("ARATEK", ignoreCase = true)
                ) {
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        )
                    ) {
                        if (dialog_RdService != null) dialog_RdService.dismiss()
                    }
                }
            }
            catch (e: Exception){
                Crashlytics.logException(e)
            }

        }
    }

    companion object {
        /**
         * This lives in the companion object, so one change affects every dialog instance for the
         * rest of the process. It defaults to "CW".
         */
        private var transType :String = "CW"
    }

    private fun createAuthXMLRegistered() {
        try{
            val param1 = CommonUtility.commonParam()
            param1.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
            param1.addProperty("consent", "Y")
            param1.addProperty("aggregator", aggre)
            // The request carries the bio-auth fields used by createAuthXMLRegistered; transType
            // always comes from the companion value, which is shared by every instance of this
            // dialog.
            param1.addProperty("serviceId", serviceId)

            val token = CommonUtility.getAuth()
            param1.addProperty("token", token)

            param1.addProperty("transType", transType)
            param1.addProperty("transAuthCheck", "Y")

            // Only an exact, case-sensitive "Y" sends the typed Aadhaar number. Any other value,
            // including an empty flag, sends the fixed twelve-digit placeholder, encrypted with
            // the same key, so the uid field is never left empty.
            if(uidAllowed=="Y")
                param1.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),CommonUtility.getEncKey()))
            else  param1.addProperty("uid", CommonUtility.encryptData("333333333333",CommonUtility.getEncKey()))

           // The common params are handed to the helper together with the selected module and the
           // Evolute data. The helper's result is the body for the bio-auth call.
           var param  =  CommonUtility.createAuthXMLRegistered(mContext,evoluteData,moduleSelected,pref,param1)

            // A null result from the helper throws here. The catch below then logs it, so no
            // bio-auth request is sent and the user sees no error.
            fetchDeviceListViewModle.fetchAepsBioAuthData(param!!)
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }

    }
}
