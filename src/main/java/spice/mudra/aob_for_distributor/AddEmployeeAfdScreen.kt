/*
 * Runs a screen where a distributor's employee enters a mobile number, must tick a terms checkbox,
 * and sends the number to the view model for verification. On success, it passes the number and
 * response to the OTP screen, starts that screen and finishes itself. onCreate binds the layout
 * and builds the view model first, then calls initViews, which reads intent extras and may request
 * static data, then attaches observers. LiveData replays its latest value to a newly active
 * observer, so a result that arrives before observers runs still reaches it. The static-data
 * response supplies the terms URL and caches several payload strings in default preferences.
 */
package spice.mudra.aob_for_distributor

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddEmployeeAfdScreenBinding

import spice.mudra.activity.WebViewActivity
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_KEY_CLIENT_TYPE
import spice.mudra.aob_for_distributor.common.AOB_KEY_COMING_FROM
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.AOB_VALUE_COMING_FROM_LOGIN
import spice.mudra.aob_for_distributor.common.fscStaticResponse
import spice.mudra.aob_for_distributor.models.ModelAOBMobileVerification
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.setClickableSpannableString
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.addGA
import spice.mudra.utils.showToast

class AddEmployeeAfdScreen : AppCompatActivity() {
    lateinit var binding: ActivityAddEmployeeAfdScreenBinding
    lateinit var mViewModel: AOBEmployeeViewModel
    private var url: String? = ""
    /**
     * Login mode flag copied from the intent extra by checkForIntentValues; stays empty when the
     * extra is missing, which selects the non-login layout.
     */
    private var vlComingFrom: String = ""
    /**
     * Terms URL opened by termsCallback; it stays empty until the cached static response or
     * validresp fills it.
     */
    private var tncAssociate: String = ""

