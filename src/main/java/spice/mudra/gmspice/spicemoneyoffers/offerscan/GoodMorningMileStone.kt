/*
 * Read-only milestone record, so any change needs a copy through copy().
 */
package spice.mudra.gmspice.spicemoneyoffers.offerscan

data class GoodMorningMileStone(
    val seq: Long,
    val type: String,
    val value: Long,
    val rewardAmount: Double,
    val achieved: Boolean
)
