/*
 * Shows a paged list of device history records fetched through MatmViewModel, with
 * swipe-to-refresh and a from/to date filter picked in a bottom sheet. Each fetch goes through
 * getHistory, which posts a page request. The LiveData observer set up in onCreateView either
 * replaces the list (page 0) or appends to it (later pages). Paging state lives in recNo (the page
 * number sent), eof (the server's end flag) and a null entry in mList that stands for the loading
 * row. The activity's isExecutePaid flag is cleared when the view is built and set on the first
 * successful response, so onResume only triggers a fetch until data has arrived.
 */
package spice.mudra.matm_newdevice.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentMatmDevicehistoryBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import spice.mudra.application.MudraApplication
import spice.mudra.matm_newdevice.MatmNewDeviceActivity
import spice.mudra.matm_newdevice.MatmViewModel
import spice.mudra.matm_newdevice.adapter.DeviceListAdapter
import spice.mudra.matm_newdevice.models.MATMDeviceHistory
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * Also receives swipe gestures as the refresh listener; a refresh and a filter change both restart
 * paging at page 0.
 */
class DeviceHistoryFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach, and cast to MatmNewDeviceActivity in several places, so the fragment must
     * be hosted by that activity.
     */
    lateinit var mContext : Context
    lateinit var binding: FragmentMatmDevicehistoryBinding
    lateinit var viewModel: MatmViewModel
    /**
     * True only between a swipe refresh and the next response, so the observer knows to stop the
     * spinner.
     */
    private var isRefresh = false
    var currentTab:Int = 0
    /**
     * Copied from each response; getPagedData asks for another page only while this is "N"
     * (case-insensitive), and an error after a page request sets it to "Y".
     */
    var eof: String = "N"
    /**
     * Page number sent as pageNum; 0 means the next response replaces the list, and any other
     * value means it is appended.
     */
    var recNo: Int = 0
    var defaultrange = 7
    var firsthit: Boolean = true
    var clickmsg: String = ""
    /**
     * Hold the active filter in the request format (dd-MM-yyyy), or empty when no filter is set.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Formats the dates shown in the bottom sheet, while apiformatter formats the values sent to
     * the server.
     */
    var myformatter = SimpleDateFormat("dd/MM/yyyy")
    var apiformatter = SimpleDateFormat("dd-MM-yyyy")

    var mAdapter: DeviceListAdapter? = null
    /**
     * After the first page this is the response's own list, also handed to the adapter, so adding
     * or removing entries here is what the adapter's notify calls report.
     */
    lateinit var mList: MutableList<MATMDeviceHistory.DeviceHistory?>

    companion object {

        @JvmStatic
        fun newInstance(): Fragment {
            // No arguments are read, so the bundle stays empty.
            val fragment = DeviceHistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireContext()
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matm_devicehistory, container, false)
        // The ViewModel is scoped to this fragment, so its LiveData and the observer below share
        // the fragment's lifetime.
        viewModel = ViewModelProviders.of(this).get(MatmViewModel::class.java)
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val recyclerView = binding.recyclerView
        recyclerView?.layoutManager = linearLayoutManager
        try {
            binding.swipe.setOnRefreshListener(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        viewModel.getdeviceHistoryModel().observe(viewLifecycleOwner, Observer {
            try {
                if (it != null) {
                    // The full-screen loader is shown only for page 0; later pages rely on the
                    // null loading row that getPagedData adds.
                    if (it.status === Status.LOADING) {
                        if (recNo == 0)
                            binding.framelayout.visibility = View.VISIBLE
                    } else {
                        binding.framelayout.visibility = View.GONE
                    }
                }
                // On ERROR the swipe spinner stops and a pending loading row is dropped, with the
                // page number stepped back; paging waits for a refresh, as a scroll-triggered
                // retry would be sent at once.
                if (it.status === Status.ERROR) {
                    CommonUtility.handleError(mContext, it.message)
                    binding.swipe.isRefreshing = false
                    isRefresh = false
                    if (::mList.isInitialized && mList.remove(null)) {
                        recNo--
                        eof = "Y"
                        mAdapter?.notifyDataSetChanged()
                    }
                    return@Observer
                }
                // A success with no data ends handling here without touching the list.
                var mHistory: MATMDeviceHistory = it?.data ?: return@Observer
                try {
                    (mContext as MatmNewDeviceActivity).isExecutePaid = true
                    binding.datelayer.visibility = View.VISIBLE
                    eof = mHistory.eof
                    try {
                        if (isRefresh) {
                            binding.swipe.isRefreshing = false
                            isRefresh = false
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Any page after the first is appended below the current rows, after the
                // placeholder row is removed.
                if (recNo != 0) {
                    try {
                        val deviceHistoryList = mHistory.deviceHistory
                        // drop the loading row added by getPagedData
                        val placeholderIndex = mList.indexOf(null)
                        if (placeholderIndex >= 0) {
                            // Removed before the append so the new rows follow the last real row;
                            // for example, with 10 rows plus a placeholder, new rows land at
                            // positions 10 onward.
                            mList.removeAt(placeholderIndex)
                            mAdapter?.notifyItemRemoved(placeholderIndex)
                        }
                        if (deviceHistoryList.isNotEmpty()) {
                            // Index of the first new row is the list size before the append.
                            val scrollPosition: Int = mList.size
                            mList.addAll(deviceHistoryList)
                            mAdapter?.notifyItemRangeInserted(scrollPosition, deviceHistoryList.size)
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        // Page 0 (first load, refresh, filter change) replaces the list and builds
                        // a new adapter over it.
                        mList = mHistory.deviceHistory as MutableList<MATMDeviceHistory.DeviceHistory?>
                        if (mList.isNotEmpty()) {
                            mAdapter = DeviceListAdapter(mList as List<MATMDeviceHistory.DeviceHistory>, mContext, binding.recyclerView,this)
                            binding.recyclerView.adapter = mAdapter
                            binding.norecTV.visibility = View.GONE
                        } else {
                            // An empty first page shows the no-records text and detaches the
                            // adapter so no stale rows stay visible.
                            binding.norecTV.visibility = View.VISIBLE
                            try {
                                mList.clear()
                                mAdapter?.notifyDataSetChanged()
                                binding.recyclerView.adapter = null
                            } catch (ee: Exception) {
                                Crashlytics.logException(ee)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
        (mContext as MatmNewDeviceActivity).isExecutePaid = false
        // When the view is rebuilt but the instance is kept, rows from the earlier view are
        // dropped before new data arrives.
        if (::mList.isInitialized) mList.clear()
        mAdapter?.notifyDataSetChanged()
        binding.dateLL.setOnClickListener {
            setFilter()
        }
        binding.cdfilter.setOnClickListener {
            clearDate()
        }
        try {
            CommonUtility.hideKeyboard(activity)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onRefresh() {
        try {
            // Resetting to page 0 makes the observer replace the list, and the current date filter
            // is kept.
            recNo = 0
            isRefresh = true
            getHistory(fromDate,toDate, 0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches only while no successful response has been seen. The request uses empty dates
        // and the current recNo rather than the stored filter.
        if (!(mContext as MatmNewDeviceActivity).isExecutePaid)
            getHistory("","", recNo)
        try {
            MudraApplication.setScreenName(this.activity, DeviceHistoryFragment::class.java.simpleName, DeviceHistoryFragment::class.java.simpleName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            CommonUtility.hideKeyboard(activity)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends one page request. The dates are dd-MM-yyyy strings or empty, and the page size is
     * fixed at 10. The result arrives through the observer, not as a return value.
     */
    private fun getHistory(fromDate: String,toDate: String,recNo: Int) {
        try {
            MudraApplication.setGoogleEvent(
                "Device Addition History API Hit",
                "Clicked",
                "Device Addition History API Hit"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val bodyParams = JsonObject()
            bodyParams.addProperty("fromDate", fromDate)
            bodyParams.addProperty("toDate", toDate)
            bodyParams.addProperty("pageNum", recNo.toString())
            bodyParams.addProperty("pageSize", "10")

            // Common headers are extended with the agent id and client id from default shared
            // preferences, using an empty string when either is missing.
            val headerParams = CommonUtility.getCustomHeaderParams(mContext)
            headerParams.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")
            )
            headerParams.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")
            )
            headerParams.put(
                "mode",
                "APP"
            )
            viewModel.fetchDeviceHistory(headerParams, bodyParams)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setFilter() {
        try {
            MudraApplication.setGoogleEvent("Device DateFilter", "Clicked", "Device DateFilter")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Flags set by the date clicks below are recomputed from the text when Apply is pressed,
        // so only the shown text decides whether a date was chosen.
        var fromselected = false
        var toselected = false
        val filterdialog: View = layoutInflater.inflate(R.layout.matm_date_sheet, null)
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
        val tvStartDate = filterdialog.findViewById<TextView>(R.id.tvStartDate)
        val cancel = filterdialog.findViewById<ImageView>(R.id.cancel)
        val tvToDate = filterdialog.findViewById<TextView>(R.id.tvToDate)
        val btnApply = filterdialog.findViewById<Button>(R.id.btnApply)
        val datefilterLL = filterdialog.findViewById<LinearLayout>(R.id.datefilterLL)
        val statusfilterLL = filterdialog.findViewById<LinearLayout>(R.id.statusfilterLL)
        statusfilterLL.visibility = View.GONE
        datefilterLL.visibility = View.VISIBLE
        // Reopening the sheet shows the active filter by converting the stored dd-MM-yyyy values
        // to dd/MM/yyyy.
        if (!fromDate.equals("")) {
            val date = apiformatter.parse(fromDate)
            tvStartDate.text = myformatter.format(date)
        }
        if (!toDate.equals("")) {
            val date = apiformatter.parse(toDate)
            tvToDate.text = myformatter.format(date)
        }
        cancel.setOnClickListener { dialog.dismiss() }
        tvStartDate.setOnClickListener {
            setDateToView(tvStartDate, mContext)
            fromselected = true
        }
        tvToDate.setOnClickListener {
            setDateToView(tvToDate, mContext)
            toselected = true
        }
        btnApply.setOnClickListener {
            try {
                // A view still showing the DD/MM/YYYY placeholder counts as not chosen; both dates
                // are required.
                toselected = !tvToDate.text.equals("DD/MM/YYYY")
                fromselected = !tvStartDate.text.equals("DD/MM/YYYY")
                if (fromselected && toselected) {
                    val d1 = myformatter.parse(tvStartDate.text.toString())
                    val d2 = myformatter.parse(tvToDate.text.toString())
                    // A start date after the end date is rejected with a toast and the sheet stays
                    // open; equal dates are accepted.
                    if (d1.after(d2)) Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_SHORT).show() else {
                        try {
                            fromDate = apiformatter.format(d1)
                            toDate = apiformatter.format(d2)
                            // The chip label uses day and short month, so a range shows as two "dd
                            // MMM" values joined by " - ".
                            val dateFormat = SimpleDateFormat("dd MMM")
                            val ff: String = dateFormat.format(d1)
                            val ff2: String = dateFormat.format(d2)
                            val range = "$ff - $ff2"
                            binding.datefilter.text = resources.getString(R.string.date) + ": " + range
                            binding.dropdate.visibility = View.VISIBLE
                            binding.datefilter.setTextColor(resources.getColor(R.color.color_primary_blue))
                            binding.dateLL.setBackgroundResource(R.drawable.filter_blue_border)
                            dialog.dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            MudraApplication.setGoogleEvent(
                                    "Device DateFilterAPPLY",
                                    "Clicked",
                                    "Device DateFilterAPPLY"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            binding.cdfilter.visibility = View.VISIBLE
                            binding.dropdate.visibility = View.GONE
                            // A new filter restarts at page 0 so the observer replaces rather than
                            // appends.
                            recNo = 0
                            getHistory(fromDate,toDate, 0)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } else Toast.makeText(mContext, getString(R.string.select_bothdates), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        dialog.setContentView(filterdialog)
        dialog.show()
    }

    /**
     * Removes the filter, restores the grey chip style and reloads page 0 with empty dates.
     */
    fun clearDate(){
        try {
            fromDate = ""
            toDate = ""
            binding.datefilter.text = ""+resources.getString(R.string.date)
            binding.datefilter.setTextColor(resources.getColor(R.color.grey_text))
            binding.cdfilter.visibility = View.GONE
            binding.dropdate.visibility = View.VISIBLE
            binding.dateLL.setBackgroundResource(R.drawable.filer_grey_border)
            recNo = 0
            getHistory(fromDate,toDate, 0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adds the loading row and asks for the next page. It does nothing once eof is not "N" or
     * while a loading row is already present, so repeated calls before a response cannot queue a
     * second request.
     */
    fun getPagedData() {

        try {
            if (this@DeviceHistoryFragment.eof.equals("N", ignoreCase = true) && !mList.contains(null)) {
                var size = mList.size
                size.toString()
                // null entry acts as the loading row until the next page arrives
                mList.add(null)
                size = this@DeviceHistoryFragment.mList.size
                size.toString()
                mAdapter?.notifyDataSetChanged()

                // recNo is incremented only when the delayed call runs, one second later. The
                // request then uses the filter dates current at that moment.
                Handler().postDelayed({ getHistory(fromDate,toDate, ++recNo) }, 1000)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Opens a date picker that starts on today and cannot go past the current time, then writes
     * the picked date into the given view as dd/MM/yyyy.
     */
    fun setDateToView(textView: TextView, context:Context) {
        try {
            val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.set(Calendar.MONTH, monthOfYear)
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                selectedCalendar.set(Calendar.YEAR, year)
                // The month from the picker is zero-based, hence the +1. Parsing and reformatting
                // pads single digits, so day 5 with monthOfYear 2 becomes "05/03" followed by the
                // year.
                val dateSelect = "$dayOfMonth/" + (monthOfYear + 1) + "/" + year
                val dave = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                try {
                    val date1 = dave.parse(dateSelect)
                    val date2 = dave.format(date1)
                    textView.text = date2
                } catch (e: ParseException) {
                    Crashlytics.logException(e)
                }
            }
            val myCalendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(context,
                    date,
                    myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
