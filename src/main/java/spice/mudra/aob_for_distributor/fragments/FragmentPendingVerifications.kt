/*
 * Shows a distributor's pending verification leads as a paged list that can be narrowed by a typed
 * search term and by a filter type picked from a spinner. After the view is bound, observers are
 * attached to the view model's filter-list and threshold LiveData before any request is sent, so
 * replies land in newPvlObserver and thresholdObserver. Every list request goes through
 * performSearch, which reads the current page index, search text and selected filter key. Page 0
 * rebuilds the adapter, while later pages are appended. Tapping a row copies its fields into
 * static properties of PendingVerificationDetailsScreen and then starts that screen.
 */
package spice.mudra.aob_for_distributor.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Filter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDashEmployeesBinding
import java.util.Locale
import spice.mudra.aob_for_distributor.PendingVerificationDetailsScreen
import spice.mudra.aob_for_distributor.adapters.AdapterAOBFilter
import spice.mudra.aob_for_distributor.adapters.AdapterPendingVerifications
import spice.mudra.aob_for_distributor.adapters.OnItemPendingVerificationCallback
import spice.mudra.aob_for_distributor.adapters.SpinnerAdapter
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.ModelPendingVerificationsList
import spice.mudra.aob_for_distributor.models.ThresholdModel
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager

/**
 * Registers itself as the spinner's selection listener in setSpinner, so picking a filter type
 * restarts the search from page 0.
 */
