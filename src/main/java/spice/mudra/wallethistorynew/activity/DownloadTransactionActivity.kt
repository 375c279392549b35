package spice.mudra.wallethistorynew.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadItemViewBinding
import `in`.calnoria.databinding.DownloadStatementActivityBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.services.DownloadFileTask
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.adapter.DownloadReportAdapter
import spice.mudra.wallethistorynew.adapter.FilterFormatAdapter
import spice.mudra.wallethistorynew.adapter.TransactionFIlterAdapter
import spice.mudra.wallethistorynew.fragment.DateFilterDialog
import spice.mudra.wallethistorynew.fragment.EditTextFilterDialog
import spice.mudra.wallethistorynew.fragment.FilterDialog
import spice.mudra.wallethistorynew.fragment.RadioFilterDialog
import spice.mudra.wallethistorynew.interfaces.DialogClickListener
import spice.mudra.wallethistorynew.interfaces.FilterHistoryClick
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import spice.mudra.wallethistorynew.responses.DownloadReceipt
import spice.mudra.wallethistorynew.responses.DownloadResponseModel
import spice.mudra.wallethistorynew.responses.DownloadTriggerResponse
import spice.mudra.wallethistorynew.responses.FileFormat
import spice.mudra.wallethistorynew.responses.FilterModel
import spice.mudra.wallethistorynew.responses.RecordListResponse
import spice.mudra.wallethistorynew.responses.ReportMdmList

/**
 * Statement downloads of one service ("serviceName"): the report of the stored report list
 * ("download_filter") whose id is "reportId", with its filters and file formats; a request for a
 * statement, and the statements requested before, each downloadable once ready.
 */
class DownloadTransactionActivity : AppCompatActivity(), FilterHistoryClick, DialogClickListener {

    lateinit var binding: DownloadStatementActivityBinding
    lateinit var walletHistoryViewModel: spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
    private var serviceName = ""
    private var report: ReportMdmList? = null
    private var fileFormat = ""
    private var fromDate = ""
    private var toDate = ""
    private val filterArray = JsonArray()
    private val filters = ArrayList<FilterModel>()
    private var filterAdapter: TransactionFIlterAdapter? = null
    private var reportAdapter: DownloadReportAdapter? = null
    private var downloadingPosition = -1
    private var downloadingBinding: DownloadItemViewBinding? = null

    private val appVer: String
        get() = CommonUtility.encodeString(CommonUtility.getVersionCode(this))

