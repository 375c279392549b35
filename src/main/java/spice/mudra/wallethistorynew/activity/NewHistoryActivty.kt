/*
 * Shows transaction history as swipeable tabs, one per enabled service, and keeps the download
 * filter settings fetched through WalletHistoryViewModel in preferences. onCreate reads the
 * starting service and notification flag from the Intent. It requests the download filter while
 * the "is_report_mdm" preference is false, and observes the result to store it and, once
 * getWalletDownlaodData has recorded a selection, open DownloadTransactionActivity. Tabs come from
 * the "historyServiceVisibility" preference matched against the cached "history_filter" payload;
 * each becomes a NewHistoryFragment in the nested ViewPagerAdapter. Error results go through
 * displayErrorMessage, which shows either a logout dialog or a plain alert.
 */
package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import org.json.JSONObject
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.getUnKnowValue
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertLogoutDialog
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import spice.mudra.wallethistorynew.responses.FilterPayload
import spice.mudra.wallethistorynew.responses.FilterResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

class NewHistoryActivty : AppCompatActivity() {
    lateinit var title_text: TextView
    lateinit var viewPager: ViewPager
    lateinit var adapter: ViewPagerAdapter
    lateinit var tabLayout: TabLayout
    /**
     * Set to true only by getWalletDownlaodData and never cleared here, so from then on every
     * successful filter result also opens DownloadTransactionActivity.
     */
    var isSelectionDownlaoded:Boolean = false
    /**
     * Tab index shown first; stays 0 when the selected service got no tab or no service was
     * requested.
     */
    var servicePosition = 0
    /**
     * Services flagged "y" in the visibility preference, in preference order; a service's index
     * here is passed to its fragment.
     */
    var serviceList: ArrayList<String> = ArrayList()
    /**
     * One service name per added page, in adapter order, so page index N maps to tabServiceList[N]
     * even when serviceList has entries without tabs.
     */
    private val tabServiceList: ArrayList<String> = ArrayList()
    /**
     * Read from the "isFromNotification" extra; changes what back navigation does.
     */
    var isFromNotification: Boolean = false
    /**
     * Taken from the "serviceName" extra and compared without case against each tabbed service to
     * choose the starting page.
     */
    var selectedService: String = ""
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Saved by getWalletDownlaodData together with recordId and sent as the "serviceName" and
     * "reportId" extras once the filter result arrives.
     */
    var serviceName: String = ""
    var recordId: String = ""

