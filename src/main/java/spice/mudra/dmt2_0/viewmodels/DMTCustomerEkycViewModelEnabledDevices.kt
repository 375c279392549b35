/*
 * One shared list of Strings, created lazily and empty until filled.
 */
package spice.mudra.dmt2_0.viewmodels

val enabledDevices: ArrayList<String> by lazy { ArrayList<String>() }
