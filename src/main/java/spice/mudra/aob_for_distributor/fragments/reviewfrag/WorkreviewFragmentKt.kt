/*
 * Declares argument key constants that are private, so only code in this file can see them.
 */
@file:JvmName("WorkreviewFragmentKt")

package spice.mudra.aob_for_distributor.fragments.reviewfrag

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
