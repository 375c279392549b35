/*
 * Nominee address; all four fields are nullable strings defaulting to null.
 */
package spice.mudra.axis.model.fd_calculater

data class NomineeAddress(

	var addressLine1: String? = null,

	var cityCode: String? = null,

	var pinCode: String? = null,

	var stateCode: String? = null
)
