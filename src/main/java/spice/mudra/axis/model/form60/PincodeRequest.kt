/*
 * Immutable request carrying one pincode, which is null when constructed without arguments.
 */
package spice.mudra.axis.model.form60

data class PincodeRequest(
     val pincode:String?=null
)
