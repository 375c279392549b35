/*
 * Shows a referral code and lets the user copy or share it. onCreate binds the layout, logs a
 * landing event, then calls initViews, which sends the referral request through the view model and
 * wires copy, share and back; observers then subscribes to the view model's mdlIntro LiveData. The
 * response reaches spReferralObserver, which closes the request timer and either shows the code
 * and keeps it in referralCode or hands the error codes to the shared failure helpers. Each
 * analytics and timing call sits in its own try block, so a failure there is only logged to
 * Crashlytics and never stops the screen.
 */
package spice.mudra.spicepayqrscan

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySpicePayReferBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.SpicePayqrScanViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast

class SpicePayReferActivity : AppCompatActivity() {

    lateinit var binding: ActivitySpicePayReferBinding
    private lateinit var mViewModel: SpicePayqrScanViewModel
    /**
     * Null until a successful response arrives; the copy and share handlers read it at click time.
     */
    private var referralCode:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_spice_pay_refer)
        mViewModel = ViewModelProvider(this).get(SpicePayqrScanViewModel::class.java)
        binding.lifecycleOwner = this
        try {
            MudraApplication.setGoogleEvent("ReferEarn screen Landed", "clicked", "ReferEarn screen")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        initViews()
        observers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Errors from TordaZa during teardown are only logged, so destruction still completes.
        try {
            TordaZa.stopRecording()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun callReferralCodeApi()
    {
        try {
            MudraApplication.setGoogleEvent("ReferralCode API hit", "clicked", "ReferralCode API hit")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            TordaZa.logEvent("SpicePayReferActivity ReferralCode API hit")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The body carries client id, agent id and auth token; a missing preference is sent as
            // an empty string.
            val customHeaderParams: HashMap<String, String> = CommonUtility.getCustomHeaderParams(this)
            val obj = JsonObject()
            obj.addProperty("clientId", defPref(this)?.getString("client_id", ""))
            obj.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
            obj.addProperty("token", CommonUtility.getAuth())

            // Nested try so a failure while starting the timer cannot skip the request below; the
            // key SP_REFERRAL_DATA_API must match the endTimer call in spReferralObserver or the
            // timing is never closed.
            try {
                val headers = HashMap<String?, String?>()
                headers["request_url"] = Constants.QUADALIN_CORE_URL+"spay/referral"
                headers["ue_process"] = "SpicePayReferActivity"
                headers["ue_sub_process"] = "Referral Code"
                headers["request_method"] = "POST"
                headers["request_body"] = CommonUtility.handleRequestExperier(obj.toString())
                TordaZa.startTimer("SP_REFERRAL_DATA_API",headers)
            }catch (ex: java.lang.Exception){
                Crashlytics.logException(ex)

            }

            // The return value is unused; the screen learns the outcome only through the mdlIntro
            // observer.
            mViewModel.getSPRefferalData(customHeaderParams,obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun initViews()
    {
        // The request is sent before observers registers; LiveData still delivers its latest value
        // to the observer once it is active, so an early response is not lost.
        callReferralCodeApi()
        // Heading and description come from stored preference text, blank if never saved.
        binding.tvHeading.text = defPref(this).getString(Constants.REF_TITLE_TEXT,"")
        binding.tvDescr.text = defPref(this).getString(Constants.REF_DETAILED_TEXT,"")

        binding.tvCopy.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent("Spice pay ReferralCode Copy", "Clicked", "Spice pay ReferralCode Copy")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                TordaZa.logEvent("SpicePayReferActivity Spice pay ReferralCode Copy Click")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Puts the code on the clipboard as plain text and echoes it in a toast.
                val clipboard = (getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager)
                clipboard.text =referralCode
                showToast(this,referralCode)
            }catch (ex: Exception)
            {
                Crashlytics.logException(ex)
            }

        }

        binding.btnShare.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent("Spice pay ReferralCode Share", "Clicked", "Spice pay ReferralCode Share")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                TordaZa.logEvent("SpicePayReferActivity Spice pay ReferralCode Share Click")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Builds a plain-text send intent with a store link carrying referralCode as its
                // referrer parameter, shown through a chooser.
                var intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.spicepay.app&referrer="+referralCode)
                startActivity(Intent.createChooser(intent, "Share Via"))
            }catch (ex: Exception)
            {
                Crashlytics.logException(ex)
            }
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun observers()
    {
        mViewModel.mdlIntro.observe(this,spReferralObserver)
    }

    /**
     * Branches on the resource status: ERROR goes to handleHttpCodes, SUCCESS is checked further,
     * and any other status changes nothing but the bound status.
     */
    private val spReferralObserver = Observer<Resource<ModelSPQRIntro>> {
        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this,it.message)
            }
            Status.SUCCESS -> {
                (it.data as? ModelSPQRIntro)?.let { intro ->
                    try {
                        // Closes the timer opened in callReferralCodeApi with the serialized
                        // response and its rc, rd and rs values, blanks standing in for nulls.
                        val headers: HashMap<String, String?> = HashMap()
                        headers["response"] = CommonUtility.handleRequestExperier(Gson().toJson(intro))
                        headers["ue_response_code"] = intro.rc ?: ""
                        headers["ue_response_code_desc"] = intro.rd ?: ""
                        headers["ue_api_status"] = intro.rs ?: ""
                        TordaZa.endTimer("SP_REFERRAL_DATA_API",headers)
                    }catch (ex:java.lang.Exception)
                    {
                        Crashlytics.logException(ex)
                    }

                    // The second argument false keeps the comparison case-sensitive, so rs must
                    // match one of the two success constants exactly; a null rs matches neither
                    // and falls to the failure branch.
                    if(intro.rs.equals(DmtConstants.RESPONSE_S,false)||intro.rs.equals(
                            DmtConstants.RESPONSE_SU,false))
                    {
                        try {
                            MudraApplication.setGoogleEvent("ReferralCode API Success", "clicked", "ReferralCode API success")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            TordaZa.logEvent("SpicePayReferActivity ReferralCode API Success")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // The same referral link is both displayed and stored for copy and share.
                        binding.tvRefCode.text = intro.payload?.referralLink
                        referralCode = intro.payload?.referralLink
                    }else
                    {
                        try {
                            MudraApplication.setGoogleEvent("ReferralCode API Fail", "clicked", "ReferralCode API Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }


                        try {
                            TordaZa.logEvent("SpicePayReferActivity ReferralCode API Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // Non-success codes go to the shared failure handler, with empty strings
                        // for a missing rc or rd.
                        failureCaseHandler(this, intro.rc?:"",intro.rd?:"")
                    }
                }
            }
            else -> {

            }
        }
        // Runs for every emission, including statuses the when ignores, so the layout bound to
        // resource reflects the latest state.
        binding.resource = it.status
    }
}
