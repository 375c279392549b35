/*
 * Looks up a money-transfer sender by a 10-digit mobile number and routes to the next screen based
 * on the result, while also showing bank outage notices. The search starts either when the field
 * reaches ten characters or when Enter/Done is pressed, and goes through the activity-scoped
 * DMTMainViewModel. The view model's LiveData results come back to two observers: one opens
 * DMTSenderDashboardActivity or AddNewCustomerActivity, and the other caches outage data and fills
 * the outage list. onViewCreated must bind the view and obtain the view model before initViews,
 * observables and setupOffers run, because all of them read these lateinit fields.
 */
package spice.mudra.dmt2_0.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentNewTransferBinding
import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.dmt2_0.AddNewCustomerActivity
import spice.mudra.dmt2_0.DMTSenderDashboardActivity
import spice.mudra.dmt2_0.adapters.AdapterOutageNotificationsDmt2
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addScreenGA
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.dmtGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.preCampaignBanner
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.serviceOfferDisplay
import spice.mudra.utils.setEvent
import spice.mudra.utils.somethingWrongAlert

/**
 * Implements AddaPollCallBack because setupOffers passes this fragment as the callback when it
 * draws the campaign banner.
 */
class NewTransferFragment : Fragment(R.layout.fragment_new_transfer), AddaPollCallBack {

    companion object {
        @JvmStatic
        fun newInstance() = NewTransferFragment()
    }

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewTransferBinding
    /**
     * Replaced by a new adapter each time a successful outage result has a non-empty message list.
     */
    lateinit var mAdapterOutNotification: AdapterOutageNotificationsDmt2
    /**
     * Obtained with requireActivity() as the owner, so the instance is tied to the host activity
     * rather than to this fragment.
     */
    lateinit var mViewModel: DMTMainViewModel
    /**
     * Only cleared in setupOffers; nothing in this class adds to it.
     */
    var getOffers: ArrayList<String> = arrayListOf()

