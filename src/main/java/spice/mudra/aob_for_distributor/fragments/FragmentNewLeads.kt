/*
 * Shows a searchable, paged list of new leads loaded through AOBLeadsViewModel, and opens a lead's
 * detail screen when a row is tapped. onViewCreated attaches newLeadsObserver to the view model's
 * liveNewLeadsList, then asks for page 0 with no filter. Each response comes back through that
 * observer, which passes success payloads to setupNewLeadsRecycle. A page-0 response builds a
 * fresh adapter, while later pages are appended; those pages are requested from the adapter's
 * onLoadMore with the remembered filter. callingApi restarts the listing by resetting the page
 * counter and the filter, and it also clears the two companion flags.
 */
package spice.mudra.aob_for_distributor.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDashEmployeesBinding

import java.util.Locale

import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen
import spice.mudra.aob_for_distributor.adapters.AdapterNewLeads
import spice.mudra.aob_for_distributor.adapters.OnItemNewLeadsCallback
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.ModelNewLeadsRequestList
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert

class FragmentNewLeads : Fragment(R.layout.fragment_dash_employees) {

    private var param1: String? = null
    private var param2: String? = null
    lateinit var mViewModel: AOBLeadsViewModel
    lateinit var binding: FragmentDashEmployeesBinding
    /**
     * Kept so that later pages can be appended to the same adapter; it is replaced whenever a
     * page-0 response has data.
     */
    private var mAdapter:AdapterNewLeads?=null
    /**
     * Page index sent with each request; while it is 0, the next success response rebuilds the
     * list instead of appending to it.
     */
    private var recordNumber = 0
    /**
     * Empty string means no filter.
     */
    private var currentFilter = ""
    /**
     * Copied from the response's eof field, and onLoadMore asks for another page only while it is
     * true.
     */
    private var isEof = true
    /**
     * Position reported by the adapter's latest onLoadMore, handed back to loadMoreData when that
     * page arrives.
     */
    private var lastPosition = -1

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            FragmentNewLeads().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * These live in the companion, so every instance of this fragment shares them; callingApi
         * sets both to null.
         */
        var isNewLeadApproved:Boolean? = null
        var refresh:Boolean? = null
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
        mViewModel = ViewModelProviders.of(this, AOBLeadsViewModel.Factory(requireActivity())).get(AOBLeadsViewModel::class.java)
        binding.setLifecycleOwner(this)
        binding.tvH1.visibility = View.GONE
        binding.fabFrame.visibility = View.GONE
        binding.llFilters.visibility = View.GONE
        binding.rlSearch.visibility = View.VISIBLE

        // The observer is attached before the first request is made.
        observers()

        callingApi("")
        initViews()
    }

    private fun addTextWatcher() {
        try {
            binding.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        // Emptying the search box reloads the unfiltered list from page 0.
                        if (s?.length == 0)
                            callingApi("")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Only queries longer than three characters are sent: "abcd" triggers
                        // callingApi("abcd"), while "abc" does nothing but still consumes the
                        // search action.
                        if (v.text.isNotEmpty() && v.text.length > 3) {
                            callingApi(binding.edtSearch.text.toString().lowercase(Locale.getDefault()))
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    return@setOnEditorActionListener true
                }
                // IME actions other than search are not consumed, so the default handling applies.
                false
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun initViews() {
        try {
            addTextWatcher()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun observers() {
        try {
                mViewModel.liveNewLeadsList.observe(viewLifecycleOwner, newLeadsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private val newLeadsObserver = Observer<Resource<ModelNewLeadsRequestList?>> {
        // ERROR hands the message to handleHttpCodes; statuses other than ERROR and SUCCESS only
        // update the binding below.
        when (it.status) {
            Status.ERROR -> handleHttpCodes(it.message)

            Status.SUCCESS -> {
                it.data?.apply {
                    when {
                        // rs is compared without regard to case, and `or` evaluates both
                        // comparisons; an rs value outside the four constants shows the generic
                        // alert.
                        rs.equals(AOB_S,true) or rs.equals(AOB_SU,true) -> {
                            isEof = eof.equals("true",true)
                            setupNewLeadsRecycle(it.data?.payLoad)
                        }
                        rs.equals(AOB_F,true) or rs.equals(AOB_FL,true) -> {
                            this@FragmentNewLeads.failureCaseHandler(rc, rd)
                        }
                        else -> {
                            this@FragmentNewLeads.somethingWrongAlert()
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Runs for every status, so the layout's resource variable follows the latest status; a
        // null status shows the alert and binds null.
        binding.resource = it.status ?: run {
            somethingWrongAlert()
            null
        }
    }

    private fun setupNewLeadsRecycle(mList: ArrayList<ModelNewLeadsRequestList.PayLoad>?) {
        // Page 0 either shows the no-data text or builds a new adapter with its click and
        // load-more callbacks.
        if (recordNumber == 0) {
            if (mList.isNullOrEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvUsers.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvUsers.visibility = View.VISIBLE
                mAdapter = AdapterNewLeads(mList)
                binding.rvUsers.adapter = mAdapter
                mAdapter?.mCallback = (object : OnItemNewLeadsCallback {
                    override fun onItemClick(node: ModelNewLeadsRequestList.PayLoad?) {
                        val params = arrayListOf<IntentParams>()
                        // Missing fields are sent as empty strings, so all six keys are always
                        // present in the extras.
                        params.add(IntentParams("id", node?.leadId ?: ""))
                        params.add(IntentParams("phone", node?.mobileNO ?: ""))
                        params.add(IntentParams("time", node?.requestTime ?: ""))
                        params.add(IntentParams("name", node?.name ?: ""))
                        params.add(IntentParams("photo", node?.profilePhoto ?: ""))
                        params.add(IntentParams("ot", node?.otId ?: ""))

                        val intent = Intent(appContext(), NewLeadsDetailsScreen::class.java)
                        for (param in params) {
                            intent.putExtra(param.key, param.value)
                        }
                        // The detail screen is started with both flags set.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }

                    override fun onLoadMore(pos: Int, node: ModelNewLeadsRequestList.PayLoad?) {
                        // lastPosition is recorded before the request, so the page that arrives is
                        // appended at the position the adapter reported.
                        if (isEof) {
                            lastPosition = pos
                            // Pagination sends the current search filter, so later pages come from
                            // the same listing as the first page.
                            ++recordNumber
                            mViewModel.apiFetchNewLeadListing(recordNumber, currentFilter)
                        }
                    }

                })

            }
        } else {
            // Later pages are appended at lastPosition, and a null or empty list is passed through
            // unchanged.
            mAdapter?.loadMoreData(lastPosition, mList)
        }
    }

    fun callingApi(filterVal: String) {
        // The page counter is reset before the request so that the response is handled as page 0.
        recordNumber = 0
        currentFilter = filterVal
        mViewModel.apiFetchNewLeadListing(recordNumber, filterVal)
        isNewLeadApproved = null
        refresh = null
    }
}
