/*
 * Holds a user's identity and address details as mutable strings, serializable so they travel as
 * one object.
 */
package spice.mudra.settingtds_more.model

import java.io.Serializable

/**
 * Each field is nullable, so readers must handle absent values.
 */
data class UserDataAxis(
    var userName: String?,
    var userAdhar: String?,
    var userImage: String?,
    var userFatherName: String?,
    var address: String?,
    var dob: String?,
    var pincode: String?,
    var city: String?,
    var state: String?,
    var cityCode: String?,
    var stateCode: String?
) : Serializable
