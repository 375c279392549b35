package spice.mudra.devicerepair.request

/**
 * The constructor parameters before ticketAddress have no defaults and must always be given. Later
 * fields default to "". invoiceDate may be null, and so may each image path, whose part is then
 * left out of the request.
 */
data class CreateTicketRequest(
    var productId: String,
    var hasDeviceSerialNo: String,
    var deviceSerialNo: String,
    var invoiceDate: String?,
    var invoiceNo: String,
    var reasonId: String,
    var remarks: String,
    val frontImage: String?,
    val backImage: String?,
    var ticketAddress: TicketAddress,
    var locationId: String = "",
    var registeredAddressFlag: String = "",
    var rmaNumber: String? = "",
    var matmOtp: String? = "",
    var matmRefId: String? = "",
    var matmFinalAmount: String? = "",
    var uniqueCode: String? = ""
)
