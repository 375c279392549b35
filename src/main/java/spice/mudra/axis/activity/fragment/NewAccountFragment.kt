/*
 * Collects a mobile number for a bank account application, checks it and the declaration
 * checkboxes, then asks AxisMainViewModel for the application status. The fetchStatus observer
 * saves the number and any reference id to default shared preferences. It then opens
 * ActivityFillForm with the status, or, when the next stage marks a returning user, requests an
 * OTP through IncomeDetailsViewModel, whose result generateOtpResponse turns into the OTP
 * validation screen. Screen texts, the offer URL and the second declaration are read from
 * preferences and chosen by the stored account type. onViewCreated must attach observers before
 * listeners and texts are set up.
 */
package spice.mudra.axis.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentNewAccountBinding
import spice.mudra.application.MudraApplication
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.activity.ActivitySavingBankAccount
import spice.mudra.axis.activity.return_user.ActivityOtpValidateReturnUser
import spice.mudra.axis.dialog.TermConditionDialog
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.model.fetchstatus.FetchStatusResponse
import spice.mudra.axis.model.otpgenerate.OtpGenerateRequest
import spice.mudra.axis.model.otpgenerate.OtpGenerateResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.story.CallbackNew
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/**
 * Proceed casts the host activity to ActivitySavingBankAccount when master or state data is
 * missing from preferences, so the fragment is expected to live in that activity.
 */
class NewAccountFragment : Fragment() {

