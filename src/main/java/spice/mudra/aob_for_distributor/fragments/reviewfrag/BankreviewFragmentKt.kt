package spice.mudra.aob_for_distributor.fragments.reviewfrag

/**
 * Bundle keys read in onCreate; newInstance puts neither, so both params stay null.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
