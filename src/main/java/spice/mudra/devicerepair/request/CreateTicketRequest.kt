package spice.mudra.devicerepair.request

/**
 * The constructor parameters before ticketAddress have no defaults and must always be given. Later
 * fields default to "", and only invoiceDate among the required ones may be null.
 */
data class CreateTicketRequest(
    var productId: String,
    var hasDeviceSerialNo: String,
    var deviceSerialNo: String,
    var invoiceDate: String?,
    var invoiceNo: String,
    var reasonId: String,
    var remarks: String,
    var frontImage: String,
    var backImage: String,
    var ticketAddress: TicketAddress,
    var locationId: String = "",
    var registeredAddressFlag: String = "",
    var rmaNumber: String? = "",
    var matmOtp: String? = "",
    var matmRefId: String? = "",
    var matmFinalAmount: String? = "",
    var uniqueCode: String? = ""
)
