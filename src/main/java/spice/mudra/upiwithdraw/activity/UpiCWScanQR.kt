/*
 * Shows a UPI cash-withdrawal QR code and waits until the payment reaches a final status or the
 * wait time runs out. setData reads the initiate response and amount from the intent, draws the QR
 * bitmap and fills in the notes and the agent's first name. Two CountDownTimers run side by side:
 * a wait timer that counts down on screen and finishes the activity, and a poll timer whose finish
 * asks the view model for the transaction status. The observer attached in onCreate handles each
 * status reply by starting another poll, showing a failure dialog or opening the summary screen.
 * The shared isTimerOver flag stops blinking and polling, and it changes what back does.
 */
package spice.mudra.upiwithdraw.activity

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
import `in`.calnoria.databinding.UpiCwScanQrBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.upipos.responses.UPITransactionInitiate
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.utils.dialogs.MatmCustomDialog
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class UpiCWScanQR : AppCompatActivity() {
    /**
     * Nullable binding, so every view access goes through safe calls and does nothing once the
     * binding is null.
     */
    var mBinding: UpiCwScanQrBinding? = null
    /**
     * Amount from the "amount" extra, shown after the rupee symbol; it becomes empty when the
     * extra is missing.
     */
    var amount = "0"
    /**
     * Set by the wait timer's finish and by onDestroy; blinking, polling and the back handler all
     * read it.
     */
    var isTimerOver = false
    var walletRevampViewModel: WalletRevampViewModel? = null
    /**
     * Filled in setData; the poll timer's onFinish reads it when building each status request.
     */
    lateinit var headerMap: HashMap<String, String>
    /**
     * Initiate response parsed in setData; its transactionID identifies the transaction in every
     * status request.
     */
    lateinit var upiTransaction: UPITransactionInitiate
    var mTimer: CountDownTimer? = null
    /**
     * Replaced by a new timer each time startPoolTimer runs, so it refers only to the latest poll.
     */
    var mTimerPool: CountDownTimer? = null

    // Toggles the timer's visibility every 500 ms until the timer is over.
    private fun blinkTextView() {
        try {
            val mHandler = Handler()
            var mThread: Thread? = null

            // The thread only schedules the toggle on mHandler, which is created on the calling
            // thread (the wait timer's onTick), so the view change runs on that thread's looper;
            // each repeat starts a new thread.
            mThread = Thread {
                kotlin.run {
                    try {
                        mHandler.postDelayed({
                            if (mBinding?.tvTimer?.visibility == View.VISIBLE) {
                                mBinding?.tvTimer?.visibility = View.INVISIBLE
                            } else {
                                mBinding?.tvTimer?.visibility = View.VISIBLE
                            }
                            // Each callback re-schedules itself, so blinking repeats every 500 ms
                            // until the wait timer sets isTimerOver or the screen is finishing.
                            if (!isTimerOver && !isFinishing) {
                                blinkTextView()
                            }
                        }, 500)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            mThread.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun displayConfirmationDialog() {
        try {
            val warningDialog = MatmCustomDialog(this@UpiCWScanQR, "Exit process", "Are you sure you want to exit process without accepting payment?",
                    "Yes, Exit", "No")
            warningDialog?.hideWarning(true)
            warningDialog!!.show()

            // On a true result, both timers are cancelled before finish so no poll request or
            // timed finish fires after the user leaves; any other result only closes the dialog
            // and waiting goes on.
            warningDialog.setCallback {
                if (it) {
                    warningDialog.dismiss()
                    try {
                        if (mTimer !=null)
                            mTimer!!.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        if (mTimerPool !=null)
                            mTimerPool!!.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    finish()
                } else {
                    try {
                        warningDialog.dismiss()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun startPoolTimer() {

        try {
            // The delay is stored as a string in milliseconds, defaulting to "10000"; a
            // non-numeric value makes toLong throw, which is caught below, and no poll timer
            // starts.
            val poolingTime = (PreferenceManager.getDefaultSharedPreferences(this@UpiCWScanQR).getString("UPI_POOL_TIME", "10000") ?: "10000").toLong()
            // onTick is empty, so the timer works as a one-shot delay before onFinish.
            mTimerPool = object : CountDownTimer(poolingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // No request is sent once the wait time is over or the activity has been
                    // destroyed.
                    if (!isTimerOver) {
                        try {
                            // Request body: common parameters plus auth token, agent id, client
                            // id, client type and the transaction id.
                            val jsonObject: JsonObject = CommonUtility.commonParam()
                            jsonObject.addProperty("token", CommonUtility.getAuth())
                            jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this@UpiCWScanQR).getString(Constants.BC_AGENT_ID_KEY, ""))
                            jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this@UpiCWScanQR).getString("client_id", ""))
                            jsonObject.addProperty("clientType", "APP")
                            jsonObject.addProperty("transactionID", upiTransaction.transactionID)
                            if (walletRevampViewModel!=null)
                                // The reply arrives through the upiCWFetchStatusAPI LiveData
                                // observed in attachObserver, which decides whether another poll
                                // follows.
                                walletRevampViewModel!!.upiCWFetchStatusAPI(jsonObject, headerMap)
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }.start()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun startTimer() {

        try {
            var isBlinkTime = false
            // Default 180000 ms, which is three minutes and first shows as "03:00".
            val timeinminute = (PreferenceManager.getDefaultSharedPreferences(this@UpiCWScanQR).getString("UPI_WAIT_TIME", "180000") ?: "180000").toLong()

            mTimer = object : CountDownTimer(timeinminute, 1000) {
                override fun onTick(p0: Long) {
                    try {
                        // Example: p0 = 75400 gives 75 seconds, so 1 minute and 15 seconds, shown
                        // as "01:15".
                        val seconds = (p0 / 1000).toInt()
                        if (seconds < 10) {
                            mBinding?.tvTimer?.setTextColor(resources.getColor(R.color.cico_red))
                            // isBlinkTime is captured by this timer object, so blinking starts
                            // once on the first tick under ten seconds even though later ticks
                            // also match.
                            if (!isBlinkTime) {
                                isBlinkTime = true
                                blinkTextView()
                            }
                        }

                        // Format the seconds into minutes and seconds.
                        val minutes = seconds / 60
                        val remainderSeconds = seconds % 60
                        mBinding?.tvTimer?.text = String.format("%02d:%02d", minutes, remainderSeconds)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onFinish() {
                    // The flag is set before finish so pending blink and poll callbacks stop
                    // rescheduling themselves.
                    isTimerOver = true
                    mBinding?.tvTimer?.text = "00:00"
                    finish()
                }
            }.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun attachObserver() {
        try {
            walletRevampViewModel?.upiCWFetchStatusAPI?.observe(this, Observer {
                // A null value shows a generic error and does not schedule another poll, so only
                // the wait timer is still running.
                if (it == null) {
                    showAlertDialog(
                            this@UpiCWScanQR,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )

                } else if (it.status != Status.ERROR && it.data != null) {
                    try {
                        val upiTransactionFetch = it.data as UPITransactionFetch

                        // Status "P" schedules one more poll after the pool delay, and the wait
                        // timer keeps counting.
                        if (upiTransactionFetch.transactionStatus=="P") {
                            startPoolTimer()
                        }
                        else {
                            // Every other status ends waiting, so both timers stop before a dialog
                            // or the next screen opens.
                            try {
                                if (mTimer !=null)
                                    mTimer!!.cancel()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                if (mTimerPool !=null)
                                    mTimerPool!!.cancel()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            // "F", "U" or no status at all shows the server message in a dialog
                            // through showAlertDialogFinish.
                            if (upiTransactionFetch.transactionStatus=="F" || upiTransactionFetch.transactionStatus =="U" || upiTransactionFetch.transactionStatus ==null) {
                                showAlertDialogFinish(
                                        this@UpiCWScanQR,
                                        "",
                                        upiTransactionFetch.message
                                )
                            }
                            else {
                                // Any other status sets LOYALTY_POINT_REDEEMED and passes the
                                // whole fetch response as JSON to the summary screen, then closes
                                // this one.
                                defPref(this@UpiCWScanQR).edit().putBoolean("LOYALTY_POINT_REDEEMED", true).apply()
                                val intent = Intent(this@UpiCWScanQR, UPIWithdrawTransactionSummary::class.java)
                                intent.putExtra("moduleName", "UPI Cash Withdraw")
                                intent.putExtra("response", Gson().toJson(upiTransactionFetch))
                                startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (it.status == Status.ERROR) {
                    // An error reply retries in the same way as status "P".
                    startPoolTimer()
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onBackPressed() {
        try {
            // While waiting, back asks for confirmation; once time is over, the default back
            // behaviour runs.
            if (!isTimerOver)
                displayConfirmationDialog()
            else
                super.onBackPressed()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onDestroy() {
        // Marking time as over and cancelling both timers keeps callbacks from touching the
        // destroyed activity or sending more requests.
        isTimerOver = true
        mTimer?.cancel()
        mTimerPool?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.upi_cw_scan_qr)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        try {
            // The observer is attached before any poll can start, so the first reply is not
            // missed.
            attachObserver()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        setData()
        startTimer()
        // Called after setData because the poll's onFinish reads upiTransaction and headerMap,
        // which setData fills.
        startPoolTimer()
    }

    fun setData() {
        try {
            headerMap = CommonUtility.getCustomHeaderParams(this@UpiCWScanQR)
            // The "result" extra holds the initiate response as JSON and is parsed with Gson
            // below.
            val upiTransactionInitiateString = intent.getStringExtra("result")
            amount = intent.getStringExtra("amount") ?: ""
            mBinding?.textAmount?.text = resources.getString(R.string.rupee_symbol) + amount

            upiTransaction = Gson().fromJson(upiTransactionInitiateString, UPITransactionInitiate::class.java)
            mBinding?.textReferenceNo?.text = resources.getString(R.string.reference_number) + ": " + upiTransaction.transactionID

            // Base64 text is decoded to bytes and then to a bitmap; BitmapFactory returns null for
            // bytes that are not an image, which leaves the view with no image.
            val decodedString = Base64.decode(upiTransaction.base64QRCode, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            mBinding?.imgQrCode?.setImageBitmap(decodedByte)

            val upiNote = PreferenceManager.getDefaultSharedPreferences(this).getString("UPI_SINGLE_NOTE", "")
            val upiFooterNote = PreferenceManager.getDefaultSharedPreferences(this).getString("UPI_FOOTER_NOTE", "")

            // Both notes come from preferences as HTML, and the empty defaults give empty text.
            mBinding?.txtNote?.text = Html.fromHtml(upiNote)
            mBinding?.tvFooterNote?.text = Html.fromHtml(upiFooterNote)

            mBinding?.imgBack?.setOnClickListener { onBackPressed() }

            try {
                var name: String? = PreferenceManager.getDefaultSharedPreferences(this@UpiCWScanQR).getString(Constants.AGENT_NAME, "")
                // Only the first word is kept: "First Last" becomes "First", and a name without a
                // space stays whole.
                if (name !=null && name.contains(" ")) {
                    name = name.split(" ").toTypedArray()[0]
                }
                mBinding?.textName?.text = name
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
