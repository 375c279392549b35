/*
 * Shows one distributor lead's onboarding details, lets the user open a review fragment for each
 * section, dial the lead, and approve or reject the application. onCreate copies the intent extras
 * into fields, wires the click handlers, registers two LiveData observers and then requests the
 * lead's details, because the request is built from those fields. A successful fetch is kept in
 * newFetchDetailsmodel and also serialized to SharedPreferences, so getFetchModel can rebuild it
 * from there when the field is empty. Approve and reject both go through hitapprovalAPI, which
 * records currentAction so the submit observer can set the matching static flag on
 * FragmentNewLeads before the screen closes.
 */
package spice.mudra.aob_for_distributor

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentNewLeadsDetailsBinding
import spice.mudra.activity.BannerAOB
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.aob4.fragment.OtherFragment
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.adapters.AdapterNewLeadsDetails
import spice.mudra.aob_for_distributor.bottomsheet.BottomSheetRejectLeads
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.fragments.FragmentNewLeads
import spice.mudra.aob_for_distributor.fragments.reviewfrag.BankreviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.BasicreviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.EntityFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.OtherreviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.PanreviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.PoareviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.SelfDreviewFragment
import spice.mudra.aob_for_distributor.fragments.reviewfrag.WorkreviewFragment
import spice.mudra.aob_for_distributor.models.LeadApprvModel
import spice.mudra.aob_for_distributor.models.ModelNewLeadsDetails
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.addFragment
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.show
import spice.mudra.utils.somethingWrongAlert
import java.util.Locale

/**
 * Also serves as the OnDialogClickCallback for the reject bottom sheet, which receives this
 * activity as its callback.
 */
class NewLeadsDetailsScreen : AppCompatActivity(), OnDialogClickCallback {

    /**
     * Created in onCreate through the ViewModel's own Factory; it exposes the fetch and submit
     * LiveData watched in observers.
     */
    lateinit var viewModel: AOBLeadsViewModel
    lateinit var binding: FragmentNewLeadsDetailsBinding
    private lateinit var pref: SharedPreferences
    /**
     * Null until the first successful fetch response arrives. addFirstFragment reads it to choose
     * the "other" screen, and getFetchModel may fill it from preferences.
     */
    var newFetchDetailsmodel : NewAOBFetchModel?=null


