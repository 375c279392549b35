/*
 * Shows the benefits of the user's VIP plan as a list and, from its back arrow, system back or
 * start button, sends the user to the dashboard. At create time the observers are registered and
 * the plan-details request is sent. A successful reply stores the static-content version and then
 * either loads the benefits content directly or first fetches and caches the policy number through
 * the "other" call. The benefits content comes from a per-language preference cache or from the
 * network. The view model then emits the parsed benefit list, which fills the adapter.
 */
package spice.mudra.vip.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityVipBenefitsBinding
import org.codehaus.jackson.JsonNode
import org.codehaus.jackson.map.ObjectMapper
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.vip.model.Benefits
import spice.mudra.vip.model.BenefitsResponse
import spice.mudra.vip.model.CommissionTableData
import spice.mudra.vip.model.KnowMore
import spice.mudra.vip.model.VipOtherResponse
import spice.mudra.vip.model.VipPlanDetailsResponse
import spice.mudra.vip.view.adapter.BenefitsListAdapter
import spice.mudra.vip.view.dialogs.CommissionSlabDialog
import spice.mudra.vip.view.dialogs.HowToClaimDialog
import spice.mudra.vip.viewmodel.VipPlansViewModel

class VipBenefitsActivity : AppCompatActivity() {
    private var _binding: ActivityVipBenefitsBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!
    private lateinit var vipPlansViewModel: VipPlansViewModel
    /**
     * Server-side version of the static benefits content, taken from the plan-details reply; it is
     * null when that field is missing or not numeric.
     */
    private var staticInitVersion: Int? = null
    private var benefitsListAdapter: BenefitsListAdapter? =null
    /**
     * Plan category from the launching intent; it decides which benefits the view model extracts
     * from the content.
     */
    private var planCategory: String? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super finishes this screen, and navigateToDashboard then opens the dashboard in a
        // cleared task.
        super.onBackPressed()
        navigateToDashboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding= ActivityVipBenefitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vipPlansViewModel= ViewModelProvider(this)[VipPlansViewModel::class.java]
        init()
    }

    /**
     * Wires the toolbar and start button, then hands off to setUpRecyclerView, which starts the
     * data flow. Any exception here is only logged, so a failure can leave the screen partly set
     * up with no request sent.
     */
    fun init(){
        try {
            planCategory=intent.getStringExtra("planCategory")
            binding.txtStartJourney.setVipGradientBg()
            binding.vipToolBar.apply {
                backArrow.setOnClickListener {
                    try {
                        setEvent(resources.getString(R.string.spice_vip) + "-VipBenefits - StartJourney Back")
                        MudraApplication.setGoogleEvent(VipBenefitsActivity::class.java.simpleName+"VipBenefitsActivity StartJourney Back","Clicked","VipBenefitsActivity StartJourney Back")

                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    navigateToDashboard()
                }
                // The VIP icon in the shared toolbar is hidden on this screen.
                imgVip.visibility=View.GONE
            }

            binding.txtStartJourney.setOnClickListener {
                try {
                    setEvent(resources.getString(R.string.spice_vip) + "-VipBenefits - StartJourney")
                    MudraApplication.setGoogleEvent(VipBenefitsActivity::class.java.simpleName+"VipBenefitsActivity StartJourney","Clicked","VipBenefitsActivity StartJourney")

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                navigateToDashboard()
            }

            setUpRecyclerView()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Sends the first request of the chain; its reply arrives in vipPlanDetailsDataObserver. If
     * the header map is null, the !! throws, the error is logged, and nothing further loads.
     */
    private fun callPlanDetailsAPI(){
        try {
            val headerParam =
                CommonUtility.getCustomHeaderParams(this@VipBenefitsActivity)
            val jsonObject = JsonObject()
            jsonObject.addProperty("clientId", defPref()?.getString("client_id",""))
            vipPlansViewModel.fetchVipPlanDetails(headerParam!!, jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Chooses between the cached benefits content and a fresh fetch, based on the version in
     * staticInitVersion and the stored version.
     */
    private fun callStaticAPI(){
        try {
            val version = defPref(this).getInt(Constants.VIP_STATICINIT_VERSION, 0)
            // A missing server version counts as 1. Examples: stored 0 and server null gives 1 >
            // 0, so it fetches. Stored 3 and server 4 fetches. Stored 4 and server 4 uses the
            // cache.
            if((staticInitVersion?:1) >version){
                callVipStaticInitDetailsAPI()
            }else{
                // With no language preference, Hindi is assumed; the language picks which cached
                // copy is read.
                val lang=defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?:""
                val data:String
                if(lang.equals(Constants.HINDI_PREF, true)){
                    data= defPref()?.getString(Constants.VIP_STATICINIT_HI, "")?:""
                }else{
                    data= defPref()?.getString(Constants.VIP_STATICINIT_EN, "")?:""
                }
                // An empty cache for the current language forces a network fetch, even when the
                // version is current.
                if(data.isEmpty()){
                    callVipStaticInitDetailsAPI()
                }else{
                    // On the cached path a missing plan category becomes an empty string, not
                    // "BASIC" as on the network path.
                    vipPlansViewModel.updatePlanBenefitsDetails(planCategory?:"",data,null,null)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fetches the extra key/value details that may carry the policy number. Only the header map is
     * passed to the view model.
     */
    private fun callVipOtherAPI(){
        try {
            val headerParam =
                CommonUtility.getCustomHeaderParams(this@VipBenefitsActivity)
            val jsonObject = JsonObject()
            jsonObject.addProperty("clientId", defPref()?.getString("client_id",""))
            vipPlansViewModel.vipOtherDetails(headerParam!!)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun callVipStaticInitDetailsAPI(){
        try {
            val headerParam =
                CommonUtility.getCustomHeaderParams(this@VipBenefitsActivity)
            // The lang header follows the same case-insensitive Hindi test as the cache key chosen
            // when the reply is stored. An unset preference counts as Hindi, so it sends "HI".
            if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.equals(Constants.HINDI_PREF, true) == true) {
                headerParam!!["lang"] = "HI"
            }else{
                headerParam!!["lang"] = "EN"
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("clientId", defPref()?.getString("client_id",""))
             vipPlansViewModel.vipStaticInitDetails(headerParam)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles both SUCCESS and ERROR the same way, as long as a body with a non-null keyValueList
     * is present. Without that list, the static content is never requested from here.
     */
    private val vipOtherDetailsDataObserver = Observer<Resource<VipOtherResponse>?> { response ->
        when (response?.status) {
            Status.SUCCESS,Status.ERROR -> {
                try{
                    if(response.data!=null) {
                        response.data.let {
                            it?.apply {
                                if(keyValueList!=null) {
                                    if (keyValueList.isNotEmpty()) {
                                        // Only the first entry is checked, and its key must equal
                                        // "policyNo" exactly. The policy number is saved, so later
                                        // visits skip this call.
                                        if (keyValueList[0].key.equals("policyNo")) {
                                            defPref(this@VipBenefitsActivity).edit().putString(Constants.SPICE_VIP_POLICY_NUMBER, keyValueList[0].value?:"").apply()
                                        }
                                    }
                                    // Runs whether or not the list was empty or held a policy
                                    // number.
                                    callStaticAPI()
                                }
                            }
                        }
                    }
                }catch(ex:Exception){
                    ex.printStackTrace()
                }

            }

            else -> {

            }
        }
        // Updates the binding's loading state on every emission, including a null status.
        binding.setResource(response?.status)
    }
    private val vipPlanDetailsDataObserver = Observer<Resource<VipPlanDetailsResponse>?> { response ->
        when (response?.status) {
            Status.SUCCESS -> {
                response.data.let {
                    it?.apply {
                        // Only the S and SU response codes count as success. Any other rs goes to
                        // failureCaseHandler with its rc and rd, defaulted to empty strings.
                        if (rs == DmtConstants.RESPONSE_S || rs == DmtConstants.RESPONSE_SU) {
                            binding.txtVipStatus.apply {
                                text=status
                                val bgDrawable= ContextCompat.getDrawable(context, R.drawable.green_round_corner_vip)
                                background=bgDrawable
                            }
                            // Must be set before callStaticAPI below, which compares it with the
                            // stored version.
                            this@VipBenefitsActivity.staticInitVersion=staticInitVersion?.toIntOrNull()
                            binding.txtValidity.text = udf2 ?: ""
                            // A stored policy number lets the chain skip the "other" call and load
                            // the content at once.
                            if((defPref()?.getString(Constants.SPICE_VIP_POLICY_NUMBER,"")?:"").isNotEmpty()){
                                callStaticAPI()
                            }else{
                                callVipOtherAPI()
                            }
                        } else {
                            failureCaseHandler(this@VipBenefitsActivity, rc ?: "", rd ?: "")
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(
                    this@VipBenefitsActivity,
                    response.message
                )
            }
            else -> {

            }
        }
        binding.setResource(response?.status)
    }



    /**
     * Stores and applies freshly fetched benefits content. datastr is parsed by Jackson and
     * re-read with org.json only to pull out the "categories" array, whose string form is both
     * cached and passed on. If "categories" is missing or datastr is malformed, the exception is
     * printed and nothing is cached or shown.
     */
    private val vipStaticInitDataObserver = Observer<Resource<BenefitsResponse>?> { response ->
        when (response?.status) {
            Status.SUCCESS -> {
                response.data.let {
                    it?.apply {
                        try{
                            var jsonNode: JsonNode? = null
                            jsonNode = ObjectMapper().readTree(datastr)
                            var strDataSTR = ""
                            strDataSTR = org.json.JSONObject(jsonNode.toString()).getJSONArray("categories").toString()
                            // The reply is cached under the key for the current language, using
                            // the same Hindi test as the request header.
                            if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.equals(Constants.HINDI_PREF, true) == true) {
                                defPref()?.edit()?.putString(Constants.VIP_STATICINIT_HI, strDataSTR)?.apply()
                                saveStaticInitVersion(this@VipBenefitsActivity.staticInitVersion, Constants.VIP_STATICINIT_EN)
                            }else{
                                defPref()?.edit()?.putString(Constants.VIP_STATICINIT_EN, strDataSTR)?.apply()
                                saveStaticInitVersion(this@VipBenefitsActivity.staticInitVersion, Constants.VIP_STATICINIT_HI)
                            }
                            // Defaults to "BASIC" when no plan category was passed in.
                            vipPlansViewModel.updatePlanBenefitsDetails(planCategory?:"BASIC",strDataSTR,null,null)
                        }catch (e: java.lang.Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(
                    this@VipBenefitsActivity,
                    response.message
                )
            }
            else -> {

            }
        }
        binding.setResource(response?.status)
    }

    /**
     * A null list from the view model is ignored, so the list stays hidden.
     */
    private val updatePlanBenefitsDataObserver = Observer<ArrayList<Benefits>?> {
        it?.let { updatePlanBenefitsDetails(it) }
    }


    /**
     * Observers are bound to this activity's lifecycle. They must be registered before
     * callPlanDetailsAPI runs, because that call starts the chain.
     */
    private fun initiateObservers(){
        try {
            vipPlansViewModel.fetchVipPlanDetailsStatus().observe(this@VipBenefitsActivity, vipPlanDetailsDataObserver)
            vipPlansViewModel.vipStaticInitDetailsStatus().observe(this@VipBenefitsActivity, vipStaticInitDataObserver)
            vipPlansViewModel.vipOtherDetailsStatus().observe(this@VipBenefitsActivity, vipOtherDetailsDataObserver)
            vipPlansViewModel.fetchPlanBenefitsDetails().observe(this@VipBenefitsActivity, updatePlanBenefitsDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun navigateToDashboard(){
        try {
            val dashIntent = Intent(this@VipBenefitsActivity, DashboardActivity::class.java)
            // Together these flags make the dashboard the root of a fresh task and remove this
            // screen and anything below it. finish also closes this activity.
            dashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(dashIntent)
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun setEvent(serviceName: String) {
        try {
            MudraApplication.setEventView(PubsubReqestModel(serviceName,"clicked", VipBenefitsActivity::class.java.simpleName))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setUpRecyclerView(){
        try {
            benefitsListAdapter= BenefitsListAdapter()
            // If knowMore.en.tableData is non-empty, the commission slab dialog opens. If it is
            // present but empty, or anywhere along that chain is null, the how-to-claim dialog
            // opens instead. Example: a benefit with three table rows shows the slab dialog, and
            // one with no en block shows how-to-claim. When knowMore itself is null, the callback
            // returns and nothing opens.
            benefitsListAdapter?.setCallback {
                it?.knowMore?.en?.tableData?.apply {
                    if(isNotEmpty()){
                        showCommissionSlabDialog(this,it.header?:"")
                    }
                    else{
                        showHowToClaimDialog(it.knowMore, it.header?:"",it.pdf,it.specialPrivileges)
                    }
                }?:run{
                    showHowToClaimDialog(it?.knowMore?:return@setCallback, it.header?:"",it.pdf,it.specialPrivileges)
                }
            }

            binding.recyclerBenefits.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = benefitsListAdapter
            }
            // Observers are attached only after the adapter exists, because the benefits observer
            // writes into it.
            initiateObservers()
            callPlanDetailsAPI()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    private fun showCommissionSlabDialog(commissions:ArrayList<CommissionTableData>,header:String){
        try {
            // This uses the same fragment tag as the how-to-claim dialog.
            CommissionSlabDialog.newInstance(commissions,header).show(supportFragmentManager, "HowToClaimDialog")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    private fun showHowToClaimDialog(knowMore: KnowMore?,header: String,pdfUrl: String?,specialPrivileges: String?) {
        try{
            val howToClaimDialog=HowToClaimDialog.newInstance(knowMore,header,pdfUrl,specialPrivileges)
            // A true result from the dialog opens the PDF link in an external viewer, but only
            // when a URL was supplied.
            howToClaimDialog.setCallback {
                if(it){
                    pdfUrl?.let{ startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)))}
                }
            }
            howToClaimDialog.show(supportFragmentManager, "HowToClaimDialog")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }


    /**
     * Reveals the benefits section and fills it. The header count comes from the list size, so
     * five benefits give the unlocked-benefits text with 5. setVipBenefitType(false) is applied
     * before the data is handed to the adapter.
     */
    private fun updatePlanBenefitsDetails(benefits:ArrayList<Benefits>){
        try {
            binding.groupVipBenefits.visibility=View.VISIBLE
            binding.txtBenefitsUnlocked.text= String.format(getString(R.string.n_benefits_unlocked),benefits.size)
            binding.recyclerBenefits.visibility=View.VISIBLE
            benefitsListAdapter?.setVipBenefitType(false)
            benefitsListAdapter?.updateData(benefits)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
