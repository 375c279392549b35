package spice.mudra.activity.fundrequests

const val MONEY_SENT = "MONEY_SENT"
const val MONEY_RECEIVED = "MONEY_RECEIVED"
/**
 * The action values drop the ACTION_ prefix, so the string sent is "REJECTED" or "APPROVED".
 */
const val ACTION_REJECTED = "REJECTED"
const val ACTION_APPROVED = "APPROVED"
