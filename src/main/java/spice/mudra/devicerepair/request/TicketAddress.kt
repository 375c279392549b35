/*
 * Carries a ticket's address and dispatch details for CreateTicketRequest; every field is
 * nullable.
 */
package spice.mudra.devicerepair.request

data class TicketAddress(
    var address: String?,
    var pinCode: String?,
    var city: String?,
    var state: String?,
    var dispatchDate: String?,
    var dispatchPartner: String?,
    var dispatchPod: String?
)
