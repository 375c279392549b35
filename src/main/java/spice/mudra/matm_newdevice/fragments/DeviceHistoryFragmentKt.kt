/*
 * Holds only two file-private string constants and nothing else.
 */
package spice.mudra.matm_newdevice.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
