/*
 * Runs the dashboard screen for AOB distributors and their employees, showing a tabbed pager whose
 * pages and tab labels depend on isAOBEmployee(). onCreate builds the binding, view model and
 * pager adapter, then initViews fills the header, fills the pager after a short coroutine delay,
 * requests static data if none is cached and attaches two LiveData observers. The static-data
 * observer writes parts of the response into default shared preferences. The logout observer is
 * fed by the back-press flow for employees and, on success, clears the stored session and restarts
 * at LoginActivity. binding.resource is written by the observers and by the pager setup to reflect
 * the current status.
 */
package spice.mudra.aob_for_distributor

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobDistributorDashboardBinding
import kotlinx.coroutines.delay
import spice.mudra.activity.BannerAOB
import spice.mudra.activity.LoginActivity
import spice.mudra.aob_for_distributor.cashcollection.FragmentDashCashCollection
import spice.mudra.aob_for_distributor.common.*
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees
import spice.mudra.aob_for_distributor.fragments.FragmentDashLeads
import spice.mudra.aob_for_distributor.fragments.FragmentMyAdhikariList
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.aob_for_distributor.viewmodels.DashboardViewModel
import spice.mudra.devicerepair.adapter.ViewPagerCustomAdapter
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.*

class AobDistributorDashboard : AppCompatActivity() {
    // Created in onCreate before initViews runs; setupViewPager calls it through ?. so a null
    // adapter would quietly leave the pager empty.
    private var adapter: ViewPagerCustomAdapter?= null
    // Both lateinit fields are assigned in onCreate before initViews, so the observers and helpers
    // can use them without null checks; touching them earlier throws.
    lateinit var binding : ActivityAobDistributorDashboardBinding
    lateinit var viewModel: DashboardViewModel
    // Handles the static-data response: on a success code it caches the whole model and several
    // payload fields in preferences, on a failure code it passes rc and rd to failureCaseHandler,
    // and any other rs value shows a generic alert. The rs codes are compared ignoring case.
    private val validresp = Observer<Resource<StaticModel>> { resource ->
        when (resource?.status) {

            Status.ERROR -> {
                handleHttpCodes(this,resource.message)
            }
            Status.SUCCESS -> {
                resource.data?.let { listResponse ->

                    if(listResponse.rs.equals(AOB_S, true) || listResponse.rs.equals(AOB_SU, true)){
                        try {
                            // The full model is stored as JSON under STATIC_M2; moveToLogin later
                            // blanks this key, so it does not carry over to the next login.
                            defaultPrefInstance()?.edit()?.putString(Constants.STATIC_M2,Gson().toJson(listResponse)
                            )?.apply()
                        }catch (e : Exception){
                            Crashlytics.logException(e)
                        }

                        try {
                            // Missing payload or field falls back to an empty string, so the key
                            // is always overwritten rather than left holding an older value.
                            val vidScript = listResponse?.payLoad?.videoKYC ?: ""
                            defaultPrefInstance()?.edit()?.putString(Constants.M2_VID_SCRIPT,vidScript)?.apply()
                        }catch (e : Exception){
                            Crashlytics.logException(e)
                        }
                        try {
                            val disttnc = listResponse?.payLoad?.asscTnc?:""
                            defaultPrefInstance()?.edit()?.putString(Constants.DISTADDASSTNC,disttnc)?.apply()
                        }catch (e : Exception){
                            Crashlytics.logException(e)
                        }

                        val gson = Gson()

                        // Kotlin "\\\\" is two backslash characters, so every pair of consecutive
                        // backslashes is removed; for example a stored text holding \\" becomes ".
                        // A null payload stores an empty string.
                        val modelHairs = (listResponse?.payLoad?.ccHistoryFltrStr?:"").replace("\\\\","")

                        defaultPrefInstance()?.edit()?.putString(Constants.EMPHISTORY_FILTER,modelHairs)?.apply()

                    }else if(listResponse.rs.equals(AOB_F, true) || listResponse.rs.equals(AOB_FL, true)){
                         failureCaseHandler(this, listResponse.rc,listResponse.rd)
                    }else{
                        somethingWrongAlert(this)
                    }
                }
            }
            else -> {}
        }

        // A null status means no branch above ran, so the user still gets an alert instead of no
        // feedback.
        if(resource?.status==null){
            somethingWrongAlert(this)
        }
        binding.resource = resource.status
    }

    // Receives the result of apiLogoutAssiciate, which onBackPressed requests for employees; only
    // a success code leads to moveToLogin, failure codes go to failureCaseHandler and any other rs
    // value shows a generic alert.
    private val associateLogout = Observer<Resource<ModelEmpActivation>> { resource ->
        when (resource?.status) {

            Status.ERROR -> {
                handleHttpCodes(this,resource.message)
            }

            Status.SUCCESS -> {
                resource.data?.let { listResponse ->
                    when {
                        listResponse.rs.equals(AOB_S, true)||listResponse.rs.equals(AOB_SU, true) -> {
                            moveToLogin()
                        }

                        listResponse.rs.equals(AOB_F, true)||listResponse.rs.equals(AOB_FL, true) -> {
                            failureCaseHandler(this, listResponse.rc,listResponse.rd)
                        }
                        else -> {
                            somethingWrongAlert(this)
                        }

                    }

                }

            }
            else -> {}
        }
        if(resource?.status==null){
            somethingWrongAlert(this)
        }
        binding.resource = resource.status
    }

