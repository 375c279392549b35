/*
 * Lets a user add money to the wallet by netbanking from a bank account they have registered,
 * inside WalletRevampActivity. setUI registers observers on a fragment-scoped
 * WalletRevampViewModel, fills texts from a static response cached as JSON in preferences, reads
 * the NETBANKING limits from the activity's home response, and requests the registered bank list.
 * Control moves through the view model's LiveData: the bank list is shown, a tapped bank opens
 * either a not-supported dialog or amount checks and a charge calculation, then a confirmation
 * bottom sheet, onConfirmAction, a redirect request and finally BankPageWebActivity. Each observer
 * also copies the resource status into the host activity's binding.
 */
package spice.mudra.wallethistorynew.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.WalletNetbankingNewFragmentBinding

import spice.mudra.application.MudraApplication
import spice.mudra.bottomsheets.BtmNBConfirmPayment
import spice.mudra.bottomsheets.BtmSheetPayULiveBankListing
import spice.mudra.csp_cred.ManageBankAccountsActivity
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.activity.BankPageWebActivity
import spice.mudra.wallethistorynew.activity.WalletRevampActivity
import spice.mudra.wallethistorynew.adapter.OnRegBankCallback
import spice.mudra.wallethistorynew.adapter.WalletNBRegisteredBanks
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks
import spice.mudra.wallethistorynew.models.ModelCalculateCharges
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage
import spice.mudra.wallethistorynew.models.ModelRegBankListing
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * Implements OnBottomSheetCallback so the confirmation sheet, which is given this fragment as its
 * listener, can hand the proceed action back through onConfirmAction.
 */
class WalletNetbankingNewFragment : Fragment(), OnBottomSheetCallback {

    /**
     * Set in onAttach; every observer and every cast to WalletRevampActivity reads it, so nothing
     * here may run before the fragment is attached.
     */
    lateinit var mContext: Context
    lateinit var mViewModel: WalletRevampViewModel
    private var mAdapterRegBanks: WalletNBRegisteredBanks? = null
    /**
     * Assigned only when a bank list arrives through bankListObserver; onConfirmAction passes it
     * to redirectForBankPage, so a successful listing must come before a confirmation.
     */
    lateinit var modelRegBankListing: ModelRegBankListing

    lateinit var walletNetbankingFragmentBinding: WalletNetbankingNewFragmentBinding

    /**
     * Limits and fee are kept as strings from the NETBANKING payment method; triggerCalculateApi
     * parses minAmount and maxAmount with toInt, and a maxAmount of "-" means there is no upper
     * limit.
     */
    var minAmount = ""
    var maxAmount = ""
    var processingFee = ""
    var chargesType = ""
    /**
     * Set by the bank click handler and sent with the redirect request in onConfirmAction; bkName
     * and bkLogo go to the confirmation sheet.
     */
    var selectedBankCode = ""
    var selectedAcoountNo = ""

    /**
     * Text for the not-supported-bank dialog, filled from the cached static response in setUI.
     */
    var popFootNote = ""
    var popHtmlDescNote = ""

    var bkName = ""
    var bkLogo = ""


    var count = 0

    companion object {
        /**
         * Keeps count in the arguments bundle so it is still there after recreation; onCreateView
         * reads it back with 0 as the default.
         */
        fun getInstance(count: Int): Fragment {
            val fragment = WalletNetbankingNewFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            fragment.arguments = bundle
            return fragment
        }

        var ACC_ID = 14095
        /**
         * Shared by every instance and overwritten from the hostname string resource each time
         * setUI runs.
         */
        var HOST_NAME = ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        walletNetbankingFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.wallet_netbanking_new_fragment, container, false
        )
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its LiveData and
        // requests belong to this instance only.
        mViewModel =
            ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        // count picks when the UI is built. 0 builds it here at view creation; any other value
        // builds it here only if the page is already visible, else waits for setUserVisibleHint.
        count = arguments?.getInt("count") ?: 0