    /**
     * Handles the static-data request started in initViews. On an S or SU result it stores the
     * terms URL and writes three preference entries. F or FL results go to failureCaseHandler, and
     * any other rs value shows the generic alert.
     */
    private val validresp = Observer<Resource<StaticModel>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { it ->
                    if (it.rs.equals(AOB_S, ignoreCase = true) || it.rs.equals(AOB_SU, ignoreCase = true)) {
                        tncAssociate = it.payLoad?.asscTnc ?: ""
                        // Each preference write has its own try, so a failure in one still lets
                        // the later ones run.
                        try {
                            defaultPrefInstance()?.edit()
                                    ?.putString(Constants.STATIC_M2, Gson().toJson(it))
                                    ?.apply()
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        //EMP HISTORY FILTER STRING.
                        try {
                            Gson()
                            // The Kotlin literal is two backslash characters, so every adjacent
                            // pair is removed; a stored value a\\b (a, two backslashes, b) becomes
                            // ab.
                            val filterStr = (it?.payLoad?.ccHistoryFltrStr ?: "").replace("\\\\", "")
                            defaultPrefInstance()?.edit()?.putString(Constants.EMPHISTORY_FILTER, filterStr)?.apply()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        //VIDEOKYC Script
                        try {
                            val videoScript = it?.payLoad?.videoKYC ?: ""
                            defaultPrefInstance()?.edit()?.putString(Constants.M2_VID_SCRIPT, videoScript)?.apply()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else if (it.rs.equals(AOB_F, ignoreCase = true) || it.rs.equals(AOB_FL, ignoreCase = true)) {
                        failureCaseHandler(this, it.rc, it.rd)
                    } else {
                        (this@AddEmployeeAfdScreen).somethingWrongAlert()
                    }
                }
            }
            Status.ERROR -> handleHttpCodes(this, it.message)
            else -> {
            }
        }
        // A Resource whose status is null falls through the when with no action, so the generic
        // alert is shown here instead.
        if (it.status == null) {
            (this@AddEmployeeAfdScreen).somethingWrongAlert()
        }
        // The layout's resource variable receives every status, including null and loading values.
        binding.resource = it.status
    }

    /**
     * Handles the result of apiEmployeeMobVerification triggered by the proceed button. Only an S
     * or SU result moves on to the OTP screen.
     */
    private val empMobVerification = Observer<Resource<ModelAOBMobileVerification>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { it ->
                    if (it.rs.equals(AOB_S, ignoreCase = true) || it.rs.equals(AOB_SU, ignoreCase = true)) {
                        // In login mode the client type is written again here, so it is saved even
                        // if the earlier write in checkForIntentValues was lost.
                        if (vlComingFrom.equals(AOB_VALUE_COMING_FROM_LOGIN, ignoreCase = true)) {
                            defaultPrefInstance()?.edit()?.putString(AOB_KEY_CLIENT_TYPE, AOB_CLIENT_TYPE_EMPLOYEE)?.apply()
                        }
                        // The number and response are placed in companion fields, not extras, and
                        // are set before the activity starts.
                        AobEmpMobOtpVerificationActivity.mMobNumber = binding.mobileNo.text.toString().trim()
                        AobEmpMobOtpVerificationActivity.mMobileVerificationData = it
                        // The list is empty, so the forEach below adds no extras.
                        val intentParamsList: List<IntentParams> = emptyList<IntentParams>()
                        val intent = Intent(appContext(), AobEmpMobOtpVerificationActivity::class.java).apply {
                            intentParamsList.forEach {
                                putExtra(it.key, it.value)
                            }
                            // Clearing the task makes the OTP screen the only one left; finish
                            // ends this one as well.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(intent)
                        finish()
                    } else if (it.rs.equals(AOB_F, ignoreCase = true) || it.rs.equals(AOB_FL, ignoreCase = true)) {
                        failureCaseHandler(this, it.rc, it.rd)
                    } else {
                        this.somethingWrongAlert()
                    }
                }
            }
            Status.ERROR -> handleHttpCodes(this, it.message)
            else -> {}
        }
        if (it.status == null) {
            this.somethingWrongAlert()
        }
        binding.resource = it.status
    }

    /**
     * Span attached to the terms phrase of the checkbox label. A tap opens WebViewActivity with
     * tncAssociate and the localized title; the URL is an empty string if static data has not
     * arrived yet.
     */
    private var termsCallback: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            try {
                startActivity(Intent(appContext(), WebViewActivity::class.java).apply {
                    arrayListOf(IntentParams("url", tncAssociate),
                            IntentParams("title", getString(R.string.terms_conditions))).forEach {
                        putExtra(it.key, it.value)
                    }
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Colours and bolds the clickable phrase. Any exception is only logged, leaving the
        // default link style.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            try {
                ds.color = Color.parseColor("#293897")
                ds.typeface = Typeface.create("fonts/roboto_medium.ttf", Typeface.BOLD)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Fills vlComingFrom and, in login mode, swaps the heading, hint and button text, hides the
     * footer and reads url from a different preference key. The comparison ignores case, and a
     * missing extra gives the non-login branch.
     */
    private fun checkForIntentValues() {
        vlComingFrom = intent?.getStringExtra(AOB_KEY_COMING_FROM)?:""
        if (vlComingFrom.equals(AOB_VALUE_COMING_FROM_LOGIN, ignoreCase = true)) {
            binding.tvhHeading.text = getString(R.string.login_as_distributor_employee)
            binding.tilMobileNumber.hint = getString(R.string.enter_your_mobile_number)
            binding.btnProceed.text = getString(R.string.login)
            binding.tvFooter.visibility = View.GONE
            url = PreferenceManager.getDefaultSharedPreferences(this).getString("ASSTNC(*&", "")
            defaultPrefInstance()?.edit()?.putString(AOB_KEY_CLIENT_TYPE, AOB_CLIENT_TYPE_EMPLOYEE)?.apply()
        } else {
            url = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DISTADDASSTNC, "")
        }
    }

    /**
     * Must run after binding and mViewModel are set, because it touches views and may call
     * getStaticData.
     */
    private fun initViews() {
        try {
            val myPrefs = defPref(this)
            // The language preference defaults to English; only a Hindi preference selects the
            // Hindi sentence and phrase.
            if (myPrefs?.getString(Constants.LANG_PREF, Constants.ENG_PREF).equals(Constants.HINDI_PREF, true)) {
                setClickableSpannableString("मैं नियम और शर्तें से सहमत हूँ", binding.cbTerms, arrayOf("नियम और शर्तें"), arrayOf(termsCallback))
            } else {
                setClickableSpannableString("I agree to Terms & Conditions", binding.cbTerms, arrayOf("Terms & Conditions"), arrayOf(termsCallback))
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

        checkForIntentValues()

        binding.ivback.setOnClickListener { finish() }

        // The analytics event is logged before validation, so every tap is counted, including
        // rejected ones.
        binding.btnProceed.setOnClickListener {
            try {
                addGA(this@AddEmployeeAfdScreen, "Proceed with associate login api", "Proceed with associate login api")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            if (binding.cbTerms.isChecked) {
                try {
                    val number = binding.mobileNo.text.toString().trim()
                    // Only the ends are trimmed, so " 1234567890 " passes as 10 characters, but
                    // "12345 67890" has 11 and is rejected.
                    if (number.length != 10)
                        showToast(this, getString(R.string.enter_valid_mobile_number))
                    else {
                        try {
                            CommonUtility.hideKeyboard(this)
                            // The result comes back through liveEmpMobVerification to
                            // empMobVerification.
                            mViewModel.apiEmployeeMobVerification(number)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else {
                showToast(this, getString(R.string.accept_terms))
            }
        }
        try {
            // A cached static response supplies the terms URL directly. Otherwise the data is
            // requested, and validresp fills tncAssociate when it arrives.
            fscStaticResponse()?.let {
                tncAssociate = it.payLoad?.asscTnc ?: ""
            } ?: kotlin.run {
                mViewModel.getStaticData()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. Each is registered in its own try, so
     * one failing still lets the other attach.
     */
    private fun observers() {
        try {
            mViewModel.liveEmpMobVerification.observe(this, empMobVerification)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.livestatic.observe(this, validresp)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee_afd_screen)
        mViewModel = ViewModelProviders.of(this, AOBEmployeeViewModel.Factory(this)).get(AOBEmployeeViewModel::class.java)
        // Lets the binding observe LiveData-backed layout variables such as resource.
        binding.lifecycleOwner = this
        // This default may be replaced by checkForIntentValues, which initViews calls next.
        url = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DISTADDASSTNC, "")
        initViews()
        observers()
    }
}
