/*
 * Collects a mobile number for an NSDL account flow, requests an OTP for it, and opens the OTP
 * validation screen when the request succeeds. onCreate reads the account type, debit-card flag
 * and cached static data from preferences to fill the declarations and fee text, then calls
 * initViews and attachObserver. A tap on proceed runs hitFetchData, which validates the input and
 * asks NsdlMainViewModel for the OTP. The reply comes back through the fetchOtpData observer,
 * which routes errors, stores the number and starts the next activity.
 */
package spice.mudra.nsdl.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySavingBankNsdlaccountBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequestMain
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivitySavingBankNsdlAccount : AppCompatActivity() {


    /**
     * Created in onCreate; every view access goes through it with safe calls, so nothing runs
     * against views before setContentView.
     */
    private var mBinding : ActivitySavingBankNsdlaccountBinding? = null
    private var mModel : NsdlMainViewModel? = null
    var mToolbar: Toolbar? = null
    var view: View? = null
    var progressBar: ProgressBar? = null
    var walletBalance: TextView? = null
    var walletIcon: ImageView? = null
    var backArrowImage : ImageView? = null
    var mContext : Context? = null
    /**
     * Parsed from the cached "nsdl_static_data_main" JSON; when null, each text falls back to its
     * literal default.
     */
    private var mDataStatic : StaticDataNsdlResponse? = null
    /**
     * Read once in onCreate and reused by hitFetchData, so the fee shown and the request sent
     * follow the same type.
     */
    var type : String = ""

    /**
     * Handles each fetch OTP result; nothing happens unless mBinding exists, and any exception is
     * logged to Crashlytics instead of crashing the screen.
     */
    private val fetchOtpData = Observer<Resource<FetchOtpNsdlResponse>> {
        try {
            mBinding?.let { binding ->
                when (it.status) {
                    Status.ERROR -> {
                        setEventWithReason("NSDL- OTP initiated Fail",it.message ?: "",ActivitySavingBankNsdlAccount::class.java.simpleName)
                        // Error text and the "FETCH_OTP_API" tag are passed on so CommonUtility
                        // decides how the failure is shown.
                        CommonUtility.handleNsdlError(this, it.message,"FETCH_OTP_API")
                    }
                    Status.SUCCESS -> {
                        (it.data as? FetchOtpNsdlResponse)?.let { resp ->
                            try {
                                userExApiResponse(
                                    resp.toString(),
                                    "S",
                                    "FetchOtpNsdlResponse Success",
                                    "Success",
                                    "FETCH_OTP_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Only a respCode of "00" moves the flow forward; any other code shows
                            // the server's responseMessage as a toast and the user stays here.
                            if (resp.respCode == "00") {
                                setEvent("NSDL- OTP initiated Success",resp.javaClass.simpleName)
                                // Stores the number as typed and trimmed, without the 91 prefix
                                // that was sent in the request.
                                PrivatePrefInstance.prefs?.let { prefs ->
                                    prefs.setValue(
                                        Constants.MOBILE_NSDL,
                                        mBinding?.mobileNo?.text.toString().trim()
                                    )
                                }
                                val intent = Intent(this, ActivityOtpValidateNsdl::class.java)
                                // The whole response travels to ActivityOtpValidateNsdl as the
                                // "fetchData" extra, so that screen needs no second fetch.
                                intent.putExtra("fetchData", resp)
                                startActivity(intent)
                            } else {
                                setEventWithReason("NSDL- OTP initiated Fail",resp.responseMessage ?: "",resp.javaClass.simpleName)
                                CommonUtility.showToast(this, resp.responseMessage)
                            }
                        }
                    }

                    else -> {}
                }

                val status = it.status
                if (status == null) {
                    somethingWrongAlert(this)
                }
                // Handed to the layout binding for every status, including loading, so the layout
                // can react to the request state; a null status also raises the generic alert
                // first.
                binding.mStatus = status
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    private fun attachObserver(){
        try {
            // Observes with the activity as lifecycle owner and drops null emissions before they
            // reach fetchOtpData; needs mModel, so onCreate calls it only after creating the view
            // model.
            mModel?.getFetchOtpResponse()?.observe(this,androidx.lifecycle.Observer { r -> r?.let { fetchOtpData.onChanged(it) } })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Returns true when the number does not start with 6, 7, 8 or 9
    private fun validatePhoneStart(phoneNumber: String) : Boolean{
        return !phoneNumber.startsWith("6") && !phoneNumber.startsWith("7") && !phoneNumber.startsWith("8") && !phoneNumber.startsWith("9")
    }

    fun hitFetchData(){
        // text.toString() on a null binding gives "null", which fails the prefix check below
        // rather than the empty check.
        val mobile = mBinding?.mobileNo?.text.toString()
        // The empty test uses the raw text, so spaces only pass it and are then caught by the
        // trimmed length check.
        if (mobile == ""){
            CommonUtility.showToast(this, getString(R.string.plz_enter_mobile_number_axis))
        }else if (mobile.trim().length < 10){
            CommonUtility.showToast(this, getString(R.string.please_enter_valid_number_axis))
        }else if(validatePhoneStart(mobile.trim())){
            CommonUtility.showToast(this, getString(R.string.please_enter_valid_number_axis))
        }else if (mBinding?.checkBoxPpe != null && !mBinding?.checkBoxPpe?.isChecked!!) {
            CommonUtility.showToast(this, getString(R.string.plz_accept_declaration))
        }else if (type.equals("SA",true) && (mBinding != null && mBinding?.checkBoxBitcoin != null && !mBinding?.checkBoxBitcoin?.isChecked!!)) {
            CommonUtility.showToast(this, getString(R.string.plz_accept_declaration))
        }else{
            // Prefixes the 91 country code to the ten digits typed, so "9876543210" is sent as
            // "919876543210"; the field is trimmed first, as for the checks above.
            val mobileFinal = "91${mobile.trim()}"
            // Same preference key as in onCreate, read again at send time.
            val debitCard = PrivatePrefInstance.prefs?.getBoolean("nsdl_debit_card", false) ?: false
            var condition = ""
            // Exact match: SA with a debit card sends "N", SA without one sends "Y", and any other
            // type sends an empty condition.
            if (type == "SA") {
                condition = if (debitCard) "N" else "Y"
            }
            val model = FetchOtpNsdlRequestMain(mobileFinal,type,condition)

            try {
                // Logs the outgoing request before the call; a logging failure is only printed and
                // does not stop the request.
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA + "account/fetchOtp",
                    "ActivitySavingBankNsdlAccount",
                    "Fetch Otp Api",
                    "POST",
                    model.toString(),
                    "FETCH_OTP_API"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                setEvent("NSDL- OTP initiated", ActivitySavingBankNsdlAccount::class.java.simpleName)
                MudraApplication.setGoogleEvent(
                    ActivitySavingBankNsdlAccount::class.java.simpleName + "Nsdl Mobile Screen Fetch Otp",
                    "Clicked",
                    "Nsdl Mobile Screen Fetch Otp"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Fires the request; the result arrives asynchronously in fetchOtpData through the
            // observer attached in onCreate.
            mModel?.getFetchOtp(model)
        }
    }

    @SuppressLint("PrivateApi")
    fun initViews() {
        try {
            // Registers the layout toolbar as the action bar; a missing view throws and skips the
            // rest of initViews.
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            setSupportActionBar(mToolbar)

            mBinding?.toolbar?.backArrow?.setOnClickListener {
                finish()
            }

            // Proceed is the only path that starts validation and the OTP request.
            mBinding?.rlButtonProceed?.setOnClickListener {
                hitFetchData()
            }

            try {
                mBinding?.toolbar?.apply {
                    // Shows the help, wallet and info controls while hiding walletIcon, so the
                    // balance is shown through walletIconMain.
                    linearHelp?.visibility = View.VISIBLE
                    walletIconMain?.visibility = View.VISIBLE
                    ivInfoButton?.visibility = View.VISIBLE
                    walletIcon?.visibility = View.GONE
                    // Balance comes from default shared preferences, not PrivatePrefInstance; with
                    // no stored value it shows "₹0".
                    val balance =
                        PreferenceManager.getDefaultSharedPreferences(this@ActivitySavingBankNsdlAccount)
                            .getString(Constants.INIT_BALANCE, "0") ?: "0"
                    waletBalance?.text = "\u20B9$balance"
                    // The info button closes the screen, like the back arrow.
                    ivInfoButton?.setOnClickListener {
                        finish()
                    }
                }
            }catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }

            mBinding?.toolbar?.titleText?.text = "Bank Account"
            try {
                mBinding?.toolbar?.backArrow?.setOnClickListener {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // Must come first: the view model, views and observer all depend on this binding.
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saving_bank_nsdlaccount)
            mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
            try {
                setEvent("NSDL- Mobile Screen Landed",ActivitySavingBankNsdlAccount::class.java.simpleName)
                TordaZa.logEvent("Nsdl Mobile Screen OnCreate")
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(ActivitySavingBankNsdlAccount::class.java.simpleName+"Nsdl Mobile Screen OnCreate","Clicked","Nsdl Mobile Screen OnCreate")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // A missing key or null prefs both fall back to "SA", matching the type sent in
                // the fetch OTP request.
                type = PrivatePrefInstance.prefs?.getString("nsdl_account_type","SA") ?: "SA"
                // A missing key parses to a null mDataStatic; malformed JSON throws, which skips
                // every text set in this block.
                val mData = PrivatePrefInstance.prefs?.getString("nsdl_static_data_main","") ?: ""
                mDataStatic = Gson().fromJson(mData, StaticDataNsdlResponse::class.java)
                val debitCard = PrivatePrefInstance.prefs?.getBoolean("nsdl_debit_card", false) ?: false
                // Picks the fee shown: SA with debit card uses SUB_FEE_DEBIT, SA without one uses
                // sUBSCRIPTIONFEE, other types use SUBSCRIPTION_FEE_CA; a fee of "500" reads "Min.
                // wallet balance should be 500/-".
                val subscriptionFee = if (type == "SA") {
                    if (debitCard) {
                        mDataStatic?.SUB_FEE_DEBIT ?: ""
                    } else {
                        mDataStatic?.sUBSCRIPTIONFEE ?: ""
                    }
                } else {
                    mDataStatic?.SUBSCRIPTION_FEE_CA ?: ""
                }

                mBinding?.tvDeclarationPPE?.text = mDataStatic?.decPersonal ?: "I am not a politically exposed person."
                mBinding?.walleButton?.text = "Min. wallet balance should be $subscriptionFee/-"

                // Shows the second declaration only for SA, the same case-insensitive test
                // hitFetchData uses to require its checkbox.
                if (type.equals("SA",true)){
                    mBinding?.termsLayoutBitCoin?.visibility = View.VISIBLE
                    mBinding?.tvDeclarationBitcoin?.text = mDataStatic?.tncMobileNoSa ?: ""
                }else{
                    mBinding?.termsLayoutBitCoin?.visibility = View.GONE
                }
                mBinding?.offerTxtTwo?.text = mDataStatic?.knowMoreText ?: ""

            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            // Views are wired after the text is filled, and the observer last, so no result can
            // arrive before the screen is set up.
            initViews()
            attachObserver()
        }catch (e: Exception) {
                Crashlytics.logException(e)
            }
    }
}
