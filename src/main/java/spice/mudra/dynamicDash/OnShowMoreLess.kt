/*
 * Single-method callback that passes a show-more flag and the category id it applies to.
 */
package spice.mudra.dynamicDash

interface   OnShowMoreLess {
    fun onViewMore(showMore: Boolean, catId: String)
}
