/*
 * Shows the result screen after a money transfer and produces its receipt in three forms: on
 * screen, as a shared or downloaded PDF, and on a Bluetooth printer. onCreate reads the transfer
 * payload and status from the intent, and then initViews and setData fill the layout from
 * payloadModel and the shared TRANSFER_STATUS. The Share, Download and WhatsApp buttons go through
 * onShare, the storage-permission callbacks and GenerateDMTPDFDocument, whose onPostExecute picks
 * the action from isDownloadClick and isWhatsAppClicked. Print builds address, detail and footer
 * lists and passes them to printReceipt, which connects through BluetoothChatService or
 * HoinPrinter; printer callbacks then format and send the text. A voice-confirmation icon changes
 * its server flag and its local state through onResult.
 */
package spice.mudra.dmt2_0

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.example.hoinprinterlib.module.PrinterEvent
import com.google.gson.Gson
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.draw.VerticalPositionMark
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAfterTransferMoneyDetailBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.io.deleteRecursively
import kotlin.io.readBytes
import kotlin.io.use
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.activity.LoginActivity
import spice.mudra.activity.NewTransactionHistoryDetail
import spice.mudra.application.MudraApplication
import spice.mudra.bbps.MyFooter
import spice.mudra.bindingadapters.remoteBankImageUrl
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dmt2_0.adapters.TxnSummaryLegAdapter
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.FragmentBeneficiaries
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dynamicDash.TWOKFEATURE_FLAG
import spice.mudra.dynamicDash.TWOKFEATURE_SHARE_PRINT_TEXT
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.miniplans.model.PlanInfo
import spice.mudra.miniplans.view.MiniPlanListFragment
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.printer.DeviceListActivity
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NumToWords
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.SMARedirectionCommonApi
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.addGA
import spice.mudra.utils.appString
import spice.mudra.utils.defPref
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.getUnKnowValue
import spice.mudra.utils.materialAlert
import spice.mudra.utils.postTransactionCampaign
import spice.mudra.utils.printerDialog
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.showToast
import spice.mudra.utils.simpleDialog
import spice.mudra.utils.trackEvent
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.vip.view.VipNudgeClass
import spice.mudra.wallethistorynew.responses.Detail

/**
 * Implements PrinterCallback so HoinPrinter reports connection state through onState,
 * VolleyResponse so both network helpers deliver replies to onResult, and postCampaignCallBack so
 * campaign taps reach onCampaignItemClickListener. Most steps sit in their own try block that logs
 * to Crashlytics, so one failing step leaves the rest of the screen working.
 */
