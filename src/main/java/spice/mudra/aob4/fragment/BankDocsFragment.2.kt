package spice.mudra.aob4.fragment

/**
 * These are private top-level constants, visible only in this file, so sibling fragments can reuse
 * the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
