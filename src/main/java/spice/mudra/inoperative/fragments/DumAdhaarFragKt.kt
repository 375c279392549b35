/*
 * Declares two argument-key strings, private to this file alone.
 */
@file:JvmName("DumAdhaarFragKt")

package spice.mudra.inoperative.fragments

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
