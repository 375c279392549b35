/*
 * Shows a paged list of settlement history records under a strip of filters, and opens a detail
 * screen when a record is tapped. On its first visible resume it creates the view model and starts
 * observing the listing. It then loads the filter definitions for the service name from a stored
 * static response and requests page zero. Each request carries the page counter and a JSON array
 * of {n, c} filter pairs, and the observer hands results to updateUI, which appends to the adapter
 * or shows the empty view. Filter dialogs report back through onDialogClick and removal chips
 * through onFilterListener; both reset paging and fetch again. The host activity must be
 * ScreenFundRequests, whose headerMap is sent with every call.
 */
package spice.mudra.activity.fundrequests.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSettlementBinding
import spice.mudra.activity.fundrequests.ScreenFundRequests
import spice.mudra.activity.fundrequests.ScreenSelectedSmaSettlement
import spice.mudra.activity.fundrequests.adapter.InDistSettlementHistoryListAdapter
import spice.mudra.activity.fundrequests.callback.OnSettlementHistoryCallback
import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory
import spice.mudra.activity.fundrequests.viewmodel.FundRequestViewModel
import spice.mudra.activity.requestdistributor.FilterHistoryProductClick
import spice.mudra.activity.requestdistributor.adapter.FilterRevampedAdapter
import spice.mudra.activity.requestdistributor.dialogs.DateFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.EditTextFilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.FilterNewDialog
import spice.mudra.activity.requestdistributor.dialogs.RadioFilterNewDialog
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.responses.FilterProductModel
import spice.mudra.wallethistorynew.responses.FilterProductPayload
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

