/*
 * Shows a paged list of adhikaris with a horizontal row of filter chips above it. The first page
 * loads once, when the fragment is first visible, from either onViewCreated or setMenuVisibility,
 * through callingApi. callingApi builds the chips and requests page 0. The view model's list
 * LiveData feeds adhikariListObserver, which hands each page to setupAdhikariRecycle: page 0
 * builds a new adapter and later pages are appended through it. Filter chips either open an input
 * dialog, whose result comes back in onDialogClick, or clear a filter in onFilterListener. Both
 * reset recordNumber to 0 so the next response replaces the list.
 */
package spice.mudra.aob_for_distributor.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadItemViewBinding
import `in`.calnoria.databinding.FragmentDashEmployeesBinding
import spice.mudra.aob_for_distributor.AOBAdhikariDetailsScreen
import spice.mudra.aob_for_distributor.adapters.AdapterMyAdhikarisList
import spice.mudra.aob_for_distributor.adapters.OnItemAdhikariListCallback
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.aobAdhikariFilters
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikaris
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.recyclerview.WrapContentLinearLayoutManager
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.FilterPayload
import spice.mudra.wallethistorynew.responses.FilterResponse
import spice.mudra.wallethistorynew.responses.RecordListResponse

class FragmentMyAdhikariList : Fragment(R.layout.fragment_dash_employees), FilterHistoryClick,
    DialogClickListener {

    lateinit var binding: FragmentDashEmployeesBinding
    /**
     * Starts true so no load-more request is made until a page reports that more pages exist.
     */
    private var isEof = true
    /**
     * Adapter position from the latest onLoadMore, passed to loadMoreData when the next page
     * arrives.
     */
    private var lastPosition = -1
    /**
     * Ensures callingApi runs only once per fragment instance, even though both onViewCreated and
     * setMenuVisibility can trigger it.
     */
    private var isLoaded = false
    lateinit var mViewModel: AOBEmployeeViewModel
    var serviceName = "AOB ADHIKARI"
    /**
     * Number of active filters shown in tvBadge by setCountBadge.
     */
    var countBadge = 0
    lateinit var filterAdapter: TransactionFIlterAdapter
    var filterListArray = arrayListOf<FilterModel>()
    /**
     * Current client ID and mobile number filter values, sent together on every filtered request
     * and cleared one at a time when a chip is removed.
     */
    var filterClientID = ""
    var filterMobileNo = ""
    private var mAdapter: AdapterMyAdhikarisList? = null
    /**
     * Index of the page being requested; 0 makes setupAdhikariRecycle rebuild the list rather than
     * append to it.
     */
    private var recordNumber: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): FragmentMyAdhikariList {
            val fragment = FragmentMyAdhikariList()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashEmployeesBinding.bind(view)
        val factory = AOBEmployeeViewModel.Factory(requireActivity())
        mViewModel = ViewModelProviders.of(this, factory).get(AOBEmployeeViewModel::class.java)
        binding.lifecycleOwner = this
        binding.tvH1.visibility = View.GONE
        binding.fabFrame.visibility = View.GONE
        // The observer is registered before any request, tied to the view's lifecycle.
        observers()
        // If the fragment is already visible when its view is created, load now; otherwise
        // setMenuVisibility loads it later.
        if (isMenuVisible && !isLoaded) {
            isLoaded = true
            callingApi()
        }
    }


    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // setMenuVisibility can run before onViewCreated, so the isInitialized check skips the
        // load until the view model exists; onViewCreated then performs it.
        if (menuVisible && !isLoaded && ::mViewModel.isInitialized) {
            isLoaded = true
            callingApi()
        }
    }

    /**
     * Observer for adhikari list data
     */
    private val adhikariListObserver = Observer<spice.mudra.network.Resource<ModelAOBMyAdhikaris>> {

        var status: Status? = null

        when (it.status) {

            Status.SUCCESS -> {
                it.data?.run {
                    when {
                        rs.equals(AOB_S, true) || rs.equals(
                                AOB_SU, true
                            ) -> {
                            // A missing eof flag counts as the last page, which stops further
                            // load-more calls.
                            isEof = eof ?: true
                            setupAdhikariRecycle(adhikariList)
                        }
                        rs.equals(AOB_F, true) || rs.equals(
                            AOB_FL,
                            true
                        ) -> {
                            // Failure responses pass their rc and rd values to the shared failure
                            // handler.
                            this@FragmentMyAdhikariList.failureCaseHandler(rc, rd)
                        }
                        else -> {
                            this@FragmentMyAdhikariList.somethingWrongAlert()
                        }
                    }
                }
            }

            Status.ERROR -> {
                handleHttpCodes(it.message)
            }

            else -> {
            }

        }

        // A null status shows the generic alert and leaves binding.resource null; otherwise the
        // status is passed to the layout binding.
        status = it.status ?: run {
            somethingWrongAlert()
            null
        }

        binding.resource = status

    }

    /**
     * Method to handle observers
     */
    private fun observers() {

        try {

            mViewModel.liveAdhikariList.observe(viewLifecycleOwner, adhikariListObserver)

        } catch (ex: java.lang.Exception) {

            Crashlytics.logException(ex)

        }

    }

    /**
     * Method to setup list with updated page data
     * @param mList data collection[ArrayList<Adhikari>]
     */
    private fun setupAdhikariRecycle(mList: ArrayList<ModelAOBMyAdhikaris.Adhikari>?) {
        // On page 0, an empty result shows tvNoData and hides the list, and a non-empty result
        // replaces any previous adapter. On later pages the data goes to the existing adapter at
        // lastPosition, including when it is null or empty.
        if (recordNumber == 0) {
            if (mList.isNullOrEmpty()) {
                binding.run {
                    tvNoData.visibility = View.VISIBLE
                    rvUsers.visibility = View.GONE
                }
            } else {
                binding.run {
                    tvNoData.visibility = View.GONE
                    rvUsers.visibility = View.VISIBLE
                    mAdapter = AdapterMyAdhikarisList(mList)
                    rvUsers.itemAnimator = null
                    rvUsers.adapter = mAdapter
                    mAdapter?.run {
                        mCallback = (object : OnItemAdhikariListCallback {
                            override fun onItemClick(node: ModelAOBMyAdhikaris.Adhikari?) {


                                // A node with no id opens the details screen with an empty cid.
                                val cid: String = node?.id ?: ""
                                // The selected id reaches AOBAdhikariDetailsScreen through its
                                // static cid_ field, not through an intent extra.
                                AOBAdhikariDetailsScreen.cid_ = cid
                                val intent = Intent(appContext(), AOBAdhikariDetailsScreen::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                this@FragmentMyAdhikariList.startActivity(intent)
                            }

                            override fun onLoadMore(pos: Int, node: ModelAOBMyAdhikaris.Adhikari?) {

                                // Requests the next page only if the last response did not report
                                // end of data. For example, after pages 0 and 1, onLoadMore(19, …)
                                // sets lastPosition to 19 and recordNumber to 2, so that response
                                // is appended after row 19.
                                if (!isEof) {
                                    lastPosition = pos
                                    recordNumber += 1
                                    mViewModel?.apiEmployeeListing(recordNumber)
                                }
                            }
                        })
                    }

                }
            }
        } else {
            mAdapter?.run {
                loadMoreData(lastPosition, mList)
            }
        }
    }

    /**
     * Parses the chip definitions returned by aobAdhikariFilters and keeps every chip whose
     * filterEnableFlag is "Y" (any case). It counts the selected ones into countBadge and binds
     * them to a horizontal chip list. A chip with a null selected value throws at the !! check.
     */
    private fun setupFilter() {
        val gson = Gson()
        val filter = gson.fromJson(aobAdhikariFilters(), FilterResponse::class.java)

        val listPayload = filter.filterPayload
        // Count and chip list are reset first, so rebuilding does not add chips on top of earlier
        // ones.
        countBadge = 0;
        filterListArray.clear()
        val filterList: List<FilterPayload> = listPayload
        for (i in filterList.indices) {
            for (j in filterList[i].filterModelList.indices) {
                if (filterList[i].filterModelList[j].filterEnableFlag.equals("Y", true)) {
                    filterListArray.add(filterList[i].filterModelList[j])
                }
            }

            for (k in filterListArray.indices) {
                if (filterListArray[k].selected!!) {
                    countBadge++
                }
            }
            Log.wtf("OkHttp", "setupFilter: " + filter)
        }
        setCountBadge()
        filterAdapter =
            TransactionFIlterAdapter(
                requireContext(),
                activity,
                filterListArray,
                this,
                serviceName
            )
        val lim = WrapContentLinearLayoutManager(
            binding.recylerviewFilter.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.recylerviewFilter.apply {
            layoutManager = lim
            itemAnimator = null
            adapter = filterAdapter
        }
    }

    /**
     * Both overrides only pass through to the interface implementations.
     */
    override fun downloadStatement(
        response: RecordListResponse,
        position: Int,
        binding: DownloadItemViewBinding
    ) {
        super.downloadStatement(response, position, binding)
    }

    override fun onFilterHistoryListener(text: String, format: FileFormat) {
        super.onFilterHistoryListener(text, format)
    }

    /**
     * Receives the value entered in EditTextFilterDialog for the chip with filterIndex. It marks
     * the chip, stores the value and reloads from page 0 with both filter values.
     */
    override fun onDialogClick(
        filterIndex: String,
        filterValue: String,
        filterInputType: String
    ) {
        try {
            // Resetting to page 0 makes the filtered response replace the list instead of being
            // appended.
            recordNumber = 0
            for (k in filterListArray.indices) {
                if (filterListArray[k].filterIndex == filterIndex) {

                    try {
                        MudraApplication.setGoogleEvent(
                            FragmentMyAdhikariList::class.java.simpleName +
                                    "Aob Adhikari Filter selected " + filterListArray[k].filterName,
                            "Clicked", "Filter selected"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // A chip that is already selected is an active filter whose value is replaced,
                    // so the badge goes up only for a newly selected one.
                    val alreadyActive = filterListArray[k].selected
                    // setViewSelected returning true scrolls the chip row back to its start.
                    if (filterAdapter.setViewSelected(filterIndex, filterValue))
                        binding.recylerviewFilter.scrollToPosition(0)

                    if (!alreadyActive) countBadge++
                    setCountBadge()
                    // The input type decides which filter the value fills: alphanumeric sets the
                    // client ID and numeric sets the mobile number. Any other type changes
                    // neither.
                    if (filterInputType.equals("alphanumeric",true)) {
                        filterClientID = filterValue
                    } else if (filterInputType.equals("numeric",true)) {
                        filterMobileNo = filterValue
                    }
                    hideKeyboard()
                    // Both values are sent, so a mobile number set earlier stays applied when a
                    // client ID is added.
                    mViewModel.apiAdhikariList(recordNumber,filterMobileNo,filterClientID)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles a chip tap. For the input, numeric and alphanumeric types it opens the dialog and
     * returns, and the result arrives later in onDialogClick. Any other type is treated as
     * removing a filter: the badge goes down and the value matching the model's own
     * filterInputType is cleared before reloading page 0.
     */
    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {

        try {
            MudraApplication.setGoogleEvent(
                FragmentMyAdhikariList::class.java.simpleName +
                        "Aob Adhikari Filter clicked " + filterInnerModel.filterName, "Clicked",
                "Filter clicked"
            )
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }

        var isFilterSelected = false
        try {
            val gson = Gson()
            val jsonString = gson.toJson(filterInnerModel)
            if (filterInputType.equals("input", true) ||
                filterInputType.equals("Numeric", true) ||
                filterInputType.equals("alphanumeric", true)
            ) {
                // This fragment is passed as the dialog's listener, which routes the entered value
                // to onDialogClick.
                val dialog_Filter = EditTextFilterDialog.newInstance(jsonString, this)
                dialog_Filter.show(requireActivity().supportFragmentManager, "FilterAdapter")
                return
            } else {
                recordNumber = 0
                // If the count drops to zero or below, setCountBadge simply hides the badge.
                countBadge--
                setCountBadge()
                isFilterSelected =
                    filterInnerModel.filterInputType.equals("alphanumeric", true)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }

        try {

            // An alphanumeric model clears the client ID and a numeric model clears the mobile
            // number; other types clear nothing but still reload.
            if (isFilterSelected) {
                filterClientID = ""
            } else if (filterInnerModel.filterInputType.equals("Numeric", true)) {
                filterMobileNo = ""
            }

            hideKeyboard()
            mViewModel.apiAdhikariList(recordNumber,filterMobileNo,filterClientID)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Rebuilds the chips and requests page 0 without passing any filter values.
     */
    fun callingApi() {
        setupFilter()
        recordNumber = 0
        mViewModel?.apiAdhikariList(recordNumber)
    }

    /**
     * Method to set filter count on header
     */
    private fun setCountBadge() {
        // Shows the count as text when it is above zero, and hides the badge otherwise.
        try {
            if (countBadge > 0) {
                binding.tvBadge.setVisibility(View.VISIBLE)
                binding.tvBadge.setText("" + countBadge)
            } else {
                binding.tvBadge.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
