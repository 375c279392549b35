package spice.mudra.gmspice.spicemoneyoffers.model

/**
 * Sealed set of list rows, where each subclass passes a fixed type string to the base.
 */
sealed class ViewItem(val type: String) {
    class SectionHeader(val tittle: String) : ViewItem("item")
    class SectionItem(val offerName: String, val offerDesc: String, val stepCount: String,val offerStatus: String) : ViewItem("header")
}
