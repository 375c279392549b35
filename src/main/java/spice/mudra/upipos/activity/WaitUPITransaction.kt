/*
 * Shows a UPI QR code for a pending payment, counts down a wait window and polls the transaction's
 * status until it settles or the window closes. onCreate parses the initiate response passed as
 * "result", renders the QR and the HTML notes, then attaches the observer and starts two
 * CountDownTimers: mTimer for the overall wait and mTimerPool, whose finish sends one status
 * request through the view model. The observer schedules another poll when the status is "P" or
 * the response is an error. On any other status it cancels both timers and either shows a failure
 * dialog or opens the success screen. isTimerOver is the shared flag that stops the blink loop,
 * skips pending polls and lets back navigation through once the window ends or the activity is
 * destroyed.
 */
package spice.mudra.upipos.activity

import android.content.Intent
import android.graphics.Bitmap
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
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletUpiTransactionBinding
import spice.mudra.application.MudraApplication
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

class WaitUPITransaction : AppCompatActivity() {

    lateinit var walletUpiTransactionBinding: WalletUpiTransactionBinding;
    /**
     * Delay before the next status poll; startPoolTimer replaces it each time it runs.
     */
    var mTimerPool: CountDownTimer? = null;
    /**
     * Overall wait countdown; when it finishes, the screen closes.
     */
    var mTimer: CountDownTimer? = null;
    /**
     * Set when the wait countdown finishes or in onDestroy; read by back handling, the blink loop
     * and the poll timer's finish.
     */
    var isTimerOver: Boolean = false;
    var amount: String = "";
    lateinit var walletRevampViewModel: WalletRevampViewModel;
    /**
     * Parsed in onCreate; its transactionID is sent with every status poll, so polling depends on
     * this being initialised.
     */
    lateinit var upiTransaction: UPITransactionInitiate;
    /**
     * Custom headers built once in onCreate and reused for every status request.
     */
    lateinit var headerMap: HashMap<String, String>;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletUpiTransactionBinding = DataBindingUtil.setContentView(
            this,
            R.layout.wallet_upi_transaction
        )
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {
            headerMap = CommonUtility.getCustomHeaderParams(this);
            val response = intent.getStringExtra("result");
            // A missing "amount" extra throws here, and the catch below then skips the QR, the
            // observer and both timers, leaving the screen without polling or a countdown.
            amount = intent.getStringExtra("amount")!!
            walletUpiTransactionBinding.tvAmount.text = resources.getString(R.string.rupee_symbol)+amount
            upiTransaction = Gson().fromJson(response, UPITransactionInitiate::class.java);
            walletUpiTransactionBinding.tvReference.text = resources.getString(R.string.reference_number)+": "+upiTransaction.transactionID;
            // The QR arrives as Base64-encoded image bytes and is decoded into a bitmap for the QR
            // view.
            val imageBytes: ByteArray =
                Base64.decode(upiTransaction.base64QRCode, Base64.DEFAULT)
            val decodedImage: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            walletUpiTransactionBinding.imgQrCode.setImageBitmap(decodedImage)

            val imageUrl =
                PreferenceManager.getDefaultSharedPreferences(this).getString("UPI_POWERED_BY",
                    ""
                )
            val singleNote =
                PreferenceManager.getDefaultSharedPreferences(this).getString("UPI_SINGLE_NOTE",
                    ""
                )
            val footerNote =
                PreferenceManager.getDefaultSharedPreferences(this).getString("UPI_FOOTER_NOTE",
                    ""
                )

            CommonUtility.setGlideImage(this, imageUrl, walletUpiTransactionBinding.ivUPIhandle, null)
            // The notes are stored as HTML markup in preferences and rendered with Html.fromHtml.
            walletUpiTransactionBinding.txtNote.text = Html.fromHtml(singleNote)
            walletUpiTransactionBinding.tvFooterNote.text = Html.fromHtml(footerNote)
            walletUpiTransactionBinding.ivBackPress.setOnClickListener {
                onBackPressed()
            }
            // The observer is attached before the first poll is scheduled; the wait and poll
            // timers then run independently of each other.
            attachObserver();
            startTimer();
            startPoolTimer();
        } catch (e: Exception) {
            Crashlytics.logException(e);
        }
    }

    /**
     * While the wait window is open, both system back and the header back icon ask for
     * confirmation; after it closes, back behaves normally.
     */
    override fun onBackPressed() {
        try {
            if (!isTimerOver) {
                displayConfirmationDialog();
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Setting isTimerOver first stops the self-rescheduling blink loop and keeps a poll timer that
     * finishes from sending another request; each timer is cancelled in its own try so one failure
     * doesn't skip the other.
     */
    override fun onDestroy() {
        isTimerOver = true
        try {
            mTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mTimerPool?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }

    /**
     * Counts down the UPI_WAIT_TIME preference, read as milliseconds, ticking once a second. If
     * the value is missing or not a number, toLong throws, the catch logs it and no wait timer
     * runs, so isTimerOver stays false.
     */
    private fun startTimer() {
        try {
            // Local flag so blinking starts only once, even though every tick under ten seconds
            // reaches the check.
            var isBlinkTime = false;
            val timer = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("UPI_WAIT_TIME", "")
            mTimer = object : CountDownTimer(timer?.toLong()!!, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Whole seconds left, e.g. 125400 ms gives 125, shown as 02:05.
                        val second = (millisUntilFinished / 1000).toInt()
                        ""+second+"--=-=";
                        // In the last ten seconds the timer text turns red and the blink loop
                        // starts.
                        if(second < 10){
                            walletUpiTransactionBinding.tvTimer.setTextColor(resources.getColor(R.color.cico_red))
                            if(!isBlinkTime) {
                                isBlinkTime = true;
                                blinkTextView();
                            }
                        }
                        walletUpiTransactionBinding.tvTimer.text = String.format(
                            "%02d:%02d",
                            second / 60,
                            second % 60
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // Marks the window as over, shows zeros and closes the screen; onDestroy then
                // cancels the poll timer.
                override fun onFinish() {
                    isTimerOver = true;
                    walletUpiTransactionBinding.tvTimer.text = "00:00";
                    finish();
                }
            }.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Toggles the timer's visibility every 500 ms. The Handler is created on the calling thread,
     * here the main thread from onTick, so the worker thread only posts and the toggle runs on the
     * main thread. Each callback calls blinkTextView again until isTimerOver is true.
     */
    private fun blinkTextView() {
        try {
            val handler = Handler()
            val runThreadforTv = Thread {
                try {
                    handler.postDelayed({
                        if (walletUpiTransactionBinding.tvTimer?.visibility == View.VISIBLE) {
                            walletUpiTransactionBinding.tvTimer?.visibility = View.INVISIBLE
                        } else {
                            walletUpiTransactionBinding.tvTimer?.visibility = View.VISIBLE
                        }
                        if (isTimerOver) {

                        } else {
                            blinkTextView();
                        }
                    }, 500)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            runThreadforTv.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A positive answer cancels both timers and finishes; a negative answer only dismisses the
     * dialog, and waiting and polling continue.
     */
    private fun displayConfirmationDialog() {
        try {
            val dialog1 = MatmCustomDialog(
                this,
                "Exit process",
                "Are you sure you want to exit process without accepting payment?",
                "Yes, Exit",
                "No"
            )
            dialog1.hideWarning(true);
            dialog1.show()
            dialog1.setCallback { isButtonPositive ->
                if (isButtonPositive) {
                    dialog1.dismiss()
                    try {
                        mTimer?.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        mTimerPool?.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    finish()
                } else {
                    try {
                        dialog1.dismiss()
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
     * Handles each status fetch result. A null result shows a generic error and a non-error result
     * with null data returns; neither schedules another poll, so polling stops while the wait
     * countdown keeps running.
     */
    private fun attachObserver() {
        walletRevampViewModel.upiFetchStatusAPI.observe(this) {
            if (it == null) {
                showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                return@observe
            } else if (it.status != Status.ERROR) {
                if (it.data == null) {
                    return@observe
                }

                try {
                    val upiFetchTrx = it.data as UPITransactionFetch;
                    // "P" means still pending, so another single-shot poll is scheduled; every
                    // other status is final.
                    if(upiFetchTrx.transactionStatus == "P"){
                        startPoolTimer();

                    }else{
                        try{
                            // Final status: both timers are stopped, so no further polls or
                            // timeout finish happen.
                            mTimer!!.cancel();
                        }catch (e : Exception){
                            Crashlytics.logException(e);
                        }
                        try{
                            mTimerPool!!.cancel();
                        }catch (e : Exception){
                            Crashlytics.logException(e);
                        }
                        // "F" and "U" show the server's message in a dialog; any other final
                        // status is handled as success.
                        if(upiFetchTrx.transactionStatus == "F" || upiFetchTrx.transactionStatus == "U"){

                            showAlertDialogFinish(this,"",upiFetchTrx.message)
                        }else{
                            // The preference flag is written synchronously with commit before the
                            // success screen opens.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putBoolean("LOYALTY_POINT_REDEEMED", true).commit()
                            val intent = Intent(this, UPISuccessActivity::class.java)
                            intent.putExtra("moduleName", "upiPos")
                            // The success screen receives the fetch response serialised back to
                            // JSON, tagged with moduleName "upiPos".
                            intent.putExtra("response", Gson().toJson(upiFetchTrx))
                            startActivity(intent)
                            finish()
                        }
                        return@observe
                    }
                } catch (e: Exception) {
                    // If the cast or any step above throws, the exception is logged and no new
                    // poll is scheduled.
                    Crashlytics.logException(e);
                }


            } else {
                // An error response re-arms the poll timer.
                startPoolTimer()
            }
            } }

    /**
     * Waits UPI_POOL_TIME milliseconds and does nothing on ticks; its finish sends exactly one
     * status request. Repeated polling comes only from the observer calling this again, e.g. a
     * value of 5000 gives one request about every five seconds plus the network time.
     */
    private fun startPoolTimer() {
        try {
            val timer = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("UPI_POOL_TIME", "")
            mTimerPool = object : CountDownTimer(timer?.toLong()!!, 1000) {
                override fun onTick(millisUntilFinished: Long) {


                }

                override fun onFinish() {
                    // Skips the request once the wait window has ended or the activity is being
                    // destroyed.
                    if(!isTimerOver){
                        try {
                            val jsonObject = CommonUtility.commonParam()
                            jsonObject.addProperty("token", CommonUtility.getAuth())
                            jsonObject.addProperty(
                                "bcAgentId",
                                PreferenceManager.getDefaultSharedPreferences(this@WaitUPITransaction)
                                    .getString(Constants.BC_AGENT_ID_KEY, "")
                            )
                            jsonObject.addProperty(
                                "clientId",
                                PreferenceManager.getDefaultSharedPreferences(this@WaitUPITransaction)
                                    .getString("client_id", "")
                            )
                            jsonObject.addProperty("clientType", "APP")
                            // The transactionID from the initiate response ties this poll to the
                            // QR shown on screen.
                            jsonObject.addProperty("transactionID",upiTransaction.transactionID)
                            // The result arrives through upiFetchStatusAPI and is handled by the
                            // observer from attachObserver.
                            walletRevampViewModel.upiFetchStatusAPI(jsonObject, headerMap);
                        } catch (e: Exception) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
