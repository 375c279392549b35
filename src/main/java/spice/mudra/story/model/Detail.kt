/*
 * Serializable record of labelled counts kept as strings, where only yesterdayCount is mutable.
 */
package spice.mudra.story.model

import java.io.Serializable

data class Detail(
	val dataFor: String,
	val label: String,
	val txnCount: String,
	var yesterdayCount: String,
	val yesterdayCountText: String
): Serializable
