/*
 * Same five name strings as FatherOrSpouseName, but a distinct data class, so a Name never equals
 * one.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class Name(
    val firstName: String,
    val fullName: String,
    val lastName: String,
    val middleName: String,
    val title: String
)
