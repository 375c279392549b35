/*
 * Holds a father or spouse name as title, first, middle, last and full-name strings.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class FatherOrSpouseName(
    val firstName: String,
    val fullName: String,
    val lastName: String,
    val middleName: String,
    val title: String
)
