/*
 * Declares two file-private argument key constants under the JVM class name FragmentNewLeadsKt.
 */
@file:JvmName("FragmentNewLeadsKt")

package spice.mudra.aob_for_distributor.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
