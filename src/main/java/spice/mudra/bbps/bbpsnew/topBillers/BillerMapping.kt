/*
 * Pairs one biller ID with an integer rank inside a Mapping's billers list.
 */
package spice.mudra.bbps.bbpsnew.topBillers

data class BillerMapping(
    val billerId: String,
    val rank: Int
)
