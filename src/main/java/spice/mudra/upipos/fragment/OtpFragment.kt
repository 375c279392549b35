/*
 * Runs an OTP check inside a bottom-anchored dialog that the user cannot cancel by touching
 * outside or pressing back. When its view is created it requests an OTP token. It then sends the
 * six-digit code the user types, together with that token, for validation. Both requests go
 * through the activity-scoped WalletRevampViewModel, and the replies come back through two
 * LiveData observers. On a successful validation the dialog either shows a settlement alert that
 * notifies the callback held in the companion, or opens AccceptSuccessGstActivity with the amount,
 * depending on isFromUpiCW. A CountDownTimer keeps the resend link hidden until it finishes. Build
 * the fragment with newInstance so its arguments and callback exist before onCreateView reads
 * them.
 */
package spice.mudra.upipos.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.DialogOtpLayoutBinding

import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.upipos.payment.AccceptSuccessGstActivity
import spice.mudra.upipos.responses.UPIOtpInitiate
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class OtpFragment : DialogFragment() {

    /**
     * Shared with the host activity. It stays null if the lookup in onCreateView throws, and then
     * every request call is skipped through the safe calls.
     */
    var mViewModel:WalletRevampViewModel ? =null
    /**
     * Cancelled in onDestroyView so its ticks stop writing to a destroyed binding.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Filled only by a successful init response and sent as otpToken on validation. If the user
     * validates before that reply arrives, an empty token is sent.
     */
    private var getOtpToken:String = ""
    /**
     * Countdown length in milliseconds, kept as text. Blank means the 120000 default, and onFinish
     * resets it to blank.
     */
    var newWaitTime: String = ""
    var amount:String = "0"
    var isFromUpiCW = false
    lateinit var mContext: Context
    lateinit var binding:DialogOtpLayoutBinding
    lateinit var alertDialog: AlertDialog
    /**
     * The LiveData values present when the observers attach. The observers compare against them by
     * identity, so an old response replayed on observe is ignored.
     */
    private var staleInitResp: Any? = null
    private var staleValidResp: Any? = null

    companion object{
        /**
         * Held in the companion, so it is shared by every instance: each newInstance call
         * overwrites it and onDestroy clears it.
         */
        private var mCallback : OnSenderLedgerCallback? = null

        fun newInstance(limitAmount:String, isFromUpiCW : Boolean, clb: OnSenderLedgerCallback): OtpFragment {
            val frag = OtpFragment()
            val b = Bundle()
            b.putString("amount", limitAmount)
            b.putBoolean("isFromUpiCW", isFromUpiCW)
            frag.arguments = b
            mCallback = clb
            return frag
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets the layout react to later changes of mStatus.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_otp_layout, container, false)
        binding.lifecycleOwner = this
        try {
            mViewModel = ViewModelProviders.of(requireActivity()).get(WalletRevampViewModel::class.java)

            if (arguments!=null) {
                // The default "0" applies when the key is missing. The empty-string fallback is
                // only reached if the Bundle read itself returns null.
                amount = arguments?.getString("amount", "0") ?: ""
                isFromUpiCW = arguments?.getBoolean("isFromUpiCW", false)?: false
            }
            // Observers are attached and the stale values recorded before the request is sent, so
            // any value the request sets is not mistaken for the old one.
            attachObserver()
            hitOtpInt()
        }
        catch (e:Exception){ Crashlytics.logException(e) }

        try {
            binding.statusTxt.text=getString(R.string.verify_mobile_number)
            // The stored mobile number is wrapped in bold HTML. It is empty if nothing is stored.
            val sourceString: String = "We have sent an OTP on <b>(+91)"+defPref().getString(Constants.mobile_number, "")+"</b> "
            binding.otpText.setText(
                HtmlCompat.fromHtml(
                    sourceString,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            startTimer()
        }
        catch (e:Exception){ Crashlytics.logException(e) }

        // Resend restarts the countdown, which hides this link again, and requests a new token
        // that will replace getOtpToken.
        binding.resendOTP.setOnClickListener { view ->
            try {
                startTimer()
                hitOtpInt()
            }
            catch (e:Exception){ Crashlytics.logException(e) }
        }


        binding.imgBack.setOnClickListener {
            dismiss()
        }

        binding.proceed.setOnClickListener { view ->
            try {
                // Only the length is checked. For example, five characters show the toast and no
                // request is sent.
                if (binding.otpView.text.toString().length == 6) {
                    try {
                        hitCreditOtpValidate(binding.otpView.text.toString())

                    }
                    catch (e:Exception){ Crashlytics.logException(e) }

                }
                else{
                    Toast.makeText(requireContext(), R.string.pls_enter_valid_opt, Toast.LENGTH_SHORT).show()
                }
            }
            catch (e:Exception){ Crashlytics.logException(e) }
        }

        return binding.root
    }

    fun attachObserver(){
        try {
            // Observing with this fragment as owner ends these observers with this dialog; values
            // already held before attaching are skipped.
            staleInitResp = mViewModel?.getotpInitresp()?.value
            staleValidResp = mViewModel?.getotpValidResp()?.value
            mViewModel?.getotpInitresp()?.observe(this,otpInitObserv)
            mViewModel?.getotpValidResp()?.observe(this,otpValidateObserv)
        }
        catch (e:Exception){ Crashlytics.logException(e) }

    }

    /**
     * mContext is set here, before onCreateView, because the request builders, error handling and
     * onStart all read it.
     */
    override fun onAttach(context :Context) {
        super.onAttach(context)
        try {
            this.mContext = context
        }
        catch (ex: Exception){ Crashlytics.logException(ex) }
    }

    /**
     * The transparent background lets the layout draw its own shape. Together with isCancelable =
     * false, the dialog closes only through imgBack, an error, a failed init or a successful
     * validation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog : Dialog=super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        return dialog
    }

    /**
     * A success status keeps the token. A failure status goes to failureCaseHandler and closes the
     * dialog, since without a token validation cannot work. An ERROR resource also closes it.
     */
    private val otpInitObserv= Observer<Resource<UPIOtpInitiate>> { resource->
        if (resource === staleInitResp) return@Observer
        when(resource.status){

            Status.SUCCESS->{
                (resource.data as? UPIOtpInitiate)?.let {

                    if (it.status == DmtConstants.RESPONSE_SUCCESS) {
                        getOtpToken = it.otpToken
                    }
                    else if (it.status == DmtConstants.RESPONSE_FAILURE) {
                        this.failureCaseHandler(it.code, it.message)
                        dismiss()
                    }

                }
            }

            Status.ERROR->{
                CommonUtility.handleError(mContext, resource.message)
                dismiss()
            }
            else -> {}
        }
        // Set for every non-stale resource. A null status shows the generic alert and binds null.
        binding.mStatus=resource.status?:run { somethingWrongAlert(); null }
    }

    /**
     * A failure status leaves the dialog open so the user can type the code again. Only success or
     * an ERROR resource closes it.
     */
    private val otpValidateObserv= Observer<Resource<UPIOtpInitiate>> { resource->
        if (resource === staleValidResp) return@Observer
        when(resource.status){

            Status.SUCCESS->{
                (resource.data as? UPIOtpInitiate)?.let {

                    if (it.status == DmtConstants.RESPONSE_SUCCESS) {
                        if(isFromUpiCW){
                            // showSettleSuccess calls requireContext, which throws once the
                            // fragment is detached, so it runs only while the fragment is added.
                            if (isAdded && context != null) {
                                showSettleSuccess()
                            }
                        }else{

                            // "success" is passed as the string "true", not a boolean, along with
                            // the amount read from the arguments.
                            var intent =  Intent(activity, AccceptSuccessGstActivity::class.java)
                            intent.putExtra("success", "true")
                            intent.putExtra("amount", amount)
                            startActivity(intent)
                        }

                        dismiss()
                    }
                    else if (it.status == DmtConstants.RESPONSE_FAILURE) {
                        this.failureCaseHandler(it.code, it.message)
                    }
                }
            }

            Status.ERROR->{
                CommonUtility.handleError(mContext, resource.message)
                dismiss()
            }
            else -> {}
        }
        binding.mStatus=resource.status?:run { somethingWrongAlert(); null }
    }

    /**
     * Adds otp and the stored otpToken to the common parameters. isFromUpiCW is passed through to
     * the view model unchanged.
     */
    private fun hitCreditOtpValidate(otp:String){
        try {

            val customHeaders = CommonUtility.getCustomHeaderParams(mContext)
            val body = CommonUtility.commonParam()

            body.addProperty("token",CommonUtility.getAuth())
            body.addProperty("bcAgentId",defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            body.addProperty("clientId", defPref().getString("client_id", ""))
            body.addProperty("clientType", "APP")
            body.addProperty("otp", otp)
            body.addProperty("otpToken",getOtpToken)
            mViewModel?.hitOtpValidate(body, customHeaders,isFromUpiCW)

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sends the same fields as validation, minus otp and otpToken.
     */
    private fun hitOtpInt(){
        try {

            val customHeaders = CommonUtility.getCustomHeaderParams(mContext)
            val body = CommonUtility.commonParam()

            body.addProperty("token",CommonUtility.getAuth())
            body.addProperty("bcAgentId",defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            body.addProperty("clientId", defPref().getString("client_id", ""))
            body.addProperty("clientType", "APP")
            mViewModel?.hitOtpInit(body, customHeaders,isFromUpiCW)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Builds a separate AlertDialog from the fragment's context. Its OK button calls the callback
     * with 0 and closes the alert.
     */
    private fun showSettleSuccess(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.casa_interest_confirm_dialog, null)
        builder.setView(view)

        val btnOK = view.findViewById<Button>(R.id.btn_okay)!!

        val txtTitle = view.findViewById<TextView>(R.id.txt_title)!!
        val txtMsg = view.findViewById<TextView>(R.id.txtMsg)!!
        txtTitle.text=getString(R.string.settlement_mode_changed)
        txtMsg.text=getString(R.string.settle_msg)

        // The callback is copied into a local first. The caller dismisses this dialog right after
        // showing the alert, and onDestroy then nulls mCallback, but the click handler still holds
        // the copy.
        val clb = mCallback
        btnOK.setOnClickListener {
            if(clb!=null) {
                clb.onSenderLedgerItemClick(0)
            }
            alertDialog.dismiss() }
        // The click handler reads alertDialog only when clicked, so assigning it after the handler
        // is set still gives the handler an initialized value.
        alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
        try{
            if(!alertDialog.isShowing)
            alertDialog.show()
        }catch (exxe:Exception){ Crashlytics.logException(exxe) }
    }

    /**
     * Sizes the window to the full screen width (1.0 × widthPixels), wraps its height and anchors
     * it at the bottom with the dialog animation.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null)
                return
            val width = mContext.resources.displayMetrics.widthPixels
            dialog?.window?.setLayout(
                (1.0f * width).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {

            Crashlytics.logException(ex)
        }
    }

    override fun onDestroyView() {
        mTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Clears the shared callback so the companion stops holding it.
     */
    override fun onDestroy() {
        mCallback = null
        super.onDestroy()
    }

    private fun startTimer() {
        //default wait period is two minutes
        if (newWaitTime== "") {
            newWaitTime = "120000"
        }

        // Ticks every 1000 ms. With 120000 ms the first tick reads about 120 seconds and shows
        // "02:00". Later, 65000 ms gives 65 seconds and shows "01:05". parseInt would throw on
        // non-numeric text, but newWaitTime is only ever "" or "120000" here.
        mTimer= object: CountDownTimer(Integer.parseInt(newWaitTime).toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                try {
                    val seconds = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.text = String.format("%02d:%02d" ,seconds / 60, seconds % 60)

                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            // When time runs out, the countdown is hidden, the resend link is shown, the wait time
            // is reset to the default and any typed OTP is cleared.
            override fun onFinish()
            {
                try {
                    if (mTimer!=null) mTimer?.cancel()
                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE
                    newWaitTime=""
                    binding.otpView.setText("")
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }
}
