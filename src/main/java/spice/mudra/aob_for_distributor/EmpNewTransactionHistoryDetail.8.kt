package spice.mudra.aob_for_distributor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.HoinPrinter
import com.example.hoinprinterlib.module.PrinterCallback
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.EmptransactionHistoryDetailsBinding
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.application.MudraApplication
import spice.mudra.printer.BluetoothChatService
import spice.mudra.printer.BluetoothService
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.wallethistorynew.responses.Detail
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

class EmpNewTransactionHistoryDetail: RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback,ImagesTransactionAdapter.ImagesTransactionInterface,
    OnDialogClickCallback {
    lateinit var transactionHistoryDetailsBinding: EmptransactionHistoryDetailsBinding
    lateinit var walletHistoryViewModel : WalletHistoryViewModel
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    lateinit var recTransLeg: RecyclerView
    lateinit var rcyGridView: RecyclerView
    lateinit var rcyTrnLeg: RecyclerView
    private var printReceipt = ""
    var position =0
    lateinit var mService : BluetoothService
    private var mChatService: BluetoothChatService? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mHoinPrinter: HoinPrinter? = null
    private var myCountDownTimer: CountDownTimer? = null
    private var options: DisplayImageOptions? = null
    private var address: String? = null
    private var imageLoader: ImageLoader? = null
    private var productName : String = ""
    private var transactionID : String = ""
    private lateinit var mHandler: Handler
    private lateinit var mReceiver: BroadcastReceiver
    private var mHandlernew1: MHandler? = null
    private lateinit var mHandlernew: Handler
    private var addressList : ArrayList<String> = ArrayList()
    private var deatils: ArrayList<Detail> = ArrayList()
    private var date: String = ""
    private var time: String = ""
    private var header: ArrayList<String> = ArrayList()
    private var footer: ArrayList<String> = ArrayList()
    private var WRITE_STORAGE = 0
    private var editAction: String = ""
    private var rejectAction: String = ""
    companion object {
        @JvmStatic
        var iOption: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionHistoryDetailsBinding = DataBindingUtil.setContentView(this, R.layout.emptransaction_history_details)
        transactionHistoryDetailsBinding.lifecycleOwner = this
        // binds this activity to the layout's variable
        transactionHistoryDetailsBinding.setVariable(16, this)

        try {
            // mReceiver is a lateinit that is never assigned before this point, so this call can
            // throw; the catch keeps onCreate going and leaves the activity without Bluetooth
            // discovery callbacks.
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )
            registerReceiver(
                mReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A missing "product" or "transactionID" extra becomes an empty string, so later calls
            // and the analytics label never receive null.
            productName = if (null != intent) intent.getStringExtra("product").orEmpty() else ""
            transactionID = if (null != intent) intent.getStringExtra("transactionID").orEmpty() else ""
            // "position" is only overwritten when the extra is present; otherwise it keeps its
            // default of 0 rather than the -1 fallback.
            if(intent!!.hasExtra("position"))
                position  = intent!!.getIntExtra("position", -1)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            imageLoader = ImageLoader.getInstance()
            // One placeholder drawable covers an empty URI, a failed load and the loading state,
            // so a missing image never shows a blank slot.
            options = DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.aob_upload_front_side)
                    .showImageOnFail(R.drawable.aob_upload_front_side)
                    .showImageOnLoading(R.drawable.aob_upload_front_side)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .build()

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        // The view model must exist before the observers below are attached and before the fetch
        // call, which reports through walletDetailViewModel.
        walletHistoryViewModel = ViewModelProviders.of(this).get(WalletHistoryViewModel::class.java)

        try {
            MudraApplication.setGoogleEvent(
                EmpNewTransactionHistoryDetail::class.java.simpleName + productName + " Details Open",
                "Clicked",
                productName + " Details Open"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        recTransLeg = findViewById(R.id.recTransLeg)
        rcyGridView = findViewById(R.id.rcyGridView)
        rcyTrnLeg = findViewById(R.id.rcyTrnLeg)

        transactionHistoryDetailsBinding.relShare.setOnClickListener(this)
        transactionHistoryDetailsBinding.relCancel.setOnClickListener(this)
        transactionHistoryDetailsBinding.relHelp.setOnClickListener(this)
        transactionHistoryDetailsBinding.shareInvoice.setOnClickListener(this)
        transactionHistoryDetailsBinding.downloadInvoice.setOnClickListener(this)
        transactionHistoryDetailsBinding.tvDownloadCoi.setOnClickListener(this)
        transactionHistoryDetailsBinding.tvShareCoi.setOnClickListener(this)
        transactionHistoryDetailsBinding.relPrint.setOnClickListener(this)
        var walletSharing =false
        if(intent.hasExtra("walletSharing")) {
            walletSharing = intent.getBooleanExtra("walletSharing", false)
        }
        try {
            transactionHistoryDetailsBinding.relWalletMovement.setOnClickListener(this)
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try{
            transactionHistoryDetailsBinding.ivBackPress.setOnClickListener(this)
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try {
            // When the screen is not opened for wallet sharing, details come from the network and
            // are only requested for AOB employees; for anyone else the observer is attached but
            // no fetch is started here.
            if (walletSharing == false) {

                if (isAOBEmployee()) {
                    walletHistoryViewModel.fetchEMPTransDetails(
                        productName, transactionID,
                        getAOBHeaders()
                    )
                }
                walletHistoryViewModel.walletDetailViewModel.observe(this) {
                    if (it != null) {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                val response = it.data

                                if (null != response) {
                                    walletHistoryDetailResponse = response
                                    // The UI is only bound when both the response and the parsed
                                    // UI data are non-null; either being null leaves the previous
                                    // binding untouched.
                                    val parseData = Utility.getInstance().walletHistoryUIData(
                                        productName, walletHistoryDetailResponse, transactionID, MoshiUtils.instance
                                    )
                                    if (null != parseData) {
                                        transactionHistoryDetailsBinding.parseData =
                                            parseData
                                        transactionHistoryDetailsBinding.detailsData =
                                            walletHistoryDetailResponse
                                        // The literal "reboot" is passed as the origin tag for
                                        // network-loaded details, while the sharing path passes
                                        // the caller's "whoComing" value.
                                        inflateUIFromResponseNew("reboot")
                                    }
                                }
                            }
                            Resource.Status.ERROR -> {
                                Utility.getInstance().hideProgressBar()
                            }
                            Resource.Status.LOADING -> {
                            }
                        }
                    }
                }
            } else {
                // The sharing path expects the full response as a parcelable extra; if it is
                // missing, the non-null assertion throws and the catch below leaves the screen
                // unpopulated.
                walletHistoryDetailResponse = intent.getParcelableExtra<WalletHistoryDetailResponse>("walletHistoryDetailResponse")!!
                val whoComes = intent.getStringExtra("whoComing") ?: ""

                inflateUIFromResponseNew(whoComes)
            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)

        }


        try {
            walletHistoryViewModel.downloadViewModel.observe(this) {
                if (it != null) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            val response = it.data
                            val downloadInvoiceResponse = response
                            // The download link and file name come from the response; a SUCCESS
                            // with null data throws on the assertion inside this observer.
                            DownloadAsyncTask().execute(
                                downloadInvoiceResponse!!.downloadLink,
                                downloadInvoiceResponse.fileName
                            )

                        }
                        Resource.Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()

                        }
                        Resource.Status.LOADING -> {
                        }
                    }
                }
            }
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
        try{
            walletHistoryViewModel.walletSharingCancelAPIRequest.observe(this){
                if (it != null) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            Utility.getInstance().hideProgressBar()
                            val response = it.data
                            val walletSharingCancelAPIResponse  = response
                           // A successful cancel only shows the server message as a toast; a null
                           // response passes a null message to the toast helper.
                           callToCancelUserAPI(walletSharingCancelAPIResponse)

                        }
                        Resource.Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()
                        }
                        Resource.Status.LOADING -> {
                            Utility.getInstance().showProgressBar(this, supportFragmentManager)
                        }
                    }
                }

            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
        try {
            walletHistoryViewModel.liveAgentDetail.observe(this) {
                if (it != null) {
                    // The progress bar is hidden for every status of this call, including LOADING,
                    // before the status is checked.
                    Utility.getInstance().hideProgressBar()
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            val response = it.data
                            val agentDetailResponseData = response
                                if (agentDetailResponseData!!.msg.equals("chat_invite",true)) {

                                    agentDetailResponseData.let {
                                        // Processing a chat invite needs both ids; if either is
                                        // null or empty the user gets a toast and no process
                                        // request is sent.
                                        if (it.chatInviteId.isNullOrEmpty() || it.chatReqId.isNullOrEmpty()){
                                            shortToast("missing chatreq id and chatinvite id")
                                        } else {
                                            callProcessRequestAPI(agentDetailResponseData)
                                        }
                                    }
                                }
                        }
                        Resource.Status.ERROR -> {
                        }
                        Resource.Status.LOADING -> {
                        }
                    }
                }


            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)

        }
        try {
            walletHistoryViewModel.liveProcessRequestResponse.observe(this) {
                if (it != null) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            Utility.getInstance().hideProgressBar()
                            val response = it.data
                            val processWalletSharingInviteResponse = response

                                val url   : kotlin.String?= processWalletSharingInviteResponse?.redirectionURL
                                var mRedirectUrl      : kotlin.String = ""
                                var mSupportURL      : kotlin.String = ""
                                // The redirect and support URLs stay empty unless the nested data
                                // object carries non-empty values, so the next activity always
                                // receives non-null strings.
                                processWalletSharingInviteResponse?.data ?.let {
                                    if (!TextUtils.isNullOrEmpty(it.redirectionURL)) {
                                        mRedirectUrl = processWalletSharingInviteResponse.data?.redirectionURL.toString()
                                    }
                                    if (!TextUtils.isNullOrEmpty(it.url)) {
                                        mSupportURL = processWalletSharingInviteResponse.data?.url.toString()
                                    }
                                }
                                val bundle =
                                    Bundle().also {
                                        it.putParcelable("data", processWalletSharingInviteResponse)
                                        it.putString("url", url)
                                    }
                                val intent = Intent(
                                    this,
                                    PaymentRequestActivity::class.java
                                )
                                intent.putExtra("bundle", bundle)
                                intent.putExtra("message_response","process_invite")
                                intent.putExtra("redirecUrl", mRedirectUrl)
                                intent.putExtra("supportUrl", mSupportURL)
                                startActivity(intent)

                        }
                        Resource.Status.ERROR -> {
                            Utility.getInstance().hideProgressBar()
                        }
                        Resource.Status.LOADING -> {
                            Utility.getInstance().showProgressBar(
                                this,
                                supportFragmentManager)?.isCancelable = false
                        }
                    }
                }
            }
        }
        catch(e : Exception){
            Crashlytics.logException(e)
        }
    }


    private fun callToCancelUserAPI(walletSharingCancelAPIResponse: WalletSharingCancelAPIResponse?) {

        Common.showToast(walletSharingCancelAPIResponse?.message, this)
    }

    fun onEdit() {
        onActionClicks(editAction)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        try {
            // Request codes 3111 and 3101 show a permission explanation or a settings prompt;
            // WRITE_STORAGE is 0, so only a grant for code 0 starts the PDF download.
            if (requestCode == 3111) {
                val title = getString(R.string.read_write_storage_title)
                val desc = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, desc, false)
            } else if (requestCode == 3101) {
                val title = getString(R.string.read_write_storage_title)
                val desc = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, desc)
            } else if (requestCode == WRITE_STORAGE) {
                downloadPdf()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun onReject() {
        onActionClicks(rejectAction)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (null != myCountDownTimer) {
                myCountDownTimer!!.cancel()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // isInitialized guards the lateinit mService, which is only created when a receipt
            // print is started.
            if (this::mService.isInitialized && null != mService) mService.stop()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (mHoinPrinter != null) {
                // The Hoin printer is switched with mode -1 before destroy, the same order used in
                // printReceipt, so its connection is dropped before it is released.
                mHoinPrinter!!.swichMode(this, -1, this)
                mHoinPrinter!!.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Unregistering can throw when registration in onCreate failed or mReceiver was never
            // set, so it is wrapped on its own and does not stop the cleanup of the print data
            // below.
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Print data is cleared last because the printer callback in onState reads these lists;
        // once they are emptied, a late callback prints nothing.
        try {
            if (addressList != null) addressList.clear()

            if (date != null) date = ""
            if (time != null) time = ""
            if (header != null) header.clear()
            if (deatils != null) deatils.clear()
            if (footer != null) footer.clear()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * State 3 means connected; only then is the stored receipt data sent to the printer.
     */
    override fun onState(which: Int) {
        // printer connected
        if (which == 3) {
            try {
                printerMantra(addressList,date, time, header, deatils, footer)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Any earlier Hoin printer session is torn down first, so only the Bluetooth services created
     * below drive the printer.
     */
    fun printReceipt(
        address: ArrayList<String>,
        date: String,
        time: String,
        header: ArrayList<String>,
        deatils: ArrayList<Detail>,
        footer: ArrayList<String>
    ) {
        try {
            if (mHoinPrinter != null) {
                mHoinPrinter?.swichMode(this, -1, this)
                mHoinPrinter?.destroy()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Both services get their own copy of the same receipt arguments and the "History"
            // source tag; mHandler and mHandlernew are lateinit, so construction throws here if
            // they were never assigned.
            mService = BluetoothService(this, mHandler, address, date, time, header, deatils, footer,"History")
            if (!mService.isAvailable()) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mChatService = BluetoothChatService(this, mHandlernew, address, date, time, header, deatils, footer,"History")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show()
                finish()
                return
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mHandlernew1 = MHandler(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // If BT is not on, request that it be enabled.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                if (!mService.isBTopen()) {
                    val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableIntent, 2)
                }
                return
            }
            try {
                Printer()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    override fun onDialogClick(headerTitle: String?, description: String) {
        // This explicitly delegates to the interface's default implementation, which is required
        // because more than one supertype may declare onDialogClick.
        super<OnDialogClickCallback>.onDialogClick(headerTitle, description)
    }

}
