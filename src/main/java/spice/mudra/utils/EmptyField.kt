/*
 * Pairs any field object with an error message, empty by default.
 */
package spice.mudra.utils

class EmptyField(
    val tie: Any,

    val errMsg: String = ""
)
