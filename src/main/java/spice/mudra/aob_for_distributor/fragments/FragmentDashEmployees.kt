/*
 * Shows a paged list of employees, requesting pages through AOBEmployeeViewModel and rendering
 * each response in the liveEmpList observer. The first request is made once, either in
 * onViewCreated when the fragment is already visible or in setMenuVisibility once the view model
 * exists, with isLoaded preventing a repeat. A response with recordNumber zero builds a new
 * adapter. Later pages are appended at lastPosition when the adapter asks for more and isEof is
 * false. The companion fields let other screens ask for a reload on the next onStart, or pass a
 * new status for the last tapped row, which onResume applies.
 */
package spice.mudra.aob_for_distributor.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentDashEmployeesBinding
import java.util.Locale
import spice.mudra.aob_for_distributor.AddEmployeeAfdScreen
import spice.mudra.aob_for_distributor.TeamMemberDetailAfdScreen
import spice.mudra.aob_for_distributor.adapters.AdapterDashEmployees
import spice.mudra.aob_for_distributor.adapters.OnTeamMemberCallback
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.ModelAOBEmployeeList
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager

class FragmentDashEmployees : Fragment(R.layout.fragment_dash_employees) {
    lateinit var binding: FragmentDashEmployeesBinding
    private var mAdapter: AdapterDashEmployees? = null
    lateinit var mViewModel: AOBEmployeeViewModel
    /**
     * Page index sent to the API; zero is the first page, which rebuilds the list instead of
     * appending to it.
     */
    private var recordNumber: Int = 0
    /**
     * Starts true so no load-more request can fire before the first response sets it from eof.
     */
    private var isEof: Boolean = true
    /**
     * Row that was last tapped or that triggered load-more, or -1 when unknown; it is used both as
     * the insert point for the next page and as the row whose status onResume updates.
     */
    private var lastPosition: Int = -1

    private var isLoaded: Boolean = false

    /**
     * Resetting to zero makes the response rebuild the list rather than append.
     */
    private fun callingApi() {
        recordNumber = 0
        mViewModel.apiEmployeeListing(recordNumber)
    }

    private fun initViews() {
        binding.fabFrame.setOnClickListener {
            val mIntent = Intent(appContext(), AddEmployeeAfdScreen::class.java)
            for (mIntentParam in listOf<IntentParams>()) mIntent.putExtra(mIntentParam.key,mIntentParam.value)
            mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mIntent)
        }
    }

    private fun observers() {
        // An exception while registering is logged to Crashlytics and not rethrown.
        try {
            with(mViewModel) {
                liveEmpList.observe(viewLifecycleOwner, empListObserver)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A SUCCESS response with a success rs updates isEof and renders the payload. A failure rs
     * goes to failureCaseHandler with rc and rd, and any other rs shows the generic alert. A
     * SUCCESS with null data changes nothing but the binding.
     */
    private val empListObserver = Observer<Resource<ModelAOBEmployeeList>> {
        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            Status.SUCCESS -> {
                it.data?.let { resModelAobEmployeeList ->
                    when {
                        resModelAobEmployeeList.rs.equals(AOB_S, true)
                                || resModelAobEmployeeList.rs.equals(AOB_SU, true) -> {
                            // The comparison ignores case, so "TRUE" also stops paging; a null or
                            // any other value leaves paging open.
                            isEof = resModelAobEmployeeList.eof.equals("true", true)
                            setupEmpListRecycle(resModelAobEmployeeList.payLoad)
                        }
                        resModelAobEmployeeList.rs.equals(AOB_F, true)
                                || resModelAobEmployeeList.rs.equals(AOB_FL, true) -> {
                            failureCaseHandler(this, resModelAobEmployeeList.rc, resModelAobEmployeeList.rd)
                        }
                        else -> somethingWrongAlert(this)
                    }
                }
            }
            else -> {}
        }
        // The status drives the layout through the binding; a null status shows the alert and sets
        // the binding to null.
        binding.resource = it.status ?: run {
            somethingWrongAlert(this)
            null
        }
    }

    private fun setupEmpListRecycle(mList: ArrayList<ModelAOBEmployeeList.PayLoad>?) {
        // Only the first page decides between the empty message and the list; later pages go
        // straight to the adapter.
        if (recordNumber == 0) {
            if (mList == null || mList.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvUsers.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvUsers.visibility = View.VISIBLE
                mAdapter = AdapterDashEmployees(mList)
                binding.rvUsers.apply {
                    layoutManager =
                        WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // With no item animator, appended pages and status changes show without item
                    // animations.
                    itemAnimator = null
                    adapter = mAdapter
                }
                mAdapter?.mCallback = (object : OnTeamMemberCallback {
                    override fun onItemClick(vararg data: String?) {
                        // The first argument is the row index as text; a missing one gives -1, and
                        // a non-numeric one makes toInt throw.
                        lastPosition = data.getOrNull(0)?.toInt() ?: -1
                        val associateID = data.getOrNull(1)
                        // The detail screen receives the id through its static field, set to empty
                        // when none was passed.
                        TeamMemberDetailAfdScreen.associateId = associateID ?: ""
                        val mIntent = Intent(appContext(), TeamMemberDetailAfdScreen::class.java)
                        for (mIntentParam in listOf<IntentParams>()) mIntent.putExtra(mIntentParam.key,mIntentParam.value)
                        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(mIntent)
                    }

                    override fun onLoadMore(
                        pos: Int,
                        node: ModelAOBEmployeeList.PayLoad?
                    ) {
                        // For example, if page 0 came back with eof "false", recordNumber becomes
                        // 1 and that response is appended at pos.
                        if (!isEof) {
                            lastPosition = pos
                            recordNumber++
                            mViewModel.apiEmployeeListing(recordNumber)
                        }
                    }
                })
            }

        } else {
            // Appends without touching visibility, so an empty later page leaves the list as it
            // is.
            mAdapter?.loadMoreData(lastPosition, mList)
        }

    }

    override fun onResume() {
        super.onResume()
        // The status is cleared only when an adapter exists; otherwise it waits for a later
        // resume.
        empStatusChanged?.let { status ->
            mAdapter?.let { adapter ->
                adapter.updateStatus(lastPosition, status.uppercase(Locale.getDefault()))
                empStatusChanged = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the request, so the reload happens once per request, starting
        // again from page zero.
        if (needToRefresh) {
            needToRefresh = false
            recordNumber = 0
            mViewModel.apiEmployeeListing(recordNumber)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashEmployeesBinding.bind(view)
        mViewModel = ViewModelProviders.of(
            this,
            AOBEmployeeViewModel.Factory(requireActivity())
        )[AOBEmployeeViewModel::class.java]
        binding.lifecycleOwner = this
        binding.apply {
            tvH1.visibility = View.VISIBLE
            fabFrame.visibility = View.VISIBLE
            llFilters.visibility = View.GONE
        }
        initViews()
        observers()
        // Loads here only if the fragment is already visible; otherwise setMenuVisibility makes
        // the first request.
        if (isMenuVisible && !isLoaded) {
            isLoaded = true
            callingApi()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // setMenuVisibility can run before onViewCreated, so the request waits until the view
            // model exists.
            if (!isLoaded && ::mViewModel.isInitialized) {
                isLoaded = true
                callingApi()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FragmentDashEmployees()
        /**
         * Companion fields are shared by every instance and persist while the process lives.
         */
        var needToRefresh = false
        var empStatusChanged: String? = null
    }
}