class FragmentSettlement : Fragment() , FilterHistoryProductClick,
    DialogClickListener, OnSettlementHistoryCallback {

    lateinit var binding: FragmentSettlementBinding
    var mContext: Context? = null
    /**
     * Null means the next non-empty response builds a fresh adapter instead of appending; filter
     * changes set it back to null for that reason.
     */
    private var settlemetAdapter: InDistSettlementHistoryListAdapter? = null
    /**
     * Zero-based page counter sent as rcdNum; it is reset to 0 on filter changes and incremented
     * only by onLoadMore.
     */
    var recordNumber = 0
    /**
     * Set once the first-resume setup in onResume has run, so the view model, observer and filter
     * adapter are not built twice.
     */
    var isNotExecuted = false
    private lateinit var mViewModel: FundRequestViewModel

    var countBadge:Int = 0
    var fromDate = ""
    var toDate = ""
    var serviceName = ""
    /**
     * Starts true and is updated from each response's eof flag; while it stays true, onLoadMore
     * requests nothing.
     */
    var isEof = true
    /**
     * Filters sent with every listing request, each an object with "n" (the filter index) and "c"
     * (the chosen value).
     */
    var filterArray: JsonArray = JsonArray()
    var filterListArray = ArrayList<FilterProductModel>()

    lateinit var filterAdapter:FilterRevampedAdapter


    companion object {

        /**
         * Held in the companion object, so every instance shares it; onResume rebinds it on later
         * resumes.
         */
        var pntAmount: String? = "0"

        @JvmStatic
        fun getInstance(serviceName: String, position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("serviceName", serviceName)
            bundle.putInt("position", position)
            val fragmentHowItWOrks = FragmentSettlement()
            fragmentHowItWOrks.arguments = bundle
            return fragmentHowItWOrks
        }
    }

    var position: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settlement, container, false)
        // Lets LiveData-backed binding expressions such as resource and pntAmount refresh with
        // this fragment's lifecycle.
        binding.lifecycleOwner = this;

        try {
            // A missing service name becomes an empty string, so setFiltersItems then matches no
            // product.
            serviceName = requireArguments().getString("serviceName") ?: ""
            position = requireArguments().getInt("position")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }


    private fun displayBottomProgress() {
        try {
            // The bottom spinner appears only for page 1 onward; the first load relies on the
            // bound resource status instead.
            if (recordNumber > 0)
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun displayEmptyView() {
        try {
            // The empty view appears only when page zero has no rows; an empty later page keeps
            // the rows already shown.
            if (recordNumber == 0) {
                binding.empty.visibility = View.VISIBLE
                binding.recTransaction.visibility = View.GONE
            } else {
                binding.empty.visibility = View.GONE
                binding.recTransaction.visibility = View.VISIBLE
            }
            binding.progressBar.visibility = View.GONE
            binding.framelayout.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun observeViewModel() {
        try {
            mViewModel.getSettlementListing().observe(
                viewLifecycleOwner
            ) { resource ->
                if (resource != null) {
                    binding.resource = resource.status
                }
                // A null resource shows a generic error dialog and clears the bound status, so
                // nothing status-driven stays on screen.
                if (resource == null) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    binding.resource = null
                } else if (resource.status == Status.ERROR) {
                    binding.resource = resource.status
                    CommonUtility.handleError(context, resource.message)
                } else if (resource.data != null) {
                    try {
                            // The cast is guarded because the LiveData payload is untyped here; a
                            // wrong type is logged and the screen is left as it was.
                            val mResP: ModelDistSettlementHistory = resource.data as ModelDistSettlementHistory
                            updateUI(mResP)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Matching on the product name ignores case, and only the first matching product is used.
     * Disabled filters are dropped, and countBadge is set to the number of preselected ones. For
     * example, 4 filters with 3 enabled and 1 selected give 3 chips and a count of 1.
     */
    private fun setFiltersItems(option: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
        val strResponse = prefs.getString("FUND_REQUESTS_STATIC_RESPONSE",
            "")
        val reponse = Gson().fromJson<WalletRevampStaticResponse>(
            strResponse,
            WalletRevampStaticResponse::class.java
        )
        val filterList = reponse.productFilters
        for (option_filter: FilterProductPayload in filterList) {
            if (option.equals(option_filter.product, true)) {
                countBadge = 0
                filterListArray.clear()
                for (filter: FilterProductModel in option_filter.filterModelList) {
                    if (!filter.filterEnableFlag.equals("true", true)) continue
                    filterListArray.add(filter)
                }
                for (filter: FilterProductModel in filterListArray) {
                    if (filter.selected) {
                            countBadge++
                    }
                }
                break
            }
        }
    }

    private fun settlementApi(filterArray: JsonArray) {
        try {
            val settlementListingReqModel = JsonObject()
            settlementListingReqModel.addProperty("rcdNum", recordNumber)
            settlementListingReqModel.add("filters", filterArray)
            // Casting mContext ties this call to a ScreenFundRequests host; any other host throws
            // here, and the exception is logged without a request.
            mViewModel.fetchSettlementListing(
                (mContext as ScreenFundRequests).headerMap,
                settlementListingReqModel
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun updateUI(mResP: ModelDistSettlementHistory) {
        pntAmount = mResP.pntAmt
        // Paging stops when eof is "Y" in any letter case; any other value leaves more pages to
        // load.
        isEof = mResP.eof.equals("Y",true)
        binding.pntAmount = pntAmount
        if (!mResP.list.isNullOrEmpty()) {
                // An existing adapter means this is a later page, so its rows are appended to
                // those already shown.
                if (settlemetAdapter != null){
                    settlemetAdapter?.addValuesToList(mResP.list)
                }else {
                    settlemetAdapter = InDistSettlementHistoryListAdapter(requireContext(),mResP.list, this@FragmentSettlement)
                    // The decoration is added only once, so rebuilding the adapter after a filter
                    // change does not stack extra spacing.
                    if (binding.recTransaction.itemDecorationCount == 0) {
                        binding.recTransaction.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.spacing))
                    }
                    binding.recTransaction.adapter = settlemetAdapter
                }
                binding.recTransaction.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE
                settlemetAdapter?.notifyDataSetChanged()
            } else {
                // An empty list goes through displayEmptyView, which also hides the bottom spinner
                // and the frame overlay.
                displayEmptyView()
            }
    }

    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {
            hideKeyboard(this)
            // "-10" is the download action, not a filter, so it keeps the current page and adapter
            // instead of restarting the list.
            if (filterIndex != "-10") {
                settlemetAdapter = null
                recordNumber = 0
            }

            // Only a filter whose index matches the dialog's index is acted on; an unknown index
            // changes nothing and sends no request.
            for (filterModel in filterListArray){
                if (filterModel.filterIndex ==filterIndex){
                    try {
                        MudraApplication.setGoogleEvent(
                            FragmentSettlement::class.java.simpleName + " " + this.serviceName + " Filter selected " + filterModel.filterName,
                            "Clicked",
                            "Filter selected"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    if(filterIndex == "-10"){
                        try {
                            val downloadHistoryRequestModel = JsonObject()
                            // The value arrives as "from|to". For example, "X|Y" sends fromDate X
                            // and toDate Y; a value without "|" throws on index 1, and the error
                            // is logged.
                            val fromDateToDate = filterValue.split("|")
                            downloadHistoryRequestModel.addProperty("fromDate", fromDateToDate[0])
                            downloadHistoryRequestModel.addProperty("toDate", fromDateToDate[1])
                            mViewModel.downloadHistoryApiD((mContext as ScreenFundRequests).headerMap,
                                downloadHistoryRequestModel)
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        // This skips the badge, filter-array and listing-request steps, so a
                        // download never reloads the list.
                        continue
                    }
                    // When this returns true, the filter strip scrolls back to its first chip.
                    val isFilterExist = filterAdapter.setViewSelected(filterIndex,filterValue)
                    if (isFilterExist){
                        binding.recylerviewFilter.scrollToPosition(0);
                    }
                    // The badge goes up for a newly chosen filter and down when the same filter
                    // is picked again and so removed from filterArray.
                    if (filterInputType == "date"){
                        countBadge++
                        val fromDateToDate = filterValue.split("|")
                        fromDate = fromDateToDate[0]
                        toDate = fromDateToDate[1]
                    }else{
                        // A non-date filter already in filterArray under the same "n" is removed;
                        // it is added back with the new value unless the same value was picked
                        // again, which clears it.
                        var isAlreadyExists = false;
                        var isSameValue = false
                        if (filterArray.size() != 0) {
                            for (index in filterArray) {
                                val filterObject = index.asJsonObject.getAsJsonPrimitive("n")
                                if (filterObject.asString == filterIndex) {
                                    isAlreadyExists = true;
                                    isSameValue = index.asJsonObject.get("c")?.asString == filterValue
                                    filterArray.remove(index)
                                    break
                                }
                            }
                        }

                        // Worked case: with {n:"3", c:"A"} present, picking "B" for index 3
                        // removes it and adds {n:"3", c:"B"}, so the badge is unchanged. Picking
                        // "A" for a new index 5 adds it and the badge goes up by one.
                        if (!isAlreadyExists || !isSameValue) {
                            val filter = JsonObject()
                            filter.addProperty("n",filterIndex)
                            filter.addProperty("c", filterValue)
                            filterArray.add(filter)
                        }
                        if (!isAlreadyExists) {
                            countBadge++
                        } else if (isSameValue) {
                            countBadge--
                        }

                    }
                    setCountBadge()
                    // recordNumber was reset to 0 and the adapter cleared above, so this response
                    // rebuilds the list from the first page.
                    settlementApi(filterArray)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onFilterListener(filterInputType: String, filterModel: FilterProductModel) {
        try {
            try {
                MudraApplication.setGoogleEvent(
                    FragmentSettlement::class.java.simpleName + " " + this.serviceName + " Filter clicked " + filterModel.filterName,
                    "Clicked",
                    "Filter clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val data = Gson().toJson(filterModel)
            if (filterInputType.equals("checkbox",true)) {
                // Checkbox, radio and text-type filters are passed to their dialog as JSON, while
                // the date dialog takes the model itself; each dialog reports back through
                // onDialogClick.
                val dialog = FilterNewDialog.newInstance(data, this)
                dialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("radio",true)) {

                val dialog = RadioFilterNewDialog.newInstance(data, this)
                dialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date",true)) {
                val dialogDates = DateFilterNewDialog.newInstance(filterModel, this)
                dialogDates.show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input",true) || filterInputType.equals("Numeric",true) || filterInputType.equals("alphanumeric",true)) {
                val dialog = EditTextFilterNewDialog.newInstance(data, this)
                dialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            }else if (filterInputType == "-2") {
                // Removes the filter and reloads the list
                try {
                    recordNumber = 0;
                    // The badge is lowered without a floor; setCountBadge hides it whenever the
                    // count is zero or below.
                    countBadge--;
                    setCountBadge();
                    settlemetAdapter = null
                    // The filter's own input type decides what to clear, because filterInputType
                    // here carries "-2" rather than the filter's kind.
                    if (filterModel.filterInputType.equals("date",true)){
                        fromDate =""
                        toDate = ""
                    }else{
                        for (filter in filterArray) {
                            val filterObject = filter.asJsonObject.getAsJsonPrimitive("n")
                            if (filterObject.asString == filterModel.filterIndex) {
                                // Only the first entry with a matching "n" is removed, and the
                                // loop stops at once, so the array is never changed while still
                                // being read.
                                filterArray.remove(filter)
                                break
                            }
                        }
                    }
                    settlementApi(filterArray);
                }catch (e : Exception){
                    Crashlytics.logException(e);
                }

            } else if (filterInputType == "-1") {
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onItemClick(mData: ModelDistSettlementHistory.SettlementListing?, position: Int) {
        val intent = Intent(mContext, ScreenSelectedSmaSettlement::class.java)
        // A null item puts null extras into the intent, so the detail screen must handle absent
        // values.
        intent.putExtra("smaId",mData?.smaId)
        intent.putExtra("smaMobile",mData?.mob)
        intent.putExtra("disp_id",mData?.id)
        intent.putExtra("disp_name",mData?.n)
        startActivity(intent)
    }

    override fun onLoadMore(position: Int) {
        // Nothing is requested after the last page. Otherwise the counter advances before the
        // call, so the request asks for the next page and the response is appended.
        if(!isEof) {
            ++recordNumber
            displayBottomProgress()
            settlementApi(filterArray);

        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The setup runs on the first resume while the page is marked visible to the user.
            // Later resumes, or resumes while it is hidden, only rebind the shared pntAmount.
            if (userVisibleHint && !isNotExecuted) {
                isNotExecuted = true
                mViewModel = ViewModelProviders.of(this).get<FundRequestViewModel>(FundRequestViewModel::class.java)
                observeViewModel()
                // Filters must be loaded before the adapter is built, because the adapter is
                // handed filterListArray, the same list this call fills.
                setFiltersItems(serviceName)
                filterAdapter = FilterRevampedAdapter(mContext,activity,filterListArray,this,serviceName)
                binding.recylerviewFilter.adapter = filterAdapter
                filterAdapter.notifyDataSetChanged()
                // The first listing request goes out only after observeViewModel has registered
                // the observer, so its response reaches updateUI.
                settlementApi(filterArray);
            } else {
                binding.pntAmount = pntAmount
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                binding.tvBadge.visibility = View.VISIBLE
                // The count is shown only above zero, so a count pushed below zero by repeated
                // removals still hides the badge.
                binding.tvBadge.text = countBadge.toString() + ""
            } else {
                binding.tvBadge.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

}
