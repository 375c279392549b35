/*
 * Shows a sender's beneficiary list inside the sender dashboard and runs the flows started from
 * it: money transfer, beneficiary verification, activation, deactivation, deletion and customer
 * eKYC. User actions arrive through the adapter and bottom-sheet callback interfaces. They become
 * JsonObject requests on the activity-scoped DMTSenderDashboardViewModel, and the matching
 * LiveData results come back to the observer fields, which open sheets, OTP screens or the common
 * success screen. A transfer runs in this order: onSendMoney, hitSendMoneyApi, the
 * init-transaction observer, the MONEY_SENT callback, the pattern check activity, and the
 * final-confirmation observer. The sender payload and the retry flags live in the companion, so
 * they outlive one fragment instance and are acted on in onStart.
 */
package spice.mudra.dmt2_0.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBeneficiariesBinding
import spice.mudra.axis.dialog.BankIssueDialog
import spice.mudra.bindingadapters.remoteBankImageUrl
import spice.mudra.dmt2_0.AddCustomerBeneficiary
import spice.mudra.dmt2_0.AddNewCustomerActivity
import spice.mudra.dmt2_0.CustomerEkyc
import spice.mudra.dmt2_0.DMTMainActivity
import spice.mudra.dmt2_0.DMTSenderDashboardActivity
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity
import spice.mudra.dmt2_0.DmtCommonSuccessScreen
import spice.mudra.dmt2_0.adapters.AdapterBeneficiaries
import spice.mudra.dmt2_0.bottomsheets.DialogConfirmSendMoneyDetails
import spice.mudra.dmt2_0.bottomsheets.DialogCustomerLimitExceed
import spice.mudra.dmt2_0.bottomsheets.DialogDoEkycVerifcationNeeded
import spice.mudra.dmt2_0.bottomsheets.DialogNewbcAddBene
import spice.mudra.dmt2_0.bottomsheets.DialogTechnicalIssueAtBank
import spice.mudra.dmt2_0.bottomsheets.DialogVerifyAccountAndAdd
import spice.mudra.dmt2_0.bottomsheets.DialogVerifyNewBeneAccountDisclaimer
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries
import spice.mudra.dmt2_0.modelclass.DeleteBeneInit
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.modelclass.asSenderDetails
import spice.mudra.dmt2_0.pattern.PatternBeforeTransaction
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel
import spice.mudra.dmt2_0.viewmodels.DmtBaseViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appContext
import spice.mudra.utils.dmtGA
import spice.mudra.utils.convertStringToDouble
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getUnKnowValue
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.markTransactionCampaign
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setEvent
import spice.mudra.utils.setSpentTimeEvent
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.trackEvents
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import java.util.Locale

/**
 * Implements both the beneficiary-row callbacks and the bottom-sheet callback, so every sheet it
 * opens receives this fragment as its listener. The per-transfer fields below are filled step by
 * step and read by later steps, so they only hold consistent values for the transfer started most
 * recently.
 */