        // Reset for each new view, so a recreated view can be built again once it becomes visible.
        isFragmentVisible = false
        if (count == 0 || userVisibleHint) {
            setUI()
        }
        return walletNetbankingFragmentBinding.root
    }

    var isFragmentVisible = false

    /**
     * isFragmentVisible makes sure setUI runs at most once per view, even if the page becomes
     * visible many times.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isFragmentVisible) {
            // A count of 0 has already been built in onCreateView, so only the other pages are
            // built here.
            if (count != 0) {
                setUI()
            }
        }
    }

    private fun setUI() {
        // Set before any step that can throw, so a failure below still counts as built and is not
        // retried on the next visibility change.
        isFragmentVisible = true

        try {

            HOST_NAME = resources.getString(R.string.hostname)

            // The observers are tied to viewLifecycleOwner, so they stop receiving results once
            // this view is destroyed.
            attachObserver()

            val activity = mContext as? WalletRevampActivity
            // Notes come from the host activity as HTML; when there are none, the whole notes
            // block is hidden.
            if (!activity?.netBankingNotes.isNullOrEmpty()) {

                walletNetbankingFragmentBinding.noteWebView.loadDataWithBaseURL(
                    null,
                    activity?.netBankingNotes ?: "",
                    "text/html",
                    "utf-8",
                    null
                )
            } else {
                walletNetbankingFragmentBinding.notesLinear.visibility = View.GONE
            }
            // The proceed button logs an analytics event and then opens the screen for managing
            // bank accounts.
            walletNetbankingFragmentBinding.btnProceed.setOnClickListener {

                try {
                    MudraApplication.setGoogleEvent(
                        "Move to add bank account from netbanking",
                        "clicked",
                        "Move to add bank account from netbanking"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                val list = listOf<IntentParams>()
                val intent = Intent(appContext(), ManageBankAccountsActivity::class.java)
                for (p in list) intent.putExtra(p.key, p.value)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)

            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The static copy is JSON cached in default preferences under WALLET_REVAMP_STATIC; if
            // it is missing, Gson returns null for the empty string, the non-null assignment
            // throws, and the catch leaves the headers and dialog texts unchanged.
            val walletRevampLocalResponse:
                    WalletRevampStaticResponse =
                Gson().fromJson(
                    defPref(this)?.getString(
                        "WALLET_REVAMP_STATIC", ""
                    ) ?: "", WalletRevampStaticResponse::class.java
                )

            val bankPaymentDetails = walletRevampLocalResponse.details

            // details is a list of key/value pairs matched on the key without regard to case; a
            // missing key gives empty text.
            val header = bankPaymentDetails?.firstOrNull { it.k.equals("nbHeader", true) }?.v ?: ""

            val noBankHeader =
                bankPaymentDetails?.firstOrNull { it.k.equals("nbnoBankHeader", true) }?.v ?: ""

            walletNetbankingFragmentBinding.tvHeaderText.text =
                HtmlCompat.fromHtml(header, HtmlCompat.FROM_HTML_MODE_LEGACY)

            walletNetbankingFragmentBinding.tvHeaderNoText.text =
                HtmlCompat.fromHtml(noBankHeader, HtmlCompat.FROM_HTML_MODE_LEGACY)


            // nbrbHeading holds three texts split by "|": title, description and link text, so
            // "A|B|C" sets tvReg to A, tvRegDesc to B and the link to C; the "||" default gives
            // three empty strings.
            val heading =
                (bankPaymentDetails?.firstOrNull { it.k.equals("nbrbHeading", true) }?.v ?: "||")
                    .split("|")

            walletNetbankingFragmentBinding.tvReg.text = heading.getOrNull(0) ?: ""
            walletNetbankingFragmentBinding.tvRegDesc.text = heading.getOrNull(1) ?: ""
            walletNetbankingFragmentBinding.tvViewAllSupportedBanks.text = heading.getOrNull(2) ?: ""
            // The link text also serves as the footnote of the not-supported dialog, where tapping
            // it runs the same link.
            popFootNote = heading.getOrNull(2) ?: ""

            popHtmlDescNote = bankPaymentDetails?.firstOrNull { it.k.equals("nbpopNreg", true) }?.v ?: ""

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {

            // If several entries are NETBANKING, the last one wins; a null homeResponse throws and
            // is logged, leaving the limits empty, and triggerCalculateApi then fails on toInt and
            // returns.
            for (item in (mContext as WalletRevampActivity).homeResponse!!.paymentMethods) {
                if (item.serviceId == "NETBANKING") {
                    processingFee = item.processingFees
                    minAmount = item.minAmount
                    maxAmount = item.maxAmount
                    chargesType = item.commType
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // The result arrives in bankListObserver.
            mViewModel.fetchRegBankListing()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The link fetches the PayU live bank list, which payuLiveBanksListObserver shows in a
        // bottom sheet.
        walletNetbankingFragmentBinding.tvViewAllSupportedBanks.setOnClickListener {

            try {
                MudraApplication.setGoogleEvent(
                    "Check live banks on payu in netbanking",
                    "clicked",
                    "Check live banks on payu in netbanking"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                mViewModel.fetchLivePayuBankListing()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

    }

    private fun attachObserver() {
        // Each observer is registered in its own try, so one failure does not stop the others from
        // being registered.
        try {
            mViewModel.liveRegBankLists.observe(
                viewLifecycleOwner,
                bankListObserver
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveCalculateResponse.observe(
                viewLifecycleOwner,
                calculateAmountObserver
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveRedirectBankPageResponse.observe(
                viewLifecycleOwner,
                redirectionObserver
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveLivePayuBanksList.observe(
                viewLifecycleOwner, payuLiveBanksListObserver
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Acts only when hosted in WalletRevampActivity with a binding present. ERROR goes to
     * handleHttpCodes, SUCCESS with status S or SU builds the list, any other status goes to
     * failureCaseHandler; every status, loading included, is copied to the activity binding.
     */
    private val bankListObserver = Observer<Resource<ModelRegBankListing>> {
        if (mContext is WalletRevampActivity) {
            val mbinding =
                (mContext as WalletRevampActivity).walletRevampLayoutBinding ?: return@Observer
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it?.data as? ModelRegBankListing)?.run {

                    // Stored before the status check, so even a failure response replaces the
                    // listing later used by onConfirmAction.
                    modelRegBankListing = this

                    when (resStatus) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            setupBankListRecycle(this.bankDtlList, this.note)
                        }

                        else -> {
                            failureCaseHandler(this@WalletNetbankingNewFragment,
                                resCode ?: "", this.respDesc ?: ""
                            )
                        }
                    }
                }

                else -> {}
            }
            mbinding.resource = it!!.status
        }
    }

    private fun setupBankListRecycle(
        bankDtlList: ArrayList<ModelRegBankListing.BankDtl>?, note: String?
    ) {

        // A null or empty list hides the list layout and shows the header block instead.
        if (!bankDtlList.isNullOrEmpty()) {

            walletNetbankingFragmentBinding.svRegisterLayout.visibility = View.VISIBLE
            walletNetbankingFragmentBinding.relHeader.visibility = View.GONE

            mAdapterRegBanks = WalletNBRegisteredBanks(mContext, bankDtlList, note)
            walletNetbankingFragmentBinding.rvRegBanks.setHasFixedSize(true)
            walletNetbankingFragmentBinding.rvRegBanks.adapter = mAdapterRegBanks

            // The click callback is set after the adapter is attached; taps on a bank row come
            // through onRegBank.
            mAdapterRegBanks?.callbak = (object : OnRegBankCallback {
                override fun onRegBank(mNode: ModelRegBankListing.BankDtl?) {
                    // onBankClick
                    try {
                        bkLogo = mNode?.bankLogo ?: ""
                        bkName = mNode?.bankName ?: ""
                        selectedBankCode = mNode?.bankCode ?: ""
                        selectedAcoountNo = mNode?.accountNumber ?: ""

                        hideKeyboard(this@WalletNetbankingNewFragment)

                        // supportNetBanking is split on "#" and only the first part is read: "N#x"
                        // or "n" opens the not-supported dialog, while anything else, null
                        // included, goes on to the charge calculation.
                        val supNB = mNode?.supportNetBanking?.split("#")?.getOrNull(0)

                        if ("N".equals(supNB, true)) {
                            onNotRegisteredBankClick(mNode?.bankName ?: "")
                        } else {
                            triggerCalculateApi(
                                mNode?.bankName ?: ""
                            )
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                }
            })
        } else {
            walletNetbankingFragmentBinding.svRegisterLayout.visibility = View.GONE
            walletNetbankingFragmentBinding.relHeader.visibility = View.VISIBLE
        }
    }

    private fun triggerCalculateApi(bankName: String) {
        // Checks in order: blank gives a toast, a leading zero such as "05" is rejected, and an
        // amount below the minimum, for example "50" against "100", shows the minimum. Text that
        // is not a whole number, or is too large for Int, makes toInt throw, and the catch
        // returns.
        var amount = ""

        try {
            amount = (mContext as? WalletRevampActivity)?.walletRevampLayoutBinding?.edAmount?.text.toString().trim().also {
                if (it.isBlank()) {
                    showToast(
                        this, resources.getString(R.string.please_enter_amount)
                    )
                    // The return sits inside an inline also block, so it leaves
                    // triggerCalculateApi itself and no calculation is made.
                    return
                } else if (it.startsWith("0")) {
                    showToast(
                        this, resources.getString(R.string.enter_valid_amount)
                    )
                    return
                }
                else if (it.toInt() < minAmount.toInt()) {
                    showToast(
                        this, resources.getString(R.string.minimum_amt) + " " + minAmount
                    )
                    return
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }

        try {
            MudraApplication.setGoogleEvent(
                "Add money via netbanking",
                "Selected",
                "Add money via netbanking"
            )

        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }


        try {
            // With maxAmount "5000" an amount of "6000" only shows a toast; with "-" the upper
            // check is skipped.
            if (!maxAmount.equals("-", true)) {
                if (amount.toInt() > maxAmount.toInt()) {
                    showToast(
                        this, resources.getString(R.string.amount_less) + " " + maxAmount
                    )
                    return
                }
            }

            // The result arrives in calculateAmountObserver.
            mViewModel.calculateAmountForTransaction(
                amount, bankName
            )

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    private fun onNotRegisteredBankClick(bankName: String) {

        try {
            val mInflated = layoutInflater
            val dialogView = mInflated.inflate(R.layout.dialog_nb_not_supported_bank, null)
            val mBuilder = AlertDialog.Builder(mContext)
            // Not cancelable, so only the confirm, back and view-all controls close the dialog.
            mBuilder.setCancelable(false)

            mBuilder.setView(dialogView)
            mBuilder.let {
                val textGetStarted: TextView = dialogView.findViewById(R.id.textGetStarted)
                val textErrorDesc: TextView = dialogView.findViewById(R.id.textErrorDesc)
                val textViewAll: TextView = dialogView.findViewById(R.id.textViewAll)
                val textConfirm: TextView = dialogView.findViewById(R.id.textConfirm)
                val imgBack: ImageView = dialogView.findViewById(R.id.imgBack)
                val dialog = it.create()
                dialog.window?.let {
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    it.attributes.apply {
                        this?.windowAnimations = R.style.DialogAnimation

                    }
                }

                try {
                    textGetStarted.text = bankName
                    // Every "{{Bank Name}}" in the cached HTML is replaced with the tapped bank's
                    // name before it is shown.
                    textErrorDesc.text = HtmlCompat.fromHtml(
                        popHtmlDescNote.replace("{{Bank Name}}", bankName),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    textViewAll.text = popFootNote
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                textConfirm.setOnClickListener {
                    hideKeyboard(this)
                    dialog.dismiss()
                }

                imgBack.setOnClickListener {
                    dialog.dismiss()
                }

                // Reuses the link's click handler, so the dialog starts the same live-bank fetch
                // and then closes.
                textViewAll.setOnClickListener {
                    walletNetbankingFragmentBinding.tvViewAllSupportedBanks.performClick()
                    dialog.dismiss()
                }

                try {
                    dialog.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * On SUCCESS with status S or SU it opens the confirmation sheet; other status codes go to
     * failureCaseHandler, and every status is copied to the activity binding.
     */
    private val calculateAmountObserver = Observer<Resource<ModelCalculateCharges>> {
        if (mContext is WalletRevampActivity) {
            val mbinding =
                (mContext as WalletRevampActivity).walletRevampLayoutBinding ?: return@Observer
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it?.data as? ModelCalculateCharges)?.run {
                    when (this?.resStatus) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            openConfirmationDialog(this)
                        }

                        else -> {
                            failureCaseHandler(this@WalletNetbankingNewFragment,
                                this?.resCode ?: "",
                                this?.respDesc ?: ""
                            )
                        }
                    }
                }

                else -> {}
            }
            mbinding.resource = it!!.status
        }
    }

    private fun openConfirmationDialog(mNode: ModelCalculateCharges) {

        try {

            // Passes this fragment as the callback, so tapping proceed in the sheet comes back
            // through onConfirmAction.
            BtmNBConfirmPayment.newInstance(
                mNode, bkLogo, bkName, this
            ).show(childFragmentManager, "ShowConfirmationPaymentBottomSheet")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * On success it opens BankPageWebActivity with the response's nbBanksPage under the "data"
     * extra and request code 101.
     */
    private val redirectionObserver = Observer<Resource<ModelRedirectBankPage>> {
        if (mContext is WalletRevampActivity) {
            val mbinding =
                (mContext as WalletRevampActivity).walletRevampLayoutBinding ?: return@Observer
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it?.data as? ModelRedirectBankPage)?.run {
                    when (this?.resStatus) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {

                            try {
                                val intent = Intent(mContext, BankPageWebActivity::class.java)
                                intent.putExtra("data", this.nbBanksPage)
                                startActivityForResult(intent, 101)

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }

                        else -> {
                            failureCaseHandler(this@WalletNetbankingNewFragment,
                                this?.resCode ?: "",
                                this?.respDesc ?: ""
                            )
                        }
                    }
                }

                else -> {}
            }
            mbinding.resource = it!!.status
        }
    }

    /**
     * This response uses the short fields rs, rc and rd for its status, code and description; a
     * null list or note is replaced with an empty value.
     */
    private val payuLiveBanksListObserver = Observer<Resource<ModelPayULiveBanks>> {
        if (mContext is WalletRevampActivity) {
            val mbinding =
                (mContext as WalletRevampActivity).walletRevampLayoutBinding ?: return@Observer
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it?.data as? ModelPayULiveBanks)?.run {
                    when (rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            filterPayULiveBanks(this.list ?: arrayListOf(), this.note ?: "")
                        }

                        else -> {
                            failureCaseHandler(this@WalletNetbankingNewFragment,
                                rc ?: "",
                                rd ?: ""
                            )
                        }
                    }
                }

                else -> {}
            }
            mbinding.resource = it!!.status
        }
    }

    private fun filterPayULiveBanks(
        payuLiveBankListing: ArrayList<ModelPayULiveBanks.PayuLiveBanks>, note: String
    ) {

        try {

            // Shown with childFragmentManager, so the sheet belongs to this fragment.
            BtmSheetPayULiveBankListing.newInstance(
                payuLiveBankListing, note
            ).show(childFragmentManager, "ShowPayULiveBanksBottomSheet")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun amountEntered(amount: String?) {

    }

    /**
     * Only NB_PROCEED_FOR_NETBANKING is handled and every other action is ignored; if data is not
     * a ModelCalculateCharges, the redirect is sent with a null amount and transaction id.
     */
    override fun onConfirmAction(action: String, data: Any?) {
        val mNode = data as? ModelCalculateCharges

        if (action == "NB_PROCEED_FOR_NETBANKING") {

            try {
                MudraApplication.setGoogleEvent(
                    "Confirm initiate payment using payu via netbanking",
                    "clicked",
                    "Confirm initiate payment using payu via netbanking"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            hideKeyboard(this)

            try {
                // setEvent runs only when the isTxnDone preference is true, and setTransEvent
                // reports the seconds since service_land_time; if preferences are null the !!
                // throws and the catch skips both.
                if (defPref(this)?.getBoolean(
                        "isTxnDone", false
                    )!!
                ) {
                    (mContext as WalletRevampActivity).setEvent("Net Banking")

                }
                (mContext as WalletRevampActivity).setTransEvent(
                    "Net Banking", CommonUtility.timeDiffInSecond(
                        defPref(this)!!.getLong(
                            "service_land_time", 0L
                        )
                    ).toFloat(), resources.getString(R.string.initiate_tag), ""
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            // Outside the try, so it runs even when the analytics calls fail; the answer arrives
            // in redirectionObserver.
            mViewModel.redirectForBankPage(
                mNode?.totalAmt, mNode?.transId, modelRegBankListing, selectedAcoountNo, selectedBankCode
            )

        }

    }

}