    private fun initViews() {
        binding.mobileNo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged runs on every edit, so the search fires only when the text is
                // exactly 10 characters long. Typing the 9th digit does nothing; the 10th triggers
                // a search. Deleting a digit and retyping it triggers another search.
                if (!s.isNullOrBlank() && s.length == 10) {
                    hideKeyboard(this@NewTransferFragment)
                    mViewModel.apiSenderSearchByNumber(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Handles both a hardware Enter key and the soft keyboard's Done action. Returning false
        // leaves the editor's default action handling in place.
        binding.mobileNo.setOnEditorActionListener { _, actionId, event ->
            if((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // The length check uses the untrimmed text while the search receives the trimmed
                // value. Pressing Done on a full number searches again, even though the text
                // watcher already searched when the tenth character was typed.
                if (binding.mobileNo.text.toString().isNotBlank() && binding.mobileNo.text.toString().length == 10) {
                    dmtGA("MainDasboard Mobile no. entered sendersearch hit", "MainDasboard Mobile no. entered sendersearch hit", "Clicked")
                    hideKeyboard(this@NewTransferFragment)
                    mViewModel.apiSenderSearchByNumber(binding.mobileNo.text.toString().trim())
                }
            }
            false
        }
        binding.tvRefresh.setOnClickListener {
            callOutageApi()
        }
        // The outage list is fetched once when the view is set up and again on every tap of
        // tvRefresh.
        callOutageApi()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the view
     * is destroyed. Each one is in its own try block, so a failure registering the first does not
     * skip the second.
     */
    private fun observables() {
        try {
            mViewModel.liveSenderSearchByNumber.observe(
                viewLifecycleOwner,
                searchSenderObserver
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            mViewModel.liveBankOutage.observe(viewLifecycleOwner, bankOutageObserver)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Handles the result of apiSenderSearchByNumber. On success, rs decides success versus
     * failure, and rc decides whether the sender is registered.
     */
    private val searchSenderObserver = Observer<Resource<ModelSearchSenderByNumber>> {
        when (it.status) {
            Status.SUCCESS -> {
                val md = it.data
                if (md != null) {
                    md.apply {
                        // Both S and SU count as success. rc is compared to SENDER_NOT_REGISTERED
                        // ignoring case; any other rc, including null, is treated as a registered
                        // sender.
                        if (rs == DmtConstants.RESPONSE_S || rs == DmtConstants.RESPONSE_SU) {
                            if (!rc.equals(
                                    DmtConstants.SENDER_NOT_REGISTERED,
                                    true
                                )
                            ) {//registered
                                dmtGA("CustomerLogin into Dashboard", "CustomerLogin into Dashboard", "Clicked")
                                setEvent(resources.getString(R.string.dmt_tag) + " CUST Login Success", md.javaClass.simpleName, "", "")
                                // The payload is passed on as a JSON string, so the target
                                // activity has to parse it back.
                                val params = arrayListOf(
                                    IntentParams(DmtConstants.SENDER_PAYLOAD_, Gson().toJson(payload) ?: "")
                                )
                                Intent(appContext(), DMTSenderDashboardActivity::class.java).apply {
                                    for (param in params) {
                                        putExtra(param.key, param.value)
                                    }
                                    // setFlags replaces any flags already on the Intent instead of
                                    // adding to them.
                                    setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    // Inside apply, this is the Intent, so the call uses the
                                    // fragment's startActivity with that Intent.
                                    startActivity(this)
                                }
                            } else {//not registered
                                setEvent(resources.getString(R.string.dmt_tag) + " Redirect to Add CUST Screen", md.javaClass.simpleName, "", "")
                                // The mobile number is taken from the view model's senderMobile,
                                // not from the text field, and falls back to an empty string.
                                // SENDER_ALREADY_CHECKED_ is set to Y so the next screen knows the
                                // lookup was already done.
                                val params = listOf(
                                    IntentParams(
                                        DmtConstants.SENDER_PAYLOAD_,
                                        Gson().toJson(payload) ?: ""
                                    ),
                                    IntentParams(
                                        DmtConstants.SENDER_MOBILE_,
                                        mViewModel.senderMobile.value ?: ""
                                    ),
                                    IntentParams(
                                        DmtConstants.SENDER_ALREADY_CHECKED_,
                                        DmtConstants.LETTER_Y
                                    ),
                                    IntentParams(
                                        DmtConstants.SNE_CONFIG_BC,
                                        payload?.configBc ?: ""
                                    )
                                )
                                Intent(appContext(), AddNewCustomerActivity::class.java).apply {
                                    for (param in params) {
                                        putExtra(param.key, param.value)
                                    }
                                    setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    startActivity(this)
                                }
                            }
                        } else if (rs == DmtConstants.RESPONSE_F || rs == DmtConstants.RESPONSE_FL) {
                            // The failure event is logged only when rd is non-null, but
                            // failureCaseHandler receives rc and rd in every case, including null.
                            rd?.run {
                                setEvent(resources.getString(R.string.dmt_tag) + " CUST Login Fail", md.javaClass.simpleName, this, "")
                            }
                            failureCaseHandler(this@NewTransferFragment, rc, rd)
                        }
                    }
                }
            }
            // The error message, which may be null, is logged when present and then handed to
            // handleHttpCodes.
            Status.ERROR -> {
                it.message?.run {
                    setEvent(resources.getString(R.string.dmt_tag) + " CUST Login Fail", NewTransferFragment::class.java.simpleName, this, "")
                }
                handleHttpCodes(this@NewTransferFragment, it.message)
            }
            else -> {
            }
        }
        // Runs for every status, including loading, so layout bindings on resource always see the
        // latest state. A null status shows the generic alert and stores null.
        binding.resource = (it.status ?: run {
            somethingWrongAlert(this@NewTransferFragment)
            null
        })
    }

    /**
     * Only acts on a successful response with rs S or SU. Failure codes and non-success statuses
     * leave the outage layer as it was.
     */
    private val bankOutageObserver = Observer<Resource<ModelBankOutageNotificationsDmt2>> {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.apply {
                    val md = this
                    if (md.rs == DmtConstants.RESPONSE_S || md.rs == DmtConstants.RESPONSE_SU) {//success
                        // The model is cached in private preferences before it is shown; if prefs
                        // is null, the caching step is skipped but the display still runs.
                        PrivatePrefInstance.prefs?.putCustomModel(
                            DmtConstants.PREF_BANK_OUTAGE_MASTER_DATA_DMT2, md
                        )
                        setOutageData(md)
                    } else if (md.rs == DmtConstants.RESPONSE_F) {//failure

                    } else if (md.rs == DmtConstants.RESPONSE_FL) {//fail

                    }
                }
            }
            else -> {
            }
        }
    }

    private fun callOutageApi() {
        try {
            val jParams = JsonObject()
            // The request body is the single property {"DMT":"notification"}.
            jParams.addProperty("DMT", "notification")
            mViewModel.fetchBankOutagesApi(jParams)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * When payload is null nothing changes. An empty or null msg hides the layer. Otherwise a new
     * adapter is built from a mutable copy of msg and the layer is shown.
     */
    private fun setOutageData(md: ModelBankOutageNotificationsDmt2?) {
        md?.apply {
            try {
                payload?.run {
                    if (!msg.isNullOrEmpty()) {
                        mAdapterOutNotification =
                            AdapterOutageNotificationsDmt2(msg.toMutableList())
                        binding.rlOutageLayer.visibility = View.VISIBLE
                        // A null lastUpdated shows as "last Updated: " with nothing after it.
                        binding.tvSh1.text = "last Updated: ${lastUpdated ?: ""}"
                        binding.rvOutages.adapter = mAdapterOutNotification
                    } else {
                        binding.rlOutageLayer.visibility = View.GONE
                    }
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
    }

    private fun setupOffers() {
        try {
            getOffers.clear()
            // Only the exact value "Y" selects the two-slot campaign banner. A missing preference
            // defaults to "N" and uses the three-slot service offer display. With no attached
            // activity, neither is drawn.
            if("Y" == defPref(this).getString("campaignFlag", "N")) {
                activity?.let {
                    preCampaignBanner(
                        "dmt_OFFERS", NewTransferFragment::class.java.simpleName, it,"DMT",
                        binding.offerServices, binding.serviceOfferOne, binding.offerTxtOne, binding.offerKnowMore,
                        binding.serviceOfferTwo, binding.offerTxtTwo, binding.offerKnowMoreTwo, this)
                }
            } else {
                activity?.let {
                    serviceOfferDisplay(
                        "dmt_OFFERS", NewTransferFragment::class.java.simpleName, it,"DMT",
                        binding.offerServices, binding.serviceOfferOne, binding.serviceOfferTwo, binding.serviceOfferThree,
                        binding.offerTxtOne, binding.offerTxtTwo, binding.offerTxtThree)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Called back from the campaign banner; it redraws the banner only if campaignFlag is still
     * "Y".
     */
    override fun onAddaPollItemClickListener(position: Int) {
        if("Y" == defPref(this).getString("campaignFlag", "N")) {
            activity?.let {
                preCampaignBanner(
                    "dmt_OFFERS", NewTransferFragment::class.java.simpleName, it,"DMT",
                    binding.offerServices, binding.serviceOfferOne, binding.offerTxtOne, binding.offerKnowMore,
                    binding.serviceOfferTwo, binding.offerTxtTwo, binding.offerKnowMoreTwo, this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNewTransferBinding.bind(view)

        // Using requireActivity() as the owner means this fragment gets the same DMTMainViewModel
        // instance as any other caller that asks with the same activity.
        mViewModel = ViewModelProviders.of(
            requireActivity(), DMTMainViewModel.Factory(
                requireActivity()
            )
        ).get(
            DMTMainViewModel::class.java
        )

        // These binding variables let layout expressions refer to the fragment and the view model,
        // and setting lifecycleOwner lets bound LiveData update the views.
        binding.apply {
            curRef = this@NewTransferFragment
            lifecycleOwner = this@NewTransferFragment
            viewModel = this@NewTransferFragment.mViewModel
        }

        // initViews must run before observables, because it already calls callOutageApi. The
        // result is still delivered once the observer attaches, since LiveData replays its latest
        // value.
        addScreenGA()
        initViews()
        observables()
        setupOffers()
    }
}
