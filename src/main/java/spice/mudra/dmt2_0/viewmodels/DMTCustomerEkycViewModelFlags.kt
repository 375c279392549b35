/*
 * One shared list of Int values, created lazily and empty until filled.
 */
package spice.mudra.dmt2_0.viewmodels

val flags: ArrayList<Int> by lazy { ArrayList<Int>() }
