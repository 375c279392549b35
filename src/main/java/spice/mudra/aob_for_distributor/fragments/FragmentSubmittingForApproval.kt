/*
 * Shows a paged list of requests submitted for approval, filtered by a status chosen from a row of
 * filters. The view, the view model and the filter adapter are set up in onViewCreated, which then
 * subscribes to the view model's live data. The first fetch happens once, when the fragment is
 * both created and visible. Each response comes back through the observer: page 0 builds a new
 * list adapter, and later pages are appended to the existing one. Load-more calls from the list
 * adapter and filter taps feed recordNumber and filterStatus into the next fetch.
 */
package spice.mudra.aob_for_distributor.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDashEmployeesBinding

import kotlin.jvm.JvmStatic

import spice.mudra.aob_for_distributor.adapters.AdapterAOBFilter
import spice.mudra.aob_for_distributor.adapters.AdapterSubmitForApproval
import spice.mudra.aob_for_distributor.adapters.OnAobFilterCallback
import spice.mudra.aob_for_distributor.adapters.OnItemSubmittedForApprovalCallback
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.getAobSubmittedForApprovalFilters
import spice.mudra.aob_for_distributor.models.ModelSubmittedRequestList
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FragmentSubmittingForApproval : Fragment(R.layout.fragment_dash_employees) {
    lateinit var binding: FragmentDashEmployeesBinding
    lateinit var mViewModel: AOBLeadsViewModel
    private var mAdapter: AdapterSubmitForApproval? = null
    lateinit var adapterFilter: AdapterAOBFilter
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Lets the first fetch run only once, whichever of onViewCreated or setMenuVisibility first
     * finds the fragment visible and ready.
     */
    private var isLoaded = false
    /**
     * Zero-based page index sent with each fetch. 0 rebuilds the list; any higher value appends to
     * it.
     */
    private var recordNumber = 0
    /**
     * Set from each successful response. Load-more requests are sent only while it is true.
     */
    private var isEof = true
    /**
     * Position the adapter reported on its last load-more, passed back to loadMoreData when that
     * page arrives.
     */
    private var lastPosition = -1
    /**
     * Kept between calls so that paging requests reuse the filter last chosen.
     */
    private var filterStatus = "ALL"

    /**
     * The status is bound before branching. A null status shows the generic alert and binds null.
     */
    private val newSFAObserver = Observer<Resource<ModelSubmittedRequestList>> {
        binding.resource = it.status ?: run {
            somethingWrongAlert()
            null
        }
        when (it.status) {
            Status.SUCCESS -> {
                it?.data?.let { result ->
                    when {
                        result.rs.equals(AOB_S, true)
                                || result.rs.equals(AOB_SU, true) -> {
                            // Compared without case, so "TRUE" also counts; any other value makes
                            // it false.
                            isEof = result.eof.equals("true", true)
                            setupRecycle(result.payLoad)
                        }
                        result.rs.equals(AOB_F, true) ||
                                result.rs.equals(AOB_FL, true) -> {
                            failureCaseHandler(result.rc, result.rd)
                        }
                        else -> somethingWrongAlert()
                    }
                }
            }

            Status.ERROR -> {
                handleHttpCodes(it.message)
            }

            else -> {
            }
        }
    }

    private fun initViews() {
        binding.recylerviewFilter.adapter = adapterFilter
        adapterFilter.mCallback = object : OnAobFilterCallback {
            override fun onItemClick(action: Boolean, actionText: String) {
                // Resetting to page 0 makes the next response replace the list rather than append
                // to it.
                recordNumber = 0
                filterStatus = actionText
                mViewModel.apiFetchSubmittedReqList(filterStatus, recordNumber)
            }
        }
    }

    private fun observers() {
        try {
            mViewModel.liveSubmittedForApproval.observe(viewLifecycleOwner, newSFAObserver)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setupRecycle(mList: ArrayList<ModelSubmittedRequestList.PayLoad>?) {
        // For example, the first response arrives with recordNumber 0 and builds the adapter.
        // After onLoadMore raises recordNumber to 1, the next response takes the else branch and
        // is appended after lastPosition.
        if (recordNumber == 0) {
            // An empty first page shows the no-data text and hides the list.
            if (mList.isNullOrEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvUsers.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvUsers.visibility = View.VISIBLE
                mAdapter = AdapterSubmitForApproval(mList)

                try {
                    binding.rvUsers.run {
                        layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        adapter = mAdapter
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // Attached to each new adapter. The callback reads the fragment's fields when it
                // fires, so it uses the filter current at that time.
                mAdapter?.mCallback = object : OnItemSubmittedForApprovalCallback {
                    override fun onLoadMore(
                        pos: Int,
                        node: ModelSubmittedRequestList.PayLoad?
                    ) {
                        if (isEof) {
                            lastPosition = pos
                            recordNumber = recordNumber.plus(1)
                            mViewModel.apiFetchSubmittedReqList(filterStatus, recordNumber)
                        }
                    }
                }
            }
        } else {
            // When no adapter was built because the first page was empty, the ?. call skips the
            // append.
            mAdapter?.loadMoreData(lastPosition, mList)
        }

    }

    /**
     * Restarts paging from the first page with the current filter.
     */
    fun callingApi() {
        try {
            recordNumber = 0
            mViewModel.apiFetchSubmittedReqList(filterStatus, recordNumber)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashEmployeesBinding.bind(view)
        mViewModel = ViewModelProviders.of(
            this,
            AOBLeadsViewModel.Factory(requireActivity())
        )[AOBLeadsViewModel::class.java]
        binding.lifecycleOwner = this

        adapterFilter = AdapterAOBFilter(
            getAobSubmittedForApprovalFilters(),
            requireContext()
        )
        binding.lifecycleOwner = this
        binding.tvH1.visibility = View.GONE
        binding.fabFrame.visibility = View.GONE
        binding.llFilters.visibility = View.VISIBLE
        initViews()
        observers()
        // The isMenuVisible check keeps hidden pages, such as those in a pager, from fetching
        // until they are shown.
        if (isMenuVisible && !isLoaded) {
            isLoaded = true
            callingApi()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // This can run before onViewCreated. The isInitialized check defers the fetch until the
        // view model exists, and onViewCreated then performs it.
        if (menuVisible && !isLoaded && ::mViewModel.isInitialized) {
            isLoaded = true
            callingApi()
        }
    }

    companion object {
        var refresh: Boolean? = null

        /**
         * Stores the params in arguments so they survive the fragment being recreated.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            FragmentSubmittingForApproval().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
