/*
 * Holds one outage banner's icon reference, title and subtitle text.
 */
package spice.mudra

data class OutAgeList(var icon: String, var tittle: String, var subtittle: String)
