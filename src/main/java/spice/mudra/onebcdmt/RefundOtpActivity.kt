/*
 * Runs a refund OTP screen. It reads a refund request map and a bank type from the launching
 * intent, asks OneBcViewModel to send an OTP for that type, and then sends the six-digit code the
 * user enters to the matching validate call. onCreate wires the views and calls attachObserver,
 * builds sendingMap from common header params plus the intent map, and then either requests the
 * OTP or, when otpskip is "Y", only shows the resend option. Each of the ten LiveData objects it
 * observes updates binding.mStatus, handles error and logout responses, and on success either
 * starts the two-minute countdown or opens the success dialog. The type string ("BCIBL", "BCNSDL",
 * "FINO"/"FEDERAL", "BCRBL", "BCYBL") picks the branch in both initiateOtp and
 * finalOtpverification, and so decides which observers react.
 */
package spice.mudra.onebcdmt

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityRefundOtpBinding

import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.onebcdmt.models.GenricModel
import spice.mudra.onebcdmt.models.IBLinitOtp
import spice.mudra.onebcdmt.models.NsdlinitOtp
import spice.mudra.onebcdmt.models.RBLinitOtp
import spice.mudra.onebcdmt.models.ValidateFinoModel
import spice.mudra.onebcdmt.models.ValidateNsdlModel
import spice.mudra.onebcdmt.models.YBLinitOtp
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class RefundOtpActivity : AppCompatActivity() {

    /**
     * Data binding for activity_refund_otp. Its mStatus variable is set from each observed
     * Resource status, and its otpView, countDownTimer and resendLayout views are switched by
     * startTimer and finalOtpverification.
     */
    lateinit var binding: ActivityRefundOtpBinding
    /**
     * Obtained first in onCreate. If ViewModelProvider throws, the exception is only logged, and
     * any later read of this lateinit property throws inside the surrounding try blocks, where it
     * is logged too.
     */
    lateinit var viewModel: OneBcViewModel
    /**
     * Request map from the "map" extra. It is merged into sendingMap for the OTP request and read
     * again by key (refId, transId, stid, tid, remittanceId and others) when the OTP is validated,
     * so its keys must match what each verify method reads.
     */
    private var hashMap: HashMap<String, String>? = null
    /**
     * Bank type from the "bctype" extra. It selects the branch in initiateOtp and
     * finalOtpverification, and a value that matches none of their cases makes both send nothing
     * beyond their analytics event.
     */
    private var type: String? = null
    /**
     * Put in place of XXXX in the success dialog title. A null value becomes an empty string
     * there.
     */
    private var amount: String? = null
    /**
     * Only the value "Y" changes behaviour: onCreate then shows the resend layout instead of
     * requesting an OTP right away.
     */
    private var otpskip: String? = null
    /**
     * Shown in bold in the OTP prompt and sent by the FINO/FEDERAL, NSDL and YBL validation
     * bodies.
     */
    private var senderMobile: String? = null
    /**
     * The one live countdown. startTimer cancels the previous timer before replacing it, and
     * onDestroy, finalOtpverification and fireSucessDialog cancel it so that its callbacks stop
     * switching the countdown and resend views.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Filled from the initIBL success payload, together with randomSeed.
     */
    private var hash: String? = null
    private var verifyCode: String? = null
    private var randomSeed: String? = null
    /**
     * Set when the initYBL response succeeds and sent back by verifyYBL. If the user validates
     * before that response arrives, it goes out as JSON null.
     */
    private var requestId: String? = null
    /**
     * Holds the success dialog so that its close button can dismiss it before the activity
     * finishes.
     */
    private var alertDialogWhatspp: AlertDialog? = null
    private var seqID: String? = null
    /**
     * When true, the resend button does nothing. The first OTP request in onCreate does not check
     * this flag.
     */
    private var isnewRefund = false
    /**
     * Becomes true on the first resend tap and never goes back to false. The resend key that
     * initiateOtp adds to sendingMap stays in the map for every later request.
     */
    private var isResend = false
    /**
     * Request body for initiateOtp: the common header params from CommonUtility, then the intent
     * map, so an intent key overrides a common key with the same name. It is lateinit and assigned
     * only near the end of onCreate, so initiateOtp must not run before that point.
     */
    lateinit var sendingMap:HashMap<String,String>

    /**
     * Sets up the screen in a fixed order: binding, view model, intent extras, listeners,
     * localized texts, observers, request body, and last the first OTP request. The whole body
     * sits in one try, so a failure at any step is logged and every step after it is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_otp)
            try {
                viewModel = ViewModelProvider(this@RefundOtpActivity).get(OneBcViewModel::class.java)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            var intent = intent
            try {
                // The extras are read in sequence inside one try. A missing string extra fails the
                // cast to the non-null String type and throws, which leaves that field and every
                // later one (isnewRefund included) at its default value.
                hashMap = intent.getSerializableExtra("map") as HashMap<String, String>?
                type = intent.getStringExtra("bctype") as String
                amount = intent.getStringExtra("amount") as String
                senderMobile = intent.getStringExtra("senderMobile") as String
                otpskip = intent.getStringExtra("otpskip") as String
                isnewRefund = intent.getBooleanExtra("isnewRefund", false)

            }catch (e: Exception){
                Crashlytics.logException(e)
            }


            // Resend calls initiateOtp again with isResend set. This adds a resend marker to the
            // body in the BCIBL, BCNSDL and FINO/FEDERAL branches, while BCRBL and BCYBL send the
            // same body as before.
            binding.resendOTP.setOnClickListener {
                try {
                    isResend = true
                    if (type.isNullOrEmpty().not() && isnewRefund.not()) {
                        initiateOtp(type,isResend)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // The close icon goes through onBackPressed, so it also asks for confirmation before
            // leaving.
            binding.ivCloseB.setOnClickListener {
                onBackPressed()
            }

            // Verification starts by itself as soon as the field holds exactly six characters. For
            // example, pasting "123456" triggers it once; typing a seventh character or deleting
            // one does not trigger it again until the length is back to six.
            binding.otpView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().length == 6) {
                        try {
                            finalOtpverification(binding.otpView.getText().toString())

                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)

                            }
                        }
                    }
                }
            })
            // A manual trigger for the same verification. Any length other than six shows a toast
            // and makes no server call.
            binding.proceed.setOnClickListener { view: View? ->
                try {
                    if (binding.otpView.getText().toString().length == 6) {
                        finalOtpverification(binding.otpView.getText().toString())
                    } else {
                        Toast.makeText(
                            this@RefundOtpActivity,
                            R.string.pls_enter_valid_opt,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // The refund note comes from the "refundnote" preference and is rendered as HTML, so
            // markup stored there shows as formatting.
            binding.notedesc.text = Html.fromHtml("" + PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity).getString("refundnote", ""))

            try {

                // The "refotpinitmess" preference holds the English and the Hindi prompt separated
                // by "|". The chosen one has XXXX replaced by the sender mobile in bold.
                val text = PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity).getString("refotpinitmess", "")
                if (!text.isNullOrEmpty()) {
                    // Splitting "a|b||" gives "a", "b", "", "", and dropLastWhile removes the
                    // trailing empty pieces, which leaves two items. A value with only one piece
                    // makes items[1] throw in the Hindi branch, and the inner catch logs it.
                    val items =
                        text.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The language preference defaults to Hindi when it is unset. A value that is
                    // neither English nor Hindi leaves otpText as the layout defines it.
                    if (PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
                            .getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(
                                Constants.ENG_PREF,
                                ignoreCase = true
                            )
                    ) {
                        try {
                            binding.otpText.setText(Html.fromHtml(items[0].replace("XXXX", "<b>$senderMobile</b> ")))
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else if (PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(
                            Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF,
                                ignoreCase = true)) {
                        try {
                            binding.otpText.setText(Html.fromHtml(items[1].replace("XXXX", "<b>$senderMobile</b> ")))
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            // Logs an analytics event, then hands the refund form URL to the system
            // DownloadManager, so the download continues outside this activity.
            binding.download.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        this@RefundOtpActivity::class.java.simpleName + " refund otp form " + type,
                        "Clicked",
                        "refund otp form  " + type
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The form URL comes from the "refundform" preference, so this screen downloads
                // whatever address is stored there.
                val refundform = PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity).getString("refundform", "")
                try {
                    // DownloadManager.Request rejects a URI whose scheme is not http or https by
                    // throwing. That lands in the catch below, and no toast is shown.
                    val downloadURL = Uri.parse(refundform)
                    val downloadmanager = (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                    val request = DownloadManager.Request(downloadURL)
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    request.setTitle("Form.pdf")
                    request.setDescription("")
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file is saved to Downloads/RedirectFile/Form.pdf, and its notification
                    // stays visible after the download completes.
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "RedirectFile/" + "Form.pdf"
                    )
                    request.setMimeType("*/*")
                    downloadmanager.enqueue(request)
                    Toast.makeText(this@RefundOtpActivity, "Downloading...", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            // Needs viewModel. If it failed to initialize above, the first access throws inside
            // attachObserver's own try and no observer is attached.
            attachObserver()

            // The intent map is added after the common params, so where keys clash the request
            // map's value is the one sent.
            sendingMap = CommonUtility.getCustomHeaderParams(this)

            hashMap?.let {
                sendingMap.putAll(
                    it
                )
            }

            // Nothing is requested when the type is missing. With otpskip "Y", no OTP is sent
            // automatically and only the resend layout appears, so the user's first code comes
            // from a resend request. A null otpskip counts as not "Y".
            if (type.isNullOrEmpty().not()) {
                if ((otpskip ?: "") == "Y") {
                    binding.resendLayout.visibility = View.VISIBLE
                } else {
                    initiateOtp(type,isResend)
                }


            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * The timer callbacks reach into binding. Cancelling the timer here stops ticks and onFinish
     * from touching the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers one observer per initiate and validate LiveData, each tied to this activity's
     * lifecycle. They share one shape. A non-null resource sets binding.mStatus. A null resource
     * clears it and shows the generic error. Status.ERROR goes to CommonUtility.handleError. Any
     * other status reaches the body only when data is non-null, where the data is cast to the
     * model for that call, and a wrong type throws into the local catch.
     */
    private fun attachObserver() {
        try {

            // For the IBL request, an isLogout of "1" or a responseCode of "099" logs the user out
            // before the status is checked. "SU" keeps hash and randomSeed from the payload and
            // starts the countdown. Anything else shows responseDesc.
            viewModel.initIBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.error),
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.something_wrong)
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as IBLinitOtp
                            // A null isLogout becomes "", which never equals "1", so a response
                            // without the flag falls through to the response code checks.
                            val islogout:String? = initOtp.isLogout ?: ""
                            if (islogout == "1") {
                                logoutUser()
                            } else {

                                if (initOtp.responseCode =="099")
                                {
                                    logoutUser()
                                }else if (initOtp.responseStatus=="SU") {

                                    try {

                                        hash = initOtp.payload?.hash
                                        randomSeed = initOtp.payload?.randomSeed

                                        startTimer()

                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    showDialogError(
                                        this@RefundOtpActivity,
                                        initOtp.responseDesc
                                    )
                                }
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            // Parsed with the same IBLinitOtp model and the same checks as initIBL, but on "SU" it
            // only starts the countdown and stores no payload values.
            viewModel.initFino.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.error),
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.something_wrong)
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as IBLinitOtp
                            val islogout:String? = initOtp.isLogout ?: ""
                            if (islogout == "1") {
                                logoutUser()
                            } else {

                                if (initOtp.responseCode =="099")
                                {
                                    logoutUser()
                                }else if (initOtp.responseStatus=="SU") {

                                    try {

                                        startTimer()

                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    showDialogError(
                                        this@RefundOtpActivity,
                                        initOtp.responseDesc
                                    )
                                }
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            // Same checks as initIBL with the NsdlinitOtp model, except that both "SU" and "S"
            // count as success.
            viewModel.initNsdl.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.error),
                        MudraApplication.getAppContext().getResources()
                            .getString(R.string.something_wrong)
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as NsdlinitOtp
                            val islogout:String? = initOtp.isLogout ?: ""
                            if (islogout == "1") {
                                logoutUser()
                            } else {

                                if (initOtp.responseCode =="099")
                                {
                                    logoutUser()
                                }
                                else if (initOtp.responseStatus=="SU" || initOtp.responseStatus=="S")
                                {

                                    try {

                                        startTimer()

                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    showDialogError(
                                        this@RefundOtpActivity,
                                        initOtp.responseDesc
                                    )
                                }
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            // No isLogout check here, only responseCode "099". Either "SU" or "S" starts the
            // countdown and keeps requestId for verifyYBL.
            viewModel.initYBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as YBLinitOtp
                            if (initOtp.responseCode =="099"){
                                logoutUser()
                            }else if (initOtp.responseStatus=="SU" || initOtp.responseStatus=="S")
                            {
                                try {
                                    startTimer()
                                    // verifyYBL sends this value back to link the validation to
                                    // this OTP request. A resend that succeeds replaces it with
                                    // the newer one.
                                    requestId = initOtp.requestId

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            // Only responseStatus "SU" counts as success for RBL; "S" falls into the error dialog.
            viewModel.initRBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as RBLinitOtp
                            if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            }
                            else if (initOtp.responseStatus=="SU")
                            {

                                try {
                                    startTimer()

                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
            // Success is checked before the logout code here. A response with status "SU"
            // therefore opens the success dialog even if its responseCode is "099".
            viewModel.validFino.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as ValidateFinoModel
                            if (initOtp.responseStatus == "SU") {

                                // The empty first argument is the title. The dialog takes its
                                // title from the "refsucessmiddle" preference, and responseDesc
                                // becomes its HTML body.
                                fireSucessDialog("", initOtp.responseDesc ?: "")

                            } else if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            // Same order as validFino: a status of "SU" or "S" wins over responseCode "099".
            viewModel.validNSDL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as ValidateNsdlModel
                            if (initOtp.responseStatus == "SU" || initOtp.responseStatus == "S") {

                                fireSucessDialog("", initOtp.responseDesc ?: "")

                            } else if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            }
                            else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })


            // Here the logout code is checked first, so "099" logs out even when responseStatus is
            // "SU".
            viewModel.validIBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as GenricModel
                            if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            }
                            else if (initOtp.responseStatus=="SU")
                            {
                                fireSucessDialog("", initOtp.responseDesc ?: "")

                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
            // Logout code first, then either "SU" or "S" as success.
            viewModel.validYBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as GenricModel
                            if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            }
                            else if (initOtp.responseStatus=="SU" || initOtp.responseStatus=="S")
                            {
                                fireSucessDialog("",initOtp.responseDesc ?: "")
                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
            // Logout code first, then only "SU" as success.
            viewModel.validRBL.observe(this@RefundOtpActivity, Observer { listResource: Resource<Any>? ->
                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                if (listResource == null) {
                    binding.mStatus = null
                    showAlertDialog(
                        this@RefundOtpActivity,
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.error
                        ),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                } else if (listResource.status === Status.ERROR) {
                    binding.mStatus = listResource.status
                    CommonUtility.handleError(this, listResource.message)
                } else {
                    try {
                        if (listResource.data != null) {
                            val initOtp = listResource.data as GenricModel
                            if (initOtp.responseCode =="099")
                            {
                                logoutUser()
                            }
                            else if (initOtp.responseStatus=="SU")
                            {
                                fireSucessDialog("", initOtp.responseDesc ?: "")

                            } else {
                                showDialogError(
                                    this@RefundOtpActivity,
                                    initOtp.responseDesc
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Entry point for both the six-character watcher and the proceed button. It stops the
     * countdown and shows resend before sending, and the success dialog later ends the screen. An
     * unmatched type sends nothing, but the timer is still stopped.
     */
    private fun finalOtpverification(otp: String) {
        try {
            MudraApplication.setGoogleEvent(
                RefundOtpActivity::class.java.simpleName + " Verify refund OTP " + type,
                "Clicked",
                "Verify refund OTP " + type
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Hides the keyboard so it does not cover the result dialog that the observers may show.
        CommonUtility.hideKeyboard(this)
        // Stopping the countdown here and showing resend lets the user request a new OTP if this one fails.
        mTimer?.cancel()
        binding.countDownTimer.visibility = View.GONE
        binding.resendLayout.visibility = View.VISIBLE
        // FEDERAL and FINO share one validation call. verifyFinofrdral sends type as reqForModule,
        // so that value is the only difference between their requests.
        when (type) {
            "BCIBL" -> {
                try {
                    verifyIBl(otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "BCNSDL" -> {
                try {
                    verifyNSDLfrdral(otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "FEDERAL","FINO" -> {
                try {
                    verifyFinofrdral(otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "BCRBL" -> {
                try {
                    verifyRBL(otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "BCYBL" -> {
                try {
                    verifyYBL(otp)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
        }

    }

    /**
     * Marks refresh_balance true with commit, which writes synchronously before the dialog is
     * built. It then builds a non-cancelable dialog: back presses and outside taps do not close
     * it, and its close button returns RESULT_OK with an empty Intent and finishes the activity.
     */
    private fun fireSucessDialog(tittlemsg: String, message: String) {
        // Stops the countdown before the dialog appears. Otherwise its onFinish would swap the
        // countdown for the resend layout underneath the dialog.
        mTimer?.cancel()
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            val dialogBuilder = AlertDialog.Builder(this@RefundOtpActivity)
            dialogBuilder.setCancelable(false)
            val inflater1 = layoutInflater
            val dialogView: View = inflater1.inflate(R.layout.refund_sucessfull_dialog, null)
            dialogBuilder.setView(dialogView)
            val msgText = dialogView.findViewById<TextView>(R.id.maintext)
            val tittlemsg = dialogView.findViewById<TextView>(R.id.tittle)
            val closeBut = dialogView.findViewById<LinearLayout>(R.id.newuser_login_layout)
            alertDialogWhatspp = dialogBuilder.create()
            // The window background is made transparent and DialogAnimation is set as its window
            // animation before the dialog is shown.
            alertDialogWhatspp?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wmlp = alertDialogWhatspp?.window?.attributes
            wmlp?.windowAnimations = R.style.DialogAnimation
            val pref = PreferenceManager.getDefaultSharedPreferences(this)
            val text=   pref.getString( "refsucessmiddle", "")

            if(!text.isNullOrEmpty()) {

                // Split the same way as the OTP prompt. For example, "Refund of XXXX done|...|"
                // with amount "500" gives the English title "Refund of 500 done". If the
                // preference is empty, the title keeps its layout text.
                val items1 = text?.split("\\|".toRegex())!!.dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                if (PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(
                        Constants.LANG_PREF,
                        Constants.HINDI_PREF
                    ).equals(Constants.ENG_PREF, ignoreCase = true)
                ) {
                    try {
                        tittlemsg.text = Html.fromHtml(items1[0].replace("XXXX", amount ?: ""))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(
                        Constants.HINDI_PREF,
                        ignoreCase = true
                    )
                ) {
                    try {
                        tittlemsg.text = Html.fromHtml(items1[1].replace("XXXX", amount ?: ""))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // The only exit from this dialog. The caller receives RESULT_OK and this activity
            // finishes.
            closeBut.setOnClickListener { v ->

                alertDialogWhatspp?.dismiss()
                setResult(Activity.RESULT_OK, Intent())

                finish()

            }


            try {
                // The message is rendered as HTML, so markup in responseDesc shows as formatting.
                msgText.text = Html.fromHtml(message)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                alertDialogWhatspp?.show()

            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Logs an analytics event, then turns sendingMap into a JsonObject with Gson and calls the
     * initiate method for otpType. The response arrives through the matching observer in
     * attachObserver. Because put writes into sendingMap itself, a resend marker added here stays
     * in the map for later requests.
     */
    private fun initiateOtp(otpType: String?, isResend: Boolean) {

        try {
            MudraApplication.setGoogleEvent(
                RefundOtpActivity::class.java.simpleName + " Initiate refund OTP " + otpType,
                "Clicked",
                "Initiate refund OTP " + otpType
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val gson = Gson()

        when (otpType) {
            "BCIBL" -> {
                try {
                    if (isResend==true){
                        // BCIBL marks a resend with the key "rt", while the NSDL and FINO/FEDERAL
                        // branches use "requestType".
                        sendingMap.put("rt", "RESEND")
                    }
                    val customerJsonOBj = gson.toJsonTree(sendingMap).asJsonObject
                    viewModel.initiateIBL(customerJsonOBj)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "BCNSDL" -> {
                try {
                    if (isResend==true){
                        sendingMap.put("requestType", "RESEND")
                    }


                    val customerJsonOBj = gson.toJsonTree(sendingMap).asJsonObject

                    // Header map for NSDL: mode APP, the auth token, and client_id and bcAgentId
                    // from preferences. getString returns the "" default when a key is absent, so
                    // the !! only fails if null was stored.
                    val headers = HashMap<String, String>()
                    headers["mode"] = "APP"
                    headers["token"] = CommonUtility.getAuth()
                    headers["clientId"] =
                        PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity)
                            .getString("client_id", "")!!
                    headers["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(
                        this@RefundOtpActivity
                    ).getString(Constants.BC_AGENT_ID_KEY, "")!!
                    viewModel.initiateNSDL(customerJsonOBj, headers)


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            "FINO","FEDERAL" -> {
                try {
                    // FINO and FEDERAL share this request, and the type itself is not added to the
                    // body.
                    if (isResend){
                        sendingMap.put("requestType","RESEND")
                    }
                    val sendingJson = gson.toJsonTree(sendingMap).asJsonObject
                    viewModel.initiateFino(sendingJson)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            "BCRBL" -> {
                try {
                    // RBL needs its own header set: mode RBLAPP, identifier RBL, the auth token as
                    // shieldkey, client_id as Authorization and the agent id. No resend marker is
                    // added in this branch.
                    val headers = HashMap<String, String>()
                    headers["mode"] = "RBLAPP"
                    headers["identifier"] = "RBL"
                    headers["shieldkey"] = CommonUtility.getAuth()
                    headers["Authorization"] = PreferenceManager.getDefaultSharedPreferences(
                        this@RefundOtpActivity
                    ).getString("client_id", "")!!
                    headers["agentid"] = PreferenceManager.getDefaultSharedPreferences(
                        this@RefundOtpActivity
                    ).getString(Constants.BC_AGENT_ID_KEY, "")!!
                    val customerJsonOBj = gson.toJsonTree(sendingMap).asJsonObject
                    // The device details object from CommonUtility.commonParam is nested under
                    // deviceDtlsReqDto, and the rest of the body stays flat.
                    customerJsonOBj.add("deviceDtlsReqDto", CommonUtility.commonParam())
                    viewModel.initiateRBL(customerJsonOBj, headers)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            }
            "BCYBL" -> {
                try {

                    // YBL sends only the body, with no extra headers and no resend marker.
                    val customerJsonOBj = gson.toJsonTree(sendingMap).asJsonObject
                    viewModel.initiateYBL(customerJsonOBj)


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

    }

    /**
     * Called by the observers when isLogout is "1" or responseCode is "099". Nothing changes until
     * the user confirms the dialog.
     */
    private fun logoutUser() {
        try {
            // After the user confirms, the stored session is cleared and the login screen opens as a new task
            showAlertDialog(this, "", resources.getString(R.string.logout_message)) {
                PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity).edit()
                    .putString("test_test", "").apply()
                PreferenceManager.getDefaultSharedPreferences(this@RefundOtpActivity).edit()
                    .putString(Constants.CSR_ID, "").apply()
                val intent = Intent(this@RefundOtpActivity, LoginActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK removes every
                // activity in the current task, so back from the login screen cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                try {
                    MudraApplication.setGoogleEvent(
                        this@RefundOtpActivity.javaClass.simpleName + "- User logged out for security reasons-ONEBCDMT",
                        "Logged Out",
                        "User logged out for security reasons"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Every initiate observer calls this on success, resends included. It replaces any running
     * countdown with a new two-minute one, shows the countdown and hides resend until the time
     * runs out.
     */
    private fun startTimer() {

        val duration =
            Integer.parseInt("120000").toLong() // 2 minutes in total
        val interval: Long = 1 * 1000 // one second tick

        // Cancelling first keeps a second timer from writing to the same TextView and switching
        // the layouts at a different time.
        mTimer?.cancel()
        mTimer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Integer division truncates. For example, 75000 ms gives 75 seconds, which is
                    // 1 minute and 15 seconds, shown as "01:15"; 9999 ms gives 9 seconds, shown as
                    // "00:09".
                    val totalSecs = (millisUntilFinished / 1000).toInt()
                    val minutes = totalSecs / 60
                    val seconds = totalSecs % 60
                    binding.countDownTimer.text = String.format("%02d:%02d", minutes, seconds)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // At the end the countdown is hidden and resend is shown, which is the same state
            // finalOtpverification sets by hand.
            override fun onFinish() {
                try {


                    mTimer?.cancel()
                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
        // The countdown replaces the resend layout at start, so the user cannot request another
        // code while one is running.
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }

    /**
     * Builds the FINO/FEDERAL validation body on top of CommonUtility.commonParam(), with the OTP
     * passed through getHashedString. Missing refId or transId entries are added by Gson as JSON
     * null, not skipped.
     */
    private fun verifyFinofrdral(OtpVerify: String) {

        val headers = CommonUtility.commonParam()
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty(
            "bcAgentId",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                Constants.BC_AGENT_ID_KEY,
                ""
            )
        )
        headers.addProperty("senderMobile", senderMobile)
        headers.addProperty("otp", CommonUtility.getHashedString(OtpVerify))
        headers.addProperty("refId", hashMap?.get("refId"))
        headers.addProperty("transId", hashMap?.get("transId"))
        headers.addProperty("reqForModule", type)
        viewModel.ValidateFino(headers)

    }


    /**
     * Sends senderMobile, ramittanceAmount, stid and tid from the intent map under the same key
     * names, with the typed OTP in mhotp and type as reqFrm. This body has no separate header map.
     */
    private fun verifyIBl(OtpVerify: String) {
        val hashedString = CommonUtility.getHashedString(OtpVerify)

        val headers = CommonUtility.commonParam()
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty(
            "bcAgentId",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                Constants.BC_AGENT_ID_KEY,
                ""
            )
        )
        headers.addProperty("senderMobile", hashMap?.get("senderMobile"))
        headers.addProperty("ramittanceAmount", hashMap?.get("ramittanceAmount"))
        headers.addProperty("mhotp", OtpVerify)
        headers.addProperty("stid", hashMap?.get("stid"))
        headers.addProperty("tid", hashMap?.get("tid"))
        headers.addProperty("reqFrm", type)
        viewModel.ValidateIBL(headers)

    }

    /**
     * Sends senderMobile under the key smno with the hashed OTP. The separate header map repeats
     * the one initiateOtp builds for BCNSDL.
     */
    private fun verifyNSDLfrdral(OtpVerify: String) {


        val headers = CommonUtility.commonParam()
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty(
            "bcAgentId",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                Constants.BC_AGENT_ID_KEY,
                ""
            )
        )
        headers.addProperty("smno", senderMobile)
        headers.addProperty("otp", CommonUtility.getHashedString(OtpVerify))
        headers.addProperty("refId", hashMap?.get("refId"))
        headers.addProperty("transId", hashMap?.get("transId"))
        headers.addProperty("reqForModule", type)
        // From here on, hashMap names this local header map and hides the intent map field. Any
        // read of the request map must therefore stay above this line.
        val hashMap = HashMap<String, String>()
        hashMap["mode"] = "APP"
        hashMap["token"] = CommonUtility.getAuth()
        hashMap["clientId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "client_id", ""
        )!!
        hashMap["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""
        )!!
        viewModel.validateNSDL(headers, hashMap)
    }

    /**
     * The body carries agent ids, remitterMobileNo and remittanceId from the intent map, the
     * constants RBLAPP and FetchEligibleCONFIRM, and the typed OTP under verficationcode.
     * headersMap matches the headers that initiateOtp sends for BCRBL.
     */
    private fun verifyRBL(OtpVerify: String) {


        val headers = CommonUtility.commonParam()
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty(
            "agentMobileNo",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                Constants.MOBILENUMBER_USER, ""
            )
        )
        headers.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        )
        headers.addProperty("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
            .getString("rbl_bc_agent_id", "")
        )
        headers.addProperty(
            "remitterMobileNo",
            hashMap?.get("remitterMobileNo")
        )
        headers.addProperty("remittanceId", hashMap?.get(
            "remittanceId"
        ))
        headers.addProperty("reqMedium", "RBLAPP")
        headers.addProperty("requestFor", "FetchEligibleCONFIRM")
        headers.addProperty(
            "clientId", PreferenceManager.getDefaultSharedPreferences(this).getString(
                "client_id", ""
            )
        )


        headers.addProperty("verficationcode", OtpVerify)
        val headersMap = HashMap<String, String>()
        headersMap["mode"] = "RBLAPP"
        headersMap["identifier"] = "RBL"
        headersMap["shieldkey"] = CommonUtility.getAuth()
        headersMap["Authorization"] = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("client_id", "")!!
        headersMap["agentid"] = PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""
        )!!
        // Device details are nested under deviceDtlsReqDto, as in the RBL initiate request.
        headers.add("deviceDtlsReqDto", CommonUtility.commonParam())
        viewModel.ValidateRBL(headers, headersMap)

    }


    /**
     * Depends on requestId from a successful initYBL response. The transId entry of the intent map
     * is sent as both yesBankTransId and transId, and transAmt is sent as given.
     */
    private fun verifyYBL(OtpVerify: String) {


        val headers = CommonUtility.commonParam()
        headers.addProperty("token", CommonUtility.getAuth())
        headers.addProperty(
            "bcAgentId",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                Constants.BC_AGENT_ID_KEY,
                ""
            )
        )
        headers.addProperty(
            "yblAgentId",
            PreferenceManager.getDefaultSharedPreferences(this).getString(
                "ybl_agent_id",
                ""
            )
        )
        headers.addProperty(
            "clientId", PreferenceManager.getDefaultSharedPreferences(this).getString(
                "client_id", ""
            )
        )
        headers.addProperty("senderMobile", senderMobile)
        headers.addProperty("verificationCode", OtpVerify)
        headers.addProperty("requestId", requestId)
        headers.addProperty("remittanceId", hashMap?.get("remittanceId"))
        headers.addProperty("remitterId", hashMap?.get("remittanceId"))
        headers.addProperty("yesBankTransId", hashMap?.get("transId"))
        headers.addProperty("transId", hashMap?.get("transId"))
        headers.addProperty("transAmt", hashMap?.get("transAmt"))
        viewModel.ValidateYBL(headers)

    }


    /**
     * Back never closes the screen directly. super is not called, and the activity finishes only
     * from the confirm action of the dialog.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(this@RefundOtpActivity,"", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                try {
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Shows msg in a plain alert with an empty title, and a null msg shows an empty body. Failures
     * here are printed to the stack trace rather than sent to Crashlytics.
     */
    fun showDialogError(context: Context?, msg: String?) {
        try {
            showAlertDialog(this@RefundOtpActivity,  "", msg ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
