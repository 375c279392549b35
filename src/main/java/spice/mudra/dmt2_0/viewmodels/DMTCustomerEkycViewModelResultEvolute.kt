/*
 * Package-level result code 2323, distinct from every request code declared beside it.
 */
package spice.mudra.dmt2_0.viewmodels

val RESULT_EVOLUTE: Int = 2323
