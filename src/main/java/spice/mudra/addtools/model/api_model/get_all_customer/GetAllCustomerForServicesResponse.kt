/*
 * Wraps a list of this package's User records in one immutable value.
 */
package spice.mudra.addtools.model.api_model.get_all_customer

data class GetAllCustomerForServicesResponse(
    val userList: List<User>
)
