/*
 * Shows a tabbed earnings dashboard with one page for each service that the earning-dashboard call
 * returns. On create it reads milestone preferences. When milestones are visible and the stored
 * version is out of date, it fetches milestones first and requests earnings only after that
 * result. Otherwise it requests earnings straight away. Both results arrive as LiveData from one
 * shared WalletHistoryViewModel, and the earnigExecuted flag stops the earnings request from being
 * sent twice across these paths. A successful earnings response builds the tabs and pager in
 * configureTabLayout, and the milestone response is cached in preferences and returned by
 * getModel.
 */
package spice.mudra.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMainChartViewBinding
import org.json.JSONObject
import spice.mudra.adapter.TabPagerEarningAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.fragment.EarningMainFragment
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.model.EarningDashboardModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertLogoutDialog
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class EarningDashboardActivity : AppCompatActivity() {

    lateinit var activityMainChartViewBinding: ActivityMainChartViewBinding
    var earningDashboardModel : EarningDashboardModel?=null
    var isLoaded: Boolean = false
    var selectedItem = 2
    var subServiceselectedItem = 2
    /**
     * Assigned only in the milestones observer, so getModel throws
     * UninitializedPropertyAccessException if it is called before a milestone response has been
     * stored.
     */
    lateinit var milestoneResponse: MilestoneofferModel
    lateinit var walletHistoryViewModel : WalletHistoryViewModel
     /**
      * Tab the pager opens on. It stays 0 unless toMoldule matches a service's serviceName in
      * configureTabLayout.
      */
     var selectedPosition = 0
     /**
      * Empty when the "toModule" extra is absent, which means no tab is preselected.
      */
     var toMoldule = ""
    /**
     * Set to true every time earningDashboardApi is requested. The milestone observer and
     * displayErrorMessage check it before making their own request.
     */
    var earnigExecuted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainChartViewBinding = ActivityMainChartViewBinding.inflate(layoutInflater)
        setContentView(activityMainChartViewBinding.root)
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)
        activityMainChartViewBinding.loadingView.framelayout.setBackgroundColor(resources.getColor(R.color.white))
        try {
            activityMainChartViewBinding.backArrow.setOnClickListener {
               onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            toMoldule = intent.getStringExtra("toModule") ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // newver is captured by the milestones observer, which saves it as the old version after a
        // successful fetch, so later launches skip the fetch while the versions still match.
        val newver = PreferenceManager.getDefaultSharedPreferences(this).getString("milestonenewversion", "")
        val oldver = PreferenceManager.getDefaultSharedPreferences(this).getString("milestoneoldversion", "")
        // The comparison ignores case, so "y" also counts. A missing value gives "" and falls to
        // the else branch, which requests earnings directly.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("milestone_visibility", "").equals("Y",true)){
            // When neither version has been stored, both are "" and count as equal, so earnings
            // are requested without a milestone fetch.
            if(oldver.equals(newver,true)){
                walletHistoryViewModel.earningDashboardApi("ALL","","DAILY")
                earnigExecuted = true
            }
            else {
                // The earnings request is deferred here. It is sent later, either by the
                // milestones observer or by displayErrorMessage.
                CommonUtility.getCustomHeaderParams(this).let {
                    walletHistoryViewModel.fetchMilestone(it)
                }
            }
        }
        else{
            walletHistoryViewModel.earningDashboardApi("ALL","","DAILY")
            earnigExecuted = true
        }

        // binding.resource drives the loading view. Null and ERROR are handled before data is
        // read, so the dialogs show without touching the model.
        walletHistoryViewModel.earningDashboardApi.observe(this, androidx.lifecycle.Observer {
            try {
                it?.let {
                    activityMainChartViewBinding.resource = it.status
                }
                if(it == null){
                    showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    activityMainChartViewBinding.resource = null
                    return@Observer
                }
                if(it.status== Status.ERROR){
                    showAlertDialog(this,MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),it.message.toString())
                    activityMainChartViewBinding.resource = it.status
                    return@Observer
                }
                try {
                    // A resource with no data returns after only updating the status, and the tabs
                    // are not built.
                    val data = it.data ?: return@Observer
                    earningDashboardModel = data as EarningDashboardModel
                    val responseStatus = earningDashboardModel?.responseStatus ?: ""
                    // "SU" (any case) is success. Any other status either logs out with a cleared
                    // task for the logout code, or shows the server description.
                    if(responseStatus.equals("SU",true)){
                        activityMainChartViewBinding.tabLayouts.visibility=View.VISIBLE
                        configureTabLayout(earningDashboardModel!!)

                    }
                    else{
                        if ((earningDashboardModel?.responseCode ?:"").equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                            logoutWithClearTask(this)
                        } else {
                            showAlertDialog(this, "", earningDashboardModel?.responseDescription ?: "")
                        }
                    }
                }catch (e: java.lang.Exception){
                    Crashlytics.logException(e)
                }
            }
            catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
        })

        // Mirrors the earnings observer, but error messages go through displayErrorMessage, which
        // can still start the earnings request.
        walletHistoryViewModel.milestonesApi.observe(this, androidx.lifecycle.Observer {
            try {
                it?.let { activityMainChartViewBinding.resource = it.status }
                if (it == null) {
                    activityMainChartViewBinding.resource = null
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    return@Observer
                }
                if (it.status == Status.ERROR) {
                    activityMainChartViewBinding.resource = it.status
                    it.message?.let { it1 -> displayErrorMessage(it1) }
                    return@Observer
                }
                if (it.data != null) {
                    try {
                        milestoneResponse = it.data as MilestoneofferModel
                        // The model is stored as JSON under "milestone_response". commit writes
                        // synchronously before the version marker is updated.
                        val jsons = Gson().toJson(milestoneResponse)
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putString("milestone_response", jsons).commit()
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putString("milestoneoldversion", newver).commit()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Earnings are requested here only when onCreate skipped them because the
                    // milestone versions differed.
                    if(!earnigExecuted){
                        walletHistoryViewModel.earningDashboardApi("ALL","","DAILY")
                        earnigExecuted = true
                    }
                }
            }
            catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
        })
    }

    /**
     * Adds one tab and one EarningMainFragment per service in list order, so tab index, fragment
     * index and counter all match. A null serviceList or name throws at !!, and the exception is
     * caught and logged, leaving no pages.
     */
    private fun configureTabLayout(responseEarning: EarningDashboardModel) {
        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            val adapter = TabPagerEarningAdapter(fragmentManager, responseEarning?.earningDashboardPayload?.serviceList!!.size);
            var counter = 0
            responseEarning.earningDashboardPayload.serviceList!!.forEach {
                activityMainChartViewBinding.tabLayouts.addTab(activityMainChartViewBinding.tabLayouts.newTab().setText(it.displayName))
                // Defaulted to "" because getInstance receives it through !!.
                if (it.milestoneSid == null) {
                    it.milestoneSid = ""
                }
                val fragment = EarningMainFragment.getInstance(counter,
                    it.serviceName!!, it.displayName!!, it.milestoneSid!!
                )
                // If several services match, the last one wins. For example, if toModule matches
                // the third service, selectedPosition becomes 2.
                if(toMoldule.isNotEmpty() && toMoldule == it.serviceName!!) selectedPosition = counter
                adapter.addFragment(fragment);
                counter++
            }

            // Each tab gets a TextView as its customView. The listener below casts the customView
            // back to TextView when it recolours tabs.
            for (i in 0 until activityMainChartViewBinding.tabLayouts.tabCount) {
                val tab = activityMainChartViewBinding.tabLayouts.getTabAt(i)
                if (tab != null) {
                    val tv = TextView(this)
                    tab.customView = tv
                    tv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    tv.text = tab.text
                    tv.typeface =
                        (Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf"))
                    // Tab 0 starts white because it is the default selection, and the rest use the
                    // dimmer tab colour.
                    if (i == 0) {
                        tv.setTextColor(Color.WHITE)
                    } else {
                        tv.setTextColor(ContextCompat.getColor(applicationContext, R.color.light_white_tab))
                    }
                }
            }

            // Keeps the pager page and the white/dim text colours in step with tab selection. Cast
            // failures are caught and logged.
            activityMainChartViewBinding.tabLayouts.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    try {
                        activityMainChartViewBinding.viewPagerHome.setCurrentItem(tab.position, true)
                        val textView = tab.customView as TextView
                        textView.setTextColor(Color.WHITE)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    try {
                        val textView = tab.customView as TextView
                        textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.light_white_tab))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })

            activityMainChartViewBinding.viewPagerHome.adapter = adapter
            // Swiping the pager selects the matching tab, which also triggers the colour changes
            // in the listener above.
            activityMainChartViewBinding.viewPagerHome.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(activityMainChartViewBinding.tabLayouts))
            activityMainChartViewBinding.viewPagerHome.setPagingEnabled(true)
            // The limit equals the number of services, so every service fragment is kept alive
            // instead of being recreated when it is swiped back into view.
            activityMainChartViewBinding.viewPagerHome.offscreenPageLimit = responseEarning.earningDashboardPayload.serviceList!!.size
            // Moves to the tab chosen from toModule. The page listener then selects and highlights
            // that tab.
            activityMainChartViewBinding.viewPagerHome.setCurrentItem(selectedPosition, true)

        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    fun getModel(): MilestoneofferModel {
        return milestoneResponse
    }

    /**
     * Extracts the text between "={" and the first following "}" and wraps it in braces. For
     * example, ...errorMessage={"errorCode":"401","errorMsg":"Expired"} becomes
     * {"errorCode":"401","errorMsg":"Expired"}. A body with nested braces is cut at the first "}".
     */
    fun displayErrorMessage(message : String){
        try {
            if(message.contains("errorMessage={")){
                // The error body is embedded as "...errorMessage={...}" in the message
                val substringBefore = "{"+message.substringAfter("={").substringBefore("}")+"}"
                val jsonObject = JSONObject(substringBefore)
                val errorCode = jsonObject.optString("errorCode")
                val errorMsg = jsonObject.optString("errorMsg")
                // Codes 401 and 403 show the logout dialog. Any other code is not treated as
                // blocking, and the earnings request goes ahead if it has not been sent yet.
                if(errorCode.equals("403") || errorCode.equals("401")){
                    showAlertLogoutDialog(this,"",errorMsg,true)
                }
                else{
                    if(!earnigExecuted){
                        walletHistoryViewModel.earningDashboardApi("ALL","","DAILY")
                        earnigExecuted = true
                    }
                }
            }
            else{
                showAlertDialog(this,
                    MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                    message.toString())
            }
        }
        catch (e: Exception){
            // If the extracted text is not valid JSON, the raw message is shown in a timeout
            // dialog instead.
            showAlertDialog(this,
                MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                message.toString())
            Crashlytics.logException(e)
        }

    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Explicitly finishes the activity after the default back handling.
        finish()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reports the class's simple name as the screen name every time the activity resumes.
            MudraApplication.setScreenName(this, EarningDashboardActivity::class.java.simpleName, EarningDashboardActivity::class.java.simpleName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
