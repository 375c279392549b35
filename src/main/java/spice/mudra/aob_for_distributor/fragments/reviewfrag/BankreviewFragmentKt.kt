/*
 * Declares only two file-private argument key constants.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
