package spice.mudra.yblekyc.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.YblEkycActivityBinding
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.yblekyc.YBLeKYCViewModel
import spice.mudra.yblekyc.fragment.YBLeKYCFillDetailFragment
import spice.mudra.yblekyc.models.EkycHomeInitResponse
import java.util.Locale

/**
 * The agent's Yes Bank eKYC in three steps, each a fragment in frameContainer: the agent's
 * details (a request that sends an OTP), the OTP, then the biometric capture. It holds what the
 * steps share: the eKYC home response (extra "ekycHomeResponse"), its settings fields, the view
 * model, the request headers and the step timer.
 */
class YBLeKYCHomeActivity : AppCompatActivity() {

    lateinit var yblEkycActivityBinding: YblEkycActivityBinding

    @get:JvmName("yblekycViewmodelValue")
    lateinit var yblekycViewmodel: YBLeKYCViewModel

    @get:JvmName("ekycHomeResponseValue")
    var ekycHomeResponse: EkycHomeInitResponse? = null

    /**
     * The "eKYC of ..." text the steps show after "STEP n".
     */
    @get:JvmName("stepsValueValue")
    var stepsValue: String = ""

    /**
     * Gender choices as "label#value" entries separated by '|'.
     */
    var genderApi: String = ""

    /**
     * "Y" when the agent may change the details the bank sent.
     */
    var detailsEditable: String? = null

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        yblEkycActivityBinding = DataBindingUtil.setContentView(this, R.layout.ybl_ekyc_activity)
        yblekycViewmodel = ViewModelProviders.of(this).get(YBLeKYCViewModel::class.java)
        ekycHomeResponse = intent.getParcelableExtra("ekycHomeResponse")
        genderApi = field("gender")
        detailsEditable = field("detailsEditable")
        try {
            yblEkycActivityBinding.toolbar.titleText.text = getString(R.string.app_name)
            yblEkycActivityBinding.toolbar.backArrow.setOnClickListener { finish() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        if (savedInstanceState == null) {
            replaceFragment(YBLeKYCFillDetailFragment.getInstance())
        }
    }

    /**
     * A settings field of the eKYC home response ("" when the server sent none).
     */
    private fun field(key: String): String =
        ekycHomeResponse?.fields?.firstOrNull { it.key.equals(key, true) }?.KeyValVal ?: ""

    fun getYblekycViewmodel(): YBLeKYCViewModel = yblekycViewmodel

    fun getEkycHomeResponse(): EkycHomeInitResponse? = ekycHomeResponse

    fun getStepsValue(): String = stepsValue

    fun getBioExpiryTime(): String = field("bioExpiryTime")

    fun getBioSelectDeviceText(): String = field("bioSelectDeviceText")

    fun getAdhaarConsent(): String = field("aadhaarConsent")

    /**
     * The headers of the eKYC requests: the session token, the agent and the app mode.
     */
    fun getHeaderMap(): HashMap<String, String> {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val header = HashMap<String, String>()
        header["token"] = CommonUtility.getAuth() ?: ""
        header["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        header["mode"] = "APP"
        return header
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(yblEkycActivityBinding.frameContainer.id, fragment).commitAllowingStateLoss()
    }

    /**
     * Marks step [position] (0 to 2) and the ones before it as reached.
     */
    fun highlightBarColor(position: Int) {
        try {
            val steps = listOf(yblEkycActivityBinding.page1Step, yblEkycActivityBinding.page2Step, yblEkycActivityBinding.page3Step)
            val lines = listOf(yblEkycActivityBinding.view11, yblEkycActivityBinding.view12)
            val on = ContextCompat.getColor(this, R.color.blue_background)
            val off = ContextCompat.getColor(this, R.color.more_text)
            steps.forEachIndexed { index, step -> step.setTextColor(if (index <= position) on else off) }
            lines.forEachIndexed { index, line -> line.setBackgroundColor(if (index < position) on else off) }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Counts down the time left for the capture step ([seconds]) in [textView]; when it runs out
     * the eKYC request has expired and the screen closes after saying so.
     */
    fun startTimer(seconds: String, textView: TextView) {
        cancelTimer()
        val total = seconds.trim().toLongOrNull() ?: return
        timer = object : CountDownTimer(total * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                textView.text = String.format(Locale.ENGLISH, "%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                textView.text = "00:00"
                showAlertDialogFinish("", getString(R.string.something_wrong))
            }
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }
}
