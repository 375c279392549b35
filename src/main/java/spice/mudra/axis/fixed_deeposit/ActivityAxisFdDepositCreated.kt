/*
 * Shows the outcome of a fixed deposit booking and lets the user request a printed receipt or go
 * back to the dashboard. onCreate subscribes to the view model's print-OTP LiveData, reads the
 * booking result from the "data" extra, and then fills the views and sets the click listeners.
 * Tapping the print option builds a request from a stored JSON preference and the deposit's
 * account number, then sends it through the view model. The reply comes back to
 * generatePrintReceiptResponse, which opens the OTP validation screen or reports the error. Any
 * step that throws is logged and skipped, so the screen stays open.
 */
package spice.mudra.axis.fixed_deeposit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFdDepositCreatedBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpPrintGenerateApiResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateResponse
import spice.mudra.axis.model.fd_calculater.otp.PrintFdOtpGenerateApi
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityAxisFdDepositCreated : AppCompatActivity() {

    /**
     * Created in onCreate and scoped to this activity; it both sends the print request and exposes
     * its result.
     */
    private var mModel: AxisMainViewModel?=null
    /**
     * Booking result from the "data" extra; stays null if the extra is missing or of another type,
     * which leaves the views unfilled and blocks printing.
     */
    var responseData:FdOtpValidateResponse?=null

    private var mBinding: ActivityFdDepositCreatedBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fd_deposit_created)
        mModel =  ViewModelProviders.of(this).get(AxisMainViewModel::class.java)

        try {
            attachObserver()
            TordaZa.logEvent("Axis ActivityAxisFdDepositCreated oncreate")
        }
        catch (ex:Exception){
            Crashlytics.logException(ex)
        }

        try {
            // A missing extra makes this cast throw rather than yield null; the catch leaves
            // responseData null.
            responseData = intent.getSerializableExtra("data") as FdOtpValidateResponse
        }
        catch (ex:Exception){
            Crashlytics.logException(ex)
        }
        // Must run after responseData is read, since both initView and the print listener depend
        // on it.
        initView()
        setLisetner()
    }

    /**
     * Receives each reply to hitFdPrintGenerateApi; does nothing if the binding has not been
     * created.
     */
    private val generatePrintReceiptResponse = Observer<Resource<FdOtpPrintGenerateApiResponse>> { response ->
        try {
            if (mBinding!=null) {
            when (response.status) {
                Status.ERROR -> {
                    // Errors are passed to the shared Axis handler, tagged with the same API name
                    // used when the request was logged.
                    CommonUtility.handleAxisError(this@ActivityAxisFdDepositCreated, response.message,"FD_PRINT_OTP_GENERATE_API")
                }
                Status.SUCCESS -> {
                    (response.data as? FdOtpPrintGenerateApiResponse)?.let { data ->

                        try {
                            userExApiResponse(data.toString(),"S","FD Print Generate Success","Success","FD_PRINT_OTP_GENERATE_API");
                        }
                        catch (ex: java.lang.Exception){
                            ex.printStackTrace()
                        }

                        // Only response code "00" opens the validation screen; any other code
                        // shows the server's message as a toast.
                        if (data.responseCode.equals("00")) {
                            val intent = Intent(this@ActivityAxisFdDepositCreated, ActivityFdOtpValidatePrint::class.java)
                            intent.putExtra("data",data)
                            // Passes an empty string when the booking carries no FD account
                            // number, so the next screen never receives a null extra.
                            intent.putExtra("fdAccount",responseData?.fdAccountNumber?:"")
                            startActivity(intent)
                        } else {
                            CommonUtility.showToast(this@ActivityAxisFdDepositCreated, data.responseMessage)
                        }
                    }

                }
                else -> {}
            }

            // Runs for every status, so layout bindings on mStatus are updated; a null status
            // shows the generic error alert and clears mStatus.
            mBinding!!.mStatus = response.status ?: run { somethingWrongAlert(this@ActivityAxisFdDepositCreated); null }

        }}catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun attachObserver() {
        try {
            // Observing with this activity as owner stops delivery once the activity is destroyed.
            mModel?.fdPrintGenerateRespopnse?.observe(this, generatePrintReceiptResponse)
        }
        catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    private fun setLisetner() {
        try {
            mBinding?.let {

                it.layoutPrintReceipt?.setOnClickListener{

                    val PREF_AXIS_APP_REF_ID_FD_EKYC = "axis_app_ref_id_fd_ekyc"
                    // JSON saved under this key by the eKYC step; a missing preference or missing
                    // prefs instance both become an empty string and fail the check below.
                    var jsonResponse = PrivatePrefInstance.prefs?.getString(PREF_AXIS_APP_REF_ID_FD_EKYC, "") ?: ""
                    if (jsonResponse.isNotBlank() && responseData!=null){

                        val gson = Gson()
                        // Only accountNumber is read from the parsed object; if it is absent the
                        // request carries an empty string.
                        val jsonObject: InitiateKycFdResponse? = gson.fromJson(jsonResponse, InitiateKycFdResponse::class.java)
                        val apiRequest = PrintFdOtpGenerateApi()
                        apiRequest.accountNumber = jsonObject?.accountNumber?:""
                        apiRequest.fdAccountNumber = responseData?.fdAccountNumber?:""

                        try {
                            // Logs the outgoing request before it is sent; a failure here does not
                            // stop the API call.
                            userExApiRequest(Constants.AXIS_MASTER_DATA_API_FD + "v1/print/otpGenerate","ActivityAxisFdDepositCreated","FD PRINT OTP GENERATE API","POST","","FD_PRINT_OTP_GENERATE_API")
                        }
                        catch (ex:java.lang.Exception){
                            ex.printStackTrace()
                        }

                        // The result arrives asynchronously through fdPrintGenerateRespopnse and
                        // is handled by generatePrintReceiptResponse.
                        mModel?.hitFdPrintGenerateApi(apiRequest)

                    }else{
                        CommonUtility.showToast(this@ActivityAxisFdDepositCreated, "Data should not empty")
                    }
                }

                it.btnDone?.setOnClickListener({
                    try {
                        var intent = Intent(this@ActivityAxisFdDepositCreated, DashboardActivity::class.java)
                        // The two flags are separate bits, so adding them gives the same value as
                        // or-ing them: an existing dashboard is brought to the top and the screens
                        // above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                    catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                })
            }
        }
        catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    fun initView(){
        try {
            responseData?.let {
                // Missing text fields show "NA"; amounts are concatenated as they are, so an
                // interestRate of "7.5" shows "7.5%".
                mBinding?.textStatus?.text = it.message?:"NA"
                mBinding?.fdAccountNumberValue?.text = it.fdAccountNumber?:"NA"
                mBinding?.depositAmountValue?.text = "₹"+it.depositeAmount
                mBinding?.interestRateValue?.text = it.interestRate+"%"
                mBinding?.maturityAmountValue?.text = "₹"+it.maturityAmount
                mBinding?.maturityDateValue?.text = it.maturityDate?:"NA"
                mBinding?.fbBookingDateValue?.text = it.fdBookingDate?:"NA"
                mBinding?.maturityInstructionBalue?.text = it.maturityInstruction?:"NA"
                mBinding?.textTitleWarning?.text = it.message?:""
                mBinding?.applicationId?.text = "Customer ID: "+it.customerId
                mBinding?.applicationDate?.text = it.applicationDate?:"NA"

                // Case-insensitive, so "success" or "Success" also match; the warning banner is
                // hidden only in this case.
                if (it.responseStatus.equals("SUCCESS",true)){
                    mBinding?.constraintWaening?.visibility = View.GONE
                    mBinding?.imgSuccess?.setImageResource(R.drawable.success_mc)
                    mBinding?.llAccountCreated?.setBackgroundColor(ContextCompat.getColor(this@ActivityAxisFdDepositCreated, R.color.magicash_success))
                }
                else if (it.responseStatus.equals("FAILED",true)){
                    mBinding?.constraintWaening?.visibility = View.VISIBLE
                    mBinding?.imgDeposit?.setImageResource(R.drawable.rs_deposit)
                    mBinding?.imgSuccess?.setImageResource(R.drawable.check_failed_red)
                    mBinding?.constraintWaening?.background = ContextCompat.getDrawable(this@ActivityAxisFdDepositCreated,R.drawable.background_deposit_error)
                    mBinding?.llAccountCreated?.setBackgroundColor(ContextCompat.getColor(this@ActivityAxisFdDepositCreated, R.color.magicash_failed))
                }else{
                    mBinding?.constraintWaening?.visibility = View.VISIBLE
                    mBinding?.imgDeposit?.setImageResource(R.drawable.pending_deposit)
                    mBinding?.imgSuccess?.setImageResource(R.drawable.pending_prog)
                    mBinding?.constraintWaening?.background = ContextCompat.getDrawable(this@ActivityAxisFdDepositCreated,R.drawable.background_deposit_pending)
                    mBinding?.llAccountCreated?.setBackgroundColor(ContextCompat.getColor(this@ActivityAxisFdDepositCreated, R.color.magicash_pending))
                }
            }
        }
        catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }
}
