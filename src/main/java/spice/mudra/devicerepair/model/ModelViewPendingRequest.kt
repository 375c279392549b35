/*
 * Models a parsed list of pending device-repair requests, each entry offering display helpers for
 * the screen. getIconUrl reads cached static repair JSON from the default preferences, parses it
 * with Gson and scans its products for the entry's productId. The @Keep annotations stop code
 * shrinking from renaming the fields that Gson fills by name.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep
import com.google.gson.Gson
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.devicerepair.response.TicketProducts
import spice.mudra.utils.defPref

@Keep
data class ModelViewPendingRequest(
    val historyDetailsList: List<HistoryDetails>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class HistoryDetails(
        val amountToBeDeductedConsentNo: String?,
        val noteForConsentNo: String?,
        val uniqueCode: String?,
        val backImage: String?,
        val deviceSerialNo: String?,
        val dispatchAddress: String?,
        val productId: String?,
        val rmaNo: String?,
        val dispatchDate: String?,
        val dispatchPartner: String?,
        val dispatchPod: String?,
        val totalPrice: String?,
        val status: String?,
        val statusName: String?,
        val frontImage: String?,
        val haveDeviceSerialNo: String?,
        val invoiceDate: String?,
        val invoiceNo: String?,
        val mobileNumber: Long?,
        val productName: String?,
        val reasonId: String?,
        val registredAddFlag: String?,
        val remarks: String?,
        val serviceCenter: String?,
        val ticketId: String?
    ){
        // Icon of the first cached static repair product whose id matches productId
        fun getIconUrl(): String {
            val DEF = defPref()
            var iconUrl  = ""
            // A null preferences object leaves data null, and a null parse result or product list
            // returns an empty string.
            val data  =   DEF?.getString("STATIC_REPAIR_DATA", "")
            val responseStaticData  = Gson().fromJson(data,
                StaticTicketResponse::class.java) ?: return iconUrl
            val products = responseStaticData.products ?: return iconUrl
            for (it: TicketProducts in products) {
                // Comparison ignores case, and a null prdId matches a null productId.
                if (it.prdId.equals(productId, ignoreCase = true)){
                    iconUrl  = it.icon ?: ""
                    break
                }
            }
           return iconUrl
        }
        fun mobileNumberFormatted(): String {
            // Null mobileNumber becomes the text "null".
            return "" + mobileNumber
        }
        fun showRmaUniqueCode(): String {
            // Example: rmaNo "R12" with null uniqueCode gives "RMA no: R12 " with a trailing
            // space.
            return "RMA no: $rmaNo ${uniqueCode ?: ""}"
        }
    }
}