    // Decorates the three employee tabs; it must run after setupWithViewPager has created them,
    // otherwise getTabAt returns null and the ?. skips each assignment. Only tab 0 gets the
    // selected text color here, so the first page starts highlighted.
    private fun createCustomTab(){
        val customView: View = LayoutInflater.from(this).inflate(`in`.calnoria.R.layout.tab_custom_item_view, null)
        (customView as TextView).text = "   Leads   "
        customView.setCompoundDrawablesWithIntrinsicBounds(0, `in`.calnoria.R.drawable.ic_lead1, 0, 0)
        binding.tabLayout.getTabAt(0)?.customView=customView
        customView.setTextColor(Color.parseColor("#293897"))

        val customViewFirst: View = LayoutInflater.from(this).inflate(`in`.calnoria.R.layout.tab_custom_item_view, null)
        (customViewFirst as TextView).text = "My Adhikari"
        customViewFirst.setCompoundDrawablesWithIntrinsicBounds(0, `in`.calnoria.R.drawable.ic_employee, 0, 0)
        binding.tabLayout.getTabAt(1)?.customView=customViewFirst

        val customViewSec: View = LayoutInflater.from(this).inflate(`in`.calnoria.R.layout.tab_custom_item_view, null)
        (customViewSec as TextView).text = "Cash Collection"
        customViewSec.setCompoundDrawablesWithIntrinsicBounds(0, `in`.calnoria.R.drawable.ic_cash_collection, 0, 0)
        binding.tabLayout.getTabAt(2)?.customView=customViewSec

    }
    // Non-employee variant with only two tabs; indices must match the order setupViewPager adds
    // fragments, Leads at 0 and Employees at 1.
    private fun createCustomTabAfterLogin(){
        val customView: View = LayoutInflater.from(this).inflate(`in`.calnoria.R.layout.tab_custom_item_view, null)
        (customView as TextView).text = "   Leads   "
        customView.setCompoundDrawablesWithIntrinsicBounds(0, `in`.calnoria.R.drawable.ic_lead1, 0, 0)
        binding.tabLayout.getTabAt(0)?.customView=customView
        customView.setTextColor(Color.parseColor("#293897"))

        val customViewFirst: View = LayoutInflater.from(this).inflate(`in`.calnoria.R.layout.tab_custom_item_view, null)
        (customViewFirst as TextView).text = "Employees"
        customViewFirst.setCompoundDrawablesWithIntrinsicBounds(0, `in`.calnoria.R.drawable.ic_employee, 0, 0)
        binding.tabLayout.getTabAt(1)?.customView=customViewFirst


    }


    // Requests static data only when fscStaticResponse() returns null, so an existing cached
    // response avoids a network call.
    private fun hitStaticApi(){

        if(fscStaticResponse()==null){
            viewModel.getStaticData()
        }
    }

