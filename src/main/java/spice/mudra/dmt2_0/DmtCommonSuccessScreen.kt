/*
 * Shows a result screen after a money-transfer action: it animates the icon and title, then, after
 * a delay, routes on the screen key from the launching intent. onCreate copies the intent extras
 * into fields and builds the view model. It then starts the animations, registers the
 * sender-search observer and finally schedules routing in initViews. That order matters because
 * the delayed routing may call the view model, whose LiveData results arrive in
 * searchSenderObserver. The observer either stores the refreshed sender payload in static fields
 * of the dashboard and beneficiary classes and finishes, or opens the sender dashboard with the
 * payload. For successful transfers, a voice receipt may be started through a service, gated by
 * four stored preference flags.
 */
package spice.mudra.dmt2_0

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCommonDmtSuccessScreenBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.FragmentBeneficiaries
import spice.mudra.dmt2_0.modelclass.FinalTransactionModel
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.viewmodels.DMTMyCustomersViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.defPref
import spice.mudra.utils.dmtGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getAnimation
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.navigateTo
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.voicefeatures.UtilService

/**
 * The fields below hold extras read once in onCreate, and each stays an empty string when its
 * extra is absent. The routing branches treat empty as "no value"; for example, an empty phone
 * makes SEARCH_SENDER just finish.
 */
class DmtCommonSuccessScreen : AppCompatActivity() {
    lateinit var binding: ActivityCommonDmtSuccessScreenBinding
    lateinit var mViewModel: DMTMyCustomersViewModel

    /**
     * Set only in the AB branch, before the sender search starts. It makes searchSenderObserver
     * store the payload statically and finish, instead of opening a new dashboard.
     */
    private var needRefreshSenderScreen = false
    private var sid = ""
    private var isNewBc = ""
    private var powUrl = ""
    private var phone = ""
    private var transpayload=""
    private var bcModule = ""
    private var isfino = ""
    private var newsender = ""
    /**
     * Main-looper handler that carries the delayed routing Runnable posted in initViews.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Extra keys read in initViews: MSG_KEY gives the title text and SCREEN_KEY picks the routing
     * branch.
     */
    companion object {
        const val MSG_KEY = "MSG_KEY"
        const val SCREEN_KEY = "SCREEN_KEY"
    }

