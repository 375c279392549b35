/*
 * Screen that takes a customer mobile number for an amount passed in by intent, asks the backend
 * to start a UPI transaction for that amount and moves to the success screen with the result.
 * onCreate reads the amount, builds the description text and wires the buttons. Proceed runs
 * hitGenerateApi, which validates the number and calls the view model. The observer registered in
 * attachObserver handles each response: it shows an error or opens AccceptPaymentSuccessActivity.
 * The amount field is shared by the description text, the button label, the request and the
 * success intent.
 */
package spice.mudra.upipos.payment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMobilePaymentBinding

import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.upipos.activity.CustomTypeFaceSpan
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class AccceptMobilePaymentActivity : AppCompatActivity() {
    /**
     * Set in onCreate. Its upiTransactionInitAPI LiveData carries responses to the request made in
     * hitGenerateApi.
     */
    var walletRevampViewModel: WalletRevampViewModel? = null

    var mBinding: ActivityMobilePaymentBinding? = null

    /**
     * Stays "0" unless the launching intent has an "amount" extra. It is sent unchanged as
     * userAmount.
     */
    var amount = "0"

    /**
     * For each emission, a non-null response's status goes into the binding's resource. A null
     * response shows a generic error dialog, and ERROR passes the message to
     * CommonUtility.handleError. Any other status with non-null data is serialized with Gson and
     * sent to the success screen together with the amount. Non-ERROR responses without data do
     * nothing else.
     */
    fun attachObserver() {
        try {
            walletRevampViewModel?.upiTransactionInitAPI?.observe(this, Observer { t ->
                if (t != null) {
                    mBinding?.resource = t.status
                }
                if (t == null)
                    showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                else if (t.status == Status.ERROR) {
                    mBinding?.resource = t.status
                    CommonUtility.handleError(this, t.message)
                } else
                    t.data?.let { it. let { it1 ->
                        val mIntent = Intent(this, AccceptPaymentSuccessActivity::class.java).apply {
                            putExtra("result", Gson().toJson(it1))
                            // Reads the field when the response arrives, so the success screen
                            // gets the amount loaded in onCreate.
                            putExtra("amount",amount)
                        }
                        startActivity(mIntent)
                    } }

            })
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * For amount "250", textDes shows "QR to be generated for ₹250", with "250" in the medium
     * font. The clickable span's onClick does nothing. Its updateDrawState removes the underline
     * and paints the text black, so it is not styled as a link.
     */
    private fun createSpannabel() {
        try {
            val span: SpannableString = SpannableString(amount)
            val boldSpanString = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
            span.setSpan(CustomTypeFaceSpan(boldSpanString), 0, span.length, 0)
            span.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(this@AccceptMobilePaymentActivity, R.color.black)
                }

                override fun onClick(widget: View) {

                }
            }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A ClickableSpan only receives touches when the TextView has a LinkMovementMethod.
            mBinding?.textDes?.movementMethod = LinkMovementMethod.getInstance()
            mBinding?.textDes?.text = "QR to be generated for ₹"
            mBinding?.textDes?.append(span)
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
    /**
     * Entry point for the Proceed button. The analytics event is logged first, in its own try, so
     * a logging failure does not block the request.
     */
    fun hitGenerateApi(){
        try {
            MudraApplication.setGoogleEvent(AccceptMobilePaymentActivity::class.java.simpleName+" UPI generate QR mobile","Clicked","UPI generate QR mobile")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        if(mBinding?.edMobileNumber?.text == null || mBinding?.edMobileNumber?.text.toString().length == 0){
            Toast.makeText(this,resources.getString(R.string.customer_mobile_num),Toast.LENGTH_SHORT).show()
            return
        }
        // Only the length is checked: "98765" gets the invalid-number toast, and any 10-character
        // entry passes.
        if(mBinding?.edMobileNumber?.text.toString().length != 10){
            Toast.makeText(this,resources.getString(R.string.enter_valid_mobile_number),Toast.LENGTH_SHORT).show()
            return
        }
        CommonUtility.hideKeyboard(this)
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        val paramObject = CommonUtility.commonParam().apply {
            addProperty("token",CommonUtility.getAuth())
            // Missing preferences are sent as empty strings.
            addProperty("bcAgentId",PreferenceManager.getDefaultSharedPreferences(this@AccceptMobilePaymentActivity).getString(
                Constants.BC_AGENT_ID_KEY,""))
            addProperty("clientId",PreferenceManager.getDefaultSharedPreferences(this@AccceptMobilePaymentActivity).getString("client_id", ""))
            addProperty("clientType","APP")
            addProperty("userMobileNumber",mBinding?.edMobileNumber?.text.toString())
            addProperty("userAmount",amount)
        }
        // The response is handled by the observer registered in attachObserver.
        walletRevampViewModel?.upiTransactionInitAPI(paramObject,headerMap)
    }

    /**
     * The binding is created before the observer and text are set up, because both write through
     * mBinding. The amount is read before createSpannabel and the button label, which both display
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_mobile_payment)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {
            attachObserver()
            amount = intent.getStringExtra("amount")?:"0"
            createSpannabel()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        setListener()
        // For amount "250", the label reads "Generate QR for ₹250".
        mBinding?.btnProceed?.text = "Generate QR for ₹"+amount
    }

    fun setListener() {
        try {
            mBinding?.btnProceed?.setOnClickListener {
                hitGenerateApi()
            }
            mBinding?.imgBack?.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        this::class.java.simpleName + "Back from AcceptMobilePayment",
                        "Clicked",
                        "Back from AcceptMobilePayment"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Runs even if logging the back event throws, because that call has its own catch.
                finish()
            }

        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