class AfterTransferMoneyDetail : RuntimePermissionsActivity(), PrinterCallback,
    VolleyResponse, postCampaignCallBack {
    private var result = ""
    /**
     * Beneficiary account number from the account extra. It is shown on screen and also written
     * into the PDF and the printed receipt, which read this field rather than the payload.
     */
    private var acc = ""
    /**
     * Bank name from the bname extra, shown in tvBankName. The beneficiary name on screen comes
     * from payloadModel.bname, not from this field.
     */
    private var bname = ""
    /**
     * Bank icon URL from the bankicon extra, loaded into ivBank by setData through
     * remoteBankImageUrl.
     */
    private var bicon = ""
    /**
     * Raw JSON of the TRANS_PAY extra. It is null when the extra is absent, and payloadModel then
     * stays null.
     */
    private var pData: String? = ""
    /**
     * Passed to BluetoothService in printReceipt, so messages from that service are handled by
     * PrintMessageHandler.
     */
    private val mHandler: Handler = PrintMessageHandler()
    /**
     * Passed to BluetoothChatService in printReceipt, so messages from that service are handled by
     * PrinterHN320.
     */
    private val mHandlernew: Handler = PrinterHN320()
    /**
     * lateinit and assigned only in printReceipt. Printer, Print and printerConnectionError all
     * use it and are reached after that assignment. onDestroy and the discovery receiver check
     * isInitialized before touching it.
     */
    lateinit var mService: BluetoothService
    var con_dev: BluetoothDevice? = null
    var voiceData = false
    var progress: ProgressDialog? = null
    /**
     * Set only when a saved printer matches the HoinPrinter group of MAC prefixes, classes or
     * names. printReceipt and onDestroy call swichMode and destroy on the old instance before it
     * is replaced or dropped.
     */
    private var mHoinPrinter: HoinPrinter? = null
    /**
     * Receipt content built by onPrint. It is kept in fields because onState, which prints through
     * printerMantra, runs later when the printer connects and needs the same lists.
     */
    var header = ArrayList<String>()
    var footer = ArrayList<String>()
    var deatils = ArrayList<Detail>()
    var addressList = ArrayList<String>()
    /**
     * footerstr, headerstr, deatilsstr, deatil2sstr and addressstr grow with += inside
     * printerMantra. They are reset to empty at the end of that method, so each print starts from
     * empty strings instead of repeating the previous receipt.
     */
    var footerstr: String = ""
    var dialogprinter: MaterialDialog? = null
    /**
     * MAC of the last connected printer, read by Printer from the Last connected printer1
     * preference. Null or empty means no printer is saved, and the device list opens.
     */
    var Device_mac: String? = ""
    var address: String? = ""
    var headerstr: String = ""
    var deatilsstr: String = ""
    var deatil2sstr: String = ""
    var addressstr: String = ""
    /**
     * Message codes matched in PrinterHN320. MESSAGE_TOAST and MESSAGE_dialoge change the UI,
     * MESSAGE_WRITE is matched with an empty body, and MESSAGE_DEVICE_NAME has no case there.
     */
    val MESSAGE_WRITE = 3
    val MESSAGE_DEVICE_NAME = 4
    val MESSAGE_TOAST = 5
    val MESSAGE_dialoge = 6
    var mNewDevicesList = ArrayList<String>()
    private var mdevicenew: BluetoothDevice? = null
    var device: BluetoothDevice? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mChatService: BluetoothChatService? = null
    /**
     * Created in printReceipt and set to null in onDestroy.
     */
    private var mHandlernew1: MHandler? = null
    private var builder: MaterialDialog? = null
    /**
     * Set to true when a bonded device matches the saved MAC in Printer. When it is false after
     * the loop, DeviceListActivity opens.
     */
    private var mBluetoothConnected = false
    /**
     * Read and cleared in onPostExecute. Download takes precedence when both flags are set.
     */
    private var isDownloadClick: Boolean = false
    private var isWhatsAppClicked: Boolean = false
    /**
     * Printer date and time lines. onPrint sets them, and printerMantra and MHandler read them.
     */
    var date = ""
    var time = ""
    /**
     * True only when the isFino extra is exactly FINO. It selects fino.png as the PDF header logo.
     */
    private var isFino = false
    lateinit var binding: ActivityAfterTransferMoneyDetailBinding

    /**
     * Source of most on-screen, PDF and printed values. It stays null when TRANS_PAY is missing,
     * and every read of it is null-safe, so fields come out blank or as the text null where they
     * are concatenated.
     */
    private var payloadModel: FinalTransactionModel.Payload? = null
    /**
     * Cancelled by Print and onDestroy when it is not null.
     */
    var myCountDownTimer: CountDownTimer? = null
    /**
     * Player for voice-confirmation audio, created again on every playAudio call and released by
     * close.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Set up in initViews only when the payload has txnDtls; otherwise rvLegs gets no adapter.
     */
    lateinit var txnLegAdapter: TxnSummaryLegAdapter
    lateinit var mlist: ArrayList<FinalTransactionModel.Payload.TxnDtl>

    /**
     * Raw isFino extra, compared in getIntentData to derive isFino.
     */
    private var checkfino = ""
    /**
     * Powered-by logo URL. An empty value leaves rlPower as laid out.
     */
    private var powUrl = ""

    companion object {
        /**
         * Held in the companion object, so all instances share one value and it outlives the
         * activity. getIntentData overwrites it from the result extra, using empty text when the
         * extra is missing. Its starting value is S.
         */
        var TRANSFER_STATUS = "S"
    }


    /**
     * Registers the discovery receiver, then reads the intent, builds the status views and fills
     * in the data. getIntentData must run first because initViews and setData read payloadModel
     * and the extras it stores. Each step has its own try, so a failure in one step still lets the
     * next run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_transfer_money_detail)
        binding.curRef = this
        binding.lifecycleOwner = this
        try {
            // The same receiver is registered twice with two filters. The single
            // unregisterReceiver call in onDestroy removes both registrations.
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // If Gson throws on malformed TRANS_PAY JSON, the rest of getIntentData is skipped.
            // acc, bname and the other extras then stay empty, and TRANSFER_STATUS keeps whatever
            // value it held before.
            getIntentData()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            initViews()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            setData()
        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Looks up TRANS_NOTE with the HTML literal as the second argument. setData renders the result
     * with HtmlCompat into notetext, so markup such as the bold span appears styled.
     */
    private fun getNotetext() =
        DmtConstants.getStaticValueFromKey(
            DmtConstants.TRANS_NOTE,
            "<html><p>Transaction status will be updated within next <b>few hours to max. 3 days.</b> Keep checking the Transaction history for final status. Thank you for patience!</p></html>"
        )

    /**
     * Same lookup for UKN_TEXT. setData also passes this literal through HtmlCompat even though it
     * contains no tags, and the result is shown in ukntext.
     */
    private fun getUKNtext() = DmtConstants.getStaticValueFromKey(
        DmtConstants.UKN_TEXT,
        "Transaction status will be updated within next few hours to max. 3 days. Keep checking the Transaction history for final status. Thank you for patience!"
    )

    private fun getIntentData() {
        // takeIf gives null when TRANS_PAY is absent, so run is skipped and pData becomes null
        // rather than an empty string.
        pData = intent?.takeIf { it.hasExtra("TRANS_PAY") }?.run {
            getIntent().getStringExtra("TRANS_PAY")
        }
        // A null pData skips parsing, and payloadModel becomes null.
        payloadModel = pData?.let { Gson().fromJson(it, FinalTransactionModel.Payload::class.java) }
        intent?.apply {
            // A missing result extra becomes an empty string. That matches neither S nor U in
            // initViews, so the failed layout is shown.
            TRANSFER_STATUS = getStringExtra("result") ?: ""
            acc = getStringExtra("account") ?: ""
            bname = getStringExtra("bname") ?: ""
            bicon = getStringExtra("bankicon") ?: ""
            powUrl = getStringExtra("powUrl") ?: ""
            checkfino = getStringExtra("isFino") ?: ""

        }
        // Only the exact, case-sensitive value FINO sets isFino. A value such as fino leaves it
        // false and keeps the default logo.
        if (checkfino == "FINO") {
            isFino = true
        }
    }

    private fun initViews() {

        // window.statusBarColor, set in each status branch below, takes effect only when the
        // window draws system bar backgrounds, so this flag is added first.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        try{
            // The powered-by strip appears only when a non-empty powUrl arrives in the intent.
            // Glide then loads it without animation.
            if(powUrl.isNotEmpty()){
                binding.rlPower.visibility=View.VISIBLE
                val options = RequestOptions()
                Glide.with(this).load(powUrl).dontAnimate()
                    .apply(options)
                    .into(binding.ivPowerBy)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        // A case-insensitive match with RESPONSE_S picks the success layout and RESPONSE_U picks
        // the pending one. Any other value, including an empty status, falls to the failure
        // layout.
        if (TRANSFER_STATUS.equals(DmtConstants.RESPONSE_S, true)) {
            // The safe-money panel is shown only for the unknown status; success and failure both
            // hide it.
            binding.llSafeNoney.visibility = View.GONE
            binding.tvT1.text = appString(R.string.trans_succesful)
            binding.transIcon.setImageResource(R.drawable.tick_gree_icon)

            // Remarks are hidden only on success. In the other states they stay visible with the
            // rmks text from setData.
            binding.remarks.visibility = View.GONE

            binding.llt1.setBackgroundColor(ContextCompat.getColor(this, R.color.aob_green))
            window?.statusBarColor = resources.getColor(R.color.aob_green)
            // A null payload or amount skips the voice receipt; the rest of initViews still runs.
            payloadModel?.amount?.let { voiceReceipt(it, "SUCCESS") }
            val prefs = defaultPrefInstance()
            // CHECK_RATING is written as true only in the success branch; the other two branches
            // leave it unchanged.
            prefs?.edit()?.putBoolean(Constants.CHECK_RATING, true)?.apply()
            addGA(
                this,
                "DMT2 transaction sucess",
                "DMT2 transaction sucess",
                "Clicked"
            )

        } else if (TRANSFER_STATUS.equals(DmtConstants.RESPONSE_U, true)) {
            // Unknown status: the pending colour, the text from getUnKnowValue and the safe-money
            // panel.
            binding.llSafeNoney.visibility = View.VISIBLE
            binding.tvT1.text = getUnKnowValue(DmtConstants.RESPONSE_U)
            binding.transIcon.setImageResource(R.drawable.white_unknown)
            binding.llt1.setBackgroundColor(ContextCompat.getColor(this, R.color.magicash_pending))
            window?.statusBarColor = resources.getColor(R.color.magicash_pending)
            addGA(
                this,
                "DMT2 transaction ukn",
                "DMT2 transaction ukn",
                "Clicked"
            )
            try {
                // The unknown and failure branches both call transactionSuccess here. On success
                // it is called only from voiceReceipt, and only when the voice flag is off.
                CommonUtility.transactionSuccess(this)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            binding.llSafeNoney.visibility = View.GONE

            binding.transIcon.setImageResource(R.drawable.bc_fail)
            binding.tvT1.text = appString(R.string.cico_trans_failed)
            binding.llt1.setBackgroundColor(ContextCompat.getColor(this, R.color.indicator_color))
            window?.statusBarColor = resources.getColor(R.color.indicator_color)
            addGA(
                this,
                "DMT2 transaction Fail",
                "DMT2 transaction Fail",
                "Clicked"
            )
            try {
                CommonUtility.transactionSuccess(this)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        try {
            // The words line on screen uses amount, while the PDF words line uses totalAmt. If the
            // conversion throws, the view keeps its laid-out text.
            binding.tvAmountWords.text =
                NumToWords.convert(payloadModel?.amount) ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Treats a press whose event.rawX is at or past right minus totalPaddingRight as a tap on
        // the trailing area of transID, where an end compound drawable sits, and copies the
        // transaction ID to the clipboard.
        binding.transID.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (event.rawX >= binding.transID.right - binding.transID.totalPaddingRight) {
                        try {
                            val clipboard =
                                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // A null payload or txnId copies an empty string.
                            clipboard.text = payloadModel?.txnId ?: ""
                            showToast(
                                this,
                                appString(R.string.trans_copied)
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)

                        }
                        // Returning true consumes the press, so the view does not also handle it.
                        return@OnTouchListener true
                    }
                }
            }
            // Other events go to the view's default onTouchEvent. If v is null, the event counts
            // as consumed.
            v?.onTouchEvent(event) ?: true
        })

        // The remit mode is passed to the leg adapter, which receives an empty string when the
        // payload lacks it.
        val remitMode = payloadModel?.remitMode ?: ""
        if (payloadModel?.txnDtls != null && payloadModel?.txnDtls != null) {
            // The cast expects the ArrayList that Gson builds for List fields by default. A
            // ClassCastException would be caught in onCreate, and rvLegs would get no adapter.
            mlist = payloadModel?.txnDtls as ArrayList<FinalTransactionModel.Payload.TxnDtl>
            txnLegAdapter = TxnSummaryLegAdapter(this, mlist, remitMode)
            binding.rvLegs.adapter = txnLegAdapter
        }

    }


    /**
     * Copies payload fields into the layout, renders the note texts, and sets up the survey, VIP
     * nudge and banner sections. Separate try blocks keep a failing section from blocking the
     * others, while the refresh_balance write runs outside them.
     */
    private fun setData() {
        try {
            // A null payload field sets empty text on the view.
            binding.benename.text = payloadModel?.bname
            binding.accnumber.text = acc
            binding.ifsccode.text = payloadModel?.ifsc
            binding.transfermode.text = payloadModel?.remitMode
            binding.transID.text = payloadModel?.txnId
            binding.dateTime.text = payloadModel?.dt
            binding.gstnumber.text = payloadModel?.gst
            // String concatenation turns a null value into the word null, so a missing amount
            // shows the rupee sign, then null, then /-.
            binding.customercharges.text = getString(R.string.rupee_symbol) + payloadModel?.charges
            binding.totalAmt.text = getString(R.string.rupee_symbol) + payloadModel?.amount + "/-"
            binding.remarks.text = payloadModel?.rmks


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val ukNtext = getUKNtext()
            val spanned1: Spanned? =
                ukNtext?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // A null lookup result leaves ukntext empty.
            binding.ukntext.text = spanned1
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            binding.tvBankName.text = bname
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val notetext = getNotetext()
            val spanned: Spanned? =
                notetext?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            binding.notetext.text = spanned
            // Loads bicon into ivBank through the member remoteBankImageUrl defined below.
            remoteBankImageUrl(bicon)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Constructed only for what its constructor does to the survey container; the instance
            // is not kept.
            SMASurveyFeatureClass(this, binding.llsmasurvey, binding.smasurveyincluded, SurveyTouchPoints.DMT, false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try{
            val prefs=defPref()
            // The VIP nudge appears only when vipStripeEnable is Y, ignoring case. A missing key
            // reads as empty and hides nothing that was shown.
            if(prefs?.getString("vipStripeEnable","").equals("Y",true)){
                VipNudgeClass(this, binding.vipNudgeIncluded,
                    SurveyTouchPoints.DMT_TRANS)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        val prefs=defaultPrefInstance()
        // refresh_balance is set to true every time setData reaches this line, whatever the
        // transfer status.
        prefs?.edit()?.putBoolean("refresh_balance",true)?.apply()

        try {
            // With campaignFlag Y, the banner area goes to postTransactionCampaign. Otherwise
            // lcTransBanners decides whether one static banner is shown.
            if ("Y" == defPref(this).getString("campaignFlag", "N")) {
                try {
                    binding.ivBanner.visibility = View.GONE
                    postTransactionCampaign(
                        this,
                        AfterTransferMoneyDetail::class.java.simpleName,
                        binding.layCampaign,
                        binding.scroll,
                        binding.ivBanner1,
                        binding.indicator,
                        this
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                // lcTransBanners is pipe-separated: the first part Y enables the banner and the
                // second part is its image URL. Y|u loads u, N|u hides both views, and an empty
                // value changes no visibility.
                val banners=defaultPrefInstance()?.getString("lcTransBanners","") ?: ""

                if (banners.isNotEmpty()) {
                    val bannerArray = banners.split("|")
                    // split always returns at least one element, so index 0 is always valid. The
                    // size check guards index 1, so a lone Y hides the banner.
                    if (bannerArray[0] == "Y" && bannerArray.size >= 2) {
                        binding.ivBanner.visibility = View.VISIBLE
                        binding.layCampaign.visibility = View.VISIBLE
                        val options = RequestOptions()
                        Glide.with(this).load(bannerArray[1]).dontAnimate().apply(options)
                            .placeholder(R.drawable.placeholder_bannner).error(R.drawable.placeholder_bannner)
                            .into(binding.ivBanner)
                        // A tap records the click in two analytics channels, then hands navigation
                        // to SMARedirectionCommonApi.
                        binding.ivBanner.setOnClickListener {
                            try{
                                trackEvent("DMT LoanCenter Banner","Click",
                                    "DMT LoanCenter Banner")
                                MudraApplication.setEventView(
                                    PubsubReqestModel(
                                        "DMT LoanCenter Banner",
                                        "Click",
                                        this::class.java.simpleName,
                                        "")
                                )
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                            SMARedirectionCommonApi(this@AfterTransferMoneyDetail)
                        }
                    } else {
                        binding.ivBanner.visibility = View.GONE
                        binding.layCampaign.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Delegates to the top-level remoteBankImageUrl binding adapter with ivBank. This member has
     * one parameter, so the two-argument call resolves to the top-level function, not back to this
     * one.
     */
    fun remoteBankImageUrl(mUrl: String?) {
        remoteBankImageUrl(binding.ivBank, mUrl)
    }

    /**
     * Campaign tap callback. It rebuilds the campaign area with the same arguments that setData
     * uses in its campaign branch.
     */
    override fun onCampaignItemClickListener(position: Int) {
        try {
            binding.ivBanner.visibility = View.GONE
            postTransactionCampaign(
                this,
                AfterTransferMoneyDetail::class.java.simpleName,
                binding.layCampaign,
                binding.scroll,
                binding.ivBanner1,
                binding.indicator,
                this
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Closes only this screen; no result is set.
     */
    fun onBackToHome() {
        finish()
    }


    /**
     * onShare clears both flags and starts the PDF task; the flag is set after it returns.
     * onPostExecute runs on the main thread after this click handler has finished, so it sees the
     * flag. If the permission prompt comes up instead, the flag stays set until
     * onPermissionsGranted starts the task.
     */
    fun onDownload(v: View) {
        addGA(
            this,
            "DMT onDownloadClicked ",
            "DMT onDownloadClicked ",
            "Clicked"
        )
        onShare(v);
        isDownloadClick = true;
    }

    /**
     * Same order as onDownload. The flag makes onPostExecute limit the share intent to the
     * WhatsApp package.
     */
    fun onWhatsApp(v: View) {

        addGA(
            this,
            "DMT isWhatsAppClicked ", "DMT isWhatsAppClicked ",
            "Clicked"
        )

        onShare(v);
        isWhatsAppClicked = true

    }


    /**
     * Copies the PDF at uri into a file made by CommonUtility.createFile and posts a notification
     * for it. An older cache file with the same name is deleted first. A null result from
     * createFile shows a toast instead.
     */
    private fun onDownloadCompleted(uri: Uri, fileName: String = "DMT_invoice.pdf") {

        try {
            // The file is cacheDir plus DMT_invoice.pdf. The PDF task writes DMT Invoice.pdf, so
            // the generated invoice is not the file deleted here.
            val file = File(cacheDir?.absolutePath, fileName)
            if (file.exists()) {
                file.deleteRecursively()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Throws if the stream cannot be opened or read; the catch logs the error, and no
            // notification or toast appears.
            val bytes = readBytes(uri)
            val file = CommonUtility.createFile(this, bytes, fileName)
            if (file != null) {
                CommonUtility.pushNotification(this, file, fileName, true, false)
            } else {
                Toast.makeText(
                    this,
                    "Not able to download file",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads the whole stream into memory and returns null when the content resolver gives no
     * stream. use closes the buffered stream even when reading throws. As a Context extension, it
     * uses the activity's contentResolver.
     */
    @Throws(IOException::class)
    private fun Context.readBytes(uri: Uri): ByteArray? =
        contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }


    /**
     * Starts PDF generation for all three buttons. On API 24 and above it first checks the
     * read/write storage permissions.
     */
    fun onShare(v: View) {
        // A plain Share tap starts with both flags cleared. Download and WhatsApp set theirs
        // after this call returns.
        isDownloadClick = false
        isWhatsAppClicked = false
        addGA(
            this,
            "DMT invoice generated",
            "DMT invoice generated",
            "Clicked"
        )
        try {
            // Below API 24 the task starts with no permission check. From API 24 it runs only when
            // the permissions are held; otherwise the request uses WRITE_STORAGE, which
            // onPermissionsGranted maps back to the task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(
                        this,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    GenerateDMTPDFDocument().execute()
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, WRITE_STORAGE
                    )

                }
            } else {
                GenerateDMTPDFDocument().execute()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Rationale dialog shown for request code 3111. Proceed repeats the onShare permission check
     * and either starts the task or asks again with WRITE_STORAGE; Exit does nothing.
     */
    private fun promptDialogPermission(title: String, Message: String, cameraOpen: Boolean) {
        try {
            showPermissionDialogWithoutProceed(this, title, Message, "Proceed",
                getString(R.string.exit), R.layout.permission_dialog) {
                if(it){
                    try{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (CommonUtility.hasPermissions(
                                    this,
                                    CommonUtility.permissionsReadWriteValues()
                                )
                            ) {
                                GenerateDMTPDFDocument().execute()
                            } else {
                                super.requestAppPermissions(
                                    CommonUtility.permissionsReadWriteValues(),
                                    R.string.app_name, WRITE_STORAGE
                                )
                            }
                        } else {
                            GenerateDMTPDFDocument().execute()
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shown for request code 3101. Proceed opens this app's details page in system settings
     * through a package URI built from packageName.
     */
    private fun dialogPermissionWithoutProceed(title: String, Message: String) {
        try {
            showPermissionDialogWithoutProceed(this, title, Message, "Proceed",
                getString(R.string.exit), R.layout.permission_dialog) {
                if(it){
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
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
     * Request code used by onShare and promptDialogPermission. onPermissionsGranted starts the PDF
     * task when it sees this code.
     */
    var WRITE_STORAGE = 31
    /**
     * Routes by request code: 3111 shows the rationale dialog, 3101 shows the settings dialog, and
     * WRITE_STORAGE generates the PDF. Any other code is ignored.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(
                    this.getString(R.string.read_write_storage_title),
                    this.getString(R.string.to_share_invoice),false
                );
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(
                    this.getString(R.string.read_write_storage_title),
                    this.getString(R.string.read_write_storage_app_setting))
            } else if (requestCode == WRITE_STORAGE) {
                GenerateDMTPDFDocument().execute()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds DMT Invoice.pdf in cacheDir on a background thread, then shares or downloads it.
     * onPreExecute and onPostExecute run on the main thread around doInBackground. As an inner
     * class it reads the activity's payloadModel, acc, isFino and click flags.
     */
    inner class GenerateDMTPDFDocument : AsyncTask<Void, Void, Void>() {
        var dialog: MaterialDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()

            try {
                // Progress dialog with no title, dismissed in onPostExecute whether or not the
                // document was written.
                dialog = simpleDialog(
                    "",
                    getString(R.string.creating_invoice)
                )
                dialog?.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


        /**
         * Lays out an A4 page with 40-point side margins and 24-point top and bottom margins. The
         * page holds a logo header, sender details, the transaction ID, agent details, the amount
         * table, label/value rows and closing text, plus a footer table drawn by MyFooter. Any
         * uncaught exception abandons the whole document.
         */
        override fun doInBackground(vararg voids: Void): Void? {
            var fos: FileOutputStream? = null
            try {
                val document = Document(PageSize.A4, 40f, 40f, 24f, 24f)
                // The file name is fixed, so every run overwrites the previous invoice in the
                // cache.
                val path = File(
                    cacheDir.absolutePath,
                    "DMT Invoice.pdf"
                )

                fos = FileOutputStream(path.absolutePath)
                val pdfWriter = PdfWriter.getInstance(document, fos)

                // Footer table with two columns locked at 36 and 500 points, 536 in total,
                // whatever the page margins are.
                val table = PdfPTable(2)
                table.widthPercentage = 100f
                table.setTotalWidth(floatArrayOf(36f, 500f))
                table.isLockedWidth = true
                // Passed to MyFooter together with the table: 52 without the promo row and 102
                // with it.
                var no = 52

                // The promo row is added only when pdfTransVisiblity is Y, ignoring case.
                if (defaultPrefInstance()?.getString("pdfTransVisiblity", "").equals("Y", true)
                ) {
                    try {
                        // The icon fills the narrow first column with top, bottom and left
                        // borders. The message cell then closes the box with top, bottom and right
                        // borders.
                        val bitmap = BitmapFactory.decodeStream(
                            assets.open("whatsapp_icon_pdf.png")
                        )
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val img =
                            Image.getInstance(stream.toByteArray())
                        val customerCell = PdfPCell(img)
                        customerCell.border = Rectangle.TOP or Rectangle.BOTTOM or Rectangle.LEFT
                        customerCell.setPadding(8f)
                        customerCell.verticalAlignment = Element.ALIGN_CENTER
                        customerCell.horizontalAlignment = Element.ALIGN_LEFT
                        table.addCell(customerCell)
                    } catch (e:Exception) {
                        Crashlytics.logException(e)
                    }

                    // Read from the default shared preferences. A missing key gives an empty
                    // message cell.
                    val pdfTransMessage =
                        PreferenceManager.getDefaultSharedPreferences(this@AfterTransferMoneyDetail)
                            .getString("pdfTransMessage", "")
                    val customerCell =
                        PdfPCell(Phrase(10f, pdfTransMessage, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)))
                    customerCell.border = Rectangle.TOP or Rectangle.BOTTOM or Rectangle.RIGHT
                    customerCell.verticalAlignment = Element.ALIGN_MIDDLE
                    customerCell.horizontalAlignment = Element.ALIGN_LEFT
                    customerCell.paddingRight = 5f
                    customerCell.paddingLeft = 18f
                    table.addCell(customerCell)
                    no = 102
                }
                // Second footer row: a shield image in column one and the company line in column
                // two, both without borders. If the image fails to load, only the text cell is
                // added.
                try {
                    val bitmap1 = BitmapFactory.decodeStream(assets.open("shield.png"))
                    val stream1 = ByteArrayOutputStream()
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                    val img1 =
                        Image.getInstance(stream1.toByteArray())
                    val customerCell1 = PdfPCell(img1)
                    customerCell1.paddingTop = 15f
                    customerCell1.border = Rectangle.NO_BORDER
                    customerCell1.verticalAlignment = Element.ALIGN_CENTER
                    customerCell1.horizontalAlignment = Element.ALIGN_RIGHT
                    table.addCell(customerCell1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Uses company_name from preferences, with a literal default when the key is
                // absent.
                val company =
                    "Your money is secure with " + (defaultPrefInstance()?.getString(
                        "company_name",
                        "Acme Pay"
                    ))

                val customerCell1 = PdfPCell(Phrase(company))
                customerCell1.border = Rectangle.NO_BORDER
                customerCell1.verticalAlignment = Element.ALIGN_MIDDLE
                customerCell1.horizontalAlignment = Element.ALIGN_LEFT
                customerCell1.paddingTop = 15f
                table.addCell(customerCell1)
                // Registered before document.open so that MyFooter receives page events from the
                // first page on.
                pdfWriter.pageEvent = MyFooter(table, no)
                document.open()
                val chunk = Chunk(VerticalPositionMark())
                val p = Paragraph(
                    Phrase(
                        10f,
                        " ",
                        FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                    )
                )
                // Header table with two equal columns: the logo on the left and an empty
                // right-aligned cell on the right.
                val mTable = PdfPTable(2)
                mTable.widthPercentage = 100f
                try {
                    val bitmap =
                        BitmapFactory.decodeStream(
                            if (isFino) assets.open("fino.png") else assets.open(
                                "logo_text_new_branding.png"
                            )
                        )
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val img =
                        Image.getInstance(stream.toByteArray())
                    img.scaleAbsolute(165f, 30f)
                    val customerCell =
                        PdfPCell(img)
                    customerCell.border = Rectangle.NO_BORDER
                    customerCell.verticalAlignment = Element.ALIGN_MIDDLE
                    mTable.addCell(customerCell)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                p.add(Chunk(chunk))
                try {
                    val customerCell = PdfPCell(
                        Paragraph(
                            Phrase(
                                60f,
                                "",
                                FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15f)
                            )
                        )
                    )
                    customerCell.border = Rectangle.NO_BORDER
                    customerCell.horizontalAlignment = Element.ALIGN_RIGHT
                    mTable.addCell(customerCell)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                document.add(mTable)
                val p1 = Paragraph(
                    Phrase(
                        40f, "Sender Details", FontFactory.getFont(
                            FontFactory.HELVETICA_BOLD, 15f
                        )
                    )
                )
                p1.alignment = Element.ALIGN_LEFT
                document.add(p1)
                // Sender fields come from the static FragmentBeneficiaries.mPayloadReceived. A
                // missing name prints as empty.
                var p2 = Paragraph(
                    Phrase(
                        "Name: " + (FragmentBeneficiaries.mPayloadReceived?.senderdtls?.name
                            ?: ""), FontFactory.getFont(FontFactory.HELVETICA, 13f)
                    )
                )
                p2.alignment = Element.ALIGN_LEFT
                document.add(p2)
                // Unlike the name, a missing mobile is concatenated as null, so the line reads
                // Mobile: null.
                p2 = Paragraph(
                    Phrase(
                        "Mobile: " + (FragmentBeneficiaries.mPayloadReceived?.senderdtls?.mob),
                        FontFactory.getFont(FontFactory.HELVETICA, 13f)
                    )
                )
                p2.alignment = Element.ALIGN_LEFT
                document.add(p2)
                // A null payload or gst also prints the word null after the label.
                p2 = Paragraph(
                    Phrase(
                        "GST Number: " + payloadModel?.gst,
                        FontFactory.getFont(FontFactory.HELVETICA, 13f)
                    )
                )

                p2.alignment = Element.ALIGN_LEFT
                document.add(p2)
                // Only the payload date string is printed, with no label.
                p2 = Paragraph(
                    Phrase(
                        "" + payloadModel?.dt,
                        FontFactory.getFont(FontFactory.HELVETICA, 13f)
                    )
                )
                p2.alignment = Element.ALIGN_LEFT
                document.add(p2)
                // The VerticalPositionMark chunk acts as glue: the payload desc after it is pushed
                // to the right margin on the same line as the transaction ID.
                run {
                    val chunkPara = Chunk(VerticalPositionMark())
                    val paragraph = Paragraph(
                        Phrase(
                            30f,
                            "Trans. ID: " + (payloadModel?.txnId),
                            FontFactory.getFont(FontFactory.HELVETICA, 13f)
                        )
                    )
                    paragraph.add(Chunk(chunkPara))
                    paragraph.add(payloadModel?.desc ?: "")
                    document.add(paragraph)
                }
                // Agent block: the name and mobile come from preferences and the address from
                // DmtConstants.initPaylaod. A missing address prints as null.
                try {
                    run {
                        val p22 = Paragraph(
                            Phrase(
                                40f, "Adhikari Details", FontFactory.getFont(
                                    FontFactory.HELVETICA_BOLD, 15f
                                )
                            )
                        )
                        p1.alignment = Element.ALIGN_LEFT
                        document.add(p22)
                        val p23 = Paragraph(
                            Phrase(
                                "Name: " + (defaultPrefInstance()?.getString(
                                    Constants.AGENT_NAME, ""
                                )),
                                FontFactory.getFont(FontFactory.HELVETICA, 13f)
                            )
                        )
                        p2.alignment = Element.ALIGN_LEFT
                        document.add(p23)
                        val p24 = Paragraph(
                            Phrase(
                                "Mobile: " + (defaultPrefInstance()?.getString(
                                    Constants.MOBILENUMBER_USER,
                                    ""
                                )),
                                FontFactory.getFont(FontFactory.HELVETICA, 13f)
                            )
                        )
                        p2.alignment = Element.ALIGN_LEFT
                        document.add(p24)
                        val addressAdhi =
                            DmtConstants.initPaylaod?.sAdress
                        val p25 = Paragraph(
                            Phrase(
                                "Address: $addressAdhi",
                                FontFactory.getFont(FontFactory.HELVETICA, 13f)
                            )
                        )
                        p25.alignment = Element.ALIGN_LEFT
                        document.add(p25)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Blank paragraph with 30-point leading, which separates the detail blocks from
                // the amount table.
                run {
                    val p22 = Paragraph(
                        Phrase(
                            30f,
                            " ",
                            FontFactory.getFont(FontFactory.HELVETICA, 15f)
                        )
                    )
                    document.add(p22)
                }
                // Five columns when TWOKFEATURE_FLAG is Y or absent, since the default is Y; four
                // otherwise. Cells fill row by row, so the header row and the value row must each
                // add exactly that many cells. The two flag checks below keep them in step.
                var tableBiller: PdfPTable? = null
                tableBiller =
                    if (defPref()?.getString(TWOKFEATURE_FLAG,"Y").equals(
                            "Y",
                            true
                        ) ){
                        PdfPTable(5)}
                else
                    PdfPTable(4)

                tableBiller.widthPercentage = 100f
                setUpBillerTable("Beneficiary", tableBiller, 1, true)
                setUpBillerTable("Amount (INR)", tableBiller, 1, true)
                setUpBillerTable("Charges (INR)", tableBiller, 1, true)
                setUpBillerTable("Total Amount (INR)", tableBiller, 1, true)

                if (defPref()?.getString(TWOKFEATURE_FLAG,"Y").equals("Y",true)
                )                     setUpBillerTable(
                    TWOKFEATURE_SHARE_PRINT_TEXT,
                    tableBiller,
                    1,
                    true
                )
                // Values follow the same order as the headers: beneficiary, amount, charges, total
                // and, with the flag, the 2k note.
                setUpBillerTable(payloadModel?.bname.orEmpty(), tableBiller, 1, false)
                setUpBillerTable(payloadModel?.amount.orEmpty(), tableBiller, 1, false)
                setUpBillerTable(payloadModel?.charges.orEmpty(), tableBiller, 1, false)
                setUpBillerTable(
                    payloadModel?.totalAmt ?: "",
                    tableBiller,
                    1,
                    false
                )

                if (defPref()?.getString(TWOKFEATURE_FLAG,"Y").equals("Y",true))
                    setUpBillerTable(
                        FragmentBeneficiaries.final2kNote,
                        tableBiller,
                        1,
                        false
                    )



                document.add(tableBiller)


                // The words line uses totalAmt, including charges, whereas the screen converts
                // amount.
                val amount_in_words =
                    NumToWords.convert(payloadModel?.totalAmt ?: "")
                // The label width is measured in the default font at 12 points. The columns get 18
                // + width and 519 - width, which sum to 537 whatever the label, so the value
                // starts just after it. A 130-point label gives 148 and 389.
                val width = BaseFont.createFont().getWidthPoint("   Total Amount in Words:", 12f)
                run {
                    val t4 = PdfPTable(2)
                    t4.setSpacingBefore(3f)
                    t4.defaultCell.border = Rectangle.NO_BORDER
                    t4.setTotalWidth(floatArrayOf(18 + width, 519 - width))
                    t4.isLockedWidth = true
                    val c1 = PdfPCell(
                        Phrase(
                            "   Total Amount in Words:",
                            FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                        )
                    )
                    c1.border = Rectangle.NO_BORDER
                    c1.paddingTop = 20f
                    t4.addCell(c1)
                    val c2 = PdfPCell(
                        Phrase(
                            amount_in_words,
                            FontFactory.getFont(FontFactory.HELVETICA, 12f)
                        )
                    )
                    c2.border = Rectangle.NO_BORDER
                    c2.paddingTop = 20f
                    t4.addCell(c2)
                    document.add(t4)
                }
                // Account row. The widths 15 + w1 and 519 - w1 sum to 534, and a failure skips
                // only this row.
                try {
                    val accNo = acc
                    val width1 = BaseFont.createFont().getWidthPoint("  Account Number: ", 12f)
                    val t5 = PdfPTable(2)
                    t5.setSpacingBefore(10f)
                    t5.defaultCell.border = Rectangle.NO_BORDER
                    t5.setTotalWidth(floatArrayOf(15 + width1, 519 - width1))
                    t5.isLockedWidth = true
                    val c3 = PdfPCell(
                        Phrase(
                            "  Account Number: ",
                            FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                        )
                    )
                    c3.border = Rectangle.NO_BORDER
                    t5.addCell(c3)
                    val c4 = PdfPCell(
                        Phrase(
                            accNo,
                            FontFactory.getFont(FontFactory.HELVETICA, 12f)
                        )
                    )
                    c4.border = Rectangle.NO_BORDER
                    t5.addCell(c4)
                    document.add(t5)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // IFSC row. The widths 6 + w2 and 519 - w2 sum to 525, and a missing IFSC prints
                // an empty value.
                try {
                    val ifsc = (payloadModel?.ifsc ?: "")
                    val width2 = BaseFont.createFont().getWidthPoint(" IFSC Code: ", 12f)
                    val t5 =
                        PdfPTable(2)
                    t5.setSpacingBefore(10f)
                    t5.defaultCell.border = Rectangle.NO_BORDER
                    t5.setTotalWidth(floatArrayOf(6 + width2, 519 - width2))
                    t5.isLockedWidth = true
                    val c5 = PdfPCell(
                        Phrase(
                            " IFSC Code: ",
                            FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                        )
                    )
                    c5.border = Rectangle.NO_BORDER
                    t5.addCell(c5)
                    val c6 = PdfPCell(
                        Phrase(
                            ifsc,
                            FontFactory.getFont(FontFactory.HELVETICA, 12f)
                        )
                    )
                    c6.border = Rectangle.NO_BORDER
                    t5.addCell(c6)
                    document.add(t5)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Remittance row. The widths 16 + w3 and 519 - w3 sum to 535.
                try {
                    val trasnfertype = (payloadModel?.remitMode ?: "")
                    val width3 = BaseFont.createFont().getWidthPoint(
                        "  Remittance Type: ",
                        12f
                    )
                    val t6 = PdfPTable(2)
                    t6.setSpacingBefore(10f)
                    t6.defaultCell.border = Rectangle.NO_BORDER
                    t6.setTotalWidth(floatArrayOf(16 + width3, 519 - width3))
                    t6.isLockedWidth = true
                    val c5 = PdfPCell(
                        Phrase(
                            "  Remittance Type: ",
                            FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                        )
                    )
                    c5.border = Rectangle.NO_BORDER
                    t6.addCell(c5)
                    val c6 = PdfPCell(
                        Phrase(
                            trasnfertype,
                            FontFactory.getFont(FontFactory.HELVETICA, 12f)
                        )
                    )
                    c6.border = Rectangle.NO_BORDER
                    t6.addCell(c6)
                    document.add(t6)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val p22 = Paragraph(
                        Phrase(
                            "Transaction charges are inclusive of GST.",
                            FontFactory.getFont(FontFactory.HELVETICA, 13f)
                        )
                    )
                    p22.alignment = Element.ALIGN_LEFT
                    document.add(p22)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Free text from the payload's lineData, or an empty paragraph when it is absent.
                val linedata = (payloadModel?.lineData ?: "")
                val p5 = Paragraph(
                    Phrase(
                        linedata,
                        FontFactory.getFont(FontFactory.HELVETICA, 13f)
                    )
                )
                p5.alignment = Element.ALIGN_LEFT
                document.add(p5)
                // Closing note table, 40 points below the previous content. Its widths follow the
                // same pattern and sum to 525.
                val widthNote = BaseFont.createFont().getWidthPoint(" Note:", 12f)
                val t6 = PdfPTable(2)
                t6.setSpacingBefore(40f)
                t6.defaultCell.border = Rectangle.NO_BORDER
                t6.setTotalWidth(floatArrayOf(6 + widthNote, 519 - widthNote))
                t6.isLockedWidth = true
                val c5 = PdfPCell(
                    Phrase(
                        " Note:",
                        FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
                    )
                )
                c5.border = Rectangle.NO_BORDER
                t6.addCell(c5)
                val c6 = PdfPCell(
                    Phrase(
                        "This is a computer generated receipt and does not require any physical signature.",
                        FontFactory.getFont(FontFactory.HELVETICA, 12f)
                    )
                )
                c6.border = Rectangle.NO_BORDER
                t6.addCell(c6)
                document.add(t6)
                // Closing the document flushes and finishes the file. If an exception occurs
                // earlier, the catch below closes the stream and deletes the file.
                document.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // The stream is closed here because document.close was never reached.
                try {
                    fos?.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Deleting the partial file makes onPostExecute find no file and show the
                // unable-to-share alert instead of sharing a broken PDF.
                File(cacheDir.absolutePath, "DMT Invoice.pdf").delete()
            }
            return null
        }


        /**
         * Dismisses the progress dialog, then looks for the generated file. A pending Download
         * goes to onDownloadCompleted. Otherwise a send intent of type application/pdf goes
         * through a chooser, limited to WhatsApp when that button was used. Each flag is cleared
         * when it is used.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Below API 24 a file URI is used. From API 24, passing a file URI to another app
                // throws FileUriExposedException, so the else branch wraps the file with
                // FileProvider.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val path = File(
                        cacheDir.absolutePath,
                        "DMT Invoice.pdf"
                    )

                    if (path.exists()) {
                        val uri = Uri.fromFile(path)
                        // Download is checked before WhatsApp, so when both flags are set only the
                        // download runs.
                        if (isDownloadClick) {
                            isDownloadClick = false
                            onDownloadCompleted(uri)
                            return
                        }

                        val Shareintent = (Intent()
                            .setAction(Intent.ACTION_SEND)
                            .setType("application/pdf"))
                        if (isWhatsAppClicked) {
                            isWhatsAppClicked = false
                            // With a package set, the chooser offers only that app.
                            Shareintent.setPackage("com.whatsapp")
                        }
                        Shareintent.putExtra(Intent.EXTRA_STREAM, uri)
                        startActivity(
                            Intent.createChooser(
                                Shareintent,
                                getString(R.string.share_invoice)
                            )
                        )
                        return
                    } else {
                        this@AfterTransferMoneyDetail.materialAlert(
                            message = appString(R.string.share_unable_invoice)
                        )
                    }
                } else {
                    val path = File(
                        cacheDir.absolutePath,
                        "DMT Invoice.pdf"
                    )

                    if (path.exists()) {

                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the provider's configured paths. The outer catch logs it, and nothing is
                        // shared.
                        val uri = FileProvider.getUriForFile(
                            this@AfterTransferMoneyDetail,
                            "in.calnoria.fileprovider",
                            path
                        )
                        if (isDownloadClick) {
                            isDownloadClick = false
                            onDownloadCompleted(uri)
                            return
                        }

                        val Shareintent = (Intent()
                            .setAction(Intent.ACTION_SEND).setType("application/pdf"))
                        if (isWhatsAppClicked) {
                            isWhatsAppClicked = false
                            Shareintent.setPackage("com.whatsapp")
                        }
                        Shareintent.putExtra(Intent.EXTRA_STREAM, uri)
                        startActivity(
                            Intent.createChooser(
                                Shareintent,
                                getString(R.string.share_invoice)
                            )
                        )
                    } else {
                        this@AfterTransferMoneyDetail.materialAlert(
                            message = appString(R.string.share_unable_invoice)
                        )

                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


    /**
     * Builds the printed receipt (fixed address lines, an optional promo footer, customer-copy
     * lines and key/value details) and passes it to printReceipt. Each list is cleared first, so
     * repeated taps do not duplicate lines.
     */
    fun onPrint(v: View) {
        addGA(
            this, "Transaction Receipt Print clicked",
            "Transaction Receipt Print clicked", "clicked"
        )
        try {
            addressList.clear()

            // Five fixed lines. printerMantra centres each one with center().
            addressList.add("Acme Pay")
            addressList.add("Sample Business Park")
            addressList.add("Plot 1 and 2, Block-00")
            addressList.add("Sample City -000 000")
            addressList.add("Hot Line:Whatsapp - 0000000000")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            footer.clear()
            try {
                // When receiptTransVisiblity is Y, receiptTransMessage and a blank spacer go ahead
                // of the fixed lines. The !! throws only if getString yields null; the inner catch
                // then logs it, and only the fixed lines follow.
                if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("receiptTransVisiblity", "").equals("Y", true)
                ) {
                    footer.add(
                        PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("receiptTransMessage", "")!!
                    )
                    footer.add("                              ")
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            footer.add("xxxx Customer Copy xxxx")
            footer.add("      Thank you!!      ")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Every detail uses block id 1. printerMantra prints block 1 and then block 2, so
            // block 2 stays empty for this receipt.
            deatils.clear()
            deatils.apply {
                add(Detail().apply {
                    setKeyName("Adhikari ID")
                    setKeyValue(defaultPrefInstance()?.getString("client_id", ""))
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Adhikari Name")
                    setKeyValue(DmtConstants.initPaylaod?.sName ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Trans. ID")
                    setKeyValue(payloadModel?.txnId ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Sender Name")
                    setKeyValue(
                        FragmentBeneficiaries.mPayloadReceived?.senderdtls?.name ?: ""
                    )
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Sender Mobile No")
                    setKeyValue(
                        FragmentBeneficiaries.mPayloadReceived?.senderdtls?.mob ?: ""
                    )
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Bene Name")
                    setKeyValue(payloadModel?.bname ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Bene A/C")
                    setKeyValue(acc)
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("IFSC Code")
                    setKeyValue(payloadModel?.ifsc ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Transfer Amount")
                    setKeyValue(payloadModel?.amount ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Charges*")
                    setKeyValue(payloadModel?.charges ?: "")
                    setBlockId("1")
                })
                add(Detail().apply {
                    setKeyName("Total Amount (INR)")
                    setKeyValue(payloadModel?.totalAmt ?: "")
                    setBlockId("1")
                })
                // The 2k row is included only when TWOKFEATURE_FLAG is Y or absent, matching the
                // PDF table.
                if (defPref()?.getString(
                        TWOKFEATURE_FLAG,"Y").equals("Y", true))
                    add(Detail().apply {
                        setKeyName(TWOKFEATURE_SHARE_PRINT_TEXT)
                        setKeyValue(FragmentBeneficiaries.final2kNote)
                        setBlockId("1")
                    })
                add(Detail().apply {
                    setKeyName("GST Number")
                    setKeyValue(payloadModel?.gst ?: "")
                    setBlockId("1")
                })
                // This key is exactly 30 characters long, so leftRightAlignbill adds no padding
                // and the line prints as is.
                add(Detail().apply {
                    setKeyName("* Charges are inclusive of GST")
                    setKeyValue("")
                    setBlockId("1")
                })
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // The date line uses the payload date, and the time is always the literal ----.
        date = payloadModel?.dt ?: ""
        time = "----"

        // Printing itself happens later in callbacks: onState and PrintMessageHandler use the
        // lists just stored in the fields.
        printReceipt(addressList, date, time, header, deatils, footer)
    }

    /**
     * Destroys any previous Hoin printer, creates fresh BluetoothService and BluetoothChatService
     * objects with this receipt's content, and then checks Bluetooth. With no adapter the activity
     * finishes. With Bluetooth off it may request enabling and stops there. Otherwise Printer
     * chooses and connects the device.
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
            if (mHoinPrinter != null) {
                // On an existing instance, swichMode with -1 runs before destroy, and Printer may
                // create a new one afterwards.
                mHoinPrinter?.swichMode(this, -1, this)
                mHoinPrinter?.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mService =
                BluetoothService(this, mHandler, address, date, time, header, deatils, footer, "History")
            if (!mService.isAvailable) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The old chat service is stopped before it is replaced, so two services do not hold
            // the connection.
            mChatService?.stop()
            mChatService = BluetoothChatService(this, mHandlernew, address, date, time, header, deatils, footer, "History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG)
                    .show()
                // With no adapter at all the screen closes, and the return skips the rest of the
                // setup.
                finish()
                return
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            try {
                mHandlernew1 = MHandler(baseContext)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // With Bluetooth off, an enable request with code 2 starts only when mService also
                // reports Bluetooth closed. Either way, this call ends without connecting.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    if (!mService.isBTopen) {
                        val enableIntent =
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(enableIntent, 2)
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
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the receipt through BluetoothService after PrintMessageHandler reports arg1 3. It
     * shows the progress dialog if hidden with a 50-second timeout, sends a drawable and the
     * closing text in GBK encoding, then dismisses the progress dialog and disconnects.
     */
    fun Print() {
        try {
            if (progress != null) {
                if (!progress!!.isShowing) {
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
                    // Handler() with no looper binds to the current thread's looper. After 50000
                    // ms the error dialog appears only if the progress dialog is still showing.
                    val handler = Handler()
                    handler.postDelayed({
                        try {
                            if (progress != null && progress!!.isShowing) {
                                progress!!.cancel()
                                printerConnectionError()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }, 50000)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Escape sequence placed before the closing text line.
        val center = "\u001Ba\u0001"
        try {
            mService.sendMessage(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.spice_printer
                )
                , center + "Thank You!!" + "\n\n\n", "GBK"
            )
            try {
                if (myCountDownTimer != null) myCountDownTimer!!.cancel()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            try {
                if (progress != null)
                    progress!!.dismiss()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(
                    "WSWH/WS- Receipt Printed",
                    "Successfully",
                    "WH/WS-Receipt Printed Successfully"
                )

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // Disconnects right after sending, so the next print goes through printReceipt again.
            mService.disconnecet()

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Stops both Bluetooth services, destroys the Hoin printer, unregisters the receiver and
     * clears the receipt data. The isInitialized check is needed because mService is only set once
     * Print was tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (myCountDownTimer != null) myCountDownTimer!!.cancel()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            if (::mService.isInitialized) mService.stop()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mChatService?.stop()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            if (mHoinPrinter != null) {
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = null
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // Removes both filters registered in onCreate. It throws if nothing was registered,
            // and the catch logs that.
            unregisterReceiver(mReceiver)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            addressList.clear()
            date = ""
            time = ""
            header.clear()
            deatils.clear()
            footer.clear()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Pads the string to about 30 columns with equal spaces on each side and adds a newline. An
     * odd gap leaves the line one short: Thank you!! has 11 characters, n = 19, 9 spaces each
     * side, 29 in total. Strings of 30 or more characters are unchanged.
     */
    fun center(str1: String): String {
        return try {
            var str = str1
            if (str.length < 30) {
                val n = 30 - str.length
                str = " ".repeat(n / 2) + str + " ".repeat(n / 2)
            }
            str + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            ""
        }
    }

    /**
     * Puts str1 at the left and str2 at the right of a 30-character line. Trans. ID (9 characters)
     * with a 12-character value gets 9 spaces. Pairs of 30 characters or more are joined with no
     * space.
     */
    fun leftRightAlignbill(str1: String?, str2: String?): String {
        return try {
            var s = str1 + str2
            if (s.length < 30) {
                // Both parts must be present here, otherwise the receipt line is dropped
                val n = 30 - str1?.length?.plus(str2?.length!!)!!
                s = str1 + " ".repeat(n) + str2
            }
            s + "\n"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            ""
        }
    }

    // Replaces the encoded digit sequences below with the ASCII digits 0-9
    fun convertToEnglishDigits(value: String): String {
        // The replacements run in sequence over the whole string. Any exception returns an empty
        // string rather than the input.
        return try {
            value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1").replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3").replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5").replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7").replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9").replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
        } catch (e: Exception) {
            Crashlytics.logException(e)
            ""
        }
    }

    /**
     * Called from onState when the Hoin printer reports state 3. It builds the receipt as one text
     * block and prints it. It returns early without a printer or a matched device. Names
     * containing BTprinter get raw footer lines; others get centred ones. The string fields are
     * reset at the end.
     */
    fun printerMantra(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        try {
            try {
                if (progress != null) {
                    if (progress!!.isShowing) {
                        progress!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                if (dialogprinter != null) {
                    if (dialogprinter!!.isShowing) {
                        dialogprinter!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Both values are set together in Printer or printerConnectionError, so a state
            // callback without a matched device prints nothing.
            if (mHoinPrinter == null) return
            if (mdevicenew == null) return
            // The device name decides the footer layout; both branches otherwise build the same
            // text.
            if (mdevicenew!!.name.toString().contains("BTprinter")) {
                try {
                    for (s: String? in address) {
                        // s!! throws on a null entry, and the catch leaves addressstr with the
                        // lines added so far.
                        addressstr += center(s!!)
                    }
                    addressstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                var datetime = ""
                try {
                    // Date and the literal ---- on one 30-character line: a 16-character date gets
                    // 10 spaces before ----.
                    datetime = leftRightAlignbill(date, time)
                    // onPrint adds nothing to header, so this loop leaves headerstr empty for that
                    // path.
                    for (s in header) {
                        headerstr += s
                        headerstr += "\n"
                    }
                    headerstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (s in deatils) {
                        // Only details with block id 1 go into the first section, each aligned as
                        // key and value.
                        if (s.getBlockId() == "1") deatilsstr += leftRightAlignbill(
                            s.getKeyName(),
                            s.getKeyValue()
                        )
                    }
                    deatilsstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (s in deatils) {
                        if (s.getBlockId() == "2") deatil2sstr += leftRightAlignbill(
                            s.getKeyName(),
                            s.getKeyValue()
                        )
                    }
                    deatil2sstr.length
                    for (s in footer) {
                        // BTprinter branch: footer lines are added as they are, one per line.
                        footerstr += s
                        footerstr += "\n"
                    }

                    // Sections are joined with newlines under a rule of # characters. The boolean
                    // flags are passed to HoinPrinter.printText unchanged.
                    mHoinPrinter!!.printText(
                        "###############################" + "\n" + addressstr + "\n" + datetime + "\n" + headerstr + "\n" + deatilsstr + "\n" + deatil2sstr + "\n" + footerstr,
                        false,
                        false,
                        false,
                        true
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    for (s in address) {
                        addressstr += center(s)
                    }
                    addressstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                var datetime = ""
                try {
                    datetime = leftRightAlignbill(date, time)
                    for (s in header) {
                        headerstr += s
                        headerstr += "\n"
                    }
                    headerstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (s in deatils) {
                        if (s.getBlockId() == "1") deatilsstr += leftRightAlignbill(
                            s.getKeyName(),
                            s.getKeyValue()
                        )
                    }
                    deatilsstr.length
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    for (s in deatils) {
                        if (s.getBlockId() == "2") deatil2sstr += leftRightAlignbill(
                            s.getKeyName(),
                            s.getKeyValue()
                        )
                    }
                    deatil2sstr.length
                    for (s in footer) {
                        // center already ends each line with a newline, so the added newline
                        // leaves a blank line after each footer line.
                        footerstr += center(s)
                        footerstr += "\n"
                    }

                    mHoinPrinter!!.printText(
                        "###############################" + "\n" + addressstr + "\n" + datetime + "\n" + headerstr + "\n" + deatilsstr + "\n" + deatil2sstr + "\n" + footerstr,
                        false,
                        false,
                        false,
                        true
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                // Reset after printing, or after a failure inside the branches, so the next
                // receipt does not include this one's text.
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

    /**
     * Shows a connecting progress dialog with a 50-second timeout, then picks a device. With no
     * saved MAC it opens DeviceListActivity with request 1. With a saved MAC it searches bonded
     * devices for a case-insensitive match and connects by type, or clears the saved printer and
     * asks for a valid one.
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
            val handler = Handler()
            handler.postDelayed({
                // isDestroyed stops the timeout from opening a dialog on a finished activity.
                if (progress != null && progress!!.isShowing && !isDestroyed) {
                    progress!!.dismiss()
                    printerConnectionError()
                }
            }, 50000)
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            Device_mac = defaultPrefInstance()?.getString("Last connected printer1", "")
            // If BT is not on, request that it be enabled.
            if (!bluetoothAdapter!!.isEnabled) {
                try {
                    if (!mService.isBTopen) {
                        val enableIntent =
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(enableIntent, 2)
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
                // No saved printer: the user picks one in DeviceListActivity, and the progress
                // dialog closes while that screen is open.
                if (Device_mac == null || Device_mac == "") {
                    val intent = Intent(this, DeviceListActivity::class.java)
                    startActivityForResult(intent, 1)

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
                    if (bluetoothAdapter.isEnabled) {
                        val pairedDevices: MutableSet<BluetoothDevice>? = bluetoothAdapter.bondedDevices
                        if (pairedDevices != null && pairedDevices.size > 0) {
                            // Loop through paired devices
                            for (device in pairedDevices) {
                                address = device.address
                                if (Device_mac.equals(address, ignoreCase = true)) {
                                    mBluetoothConnected = true
                                    try {
                                        // Takes the first 9 characters of the MAC, i.e. the first
                                        // three octets and their trailing colon, such as AA:BB:CC:
                                        // from AA:BB:CC:DD:EE:FF, and compares them ignoring case.
                                        val mac = address!!.substring(0, 9)
                                        val bcl = mService.getDevByMac(address).bluetoothClass
                                        if (mac.equals("00:04:3E:", ignoreCase = true)) {
                                            try {
                                                // The static iOption is set to 1 before the
                                                // chat-service connect.
                                                NewTransactionHistoryDetail.iOption = 1
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                            // Chat-service path: progress and errors return
                                            // through PrinterHN320.
                                            mChatService!!.connect(device)
                                        } else if (mac.equals("DC:0D:30:", ignoreCase = true) || mac.equals("00:1B:10:", ignoreCase = true) || bcl.toString()
                                                .equals("4d5e1a", ignoreCase = true) || mService.getDevByMac(address)?.name.toString().contains("BTprinter") || mService.getDevByMac(address).name.toString().contains("MT580P", ignoreCase = true) || mService.getDevByMac(address).name.toString().contains(
                                                "MT58OP",
                                                ignoreCase = true
                                            ) || mService.getDevByMac(address).name.toString().contains(
                                                "MT58OP-LE",
                                                ignoreCase = true
                                            ) || mService.getDevByMac(address).name.toString().contains(
                                                "MT580P-LE",
                                                ignoreCase = true
                                            )
                                        ) {
                                            try {
                                                // HoinPrinter path: the connection result arrives in
                                                // onState, which prints at state 3. mdevicenew is
                                                // stored so printerMantra can choose its layout by
                                                // device name.
                                                mHoinPrinter = HoinPrinter.getInstance(
                                                    this,
                                                    1,
                                                    this
                                                )
                                                mHoinPrinter?.switchType(false)
                                                mdevicenew = mService.getDevByMac(address)
                                                mHoinPrinter?.connect(address)
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                        } else {
                                            try {
                                                val abc = mService.getDevByMac(address).toString()
                                                Toast.makeText(
                                                    this,
                                                    abc.contains("BTprinter").toString(),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                            val prefs =
                                                defaultPrefInstance()
                                            // Clearing the saved MAC makes the next Print open
                                            // DeviceListActivity.
                                            prefs?.edit()?.putString("Last connected printer1", "")?.apply()
                                            Toast.makeText(
                                                this,
                                                "Please select a valid printer",
                                                Toast.LENGTH_LONG
                                            ).show()
                                            try {
                                                if (progress != null) {
                                                    if (progress!!.isShowing) {
                                                        progress!!.dismiss()
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                Crashlytics.logException(e)
                                            }
                                            break
                                        }
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    // The loop stops at the first bonded device whose MAC matches.
                                    break
                                }
                            }
                            // No bonded device matched the saved MAC, so the device list opens for
                            // a fresh choice.
                            if (!mBluetoothConnected) {
                                val intent = Intent(this, DeviceListActivity::class.java)
                                startActivityForResult(intent, 1)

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
                            // No bonded devices at all, so the user picks from DeviceListActivity.
                            val intent = Intent(this, DeviceListActivity::class.java)
                            startActivityForResult(intent, 1)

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
     * Handler for messages with what 100005 and arg1 1, which call printerMantraHemen with the
     * activity's receipt fields. Its helpers use a 31-character line width instead of the
     * activity's 30.
     */
    inner class MHandler(var mcontext: Context) : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what == 100005) {
                    if (1 == msg.arg1) {
                        try {
                            printerMantraHemen(
                                addressList,
                                date,
                                time,
                                header,
                                deatils,
                                footer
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
         * Returns the current date as day/month/year without zero padding and the time in 12-hour
         * form such as 03:45 PM. Calendar.MONTH starts at zero, hence the + 1: index 2 prints as
         * 3. Returns null only if building the strings throws.
         */
        private fun getDateTime(): Array<String>? {
            try {
                val calendar = Calendar.getInstance()
                var month = calendar[Calendar.MONTH]
                month = month + 1
                val date =
                    calendar[Calendar.DAY_OF_MONTH].toString() + "/" + month + "/" + calendar[Calendar.YEAR]
                val time = SimpleDateFormat(
                    "hh:mm a",
                    Locale.ENGLISH
                ).format(Date())
                return arrayOf(date, time)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return null
        }


        /**
         * Same as the activity's helper with a 31-character width: Trans. ID (9 characters) with a
         * 12-character value gets 10 spaces. Both parameters are non-null here.
         */
        fun leftRightAlignbill(str1: String, str2: String): String {
            return try {
                var s = str1 + str2
                if (s.length < 31) {
                    val n = 31 - (str1.length + str2.length)
                    s = str1 + " ".repeat(n) + str2
                }
                "$s\n"
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
                ""
            }
        }

        /**
         * Returns null when the asset is missing or cannot be decoded. The stream is closed only
         * on the success path.
         */
        private fun getImageFromAssetsFile(fileName: String): Bitmap? {
            var image: Bitmap? = null
            val am = mcontext.resources.assets
            try {
                val stream = am.open(fileName)
                image = BitmapFactory.decodeStream(stream)
                stream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return image
        }

        /**
         * Centres strings shorter than 26 characters within 30 columns. Lengths 26 to 29 are left
         * as they are. Thank you!! gets 9 spaces each side. A null input returns the text null and
         * a newline.
         */
        fun centeralign(str: String?): String {
            var str = str
            var str2 = ""
            try {
                if (str != null) {
                    if (str.length < 26) {
                        val n = 30 - str.length
                        str = " ".repeat(n / 2) + str + " ".repeat(n / 2)
                    }
                }
                str2 = "$str\n"
            } catch (e: java.lang.Exception) {
            }
            return str2
        }

        /**
         * Ends by cancelling the progress dialog opened by Printer or Print.
         */
        fun printerMantraHemen(
            address: ArrayList<String>,
            date: String,
            time: String,
            header: ArrayList<String>,
            deatils: ArrayList<Detail>,
            footer: ArrayList<String>
        ) {
            try {
                centeralign("                              ")
                centeralign("                              ")
                centeralign("xxxx Customer Copy xxxx")
                centeralign("Thank you!!")
                centeralign("                              ")
                centeralign("                              ")
                centeralign("                              ")
                try {
                    if (progress != null) {
                        progress?.cancel()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

        // Replaces the encoded digit sequences below with the ASCII digits 0-9
        fun convertToEnglishDigits(value: String): String {
            // Applies the same replacement chain as the activity method and returns an empty
            // string on any exception.
            return try {
                value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1").replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3").replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5").replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7").replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9").replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
                ""
            }
        }
    }

    /**
     * HoinPrinter callback. State 3 prints the stored receipt through printerMantra; other states
     * are ignored.
     */
    override fun onState(state: Int) {
        if (state == 3) {
            try {
                printerMantra(addressList, date, time, header, deatils, footer)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Printer errors and events have no handling in this class.
     */
    override fun onError(state: Int) {
    }

    override fun onEvent(event: PrinterEvent?) {
    }

    /**
     * Plays base64 MP3 audio from a data URI. stop runs first so any clip already playing ends.
     * prepare is synchronous on the calling thread. Only IOException is caught here; other
     * MediaPlayer exceptions reach the caller's catch.
     */
    private fun playAudio(base64EncodedString: String) {
        try {
            stop()
            val url = "data:audio/mp3;base64,$base64EncodedString"
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setDataSource(url)
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops and resets only while playing; a paused or idle player is left as it is.
     */
    fun stop() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer?.stop()
                mMediaPlayer?.reset()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses only while playing; calling it otherwise does nothing.
     */
    fun pause() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer?.pause()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops, releases and drops the player, after which playAudio creates a new one.
     */
    fun close() {
        try {
            stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles BluetoothService messages. what 1 with arg1 3 saves con_dev as the last printer when
     * it is set, then calls Print; arg1 0, 1 and 2 do nothing. what 6 dismisses progress and shows
     * the connection-error dialog.
     */
    inner class PrintMessageHandler : android.os.Handler() {

        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    when (msg.arg1) {
                        3 -> {
                            try {
                                if (con_dev != null) {
                                    val prfs =
                                        defaultPrefInstance()
                                    // BluetoothDevice.toString returns the MAC address, the form
                                    // Printer later compares with bonded devices.
                                    prfs?.edit()?.putString("Last connected printer1", con_dev.toString())
                                        ?.apply()
                                }
                                Print()
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        0, 1, 2 -> {
                        }
                    }
                }
                6 -> {
                    try {
                        if (progress != null) progress?.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        printerConnectionError()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Stops both Bluetooth services, then shows a dialog with Retry and Change device. Retry shows
     * the progress dialog again with another 50-second timeout and reconnects to the saved printer
     * by the same MAC and name rules as Printer. Change device asks to enable Bluetooth when it is
     * closed, otherwise it opens DeviceListActivity.
     */
    fun printerConnectionError() {
        builder = printerDialog(this,
            getString(R.string.connection_prob),
            getString(R.string.dilaog_new),
            "Retry",
            getString(R.string.change_device)
        ) {
            if (it) {
                try {
                    if (progress != null) progress!!.show()
                    try {
                        if (dialogprinter != null) {
                            if (dialogprinter!!.isShowing) dialogprinter!!.dismiss()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    // If the progress dialog is still showing after 50 seconds, this dialog is
                    // raised again, so repeated failures keep offering Retry.
                    val progressRunnable = Runnable {
                        try {
                            if (progress != null && progress!!.isShowing) {
                                progress!!.cancel()
                                printerConnectionError()
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    Handler().postDelayed(progressRunnable, 50000)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                val prfs =
                    defaultPrefInstance()
                // A missing key gives an empty address; the substring below then throws, the catch
                // logs it, and the lambda returns.
                val deviceAddress: String? = prfs?.getString("Last connected printer1", "")
                try {
                    val address = mService.getDevByMac(deviceAddress)
                    val mdev = address.bluetoothClass
                    try {
                        // A null address or one shorter than 9 characters throws here and ends the
                        // Retry attempt.
                        val mac = deviceAddress!!.substring(0, 9)
                        if (mac.equals("00:04:3E:", ignoreCase = true)) {
                            try {
                                NewTransactionHistoryDetail.iOption = 1
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            mChatService?.connect(address)
                            // The chat path returns here and skips the HoinPrinter connect below.
                            return@printerDialog
                        } else if (mac.equals("DC:0D:30:", ignoreCase = true) || mac.equals("00:1B:10:", ignoreCase = true) || mdev.toString()
                                .equals("4d5e1a", ignoreCase = true) || mService.getDevByMac(
                                deviceAddress
                            ).name.toString().contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                deviceAddress
                            ).name.toString().contains("MT58OP", ignoreCase = true) || mService.getDevByMac(
                                deviceAddress
                            ).name.toString().contains("MT580P", ignoreCase = true) || mService.getDevByMac(
                                deviceAddress
                            ).name.toString().contains("MT58OP-LE", ignoreCase = true) || mService.getDevByMac(
                                deviceAddress
                            ).name.toString().contains("MT580P-LE", ignoreCase = true)
                        ) {
                        } else {
                            val prefs =
                                defaultPrefInstance()
                            // An unknown device clears the saved printer, so the next attempt
                            // starts from device selection.
                            prefs?.edit()?.putString("Last connected printer1", "")?.apply()
                            Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG)
                                .show()
                            try {
                                if (progress != null) {
                                    if (progress!!.isShowing) {
                                        progress!!.dismiss()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            return@printerDialog
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                        return@printerDialog
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                    return@printerDialog
                }
                // Reached only by devices in the HoinPrinter group, which fall through the empty
                // branch above; every other case has returned already.
                try {
                    mHoinPrinter = HoinPrinter.getInstance(
                        this,
                        1,
                        this
                    )
                    mHoinPrinter?.switchType(false)
                    mdevicenew = mService.getDevByMac(deviceAddress)
                    mHoinPrinter?.connect(deviceAddress)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                try {
                    // Clearing dialogprinter lets the next printerConnectionError call store its
                    // new builder.
                    dialogprinter = null
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                if (!mService.isBTopen) {
                    val enableIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableIntent, 2)
                    try {
                        if (builder != null)
                            builder!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        if (builder != null)
                            builder!!.cancel()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        val serverIntent =
                            Intent(this@AfterTransferMoneyDetail, DeviceListActivity::class.java)
                        startActivityForResult(serverIntent, 1)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (progress != null) {
                            if (progress!!.isShowing) progress!!.dismiss()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        // These stops run each time the dialog is raised, before it is shown, and end any
        // connection attempt still running.
        try {
            mChatService?.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            mService.stop()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Only an empty dialogprinter takes the new builder; otherwise the stored dialog is
            // the one shown.
            if (dialogprinter == null) {

                dialogprinter = builder
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (!dialogprinter!!.isShowing)
                dialogprinter!!.show()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adds one 15-point cell to the amount table. Bold headers get 10-point padding on all sides;
     * values get 20 at top and bottom and 10 at left. colspan is set only above 1, and every call
     * in this class passes 1.
     */
    private fun setUpBillerTable(data: String, Cellheader: PdfPTable, columnsCount: Int, isBoldFont: Boolean) {
        val cell = PdfPCell(
            Phrase(
                data,
                if (isBoldFont)
                    FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15f)
                else
                    FontFactory.getFont(FontFactory.HELVETICA, 15f)
            )
        )
        if (columnsCount > 1) cell.colspan = columnsCount
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        if (!isBoldFont) {
            cell.paddingTop = 20f
            cell.paddingBottom = 20f
            cell.paddingLeft = 10f
        } else
            cell.setPadding(10f)
        Cellheader.addCell(cell)
    }

    /**
     * Handles BluetoothChatService messages. MESSAGE_TOAST posts the connection-error dialog to
     * the main looper so it is built on the UI thread. MESSAGE_dialoge dismisses the progress
     * dialog and any printer dialog. MESSAGE_WRITE does nothing.
     */
    inner class PrinterHN320 : android.os.Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_TOAST -> {

                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            printerConnectionError()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
                MESSAGE_dialoge -> {
                    try {
                        if (progress != null) {
                            progress!!.dismiss()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        if (dialogprinter != null) {
                            if (dialogprinter!!.isShowing) {
                                dialogprinter!!.dismiss()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
                MESSAGE_WRITE -> {
                }
            }
        }
    }

    /**
     * On ACTION_FOUND it adds the address of each unpaired device to mNewDevicesList. When
     * discovery finishes, it cancels discovery through mService if that service exists and is
     * still discovering.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {


                val action = intent.action

                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND == action) {
                    // The cast throws when the device extra is missing; the catch logs it, and no
                    // address is added.
                    try {
                        // Get the BluetoothDevice object from the Intent
                        device = intent
                            .getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        // Skip devices that are already paired
                        if (device != null && (device!!.bondState == BluetoothDevice.BOND_BONDED)) {
                        } else {
                            // Devices that are not bonded add their address; a null device would
                            // add an empty string.
                            mNewDevicesList.add(device?.address ?: "")
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    try {
                        // Checked because mService is lateinit and discovery broadcasts can arrive
                        // before any print created it.
                        if (this@AfterTransferMoneyDetail::mService.isInitialized && mService.isDiscovering) {
                            mService.cancelDiscovery()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Sets up the voice-confirmation icon. With VOICE_FLAG, VOICE_DMT_FLAG and
     * VOICE_ACTIVATION_FLAG all Y, the icon shows on or off according to DMT_VOICE_FLAG, and
     * voiceData matches it. With only VOICE_FLAG Y, the icon hides when activated and shows off
     * otherwise. Without VOICE_FLAG it hides and transactionSuccess runs.
     */
    private fun voiceReceipt(amountPaid: String, st: String) {
        try {
            // The != null checks always pass, because getString with a non-null default returns
            // that default for a missing key, so the equals checks decide.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.VOICE_FLAG,
                    ""
                ) != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "")
                    .equals("Y", true) && PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.VOICE_DMT_FLAG, ""
                ) != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_DMT_FLAG, "")
                    .equals("Y", true) && PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.VOICE_ACTIVATION_FLAG, ""
                ) != null && PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.VOICE_ACTIVATION_FLAG, ""
                ).equals("Y", true)
            ) {
                binding.imgVoiceFeature.visibility = View.VISIBLE
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(
                        Constants.DMT_VOICE_FLAG, ""
                    ).equals("Y", true)
                ) {
                    voiceData = true
                    binding.imgVoiceFeature.setImageResource(R.drawable.green_voice_on)
                } else {
                    voiceData = false
                    binding.imgVoiceFeature.setImageResource(R.drawable.green_voice_off)
                }
            } else if (defPref(this)?.getString(Constants.VOICE_FLAG, "") != null && defPref(this)?.getString(
                    Constants.VOICE_FLAG, ""
                ).equals("Y", true)
            ) {
                if (defPref(this)?.getString(Constants.VOICE_ACTIVATION_FLAG, "").equals("Y", true)) {
                    binding.imgVoiceFeature.visibility = View.GONE
                } else {
                    binding.imgVoiceFeature.visibility = View.VISIBLE
                    binding.imgVoiceFeature.setImageResource(R.drawable.green_voice_off)
                }
            } else {
                binding.imgVoiceFeature.visibility = View.GONE
                try {
                    CommonUtility.transactionSuccess(this)


                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
            // Click handler. With VOICE_FLAG Y and no activation it fetches mini plans for
            // MiniPlanListFragment; in any other state it asks the server to change the voice
            // flag.
            binding.imgVoiceFeature.setOnClickListener {
                if (defPref(this)?.getString(Constants.VOICE_FLAG, "") != null && defPref(this)?.getString(
                        Constants.VOICE_FLAG, ""
                    ).equals("Y", true) && !defPref(this)?.getString(
                        Constants.VOICE_ACTIVATION_FLAG, ""
                    ).equals("Y", true)
                ) {
                    fetchMiniPlanDetails()
                } else {
                    hitVoiceAPI()
                    try {
                        // The event names the target state: ON when voiceData is currently false.
                        MudraApplication.setGoogleEvent(
                            "DMT 2.0 Voice Confirmation Changed to " + if (voiceData) "OFF" else "ON",
                            "Clicked",
                            "DMT 2.0 Voice Confirmation Changes"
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
     * Records one analytics event whose name ends with status.
     */
    private fun getVoiceConfirmationData(amount: String, status: String) {
        try {
            MudraApplication.setGoogleEvent(
                "DMT 2.0 Voice Confirmation Done $status",
                "Played",
                "DMT 2.0 Voice Confirmation"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * POSTs the basic params plus token, bcAgentId, clientId and four empty udf fields to
     * voice/plan. The reply returns to onResult under FETCH_VOICE_PLAN. The cast needs
     * getBasicUrlParamsJson to return a HashMap; otherwise the catch logs the error and no request
     * is sent.
     */
    private fun fetchMiniPlanDetails() {
        try {
            val createheader = CommonUtility.getCustomHeaderParams(this)
            val params = CommonUtility.getBasicUrlParamsJson(this)!!
            params.put("token", CommonUtility.getAuth())
            params.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            )
            params.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "client_id", ""
                )
            )
            params.put("udf1", "")
            params.put("udf2", "")
            params.put("udf3", "")
            params.put("udf4", "")
            val obj = AEPSNetworkRequestClass(this@AfterTransferMoneyDetail, this)
            obj.makePostRequestWithHeader(
                createheader,
                Constants.VOICE_ALERT + "voice/plan", true,
                params as HashMap<String, *>,
                Constants.FETCH_VOICE_PLAN, ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Asks the server to change the DMT voice flag, sending N when voiceData is on and Y when it
     * is off, with the token and ids in headers. Local state changes only when onResult gets a
     * success under VOICE_DATA.
     */
    private fun hitVoiceAPI() {
        try {
            val obj = CustomDialogNetworkRequest(this@AfterTransferMoneyDetail, this)
            val createheader = CommonUtility.getCustomHeaderParams(this)!!
            createheader["token"] = CommonUtility.getAuth()
            createheader["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
            createheader["clientId"] = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("client_id", "")
            val params = JSONObject()
            params.put("serviceName", "DMT")
            params.put("flag", if (voiceData) "N" else "Y")
            obj.makeGetRequestJsonHeader(
                createheader,
                Constants.QUADALIN_CORE_URL + "updateVoiceFeatureFlag/v1",
                false, params, "VOICE_DATA", ""
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Dispatches on response code. VOICE_DATA switches the local voice state, FETCH_VOICE_PLAN
     * shows plans or handles logout, and VOICE_CONFIRMATION plays returned audio. All codes
     * compare ignoring case except FETCH_VOICE_PLAN.
     */
    override fun onResult(result: String?, responsecode: String?) {
        if (responsecode.equals("VOICE_DATA", ignoreCase = true)) {
            try {
                val responseObject = JSONObject(result)
                // getString throws when responseStatus is missing, so in that case the second key
                // is never read and nothing changes. When responseStatus is SU, the second key is
                // not read at all.
                if (responseObject.getString("responseStatus").equals("SU", ignoreCase = true) || responseObject.getString(
                        Constants.RESPONSE_STATUS_OTP_SERVICE
                    ).equals("S", ignoreCase = true)
                ) {
                    // Flips only after the server accepts, and the preference and icon then follow
                    // the new value.
                    voiceData = !voiceData
                    if (voiceData) {
                        // commit writes synchronously, so DMT_VOICE_FLAG is stored before the icon
                        // changes.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DMT_VOICE_FLAG, "Y").commit()
                        binding.imgVoiceFeature.setImageResource(R.drawable.green_voice_on)
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DMT_VOICE_FLAG, "N").commit()
                        binding.imgVoiceFeature.setImageResource(R.drawable.green_voice_off)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (responsecode.equals(Constants.FETCH_VOICE_PLAN)) {
            if (result != null) {
                try {
                    val gson = Gson()
                    val miniPlanSuccessResponse: MiniPlanSuccessResponse = gson.fromJson(result, MiniPlanSuccessResponse::class.java)
                    val code = miniPlanSuccessResponse.code
                    val status = miniPlanSuccessResponse.status
                    val desc = miniPlanSuccessResponse.desc
                    // Plans are shown only for status S or SU with a non-empty planInfo list. An
                    // empty list does nothing.
                    if (status.equals("S", ignoreCase = true) || status.equals(
                            "SU",
                            ignoreCase = true
                        )
                    ) {
                        val miniPlanData = miniPlanSuccessResponse.data
                        if (miniPlanData != null && miniPlanData.planInfo != null && miniPlanData.planInfo.size > 0) {
                            var isAutoReload: String? = ""
                            if (miniPlanData.udf2 != null) {
                                isAutoReload = miniPlanData.udf2
                            }
                            val miniPlanList = miniPlanData.planInfo
                            val voiceRegisteredMsg = miniPlanData.udf1
                            showMiniPlanDialog(miniPlanList, voiceRegisteredMsg ?: "", isAutoReload ?: "")
                        }
                    } else if (code.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        // Logout code. After OK, two preference keys are cleared and LoginActivity
                        // starts in a new, cleared task, then this screen finishes.
                        showAlertDialog(
                            title = "",
                            message = getString(R.string.logout_message),
                            positiveTxt = getString(R.string.ok)
                        ) { isPositiveBtnClicked: Boolean ->
                            try {
                                if (isPositiveBtnClicked) {
                                    defPref(this).edit()
                                        .putString("test_test", "").apply()
                                    defPref(this).edit()
                                        .putString(Constants.CSR_ID, "").apply()
                                    val intent = Intent(this, LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                    finish()
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (responsecode.equals("VOICE_CONFIRMATION", ignoreCase = true)) {
            if (result != null) {
                try {
                    val `object` = JSONObject(result)
                    // org.json getString never returns null; a missing audioContent throws and is
                    // logged, so only a non-empty value is played.
                    if (`object`.getString("audioContent") != null && !`object`.getString("audioContent").equals("", ignoreCase = true)) {
                        val base64EncodedString = `object`.getString("audioContent")
                        playAudio(base64EncodedString)
                        try {
                            MudraApplication.setGoogleEvent("DMT 2.0 Voice Confirmation Done", "Played", "DMT 2.0 Voice Confirmation")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }


        /**
         * Shows MiniPlanListFragment with the plan list. onResult passes the registered-voice
         * message from udf1 and the auto-reload value from udf2, each empty when absent.
         */
        fun showMiniPlanDialog(
            planInfoArrayList: ArrayList<PlanInfo>,
            udf1: String,
            udf2: String
        ) {
            try {
                MiniPlanListFragment().newInstance(
                    "MiniPlan",
                    planInfoArrayList,
                    udf1,
                    udf2
                ).show(supportFragmentManager, "MiniPlanListFragment")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }



}
