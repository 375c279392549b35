/*
 * Guardian address as nullable strings: one address line plus city, state and PIN codes.
 */
package spice.mudra.axis.model.fd_calculater

data class GuardianAddress(
    var addressLine1: String? = null,
    var cityCode: String? = null,
    var pinCode: String? = null,
    var stateCode: String? = null
)
