/*
 * Shows an AEPS balance enquiry result and runs the follow-up actions on that screen. onCreate
 * parses the "result" extra into aepsResponseModel, fills the views and, depending on stored
 * preference flags, wires the SMS, banner, recharge, upload and print controls; view-model results
 * come back through the observers set in attachObserver. Printing fills the shared receipt lists,
 * printReceipt builds fresh Bluetooth services, Printer() or connectDevice picks a driver from the
 * saved printer MAC, and onState(3) then prints through printerMantra. Uploading goes from
 * selectImage to onActivityResult, ProceesImageAsync into imageArray, the confirm screen, an
 * INITIATE request, the PUT in putRequest and an UPDATE request, each started by the previous
 * result.
 */
package spice.mudra.aeps.aepsrevamp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.google.gson.Gson

import `in`.calnoria.BuildConfig
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBalanceEnquiryBinding
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList

import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AEPSResponseModel
import spice.mudra.aeps.models.AepsSendSms
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse
import spice.mudra.model.LastPrepaidResponse
import spice.mudra.network.Status
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.responses.Detail
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordaza.TordaZa
import spice.mudra.activity.EarningDashboardActivity
import spice.mudra.activity.RechargeActivity
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.network.Resource
import spice.mudra.onebc.adapters.SucesOfferAdapter
import spice.mudra.onebc.adapters.SucessMilestoneAdapter
import spice.mudra.utils.SMARedirectionCommonApi
import spice.mudra.utils.trackEvent
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import android.app.AlertDialog
import android.graphics.BitmapFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.utils.printerDialog
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.FileOutputStream
import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import android.os.Bundle
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.BannerDialog
import spice.mudra.utils.Constants
import spice.mudra.utils.postTransactionCampaign
import spice.mudra.utils.userExApiRequest
import android.content.IntentFilter
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.utils.defPref
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.vip.view.VipNudgeClass
import androidx.core.content.FileProvider
import org.json.JSONObject
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.userExApiResponse
import android.os.AsyncTask
import java.io.ByteArrayInputStream
import java.net.URL
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.hoinprinterlib.module.PrinterEvent
import spice.mudra.utils.AppUtils
import org.apache.http.HttpStatus
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener for the withdraw, mini statement, banner and SMS controls,
 * VolleyResponse for the upload requests (onResult), PrinterCallback for HoinPrinter state
 * (onState, onError, onEvent) and postCampaignCallBack for campaign clicks. Steps are commonly
 * wrapped in their own try with the failure logged to Crashlytics, so one failing step does not
 * stop the steps after it.
 */
class AEPSBalanceEnquiry: RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback, postCampaignCallBack {
    /**
     * Default SharedPreferences, assigned early in onCreate and read later for the agent and
     * client ids, consent flags and banner settings. Because it is lateinit, any read before
     * onCreate assigns it throws.
     */
    lateinit var pref: SharedPreferences
    /**
     * Glide options with no_operator_bg as placeholder, error and fallback image and resource disk
     * caching; onCreate applies them to the bank image and the bank logo.
     */
    lateinit var options: RequestOptions
    /**
     * Connection of the current PUT in putRequest; it is opened and disconnected on the AsyncTask
     * background thread.
     */
    private var connection: HttpURLConnection? = null
    /**
     * Set to true in Printer() when a bonded device matches the saved printer MAC; when it is
     * still false after the scan, the device list is opened instead.
     */
    private var mBluetoothConnected: Boolean = false
    /**
     * Uri the camera is told to write to: a FileProvider uri from openCameraIntent or a file uri
     * from openCameraIntentLower. onActivityResult reads it for PIC_CAMERA_REQUEST.
     */
    private var imageToUploadUri: Uri? = null
    /**
     * JPEG bytes at quality 80 produced by compressImage. putRequest streams exactly these bytes
     * as the PUT body, so the upload sends the most recently compressed image.
     */
    private var imageArray: ByteArray? = null
    /**
     * Bluetooth service for printers whose MAC starts with "00:04:3E:". printReceipt creates it
     * for each print with mHandlernew, and printerConnectionError stops it.
     */
    private var mChatService: BluetoothChatService? = null
    private var materialDialog: ProgressBarHandler? = null
    /**
     * Progress shown by ProceesImageAsync while an image is compressed; it is created in
     * onPreExecute and hidden in onPostExecute.
     */
    private var materialDialogAsync: ProgressBarHandler? = null
    /**
     * Progress for the PUT upload. putRequest creates it on first use and then reuses it, so later
     * uploads show the same dialog again.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Driver for the printer families matched by the other MAC prefixes, the device class and the
     * name checks. It is replaced on each connect and destroyed at the start of printReceipt and
     * in onDestroy; printerMantra returns without printing while it is null.
     */
    private var mHoinPrinter: HoinPrinter? = null
    /**
     * Parsed from the "result" extra with Gson. It supplies the bank name, balance, receipt
     * fields, rrn, requestId and the form and logo flags. It is null when the extra is missing,
     * and the ?. reads then yield null.
     */
    private var aepsResponseModel: AEPSResponseModel? = null
    /**
     * Base name of the JPEG written to the app's external files dir. ProcessImage and
     * compressImage both write "photo_cme.jpg" there, so each new image overwrites the previous
     * one.
     */
    private var imageName: String =
        "photo_cme"
    /**
     * Pipe-separated value from the response: a flag, then an English label, then the label used
     * for language "hi". onCreate shows the upload control only when the flag is Y, in any case.
     */
    private var divyangjanUForm: String = ""
    /**
     * Request id from the response. It is sent as udf2 in the SMS request and as requestId in the
     * INITIATE upload request.
     */
    private var requestId: String = ""

    private var myCountDownTimer: CountDownTimer? = null
    /**
     * Set to PICK_IMAGE_REQUEST_SELF whenever the picker sheet opens; ProceesImageAsync opens the
     * confirm screen only while this field holds that value.
     */
    private var currentSelection = 0
    /**
     * Request codes that onActivityResult dispatches on: 91 for the gallery, 95 for the camera
     * writing to a file uri, and 96 for the camera writing to a FileProvider uri. Codes 1 (device
     * list), 2 (enable Bluetooth) and 786 (confirm screen) appear as literals elsewhere.
     */
    private val PICK_IMAGE_REQUEST_SELF = 91
    private val PIC_CAMERA_REQUEST = 95
    private val PIC_CAMERA_REQUEST_HIGEHER = 96
    /**
     * Permission request codes passed to requestAppPermissions and
     * ActivityCompat.requestPermissions.
     */
    private var CAMERA_PERMISSION = 30
    private var WRITE_STORAGE = 31
    /**
     * Filled from the payload of a successful INITIATE response. formUrl is the PUT target in
     * putRequest, and trkrId identifies the upload in the UPDATE request.
     */
    private var formUrl = ""
    private var formPath = ""
    private var trkrId: String = ""
    private lateinit var aepsBalanceEnquiryBinding: AepsBalanceEnquiryBinding
    /**
     * Customer fields copied from the intent extras in onCreate. mobileNumber also pre-fills the
     * SMS field and is passed to the recharge screen.
     */
    private var adharNumber = ""
    private var mobileNumber = ""
    private var docType = ""
    /**
     * Image url from the intent, loaded into the bank image view.
     */
    private var bankImage = ""
    /**
     * Url that BannerDialog shows when the cross-selling banner is clicked; it is filled from the
     * language-specific "inter" preference.
     */
    private var bannerIcon = ""
    /**
     * View model for the SMS, operator lookup and milestone calls. onCreate creates it, so
     * attachObserver and the click handlers must run after that.
     */
    private lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Camera target on the external storage root for the pre-N route; onActivityResult deletes it
     * once the image is processed.
     */
    private var file: File? = null
    // Variable Declarations
    private var Device_mac: String? = ""
    /**
     * MAC of the bonded device being compared in Printer(); the discovery receiver also writes it.
     */
    private var address: String? = ""
    /**
     * Last unbonded device reported by DeviceDiscoveryReceiver; PrinterMessageHandler stores its
     * string form as the last printer.
     */
    private var con_dev: BluetoothDevice? = null
    /**
     * Receives status codes from BluetoothChatService; printReceipt passes it in when it creates
     * mChatService.
     */
    private val mHandlernew: Handler = PrinterHN320()

    // Message types sent from the BluetoothService Handler
    private val MESSAGE_WRITE = 3
    private val MESSAGE_DEVICE_NAME = 4
    private val MESSAGE_TOAST = 5
    private val MESSAGE_dialoge = 6

    /**
     * Receives status from BluetoothService; printReceipt passes it in when it creates mService.
     */
    private val mHandler: Handler = BluetoothMessageHandler()
    /**
     * Overlay dialogs. ProceesImageAsync shows mOverlayDialogAsync to block the screen during
     * compression.
     */
    private var mOverlayDialog: Dialog? = null
    private var mOverlayDialogAsync: Dialog? = null

    // Member fields
    private var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * Retry / change-device dialog built by printerConnectionError. It is copied into
     * dialogprinter when that field is null, so the timeout paths can show it again.
     */
    private var builder: MaterialDialog? = null
    // Member variables
    private var dialogprinter: MaterialDialog? = null

    /**
     * Addresses of unbonded devices seen during discovery, in the order they were found;
     * duplicates are not filtered.
     */
    private var mNewDevicesList = ArrayList<String>()
    /**
     * Registered in onCreate for ACTION_FOUND and ACTION_DISCOVERY_FINISHED and unregistered in
     * onDestroy.
     */
    private val mReceiver: BroadcastReceiver = DeviceDiscoveryReceiver()
    // EKYC Square Print Start
    private var mdevicenew: BluetoothDevice? = null
    /**
     * Created in printReceipt, so it stays uninitialized until the first print. onDestroy and
     * BluetoothDiscoveryReceiver check isInitialized before using it.
     */
    private lateinit var mService: BluetoothService
    /**
     * Connecting progress created in Printer(). Handlers and timeouts cancel or dismiss it, and
     * they raise printerConnectionError only while it is still showing, so a print that already
     * finished suppresses the error.
     */
    var progress: ProgressDialog? = null

    // AEPS printer
    private var addressstr = ""
    private var headerstr = ""
    private var deatilsstr = ""
    private var deatil2sstr = ""
    private var footerstr = ""
    /**
     * Receipt input filled by onCreatePrintClick and read by printReceipt, MHandler and onState;
     * onDestroy clears it. onCreatePrintClick does not fill header, so the header section stays
     * empty unless something else adds to it.
     */
    private var addressList: ArrayList<String> = ArrayList()
    private var date = ""
    private var time = ""
    private var header: ArrayList<String> = ArrayList()
    private var footer: ArrayList<String> = ArrayList()
    private var device: BluetoothDevice? = null
    private var deatils: ArrayList<Detail> = ArrayList()
    /**
     * Created in printReceipt and dropped in onDestroy.
     */
    private var mHandlernew1: MHandler? = null

