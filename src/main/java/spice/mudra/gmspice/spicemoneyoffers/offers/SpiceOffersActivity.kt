package spice.mudra.gmspice.spicemoneyoffers.offers

private const val OFFER_DETAIL_DIALOGUE = "OFFER_DETAIL"
/**
 * Number of columns intended for a two-span grid.
 */
private const val SPAN_COUNT = 2
