/*
 * Holds one RMA generation result in an immutable data class with all fields nullable. Device and
 * contact details are kept in the nested DeviceDetail.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class ModelRMAGeneration(
    val customerSupport: String?,
    val deviceDetail: DeviceDetail?,
    val html: String?,
    val mantraAddress: String?,
    val mantraEmailId: String?,
    val pdfBytes: String?,
    val pdfName: String?,
    val rc: String?,
    val rd: String?,
    val rmaNumber: String?,
    val rs: String?,
    val to: String?,
    val uniqueCode: String?
) {
    /**
     * Repeats rmaNumber and uniqueCode; nothing here keeps them equal to the outer values.
     */
    @Keep
    data class DeviceDetail(
        val address: String?,
        val city: String?,
        val contactPerson: String?,
        val deviceSerialNo: String?,
        val emailId: String?,
        val mobileNumber: String?,
        val pincode: String?,
        val problemDesc: String?,
        val problemType: String?,
        val productName: String?,
        val requestDate: String?,
        val rmaNumber: String?,
        val uniqueCode: String?,
        val state: String?
    )
}
