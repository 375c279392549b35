/*
 * Lets the user pick a bank for one AEPS service type, or toggle a bank's favourite status, and
 * returns the picked bank to the caller as an activity result. onCreate reads the service type and
 * top-bank extras, builds the two-tab pager, registers the observers and requests the favourite
 * bank ids. When that reply arrives, parseJson rebuilds the all-banks and favourite lists from
 * locally stored bank data and pushes them to whichever tab is showing. A tapped bank goes through
 * triggerBankoutageApi, which stores the bank and the action in fields. The outage observer, the
 * outage dialog and the mark-favourite observer read those fields later, so they must be set
 * before any of those run.
 */
package spice.mudra.aeps.aepsrevamp.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsFavbankActivityBinding
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import org.json.JSONObject
import spice.mudra.EKYCModule.BankList
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.aepsrevamp.fragment.AEPSAllBankListFragment
import spice.mudra.aeps.aepsrevamp.fragment.AEPSFavBankListFragment
import spice.mudra.aeps.models.AepsFavBanksResponse
import spice.mudra.aeps.models.AepsMarkFavResponse
import spice.mudra.aeps.models.AepsOutageBankResponse
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse
import spice.mudra.wallethistorynew.adapter.ViewPagerAdapter

class AEPSBankSelectionActivity : AppCompatActivity() {
    /**
     * Set once in onCreate; almost every view access below goes through this binding.
     */
    var aepsFavbankActivityBinding: AepsFavbankActivityBinding? = null
    /**
     * The latest favourites reply. parseJson reads it to decide each bank's isFav, so the
     * favourites observer stores it before calling parseJson.
     */
    var aepsFavBankResponse: List<AepsFavBanksResponse>? = null
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Service type code from the SERVICE_TYPE extra. It is matched against each reply entry's
     * tType and against "MS", "CD", "BE" and "CW" to filter banks, and it is sent as tType and
     * transType in requests.
     */
    var moduleSelected: String? = ""
    var topBankList: String? = ""
    lateinit var adapter: ViewPagerAdapter
    /**
     * Top banks handed in by the caller. Their isFav flags are updated in place by parseJson and
     * by the mark-favourite observer.
     */
    var topBankArray: ArrayList<BankList>? = ArrayList()
    /**
     * Raw stored bank JSON read by CommonUtility.readDataAEPS; when it is empty, no parsing
     * happens and the lists keep their previous contents.
     */
    var offersJson = ""
    /**
     * Set to true after a successful favourite change. The page-change listener consumes it once
     * so that the tab switched to also shows the change.
     */
    var isBankMarkedFav: Boolean = false
    /**
     * Recorded by triggerBankoutageApi so the outage observer and the dialog's Continue button
     * know which bank to act on.
     */
    var aepsBank: BankList? = null
    /**
     * True means the tap is a selection that should return a result; false means a favourite
     * toggle.
     */
    var isBankSelected: Boolean = false
    /**
     * bankSrno of the bank in the last favourite request; the mark-favourite observer uses it to
     * find that bank in each list.
     */
    var bankIdSelected: String = ""
    /**
     * Only the banks marked favourite for the current service type; parseJson rebuilds this list.
     */
    var categoriesBankListPopular: ArrayList<BankList>? = ArrayList()
    /**
     * Banks whose flag for the current service type is "Y"; parseJson rebuilds this list.
     */
    var allBanksList: ArrayList<BankList>? = ArrayList()
    /**
     * Target state of the last favourite request: true for FAV, false for UNFAV.
     */
    var isFavOrNot: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aepsFavbankActivityBinding = DataBindingUtil.setContentView(
            this,
            R.layout.aeps_favbank_activity
        )
        fetchDeviceListViewModle =
            ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
        try {
            aepsFavbankActivityBinding?.toolbar?.titleText?.text = resources.getString(R.string.select_bank)
            aepsFavbankActivityBinding?.toolbar?.backArrow?.setOnClickListener {
                finish()
            }

            moduleSelected = intent.getStringExtra("SERVICE_TYPE")
            // The adapter must exist before any observer fires, because every success path calls
            // adapter.getItem, and a lateinit adapter that is not yet set would throw.
            aepsFavbankActivityBinding?.let {
                setupViewPager(it.viewPager)
            }

            // The caller supplies the top banks as a serializable ArrayList; no copy is made, so
            // their isFav fields are changed directly.
            topBankArray = intent.getSerializableExtra("topBankList") as ArrayList<BankList>?
            attachObserver()
            // moduleSelected!! means a missing SERVICE_TYPE extra throws here; the outer catch
            // then logs it and the fetch is skipped.
            fetchDeviceListViewModle.fetchFavBanks(this, moduleSelected!!)
            try {
                TordaZa.logEvent("AEPSBankSelectionActivity" + " " + "fetchFavBanks" + " transaction " + "initiated")
                // Records the outgoing request, with the service type as its body, under the
                // AEPS_TOP_BANKS_URL tag; the matching response is recorded in the favourites
                // observer.
                userExApiRequest(Constants.AEPS_TOP_BANKS_URL + "aepsService/favourites/", "AEPSBankSelectionActivity", "fetchFavBanks", "GET", moduleSelected?:"", "AEPS_TOP_BANKS_URL")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // On every tab switch, this listener hides the keyboard and logs an analytics event. If a
        // favourite changed since the last switch, it also refreshes the tab now shown.
        aepsFavbankActivityBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    CommonUtility.hideKeyboard(this@AEPSBankSelectionActivity)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // The page is identified by fragment type rather than by index, so the
                    // branches do not depend on tab order.
                    val pos = aepsFavbankActivityBinding!!.viewPager.currentItem
                    val adapterFrag = adapter.getItem(pos)
                    if(adapterFrag is AEPSFavBankListFragment) {
                        try {
                            MudraApplication.setGoogleEvent(
                                "Fav Banks Tab AEPS",
                                "Selected",
                                "Fav Banks Tab AEPS"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        // The flag is cleared before refreshing. The page shown when the change
                        // succeeded was refreshed by the mark-favourite observer, and this covers
                        // the first page switched to; later switches do not refresh again.
                        if(isBankMarkedFav) {
                            isBankMarkedFav = false
                            adapterFrag.setBanksFav()
                        }
                    } else if(adapterFrag is AEPSAllBankListFragment) {
                        try {
                            MudraApplication.setGoogleEvent(
                                "All Banks Tab AEPS",
                                "Selected",
                                "All Banks Tab AEPS"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        if(isBankMarkedFav) {
                            isBankMarkedFav = false
                            adapterFrag.setBanksFromList()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })
    }

    /**
     * Registers three LiveData observers that share one shape: a null response shows a generic
     * error alert, ERROR goes to CommonUtility.handleError, and any non-null data runs the success
     * path. Each one first copies the status into the binding's mStatus, so the layout reflects
     * whichever request reported last.
     */
    fun attachObserver() {
        try {
            fetchDeviceListViewModle.getfetchFavBanks()
                .observe(this, Observer<Resource<Any>?> { response: Resource<Any>? ->
                    try {
                        if (response != null) {
                            aepsFavbankActivityBinding!!.mStatus = response.status
                        }

                        if (response == null) {
                            TordaZa.logEvent("AEPSBankSelectionActivity" + " " + "fetchFavBanks" + " transaction " + "Failed")
                            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (response.status == Status.ERROR) {
                            TordaZa.logEvent("AEPSBankSelectionActivity" + " " + "fetchFavBanks" + " transaction " + "Failed")
                            CommonUtility.handleError(this, response.message)
                        } else if (response.data != null) {
                            // A failed safe cast leaves this null. The !! on the next line then
                            // throws inside its own try and only prints, and parseJson marks every
                            // bank as not favourite.
                            aepsFavBankResponse = response.data as? List<AepsFavBanksResponse>
                            try {
                                userExApiResponse(aepsFavBankResponse!!.toString(), "","","", "AEPS_TOP_BANKS_URL")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            TordaZa.logEvent("AEPSBankSelectionActivity" + " " + "fetchFavBanks" + " transaction " + "Success")
                            // The bank list itself comes from locally stored data, not from this
                            // reply, which only supplies favourite ids. The data must be shaped as
                            // an object with a "payload" object that holds a "bnkDtls" array.
                            offersJson = CommonUtility.readDataAEPS(this)
                            if (offersJson.isNotEmpty()) {
                                val jsonObjMain = JSONObject(offersJson)
                                val jsonObject = jsonObjMain.optJSONObject("payload")

                                if (jsonObject != null) {
                                    parseJson(jsonObject)
                                }

                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                })
            // On success, this observer updates the toggled bank in all three lists and refreshes
            // the visible tab at once. It then refetches favourites, so parseJson later rebuilds
            // the lists from the server's view.
            fetchDeviceListViewModle.getMarkFavBanks()
                .observe(this, Observer<Resource<Any>?> { response: Resource<Any>? ->
                    try {
                        if (response != null) {
                            aepsFavbankActivityBinding!!.mStatus = response.status
                        }

                        if (response == null) {
                            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (response.status == Status.ERROR) {
                            CommonUtility.handleError(this, response.message)
                        } else if (response.data != null) {
                            // Picked up by the page-change listener so that the other tab
                            // refreshes when the user switches to it.
                            isBankMarkedFav = true
                            val responseMarkfav:AepsMarkFavResponse? = response.data as? AepsMarkFavResponse
                            // parseJson puts the same BankList object into allBanksList and
                            // categoriesBankListPopular, so this loop also changes the entry the
                            // next loop finds. Each loop stops at the first bankSrno match; for
                            // example, bankIdSelected "12" with isFavOrNot true sets that entry's
                            // isFav to "true".
                            for ((index, item) in allBanksList!!.withIndex()) {
                                if (item.bankSrno == bankIdSelected) {
                                    item.isFav = if (isFavOrNot) "true" else "false"
                                    allBanksList?.set(index,item)
                                    break
                                }
                            }
                            // This list holds only banks that were already favourite, so a newly
                            // favourited bank is not found here. It appears only after the refetch
                            // below rebuilds the list.
                            for ((index, item) in categoriesBankListPopular!!.withIndex()) {
                                if (item.bankSrno == bankIdSelected) {
                                    item.isFav = if (isFavOrNot) "true" else "false"
                                    categoriesBankListPopular?.set(index,item)
                                    break
                                }
                            }
                            for ((index, item) in topBankArray!!.withIndex()) {
                                if (item.bankSrno == bankIdSelected) {
                                    item.isFav = if (isFavOrNot) "true" else "false"
                                    topBankArray?.set(index, item)
                                    break
                                }
                            }

                            // The favourites tab is handed the list directly, while the all-banks
                            // tab is only told to reload through setBanksFromList.
                            val pos = aepsFavbankActivityBinding!!.viewPager.currentItem
                            val adapterFrag = adapter.getItem(pos)
                            if(adapterFrag is AEPSFavBankListFragment) {
                                adapterFrag.addItemsToList(categoriesBankListPopular!!)
                            } else if(adapterFrag is AEPSAllBankListFragment) {
                                adapterFrag.setBanksFromList()
                            }
                            // commit writes the preference synchronously before the refetch
                            // starts.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putBoolean("favMarked",true).commit()
                            fetchDeviceListViewModle.fetchFavBanks(this, moduleSelected!!)
                            try {
                                TordaZa.logEvent("AEPSBankSelectionActivity" + " " + "fetchFavBanks" + " transaction " + "initiated")
                                val strURL = Constants.AEPS_TOP_BANKS_URL + "aepsService/favourites/"
                                userExApiRequest(strURL, "AEPSBankSelectionActivity", "fetchFavBanks", "GET", moduleSelected ?:"", "AEPS_TOP_BANKS_URL")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                })
            // A reply with responseStatus "S" (in any case) continues to bankOutageResponse; any
            // other status logs an analytics event and shows the outage dialog. Both paths use
            // aepsBank!!, which triggerBankoutageApi sets before it sends the request.
            fetchDeviceListViewModle.getFetchOutageBanksAPI()
                .observe(this, Observer<Resource<Any>?> { response: Resource<Any>? ->
                    try {
                        if (response != null) {
                            aepsFavbankActivityBinding!!.mStatus = response.status
                        }

                        if (response == null) {
                            showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error),MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                        } else if (response.status == Status.ERROR) {
                            CommonUtility.handleError(this, response.message)
                        } else if (response.data != null) {
                            // This is a hard cast, so data of another type throws
                            // ClassCastException, which the surrounding catch logs.
                            val outageResponse =
                                response.data as AepsOutageBankResponse

                            try {
                                userExApiResponse(outageResponse.toString(), "","","", "OUTAGEBANKSAPI")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if(outageResponse.responseStatus.equals("S",ignoreCase = true)) {
                                bankOutageResponse(aepsBank !!, isBankSelected)
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(
                                        "Bank outage- "+outageResponse.responseMessage,
                                        "Failed", "Bank outage"
                                    )
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                showOutageDialog(aepsBank !!,outageResponse.responseMessage)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The final step for a tapped bank. It is reached directly when the outage flag is not "Y",
     * after an "S" outage reply, or through Continue Anyway in the outage dialog. A selection
     * returns the bank to the caller and closes; otherwise the favourite status is toggled.
     */
    private fun bankOutageResponse(aepsBankSelected: BankList, isBankSelected: Boolean) {
        try {
            if (isBankSelected) {
                try {
                    MudraApplication.setGoogleEvent(
                        "Bank Selected from list",
                        "Clicked",
                        "Bank Selected from list"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                val intent = Intent()
                intent.putExtra("BANK_NAME", aepsBankSelected.bankName)
                // BANK_IIN carries bankID, which parseJson fills from the "iin" field.
                intent.putExtra("BANK_IIN", aepsBankSelected.bankID)
                intent.putExtra("BANK_NICKNAME", aepsBankSelected.nickName)
                intent.putExtra("BANK_ISENABLED", aepsBankSelected.isEnabled)
                // The logo extra is added only when the logo is non-empty; a null logo counts as
                // length 0, so the extra is left out.
                if (aepsBankSelected.logo?.length?:0 > 0) {
                    intent.putExtra("BANK_LOGO", aepsBankSelected.logo)
                }
                // The caller receives these extras in its result callback, and finish ends the
                // screen at once.
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                markBankFavUnFav(aepsBankSelected)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the favourite request from the common parameters plus bid, tType and action. The
     * action is the opposite of the bank's current isFav; for example, isFav "TRUE" matches
     * case-insensitively and sends UNFAV. isFavOrNot records the target state so the observer can
     * apply it.
     */
    private fun markBankFavUnFav(aepsBankSelected: BankList) {
        try {
            // This is stored before the request so the mark-favourite observer can find the bank
            // when the reply arrives.
            bankIdSelected = aepsBankSelected.bankSrno
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("bid", aepsBankSelected.bankSrno)
            jsonObject.addProperty("tType", moduleSelected)
            if (aepsBankSelected.isFav.equals("true", ignoreCase = true)) {
                try {
                    MudraApplication.setGoogleEvent(
                        "Bank unfav from list",
                        "Clicked",
                        "Bank unfav from list"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                isFavOrNot = false
                jsonObject.addProperty("action", "UNFAV")
            } else {
                try {
                    MudraApplication.setGoogleEvent(
                        "Bank fav from list",
                        "Clicked",
                        "Bank fav from list"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                isFavOrNot = true
                jsonObject.addProperty("action", "FAV")
            }
            fetchDeviceListViewModle.markFavBanks(this, jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Rebuilds both lists from scratch out of the stored bnkDtls array. Each entry becomes a
     * BankList, is marked favourite when its srno is in the favourite ids for the current service
     * type, and is kept in allBanksList only if its flag for that type is "Y". Afterwards the top
     * banks are marked and the visible tab is refreshed.
     */
    private fun parseJson(jsonObject: JSONObject) {
        categoriesBankListPopular = ArrayList()
        allBanksList = ArrayList()
        val jsonArray = jsonObject.optJSONArray("bnkDtls")
        for (i in 0 until jsonArray!!.length()) {
            val obj = jsonArray.getJSONObject(i)
            val bankList = BankList()
            // bid equals srno and is the value compared against each reply's bidList.
            val bid = obj.optString("srno")
            bankList.bankName = obj.optString("bankname")
            bankList.bankID = obj.optString("iin")
            bankList.logo = obj.optString("logo")
            bankList.isEnabled = obj.optString("isEnabled")
            bankList.nickName = obj.optString("bankNickName")
            bankList.bankSrno = obj.optString("srno")
            bankList.cwFlag = obj.optString("cwFlag")
            bankList.cdFlag = obj.optString("cdFlag")
            bankList.beFlag = obj.optString("beFlag")
            bankList.msFlag = obj.optString("msFlag")
            // A null or empty reply marks the bank "false". Otherwise, each bidList whose tType
            // equals moduleSelected (case-sensitive) is scanned. For example, with bidList
            // ["5","9"] and bid "9", the first item sets "false" and the second sets "true", adds
            // the bank to the favourites and stops.
            aepsFavBankResponse?.let {
                if(it.isNotEmpty()) {
                    for (aepsFavBankResponses in it) {
                        if(moduleSelected.equals(aepsFavBankResponses.tType)) {
                            for(checkFavAEPSitem in aepsFavBankResponses.bidList!!) {
                                if (bid.equals(checkFavAEPSitem)){
                                    bankList.isFav = "true"
                                    categoriesBankListPopular?.add(bankList)
                                    break
                                } else {
                                    bankList.isFav = "false"
                                }
                            }
                        }
                    }
                } else {
                    bankList.isFav = "false"
                }
            } ?: kotlin.run {
                bankList.isFav = "false"
            }


            // && binds tighter than ||, so each line pairs a service code with its own flag. For
            // example, moduleSelected "cw" with cwFlag "Y" keeps the bank, while cdFlag "Y" alone
            // does not.
            if(moduleSelected.equals("MS",ignoreCase = true) && bankList.msFlag.equals("Y",ignoreCase = true) ||
                moduleSelected.equals("CD",ignoreCase = true) && bankList.cdFlag.equals("Y",ignoreCase = true) ||
                moduleSelected.equals("BE",ignoreCase = true) && bankList.beFlag.equals("Y",ignoreCase = true) ||
                moduleSelected.equals("CW",ignoreCase = true) && bankList.cwFlag.equals("Y",ignoreCase = true)) {
                allBanksList?.add(bankList)
                try {
                    // The sort runs after every add and is stable, so banks with the same first
                    // letter keep their incoming order. An empty bankName makes first() throw; the
                    // catch below logs it and leaves the current order in place.
                    if (allBanksList != null && allBanksList!!.size > 1) {
                        // Sorted by the first letter of the bank name only
                        allBanksList?.sortBy { it.bankName.first() }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }

        // Top banks whose srno is among the favourites are set to "true". This loop never sets
        // "false"; un-favouriting top banks is done by the mark-favourite observer.
        for ((index, bankFromTop) in topBankArray!!.withIndex()) {
            for (banksFromAllBankApi in categoriesBankListPopular!!) {
                if (bankFromTop.bankSrno == banksFromAllBankApi.bankSrno) {
                    bankFromTop.isFav = "true"
                    topBankArray?.set(index,bankFromTop)
                    break
                }
            }
        }

        // A null binding makes currentItem!! throw, and the calling observer's catch logs it.
        val pos = aepsFavbankActivityBinding?.viewPager?.currentItem!!
        val adapterFrag = adapter.getItem(pos)
        if(adapterFrag is AEPSFavBankListFragment) {
            adapterFrag.addItemsToList(categoriesBankListPopular!!)
        } else if(adapterFrag is AEPSAllBankListFragment) {
            adapterFrag.setBanksFromList()
        }
    }

    /**
     * Creates an all-banks page, which receives the service type, and a favourites page, then ties
     * the tabs to the pager. offscreenPageLimit 2 keeps both pages alive, so either fragment can
     * be refreshed while it is hidden.
     */
    private fun setupViewPager(viewPager: ViewPager) {

        adapter = ViewPagerAdapter(supportFragmentManager)
        // moduleSelected already holds the SERVICE_TYPE extra at this point, because it is read
        // before setupViewPager runs.
        adapter.addFragment(AEPSAllBankListFragment.getInstance(moduleSelected ?: ""), "All banks")
        adapter.addFragment(AEPSFavBankListFragment.getInstance(), "Favourite banks")
        viewPager.adapter = adapter
        try {
            aepsFavbankActivityBinding?.tabLayout?.setupWithViewPager(aepsFavbankActivityBinding?.viewPager)
            aepsFavbankActivityBinding?.viewPager?.offscreenPageLimit = 2

            aepsFavbankActivityBinding?.tabLayout?.setSelectedTabIndicatorColor(this.resources.getColor(R.color.cico_red))
            // Selected and unselected tab text both use white, so only the indicator marks the
            // active tab.
            aepsFavbankActivityBinding?.tabLayout?.setTabTextColors(
                    ContextCompat.getColor(this,R.color.white),
                    ContextCompat.getColor(this,R.color.white)
            )

            try {
                //for default color underline
                val tabLayout = TabLayout::class.java
                var tabStrip: Field? = null
                tabStrip = tabLayout.getDeclaredField("mTabStrip")

                tabStrip!!.setAccessible(true)
                val llTab = tabStrip!!.get(aepsFavbankActivityBinding?.tabLayout)
                val drawable = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip").getDeclaredMethod("setSelectedIndicatorColor", Int::class.java)
                drawable.setAccessible(true)
                drawable.invoke(llTab, Color.parseColor("#ed1b24"))
            } catch (e: NoSuchFieldException) {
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
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Entry point for a tapped bank. It stores the bank and action in fields that later steps
     * read. A selection first goes through the outage check when the stored flag allows it; a
     * favourite toggle skips the check and calls markBankFavUnFav directly.
     */
    fun triggerBankoutageApi(aepsBankSelected: BankList, bankSelected: Boolean) {
        try {
            MudraApplication.setGoogleEvent(
                "Bank outage Api hit "+aepsBankSelected.bankID+" "+aepsBankSelected.bankName,
                "Proccess", "Bank outage Api hit")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            this.aepsBank = aepsBankSelected
            this.isBankSelected = bankSelected

            if(bankSelected) {
                // The outage check runs only when the stored flag is "Y"
                val flag = PreferenceManager.getDefaultSharedPreferences(this).getString("apes_oyateg_flag^$^^&%&%","")
                // The comparison is case-sensitive, and a missing or null preference gives false,
                // which skips the outage call.
                if(flag.equals("Y")) {
                    // The body sends the bank's IIN, the service type, the auth token, the agent
                    // id and the encoded version code.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("iin", aepsBankSelected.bankID)
                    jsonObject.addProperty("transType", moduleSelected)
                    jsonObject.addProperty("token", CommonUtility.getAuth())
                    jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
                    jsonObject.addProperty("appVersion", CommonUtility.encodeString(CommonUtility.getVersionCode(MudraApplication.getAppContext())))

                    // The common headers are extended with token, mode, agent id and client id;
                    // missing preferences are sent as empty strings.
                    val headers = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
                    headers["token"] = CommonUtility.getAuth()
                    headers["mode"] = "APP"
                    headers["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")
                    headers["clientId"] = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
                    fetchDeviceListViewModle.fetchOutageBanksAPI(headers, jsonObject)
                    try {
                        // The auth token is kept out of the logged request
                        val loggedRequest = jsonObject.deepCopy()
                        loggedRequest.remove("token")
                        userExApiRequest(Constants.BANK_OUTAGE_API+ "outage/bank/AEPS","AEPSBankSelectionActivity","fetchOutageBanksAPI","POST", loggedRequest.toString(),"OUTAGEBANKSAPI")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // isBankSelected was set to bankSelected above, so this is always the
                    // selection path.
                    bankOutageResponse(aepsBankSelected,isBankSelected)
                }
            } else {
                markBankFavUnFav(aepsBankSelected)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a non-cancelable warning built from the outage message. Try Later (rlProceed) only
     * dismisses it and leaves the user on this screen, while Continue Anyway resumes the selection
     * through bankOutageResponse.
     */
    private fun showOutageDialog(aepsBankSelected: BankList, responseMessage: String?) {
        AlertDialog.Builder(this).apply {
            setCancelable(false)
            // The layout is reused from another dialog; its title, text, button labels and icon
            // are all overwritten below.
            val dialogView = layoutInflater.inflate(R.layout.rekyc_dialog, null)
            setView(dialogView)
            val alertDialog = create()
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            val rlProceed = dialogView.findViewById<RelativeLayout>(R.id.rlProceed)
            val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
            val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
            val tvSubmit = dialogView.findViewById<TextView>(R.id.tvSubmit)
            val tvExitApp = dialogView.findViewById<TextView>(R.id.tvExitApp)
            val imgAddQueue = dialogView.findViewById<ImageView>(R.id.imgAddQueue)
            textTitle.text = aepsBankSelected.bankName+" is facing issues"
            textDesc.text = responseMessage
            tvSubmit.text = "Try Later"
            tvExitApp.text = "Continue Anyway"
            imgAddQueue.background = resources.getDrawable(R.drawable.exclamation_triangle)

            rlProceed.setOnClickListener {
                alertDialog.dismiss()
            }
            tvExitApp.setOnClickListener {

                // This reads the fields rather than the parameter. Because the dialog cannot be
                // cancelled, no other bank tap can replace them while it is open.
                bankOutageResponse(aepsBank!!, isBankSelected)
                alertDialog.dismiss()
            }

            try {
                // The isShowing check keeps a second show call from running on a dialog that is
                // already shown.
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
