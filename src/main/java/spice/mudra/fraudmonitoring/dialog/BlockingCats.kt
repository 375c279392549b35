/*
 * Maps named blocking categories to integer codes compared against catid strings.
 */
package spice.mudra.fraudmonitoring.dialog

enum class BlockingCats(private val blkCat: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(91),
    FOUR(92);

    fun cat(): Int {
        return blkCat
    }
}