    /**
     * iOption is set to 1 when a printer with MAC prefix "00:04:3E:" is connected. Both values
     * live in the companion, so every instance of this activity shares them.
     */
    companion object {
        @JvmStatic
        var iOption: Int = 0
        @JvmStatic
        var mCurrentPhotoPath: String = ""

        // Shows the milestone timeline and offers from the result, or an error dialog when there is none.
        private fun hitMilestoneResult(activity: AEPSBalanceEnquiry, data: Resource<*>?) {
            try {
                if (data != null) {
                    // The resource status is mirrored into the binding before any branch, so
                    // mStatus follows every update, errors included.
                    activity.aepsBalanceEnquiryBinding?.mStatus = data.status
                }
                if (data == null) {
                    val mSubMessage1 =
                        MudraApplication.getAppContext().getResources().getString(R.string.error)
                    val mSubMessage =
                        MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                    showAlertDialog(activity, mSubMessage1, mSubMessage)
                } else if (data.status == Status.ERROR) {
                    CommonUtility.handleError(
                        activity,
                        data.message
                    )
                } else {
                    if (data.data != null)
                        try {

                            // Only the offers of the first offer tag are used, and both carousels
                            // get the same list. When there are no tags, or the count is null, the
                            // milestone view is hidden.
                            val gifSellResponseModel: MilestoneofferModel? = data.data as? MilestoneofferModel
                            activity.aepsBalanceEnquiryBinding?.rvTimeline?.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.HORIZONTAL,false)
                            activity.aepsBalanceEnquiryBinding?.rvOffer?.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.HORIZONTAL,false)
                            var size = gifSellResponseModel?.offerTags?.size
                            if((size ?: 0) > 0){
                                var adpater = SucessMilestoneAdapter(activity,gifSellResponseModel?.offerTags?.get(0)?.offers as MutableList<MilestoneofferModel.OfferTag.Offer>)
                                var adpaterbumper = SucesOfferAdapter(activity,gifSellResponseModel?.offerTags?.get(0)?.offers as MutableList<MilestoneofferModel.OfferTag.Offer>)
                                activity.aepsBalanceEnquiryBinding?.rvTimeline?.adapter = adpater
                                activity.aepsBalanceEnquiryBinding?.rvOffer?.adapter = adpaterbumper
                                activity.aepsBalanceEnquiryBinding?.mileView?.visibility = View.VISIBLE

                            }else{
                                activity.aepsBalanceEnquiryBinding?.mileView?.visibility = View.GONE
                            }



                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Opens EarningDashboardActivity; the view argument is there only to match a click
         * listener.
         */
        private fun hitMilestoneOpenDashboard(activity: AEPSBalanceEnquiry, view : View){

            val intent = Intent(activity, EarningDashboardActivity::class.java)
            activity.startActivity(intent)


        }

        /**
         * Back arrow handler; it runs the normal back behaviour.
         */
        private fun onCreateBackClick(activity: AEPSBalanceEnquiry, view : View) {
            activity.onBackPressed()
        }

        /**
         * Handles clicks on the loan-center banner. It sends the same label to trackEvent and,
         * through a PubsubReqestModel naming this class, to MudraApplication.setEventView.
         * Tracking errors are only logged.
         */
        private fun onCreateLoanCenterClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                trackEvent("AEPS BE LoanCenter Banner",
                    "Click", "AEPS BE LoanCenter Banner")
                var managerClass: String = activity.javaClass.getSimpleName();
                var eventReqeust: PubsubReqestModel = PubsubReqestModel("AEPS BE LoanCenter Banner", "Click", managerClass, "");
                MudraApplication.setEventView(eventReqeust);
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            val commonApi = SMARedirectionCommonApi(activity)
        }


        /**
         * Upload control handler. Analytics run first in their own try, so a tracking failure
         * still opens the picker sheet.
         */
        private fun onCreateUploadClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    activity.javaClass.simpleName + "- Request to upload doc",
                    "initaited",
                    "Request to upload doc initaited"
                )
                TordaZa.logEvent("AEPSBalanceEnquiry Upload doc click Called");
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            activity.selectImage()
        }