@Suppress("JoinDeclarationAndAssignment")
class FragmentBeneficiaries :  Fragment(R.layout.fragment_beneficiaries),
    OnItemClickBeneficiaries, OnBottomSheetCallback {

    /**
     * State in the companion is shared by every instance of this fragment and survives the
     * fragment being recreated. attemptTransaction and checkandhitBene are cleared in onStart
     * after their action runs; needToUpdateBeneStatus is cleared only when a row position and an
     * action are also recorded.
     */
    companion object {
        /**
         * Sender search result handed in by newInstance. onStart copies it into the view model's
         * sender payload, and filterBeneList always searches its beneList rather than the rows the
         * adapter currently shows.
         */
        var mPayloadReceived: ModelSearchSenderByNumber.Payload? = null
        /**
         * When true at onStart, the request held in myobj is sent again through hitTransApi and
         * the flag is cleared; nothing in this class sets it to true.
         */
        var attemptTransaction = false
        /**
         * When true at onStart, the beneficiary registration sheet is reopened with the payload
         * saved from the last successful init-transaction response, and then the flag is cleared.
         */
        var checkandhitBene = false
        /**
         * Set after a successful activation, or after a deactivation that skips OTP;
         * updateBeneActivStatus applies it to the remembered row on the next onStart.
         */
        var needToUpdateBeneStatus = false

        /**
         * Stores the payload in the static field instead of in fragment arguments, so a later call
         * replaces it for every live instance; the returned fragment carries no arguments of its
         * own.
         */
        @JvmStatic
        fun newInstance(mPload: ModelSearchSenderByNumber.Payload?) : FragmentBeneficiaries {
            mPayloadReceived = mPload
            return FragmentBeneficiaries()
        }
        /**
         * Count sent as twoknotes in the final-confirmation request. It starts as "0" and each
         * hitSendMoneyApi call overwrites it, while onFinalConfirm leaves it as it was.
         */
        var final2kNote : String = "0"
    }

    /**
     * Bound in onViewCreated; touching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBeneficiariesBinding
    /**
     * True while the pattern check activity launched by goForPatternCheck is open. During that
     * time onStart leaves the view model's sender payload untouched, and the result callback
     * clears the flag first thing.
     */
    private var isPatternChecking = false
    /**
     * Obtained in onViewCreated from the activity's provider, so the dashboard activity and this
     * fragment share the same LiveData and sender payload.
     */
    lateinit var mViewModel: DMTSenderDashboardViewModel
    /**
     * Payload of the last successful init-transaction response; onStart passes it to showBenesheet
     * when checkandhitBene is set.
     */
    private var transInitPayload : ModelOnTransaction.Payload? = null

    /**
     * Sender id read from the host activity in initViews. It is sent as msid when starting a
     * transfer, as sid in the final confirmation, and as sid to the OTP screen for a new
     * beneficiary.
     */
    private var finalSenderId : String = ""
    /**
     * Transaction id received with the MONEY_SENT confirmation; used in the final-confirmation
     * request and in the transfer tracking event.
     */
    private var finalTxnId : String = ""
    /**
     * Beneficiary id, account, bank name and bank logo of the transfer in progress, captured by
     * hitSendMoneyApi and placed on the success screen after the final confirmation.
     */
    private var finalBeneId : String = ""
    private var finalacc : String = ""
    private var bankname : String = ""
    private var bankicon : String = ""
    /**
     * Taken from the init-transaction details when the confirm sheet opens and passed on to the
     * success screen. isfino holds the bcModule of those details and is also reported as the
     * service name in the tracking event.
     */
    private var powUrl : String = ""
    private var isfino : String = ""
    /**
     * Last built send-money request. hitTransApi sends whatever it holds, which is an empty
     * JsonObject until hitSendMoneyApi or onFinalConfirm replaces it.
     */
    var myobj: JsonObject? = JsonObject()
    /**
     * Adapter position waiting for a verification result, or -1 when there is none; set in
     * onVerifyAccount and reset after the proceed-after-verification callback marks the row.
     */
    private var mPositionToBeVerified = -1
    /**
     * Row position and action of the last activate or deactivate tap, kept until
     * updateBeneActivStatus applies the new status; -1 and an empty string mean nothing is
     * pending.
     */
    private var posToUpdateBene = -1
    private var actionClicked = ""

    /**
     * Handles the eKYC OTP-init response. The body runs only while the host is
     * DMTSenderDashboardActivity, because the loading state goes to that activity's binding. A
     * success rs is routed through moveToKycPortalNewFlow, a failure rs goes to
     * failureCaseHandler, and any other rs value is ignored.
     */
    private val ekycOtpInitObserver = Observer<spice.mudra.network.Resource<ModelFetchWadh>> { res ->
        (activity as? DMTSenderDashboardActivity)?.binding?.let {
            when (res.status) {
                Status.ERROR -> {
                    // Transport errors are handed to handleHttpCodes with the raw message; nothing
                    // else in the handler runs for them except the status update below.
                    handleHttpCodes(res.message)
                }
                Status.SUCCESS -> {
                    res.data?.let { resModel_ ->
                        ((resModel_ as? ModelFetchWadh))?.let { resModel ->
                            if ( resModel.rs == DmtConstants.RESPONSE_S || resModel.rs == DmtConstants.RESPONSE_SU)
                                moveToKycPortalNewFlow(resModel)
                            else if ( resModel.rs == DmtConstants.RESPONSE_F ||  resModel.rs == DmtConstants.RESPONSE_FL)
                                failureCaseHandler(resModel.rc, resModel.rd)
                        }
                    }
                }
                else -> {}
            }
            // Every status, including loading, is pushed to the activity binding; a null status
            // calls somethingWrongAlert and assigns its result instead.
            it.resource = res.status ?: somethingWrongAlert()
        }
    }

    /**
     * Same shape as ekycOtpInitObserver, but on success it opens the eKYC portal directly through
     * moveToKycPortal with the wadh and session id from the response.
     */
    private val fetchWadhObserver = Observer<spice.mudra.network.Resource<ModelFetchWadh>> { res ->
        (activity as? DMTSenderDashboardActivity)?.binding?.let {
            when (res.status) {
                Status.ERROR -> {
                    handleHttpCodes(res.message)
                }
                Status.SUCCESS -> {
                    res.data?.let { resModel_ ->
                        ((resModel_ as? ModelFetchWadh))?.let { resModel ->
                            if ( resModel.rs == DmtConstants.RESPONSE_S || resModel.rs == DmtConstants.RESPONSE_SU)
                                moveToKycPortal(resModel)
                            else if ( resModel.rs == DmtConstants.RESPONSE_F ||  resModel.rs == DmtConstants.RESPONSE_FL)
                                failureCaseHandler(resModel.rc, resModel.rd)
                        }
                    }
                }
                else -> {}
            }
            it.resource = res.status ?: somethingWrongAlert()
        }
    }

    /**
     * Handles the response to onDeleteBene. That request is sent both for a plain deletion and for
     * the BENE_ACTIVATE confirm in showActivateDeactivateDialog. Unlike the transaction observers,
     * it reports to the fragment's own binding and runs whatever the host activity is.
     */
    private val delInit = Observer<Resource<DeleteBeneInit>> {
        when (it.status) {
            Status.ERROR -> {
                CommonUtility.handleError(context, it.message)
            }
            Status.SUCCESS -> {
                val resModel = it.data as DeleteBeneInit?
                resModel?.let {it1 ->
                    if (it1.rs == DmtConstants.RESPONSE_S || it1.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            // With skipOtp Y in any case, no OTP step follows: the success screen
                            // opens with a deactivated message, and needToUpdateBeneStatus is set
                            // so the row is updated on return. Otherwise the OTP screen is opened
                            // in deactivate mode with the id from the response.
                            if (it1.payload?.skipOtp.equals(DmtConstants.LETTER_Y, true)) {
                                val list = mutableListOf<IntentParams>()
                                list.add(IntentParams("MSG_KEY", getString(R.string.beneficiary) +" "+ getString(R.string.deactivated)))
                                needToUpdateBeneStatus = true
                                val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                                for (it2 in list) {
                                    intent.putExtra(it2.key, it2.value)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }else {
                                try {
                                    val intent = Intent(activity, DmtCommonOtpVerificationActivity::class.java)
                                    intent.putExtra("incomingFrom", DmtConstants.INTENT_VAL_DEACTIVATE_BENE)
                                    intent.putExtra("desc", "")
                                    intent.putExtra("phone", mViewModel.mdSenderPayload.value?.senderdtls?.mob)
                                    intent.putExtra("id", it1.payload?.id)
                                    intent.putExtra("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid)
                                    startActivity(intent)
                                }catch (e:Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }else if (it1.rs == DmtConstants.RESPONSE_F || it1.rs == DmtConstants.RESPONSE_FL) {
                        failureCaseHandler(it1.rc, it1.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status ?: somethingWrongAlert()
    }

    /**
     * Handles the init-transaction response to onSendMoney on the view model. On success it stores
     * the payload for later reuse and branches on the action field. TRANSACTION opens the confirm
     * sheet, SENDER_REG opens the technical-issue sheet for sender registration, BENE_REG opens
     * the beneficiary registration sheet, and any other action does nothing.
     */
    private val initTransObserver = Observer<spice.mudra.network.Resource<ModelOnTransaction>> { res ->
        (activity as? DMTSenderDashboardActivity)?.binding?.let {
            when (res.status) {
                Status.ERROR -> {
                    handleHttpCodes(res.message)
                }
                Status.SUCCESS -> {
                    res.data?.let { resModel_ ->
                        ((resModel_ as? ModelOnTransaction))?.let { resModel ->
                            if (resModel.rs == DmtConstants.RESPONSE_S || resModel.rs == DmtConstants.RESPONSE_SU) {
                                transInitPayload = resModel.payload
                                resModel.action?.let { action ->
                                    when (action) {
                                        "TRANSACTION" -> {
                                            val fragment = DialogConfirmSendMoneyDetails.newInstance(resModel.payload , this, bankname, bankicon)
                                            // Captured here because transactionFinal reads them
                                            // later when it builds the success-screen extras;
                                            // missing values become empty strings.
                                            powUrl = resModel.payload?.txnDtls?.powUrl.orEmpty()
                                            isfino = resModel.payload?.txnDtls?.bcModule.orEmpty()
                                            fragment.show(childFragmentManager,"ConfirmMoneyDetail")
                                            dmtGA(
                                                "Trasaction confirmation sheet opened",
                                                "Trasaction confirmation sheet opened",
                                                "Clicked")
                                        }
                                        "SENDER_REG" -> {
                                            dmtGA(
                                                "ViewMySenders clicked",
                                                "ViewMySenders clicked",
                                                "Clicked")
                                            DialogTechnicalIssueAtBank.newInstance(resModel.payload , "SENDER_REG", this, mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty(), mViewModel.mdSenderPayload.value?.configBc.orEmpty()).show(childFragmentManager, "TechIssue")
                                            dmtGA(
                                                "Proceed for customer registration before transaction",
                                                "Proceed for customer registration before transaction",
                                                "Clicked")
                                        }
                                        "BENE_REG" -> {
                                            showBenesheet(resModel.payload )
                                            dmtGA(
                                                "Proceed for bene registration before transaction",
                                                "Proceed for bene registration before transaction",
                                                "Clicked")
                                        }
                                    }
                                }
                            } else if (resModel.rs == DmtConstants.RESPONSE_F || resModel.rs == DmtConstants.RESPONSE_FL) {
                                // A failed init with rc DO_KYC, compared ignoring case, opens the
                                // limit sheet instead of the generic failure handling.
                                if (resModel.rc.orEmpty().equals("DO_KYC", true)){
                                    showLimitExhaust()
                                }else{
                                    failureCaseHandler(resModel.rc, resModel.rd)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
            it.resource = res.status ?: somethingWrongAlert()
        }
    }

    /**
     * Handles the final-confirmation response to the request sent from resultLauncher. A success
     * rs classifies rc into a result type and message, reports the result, and opens the common
     * success screen. That screen gets the beneficiary and bank details this fragment stored in
     * earlier steps.
     */
    private val transactionFinal = Observer<spice.mudra.network.Resource<FinalTransactionModel>> { res ->
        (activity as? DMTSenderDashboardActivity)?.binding?.let {
            when (res.status) {
                Status.ERROR -> {
                    handleHttpCodes(res.message)
                }
                Status.SUCCESS -> {
                    res.data?.let { resModel_ ->
                        ((resModel_ as? FinalTransactionModel))?.let { resModel ->
                            if (resModel.rs == DmtConstants.RESPONSE_S || resModel.rs == DmtConstants.RESPONSE_SU) {
                                // Raises the ledger-refresh flags on DMTSenderDashboardActivity
                                // and DMTMainActivity before anything else in the success path, so
                                // they are set even if the mapping below throws.
                                DMTSenderDashboardActivity.needToRefreshLEdgerInSenderDash = true
                                DMTMainActivity.isNeedToRefreshLedger = true

                                var transactionType = ""
                                var transMsg = ""
                                try{

                                    // rc picks the result type. "00" or "000" gives RESPONSE_S;
                                    // "176", "177" or "UKN" gives RESPONSE_U; any other value,
                                    // null included, gives RESPONSE_F. Each branch records the
                                    // campaign, and the failed branch logs a time event only when
                                    // rd is present.
                                    when (resModel.rc) {
                                        "00", "000" -> {
                                            transactionType = DmtConstants.RESPONSE_S
                                            transMsg = getString(R.string.money_transferred)
                                            markTransactionCampaign(requireContext(),"DMT")
                                            setSpentTimeEvent(resources.getString(R.string.dmt_tag)+" Txn", resModel.javaClass.simpleName, "",resources.getString(R.string.success_tag),0.0f)
                                        }
                                        "176", "177", "UKN" -> {
                                            transactionType = DmtConstants.RESPONSE_U
                                            transMsg = getUnKnowValue(getString(R.string.cico_trans_unknown))
                                            markTransactionCampaign(requireContext(),"DMT")
                                            setSpentTimeEvent(resources.getString(R.string.dmt_tag)+" Txn", resModel.javaClass.simpleName, "",resources.getString(R.string.unknown_tag),0.0f)
                                        }
                                        else -> {
                                            transactionType = DmtConstants.RESPONSE_F
                                            transMsg = getString(R.string.transaction_failed)
                                            markTransactionCampaign(requireContext(),"DMT")
                                            resModel.rd?.let { msg ->
                                                setSpentTimeEvent(resources.getString(R.string.dmt_tag)+" Txn", resModel.javaClass.simpleName, msg,resources.getString(R.string.fail_tag),0.0f)
                                            }
                                        }
                                    }
                                }catch (e:Exception){
                                    Crashlytics.logException(e)
                                }

                                // If anything in the mapping threw, transactionType and transMsg
                                // stay empty strings and the success screen still opens with them.
                                hitNetcore(transactionType,resModel.payload?.totalAmt.orEmpty())
                                val list = mutableListOf<IntentParams>()
                                list.add(IntentParams("MSG_KEY", transMsg))
                                list.add(IntentParams("result", transactionType))
                                list.add(IntentParams("account", finalacc))
                                list.add(IntentParams("bname", bankname))
                                list.add(IntentParams("bankicon", bankicon))
                                list.add(IntentParams("powUrl", powUrl))
                                list.add(IntentParams("isFino", isfino))
                                list.add(IntentParams("SCREEN_KEY", "DMTTRANSFER"))
                                // The whole response payload travels as JSON text; Gson writes a
                                // null payload as the text null.
                                list.add(IntentParams("TRANS_PAY", Gson().toJson(resModel.payload)?:""))

                                val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)

                                for (it2 in list) {
                                    intent.putExtra(it2.key, it2.value)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            } else if (resModel.rs == DmtConstants.RESPONSE_F || resModel.rs == DmtConstants.RESPONSE_FL) {
                                // A failed rs still records the campaign and, when rd is present,
                                // a failure time event, before the generic failure handling.
                                markTransactionCampaign(requireContext(),"DMT")
                                resModel.rd?.let { msg ->
                                    setSpentTimeEvent(resources.getString(R.string.dmt_tag)+" Txn", resModel.javaClass.simpleName, msg,resources.getString(R.string.fail_tag),0.0f)
                                }
                                failureCaseHandler(resModel.rc, resModel.rd)
                            }
                        }
                    }
                }
                else -> {}
            }
            it.resource = res.status ?: somethingWrongAlert()
        }
    }

    /**
     * Handles the result of onVerifyBene. On success the payload receives the bank name and logo
     * saved in onConfirmAction, and then the verify-and-add sheet opens. Both the error status and
     * a failed rs log a Verify Account Fail event; the error status uses the raw message.
     */
    private val beneVeriFicationObserver = Observer<Resource<ModelBeneVerification>> {
        when (it.status) {
            Status.ERROR -> {
                it.message?.let {message->
                    setEvent(resources.getString(R.string.dmt_tag)+" Verify Account Fail",FragmentBeneficiaries::class.java.simpleName,message, "")
                }
                handleHttpCodes(it.message)
            }
            Status.SUCCESS -> {
                val resModel = it.data as? ModelBeneVerification
                resModel?.let {it1 ->
                    if (it1.rs == DmtConstants.RESPONSE_S || it1.rs == DmtConstants.RESPONSE_SU) {
                        // cBankName and cBankUrl must be set by the disclaimer confirmation before
                        // this response arrives. Otherwise the sheet shows empty strings or the
                        // values from an earlier verification.
                        it1.payload?.bankName = cBankName
                        it1.payload?.bankUrl = cBankUrl

                        setEvent(resources.getString(R.string.dmt_tag)+" Verify Account Success",
                            it1.javaClass.simpleName, "", "")
                        val dialogComponent = DialogVerifyAccountAndAdd.newInstance(it1.payload, this)
                        dialogComponent.show(childFragmentManager, "VerifyAndAdd")
                    } else if (it1.rs == DmtConstants.RESPONSE_F || it1.rs == DmtConstants.RESPONSE_FL) {
                        it1.rd?.let { msg ->
                            setEvent(resources.getString(R.string.dmt_tag)+" Verify Account Fail",
                                it1.javaClass.simpleName, msg, "")
                        }
                        failureCaseHandler(it1.rc, it1.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status ?: somethingWrongAlert()
    }

    /**
     * Handles onActivateBene. A success opens the success screen with rd as its message and sets
     * needToUpdateBeneStatus, so onStart updates the stored row when this fragment starts again.
     */
    private val beneActivateObserrver = Observer<Resource<ModelDmtCommon>> {
        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(it.message)
            }
            Status.SUCCESS -> {
                val resModel = it.data as? ModelDmtCommon
                resModel?.let { it1 ->
                    if (it1.rs == DmtConstants.RESPONSE_S || it1.rs == DmtConstants.RESPONSE_SU) {
                        val list = mutableListOf<IntentParams>()
                        list.add(IntentParams("MSG_KEY", it1.rd.orEmpty()))
                        val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                        for (it2 in list) {
                            intent.putExtra(it2.key, it2.value)
                        }
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        needToUpdateBeneStatus = true
                    }else if (it1.rs == DmtConstants.RESPONSE_F || it1.rs == DmtConstants.RESPONSE_FL) {
                        failureCaseHandler(it1.rc, it1.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status ?: somethingWrongAlert()
    }

    /**
     * Bank name and logo of the beneficiary being verified; set in onConfirmAction and copied into
     * the verification payload by beneVeriFicationObserver.
     */
    private var cBankName : String = ""
    private var cBankUrl : String = ""
    /**
     * Name, date of birth and gender last passed to hitEkycOtpInit. In the otpByPass N branch,
     * moveToKycPortalNewFlow forwards them to the OTP screen, which is why they are stored before
     * the OTP-init request goes out.
     */
    private var advName : String = ""
    private var advDob : String = ""
    private var advGender : String = ""

    /**
     * Handles the sender registration init sent by proceedToSenderReg. With skipOtp Y in any case,
     * the success screen opens with SCREEN_KEY ACB, the sid returned in the response, and the bc
     * module and mobile from the static payload. Otherwise the OTP screen opens in addsender mode
     * with the id from the response.
     */
    private val regInit = Observer<Resource<SenderRegistrationInit>> {
        when (it.status) {
            Status.ERROR -> {
                CommonUtility.handleError(context, it.message)
            }
            Status.SUCCESS -> {
                val resModel = it.data as SenderRegistrationInit?
                resModel?.let {it1 ->
                    if (it1.rs == DmtConstants.RESPONSE_S || it1.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            if (it1.payload?.skipOtp.equals("Y", true)) {
                                //No OTP for Sender Registration
                                val list = mutableListOf<IntentParams>()
                                list.add(IntentParams("MSG_KEY", "Customer Registered"))
                                list.add(IntentParams("SCREEN_KEY", "ACB"))
                                list.add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, mPayloadReceived?.configBc.orEmpty()))
                                list.add(IntentParams(DmtConstants.INTENT_KEY_SID, it1.payload?.sid.orEmpty()))
                                list.add(IntentParams(DmtConstants.INTENT_KEY_PHONE, mPayloadReceived?.senderdtls?.mob.orEmpty()))
                                list.add(IntentParams("IS_NEWBC", DmtConstants.LETTER_Y))
                                val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                                for (it2 in list) {
                                    intent.putExtra(it2.key, it2.value)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }else {
                                val intent = Intent(activity , DmtCommonOtpVerificationActivity::class.java)
                                intent.putExtra("incomingFrom", "addsender")
                                intent.putExtra("phone", mViewModel.mdSenderPayload.value?.senderdtls?.mob)
                                intent.putExtra("id", it1.payload?.id)
                                intent.putExtra("bcModule", mViewModel.mdSenderPayload.value?.configBc)
                                intent.putExtra("IS_NEWBC", DmtConstants.LETTER_Y)
                                startActivity(intent)
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }else if (it1.rs == DmtConstants.RESPONSE_F || it1.rs == DmtConstants.RESPONSE_FL) {
                        failureCaseHandler(it1.rc, it1.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status ?: somethingWrongAlert()
    }

    /**
     * Handles the beneficiary registration init sent from the BENE_REG branch of onConfirmAction.
     * With skipOtp Y, the success screen opens with SCREEN_KEY AB; otherwise gotoOtpScreen starts
     * the addbene OTP flow with the returned id.
     */
    private val benInit = Observer<Resource<SenderRegistrationInit>> {
        when (it.status) {
            Status.ERROR -> {
                CommonUtility.handleError(context, it.message)
            }
            Status.SUCCESS -> {
                val resModel = it.data as SenderRegistrationInit?
                resModel?.let {it1 ->
                    if (it1.rs == DmtConstants.RESPONSE_S || it1.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            if (it1.payload?.skipOtp.equals("Y", true)) {
                                val list = mutableListOf<IntentParams>()
                                list.add(IntentParams("MSG_KEY", "Benificiary Registered"))
                                list.add(IntentParams("SCREEN_KEY", "AB"))
                                list.add(IntentParams("IS_NEWBC", DmtConstants.LETTER_Y))
                                val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                                for (it2 in list) {
                                    intent.putExtra(it2.key, it2.value)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }else {
                                gotoOtpScreen(it1.payload?.id,it1.rd)
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }else if (it1.rs == DmtConstants.RESPONSE_F || it1.rs == DmtConstants.RESPONSE_FL) {
                        failureCaseHandler(it1.rc, it1.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status ?: somethingWrongAlert()
    }

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the fragment is started. Any result clears isPatternChecking. Only RESULT_OK with a
     * non-null data intent sends the final confirmation, so a cancelled pattern check ends the
     * transfer without a request.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isPatternChecking = false
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // The landed event is logged only when the shared preference isTxnDone is true.
                // The time event reports the seconds since service_land_time, using 0 when that
                // key is missing.
                if (defPref(this).getBoolean("isTxnDone",false)) {
                    setEvent(resources.getString(R.string.dmt_tag)+" Sender Screen Landed",FragmentBeneficiaries::class.java.simpleName, "", "")
                }
                setSpentTimeEvent(resources.getString(R.string.dmt_tag)+" Txn", FragmentBeneficiaries::class.java.simpleName, "",resources.getString(R.string.initiate_tag),CommonUtility.timeDiffInSecond(defPref(this).getLong("service_land_time", 0L)))
                try {
                    // The final confirmation carries the sender id, the transaction id from the
                    // MONEY_SENT callback, the beneficiary id and the 2k note count, all stored by
                    // earlier steps; its result reaches transactionFinal.
                    val obj = JsonObject()
                    obj.addProperty("sid", finalSenderId)
                    obj.addProperty("txnId", finalTxnId)
                    obj.addProperty("bid", finalBeneId)
                    obj.addProperty("twoknotes", final2kNote)

                    mViewModel.onMoneyFinalConf(obj)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Opens the success screen with a fixed message and SCREEN_KEY DMTSD only for
     * BTS_ACTION_MONEY_SENT; any other action does nothing.
     */
    private fun afterConfirmedApiAction(action: String) {
        if (action == DmtConstants.BTS_ACTION_MONEY_SENT) {
            val list = mutableListOf<IntentParams>()
            list.add(IntentParams("MSG_KEY", "Money Transfered"))
            list.add(IntentParams("SCREEN_KEY", "DMTSD"))
            val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
            for (it in list) {
                intent.putExtra(it.key, it.value)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Filters the full static beneficiary list rather than the rows on screen, so both narrowing
     * and widening the search work from the original data. A row matches when its name or account,
     * lowercased with Locale.ROOT, contains the lowercased search text; a row with both values
     * null never matches. Example: "4567" keeps a row whose acc is "0012344567", and an empty
     * search keeps every row with a non-null name or account.
     */
    private fun filterBeneList(textToSearch: String) {
        try {
            val list =
                mutableListOf<ModelSearchSenderByNumber.Payload.Bene?>()
            for (bnItem in mPayloadReceived?.beneList.orEmpty()) {
                if (bnItem?.name?.lowercase(Locale.ROOT)?.contains(textToSearch.lowercase(Locale.ROOT)) == true
                    || bnItem?.acc?.lowercase(Locale.ROOT)?.contains(textToSearch.lowercase(Locale.ROOT)) == true
                ) {
                    list.add(bnItem)
                }
            }
            // The no-record text view is shown with no_record_found only when nothing matched;
            // otherwise it is hidden and its text set back to no_bene.
            binding.norecTV.text =
                if (list.isEmpty()) {
                    binding.norecTV.visibility = View.VISIBLE
                    getString(R.string.no_record_found)
                } else {
                    binding.norecTV.visibility = View.GONE
                    getString(R.string.no_bene)
                }
            (binding.rvBene.adapter as AdapterBeneficiaries?)?.updateListing(ArrayList(list.filterNotNull()))
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets isPatternChecking before launching, so onStart, which runs again when the pattern
     * screen returns, does not reset the sender payload. The flag is reverted if the launch itself
     * throws.
     */
    private fun goForPatternCheck() {
        try {
            isPatternChecking = true
            resultLauncher.launch(Intent(activity, PatternBeforeTransaction::class.java))
        } catch (e: Exception) {
            isPatternChecking = false
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the OTP screen for a new beneficiary with the registration id. The desc extra is
     * always an empty string, and sid comes from finalSenderId rather than from the view model.
     */
    private fun gotoOtpScreen(id : String?, desc : String?){
        try{
            val intent = Intent(activity, DmtCommonOtpVerificationActivity::class.java)
            intent.putExtra("incomingFrom", "addbene")
            intent.putExtra("desc", "")
            intent.putExtra("phone", mViewModel.mdSenderPayload.value?.senderdtls?.mob)
            intent.putExtra("id", id)
            intent.putExtra("sid", finalSenderId)
            intent.putExtra("newsender", "")
            intent.putExtra("IS_NEWBC", DmtConstants.LETTER_Y)
            startActivity(intent)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts the eKYC OTP init. The parameters default to empty strings, which is what the DO_EKYC
     * callback, onDoEkycViewClick and onResume send; only the SEND_OTP callback supplies real
     * values. The result reaches ekycOtpInitObserver.
     */
    private fun hitEkycOtpInit(nm : String = "", dob : String = "", gen : String = "") {
        try {
            advName = nm
            advDob = dob
            advGender = gen
            val obj = JsonObject()
            obj.addProperty("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty()) // sid
            obj.addProperty("mobNo", mViewModel.mdSenderPayload.value?.senderdtls?.mob.orEmpty()) // mobNo
            obj.addProperty("bcModule", mViewModel.mdSenderPayload.value?.configBc.orEmpty()) // bcModule
            obj.addProperty("name", nm)
            obj.addProperty("dob", dob)
            obj.addProperty("gender", gen)
            mViewModel.ekycOtpInit(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Requests the wadh with a blank otp, reusing the session id and bc module from the OTP-init
     * response. It is used when that response sets otpByPass to Y, and its result reaches
     * fetchWadhObserver.
     */
    private fun hitFetchWedhAnValidate(resModel: ModelFetchWadh) {
        try {
            val obj = JsonObject()
            obj.addProperty("otp", "")
            obj.addProperty("sessId", resModel.payload?.sessId.orEmpty())
            obj.addProperty("bcModule", resModel.payload?.bcModule.orEmpty()) // bcModule

            mViewModel.fetchWadhForEkyc(mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty(), obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reports the finished transfer through trackEvents. The amount string is converted to a
     * number, the status is the result type chosen in transactionFinal, and the service name is
     * the bc module captured when the confirm sheet opened.
     */
    private fun hitNetcore(
        status: String,
        amt: String
    ) {
        try {
            val params = HashMap<String, Any>()
            params["Mode"] = "App"
            params["Amount"] = amt.convertStringToDouble()
            params["Transaction Status"] = status

            params["Transaction ID"] = finalTxnId
            params["Service Name"] = isfino
            params["Tile CLick Status"] = "Y"

            trackEvents(Constants.DMT_TRANSATION, params)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the last built request. Every transfer start goes through here, including the retry in
     * onStart, and a null myobj sends nothing.
     */
    private fun hitTransApi() {
        myobj?.let { mViewModel.onSendMoney(it) }
    }

    /**
     * Opens the new-beneficiary sheet with the init-transaction payload, the current sender id, bc
     * module and mobile, and the bank name of the selected beneficiary; this fragment is passed as
     * the sheet's callback.
     */
    private fun showBenesheet(payload: ModelOnTransaction.Payload?) {
        DialogNewbcAddBene.newInstance(
            payload,
            "BENE_REG",
            this, mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty(), mViewModel.mdSenderPayload.value?.configBc.orEmpty(),bankname, mViewModel.mdSenderPayload.value?.senderdtls?.mob.orEmpty()
        ).show(childFragmentManager, "beneTechissue")
    }

    /**
     * Opens the limit-exceeded sheet showing the sender's aLmt value, or an empty string when no
     * sender payload is loaded.
     */
    private fun showLimitExhaust() {
        DialogCustomerLimitExceed.newInstance(this,mViewModel.mdSenderPayload.value?.senderdtls?.aLmt.orEmpty()).show(childFragmentManager,"showLimit")
    }

    /**
     * Reads the sender id from the host activity. A null activity leaves finalSenderId empty; a
     * host of another type makes the cast throw, which is logged and also leaves it empty. The
     * search field then filters on every text change.
     */
    private fun initViews() {
        try {
            finalSenderId = (activity as DMTSenderDashboardActivity?)?.sendeId.orEmpty()
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
        binding.searchBene.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With no beneficiaries loaded, the search box does nothing. Otherwise the typed
                // text is trimmed first, so " abc " searches for "abc".
                if ( mPayloadReceived?.beneList.isNullOrEmpty()){
                    null
                }else {
                    filterBeneList(String(s.toString().toCharArray()).trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    /**
     * Passes the wadh and session id to CustomerEkyc through its static fields rather than intent
     * extras, then opens it with the clear-top and clear-task flags; the extras list here stays
     * empty.
     */
    private fun moveToKycPortal(resModel: ModelFetchWadh) {
        CustomerEkyc.ARG_WADH = resModel.payload?.wadh.orEmpty()
        CustomerEkyc.ARG_SESSION_iD = resModel.payload?.sessId.orEmpty()

        val list = mutableListOf<IntentParams>()

        val intent = Intent(appContext(), CustomerEkyc::class.java)
        for (it2 in list) {
            intent.putExtra(it2.key, it2.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Chooses the next eKYC step from the OTP-init response, checked in this order: action
     * SENDER_REG, payload flag Y, otpByPass Y, otpByPass N, and otherwise the eKYC screen. The
     * sender id and mobile are written to CustomerEkyc's static fields first, so every branch has
     * them set.
     */
    private fun moveToKycPortalNewFlow(resModel: ModelFetchWadh) {
        CustomerEkyc.ARG_SID = mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty()
        CustomerEkyc.ARG_SENDER_MOB = mViewModel.mdSenderPayload.value?.senderdtls?.mob.orEmpty()

        // For SENDER_REG the eKYC flow flag is raised. If any senderDtl entry has e equal to Y,
        // the full details go to the add-customer screen; otherwise proceedToSenderReg turns them
        // into a registration request.
        if (resModel.action.equals("SENDER_REG", ignoreCase = DmtConstants.FLAG_TRUE)) {
            CustomerEkyc.ARG_EKYC_FLOW = true
            if (resModel.payload?.senderDtl?.firstOrNull { it?.e.equals(DmtConstants.LETTER_Y, DmtConstants.FLAG_TRUE) }?.e.orEmpty().equals(DmtConstants.LETTER_Y, DmtConstants.FLAG_TRUE)) {
                proceedToAddCustomerForEkyc(resModel.payload)
            } else {
                proceedToSenderReg(sndParam = resModel.payload?.senderDtl)
            }
        }else if (resModel.payload?.flag.equals(DmtConstants.LETTER_Y,true)){
            onDoCustomerEkyc()
        }else if (resModel.payload?.otpByPass.equals(DmtConstants.LETTER_Y,true)){
            // With ARG_EKYC_FLOW null, onResume does not start another OTP init, since it only
            // acts when the flag is true.
            CustomerEkyc.ARG_EKYC_FLOW = null
            hitFetchWedhAnValidate(resModel)
        }else if (resModel.payload?.otpByPass.equals(DmtConstants.LETTER_N,true)){
            // While ARG_EKYC_FLOW stays true, every later onResume of this fragment calls
            // hitEkycOtpInit again with blank values.
            CustomerEkyc.ARG_EKYC_FLOW = true//Used in case if otpByPass is "N"
            val intent = Intent(activity, DmtCommonOtpVerificationActivity::class.java)
            intent.putExtra(DmtConstants.INTENT_KEY_INCOMINGFROM, DmtConstants.INTENT_VAL_DOEKYCFLOW)
            intent.putExtra(DmtConstants.INTENT_KEY_PHONE, mViewModel.mdSenderPayload.value?.senderdtls?.mob)
            intent.putExtra(DmtConstants.INTENT_KEY_SID, mViewModel.mdSenderPayload.value?.senderdtls?.sid)
            intent.putExtra(DmtConstants.INTENT_KEY_BCMODULE, mViewModel.mdSenderPayload.value?.configBc)
            intent.putExtra(DmtConstants.INTENT_KEY_BCMODULE_FROM_INITOTP, resModel.payload?.bcModule.orEmpty())
            intent.putExtra(DmtConstants.INTENT_KEY_SESSIONID_FROM_INITOTP, resModel.payload?.sessId.orEmpty())
            intent.putExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_NAME, advName)
            intent.putExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_DOB, advDob)
            intent.putExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_GENDER, advGender)
            startActivity(intent)
        } else{
            val list = mutableListOf<IntentParams>()
            val intent = Intent(appContext(), CustomerEkyc::class.java)
            for (it2 in list) {
                intent.putExtra(it2.key, it2.value)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Attaches every result observer to viewLifecycleOwner, so the observers are removed with the
     * view and attached again on the next onViewCreated. Each registration has its own try block,
     * so one failure does not stop the others.
     */
    private fun observables() {
        try {
            mViewModel.liveInitTransaction.observe(viewLifecycleOwner, initTransObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveBeneVerification.observe(viewLifecycleOwner, beneVeriFicationObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.livefinalTransaction.observe(viewLifecycleOwner, transactionFinal)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.initregis.observe(viewLifecycleOwner, regInit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.getbeneInitregis().observe(viewLifecycleOwner, benInit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
        mViewModel.livedeleteBeneInit.observe(viewLifecycleOwner, delInit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveFetchWadh.observe(viewLifecycleOwner, fetchWadhObserver)
            mViewModel.liveEkycOtpInit.observe(viewLifecycleOwner, ekycOtpInitObserver)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            mViewModel.liveBeneActivate.observe(viewLifecycleOwner, beneActivateObserrver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sends the whole wadh payload as JSON under the sender-details key and marks the new-BC flow;
     * the add-customer screen opens with the clear-top and clear-task flags.
     */
    private fun proceedToAddCustomerForEkyc(sp: ModelFetchWadh.Payload?) {
        val list = mutableListOf<IntentParams>()

        list.add(IntentParams(DmtConstants.INTENT_KEY_SENDER_DTLS, Gson().toJson(sp)))
        list.add(IntentParams("IS_NEWBC", DmtConstants.LETTER_Y))

        val intent = Intent(appContext(), AddNewCustomerActivity::class.java)
        for (it2 in list) {
            intent.putExtra(it2.key, it2.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Builds the sender registration request from a key/value list. The list comes from sndParam
     * when given, otherwise from the senderdtls of dataParam read as an init-transaction payload;
     * with neither, no request is sent. Each of the eight fields takes the v of the first entry
     * whose k matches its name, with DmtConstants.FLAG_TRUE as ignoreCase, and is empty when
     * absent. So a list holding only name and mobNo gives six empty fields.
     */
    private fun proceedToSenderReg(dataParam: Any? = null, sndParam : List<ModelFetchWadh.Payload.Senderdtls?>? = null) {
        val senderdtls = sndParam?.asSenderDetails() ?:
            (dataParam as ModelOnTransaction.Payload?)?.senderdtls

        if (senderdtls != null) {
            // Common parameters and the auth token go in first; the result arrives in regInit.
            val obj = CommonUtility.commonParam()
            obj.addProperty("token", CommonUtility.getAuth())
            val key : String? = "bcModule"
            obj.addProperty(key, senderdtls.firstOrNull { it?.k.equals(key, DmtConstants.FLAG_TRUE) }?.v.orEmpty())

            obj.addProperty("name", senderdtls.firstOrNull { it?.k.equals("name", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("mobNo", senderdtls.firstOrNull { it?.k.equals("mobNo", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("dob", senderdtls.firstOrNull { it?.k.equals("dob", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("pincode", senderdtls.firstOrNull { it?.k.equals("pincode", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("city", senderdtls.firstOrNull { it?.k.equals("city", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("addr", senderdtls.firstOrNull { it?.k.equals("addr", DmtConstants.FLAG_TRUE) }?.v.orEmpty())
            obj.addProperty("state", senderdtls.firstOrNull { it?.k.equals("state", DmtConstants.FLAG_TRUE) }?.v.orEmpty())

            (mViewModel as DmtBaseViewModel).initsenderRegi(obj)
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog with the beneficiary name and bank logo. On
     * confirm, BENE_ACTIVATE sends onDeleteBene with the beneficiary's id, account and IFSC, and
     * BENE_DEACTIVATE sends onActivateBene with action ACTIVE; any other action sends nothing.
     * Confirm dismisses the dialog in every case, because each request has its own try block.
     */
    private fun showActivateDeactivateDialog(modelData: ModelSearchSenderByNumber.Payload.Bene?, action: String, mTitle: String) {
        try {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            val inflater = layoutInflater
            val view: View = inflater.inflate(R.layout.dialog_activate_deactivate_bene_, null)
            builder.setView(view)

            val dialog: AlertDialog = builder.create()
            // Clears the default window background and centers the window, so only the inflated
            // layout is drawn, with the dialog animation style.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            val headerTV = view.findViewById<View>(R.id.headerTV) as TextView
            val tvBeneName = view.findViewById<View>(R.id.tvBeneName) as TextView
            val ivCategoryImage = view.findViewById<View>(R.id.ivCategoryImage) as ImageView
            val btnCancel = view.findViewById<View>(R.id.btnCancel) as TextView
            val btnConfirm = view.findViewById<View>(R.id.btnConfirm) as AppCompatButton

            headerTV.text = mTitle
            tvBeneName.text = modelData?.name
            remoteBankImageUrl(ivCategoryImage, modelData?.bankDetailFromCode?.lu)

            btnConfirm.setOnClickListener {
                try {
                    when(action){
                        DmtConstants.BENE_ACTIVATE -> {
                            try {
                                dmtGA("YBL beni to deactivate clicked","YBL beni to deactivate clicked")
                                val obj = JsonObject()
                                obj.addProperty("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid) // sid
                                obj.addProperty("bcmd", mViewModel.mdSenderPayload.value?.configBc) // bcmd
                                obj.addProperty("bid", modelData?.beneId) // bid
                                obj.addProperty("beneAccNo", modelData?.acc) // beneAccNo
                                obj.addProperty("beneIfsc", modelData?.ifsc) //beneIfsc
                                mViewModel.onDeleteBene(obj)
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                        DmtConstants.BENE_DEACTIVATE -> {
                            dmtGA("YBL beni to activate api hit","YBL beni to activate api hit")
                            try {
                                val obj = JsonObject()
                                obj.addProperty("bname", modelData?.name) // bname
                                obj.addProperty("beneId", modelData?.beneId) // beneId
                                obj.addProperty("action", "ACTIVE") // action
                                obj.addProperty("acc", modelData?.acc) // acc
                                obj.addProperty("ifsc", modelData?.ifsc) // ifsc
                                obj.addProperty("mobNo", mViewModel.mdSenderPayload.value?.senderdtls?.mob) // mobNo
                                obj.addProperty("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid) // sid
                                obj.addProperty("bcModule", mViewModel.mdSenderPayload.value?.configBc) // bcModule
                                mViewModel.onActivateBene(obj)
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            try {
                dialog.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the bank issue dialog for the given bank name; the bound listener ignores its isCancel
     * result, so closing the dialog has no further effect here.
     */
    fun showBankIssueDialog(bankName : String) {
        val dialog = BankIssueDialog.newInstance(bankName, "1")
        dialog.bindListener(BankIssueDialog.BankIssueListener { isCancel ->
        })
        dialog.show(childFragmentManager, "fragmentDialog")
    }

    /**
     * Records the beneficiary id, account, bank name, logo and 2k note count for the later steps.
     * It then builds the init request with msid, beneId, txnAmt, remitMode and an empty bcmd, and
     * sends it. The send happens even if building threw, in which case myobj still holds the
     * previous request.
     */
    fun hitSendMoneyApi(
        amount: String,
        node: ModelSearchSenderByNumber.Payload.Bene?,
        twoKNotes: String,
        paymentMode: String
    ) {

        try {
            final2kNote=twoKNotes
            finalBeneId = node?.beneId.orEmpty()
            finalacc = node?.acc.orEmpty()
            bankname = node?.bankDetailFromCode?.bn.orEmpty()
            bankicon = node?.bankDetailFromCode?.lu.orEmpty()
            val obj = JsonObject()
            obj.addProperty("msid", finalSenderId) // msid
            obj.addProperty("beneId", finalBeneId) // beneId
            obj.addProperty("txnAmt", amount)        // txnAmt
            obj.addProperty("remitMode", paymentMode)  // remitMode
            obj.addProperty("bcmd", "")  // bcmd
            myobj = obj
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        hitTransApi()
        dmtGA(
            "Send clicked for init trasaction",
            "Send clicked for init trasaction",
            "Clicked"    )
    }

    /**
     * Hides the floating button frame while the caller reports an expanded state and shows it
     * again otherwise.
     */
    override fun isExpanded(isexpand: Boolean) {
        if (isexpand) {
            binding.fabFrame.visibility = View.GONE
        } else {
            binding.fabFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Remembers the position and action before showing the dialog, because updateBeneActivStatus
     * needs them after the success screen returns. The title is the confirm text plus the
     * activation or deactivation string with every space turned into a line break, so a two-word
     * string appears on two lines.
     */
    override fun onActivateDeactivateBene(modelData: ModelSearchSenderByNumber.Payload.Bene?, action: String, pos: Int) {
        posToUpdateBene = pos
        actionClicked = action
        try {
            when(action){
                DmtConstants.BENE_ACTIVATE -> {
                    dmtGA("YBL beni to deactivate clicked","YBL beni to deactivate clicked")
                    showActivateDeactivateDialog(modelData, action, getString(R.string.confirm)+" "+getString(R.string.beneficiary_de_activation).replace(" ","\n"))
                }
                DmtConstants.BENE_DEACTIVATE -> {
                    dmtGA("YBL beni to activate clicked","YBL beni to activate clicked")
                    showActivateDeactivateDialog(modelData, action, getString(R.string.confirm)+" "+getString(R.string.beneficiary_activation).replace(" ","\n"))
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the add-beneficiary screen with the sender's phone, sid and bc module from the view
     * model; with no sender payload loaded, the screen opens without extras.
     */
    fun onAddBenficiary() {
        val list = mutableListOf<IntentParams>()
        mViewModel.mdSenderPayload.value?.let { senderPayload ->
            list.add(IntentParams("phone", senderPayload.senderdtls?.mob ?: ""))
            list.add(IntentParams("sid", senderPayload.senderdtls?.sid ?: ""))
            list.add(IntentParams("bcModule", senderPayload.configBc ?: ""))
            list.add(IntentParams("phone", senderPayload.senderdtls?.mob ?: ""))
        }

        val intent = Intent(appContext(), AddCustomerBeneficiary::class.java)
        for (it in list) {
            intent.putExtra(it.key, it.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        setEvent(resources.getString(R.string.dmt_tag)+" Add Benef",FragmentBeneficiaries::class.java.simpleName, "", "")
    }

    /**
     * Single entry point for results from the sheets this fragment opens, dispatched on the action
     * string. data is cast to the type each action expects, and a null value skips the MONEY_SENT,
     * disclaimer, BENE_REG and SEND_OTP branches; unknown actions are ignored.
     */
    override fun onConfirmAction(action: String, data: Any?) {
        if (action == DmtConstants.BTS_ACTION_MONEY_SENT){
            (data as String?)?.let {
                // The transaction id from the confirm step is stored before the pattern check,
                // because resultLauncher puts it into the final confirmation.
                finalTxnId = it
                goForPatternCheck()
            }
        }else if (action == DmtConstants.BTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER){
            (data as ModelSearchSenderByNumber.Payload.Bene?)?.let {
                // Bank name and logo are saved for beneVeriFicationObserver, which copies them
                // onto the verification payload.
                cBankName = it.bankDetailFromCode?.bn.orEmpty()
                cBankUrl = it.bankDetailFromCode?.lu.orEmpty()
                dmtGA(
                    "Customer dashboard bene verification clicked",
                    "Customer dashboard bene verification clicked",
                    "Clicked")
                mViewModel.onVerifyBene(
                    DmtConstants.RTYPE_VERIFY,
                    mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty(),
                    it.acc.orEmpty(),
                    it.ifsc.orEmpty(),
                    it.name.orEmpty(),
                    it.beneId.orEmpty()
                )
            }
        }else if (action == "SENDER_REG"){
            proceedToSenderReg(data)
        }else if (action == "BENE_REG"){
            (data as ModelOnTransaction.Payload?)?.let {transPayload->
                val obj = CommonUtility.commonParam()
                // Each beneficiary field is the v of the first beneList entry whose k matches the
                // key, or empty when there is none. vId is always blank, sid comes from the loaded
                // sender, and the result arrives in benInit.
                obj.addProperty("token", CommonUtility.getAuth())
                var key : String? = "bname"
                obj.addProperty(key, transPayload.beneList?.firstOrNull{it?.k.equals(key, DmtConstants.FLAG_TRUE)}?.v.orEmpty())
                key  = "acc"
                obj.addProperty(key, transPayload.beneList?.firstOrNull{it?.k.equals(key, DmtConstants.FLAG_TRUE)}?.v.orEmpty())
                key = "ifsc"
                obj.addProperty(key, transPayload.beneList?.firstOrNull{it?.k.equals(key, DmtConstants.FLAG_TRUE)}?.v.orEmpty())
                obj.addProperty("vId", "")
                key = "bcModule"
                obj.addProperty(key, transPayload.beneList?.firstOrNull{it?.k.equals(key, DmtConstants.FLAG_TRUE)}?.v.orEmpty())
                obj.addProperty("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty())

                (mViewModel as DmtBaseViewModel).initBeneRegi(obj)
            }
        }else if (action.equals(DmtConstants.BTS_ACTION_PROCEED_AFTER_BENE_VERFICTION,false)){
            // Marks the row remembered in onVerifyAccount as verified and resets the position, so
            // a repeated callback does nothing.
            if (mPositionToBeVerified != -1) {
                (binding.rvBene.adapter as AdapterBeneficiaries).updateVerification(mPositionToBeVerified,DmtConstants.LETTER_Y)
                mPositionToBeVerified = -1
            }
        }else if (action.equals(DmtConstants.BTS_ACTION_DO_EKYC,false)){
            hitEkycOtpInit()
        }else if (action.equals(DmtConstants.BTS_ACTION_DO_EKYC_SEND_OTP,false)){
            (data as? String?)?.let {
                // data holds name|dob|gender
                val list = it.split("|")
                // data must be name|dob|gender: "A | B |C" gives A, B and C after trimming, and
                // fewer than three parts makes list[2] throw.
                hitEkycOtpInit(list[0].trim(), list[1].trim(), list[2].trim())
            }
        }
    }

    /**
     * Asks for confirmation first. The lambda passed to showNeutralAlertDialog sends the delete
     * request with the bc module, beneficiary id and sender id, and the result reaches delInit.
     */
    override fun onDeleteclicked(beneid: String) {
        try {
            showNeutralAlertDialog("", resources.getString(R.string.want_to_del_bene), resources.getString(R.string.cancel)) {
                dmtGA("Delete bene clicked", "Delete bene clicked", "Clicked")
                try {
                    val obj = JsonObject()
                    obj.addProperty("bcmd", mViewModel.mdSenderPayload.value?.configBc.orEmpty()) // bcmd
                    obj.addProperty("bid", beneid) // bid
                    obj.addProperty("sid", mViewModel.mdSenderPayload.value?.senderdtls?.sid.orEmpty()) // sid
                    mViewModel.onDeleteBene(obj)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the eKYC-needed sheet with the sender details from the static payload rather than from
     * the view model's copy.
     */
    fun onDoCustomerEkyc() {
        DialogDoEkycVerifcationNeeded.newInstance(this,mPayloadReceived?.senderdtls).show(childFragmentManager,"DoEkycVerificationNeeded")
    }

    /**
     * Starts the OTP init with blank name, date of birth and gender.
     */
    fun onDoEkycViewClick() {
        hitEkycOtpInit()
    }

    /**
     * Builds and sends an init request the same way as hitSendMoneyApi, but replaces only
     * finalBeneId. The account, bank fields and 2k note count keep the values from the previous
     * hitSendMoneyApi call.
     */
    fun onFinalConfirm(pMode : String, amount: String, beneId: String) {
        try {
            finalBeneId = beneId
            val obj = JsonObject()
            obj.addProperty("msid", finalSenderId) // msid
            obj.addProperty("beneId", beneId) // beneId
            obj.addProperty("txnAmt", amount)        // txnAmt
            obj.addProperty("remitMode", pMode)  // remitMode
            obj.addProperty("bcmd", "")  // bcmd
            myobj = obj
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        hitTransApi()
    }

    /**
     * Shows the static eKYC benefits only when the sender's kycFlag is Y and passes null
     * otherwise. While CustomerEkyc.ARG_EKYC_FLOW is true, every resume starts another OTP init
     * with blank values.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.mdSenderPayload.value?.let {
            it.senderdtls?.let {senderDtls ->
                binding.benefitsLayout.setBenfits(if (senderDtls.kycFlag.equals(DmtConstants.LETTER_Y, true)) DmtConstants.getStaticBenefitsOfEkyc() else null)
            }
        }
        if (CustomerEkyc.ARG_EKYC_FLOW == true) {
            hitEkycOtpInit()
        }
    }

    /**
     * Checks the beneficiary's outage flags before sending. If impsOtg and neftOtg are both Y, a
     * bank-down toast appears and nothing is sent. If impsOtg is Y with IMPS, an alert can move
     * the transfer to NEFT. If neftOtg is Y with NEFT, only a toast can appear and no request is
     * sent. Any other case sends in the chosen mode; for example, neftOtg Y with IMPS sends by
     * IMPS.
     */
    override fun onSendMoney(
        pMode: String,
        amount: String,
        node: ModelSearchSenderByNumber.Payload.Bene?,
        twoKNotes: String,
        position: Int
    ) {
        try {
            CommonUtility.hideKeyboard(activity)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        if (node?.impsOtg.equals("Y",true) && node?.neftOtg.equals("Y",true)) {
            val toast = Toast.makeText(activity, DmtConstants.getStaticValueFromKey("bdm", "The bank is temporarily down") ?: "", Toast.LENGTH_SHORT)
            toast.show()
            return
        }else if (node?.impsOtg.equals("Y",true) && pMode.equals(DmtConstants.PAY_MODE_IMPS,true)){
            val tempValues = DmtConstants.getStaticValueFromKey(
                DmtConstants.IMPS_OTG_TXT,
                "The bank is temporarily down"
            )?.split("#").orEmpty().toTypedArray()
            // The outage text is split on #, and the alert opens only when there are at least two
            // parts. If the configured text has no #, the split gives one part, so no alert opens
            // and no request is sent.
            if (!tempValues.isNullOrEmpty() && tempValues.size > 1) {
                showAlertDialog("", tempValues[0],  resources.getString(R.string.ok),  resources.getString(R.string.cancel)) {
                    if (it) {
                        try {
                            val adapter = binding.rvBene.adapter as AdapterBeneficiaries
                            // Setting nf to Y and im to N on the row shows the forced NEFT mode in
                            // the list before the NEFT request goes out.
                            adapter.currentList.getOrNull(position)?.nf = "Y"
                            adapter.currentList.getOrNull(position)?.im = "N"
                            adapter.notifyItemChanged(position)
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        hitSendMoneyApi(amount, node, twoKNotes,"NEFT")
                    }
                }
            }
        }else if (node?.neftOtg.equals("Y",true) && pMode.equals(DmtConstants.PAY_MODE_NEFT,true)){
            val tempValues = DmtConstants.getStaticValueFromKey(
                DmtConstants.NEFT_OTG_TXT,
                "The bank is temporarily down"
            )?.split("#").orEmpty().toTypedArray()
            if (!tempValues.isNullOrEmpty() && tempValues.size > 1) {
                Toast.makeText(activity, tempValues[0], Toast.LENGTH_SHORT).show()
                return
            }
        }else{
            hitSendMoneyApi(amount, node, twoKNotes, pMode)
        }
    }

    /**
     * Copies the static payload into the view model unless a pattern check is open. It then
     * handles the pending retry and sheet flags and any pending activate or deactivate row update.
     * Each flag is cleared only after its action has run.
     */
    override fun onStart() {
        super.onStart()
        try {
            mPayloadReceived?.let {
                if (!isPatternChecking) {
                    mViewModel.mdSenderPayload.value = it
                }
            }
            // Resends whatever request myobj holds; before any send, that is an empty JsonObject.
            if (attemptTransaction){
                hitTransApi()
                attemptTransaction = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (checkandhitBene){
                showBenesheet(transInitPayload)
                checkandhitBene = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        updateBeneActivStatus()
    }

    /**
     * Looks up the bank outage messages cached as JSON under PREF_BANK_OUTAGE_MASTER_DATA_DMT2 and
     * picks the first whose bc equals the beneficiary's code, compared case-sensitively. If
     * impsOtg is Y, only the bank issue dialog is shown, with that bank name or an empty one when
     * nothing matched. Otherwise the position is remembered and the verification disclaimer sheet
     * opens.
     */
    override fun onVerifyAccount(modelData: ModelSearchSenderByNumber.Payload.Bene?, pos: Int) {
        val prefs = PrivatePrefInstance.prefs

        val list: List<ModelBankOutageNotificationsDmt2.Payload.Msg?>? = prefs?.let { it ->
            val bankOutageData = if (prefs.contains(DmtConstants.PREF_BANK_OUTAGE_MASTER_DATA_DMT2))
                Gson().fromJson(prefs.getString(DmtConstants.PREF_BANK_OUTAGE_MASTER_DATA_DMT2, null), ModelBankOutageNotificationsDmt2::class.java)
            else null
            bankOutageData?.let { model ->
                model.payload?.msg
            }
        }
        var mBankOutage : ModelBankOutageNotificationsDmt2.Payload.Msg? = null

        list?.let {
            for (it1 in list){
                if (it1?.bc.equals(modelData?.code.orEmpty(),false)){
                    mBankOutage = it1
                    break
                }
            }
        }

        if (modelData?.impsOtg.equals("Y",true)){
            showBankIssueDialog(mBankOutage?.bankName.orEmpty())
        }else{
            mPositionToBeVerified = pos
            val dialogComponent = DialogVerifyNewBeneAccountDisclaimer.newInstance(modelData, this)
            setEvent(resources.getString(R.string.dmt_tag)+" Verify Account",FragmentBeneficiaries::class.java.simpleName, "", "")
            dialogComponent.show(childFragmentManager, "VerifyBeneDisclaimer")
        }
    }

    /**
     * Order matters here: the binding and the view model must exist before initViews and
     * observables use them. The view model comes from the activity's provider with the dashboard
     * factory, so it is shared with the host activity. The fragment itself is the binding's
     * lifecycle owner, and curRef and viewModel are exposed to the layout's binding expressions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            secureScreenFromScreenshot()
        }catch (e:Exception) {
            Crashlytics.logException(e)
        }
        binding = FragmentBeneficiariesBinding.bind(view)
        mViewModel = ViewModelProviders.of(
            requireActivity(),
            DMTSenderDashboardViewModel.Factory(requireActivity())
        ).get(DMTSenderDashboardViewModel::class.java)

        binding.apply {
            lifecycleOwner = this@FragmentBeneficiaries
            curRef = this@FragmentBeneficiaries
            viewModel = this@FragmentBeneficiaries.mViewModel
        }

        initViews()
        observables()
    }

    /**
     * Opens the payment-mode popup anchored to the clicked view and writes the chosen item's title
     * into that view when it is a TextView; returning true marks the click as handled.
     */
    override fun paymentModeClick(view: View) {
        PopupMenu(requireContext(), view).apply {
            menuInflater.inflate(R.menu.menu_payment_mode, menu)
            setOnMenuItemClickListener { item ->
                (view as? TextView)?.text = item.title.toString()
                true
            }
            show()
        }
    }

    /**
     * Applies a pending activate or deactivate result only when the flag, a row position and an
     * action are all present. BENE_ACTIVATE writes "1", BENE_DEACTIVATE writes "0" and anything
     * else writes an empty string. All three are then reset, so each update is applied once.
     */
    private fun updateBeneActivStatus() {
        try {
            if (needToUpdateBeneStatus && posToUpdateBene != -1 && actionClicked.isNotBlank()) {
                (binding.rvBene.adapter as AdapterBeneficiaries).updateBeneActivateDectivateStatus(posToUpdateBene, when (actionClicked) {
                    DmtConstants.BENE_ACTIVATE -> {
                        "1"
                    }
                    DmtConstants.BENE_DEACTIVATE -> {
                        "0"
                    }
                    else -> {""}
                })
                needToUpdateBeneStatus = false
                posToUpdateBene = -1
                actionClicked =""
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
