/*
 * Holds the "param1" and "param2" argument key names as file-private constants.
 */
@file:JvmName("BasicreviewFragmentKt")

package spice.mudra.aob_for_distributor.fragments.reviewfrag

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
