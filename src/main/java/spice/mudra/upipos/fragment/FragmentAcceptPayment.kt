/*
 * Runs the UPI payment-collection screen: it fetches a configuration through WalletRevampViewModel
 * and shows the QR code, UPI ID, settlement bank, limits and a limit progress bar from its
 * key/value details list, copying several values into default preferences. onViewCreated attaches
 * the observers, wires the click listeners and calls hitApi. The upiFetchConfigurationAPI observer
 * marks the config as loaded and calls setData. A bank change runs hitCoreApi, then the
 * "fetchBank" response, then BankSelectionFragment, onConfirmAction, onBoardSubAccUpdateApi and
 * finally setBankDetails when the update observer fires. The hitApi and hitCreated flags decide
 * whether setMenuVisibility fetches again, and onResume refetches when a flag on
 * AccceptPaymentMainActivity is set.
 */
package spice.mudra.upipos.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAcceptPaymentBinding
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.bindingadapters.progressString
import spice.mudra.coachmarks.TapTarget
import spice.mudra.coachmarks.TapTargetView
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.csp_cred.bankmodel.Bankdata
import spice.mudra.csp_cred.cspviewmodel.BankDetailsViewModel
import spice.mudra.dmt2_0.interfaces.OnDialogCallback
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.network.Status
import spice.mudra.upipos.activity.CustomTypeFaceSpan
import spice.mudra.upipos.dialog.DialogGstGuidelines
import spice.mudra.upipos.dialog.DialogIncreaseLimit
import spice.mudra.upipos.payment.AccceptMobilePaymentActivity
import spice.mudra.upipos.payment.AccceptPaymentMainActivity
import spice.mudra.upipos.responses.UPIFetchConfigurations
import spice.mudra.upiwithdraw.fragment.BankSelectionFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * Both callback interfaces are handed over as `this` to BankSelectionFragment.newInstance. The
 * chosen account comes back through onConfirmAction, which casts its argument to BankList.
 */
class FragmentAcceptPayment : Fragment(),OnDialogCallback, OnSenderLedgerCallback {

    /**
     * Set in onCreateView and never cleared here. The `binding` accessor below assumes it is
     * non-null.
     */
    private var mBinding: FragmentAcceptPaymentBinding? = null
    /**
     * Assigned in onAttach. Toasts, the clipboard, QR file creation and error handling all go
     * through it, so they need the fragment to be attached.
     */
    var mContext : Context? = null
    /**
     * Holds the last successful config. shareQr, downloadQr and showDialog read it and do nothing
     * useful while it is still null.
     */
    var upiFetchConfigurations: UPIFetchConfigurations? = null
    /**
     * Becomes true only when the config observer receives non-null data. setMenuVisibility then
     * stops refetching. It shares its name with the method hitApi().
     */
    var hitApi = false
    /**
     * Set to true each time hitApi() is called from onViewCreated, onResume or hideIncreaseLimit.
     * setMenuVisibility requires it so it never fetches before onCreateView has created
     * walletRevampViewModel.
     */
    var hitCreated = false
    /**
     * Filled from the second "|" segment of appHelpVideoVisibility. It stays empty when that entry
     * is missing or hidden, and showYoutubeVideos passes it as it is.
     */
    var youtubeVideoId: String = ""
    /**
     * Per-payment cap taken from the "limit" key. goToMobileView skips the cap check while this is
     * empty or not numeric.
     */
    var limitAmount = ""
    /**
     * Taken from "monthlylimit". It is the denominator of the progress bar and is passed to
     * DialogIncreaseLimit.
     */
    var maxlimitAmount = ""
    /**
     * The account number currently shown. It comes from "accNumber" or from setBankDetails, and
     * onConfirmAction compares a new selection against it.
     */
    var accountNumber = ""
    /**
     * Despite the name, holds the "monthlyLimitUtilized" value, i.e. the amount already used this
     * month.
     */
    var minlimitAmount = ""
    /**
     * Raw "gstnFlag" value. Together with kycFlag it decides whether btnIncrease is visible.
     */
    var gstLimit =""
    var kycFlag =""
    /**
     * Both view models are scoped to this fragment and created in onCreateView, before
     * onViewCreated attaches observers to them.
     */
    lateinit var walletRevampViewModel: WalletRevampViewModel
    lateinit  var mViewModel : BankDetailsViewModel

