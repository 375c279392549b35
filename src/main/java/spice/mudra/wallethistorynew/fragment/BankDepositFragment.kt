/*
 * Shows a bank-deposit form inside the wallet screen. The user picks a bank, a wallet type and a
 * deposit mode from a bank master cached in shared preferences, attaches a receipt image and
 * submits. setUI runs once per view: it attaches LiveData observers, fills the bank spinner
 * through initViews and prefills fields from a history payload held by the host activity. Picking
 * a bank rebuilds the wallet radios, and checking a radio refills the mode spinner, whose
 * selection sets the hints and the bankId/modeId pair. Proceed validates the form, shows a
 * confirmation sheet, then calls the view model's createTicketAPI.
 */
package spice.mudra.wallethistorynew.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.TimeoutError
import com.android.volley.toolbox.Volley
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.BankDepositFragmentBinding

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.URL
import java.util.Locale

import org.json.JSONObject

import spice.mudra.AddMoneyNew.BankDetail
import spice.mudra.AddMoneyNew.BankMasterResponse
import spice.mudra.AddMoneyNew.ModeDetail
import spice.mudra.AddMoneyNew.MultipartModel
import spice.mudra.activity.story.FTRPreviewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dynamicDash.TWOKFEATURE_FLAG
import spice.mudra.dynamicDash.TWOKFEATURE_TEXT
import spice.mudra.dynamicDash.TWOKFEATURE_TEXT_FTR
import spice.mudra.model.DepositBankdetail
import spice.mudra.model.DepositBankModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.tooltip.ToolTip
import spice.mudra.tooltip.ToolTipView
import spice.mudra.utils.CheckInternetConnection
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.KotlinCommonUtility
import spice.mudra.utils.MultipartRequest
import spice.mudra.utils.OKHttpStack
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.defPref
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.convertStringToInt
import spice.mudra.utils.isSelectedFileSizeNotEligible
import spice.mudra.utils.showToast
import spice.mudra.utils.dialogs.BankDownDialog
import spice.mudra.utils.dialogs.FtrTransactionDialog
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * The context is cast to WalletRevampActivity throughout, for the amount field, image bytes,
 * notes, analytics and the status binding. One onClick serves the proceed button, the receipt area
 * and the date field.
 */
class BankDepositFragment : Fragment(), View.OnClickListener, VolleyResponse {
    /**
     * Assigned in onCreateView; isBankDepositInitialized checks this lateinit before setImage
     * touches any view.
     */
    lateinit var bankDepositFragmentBinding: BankDepositFragmentBinding
    lateinit var spinnerArrayAdapter: CustomAdapterNew
    lateinit var depositBankdetailsList: ArrayList<DepositBankdetail>
    lateinit var spinnerBankAdapter: CustomAdapter
    /**
     * wtype of the wallet radio that setBankWalletType checks by default; it is sent as walletType
     * in the hand-built request and passed to setMinMaxTextDesc.
     */
    var walletMode: String = ""
    /**
     * modeName of the selected deposit mode; shown as the mode in the confirmation sheet and sent
     * as the document type.
     */
    var documentType: String = ""
    lateinit var mContext: Context
    /**
     * Page position read from the arguments; page 0 builds its UI at creation, other pages build
     * it when they first become visible.
     */
    var count: Int = 0
    lateinit var walletRevampViewModel: WalletRevampViewModel
    lateinit var materialDialog : MaterialDialog
    /**
     * Name of the bank picked in the bank spinner, shown in the confirmation sheet and sent with
     * the request.
     */
    var bankName = ""
    var bankBranch = ""

    lateinit var bank_name: Array<String>
    lateinit var bankMasterResponse: BankMasterResponse