    /**
     * Keys that addFirstFragment compares against stageFlag to decide which review fragment to
     * add.
     */
    val basic = "basic"
    val work = "work"
    val pan = "pan"
    val other = "other"
    val dist = "dist"
    val bank = "bank"
    val poa = "poa"
    val selfD = "selfD"
    val entity = "entity"
    /**
     * Lead identifier taken from the intent. It is sent as agentFormId in the fetch request and as
     * leadId in the approve or reject request, and it stays empty when the extra is absent.
     */
    var id = ""
    /**
     * Set by hitapprovalAPI just before each submit, so submitleadObserver can tell an approval
     * from a rejection.
     */
    var currentAction = ""
    var phone = ""
    var time = ""
    var name = ""
    var photo = ""
    var ot = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView( this, R.layout.fragment_new_leads_details)
        binding.lifecycleOwner = this
        pref= PreferenceManager.getDefaultSharedPreferences(this)
        viewModel = ViewModelProviders.of(this, AOBLeadsViewModel.Factory(this)).get(
            AOBLeadsViewModel::class.java)
        if (intent.hasExtra("id")) {
            // getStringExtra returns String?, so calling toString() on a null value stores the
            // text "null" here rather than an empty string.
            id = intent.getStringExtra("id").toString()
        }
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone").toString()
            // The number is also saved under "mobileNumber" in the default preferences, where
            // other code that reads that key can find it.
            pref.edit().putString("mobileNumber",phone).apply()
        }
        if (intent.hasExtra("time")) {
            time = intent.getStringExtra("time").toString()
            binding.tvsh1.text = time
        }
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name").toString()
            binding.tvH1.text = name
        }
        if (intent.hasExtra("ot")) {
            ot = intent.getStringExtra("ot").toString()
        }
        if (intent.hasExtra("photo")) {
            photo = intent.getStringExtra("photo").toString()
            // If the URL fails to load, Glide shows ic_user_icon in its place.
            Glide.with(this)
                .load(photo)
                .error(R.drawable.ic_user_icon)
                .into(binding.ivCategoryImage)
        }
        // The order matters: listeners and observers are in place before hitfetchApi runs, so the
        // response cannot arrive with no observer to handle it.
        initViews()
        observers()
        hitfetchApi()
    }

    /**
     * Opens the image at url in a BannerAOB dialog with isfromAOB set to false. Any failure while
     * showing it is logged to Crashlytics instead of being thrown.
     */
    fun scaleImage(url: String) {
        try {
            val banner = BannerAOB()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("isfromAOB",false)
            banner.arguments = bundle
            banner.show(supportFragmentManager, "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call
     * itself. Nothing happens when no phone extra was supplied.
     */
    private fun callLead() {
        if (phone.isNotEmpty()) {
            try {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:$phone")
                startActivity(callIntent)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private fun initViews() {

        binding.ivback.setOnClickListener {
            finish()
        }

        // The visible buttons forward to the llApprove and llReject views through performClick, so
        // each action has a single handler.
        binding.btnApprove.setOnClickListener {
            binding.llApprove.performClick()
        }
        binding.btnReject.setOnClickListener {
            binding.llReject.performClick()
        }

        binding.llApprove.setOnClickListener {
            // An approval sends an empty comment; only a rejection carries a reason.
            hitapprovalAPI("", "APPROVE")
        }

        binding.llReject.setOnClickListener {
            // The actual rejection request is sent later from onDialogClick, not from this
            // listener.
            val bottomSheet = BottomSheetRejectLeads.newInstance(this)
            bottomSheet.show(supportFragmentManager, "Reject reason of Application")
        }
        // The list shows a fixed set of seven section rows from getData and does not depend on the
        // fetch result.
        val adapter = AdapterNewLeadsDetails(getData())

        binding.rvUsers.adapter = adapter

        binding.baseboxLL.setOnClickListener {
            addFirstFragment(basic)
        }

        binding.workboxLL.setOnClickListener {
            addFirstFragment(work)
        }

        binding.poaboxLL.setOnClickListener {
            addFirstFragment(poa)
        }

        binding.panboxLL.setOnClickListener {
            addFirstFragment(pan)
        }

        binding.bankboxLL.setOnClickListener {
            addFirstFragment(bank)
        }

        binding.selfboxLL.setOnClickListener {
            addFirstFragment(selfD)
        }

        binding.otherboxLL.setOnClickListener {
            addFirstFragment(other)
        }

        binding.imgHeadphone.setOnClickListener {
            callLead()
        }

    }

    /**
     * Both observers are bound to this activity's lifecycle, so updates are delivered only while
     * it is active and the observers are removed when it is destroyed.
     */
    private fun observers() {
        try {
            viewModel.liveFetchleadlist.observe(this, newLeadsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            viewModel.liveleadsubmit.observe(this,submitleadObserver)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds on CommonUtility.commonParam() and adds leadId, comments and action. The response is
     * handled by submitleadObserver.
     */
    private fun hitapprovalAPI( comment: String, action: String) {
        currentAction = action
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("leadId", id)
        jsonObject.addProperty("comments", comment)
        jsonObject.addProperty("action", action)
        viewModel.hitLeadSubmit(jsonObject)
    }

    /**
     * Each matching key adds its review fragment into R.id.fragconatiner, and any exception is
     * logged rather than thrown. A null or unrecognised stageFlag matches no branch and does
     * nothing.
     */
    fun addFirstFragment(stageFlag: String?) {

        if (stageFlag.equals(basic)) {
            try {
                addFragment(
                    this, BasicreviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(work)) {
            try {
                addFragment(
                    this, WorkreviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(poa)) {
            try {
                addFragment(
                    this, PoareviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(pan)) {
            try {
                addFragment(
                    this, PanreviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(bank)) {
            try {
                addFragment(
                    this, BankreviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(selfD)) {
            try {
                addFragment(
                    this, SelfDreviewFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(other)) {
            try {
                // The review screen is shown only when all "other details" answers are present
                if(newFetchDetailsmodel?.payload?.agentDtls?.nomineeRelation.isNullOrEmpty() ||
                        newFetchDetailsmodel?.payload?.agentDtls?.natureOfBusiness.isNullOrEmpty() ||
                    newFetchDetailsmodel?.payload?.agentDtls?.highQualification.isNullOrEmpty()){
                    // Because every access is a safe call, a null model also takes this branch.
                    // For example, tapping "other" before the fetch finishes, or when
                    // natureOfBusiness is empty, opens OtherFragment(true, 1) instead of the
                    // review screen.
                    addFragment(

                        this, OtherFragment.newInstance(true,1),R.id.fragconatiner
                    )
                }
                else{

                    addFragment(
                        this, OtherreviewFragment.newInstance(),R.id.fragconatiner
                    )
                }




            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else if (stageFlag.equals(entity)) {
            try {
                addFragment(
                    this, EntityFragment.newInstance(),R.id.fragconatiner
                )
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

    }

    /**
     * On ERROR the message goes to handleHttpCodes, and LOADING does nothing. On SUCCESS with
     * data, responseStatus is compared case-insensitively with AOB_S or AOB_SU for success and
     * AOB_F or AOB_FL for failure. Any other value shows the generic alert.
     */
    private val newLeadsObserver =
        androidx.lifecycle.Observer<spice.mudra.network.Resource<NewAOBFetchModel>>{ resource ->
            binding.apply {

                when (resource.status) {
                    spice.mudra.network.Status.ERROR -> handleHttpCodes(
                        this@NewLeadsDetailsScreen,
                        resource?.message
                    )
                    spice.mudra.network.Status.LOADING -> {

                    }
                    spice.mudra.network.Status.SUCCESS -> {
                        resource.data?.let { dmtResponse ->
                            when {
                                dmtResponse.responseStatus.equals(AOB_S, true) || dmtResponse.responseStatus.equals(
                                    AOB_SU, true) -> {
                                    newFetchDetailsmodel=dmtResponse
                                    try{
                                        val json: String = Gson().toJson(newFetchDetailsmodel)
                                        // commit() writes synchronously, so the JSON is in
                                        // preferences before getFetchModel might need to fall back
                                        // to it.
                                        pref.edit().putString(Constants.FETCH_AOB,json).commit()
                                    }catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }
                                    // The detail layout is shown only after a successful fetch, so
                                    // errors and failure codes leave it hidden.
                                    binding.mainLL.show()
                                }

                                dmtResponse.responseStatus.equals(AOB_F, true) || dmtResponse.responseStatus.equals(
                                    AOB_FL, true) -> {
                                    failureCaseHandler(
                                        this@NewLeadsDetailsScreen,
                                        dmtResponse.responseCode,
                                        dmtResponse.responseDesc
                                    )
                                }

                                else -> somethingWrongAlert(this@NewLeadsDetailsScreen)
                            }
                        }

                    }
                }
                // The status is bound to the layout's resource variable. A null status shows the
                // generic alert and binds null.
                this.resource = resource.status ?: kotlin.run {
                    somethingWrongAlert(this@NewLeadsDetailsScreen)
                    null
                }
            }
        }

    /**
     * Follows the same status handling as newLeadsObserver, but reads the short field names rs, rc
     * and rd from LeadApprvModel.
     */
    private val submitleadObserver =
        androidx.lifecycle.Observer<spice.mudra.network.Resource<LeadApprvModel>>{ resource ->
            binding.apply {

                when (resource.status) {
                    spice.mudra.network.Status.ERROR -> handleHttpCodes(
                        this@NewLeadsDetailsScreen,
                        resource?.message
                    )
                    spice.mudra.network.Status.LOADING -> {

                    }
                    spice.mudra.network.Status.SUCCESS -> {
                        resource.data?.let { details ->
                            when {
                                details.rs.equals(AOB_S, true) || details.rs.equals(
                                    AOB_SU, true
                                ) -> {
                                    // currentAction is set before each submit, so it tells which
                                    // button produced this response; an approval signals the list
                                    // with isNewLeadApproved, any other action only asks for a
                                    // plain refresh.
                                    if (currentAction.equals("APPROVE"))
                                        FragmentNewLeads.isNewLeadApproved = true
                                    else
                                        FragmentNewLeads.refresh = true
                                    // Closing the screen returns to the leads list, which can
                                    // react to the flag that was just set.
                                    finish()
                                }

                                details.rs.equals(AOB_F, true) || details.rs.equals(AOB_FL, true) -> {
                                    // A failure code keeps the screen open, so the user can try
                                    // approving or rejecting again.
                                    failureCaseHandler(
                                        this@NewLeadsDetailsScreen,
                                        details.rc,
                                        details.rd
                                    )
                                }
                                else -> {
                                    somethingWrongAlert(this@NewLeadsDetailsScreen)
                                }
                            }
                        }

                    }
                }

                this.resource = resource.status ?: kotlin.run {
                    somethingWrongAlert(this@NewLeadsDetailsScreen)
                    null
                }
            }
        }



    /**
     * These row titles and descriptions are fixed text, and their order sets the order of the
     * RecyclerView rows.
     */
    private fun getData(): ArrayList<ModelNewLeadsDetails> {
        return arrayListOf(
            ModelNewLeadsDetails("Basic information", "About the lead"),
            ModelNewLeadsDetails("Workplace details", "How the lead operates"),
            ModelNewLeadsDetails("PAN Card", "Lead's Identity proof"),
            ModelNewLeadsDetails("Proof of address", "Lead's address proof"),
            ModelNewLeadsDetails("Bank details", "Lead's bank account"),
            ModelNewLeadsDetails("Self Declaration", "Lead's declaration"),
            ModelNewLeadsDetails("Other details", "Generic answered questions")
        )
    }

    /**
     * mAction is ignored, so every dialog callback is submitted as REJECT, and a null reason is
     * sent as an empty comment.
     */
    override fun onDialogClick(mReason: String?, mAction: String) {
        hitapprovalAPI(mReason ?: "", "REJECT")
    }

     /**
      * The phone number is sent under both mobileNo and mobileNumber, and stage is left empty.
      */
     fun hitfetchApi() {
        val jsonObject = CommonUtility.commonParam()

        jsonObject.addProperty("reqMode", "App")
        jsonObject.addProperty("stage", "")
        jsonObject.addProperty("mobileNo", phone)
        jsonObject.addProperty("mobileNumber", phone)
        jsonObject.addProperty("agentFormId", id)
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("ot", ot)

        // The language comes from preferences, defaults to HINDI_PREF, and is upper-cased with the
        // default locale. A stored "en", for example, is sent as "EN".
        jsonObject.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase(Locale.getDefault())
                ?: "")
        // The agent id and client id are read from the default preferences and sent as empty
        // strings when they are unset.
        jsonObject.addProperty("bcAgentId",PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,""))
        jsonObject.addProperty("clientId",PreferenceManager.getDefaultSharedPreferences(this).getString("client_id",""))
        jsonObject.addProperty("udf4","")
        jsonObject.addProperty("udf5","")
        viewModel.hitfetchApi(jsonObject)
    }

     /**
      * Returns the in-memory model when it is present. Otherwise it deserializes the JSON saved by
      * newLeadsObserver and caches the result in the field.
      */
     fun getFetchModel(): NewAOBFetchModel? {
        try {
            newFetchDetailsmodel?.let {
                return it
            } ?: run {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // When no JSON has been stored, getString returns "", Gson returns null for empty
                // input, and the method returns null. Malformed JSON throws, the exception is
                // logged, and the current field value is returned.
                newFetchDetailsmodel = Gson().fromJson<NewAOBFetchModel>(
                    defaultSharedPreferences.getString(Constants.FETCH_AOB, ""),
                    NewAOBFetchModel::class.java
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return newFetchDetailsmodel

    }


}
