/*
 * Declares two private top-level argument key strings, visible only within this file.
 */
package spice.mudra.aob4.fragment

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