    companion object {
        /**
         * Stores the page position under "count", which onCreateView reads back with
         * requireArguments; an instance without this bundle throws there, and the error is only
         * logged.
         */
        fun getInstance(count: Int): Fragment {
            val fragment = BankDepositFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Attaches the observers given views model
     */
    private fun attachObserver() {

        // Reports status only: each non-null response's status is copied to the host activity
        // binding, and a null response shows the generic error alert.
        walletRevampViewModel.submitFtrRevampApi.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                // Wrapped in try so that a ClassCastException from an unexpected host is logged
                // instead of crashing the observer.
                try {
                    (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                        response.status
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
            if (response == null) {
                showAlertDialog(
                    this,
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (response.status == Status.ERROR) {
                (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                    response.status
            }
        })


        // On ERROR the status is mirrored first, then CommonUtility.handleError receives the
        // server message.
        walletRevampViewModel.bankDepositApi.observe(
            viewLifecycleOwner,
            { response: Resource<DepositBankModel>? ->
                if (response != null) {
                    try {
                        (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                            response.status
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
                if (response == null) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                } else if (response.status == Status.ERROR) {
                    (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                        response.status
                    CommonUtility.handleError(mContext, response.message)
                } else {
                    val data = response.data
                }
            })

        // Carries the deposit submission result. Both failure paths also log a failed "Bank
        // Deposit" transaction event on the host activity, with a duration of 0.
        walletRevampViewModel.multipart.observe(viewLifecycleOwner, { response: Resource<MultipartModel?>? ->
            if (response != null) {
                try {
                    (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                        response.status
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
            // A null Resource counts as failure, so the event is logged with the generic
            // something-wrong text as its message.
            if (response == null) {
                (mContext as WalletRevampActivity).setTransEvent(
                    "Bank Deposit", 0f,
                    resources.getString(R.string.fail_tag), MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
                showAlertDialog(
                    this,
                    MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                )
            } else if (response.status == Status.ERROR) {
                (mContext as WalletRevampActivity).walletRevampLayoutBinding.resource =
                    response.status
                CommonUtility.handleError(mContext, response.message)
                try {
                    // The failure event is only logged when the error carries a message; a null
                    // message skips it.
                    response.message?.let { message ->
                        (mContext as WalletRevampActivity).setTransEvent(
                            "Bank Deposit", 0f,
                            resources.getString(R.string.fail_tag),
                            message
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
              // The as? cast turns a payload of any other type into null, so neither the success
              // branch nor the error branch runs for it.
              val data = response.data as? MultipartModel
              data?.let{
                  // Success means resStatus "S" or "SU" in any letter case. Any other value shows
                  // resDesc, or an empty string when it is null, in an error dialog.
                  if (! data.resStatus.equals("S", ignoreCase = true) && !data.resStatus.equals("SU", ignoreCase = true)) {
                    CommonUtility.showDialogError(mContext, data.resDesc ?: "")
                  } else {
                      // Sets the stored refresh_balance flag to true before the success dialog is
                      // shown.
                      defPref()?.edit()?.putBoolean("refresh_balance", true)?.apply()
                      // The callback is built with this fragment and the dialog itself, and it is
                      // attached after construction but before show(), so it is in place when the
                      // dialog appears.
                      FtrTransactionDialog(mContext, null,data,true)
                          .also { dialog ->
                              dialog.setCallback(BankDepositAttachObserverCallback(this, dialog))
                          }.show()
                    }
              }
            }
        })

        try {
            // Guarded because LiveData throws IllegalArgumentException when this same observer
            // instance is already registered with a different lifecycle owner, for example the
            // owner of an earlier view.
            walletRevampViewModel.bankOutageValidateLive.observe(viewLifecycleOwner, bOutageObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    /**
     * Called once a receipt is accepted; switches the capture icon, its background and its label
     * to the edit state.
     */
    private fun activateFrontImage() {
        bankDepositFragmentBinding.dvfrontcam.setImageResource(R.drawable.doc_edit)
        bankDepositFragmentBinding.dvfrontbg.background =
            resources.getDrawable(R.drawable.aob_imagebg_grey)
        bankDepositFragmentBinding.dvuploadF.text = getString(R.string.edit_new)
    }

    /**
     * Confirmation bottom sheet; kept so that showConfirmationDialog can dismiss one that is still
     * open before it builds a new one.
     */
    private var f_dialog: BottomSheetDialog? = null
    /**
     * Banks from the master, in spinner order; spinner positions index straight into this list.
     */
    var bank_name_new = java.util.ArrayList<BankDetail>()
    /**
     * Modes for the current bank and wallet type. getBankModes refills this list in place, and the
     * radio listener then sets a new CustomAdapterNew on it.
     */
    var bank_mode = java.util.ArrayList<ModeDetail>()
    /**
     * Wallet type taken from the history payload. When it is non-empty, setBankWalletType checks
     * the radio whose detail string contains it instead of the first radio.
     */
    var walletType: String = ""
    lateinit var map: HashMap<String, String>
    /**
     * Toast text for an empty reference number, built as "Enter " plus the mode's refNoText; it
     * stays empty until a mode is selected.
     */
    var rrnHintText: String = ""
    /**
     * wtype tag of the checked wallet radio; it is passed to createTicketAPI and used to filter
     * the modes.
     */
    var tagSelected: String = ""
    /**
     * Toast text for an empty date, built as "Enter " plus the mode's transDateText; it is empty
     * until a mode is selected.
     */
    var dateHintText: String = ""
    /**
     * Set by setImage; proceed stops with a toast until this is true.
     */
    var imageTaken: Boolean = false
    /**
     * Holds the receipt's file path, not pixel data; the preview screen receives it as the "image"
     * extra.
     */
    var bitmap: String? = null
    /**
     * Taken from the selected mode and passed to createTicketAPI and to setMinMaxTextDesc.
     */
    var modeId = ""
    /**
     * Set when a bank is picked, so getBankModes can filter by it; the mode listener later
     * overwrites it with the mode's own bankId.
     */
    var bankId = ""
    /**
     * True while the proceed button is disabled. onClick returns early on it, so a second tap
     * before re-enabling does not open another confirmation sheet.
     */
    private var isClickableCaptureBtn: Boolean = false
    /**
     * Largest receipt size in MB. It stays 2 unless prefetchData reads a depSlipSize value.
     */
    private var imageSizeToCheck: Int = 2


    /*BUILD MIMETYPE REQUEST WITH IMAGEFILE*/

    private var docType: String = ""
    /**
     * Number of 2000 notes sent to createTicketAPI; it stays "0" when the 2000-note flag is off.
     */
    private var twokNotes: String = "0"
    /**
     * File path of the receipt, set by setImage and sent to createTicketAPI.
     */
    private var pathShow: String = ""
    /**
     * Raw bytes of the accepted receipt image, kept alongside its path.
     */
    var deviceimageArray: ByteArray? = null
    var twoHyphens = "--"
    /**
     * Multipart boundary, fixed from the clock in milliseconds when the fragment is constructed
     * and reused for every request body this instance builds.
     */
    var boundary = "apiclient-" + System.currentTimeMillis()
    var lineEnd = "\r\n"

    /**
     * Set to true in setUI and reset to false in onCreateView; setUserVisibleHint reads it to
     * avoid building the UI twice.
     */
    var isFragmentVisible: Boolean = false

    var mimeType = "multipart/form-data;boundary=-$boundary"

    /**
     * Called when view elements initiated.
     * */
    private fun initViews() {
        // An empty or unparsable BANK_MASTER throws here, either from parsing or from
        // bankDetails!!. The error is only logged, leaving the form visible but with empty
        // spinners.
        try {
            bankDepositFragmentBinding.relMain.visibility = View.VISIBLE
            val jsonBankdata = PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                Constants.BANK_MASTER, ""
            )
            bankMasterResponse =
                Gson().fromJson(jsonBankdata, BankMasterResponse::class.java)

            // Cleared before refilling, so running initViews again does not list every bank twice.
            if (bank_name_new.size > 0) {
                bank_name_new.clear()
            }

            for (bd in bankMasterResponse.bankDetails!!) {
                bank_name_new.add(bd)
            }

            spinnerBankAdapter = CustomAdapter(mContext, bank_name_new)
            bankDepositFragmentBinding.spnBankDeposit.adapter = spinnerBankAdapter

            // Each value is copied inside its own try, so one null field in a mode only skips that
            // field and the rest of the form still updates.
            bankDepositFragmentBinding.spnBankMode.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {

                    try {
                        documentType = bank_mode[position].modeName!!
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        MudraApplication.setGoogleEvent(
                            "Wallet Bank Mode Selected " + documentType,
                            "Selected",
                            "Wallet Bank Mode Selected"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // The mode's bankId replaces the one set by the bank spinner; this
                        // bankId/modeId pair is what createTicketAPI and outage validation
                        // receive.
                        bankId = bank_mode[position].bankId!!
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {

                        modeId = bank_mode[position].modeId!!
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // The host activity gets the mode id together with walletMode, which changes
                    // only when setBankWalletType checks its default radio.
                    try {
                        (mContext as WalletRevampActivity).setMinMaxTextDesc(modeId,walletMode)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // Branch and second-remark hints come from the mode, with an empty string
                        // when the mode has no text for them.
                        bankDepositFragmentBinding.tilBankName.hint =
                            bank_mode[position].bankBranchText ?: ""
                        bankDepositFragmentBinding.tilRemarkn.hint = bank_mode[position].defaultRemarkText ?: ""
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        bankDepositFragmentBinding.tilBankRRN.hint = bank_mode[position].refNoText
                        bankDepositFragmentBinding.tilRemarks.hint = bank_mode[position].remarksText
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        bankDepositFragmentBinding.tilBankDate.hint = bank_mode[position].transDateText
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        rrnHintText = "Enter " + bank_mode[position].refNoText
                    } catch (e: Exception) {
                    }

                    try {
                        dateHintText = "Enter " + bank_mode[position].transDateText
                    } catch (e: Exception) {
                    }

                    try {
                        bankDepositFragmentBinding.uploadText.text =
                            bank_mode[position].uploadRecieptText
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // A non-null chrgCommissionText shows the charges row. The text is red
                        // when the mode's type is CHARGES in any case, and the button colour
                        // otherwise; a null text hides the row.
                        if (bank_mode[position].chrgCommissionText != null) {
                            bankDepositFragmentBinding.tvBankCharges.visibility = View.VISIBLE
                            bankDepositFragmentBinding.llChardes.visibility = View.VISIBLE
                            bankDepositFragmentBinding.tvBankCharges.text =
                                bank_mode[position].chrgCommissionText
                            try {
                                if (bank_mode.size > position &&
                                    bank_mode.get(position).type.equals("CHARGES", true)
                                ) {
                                    bankDepositFragmentBinding.tvBankCharges.setTextColor(resources.getColor(R.color.cico_red))
                                } else {
                                    bankDepositFragmentBinding.tvBankCharges.setTextColor(resources.getColor(R.color.buttonBackgroundColor))
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            bankDepositFragmentBinding.tvBankCharges.visibility = View.GONE
                            bankDepositFragmentBinding.llChardes.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        // Outage validation is requested only when the host activity's outage list
                        // has entries; its result arrives through bOutageObserver.
                        var bOutage = (mContext as? WalletRevampActivity)?.adapterbankOutage?.oListing
                        if (!bOutage.isNullOrEmpty()) {
                            walletRevampViewModel.bankOutageValidateApi(
                                bankId, modeId
                            )
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            }



            // Picking a bank fills the account panel, then rebuilds the wallet radios, and
            // checking a radio refills the mode spinner for the new bankId.
            bankDepositFragmentBinding.spnBankDeposit.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    bankDepositFragmentBinding.tvBankDetails.visibility = View.VISIBLE

                    try {
                        // bankId must be set before setBankWalletType runs, because the radio
                        // listener calls getBankModes, which filters modes by it.
                        bankName = bank_name_new[position].bankName.toString()
                        bankId = bank_name_new[position].bankId!!

                        bankDepositFragmentBinding.tvBankName.text =
                            bank_name_new[position].bankName.toString()
                        bankDepositFragmentBinding.tvAccountName.text =
                            bank_name_new[position].accountName.toString()
                        bankDepositFragmentBinding.tvAccountNo.text =
                            bank_name_new[position].accountNumber.toString()
                        bankDepositFragmentBinding.tvBranch.text = bank_name_new[position].branch.toString()
                        bankDepositFragmentBinding.tvIfsc.text = bank_name_new[position].ifscCode.toString()
                        // Runs on every bank change, so the wallet radios and the modes always
                        // reflect the bank just picked.
                        setBankWalletType()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            }

            // Requests the first bank as the starting selection once the listeners are in place.
            bankDepositFragmentBinding.spnBankDeposit.setSelection(0)
            // Loads the receipt size limit from the cached static response after the spinners are
            // wired.
            prefetchData()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Rebuilds the wallet-type row each time a bank is picked; removeAllViews drops the previous
     * RadioGroup so radios do not pile up.
     */
    private fun setBankWalletType() {
        try {
            bankDepositFragmentBinding.walletLinear.removeAllViews()
            var walletFlag = bankMasterResponse.walletFlag

            // walletFlag is read as "flag|label": for "Y|Main" the section is shown with the label
            // "Main". Any other first part, or a value without "|", hides both rows.
            if (walletFlag != null && walletFlag.contains("|")) {
                if (walletFlag.split("|").get(0) == "Y") {
                    bankDepositFragmentBinding.llWalletType.visibility = View.VISIBLE
                    bankDepositFragmentBinding.llWalletLinear2.visibility = View.VISIBLE
                    bankDepositFragmentBinding.tvWalletType.text = walletFlag.split("|").get(1)
                } else {
                    bankDepositFragmentBinding.llWalletType.visibility = View.GONE
                    bankDepositFragmentBinding.llWalletLinear2.visibility = View.GONE
                }

            } else {
                bankDepositFragmentBinding.llWalletType.visibility = View.GONE
                bankDepositFragmentBinding.llWalletLinear2.visibility = View.GONE
            }

            val walletDetails = bankMasterResponse.walletDetails

            // A new RadioGroup is built on each call. Its listener is set before any buttons are
            // added, so checking the default button further down already fires it.
            var rGroup = RadioGroup(mContext)
            rGroup.orientation = LinearLayout.HORIZONTAL

            // Stores the checked radio's tag, refills bank_mode for that tag and the current
            // bankId, and resets the mode spinner to its first entry, which drives the mode
            // listener.
            rGroup?.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group.findViewById(group.checkedRadioButtonId) as RadioButton
                var selectedWalletGroup = radioButton.tag.toString()
                tagSelected = selectedWalletGroup
                getBankModes(selectedWalletGroup)
                spinnerArrayAdapter = CustomAdapterNew(mContext, bank_mode)
                bankDepositFragmentBinding.spnBankMode.adapter = spinnerArrayAdapter
                bankDepositFragmentBinding.spnBankMode.setSelection(0)
            }

            for (i in walletDetails!!.indices) {
                var rb = RadioButton(mContext)
                rb.text = walletDetails[i].name
                // Ids 10000, 10001 and so on are set before addView, so the group tracks checks by
                // these ids and the listener's findViewById finds the checked button.
                rb.id = 10000 + i
                rb.tag = walletDetails[i].wtype
                rGroup?.addView(rb)
                var helpButton: ImageView? = null

                try {
                    // The static response is re-read and re-parsed for every wallet row. A failure
                    // here only skips this row's help icon; the radio was already added and the
                    // check logic below still runs.
                    val resp = PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("WALLET_REVAMP_STATIC", "")


                    val walletRevampStaticResponse =
                        Gson().fromJson(resp!!, WalletRevampStaticResponse::class.java)
                    var value = ""
                    var acValue = ""

                    // Picks the two tooltip texts by key; if a key repeats, the last match wins.
                    for (resp in walletRevampStaticResponse.details!!) {
                        if (resp.k.equals("travelTooltip")) {
                            value = resp.v ?: ""
                        } else if (resp.k.equals("acqusitionTooltip")) {
                            acValue = resp.v ?: ""
                        }
                    }

                    // The wallet detail's lowercased toString decides the tooltip: text containing
                    // "travel" uses travelTooltip, "acquisition" uses acqusitionTooltip, and
                    // anything else gets no text and no help icon.
                    var toolTipText: String =
                        if (walletDetails[i].toString().lowercase(Locale.getDefault()).contains("travel")) {
                            value
                        } else if (walletDetails[i].toString().lowercase(Locale.getDefault()).contains("acquisition")) {
                            acValue
                        } else {
                            ""
                        }

                    // The help icon is created only for rows that have tooltip text; tapping it
                    // shows the tooltip above the icon.
                    if (toolTipText.isNotEmpty()) {
                        helpButton = ImageView(mContext)
                        helpButton.setImageResource(R.drawable.help_wallet)
                        helpButton.setOnClickListener {
                            val myTypeface = Typeface.createFromAsset(
                                mContext.getAssets(),
                                "fonts/roboto_regular.ttf"
                            )
                            val toolTip: ToolTip = ToolTip.Builder()
                                .withText(toolTipText)
                                .withCornerRadius(5f)
                                .withTypeface(myTypeface)
                                .withTextSize(35f)
                                .withPadding(20, 20, 20, 20)
                                .withBackgroundColor(resources.getColor(R.color.black))
                                .build()

                            val toolTipView: ToolTipView =
                                ToolTipView.Builder(mContext).withAnchor(it)
                                    .withToolTip(toolTip)
                                    .withGravity(Gravity.TOP)
                                    .build()
                            toolTipView.show()

                            try {
                                // Removes the tooltip after 3000 ms; the posted runnable keeps the
                                // tooltip view referenced until then.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    toolTipView.remove()
                                }, 3000)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                        // The help icon is added to the RadioGroup directly after its radio, so it
                        // appears beside that option.
                        rGroup?.addView(helpButton)
                        try {
                            CommonUtility.setLayoutParamas(helpButton)
                            // The cast depends on the params installed by setLayoutParamas; any
                            // other params type throws ClassCastException here, which is logged,
                            // and the icon keeps its default layout.
                            var params = helpButton.layoutParams as RelativeLayout.LayoutParams
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            params.setMargins(20, 0, 0, 0)
                            helpButton.layoutParams = params
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                // With a walletType from history, every radio whose detail string contains it is
                // checked, so the last match stays checked. Without one, the first radio is
                // checked. If nothing matches, no radio is checked and the mode list is not
                // refilled.
                if (walletType.isNotEmpty()) {
                    if (walletDetails[i].toString().contains(walletType)) {
                        walletMode = walletDetails[i].wtype!!
                        rb.isChecked = true
                    }
                } else if (i == 0) {
                    walletMode = walletDetails[i].wtype!!
                    rb.isChecked = true
                }
            }
            bankDepositFragmentBinding.walletLinear.addView(rGroup)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun isBankDepositInitialized(): Boolean {
        return ::bankDepositFragmentBinding.isInitialized
    }

    /**
     * Sends the deposit as a hand-built multipart POST through Volley instead of through the view
     * model. The body holds an image part from the host activity's imageArray, a requestBody text
     * part from CommonUtility.ftrJson and the closing boundary.
     */
    private fun submitDepositRequest() {
        try {

            var paramObject = CommonUtility.commonParamJSON()
            paramObject.put("token", CommonUtility.getAuth())
            paramObject.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", "")
            )
            paramObject.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")
            )
            paramObject.put("scannedReceipt", "")
            paramObject.put("walletType", walletMode)
            paramObject.put("documentType", documentType)
            paramObject.put("documentNo", bankDepositFragmentBinding.edBankRRN.text.toString())
            paramObject.put("bankName", bankName)
            paramObject.put("bankBranch", bankDepositFragmentBinding.edBankName.text.toString())
            paramObject.put(
                "amount",
                (mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text.toString()
            )
            paramObject.put("identificationNo", "")

            var paramOb = paramObject.toString()

            val bos = ByteArrayOutputStream()
            val dos = DataOutputStream(bos)
            // Non-cancellable progress dialog; both response listeners dismiss it.
            materialDialog = MaterialDialog(mContext).message(R.string.image_confirmation)
                .cancelOnTouchOutside(false).cancelable(false)
            mOverlayDialog = Dialog(mContext, android.R.style.Theme_Panel)
            mOverlayDialog.setCancelable(false)

            try {
                materialDialog.show()
            } catch (e: Exception) {

            }



            // Writes the image part under the field name "imagefile", using the bytes held by the
            // host activity rather than deviceimageArray.
            CommonUtility.buildPart(
                twoHyphens,
                boundary,
                lineEnd,
                dos,
                "imagefile",
                (mContext as WalletRevampActivity).imageArray,
                "Spice_Money.png"
            )

            // The JSON text part carries the mode, reference number, bank, branch, amount and
            // wallet mode, read from the form at the time of sending.
            CommonUtility.buildTextPart(
                twoHyphens, boundary, lineEnd,
                dos,
                "requestBody",
                CommonUtility.ftrJson(
                    mContext,
                    documentType,
                    bankDepositFragmentBinding.edBankRRN.text.toString(),
                    bankName,
                    bankDepositFragmentBinding.edBankName.text.toString(),
                    (mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text.toString(),
                    walletMode
                )
            )

            // Two hyphens both before and after the boundary mark the end of the multipart body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)

            // The finished body is copied out of the stream just before the request is created.
            multipartBody = bos.toByteArray()

            try {
                // The endpoint is the CORE_URL_OTP_TEMP base plus a fixed path; the first null is
                // passed as the request's header map.
                val multipartRequest = MultipartRequest(
                    Constants.CORE_URL_OTP_TEMP + "submit/fund/bnk/dtls",
                    null,
                    mimeType,
                    multipartBody,
                    Response.Listener<NetworkResponse?> { response ->
                        try {
                            mOverlayDialog.dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            materialDialog.dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            // The response body is decoded with the platform default charset and
                            // parsed as JSON. optString gives "" for missing keys, so a missing
                            // status falls into the failure branch.
                            val resultResponse = String(response!!.data)
                            val jsonResponse = JSONObject(resultResponse)
                            val resStatus = jsonResponse.optString("respStatus")
                            val resDesc = jsonResponse.optString("respDesc")
                            val resCode = jsonResponse.optString("respCode")


                            // "S" or "SU" shows respDesc with the flag false.
                            if (resStatus == "S" || resStatus == "SU") {
                                CommonUtility.commonLogoutOrMessage(
                                    resDesc,
                                    mContext as WalletRevampActivity,
                                    false
                                )
                            } else {

                                // Only the logout response code passes true, together with the
                                // local logout text; every other failure shows respDesc with
                                // false.
                                if (resCode == Constants.LOGOUT_RESPONSE_CODE) {
                                    val message = resources.getString(R.string.logout_message)
                                    CommonUtility.commonLogoutOrMessage(
                                        message, mContext as WalletRevampActivity,
                                        true
                                    )
                                } else {
                                    CommonUtility.commonLogoutOrMessage(
                                        resDesc,
                                        mContext as WalletRevampActivity,
                                        false
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    },
                    Response.ErrorListener { error ->
                        try {
                            mOverlayDialog.dismiss()
                        } catch (e: java.lang.Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                                return@ErrorListener
                            }
                        }
                        try {
                            try {
                                materialDialog.dismiss()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                // Timeouts show the timeout alert, and any error that is neither a
                                // timeout nor a lost connection shows the generic message.
                                if (error is TimeoutError) {
                                    showAlertDialog(
                                        this,
                                        resources.getString(R.string.timeout_error_title),
                                        resources.getString(R.string.timeout_error_string)
                                    )
                                } else if (error is NoConnectionError) {
                                    // A NoConnectionError while a network is present is reported
                                    // as a timeout; with no network the no-internet alert is
                                    // shown.
                                    if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                        showAlertDialog(
                                            this,
                                            resources.getString(R.string.timeout_error_title),
                                            resources.getString(R.string.timeout_error_string)
                                        )
                                    } else {
                                        showAlertDialog(
                                            this,
                                            resources.getString(R.string.no_internet_title),
                                            resources.getString(R.string.no_internet_message)
                                        )
                                    }
                                } else {
                                    showAlertDialog(
                                        this,
                                        "",
                                        resources.getString(R.string.something_wrong)
                                    )
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    })

                // Socket timeout of 300000 ms (50000 × 6), with Volley's default retry count and
                // backoff multiplier.
                multipartRequest.retryPolicy = DefaultRetryPolicy(
                    50000 * 6, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,// 0 means no retry
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )

                // The queue is created on the first submit and then reused. In production it uses
                // an OKHttpStack built from the request URL's host; otherwise it uses Volley's
                // default stack.
                if (uploadQueue == null) {
                    if (!Constants.IS_PRODUCTION) {
                        uploadQueue = Volley.newRequestQueue(mContext)
                    } else {
                        val httpStack = OKHttpStack(URL(multipartRequest.url).host)
                        uploadQueue = Volley.newRequestQueue(mContext, httpStack)
                    }
                }
                uploadQueue?.add(multipartRequest)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Set in submitDepositRequest just before each request is created.
     */
    lateinit var multipartBody: ByteArray
    /**
     * Lazily created upload queue, stopped and cleared in onDestroy.
     */
    private var uploadQueue: RequestQueue? = null


    //Override methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set here, before onCreateView, and every later cast to WalletRevampActivity
        // goes through it.
        mContext = context
    }

    override fun onDestroy() {
        // Stops the queue and drops it, so an upload still in flight does not deliver to a
        // destroyed fragment, and a later submit would build a fresh queue.
        uploadQueue?.stop()
        uploadQueue = null
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        // A null view throws here through the !! operator; the proceed path is also reached
        // programmatically through onProceed.
        when (view!!.id) {
            R.id.btnProceed -> {

                try {
                    // The checks stop at the first empty field, in this order: amount, date,
                    // reference number, branch, remarks, second remark, then the receipt image,
                    // each with its own toast.
                    if (TextUtils.isEmpty((mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text.toString())) {
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.please_enter_amount),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    if (TextUtils.isEmpty(bankDepositFragmentBinding.edBankDate.text.toString())) {
                        // dateHintText stays empty until a mode has been selected, so this toast
                        // can be blank.
                        Toast.makeText(mContext, dateHintText, Toast.LENGTH_LONG).show()
                        return
                    }

                    if (TextUtils.isEmpty(bankDepositFragmentBinding.edBankRRN.text.toString())) {
                        Toast.makeText(
                            mContext,
                            rrnHintText,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    if (TextUtils.isEmpty(bankDepositFragmentBinding.edBankName.text.toString())) {
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.branch_nu),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // The prompt reuses the mode's remarks label taken from the input layout hint.
                    if (TextUtils.isEmpty(bankDepositFragmentBinding.edRemarks.text.toString())) {
                        Toast.makeText(
                            mContext,
                            "Please enter " + bankDepositFragmentBinding.tilRemarks.hint,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    if (TextUtils.isEmpty(bankDepositFragmentBinding.edRemarkn.text.toString())) {
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.enter_remarks),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    if (!imageTaken) {
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.upload_bank_re),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    try {
                        MudraApplication.setGoogleEvent(
                            "Wallet Bank deposit confirmation",
                            "Clicked",
                            "Wallet bank deposit confirmation"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    //2k validation
                    val isTwokFlag = defPref(this)?.getString(
                        TWOKFEATURE_FLAG, ""
                    )

                    // When the flag is Y, the notes count is required and cannot exceed the amount
                    // divided by 2000, rounded up.
                    if (isTwokFlag.equals("Y", ignoreCase = true)) {
                        if (TextUtils.isEmpty(bankDepositFragmentBinding.edt2knotes.text.toString())) {
                            bankDepositFragmentBinding.edt2knotes.error =
                                getString(R.string.cannot_be_empty)
                            bankDepositFragmentBinding.edt2knotes.requestFocus()
                        } else {
                            val noOfNotes = bankDepositFragmentBinding.edt2knotes.text.toString()
                            val edAmount = (mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text.toString()

                            val enteredAmount = convertStringToInt(edAmount)
                            // For an amount of 4500: 4500 / 2000 = 2.25, ceil gives 3.0, and that
                            // is stored as the string "3.0" before convertStringToInt reads it
                            // back as the cap.
                            twokNotes = Math.ceil(enteredAmount.toDouble() / 2000).toString()
                            val tempNote = convertStringToInt(twokNotes)
                            val actualNotes = convertStringToInt(noOfNotes)

                            // Too many notes shows the second part of the stored TWOKFEATURE_TEXT
                            // split on "|". The default "|" splits into two empty strings, so the
                            // error text is empty.
                            if (actualNotes > tempNote) {
                                bankDepositFragmentBinding.edt2knotes.error =
                                    defPref(this)?.getString(
                                        TWOKFEATURE_TEXT, "|"
                                    )?.split(
                                        "|"
                                    )?.getOrNull(1) ?: ""
                                bankDepositFragmentBinding.edt2knotes.requestFocus()
                            } else {
                                bankDepositFragmentBinding.edt2knotes.error = null
                                // After the check passes, twokNotes is replaced by the entered
                                // count, which is the value createTicketAPI sends.
                                twokNotes = actualNotes.toString()
                                // A button already disabled by an earlier tap blocks a second
                                // confirmation sheet.
                                if (isClickableCaptureBtn) {
                                    return
                                }
                                // The button is disabled before the sheet opens. The cross, any
                                // exception, or the 2000 ms timer in callBankDepositAPI re-enables
                                // it.
                                enableSubmitButton(false)
                                showConfirmationDialog()
                            }
                        }
                    } else {
                        if (isClickableCaptureBtn) {
                            return
                        }
                        enableSubmitButton(false)
                        showConfirmationDialog()
                    }


                } catch (e: Exception) {
                    // Any exception while validating re-enables the button, so the form does not
                    // stay locked.
                    enableSubmitButton(true)
                    Crashlytics.logException(e)
                }

            }
            R.id.deviceLL -> {

                try {
                    MudraApplication.setGoogleEvent(
                        "Wallet Bank deposit image",
                        "Clicked",
                        "Wallet bank deposit image"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Image selection is handed to the host activity with the "walletRevamp" key.
                try {
                    (mContext as WalletRevampActivity).selectImage("walletRevamp")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            R.id.edBankDate -> {
                try {
                    MudraApplication.setGoogleEvent(
                        "Wallet Bank deposit Date",
                        "Clicked",
                        "Wallet bank deposit Date"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // The date field opens the shared date picker helper, which writes into
                    // edBankDate.
                    KotlinCommonUtility.setDateToEditext(
                        bankDepositFragmentBinding.edBankDate,
                        mContext
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else -> {

            }
        }
    }

    /**
     * @param dataOutputStream CreateDataOutputStream object
     * @param parameterName The name of the text input field.
     * @param parameterValue The value of the text input field
     */
    private fun buildTextPart(
        dataOutputStream: DataOutputStream,
        parameterName: String,
        parameterValue: String
    ) {
        // Writes one text field: the boundary line, a Content-Disposition header with the field
        // name, a text/plain UTF-8 header, a blank line, then the value and a line end.
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd)
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"$parameterName\"$lineEnd")
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8$lineEnd")
            dataOutputStream.writeBytes(lineEnd)
            dataOutputStream.writeBytes(parameterValue + lineEnd)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Inflated with attachToRoot false; the returned root is handed to the fragment at the
            // end.
            bankDepositFragmentBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.bank_deposit_fragment,
                    container,
                    false
                );
            // The form stays hidden until initViews makes relMain visible.
            bankDepositFragmentBinding.relMain.visibility = View.GONE
            // Scoped to this fragment, so each page gets its own view model and its own LiveData.
            walletRevampViewModel =
                ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
            // Requires the bundle written by getInstance.
            this.count = requireArguments().getInt("count")
            // The fragment at position 0, or a page already shown, builds its UI on creation. The
            // others wait for setUserVisibleHint.
            isFragmentVisible = false
            if (count == 0 || userVisibleHint) {
                setUI()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        return bankDepositFragmentBinding.root

    }

    /**
     * Rejects images over imageSizeToCheck MB with a toast; with a limit of 2 the message reads
     * "Image size can be of 2 MB or Below!". An accepted image is stored only once the binding
     * exists.
     */
    fun setImage(imagetype: String, imageArray: ByteArray, path: String) {
        try {
            // The limit is passed as text, for example "2", to the size helper.
            if (isSelectedFileSizeNotEligible(imageArray, imageSizeToCheck.toString())) {
                showToast(
                    this,
                    "Image size can be of " + imageSizeToCheck + " MB or Below!"
                )
            } else {
                // If the view was never created, the image is dropped silently and imageTaken
                // stays false.
                if (isBankDepositInitialized()) {
                    imageTaken = true
                    // The bytes are decoded only to preview the receipt; the path and the raw
                    // bytes are what later steps use.
                    var myBitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.size)

                    docType = imagetype
                    pathShow = path
                    deviceimageArray = imageArray

                    bankDepositFragmentBinding.deviceIV.setImageBitmap(myBitmap)
                    // bitmap holds the same path, which the preview screen receives as its extra.
                    bitmap = pathShow

                    activateFrontImage()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun retakeImage(imagetype: String) {
        // Re-runs the receipt click path, which logs the analytics event and opens image selection
        // again.
        bankDepositFragmentBinding.deviceLL.performClick()
    }

    /**
     * The wallet screen's own proceed button runs the same checks as this page's submit button.
     */
    fun onProceed() {
        onClick(bankDepositFragmentBinding.btnProceed)
    }

    /**
     * Assigned in submitDepositRequest; both response listeners dismiss it inside try blocks.
     */
    lateinit var mOverlayDialog: Dialog

    /**
     * No-op: this fragment does not act on VolleyResponse callbacks.
     */
    override fun onResult(result: String?, responseCode: String?) {
    }

    /**
     * Builds a non-cancellable bottom sheet that summarises the form. It closes only through the
     * cross, which re-enables proceed, or through proceed, which calls callBankDepositAPI.
     */
    private fun showConfirmationDialog() {
        try {
            // An earlier sheet still showing is dismissed first, so only one is open at a time.
            if (f_dialog != null && f_dialog!!.isShowing) {
                f_dialog!!.dismiss()
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
                enableSubmitButton(true)
            } catch (e: Exception) {
                enableSubmitButton(true)
                Crashlytics.logException(e)
                return
            }
        }
        try {
            val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val customView = layoutInflater.inflate(
                R.layout.ftr_confirmation_dialog, null
            )
            f_dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
            val tvBankName = customView.findViewById<TextView>(R.id.tvBankName)
            val tvMode = customView.findViewById<TextView>(R.id.tvMode)
            val tvWalletType = customView.findViewById<TextView>(R.id.tvWalletType)
            val tvRRNNumber = customView.findViewById<TextView>(R.id.tvRRNNumber)
            val tvBranchCode = customView.findViewById<TextView>(R.id.tvBranchCode)
            val tvRemarks = customView.findViewById<TextView>(R.id.tvRemarks)
            val tvRemarksNew = customView.findViewById<TextView>(R.id.tvRemarksNew)
            val btnProceed = customView.findViewById<Button>(R.id.btnProceed)
            val cross = customView.findViewById<ImageView>(R.id.cross)
            val tvDate = customView.findViewById<TextView>(R.id.tvDate)
            val tvPreviews = customView.findViewById<TextView>(R.id.tvPreviews)

            //for setting headers
            val tvh_rrn = customView.findViewById<TextView>(R.id.tvh_rrn)
            val tvh_brcode = customView.findViewById<TextView>(R.id.tvh_brcode)
            val tvh_remold = customView.findViewById<TextView>(R.id.tvh_remold)
            val tvh_remnew = customView.findViewById<TextView>(R.id.tvh_remnew)

            // The header labels copy the current mode's hints, so the summary uses the same
            // wording as the form.
            tvh_rrn.text = bankDepositFragmentBinding.tilBankRRN.hint
            tvh_brcode.text = bankDepositFragmentBinding.tilBankName.hint
            tvh_remold.text = bankDepositFragmentBinding.tilRemarks.hint
            tvh_remnew.text = bankDepositFragmentBinding.tilRemarkn.hint

            tvBankName.text = bankName
            tvMode.text = documentType
            tvWalletType.text = bankDepositFragmentBinding.tvWalletType.text
            tvRRNNumber.text = bankDepositFragmentBinding.edBankRRN.text.toString()
            tvDate.text = bankDepositFragmentBinding.edBankDate.text.toString()
            tvBranchCode.text = bankDepositFragmentBinding.edBankName.text.toString()
            tvRemarksNew.text = bankDepositFragmentBinding.edRemarkn.text.toString()

            // Shows "None" when the first remarks field is empty.
            if (TextUtils.isEmpty(bankDepositFragmentBinding.edRemarks.text.toString())) {
                tvRemarks.text = "None"
            } else {
                tvRemarks.text = bankDepositFragmentBinding.edRemarks.text.toString()
            }

            // Opens FTRPreviewActivity with the stored receipt path as the "image" extra.
            tvPreviews.setOnClickListener {
                val intent =
                    Intent(activity, FTRPreviewActivity::class.java)
                intent.putExtra("image", bitmap)
                startActivity(intent)
            }
            cross.setOnClickListener {
                enableSubmitButton(true)
                f_dialog?.dismiss()
            }

            // The sheet is dismissed before the call, and the button stays disabled until
            // callBankDepositAPI's timer re-enables it.
            btnProceed.setOnClickListener {
                f_dialog?.dismiss()
                callBankDepositAPI()
            }
            f_dialog?.setContentView(customView)
            // Back presses and outside taps cannot close the sheet.
            f_dialog?.setCancelable(false)
            f_dialog?.show()
        } catch (e: java.lang.Exception) {
            enableSubmitButton(true)
            Crashlytics.logException(e)
        }
    }


    /**
     * Re-enables proceed after 2000 ms no matter how the request goes, logs analytics and
     * transaction-start events, builds the common request map, and passes every form value to
     * createTicketAPI.
     */
    private fun callBankDepositAPI(
    ) {
        try {
            // This timer is what unlocks proceed after a submission; nothing here waits for the
            // response.
            Handler(Looper.getMainLooper()).postDelayed({ enableSubmitButton(true) }, 2000)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent(
                "Wallet Bank deposit final API",
                "Clicked",
                "Wallet bank deposit final API"
            )


            // The plain event is logged only when isTxnDone is stored true; the initiate event
            // that follows carries the seconds since service_land_time.
            if (defPref(this)!!.getBoolean("isTxnDone", false)) {
                (mContext as WalletRevampActivity).setEvent("Bank Deposit")
            }

            (mContext as WalletRevampActivity).setTransEvent(
                "Bank Deposit",
                CommonUtility.timeDiffInSecond(
                    defPref(this)!!.getLong("service_land_time", 0)
                ),
                resources.getString(R.string.initiate_tag), ""
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A fresh map is built for each call, so values from an earlier submission do not
            // carry over.
            map = hashMapOf()
            map["uniqueId"] = CommonUtility.getUniqueID()
            // The stored language is uppercased, with HINDI_PREF as the default when none is
            // stored.
            map["lang"] = PreferenceManager
                .getDefaultSharedPreferences(mContext)
                .getString(
                    Constants.LANG_PREF, Constants.HINDI_PREF
                )!!.uppercase(Locale.getDefault())
            map["geoAcc"] = PreferenceManager
                .getDefaultSharedPreferences(mContext)
                .getString(
                    "accuracy_location", ""
                )!!
            // The location string comes from WalletHitApi, and the accuracy comes from the stored
            // accuracy_location preference.
            map["geoCode"] = WalletHitApi.fetchLocation()
            map["token"] = CommonUtility.getAuth()
            map["bcAgentId"] = PreferenceManager
                .getDefaultSharedPreferences(mContext)
                .getString(Constants.BC_AGENT_ID_KEY, "")!!
            map["reqMode"] = "APP"
            map["clientId"] = PreferenceManager
                .getDefaultSharedPreferences(mContext)
                .getString("client_id", "")!!

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        var docType= documentType
        var rrnNuber= bankDepositFragmentBinding.edBankRRN.text.toString()
        var bankName= bankName
        var bankBBranch =bankDepositFragmentBinding.edBankName.text.toString()
        var value= (mContext as WalletRevampActivity).walletRevampLayoutBinding.edAmount.text.toString()

        // tagSelected is the checked wallet tag, bankId and modeId come from the mode spinner, and
        // twokNotes stays "0" unless the 2000-note check replaced it.
        walletRevampViewModel.createTicketAPI(
            map, pathShow, docType,
            rrnNuber,
            bankName, bankBBranch,
            value,
            tagSelected, bankId, modeId,
            bankDepositFragmentBinding.edRemarks.text.toString(),
            bankDepositFragmentBinding.edBankDate.text.toString(),
            bankDepositFragmentBinding.edRemarkn.text.toString(),
            twokNotes
        )
    }

    /**
     * Spinner adapter that shows each bank's name. getItem and getItemId return placeholders, so
     * the listeners map positions straight to list indexes.
     */
    class CustomAdapter(val context: Context, val flags: ArrayList<BankDetail>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        /**
         * A new row is inflated on every call; the recycled view argument is not reused.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.spinner_item, null)
            val textView: TextView = view.findViewById(R.id.textView)
            val divider: View = view.findViewById(R.id.divider)
            textView.text = flags [i].bankName.toString()

            return view
        }

    }


    /**
     * Same shape as CustomAdapter but shows each mode's modeName. It holds bank_mode by reference,
     * so refilling that list changes what the adapter reports.
     */
    class CustomAdapterNew(val context: Context, val flags: ArrayList<ModeDetail>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.spinner_item, null)
            val textView: TextView = view.findViewById(R.id.textView)
            val divider: View = view.findViewById(R.id.divider)
            textView.text = flags [i].modeName.toString()

            return view
        }


    }


    /**
     * Keeps the modes whose bankId and walletType match the current bankId and the given tag, both
     * compared case-insensitively.
     */
    private fun getBankModes(tagSelected : String) {

        try {
            if (bank_mode.size > 0) {
                bank_mode.clear()
            }
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A mode with a null bankId or walletType throws through !!, which ends the scan and
            // keeps only the modes added so far.
            for(md in bankMasterResponse.modeDetails!!) {

                if(md.bankId!!.equals(bankId,true)){
                    if(md.walletType!!.equals(tagSelected,true)) {
                        bank_mode.add(md)
                    }
                }
            }
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Wires everything for one view: observers, initViews, click listeners, the notes HTML, the
     * prefill from history and the 2000-note section.
     */
    fun setUI() {
        isFragmentVisible = true
        try {
            attachObserver()
            initViews()
            bankDepositFragmentBinding.btnProceed.setOnClickListener(this)
            bankDepositFragmentBinding.deviceLL.setOnClickListener(this)
            bankDepositFragmentBinding.edBankDate.setOnClickListener(this)

            // CME clients see bankNotesCME and everyone else sees bankNotes, rendered as HTML in
            // the WebView; empty notes hide the notes block.
            if (((mContext as WalletRevampActivity).homeResponse?.clientType != null && (mContext as WalletRevampActivity).homeResponse?.clientType.equals(
                    "CME",
                    ignoreCase = true
                ))) {
                if ((mContext as WalletRevampActivity).bankNotesCME != null && (mContext as WalletRevampActivity).bankNotesCME.length > 0) {
                    bankDepositFragmentBinding.noteWebView.loadDataWithBaseURL(
                        null,
                        (mContext as WalletRevampActivity).bankNotesCME, "text/html", "utf-8", null
                    )
                } else {
                    bankDepositFragmentBinding.notesLinear.visibility = View.GONE
                }
            } else {
                if ((mContext as WalletRevampActivity).bankNotes != null && (mContext as WalletRevampActivity).bankNotes.length > 0) {
                    bankDepositFragmentBinding.noteWebView.loadDataWithBaseURL(
                        null,
                        (mContext as WalletRevampActivity).bankNotes, "text/html", "utf-8", null
                    )
                } else {
                    bankDepositFragmentBinding.notesLinear.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // resp is wallet-history JSON held by the host activity. When it is present, its
            // header/body rows prefill the form, matched on exact header text.
            val resp = (mContext as WalletRevampActivity).resp
            if (resp != null && resp.length > 0) {
                val walletHistoryDetailPayload =
                    Gson().fromJson<WalletHistoryDetailPayload>(
                        resp,
                        WalletHistoryDetailPayload::class.java
                    )

                for (data in walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList) {
                    when (data.header) {
                        "Bank Name" -> {
                            try {
                                var bankName = data.body

                                // Selects the first bank entry that equals the payload body, then
                                // stops searching.
                                for ((index, item) in bank_name_new.withIndex()) {
                                    if (item.equals(bankName)) {
                                        bankDepositFragmentBinding.spnBankDeposit.setSelection(
                                            index
                                        )
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        "Branch" -> {
                            bankDepositFragmentBinding.edBankName.setText(data.body)
                        }
                        "walletType" -> {
                            // Stored for setBankWalletType, which checks the matching radio the
                            // next time it rebuilds the group.
                            walletType = data.body
                        }
                        "Amount" -> {
                            // For "Rs 500" the text becomes " 500" with the space kept; without
                            // "Rs", an empty string is passed to setAPIAmount.
                            var split = ""
                            if (data.body.contains("Rs")) {
                                split = data.body.replace("Rs", "")
                            }

                            (mContext as WalletRevampActivity).setAPIAmount(split)
                        }
                        "Txn Type" -> {
                            try {
                                var modeName = data.body

                                // Matches the mode name case-insensitively against whatever
                                // bank_mode currently holds, and selects the first match.
                                for ((index, item) in bank_mode.withIndex()) {
                                    if (item.modeName.equals(modeName,true)) {
                                        bankDepositFragmentBinding.spnBankMode.setSelection(
                                            index
                                        )
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        "URN Number" -> {
                            bankDepositFragmentBinding.edBankRRN.setText(data.body)
                        }
                        "Remarks" -> {
                            // A body of "NA" leaves the remarks field empty.
                            if(data.body != "NA") {
                                bankDepositFragmentBinding.edRemarks.setText(
                                    data.body
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // With the flag Y, the notes section is shown under a heading from
            // TWOKFEATURE_TEXT_FTR, falling back to a built-in default text.
            if (defPref(this)?.getString(
                    TWOKFEATURE_FLAG,
                    ""
                )
                    .equals("Y", true)
            ) {
                bankDepositFragmentBinding.tvNotesHeading.text = defPref(this)?.getString(
                    TWOKFEATURE_TEXT_FTR,
                    "No. of Rs 2000 notes deposited: Rs 2000 X"
                ) ?: ""
                bankDepositFragmentBinding.rel2knotes.visibility = View.VISIBLE
            } else {
                bankDepositFragmentBinding.rel2knotes.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads depSlipSize from the cached static response. A blank value keeps 2 and "5" sets 5 MB.
     * A non-numeric value throws NumberFormatException, which is logged and leaves the earlier
     * limit.
     */
    fun prefetchData() {
        try {
            val resp = defaultPrefInstance()?.getString(
                "WALLET_REVAMP_STATIC",
                ""
            ) ?: ""
            val walletRevampStaticResponse =
                Gson().fromJson(resp, WalletRevampStaticResponse::class.java)
            // An empty cached response parses to null, and details!! then throws; the error is
            // only logged and the limit stays as it was.
            for (details in walletRevampStaticResponse.details!!) {
                if (details.k == "depSlipSize") {
                    imageSizeToCheck =
                        if (details.v.isNullOrBlank()) 2 else (details.v ?: "0").toInt()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // isFragmentVisible is set in setUI, so the UI and observers are set up only once per
        // view.
        if (isVisibleToUser && !isFragmentVisible) {
            // Page 0 already built its UI in onCreateView.
            if (count != 0) {
                setUI()
            }
        }
    }

    /**
     * Keeps isClickableCaptureBtn in step with the button's enabled and clickable state and its
     * background, so onClick's early return matches what the user sees.
     */
    private fun enableSubmitButton(isTrue: Boolean) {
        try {
            if (isTrue) {
                isClickableCaptureBtn = false
                bankDepositFragmentBinding.btnProceed.isEnabled = true
                bankDepositFragmentBinding.btnProceed.isClickable = true
                bankDepositFragmentBinding.btnProceed.setBackgroundResource(R.drawable.blue_round_radius)
            } else {
                isClickableCaptureBtn = true
                bankDepositFragmentBinding.btnProceed.isEnabled = false
                bankDepositFragmentBinding.btnProceed.isClickable = false
                bankDepositFragmentBinding.btnProceed.setBackgroundResource(R.drawable.grey_round_button)

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the first outage entry's text parsed as legacy HTML; an empty list passes null. The
     * dialog's callback only dismisses it.
     */
    private fun showOutageDialog(resp: NetworkModelBankOutage) {
        val marquee = BankDownDialog(
            mContext, resp.outageDataList?.getOrNull(0)?.getValidateOutageText()?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        )
        marquee.show()
        marquee.setCallback { marquee.dismiss() }
    }



    /**
     * Handles the outage validation response. ERROR goes to handleHttpCodes. SUCCESS with outages
     * shows the outage dialog, and any other success payload goes to failureCaseHandler.
     */
    private val bOutageObserver: Observer<Resource<NetworkModelBankOutage>> = Observer {
        val walletRevampLayoutBinding = (mContext as WalletRevampActivity).walletRevampLayoutBinding

        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)

            Status.SUCCESS -> {
                it.data?.let {

                    // The as? cast turns a payload of another type into null, which then takes the
                    // failure branch with empty code and message.
                    val bParser = it as? NetworkModelBankOutage
                    val code = bParser?.rs
                    // Success requires rs equal to RESPONSE_S or RESPONSE_SU; an empty outage list
                    // then shows nothing.
                    if (bParser != null && (code == DmtConstants.RESPONSE_S || code == DmtConstants.RESPONSE_SU)) {
                        if (!bParser.outageDataList.isNullOrEmpty()) {
                            showOutageDialog(bParser)
                        }
                    } else {

                        failureCaseHandler(this, bParser?.rc ?: "", bParser?.rd ?: "")
                    }
                }
            }

            else -> {
            }
        }
        // A null status also shows the something-wrong alert.
        val status = it.status
        if (status == null) {
            somethingWrongAlert(this)
        }
        // The status is copied to the host binding on every emission, after the branches above.
        walletRevampLayoutBinding.resource = status
    }
}