    // Each observer is bound to this activity's lifecycle and attached in its own try, so a
    // failure on one does not stop the other from being registered.
    private fun hitobserver(){

        try {
            viewModel.livestatic.observe(this, validresp)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
        try {
            viewModel.liveLogoutAssociate.observe(this, associateLogout)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    private fun initViews(){

        try {
            var empNName : String? = null
            // Employees show their own stored name; distributors fall back to AGENT_NAME, which
            // defaults to an empty string.
            if(isAOBEmployee()){
                binding.tvsubheading.text= getString(R.string.spice_money_fse)

                empNName = aobEmployeeName()
            }else{
                binding.tvsubheading.text= getString(R.string.spice_money_distributor)

                empNName= defaultPrefInstance()?.getString(Constants.AGENT_NAME, "")
            }

            binding.tvH1.text =empNName

            // A null name shows "NA"; any result is uppercased before display.
            val empInitailNam = empNName?.getInitialhars() ?: "NA"
            binding.tvShortname.text =empInitailNam.uppercase()

            // The pager is filled in a coroutine after a 10 ms delay, with binding.resource set to
            // LOADING before and SUCCESS after, so the status seen by the layout covers the pager
            // setup.
            lifecycleScope.launchWhenCreated {
                binding.resource = Status.LOADING
                delay(10)
                val viewPager: ViewPager =binding.viewPager
                setupViewPager(viewPager)
                binding.resource = Status.SUCCESS
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

        // Runs right after launching the coroutine, so the static request and observers are set up
        // before the delayed pager setup finishes.
        hitStaticApi()

        hitobserver()

        try {
            val show11 =  PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DIST_PHOTOFLAG, "").toString()

            // The flag is compared ignoring case; any value other than Y, including the empty
            // default, skips the photo screen.
            if(show11.equals("Y",true)){
                showPhotActivity()
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    // Signs the user out locally by overwriting each stored session key with an empty string, then
    // starts LoginActivity with flags that clear the existing task and finishes this screen.
    private fun moveToLogin(){

        try {
            defaultPrefInstance()?.edit()?.let { editor ->
                editor.putString(AOB_KEY_CLIENT_TYPE, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_TOKEN, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_ASSOCITE_ID, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_SESSION_ID, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_AGGR_ID, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_NAME, "")?.apply()
                editor.putString(AOB_KEY_EMPLOYEE_MOBILE, "")?.apply()
                editor.putString(Constants.STATIC_M2, "")?.apply()
            }


            launchActivity<LoginActivity> {

                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back
                // from login cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            }
            finish()
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aob_distributor_dashboard)
        binding.lifecycleOwner = this
        // The factory receives this activity, and the model is scoped to it, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this, DashboardViewModel.Factory(this)).get(DashboardViewModel::class.java)

        val fragmentManager: FragmentManager =getSupportFragmentManager()
        adapter = ViewPagerCustomAdapter(fragmentManager)


        // Must stay after the adapter is created, because initViews schedules setupViewPager,
        // which adds fragments to it.
        initViews()
    }

    // Tints every non-null compound drawable with SRC_IN, so the icon takes exactly the given
    // color while keeping its shape; empty drawable slots are skipped.
    private fun setTextViewDrawableColor(textView: AppCompatTextView, color: Int) {
        for (drawable in textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {

        try {
            // Leads is always page 0; employees get three pages in total, other users two.
            adapter?.addFragment(FragmentDashLeads.newInstance(), "   Leads   ")

            if(isAOBEmployee()){
                adapter?.addFragment(FragmentMyAdhikariList.newInstance(),"My Adhikari")
                adapter?.addFragment(FragmentDashCashCollection.newInstance(),"Cash Collection")
            }else{
                adapter?.addFragment(FragmentDashEmployees.newInstance(),"Employees")
            }

            viewPager.adapter = adapter

            try {
                // setupWithViewPager creates one tab per adapter page from the titles, and the
                // custom views are then attached to those tabs by index.
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                if(isAOBEmployee()){
                    // The offscreen limit equals the page count minus one, so every page stays
                    // created while moving between tabs: 2 for three pages, 1 for two.
                    binding.viewPager.setOffscreenPageLimit(2)
                    createCustomTab()
                }else{
                    binding.viewPager.setOffscreenPageLimit(1)
                    createCustomTabAfterLogin()
                }

                binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, `in`.calnoria.R.color.grey_text_color), ContextCompat.getColor(this, `in`.calnoria.R.color.blue_background_light))
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#293897"))
            }catch (e : Exception){
                Crashlytics.logException(e)
            }

            // Keeps the pager from restoring its state from the parent's saved state.
            viewPager.isSaveFromParentEnabled=false
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

        try {


            // Consume all touches so pages change only through the tabs
            viewPager.setOnTouchListener { v, event -> true }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })



            // Selection colors the custom view and its icon with the highlight color, unselection
            // with the grey; both apply only when the custom view is an AppCompatTextView, so any
            // other view type keeps its colors.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    try {
                        val customView = tab?.customView
                        if (customView is AppCompatTextView) {
                            customView.setTextColor(Color.parseColor("#293897"))
                            setTextViewDrawableColor(customView, Color.parseColor("#293897"))
                        }
                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    try {
                        val customView = tab?.customView
                        if (customView is AppCompatTextView) {
                            customView.setTextColor(Color.parseColor("#757575"))
                            setTextViewDrawableColor(customView, Color.parseColor("#757575"))
                        }
                    }catch (e : Exception){
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

    // Opened from initViews when the stored photo flag is Y.
    private fun showPhotActivity(){
        launchActivity<UploadDistPhotoActivity> {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP}
    }

    // Employees get a confirmation dialog instead of leaving; its trailing lambda requests the
    // associate logout, whose response reaches associateLogout and, on success, moveToLogin. Other
    // users get the default back behavior.
    override fun onBackPressed() {
        try {
            if(isAOBEmployee()){
                try {
                    showNeutralAlertDialog(this, "",
                            resources.getString(`in`.calnoria.R.string.str_are_you_sure_want_to_go_back),
                            resources.getString(`in`.calnoria.R.string.cancel)) {
                        try {
                            viewModel.apiLogoutAssiciate()
                        }catch (e: Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }else{
                super.onBackPressed()
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    // Shows BannerAOB as a dialog, passing the url and isLead values in its arguments under the
    // keys "url" and "isLead".
    fun zoomImage(url: String, isLead: Boolean) {
        try {
            val bannerAOB = BannerAOB()
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("isLead", isLead)
            bannerAOB.arguments  = args
            bannerAOB.show(supportFragmentManager, "")
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


}
