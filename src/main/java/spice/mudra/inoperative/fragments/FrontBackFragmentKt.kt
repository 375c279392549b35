/*
 * Holds two file-private argument-key strings that no other file can reach.
 */
@file:JvmName("FrontBackFragmentKt")

package spice.mudra.inoperative.fragments

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
