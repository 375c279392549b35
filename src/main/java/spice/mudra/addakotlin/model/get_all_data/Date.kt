/*
 * Holds a timestamp split into whole seconds and a nanosecond part, both as Int.
 */
package spice.mudra.addakotlin.model.get_all_data

data class Date(
    val _nanoseconds: Int,
    val _seconds: Int
)