    /**
     * Non-null view of mBinding. Reading it before onCreateView throws a NullPointerException.
     */
    private val binding: FragmentAcceptPaymentBinding
        get() = mBinding!!

    companion object {
        /**
         * Takes no arguments; all data is fetched after the view is created.
         */
        @JvmStatic
        fun getInstance() = FragmentAcceptPayment()
    }

    /**
     * Writes "first second third" into the TextView, with third rendered bold, coloured and
     * clickable. setData calls it with ("UPI ID:", vpa, "Copy", 1, textUpiId), which gives "UPI
     * ID: <vpa> Copy", where tapping "Copy" puts the VPA on the clipboard. Any other type value
     * leaves the span clickable but makes the click do nothing.
     */
    private fun createSpannabel(
        first: String,
        second: String,
        third: String,
        type: Int,
        textUserAcceptance: TextView
    ) {
        try {
            val boldSpannable = SpannableString(third)
            // The medium font is only applied while a context is attached; otherwise the third
            // text keeps the default typeface but still gets the click span.
            mContext?.let {
                val ssb2 = Typeface.createFromAsset(it.assets, "fonts/roboto_medium.ttf")
                boldSpannable.setSpan(
                    CustomTypeFaceSpan(ssb2),
                    0,
                    boldSpannable.length,
                    0
                )
            }

            // The click span covers the same full range as the font span, so the whole third word
            // is the tap target.
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Type 1 copies the second text to the clipboard
                    if (type == 1) {
                        Toast.makeText(mContext, "Copy Successfully", Toast.LENGTH_SHORT).show()
                        // getSystemService is cast to ClipboardManager. If mContext is null the
                        // cast of null fails and throws inside onClick, which is outside the
                        // surrounding try.
                        val clipboard =
                            mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", second)
                        clipboard.setPrimaryClip(clip)
                    }
                }

                // Removes the default link underline and sets the link colour to blue_background.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color =
                        mContext?.let { ContextCompat.getColor(it, R.color.blue_background) }!!
                }
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at
            // its edges.
            boldSpannable.setSpan(
                clickable,
                0,
                boldSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod the TextView would not dispatch taps to the
            // ClickableSpan.
            textUserAcceptance.movementMethod = LinkMovementMethod.getInstance()
            // Assigning text first, instead of appending, resets the view, so repeated setData
            // calls do not pile up copies.
            textUserAcceptance.text = first
            textUserAcceptance.append(" ")
            textUserAcceptance.append(second)
            textUserAcceptance.append(" ")
            textUserAcceptance.append(boldSpannable)
        } catch (e: Exception) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * Used as a visibility signal. The config is refetched only when the fragment becomes visible,
     * no config has arrived yet (hitApi is false) and the view has already been created
     * (hitCreated is true).
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //if the fragment is visible, make changes
        if (menuVisible && !hitApi) {
            if (hitCreated){
                try {
                    hitApi()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_accept_payment,
            container,
            false
        )

        // Lets LiveData-backed expressions in the layout, such as `resource`, update with this
        // lifecycle.
        mBinding?.lifecycleOwner = this

        walletRevampViewModel = ViewModelProviders.of(this).get(
            WalletRevampViewModel::class.java
        )

        mViewModel = ViewModelProvider(this).get(BankDetailsViewModel::class.java)

        return binding.root
    }

    /**
     * Consumes the static refresh flag on AccceptPaymentMainActivity. It is reset before the fetch
     * so the refresh runs once per set, and the amount field is cleared so a fresh payment starts
     * empty.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (AccceptPaymentMainActivity.isNeedToRefreshAcceptPayment) {
                AccceptPaymentMainActivity.isNeedToRefreshAcceptPayment = false
                hitApi()
                hitCreated = true
                if (!binding.edAmount.text.isNullOrEmpty()) {
                    binding.edAmount.text!!.clear()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    /**
     * The observers are attached before hitApi() so the fetch result is handled by attachObserver.
     * hitCreated is set afterwards so later visibility changes may refetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObserver()
        setListener()
        hitApi()
        hitCreated = true

        try {
            // Starts the bank-change flow. The list arrives in the responseData observer under
            // RESULT_CODE "fetchBank".
            mBinding?.txtChangeBank?.setOnClickListener {
                hitCoreApi()
            }
        }catch (e:Exception){Crashlytics.logException(e)}

        try {
            mBinding?.btnIncrease?.setOnClickListener {
                // Passes the limit and flags as they stand after the last setData. These are empty
                // strings if no config has loaded yet.
                val fragment = DialogIncreaseLimit.newInstance(
                    maxlimitAmount,kycFlag,gstLimit
                )
                activity?.supportFragmentManager?.let { fragment.show(it, "DialogIncreaseLimit") }
            }
        }catch (e:Exception){Crashlytics.logException(e)}
    }


    /**
     * Must run after onCreateView, because each call goes through the non-null `binding` accessor.
     */
    fun setListener() {
        try {
            binding.constraintDownload.setOnClickListener {
                downloadQr()
            }

            binding.constraintShare.setOnClickListener {
                shareQr()
            }

            binding.videoWatch.setOnClickListener {
                showYoutubeVideos()
            }

            binding.btnProceed.setOnClickListener {
                try {
                    goToMobileView()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Validates the entered amount before moving to the payment screen. The text must be non-empty
     * and must not start with "0", so "0", "050" and "0.5" are all rejected. With limitAmount
     * "5000", entering "6000" shows the limit toast and returns. A limit such as "5,000" does not
     * parse, so the cap is skipped. The first valid press shows the guidelines dialog; later
     * presses open AccceptMobilePaymentActivity.
     */
    fun goToMobileView() {
        try {
            MudraApplication.setGoogleEvent( FragmentAcceptPayment::class.java.simpleName+" UPI generate amount", "Clicked", "UPI generate amount")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (binding.edAmount.text != null && binding.edAmount.text.toString().isNotEmpty() && !binding.edAmount.text.toString().startsWith("0")) {
                if (limitAmount != "") {
                    try {
                        val amount = binding.edAmount.text.toString().toDoubleOrNull()
                        val amountlimit = limitAmount.toDoubleOrNull()
                        if (amountlimit != null && amount != null && amount > amountlimit){
                            Toast.makeText(
                                mContext,
                                "Your maximum amount limit is ${limitAmount}, Enter amount should be lower then your maximum limit amount ",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }catch (e:Exception){ Crashlytics.logException(e)}
                }

                // showDialog sets UPI_GUIDELINES to true, so this branch is taken from the second
                // valid press onward.
                if (defPref(this).getBoolean(Constants.UPI_GUIDELINES, false)) {
                    val intent = Intent(mContext, AccceptMobilePaymentActivity::class.java)
                    // Concatenating with "" turns the Editable into a String, so the extra is sent
                    // as text rather than as a number.
                    intent.putExtra("amount", "" + binding.edAmount.text)
                    startActivity(intent)
                } else {
                    showDialog()
                }
            } else {
                Toast.makeText(
                    mContext,
                    "Please enter the valid amount",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Decodes the config's base64 QR, writes it to QRcode.png, posts a notification and opens a
     * share sheet for that file name. Nothing happens while no config with a QR has loaded.
     */
    fun shareQr() {
        if (upiFetchConfigurations != null && upiFetchConfigurations?.base64QRCode != null) {
            try {
                MudraApplication.setGoogleEvent( "Share QR in Accept UPI Payments", "Clicked", "Share QR in Accept UPI Payments")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                val bytes = CommonUtility.decodeToBytes(upiFetchConfigurations?.base64QRCode)
                val fileQr = CommonUtility.createFile(mContext, bytes, "QRcode.png")
                CommonUtility.pushNotification(mContext, fileQr, "QR Downloaded", false, false)
                CommonUtility.shareFile(mContext, fileQr.name)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Same file and notification steps as shareQr, but without the share sheet.
     */
    fun downloadQr() {
        if (upiFetchConfigurations != null && upiFetchConfigurations?.base64QRCode != null) {
            try {
                MudraApplication.setGoogleEvent( "Download QR in Accept UPI Payments", "Clicked", "Download QR in Accept UPI Payments")
                Toast.makeText(mContext, "Download starting...", Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                val bytes = CommonUtility.decodeToBytes(upiFetchConfigurations?.base64QRCode)
                val file = CommonUtility.createFile(mContext, bytes, "QRcode.png")
                CommonUtility.pushNotification(mContext, file, "QR Downloaded", false, false)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Opens TransparentYoutubeActivity with the video id from the config and contactInfo set to
     * false.
     */
    fun showYoutubeVideos() {
        try {
            MudraApplication.setGoogleEvent( FragmentAcceptPayment::class.java.simpleName+"How To Use in Accept UPI Payments", "Clicked", "How To Use in Accept UPI Payments")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val intent1 = Intent(activity, TransparentYoutubeActivity::class.java)
            intent1.putExtra("youtubeVideoId", youtubeVideoId)
            intent1.putExtra("contactInfo", false)
            startActivity(intent1)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Registers three observers on viewLifecycleOwner: the config fetch, the bank-list fetch and
     * the settlement-account update. They are removed automatically when the view is destroyed.
     */
    fun attachObserver() {
        walletRevampViewModel.upiFetchConfigurationAPI.observe(viewLifecycleOwner) {


            // `resource` is the status the layout binds to, presumably for loading or error
            // states. It is updated before the result is inspected.
            if (it != null) {
                mBinding?.resource = it.status
            }
            // A null emission is treated as a failure and shown as a generic error dialog.
            if (it == null) {
                showAlertDialog(
                    this@FragmentAcceptPayment,
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.error),
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.something_wrong)
                )
            } else {
                if (it.status == Status.ERROR) {
                    mBinding?.resource = it.status
                    CommonUtility.handleError(mContext, it.message)
                } else {
                    if (it.data != null) {
                        // Marks the config as loaded so setMenuVisibility stops refetching.
                        hitApi = true
                        upiFetchConfigurations = it.data as UPIFetchConfigurations
                        setData(upiFetchConfigurations!!)
                    }
                }

            }
        }

        // Responses come as a map with RESULT_CODE and RESULT entries. Only RESULT_CODE
        // "fetchBank" (case-sensitive) is handled, and any other code is ignored.
        mViewModel.responseData().observe(viewLifecycleOwner) { response: HashMap<String, String>? ->
            if (response != null) {
                when (response["RESULT_CODE"]?.equals("fetchBank", false)) {
                    true -> {
                        var messageToShow: String? = ""
                        var responseStatus: String
                        var messageCode: String
                        // A RESULT of length 0 or 1 is skipped silently, with no dialog or toast.
                        if (response["RESULT"] != null && response["RESULT"].toString().length > 1) {
                            try {
                                val responseJSON = JSONObject(response["RESULT"])
                                messageToShow = responseJSON.optString("responseDescription")
                                responseStatus = responseJSON.optString("responseStatus")
                                messageCode = responseJSON.optString("responseCode")
                                // responseStatus "S", in any case, is success. Every other status
                                // goes to the logout-or-error branch.
                                when (responseStatus.equals(
                                    "S",
                                    ignoreCase = true
                                )) {
                                    true -> {
                                        try {
                                            MudraApplication.setGoogleEvent( "${javaClass.simpleName}-Fetch Bank Details", "Success", "Bank Details")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            // The same RESULT string is parsed twice: JSONObject
                                            // gives the status fields, and Gson maps it to
                                            // Bankdata for the account list.
                                            val mBankListing: Bankdata? =
                                                Gson().fromJson(
                                                    response["RESULT"].toString(),
                                                    Bankdata::class.java
                                                )
                                            // An empty bankList shows nothing at all.
                                            if (mBankListing!!.bankList.isNotEmpty()) {
                                                val activeAccountList = ArrayList<BankList>()
                                                // Keeps only accounts whose status equals "ACTIVE"
                                                // in any case. For three accounts where one is
                                                // "INACTIVE", two are offered. If none are active,
                                                // the picker opens with an empty list.
                                                for (dev in mBankListing.bankList) {
                                                    if (dev.status.equals(
                                                            "ACTIVE",
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        activeAccountList.add(dev)
                                                    }
                                                }
                                                openSettlementFragment(activeAccountList)
                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }


                                    }
                                    else -> {

                                        // The logout response code ends the session. Any other
                                        // failure shows responseDescription in an untitled dialog.
                                        when (messageCode.equals(
                                            Constants.LOGOUT_RESPONSE_CODE,
                                            ignoreCase = true
                                        )) {
                                            true -> logoutUser()
                                            else -> {
                                                try {
                                                    MudraApplication.setGoogleEvent( "${javaClass.simpleName}-Fetch Bank Details", "Fail", "Bank Details")
                                                } catch (e: Exception) {
                                                    Crashlytics.logException(e)
                                                }
                                               errorMessageDialog(messageToShow!!)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    }
                    else -> {
                    }
                }
            }else {
                // A null response shows a generic toast rather than the alert dialog used by the
                // other observers.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_wrong), Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Reports the outcome of onBoardSubAccUpdateApi. On success it shows the account stored in
        // bankDetail by onConfirmAction before the request was sent.
        walletRevampViewModel.onBoardSubAccUpdateAPI.observe(viewLifecycleOwner) {
            if (it != null) {
                mBinding?.resource = it.status
            }
            if (it == null) {
                showAlertDialog(
                    this@FragmentAcceptPayment,
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.error),
                    MudraApplication.getAppContext().getResources()
                        .getString(R.string.something_wrong)
                )
            } else {
                if (it.status == Status.ERROR) {
                    mBinding?.resource = it.status
                    CommonUtility.handleError(mContext, it.message)
                } else {
                    if (it.data != null) {
                        // bankDetail is lateinit. It is assigned in onConfirmAction, the only path
                        // that sends this update request.
                        setBankDetails(bankDetail)
                    }
                }

            }
        }

    }

    /**
     * Refetches the config and marks the view as created, so the limits and btnIncrease reflect
     * any change.
     */
    fun hideIncreaseLimit(){
        hitApi()
        hitCreated = true
    }


    /**
     * Shows a coach mark on the given view. Tapping the target or the outer circle dismisses it,
     * and dismissal stores "true" under the visibility preference key. If showing fails, "false"
     * is stored instead.
     */
    fun showIntroTooltip(view: View?) {
        try {
            TapTargetView.showFor(activity,
                TapTarget.forView(
                    view, getString(R.string.show_trans_recpt),
                    getString(
                        R.string.show_trans_desc
                    )
                )
                    .outerCircleColor(R.color.white)      // Specify a color for the outer circle
                    .drawShadow(true)
                    .outerCircleAlpha(1.0f)   // Specify the alpha amount for the outer circle
                    .targetCircleColor(R.color.light_blue_col)   // Specify a color for the target circle
                    .titleTextSize(22)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.color_primary_blue)      // Specify the color of the title text
                    .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                    .descriptionTextColor(R.color.black_opac)  // Specify the color of the description text
                    .dimColor(R.color.newblack_trans)            // If set, will dim behind the view with the given color
                    .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                    .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                    .tintTarget(false)                   // Whether to tint the target view's color
                    .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                    .targetRadius(50), object : TapTargetView.Listener() {
                    override fun onOuterCircleClick(view: TapTargetView) {
                        super.onOuterCircleClick(view)
                        view.dismiss(true)
                    }

                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        view.dismiss(true)
                    }

                    override fun onTargetDismissed(view: TapTargetView, userInitiated: Boolean) {
                        try {
                            // onTargetDismissed runs after either click handler dismisses the
                            // view, so both paths record the preference.
                            defPref(this@FragmentAcceptPayment).edit().putString(
                                "aepscshwithtoolcoachi_visibility",
                                "true"
                            ).apply()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                })

        } catch (e: Exception) {
            Crashlytics.logException(e)
            try {
                defPref(this).edit().putString(
                    "aepscshwithtoolcoachi_visibility",
                    "false"
                ).apply()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * Applies one config. The name goes to textName, then each detailsList entry is matched by key
     * and updates a view, a field or a preference, and finally the QR image and dos-and-don'ts
     * HTML are loaded. Entries are handled in list order. The progress bar is computed when
     * "monthlyLimitUtilized" is reached, using whatever maxlimitAmount holds at that moment, which
     * could be a value from an earlier load or an empty string.
     */
    fun setData(data: UPIFetchConfigurations) {

        try {
            // Only the first word of the agent name is shown, so "First Last" becomes "First". A
            // name with no space is shown whole.
            var name = defPref(this).getString(Constants.AGENT_NAME, "")
            if (name!=null && name!!.contains(" ")) {
                name = name.split(" ").get(0)
            }
            mBinding?.textName?.text = name
        }catch (e:Exception){Crashlytics.logException(e)}
        try {
            if (data.detailsList != null && data.detailsList?.isNotEmpty() == true) {
                var detailsList = data.detailsList
                for (dtls in detailsList?.iterator()!!) {
                     // This key is compared case-sensitively, unlike most of the keys below.
                     if(dtls.key == "payeeVPA"){
                         createSpannabel("UPI ID:", dtls.value, "Copy", 1,
                             binding.textUpiId
                         )
                    } else if (dtls.key.equals("appDownloadVisibility", true)){
                               // "Y", in any case, shows llCallMail, and any other value hides it.
                               mBinding?.llCallMail?.visibility = if (dtls.value.equals("Y", true))View.VISIBLE else View.GONE
                    }  else if (dtls.key.equals("appHelpVideoVisibility", true)){
                        // The expected format is "flag|videoId". For "Y|abc123" the button is
                        // shown and youtubeVideoId becomes "abc123". "N|abc123", or a value
                        // without "|", hides the button.
                        var value = dtls.value
                        if(value.contains("|")) {
                            var  helpData = value.split("|")
                            if(helpData.get(0) == "Y"){
                                mBinding?.videoWatch?.visibility = View.VISIBLE
                                youtubeVideoId = helpData.get(1)
                            }else{
                                mBinding?.videoWatch?.visibility = View.GONE
                            }
                        }else{
                            mBinding?.videoWatch?.visibility = View.GONE
                        }
                    } else if (dtls.key.equals("monthlylimit", true)){
                        // If the server sends a null value, the field falls back to "0".
                        maxlimitAmount = dtls.value ?: "0"
                    } else if (dtls.key.equals("monthlyLimitUtilized", true)){
                        minlimitAmount = dtls.value ?: "0"
                        try {
                            mBinding?.tvProgLimit?.let {
                                // The progressString binding adapter writes the utilized and limit
                                // text into tvProgLimit.
                                progressString(it, minlimitAmount, maxlimitAmount)
                            }
                            // Thousands separators are stripped before parsing. For limit
                            // "10,000.0" and utilized "2,500.0", diff is 7500 and perce is 100 *
                            // 7500 / 10000 = 75, so the bar shows the remaining share, not the
                            // used share.
                            var utilized = (minlimitAmount.replace(",","")).replace(",","")
                            var limit = (maxlimitAmount.replace(",","")).replace(",","")
                            // A limit of exactly "0.0" would divide by zero below, so the bar is
                            // left unchanged and the loop goes on to the next entry. Any
                            // other zero spelling, such as "0" or "0.00", still reaches the
                            // division.
                            if (limit.equals("0.0", true)) continue
                            val diff = (limit.toDoubleOrNull() ?: 0.0) - (utilized.toDoubleOrNull() ?: 0.0)
                            val perce = 100 * diff / limit.toDouble()
                            // toInt truncates, so 66.6 becomes 66.
                            mBinding?.progbar?.setValue(perce.toInt())
                        }catch (e:java.lang.Exception){Crashlytics.logException(e)}

                    } else if (dtls.key.equals("limit", true)){
                        // A null value becomes "", which disables the per-payment cap in
                        // goToMobileView.
                        limitAmount = dtls.value ?: ""
                    } else if (dtls.key.equals("gstnFlag", true)){
                        gstLimit = dtls.value
                    } else if (dtls.key.equals("kycFlag", true)){
                        kycFlag = dtls.value
                    }else if (dtls.key.equals("appQRVisibility", true)){
                        // Only "N", in any case, hides the QR image; any other value shows it.
                        binding.imgQrCode?.visibility = if (dtls.value.equals("N", true))View.GONE else View.VISIBLE
                    }else if(dtls.key.equals("upiProductName", true)){
                        // The following entries are stored as given under the preference keys
                        // shown. This fragment does not read them back.
                        defPref(this).edit().putString("UPI_PRODUCT_NAME",dtls.value).apply()
                    }else if(dtls.key.equals("appTransactionPoolTime", true)){
                        defPref(this).edit().putString("UPI_POOL_TIME",dtls.value).apply()
                    }else if(dtls.key.equals("appTransactionWaitTime", true)){
                        defPref(this).edit().putString("UPI_WAIT_TIME",dtls.value).apply()
                    } else if(dtls.key.equals("upiProductName", true)){
                        defPref(this).edit().putString("UPI_PRODUCT_NAME",dtls.value).apply()
                    }else if(dtls.key.equals("upiPoweredBy", true)){
                        defPref(this).edit().putString("UPI_POWERED_BY",dtls.value).apply()
                    }else if(dtls.key.equals("upiDemon", true)){
                        defPref(this).edit().putString("UPI_DEMON",dtls.value).apply()
                    }else if(dtls.key.equals("upiSingleNote", true)){
                        defPref(this).edit().putString("UPI_SINGLE_NOTE",dtls.value).apply()
                    }else if(dtls.key.equals("upiFooterNote", true)){
                        defPref(this).edit().putString("UPI_FOOTER_NOTE",dtls.value).apply()
                    }else if(dtls.key.equals("upiTransPoweredBy", true)){
                        defPref(this).edit().putString("UPI_TRANS_POWERED_BY",dtls.value).apply()
                    }else if (dtls.key.equals("bankName", true)){
                        // Server-provided bank details. setBankDetails later overwrites these
                        // labels after an account change.
                        binding.textBankName.text = dtls.value ?: ""
                    }else if (dtls.key.equals("accNumber", true)){
                        binding.textAccountNo.text = "A/c: "+dtls.value
                        // Stored so that onConfirmAction can skip re-selecting the current account
                        // and the picker receives the current number.
                        accountNumber = dtls.value
                    }else if (dtls.key.equals("ifscCode", true)){
                        binding.textIfsc.text = "Ifsc: "+dtls.value
                    } else if (dtls.key == "mtdSettlement") {
                        defPref(this).edit().putString("mtdSettlement", dtls.value?:"0.00").apply()
                    } else if (dtls.key == "mtdAmount") {
                        mBinding?.tvMthAmount?.let {
                            // Shown with the rupee symbol prefix, for example "₹0.00" when the
                            // value is null.
                            it.text = resources.getString(R.string.rupee_symbol)+(dtls.value?:"0.00")
                        }
                        defPref(this).edit().putString("mtdAmount", dtls.value?:"0.00").apply()

                    } else if (dtls.key == "dailyBusiness") {
                        mBinding?.tvTodayAmount?.let {
                            it.text = resources.getString(R.string.rupee_symbol)+(dtls.value?:"0.00")
                        }
                    } else if (dtls.key == "currentBalance") {
                        defPref(this).edit().putString("currentBalance", dtls.value?:"0.00").apply()
                    } else if (dtls.key == "upiProductNameSel") {
                        defPref(this).edit().putString("upiProductNameSel", dtls.value).apply()
                    }else if (dtls.key == "gstAmount") {
                        // The GST and KYC amounts default to "0" rather than "0.00".
                        defPref(this).edit().putString("UPI_GST_AMOUNT", dtls.value?:"0").apply()
                    } else if (dtls.key == "kycAmount") {
                        defPref(this).edit().putString("UPI_KYC_AMOUNT", dtls.value?:"0").apply()
                    }

                    // Runs after every entry, inside the loop, so only the state after the last
                    // entry matters. It also reads flags kept from earlier loads until they are
                    // overwritten. gstnFlag "Y" or "N" with kycFlag "N" shows the button; kycFlag
                    // "Y" hides it.
                    if((gstLimit.equals("N",true) || gstLimit.equals("Y",true)) && kycFlag.equals("N",true)){
                        binding.btnIncrease.visibility = View.VISIBLE
                    }else{
                        binding.btnIncrease.visibility = View.GONE
                    }
                }
            }
        }catch (e:Exception){Crashlytics.logException(e)}

        try {
            // This runs in its own try, so a failure in the details loop does not stop the QR from
            // loading. A decode failure, however, also skips the WebView below.
            val imageBytes = Base64.decode(data.base64QRCode, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            mBinding?.imgQrCode?.setImageBitmap(decodedImage)
            // The HTML is loaded with a null base URL, so relative links inside dosAndDonts have
            // no base to resolve against.
            mBinding?.noteWebView?.loadDataWithBaseURL(null,data.dosAndDonts,"text/html","utf-8",null)
        }catch (e:Exception){Crashlytics.logException(e)}
    }

    /**
     * The preference is set before the dialog is shown, so guidelines appear only once. When the
     * config has no guidelines, nothing is shown but the flag is still set, and the next Proceed
     * goes straight to the payment screen.
     */
    fun showDialog() {
        defPref(this).edit().putBoolean(Constants.UPI_GUIDELINES, true).apply()
        upiFetchConfigurations?.guidelines?.let { guidelines ->
            val fragment = DialogGstGuidelines.newInstance(guidelines)
            activity?.supportFragmentManager?.let { fragment.show(it, "DialogGstGuidelines") }
        }
    }

    /**
     * Builds the config request from the common parameters plus the auth token, the stored agent
     * and client ids, "APP" as clientType and reqMode, and an empty service. The result arrives
     * only through the upiFetchConfigurationAPI observer.
     */
    fun hitApi() {
        val headers =
            CommonUtility.getCustomHeaderParams(activity)
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty(
            "bcAgentId",
            defPref(this).getString(
                Constants.BC_AGENT_ID_KEY,
                ""
            )
        )
        jsonObject.addProperty(
            "clientId",
            defPref(this).getString("client_id", "")
        )
        jsonObject.addProperty("clientType", "APP")
        jsonObject.addProperty("reqMode", "APP")
        jsonObject.addProperty("service", "")
        walletRevampViewModel.upiFetchConfigurationAPI(jsonObject, headers)

    }

    /**
     * Sends request code 4 with an empty strUniqueId through BankDetailsViewModel. Its reply is
     * handled in the responseData observer.
     */
    private fun hitCoreApi() {
        try {
            val hMap = HashMap<String, String?>()
            hMap["strUniqueId"] = ""
            val userBaseActivity: Context = requireContext()
            mViewModel.coreApi(4, userBaseActivity, hMap)
        } catch (ex: Exception) {
        }
    }

    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the message in an alert with an empty title.
     */
    private fun errorMessageDialog(strMessage: String) {
        showAlertDialog(
            this,
            "",
            strMessage
        )
    }

     /**
      * Opens the bank picker as a child dialog with the active accounts and the current account
      * number, and passes this fragment for both callbacks.
      */
     fun openSettlementFragment(activeAccountList: ArrayList<BankList>) {
        try {
            BankSelectionFragment.newInstance(
                activeAccountList,
                this, accountNumber,false,this
            ).show(childFragmentManager, "BankSelectionFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Holds the picked account between onConfirmAction and the update observer, which displays it
     * on success.
     */
    lateinit var bankDetail : BankList
    /**
     * Stores the selection, then sends the update only when its account number differs from the
     * one shown. Re-picking the current account changes nothing.
     */
    override fun onConfirmAction(data: Any?) {
        try {
            bankDetail = data as BankList
            if((data as BankList).accountNumber!= accountNumber) {
                onBoardSubAccUpdateApi(data)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

     /**
      * Required by OnSenderLedgerCallback; this screen does nothing on ledger item clicks.
      */
     override fun onSenderLedgerItemClick(position: Int) {

    }

    /**
     * Sends the picked account's number and IFSC as bnkNO and ifscode, along with the usual token,
     * agent and client identifiers.
     */
    private fun onBoardSubAccUpdateApi(data : BankList) {
        try {
            MudraApplication.setGoogleEvent( javaClass.simpleName+" UPI CW Update Bank", "Clicked", "UPI CW Update Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            CommonUtility.hideKeyboard(activity)

            val headers = CommonUtility.getCustomHeaderParams(mContext)
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY,""))
            jsonObject.addProperty("clientId", defPref(this).getString("client_id",""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("bnkNO", data.accountNumber)
            jsonObject.addProperty("ifscode", data.ifsc)

            walletRevampViewModel.onBoardSubAccUpdateAPIUpip2m(jsonObject, headers!!)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called after a successful account update. It replaces accountNumber, so a later pick of this
     * same account is skipped by onConfirmAction, and it rewrites the three bank labels.
     */
    fun setBankDetails(bankDetails: BankList) {

        accountNumber = bankDetails.accountNumber
        binding.textBankName.text = bankDetails.bankName?:""
        binding.textAccountNo.text = " "+bankDetails.accountNumber
        binding.textIfsc.text = ": "+bankDetails.ifsc
    }
}
