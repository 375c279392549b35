/*
 * Shows a UPI payment QR code for the transaction passed in the launching intent, then waits for
 * the payer while two countdown timers run. The wait timer (preference UPI_WAIT_TIME, default
 * 180000 ms) shows a mm:ss label, turns it red and blinks it in the last ten seconds, and closes
 * the screen when it runs out. The poll timer (UPI_POOL_TIME, default 10000 ms) sends one status
 * fetch through the view model when it finishes. The observer re-arms the poll timer while the
 * status is pending or the call errors, and on a final status stops both timers and shows either a
 * failure dialog or the success screen. The shared isTimerOver flag stops blinking, polling and
 * the exit prompt once the flow has ended.
 */
package spice.mudra.upipos.payment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPaymentQrSuccessBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.upipos.responses.UPITransactionInitiate
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.dialogs.MatmCustomDialog
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.wallethistorynew.activity.UPISuccessActivity
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class AccceptPaymentSuccessActivity : AppCompatActivity() {

    var mBinding: ActivityPaymentQrSuccessBinding? = null
    var walletRevampViewModel: WalletRevampViewModel? = null
    /**
     * Replaced in setData by the "amount" extra, or by an empty string when that extra is absent.
     */
    var amount: String = "0"
    /**
     * Built in setData from the "result" extra; the poll timer's onFinish reads its transactionID,
     * so setData must run before any poll completes.
     */
    lateinit var upiTransaction: UPITransactionInitiate
    /**
     * Custom request headers, built once in setData and reused for every status fetch.
     */
    lateinit var headerMap: HashMap<String, String>
    var mTimer: CountDownTimer? = null
    var mTimerPool: CountDownTimer? = null
    /**
     * Set to true when the wait expires, the user confirms exit, a final status arrives, or the
     * activity is destroyed; after that blinking stops, a finishing poll sends nothing and back
     * press goes straight to the default handling.
     */
    var isTimerOver = false

    /**
     * The Handler is bound to the calling thread's looper, so the toggle runs there, not on the
     * new thread. Each call posts one toggle 500 ms later, which calls this method again until
     * isTimerOver is set. For example, the label goes invisible at 500 ms and visible again at
     * 1000 ms.
     */
    private fun blinkTextView() {
        try {
            val handler = Handler()
            Thread {
                try {
                    handler.postDelayed({
                        if (mBinding?.tvTimer != null) {
                            if (mBinding?.tvTimer!!.visibility === View.VISIBLE) {
                                mBinding?.tvTimer!!.visibility = View.INVISIBLE
                            } else {
                                mBinding?.tvTimer!!.visibility = View.VISIBLE
                            }
                        }
                        if (!isTimerOver) {
                            blinkTextView()
                        }
                    }, 500)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Choosing "Yes" ends the flow: it sets the flag and cancels both timers before finish, so no
     * later tick, blink or poll runs. "No" only dismisses the dialog and the timers keep running.
     */
    private fun displayConfirmationDialog() {
        try {
            val dialog: MatmCustomDialog = MatmCustomDialog(
                this,
                "Exit process",
                "Are you sure you want to exit process without accepting payment?",
                "Yes, Exit",
                "No"
            )
            dialog.hideWarning(true)
            dialog.show()
            dialog.setCallback { isClicked: Boolean ->
                if (isClicked) {
                    dialog.dismiss()
                    isTimerOver = true
                    try {
                        if (mTimer != null) mTimer?.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        if (mTimerPool != null) mTimerPool?.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    finish()
                } else {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each call creates a new one-shot timer whose only work is in onFinish, so one call schedules
     * exactly one status request. The next request is scheduled only after the observer receives a
     * response. With the 10000 ms default, requests go out about every 10 s plus the response
     * time.
     */
    private fun startPoolTimer() {
        try {


            val poolTime = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("UPI_POOL_TIME", "10000")
            // A non-numeric preference value makes toLong throw; the outer catch then logs it and
            // no polling starts. The 10000 fallback applies only when getString returns null.
            val updateTimeLong: Long = poolTime?.toLong() ?: 10000

            mTimerPool = object : CountDownTimer(updateTimeLong, 1000) {
                override fun onTick(leftTimeInMilliseconds: Long) {
                }

                override fun onFinish() {
                    // Skips the request if the flow ended while this timer was counting down.
                    if (!isTimerOver) {
                        try {
                            val moduleName = PreferenceManager.getDefaultSharedPreferences(this@AccceptPaymentSuccessActivity)
                                ?.getString("UPI_PRODUCT_NAME", "") ?: ""
                            val jsonObject = CommonUtility.commonParam()
                            jsonObject.addProperty("token", CommonUtility.getAuth())
                            jsonObject.addProperty(
                                "bcAgentId",
                                PreferenceManager.getDefaultSharedPreferences(this@AccceptPaymentSuccessActivity)?.getString(Constants.BC_AGENT_ID_KEY, "")
                            )
                            jsonObject.addProperty(
                                "clientId",
                                PreferenceManager.getDefaultSharedPreferences(this@AccceptPaymentSuccessActivity)
                                    ?.getString("client_id", "")
                            )
                            jsonObject.addProperty("clientType", "APP")
                            jsonObject.addProperty("product", moduleName)
                            jsonObject.addProperty("transactionID", upiTransaction.transactionID)

                            // The response arrives through the upiFetchStatusAPI LiveData that
                            // attachObserver observes.
                            walletRevampViewModel?.upiFetchStatusAPI(
                                jsonObject,
                                headerMap,
                            )
                        } catch (e :Exception){
                            Crashlytics.logException(e)
                        }

                    }
                }
            }
            mTimerPool?.start()
        } catch (e :Exception){
            Crashlytics.logException(e)
        }
    }

    private fun startTimer() {
        try {
            // Captured by the timer's onTick so the blink loop starts once, not once per tick.
            var isBlinkTime = false
            val totalTime = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("UPI_WAIT_TIME", "180000")
            val updateTimeLong: Long = totalTime?.toLong() ?: 180000

            mTimer = object : CountDownTimer(updateTimeLong, 1000) {
                override fun onTick(leftTimeInMilliseconds: Long) {
                    try {
                        // Integer division drops the partial second: 125400 ms left gives 125 s,
                        // shown as "02:05".
                        val seconds = (leftTimeInMilliseconds / 1000).toInt()
                        "$seconds--=-="
                        // Below ten seconds the label turns red and the blink loop starts. It
                        // starts on the first such tick only, so several loops do not toggle the
                        // label against each other.
                        if (seconds < 10) {
                            if (mBinding != null) {
                                if (mBinding?.tvTimer != null) {
                                    mBinding?.tvTimer!!.setTextColor(resources.getColor(R.color.cico_red))
                                }
                            }

                            if (!isBlinkTime)
                                blinkTextView()

                            isBlinkTime = true
                        }

                        if (mBinding?.tvTimer != null)
                            mBinding?.tvTimer!!.text = String.format(
                                "%02d:%02d",
                                seconds / 60,
                                seconds % 60
                            )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // Expiry ends the flow even if a status poll is still in flight; the flag makes
                // any later poll finish skip its request.
                override fun onFinish() {
                    isTimerOver = true
                    mBinding?.tvTimer?.text = "00:00"
                    finish()
                }
            }
            mTimer?.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sorts each status response. A null response shows an error dialog and does not re-arm, so
     * polling stops. An ERROR status or a pending transaction re-arms the poll timer. Any other
     * status ends the flow.
     */
    fun attachObserver() {
        try {
            walletRevampViewModel?.upiFetchStatusAPI?.observe(this, Observer {
                if (it == null) {
                    showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                } else {
                    // An error response re-arms the poll timer; a response without data is
                    // ignored.
                    if (it.status == Status.ERROR) {
                        startPoolTimer()
                    } else {
                        if (it.data != null) {
                            try {
                                // If data is not a UPITransactionFetch, the cast throws and the
                                // catch below logs it; polling is not re-armed.
                                val transaction = (it.data) as UPITransactionFetch
                                /**
                                 * S - Success / P - Pending / F - Failed / U - Unknown
                                 */
                                if (transaction.transactionStatus == "P") {
                                    startPoolTimer()
                                } else{
                                    // A final status stops both timers before the dialog or
                                    // navigation, so no further poll or timeout runs behind it.
                                    isTimerOver = true
                                    try {
                                        if (mTimer != null) mTimer?.cancel()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        if (mTimerPool != null) mTimerPool?.cancel()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    // Only P re-arms and only F or U count as failure, so any
                                    // other code, S included, goes down the success path.
                                    if (transaction.transactionStatus == "F" || transaction.transactionStatus == "U") {
                                        showAlertDialogFinish(this, "", transaction.message)
                                    } else {
                                        // Sets the LOYALTY_POINT_REDEEMED preference to true
                                        // before the success screen opens.
                                        PreferenceManager.getDefaultSharedPreferences(this)
                                            .edit().putBoolean(
                                            "LOYALTY_POINT_REDEEMED",
                                            true
                                        ).apply()
                                        val moduleName = PreferenceManager.getDefaultSharedPreferences(this)
                                            ?.getString("UPI_PRODUCT_NAME", "") ?: ""
                                        val intent = Intent(this, UPISuccessActivity::class.java)
                                        intent.putExtra("moduleName", moduleName)
                                        // The success screen receives the fetched transaction as a
                                        // JSON string, together with the product name read from
                                        // UPI_PRODUCT_NAME.
                                        intent.putExtra("response", Gson().toJson(transaction))
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * While the payment is still pending, back asks for confirmation instead of leaving. Once the
     * flow has ended, it behaves normally.
     */
    override fun onBackPressed() {
        try {
            if (!isTimerOver) {
                displayConfirmationDialog()
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Stops both timers and the blink loop so none of them touches the views or sends a request
     * after the activity is gone.
     */
    override fun onDestroy() {
        isTimerOver = true
        mTimer?.cancel()
        mTimerPool?.cancel()
        super.onDestroy()
    }

    /**
     * The binding must exist before setData and the timers write to views. The observer is
     * attached before the first poll can finish, and setData fills upiTransaction and headerMap
     * before startPoolTimer schedules a request that reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_payment_qr_success)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {
            attachObserver()
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
        setData()
        startTimer()
        startPoolTimer()
    }

    /**
     * Fills the screen from the intent extras and preferences. The "result" JSON becomes
     * upiTransaction, and its base64QRCode field is decoded into the QR bitmap.
     */
    fun setData() {
        try {
            headerMap = CommonUtility.getCustomHeaderParams(this)
            val accepted = intent.getStringExtra("result")
            amount = intent.getStringExtra("amount") ?: ""
            // When the amount extra was absent, only the rupee symbol is shown.
            mBinding?.textAmount?.setText(resources.getString(R.string.rupee_symbol) + amount)
            upiTransaction = Gson().fromJson(accepted, UPITransactionInitiate::class.java)
            mBinding?.textReferenceNo?.setText(resources.getString(R.string.reference_number) + ": " + upiTransaction.transactionID)
            val decodedString: ByteArray = Base64.decode(upiTransaction.base64QRCode, Base64.DEFAULT)
            // BitmapFactory returns null for bytes that are not a valid image, which leaves the QR
            // view empty.
            val decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            mBinding?.imgQrCode?.setImageBitmap(decodedBitmap)

            val txnNote = PreferenceManager.getDefaultSharedPreferences(this)
                ?.getString("UPI_SINGLE_NOTE", "")
            val footerNote = PreferenceManager.getDefaultSharedPreferences(this)
                ?.getString("UPI_FOOTER_NOTE", "")

            // Both notes come from preferences as HTML, so markup in them is rendered; an unset
            // note shows as empty text.
            mBinding?.txtNote?.text = Html.fromHtml(txnNote)
            mBinding?.tvFooterNote?.text = Html.fromHtml(footerNote)
            mBinding?.imgBack?.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + "Back Click from AcceptPaymentSuccessActivity",
                        "Clicked",
                        "Back Click from AcceptPaymentSuccessActivity"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // The header back icon goes through the same confirmation logic as the system back
                // button.
                onBackPressed()
            }
            try {
                var agentName = PreferenceManager.getDefaultSharedPreferences(this)
                    ?.getString(Constants.AGENT_NAME, "")
                // Only the first word of the agent name is shown: "First Last" becomes "First".
                if (agentName != null && agentName.contains(" ")) {
                    agentName = agentName.split(" ")[0]
                }
                mBinding?.textName?.text = agentName
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
