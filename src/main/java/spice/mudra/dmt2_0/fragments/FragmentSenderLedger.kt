/*
 * Shows a sender's ledger list under a row of filter chips and keeps the active filters in
 * fragment state. A filter tap arrives in onFilterListener, which opens a dialog chosen by the
 * input type or, for type "-2", clears that filter. The dialog's result comes back through
 * onDialogClick, which records it. Non-date filters are stored as key/value objects in
 * filterArray, and the date filter is stored in fromDate and toDate. countBadge counts active
 * filters and setCountBadge shows it, while each recorded or cleared filter empties the ledger
 * adapter and sets recordNumber back to 0.
 */
package spice.mudra.dmt2_0.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSenderLedgerBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.adapters.AdapterSenderLedgerListing
import spice.mudra.dmt2_0.adapters.DMTFIlterAdapter
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ItemOffsetDecoration
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.FilterModel

class FragmentSenderLedger : Fragment(R.layout.fragment_sender_ledger), OnSenderLedgerCallback, FilterHistoryClick,
    DialogClickListener {

    lateinit var adapterLEdgers : AdapterSenderLedgerListing
    lateinit var adapterFilter: DMTFIlterAdapter
    var mContext: Context? = null
    lateinit var headerMap: HashMap<String, String>
    /**
     * Number of active filters: raised in onDialogClick only when the filter was not already
     * active, lowered by one on each clear, and shown by setCountBadge.
     */
    var countBadge = 0
    var position = 0
    /**
     * Filter definitions handed to adapterFilter; onDialogClick scans this list for the model
     * whose filterIndex matches the dialog result.
     */
    var filterListArray = ArrayList<FilterModel>()
    /**
     * Active non-date filters, each an object with "key" set to the filterIndex and "value" set to
     * the chosen value; onDialogClick keeps at most one entry per key.
     */
    var filterArray: JsonArray = JsonArray()
    var serviceName = ""
    /**
     * Bounds of the date filter; a non-empty fromDate is what marks the date filter as already
     * active.
     */
    var fromDate = ""
    var toDate = ""
    private lateinit var binding: FragmentSenderLedgerBinding
    var listItemCount = 0
    /**
     * Paging position, set back to 0 whenever a filter is recorded or cleared.
     */
    var recordNumber: Int = 0
    var isEof = true

    companion object {
        @JvmStatic
        fun newInstance() = FragmentSenderLedger()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by the Fragment constructor, so it is only bound here;
        // initViews needs binding to be set first.
        binding = FragmentSenderLedgerBinding.bind(view)
        binding.lifecycleOwner = this
        binding.curRef = this
        initViews()
    }

    /**
     * Builds both adapters and attaches them; the filter adapter receives filterListArray and the
     * current serviceName at this moment.
     */
    private fun initViews(){
        headerMap = CommonUtility.getCustomHeaderParams(requireContext())
        adapterFilter = DMTFIlterAdapter(requireContext(), filterListArray, this,serviceName)
        adapterLEdgers = AdapterSenderLedgerListing(this, requireContext())
        binding.recylerviewFilter.adapter = adapterFilter
        val recyclerView = binding.recTransaction
        val itemDecoration = ItemOffsetDecoration(requireContext(), R.dimen.spacing)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapterLEdgers
    }

    /**
     * A ledger row click only shows the row position as a toast.
     */
    override fun onSenderLedgerItemClick(pos: Int) {
        showToast(this,pos.toString())
    }

    private fun setHistoryRequest(filters: JsonArray) {
    }

    override fun onFilterListener(filterInputType: String, filterInnerModel: FilterModel) {
        try {
            // If the analytics call fails, the error is logged to Crashlytics and the dialog is
            // still opened.
            MudraApplication.setGoogleEvent(FragmentSenderLedger::class.java.simpleName + " " + serviceName
                    + " Filter clicked " + filterInnerModel.filterName, "Clicked", "Filter clicked")
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
                return
            }
        }


        try {
            // The checkbox, radio and text dialogs receive the filter model as JSON, while the
            // date dialog receives the model object itself.
            val model = Gson().toJson(filterInnerModel)
            if (filterInputType.equals("checkbox", ignoreCase = true)) {
                val filterDialog = FilterDialog.newInstance(model, serviceName, this)
                filterDialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("radio", ignoreCase = true)) {
                val bottomSheetDialog = RadioFilterDialog.newInstance(model, serviceName, this)
                bottomSheetDialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType.equals("date", ignoreCase = true)) {
                val filterDialog = DateFilterDialog.newInstance(filterInnerModel, this)
                filterDialog.show(requireActivity().supportFragmentManager, "DateFilterAdapter")
            } else if (filterInputType.equals("input", ignoreCase = true) || filterInputType.equals("Numeric", ignoreCase = true)
                || filterInputType.equals("alphanumeric", ignoreCase = true)) {
                val bottomSheetDialog: EditTextFilterDialog = EditTextFilterDialog.newInstance(model, this)
                bottomSheetDialog.show(requireActivity().supportFragmentManager, "FilterAdapter")
            } else if (filterInputType == "-2") {
                // A filter was cleared: reset paging and drop its value
                try {
                    recordNumber=0
                    countBadge--
                    setCountBadge()
                    adapterLEdgers.clearAll()
                    // Clearing a date filter empties both bounds, so onDialogClick treats the next
                    // date choice as new; any other filter is cleared by removing the first entry
                    // whose key equals its filterIndex.
                    if (filterInnerModel.filterInputType.equals("date", ignoreCase = true)) {
                        fromDate = ""
                        toDate = ""
                    } else {
                        for (obj in filterArray) {
                            if (obj.asJsonObject.getAsJsonPrimitive("key").asString == filterInnerModel.filterIndex) {
                                filterArray.remove(obj)
                                // Stopping right after remove keeps the loop from iterating
                                // further over the array it has just changed.
                                break
                            }
                        }
                    }
                } catch (ignored: java.lang.Exception) {
                    Crashlytics.logException(ignored)
                }
            } else if (filterInputType == "-1") {
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Records a value chosen in a filter dialog. The ledger is emptied and paging is reset before
     * the lookup. If no model in filterListArray has this filterIndex, nothing is stored, but the
     * list is still cleared.
     */
    override fun onDialogClick(filterIndex: String, filterValue: String, filterInputType: String) {
        try {

            adapterLEdgers.clearAll()
            recordNumber=0
            for (model in filterListArray) {
                if (model.filterIndex == filterIndex) {
                    try {
                        MudraApplication.setGoogleEvent(FragmentSenderLedger::class.java.simpleName + " " + serviceName
                                + " Filter selected " + model.filterName, "Clicked", "Filter selected")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // When the adapter returns true, the chip row scrolls back to its start.
                    if (adapterFilter.setViewSelected(filterIndex, filterValue)) {
                        binding.recylerviewFilter.scrollToPosition(0)
                    }
                    // The key is looked up once. The match decides the badge here and, below,
                    // whether the entry is updated in place or appended.
                    val existing = if (filterInputType == "date") null
                    else filterArray.firstOrNull { it.asJsonObject.getAsJsonPrimitive("key").asString == filterIndex }
                    // Example: choosing a second value for key "status" finds the existing entry,
                    // so the badge stays the same; a first date choice finds fromDate empty and
                    // raises the badge by one.
                    val alreadyActive = if (filterInputType == "date") fromDate.isNotEmpty() else existing != null
                    if (!alreadyActive) countBadge++
                    setCountBadge()

                    if (filterInputType == "date") {
                        // Date filters carry "from|to" in the value
                        val date_array = filterValue.split("|")
                        fromDate = date_array[0]
                        toDate = date_array[1]
                    } else if (existing != null) {
                        // If the key is already present, its value is replaced in place.
                        existing.asJsonObject.addProperty("value", filterValue)
                    } else {
                        // Only keys not yet present are appended. An empty array always ends here.
                        val obj = JsonObject()
                        obj.addProperty("key", filterIndex)
                        obj.addProperty("value", filterValue)
                        filterArray.add(obj)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    private fun updateListData(newData: List<String>) {

    }
    /**
     * The count is shown only when it is above zero; zero or a negative count hides the badge.
     */
    private fun setCountBadge() {
        try {
            if (countBadge > 0) {
                binding.tvBadge.visibility = View.VISIBLE
                binding.tvBadge.text = "" + countBadge
            } else {
                binding.tvBadge.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
private fun setFiltersItems(serviceName: String) {

    }

}