        /**
         * Builds the receipt and starts printing. Each click refills addressList, footer and
         * deatils from scratch, copies date and time into fields, and then calls printReceipt. The
         * fields matter because the later asynchronous print in onState and MHandler reads
         * addressList, date, time, header, deatils and footer from the activity, not from
         * printReceipt's parameters.
         */
        private fun onCreatePrintClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    "BE Receipt Print clicked",
                    "clicked",
                    "BE Receipt Print clicked"
                )
                var managerClass: String = activity.javaClass.getSimpleName();
                var eventReqeust: PubsubReqestModel = PubsubReqestModel("AEPS- BE- Print receipt", "Clicked", managerClass);
                MudraApplication.setEventView(eventReqeust);
                TordaZa.logEvent("AEPSBalanceEnquiry Print receipt Called");
            }catch (e : Exception){
                Crashlytics.logException(e)}

            // Fixed business address lines. printerMantra centres them for "BTprinter" devices and
            // prints them unpadded for other devices.
            try {
                activity.addressList.clear()
                activity.addressList.add("Example Payments")
                activity.addressList.add("Sample Business Park")
                activity.addressList.add("12A and 12B, Block-7")
                activity.addressList.add("Sample City -100 001 (XX)")
                activity.addressList.add("Hot Line:Whatsapp - 5550100000")
            }catch (e : Exception){
                Crashlytics.logException(e)}

            try {
                activity.footer.clear()
                activity.footer.add("xxxx Customer Copy xxxx")
                activity.footer.add("Thank you!!")
            }catch (e : Exception){
                Crashlytics.logException(e)}

            // All nine rows use block "1", which printerMantra prints as left/right-aligned key
            // and value pairs. No block "2" rows are added, so the dotted second block is skipped.
            try {
                activity.deatils.clear()

                var detail = Detail()
                detail.setKeyName("Agent ID")
                detail.setKeyValue(activity.pref.getString("client_id",""))
                detail.setBlockId("1")

                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Terminal ID")
                // terminalId is read with !!. When aepsResponseModel is null this throws, the
                // catch below logs it, and deatils keeps only the Agent ID row.
                detail.setKeyValue(activity.aepsResponseModel!!.terminalId)
                detail.setBlockId("1")

                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Aadhaar Number")
                detail.setKeyValue(activity.adharNumber)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Bank")
                detail.setKeyValue(activity.aepsResponseModel?.custBankName)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Stan")
                detail.setKeyValue(activity.aepsResponseModel?.stan)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("RRN")
                detail.setKeyValue(activity.aepsResponseModel?.rrn)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("UIDAI Auth Code")
                detail.setKeyValue(activity.aepsResponseModel?.uidai)
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Txn Type")
                detail.setKeyValue("Balance Enquiry")
                detail.setBlockId("1")
                activity.deatils.add(detail)

                detail = Detail()
                detail.setKeyName("Txn Status")
                detail.setKeyValue(activity.aepsResponseModel?.status)
                detail.setBlockId("1")
                activity.deatils.add(detail)



            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            activity.date = activity.aepsResponseModel?.date!!
            activity.time = activity.aepsResponseModel?.time!!
            activity.printReceipt(
                activity.addressList,
                activity.date,
                activity.time,
                activity.header,
                activity.deatils,
                activity.footer
            )
        }


        /**
         * Cross-sell recharge handler. It opens RechargeActivity on the first option with the
         * customer's mobile, then finishes this screen so back does not return to it.
         */
        private fun onCreateRechargeClick(activity: AEPSBalanceEnquiry, view : View) {
            try {
                MudraApplication.setGoogleEvent(
                    "New Cross selling recharge BE clicked",
                    "clicked",
                    "New Cross selling recharge BE clicked"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            val intent = Intent(activity, RechargeActivity::class.java)
            intent.putExtra("option_selected", 0)
            intent.putExtra("MOBILE_NUMBER", activity.mobileNumber)
            activity.startActivity(intent)
            activity.finish()

        }
    }

    /**
     * Routes clicks by view id. Mini statement and withdraw hand control back to the caller: they
     * set RESULT_OK with moduleSelected 4 or 0 and finish, so the launching screen decides what to
     * open. The banner opens BannerDialog on bannerIcon, and SMS sends the receipt request whose
     * result reaches the getsendAepsSms observer.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.tvMiniStatement) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE new Ministatement", "Clicked", "AEPS BE new Ministatement")
                TordaZa.logEvent("AEPSBalanceEnquiry MiniStatement click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val intent = Intent()
                intent.putExtra("moduleSelected", 4)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.tvWithdraw) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE new CW", "Clicked", "AEPS BE new CW")
                TordaZa.logEvent("AEPSBalanceEnquiry Withdraw click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val intent = Intent()
                intent.putExtra("moduleSelected", 0)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.bannerIcon) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE Banner", "Clicked", "AEPS BE Banner")
                TordaZa.logEvent("AEPSBalanceEnquiry Banner click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val bannerDialog = BannerDialog()
                val args = Bundle()
                args.putString("url", bannerIcon)
                bannerDialog.arguments = args
                bannerDialog.show(supportFragmentManager, "")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else if (view.id == R.id.relSmsSend) {
            try {
                MudraApplication.setGoogleEvent("AEPS BE send SMS", "Clicked", "AEPS BE send SMS")
                TordaZa.logEvent("AEPSBalanceEnquiry Send SMS click Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // A null, empty or shorter-than-10 field is rejected with a toast. Only the length
                // is checked, so "12345" stops here while any text of 10 or more characters is
                // sent.
                if (aepsBalanceEnquiryBinding.edMobNumber.text == null || aepsBalanceEnquiryBinding.edMobNumber.text!!.isEmpty() || aepsBalanceEnquiryBinding.edMobNumber.text!!.length < 10) {
                    Toast.makeText(this, "Please enter valid mobile nmber", Toast.LENGTH_LONG).show()
                    return
                }
                // The request carries the transaction rrn and requestId (as udf2) so the SMS
                // refers to this enquiry. smsConsent is sent as Y, which matches the consent flag
                // that made this control clickable.
                val jsObjRequest = CommonUtility.commonParam()
                jsObjRequest.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
                jsObjRequest.addProperty("mobileNumber", aepsBalanceEnquiryBinding.edMobNumber.text.toString())
                jsObjRequest.addProperty("custRmks", "")
                jsObjRequest.addProperty("custEmail", "")
                jsObjRequest.addProperty("rrn", aepsResponseModel?.rrn)
                jsObjRequest.addProperty("token", CommonUtility.getAuth())
                jsObjRequest.addProperty("udf3", "RBL")
                jsObjRequest.addProperty("udf2", requestId)
                jsObjRequest.addProperty("smsConsent", "Y")
                jsObjRequest.addProperty("serviceType", "100")
                fetchDeviceListViewModle.sendAepsSms(jsObjRequest)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    override fun onCancel(key: String?) {

    }

    override fun tinyDB(value: ArrayList<TinyDBResponse>?) {

    }

    /**
     * Handler created in printReceipt. what 1 or 2 cancels a still-showing progress and shows the
     * connection error; 3 or 4 does the same with dismiss unless the activity is finishing. what
     * 100005 with arg1 1 runs printerMantraHemen on the stored receipt fields.
     */
    inner class MHandler (var mcontext: Context): Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1, 2 -> if (progress != null && progress!!.isShowing) {
                    progress!!.cancel()
                    printerConnectionError()
                }
                3, 4 -> if (progress != null && !this@AEPSBalanceEnquiry.isFinishing) {
                    if (progress!!.isShowing) {
                        progress!!.dismiss()
                        printerConnectionError()
                    }
                }

            }
            super.handleMessage(msg)
            try {
                when (msg.what) {
                    100005 -> when (msg.arg1) {
                        1 -> {
                            try {
                                printerMantraHemen(addressList, date, time, header, deatils, footer)
                            } catch (e1: Exception) {
                                Crashlytics.logException(e1)
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // Pads short text on both sides to center it on a 30-column receipt line.
        fun centeralign(text: String?): String {
            var text = text
            var align=""
            try {
                if (text != null && text.length < 26) {
                    // Only texts under 26 characters are padded, with half of (30 - length) spaces
                    // on each side. For example, "Thank you!!" (11) gets 9 + 11 + 9 = 29
                    // characters. Longer texts pass unchanged, and StringBuilder appends a null
                    // text as "null".
                    val count = 30 - text.length
                    val sb = StringBuilder()
                    sb.append(String(CharArray(count / 2)).replace("\u0000", " "))
                    sb.append(text)
                    sb.append(String(CharArray(count / 2)).replace("\u0000", " "))
                    text = sb.toString()
                }
                val sb2 = StringBuilder()
                sb2.append(text)
                sb2.append("\n")
                align = sb2.toString()
            } catch (e: Exception) {
            }

            return align
        }

        /**
         * Replaces each of ten fixed character sequences with one ASCII digit, in the order
         * listed, and returns "" if anything throws.
         */
        fun convertToEnglishDigits(value: String): String {
            try {
                return value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return ""

        }

        // Puts str1 at the left and str2 at the right end of a 31-column line.
        fun leftRightAlignbill(str1: String, str2: String): String {
            var ans = ""
            try {
                ans = str1 + str2
                // Example: "Stan" (4) and "123456" (6) get 31 - 10 = 21 spaces between them,
                // making a 31-character line. When the pair already fills 31 or more characters,
                // it is joined with no space.
                if (ans.length < 31) {
                    val n = 31 - (str1.length + str2.length)
                    ans = str1 + String(CharArray(n)).replace("\u0000", " ") + str2
                }
                val sb = StringBuilder()
                sb.append(ans)
                sb.append("\n")
                ans = sb.toString()
            } catch (e: Exception) {
                Crashlytics.logException(e)
                ans = ""
            }

            return ans
        }

        fun printerMantraHemen(address: ArrayList<String>, date: String, time: String, header: ArrayList<String>,
                               deatils: ArrayList<Detail>, footer: ArrayList<String>) {

            try {

                val n = "                              "

                centeralign(n)
                centeralign(n)
                centeralign("xxxx Customer Copy xxxx")
                centeralign("Thank you!!")
                centeralign(n)
                centeralign(n)
                centeralign(n)

                // Cancels the connecting progress once this method has run; when progress was
                // never created, nothing is cancelled.
                try {
                    if(progress!=null)
                    {
                        if(progress!=null) {
                            (progress)!!.cancel()
                        }
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        /**
         * Decodes an asset into a bitmap. It returns null when the file cannot be opened or
         * decoded and prints the stack trace.
         */
        private fun getImageFromAssetsFile(fileName: String): Bitmap? {
            var image: Bitmap? = null
            val am = mcontext.resources.assets
            try {
                val inputStream = am.open(fileName)
                image = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return image
        }

        @SuppressLint("SimpleDateFormat")
        private fun getDateTime(): Array<String>? {
            var dateTime: Array<String>? = null
            try {
                val cal = Calendar.getInstance()
                val mMonth = cal.get(Calendar.MONTH) + 1
                val df = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                val formattedDate = df.format(Date())
                dateTime = arrayOf(cal.get(Calendar.DAY_OF_MONTH).toString() + "/" + mMonth + "/" + cal.get(Calendar.YEAR).toString(), formattedDate)
            }catch (e: Exception) {
                Crashlytics.logException(e)
                dateTime = null
            }

            return dateTime
        }
    }

    /**
     * Handler passed to BluetoothChatService. Codes 1 and 2 run printProgressTimeout on a new
     * thread, 3 and 4 go to printerProgressDismiss, and 5 dismisses the printer dialog. Exceptions
     * are logged only when BuildConfig.IS_LOG_REQ is set.
     */
    @SuppressLint("HandlerLeak", "SetTextI18n")
    inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    1, 2 ->                     // 1 =  printer connecting error; 2 = printer exception
                    {
                        Thread(Runnable {
                            printProgressTimeout(this@AEPSBalanceEnquiry)
                        }).start()
                    }
                    3, 4 ->                     // 3 = printer is paper, 4 = printer normal work
                        printerProgressDismiss(this@AEPSBalanceEnquiry)
                    5 ->                     // 5 = print complete
                        if (dialogprinter != null) dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                if (BuildConfig.IS_LOG_REQ) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Shared timeout action. It acts only while progress is still showing, so once a print has
     * dismissed progress, the 50 s runnable from Printer() does nothing.
     */
    private fun printProgressTimeout(thisRun: AEPSBalanceEnquiry) {
        try {
            if (thisRun.progress!=null && thisRun.progress!!.isShowing) {
                thisRun.progress?.cancel()
                thisRun.printerConnectionError()
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Builds the printer error dialog and shows it. Its callback handles the user's answer later:
     * Retry shows progress, starts a 50 s fallback and reconnects to the saved MAC. The other
     * button clears dialogprinter and either asks to enable Bluetooth (request 2) or opens
     * DeviceListActivity (request 1).
     */
    fun printerConnectionError() {
        val message: String = getString(R.string.connection_prob)
        val title: String = getString(R.string.dilaog_new)
        val label1: String = getString(R.string.change_device)
        builder = printerDialog(
            this, message, title,
            "Retry", label1
        ) { answer ->
            if (answer) {
                try {
                    progress?.show()
                    try {
                        if (dialogprinter?.isShowing == true) {
                            dialogprinter?.dismiss()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // Fallback if the retried connection does not print: after 50 s it dismisses
                    // progress, shows a plain alert, shows the printer dialog again, destroys the
                    // HoinPrinter and stops mService.
                    Handler().postDelayed({
                        try {
                            progress?.dismiss()
                            val alertBuilder = AlertDialog.Builder(this)
                            val title: String = getString(R.string.dilaog_new)
                            val message: String = getString(R.string.connection_prob)
                            if (!isFinishing) {
                                alertBuilder.setTitle(title)
                                alertBuilder.setMessage(message)
                                alertBuilder.setPositiveButton(android.R.string.ok, null)
                                alertBuilder.show()
                            }
                            try {
                                if (dialogprinter == null) dialogprinter = builder!!
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (mHoinPrinter != null) mHoinPrinter!!.destroy()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                if (mService != null) mService!!.stop()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (er: java.lang.Exception) {
                            Crashlytics.logException(er)
                        }
                    }, 50000)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Retries the printer saved under "Last connected printer1", choosing the driver
                // with the same prefix, class and name checks as connectDevice.
                val mac = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("Last connected printer1", "")
                try {
                    val con_dev: BluetoothDevice = mService!!.getDevByMac(mac)
                    val aClass = con_dev.bluetoothClass
                    /*--------HoinPrinter--------*/
                    try {
                        // substring(0, 9) needs at least 9 characters. A shorter saved value
                        // throws, the error is only logged, and no connection is tried.
                        if (mac!!.substring(
                                0,
                                9
                            ).equals("00:04:3E:", ignoreCase = true)
                        ) {
                            try {
                                NewTransactionHistoryDetail.iOption = 1
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            mChatService?.connect(con_dev)
                        } else if (mac.substring(
                                0,
                                9
                            ).equals("DC:0D:30:", ignoreCase = true) || mac.substring(0, 9)
                                .equals("00:1B:10:", ignoreCase = true) || aClass.toString()
                                .equals("4d5e1a", ignoreCase = true)|| mService!!.getDevByMac(mac).name.toString()
                                .contains("MT580P", ignoreCase = true) || mService!!.getDevByMac(
                                mac
                            ).name.toString()
                                .contains("MT58OP", ignoreCase = true) ||
                            mService!!.getDevByMac(mac).name.toString().contains(
                                "MT580P",
                                ignoreCase = true
                            ) || mService!!.getDevByMac(mac).name.toString()
                                .contains("MT58OP-LE", ignoreCase = true)
                            || mService!!.getDevByMac(mac).name.toString().contains(
                                "MT580P-LE",
                                ignoreCase = true
                            )
                        ) {
                            try {
                                mHoinPrinter =
                                    HoinPrinter.getInstance(this, 1, this)
                                mHoinPrinter?.switchType(false)
                                if (mService != null) mdevicenew = mService!!.getDevByMac(mac)
                                mHoinPrinter?.connect(mac)
                            } catch (e: java.lang.Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (ed: java.lang.Exception) {
                                    Crashlytics.logException(ed)
                                }
                            }
                        } else {
                            // An unrecognised device is forgotten, so the next Printer() call has
                            // no saved MAC and opens the device list.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putString("Last connected printer1", "").apply()
                            Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                            try {
                                if (progress != null
                                    && progress!!.isShowing
                                ) progress!!.dismiss()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    dialogprinter = null
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                // Change device: with Bluetooth off, the user is first asked to enable it;
                // otherwise the device list opens, and the choice comes back as request 1 in
                // onActivityResult.
                if (!mService!!.isBTopen) {
                    val enableIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableIntent, 2)
                    try {
                        builder?.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        builder?.cancel()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {

                        startActivityForResult(Intent(
                            this@AEPSBalanceEnquiry,
                            DeviceListActivity::class.java
                        ), 1)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (progress != null
                            && progress!!.isShowing
                        ) progress!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        // These steps run as soon as the dialog is built, not after an answer. Any open printer
        // connection is stopped, and the stored dialog is shown if it is not already showing.
        try {
            if (mChatService != null) mChatService!!.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mService != null) mService!!.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (dialogprinter == null) dialogprinter = builder
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used for chat-service codes 3 and 4. If progress is still showing at that point, the
     * connection is treated as failed and the error dialog is shown.
     */
    private fun printerProgressDismiss(thisRun: AEPSBalanceEnquiry) {
        if (thisRun.progress != null && !thisRun.isFinishing && thisRun.progress!!.isShowing) {
            thisRun.progress!!.dismiss()
            thisRun.printerConnectionError()
        }
    }

    /**
     * Registers two LiveData observers with this activity as lifecycle owner; onCreate calls this
     * once, before it requests the operator lookup. The SMS observer shows the description of each
     * successful response in a dialog. The operator observer shows the recharge view and the
     * operator logo.
     */
    private fun attachObserver() {
        try {
            fetchDeviceListViewModle.getsendAepsSms().observe(this) { resource ->
                try {
                    resource?.let {
                        aepsBalanceEnquiryBinding.mStatus = it.status
                    }
                    if (resource == null) {
                        showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                    } else if (resource.status == Status.ERROR) {
                        CommonUtility.handleError(
                            this@AEPSBalanceEnquiry,
                            resource.message
                        )
                    } else {
                        // A successful resource still goes through showDialogError, which receives
                        // the response description whatever its status.
                        resource.data?.let { data ->
                            val responseObj = data as? AepsSendSms
                            CommonUtility.showDialogError(this@AEPSBalanceEnquiry, responseObj?.responseDescription)
                        }
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
            fetchDeviceListViewModle.getFetchOperator().observe(this) { resource ->
                if (resource != null && resource.status != Status.ERROR) {
                    try {
                        resource.data?.let { data ->
                            val payload = data as? LastPrepaidResponse
                            // Success means "SU" or "S" in any case. A null payload compares as
                            // false, which leaves the recharge view as onCreate set it.
                            if (payload?.responseStatus.equals("SU", true) || payload?.responseStatus.equals("S", true)) {
                                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.VISIBLE
                                val o_id = payload?.prepaidDetails?.operatorId
                                val c_id = payload?.prepaidDetails?.circleId
                                try {
                                    val preferenceManager: SharedPreferences =
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                    // Operator logos come from the cached category list under
                                    // "rechareg_category_data"; when that cache is missing or
                                    // empty, the logo is left unset.
                                    val categoryData = preferenceManager.getString("rechareg_category_data", "")
                                    if (!categoryData.isNullOrEmpty()) {
                                        val response = Gson().fromJson<CategoryBillerDetailsResponse>(
                                            categoryData,
                                            CategoryBillerDetailsResponse::class.java
                                        )
                                        if (response != null) {
                                            val details = response.payload!!.billerMdm!!
                                            // only the first biller matching the operator sets the logo
                                            for (item in details) {
                                                if (item?.billerId.equals(o_id)) {
                                                    CommonUtility.setGlideImage(
                                                        this, item?.billerIcon,
                                                        aepsBalanceEnquiryBinding.ivOperatorLogo, null
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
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
     * Connects the device picked in DeviceListActivity. The first nine characters of its MAC, its
     * Bluetooth class and its name choose the driver. "00:04:3E:" goes through mChatService with
     * iOption set to 1, and the listed prefixes, class and printer names go through a fresh
     * HoinPrinter. Anything else clears the saved printer and asks for a valid one.
     */
    private fun connectDevice(data: Intent?, secure: Boolean) {
        val address = data?.extras?.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
        Toast.makeText(this@AEPSBalanceEnquiry, "Device connecting $address", Toast.LENGTH_SHORT).show()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

        val bluetoothClass = device.bluetoothClass

        try {
            val deviceName =
                mService.getDevByMac(address).name ?: ""

            // An address shorter than 9 characters throws here; the outer catch only logs it.
            val string = address?.substring(0, 9)
            if (string.equals("00:04:3E:", true)) {
                try {
                    iOption = 1
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    mChatService!!.connect(device)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (string.equals("DC:0D:30:", true) ||
                string.equals("00:1B:10:", true) ||
                bluetoothClass.toString().equals("4d5e1a", true) ||
                mService.getDevByMac(address)?.name.toString().contains(
                    "BTprinter"
                ) ||
                deviceName.contains("MT580P", true) ||
                deviceName.contains("MT58OP", true) ||
                mService.getDevByMac(string).name.toString().contains("MT580P", true) ||
                deviceName.contains("MT58OP-LE", true) ||
                deviceName.contains("MT580P-LE", true)
            ) {
                try {
                    mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                    mHoinPrinter?.switchType(false)

                    // mdevicenew is set before connect so that printerMantra, called from onState
                    // once the printer is connected, knows which device and layout to use.
                    if (mService != null) {
                        mdevicenew = mService.getDevByMac(address)
                    }

                    mHoinPrinter?.connect(address)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                val preferenceManager =
                    PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry)
                val editor = preferenceManager.edit()
                // Clearing the saved MAC makes the next print ask for a device again.
                editor.putString("Last connected printer1", "").apply()

                Toast.makeText(
                    this@AEPSBalanceEnquiry, "Please select a valid printer", Toast.LENGTH_LONG
                ).show()

                try {
                    if (progress != null && progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Creates a unique file in the app's Pictures dir; createTempFile puts random digits between
     * "photo_cme.jpg" and the ".jpg" suffix. The path is kept in mCurrentPhotoPath because the
     * camera result for request 96 is read from that path. A null dir makes createTempFile use the
     * system temp dir.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir: File? =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile("photo_cme.jpg", ".jpg", storageDir)

        mCurrentPhotoPath = image.absolutePath
        return image
    }

    // Shows the permission error with a shortcut to the app settings
    private fun dialogPermissionWithoutProceed(
        title: String,
        description: String
    ) {
        try {

            var getReqString = ""
            getReqString = getString(R.string.exit)

            showPermissionDialogWithoutProceed(this,
                title,
                description,
                "Proceed",
                getReqString,
                R.layout.permission_dialog
            ) { isProceed ->
                try {
                    // Proceed opens this app's details page in system settings so the user can
                    // grant the permission there; the other button does nothing.
                    if (isProceed) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts(
                            "package", packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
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
     * Observes the milestone result, requests it with type "AePS" and wires "view details". On
     * SUCCESS the milestone area is hidden first. It is shown again only when the status equals
     * Constants.SUCCESS, the type is AePS in any case, and the description is not empty. ERROR
     * hides the area, and loading is ignored.
     */
    private fun hitMilestone() {
        try {
            fetchDeviceListViewModle.getMilestonesApi().observe(this) { resource ->
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> resource.data?.let { data ->
                            val responseObj = data as MilestonesApiResponse
                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.GONE
                            if (responseObj.responseStatus.equals(
                                    Constants.SUCCESS,
                                    true
                                )
                            ) {
                                try {
                                    if (responseObj.responseType.equals("AePS", true)) {
                                        if (!responseObj?.responseDescription.isNullOrEmpty()) {
                                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.VISIBLE
                                            aepsBalanceEnquiryBinding.tvShortDescription.text = responseObj.responseDescription
                                            if (!responseObj.responseType.isNullOrEmpty()) {
                                                // setTextAppearance(int) exists from API 23; older
                                                // devices need the overload that takes a context.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    aepsBalanceEnquiryBinding.tvShortDescription.setTextAppearance(
                                                        R.style.MainRegularLargeTextStyleBlack
                                                    );
                                                } else {
                                                    aepsBalanceEnquiryBinding.tvShortDescription.setTextAppearance(
                                                        this, R.style.MainRegularLargeTextStyleBlack
                                                    );
                                                }
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    if (BuildConfig.IS_LOG_REQ) {
                                        Crashlytics.logException(ex)
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            aepsBalanceEnquiryBinding.milestoneLL.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        var param = CommonUtility.getCustomHeaderParams(this)
        fetchDeviceListViewModle.fetchMilestone(param, "AePS")
        aepsBalanceEnquiryBinding.tvViewDetails.setOnClickListener { view ->
            try {
                // Details open only after a response has been parsed; the model is passed as the
                // ARG_PARAM1 extra.
                if (aepsResponseModel != null) {
                    val intent = Intent(this, MileStoneDetailsActivity::class.java)
                    intent.putExtra(ARG_PARAM1, aepsResponseModel)
                    startActivity(intent)
                }
            } catch (ex: Exception) {
                if (BuildConfig.IS_LOG_REQ) {
                    Crashlytics.logException(ex)
                }
            }
        }
    }

    /**
     * The Handler that gets information back from the BluetoothService
     */
    @SuppressLint("HandlerLeak")
    inner class BluetoothMessageHandler : Handler() {
        /**
         * STATE_CHANGE reads mChatService's state. Connected clears BLE_LAST_PRINTER, stops
         * discovery and shows the connect button; connecting hides the button. DEVICE_NAME shows
         * the connect and reprint buttons, saves the device address under BLE_LAST_PRINTER, stores
         * the device in BluetoothPrinterManager and reports the pairing. TOAST shows the service's
         * text.
         */
        override fun handleMessage(msg: Message) {
            val activity: Activity? = this@AEPSBalanceEnquiry
            when (msg.what) {
                Constant.MESSAGE_STATE_CHANGE -> {
                    val mChatService = this@AEPSBalanceEnquiry.mChatService != null
                    when (mChatService) {
                        mChatService -> when (this@AEPSBalanceEnquiry.mChatService!!.state) {
                            BluetoothService.STATE_CONNECTED -> {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(
                                        this@AEPSBalanceEnquiry
                                    ).edit().putString(
                                        BluetoothPrinterManager.BLE_LAST_PRINTER, ""
                                    ).apply()
                                    mBluetoothAdapter!!.cancelDiscovery()
                                    aepsBalanceEnquiryBinding.connectPrinterButton.visibility =
                                        View.VISIBLE
                                } catch (ex: Exception) {
                                    if (BuildConfig.IS_LOG_REQ) {
                                        Crashlytics.logException(ex)
                                    }
                                }

                            }
                            BluetoothService.STATE_CONNECTING -> {
                                aepsBalanceEnquiryBinding.connectPrinterButton.visibility = View.GONE
                            }
                            BluetoothService.STATE_LISTEN, BluetoothService.STATE_NONE -> {
                            }
                        }
                        else -> {}
                    }
                }

                Constant.MESSAGE_WRITE -> {
                }

                Constant.MESSAGE_READ -> {
                }

                Constant.MESSAGE_DEVICE_NAME -> {
                    // save the connected device's name
                    val mConnectedDeviceName = msg.data.getString(Constant.DEVICE_NAME)
                    aepsBalanceEnquiryBinding.connectPrinterButton.visibility = View.VISIBLE
                    aepsBalanceEnquiryBinding.tvRePrint.visibility = View.VISIBLE
                    if (null != activity) {
                        Toast.makeText(
                            activity, "Connected to $mConnectedDeviceName",
                            Toast.LENGTH_SHORT
                        ).show()
                        val addresss = msg.data.getString(Constant.DEVICE_ADDRESS)
                        PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).edit()
                            .putString(BluetoothPrinterManager.BLE_LAST_PRINTER, addresss).apply()
                        BluetoothPrinterManager.device = mBluetoothAdapter?.getRemoteDevice(addresss)!!
                        this@AEPSBalanceEnquiry.showAlertDialog("", resources.getString(R.string.device_paired))
                        mBluetoothAdapter!!.cancelDiscovery()
                    }
                }

                Constant.MESSAGE_TOAST -> {
                    if (null != activity) {
                        Toast.makeText(
                            activity, msg.data.getString(Constant.TOAST),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }


    }

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    inner class DeviceDiscoveryReceiver : BroadcastReceiver() {
        /**
         * For each found device in BOND_NONE, Device_mac, address and con_dev are overwritten and
         * the address is appended, so after discovery they hold the last device found. Devices in
         * other bond states and the discovery-finished event change nothing.
         */
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // If it's already paired, skip it, because it's been listed already
                if (device!!.bondState == BluetoothDevice.BOND_BONDED) {
                } else if (device.bondState == BluetoothDevice.BOND_NONE) {
                    Log.v(" dev", device.address)
                    if (device.address != null) {
                        Device_mac = device.address
                        address = device.address
                        con_dev = device
                        mNewDevicesList.add(device.address)
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                if (mNewDevicesList.size == 0) {
                } else {
                }
            }
        }
    }

    /**
     * Acts only on HTTP 200. A non-empty list shows and fills eliteMilestone, and an empty list
     * hides it; other status codes leave the view unchanged.
     */
    override fun hitAfterEliteMilestone(response: MilestonesApiResponse) {
        if (response.statusCode == HttpStatus.SC_OK) {
            if (response.milestoneList!!.isNotEmpty()) {
                aepsBalanceEnquiryBinding.eliteMilestone.visibility = View.VISIBLE
                customMileStoneNonAdapterBaseDB(
                    response.milestoneList,
                    aepsBalanceEnquiryBinding.eliteMilestone
                )
            } else if (response.milestoneList!!.isEmpty()) {
                aepsBalanceEnquiryBinding.eliteMilestone.visibility = View.GONE
            }
        }
    }

    // Lists each elite milestone as one line (name and current value) in the given layout.
    private fun customMileStoneNonAdapterBaseDB(
        milestoneList: List<MilestoneofferModel.OfferTag.Offer>?,
        layout: LinearLayout
    ) {
        try {
            // Old rows are removed first so that repeated results do not stack. For example, name
            // "Txn count" with currValDesc "5" shows "Txn count - 5"; an empty currValDesc shows
            // the name alone.
            layout.removeAllViews()
            milestoneList?.forEach { offer ->
                val textView = TextView(this)
                textView.text = if (offer.currValDesc.isNullOrEmpty()) offer.name else offer.name + " - " + offer.currValDesc
                layout.addView(textView)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    /**
     * Shows the permission prompt. On API 24 and up, Proceed requests read/write storage with code
     * WRITE_STORAGE when it is not yet granted. Below API 24, or when access is already granted,
     * Proceed does nothing further.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            val cancel = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                cancel,
                R.layout.permission_dialog,
                {
                    try {
                        if (it) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    if (!CommonUtility.hasPermissions(
                                            this,
                                            CommonUtility.permissionsReadWriteValues()
                                        )
                                    ) {
                                        requestAppPermissions(
                                            CommonUtility.permissionsReadWriteValues(),
                                            R.string.app_name
                                            , WRITE_STORAGE
                                        )
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Camera choice from a bottom sheet. On API 24+ it opens the FileProvider route (request 96)
     * when camera and write permissions are held, and otherwise requests them with
     * CAMERA_PERMISSION. Older versions use the file-uri route (request 95), since file uris in
     * intents are refused from API 24. The sheet is dismissed in every case.
     */
    private fun selectImageFromCamera(enquiry: AEPSBalanceEnquiry, fDialog: BottomSheetDialog, view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (CommonUtility.hasPermissions(
                    enquiry,
                    CommonUtility.permissionsCamraWriteValues()
                )
            ) {
                enquiry.deviceSpecificImage(enquiry.PIC_CAMERA_REQUEST_HIGEHER)
            } else {
                enquiry.requestAppPermissions(
                    CommonUtility.permissionsCamraWriteValues(),
                    R.string.app_name,
                    enquiry.CAMERA_PERMISSION
                )
            }
        } else {
            enquiry.openCameraIntentLower(enquiry.PIC_CAMERA_REQUEST)
        }
        fDialog.dismiss()
    }

    /**
     * Gallery choice: it opens the picker (request 91) when read/write permissions are held and
     * otherwise requests them with WRITE_STORAGE. The sheet is dismissed either way.
     */
    private fun selectImageFromGallery(
        enquiry: AEPSBalanceEnquiry,
        fDialog: BottomSheetDialog,
        view: View?
    ) {
        if (CommonUtility.hasPermissions(
                enquiry,
                CommonUtility.permissionsReadWriteValues()
            )
        ) {
            enquiry.sendFileIntent(enquiry.PICK_IMAGE_REQUEST_SELF)
        } else {
            enquiry.requestAppPermissions(
                CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                enquiry.WRITE_STORAGE
            )
        }
        fDialog.dismiss()
    }

    private  fun cancelSelectImage(fDialog: BottomSheetDialog, view: View?) {
        fDialog.dismiss()
    }

    /**
     * Sends the closing image and text to mService, then disconnects it. When progress exists and
     * is not yet showing, it is shown, and a 50 s fallback is posted that reports the connection
     * problem, shows the printer dialog again and stops both printer drivers. A completed
     * sendMessage cancels that fallback, so it fires only when sendMessage throws or takes longer
     * than 50 s.
     */
    fun Print() {
        val fallbackHandler = Handler()
        try {
            if (progress != null && !progress!!.isShowing) {
                progress!!.show()
                try {
                    if (dialogprinter != null && dialogprinter!!.isShowing) dialogprinter!!.dismiss()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                fallbackHandler.postDelayed({
                    try {
                        val alertBuilder =
                            AlertDialog.Builder(this@AEPSBalanceEnquiry)
                        if (!isFinishing) {
                            alertBuilder.setTitle(getString(R.string.dilaog_new))
                            alertBuilder.setMessage(getString(R.string.connection_prob))
                            alertBuilder.setPositiveButton(android.R.string.ok, null)
                            alertBuilder.show()
                        }
                        try {
                            if (dialogprinter == null) dialogprinter = builder
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            if (dialogprinter!!.isShowing == false) dialogprinter!!.show()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            if (mHoinPrinter != null) mHoinPrinter!!.destroy()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            if (mService != null) mService!!.stop()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (er: java.lang.Exception) {
                        Crashlytics.logException(er)
                    }
                }, 50000)
            }
        } catch (e: java.lang.Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: java.lang.Exception) {
                Crashlytics.logException(e1)
                return
            }
        }
        try {


            // The text goes out with the spice_printer drawable, a control prefix and the "GBK"
            // charset.
            mService!!.sendMessage(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.spice_printer
                ), "\u001Ba" + "\u0001" + "Thank You!!" + "\n\n\n", "GBK"
            )
            // The countdown, the delayed fallback and the progress dialog are cleared once the
            // receipt has been sent.
            try {
                myCountDownTimer?.cancel()
                fallbackHandler.removeCallbacksAndMessages(null)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                progress?.dismiss()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }


            // The analytics event is recorded before mService is disconnected, and it is recorded
            // once sendMessage has returned.
            try {
                MudraApplication.setGoogleEvent(
                    "WSWH/WS- Receipt Printed", "Successfully",
                    "WH/WS-Receipt Printed Successfully"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            // If mService is null, sendMessage has already thrown and the exception is only
            // logged, so no analytics event is recorded.
            mService!!.disconnecet()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts a print. It shows connecting progress, posts printProgressTimeout for 50 s, then
     * branches. Bluetooth off asks to enable it (request 2) and stops, and no saved MAC opens
     * DeviceListActivity (request 1). Otherwise the bonded devices are scanned for the saved MAC,
     * case-insensitively. When mBluetoothConnected is still false afterwards, or nothing is
     * bonded, the device list opens. Each path that opens another screen dismisses progress first,
     * which also disarms the timeout.
     */
    fun Printer() {
        try {
            progress = ProgressDialog(this)
            progress!!.setMessage(getString(R.string.connection_blue))
            progress!!.setCanceledOnTouchOutside(false)
            progress!!.show()
            try {
                if (dialogprinter != null) {
                    if (dialogprinter!!.isShowing) {
                        dialogprinter!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val r = Runnable { printProgressTimeout(this) }
            val h = Handler()
            val delay = 50000L
            h.postDelayed(r, delay)
            val localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            Device_mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "")
            if (!localBluetoothAdapter.isEnabled) {
                try {
                    // The enable request is sent only when mService also reports Bluetooth closed;
                    // progress is dismissed either way.
                    if (mService!!.isBTopen) {
                    } else {
                        val requestBluetoothOn = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // Set result returned by started activity
                        startActivityForResult(requestBluetoothOn, 2)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (progress != null) {
                        if (progress!!.isShowing) {
                            progress!!.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                if ((Device_mac == null) || (Device_mac == "")) {
                    val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                    startActivityForResult(intentOpenBluetoothSettings, 1)
                    try {
                        if (progress != null) {
                            if (progress!!.isShowing) {
                                progress!!.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (localBluetoothAdapter.isEnabled()) {
                        val deviceList = localBluetoothAdapter.getBondedDevices()
                        if (deviceList != null && deviceList.size > 0) {
                            for (pairedDevice in deviceList) {
                                address = pairedDevice.address
                                if (Device_mac!!.equals(address, ignoreCase = true)) {
                                    mBluetoothConnected = true
                                    try {
                                        // The first three octets of the MAC decide how the printer is driven
                                        val str = this.address!!.substring(0, 9)
                                        val btDev = mService!!.getDevByMac(address)
                                        var btname = btDev.name
                                        if (btname == null) {
                                            btname = ""
                                        }
                                        val klass = btDev.bluetoothClass
                                        if (str.equals("00:04:3E:", ignoreCase = true)) {
                                            try {
                                                NewTransactionHistoryDetail.iOption = 1
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }

                                            mChatService!!.connect(pairedDevice)
                                        } else if (str.equals("DC:0D:30:", ignoreCase = true) || str.equals("00:1B:10:", ignoreCase = true) || klass.toString().equals("4d5e1a", ignoreCase = true)) {
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService!!.getDevByMac(address)
                                                mHoinPrinter?.connect(address)
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }

                                        } else if (mService.getDevByMac(address)?.name.toString().contains("BTprinter", ignoreCase = false) || btname.contains("MT580P", ignoreCase = true)
                                            || btname.contains("MT58OP", ignoreCase = true) || mService!!.getDevByMac(address).getName().toString().contains("MT580P", ignoreCase = true)
                                            || btname.contains("MT58OP-LE", ignoreCase = true) || btname.contains("MT580P-LE", ignoreCase = true)
                                        ) {
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this)
                                                mHoinPrinter?.switchType(false)
                                                if (mService != null) mdevicenew = mService!!.getDevByMac(address)
                                                mHoinPrinter?.connect(address)
                                            } catch (e: java.lang.Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        } else {
                                            try {
                                                val value = mService!!.getDevByMac(address).toString().contains("BTprinter", ignoreCase = false)
                                                Toast.makeText(this, value.toString(), Toast.LENGTH_LONG).show()
                                            } catch (e: Exception) {
                                            }

                                            // Forgetting the MAC makes the next attempt open the
                                            // device list.
                                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply()
                                            Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show()
                                            try {
                                                if (progress != null) {
                                                    if (progress!!.isShowing) {
                                                        progress!!.dismiss()
                                                        break
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        }
                                        // The scan stops at the first bonded device whose MAC
                                        // matches, whatever the outcome for that device.
                                        break
                                    } catch (e2: Exception) {
                                        Crashlytics.logException(e2)
                                        break
                                    }
                                }
                            }
                            if (!mBluetoothConnected) {
                                val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                                startActivityForResult(intentOpenBluetoothSettings, 1)
                                try {
                                    if (progress != null) {
                                        if (progress!!.isShowing) {
                                            progress!!.dismiss()
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } else {
                            val intentOpenBluetoothSettings = Intent(this, DeviceListActivity::class.java)
                            startActivityForResult(intentOpenBluetoothSettings, 1)
                            try {
                                if (progress != null) {
                                    if (progress!!.isShowing) {
                                        progress!!.dismiss()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Copies the picked or captured image to imageName.jpg in the app's external files dir at full
     * JPEG quality. It then hands that path to ProceesImageAsync, which downscales it and
     * overwrites the same file at quality 80. If writing fails, the task still runs on whatever
     * file is already there.
     */
    fun ProcessImage(receiptUri: Uri?) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, receiptUri)
            val f = File(this.getExternalFilesDir(null), imageName + ".jpg")
            try {
                val fos = FileOutputStream(f)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                mCurrentPhotoPath = "${this.getExternalFilesDir(null)}" + "/" + imageName + ".jpg"
                ProceesImageAsync().execute("${this.getExternalFilesDir(null)}" + "/" + imageName + ".jpg")

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Pads the text with spaces on both sides to centre it on a 31-character line
    fun center(str1: String): String {
        var str = str1
        var spaces: String
        try {
            if (str.length < 31) {
                // Example: "Thank you!!" (11) leaves 20 columns, so 10 spaces go on each side for
                // 31 characters. An odd remainder such as 19 gives 9 spaces each side, 30
                // characters. Texts of 31 or more characters are not padded.
                val spaces1 = (31 - str.length)
                spaces = String(CharArray(spaces1 / 2)).replace("\u0000", " ")
                str = spaces + str + String(CharArray(spaces1 / 2)).replace("\u0000", " ")
            }
            str = str + "\n"
            return str
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        return ""
    }

    /**
     * Opens the confirm screen for the compressed image, identified by currentImage "aepsBEFile";
     * the answer returns as request 786.
     */
    fun confirmtheImage(s: String, imageSelected: String) {
        try {
            val intent = Intent(this, ConfirmImageAcitivity::class.java)
            intent.putExtra("currentImage", "aepsBEFile")
            startActivityForResult(intent, 786);
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Same digit mapping as MHandler.convertToEnglishDigits: ten fixed sequences become ASCII
     * digits, and a failure returns an empty string.
     */
    fun convertToEnglishDigits(value: String): String {
        return try {
            value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
            ""
        }

    }

    /**
     * Opens the camera through openCameraIntent; the photo result comes back under requestCode.
     */
    fun deviceSpecificImage(requestCode: Int) {
        try {
            openCameraIntent(requestCode)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Plain getters. The list getters return the live lists, not copies, so a caller that changes
     * them changes what the next print sends.
     */
    fun getAddress(): String? {
        return address
    }
    fun getAddressList(): ArrayList<String> {
        return addressList
    }

    fun getAddressstr(): String {
        return addressstr
    }

    fun getAdharNumber(): String {
        return adharNumber
    }

    fun getAepsBalanceEnquiryBinding(): AepsBalanceEnquiryBinding {
        return aepsBalanceEnquiryBinding
    }

    fun getAepsResponseModel(): AEPSResponseModel? {
        return aepsResponseModel
    }

    fun getBankImage(): String {
        return bankImage
    }

    fun getBannerIcon(): String {
        return bannerIcon
    }

    fun getCAMERA_PERMISSION(): Int {
        return CAMERA_PERMISSION
    }

    fun getCon_dev(): BluetoothDevice? {
        return con_dev
    }

    fun getConnection(): HttpURLConnection? {
        return connection
    }

    fun getDate(): String {
        return date
    }
    fun getDeatil2sstr(): String {
        return deatil2sstr
    }
    fun getDeatils(): ArrayList<Detail> {
        return deatils
    }

    fun getDeatilsstr(): String {
        return deatilsstr
    }

    fun getDevice(): BluetoothDevice? {
        return device
    }

    fun getDevice_mac(): String? {
        return Device_mac
    }

    fun getDialogprinter(): MaterialDialog? {
        return dialogprinter
    }

    fun getDivyangjanUForm(): String {
        return divyangjanUForm
    }

    fun getDocType(): String {
        return docType
    }

    fun getFetchDeviceListViewModle(): FetchDeviceListViewModle {
        return fetchDeviceListViewModle
    }

    fun getFooter(): ArrayList<String> {
        return footer
    }

    fun getFooterstr(): String {
        return footerstr
    }

    fun getFormPath(): String {
        return formPath
    }

    fun getFormUrl(): String {
        return formUrl
    }
    fun getHeader(): ArrayList<String> {
        return header
    }

    fun getHeaderstr(): String {
        return headerstr
    }

    fun getImageArray(): ByteArray? {
        return imageArray
    }

    fun getImageName(): String {
        return imageName
    }

    fun getMESSAGE_DEVICE_NAME(): Int {
        return MESSAGE_DEVICE_NAME
    }
    fun getMESSAGE_TOAST(): Int {
        return MESSAGE_TOAST
    }
    fun getMESSAGE_WRITE(): Int {
        return MESSAGE_WRITE
    }
    fun getMESSAGE_dialoge(): Int {
        return MESSAGE_dialoge
    }

    fun getMNewDevicesList(): ArrayList<String> {
        return mNewDevicesList
    }

    fun getMOverlayDialog(): Dialog? {
        return mOverlayDialog
    }

    fun getMOverlayDialogAsync(): Dialog? {
        return mOverlayDialogAsync
    }
    fun getMService(): BluetoothService {
        return mService
    }
    fun getMaterialDialog(): ProgressBarHandler? {
        return materialDialog
    }
    fun getMaterialDialogAsync(): ProgressBarHandler? {
        return materialDialogAsync
    }

    /**
     * Activity-level version used by printerMantra; it accepts nulls. Kotlin joins a null as the
     * text "null", so a null part survives only when the joined text reaches 31 characters. Below
     * that, checkNotNull throws and the row becomes "". For example, "RRN" with a null value joins
     * to "RRNnull" (7), so the row is dropped.
     */
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        var str3 = ""
        str3 = try {
            var str = str1 + str2
            if (str.length < 31) {
                // Both parts must be present to compute the padding
                var i4: Int? = null
                if (str1 != null) {
                    val i3 = str2?.length
                    checkNotNull(i3)
                    i4 = str1.length + i3
                }
                checkNotNull(i4)
                val i5 = 31 - i4
                str = str1 + String(CharArray(i5)).replace("\u0000", " ") + str2
            }
            str + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            ""
        }
        return str3
    }

    /**
     * Dispatches results by request code. 91 passes the picked uri to ProcessImage, 95 processes
     * the camera's file uri and deletes the temporary file, and 96 compresses mCurrentPhotoPath
     * directly. 1 saves the chosen printer MAC and connects it, and 786 either starts the INITIATE
     * upload or reopens the picker. Request 2 (enable Bluetooth) has no branch, so printing must
     * be started again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == PICK_IMAGE_REQUEST_SELF) {
                try {
                    if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST_SELF && data != null && data.data != null) {
                        try {
                            ProcessImage(data.data)
                        } catch (e2: Exception) {
                            Crashlytics.logException(e2)
                        }
                    }
                } catch (e3: Exception) {
                    Crashlytics.logException(e3)
                }
            } else if (requestCode == PIC_CAMERA_REQUEST) {
                try {
                    if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                        try {
                            val uri : Uri = imageToUploadUri!!
                            try {
                                // Tells observers of the uri that the camera wrote new content,
                                // before the uri is read.
                                contentResolver.notifyChange(uri, null)
                            } catch (e4: Exception) {
                                Crashlytics.logException(e4)
                            }
                            try {
                                ProcessImage(imageToUploadUri)
                                // By this point ProcessImage has already decoded the photo and
                                // written its own copy, so the camera's file is no longer needed.
                                try {
                                    if (file!!.exists()) {
                                        file!!.delete()
                                    }
                                } catch (e6: Exception) {
                                    Crashlytics.logException(e6)
                                }
                            } catch (e5: Exception) {
                                Crashlytics.logException(e5)
                            }
                        } catch (e7: Exception) {
                            Crashlytics.logException(e7)
                        }
                    }
                } catch (e8: Exception) {
                    Crashlytics.logException(e8)
                }
            } else if (requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                        try {
                            // The camera wrote to the file that createImageFile made, so that path
                            // is compressed rather than a uri.
                            ProceesImageAsync().execute(mCurrentPhotoPath)
                        } catch (e9: Exception) {
                            Crashlytics.logException(e9)
                        }
                    }
                } catch (e10: Exception) {
                    Crashlytics.logException(e10)
                }
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                try {
                    // The MAC is saved before connecting so that later Printer() calls find the
                    // same printer among the bonded devices.
                    val printerMac = data?.extras?.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS)
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("Last connected printer1", printerMac).apply()
                    connectDevice(data, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (requestCode == 786 && resultCode == RESULT_OK && requestCode == 786) {
                try {
                    data?.getStringExtra("currentImage")
                    // Any answer other than "confirm" triggers the upload control again, which
                    // reopens the picker sheet.
                    if (data?.getStringExtra("action") != "confirm") {
                        try {
                            aepsBalanceEnquiryBinding.tvDigViganForm.performClick()
                        } catch (e12: Exception) {
                            Crashlytics.logException(e12)
                        }
                    } else {
                        try {
                            TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction initiated")
                            @Suppress("UNCHECKED_CAST") val basicUrlParams =
                                CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>
                            checkNotNull(basicUrlParams)
                            basicUrlParams.put("token", CommonUtility.getAuth())
                            basicUrlParams.put(
                                "bcAgentId",
                                PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString(Constants.BC_AGENT_ID_KEY, "")
                            )
                            basicUrlParams.put(
                                "clientId",
                                PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("client_id", "")
                            )
                            // The INITIATE request names the file and carries the enquiry's
                            // requestId. Its answer comes back in onResult under DIV_FORM_UPLOAD
                            // with the url to PUT the bytes to.
                            basicUrlParams.put("requestType", "APP")
                            basicUrlParams.put("formType", "jpg")
                            basicUrlParams.put("formName", "photo_cme.jpg")
                            basicUrlParams.put("requestId", requestId)
                            basicUrlParams.put("serviceType", "100")
                            basicUrlParams.put("status", "INITIATE")
                            // The request is posted with this activity as the VolleyResponse,
                            // which is why onResult receives the answer.
                            CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(
                                Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                true,
                                basicUrlParams,
                                Constants.DIV_FORM_UPLOAD,
                                ""
                            )
                            try {
                                // Records the same request through userExApiRequest; a failure
                                // here is printed and does not affect the upload.
                                userExApiRequest(
                                    Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                    "AEPSBalanceEnquiry",
                                    "Upload image",
                                    "POST",
                                    basicUrlParams.toString(),
                                    Constants.DIV_FORM_UPLOAD
                                )
                            } catch (e13: Exception) {
                                e13.printStackTrace()
                            }
                        } catch (e14: Exception) {
                            Crashlytics.logException(e14)
                        }
                    }
                } catch (e15: Exception) {
                    Crashlytics.logException(e15)
                }
            }
        } catch (e16: Exception) {
            Crashlytics.logException(e16)
        }
    }

    /**
     * Campaign item click: it reloads the post-transaction campaign and keeps the single banner
     * hidden, as onCreate does when campaigns are on.
     */
    override fun onCampaignItemClickListener(position: Int) {
        try {
            postTransactionCampaign(this,AEPSBalanceEnquiry::class.java.simpleName,aepsBalanceEnquiryBinding.layoutOffer,aepsBalanceEnquiryBinding.scroll,aepsBalanceEnquiryBinding.ivBanner1,aepsBalanceEnquiryBinding.indicator,this)
            aepsBalanceEnquiryBinding.bannerIcon.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets up the screen. The binding, preferences and view model are created first because every
     * later step uses them. The intent extras are read with !!, so a missing extra throws. The
     * outer catch logs it and skips the rest of this first block, while the later blocks (upload
     * form, print, recharge, SMS field, survey and VIP nudge) still run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            aepsBalanceEnquiryBinding = DataBindingUtil.setContentView(this, R.layout.aeps_balance_enquiry)
            pref = PreferenceManager.getDefaultSharedPreferences(this)
            fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
            val result: String? = intent.getStringExtra("result")
            adharNumber = intent.getStringExtra("adharNumber")!!
            mobileNumber = intent.getStringExtra("mobile")!!
            docType = intent.getStringExtra("docType")!!
            bankImage = intent.getStringExtra("bankImage")!!
            // When result is null, Gson returns null, and the ?. reads below then produce the text
            // "null" for the bank name and after the rupee symbol.
            aepsResponseModel = Gson().fromJson(result, AEPSResponseModel::class.java)
            aepsBalanceEnquiryBinding.tvBankName.text = aepsResponseModel?.custBankName + ""
            aepsBalanceEnquiryBinding.tvAmount.text = resources.getString(R.string.rupee_symbol) + aepsResponseModel?.balance
            aepsBalanceEnquiryBinding.tvAdharNumber.text = adharNumber
            aepsBalanceEnquiryBinding.tvMobileNumber.text = mobileNumber
            aepsBalanceEnquiryBinding.tvWithdraw.setOnClickListener(this)
            aepsBalanceEnquiryBinding.tvMiniStatement.setOnClickListener(this)
            // Both values come from the parsed response. A missing value is kept as an empty
            // string.
            divyangjanUForm = aepsResponseModel?.divyangjanUForm ?: ""
            requestId = aepsResponseModel?.requestId ?: ""
            try {
                // One receiver is registered for two filters; the single unregisterReceiver call
                // in onDestroy removes both registrations.
                registerReceiver(mReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
                registerReceiver(mReceiver,
                    IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                aepsBalanceEnquiryBinding.toolbar
                    .backArrow.setOnClickListener { onCreateBackClick(this, it)}
                aepsBalanceEnquiryBinding.toolbar
                    .titleText.text = getString(R.string.mfs100_balance_enquiry)
            } catch (e: Exception){
                Crashlytics.logException(e)
            }
            try {
                options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                CommonUtility.setGlideImage(
                    this@AEPSBalanceEnquiry, bankImage,
                    aepsBalanceEnquiryBinding.bankImage, options
                )
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            var bankLogo: String? = aepsResponseModel?.bankLogo
            // bankLogo has the form "flag|url". With flag Y, in any case, the part after the first
            // '|' is loaded and shown. Without a '|', or with another flag, the logo is hidden.
            if (bankLogo != null && bankLogo.contains("|") && bankLogo.split("|")[0].equals("Y", ignoreCase = true)) {
                aepsBalanceEnquiryBinding.imgBankLogo.visibility = View.VISIBLE
                bankLogo = bankLogo.split("|")[1]
                CommonUtility.setGlideImage(
                    this@AEPSBalanceEnquiry,
                    bankLogo,
                    aepsBalanceEnquiryBinding.imgBankLogo,
                    options
                )
            } else {
                aepsBalanceEnquiryBinding.imgBankLogo.visibility = View.GONE
            }
            attachObserver()

            try {
                // The SMS area and its click listener are set up only when the consent flag is Y;
                // its description is HTML taken from "@#pref_consent_be".
                if (pref.getString("@#consent_flag_sms_be", "").equals("Y", ignoreCase = true)) {
                    aepsBalanceEnquiryBinding.relMobView.visibility = View.VISIBLE
                    aepsBalanceEnquiryBinding.tvSmsDesc.text =
                        Html.fromHtml(pref.getString("@#pref_consent_be", ""))
                    aepsBalanceEnquiryBinding.relSmsSend.setOnClickListener(this)
                } else {
                    aepsBalanceEnquiryBinding.relMobView.visibility = View.GONE
                }

            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            // Banner precedence: campaigns when campaignFlag is Y; otherwise the "lcTransBanners"
            // banner when it starts with Y; otherwise the cross-selling banner for the current
            // language; otherwise no offer area.
            val campaignFlag = defPref(this@AEPSBalanceEnquiry).getString("campaignFlag", "N")
            if ("Y" == campaignFlag) {
                try {
                    postTransactionCampaign(this, AEPSBalanceEnquiry::class.java.simpleName,
                        aepsBalanceEnquiryBinding.layoutOffer,
                        aepsBalanceEnquiryBinding.scroll,
                        aepsBalanceEnquiryBinding.ivBanner1,
                        aepsBalanceEnquiryBinding.indicator, this)

                    aepsBalanceEnquiryBinding.bannerIcon.visibility = View.GONE
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
            }
            else {
                try {
                    var banners: List<String?> = listOf()
                    val strValue = defaultPrefInstance()?.getString("lcTransBanners", "")?:""
                    // A value such as "Y|image url" is split on '|', and banners[1] is the image.
                    // A bare "Y" makes banners[1] throw after the offer area is made visible, so
                    // the catch leaves that area empty.
                    if (strValue.isNotEmpty()) {
                        banners = strValue.split("|")
                    }

                    if (banners.isNotEmpty() && banners[0] == "Y") {
                        try {
                            aepsBalanceEnquiryBinding.layoutOffer.visibility = View.VISIBLE
                            val options = RequestOptions()
                            Glide.with(this)
                                .load(banners[1])
                                .dontAnimate()
                                .apply(options)
                                .placeholder(R.drawable.placeholder_bannner)
                                .error(R.drawable.placeholder_bannner)
                                .into(aepsBalanceEnquiryBinding.bannerIcon)

                            aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener {
                                onCreateLoanCenterClick(this, it)
                            }
                        }
                        catch (exception: Exception) {
                            Crashlytics.logException(exception)
                        }
                    } else if (pref.getString("cross_selling_aeps_banner_visibility", "").equals("Y", ignoreCase = true)) {
                        aepsBalanceEnquiryBinding.layoutOffer.visibility = View.VISIBLE
                        // The language defaults to HINDI_PREF. Each language needs a non-empty
                        // banner url, otherwise the offer area is hidden. bannerIcon takes the
                        // matching "inter" url for BannerDialog.
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)) {
                            if (pref.getString("cross_selling_aeps_hindi_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_hindi_banner", "").equals("")) {
                                CommonUtility.setGlideImage(
                                    this@AEPSBalanceEnquiry,
                                    pref.getString("cross_selling_aeps_hindi_banner", ""),
                                    aepsBalanceEnquiryBinding.bannerIcon, null
                                )
                                aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener(this)
                                bannerIcon = pref.getString("cross_selling_aeps_hindi_inter", "")!!
                            } else  {
                                aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                            }
                        } else {
                            if (pref.getString("cross_selling_aeps_english_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_english_banner", "").equals("")
                                    ) {
                                CommonUtility.setGlideImage(
                                    this@AEPSBalanceEnquiry,
                                    pref.getString("cross_selling_aeps_english_banner", ""),
                                    aepsBalanceEnquiryBinding.bannerIcon, null
                                )
                                aepsBalanceEnquiryBinding.bannerIcon.setOnClickListener(this)
                                bannerIcon = pref.getString("cross_selling_aeps_english_inter", "")!!
                            } else {
                                aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                            }
                        }
                    } else {
                        aepsBalanceEnquiryBinding.layoutOffer.visibility = View.GONE
                    }
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Example: "Y|English label|Hindi label" shows the upload control with the first
            // label, or with the second when the language preference is "hi". A value without '|'
            // leaves the control as the layout defines it.
            if(divyangjanUForm.contains("|")){
                val uForm = divyangjanUForm.split("|")
                if(uForm[0].equals("Y",true)){
                    aepsBalanceEnquiryBinding.tvDigViganForm.visibility = View.VISIBLE
                    val langCode = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                    if (langCode != null && langCode.equals("hi", ignoreCase = true)) {
                        aepsBalanceEnquiryBinding.tvDigViganForm.text = uForm[2]
                    }
                    else{
                        aepsBalanceEnquiryBinding.tvDigViganForm.text = uForm[1]
                    }
                    aepsBalanceEnquiryBinding.tvDigViganForm.setOnClickListener {
                        onCreateUploadClick(this, it)

                    }
                }
                else{
                    aepsBalanceEnquiryBinding.tvDigViganForm.visibility = View.GONE
                }
            }

        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // Print is wired regardless of flags; the receipt is built from aepsResponseModel at
            // click time.
            aepsBalanceEnquiryBinding.relPrint.setOnClickListener {
                onCreatePrintClick(this, it)
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // With cross-selling on, the operator lookup is requested and the recharge view is
            // shown at once with the stored title and description plus the customer's mobile. The
            // operator observer adds the logo later.
            if (pref.getString("cross_selling_aeps_visibility", "") == "Y"){
                try {
                    val jsonObject = CommonUtility.commonParam()
                    jsonObject.addProperty("token", CommonUtility.getAuth())
                    jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
                    jsonObject.addProperty("custMobileNo", mobileNumber)
                    fetchDeviceListViewModle.fetchOperatorFromMobile(jsonObject)
                }
                catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.VISIBLE
                aepsBalanceEnquiryBinding.tvRechargeComm.text = pref.getString("cross_selling_aeps_title", "")
                aepsBalanceEnquiryBinding.tvRechargeMb.text = pref.getString("cross_selling_aeps_desc", "") + " " + mobileNumber
                aepsBalanceEnquiryBinding.relRechargeView.setOnClickListener {
                    onCreateRechargeClick(this, it)
                }
            } else {
                aepsBalanceEnquiryBinding.relRechargeView.visibility = View.GONE
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Pre-fills the SMS field with the enquiry's mobile; the user can edit it before
            // sending.
            aepsBalanceEnquiryBinding.edMobNumber.setText(mobileNumber)
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }

        try {

            SMASurveyFeatureClass(this,
                aepsBalanceEnquiryBinding.llsmasurvey,
                aepsBalanceEnquiryBinding.smasurveyincluded,
                SurveyTouchPoints.AEPS_BE,false)
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }

        try {
            // When defPref() returns null, the chain yields null, which does not equal "Y", so no
            // nudge is shown.
            if(defPref()?.getString("vipStripeEnable","").equals("Y",true)){

                VipNudgeClass(this,
                    aepsBalanceEnquiryBinding.vipNudgeIncluded,
                    SurveyTouchPoints.AEPS_BE)
            }
        }
        catch(ex:Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Releases what the screen may have opened. mService is lateinit, so isInitialized covers the
     * case where nothing was printed. HoinPrinter is switched out with mode -1 before destroy, as
     * printReceipt also does. The receipt data is cleared last.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            myCountDownTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (::mService.isInitialized && mService != null) {
                mService.stop()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (mHoinPrinter != null) {
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mHandlernew1=null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Removes the receiver registered twice in onCreate; if registration failed, the
            // exception raised here is only logged.
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            addressList.clear()
            date = ""
            time = ""
            header.clear()
            deatils.clear()
            footer.clear()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only codes 3101 and 3111 lead to a dialog here: 3101 offers the app settings page and 3111
     * prompts for storage access. Grants for other codes start nothing in this method.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {

            3101 -> {
                try {
                    dialogPermissionWithoutProceed(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting),

                    )
                } catch (e: Exception) {
                    try {
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }

            3111 -> {
                try {
                    promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.to_share_invoice),
                        false
                    )
                } catch (e: Exception) {
                    try {
                        Crashlytics.logException(e)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }


        }
    }

    /**
     * Handles both upload responses. The raw response is recorded through userExApiResponse. On S
     * or SU, the INITIATE answer stores formUrl, formPath and trkrId and starts putRequest, while
     * the UPDATE answer shows its description. Any other status logs out when the response code
     * field equals LOGOUT_RESPONSE_CODE and otherwise shows the description.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            try {
                when (responseCode) {
                    Constants.DIV_FORM_UPLOAD, Constants.DIV_FORM_UPLOAD_STATUS -> {
                        try {
                            val mJsonObject = JSONObject(result)

                            val responseStatus = mJsonObject.optString("responseStatus")
                            val responseDescription = mJsonObject.optString("responseDescription")
                            val payload = mJsonObject.optString("payload")


                            try {
                                userExApiResponse(
                                    mJsonObject.toString(),
                                    mJsonObject.optString("responseCode"), responseDescription,
                                    responseStatus, responseCode
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                if (responseStatus.equals("S", true) || responseStatus.equals("SU", true)) {
                                    // The payload must be JSON text. An empty or missing payload
                                    // makes JSONObject throw, the catch below logs it, and nothing
                                    // is shown, even for a success.
                                    val payObj = JSONObject(payload)
                                    if (responseCode == Constants.DIV_FORM_UPLOAD_STATUS) {
                                        TordaZa.logEvent("AEPSBalanceEnquiry Uploaded image status transaction Success")
                                        showAlertDialog("", responseDescription)
                                    } else {
                                        TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction Success")
                                        formUrl = payObj.optString("formUrl")
                                        formPath = payObj.optString("formPath")
                                        trkrId = payObj.optString("trkrId")
                                        putRequest()
                                    }


                                } else {
                                    TordaZa.logEvent("AEPSBalanceEnquiry Upload image transaction Failed")
                                    try {
                                        // optString gives an empty code when the response has no
                                        // such field, so the failure message is then shown.
                                        if (mJsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE)
                                                .equals(Constants.LOGOUT_RESPONSE_CODE, true)
                                        )
                                            logoutWithClearTask()
                                        else {
                                            showAlertDialog("", responseDescription)
                                        }
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }

                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * HoinPrinter state callback. It reads the stored receipt fields, so onCreatePrintClick must
     * have filled them before the printer connects; other states are ignored.
     */
    override fun onState(mType: Int) {
        when (mType) {
            // state 3 prints the stored receipt through printerMantra
            3 -> {

                try {

                    printerMantra(addressList, date, time, header, deatils, footer)
                } catch (e:Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Camera route for request 96. It runs only when some app handles ACTION_IMAGE_CAPTURE. A file
     * is created and exposed through the "in.calnoria.fileprovider" authority, which must match a
     * FileProvider declared by the app; otherwise getUriForFile throws, the error is logged and no
     * camera opens.
     */
    fun openCameraIntent(requestCode: Int) {
        try {
            val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (pictureIntent.resolveActivity(packageManager) != null) {
                try {
                    val photoFile: File? = createImageFile()
                    val photoURI =
                        FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile!!)

                    imageToUploadUri = photoURI

                    if (photoURI != null) {
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(
                            pictureIntent, requestCode
                        )
                    }
                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Camera route for request 95: it passes a file uri on the external storage root. File uris in
     * intents are refused from API 24, which is why selectImageFromCamera uses this route only on
     * older versions.
     */
    fun openCameraIntentLower(requestCode: Int) {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(), "photo_cme.jpg")
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(cameraIntent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Prepares fresh printer services for one print. The previous HoinPrinter is switched out and
     * destroyed, new BluetoothService and BluetoothChatService instances get this print's receipt
     * data and their handlers, and MHandler is recreated. With no adapter the screen finishes.
     * With Bluetooth off, the enable request (2) is sent and the method returns, so the user must
     * tap print again. Otherwise Printer() connects.
     */
    fun printReceipt(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        try {
            mHoinPrinter?.swichMode(this, -1, this)
            mHoinPrinter?.destroy()
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        try {
            mService = BluetoothService(
                this@AEPSBalanceEnquiry, mHandler,
                address,
                date,
                time,
                header,
                deatils,
                footer,
                "History"
            )
            // isAvailable false only produces a toast; the flow continues, and the adapter check
            // below decides whether to finish.
            if (mService.isAvailable == false) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

        try {
            mChatService = BluetoothChatService(
                this@AEPSBalanceEnquiry, mHandlernew,
                address,
                date,
                time,
                header,
                deatils,
                footer,
                "History"
            )
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show()
                finish()
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = MHandler(this@AEPSBalanceEnquiry)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                if (!mService.isBTopen) {

                    val enableIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(
                        enableIntent,
                        2
                    )
                }
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            Printer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Writes the stored receipt through HoinPrinter once it is connected. It first clears progress
     * and the printer dialog, then returns quietly if there is no driver or device. Devices named
     * "BTprinter" (case-sensitive) get centred address lines and plain footer lines; others get
     * plain address lines and centred footer lines. Each section is its own printText call,
     * skipped when empty.
     */
    fun printerMantra(address: ArrayList<String>, date: String, time: String, header: ArrayList<String>, deatils: ArrayList<Detail>, footer: ArrayList<String>) {
        try {
            try {
                if (progress != null && progress!!.isShowing) {
                    progress!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                if (dialogprinter != null && dialogprinter!!.isShowing) {
                    dialogprinter!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            if (mHoinPrinter == null) {
                return
            }
            if (mdevicenew == null) {
                return
            }

            if (mdevicenew!!.name.toString().contains("BTprinter")) {

                try {
                    for (str in address) {
                        // center already ends each line with a newline, so this adds a blank line
                        // after each address line.
                        addressstr += center(str) + "\n"
                    }

                    if (addressstr.isNotEmpty())
                        mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // date && time && header
                    try {
                        // Date and time share one 31-column line, with the date on the left and
                        // the time on the right; a pair with no nulls that is under 31 characters
                        // is padded in between.
                        var bill = leftRightAlignbill(date, time)
                        if (bill != null && bill.isNotEmpty())
                            mHoinPrinter!!.printText(bill, false, false, false, true)

                        for (str in header) {
                            headerstr += "$str\n"
                        }

                        if (headerstr.isNotEmpty()) {
                            mHoinPrinter!!.printText("$headerstr..............................", false, false, false, true)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatils1
                        for (str in deatils) {
                            // Block "1" rows print with the key on the left and the value on the
                            // right. A row whose key or value is null, with a short total, becomes
                            // "" and is left out.
                            if (str.blockId == "1") {
                                deatilsstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }


                        if (deatilsstr.isNotEmpty())
                            mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatil2
                        for (str in deatils) {
                            // Block "2" rows print between dotted lines; when there are none, the
                            // whole block is skipped.
                            if (str.blockId == "2") {
                                deatil2sstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }


                        if (deatil2sstr.isNotEmpty()) {
                            mHoinPrinter!!.printText("...............................\n$deatil2sstr...............................", false, false, false, true)
                        }

                        for (str in footer) {
                            footerstr += str + "\n"
                        }
                        // The footer is sent even when it is empty, framed by blank lines.
                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else {
                try {
                    for (str in address) {
                        addressstr += "$str\n"
                    }
                    if (addressstr.isNotEmpty())
                        mHoinPrinter!!.printText("###############################" + "\n" + addressstr + "\n", false, false, false, true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // date && time && header
                    try {
                        var bill = leftRightAlignbill(date, time)
                        if (bill != null && bill.isNotEmpty())
                            mHoinPrinter!!.printText(bill, false, false, false, true)

                        for (str in header) {
                            headerstr += "$str\n"
                        }
                        if (headerstr.isNotEmpty())
                            mHoinPrinter!!.printText("$headerstr..............................\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatils1
                        for (str in deatils) {
                            if (str.blockId == "1") {
                                deatilsstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }
                        if (deatilsstr.isNotEmpty())
                            mHoinPrinter!!.printText(deatilsstr, false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // deatil2
                        for (str in deatils) {
                            if (str.blockId == "2") {
                                deatil2sstr += leftRightAlignbill(str.keyName, str.keyValue)
                            }
                        }

                        if (deatil2sstr.isNotEmpty())
                            mHoinPrinter!!.printText("...............................\n$deatil2sstr...............................", false, false, false, true)

                        for (str in footer) {
                            footerstr += center(str) + "\n"
                        }

                        mHoinPrinter!!.printText("\n" + footerstr + "\n", false, false, false, true)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            try {
                // Reset so that the next print builds its text from empty strings rather than
                // appending to this one.
                addressstr = ""
                headerstr = ""
                deatilsstr = ""
                deatil2sstr = ""
                footerstr = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // EKYC Square Print End

    fun putRequest() {
        try {
            var respCodePut = ""
            object : AsyncTask<Void?, Void?, Void?>() {

                override fun onPreExecute() {
                    super.onPreExecute()
                    try {
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog(this@AEPSBalanceEnquiry)
                            progressDialog?.setMessage(resources.getString(R.string.please_wait))
                            progressDialog?.setCanceledOnTouchOutside(false)
                            progressDialog?.setCancelable(false)
                        }
                        if (progressDialog != null) {
                            progressDialog?.show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun doInBackground(vararg param: Void?): Void? {
                    // Upload the image bytes to S3
                    try {
                        // Create a URL connection to the form URL
                        val url = URL(formUrl)
                        connection = url.openConnection() as HttpURLConnection
                        connection!!.doOutput = true
                        connection!!.requestMethod = "PUT"
                        connection!!.setRequestProperty("Content-Type", "application/octet-stream")

                        // Write the bytes to the request body
                        val os = connection!!.outputStream
                        // Copies the bytes in 4096-byte chunks until read returns -1. For example,
                        // 10,000 bytes go out as 4096, 4096 and 1808.
                        val imageStream = ByteArrayInputStream(imageArray)
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        while (imageStream.read(buffer).also { bytesRead = it } > 0) {
                            os.write(buffer, 0, bytesRead)
                        }
                        os.flush()
                        os.close()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // Reading responseCode completes the request, and finally disconnects the
                        // connection either way. If this throws, respCodePut stays empty and the
                        // failure branch runs.
                        respCodePut = "" + connection!!.responseCode
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    } finally {
                        connection?.disconnect()
                    }

                    return null
                }

                override fun onPostExecute(respCode: Void?) {
                    super.onPostExecute(respCode)

                    try {
                        if (respCodePut.equals("200", ignoreCase = true)) {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + " Request to add Doc to S3", "Successful", " Device Addition  Request to add Doc to S3 Successful")
                            } catch (e: Exception) {
                            }

                            try {

                                // The UPDATE request is sent only while the progress dialog is
                                // still showing.
                                if (progressDialog?.isShowing == true) {
                                    progressDialog?.dismiss()


                                    TordaZa.logEvent("AEPSBalanceEnquiry Uploaded image status transaction initiated")

                                    @Suppress("UNCHECKED_CAST") val params = CommonUtility.getBasicUrlParamsJson(this@AEPSBalanceEnquiry) as HashMap<String, Any?>
                                    params["token"] = CommonUtility.getAuth()
                                    params["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).getString(Constants.BC_AGENT_ID_KEY, "")
                                    params["clientId"] = PreferenceManager.getDefaultSharedPreferences(this@AEPSBalanceEnquiry).getString("client_id", "")
                                    params["trkrId"] = trkrId
                                    params["status"] = "UPDATE"

                                    // The answer arrives in onResult under DIV_FORM_UPLOAD_STATUS,
                                    // which shows its description.
                                    CustomDialogNetworkRequest(this@AEPSBalanceEnquiry, this@AEPSBalanceEnquiry).makePostRequestObjetMap(Constants.AEPS_CORE_URL + "divyang/form/upload/app", true, params, Constants.DIV_FORM_UPLOAD_STATUS, "")
                                    try {
                                        userExApiRequest(Constants.AEPS_CORE_URL + "divyang/form/upload/app",
                                            "AEPSBalanceEnquiry","Uploaded image status", "POST", params.toString(),Constants.DIV_FORM_UPLOAD_STATUS)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(javaClass.simpleName + " Request to add Doc to S3+Failed", "Failed", "Request to add Doc to S3 Failed")
                            } catch (e: Exception) {
                            }
                            try {

                                if (progressDialog != null) {
                                    if (progressDialog!!.isShowing) {
                                        progressDialog!!.dismiss()
                                        try {
                                            this@AEPSBalanceEnquiry.showAlertDialog("", this@AEPSBalanceEnquiry.resources.getString(R.string.something_wrong))
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }.execute()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * HoinPrinter errors reported here are not acted on; failures show up through the 50 s
     * timeouts and the handler messages.
     */
    override fun onError(code: Int) {
    }

    /**
     * HoinPrinter events reported here are not acted on.
     */
    override fun onEvent(event: PrinterEvent?) {
    }
    /**
     * what 6 dismisses progress and shows the connection error. what 1 with arg1 3 saves con_dev's
     * string form, which for a BluetoothDevice is its MAC, as the last printer when known, and
     * prints through Print(). arg1 values 0, 1 and 2 do nothing.
     */
    inner class PrinterMessageHandler : Handler() {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                6 -> {
                    try {
                        if (progress != null) progress!!.dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        printerConnectionError()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                1 -> {
                    when (msg.arg1) {
                        1 -> {
                        }
                        0 -> {
                        }
                        2 -> {
                        }
                        3 -> {
                            try {
                                if (con_dev != null) PreferenceManager.getDefaultSharedPreferences(
                                    this@AEPSBalanceEnquiry
                                )
                                    .edit()
                                    .putString("Last connected printer1", con_dev.toString())
                                    .apply()
                                Print()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the camera/gallery bottom sheet and marks the selection so the compressed image opens
     * the confirm screen; each choice dismisses the sheet first. Camera without the CAMERA
     * permission goes to AppUtils.allowCameraPermission when no rationale is due. With the
     * permission, no storage rationale due also goes there; only when a storage rationale is due
     * are camera and storage requested and the camera opened.
     */
    fun selectImage() {
        try {
            currentSelection = PICK_IMAGE_REQUEST_SELF
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.camera_bottom_sheet, null)
            val mBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val cameraLL = view.findViewById<LinearLayout>(R.id.cameraLL)
            val galleryLL = view.findViewById<LinearLayout>(R.id.galleryLL)
            val cross = view.findViewById<ImageView>(R.id.cross)
            cross.setOnClickListener { v -> mBottomSheetDialog.dismiss() }
            cameraLL.setOnClickListener { v ->
                mBottomSheetDialog.dismiss()
                if (ActivityCompat.checkSelfPermission(
                        this@AEPSBalanceEnquiry,
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.CAMERA
                        )
                    ) AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry)
                } else if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry)
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        AppUtils.showMessageOKCancel(
                            this@AEPSBalanceEnquiry, getString(R.string.storage_permission_denied),
                            DialogInterface.OnClickListener { dialog, which -> AppUtils.allowCameraPermission(this@AEPSBalanceEnquiry) },
                            DialogInterface.OnClickListener { dialog, which -> },
                            getString(R.string.allow), getString(R.string.deny)
                        )
                    } else {
                        val permissionCheck = ContextCompat.checkSelfPermission(
                            this@AEPSBalanceEnquiry,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                this@AEPSBalanceEnquiry,
                                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                WRITE_STORAGE
                            )
                        }
                        // The camera is started right after the request without waiting for its
                        // result.
                        deviceSpecificImage(PIC_CAMERA_REQUEST_HIGEHER)
                    }
                } else {
                    deviceSpecificImage(PIC_CAMERA_REQUEST_HIGEHER)
                }
            }
            galleryLL.setOnClickListener { v ->
                mBottomSheetDialog.dismiss()
                if (ActivityCompat.checkSelfPermission(
                        this@AEPSBalanceEnquiry,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                } else {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                }
            }
            mBottomSheetDialog.setContentView(view)
            mBottomSheetDialog.show()
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }
    }

    /**
     * Lets the user choose an image through ACTION_GET_CONTENT in a chooser; the uri comes back to
     * onActivityResult under requestCode.
     */
    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }
    }
    /**
     * Discovery receiver that keeps the last device found in device and collects unbonded
     * addresses into mNewDevicesList. When discovery finishes, it cancels discovery on mService if
     * mService exists and is still discovering.
     */
    inner class BluetoothDiscoveryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {

                val action = intent.action

                if (BluetoothDevice.ACTION_FOUND == action) {
                    try {
                        device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        // Only devices that are not paired yet are collected
                        if (device!=null && device!!.bondState != BluetoothDevice.BOND_BONDED) {
                            (mNewDevicesList.add(device!!.address))

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    try {
                        // When discovery is finished, make sure the service stops discovering

                        if (this@AEPSBalanceEnquiry::mService.isInitialized && mService.isDiscovering) {
                            mService.cancelDiscovery()
                        }


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Compresses an image file off the main thread. onPreExecute blocks the screen with an overlay
     * and progress. doInBackground writes the downscaled JPEG and fills imageArray. onPostExecute
     * removes the overlay and progress and opens the confirm screen when a path came back.
     */
    inner class ProceesImageAsync : AsyncTask<String, Void, Void>() {

        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        private var context: Context? = null
        var imageSelected: String? = ""

        /**
         * Starts from the smaller rounded ratio of actual to requested size, then raises it until
         * the decoded pixel count fits within twice the requested area. Example: 4000x3000 for
         * 1280x960 gives ratios 3 and 3, and 12,000,000 / 9 ≈ 1,333,333 is under the 2,457,600
         * cap, so the result is 3.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            try {
                val height = options.outHeight
                val width = options.outWidth
                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                val totalPixels = width.toFloat() * height.toFloat()
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return inSampleSize
        }

        /**
         * Fits the image inside 1280x1280 while keeping its aspect ratio, decodes a subsampled
         * copy and scales it onto an RGB_565 bitmap of the target size. It then applies EXIF
         * rotation, writes JPEG quality 80 to imageName.jpg and keeps the same bytes in
         * imageArray. Example: 4000x3000 scales by 1280 / 4000 = 0.32 to 1280x960; images within
         * 1280 on both sides keep their size.
         */
        fun compressImage(imagePath: String?): String? {
            val options = BitmapFactory.Options()
            // This first decode only reads the dimensions into options; no pixels are loaded.
            options.inJustDecodeBounds = true
            var scaledBitmap: Bitmap? = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            var imgRatio = actualWidth / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()

                }
            }
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            var bmp: Bitmap? = null
            try {
                bmp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            // After the full decode, options.outWidth and outHeight hold the decoded size, so
            // these ratios stretch whatever the decoder returned to exactly the target size.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(bmp!!)
            canvas.matrix = scaleMatrix
            canvas.drawBitmap(scaledBitmap!!, middleX - scaledBitmap!!.width / 2, middleY - scaledBitmap!!.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            scaledBitmap!!.recycle()

            try {
                val exif = ExifInterface(imagePath!!)
                // Only 90, 180 and 270 rotations are applied. Other or missing orientation values
                // keep an identity matrix, and createBitmap then returns an equivalent copy.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }
                bmp = Bitmap.createBitmap(bmp!!, 0, 0, bmp!!.width, bmp!!.height, matrix, true)
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }
            try {
                val storageDir = getExternalFilesDir(null)
                val name = "$imageName.jpg"
                val file = File(storageDir, name)
                try {
                    val fileOutputStream1 = FileOutputStream(file)
                    // The file copy supplies the path passed on to the confirm screen; a write
                    // failure is logged, and the byte array below is still produced.
                    bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream1)
                    fileOutputStream1.flush()
                    fileOutputStream1.close()
                } catch (e: Exception) {

                    Crashlytics.logException(e)

                }


                val outStream = ByteArrayOutputStream()
                bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, outStream)

                // These are the bytes that putRequest uploads.
                imageArray = outStream.toByteArray()

                mCurrentPhotoPath = file.absolutePath
                imageSelected = mCurrentPhotoPath
                return imageSelected
            }catch (e: Exception) {
                Crashlytics.logException(e)
                return null
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Cleared so that a failed compression cannot reuse the previous run's path.
            imageSelected = null
            try {

                materialDialogAsync = ProgressBarHandler(this@AEPSBalanceEnquiry)
                if (materialDialogAsync != null) {
                    val message = this@AEPSBalanceEnquiry.resources.getString(R.string.please_wait)
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).setMessage(message)
                    }
                }
                // A non-cancellable panel dialog stays up during compression; the back key cannot
                // dismiss it.
                mOverlayDialogAsync = Dialog(this@AEPSBalanceEnquiry, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.setCancelable(false)
                }
                try {
                    if (mOverlayDialogAsync != null) {
                        mOverlayDialogAsync!!.show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        override fun doInBackground(vararg strings: String): Void? {
            try {
                if (strings.size > 0) {
                    // Only the first path is used; imageSelected is written here and read in
                    // onPostExecute.
                    val imagePath: String? = strings[0]
                    if (imagePath != null)
                        imageSelected = compressImage(imagePath)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return null
        }


        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.dismiss()
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                try {
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).hide()
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // A null imageSelected from a failed compression throws on !!, the error is
                // logged, and no confirm screen opens; an empty path also opens nothing.
                if (imageSelected!!.length > 0) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF)
                        confirmtheImage(imageName, imageSelected!!)
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }


}
