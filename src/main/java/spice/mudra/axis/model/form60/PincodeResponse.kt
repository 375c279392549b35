/*
 * Immutable pincode result pairing city and state codes with their names, each nullable.
 */
package spice.mudra.axis.model.form60

data class PincodeResponse(
     val cityCode:String?=null,
     val stateCode:String?=null,
     val cityName:String?=null,
     val pincode:String?=null,
     val stateName:String?=null
)
