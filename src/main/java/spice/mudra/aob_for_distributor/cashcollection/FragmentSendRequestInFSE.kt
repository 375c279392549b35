/*
 * Runs a form where the user verifies an agent id, enters an amount and a remark, accepts the
 * terms and then starts an OTP request for cash collection. When that request succeeds, it opens
 * the OTP verification screen. On creation the fragment fills a partner card from an init call,
 * builds FAQ rows from the static response and wires its buttons. Each server call goes through
 * AOBEmployeeViewModel, and its result comes back through one of three LiveData observers, which
 * handle success, failure codes and HTTP errors. Verification state lives in private fields: the
 * verify observer sets them, edits to the id field clear them, and the proceed validation reads
 * them.
 */
package spice.mudra.aob_for_distributor.cashcollection

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSendRequestInFseBinding
import spice.mudra.activity.WebViewActivity
import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.activity.requestdistributor.model.ModelRequstDistributor
import spice.mudra.aob_for_distributor.AobEmpMobOtpVerificationActivity
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_KEY_COMING_FROM
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.AOB_VALUE_COMING_FROM_CC_FSE
import spice.mudra.aob_for_distributor.common.fscStaticResponse
import spice.mudra.aob_for_distributor.models.ModelFSEInit
import spice.mudra.aob_for_distributor.models.ModelOtpInitCC
import spice.mudra.aob_for_distributor.models.ModelVerifyUserInFSE
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.bindingadapters.setIDText
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.setClickableSpannableString
import spice.mudra.utils.somethingWrongAlert

/**
 * Screen fragment that sends all network work to mViewModel and reacts to results only through the
 * observers declared below.
 */
class FragmentSendRequestInFSE : Fragment() {


    /**
     * Name from the last applied verification response; it replaces the <<adName>> placeholder in
     * the OTP screen title.
     */
    private var verifiedName = ""
    /**
     * True only after a success response for the id currently in the field; the proceed validation
     * refuses to continue while it is false.
     */
    private var isIdVerified = false
    /**
     * Id sent as clientId in the OTP request; it is copied from requestedVerifyId on a matching
     * response and emptied on any edit or reset.
     */
    private var verifiedId = ""
    /**
     * Id captured when Verify is tapped, so a response can be matched against the field's current
     * text before it is applied.
     */
    private var requestedVerifyId = ""
    private var verifiedMobileNumber = ""

    private var mMinAmount: String = "1"
    private var mMaxAmount: String = "0"
    private var distResponseModel: ModelDistributorDetails? = null
    private var logRequestModel: ModelRequstDistributor? = null
    /**
     * Created in onCreateView; every method that calls the API or observes it relies on that
     * having run first.
     */
    lateinit var mViewModel: AOBEmployeeViewModel
    lateinit var binding: FragmentSendRequestInFseBinding
    lateinit var headerMap: HashMap<String, String>

    companion object {

        // Returns a new instance with an empty arguments bundle; nothing in this class reads from
        // it.
        @JvmStatic
        fun getInstance(): FragmentSendRequestInFSE = FragmentSendRequestInFSE()
                .apply {
                    arguments = Bundle()
                }

        // Shared across instances and public; when onResume finds it true, it clears the form and
        // resets the flag, so each raise causes exactly one clear.
        var needResetFields = false
    }