    /**
     * Null until onCreateView runs; every view access uses safe calls, so work done before
     * inflation changes nothing on screen.
     */
    private var mBinding: FragmentNewAccountBinding? = null
    /**
     * Obtained with ViewModelProviders.of(this), so this view model and mModelIncome are scoped to
     * this fragment, not shared with the host activity.
     */
    private var mModel: AxisMainViewModel? = null
    private var mModelIncome: IncomeDetailsViewModel? = null
    /**
     * Set by setStaticData from the value stored under AXISCASA_APP_REG_KNOW_MORE and handed to
     * TermConditionDialog; stays null if setStaticData has not run or failed early.
     */
    private var mOfferUrl:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_new_account,
                container,
                false
        )
        // Lets LiveData used in the layout's binding expressions update the views automatically.
        mBinding?.lifecycleOwner = this
        return mBinding?.root
    }

    override fun onResume() {
        // The screen-tracking call sits in its own try, so a failure there is only logged and
        // super.onResume still runs.
        try {
            TordaZa.startScreen("Axis NewAccountFragment OnResume StartScreen")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Both view models must exist before attachObserver runs. If either lookup throws, the
            // outer catch skips every setup step below.
            this.mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
            this.mModelIncome = ViewModelProviders.of(this).get(IncomeDetailsViewModel::class.java)

            try {
                TordaZa.logEvent("Axis NewAccountFragment OnViewCreate Called")
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Order matters: observers first, then click handlers, then setStaticData, which fills
            // mOfferUrl before the know-more button can be tapped.
            attachObserver()
            setListener()
            setStaticData()

            CommonUtility.getEncKey()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun attachObserver() {
        try {
            // The lambda casts each emission to Resource<OtpGenerateResponse> and forwards it to
            // the generateOtpResponse property. Observing with viewLifecycleOwner stops delivery
            // once the view is destroyed. This block has its own try, so a failure here still lets
            // the fetchStatus observer be attached.
            mModelIncome?.generateOtpResponse?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { r -> @Suppress("UNCHECKED_CAST") generateOtpResponse.onChanged(r as Resource<OtpGenerateResponse>) })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Receives the result of fetchStatusData, which is sent from the Proceed click.
        mModel?.fetchStatus?.observe(viewLifecycleOwner, Observer {

            try {
                if (it != null) {
                    // Publishes the current status to the layout's mStatus variable before the
                    // status is acted on.
                    mBinding?.mStatus = it.status
                }

                if (it.status == Status.ERROR) {
                    // On error no preferences are written and no screen is opened; the message is
                    // passed on with the tag "FETCH_STATUS_API".
                    CommonUtility.handleAxisError(activity,it.message,"FETCH_STATUS_API")
                } else {
                    // Any status other than ERROR that carries no data only updates mStatus.
                    if (it.data != null) {
                        val data = it.data as FetchStatusResponse
                        try {
                            userExApiResponse(
                                data.toString(),
                                "S",
                                "GenerateOtp Success",
                                "Success",
                                "FETCH_STATUS_API"
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Saves the number currently shown in the field, not the value captured
                        // when Proceed was tapped. commit writes synchronously, so later reads see
                        // it at once.
                        val edit = PreferenceManager
                            .getDefaultSharedPreferences(activity).edit()
                        edit.putString(
                            Constants.MOBILE_AXIS,
                            mBinding?.mobileNo?.text.toString()
                        ).commit()

                        // Only a non-null, non-empty id overwrites the stored one. Otherwise an id
                        // saved earlier stays in place, and getGenerateOtpReturn will send that
                        // id.
                        if (data.applicationReferenceId != null && data.applicationReferenceId != "") {
                            val edit = PreferenceManager
                                .getDefaultSharedPreferences(activity).edit()
                            edit.putString(
                                Constants.AXIS_APP_REF_ID,
                                data.applicationReferenceId
                            ).commit()
                        }
                        if (data.nextStage != null) {
                            val message = data.nextStage
                            // The match ignores case, so "returning-user" also takes this path.
                            // The return skips the form activity below.
                            if ("RETURNING-USER".equals(message, ignoreCase = true)) {
                                getGenerateOtpReturn()
                                return@Observer
                            }
                        }

                        val intent = Intent(activity, ActivityFillForm::class.java)
                        // Passing the response as an extra requires FetchStatusResponse to be
                        // Serializable or Parcelable.
                        intent.putExtra("fetchStatus", data)
                        startActivity(intent)

                    }
                }
            } catch (ex:java.lang.Exception) {
                Crashlytics.logException(ex)
            }
        })
    }


    /**
     * Builds the returning-user OTP request from the fixed country code "91", the stored
     * application reference id ("" when none is saved) and the field's text. The answer arrives
     * through mModelIncome.generateOtpResponse and is handled by generateOtpResponse. It relies on
     * the fetchStatus observer having committed the reference id first.
     */
    fun getGenerateOtpReturn() {

        try {
            // If the binding or field is null, toString on the null result yields the text "null".
            val mobileNo = mBinding?.mobileNo?.text.toString()
            val applicationRefID = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXIS_APP_REF_ID, "")
            val request = OtpGenerateRequest("91", applicationRefID, mobileNo)
            try {
                userExApiRequest(spice.mudra.utils.Constants.AXIS_MASTER_DATA_API + "axisbank/generateOtpForReturnUser", "NewAccountFragment", "GenerateOtp ReturnUser", "POST", request.toString(),
                        "GENERATE_OTPRETURN_USER_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelIncome?.generateOtpReturnUser(request)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setListener() {

        try {
            // Opens the terms dialog with the offer URL. Analytics failures are logged and do not
            // block the dialog.
            mBinding?.offerKnowMoreTwo?.setOnClickListener {

                try {
                    TordaZa.logEvent("Axis NewAccountFragment offerKnowMoreTwo Clicked")
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                try {
                    MudraApplication.setGoogleEvent(this@NewAccountFragment.javaClass.simpleName + "Axis New Account Know More", "Clicked", "Axis New Account Know More")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // When mOfferUrl is still null, an empty string is passed instead.
                val termDialog = TermConditionDialog.newInstance(mOfferUrl?:"")
                termDialog.bindListener(object : CallbackNew {
                    override fun onStoryIdListener(callback: Boolean) {

                    }

                })
                // The dialog is shown only while the fragment is attached to an activity.
                activity?.let { termDialog.show(it.supportFragmentManager, "fragmentDialog") }
            }

            mBinding?.rlButtonProceed?.setOnClickListener {
                try {
                    TordaZa.logEvent("Axis NewAccountFragment Proceed Clicked")
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    MudraApplication.setGoogleEvent(this@NewAccountFragment.javaClass.simpleName + "Axis New Account Proceed", "Clicked", "Axis New Account Proceed")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Checks run in order and stop at the first failure. "" asks for a number, "98765"
                // fails the length check, "5876543210" fails the first-digit check, and
                // "9876543210" moves on to the checkbox checks.
                val mobileNo = mBinding?.mobileNo?.text.toString()
                if (mobileNo.equals("")) {
                    CommonUtility.showToast(activity, getString(R.string.plz_enter_mobile_number_axis))
                    return@setOnClickListener
                }
                // Only a lower bound of ten characters after trimming is checked here.
                if (mobileNo.trim().length < 10) {
                    CommonUtility.showToast(activity, getString(R.string.please_enter_valid_number_axis))
                    return@setOnClickListener
                }
                if (validatePhoneStart(mobileNo.trim())) {
                    CommonUtility.showToast(activity, getString(R.string.please_enter_valid_number_axis))
                    return@setOnClickListener
                }

                // If the binding has no checkBox, this check is passed over.
                if (mBinding?.checkBox != null && !mBinding?.checkBox!!.isChecked) {
                    CommonUtility.showToast(activity, getString(R.string.plz_accept_declaration))
                    return@setOnClickListener
                }

                // With no stored type, or an empty one, "SA" is used and the savings-account
                // checks apply.
                val accountType = PreferenceManager.getDefaultSharedPreferences(activity).getString("axis_account_type", "").takeUnless { it.isNullOrEmpty() }
                        ?: "SA"

                // The comparison ignores case, so a stored "ca" also requires the second
                // declaration.
                if("CA".equals(accountType,true)){
                    if (mBinding?.checkBoxBitcoin != null && !mBinding?.checkBoxBitcoin!!.isChecked) {
                        CommonUtility.showToast(activity, getString(R.string.plz_accept_declaration))
                        return@setOnClickListener
                    }
                }

                val data = PreferenceManager.getDefaultSharedPreferences(activity).getString("axis_state_data", "")
                val masterData = PreferenceManager.getDefaultSharedPreferences(activity).getString("axis_master_data", "")
                // Master data and state list must be loaded before the application status is fetched
                if (!masterData.isNullOrEmpty()) {
                    if (!data.isNullOrEmpty()) {
                        // The request carries the untrimmed text and the resolved account type.
                        val request = FetchStatusRequest(mobileNo, accountType)
                        try {
                            userExApiRequest(spice.mudra.utils.Constants.AXIS_MASTER_DATA_API + "axisbank/fetchApplicationStatus", "NewAccountFragment", "FetchStatus View", "POST", request.toString(),
                                    "FETCH_STATUS_API")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The result is delivered to the fetchStatus observer attached in
                        // attachObserver.
                        mModel?.fetchStatusData(request)
                    } else {
                        (activity as ActivitySavingBankAccount).hitStateList()
                    }
                } else {
                    (activity as ActivitySavingBankAccount).hitMasterData()
                }
            }

            // Only onTextChanged does anything; the other two callbacks are left empty.
            mBinding?.mobileNo?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // before counts the characters being replaced, not the text length. Typing a
                    // tenth digit gives before=0, so the keyboard hides only when a ten-character
                    // span is replaced, for example by deleting or pasting over a full number.
                    if(before==10){
                        CommonUtility.hideKeyboard(activity)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns true when the number must be rejected. "9876543210" gives false and "1234567890"
     * gives true. An empty string would give true, but Proceed rejects empty input before this is
     * called.
     */
    private fun validatePhoneStart(trim: String): Boolean {
        return if(trim.startsWith("6") || trim.startsWith("7") || trim.startsWith("8") || trim.startsWith("9") ){
            false
        }else{
            true
        }
    }

    /**
     * Fills the header, option lines, declarations, wallet line and offer text from preferences.
     * Any value that is missing becomes an empty string.
     */
    fun setStaticData() {

        try {
            val spannableStringBuilder = SpannableStringBuilder()
            val accountType = PreferenceManager.getDefaultSharedPreferences(activity).getString("axis_account_type", "").takeUnless { it.isNullOrEmpty() }
                    ?: "SA"
            // Every type other than "SA" gets the CA texts and the visible second declaration.
            // The Proceed check, however, enforces that declaration only for "CA".
            if ("SA".equals(accountType, ignoreCase = true)) {
                // Savings accounts hide the second declaration block; the else branch shows it.
                mBinding?.termsLayoutBitCoin?.visibility = View.GONE

                spannableStringBuilder.append(PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_SA_HEADER, "") ?: "")
                mBinding?.textFirst?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_SA_OPTION1, "") ?: ""
                mBinding?.textSecond?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_SA_OPTION2, "") ?: ""
                mBinding?.textThird?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_SA_OPTION3, "") ?: ""
                mBinding?.tvDeclaration?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_SA_DECLARATION, "") ?: ""
            } else {
                mBinding?.termsLayoutBitCoin?.visibility = View.VISIBLE

                spannableStringBuilder.append(PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_CA_HEADER, "") ?: "")
                mBinding?.textFirst?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_CA_OPTION1, "") ?: ""
                mBinding?.textSecond?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_CA_OPTION2, "") ?: ""
                mBinding?.textThird?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_CA_OPTION3, "") ?: ""
                mBinding?.tvDeclaration?.text = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_CA_DECLARATION, "") ?: ""
            }

            // The builder holds a single plain string, so the header shows exactly the stored
            // value.
            mBinding?.textHeader?.text = spannableStringBuilder

            // Falls back to "0" when no balance is stored.
            var initialWalletBalance = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.INIT_BALANCE, "0")
            initialWalletBalance = if (initialWalletBalance == null) {
                "0"
            } else {
                initialWalletBalance
            }

            val offerText = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_OFFER_TEXT, "") ?: ""
            val offerButtonText = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_KNOW_MORE, "") ?: ""
            val walletButtonText = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_APP_REG_WALLET_AMOUNT_BUTTON_TEXT, "") ?: ""

            // This branch tests for "CA" while the layout above tests for "SA". An empty type has
            // already fallen back to "SA" above.
            val declarationBitcoin = if("CA".equals(accountType,true)){
                PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_CASA_DECLARATION_BITCOIN, "")
            }else{
                PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.AXISCASA_CASA_DECLARATION_BITCOIN_SA, "")
            }

            // With INIT_BALANCE "1500", the wallet line shows the wallet_blnce text followed by
            // "₹1500".
            mBinding?.textWallet?.text = getString(R.string.wallet_blnce) + "₹" + initialWalletBalance
            mBinding?.offerTxtTwo?.text = offerText
            // The value stored under the know-more key becomes the URL given to
            // TermConditionDialog.
            mOfferUrl = offerButtonText?:""
            mBinding?.walleButton?.text = walletButtonText
            // Shows the CA or SA variant of the second declaration, picked by the branch above.
            mBinding?.tvDeclarationBitcoin?.text = declarationBitcoin?:""

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Created with the fragment and registered in attachObserver. It handles the returning-user
     * OTP response requested by getGenerateOtpReturn.
     */
    val generateOtpResponse = Observer<Resource<OtpGenerateResponse>> {

        try {
            // Emissions that arrive after the binding is gone are ignored.
            if (mBinding != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = (it.data as OtpGenerateResponse)
                        if (data != null) {
                            try {
                                userExApiResponse(
                                    data.toString(),
                                    "S",
                                    "GenerateOtp Success",
                                    "Success",
                                    "GENERATE_OTPRETURN_USER_API"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // isSuccess is a string compared to "true" ignoring case. "TRUE"
                                // opens the OTP screen; any other value shows the generic alert.
                                if ("true".equals(data.isSuccess, ignoreCase = true)) {
                                    val intent = Intent(activity, ActivityOtpValidateReturnUser::class.java)
                                    // The token reference is passed under the key "tokenRef" for
                                    // the OTP validation screen.
                                    intent.putExtra("tokenRef", data.tokenReference)
                                    startActivity(intent)
                                } else {
                                    somethingWrongAlert(this)
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    }
                    Status.ERROR -> {
                        // Errors are passed on with the tag "GENERATE_OTPRETURN_USER_API" and do
                        // not navigate.
                        CommonUtility.handleAxisError(
                            activity,
                            it.message,
                            "GENERATE_OTPRETURN_USER_API"
                        )

                    }
                    else -> {
                    }
                }
                // A response with no status gets the generic alert in addition to the branches
                // above.
                if (it.status == null) {
                    somethingWrongAlert(this)
                }
                // mStatus is updated last, after any navigation or alert has been started.
                mBinding?.mStatus = it.status
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
