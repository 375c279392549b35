/*
 * Groups ranked BillerMapping entries under one city and state pair, held in a mutable ArrayList.
 */
package spice.mudra.bbps.bbpsnew.topBillers

data class Mapping(
    val billers: ArrayList<BillerMapping>,
    val city: String,
    val state: String
)