    /**
     * Span for the "Terms & conditions" words of the acceptance text; tapping it opens
     * WebViewActivity with the terms URL from the static response.
     */
    private val termsCallback: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // If the analytics event throws, the error is logged and the click continues; it
            // returns early only when that logging itself throws.
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + " Terms and Condition Clicked", "clicked", " Fragment Send Request In FSE")
            } catch (ex: Exception) {
                try {
                    Crashlytics.logException(ex)
                } catch (exe: Exception) {
                    Crashlytics.logException(exe)
                    return
                }
            }

            try {
                // A missing static response or terms URL yields an empty "url" extra, and the web
                // view is still launched.
                val paramsList = arrayListOf(IntentParams("url", fscStaticResponse()?.payLoad?.ccTnc
                        ?: ""))
                val intent = Intent(appContext(), WebViewActivity::class.java)
                for (params in paramsList) {
                    intent.putExtra(params.key, params.value)
                }
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Draws the link in the given color with a bold typeface; if that throws, the style
        // applied by super stays in place.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            try {
                ds.color = Color.parseColor("#293897")
                ds.typeface = Typeface.create("fonts/roboto_medium.ttf", Typeface.BOLD)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first problem, marking that field with an
     * error and focus: blank amount, amount equal to "0", blank id, id not verified, then terms
     * unchecked (toast only). Only when every check passes does it send the OTP init request,
     * whose reply arrives in adhikariOtpInitObserver.
     */
    private fun hitReqToDistInitOtp() {
        try {
            val amount = binding.edAmount.text.toString().trim()
            val remark = binding.edRemark.text.toString().trim()
            val adhiId = binding.edAdhiId.text.toString().trim()

            when {
                amount.isBlank() -> binding.edAmount.setError(getString(R.string.please_enter_amount)).also {
                    binding.edAmount.requestFocus()
                }

                amount.equals("0", true) -> binding.edAmount.setError(getString(R.string.invalid_amount)).also {
                    binding.edAmount.requestFocus()
                }

                adhiId.isBlank() -> binding.edAdhiId.setError(getString(R.string.pls_enter_agent_id)).also {
                    binding.edAdhiId.requestFocus()
                }

                // Catches an id that was never verified or was edited after verifying, because the
                // text watcher clears this flag on every edit.
                !isIdVerified -> binding.edAdhiId.setError(getString(R.string.account_not_verified)).also {
                    binding.edAdhiId.requestFocus()
                }

                !binding.cbTerms.isChecked -> Toast.makeText(MudraApplication.getAppContext(), "You must be agree to terms and Conditions", Toast.LENGTH_SHORT).show()


                else -> {

                    try {
                        MudraApplication.setGoogleEvent(FragmentSendRequestInFSE::class.java.simpleName + "Request to Distributor initiated", "Clicked", "Request to Distributor initiated")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                    // clientId is the verified id rather than the field text; the two match here
                    // because any edit after verification would have failed the flag check above.
                    val loginReqRespObject = JsonObject().apply {
                        addProperty("amount", amount)
                        addProperty("clientId", verifiedId)
                        addProperty("remarks", remark)
                    }

                    try {
                        hideKeyboard()
                        mViewModel.apiOtpInitCC(loginReqRespObject)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        try {
            headerMap = CommonUtility.getCustomHeaderParams(context)

            // Makes only the "Terms & conditions" part of the sentence clickable, bound to
            // termsCallback.
            setClickableSpannableString("I accept to Terms & conditions", binding.txtTerms, arrayOf("Terms & conditions"), arrayOf(termsCallback))

            // FAQ building has its own guard, so a failure there still lets the click listeners
            // below be attached.
            try {
                showFaq()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            binding.btnProceed.setOnClickListener { hitReqToDistInitOtp() }

            // Blank ids are rejected locally. Otherwise the id is remembered in requestedVerifyId
            // before the call, so the observer can tell whether the reply still matches the field.
            binding.txtVerify.setOnClickListener {

                val id = binding.edAdhiId.text.toString().trim()

                if (id.isBlank()) {
                    binding.edAdhiId.setError(getString(R.string.pls_enter_agent_id)).also {
                        binding.edAdhiId.requestFocus()
                    }
                } else {

                    try {
                        MudraApplication.setGoogleEvent(FragmentSendRequestInFSE::class.java.simpleName + "Verify Adhikari initiated", "Clicked", "Verify Adhikari initiated")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                    hideKeyboard()
                    requestedVerifyId = id
                    mViewModel.apiVerifyAdhikari(id)
                }
            }

            // Any edit of the id invalidates a previous verification
            binding.edAdhiId.addTextChangedListener(object : TextWatcher {
                // Also fires on the programmatic clear in onResume, so that reset hides the
                // details card and the tick as well.
                override fun afterTextChanged(s: Editable?) {
                    isIdVerified = false
                    verifiedId = ""
                    binding.llAdhikariDetails.visibility = View.GONE
                    binding.edAdhiId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })

            // Opens the dialer prefilled with the number shown in textCall, which
            // setPartnerDetails fills from the init response.
            binding.textCall.setOnClickListener {

                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + binding.textCall.text)
                    startActivity(intent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop receiving when the view is destroyed.
     */
    private fun liveObservations() {
        try {
            mViewModel.liveVerifyUser.observe(viewLifecycleOwner, adhikariVerifyObserver)
            mViewModel.liveAdhiOtpInit.observe(viewLifecycleOwner, adhikariOtpInitObserver)
            mViewModel.liveFseInit.observe(viewLifecycleOwner, fseInitObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the verify reply. An rs of AOB_S or AOB_SU applies the details, AOB_F or AOB_FL goes
     * to failureCaseHandler with rc and rd, and any other rs shows a generic alert. An ERROR
     * status is passed to handleHttpCodes.
     */
    private val adhikariVerifyObserver = Observer<Resource<ModelVerifyUserInFSE>> { result ->
        when (result?.status) {
            Status.SUCCESS -> result.data?.let {

                if (it.rs.equals(AOB_S, true) || it.rs.equals(AOB_SU, true)) {

                    try {
                        // Only the id that was sent for verification can be marked verified; if the
                        // field no longer holds that id, the response is not applied.
                        if (binding.edAdhiId.text.toString().trim() != requestedVerifyId) return@let
                        isIdVerified = true
                        verifiedId = requestedVerifyId
                        // A missing mobile number or name is stored as an empty string.
                        verifiedMobileNumber = it.details?.mno ?: ""
                        verifiedName = it.details?.nm ?: ""

                        binding.llAdhikariDetails.visibility = View.VISIBLE
                        binding.adhiName.text = HtmlCompat.fromHtml("<b>NAME: </b>" + it.details?.nm, HtmlCompat.FROM_HTML_MODE_LEGACY)

                        binding.adhiMob.text = HtmlCompat.fromHtml("<b>MOBILE NO: </b>" + it.details?.mno, HtmlCompat.FROM_HTML_MODE_LEGACY)

                        binding.adhiCityState.text = HtmlCompat.fromHtml("<b>CITY, STATE: </b>" + it.details?.getAddress(), HtmlCompat.FROM_HTML_MODE_LEGACY)

                        binding.edAdhiId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (it.rs.equals(AOB_F, true) || it.rs.equals(AOB_FL, true)) {

                    failureCaseHandler(this, it.rc, it.rd)
                } else somethingWrongAlert(this)
            }

            Status.ERROR -> handleHttpCodes(this, result.message)

            else -> {}
        }
        // Covers a null result or a result without a status, which the when above leaves
        // untouched.
        if (result?.status == null) somethingWrongAlert(this)
        // Pushes the status into the layout's resource variable on every emission, whatever that
        // status is.
        binding.resource = result?.status
    }

    /**
     * On success, stores the reply and a title in the companion fields of
     * AobEmpMobOtpVerificationActivity, then starts it. Failures are handled the same way as in
     * the verify observer.
     */
    private val adhikariOtpInitObserver = Observer<Resource<ModelOtpInitCC>> { result ->
        when (result?.status) {
            Status.SUCCESS -> result.data?.let {

                if (it.rs.equals(AOB_S, true) || it.rs.equals(AOB_SU, true)) {

                    AobEmpMobOtpVerificationActivity.mModelForCCollection = it
                    // Fills the title template: with amount 500, "<<Amt>>" becomes "₹500 " with a
                    // trailing space, and "<<adName>>" becomes verifiedName. A missing template
                    // gives an empty title.
                    AobEmpMobOtpVerificationActivity.mTitleText =
                            (fscStaticResponse()?.payLoad?.ccOtpTitle ?: "")
                                    .replace("<<Amt>>", "\u20B9" + binding.edAmount.text + " ")
                                    .replace("<<adName>>", verifiedName)

                    // The only extra is the AOB_KEY_COMING_FROM marker; the reply data reaches the
                    // next screen through the companion fields set above.
                    val paramsList = arrayListOf(IntentParams(AOB_KEY_COMING_FROM, AOB_VALUE_COMING_FROM_CC_FSE))
                    val intent = Intent(appContext(), AobEmpMobOtpVerificationActivity::class.java)
                    for (params in paramsList) {
                        intent.putExtra(params.key, params.value)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)

                } else if (it.rs.equals(AOB_F, true) || it.rs.equals(AOB_FL, true)) {

                    failureCaseHandler(this, it.rc, it.rd)
                } else somethingWrongAlert(this)
            }

            Status.ERROR -> handleHttpCodes(this, result.message)

            else -> {}
        }
        if (result?.status == null) somethingWrongAlert(this)
        binding.resource = result?.status
    }

    /**
     * Handles the init reply requested by callingApi; only a success rs fills the partner card,
     * and other cases follow the same failure paths as the other observers.
     */
    private val fseInitObserver = Observer<Resource<ModelFSEInit>> { result ->
        when (result?.status) {
            Status.SUCCESS -> result.data?.let {

                if (it.rs.equals(AOB_S, true) || it.rs.equals(AOB_SU, true)) {
                    setPartnerDetails(it)

                } else if (it.rs.equals(AOB_F, true) || it.rs.equals(AOB_FL, true)) {

                    failureCaseHandler(this, it.rc, it.rd)
                } else somethingWrongAlert(this)
            }

            Status.ERROR -> handleHttpCodes(this, result.message)

            else -> {}
        }
        if (result?.status == null) somethingWrongAlert(this)
        binding.resource = result?.status
    }

    /**
     * Copies the partner name and mobile number onto the card and passes the partner id through
     * setIDText.
     */
    private fun setPartnerDetails(resD: ModelFSEInit?) {
        resD?.partnerDetails.let {
            binding.textName.text = it?.pnm
            binding.textCall.text = it?.mno
            setIDText(binding.textId, it?.pid)
        }
    }

    /**
     * Builds one expandable row per FAQ entry from the static response, and hides the whole
     * section when the list is null or empty.
     */
    private fun showFaq() {
        val faq_data = fscStaticResponse()?.payLoad?.ccFaq
        try {

            binding.llFaq.visibility = if (faq_data.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            val answerList = ArrayList<TextView>()
            val imageCard = ArrayList<ImageView>()
            val linearView = ArrayList<RelativeLayout>()

            faq_data?.let { it ->
                var i = 0;
                for (answers in it) {
                    val view = LayoutInflater.from(context).inflate(R.layout.faq_ques_ans, null, false)
                    val questionView = view.findViewWithTag<TextView>("question")
                    val answerView = view.findViewWithTag<TextView>("Answer")
                    val arrowImageView = view.findViewWithTag<ImageView>("arrow")
                    val linearLayoutView = view.findViewWithTag<RelativeLayout>("linearView")
                    // Ids start at 1000, so with three entries the rows get 1000, 1001 and 1002;
                    // the click handler matches rows by these ids.
                    linearLayoutView.id = i + 1000;

                    // A null entry or field becomes an empty string, so a row is still added for
                    // it.
                    val question = answers?.q ?: ""
                    val answer = answers?.a ?: ""

                    answerList.add(answerView);
                    imageCard.add(arrowImageView);
                    linearView.add(linearLayoutView);

                    questionView.text = Html.fromHtml(question)
                    answerView.text = Html.fromHtml(answer)

                    binding.llInstrustions.addView(linearLayoutView);
                    i++;

                    // Expand the tapped entry and collapse all others
                    linearLayoutView.setOnClickListener {

                        // Walks all rows with an index into answerList and imageCard, which were
                        // filled in the same order. For example, tapping the second of three rows
                        // shows answer 1 with an up arrow and hides answers 0 and 2 with down
                        // arrows.
                        var index = 0;
                        for (layoutView in linearView) {
                            if (layoutView.id == linearLayoutView.id) {
                                answerList.get(index).setVisibility(View.VISIBLE);
                                imageCard.get(index).setImageResource(R.drawable.blue_arrow_up);
                            } else {
                                answerList.get(index).setVisibility(View.GONE);
                                imageCard.get(index).setImageResource(R.drawable.blue_arrow_down);
                            }
                            index++
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Requests the partner init data; the reply is delivered to fseInitObserver.
     */
    fun callingApi() {
        mViewModel.apiFseInit()
    }

    /**
     * Order matters: the binding must exist before initViews and the observers run, and the
     * observers are attached before the first request is sent. Exceptions are logged rather than
     * rethrown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_request_in_fse, container, false)

            // The ViewModel is scoped to this fragment, while its factory receives the host
            // activity.
            mViewModel = ViewModelProviders.of(this, AOBEmployeeViewModel.Factory(this.requireActivity())).get(AOBEmployeeViewModel::class.java)

            binding.lifecycleOwner = this

            initViews()
            liveObservations()
            callingApi()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        try {
            MudraApplication.setScreenName(activity, FragmentSendRequestInFSE::class.java.simpleName, FragmentSendRequestInFSE::class.java.simpleName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Calling setText on the id also runs the text watcher, so the details card and the tick
        // are hidden too.
        if (needResetFields) {
            needResetFields = false;

            verifiedId = ""
            isIdVerified = false

            binding.edAdhiId.setText("")
            binding.edRemark.setText("")
            binding.edAmount.setText("")
        }
    }
}
