/*
 * Holds a milestone cashback response as a Serializable data class: nullable text fields, a
 * progress pair currVal and target, and an optional CashbackTimeline list.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

/**
 * Every field has a default, so an empty call gives currVal 0 of target 100; only
 * totalEarnedAmount can be reassigned after construction.
 */
data class MilestoneResponse(

    val responseDesc: String? = null,

    val responseStatus: String? = null,

    val cashbackType: String? = null,

    val cashbackInfo: String? = null,

    val totalEarnedLabel: String? = null,

    var totalEarnedAmount: String? = null,

    val totalExtraDetailsLabel: String? = null,

    val moreOfferDetailsLabel: String? = null,

    val dialogbutton: String? = null,

    val greetingsLablel: String? = null,

    val earnedMessageDetails: String? = null,

    val showCashbackPopup: String? = null,


    val currVal: Long = 0,
    val target: Long = 100,
    val cashbackTimeLine: List<CashbackTimeline>? = null


) : Serializable
