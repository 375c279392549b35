/*
 * Holds the reason key that makes remarks required and visible in the dialog.
 */
package spice.mudra.wallethistorynew.fragment

val ISSUE_NOT_LISTED_VALUE by lazy { "106" }
