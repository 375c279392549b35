/*
 * Ties a category ID to its per-location Mapping list, each entry holding ranked billers.
 */
package spice.mudra.bbps.bbpsnew.topBillers

data class TopBiller(
    val catId: String,
    val mapping: ArrayList<Mapping>
)
