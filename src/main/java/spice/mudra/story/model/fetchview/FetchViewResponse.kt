/*
 * Holds fetched post entries, each pairing a post id with its comment and view counts, in an
 * ordinary ArrayList.
 */
package spice.mudra.story.model.fetchview

class FetchViewResponse : ArrayList<FetchViewResponseItem>(){

    override val size: Int
        get() = super.size

    /**
     * Each override here only delegates to ArrayList, so lookups and removals match items by the
     * data class's field-wise equals.
     */
    override fun contains(element: FetchViewResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FetchViewResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FetchViewResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: FetchViewResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FetchViewResponseItem {
        return super.removeAt(index)
    }
}
