/*
 * One cashback timeline entry; its flags and amount are stored as text.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

/**
 * Fields default to empty strings, not null.
 */
data class CashbackTimeline(
        val isEarned: String = "",
        val isShowTransactionLabel: String = "",
        val timeLineamount: String = "",
        val upcomingLabel: String = "",
        val transactionLabel: String = "",
        val isCursorVisible: String = ""
) : Serializable
