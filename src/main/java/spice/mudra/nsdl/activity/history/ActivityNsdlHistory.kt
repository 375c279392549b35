package spice.mudra.nsdl.activity.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNsdlHistoryBinding
import spice.mudra.axis.adapter.NsdlHistoryAdapter
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.history.ApplicationHistory
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.interfaces.DialogClickListener

/**
 * The agent's NSDL account applications, newest first and a page at a time (account/history): a
 * customer's mobile number narrows the list, the date filter picks a period, and scrolling to the
 * end fetches the next page until the last one.
 */
class ActivityNsdlHistory : AppCompatActivity(), DialogClickListener {

    private lateinit var binding: ActivityNsdlHistoryBinding
    private var mModel: NsdlMainViewModel? = null
    private val list = ArrayList<ApplicationHistory>()
    private var adapter: NsdlHistoryAdapter? = null
    private var page = 1
    private var lastPage = false
    private var loading = false
    private var fromDate = ""
    private var toDate = ""

    private val historyObserver = Observer<Resource<NsdlHistoryResponse>?> {
        when (it?.status) {
            Status.SUCCESS -> {
                loading = false
                binding.progressLoadmore.visibility = View.GONE
                (it.data as? NsdlHistoryResponse)?.let { response ->
                    if (page == 1) list.clear()
                    list.addAll(response.applicationHistoryList ?: emptyList())
                    lastPage = response.lastPage
                    adapter?.notifyDataSetChanged()
                }
                binding.empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            Status.ERROR -> {
                loading = false
                binding.progressLoadmore.visibility = View.GONE
                CommonUtility.handleNsdlError(this, it.message, "NSDL_HISTORY_API")
                if (page > 1) {
                    page--
                    return@Observer
                }
            }
            else -> {}
        }
        if (page == 1) binding.mStatus = it?.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nsdl_history)
        binding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        try {
            TordaZa.logEvent("Nsdl History OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getResponseHistory()?.observe(this, historyObserver)
        binding.titleText.text = getString(R.string.history)
        binding.backArrow.setOnClickListener { finish() }
        binding.badgeLayout1.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        binding.recTransaction.layoutManager = layoutManager
        adapter = NsdlHistoryAdapter(this, list)
        binding.recTransaction.adapter = adapter
        binding.recTransaction.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= list.size - 1) {
                    page++
                    binding.progressLoadmore.visibility = View.VISIBLE
                    fetch()
                }
            }
        })
        binding.ivAdjust.setOnClickListener {
            DateFilterDialogNsdl.newInstance(null, this).show(supportFragmentManager, "DateFilterDialogNsdl")
        }
        binding.edSearchCustomer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                binding.deleteIcon.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                // A full mobile number, or clearing it, starts the list again.
                if (text.length == 10 || text.isEmpty()) reload()
            }
        })
        binding.deleteIcon.setOnClickListener { binding.edSearchCustomer.setText("") }
        reload()
    }

    private fun reload() {
        page = 1
        lastPage = false
        fetch()
    }

    private fun fetch() {
        loading = true
        val mobile = binding.edSearchCustomer.text?.toString()?.trim() ?: ""
        mModel?.hitNsdlHistory(NsdlHistoryRequest(fromDate, mobile, "APP", if (mobile.isEmpty()) "ALL" else "MOBILE",
            toDate, "", page.toString(), "10"))
    }

    override fun onDialogClick(filterCode: String, filterValue: String, filterInputType: String) {
        if (filterInputType == "date" && filterValue.contains("|")) {
            fromDate = filterValue.substringBefore("|")
            toDate = filterValue.substringAfter("|")
            reload()
        }
    }
}
