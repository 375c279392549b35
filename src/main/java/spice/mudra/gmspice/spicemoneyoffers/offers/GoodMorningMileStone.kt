/*
 * Milestone with a sequence number and an achieved flag, plus an optional display text, value and
 * reward amount.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class GoodMorningMileStone(
   val seq: Long,
   val type: String?,
   val display: String?,
   val value: Long?,
   val rewardAmount: Double?,
   val achieved: Boolean
)
