/*
 * Lets the user pick customer categories as chips and broadcast channels from a list, then shows a
 * price and publishes the broadcast. onCreate gets the view model and observes its LiveData
 * streams. onViewCreated builds the channel list from cached configuration and requests a version,
 * whose response decides whether category chips come from a cached copy or a fresh request. Chip
 * clicks run checkTag, which rebuilds the customer set and count and asks for a price through
 * hitApi(1); Proceed calls hitApi(2) to publish, and the publish response opens the success
 * screen. The edit screen returns through onActivityResult, which replaces the shared customer set
 * and recomputes the selection.
 */
package com.example.myapplication.addtools

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import org.apache.commons.lang.StringUtils

import spice.mudra.addtools.CallBackSelectView
import spice.mudra.addtools.FragmentSuccess
import spice.mudra.addtools.ToolsAddActivity
import spice.mudra.addtools.adapter.AdapterAddServiceSelected
import spice.mudra.addtools.model.api_model.broadcast_config.BroadCastConfigurationResponse
import spice.mudra.addtools.model.api_model.broadcast_config.Channel
import spice.mudra.addtools.model.api_model.broadcastpublish.BroadCastPublishRequest
import spice.mudra.addtools.model.api_model.broadcastpublish.CommonMessageResponse
import spice.mudra.addtools.model.api_model.custom_model.EditCustomerData
import spice.mudra.addtools.model.api_model.get_all_customer.GetAllCustomerForServicesResponse
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageRequest
import spice.mudra.addtools.model.api_model.pricing_message.PricingMessageResponse
import spice.mudra.addtools.model.api_model.user_cat_by_service.CustCat
import spice.mudra.addtools.model.api_model.user_cat_by_service.User
import spice.mudra.addtools.model.api_model.user_cat_by_service.UsercatServiceResponse
import spice.mudra.addtools.model.api_model.version.AddUserServiceVersionResponse
import spice.mudra.addtools.view_model.AddsViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AddCustomersFragment : Fragment(), CallBackSelectView {
    /**
     * Null until onCreateView inflates the layout; observers and helpers use null-safe calls on
     * it.
     */
    private var mBinding: `in`.calnoria.databinding.FradgementAddCustomersToolsBinding? = null
    /**
     * Created in onCreate, before any view exists, so observers can be attached early.
     */
    private var mModel: AddsViewModel? = null
    /**
     * Number of customers as a string, or null when no category chip is checked; hitApi parses it
     * to an Int for the price request.
     */
    var totalCustomers:String?=null
    var data = ""
    var stringBuilder = StringBuilder()
    var mAdapter: AdapterAddServiceSelected? = null
    /**
     * Channels read from the cached configuration; the adapter shares this list, and its callback
     * flips isSelected on these same objects.
     */
    var lists = ArrayList<Channel>()
    /**
     * Categories for the chips; each isChecked flag mirrors whether its chip is checked and must
     * be non-null when chips are built.
     */
    val listsTag = ArrayList<CustCat>()
    /**
     * Read from the fragment arguments and sent unchanged in the publish request.
     */
    var id = ""
    /**
     * Display names of the checked chips; hitApi sends nothing while it is empty.
     */
    var listService = ArrayList<String>()
    var broadCastId: String = ""
    /**
     * 0 after a chip click and 1 after returning from the edit screen; it is passed on to the edit
     * screen.
     */
    var isEdit = 0
    /**
     * Users of the checked categories, kept unique by id; after editing, isSelected marks the ones
     * to publish to.
     */
    var setUser = LinkedHashSet<User>()
    /**
     * True means the whole category selection is published; false means only users with isSelected
     * are sent.
     */
    var mAllUser: Boolean = true
    /**
     * message and bkgImage come from the arguments and are only forwarded to the success screen.
     */
    var message=""
    var bkgImage=""

    /**
     * Every observer follows the same pattern: push the status into the binding for the progress
     * UI, report an error through handleError, otherwise cast the data and act on it. Exceptions
     * are logged so a bad response cannot crash the fragment.
     */
    private fun attachObserver() {
        // The price response fills the amount field shown beside the Proceed button.
        mModel?.responsePricingMessage?.observe(this, Observer { resource ->
            try {
                if (resource != null) {
                    mBinding?.mStatus = resource.status

                }
                if (resource.status === Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val response = resource.data as PricingMessageResponse
                    mBinding?.textAmount?.setText(response.amount.toString())
                    val json = Gson().toJson(response)
                    json.toString()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        })
        // A successful publish opens the success screen with the server's display message.
        mModel?.getPublishMessageResponse()?.observe(this, Observer { resource ->
            try {
                if (resource != null) {
                    mBinding?.mStatus = resource.status

                }
                if (resource.status === Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val response = resource.data as CommonMessageResponse
                    goToSuccess(response.displayMsg!!)
                    val json = Gson().toJson(response)
                    json.toString()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        })
        // The version response starts the choice between cached categories and a fresh category
        // request.
        mModel?.getUserVersionResponse()?.observe(this, Observer { resource ->
            try {
                if (resource != null) {
                    mBinding?.mStatus = resource.status

                }
                if (resource.status === Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val response = resource.data as AddUserServiceVersionResponse
                    checkVersionUserList(response.v!!)
                    val v = response.v
                    "${v}get version"
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        })
        mModel?.getAllCustForServices()?.observe(this, Observer { resource ->
            try {
                if (resource != null) {
                    mBinding?.mStatus = resource.status

                }
                if (resource.status === Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val response = resource.data as GetAllCustomerForServicesResponse
                    response.toString()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        })


        // A fresh category response replaces listsTag, rebuilds the chips and caches the JSON
        // under "broadcast_msg_service", which checkVersionUserList compares against later
        // versions.
        mModel?.getUserCatByServices()?.observe(this, Observer { resource ->
            try {
                if (resource != null) {
                    mBinding?.mStatus = resource.status

                }
                if (resource.status === Status.ERROR) {
                    CommonUtility.handleError(activity, resource.message)
                } else if (resource.data != null) {
                    val response = resource.data as UsercatServiceResponse
                    val json = Gson().toJson(response)
                    json.toString()
                    listsTag.clear()
                    listsTag.addAll(response.custCat)
                    setTag(listsTag)
                    // The chips are already built at this point, so a failed cache write is only
                    // logged.
                    try {
                        val json = Gson().toJson(response)
                        PreferenceManager.getDefaultSharedPreferences(activity)
                            .edit()
                            .putString("broadcast_msg_service", json)
                            .apply()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        })


    }

    /**
     * Observers are attached here with the fragment as lifecycle owner, so they only deliver while
     * it is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel = ViewModelProviders.of(this).get(AddsViewModel::class.java)
        attachObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Data binding lets the layout react to mStatus; setting the lifecycle owner lets bound
        // LiveData update the views.
        mBinding = DataBindingUtil.inflate<`in`.calnoria.databinding.FradgementAddCustomersToolsBinding>(
            inflater,
            R.layout.fradgement_add_customers_tools,
            container,
            false
        )
        mBinding?.setLifecycleOwner(this)
        return mBinding?.getRoot()
    }

    /**
     * Sets the host activity title; any exception, such as a different host activity, is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            (activity as ToolsAddActivity?)!!.changeTitle(1)
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: arguments are read first, then the description text, then setAdapter fills
     * the channel list before the version request leads to the chips.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            try {
                if (arguments != null) {
                    id = arguments?.getString("id") ?: ""
                    broadCastId = arguments?.getString("broadcast_id") ?: ""
                    message= arguments?.getString("message") ?: ""
                    bkgImage=arguments?.getString("bkgImg") ?: ""
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                // With no stored language, Hindi is assumed and the Hindi HTML text is used for
                // the description badge.
                var languageLocale =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF) ?: Constants.HINDI_PREF
                if (languageLocale.equals(Constants.HINDI_PREF, ignoreCase = true)) {
                    mBinding?.textbadgeDescription?.text =
                        Html.fromHtml(
                            PreferenceManager.getDefaultSharedPreferences(activity)
                                .getString("ad_tools_alert_hindis", "")
                        )
                } else {
                    mBinding?.textbadgeDescription?.text =
                        Html.fromHtml(
                            PreferenceManager.getDefaultSharedPreferences(activity)
                                .getString("ad_tools_alert!##@@#@#", "")
                        )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            setAdapter()
            hitGetVeersionApi()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Proceed starts half transparent and disabled; checkTag enables it once a category is
        // checked.
        try {
            mBinding?.buttonProceed?.alpha = 0.5f
            mBinding?.buttonProceed?.isEnabled = false
            mBinding?.buttonCreate?.setOnClickListener { v: View? -> goToNext() }
            mBinding?.buttonProceed?.setOnClickListener { v: View? -> hitApi(2) }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * i == 1 comes from a chip click and rebuilds the user set from the checked categories; i == 0
     * comes from onActivityResult and keeps the edited set, counting only selected users. Inside
     * the chip loop the name i is the child index, while the later i == 1 check uses the
     * parameter.
     */
    private fun checkTag(
        list: ArrayList<CustCat>,
        i: Int
    ) {
        try {
            if (i == 1) {
                mAllUser = true
                isEdit = 0
            } else {
                isEdit = 1

            }
            val s = ArrayList<String>()
            listService.clear()
            // Collects the labels of the checked chips in on-screen order; they are matched to
            // categories by display name.
            for (i in 0 until mBinding!!.tagGroup.childCount) {
                val chip = mBinding!!.tagGroup.getChildAt(i) as Chip
                if (chip.isChecked) {
                    s.add(chip.text.toString())
                }
            }

            if (s.size > 0) {
                listService.addAll(s)
                val selectedUserList = ArrayList<User>()
                var count = 0
                // Each category is first unchecked, then checked again if its name is among the
                // chip labels; its users join selectedUserList, so a user in two categories
                // appears twice.
                for (category in list) {
                    category.isChecked = false
                    for (name in s) {
                        if (category.displayName.equals(name)) {
                            category!!.isChecked = true
                            category.custCount.toString()
                            selectedUserList.addAll(category.userList!!)
                            category.custCount
                            break
                        }
                    }
                }

                val json = Gson().toJson(list)
                // Example: categories A with users 1 and 2 and B with users 2 and 3 give [1, 2, 2,
                // 3]; the id pass below keeps 1, 2 and 3, so totalCustomers is "3".
                if (i == 1) {
                    setUser.clear()
                    val userList = ArrayList<User>()
                    val uniqueIds = HashSet<String?>()
                    setUser.addAll(selectedUserList)
                    setUser!!.size

                    // The LinkedHashSet depends on User equality, so this second pass by id string
                    // makes ids unique while keeping first-seen order.
                    for (user in setUser!!) {
                        if (!uniqueIds.contains(user.id.toString())) {
                            userList.add(user)
                            uniqueIds.add(user.id.toString())
                        }
                    }
                    setUser.clear()
                    setUser!!.addAll(userList)
                    totalCustomers = setUser!!.size.toString()
                } else {
                    // After editing, only users flagged isSelected are counted, e.g. 5 users with
                    // 2 selected give "2".
                    for (user in setUser!!) {
                        if (user.isSelected) {
                            count++
                        }

                    }
                    totalCustomers = count.toString()
                }
                setUser!!.size
                // Labels are joined with commas, e.g. "A,B", for the selected-services title.
                val str = StringUtils.join(s, ",")
                mBinding!!.constraintEdit.visibility = View.VISIBLE
                mBinding!!.linearLayout.visibility = View.VISIBLE
                mBinding!!.buttonProceed.visibility = View.VISIBLE
                mBinding!!.buttonProceed.alpha = 1.0f
                mBinding!!.buttonProceed.isEnabled = true
                mBinding!!.badgeContainer.visibility = View.GONE
                mBinding!!.textTitleService.setText(str)
                mBinding!!.textCount.setText(totalCustomers + " " + getString(R.string.select_customers))
                // With a category chosen, a price is requested at once; hitApi still needs at
                // least one selected channel.
                hitApi(1)
            } else {
                // Nothing checked: the count is cleared, the edit and price panels are hidden and
                // the badge is shown again.
                totalCustomers = null
                mBinding!!.constraintEdit.visibility = View.GONE
                mBinding!!.linearLayout.visibility = View.GONE
                mBinding!!.buttonProceed.alpha = 0.5f
                mBinding!!.buttonProceed.isEnabled = false
                mBinding!!.badgeContainer.visibility = View.VISIBLE


            }
            // The adapter receives the new count, or null, after each change.
            mAdapter?.totalCustomer(totalCustomers)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * type 1 asks for a price and type 2 publishes. Both need at least one selected channel and
     * one checked category. A missing or non-numeric count leaves count at 0, e.g. "3" gives 3 and
     * "" gives 0.
     */
    private fun hitApi(type: Int) {
        try {
            val channelid = ArrayList<String>()
            var users = ArrayList<String>()
            var count = 0
            if (totalCustomers != null) {
                try {
                    if (totalCustomers!!.length > 0) {
                        count = totalCustomers!!.toInt()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }


            // Ids of the channels toggled on through onStoryClickListener; a selected channel with
            // a null id throws and is logged.
            for (i in lists!!) {
                if (i.isSelected) {
                    channelid.add(i.id!!)

                }
            }
            if (channelid.size > 0 && listService.size > 0) {
                // Example: two selected channels and totalCustomers "3" build
                // PricingMessageRequest([id1, id2], 3, broadCastId).
                if (type == 1) {

                    mBinding?.linearLayout?.visibility = View.VISIBLE
                    mBinding?.buttonProceed?.visibility = View.VISIBLE
                    mBinding?.buttonProceed?.alpha = 1.0f
                    mBinding?.buttonProceed?.isEnabled = true
                    val pricingMessageRequest = PricingMessageRequest(channelid,count, broadCastId)
                    mModel?.pricingmessage(pricingMessageRequest)

                } else {
                    try {
                        users = ArrayList<String>()
                        // When mAllUser is true, users stays empty and the request carries only
                        // the category names in listService.
                        if (!mAllUser) {
                            for (user in setUser) {
                                if (user.isSelected) {
                                    users.add(user.id.toString())
                                }

                            }
                            // An edited selection with no user left selected stops publishing with
                            // a toast.
                            if (users!!.size == 0) {
                                Toast.makeText(activity, getString(R.string.add_customers_for_add), Toast.LENGTH_SHORT).show()

                                return
                            }

                        }

                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                        return
                    }
                    try {
                        MudraApplication.setGoogleEventConsumer(
                            "Proceed to publish broadcast",
                            "Clicked", "Proceed to publish broadcast"
                        )

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // The publish request joins the argument ids, the selected channels, the
                    // chosen user ids and the category names.
                    val broadCastPublishRequest = BroadCastPublishRequest(
                        id,broadCastId,channelid, users, listService
                    )
                    mModel?.publishmessage(broadCastPublishRequest)
                }

            } else {
                // Without channel or category, publishing only shows a toast, while a price
                // request hides the price panel and disables Proceed.
                if (type == 2) {
                    Toast.makeText(
                        activity,
                        getString(R.string.select_channel),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    mBinding?.linearLayout?.visibility = View.GONE
                    mBinding?.buttonProceed?.alpha = 0.5f
                    mBinding?.buttonProceed?.isEnabled = false
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adapter callback for a channel row: stores its selection by position and requests a new
     * price. Any exception, such as an out-of-range position, is ignored.
     */
    override fun onStoryClickListener(position: Int, value: Boolean) {
        try {
            if (lists!!.size > 0) {
                lists!![position].isSelected = value
            }
            hitApi(1)
        } catch (e: Exception) {
        }
    }

    /**
     * Channels come only from the configuration JSON cached under "broadcast_msg_response"; with
     * no cached value the list stays empty and no adapter is set.
     */
    private fun setAdapter() {
        try {

            val stringchannel=PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("broadcast_msg_response", "")

            if (stringchannel!=null&&stringchannel.length>0) {
                val response=Gson().fromJson(stringchannel.toString(),  BroadCastConfigurationResponse::class.java)
                try {

                    lists!!.clear()
                    lists!!.addAll(response.channelList)
                    val linearLayoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    mBinding?.recyclerMain?.setLayoutManager(linearLayoutManager)
                    // The adapter gets the same lists instance, so its selections and the callback
                    // at onStoryClickListener change the objects hitApi reads.
                    mAdapter =
                        AdapterAddServiceSelected(
                            activity,
                            lists,
                            this,
                            totalCustomers
                        )
                    mBinding?.recyclerMain?.setAdapter(mAdapter)

                } catch (ex23: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex23)
                }

            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Rebuilds every chip from the category list, taking the checked state from isChecked. Each
     * chip click calls checkTag with the same list, so chip order and list order match.
     */
    private fun setTag(list: ArrayList<CustCat>) {
        try {
            mBinding?.tagGroup?.removeAllViewsInLayout()
            mBinding?.tagGroup?.removeAllViews()
            for (i in list) {

                val s = i.displayName
                try {
                    val chip = Chip(requireContext())
                    chip.setChipDrawable(
                        ChipDrawable.createFromAttributes(
                            requireContext(),
                            null,
                            0,
                            R.style.MyMaterialTheme_Base_chips
                        )
                    )
                    // 10 dp converted to pixels for the current density, e.g. 20 px at density
                    // 2.0; the start side gets no padding.
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f, resources!!.displayMetrics
                    ).toInt()
                    chip.setPadding(0, paddingDp, paddingDp, paddingDp)

                    chip.text = s
                    chip.isCheckable = true
                    chip.isClickable = true
                    chip.isChecked = i.isChecked!!
                    chip.textSize = 13.5f
                    // The font is loaded from assets for each chip; any failure skips only that
                    // chip through the empty catch.
                    val tf = Typeface.createFromAsset(activity!!.assets, "fonts/roboto_medium.ttf")
                    chip!!.typeface = tf
                    chip.rippleColor =
                        AppCompatResources.getColorStateList(
                            MudraApplication.getAppContext(),
                            R.color.blue
                        )


                    chip!!.checkedIcon = ContextCompat.getDrawable(
                        MudraApplication.getAppContext(),
                        R.drawable.ic_tools_check
                    )
                    // The Choice style hides the checked icon; this chip shows it.
                    chip.isCheckedIconVisible = true

                    chip!!.iconStartPadding=10f
                    chip!!.setChipBackgroundColorResource(R.color.chip_selector)
                    chip.setTextColor(
                        AppCompatResources.getColorStateList(
                            MudraApplication.getAppContext(),
                            R.color.chip_text_color

                        )
                    )
                    // A click on any chip recomputes the whole selection rather than only the
                    // clicked category.
                    chip.setOnClickListener { v: View? ->
                        checkTag(
                            list,
                            1
                        )
                    }
                    mBinding?.tagGroup?.addView(chip)


                } catch (ex: java.lang.Exception) {
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Requests all customers for a fixed service code; its response only passes through the
     * observer at attachObserver.
     */
    fun hitUserbyCategoryApi() {
        try {
            mModel?.getAllCustomerForServices("AEPS")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fetches customer categories; the observer rebuilds the chips and refreshes the cached copy.
     */
    fun hitGetServiceApi() {
        try {
            mModel?.getUserCatServices()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Fetches the category version that checkVersionUserList compares against the cached copy.
     */
    fun hitGetVeersionApi() {
        try {
            mModel?.getVersionUserService()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }
    /**
     * Chooses between cached categories and a fresh request. When the HIT_AD_TOOLS_SERVICES flag
     * is set, it is cleared and a fetch follows. Otherwise the cached copy is used only if its
     * version equals the server's and it has categories. Example: cached "5" and server "5" build
     * chips from the cache; server "6" triggers a fetch whose response overwrites the cache.
     */
    fun checkVersionUserList(version:String) {
        try {
            var catResponse: UsercatServiceResponse?
            val versionString =
                PreferenceManager.getDefaultSharedPreferences(activity).getString("broadcast_msg_service", "")
            if (PreferenceManager.getDefaultSharedPreferences(activity)
                    .getBoolean("HIT_AD_TOOLS_SERVICES", false)
            ) {
                try {
                    // commit writes synchronously, so the flag is cleared before the fetch starts.
                    PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .putBoolean("HIT_AD_TOOLS_SERVICES", false)
                        .commit()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                hitGetServiceApi()
            } else {
                if (versionString != null && versionString.length > 0) {
                    catResponse = Gson().fromJson(
                        versionString,
                        UsercatServiceResponse::class.java
                    )
                    try {
                        // Cleared before the comparison, so any path that fetches starts from an
                        // empty category list.
                        listsTag!!.clear()
                        var isEqual = false
                        if (catResponse != null && catResponse!!.version != null) {
                            if (catResponse!!.version == version) {
                                isEqual = true
                            }
                        }
                        if (isEqual) {
                            if (catResponse!!.custCat != null) {
                                listsTag!!.addAll(catResponse!!.custCat)
                                setTag(listsTag)
                            } else {
                                hitGetServiceApi()
                            }
                        } else {
                            hitGetServiceApi()
                        }

                    } catch (e: Exception) {
                        // A cached copy that cannot be read also falls back to a fresh request.
                        hitGetServiceApi()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    hitGetServiceApi()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    /**
     * Opens the edit screen with the current user set, count and isEdit. Request code 101 and the
     * target fragment route the result back to onActivityResult. The screen is added on top, so
     * this fragment and its state stay underneath.
     */
    public  fun goToNext() {
        try {
            try {
                MudraApplication.setGoogleEventConsumer(
                    "Edit selected user for broadcast",
                    "Clicked", "Edit selected user for broadcast"
                )

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            setUser!!.toString()
            val editCustomerData = EditCustomerData(
                setUser!!, totalCustomers ?: "", isEdit
            )

            val transaction = activity?.supportFragmentManager?.beginTransaction()
            val fragment: Fragment = AddEditCustomersFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", editCustomerData)
            fragment.setArguments(bundle)
            fragment.setTargetFragment(this, 101)
            transaction?.add(R.id.container, fragment)
            transaction?.addToBackStack(null)
            transaction?.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Applies the edited selection: isEdit becomes 1, mAllUser comes from the "mIsEdit" extra and
     * setUser is replaced by the returned users. A checked category with no selected user is
     * unchecked; categories are never newly checked here. Example: A checked with users 1 and 2,
     * and only user 3 selected, leaves A unchecked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                try {

                    isEdit = 1
                    mAllUser = data?.getBooleanExtra("mIsEdit", false) ?: false
                    val pricingMessageResponse =
                        data?.getSerializableExtra("dataAdd") as EditCustomerData
                    val list = pricingMessageResponse.fields

                    // A new set replaces the old one, so no earlier users carry over.
                    setUser = LinkedHashSet<User>()
                    setUser!!.addAll(list)
                    var count = 0
                    for (user in setUser!!) {
                        if (user.isSelected) {
                            count++
                        }
                    }
                    var isChecked: Boolean
                    for (category in listsTag!!) {
                        isChecked = false
                        for (user in category!!.userList!!) {
                            for (user1 in setUser!!)
                                if (user.id == user1.id && user1.isSelected) {
                                    isChecked = true
                                    break
                                }
                        }
                        if (category!!.isChecked!!) {
                            category!!.displayName
                            category!!.isChecked = isChecked
                        }
                    }
                    val json = Gson().toJson(listsTag)
                    totalCustomers = count.toString()
                    // Chips are rebuilt from the updated flags, then checkTag with 0 recounts
                    // selected users instead of rebuilding the set from the categories.
                    setTag(listsTag!!)
                    checkTag(listsTag!!, 0)
                    mBinding?.textCount?.setText(count.toString() + " " + getString(R.string.select_customers))
                    count.toString()
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return
                }

            // The title is set again after the edit screen closes.
            try {
                (activity as ToolsAddActivity?)!!.changeTitle(1)
            } catch (e: java.lang.Exception) {
            }
        }
    }
    /**
     * Adds the success screen on top with the forwarded message, background image, count and
     * server message; a null count is sent as "0".
     */
    fun goToSuccess(successmsg: String){
        try {
            try {
                MudraApplication.setGoogleEventConsumer(
                    "Broadcast successfully created",
                    "Success", "Broadcast successfully created"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val bundle = Bundle()
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            val fragment: Fragment = FragmentSuccess()
            bundle.putString("message",message)
            bundle.putString("count", totalCustomers ?:0.toString())
            bundle.putString("bkgImg", bkgImage)
            bundle.putString("successMsg", successmsg)
            fragment.setArguments(bundle)
            transaction?.add(R.id.container, fragment)
            transaction?.addToBackStack(null)
            transaction?.commitAllowingStateLoss()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
