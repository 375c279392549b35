/*
 * Customer lookup result; every field is nullable and keyed by its property name.
 */
package spice.mudra.axis.model.customer_details

data class CustomerDetailsResponse(
    val aadhaarNo: String? = null,
    val customerName: String? = null,
    val photoImage: String? = null
)