    private val recordsObserver = Observer<Resource<DownloadResponseModel>> {
        binding.resource = it?.status
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> (it.data as? DownloadResponseModel)?.let { data ->
                reportAdapter?.clearList()
                reportAdapter?.addListRecord(data.recList)
                binding.llListDownload.visibility = if (data.recList.isEmpty()) View.GONE else View.VISIBLE
            }
            else -> {}
        }
    }

    private val requestObserver = Observer<Resource<DownloadTriggerResponse>> {
        binding.resource = it?.status
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> (it.data as? DownloadTriggerResponse)?.let { data ->
                Toast.makeText(this, data.description, Toast.LENGTH_LONG).show()
                walletHistoryViewModel.fetchDownloadReports(appVer, serviceName, 0)
            }
            else -> {}
        }
    }

    private val receiptObserver = Observer<Resource<DownloadReceipt>> {
        when (it?.status) {
            Status.ERROR -> {
                downloadingBinding?.let { b -> reportAdapter?.reframeDownloaded(downloadingPosition, b) }
                handleHttpCodes(this, it.message)
            }
            Status.SUCCESS -> (it.data as? DownloadReceipt)?.let { data ->
                downloadingBinding?.let { b -> reportAdapter?.reframeDownloaded(downloadingPosition, b) }
                if (data.Link.isNullOrEmpty()) {
                    showAlertDialog("", getString(R.string.something_wrong))
                } else {
                    // The file is fetched by the download service, which notifies when it is saved.
                    startService(Intent(this, DownloadFileTask::class.java)
                        .putExtra("url", data.Link)
                        .putExtra("fileName", data.fileName))
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.download_statement_activity)
        binding.lifecycleOwner = this
        walletHistoryViewModel = ViewModelProviders.of(this).get(spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel::class.java)
        serviceName = intent.getStringExtra("serviceName") ?: ""
        binding.ivImageView.setOnClickListener { finish() }

        try {
            val stored = PreferenceManager.getDefaultSharedPreferences(this).getString("download_filter", "") ?: ""
            val reportId = intent.getStringExtra("reportId") ?: ""
            report = Gson().fromJson(stored, DownloadFilerResponse::class.java)?.reportMdmList?.firstOrNull { it.reportId == reportId }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        report?.let { r ->
            binding.tvReportName.text = r.reportName
            binding.tvReportDesc.text = r.reportDesc
            binding.tvDownloadSubtitle.text = r.note
            r.filterModelList.filterTo(filters) { it.filterEnableFlag.equals("Y", true) }
            filterAdapter = TransactionFIlterAdapter(this, this, filters, this, serviceName)
            binding.recylerviewFilter.adapter = filterAdapter
            binding.recylerFilterType.adapter = FilterFormatAdapter(this, r.fileFormatsList, this)
        } ?: run {
            binding.llDownloadView.visibility = View.GONE
        }

        reportAdapter = DownloadReportAdapter(this, ArrayList(), this)
        binding.recyclerViewItems.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewItems.adapter = reportAdapter

        walletHistoryViewModel.downloadRecordApi.observe(this, recordsObserver)
        walletHistoryViewModel.requestForStatement.observe(this, requestObserver)
        walletHistoryViewModel.downloadStatement.observe(this, receiptObserver)

        binding.btnDownload.setOnClickListener { requestStatement() }
        walletHistoryViewModel.fetchDownloadReports(appVer, serviceName, 0)
    }

    /**
     * A statement is requested once a file format is chosen and a date range is set.
     */
    private fun requestStatement() {
        if (fileFormat.isEmpty()) {
            Toast.makeText(this, getString(R.string.valid_file_type), Toast.LENGTH_SHORT).show()
            return
        }
        if (fromDate.isEmpty() || toDate.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_date), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " " + serviceName + " statement requested", "Clicked", "Download statement")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        walletHistoryViewModel.requestForStatement(appVer, fromDate, toDate, serviceName, fileFormat, filterArray)
    }

    override fun onFilterHistoryListener(filterCode: String, fileFormat: FileFormat) {
        this.fileFormat = filterCode
    }

    override fun onFilterListener(filterCode: String, filterModel: FilterModel) {
        val data = Gson().toJson(filterModel)
        when {
            filterCode.equals("checkbox", true) -> FilterDialog.newInstance(data, serviceName, this).show(supportFragmentManager, "FilterAdapter")
            filterCode.equals("radio", true) -> RadioFilterDialog.newInstance(data, serviceName, this).show(supportFragmentManager, "FilterAdapter")
            filterCode.equals("date", true) -> DateFilterDialog.newInstance(filterModel, this).show(supportFragmentManager, "DateFilterAdapter")
            filterCode.equals("input", true) || filterCode.equals("Numeric", true) || filterCode.equals("alphanumeric", true) ->
                EditTextFilterDialog.newInstance(data, this).show(supportFragmentManager, "FilterAdapter")
            filterCode == "-2" -> {
                // A cleared chip drops its filter (a date chip its range).
                if (filterModel.filterInputType.equals("date", true)) {
                    fromDate = ""
                    toDate = ""
                } else {
                    removeFilter(filterModel.filterIndex)
                }
            }
        }
    }

    override fun onDialogClick(filterCode: String, filterValue: String, filterInputType: String) {
        filterAdapter?.setViewSelected(filterCode, filterValue)
        if (filterInputType == "date") {
            val date = filterValue.split("|")
            fromDate = date.getOrNull(0) ?: ""
            toDate = date.getOrNull(1) ?: ""
        } else {
            removeFilter(filterCode)
            filterArray.add(JsonObject().apply {
                addProperty("key", filterCode)
                addProperty("value", filterValue)
            })
        }
    }

    private fun removeFilter(key: String) {
        val index = filterArray.indexOfFirst { it.asJsonObject.get("key")?.asString == key }
        if (index >= 0) filterArray.remove(index)
    }

    override fun downloadStatement(recordListResponse: RecordListResponse, position: Int, downloadItemViewBinding: DownloadItemViewBinding) {
        downloadingPosition = position
        downloadingBinding = downloadItemViewBinding
        walletHistoryViewModel.downloadStatement(appVer, recordListResponse.requestId)
    }
}
