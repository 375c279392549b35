/*
 * Shows an intro screen for AePS two-factor authentication and fills it with FAQ entries fetched
 * from the server. onCreate builds the binding and the ViewModel, then init sends the FAQ request,
 * attaches the observer, wires the closing buttons and bumps a launch counter. The observer passes
 * a successful payload to add2FAFAQ, which keeps three parallel lists so that a tap opens one
 * answer and closes the rest.
 */
package spice.mudra.aeps.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAeps2faIntroBinding
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.auth.Payload
import spice.mudra.application.MudraApplication
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog

class AePS2FAIntroActivity : AppCompatActivity() {

    private var _binding: ActivityAeps2faIntroBinding? = null
    private var fetchDeviceListViewModel: FetchDeviceListViewModle? = null

    private val binding get() = _binding!!

    /**
     * Row a sits at index a in ansList, imgList and llList and gets id a + 1000, so a tap is
     * matched by id while the lists are walked with a shared counter. Example: three FAQs get ids
     * 1000, 1001 and 1002; tapping the second shows answer 1 with the up arrow and hides answers 0
     * and 2. Tapping an open row leaves it open. An exception stops the loop, but rows already
     * added stay on screen.
     */
    private fun add2FAFAQ(faqList: ArrayList<Payload>) {
        try {
            val ansList: ArrayList<TextView> = ArrayList()
            val imgList: ArrayList<ImageView> = ArrayList()
            val llList: ArrayList<RelativeLayout> = ArrayList()
            for (a in faqList.indices) {
                val jsonObject: Payload = faqList.get(a)
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.faq_ques_ans, null, false)
                val question = view.findViewWithTag<TextView>("question")
                val answer = view.findViewWithTag<TextView>("Answer")
                val arrow = view.findViewWithTag<ImageView>("arrow")
                val linearView = view.findViewWithTag<RelativeLayout>("linearView")
                linearView.setId(a + 1000)
                val question_text = jsonObject.q ?: ""
                val answer_text = jsonObject.a ?: ""
                ansList.add(answer)
                imgList.add(arrow)
                llList.add(linearView)
                question.setText(fromHtml(question_text))
                answer.setText(fromHtml(answer_text))
                // llInstrustions is never cleared here, so each successful emission appends
                // another full set of rows.
                binding.llInstrustions.addView(linearView)
                linearView.setOnClickListener {view ->
                    try {
                        MudraApplication.setGoogleEvent("AePS 2FA Auth FAQ","Clicked","AePS auth FAQ")}
                    catch (ex:Exception){ Crashlytics.logException(ex)}
                    // Expand the tapped answer and collapse all others
                    var j =0
                    for (item in llList) {
                        if (item.id == linearView.id) {
                            ansList[j].visibility = View.VISIBLE
                            imgList[j].setImageResource(R.drawable.blue_arrow_up)
                        } else {
                            ansList[j].visibility = View.GONE
                            imgList[j].setImageResource(R.drawable.blue_arrow_down)
                        }
                        j++
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun addObservers() {
        fetchDeviceListViewModel?.fetchAuthFaqStatus()?.observe(this) {
            try {
                if (it != null) {
                    binding.mStatus = it.status
                    if (it.status != Status.ERROR) {
                        try {
                            // Rows are added only when responseStatus is "S" and the payload is
                            // non-empty; any other non-ERROR result returns without showing
                            // anything.
                            if (it.data != null && it.data.responseStatus == "S" && !it.data.payload.isEmpty()) {
                                add2FAFAQ(it.data.payload)
                            }
                        } catch (ex : Exception){
                            Crashlytics.logException(ex)
                        }
                        return@observe
                    }
                }
                // This point is reached on a null value or an ERROR status, so an ERROR logs the
                // event but shows no dialog.
                try {
                    TordaZa.logEvent("AepsRevampFragment 2FA Auth faq transaction Failed")
                } catch (ex: Exception) {
                }
                // The error dialog is shown only when no resource arrived
                if (it == null) {
                    try {
                        this@AePS2FAIntroActivity.showAlertDialog(
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.something_wrong)
                        )
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    /**
     * paramModel and jsonObject are the same object, so the fields are added to whatever
     * commonParam returned. With no preferences, bcAgentId is added as a JSON null; a missing key
     * gives an empty string.
     */
    private fun callAuthFaqAPI() {
        val paramModel: JsonObject = CommonUtility.commonParam()
        val defPref = defPref()
        val jsonObject = paramModel
        jsonObject.addProperty("bcAgentId", defPref?.getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("token", CommonUtility.getAuth())
        fetchDeviceListViewModel?.fetchAuthFaq(jsonObject)
        try {
            MudraApplication.setGoogleEvent("AEPS 2FA AuthIntro FAQ API called","Clicked","AEPS 2FA AuthIntro FAQ API called")
        } catch (ex : java.lang.Exception){}

    }

    /**
     * Runs on every onCreate, so the counter also grows when the activity is recreated. Any
     * exception skips the remaining setup, including the counter, and the return skips the
     * analytics event too.
     */
    fun init() {
        try {
            callAuthFaqAPI()
            addObservers()
            binding.imgClose?.setOnClickListener {
                // Both buttons finish with RESULT_OK, so the caller cannot tell which one was
                // used.
                setResult(Activity.RESULT_OK)
                finish()
            }

            binding.btnUnderstood?.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // A missing counter reads as 0, so the first launch stores 1.
            defPref(this)?.apply {
                val localTracker = getInt(Constants.AEPS_AUTH_BANNER_LOCAL, 0)
                edit().apply {
                    putInt(Constants.AEPS_AUTH_BANNER_LOCAL, localTracker + 1)
                }.apply()
            }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            return
        }
        try {
            MudraApplication.setGoogleEvent("AEPS 2FA AuthIntro called","Clicked","AEPS 2FA AuthIntro called")
        } catch (ex : java.lang.Exception){}

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAeps2faIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel must be set before init runs; otherwise the safe calls silently skip both
        // the request and the observer.
        fetchDeviceListViewModel = ViewModelProvider(this)[FetchDeviceListViewModle::class.java]
        init()
    }
}
