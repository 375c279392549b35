/*
 * One shared String-to-String map that keeps insertion order, created on first access.
 */
package spice.mudra.dmt2_0.viewmodels

val devices: LinkedHashMap<String, String> by lazy { LinkedHashMap<String, String>() }
