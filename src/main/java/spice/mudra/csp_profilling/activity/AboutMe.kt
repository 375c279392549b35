package spice.mudra.csp_profilling.activity

import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAboutMeBinding
import org.json.JSONObject
import spice.mudra.csp_profilling.adapter.RecyclerAdapter
import spice.mudra.csp_profilling.modle.AboutMeModleK
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * "About me" of the settings screen: the agent's profile questions with the answers given so far.
 * An answered, editable row or an unanswered one opens CspProfilingActivity on that question; the
 * list is fetched again on return so it shows the new answers.
 */
class AboutMe : AppCompatActivity(), VolleyResponse {

    lateinit var binding: ActivityAboutMeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_me)
        binding.titleText.text = getString(R.string.about_me)
        binding.backArrow.setOnClickListener { finish() }
        binding.recylerview.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        getAboutMe()
    }

    private fun getAboutMe() {
        try {
            val pref = PreferenceManager.getDefaultSharedPreferences(this)
            @Suppress("UNCHECKED_CAST") val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>
            basicUrlParamsJson.put("tokenId", CommonUtility.getAuth())
            basicUrlParamsJson.put("reqMode", "App")
            basicUrlParamsJson.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            basicUrlParamsJson.put("token", CommonUtility.getAuth())
            basicUrlParamsJson.put("clientId", pref.getString("client_id", ""))
            basicUrlParamsJson.put("clientType", "")
            basicUrlParamsJson.put("from", "about_me")
            AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.CSP_CORE_URL + Constants.FETCH_QUES, true,
                basicUrlParamsJson, "fetchProfile!!", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (responseCode.equals("fetchProfile!!", true)) {
                val res = JSONObject(result)
                if (res.optString("responseStatus").equals("SU", true)) {
                    val model = Gson().fromJson(result, AboutMeModleK::class.java)
                    binding.recylerview.adapter = RecyclerAdapter(this, model.questions)
                } else if (res.optString("responseCode").equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask(this)
                } else {
                    showAlertDialog(this, "", res.optString("responseDesc")) {
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
