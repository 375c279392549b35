package spice.mudra.aob_for_distributor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import java.util.ArrayList
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.adapter.GridTransactionAdapter
import spice.mudra.adapter.ImagesTransactionAdapter
import spice.mudra.adapter.TransactionLegAdapter
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.adapter.WalletTxnSummaryAdapter
import spice.mudra.wallethistorynew.responses.ImagesData
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload

/**
 * Detail screen for one wallet history transaction. All content comes from
 * walletHistoryDetailResponse, which must be set before inflateUIFromResponse runs or the lateinit
 * access throws, and that is caught by the outer handler.
 */
class EmpNewTransactionHistoryDetail : RuntimePermissionsActivity(), View.OnClickListener, PrinterCallback,  ImagesTransactionAdapter.ImagesTransactionInterface,
    OnDialogClickCallback {

    private var printReceipt: String = ""
    /**
     * Set only when the share option is shown with "Y" and its split parts parse. Reading it on
     * any other path throws UninitializedPropertyAccessException.
     */
    private lateinit var sharePdfReceipt: String
    private lateinit var productName: String
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    lateinit var walletHistoryDetailResponse: WalletHistoryDetailResponse
    private var shareReceipt: String = ""
    /**
     * approveAction, rejectAction and editAction are set only when their displayAction segment
     * starts with "Y". A click handler reading one whose button stayed hidden would throw.
     */
    private lateinit var approveAction: String
    private lateinit var rejectAction: String
    private lateinit var editAction: String
    /**
     * Set only when the first certificate is visible, so it is uninitialized whenever
     * llCertificate is hidden.
     */
    private lateinit var docTypeApi: String

    companion object {
        @JvmStatic
        var iOption: Int = 0
    }

    // Fills the screen from the wallet history detail response: images, action buttons, certificates, notes,
    // and the share, print and cancel options.
    private fun inflateUIFromResponse() {
        try {
            // Only a case-insensitive "S" fills the screen. Any other rs, including null, goes to
            // the logout or error branch at the end.
            if (walletHistoryDetailResponse.rs != null && walletHistoryDetailResponse.rs.equals("S", true)) {
                transactionHistoryDetailsBinding.relView.visibility=View.VISIBLE
                transactionHistoryDetailsBinding.walletHistoryDetailResponse = walletHistoryDetailResponse.walletHistoryDetailPayload

                val linearManager = LinearLayoutManager(this)
                linearManager.orientation = RecyclerView.VERTICAL
                recTransLeg.layoutManager = linearManager
                rexTransactionLegAdapter = TransactionLegAdapter(this, walletHistoryDetailResponse.walletHistoryDetailPayload.summaryDetailsList,productName)
                recTransLeg.adapter = rexTransactionLegAdapter

                try {
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.issAction != null && walletHistoryDetailResponse.walletHistoryDetailPayload.issAction.equals("Y", true)){
                        transactionHistoryDetailsBinding.relOptions.visibility = View.VISIBLE
                        val displayAction = walletHistoryDetailResponse.walletHistoryDetailPayload.displayAction
                        // displayAction must hold three "|" segments in the order approve, reject,
                        // edit, each shaped "flag#action#label". Example:
                        // "Y#APR#Approve|N#x#y|Y#ED#Edit" shows Approve and Edit and hides Reject.
                        // Fewer than three segments throws IndexOutOfBounds and hides no buttons,
                        // because the inner catch only logs.
                        if (!displayAction.isNullOrEmpty() && displayAction.contains("|")){
                            val splitArray = displayAction.split("|")
                            val firstStr = splitArray[0]
                            val secondStr = splitArray[1]
                            val thirdStr = splitArray[2]


                            // A segment without "#" leaves that button in its layout default
                            // visibility and leaves its action uninitialized.
                            if (firstStr.contains("#")){
                                // The label is part [2] and the action code is part [1], so the
                                // label shown is not the first text after the flag.
                                if (firstStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvApprove.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvApprove.text = firstStr.split("#")[2]
                                    approveAction = firstStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvApprove.visibility = View.GONE
                                }
                            }

                            if (secondStr.contains("#")){
                                if (secondStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvReject.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvReject.text = secondStr.split("#")[2]
                                    rejectAction = secondStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvReject.visibility = View.GONE
                                }
                            }

                            if (thirdStr.contains("#")){
                                if (thirdStr.split("#")[0].equals("Y",true)){
                                    transactionHistoryDetailsBinding.tvEdit.visibility = View.VISIBLE
                                    transactionHistoryDetailsBinding.tvEdit.text = thirdStr.split("#")[2]
                                    editAction = thirdStr.split("#")[1]
                                }else {
                                    transactionHistoryDetailsBinding.tvEdit.visibility = View.GONE
                                }
                            }
                        }
                    }else {
                        transactionHistoryDetailsBinding.relOptions.visibility = View.GONE
                    }
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

                // The header and icon show if the flag is "Y" or the list is non-empty, so a
                // non-empty list forces the header even when the flag is "N".
                if (walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.visibility.equals("Y", true) || (walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList != null && !walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList.isEmpty())) {
                    transactionHistoryDetailsBinding.tvHeader.visibility = View.VISIBLE
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.no_operator_bg_default)
                        .fallback(R.drawable.no_operator_bg_default)
                        .placeholder(R.drawable.no_operator_bg_default)
                    try {
                        Glide.with(this)
                            .load(walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.icon)
                            .apply(options)
                            .into(transactionHistoryDetailsBinding.ivCategoryImage)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }else{
                    transactionHistoryDetailsBinding.tvHeader.visibility = View.GONE
                }
                val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>? = walletHistoryDetailResponse.walletHistoryDetailPayload.walletHistoryTxnDetails.walletHistoryTxnPayloadList

                // The first check is redundant with isNullOrEmpty. An empty or null list skips
                // both grids and leaves their default visibility.
                if(walletHistoryTxnPayloadList != null && !walletHistoryTxnPayloadList.isNullOrEmpty()) {
                    // The printer layout gets the full list, including blocks "101" and "102",
                    // which the display lists below skip.
                    showServiceCenterPrinterLayout(walletHistoryTxnPayloadList)
                    val gridList = ArrayList<WalletHistoryTxnPayload>()
                    val listViewList = ArrayList<WalletHistoryTxnPayload>()
                    for (payload in walletHistoryTxnPayloadList) {
                        // Blocks "101" and "102" are never shown in either grid. Block "1",
                        // matched case-insensitively, goes to the multi-column grid. Every other
                        // id goes to the single-column list.
                        if (payload.blockId == "101" || payload.blockId == "102") {
                            // do nothing
                        } else {
                            if (payload.blockId.equals("1", true)) {
                                gridList.add(payload)
                            } else {
                                listViewList.add(payload)
                            }
                        }
                    }

                    if (!gridList.isNullOrEmpty()) {
                        // Up to two tiles use two columns and three or more use three. For
                        // example, 2 items fill one row of two, and 4 items give a row of 3 and a
                        // row of 1.
                        val spanCount = if (gridList.size <= 2) 2 else 3
                        rcyGridView.layoutManager = GridLayoutManager(this, spanCount)
                        rexGridTransactionAdapter = GridTransactionAdapter(this, gridList)
                        rcyGridView.adapter = rexGridTransactionAdapter
                    } else {
                        rcyGridView.visibility = View.GONE
                    }
                    if (!listViewList.isNullOrEmpty()) {
                        // A one-span GridLayoutManager acts as a vertical list while reusing
                        // GridTransactionAdapter.
                        transactionHistoryDetailsBinding.rcyListView.layoutManager =
                            GridLayoutManager(this, 1)
                        val listTransactionAdapter =
                            GridTransactionAdapter(this, listViewList)
                        transactionHistoryDetailsBinding.rcyListView.adapter =
                            listTransactionAdapter
                    } else {
                        transactionHistoryDetailsBinding.rcyListView.visibility = View.GONE
                    }
                }

                try {
                    // The layout manager is set even when there are no images. In that case no
                    // adapter is attached and the strip stays empty.
                    transactionHistoryDetailsBinding.rcyImagesView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    val imagesUrlList: ArrayList<ImagesData>? = walletHistoryDetailResponse.walletHistoryDetailPayload.images
                    if (imagesUrlList != null && imagesUrlList.size > 0) {
                        val imagesTransactionAdapter = ImagesTransactionAdapter(this, imagesUrlList, this)
                        transactionHistoryDetailsBinding.rcyImagesView.adapter = imagesTransactionAdapter
                    }
                }catch (e:Exception){
                }

                try {
                    val mirReApplyVisibility = walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails.buttonVisibility
                    // buttonVisibility is "flag|label". The whole split array is passed on click,
                    // so onAvailNowClicked can read more segments. With no "|", the button is
                    // hidden.
                    if (!mirReApplyVisibility.isNullOrEmpty() && mirReApplyVisibility.contains("|")){
                        val splitArray = mirReApplyVisibility.split("|")
                        val firstStr = splitArray[0]  //Y
                        val secondStr = splitArray[1] //String Show
                        if (firstStr.equals("Y",true)){
                            transactionHistoryDetailsBinding.btnAvailNow.visibility = View.VISIBLE
                            transactionHistoryDetailsBinding.btnAvailNow.text = secondStr
                            transactionHistoryDetailsBinding.btnAvailNow.setOnClickListener {
                                onAvailNowClicked(splitArray,this,it)
                            }
                        }else {
                            transactionHistoryDetailsBinding.btnAvailNow.visibility = View.GONE
                        }
                    }else {
                        transactionHistoryDetailsBinding.btnAvailNow.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // Only the first certificate is ever used. Its visibility check is
                    // case-sensitive, unlike the "Y" checks elsewhere.
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList != null && walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList.size>0 && walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].visibility.equals("Y")) {
                        transactionHistoryDetailsBinding.llCertificate.visibility = View.VISIBLE
                        val title = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].title
                        transactionHistoryDetailsBinding.tvHeaderCertificate.text = title

                        transactionHistoryDetailsBinding.tvDocType.text = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].previewText

                        docTypeApi = walletHistoryDetailResponse.walletHistoryDetailPayload.certificatesList[0].docType
                    }else {
                        transactionHistoryDetailsBinding.llCertificate.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // The preview loads only for the exact type "S3_URL". imageLoader and options
                    // may be null here, and then the safe call does nothing.
                    if (!walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.type.isNullOrEmpty() && walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.type == "S3_URL") {
                        imageLoader?.displayImage(walletHistoryDetailResponse.walletHistoryDetailPayload.previewDoc?.imgSrc,transactionHistoryDetailsBinding.ivSlipPreview,options)
                    }
                    // The redirect listener is attached even when no preview image loaded.
                    transactionHistoryDetailsBinding.tvRedirectModule.setOnClickListener { onRedirectClicked(walletHistoryDetailResponse,this, view = it)  }
                } catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    val notesDescription = walletHistoryDetailResponse.walletHistoryDetailPayload.noteDescription
                    // Wallet products render the note in noteWebView1 and hide noteWebView. All
                    // others do the reverse. With an empty note, neither view is hidden or loaded.
                    if (productName.lowercase().contains("wallet")) {
                        if (!notesDescription.isNullOrEmpty()) {
                            // A null base URL and null history URL load the HTML as raw data with
                            // no origin for relative links.
                            transactionHistoryDetailsBinding.noteWebView1.loadDataWithBaseURL(
                                null,
                                notesDescription,
                                "text/html",
                                "utf-8",
                                null
                            )
                            transactionHistoryDetailsBinding.noteWebView.visibility = View.GONE
                        }
                    } else {
                        if (!notesDescription.isNullOrEmpty()) {
                            transactionHistoryDetailsBinding.noteWebView.loadDataWithBaseURL(
                                null,
                                notesDescription,
                                "text/html",
                                "utf-8",
                                null
                            )
                            transactionHistoryDetailsBinding.noteWebView1.visibility = View.GONE
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // A null additionalDetails hides the section here. The Avail Now block above
                    // reads buttonVisibility first, and a null there throws into its own catch.
                    if (walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails != null && walletHistoryDetailResponse.walletHistoryDetailPayload.additionalDetails.visibility.equals("Y",true)){
                        transactionHistoryDetailsBinding.relAdditionalDetails.visibility = View.VISIBLE
                    } else {
                        transactionHistoryDetailsBinding.relAdditionalDetails.visibility = View.GONE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    val linearManagerTrnLeg = LinearLayoutManager(this)
                    linearManagerTrnLeg.orientation = RecyclerView.VERTICAL
                    rcyTrnLeg.layoutManager = linearManagerTrnLeg
                    txnLegAdapter = WalletTxnSummaryAdapter(this, walletHistoryDetailResponse.walletHistoryDetailPayload.txnDetailSummary)
                    rcyTrnLeg.adapter = txnLegAdapter
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                // These flags only decide whether divider view2 is shown. It hides only when
                // share, print and cancel are all unavailable.
                var isShare = false
                var isPrint = false
                var isCancel = false

                try {
                    shareReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.shareReceipt
                    if (shareReceipt.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                        isShare = false
                    }  else {
                        // Share, cancel and print all use "flag|label|accFlag|accText". Part [2]
                        // must be exactly "N", case-sensitive, to show part [3] in place of the
                        // arrow. Example: "Y|Share|N|Soon" shows label "Share" with text "Soon".
                        // "Y|Share" throws on [2], leaving the arrow in its default state, but
                        // isShare is still true.
                        val split = shareReceipt.split("|")
                        // split never returns an empty list, so this else branch cannot run. A
                        // blank string has already been handled above.
                        if (!split.isNullOrEmpty()){
                            val isShareVisibility = split[0] //Y
                            if (isShareVisibility.equals("Y",true)){
                                try {
                                    transactionHistoryDetailsBinding.tvShareReceipt.text = split[1]

                                    if (split[2] != null && split[2].equals("N")){
                                       transactionHistoryDetailsBinding.tvShareAcc.text = split[3]
                                       transactionHistoryDetailsBinding.tvShareAcc.visibility = View.VISIBLE
                                       transactionHistoryDetailsBinding.ivArrow.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvShareAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivArrow.visibility = View.VISIBLE
                                    }

                                    // sharePdfReceipt is set after the label parts, so a short
                                    // shareReceipt string skips it and leaves it uninitialized
                                    // while sharing still shows as available.
                                    sharePdfReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.receiptUrl

                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                isShare = true
                            }else {
                                transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                                isShare = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relShare.visibility = View.GONE
                            isShare = false
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    val txnCancelRequest: String? = walletHistoryDetailResponse.walletHistoryDetailPayload.canRequest
                    if (txnCancelRequest.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                        isCancel = false
                    }  else {
                        val split = txnCancelRequest.split("|")
                        if (!split.isNullOrEmpty()){
                            val isCancelVisibility = split[0] //Y
                            if (isCancelVisibility.equals("Y",true)){
                                // This sits outside the inner try, unlike share and print. A
                                // single-part canRequest throws to the outer catch before isCancel
                                // becomes true, so the cancel row keeps its default visibility.
                                transactionHistoryDetailsBinding.tvCancelReceipt.text = split[1]
                                try {
                                    if (split[2] != null && split[2].equals("N")){
                                        transactionHistoryDetailsBinding.tvCancelAcc.text = split[3]
                                        transactionHistoryDetailsBinding.tvCancelAcc.visibility = View.VISIBLE
                                        transactionHistoryDetailsBinding.ivCancelArrow.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvCancelAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivCancelArrow.visibility = View.VISIBLE
                                    }
                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                isCancel = true
                            }else {
                                transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                                isCancel = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relCancel.visibility = View.GONE
                            isCancel = false
                        }
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }

                try {
                    // If printReceipt is null, assigning it to a non-null String throws. The catch
                    // below then clears isPrint without hiding relPrint.
                    printReceipt = walletHistoryDetailResponse.walletHistoryDetailPayload.printReceipt
                    if (printReceipt.isNullOrEmpty()) {
                        transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                        isPrint = false
                    }  else {
                        val split = printReceipt.split("|")
                        if (!split.isNullOrEmpty()){
                            val isPrintVisibility = split[0]  //Y
                            if (isPrintVisibility.equals("Y",true)){
                                try {
                                    transactionHistoryDetailsBinding.tvPrintReceipt.text = split[1]
                                    if (split[2] != null && split[2].equals("N")){
                                        transactionHistoryDetailsBinding.tvPrintAcc.text = split[3]
                                        transactionHistoryDetailsBinding.tvPrintAcc.visibility = View.VISIBLE
                                        transactionHistoryDetailsBinding.ivArrow1.visibility = View.GONE
                                    }else {
                                        transactionHistoryDetailsBinding.tvPrintAcc.visibility = View.GONE
                                        transactionHistoryDetailsBinding.ivArrow1.visibility = View.VISIBLE
                                    }
                                }catch (ex :Exception){
                                    Crashlytics.logException(ex)
                                }
                                isPrint = true
                            }else {
                                transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                                isPrint = false
                            }
                        }else {
                            transactionHistoryDetailsBinding.relPrint.visibility = View.GONE
                            isPrint = false
                        }
                    }
                }catch (ex :Exception){
                    isPrint = false
                    Crashlytics.logException(ex)
                }

                try {
                    if (!isShare && !isPrint && !isCancel){
                        transactionHistoryDetailsBinding.view2.visibility =View.GONE
                    }
                    else {
                        transactionHistoryDetailsBinding.view2.visibility =View.VISIBLE
                    }
                }catch (ex :Exception){
                    Crashlytics.logException(ex)
                }
            }else{
                try {
                    // A logout response code clears the task and ends the session. Any other
                    // failure shows rd in a dialog with an empty title.
                    if(walletHistoryDetailResponse.rc.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                        logoutWithClearTask()
                    }
                    else{
                        showAlertDialog("", walletHistoryDetailResponse.rd)
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e: Exception){
            // Any exception not caught by an inner block stops filling at that point. Sections
            // already set stay visible, and the rest keep their layout defaults.
            Crashlytics.logException(e)
        }
    }
}
