/*
 * Mutable address record of six strings, Serializable so Java serialization can write it.
 */
package spice.mudra.settingtds_more.model

import java.io.Serializable

data class Address(
    var state:String,
    var city:String,
    var pincode:String,
    var fullAddress:String,
    var stateName: String,
    var cityName: String
): Serializable