    /**
     * Handles results of apiSenderSearchByNumber, and LOADING is ignored. A SUCCESS with no data
     * shows the generic error alert. A response whose rc matches SENDER_NOT_REGISTERED, ignoring
     * case, is dropped without navigation, so this screen stays open.
     */
    private val searchSenderObserver =
        Observer<Resource<ModelSearchSenderByNumber>> { dataSearchSender ->
            when (dataSearchSender.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    dataSearchSender.data?.let {
                        if (it.rs == DmtConstants.RESPONSE_S || it.rs == DmtConstants.RESPONSE_SU) {
                            if (it.rc.equals(
                                    DmtConstants.SENDER_NOT_REGISTERED,
                                    true
                                )
                            ) {
                                return@Observer
                            }
                            if (needRefreshSenderScreen) {
                                // The Gson round trip turns it.payload into a
                                // ModelSearchSenderByNumber.Payload instance before it is stored.
                                val element=Gson().toJson(it.payload)
                                val payload = Gson().fromJson(element?:"",
                                    ModelSearchSenderByNumber.Payload::class.java
                                )
                                // The same parsed object goes into both static fields, and then
                                // this screen finishes back to the one below it.
                                DMTSenderDashboardActivity.updatedPayload=payload
                                FragmentBeneficiaries.mPayloadReceived = DMTSenderDashboardActivity.updatedPayload
                                finish()
                            } else {
                                // Otherwise the sender payload travels as JSON under
                                // SENDER_PAYLOAD_ to a newly opened dashboard; a null JSON result
                                // becomes an empty string.
                                val listParams = arrayListOf(
                                    IntentParams(
                                        DmtConstants.SENDER_PAYLOAD_,
                                        Gson().toJson(it.payload) ?: ""
                                    )
                                )

                                navigateTo(
                                    DMTSenderDashboardActivity::class.java,
                                    listParams,
                                    true
                                )
                            }
                        } else if (it.rs == DmtConstants.RESPONSE_F || it.rs == DmtConstants.RESPONSE_FL) {
                            // Failure values of rs pass rc and rd to the shared failure handler.
                            // Any rs value outside the four checked ones does nothing.
                            failureCaseHandler(this,it.rc,it.rd)
                        }
                    } ?: run {
                        somethingWrongAlert(this)
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this, dataSearchSender.message)
                }
            }
        }

    private fun animateVew() {
            binding.ivSuccess.startAnimation(getAnimation(binding.ivSuccess, R.anim.zoom_in))
            binding.tvTitle.startAnimation(getAnimation(binding.tvTitle, R.anim.slide_in_up))
            binding.ivPatternBack.startAnimation(
                getAnimation(
                    binding.ivPatternBack,
                    R.anim.slide_in_up
                )
            )
    }

    /**
     * Reads the display and routing extras, sets the icon and title, and posts the routing step.
     * Every extra defaults to an empty string, so an absent SCREEN_KEY falls to the else branch
     * and only finishes.
     */
    private fun initViews() {
        intent?.let {
            val message = it.getStringExtra(MSG_KEY) ?: ""
            val result = it.getStringExtra("result") ?: ""
            val maccount = it.getStringExtra("account") ?: ""
            val mbname = it.getStringExtra("bname") ?: ""
            val mbankicon = it.getStringExtra("bankicon")?:""
            var screenToGo = it.getStringExtra(SCREEN_KEY) ?: ""
            // The new-sender flag set in onCreate overrides SCREEN_KEY. For example, newsender "y"
            // routes to SEARCH_SENDER even when SCREEN_KEY is "ACB". This works because onCreate
            // fills newsender before calling initViews.
            if(newsender.equals(DmtConstants.LETTER_Y,true)){
                screenToGo = "SEARCH_SENDER"
            }
            try {
                // Only the unknown and failed results swap the icon. Any other result, including
                // empty, keeps the layout's default image.
                if (result == DmtConstants.RESPONSE_U) {
                    binding.ivSuccess.setImageResource(R.drawable.new_unknown)
                } else if (result == DmtConstants.RESPONSE_F) {
                    binding.ivSuccess.setImageResource(R.drawable.failed_new)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            binding.tvTitle.text = message
            // The 1500 ms delay lets the entry animations play before routing. The Runnable is
            // cancelled in onDestroy, so it does not run if the screen is closed first.
            handler.postDelayed(Runnable {
                when (screenToGo) {
                    "SEARCH_SENDER" -> {
                        // needRefreshSenderScreen is still false here, so a registered sender
                        // found by this search opens a fresh dashboard from the observer.
                        if (phone.isNotEmpty()){
                            mViewModel.apiSenderSearchByNumber(phone)
                        }else{
                            finish()
                        }
                    }
                    "DELB" -> {
                        if (phone.isNotEmpty()){
                            mViewModel.apiSenderSearchByNumber(phone)
                        }else{
                            finish()
                        }
                        // The analytics event is sent whether the search started or the screen
                        // finished.
                        dmtGA(
                            this,
                            "Bene deactivated successfully",
                            "Bene deactivated successfully",
                            "Clicked"
                        )

                    }
                    "ACB" -> {
                        // In the eKYC flow the screen only finishes, and no landing time is
                        // stored.
                        if (CustomerEkyc.ARG_EKYC_FLOW == true) {
                            finish()
                        }
                        else{
                            defPref(this).edit().putLong("service_land_time", System.currentTimeMillis()).apply()
                            // This comparison ignores case, while the AB branch compares exactly.
                            // A new BC sets a static flag on FragmentBeneficiaries and returns to
                            // the screen below. Otherwise the add-beneficiary screen opens with
                            // the new-sender extra fixed to LETTER_Y.
                            if (isNewBc.equals(DmtConstants.LETTER_Y,true)){
                                FragmentBeneficiaries.checkandhitBene = true
                                finish()
                            }
                            else{
                                val listParams = java.util.ArrayList<IntentParams>()
                                listParams.add(IntentParams(DmtConstants.INTENT_KEY_SID,sid))
                                listParams.add(IntentParams(DmtConstants.INTENT_KEY_NEWSENDER, DmtConstants.LETTER_Y))
                                listParams.add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, bcModule))
                                listParams.add(IntentParams(DmtConstants.INTENT_KEY_PHONE, phone))
                                navigateTo(
                                    AddCustomerBeneficiary::class.java,
                                    listParams,
                                    true
                                )
                            }
                        }

                        dmtGA(
                            this,
                            "Customer added sucessfully",
                            "Customer added sucessfully",
                            "Clicked"
                        )

                    }
                    "DMTSD" -> {
                        dmtGA(this, "CustomerLogin into Dashboard", "CustomerLogin into Dashboard", "Clicked")
                        // Opens the dashboard with no extras.
                        navigateTo(DMTSenderDashboardActivity::class.java, null, true)
                    }
                    "AB"->{
                        defPref(this).edit().putLong("service_land_time", System.currentTimeMillis()).apply()
                        // Here isNewBc must equal LETTER_Y exactly, so "y" falls through to the
                        // search path. With a phone, needRefreshSenderScreen is set before the
                        // search so that the observer finishes instead of opening another
                        // dashboard.
                        if (isNewBc == DmtConstants.LETTER_Y){
                            FragmentBeneficiaries.attemptTransaction = true
                            finish()
                        }
                        else if (phone.isNotEmpty()){
                            needRefreshSenderScreen = true
                            mViewModel.apiSenderSearchByNumber(phone)
                        }else{
                            finish()
                        }
                        dmtGA(
                            this,
                            "Bene added sucessfully",
                            "Bene added sucessfully",
                            "Clicked"
                        )
                    }

                        "DMTTRANSFER"->{
                           // The voice receipt plays only for success, and it reads the amount
                           // from the transaction payload JSON. A null payload or amount skips
                           // the receipt, before the navigation below.
                           if(result.equals(DmtConstants.RESPONSE_S,true)){
                               val payload= Gson().fromJson(transpayload,FinalTransactionModel.Payload::class.java)
                               val amt=payload?.amount
                               amt?.let { voiceReceipt(it,"SUCCESS") }
                           }
                            // The transfer details go to AfterTransferMoneyDetail for every
                            // result, not only success. The extras are forwarded under the same
                            // keys they were read from.
                            val listParams = ArrayList<IntentParams>()

                            listParams.add(IntentParams("TRANS_PAY", transpayload))
                            listParams.add(IntentParams("result", result))
                            listParams.add(IntentParams("account", maccount))
                            listParams.add(IntentParams("bname", mbname))
                            listParams.add(IntentParams("bankicon", mbankicon))
                            listParams.add(IntentParams("powUrl", powUrl))
                            listParams.add(IntentParams("isFino", isfino))

                            navigateTo(
                                AfterTransferMoneyDetail::class.java,
                                listParams,
                                true
                            )
                        }
                    else -> {
                        // Unknown or empty screen keys just close this screen.
                        finish()
                    }
                }
            }, 1500)
        }
    }

    /**
     * Registers the observer with this activity as lifecycle owner. An exception during
     * registration is logged, not thrown.
     */
    private fun observers() {
        try {
            mViewModel.liveSenderSearchByNumber.observe(this, searchSenderObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@DmtCommonSuccessScreen,
            R.layout.activity_common_dmt_success_screen
        )
        binding.lifecycleOwner = this@DmtCommonSuccessScreen

        // Each extra is copied only when present, so absent keys keep the empty default.
        // toString() turns a present but null value into the text "null", which then counts as
        // non-empty.
        if (intent.hasExtra(DmtConstants.INTENT_KEY_SID)){
            sid = intent.getStringExtra(DmtConstants.INTENT_KEY_SID).toString()
        }
        if (intent.hasExtra("IS_NEWBC")){
            isNewBc = intent.getStringExtra("IS_NEWBC").toString()
        }
        if (intent.hasExtra("powUrl")){
            powUrl = intent.getStringExtra("powUrl").toString()
        }
        if (intent.hasExtra(DmtConstants.INTENT_KEY_BCMODULE)){
            bcModule = intent.getStringExtra(DmtConstants.INTENT_KEY_BCMODULE).toString()
        }
        if (intent.hasExtra(DmtConstants.INTENT_KEY_NEWSENDER)){
            newsender = intent.getStringExtra(DmtConstants.INTENT_KEY_NEWSENDER).toString()
        }
        if (intent.hasExtra(DmtConstants.INTENT_KEY_PHONE)){
            phone = intent.getStringExtra(DmtConstants.INTENT_KEY_PHONE).toString()
        }
        if (intent.hasExtra("isFino")){
            isfino = intent.getStringExtra("isFino").toString()
        }
        if (intent.hasExtra("TRANS_PAY")){
            transpayload=intent.getStringExtra("TRANS_PAY").toString()
        }
        // Created before initViews, so the delayed routing can call apiSenderSearchByNumber on it.
        mViewModel = ViewModelProviders.of(
            this,
            DMTMyCustomersViewModel.Factory(this)
        ).get(DMTMyCustomersViewModel::class.java)

        animateVew()
        observers()
        initViews()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // LiveData already drops lifecycle-bound observers when their owner is destroyed, so this
        // explicit removal repeats that step.
        mViewModel.liveSenderSearchByNumber.removeObserver(searchSenderObserver)
    }


    /**
     * Logs an analytics event naming the status and the stored voice language, then starts
     * UtilService with the amount, product DMT, language and status as extras. The two steps have
     * separate try blocks, so an analytics failure does not stop the service start.
     */
    fun getVoiceConfirmationData(amount: String, status: String) {
        try {
            val mGoogleAnalyticsData =
                "DMT 2.0 Voice Confirmation Done $status Lang ${
                    PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_LANG_CODE, "")
                }"
            MudraApplication.setGoogleEvent(
                mGoogleAnalyticsData,
                "Played",
                "DMT 2.0 Voice Confirmation"
            )
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
       try {

                val speechIntent = Intent(this, UtilService::class.java).apply {
                    putExtra("AMOUNT", amount)
                    putExtra("PRODUCT", "DMT")
                    putExtra("LANG_TYPE", PreferenceManager.getDefaultSharedPreferences(this@DmtCommonSuccessScreen).getString(Constants.VOICE_LANG_CODE, ""))
                    putExtra("TRANS_STATUS",status)
                }
                startService(speechIntent)
            }catch (e:Exception){
               Crashlytics.logException(e)
           }
    }
    /**
     * Plays the receipt only when VOICE_FLAG, VOICE_DMT_FLAG, VOICE_ACTIVATION_FLAG and
     * DMT_VOICE_FLAG all read "Y", ignoring case. An unset flag reads as empty and stops the
     * chain; for example, flags Y, y, Y, N play nothing.
     */
    fun voiceReceipt(amount: String, status: String) {

        try {
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(
                    this
                ).getString(
                    Constants.VOICE_FLAG,
                    ""
                ).equals("Y", true)
            ) {


                if(PreferenceManager.getDefaultSharedPreferences(
                        this
                    ).getString(Constants.VOICE_DMT_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(
                        this
                    ).getString(
                        Constants.VOICE_DMT_FLAG,
                        ""
                    ).equals("Y", true)
                ) {


                    if(PreferenceManager.getDefaultSharedPreferences(
                            this
                        ).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(
                            this
                        ).getString(
                            Constants.VOICE_ACTIVATION_FLAG,
                            ""
                        ).equals("Y", true)
                    ){
                        if (PreferenceManager.getDefaultSharedPreferences(this)
                                .getString(Constants.DMT_VOICE_FLAG, "").equals("Y",true)){
                            getVoiceConfirmationData(amount,status)
                        }

                    }
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
}
