package spice.mudra.aeps.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import org.simpleframework.xml.Serializer

import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.model.ScanQRModel
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {
    lateinit var mContext : Context
    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    lateinit var listViewOptions : ListView
    lateinit var popUpContents : Array<String>
    lateinit var pref : SharedPreferences
    lateinit var dialog_details: Dialog
    lateinit var options : RequestOptions

    lateinit var scanQrModel: ScanQRModel
    lateinit var serializer: Serializer
    lateinit var fetchDeviceListViewModle : FetchDeviceListViewModle
    private var pidData: PidData? = null
    private var pidDataAratek: PidDataAratek? = null
    private var pidDataMorpho: PidDataMorpho? = null
    private var aepsSelectedDeviceType: String? = null
    private var aadhaarTypeSpinnerList = ArrayList<String>()
    private var aadhaarSelectedValue = ""
    private var dbOperator : DBClass? = null
    private var authModel : AEPSAuthResponse? = null
    private var aepsAuthBio : AepsAutBioResponseModel? = null

    lateinit var glbDevname: String
    var moduleSelected = 0
    var currentbankSelected = 0
    var showMinistatementView = false
    private var docType = ""
    private var adh = ""
    lateinit var packageName0 : String
    lateinit var packageName1 : String
    lateinit var dialog_RdService: Dialog
    var popupWindowDismiss: PopupWindow?= null
     lateinit var popupWindowOptions: PopupWindow
    lateinit var installstatusFIrst : TextView
    lateinit var installstatusSecond : TextView
    lateinit var installImageFIrst : ImageView
    lateinit var installImageSecond : ImageView
    lateinit var installFirst : Button
    lateinit var installSecond : Button
    private  var bankResponseThere : Boolean = false
    var sameDeviceFlag: String? = null

    private var selectedBankID = ""
    private var bankSelected = ""
    private var bankNickName = ""
    private var isBankEnabled = ""
    private var bankImage = ""
    private var isBankSelected = false
    private var selectedActionType = ""
    private var bavType: String? = null
    private var isFirstTime = false
    private var isNoteVisible = false

    private var evoluteData = ""
    private var appName = ""
    lateinit var glbDevmac: String
    private var deviceType = ""
    /**
     * Request codes passed with capture and info intents to the RD service apps; each must stay
     * distinct so the result handler can tell which device and step replied.
     */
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
    private var isScanDigitalID = false
    private var dldAadhaarFound: String = "N"
    private var isClickableCaptureBtn = false
    private var statusOTPPassword = true
    private var serviceType = ""
    private var bankName = ""
    private var selectedBankIIN = ""
    private var mobileNumber = ""
    private var amountEntered = ""
    private var aggre = ""
    private var serviceId = ""
    private var type = ""
    private var powerBy = ""
    private var isNeedToShowPassWord : Boolean = true
    private var denom1 = ""
    private var denom2 = ""
    private var denom3 = ""
    private var denom4 = ""

    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // Both extras are force-unwrapped; a broadcast without "packageName" throws and
                // lands in the catch below, so no view is updated for it.
                val packageNameReceiver: String = intent!!.getStringExtra("packageName")!!
                // Matching on the "action" extra is case-insensitive; an action other than INSTALL
                // or UNINSTALL skips the view updates but still runs the dismiss check below.
                if(intent.getStringExtra("action").equals("INSTALL",true)){
                    // MANTRA tracks two companion packages (packageName0 and packageName1) with
                    // separate status rows; every other listed device uses only the first row.
                    if (appName.equals("MANTRA",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.installed);
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                        // Checked independently of the first package, so one broadcast can update
                        // both rows if the two names are equal.
                        if(packageNameReceiver.equals(packageName1,true)) {
                            installImageSecond.setImageResource(R.drawable.installed);
                            installstatusSecond.text = resources.getString(R.string.installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.colorPrimary))
                            installSecond.visibility = View.GONE
                        }
                    } else if (appName.equals("SECUGEN",true) || appName.equals("MORPHO",true) || appName.equals(Constants.MORPHO_L1,true) || appName.equals("STARTEK",true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.installed);
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                    }

                }
                else if(intent.getStringExtra("action").equals("UNINSTALL",true)){
                    if (appName.equals("MANTRA",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                        else if(packageNameReceiver.equals(packageName1,true)) {
                            installImageSecond.setImageResource(R.drawable.not_installed);
                            installstatusSecond.text = resources.getString(R.string.not_installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                            installSecond.visibility = View.VISIBLE
                        }
                    } else if (appName.equals("SECUGEN",true) || appName.equals("STARTEK",true) || appName.equals("MORPHO",true) || appName.equals(Constants.MORPHO_L1,true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }

                // Re-evaluated after every broadcast: the RD service dialog closes only once all
                // required packages for the selected device are installed, whatever action
                // arrived.
                if(appName.equals("MANTRA",true) ){
                    if(CommonUtility.appInstalledOrNot(mContext,packageName0) && CommonUtility.appInstalledOrNot(mContext,packageName1)){
                        // dialog_RdService is lateinit; if it was never assigned, the access
                        // throws UninitializedPropertyAccessException, which the surrounding catch
                        // logs rather than the null check catching it.
                        if(dialog_RdService!=null){
                            dialog_RdService.dismiss()
                        }
                    }
                }
                else if(appName.equals("SECUGEN",true) || appName.equals("STARTEK",true) || appName.equals("MORPHO",true) ||appName.equals(Constants.MORPHO_L1,true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)){
                    if(CommonUtility.appInstalledOrNot(mContext,packageName0)){
                        if(dialog_RdService!=null){
                            dialog_RdService.dismiss()
                        }
                    }
                }
           }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addRightIconClick() {
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) if (event.rawX >= (aepsRevampFragmentBinding.edAadhaarNumber.right - aepsRevampFragmentBinding.edAadhaarNumber.compoundDrawables[2].bounds.width())) {
                    enablePassWordField()
                    return@OnTouchListener true
                }
                false
            })
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    private fun addChargesNotes(authChargesFlag: String) {
        try {
            // Flag format is "Y|note text": the first segment switches the note on, the second is
            // its HTML body. For example "Y|Fee {Rupee}5" shows "Fee " followed by the rupee
            // symbol and "5". Anything other than a first segment of "Y" (case-insensitive) leaves
            // the note hidden and isNoteVisible unchanged.
            var authCharges = authChargesFlag.split("|")
            if (authCharges[0].equals("Y",true)) {
                isNoteVisible = true
                aepsRevampFragmentBinding.relNote.visibility = View.VISIBLE
                // A missing second segment yields an empty note instead of an index error; {Rupee}
                // is replaced before HTML parsing so the symbol comes from resources.
                aepsRevampFragmentBinding.tvNote.text = fromHtml((authCharges.getOrNull(1) ?: "").replace("{Rupee}",getString(R.string.rupee_symbol)))
            }
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shared across all instances of this activity and read without one; it starts as "CW" until
     * reassigned.
     */
    companion object{
        var transType: String = "CW"
    }


}