    override fun onBackPressed() {
        // When opened from a notification, back goes to DashboardActivity in a new task; NEW_TASK
        // with CLEAR_TASK removes every activity already in the task instead of returning to the
        // previous screen.
        if (isFromNotification) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    companion object{
        /**
         * Shared by all instances of this activity; each onCreate sets it back to true.
         */
        var needToShowServiceBanners:Boolean = true
    }

    /**
     * Each setup step has its own try block, so a failure is logged and later steps still run. The
     * view lookups, adapter creation and all tab building share the outer block, so an exception
     * there skips whatever follows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_history_activity)
        needToShowServiceBanners = true
        try{
           // If this throws, walletHistoryViewModel stays uninitialised. A later access then
           // throws UninitializedPropertyAccessException, which the enclosing try blocks log.
           walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setScreenName(
                this,
                NewHistoryActivty::class.java.simpleName, NewHistoryActivty::class.java.simpleName
            )
            TordaZa.logEvent("Dashboard - History")
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        try {
            title_text = findViewById(R.id.title_text)
            viewPager = findViewById(R.id.viewPager)
            tabLayout = findViewById(R.id.tabLayout)
            title_text.text = resources.getString(R.string.history)
            val fragmentManager: FragmentManager = supportFragmentManager
            // The adapter starts empty; fragments are added while services are matched, and it is
            // attached to viewPager only after all of them are in.
            adapter = ViewPagerAdapter(fragmentManager)
            try {
                if (intent.hasExtra("serviceName")) {
                    // The `!!` throws when the extra is present but not a String. The catch then
                    // clears selectedService, so the first tab is shown.
                    selectedService = intent.getStringExtra("serviceName")!!
                }
                isFromNotification = intent.getBooleanExtra("isFromNotification", false)
            } catch (e: Exception) {
                selectedService = ""
                Crashlytics.logException(e)
            }

            try {
                val backButtonView = this.findViewById<ImageView>(R.id.back_arrow)
                backButtonView.setOnClickListener{
                    onBackPressed()
                }
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            try{
                // The filter is fetched only until a successful result sets "is_report_mdm" to
                // true; later launches register neither the request nor this observer.
                if(!defPref(this).getBoolean("is_report_mdm",false)) {

                    val clientId = defPref(this).getString("client_id", "")
                    val token = CommonUtility.getAuth()
                    val lang = defPref(this).getString(Constants.LANG_PREF, "")
                    val bc = defPref(this).getString(Constants.BC_AGENT_ID_KEY, "")
                    val versionnumber = CommonUtility.encodeString(CommonUtility.getVersionCode(this))
                    walletHistoryViewModel.fetchDownloadFilterMDM("APP", clientId!!, token, lang!!, bc!!, versionnumber)
                    // The observer is bound to this activity's lifecycle. It receives the response
                    // to this request and to any repeat made by getWalletDownlaodData.
                    walletHistoryViewModel.getdownloadFilterViewModel().observe(this, androidx.lifecycle.Observer {
                        // A null resource and an ERROR status with a null message both show the
                        // generic error dialog.
                        if(null == it){
                            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        }else if(it!!.status == Status.ERROR){
                            val errorMsg: String? = it!!.message
                            if(null!=errorMsg) {
                                displayErrorMessage(errorMsg)
                            } else {
                                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                            }
                        }else{
                            try{
                            if(it.data!=null) {
                                val updateResponse = it.data as DownloadFilerResponse
                                // Three separate edits: the response is stored as JSON in
                                // "download_filter", the fetch flag is set, and the pending
                                // "temp_report_mdm" value is promoted to "report_mdm_version".
                                defPref(this).edit().putString("download_filter",Gson().toJson(updateResponse)).apply()
                                defPref(this).edit().putBoolean("is_report_mdm",true).apply()
                                val tempMdmVersion = defPref(this).getString("temp_report_mdm","")
                                defPref(this).edit().putString("report_mdm_version",tempMdmVersion).apply()
                                // True only after getWalletDownlaodData, so a plain screen opening
                                // only caches the filter and does not navigate.
                                if(isSelectionDownlaoded){
                                    val intent= Intent(this,DownloadTransactionActivity::class.java)
                                    intent.putExtra("serviceName",serviceName)
                                        intent.putExtra("reportId",recordId)
                                    startActivity(intent)
                                }
                            }
                            }catch (e: Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    })
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
            // All tab building and the page listener depend on this preference being non-empty;
            // without it viewPager never gets an adapter.
            if (null != defPref(this).getString("historyServiceVisibility", "") && !defPref(this).getString(
                    "historyServiceVisibility",
                    ""
                ).isNullOrEmpty()
            ) {
                val history_service_visibility = defPref(this).getString("historyServiceVisibility", "")
                // The entries are "flag#service" pairs joined by "|", for example "y#AEPS|n#DMT"
                // gives serviceList = [AEPS]. A value holding a single entry with no "|" is
                // read as that one entry.
                if (history_service_visibility!!.isNotEmpty()) {
                    val services = history_service_visibility.split("|")
                    for (service in services) {
                        if (service.contains("#")) {
                            // "y#AEPS" splits into ["y", "AEPS"]; only index 0 is checked for the
                            // flag and index 1 is taken as the service.
                            val serviceSingle = service.split("#")
                            if (serviceSingle[0].equals("y", ignoreCase = true)) {
                                serviceList.add(serviceSingle[1])
                            }

                        }
                    }
                }
                // A tab is added only when the service also appears as a product in the cached
                // "history_filter" payload, so a tab index can fall behind its serviceList
                // position. The fragment still gets the serviceList position, and servicePosition
                // is set to the tab index of the selected service only when its tab was added.
                for ((position, value) in serviceList.withIndex()) {
                    // The cached payload is read and parsed again for each service. An empty value
                    // makes Gson return null, so regexHolder is empty and no tab is added.
                    val commonRegex = defPref(this).getString("history_filter", "")
                    val codeModel: FilterResponse? =
                        Gson().fromJson(commonRegex, FilterResponse::class.java)
                    val regexHolder = codeModel?.filterPayload ?: emptyList()

                    for (i in regexHolder.indices) {
                        val codeEntity: FilterPayload = regexHolder[i]
                        if (value.equals(codeEntity.product, ignoreCase = true)) {
                            // The fragment gets its serviceList position, not its tab index, and
                            // the tab title comes from the matching payload's tileName.
                            adapter.addFragment(NewHistoryFragment.getInstance(value,position),getUnKnowValue(codeEntity.tileName))
                            tabServiceList.add(value)
                            if (selectedService.equals(value, ignoreCase = true)) {
                                // Example: serviceList [AEPS, DMT, BBPS], only AEPS and BBPS found
                                // as products, selectedService "bbps". BBPS becomes the second
                                // tab, so servicePosition = 2 - 1 = 1, while its fragment received
                                // position 2.
                                servicePosition = adapter.count - 1
                            }
                            // Stops at the first matching product, so duplicate products in the
                            // payload do not add duplicate tabs for one service.
                            break
                        }
                    }
                }
                viewPager.adapter = adapter

                try {
                    // setupWithViewPager builds one tab per adapter page with its getPageTitle
                    // text, so it runs after every fragment has been added.
                    tabLayout.setupWithViewPager(viewPager)
                    // Keeps up to ten pages on each side of the current one alive instead of
                    // destroying their fragments during swipes.
                    viewPager.setOffscreenPageLimit(10)
                    tabLayout.setSelectedTabIndicatorColor(this.resources.getColor(R.color.red))
                    tabLayout.setTabTextColors(this.resources.getColor(R.color.grey_background),this.resources.getColor(R.color.white))
                    // Runs after the tabs are linked, so the tab strip follows the page chosen
                    // from servicePosition.
                    viewPager.setCurrentItem(servicePosition, true)


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Recolours the indicator through the old support library's internal tab strip, when present
                try {
                    // This local tabLayout is the TabLayout class and hides the property;
                    // this.tabLayout below is the view.
                    val tabLayout = TabLayout::class.java
                    var tabStrip: Field? = null
                    tabStrip = tabLayout.getDeclaredField("mTabStrip")
                    tabStrip!!.setAccessible(true)
                    val llTabIndicator = tabStrip!!.get(this.tabLayout)
                    var mTabStripClass: Class<*>? = null
                    mTabStripClass =
                        Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip")


                    val mSelectedIndicatorHeight = mTabStripClass!!.getDeclaredMethod("setSelectedIndicatorColor", Integer.TYPE);
                    mSelectedIndicatorHeight.setAccessible(true);
                    mSelectedIndicatorHeight.invoke(llTabIndicator, Color.parseColor("#ed1b24"));

                } catch (e: NoSuchFieldException) {
                    // Each reflection failure is only printed. An exception type not listed here
                    // goes to the outer catch, which skips adding the page listener.
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }



                try{
                    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        // The page index is used to index tabServiceList, which holds one service
                        // name per added tab. Any exception is logged instead of crashing.
                        override fun onPageSelected(position: Int) {
                            try {
                                // Inside the listener object, `this` is the listener, not the
                                // activity, so the class name in the event comes from the listener
                                // object.
                                MudraApplication.setGoogleEvent(
                                    this.javaClass.simpleName + " " + tabServiceList[position].toString()+ " Service Selected",
                                    "Service Selected",
                                    "Service Selected"
                                )
                                TordaZa.logEvent("History Service Selected")
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Looks for an embedded error block. For "... errorMessage={errorCode=403, errorMsg=Denied}",
     * the text between the first "={" and the next "}" is wrapped back in braces and parsed by
     * JSONObject. Any parse or lookup failure falls to the catch, which shows the raw message.
     */
    private fun displayErrorMessage(errorMsg: String) {
        try {
            if(errorMsg.contains("errorMessage={")){
                val dataInterim = errorMsg.substringAfter("={")
                val errorParse = dataInterim.substringBefore("}")
                var data = "{"+errorParse
                data = "$data}"
                val json = JSONObject(data)

                // optString returns an empty string for a missing key, so a block without
                // errorCode takes the non-logout branch.
                val errorCode = json.optString("errorCode")
                val errorMsg =  json.optString("errorMsg")
                // Only codes 401 and 403 pass true to showAlertLogoutDialog; every other code
                // shows the same dialog with false.
                if(errorCode.equals("401") || errorCode.equals("403")){
                    showAlertLogoutDialog(this,"",errorMsg,true)
                }else{
                    showAlertLogoutDialog(this,"",errorMsg,false)
                }
            }else{
                // Messages without the embedded block are shown unchanged under the timeout error
                // title.
                showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), errorMsg.toString())
            }
        }catch (e: Exception){
            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), errorMsg.toString())
            Crashlytics.logException(e)
        }

    }


    /**
     * FragmentStatePagerAdapter over two parallel lists that addFragment keeps the same length.
     * getItem returns the stored fragment instance instead of creating a new one, and page titles
     * come from the same index.
     */
    class ViewPagerAdapter : FragmentStatePagerAdapter {
        var mFragmentList: ArrayList<Fragment> = ArrayList()
        var mFragmentTitleList: ArrayList<String> = ArrayList()
        val manager: FragmentManager

        /**
         * The given manager is passed to the superclass, which uses it to attach and save the page
         * fragments.
         */
        constructor(manager: FragmentManager) : super(manager) {
            this.manager = manager
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Records the chosen service and report id, then sets isSelectionDownlaoded before repeating
     * the filter request. When the response succeeds, the observer from onCreate refreshes the
     * cached filter and opens DownloadTransactionActivity with these values.
     */
    fun getWalletDownlaodData(serviceName:String,recordId:String){
        try {
            isSelectionDownlaoded = true
            this.recordId = recordId
            this.serviceName = serviceName
            val clientId = defPref(this).getString("client_id", "")
            val token = CommonUtility.getAuth()
            val lang = defPref(this).getString(Constants.LANG_PREF, "")
            val bc = defPref(this).getString(Constants.BC_AGENT_ID_KEY, "")
            val versionnumber = CommonUtility.encodeString(CommonUtility.getVersionCode(this))
            walletHistoryViewModel.fetchDownloadFilterMDM(
                "APP",
                clientId!!,
                token,
                lang!!,
                bc!!,
                versionnumber
            )
        }catch (e: Exception){
            // Any failure, including an uninitialised view model, is only logged; the flag and ids
            // may already be stored, so a later successful result still navigates.
            Crashlytics.logException(e)
        }

    }

}
