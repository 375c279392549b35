/*
 * Holds a pending repair request response and formats each history entry for display. The serial
 * text gets an RMA line only for biometric products, and remarks default to "NA". The icon URL is
 * found by product id in static repair data stored as JSON under STATIC_REPAIR_DATA in the
 * preferences from defPref(). getIconUrl parses that JSON on each call and returns "" when a step
 * yields null or no product matches.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep
import com.google.gson.Gson
import spice.mudra.devicerepair.commondevicerepair.BIOMETRIC_IDENTIFIER
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.utils.defPref

@Keep
data class ModelPendingRequests(
    val batchSize: String?,
    val historyDetailsList: List<HistoryDetails?>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class HistoryDetails(
        val creationDate: String?,
        val deviceSerialNo: String?,
        val productName: String?,
        val status: String?,
        val productId: String?,
        val rmaNo: String?,
        val remarks: String?,
        val ticketId: String?
    ) {

        fun fetchDeviceSerialNumber(): String {
            // For example, a deviceSerialNo of null, "" or "  " gives "Serial: NA".
            val serialNumber:String = this.deviceSerialNo?.ifBlank { "NA" } ?: "NA"
            val formattedSerialNo = "Serial: ${serialNumber}"
            val RMANumber:String = this.rmaNo?.ifBlank { "" } ?: ""
            // This match is case-insensitive, so "x" and "X" are treated as the same id.
            val isBiometricType = productId.equals(BIOMETRIC_IDENTIFIER, true)

            // The RMA number is only shown for biometric devices
            val formattedRMA: String = if (isBiometricType)  {
                if (!RMANumber.isNullOrBlank()) "\nRMA Number: ${RMANumber}" else ""
            } else {
                ""
            }

            // For example, a biometric entry with serial "S1" and rmaNo "R9" gives "Serial:
            // S1\nRMA Number: R9". A blank RMA or another product gives just "Serial: S1".
            return "$formattedSerialNo$formattedRMA"
        }

        fun fetchRemarks(): String {
            return this.remarks?.ifBlank { "NA" } ?: "NA"
        }

        fun getIconUrl(): String {
            val prefs = defPref()
            val staticData = prefs?.getString("STATIC_REPAIR_DATA", "")
            // Gson returns null for the empty default string, so a missing entry ends in "" below.
            val model = Gson().fromJson(staticData, StaticTicketResponse::class.java)

            model?.let { productModel ->
                productModel.products?.let {
                    val matchedProduct =
                        it.firstOrNull { product ->
                            product.prdId.equals(productId, true)
                        } ?: return ""

                    return matchedProduct.icon ?: ""
                } ?: return ""
            } ?: return ""
        }
    }
}
