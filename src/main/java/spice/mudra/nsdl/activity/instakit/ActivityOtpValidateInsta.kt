/*
 * Drives a screen where the user types a six-digit mobile OTP, checks it with the server through
 * NsdlMainViewModel, and on success moves on to ActivityLinkInstaKitNsdl. onCreate reads the
 * resend wait from stored static data and takes the previous OTP fetch result from the intent. It
 * then wires the observers and views and starts a countdown. A resend goes out through
 * getFetchOtpInstaKit and comes back in fetchOtpData, which replaces fetchResponse and restarts
 * the countdown; a validation goes out through validateNsdlOtpInsta and comes back in
 * validateOtpData. onCreate, setStaticData and startTimer all use newWaitTime and change its unit
 * along the way, so the order of these calls matters.
 */
package spice.mudra.nsdl.activity.instakit

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpAxisBinding

import spice.mudra.application.MudraApplication
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityOtpValidateInsta : AppCompatActivity() {

    var mToolbar: Toolbar ?= null
    private var dataProduct : ProductEligibiityResponse?= null
    private var mBinding: ActivityOtpAxisBinding? = null
    private var mModel: NsdlMainViewModel? = null
    var view: View? = null
    /**
     * Holds the resend wait as a numeric string whose unit changes. It is in seconds after
     * onCreate reads the static data, and in milliseconds after setStaticData multiplies it, which
     * is the unit startTimer expects.
     */
    var newWaitTime : String = "120"
    var mobileNo = ""
    var tokenRef = ""
    /**
     * Carries the otplength and mobregunqid needed to build the validate request. It is set from
     * the intent extra in onCreate and replaced on each successful resend; while it is null,
     * validateOtp sends nothing.
     */
    var fetchResponse: FetchOtpNsdlResponse? = null

    /**
     * Handles resend results. Errors go to the shared NSDL error handler. A success with respCode
     * 00 clears the typed OTP, keeps the new response and restarts the countdown, and any other
     * code shows the server message.
     */
    private val fetchOtpData = Observer<Resource<FetchOtpNsdlResponse>> { it ->
        try {
            if (null != mBinding) {
                when (it.status) {
                    Status.ERROR -> {
                        CommonUtility.handleNsdlError(this, it.message,"FETCH_OTP_API")
                    }
                    Status.SUCCESS -> {
                        (it.data as? FetchOtpNsdlResponse)?.run {
                            try {
                                userExApiResponse(toString(),"S","ActivityOtpValidateNsdlInsta Success","Success","FETCH_OTP_API_INSTA")

                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            if (respCode == "00") {
                                mBinding?.otpView?.text?.clear()
                                fetchResponse = this
                                startTimer()
                            }else {
                                CommonUtility.showToast(this@ActivityOtpValidateInsta, responseMessage)
                            }
                        }
                    }
                    else -> {}
                }
                // The alert runs only when the resource has no status, and mStatus then becomes
                // null; otherwise mStatus takes the reported status, which the layout binds to.
                mBinding?.mStatus = it.status ?: null.also {
                    somethingWrongAlert(this)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the OTP check result. Only responseCode 00 lets the user leave this screen; any
     * other code shows the server message and leaves the user here to retry.
     */
    private val validateOtpData = Observer<Resource<ValidateNsdlOtpResponse>> { it ->
        try {
            if (null != mBinding) {
                when (it.status) {
                    Status.ERROR -> {
                        CommonUtility.handleNsdlError(this, it.message,"VALIDATE_OTP_API_INSTA")
                    }
                    Status.SUCCESS -> {
                        (it.data as? ValidateNsdlOtpResponse)?.run {
                            try {
                                userExApiResponse(toString(),"S","ActivityOtpValidateNsdlInsta Success","Success","VALIDATE_OTP_API_INSTA")
                            }catch (ex:java.lang.Exception){
                                ex.printStackTrace()
                            }

                            if (responseCode == "00") {
                                // The application reference is saved before any navigation, so it
                                // stays stored even if the user cancels the debit dialog below.
                                PrivatePrefInstance.prefs?.setValue(Constants.APP_REF_NSDL,appRefId)
                               // When withDebit is N, ignoring case, the user must first confirm
                               // debitMessage. The callback moves on only when it reports true, so
                               // cancelling keeps the user on this screen.
                               if(withDebit.equals("N",true)){
                                   showAlertDialog(this@ActivityOtpValidateInsta,"", debitMessage, this@ActivityOtpValidateInsta.resources.getString(R.string.ok),this@ActivityOtpValidateInsta.resources.getString(R.string.cancel)) { it ->
                                       if(it){
                                           goToValidateScreen()
                                       }
                                   }
                               }else{
                                   goToValidateScreen()
                               }
                            } else {
                                CommonUtility.showToast(this@ActivityOtpValidateInsta, responseMessage)
                            }
                        }
                    }
                    else -> {}
                }
                mBinding?.mStatus = it.status ?: null.also {
                    somethingWrongAlert(this)
                }
            }
        }catch (e:java.lang.Exception){
            e.message
            Crashlytics.logException(e)
        }
    }

    private fun attachObserver() {
        try {
            // Each LiveData is wrapped so that null values are dropped before they reach the typed
            // observers. The activity is the lifecycle owner, so deliveries stop once it is
            // destroyed.
            mModel?.getValidateOtpInsaResponse()?.observe(this,androidx.lifecycle.Observer { r -> r?.let { validateOtpData.onChanged(it) } })
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            mModel?.getFetchOtpInstaResponse()?.observe(this,androidx.lifecycle.Observer { r -> r?.let { fetchOtpData.onChanged(it) } })
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

    }

    private fun initViews() {
        attachObserver()

        mBinding?.ivCloseB?.visibility = View.INVISIBLE
    try {
        mBinding?.otpView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               if (s != null) {
                   // Only the look of the button changes here: six non-blank characters bring it
                   // to full opacity and hide the keyboard, and anything else dims it to 0.3. The
                   // button stays clickable either way.
                   if (!s.isBlank() && s.length == 6) {
                       try {
                           mBinding?.proceed?.alpha = 1f
                           CommonUtility.hideKeyboard(this@ActivityOtpValidateInsta)
                       }catch (e:Exception){
                           Crashlytics.logException(e)
                       }
                   } else {
                       mBinding?.proceed?.alpha = 0.3f
                   }
               }

            }
        })
    }catch (e:Exception){
        Crashlytics.logException(e)
    }


       try {
           mBinding?.resendLayout?.setOnClickListener {
               try {
                   resendOtp()
               }catch (e:Exception){
                   Crashlytics.logException(e)
               }

           }

            mBinding?.proceed?.setOnClickListener {
              try {
                  // The click handler checks the length again because the dimmed button still
                  // receives clicks. A five-character entry, for example, is ignored without any
                  // message.
                  if (mBinding?.otpView?.text.toString().length == 6) {

                      try {
                          validateOtp(mBinding?.otpView?.text.toString())
                      }catch (e:Exception){
                          Crashlytics.logException(e)
                      }
                  }
              }catch (e:Exception){
                  Crashlytics.logException(e)
              }
            }
       }catch (e:Exception){
           Crashlytics.logException(e)
       }

    }
    /**
     * Passes fromStatus true to the next screen and finishes this one, so back navigation does not
     * return to the OTP entry.
     */
    fun goToValidateScreen(){
        val intent = Intent(this, ActivityLinkInstaKitNsdl::class.java)
        intent.putExtra("fromStatus",true)
        startActivity(intent)
        finish()
    }


    private fun resendOtp() {
       try {
           // The stored mobile number gets the prefix 91, so a ten-digit number is sent as a
           // twelve-digit string that starts with 91.
           val request = FetchOtpNsdlRequest("91$mobileNo")
           try {
               userExApiRequest(Constants.CORE_URL_NSDL_CASA+"iKit/fetchOtp","ActivityOtpValidateNsdlInsta","Fetch Otp Api","POST",request.toString(),"FETCH_OTP_API")
           }catch (e:Exception){
               e.printStackTrace()
           }
           try {
               MudraApplication.setGoogleEvent(ActivityOtpValidateInsta::class.java.simpleName +"Nsdl Mobile Otp Resend Api Hit", "Clicked", "Nsdl Mobile Otp Resend Api Hit")

           }catch (e:Exception){
               Crashlytics.logException(e)
           }

           // This only starts the request. The result arrives later through fetchOtpData, which
           // restarts the timer on success.
           mModel?.getFetchOtpInstaKit(request)
       }catch (e:Exception){
           Crashlytics.logException(e)
       }

    }
    /**
     * The countdown that is running now, kept so that a new countdown or onDestroy can cancel it.
     */
    var mTimer : CountDownTimer?= null
    private fun startTimer() {
        try {
            // The fallback is already in milliseconds because setStaticData has already converted
            // newWaitTime by the time onCreate calls this.
            if(newWaitTime.isEmpty()){
                newWaitTime = "120000"
            }
            // A non-numeric value throws here and is caught below, before anything is cancelled,
            // so the old countdown and the view visibility stay as they were.
            val waitTime = Integer.parseInt(newWaitTime).toLong()

            // Each successful resend cancels the previous timer before making a new one, so an
            // earlier timer cannot fire onFinish.
            mTimer?.cancel()
            mTimer = object : CountDownTimer(waitTime, 1000) {

                override fun onTick(leftTimeInMilliseconds: Long) {
                   try {
                       // The remaining time is cut down to whole seconds and shown as minutes and
                       // seconds. For example, 95400 ms gives 95 s and shows 01:35.
                       val seconds = (leftTimeInMilliseconds / 1000).toInt()
                       mBinding?.countDownTimer?.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
                   }catch (e:Exception){
                       Crashlytics.logException(e)
                   }

                }

                // When the countdown ends, the countdown text is hidden and the resend layout
                // appears, which is the only way the user can ask for a new OTP.
                override fun onFinish() {
                   try {
                       mTimer?.cancel()

                       mBinding?.countDownTimer?.visibility = View.GONE
                       mBinding?.resendLayout?.visibility = View.VISIBLE
                   }catch (e:Exception){
                       Crashlytics.logException(e)
                   }

                }

            }
            // Resend stays hidden while the countdown runs, so no new OTP can be requested until
            // onFinish.
            mBinding?.countDownTimer?.visibility = View.VISIBLE
            mBinding?.resendLayout?.visibility = View.GONE
            mTimer?.start()
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }
    }



    private fun validateOtp(otp: String) {
      try {
          fetchResponse?.run {
              // The request takes otplength and mobregunqid from the last fetch response, plus the
              // typed OTP. Each of the two falls back to an empty string when otpDetails or that
              // field is null, and the last two arguments are always sent empty.
              val request = ValidateNsdlOtpRequest(otpDetails?.otplength ?: "", otp, otpDetails?.mobregunqid ?: "", "", "")
              try {
                  userExApiRequest(Constants.CORE_URL_NSDL_CASA+"iKit/verifyOtp","ActivityOtpValidateNsdlInsta","Validate Otp Insta Api","POST",request.toString(),"VALIDATE_OTP_API_INSTA")
              }catch (e:Exception){
                  e.printStackTrace()
              }
              try {
                  MudraApplication.setGoogleEvent(ActivityOtpValidateInsta::class.java.simpleName + "Nsdl Mobile Otp Validate Insta Api Hit", "Clicked", "Nsdl Mobile Otp Validate Insta Api Hit")

              }catch (e:Exception){
                  Crashlytics.logException(e)
              }
              // The outcome arrives later, through validateOtpData.
              mModel?.validateNsdlOtpInsta(request)
          }
      }catch (e:Exception){
          Crashlytics.logException(e)
      }
    }

    var isOtpValidate = false
    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_axis)
            mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)

            try {
                TordaZa.logEvent("Nsdl Mobile Otp Insta Validate OnCreate")
            }catch (ex: Exception){
                Crashlytics.logException(ex)
            }
            try {
                MudraApplication.setGoogleEvent(ActivityOtpValidateInsta::class.java.simpleName + "Nsdl Mobile Otp Insta Validate OnCreate", "Clicked", "Nsdl Mobile Otp Insta Validate OnCreate")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
           try {
               // Any failure while reading or parsing the stored static data is caught below, and
               // the wait then falls back to 120 seconds.
               val staticData = Gson().fromJson(PrivatePrefInstance.prefs?.getString("nsdl_static_data_main","") ?: "",StaticDataNsdlResponse::class.java)
               // resend time is stored in minutes, kept here in seconds
               if(staticData.otpResendTime != null && staticData.otpResendTime != ""){
                   // For example, an otpResendTime of 2 gives 120 here, and setStaticData later
                   // turns that into 120000 ms.
                   newWaitTime = (Integer.parseInt(staticData.otpResendTime) * 60).toString()
               }
           }catch (e:Exception){
               newWaitTime = "120"
               Crashlytics.logException(e)
           }

            mobileNo =
                PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "") ?: ""

            if (intent != null) {
                try {
                    // A non-null extra of another type makes the cast throw. The catch then leaves
                    // fetchResponse null, so validation sends nothing until a resend succeeds.
                    if (intent.getSerializableExtra("fetchData") != null) {
                        val fetchData = intent.getSerializableExtra("fetchData")
                        fetchResponse = fetchData as FetchOtpNsdlResponse
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }

            // setStaticData converts newWaitTime to milliseconds and must run exactly once, before
            // startTimer. A second call would multiply by 1000 again.
            initViews()
        setStaticData()
            startTimer()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Cancelling stops further ticks and onFinish from touching the binding after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    fun setStaticData(){
       try {
           mBinding?.statusTxt?.setText("Verify mobile number")
           var mobileNumber = PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "")

           var mobile = "(+91) " + mobileNumber
           try{
               val stringData = "Enter the OTP that we sent to <br>mobile"
               // Replaces the word mobile in the template with the bold number, so the break tag
               // places the number on its own line.
               val strOtpUpdated = stringData.replace("mobile","<b>" + mobile + "</b> ")
               mBinding?.otpText?.setText(Html.fromHtml(strOtpUpdated))
           }catch (e:Exception){
               Crashlytics.logException(e)
           }

           // wait time is converted from seconds to milliseconds for the timer
           if (newWaitTime != "") {
               // For example, 120 becomes 120000. This changes the shared field, so a second call
               // would give 120000000.
               newWaitTime = (Integer.parseInt(newWaitTime) * 1000).toString()
           }
       }catch (e:Exception){
           Crashlytics.logException(e)
       }




    }




}