class FragmentPendingVerifications : Fragment(R.layout.fragment_dash_employees),
    AdapterView.OnItemSelectedListener {

    lateinit var binding: FragmentDashEmployeesBinding
    var filter: Filter? = null
    lateinit var adapterFilter: AdapterAOBFilter

    private var param1: String? = null
    private var param2: String? = null

    var mViewModel: AOBLeadsViewModel? = null
    private var mAdapter: AdapterPendingVerifications? = null
    var mList: ArrayList<ModelPendingVerificationsList.PayLoad>? = null
    /**
     * Page index sent with each request; 0 means a fresh list, and anything higher means the reply
     * is appended to the current adapter.
     */
    private var recordNumber: Int = 0
    /**
     * Copied from the eof field of the last successful list reply; load-more requests are issued
     * only while it is true.
     */
    private var isEof: Boolean = true
    /**
     * Adapter position passed to loadMoreData when appending; it stays -1 until the first
     * load-more callback.
     */
    private var lastPosition: Int = -1
    private var isLoaded: Boolean = false
    private var isExistingAdhikari: Boolean = true
    /**
     * Key of the chosen threshold entry, sent as filterType; it stays empty until the spinner
     * reports a selection.
     */
    private var selectedvalue: String? = ""

    var thresholdList: ArrayList<ThresholdModel.PayLoad>? = null

    companion object {
        /**
         * Stores both values under "param1" and "param2", and onCreate reads them back from the
         * same keys.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            FragmentPendingVerifications().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

        /**
         * Companion properties are shared by every instance and live as long as the process;
         * callingApi sets refreshfornewLead to false after sending its requests.
         */
        var isSubmittedForApproval: Boolean? = null
        var refreshfornewLead: Boolean? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding = FragmentDashEmployeesBinding.bind(view)
            // The factory receives the hosting activity while the ViewModelProvider is scoped to
            // this fragment, so the view model is kept per fragment.
            mViewModel = ViewModelProvider(this, AOBLeadsViewModel.Factory(requireActivity())).get(
                AOBLeadsViewModel::class.java
            )
            binding.lifecycleOwner = this
            binding.tvH1.visibility = View.GONE
            binding.fabFrame.visibility = View.GONE
            binding.llFilters.visibility = View.GONE
            binding.rlSearch.visibility = View.VISIBLE
            binding.rlSort.visibility = View.VISIBLE
            binding.rvUsers.layoutManager =
                WrapContentLinearLayoutManager(binding.rvUsers.context, RecyclerView.VERTICAL, false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // These run even if the block above threw; any later use of an unset binding then throws
        // and is caught by the callee's own try/catch.
        initViews()
        observers()
        callingApi()
    }

    private fun initViews() {
        try {
            addTextWatcher()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Public entry point for a full reload: it requests the threshold list and page 0 of the
     * leads, and both replies arrive asynchronously through the observers.
     */
    fun callingApi() {
        try {
            hitThreshold()
            isLoaded = true
            recordNumber = 0
            performSearch()
            refreshfornewLead = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Must run before callingApi so the first replies are observed; the observers are tied to
     * viewLifecycleOwner and are removed when the view is destroyed.
     */
    private fun observers() {
        try {
            mViewModel?.let {
                it.liveFilterList?.observe(viewLifecycleOwner, newPvlObserver)
            }
            mViewModel?.let {
                it.thresholdList?.observe(viewLifecycleOwner, thresholdObserver)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends empty udf1 to udf3 fields; the reply fills the spinner through thresholdObserver.
     */
    private fun hitThreshold() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            mViewModel?.apiFetchThreshold(jsonObject)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun addTextWatcher() {
        try {
            binding.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    try {
                        // Clearing the box reloads without a filter. recordNumber is reset
                        // here, so the reload rebuilds the list from page 0.
                        if (s.isEmpty()) {
                            recordNumber = 0
                            performSearch()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Returns true only when the search action is handled, which needs more than three
            // characters: a three-letter term like "abc" is ignored, while "abcd" starts a search
            // from page 0. Returning false lets the system handle the action.
            binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.length > 3) {
                    recordNumber = 0
                    performSearch()
                    true
                } else false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds the request from current state rather than from arguments, so callers set
     * recordNumber and selectedvalue first.
     */
    private fun performSearch() {
        try {
            isLoaded = true
            // Lowercased with the default locale before being sent as filterValue; an empty box
            // sends an empty filter value.
            val query = binding.edtSearch.text.toString().lowercase(Locale.getDefault())

            val input = JsonObject()
            input.addProperty(
                "distributorids",
                defPref(this).getString("client_id", "")
            )
            input.addProperty("filterType", selectedvalue)
            input.addProperty("filterValue", query)

            // The page index is passed as its own argument, apart from the JSON body;
            // isExistingAdhikari is never reassigned in this class, so it is always true.
            mViewModel?.apiFetchFilterList(isExistingAdhikari, input, recordNumber)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Handles list replies. A success rs of AOB_S or AOB_SU stores the payload and updates the
     * list. AOB_F or AOB_FL goes to failureCaseHandler with rc and rd, and any other rs shows the
     * generic alert. HTTP errors go to handleHttpCodes.
     */
    private val newPvlObserver = Observer<Resource<ModelPendingVerificationsList>> {
        when (it?.status) {
            Status.SUCCESS -> if (it.data != null) {
                val nList = it.data
                when {
                    nList?.rs.equals(AOB_S, true) || nList?.rs.equals(AOB_SU, true) -> {
                        // Compared case-insensitively to the string "true", so "TRUE" also counts,
                        // while a missing eof gives false.
                        isEof = nList?.eof.equals("true", true)
                        mList = nList?.payLoad
                        setupRecycle(mList)
                    }
                    nList?.rs.equals(AOB_F, true) || nList?.rs.equals(AOB_FL, true) -> {
                        failureCaseHandler(
                            this,
                            nList?.rc,
                            nList?.rd
                        )
                    }

                    else -> {
                        somethingWrongAlert(this)
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it?.message)
            }
            else -> {
            }
        }

        // Publishes the status to the layout for every reply, loading included; a null status
        // shows the generic alert and sets the binding value to null.
        binding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }


    }
    /**
     * Uses the same rs handling as newPvlObserver, but a successful payload replaces thresholdList
     * and rebuilds the spinner. thresholdList has to match the spinner's contents because
     * onItemSelected indexes it by position.
     */
    private val thresholdObserver = Observer<Resource<ThresholdModel>> {
        when (it?.status) {
            Status.SUCCESS -> if (it.data != null) {
                val nList = it.data
                when {
                    nList?.rs.equals(AOB_S, true) || nList?.rs.equals(AOB_SU, true) -> {
                        thresholdList = nList?.payload
                        setSpinner(thresholdList)
                    }
                    nList?.rs.equals(AOB_F, true) || nList?.rs.equals(AOB_FL, true) -> {
                        failureCaseHandler(
                            this,
                            nList?.rc,
                            nList?.rd
                        )
                    }

                    else -> {
                        somethingWrongAlert(this)
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it?.message)
            }
            else -> {
            }
        }

        binding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }


    }

    private fun setSpinner(list: ArrayList<ThresholdModel.PayLoad>?) {
        try {
            if (list != null) {
                val adapter = SpinnerAdapter(context,  list)
                binding.thresholdType.adapter = adapter
                // The adapter and listener are set only once a non-null list arrives; a null
                // payload leaves the spinner unchanged.
                binding.thresholdType.onItemSelectedListener = this
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setupRecycle(list: ArrayList<ModelPendingVerificationsList.PayLoad>?) {
        try {
            // recordNumber decides between rebuild and append: at 0 an empty or null page shows
            // the no-data text, and otherwise a new adapter replaces the old one.
            if (recordNumber == 0) {
                if (list == null || list.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvUsers.visibility = View.GONE
                    binding.rlSearch.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvUsers.visibility = View.VISIBLE
                    binding.rlSearch.visibility = View.VISIBLE

                    // A fresh adapter is built for each page-0 reply, so the click and load-more
                    // callbacks below are attached again each time.
                    mAdapter = AdapterPendingVerifications(activity, list)
                    binding.rvUsers.adapter = mAdapter


                    mAdapter?.let {

                        it.mCallback = object : OnItemPendingVerificationCallback {
                            override fun onItemClick(node: ModelPendingVerificationsList.PayLoad?) {
                                // The lead's data is handed over through static fields on
                                // PendingVerificationDetailsScreen, set before startActivity. Null
                                // values become empty strings, and isquesSubmited is reset to
                                // false on each tap.
                                PendingVerificationDetailsScreen.isquesSubmited = false
                                PendingVerificationDetailsScreen.leadId = node?.leadId?: ""
                                PendingVerificationDetailsScreen.workspaceLat = node?.workspaceLat?: ""
                                PendingVerificationDetailsScreen.workspaceLong = node?.workspaceLong?: ""
                                PendingVerificationDetailsScreen.name = node?.name?: ""
                                PendingVerificationDetailsScreen.photo = node?.profilePhoto?: ""
                                PendingVerificationDetailsScreen.workspaceLocation = node?.workspaceLocation?: ""
                                PendingVerificationDetailsScreen.phone = node?.mobileNo?: ""
                                PendingVerificationDetailsScreen.isExistingAdhikari = isExistingAdhikari
                                PendingVerificationDetailsScreen.aobVersionFlag = node?.aobFlag?:""

                                // The extras list is empty, so the loop adds no extras to the
                                // intent.
                                val listOfPair = listOf<IntentParams>()
                                val intent = Intent(appContext(), PendingVerificationDetailsScreen::class.java)
                                listOfPair.forEach { intent.putExtra(it.key, it.value) }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)

                            }

                            // Example: with recordNumber 0 and isEof true, reaching the end stores
                            // pos, raises recordNumber to 1 and requests page 1, whose reply is
                            // then appended at pos.
                            override fun onLoadMore(pos: Int, node: ModelPendingVerificationsList.PayLoad?) {
                                if (isEof) {
                                    lastPosition = pos
                                    recordNumber++
                                    performSearch()
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached for pages after 0; if no adapter exists yet, the null check skips the
                // append.
                mAdapter?.loadMoreData(lastPosition, list)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each selection resets to page 0 and searches with the new filter key, keeping the current
     * search text.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // position indexes thresholdList, which is the same list given to the spinner adapter
            // in setSpinner.
            selectedvalue = thresholdList?.get(position)?.key
            recordNumber = 0
            performSearch()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
