/*
 * Declares file-private argument key constants matching the keys newInstance writes.
 */
package spice.mudra.aob_for_distributor.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
